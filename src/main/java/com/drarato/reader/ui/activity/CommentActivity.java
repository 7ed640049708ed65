/*
 * Shows the comments for one article in a WebView and, when allowed, posts a new comment through
 * the app's Volley queue. createIntent packs the article id and an enable flag under the keys that
 * readIntentExtras reads back, and the page is loaded from a url carrying that id. Pause and
 * resume are forwarded to the WebView through reflection, and the paused flag makes resume forward
 * only after a pause has been seen. Sending shows a blocking spinner and queues a request built by
 * RequestFactory; requests are cancelled on destroy.
 */
package com.drarato.reader.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.drarato.reader.R;
import com.drarato.reader.model.CommentResponse;
import com.drarato.reader.network.RequestFactory;
import com.drarato.reader.network.request.PostComment;
import com.drarato.reader.ui.widget.MaterialProgressBar;
import com.drarato.reader.util.Logger;

public class CommentActivity extends BaseActivity {

    @InjectView(R.id.webview)
    WebView webview;
    @InjectView(R.id.comment_edit)
    EditText commentEdit;
    @InjectView(R.id.progress)
    MaterialProgressBar progress;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.ll_send_container)
    LinearLayout sendContainer;

    private int articleId;
    private boolean commentEnabled;

    public static Intent createIntent(Context context, int id, boolean enable) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("enable", enable);
        return intent;
    }

    private void readIntentExtras(@NonNull Intent intent) {
        // -1 marks a missing id and false hides the send area, so an intent without extras shows
        // no input.
        articleId = intent.getIntExtra("id", -1);
        commentEnabled = intent.getBooleanExtra("enable", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Injection comes right after setContentView, since it looks the views up in the layout
        // just set.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (getIntent() == null) finish();
        readIntentExtras(getIntent());
        if (articleId == -1) finish();
        if (!commentEnabled) sendContainer.setVisibility(View.GONE);
        webview.getSettings().setJavaScriptEnabled(true);
        // Keeps the default user agent and appends the app's own suffix to it.
        webview.getSettings().setUserAgentString(webview.getSettings().getUserAgentString() + "SampleAppReader");
        webview.setWebViewClient(new CommentWebViewClient(this));
        webview.loadUrl("http://www.sample.example/mobileapp/getcomment?id=" + articleId);
        Logger.debug("Comment", webview.getUrl());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean paused;

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (paused && webview != null) {
                // Called through reflection with any exception swallowed, so a failure here never
                // crashes the resume.
                webview.getClass().getMethod("onResume").invoke(webview, (Object[]) null);
            }
        } catch (Exception ignored) {
        }
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        try {
            if (webview != null) {
                webview.getClass().getMethod("onPause").invoke(webview, (Object[]) null);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        paused = false;
        webview.destroy();
        // cancelAll(this) cancels the queue's requests whose tag is this activity.
        getRequestQueue().cancelAll(this);
    }

    @OnClick(R.id.btn_send_comment)
    void doSendComment() {
        String content = commentEdit.getText().toString();
        // Empty input does nothing: no dialog is shown and no request is sent.
        if (!TextUtils.isEmpty(content)) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            // The user cannot dismiss the spinner; it is handed to SendCommentCallback along with
            // the activity.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);

            PostComment postComment = new PostComment();
            postComment.setId(articleId);
            postComment.setContent(content);
            Request<CommentResponse> sendCommentRequest = RequestFactory.create(this, postComment,
                    new SendCommentCallback(this, progressDialog),
                    CommentResponse.class);
            // Shown before the request is queued, so it is already up when any response arrives.
            progressDialog.show();
            getRequestQueue().add(sendCommentRequest);
        }
    }

}
