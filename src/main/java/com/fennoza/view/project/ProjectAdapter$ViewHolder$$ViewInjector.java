/*
 * Binds the seven views of a project row into a ProjectAdapter.ViewHolder: name, number, yearly
 * revenue, period, progress bar, invest button and the row layout. It nulls them again in reset.
 * Each id is looked up with findRequiredView, which stops with an error naming the field if the
 * layout lacks it, and the result is cast to the field's type.
 */
package com.fennoza.view.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoza.R;

public class ProjectAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = (TextView) view;
    view = finder.findRequiredView(source, R.id.project_num, "field 'mProjectNum'");
    target.mProjectNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.year_revenue, "field 'mYearRevenue'");
    target.mYearRevenue = (TextView) view;
    view = finder.findRequiredView(source, R.id.project_period, "field 'mProjectPeriod'");
    target.mProjectPeriod = (TextView) view;
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.btn_invest, "field 'mBtnInvest'");
    // The invest button is held as a TextView, so btn_invest only has to be a TextView or a
    // subclass.
    target.mBtnInvest = (TextView) view;
    view = finder.findRequiredView(source, R.id.ly_project_item, "field 'mLyProject_item'");
    target.mLyProject_item = (LinearLayout) view;
  }

  public static void reset(ProjectAdapter.ViewHolder target) {
    target.mProjectName = null;
    target.mProjectNum = null;
    target.mYearRevenue = null;
    target.mProjectPeriod = null;
    target.mProgress = null;
    target.mBtnInvest = null;
    target.mLyProject_item = null;
  }
}
