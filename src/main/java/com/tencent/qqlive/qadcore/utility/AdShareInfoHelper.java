/*
 * Builds share data for an ad landing page and, when there is none, injects the bridge's share
 * script into the page. getShareInfo starts from defaults (the given title, the page URL as link,
 * its host as description) and lets non-empty fields from the bridge's JSON override them.
 * processShareInfoOnPageFinished runs only when that result is null, the common config enables
 * all-page sharing and a bridge exists; it passes a wrapped script to
 * AdWebViewHelper.injectJavaScript.
 */
package com.tencent.qqlive.qadcore.utility;

import android.text.TextUtils;
import android.util.Base64;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadcore.data.AdShareInfo;
import com.tencent.qqlive.qadcore.js.AdCoreJsBridge;
import com.tencent.qqlive.qadcore.webview.AdWebViewWrapper;
import com.tencent.qqlive.qadutils.QAdLog;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class AdShareInfoHelper {
    private static final String TAG = "AdShareInfoHelper";

    /**
     * 获取分享信息
     *
     * @param jsBridge          js bridge
     * @param defaultTitle      默认标题
     * @param adWebViewWrapper  AdWebViewWrapper
     * @return 分享信息
     */
    public static AdShareInfo getShareInfo(AdCoreJsBridge jsBridge, String defaultTitle, AdWebViewWrapper adWebViewWrapper) {
        // Stays null when jsBridge is null; processShareInfoOnPageFinished treats a null result as
        // having no share info.
        AdShareInfo shareInfo = null;
        if (jsBridge != null) {
            // 从JS Bridge中获取分享信息
            String shareData = jsBridge.getShareData();
            String imgUrl = "";
            String title = null == defaultTitle ? "" : defaultTitle;
            String desc = "";
            String link = "";

            // 如果JS Bridge中没有分享信息，用默认的分享信息。
            if (null != adWebViewWrapper && !TextUtils.isEmpty(adWebViewWrapper.getUrl())) {
                link = adWebViewWrapper.getUrl();
                try {
                    // getHost keeps only the host part of the page URL; if URL parsing throws,
                    // desc stays empty while link keeps the raw URL.
                    desc = new URL(link).getHost();
                } catch (Exception ignored) {
                    QAdLog.e(TAG, ignored);
                }
            }

            // Each of img_url, title, desc and link replaces its default only when present and
            // non-empty, so a bridge sending just a title keeps the URL-based link and desc.
            // Unparseable shareData is logged and every default remains.
            if (!TextUtils.isEmpty(shareData)) {
                try {
                    JSONObject jsonObject = new JSONObject(shareData);
                    if (jsonObject.has("img_url") && !TextUtils.isEmpty(jsonObject.getString("img_url"))) {
                        imgUrl = jsonObject.getString("img_url");
                    }
                    if (jsonObject.has("title") && !TextUtils.isEmpty(jsonObject.getString("title"))) {
                        title = jsonObject.getString("title");
                    }
                    if (jsonObject.has("desc") && !TextUtils.isEmpty(jsonObject.getString("desc"))) {
                        desc = jsonObject.getString("desc");
                    }
                    if (jsonObject.has("link") && !TextUtils.isEmpty(jsonObject.getString("link"))) {
                        link = jsonObject.getString("link");
                    }
                } catch (JSONException e) {
                    QAdLog.e(TAG, e);
                }
            }
            shareInfo = new AdShareInfo(imgUrl, title, desc, link);
        }
        return shareInfo;
    }

    /**
     * onPageFinished时，如果没有分享数据，并且支持全部分享，则通过WebviewWrap注入JS
     */
    public static void processShareInfoOnPageFinished(AdShareInfo shareInfo, AdCoreJsBridge jsBridge, final AdWebViewWrapper adWebViewWrapper, AdShareInfoListener listener) {
        if (shareInfo == null && QAdCommonConfigManager.shareInstance().getLoadingViewConfig().enableLandingViewAllShare
                && jsBridge != null) {
            QAdLog.d(TAG, "onPageFinished, inject shareInfo.");
            String originScript = jsBridge.getInjectShareScript();
            String injectBase64Script;
            try {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                // The script is Base64-encoded from its UTF-8 bytes and decoded in the page with
                // atob, so quotes or newlines in it cannot break the single-quoted literal;
                // NO_WRAP keeps the encoded text on one line for the same reason.
                sb.append("var script = document.createElement('script'); ").append("script.setAttribute('type','text/javascript'); ")
                        .append("script.innerHTML = window.atob('").append(Base64.encodeToString(originScript.getBytes("UTF-8"), Base64.NO_WRAP))
                        .append("'); ").append("document.body.appendChild(script);");
                StringOptimizer.recycleStringBuilder(sb);
                injectBase64Script = sb.toString();
            } catch (Exception e) {
                QAdLog.e(TAG, e);
                // A null originScript or an encoding failure ends here, and nothing is injected.
                injectBase64Script = null;
            }
            if (null != injectBase64Script) {
                AdWebViewHelper.injectJavaScript(adWebViewWrapper, injectBase64Script);
            }
            // JS可能尚未注入，在onPageFinished时尝试updateUI
            if (jsBridge != null && jsBridge.isPageReady() && (jsBridge.getShareType() > -1) && null != listener) {
                listener.onUpdateUI();
            }
        }
    }

    public interface AdShareInfoListener {

        void onUpdateUI();
    }
}
