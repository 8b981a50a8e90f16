/*
 * Binds FragmentHome's layout to its fields and click handlers. inject looks up each required view
 * in source by id and casts it into the matching field of target. It also wires debounced click
 * listeners on two layouts that forward to the fragment's navigation methods. reset nulls the same
 * eight fields so the fragment drops its references to a destroyed view. inject must run after the
 * layout is inflated, which FragmentHome.onCreateView does through ButterKnife.inject.
 */
package com.fennoza.view.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;

public class FragmentHome$$ViewInjector {
  /**
   * Each findRequiredView call passes a description naming the field or method it feeds, so a
   * missing id is reported against that member; every cast must match the view type declared in
   * the layout.
   */
  public static void inject(ButterKnife.Finder finder, final FragmentHome target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_image, "field 'mVpImage'");
    target.mVpImage = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.ly_banner, "field 'lyBanner'");
    target.lyBanner = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.w_project_banner, "field 'wProjectBanner'");
    target.wProjectBanner = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.b_project_banner, "field 'bProjectBanner'");
    target.bProjectBanner = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.rl_project_banner, "field 'mRlBanner'");
    target.mRlBanner = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_project_banner, "field 'mIvBanner'");
    target.mIvBanner = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_project_banner_small1, "field 'mIvBannerSmall1'");
    target.mIvBannerSmall1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_project_banner_small2, "field 'mIvBannerSmall2'");
    target.mIvBannerSmall2 = (ImageView) view;
    // These two views are not stored in fields, so reset leaves their listeners in place; the
    // debouncing listener filters rapid repeat clicks before calling doClick.
    view = finder.findRequiredView(source, R.id.ly_always_win, "method 'goAlwaysWin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goAlwaysWin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ly_popcorn, "method 'goPoporn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goPoporn(p0);
        }
      });
  }

  /**
   * Clears only the eight view fields and does not detach the click listeners set in inject.
   */
  public static void reset(FragmentHome target) {
    target.mVpImage = null;
    target.lyBanner = null;
    target.wProjectBanner = null;
    target.bProjectBanner = null;
    target.mRlBanner = null;
    target.mIvBanner = null;
    target.mIvBannerSmall1 = null;
    target.mIvBannerSmall2 = null;
  }
}
