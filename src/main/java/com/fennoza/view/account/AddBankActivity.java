/*
 * Fetches the logged-in user's bank cards by user name and shows either the card list or a hint
 * text. onCreate creates the adapter and attaches it before initData, because the network callback
 * fills that adapter. A progress dialog covers the request, and both callbacks dismiss it.
 */
package com.fennoza.view.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.account.UserBank;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.network.Session;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.view.recharge.BankAdapter;

/**
 * 银行卡: lists the user's bound cards; with none, says that cards are bound on the website.
 */
public class AddBankActivity extends BaseBarActivity {
    @InjectView(R.id.lv_bank)
    ListView mBankList;
    @InjectView(R.id.tv_bank_hint)
    TextView mTvBankHint;

    private BankAdapter bankAdapter;

    @Override
    protected int getContainerLayout() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("银行卡");
        bankAdapter = new BankAdapter(this);
        mBankList.setAdapter(bankAdapter);
        initData();
    }

    private void initData() {
        showProgress();
        // Session.getUserInfo() must already hold the logged-in user, because its user name is the
        // request key.
        NetModel.getAccountService().getUserBank(Session.getUserInfo().getUserName(), new NetCallBack<UserBank>() {
            @Override
            public void success(UserBank userBanks) {
                dismissProgress();
                // A null response, a null card list and an empty list are all treated the same
                // way, as no cards bound.
                if (userBanks != null && userBanks.getBank() != null && userBanks.getBank().size() != 0) {
                    mBankList.setVisibility(View.VISIBLE);
                    mTvBankHint.setVisibility(View.GONE);
                    bankAdapter.setDataSet(userBanks.getBank());
                } else {
                    mBankList.setVisibility(View.GONE);
                    mTvBankHint.setVisibility(View.VISIBLE);
                    mTvBankHint.setText("您还没有绑定银行卡，请登录网站绑定银行卡");
                }
            }

            @Override
            public void failure() {
                // On failure the list is hidden and the hint shows the network-error text in place
                // of the no-card text.
                dismissProgress();
                mBankList.setVisibility(View.GONE);
                mTvBankHint.setVisibility(View.VISIBLE);
                mTvBankHint.setText("网络异常");
            }
        });
    }
}
