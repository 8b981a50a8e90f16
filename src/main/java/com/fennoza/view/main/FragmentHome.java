/*
 * Home screen fragment with an auto-scrolling top image carousel and two project pagers filled
 * from a network response. onCreateView inflates and injects the views. onViewCreated builds the
 * carousel, starts a background thread that posts a tick to the main-thread handler every 5
 * seconds, and registers an "UPDATE_DATA" receiver that refetches. onResume, when
 * AppConfig.MAIN_TAB_PAGES is 0, shows a placeholder image and fetches the recommendations.
 * getProjectRecommend splits the result between the w and b pagers, and setProjectBanner pads each
 * list so its page listener can wrap around. onDestroyView unregisters the receiver and clears the
 * handler so the ticker stops.
 */
package com.fennoza.view.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.project.ListBanner;
import com.fennoza.model.project.RecommendProject;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.service.AccountService;
import com.fennoza.service.ProjectService;
import com.fennoza.utils.AppConfig;
import com.fennoza.utils.TimeUtils;
import com.fennoza.view.ImagePageAdapter;
import com.fennoza.view.project.ProjectBActivity;
import com.fennoza.view.project.ProjectDetailActivity;
import com.fennoza.view.project.ProjectWActivity;
import com.fennoza.widget.OkListener;
import com.fennoza.widget.TimeTextViewBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Main interface of a fragment of the home */
public class FragmentHome extends MainFragment {

    @InjectView(R.id.vp_image)
    ViewPager mVpImage; //轮播的页面
    @InjectView(R.id.ly_banner)
    LinearLayout lyBanner; //存放banner的layout
    @InjectView(R.id.w_project_banner)
    ViewPager wProjectBanner;// 稳赢项目banner
    @InjectView(R.id.b_project_banner)
    ViewPager bProjectBanner;// 赌赌赚项目banner
    @InjectView(R.id.rl_project_banner)
    RelativeLayout mRlBanner;// 项目BANNER
    /**
     * Big placeholder shown by onResume; setProjectBanner hides it as soon as any non-empty list
     * arrives.
     */
    @InjectView(R.id.iv_project_banner)
    ImageView mIvBanner;
    /**
     * Small placeholders: setProjectBanner hides small1 when it fills the w pager and small2 when
     * it fills the b pager.
     */
    @InjectView(R.id.iv_project_banner_small1)
    ImageView mIvBannerSmall1;
    @InjectView(R.id.iv_project_banner_small2)
    ImageView mIvBannerSmall2;

    private ProjectService service = NetModel.getProjectService();
    private AccountService accountService = NetModel.getAccountService();
    /**
     * Written on the main thread in setBanner and onDestroyView and read by the ticker thread, so
     * volatile lets the loop see the null and stop.
     */
    private volatile Handler handler;
    /**
     * Both flags are static, so every FragmentHome instance shares them; nothing here sets isLoop
     * to false, so the ticker loop ends only when handler becomes null.
     */
    private static boolean isLoop = true;
    private static boolean haveBanner = false;
    public Context context = null;
    Thread thread = null;
    private int bannerNum;

    /**
     * Real image count for the top pager; with one padding page at each end it holds 3 + 2 = 5
     * pages, the real ones at positions 1 to 3.
     */
    private int IMAGE_LENGTH = 3; //图片数量
    private int FIRST_VIEW_INDEX = 1;
    /**
     * Set from the response list sizes; setProjectBanner uses them to index the last item for
     * front padding, and the w and b listeners treat them as the last real position.
     */
    private int VIEW_W_LENGTH = 0;
    private int VIEW_B_LENGTH = 0;
    private int FIRST_ITEM_INDEX = 1;

    private int[] banners = new int[]{R.drawable.banner1,//顶部图片ID
            R.drawable.banner2, R.drawable.banner3};

    private ArrayList<View> imageViews = null;//顶部banner图片页面ImageView
    private ArrayList<View> bannerViews = null;//顶部banner页面View

    private boolean mIsChanged = false;
    private boolean mIsViewChanged = false;
    /**
     * mIsChanged and mCurrentPagePosition belong to the top pager only, while mIsViewChanged and
     * mCurrentViewPosition are shared by both the w and b listeners.
     */
    private int mCurrentPagePosition = FIRST_ITEM_INDEX;
    private int mCurrentViewPosition = FIRST_VIEW_INDEX;

