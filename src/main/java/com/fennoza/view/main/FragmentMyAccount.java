/*
 * Shows the logged-in user's income and balance, and routes taps to account, record and
 * money-transfer screens. onCreateView inflates and binds the layout. Each onResume, for a
 * logged-in user, fetches the verified phone number and account info, caches them in Session and
 * fills the three labels. The recharge and withdraw handlers fetch bank data, then check the
 * name-verification flag in the cached account info, so they rely on an earlier account-info fetch
 * having stored it. onDestroyView clears the bindings.
 */
package com.fennoza.view.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.ResultWrapper;
import com.fennoza.model.account.AccountInfo;
import com.fennoza.model.account.UserBank;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.network.Session;
import com.fennoza.service.AccountService;
import com.fennoza.utils.AppConfig;
import com.fennoza.view.account.MyMoneyActivity;
import com.fennoza.view.account.RealNameIdentificationActivity;
import com.fennoza.view.account.SecurityCenterActivity;
import com.fennoza.view.recharge.RechargeActivity;
import com.fennoza.view.recharge.WithdrawActivity;
import com.fennoza.view.record.AllIncomeRecordActivity;
import com.fennoza.view.record.InvestRecordActivity;
import com.fennoza.view.record.RechargeRecordActivity;
import com.fennoza.view.record.RepayMentRecordActivity;
import com.fennoza.view.record.ReservationRecordActivity;
import com.fennoza.view.record.WaterRecordActivity;
import com.fennoza.view.record.WithdrawRecordActivity;
import com.fennoza.widget.HintActivity;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 我的账户页面
 */
public class FragmentMyAccount extends MainFragment {
	/**
	 * These fields are non-null only between onCreateView and onDestroyView. They cannot be
	 * private because the injector assigns them directly.
	 */
	@InjectView(R.id.tv_today_income)
	TextView mTodayIncome;
	@InjectView(R.id.tv_all_income)
	TextView mAllIncome;
	@InjectView(R.id.tv_available_balance)
	TextView mAvailableBalance;

	private AccountService service;
	private TextView mSecurityCenter;

	

	/**
	 * A single service instance is obtained at construction and serves recharge, drawings and the
	 * account-info request; the phone lookup fetches its own.
	 */
	public FragmentMyAccount() {
		service = NetModel.getAccountService();

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	// attachToRoot is false because the fragment system adds the returned view to the
    	// container itself. Binding follows the inflate so the ids resolve inside this view.
    	View view = inflater.inflate(R.layout.fragment_account, container, false);
    	ButterKnife.inject(this, view);
    	return view;
    }
	
    @Override
    public void onResume() {
    	super.onResume();
		// Loading on every resume, not once, refreshes balances after returning from other
		// screens. It is skipped when no user is logged in or when MAIN_TAB_PAGES is anything but
		// 2.
		if (Session.isLogin() && AppConfig.MAIN_TAB_PAGES==2) {
			initData();
		}
    }
    
