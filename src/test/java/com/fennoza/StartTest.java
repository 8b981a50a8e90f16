package com.fennoza;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennoza.network.Session;
import com.fennoza.view.account.LoginActivity;
import com.fennoza.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    private static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_main_title)).getText().toString();
    }

    @Test
    public void opensOnHomeOffersUpdateAndLoadsAccount() {
        loginDemo();
        // Cleared so the wait below proves MainActivity itself loads the account info.
        Session.setAccountInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update offer and the account info arrive separately; both must be in before the
        // checks.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && Session.getAccountInfo() != null);
        assertEquals("91快车", title(activity));
        // 10000 is the demo account's starting balance on the stub server.
        assertEquals(10000.0, Session.getAccountInfo().getAvailable_money(), 0.001);

        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("立即升级", offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The download id is kept under "plato" in the "download" preferences; -1 when missing.
        long id = activity.getSharedPreferences("download", Context.MODE_PRIVATE).getLong("plato", -1);
        assertEquals("application/vnd.android.package-archive",
                shadowOf(shadowOf(downloads).getRequest(id)).getMimeType().toString());
        assertEquals("https", shadowOf(shadowOf(downloads).getRequest(id)).getUri().getScheme());
    }

    @Test
    public void noUpdateOfferWhenAppIsLatest() {
        Context app = RuntimeEnvironment.getApplication();
        // With versionCode 13 the app counts as up to date, so no offer should appear.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 13;
        Robolectric.buildActivity(MainActivity.class).setup();
        // Nothing comes to wait for, so a fixed settle stands in for a condition.
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tabsAndBackTwiceExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        activity.findViewById(R.id.financing_layout).performClick();
        assertEquals("理财产品", title(activity));
        activity.findViewById(R.id.more_layout).performClick();
        assertEquals("更多", title(activity));
        // Logged out, the account tab opens the login screen and leaves the title on the previous
        // tab.
        activity.findViewById(R.id.myaccount_layout).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("更多", title(activity));
        loginDemo();
        activity.findViewById(R.id.myaccount_layout).performClick();
        assertEquals("demo", title(activity));
        activity.findViewById(R.id.home_layout).performClick();
        assertEquals("91快车", title(activity));
        // Home's data has loaded before back is pressed.
        await(() -> activity.findViewById(R.id.ly_banner).getVisibility() == View.VISIBLE);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only warns with a toast and keeps the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        SecurityManager old = System.getSecurityManager();
        // The second back calls System.exit; this manager turns exit into an exception so the test
        // JVM survives, and allows every other permission, including putting the old manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("second back should exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so later tests run without the exit block.
            System.setSecurityManager(old);
        }
        // finish() has run before the exit call.
        assertTrue(activity.isFinishing());
    }

    /** Turning the phone on a tab leaves one tab showing, not the old ones under a new home. */
    @Test
    public void turningThePhoneShowsOneTab() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        screen.get().findViewById(R.id.financing_layout).performClick();
        // recreate() stands in for turning the phone: the activity is rebuilt with its saved
        // fragments.
        ViewGroup tabs = (ViewGroup) screen.recreate().get().findViewById(R.id.realtabcontent);
        settle();
        int showing = 0;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            showing += tabs.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, showing);
        // After the rebuild the screen shows home, not the tab chosen before.
        assertEquals("91快车", title(screen.get()));
    }
}
