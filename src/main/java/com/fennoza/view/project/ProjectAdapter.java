/*
 * Shows each Project as a project_item row, reusing recycled rows through a ViewHolder kept in the
 * view's tag. getView writes the name, number, revenue and repayment date, sets the progress bar,
 * and maps financing_status to the invest button's label and enabled state. Both the row layout
 * and the invest button open ProjectDetailActivity with the project's URL, status, invest type and
 * code as extras. setDataSet replaces the list and invalidates the attached view.
 */
package com.fennoza.view.project;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.project.Project;
import com.fennoza.view.BaseListAdapter;

import java.util.ArrayList;

public class ProjectAdapter extends BaseListAdapter<Project> {

    static class ViewHolder {
        @InjectView(R.id.project_name)
        TextView mProjectName;
        @InjectView(R.id.project_num)
        TextView mProjectNum;
        @InjectView(R.id.year_revenue)
        TextView mYearRevenue;
        @InjectView(R.id.project_period)
        TextView mProjectPeriod;
        @InjectView(R.id.progress)
        ProgressBar mProgress;
        @InjectView(R.id.btn_invest)
        TextView mBtnInvest;
        @InjectView(R.id.ly_project_item)
        LinearLayout mLyProject_item;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public ProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; the list adds the row itself.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.project_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Project project = dataSet.get(position);
        holder.mProjectName.setText(project.getProject_name());
        holder.mProjectNum.setText(project.getProject_no());
        // percent_placeholder and date_placeholder are format strings whose placeholder takes the
        // project value.
        holder.mYearRevenue.setText(mContext.getString(R.string.percent_placeholder, project.getYear_revenue()));
        // If getProgress carries a fraction, the (int) cast drops it, so 45.7 shows as 45.
        holder.mProgress.setProgress((int) project.getProgress());
        holder.mProjectPeriod.setText(mContext.getString(R.string.date_placeholder, project.getRepayment_date()));
        // Only status 0 enables the button. Statuses 1, 2 and 3 get their own disabled labels, and
        // any other value, negative or above 3, falls to the disabled 已完成 label. Every branch sets
        // both the state and the text, so a recycled row never keeps the previous project's
        // button.
        if (project.getFinancing_status() == 0) {
            holder.mBtnInvest.setEnabled(true);
            holder.mBtnInvest.setText("立即投资");
        } else if (project.getFinancing_status() == 1) {
            holder.mBtnInvest.setEnabled(false);
            holder.mBtnInvest.setText("已满额");
        } else if (project.getFinancing_status() == 2) {
            holder.mBtnInvest.setEnabled(false);
            holder.mBtnInvest.setText("还款中");
        } else if (project.getFinancing_status() == 3) {
            holder.mBtnInvest.setEnabled(false);
            holder.mBtnInvest.setText("已结算");
        } else {
            holder.mBtnInvest.setEnabled(false);
            holder.mBtnInvest.setText("已完成");
        }
        convertView.setFocusable(true);
        convertView.setFocusableInTouchMode(true);
        // Listeners are reassigned on each bind so that a recycled row opens the project now at
        // this position.
        holder.mLyProject_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = project.getUrl();
                int financing_status = project.getFinancing_status();
                int project_type = project.getInvest_type();
                String project_code = project.getProject_code();
                Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("financing_status", financing_status);
                // project_type carries getInvest_type here, whereas ProjectBAdapter always sends
                // 7.
                intent.putExtra("project_type", project_type);
                intent.putExtra("project_code", project_code);
                mContext.startActivity(intent);
            }
        });
        // The button repeats the row's navigation. A disabled view delivers no clicks, so only
        // status 0 rows open the detail from the button, while every row opens it from the layout.
        holder.mBtnInvest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = project.getUrl();
                int financing_status = project.getFinancing_status();
                int project_type = project.getInvest_type();
                String project_code = project.getProject_code();
                Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("financing_status", financing_status);
                intent.putExtra("project_type", project_type);
                intent.putExtra("project_code", project_code);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    public ArrayList<Project> getDataSet() {
        return dataSet;
    }

    @SuppressWarnings("unchecked")
    public void setDataSet(ArrayList<Project> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetInvalidated();
    }
}
