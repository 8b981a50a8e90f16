/*
 * Binds the money-flow screen's list, list container and hint image, and its back-button click,
 * onto a WaterRecordActivity, and clears those fields again in reset. Each view is looked up by
 * resource id through the finder, with a label naming the field or method it is for, and then cast
 * to the field's type.
 */
package com.fennoza.view.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity$$ViewInjector;
import com.xlist.XListView;

public class WaterRecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.record.WaterRecordActivity target, Object source) {
    // The base bar activity's bindings are applied first, and reset clears them first too.
    BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_list, "field 'mLList'");
    target.mLList = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.img_hint, "field 'mImgHint'");
    target.mImgHint = (ImageView) view;
    // The debouncing listener collapses rapid repeated taps into a single onclickBackButton call.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onclickBackButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclickBackButton(p0);
        }
      });
  }
  public static void reset(com.fennoza.view.record.WaterRecordActivity target) {
    BaseBarActivity$$ViewInjector.reset(target);
    // Only the fields are cleared, and the back button keeps its click listener.
    target.mList = null;
    target.mLList = null;
    target.mImgHint = null;
  }
}
