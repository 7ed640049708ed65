/*
 * Base for background jobs: subclasses supply doInBackground and may override onStart, onSuccess
 * and onCancel. Construction builds a single AsyncTaskAdapter for the instance.
 */
package com.drarato.reader.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseAsyncTask<Params, Progress, Result> {

	private AsyncTask<Params, Progress, Result> task;
	protected Handler handler;

	public BaseAsyncTask() {
		handler = new Handler(Looper.getMainLooper());
		createTask();
	}

	private void createTask() {
		task = new AsyncTaskAdapter(this);
	}

	protected void onStart() {}

	protected abstract Result doInBackground(Params... params);

	protected void onSuccess(Result result) {}

	protected void onCancel() {}

	public final BaseAsyncTask<Params, Progress, Result> execute(Params... params) {
		// An AsyncTask runs only once, so a second execute on the same instance throws
		// IllegalStateException.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
		return this;
	}
}
