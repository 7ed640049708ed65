/*
 * Calls the owner's onStart hook when the posted start runs.
 */
package com.drarato.reader.util;

class StartTaskRunnable implements Runnable {
	final AsyncTaskAdapter task;

	StartTaskRunnable(AsyncTaskAdapter task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.owner.onStart();
	}
}
