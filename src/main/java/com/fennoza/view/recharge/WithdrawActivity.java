/*
 * Lets the user withdraw money to a bound bank card. Every edit of the amount field trims it to
 * two decimals and checks that it is at least 50 and no more than the session's available money,
 * keeping the verdict in IS_CLICK. onCreate loads the user's banks, and tapping a bank row or the
 * next button goes through showBank, which opens the payment password dialog only when IS_CLICK is
 * true. Confirming in the dialog sends the withdraw request. Success, or a failure whose message
 * contains 失败, opens a hint screen and closes this one; any other failure shows its message under
 * the password field.
 */
package com.fennoza.view.recharge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.ResultWrapper;
import com.fennoza.model.account.UserBank;
import com.fennoza.model.account.UserBankList;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.network.Session;
import com.fennoza.service.AccountService;
import com.fennoza.utils.Utils;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.view.account.ModifyPayPwdActivity;
import com.fennoza.widget.HintActivity;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 提现界面
 */
public class WithdrawActivity extends BaseBarActivity {
    @InjectView(R.id.ly_show_bank)
    LinearLayout mShowBank;
    @InjectView(R.id.et_withdraw_amount)
    EditText mWithdrawAmount;
    @InjectView(R.id.tv_withdraw_amount_hint)
    TextView mWithdrawAmountHint;
    @InjectView(R.id.lv_bank)
    ListView mBankList;
    @InjectView(R.id.btn_next)
    Button mBtnNext;
    /**
     * Shared by the bank lookup in onCreate and the withdraw request in the dialog.
     */
    private AccountService service = NetModel.getAccountService();
    /**
     * Bank the withdrawal goes to, set by btnNext or showBank and read when the request is sent.
     */
    private UserBankList selectedBank;
    /**
     * Stays null until the bank request succeeds with a response; it then holds that response's
     * bank list.
     */
    public ArrayList<UserBankList> mUserBanks = null;
    /**
     * Kept so the close button and both request callbacks can dismiss the same dialog.
     */
    private AlertDialog dialog;
    /**
     * True only when the last edit left an amount of at least 50 that is within the available
     * money.
     */
    private boolean IS_CLICK = false;

