package com.fennoza.view.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.network.Session;
import com.fennoza.utils.GetSharedPreferenData;
import com.fennoza.view.account.gesturelock.LockSetupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    private static void login(Activity a, String name, String pwd) {
        ((EditText) a.findViewById(R.id.et_login_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_login_pwd)).setText(pwd);
        a.findViewById(R.id.btn_login).performClick();
        // Runs what the tap posted, so local hints show before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView view(Activity a, int id) {
        return (TextView) a.findViewById(id);
    }

    @Test
    public void loginOpensGestureSetupFirstThenTheTargetScreen() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(a, "demo", "demo123");
        await(a::isFinishing);
        // With no gesture lock saved, login leads to setting one up first.
        assertTrue(Session.isLogin());
        assertEquals("demo", Session.getAccount());
        assertEquals(LockSetupActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // With a lock key saved, login skips setup and opens the screen named by CLASS_NAME.
        GetSharedPreferenData.saveSharedPreferencesString("LOCK", "lock_key", "0,1,2,5,8");
        Intent target = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(LoginActivity.CLASS_NAME, MyMoneyActivity.class.getName());
        a = Robolectric.buildActivity(LoginActivity.class, target).setup().get();
        login(a, "demo", "demo123");
        await(a::isFinishing);
        assertEquals(MyMoneyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checksAndServerMessagesLandUnderTheirField() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView nameHint = view(a, R.id.tv_login_name_hint);
        TextView pwdHint = view(a, R.id.tv_login_pwd_hint);

        // Local checks show at once; no wait needed.
        login(a, "", "x");
        assertEquals("请输入您的用户名", nameHint.getText().toString());
        assertEquals(View.VISIBLE, nameHint.getVisibility());

        login(a, "demo", "");
        assertEquals("请输入您的密码", pwdHint.getText().toString());
        // Each attempt hides the other field's hint.
        assertEquals(View.GONE, nameHint.getVisibility());

        login(a, "nobody", "secret1");
        // Server answers arrive later, so the hint is awaited.
        await(() -> nameHint.getVisibility() == View.VISIBLE);
        assertEquals("用户名不存在", nameHint.getText().toString());
        assertEquals(View.GONE, pwdHint.getVisibility());

        login(a, "demo", "wrong99");
        await(() -> pwdHint.getVisibility() == View.VISIBLE);
        assertEquals("密码错误", pwdHint.getText().toString());
        assertEquals(View.GONE, nameHint.getVisibility());
        assertTrue(!Session.isLogin() && !a.isFinishing());
    }

    /** A second tap while the first login is on its way leaves no loading dialog behind. */
    @Test
    public void twoTapsLeaveNoLoadingDialog() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_login_name, "demo");
        type(a, R.id.et_login_pwd, "demo123");
        a.findViewById(R.id.btn_login).performClick();
        // Lets the second tap through, so a second login starts while the first is still under
        // way.
        allowNextTap();
        a.findViewById(R.id.btn_login).performClick();
        List<Intent> started = new ArrayList<>();
        await(() -> {
            // getNextStartedActivity takes each start off the queue, so starts are gathered until
            // both logins have finished.
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null) {
                started.add(next);
            }
            return started.size() == 2;
        });
        // Whatever dialogs were shown, none may still be showing once both answers are in.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }
}
