package com.mivorio.dev136619.app224259;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * ThreadLocal holding a SoftReference to a map of date formats. A ThreadLocal variable contains a 
 * different value for each thread that accesses it.
 */
final class SoftMapThreadLocal
    extends ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> {
    
    /**
     * Each thread starts with an empty map, so get() never returns null, though the map inside can
     * be cleared later.
     */
    @Override
    protected final SoftReference<Map<String, SimpleDateFormat>> initialValue() {
        return new SoftReference<Map<String, SimpleDateFormat>>(new HashMap<String, SimpleDateFormat>());
    }
}
