/*
 * Binds the withdraw screen's views to the activity's fields and wires the next button to btnNext,
 * after first running the base screen's binding; reset clears the base bindings and then this
 * screen's fields. Each lookup is required, so inject must run once the layout is set, and a
 * missing view fails there rather than leaving a null field.
 */
package com.fennoza.view.recharge;

import android.view.View;

import butterknife.ButterKnife;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity$$ViewInjector;

public class WithdrawActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.recharge.WithdrawActivity target, Object source) {
    // The base screen's bindings run first, so the inherited bar views are set before this
    // screen's own.
    BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.ly_show_bank, "field 'mShowBank'");
    target.mShowBank = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_withdraw_amount, "field 'mWithdrawAmount'");
    target.mWithdrawAmount = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tv_withdraw_amount_hint, "field 'mWithdrawAmountHint'");
    target.mWithdrawAmountHint = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lv_bank, "field 'mBankList'");
    target.mBankList = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'btnNext'");
    target.mBtnNext = (android.widget.Button) view;
        // Clicks reach btnNext through ButterKnife's debouncing listener, which ignores a click
        // that comes too soon after one it has already accepted.
        view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btnNext(p0);
        }
      });
  }

  /**
   * reset only nulls the fields; the views themselves are left unchanged.
   */
  public static void reset(com.fennoza.view.recharge.WithdrawActivity target) {
    BaseBarActivity$$ViewInjector.reset(target);
    target.mShowBank = null;
    target.mWithdrawAmount = null;
    target.mWithdrawAmountHint = null;
    target.mBankList = null;
    target.mBtnNext = null;
  }
}
