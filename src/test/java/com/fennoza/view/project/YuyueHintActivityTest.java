/*
 * Checks the reservation result screen, which takes a numeric status and a title from its intent.
 * Status 3 shows the success panel, 5 the quota-full panel and 1 the refused panel, one panel at a
 * time. On the success screen, after a login, the record link opens reservation records and the
 * recharge link opens recharge with bank list and card extras. When logged out, the record link
 * starts nothing.
 */
package com.fennoza.view.project;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.view.recharge.RechargeActivity;
import com.fennoza.view.record.ReservationRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class YuyueHintActivityTest extends AppTestCase {


    /**
     * Passes only the status and title extras; whether a login came first is up to the calling
     * test.
     */
    private static YuyueHintActivity open(int status, String title) {
        Intent intent = new Intent().putExtra("status", status).putExtra("title", title);
        return Robolectric.buildActivity(YuyueHintActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePanelOfTheStatusThenRecordsAndRecharge() {
        loginDemo();
        // The title extra is shown as the bar title.
        YuyueHintActivity activity = open(3, "预约成功");
        assertEquals("预约成功", ((TextView) activity.findViewById(R.id.bar_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_yuyue_succed).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_yuyue_man).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_yuyue_faile).getVisibility());

        activity.findViewById(R.id.tv_yuyue_record).performClick();
        settle();
        assertEquals(ReservationRecordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After the demo login, recharge is expected to start with both the bank list and the card
        // extras filled.
        activity.findViewById(R.id.yuyue_recharge).performClick();
        settle();
        Intent recharge = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertNotNull(recharge.getSerializableExtra("BANK_LIST"));
        assertEquals("6225880112345678", recharge.getStringExtra("LIANLIAN"));
    }

    @Test
    public void quotaFullAndRefusedHaveTheirPanels() {
        // No login in this test, so both screens run logged out.
        YuyueHintActivity full = open(5, "预约失败");
        assertEquals(View.VISIBLE, full.findViewById(R.id.ll_yuyue_man).getVisibility());
        assertEquals(View.GONE, full.findViewById(R.id.ll_yuyue_succed).getVisibility());
        assertEquals(View.GONE, full.findViewById(R.id.ll_yuyue_faile).getVisibility());

        YuyueHintActivity refused = open(1, "预约失败");
        assertEquals(View.VISIBLE, refused.findViewById(R.id.ll_yuyue_faile).getVisibility());
        assertEquals(View.GONE, refused.findViewById(R.id.ll_yuyue_man).getVisibility());

        // logged out, the record link does nothing
        refused.findViewById(R.id.tv_yuyue_record).performClick();
        // Even after settling, the logged-out tap starts no activity.
        settle();
        assertNull(shadowOf(refused).getNextStartedActivity());
    }
}
