/*
 * Clicks each of the three entries on the screen and checks that each starts WebViewActivity with
 * its own title and a URL built from its own page name.
 */
package com.fennoza.view.more;

import android.content.Intent;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.view.common.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UndstandCarActivityTest extends AppTestCase {

    @Test
    public void entriesOpenTheirPages() {
        UndstandCarActivity activity = Robolectric.buildActivity(UndstandCarActivity.class).setup().get();
        // The three arrays are parallel: index i gives an entry's view id, its expected title and
        // the page name placed in its URL.
        int[] ids = {R.id.ll_help, R.id.ll_introduce, R.id.ll_about};
        String[] titles = {"帮助中心", "平台介绍", "关于我们"};
        String[] pages = {"help", "platform", "about"};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            settle();
            // Each started intent is handed out once, so each pass of the loop reads only the
            // intent of its own click.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getStringExtra("title"));
            assertEquals("http://m.autoloan.example/sj/" + pages[i] + ".html?isApp=1", next.getStringExtra("url"));
        }
    }
}