    /**
     * Set through setOkListener; the placeholder click in onResume calls dismissEvent on it, so it
     * must be set before that click.
     */
    private OkListener mylistener;

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for building the carousel ImageViews in setBanner, which runs after attach.
        context = getActivity();
    }

    public void setOkListener(OkListener listener) {
        mylistener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The injected fields are null until this call, so every method that touches them must run
        // after onCreateView.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadBanner();
        //更新数据广播
        IntentFilter update_filter = new IntentFilter();
        update_filter.addAction("UPDATE_DATA");
        // Registered once per created view; onDestroyView unregisters it, so the two calls must
        // stay paired.
        getActivity().registerReceiver(mUpdate_Receiver, update_filter);
    }

    private void loadBanner() {
        setBanner();
        bannerStart();
    }

    //顶部banner设置
    private void setBanner() {

        // Created on the main thread, so handleMessage runs there and may change the pager even
        // though the ticks come from a background thread.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Advances one page per tick, wrapping modulo the page count (five), so the cycle
                // moves forward onto the padding copy, which the page listener snaps to item 1.
                mVpImage.setCurrentItem((1 + mVpImage.getCurrentItem()) % imageViews.size());
            }
        };
        haveBanner = true;
        bannerNum = banners.length;
        // With banners {b1,b2,b3} the list becomes [b3, b1, b2, b3, b1]: a copy of the last image
        // in front and a copy of the first at the end. An array of fewer than two entries adds no
        // pages at all.
        imageViews = new ArrayList<>();
        // 前后各多加一页，用于循环滑动
        if (banners != null && banners.length >= 2) {
            addImage(banners, IMAGE_LENGTH - 1);
            for (int banner : banners) {
                ImageView iv1 = new ImageView(context);
                iv1.setBackgroundResource(banner);
                imageViews.add(iv1);
            }
            addImage(banners,0);
        }
        // No starting page is set, so the pager opens at position 0, the copy of b3, until the
        // first tick moves it to 1.
        ImagePageAdapter adapter = new ImagePageAdapter(imageViews);
        mVpImage.setAdapter(adapter);
        mVpImage.setOnPageChangeListener(myPageChangeListener);
    }

    /**
     * Appends one ImageView showing banner[i]; used only for the two padding copies.
     */
    private void addImage(int[] banner, int i) {
        ImageView iv2 = new ImageView(context);
        iv2.setBackgroundResource(banner[i]);
        imageViews.add(iv2);
    }

    private void bannerStart() {
        // The thread field keeps a second ticker from starting while one runs; onDestroyView clears
        // it with the handler.
        if (haveBanner && thread == null) {
            // Sends a tick as soon as it starts and then every 5000 ms. Copying handler into ticks
            // makes the null check and the send use the same reference. An interrupt is printed
            // and the loop goes on.
            thread = new Thread(new Runnable() {
                public void run() {
                    Handler ticks;
                    while (isLoop && (ticks = handler) != null) {
                        ticks.sendEmptyMessage(0);
                        try {
                            Thread.sleep(5000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            thread.start();
        }
    }

    @Override
    public void onResume() {
        // Shows the big placeholder and hides the pager layout before fetching; a non-empty
        // response reverses this inside setProjectBanner.
        if (AppConfig.MAIN_TAB_PAGES == 0) {
            mIvBanner.setVisibility(View.VISIBLE);
            lyBanner.setVisibility(View.GONE);
            mIvBanner.setBackgroundResource(R.drawable.img_banner_big);
            mIvBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mylistener.dismissEvent();
                }
            });

            // Runs on every resume while the condition holds, so each resume rebuilds both project
            // pagers.
            getProjectRecommend();
        }
        super.onResume();
    }

    private void getProjectRecommend() {
        service.getNewBanner(new NetCallBack<RecommendProject>() {
            @Override
            public void success(RecommendProject recommendProject) {
                // The response may arrive after the fragment is detached; addBannerView needs
                // getActivity, so a null activity skips the whole update. failure does nothing and
                // leaves the placeholders showing.
                if (recommendProject != null && getActivity() != null) {
                    List<ListBanner> B = recommendProject.getB();
                    List<ListBanner> W = recommendProject.getW();

                    // Example: W has 3 items and B is empty. W[0] goes to the b pager and W[1] to
                    // the w pager, W[2] is dropped, and both pages are built with type "wen".
                    VIEW_W_LENGTH = W.size();
                    VIEW_B_LENGTH = B.size();

                    if (VIEW_W_LENGTH > 0 && VIEW_B_LENGTH == 0) {
                        // A single w item goes to the b pager, and VIEW_B_LENGTH is set to 1 so
                        // the b listener sees one real page.
                        if (VIEW_W_LENGTH <= 1) {
                            VIEW_B_LENGTH = W.size();
                            setProjectBanner("wen", "b", W, bProjectBanner);
                        } else {
                            // Both items are read before clear empties the two response lists in
                            // place. Each list is then refilled with one item, so setProjectBanner
                            // takes its single-page path.
                            ListBanner mBanner1 = W.get(0);
                            ListBanner mBanner2 = W.get(1);

                            B.clear();
                            W.clear();
                            B.add(mBanner1);
                            W.add(mBanner2);
                            setProjectBanner("wen", "b", B, bProjectBanner);
                            setProjectBanner("wen", "w", W, wProjectBanner);
                        }
                    } else if (VIEW_W_LENGTH == 0 && VIEW_B_LENGTH > 0) {
                        if (VIEW_B_LENGTH <= 1) {
                            setProjectBanner("new", "b", B, bProjectBanner);
                        } else {
                            ListBanner mBanner1 = B.get(0);
                            ListBanner mBanner2 = B.get(1);

                            B.clear();
                            W.clear();
                            B.add(mBanner1);
                            W.add(mBanner2);
                            setProjectBanner("new", "b", B, bProjectBanner);
                            setProjectBanner("new", "w", W, wProjectBanner);
                        }
                    } else {
                        setProjectBanner("new", "b", B, bProjectBanner);
                        setProjectBanner("wen", "w", W, wProjectBanner);
                    }
                }
            }

            @Override
            public void failure() {
            }
        });
    }

    //项目，赌赌赚，稳赢项目设置
    private void setProjectBanner(String type, String index, List<ListBanner> bannerList, ViewPager projectBanner) {
        // addBannerView appends to whatever list this field holds, so all pages for one pager must
        // be added before the next setProjectBanner call replaces it.
        bannerViews = new ArrayList<View>();
        if (bannerList != null && bannerList.size() > 0) {
            mIvBanner.setVisibility(View.GONE);
            lyBanner.setVisibility(View.VISIBLE);

            if (index != null && index.equals("w")) {
                mIvBannerSmall1.setVisibility(View.GONE);
                wProjectBanner.setVisibility(View.VISIBLE);
            } else if (index != null && index.equals("b")) {
                mIvBannerSmall2.setVisibility(View.GONE);
                bProjectBanner.setVisibility(View.VISIBLE);
            }

            // Example with two items [x, y] and a length of 2: the pages are [y, x, y, x], real
            // positions 1 and 2. The length fields equal the list sizes whenever
            // getProjectRecommend reaches this branch.
            if (bannerList != null && bannerList.size() >= 2) {

                if (index != null && index.equals("w")) {
                    mIvBannerSmall1.setVisibility(View.GONE);
                    wProjectBanner.setVisibility(View.VISIBLE);
                    addBannerView(type, bannerList.get(VIEW_W_LENGTH - 1));
                } else if (index != null && index.equals("b")) {
                    mIvBannerSmall2.setVisibility(View.GONE);
                    bProjectBanner.setVisibility(View.VISIBLE);
                    addBannerView(type, bannerList.get(VIEW_B_LENGTH - 1));
                }

                for (ListBanner listbanner : bannerList) {
                    addBannerView(type, listbanner);
                }

                addBannerView(type, bannerList.get(0));

            } else {
                for (ListBanner listbanner : bannerList) {
                    addBannerView(type, listbanner);
                }
            }
        }


        // The listener must match the pager, because each listener reads its own length field to
        // find the wrap positions.
        ImagePageAdapter adapter = new ImagePageAdapter(bannerViews);
        projectBanner.setAdapter(adapter);
        if (index != null && index.equals("w")) {
            projectBanner.setOnPageChangeListener(myWChangeListener);
        } else if (index != null && index.equals("b")) {
            projectBanner.setOnPageChangeListener(myBChangeListener);
        }
        // Starts on the first real page when the list is padded; with a single item there is no
        // page 1.
        projectBanner.setCurrentItem(FIRST_VIEW_INDEX);
    }

    /**
     * Builds one page from the project_banners layout, then appends it to bannerViews. The
     * financing status sets the button: 0 without a countdown and 5 are enabled, 0 with a
     * countdown and 6 are disabled under the invest label. 1, 2 and 3 are disabled with their own
     * labels, and every other value is disabled and labelled as finished.
     */
    private void addBannerView(final String type, final ListBanner listbanner) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.project_banners, null);

        TextView mProjectName = (TextView) view.findViewById(R.id.tv_project_name);
        TextView mProjectDate = (TextView) view.findViewById(R.id.tv_project_date);
        TextView mProjectRevenue = (TextView) view.findViewById(R.id.tv_project_annual_revenue);
        TextView mProjectTenkProfit = (TextView) view.findViewById(R.id.tv_tenk_profit);
        TimeTextViewBanner mTTQuanTime = (TimeTextViewBanner) view.findViewById(R.id.ttv_quan_time);
        ProgressBar mProjectProgress = (ProgressBar) view.findViewById(R.id.pb_project_progressBar);
        TextView mProjectInvestment = (TextView) view.findViewById(R.id.btn_project_investment);

        mProjectName.setText(listbanner.getProject_name());
        mProjectDate.setText(listbanner.getRepayment_date() + "天");
        mProjectRevenue.setText(listbanner.getYear_revenue() + "%");
        mProjectTenkProfit.setText(listbanner.getTenkprofit());
        // A positive qua_time shows a countdown, which TimeUtils splits into hours, minutes and
        // seconds; otherwise the countdown view is hidden.
        if (listbanner.getQua_time() > 0) {
            mTTQuanTime.setVisibility(View.VISIBLE);
            mTTQuanTime.setTime(TimeUtils.getHours(listbanner.getQua_time()), TimeUtils.getMins(listbanner.getQua_time()), TimeUtils.getSeconds(listbanner.getQua_time()));
        } else {
            mTTQuanTime.setVisibility(View.GONE);
        }
        mProjectProgress.setProgress((int) listbanner.getProgress());
        if (listbanner.getFinancing_status() == 0) {
            if (listbanner.getQua_time() > 0) {
                mProjectInvestment.setEnabled(false);
                mProjectInvestment.setText("立即投资");
            } else {
                mProjectInvestment.setEnabled(true);
                mProjectInvestment.setText("立即投资");
            }
        } else if (listbanner.getFinancing_status() == 1) {
            mProjectInvestment.setEnabled(false);
            mProjectInvestment.setText("已满额");
        } else if (listbanner.getFinancing_status() == 2) {
            mProjectInvestment.setEnabled(false);
            mProjectInvestment.setText("还款中");
        } else if (listbanner.getFinancing_status() == 3) {
            mProjectInvestment.setEnabled(false);
            mProjectInvestment.setText("已结算");
        } else if (listbanner.getFinancing_status() == 5) {
            mProjectInvestment.setEnabled(true);
            mProjectInvestment.setText("预约抢号");
        } else if (listbanner.getFinancing_status() == 6) {
            mProjectInvestment.setEnabled(false);
            mProjectInvestment.setText("立即投资");
        } else {
            mProjectInvestment.setEnabled(false);
            mProjectInvestment.setText("已完成");
        }

        // Status 6, or 0 with a countdown, shows a dialog with getQuamsg; those are the states
        // where the button is disabled. A disabled button takes no clicks, so the dialog appears
        // when the page itself is tapped. Any other state opens ProjectDetailActivity.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listbanner.getFinancing_status() == 6 || (listbanner.getFinancing_status() == 0 && listbanner.getQua_time() > 0)) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
                    alert.setTitle("温馨提示");
                    alert.setMessage(listbanner.getQuamsg());
                    alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    });
                    alert.show();
                } else {
                    String url = listbanner.getUrl();
                    String projectCode = listbanner.getProject_code();
                    int financingStatus = listbanner.getFinancing_status();
                    int projectType;
                    // Pages built with type "new" always open with project type 7; "wen" pages
                    // take the item's own invest type.
                    if (type.equals("new")) {
                        projectType = 7;
                    } else {
                        projectType = listbanner.getInvest_type();
                    }

                    Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("project_type", projectType);
                    intent.putExtra("project_code", projectCode);
                    intent.putExtra("financing_status", financingStatus);
                    getActivity().startActivity(intent);
                }
            }
        };

        mProjectInvestment.setOnClickListener(listener);
        view.setOnClickListener(listener);
        bannerViews.add(view);
    }

    //顶部banner页面监听
    private ViewPager.OnPageChangeListener myPageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageSelected(int position) {
            mIsChanged = true;
            //越过最后一页时，回到第一页
            if (position > IMAGE_LENGTH) {
                mCurrentPagePosition = FIRST_ITEM_INDEX;
            } else if (position < FIRST_ITEM_INDEX) {
                //越过第一页时，回到最后一页
                mCurrentPagePosition = IMAGE_LENGTH;
            } else {
                //正常翻页
                mCurrentPagePosition = position;
            }
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        //滑动停止后跳到对应的真实页面
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && mIsChanged) {
                mIsChanged = false;
                mVpImage.setCurrentItem(mCurrentPagePosition, false);// 重复设置成目标页面
            }
        }
    };

    //底部W稳赢型项目banner页面监听
    private ViewPager.OnPageChangeListener myWChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageSelected(int position) {
            mIsViewChanged = true;
            //越过最后一页时，回到第一页
            if (position > VIEW_W_LENGTH) {
                mCurrentViewPosition = FIRST_VIEW_INDEX;
            } else if (position < FIRST_VIEW_INDEX) {
                //越过第一页时，回到最后一页
                mCurrentViewPosition = VIEW_W_LENGTH;
            } else {
                //正常翻页
                mCurrentViewPosition = position;
            }
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        //滑动停止后跳到对应的真实页面
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && mIsViewChanged) {
                mIsViewChanged = false;
                wProjectBanner.setCurrentItem(mCurrentViewPosition, false);// 重复设置成目标页面
            }
        }
    };

    //底部B赌赌赚型项目banner页面监听
    private ViewPager.OnPageChangeListener myBChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageSelected(int position) {
            mIsViewChanged = true;
            //越过最后一页时，回到第一页
            if (position > VIEW_B_LENGTH) {
                mCurrentViewPosition = FIRST_VIEW_INDEX;
            } else if (position < FIRST_VIEW_INDEX) {
                //越过第一页时，回到最后一页
                mCurrentViewPosition = VIEW_B_LENGTH;
            } else {
                //正常翻页
                mCurrentViewPosition = position;
            }
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        //滑动停止后跳到对应的真实页面
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && mIsViewChanged) {
                mIsViewChanged = false;
                bProjectBanner.setCurrentItem(mCurrentViewPosition, false);// 重复设置成目标页面
            }
        }
    };

    /**
     * Wired through the debounced listener that the generated injector attaches to ly_always_win.
     */
    @OnClick({R.id.ly_always_win})
    public void goAlwaysWin(View view) {
        startActivity(new Intent(getActivity(), ProjectWActivity.class));
    }

    /**
     * Wired the same way through ly_popcorn.
     */
    @OnClick({R.id.ly_popcorn})
    public void goPoporn(View view) {
        startActivity(new Intent(getActivity(), ProjectBActivity.class));
    }

    /**
     * Each "UPDATE_DATA" broadcast received between onViewCreated and onDestroyView refetches the
     * recommendations and rebuilds both project pagers.
     */
    private final BroadcastReceiver mUpdate_Receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("UPDATE_DATA") ) {
                getProjectRecommend();
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated; clearing the handler ends the ticker
        // thread, and a new view starts another.
        getActivity().unregisterReceiver(mUpdate_Receiver);
        // The thread may still be sleeping; it reads null at its next check, up to 5 seconds
        // later, and exits without sending. Clearing thread lets bannerStart create a new ticker
        // for the next view.
        handler = null;
        thread = null;

        super.onDestroyView();
    }
}
