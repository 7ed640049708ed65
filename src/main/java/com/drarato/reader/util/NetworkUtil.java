/*
 * lastPathSegment lowercases a URL and returns its text after the last slash; isNetworkConnected
 * is true once any listed network reports connected.
 */
package com.drarato.reader.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	public static String lastPathSegment(String url) {
		// split drops trailing empty pieces, so "a/b/" gives "b", while a string of only slashes
		// gives an empty array and throws.
		String[] segs = url.toLowerCase().split("/");
		return segs[segs.length - 1];
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			NetworkInfo[] networkInfos = manager.getAllNetworkInfo();
			if (networkInfos != null) {
				for (NetworkInfo info : networkInfos) {
					if (info.isConnected()) {
						return true;
					}
				}
			}
		}

		return false;
	}
}
