/*
 * Supplies image pager pages from a private copy of an article list. The pooled base class makes
 * or reuses each ImageView. This class loads the article's image into it with Picasso, cropped to
 * fill the view, and attaches a listener that opens that article.
 */
package com.drarato.reader.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.drarato.reader.model.Article;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ArticleImagePagerAdapter extends ImageViewPagerAdapter {

  final Context context;
  final List<Article> articles;

  public ArticleImagePagerAdapter(Context context, int maxViewCount, List<Article> articles) {

    super(maxViewCount);
    this.context = context;
    // The list is copied, so later changes to the caller's list do not change getCount or the
    // article a click resolves to.
    this.articles = new ArrayList<Article>(articles);
  }

  @Override
  protected void bindImage(ImageView view, int position) {

    // With a null or empty image URL no load is started, but the click listener below is still
    // attached.
    if (!TextUtils.isEmpty(articles.get(position).imgURL)) {
      Picasso.with(view.getContext())
        .load(articles.get(position).imgURL)
        .fit()
        .centerCrop()
        .into(view);
    }
    view.setOnClickListener(new ArticleImageClickListener(this, position));

  }

  @Override
  public int getCount() {

    return articles.size();
  }
}
