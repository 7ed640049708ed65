/*
 * Keeps up to a fixed number of ImageViews in an array used as a stack, so the most recently
 * returned view is handed out first. The Pools.Pool methods forward to take and give.
 */
package com.drarato.reader.ui.adapter;

import android.support.v4.util.Pools;
import android.widget.ImageView;

class ImageViewPool implements Pools.Pool {

  private ImageView[] views;
  /**
   * Count of filled slots. Indexes below size hold pooled views, and all others are null.
   */
  private int size;

  @Override
  public Object acquire() {
    return take();
  }

  @Override
  public boolean release(Object obj) {
    return give((ImageView) obj);
  }

  public ImageViewPool(int maxViewCount) {
    if (maxViewCount <= 1) {
      throw new IllegalArgumentException("maxSize must greater than 1");
    }
    views = new ImageView[maxViewCount];
    size = 0;
  }

  public ImageView take() {
    ImageView view = null;
    if (size > 0) {
      int idx = size-1;
      view = views[idx];
      // Clearing the slot drops the pool's reference to a view that is now in use.
      views[idx] = null;
      size--;
    }
    return view;
  }

  public boolean give(ImageView view) {
    boolean success = true;
    // A view already in the pool is not stored twice, yet give still returns true. Only a full
    // pool makes it return false.
    if (!contains(view)) {
      if (size < views.length) {
        views[size] = view;
        size++;
      } else {
        success = false;
      }
    }
    return success;
  }

  private boolean contains(ImageView view) {
    boolean isIn = false;
    for (int i = 0; i < size; i++) {
      if (views[i] == view) {
        isIn = true;
        break;
      }
    }
    return isIn;
  }
}
