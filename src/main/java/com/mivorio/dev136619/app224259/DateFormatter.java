/*
 * Parses feed dates in their RFC 822 forms and turns dates into text relative to the present.
 */
package com.mivorio.dev136619.app224259;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.util.Date;

final class DateFormatter {

	/**
	 * RFC 822 dates as feeds write them, with and without the day's name; the zone may be a name
	 * (GMT, EST) or an offset (+0100).
	 */
	private static final String[] RFC822_PATTERNS = { "EEE, d MMM yyyy HH:mm:ss z", "d MMM yyyy HH:mm:ss z" };

	/**
	 * The date that the text gives, or null when it is no RFC 822 date.
	 */
	static Date parseDate(String text) {
		// The patterns are tried in order and the first one that parses wins; a parse failure
		// moves on to the next pattern.
		for (String pattern : RFC822_PATTERNS) {
			try {
				// text must not be null; surrounding whitespace is dropped before parsing.
				return DateFormatCache.getFormat(pattern, false).parse(text.trim());
			} catch (ParseException e) {
			}
		}
		return null;
	}

	/**
	 * The date as text relative to now, such as "5 minutes ago" or "Yesterday".
	 */
	static String formatDate(Date date, Date now) {
		return DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(), DateUtils.MINUTE_IN_MILLIS).toString();
	}
}
