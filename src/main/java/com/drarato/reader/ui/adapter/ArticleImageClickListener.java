/*
 * Starts the web article screen when a pager image is clicked. The page position is fixed when the
 * listener is made, and the article is looked up in the adapter's own list only at click time.
 */
package com.drarato.reader.ui.adapter;

import android.view.View;

import com.drarato.reader.model.Article;
import com.drarato.reader.ui.activity.WebArticleActivity;

class ArticleImageClickListener implements View.OnClickListener {

  final ArticleImagePagerAdapter adapter;
  final int position;

  ArticleImageClickListener(ArticleImagePagerAdapter adapter, int position) {

    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {

    Article article = adapter.articles.get(position);
    adapter.context.startActivity(WebArticleActivity.createIntentForArticle(adapter.context, article));
  }
}
