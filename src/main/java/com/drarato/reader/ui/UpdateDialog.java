/*
 * Shows an update prompt built from an Update model and drives the update's download through
 * DownloadService, acting as its own DownloadListener. The confirm listener calls startDownload,
 * which swaps the buttons for the progress area. The service then reports back on its worker
 * thread, so progress and retry work is posted to the views to run on the UI thread. A forced
 * update hides the cancel button and makes the dialog impossible to dismiss; on success the dialog
 * closes and the saved file is opened as an Android package.
 */
package com.drarato.reader.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarato.reader.R;
import com.drarato.reader.model.Update;
import com.drarato.reader.download.DownloadListener;
import com.drarato.reader.download.DownloadService;
import com.drarato.reader.util.NetworkUtil;
import com.drarato.reader.util.ToastUtil;

import java.io.File;

public class UpdateDialog implements DownloadListener {

    @InjectView(R.id.tv_title)
    TextView title;
    @InjectView(R.id.tv_version_size)
    TextView versionSize;
    @InjectView(R.id.tv_log)
    TextView updateLog;

    @InjectView(R.id.pb_progress)
    ProgressBar progressBar;
    @InjectView(R.id.tv_progress)
    TextView progressTv;
    @InjectView(R.id.ll_progress)
    LinearLayout progressStuff;

    @InjectView(R.id.btn_update_cancel)
    TextView cancel;
    @InjectView(R.id.btn_update_confirm)
    TextView confirm;
    @InjectView(R.id.ll_buttons)
    LinearLayout btnStuff;

    Dialog dialog;
    private Context context;

    private Update update;

    public UpdateDialog(Context context, Update update) {
        this.context = context;
        this.update = update;
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        // The fields are null until this inject, so it must come before every setText and listener
        // call below.
        ButterKnife.inject(this, root);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(root);
        title.setText(update.title);
        versionSize.setText("版本: " + update.version + " 大小: " + update.size);
        updateLog.setText(Html.fromHtml(update.log));
        btnStuff.setVisibility(View.VISIBLE);
        // Cancel is shown and wired only for an optional update; when the update is forced, the
        // button keeps whatever visibility the layout gives it.
        if (!update.force) {
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new CancelClickListener(this));
        }
        confirm.setOnClickListener(new ConfirmClickListener(this));
        dialog = dialogBuilder.create();
        dialog.setCancelable(!update.force);
        dialog.setCanceledOnTouchOutside(!update.force);
    }

    public void startDownload() {
        btnStuff.setVisibility(View.GONE);
        progressStuff.setVisibility(View.VISIBLE);
        // Once the download starts, the dialog can no longer be dismissed, even for an optional
        // update.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The file is saved under the name that NetworkUtil.lastPathSegment gives for the update
        // url.
        DownloadService.startDownload(context, update.url, NetworkUtil.lastPathSegment(update.url), this);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onSuccess(String filePath) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This flag is needed to start an activity from a context that may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(filePath)),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    @Override
    public void onFailed() {
        ToastUtil.showToast("更新失败，请检查网络情况和存储空间");
        // Posted so that the view change runs on the UI thread; the flag tells RetryRunnable
        // whether the update is optional.
        btnStuff.post(new RetryRunnable(this, !update.force));
    }

    @Override
    public void onProgress(final int progress) {
        progressStuff.post(new ProgressRunnable(this, progress));
    }

    @Override
    public void onStorageError() {
        ToastUtil.showToast("外置存储错误，下载失败");
        btnStuff.post(new RetryRunnable(this, !update.force));
    }
}
