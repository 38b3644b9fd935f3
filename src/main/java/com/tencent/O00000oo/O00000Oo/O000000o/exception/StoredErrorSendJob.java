/*
 * Loads one stored ErrorRecord from ExceptionDatabase and resends it through StoredErrorSendTask.
 * It builds the same submit parameters as CrashReportJob, using the record's saved time and
 * passing its type as the frequency. The record is kept in a field so the callbacks can delete it
 * or report the failure.
 */
package com.tencent.O00000oo.O00000Oo.O000000o.exception;

import com.tencent.net.util.OdkLog;

public class StoredErrorSendJob
  implements Runnable
{
  ErrorRecord record;
  private ExceptionDatabase store;

  public StoredErrorSendJob(ExceptionDatabase store)
  {
    this.store = store;
  }

  public void run() {
    try {
      this.record = this.store.loadOneStored();
      // When no record comes back, nothing is sent and no callback runs.
      if (this.record != null)
      {
        String reportContent = buildParams(this.record);
        new StoredErrorSendTask(this).send(reportContent);
      }
    } catch (Throwable e) {
      OdkLog.logErrorThrowable("SendStoredExceptionJob", e);
    }
  }

  private String buildParams(ErrorRecord record) {
    return CrashReportJob.buildSubmitParams(record.getContent(), record.getTime(), record.getType());
  }
}
