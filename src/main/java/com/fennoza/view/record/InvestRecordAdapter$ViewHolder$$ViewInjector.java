/*
 * Looks up each of the twelve views an InvestRecordAdapter.ViewHolder needs in an inflated
 * invest_record_item row and stores them in its fields. reset sets all twelve back to null.
 * ButterKnife.inject in the ViewHolder constructor reaches inject, so every field is set before
 * getView writes to any of them.
 */
package com.fennoza.view.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoza.R;

public class InvestRecordAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, InvestRecordAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the row layout, and the message names the
    // field given in the third argument. A layout that lacks a view therefore fails when the
    // holder is built, not later as a null field.
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'mTvProName'");
    // Each cast fixes the widget type the layout must use for that id. A different type under the
    // same id fails here with a ClassCastException.
    target.mTvProName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_invest_amount, "field 'mTvInvestAmount'");
    target.mTvInvestAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yield_rate, "field 'mTvYieldRate'");
    target.mTvYieldRate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_paid_interest, "field 'mTvPaidInterest'");
    target.mTvPaidInterest = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unpaid_tv_paid_interest, "field 'mTvUnpaidTvPaidInterest'");
    target.mTvUnpaidTvPaidInterest = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reward_money, "field 'mTvRewardMoney'");
    target.mTvRewardMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reward_yield, "field 'mTvRewardYield'");
    target.mTvRewardYield = (TextView) view;
    // The two reward containers are bound as LinearLayouts because getView shows or hides the
    // whole container, not just its text.
    view = finder.findRequiredView(source, R.id.ly_reward_money, "field 'mlyRewardMoney'");
    target.mlyRewardMoney = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ly_reward_yield, "field 'mlyRewardYield'");
    target.mlyRewardYield = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd'");
    target.mTvAdd = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_invest_status, "field 'mIvInvestStatus'");
    target.mIvInvestStatus = (ImageView) view;
  }

  public static void reset(InvestRecordAdapter.ViewHolder target) {
    // After reset the holder no longer holds references to the row's views.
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
    target.mIvInvestStatus = null;
  }
}
