/*
 * Static helper that requests an SMS code for a phone number through AccountService. The call
 * returns at once, and the result arrives in the callback. It does not check the phone number
 * itself. On success the button is handed to SmsCodeSetter and the raw response to SmsCode.
 */
package com.fennoza.view.account;

import android.widget.Button;

import com.fennoza.model.ResultWrapper;
import com.fennoza.model.account.SmsCode;
import com.fennoza.model.account.SmsCodeSetter;
import com.fennoza.network.NetModel;
import com.fennoza.service.AccountService;
import com.fennoza.widget.Toaster;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Requests an SMS code with the "validatetemplate" template; the countdown starts only on success,
 * and a failure shows its message.
 */
public class AuthCode {
    /**
     * The button is final so the asynchronous callback can use it after this method has returned.
     */
    public static void getAuthCode(String phoneNum, final Button mBtnSmsCode){
        AccountService service= NetModel.getAccountService();
        service.getAuthCode(phoneNum, "validatetemplate", new Callback<ResultWrapper<String>>() {
            @Override
            public void success(ResultWrapper<String> stringResultWrapper, Response response) {
                SmsCodeSetter.startTimer(mBtnSmsCode);
                // The whole Response is passed on, not the wrapped result body.
                SmsCode.saveSmsCode(response);

            }
            @Override
            public void failure(RetrofitError error) {
                Toaster.show(error.getMessage());
            }
        });
    }
}
