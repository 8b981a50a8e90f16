/*
 * Lets the user change the bound mobile number. The typed number and SMS code are checked locally
 * first, then the code request or the change request goes to the account service. Each server
 * reply is shown in one of two inline hint labels or on a separate result screen. Touching either
 * input hides both hints, so a hint lasts only until the user edits again. The service is fetched
 * once in the constructor and shared by both requests. The injected views are used in onCreate
 * right after the super call, so they must be bound by then.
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

public class PhoneIdentificationModifyActivity extends BaseBarActivity {

    @InjectView(R.id.tv_phone_hint)
    TextView mTvPhoneHint;
    @InjectView(R.id.tv_code_hint)
    TextView mTvCodeHint;
    @InjectView(R.id.et_phone)
    EditText mEtPhone;
    @InjectView(R.id.btn_sms_code)
    Button mBtnSmsCode;
    @InjectView(R.id.et_code)
    EditText mEtCode;

    private AccountService service;

    public PhoneIdentificationModifyActivity() {
        // Set at construction, before any click can arrive, so both handlers can use it without a
        // null check.
        service = NetModel.getAccountService();
    }


    @Override
    protected int getContainerLayout() {
        // The view injector requires every id it looks up, so this layout must contain all of them
        // or injection throws.
        return R.layout.phone_identification_modify;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改绑定手机号");
        // One shared listener, so touching either input clears both hints.
        mEtPhone.setOnTouchListener(touch);
        mEtCode.setOnTouchListener(touch);
    }


    private View.OnTouchListener touch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mTvCodeHint.setVisibility(View.GONE);
            mTvPhoneHint.setVisibility(View.GONE);
            // Returning false leaves the event unconsumed, so the EditText still handles the touch
            // normally, taking focus and placing the cursor.
            return false;
        }
    };


    @OnClick(R.id.btn_submit)
    public void submit(View view) {
        // Checks run in order, phone first and then code, and each failure shows only its own
        // hint. For example, a 10-character number with an empty code reports only the phone
        // error.
        final String newPhone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();
        // Only the length is checked here, so an 11-character entry with non-digits is still sent.
        // getSmsCode additionally requires digits.
        if (newPhone.isEmpty() || newPhone.length() != 11) {
            mTvPhoneHint.setVisibility(View.VISIBLE);
            mTvCodeHint.setVisibility(View.GONE);
            mTvPhoneHint.setText("请输入正确的手机号码");
            return;
        }
        if (code.isEmpty()) {
            mTvPhoneHint.setVisibility(View.GONE);
            mTvCodeHint.setVisibility(View.VISIBLE);
            mTvCodeHint.setText("请输入验证码");
            return;
        }
        service.newPhone(newPhone, code, new Callback<ResultWrapper<String>>() {
            @Override
            public void success(ResultWrapper<String> result, Response response) {
                // Account info can be null at this point, so only the user info's phone number is
                // updated unconditionally.
                if (Session.getAccountInfo() != null) {
                    Session.getAccountInfo().setPhone_verification("1");
                }
                // newPhone is final so this callback can read it after submit has already
                // returned.
                Session.getUserInfo().setPhoneNumber(newPhone);
                Intent intent = new Intent(PhoneIdentificationModifyActivity.this, HintActivity.class);
                intent.putExtra("title", "手机认证");
                intent.putExtra("message", getResources().getText(R.string.hint_phone));
                startActivity(intent);
                // finish removes the form, so going back from the hint screen does not return to
                // it.
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                // Substring checks on the server message run in this order, so a message
                // containing both the phone and verify keywords goes to the phone hint. Only the
                // failure branch leaves the screen, and unmatched messages are shown under the
                // code field.
                if (error.getMessage().contains("手机")) {
                    mTvPhoneHint.setVisibility(View.VISIBLE);
                    mTvCodeHint.setVisibility(View.GONE);
                    mTvPhoneHint.setText(error.getMessage());
                } else if (error.getMessage().contains("验证")) {
                    mTvPhoneHint.setVisibility(View.GONE);
                    mTvCodeHint.setVisibility(View.VISIBLE);
                    mTvCodeHint.setText(error.getMessage());
                } else if (error.getMessage().contains("失败")) {
                    Intent intent = new Intent(PhoneIdentificationModifyActivity.this, HintActivity.class);
                    intent.putExtra("title", "手机认证");
                    intent.putExtra("message", error.getMessage());
                    startActivity(intent);
                    finish();
                } else if (error.getMessage().contains("网络异常")) {
                    mTvPhoneHint.setVisibility(View.GONE);
                    mTvCodeHint.setVisibility(View.VISIBLE);
                    mTvCodeHint.setText("网络异常，请重新输入");
                } else {
                    mTvPhoneHint.setVisibility(View.GONE);
                    mTvCodeHint.setVisibility(View.VISIBLE);
                    mTvCodeHint.setText(error.getMessage());
                }
            }
        });
    }


    @OnClick(R.id.btn_sms_code)
    public void getSmsCode(View view) {
        // Unlike submit, this rejects non-digit input before any request is made.
        String phone = mEtPhone.getText().toString();
        if (phone.isEmpty() || phone.length() != 11 || !TextUtils.isDigitsOnly(phone)) {
            mTvPhoneHint.setVisibility(View.VISIBLE);
            mTvCodeHint.setVisibility(View.GONE);
            mTvPhoneHint.setText("请输入正确的手机号码");
            return;
        }
        // The countdown starts before the request is sent, so it runs even when the request later
        // fails.
        SmsCodeSetter.startTimer(mBtnSmsCode);
        service.getAuthCode(phone, "validatetemplate", new Callback<ResultWrapper<String>>() {
            @Override
            public void success(ResultWrapper<String> result, Response response) {
                // On success the screen stays open and only stores the code from the raw response.
                // The user then types it and presses submit.
                SmsCode.saveSmsCode(response);
            }

            @Override
            public void failure(RetrofitError error) {
                // Network errors get a fixed hint; other failures show the server's message.
                if (error.getMessage().contains("网络异常")) {
                    mTvPhoneHint.setVisibility(View.GONE);
                    mTvCodeHint.setVisibility(View.VISIBLE);
                    mTvCodeHint.setText("网络异常，请重新输入");
                } else {
                    mTvPhoneHint.setVisibility(View.GONE);
                    mTvCodeHint.setVisibility(View.VISIBLE);
                    mTvCodeHint.setText(error.getMessage());
                }
            }


        });
    }
}
