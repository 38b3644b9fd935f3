package com.tencent.qqlive.utils;

import java.util.Properties;

/**
 * Properties that skip a null key or value instead of throwing.
 */
public class SafeProperties extends Properties {
    @Override
    public synchronized Object put(Object key, Object value) {
        if (key == null || value == null) {
            return null;
        }
        return super.put(key, value);
    }
}
