/*
 * Static helpers that show success, error and warning AlertDialogs built from the application
 * context, all sharing one dialog slot. Each show method inflates its layout and fills title and
 * content first, then creates and shows a new dialog only when the slot is empty or its dialog is
 * hidden, so a request made while one is visible is dropped. Error and warning layouts get an OK
 * button that dismisses the shared dialog; success layouts close by an outside touch,
 * dismissDialog or the timed close.
 */
package com.fennoza.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.fennoza.R;
import com.fennoza.utils.AppApplication;

public class MDialog {
	
	
	/**
	 * Point at the most recently inflated layout, overwritten on every show call even when that
	 * call's dialog is then dropped.
	 */
	private static TextView mTitle;
	private static TextView mContent;
	private static AlertDialog dialog;
	
	public static void showOkDialog(String title,String content) {
		Context mContext = AppApplication.getContext();
		View mainView = getNoButtonView(mContext, title, content, R.layout.alert_ok_new);
		// At most one dialog from this class is visible, because the slot is only replaced when
		// its dialog is not showing.
		if (dialog == null || !dialog.isShowing()) {
			dialog = new AlertDialog.Builder(mContext).setView(mainView).create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
	}
	
	public static void showOkDialogAutoDismiss(String title,String content,final OkListener listener) {
	      Context mContext = AppApplication.getContext();
	      View mainView = getNoButtonView(mContext, title, content, R.layout.alert_ok_new);
	      if (dialog == null || !dialog.isShowing()) {
	     dialog = new AlertDialog.Builder(mContext).setView(mainView).create();
	     dialog.setCanceledOnTouchOutside(true);
	     dialog.show();
	     // Closes this dialog after 1300 ms and then notifies the listener when one was given.
	     final AlertDialog shown = dialog;
	     // mContent belongs to the layout just shown, so the runnable runs on the UI thread.
	     mContent.postDelayed(new Runnable() {
	     public void run() {
	    	   shown.dismiss();
	    	 if (listener != null) {
	    	        listener.dismissEvent();
				}
	       }
	        }, 1300);         
	        }
  }
	
	public static void showErrorDialog(String title,String content) {
		Context mContext = AppApplication.getContext();
		View mainView = getView(mContext, title, content, R.layout.alert_error_new);
		if (dialog == null || !dialog.isShowing()) {
			dialog = new AlertDialog.Builder(mContext).setView(mainView).create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
	}
	
	public static void showWarnDialog(String title, String content) {
		Context mContext = AppApplication.getContext();
		View mainView = getView(mContext, title, content, R.layout.alert_warn);
		if (dialog == null || !dialog.isShowing()) {
			dialog = new AlertDialog.Builder(mContext).setView(mainView).create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
	}
	
	public static void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			}
		}

	private static View getNoButtonView(Context context, String title, String content, int layout) {
		View mainView = LayoutInflater.from(context).inflate(layout, null);
		mTitle = (TextView) mainView.findViewById(R.id.title);
		mContent = (TextView) mainView.findViewById(R.id.content);
		
		mTitle.setText(title);
		mContent.setText(content);
		
		return mainView;
	}
	
	
	private static View getView(Context context, String title, String content, int layout) {
		View mainView = LayoutInflater.from(context).inflate(layout, null);
		mTitle = (TextView) mainView.findViewById(R.id.title);
		mContent = (TextView) mainView.findViewById(R.id.content);
		
		mTitle.setText(title);
		mContent.setText(content);
		
		View okBtn = mainView.findViewById(R.id.btn_ok);
		okBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the shared field at click time; that is this layout's dialog, since the
				// field is not replaced while it shows.
				dialog.dismiss();
			}
		});
		
		return mainView;
	}
	
}
