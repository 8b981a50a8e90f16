/*
 * Shows one project's detail page in a WebView and lets the user enter an amount and invest in the
 * project. onCreate reads the financing status, page address, project type and project code from
 * the launching Intent, titles the screen and posts to the page. onResume then either lays out the
 * buttons for a logged-out user or refreshes the account through initAccount, which lays them out
 * the same way. Typing an amount runs calcAmount, which stores the shortfall against the available
 * balance in value for btnRecharge. invest validates the amount before investDialogShow opens the
 * payment dialog, whose views the confirm button reads through getSelcetInterest and
 * getSelectExperience.
 */
package com.fennoza.view.project;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.ResultWrapper;
import com.fennoza.model.account.AccountInfo;
import com.fennoza.model.account.UserBank;
import com.fennoza.model.project.YuYue;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.network.Session;
import com.fennoza.service.ProjectService;
import com.fennoza.utils.DensityUtil;
import com.fennoza.utils.Utils;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.view.account.LoginActivity;
import com.fennoza.view.account.ModifyPayPwdActivity;
import com.fennoza.view.account.RealNameIdentificationActivity;
import com.fennoza.view.recharge.RechargeActivity;
import com.fennoza.widget.HintActivity;
import com.fennoza.widget.SelectInterestAdapter;

