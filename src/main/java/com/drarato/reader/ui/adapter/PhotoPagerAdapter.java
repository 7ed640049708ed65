/*
 * Base pager adapter whose pages are PhotoViews reused through a fixed-size pool. instantiateItem
 * takes a pooled view or creates one filling the container, adds it and lets the subclass bind the
 * photo for the position. destroyItem detaches the view and offers it back to the pool. The
 * returned view doubles as the page key.
 */
package com.drarato.reader.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import uk.co.senab.photoview.PhotoView;

public abstract class PhotoPagerAdapter extends PagerAdapter {

  private final PhotoViewPool pool;
  public PhotoPagerAdapter(int maxViewCount) {

    // maxViewCount must be greater than 1, or PhotoViewPool throws IllegalArgumentException.
    pool = new PhotoViewPool(maxViewCount);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {

    // A pooled view is reused. Null means the pool is empty, so a new view is made that fills its
    // container.
    PhotoView view = pool.take();
    if (view == null) {
      view = new PhotoView(container.getContext());
      view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    container.addView(view);
    bindPhoto(view, position);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {

    PhotoView view = (PhotoView) object;
    container.removeView(view);
    // A full pool refuses the view, and give's false result is ignored here.
    pool.give(view);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {

    // Valid because instantiateItem returns the view itself as the page object.
    return view == object;
  }

  protected abstract void bindPhoto(PhotoView photoView, int position);
}
