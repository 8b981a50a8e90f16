/*
 * Binds the recharge screen's views after the base bar's, each required in the layout. It also
 * wires the next button to the activity's recharge method. reset clears all five fields after the
 * parent's.
 */
package com.fennoza.view.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;

public class RechargeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.recharge.RechargeActivity target, Object source) {
    com.fennoza.view.BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.ly_show_bank, "field 'mShowBank'");
    target.mShowBank = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_bank, "field 'mBankList'");
    target.mBankList = (ListView) view;
    view = finder.findRequiredView(source, R.id.et_recharge_amount, "field 'mEtRechargeAmount'");
    target.mEtRechargeAmount = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_recharge_amount_hint, "field 'mTvRechargeAmountHint'");
    target.mTvRechargeAmountHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_recharge_next, "field 'mBtnRechargeNext' and method 'recharge'");
    target.mBtnRechargeNext = (Button) view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so one tap
    // calls recharge once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          // The clicked button is passed on as recharge's view argument.
          target.recharge(view);
        }
      });
  }

  /**
   * reset leaves the click listener on the button; only the field references are cleared.
   */
  public static void reset(com.fennoza.view.recharge.RechargeActivity target) {
    com.fennoza.view.BaseBarActivity$$ViewInjector.reset(target);
    target.mShowBank = null;
    target.mBankList = null;
    target.mEtRechargeAmount = null;
    target.mTvRechargeAmountHint = null;
    target.mBtnRechargeNext = null;
  }
}
