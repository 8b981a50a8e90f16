/*
 * Shows a paged list of projects of one type from the project service. A factory method stores the
 * type in the arguments, and onCreate reads it back. Once the view exists, the adapter is built
 * and is either restored from saved state or filled by an auto-refresh. Pull-to-refresh restarts
 * at page 1 and load-more asks for the next page; both go through loadData, whose callback updates
 * the adapter and stops the list's loading indicators.
 */
package com.fennoza.view.project;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.project.Project;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.widget.Toaster;
import com.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class ProjectFragment extends Fragment implements XListView.IXListViewListener {

  public static final String PROJECT_TYPE = "projectType";
  public static final String PROJECT = "PROJECT";

  @InjectView(R.id.list) protected XListView mListView;

  private ProjectAdapter projectAdapter;
  /**
   * This is the 1-based page last asked for; onLoadMore raises it before the request and a failed
   * load-more lowers it again.
   */
  private int pageIndex; // 当前列表页
  private String projectType;

  public static ProjectFragment createCarPage() {
    return getProjectFragment("car");
  }

  public static ProjectFragment createHousePage() {
    return getProjectFragment("house");
  }

  public static ProjectFragment createBusiness() {
    return getProjectFragment("business");
  }

  /**
   * All three public factories go through here, so a fragment built by them always has the type
   * argument that onCreate reads.
   */
  private static ProjectFragment getProjectFragment(String projectType) {
    ProjectFragment projectFragment = new ProjectFragment();
    Bundle args = new Bundle();
    args.putString(PROJECT_TYPE, projectType);
    projectFragment.setArguments(args);
    return projectFragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    projectType = getArguments().getString(PROJECT_TYPE);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.list_view_fragment, container, false);
    ButterKnife.inject(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must run before the restore below, because it creates the adapter that setDataSet is called
    // on.
    initListView();
    // With a saved list, the saved items and page number are reused and no request is sent;
    // otherwise the list is asked to auto-refresh.
    if (savedInstanceState != null && savedInstanceState.getSerializable(PROJECT) != null) {
      projectAdapter.setDataSet((ArrayList<Project>) savedInstanceState.get(PROJECT));
      pageIndex = savedInstanceState.getInt("pageIndex");
    } else {
      mListView.autoRefresh();
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    ArrayList<Project> dataSet = projectAdapter.getDataSet();
    outState.putSerializable(PROJECT, dataSet);
    outState.putInt("pageIndex", pageIndex);
  }

  private void initListView() {
    projectAdapter = new ProjectAdapter(getActivity());
    mListView.setAdapter(projectAdapter);
    mListView.setPullLoadEnable(true);
    mListView.setXListViewListener(this);
  }

  @Override public void onRefresh() {
    pageIndex = 1;
    loadData(true);
  }

  @Override public void onLoadMore() {
    pageIndex++;
    loadData(false);
  }

  /**
   * @param isRefresh true为刷新，false为加载更多
   */
  private void loadData(final boolean isRefresh) {
    NetModel.getProjectService().getProject(projectType, pageIndex, new NetCallBack<List<Project>>() {
      @Override public void success(List<Project> data) {
        if (isRefresh) {
          projectAdapter.reset(data);
          mListView.setPullLoadEnable(true);
        } else {
          projectAdapter.addMore(data);
          // A load-more page with fewer than 7 items counts as the last one: for example, 5 items
          // on page 3 turn off load-more and show a toast. A refresh skips this check and turns
          // load-more back on.
          if (data.size() < 7) {
            mListView.setPullLoadEnable(false);
            Toaster.show("已经到底了!");
          }
        }
        stopLoad();
      }

      @Override public void failure() {
        if (!isRefresh) {
          // Undoes the increment from onLoadMore so the next attempt asks for the same page; for
          // example, 3 goes to 4 and then back to 3.
          pageIndex--;
        }
        stopLoad();
        mListView.onNetError();
      }
    });
  }

  private void stopLoad() {
    mListView.stopRefresh();
    mListView.stopLoadMore();
  }
}
