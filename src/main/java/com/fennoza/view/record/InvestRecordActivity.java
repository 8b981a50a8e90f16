/*
 * Shows the user's investment records as a paged, pull-to-refresh list, using RecordActivity's
 * paging state (page, num, isRefresh) and an InvestRecordAdapter. initData requests one page from
 * the record service. The callback then shows the no-data image, ends paging, or replaces or
 * appends rows. On failure the hint image becomes a tap-to-retry target.
 */
package com.fennoza.view.record;

import android.view.View;

import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.record.InvestRecord;
import com.fennoza.network.NetCallBack;
import com.fennoza.utils.AppConfig;
import com.fennoza.widget.Toaster;

import java.util.List;

public class InvestRecordActivity extends RecordActivity {
    @Override
    protected void setAdapter() {
        adapter = new InvestRecordAdapter(this);
    }

    @Override
    protected void initData() {
        service.getInvestRecord(page + "", num + "", new NetCallBack<List<InvestRecord>>() {
            @Override
            public void success(List<InvestRecord> investRecords) {
                dismissProgress();
                // First page with no rows: hide the list and show the no-data image instead.
                if (page == 1 && investRecords.size() == 0) {
                    mList.setVisibility(View.GONE);
                    mImgHint.setVisibility(View.VISIBLE);
                    mImgHint.setBackgroundResource(R.drawable.no_found_data);
                    stopLoad();
                } else if (page > 1 && investRecords.size() == 0) {
                    mList.setPullLoadEnable(false);
                    mList.stopLoadMore();
                    Toaster.show("已经到底了!");
                } else {
                    mList.setVisibility(View.VISIBLE);
                    mImgHint.setVisibility(View.GONE);
                    // isRefresh is true on first open and after a pull-down, so the page replaces
                    // the rows; after onLoadMore it is false, so the page is appended.
                    if (isRefresh)
                        adapter.reset(investRecords);
                    else
                        adapter.addMore(investRecords);
                    stopLoad();
                }
            }

            @Override
            public void failure() {
                dismissProgress();
                stopLoad();
                mList.setVisibility(View.GONE);
                mImgHint.setVisibility(View.VISIBLE);
                mImgHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry reuses the current page and isRefresh, so it repeats the
                        // request that failed.
                        initData();
                    }
                });
            }
        });
    }

    @Override
    protected String getMyTitle() {
        return "投资记录";
    }

    @OnClick(R.id.iv_back)
    public void onclickBackButton(View view) {
        // AppConfig.SELECT_MAIN_TAB is set to 2 only when the launching intent's class_name extra
        // equals "InvestRecordActivity"; a missing extra just finishes.
        String className = this.getIntent().getStringExtra("class_name");
        if(className!=null && className.equals("InvestRecordActivity"))
            AppConfig.SELECT_MAIN_TAB = 2;
        finish();
    }
}
