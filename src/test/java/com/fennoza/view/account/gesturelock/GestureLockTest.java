/*
 * Tests the gesture lock: setting a pattern by drawing it twice, unlocking with it, the five-try
 * limit, the forgot link, the screen-off broadcast, the resume check that opens the lock screen,
 * and the on/off switch. A pattern is kept in the "LOCK" shared preferences as the string of drawn
 * cell indices (cells 0, 1, 2, 5 give "0125"). Beside it sits the LOCK_BUTTON_STATUS flag, where
 * true means the lock is switched off. Tests seed these values with saveLock and LOCK_TIME and set
 * AppConfig.IS_LOCK_ON directly, because the resume check reads all of them. draw synthesizes
 * strokes on a 3×3 grid.
 */
package com.fennoza.view.account.gesturelock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.utils.AppConfig;
import com.fennoza.view.account.LoginActivity;
import com.fennoza.view.more.UndstandCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GestureLockTest extends AppTestCase {

    private static SharedPreferences lockPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("LOCK", Context.MODE_PRIVATE);
    }

    /** Draws through the cells (row * 3 + column) on the activity's pattern view. */
    private static void draw(Activity activity, int... cells) {
        View view = activity.findViewById(R.id.lock_pattern);
        // Views in these tests may not have had a layout pass, leaving a zero width that would put
        // every touch at 0,0. Measuring and laying out at 300×300 gives each cell 100 px.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 300, 300);
        }
        // For example, cell 5 lies in column 5 % 3 = 2 and row 5 / 3 = 1, so its centre is (2.5 ×
        // 100, 1.5 × 100) = (250, 150).
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // The first point is a DOWN and the rest are MOVEs, so the view sees one continuous
            // stroke through each cell centre in the given order.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = (cells[i] % 3 + 0.5f) * w;
            float y = (cells[i] / 3 + 0.5f) * h;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            // The UP at the last point ends the stroke; without it the pattern would never be
            // completed.
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /**
     * switchOff false leaves the lock enabled. commit writes synchronously, so the activity built
     * next reads the new values.
     */
    private static void saveLock(String pattern, boolean switchOff) {
        lockPrefs().edit().putString(LockSetupActivity.LOCK_KEY, pattern)
                .putBoolean(SetGesturePwdActivity.LOCK_BUTTON_STATUS, switchOff).commit();
    }

    @Test
    public void setsPatternDrawnTwice() {
        loginDemo();
        LockSetupActivity activity = Robolectric.buildActivity(LockSetupActivity.class).setup().get();
        assertEquals("设置手势密码", text(activity, R.id.tv_hint));

        // A first drawing moves the screen to its confirm step and shows the small indicator of
        // the drawn pattern.
        draw(activity, 0, 1, 2, 5);
        assertEquals("请再次绘制手势密码", text(activity, R.id.tv_hint));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lock_indicator).getVisibility());

        // A second drawing that differs from the first is rejected, and nothing is stored yet.
        draw(activity, 0, 1, 2);
        assertEquals("与上次绘制不一致，请重新绘制", text(activity, R.id.tv_hint));
        assertNull(lockPrefs().getString(LockSetupActivity.LOCK_KEY, null));

        // A matching drawing stores the cells as "0125", clears the off flag, and closes the
        // screen.
        draw(activity, 0, 1, 2, 5);
        assertEquals("0125", lockPrefs().getString(LockSetupActivity.LOCK_KEY, null));
        assertFalse(lockPrefs().getBoolean(SetGesturePwdActivity.LOCK_BUTTON_STATUS, true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unlocksWithThePattern() {
        loginDemo();
        saveLock("0125", false);
        LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();

        // After one wrong try, four of the five allowed tries remain, and the hint states that
        // count.
        draw(activity, 0, 1, 2);
        assertEquals("密码错误，还可以再输入4次", text(activity, R.id.tv_gesture_hint));
        assertFalse(activity.isFinishing());

        draw(activity, 0, 1, 2, 5);
        // The right pattern only finishes the lock screen and starts nothing, so the user returns
        // to the screen underneath.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fiveWrongTriesGoToLoginAndDropThePattern() {
        loginDemo();
        saveLock("0125", false);
        LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();

        // The same cells in another order are wrong.
        for (int i = 0; i < 4; i++) {
            // After four wrong tries, one of five remains, so the hint switches to the last-chance
            // text.
            draw(activity, 5, 2, 1, 0);
        }
        assertEquals("最后一次输入机会了", text(activity, R.id.tv_gesture_hint));
        assertFalse(activity.isFinishing());

        // The fifth wrong try sends the user to login with the LOCK_ACTIVE_WRONG marker, deletes
        // the stored pattern and leaves the lock flagged as on.
        draw(activity, 5, 2, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LOCK_ACTIVE_WRONG", next.getStringExtra("lock_active"));
        assertTrue(activity.isFinishing());
        assertNull(lockPrefs().getString(LockSetupActivity.LOCK_KEY, null));
        assertFalse(lockPrefs().getBoolean(SetGesturePwdActivity.LOCK_BUTTON_STATUS, true));
    }

    @Test
    public void forgotPatternGoesToLogin() {
        loginDemo();
        saveLock("0125", false);
        LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();

        // The forgot link also goes to login and deletes the pattern, so a new one must be set
        // after logging in again.
        activity.findViewById(R.id.tv_lock_forget_pwd).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(lockPrefs().getString(LockSetupActivity.LOCK_KEY, null));
    }

    @Test
    public void screenOffMarksTheLock() {
        loginDemo();
        saveLock("0125", false);
        // An ordinary app screen is built so that an activity of the app is live when the
        // broadcast is sent.
        Robolectric.buildActivity(UndstandCarActivity.class).setup();
        // The time is taken before the broadcast, so the stored LOCK_TIME must be no earlier than
        // it.
        long before = System.currentTimeMillis();

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();

        assertTrue(AppConfig.IS_LOCK_ON);
        assertTrue(lockPrefs().getLong("LOCK_TIME", 0) >= before);
    }

    /** BaseActivity.onResume: the lock opens only when marked, over 120 s away, and the lock is on. */
    @Test
    public void lockOpensAfterTwoMinutesAway() {
        loginDemo();
        saveLock("0125", false);

        // 60 s away is under the 120 s limit, so no lock screen opens, yet the mark is still
        // cleared on resume.
        lockPrefs().edit().putLong("LOCK_TIME", System.currentTimeMillis() - 60_000).commit();
        AppConfig.IS_LOCK_ON = true;
        Activity back = Robolectric.buildActivity(UndstandCarActivity.class).setup().get();
        assertNull(shadowOf(back).getNextStartedActivity());
        assertFalse(AppConfig.IS_LOCK_ON);

        // 121 s away is over the limit, but the mark was cleared by the step above, so again
        // nothing opens. This shows the mark is required as well.
        lockPrefs().edit().putLong("LOCK_TIME", System.currentTimeMillis() - 121_000).commit();
        back = Robolectric.buildActivity(UndstandCarActivity.class).setup().get();
        assertNull(shadowOf(back).getNextStartedActivity());

        // With both the mark and over 120 s away, resume opens the lock screen and clears the
        // mark.
        AppConfig.IS_LOCK_ON = true;
        back = Robolectric.buildActivity(UndstandCarActivity.class).setup().get();
        Intent next = shadowOf(back).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppConfig.IS_LOCK_ON);
    }

    /** The switch: checked turns the lock off, unchecked turns it back on. */
    @Test
    public void switchTurnsTheLockOffAndOn() {
        loginDemo();
        saveLock("0125", false);
        SetGesturePwdActivity activity = Robolectric.buildActivity(SetGesturePwdActivity.class).setup().get();
        CheckSwitchButton button = (CheckSwitchButton) activity.findViewById(R.id.sb_gesture_open);
        // The switch starts unchecked because the seeded off flag is false.
        assertFalse(button.isChecked());

        // Checking the switch stores true. The set-pattern entry then shows a dialog asking to
        // turn the lock on, instead of opening a screen.
        button.performClick();
        assertTrue(lockPrefs().getBoolean(SetGesturePwdActivity.LOCK_BUTTON_STATUS, false));
        activity.findViewById(R.id.tv_set_gesture_password).performClick();
        assertEquals("请先开启手势密码", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Every other condition for locking is met here, so the absence of a lock screen comes
        // from the switch alone.
        lockPrefs().edit().putLong("LOCK_TIME", System.currentTimeMillis() - 121_000).commit();
        AppConfig.IS_LOCK_ON = true;
        Activity back = Robolectric.buildActivity(UndstandCarActivity.class).setup().get();
        assertNull(shadowOf(back).getNextStartedActivity());

        // Unchecking stores false, and the set-pattern entry now first asks for the login
        // password.
        button.performClick();
        assertFalse(lockPrefs().getBoolean(SetGesturePwdActivity.LOCK_BUTTON_STATUS, true));
        activity.findViewById(R.id.tv_set_gesture_password).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginPwdVerifyActivity.class.getName(), next.getComponent().getClassName());
        // LOCK_TIME is still 121 s old from above, so setting the mark again is enough for resume
        // to open the lock screen.
        AppConfig.IS_LOCK_ON = true;
        back = Robolectric.buildActivity(UndstandCarActivity.class).setup().get();
        next = shadowOf(back).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), next.getComponent().getClassName());
    }
}
