/*
 * Binds ReservationRecordActivity's views after running BaseBarActivity's injector on the same
 * target. The XListView, its LinearLayout and the hint image go into mList, mLList and mImgHint.
 * Clicks on iv_back reach onclickBackButton through a debouncing listener. reset clears the
 * parent's bindings first and then nulls the three fields.
 */
package com.fennoza.view.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;

public class ReservationRecordActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.fennoza.view.record.ReservationRecordActivity target, Object source) {
        com.fennoza.view.BaseBarActivity$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = (com.xlist.XListView) view;
        view = finder.findRequiredView(source, R.id.ll_list, "field 'mLList'");
        target.mLList = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.img_hint, "field 'mImgHint'");
        target.mImgHint = (android.widget.ImageView) view;
        // The back view is looked up only to attach its listener and is not stored in a field.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onclickBackButton'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onclickBackButton(p0);
                    }
                });
    }

    public static void reset(com.fennoza.view.record.ReservationRecordActivity target) {
        com.fennoza.view.BaseBarActivity$$ViewInjector.reset(target);
        target.mList = null;
        target.mLList = null;
        target.mImgHint = null;
    }
}
