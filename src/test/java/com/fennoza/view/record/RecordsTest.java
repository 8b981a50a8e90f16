/*
 * Checks the account record screens against StubServer after the demo account has invested,
 * recharged and withdrawn. Helpers open a screen and wait until its first page has the expected
 * row count with the no-data image hidden. Others read rows without the footer, open a row's
 * detail and tap the footer to load more. Further tests cover paging to the end with a pull
 * reload, a recycled reservation row, and the no-data image with its tap-to-retry.
 */
package com.fennoza.view.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.model.record.InvestRecord;
import com.fennoza.model.record.ReservationRecord;
import com.fennoza.model.record.UserPayRecord;
import com.fennoza.network.NetModel;
import com.xlist.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RecordsTest extends AppTestCase {

    private static XListView list(Activity a) {
        return (XListView) a.findViewById(R.id.list);
    }

    /** The records' rows, without the footer. */
    private static ListAdapter rows(Activity a) {
        ListAdapter adapter = list(a).getAdapter();
        // ListView wraps its adapter only while a header or footer view is present, so both forms
        // are handled.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Opens the screen and waits for its first page. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent, int rows) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        // The row count and a hidden no-data image are awaited together. A screen showing its
        // no-data image never passes, even when the count alone would match.
        await(() -> rows(a).getCount() == rows && a.findViewById(R.id.img_hint).getVisibility() != View.VISIBLE);
        return a;
    }

    private static Intent rowOpens(Activity a, int position) {
        rows(a).getView(position, null, list(a)).performClick();
        // Gives null when the click starts no activity.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void loadMore(Activity a) {
        ListAdapter adapter = list(a).getAdapter();
        // Goes through the wrapper, not rows(a), because the last wrapped position is the footer,
        // and its click calls onLoadMore.
        adapter.getView(adapter.getCount() - 1, null, list(a)).performClick();
    }

    @Test
    public void eachRecordListShowsWhatTheAccountDid() {
        loginDemo();
        // These calls build the records the screens list: two investments, a paid recharge of 300,
        // a withdrawal of 100, and quanlificationdo, after which the reservation list below holds
        // one row.
        ok(cb -> NetModel.getProjectService().confirmInvestNew("B1001", "1000", "123456", "", "", "1", cb));
        ok(cb -> NetModel.getProjectService().confirmInvestNew("W2001", "500", "123456", "", "", "1", cb));
        StubServer.markRechargePaid("demo", 300);
        ok(cb -> NetModel.getAccountService().getWithdraw("6225880112345678", "张三", "110101199001011234",
                "123456", "100", "1", cb));
        ok(cb -> NetModel.getProjectService().quanlificationdo(cb));

        // only the investment made 75 days ago (W2007, two of three monthly repayments paid) has earned interest
        Activity income = open(AllIncomeRecordActivity.class, null, 1);
        assertEquals("75.62", ((InvestRecord) rows(income).getItem(0)).getInvest_paid());
        Activity invest = open(InvestRecordActivity.class, null, 3);
        Intent detail = rowOpens(invest, 0);
        assertEquals(RecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        open(RecordDetailActivity.class, detail, 3); // W2001 pays monthly over 90 days

        // Seven repayment rows are expected. By the comments here that is 3 from W2001, 1 from
        // B1001 and 3 from W2007. Row 3 is unpaid (status 0) and row 4 paid (status 1).
        Activity repay = open(RepayMentRecordActivity.class, null, 7);
        assertEquals("0", ((UserPayRecord) rows(repay).getItem(3)).getStatus());
        assertEquals("1", ((UserPayRecord) rows(repay).getItem(4)).getStatus()); // W2007's first repayment
        detail = rowOpens(repay, 3);
        assertEquals(RecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        open(RecordDetailActivity.class, detail, 1); // B1001 pays once

        open(RechargeRecordActivity.class, null, 1);
        open(WithdrawRecordActivity.class, null, 1);
        open(WaterRecordActivity.class, null, 4);
        open(ReservationRecordActivity.class, null, 1);
    }

    @Test
    public void footerLoadsMoreWhileThereIsMoreAndHidesAtTheEnd() {
        loginDemo();
        // Eleven paid recharges, of 1 to 11, give one full page of 10 and one row over.
        for (int i = 1; i <= 11; i++) {
            StubServer.markRechargePaid("demo", i);
        }
        // pages end with an empty page
        Activity recharges = open(RechargeRecordActivity.class, null, 10);
        assertEquals(1, list(recharges).getFooterViewsCount());
        loadMore(recharges);
        await(() -> rows(recharges).getCount() == 11);
        assertEquals(1, list(recharges).getFooterViewsCount());
        loadMore(recharges);
        await(() -> list(recharges).getFooterViewsCount() == 0);
        assertEquals("已经到底了!", ShadowToast.getTextOfLatestToast());
        assertEquals(11, rows(recharges).getCount());
        // a pull down past the threshold reloads the first page, and the footer comes back
        pull(list(recharges));
        // The reload brings back only the first 10 rows instead of adding to the 11.
        await(() -> rows(recharges).getCount() == 10);
        assertEquals(1, list(recharges).getFooterViewsCount());

        // the money flow ends at a short page
        ShadowToast.reset();
        Activity flow = open(WaterRecordActivity.class, null, 10);
        loadMore(flow);
        await(() -> rows(flow).getCount() == 11);
        // Here the footer goes after the second page, whose 1 row is shorter than a page, unlike
        // the recharge list, which needed an empty page.
        assertEquals(0, list(flow).getFooterViewsCount());
        assertEquals("已经到底了!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a reservation with timestamps as strings; "0" stands for a record without times.
     */
    private static ReservationRecord reservation(String id, String created, String ends) {
        ReservationRecord r = new ReservationRecord();
        r.setId(id);
        r.setCreat_time(created);
        r.setEnd_time(ends);
        r.setUsed_time("0");
        return r;
    }

    @Test
    public void aRecycledReservationRowShowsNoTimesOfTheRowBefore() {
        ReservationRecordAdapter adapter = new ReservationRecordAdapter(Robolectric.buildActivity(Activity.class).get());
        adapter.reset(Arrays.asList(reservation("1", "1420070400", "1420156800"), reservation("2", "0", "0")));
        // Passing row 0's view as convertView makes the adapter reuse it for row 1. Row 0's times
        // must therefore be replaced by -- when row 1's times are 0, not left in place.
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals("--", ((TextView) row.findViewById(R.id.reservation_create_time)).getText().toString());
        assertEquals("--", ((TextView) row.findViewById(R.id.reservation_end_time)).getText().toString());
    }

    @Test
    public void noDataHintAndRetryAfterARefusal() {
        // All three screens are opened before any login, so each must reach its no-data image.
        Activity a = Robolectric.buildActivity(InvestRecordActivity.class).setup().get();
        Activity flow = Robolectric.buildActivity(WaterRecordActivity.class).setup().get();
        Activity booked = Robolectric.buildActivity(ReservationRecordActivity.class).setup().get();
        View hint = a.findViewById(R.id.img_hint);
        // logged out: the server refuses
        await(() -> hint.getVisibility() == View.VISIBLE && flow.findViewById(R.id.img_hint).getVisibility() == View.VISIBLE
                && booked.findViewById(R.id.img_hint).getVisibility() == View.VISIBLE);
        // On a refusal the list itself is GONE, not just empty.
        assertEquals(View.GONE, list(a).getVisibility());

        loginDemo();
        Activity none = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        // Logged in but with no withdrawals, an empty answer also shows the image and hides the
        // list.
        await(() -> none.findViewById(R.id.img_hint).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(none).getVisibility());

        ok(cb -> NetModel.getProjectService().confirmInvestNew("B1001", "1000", "123456", "", "", "1", cb));
        // Tapping the image retries. After the investment just made, the retry is expected to
        // bring 2 rows.
        hint.performClick();
        await(() -> rows(a).getCount() == 2);
        // Idles the main looper once more before the visibility checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list(a).getVisibility());
        assertEquals(View.GONE, hint.getVisibility());

        // a retry that brings a short page shows it too
        ok(cb -> NetModel.getProjectService().quanlificationdo(cb));
        // After quanlificationdo, money flow and reservations each get one row, a page shorter
        // than full. Visibility is checked on ll_list rather than on the list view.
        for (Activity screen : new Activity[]{flow, booked}) {
            screen.findViewById(R.id.img_hint).performClick();
            await(() -> rows(screen).getCount() == 1);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_list).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.img_hint).getVisibility());
        }
    }
}
