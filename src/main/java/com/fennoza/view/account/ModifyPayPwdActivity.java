/*
 * Lets a user change the payment password. It shows the bound phone number, requests an SMS
 * verification code for it, checks that the code and both password fields are filled, then sends
 * them to AccountService.editPayPwd. phoneNum links the steps: initData fills it from the server
 * or the session, and getSmsCode depends on it. The three hint TextViews act as one error slot,
 * since every branch that shows one hides the other two. A successful change, or a server message
 * containing "失败", opens HintActivity and finishes this screen.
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
import com.fennoza.model.account.SmsCode;
import com.fennoza.model.account.SmsCodeSetter;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.network.Session;
import com.fennoza.service.AccountService;
import com.fennoza.utils.Utils;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.widget.HintActivity;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ModifyPayPwdActivity extends BaseBarActivity {
    @InjectView(R.id.tv_already_phone)
    TextView mTvAlreadyPhone;//已绑定手机号码
    @InjectView(R.id.btn_sms_code)
    Button mBtnSmsCode;//验证码
    @InjectView(R.id.et_code)
    EditText mEtCode;//验证码编辑框
    @InjectView(R.id.et_pwd)
    EditText mEtPwd;//密码编辑框
    @InjectView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;//确认密码编辑框
    @InjectView(R.id.tv_code_hint)
    TextView mTvCodeHint;
    @InjectView(R.id.tv_pwd_hint)
    TextView mTvPwdHint;
    @InjectView(R.id.tv_confirm_pwd_hint)
    TextView mTvConfirmPwdHint;
    /**
     * Shared by all three requests; each result comes back through a callback that updates the
     * views.
     */
    private AccountService service = com.fennoza.network.NetModel.getAccountService();
    private String phoneNum;

    @Override
    protected int getContainerLayout() {
        return R.layout.modify_pay_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改交易密码");
        initData();
    }

    private void initData() {
        // Success stores the returned phone in the session user info and reads it back from there,
        // so phoneNum and the session agree; failure falls back to whatever number the session
        // already held.
        service.getIdentifyPhone(new NetCallBack<String>() {
            @Override
            public void success(String phone) {
                Session.getUserInfo().setPhoneNumber(phone);
                phoneNum = Session.getUserInfo().getPhoneNumber();
                if (phoneNum != null && !phoneNum.equals("")) {
                    mTvAlreadyPhone.setText(Utils.MosaicString(phoneNum, 3, 4, 4));
                }
            }

            @Override
            public void failure() {
                phoneNum = Session.getUserInfo().getPhoneNumber();
                // If the session holds no number, phoneNum stays null and the code button does
                // nothing.
                if (phoneNum != null) {
                    mTvAlreadyPhone.setText(Utils.MosaicString(phoneNum, 3, 4, 4));
                }
            }
        });
    }

    //获取验证码
    @OnClick(R.id.btn_sms_code)
    public void getSmsCode(View v) {
        // phoneNum is set only by the initData callback; a tap before it has a number does nothing.
        if (phoneNum == null) {
            return;
        }
        // The button's timer starts before the request is sent, so it runs even when the request
        // fails.
        SmsCodeSetter.startTimer(mBtnSmsCode);
        service.getAuthCode(phoneNum, "validatetemplate", new retrofit.Callback<ResultWrapper<String>>() {
            @Override
            public void success(ResultWrapper<String> stringResultWrapper, Response response) {
                SmsCode.saveSmsCode(response);
            }

            @Override
            public void failure(RetrofitError error) {
                // Either way only the code hint is shown: a message containing "网络异常" is replaced
                // by a fixed retry text, and any other message is shown as received.
                if (error.getMessage().contains("网络异常")){
                    mTvCodeHint.setVisibility(View.VISIBLE);
                    mTvPwdHint.setVisibility(View.GONE);
                    mTvConfirmPwdHint.setVisibility(View.GONE);
                    mTvCodeHint.setText("网络异常，请重新输入");
                }else {
                    mTvCodeHint.setVisibility(View.VISIBLE);
                    mTvPwdHint.setVisibility(View.GONE);
                    mTvConfirmPwdHint.setVisibility(View.GONE);
                    mTvCodeHint.setText(error.getMessage());
                }
            }
        });
    }

    //提交
    @OnClick(R.id.btn_submit)
    public void submit(View view) {
        String code = mEtCode.getText().toString();
        String pwd = mEtPwd.getText().toString();
        String confirmPwd = mEtConfirmPwd.getText().toString();
        // Fields are checked in screen order and only the first empty one is reported; for
        // example, a filled code with an empty password shows only the password hint. The two
        // passwords are not compared here, so a mismatch surfaces only through the failure
        // message.
        if (code.isEmpty()) {
            //验证码
            mTvCodeHint.setVisibility(View.VISIBLE);
            mTvPwdHint.setVisibility(View.GONE);
            mTvConfirmPwdHint.setVisibility(View.GONE);
            mTvCodeHint.setText("请输入短信验证码");
        } else if (pwd.isEmpty()) {
            //密码
            mTvCodeHint.setVisibility(View.GONE);
            mTvPwdHint.setVisibility(View.VISIBLE);
            mTvConfirmPwdHint.setVisibility(View.GONE);
            mTvPwdHint.setText("请输入您的新密码");
        } else if (confirmPwd.isEmpty()) {
            //确认密码
            mTvCodeHint.setVisibility(View.GONE);
            mTvPwdHint.setVisibility(View.GONE);
            mTvConfirmPwdHint.setVisibility(View.VISIBLE);
            mTvConfirmPwdHint.setText("请再次输入您的新密码");
        } else {
            //提交
            showProgress();
            service.editPayPwd(code, pwd, confirmPwd, new retrofit.Callback<ResultWrapper<String>>() {
                @Override
                public void success(ResultWrapper<String> stringResultWrapper, Response response) {
                    dismissProgress();
                    Intent intent = new Intent(ModifyPayPwdActivity.this, HintActivity.class);
                    intent.putExtra("title", "修改交易密码");
                    // HintActivity shows the resource text R.string.hint_pay_pwd under the same
                    // title; finish() removes this form from the back stack.
                    intent.putExtra("message", getResources().getText(R.string.hint_pay_pwd));
                    startActivity(intent);
                    finish();
                }

                @Override
                public void failure(RetrofitError error) {
                    dismissProgress();
                    // The message is matched by substring in this order, and the first match wins:
                    // a message containing both "验证码" and "字符" goes to the code hint. "新密码" or
                    // "密码不同" goes to the confirm hint, and any unmatched message also lands there.
                    if (error.getMessage().contains("验证码")) {
                        mTvCodeHint.setVisibility(View.VISIBLE);
                        mTvPwdHint.setVisibility(View.GONE);
                        mTvConfirmPwdHint.setVisibility(View.GONE);
                        mTvCodeHint.setText(error.getMessage());
                    } else if (error.getMessage().contains("字符")) {
                        mTvCodeHint.setVisibility(View.GONE);
                        mTvPwdHint.setVisibility(View.VISIBLE);
                        mTvConfirmPwdHint.setVisibility(View.GONE);
                        mTvPwdHint.setText(error.getMessage());
                    } else if (error.getMessage().contains("新密码") || error.getMessage().contains("密码不同")) {
                        mTvCodeHint.setVisibility(View.GONE);
                        mTvPwdHint.setVisibility(View.GONE);
                        mTvConfirmPwdHint.setVisibility(View.VISIBLE);
                        mTvConfirmPwdHint.setText(error.getMessage());
                    } else if (error.getMessage().contains("失败")) {
                        // A "失败" message ends the flow as success does, but HintActivity shows the
                        // server's message instead of the fixed resource text.
                        Intent intent = new Intent(ModifyPayPwdActivity.this, HintActivity.class);
                        intent.putExtra("title", "修改交易密码");
                        intent.putExtra("message", error.getMessage());
                        startActivity(intent);
                        finish();
                    } else if (error.getMessage().contains("网络异常")){
                        mTvCodeHint.setVisibility(View.GONE);
                        mTvPwdHint.setVisibility(View.GONE);
                        mTvConfirmPwdHint.setVisibility(View.VISIBLE);
                        mTvConfirmPwdHint.setText("网络异常，请重新输入");
                    } else {
                        mTvCodeHint.setVisibility(View.GONE);
                        mTvPwdHint.setVisibility(View.GONE);
                        mTvConfirmPwdHint.setVisibility(View.VISIBLE);
                        mTvConfirmPwdHint.setText(error.getMessage());
                    }
                }
            });
        }
    }

}
