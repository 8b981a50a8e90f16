/*
 * Shows platform notices in the shared paged list through a NoticeAdapter, with the same refresh
 * and load-more flow as the other record screens but 20 rows per page. An empty later page ends
 * paging. Any other result, even an empty first page, is shown in the list, and failure only stops
 * the loading indicators.
 */
package com.fennoza.view.record;

import android.view.View;

import com.fennoza.model.record.NoticeList;
import com.fennoza.network.NetCallBack;
import com.fennoza.view.notice.NoticeAdapter;
import com.fennoza.widget.Toaster;

public class NoticeActivity extends RecordActivity {
    @Override
    protected void setAdapter() {
        adapter = new NoticeAdapter(this);
    }

    @Override
    protected void initData() {
        // Set on every call, replacing RecordActivity's default of 10 before num is sent with the
        // request.
        num = 20;
        service.getNotice(page+"", num +"", new NetCallBack<NoticeList>() {
            @Override
            public void success(NoticeList NoticeRecords) {
                dismissProgress();
                if (page > 1 && NoticeRecords.getNotice().size() == 0) {
                    mList.setPullLoadEnable(false);
                    mList.stopLoadMore();
                    Toaster.show("已经到底了!");
                } else {
                    mList.setVisibility(View.VISIBLE);

                    // Replacing on refresh keeps a pull-down from duplicating notices already
                    // listed.
                    if (isRefresh)
                        adapter.reset(NoticeRecords.getNotice());
                    else
                        adapter.addMore(NoticeRecords.getNotice());
                    stopLoad();
                }
            }

            @Override
            public void failure() {
                dismissProgress();
                stopLoad();
            }
        });

    }

    @Override
    protected String getMyTitle() {
        return "平台公告";
    }
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
}
