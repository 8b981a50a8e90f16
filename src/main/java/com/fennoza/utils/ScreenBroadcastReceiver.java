/*
 * Reacts to screen broadcasts. When the screen turns off during a logged-in session, it marks the
 * app as locked and records the lock time in the LOCK preferences file.
 */
package com.fennoza.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennoza.network.Session;

public class ScreenBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //开屏广播
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {

        }
        //锁屏广播
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            if (Session.isLogin()) {
                // An unset flag reads as true, so this branch runs only after false has been saved
                // under this key.
                Boolean lockButton = GetSharedPreferenData.getSharedPreferencesBoolean("LOCK", "LOCK_BUTTON_STATUS");
                if (!lockButton) {
                    AppConfig.IS_LOCK_ON = true;
                    // The timestamp is stored only when user info exists, while IS_LOCK_ON is set
                    // either way.
                    if (Session.getUserInfo()!=null){
                        GetSharedPreferenData.saveSharedPreferencesLong("LOCK", "LOCK_TIME", System.currentTimeMillis());
                    }
                }
            }
        }
        //解锁广播
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
        }
    }
}
