/*
 * IpReportCallback whose onReport does nothing with the response body it receives.
 */
package talvarix.internal;

final class NoOpIpReportCallback implements IpReportCallback
{
  final ReportDispatcher dispatcher;

  NoOpIpReportCallback(final ReportDispatcher dispatcher)
  {
    this.dispatcher = dispatcher;
  }

  @Override
  public final void onReport(final int id, final int requestType, final int retry, final ResponseBody body)
  {
  }
}
