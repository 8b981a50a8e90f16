/*
 * Binds LoginActivity's views after running the base bar binder: two text inputs and two hint
 * labels go into the activity's fields, and the login, find-password, register and back views get
 * click handlers that call the matching activity methods. reset reverses the field binding.
 */
package com.fennoza.view.account;

import android.view.View;

import butterknife.ButterKnife;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity$$ViewInjector;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.account.LoginActivity target, Object source) {
    // Base bar views are bound first; reset follows the same order, calling the base reset before
    // clearing this class's fields.
    BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView throws, naming the quoted field or method, when the id is absent from the
    // source hierarchy, so every id used here must exist there.
    view = finder.findRequiredView(source, R.id.et_login_name, "field 'mEtLoginName'");
    target.mEtLoginName = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tv_login_name_hint, "field 'mTvLoginNameHint'");
    target.mTvLoginNameHint = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'mEtLoginPwd'");
    target.mEtLoginPwd = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tv_login_pwd_hint, "field 'mTvLoginPwdHint'");
    target.mTvLoginPwdHint = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap on login sends
    // one request rather than two.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.login(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_find_pwd, "method 'findPwd'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.findPwd();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'register'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.register(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onclickBackButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclickBackButton(p0);
        }
      });
  }

  /**
   * Only the four field references are cleared; the click listeners set in inject stay attached to
   * their views.
   */
  public static void reset(com.fennoza.view.account.LoginActivity target) {
    BaseBarActivity$$ViewInjector.reset(target);
    target.mEtLoginName = null;
    target.mTvLoginNameHint = null;
    target.mEtLoginPwd = null;
    target.mTvLoginPwdHint = null;
  }
}
