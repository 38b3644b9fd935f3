/*
 * Handler on the given looper that turns each message into a result for
 * RequestHost.dispatchResult. It passes the RequestMessage's requestId, message.what as the code,
 * and the fixed value -11050000.
 */
package talvarix.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class RequestMessageHandler extends Handler
{
  final ReportDispatcher.RequestHost host;
  final ReportDispatcher dispatcher;

  RequestMessageHandler(final ReportDispatcher.RequestHost host, final Looper looper, final ReportDispatcher dispatcher)
  {
    super(looper);
    this.host = host;
    this.dispatcher = dispatcher;
  }

  @Override
  public final void handleMessage(final Message message)
  {
    // obj must be a RequestMessage: any other type throws ClassCastException, and a null obj
    // throws NullPointerException on the field read.
    final ReportDispatcher.RequestHost.RequestMessage obj = (ReportDispatcher.RequestHost.RequestMessage)message.obj;
    ReportDispatcher.RequestHost.dispatchResult(host, obj.requestId, message.what, -11050000);
  }
}
