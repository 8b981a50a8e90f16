/*
 * Password-recovery screen with fields for phone, SMS code, new password and confirmation, each
 * with a hint label below it. Every check shows at most one hint and hides the other three.
 * getSmsCode requires an 11-digit phone number before requesting a code. submit requires all four
 * fields to be non-empty, then calls findPassword behind the loading dialog. Success opens
 * HintActivity and closes this screen. A failure is routed by keywords in the error message to the
 * matching hint label, or to HintActivity.
 */
package com.fennoza.view.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.fennoza.network.NetModel;
import com.fennoza.service.AccountService;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.widget.HintActivity;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FindPwdActivity extends BaseBarActivity {
    @InjectView(R.id.et_phone_num) EditText mEtPhoneNum;
    @InjectView(R.id.et_identity_code) EditText mEtIdentityCode;
    @InjectView(R.id.et_pwd) EditText mEtPwd;
    @InjectView(R.id.et_confirm_pwd) EditText mEtConfirmPwd;
    @InjectView(R.id.btn_sms_code) Button mBtnSmsCode;

    @InjectView(R.id.tv_phone_num_hint) TextView mTvPhoneNumHint;
    @InjectView(R.id.tv_identity_code_hint) TextView mTvIdentityCodeHint;
    @InjectView(R.id.tv_find_pwd_hint) TextView mTvFindPwdHint;
    @InjectView(R.id.tv_find_confirm_pwd_hint) TextView mTvFindConfirmPwdHint;



    /**
     * Created along with the activity and shared by the code request and the password request.
     */
    private AccountService service = NetModel.getAccountService();
    @Override
    protected int getContainerLayout() {
        // Supplies the content layout that BaseBarActivity inflates into its stub.
        return R.layout.find_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("找回密码");
    }

    @OnClick(R.id.btn_sms_code)
    public void getSmsCode(View view) {
        if (TextUtils.isEmpty(mEtPhoneNum.getText())) {
            mTvPhoneNumHint.setVisibility(View.VISIBLE);
            mTvIdentityCodeHint.setVisibility(View.GONE);
            mTvFindPwdHint.setVisibility(View.GONE);
            mTvFindConfirmPwdHint.setVisibility(View.GONE);
            mTvPhoneNumHint.setText("请输入手机号码");
        } else if (mEtPhoneNum.getText().length() != 11 || !TextUtils.isDigitsOnly(mEtPhoneNum.getText())) {
            mTvPhoneNumHint.setVisibility(View.VISIBLE);
            mTvIdentityCodeHint.setVisibility(View.GONE);
            mTvFindPwdHint.setVisibility(View.GONE);
            mTvFindConfirmPwdHint.setVisibility(View.GONE);
            mTvPhoneNumHint.setText("请输入正确的手机号码");
        } else {
            // Uses the same template as AuthCode.getAuthCode, but results go to the hint labels
            // instead of a toast.
            service.getAuthCode(mEtPhoneNum.getText().toString(), "validatetemplate", new retrofit.Callback<ResultWrapper<String>>() {
                @Override
                public void success(ResultWrapper<String> stringResultWrapper, Response response) {
                    SmsCodeSetter.startTimer(mBtnSmsCode);
                    SmsCode.saveSmsCode(response);
                    mTvPhoneNumHint.setVisibility(View.GONE);
                    mTvIdentityCodeHint.setVisibility(View.GONE);
                    mTvFindPwdHint.setVisibility(View.GONE);
                    mTvFindConfirmPwdHint.setVisibility(View.GONE);
                }

                @Override
                public void failure(RetrofitError error) {
                    mTvPhoneNumHint.setVisibility(View.GONE);
                    mTvIdentityCodeHint.setVisibility(View.VISIBLE);
                    mTvFindPwdHint.setVisibility(View.GONE);
                    mTvFindConfirmPwdHint.setVisibility(View.GONE);
                    // A failed code request reports its message under the code field, not the
                    // phone field.
                    mTvIdentityCodeHint.setText(error.getMessage());
                }
            });
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit()  {
        // Fields are checked in screen order and the first empty one stops the checks. The two
        // passwords are not compared here; both are sent to findPassword.
        if (TextUtils.isEmpty(mEtPhoneNum.getText())) {
            mTvPhoneNumHint.setVisibility(View.VISIBLE);
            mTvIdentityCodeHint.setVisibility(View.GONE);
            mTvFindPwdHint.setVisibility(View.GONE);
            mTvFindConfirmPwdHint.setVisibility(View.GONE);
            mTvPhoneNumHint.setText("请输入手机号");
        }else if(TextUtils.isEmpty(mEtIdentityCode.getText())) {
            mTvPhoneNumHint.setVisibility(View.GONE);
            mTvIdentityCodeHint.setVisibility(View.VISIBLE);
            mTvFindPwdHint.setVisibility(View.GONE);
            mTvFindConfirmPwdHint.setVisibility(View.GONE);
            mTvIdentityCodeHint.setText("请输入验证码");
        }else if(TextUtils.isEmpty(mEtPwd.getText())) {
            mTvPhoneNumHint.setVisibility(View.GONE);
            mTvIdentityCodeHint.setVisibility(View.GONE);
            mTvFindPwdHint.setVisibility(View.VISIBLE);
            mTvFindConfirmPwdHint.setVisibility(View.GONE);
            mTvFindPwdHint.setText("请输入您的新密码");
        }else if(TextUtils.isEmpty(mEtConfirmPwd.getText())) {
            mTvPhoneNumHint.setVisibility(View.GONE);
            mTvIdentityCodeHint.setVisibility(View.GONE);
            mTvFindPwdHint.setVisibility(View.GONE);
            mTvFindConfirmPwdHint.setVisibility(View.VISIBLE);
            mTvFindConfirmPwdHint.setText("请再次输入您的新密码");
        } else{
            // The loading dialog is closed first in both callbacks, so no path leaves it open.
            showProgress();
            service.findPassword(mEtPhoneNum.getText().toString(), mEtIdentityCode.getText().toString(), mEtPwd.getText().toString(), mEtConfirmPwd.getText().toString(), new retrofit.Callback<ResultWrapper<String>>() {
                @Override
                public void success(ResultWrapper<String> stringResultWrapper, Response response) {
                    dismissProgress();
                    Intent intent = new Intent(FindPwdActivity.this, HintActivity.class);
                    intent.putExtra("title", "找回密码");
                    // The message is a string resource, not taken from the server response.
                    intent.putExtra("message", getResources().getText(R.string.hint_login_pwd));
                    startActivity(intent) ;
                    finish();
                }

                @Override
                public void failure(RetrofitError error) {
                    dismissProgress();
                    // The keyword checks run in order and the first match wins; a message
                    // containing both "手机" and "验证" is shown under the phone field.
                    if (error.getMessage().contains("手机")) {
                        mTvPhoneNumHint.setVisibility(View.VISIBLE);
                        mTvIdentityCodeHint.setVisibility(View.GONE);
                        mTvFindPwdHint.setVisibility(View.GONE);
                        mTvFindConfirmPwdHint.setVisibility(View.GONE);
                        mTvPhoneNumHint.setText(error.getMessage());
                    } else if (error.getMessage().contains("验证")) {
                        mTvPhoneNumHint.setVisibility(View.GONE);
                        mTvIdentityCodeHint.setVisibility(View.VISIBLE);
                        mTvFindPwdHint.setVisibility(View.GONE);
                        mTvFindConfirmPwdHint.setVisibility(View.GONE);
                        mTvIdentityCodeHint.setText(error.getMessage());
                    } else if (error.getMessage().contains("新密码")) {
                        mTvPhoneNumHint.setVisibility(View.GONE);
                        mTvIdentityCodeHint.setVisibility(View.GONE);
                        mTvFindPwdHint.setVisibility(View.VISIBLE);
                        mTvFindConfirmPwdHint.setVisibility(View.GONE);
                        mTvFindPwdHint.setText(error.getMessage());
                    } else if (error.getMessage().contains("两次")) {
                        mTvPhoneNumHint.setVisibility(View.GONE);
                        mTvIdentityCodeHint.setVisibility(View.GONE);
                        mTvFindPwdHint.setVisibility(View.GONE);
                        mTvFindConfirmPwdHint.setVisibility(View.VISIBLE);
                        mTvFindConfirmPwdHint.setText(error.getMessage());
                    } else if (error.getMessage().contains("失败")) {
                        Intent intent = new Intent(FindPwdActivity.this, HintActivity.class);
                        intent.putExtra("title", "找回密码");
                        intent.putExtra("message", error.getMessage());
                        startActivity(intent);
                        finish();
                    } else if (error.getMessage().contains("网络异常")) {
                        mTvPhoneNumHint.setVisibility(View.GONE);
                        mTvIdentityCodeHint.setVisibility(View.GONE);
                        mTvFindPwdHint.setVisibility(View.GONE);
                        mTvFindConfirmPwdHint.setVisibility(View.VISIBLE);
                        mTvFindConfirmPwdHint.setText("网络异常，请重新输入");
                    } else {
                        mTvPhoneNumHint.setVisibility(View.GONE);
                        mTvIdentityCodeHint.setVisibility(View.GONE);
                        mTvFindPwdHint.setVisibility(View.GONE);
                        mTvFindConfirmPwdHint.setVisibility(View.VISIBLE);
                        mTvFindConfirmPwdHint.setText(error.getMessage());
                    }
                }
            });
        }
    }
}
