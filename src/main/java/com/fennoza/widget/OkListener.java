/*
 * Callback that MDialog.showOkDialogAutoDismiss calls after its timed dismissal.
 */
package com.fennoza.widget;

public interface OkListener {
	 public void dismissEvent();
}
