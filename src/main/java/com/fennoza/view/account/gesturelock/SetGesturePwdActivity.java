/*
 * Manages the gesture lock switch and the way into setting a pattern. Each switch change is
 * written to the LOCK_BUTTON_STATUS flag in the "LOCK" preferences. onResume sets the switch from
 * that flag and from whether a pattern is saved. While the switch is unchecked, the set-password
 * link leads to LoginPwdVerifyActivity and then to LockSetupActivity. Unchecking the switch takes
 * the same route when no pattern is saved. While it is checked, the link only shows a dialog.
 */
package com.fennoza.view.account.gesturelock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.network.NetModel;
import com.fennoza.network.Session;
import com.fennoza.service.AccountService;
import com.fennoza.utils.GetSharedPreferenData;
import com.fennoza.view.BaseBarActivity;

/**
 * <p/>
 * 设置手势密码页面
 */
public class SetGesturePwdActivity extends BaseBarActivity {
    @InjectView(R.id.tv_gesture_password)
    TextView mGesturePassword;
    @InjectView(R.id.sb_gesture_open)
    CheckSwitchButton mGestureOpen;

    private AccountService service = NetModel.getAccountService();

    /**
     * This key in the "LOCK" file is also written by LockActivity and LockSetupActivity, which
     * both set it to false.
     */
    public static String LOCK_BUTTON_STATUS ="LOCK_BUTTON_STATUS";

    @Override
    protected int getContainerLayout() {
        return R.layout.gesture_password_set_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("手势密码管理");
        mGestureOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // The saved pattern is read before the flag is written, so the check below sees
                // the state as it was before this change.
                String savedPattern = GetSharedPreferenData.getSharedPreferencesString(
                        "LOCK",
                        LockSetupActivity.LOCK_KEY);
                // Every change, in either direction, is persisted at once.
                GetSharedPreferenData.saveSharedPreferencesBoolean("LOCK", LOCK_BUTTON_STATUS, isChecked);
                if (!mGestureOpen.isChecked()) {
                    // Unchecking with no saved pattern sends the user to verify credentials, from
                    // where they continue to draw a pattern.
                    if (savedPattern == null) {
                        startActivity(new Intent(SetGesturePwdActivity.this, LoginPwdVerifyActivity.class));
                    }
                }
            }
        });
    }

    /**
     * 设置手势密码
     */
    @OnClick(R.id.tv_set_gesture_password)
    public void setGesturePassword(View view) {
        // Only an unchecked switch lets the user start verification and pattern setup.
        if (!mGestureOpen.isChecked()) {
            startActivity(new Intent(SetGesturePwdActivity.this, LoginPwdVerifyActivity.class));
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(SetGesturePwdActivity.this);
            // The empty handler leaves the positive button only to dismiss the dialog.
            dialog.setMessage("请先开启手势密码").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).setCancelable(true).show();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The switch is set only for a logged-in session with user info; otherwise it keeps its
        // current state.
        if(Session.isLogin()&&Session.getUserInfo()!=null){
            String savedPattern = GetSharedPreferenData.getSharedPreferencesString(
                    "LOCK",
                    LockSetupActivity.LOCK_KEY);
            Boolean lockButtonStatus = GetSharedPreferenData.getSharedPreferencesBoolean("LOCK", LOCK_BUTTON_STATUS);
            // Only the combination "flag false and a pattern saved" shows the switch unchecked.
            // For example, right after LockSetupActivity saves a pattern and writes false, the
            // switch is unchecked. After LockActivity erases the pattern, it shows checked.
            if(!lockButtonStatus && savedPattern!=null){
                mGestureOpen.setChecked(false);
            }else{
                mGestureOpen.setChecked(true);
            }
        }
    }
}
