package com.drarato.reader.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.github.airk.infinitypager.CircleIndicator;
import com.github.airk.infinitypager.InfinityViewPager;
import com.drarato.reader.R;

/**
 * Single row holding the looping pager of top articles.
 */
class ArtListAdapter$TopHolder extends BaseArticleHolder {
    @InjectView(R.id.pager)
    InfinityViewPager pager;
    @InjectView(R.id.indicator)
    CircleIndicator indicator;
    @InjectView(R.id.slide_title)
    TextView title;
    final ArtListAdapter adapter3;

    public ArtListAdapter$TopHolder(ArtListAdapter adapter, ViewGroup parent) {
        super(adapter, parent);
        adapter3 = adapter;
    }

    @Override
    int getLayoutId() {
        return R.layout.list_item_top;
    }

    @Override
    void bindItem(int position) {
        // Keeps two pages on each side of the current one alive.
        pager.setOffscreenPageLimit(2);
        // The title starts with the first top article; the page listener changes it as pages turn.
        title.setText(adapter3.topArticles.get(0).title);
        pager.setAdapter(com.github.airk.infinitypager.d.a(new ArticleImagePagerAdapter(adapter3.context, 3, adapter3.topArticles), true));
        pager.clearOnPageChangeListeners(); // a rebound row keeps one listener, not one per bind
        indicator.setPager(pager);
        pager.addOnPageChangeListener(new TopPageListener(this));
    }
}
