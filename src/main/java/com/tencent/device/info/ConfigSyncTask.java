/*
 * Runnable that converts its cache key with FlowUtils.toAlternateBytes and posts the bytes to
 * StatConfig2's report URL via HttpUtil.postEncrypted. It hands itself to a ConfigSyncCallback so
 * the reply can reach its context.
 */
package com.tencent.device.info;

import android.content.Context;

import com.tencent.core.StatConfig2;
import com.tencent.device.util.FlowUtils;
import com.tencent.device.util.HttpUtil;

final class ConfigSyncTask implements Runnable {
    final String cacheKey;
    final Context context;

    ConfigSyncTask(String key, Context context) {
        this.cacheKey = key;
        this.context = context;
    }

    @Override
    public void run() {
        byte[] data = FlowUtils.toAlternateBytes(cacheKey);
        HttpUtil.postEncrypted(StatConfig2.getReportUrl(), data,
                new ConfigSyncCallback(this));
    }
}
