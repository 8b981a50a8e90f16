/*
 * Turns a list of projects into rows showing name, number, yearly revenue and repayment period,
 * plus an invest button whose label and enabled state follow the financing status. Tapping the row
 * or the button opens ProjectDetailActivity for that project. The list lives in the inherited
 * dataSet field and can be read or replaced whole through getDataSet and setDataSet.
 */
package com.fennoza.view.project;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.project.Project;
import com.fennoza.view.BaseListAdapter;

import java.util.ArrayList;

public class ProjectPopAdapter extends BaseListAdapter<Project> {

  public ProjectPopAdapter(Context context) {
    super(context);
  }

  @Override public View getView(int position, View view, ViewGroup parent) {
    ViewHolder viewHolder;
    // A recycled row keeps its holder in the view tag, so views are looked up only when a row is
    // first inflated.
    if (view == null) {
      view = mInflater.inflate(R.layout.project_item_popcorn, parent, false);
      viewHolder = new ViewHolder(view);
      view.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }

    final Project project = dataSet.get(position);
    viewHolder.mProjectName.setText(project.getProject_name());
    viewHolder.mProjectNum.setText(project.getProject_no());
    viewHolder.mYearRevenue.setText(mContext.getString(R.string.percent_placeholder,
        project.getYear_revenue()));
    viewHolder.mProjectPeriod.setText(mContext.getString(R.string.date_placeholder,
        project.getRepayment_date()));

    // Only status 0 enables the button; 1, 2 and 3 each get their own disabled label, and any
    // other value falls back to a final disabled label.
    if (project.getFinancing_status() == 0) {
      viewHolder.mBtnInvest.setEnabled(true);
      viewHolder.mBtnInvest.setText("立即投资");
    } else if (project.getFinancing_status() == 1) {
      viewHolder.mBtnInvest.setEnabled(false);
      viewHolder.mBtnInvest.setText("已满额");
    } else if (project.getFinancing_status() == 2) {
      viewHolder.mBtnInvest.setEnabled(false);
      viewHolder.mBtnInvest.setText("还款中");
    } else if (project.getFinancing_status() == 3) {
      viewHolder.mBtnInvest.setEnabled(false);
      viewHolder.mBtnInvest.setText("已结算");
    } else {
      viewHolder.mBtnInvest.setEnabled(false);
      viewHolder.mBtnInvest.setText("已完成");
    }

    // The listener is built anew on each bind so that it captures this position's project;
    // otherwise a recycled row would open the project it showed before.
    View.OnClickListener onProjectClick = new View.OnClickListener() {
      @Override public void onClick(View v) {
        String url = project.getUrl();
        int financing_status = project.getFinancing_status();
        int project_type = project.getInvest_type();

        String project_code = project.getProject_code();//标的编码
        Intent intent = new Intent(mContext, ProjectDetailActivity.class);
        // The extra named project_type carries the project's invest type.
        intent.putExtra("url", url);
        intent.putExtra("financing_status", financing_status);
        intent.putExtra("project_type", project_type);
        intent.putExtra("project_code", project_code);
        mContext.startActivity(intent);
      }
    };
    view.setOnClickListener(onProjectClick);
    viewHolder.mBtnInvest.setOnClickListener(onProjectClick);
    return view;
  }

  public ArrayList<Project> getDataSet() {
    // Returns the field itself, so any change to the result changes the adapter's data.
    return dataSet;
  }

  public void setDataSet(ArrayList<Project> dataSet) {
    this.dataSet = dataSet;
    notifyDataSetInvalidated();
  }

  static class ViewHolder {
    @InjectView(R.id.project_pop_name) TextView mProjectName;  //项目名称
    @InjectView(R.id.project_pop_num) TextView mProjectNum; // 项目编号
    @InjectView(R.id.pop_year_revenue) TextView mYearRevenue; //年化
    @InjectView(R.id.project_pop_period) TextView mProjectPeriod;//期限

    @InjectView(R.id.btn_pop_invest) TextView mBtnInvest; //项目状态

    ViewHolder(View view) {
      ButterKnife.inject(this, view);
    }
  }
}
