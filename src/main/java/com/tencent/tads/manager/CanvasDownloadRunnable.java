/*
 * Preloads up to two canvas URLs of one order, taken from miniProgramId and miniProgramUsername,
 * through CanvasAdManager.preloadCanvas.
 */
package com.tencent.tads.manager;

import android.text.TextUtils;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tads.data.TadOrder;

class CanvasDownloadRunnable implements Runnable {
    /**
     * Both order and manager must be assigned before run is called, since run dereferences them
     * without null checks.
     */
    TadOrder order;

    @Override
    public void run() {
        // Each URL is preloaded only when non-empty. The logs label the first horizontal and the
        // second vertical, and print order.title as the oid.
        if (!TextUtils.isEmpty(this.order.miniProgramId)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("resource download, canvas, oid: ").append(this.order.title).append(", horizontal url download start.");
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d("CanvasAdManager", builder.toString());
            manager.preloadCanvas(this.order.miniProgramId);
        }
        if (!TextUtils.isEmpty(this.order.miniProgramUsername)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("resource download, canvas, oid: ").append(this.order.title).append(", vertical url download start.");
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d("CanvasAdManager", builder.toString());
            manager.preloadCanvas(this.order.miniProgramUsername);
        }
    }

    CanvasAdManager manager;

}
