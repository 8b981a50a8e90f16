/*
 * Shows two groups of projects in a pinned-header expandable list inside a pull-to-refresh scroll
 * view, and swaps to a hint image when the first group is empty or the request fails. onCreateView
 * inflates both layouts, injects views, wires the refresh listener, loads data and registers a
 * broadcast receiver. initData fetches projects asynchronously, fills the shared childrenData
 * array and rebuilds the adapter. A pull refresh, the "UPDATE_DATA_PROJECT" broadcast and a tap on
 * the failure hint each run initData again; onDestroyView unregisters the receiver and drops
 * pending refresh messages.
 */
package com.fennoza.view.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.project.Project;
import com.fennoza.model.project.ProjectMain;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.widget.PinnedHeaderExpandableListView;
import com.xlist.XScrollView;

import java.util.Arrays;

public class FragmentFinancing extends MainFragment implements XScrollView.IXScrollViewListener {
    @InjectView(R.id.pull_scroll_view)
    XScrollView id_swipe_ly;
    @InjectView(R.id.img_hint)
    ImageView mImgHint;

    private static final int REFRESH_COMPLETE = 0x0110;
    private PinnedHeaderExpandableAdapter adapter;
    /**
     * Row i holds the projects for group groupData[i]; the success callback refills this same
     * array that the adapter is constructed with instead of allocating a new one.
     */
    private Project[][] childrenData = new Project[2][4];
    private String[] groupData = {"V投宝", "稳盈宝"};
    /**
     * Base group index: success expands this group and the one after it, so with 0 both groups 0
     * and 1 open.
     */
    private int expandFlag = 0;
    PinnedHeaderExpandableListView explistview;
    public View projectsView;
    public Context context = null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_project, container, false);
        // Inflated apart from the fragment layout; initData places it inside the scroll view
        // through setContentView.
        projectsView = inflater.inflate(
                R.layout.projects_view, container, false);
        explistview = (PinnedHeaderExpandableListView) projectsView
                .findViewById(R.id.explistview);
        // Must run before the next lines, which dereference the injected id_swipe_ly.
        ButterKnife.inject(this, view);
        // Only pull-down refresh is enabled, which is why onLoadMore has no body.
        id_swipe_ly.setPullLoadEnable(false);
        id_swipe_ly.setPullRefreshEnable(true);
        id_swipe_ly.setIXScrollViewListener(this);
        initData();
        IntentFilter update_filter = new IntentFilter();
        update_filter.addAction("UPDATE_DATA_PROJECT");
        // Paired with unregisterReceiver in onDestroyView, so each created view registers exactly
        // once.
        getActivity().registerReceiver(mUpdate_Receiver_Project, update_filter);
        return view;
    }

    private void initData() {
        // The request is asynchronous: the header, adapter and content view setup after it runs
        // immediately, before success or failure is called.
        NetModel.getProjectService().getProject_m(0, new NetCallBack<ProjectMain>() {
            @Override
            public void success(ProjectMain projects) {
                // An empty B list hides the list and shows the no-data image even if W has
                // entries.
                if (projects.getB().size() == 0) {
                    id_swipe_ly.setVisibility(View.GONE);
                    mImgHint.setVisibility(View.VISIBLE);
                    mImgHint.setBackgroundResource(R.drawable.no_found_data);
                } else {
                    id_swipe_ly.setVisibility(View.VISIBLE);
                    mImgHint.setVisibility(View.GONE);
                    for (int i = 0; i < 2; i++) {
                        // Clearing the row first drops entries from an earlier load, so a project
                        // no longer returned does not linger in a trailing slot.
                        Arrays.fill(childrenData[i], null);
                        if (i == 0) {
                            for (int j = 0; j < projects.getB().size(); j++) {
                                childrenData[i][j] = projects.getB().get(j);
                            }
                        }
                        if (i == 1) {
                            for (int j = 0; j < projects.getW().size(); j++) {
                                childrenData[i][j] = projects.getW().get(j);
                            }
                        }
                    }
                    explistview.expandGroup(expandFlag);
                    explistview.expandGroup(expandFlag + 1);
                }
            }

            @Override
            public void failure() {
                id_swipe_ly.setVisibility(View.GONE);
                mImgHint.setVisibility(View.VISIBLE);
                // On failure the hint image doubles as a retry button that reruns the whole load.
                mImgHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            }
        });
        // Header view, adapter and content view are recreated on every call, including each
        // refresh and broadcast.
        explistview.setHeaderView(getActivity().getLayoutInflater().inflate(
                R.layout.group, explistview, false));
        adapter = new PinnedHeaderExpandableAdapter(childrenData, groupData,
                context, explistview);
        explistview.setAdapter(adapter);
        id_swipe_ly.setContentView(projectsView);
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    initData();
                    id_swipe_ly.stopRefresh();
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        // Waits 2000 ms before the handler runs; it then restarts the request and stops the
        // indicator at once, without waiting for the response.
        mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 2000);

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(mUpdate_Receiver_Project);
        // Dropping a queued REFRESH_COMPLETE keeps a delayed refresh from calling initData after
        // the view is destroyed.
        mHandler.removeMessages(REFRESH_COMPLETE);
        super.onDestroyView();
    }

    private final BroadcastReceiver mUpdate_Receiver_Project = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // The filter already admits only this action, so the check repeats it.
            if (intent.getAction().equals("UPDATE_DATA_PROJECT")){
                initData();
                Log.d("bug","++++++++");
            }


        }
    };

}
