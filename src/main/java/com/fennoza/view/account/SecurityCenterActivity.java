/*
 * Shows the signed-in user's security status and routes taps on each row to the matching setup
 * screen. onResume takes a fresh AccountInfo from Session into mAccountInfo and repaints each
 * row's status text and selected icon, so changes made on the screens it opens show up on return.
 * The click handlers re-check Session.isLogin() and mostly read the cached mAccountInfo to pick a
 * destination or a warning dialog. Logout clears the session after a confirmation and closes the
 * screen.
 */
package com.fennoza.view.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.account.AccountInfo;
import com.fennoza.network.Session;
import com.fennoza.utils.AppConfig;
import com.fennoza.utils.GetSharedPreferenData;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.view.account.gesturelock.SetGesturePwdActivity;

public class SecurityCenterActivity extends BaseBarActivity {
    @InjectView(R.id.tv_trading_password)
    TextView mTradingPwd;//交易密码
    @InjectView(R.id.tv_bank_message)
    TextView mTvBankMessage;//银行卡信息
    @InjectView(R.id.tv_realname_attestation)
    TextView mRealName;//实名认证
    @InjectView(R.id.tv_gesture_password)
    TextView mGesturePwd;//手势密码
    @InjectView(R.id.tv_phone_attestation)
    TextView mPhoneAttestation;//手机认证
    @InjectView(R.id.btn_logout)
    Button mLogOut;//安全退出
    @InjectView(R.id.iv_login_pwd)
    ImageView mIvLoginPwd;
    @InjectView(R.id.iv_trading_pwd)
    ImageView mIvTradingPwd;
    @InjectView(R.id.iv_bank_message)
    ImageView mIvBankMessage;
    @InjectView(R.id.iv_real_name)
    ImageView mIvRealName;
    @InjectView(R.id.iv_gesture_pwd)
    ImageView mIvGesturePwd;
    @InjectView(R.id.iv_phone_identify)
    ImageView mIvPhoneIdentify;
    /**
     * Snapshot taken on each onResume; it can be null even while logged in, so every handler that
     * reads it checks for null first.
     */
    private AccountInfo mAccountInfo;

