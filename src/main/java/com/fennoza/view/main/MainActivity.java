/*
 * Runs the main screen: a four-tab bar (home, financing, my account, more) whose fragments share
 * one container and are shown or hidden rather than replaced. onCreate binds views, picks tab 0,
 * may open the gesture lock screen, then starts an update check and an account-info fetch; an
 * accepted update starts a download through the system download manager. The current and requested
 * tabs live in static AppConfig fields, so other screens can ask for a tab that onResume then
 * applies. The back key needs two presses within two seconds to exit, and a single press may
 * record the time the lock check reads.
 */
package com.fennoza.view.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.account.AccountInfo;
import com.fennoza.model.account.UpadateMessage;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.network.Session;
import com.fennoza.service.AccountService;
import com.fennoza.utils.AppConfig;
import com.fennoza.utils.GetSharedPreferenData;
import com.fennoza.utils.Utils;
import com.fennoza.view.BaseActivity;
import com.fennoza.view.account.LoginActivity;
import com.fennoza.view.account.gesturelock.LockActivity;
import com.fennoza.view.record.NoticeActivity;
import com.fennoza.widget.OkListener;
import com.fennoza.widget.Toaster;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.tv_main_title)
    TextView titleTextView;
    @InjectView(R.id.btn_notice)
    LinearLayout noticeButton;
    @InjectView(R.id.home_layout)
    RelativeLayout homeLayout;
    @InjectView(R.id.financing_layout)
    RelativeLayout financingLayout;
    @InjectView(R.id.myaccount_layout)
    RelativeLayout myAccountLayout;
    @InjectView(R.id.more_layout)
    RelativeLayout moreLayout;
    @InjectView(R.id.home_image)
    ImageView homeImage;
    @InjectView(R.id.financing_image)
    ImageView financingImage;
    @InjectView(R.id.myaccount_image)
    ImageView myAccountImage;
    @InjectView(R.id.more_image)
    ImageView moreImage;
    @InjectView(R.id.home_text)
    TextView homeText;
    @InjectView(R.id.financing_text)
    TextView financingText;
    @InjectView(R.id.myaccount_text)
    TextView myAccountText;
    @InjectView(R.id.more_text)
    TextView moreText;
    private FragmentManager fragmentManager;
    /**
     * The four tab fragments stay null until their tab is first picked; hideFragments and
     * setTabSelection use null to mean "not yet added to the container".
     */
    private FragmentHome homeFragment;
    private FragmentFinancing financingFragment;
    private FragmentMyAccount myAccountFragment;
    private FragmentMore moreFragment;
    /**
     * Time of the last back press in milliseconds; it starts at 0, so the first press always shows
     * the toast and does not exit.
     */
    private long lastExitTime;
    private AccountService service = NetModel.getAccountService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs are built again by setTabSelection, so the old tab fragments are not restored.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        // This must come before initViews and setTabSelection, which dereference the injected
        // fields.
        ButterKnife.inject(this);
        MobclickAgent.updateOnlineConfig(this);
        PushManager.getInstance().initialize(this.getApplicationContext());
        initViews();
        // The manager has to be set before setTabSelection(0), which opens a transaction on it.
        fragmentManager = getSupportFragmentManager();
        setTabSelection(0);
        if (Session.isLogin()) {
            long lastTime = GetSharedPreferenData.getSharedPreferencesLong("LOCK", "LOCK_TIME");
            if (lastTime != 0) {
                // Time since LOCK_TIME was saved, in seconds; a stored time 150000 ms ago gives
                // 150, which is over 120, so the lock check runs.
                long airTime = (System.currentTimeMillis() - lastTime) / 1000; // 秒
                if (airTime > 2 * 60) {
                    if (Session.isLogin()) {// 已经登录了
                        Boolean lockButton = GetSharedPreferenData.getSharedPreferencesBoolean("LOCK", "LOCK_BUTTON_STATUS");
                        String patternString = GetSharedPreferenData.getSharedPreferencesString("LOCK", "lock_key");
                        // The lock screen opens only when the saved LOCK_BUTTON_STATUS is false
                        // and a non-empty lock_key exists; a missing or empty pattern skips it.
                        if (!lockButton && patternString != null && !patternString.equals("")) {
                            AppConfig.IS_LOCK_ON = false;
                            startActivity(new Intent(MainActivity.this, LockActivity.class));
                        }
                    }
                } else {
                    // A gap of 120 seconds or less clears the lock flag without showing the lock
                    // screen.
                    AppConfig.IS_LOCK_ON = false;
                }
            }
        }
        //检测更新
        service.UpdateApp(Utils.getVersionCode(this), new NetCallBack<UpadateMessage>() {
            @Override
            public void success(UpadateMessage upmessage) {
                // Only the value "1" opens the upgrade prompt; any other value, and a failed
                // request, are ignored.
                if (upmessage.getIsnew().equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(upmessage.getTitle());
                    builder.setMessage(upmessage.getMes());
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setPositiveButton("立即升级",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Starts the background download; the dialog does not wait for
                                    // it to finish.
                                    intoDownloadManager();
                                }
                            });
                    builder.show();
                }

            }

            @Override
            public void failure() {
            }
        });
        // A null result leaves the existing session data as it was; failures are dropped.
        service.getAccountInfo(new NetCallBack<AccountInfo>() {
            @Override
            public void success(AccountInfo accountInfo) {
                if (accountInfo != null) {
                    Session.setAccountInfo(accountInfo);
                }
            }

            @Override
            public void failure() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen can set SELECT_MAIN_TAB to a tab index to have it shown on return;
        // setTabSelection puts it back to -1, so the request is used once.
        if (AppConfig.SELECT_MAIN_TAB >= 0) {
            setTabSelection(AppConfig.SELECT_MAIN_TAB);
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        homeLayout.setOnClickListener(this);
        financingLayout.setOnClickListener(this);
        myAccountLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
    }

    /**
     * Each tab is rebuilt only when it is not already the current one in MAIN_TAB_PAGES, so
     * tapping the active tab does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_layout:
                if (AppConfig.MAIN_TAB_PAGES != 0) {
                    setTabSelection(0);
                }
                break;
            case R.id.financing_layout:
                if (AppConfig.MAIN_TAB_PAGES != 1) {
                    setTabSelection(1);
                }
                break;
            case R.id.myaccount_layout:
                // Guests are sent to login and the tab stays unchanged; this also keeps
                // setTabSelection(2) from reading the user name with no session.
                if (!Session.isLogin()) {// 未登录
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                } else {
                    if (AppConfig.MAIN_TAB_PAGES != 2) {
                        setTabSelection(2);
                    }
                }
                break;
            case R.id.more_layout:
                if (AppConfig.MAIN_TAB_PAGES != 3) {
                    setTabSelection(3);
                }
                break;
        }
    }

    @OnClick(R.id.btn_notice)
    public void BtNotce(View view) {
        Intent intent = new Intent(this, NoticeActivity.class);
        startActivity(intent);
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 0首页, 1理财, 2我的, 3更多
     */
    private void setTabSelection(int index) {
        // 每次选中之前先清楚掉上次的选中状态
        clearSelection();
        // All hides, the add or show, and the commit go through this one transaction, so the
        // switch is applied as a single change.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment
        hideFragments(transaction);
        // Any index other than 0, 1 or 2 falls to the default branch and selects the more tab.
        switch (index) {
            case 0:
                AppConfig.MAIN_TAB_PAGES = 0;
                homeImage.setImageResource(R.drawable.icon_home_default);
                homeText.setTextColor(getResources().getColor(R.color.dark_red));
                titleTextView.setText("91快车");
                noticeButton.setVisibility(View.VISIBLE);
                // The first visit adds the fragment to the container; later visits only show it,
                // so each fragment is added at most once.
                if (homeFragment == null) {
                    homeFragment = new FragmentHome();
                    homeFragment.setOkListener(okListener);
                    transaction.add(R.id.realtabcontent, homeFragment);
                } else {
                    // On a revisit, the home and my-account tabs call onResume directly before
                    // being shown again, so their refresh logic runs; the financing and more tabs
                    // are only shown.
                    homeFragment.onResume();
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                AppConfig.MAIN_TAB_PAGES = 1;
                financingImage.setImageResource(R.drawable.icon_financing_default);
                financingText.setTextColor(getResources().getColor(R.color.dark_red));
                titleTextView.setText("理财产品");
                noticeButton.setVisibility(View.GONE);
                if (financingFragment == null) {
                    financingFragment = new FragmentFinancing();
                    transaction.add(R.id.realtabcontent, financingFragment);
                } else {
                    transaction.show(financingFragment);
                }
                break;
            case 2:
                AppConfig.MAIN_TAB_PAGES = 2;
                myAccountImage.setImageResource(R.drawable.icon_myaccount_default);
                myAccountText.setTextColor(getResources().getColor(R.color.dark_red));
                // Reads the user name from the session, so this tab needs a logged-in user.
                titleTextView.setText(Session.getUserInfo().getUserName());
                noticeButton.setVisibility(View.GONE);
                if (myAccountFragment == null) {
                    myAccountFragment = new FragmentMyAccount();
                    transaction.add(R.id.realtabcontent, myAccountFragment);
                } else {
                    myAccountFragment.onResume();
                    transaction.show(myAccountFragment);
                }
                break;
            default:
                AppConfig.MAIN_TAB_PAGES = 3;
                moreImage.setImageResource(R.drawable.icon_more_default);
                moreText.setTextColor(getResources().getColor(R.color.dark_red));
                titleTextView.setText("更多");
                noticeButton.setVisibility(View.GONE);
                if (moreFragment == null) {
                    moreFragment = new FragmentMore();
                    transaction.add(R.id.realtabcontent, moreFragment);
                } else {
                    transaction.show(moreFragment);
                }
                break;
        }
        // Clearing the request after the commit keeps onResume from selecting this tab again on
        // the next resume.
        transaction.commit();
        AppConfig.SELECT_MAIN_TAB = -1;
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        // Sets all four tabs to their unselected icon and grey text; setTabSelection then
        // highlights only the chosen tab.
        homeImage.setImageResource(R.drawable.tab_home_btn);
        homeText.setTextColor(getResources().getColor(R.color.button_background_disabled_start));

        financingImage.setImageResource(R.drawable.tab_financing_btn);
        financingText.setTextColor(getResources().getColor(R.color.button_background_disabled_start));

        myAccountImage.setImageResource(R.drawable.tab_myaccount_btn);
        myAccountText.setTextColor(getResources().getColor(R.color.button_background_disabled_start));

        moreImage.setImageResource(R.drawable.tab_more_btn);
        moreText.setTextColor(getResources().getColor(R.color.button_background_disabled_start));
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that were already created are hidden; a null fragment is not yet in the
        // container.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (financingFragment != null) {
            transaction.hide(financingFragment);
        }
        if (myAccountFragment != null) {
            transaction.hide(myAccountFragment);
        }
        if (moreFragment != null) {
            transaction.hide(moreFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here; other keys go to the default handling.
        boolean result = true;
        // 点击返回键处理主界面菜单逻辑
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 判断点击时间
            if (System.currentTimeMillis() - lastExitTime > 2000) {
                Toaster.show("再次点击退出");
                // When logged in with the lock flag off, the press saves the current time; on the
                // next launch onCreate compares it with the 120-second limit.
                if (Session.isLogin()) {// 已经登陆
                    Boolean lockButton = GetSharedPreferenData.getSharedPreferencesBoolean("LOCK", "LOCK_BUTTON_STATUS");
                    if (!lockButton) { // 如果 button没有打开
                        AppConfig.IS_LOCK_ON = true;// 那么就需要保存在这个时间，
                        GetSharedPreferenData.saveSharedPreferencesLong("LOCK", "LOCK_TIME", System.currentTimeMillis());
                    }
                }
            } else {
                // Notifies the analytics agent, finishes the activity and ends the process, so
                // nothing stays running.
                MobclickAgent.onKillProcess(this);
                this.finish();
                System.exit(0);
            }
            // Set on every back press, so presses at 10000 and 11500 ms are 1500 apart, which is
            // under 2000, and the second one exits; a third press 2500 ms later would only show
            // the toast again.
            lastExitTime = System.currentTimeMillis();
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void intoDownloadManager() {
        // 创建请求
        DownloadManager dManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The file is saved under the public Downloads folder with a fixed name, and the
        // notification stays after the download completes.
        Uri uri = Uri.parse("https://www.app-host.example/app/91kuaiche.apk");
        DownloadManager.Request request = new DownloadManager.Request(
                uri);
        // 设置下载路径
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, "91kuaiche.apk");
        request.setDescription("91快车新版本下载");
        // 设置状态栏可见
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 指定下载的文件类型 apk文件
        request.setMimeType("application/vnd.android.package-archive");
        // 表示允许MediaScanner扫描到这个文件
        request.allowScanningByMediaScanner();
        // 指定下载过程可见
        request.setVisibleInDownloadsUi(true);
        // 加入下载队列
        long refernece = dManager
                .enqueue(request);
        // 保存下载id
        SharedPreferences sPreferences = getSharedPreferences("download", MODE_PRIVATE);
        // The id returned by enqueue is kept under the key "plato" in the "download" preferences
        // so the download can be found later.
        sPreferences.edit().putLong("plato", refernece).commit();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Given to the home fragment when it is created; its dismiss event switches to the financing
     * tab.
     */
    private OkListener okListener = new OkListener() {
        @Override
        public void dismissEvent() {
            setTabSelection(1);
        }
    };
}
