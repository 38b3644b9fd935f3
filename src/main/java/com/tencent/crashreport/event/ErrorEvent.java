/*
 * Error event whose payload holds the error text, its numeric type and, for most types, a nested
 * device snapshot, plus BaseEvent's common fields. The text is fixed at construction. Its length
 * limit is read from StatConfig2 each time toJsonString runs.
 */
package com.tencent.crashreport.event;

import android.content.Context;

import com.tencent.core.StatConfig2;
import com.tencent.device.util.DebugLog;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

public class ErrorEvent
  extends BaseEvent
{
  private String errorMessage = "";
  private long errorType = 0L;
  private DeviceInfo2 deviceInfo;
  
  public ErrorEvent(Context context, ErrorType errorType, String errorMessage, Throwable th, Thread thread)
  {
    super(context);
    this.eventType = EventCategory.ERROR.getValue();
    // A null errorType throws NullPointerException here.
    this.errorType = errorType.getCode();
    if (errorMessage != null) {
      this.errorMessage = errorMessage;
    }
    // A throwable's full stack trace replaces any message passed in, so when both are given the
    // message is lost.
    if (th != null)
    {
      StringWriter writer = new StringWriter();
      PrintWriter printWriter = new PrintWriter(writer);
      th.printStackTrace(printWriter);
      this.errorMessage = writer.toString();
      printWriter.close();
    }
    // Every type except SDK_EXCEPTION gets device details. For SDK_EXCEPTION, deviceInfo stays
    // null and errkv is left out.
    if ((this.errorType == ErrorType.USER_MSG.getCode()) || (this.errorType == ErrorType.USER_EXCEPTION.getCode()) || (this.errorType == ErrorType.AUTO_EXCEPTION.getCode()) || (this.errorType == ErrorType.NATIVE_CRASH.getCode())) {
      this.deviceInfo = new DeviceInfo2(context, thread);
    }
  }
  
  public String toJsonString()
  {
    JSONObject listTemp = new JSONObject();
    try
    {
      int maxErrorLength = StatConfig2.getMaxErrorLength();
      // For example, with a limit of 100, a 250-character trace sends only its first 100
      // characters.
      if (this.errorMessage.length() > maxErrorLength) {
        listTemp.putOpt("er", this.errorMessage.substring(0, maxErrorLength));
      } else {
        listTemp.putOpt("er", this.errorMessage);
      }
      listTemp.putOpt("ea", Long.valueOf(this.errorType));
      if (this.deviceInfo != null) {
        // The device details are stored as a JSON string, not as a nested object.
        listTemp.putOpt("errkv", this.deviceInfo.toJson().toString());
      }
      putCommonFields(listTemp, this.eventType);
    }
    catch (Throwable the)
    {
      DebugLog.logError(the.getMessage(), the);
    }
    return listTemp.toString();
  }
}
