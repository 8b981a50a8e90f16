/*
 * Shows income records page by page, using the list, the hint image, the page counters and the
 * service inherited from RecordActivity. setAdapter installs the row adapter, and initData loads
 * the current page. An empty first page shows a no-data image, and an empty later page turns off
 * load-more. Any other page keeps only records with positive invest_paid and either replaces the
 * list on refresh or appends to it. A failed load hides the list and makes the hint image retry
 * when tapped. The no-data bitmap is recycled in onDestroy.
 */
package com.fennoza.view.record;

import android.graphics.Bitmap;
import android.view.View;

import com.fennoza.R;
import com.fennoza.model.record.InvestRecord;
import com.fennoza.network.NetCallBack;
import com.fennoza.utils.MBitmapFactory;
import com.fennoza.widget.Toaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益记录
 */
public class AllIncomeRecordActivity extends RecordActivity {
    /**
     * Decoded only when the first page is empty, and held so onDestroy can recycle it.
     */
    private Bitmap noDataBitmap;
	
    @Override
    protected void setAdapter() {
        adapter = new AllIncomeRecordAdapter(this);
    }

    @Override
    protected void initData() {
        // page and num are sent as strings by joining them to an empty string.
        service.getInvestRecordNew("" + page, "" + num, new NetCallBack<List<InvestRecord>>() {
            @Override
            public void success(List<InvestRecord> InvestRecords) {
                dismissProgress();//取消loading动画
                
                if (page == 1 && InvestRecords.size() == 0) {
                	mList.setVisibility(View.GONE);
                    mImgHint.setVisibility(View.VISIBLE);
                    noDataBitmap = MBitmapFactory.readBitMap(AllIncomeRecordActivity.this, R.drawable.no_found_data);
                    mImgHint.setImageBitmap(noDataBitmap);
                    stopLoad();
                } else if (page > 1 && InvestRecords.size() == 0) {
                    mList.setPullLoadEnable(false);
                    mList.stopLoadMore();
                    Toaster.show("已经到底了!");
                } else {
                    mList.setVisibility(View.VISIBLE);
                    mImgHint.setVisibility(View.GONE);
                    List<InvestRecord> myInvestRecords = new ArrayList<InvestRecord>();
                    // Example: invest_paid values 0.00, 12.50 and 3 keep the last two. A page
                    // whose records are all zero gives an empty list, which is still used to reset
                    // or append.
                    for (InvestRecord investRecord : InvestRecords) {
                        if (Float.parseFloat(investRecord.getInvest_paid()) > 0.00f) {
                            myInvestRecords.add(investRecord);
                        }
                    }
                    if (myInvestRecords != null) {
                        // isRefresh chooses between replacing the shown rows and appending to
                        // them.
                        if (isRefresh) {
                            adapter.reset(myInvestRecords);
                        } else {
                            adapter.addMore(myInvestRecords);
                        }
                    }
                    stopLoad();
                }
            }

            @Override
            public void failure() {
                dismissProgress();//取消loading动画
                stopLoad();
                mList.setVisibility(View.GONE);
                mImgHint.setVisibility(View.VISIBLE);
                // Tapping the hint image reruns initData for the same page.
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
        return "累计总收益";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (noDataBitmap != null && !noDataBitmap.isRecycled()) {
            noDataBitmap.recycle();
            noDataBitmap = null;
        }
        System.gc();
    }
}
