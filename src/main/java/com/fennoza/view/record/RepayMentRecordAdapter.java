/*
 * Turns UserPayRecord items into repayment rows. getView reuses a row and its ViewHolder through
 * the view tag. It fills in the name, amount, yield, an optional reward yield, the start and end
 * dates, the principal plus interest, and a status icon. mType is fixed at construction: with 1,
 * each row opens RecordDetailActivity for its record's uid; with any other value, rows get no
 * click handler. secondsToDate converts second-based timestamps to yyyy-MM-dd text.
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
import com.fennoza.model.record.UserPayRecord;
import com.fennoza.view.BaseListAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RepayMentRecordAdapter extends BaseListAdapter<UserPayRecord> {
    /**
     * Row mode: 1 adds the detail click. RecordDetailActivity passes 2.
     */
    private int mType = 1;
    public  RepayMentRecordAdapter(Context context, int type) {
        super(context);
        mType = type;
    }
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no recycled row, so a new row is inflated and its holder is
        // stored as the tag. Recycled rows get their holder back through getTag.
        if (view == null) {
            view = mInflater.inflate(R.layout.repayment_record_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final UserPayRecord record = dataSet.get(position);
        holder.mTvRepayName.setText(record.getProject_name());
        holder.mTvRepayAmount.setText(String.format(mContext.getResources().getString(R.string.money),record.getTender_money()));
        // 年化率
        holder.mTvRepayYieldRate.setText(record.getYield());

        // reward_yield is a numeric string, and only a positive value shows the reward row, so "0"
        // hides it. The else branch is needed because a recycled row may still show the previous
        // record's reward row.
        if (Float.parseFloat(record.getReward_yield()) > 0) {
            holder.mlyRewardYield.setVisibility(View.VISIBLE);
            holder.mTvRewardYield.setText("" + record.getReward_yield());
        }else {
            holder.mlyRewardYield.setVisibility(View.GONE);
        }
        holder.mTvRepayStartDate.setText(secondsToDate(record.getStart_date()));
        holder.mTvRepayPayDate.setText(secondsToDate(record.getEnd_date()));

        // The interest column shows borrow_amount plus rate_amount, both parsed as floats and
        // formatted to two decimals before the money format is applied. For example, "1000" and
        // "12.3" give "1012.30".
        holder.mTvRepayPaidInterest.setText(String.format(mContext.getResources().getString(R.string.money),
                String.format("%.2f",Float.parseFloat(record.getBorrow_amount())+Float.parseFloat(record.getRate_amount()))));

        // Status "0" shows the unpay drawable; any other value shows paied.
        holder.mImgRepayStatus.setBackgroundResource(record.getStatus().equals("0") ? R.drawable.unpay : R.drawable.paied);

        // mType is the same for every row of one adapter, so a recycled row never carries a
        // listener from a different mode.
        if (mType == 1) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String projectUid = record.getUid();
                    Intent intent = new Intent(mContext, RecordDetailActivity.class);
                    intent.putExtra("project_uid", projectUid);
                    mContext.startActivity(intent);
                }
            });
        }
        return view;
    }

    public static String secondsToDate(Long seconds)
    {
        // Date takes milliseconds, hence the factor of 1000. For example, 86400 is 1970-01-02 in
        // UTC. The formatter uses the device's default time zone.
        Date date = new Date(seconds*1000);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    static class ViewHolder {
        @InjectView(R.id.tv_repayment_name)
        TextView mTvRepayName;

        @InjectView(R.id.tv_repay_amount)
        TextView mTvRepayAmount;
        @InjectView(R.id.tv_repay_yield_rate)
        TextView mTvRepayYieldRate;
        @InjectView(R.id.tv_repay_startdate)
        TextView mTvRepayStartDate;
        @InjectView(R.id.tv_repay_interest)
        TextView mTvRepayPaidInterest;
        @InjectView(R.id.tv_repay_paydate)
        TextView mTvRepayPayDate;
        @InjectView(R.id.img_repay_status)
        ImageView mImgRepayStatus;

        @InjectView(R.id.ly_reward_yield)
        LinearLayout mlyRewardYield;
        @InjectView(R.id.tv_reward_yield)
        TextView mTvRewardYield;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
