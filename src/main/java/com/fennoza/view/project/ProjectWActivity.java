/*
 * Shows the W list returned by getProject_m in a pull-to-refresh list, capped at four pages.
 * onCreate builds the adapter and then either restores the saved items and page or starts an
 * auto-refresh. Refresh and load-more both go through loadData. An image takes the list's place
 * when the first page is empty or a request fails, and tapping that image after a failure restarts
 * from page 1.
 */
package com.fennoza.view.project;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.project.Project;
import com.fennoza.model.project.ProjectMain;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.view.BaseBarActivity;
import com.fennoza.widget.Toaster;
import com.xlist.XListView;

import java.util.ArrayList;

public class ProjectWActivity extends BaseBarActivity implements XListView.IXListViewListener {

  public static final String PROJECT_TYPE = "projectType";
  public static final String PROJECT = "PROJECT";

  @InjectView(R.id.list) protected XListView mListView;
  @InjectView(R.id.img_hint) ImageView mImgHint;

  private ProjectAdapter projectAdapter;
  private int pageIndex; // 当前列表页
  private String projectType = "car";

  @Override protected int getContainerLayout() {
    return R.layout.activity_project_w;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("稳盈宝");
    // Creates the adapter that the restore below relies on.
    initListView();
    if (savedInstanceState != null && savedInstanceState.getSerializable(PROJECT) != null) {
      projectAdapter.setDataSet((ArrayList<Project>) savedInstanceState.get(PROJECT));
      pageIndex = savedInstanceState.getInt("pageIndex");
    } else {
      mListView.autoRefresh();
    }
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    ArrayList<Project> dataSet = projectAdapter.getDataSet();
    outState.putSerializable(PROJECT, dataSet);
    outState.putInt("pageIndex", pageIndex);
  }

  private void initListView() {
    projectAdapter = new ProjectAdapter(this);
    mListView.setAdapter(projectAdapter);
    mListView.setPullLoadEnable(true);
    mListView.setXListViewListener(this);
    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        System.out.print("");
      }
    });
  }

  @Override public void onRefresh() {
    pageIndex = 1;
    loadData(true);
  }

  @Override public void onLoadMore() {
    // Pages stop at 4: pages 2 to 4 are fetched normally, but at page 4 no request is sent,
    // load-more is turned off and a toast is shown.
    if (pageIndex < 4) {
      pageIndex++;
      loadData(false);
    } else {
      mListView.setPullLoadEnable(false);
      mListView.stopLoadMore();
      Toaster.show("已经到底了!");
    }
  }

  /**
   * @param isRefresh true为刷新，false为加载更多
   */
  private void loadData(final boolean isRefresh) {
    NetModel.getProjectService().getProject_m(pageIndex, new NetCallBack<ProjectMain>() {
      @Override public void success(ProjectMain data) {
        // Only an empty first page swaps in the no-data image; an empty later page goes to addMore
        // like any other page.
        if ((pageIndex == 1) && (data.getW().size() == 0)){
          mListView.setVisibility(View.GONE);
          mImgHint.setVisibility(View.VISIBLE);
          mImgHint.setBackgroundResource(R.drawable.no_found_data);
          stopLoad();
        } else {
          // Hides a hint image left from an earlier empty result or failure.
          mImgHint.setVisibility(View.GONE);
          mListView.setVisibility(View.VISIBLE);
          if (isRefresh) {
            projectAdapter.reset(data.getW());
            mListView.setPullLoadEnable(true);
          } else {
            projectAdapter.addMore(data.getW());
          }
          stopLoad();
        }

      }

      @Override public void failure() {
        if (!isRefresh) {
          // Rolls back the page raised by onLoadMore so that a retry asks for the same page.
          pageIndex--;
        }
        stopLoad();
        mListView.onNetError();
        mListView.setVisibility(View.GONE);
        mImgHint.setVisibility(View.VISIBLE);
        // The retry goes through onRefresh, so it always starts again at page 1.
        mImgHint.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            onRefresh();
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
