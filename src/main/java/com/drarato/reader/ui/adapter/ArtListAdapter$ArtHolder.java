package com.drarato.reader.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.drarato.reader.R;
import com.drarato.reader.database.ReadListDao;
import com.drarato.reader.model.Article;
import com.drarato.reader.ui.widget.SquareImageView;
import com.drarato.reader.util.DateFormatUtil;
import com.squareup.picasso.Picasso;

import java.util.Date;

/**
 * Article row: image, title coloured by read state, time, view count and source.
 */
class ArtListAdapter$ArtHolder extends BaseArticleHolder {
    @InjectView(R.id.image)
    SquareImageView img;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.timestamp)
    TextView timestamp;
    @InjectView(R.id.watch_count)
    TextView watchCount;
    @InjectView(R.id.from_tv)
    TextView from;
    final ArtListAdapter adapter2;

    public ArtListAdapter$ArtHolder(ArtListAdapter adapter, ViewGroup parent) {
        super(adapter, parent);
        adapter2 = adapter;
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
        if(adapter2.topArticles.size() > 0) i--;
        // The index must follow the same row order as the adapter's getItemViewType.
        article = adapter2.articles.get(i);

        if(article != null) {
            if(!TextUtils.isEmpty(article.imgURL)) {
                Picasso.with(adapter2.context)
                        .load(article.imgURL)
                        .placeholder(R.drawable.place_holder).fit().centerCrop()
                        .into(img);
            } else {
                // A recycled row drops the previous article's image and any load still pending.
                Picasso.with(adapter2.context).cancelRequest(img);
                img.setImageResource(R.drawable.place_holder);
            }
            // Both colour branches are always set because recycled rows would otherwise keep the
            // previous colour.
            read = ReadListDao.isRead(article.id);
            title.setText(article.title);
            if(read) title.setTextColor(adapter2.context.getResources().getColor(R.color.read));
            else title.setTextColor(Color.BLACK);
            // Timestamps are in seconds; the long cast comes before multiplying, since 1500000000
            // * 1000 would overflow int.
            timestamp.setText(DateFormatUtil.formatForDisplay(adapter2.calendar, (long)article.timestamp * 1000).format(new Date((long)article.timestamp * 1000)));
            watchCount.setText(article.viewCount + "");
            from.setText(article.from);
            // Replaced on every bind so a recycled row opens its current article.
            viewHolder.itemView.setOnClickListener(new ArtItemClickListener(this, article));
        }
    }
}
