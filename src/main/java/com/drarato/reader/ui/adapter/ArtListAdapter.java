package com.drarato.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarato.reader.model.Article;
import com.drarato.reader.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Rows are, in order: one top pager row if any top articles exist, one row per article, then a
 * footer if enabled.
 */
public class ArtListAdapter extends RecyclerView.Adapter {
    private final int viewTypeTop = 1, viewTypeArticle = 2, viewTypeFooter = 3, viewTypeEmpty = 4, viewTypeExtra = 5;
    final Context context;
    private boolean topMode, showFooter;
    List<Article> topArticles, articles;
    LayoutInflater inflater;
    Calendar calendar;

    /**
     * topMode holds only when type is 1 and page is 0.
     */
    public ArtListAdapter(Context context, int type, int page) {
        this.context = context;
        topMode = type == 1 && page == 0;
        inflater = LayoutInflater.from(context);
        topArticles = new ArrayList<>();
        articles = new ArrayList<>();
        showFooter = false;
        calendar = Calendar.getInstance();
    }

    /**
     * Null clears the list; otherwise the list is copied, so later changes by the caller do not
     * reach the adapter.
     */
    public void setTopArticles(List<Article> articles) {
        if(articles == null) topArticles.clear();
        else topArticles = new ArrayList<>(articles);
        Logger.debug("debug", topArticles.toString());
        notifyDataSetChanged();
    }

    /**
     * Same rule as the top list: null clears, anything else is copied.
     */
    public void setArticles(List<Article> articles) {
        if(articles == null) this.articles.clear();
        else this.articles = new ArrayList<>(articles);
        notifyDataSetChanged();
    }

    /**
     * Notifies only on a real change, avoiding a full rebind when the state is unchanged.
     */
    public void setShowFooter(boolean show) {
        if(show != showFooter) {
            showFooter = show;
            notifyDataSetChanged();
        }
    }

    /**
     * Example: 2 top articles, 5 articles, footer on gives 7 rows: position 0 top, 1 to 5
     * articles, 6 footer.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = viewTypeFooter;
        // Every branch below overwrites the footer default.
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
        // Any number of top articles takes up a single row.
        return (topArticles.size() > 0 ? 1 : 0) + articles.size() + (showFooter ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HolderWrapper) holder, position);
    }

    /**
     * A view type not handled below yields null.
     */
    public HolderWrapper createHolder(ViewGroup parent, int viewType) {
        HolderWrapper holder = null;
        switch(viewType) {
            case viewTypeTop:
                holder = new ArtListAdapter$TopHolder(this, parent).getViewHolder();
                break;
            case viewTypeArticle:
                holder = new ArtListAdapter$ArtHolder(this, parent).getViewHolder();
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

    /**
     * A null holder is skipped rather than bound.
     */
    public void bindHolder(HolderWrapper holder, int position) {
        if(holder != null)
            holder.bindItem(position);
    }
}
