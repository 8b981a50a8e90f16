/*
 * Shows a paged list of money-flow records from RecordService in an XListView. onCreate reads the
 * intent extras, attaches the adapter and the pull listener, then requests page 1. The refresh and
 * load-more callbacks set page and isRefresh before calling initData. The network callback reads
 * those same fields to decide whether rows are replaced or appended, and whether the list
 * container or the hint image is shown. The back button finishes the activity and may first set
 * which main tab is selected.
 */
package com.fennoza.view.record;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.record.WaterRecord;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.service.RecordService;
import com.fennoza.utils.AppConfig;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.view.BaseListAdapter;
import com.fennoza.widget.Toaster;
import com.xlist.XListView;

import java.util.List;

/**
 * 资金流水
 */

public class WaterRecordActivity<T extends BaseListAdapter> extends BaseBarActivity {
    @InjectView(R.id.list)
    XListView mList;
    private WaterRecordAdapter adapter;
    @InjectView(R.id.ll_list)
    LinearLayout mLList;
    @InjectView(R.id.img_hint)
    ImageView mImgHint;
    private RecordService service = NetModel.getRecordService();
    /**
     * page starts at 1. onRefresh sets it back to 1 and onLoadMore increments it before each
     * request.
     */
    private int page = 1;
    /**
     * num is the page size sent with each request and also the last-page test: fewer than 10 rows
     * back means there are no more pages.
     */
    private int num = 10;
    /**
     * Decides in success whether the response replaces the adapter's rows (true) or is appended to
     * them (false).
     */
    private boolean isRefresh = true;
    public String Id ;
    public String Uid;


    private void setAdapter() {
        adapter = new WaterRecordAdapter(this);

    }

    private void initData() {
        // Page and size are sent as strings, so the first request sends "1" and "10".
        service.getMoneyRecord("" + page, "" + num, new NetCallBack<List<WaterRecord>>() {
            @Override
            public void success(List<WaterRecord> waterRecords) {
                dismissProgress();
                // An empty first page hides the list container and shows the no-data image
                // instead.
                if (page == 1 && waterRecords.size() == 0) {
                    mLList.setVisibility(View.GONE);
                    mImgHint.setVisibility(View.VISIBLE);
                    mImgHint.setBackgroundResource(R.drawable.no_found_data);
                } else if (waterRecords.size() < num) {
                    mList.setPullLoadEnable(false);
                    mList.stopLoadMore();
                    mLList.setVisibility(View.VISIBLE);
                    mImgHint.setVisibility(View.GONE);
                    if (page > 1) {
                        Toaster.show("已经到底了!");
                    }
                } else {
                    mLList.setVisibility(View.VISIBLE);
                    mImgHint.setVisibility(View.GONE);
                }
                // Rows reach the adapter in every branch, so an empty first page on refresh
                // replaces the earlier rows with none.
                if (isRefresh) {
                    adapter.reset(waterRecords);
                } else {
                    adapter.addMore(waterRecords);
                }
                stopLoad();
            }

            @Override
            public void failure() {
                dismissProgress();
                stopLoad();
                mLList.setVisibility(View.GONE);
                mImgHint.setVisibility(View.VISIBLE);
                // Tapping the hint image repeats the request with the current page and isRefresh
                // values.
                mImgHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            }
        });
    }

    private String getMyTitle() {
        return "资金流水";
    }

    protected int getContainerLayout() {
        return R.layout.list_view_water;
    }

    /**
     * registerEvent must run before initData, because the success callback uses the adapter that
     * setAdapter creates there.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         Id = this.getIntent().getStringExtra("project_id");
         Uid = this.getIntent().getStringExtra("project_uid");
        setTitle(getMyTitle());
        registerEvent();
        initData();
    }

    private void registerEvent() {
        setAdapter();
        mList.setAdapter(adapter);
        mList.setPullLoadEnable(true);
        mList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Turns load-more back on in case a short page had turned it off.
                page = 1;
                isRefresh = true;
                mList.setPullLoadEnable(true);
                initData();
            }

            @Override
            public void onLoadMore() {
                // The counter advances before the request, so a retry from the hint image asks for
                // this new page.
                page++;
                isRefresh = false;
                initData();
            }
        });
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one started the request.
     */
    private void stopLoad() {
        mList.stopRefresh();
        mList.stopLoadMore();
    }

    //根据 Intent 传入的 class_name 决定返回后主页选中的标签
    @Override
    @OnClick(R.id.iv_back)
    public void onclickBackButton(View view) {
        // Only the exact extra "WaterRecordActivity" sets the main tab index to 2. A missing extra
        // or any other value just finishes.
        String back_name = (this.getIntent().getStringExtra("class_name"));
        if (back_name != null) {
            if (back_name.equals("WaterRecordActivity")) {
                AppConfig.SELECT_MAIN_TAB = 2;
            }
        }
        finish();
    }
}
