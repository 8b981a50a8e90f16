/*
 * Opens the bank card list and stock allocation screens without a login and checks their bar
 * titles. It then checks that the stock screen's allocation button sends the logged-out user to
 * the login screen once the main looper has run the click's posted work.
 */
package com.fennoza.view.recharge;

import android.os.Looper;
import android.widget.TextView;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.view.account.LoginActivity;
import com.fennoza.view.project.StockActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BankCardListActivityTest extends AppTestCase {

    @Test
    public void bankCardListAndStockOpen() {
        // No login here, so both screens run as a logged-out user would see them.
        BankCardListActivity cards = Robolectric.buildActivity(BankCardListActivity.class).setup().get();
        assertEquals("选择充值方式", ((TextView) cards.findViewById(R.id.bar_title)).getText().toString());

        StockActivity stock = Robolectric.buildActivity(StockActivity.class).setup().get();
        assertEquals("股票配资", ((TextView) stock.findViewById(R.id.bar_title)).getText().toString());
        stock.findViewById(R.id.btn_allocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(stock).getNextStartedActivity().getComponent().getClassName());
    }
}
