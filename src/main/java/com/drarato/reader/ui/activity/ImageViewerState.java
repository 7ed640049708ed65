/*
 * Holds the image viewer's url array and selected index, read by ImagePagerAdapter.
 */
package com.drarato.reader.ui.activity;

class ImageViewerState {

    final ImageViewerActivity activity;
    String[] data; // the image url array
    int index; // selected position

    ImageViewerState(ImageViewerActivity activity) { this.activity = activity; }
}