    @Override
    protected int getContainerLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("提现");
        mWithdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A dot after at least one digit with more than two digits behind it loses the
                // digit after the second decimal. Example: 12.345 has posDot 2 and 6-2-1 = 3
                // digits after it, so delete(5, 6) leaves 12.34. A leading dot gives posDot 0 and
                // is not trimmed.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                        mWithdrawAmount.setText(s);
                        // setText moves the cursor to the start, so it is put back at the end for
                        // further typing.
                        mWithdrawAmount.setSelection(mWithdrawAmount.getText().length());
                    }
                }
                // An empty field or a lone dot cannot be parsed, so both hide the hint and block
                // the dialog before parseFloat runs.
                if (mWithdrawAmount.getText().toString().isEmpty() || mWithdrawAmount.getText().toString().equals(".")) {
                    mWithdrawAmountHint.setVisibility(View.GONE);
                    IS_CLICK = false;
                } else {
                    // Example with 100 available: 49.99 shows the minimum hint, 150 shows the
                    // balance hint, and 80 hides the hint and sets IS_CLICK.
                    if (Float.parseFloat(mWithdrawAmount.getText().toString()) < 50.00f){
                        mWithdrawAmountHint.setVisibility(View.VISIBLE);
                        mWithdrawAmountHint.setText("请输入不低于50.00元");
                        IS_CLICK = false;
                    }else if (Float.parseFloat(mWithdrawAmount.getText().toString()) > Session.getAccountInfo().getAvailable_money()) {
                        mWithdrawAmountHint.setVisibility(View.VISIBLE);
                        mWithdrawAmountHint.setText("输入的金额有误，余额不足");
                        IS_CLICK = false;
                    } else {
                        mWithdrawAmountHint.setVisibility(View.GONE);
                        IS_CLICK = true;
                    }
                }
            }
        });

        // Fetched once per creation for the session user; until it answers, mUserBanks stays null.
        service.getUserBank(Session.getUserInfo().getUserName(), new NetCallBack<UserBank>() {
            @Override
            public void success(final UserBank userBanks) {
                // A null response keeps no bank list and reaches the else branch below.
                mUserBanks = userBanks == null ? null : userBanks.getBank();
                // Only a non-empty list shows the bank section and its rows. Tapping a row passes
                // that row's bank to showBank, which may open the dialog at once.
                if (userBanks != null && userBanks.getBank().size() != 0) {
                    mShowBank.setVisibility(View.VISIBLE);
                    BankAdapter bankAdapter = new BankAdapter(WithdrawActivity.this);
                    bankAdapter.setDataSet(userBanks.getBank());
                    mBankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            showBank(position, userBanks.getBank().get(position));
                        }
                    });
                    mBankList.setAdapter(bankAdapter);
                }else {
                    mShowBank.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure() {

            }
        });
    }

    @OnClick(R.id.btn_next)
    public void btnNext(View view) {
        // The first bank is picked only when the bank section is shown and the list holds at least
        // one. Otherwise selectedBank keeps its last value, possibly null, and showBank then
        // reports the missing bank.
        if (mShowBank.getVisibility() == View.VISIBLE && mUserBanks.size() >= 1) {
            selectedBank = mUserBanks.get(0);
        }
        showBank(0, selectedBank);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * An empty amount, or no bank, shows an error instead of opening the dialog. Otherwise the
     * bank is stored, and the dialog opens only if the amount watcher last accepted the amount.
     * position is not used.
     */
    public void showBank(int position, UserBankList selectedBank) {
        if (mWithdrawAmount.getText().toString().isEmpty()) {
            mWithdrawAmountHint.setVisibility(View.VISIBLE);
            mWithdrawAmountHint.setText("请正确输入提现金额");
        } else if (selectedBank == null) {
            mWithdrawAmountHint.setVisibility(View.VISIBLE);
            mWithdrawAmountHint.setText("还未绑定银行卡,请登录示例网站绑定");
        } else {
            this.selectedBank = selectedBank;
            // When the watcher rejected the amount, this click does nothing more.
            if (IS_CLICK) {
                investDialogShow();
            }
        }

    }


    /**
     * Builds the payment password dialog, shows it at once, and then attaches its close,
     * forgot-password and confirm listeners. The dialog is stored in dialog so the listeners and
     * the request callbacks can close it.
     */
    public void investDialogShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View identityView = factory.inflate(R.layout.invest_dialog, null);
        TextView interestRecordView = (TextView) identityView.findViewById(R.id.tv_interest_record);
        TextView experienceMoneyView = (TextView) identityView.findViewById(R.id.tv_experience_money);
        TextView experienceHintView = (TextView) identityView.findViewById(R.id.tv_experience_hint);
        LinearLayout layout = (LinearLayout) identityView.findViewById(R.id.ly_sure);
        final EditText investPayPwd = (EditText) identityView.findViewById(R.id.et_invest_pay_pwd);
        final TextView investPayPwdHint = (TextView) identityView.findViewById(R.id.tv_invest_pay_pwd_hint);
        ImageView imgClose = (ImageView) identityView.findViewById(R.id.img_close);
        TextView tvForgetPwd = (TextView) identityView.findViewById(R.id.tv_forget_pwd);
        Button btnInvestSure = (Button) identityView.findViewById(R.id.btn_invest_sure);
        builder.setView(identityView);
        dialog = builder.show();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the password change screen and leaves the dialog open behind it.
                startActivity(new Intent(WithdrawActivity.this, ModifyPayPwdActivity.class));
            }
        });

        btnInvestSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that Utils.isFastDoubleClick reports is dropped before any check or
                // request.
                if (Utils.isFastDoubleClick()) {
                    return;
                }

                // An empty password shows a hint in the dialog and sends nothing.
                if (investPayPwd.getText() == null || investPayPwd.getText().toString().equals("")) {
                    investPayPwdHint.setVisibility(View.VISIBLE);
                    investPayPwdHint.setText("请输入支付密码");
                } else {
                    showProgress();//开启loading动画
                    // Sends the card number, the session name and number, the password, the amount
                    // text exactly as typed, and the bank id. selectedBank must not be null at this
                    // point.
                    service.getWithdraw(selectedBank.getCardNumber(), Session.getAccountInfo().getName(),
                            Session.getAccountInfo().getNumber(), investPayPwd.getText().toString(),
                            mWithdrawAmount.getText().toString(), selectedBank.getBank_id(), new Callback<ResultWrapper<String>>() {
                                @Override
                                public void success(ResultWrapper<String> stringResultWrapper, Response response) {
                                    // On success the hint screen opens first, then the dialog and
                                    // this screen close, so this screen leaves the back stack.
                                    dismissProgress();//取消loading动画
                                    Intent intent = new Intent(WithdrawActivity.this, HintActivity.class);
                                    intent.putExtra("title", "提现成功");
                                    intent.putExtra("message", getResources().getText(R.string.hint_withdraw));
                                    startActivity(intent);
                                    dialog.dismiss();
                                    finish();
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    dismissProgress();//取消loading动画
                                    // A message containing 失败 is treated as final and shown on its
                                    // own screen. Any other message stays in the open dialog, so
                                    // the user can correct the password and confirm again.
                                    if (error.getMessage().contains("失败")) {
                                        Intent intent = new Intent(WithdrawActivity.this, HintActivity.class);
                                        intent.putExtra("title", "提现失败");
                                        intent.putExtra("message", error.getMessage());
                                        startActivity(intent);
                                        dialog.dismiss();
                                        finish();
                                    } else {
                                        investPayPwdHint.setVisibility(View.VISIBLE);
                                        investPayPwdHint.setText(error.getMessage());
                                    }
                                }
                            });
                }
            }

        });
    }
}
