/*
 * Binds the web page screen's views: first the base bar's, then the required web view.
 */
package com.fennoza.view.common;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.fennoza.R;

public class WebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.common.WebViewActivity target, Object source) {
    com.fennoza.view.BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = (WebView) view;
  }

  public static void reset(com.fennoza.view.common.WebViewActivity target) {
    // reset also clears the parent's fields, mirroring inject.
    com.fennoza.view.BaseBarActivity$$ViewInjector.reset(target);
    target.mWebView = null;
  }
}
