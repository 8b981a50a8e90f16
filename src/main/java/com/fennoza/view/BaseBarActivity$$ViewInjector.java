/*
 * Binds BaseBarActivity's four title-bar views by id from the given source and sends back-icon
 * clicks to onclickBackButton; reset nulls the same fields. findRequiredView fails with the quoted
 * description when an id is absent from the layout. Injectors for subclasses call inject and reset
 * before handling their own views.
 */
package com.fennoza.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;

public class BaseBarActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final com.fennoza.view.BaseBarActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onclickBackButton'");
        target.mIvBack = (ImageView) view;
        // A debouncing listener, so a rapid double tap on the back icon calls onclickBackButton
        // once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.onclickBackButton(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.bar_title, "field 'mBarTitle'");
        target.mBarTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.label_right, "field 'mLabelRight'");
        target.mLabelRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_logo, "field 'mImgLogo'");
        target.mImgLogo = (ImageView) view;
    }

    /**
     * Mirrors inject field by field; it does not remove the click listener from the view.
     */
    public static void reset(com.fennoza.view.BaseBarActivity target) {
        target.mIvBack = null;
        target.mBarTitle = null;
        target.mLabelRight = null;
        target.mImgLogo = null;
    }
}
