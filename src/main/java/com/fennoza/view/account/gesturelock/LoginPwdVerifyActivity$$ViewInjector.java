/*
 * Binds LoginPwdVerifyActivity's four view fields and routes clicks on the login button to its
 * login method, after the base bar activity's own bindings. reset sets those fields back to null.
 */
package com.fennoza.view.account.gesturelock;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity$$ViewInjector;

public class LoginPwdVerifyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginPwdVerifyActivity target, Object source) {
    // Bindings from the parent class run first, so its fields are set before this class's fields.
    BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView throws if the id is absent from the source. The quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.et_login_name, "field 'mEtLoginName'");
    target.mEtLoginName = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_login_name_hint, "field 'mTvLoginNameHint'");
    target.mTvLoginNameHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'mEtLoginPwd'");
    target.mEtLoginPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_login_pwd_hint, "field 'mTvLoginPwdHint'");
    target.mTvLoginPwdHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
    // DebouncingOnClickListener drops a second click that arrives in the same frame, so a quick
    // double tap calls login only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.login(p0);
        }
      });
  }

  public static void reset(LoginPwdVerifyActivity target) {
    // reset nulls only the fields; the click listener stays on the button.
    BaseBarActivity$$ViewInjector.reset(target);
    target.mEtLoginName = null;
    target.mTvLoginNameHint = null;
    target.mEtLoginPwd = null;
    target.mTvLoginPwdHint = null;
  }
}
