/*
 * Shows a web page inside the activity, with a button that opens LoginActivity while no user is
 * logged in. Every onResume sets the button's visibility from the session and reloads the page, so
 * coming back from login shows the logged-in state. showWebView copies the session cookie, posts
 * the account when logged in, and installs a client that keeps links in the view, closes the
 * activity on one listing page and swaps in a retry image on load errors.
 */
package com.fennoza.view.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.network.Session;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.view.account.LoginActivity;

import org.apache.http.util.EncodingUtils;

public class StockActivity extends BaseBarActivity {

  @InjectView(R.id.web_view) WebView mWebView;
  @InjectView(R.id.ly_net_good) RelativeLayout mLyNetGood;
  @InjectView(R.id.iv_net_wrong) ImageView mIvNetWrong;
  @InjectView(R.id.btn_allocation) Button mBtnAllocation;

  String url = "https://m.stockapp.example/stock/app.php";

  @Override protected int getContainerLayout() {
    return R.layout.activity_stock;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("股票配资");
  }

  @OnClick(R.id.btn_allocation) public void allocation(View view) {
    Intent intent = new Intent(this, LoginActivity.class);
    startActivity(intent);
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
    if (Session.isLogin()) {
      mBtnAllocation.setVisibility(View.GONE);
    } else {
      mBtnAllocation.setVisibility(View.VISIBLE);
    }
    showWebView(url);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  private void showWebView(final String url) {
    showProgress();
    mLyNetGood.setVisibility(View.VISIBLE);
    mIvNetWrong.setVisibility(View.GONE);
    CookieManager cookieManager = CookieManager.getInstance();
    // The cookie is set before postUrl so that the first request already carries the session.
    cookieManager.setCookie(url, Session.getCookieValue());

    // A logged-out user sends an empty POST body.
    String postData = "";
    if (Session.isLogin()) {
      postData = "account=" + Session.getAccount();
    }
    mWebView.postUrl(url, EncodingUtils.getBytes(postData, "UTF-8"));
    WebSettings webSettings = mWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAppCacheEnabled(true);
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    //webview不自动打开浏览器
    mWebView.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // One listing address ends the activity instead of loading; every other link loads in this
        // WebView, and returning true keeps the system from handing the link elsewhere.
        if ("http://m.stockapp.example/invest/list.html".equalsIgnoreCase(url)) {
          finish();
        } else {
          view.loadUrl(url);
        }
        return true;
      }

      @Override public void onPageFinished(WebView view, String url) {
        dismissProgress();
        super.onPageFinished(view, url);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mLyNetGood.setVisibility(View.GONE);
        mIvNetWrong.setVisibility(View.VISIBLE);
        mIvNetWrong.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Here url is showWebView's parameter, not failingUrl, so the retry reloads the
            // starting page with a fresh cookie and POST body.
            showWebView(url);
          }
        });
        super.onReceivedError(view, errorCode, description, failingUrl);
      }
    });
    mWebView.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back steps through the page history while there is any; otherwise returning false lets
        // the activity handle back as usual.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
            && mWebView.canGoBack()) {
          mWebView.goBack();
          return true;
        }
        return false;
      }
    });
  }
}
