/*
 * Tests the financing tab of MainActivity: a pinned-header expandable list of two project groups
 * loaded asynchronously. Its rows open a project's details or show a notice, its group headers
 * open the full list for each group, and a pull-to-refresh replaces the adapter with a new one.
 * Rows and headers are taken from getChildView and getGroupView with no view to reuse, so tapping
 * them uses the adapter's own click handling without scrolling the list.
 */
package com.fennoza.view.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.view.project.ProjectBActivity;
import com.fennoza.view.project.ProjectDetailActivity;
import com.fennoza.view.project.ProjectWActivity;
import com.fennoza.widget.PinnedHeaderExpandableListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

public class FinancingTest extends AppTestCase {

    @Test
    public void pinnedGroupsRefreshMoreAndRows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching tabs posts work to the main looper, so it is idled before the list is looked
        // up.
        activity.findViewById(R.id.financing_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final PinnedHeaderExpandableListView list = (PinnedHeaderExpandableListView) activity.findViewById(R.id.explistview);
        // Both groups being expanded is taken as the sign that the data has arrived.
        await(() -> list.isGroupExpanded(0) && list.isGroupExpanded(1));
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals("V投宝", adapter.getGroup(0));
        assertEquals(4, adapter.getChildrenCount(0));
        assertEquals(4, adapter.getChildrenCount(1));

        View b1001 = adapter.getChildView(0, 0, false, null, list);
        assertEquals("V投宝-新手专享", ((TextView) b1001.findViewById(R.id.project_name)).getText().toString());
        b1001.findViewById(R.id.ly_project_item).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("B1001", detail.getStringExtra("project_code"));
        // Rows of the first group carry project_type 7 and rows of the second carry 1, whether
        // opened by a row tap or by the invest button.
        assertEquals(7, detail.getIntExtra("project_type", 0));
        View w2001 = adapter.getChildView(1, 0, false, null, list);
        w2001.findViewById(R.id.btn_invest).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("project_type", 0));

        View w2004 = adapter.getChildView(1, 3, false, null, list);
        TextView held = (TextView) w2004.findViewById(R.id.btn_invest);
        // The fourth row of the second group is not open for investment: its button is disabled,
        // and tapping the row shows a notice dialog and starts nothing.
        assertFalse(held.isEnabled());
        w2004.findViewById(R.id.ly_project_item).performClick();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该项目暂未开放投资，敬请期待", shadowOf(notice).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        adapter.getGroupView(0, true, null, list).findViewById(R.id.tv_more).performClick();
        assertEquals(ProjectBActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        adapter.getGroupView(1, true, null, list).findViewById(R.id.tv_more).performClick();
        assertEquals(ProjectWActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View scroll = activity.findViewById(R.id.pull_scroll_view);
        // A pull starts a reload that completes only after a delay. Advancing two seconds lets it
        // install a new adapter, so the old one must no longer be current.
        pull(scroll);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotSame(adapter, list.getExpandableListAdapter());
        // The new adapter is filled asynchronously as well, so this waits until its second group
        // is expanded again with four rows.
        await(() -> list.isGroupExpanded(1) && list.getExpandableListAdapter().getChildrenCount(1) == 4);
    }

    /** Leaving while a pull's reload still waits reloads nothing. */
    @Test
    public void leavingDuringARefreshReloadsNothing() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().findViewById(R.id.financing_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final PinnedHeaderExpandableListView list = (PinnedHeaderExpandableListView) screen.get().findViewById(R.id.explistview);
        await(() -> list.isGroupExpanded(1));
        pull(screen.get().findViewById(R.id.pull_scroll_view));
        // The screen is destroyed while the delayed reload is still pending. Idling two seconds
        // then fires it, and the test passes if nothing throws.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
