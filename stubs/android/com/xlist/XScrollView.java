/*
 * Stand-in for the pull-to-refresh library's scroll view: a ScrollView holding one content view
 * set by code; pulled down at its top past a threshold it calls onRefresh, pulled up at its bottom
 * it calls onLoadMore, each while enabled.
 */
package com.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class XScrollView extends ScrollView {

    /** Distance in pixels a pull must go before it counts. */
    private static final int PULL_THRESHOLD = 60;

    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXScrollViewListener mListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = false;
    private boolean mAtTopOnDown = false;
    private boolean mAtBottomOnDown = false;
    private float mDownY;

    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIXScrollViewListener(IXScrollViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    /**
     * Makes the given view the only content of the scroll view.
     */
    public void setContentView(View content) {
        removeAllViews();
        addView(content);
    }

    /**
     * Empty here; the library's view also hides its refresh header, which this stub never shows.
     */
    public void stopRefresh() {
    }

    /**
     * Watches every touch that reaches the scroll view, its content included, for a pull.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                noteDown(ev);
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                if (mListener != null) {
                    if (mPullRefreshEnable && mAtTopOnDown && dy > PULL_THRESHOLD) {
                        mListener.onRefresh();
                    } else if (mPullLoadEnable && mAtBottomOnDown && -dy > PULL_THRESHOLD) {
                        mListener.onLoadMore();
                    }
                }
                mAtTopOnDown = false;
                mAtBottomOnDown = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mAtTopOnDown = false;
                mAtBottomOnDown = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void noteDown(MotionEvent ev) {
        mDownY = ev.getY();
        mAtTopOnDown = getScrollY() == 0;
        View child = getChildAt(0);
        mAtBottomOnDown = child == null || getScrollY() + getHeight() >= child.getHeight();
    }
}
