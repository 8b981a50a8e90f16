/*
 * Binds the main screen's widgets to the activity's fields using Butter Knife's finder. inject
 * runs once per setup: it fills fourteen view fields and attaches the notice button's click
 * handler. reset sets the same fields back to null.
 */
package com.fennoza.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.main.MainActivity target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails at binding time and not
    // later with a null field; the quoted text names the field and method for the library's error
    // message.
    view = finder.findRequiredView(source, R.id.tv_main_title, "field 'titleTextView'");
    target.titleTextView = (TextView) view;
    // The notice button is the only view here that also gets a handler, so its description names
    // both the field and BtNotce.
    view = finder.findRequiredView(source, R.id.btn_notice, "field 'noticeButton' and method 'BtNotce'");
    target.noticeButton = (LinearLayout) view;
    // The debouncing listener drops a click that comes too soon after the one before it, so a
    // quick double tap opens only one notice screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.BtNotce(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.home_layout, "field 'homeLayout'");
    target.homeLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.financing_layout, "field 'financingLayout'");
    target.financingLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.myaccount_layout, "field 'myAccountLayout'");
    target.myAccountLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.more_layout, "field 'moreLayout'");
    target.moreLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_image, "field 'homeImage'");
    target.homeImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.financing_image, "field 'financingImage'");
    target.financingImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.myaccount_image, "field 'myAccountImage'");
    target.myAccountImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.more_image, "field 'moreImage'");
    target.moreImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_text, "field 'homeText'");
    target.homeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.financing_text, "field 'financingText'");
    target.financingText = (TextView) view;
    view = finder.findRequiredView(source, R.id.myaccount_text, "field 'myAccountText'");
    target.myAccountText = (TextView) view;
    view = finder.findRequiredView(source, R.id.more_text, "field 'moreText'");
    target.moreText = (TextView) view;
  }

  /**
   * Nulls exactly the fields that inject sets, so the activity keeps no references to views once
   * it lets go of them.
   */
  public static void reset(com.fennoza.view.main.MainActivity target) {
    target.titleTextView = null;
    target.noticeButton = null;
    target.homeLayout = null;
    target.financingLayout = null;
    target.myAccountLayout = null;
    target.moreLayout = null;
    target.homeImage = null;
    target.financingImage = null;
    target.myAccountImage = null;
    target.moreImage = null;
    target.homeText = null;
    target.financingText = null;
    target.myAccountText = null;
    target.moreText = null;
  }
}
