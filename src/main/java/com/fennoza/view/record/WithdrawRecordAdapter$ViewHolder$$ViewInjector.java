/*
 * Fills the seven view fields of one withdrawal-record row holder and nulls them in reset. Each
 * view is found by resource id through the finder, with a label naming the target field, and cast
 * to that field's TextView or ImageView type. The ViewHolder constructor triggers this through
 * ButterKnife.inject.
 */
package com.fennoza.view.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoza.R;

public class WithdrawRecordAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.record.WithdrawRecordAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'mTvTotalAmount'");
    target.mTvTotalAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_arrive_amount, "field 'mTvArriveAmount'");
    target.mTvArriveAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName'");
    target.mTvBankName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_bank_card, "field 'mTvBankCard'");
    target.mTvBankCard = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'");
    target.mTvFee = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    // The status view is an ImageView, and the adapter sets its background rather than text.
    view = finder.findRequiredView(source, R.id.btn_withdraw_status, "field 'mBtnWithdrawStatus'");
    target.mBtnWithdrawStatus = (ImageView) view;
  }
  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  public static void reset(com.fennoza.view.record.WithdrawRecordAdapter.ViewHolder target) {
    target.mTvTotalAmount = null;
    target.mTvArriveAmount = null;
    target.mTvBankName = null;
    target.mTvBankCard = null;
    target.mTvFee = null;
    target.mTvTime = null;
    target.mBtnWithdrawStatus = null;
  }
}
