/*
 * Binds SetGesturePwdActivity's text view and switch, after the base bar activity's bindings, and
 * routes clicks on the set-password link to setGesturePassword. reset clears both fields.
 */
package com.fennoza.view.account.gesturelock;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity$$ViewInjector;

public class SetGesturePwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SetGesturePwdActivity target, Object source) {
    BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_gesture_password, "field 'mGesturePassword'");
    target.mGesturePassword = (TextView) view;
    view = finder.findRequiredView(source, R.id.sb_gesture_open, "field 'mGestureOpen'");
    // The view with this id must be a CheckSwitchButton, or the cast throws.
    target.mGestureOpen = (CheckSwitchButton) view;
    view = finder.findRequiredView(source, R.id.tv_set_gesture_password, "method 'setGesturePassword'");
    // The debounced listener calls setGesturePassword once for a quick double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.setGesturePassword(p0);
        }
      });
  }

  public static void reset(SetGesturePwdActivity target) {
    BaseBarActivity$$ViewInjector.reset(target);
    target.mGesturePassword = null;
    target.mGestureOpen = null;
  }
}
