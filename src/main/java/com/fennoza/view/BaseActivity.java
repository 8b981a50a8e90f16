/*
 * Shared base for the app's activities. It shows and closes one loading dialog at a time, shows a
 * message alert, keeps a screen-off receiver registered from onCreate to onDestroy, reports resume
 * and pause to the analytics agent, and drives the gesture lock. The lock spans two lifecycle
 * calls. When the whole app has left the foreground, onStop sets the shared AppConfig.IS_LOCK_ON
 * flag and saves the time under "LOCK". A later onResume reads that time and opens LockActivity
 * once more than 120 seconds have passed.
 */
package com.fennoza.view;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fennoza.R;
import com.fennoza.network.Session;
import com.fennoza.utils.AppApplication;
import com.fennoza.utils.AppConfig;
import com.fennoza.utils.GetSharedPreferenData;
import com.fennoza.utils.ScreenBroadcastReceiver;
import com.fennoza.view.account.gesturelock.LockActivity;
import com.fennoza.widget.SFProgrssDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BaseActivity extends FragmentActivity {
    /**
     * The same receiver object is registered in onCreate and unregistered in onDestroy, so it must
     * not be replaced in between.
     */
    private ScreenBroadcastReceiver mScreenBroad = new ScreenBroadcastReceiver();
    /**
     * Null when no loading dialog is held; dismissProgress relies on this.
     */
    private SFProgrssDialog progressDialog;
    private AlertDialog alertDialog;

    /**
     * 显示加载对话框
     */
    protected void showProgress() {
        // A dialog still showing is closed before the new one replaces the field.
        dismissProgress();
        // If creation returns null, the field stays null and nothing is shown.
        progressDialog = SFProgrssDialog.createProgrssDialog(this);
        if (progressDialog != null) {
            progressDialog.show();
            progressDialog.setCancelable(false); //不允许返回
            progressDialog.setCanceledOnTouchOutside(false);  //不允许点击对话框外
        }
    }

    /**
     * 关闭加载对话框
     */
    protected void dismissProgress() {
        // Only a dialog that is showing is dismissed and cleared; a created but hidden dialog
        // keeps its reference.
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog=null;
        }
    }

    protected void showAlert(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = getLayoutInflater().inflate(R.layout.alert_dialog, null);
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(msg);
        // Each call builds a new dialog and overwrites the field; an earlier alert that is still
        // open is not closed here.
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(contentView);
        // An application window on this activity's token; it needs no overlay permission.
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册广播
        registerReceiver(mScreenBroad, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    //如果账户未登录，则不会启动手势锁
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        AppApplication.setContext(this);

        // IS_LOCK_ON is set only by onStop below, so this branch runs only after the app went to
        // the background while logged in.
        if (AppConfig.IS_LOCK_ON && Session.isLogin()) {
            long t = GetSharedPreferenData.getSharedPreferencesLong("LOCK", "LOCK_TIME");
            // A stored value of 0 leaves the flag untouched, so no lock is shown on this resume.
            if (t != 0) {
                // Integer seconds: with the time saved at t, a resume at t+150000 ms gives 150 >
                // 120 and may lock. A resume at t+120999 ms gives 120, which goes to the else
                // branch and clears the flag.
                if ((System.currentTimeMillis() - t) / 1000 > 2 * 60) { //超过120s
                    if (Session.isLogin()) { //如果用户已经登录
                        Boolean lock_button_status = GetSharedPreferenData.getSharedPreferencesBoolean("LOCK", "LOCK_BUTTON_STATUS");
                        String lock_key = GetSharedPreferenData.getSharedPreferencesString("LOCK", "lock_key");
                        // The lock needs the LOCK_BUTTON_STATUS flag to be false and a non-empty
                        // lock_key. The flag is cleared before starting LockActivity so that later
                        // resumes do not start it again until the next onStop.
                        if (!lock_button_status && (lock_key != null && !lock_key.equals(""))) {
                            AppConfig.IS_LOCK_ON = false;
                            startActivity(new Intent(this, LockActivity.class));
                        }
                    }
                } else {
                    AppConfig.IS_LOCK_ON = false;
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (Session.isLogin()) {
            Boolean lock_button_status = GetSharedPreferenData.getSharedPreferencesBoolean("LOCK", "LOCK_BUTTON_STATUS");
            // Switching between the app's own activities keeps the process in the foreground, so
            // only leaving the app records a lock time in milliseconds.
            if (!lock_button_status && !isAppOnForeground()) {
                AppConfig.IS_LOCK_ON = true;
                GetSharedPreferenData.saveSharedPreferencesLong("LOCK", "LOCK_TIME", System.currentTimeMillis()); //单位：ms
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除广播
        unregisterReceiver(mScreenBroad);
    }

    /**
     * Scans the running processes for one named after this package with IMPORTANCE_FOREGROUND. It
     * returns false when the list is null or holds no such entry.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        /**
         * 获取Android设备中所有正在运行的App
         */
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            /**
             * BACKGROUND=400 EMPTY=500 FOREGROUND=100 GONE=1000 PERCEPTIBLE=130
             * SERVICE=300 VISIBLE=200
             */
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume.
        MobclickAgent.onPause(this);
    }
}
