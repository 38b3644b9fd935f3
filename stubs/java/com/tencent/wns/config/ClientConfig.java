// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's settings read from the WNS config map
// (section -> key -> value): a key is looked up in every section.
package com.tencent.wns.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClientConfig {
    private final Map<String, Object> values = new ConcurrentHashMap<String, Object>();

    public void load(Map<String, Map<String, Object>> map) {
        if (map != null) {
            for (Map<String, Object> section : map.values()) {
                if (section != null) {
                    values.putAll(section);
                }
            }
        }
    }

    public void update(Map<String, Map<String, Object>> map) {
        load(map);
    }

    public Object getString(String key, String fallback) {
        Object value = values.get(key);
        return value == null ? fallback : String.valueOf(value);
    }

    public Object getValue(String key, Object fallback) {
        Object value = values.get(key);
        return value == null ? fallback : value;
    }

    public long getLong(String key, long fallback) {
        try {
            Object value = values.get(key);
            return value == null ? fallback : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }
}
