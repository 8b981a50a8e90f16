/*
 * Shows an hours, minutes and seconds countdown that ticks once per second through a UI-thread
 * handler. setTime parses the three strings, displays them and restarts the single tick chain;
 * each tick subtracts a second via computeTime and redraws, and when hours goes below zero the
 * chain ends and a broadcast is sent, carrying the project refresh action only when
 * AppConfig.MAIN_TAB_PAGES is 1. stopComputeTime ends ticking for good, since nothing sets run
 * back to true.
 */
package com.fennoza.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennoza.R;
import com.fennoza.utils.AppConfig;

public class TimeTextView extends LinearLayout {

	private Context mContext;
	private TextView mDay, mHour, mMin, mMse;
	private boolean run = true;
	private long days;
	private long hours;
	private long seconds;
	private long minutes;
	/**
	 * Created without a looper, so it uses the constructing thread's looper, which for a view is
	 * the UI thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (run) {
					if (computeTime()) {
						setUi();
						handler.sendEmptyMessageDelayed(0, 1000);
					} else {
						if (hours < 0) {
							Intent intent = new Intent();
							if (AppConfig.MAIN_TAB_PAGES == 1) {
								Log.d("bug", "1111111111");
								intent.setAction("UPDATE_DATA_PROJECT");
							}
							mContext.sendBroadcast(intent);
						}
					}
				}
				break;
			}
		}
	};

	public TimeTextView(Context context) {
		super(context);
		mContext = context;
		inflateLayout();
	}

	public TimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		inflateLayout();

	}

	@SuppressLint("NewApi")
	public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		inflateLayout();
	}

	private void inflateLayout() {
		// The lookups below search the added children, so they must follow addView.
		addView(LayoutInflater.from(mContext).inflate(R.layout.time_textview, null));

		mHour = (TextView) findViewById(R.id.electricity_time_hour);
		mMin = (TextView) findViewById(R.id.electricity_time_min);
		mMse = (TextView) findViewById(R.id.electricity_time_mse);

	}

	/**
	 * Empty or null parts count as 0; non-numeric text makes Long.parseLong throw
	 * NumberFormatException.
	 */
	public void setTime(String hour, String minute, String second) {

		if (TextUtils.isEmpty(hour)) {
			this.hours = 0;
		} else {
			this.hours = Long.parseLong(hour);
		}

		if (TextUtils.isEmpty(minute)) {
			this.minutes = 0;
		} else {
			this.minutes = Long.parseLong(minute);
		}

		if (TextUtils.isEmpty(second)) {
			this.seconds = 0;
		} else {
			this.seconds = Long.parseLong(second);
		}

		setUi();
		// Clearing pending ticks keeps one chain running, so repeated setTime calls don't speed up
		// the count.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, 1000);

	}

	private void setUi() {
		this.mHour.setText(String.valueOf(hours));
		this.mMin.setText(String.valueOf(minutes));
		this.mMse.setText(String.valueOf(seconds));
	}

	private boolean computeTime() {
		boolean isRun = true;

		seconds--;

		if (seconds < 0) {
			minutes--;
			seconds = 59;
			if (minutes < 0) {
				minutes = 59;
				hours--;
				if (hours < 0) {
					isRun = false;
				}
			}
		}
		return isRun;
	}

	public void stopComputeTime() {
		run = false;
	}

}
