/*
 * Runs a 120-second countdown on an SMS-code TextView: it disables the view, shows the seconds
 * left on each tick, then re-enables it and restores its label.
 */
package com.fennoza.model.account;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.fennoza.R;

public class SmsCodeSetter {
	private static CountDownTimer timer;
	private static int interval = 120;

	public static void startTimer(final TextView smsCode) {
		smsCode.setEnabled(false);

		timer = new CountDownTimer(interval*1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				smsCode.setText((millisUntilFinished / 1000)+"秒");
			}


			@Override
			public void onFinish() {
				smsCode.setEnabled(true);
				smsCode.setText(R.string.sms_code);
			}
		};
		timer.start();
	}

	/**
	 * Cancelling skips onFinish, so the view stays disabled with its last count shown.
	 */
	public static void stopTimer(){
		if (timer!=null) {
			timer.cancel();
		}
	}
}
