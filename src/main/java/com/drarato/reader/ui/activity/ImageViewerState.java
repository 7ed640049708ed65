package com.drarato.reader.ui.activity;

class ImageViewerState {

    final ImageViewerActivity activity;
    String[] urls; // the image url array
    int position; // selected position

    ImageViewerState(ImageViewerActivity activity) { this.activity = activity; }
}
