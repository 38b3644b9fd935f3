/*
 * Custom event made of a name, an optional label list and an optional key/value map, serialized
 * together with BaseEvent's common fields. The constructor joins these inputs into one text key,
 * and IntervalTracker uses that key to supply the event's duration in seconds. toJson builds the
 * payload on its first call and caches it, and toJsonString reuses that cached object.
 */
package com.tencent.crashreport.event;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.StatService;
import com.tencent.device.info.IntervalTracker;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.JsonConverter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomEvent2
  extends BaseEvent
{
  private String eventName;
  private long duration = 0L;
  private JSONObject cachedJson;
  private String paramString;
  private JSONObject kv;
  private JSONArray args;
  
  public CustomEvent2(Context context, String eventName, String[] labels, Properties kv)
  {
    super(context);
    // builder collects the key for IntervalTracker: the name, then the labels as a JSON array,
    // then the merged map, joined by commas. For name click with labels a and b and no map, the
    // key is click,["a","b"].
    StringBuilder builder = new StringBuilder();
    builder.append(eventName);
    this.eventType = EventCategory.CUSTOM.getValue();
    this.eventName = eventName;
    if ((labels != null) && (labels.length > 0))
    {
      this.args = new JSONArray(Arrays.asList(labels));
      builder.append(",").append(this.args.toString());
    }
    if ((kv != null) && (kv.size() > 0)) {
      try
      {
        JSONObject jsonObject = JsonConverter.toJsonObject(kv);
        // Properties registered for this event name are merged over the caller's map.
        // JSONObject.put replaces the value of a key that appears in both, so the registered value
        // wins.
        Properties tempProperties = StatService.getProperties(this.eventName);
        if ((tempProperties != null) && (tempProperties.size() > 0)) {
          try
          {
            Iterator iterator = tempProperties.entrySet().iterator();
            while (iterator.hasNext())
            {
              Map.Entry tempEntry = (Map.Entry)iterator.next();
              jsonObject.put(tempEntry.getKey().toString(), JsonConverter.toJsonValue(tempEntry.getValue()));
            }
          }
          catch (Exception exception)
          {
            // A failure while merging is logged and reported with code 8001. The partly merged
            // object is still kept below.
            DebugLog.logError("CustomEvent", exception);
            ExceptionReportManager reportManager = ExceptionReportManager.getInstance(null);
            StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append(" CustomEvent error : ").append(exception.toString());
            StringOptimizer.recycleStringBuilder(errorBuilder);
            reportManager.reportError(exception, 8001, errorBuilder.toString());
          }
        }
        this.kv = jsonObject;
        builder.append(",").append(this.kv.toString());
      }
      catch (Exception exception)
      {
        // If converting the caller's map fails, kv stays null and nothing is added to the key for
        // it, so the event is sent without a kv entry.
        DebugLog.logError("CustomEvent", exception);
        ExceptionReportManager reportManager = ExceptionReportManager.getInstance(null);
        StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append(" CustomEvent error : ").append(exception.toString());
        StringOptimizer.recycleStringBuilder(errorBuilder);
        reportManager.reportError(exception, 8001, errorBuilder.toString());
      }
    }
    this.paramString = builder.toString();
    // The tracker is looked up by this exact key, so the same name with different labels or a
    // different map counts as a separate interval.
    this.duration = IntervalTracker.consumeIntervalSeconds(context, this.paramString);
  }
  
  public JSONObject toJson()
  {
    // The payload is built only once. Later calls return the same object, so a caller's changes to
    // it show up in every later serialization.
    if (this.cachedJson != null) {
      return this.cachedJson;
    }
    JSONObject listTemp = new JSONObject();
    try
    {
      listTemp.putOpt("ei", this.eventName);
      listTemp.putOpt("du", Long.valueOf(this.duration));
      // Labels and maps are only stored when non-empty, so an event without them has no ar or kv
      // key at all.
      if ((this.args != null) && (this.args.length() > 0)) {
        listTemp.putOpt("ar", this.args);
      }
      if ((this.kv != null) && (this.kv.length() > 0)) {
        listTemp.putOpt("kv", this.kv);
      }
      putCommonFields(listTemp, this.eventType);
    }
    catch (Throwable the)
    {
      // Any exception leaves a partly filled object, and that object is still cached and returned.
      DebugLog.logError(the.getMessage(), the);
    }
    this.cachedJson = listTemp;
    return listTemp;
  }
  
  public String toJsonString()
  {
    // Both branches serialize the cached object; toJson builds it first if it does not exist yet.
    String json = "";
    if (this.cachedJson != null) {
      json = this.cachedJson.toString();
    } else {
      json = toJson().toString();
    }
    return json;
  }
}
