/*
 * Binds PhoneIdentificationOldActivity's views and click handlers. inject first lets the
 * BaseBarActivity injector bind the inherited views, then looks up each required view by id in
 * source, casts it into the matching target field, and attaches debouncing click listeners that
 * forward to target.getSmsCode and target.submit. reset undoes the field assignments after the
 * base reset.
 */
package com.fennoza.view.account;

import android.view.View;

import butterknife.ButterKnife;

import com.fennoza.R;

public class PhoneIdentificationOldActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.account.PhoneIdentificationOldActivity target, Object source) {
    com.fennoza.view.BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails when the id is missing from source; the description string names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.btn_sms_code, "field 'mBtnSmsCode' and method 'getSmsCode'");
    target.mBtnSmsCode = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getSmsCode(p0);
        }
      });
    target.mTvAlreadyPhone = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_already_phone, "field 'mTvAlreadyPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tv_code_hint, "field 'mTvCodeHint'");
    target.mTvCodeHint = (android.widget.TextView) view;
    // The submit button is looked up only to wire its listener and is stored in no field.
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
  public static void reset(com.fennoza.view.account.PhoneIdentificationOldActivity target) {
    com.fennoza.view.BaseBarActivity$$ViewInjector.reset(target);
    // Only the four fields assigned in inject are cleared; no field holds the submit button, so
    // there is nothing to clear for it.
    target.mBtnSmsCode = null;
    target.mTvAlreadyPhone = null;
    target.mEtCode = null;
    target.mTvCodeHint = null;
  }
}
