/*
 * Handles "jsbridge" requests. parseRequest turns a bridge URL and an optional callback name into
 * a JsBridgeCall. After BridgeHandler's permission check, dispatchCall looks the module up among
 * the plugin engine's plugins and hands the call to that plugin. A parse failure sets resultCode
 * to -2 and returns the partly filled call instead of throwing. Dispatch reports true whether or
 * not a plugin was found, and adds a trace event with the elapsed milliseconds when the web view
 * has a tracer and the network is available.
 */
package com.tencent.hybrid.jsbridge.parse;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.HybridManagerAccess;
import com.tencent.hybrid.api.EventReporter;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.jsbridge.plugin.JsPlugin;
import com.tencent.hybrid.trace.TraceEvent;
import com.tencent.hybrid.trace.Tracer;

import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class JsBridgeHandler
  extends BridgeHandler
{
  @Override
  protected CallInfo parseCall(String paramString1, String paramString2)
  {
    return parseRequest(paramString1, paramString2);
  }
  
  @Override
  protected boolean handleCall(HybridWebView paramHybridWebView, CallInfo paramCallInfo)
  {
    // The cast holds for calls built by parseCall, which always returns a JsBridgeCall.
    return dispatchCall(paramHybridWebView, (JsBridgeCall)paramCallInfo);
  }
  
  // Accepts either module/method?args#sn or module/method/sn/arg/arg...
  protected JsBridgeCall parseRequest(String paramString1, String paramString2)
  {
    int i = 0;
    JsBridgeCall localJsBridgeCall = new JsBridgeCall();
    EventReporter localEventReporter = HybridManagerAccess.getLogger();
    localJsBridgeCall.url = paramString1;
    StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append(paramString1).append("/#");
    StringOptimizer.recycleStringBuilder(localStringBuilder);
    String[] arrayOfString = localStringBuilder.toString().split("/");
    // Fewer than five parts means there is no method segment, so the module and method names stay
    // empty.
    if (arrayOfString.length < 5)
    {
      localEventReporter.reportWarning("JsBridgeHandler", "illegal jsBridge");
      localJsBridgeCall.resultCode = -2;
    }
    else
    {
      localJsBridgeCall.moduleName = arrayOfString[2];
      // Exactly five parts is the query form, where segment 3 carries the method, the query and
      // the sequence number.
      if (arrayOfString.length == 5)
      {
        String[] methodParts = arrayOfString[3].split("#");
        if (methodParts.length > 1)
        {
          try
          {
            // The text after the first "#" is the sequence number, so "meth?a=1#5" gives 5; here
            // it has to fit an int.
            localJsBridgeCall.sequenceNumber = Integer.parseInt(methodParts[1]);
          }
          catch (NumberFormatException localNumberFormatException)
          {
            localEventReporter.reportWarning("JsBridgeHandler", "illegal sn");
            localJsBridgeCall.resultCode = -2;
            return localJsBridgeCall;
          }
        }
        // Splitting on "?" separates the method name from its query string.
        String[] queryParts = methodParts[0].split("\\?");
        if (queryParts.length > 1)
        {
          localJsBridgeCall.args = queryParts[1].split("&");
          int j = localJsBridgeCall.args.length;
          for (int k = 0; k < j; k++)
          {
            // Only the value after the first "=" is kept and URL-decoded, so "a=1&b=x%20y" becomes
            // ["1", "x y"]; parameter names are dropped and position identifies each argument,
            // while a pair with no "=" becomes an empty string.
            int m = localJsBridgeCall.args[k].indexOf('=');
            if (m != -1) {
              try
              {
                localJsBridgeCall.args[k] = URLDecoder.decode(localJsBridgeCall.args[k].substring(m + 1));
              }
              catch (IllegalArgumentException localIllegalArgumentException)
              {
                localEventReporter.reportWarning("JsBridgeHandler", "illegal args");
                localJsBridgeCall.resultCode = -2;
                return localJsBridgeCall;
              }
            } else {
              localJsBridgeCall.args[k] = "";
            }
          }
        }
        else
        {
          localJsBridgeCall.args = new String[0];
        }
        localJsBridgeCall.methodName = queryParts[0];
      }
      else
      {
        localJsBridgeCall.methodName = arrayOfString[3];
        try
        {
          localJsBridgeCall.sequenceNumber = Long.parseLong(arrayOfString[4]);
        }
        catch (Exception localException)
        {
          localEventReporter.reportWarning("JsBridgeHandler", "illegal sn");
          localJsBridgeCall.resultCode = -2;
          return localJsBridgeCall;
        }
        // Subtracting 6 skips the five leading parts and the trailing sentinel, so eight parts
        // give two arguments, "p" and "q", and six parts give none.
        int j = arrayOfString.length - 6;
        localJsBridgeCall.args = new String[j];
        System.arraycopy(arrayOfString, 5, localJsBridgeCall.args, 0, j);
        int k = localJsBridgeCall.args.length;
        for (; i < k; i++) {
          try
          {
            // Each path argument is URL-decoded whole, and one malformed escape fails the entire
            // parse.
            localJsBridgeCall.args[i] = URLDecoder.decode(localJsBridgeCall.args[i]);
          }
          catch (IllegalArgumentException localIllegalArgumentException)
          {
            localEventReporter.reportWarning("JsBridgeHandler", "illegal args");
            localJsBridgeCall.resultCode = -2;
            return localJsBridgeCall;
          }
        }
      }
      // A non-empty callback name is merged into the first argument when that argument looks like
      // a JSON object. Otherwise the arguments are replaced by a single object holding only the
      // callback, and any earlier arguments are discarded.
      if (!TextUtils.isEmpty(paramString2))
      {
        try
        {
          if ((localJsBridgeCall.args.length > 0) && (localJsBridgeCall.args[0].startsWith("{")))
          {
            JSONObject localJSONObject = new JSONObject(localJsBridgeCall.args[0]);
            localJSONObject.put("callback", paramString2);
            localJsBridgeCall.args[0] = localJSONObject.toString();
          }
          else
          {
            JSONObject localJSONObject = new JSONObject();
            localJSONObject.put("callback", paramString2);
            localJsBridgeCall.args = new String[] { localJSONObject.toString() };
          }
        }
        catch (JSONException localJSONException)
        {
          // A first argument that starts with "{" but is not valid JSON is left unchanged, so the
          // callback is not attached.
          localEventReporter.reportLog("JsBridgeHandler", localJSONException.getMessage());
        }
      }
    }
    return localJsBridgeCall;
  }
  
  protected boolean dispatchCall(HybridWebView paramHybridWebView, JsBridgeCall paramJsBridgeCall)
  {
    String str = paramJsBridgeCall.moduleName;
    StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("calling ").append(str).append(".").append(paramJsBridgeCall.methodName);
    StringOptimizer.recycleStringBuilder(localStringBuilder);
    HybridLog.info("JsBridgeHandler", localStringBuilder.toString());
    // Without a plugin engine nothing is dispatched, yet true is still returned below.
    if (this.pluginEngine == null)
    {
      HybridLog.error("JsBridgeHandler", "handleParseResult error, pluginEngine is null");
    }
    else
    {
      // Start time for the elapsed milliseconds reported in each trace event.
      long l = System.currentTimeMillis();
      Tracer localTracer;
      if (paramHybridWebView != null) {
        localTracer = paramHybridWebView.getTracer();
      } else {
        localTracer = null;
      }
      Map<String, JsPlugin> localMap = this.pluginEngine.getPlugins();
      if (localMap == null)
      {
        HybridLog.error("JsBridgeHandler", "handleParseResult error, pluginHashMap is null");
        // Trace events are added only when the view has a tracer and the network is available.
        if ((localTracer != null) && (HybridManagerAccess.isNetworkAvailable())) {
          localTracer.addEvent(new TraceEvent(str, paramJsBridgeCall.methodName, System.currentTimeMillis() - l, "pluginHashMap is null"));
        }
      }
      else
      {
        JsPlugin localJsPlugin = findPlugin(str, localMap);
        if (localJsPlugin == null)
        {
          HybridLog.warn("JsBridgeHandler", "error business name");
          if ((localTracer != null) && (HybridManagerAccess.isNetworkAvailable())) {
            localTracer.addEvent(new TraceEvent(str, paramJsBridgeCall.methodName, System.currentTimeMillis() - l, "not supported!"));
          }
        }
        else
        {
          // The plugin's own boolean result is not used.
          localJsPlugin.handleCall(paramHybridWebView, paramJsBridgeCall);
          if ((localTracer != null) && (HybridManagerAccess.isNetworkAvailable())) {
            localTracer.addEvent(new TraceEvent(str, paramJsBridgeCall.methodName, System.currentTimeMillis() - l, "success!"));
          }
        }
      }
    }
    return true;
  }
  
  /**
   * A key present in the map wins, even when it maps to null; otherwise the engine's own getPlugin
   * lookup is tried.
   */
  private JsPlugin findPlugin(String paramString, Map<String, JsPlugin> paramMap)
  {
    if (paramMap.containsKey(paramString)) {
      return (JsPlugin)paramMap.get(paramString);
    }
    return this.pluginEngine.getPlugin(paramString);
  }
  
  @Override
  public String getName()
  {
    // Handler name that BridgeHandler passes to the permission check.
    return "jsbridge";
  }
}
