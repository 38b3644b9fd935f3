/*
 * Handler on the given looper that acts only on what == 1. It passes arg2 as the request id, arg1
 * as the code and the fixed value -10000017 to RequestHost.dispatchResult; messages with any other
 * what are dropped.
 */
package talvarix.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class RequestResultHandler extends Handler
{
  final ReportDispatcher.RequestHost host;
  final ReportDispatcher dispatcher;

  RequestResultHandler(final ReportDispatcher.RequestHost host, final Looper looper, final ReportDispatcher dispatcher)
  {
    super(looper);
    this.host = host;
    this.dispatcher = dispatcher;
  }

  @Override
  public final void handleMessage(final Message message)
  {
    switch (message.what)
    {
    case 1:
      int code = message.arg1;
      final int arg2 = message.arg2;
      ReportDispatcher.RequestHost.dispatchResult(host, arg2, code, -10000017);
      break;
    }
  }
}
