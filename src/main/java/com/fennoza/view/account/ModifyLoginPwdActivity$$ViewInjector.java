/*
 * Binds ModifyLoginPwdActivity's views after the base bar binding: three password inputs and their
 * three hint labels go into the activity's fields, and the submit button gets a debounced click
 * handler that calls submit. reset clears those six fields after the base reset.
 */
package com.fennoza.view.account;

import android.view.View;

import butterknife.ButterKnife;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity$$ViewInjector;

public class ModifyLoginPwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.account.ModifyLoginPwdActivity target, Object source) {
    // Base binding runs first, matching the order in reset.
    BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // Each lookup throws, naming the quoted field, if the id is missing from the source hierarchy.
    view = finder.findRequiredView(source, R.id.et_org_pwd, "field 'mEtOrgPwd'");
    target.mEtOrgPwd = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPwd'");
    target.mEtNewPwd = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'");
    target.mEtConfirmPwd = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tv_org_pwd_hint, "field 'mTvOrgPwdHint'");
    target.mTvOrgPwdHint = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_new_pwd_hint, "field 'mTvNewPwdHint'");
    target.mTvNewPwdHint = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_confirm_pwd_hint, "field 'mTvConfirmPwdHint'");
    target.mTvConfirmPwdHint = (android.widget.TextView) view;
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

  /**
   * The submit listener is left on its view; only field references are dropped.
   */
  public static void reset(com.fennoza.view.account.ModifyLoginPwdActivity target) {
    BaseBarActivity$$ViewInjector.reset(target);
    target.mEtOrgPwd = null;
    target.mEtNewPwd = null;
    target.mEtConfirmPwd = null;
    target.mTvOrgPwdHint = null;
    target.mTvNewPwdHint = null;
    target.mTvConfirmPwdHint = null;
  }
}
