/*
 * Shows the user's reservation records in a paged pull-to-refresh list. onCreate reads the id
 * extras, sets the title, and calls registerEvent before initData, because initData's callbacks
 * use the adapter that registerEvent creates. A pull-to-refresh resets page to 1 and reloads;
 * load-more increases page and appends. Each response shows either the empty-state image, a
 * last-page state that disables load-more, or the normal list. A failure turns the hint image into
 * a retry button.
 */
package com.fennoza.view.record;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.record.ReservationRecord;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.service.RecordService;
import com.fennoza.utils.AppConfig;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.view.BaseListAdapter;
import com.fennoza.widget.Toaster;
import com.xlist.XListView;

import java.util.List;

/*
	*预约记录界面
 */

public class ReservationRecordActivity<T extends BaseListAdapter> extends BaseBarActivity {

    @InjectView(R.id.list)
    XListView mList;
    @InjectView(R.id.ll_list)
    LinearLayout mLList;
    @InjectView(R.id.img_hint)
    ImageView mImgHint;

    private ReservationRecordAdapter adapter;
    private RecordService service = NetModel.getRecordService();
    /**
     * page is the current 1-based page, num is the page size sent with it, and isRefresh tells the
     * callback whether to reset the adapter or append to it.
     */
    private int page = 1;
    private int num = 10;
    private boolean isRefresh = true;

    private void  setAdapter() {
        adapter = new ReservationRecordAdapter(this);
    }

    private void  initData() {
        service.getReservationRecord("" + page, "" + num, new NetCallBack<List<ReservationRecord>>() {
            @Override
            public void success(List<ReservationRecord> reservation) {
                dismissProgress();
                // Only an empty first page shows the no_found_data image. The adapter is still
                // given the empty list below.
                if (page == 1 &&  reservation.size() == 0) {
                    mLList.setVisibility(View.GONE);
                    mImgHint.setVisibility(View.VISIBLE);
                    mImgHint.setBackgroundResource(R.drawable.no_found_data);
                } else if (reservation.size() < num) {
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
                // All three branches still pass the rows to the adapter: reset on a refresh and
                // addMore on a load-more. stopLoad then ends both indicators.
                if (isRefresh == true) {
                    adapter.reset(reservation);
                } else {
                    adapter.addMore(reservation);
                }
                stopLoad();
            }

            @Override
            public void failure() {
                dismissProgress();
                stopLoad();
                mLList.setVisibility(View.GONE);
                mImgHint.setVisibility(View.VISIBLE);
                // Tapping the hint image reruns initData with the page value that failed.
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
        return "预约记录";
    }


    @Override
    protected int getContainerLayout() {
        return R.layout.list_view_reservation;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Id = getIntent().getStringExtra("project_id");
        Uid = getIntent().getStringExtra("project_uid");
        setTitle(getMyTitle());
        registerEvent();
        initData();
    }

    private  void registerEvent() {
        setAdapter();
        mList.setAdapter(adapter);
        mList.setPullLoadEnable(true);
        mList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh re-enables load-more, which the short-page branch may have turned off.
                page = 1;
                isRefresh = true;
                mList.setPullLoadEnable(true);
                initData();
            }

            @Override
            public void onLoadMore() {
                // page is increased before the request, so initData asks for the next page.
                page++;
                isRefresh = false;
                initData();
            }
        });
    }


    /**
     * Stops both the refresh and the load-more indicator, whichever one is active.
     */
    private void stopLoad() {
        mList.stopRefresh();
        mList.stopLoadMore();
    }

    public String Id;
    public String Uid;

    @Override
    @OnClick(R.id.iv_back)
    public void onclickBackButton(View view) {

        String className = getIntent().getStringExtra("class_name");
        // Same tab selection as in RecordDetailActivity, but triggered when the class_name extra
        // is "ReservationRecordActivity".
        if (className != null && className.equals("ReservationRecordActivity")) {
            AppConfig.SELECT_MAIN_TAB = 2;
        }
        finish();
    }
}
