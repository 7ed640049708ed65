package com.drarato.reader.util;

import android.util.Log;

public class Logger {
	/**
	 * This is evaluated once at class load for the tag "DraratoReader", not for each call's tag. It
	 * is public, so it can be overridden at runtime.
	 */
	public static boolean enabled = Log.isLoggable("DraratoReader", Log.VERBOSE);

	public static void debug(String tag, String msg) {
		if (enabled) {
			Log.d(tag, callerPrefix() + msg);
		}
	}

	public static void error(String tag, String msg) {
		if (enabled) {
			Log.e(tag, callerPrefix() + msg);
		}
	}

	public static void info(String tag, String msg) {
		if (enabled) {
			Log.i(tag, callerPrefix() + msg);
		}
	}

	private static int getCallerLine() {
		// Depth 5 assumes exactly the chain from here through callerPrefix to debug, error or
		// info. Adding or removing a wrapper shifts it.
		return Thread.currentThread().getStackTrace()[5].getLineNumber();
	}

	private static String getCallerMethod() {
		return Thread.currentThread().getStackTrace()[5].getMethodName();
	}

	private static String callerPrefix() {
		return "[" + getCallerMethod() + "()-" +  getCallerLine() + "]: ";
	}
}
