/*
 * Screen for choosing a recharge method that gives the bank_card_list layout to the base bar
 * activity and sets a fixed title after super.onCreate.
 */
package com.fennoza.view.recharge;

import android.os.Bundle;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity;

public class BankCardListActivity extends BaseBarActivity {

    @Override
    protected int getContainerLayout() {
        return R.layout.bank_card_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择充值方式");
    }
}
