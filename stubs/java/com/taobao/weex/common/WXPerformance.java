// Stand-in for the Weex SDK (pre-0.19 API; not served): timings of one page render.
package com.taobao.weex.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class WXPerformance {
    private final Map<String, Object> data = new LinkedHashMap<>();

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public String getPerfData() {
        return data.toString();
    }
}
