/*
 * Shows one project's repayment records on RecordActivity's list screen. setAdapter picks adapter
 * mode 2, and initData sends one request chosen by which identifier is present, then switches
 * between the list and a hint image depending on the result. When Id and Uid are both null or
 * empty, no request is sent. A failed request turns the hint image into a retry button. The back
 * button finishes the activity, and first sets the main-tab selector when the class_name extra is
 * "InvestRecordActivity".
 */
package com.fennoza.view.record;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.record.UserPayRecord;
import com.fennoza.network.NetCallBack;
import com.fennoza.utils.AppConfig;

import java.util.List;

public class RecordDetailActivity extends RecordActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setAdapter() {
        // Mode 2 makes RepayMentRecordAdapter skip its row click listener, so rows on this screen
        // do not open another detail screen.
        adapter = new RepayMentRecordAdapter(this, 2);
    }

    @Override
    protected void initData() {

        // The detail list is fetched in one call, so load-more is turned off before the request is
        // sent. The progress dialog is already shown by RecordActivity.onCreate.
        mList.setPullLoadEnable(false);
        mList.stopLoadMore();
        // Id is checked first; Uid is used only when Id is null or empty.
        if (Id != null && !Id.equals("")) {
            service.getUserPay_One(Id, new NetCallBack<List<UserPayRecord>>() {
                @Override
                public void success(List<UserPayRecord> userPayRecords) {
                    dismissProgress();
                    // An empty result on page 1 means there are no records, so the list is hidden
                    // and the no_found_data image is shown in its place.
                    if (page == 1 && userPayRecords.size() == 0) {
                        mList.setVisibility(View.GONE);
                        mImgHint.setVisibility(View.VISIBLE);
                        mImgHint.setBackgroundResource(R.drawable.no_found_data);
                        stopLoad();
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
                    // Tapping the hint image reruns initData, which takes the same Id or Uid
                    // branch again.
                    mImgHint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                }
            });
        }else if (Uid != null && !Uid.equals("")){
            // Same handling as the Id branch, but the request is keyed by Uid and sent through
            // getUserPay_One2.
            service.getUserPay_One2(Uid, new NetCallBack<List<UserPayRecord>>() {
                @Override
                public void success(List<UserPayRecord> userPayRecords) {
                    dismissProgress();
                    if (page == 1 && userPayRecords.size() == 0) {
                        mList.setVisibility(View.GONE);
                        mImgHint.setVisibility(View.VISIBLE);
                        mImgHint.setBackgroundResource(R.drawable.no_found_data);
                        stopLoad();
                    } else {
                        mList.setVisibility(View.VISIBLE);
                        mImgHint.setVisibility(View.GONE);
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
                    mImgHint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected String getMyTitle() {
        return "回款记录";
    }

    @Override
    @OnClick(R.id.iv_back)
    public void onclickBackButton(View view) {

        String className = getIntent().getStringExtra("class_name");
        // A missing class_name extra fails the null check and simply finishes.
        // AppConfig.SELECT_MAIN_TAB is set to 2 before finish() is called.
        if (className != null && className.equals("InvestRecordActivity")) {
            AppConfig.SELECT_MAIN_TAB = 2;
        }
        finish();
    }
}
