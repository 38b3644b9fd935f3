/*
 * Session environment event that combines timing and counter values copied from a SessionInfo with
 * a configuration string and a DeviceInfo3 snapshot. The public constructor runs the private one
 * first for the shared setup, then copies the SessionInfo values. toJson writes them under short
 * keys, together with BaseEvent's common fields.
 */
package com.tencent.crashreport.event;

import android.content.Context;

import com.tencent.core.StatConfig2;
import com.tencent.device.info.SystemConfig;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.analytics.session.tracker.SessionInfo;
import com.tencent.device.util.DebugLog;

import org.json.JSONObject;

public class SessionEvent
  extends BaseEvent
{
  private String config;
  private long previousSessionId;
  private long startTime;
  private long endTime;
  private long interval1;
  private long interval2;
  private long duration;
  private long duration2;
  private long mobileFailCount;
  private long wifiFailCount;
  private int totalTime1;
  private int totalTime2;
  private DeviceInfo3 eventInfo;
  
  private SessionEvent(Context paramContext, long paramLong)
  {
    super(paramContext);
    this.config = "";
    this.mobileFailCount = 0L;
    this.wifiFailCount = 0L;
    this.eventType = EventCategory.SESSION_ENV.getValue();

    // The configuration text is read only once, at construction.
    this.config = SystemConfig.getConfigString(paramContext);
    this.eventInfo = new DeviceInfo3(paramContext);
  }
  
  public SessionEvent(Context paramContext, long paramLong, SessionInfo paramSessionInfo)
  {
    this(paramContext, paramLong);
    this.previousSessionId = paramSessionInfo.getRootId();
    this.startTime = paramSessionInfo.getStartTime();
    // The fields do not match the getter names: endTime holds the resume time, interval1 the idle
    // seconds, interval2 the end time, totalTime1 the page count, totalTime2 the session state and
    // duration the page duration.
    this.endTime = paramSessionInfo.getResumeTime();
    this.interval1 = paramSessionInfo.getIdleSeconds();
    this.interval2 = paramSessionInfo.getEndTime();
    this.totalTime1 = paramSessionInfo.getPageCount();
    this.totalTime2 = paramSessionInfo.getSessionState();
    this.duration = paramSessionInfo.getPageDuration();
    this.duration2 = paramSessionInfo.getTotalDuration();
    EventReporter reporter = EventReporter.getInstance(paramContext);
    // The rx and tx byte counts from EventReporter go into mobileFailCount and wifiFailCount only
    // when the session state is not 1. For state 1, mfc and wfc stay 0.
    if (this.totalTime2 != 1)
    {
      this.mobileFailCount = reporter.getRxBytes();
      this.wifiFailCount = reporter.getTxBytes();
    }
  }
  
  public String toJson()
  {
    JSONObject listTemp = new JSONObject();
    try
    {
      listTemp.putOpt("cfg", this.config);
      listTemp.putOpt("ev", this.eventInfo.toJson());
      
      // The log type is read from StatConfig2 when toJson runs, not at construction.
      listTemp.putOpt("lty", StatConfig2.getLogType());
      listTemp.putOpt("si2", Long.valueOf(this.previousSessionId));
      listTemp.putOpt("st1", Long.valueOf(this.startTime));
      listTemp.putOpt("st2", Long.valueOf(this.endTime));
      listTemp.putOpt("in1", Long.valueOf(this.interval1));
      listTemp.putOpt("in2", Long.valueOf(this.interval2));
      listTemp.putOpt("du", Long.valueOf(this.duration));
      listTemp.putOpt("du2", Long.valueOf(this.duration2));
      
      listTemp.putOpt("tt1", Integer.valueOf(this.totalTime1));
      listTemp.putOpt("tt2", Integer.valueOf(this.totalTime2));
      listTemp.putOpt("mfc", Long.valueOf(this.mobileFailCount));
      listTemp.putOpt("wfc", Long.valueOf(this.wifiFailCount));
      putCommonFields(listTemp, this.eventType);
    }
    catch (Throwable th)
    {
      // Any failure returns only the keys written before it.
      DebugLog.logError(th.getMessage(), th);
    }
    return listTemp.toString();
  }
}
