/*
 * Binds the list and hint image of ProjectWActivity after first running the base bar activity's
 * binder, so inherited views are bound too; reset likewise clears the base fields before setting
 * mListView and mImgHint to null.
 */
package com.fennoza.view.project;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fennoza.R;
import com.xlist.XListView;

public class ProjectWActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.project.ProjectWActivity target, Object source) {
    com.fennoza.view.BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.img_hint, "field 'mImgHint'");
    target.mImgHint = (ImageView) view;
  }

  public static void reset(com.fennoza.view.project.ProjectWActivity target) {
    com.fennoza.view.BaseBarActivity$$ViewInjector.reset(target);
    target.mListView = null;
    target.mImgHint = null;
  }
}
