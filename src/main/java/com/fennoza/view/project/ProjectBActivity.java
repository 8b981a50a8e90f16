/*
 * Lists projects in a pull-to-refresh XListView backed by ProjectBAdapter, fetching pages from the
 * project service by pageIndex. onCreate either restores the list saved in onSaveInstanceState or
 * starts an automatic refresh. It also registers a receiver that reloads on an UPDATE_DATA
 * broadcast until onDestroy unregisters it. Refresh sets pageIndex to 1 and load-more advances it;
 * both go through loadData, whose callbacks show either the list or a hint image and stop the
 * list's loading indicators.
 */
package com.fennoza.view.project;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.project.Project;
import com.fennoza.model.project.ProjectMain;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.view.BaseBarActivity;
import com.xlist.XListView;

import java.util.ArrayList;

public class ProjectBActivity extends BaseBarActivity implements XListView.IXListViewListener {

    @Override
    protected int getContainerLayout() {
        return R.layout.activity_project_w;
    }

    @InjectView(R.id.list)
    protected XListView mListView;
    @InjectView(R.id.img_hint)
    ImageView mImgHint;

    private ProjectBAdapter projectBdapter;
    /**
     * Page number sent to getProject_m. It is 0 until onRefresh sets it to 1, so it stays 0 when
     * the list is restored from saved state.
     */
    private int pageIndex;
    private String projectType = "car";
    public static final String PROJECT_TYPE = "projectType";
    public static final String PROJECT = "PROJECT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("V投宝");
        initListView();
        if (savedInstanceState != null && savedInstanceState.getSerializable(PROJECT) != null) {
            projectBdapter.setDataSet((ArrayList<Project>) savedInstanceState.get(PROJECT));
        } else {
            mListView.autoRefresh();
        }
        IntentFilter update_filter = new IntentFilter();
        update_filter.addAction("UPDATE_DATA");
        // Registration here pairs with unregisterReceiver in onDestroy. The receiver runs on the
        // main thread and calls loadData directly.
        registerReceiver(mUpdate_Receiver, update_filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mUpdate_Receiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private final BroadcastReceiver mUpdate_Receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reloads with the current pageIndex, without resetting it to 1.
            if (action.equals("UPDATE_DATA")) {
                loadData(false);
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ArrayList<Project> projects = projectBdapter.getDataSet();
        outState.putSerializable(PROJECT, projects);
    }

    private void initListView() {
        projectBdapter = new ProjectBAdapter(this);
        mListView.setAdapter(projectBdapter);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        // Load-more moves to the next page before loading; for example, after a refresh pageIndex
        // goes from 1 to 2.
        pageIndex++;
        loadData(false);
    }

    private void loadData(final boolean isRefresh) {
        NetModel.getProjectService().getProject_m(pageIndex, new NetCallBack<ProjectMain>() {
            @Override
            public void success(ProjectMain projects) {
                // An empty first page shows the hint image instead of the list.
                if (pageIndex == 1 && projects.getB().size() == 0) {
                    mListView.setVisibility(View.GONE);
                    mImgHint.setVisibility(View.VISIBLE);
                    mImgHint.setBackgroundResource(R.drawable.no_found_data);
                    // stopLoad runs on both branches, so the refresh and load-more indicators end
                    // either way.
                    stopLoad();
                } else {
                    mImgHint.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    // A non-empty page's B list goes to the adapter's reset, and load-more is then
                    // switched off.
                    projectBdapter.reset(projects.getB());
                    mListView.setPullLoadEnable(false);
                    stopLoad();
                }
            }

            // On failure the list is hidden and the hint image becomes a retry control that calls
            // loadData(true) with the unchanged pageIndex.
            @Override
            public void failure() {
                stopLoad();
                mListView.onNetError();
                mListView.setVisibility(View.GONE);
                mImgHint.setVisibility(View.VISIBLE);
                mImgHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            }
        });
    }

    private void stopLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

}
