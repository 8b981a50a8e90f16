package com.fennoza.utils;

import android.app.Application;
import android.content.Context;

/**
 * The application. getContext() is the application until BaseActivity hands over the resumed
 * activity with setContext, so dialogs built on it show on the current screen.
 */
public class AppApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here so getContext() already has a context before any activity hands over its own
        // with setContext.
        context = this;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppApplication.context = context;
    }
}
