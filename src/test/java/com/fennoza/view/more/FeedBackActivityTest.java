/*
 * Checks the feedback screen: its input validation messages, a successful send, and a
 * twenty-minute gap between sends. A successful send records the text on the stub server, finishes
 * the screen and opens a hint screen. The gap is kept through a millisecond timestamp under
 * CALLBACK_TIME in the "FAST" shared preferences. The helpers open the screen after a demo login,
 * type and tap send, and read that same preference file, so a test can plant an earlier send time.
 */
package com.fennoza.view.more;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.widget.HintActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedBackActivityTest extends AppTestCase {

    /**
     * Fourteen characters, enough to pass the ten-character minimum checked below.
     */
    private static final String TEXT = "投资记录页面希望能按月份筛选";

    private static FeedBackActivity open() {
        loginDemo();
        return Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    private static void send(FeedBackActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_callback)).setText(text);
        activity.findViewById(R.id.callback_onclick).performClick();
        settle();
    }

    private static SharedPreferences fast() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("FAST", Context.MODE_PRIVATE);
    }

    @Test
    public void sendsFeedback() {
        FeedBackActivity activity = open();
        TextView hint = (TextView) activity.findViewById(R.id.tv_callback_hint);

        send(activity, "");
        assertEquals("请输入反馈内容", hint.getText().toString());
        send(activity, "太短了");
        assertEquals("输入的内容不能少于10个字符", hint.getText().toString());
        ((EditText) activity.findViewById(R.id.et_callback)).setText("改");
        assertEquals(View.GONE, hint.getVisibility());
        assertTrue(StubServer.feedbacks().isEmpty());

        send(activity, TEXT);
        await(activity::isFinishing);
        assertEquals(TEXT, StubServer.feedbacks().get(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("意见反馈", next.getStringExtra("title"));
        // A positive stored time shows the send was recorded; this is the value the next test
        // overrides.
        assertTrue(fast().getLong("CALLBACK_TIME", 0) > 0);
    }

    /** A send within twenty minutes of the last one is not sent; after that it goes through. */
    @Test
    public void twentyMinutesBetweenSends() {
        FeedBackActivity activity = open();
        TextView hint = (TextView) activity.findViewById(R.id.tv_callback_hint);

        // Nineteen minutes ago is inside the window, so the send is refused with the too-frequent
        // message, nothing reaches the server and the screen stays open.
        fast().edit().putLong("CALLBACK_TIME", System.currentTimeMillis() - 19 * 60_000).commit();
        send(activity, TEXT);
        await(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals("您的提交过于频繁，请稍后再试", hint.getText().toString());
        assertTrue(StubServer.feedbacks().isEmpty());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Twenty-one minutes ago is past the window, so the same text now goes through and the
        // screen finishes.
        fast().edit().putLong("CALLBACK_TIME", System.currentTimeMillis() - 21 * 60_000).commit();
        send(activity, TEXT);
        await(activity::isFinishing);
        assertEquals(HintActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
