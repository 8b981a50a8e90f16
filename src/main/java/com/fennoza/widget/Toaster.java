package com.fennoza.widget;

import android.widget.Toast;

import com.fennoza.utils.AppApplication;

/**
 * Short toast on the current context kept by AppApplication.
 */
public class Toaster {

    public static void show(String msg) {
        // The toast uses AppApplication's context rather than a caller's, so callers pass only the
        // text.
        Toast.makeText(AppApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
