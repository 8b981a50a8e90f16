/*
 * Changes the login password. submit checks that the original, new and confirmation fields are
 * filled, then sends all three to the account service. On success it opens a hint screen with a
 * fixed resource message and closes. On failure it picks which field's hint to show by searching
 * the server message for keywords, or opens the hint screen for failure messages. Each branch that
 * shows a hint hides the other two.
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
import com.fennoza.network.NetModel;
import com.fennoza.service.AccountService;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.widget.HintActivity;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ModifyLoginPwdActivity extends BaseBarActivity {

    @InjectView(R.id.et_org_pwd)
    EditText mEtOrgPwd;

    @InjectView(R.id.et_new_pwd)
    EditText mEtNewPwd;

    @InjectView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;

    @InjectView(R.id.tv_org_pwd_hint)
    TextView mTvOrgPwdHint;

    @InjectView(R.id.tv_new_pwd_hint)
    TextView mTvNewPwdHint;

    @InjectView(R.id.tv_confirm_pwd_hint)
    TextView mTvConfirmPwdHint;

    private AccountService service = NetModel.getAccountService();


    @Override
    protected int getContainerLayout() {
        return R.layout.modify_login_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改登录密码");
    }

    @OnClick(R.id.btn_submit)
    public void submit(View view) {
        final String orgPwd = mEtOrgPwd.getText().toString();
        final String newPwd = mEtNewPwd.getText().toString();
        final String confirmPwd = mEtConfirmPwd.getText().toString();

        // Checks stop at the first empty field in screen order. For example, with the original
        // filled and the new field empty, only the new-password hint shows, even if confirmation
        // is also empty. New and confirmation are not compared here.
        if (orgPwd.isEmpty()) {
            mTvOrgPwdHint.setVisibility(View.VISIBLE);
            mTvNewPwdHint.setVisibility(View.GONE);
            mTvConfirmPwdHint.setVisibility(View.GONE);
            mTvOrgPwdHint.setText("请输入您的原密码");
        } else if (newPwd.isEmpty()) {
            mTvOrgPwdHint.setVisibility(View.GONE);
            mTvNewPwdHint.setVisibility(View.VISIBLE);
            mTvConfirmPwdHint.setVisibility(View.GONE);
            mTvNewPwdHint.setText("请输入您的新密码");
        } else if (confirmPwd.isEmpty()) {
            mTvOrgPwdHint.setVisibility(View.GONE);
            mTvNewPwdHint.setVisibility(View.GONE);
            mTvConfirmPwdHint.setVisibility(View.VISIBLE);
            mTvConfirmPwdHint.setText("请再次输入您的新密码");
        } else {
            showProgress();
            // Success starts the hint screen and finishes this one before it dismisses the
            // progress indicator.
            service.editUserPwd(orgPwd, newPwd, confirmPwd, new Callback<ResultWrapper<String>>() {
                @Override
                public void success(ResultWrapper<String> result, Response response) {
                    Intent intent = new Intent(ModifyLoginPwdActivity.this, HintActivity.class);
                    intent.putExtra("title", "修改登录密码");
                    // Uses the text of string resource hint_login_pwd; the failure path passes the
                    // server's own message instead.
                    intent.putExtra("message", getResources().getText(R.string.hint_login_pwd));
                    startActivity(intent);
                    finish();
                    dismissProgress();
                }

                @Override
                public void failure(RetrofitError error) {
                    // Order matters: 原密码 (original password) is matched before 新密码 (new password)
                    // and 确认密码 (confirm password), so text naming several fields goes to the first
                    // match.
                    if (error.getMessage().contains("原密码")) {
                        mTvOrgPwdHint.setVisibility(View.VISIBLE);
                        mTvNewPwdHint.setVisibility(View.GONE);
                        mTvConfirmPwdHint.setVisibility(View.GONE);
                        mTvOrgPwdHint.setText(error.getMessage());
                    } else if (error.getMessage().contains("新密码")) {
                        mTvOrgPwdHint.setVisibility(View.GONE);
                        mTvNewPwdHint.setVisibility(View.VISIBLE);
                        mTvConfirmPwdHint.setVisibility(View.GONE);
                        mTvNewPwdHint.setText(error.getMessage());
                    } else if (error.getMessage().contains("确认密码")) {
                        mTvOrgPwdHint.setVisibility(View.GONE);
                        mTvNewPwdHint.setVisibility(View.GONE);
                        mTvConfirmPwdHint.setVisibility(View.VISIBLE);
                        mTvConfirmPwdHint.setText(error.getMessage());
                    } else if (error.getMessage().contains("失败")) {
                        Intent intent = new Intent(ModifyLoginPwdActivity.this, HintActivity.class);
                        intent.putExtra("title", "修改登录密码");
                        intent.putExtra("message", error.getMessage());
                        startActivity(intent);
                        finish();
                    } else if(error.getMessage().contains("网络异常")){
                        mTvOrgPwdHint.setVisibility(View.GONE);
                        mTvNewPwdHint.setVisibility(View.GONE);
                        mTvConfirmPwdHint.setVisibility(View.VISIBLE);
                        mTvConfirmPwdHint.setText("网络异常，请重新输入");
                    }else {
                        mTvOrgPwdHint.setVisibility(View.GONE);
                        mTvNewPwdHint.setVisibility(View.GONE);
                        mTvConfirmPwdHint.setVisibility(View.VISIBLE);
                        mTvConfirmPwdHint.setText(error.getMessage());
                    }
                    // Progress is dismissed on every failure path, after the hint is set or the
                    // hint screen is started.
                    dismissProgress();
                }
            });
        }
    }
}
