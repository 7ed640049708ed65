/*
 * Shows search results as article rows with an optional footer at the end. There is no slideshow
 * row, so positions map one-to-one onto the result list. Holders are built here directly, not
 * through wrapper classes. setArticles replaces the results, setShowFooter toggles the footer, and
 * each change that takes effect rebinds every row.
 */
package com.drarato.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarato.reader.R;
import com.drarato.reader.model.Article;
import com.drarato.reader.ui.widget.SquareImageView;
import com.drarato.reader.util.DateFormatUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int viewTypeArticle = 0, viewTypeFooter = 1;
    private final LayoutInflater inflater;
    final Context context;
    private boolean showFooter;
    Calendar calendar;
    /**
     * Never null: setArticles either stores a copy or clears it.
     */
    private List<Article> articles;

    public SearchResultAdapter(Context context) {
        showFooter = false;
        this.context = context;
        inflater = LayoutInflater.from(context);
        articles = new ArrayList<>();
        calendar = Calendar.getInstance();
    }

    /**
     * A copy is kept so the caller's list can change freely; null empties the results.
     */
    public void setArticles(List<Article> articles) {
        if(articles == null)
            this.articles.clear();
        else
            this.articles = new ArrayList<>(articles);
        notifyDataSetChanged();
    }

    /**
     * Refreshes only when the flag actually changes.
     */
    public void setShowFooter(boolean show) {
        if(show != showFooter) {
            showFooter = show;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than article gets the footer layout, which covers the only other value
        // getItemViewType returns.
        if(viewType == viewTypeArticle) {
            View view = inflater.inflate(R.layout.list_item_art, parent, false);
            holder = new ArticleHolder(this, view);
        }
        else {
            View view = inflater.inflate(R.layout.list_item_footer, parent, false);
            holder = new SearchFooterHolder(this, view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind; the instanceof check also stops the footer position
        // from indexing past the result list.
        if(holder instanceof ArticleHolder)
            ((ArticleHolder) holder).bind(articles.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 4 results with the footer on give 5 rows, where position 4 is the footer and 0
        // to 3 are results. With the footer off, every position is a result.
        return showFooter && position == getItemCount() - 1 ? viewTypeFooter : viewTypeArticle;
    }

    @Override
    public int getItemCount() {
        return articles.size() + (showFooter ? 1 : 0);
    }

    /**
     * One result row, inflated from the same layout as the main article list.
     */
    static class ArticleHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.img)
        SquareImageView img;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.from_tv)
        TextView fromTv;
        @InjectView(R.id.timestamp)
        TextView timestamp;
        @InjectView(R.id.watch_count)
        TextView watchCount;
        final SearchResultAdapter adapter;

        public ArticleHolder(SearchResultAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            // Views are injected once, when the holder is created; bind only refreshes their
            // contents.
            ButterKnife.inject(this, view);
        }

        public void bind(Article article) {
            // A null article leaves the row's views as they were last bound.
            if(article != null) {
                if(!TextUtils.isEmpty(article.imgURL)) {
                    Picasso.with(adapter.context)
                            .load(article.imgURL)
                            .fit()
                            .centerCrop()
                            .into(img);
                } else {
                    // A recycled row drops the previous article's image and any load still pending.
                    Picasso.with(adapter.context).cancelRequest(img);
                    // Clearing to null leaves the image area blank, where the main list shows a
                    // placeholder.
                    img.setImageDrawable(null);
                }
                // Titles are parsed as HTML, so tags in the title text render as formatting
                // instead of showing literally.
                title.setText(Html.fromHtml(article.title));
                // Same seconds-to-milliseconds conversion, cast to long first, as the main list.
                timestamp.setText(DateFormatUtil.formatForDisplay(adapter.calendar, (long)article.timestamp * 1000).format(new Date((long)article.timestamp * 1000)));
                watchCount.setText(article.viewCount + "");
                fromTv.setText(article.from);
                // Rebuilt on each bind so a tap opens the result this recycled row currently
                // shows.
                itemView.setOnClickListener(new ArticleClickListener(this, article));
            }
        }
    }
}
