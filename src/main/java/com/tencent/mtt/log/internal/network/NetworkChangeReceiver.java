/*
 * Relays connectivity-change broadcasts to registered listeners through one shared receiver
 * instance. register attaches the receiver to the app context for the connectivity action, and
 * addListener adds distinct non-null listeners. onReceive forwards each intent to every listener
 * in insertion order. unregister detaches the receiver and drops all listeners; without an app
 * context, register and unregister only log an error.
 */
package com.tencent.mtt.log.internal.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.internal.AppContextHolder;
import com.tencent.mtt.log.internal.logger.InternalLog;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkChangeReceiver
  extends BroadcastReceiver
{
  private static final NetworkChangeReceiver receiver = new NetworkChangeReceiver();
  /**
   * A copy-on-write list lets onReceive iterate a snapshot while listeners are added or cleared
   * from other threads.
   */
  private static final List<NetworkChangeListener> listeners = new CopyOnWriteArrayList();;
  
  public static void register()
  {
    Context localContext = AppContextHolder.getContext();
    if (localContext == null) {
      InternalLog.error("LOGSDK_NetworkChangeReceiver", "register, context can't be null!!");
    }
    else
    {
      IntentFilter localIntentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
      try
      {
        localContext.registerReceiver(receiver, localIntentFilter);
        InternalLog.debug("LOGSDK_NetworkChangeReceiver", "register");
      }
      catch (Throwable localThrowable)
      {
        // A failed registration is only logged, so callers get no sign that broadcasts will not
        // arrive.
        InternalLog.errorWithStack("LOGSDK_NetworkChangeReceiver", "register, error: ", localThrowable);
      }
    }
  }
  
  public static void addListener(NetworkChangeListener paramNetworkChangeListener)
  {
    if ((paramNetworkChangeListener != null) && (!listeners.contains(paramNetworkChangeListener))) {
      listeners.add(paramNetworkChangeListener);
    }
  }
  
  public static void unregister()
  {
    Context localContext = AppContextHolder.getContext();
    if (localContext == null) {
      InternalLog.error("LOGSDK_NetworkChangeReceiver", "unRegister, context can't be null!!");
    }
    else
    {
      try
      {
        localContext.unregisterReceiver(receiver);
        InternalLog.debug("LOGSDK_NetworkChangeReceiver", "unRegister");
      }
      catch (Exception localException)
      {
        InternalLog.errorWithStack("LOGSDK_NetworkChangeReceiver", "unRegister, error: ", localException);
      }
      // The listeners are cleared even if unregisterReceiver threw, but not when the context is
      // null.
      listeners.clear();
    }
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // A null intent is ignored without notifying anyone.
    if (paramIntent != null)
    {
      StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder();
      localStringBuilder.append("onReceive, ").append(paramIntent.getAction());
      StringOptimizer.recycleStringBuilder(localStringBuilder);
      InternalLog.debug("LOGSDK_NetworkChangeReceiver", localStringBuilder.toString());
      Iterator localIterator = listeners.iterator();
      // An exception from one listener is not caught here, so listeners after it miss that change.
      while (localIterator.hasNext()) {
        ((NetworkChangeListener)localIterator.next()).onConnectivityChanged(paramIntent);
      }
    }
  }
}