    @Override
    protected int getContainerLayout() {
        return R.layout.activity_security_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("安全中心");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume rather than once in onCreate, so verification done on a launched
        // screen is reflected when the user comes back.
        mAccountInfo = Session.getAccountInfo();
        // When logged out only the logout button is hidden; the other rows keep whatever text the
        // layout or an earlier resume set.
        if (Session.isLogin()) {
            mLogOut.setVisibility(View.VISIBLE);
            mIvLoginPwd.setSelected(true);
            // With a null account info the login-password icon is still selected but every other
            // row is left unchanged.
            if (mAccountInfo != null) {
                // The trading-password row is driven by phone verification, not by a flag of its
                // own: verified shows "修改" (modify) with the icon selected, otherwise "未开启" (not
                // enabled).
                if (mAccountInfo.isPhoneVerification()) {
                    mTradingPwd.setText("修改");
                    mIvTradingPwd.setSelected(true);
                } else {
                    mTradingPwd.setText("未开启");
                    mIvTradingPwd.setSelected(false);
                }
                if (mAccountInfo.isHaveBank()) {
                    mTvBankMessage.setText("已绑定");
                    mIvBankMessage.setSelected(true);
                } else {
                    mTvBankMessage.setText("未绑定");
                    mIvBankMessage.setSelected(false);
                }
                if (mAccountInfo.isNameVerification()) {
                    mIvRealName.setSelected(true);
                    mRealName.setText("已认证");
                } else {
                    mIvRealName.setSelected(false);
                    mRealName.setText("未认证");
                }
                if (mAccountInfo.isPhoneVerification()) {
                    mIvPhoneIdentify.setSelected(true);
                    mPhoneAttestation.setText("已认证");
                } else {
                    mIvPhoneIdentify.setSelected(false);
                    mPhoneAttestation.setText("未认证");
                }
                // A non-null lock_key means a gesture pattern is stored. Example: key present and
                // LOCK_BUTTON_STATUS true shows "未开启", key present and false shows "已开启" with the
                // icon selected, and no key shows "未开启" whatever the flag holds.
                if (GetSharedPreferenData.getSharedPreferencesString("LOCK", "lock_key") != null) {
                    if (GetSharedPreferenData.getSharedPreferencesBoolean("LOCK", "LOCK_BUTTON_STATUS")) {
                        mGesturePwd.setText("未开启");
                        mIvGesturePwd.setSelected(false);
                    } else {
                        mGesturePwd.setText("已开启");
                        mIvGesturePwd.setSelected(true);
                    }
                } else {
                    mGesturePwd.setText("未开启");
                    mIvGesturePwd.setSelected(false);
                }
            }
        } else {
            mLogOut.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_phone_identify)
    public void phoneIdentify(View view) {
        // A phone-verified user goes to PhoneIdentificationOldActivity; an unverified user, or one
        // whose account info is null, goes to PhoneIdentificationNewActivity.
        if (Session.isLogin()) {
            if (mAccountInfo != null && mAccountInfo.isPhoneVerification()) {
                Intent intent = new Intent(SecurityCenterActivity.this, PhoneIdentificationOldActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(SecurityCenterActivity.this, PhoneIdentificationNewActivity.class);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.rl_realname_identify)
    public void realNameIdentify(View view) {
        // A null account info counts as unverified, so the screen opens; for a user already
        // name-verified the tap does nothing.
        if (Session.isLogin() && (mAccountInfo == null || !mAccountInfo.isNameVerification())) {
            Intent intent = new Intent(SecurityCenterActivity.this, RealNameIdentificationActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_login_pwd)
    public void pwdSetting(View view) {
        // Taps while logged out are ignored here and in the other gated rows, with no message to
        // the user.
        if (Session.isLogin()) {
            Intent intent = new Intent(SecurityCenterActivity.this, ModifyLoginPwdActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_trading_pwd)
    public void payPwdSetting(View view) {
        if (Session.isLogin()) {
            // Changing the trading password needs a verified phone; otherwise a dialog says the
            // phone number is not yet verified and its confirm button leads to phone verification.
            if (mAccountInfo != null && mAccountInfo.isPhoneVerification()) {
                Intent intent = new Intent(SecurityCenterActivity.this, ModifyPayPwdActivity.class);
                startActivity(intent);
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("您的手机号还没认证")
                        .setNegativeButton(
                                "取消",
                                new android.content.DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                        .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Repeats phoneIdentify's routing, with the login state read again
                                // at the moment the button is pressed.
                                if (Session.isLogin()) {
                                    if (mAccountInfo != null && mAccountInfo.isPhoneVerification()) {
                                        Intent intent = new Intent(SecurityCenterActivity.this, PhoneIdentificationOldActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(SecurityCenterActivity.this, PhoneIdentificationNewActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }).show();
            }
        }
    }

    @OnClick(R.id.rl_bank_message)
    public void bankMessage(View view) {
        if (Session.isLogin()) {
            // Unlike the other handlers this reads Session directly instead of mAccountInfo, and
            // calls it twice; bank binding requires name verification.
            if (Session.getAccountInfo() != null && Session.getAccountInfo().isNameVerification()) {
                Intent intent = new Intent(SecurityCenterActivity.this, AddBankActivity.class);
                startActivity(intent);
            } else {
                // The message says recharging requires real-name verification; its confirm button
                // opens the real-name screen without checking login again.
                new AlertDialog.Builder(SecurityCenterActivity.this).setTitle("温馨提示").setMessage("为保护用户利益，充值必须实名认证")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(SecurityCenterActivity.this, RealNameIdentificationActivity.class);
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            }
        }
    }

    @OnClick(R.id.rl_gesture_pwd)
    public void gesturePwdSetting(View view) {
        // The only row not gated on Session.isLogin(); it opens the gesture setup screen in any
        // state.
        Intent intent = new Intent(SecurityCenterActivity.this, SetGesturePwdActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_logout)
    public void logout(View view) {
        // A null negative listener just dismisses the dialog, so cancelling changes nothing.
        new AlertDialog.Builder(SecurityCenterActivity.this).setMessage("确认要退出当前用户吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish only schedules the activity's end, so the lines after it still
                        // run inside this click.
                        SecurityCenterActivity.this.finish();
                        Session.clearSession();
                        // The screen redraws as logged out and hides the logout button.
                        mLogOut.setVisibility(View.GONE);
                        // Sets the shared main-tab selector back to 0, so whatever reads it next
                        // starts from that tab.
                        AppConfig.SELECT_MAIN_TAB = 0;
                    }
                }).show();
    }
}
