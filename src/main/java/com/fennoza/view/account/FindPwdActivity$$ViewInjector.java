/*
 * Binds FindPwdActivity's views. It first runs the BaseBarActivity injector for the inherited
 * title-bar fields, then the four input fields, the SMS button and the four hint labels. The SMS
 * button's clicks go to getSmsCode and the submit button's to submit, each through a debouncing
 * listener. The submit button is looked up only to attach its listener and is stored in no field.
 * reset clears the base fields first and then this class's own.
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

public class FindPwdActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.account.FindPwdActivity target, Object source) {
    // FindPwdActivity extends BaseBarActivity, so the bar fields must be bound too, before its own
    // views.
    BaseBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'mEtPhoneNum'");
    target.mEtPhoneNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_identity_code, "field 'mEtIdentityCode'");
    target.mEtIdentityCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'");
    target.mEtConfirmPwd = (EditText) view;
    // This view is both stored in mBtnSmsCode and wired to getSmsCode.
    view = finder.findRequiredView(source, R.id.btn_sms_code, "field 'mBtnSmsCode' and method 'getSmsCode'");
    target.mBtnSmsCode = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.getSmsCode(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_phone_num_hint, "field 'mTvPhoneNumHint'");
    target.mTvPhoneNumHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_identity_code_hint, "field 'mTvIdentityCodeHint'");
    target.mTvIdentityCodeHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_find_pwd_hint, "field 'mTvFindPwdHint'");
    target.mTvFindPwdHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_find_confirm_pwd_hint, "field 'mTvFindConfirmPwdHint'");
    target.mTvFindConfirmPwdHint = (TextView) view;
    // The description names only the method, because no field holds this button.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.submit();
        }
      });
  }

  public static void reset(com.fennoza.view.account.FindPwdActivity target) {
    // Same order as inject: inherited fields first, then this screen's.
    BaseBarActivity$$ViewInjector.reset(target);

    target.mEtPhoneNum = null;
    target.mEtIdentityCode = null;
    target.mEtPwd = null;
    target.mEtConfirmPwd = null;
    target.mBtnSmsCode = null;
    target.mTvPhoneNumHint = null;
    target.mTvIdentityCodeHint = null;
    target.mTvFindPwdHint = null;
    target.mTvFindConfirmPwdHint = null;
  }
}
