/*
 * Fills recharge_record_item rows from RechargeRecord entries: pay type, serial number, amount in
 * the money format string, creation time, and a status icon. getView reuses recycled rows through
 * the ViewHolder kept in the view tag. It overwrites every field on each bind, so no text from an
 * earlier record remains. getRechargeImage maps the status text to an icon.
 */
package com.fennoza.view.record;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.record.RechargeRecord;
import com.fennoza.view.BaseListAdapter;

public class RechargeRecordAdapter extends BaseListAdapter<RechargeRecord> {
    public RechargeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows are inflated and bound; a recycled row already carries its holder in the
        // tag.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.recharge_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RechargeRecord record = dataSet.get(position);
        holder.mTvRechargeName.setText(record.getPay_type());
        holder.mTvSerialNumber.setText(record.getSerial_number());
        // The money resource is used as a format string, and the raw money string is its only
        // argument.
        holder.mTvRechargeAmount.setText(String.format(mContext.getResources().getString(R.string.money), record.getMoney()));
        holder.mTvRechargeDate.setText(record.getCreate_time());
        holder.mImgRechargeStatus.setBackgroundResource(getRechargeImage(record.getRecharge_status()));
        return convertView;
    }

    /**
     * Matches exact status strings: "交易成功" gives the success icon, "交易处理中" gives the processing
     * icon, and any other value gives the failure icon. RechargeStatus must not be null, because
     * equals is called on it.
     */
    private int getRechargeImage(String RechargeStatus) {
        int imgRecharge;
        if (RechargeStatus.equals("交易成功")) {
            imgRecharge = R.drawable.invest_success;
        } else if (RechargeStatus.equals("交易处理中")) {
            imgRecharge = R.drawable.processing;
        } else {
            imgRecharge = R.drawable.faile;
        }
        return imgRecharge;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_recharge_name)
        TextView mTvRechargeName;
        @InjectView(R.id.tv_serial_number)
        TextView mTvSerialNumber;
        @InjectView(R.id.tv_recharge_amount)
        TextView mTvRechargeAmount;
        @InjectView(R.id.tv_recharge_date)
        TextView mTvRechargeDate;
        @InjectView(R.id.img_recharge_status)
        ImageView mImgRechargeStatus;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
