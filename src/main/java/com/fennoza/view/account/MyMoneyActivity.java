/*
 * Shows the user's asset summary. One AccountService.getAccountMoney request fills eleven amount
 * and red-packet fields when it succeeds, while the interest record count is read from the session
 * at once. If the request fails, the callback does nothing and the layout's own text stays in
 * place.
 */
package com.fennoza.view.account;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.account.AccountMoney;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.network.Session;
import com.fennoza.service.AccountService;
import com.fennoza.view.BaseBarActivity;

public class MyMoneyActivity extends BaseBarActivity {
    @InjectView(R.id.todayIncome) TextView mTodayIncome;//今日收益
    @InjectView(R.id.allIncome) TextView mAllIncome;//累计收益
    @InjectView(R.id.all_money) TextView mAllMoney;//总资产
    @InjectView(R.id.balance_money) TextView mBalanceMoney;//可用余额
    @InjectView(R.id.principal_money) TextView mPrincipalMoney;//投资本金
    @InjectView(R.id.will_interest_money) TextView mWillInterestMoney;//待收利息
    @InjectView(R.id.frozen_money) TextView mFrozenMoney;//冻结金额
    @InjectView(R.id.now_experience_money) TextView mNowExperienceMoney;//体验金
    @InjectView(R.id.interest_record) TextView mInterestRecord;//利息记录数量
    @InjectView(R.id.invest_money_all) TextView mInvestMoneyAll;//我的投资
    @InjectView(R.id.red_bag_num) TextView mRedBagNum;//红包数量
    @InjectView(R.id.red_bag_money) TextView mRedBagMoney;//红包金额
    private AccountService service = NetModel.getAccountService();
    
    @Override protected int getContainerLayout() {
        return R.layout.activity_mymoney;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的资产");
        initData();
    }

    private void initData() {
        service.getAccountMoney(new NetCallBack<AccountMoney>() {
            @Override public void success(AccountMoney accountMoney) {
                // Each amount is inserted into the R.string.money template as the server returned
                // it; only the total below is reformatted first.
                mTodayIncome.setText(String.format(getResources().getString(R.string.money), accountMoney.getTodayIncome()));
                mAllIncome.setText(String.format(getResources().getString(R.string.money), accountMoney.getAllIncome()));
                // The total is parsed as a double and rounded to two decimals before templating,
                // so "1234.5" becomes "1234.50"; a non-numeric value makes Double.valueOf throw
                // NumberFormatException.
                mAllMoney.setText(String.format(getResources().getString(R.string.money), String.format("%.2f", Double.valueOf(accountMoney.getAll_money()))));
                mBalanceMoney.setText(String.format(getResources().getString(R.string.money), accountMoney.getBalance_money()));
                mPrincipalMoney.setText(String.format(getResources().getString(R.string.money), accountMoney.getPrincipal_money()));
                mWillInterestMoney.setText(String.format(getResources().getString(R.string.money), accountMoney.getWill_interest_money()));
                mFrozenMoney.setText(String.format(getResources().getString(R.string.money), accountMoney.getFrozen_money()));
                mNowExperienceMoney.setText(String.format(getResources().getString(R.string.money), accountMoney.getNow_experience_money()));
                mInvestMoneyAll.setText(String.format(getResources().getString(R.string.money), accountMoney.getInvest_moneyall()));
                // The red packet count and amount skip the money template and are set directly.
                mRedBagNum.setText(accountMoney.getRedbag_num());
                mRedBagMoney.setText(accountMoney.getRedbag_money());
            }

            @Override public void failure() {
            }
        });
        // This runs right after the request is sent, not in its callback, so the count comes from
        // whatever AccountInfo the session already held. With no session info, or an empty list,
        // the layout's text is left as it is.
        if (Session.getAccountInfo() != null&&Session.getAccountInfo().getInterestrecord()!=null&&Session.getAccountInfo().getInterestrecord().size()>0){
            mInterestRecord.setText(""+Session.getAccountInfo().getInterestrecord().size());
        }
    }

}
