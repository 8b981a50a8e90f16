/*
 * Real-name verification screen: sends the typed name and identity code to the server and routes
 * the reply. On success it marks the session's account as verified and then either opens a hint
 * screen or, when launched with the class_name extra set to RechargeActivity, reloads account info
 * and opens RechargeActivity. On failure the server message chooses which hint view under the two
 * fields shows it, or whether a hint screen replaces this one. Touching either field hides both
 * hints.
 */
package com.fennoza.view.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.ResultWrapper;
import com.fennoza.model.account.AccountInfo;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.network.Session;
import com.fennoza.service.AccountService;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.view.recharge.RechargeActivity;
import com.fennoza.widget.HintActivity;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RealNameIdentificationActivity extends BaseBarActivity {

    @InjectView(R.id.et_real_name)
    EditText mEtRealName;
    @InjectView(R.id.et_identity_code)
    EditText mEtIdentityCode;
    @InjectView(R.id.tv_real_name_hint)
    TextView mTvRealNameHint;
    @InjectView(R.id.tv_identity_code_hint)
    TextView mTvIdentityCodeHint;
    private AccountService service = NetModel.getAccountService();

    @Override
    protected int getContainerLayout() {
        return R.layout.real_name_identification;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("实名认证");
        // Both fields share one listener, so touching either clears both hints.
        mEtRealName.setOnTouchListener(touch);
        mEtIdentityCode.setOnTouchListener(touch);
    }

    private View.OnTouchListener touch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mTvIdentityCodeHint.setVisibility(View.GONE);
            mTvRealNameHint.setVisibility(View.GONE);
            // Not consuming the touch lets the EditText keep its normal focus and typing
            // behaviour.
            return false;
        }
    };

    @OnClick(R.id.btn_submit)
    public void submit(View view) {
        // No local checks: empty or malformed input is sent as typed, and the server's error
        // message drives the hints.
        final String real_name = mEtRealName.getText().toString();
        final String identify_code = mEtIdentityCode.getText().toString();
        showProgress();
        service.identifyRealName(real_name, identify_code, new Callback<ResultWrapper<String>>() {
            @Override
            public void success(ResultWrapper<String> stringResultWrapper, Response response) {
                dismissProgress();
                // The flag is set only on an account info object already in the session; with none
                // loaded, nothing is marked.
                if (Session.getAccountInfo() != null) {
                    Session.getAccountInfo().setName_verification("1");
                }
                String strClassName = getIntent().getStringExtra("class_name");
                // An absent or empty class_name means a plain confirmation: a hint screen with a
                // fixed title and the hint_login_pwd text replaces this screen.
                if (strClassName == null || strClassName.equals("")) {
                    Intent intent = new Intent(RealNameIdentificationActivity.this, HintActivity.class);
                    intent.putExtra("title", "实名认证");
                    intent.putExtra("message", getResources().getText(R.string.hint_login_pwd));
                    startActivity(intent);
                    finish();
                } else {
                    // Any other non-empty class_name value leads nowhere: progress is gone and
                    // this screen stays open.
                    if (strClassName.equals("RechargeActivity")) {
                        // Account info is fetched again and stored in the session before
                        // RechargeActivity starts, so that screen reads the server's current
                        // state.
                        service.getAccountInfo(new NetCallBack<AccountInfo>() {
                            @Override
                            public void success(AccountInfo accountInfo) {
                                Session.setAccountInfo(accountInfo);
                                startActivity(new Intent(RealNameIdentificationActivity.this, RechargeActivity.class));
                                finish();
                            }

                            @Override
                            public void failure() {
                            }
                        });
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissProgress();
                // The checks run in order, so the first substring that matches wins; a message
                // containing both the name text and the number text goes to the name hint.
                if (error.getMessage().contains("姓名")) {
                    mTvRealNameHint.setVisibility(View.VISIBLE);
                    mTvIdentityCodeHint.setVisibility(View.GONE);
                    mTvRealNameHint.setText(error.getMessage());
                } else if (error.getMessage().contains("号")) {
                    mTvRealNameHint.setVisibility(View.GONE);
                    mTvIdentityCodeHint.setVisibility(View.VISIBLE);
                    mTvIdentityCodeHint.setText(error.getMessage());
                } else if (error.getMessage().contains("网络异常")) {
                    mTvRealNameHint.setVisibility(View.GONE);
                    mTvIdentityCodeHint.setVisibility(View.VISIBLE);
                    mTvIdentityCodeHint.setText("网络异常，请重新输入");
                } else if (error.getMessage().contains("失败")) {
                    // A message containing the failure text replaces this screen with a hint
                    // screen that shows the server's message.
                    Intent intent = new Intent(RealNameIdentificationActivity.this, HintActivity.class);
                    intent.putExtra("title", "实名认证");
                    intent.putExtra("message", error.getMessage());
                    startActivity(intent);
                    finish();
                } else {
                    // Any unmatched message goes under the identity code field.
                    mTvRealNameHint.setVisibility(View.GONE);
                    mTvIdentityCodeHint.setVisibility(View.VISIBLE);
                    mTvIdentityCodeHint.setText(error.getMessage());
                }
            }
        });

    }
}
