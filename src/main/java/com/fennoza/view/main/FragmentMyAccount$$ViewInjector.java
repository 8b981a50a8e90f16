/*
 * Wires the account fragment's layout to its fields and click handlers, and unwires the fields
 * again. inject finds each view by id in source through the finder. It stores three TextViews into
 * the target's fields and attaches click listeners that forward each tap to a handler method on
 * the target. reset clears only those three fields. inject needs an inflated layout (the fragment
 * calls it from onCreateView), and reset pairs with it when that view is torn down.
 */
package com.fennoza.view.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoza.R;

@SuppressWarnings("all")
public class FragmentMyAccount$$ViewInjector {
  /**
   * The finder decides how source is searched, so the same code serves whatever root is passed in.
   * Every lookup is required, so a layout missing any of these ids makes inject fail at that
   * lookup, and fields assigned before it keep their values.
   */
  public static void inject(ButterKnife.Finder finder, final FragmentMyAccount target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_today_income, "field 'mTodayIncome'");
    target.mTodayIncome = (TextView) view;
    // One view can carry both a field and a click binding. tv_all_income is stored in mAllIncome
    // and also forwards taps to AllIncome, which is why the description names both.
    view = finder.findRequiredView(source, R.id.tv_all_income, "field 'mAllIncome' and method 'AllIncome'");
    target.mAllIncome = (TextView) view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not launch the same screen twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.AllIncome(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_available_balance, "field 'mAvailableBalance'");
    target.mAvailableBalance = (TextView) view;
    // tv_all_income1 is bound only for clicks and has no field, so reset has nothing to clear for
    // it. It reaches the same screen as tv_all_income through a separate handler.
    view = finder.findRequiredView(source, R.id.tv_all_income1, "method 'AllIncome1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.AllIncome1(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'recharge'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.recharge(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_withdraw, "method 'drawings'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.drawings(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_money, "method 'myMoney'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.myMoney(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_invest_record, "method 'investRecord'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.investRecord(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_reservation_record, "method 'reservationRecord'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.reservationRecord(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_refund_record, "method 'userPayRecord'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.userPayRecord(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_recharge_record, "method 'rechargeRecord'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.rechargeRecord(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_withdraw_record, "method 'withdrawRecord'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.withdrawRecord(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_water_record, "method 'waterRecord'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.waterRecord(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_security_center, "method 'securityCenter'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.securityCenter(p0);
        }
      });
  }

  /**
   * Nulls only the three view fields and leaves the click listeners attached to the discarded
   * views. The fragment's network callbacks test mTodayIncome for null to tell that this has run.
   */
  public static void reset(FragmentMyAccount target) {
    target.mTodayIncome = null;
    target.mAllIncome = null;
    target.mAvailableBalance = null;
  }
}
