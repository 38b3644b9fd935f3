/*
 * Background job that posts one report body to StatConfig2.getBossReportUrl. It passes the
 * sender's listener, so the HTTP result reaches that sender's onSuccess or onFailure.
 */
package com.tencent.O00000oo.O00000Oo.O000000o.exception;

import com.tencent.core.StatConfig2;
import com.tencent.net.util.HttpPoster;
import com.tencent.net.util.OdkLog;

class ReportSendTask
  implements Runnable
{
  final ReportSender sender;
  final String content;

  ReportSendTask(ReportSender sender, String reportContent)
  {
    this.sender = sender;
    this.content = reportContent;
  }

  public void run() {
    try {
      // getBytes uses the platform default charset.
      HttpPoster.post(StatConfig2.getBossReportUrl(), this.content.getBytes(), sender.listener);
    }
    catch (Throwable e)
    {
      OdkLog.logErrorThrowable("report error http excute", e);
    }
  }
}
