/*
 * Binds RecordDetailActivity's views by first running RecordActivity's injector on the same target
 * and source, then sending iv_back clicks through a debouncing listener to
 * target.onclickBackButton.
 */
package com.fennoza.view.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;

public class RecordDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.fennoza.view.record.RecordDetailActivity target, Object source) {
        // The parent bindings are applied first, so inherited fields are set before this class
        // adds its own listener.
        com.fennoza.view.record.RecordActivity$$ViewInjector.inject(finder, target, source);
        View view;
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

    /**
     * This class binds no fields of its own, so reset only hands the target to RecordActivity's
     * reset.
     */
    public static void reset(com.fennoza.view.record.RecordDetailActivity target) {
        com.fennoza.view.record.RecordActivity$$ViewInjector.reset(target);
    }
}
