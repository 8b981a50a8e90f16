/*
 * Verifies a mobile number for the account. The user types a number, requests an SMS code, then
 * submits both through the same newPhone request that the change screen uses. Server replies are
 * shown in one of two inline hint labels or on a result screen that replaces this one. Touching
 * either input hides both hints. The service is fetched once in the constructor and shared by both
 * requests. The views are used in onCreate right after the super call, so they must be bound by
 * then.
 */
package com.fennoza.view.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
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
import com.fennoza.network.Session;
import com.fennoza.service.AccountService;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.widget.HintActivity;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PhoneIdentificationNewActivity extends BaseBarActivity {

    @InjectView(R.id.tv_phone_new_hint)
    TextView mTvPhoneNewHint;
    @InjectView(R.id.tv_code_new_hint)
    TextView mTvCodeNewHint;
    @InjectView(R.id.et_phone)
    EditText mEtPhone;
    @InjectView(R.id.btn_sms_code)
    Button mBtnSmsCode;
    @InjectView(R.id.et_code)
    EditText mEtCode;
    private AccountService service;


    public PhoneIdentificationNewActivity() {
        // Assigned before onCreate, so click handlers never see a null service.
        service = NetModel.getAccountService();
    }


    @Override
    protected int getContainerLayout() {
        // The view injector requires every id it looks up, so this layout must contain all of
        // them.
        return R.layout.phone_identification_new;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("手机认证");
        // Both inputs share one listener, so touching either clears both hints.
        mEtPhone.setOnTouchListener(touch);
        mEtCode.setOnTouchListener(touch);
    }


    private View.OnTouchListener touch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mTvPhoneNewHint.setVisibility(View.GONE);
            mTvCodeNewHint.setVisibility(View.GONE);
            // Returning false leaves the event unconsumed, so the EditText still handles focus and
            // the cursor as usual.
            return false;
        }
    };


    @OnClick(R.id.btn_submit)
    public void submit(View view) {
        // Phone is checked before code, and each failure shows only its own hint. For example, an
        // empty number with an empty code reports only the phone error.
        final String phone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();
        // Only length is tested here, so an 11-character entry containing letters is still sent.
        // getSmsCode additionally requires digits.
        if (phone.isEmpty() || phone.length() != 11) {
            mTvPhoneNewHint.setVisibility(View.VISIBLE);
            mTvCodeNewHint.setVisibility(View.GONE);
            mTvPhoneNewHint.setText("请输入正确的手机号码");
            return;
        }
        if (code.isEmpty()) {
            mTvPhoneNewHint.setVisibility(View.GONE);
            mTvCodeNewHint.setVisibility(View.VISIBLE);
            mTvCodeNewHint.setText("请输入验证码");
            return;
        }
        service.newPhone(phone, code, new Callback<ResultWrapper<String>>() {
            @Override
            public void success(ResultWrapper<String> result, Response response) {
                // Account info can be null here, so only the user info's number is set
                // unconditionally.
                if (Session.getAccountInfo() != null) {
                    Session.getAccountInfo().setPhone_verification("1");
                }
                // phone is final so this callback can read it after submit returns.
                Session.getUserInfo().setPhoneNumber(phone);
                Intent intent = new Intent(PhoneIdentificationNewActivity.this, HintActivity.class);
                intent.putExtra("title", "手机认证");
                intent.putExtra("message", getResources().getText(R.string.hint_phone));
                startActivity(intent);
                // finish removes the form, so back navigation from the hint screen skips it.
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                // Substrings are tested in this order, and network errors come before failures
                // here. So a message containing both the network-error and failure keywords stays
                // on this screen with the fixed network hint instead of opening the result screen.
                if (error.getMessage().contains("手机")) {
                    mTvPhoneNewHint.setVisibility(View.VISIBLE);
                    mTvCodeNewHint.setVisibility(View.GONE);
                    mTvPhoneNewHint.setText(error.getMessage());
                } else if (error.getMessage().contains("验证")) {
                    mTvPhoneNewHint.setVisibility(View.GONE);
                    mTvCodeNewHint.setVisibility(View.VISIBLE);
                    mTvCodeNewHint.setText(error.getMessage());
                } else if (error.getMessage().contains("网络异常")) {
                    mTvPhoneNewHint.setVisibility(View.GONE);
                    mTvCodeNewHint.setVisibility(View.VISIBLE);
                    mTvCodeNewHint.setText("网络异常，请重新输入");
                }else if (error.getMessage().contains("失败")) {
                    Intent intent = new Intent(PhoneIdentificationNewActivity.this, HintActivity.class);
                    intent.putExtra("title", "手机认证");
                    intent.putExtra("message", error.getMessage());
                    startActivity(intent);
                    finish();
                } else {
                    mTvPhoneNewHint.setVisibility(View.GONE);
                    mTvCodeNewHint.setVisibility(View.VISIBLE);
                    // Any message matching none of the keywords is shown under the code field.
                    mTvCodeNewHint.setText(error.getMessage());
                }
            }
        });
    }


    /**
     * Requests an SMS code only for an 11-digit number.
     */
    @OnClick(R.id.btn_sms_code)
    public void getSmsCode(View view) {
        String phone = mEtPhone.getText().toString();
       if(TextUtils.isDigitsOnly(mEtPhone.getText())&&mEtPhone.getText().length()==11){
       }

        // Empty input, wrong length and any non-digit all fail here. For example, "1380013800a"
        // has 11 characters but is rejected by isDigitsOnly.
        if (phone.isEmpty() || phone.length() != 11 || !TextUtils.isDigitsOnly(phone)) {
            mTvPhoneNewHint.setVisibility(View.VISIBLE);
            mTvCodeNewHint.setVisibility(View.GONE);
            mTvPhoneNewHint.setText("请输入正确的手机号码");
            return;
        }
        service.getAuthCode(phone, "validatetemplate", new Callback<ResultWrapper<String>>() {
            @Override
            public void success(ResultWrapper<String> result, Response response) {
                SmsCode.saveSmsCode(response);
                // The countdown starts only after a successful request. On failure the timer is
                // never started.
                SmsCodeSetter.startTimer(mBtnSmsCode);
            }
            @Override
            public void failure(RetrofitError error) {
                // Network failures get a fixed hint; other errors show the server's message.
                if (error.getMessage().contains("网络异常")) {
                    // Network errors replace the server text with a fixed retry hint under the
                    // code field.
                    mTvPhoneNewHint.setVisibility(View.GONE);
                    mTvCodeNewHint.setVisibility(View.VISIBLE);
                    mTvCodeNewHint.setText("网络异常，请重新输入");
                } else {
                    mTvPhoneNewHint.setVisibility(View.GONE);
                    mTvCodeNewHint.setVisibility(View.VISIBLE);
                    mTvCodeNewHint.setText(error.getMessage());
                }
            }

        });
    }
}
