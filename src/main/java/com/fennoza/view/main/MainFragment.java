package com.fennoza.view.main;

import android.support.v4.app.Fragment;

import com.fennoza.widget.SFProgrssDialog;

/**
 * Base for the main tabs: a loading dialog shown over the tab's activity.
 */
public class MainFragment extends Fragment {
    private SFProgrssDialog progressDialog;

    /**
     * 显示加载对话框
     */
    protected void showProgress() {
        // Any earlier dialog is dismissed first, so repeated calls leave one dialog showing.
        dismissProgress();
        progressDialog = SFProgrssDialog.createProgrssDialog(getActivity());
        // A null dialog means nothing is shown.
        if (progressDialog != null) {
            progressDialog.show();
            progressDialog.setCancelable(false); //不允许返回
            progressDialog.setCanceledOnTouchOutside(false);  //不允许点击对话框外
        }
    }

    /**
     * 关闭加载对话框
     */
    protected void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // The field is cleared, so a second call does nothing.
            progressDialog = null;
        }
    }
}
