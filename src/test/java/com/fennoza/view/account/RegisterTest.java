package com.fennoza.view.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.network.Session;
import com.fennoza.view.recharge.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTestCase {

    private static void fill(Activity a, String name, String pwd, String repwd, String phone, String code) {
        type(a, R.id.et_name, name);
        type(a, R.id.et_pwd, pwd);
        type(a, R.id.et_repwd, repwd);
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_register_code, code);
        click(a, R.id.btn_register_submit);
    }

    /** The text of the one hint shown, failing when another hint shows too. */
    private static String shownHint(Activity a) {
        String shown = null;
        for (int id : new int[]{R.id.tv_name_hint, R.id.tv_pwd_hint, R.id.tv_repwd_hint, R.id.tv_phone_hint,
                R.id.tv_register_code_hint}) {
            TextView hint = (TextView) a.findViewById(id);
            if (hint.getVisibility() == View.VISIBLE) {
                // A second visible hint finds shown already set and fails here.
                assertEquals(null, shown);
                // The resource name in front tells which field the text sits under.
                shown = a.getResources().getResourceEntryName(id) + ":" + hint.getText();
            }
        }
        // null when no hint is shown.
        return shown;
    }

    @Test
    public void registerThenVerifyRealNameThenRecharge() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The SMS button reads the phone field, so the number goes in first.
        type(a, R.id.et_phone, "13900139000");
        String code = sendCode(a, R.id.btn_register_sms_code, "13900139000");
        fill(a, "newbie", "pass1234", "pass1234", "13900139000", code);
        await(a::isFinishing);
        // Registering also logs the new user in.
        assertEquals("newbie", Session.getAccount());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RealNameIdentificationActivity.class.getName(), next.getComponent().getClassName());

        RealNameIdentificationActivity r = Robolectric.buildActivity(RealNameIdentificationActivity.class, next).setup().get();
        TextView nameHint = (TextView) r.findViewById(R.id.tv_real_name_hint);
        TextView idHint = (TextView) r.findViewById(R.id.tv_identity_code_hint);
        // A name in Latin letters is refused.
        type(r, R.id.et_real_name, "Li Si");
        click(r, R.id.btn_submit);
        await(() -> nameHint.getVisibility() == View.VISIBLE);
        assertEquals("请输入正确的姓名", nameHint.getText().toString());
        type(r, R.id.et_real_name, "李四");
        // A 10-digit ID number is refused; the 18-character one ending in X below is taken.
        type(r, R.id.et_identity_code, "1101011995");
        click(r, R.id.btn_submit);
        await(() -> idHint.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, nameHint.getVisibility());
        assertEquals("请输入正确的身份证号", idHint.getText().toString());
        type(r, R.id.et_real_name, "李四");
        type(r, R.id.et_identity_code, "11010119950505123X");
        click(r, R.id.btn_submit);
        await(r::isFinishing);
        assertEquals(RechargeActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        // Passing verification also updates the account info in Session.
        assertTrue(Session.getAccountInfo().isNameVerification());
    }

    @Test
    public void checksAndServerMessagesLandUnderTheirField() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Local checks run one at a time in field order, and each attempt leaves only the newest
        // hint showing.
        fill(a, "", "pass1234", "pass1234", "13900139000", "1");
        assertEquals("tv_name_hint:请输入您的用户名", shownHint(a));
        fill(a, "newbie", "", "pass1234", "13900139000", "1");
        assertEquals("tv_pwd_hint:请输入您的密码", shownHint(a));
        fill(a, "newbie", "pass1234", "", "13900139000", "1");
        assertEquals("tv_repwd_hint:请再次输入您的密码", shownHint(a));
        fill(a, "newbie", "pass1234", "pass4321", "13900139000", "1");
        assertEquals("tv_repwd_hint:两次密码输入不一致，请重新填写", shownHint(a));
        fill(a, "newbie", "pass1234", "pass1234", "1390013", "1");
        assertEquals("tv_phone_hint:请输入正确的手机号码", shownHint(a));
        fill(a, "newbie", "pass1234", "pass1234", "13900139000", "");
        assertEquals("tv_register_code_hint:请输入验证码", shownHint(a));

        // Server refusals, each row fixing the fault of the row before it, so the server reports
        // one field at a time: name, password, phone, code.
        String[][] refused = {
                {"demo", "pass1234", "13900139000", "tv_name_hint:用户名已存在"},
                {"newbie", "123", "13900139000", "tv_pwd_hint:密码应为6-16个字符"},
                {"newbie", "pass1234", "13800138000", "tv_phone_hint:该手机号已注册"},
                {"newbie", "pass1234", "13900139000", "tv_register_code_hint:验证码错误"},
        };
        for (String[] c : refused) {
            // The password goes into both fields so the local mismatch check passes and the
            // request is sent.
            fill(a, c[0], c[1], c[1], c[2], "000000");
            // Server answers arrive later, so the single hint is awaited.
            await(() -> c[3].equals(shownHint(a)));
        }
        assertTrue(!a.isFinishing() && !Session.isLogin());
    }
}
