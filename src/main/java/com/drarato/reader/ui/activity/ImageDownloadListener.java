/*
 * Reports the outcome of an image download as toasts: the saved path on success, a network hint on
 * failure and a notice when external storage is unavailable.
 */
package com.drarato.reader.ui.activity;

import com.drarato.reader.download.DownloadListener;
import com.drarato.reader.util.ToastUtil;

class ImageDownloadListener implements DownloadListener {

    final ImageViewerActivity activity;

    ImageDownloadListener(ImageViewerActivity activity) { this.activity = activity; }

    @Override public void onSuccess(String path) {
        ToastUtil.showToast("下载完成: " + path);
    }

    @Override public void onFailed() {
        ToastUtil.showToast("下载失败，请检查您的网络状况");
    }

    /**
     * Progress updates are ignored; only final results reach the user.
     */
    @Override public void onProgress(int percent) { }

    @Override public void onStorageError() {
        ToastUtil.showToast("当前外置存储不可用");
    }
}
