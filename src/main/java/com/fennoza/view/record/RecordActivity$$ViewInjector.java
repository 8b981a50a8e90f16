/*
 * Binds RecordActivity's list and hint image after first binding everything BaseBarActivity
 * declares, and reset undoes both in the same parent-first order. Subclass injectors call these,
 * so one chain covers the whole class hierarchy.
 */
package com.fennoza.view.record;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity$$ViewInjector;
import com.xlist.XListView;

public class RecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RecordActivity target, Object source) {
    BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (XListView) view;
    view = finder.findRequiredView(source, R.id.img_hint, "field 'mImgHint'");
    target.mImgHint = (ImageView) view;
  }

  public static void reset(RecordActivity target) {
    BaseBarActivity$$ViewInjector.reset(target);
    target.mList = null;
    target.mImgHint = null;
  }
}
