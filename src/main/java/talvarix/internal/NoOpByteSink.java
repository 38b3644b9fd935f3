/*
 * ByteSink whose byte and body callbacks both ignore their arguments, so anything delivered to it
 * is dropped.
 */
package talvarix.internal;

final class NoOpByteSink extends ByteSink
{
  final ReportDispatcher dispatcher;

  NoOpByteSink(final ReportDispatcher dispatcher)
  {
    super();
    this.dispatcher = dispatcher;
  }

  @Override
  public final void onBytes(final int id, final int requestType, final int retry, final int extra, final byte data[])
  {}

  @Override
  public final void onBody(final int id, final int requestType, final int retry, final ResponseBody body)
  {}
}
