/*
 * Connects an AsyncTask to its BaseAsyncTask owner. The background step calls owner.doInBackground
 * unless the task is cancelled. The start, result and cancel hooks are each posted through
 * owner.handler to the main looper, where they reach onStart, onSuccess and onCancel.
 */
package com.drarato.reader.util;

import android.os.AsyncTask;

class AsyncTaskAdapter extends AsyncTask {
	final BaseAsyncTask owner;

	AsyncTaskAdapter(BaseAsyncTask owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final Object doInBackground(Object[] params) {
		if (isCancelled()) {
			return null;
		} else {
			return owner.doInBackground(params);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		owner.handler.post(new StartTaskRunnable(this));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		owner.handler.post(new ResultRunnable(this, result));
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		owner.handler.post(new CancelRunnable(this));
	}
}
