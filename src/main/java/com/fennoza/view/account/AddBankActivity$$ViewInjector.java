/*
 * Binds the bank-card screen's views. The base bar's views are bound first, then the list and the
 * hint text. reset clears the same fields in the same order.
 */
package com.fennoza.view.account;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoza.R;

public class AddBankActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.account.AddBankActivity target, Object source) {
    com.fennoza.view.BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails and names the quoted field when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.lv_bank, "field 'mBankList'");
    target.mBankList = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_bank_hint, "field 'mTvBankHint'");
    target.mTvBankHint = (TextView) view;
  }

  public static void reset(com.fennoza.view.account.AddBankActivity target) {
    com.fennoza.view.BaseBarActivity$$ViewInjector.reset(target);
    target.mBankList = null;
    target.mTvBankHint = null;
  }
}
