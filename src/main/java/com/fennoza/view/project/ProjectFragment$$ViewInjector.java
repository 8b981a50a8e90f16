/*
 * Binds the fragment's list view: inject looks up the required view with id list in source and
 * stores it in mListView, and reset sets that field back to null.
 */
package com.fennoza.view.project;

import android.view.View;

import butterknife.ButterKnife;

import com.fennoza.R;
import com.xlist.XListView;

public class ProjectFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.project.ProjectFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = (XListView) view;
  }

  public static void reset(com.fennoza.view.project.ProjectFragment target) {
    target.mListView = null;
  }
}
