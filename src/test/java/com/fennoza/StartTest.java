package com.fennoza;

import android.widget.TextView;

import com.fennoza.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTestCase {

    @Test
    public void opensOnHomeTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals("91快车", ((TextView) activity.findViewById(R.id.tv_main_title)).getText().toString());
    }
}
