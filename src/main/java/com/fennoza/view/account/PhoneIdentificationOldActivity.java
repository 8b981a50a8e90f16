/*
 * First step of changing the bound phone number: shows the current number masked, lets the user
 * request an SMS code for it, and checks the entered code with the server before opening
 * PhoneIdentificationModifyActivity with the number under PHONE_NUM. The number comes from the
 * Session's user info or, when missing there, from an async fetch that writes it back into the
 * session. phoneNum is shared by initData, getSmsCode and submit, which read whatever it holds
 * when they run. The hint view under the code field shows local and server errors and is hidden
 * again whenever the code field is touched.
 */
package com.fennoza.view.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.ResultWrapper;
import com.fennoza.network.NetModel;
import com.fennoza.network.Session;
import com.fennoza.service.AccountService;
import com.fennoza.utils.Utils;
import com.fennoza.view.BaseBarActivity;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PhoneIdentificationOldActivity extends BaseBarActivity {
    /**
     * Extra key under which the number is handed to the next screen.
     */
    public static final String PHONE_NUM = "phoneNum";
    @InjectView(R.id.btn_sms_code)
    Button mBtnSmsCode;
    @InjectView(R.id.tv_already_phone)
    TextView mTvAlreadyPhone;
    @InjectView(R.id.et_code)
    EditText mEtCode;
    @InjectView(R.id.tv_code_hint)
    TextView mTvCodeHint;

    private AccountService service = NetModel.getAccountService();
    /**
     * Null until the session or the async fetch supplies it.
     */
    private String phoneNum;

    @Override
    protected int getContainerLayout() {
        return R.layout.phone_identification_old;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改绑定手机号码");
        initData();
        // Touching the code field clears any error shown in the hint.
        mEtCode.setOnTouchListener(touch);
    }

    /**
     * The masked number is shown here when the session already holds it, else once the async
     * fetch has brought it.
     */
    private void initData() {
        String code = mEtCode.getText().toString();
        phoneNum = Session.getUserInfo().getPhoneNumber();
        if (phoneNum == null) {
            // Fills the session's phone number from the server when it is missing; a failure shows
            // its message under the code field, leaving phoneNum null.
            service.getIdentifyPhone(new Callback<ResultWrapper<String>>() {
                @Override
                public void success(ResultWrapper<String> stringResultWrapper, Response response) {
                    // Stored in the session first, so later reads of the session see the fetched
                    // number.
                    Session.getUserInfo().setPhoneNumber(stringResultWrapper.getResult());
                    phoneNum = Session.getUserInfo().getPhoneNumber();
                    if (phoneNum != null && !phoneNum.equals("")) {
                        // Same masked display as the synchronous path below, done here because the
                        // fetch finishes after initData has returned.
                        mTvAlreadyPhone.setText(Utils.MosaicString(phoneNum, 3, 4, 4));
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    mTvCodeHint.setVisibility(View.VISIBLE);
                    mTvCodeHint.setText(error.getMessage());
                }
            });
        }
        // When the fetch was started, phoneNum is still null at this point because the callback
        // arrives later, so only a number already in the session is shown here.
        if (phoneNum != null && !phoneNum.equals("")) {
            mTvAlreadyPhone.setText(Utils.MosaicString(phoneNum, 3, 4, 4));
        }
    }

    private View.OnTouchListener touch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mTvCodeHint.setVisibility(View.GONE);
            // Returning false leaves the event unconsumed, so the EditText still gets focus and
            // cursor handling.
            return false;
        }
    };

    @OnClick(R.id.btn_submit)
    public void submit(View view) {
        String code = mEtCode.getText().toString();
        // An empty code is rejected locally and no request is sent.
        if (code.isEmpty()) {
            mTvCodeHint.setVisibility(View.VISIBLE);
            mTvCodeHint.setText("请输入验证码");
            return;
        } else {
            // Each callback dismisses this progress first, so it never stays up after a reply.
            showProgress();
            service.checkAuthCode(code, new Callback<ResultWrapper<String>>() {
                @Override
                public void success(ResultWrapper<String> stringResultWrapper, Response response) {
                    dismissProgress();
                    Intent intent = new Intent(PhoneIdentificationOldActivity.this, PhoneIdentificationModifyActivity.class);
                    intent.putExtra(PHONE_NUM, phoneNum);
                    startActivity(intent);
                    // Finishing removes this screen, so going back from the modify screen does not
                    // return here.
                    finish();
                }

                @Override
                public void failure(RetrofitError error) {
                    dismissProgress();
                    // Messages containing this network-error text are replaced with a fixed retry
                    // message; any other message is shown as is.
                    if (error.getMessage().contains("网络异常")) {
                        mTvCodeHint.setVisibility(View.VISIBLE);
                        mTvCodeHint.setText("手机解绑失败，请重试");
                    } else {
                        mTvCodeHint.setVisibility(View.VISIBLE);
                        mTvCodeHint.setText(error.getMessage());
                    }

                }
            });
        }
    }

    @OnClick(R.id.btn_sms_code)
    public void getSmsCode(View view) {
        // The button is passed along with the number, which may still be null if the fetch has not
        // returned.
        AuthCode.getAuthCode(phoneNum, mBtnSmsCode);
    }
}
