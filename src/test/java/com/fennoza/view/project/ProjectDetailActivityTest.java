/*
 * Exercises the project detail screen against the stub server. It covers amount checks before the
 * invest dialog, the dialog's experience-money offer and coupon list, and password errors and
 * server refusals shown in the dialog. It also covers a recharge offer for a shortfall,
 * reservations, and the logged-out path to login. open builds the screen from an intent carrying
 * the project page, status, type and code. invest types an amount, taps invest and returns the
 * hint text, or null when the hint is hidden. Balances and account info are read back from the
 * stub server or the account service to check what a purchase took.
 */
package com.fennoza.view.project;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.model.account.AccountInfo;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.view.account.LoginActivity;
import com.fennoza.view.recharge.RechargeActivity;
import com.fennoza.view.record.InvestRecordActivity;
import com.fennoza.widget.HintActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;


import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectDetailActivityTest extends AppTestCase {


    /**
     * The page URL points at the stub server's page for the code; settle runs before returning so
     * loaded data is already in the views.
     */
    private static ProjectDetailActivity open(String code, int status, int type) {
        Intent intent = new Intent()
                .putExtra("url", StubServer.BASE + "/page/project/" + code)
                .putExtra("financing_status", status)
                .putExtra("project_type", type)
                .putExtra("project_code", code);
        ProjectDetailActivity activity = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Types the amount and taps "立即投资"; returns the hint under the amount. */
    private static String invest(ProjectDetailActivity activity, String amount) throws Exception {
        allowNextTap();
        ((EditText) activity.findViewById(R.id.et_invest_money)).setText(amount);
        activity.findViewById(R.id.btn_invest).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView hint = activity.findViewById(R.id.tv_invest_money_hint);
        // A null result means the hint is hidden, which the tests treat as the amount passing the
        // screen's own checks.
        return hint.getVisibility() == View.VISIBLE ? hint.getText().toString() : null;
    }

    @Test
    public void investsWithCouponAndExperienceMoneyThenShowsInvestRecords() throws Exception {
        loginDemo();
        ProjectDetailActivity activity = open("W2001", 0, 1);
        // The demo account shows 10000.00 available, the figure the amount rules below are built
        // on.
        assertEquals("10000.00", ((TextView) activity.findViewById(R.id.tv_available_money)).getText().toString());

        assertNull(invest(activity, "1000"));
        // dialog is read straight from the activity's field; it stays null until an amount passes
        // the checks.
        Dialog dialog = activity.dialog;
        assertTrue(dialog.isShowing());
        // 1000 is more than the 500 of experience money, so the whole 500.0 is offered.
        assertEquals("是否使用500.0元体验金", ((TextView) dialog.findViewById(R.id.tv_experience_hint)).getText().toString());
        ListView coupons = dialog.findViewById(R.id.lv_interest_record);
        // The coupon list fills through posted work, so the looper is idled before its two rows
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, coupons.getAdapter().getCount());
        // Picks the second coupon row; afterwards only C1 remains, so this row was C2.
        coupons.getChildAt(1).performClick();

        // As used in this class, confirm gives back the dialog's error text; null here means the
        // purchase went through.
        assertNull(confirm(dialog, "123456"));
        Intent hint = shadowOf(activity).getNextStartedActivity();
        assertEquals(HintActivity.class.getName(), hint.getComponent().getClassName());
        assertEquals("投资成功", hint.getStringExtra("title"));
        assertTrue(activity.isFinishing());
        // 500 of the 1000 came from the experience money, the rest from the balance; coupon C2 used.
        assertEquals(9500, StubServer.balance("demo"), 0.001);
        // Fresh account info is fetched through the app's own service, with a one-element array as
        // the slot the callback fills.
        AccountInfo[] info = new AccountInfo[1];
        NetModel.getAccountService().getAccountInfo(new NetCallBack<AccountInfo>() {
            @Override
            public void success(AccountInfo accountInfo) {
                info[0] = accountInfo;
            }

            // A failed fetch leaves info[0] null, so the wait below is never satisfied.
            @Override
            public void failure() {
            }
        });
        await(() -> info[0] != null);
        // Experience money goes from 500 to 0: the 1000 invested is 500 of experience money plus
        // 500 from the balance, matching 10000 - 500 = 9500 above.
        assertEquals(0, info[0].getExperience_money(), 0.001);
        assertEquals(1, info[0].getInterestrecord().size());
        assertEquals("C1", info[0].getInterestrecord().get(0).getId());

        // Builds the hint screen from the very intent the purchase started. Three seconds of
        // looper time then pass so its delayed start of the invest record screen fires.
        HintActivity success = Robolectric.buildActivity(HintActivity.class, hint).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(InvestRecordActivity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void amountRulesCountBalanceAndExperienceMoney() throws Exception {
        loginDemo();
        ProjectDetailActivity activity = open("W2001", 0, 1);
        assertEquals("请输入投资金额", invest(activity, ""));
        // 10501 is one more than balance plus experience money (10000 + 500), so it asks for a
        // recharge.
        assertEquals("可用余额少于投资金额，请充值", invest(activity, "10501"));
        // 49 is under the 50.00 minimum.
        assertEquals("投资金额应该大于50.00元", invest(activity, "49"));
        // No amount so far passed the checks, so no dialog was created.
        assertNull(activity.dialog);

        // balance 10000 + experience money 500 is just enough; the whole experience money is offered
        assertNull(invest(activity, "10500"));
        assertTrue(activity.dialog.isShowing());
        assertEquals("是否使用500.0元体验金",
                ((TextView) activity.dialog.findViewById(R.id.tv_experience_hint)).getText().toString());
        // Closing must hide the dialog before the next amount is tried.
        activity.dialog.findViewById(R.id.img_close).performClick();
        assertTrue(!activity.dialog.isShowing());

        // under the experience money, only the amount itself is offered
        assertNull(invest(activity, "300"));
        assertEquals("是否使用300.0元体验金",
                ((TextView) activity.dialog.findViewById(R.id.tv_experience_hint)).getText().toString());
    }

    @Test
    public void anAmountOfTenDigitsAsksForRecharge() throws Exception {
        loginDemo();
        ProjectDetailActivity activity = open("W2001", 0, 1);
        // A very long digit string still gets the recharge message from the amount check.
        assertEquals("可用余额少于投资金额，请充值", invest(activity, "12345678901"));
    }

    @Test
    public void shortfallOffersRechargeOfTheMissingAmount() {
        loginDemo();
        ProjectDetailActivity activity = open("W2001", 0, 1);
        ((EditText) activity.findViewById(R.id.et_invest_money)).setText("10200");
        // Typing alone, with no tap, shows the alert. 200.00 is 10200 minus the 10000.00 balance,
        // so the experience money is not counted in this shortfall.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_recharge_alert).getVisibility());
        assertEquals("200.00", ((TextView) activity.findViewById(R.id.tv_alert)).getText().toString());

        activity.findViewById(R.id.btn_recharge).performClick();
        settle();
        Intent recharge = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The missing amount is passed on as the int 200, along with the card and bank list
        // extras.
        assertEquals(200, recharge.getIntExtra("RECHARGE_MONEY", 0));
        assertEquals("6225880112345678", recharge.getStringExtra("LIANLIAN"));
        assertNotNull(recharge.getSerializableExtra("BANK_LIST"));
    }

    @Test
    public void serverRefusalsShowInTheInvestDialog() throws Exception {
        loginDemo();
        ProjectDetailActivity activity = open("W2001", 0, 1);
        invest(activity, "100");
        Dialog dialog = activity.dialog;
        // An empty password is refused in the dialog and a wrong one by the server. Either way the
        // dialog stays up, the screen stays open and the balance is untouched.
        assertEquals("请输入支付密码", confirm(dialog, ""));
        assertEquals("交易密码错误", confirm(dialog, "654321"));
        assertTrue(dialog.isShowing());
        assertTrue(!activity.isFinishing());
        assertEquals(10000, StubServer.balance("demo"), 0.001);

        // a project that is not open: the server's reason shows the same way
        ProjectDetailActivity full = open("W2007", 0, 7);
        invest(full, "100");
        assertEquals("该项目当前不可投资", confirm(full.dialog, "123456"));
    }

    @Test
    public void reservationOpensItsResultScreen() {
        loginDemo();
        // With status 5 and type 8, the btn_invest_logout button is expected to be visible and
        // labelled for reserving.
        ProjectDetailActivity activity = open("B1002", 5, 8);
        Button reserve = activity.findViewById(R.id.btn_invest_logout);
        assertEquals(View.VISIBLE, reserve.getVisibility());
        assertEquals("预约抢号", reserve.getText().toString());
        reserve.performClick();
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YuyueHintActivity.class.getName(), next.getComponent().getClassName());
        // Status 3 opens the success panel on the result screen, as the YuyueHintActivity test
        // checks; status 2 comes back for the refused second try below.
        assertEquals(3, next.getIntExtra("status", 0));
        assertEquals("预约成功", next.getStringExtra("title"));
        assertTrue(activity.isFinishing());

        // a second reservation is refused
        ProjectDetailActivity again = open("B1002", 5, 8);
        again.findViewById(R.id.btn_invest_logout).performClick();
        settle();
        next = shadowOf(again).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("status", 0));
        assertEquals("预约失败", next.getStringExtra("title"));
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // No login here, so the available-money block is hidden and the same button starts
        // LoginActivity at once, with no settle.
        ProjectDetailActivity activity = open("W2001", 0, 1);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_available_container).getVisibility());
        activity.findViewById(R.id.btn_invest_logout).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
