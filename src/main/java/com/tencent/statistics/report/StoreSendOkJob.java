/*
 * Completes a successful upload on the manager's handler. The sent store leaves the pending list,
 * its backing file is deleted, sending is cleared and the next store is tried, which chains
 * uploads until the list is empty.
 */
package com.tencent.statistics.report;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.net.util.OdkLog;

class StoreSendOkJob implements Runnable {
    final StatisticsManager manager;
    final StatisticsStore store;

    StoreSendOkJob(StatisticsManager manager, StatisticsStore store) {
        this.manager = manager;
        this.store = store;
    }

    public void run() {
        try {
            this.manager.stores.remove(this.store);
            this.manager.deleteStore(this.store);
            // sending must be false before trySendNext, which refuses to queue another
            // DeleteStoreJob while it is set.
            this.manager.sending = false;
            this.manager.trySendNext();
        } catch (Exception e) {
            OdkLog.logErrorThrowable("onStoreSendOk", e);
            ErrorReporter errorReporter = ErrorReporter.getInstance(this.manager.appContext);
            StringBuilder tmpBuilder = StringOptimizer.obtainStringBuilder();
            tmpBuilder.append("onStoreSendOk error : ").append(e.toString());
            StringOptimizer.recycleStringBuilder(tmpBuilder);
            errorReporter.report(e, 1005, tmpBuilder.toString());
        }
    }
}
