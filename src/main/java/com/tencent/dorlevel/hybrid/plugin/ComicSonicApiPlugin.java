/*
 * Routes JavaScript bridge calls in the sonic namespace to two actions. preload asks the shared
 * Sonic engine to pre-create a session for a URL taken from the arguments. getDiffData waits until
 * the web view's Sonic session is ready, then sends its diff data back to a JavaScript callback.
 * doHandleJsBridgeRequest first lets the base class handle the request and then dispatches on the
 * method name; a null or unrecognised name does nothing further.
 */
package com.tencent.dorlevel.hybrid.plugin;

import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.handler.JsBridgeParseResult;
import com.tencent.sonic.sdk.SonicDiffDataCallback;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.vas.component.webview.WebViewLog;
import com.tencent.vas.component.webview.WebViewManager;
import com.tencent.vas.component.webview.sonic.SonicSessionClientImpl;
import com.tencent.vas.component.webview.ui.CustomWebView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

public final class ComicSonicApiPlugin extends BaseUiApiPlugin {
  public static final Companion Companion = new Companion(null);
  private static final String METHOD_NAME_PRELOAD = "preload";
  private static final String METHOD_NAME_GET_DIFF_DATA = "getDiffData";
  private static final String BUSINESS_NAME = "sonic";

  @Override
  public String getBusinessName() {
    return BUSINESS_NAME;
  }

  @Override
  protected void doHandleJsBridgeRequest(final IHybridView view, JsBridgeParseResult result) {
    super.doHandleJsBridgeRequest(view, result);
    JSONObject args = result.jsonArguments();
    // callback is read for every request, but only getDiffData uses it.
    String callback = args.optString("callback");

    String methodName = result.methodName;

    if (methodName != null) {
      // Matching is exact and case-sensitive. The getDiffData case is last, so it needs no break.
      switch(methodName) {
        case METHOD_NAME_PRELOAD:
          this.preload(view, args);
          break;
        case METHOD_NAME_GET_DIFF_DATA:
          this.getDiffData(view, callback);
      }
    }

  }

  private final void getDiffData(final IHybridView view, final String callback) {
    // Only a CustomWebView exposes a Sonic session client. Any other view, or a null client, gets
    // no reply, so the page's callback is never invoked.
    if (view instanceof CustomWebView) {
      SonicSessionClientImpl client = ((CustomWebView)view).getSonicSessionClient();
      if (client == null) {
        return;
      }

      try {
        // keeps the JSONException handler legal although onWebReady declares no checked exception
        if (false) {
          throw (JSONException) null;
        }
        // onWebReady hands the diff data to this callback, which passes it unchanged to the
        // JavaScript function named by callback.
        client.getSession().onWebReady((SonicDiffDataCallback)(new SonicDiffDataCallback() {
          @Override
          public final void callback(String resultData) {
            view.callJs(callback, resultData);
          }
        }));
      } catch (JSONException e) {
        WebViewLog.i(TAG, "doHandleJsRequest_GetDiffData error:" + e.getMessage());
      }
    }
  }

  private final void preload(IHybridView view, final JSONObject args) {
    try {
      // If url is missing, getString throws JSONException, so no session is pre-created and the
      // error is only logged.
      String url = args.getString("url");
      WebViewManager manager = WebViewManager.getInstance();
      // Uses the process-wide WebViewManager engine with a default session config, so the calling
      // view plays no part in preloading.
      manager.getSonicEngine().preCreateSession(url, (new SonicSessionConfig.Builder()).build());
    } catch (JSONException e) {
      WebViewLog.i(TAG, "doHandleJsRequest_GetDiffData error:" + e.getMessage());
    }
  }

  /**
   * Has no members; the public constructor taking a marker delegates to the private one so the
   * static Companion field can be built.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
