/*
 * Android Handler base that passes every message handled on the given Looper's thread to the
 * subclass's dispatch method.
 */
package talvarix.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class NamedHandler extends Handler
{
  private String name;

  public NamedHandler(final Looper looper, final String name)
  {
    super(looper);
    this.name = name;
  }

  @Override
  public void handleMessage(final Message msg)
  {
    dispatch(msg);
  }

  protected abstract void dispatch(final Message message);
}
