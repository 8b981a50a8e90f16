/*
 * Binds the four view fields of HintActivity to their layout ids and clears them again, after
 * delegating to the base activity's injector for the inherited fields.
 */
package com.fennoza.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity$$ViewInjector;

public class HintActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.widget.HintActivity target, Object source) {
    BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.tv_activity_hint, "field 'mTvHint'");
    target.mTvHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_activity_hint, "field 'mIvImageHint'");
    target.mIvImageHint = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ly_count_down, "field 'mLyCountDown'");
    target.mLyCountDown = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_count_down_img, "field 'mTvCountImg'");
    target.mTvCountImg = (TextView) view;
  }

  public static void reset(com.fennoza.widget.HintActivity target) {
    // Base fields are cleared first, mirroring inject, which binds them first.
    BaseBarActivity$$ViewInjector.reset(target);
    target.mTvHint = null;
    target.mIvImageHint = null;
    target.mLyCountDown = null;
    target.mTvCountImg = null;
  }
}
