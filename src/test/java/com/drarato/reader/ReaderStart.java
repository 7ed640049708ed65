package com.drarato.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.drarato.reader.ui.activity.MainActivity;
import com.drarato.reader.ui.activity.SplashActivity;
import com.drarato.reader.ui.adapter.MainPagerAdapter;
import com.drarato.reader.ui.widget.StaticViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command (README), not part of the test run: starts the server stand-in, launches the
 * app's launcher activity, lets the splash close and the first lists load, and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderStart extends BackendTest {
    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.drarato.reader");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        Intent splashIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup();
        for (int waited = 0; !splash.get().isFinishing() && waited < 10000; waited += 500) advance(500);
        System.out.println("Splash closed: " + splash.get().isFinishing());
        shadowOf(main).receiveResult(splashIntent, Activity.RESULT_CANCELED, null);
        splash.pause().stop().destroy();

        MainPagerAdapter pages = (MainPagerAdapter) ((StaticViewPager) main.findViewById(R.id.pager)).getAdapter();
        advance(1000);
        waitFor("the first list", () -> categoryPage(pages.containerFirst, 0) != null
                && listOf(categoryPage(pages.containerFirst, 0)).getAdapter().getItemCount() > 0);

        System.out.println("Title: " + ((TextView) main.findViewById(R.id.title_tv)).getText());
        System.out.println("Tabs: " + text(main, R.id.tab_news) + " | " + text(main, R.id.tab_guide) + " | " + text(main, R.id.tab_rank));
        for (Fragment container : new Fragment[] {pages.containerFirst, pages.containerSecond}) {
            TabLayout tabs = (TabLayout) container.getView().findViewById(R.id.tabs);
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < tabs.getTabCount(); i++) names.append(i == 0 ? "" : " | ").append(tabs.getTabAt(i).getText());
            System.out.println("Categories: " + names);
            Fragment first = categoryPage(container, 0);
            if (first != null) {
                for (String title : shownTitles(listOf(first))) System.out.println("  " + title);
            }
        }
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
