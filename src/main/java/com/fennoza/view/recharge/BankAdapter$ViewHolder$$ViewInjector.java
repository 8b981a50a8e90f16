/*
 * Binds the two TextViews of a BankAdapter row holder. inject looks up the name view and the
 * number view by id in source and stores them, and reset sets both fields back to null. Both ids
 * must exist in the row layout.
 */
package com.fennoza.view.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoza.R;

public class BankAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.recharge.BankAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_bank_name, "field 'mMyBankName'");
    target.mMyBankName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_my_bank_num, "field 'mMyBankNum'");
    target.mMyBankNum = (TextView) view;
  }

  public static void reset(com.fennoza.view.recharge.BankAdapter.ViewHolder target) {
    target.mMyBankName = null;
    target.mMyBankNum = null;
  }
}