    private void initData() {
		// 获取认证手机号
    	NetModel.getAccountService().getIdentifyPhone(new Callback<ResultWrapper<String>>() {

			@Override
			public void success(ResultWrapper<String> stringResultWrapper,
					Response response) {
				// Stores the number on the session's user info; a failed request keeps the old
				// value and shows nothing.
				Session.getUserInfo().setPhoneNumber(stringResultWrapper.getResult());
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
        // The callbacks touch the injected TextViews and getResources(), so a reply that arrives
        // after onDestroyView has reset the fields leaves the labels alone.
        service.getAccountInfo(new NetCallBack<AccountInfo>() {

			@Override
			public void success(AccountInfo accountInfo) {
				if (accountInfo != null) {
					// The session copy is saved before the view check, so even a late reply
					// updates the cache that failure() and the recharge and withdraw checks read.
					Session.setAccountInfo(accountInfo);
					if (mTodayIncome == null) {
						return;
					}
					mTodayIncome.setText(String.format(getResources().getString(R.string.money),accountInfo.getTodayIncome()));
					mAllIncome.setText(String.format(getResources().getString(R.string.money),accountInfo.getAllIncome()));
					// Available money is parsed as a float and fixed to two decimals before going
					// into the money format, e.g. "1234.5" becomes "1234.50". A non-numeric string
					// makes Float.valueOf throw NumberFormatException.
					mAvailableBalance.setText(String.format(getResources().getString(R.string.money),String.format("%.2f", Float.valueOf(accountInfo.getAvailable_money()))));
				}
			}

			@Override
			public void failure() {
				// On failure the labels fall back to the last account info stored in Session. With
				// nothing cached, or no view, they keep what they show.
				if (Session.getAccountInfo() != null && mTodayIncome != null) {
					mTodayIncome.setText(String.format(getResources().getString(R.string.money),Session.getAccountInfo().getTodayIncome()));
					mAllIncome.setText(String.format(getResources().getString(R.string.money),Session.getAccountInfo().getAllIncome()));
					mAvailableBalance.setText(String.format(getResources().getString(R.string.money),String.format("%.2f", Float.valueOf(Session.getAccountInfo().getAvailable_money()))));
				}
			}
        });
    }
	
    @Override
    public void onDestroyView() {
    	ButterKnife.reset(this);
        super.onDestroyView();
    }

	/**
	 * 累计收益(1)
	 */
	@OnClick(R.id.tv_all_income)
	public void AllIncome(View view) {
		if (Session.isLogin()) {
			Intent intent = new Intent(getActivity(),AllIncomeRecordActivity.class);
			startActivity(intent);
		}
	}
	
	/**
	 * 累计收益(2)
	 */
	@OnClick(R.id.tv_all_income1)
	public void AllIncome1(View view) {
		if (Session.isLogin()) {
			Intent intent = new Intent(getActivity(),AllIncomeRecordActivity.class);
			startActivity(intent);
		}
	}

	
	/**
	 * 充值
	 */
	@OnClick(R.id.btn_recharge)
	public void recharge(View view) {
		if (Session.isLogin()) {
			// Both callbacks dismiss the progress indicator, so every reply, success or failure,
			// closes it.
			showProgress();
	        service.getUserBank(Session.getUserInfo().getUserName(), new NetCallBack<UserBank>() {

				@Override
				public void success(UserBank userBanks) {
					dismissProgress();
					// Verification is read from the cached account info, not this reply. If none
					// is cached yet, the dialog branch is taken.
					if (Session.getAccountInfo() != null && Session.getAccountInfo().isNameVerification()) {
						Intent intent = new Intent(getActivity(), RechargeActivity.class);
						intent.putExtra("BANK_LIST", userBanks.getBank());
						intent.putExtra("LIANLIAN", userBanks.getLianlian());
						startActivity(intent);
					} else {
						// The confirm button opens real-name identification; the cancel button
						// only closes the dialog.
						new AlertDialog.Builder(getActivity()).setTitle("温馨提示").setMessage("为保护用户利益，充值必须实名认证")
								.setPositiveButton("确定",new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,int which) {
												Intent intent = new Intent(getActivity(), RealNameIdentificationActivity.class);
												startActivity(intent);
											}
										})
								.setNegativeButton("取消",new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,int which) {
											}
										}).show();
					}
				}

				@Override
				public void failure() {
					dismissProgress();
					// A failed bank request opens a hint screen with a network-error image and
					// title instead of an in-page message.
					Intent intent = new Intent(getActivity(), HintActivity.class);
					intent.putExtra("backImage", R.drawable.img_hint_check_net);
					intent.putExtra("title", "网络异常");
					startActivity(intent);
				}
	        });
		}
		
	}
	
	/**
	 * 提现
	 */
	@OnClick(R.id.btn_withdraw)
	public void drawings(View view) {
		if (Session.isLogin()) {
			// Unlike recharge, no progress indicator is shown while this request runs.
			service.getUserBank(Session.getUserInfo().getUserName(), new NetCallBack<UserBank>() {

				@Override
				public void success(UserBank userBanks) {
					if (Session.getAccountInfo() != null && Session.getAccountInfo().isNameVerification()) {
						// Withdrawal needs both name verification and at least one bound card. A
						// null reply or an empty list shows a notice whose only button just closes
						// it.
						if (userBanks == null || userBanks.getBank().size() == 0) { 
							new AlertDialog.Builder(getActivity())
									.setTitle("温馨提示")
									.setMessage("还未绑定银行卡,请登录示例网站绑定")
									.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									 public void onClick(DialogInterface dialog,int which) {
									} }).show();
						} else {
							// WithdrawActivity gets no extras; the fetched bank data serves only
							// the check above.
							Intent intent = new Intent(getActivity(),WithdrawActivity.class);
							startActivity(intent);
						}
					} else {
						new AlertDialog.Builder(getActivity()).setTitle("温馨提示").setMessage("为保护用户利益，提现必须实名认证")
								.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,
													int which) {
												Intent intent = new Intent(getActivity(), RealNameIdentificationActivity.class);
												startActivity(intent);
											}
										})
								.setNegativeButton("取消",
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,
													int which) {
											}
										}).show();

					}
				}

				@Override
				public void failure() {
					Intent intent = new Intent(getActivity(), HintActivity.class);
					intent.putExtra("backImage", R.drawable.img_hint_check_net);
					intent.putExtra("title", "网络异常");
					startActivity(intent);
				}
	        });
		}
	
	}
	/**
	 * 我的资金
	 */
	@OnClick(R.id.ll_my_money)
	public void myMoney(View view){
		// Like the other record and money handlers, this opens its screen only for a logged-in
		// user and ignores the tap otherwise.
		if (Session.isLogin()) {
			Intent intent = new Intent(getActivity(),  MyMoneyActivity.class);
			startActivity(intent);
		}
	}
	
	/**
	 * 投资记录
	 */
	@OnClick(R.id.ll_invest_record)
	public void investRecord(View view){
		if(Session.isLogin()){
			Intent intent = new Intent(getActivity(), InvestRecordActivity.class);
			startActivity(intent);
			
		}
	}
	
	/**
	 * 预约记录
	 */
	@OnClick(R.id.ll_reservation_record)
	public void reservationRecord(View view) {
		if (Session.isLogin()) {
			Intent intent = new Intent(getActivity(),ReservationRecordActivity.class);
			startActivity(intent);		
		}
	}
	
	/**
	 * 还款记录
	 */
	@OnClick(R.id.ll_refund_record)
	public void userPayRecord(View view) {
		if (Session.isLogin()) {
			
			Intent intent = new Intent(getActivity(),RepayMentRecordActivity.class);
			startActivity(intent);	
			
		}
	}
	
	/**
	 * 充值记录
	 */
	@OnClick(R.id.ll_recharge_record)
	public void rechargeRecord(View view) {
		if (Session.isLogin()) {
			Intent intent = new Intent(getActivity(),RechargeRecordActivity.class);
			startActivity(intent);	
		}
	}
	
	/**
	 * 提现记录
	 */
	@OnClick(R.id.ll_withdraw_record)
	public void withdrawRecord(View view){
		if (Session.isLogin()) {
			Intent intent = new Intent(getActivity(), WithdrawRecordActivity.class);
			startActivity(intent);	
		}
	}
	
	/**
	 * 流水
	 */
	@OnClick(R.id.ll_water_record)
	public void waterRecord(View view){
		if (Session.isLogin()) {
			Intent intent = new Intent(getActivity(), WaterRecordActivity.class);
			startActivity(intent);	
		}
	}
	
	
	/**
	 * 安全中心
	 */
	@OnClick(R.id.ll_security_center)
	public void securityCenter(View view) {
			// There is no login check here, so this screen opens whether or not a user is logged
			// in.
			Intent intent = new Intent(getActivity(), SecurityCenterActivity.class);
			startActivity(intent);	
	}
	
}
