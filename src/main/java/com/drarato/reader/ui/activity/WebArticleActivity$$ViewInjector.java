/*
 * Binds WebArticleActivity's views from a layout source to its fields and wires four toolbar icons
 * to click listeners, while reset nulls the same fields. inject runs from ButterKnife.inject in
 * onCreate after setContentView. Every id must therefore exist in activity_web_article, or
 * findRequiredView throws with the quoted field or method name in its message.
 */
package com.drarato.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.drarato.reader.R;

/**
 * Generic over T so any subclass of WebArticleActivity binds with the same code.
 */
public class WebArticleActivity$$ViewInjector<T extends WebArticleActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails fast when the id is absent; castView then casts to the field's
    // declared type, e.g. RadioGroup for fontSizeGroup.
    view = finder.findRequiredView(source, R.id.fontSizeGroup, "field 'fontSizeGroup'");
    target.fontSizeGroup = finder.castView(view, R.id.fontSizeGroup, "field 'fontSizeGroup'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressView'");
    // progressView, controllerShadow and bottomShadow are plain View fields, so no cast is needed.
    target.progressView = view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.fontSizeNormal, "field 'fontSizeNormal'");
    target.fontSizeNormal = finder.castView(view, R.id.fontSizeNormal, "field 'fontSizeNormal'");
    view = finder.findRequiredView(source, R.id.fontSizeBig, "field 'fontSizeBig'");
    target.fontSizeBig = finder.castView(view, R.id.fontSizeBig, "field 'fontSizeBig'");
    view = finder.findRequiredView(source, R.id.fontSizeLarge, "field 'fontSizeLarge'");
    target.fontSizeLarge = finder.castView(view, R.id.fontSizeLarge, "field 'fontSizeLarge'");
    view = finder.findRequiredView(source, R.id.controller_shadow, "field 'controllerShadow'");
    target.controllerShadow = view;
    view = finder.findRequiredView(source, R.id.bottom_shadow, "field 'bottomShadow'");
    target.bottomShadow = view;
    view = finder.findRequiredView(source, R.id.commentCount, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.commentCount, "field 'commentCount'");
    view = finder.findRequiredView(source, R.id.full_container, "field 'fullContainer'");
    target.fullContainer = finder.castView(view, R.id.full_container, "field 'fullContainer'");
    view = finder.findRequiredView(source, R.id.normal_container, "field 'normalContainer'");
    target.normalContainer = finder.castView(view, R.id.normal_container, "field 'normalContainer'");
    // Each listener gets the injector and the target; the description strings name the activity
    // methods the taps map to, such as doNavigationUp.
    view = finder.findRequiredView(source, R.id.navigation_up, "method 'doNavigationUp'");
    view.setOnClickListener(
        new WebArticleNavUpListener(this, target));
    view = finder.findRequiredView(source, R.id.image_comment, "method 'doShowCommentView'");
    view.setOnClickListener(
        new WebArticleCommentListener(this, target));
    view = finder.findRequiredView(source, R.id.image_share, "method 'doShareAction'");
    view.setOnClickListener(
        new WebArticleShareListener(this, target));
    view = finder.findRequiredView(source, R.id.image_text, "method 'doShowFontView'");
    view.setOnClickListener(
        new WebArticleFontListener(this, target));
  }

  /**
   * Only field references are cleared; the listeners set on the four icons stay attached.
   */
  @Override public void reset(T target) {
    target.fontSizeGroup = null;
    target.progressView = null;
    target.webView = null;
    target.fontSizeNormal = null;
    target.fontSizeBig = null;
    target.fontSizeLarge = null;
    target.controllerShadow = null;
    target.bottomShadow = null;
    target.commentCount = null;
    target.fullContainer = null;
    target.normalContainer = null;
  }
}
