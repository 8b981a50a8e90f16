/*
 * Checks the paged project lists. The W list pages through load-more taps until the end toast
 * appears. The B list shows one page with no footer. The car-page fragment feeds a pop adapter
 * whose full project row is disabled, though tapping the row still opens the project. Helpers
 * reach the row adapter wrapped inside the list's header/footer adapter and click the footer,
 * waiting until it reads 加载更多 again. A failed load is produced by pointing the HTTP proxy at a
 * closed local port, cleared by an @After method, and recreation tests check that lists come back
 * with their rows and keep paging.
 */
package com.fennoza.view.project;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.model.project.Project;
import com.xlist.XListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ProjectListTest extends AppTestCase {

    private static ListAdapter rows(XListView list) {
        // XListView wraps its adapter to add header and footer views, so counts through this
        // helper are project rows only.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.project_name)).getText().toString();
    }

    /** Taps the list's "load more" footer and waits for the answer, which makes it offer more again. */
    private static void loadMore(XListView list) {
        HeaderViewListAdapter all = (HeaderViewListAdapter) list.getAdapter();
        // The footer sits at the last position of the wrapping adapter, and getView returns it as
        // the TextView that holds the load-more label.
        TextView footer = (TextView) all.getView(all.getCount() - 1, null, list);
        footer.performClick();
        // Waiting for the label to come back marks the answer as handled, so the row count can be
        // read right after.
        await(() -> "加载更多".equals(footer.getText().toString()));
    }

    /** Sends the app's requests through a closed port, as on a broken network, until online(). */
    private static void offline() {
        // Emptied so no host is exempt from the proxy, local hosts included.
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Nothing listens on port 1 of the loopback address, so every request fails to connect.
        System.setProperty("http.proxyPort", "1");
    }

    /**
     * JUnit runs this after each test, so a test that fails while offline does not leave later
     * tests offline.
     */
    @After
    public void online() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
    }

    @Test
    public void wListPagesToItsEnd() {
        ProjectWActivity activity = Robolectric.buildActivity(ProjectWActivity.class).setup().get();
        final XListView list = (XListView) activity.findViewById(R.id.list);
        // The first page holds 5 rows.
        await(() -> rows(list).getCount() == 5);
        assertEquals("稳盈宝", ((TextView) activity.findViewById(R.id.bar_title)).getText().toString());
        assertEquals("稳盈宝-车贷A", name(rows(list).getView(0, null, list)));
        loadMore(list);
        // The second page adds 2, for 7 in all.
        await(() -> rows(list).getCount() == 7);
        loadMore(list);
        loadMore(list);
        // Two more taps brought no rows and no toast, and the footer is still there.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getFooterViewsCount());
        // The fourth tap gets the end toast, the footer is removed and the count stays at 7.
        loadMore(list);
        assertEquals("已经到底了!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getFooterViewsCount());
        assertEquals(7, rows(list).getCount());
    }

    @Test
    public void bListShowsOnePage() {
        ProjectBActivity activity = Robolectric.buildActivity(ProjectBActivity.class).setup().get();
        final XListView list = (XListView) activity.findViewById(R.id.list);
        await(() -> rows(list).getCount() == 4);
        assertEquals("V投宝", ((TextView) activity.findViewById(R.id.bar_title)).getText().toString());
        assertEquals("V投宝-新手专享", name(rows(list).getView(0, null, list)));
        // A single page: no footer, and the error hint stays hidden.
        assertEquals(0, list.getFooterViewsCount());
        assertEquals(View.GONE, activity.findViewById(R.id.img_hint).getVisibility());
    }

    @Test
    public void fragmentAndPopAdapterListProjects() {
        // A bare FragmentActivity hosts the fragment in the content view, so the fragment is
        // tested on its own.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProjectFragment fragment = ProjectFragment.createCarPage();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        final XListView list = (XListView) fragment.getView().findViewById(R.id.list);
        await(() -> rows(list).getCount() == 5);
        loadMore(list);
        // The car page ends after its first page: one load-more tap brings the end toast.
        await(() -> "已经到底了!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getFooterViewsCount());

        // Reuses the fragment's loaded projects as the pop adapter's data, so position 3 is the
        // fourth car project.
        List<Project> car = ((ProjectAdapter) rows(list)).getDataSet();
        ProjectPopAdapter pop = new ProjectPopAdapter(host);
        pop.reset(car);
        View full = pop.getView(3, null, list);
        assertEquals("稳盈宝-车贷C", ((TextView) full.findViewById(R.id.project_pop_name)).getText().toString());
        TextView status = (TextView) full.findViewById(R.id.btn_pop_invest);
        // A full project reads 已满额 with a disabled button, yet a tap on the row still starts the
        // detail screen with its code.
        assertEquals("已满额", status.getText().toString());
        assertFalse(status.isEnabled());
        full.performClick();
        assertEquals("W2003", shadowOf(host).getNextStartedActivity().getStringExtra("project_code"));
    }

    @Test
    public void wListRetryAfterAFailedLoadMoreStartsAgainFromTheFirstPage() {
        ProjectWActivity activity = Robolectric.buildActivity(ProjectWActivity.class).setup().get();
        final XListView list = (XListView) activity.findViewById(R.id.list);
        final View hint = activity.findViewById(R.id.img_hint);
        await(() -> rows(list).getCount() == 5);
        loadMore(list);
        loadMore(list);
        assertEquals(7, rows(list).getCount());
        offline();
        // The footer is tapped without loadMore's wait, because this request is meant to fail and
        // the hint is what shows it.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        await(() -> hint.getVisibility() == View.VISIBLE);
        online();
        // Retrying from the hint reloads from page one. There are 5 rows, the first is 车贷A again,
        // and the next load-more reaches 7.
        hint.performClick();
        await(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(5, rows(list).getCount());
        assertEquals("稳盈宝-车贷A", name(rows(list).getView(0, null, list)));
        loadMore(list);
        assertEquals(7, rows(list).getCount());
    }

    @Test
    public void restoredListsLoadOnFromTheirLastPage() {
        ActivityController<ProjectWActivity> w = Robolectric.buildActivity(ProjectWActivity.class).setup();
        await(() -> rows((XListView) w.get().findViewById(R.id.list)).getCount() == 5);
        // recreate tears the activity down and builds a new instance; the new list must show 5
        // rows with no fresh wait.
        XListView list = (XListView) w.recreate().get().findViewById(R.id.list);
        assertEquals(5, rows(list).getCount());
        // Loading more after recreation gives 7, so paging goes on from the restored first page.
        loadMore(list);
        assertEquals(7, rows(list).getCount());

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, ProjectFragment.createCarPage()).commit();
        host.get().getSupportFragmentManager().executePendingTransactions();
        await(() -> rows((XListView) host.get().findViewById(R.id.list)).getCount() == 5);
        // After recreation the fragment's car list also keeps its 5 rows, and its next load-more
        // still hits the end.
        XListView cars = (XListView) host.recreate().get().findViewById(R.id.list);
        assertEquals(5, rows(cars).getCount());
        loadMore(cars);
        assertEquals("已经到底了!", ShadowToast.getTextOfLatestToast());
        assertEquals(5, rows(cars).getCount());
    }
}
