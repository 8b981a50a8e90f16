/*
 * Renders Project rows in the same project_item layout as ProjectAdapter, adding a countdown while
 * qua_time is positive and handling more financing statuses. Status and qua_time together decide
 * the invest button's label and enabled state. One shared click listener on the row and the button
 * either shows a dialog with the project's quamsg or opens ProjectDetailActivity. setDataSet
 * replaces the list and invalidates the view.
 */
package com.fennoza.view.project;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.project.Project;
import com.fennoza.utils.TimeUtils;
import com.fennoza.view.BaseListAdapter;
import com.fennoza.widget.TimeTextView;

import java.util.ArrayList;

public class ProjectBAdapter extends BaseListAdapter<Project> {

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
        @InjectView(R.id.ttv_p_quan_time)
        TimeTextView mTtvPquanTime;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public ProjectBAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // project_item must contain ttv_p_quan_time, or binding fails for every row of this
            // adapter.
            convertView = mInflater.inflate(R.layout.project_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Project project = dataSet.get(position);
        holder.mProjectName.setText(project.getProject_name());
        holder.mProjectNum.setText(project.getProject_no());
        holder.mYearRevenue.setText(mContext.getString(R.string.percent_placeholder, project.getYear_revenue()));
        holder.mProgress.setProgress((int) project.getProgress());
        holder.mProjectPeriod.setText(mContext.getString(R.string.date_placeholder, project.getRepayment_date()));

        // When qua_time is zero or negative the timer is set to GONE, because a recycled row may
        // still show the previous project's countdown.
        if (project.getQua_time() > 0) {
            holder.mTtvPquanTime.setVisibility(View.VISIBLE);
            // TimeUtils splits qua_time into hours, minutes and seconds for the timer view.
            holder.mTtvPquanTime.setTime(TimeUtils.getHours(project.getQua_time()), TimeUtils.getMins(project.getQua_time()), TimeUtils.getSeconds(project.getQua_time()));
        } else {
            holder.mTtvPquanTime.setVisibility(View.GONE);
        }

        // A status-0 project with qua_time above 0 keeps the 立即投资 label but is disabled. It is
        // enabled once qua_time is no longer positive.
        if (project.getFinancing_status() == 0) {
            if (project.getQua_time() > 0) {
                holder.mBtnInvest.setEnabled(false);
                holder.mBtnInvest.setText("立即投资");
            } else {
                holder.mBtnInvest.setEnabled(true);
                holder.mBtnInvest.setText("立即投资");
            }
        } else if (project.getFinancing_status() == 1) {
            holder.mBtnInvest.setEnabled(false);
            holder.mBtnInvest.setText("已满额");
        } else if (project.getFinancing_status() == 2) {
            holder.mBtnInvest.setEnabled(false);
            holder.mBtnInvest.setText("还款中");
        } else if (project.getFinancing_status() == 3) {
            holder.mBtnInvest.setEnabled(false);
            holder.mBtnInvest.setText("已结算");
        } else if (project.getFinancing_status() == 5) {
            holder.mBtnInvest.setEnabled(true);
            holder.mBtnInvest.setText("预约抢号");
        } else if (project.getFinancing_status() == 6) {
            // Status 6 shows the 立即投资 label but stays disabled, and a row click shows the dialog.
            holder.mBtnInvest.setEnabled(false);
            holder.mBtnInvest.setText("立即投资");
        } else {
            holder.mBtnInvest.setEnabled(false);
            holder.mBtnInvest.setText("已完成");
        }
        convertView.setFocusable(true);
        convertView.setFocusableInTouchMode(true);
        // One listener instance serves both the row layout and the button, so both take the same
        // path.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The dialog cases are exactly the rows whose 立即投资 label is disabled: status 6, or
                // status 0 with qua_time above 0. A disabled button delivers no clicks, so in
                // these cases the dialog is reached through the row layout.
                if (project.getFinancing_status() == 6 || (project.getFinancing_status() == 0 && project.getQua_time() > 0)) {

                    // Wrapping mContext in a ContextThemeWrapper gives the dialog the
                    // AlertDialogCustom style.
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.AlertDialogCustom));
                    builder.setTitle("温馨提示");
                    builder.setMessage(project.getQuamsg());
                    // The positive button's handler is empty, so pressing it just closes the
                    // dialog.
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();

                } else {
                    String url = project.getUrl();
                    int financing_status = project.getFinancing_status();
                    String project_code = project.getProject_code();
                    // project_type is sent as 7 for every project here, not read from
                    // getInvest_type as in ProjectAdapter.
                    int project_type = 7;
                    Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("financing_status", financing_status);
                    intent.putExtra("project_type", project_type);
                    intent.putExtra("project_code", project_code);
                    mContext.startActivity(intent);
                }
            }
        };
        holder.mLyProject_item.setOnClickListener(listener);
        holder.mBtnInvest.setOnClickListener(listener);
        return convertView;
    }

    /**
     * Returns the adapter's list itself, which ProjectBActivity saves into its instance state.
     */
    public ArrayList<Project> getDataSet() {
        return dataSet;
    }

    @SuppressWarnings("unchecked")
    public void setDataSet(ArrayList<Project> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetInvalidated();
    }
}
