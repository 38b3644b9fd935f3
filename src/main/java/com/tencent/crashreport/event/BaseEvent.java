/*
 * Abstract base for the analytics events. Its constructor takes one snapshot of device, app and
 * user details from the Context, and putCommonFields later writes that snapshot into a subclass's
 * JSON payload. Each subclass calls the constructor through super, sets eventType, writes its own
 * keys, then passes eventType to putCommonFields. The values are fixed at construction, so an
 * event serialized later still reports the state from the moment it was created.
 */
package com.tencent.crashreport.event;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.core.StatConfig2;
import com.tencent.device.info.UserInfoHelper;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEvent
{
  /**
   * Each subclass constructor sets this after super returns, so it is zero until then.
   * putCommonFields takes the type as an argument instead of reading this field.
   */
  protected long eventType;
  private long osType;
  private String osVersion;
  private String model;
  private long jailbreak;
  private String manufacturer;
  private String appVersion;
  private String appKey;
  private String userId;
  private String omgId;
  private String omgBizId;
  private String macAddress;
  private long sessionId;
  private long timestamp;
  private long index;
  /**
   * Set in milliseconds when the object is created, before the constructor body runs. timestamp
   * below holds the same moment in whole seconds.
   */
  private long createTime = System.currentTimeMillis();
  private String customUserId;
  private long uptime;
  private String channel;
  private long dataTime;
  private String machineId;
  
  protected BaseEvent(Context paramContext)
  {
    this.osType = com.tencent.device.info.DeviceInfo2.getConstantFlag(paramContext);
    this.osVersion = com.tencent.device.info.DeviceInfo2.getCachedRomInfo(paramContext);
    this.model = com.tencent.device.info.DeviceInfo2.getDeviceModel(paramContext);
    this.jailbreak = com.tencent.device.info.DeviceInfo2.getRootFlag(paramContext);
    this.manufacturer = com.tencent.device.info.DeviceInfo2.getManufacturer(paramContext);
    this.omgId = EventReporter.getInstance(paramContext).getId();
    this.omgBizId = EventReporter.getInstance(paramContext).getSign();
    
    // A version set through StatConfig2 wins. Only a null or empty one falls back to the version
    // UserInfoHelper reads from the Context.
    String customVersion = StatConfig2.getAppVersion();
    if (TextUtils.isEmpty(customVersion)) {
      this.appVersion = UserInfoHelper.getAppVersion(paramContext);
    } else {
      this.appVersion = customVersion;
    }
    this.appKey = UserInfoHelper.getAppKey(paramContext);
    this.userId = UserInfoHelper.getUserId(paramContext);
    this.macAddress = com.tencent.device.info.DeviceInfo2.getCachedMacAddress(paramContext);
    this.sessionId = EventReporter.getInstance(paramContext).getSessionCount(paramContext);
    // Integer division drops the milliseconds, so 5999 ms becomes 5.
    this.timestamp = (System.currentTimeMillis() / 1000);
    this.index = UserInfoHelper.nextEventIndex(paramContext);
    this.customUserId = UserInfoHelper.getCustomUid(paramContext);
    // uptime holds the user type from UserInfoHelper and is sent under the ut key.
    this.uptime = UserInfoHelper.getUserType(paramContext);
    this.channel = UserInfoHelper.getInstallChannel(paramContext);
    this.dataTime = UserInfoHelper.getStartTime(paramContext);
    this.machineId = UserInfoHelper.getMid(paramContext);
  }

  /**
   * putOpt skips null values, so a null string field leaves its key out of the payload. tsm uses
   * put, and boxed longs are never null. Any key already in job with the same name, such as av or
   * md, is overwritten.
   */
  protected void putCommonFields(JSONObject job, long eventType)
    throws JSONException
  {
    job.putOpt("os", Long.valueOf(this.osType));
    job.putOpt("ov", this.osVersion);
    job.putOpt("md", this.model);
    job.putOpt("jb", Long.valueOf(this.jailbreak));
    job.putOpt("mf", this.manufacturer);
    // Custom events leave out omgid and omgbizid. All other event types include them.
    if (eventType != EventCategory.CUSTOM.getValue())
    {
      job.putOpt("omgid", this.omgId);
      job.putOpt("omgbizid", this.omgBizId);
    }
    job.put("tsm", Long.valueOf(this.createTime));
    job.putOpt("ky", this.appKey);
    job.putOpt("ui", this.userId);
    job.putOpt("mc", this.macAddress);
    job.putOpt("si", Long.valueOf(this.sessionId));
    job.putOpt("et", Long.valueOf(eventType));
    job.putOpt("ts", Long.valueOf(this.timestamp));
    job.putOpt("idx", Long.valueOf(this.index));
    job.putOpt("cui", this.customUserId);
    job.putOpt("ut", Long.valueOf(this.uptime));
    job.putOpt("av", this.appVersion);
    job.putOpt("ch", this.channel);
    job.putOpt("dts", Long.valueOf(this.dataTime));
    job.putOpt("mid", this.machineId);
    // A fixed string literal, the same for every event.
    job.putOpt("sv", "5.1.9.012");
  }
  
  public long getIndex()
  {
    return this.index;
  }
}
