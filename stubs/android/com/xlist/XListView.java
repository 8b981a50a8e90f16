/*
 * Stand-in for the pull-to-refresh library's list view: a ListView that calls onRefresh when it
 * is pulled down from the top past a threshold, and whose footer row ("加载更多") calls onLoadMore
 * when tapped while loading more is enabled; the footer is removed while it is not.
 */
package com.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {

    /** Distance in pixels a pull must go down before it refreshes. */
    private static final int PULL_THRESHOLD = 60;

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener mListener;
    private final TextView mFooter;
    private boolean mPullLoadEnable = false;
    private boolean mAtTopOnDown = false;
    private float mDownY;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooter = new TextView(context);
        mFooter.setText("加载更多");
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setPadding(0, 30, 0, 30);
        mFooter.setVisibility(View.GONE);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPullLoadEnable && mListener != null) {
                    mFooter.setText("正在加载...");
                    mListener.onLoadMore();
                }
            }
        });
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    /**
     * Shows the "load more" footer when enabled and removes it when not.
     */
    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        if (enable) {
            if (getFooterViewsCount() == 0) {
                addFooterView(mFooter, null, false);
            }
            mFooter.setText("加载更多");
            mFooter.setVisibility(View.VISIBLE);
        } else {
            // Removing the footer makes getFooterViewsCount() drop to 0; the library's view keeps
            // the footer and only hides it.
            removeFooterView(mFooter);
            mFooter.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a refresh as if the list had been pulled.
     */
    public void autoRefresh() {
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    /**
     * Empty here; the library's view also hides its refresh header, which this stub never shows.
     */
    public void stopRefresh() {
    }

    public void stopLoadMore() {
        mFooter.setText("加载更多");
    }

    /**
     * A failed request: the footer offers to try again.
     */
    public void onNetError() {
        mFooter.setText("网络异常，点击重试");
    }

    /**
     * Watches every touch that reaches the list, rows included, for a pull down from the top.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mAtTopOnDown = getFirstVisiblePosition() == 0
                        && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
                break;
            case MotionEvent.ACTION_UP:
                if (mAtTopOnDown && ev.getY() - mDownY > PULL_THRESHOLD && mListener != null) {
                    mAtTopOnDown = false;
                    mListener.onRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mAtTopOnDown = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
