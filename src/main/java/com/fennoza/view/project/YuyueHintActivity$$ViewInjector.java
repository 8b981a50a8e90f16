/*
 * Binds YuyueHintActivity's views with ButterKnife. inject first runs the base bar binder, then
 * stores three LinearLayouts found by id in the activity's fields and puts debounced click
 * listeners on two views that forward to yuyueRecord and yuyueRecharge. reset clears the base
 * bindings and nulls the three layout fields, but leaves the click listeners on their views.
 */
package com.fennoza.view.project;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity$$ViewInjector;

public class YuyueHintActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.project.YuyueHintActivity target, Object source) {
    // The base binder runs first, so the inherited bar views are bound before this class's own
    // fields.
    BaseBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every id listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.ll_yuyue_succed, "field 'llYuyueSucced'");
    target.llYuyueSucced = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_yuyue_man, "field 'llYuyueMan'");
    target.llYuyueMan = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_yuyue_faile, "field 'llYuyueFaile'");
    target.llYuyueFaile = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_yuyue_record, "method 'yuyueRecord'");
    // DebouncingOnClickListener ignores taps that follow too closely on an earlier one, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.yuyueRecord(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yuyue_recharge, "method 'yuyueRecharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.yuyueRecharge(p0);
        }
      });
  }

  public static void reset(com.fennoza.view.project.YuyueHintActivity target) {
    BaseBarActivity$$ViewInjector.reset(target);
    target.llYuyueSucced = null;
    target.llYuyueMan = null;
    target.llYuyueFaile = null;
  }
}
