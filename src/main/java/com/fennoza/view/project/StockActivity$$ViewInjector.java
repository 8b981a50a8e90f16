/*
 * Binds StockActivity's web view, layout, error image and allocation button after running the base
 * bar activity's binder, and routes clicks on the button to allocation; reset clears the base
 * fields and then the four local ones.
 */
package com.fennoza.view.project;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;

public class StockActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.project.StockActivity target, Object source) {
    com.fennoza.view.BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = (WebView) view;
    view = finder.findRequiredView(source, R.id.ly_net_good, "field 'mLyNetGood'");
    target.mLyNetGood = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_net_wrong, "field 'mIvNetWrong'");
    target.mIvNetWrong = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_allocation, "field 'mBtnAllocation' and method 'allocation'");
    target.mBtnAllocation = (Button) view;
    // DebouncingOnClickListener passes a click on to doClick only when no other click was just
    // handled, so a fast double tap calls allocation once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.allocation(view);
        }
      });
  }

  public static void reset(com.fennoza.view.project.StockActivity target) {
    com.fennoza.view.BaseBarActivity$$ViewInjector.reset(target);
    target.mWebView = null;
    target.mLyNetGood = null;
    target.mIvNetWrong = null;
    target.mBtnAllocation = null;
  }
}
