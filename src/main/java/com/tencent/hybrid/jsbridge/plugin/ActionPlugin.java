/*
 * Routes a JsBridgeCall whose module name equals this plugin's getName to handleAction. Any other
 * call falls through to JsPlugin.handleCall, which returns false.
 */
package com.tencent.hybrid.jsbridge.plugin;

import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.jsbridge.parse.CallInfo;
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall;

public abstract class ActionPlugin
  extends JsPlugin
{
  public abstract boolean handleAction(HybridWebView paramHybridWebView, JsBridgeCall paramJsBridgeCall);
  
  @Override
  public boolean handleCall(HybridWebView paramHybridWebView, CallInfo paramCallInfo)
  {
    if ((paramCallInfo instanceof JsBridgeCall))
    {
      JsBridgeCall localJsBridgeCall = (JsBridgeCall)paramCallInfo;
      if (getName().equals(localJsBridgeCall.moduleName)) {
        // The action's result becomes the result of the call.
        return handleAction(paramHybridWebView, localJsBridgeCall);
      }
    }
    return super.handleCall(paramHybridWebView, paramCallInfo);
  }
}
