/*
 * Receives the weex preload configs chosen after a config update.
 */
package com.tencent.hybrid.config;

import java.util.List;

public interface ConfigCompareCallback {
    void onCompared(List<HybridUrlConfig> list);
}
