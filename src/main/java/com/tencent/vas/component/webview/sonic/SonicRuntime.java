package com.tencent.vas.component.webview.sonic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.O0000Oo.O000000o.O0000o0;
import com.tencent.O0000Oo.O000000o.O000O00o;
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
 * the base O0000o0.
 */
public class SonicRuntime extends O0000o0 {
    public SonicRuntime(Context context) {
        super(context);
    }

    // Routes a log line to the logger by its level.
    @Override
    public void O000000o(String tag, int level, String message) {
        // Any level other than 3, 4 or 6 is logged as an error.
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

    @Override
    public String O000000o(String key) {
        return HybridManagerAccess.getWebConfig().getConfig(key);
    }

    // Stores the cookies for the url and syncs them.
    @Override
    public boolean O000000o(String url, List<String> cookies) {
        // An empty url or a null list does nothing and returns false.
        if (!TextUtils.isEmpty(url) && cookies != null) {
            Map<String, String[]> cookiesMapFromCookieKeyVals = new HashMap<>();
            // All cookies are stored under the single url key.
            cookiesMapFromCookieKeyVals.put(url, (String[]) cookies.toArray(new String[cookies.size()]));
            try {
                // createInstance runs before getInstance on every call, so sync() has an instance
                // even the first time.
                CookieSyncManager.createInstance(super.O000000o());
                CookieManager.getInstance().setCookies(cookiesMapFromCookieKeyVals);
                CookieSyncManager.getInstance().sync();
                return true;
            } catch (Exception e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setCookie error:")
                        .append(e.getMessage());
                StringOptimizer.recycleStringBuilder(builder);
                O000000o("SonicImpl_Runtime", 6, builder.toString());
            }
        }
        return false;
    }

    @Override
    public String O00000Oo() {
        return HybridManagerAccess.getNetworkInfo().getUserAgent();
    }

    @Override
    public String O00000oo() {
        return String.valueOf(HybridManagerAccess.getWebConfig().getSessionId());
    }

    @Override
    public boolean O00000Oo(String eTag) {
        return HybridManagerAccess.getNetworkInfo().hasCache(eTag);
    }

    @Override
    public Object O000000o(String mimeType, String encoding, InputStream stream, Map<String, String> responseHeadersMap) {
        // Only the mime type, encoding and stream are used. responseHeadersMap is not passed on.
        return new WebResourceResponse(mimeType, encoding, stream);
    }

    @Override
    public boolean O0000O0o() {
        // True only when the user id is non-empty.
        return !TextUtils.isEmpty(HybridManagerAccess.getNetworkInfo().getUserId());
    }

    // Posts the task to the thread helper, after the delay when one is given.
    @Override
    public void O000000o(final Runnable task, long delayMillis) {
        // Zero posts at once. Any other delay, negative included, goes through O00000Oo first.
        // Both paths post with the same argument 5.
        if (0 != delayMillis) {
            O00000Oo(new Runnable() {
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
    public void O000000o(O000O00o sessionClient, String url, int errorCode) {
        // Only the error code is logged, and only for a non-empty url.
        if (!TextUtils.isEmpty(url)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(errorCode).append("");
            StringOptimizer.recycleStringBuilder(builder);
            O000000o("SonicImpl_Runtime", 6, builder.toString());
        }
    }

    @Override
    public void O000000o(CharSequence message, int duration) {
        Toast.makeText(super.O000000o(), message, duration).show();
    }
}
