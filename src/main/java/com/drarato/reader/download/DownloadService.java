/*
 * Runs downloads and file-exists checks as an IntentService, which handles one intent at a time on
 * a worker thread, so every callback here fires off the main thread. The static startDownload and
 * startCheck park the listener in a shared synchronized map keyed by url or file name, then send
 * the intent. onHandleIntent reads the same key back out of the intent and looks the listener up.
 * Each handled download or check removes its entry afterwards, so a caller must register again for
 * the next request. Files go into the static downloadDir on external storage, which is resolved
 * again before every intent.
 */
package com.drarato.reader.download;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.drarato.reader.util.Logger;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 下载的Service，启动后下载完成会自动结束。<br>
 * 每次下载结束后，无论成功与否，都会移除监听，下次下载需要重新注册
 */
public class DownloadService extends IntentService {

    private static final String ACTION_DOWNLOAD = "com.drarato.reader.sv.action.DOWNLOAD";
    private static final String ACTION_CHECK = "com.drarato.reader.sv.action.CHECK";

    private static final String EXTRA_URL = "com.drarato.reader.sv.extra.URL";
    private static final String EXTRA_DEST = "com.drarato.reader.sv.extra.DEST";

    /**
     * Listeners for pending downloads, keyed by url. A second startDownload for the same url
     * replaces the first listener, and the first handled intent for that url removes it, so the
     * later intent finds nothing and downloads nothing.
     */
    private static Map<String, DownloadListener> downloadListeners = Collections.synchronizedMap(new HashMap<String,
            DownloadListener>());

    /**
     * Check callbacks keyed by destination file name, removed by reportCheck once answered.
     */
    private static Map<String, CheckCallback> checkCallbacks = Collections
            .synchronizedMap(new HashMap<String, CheckCallback>());

    /**
     * Absolute path of the download directory, or null while external storage is not mounted; it
     * is static, so every instance and caller sees the last value set.
     */
    public static String downloadDir;

    public static void startDownload(Context context, String url, String destName, DownloadListener listener) {
        Intent downloadIntent = new Intent(context, DownloadService.class);
        downloadIntent.setAction(ACTION_DOWNLOAD);
        downloadIntent.putExtra(EXTRA_URL, url);
        downloadIntent.putExtra(EXTRA_DEST, destName);

        // Registered before startService so the listener is already in place when the worker
        // thread looks it up.
        downloadListeners.put(url, listener);
        context.startService(downloadIntent);
    }

    public static void startCheck(Context context, String destName, CheckCallback callback) {
        Intent checkIntent = new Intent(context, DownloadService.class);
        checkIntent.setAction(ACTION_CHECK);
        checkIntent.putExtra(EXTRA_DEST, destName);

        checkCallbacks.put(destName, callback);
        context.startService(checkIntent);
    }

    private OkHttpClient client;

    public DownloadService() {
        super("DownloadService");
        initDownloadDir();
        initClient();
    }

    private void initClient() {
        client = new OkHttpClient();
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(20, TimeUnit.SECONDS);
        client.setWriteTimeout(20, TimeUnit.SECONDS);
    }

    /**
     * Called again for every intent, since storage can be unmounted or remounted in between; mkdir
     * creates only the single sample_download level under the storage root.
     */
    private void initDownloadDir() {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            downloadDir = null; // 不可用
        } else {
            downloadDir = Environment.getExternalStorageDirectory() + "/sample_download";
            File dir = new File(downloadDir);
            if (!dir.exists()) {
                dir.mkdir(); // 创建一次下载目录
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Storage is checked again for each intent; when it is unmounted, every registered
            // listener and callback is told, not only the one for this intent.
            initDownloadDir();
            if (downloadDir == null) {
                notifyStorageError();
                return;
            }

            final String action = intent.getAction();
            if (ACTION_DOWNLOAD.equals(action)) {
                final String url = intent.getStringExtra(EXTRA_URL);
                final String dest = intent.getStringExtra(EXTRA_DEST);
                downloadFile(url, dest);
            } else if (ACTION_CHECK.equals(action)) {
                final String dest = intent.getStringExtra(EXTRA_DEST);

                reportCheck(dest);
            }
        }
    }

    private void notifyStorageError() {
        // Notifies from a snapshot of the keys taken here; listeners registered after this point
        // are not told.
        Set<String> urls = new HashSet<>(downloadListeners.keySet());
        for (String url : urls) {
            downloadListeners.get(url).onStorageError();
        }

        Set<String> checks = new HashSet<>(checkCallbacks.keySet());
        for (String check : checks) {
            checkCallbacks.get(check).onStorageError();
        }
    }

    /**
     * 下载指定url的文件，保存到dest。回调储存在Map中
     *
     * @param url  下载地址
     * @param dest 下载目的地(文件名)
     */
    private void downloadFile(String url, String dest) {
        // Without a registered listener the intent is ignored and nothing is fetched.
        DownloadListener downloadListener = downloadListeners.get(url);
        if (downloadListener != null) {
            Request request = new Request.Builder().url(url).build();
            try {
                // A blocking call, which is fine on the worker thread; connection and timeout
                // failures arrive as IOException in the outer catch.
                Response response = client.newCall(request).execute();
                // Any status of 300 or above counts as failure; the body is closed before
                // returning, and the finally block still removes the listener.
                if (response.code() >= 300) {
                    downloadListener.onFailed();
                    response.body().close();
                    return;
                }
                File destination = new File(downloadDir, dest);
                long totalLength = response.body().contentLength();
                InputStream downloadStream = response.body().byteStream();

                // -1 means the server gave no length; without it no percentage can be computed, so
                // the download is refused.
                if (totalLength == -1) {
                    downloadListener.onFailed();
                    downloadStream.close();
                    return;
                }
                try (OutputStream fileOutputStream = new FileOutputStream(destination)) {
                    byte[] buffer = new byte[1024];

                    long downloaded = 0;
                    int length;
                    float progress = 0;
                    while ((length = downloadStream.read(buffer)) > 0) {
                        downloaded += length;
                        // Percent of the declared length received so far: with a totalLength of
                        // 4096, after the first full read downloaded is 1024 and progress is 25,
                        // which is reported before that chunk is written.
                        progress = downloaded / (float) totalLength * 100;
                        downloadListener.onProgress((int) progress);
                        Logger.debug("Downloader", " progress: " + (int) progress);
                        fileOutputStream.write(buffer, 0, length);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    destination.delete(); // a partial file is no download
                    downloadListener.onFailed();
                    return;
                } finally {
                    try {
                        downloadStream.close();
                    } catch (IOException ex) {
                    }
                }
                response.body().close();
                // Success is reported only if the file is actually on disk, and it passes the
                // file's absolute path.
                if (destination.exists()) {
                    downloadListener.onSuccess(destination.getAbsolutePath());
                } else {
                    downloadListener.onFailed();
                }
            } catch (IOException e) {
                e.printStackTrace();
                downloadListener.onFailed();
            } finally {
                // Runs on every exit, including the early returns, so each handled download drops
                // its listener.
                downloadListeners.remove(url);
            }
        }
    }

    private void reportCheck(String dest) {
        CheckCallback callback = checkCallbacks.get(dest);
        if (callback != null) {
            // Reports whether downloadDir already holds a file with that name; with no callback
            // registered, the check does nothing.
            callback.onChecked(new File(downloadDir, dest).exists());
            checkCallbacks.remove(dest); // 回调结束后移除回调
        }
    }
}
