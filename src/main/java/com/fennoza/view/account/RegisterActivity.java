/*
 * Registration screen: collects username, password, confirmation, phone, SMS code and an
 * unvalidated inviter phone, and checks them in a set order, showing the hint under the first
 * field that fails. getSmsCode checks the phone, starts a countdown on its button and asks the
 * server for a code. submit checks every field and then calls registerNew. On success the account
 * name is stored in Session, and initData fetches account details into Session in the background.
 * The user is then sent to real-name identification and this screen finishes. The lock_active
 * extra read in onCreate only changes what the back button does.
 */
package com.fennoza.view.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.ResultWrapper;
import com.fennoza.model.account.AccountInfo;
import com.fennoza.model.account.SmsCode;
import com.fennoza.model.account.SmsCodeSetter;
import com.fennoza.model.account.User;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.network.Session;
import com.fennoza.service.AccountService;
import com.fennoza.utils.AppConfig;
import com.fennoza.view.BaseBarActivity;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterActivity extends BaseBarActivity {
    @InjectView(R.id.et_name)
    EditText mEtName;
    @InjectView(R.id.et_pwd)
    EditText mEtPwd;
    @InjectView(R.id.et_repwd)
    EditText mEtRepwd;
    @InjectView(R.id.et_phone)
    EditText mEtPhone;
    @InjectView(R.id.tv_name_hint)
    TextView mTvNameHint;
    @InjectView(R.id.tv_pwd_hint)
    TextView mTvPwdHint;
    @InjectView(R.id.tv_repwd_hint)
    TextView mTvRepwdHint;
    @InjectView(R.id.tv_phone_hint)
    TextView mTvPhoneHint;
    @InjectView(R.id.et_register_code)
    EditText mEtRegisterCode;
    @InjectView(R.id.tv_register_code_hint)
    TextView mTvRegisterCodeHint;
    @InjectView(R.id.btn_register_sms_code)
    Button mBtnRegisterSms;
    @InjectView(R.id.invite_phone)
    EditText mEtInvitePhone;
    /**
     * Obtained once per activity instance when the field initializer runs, before onCreate;
     * submit, getSmsCode and initData all share it.
     */
    private AccountService service = NetModel.getAccountService();

    @Override
    protected int getContainerLayout() {
        return R.layout.register;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("注册");
        // Null when the starting intent carries no such extra; onclickBackButton checks for null
        // before comparing.
        lock_active = getIntent().getStringExtra("lock_active");
    }

    private String lock_active;

    @OnClick(R.id.btn_register_submit)
    public void submit(View v) {
        // account is final because the success callback reads it after submit has returned, in
        // order to store it in the session.
        final String account = mEtName.getText().toString();
        String password = mEtPwd.getText().toString();
        String repassword = mEtRepwd.getText().toString();
        String phone = mEtPhone.getText().toString();
        String smscode = mEtRegisterCode.getText().toString();
        String invitephone = mEtInvitePhone.getText().toString();

        // Checks run top to bottom and stop at the first failure, so each branch shows that
        // field's hint and hides the other four; e.g. an empty password together with an empty
        // phone shows only the password hint.
        if (account.isEmpty()) {// 账户为空
            mTvNameHint.setVisibility(View.VISIBLE);
            mTvPwdHint.setVisibility(View.GONE);
            mTvRepwdHint.setVisibility(View.GONE);
            mTvPhoneHint.setVisibility(View.GONE);
            mTvRegisterCodeHint.setVisibility(View.GONE);

            mTvNameHint.setText("请输入您的用户名");

        } else if (password.isEmpty()) {// 密码为空
            mTvNameHint.setVisibility(View.GONE);
            mTvPwdHint.setVisibility(View.VISIBLE);
            mTvRepwdHint.setVisibility(View.GONE);
            mTvPhoneHint.setVisibility(View.GONE);
            mTvRegisterCodeHint.setVisibility(View.GONE);

            mTvPwdHint.setText("请输入您的密码");

        } else if (repassword.isEmpty()) {// 确认密码为空
            mTvNameHint.setVisibility(View.GONE);
            mTvPwdHint.setVisibility(View.GONE);
            mTvRepwdHint.setVisibility(View.VISIBLE);
            mTvPhoneHint.setVisibility(View.GONE);
            mTvRegisterCodeHint.setVisibility(View.GONE);

            mTvRepwdHint.setText("请再次输入您的密码");
        }
        else if (!password.equals(repassword)){//两次密码输入不一致
            mTvNameHint.setVisibility(View.GONE);
            mTvPwdHint.setVisibility(View.GONE);
            mTvRepwdHint.setVisibility(View.VISIBLE);
            mTvPhoneHint.setVisibility(View.GONE);
            mTvRegisterCodeHint.setVisibility(View.GONE);

            mTvRepwdHint.setText("两次密码输入不一致，请重新填写");
        }
        else if (phone.isEmpty() || phone.length() < 11) {//手机号无效
            mTvNameHint.setVisibility(View.GONE);
            mTvPwdHint.setVisibility(View.GONE);
            mTvRepwdHint.setVisibility(View.GONE);
            mTvPhoneHint.setVisibility(View.VISIBLE);
            mTvRegisterCodeHint.setVisibility(View.GONE);

            mTvPhoneHint.setText("请输入正确的手机号码");

        }
        else if (smscode.isEmpty()){//验证码为空
            mTvNameHint.setVisibility(View.GONE);
            mTvPwdHint.setVisibility(View.GONE);
            mTvRepwdHint.setVisibility(View.GONE);
            mTvPhoneHint.setVisibility(View.GONE);
            mTvRegisterCodeHint.setVisibility(View.VISIBLE);

            mTvRegisterCodeHint.setText("请输入验证码");

        }
        else {
            showProgress();
            // The code field is read again here and holds the same text as smscode. The constant
            // and invitephone are passed through unchanged, and invitephone may be empty because
            // nothing checks it.
            service.registerNew(account, password, repassword, phone, "6", mEtRegisterCode.getText().toString(), invitephone, new Callback<ResultWrapper<String>>() {
                @Override
                public void success(ResultWrapper<String> stringResultWrapper, Response response) {
                    // The response body is not read; reaching success is taken as the registration
                    // having been done.
                    dismissProgress();
                    // Only the account name is known here, so the session user starts with just
                    // that. initData fills in the rest asynchronously, and its callback may
                    // complete after finish() below, writing only to Session.
                    User user = new User();
                    user.setAccount(account);
                    Session.setUserInfo(user);
                    initData();
                    Intent intent = new Intent(RegisterActivity.this, RealNameIdentificationActivity.class);//注册成功，进行实名认证
                    // The class_name extra is always RechargeActivity, whatever screen started
                    // registration.
                    intent.putExtra("class_name", "RechargeActivity");
                    startActivity(intent);
                    finish();
                }

                @Override
                public void failure(RetrofitError error) {
                    dismissProgress();
                    // The server message is routed by keyword to the hint of the field it
                    // mentions, tested in this order, and the message itself is shown. The network
                    // case is the one exception and shows a constant text instead. A message
                    // matching no keyword lands under the SMS code field.
                    if (error.getMessage().contains("用户名")) {
                        mTvNameHint.setVisibility(View.VISIBLE);
                        mTvPwdHint.setVisibility(View.GONE);
                        mTvRepwdHint.setVisibility(View.GONE);
                        mTvPhoneHint.setVisibility(View.GONE);
                        mTvRegisterCodeHint.setVisibility(View.GONE);

                        mTvNameHint.setText(error.getMessage());
                    } else if (error.getMessage().contains("密码")) {
                        mTvNameHint.setVisibility(View.GONE);
                        mTvPwdHint.setVisibility(View.VISIBLE);
                        mTvRepwdHint.setVisibility(View.GONE);
                        mTvPhoneHint.setVisibility(View.GONE);
                        mTvRegisterCodeHint.setVisibility(View.GONE);

                        mTvPwdHint.setText(error.getMessage());

                    } else if (error.getMessage().contains("两次密码")||error.getMessage().contains("确认密码")) {
                        mTvNameHint.setVisibility(View.GONE);
                        mTvPwdHint.setVisibility(View.GONE);
                        mTvRepwdHint.setVisibility(View.VISIBLE);
                        mTvPhoneHint.setVisibility(View.GONE);
                        mTvRegisterCodeHint.setVisibility(View.GONE);

                        mTvRepwdHint.setText(error.getMessage());
                    } else if (error.getMessage().contains("手机")) {
                        mTvNameHint.setVisibility(View.GONE);
                        mTvPwdHint.setVisibility(View.GONE);
                        mTvRepwdHint.setVisibility(View.GONE);
                        mTvPhoneHint.setVisibility(View.VISIBLE);
                        mTvRegisterCodeHint.setVisibility(View.GONE);

                        mTvPhoneHint.setText(error.getMessage());
                    } else if (error.getMessage().contains("验证码")) {
                        mTvNameHint.setVisibility(View.GONE);
                        mTvPwdHint.setVisibility(View.GONE);
                        mTvRepwdHint.setVisibility(View.GONE);
                        mTvPhoneHint.setVisibility(View.GONE);
                        mTvRegisterCodeHint.setVisibility(View.VISIBLE);

                        mTvRegisterCodeHint.setText(error.getMessage());
                    }else if (error.getMessage().contains("网络异常")){//网络异常
                        mTvNameHint.setVisibility(View.GONE);
                        mTvPwdHint.setVisibility(View.GONE);
                        mTvRepwdHint.setVisibility(View.GONE);
                        mTvPhoneHint.setVisibility(View.GONE);
                        mTvRegisterCodeHint.setVisibility(View.VISIBLE);

                        mTvRegisterCodeHint.setText("网络请求异常，注册失败");
                    }
                    else {
                        mTvNameHint.setVisibility(View.GONE);
                        mTvPwdHint.setVisibility(View.GONE);
                        mTvRepwdHint.setVisibility(View.GONE);
                        mTvPhoneHint.setVisibility(View.GONE);
                        mTvRegisterCodeHint.setVisibility(View.VISIBLE);

                        mTvRegisterCodeHint.setText(error.getMessage());
                    }
                }
            });
        }
    }

    //获取用户信息
    private void initData() {
        // Shows its own progress indicator. Success stores the info only when it is non-null, and
        // failure just hides the indicator and leaves Session as it was.
        showProgress();
        service.getAccountInfo(new NetCallBack<AccountInfo>() {
            @Override
            public void success(AccountInfo accountInfo) {
                dismissProgress();
                if (accountInfo != null) {
                    Session.setAccountInfo(accountInfo);
                }
            }

            @Override
            public void failure() {
                dismissProgress();

            }
        });
    }

    //获取短信验证码
    @OnClick(R.id.btn_register_sms_code)
    public void getSmsCode(View view) {
        String phone = mEtPhone.getText().toString();
        // Stricter than submit: exactly 11 characters, so a 12-character entry is refused here yet
        // accepted on submit. Only the phone and code hints are changed here, so other hints keep
        // whatever state they had.
        if (phone.isEmpty() || phone.length() != 11) {
            mTvPhoneHint.setVisibility(View.VISIBLE);
            mTvRegisterCodeHint.setVisibility(View.GONE);

            mTvPhoneHint.setText("请输入正确的手机号码");

        } else {
            // The countdown starts before the request returns, so it runs even when sending the
            // code fails.
            SmsCodeSetter.startTimer(mBtnRegisterSms);
            service.getAuthCode(phone, "validatetemplate", new Callback<ResultWrapper<String>>() {
                @Override
                public void success(ResultWrapper<String> stringResultWrapper, Response response) {
                    // The whole Response is handed to SmsCode to store; the body wrapper is
                    // ignored.
                    SmsCode.saveSmsCode(response);
                }

                @Override
                public void failure(RetrofitError error) {
                    // Either failure shows under the code field: network errors get a constant
                    // text, and anything else shows the server message.
                    if (error.getMessage().contains("网络异常")){
                        mTvNameHint.setVisibility(View.GONE);
                        mTvPwdHint.setVisibility(View.GONE);
                        mTvRepwdHint.setVisibility(View.GONE);
                        mTvPhoneHint.setVisibility(View.GONE);
                        mTvRegisterCodeHint.setVisibility(View.VISIBLE);

                        mTvRegisterCodeHint.setText("网络请求异常，发送验证码失败");
                    }
                    else {
                        mTvNameHint.setVisibility(View.GONE);
                        mTvPwdHint.setVisibility(View.GONE);
                        mTvRepwdHint.setVisibility(View.GONE);
                        mTvPhoneHint.setVisibility(View.GONE);
                        mTvRegisterCodeHint.setVisibility(View.VISIBLE);

                        mTvRegisterCodeHint.setText(error.getMessage());
                    }
                }
            });
        }
    }

    @Override
    @OnClick(R.id.iv_back)
    public void onclickBackButton(View v) {
        // finish() only schedules the activity to close, so the lines below still run.
        finish();
       // With LOCK_ACTIVE_WRONG as the extra, the session is cleared, and when the main screen has
       // two tabs the first tab is chosen for the next display.
       if (lock_active!=null&&lock_active.equals("LOCK_ACTIVE_WRONG")){
            Session.clearSession();
            if (AppConfig.MAIN_TAB_PAGES == 2)
                AppConfig.SELECT_MAIN_TAB = 0;
        }
    }
}
