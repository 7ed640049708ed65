/*
 * Callback for the service's file-exists check: storage error or result.
 */
package com.drarato.reader.download;

/**
 * 检查文件是否存在的回调
 */
public interface CheckCallback {
    public void onStorageError();

    public void onChecked(boolean hasDownloaded);
}
