/*
 * Checks the withdraw screen against StubServer's demo account. The next helper types an amount,
 * taps next and hands back only a newly shown pay-password dialog. The hint helper reads the
 * amount hint only while it is visible. Tests cover a withdrawal that succeeds and lowers the
 * server balance, the amount limits, password errors, a server refusal when the screen's balance
 * is stale, and an account without a bound card.
 */
package com.fennoza.view.recharge;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.widget.HintActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WithdrawActivityTest extends AppTestCase {


    /**
     * Runs settle() after setup, before any test reads the screen's bank list or balance.
     */
    private static WithdrawActivity open() {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Types the amount and taps "下一步"; returns the pay password dialog it opened, or null. */
    private static Dialog next(WithdrawActivity activity, String amount) {
        // Remembered so that a dialog left over from an earlier call is not returned as if this
        // tap had opened it. next gives null unless a different dialog is showing now.
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) activity.findViewById(R.id.et_withdraw_amount)).setText(amount);
        activity.findViewById(R.id.btn_next).performClick();
        // Idles the main looper so the work the click posted, such as showing the dialog, has run
        // before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != before && dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String hint(WithdrawActivity activity) {
        TextView hint = activity.findViewById(R.id.tv_withdraw_amount_hint);
        // Null stands for a hidden hint, so assertNull(hint(...)) means no amount error is shown,
        // whatever text the view still holds.
        return hint.getVisibility() == View.VISIBLE ? hint.getText().toString() : null;
    }

    @Test
    public void withdrawsToTheBoundCard() throws Exception {
        loginDemo();
        WithdrawActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_show_bank).getVisibility());
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_bank)).getAdapter().getCount());

        Dialog dialog = next(activity, "100");
        // confirm is expected to return null for the password the server accepts. The asserts
        // after it look for the success page and for the screen finishing.
        assertNull(confirm(dialog, "123456"));
        Intent hint = shadowOf(activity).getNextStartedActivity();
        assertEquals(HintActivity.class.getName(), hint.getComponent().getClassName());
        assertEquals("提现成功", hint.getStringExtra("title"));
        assertTrue(activity.isFinishing());
        // The demo balance is 10000, which follows from the limits in amountRules. It drops by the
        // 100 withdrawn to 9900; the third argument is the allowed difference for doubles.
        assertEquals(9900, StubServer.balance("demo"), 0.001);
    }

    @Test
    public void amountRules() {
        loginDemo();
        WithdrawActivity activity = open();
        assertNull(next(activity, ""));
        assertEquals("请正确输入提现金额", hint(activity));
        // 49.99 is one cent below the 50.00 minimum and 10000.01 one cent above the balance, so
        // both edges are checked.
        assertNull(next(activity, "49.99"));
        assertEquals("请输入不低于50.00元", hint(activity));
        assertNull(next(activity, "10000.01"));
        assertEquals("输入的金额有误，余额不足", hint(activity));

        EditText amount = activity.findViewById(R.id.et_withdraw_amount);
        // The field keeps at most two decimals, so 50.123 is cut to 50.12 as it is set.
        amount.setText("50.123");
        assertEquals("50.12", amount.getText().toString());

        // the whole balance may go
        Dialog dialog = next(activity, "10000");
        // An amount equal to the balance is expected to pass, with no hint, and open the dialog.
        assertNull(hint(activity));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void serverRefusalsLandWhereTheScreenShowsThem() throws Exception {
        loginDemo();
        WithdrawActivity activity = open();
        // 6000 is more than half of the 10000 balance. One success leaves 4000, so the same amount
        // from a fresh screen must then fail.
        Dialog dialog = next(activity, "6000");
        // The same dialog takes three tries: an empty password, a wrong one and the right one. The
        // first two are expected to return the message shown and to keep the screen open.
        assertEquals("请输入支付密码", confirm(dialog, ""));
        assertEquals("交易密码错误", confirm(dialog, "654321"));
        assertFalse(activity.isFinishing());
        confirm(dialog, "123456");
        assertEquals("提现成功", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));

        // the screen still holds the old balance; the server refuses with a failure
        WithdrawActivity again = open();
        // Because 6000 passes the screen's own check here, the refusal comes from the server. It
        // is shown on a failure page rather than as a hint.
        confirm(next(again, "6000"), "123456");
        Intent failed = shadowOf(again).getNextStartedActivity();
        assertEquals("提现失败", failed.getStringExtra("title"));
        assertEquals("可用余额不足，提现失败", failed.getStringExtra("message"));
        assertTrue(again.isFinishing());
        // The refused request leaves the balance at 10000 - 6000 = 4000.
        assertEquals(4000, StubServer.balance("demo"), 0.001);
    }

    @Test
    public void withoutACardNextOpensNoPasswordDialog() {
        // The second account first gets a paid recharge of 100. Together with the amount of 60,
        // above the 50.00 minimum, this leaves the missing card as the only reason next can be
        // refused.
        StubServer.markRechargePaid("lisi", 100);
        login("lisi", "lisi123");
        WithdrawActivity activity = open();
        // With no card the bank area is GONE, and tapping next shows the bind-a-card hint instead
        // of the password dialog.
        assertEquals(View.GONE, activity.findViewById(R.id.ly_show_bank).getVisibility());
        assertNull(next(activity, "60"));
        assertEquals("还未绑定银行卡,请登录示例网站绑定", hint(activity));
    }
}
