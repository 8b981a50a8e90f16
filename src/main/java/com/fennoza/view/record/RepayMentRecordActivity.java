/*
 * Lists the user's repayment records page by page on RecordActivity's list screen. initData
 * requests the current page with num rows, and the callback chooses between an empty-state image,
 * an end-of-list notice and showing the rows. Rows use adapter mode 1, so tapping one opens
 * RecordDetailActivity for that record's uid.
 */
package com.fennoza.view.record;

import android.view.View;

import com.fennoza.R;
import com.fennoza.model.record.UserPayRecord;
import com.fennoza.network.NetCallBack;
import com.fennoza.widget.Toaster;

import java.util.List;

/*
	*回款记录界面
 */

public class RepayMentRecordActivity extends RecordActivity {
    @Override
    protected void setAdapter() {
        adapter = new RepayMentRecordAdapter(this,1);
    }

    @Override
    protected void initData() {
        service.getUserPayRecord("" + page, "" + num, new NetCallBack<List<UserPayRecord>>() {
            @Override
            public void success(List<UserPayRecord> userPayRecords) {
                dismissProgress();
                // An empty page 1 means there are no records at all. An empty later page means the
                // previous page was the last one: for example, with num 10 and 25 records, page 4
                // comes back empty. In that case load-more is switched off and a toast is shown,
                // while the rows already listed stay visible.
                if (page == 1 &&  userPayRecords.size() == 0) {
                    mList.setVisibility(View.GONE);
                    mImgHint.setVisibility(View.VISIBLE);
                    mImgHint.setBackgroundResource(R.drawable.no_found_data);
                    stopLoad();
                } else if (page > 1 && userPayRecords.size() == 0 ) {
                    mList.setPullLoadEnable(false);
                    mList.stopLoadMore();
                    Toaster.show("已经到底了!");
                } else {
                    mList.setVisibility(View.VISIBLE);
                    mImgHint.setVisibility(View.GONE);
                    // On a refresh the rows go to reset; otherwise they go to addMore.
                    if (isRefresh == true) {
                        adapter.reset(userPayRecords);
                    } else {
                        adapter.addMore(userPayRecords);
                    }
                    stopLoad();
                }
            }

            @Override
            public void failure() {
                dismissProgress();
                stopLoad();
                mList.setVisibility(View.GONE);
                mImgHint.setVisibility(View.VISIBLE);
                // The retry runs with the same page value that just failed.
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
        return "回款记录";
    }
}
