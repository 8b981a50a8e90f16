/*
 * Checks the notice list screen. The first test waits for a first page of four notices and reads
 * rows through the list's footer wrapper. It then opens one notice in the web page screen and taps
 * the footer to ask for more. The second test feeds the adapter one notice directly to check how a
 * payment title is cut.
 */
package com.fennoza.view.record;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.model.record.NoticeRecord;
import com.fennoza.view.common.WebViewActivity;
import com.fennoza.view.notice.NoticeAdapter;
import com.xlist.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoticeActivityTest extends AppTestCase {

    @Test
    public void pagesNoticesAndOpensOne() {
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        final XListView list = (XListView) activity.findViewById(R.id.list);
        // XListView's footer makes the list wrap its adapter. Row counts are therefore read from
        // the wrapped adapter, while getView goes through the wrapper.
        final HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        await(() -> rows.getWrappedAdapter().getCount() == 4);
        assertEquals("平台公告", ((TextView) activity.findViewById(R.id.bar_title)).getText().toString());

        View first = rows.getView(0, null, list);
        // contains rather than equals, since the type cell may hold more text than the tag.
        assertTrue(((TextView) first.findViewById(R.id.tv_new_type)).getText().toString().contains("付款公告"));
        assertEquals("V投宝三期还款付息公告", ((TextView) first.findViewById(R.id.tv_new_name)).getText().toString());
        View second = rows.getView(1, null, list);
        assertEquals("平台系统升级维护通知", ((TextView) second.findViewById(R.id.tv_new_name)).getText().toString());
        second.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Opening the second notice gives a URL ending in its page path with id 2.
        assertTrue(page.getStringExtra("url").endsWith("/page/notice/2"));

        // The last wrapped position is the footer, whose click calls onLoadMore. The end toast,
        // zero footers and an unchanged four rows show that the next page brought nothing.
        rows.getView(rows.getCount() - 1, null, list).performClick();
        await(() -> "已经到底了!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getFooterViewsCount());
        assertEquals(4, rows.getWrappedAdapter().getCount());
    }

    /** A payment notice with a short title shows what follows its tag. */
    @Test
    public void shortPaymentTitleShows() {
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        NoticeRecord notice = new NoticeRecord();
        notice.setTitles("【公告】一期还款付息");
        NoticeAdapter adapter = new NoticeAdapter(activity);
        // new ArrayList hands the adapter a modifiable list instead of the fixed one from List.of.
        adapter.setDataSet(new ArrayList<>(List.of(notice)));
        View row = adapter.getView(0, null, (XListView) activity.findViewById(R.id.list));
        // The 【】 tag and its brackets are removed, leaving the rest of the title.
        assertEquals("一期还款付息", ((TextView) row.findViewById(R.id.tv_new_name)).getText().toString());
    }
}
