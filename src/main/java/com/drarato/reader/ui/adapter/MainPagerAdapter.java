/*
 * Serves the main screen's three pages: a news category container, a guide category container and
 * a ranking list. The three fragments are made once in the constructor and kept in public fields,
 * so other code reaches the same instances the pager shows.
 */
package com.drarato.reader.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.drarato.reader.network.request.GetCategory;
import com.drarato.reader.ui.fragment.ArtListContainerFragment;
import com.drarato.reader.ui.fragment.BaseVolleyFragment;
import com.drarato.reader.ui.fragment.RankListFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

  public ArtListContainerFragment containerFirst;
  public ArtListContainerFragment containerSecond;
  public RankListFragment rankFragment;

  public MainPagerAdapter(FragmentManager fm) {

    super(fm);
    // Creating them here means getItem returns the same object every time for a given position.
    containerFirst = ArtListContainerFragment.newInstance(GetCategory.TYPE_NEWS);
    containerSecond = ArtListContainerFragment.newInstance(GetCategory.TYPE_GUIDE);
    rankFragment = new RankListFragment();
  }

  @Override
  public Fragment getItem(int position) {

    BaseVolleyFragment fragment = null;
    switch (position) {
      case 0:
        fragment = containerFirst;
        break;
      case 1:
        fragment = containerSecond;
        break;
      case 2:
        fragment = rankFragment;
        break;
    }
    return fragment;
  }

  @Override
  public int getCount() {
    return 3;
  }
}
