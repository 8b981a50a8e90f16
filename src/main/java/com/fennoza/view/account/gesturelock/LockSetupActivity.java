/*
 * Walks the user through drawing a new gesture twice and saves it once both drawings agree. The
 * step field drives updateView. Step 1 clears everything and enables the pad. The first drawing
 * that reaches onPatternDetected is copied and sets step 2, which shows the indicator and falls
 * straight through to step 3. Step 3 shows that drawing in the indicator and asks for a repeat.
 * The second drawing sets confirm and moves to step 4, which either saves the pattern string under
 * LOCK_KEY or shows an error while keeping the first drawing. The try-again link restarts at step
 * 1.
 */
package com.fennoza.view.account.gesturelock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.fennoza.R;
import com.fennoza.network.Session;
import com.fennoza.utils.AppConfig;
import com.fennoza.utils.GetSharedPreferenData;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 手势设置页面
 */
public class LockSetupActivity extends Activity implements LockPatternView.OnPatternListener,View.OnClickListener {

    private static final String TAG = "LockSetupActivity";

    public static final String LOCK = "lock";

    /**
     * This preference key in the "LOCK" file holds the saved pattern string. LockActivity and
     * SetGesturePwdActivity read the same key.
     */
    public static final String LOCK_KEY = "lock_key";

    private LockPatternView lockPatternView;

    /**
     * 手势的指示器
     */
    LockIndicator mLockIndicator;

    /**
     * 第一次选择的密码内容
     */
    private List<LockPatternView.Cell> choosePattern;

    private TextView mHint;

    private TextView mTryAgain;

    /**
     * confirm is set by onPatternDetected just before step 4 and is read only there.
     */
    private boolean confirm = false;
    private static final int STEP_1 = 1;
    private static final int STEP_2 = 2;
    private static final int STEP_3 = 3;
    private static final int STEP_4 = 4;
    /**
     * step is also changed inside updateView itself, which moves step 2 on to step 3.
     */
    private int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_setup);
        mLockIndicator = (LockIndicator) findViewById(R.id.lock_indicator);
        lockPatternView = (LockPatternView) findViewById(R.id.lock_pattern);
        lockPatternView.setOnPatternListener(this);
        mHint = (TextView) findViewById(R.id.tv_hint);

        mTryAgain = (TextView) findViewById(R.id.tv_try_again);
        mTryAgain.setOnClickListener(this);

        // The screen starts at step 1, so the pad, hint and indicator begin in a reset state.
        step = STEP_1;
        updateView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The global lock flag is cleared every time this screen comes to the front.
        if (AppConfig.IS_LOCK_ON) {
            AppConfig.IS_LOCK_ON = false;
        }
    }

    /**
     * 更新界面ui
     */
    private void updateView() {
        switch (step) {
            case STEP_1:
                mHint.setText("设置手势密码");
                mLockIndicator.setVisibility(View.INVISIBLE);
                // Setting choosePattern to null makes the next detected drawing count as the first
                // one, not as a confirmation.
                choosePattern = null;
                confirm = false;
                lockPatternView.clearPattern();
                lockPatternView.enableInput();
                break;
            case STEP_2:
                mLockIndicator.setVisibility(View.VISIBLE);
                // Step 2 never lasts: input is disabled, step becomes 3, and the recursive call
                // enables input again with the first drawing shown.
                lockPatternView.disableInput();
                step = STEP_3;
                updateView();
                break;
            case STEP_3:
                mTryAgain.setVisibility(View.VISIBLE);
                mHint.setText(R.string.try_again);
                // The indicator shows the first drawing as a guide while the user repeats it.
                mLockIndicator.setPath(choosePattern);
                lockPatternView.clearPattern();
                lockPatternView.enableInput();
                break;
            case STEP_4:
                if (confirm) {
                    lockPatternView.disableInput();
                    SharedPreferences sp = getSharedPreferences("LOCK", MODE_PRIVATE);
                    // patternToString gives the string that LockActivity later turns back into
                    // cells. apply writes it to disk in the background.
                    sp.edit().putString(LOCK_KEY, LockPatternView.patternToString(choosePattern)).apply();
                    // 存储手势密码开关按钮的状态
                    GetSharedPreferenData.saveSharedPreferencesBoolean("LOCK", SetGesturePwdActivity.LOCK_BUTTON_STATUS, false);
                    // finish only schedules the close, so the pad is still cleared and enabled
                    // below. When not logged in, the user stays here with a blank pad.
                    if (Session.isLogin()) {
                        finish();
                    }
                    // choosePattern is kept, so another drawing after a save is again compared
                    // with the same first pattern and goes back to step 4.
                    lockPatternView.clearPattern();
                    lockPatternView.enableInput();
                } else {
                    // After a mismatch the first drawing stays stored, so the next attempt is
                    // compared with it again rather than starting over.
                    mHint.setText(R.string.lockpattern_confirm_error);
                    mHint.setAnimation(shakeAnimation(5));
                    lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    lockPatternView.enableInput();
                }
                break;
        }
    }

    /**
     * 密码输入错误的抖动动画
     * @param CycleTimes 抖动次数
     */
    public Animation shakeAnimation(int CycleTimes){
        // This is the same shake as on the unlock screen: up to 30 pixels sideways, repeated the
        // given number of times over 500 ms.
        Animation translateAnimation = new TranslateAnimation(0, 30, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_try_again:
                // Returning to step 1 throws away the first drawing. The link is hidden again
                // until step 3 shows it.
                step = STEP_1;
                updateView();
                mTryAgain.setVisibility(View.GONE);
                break;
            default:
                break;
        }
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
        // A null choosePattern means this drawing is the first one; otherwise it is the
        // confirmation.
        if (choosePattern == null) {
            // The drawing is copied into a new list, so the saved first pattern does not share the
            // list object passed in by the view.
            choosePattern = new ArrayList<>(pattern);
            step = STEP_2;
            updateView();
        } else {
            // The comparison is List.equals, cell by cell in order, so only the exact same path
            // confirms.
            if (choosePattern.equals(pattern)) {
                confirm = true;
            } else {
                confirm = false;
            }
            step = STEP_4;
            updateView();
        }
    }

}
