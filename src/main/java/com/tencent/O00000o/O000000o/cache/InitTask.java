/*
 * Runnable that calls HalleyCore.access$13600, then passes HalleyCore's appId and appKey to
 * NetConfig.configure, discarding any Throwable.
 */
package com.tencent.O00000o.O000000o.cache;

final class InitTask implements Runnable {
    @Override
    public final void run() {
        try {
            HalleyCore.access$13600();
            NetConfig.configure(HalleyCore.appId, HalleyCore.appKey);
        } catch (Throwable unused) {
        }
    }
}
