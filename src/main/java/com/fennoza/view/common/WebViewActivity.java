/*
 * Loads the page given by the starting intent into a web view. The session cookie value is placed
 * on that address before loading, so the first request carries it. Links open inside the same
 * view. The back key steps back through the page history before it lets the screen close.
 */
package com.fennoza.view.common;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.network.Session;
import com.fennoza.view.BaseBarActivity;

/**
 * Shows the page of the "url" extra under the "title" extra; the session cookie goes with it.
 */
public class WebViewActivity extends BaseBarActivity {

    @InjectView(R.id.web_view)
    WebView mWebView;

    @Override
    protected int getContainerLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // A missing title extra leaves the title unchanged.
        if (title != null) {
            setTitle(title);
        }
        showWebView(getIntent().getStringExtra("url"));
    }

    private void showWebView(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, Session.getCookieValue());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches every page from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Together, the wide viewport and overview mode scale pages laid out for wide screens to
        // fit the view's width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //webview不自动打开浏览器
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // webView内部的返回
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of back is handled, and only while there is history. Otherwise
                // returning false lets the activity handle back as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                        && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
                return false;
            }
        });
        mWebView.loadUrl(url);
    }
}
