// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's map copy and new map.
package com.tencent.base.util;

import java.util.HashMap;
import java.util.Map;

public final class MapUtil {
    private MapUtil() {
    }

    public static <K, V> Map<K, V> copy(Map<K, V> map) {
        return map == null ? null : new HashMap<K, V>(map);
    }

    public static <K, V> Map<K, V> newMap() {
        return new HashMap<K, V>();
    }
}
