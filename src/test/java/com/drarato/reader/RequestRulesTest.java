/*
 * Checks RequestFactory turning annotated fields into Volley requests, and SearchResultAdapter's
 * footer. Get and Post extend the base request types. Fields marked @GetParam or @PostParam become
 * parameters, named by key when given and by field name otherwise; unmarked fields are left out,
 * and getDomain is appended to the base path. Query and body are compared as sets of name=value
 * pairs, so parameter order does not matter.
 */
package com.drarato.reader;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.volley.Request;
import com.drarato.reader.model.Article;
import com.drarato.reader.network.GetParam;
import com.drarato.reader.network.PostParam;
import com.drarato.reader.network.RequestFactory;
import com.drarato.reader.network.request.BaseGet;
import com.drarato.reader.network.request.BasePost;
import com.drarato.reader.ui.adapter.SearchResultAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/** RequestFactory's GET query and POST body from annotated fields; SearchResultAdapter's footer row. */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {
    static class Get extends BaseGet {
        /**
         * Both the space and the ampersand must be escaped so the value stays one pair.
         */
        @GetParam(key = "q") String word = "a b&c";
        @GetParam int page = 2;
        /**
         * The list becomes one bracketed, comma-joined value.
         */
        @GetParam List<Integer> ids = Arrays.asList(1, 2);
        /**
         * This field has no annotation, so it must not appear in the query.
         */
        String skipped = "x";
        public String getDomain() { return "find"; }
    }

    static class Post extends BasePost {
        @PostParam(key = "text") String content = "好 文";
        @PostParam boolean on = true;
        int skipped = 5;
        public String getDomain() { return "send"; }
    }

    private static TreeSet<String> pairs(String s) {
        // Splitting on & and collecting into a set ignores pair order; a duplicated pair would
        // collapse into one.
        return new TreeSet<>(Arrays.asList(s.split("&")));
    }

    @Test
    public void annotatedFieldsBecomeQueryOrBodyParameters() throws Exception {
        Request get = RequestFactory.create("tag", new Get(), null, String.class);
        // The part before ? is the base path plus the domain; the part after it is the query.
        String[] url = get.getUrl().split("\\?");
        assertEquals("http://www.reader-app.example/mobileapp/find", url[0]);
        // Form encoding: a space becomes +, & becomes %26, and [ , ] become %5B %2C %5D, so ids
        // arrives as a single value.
        assertEquals(pairs("ids=%5B1%2C2%5D&page=2&q=a+b%26c"), pairs(url[1]));
        assertEquals(Request.Method.GET, get.getMethod());
        assertEquals("tag", get.getTag());
        Request post = RequestFactory.create("tag", new Post(), null, String.class);
        assertEquals("http://www.reader-app.example/mobileapp/send", post.getUrl());
        assertEquals(Request.Method.POST, post.getMethod());
        // POST parameters go in the body, not the URL; the UTF-8 bytes of the text are
        // percent-encoded, and its space becomes +.
        assertEquals(pairs("on=true&text=%E5%A5%BD+%E6%96%87"), pairs(new String(post.getBody(), "UTF-8")));
    }

    @Test
    public void footerRowFollowsTheArticlesOnlyWhileShown() {
        SearchResultAdapter adapter = new SearchResultAdapter(RuntimeEnvironment.getApplication());
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        Article a = new Article();
        a.title = "一";
        // The same article twice gives two rows with the same title.
        adapter.setArticles(Arrays.asList(a, a));
        adapter.setShowFooter(true);
        // shownTitles lays the list out; the footer has no title view, so only the two article
        // titles come back.
        assertEquals(Arrays.asList("一", "一"), BackendTest.shownTitles(list));
        // The footer is the third child and is itself a TextView with the loading text.
        assertEquals("正在加载…", ((TextView) list.getChildAt(2)).getText().toString());
        adapter.setShowFooter(false);
        // Called only to lay the list out again after the change.
        BackendTest.shownTitles(list);
        assertEquals(2, list.getChildCount());
        // Null articles count as none, so with the footer on, the list holds only the footer row.
        adapter.setArticles(null);
        adapter.setShowFooter(true);
        BackendTest.shownTitles(list);
        assertEquals(1, list.getChildCount());
    }
}
