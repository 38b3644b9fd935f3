// Stand-in for the camera-effects render SDK (aekit/ttpic GL internals, not served): a renderer, not rebuilt;
// the parameters of the detection modules, kept by module and name.
package com.tencent.aekit.plugin.core;

import java.util.HashMap;
import java.util.Map;

public class AIParam {
    private final Map<String, Map<String, Object>> params = new HashMap<>();

    public void setModuleParam(String module, String name, Object value) {
        Map<String, Object> m = params.get(module);
        if (m == null) params.put(module, m = new HashMap<>());
        m.put(name, value);
    }
}
