/*
 * Task that passes the same code and message to each ResultListener in the list, in order. An
 * element of another type throws ClassCastException and skips the rest.
 */
package talvarix.internal;

import java.util.Iterator;
import java.util.List;

final class ResultNotifyTask extends Task
{
  final ReportDispatcher dispatcher;
  final List listeners;
  final int code;
  final String message;

  ResultNotifyTask(final ReportDispatcher dispatcher, final String name, final List listeners, final int code, final String message)
  {
    super(name);
    this.dispatcher = dispatcher;
    this.listeners = listeners;
    this.code = code;
    this.message = message;
  }

  @Override
  public final void execute()
  {
    Iterator listeners = this.listeners.iterator();
    while (listeners.hasNext()) {
      ResultListener listener = (ResultListener)listeners.next();
      listener.onResult(this.code, this.message);
    }
  }
}
