/*
 * Makes the user confirm their account credentials before a gesture can be drawn. onCreate fills
 * in the username from the session. login checks both fields for text, showing one hint at a time,
 * then calls the account service's login asynchronously behind a progress indicator. Success opens
 * LockSetupActivity and closes this screen. Failure places the error message under the name field
 * or under the password field.
 */
package com.fennoza.view.account.gesturelock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.ResultWrapper;
import com.fennoza.model.account.User;
import com.fennoza.network.NetModel;
import com.fennoza.network.Session;
import com.fennoza.service.AccountService;
import com.fennoza.view.BaseBarActivity;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * <p/>
 * 登录验证页面
 */
public class LoginPwdVerifyActivity extends BaseBarActivity {

    @InjectView(R.id.et_login_name)
    EditText mEtLoginName;
    @InjectView(R.id.tv_login_name_hint)
    TextView mTvLoginNameHint;
    @InjectView(R.id.et_login_pwd)
    EditText mEtLoginPwd;
    @InjectView(R.id.tv_login_pwd_hint)
    TextView mTvLoginPwdHint;
    /**
     * The service is fetched when the activity is constructed, before onCreate runs.
     */
    private AccountService service = NetModel.getAccountService();

    @Override
    protected int getContainerLayout() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录信息验证");
        // Session.getUserInfo must return a user here, because getUserName is called on it.
        mEtLoginName.setText(Session.getUserInfo().getUserName());
    }

    @OnClick(R.id.btn_login)
    public void login(View view) {
        final String name = mEtLoginName.getText().toString();
        String pwd = mEtLoginPwd.getText().toString();
        // The name is checked before the password, and the other hint is hidden, so at most one
        // hint is visible.
        if (name.isEmpty()) {
            mTvLoginPwdHint.setVisibility(View.GONE);
            mTvLoginNameHint.setVisibility(View.VISIBLE);
            mTvLoginNameHint.setText("请输入您的用户名");
            return;
        }
        if (pwd.isEmpty()) {
            mTvLoginNameHint.setVisibility(View.GONE);
            mTvLoginPwdHint.setVisibility(View.VISIBLE);
            mTvLoginPwdHint.setText("请输入您的密码");
            return;
        }
        showProgress();
        // The callback runs later; the hints and progress indicator are only changed inside it,
        // after the request completes.
        service.login(name, pwd, new Callback<ResultWrapper<User>>() {
            @Override
            public void success(ResultWrapper<User> userResultWrapper, Response response) {
                dismissProgress();
                startActivity(new Intent(LoginPwdVerifyActivity.this, LockSetupActivity.class));
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                dismissProgress();
                // The message text chooses the field. If it mentions the username, it appears
                // under the name; any other failure appears under the password.
                if (error.getMessage().contains("用户名")) {
                    mTvLoginPwdHint.setVisibility(View.GONE);
                    mTvLoginNameHint.setVisibility(View.VISIBLE);
                    mTvLoginNameHint.setText(error.getMessage());
                } else {
                    mTvLoginNameHint.setVisibility(View.GONE);
                    mTvLoginPwdHint.setVisibility(View.VISIBLE);
                    mTvLoginPwdHint.setText(error.getMessage());
                }
            }
        });
    }

}
