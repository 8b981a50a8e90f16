/*
 * Shared row storage for the list adapters. Subclasses implement getView: they inflate rows with
 * mInflater and read entries from dataSet by position. Both reset and addMore call
 * notifyDataSetChanged, so the attached list redraws after either change.
 */
package com.fennoza.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the list adapters: holds the rows in dataSet; reset replaces them, addMore appends a page.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected ArrayList<T> dataSet = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void reset(List<T> data) {
        // A new list is built instead of clearing the old one, so the caller's list is copied and
        // later changes to it do not reach the adapter. A null argument leaves the adapter empty.
        dataSet = new ArrayList<T>();
        if (data != null) {
            dataSet.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addMore(List<T> data) {
        if (data != null) {
            dataSet.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    @Override
    public T getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a place in the list, not a particular
        // entry.
        return position;
    }
}
