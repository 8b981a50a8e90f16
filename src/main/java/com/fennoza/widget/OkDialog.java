/*
 * Builds one full-window, non-focusable popup from the alert_ok layout in the constructor and
 * reuses it for every show, which rewrites the title and content before displaying it centered.
 */
package com.fennoza.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennoza.R;

/**
 * Success popup that dismisses itself 1400 ms after the last show.
 */
public class OkDialog {
	private final PopupWindow popupWindow;
	private final TextView mTitle;
	private final TextView mContent;
	private  final View contentView;
	/**
	 * Counts show calls; e.g. shows at 0 ms and 1000 ms set it to 1 and 2, so the check at 1400 ms
	 * sees 1 against 2 and skips, and the popup closes at 2400 ms.
	 */
	private int shows;
	public OkDialog(Context context) {

		if (context == null) {
			throw new NullPointerException("parent view cannot be null");
		}

		contentView = LayoutInflater.from(context).inflate(R.layout.alert_ok, null);
		mTitle = (TextView) contentView.findViewById(R.id.title);
		mContent = (TextView) contentView.findViewById(R.id.content);

		popupWindow = new PopupWindow(contentView);
		popupWindow.setWindowLayoutMode(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setAnimationStyle(R.style.pop_anim_style);

	}

	public void show(View view, String title, String content) {
		mTitle.setText(title);
		mContent.setText(content);
		popupWindow.showAtLocation(view, Gravity.CENTER | Gravity.CENTER, 0, 0);
		// Each call posts its own dismiss; only the latest show's timer closes the popup.
		final int shown = ++shows;
		// Posted through the content view, the check runs on the UI thread that also increments
		// shows.
		contentView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (shown == shows) {
					popupWindow.dismiss();
				}
			}
		}, 1400);
	}
}
