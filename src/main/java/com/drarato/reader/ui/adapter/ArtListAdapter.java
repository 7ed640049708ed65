/*
 * Supplies a RecyclerView of articles with an optional top slideshow row and an optional trailing
 * footer. Callers replace either list or toggle the footer, and the adapter then rebinds every
 * row. Position 0 is the slideshow when top articles exist, the last position is the footer when
 * shown, and the rest index the article list. Each row is a BaseArticleHolder subclass, and
 * RecyclerView sees only its HolderWrapper, which forwards binds back.
 */
package com.drarato.reader.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.drarato.reader.R;
import com.drarato.reader.database.ReadListDao;
import com.drarato.reader.model.Article;
import com.drarato.reader.network.request.GetCategory;
import com.drarato.reader.ui.widget.SquareImageView;
import com.drarato.reader.util.DateFormatUtil;
import com.drarato.reader.util.Logger;
import com.github.airk.infinitypager.CircleIndicator;
import com.github.airk.infinitypager.InfinityViewPager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ArtListAdapter extends RecyclerView.Adapter {
    /**
     * View type ids that getItemViewType returns and createHolder switches on.
     */
    private final int viewTypeTop = 1, viewTypeArticle = 2, viewTypeFooter = 3, viewTypeEmpty = 4, viewTypeExtra = 5;
    final Context context;
    private boolean topMode, showFooter;
    /**
     * Never null: the setters either store a copy or clear the current list.
     */
    List<Article> topArticles, articles;
    LayoutInflater inflater;
    /**
     * Shared calendar passed to DateFormatUtil when each row's timestamp format is chosen.
     */
    Calendar calendar;

    /**
     * topMode holds only when type is 1 and position is 0.
     */
    public ArtListAdapter(Context context, int type, int position) {
        this.context = context;
        topMode = type == GetCategory.TYPE_NEWS && position == 0;
        inflater = LayoutInflater.from(context);
        topArticles = new ArrayList<>();
        articles = new ArrayList<>();
        showFooter = false;
        calendar = Calendar.getInstance();
    }

    /**
     * A non-null list is copied, so later edits to the caller's list don't reach the adapter. Null
     * empties it, which also removes the slideshow row.
     */
    public void setTopArticles(List<Article> articles) {
        if(articles == null) topArticles.clear();
        else topArticles = new ArrayList<>(articles);
        Logger.debug("debug", topArticles.toString());
        notifyDataSetChanged();
    }

    /**
     * Same copy-or-clear rule as setTopArticles.
     */
    public void setArticles(List<Article> articles) {
        if(articles == null) this.articles.clear();
        else this.articles = new ArrayList<>(articles);
        notifyDataSetChanged();
    }

    /**
     * An unchanged flag skips the full refresh.
     */
    public void setShowFooter(boolean show) {
        if(show != showFooter) {
            showFooter = show;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = viewTypeFooter;
        // Example: with 3 top articles, 5 articles and the footer on, there are 7 rows. Row 0 is
        // the slideshow, row 6 is the footer and rows 1 to 5 are articles.
        if(topArticles.size() > 0) {
            if(position == 0)
                viewType = viewTypeTop;
            else if(position == getItemCount() - 1 && showFooter)
                viewType = viewTypeFooter;
            else
                viewType = viewTypeArticle;
        }
        else if(position == getItemCount() - 1 && showFooter)
            viewType = viewTypeFooter;
        else
            viewType = viewTypeArticle;
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Any number of top articles takes one row. Example: 3 top articles, 5 articles and the
        // footer give 1 + 5 + 1 = 7.
        return (topArticles.size() > 0 ? 1 : 0) + articles.size() + (showFooter ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only createHolder's wrappers.
        bindHolder((HolderWrapper) holder, position);
    }

    public HolderWrapper createHolder(ViewGroup parent, int viewType) {
        HolderWrapper holder = null;
        // Each holder constructor inflates its layout and injects views, then hands back its
        // wrapper; a type not listed leaves the result null.
        switch(viewType) {
            case viewTypeTop:
                holder = new TopHolder(this, parent).getViewHolder();
                break;
            case viewTypeArticle:
                holder = new ArtHolder(this, parent).getViewHolder();
                break;
            case viewTypeFooter:
                holder = new FooterHolder(this, parent).getViewHolder();
                break;
            case viewTypeEmpty:
                holder = new EmptyHolder(this, parent).getViewHolder();
                break;
        }
        return holder;
    }

    public void bindHolder(HolderWrapper holder, int position) {
        if(holder != null)
            holder.bindItem(position);
    }

    static class ArtHolder extends BaseArticleHolder {
        @InjectView(R.id.img)
        SquareImageView img;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.timestamp)
        TextView timestamp;
        @InjectView(R.id.watch_count)
        TextView watchCount;
        @InjectView(R.id.from_tv)
        TextView from;

        public ArtHolder(ArtListAdapter adapter, ViewGroup parent) {
            super(adapter, parent);
        }

        @Override
        int getLayoutId() {
            return R.layout.list_item_art;
        }

        @Override
        void bindItem(int position) {
            boolean read;
            Article article;
            int i = position;
            // The top pager takes the first position when present
            if(adapter.topArticles.size() > 0) i--;
            // Example: with a slideshow, position 1 reads articles[0]; without one, it reads
            // articles[1].
            article = adapter.articles.get(i);

            if(article != null) {
                if(!TextUtils.isEmpty(article.imgURL)) {
                    Picasso.with(adapter.context)
                            .load(article.imgURL)
                            .placeholder(R.drawable.place_holder).fit().centerCrop()
                            .into(img);
                } else {
                    // A recycled row drops the previous article's image and any load still pending.
                    Picasso.with(adapter.context).cancelRequest(img);
                    img.setImageResource(R.drawable.place_holder);
                }
                // Read state is checked at every bind, so a row that is recycled or rebound picks
                // up marks made by the click listener.
                read = ReadListDao.isRead(article.id);
                title.setText(article.title);
                // Both branches set a color because a recycled row may still show the previous
                // article's read color.
                if(read) title.setTextColor(adapter.context.getResources().getColor(R.color.read));
                else title.setTextColor(Color.BLACK);
                // Timestamps are in seconds. The cast to long before multiplying by 1000 keeps,
                // for example, 1,500,000,000 s from overflowing int as milliseconds.
                timestamp.setText(DateFormatUtil.formatForDisplay(adapter.calendar, (long)article.timestamp * 1000).format(new Date((long)article.timestamp * 1000)));
                watchCount.setText(article.viewCount + "");
                from.setText(article.from);
                // A new listener on each bind ties the tap to the article now shown, not the one
                // bound before recycling.
                viewHolder.itemView.setOnClickListener(new ArtItemClickListener(this, article));
            }
        }
    }

    static class TopHolder extends BaseArticleHolder {
        @InjectView(R.id.pager)
        InfinityViewPager pager;
        @InjectView(R.id.indicator)
        CircleIndicator indicator;
        @InjectView(R.id.slide_title)
        TextView title;

        public TopHolder(ArtListAdapter adapter, ViewGroup parent) {
            super(adapter, parent);
        }

        @Override
        int getLayoutId() {
            return R.layout.list_item_top;
        }

        @Override
        void bindItem(int position) {
            pager.setOffscreenPageLimit(2);
            // get(0) cannot fail, since this row type exists only when topArticles is non-empty.
            title.setText(adapter.topArticles.get(0).title);
            pager.setAdapter(com.github.airk.infinitypager.d.a(new ArticleImagePagerAdapter(adapter.context, 3, adapter.topArticles), true));
            pager.clearOnPageChangeListeners(); // a rebound row keeps one listener, not one per bind
            indicator.setPager(pager);
            // The listener gets this holder, so it can reach the title view and the adapter's top
            // articles.
            pager.addOnPageChangeListener(new TopPageListener(this));
        }
    }
}
