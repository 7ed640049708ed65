/*
 * Robolectric tests of CommentActivity reached from an article page. openFromArticle opens
 * WebArticleActivity for article 3 and sets the comment switch through the JavaScript interface
 * registered as "android". It then taps the comment button and builds CommentActivity from the
 * intent that tap started. fetch reads a URL over the same proxied HTTP the app uses, so the tests
 * can check on the server side whether a comment was kept.
 */
package com.drarato.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.drarato.reader.model.Article;
import com.drarato.reader.ui.activity.CommentActivity;
import com.drarato.reader.ui.activity.WebArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Scanner;

/** Job 13: the comment page loads, a typed comment is sent and kept; empty, closed and missing id. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest extends BackendTest {
    private static Activity open(Intent intent) {
        // setup runs create, start and resume, so the returned activity may already be finishing,
        // as the missing-id case shows.
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    /** Opens article 3, lets its page allow or close comments, and taps its comment button. */
    private static Activity openFromArticle(boolean allowed) throws Exception {
        Article a = new Article();
        a.id = 3;
        a.contentURL = "http://www.reader-app.example/article/3.html";
        Activity article = Robolectric.buildActivity(WebArticleActivity.class,
                WebArticleActivity.createIntentForArticle(RuntimeEnvironment.getApplication(), a)).setup().get();
        Object page = shadowOf((WebView) article.findViewById(R.id.webView)).getJavascriptInterface("android");
        // getMethod finds only public methods; setAccessible is still needed when the interface's
        // own class is not public.
        Method set = page.getClass().getMethod("setCommentEnable", boolean.class);
        set.setAccessible(true);
        // The value passed here decides whether the comment page offers the send bar, as the
        // second test checks.
        set.invoke(page, allowed);
        article.findViewById(R.id.image_comment).performClick();
        // CommentActivity is built from the intent the tap recorded, so the article id reaches it
        // the way the app sends it.
        return open(shadowOf(article).getNextStartedActivity());
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only at the start of input, so next returns the whole body
            // as one token. An empty body would make next throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void typedCommentIsSentKeptToastedAndCleared() throws Exception {
        Activity comment = openFromArticle(true);
        String page = shadowOf((WebView) comment.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("http://www.sample.example/mobileapp/getcomment?id=3", page);
        // The page is read once before sending, so the later check shows that this comment was
        // stored by the send and was not there already.
        assertFalse(fetch(page).contains("很实用"));
        EditText field = (EditText) comment.findViewById(R.id.comment_edit);
        field.setText("很实用");
        comment.findViewById(R.id.btn_send_comment).performClick();
        // The answer arrives asynchronously, so the wait polls for the first toast.
        waitFor("answer", () -> ShadowToast.shownToastCount() == 1);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", field.getText().toString());
        // The dialog shown while sending must be dismissed once the answer is in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(fetch(page).contains("<li>很实用</li>"));
    }

    @Test
    public void emptyCommentIsNotSentClosedHidesSendBarMissingIdCloses() throws Exception {
        Activity comment = openFromArticle(true);
        comment.findViewById(R.id.btn_send_comment).performClick();
        // No dialog at all shows that nothing was sent for the empty field.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(comment.isFinishing());
        // A second article is opened with comments closed; its comment page hides the whole send
        // bar.
        comment = openFromArticle(false);
        assertEquals(View.GONE, comment.findViewById(R.id.ll_send_container).getVisibility());
        // An intent with no article id makes CommentActivity finish during setup.
        assertTrue(open(new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)).isFinishing());
    }
}
