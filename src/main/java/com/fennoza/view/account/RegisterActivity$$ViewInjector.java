/*
 * Binds RegisterActivity's view fields and click handlers through ButterKnife's Finder, and clears
 * those fields again. inject first delegates to the BaseBarActivity binder, so the parent's views
 * are wired before the register form's. Every lookup uses findRequiredView, so a layout lacking
 * any of these ids makes inject throw instead of leaving a null field. reset mirrors inject: it
 * delegates to the parent reset, then nulls each field that inject assigned.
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

public class RegisterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.account.RegisterActivity target, Object source) {
    BaseBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_repwd, "field 'mEtRepwd'");
    target.mEtRepwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_name_hint, "field 'mTvNameHint'");
    target.mTvNameHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pwd_hint, "field 'mTvPwdHint'");
    target.mTvPwdHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_repwd_hint, "field 'mTvRepwdHint'");
    target.mTvRepwdHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone_hint, "field 'mTvPhoneHint'");
    target.mTvPhoneHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_register_code, "field 'mEtRegisterCode'");
    target.mEtRegisterCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_register_code_hint, "field 'mTvRegisterCodeHint'");
    target.mTvRegisterCodeHint = (TextView) view;
    // One view is both a field and a click target: the SMS button is stored in mBtnRegisterSms and
    // its clicks are routed to getSmsCode.
    view = finder.findRequiredView(source, R.id.btn_register_sms_code, "field 'mBtnRegisterSms' and method 'getSmsCode'");
    target.mBtnRegisterSms = (Button) view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap calls the handler once rather than sending two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getSmsCode(p0);
        }
      });
    target.mEtInvitePhone = (EditText) finder.findRequiredView(source, R.id.invite_phone, "field 'mEtInvitePhone'");
    // The submit and back views are looked up only to attach listeners and no field keeps them,
    // which is why reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_register_submit, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onclickBackButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclickBackButton(p0);
        }
      });
  }

  public static void reset(com.fennoza.view.account.RegisterActivity target) {
    BaseBarActivity$$ViewInjector.reset(target);
    // After these assignments, any later access to the form views throws NullPointerException
    // instead of touching a released layout.
    target.mEtName = null;
    target.mEtPwd = null;
    target.mEtRepwd = null;
    target.mEtPhone = null;
    target.mTvNameHint = null;
    target.mTvPwdHint = null;
    target.mTvRepwdHint = null;
    target.mTvPhoneHint = null;
    target.mEtRegisterCode = null;
    target.mTvRegisterCodeHint = null;
    target.mBtnRegisterSms = null;
    target.mEtInvitePhone = null;
  }
}
