/*
 * Exercises DownloadService's failure and check paths. Each test starts the service through
 * startDownload or startCheck, runs the queued service with runStartedService, and reads what it
 * did from a Recorder that logs each listener call as a string. Downloads point at a fresh
 * VariantServer, whose per-path hit count shows whether a request was made. The sample_download
 * folder on external storage shows whether a file was left behind. Storage is marked mounted
 * before each test so the service gets past its storage check, and the server is stopped after
 * each test.
 */
package com.drarato.reader.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Environment;

import com.drarato.reader.BackendTest;
import com.drarato.reader.VariantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** DownloadService's branches besides the update's successful download (UpdateTest). */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest extends BackendTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private File folder;
    private final Recorder recorder = new Recorder();
    private VariantServer variant;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // Robolectric's default is "removed"
        // Tests look for the downloaded file by name in this folder under external storage.
        folder = new File(Environment.getExternalStorageDirectory(), "sample_download");
        variant = new VariantServer();
    }

    @After
    public void tearDown() {
        variant.stop();
    }

    @Test
    public void withoutAListenerNothingIsFetched() {
        variant.answer("/files/a.apk", 200, "apk");
        // A null listener is passed, and the zero hit count below shows that no request is made at
        // all in that case.
        DownloadService.startDownload(app, variant.url("/files/a.apk"), "a.apk", null);
        runStartedService(DownloadService.class);
        assertEquals(0, variant.hits("/files/a.apk"));
        assertFalse(new File(folder, "a.apk").exists());
    }

    @Test
    public void aFailingStatusFails() {
        variant.answer("/files/a.apk", 503, "busy");
        DownloadService.startDownload(app, variant.url("/files/a.apk"), "a.apk", recorder);
        runStartedService(DownloadService.class);
        assertEquals("[failed]", recorder.calls.toString());
        assertFalse(new File(folder, "a.apk").exists());
    }

    @Test
    public void aBodyOfUnknownLengthFails() {
        // A chunked 200 reply carries no Content-Length; the single hit shows the service gives up
        // after one request instead of retrying.
        variant.chunked("/files/a.apk", new byte[4096]);
        DownloadService.startDownload(app, variant.url("/files/a.apk"), "a.apk", recorder);
        runStartedService(DownloadService.class);
        assertEquals(1, variant.hits("/files/a.apk"));
        assertEquals("[failed]", recorder.calls.toString());
        assertFalse(new File(folder, "a.apk").exists());
    }

    @Test
    public void aBodyCutShortFailsAndLeavesNoFile() {
        variant.cutShort("/files/a.apk", new byte[4096]);
        DownloadService.startDownload(app, variant.url("/files/a.apk"), "a.apk", recorder);
        runStartedService(DownloadService.class);
        // Progress calls may come before the failure, so only the last call is checked, and no
        // success may appear anywhere in the log.
        assertEquals("failed", recorder.calls.get(recorder.calls.size() - 1));
        assertFalse(recorder.calls.toString().contains("success"));
        assertFalse(new File(folder, "a.apk").exists());
    }

    @Test
    public void anUnreachableHostFails() {
        String url = variant.url("/files/a.apk");
        // Stopping the server first leaves nothing listening on its port, so the connection itself
        // cannot be made.
        variant.stop();
        DownloadService.startDownload(app, url, "a.apk", recorder);
        runStartedService(DownloadService.class);
        assertEquals("[failed]", recorder.calls.toString());
    }

    @Test
    public void theCheckTellsWhetherTheFileExists() throws Exception {
        DownloadService.startCheck(app, "a.apk", recorder);
        runStartedService(DownloadService.class);
        assertEquals("[checked false]", recorder.calls.toString());

        // An empty file is enough here, because the check answers by the file's existence, not its
        // size.
        new File(folder, "a.apk").createNewFile();
        DownloadService.startCheck(app, "a.apk", recorder);
        runStartedService(DownloadService.class);
        assertEquals("[checked false, checked true]", recorder.calls.toString());
    }

    /** Records the service's calls, in order. */
    private static class Recorder implements DownloadListener, CheckCallback {
        final List<String> calls = Collections.synchronizedList(new ArrayList<>()); // called on the worker thread

        /**
         * Each call becomes a short string so that a whole sequence can be compared with one
         * toString, as in "[checked false, checked true]".
         */
        @Override public void onStorageError() { calls.add("storage error"); }
        @Override public void onSuccess(String filePath) { calls.add("success " + filePath); }
        @Override public void onFailed() { calls.add("failed"); }
        @Override public void onProgress(int progress) { calls.add("progress " + progress); }
        @Override public void onChecked(boolean hasDownloaded) { calls.add("checked " + hasDownloaded); }
    }
}
