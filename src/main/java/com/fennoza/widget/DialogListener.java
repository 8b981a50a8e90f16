/*
 * Callback pair for confirm and decline actions; WarnDialog calls okButton.
 */
package com.fennoza.widget;

public interface DialogListener {
	void  okButton();
	void  noButton();
	
	
}
