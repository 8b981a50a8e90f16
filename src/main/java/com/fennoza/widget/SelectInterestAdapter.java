package com.fennoza.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.account.InterestRecord;

import java.util.List;

/**
 * Interest coupons of the invest dialog, at most one chosen; tapping the chosen row again clears
 * the choice.
 */
public class SelectInterestAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<InterestRecord> dataSet;
    /**
     * Chosen row, -1 when none.
     */
    private int selected = -1;

    public SelectInterestAdapter(Context context, List<InterestRecord> data) {
        mInflater = LayoutInflater.from(context);
        dataSet = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return dataSet == null ? 0 : dataSet.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.interest_record_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InterestRecord record = dataSet.get(position);
        holder.mTvInterestName.setText(record.getName());
        holder.mTvInterestYield.setText("+" + record.getYield() + "%");
        // Recycled rows keep their last check state, so every bind sets it again; only the row
        // equal to selected ends up checked.
        holder.mRbInterest.setChecked(position == selected);
        // A fresh listener on each bind ties the click to this bind's position, not the one the
        // recycled view first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chosen row clears the choice; any other row takes it over. The
                // redraw unchecks the old row, keeping at most one checked.
                selected = (selected == position) ? -1 : position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * 选中的利率券所在的行，未选为 -1
     */
    public int getId() {
        return selected;
    }

    static class ViewHolder {
        @InjectView(R.id.rb_interest)
        RadioButton mRbInterest;
        @InjectView(R.id.tv_interest_name)
        TextView mTvInterestName;
        @InjectView(R.id.tv_interest_yield)
        TextView mTvInterestYield;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
