/*
 * Handles the result of resending one stored record. On success it deletes the record through
 * ErrorReporter and calls sendNext, so stored records go out one at a time, each after the
 * previous one succeeds. On failure it hands the record to ErrorReporter.onSendFailed. Both paths
 * log the record with its toString.
 */
package com.tencent.O00000oo.O00000Oo.O000000o.exception;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.net.util.OdkLog;

class StoredErrorSendTask extends ReportSender
{
  final StoredErrorSendJob job;

  StoredErrorSendTask(StoredErrorSendJob job)
  {
    this.job = job;
  }

  public void onSuccess()
  {
    StringBuilder b = StringOptimizer.obtainStringBuilder();
    b.append("send one stored exception ");
    b.append(this.job.record);
    b.append(" successful");
    StringOptimizer.recycleStringBuilder(b);
    OdkLog.logDebug(b.toString());
    // Passing a null Context means this call only gets back the ErrorReporter instance and does
    // not supply a context for it.
    ErrorReporter report = ErrorReporter.newInstance((Context) null);
    report.deleteRecord(this.job.record);
    report.sendNext();
  }

  public void onFailure() {
    StringBuilder b = StringOptimizer.obtainStringBuilder();
    b.append("send one stored exception ");
    b.append(this.job.record);
    b.append(" failed");
    StringOptimizer.recycleStringBuilder(b);
    OdkLog.logDebug(b.toString());
    ErrorReporter.newInstance((Context) null).onSendFailed(this.job.record);
  }
}
