/*
 * Binds the row views of the adapter's child-item holder and clears them again. inject looks up
 * each of the eight ids in the inflated row through the finder, which fails with the quoted field
 * name when an id is missing, and then casts the view to the field's declared type. reset sets the
 * same eight fields back to null. The holder's constructor calls ButterKnife.inject, so every
 * field is filled before getChildView uses it.
 */
package com.fennoza.view.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoza.R;
import com.fennoza.widget.TimeTextView;

public class PinnedHeaderExpandableAdapter$ViewHolder$$ViewInjector
{
  /**
   * Each cast must match the widget type that the row layout gives that id, or the assignment
   * throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder,final PinnedHeaderExpandableAdapter.ViewHolder target,Object source)
  {
    View view;
    view = finder.findRequiredView(source,R.id.project_name,"field \'mProjectName\'");
    target.mProjectName = (TextView)view;
    view = finder.findRequiredView(source,R.id.project_num,"field \'mProjectNum\'");
    target.mProjectNum = (TextView)view;
    view = finder.findRequiredView(source,R.id.year_revenue,"field \'mYearRevenue\'");
    target.mYearRevenue = (TextView)view;
    view = finder.findRequiredView(source,R.id.project_period,"field \'mProjectPeriod\'");
    target.mProjectPeriod = (TextView)view;
    view = finder.findRequiredView(source,R.id.progress,"field \'mProgress\'");
    target.mProgress = (ProgressBar)view;
    view = finder.findRequiredView(source,R.id.btn_invest,"field \'mBtnInvest\'");
    target.mBtnInvest = (TextView)view;
    view = finder.findRequiredView(source,R.id.ly_project_item,"field \'mLyProject_item\'");
    target.mLyProject_item = (LinearLayout)view;
    view = finder.findRequiredView(source,R.id.ttv_p_quan_time,"field \'mTtvPquanTime\'");
    target.mTtvPquanTime = (TimeTextView)view;
  }
  public static void reset(PinnedHeaderExpandableAdapter.ViewHolder target)
  {
    target.mProjectName = null;
    target.mProjectNum = null;
    target.mYearRevenue = null;
    target.mProjectPeriod = null;
    target.mProgress = null;
    target.mBtnInvest = null;
    target.mLyProject_item = null;
    target.mTtvPquanTime = null;
  }
}
