/*
 * Starts the web article screen for one article when a search result row is clicked. It builds the
 * intent with the context held by the row's adapter and the article captured at construction.
 */
package com.drarato.reader.ui.adapter;

import android.view.View;

import com.drarato.reader.model.Article;
import com.drarato.reader.ui.activity.WebArticleActivity;

class ArticleClickListener implements View.OnClickListener {

  final SearchResultAdapter.ArticleHolder holder;
  final Article article;

  ArticleClickListener(SearchResultAdapter.ArticleHolder holder, Article article) {

    this.holder = holder;
    this.article = article;
  }

  @Override
  public void onClick(View v) {

    holder.adapter.context.startActivity(WebArticleActivity.createIntentForArticle(holder.adapter.context, article));
  }
}
