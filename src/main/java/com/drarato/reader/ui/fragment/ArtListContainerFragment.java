/*
 * Shows one category type as tabs over a pager of article-list fragments. onCreate reads the type
 * from the arguments, and onCreateView builds the pager over whatever categories are already held.
 * onActivityCreated queues a category request for the type. setCategories replaces the list and,
 * while the view exists, rebuilds the pager adapter and ties the tabs to it. Selecting a tab moves
 * the pager to the same position.
 */
package com.drarato.reader.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.drarato.reader.R;
import com.drarato.reader.model.Category;
import com.drarato.reader.network.RequestFactory;
import com.drarato.reader.network.request.GetCategory;
import com.drarato.reader.ui.adapter.CategoryPagerAdapter;

import java.util.ArrayList;

public class ArtListContainerFragment extends BaseVolleyFragment implements TabLayout.OnTabSelectedListener {

  @InjectView(R.id.tabs)
  TabLayout tabs;
  @InjectView(R.id.pager)
  ViewPager pager;
  /**
   * Stays -1 when the fragment has no arguments, for example when it is built without newInstance.
   */
  private int type = -1;
  /**
   * Starts empty so onCreateView can set an adapter with zero pages before any categories arrive.
   */
  private ArrayList<Category> categories = new ArrayList<Category>();

  public static ArtListContainerFragment newInstance(int type) {
    ArtListContainerFragment fragment = new ArtListContainerFragment();
    Bundle args = new Bundle();
    args.putInt("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      type = getArguments().getInt("type");
    }

  }

  public void setCategories(ArrayList<Category> categories) {

    if (categories == null) {
      this.categories.clear();
    } else {
      // Copied so later edits to the caller's list do not change the pages shown.
      this.categories = new ArrayList<Category>(categories);
    }
    // Before onCreateView, or after onDestroyView resets the fields, pager is null and only the
    // list is stored. The next onCreateView then builds the adapter from it.
    if (pager != null && getChildFragmentManager() != null) {
      // A new adapter is installed instead of updating the old one, and setupWithViewPager
      // rebuilds the tabs from its page titles.
      pager.setAdapter(new CategoryPagerAdapter(this.type, getChildFragmentManager(), this.categories));
      tabs.setupWithViewPager(pager);
    }

  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_article_container, container, false);
    ButterKnife.inject(this, view);
    // Scrollable mode lets a long row of category tabs scroll instead of squeezing to the screen
    // width.
    tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
    pager.setAdapter(new CategoryPagerAdapter(this.type, getChildFragmentManager(), categories));
    // Keeps up to three pages on each side of the current one alive, so nearby category lists
    // survive swiping.
    pager.setOffscreenPageLimit(3);
    tabs.setOnTabSelectedListener(this);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {

    super.onActivityCreated(savedInstanceState);
    Request<?> request = null;
    // Without a request queue nothing is sent and the pager keeps its current categories.
    if (getRequestQueue() != null) {
      // Each known type builds a GetCategory with that type and its own callback, and the reply is
      // parsed as a Category array.
      switch (type) {
        case GetCategory.TYPE_NEWS:
          GetCategory getNewsCategory = new GetCategory();
          getNewsCategory.type = GetCategory.TYPE_NEWS;
          request = RequestFactory.createGet(this, getNewsCategory, new NewsCategoryListCallback(this), Category[].class);
          break;
        case GetCategory.TYPE_GUIDE:
          GetCategory getGuideCategory = new GetCategory();
          getGuideCategory.type = GetCategory.TYPE_GUIDE;
          request = RequestFactory.createGet(this, getGuideCategory, new GuideCategoryListCallback(this), Category[].class);
          break;
      }
      // For any other type request stays null and nothing is queued.
      if (request != null) {
        getRequestQueue().add(request);
      }
    }
  }

  @Override
  public void onDestroyView() {

    super.onDestroyView();
    // Clears the bound views, which makes the pager null check in setCategories skip rebuilding
    // until the view is made again.
    ButterKnife.reset(this);

  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {

    pager.setCurrentItem(tab.getPosition());
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }
}
