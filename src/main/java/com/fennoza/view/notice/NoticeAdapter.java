/*
 * Fills one list row per NoticeRecord. getView inflates notice_item only when no recycled row is
 * given, keeps its ViewHolder as the view's tag, and sets a type label and a message from the
 * record's title. Tapping a row opens WebViewActivity on the record's URL. setDataSet swaps the
 * backing list and invalidates the attached list.
 */
package com.fennoza.view.notice;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.record.NoticeRecord;
import com.fennoza.view.BaseListAdapter;
import com.fennoza.view.common.WebViewActivity;

import java.util.ArrayList;

public class NoticeAdapter extends BaseListAdapter<NoticeRecord> {

    public NoticeAdapter(Context context) {
        super(context);
    }

    static class ViewHolder {
        @InjectView(R.id.tv_new_type)
        TextView mNoticeType;
        @InjectView(R.id.tv_new_name)
        TextView mNoticeMessage;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so only a fresh inflate needs new
        // view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.notice_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final NoticeRecord notice = dataSet.get(position);
        // Titles containing 还款付息 are labelled 付款公告 and all others 活动通知, filled into the
        // notice_type format string. Such a title is at least four characters long, so the later
        // substring(4, …) starts inside it. A title that is exactly 还款付息 therefore shows an empty
        // message.
        holder.mNoticeType.setText(String.format(mContext.getResources().getString(R.string.notice_type), notice.getTitles()
                .contains("还款付息") ? "付款公告" : "活动通知"));
        // For those payment titles only characters 4 to 14 are shown, or to the end of a shorter
        // title.
        holder.mNoticeMessage.setText(notice.getTitles().contains("还款付息") ? notice.getTitles().substring(4, Math.min(15, notice.getTitles().length())) : notice.getTitles());
        // The listener is replaced on every bind because recycled rows move between positions. It
        // captures this call's final notice.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = notice.getUrl();
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "平台公告");
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Returns the adapter's list field itself, not a copy.
     */
    public ArrayList<NoticeRecord> getDataSet() {
        return dataSet;
    }

    @SuppressWarnings("unchecked")
    public void setDataSet(ArrayList<NoticeRecord> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetInvalidated();
    }
}
