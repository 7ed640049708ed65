/*
 * Tests UpdateDialog and the APK download it starts. The first test follows the whole path.
 * MainActivity fetches an update while the splash is up, and the dialog is held back until the
 * splash's result is delivered by hand. Confirming hides the buttons and starts DownloadService.
 * The finished download fills the progress to 100%, closes the dialog, saves bytes identical to
 * the served file, and starts an install intent. The other tests show dialogs for hand-built
 * updates to check cancel, a forced update that cannot be dismissed, and a failed download that
 * brings the buttons back.
 */
package com.drarato.reader.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarato.reader.BackendTest;
import com.drarato.reader.R;
import com.drarato.reader.download.DownloadService;
import com.drarato.reader.model.Update;
import com.drarato.reader.ui.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Job 3: the update dialog and its download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends BackendTest {
    private MainActivity main;

    @Before
    public void launch() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // Robolectric's default is "removed"
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void afterTheSplashTheNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        Intent splashIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        // main.update is set when the answer arrives; waiting for it makes the next assertion mean
        // the dialog is held back, not merely late.
        waitFor("the update answer", () -> main.update != null);
        assertNull(ShadowDialog.getLatestDialog()); // held back while the splash is up

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup();
        // 6000 ms is when SplashTest sees the splash finish, so here it has finished and its
        // result can be handed over.
        advance(6000);
        assertTrue(splash.get().isFinishing());
        // The finished splash's result is passed to MainActivity here, and only after this does
        // the dialog show.
        shadowOf(main).receiveResult(splashIntent, shadowOf(splash.get()).getResultCode(),
                shadowOf(splash.get()).getResultIntent());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 1.1", text(dialog, R.id.tv_title));
        assertEquals("版本: 1.1 大小: 1.2MB", text(dialog, R.id.tv_version_size));
        assertEquals("1. 新增夜间模式 2. 优化图片加载速度 3. 修复已知问题", text(dialog, R.id.tv_log));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());

        dialog.findViewById(R.id.btn_update_confirm).performClick();
        // Confirming swaps the buttons for the progress display before the service has run.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_buttons).getVisibility());
        runStartedService(DownloadService.class);
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.pb_progress)).getProgress());
        assertEquals("100%", text(dialog, R.id.tv_progress));
        // Reaching 100% closes the dialog.
        assertFalse(dialog.isShowing());

        File apk = new File(Environment.getExternalStorageDirectory(), "sample_download/update.apk");
        // The saved APK must equal the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/stubserver/files/update.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent views the saved file's URI with the package-archive type.
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void cancelClosesAnUpdateThatIsNotForced() {
        Dialog dialog = show(update(false, "http://www.reader-app.example/files/update.apk"));
        dialog.findViewById(R.id.btn_update_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aForcedUpdateOffersNoCancel() {
        Dialog dialog = show(update(true, "http://www.reader-app.example/files/update.apk"));
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());
        // A forced update is not cancelable, so back leaves it showing.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aFailedDownloadSaysSo() throws Exception {
        Dialog dialog = show(update(false, "http://www.reader-app.example/files/missing.apk")); // answered 404
        dialog.findViewById(R.id.btn_update_confirm).performClick();
        runStartedService(DownloadService.class);
        assertEquals("更新失败，请检查网络情况和存储空间", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_buttons).getVisibility()); // to try again
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_progress).getVisibility());
        // After the failure, the dialog is cancelable again, matching the state before the
        // download.
        assertTrue(shadowOf(dialog).isCancelable());
    }

    private Dialog show(Update update) {
        // The dialog is shown directly over main, without going through the splash.
        new UpdateDialog(main, update).show();
        return ShadowDialog.getLatestDialog();
    }

    private static Update update(boolean force, String url) {
        Update update = new Update();
        update.title = "发现新版本 1.1";
        update.version = "1.1";
        update.size = "1.2MB";
        update.log = "修复已知问题";
        update.url = url;
        update.force = force;
        return update;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
