/*
 * Shows a web article in a WebView with a slide-in font size panel, a comment badge, sharing and
 * full-screen video. onCreate reads intent extras, binds views, restores the saved zoom level and
 * installs ArticleWebViewClient, WebArticleChromeClient and the JavaScript bridge named android
 * before loading the url. Those helpers reach back into package-private fields here: timeoutTimer,
 * loadTimeout and handler for the load timeout, commentEnabled and updateCommentBadge for bridge
 * calls, and the two containers for full screen. Sharing first downloads the cover through
 * DownloadService and then continues in showShareDialog.
 */
package com.drarato.reader.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.drarato.reader.R;
import com.drarato.reader.model.Article;
import com.drarato.reader.download.DownloadService;
import com.drarato.reader.util.Logger;
import com.drarato.reader.util.NetworkUtil;

import java.lang.reflect.Method;
import java.util.Timer;

public class WebArticleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag that ArticleWebViewClient also uses when a load error is reported.
     */
    final String TAG = WebArticleActivity.class.getSimpleName();
    @InjectView(R.id.fontSizeGroup) RadioGroup fontSizeGroup;
    @InjectView(R.id.progress) View progressView;
    @InjectView(R.id.webView) WebView webView;
    @InjectView(R.id.fontSizeNormal) RadioButton fontSizeNormal;
    @InjectView(R.id.fontSizeBig) RadioButton fontSizeBig;
    @InjectView(R.id.fontSizeLarge) RadioButton fontSizeLarge;
    @InjectView(R.id.controller_shadow) View controllerShadow;
    @InjectView(R.id.bottom_shadow) View bottomShadow;
    @InjectView(R.id.commentCount) TextView commentCount;
    @InjectView(R.id.full_container) FrameLayout fullContainer;
    @InjectView(R.id.normal_container) LinearLayout normalContainer;

    /**
     * Set by onPause so onResume only resumes a WebView that was actually paused.
     */
    private boolean paused;
    private SharedPreferences prefs;
    private int defaultTextZoom;
    /**
     * Preference key holding the last zoom level written by applyTextZoom, which may be -1 after a
     * first run.
     */
    private final String textZoomKey = "text_zoom";
    /**
     * Levels matched in onCreate, applyTextZoom and onClick; any other value counts as normal
     * size.
     */
    private final int zoomNormal = 1, zoomBig = 2, zoomLarge = 3;
    private int articleId;
    private String articleUrl;
    private String articleTitle;
    private String coverUrl;
    /**
     * Button matching the zoom level restored in onCreate.
     */
    RadioButton selectedFontSizeButton;
    /**
     * Offset the font panel slides to when hidden; toggleFontSizePanel treats a translationY of 0
     * as shown.
     */
    int hiddenTranslationY;
    /**
     * Shared with ArticleWebViewClient and PageLoadTimerTask, and replaced on every page start.
     */
    Timer timeoutTimer;
    /**
     * Milliseconds a page may load before the progress view is dropped: 10 * 1000 = 10 s.
     */
    long loadTimeout = 10 * 1000;
    /**
     * Created on the main thread with the activity, so posts from the Timer thread run on the UI
     * thread.
     */
    Handler handler = new Handler();
    /**
     * True for plain url intents, and then onCreateOptionsMenu adds no article menu.
     */
    private boolean cleanMode = false;
    /**
     * Updated by the page through the bridge and passed on to CommentActivity.
     */
    boolean commentEnabled = true;

    /**
     * Opens any url in clean mode with no id, title or cover, so articleId becomes -1 and sharing
     * skips the cover download.
     */
    public static Intent createIntentForUrl(Context context, String url) {
        Intent i = new Intent(context, WebArticleActivity.class);
        i.putExtra("url", url);
        i.putExtra("clean", true);
        return i;
    }

    /**
     * Carries the article's id, content url, title and cover url; clean stays false, so the
     * article menu is shown.
     */
    public static Intent createIntentForArticle(Context context, Article article) {
        Intent i = new Intent(context, WebArticleActivity.class);
        i.putExtra("id", article.id);
        i.putExtra("url", article.contentURL);
        i.putExtra("title", article.title);
        i.putExtra("cover", article.imgURL);
        return i;
    }

    /**
     * Missing extras become -1, null or false; a null url later skips loadUrl.
     */
    private void readIntentExtras(Intent intent) {
        articleId = intent.getIntExtra("id", -1);
        articleUrl = intent.getStringExtra("url");
        articleTitle = intent.getStringExtra("title");
        coverUrl = intent.getStringExtra("cover");
        cleanMode = intent.getBooleanExtra("clean", false);
        Logger.debug(TAG, "id: " + articleId + " url: " + articleUrl);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_article);
        readIntentExtras(getIntent());
        // Must follow setContentView, because the views are looked up in the inflated layout, and
        // must precede the listener setup below, which needs the bound buttons.
        ButterKnife.inject(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        fontSizeNormal.setOnClickListener(this);
        fontSizeBig.setOnClickListener(this);
        fontSizeLarge.setOnClickListener(this);
        fontSizeGroup.getViewTreeObserver().addOnPreDrawListener(new FontGroupPreDrawListener(this));
        Logger.info(TAG, "ID: " + articleId + " Title: " + articleTitle + " URL: " + articleUrl);

        // setup progress view
        progressView.setVisibility(View.VISIBLE);

        // setup web view
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // disable cache
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Page scripts reach WebArticleJsBridge as the object android; this depends on JavaScript
        // being enabled above.
        webView.addJavascriptInterface(new WebArticleJsBridge(this), "android");

        // Read before any zoom is applied, so every level scales from the WebView's stock text
        // zoom.
        defaultTextZoom = webView.getSettings().getTextZoom();
        int textSizeLevel = prefs.getInt(textZoomKey, -1);
        // Applying also saves the level; on a first run -1 is stored and the normal size is shown.
        applyTextZoom(webView, textSizeLevel);
        // Unknown levels, including -1, select the normal button.
        switch (textSizeLevel) {
            case zoomBig:
                selectedFontSizeButton = fontSizeBig;
                break;
            case zoomLarge:
                selectedFontSizeButton = fontSizeLarge;
                break;
            default:
                selectedFontSizeButton = fontSizeNormal;
        }
        com.baidu.mobstat.e.a(this, webView);
        webView.setWebViewClient(new ArticleWebViewClient(this));
        webView.setWebChromeClient(new WebArticleChromeClient(this));
        // Appends DraratoAppReader to the stock user agent string, with no separator.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "DraratoAppReader");
        // Without a url the progress view stays visible and nothing is loaded.
        if (!TextUtils.isEmpty(articleUrl)) {
            webView.loadUrl(articleUrl);
        }
    }

    protected void onResume() {
        super.onResume();
        try {
            if (paused && webView != null) {
                // WebView.onResume is looked up and called by reflection, and any exception from
                // the lookup or the call is ignored.
                Method m = webView.getClass().getMethod("onResume");
                m.invoke(webView, (Object[]) null);
            }
        } catch (Exception e) {
        }
        paused = false;
    }

    protected void onPause() {
        super.onPause();
        // paused is set before the reflective call, so it stays true even if that call fails.
        paused = true;
        try {
            if (webView != null) {
                Method m = webView.getClass().getMethod("onPause");
                m.invoke(webView, (Object[]) null);
            }
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.navigation_up)
    void doNavigationUp() {
        finish();
    }

    @OnClick(R.id.image_comment)
    void doShowCommentView() {
        startActivity(CommentActivity.createIntent(this, articleId, commentEnabled));
    }

    @OnClick(R.id.image_share)
    void doShareAction() {
        shareArticle();
    }

    @OnClick(R.id.image_text)
    void doShowFontView() {
        toggleFontSizePanel();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps PageLoadTimerTask from firing after destruction;
        // removeCallbacksAndMessages(null) below drops any PageLoadRunnable or other post still
        // queued.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer.purge();
        }
        paused = false;
        webView.destroy();
        handler.removeCallbacksAndMessages(null);

    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Clean mode inflates no article menu, leaving only inherited items.
        if (!cleanMode) getMenuInflater().inflate(R.menu.normal_article, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        else if (item.getItemId() == R.id.menu_text_size) {
            toggleFontSizePanel();
        }
        return super.onOptionsItemSelected(item);
    }

    private void toggleFontSizePanel() {
        Log.d(TAG, "Y: " + fontSizeGroup.getTranslationY());
        // Only a translationY of exactly 0 counts as shown; any other value, including one
        // mid-animation, is treated as hidden, so a tap during a hide slides the panel back in.
        boolean visible = fontSizeGroup.getTranslationY() == 0;
        fontSizeGroup.clearAnimation();
        if (visible) {
            fontSizeGroup.animate()
                    .translationY(hiddenTranslationY)
                    .setListener(new FontGroupHideListener(this))
                    .setInterpolator(new AccelerateInterpolator())
                    .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .start();
        } else {
            fontSizeGroup.animate()
                    .translationY(0)
                    .setListener(new FontGroupShowListener(this))
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .start();
        }
    }

    @Override public void onBackPressed() {
        // Back first walks the WebView's history and closes the activity only when there is none
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        }
        else {
            finish();
        }
    }

    private void applyTextZoom(WebView webView, int textZoom) {
        WebSettings settings = webView.getSettings();
        // The level is saved on every call, including -1 from a first run.
        prefs.edit().putInt(textZoomKey, textZoom).apply();

        // Example with a stock zoom of 100: level 2 gives (int)(100 * 1.2f) = 120, level 3 gives
        // 180 and anything else stays 100.
        switch (textZoom) {
            default:
                settings.setTextZoom(defaultTextZoom);
                break;
            case zoomBig:
                settings.setTextZoom((int) (defaultTextZoom * 1.2f));
                break;
            case zoomLarge:
                settings.setTextZoom((int) (defaultTextZoom * 1.8f));
        }
    }

    @Override public void onClick(View view) {
        int id = view.getId();
        // All three buttons are cleared, then only the tapped one is checked; the panel is toggled
        // afterwards, which hides it after a choice.
        fontSizeNormal.setChecked(false);
        fontSizeBig.setChecked(false);
        fontSizeLarge.setChecked(false);
        switch (id) {
            case R.id.fontSizeNormal:
                fontSizeNormal.setChecked(true);
                applyTextZoom(webView, zoomNormal);
                break;
            case R.id.fontSizeBig:
                fontSizeBig.setChecked(true);
                applyTextZoom(webView, zoomBig);
                break;
            case R.id.fontSizeLarge:
                fontSizeLarge.setChecked(true);
                applyTextZoom(webView, zoomLarge);
                break;
        }
        toggleFontSizePanel();
    }

    // sent from jsbridge
    void updateCommentBadge(int count) {
        // Reached through CommentCountRunnable posted on the badge view, so it runs on the UI
        // thread.
        ImageView v = (ImageView) findViewById(R.id.image_comment);
        int bitmapHeight = v.getDrawable().getIntrinsicHeight();
        // The width allowance is the icon drawable's intrinsic width less 6 px.
        int bitmapWidth = v.getDrawable().getIntrinsicWidth() - 6;
        // Counts above 99 read 99+, so 150 shows 99+ and 7 shows 7.
        String countText = count > 99 ? "99+" : count + "";
        Rect bounds = new Rect();
        float fontSize = commentCount.getTextSize();
        measureBadgeText(countText, bounds);

        // Shrinks the badge text 1 px at a time until its measured bounds fit the icon; the
        // reduced size stays on the TextView for later counts.
        while (bounds.width() > bitmapWidth || bounds.height() > bitmapHeight) {
            fontSize--;
            commentCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            measureBadgeText(countText, bounds);
        }
        commentCount.setText(countText);
    }

    private void measureBadgeText(String countText, Rect bounds) {
        TextPaint p = commentCount.getPaint();
        // Measures with the TextView's own paint, which follows each setTextSize call above.
        p.getTextBounds(countText, 0, countText.length(), bounds);
    }

    private void shareArticle() {
        // A non-cancelable spinner covers the screen while the cover downloads, and it is handed
        // to LoadingDialogCallback along with the download.
        ProgressDialog progress = new ProgressDialog(this);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        if (!TextUtils.isEmpty(coverUrl)) {
            DownloadService.startDownload(this,
                    coverUrl,
                    NetworkUtil.lastPathSegment(coverUrl),
                    new LoadingDialogCallback(this, progress));
        }
        else {
            // Without a cover the dialog closes at once and sharing proceeds with no image.
            progress.dismiss();
            showShareDialog(null);
        }
    }

    // invoked from LoadingDialogCallback
    void showShareDialog(String imagePath) {
        // The SDK is initialised on every share, before the share sheet is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(getString(R.string.share));
        // titleUrl是标题的网络链接
        oks.setTitleUrl(articleUrl);
        // text是分享文本
        oks.setText(articleTitle + " " + articleUrl);
        // A null path shares only the text and links.
        if (imagePath != null) {
            oks.setImagePath(imagePath);
        }
        oks.setUrl(articleUrl);

        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.ssdk_oks_share));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.reader.example");

        // 启动分享GUI
        oks.show(this);
    }
}
