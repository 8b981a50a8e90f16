/*
 * Fills record rows from WaterRecord entries and recycles row views through a holder kept in each
 * view's tag. The money and balance values both go through the money format string from resources.
 * Type, time and remark are shown as given.
 */
package com.fennoza.view.record;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.record.WaterRecord;
import com.fennoza.view.BaseListAdapter;

/**
 * 资金流水 rows: type, signed amount, time, balance after the change and remark.
 */
public class WaterRecordAdapter extends BaseListAdapter<WaterRecord> {
    public WaterRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.water_record_item, null);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag means recycled views skip the five view lookups.
            convertView.setTag(holder);
        } else {
            // A recycled view carries the holder set when getView inflated it.
            holder = (ViewHolder) convertView.getTag();
        }
        WaterRecord record = dataSet.get(position);
        holder.mTvWaterType.setText(record.getType());
        // The format string is fetched from resources again for every row, once for money and once
        // for balance.
        holder.mTvWaterMoney.setText(String.format(mContext.getResources().getString(R.string.money), record.getMoney()));
        // The creation time is shown as stored, without formatting.
        holder.mTvWaterTime.setText(record.getCreate_time());
        holder.mTvWaterBalance.setText(String.format(mContext.getResources().getString(R.string.money), record.getBalance()));
        holder.mTvWaterRemark.setText(record.getRemark());
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_water_type)
        TextView mTvWaterType;
        @InjectView(R.id.tv_water_money)
        TextView mTvWaterMoney;
        @InjectView(R.id.tv_water_time)
        TextView mTvWaterTime;
        @InjectView(R.id.tv_water_balance)
        TextView mTvWaterBalance;
        @InjectView(R.id.tv_water_remark)
        TextView mTvWaterRemark;

        /**
         * ButterKnife fills the five fields from the row view at construction.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
