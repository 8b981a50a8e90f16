/*
 * Signs the user in with a name and password. login checks both fields locally, then calls the
 * account service asynchronously, stores the returned user in Session and hands off to
 * openScreenAfterLogin. Server failures are shown under the name or password field by matching
 * words in the error message. The CLASS_NAME and lock_active intent extras decide where to go
 * after login and what the back button also resets.
 */
package com.fennoza.view.account;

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
import com.fennoza.utils.AppConfig;
import com.fennoza.utils.GetSharedPreferenData;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.view.account.gesturelock.LockSetupActivity;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 登录界面
 *
 */
public class LoginActivity extends BaseBarActivity {

    private AccountService service = NetModel.getAccountService();

    /**
     * Intent extra key whose value is a fully qualified activity class name to open after a
     * successful login.
     */
    public static final String CLASS_NAME = "class_name";

    @InjectView(R.id.et_login_name)
    EditText mEtLoginName;

    @InjectView(R.id.tv_login_name_hint)
    TextView mTvLoginNameHint;

    @InjectView(R.id.et_login_pwd)
    EditText mEtLoginPwd;

    @InjectView(R.id.tv_login_pwd_hint)
    TextView mTvLoginPwdHint;

    private String className;

    /**
     * Copied from the lock_active extra; only the value LOCK_ACTIVE_WRONG changes back-button
     * behaviour.
     */
    private String lock_active;

    @Override
    protected int getContainerLayout() {
        return R.layout.login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
        className = getIntent().getStringExtra(CLASS_NAME);
        lock_active=getIntent().getStringExtra("lock_active");
    }

    @OnClick(R.id.btn_login)
    public void login(View view) {
        final String name = mEtLoginName.getText().toString();
        String pwd = mEtLoginPwd.getText().toString();

        // Checks stop at the first empty field and show only that field's hint. For example, both
        // fields empty shows just the name hint, and no request is sent.
        if (name.isEmpty()) {
            mTvLoginPwdHint.setVisibility(View.GONE);
            mTvLoginNameHint.setVisibility(View.VISIBLE);
            mTvLoginNameHint.setText("请输入您的用户名");
        } else if (pwd.isEmpty()) {
            mTvLoginNameHint.setVisibility(View.GONE);
            mTvLoginPwdHint.setVisibility(View.VISIBLE);
            mTvLoginPwdHint.setText("请输入您的密码");
        } else {
            // Both callbacks dismiss this progress indicator before doing anything else.
            showProgress();
            service.login(name, pwd, new Callback<ResultWrapper<User>>() {
                @Override
                public void success(ResultWrapper<User> result, Response response) {
                    dismissProgress();
                    saveSession(name, result.getResult(), response);
                    openScreenAfterLogin();
                }

                @Override
                public void failure(RetrofitError error) {
                    dismissProgress();
                    //比较字符串判断错误信息
                    if (error.getMessage().contains("用户名")) {
                        mTvLoginPwdHint.setVisibility(View.GONE);
                        mTvLoginNameHint.setVisibility(View.VISIBLE);
                        mTvLoginNameHint.setText(error.getMessage());
                    } else if (error.getMessage().contains("密码")) {
                        mTvLoginNameHint.setVisibility(View.GONE);
                        mTvLoginPwdHint.setVisibility(View.VISIBLE);
                        mTvLoginPwdHint.setText(error.getMessage());
                    } else if (error.getMessage().contains("网络异常")) {
                        mTvLoginNameHint.setVisibility(View.GONE);
                        mTvLoginPwdHint.setVisibility(View.VISIBLE);
                        mTvLoginPwdHint.setText("网络异常，请重新登录");
                    } else {
                        mTvLoginNameHint.setVisibility(View.GONE);
                        mTvLoginPwdHint.setVisibility(View.VISIBLE);
                        mTvLoginPwdHint.setText(error.getMessage());
                    }

                }
            });
        }
    }

    /**
     * Runs after a successful login. When no gesture pattern is stored, it opens pattern setup;
     * otherwise it opens the target from CLASS_NAME if one was given.
     */
    private void openScreenAfterLogin() {
        final String className = getIntent().getStringExtra(CLASS_NAME);
        String patternString=GetSharedPreferenData.getSharedPreferencesString("LOCK","lock_key");
        // A null or empty lock_key under LOCK counts as no pattern. Pattern setup then takes
        // priority, and any CLASS_NAME target is not opened.
        if (patternString==null||patternString.equals("")){//如果未设置手势密码
            Intent intent=new Intent(LoginActivity.this, LockSetupActivity.class);
            startActivity(intent);
            finish();
        } else if (className != null) {
            try {
                // Class.forName needs the exact binary class name. An unknown name opens nothing
                // and just closes this screen.
                Intent intent = new Intent(this, Class.forName(className));
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                finish();
            }
        }
        // Runs on every path, so the login screen closes after any successful login whether or not
        // another screen was opened.
        finish();
    }

    @OnClick(R.id.tv_find_pwd)
    public void findPwd() {
        Intent intent = new Intent(this, FindPwdActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_register)
    public void register(View view) {
        Intent intent = new Intent(this, RegisterActivity.class);
        // Passes the same LOCK_ACTIVE_WRONG value that onclickBackButton checks, then closes this
        // screen behind the registration screen.
        intent.putExtra("lock_active","LOCK_ACTIVE_WRONG");
        startActivity(intent);
        finish();
    }

    private void saveSession(String name, User result, Response response) {
        Session.setUserInfo(result);
    }

    @Override
    @OnClick(R.id.iv_back)
    public void onclickBackButton(View view) {
        finish();
        // With LOCK_ACTIVE_WRONG, backing out also clears the session. When there are two main tab
        // pages, it also resets the selected main tab to index 0.
        if(lock_active!=null && lock_active.equals("LOCK_ACTIVE_WRONG")){
            Session.clearSession();
            if(AppConfig.MAIN_TAB_PAGES==2){
                AppConfig.SELECT_MAIN_TAB=0;
            }
        }
    }
}
