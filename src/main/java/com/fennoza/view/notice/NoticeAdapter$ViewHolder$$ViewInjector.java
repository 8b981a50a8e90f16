/*
 * Binds the two text views of a notice row into a NoticeAdapter.ViewHolder by resource id; inject
 * fills both fields when the holder is built and reset nulls them.
 */
package com.fennoza.view.notice;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoza.R;

public class NoticeAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NoticeAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the quoted field if the row layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.tv_new_type, "field 'mNoticeType'");
    target.mNoticeType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_new_name, "field 'mNoticeMessage'");
    target.mNoticeMessage = (TextView) view;
  }

  public static void reset(NoticeAdapter.ViewHolder target) {
    target.mNoticeType = null;
    target.mNoticeMessage = null;
  }
}
