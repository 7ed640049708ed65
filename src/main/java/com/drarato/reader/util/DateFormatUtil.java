/*
 * Chooses hours and minutes for a timestamp on today's calendar day, and month and day otherwise;
 * the given Calendar is left set to timestamp.
 */
package com.drarato.reader.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateFormatUtil {
	public static DateFormat formatForDisplay(Calendar calendar, long timestamp) {
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Day 45 of year Y becomes Y*1000+45; day-of-year never exceeds 366, so distinct days give
		// distinct keys.
		int today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
		calendar.setTimeInMillis(timestamp);
		int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
		if (today == day) {
			return new SimpleDateFormat("HH:mm", Locale.SIMPLIFIED_CHINESE);
		} else {
			return new SimpleDateFormat("MM月dd日", Locale.SIMPLIFIED_CHINESE);
		}
	}
}
