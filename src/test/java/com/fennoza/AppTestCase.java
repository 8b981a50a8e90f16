package com.fennoza;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennoza.model.ResultWrapper;
import com.fennoza.model.account.AccountInfo;
import com.fennoza.model.account.User;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.network.Session;
import com.fennoza.utils.AppConfig;
import com.fennoza.utils.Utils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import butterknife.internal.DebouncingOnClickListener;
import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub server runs in this JVM and starts each test from its starting
 * data; the app's static state starts fresh too.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void resetWorld() throws Exception {
        // The server lives in this JVM and outlasts a test; reset() returns its data to the start
        // so one test's writes never reach the next.
        StubServer.start();
        StubServer.reset();
        // These statics outlive a test too; without this, a lock or tab choice from one test would
        // shape the next.
        AppConfig.IS_LOCK_ON = false;
        AppConfig.SELECT_MAIN_TAB = -1;
        AppConfig.MAIN_TAB_PAGES = -1;
        // The tap guards also keep static state, so a tap from the previous test could block this
        // test's first tap.
        allowNextTap();
    }

    /** Lets the next tap through Utils' double-tap guard and ButterKnife's one. */
    protected static void allowNextTap() throws Exception {
        // A last tap time of 0 makes the previous tap look long past, so the next one is not taken
        // as a double tap.
        Field lastClick = Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        // ButterKnife clears this static flag on each click and only sets it back from a posted
        // task; setting it here lets a click through without running the looper.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /** Runs the main thread until done() holds, letting the server's answers arrive. */
    protected static void await(BooleanSupplier done) {
        // Requests run on real threads, so the limit is wall-clock time: 5000 ms.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Answers reach the app as tasks posted to the main looper; idling runs them so done()
            // can see their effect.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            // The short sleep gives the request threads time to answer between rounds.
            sleep(10);
        }
    }

    /** Lets every pending request finish and its callback run. */
    protected static void settle() {
        // A fixed wait of about 20 × 15 ms = 300 ms, for checks that something did not happen and
        // have no condition to wait on.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(15);
        }
        // A last idle runs callbacks posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a service call and waits for its answer, which must be a success. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static void ok(Consumer<Callback> call) {
        // A one-slot array lets the callback set the flag the waiting lambda reads.
        final boolean[] done = new boolean[1];
        call.accept(new Callback() {
            public void success(Object o, Response r) {
                done[0] = true;
            }

            public void failure(RetrofitError e) {
                fail(e.getMessage());
            }
        });
        await(() -> done[0]);
    }

    /**
     * Taps a screen's SMS code button and returns the code that reached the phone once the app has
     * the server's answer: the countdown has disabled the button, and no request is still running
     * (the screens that start the countdown on the tap show nothing on the answer).
     */
    protected static String sendCode(Activity a, int button, String phone) {
        // The code on record before the tap, so the wait ends on a newly sent code rather than an
        // earlier one for the same phone.
        String before = StubServer.lastCode(phone);
        // Taken before the tap so the wait can also require that no request is still running.
        ThreadPoolExecutor requests = requestThreads();
        click(a, button);
        await(() -> !a.findViewById(button).isEnabled() && !Objects.equals(before, StubServer.lastCode(phone))
                && requests.getActiveCount() == 0);
        // Runs any callback the finished request posted before the code is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return StubServer.lastCode(phone);
    }

    /** The threads NetModel's RestAdapter runs the app's requests on. */
    protected static ThreadPoolExecutor requestThreads() {
        try {
            // Touching a service makes sure restAdapter is set before it is read.
            NetModel.getAccountService();
            Field adapter = NetModel.class.getDeclaredField("restAdapter");
            adapter.setAccessible(true);
            Field http = RestAdapter.class.getDeclaredField("httpExecutor");
            http.setAccessible(true);
            // Both reads go through private fields; a renamed field ends the test with an
            // AssertionError.
            return (ThreadPoolExecutor) http.get(adapter.get(null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the hint view shows the text. */
    protected static void awaitHint(Activity a, int id, String text) {
        TextView hint = (TextView) a.findViewById(id);
        await(() -> hint.getVisibility() == View.VISIBLE && text.equals(hint.getText().toString()));
    }

    /** Types the pay password into the pay password dialog and taps 确定; returns its hint, or null. */
    protected static String confirm(Dialog dialog, String payPassword) throws Exception {
        // The dialog's button sits behind the same tap guards.
        allowNextTap();
        ((EditText) dialog.findViewById(R.id.et_invest_pay_pwd)).setText(payPassword);
        dialog.findViewById(R.id.btn_invest_sure).performClick();
        settle();
        TextView hint = dialog.findViewById(R.id.tv_invest_pay_pwd_hint);
        // A hidden hint returns null, meaning the password was taken.
        return hint.getVisibility() == View.VISIBLE ? hint.getText().toString() : null;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs what the click posted, so local checks show at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the view down well past the pull-to-refresh threshold. */
    protected static void pull(View view) {
        // Down and up carry the same time, and the finger jumps 290 px (y 10 to 300) with no move
        // events between.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    protected static void loginDemo() {
        login("demo", "demo123");
    }

    /** Logs in as the login screen does and keeps the account info as MainActivity does. */
    protected static void login(String account, String password) {
        final boolean[] done = new boolean[1];
        NetModel.getAccountService().login(account, password, new Callback<ResultWrapper<User>>() {
            @Override
            public void success(ResultWrapper<User> result, Response response) {
                // The user is stored first; done is set only once the account info has also
                // arrived, as MainActivity would keep it.
                Session.setUserInfo(result.getResult());
                NetModel.getAccountService().getAccountInfo(new NetCallBack<AccountInfo>() {
                    @Override
                    public void success(AccountInfo accountInfo) {
                        Session.setAccountInfo(accountInfo);
                        done[0] = true;
                    }

                    @Override
                    public void failure() {
                        fail("account info");
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
                fail(error.getMessage());
            }
        });
        await(() -> done[0]);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
