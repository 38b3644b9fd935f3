/*
 * Task that calls onProgress with the stored code on each ProgressListener, in list order; message
 * is stored but not passed on. An element that is not a ProgressListener throws ClassCastException
 * and stops the loop.
 */
package talvarix.internal;

import java.util.Iterator;
import java.util.List;

final class ProgressNotifyTask extends Task
{
  final ReportDispatcher dispatcher;
  final List listeners;
  final int code;
  final String message;

  ProgressNotifyTask(final ReportDispatcher dispatcher, final String name, final List listeners, final int code, final String message)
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
    Iterator progressListeners = this.listeners.iterator();
    while (progressListeners.hasNext()) {
      ProgressListener listener = (ProgressListener)progressListeners.next();
      listener.onProgress(this.code);
    }
  }
}
