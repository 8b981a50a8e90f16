/*
 * onCreate reads the card list, a preset amount and the LianLian value from the starting intent.
 * The card section shows only when the list holds at least one card, and the amount is prefilled
 * only when positive. The next button checks the typed amount, appends money and lianlian to the
 * account's recharge address, and opens it in WebViewActivity.
 */
package com.fennoza.view.recharge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.account.UserBankList;
import com.fennoza.network.Session;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.view.common.WebViewActivity;

import java.util.ArrayList;

/**
 * 充值界面: the bound cards ("BANK_LIST"), the amount ("RECHARGE_MONEY" when given), and the
 * account's recharge page opened with the amount and the LianLian card ("LIANLIAN").
 */
public class RechargeActivity extends BaseBarActivity {
    @InjectView(R.id.ly_show_bank)
    LinearLayout mShowBank;
    @InjectView(R.id.lv_bank)
    ListView mBankList;
    @InjectView(R.id.et_recharge_amount)
    EditText mEtRechargeAmount;
    @InjectView(R.id.tv_recharge_amount_hint)
    TextView mTvRechargeAmountHint;
    @InjectView(R.id.btn_recharge_next)
    Button mBtnRechargeNext;

    private String lianlian;

    @Override
    protected int getContainerLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("充值");
        Intent intent = getIntent();
        lianlian = intent.getStringExtra("LIANLIAN");

        // Only the list type is checked by this cast, not the type of its elements.
        ArrayList<UserBankList> banks = (ArrayList<UserBankList>) intent.getSerializableExtra("BANK_LIST");
        if (banks != null && banks.size() != 0) {
            mShowBank.setVisibility(View.VISIBLE);
            BankAdapter bankAdapter = new BankAdapter(this);
            bankAdapter.setDataSet(banks);
            mBankList.setAdapter(bankAdapter);
        } else {
            mShowBank.setVisibility(View.GONE);
        }

        // A missing extra defaults to 0, which leaves the field empty.
        int money = intent.getIntExtra("RECHARGE_MONEY", 0);
        if (money > 0) {
            mEtRechargeAmount.setText(String.valueOf(money));
        }
    }

    @OnClick(R.id.btn_recharge_next)
    public void recharge(View view) {
        String amount = mEtRechargeAmount.getText().toString().trim();
        // An empty field shows the enter-amount hint and opens nothing.
        if (amount.equals("")) {
            mTvRechargeAmountHint.setVisibility(View.VISIBLE);
            mTvRechargeAmountHint.setText("请输入充值金额");
            return;
        }
        float value;
        // Text that cannot be parsed counts as 0, so "abc" and "0" both get the correct-amount
        // hint.
        try {
            value = Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            mTvRechargeAmountHint.setVisibility(View.VISIBLE);
            mTvRechargeAmountHint.setText("请输入正确的充值金额");
            return;
        }
        // Hides any hint left over from an earlier failed attempt.
        mTvRechargeAmountHint.setVisibility(View.GONE);

        // Session.getAccountInfo() must hold account data with a recharge address.
        String url = Session.getAccountInfo().getRechargeUrl();
        // The typed text is sent, not the parsed float. An address that already has a query gets
        // &money=100&lianlian= appended, and one without gets ?money=100&lianlian= when no
        // LianLian value was given.
        url += (url.contains("?") ? "&" : "?") + "money=" + Uri.encode(amount)
                + "&lianlian=" + Uri.encode(lianlian == null ? "" : lianlian);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "充值");
        startActivity(intent);
    }
}
