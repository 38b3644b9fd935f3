/*
 * Lets Weex scripts call into native code by passing a URL-like scheme. After resolving the
 * calling WeexView, call first offers the URL to the view's plugin engine along with the
 * callback's id. If the engine does not handle it, the view's own URL override gets a chance next.
 * File, data and http(s) links then go to the engine as an event, and anything else is opened as
 * an ACTION_VIEW intent. callEvent forwards a named event and its data back to the same instance's
 * global event listeners.
 */
package com.tencent.vas.weex.module;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.JSCallbackUtil;
import com.taobao.weex.bridge.SimpleJSCallback;
import com.taobao.weex.common.WXModule;
import com.tencent.hybrid.HybridSdk;
import com.tencent.hybrid.plugin.IJsPluginEngine;
import com.tencent.hybrid.util.NetUtil;
import com.tencent.vas.weex.WeexLog;
import com.tencent.vas.weex.WeexManager;
import com.tencent.vas.weex.view.WeexView;

import java.util.Map;

/**
 * 用于js调用Native
 */

public class JSBridgeModule extends WXModule
{
    private static final String TAG = "JSBridgeModule";

    /**
     * Returns without touching the callback when the url is empty, the instance is destroyed or no
     * view is registered. The callback is never invoked here; only its id is passed on, so the
     * engine can address a reply.
     */
    @JSMethod
    public void call(final String url, JSCallback callback, Map<String, Object> options)
    {
        if (TextUtils.isEmpty(url))
        {
            WeexLog.w(TAG, "call native method failed, scheme is empty");
            return;
        }

        if (mWXSDKInstance == null)
        {
            WeexLog.w(TAG, "call native method failed, weex instance not exist");
            return;
        }
        String instanceId = mWXSDKInstance.getInstanceId();
        WeexView view = WeexManager.getInstance().getWeexViewByInstanceId(instanceId);
        if (view == null)
        {
            WeexLog.w(TAG, "call native method failed, weex view not exist");
            return;
        }
        WeexLog.i(TAG, "call weex method, scheme:" + NetUtil.maskSecrets(url));

        // Only SimpleJSCallback yields an id; any other callback type, or null, leaves the empty
        // string that is handed to the engine.
        String callbackId = "";
        if (callback instanceof SimpleJSCallback)
        {
            SimpleJSCallback jsCallback = (SimpleJSCallback) callback;
            callbackId = JSCallbackUtil.getCallbackId(jsCallback);
        }
        WeexLog.i(TAG, "call weex method, callbackId:" + callbackId);

        //记录http(s)网页地址
        if(url.startsWith("http://") || url.startsWith("https://"))
        {
            // Every http(s) call records the URL on the view and resets prefFirstLoadTag before
            // any handler runs, even when the engine later consumes the request.
            view.webUrl = url;
            view.prefFirstLoadTag = false;
        }

        try
        {
            IJsPluginEngine engine = view.getPluginEngine();
            // handleJsRequest returning true means the request was consumed. A missing engine or a
            // false result falls through to the chain below, in order: view override, web-style
            // links, external app.
            if (engine == null || !engine.handleJsRequest(view, url, callbackId))
            {
                //处理URL、本地API等跳转
                if (view.shouldOverrideUrlLoading(url))
                {
                    return;
                }

                //file/data/http(s)链接交给插件引擎处理
                if (url.startsWith("file://") || url.startsWith("data:") || url.startsWith("http://") || url.startsWith("https://"))
                {
                    if (engine != null)
                    {
                        // Web-style links stop here either way; with no engine they are simply
                        // dropped.
                        engine.handleEvent(view, url, 10, null);
                    }
                    return;
                }

                //处理三方跳转
                Uri uri = Uri.parse(url);
                if (view.isResume()) //处于后台期间页面不响应打开三方应用操作
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK is required when startActivity is called from a context that is not
                    // an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try
                    {
                        view.getContext().startActivity(intent);
                    }
                    catch (ActivityNotFoundException e)
                    {
                        // When no app can handle the URI, the failure is only logged, and the
                        // script is not told.
                        WeexLog.e(TAG, "startActivity error:" + e.getMessage());
                    }
                }
            }
            else
            {
                if (HybridSdk.sIsJsApiDebuggable)
                {
                    final Context context = view.getContext().getApplicationContext();
                    // The debug toast is posted through the view, so it is shown from the view's
                    // message queue, and the runnable captures the application context.
                    view.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Toast.makeText(context, "call jsApi, scheme:" + url, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
        catch (RuntimeException e)
        {
            // Runtime failures from the engine, the view or the intent are logged with their stack
            // trace instead of propagating back into the Weex bridge.
            String err = NetUtil.getStackTraceString(e);
            WeexLog.e(TAG, err);
        }
    }

    /**
     * Delivers eventName and data to the listeners registered for global events on this module's
     * instance.
     */
    @JSMethod
    public void callEvent(String eventName,Map<String,Object> data)
    {
        mWXSDKInstance.fireGlobalEventCallback(eventName,data);
    }
}
