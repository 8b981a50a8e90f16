/*
 * Base screen for paged record lists. It owns the XListView, the hint image, the adapter and the
 * paging state, while subclasses supply the adapter, the title and the request. onCreate sets the
 * title, installs the adapter and pull listeners, shows progress and loads page 1. A pull-down
 * resets to page 1 and replaces rows; a pull-up moves to the next page and appends. Subclasses
 * read page, num and isRefresh in initData and call stopLoad when done.
 */
package com.fennoza.view.record;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.network.NetModel;
import com.fennoza.service.RecordService;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.view.BaseListAdapter;
import com.xlist.XListView;

public abstract class RecordActivity<T extends BaseListAdapter> extends BaseBarActivity {
    @InjectView(R.id.list)
    XListView mList;
    @InjectView(R.id.img_hint)
    ImageView mImgHint;
    protected T adapter;
    protected RecordService service = NetModel.getRecordService();
    protected int page = 1;
    protected int num = 10;
    /**
     * Starts true so the first load replaces the adapter's contents rather than appending to them.
     */
    protected boolean isRefresh = true;
    public String Id;
    public String Uid;

    @Override
    protected int getContainerLayout() {
        return R.layout.list_view_no_divider;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are null when the launching intent lacks the extra.
        Id = getIntent().getStringExtra("project_id");
        Uid = getIntent().getStringExtra("project_uid");
        setTitle(getMyTitle());
        registerEvent();
        showProgress();
        initData();
    }

    private void registerEvent() {
        // setAdapter must assign adapter before it is attached; otherwise the list receives null.
        setAdapter();
        mList.setAdapter(adapter);
        // 设置最后一项是否加载更多
        mList.setPullLoadEnable(true);
        mList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                /** 正在刷新为true，正在加载为false */
                isRefresh = true;
                mList.setPullLoadEnable(true);
                initData();
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the request, so initData already sends the next page
                // number.
                page++;
                isRefresh = false;
                initData();
            }
        });
    }

    /**
     * Ends both the pull-down and the pull-up indicators, whichever one started the load.
     */
    protected void stopLoad() {
        mList.stopRefresh();
        mList.stopLoadMore();
    }

    protected abstract void setAdapter();

    protected abstract void initData();

    protected abstract String getMyTitle();

}
