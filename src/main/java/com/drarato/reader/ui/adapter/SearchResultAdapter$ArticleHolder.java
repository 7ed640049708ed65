package com.drarato.reader.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarato.reader.R;
import com.drarato.reader.model.Article;
import com.drarato.reader.ui.widget.SquareImageView;
import com.drarato.reader.util.DateFormatUtil;
import com.squareup.picasso.Picasso;

import java.util.Date;

/**
 * Search row using the same layout as the article list.
 */
class SearchResultAdapter$ArticleHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.image)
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

    public SearchResultAdapter$ArticleHolder(SearchResultAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.inject(this, view);
    }

    /**
     * A null article leaves the row as it was.
     */
    public void bind(Article article) {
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
                img.setImageDrawable(null);
            }
            // The title is parsed as HTML, so tags show as formatting, not text.
            title.setText(Html.fromHtml(article.title));
            // Seconds to milliseconds; the long cast keeps the product from overflowing int.
            timestamp.setText(DateFormatUtil.formatForDisplay(adapter.calendar, (long)article.timestamp * 1000).format(new Date((long)article.timestamp * 1000)));
            watchCount.setText(article.viewCount + "");
            fromTv.setText(article.from);
            // Replaced on each bind so a recycled row opens its current article.
            itemView.setOnClickListener(new ArticleClickListener(this, article));
        }
    }
}
