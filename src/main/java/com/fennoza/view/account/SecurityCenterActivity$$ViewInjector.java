/*
 * Binds the security screen's views and click handlers onto a SecurityCenterActivity and releases
 * them again. inject first runs the base bar activity's injector, then looks up each required view
 * by resource id, casts it into the target's package-visible field and attaches debouncing click
 * listeners that forward to the target's handler methods. reset calls the base reset and nulls the
 * same twelve fields; the row listeners stay on their views, since no field holds them.
 */
package com.fennoza.view.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;

public class SecurityCenterActivity$$ViewInjector {
    /**
     * findRequiredView fails with an error naming the description string when the id is absent
     * from source, so a layout missing any of these ids breaks injection rather than leaving a
     * null field.
     */
    public static void inject(ButterKnife.Finder finder, final com.fennoza.view.account.SecurityCenterActivity target, Object source) {
        // The parent's views are bound by its own injector, so this one only handles the ids the
        // subclass declares; reset keeps the same parent-first order.
        com.fennoza.view.BaseBarActivity$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_trading_password, "field 'mTradingPwd'");
        target.mTradingPwd = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_bank_message, "field 'mTvBankMessage'");
        target.mTvBankMessage = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_realname_attestation, "field 'mRealName'");
        target.mRealName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_gesture_password, "field 'mGesturePwd'");
        target.mGesturePwd = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_phone_attestation, "field 'mPhoneAttestation'");
        target.mPhoneAttestation = (TextView) view;
        // The logout button is both a field and a click target, so one lookup serves both and the
        // description names each use.
        view = finder.findRequiredView(source, R.id.btn_logout, "field 'mLogOut' and method 'logout'");
        target.mLogOut = (Button) view;
        // DebouncingOnClickListener ignores a click that arrives while a previous one is still
        // being handled, so a fast double tap calls logout once rather than stacking two dialogs.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.logout(view);
                    }
                });
        // Same lookup-and-cast as the other image views, written inline instead of through the
        // shared view variable.
        target.mIvLoginPwd = (ImageView) finder.findRequiredView(source, R.id.iv_login_pwd, "field 'mIvLoginPwd'");
        view = finder.findRequiredView(source, R.id.iv_trading_pwd, "field 'mIvTradingPwd'");
        target.mIvTradingPwd = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_bank_message, "field 'mIvBankMessage'");
        target.mIvBankMessage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_real_name, "field 'mIvRealName'");
        target.mIvRealName = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_gesture_pwd, "field 'mIvGesturePwd'");
        target.mIvGesturePwd = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_phone_identify, "field 'mIvPhoneIdentify'");
        target.mIvPhoneIdentify = (ImageView) view;
        // The rl_ rows have no field; they are looked up only to receive a listener, so their
        // description names just the handler method.
        view = finder.findRequiredView(source, R.id.rl_phone_identify, "method 'phoneIdentify'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.phoneIdentify(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_realname_identify, "method 'realNameIdentify'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.realNameIdentify(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_login_pwd, "method 'pwdSetting'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.pwdSetting(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_trading_pwd, "method 'payPwdSetting'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.payPwdSetting(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_bank_message, "method 'bankMessage'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.bankMessage(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_gesture_pwd, "method 'gesturePwdSetting'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.gesturePwdSetting(view);
                    }
                });
    }

    /**
     * Drops the references to the injected views so the activity no longer holds them; after this
     * the handler fields are null and must not be touched until inject runs again.
     */
    public static void reset(com.fennoza.view.account.SecurityCenterActivity target) {
        com.fennoza.view.BaseBarActivity$$ViewInjector.reset(target);
        target.mTradingPwd = null;
        target.mTvBankMessage = null;
        target.mRealName = null;
        target.mGesturePwd = null;
        target.mPhoneAttestation = null;
        target.mLogOut = null;
        target.mIvLoginPwd = null;
        target.mIvTradingPwd = null;
        target.mIvBankMessage = null;
        target.mIvRealName = null;
        target.mIvGesturePwd = null;
        target.mIvPhoneIdentify = null;
    }
}
