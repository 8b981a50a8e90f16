/*
 * Countdown view with the same ticking as TimeTextView: setTime loads hours, minutes and seconds
 * and restarts a once-per-second handler chain that decrements and redraws. When the count runs
 * out, the view broadcasts an intent whose action is set to the data refresh action only while
 * AppConfig.MAIN_TAB_PAGES is 0, and stops scheduling ticks.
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

public class TimeTextViewBanner extends LinearLayout {

	private Context mContext;
	private TextView mDay, mHour, mMin, mMse;
	/**
	 * Once stopComputeTime clears this, ticks stop rescheduling and later setTime calls only
	 * redraw.
	 */
	private boolean run = true;
	private long days;
	private long hours;
	private long seconds;
	private long minutes;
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
							if (AppConfig.MAIN_TAB_PAGES == 0) {
								Log.d("bug", "00000000");
								intent.setAction("UPDATE_DATA");
							}
							mContext.sendBroadcast(intent);
						}
					}
				}
				break;
			}
		}
	};

	public TimeTextViewBanner(Context context) {
		super(context);
		mContext = context;
		inflateLayout();
	}

	public TimeTextViewBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		inflateLayout();

	}

	@SuppressLint("NewApi")
	public TimeTextViewBanner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		inflateLayout();
	}

	private void inflateLayout() {
		addView(LayoutInflater.from(mContext).inflate(R.layout.time_textview, null));

		mHour = (TextView) findViewById(R.id.electricity_time_hour);
		mMin = (TextView) findViewById(R.id.electricity_time_min);
		mMse = (TextView) findViewById(R.id.electricity_time_mse);

	}

	public void setTime(String hour, String minute, String second) {

		if (TextUtils.isEmpty(hour)) {
			this.hours = 0;
		} else {
			// Non-numeric text makes Long.parseLong throw; empty or null counts as 0.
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
		// Removing queued ticks first prevents two chains from decrementing at once.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, 1000);

	}

	private void setUi() {

		// Values are shown without padding, so 5 seconds displays as 5.
		this.mHour.setText(String.valueOf(hours));
		this.mMin.setText(String.valueOf(minutes));
		this.mMse.setText(String.valueOf(seconds));

	}

	/**
	 * Borrows downward and returns false only when hours drops below zero; e.g. 0:01:00 becomes
	 * 0:00:59, while 0:00:00 becomes -1:59:59 and ends the chain without redrawing.
	 */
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
