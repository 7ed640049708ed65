/*
 * Shared helpers for Robolectric tests that drive the app against a local StubServer. startServer
 * runs once per test class and points the JVM's HTTP proxy properties at that server, so the app's
 * plain-http requests reach it; stopServer shuts it down after the class. The static helpers drive
 * the main looper (waitFor at the current clock, advance by moving the clock). They also run
 * activities and services in the order Android would run their lifecycles, and read what the main
 * screen's pages and lists show after forcing a layout. Only waitFor sleeps in real time, so that
 * work on other threads can finish.
 */
package com.drarato.reader;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarato.reader.ui.activity.MainActivity;
import com.drarato.reader.ui.activity.SplashActivity;
import com.drarato.reader.ui.adapter.MainPagerAdapter;
import com.drarato.reader.ui.widget.StaticViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;

/** Base of the tests that run against the server stand-in, reached through the JVM's HTTP proxy. */
public abstract class BackendTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port is read back from server.port() rather than fixed, so the proxy properties
        // below always name the port the server reports.
        server = StubServer.start(0);
        // http.proxyHost and http.proxyPort are standard JVM properties that HttpURLConnection
        // honours for http URLs, so both the app's requests and the tests' own fetches go to the
        // local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopServer() {
        // The proxy properties stay set; the next class's startServer overwrites them with its own
        // port.
        server.stop();
    }

    /** Runs the main looper (at the current clock) until the condition holds; fails after 15 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Each try idles the main looper at the current clock, so only work already due runs;
        // delayed posts need advance. The condition is checked after every idle, and the fail
        // comes on try 750 after that check, so the real wait is 750 sleeps of 20 ms = 15 s plus
        // idling time.
        for (int tries = 0; ; tries++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (tries == 750) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes an assertion error, so the test fails instead of going on
                // after a half-finished wait.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Launches the app as Android does: MainActivity from the launcher intent, paused and stopped
     * while the splash covers it (when whileSplashIsUp runs), restarted with the splash's result
     * once the splash has closed, and resumed.
     */
    public static ActivityController<MainActivity> launchThroughSplash(Consumer<MainActivity> whileSplashIsUp) {
        // The package's launcher intent gives MainActivity the same action and category it gets
        // when started from the home screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.drarato.reader");
        // setup runs create, start and resume. During it, MainActivity starts the splash for a
        // result, which the shadow records instead of launching.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // getNextStartedActivityForResult takes the recorded start off the queue; its intent is
        // kept so the result below can be matched to it.
        Intent splashIntent = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        main.pause().stop();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup();
        whileSplashIsUp.accept(main.get());
        // The splash runs on the looper clock in 500 ms steps until it finishes itself, for at
        // most 20 steps (10 s). If it never finishes, the launch goes on anyway.
        for (int waited = 0; !splash.get().isFinishing() && waited < 10000; waited += 500) advance(500);
        // Android pauses the leaving activity before the one underneath restarts, so splash.pause
        // comes before main.restart.
        splash.pause();
        main.restart();
        // The result is delivered after restart and before resume, where Android calls
        // onActivityResult. RESULT_CANCELED with null data is what an activity returns when it
        // finishes without setting a result.
        shadowOf(main.get()).receiveResult(splashIntent, Activity.RESULT_CANCELED, null);
        main.resume();
        // The splash is stopped and destroyed only after main has resumed, matching Android's
        // order.
        splash.stop().destroy();
        return main;
    }

    /** The main screen's three pages: the news and guide containers and the rank list. */
    public static MainPagerAdapter pagesOf(MainActivity main) {
        // The casts throw ClassCastException if the pager view or its adapter is of another type.
        return (MainPagerAdapter) ((StaticViewPager) main.findViewById(R.id.pager)).getAdapter();
    }

    /** The titles that a list shows, in row order (the slider's title for its top row). */
    public static List<String> shownTitles(RecyclerView list) {
        // Children exist only after a layout pass, so the list is measured and laid out at exactly
        // 480 by 20000 px. Rows that would fall below 20000 px are not created and so not counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.title);
            // Rows with neither view, such as a footer, add no title.
            if (title == null) title = (TextView) list.getChildAt(i).findViewById(R.id.slide_title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** The article list of a category page or of the rank page. */
    public static RecyclerView listOf(Fragment page) {
        // getView is null until the page has made its view, so callers first wait for categoryPage
        // to return a page.
        return (RecyclerView) page.getView().findViewById(R.id.loadMoreRecyclerView);
    }

    /** The category page at a position of a container, once the container has made it. */
    public static Fragment categoryPage(Fragment container, int position) {
        for (Fragment f : container.getChildFragmentManager().getFragments()) {
            // The child fragment list can hold null entries, and a page without a view counts as
            // not made yet; callers poll with waitFor until a page comes back.
            if (f != null && f.getView() != null && f.getArguments().getInt("pos") == position) return f;
        }
        return null;
    }

    /**
     * Runs the next service that the app started as Android would (on its worker thread, for an
     * IntentService) until it stops itself, then what it posted to the main looper.
     */
    public static void runStartedService(Class<? extends Service> type) {
        // getNextStartedService takes the oldest recorded startService intent off the queue, so
        // each call runs the next one.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // startCommand(0, 1) passes no flags and start id 1. A worker thread runs in real time,
        // which is why the wait below sleeps instead of only idling.
        Service service = Robolectric.buildService(type, started).create().startCommand(0, 1).get();
        waitFor(type.getSimpleName() + " to stop", () -> shadowOf(service).isStoppedBySelf());
        // A last idle runs anything the service posted to the main looper just before it stopped
        // itself.
        ShadowLooper.idleMainLooper();
    }

    /** Advances the clock of the main looper, running what falls due. */
    public static void advance(long millis) {
        // Unlike waitFor, this moves the clock forward, so delayed posts due within millis run.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
