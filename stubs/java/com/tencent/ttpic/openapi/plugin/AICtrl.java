// Stand-in for the camera-effects render SDK (aekit/ttpic GL internals, not served): a renderer, not rebuilt;
// which detection modules are switched on.
package com.tencent.ttpic.openapi.plugin;

import java.util.HashSet;
import java.util.Set;

public class AICtrl {
    private final Set<String> on = new HashSet<>();

    public void switchModule(String module, boolean enable) {
        if (enable) on.add(module); else on.remove(module);
    }

    public void clearModule() {
        on.clear();
    }
}
