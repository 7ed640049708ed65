/*
 * Keeps a top-article title line in step with a pager. On each page selection it shows the
 * matching top article's title, and the other two callbacks do nothing.
 */
package com.drarato.reader.ui.adapter;

import android.support.v4.view.ViewPager;

class TopPageListener implements ViewPager.OnPageChangeListener {

  final ArtListAdapter.TopHolder holder;

  TopPageListener(ArtListAdapter.TopHolder holder) {

    this.holder = holder;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    //Do Nothing
  }

  @Override
  public void onPageSelected(int position) {

    // The position is reduced modulo the article count, so pages wrap around. With 3 articles,
    // page 7 shows the title at index 1.
    holder.title.setText(holder.adapter.topArticles.get(position % holder.adapter.topArticles.size()).title);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

    //Do Nothing
  }
}
