/*
 * Base for bridge plugins: subclasses supply getName and override handleCall, handleEvent or
 * whichever no-op lifecycle hooks they need. Helpers let a plugin call JavaScript in a live web
 * view, push a JSON event to the page and optionally register it with HybridManager, and invoke
 * another plugin through HybridManager. The engine context arrives through setEngine.
 */
package com.tencent.hybrid.jsbridge.plugin;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.plugin.PluginContext;
import com.tencent.hybrid.jsbridge.parse.CallInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsPlugin
{
  /**
   * Constant label, separate from the name that getName returns.
   */
  public final String name = "JsPlugin";
  protected PluginContext engine;
  
  /**
   * Does nothing when the view is null or already destroyed.
   */
  public void callJs(HybridWebView paramHybridWebView, String paramString, String... paramVarArgs)
  {
    if ((paramHybridWebView != null) && (!paramHybridWebView.isDestroyed())) {
      paramHybridWebView.callFunction(paramString, paramVarArgs);
    }
  }
  
  protected void dispatchEvent(HybridWebView paramHybridWebView, String paramString, JSONObject paramJSONObject, boolean paramBoolean1, boolean paramBoolean2, List<String> paramList)
  {
    String str = paramHybridWebView.getUrl();
    try
    {
      JSONObject localJSONObject = new JSONObject();
      localJSONObject.put("url", str);
      if ((paramList.size() == 0) && (str != null))
      {
        Uri localUri = Uri.parse(str);
        if (localUri.isHierarchical()) {
          paramList.add(localUri.getHost());
        }
      }
      if (paramBoolean2) {
        HybridManager.getInstance().registerPluginConfig(paramHybridWebView.getWebId(), paramString, paramJSONObject, localJSONObject, paramList);
      }
      if (paramBoolean1) {
        paramHybridWebView.sendJsonEventWithExtra(paramString, paramJSONObject, localJSONObject);
      }
    }
    catch (JSONException localJSONException)
    {
      // A JSON error is logged instead of being thrown.
      StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("dispatchEvent error: ").append(localJSONException.getMessage());
      StringOptimizer.recycleStringBuilder(localStringBuilder);
      HybridLog.warn("JsPlugin", localStringBuilder.toString());
    }
  }
  
  public abstract String getName();
  
  /**
   * Default answer for calls that a plugin does not handle.
   */
  public boolean handleCall(HybridWebView paramHybridWebView, CallInfo paramCallInfo)
  {
    return false;
  }
  
  public boolean handleEvent(HybridWebView paramHybridWebView, String paramString, int paramInt, Map<String, Object> paramMap)
  {
    return false;
  }
  
  /**
   * Runs handleEvent with an empty immutable map, discards its result and always returns null.
   */
  public Object handleEventNoResult(HybridWebView paramHybridWebView, String paramString, int paramInt)
  {
    handleEvent(paramHybridWebView, paramString, paramInt, Collections.emptyMap());
    return null;
  }
  
  public boolean callPlugin(String paramString1, String paramString2, String... paramVarArgs)
  {
    // An empty second argument returns false without invoking anything.
    if (TextUtils.isEmpty(paramString2)) {
      return false;
    }
    return HybridManager.getInstance().invokePlugin(paramString1, paramString2, paramVarArgs);
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    // Any two instances of the same plugin class compare equal, whatever their state.
    if ((paramObject instanceof JsPlugin)) {
      return paramObject.getClass().equals(getClass());
    }
    return super.equals(paramObject);
  }
  
  public final void setEngine(PluginContext paramPluginContext)
  {
    this.engine = paramPluginContext;
  }
  
  public void onCreate() {}
  
  public void onActivityResult(HybridWebView paramHybridWebView, Intent paramIntent, int paramInt1, int paramInt2) {}
  
  public void onStart() {}
  
  public void onResume() {}
  
  public void onPause() {}
  
  public void onStop() {}
  
  public void onRestart() {}
  
  public void onDestroy() {}
  
  public void onVisibilityChanged(boolean paramBoolean) {}
  
  public void onAttach(HybridWebView paramHybridWebView) {}
  
  public void onDetach(HybridWebView paramHybridWebView) {}
}
