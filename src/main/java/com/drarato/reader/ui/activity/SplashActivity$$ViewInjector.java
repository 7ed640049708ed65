/*
 * Binds SplashActivity's adImage field to its required ad_img view on inject, and sets it back to
 * null on reset.
 */
package com.drarato.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.drarato.reader.R;

public class SplashActivity$$ViewInjector<T extends SplashActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ad_img, "field 'adImage'");
    target.adImage = finder.castView(view, R.id.ad_img, "field 'adImage'");
  }

  @Override public void reset(T target) {
    target.adImage = null;
  }
}
