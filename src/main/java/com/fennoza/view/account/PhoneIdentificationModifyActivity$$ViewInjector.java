/*
 * Binds this screen's input fields, hint labels and buttons to the activity's fields after the
 * base bar activity binds its own views, and routes the two button clicks to getSmsCode and
 * submit. reset clears the same fields in the same order. inject must run before the activity uses
 * these fields, because onCreate attaches touch listeners to both inputs right away.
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

public class PhoneIdentificationModifyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.account.PhoneIdentificationModifyActivity target, Object source) {
    // Parent bindings go first, and reset also clears the parent's fields first.
    BaseBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView throws with the quoted description if the layout lacks this id, so any
    // missing id stops injection part way.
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
    target.mTvPhoneHint = (TextView) finder.findRequiredView(source, R.id.tv_phone_hint, "field 'mTvPhoneHint'");
    view = finder.findRequiredView(source, R.id.tv_code_hint, "field 'mTvCodeHint'");
    target.mTvCodeHint = (TextView) view;
    // The submit button is wired for clicks but never stored in a field, so reset has nothing to
    // clear for it.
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

  public static void reset(com.fennoza.view.account.PhoneIdentificationModifyActivity target) {
    BaseBarActivity$$ViewInjector.reset(target);

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtnSmsCode = null;
    target.mTvPhoneHint = null;
    target.mTvCodeHint = null;
  }
}
