/*
 * Tests the home tab of MainActivity. It covers the image and project banners loaded
 * asynchronously, the card buttons that open a project or, for one not open yet, show a notice,
 * the entry buttons, and the banner image that switches to the financing tab. A second test checks
 * that leaving home stops the banner ticker thread, and that a recommendation reply arriving after
 * the fragment is removed causes no failure. card finds a banner page by its shown name, and open
 * taps a view and idles the main looper before reading the started intent.
 */
package com.fennoza.view.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.view.project.ProjectBActivity;
import com.fennoza.view.project.ProjectDetailActivity;
import com.fennoza.view.project.ProjectWActivity;
import com.fennoza.view.record.NoticeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestCase {

    /** The page of the pager whose card shows the project's name. */
    private static View card(ViewPager pager, String name) {
        // Only pages the pager has already created as children are searched, not every adapter
        // item; a name on a page not yet created raises an AssertionError.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (name.equals(((TextView) page.findViewById(R.id.tv_project_name)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no card " + name);
    }

    private static TextView button(View card) {
        return (TextView) card.findViewById(R.id.btn_project_investment);
    }

    /** Taps a ButterKnife-bound view (which takes one tap per main-loop turn) and names the screen it opened. */
    private static String open(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeBannersRecommendationsAndEntries() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager b = (ViewPager) activity.findViewById(R.id.b_project_banner);
        ViewPager w = (ViewPager) activity.findViewById(R.id.w_project_banner);
        // The banners fill asynchronously, so this waits for both an adapter and at least one
        // created page.
        await(() -> b.getAdapter() != null && b.getChildCount() > 0);
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.vp_image)).getAdapter().getCount());
        assertEquals(4, b.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_banner).getVisibility());

        View open = card(b, "V投宝-新手专享");
        assertTrue(button(open).isEnabled());
        assertEquals("立即投资", button(open).getText().toString());
        // A card that is open for investment has an enabled button and hides its countdown.
        assertEquals(View.GONE, open.findViewById(R.id.ttv_quan_time).getVisibility());
        button(open).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("B1001", detail.getStringExtra("project_code"));
        assertEquals(7, detail.getIntExtra("project_type", 0));

        // A card not yet open has a disabled button and a visible countdown. Tapping the card
        // shows the opening-time notice and starts nothing.
        View waiting = card(b, "V投宝-限时开放");
        assertFalse(button(waiting).isEnabled());
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.ttv_quan_time).getVisibility());
        waiting.performClick();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该项目将于1小时后开放投资，请稍候", shadowOf(notice).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        card(w, "稳盈宝-车贷A").performClick();
        // Cards in the second pager open their project with project_type 1.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("project_type", 0));

        assertEquals(ProjectWActivity.class.getName(), open(activity, R.id.ly_always_win));
        assertEquals(ProjectBActivity.class.getName(), open(activity, R.id.ly_popcorn));
        assertEquals(NoticeActivity.class.getName(), open(activity, R.id.btn_notice));

        // The banner image switches to the financing tab. The list exists only once that tab's
        // fragment is shown, hence the null check inside the wait.
        activity.findViewById(R.id.iv_project_banner).performClick();
        await(() -> activity.findViewById(R.id.explistview) != null
                && ((ExpandableListView) activity.findViewById(R.id.explistview)).isGroupExpanded(0));
        assertEquals("理财产品", ((TextView) activity.findViewById(R.id.tv_main_title)).getText().toString());
    }

    /** Leaving the home tab stops its banner ticker, and a recommendation answer that comes after is dropped. */
    @Test
    public void leavingHomeStopsTheTickerAndDropsALateAnswer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager b = (ViewPager) activity.findViewById(R.id.b_project_banner);
        // Waits for the first banner load and for the startup dialog before leaving the tab.
        await(() -> b.getAdapter() != null && ShadowAlertDialog.getLatestAlertDialog() != null);
        FragmentHome home = (FragmentHome) activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        // The fragment's ticker thread is kept so it can be checked after the fragment is gone.
        Thread ticker = home.thread;
        activity.findViewById(R.id.more_layout).performClick();
        ThreadPoolExecutor requests = requestThreads();
        // Waiting until no request is running, then recording the completed count, gives a
        // baseline for spotting the next request's completion.
        await(() -> requests.getActiveCount() == 0);
        long answered = requests.getCompletedTaskCount();

        // Returning home starts a new recommendation request. Removing the fragment at once means
        // its answer arrives after removal.
        activity.findViewById(R.id.home_layout).performClick();
        activity.getSupportFragmentManager().beginTransaction().remove(home).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        await(() -> requests.getCompletedTaskCount() > answered);
        // The request has finished on its worker thread; idling delivers its result on the main
        // thread to the removed fragment, which must not fail.
        shadowOf(Looper.getMainLooper()).idle();
        // The interrupt wakes the ticker if it is sleeping, and the join gives it up to two
        // seconds to end before the check.
        ticker.interrupt();
        ticker.join(2000);
        assertFalse(ticker.isAlive());
    }
}
