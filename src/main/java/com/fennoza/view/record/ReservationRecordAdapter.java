/*
 * Turns ReservationRecord items into rows showing the id, three times and a status name. getView
 * reuses a row and its ViewHolder through the view tag. It parses each time string as an int only
 * to decide whether the time is set, and passes the original string to TimeUtils.timesOne for
 * display.
 */
package com.fennoza.view.record;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.record.ReservationRecord;
import com.fennoza.utils.TimeUtils;
import com.fennoza.view.BaseListAdapter;

public class ReservationRecordAdapter extends BaseListAdapter<ReservationRecord> {
    public  ReservationRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // With no recycled row, a new one is inflated and its holder is stored as the tag;
        // otherwise the holder comes back from getTag.
        if (view == null) {
            view = mInflater.inflate(R.layout.reservation_record_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ReservationRecord record = dataSet.get(position);

        // Integer.parseInt throws NumberFormatException for an empty or non-numeric string or for
        // a value outside int range, so these fields must hold plain integers.
        int creatTime = Integer.parseInt(record.getCreat_time());
        int endTime = Integer.parseInt(record.getEnd_time());
        int usedTime = Integer.parseInt(record.getUsed_time());

        holder.mTvReservationId.setText(record.getId());

        // Create and end times of 0 or below show "--", like the use time.
        if (creatTime > 0){
            holder.mTvReservationCreateTime.setText(TimeUtils.timesOne(record.getCreat_time()));
        }else {
            holder.mTvReservationCreateTime.setText("--");
        }
        if (endTime > 0){
            holder.mTvReservationEndTime.setText(TimeUtils.timesOne(record.getEnd_time()));
        }else {
            holder.mTvReservationEndTime.setText("--");
        }

        // Every branch sets the text, so a recycled row never keeps a time from its previous
        // record.
        if (usedTime > 0){
            holder.mTvReservationUseTime.setText(TimeUtils.timesOne(record.getUsed_time()));
        }else {
            holder.mTvReservationUseTime.setText("--");
        }

        holder.mTvReservationStatus.setText(record.getStatusname());
        return view;
    }

    static class ViewHolder {

        @InjectView(R.id.reservation_record_id)
        TextView mTvReservationId;
        @InjectView(R.id.reservation_create_time)
        TextView mTvReservationCreateTime;
        @InjectView(R.id.reservation_end_time)
        TextView mTvReservationEndTime;
        @InjectView(R.id.reservation_use_time)
        TextView mTvReservationUseTime;
        @InjectView(R.id.reservation_status)
        TextView mTvReservationStatus;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
