/*
 * Finds the five text views of one record row and stores them on its holder. reset sets them back
 * to null.
 */
package com.fennoza.view.record;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoza.R;

public class WaterRecordAdapter$ViewHolder$$ViewInjector {
  /**
   * Each findRequiredView call fails and names its field if the row layout lacks the id. Such a
   * layout mismatch therefore shows up as soon as the first row holder is built.
   */
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.record.WaterRecordAdapter.ViewHolder target, Object source) {
    // There is no parent binding here because the holder does not extend an injected class.
    View view;
    view = finder.findRequiredView(source, R.id.tv_water_type, "field 'mTvWaterType'");
    target.mTvWaterType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_water_money, "field 'mTvWaterMoney'");
    target.mTvWaterMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_water_time, "field 'mTvWaterTime'");
    target.mTvWaterTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_water_balance, "field 'mTvWaterBalance'");
    target.mTvWaterBalance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_water_remark, "field 'mTvWaterRemark'");
    target.mTvWaterRemark = (TextView) view;
  }

  public static void reset(com.fennoza.view.record.WaterRecordAdapter.ViewHolder target) {
    target.mTvWaterType = null;
    target.mTvWaterMoney = null;
    target.mTvWaterTime = null;
    target.mTvWaterBalance = null;
    target.mTvWaterRemark = null;
  }
}
