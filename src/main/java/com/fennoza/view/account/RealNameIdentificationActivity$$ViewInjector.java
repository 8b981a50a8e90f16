/*
 * Binds RealNameIdentificationActivity's views and its submit click. inject runs the
 * BaseBarActivity injector first, then fetches the two input fields and their two hint views by id
 * into the target's fields, and sets a debouncing listener on the submit button that calls
 * target.submit. reset runs the base reset and clears those four fields.
 */
package com.fennoza.view.account;

import android.view.View;

import butterknife.ButterKnife;

import com.fennoza.R;

public class RealNameIdentificationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.account.RealNameIdentificationActivity target, Object source) {
    com.fennoza.view.BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'mEtRealName'");
    target.mEtRealName = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_identity_code, "field 'mEtIdentityCode'");
    target.mEtIdentityCode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tv_real_name_hint, "field 'mTvRealNameHint'");
    target.mTvRealNameHint = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_identity_code_hint, "field 'mTvIdentityCodeHint'");
    target.mTvIdentityCodeHint = (android.widget.TextView) view;
    // The submit button is not kept in a field; only its listener is set.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit(p0);
        }
      });
  }
  public static void reset(com.fennoza.view.account.RealNameIdentificationActivity target) {
    com.fennoza.view.BaseBarActivity$$ViewInjector.reset(target);
    // Only the four view fields are cleared; the submit button has no field to clear.
    target.mEtRealName = null;
    target.mEtIdentityCode = null;
    target.mTvRealNameHint = null;
    target.mTvIdentityCodeHint = null;
  }
}
