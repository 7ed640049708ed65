/*
 * Calls the owner's onCancel hook when posted after cancellation.
 */
package com.drarato.reader.util;

class CancelRunnable implements Runnable {
	final AsyncTaskAdapter task;

	CancelRunnable(AsyncTaskAdapter task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.owner.onCancel();
	}
}
