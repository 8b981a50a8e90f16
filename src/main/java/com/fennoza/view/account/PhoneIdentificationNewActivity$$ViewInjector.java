/*
 * Binds the new-phone screen's inputs, hint labels and buttons to the activity's fields, after the
 * base bar activity binds its own views, and routes the two button clicks to getSmsCode and
 * submit. reset clears those fields, parent first. inject must complete before onCreate attaches
 * touch listeners to the inputs.
 */
package com.fennoza.view.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity$$ViewInjector;

public class PhoneIdentificationNewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.account.PhoneIdentificationNewActivity target, Object source) {
    // Parent bindings go first so the bar views are bound too; reset mirrors this order.
    BaseBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView throws with the quoted description when the layout lacks this id, so every
    // id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_sms_code, "field 'mBtnSmsCode' and method 'getSmsCode'");
    target.mBtnSmsCode = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {

          target.getSmsCode(p0);
        }
      });
    target.mTvPhoneNewHint = (TextView) finder.findRequiredView(source, R.id.tv_phone_new_hint, "field 'mTvPhoneNewHint'");
    view = finder.findRequiredView(source, R.id.tv_code_new_hint, "field 'mTvCodeNewHint'");
    target.mTvCodeNewHint = (TextView) view;
    // The submit button gets a click handler but no field, so reset does not clear it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {

          target.submit(p0);
        }
      });
  }

  public static void reset(com.fennoza.view.account.PhoneIdentificationNewActivity target) {
    BaseBarActivity$$ViewInjector.reset(target);

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtnSmsCode = null;
    target.mTvPhoneNewHint = null;
    target.mTvCodeNewHint = null;
  }
}
