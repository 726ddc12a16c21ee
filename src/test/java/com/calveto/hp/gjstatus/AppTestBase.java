package com.calveto.hp.gjstatus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.calveto.hp.gjstatus.helper.ApiClient;
import com.calveto.hp.gjstatus.utils.LoginPreferences;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.OkHttpClient;

/**
 * Runs the app under Robolectric against a fresh backend stand-in for each test, and plays the
 * system's part: the CONNECTIVITY_ACTION the list screens load from.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer backend;
    protected Application app;
    private HttpServer failing;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT);
        backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        if (failing != null) {
            failing.stop(0);
        } else {
            backend.stop();
        }
    }

    /**
     * Puts a failing server in the backend's place: it holds each request until the returned gate
     * opens, then answers with the HTTP status, or with 0 drops the connection unanswered.
     */
    protected CountDownLatch failingBackend(int status) throws IOException {
        backend.stop();
        CountDownLatch gate = new CountDownLatch(1);
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", BackendServer.DEFAULT_PORT), 0);
        failing.createContext("/", exchange -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            if (status > 0) {
                exchange.sendResponseHeaders(status, -1);
            }
            exchange.close();
        });
        failing.start();
        return gate;
    }

    /** Idles until no request is in flight and every reply has reached the main thread. */
    protected void waitForRequests() {
        OkHttpClient client = (OkHttpClient) ApiClient.getClient(app).callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, as replies arrive from the backend. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // A little time passes on the phone too, so layouts and frames run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Opens a screen, then sends the connectivity state as the phone's system does once the screen
     * is up (Robolectric would hand a sticky one to a receiver before its screen is built).
     */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        connectivityChanged();
        return activity;
    }

    protected static void connectivityChanged() {
        shadowOf(Looper.getMainLooper()).idle();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Opens the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " to start", next != null
                && type.getName().equals(next.getComponent().getClassName()));
        return open(type, next);
    }

    /** Waits for the list to fill, lays it out and taps one row. */
    protected static void clickRow(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Whether any TextView under the root shows the text, e.g. a snackbar's message. */
    protected static boolean showsText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Signs the seeded demo user in, as the login screen stores the session. */
    protected void signIn() {
        LoginPreferences preferences = new LoginPreferences(app);
        preferences.setIsLogin(true);
        preferences.SetSession("1", "demo_user");
    }
}
