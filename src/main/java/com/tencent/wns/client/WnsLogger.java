/*
 * Process-wide logger on top of BaseLogger. Static shortcuts map the levels verbose, debug, info,
 * warn and error to the values 1, 2, 4, 8 and 16 and route every call through a single lazily
 * created instance.
 */
package com.tencent.wns.client;

import com.tencent.base.log.LogWriter;
import com.tencent.wns.log.BaseLogger;

public class WnsLogger
  extends BaseLogger
{
  /**
   * volatile makes the double-checked creation in getInstance publish a fully built object; the
   * field is public, so it can also be assigned directly.
   */
  public static volatile WnsLogger instance = null;
  
  public static WnsLogger getInstance()
  {
    if (instance == null) {
      synchronized (WnsLogger.class)
      {
        if (instance == null) {
          instance = new WnsLogger();
        }
      }
    }
    return instance;
  }
  
  public static final void verbose(String tag, String message)
  {
    getInstance().log(1, tag, message, null);
  }
  
  public static final void debug(String tag, String message)
  {
    getInstance().log(2, tag, message, null);
  }
  
  public static final void info(String tag, String message)
  {
    getInstance().log(4, tag, message, null);
  }
  
  public static final void warn(String tag, String message)
  {
    getInstance().log(8, tag, message, null);
  }
  
  public static final void warn(String tag, String message, Throwable throwable)
  {
    getInstance().log(8, tag, message, throwable);
  }
  
  public static final void error(String tag, String message)
  {
    getInstance().log(16, tag, message, null);
  }
  
  public static final void error(String tag, String message, Throwable throwable)
  {
    getInstance().log(16, tag, message, throwable);
  }
  
  public WnsLogger()
  {
    // Builds the writer from the inherited logConfig, then calls the preference-change handler
    // once with nulls so it runs at construction.
    this.logWriter = new LogWriter(logConfig);
    onSharedPreferenceChanged(null, null);
  }
}
