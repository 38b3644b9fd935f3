/*
 * Page view event that records a page name and a duration, with an optional referrer, action name,
 * page state and parameters. It is serialized to a JSON string together with BaseEvent's common
 * fields.
 */
package com.tencent.crashreport.event;

import android.content.Context;

import com.tencent.analytics.session.tracker.PageInfo;
import com.tencent.device.util.DebugLog;

import java.util.Map;

import org.json.JSONObject;

public class PageViewEvent
  extends BaseEvent
{
  private String pageId;
  private long duration;
  private String referrer;
  private JSONObject params;
  private int pageState;
  private String actionName;
  
  public PageViewEvent(Context paramContext, String paramString, long paramLong)
  {
    super(paramContext);
    this.eventType = EventCategory.PAGE_VIEW.getValue();
    this.pageId = paramString;
    this.duration = paramLong;
  }
  
  public PageViewEvent(Context paramContext, PageInfo paramPageInfo, long paramLong, Map paramMap)
  {
    // From PageInfo: the name becomes the page id, pageState takes the page index, actionName the
    // referrer and referrer the previous page.
    this(paramContext, paramPageInfo.getName(), paramLong);
    this.pageState = paramPageInfo.getPageIndex();
    this.actionName = paramPageInfo.getReferrer();
    this.referrer = paramPageInfo.getPreviousPage();
    // A null or empty map leaves params null, and putOpt then leaves out kv.
    if ((paramMap != null) && (paramMap.size() != 0)) {
      this.params = new JSONObject(paramMap);
    }
  }
  
  /**
   * Builds a new string on each call. With the first constructor, only pi, du and pst (as 0) are
   * added to the common fields, because the other values are null.
   */
  public String toJson()
  {
    JSONObject listTemp = new JSONObject();
    try
    {
      listTemp.putOpt("pi", this.pageId);
      listTemp.putOpt("du", Long.valueOf(this.duration));
      listTemp.putOpt("rf", this.referrer);
      listTemp.putOpt("kv", this.params);
      listTemp.putOpt("pst", Integer.valueOf(this.pageState));
      listTemp.putOpt("atn", this.actionName);
      putCommonFields(listTemp, this.eventType);
    }
    catch (Throwable th)
    {
      DebugLog.logError(th.getMessage(), th);
    }
    return listTemp.toString();
  }
}
