/*
 * Shows short toasts from any thread by posting a ToastRunnable to the main looper. init stores
 * the application context and the handler that both steps need.
 */
package com.drarato.reader.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;

/**
 * 使用前必须调用一次 {@link #init(Context)} 方法来初始化
 */
public class ToastUtil {
	static Context appContext;
	private static Handler handler;

	/**
	 * 使用前必须调用一次本方法来初始化
	 */
	public static void init(Context context) {
		appContext = context.getApplicationContext();
		handler = new Handler(Looper.getMainLooper());
	}

	public static void showToast(@StringRes int resId) {
		// The string is resolved here on the calling thread, so only the text is posted.
		postToast(appContext.getString(resId), false);
	}

	public static void showToast(CharSequence msg) {
		postToast(msg, false);
	}

	private static void postToast(CharSequence msg, boolean isLong) {
		handler.post(new ToastRunnable(msg, isLong));
	}
}
