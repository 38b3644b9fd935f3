/*
 * Answers a Weex script's request for either the cookie of the current page URL or the app's user
 * agent. It finds the WeexView bound to the calling instance through WeexManager. It then replies
 * through the callback with a map whose "result" is 0 on success or a negative code that tells the
 * failure kind.
 */
package com.tencent.vas.weex.module;

import android.text.TextUtils;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tencent.hybrid.HybridSdk;
import com.tencent.vas.weex.WeexLog;
import com.tencent.vas.weex.WeexManager;
import com.tencent.vas.weex.view.WeexView;

import java.util.HashMap;
import java.util.Map;

/**
 * js数据获取
 */

public class DataFetchModule extends WXModule
{
    private static final String TAG = "DataFetchModule";

    private static final String COOKIE_NAME = "cookie";

    private static final String UA_NAME = "userAgent";

    /**
     * Codes: -1 for an empty name or no registered view, -2 for an unrecognised name, -3 for a
     * cookie request when the view has no URL. Each path invokes the callback once, except a
     * destroyed instance, which gets no reply at all.
     */
    @JSMethod
    public void fetch(final String dataName, final JSCallback callback)
    {
        WeexLog.i(TAG, "fetch data:" + dataName + " , begin");
        // A null instance means the module outlived its page, and returning here leaves the JS
        // callback unanswered.
        if (mWXSDKInstance == null)
        {
            WeexLog.w(TAG, "fetch data failed, instance has onDestroy");
            return;
        }

        String instanceId = mWXSDKInstance.getInstanceId();
        WeexView view = WeexManager.getInstance().getWeexViewByInstanceId(instanceId);
        Map<String, Object> data = new HashMap<>();
        // A "cookie" request with no view still yields -1 rather than -3, because this check runs
        // first.
        if (TextUtils.isEmpty(dataName) || view == null)
        {
            data.put("result", -1);
            WeexLog.i(TAG, "fetch data:" + dataName + ", err:unknown");
            callback.invoke(data);
        }
        else
        {
            // Matching is exact and case-sensitive, so "Cookie" ends up in the -2 branch.
            if (TextUtils.equals(COOKIE_NAME, dataName))
            {
                if (!TextUtils.isEmpty(view.getUrl()))
                {
                    // The cookie is looked up for the view's own URL, so the script only sees
                    // cookies for the page it was loaded from.
                    String cookieStr = HybridSdk.author().getCookie(view.getUrl());
                    data.put("result", 0);
                    data.put("data", cookieStr);
                    WeexLog.i(TAG, "fetch data:" + dataName + ", success");
                    callback.invoke(data);
                }
                else
                {
                    data.put("result", -3);
                    data.put("message", "empty url");
                    WeexLog.w(TAG, "fetch data:" + dataName + ", err:empty url");
                    callback.invoke(data);
                }
            }
            else if (TextUtils.equals(UA_NAME, dataName))
            {
                // The user agent does not depend on the view, yet it still needs a registered view
                // because of the earlier check.
                String uaStr = HybridSdk.appSettings().getUserAgent();
                data.put("result", 0);
                data.put("data", uaStr);
                WeexLog.i(TAG, "fetch data:" + dataName + ", success");
                callback.invoke(data);
            }
            else
            {
                data.put("result", -2);
                data.put("message", "unknown data name");
                WeexLog.w(TAG, "fetch data:" + dataName + ", err:unknown data name");
                callback.invoke(data);
            }
        }
    }
}
