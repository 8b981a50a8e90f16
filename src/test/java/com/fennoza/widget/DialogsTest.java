/*
 * Shows each of the app's dialog kinds on a resumed screen and checks their title and content
 * views and how each one closes. The kinds are the static MDialog calls, an auto-closing one with
 * its callback, the popup-window dialogs anchored to the screen's decor view, and two themed
 * dialogs. Dialogs are found through Robolectric's latest dialog or latest popup window.
 */
package com.fennoza.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennoza.AppTestCase;
import com.fennoza.R;
import com.fennoza.view.more.UndstandCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DialogsTest extends AppTestCase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertShows(View root, String title, String content) {
        // Every dialog layout here is expected to use the same title and content ids.
        assertEquals(title, text(root, R.id.title));
        assertEquals(content, text(root, R.id.content));
    }

    private static PopupWindow latestPopup() {
        // Popups are read from the application's shadow, since the dialog classes show them
        // without returning them.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The screen the dialogs show on; resuming it makes it AppApplication's context. */
    private static Activity screen() {
        return Robolectric.buildActivity(UndstandCarActivity.class).setup().get();
    }

    @Test
    public void mDialogShowsAndCloses() {
        screen();

        MDialog.showOkDialog("成功", "已提交");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertShows(dialog.getWindow().getDecorView(), "成功", "已提交");
        // dismissDialog closes the dialog from the last static call without being handed a
        // reference to it.
        MDialog.dismissDialog();
        assertFalse(dialog.isShowing());

        MDialog.showErrorDialog("错误", "网络异常");
        dialog = ShadowDialog.getLatestDialog();
        assertShows(dialog.getWindow().getDecorView(), "错误", "网络异常");
        // Error and warn dialogs each close from their own OK button.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());

        MDialog.showWarnDialog("提示", "余额不足");
        dialog = ShadowDialog.getLatestDialog();
        assertShows(dialog.getWindow().getDecorView(), "提示", "余额不足");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());

        final boolean[] dismissed = new boolean[1];
        // A one-element array lets the lambda record the callback, since the locals a lambda
        // captures must be effectively final.
        MDialog.showOkDialogAutoDismiss("成功", "投资成功", () -> dismissed[0] = true);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Advancing the looper clock by 1300 ms must both close the dialog and run the callback.
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        assertTrue(dismissed[0]);
    }

    @Test
    public void popupDialogsShowAndClose() {
        Activity activity = screen();
        View anchor = activity.getWindow().getDecorView();

        new OkDialog(activity).show(anchor, "成功", "充值成功");
        PopupWindow popup = latestPopup();
        assertShows(popup.getContentView(), "成功", "充值成功");
        // OkDialog closes itself after a delay, checked by advancing the clock 1400 ms.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertFalse(popup.isShowing());

        final boolean[] ok = new boolean[1];
        // Only okButton matters here: tapping OK must call it and close the popup.
        new WarnDialog(activity, new DialogListener() {
            @Override
            public void okButton() {
                ok[0] = true;
            }

            @Override
            public void noButton() {
            }
        }).show(anchor, "提示", "请先实名认证");
        popup = latestPopup();
        assertShows(popup.getContentView(), "提示", "请先实名认证");
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        assertTrue(ok[0]);
        assertFalse(popup.isShowing());

        new ErrorDialog(activity).show(anchor, "错误", "支付密码错误");
        popup = latestPopup();
        assertShows(popup.getContentView(), "错误", "支付密码错误");
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void themedDialogsShowAndClose() {
        Activity activity = screen();

        // TestWarnDialog is given no context and is shown right after screen() has resumed its
        // activity.
        new TestWarnDialog("错误", "验证码错误").show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertShows(dialog.getWindow().getDecorView(), "错误", "验证码错误");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());

        // The builder is given the alert_warn layout and a message. The checks below expect both
        // the layout's OK button and the standard android.R.id.message view to be visible.
        AlertDialog custom = CustomDialog.Builder.with(activity).layout(R.layout.alert_warn).setMessage("确认退出?").create();
        custom.show();
        assertTrue(custom.isShowing());
        // isShown, unlike a plain visibility check, also requires every parent to be visible.
        assertTrue(custom.findViewById(R.id.btn_ok).isShown());
        TextView message = (TextView) custom.findViewById(android.R.id.message);
        assertEquals("确认退出?", message.getText().toString());
        assertTrue(message.isShown());
        custom.dismiss();
        assertFalse(custom.isShowing());
    }
}
