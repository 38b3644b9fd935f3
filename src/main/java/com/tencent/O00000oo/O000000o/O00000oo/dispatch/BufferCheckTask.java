/*
 * Periodic check on an EventReporter that uses the report policy and the network state to choose
 * one action: send the cached events now, start the batch timer, or schedule another check and
 * write cached events to the SQLite store. It reads the shared appContext and the reporter's
 * batchTaskScheduled flag and eventCache. Any Throwable is logged and passed to the exception
 * report manager with code 8001 instead of escaping the executor.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.ReportPolicy;
import com.tencent.core.StatConfig2;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.O00000oo.O000000o.storage.SqliteEventStore;
import com.tencent.device.util.DebugLog;

class BufferCheckTask implements Runnable {
   final EventReporter outer;

   BufferCheckTask(EventReporter eventReporter) {
      this.outer = eventReporter;
   }

   @Override
   public void run() {
      try {
         ReportPolicy reportPolicy = StatConfig2.getReportStrategy(EventReporter.appContext);
         if (NetworkMonitor2.getInstance(EventReporter.appContext).isNetworkAvailable()) {
            // INSTANT sends the cache now, BATCH only starts the timer and ONLY_WIFI sends when on
            // wifi; other policies send nothing here.
            if (reportPolicy == ReportPolicy.INSTANT) {
               this.outer.sendAllCached();
            } else if (reportPolicy == ReportPolicy.BATCH) {
               this.outer.startBatchTimer();
            } else if (reportPolicy == ReportPolicy.ONLY_WIFI && NetworkMonitor2.getInstance(EventReporter.appContext).isWifi()) {
               this.outer.sendAllCached();
            }
            // compareAndSet clears batchTaskScheduled, and the debug line logs only when this run
            // is the one that flips it from true to false.
            if (this.outer.batchTaskScheduled.compareAndSet(true, false)) {
               DebugLog.logDebug("cancel check buffer  periodic");
            }
         } else if (NetworkMonitor2.getInstance(EventReporter.appContext).isWifi() && reportPolicy == ReportPolicy.ONLY_WIFI) {
            if (this.outer.batchTaskScheduled.compareAndSet(true, false)) {
               DebugLog.logDebug("cancel check buffer  periodic");
            }
            this.outer.sendAllCached();
         } else {
            // With no usable network, another check is scheduled and the buffered events are moved
            // to persistent storage instead of being sent.
            this.outer.scheduleSendCheck();
            // The size check stops pop from running on an empty cache; one popped entry is handed
            // to storeEvents with false as the second argument.
            if (this.outer.eventCache.size() != 0) {
               SqliteEventStore.getInstance(EventReporter.appContext).storeEvents(this.outer.eventCache.pop(), false);
            }
         }
      } catch (Throwable th) {
         DebugLog.logError("bathCheckBufferCycle", th);
         ExceptionReportManager reportManager = ExceptionReportManager.getInstance(EventReporter.appContext);
         StringBuilder builder = StringOptimizer.obtainStringBuilder().append("bathCheckBufferCycle ").append(th.toString());
         StringOptimizer.recycleStringBuilder(builder);
         reportManager.reportError(th, 8001, builder.toString());
      }
   }
}
