/*
 * Adapts the Sonic runtime base to the hybrid host. Each override answers the Sonic engine by
 * delegating to HybridManagerAccess (web config, network info, thread helper), to the browser
 * kernel's cookie managers, to WebViewLogger or to an Android Toast. Beyond the Context handed to
 * the base constructor, which setCookie and showToast read back through getContext, the class
 * keeps no state. Failures in setCookie and notifyError are formatted with the pooled string
 * builder and sent through log, so the level mapping in log decides where they land.
 */
package com.tencent.vas.component.webview.sonic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.sonic.sdk.SonicSessionClient;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridManagerAccess;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.vas.component.webview.WebViewLogger;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies logging, config, cookies, user agent, threading and toasts from HybridManagerAccess to
 * the Sonic runtime base.
 */
public class SonicRuntime extends com.tencent.sonic.sdk.SonicRuntime {
    /**
     * The context goes to the base class; setCookie and showToast later read it through
     * getContext.
     */
    public SonicRuntime(Context context) {
        super(context);
    }

    // Routes a log line to the logger by its level.
    @Override
    public void log(String tag, int level, String message) {
        // Levels map 3 to debug, 4 to warn and 6 to info; any other value, for example 5, falls
        // through to error.
        switch (level) {
            case 3:
                WebViewLogger.debug(tag, message);
                break;
            case 4:
                WebViewLogger.warn(tag, message);
                break;
            case 6:
                WebViewLogger.info(tag, message);
                break;
            default:
                WebViewLogger.error(tag, message);
                break;
        }
    }

    /**
     * Answers from the web config lookup by key, not from the cookie manager.
     */
    @Override
    public String getCookie(String key) {
        return HybridManagerAccess.getWebConfig().getConfig(key);
    }

    // Stores the cookies for the url and syncs them.
    @Override
    public boolean setCookie(String url, List<String> cookies) {
        // An empty url or a null list returns false without touching the cookie manager.
        if (!TextUtils.isEmpty(url) && cookies != null) {
            Map<String, String[]> cookiesMapFromCookieKeyVals = new HashMap<>();
            // Every cookie string goes under the single url key; the array is sized to the list,
            // so toArray fills it in place.
            cookiesMapFromCookieKeyVals.put(url, (String[]) cookies.toArray(new String[cookies.size()]));
            try {
                // createInstance runs first so the sync manager exists before getInstance().sync()
                // is called.
                CookieSyncManager.createInstance(super.getContext());
                CookieManager.getInstance().setCookies(cookiesMapFromCookieKeyVals);
                CookieSyncManager.getInstance().sync();
                return true;
            } catch (Exception e) {
                // Any exception from the cookie calls is logged here and the method returns false.
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setCookie error:")
                        .append(e.getMessage());
                StringOptimizer.recycleStringBuilder(builder);
                // Level 6 is sent to info by the switch in log.
                log("SonicImpl_Runtime", 6, builder.toString());
            }
        }
        return false;
    }

    @Override
    public String getUserAgent() {
        // The user agent comes from the host's network info on each call.
        return HybridManagerAccess.getNetworkInfo().getUserAgent();
    }

    @Override
    public String getCurrentUserAccount() {
        return String.valueOf(HybridManagerAccess.getWebConfig().getSessionId());
    }

    @Override
    public boolean isSonicUrl(String eTag) {
        // Whether an eTag counts is decided only by the host's network cache lookup.
        return HybridManagerAccess.getNetworkInfo().hasCache(eTag);
    }

    @Override
    public Object createWebResourceResponse(String mimeType, String encoding, InputStream stream, Map<String, String> responseHeadersMap) {
        // Wraps the stream in the browser kernel's response type with the given mime type and
        // encoding.
        return new WebResourceResponse(mimeType, encoding, stream);
    }

    @Override
    public boolean isNetworkValid() {
        // The network counts as valid whenever the host reports a non-empty user id.
        return !TextUtils.isEmpty(HybridManagerAccess.getNetworkInfo().getUserId());
    }

    // Posts the task to the thread helper, after the delay when one is given.
    @Override
    public void postTaskToThread(final Runnable task, long delayMillis) {
        // Zero posts at once. Any other delay, negative included, goes through postTaskToMainThread first.
        // Both paths post with the same argument 5.
        if (0 != delayMillis) {
            // postTaskToMainThread comes from the base runtime; it waits out the delay, and only
            // then is the task handed to the thread helper.
            postTaskToMainThread(new Runnable() {
                @Override
                public void run() {
                    HybridManagerAccess.getThreadHelper().post(task, 5);
                }
            }, delayMillis);
        } else {
            HybridManagerAccess.getThreadHelper().post(task, 5);
        }
    }

    @Override
    public void notifyError(SonicSessionClient sessionClient, String url, int errorCode) {
        // Errors for an empty url are dropped; otherwise only the code is logged, for example -1
        // becomes the text "-1".
        if (!TextUtils.isEmpty(url)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(errorCode).append("");
            StringOptimizer.recycleStringBuilder(builder);
            log("SonicImpl_Runtime", 6, builder.toString());
        }
    }

    @Override
    public void showToast(CharSequence message, int duration) {
        // Toast.makeText needs a thread with a Looper, usually the main thread.
        Toast.makeText(super.getContext(), message, duration).show();
    }
}
