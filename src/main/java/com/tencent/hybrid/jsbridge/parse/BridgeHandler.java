/*
 * Base for bridge request handlers. handleRequest parses the raw request with the subclass's
 * parseCall, then asks the web config whether the page URL may use this handler name, module and
 * method; only then does it pass the parsed call to handleCall. A denied call is logged as
 * "module.method has no permission in page: url", returns false and never reaches handleCall.
 * Subclasses rely on pluginEngine being set through setPluginEngine before requests arrive.
 */
package com.tencent.hybrid.jsbridge.parse;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridManagerAccess;
import com.tencent.hybrid.api.EventReporter;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.plugin.JsPluginHost;

public abstract class BridgeHandler<T extends CallInfo>
{
  /**
   * Stays null until setPluginEngine is called.
   */
  protected JsPluginHost pluginEngine;
  
  public abstract String getName();
  
  protected abstract boolean handleCall(HybridWebView paramHybridWebView, T paramT);
  
  protected abstract T parseCall(String paramString1, String paramString2);
  
  public boolean handleRequest(HybridWebView paramHybridWebView, String paramString1, String paramString2)
  {
    // Parsing has to come first because the permission check needs the module and method names
    // from the parsed call.
    T localCallInfo = parseCall(paramString1, paramString2);
    boolean bool;
    if (HybridManagerAccess.getWebConfig().hasPermission(paramHybridWebView.getWebUrl(), getName(), localCallInfo.getModuleName(), localCallInfo.getMethodName()))
    {
      bool = handleCall(paramHybridWebView, localCallInfo);
    }
    else
    {
      StringBuilder localStringBuilder1 = StringOptimizer.obtainStringBuilder().append(localCallInfo.getModuleName()).append(".").append(localCallInfo.getMethodName());
      StringOptimizer.recycleStringBuilder(localStringBuilder1);
      String str = localStringBuilder1.toString();
      EventReporter localEventReporter = HybridManagerAccess.getLogger();
      StringBuilder localStringBuilder2 = StringOptimizer.obtainStringBuilder().append(str).append(" has no permission in page: ").append(paramHybridWebView.getWebUrl());
      StringOptimizer.recycleStringBuilder(localStringBuilder2);
      localEventReporter.reportLog("JsApiHandler", localStringBuilder2.toString());
      bool = false;
    }
    // An allowed call returns whatever handleCall returns.
    return bool;
  }
  
  public void setPluginEngine(JsPluginHost paramJsPluginHost)
  {
    this.pluginEngine = paramJsPluginHost;
  }
}
