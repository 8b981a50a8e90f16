/*
 * Binds the views of ModifyPayPwdActivity's layout to its fields and wires its two buttons to the
 * activity's click methods. BaseBarActivity's binding runs first, so the inherited fields are set
 * too. inject runs once the activity's views exist, and reset clears the same eight fields, again
 * starting with the base class.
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

public class ModifyPayPwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ModifyPayPwdActivity target, Object source) {
    BaseBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // Each lookup is required: if the id is absent from source, ButterKnife fails with an error
    // naming the quoted field or method.
    view = finder.findRequiredView(source, R.id.tv_already_phone, "field 'mTvAlreadyPhone'");
    target.mTvAlreadyPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_sms_code, "field 'mBtnSmsCode' and method 'getSmsCode'");
    target.mBtnSmsCode = (Button) view;
    // Debouncing drops a second click that arrives while one is still being handled, so rapid taps
    // on the code button call getSmsCode once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.getSmsCode(p0);
        }
      });
    target.mEtCode = (EditText) finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'");
    target.mEtConfirmPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_code_hint, "field 'mTvCodeHint'");
    target.mTvCodeHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pwd_hint, "field 'mTvPwdHint'");
    target.mTvPwdHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_confirm_pwd_hint, "field 'mTvConfirmPwdHint'");
    target.mTvConfirmPwdHint = (TextView) view;
    // The submit button is looked up only to attach a listener; no field holds it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.submit(p0);
        }
      });
  }

  public static void reset(ModifyPayPwdActivity target) {
    BaseBarActivity$$ViewInjector.reset(target);

    target.mTvAlreadyPhone = null;
    target.mBtnSmsCode = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mEtConfirmPwd = null;
    target.mTvCodeHint = null;
    target.mTvPwdHint = null;
    target.mTvConfirmPwdHint = null;
  }
}
