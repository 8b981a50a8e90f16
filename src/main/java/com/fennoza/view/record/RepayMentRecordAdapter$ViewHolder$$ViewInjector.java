/*
 * Binds the nine views of one repayment row into a RepayMentRecordAdapter.ViewHolder. inject looks
 * up each id in source and casts the view to the field's widget type, and reset nulls the same
 * fields. Every lookup is required, so a row layout lacking any of these ids fails during inject
 * instead of leaving a null field. The quoted string names the field in that failure.
 */
package com.fennoza.view.record;

import android.view.View;

import butterknife.ButterKnife;

import com.fennoza.R;

public class RepayMentRecordAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.fennoza.view.record.RepayMentRecordAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_repayment_name, "field 'mTvRepayName'");
        // Each cast must match the widget type in the layout. A mismatch, such as img_repay_status
        // not being an ImageView, throws ClassCastException here.
        target.mTvRepayName = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_repay_amount, "field 'mTvRepayAmount'");
        target.mTvRepayAmount = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_repay_yield_rate, "field 'mTvRepayYieldRate'");
        target.mTvRepayYieldRate = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_repay_startdate, "field 'mTvRepayStartDate'");
        target.mTvRepayStartDate = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_repay_interest, "field 'mTvRepayPaidInterest'");
        target.mTvRepayPaidInterest = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_repay_paydate, "field 'mTvRepayPayDate'");
        target.mTvRepayPayDate = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.img_repay_status, "field 'mImgRepayStatus'");
        target.mImgRepayStatus = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.ly_reward_yield, "field 'mlyRewardYield'");
        target.mlyRewardYield = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_reward_yield, "field 'mTvRewardYield'");
        target.mTvRewardYield = (android.widget.TextView) view;
    }

    /**
     * Nulls all nine fields that inject set, so the holder no longer references the row's views.
     */
    public static void reset(com.fennoza.view.record.RepayMentRecordAdapter.ViewHolder target) {
        target.mTvRepayName = null;
        target.mTvRepayAmount = null;
        target.mTvRepayYieldRate = null;
        target.mTvRepayStartDate = null;
        target.mTvRepayPaidInterest = null;
        target.mTvRepayPayDate = null;
        target.mImgRepayStatus = null;
        target.mlyRewardYield = null;
        target.mTvRewardYield = null;
    }
}
