/*
 * Tests the article's share button. With a cover image, the activity shows a progress dialog and
 * runs the download through DownloadService. Only then does it start a chooser wrapping an
 * ACTION_SEND intent that carries the saved image as EXTRA_STREAM. Without a cover, it starts the
 * chooser at once with text only. shared checks the chooser and the subject and text common to
 * both cases.
 */
package com.drarato.reader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.drarato.reader.BackendTest;
import com.drarato.reader.R;
import com.drarato.reader.download.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Job 12: share downloads the cover, then hands title, text, link and image to the chooser. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends BackendTest {
    /**
     * This is the title that ArticleViewTest.open sets, then a space, then the page URL.
     */
    static final String TEXT = "新版本上线：阅读体验全面升级 " + ArticleViewTest.PAGE;

    static Intent shared(WebArticleActivity act) {
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("分享", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(TEXT, send.getStringExtra(Intent.EXTRA_TEXT));
        return send;
    }

    @Test
    public void shareDownloadsTheCoverThenOpensTheShareSheet() {
        WebArticleActivity act = ArticleViewTest.open("http://www.reader-app.example/img/a2.png");
        ArticleViewTest.click(act, R.id.image_share);
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        // No chooser may start before the cover has been saved.
        assertNull(shadowOf(act).getNextStartedActivity());
        ImageViewerTest.runServices();
        assertFalse(spinner.isShowing());
        Uri image = shared(act).getParcelableExtra(Intent.EXTRA_STREAM);
        File cover = new File(DownloadService.downloadDir, "a2.png");
        // The stream is the file URI of the saved cover, named after the image URL's last segment.
        assertEquals(Uri.fromFile(cover), image);
        assertTrue(cover.length() > 0);
    }

    @Test
    public void articleWithoutCoverSharesAtOnceWithoutImage() {
        WebArticleActivity act = ArticleViewTest.open(null);
        ArticleViewTest.click(act, R.id.image_share);
        Intent send = shared(act);
        assertEquals("text/plain", send.getType());
        assertFalse(send.hasExtra(Intent.EXTRA_STREAM));
    }
}
