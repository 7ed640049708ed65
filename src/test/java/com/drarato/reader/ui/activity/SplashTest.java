/*
 * Tests SplashActivity's ad against the looper clock. The ad image is shown no sooner than a
 * second after start and fades in over at most 820 ms of frames. Clicking it opens its link in
 * WebArticleActivity, and the activity finishes 6000 ms after creation even after back is pressed.
 * Two more tests route the JVM proxy to a VariantServer. One sends an answer with no image, which
 * closes the splash before the timeout; the other sends an image that fails to load, which leaves
 * closing to the 3000 ms timeout. runUntil lets real background work finish while moving the
 * paused looper clock in 20 ms steps up to a bound.
 */
package com.drarato.reader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.widget.ImageView;

import com.drarato.reader.BackendTest;
import com.drarato.reader.R;
import com.drarato.reader.VariantServer;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.function.BooleanSupplier;

/** Job 2: the splash ad. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends BackendTest {
    private static final String AD_LINK = "http://www.reader-app.example/article/1.html";

    @Before
    public void pauseFrames() {
        // Frames, thus the fade, follow the clock that the test moves, and never move it themselves.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void adFadesInAfterASecondOpensItsLinkAndClosesThreeSecondsAfterTheTimeout() throws Exception {
        // Picasso's memory cache already holds the image (as when the splash shows again), so it arrives
        // well within the first second and its showing waits.
        boolean[] cached = {false};
        // Fetching once fills Picasso's memory cache, so the activity's own load finds the image
        // without waiting on the network.
        Picasso.with(RuntimeEnvironment.getApplication()).load("http://www.reader-app.example/img/splash.png")
                .fetch(new Callback.EmptyCallback() {
                    @Override public void onSuccess() { cached[0] = true; }
                });
        // Long.MAX_VALUE lets the clock move freely while fetching, since no activity exists yet.
        runUntil("the image in the cache", Long.MAX_VALUE, () -> cached[0]);

        long created = SystemClock.uptimeMillis(); // the looper clock: the timeout is due at +3000
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long started = SystemClock.uptimeMillis(); // setup may move the clock: due by started + 3000
        ImageView ad = (ImageView) splash.findViewById(R.id.ad_img);
        // Bounding the clock at created + 2900 keeps it below the 3000 ms timeout while waiting,
        // so the image must arrive before the splash could close.
        runUntil("the ad image", created + 2900, () -> ad.getDrawable() != null);
        // startTime is compared with the wall clock, so the one-second hold is measured in real
        // time, not looper time.
        assertTrue(System.currentTimeMillis() - splash.startTime >= 1000);
        assertTrue(((BitmapDrawable) ad.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeFile("stubs/server/stubserver/files/splash.png")));
        // Right after the image appears, the ad is nearly transparent. 400 ms of frames leave it
        // partway, and 420 more reach full alpha, so the fade ends after 400 ms and by 820 ms.
        assertTrue(ad.getAlpha() < 0.1f);
        advanceInFrames(400);
        assertTrue(ad.getAlpha() > 0.1f && ad.getAlpha() < 1f);
        advanceInFrames(420);
        assertEquals(1f, ad.getAlpha(), 0f);

        ad.performClick();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebArticleActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(AD_LINK, opened.getStringExtra("url"));

        splash.onBackPressed();
        // The splash must still be open at 5999 ms after creation and must have finished by 6000
        // ms after setup; the back press must not close it early.
        advance(created + 5999 - SystemClock.uptimeMillis());
        assertFalse(splash.isFinishing());
        advance(started + 6000 - SystemClock.uptimeMillis());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anAnswerWithoutImageClosesAtOnce() throws Exception {
        // The welcome answer has a url field but no img field.
        VariantServer variant = new VariantServer().answer("/mobileapp/welcome", 200, "{\"url\": \"" + AD_LINK + "\"}").asProxy();
        try {
            long created = SystemClock.uptimeMillis();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            runUntil("the splash to close", created + 2900, splash::isFinishing); // before the timeout
        } finally {
            variant.stop();
        }
    }

    @Test
    public void withoutALoadedImageTheTimeoutClosesIt() throws Exception {
        VariantServer variant = new VariantServer().asProxy();
        String image = variant.url("/img/missing.png"); // answered 404
        variant.answer("/mobileapp/welcome", 200, "{\"img\": \"" + image + "\", \"url\": \"" + AD_LINK + "\"}");
        try {
            long created = SystemClock.uptimeMillis();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            long started = SystemClock.uptimeMillis(); // setup may move the clock
            // Waiting for the image request shows that the load was tried before the clock nears
            // the timeout.
            runUntil("the image request", created + 2900, () -> variant.hits("/img/missing.png") > 0);
            advance(created + 2999 - SystemClock.uptimeMillis());
            assertFalse(splash.isFinishing());
            advance(started + 3000 - SystemClock.uptimeMillis());
            assertTrue(splash.isFinishing());
            assertNull(((ImageView) splash.findViewById(R.id.ad_img)).getDrawable());
        } finally {
            variant.stop();
        }
    }

    private static void advanceInFrames(long millis) {
        // The time goes in steps of 20 ms, with the count rounded up: 400 gives 20 steps and 420
        // gives 21.
        for (long t = 0; t < millis; t += 20) advance(20);
    }

    /** Runs the main looper, its clock following the wall clock no faster and halting at a bound, until the condition holds. */
    private static void runUntil(String what, long clockBound, BooleanSupplier condition) throws InterruptedException {
        // The loop allows up to 750 tries with a real 20 ms sleep each, about 15 seconds. Each try
        // moves the looper clock 20 ms only while that stays within clockBound.
        for (int tries = 0; !condition.getAsBoolean(); tries++) {
            if (tries == 750) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
            // For example, with the clock at 2885 and a bound of 2900, 2905 would pass the bound,
            // so the step is 0.
            advance(SystemClock.uptimeMillis() + 20 <= clockBound ? 20 : 0);
        }
    }
}
