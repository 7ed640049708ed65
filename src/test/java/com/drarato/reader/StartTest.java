/*
 * Checks the app's cold start under Robolectric. The package's launch intent must point at
 * MainActivity. Building that activity through setup must then yield the ReaderApp application,
 * the toolbar with its title, three tabs with the news tab checked, and a pager of three pages. A
 * SplashActivity must also be started for a result on top of it.
 */
package com.drarato.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drarato.reader.ui.activity.MainActivity;
import com.drarato.reader.ui.activity.SplashActivity;
import com.drarato.reader.ui.widget.StaticViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher opens MainActivity, which puts the splash on top. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensMainScreenWithSplashOnTop() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.drarato.reader");
        // Resolving the intent through the package manager ties this check to the manifest's
        // launcher entry, not to a hard-coded class.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertTrue(main.getApplication() instanceof ReaderApp);
        assertEquals("资讯阅读", ((TextView) main.findViewById(R.id.title_tv)).getText().toString());
        assertTrue(main.findViewById(R.id.toolbar) instanceof Toolbar);
        assertTrue(((RadioButton) main.findViewById(R.id.tab_news)).isChecked());
        assertEquals("攻略", ((RadioButton) main.findViewById(R.id.tab_guide)).getText().toString());
        assertEquals("排行", ((RadioButton) main.findViewById(R.id.tab_rank)).getText().toString());
        assertEquals(3, ((StaticViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());

        // The splash is started for a result, so it shows up as the next started-for-result
        // intent; a plain startActivity would leave nothing to read here.
        Intent splash = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
    }
}
