package com.tencent.aekit.api.standard.ai;

import com.tencent.aekit.plugin.core.IDetect;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Stand-in for the AEKit/ttpic camera-effects SDK (not served): only the members the app calls. Records the detector types installed; none runs. */
public final class AIManager {
    private static final Set<Class<? extends IDetect>> INSTALLED = new CopyOnWriteArraySet<>();

    private AIManager() {
    }

    public static boolean installDetector(Class<? extends IDetect> detector, String soDir, String resourceDir) {
        return detector != null && INSTALLED.add(detector);
    }
}
