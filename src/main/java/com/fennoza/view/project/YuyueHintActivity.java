/*
 * Shows one of three panels chosen by a status code from the starting intent, under a title also
 * taken from the intent, and offers two follow-up actions. The injected panel fields are used
 * right after super.onCreate, so they must be bound by the time it returns. The record button
 * opens ReservationRecordActivity. The recharge button fetches the user's bank data through
 * AccountService, then opens RechargeActivity, asks for real-name verification, or shows a network
 * hint. Both buttons do nothing when no user is logged in.
 */
package com.fennoza.view.project;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.account.UserBank;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.network.Session;
import com.fennoza.service.AccountService;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.view.account.RealNameIdentificationActivity;
import com.fennoza.view.recharge.RechargeActivity;
import com.fennoza.view.record.ReservationRecordActivity;
import com.fennoza.widget.HintActivity;

public class YuyueHintActivity extends BaseBarActivity{

    @InjectView(R.id.ll_yuyue_succed)
    LinearLayout llYuyueSucced;
    @InjectView(R.id.ll_yuyue_man)
    LinearLayout llYuyueMan;
    @InjectView(R.id.ll_yuyue_faile)
    LinearLayout llYuyueFaile;

    /**
     * Only the values 1, 2, 3 and 5 change which panel is visible.
     */
    private int status;
    private String title;
    private AccountService service = NetModel.getAccountService();

    @Override
    protected int getContainerLayout() {
        return R.layout.activity_yuyuehint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the "status" extra is missing the default is 2, which shows the failure panel.
        status = getIntent().getIntExtra("status", 2);
        title = getIntent().getStringExtra("title");
        setTitle(title);
        // Status 1 and status 2 both show only llYuyueFaile, 3 shows only llYuyueSucced, and 5
        // shows only llYuyueMan. Any other value, for example 4, leaves the visibilities as the
        // layout defines them.
        if (status == 1) {
            llYuyueSucced.setVisibility(View.GONE);
            llYuyueMan.setVisibility(View.GONE);
            llYuyueFaile.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            llYuyueSucced.setVisibility(View.GONE);
            llYuyueMan.setVisibility(View.GONE);
            llYuyueFaile.setVisibility(View.VISIBLE);
        } else if (status == 3) {
            llYuyueSucced.setVisibility(View.VISIBLE);
            llYuyueMan.setVisibility(View.GONE);
            llYuyueFaile.setVisibility(View.GONE);
        } else if (status == 5) {
            llYuyueSucced.setVisibility(View.GONE);
            llYuyueMan.setVisibility(View.VISIBLE);
            llYuyueFaile.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_yuyue_record)
    public void yuyueRecord(View v){
        // When no one is logged in, the tap is ignored and the user gets no feedback.
        if(Session.isLogin()) {
            Intent intent = new Intent(this,ReservationRecordActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.yuyue_recharge)
    public void yuyueRecharge(View v){
        if(Session.isLogin()) {
            // dismissProgress is called on both the success and the failure path, so the indicator
            // closes whichever way the request ends.
            showProgress();
            // getUserInfo is called only after isLogin returned true, and the request is keyed by
            // that user's name.
            service.getUserBank(Session.getUserInfo().getUserName(), new NetCallBack<UserBank>() {
                @Override
                public void success(final UserBank userBanks) {
                    dismissProgress();
                    // Verification is read from the cached account info, not from the fetched
                    // UserBank. Null account info takes the dialog branch, the same as an
                    // unverified account.
                    if(Session.getAccountInfo()!=null && Session.getAccountInfo().isNameVerification()) {
                        Intent intent = new Intent(YuyueHintActivity.this, RechargeActivity.class);
                        // The bank list and the LIANLIAN value travel under these extra keys, so
                        // RechargeActivity must read them under the same names.
                        intent.putExtra("BANK_LIST", userBanks.getBank());
                        intent.putExtra("LIANLIAN", userBanks.getLianlian());
                        startActivity(intent);
                    }else {
                        // Recharging requires real-name verification first
                        new AlertDialog.Builder(YuyueHintActivity.this)
                                .setTitle("温馨提示")
                                .setMessage("为保护用户利益，充值必须实名认证")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(YuyueHintActivity.this, RealNameIdentificationActivity.class);
                                        startActivity(intent);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                                .show();

                    }
                }

                @Override
                public void failure() {
                    dismissProgress();
                    // On failure this screen stays open and a HintActivity is started on top of it
                    // with a network image and title.
                    Intent intent = new Intent(YuyueHintActivity.this, HintActivity.class);
                    intent.putExtra("backImage", R.drawable.img_hint_check_net);
                    intent.putExtra("title", "网络异常");
                    startActivity(intent);
                }
            });
        }
    }
}
