/*
 * Base for report senders: send hands content to a background ReportSendTask, and the subclass
 * gets the HTTP outcome through onSuccess or onFailure via the listener.
 */
package com.tencent.O00000oo.O00000Oo.O000000o.exception;

import android.text.TextUtils;

import com.tencent.net.util.HttpCallback;
import com.tencent.net.util.JobExecutor;
import com.tencent.net.util.OdkLog;

public abstract class ReportSender
{
  HttpCallback listener = new ReportResultListener(this);

  public void send(final String reportContent) {
    // Null or empty content is dropped, so neither callback runs.
    if (!TextUtils.isEmpty(reportContent))
      try {
        JobExecutor.executeNotImportantJob(new ReportSendTask(this, reportContent));
      } catch (Throwable e) {
        OdkLog.logErrorThrowable("report error sendData", e);
      }
  }

  public abstract void onSuccess();

  public abstract void onFailure();
}
