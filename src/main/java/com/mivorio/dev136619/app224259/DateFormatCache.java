package com.mivorio.dev136619.app224259;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Helper class for managing cache of {@link java.text.SimpleDateFormat} objects.
 * In the event that a {@link java.text.SimpleDateFormat} does not exist within the current {@link ThreadLocal}, it
 * creates a new one with the specified pattern. 
 */
final class DateFormatCache {
    
    /**
     * ThreadLocal instance that maintains SoftReferences to Map objects, which in turn contain SimpleDateFormat 
     * objects keyed by their date format pattern.
     */
    private static final ThreadLocal formatCache = new SoftMapThreadLocal();

    /**
     * Returns simple date formatter. If format for such pattern exists, it
     * returns an existing formatter, otherwise creates new {@link java.text.SimpleDateFormat}.
     *
     * @param pattern date/time formatting pattern
     * @param useDefaultLocale use current locale for formatter
     * @return simple date formatter for specified format pattern
     */
    public static SimpleDateFormat getFormat(String pattern, boolean useDefaultLocale) {
        // use soft references to avoid out of memory errors
        Map <String, SimpleDateFormat> formats = ((SoftReference<Map<String, SimpleDateFormat>>) formatCache.get()).get();
        // The soft reference may be cleared under memory pressure. A fresh map is then built and
        // stored for this thread.
        if (formats == null) {
            formats = new HashMap<String, SimpleDateFormat>();
            formatCache.set(new SoftReference<Map<String, SimpleDateFormat>>(formats));
        }
        // The key is the pattern only, so the first call for a pattern on a thread fixes its
        // locale, whatever useDefaultLocale later says.
        SimpleDateFormat format = formats.get(pattern);
        if (format == null) {
            // using default (user) locale
            if (useDefaultLocale) {
            	format = new SimpleDateFormat(pattern, Locale.getDefault());
            }
            // using fallback locale (US)
            else {
            	format = new SimpleDateFormat(pattern, Locale.US);
            }
            // Every cached format works in UTC, whichever locale it was built with.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            formats.put(pattern, format);
        }
        return format;
    }
}
