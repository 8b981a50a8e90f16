/*
 * Shows a result screen whose image, title and message come from intent extras, then closes itself
 * either after a visible per-second countdown or after a fixed three-second delay.
 */
package com.fennoza.widget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.view.record.InvestRecordActivity;

import java.util.Timer;
import java.util.TimerTask;

public class HintActivity extends BaseBarActivity {
	@InjectView(R.id.iv_activity_hint)
	ImageView mIvImageHint;
	@InjectView(R.id.tv_activity_hint)
	TextView mTvHint;
	@InjectView(R.id.tv_count_down_img)
	TextView mTvCountImg;
	@InjectView(R.id.ly_count_down)
	LinearLayout mLyCountDown;
	Timer timer = new Timer();

	@Override
	protected int getContainerLayout() {
		return R.layout.activity_hint;
	}

	/**
	 * Each tick decrements before displaying, so from 8 the screen shows 7 down to 0 and finishes
	 * about 8 seconds after scheduling.
	 */
	private int timeInt = 8;
	TimerTask task = new TimerTask() {
		public void run() {

			// The TimerTask runs on the Timer's background thread, so view updates and finish are
			// moved to the UI thread.
			runOnUiThread(new Runnable() {
				public void run() {
					timeInt--;
					mTvCountImg.setText("" + timeInt);
					if (timeInt <= 0) {
						timer.cancel();
						HintActivity.this.finish();
					}
					// 此处可以更新UI
				}

			});
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String className = this.getIntent().getStringExtra("class_name");
		int img = this.getIntent().getIntExtra("backImage", 0);
		final String title = this.getIntent().getStringExtra("title");
		String message = this.getIntent().getStringExtra("message");

		if (img != 0) {
			mIvImageHint.setBackgroundResource(img);
		}

		setTitle(title);

		mTvHint.setText(message);

		// Only this exact title gets the countdown; any other title, including null, takes the
		// delayed-close branch.
		if (title != null && title.equals("充值成功")) {

			mLyCountDown.setVisibility(View.VISIBLE);
			timer.schedule(task, 1000, 1000);

		} else {

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// Comparing from the literal side tolerates a null title.
					if ("投资成功".equals(title)) {
						Intent intent = new Intent(HintActivity.this, InvestRecordActivity.class);
						intent.putExtra("class_name", "InvestRecordActivity");
						startActivity(intent);
						finish();
					} else {
						finish();
					}
				}
			}, 3000);

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown if the screen closes early; calling cancel again after the task
		// cancelled it has no effect.
		timer.cancel();
	}
}
