/*
 * Binds the twelve TextViews of MyMoneyActivity's asset screen to its fields after
 * BaseBarActivity's own binding. reset clears those twelve fields, again after the base reset. No
 * listeners are attached here, because each of these views only displays values that
 * MyMoneyActivity fills in.
 */
package com.fennoza.view.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity$$ViewInjector;

public class MyMoneyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyMoneyActivity target, Object source) {
    BaseBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // Every lookup is required, so a layout lacking any of these ids makes inject fail with an
    // error naming the quoted field; each cast assumes the id belongs to a TextView.
    view = finder.findRequiredView(source, R.id.todayIncome, "field 'mTodayIncome'");
    target.mTodayIncome = (TextView) view;
    view = finder.findRequiredView(source, R.id.allIncome, "field 'mAllIncome'");
    target.mAllIncome = (TextView) view;
    view = finder.findRequiredView(source, R.id.all_money, "field 'mAllMoney'");
    target.mAllMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.balance_money, "field 'mBalanceMoney'");
    target.mBalanceMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.principal_money, "field 'mPrincipalMoney'");
    target.mPrincipalMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.will_interest_money, "field 'mWillInterestMoney'");
    target.mWillInterestMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.frozen_money, "field 'mFrozenMoney'");
    target.mFrozenMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.now_experience_money, "field 'mNowExperienceMoney'");
    target.mNowExperienceMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.interest_record, "field 'mInterestRecord'");
    target.mInterestRecord = (TextView) view;
    view = finder.findRequiredView(source, R.id.invest_money_all, "field 'mInvestMoneyAll'");
    target.mInvestMoneyAll = (TextView) view;
    view = finder.findRequiredView(source, R.id.red_bag_num, "field 'mRedBagNum'");
    target.mRedBagNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.red_bag_money, "field 'mRedBagMoney'");
    target.mRedBagMoney = (TextView) view;
  }

  public static void reset(MyMoneyActivity target) {
    BaseBarActivity$$ViewInjector.reset(target);

    // Nulling the fields drops the activity's references to the unbound views. This list must
    // match inject's, or a field would keep pointing at an old view.
    target.mTodayIncome = null;
    target.mAllIncome = null;
    target.mAllMoney = null;
    target.mBalanceMoney = null;
    target.mPrincipalMoney = null;
    target.mWillInterestMoney = null;
    target.mFrozenMoney = null;
    target.mNowExperienceMoney = null;
    target.mInterestRecord = null;
    target.mInvestMoneyAll = null;
    target.mRedBagNum = null;
    target.mRedBagMoney = null;
  }
}
