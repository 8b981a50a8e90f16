/*
 * Binds the views of the FragmentMore layout to the fragment. inject looks up each required view
 * by id in source and stores four of them in the fragment's LinearLayout fields. It gives six of
 * them a debouncing click listener that passes the clicked view to the matching fragment method.
 * ll_praise and ll_version only get listeners, so reset clears just the four stored fields. inject
 * needs the inflated layout, which is why FragmentMore.onCreateView calls it right after
 * inflating.
 */
package com.fennoza.view.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;

public class FragmentMore$$ViewInjector {
  /**
   * Each lookup reuses the one view local. The LinearLayout casts throw ClassCastException if the
   * layout declares one of those ids as another view type.
   */
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.main.FragmentMore target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted description names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedBack' and method 'feedBack'");
    target.mLlFeedBack = (LinearLayout) view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps calls the target
    // method once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.feedBack(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_understand, "field 'mLlUnderstand' and method 'understand'");
    target.mLlUnderstand = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.understand(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_concern, "field 'mLlConcern' and method 'concern'");
    target.mLlConcern = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.concern(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_call, "field 'mLlCall' and method 'call'");
    target.mLlCall = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.call(p0);
        }
      });
    // No field is stored for this view; only its click is forwarded.
    view = finder.findRequiredView(source, R.id.ll_praise, "method 'praise'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.praise(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_version, "method 'updateVersion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.updateVersion(p0);
        }
      });
  }

  /**
   * Clears only the four fields that inject assigned; the click listeners stay on the views.
   */
  public static void reset(com.fennoza.view.main.FragmentMore target) {
    target.mLlFeedBack = null;
    target.mLlUnderstand = null;
    target.mLlConcern = null;
    target.mLlCall = null;
  }
}
