/*
 * Builds a full-screen Dialog around the alert_error layout with the given title and content,
 * closed by its OK button, and shows it on demand. All setup happens in the constructor from the
 * application context; show only displays the prepared dialog.
 */
package com.fennoza.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

import com.fennoza.R;
import com.fennoza.utils.AppApplication;

public class TestWarnDialog {
	/**
	 * Field initializers run before the constructor body, so the dialog exists when the OK
	 * listener and the window setup use it.
	 */
	private final Context mContext = AppApplication.getContext();
	private final Dialog dialog = new Dialog(mContext, R.style.dialog);

	public TestWarnDialog(String title, String content) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.alert_error, null);
		((android.widget.TextView) view.findViewById(R.id.title)).setText(title);
		((android.widget.TextView) view.findViewById(R.id.content)).setText(content);
		View btnOk = view.findViewById(R.id.btn_ok);
		view.findViewById(R.id.ll_outside);
		btnOk.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		// The dialog window is sized to the default display's pixel width and height so the layout
		// covers the whole screen.
		Window dialogWindow = dialog.getWindow();
		WindowManager windowManager = dialogWindow.getWindowManager();
		Display display = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
		int width = display.getWidth();
		int height = display.getHeight();
		WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		params.width = width; // 宽度
		params.height = height; // 高度
		dialogWindow.setAttributes(params);

		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
	}

	public void show() {
		dialog.show();

	}

	/**
	 * Only exposes the protected theme constructor of AlertDialog.
	 */
	class MyAlertDialog extends AlertDialog {

		protected MyAlertDialog(Context context, int theme) {
			super(context, theme);

		}

	}

}
