/*
 * Binds each view of an income row to its ViewHolder field by id, and reset nulls the same fields.
 * Each lookup is required, so every listed id must exist in the inflated row, or inject fails at
 * that lookup. No parent binding or click listener is involved; the adapter sets row clicks
 * itself.
 */
package com.fennoza.view.record;

import android.view.View;

import butterknife.ButterKnife;

import com.fennoza.R;

public class AllIncomeRecordAdapter$ViewHolder$$ViewInjector {
  /**
   * ButterKnife.inject(this, view) in the ViewHolder constructor leads here, with the row view as
   * source.
   */
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.record.AllIncomeRecordAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'mTvProName'");
    target.mTvProName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_invest_amount, "field 'mTvInvestAmount'");
    target.mTvInvestAmount = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yield_rate, "field 'mTvYieldRate'");
    target.mTvYieldRate = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_paid_interest, "field 'mTvPaidInterest'");
    target.mTvPaidInterest = (android.widget.TextView) view;
    // The adapter fills this field with invest_unpaid.
    view = finder.findRequiredView(source, R.id.tv_unpaid_tv_paid_interest, "field 'mTvUnpaidTvPaidInterest'");
    target.mTvUnpaidTvPaidInterest = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reward_money, "field 'mTvRewardMoney'");
    target.mTvRewardMoney = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reward_yield, "field 'mTvRewardYield'");
    target.mTvRewardYield = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ly_reward_money, "field 'mlyRewardMoney'");
    target.mlyRewardMoney = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ly_reward_yield, "field 'mlyRewardYield'");
    target.mlyRewardYield = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd'");
    target.mTvAdd = (android.widget.TextView) view;
  }

  public static void reset(com.fennoza.view.record.AllIncomeRecordAdapter.ViewHolder target) {
    target.mTvProName = null;
    target.mTvInvestAmount = null;
    target.mTvYieldRate = null;
    target.mTvDate = null;
    target.mTvPaidInterest = null;
    target.mTvUnpaidTvPaidInterest = null;
    target.mTvRewardMoney = null;
    target.mTvRewardYield = null;
    target.mlyRewardMoney = null;
    target.mlyRewardYield = null;
    target.mTvAdd = null;
  }
}
