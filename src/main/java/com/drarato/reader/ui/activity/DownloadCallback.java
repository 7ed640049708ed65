/*
 * Answers ImageViewerActivity's existence check for an image file. An already downloaded file only
 * produces a toast with its path under DownloadService.downloadDir; otherwise the activity
 * downloads url into fileName.
 */
package com.drarato.reader.ui.activity;

import com.drarato.reader.download.CheckCallback;
import com.drarato.reader.download.DownloadService;
import com.drarato.reader.util.ToastUtil;

class DownloadCallback implements CheckCallback {

    final ImageViewerActivity activity;
    final String fileName;
    final String url;

    DownloadCallback(ImageViewerActivity activity, String fileName, String url) {
        this.activity = activity;
        this.fileName = fileName;
        this.url = url;
    }

    // 文件是否被下载，需要弹出提示
    @Override public void onChecked(boolean isDownloaded) {
        if (isDownloaded) {
            ToastUtil.showToast("文件已存在: " + DownloadService.downloadDir + "/" + fileName);
        } else {
            activity.downloadTo(url, fileName);
        }
    }

    /**
     * Unavailable storage ends the flow with a toast, and nothing is downloaded.
     */
    @Override public void onStorageError() {
        ToastUtil.showToast("当前外置存储不可用");
    }
}
