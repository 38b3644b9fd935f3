// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's config values: the stored WNS config or the default.
package com.tencent.wns.network.client.base;

import com.tencent.wns.config.ConfigManager;

public final class ConfigCenter {
    private ConfigCenter() {
    }

    public static int getIntValue(String key, int min, int max, int fallback) {
        long value = ConfigManager.getInstance().getLong(key, fallback);
        return value < min || value > max ? fallback : (int) value;
    }
}
