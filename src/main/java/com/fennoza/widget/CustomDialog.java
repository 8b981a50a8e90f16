package com.fennoza.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.fennoza.R;

/**
 * Dialog that shows a caller-supplied layout resource below its message, added in onCreate rather
 * than through the AlertDialog builder.
 */
public class CustomDialog extends AlertDialog {

	private final int mLayout;

	protected CustomDialog(Context context, int layout, int theme) {
		super(context, theme);
		mLayout = layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Adds the layout below the AlertDialog's own content, so a message set before this runs
		// still shows.
		setView(getLayoutInflater().inflate(mLayout, null));
		super.onCreate(savedInstanceState);
	}

	/**
	 * Fluent builder; a theme left at 0 falls back to R.style.dialog.
	 */
	public static class Builder {
		private Context mContext;
		private int mLayout;
		private int mTheme;
		private String message;

		private Builder() {
		}

		public static Builder with(Context context) {
			Builder builder = new Builder();
			builder.mContext = context;
			return builder;
		}

		public Builder layout(int layout) {
			mLayout = layout;
			return this;
		}

		public Builder theme(int theme) {
			mTheme = theme;
			return this;
		}

		public AlertDialog create() {
			CustomDialog dialog = new CustomDialog(mContext, mLayout,
					mTheme == 0 ? R.style.dialog : mTheme);
			dialog.setMessage(message);
			return dialog;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

	}

}
