/*
 * Drives the main screen's account tab under Robolectric. The first test logs in and raises the
 * demo balance, then checks the balance, income and title figures on the tab, then clicks each
 * entry and checks which activity it starts. The second test clears the session's account info and
 * lets the activity fetch it again. It then switches tabs and removes the account fragment while a
 * fresh fetch is still pending, so that answer arrives with no fragment to fill. Idling the main
 * looper after clicks lets posted work and fragment transactions run before views are read.
 */
package com.fennoza.view.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.network.Session;
import com.fennoza.view.account.MyMoneyActivity;
import com.fennoza.view.account.SecurityCenterActivity;
import com.fennoza.view.recharge.RechargeActivity;
import com.fennoza.view.recharge.WithdrawActivity;
import com.fennoza.view.record.AllIncomeRecordActivity;
import com.fennoza.view.record.InvestRecordActivity;
import com.fennoza.view.record.RechargeRecordActivity;
import com.fennoza.view.record.RepayMentRecordActivity;
import com.fennoza.view.record.ReservationRecordActivity;
import com.fennoza.view.record.WaterRecordActivity;
import com.fennoza.view.record.WithdrawRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyAccountTest extends AppTestCase {

    @Test
    public void showsIncomeAndBalanceAndEachEntryOpensItsScreen() {
        loginDemo();
        // Adds a paid recharge of 250.5. The expected 10250.50 below is the 10000.00 seen in the
        // other test plus 250.50.
        StubServer.markRechargePaid("demo", 250.5);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.myaccount_layout).performClick();
        // Runs the tab switch's posted work and fragment transaction, so the account views exist
        // before findViewById.
        shadowOf(Looper.getMainLooper()).idle();
        TextView balance = (TextView) a.findViewById(R.id.tv_available_balance);
        // The balance is filled from an answer that arrives later, so it is polled rather than
        // read once; the two decimals and the 元 suffix are part of the expected text.
        await(() -> balance.getText().toString().equals("10250.50元"));
        assertEquals("0.00元", ((TextView) a.findViewById(R.id.tv_today_income)).getText().toString());
        assertEquals("75.62元", ((TextView) a.findViewById(R.id.tv_all_income)).getText().toString()); // W2007's paid interest
        assertEquals("demo", ((TextView) a.findViewById(R.id.tv_main_title)).getText().toString());

        // Each row pairs a clickable view id with the activity class its click must start; both
        // income views lead to the same record screen.
        Object[][] entries = {
                {R.id.tv_all_income, AllIncomeRecordActivity.class},
                {R.id.tv_all_income1, AllIncomeRecordActivity.class},
                {R.id.btn_recharge, RechargeActivity.class},
                {R.id.btn_withdraw, WithdrawActivity.class},
                {R.id.ll_my_money, MyMoneyActivity.class},
                {R.id.ll_invest_record, InvestRecordActivity.class},
                {R.id.ll_reservation_record, ReservationRecordActivity.class},
                {R.id.ll_refund_record, RepayMentRecordActivity.class},
                {R.id.ll_recharge_record, RechargeRecordActivity.class},
                {R.id.ll_withdraw_record, WithdrawRecordActivity.class},
                {R.id.ll_water_record, WaterRecordActivity.class},
                {R.id.ll_security_center, SecurityCenterActivity.class},
        };
        for (Object[] entry : entries) {
            a.findViewById((Integer) entry[0]).performClick();
            // A one-element array is used because a lambda can only capture effectively final
            // locals; the poll stores the intent it found here.
            final Intent[] next = new Intent[1];
            // getNextStartedActivity hands each started intent out once, so the assignment inside
            // the poll keeps it for the check that follows.
            await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
            assertEquals(((Class<?>) entry[1]).getName(), next[0].getComponent().getClassName());
            // Drains pending main-thread work before the next click, so one entry's leftovers
            // cannot start an activity that gets checked against the next entry.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** An account answer that comes after the tab is gone leaves the tab alone. */
    @Test
    public void answerAfterLeavingIsDropped() {
        loginDemo();
        // With the cached account info cleared, the wait below expects the new activity to fetch
        // it again.
        Session.setAccountInfo(null);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> Session.getAccountInfo() != null);
        a.findViewById(R.id.myaccount_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView balance = (TextView) a.findViewById(R.id.tv_available_balance);
        await(() -> balance.getText().toString().equals("10000.00元"));
        // Keeps the account fragment from the tab container so it can be removed by hand later.
        Fragment account = a.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);

        a.findViewById(R.id.home_layout).performClick();
        // Cleared again so that returning to the tab needs a new account answer.
        Session.setAccountInfo(null);
        a.findViewById(R.id.myaccount_layout).performClick();
        // Removing the fragment straight after the tab click, before that answer comes, leaves the
        // answer with no attached fragment.
        a.getSupportFragmentManager().beginTransaction().remove(account).commit();
        a.getSupportFragmentManager().executePendingTransactions();
        await(() -> Session.getAccountInfo() != null);
        // Running the late answer's posted work must not throw; finishing without an exception is
        // the whole check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
