/*
 * Adapter that forwards a SharkNetwork completion, with its result code and response list, to the
 * static RequestHost.notifyComplete for the host it was built with.
 */
package talvarix.internal;

import java.util.ArrayList;

final class RequestCompleteCallback implements SharkNetwork.Callback
{
  final ReportDispatcher.RequestHost host;

  RequestCompleteCallback(final ReportDispatcher.RequestHost host)
  {
    this.host = host;
  }

  @Override
  public final void onComplete(final int resultCode, final ArrayList<ResponseItem> responses)
  {
    ReportDispatcher.RequestHost.notifyComplete(host, resultCode, responses);
  }
}
