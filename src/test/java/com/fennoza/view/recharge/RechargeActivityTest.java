/*
 * Drives the recharge screen under Robolectric. A helper builds it with a one-card bank list and
 * an optional preset amount. The tests check that a valid amount leads to the web payment page
 * with the amount and card in its URL. They also check that a missing or zero amount only shows a
 * hint and starts nothing.
 */
package com.fennoza.view.recharge;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.model.account.UserBankList;
import com.fennoza.view.common.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RechargeActivityTest extends AppTestCase {


    /**
     * Builds the screen and runs it to its resumed state. A money of 0 or less leaves
     * RECHARGE_MONEY out of the intent, so open(0) tests the screen with no amount passed in.
     */
    private static RechargeActivity open(int money) {
        UserBankList card = new UserBankList();
        card.setBank_id("1");
        card.setAccountName("招商银行");
        card.setCardNumber("6225880112345678");
        ArrayList<UserBankList> banks = new ArrayList<UserBankList>();
        banks.add(card);
        // The LIANLIAN extra carries the same number as the one card, and the test below expects
        // it back as the lianlian parameter of the payment URL.
        Intent intent = new Intent().putExtra("BANK_LIST", banks).putExtra("LIANLIAN", "6225880112345678");
        if (money > 0) {
            intent.putExtra("RECHARGE_MONEY", money);
        }
        return Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
    }

    @Test
    public void opensTheRechargePageWithTheAmount() {
        loginDemo();
        RechargeActivity activity = open(200);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_show_bank).getVisibility());
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_bank)).getAdapter().getCount());
        // A preset of 200 is expected in the field as the plain integer text "200", with no
        // decimals.
        assertEquals("200", ((EditText) activity.findViewById(R.id.et_recharge_amount)).getText().toString());

        activity.findViewById(R.id.btn_recharge_next).performClick();
        settle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = StubServer.BASE + "/pay/recharge?money=200&lianlian=6225880112345678";
        assertEquals(url, page.getStringExtra("url"));

        // Opening the web screen with the exact intent the recharge screen sent checks two things:
        // its url extra is what the WebView loads, and its title bar reads 充值.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("充值", ((TextView) web.findViewById(R.id.bar_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void amountMustBeGiven() {
        loginDemo();
        RechargeActivity activity = open(0);
        EditText amount = activity.findViewById(R.id.et_recharge_amount);
        TextView hint = activity.findViewById(R.id.tv_recharge_amount_hint);
        activity.findViewById(R.id.btn_recharge_next).performClick();
        settle();
        // With no preset and nothing typed, the first tap gives the enter-an-amount hint. Typing 0
        // then gives the enter-a-correct-amount hint, so empty and zero input are told apart.
        assertEquals("请输入充值金额", hint.getText().toString());

        amount.setText("0");
        activity.findViewById(R.id.btn_recharge_next).performClick();
        settle();
        assertEquals("请输入正确的充值金额", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Neither refused tap may start the payment page.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
