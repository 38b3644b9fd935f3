/*
 * Task that passes the same code and message to each Listener in the list, in list order. Every
 * element must be a Listener, or the cast throws ClassCastException and the remaining listeners
 * are not called.
 */
package talvarix.internal;

import java.util.Iterator;
import java.util.List;

final class ListenerNotifyTask extends Task
{ 
  final ReportDispatcher dispatcher;
  final List listeners;
  final int code;
  final String message;

  ListenerNotifyTask(final ReportDispatcher dispatcher, final String name, final List listeners, final int code, final String message)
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
	      Listener listener = (Listener)listeners.next();
	      listener.onResult(this.code, this.message);
	  }
  }
}
