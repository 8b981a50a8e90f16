/*
 * Renders withdrawal records as list rows and recycles row views through a ViewHolder kept in each
 * view's tag. getView fills the total, received and fee amounts, bank name, card number (passed
 * through Utils.MosaicString) and time from the record at that position. getBackResource maps the
 * record's handling status to one of three status images.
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
import com.fennoza.model.record.WithdrawRecord;
import com.fennoza.utils.Utils;
import com.fennoza.view.BaseListAdapter;

public class WithdrawRecordAdapter extends BaseListAdapter<WithdrawRecord> {
    /**
     * Holds the resource last chosen by getBackResource, and is written and returned only there.
     */
    int intResources;
    public WithdrawRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and given a new holder only when no recycled view is offered. A
        // recycled view reuses the holder stored in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.withdraw_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WithdrawRecord record = dataSet.get(position);
        if(record!=null){
            holder.mTvTotalAmount.setText(String.format(mContext.getResources().getString(R.string.money), record.getCash_money()));
            // Amounts go through the money string resource, and a null received amount is shown by
            // formatting "0.00" the same way.
            holder.mTvArriveAmount.setText(record.getAccept_money()!=null ? String.format(mContext.getResources().getString(R.string.money), record.getAccept_money()) : String.format(mContext.getResources().getString(R.string.money), "0.00"));
            holder.mTvBankName.setText(record.getBank_name());
            // A null card shows no card number.
            if(record.getBank_card()!=null){
                holder.mTvBankCard.setText(Utils.MosaicString(record.getBank_card(),5,4,4));
            }else{
                holder.mTvBankCard.setText("");
            }
            holder.mTvFee.setText(String.format(mContext.getResources().getString(R.string.money), record.getFee()));
            holder.mTvTime.setText(record.getCreate_time());
            //不同的处理状态使用不同的背景图显示
            holder.mBtnWithdrawStatus.setBackgroundResource(getBackResource(record.getHandle_status()));
        }
        return convertView;
    }
    /**
     * Only the exact strings "成功" and "失败" pick the paied and faile images. Any other status text
     * gets the processing image.
     */
    public int getBackResource(String backStaus){
        if(backStaus.equals("成功")){
            intResources = R.drawable.paied;
        }else if(backStaus.equals("失败")){
            intResources = R.drawable.faile;
        }else{
            intResources = R.drawable.processing;
        }
        return intResources;
    }
    static class ViewHolder {
        @InjectView(R.id.tv_total_amount)
        TextView mTvTotalAmount;
        @InjectView(R.id.tv_arrive_amount)
        TextView mTvArriveAmount;
        @InjectView(R.id.tv_bank_name)
        TextView mTvBankName;
        @InjectView(R.id.tv_bank_card)
        TextView mTvBankCard;
        @InjectView(R.id.tv_fee)
        TextView mTvFee;
        @InjectView(R.id.tv_time)
        TextView mTvTime;
        @InjectView(R.id.btn_withdraw_status)
        ImageView mBtnWithdrawStatus;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
