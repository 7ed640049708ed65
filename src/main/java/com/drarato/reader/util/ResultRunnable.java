/*
 * Hands the background result to the owner's onSuccess when run on the main looper.
 */
package com.drarato.reader.util;

class ResultRunnable implements Runnable {
	final AsyncTaskAdapter task;
	final Object result;

	ResultRunnable(AsyncTaskAdapter task, Object result) {
		this.task = task;
		this.result = result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		task.owner.onSuccess(result);
	}
}
