/*
 * Shows the user's recharge records in the shared paged list through a RechargeRecordAdapter. Each
 * initData call fetches page number page with num rows. The result then shows the no-data image
 * for an empty first page, ends paging for an empty later page, or replaces or appends rows
 * depending on isRefresh. Failure hides the list and makes the hint image retry the same request
 * when tapped.
 */
package com.fennoza.view.record;

import android.view.View;

import com.fennoza.R;
import com.fennoza.model.record.RechargeRecord;
import com.fennoza.network.NetCallBack;
import com.fennoza.widget.Toaster;

import java.util.List;

public class RechargeRecordActivity extends RecordActivity {
    @Override
    protected void setAdapter() {
        adapter = new RechargeRecordAdapter(this);
    }

    @Override
    protected void initData() {
        service.getRechargeRecord(page + "", num + "", new NetCallBack<List<RechargeRecord>>() {
            @Override
            public void success(List<RechargeRecord> RechargeRecords) {
                dismissProgress();
                if (page == 1 && RechargeRecords.size() == 0) {
                    mList.setVisibility(View.GONE);
                    mImgHint.setVisibility(View.VISIBLE);
                    mImgHint.setBackgroundResource(R.drawable.no_found_data);
                    stopLoad();
                } else if (page > 1 && RechargeRecords.size() == 0) {
                    mList.setPullLoadEnable(false);
                    mList.stopLoadMore();
                    Toaster.show("已经到底了!");
                } else {
                    mList.setVisibility(View.VISIBLE);
                    mImgHint.setVisibility(View.GONE);
                    // Replacing on refresh keeps a pull-down from duplicating rows already shown.
                    if (isRefresh)
                        adapter.reset(RechargeRecords);
                    else
                        adapter.addMore(RechargeRecords);
                    stopLoad();
                }
            }

            @Override
            public void failure() {
                dismissProgress();
                stopLoad();
                mList.setVisibility(View.GONE);
                mImgHint.setVisibility(View.VISIBLE);
                // The listener is set again on each failure. It calls initData with the page and
                // isRefresh still current, so the retry repeats the failed request.
                mImgHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            }
        });
    }

    @Override
    protected String getMyTitle() {
        return "充值记录";
    }
}
