/*
 * Receives a download's outcome: storage error, saved file path, failure, or percent progress.
 */
package com.drarato.reader.download;

/**
 * 当获取到下载链接，开始下载的过程需要监听结果。
 */
public interface DownloadListener {
    public void onStorageError();
    public void onSuccess(String filePath);

    public void onFailed();

    public void onProgress(int progress);
}
