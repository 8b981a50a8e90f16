/*
 * Shows an error message as a full-window popup built from the alert_error layout, reusing one
 * inflated view for every show call. The constructor wires the OK button to dismiss the popup;
 * show fills the title and content, then centers the popup over the window of the given view.
 */
package com.fennoza.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennoza.R;

public class ErrorDialog {
	private final PopupWindow popupWindow;
	private final TextView mTitle;
	private final TextView mContent;

	public ErrorDialog(Context context) {

		if (context == null) {
			throw new NullPointerException("parent view cannot be null");
		}

		View contentView = LayoutInflater.from(context).inflate(R.layout.alert_error, null);
		mTitle = (TextView) contentView.findViewById(R.id.title);
		mContent = (TextView) contentView.findViewById(R.id.content);

		View btnOk = contentView.findViewById(R.id.btn_ok);

		btnOk.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// popupWindow is final and assigned below; a click can only happen after
				// construction, so the field is set by then.
				popupWindow.dismiss();

			}
		});

		popupWindow = new PopupWindow(contentView);
		popupWindow.setWindowLayoutMode(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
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
