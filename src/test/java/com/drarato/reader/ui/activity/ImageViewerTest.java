/*
 * Tests ImageViewerActivity. The viewer is opened either from the page bridge's onClick or from
 * createIntent, given a list of image URLs and a start index. It shows a one-based n/total
 * indicator, pages through the images, and saves the current one through DownloadService.
 * runServices marks storage mounted and runs queued DownloadService starts until none is left.
 * Other tests cover missing storage, an intent with no images, and keeping the page across
 * recreation.
 */
package com.drarato.reader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarato.reader.BackendTest;
import com.drarato.reader.R;
import com.drarato.reader.download.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.stream.IntStream;

/** Job 11: the page's image click opens the image viewer, which pages and downloads. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest extends BackendTest {
    static final String IMG = "http://www.reader-app.example/img/";
    static final String[] URLS = {IMG + "a1.png", IMG + "a2.png", IMG + "a3.png"};

    /** Runs the download services the app started, and those that they start in turn. */
    static void runServices() {
        // Storage is mounted here for the services to pass their storage check; the storage test
        // unmounts it instead and calls runStartedService directly.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null) {
            runStartedService(DownloadService.class);
        }
    }

    @Test
    public void imageClickOpensViewerThatPagesAndDownloads() {
        WebArticleActivity article = ArticleViewTest.open(null);
        WebView web = article.findViewById(R.id.webView);
        ((WebArticleJsBridge) shadowOf(web).getJavascriptInterface("android")).onClick(URLS, 1);
        Intent open = shadowOf(article).getNextStartedActivity();
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get();
        TextView indicator = viewer.findViewById(R.id.tv_indicator);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", indicator.getText().toString());
        // Loading is asynchronous, so the test waits until all three pages exist and each
        // ImageView holds a drawable.
        waitFor("images", () -> pager.getChildCount() == 3 && IntStream.range(0, 3)
                .allMatch(n -> ((ImageView) pager.getChildAt(n)).getDrawable() != null));
        // Moving to page 2 makes a3.png the current image, which is the one the download button
        // then saves.
        pager.setCurrentItem(2);
        assertEquals("3/3", indicator.getText().toString());

        ArticleViewTest.click(viewer, R.id.ib_download);
        runServices();
        File saved = new File(DownloadService.downloadDir, "a3.png");
        // The saved file is named after the URL's last segment, a3.png, inside
        // DownloadService.downloadDir.
        waitFor("saved toast", () -> ("下载完成: " + saved.getAbsolutePath()).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);

        // A second download of the same image must end with the toast saying the file already
        // exists.
        ArticleViewTest.click(viewer, R.id.ib_download);
        runServices();
        waitFor("exists toast", () -> ("文件已存在: " + saved).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutStorageTheDownloadEndsAtTheError() {
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class,
                ImageViewerActivity.createIntent(RuntimeEnvironment.getApplication(), URLS, 0)).setup().get();
        // Storage is unmounted after setup but before the click, so the storage check fails, and
        // no further service may be queued after the error.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        ArticleViewTest.click(viewer, R.id.ib_download);
        runStartedService(DownloadService.class);
        assertEquals("当前外置存储不可用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
    }

    @Test
    public void withoutImagesTheViewerCloses() {
        // An intent with no image extras must make the viewer finish during setup.
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class);
        assertTrue(Robolectric.buildActivity(ImageViewerActivity.class, empty).setup().get().isFinishing());
    }

    @Test
    public void viewerKeepsItsPageWhenRecreated() {
        ActivityController<ImageViewerActivity> c = Robolectric.buildActivity(ImageViewerActivity.class,
                ImageViewerActivity.createIntent(RuntimeEnvironment.getApplication(), URLS, 0)).setup();
        ((ViewPager) c.get().findViewById(R.id.view_pager)).setCurrentItem(2);
        // recreate goes through saved state; page 2 and "3/3" must survive it instead of falling
        // back to the intent's index 0.
        c.recreate();
        assertEquals(2, ((ViewPager) c.get().findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("3/3", ((TextView) c.get().findViewById(R.id.tv_indicator)).getText().toString());
    }
}
