/*
 * Binds the comment screen's web view, input box, progress bar, toolbar and send container into
 * CommentActivity's fields, each looked up as a required view by id and cast to the field type.
 * The send button is not stored; it only receives a CommentClickListener built from this injector
 * and the target, and its description string names doSendComment as the handler. reset nulls the
 * five stored fields, while the button's listener stays attached to the view.
 */
package com.drarato.reader.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.drarato.reader.R;
import com.drarato.reader.ui.widget.MaterialProgressBar;

public class CommentActivity$$ViewInjector<T extends CommentActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.comment_edit, "field 'commentEdit'");
    target.commentEdit = finder.castView(view, R.id.comment_edit, "field 'commentEdit'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_send_container, "field 'sendContainer'");
    target.sendContainer = finder.castView(view, R.id.ll_send_container, "field 'sendContainer'");
    view = finder.findRequiredView(source, R.id.btn_send_comment, "method 'doSendComment'");
    view.setOnClickListener(
      new CommentClickListener(
        this, target));
  }

  @Override public void reset(T target) {
    target.webview = null;
    target.commentEdit = null;
    target.progress = null;
    target.toolbar = null;
    target.sendContainer = null;
  }
}
