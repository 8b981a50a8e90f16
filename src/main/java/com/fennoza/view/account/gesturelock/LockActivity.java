/*
 * Blocks the screen until the user redraws the gesture pattern saved under
 * LockSetupActivity.LOCK_KEY in the "LOCK" preferences. onResume loads that string and turns it
 * into a cell list, or closes the screen when nothing is saved. LockPatternView passes each
 * finished drawing to onPatternDetected, which compares it with the loaded list. A match finishes
 * the activity. Each miss uses one of five attempts, updates the hint and shakes it. The fifth
 * miss, like the forget link, opens LoginActivity, erases the saved pattern and switch flag, and
 * finishes.
 */
package com.fennoza.view.account.gesturelock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.fennoza.R;
import com.fennoza.utils.AppConfig;
import com.fennoza.utils.GetSharedPreferenData;
import com.fennoza.view.account.LoginActivity;

import java.util.List;

/**
 * <p/>
 * <p/>
 * 手势解锁的页面
 */
public class LockActivity extends Activity implements LockPatternView.OnPatternListener,View.OnClickListener {

    private static final String TAG = "LockActivity";

    private LockPatternView lockPatternView;

    /**
     * 密码内容
     */
    private List<LockPatternView.Cell> lockPattern;

    // 最多还能尝试几次
    private int mAttemptsLeft = 5;

    private TextView mGestureHint;
    private TextView mForgetPwd;
    private TextView mNextUserLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        // The listener is attached right after the view is found, so every finished drawing
        // reaches onPatternDetected.
        lockPatternView = (LockPatternView) findViewById(R.id.lock_pattern);
        mGestureHint = (TextView) findViewById(R.id.tv_gesture_hint);
        lockPatternView.setOnPatternListener(this);
        mForgetPwd = (TextView) findViewById(R.id.tv_lock_forget_pwd);
        mForgetPwd.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The global lock flag is cleared every time this screen comes to the front; the check
        // only avoids a needless write.
        if (AppConfig.IS_LOCK_ON) {
            AppConfig.IS_LOCK_ON = false;
        }
        SharedPreferences sp = getSharedPreferences("LOCK",
                MODE_PRIVATE);
        // A null default separates "no pattern saved" from any stored string.
        String savedPattern = sp.getString(LockSetupActivity.LOCK_KEY, null);
        if (savedPattern == null) {
            // With no saved pattern there is nothing to verify against, so the screen closes
            // instead of locking.
            finish();
        } else {
            // The pattern is reloaded on every resume, so the comparison uses whatever string is
            // stored at that moment.
            lockPattern = LockPatternView.stringToPattern(savedPattern);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key leaves only two ways out: a correct drawing, or the reset path
        // through LoginActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPatternStart() {
        Log.d(TAG, "onPatternStart");
    }

    @Override
    public void onPatternCleared() {
        Log.d(TAG, "onPatternCleared");
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
        Log.d(TAG, "onPatternCellAdded");
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        Log.d(TAG, "onPatternDetected");
        // List.equals compares cell by cell in drawing order, so the same cells drawn in another
        // order count as a miss.
        if (pattern.equals(lockPattern)) {
            finish();
        } else {
            // The counter drops before the checks. Starting from 5, misses one to three leave 4, 3
            // and 2 and show the remaining count. The fourth miss leaves 1 and shows the
            // last-chance text. The fifth leaves 0 and takes the reset path.
            mAttemptsLeft--;
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            if (mAttemptsLeft == 1) {
                mGestureHint.setText("最后一次输入机会了");
            } else if (mAttemptsLeft <= 0) {
                // The order is: open login, then erase the saved pattern and set the switch flag
                // to false, then finish. A later onResume here would therefore find no pattern.
                Intent intent = new Intent(LockActivity.this, LoginActivity.class);
                intent.putExtra("lock_active", "LOCK_ACTIVE_WRONG");
                startActivity(intent);
                GetSharedPreferenData.saveSharedPreferencesString("LOCK", LockSetupActivity.LOCK_KEY, null);
                GetSharedPreferenData.saveSharedPreferencesBoolean("LOCK", SetGesturePwdActivity.LOCK_BUTTON_STATUS, false);
                finish();
            } else if (mAttemptsLeft < 5 && mAttemptsLeft > 0) {
                mGestureHint.setText("密码错误，还可以再输入" + mAttemptsLeft + "次");
            }
            // The shake is attached to the hint after every miss, including the one that triggers
            // the reset.
            mGestureHint.setAnimation(shakeAnimation(5));//抖动动画
        }
    }

    @Override
    public void onClick(View v) {
        // The intent is built before the switch runs, whichever view was clicked.
        Intent intent = new Intent(LockActivity.this, LoginActivity.class);
        switch (v.getId()) {
            case R.id.tv_lock_forget_pwd:
                // Forgetting the pattern runs the same reset as running out of attempts: login is
                // opened with the same extra and both preferences are cleared.
                intent.putExtra("lock_active", "LOCK_ACTIVE_WRONG");
                startActivity(intent);
                GetSharedPreferenData.saveSharedPreferencesString("LOCK", LockSetupActivity.LOCK_KEY, null);
                GetSharedPreferenData.saveSharedPreferencesBoolean("LOCK", SetGesturePwdActivity.LOCK_BUTTON_STATUS, false);
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 密码输入错误的抖动动画
     * @param CycleTimes 抖动次数
     */
    public Animation shakeAnimation(int CycleTimes){
        // The view moves along x only, from 0 to 30 pixels. CycleInterpolator feeds it a sine of
        // the progress, so the offset swings between -30 and 30. With 5 cycles over 500 ms, each
        // swing takes 100 ms.
        Animation translateAnimation = new TranslateAnimation(0, 30, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(500);
        return translateAnimation;
    }
}
