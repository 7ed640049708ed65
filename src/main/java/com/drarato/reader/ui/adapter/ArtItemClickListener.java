/*
 * Handles a tap on an article row. The article is recorded as read, its web article screen is
 * started, and the row's title is recolored right away so it looks read before any rebind.
 */
package com.drarato.reader.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.drarato.reader.R;
import com.drarato.reader.database.ReadListDao;
import com.drarato.reader.model.Article;
import com.drarato.reader.ui.activity.WebArticleActivity;

class ArtItemClickListener implements View.OnClickListener {
    final ArtListAdapter.ArtHolder holder;
    final Article article;

    ArtItemClickListener(ArtListAdapter.ArtHolder holder, Article article) {
        this.holder = holder;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        // Marking the article read first means a later rebind of this row finds it read in the DAO
        // and keeps the read color.
        ReadListDao.markRead(article.id);
        holder.adapter.context.startActivity(WebArticleActivity.createIntentForArticle(holder.adapter.context, article));
        ((TextView)v.findViewById(R.id.title)).setTextColor(holder.adapter.context.getResources().getColor(R.color.read));
    }
}
