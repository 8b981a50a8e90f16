/*
 * Sends feedback text for the session's account after local checks that run before any network
 * call. ClickCallback rejects empty input and input under 10 characters. It then refuses a send
 * made within 20 minutes of the last successful one, using a time kept in shared preferences.
 * Otherwise it sends the text with the session account and phone number through AccountService. On
 * success it opens HintActivity with the R.string.hint_callback message, closes itself and records
 * the send time. The hint label shows each rejection and is hidden as soon as the text changes.
 */
package com.fennoza.view.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.network.Session;
import com.fennoza.service.AccountService;
import com.fennoza.utils.GetSharedPreferenData;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.view.common.WebViewActivity;
import com.fennoza.widget.HintActivity;

public class FeedBackActivity extends BaseBarActivity {
    /**
     * Taken from NetModel when the activity object is created, before onCreate runs.
     */
    private AccountService service = NetModel.getAccountService();
    @InjectView(R.id.et_callback)
    EditText EtCallBack;
    @InjectView(R.id.tv_callback_hint)
    TextView TvCallbackHint;

    @Override
    protected int getContainerLayout() {
        return R.layout.activity_callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");


        // Any edit hides the hint, so an error message disappears once the user starts correcting
        // the text.
        EtCallBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TvCallbackHint.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.callback_onclick)
    public void ClickCallback(View view) {//提交反馈
        // Read at the moment of the tap; the phone number comes from the current session's user
        // info.
        String strCallBack = EtCallBack.getText().toString();
        String strPhoneNum = Session.getUserInfo().getPhoneNumber();

        if (strCallBack == null || strCallBack.equals("")){
            TvCallbackHint.setVisibility(View.VISIBLE);
            TvCallbackHint.setText("请输入反馈内容");
        } else if (strCallBack.length() < 10){
            TvCallbackHint.setVisibility(View.VISIBLE);
            TvCallbackHint.setText("输入的内容不能少于10个字符");
        } else {
            final long oldTime =  GetSharedPreferenData.getSharedPreferencesLong("FAST", "CALLBACK_TIME");
            // Treats a stored time within 1200 seconds (20 minutes) of now as too soon; 0
            // means no earlier send was recorded. Nothing is sent then.
            if (oldTime != 0 && (System.currentTimeMillis() - oldTime) / 1000L <= 1200){
                // Example: a send recorded 900 seconds ago stops here, while one recorded 1201
                // seconds ago goes through. The typed text stays in the field for a later try.
                TvCallbackHint.setVisibility(View.VISIBLE);
                TvCallbackHint.setText("您的提交过于频繁，请稍后再试");
                return;
            }
            // The send time is stored only on success, so a failed request lets the user resend at
            // once.
            service.CallBack(Session.getAccount(), strCallBack, strPhoneNum, new NetCallBack<String>() {

                @Override
                public void success(String s) {
                    Intent intent = new Intent(FeedBackActivity.this, HintActivity.class);
                    intent.putExtra("title", "意见反馈");
                    intent.putExtra("message",getResources().getText(R.string.hint_callback));
                    startActivity(intent);
                    // finish only schedules teardown, so saving the time on the next line still
                    // runs.
                    finish();
                    GetSharedPreferenData.saveSharedPreferencesLong("FAST", "CALLBACK_TIME", System.currentTimeMillis());
                }

                @Override
                public void failure() {

                }
            });
        }
    }

    /**
     * Opens WebViewActivity with the given address and title, passed as the url and title extras.
     */
    public void startWebView(String url, String title) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

}
