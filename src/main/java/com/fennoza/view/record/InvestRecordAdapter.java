/*
 * Turns each InvestRecord in the adapter's data set into an invest_record_item row. getView reuses
 * a recycled row through the ViewHolder stored in its tag, then fills it. The reward rows appear
 * only when their values are positive. The amount shown is tender money minus reward money. The
 * status picks one of two icons, and tapping the row opens RecordDetailActivity with the record's
 * id. Amounts arrive as strings and are read with Float.parseFloat, so each must be a numeric
 * string.
 */
package com.fennoza.view.record;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.record.InvestRecord;
import com.fennoza.view.BaseListAdapter;

public class InvestRecordAdapter extends BaseListAdapter<InvestRecord> {


    public InvestRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // No row to recycle: inflate one, bind its views once, and keep the holder in the tag so
        // later reuse skips the lookups.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.invest_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final InvestRecord record = dataSet.get(position);
        // Both branches set visibility, so a recycled row that showed a reward for an earlier
        // record does not keep showing it.
        if (Float.parseFloat(record.getReward_money()) > 0) {
            holder.mlyRewardMoney.setVisibility(View.VISIBLE);
            holder.mTvRewardMoney.setText(record.getReward_money() + "");
        } else {
            holder.mlyRewardMoney.setVisibility(View.GONE);
        }
        if (Float.parseFloat(record.getReward_yield()) > 0) {
            holder.mlyRewardYield.setVisibility(View.VISIBLE);
            holder.mTvRewardYield.setText(record.getReward_yield() + "");
        } else {
            holder.mlyRewardYield.setVisibility(View.GONE);
        }
        // Example: tender "1000" and reward "50" give 950, shown as "950.00" in the money format.
        // Tender "50" and reward "50" give 0, so the amount is blank and mTvAdd is hidden.
        if (Float.parseFloat(record.getTender_money()) - Float.parseFloat(record.getReward_money()) <= 0) {
            holder.mTvInvestAmount.setText(String.format(mContext.getResources().getString(R.string.money), ""));
            holder.mTvAdd.setVisibility(View.GONE);
        } else {
            holder.mTvInvestAmount.setText(String.format(mContext.getResources().getString(R.string.money), String.format("%.2f", Float.parseFloat(record.getTender_money()) - Float.parseFloat(record.getReward_money()))));
            holder.mTvAdd.setVisibility(View.VISIBLE);
        }
        holder.mTvProName.setText(record.getProject_name());
        holder.mTvYieldRate.setText(record.getYield());
        holder.mTvDate.setText(record.getCreate_time());
        holder.mTvPaidInterest.setText(String.format(mContext.getResources().getString(R.string.money), record.getInvest_paid()));
        holder.mTvUnpaidTvPaidInterest.setText(String.format(mContext.getResources().getString(R.string.money), record.getInvest_unpaid()));
        // Status "1" selects the repayment icon; any other value, including "0", selects settled.
        // getStatus must not return null, because equals is called on it.
        holder.mIvInvestStatus.setBackgroundResource(record.getStatus().equals("1") ? R.drawable.repayment : R.drawable.settled);   //0:已还款  1:未还款
        // A fresh listener is set on every bind, so the captured record matches the row's current
        // position, not the record it showed before it was recycled.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String projectId = record.getId();
                Intent it = new Intent(mContext,RecordDetailActivity.class);
                it.putExtra("project_id", projectId);
                mContext.startActivity(it);
            }
        });
        return convertView;
    }

    /**
     * Holds one row's views. The fields are package-private so the injector class in this package
     * can assign them.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_pro_name)
        TextView mTvProName;
        @InjectView(R.id.tv_invest_amount)
        TextView mTvInvestAmount;
        @InjectView(R.id.tv_yield_rate)
        TextView mTvYieldRate;
        @InjectView(R.id.tv_date)
        TextView mTvDate;
        @InjectView(R.id.tv_paid_interest)
        TextView mTvPaidInterest;
        @InjectView(R.id.tv_unpaid_tv_paid_interest)
        TextView mTvUnpaidTvPaidInterest;
        @InjectView(R.id.tv_reward_money)
        TextView mTvRewardMoney;
        @InjectView(R.id.tv_reward_yield)
        TextView mTvRewardYield;
        @InjectView(R.id.ly_reward_money)
        LinearLayout mlyRewardMoney;
        @InjectView(R.id.ly_reward_yield)
        LinearLayout mlyRewardYield;
        @InjectView(R.id.tv_add)
        TextView mTvAdd;
        @InjectView(R.id.iv_invest_status)
        ImageView mIvInvestStatus;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
