/*
 * Tests the more tab of MainActivity: the screen or URI each entry opens, copying a name to the
 * clipboard, the rating fallback when no market app is present, the hotline's SIM check, and the
 * version check that queues a download. Local helpers settle the main thread after every tap and
 * dialog button, and next reads a started intent's class or, for an implicit intent, its data URI.
 */
package com.fennoza.view.main;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.view.account.LoginActivity;
import com.fennoza.view.more.FeedBackActivity;
import com.fennoza.view.more.UndstandCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FragmentMoreTest extends AppTestCase {

    /** MainActivity on the more tab. */
    private static MainActivity openMore() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settling before the tab switch lets the startup work of the main screen finish first.
        settle();
        click(activity, R.id.more_layout);
        return activity;
    }

    /**
     * This overload is chosen for MainActivity arguments and settles after each tap, so posted
     * work and queued intents are in place before checks.
     */
    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private static String next(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents are named by class. Implicit ones have no component, so their data URI
        // is returned instead.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getData().toString();
    }

    /**
     * Presses a button on the newest dialog and settles, so the button's action has run. The
     * dialog is returned for later checks.
     */
    private static AlertDialog clickDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        settle();
        return dialog;
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity activity = openMore();

        // Feedback sends a logged-out user to login; after loginDemo below, the same entry opens
        // the feedback screen.
        click(activity, R.id.ll_feedback);
        assertEquals(LoginActivity.class.getName(), next(activity));
        click(activity, R.id.ll_understand);
        assertEquals(UndstandCarActivity.class.getName(), next(activity));
        click(activity, R.id.ll_praise);
        assertEquals("market://details?id=com.fennoza", next(activity));

        // This entry copies a name to the clipboard and shows a dialog whose positive button opens
        // a web page.
        click(activity, R.id.ll_concern);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("橙子出行", cm.getText().toString());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("http://weixin.qq.com/", next(activity));

        loginDemo();
        click(activity, R.id.ll_feedback);
        assertEquals(FeedBackActivity.class.getName(), next(activity));
    }

    @Test
    public void rateWithoutMarketSaysSo() {
        MainActivity activity = openMore();
        // With checkActivities on, starting an intent that no activity resolves throws, which puts
        // the rate entry on its no-market path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        click(activity, R.id.ll_praise);

        assertEquals("没有发现应用市场，请先安装应用市场。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotlineCallsOnlyWithSim() {
        MainActivity activity = openMore();
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        // With no SIM, confirming the call shows a second dialog instead of dialling.
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        click(activity, R.id.ll_call);
        assertEquals("是否确定拨打400客服热线电话",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("当前电话未注册到网络",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the SIM ready, the same confirmation starts an ACTION_CALL intent for the hotline
        // number.
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        click(activity, R.id.ll_call);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getData().toString());
    }

    @Test
    public void versionCheckOffersTheUpgrade() {
        MainActivity activity = openMore();
        // A dialog may already be showing from startup, so the one present now is recorded to
        // prove the click opened a new one.
        AlertDialog atStart = ShadowAlertDialog.getLatestAlertDialog();

        click(activity, R.id.ll_version);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(atStart, dialog);
        assertEquals("发现新版本 1.3.0", shadowOf(dialog).getTitle().toString());
        clickDialog(AlertDialog.BUTTON_POSITIVE);

        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request is queued. Its id is stored in the "download" preferences under
        // "plato", where the default of -1 would match no request.
        assertEquals(1, shadowOf(dm).getRequestCount());
        long id = activity.getSharedPreferences("download", Context.MODE_PRIVATE).getLong("plato", -1);
        assertEquals("https", shadowOf(shadowOf(dm).getRequest(id)).getUri().getScheme());
    }
}
