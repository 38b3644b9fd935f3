// Stand-in for the GL filter library's transition configs (qqfilter, not served): a renderer's shader settings,
// not rebuilt. A config is only the transition type it was asked for.
package com.tencent.qqfilter.library.transition;

public class TransitionConfig {
    public static class ConfigData {
        public final int type;

        public ConfigData(int type) {
            this.type = type;
        }
    }

    public static ConfigData getConfigData(int type) {
        return new ConfigData(type);
    }
}
