/*
 * Binds InvestRecordActivity's views for ButterKnife. It first binds everything RecordActivity
 * declares, then attaches a click listener to the back button that calls onclickBackButton. reset
 * clears only the parent's bindings.
 */
package com.fennoza.view.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;

public class InvestRecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InvestRecordActivity target, Object source) {
    RecordActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onclickBackButton'");
    // Debouncing drops a rapid second tap, so finish is not run twice from one double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclickBackButton(p0);
        }
      });
  }

  public static void reset(InvestRecordActivity target) {
    RecordActivity$$ViewInjector.reset(target);
  }
}
