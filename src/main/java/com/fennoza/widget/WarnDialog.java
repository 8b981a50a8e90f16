/*
 * Shows a warning popup sized to two thirds of the display in each dimension, built once in the
 * constructor and refilled by each show call. Its OK button notifies the listener and then
 * dismisses the popup.
 */
package com.fennoza.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennoza.R;

public class WarnDialog{
	private final PopupWindow popupWindow;
	private final TextView mTitle;
	private final TextView mContent;

	/**
	 * dialogListener must be non-null, because the OK click calls it without a check.
	 */
	public WarnDialog(Context context,final DialogListener dialogListener) {
		
		if (context == null) {
			throw new NullPointerException("parent view cannot be null");
		}
		
		View contentView = LayoutInflater.from(context).inflate(R.layout.alert_warn, null);
		mTitle = (TextView) contentView.findViewById(R.id.title);
		mContent = (TextView) contentView.findViewById(R.id.content);
		
		View btnOk = contentView.findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogListener.okButton();
				popupWindow.dismiss();
			}
		});
		

		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		int width =wm.getDefaultDisplay().getWidth();
		int height=wm.getDefaultDisplay().getHeight();
		// Integer arithmetic multiplies before dividing, so a 1080 by 1920 display gives 720 by
		// 1280, and a width of 1000 gives 666.
		popupWindow = new PopupWindow(contentView,width*2/3,height*2/3);
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setAnimationStyle(R.style.pop_anim_style);
		
	}

	public void show(View view, String title, String content) {
		mTitle.setText(title);
		mContent.setText(content);
		popupWindow.showAtLocation(view, Gravity.CENTER|Gravity.CENTER, 0, 0);
	}
}
