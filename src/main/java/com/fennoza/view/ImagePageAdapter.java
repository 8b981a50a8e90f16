/*
 * Pages through a fixed list of views. Each view is added to the pager's container when its page
 * is created and removed when the page is destroyed.
 */
package com.fennoza.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter showing one prepared view per page, e.g. the home banner images.
 */
public class ImagePageAdapter extends PagerAdapter {
    private List<View> views;

    public ImagePageAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so comparing by identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view object is reused for its page, so destroyItem must have removed it before
        // the pager asks for that page again.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
