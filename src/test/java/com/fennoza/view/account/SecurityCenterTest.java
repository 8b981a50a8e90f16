/*
 * Drives the account security screens under Robolectric after a login. It checks the status labels
 * on the security centre, which screen each entry starts, the form hints on bad input, the
 * SMS-code flows for the pay password and the bound phone, and logout. Started screens are only
 * queued as intents, so a test that needs a started screen builds that activity itself, passing
 * the queued intent where the screen reads its extras. A phone change passes through three screens
 * in order: the new-phone screen refuses until the old number is checked, and the old-number
 * screen hands the checked number to the modify screen.
 */
package com.fennoza.view.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.network.Session;
import com.fennoza.utils.AppConfig;
import com.fennoza.view.account.gesturelock.SetGesturePwdActivity;
import com.fennoza.widget.HintActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SecurityCenterTest extends AppTestCase {

    /**
     * The number the demo account is bound to. Its tests send codes to it, and the second
     * account's test uses it to reach the already-bound case.
     */
    private static final String PHONE = "13800138000";

    /**
     * getNextStartedActivity removes the intent it returns, so each click must be read right after
     * it. Once the queue is empty this returns null, which is how a click that started nothing is
     * detected.
     */
    private static String opened(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Waits for the screen to close onto the hint screen; returns the hint's message. */
    private static String awaitHintScreen(Activity a) {
        // Reading the queue only after the screen is finishing means the hint intent is already
        // there; an earlier read could return null and getComponent would throw.
        await(a::isFinishing);
        Intent hint = shadowOf(a).getNextStartedActivity();
        assertEquals(HintActivity.class.getName(), hint.getComponent().getClassName());
        // String.valueOf turns a missing extra into the text "null", so the caller's assertEquals
        // fails with a readable mismatch instead of a NullPointerException.
        return String.valueOf(hint.getExtras().get("message"));
    }

    @Test
    public void showsStatusesEntriesAndLogsOut() {
        loginDemo();
        // setup() runs create, start and resume, so the labels are filled from the session that
        // loginDemo set up.
        SecurityCenterActivity a = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        // The demo account has a trading password, a bank card, real-name and phone verification,
        // and no gesture lock; each label reflects one of these.
        assertEquals("修改", text(a, R.id.tv_trading_password));
        assertEquals("已绑定", text(a, R.id.tv_bank_message));
        assertEquals("已认证", text(a, R.id.tv_realname_attestation));
        assertEquals("已认证", text(a, R.id.tv_phone_attestation));
        assertEquals("未开启", text(a, R.id.tv_gesture_password));

        click(a, R.id.rl_login_pwd);
        assertEquals(ModifyLoginPwdActivity.class.getName(), opened(a));
        click(a, R.id.rl_trading_pwd);
        assertEquals(ModifyPayPwdActivity.class.getName(), opened(a));
        click(a, R.id.rl_phone_identify);
        assertEquals(PhoneIdentificationOldActivity.class.getName(), opened(a));
        click(a, R.id.rl_realname_identify);
        assertNull(opened(a)); // verified already
        click(a, R.id.rl_gesture_pwd);
        assertEquals(SetGesturePwdActivity.class.getName(), opened(a));
        click(a, R.id.rl_bank_message);
        assertEquals(AddBankActivity.class.getName(), opened(a));

        // The bank screen is built directly because the click above only queued its intent. The
        // await polls until the card list holds one card, after which the empty-list hint must be
        // hidden.
        AddBankActivity banks = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        ListView cards = (ListView) banks.findViewById(R.id.lv_bank);
        await(() -> cards.getAdapter().getCount() == 1);
        assertEquals(View.GONE, banks.findViewById(R.id.tv_bank_hint).getVisibility());

        click(a, R.id.btn_logout);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work may be posted to the main looper; idling runs it, so the
        // finish, the session clear and the tab reset have all happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertFalse(Session.isLogin());
        // The main-tab selector is reset to index 0, so the next main screen opens on its first
        // tab.
        assertEquals(0, AppConfig.SELECT_MAIN_TAB);
    }

    @Test
    public void changesTheLoginPassword() {
        loginDemo();
        ModifyLoginPwdActivity a = Robolectric.buildActivity(ModifyLoginPwdActivity.class).setup().get();
        // Each row holds the old, new and confirm text, the id name of the hint view expected to
        // react, and the hint it should show. Rows go from empty fields to a wrong old password, a
        // too-short new one and a mismatch.
        String[][] cases = {
                {"", "newpass1", "newpass1", "tv_org_pwd_hint", "请输入您的原密码"},
                {"demo123", "", "newpass1", "tv_new_pwd_hint", "请输入您的新密码"},
                {"demo123", "newpass1", "", "tv_confirm_pwd_hint", "请再次输入您的新密码"},
                {"wrong99", "newpass1", "newpass1", "tv_org_pwd_hint", "原密码错误"},
                {"demo123", "123", "123", "tv_new_pwd_hint", "新密码应为6-16个字符"},
                {"demo123", "newpass1", "newpass2", "tv_confirm_pwd_hint", "确认密码不一致"},
        };
        for (String[] c : cases) {
            type(a, R.id.et_org_pwd, c[0]);
            type(a, R.id.et_new_pwd, c[1]);
            type(a, R.id.et_confirm_pwd, c[2]);
            click(a, R.id.btn_submit);
            // The hint view id is resolved by name at run time, so the table can hold plain
            // strings. A misspelled name resolves to 0 and no view would be checked.
            awaitHint(a, a.getResources().getIdentifier(c[3], "id", a.getPackageName()), c[4]);
        }
        // After the loop the fields still hold the last row (demo123, newpass1, newpass2), so
        // retyping only the confirm field makes a valid submission.
        type(a, R.id.et_confirm_pwd, "newpass1");
        click(a, R.id.btn_submit);
        assertEquals("设置成功，请牢记您的登录密码", awaitHintScreen(a));
    }

    @Test
    public void changesThePayPasswordWithAnSmsCode() {
        loginDemo();
        ModifyPayPwdActivity a = Robolectric.buildActivity(ModifyPayPwdActivity.class).setup().get();
        // The bound phone is loaded asynchronously, so this waits for it before a code is
        // requested.
        await(() -> text(a, R.id.tv_already_phone).startsWith("138"));
        // sendCode returns the code sent to that number. A wrong code is submitted first to check
        // the code hint, and the real one afterwards.
        String code = sendCode(a, R.id.btn_sms_code, PHONE);
        type(a, R.id.et_code, "000000");
        type(a, R.id.et_pwd, "654321");
        type(a, R.id.et_confirm_pwd, "654321");
        click(a, R.id.btn_submit);
        awaitHint(a, R.id.tv_code_hint, "验证码错误");
        // Only the code is retyped; the passwords typed earlier stay in their fields.
        type(a, R.id.et_code, code);
        click(a, R.id.btn_submit);
        assertEquals("交易密码设置成功，请牢记您的交易密码", awaitHintScreen(a));
    }

    @Test
    public void changesTheBoundPhoneAfterCheckingTheOldOne() {
        loginDemo();
        // This is a fresh new-phone screen with no earlier old-number check, so its submit must be
        // refused even with a valid code.
        PhoneIdentificationNewActivity fresh = Robolectric.buildActivity(PhoneIdentificationNewActivity.class).setup().get();
        type(fresh, R.id.et_phone, "13700137000");
        type(fresh, R.id.et_code, sendCode(fresh, R.id.btn_sms_code, "13700137000"));
        click(fresh, R.id.btn_submit);
        awaitHint(fresh, R.id.tv_phone_new_hint, "请先验证原手机号");

        PhoneIdentificationOldActivity old = Robolectric.buildActivity(PhoneIdentificationOldActivity.class).setup().get();
        await(() -> text(old, R.id.tv_already_phone).startsWith("138")); // looked up, not in the session yet
        type(old, R.id.et_code, sendCode(old, R.id.btn_sms_code, PHONE));
        click(old, R.id.btn_submit);
        // A successful check finishes the old-number screen and starts the modify screen, carrying
        // the checked number in the PHONE_NUM extra.
        await(old::isFinishing);
        Intent next = shadowOf(old).getNextStartedActivity();
        assertEquals(PhoneIdentificationModifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra(PhoneIdentificationOldActivity.PHONE_NUM));

        // The modify screen is built with the captured intent, so it receives the extra as it
        // would on a device.
        PhoneIdentificationModifyActivity modify = Robolectric.buildActivity(PhoneIdentificationModifyActivity.class, next).setup().get();
        type(modify, R.id.et_phone, "13700137000");
        type(modify, R.id.et_code, sendCode(modify, R.id.btn_sms_code, "13700137000"));
        click(modify, R.id.btn_submit);
        assertEquals("手机号码绑定成功", awaitHintScreen(modify));
        assertEquals("13700137000", Session.getUserInfo().getPhoneNumber());
    }

    @Test
    public void bindsAPhoneForAnAccountWithoutOne() {
        // This account has no bound phone, so the new-phone screen is used on its own, with no
        // old-number step.
        login("lisi", "lisi123");
        // The controller is kept so the centre can later be paused and resumed to refresh its
        // labels.
        ActivityController<SecurityCenterActivity> center = Robolectric.buildActivity(SecurityCenterActivity.class).setup();
        assertEquals("未认证", text(center.get(), R.id.tv_phone_attestation));
        PhoneIdentificationNewActivity a = Robolectric.buildActivity(PhoneIdentificationNewActivity.class).setup().get();
        type(a, R.id.et_phone, PHONE);
        type(a, R.id.et_code, sendCode(a, R.id.btn_sms_code, PHONE));
        click(a, R.id.btn_submit);
        // PHONE already belongs to the demo account, so binding it here is refused.
        awaitHint(a, R.id.tv_phone_new_hint, "该手机号已被绑定");

        // Advancing the looper clock lets the first code's countdown finish before a second code
        // is requested on the same button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120)); // the countdown runs out
        type(a, R.id.et_phone, "13700137000");
        type(a, R.id.et_code, sendCode(a, R.id.btn_sms_code, "13700137000"));
        click(a, R.id.btn_submit);
        assertEquals("手机号码绑定成功", awaitHintScreen(a));
        assertEquals("13700137000", Session.getUserInfo().getPhoneNumber());
        // Pause and resume make the centre show the new binding without building it again.
        center.pause().resume();
        assertEquals("已认证", text(center.get(), R.id.tv_phone_attestation));
        assertEquals("修改", text(center.get(), R.id.tv_trading_password));
    }
}
