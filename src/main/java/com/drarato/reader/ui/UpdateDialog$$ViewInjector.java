/*
 * Binds the views of the update dialog's layout to the package-visible fields of UpdateDialog
 * through ButterKnife's Finder. inject looks up each id in the inflated source view, requires it
 * to exist, and casts it to the field's type. The quoted string names the field so that a missing
 * or wrongly typed view can be reported. reset sets the same nine fields back to null.
 */
package com.drarato.reader.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.drarato.reader.R;

public class UpdateDialog$$ViewInjector<T extends UpdateDialog> implements Injector<T> {
  /**
   * Must run before UpdateDialog touches any of these fields, because they stay null until it
   * does.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_version_size, "field 'versionSize'");
    target.versionSize = finder.castView(view, R.id.tv_version_size, "field 'versionSize'");
    view = finder.findRequiredView(source, R.id.tv_log, "field 'updateLog'");
    target.updateLog = finder.castView(view, R.id.tv_log, "field 'updateLog'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pb_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'progressTv'");
    target.progressTv = finder.castView(view, R.id.tv_progress, "field 'progressTv'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'progressStuff'");
    target.progressStuff = finder.castView(view, R.id.ll_progress, "field 'progressStuff'");
    view = finder.findRequiredView(source, R.id.btn_update_cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.btn_update_cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.btn_update_confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.btn_update_confirm, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.ll_buttons, "field 'btnStuff'");
    target.btnStuff = finder.castView(view, R.id.ll_buttons, "field 'btnStuff'");
  }

  /**
   * Drops the references to the dialog's views so the target no longer holds them.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.versionSize = null;
    target.updateLog = null;
    target.progressBar = null;
    target.progressTv = null;
    target.progressStuff = null;
    target.cancel = null;
    target.confirm = null;
    target.btnStuff = null;
  }
}
