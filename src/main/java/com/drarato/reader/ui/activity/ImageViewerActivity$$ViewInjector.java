/*
 * Binds the image viewer's toolbar, pager, download button and page indicator into
 * ImageViewerActivity's fields, each a required view looked up by id and cast to the field type.
 * The download button is both stored and given a DownloadClickListener built from this injector
 * and the target, whose description names doDownload as the handler. reset nulls the four fields.
 */
package com.drarato.reader.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.drarato.reader.R;

public class ImageViewerActivity$$ViewInjector<T extends ImageViewerActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.view_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.ib_download, "field 'downloadBtn' and method 'doDownload'");
    target.downloadBtn = finder.castView(view, R.id.ib_download, "field 'downloadBtn'");
    view.setOnClickListener(
      new DownloadClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.tv_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.tv_indicator, "field 'indicator'");
  }

  @Override public void reset(T target) {
    target.toolbar = null;
    target.pager = null;
    target.downloadBtn = null;
    target.indicator = null;
  }
}
