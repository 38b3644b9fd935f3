// Stand-in for the Weex SDK (pre-0.19 API; not served): timings of one page render.
package com.taobao.weex.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class WXPerformance {
    public long networkTime;
    public long applyUpdateTime;
    public long batchTime;
    public long callNativeTime;
    public long cssLayoutTime;
    public long screenRenderTime;
    public long updateDomObjTime;
    public long connectTime;
    private final Map<String, Object> data = new LinkedHashMap<>();

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public String getPerfData() {
        return data.toString();
    }
}
