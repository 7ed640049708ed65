/*
 * Shows one toast with ToastUtil's application context, long or short depending on isLong; it
 * reads that static context when it runs.
 */
package com.drarato.reader.util;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
	final CharSequence msg;
	final boolean isLong;

	ToastRunnable(CharSequence msg, boolean isLong) {
		this.msg = msg;
		this.isLong = isLong;
	}

	@Override
	public void run() {
		Toast.makeText(ToastUtil.appContext, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
}
