/*
 * Adapts java.util.Observer notifications into typed callbacks. update accepts only
 * android.os.Message data and picks a callback by message.what. Arguments come from arg1 and arg2
 * or from the bundle keys event.extra and event.extra2. Any code without a case, such as 2, 3 or
 * 12, goes to onMessage.
 */
package com.tencent.wns.client;

import android.os.Message;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.trace.WnsTracer;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class WnsObserver
  implements Observer
{
  public abstract void onClosed();
  
  public abstract void onCodeReceived(int code, int value);
  
  public abstract void onDataReceived(int code, String data);
  
  public abstract void onDetailReceived(int code, String detail, String extra);
  
  public abstract void onLongIntReceived(long value, int code);
  
  public abstract void onLongReceived(long value);
  
  public abstract void onMapReceived(Map<String, Map<String, Object>> map);
  
  public abstract void onMessage(Message message);
  
  public abstract void onNamedResult(String name, int code);
  
  public abstract void onStateChanged(int state);
  
  public abstract void onUserEvent(long value, int code, String extra);
  
  public abstract void onValueReceived(int code, long value);
  
  @Override
  public void update(Observable observable, Object data)
  {
    // Null or non-Message data is logged at level 4 and dropped without any callback.
    if ((data == null) || (!(data instanceof Message)))
    {
      StringBuilder builder = StringOptimizer.obtainStringBuilder().append("recv notify  data invalid ").append(data);
      StringOptimizer.recycleStringBuilder(builder);
      WnsTracer.log(4, "WnsObserver", builder.toString(), null);
      return;
    }
    Message message = (Message)data;
    if (message.peekData() != null) {
      // The class loader must be set before values are read so the bundle can unmarshal custom
      // Serializable types, such as the map in case 1.
      message.peekData().setClassLoader(getClass().getClassLoader());
    }
    switch (message.what)
    {
    default: 
      onMessage(message);
      return;
    case 1: 
      // With no bundle the map is null; otherwise the serializable is cast to a map of maps.
      onMapReceived(message.peekData() != null ? (Map)message.peekData().getSerializable("event.extra") : null);
      return;
    case 4: 
      onStateChanged(message.arg1);
      return;
    case 5: 
      onNamedResult(message.peekData() != null ? message.peekData().getString("event.extra") : null, message.arg1);
      return;
    case 6: 
      onCodeReceived(message.arg1, message.arg2);
      return;
    case 7: 
    {
      // Unlike cases 9 and 11, a missing bundle here yields 0 and an empty string rather than
      // null.
      long value = message.peekData() == null ? 0L : message.peekData().getLong("event.extra");
      String extra = message.peekData() == null ? "" : message.peekData().getString("event.extra2");
      onUserEvent(value, message.arg1, extra);
      return;
    }
    case 8: 
      // A missing bundle gives 0; arg1 is passed as the code.
      onValueReceived(message.arg1, message.peekData() != null ? message.peekData().getLong("event.extra") : 0L);
      return;
    case 9: 
      onDataReceived(message.arg1, message.peekData() != null ? message.peekData().getString("event.extra") : null);
      return;
    case 10: 
      onLongReceived(message.peekData() != null ? message.peekData().getLong("event.extra") : 0L);
      return;
    case 11: 
      // Both strings are null when there is no bundle.
      onDetailReceived(message.arg1,
          message.peekData() == null ? null : message.peekData().getString("event.extra"),
          message.peekData() != null ? message.peekData().getString("event.extra2") : null);
      return;
    case 13: 
      onLongIntReceived(message.peekData() != null ? message.peekData().getLong("event.extra") : 0L, message.arg1);
      return;
    case 14: 
      onClosed();
      return;
    }
  }
}
