/*
 * Fills a ProjectPopAdapter row holder with the five text views of a row: inject finds each
 * required view by id in source and casts it to TextView, and reset sets all five fields back to
 * null.
 */
package com.fennoza.view.project;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoza.R;

public class ProjectPopAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.view.project.ProjectPopAdapter.ViewHolder target, Object source) {
    View view;
    // Each description string names the field being bound and is used in the error raised when the
    // layout lacks that id.
    view = finder.findRequiredView(source, R.id.project_pop_name, "field 'mProjectName'");
    target.mProjectName = (TextView) view;
    view = finder.findRequiredView(source, R.id.project_pop_num, "field 'mProjectNum'");
    target.mProjectNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.pop_year_revenue, "field 'mYearRevenue'");
    target.mYearRevenue = (TextView) view;
    view = finder.findRequiredView(source, R.id.project_pop_period, "field 'mProjectPeriod'");
    target.mProjectPeriod = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_pop_invest, "field 'mBtnInvest'");
    target.mBtnInvest = (TextView) view;
  }

  public static void reset(com.fennoza.view.project.ProjectPopAdapter.ViewHolder target) {
    target.mProjectName = null;
    target.mProjectNum = null;
    target.mYearRevenue = null;
    target.mProjectPeriod = null;
    target.mBtnInvest = null;
  }
}
