/*
 * Feeds the image viewer's pager from the activity's ImageViewerState. The page count is the url
 * array's length, and each page's PhotoView is filled by Picasso.
 */
package com.drarato.reader.ui.activity;

import android.text.TextUtils;

import com.drarato.reader.ui.adapter.PhotoPagerAdapter;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoView;

class ImagePagerAdapter extends PhotoPagerAdapter {
    final ImageViewerActivity activity;


    public ImagePagerAdapter(ImageViewerActivity activity, int maxViewCount) {
        super(maxViewCount);
        this.activity = activity;
    }

    /**
     * state.data must be set before the pager asks for a count, since its length is read directly.
     */
    @Override public int getCount() { return activity.state.data.length; }

    @Override protected void bindPhoto(PhotoView photo, int position) {
        String url = activity.state.data[position];
        // Null or empty urls leave the PhotoView as it is; fit with centerInside scales the image
        // to lie inside the view without cropping.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(activity).load(url).fit().centerInside().into(photo);
        }
    }
}
