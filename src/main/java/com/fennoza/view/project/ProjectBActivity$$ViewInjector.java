/*
 * Binds ProjectBActivity's list and hint image by id after first binding the fields of
 * BaseBarActivity. Its reset likewise clears the parent's fields first and then its own.
 */
package com.fennoza.view.project;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity$$ViewInjector;
import com.xlist.XListView;

public class ProjectBActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectBActivity target, Object source) {
    BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // The list must be an XListView at id list; a missing id stops binding with an error naming
    // mListView.
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.img_hint, "field 'mImgHint'");
    target.mImgHint = (ImageView) view;
  }

  public static void reset(ProjectBActivity target) {
    BaseBarActivity$$ViewInjector.reset(target);
    target.mListView = null;
    target.mImgHint = null;
  }
}
