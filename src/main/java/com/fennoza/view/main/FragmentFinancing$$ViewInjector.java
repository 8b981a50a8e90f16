/*
 * Binds the fragment's pull-to-refresh scroll view and hint image from a view source by resource
 * id, casting each to its field type; reset clears both fields back to null so the views are no
 * longer referenced.
 */
package com.fennoza.view.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fennoza.R;
import com.xlist.XScrollView;

public class FragmentFinancing$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.main.FragmentFinancing target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_scroll_view, "field 'id_swipe_ly'");
    target.id_swipe_ly = (XScrollView) view;
    view = finder.findRequiredView(source, R.id.img_hint, "field 'mImgHint'");
    target.mImgHint = (ImageView) view;
  }

  public static void reset(com.fennoza.view.main.FragmentFinancing target) {
    target.id_swipe_ly = null;
    target.mImgHint = null;
  }
}
