/*
 * Derives share metadata for an ad web page and triggers the page-side share script once loading
 * ends. getShareInfo first uses the given title, the page URL as link and the URL's host as
 * description, then lets non-empty fields in the bridge's share JSON replace them.
 * processShareInfoOnPageFinished runs only when no share info exists yet, auto-share is enabled
 * and a bridge is present. It wraps the bridge's inject script in base64 inside a script tag,
 * hands it to AdWebViewHelper.injectJavaScript, and then calls the listener if the bridge reports
 * a ready page with a non-negative share type.
 */
package com.tencent.adcore.utility;

import android.text.TextUtils;
import android.util.Base64;

import com.tencent.adcore.data.AdShareInfo;
import com.tencent.adcore.js.AdCoreJsBridge;
import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.adcore.webview.AdWebViewWrapper;
import com.tencent.caster.lib.StringOptimizer;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class AdShareInfoHelper {
    private static final String TAG = "AdShareInfoHelper";

    // callback
    public interface AdShareInfoListener {
        /**
         * Called on the caller's thread from processShareInfoOnPageFinished, right after the
         * injection has been queued.
         */
        void onUpdateUI();
    }

    public static AdShareInfo getShareInfo(AdCoreJsBridge adCoreJsBridge, String title,
                                               AdWebViewWrapper adWebViewWrapper) {

        // A missing bridge gives null, not an AdShareInfo with empty fields.
        if (adCoreJsBridge == null) {
            return null;
        }

        final String data = adCoreJsBridge.getShareData();
        String tmpTitle = title == null ? "" : title;
        String tmpImageUrl = "";
        String tmpDesc = "";
        String tmpLink = "";

        if (null != adWebViewWrapper) {
            if ( !TextUtils.isEmpty( adWebViewWrapper.getUrl() ) ) {
                final String url = adWebViewWrapper.getUrl();
                tmpLink = url;

                try {
                    URL cur = new URL(url);
                    final String host = cur.getHost();
                    tmpDesc = host;
                } catch (Exception ex) {
                    SLog.e(TAG, ex);
                }
            }
        }

        // Each key overrides its default only when it is present and non-empty; invalid JSON is
        // logged, and any values read before the failure are kept.
        if ( !TextUtils.isEmpty( data ) ) {
            final String dataString = data;
            try {
                final JSONObject json = new JSONObject( dataString );
                if ( json.has( "img_url" ) && !TextUtils.isEmpty(json.getString( "img_url" )) ) {
                    tmpImageUrl = json.getString( "img_url" );
                }
                if ( json.has( "title" ) && !TextUtils.isEmpty(json.getString( "title" )) ) {
                    tmpTitle = json.getString( "title" );
                }
                if ( json.has( "desc" ) && !TextUtils.isEmpty(json.getString( "desc" )) ) {
                    tmpDesc = json.getString( "desc" );
                }
                if ( json.has( "link" ) && !TextUtils.isEmpty(json.getString( "link" )) ) {
                    tmpLink = json.getString( "link" );
                }
            } catch (JSONException e) {
                SLog.e(TAG, e);
            }
        }

        return new AdShareInfo(tmpImageUrl, tmpTitle, tmpDesc, tmpLink);
    }

    public static void processShareInfoOnPageFinished(AdShareInfo adShareInfo, AdCoreJsBridge adCoreJsBridge, AdWebViewWrapper adWebViewWrapper,
                                                      AdShareInfoListener listener) {

        // if already has share info, skip
        if (null != adShareInfo) {
            return;
        }

        // if autoshare is disabled, skip
        if ( !AdCoreConfig.getInstance().isEnableAutoshare() ) {
            return;
        }

        if (null == adCoreJsBridge) {
            return;
        }

        SLog.d(TAG, "onPageFinished, inject shareInfo.");

        String javascript = null;
        final String source = adCoreJsBridge.getInjectShareScript();
        try {
            // NO_WRAP keeps line breaks out of the base64 text, which has to sit inside a
            // single-quoted JavaScript string passed to atob.
            final byte[] bytes = source.getBytes("UTF-8");
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append( "var script = document.createElement('script'); script.setAttribute('type','text/javascript');")
                    .append( " script.innerHTML = window.atob('" )
                    .append(Base64.encodeToString(bytes, Base64.NO_WRAP))
                    .append("'); document.body.appendChild(script);");
            StringOptimizer.recycleStringBuilder(builder);
            javascript = builder.toString();
        } catch (Exception ex) {
            SLog.e(TAG, ex);
        }

        if (null != javascript) {
            // The injection is posted to the main thread, so it runs after this method returns.
            AdWebViewHelper.injectJavaScript(adWebViewWrapper, javascript);
        }

        // This reads the bridge's state at this moment, not the result of the script just queued.
        if (null != adCoreJsBridge && adCoreJsBridge.isPageReady() &&
                adCoreJsBridge.getShareType() > -1 && listener != null) {
            listener.onUpdateUI();
        }
    }
}
