/*
 * Shows withdrawal records by overriding RecordActivity's adapter, data-loading and title hooks,
 * while reusing its service, page, num, isRefresh, list and hint fields. initData fetches one
 * page, then either replaces or appends the adapter's rows depending on isRefresh, or shows the
 * hint image when the first page is empty or the request fails.
 */
package com.fennoza.view.record;

import android.view.View;

import com.fennoza.R;
import com.fennoza.model.record.WithdrawRecord;
import com.fennoza.network.NetCallBack;
import com.fennoza.widget.Toaster;

import java.util.List;

/**
 * 提现记录
 */
public class WithdrawRecordActivity extends RecordActivity {

    protected void setAdapter() {
        this.adapter = new WithdrawRecordAdapter(this);
    }

    protected void initData() {
        service.getWithdrawRecord("" + page, "" + num, new NetCallBack<List<WithdrawRecord>>() {
            @Override
            public void success(List<WithdrawRecord> records) {
                dismissProgress();
                // Here the end of the data is detected only by an empty page, not by a short one.
                if (page == 1 && records.size() == 0) {
                    mList.setVisibility(View.GONE);
                    mImgHint.setVisibility(View.VISIBLE);
                    mImgHint.setBackgroundResource(R.drawable.no_found_data);
                    stopLoad();
                } else if (page > 1 && records.size() == 0) {
                    mList.setPullLoadEnable(false);
                    mList.stopLoadMore();
                    Toaster.show("已经到底了!");
                } else {
                    mList.setVisibility(View.VISIBLE);
                    mImgHint.setVisibility(View.GONE);
                    if (isRefresh) {
                        adapter.reset(records);
                    } else {
                        adapter.addMore(records);
                    }
                    // The empty-page branches stop loading themselves.
                    stopLoad();
                }
            }

            @Override
            public void failure() {
                dismissProgress();
                stopLoad();
                mList.setVisibility(View.GONE);
                mImgHint.setVisibility(View.VISIBLE);
                // Tapping the hint image retries the request with the current page and isRefresh.
                mImgHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            }
        });
    }

    protected String getMyTitle() {
        return "提现记录";
    }

}
