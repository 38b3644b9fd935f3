/*
 * Static fan-out point for config load results: listeners register and unregister on one shared
 * ListenerMgr, and startNotify calls onConfigLoadFinsh on each of them with the same three values.
 */
package com.tencent.qqlive.qadconfig.common;

import com.tencent.qqlive.ona.protocol.jce.AdCommonConfigResponse;
import com.tencent.qqlive.utils.ListenerMgr;

public class QAdConfigLoadFinishMgr {
    private static ListenerMgr<QAdCommonConfigModel.IConfigLoadFinish> sListenerMgr = new ListenerMgr<>();

    public static void register(QAdCommonConfigModel.IConfigLoadFinish listener) {
        sListenerMgr.register(listener);
    }

    public static void unregister(QAdCommonConfigModel.IConfigLoadFinish listener) {
        sListenerMgr.unregister(listener);
    }

    /**
     * The arguments are final because the anonymous callback captures them; null entries handed
     * over by the listener manager are skipped.
     */
    public static void startNotify(final int errCode, final boolean isCache, final AdCommonConfigResponse response) {
        sListenerMgr.startNotify(new ListenerMgr.INotifyCallback<QAdCommonConfigModel.IConfigLoadFinish>() {
            @Override
            public void onNotify(QAdCommonConfigModel.IConfigLoadFinish listener) {
                if (listener != null) {
                    listener.onConfigLoadFinsh(errCode, isCache, response);
                }
            }
        });
    }
}
