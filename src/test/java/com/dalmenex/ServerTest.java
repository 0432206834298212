/*
 * This is the base for Robolectric tests that drive real screens against a local StubServer. Each
 * test starts the stub, seeded from stubs/seed.json, and points RetrofitFactory at it before any
 * screen is built. After the test, the main looper is drained, the stub is stopped, and the test
 * fails if any Rx error was captured. Replies are produced on io threads, so tests poll with
 * waitFor, idling the main looper between checks so callbacks run.
 */
package com.dalmenex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.ui.MainAct;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StubServer stub;
    /** What a reply's callback threw: Rx hands it on, and on a device the app ends. */
    private Throwable crash;

    @Before
    public void startStub() throws Exception {
        // Captures Rx errors that have no subscriber to reach, so stopStub can fail the test on
        // them.
        RxJavaPlugins.setErrorHandler(e -> crash = e);
        // Port 0 lets the system pick a free port, which getPort then reports.
        stub = new StubServer(0, "stubs/seed.json");
        // Set before any activity is built, so every request in the test goes to this stub.
        RetrofitFactory.baseUrl = "http://127.0.0.1:" + stub.getPort() + "/";
    }

    @After
    public void stopStub() {
        // Runs the callbacks still queued first, so a crash they cause is captured before the
        // check below.
        idle();
        stub.stop();
        assertNull(crash);
    }

    /** Runs what is due on the main looper, a frame later, layout passes included. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds, as replies arrive from the io threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 1500 rounds of 10 ms sleep plus 20 ms idle, roughly 45 seconds.
        for (int i = 0; i < 1500 && !condition.call(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checks once more, so a timeout fails with a message instead of passing silently.
        assertTrue("timed out", condition.call());
    }

    protected static void waitForText(View root, int id, String text) throws Exception {
        // The view may not exist yet while a fragment or row is being built, hence the null check.
        waitFor(() -> root.findViewById(id) != null && text.equals(((TextView) root.findViewById(id)).getText().toString()));
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Activity mineTab() {
        // setup runs create, start and resume, so the tabs are ready to click.
        Activity main = Robolectric.buildActivity(MainAct.class).setup().get();
        click(main, R.id.mineTab);
        return main;
    }

    /** The screen that the last tap on from started, started the same way. */
    protected static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started intent must target the expected screen class before that screen is built
        // from it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Idles first: ButterKnife takes one click per main looper turn. */
    protected static void click(Activity screen, int id) {
        idle();
        screen.findViewById(id).performClick();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
