/*
 * Makes one article-list fragment per category for a tabbed pager. Each fragment gets the
 * adapter's type, the category id and its page position, and category titles become tab labels.
 * The list is copied at construction.
 */
package com.drarato.reader.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.drarato.reader.model.Category;
import com.drarato.reader.ui.fragment.ArtListFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

  private final int type;
  private List<Category> categories;

  public CategoryPagerAdapter(int type, FragmentManager fm, ArrayList<Category> categories) {

    super(fm);
    this.type = type;
    this.categories = new ArrayList<Category>();
    // A null list keeps the empty list made above, so getCount returns 0 and the pager shows no
    // pages.
    if (categories == null) {
      this.categories.clear();
    } else {
      this.categories = new ArrayList<Category>(categories);
    }
  }
  @Override
  public Fragment getItem(int position) {

    // position must be below getCount. A fresh fragment is built each time the state adapter asks
    // for one.
    return ArtListFragment.newInstance(type, categories.get(position).id, position);
  }

  @Override
  public int getCount() {

    return categories.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {

    return categories.get(position).title;
  }
}
