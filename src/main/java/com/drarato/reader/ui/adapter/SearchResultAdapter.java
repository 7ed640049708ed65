package com.drarato.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarato.reader.R;
import com.drarato.reader.model.Article;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Article rows followed by an optional footer row that has no data.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int viewTypeArticle = 0, viewTypeFooter = 1;
    private final LayoutInflater inflater;
    final Context context;
    private boolean showFooter;
    Calendar calendar;
    private List<Article> articles;

    public SearchResultAdapter(Context context) {
        showFooter = false;
        this.context = context;
        inflater = LayoutInflater.from(context);
        articles = new ArrayList<>();
        calendar = Calendar.getInstance();
    }

    /**
     * Null clears; anything else is copied, so the caller's list stays separate.
     */
    public void setArticles(List<Article> articles) {
        if(articles == null)
            this.articles.clear();
        else
            this.articles = new ArrayList<>(articles);
        notifyDataSetChanged();
    }

    /**
     * Notifies only when the value really changes.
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
        if(viewType == viewTypeArticle) {
            View view = inflater.inflate(R.layout.list_item_art, parent, false);
            holder = new SearchResultAdapter$ArticleHolder(this, view);
        }
        else {
            View view = inflater.inflate(R.layout.list_item_footer, parent, false);
            holder = new SearchResultViewHolder(this, view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows never reach articles.get, whose index would be out of range there.
        if(holder instanceof SearchResultAdapter$ArticleHolder)
            ((SearchResultAdapter$ArticleHolder) holder).bind(articles.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 4 articles with footer on gives 5 rows and position 4 is the footer.
        return showFooter && position == getItemCount() - 1 ? viewTypeFooter : viewTypeArticle;
    }

    @Override
    public int getItemCount() {
        return articles.size() + (showFooter ? 1 : 0);
    }
}
