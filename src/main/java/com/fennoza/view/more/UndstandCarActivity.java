/*
 * Shows a screen of three rows, each opening a fixed page inside WebViewActivity under a title
 * that names the row. The click wiring is done by the injector, which calls help, introduce and
 * about. Each of these passes its page address and title to startWebView, which puts them into the
 * url and title extras.
 */
package com.fennoza.view.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.view.common.WebViewActivity;

public class UndstandCarActivity extends BaseBarActivity {

    @Override
    protected int getContainerLayout() {
        return R.layout.activity_91fastcar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("了解示例平台");

    }
    @OnClick(R.id.ll_help)
    public void help(View view){
        startWebView("http://m.autoloan.example/sj/help.html?isApp=1", "帮助中心");
    }
    @OnClick(R.id.ll_introduce)
    public void introduce(View view){
        startWebView("http://m.autoloan.example/sj/platform.html?isApp=1", "平台介绍");
    }
    @OnClick(R.id.ll_about)
    public void about(View view){
        startWebView("http://m.autoloan.example/sj/about.html?isApp=1", "关于我们");
    }

    /**
     * Builds the same two extras as FeedBackActivity.startWebView.
     */
    public void startWebView(String url, String title) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