import org.apache.http.util.EncodingUtils;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProjectDetailActivity extends BaseBarActivity {
    @InjectView(R.id.ll_available_container)
    LinearLayout mAvailableContainer;
    @InjectView(R.id.web_view)
    WebView mWebView;
    @InjectView(R.id.tv_available_money)
    TextView mTvAvailableMoney;
    @InjectView(R.id.et_invest_money)
    EditText mEtInvestMoney;
    @InjectView(R.id.tv_invest_money_hint)
    TextView mTvInvestMoneyHint;
    @InjectView(R.id.tv_alert)
    TextView mTvAlert;
    @InjectView(R.id.btn_invest_logout)
    Button mInvestLogout;//非会员
    @InjectView(R.id.btn_recharge)
    Button mRecharge;

    @InjectView(R.id.ly_recharge_alert)
    LinearLayout mLyRechargeAlert;

    @InjectView(R.id.ly_net_good)
    LinearLayout mLyNetGood;
    @InjectView(R.id.iv_net_wrong)
    ImageView mIvNetWrong;
    /**
     * These three are assigned only in investDialogShow, so getSelectExperience and
     * getSelcetInterest rely on that dialog having been built first.
     */
    public RadioButton rbYes;
    public ListView lvInterestRecord;
    public LinearLayout llInterestRecord;
    /**
     * Read from the Intent with a default of 0. onResume and initAccount handle 0 and 5 separately
     * and hide the login/reservation button for any other value.
     */
    private int finStatus;
    public AlertDialog dialog;
    private String url;
    /**
     * Read from the Intent with a default of 0. Value 6 adds new-user experience money in
     * getSelectExperience, and value 7 makes the logged-out button also finish this screen.
     */
    private int projecType;
    private SelectInterestAdapter interestAdapter;
    private String projectCode;
    /**
     * Obtained once when the activity object is constructed, before onCreate runs.
     */
    private ProjectService service = NetModel.getProjectService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        finStatus = intent.getIntExtra("financing_status", 0);
        url = intent.getStringExtra("url");
        projecType = intent.getIntExtra("project_type", 0);
        projectCode = intent.getStringExtra("project_code");
        // All three branches load the same url and differ only in the title, so any type other
        // than 6 and 7, including the default 0, gets the third title.
        if (projecType == 6) {
            setTitle("新手宝");
            showWebView(url);
        } else if (projecType == 7) {
            setTitle("V投宝");
            showWebView(url);
        } else {
            setTitle("稳盈宝");
            showWebView(url);
        }

        initData();
    }

    @Override
    protected void onResume() {
        // When logged out, the invest dialog from an earlier visit is dismissed and the buttons
        // are laid out here. When logged in, initAccount fetches fresh account data and lays them
        // out in its callback instead.
        if (!Session.isLogin()) {
            if (dialog != null)
                dialog.dismiss();
            mEtInvestMoney.clearFocus();
            if (finStatus == 0) {
                mAvailableContainer.setVisibility(View.VISIBLE);
                if (Session.isLogin()) {
                    mAvailableContainer.setVisibility(View.VISIBLE);
                    mInvestLogout.setVisibility(View.GONE);
                    mTvAvailableMoney.setText(String.format("%.2f", Session.getAccountInfo().getAvailable_money()));
                } else {
                    mAvailableContainer.setVisibility(View.GONE);
                    mInvestLogout.setVisibility(View.VISIBLE);
                }
            } else if (finStatus == 5) {
                mAvailableContainer.setVisibility(View.GONE);
                mInvestLogout.setVisibility(View.VISIBLE);
                mInvestLogout.setText("预约抢号");
            } else {
                mInvestLogout.setVisibility(View.GONE);
            }
        } else
            initAccount();
        // reload repeats the last request, so the page is fetched again each time the screen
        // returns to the foreground.
        mWebView.reload();
        super.onResume();
    }

    private void initData() {
        mEtInvestMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // calcAmount runs on every edit, so value always tracks the current text.
                calcAmount();
                // The text goes into the JavaScript call as it is, so typing 150 runs
                // android2jq(150) in the page, and an empty field gives android2jq().
                mWebView.loadUrl("javascript:android2jq(" + s + ")");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A large fixed scroll keeps the page moved toward its bottom after each edit.
                mWebView.scrollBy(0, 10000);
            }
        });

        mEtInvestMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mWebView.scrollBy(0, 10000);
                // Losing focus hides the keyboard and recomputes the shortfall. Gaining focus
                // while logged out opens LoginActivity.
                if (!hasFocus) {
                    hideInputMethod(v);
                    calcAmount();
                } else {
                    //跳转登陆
                    if (!Session.isLogin()) {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    private void hideInputMethod(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * Hides any earlier validation hint, then compares the typed whole number with the available
     * balance. Empty or non-digit text hides the recharge alert and leaves value unchanged;
     * isDigitsOnly also rejects a decimal point or minus sign.
     */
    private void calcAmount() {
        mTvInvestMoneyHint.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mEtInvestMoney.getText()) || !TextUtils.isDigitsOnly(mEtInvestMoney.getText())) {
            mLyRechargeAlert.setVisibility(View.GONE);
            return;
        }
        try {
            // Any exception, such as a null account in Session, is swallowed and leaves the views
            // and value as they were.
            Double availableD = (double) Session.getAccountInfo().getAvailable_money();
            Double investD = Double.valueOf(mEtInvestMoney.getText().toString());
            // Example: typing 150 with 100.00 available gives value 50.0, so the recharge button
            // shows and the alert reads 50.00. Typing 80 gives -20.0, and both are hidden.
            value = investD - availableD;
            if (value > 0) {
                mRecharge.setVisibility(View.VISIBLE);
                mLyRechargeAlert.setVisibility(View.VISIBLE);
                mTvAlert.setText(String.format("%.2f", value));
            } else {
                mRecharge.setVisibility(View.GONE);
                mLyRechargeAlert.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The last shortfall computed by calcAmount, which btnRecharge rounds up before passing it on.
     * It stays 0 until a valid amount has been typed.
     */
    double value;

    /**
     * Handles the button shown to logged-out users and, for status 5, the reservation button. When
     * logged out, it opens login, and for project type 7 it also finishes this screen. When logged
     * in, it asks the server through quanlificationdo and routes on the returned status.
     */
    @OnClick(R.id.btn_invest_logout)
    public void logoutinvest(View view) {
        if (!Session.isLogin()) {
            if (projecType == 7) {
                finish();
            }
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            service.quanlificationdo(new NetCallBack<YuYue>() {
                @Override
                public void success(YuYue yuYue) {
                    // Statuses 1, 2 and 5 open YuyueHintActivity with a failure title, and status
                    // 3 opens it with a success title, each passing the status along. Any other
                    // status opens nothing, but finish() below still closes this screen.
                    if (yuYue.getStatus() == 1) {
                        Intent intent = new Intent(ProjectDetailActivity.this, YuyueHintActivity.class);
                        intent.putExtra("title", "预约失败");
                        intent.putExtra("status", yuYue.getStatus());
                        startActivity(intent);
                    } else if (yuYue.getStatus() == 2) {
                        Intent intent = new Intent(ProjectDetailActivity.this, YuyueHintActivity.class);
                        intent.putExtra("title", "预约失败");
                        intent.putExtra("status", yuYue.getStatus());
                        startActivity(intent);
                    } else if (yuYue.getStatus() == 3) {
                        Intent intent = new Intent(ProjectDetailActivity.this, YuyueHintActivity.class);
                        intent.putExtra("title", "预约成功");
                        intent.putExtra("status", yuYue.getStatus());
                        startActivity(intent);
                    } else if (yuYue.getStatus() == 5) {
                        Intent intent = new Intent(ProjectDetailActivity.this, YuyueHintActivity.class);
                        intent.putExtra("title", "预约失败");
                        intent.putExtra("status", yuYue.getStatus());
                        startActivity(intent);
                    }
                    finish();
                }

                @Override
                public void failure() {
                    // A network failure only shows a notice dialog whose button just closes it,
                    // and the screen stays open.
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(ProjectDetailActivity.this, R.style.AlertDialogCustom));
                    builder.setTitle("温馨提示");
                    builder.setMessage("预约失败，请检查网络。");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                        }

                    });
                    builder.show();

                }
            });
        }
    }

    @OnClick(R.id.btn_invest)
    public void invest(View view) {
        // Utils.isFastDoubleClick filters rapid repeat taps on top of the injector's debouncing.
        if (!Utils.isFastDoubleClick()) {
            if (Session.isLogin()) {
                // Checks run in order: empty or non-digit text, then an amount above available
                // plus experience money, then an amount under 50. Example with 100 available and 0
                // experience: 120 fails the second check, 40 passes it but fails the third, and 60
                // opens the dialog.
                if (TextUtils.isEmpty(mEtInvestMoney.getText()) || !TextUtils.isDigitsOnly(mEtInvestMoney.getText())) {
                    mTvInvestMoneyHint.setVisibility(View.VISIBLE);
                    mTvInvestMoneyHint.setText("请输入投资金额");
                } else if (Double.parseDouble(mEtInvestMoney.getText().toString()) > Session.getAccountInfo().getAvailable_money() + Session.getAccountInfo().getExperience_money()) {
                    //当用户投资金额大于：可用余额+体验金，提示充值
                    mTvInvestMoneyHint.setVisibility(View.VISIBLE);
                    mTvInvestMoneyHint.setText("可用余额少于投资金额，请充值");
                } else if (Integer.parseInt(mEtInvestMoney.getText().toString()) < 50) {
                    mTvInvestMoneyHint.setVisibility(View.VISIBLE);
                    mTvInvestMoneyHint.setText("投资金额应该大于50.00元");
                } else {
                    investDialogShow();//余额充足，弹出框
                }
            } else {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        }
    }


    @OnClick(R.id.btn_recharge)
    public void btnRecharge(View v) {
        // Nothing happens when the user is logged out.
        if (Session.isLogin()) {
            showProgress();
            // Progress stays visible until the bank lookup answers, whether it succeeds or fails.
            NetModel.getAccountService().getUserBank(Session.getUserInfo().getUserName(), new NetCallBack<UserBank>() {
                @Override
                public void success(UserBank userBanks) {
                    dismissProgress();
                    // Recharging needs a verified real name. Otherwise a dialog offers to open
                    // RealNameIdentificationActivity, and its cancel button just closes it.
                    if (Session.getAccountInfo() != null && Session.getAccountInfo().isNameVerification()) {
                        Intent intent = new Intent(ProjectDetailActivity.this, RechargeActivity.class);
                        intent.putExtra("BANK_LIST", userBanks.getBank());//银行列表
                        // The shortfall is rounded up to a whole amount, so 50.3 is sent as 51.
                        intent.putExtra("RECHARGE_MONEY", (int) Math.ceil(value));//充值金额
                        intent.putExtra("LIANLIAN", userBanks.getLianlian());//绑的连连卡
                        startActivity(intent);
                    } else {
                        new AlertDialog.Builder(ProjectDetailActivity.this).setTitle("温馨提示")
                                .setMessage("为保护用户利益，充值必须实名认证")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        //未实名认证跳转到实名认证页
                                        Intent intent = new Intent(ProjectDetailActivity.this, RealNameIdentificationActivity.class);
                                        startActivity(intent);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();

                    }
                }

                @Override
                public void failure() {
                    dismissProgress();
                    // On failure, a network-error hint screen opens instead of a dialog.
                    Intent intent = new Intent(ProjectDetailActivity.this, HintActivity.class);
                    intent.putExtra("backImage", R.drawable.img_hint_check_net);
                    intent.putExtra("title", "网络异常");
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected int getContainerLayout() {
        return R.layout.project_detail;
    }

    /**
     * Loads the page by POST with the session cookie set for its address, then configures the
     * WebView. It is called from onCreate and again from the error image's retry click.
     */
    private void showWebView(final String url) {
        showProgress();
        mLyNetGood.setVisibility(View.VISIBLE);
        mIvNetWrong.setVisibility(View.GONE);
        CookieManager cookieManager = CookieManager.getInstance();
        // The cookie is set before postUrl so that the request to this address can carry it.
        cookieManager.setCookie(url, Session.getCookieValue());
        String postData = null;
        // isLogin is sent as 1 when logged in and 2 otherwise, and isApp=1 is sent in both cases.
        if (Session.isLogin()) {
            postData = "isApp=1&isLogin=1";
        } else {
            postData = "isApp=1&isLogin=2";
        }
        mWebView.postUrl(url, EncodingUtils.getBytes(postData, "base64"));
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be enabled for the android2jq calls made from the text watcher in
        // initData.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);// 力它适合手机屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if ("http://m.site.example/invest/list.html".equalsIgnoreCase(url)) {
                    finish();
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This ends the progress that showWebView shows, including on a retry.
                dismissProgress();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // An error swaps the page area for the error image. Tapping the image calls
                // showWebView again with the original address, not failingUrl, which resets the
                // views and posts again.
                mLyNetGood.setVisibility(View.GONE);
                mIvNetWrong.setVisibility(View.VISIBLE);
                mIvNetWrong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWebView(url);
                    }
                });
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // webView内部的返回
        mWebView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Back is consumed only on ACTION_DOWN and only while the page has history.
                // Otherwise false lets the activity handle Back as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        // 重写此方法表明点击返回按钮的时候触发的行为
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    //投资的时候选择利率券
    public String getSelcetInterest() {
        //"" 代表不使用 没有选择利率券时也是空字符串
        String selectInterest = "";
        //代表利率券存在
        if (llInterestRecord.getVisibility() == View.VISIBLE) {
            // A negative id from the adapter keeps the empty string. Any other id is used as an
            // index into the same record list the adapter was built from in investDialogShow.
            int i = interestAdapter.getId();
            if (i >= 0) {
                selectInterest = Session.getAccountInfo().getInterestrecord().get(i).getId();
            }
        }
        return selectInterest;
    }

    /**
     * Returns the experience money to apply, as a Float string, only when some is available and
     * rbYes is checked; otherwise it returns the empty string. Example: investing 300 with 200
     * experience gives "200.0", and investing 150 gives "150.0". For type 6, new-user money is
     * added first, so 100 + 50 with 300 invested gives "150.0".
     */
    public String getSelectExperience() {
        String selectExperience = "";
        // The parse relies on invest having already checked that the field holds digits only.
        Float investMoney = Float.parseFloat(mEtInvestMoney.getText().toString());
        Float experienceMoney = Session.getAccountInfo().getExperience_money();
        Float new_experienceMoney = Session.getAccountInfo().getNew_experience_money();
        if (projecType == 6) {//新手宝使用 新手宝金+体验金
            experienceMoney = experienceMoney + new_experienceMoney;
        }
        if (experienceMoney > 0) {
            if (rbYes.isChecked()) {
                if (investMoney <= experienceMoney) {
                    selectExperience = investMoney + "";
                } else {
                    selectExperience = experienceMoney + "";
                }
            }
        }
        return selectExperience;
    }

    /**
     * Builds and shows the payment dialog each time invest passes validation. Each call replaces
     * rbYes, llInterestRecord, lvInterestRecord and dialog with the new dialog's views.
     */
    public void investDialogShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View identityView = inflater.inflate(R.layout.invest_dialog, null);
        llInterestRecord = (LinearLayout) identityView.findViewById(R.id.ll_interest_record);
        lvInterestRecord = (ListView) identityView.findViewById(R.id.lv_interest_record);
        LinearLayout llExperience = (LinearLayout) identityView.findViewById(R.id.ll_experience_money);
        TextView tvExperienceHint = (TextView) identityView.findViewById(R.id.tv_experience_hint);
        LinearLayout layout = (LinearLayout) identityView.findViewById(R.id.ly_sure);
        rbYes = (RadioButton) identityView.findViewById(R.id.rb_yes);
        final EditText investPayPwd = (EditText) identityView.findViewById(R.id.et_invest_pay_pwd);
        final TextView investPayPwdHint = (TextView) identityView.findViewById(R.id.tv_invest_pay_pwd_hint);
        ImageView imgClose = (ImageView) identityView.findViewById(R.id.img_close);
        TextView tvForgetPwd = (TextView) identityView.findViewById(R.id.tv_forget_pwd);
        final Button btnInvestSure = (Button) identityView.findViewById(R.id.btn_invest_sure);
        btnInvestSure.setText("确认投资");
        Float investMoney = Float.parseFloat(mEtInvestMoney.getText().toString());
        Float experienceMoney = Session.getAccountInfo().getExperience_money();
        Float AvailableMoney = Session.getAccountInfo().getAvailable_money();
        // The interest list and its adapter are set up only when the account has at least one
        // interest record.
        if (Session.getAccountInfo() != null && (Session.getAccountInfo().getInterestrecord() != null) && Session.getAccountInfo().getInterestrecord().size() != 0) {
            llInterestRecord.setVisibility(View.VISIBLE);
            interestAdapter = new SelectInterestAdapter(ProjectDetailActivity.this, Session.getAccountInfo().getInterestrecord());
            lvInterestRecord.setAdapter(interestAdapter);
            // With five or more records, the list height is fixed at 130dp so the list does not
            // keep growing with the records.
            if (Session.getAccountInfo().getInterestrecord().size() >= 5) {
                lvInterestRecord.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(130, getResources())));
            }
        }
        // Example with 200 experience and 100 available: 150 shows 150.0, 250 shows 200.0, and 400
        // falls to the last branch and shows 400 - 200 = 200.0.
        if ((Session.getAccountInfo() != null) && (experienceMoney > 0)) {
            llExperience.setVisibility(View.VISIBLE);
        /*
        1 当投资金额 <= 体验金，那么使用体验金投资
        2 当投资金额 >  体验金，并且 <= 体验金+可用余额，那么使用体验金投资
        3 用可投资金额 - 体验金 = 应付余额，否则充值
        * */
            if (investMoney <= experienceMoney) {
                tvExperienceHint.setText("是否使用" + investMoney + "元体验金");
            } else if (investMoney <= (experienceMoney + AvailableMoney)) {
                tvExperienceHint.setText("是否使用" + experienceMoney + "元体验金");
            } else {
                //充值
                tvExperienceHint.setText("是否使用" + (investMoney - experienceMoney) + "元体验金");
            }
        }
        builder.setView(identityView);
        // builder.show() returns the dialog, which is kept in the field so that onResume and the
        // confirm callback can dismiss it.
        dialog = builder.show();
        //关闭对话框
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //忘记密码
        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProjectDetailActivity.this, ModifyPayPwdActivity.class));
            }
        });
        btnInvestSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty password only shows the hint, and no request is made.
                if ((investPayPwd.getText() == null) || (investPayPwd.getText().toString().equals(""))) {
                    investPayPwdHint.setVisibility(View.VISIBLE);
                    investPayPwdHint.setText("请输入支付密码");
                } else {
                    showProgress();
                    getSelcetInterest();
                    getSelectExperience();
                    // The amount is sent as the raw field text, while the interest id and
                    // experience amount come from the helpers reading the dialog's current
                    // selections.
                    service.confirmInvestNew(projectCode, mEtInvestMoney.getText().toString(), investPayPwd.getText().toString(), getSelcetInterest(), getSelectExperience(), Session.getUserInfo().getTableid(), new retrofit.Callback<ResultWrapper<String>>() {
                        @Override
                        public void success(ResultWrapper<String> stringResultWrapper, Response response) {
                            // Success closes the dialog, opens the investment-success hint screen
                            // and finishes this screen.
                            dismissProgress();
                            dialog.dismiss();
                            Intent intent = new Intent(ProjectDetailActivity.this, HintActivity.class);
                            intent.putExtra("backImage", R.drawable.img_hint_invest_success);
                            intent.putExtra("title", "投资成功");
                            startActivity(intent);
                            finish();
                            //投资成功
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            dismissProgress();
                            // On failure the dialog stays open, and the error message, if it is
                            // not empty, appears under the password field.
                            if ((error.getMessage() != null) && (!error.getMessage().equals(""))) {
                                investPayPwdHint.setVisibility(View.VISIBLE);
                                investPayPwdHint.setText(error.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    private void initAccount() {
        // Refreshes the account and stores it in Session only when it is non-null, then applies
        // the same finStatus layout as the logged-out path of onResume. Here Session.isLogin()
        // decides whether the available balance or the login button shows.
        NetModel.getAccountService().getAccountInfo(new NetCallBack<AccountInfo>() {
            @Override
            public void success(AccountInfo accountInfo) {
                if (accountInfo != null) {
                    Session.setAccountInfo(accountInfo);
                }
                mEtInvestMoney.clearFocus();
                if (finStatus == 0) {
                    mAvailableContainer.setVisibility(View.VISIBLE);
                    if (Session.isLogin()) {
                        mAvailableContainer.setVisibility(View.VISIBLE);
                        mInvestLogout.setVisibility(View.GONE);
                        mTvAvailableMoney.setText(String.format("%.2f", Session.getAccountInfo().getAvailable_money()));
                    } else {
                        mAvailableContainer.setVisibility(View.GONE);
                        mInvestLogout.setVisibility(View.VISIBLE);
                    }
                } else if (finStatus == 5) {
                    mAvailableContainer.setVisibility(View.GONE);
                    mInvestLogout.setVisibility(View.VISIBLE);
                    mInvestLogout.setText("预约抢号");
                } else {
                    mInvestLogout.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure() {
                // Failure only dismisses progress and leaves the earlier layout in place.
                dismissProgress();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
