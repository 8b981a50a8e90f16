package com.fennoza.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.fennoza.R;

/**
 * Loading dialog: a spinner with "加载中..." in the middle of the screen.
 */
public class SFProgrssDialog extends Dialog {

    public SFProgrssDialog(Context context, int theme) {
        super(context, theme);
    }

    public static SFProgrssDialog createProgrssDialog(Context context) {
        SFProgrssDialog dialog = new SFProgrssDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_progress);
        // Centering is set on the window's own attributes after the content view, so the spinner
        // sits mid-screen whatever the theme's gravity is.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }
}
