/*
 * Feeds a pinned-header expandable list with group titles and rows of projects, turning each
 * project's financing status into a button label, an enabled state and a tap action. The list asks
 * getGroupCount, getChildrenCount and the two view methods for content. getChildView recycles row
 * views through a ViewHolder kept in the view's tag, and getGroupView reuses group views. The
 * pinned header is driven by getHeaderState and configureHeader, which read the same childrenData
 * and the attached listView, while groupStatusMap keeps a click status per group that the list
 * sets and reads back. Taps either show a notice dialog or start a detail or list activity.
 */
package com.fennoza.view.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.project.Project;
import com.fennoza.utils.TimeUtils;
import com.fennoza.view.project.ProjectBActivity;
import com.fennoza.view.project.ProjectDetailActivity;
import com.fennoza.view.project.ProjectWActivity;
import com.fennoza.widget.PinnedHeaderExpandableListView;
import com.fennoza.widget.TimeTextView;

public class PinnedHeaderExpandableAdapter extends BaseExpandableListAdapter implements
        PinnedHeaderExpandableListView.HeaderAdapter {
    /**
     * Group titles; the array length fixes the number of groups, and index i pairs with
     * childrenData[i].
     */
    private String[] groupData;
    /**
     * Projects indexed [group][child]; a group's rows end at its first null entry, so trailing
     * nulls can pad shorter groups.
     */
    private Project[][] childrenData;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Used only to ask whether a group is expanded, when working out the pinned-header state.
     */
    private PinnedHeaderExpandableListView listView;
    /**
     * Click status per group position, as stored by setGroupClickStatus.
     */
    private SparseIntArray groupStatusMap = new SparseIntArray();

    public PinnedHeaderExpandableAdapter(Project[][] childrenData, String[] groupData,
                                         Context context, PinnedHeaderExpandableListView listView) {
        this.groupData = groupData;
        this.childrenData = childrenData;
        this.context = context;
        this.listView = listView;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the raw array element, which can be null at or after the first null of the
        // group.
        return childrenData[groupPosition][childPosition];
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child reports id 0, and hasStableIds returns false, so ids are not used to tell
        // children apart.
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and given a new holder only when the list offers no recycled view.
        // Otherwise the holder saved in the tag is reused, so the views are looked up once per row
        // view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.project_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Project project = childrenData[groupPosition][childPosition];
        // Positions below getChildrenCount never hold null, so every row the list asks for reaches
        // this binding.
        if (project != null) {
            holder.mProjectName.setText(project.getProject_name());
            holder.mProjectNum.setText(project.getProject_no());
            holder.mYearRevenue.setText(context.getString(R.string.percent_placeholder, project.getYear_revenue()));
            holder.mProgress.setProgress((int) project.getProgress());
            holder.mProjectPeriod.setText(context.getString(R.string.date_placeholder, project.getRepayment_date()));

            //倒计时
            if (project.getQua_time() > 0) {
                // A positive qua_time is split by TimeUtils into hours, minutes and seconds for
                // the countdown. Zero or less hides the countdown, which also clears one left
                // visible on a recycled row.
                holder.mTtvPquanTime.setVisibility(View.VISIBLE);
                holder.mTtvPquanTime.setTime(TimeUtils.getHours(project.getQua_time()),
                        TimeUtils.getMins(project.getQua_time()),
                        TimeUtils.getSeconds(project.getQua_time()));
            } else {
                holder.mTtvPquanTime.setVisibility(View.GONE);
            }

            // Every branch sets both the enabled state and the text, so a recycled button never
            // keeps the previous project's state. Status 0 with a pending qua_time, and status 6,
            // both show the invest label but disabled.
            if (project.getFinancing_status() == 0) {// 0 可投资
                if (project.getQua_time() > 0) {
                    holder.mBtnInvest.setEnabled(false);
                    holder.mBtnInvest.setText("立即投资");
                } else {
                    holder.mBtnInvest.setEnabled(true);
                    holder.mBtnInvest.setText("立即投资");
                }
            } else if (project.getFinancing_status() == 1) {// 1 已满额
                holder.mBtnInvest.setEnabled(false);
                holder.mBtnInvest.setText("已满额");
            } else if (project.getFinancing_status() == 2) {// 2 还款中
                holder.mBtnInvest.setEnabled(false);
                holder.mBtnInvest.setText("还款中");
            } else if (project.getFinancing_status() == 3) {// 3 已结算
                holder.mBtnInvest.setEnabled(false);
                holder.mBtnInvest.setText("已结算");
            } else if (project.getFinancing_status() == 5) {// 5 预约抢号
                holder.mBtnInvest.setEnabled(true);
                holder.mBtnInvest.setText("预约抢号");

            } else if (project.getFinancing_status() == 6) {
                holder.mBtnInvest.setEnabled(false);
                holder.mBtnInvest.setText("立即投资");
            }else {// 其它  其它处理为已完成
                holder.mBtnInvest.setEnabled(false);
                holder.mBtnInvest.setText("已完成");

            }

            // One listener serves both the whole row and the button. A disabled button delivers no
            // clicks, so for the disabled states only a tap on the row reaches this code. The
            // listener is rebuilt on every bind and captures this position's project and group, so
            // a recycled row never acts for its earlier project.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Matches the two cases drawn as a disabled invest button: status 6, and
                    // status 0 with qua_time above zero. These show the project's own message
                    // instead of opening the detail screen. Full, repaying, settled and other
                    // statuses fall through and still open the detail screen when the row is
                    // tapped.
                    if (project.getFinancing_status() == 6 || (project.getFinancing_status() == 0 && project.getQua_time() > 0)){
                        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));

                        builder.setTitle("温馨提示");
                        builder.setMessage(project.getQuamsg());
                        // The confirm listener is empty; AlertDialog dismisses itself after a
                        // button press.
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        builder.show();
                    }else {

                        String url = project.getUrl();
                        int financing_status = project.getFinancing_status();
                        String project_code = project.getProject_code();
                        int project_type = 0;
                        if (groupPosition == 0) {//第一组传7，其它传投资类型
                            project_type = 7;
                        } else {
                            project_type = project.getInvest_type();
                        }
                        // The detail screen receives url, financing_status, project_type and
                        // project_code as extras. For example, a tap in group 0 sends project_type
                        // 7, whatever the project's invest type is.
                        Intent intent = new Intent(context, ProjectDetailActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("financing_status", financing_status);
                        intent.putExtra("project_type", project_type);
                        intent.putExtra("project_code", project_code);
                        context.startActivity(intent);
                    }
                }
            };
            holder.mLyProject_item.setOnClickListener(listener);
            holder.mBtnInvest.setOnClickListener(listener);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts up to the first null. For a group array {a, b, null, c} the count is 2 and c is
        // never shown; a group with no projects reports 0.
        int count = 0;
        for (int i = 0; i < childrenData[groupPosition].length; i++) {
            if (childrenData[groupPosition][i] == null) {
                break;
            }
            count++;
        }

        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return groupData.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Like the child ids, every group id is 0, which matches hasStableIds returning false.
        return 0;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        // A recycled group view is reused as it is; its three inner views are still found by id on
        // every call, not cached.
        if (convertView != null)
            view = convertView;
        else {
            view = createGroupView();
        }
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        ImageView image = (ImageView) view.findViewById(R.id.iv_group);
        TextView text = (TextView) view.findViewById(R.id.groupto);
        // Icons are set only for groups 0 and 1.
        if (groupPosition == 0){
            image.setBackgroundResource(R.drawable.btn_new);
        } else if (groupPosition == 1){
            image.setBackgroundResource(R.drawable.btn_well_hedged);

        }
        text.setText(groupData[groupPosition]);

        // The "more" link opens a list activity for group 0 or group 1; for any other group the
        // tap does nothing. Each call replaces the previous listener, so a recycled view follows
        // its current position.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (groupPosition == 0){
                    context.startActivity(new Intent(context ,ProjectBActivity.class));
                } else if (groupPosition == 1){
                    context.startActivity(new Intent(context ,ProjectWActivity.class));
                }
            }
        });
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private View createGroupView() {
        // Inflated with no parent, so the layout parameters on the root of R.layout.group are not
        // applied against the list.
        return inflater.inflate(R.layout.group, null);
    }


    /**
     * 固定头部的状态：最后一个子项返回2，未展开的分组返回0，其它返回1
     */
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {

        final int childCount = getChildrenCount(groupPosition);
        // Example: with 3 children, childPosition 2 returns 2, and childPosition -1 on a collapsed
        // group returns 0. A group with no children has childCount - 1 equal to -1, so its group
        // row returns 2 before the expansion check is reached.
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1
                && !listView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition,
                                int childPosition, int alpha) {
        // Only the title is written. The pinned header view is searched for the same groupto id as
        // the group row, so it must contain that view.
        String groupTitle = this.groupData[groupPosition];
        ((TextView) header.findViewById(R.id.groupto)).setText(groupTitle);
    }

    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        groupStatusMap.put(groupPosition, status);
    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        // Groups never passed to setGroupClickStatus read as 0.
        if (groupStatusMap.indexOfKey(groupPosition) >= 0) {
            return groupStatusMap.get(groupPosition);
        } else {
            return 0;
        }
    }

    /**
     * Holds the child-row views so getChildView does not search the layout on every bind; the
     * injector class fills and clears these package-visible fields by id.
     */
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

        /**
         * Binding happens here, so a holder is usable as soon as it is constructed.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
