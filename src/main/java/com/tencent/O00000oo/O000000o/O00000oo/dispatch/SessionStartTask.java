/*
 * Starts a new session on the reporter with the current wall-clock time, but only once the
 * reporter's initialized flag is set; before that the task does nothing. Failures are logged and
 * reported with code 8001 instead of being thrown to the executor.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.device.util.DebugLog;

class SessionStartTask implements Runnable {
   final EventReporter outer;

   SessionStartTask(EventReporter eventReporter) {
      this.outer = eventReporter;
   }

   @Override
   public void run() {
      if (this.outer.initialized.get()) {
         try {
            this.outer.sessionManager.startNewSession(true, System.currentTimeMillis());
         } catch (Throwable e) {
            DebugLog.logError(e.getMessage(), e);
            ExceptionReportManager reportManager = ExceptionReportManager.getInstance(EventReporter.appContext);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("startNewSession ").append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            reportManager.reportError(e, 8001, builder.toString());
         }
      }
   }
}
