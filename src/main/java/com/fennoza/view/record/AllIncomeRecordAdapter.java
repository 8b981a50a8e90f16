/*
 * Renders one income record per list row and reuses row views through a ViewHolder stored in each
 * view's tag. The reward money and reward yield rows show only when their values are positive. The
 * invest amount is tender_money minus reward_money; it is hidden, together with mTvAdd, when that
 * difference is not positive. Tapping a row opens RecordDetailActivity with the record's id as
 * project_id. Amounts are parsed with Float.parseFloat, so each must hold a number.
 */
package com.fennoza.view.record;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.record.InvestRecord;
import com.fennoza.view.BaseListAdapter;

public class AllIncomeRecordAdapter extends BaseListAdapter<InvestRecord> {
	public AllIncomeRecordAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// New rows are inflated and bound once; a recycled row reuses the holder kept in its tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.invest_record_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final InvestRecord record = dataSet.get(position);
		// Visibility is set in both branches because a recycled row keeps what its previous record
		// set.
		if (Float.parseFloat(record.getReward_money()) > 0.00f) { //判断返现金额
			holder.mlyRewardMoney.setVisibility(View.VISIBLE);
			holder.mTvRewardMoney.setText("" + record.getReward_money());
		} else {
			holder.mlyRewardMoney.setVisibility(View.GONE);
		}
		
		if(Float.parseFloat(record.getReward_yield()) > 0.00f){  //判断加息率
			holder.mlyRewardYield.setVisibility(View.VISIBLE);
			holder.mTvRewardYield.setText("" + record.getReward_yield());
		}else{
			holder.mlyRewardYield.setVisibility(View.GONE);
		}
		
		
		
		// Example: a tender of 1000 with a reward of 20 shows 980; a tender of 20 with a reward of
		// 20 gives 0 and hides both views.
		if (Float.parseFloat(record.getTender_money())-Float.parseFloat(record.getReward_money()) <= 0.00f) {//判断投资金额
			holder.mTvInvestAmount.setVisibility(View.GONE);
			holder.mTvAdd.setVisibility(View.GONE);	
		} else {
			holder.mTvInvestAmount.setVisibility(View.VISIBLE);
			holder.mTvAdd.setVisibility(View.VISIBLE);		
		}
		holder.mTvProName.setText(record.getProject_name());
		holder.mTvInvestAmount.setText(String.format(mContext.getResources()
				.getString(R.string.money),
				 Float.parseFloat(record.getTender_money())-Float.parseFloat(record.getReward_money()) ));//投资金额＝tender_money-reward_money
		holder.mTvYieldRate.setText(record.getYield());
		holder.mTvDate.setText(record.getCreate_time());
		holder.mTvPaidInterest.setText(String.format(mContext.getResources()
				.getString(R.string.money), record.getInvest_paid()));
		holder.mTvUnpaidTvPaidInterest.setText(String.format(mContext
				.getResources().getString(R.string.money), record//预计收益
				.getInvest_unpaid()));

		// A new listener is set on every bind and replaces the one from the row's previous record.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String projectId = record.getId();
				Intent intent = new Intent(mContext, RecordDetailActivity.class);
				intent.putExtra("project_id", projectId);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Holds one row's views so getView skips the id lookups on reuse.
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
		
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
