/*
 * Routes an HTTP result to its ReportSender: status 200 calls onSuccess, and any other status
 * calls onFailure, with or without a throwable.
 */
package com.tencent.O00000oo.O00000Oo.O000000o.exception;

import com.tencent.net.util.HttpCallback;

class ReportResultListener
  implements HttpCallback
{
  final ReportSender sender;

  ReportResultListener(ReportSender sender)
  {
    this.sender = sender;
  }

  public void onResult(int status, String msg, Throwable throwable) {
    if (status == 200) {
      sender.onSuccess();
    } else
      sender.onFailure();
  }
}
