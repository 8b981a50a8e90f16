package com.fennoza.view.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.widget.HintActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FindPwdTest extends AppTestCase {

    private static final String PHONE = "13800138000";

    private static void submit(Activity a, String phone, String code, String pwd, String confirm) {
        type(a, R.id.et_phone_num, phone);
        type(a, R.id.et_identity_code, code);
        type(a, R.id.et_pwd, pwd);
        type(a, R.id.et_confirm_pwd, confirm);
        click(a, R.id.btn_submit);
    }

    @Test
    public void smsCodeResetsThePasswordThenTheHintScreen() {
        FindPwdActivity a = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        // The SMS button reads the phone field, so the number goes in before sendCode.
        type(a, R.id.et_phone_num, PHONE);
        submit(a, PHONE, sendCode(a, R.id.btn_sms_code, PHONE), "newpass1", "newpass1");
        await(a::isFinishing);
        Intent hint = shadowOf(a).getNextStartedActivity();
        assertEquals(HintActivity.class.getName(), hint.getComponent().getClassName());
        assertEquals("找回密码", hint.getStringExtra("title"));

        // A fresh login with the new password shows the reset reached the server.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_name, "demo");
        type(login, R.id.et_login_pwd, "newpass1");
        click(login, R.id.btn_login);
        await(login::isFinishing);
    }

    @Test
    public void checksAndServerMessagesLandUnderTheirField() {
        FindPwdActivity a = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        // An empty phone is refused before any request is sent.
        click(a, R.id.btn_sms_code);
        awaitHint(a, R.id.tv_phone_num_hint, "请输入手机号码");
        type(a, R.id.et_phone_num, "1380013");
        click(a, R.id.btn_sms_code);
        awaitHint(a, R.id.tv_phone_num_hint, "请输入正确的手机号码");
        // Local checks run field by field: code, then new password, then confirmation; "1" only
        // gets past the empty-code check.
        submit(a, PHONE, "", "newpass1", "newpass1");
        awaitHint(a, R.id.tv_identity_code_hint, "请输入验证码");
        submit(a, PHONE, "1", "", "newpass1");
        awaitHint(a, R.id.tv_find_pwd_hint, "请输入您的新密码");
        submit(a, PHONE, "1", "newpass1", "");
        awaitHint(a, R.id.tv_find_confirm_pwd_hint, "请再次输入您的新密码");

        // This number is not registered, so the server refuses the phone before it looks at the
        // code.
        submit(a, "13700137000", "000000", "newpass1", "newpass1");
        awaitHint(a, R.id.tv_phone_num_hint, "该手机号未注册");
        submit(a, PHONE, "000000", "newpass1", "newpass1");
        awaitHint(a, R.id.tv_identity_code_hint, "验证码错误");
        // A server message on one field hides the hint on another.
        assertEquals(View.GONE, a.findViewById(R.id.tv_phone_num_hint).getVisibility());
        type(a, R.id.et_phone_num, PHONE);
        // A real code leaves the differing confirmation as the only fault.
        submit(a, PHONE, sendCode(a, R.id.btn_sms_code, PHONE), "newpass1", "newpass2");
        awaitHint(a, R.id.tv_find_confirm_pwd_hint, "两次输入的密码不一致");
        assertFalse(a.isFinishing());
    }
}
