/*
 * Binds the five views of a recharge_record_item row into a RechargeRecordAdapter.ViewHolder, and
 * reset nulls the same five fields. ButterKnife.inject in the holder's constructor runs inject, so
 * getView can use the fields at once.
 */
package com.fennoza.view.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoza.R;

public class RechargeRecordAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RechargeRecordAdapter.ViewHolder target, Object source) {
    View view;
    // Each findRequiredView throws if the id is absent from the row, with the quoted field name in
    // the message. The cast that follows fixes the widget type expected for that id.
    view = finder.findRequiredView(source, R.id.tv_recharge_name, "field 'mTvRechargeName'");
    target.mTvRechargeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_serial_number, "field 'mTvSerialNumber'");
    target.mTvSerialNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_recharge_amount, "field 'mTvRechargeAmount'");
    target.mTvRechargeAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_recharge_date, "field 'mTvRechargeDate'");
    target.mTvRechargeDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_recharge_status, "field 'mImgRechargeStatus'");
    target.mImgRechargeStatus = (ImageView) view;
  }

  public static void reset(RechargeRecordAdapter.ViewHolder target) {
    target.mTvRechargeName = null;
    target.mTvSerialNumber = null;
    target.mTvRechargeAmount = null;
    target.mTvRechargeDate = null;
    target.mImgRechargeStatus = null;
  }
}
