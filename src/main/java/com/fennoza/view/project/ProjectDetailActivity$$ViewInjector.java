/*
 * Binds ProjectDetailActivity's views by id and wires three click handlers, after first running
 * the base-class injector; reset clears the same fields. Each view is looked up with
 * findRequiredView, so a missing id makes injection fail, and the quoted text names the field or
 * method in that error.
 */
package com.fennoza.view.project;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity$$ViewInjector;

public class ProjectDetailActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.fennoza.view.project.ProjectDetailActivity target, Object source) {
		// The base injector runs first, so the inherited BaseBarActivity fields are bound before
		// this class's own.
		BaseBarActivity$$ViewInjector.inject(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.ll_available_container, "field 'mAvailableContainer'");
		target.mAvailableContainer = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
		target.mWebView = (WebView) view;
		view = finder.findRequiredView(source, R.id.tv_available_money, "field 'mTvAvailableMoney'");
		target.mTvAvailableMoney = (TextView) view;
		view = finder.findRequiredView(source, R.id.et_invest_money, "field 'mEtInvestMoney'");
		target.mEtInvestMoney = (EditText) view;
		view = finder.findRequiredView(source, R.id.tv_invest_money_hint, "field 'mTvInvestMoneyHint'");
		target.mTvInvestMoneyHint = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_alert, "field 'mTvAlert'");
		target.mTvAlert = (TextView) view;
		view = finder.findRequiredView(source, R.id.btn_invest_logout, "field 'mInvestLogout' and method 'logoutinvest'");
		target.mInvestLogout = (Button) view;
		// DebouncingOnClickListener drops clicks that arrive right after an accepted one, then
		// passes the view to the target's @OnClick method.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.logoutinvest(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_recharge, "field 'mRecharge' and method 'btnRecharge'");
		target.mRecharge = (Button) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.btnRecharge(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ly_recharge_alert, "field 'mLyRechargeAlert'");
		target.mLyRechargeAlert = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.ly_net_good, "field 'mLyNetGood'");
		target.mLyNetGood = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.iv_net_wrong, "field 'mIvNetWrong'");
		target.mIvNetWrong = (ImageView) view;
		// btn_invest gets a click handler but no field, so reset has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.btn_invest, "method 'invest'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.invest(p0);
			}
		});
	}

	public static void reset(com.fennoza.view.project.ProjectDetailActivity target) {
		// The base reset runs first, mirroring inject, and then every field bound above is
		// cleared.
		BaseBarActivity$$ViewInjector.reset(target);
		target.mAvailableContainer = null;
		target.mWebView = null;
		target.mTvAvailableMoney = null;
		target.mEtInvestMoney = null;
		target.mTvInvestMoneyHint = null;
		target.mTvAlert = null;
		target.mInvestLogout = null;
		target.mRecharge = null;
		target.mLyRechargeAlert = null;
		target.mLyNetGood = null;
		target.mIvNetWrong = null;
	}
}
