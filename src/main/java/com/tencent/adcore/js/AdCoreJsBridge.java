/*
 * Connects JavaScript in an ad web page to native features such as sharing, login, QR scanning,
 * coupons, vibration and microphone recording. The constructor uses reflection to collect the
 * annotated public methods into jsMap, keyed by a name-and-parameter-type signature. It then
 * stores a bootstrap script in interceptResonpses under "<injectedName>.js", so
 * handleInterceptRequest can serve it when the page requests a matching URL. The bootstrap's stub
 * sends {method, types, args} JSON through prompt, the same form invokeJavascriptInterface parses,
 * and reads back the {code, result} text that method returns. Asynchronous results travel back as
 * scripts through injectJavaScript, which drops everything until the page has called mraidLoaded.
 * Native results for login, scan, share, permission and recording arrive through the overridden
 * listener methods and are turned into calls to the callback names the page stored earlier.
 */
package com.tencent.adcore.js;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.adcore.coupon.wechat.WechatCouponManager;
import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.qqlive.qadcore.service.AdCoreStore;
import com.tencent.adcore.tad.serverproxy.DsrServerProxy;
import com.tencent.adcore.tad.service.dsr.DsrManager;
import com.tencent.adcore.tad.service.dsr.IDsrStatusListener;
import com.tencent.adcore.utility.AdAudioRecorder;
import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.adcore.utility.AdCoreSystemUtil;
import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.AdWebViewHelper;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.view.AdCoreServiceHandler;
import com.tencent.adcore.view.AdServiceListener;
import com.tencent.adcore.webview.AdWebViewWrapper;
import com.tencent.adcore.wechat.WechatManager;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mm.opensdk.modelbiz.AddCardToWXCardPackage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdCoreJsBridge extends AdServiceListener implements IDsrStatusListener {

    private static final String TAG = "AdCoreJsBridge";
    /**
     * Reply template for a synchronous bridge call. getReturn fills it with 200 or 500 and an
     * already JSON-encoded value, e.g. {"code": 500, "result": "call data empty"}.
     */
    private static final String RETURN_RESULT_FORMAT = "{\"code\": %d, \"result\": %s}";
    /**
     * There is no comma before the last %s because JSCallbackFun starts every argument with a
     * comma. Index 3 with the single argument "x" gives MraidBridge.invokeJSCallback(3, 0 ,"x");.
     * The 0 is the keep flag: the bootstrap's invokeJSCallback deletes the queued function when it
     * is falsy.
     */
    private static final String CALLBACK_JS_FORMAT = "%s.invokeJSCallback(%d, %d %s);";
    public static final String PATH_DIV = File.separator;
    /**
     * destory deletes this folder, appended directly to the external storage path, so that path
     * has to end with a separator.
     */
    public static final String FOLDER_RECORD = "h5_record";

    /**
     * Holds the latest share payload from the page. It stays null until the first setShareData,
     * and clear resets it to null.
     */
    protected String shareData = null;
    /**
     * Priority of the stored share data. -1 lets any type replace it; setShareData(String) uses
     * 100, and the built-in share script uses 1.
     */
    protected int shareType = -1;
    /**
     * Last document.readyState text the page reported. isPageReady reads it, and
     * setShareData(String) sends it again.
     */
    protected String lastPageState = "";
    /**
     * Gate for injectJavaScript. It starts false and is set true only by mraidLoaded, which the
     * bootstrap calls as its last step; nothing sets it back to false.
     */
    protected boolean mraidReady = false;
    /**
     * Decides whether methods marked AdSafeInterface go into jsMap, and whether login events and
     * login cookies are passed on to the page and the host.
     */
    protected boolean isSafe = false; // 信任域
    /**
     * Host callbacks. The constructor rejects null, so methods call it without checking.
     */
    protected Handler handler;
    /**
     * Set through setWebView. injectJavaScript does nothing while it is null.
     */
    protected AdWebViewWrapper webViewWrapper;
    /**
     * May be null. showLoginPanel, getLoginStatus, scanQRCode and the share methods check it
     * before use.
     */
    protected AdCoreServiceHandler adServiceHandler;
    /**
     * Also builds the import key "<name>.js". getInjectScript returns an empty string when this is
     * empty.
     */
    private String injectedName;// 内置到网页里面的JS对象名(必须为window的属性名)

    /**
     * Marks methods that initDelegate exposes to the page. Runtime retention is needed because
     * initJsMap reads the annotation by reflection.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface AdBasicInterface {

    }

    /**
     * Runtime-retained method marker. Any annotation class can be passed to initJsMap as its
     * target, but initDelegate passes AdBasicInterface, not this one.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface AdJavascriptInterface {

    }

    /**
     * A method carrying this marker is added to jsMap only when the bridge is built with isSafe
     * true.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface AdSafeInterface {

    }

    /**
     * Host side of the bridge. Page requests and native events are forwarded here.
     */
    public interface Handler {

        /**
         * Receives the page's parameter string unchanged from the bridge's openCanvasAd.
         */
        void openCanvasAd(String data);

        /**
         * 更多信息
         *
         * @param url
         */
        void viewMore(String url);

        /**
         * 返回分享状态
         *
         * @param action
         * @param item
         */
        void callbackShareStatus(ShareAction action, ShareItem item);

        /**
         * 获取全局参数
         */
        String getParams();

        /**
         * Used as the Activity for the login panel, QR scan, share panels, the permission request
         * and openApp.
         */
        Activity getActivity();

        /**
         * The bridge's getUserKey returns this value to the page as the synchronous call result.
         */
        String getUserKey();

        /**
         * Called from updatePageState each time the reported state counts as ready, so it can be
         * called more than once for one page.
         */
        void notifyPageReady();

        void setObjectViewable(int objectIndex, boolean viewable);

        /**
         * Called from updateAccountInfo only when isSafe is true. It receives an empty string when
         * the user is not logged in.
         */
        void updateLoginCookie(String cookie);

        /**
         * Called after a coupon response in which at least one card has cardState 1.
         */
        void onGetWechatCoupon();

        boolean handleIntentUri(String intentURIString);
    }

    /**
     * Resets the share state so the next setShareData of any type is accepted. lastPageState is
     * left as it is.
     */
    public void clear() {

        shareType = -1;
        shareData = null;
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void setShareData(int t, String d) {

        StringBuilder logSb = StringOptimizer.obtainStringBuilder();
        logSb.append("setShareData,type: ").append(t).append(", shareData: ").append(d);
        StringOptimizer.recycleStringBuilder(logSb);
        SLog.d(TAG, logSb.toString());

        // Turning null into "" keeps the equals and trim calls below from failing.
        if (d == null) {
            d = "";
        }

        // A lower type is ignored, while an equal or higher type is accepted. For example, after
        // setShareData(String) sets 100, the built-in script's type-1 calls are ignored until
        // clear.
        if (t < shareType) {
            return;
        }
        // The type is raised even when the data below is not replaced.
        shareType = t;
        // Data is replaced when nothing is stored yet, or when the new text differs and is not
        // blank. The first call may therefore store "", but a later blank call never overwrites
        // stored content.
        if (shareData == null || (!shareData.equals(d) && !TextUtils.isEmpty(d.trim()))) {
            shareData = d;

            StringBuilder updateSb = StringOptimizer.obtainStringBuilder();
            updateSb.append("update share data:").append(d);
            StringOptimizer.recycleStringBuilder(updateSb);
            SLog.i(TAG, updateSb.toString());
        }
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void setShareData(String d) {

        // Type 100 beats the built-in script's type 1. Resending lastPageState then calls
        // handler.notifyPageReady again if the page already counts as ready.
        setShareData(100, d);
        // 把页面状态重新通知页面
        updatePageState(lastPageState);
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void updatePageState(String d) {

        // Stored even when not ready, so setShareData(String) can resend it later.
        lastPageState = d;
        if (isPageReady()) {
            handler.notifyPageReady();
        }
    }

    /**
     * Set by scanQRCode. When true, handleScanFinish opens the result natively and the page only
     * gets 'success'.
     */
    private boolean defaultScanAction = false;

    public String getShareData() {

        return shareData;
    }

    public int getShareType() {

        return shareType;
    }

    public boolean isPageReady() {

        // "complete" always counts as ready, and "interactive" counts only when the config enables
        // it. Both comparisons ignore case; any other value, including "", is not ready.
        return (AdCoreConfig.getInstance().isEnableInteractiveState() && "interactive"
                .equalsIgnoreCase(lastPageState))
                || "complete".equalsIgnoreCase(lastPageState);
    }

    public String getInjectShareScript() {

        // A non-empty configured script replaces the built-in one entirely.
        String sourceScript = AdCoreConfig.getInstance().getShareScript();
        // The built-in script defines window.WeixinJSBridge1, reports document.readyState, and 100
        // ms later checks up to 100 img elements. On each image load it walks the images in
        // document order and stops at the first one not yet loaded. The first loaded image wider
        // and taller than 290 pixels is sent as type-1 share data {"img_url": src}. If there are
        // no images, or all load without a match, it sends type 1 with ''. Calls go out through
        // prompt as single-quoted objects, which org.json's lenient parser in
        // invokeJavascriptInterface accepts.
        return TextUtils.isEmpty(sourceScript) ? "if (!window.WeixinJSBridge1) {window.WeixinJSBridge1 = {};}"
                + "window.WeixinJSBridge1.shareData = {};"
                + "window.WeixinJSBridge1.init = function() {"
                + "console.log('mraid:share init');"
                + "window.WeixinJSBridge1.updatePageState();"
                + "setTimeout(function() {WeixinJSBridge1.analyseImages();},100);"
                + "};"
                + "window.WeixinJSBridge1.analyseImages = function() {"
                + "var results = [];"
                + "var allImgs = document.getElementsByTagName('img');"
                + "console.log('mraid:total imgs:' + allImgs.length);"
                + "if (!allImgs || allImgs.length == 0) {WeixinJSBridge1.setShareData(1, '');}"
                + "for (var i = 0; i < allImgs.length && i < 100; i++) {"
                +

        "img = allImgs[i];"
                + "var newImg = new Image();"
                + "newImg.onload = function() {"
                + "this.isLoaded = true;"
                + "console.log('mraid:img load:' + this.isLoaded);"
                + "var loadedCount = 0;"
                + "for (var j = 0; j < results.length; j++) {"
                + "var res = results[j];"
                + "console.log('mraid:img res:' + res.isLoaded + '-' + res.src);"
                + "if (!res.isLoaded) {"
                + "break;"
                + "}"
                + "loadedCount++;"
                + "console.log('mraid:res imgs:' + res.width + '-' + res.height);"
                + "if (res.width > 290 && res.height > 290) {"
                + "var obj = {};"
                + "obj.img_url = res.src;"
                + "WeixinJSBridge1.setShareData(1, JSON.stringify(obj));break;"
                +

        "}if (loadedCount == results.length) {"
                + "WeixinJSBridge1.setShareData(1, \'\');"
                + "}}};"
                +

        "newImg.src = img.src;"
                + "results.push(newImg);"
                + "}};"
                + "window.WeixinJSBridge1.setShareData = function(type, data) {"
                + "var exp = \"{'method':'setShareData','types':['number','string'],'args':[\" + type + \",'\" + data + \"']}\";"
                + "console.log('mraid sharedata:type:' + type + ' exp:' + exp);"
                + "prompt(exp);" + "window.WeixinJSBridge1.updatePageState();" + "};"
                +

        "window.WeixinJSBridge1.updatePageState = function() {"
                + "var exp = \"{'method':'updatePageState','types':['string'],'args':['\" + document.readyState + \"']}\";"
                + "console.log('mraid updatePageState:state:' + exp);" + "prompt(exp);" + "};"
                +

        "window.WeixinJSBridge1.init();" : sourceScript;
    }

    /**
     * call by jsbridge
     **/
    @AdBasicInterface
    @AdJavascriptInterface
    public void openWxByCardIds(String cardsInfo, final String callback) {
        StringBuilder logSb = StringOptimizer.obtainStringBuilder();
        logSb.append("openWxByCardIds, cardsInfo: ").append(cardsInfo);
        StringOptimizer.recycleStringBuilder(logSb);
        SLog.d(TAG, logSb.toString());
        // cardsInfo must be a JSON array of objects with card_id, signature, timestamp and
        // nonce_str. Empty text, unparsable text or an empty array return without ever calling the
        // callback.
        if (TextUtils.isEmpty(cardsInfo)) {
            return;
        }
        JSONArray cardsArray = null;
        try {
            cardsArray = new JSONArray(cardsInfo);
        } catch (JSONException e) {
            SLog.e(TAG, "openWxByCardIds, parse cardsInfo to JSONArray error.", e);
        }
        if (cardsArray == null || cardsArray.length() <= 0) {
            return;
        }
        List<AddCardToWXCardPackage.WXCardItem> cards = new ArrayList<AddCardToWXCardPackage.WXCardItem>();
        for (int i = 0; i < cardsArray.length(); i++) {
            try {
                JSONObject cardJson = cardsArray.getJSONObject(i);
                // A card without card_id is skipped. A missing signing field throws inside this
                // try, so only that card is dropped.
                AddCardToWXCardPackage.WXCardItem card = new AddCardToWXCardPackage.WXCardItem();
                card.cardId = cardJson.optString("card_id");
                if (!TextUtils.isEmpty(card.cardId)) {
                    // cardExtMsg is the three signing fields as JSON text, e.g.
                    // {"signature":"s","timestamp":"t","nonce_str":"n"}.
                    JSONObject cardExtMsgObject = new JSONObject();
                    cardExtMsgObject.put("signature", cardJson.getString("signature"));
                    cardExtMsgObject.put("timestamp", cardJson.getString("timestamp"));
                    cardExtMsgObject.put("nonce_str", cardJson.getString("nonce_str"));
                    card.cardExtMsg = cardExtMsgObject.toString();
                    cards.add(card);
                }
            } catch (Exception e) {
                SLog.e(TAG, "openWxByCardIds, convert WXCardItem error.", e);
            }
        }
        // If no card survived, no request is sent and the page's callback is never invoked.
        if (cards.size() > 0) {
            StringBuilder sizeSb = StringOptimizer.obtainStringBuilder();
            sizeSb.append("sendCouponReq, cards length: ").append(cards.size());
            StringOptimizer.recycleStringBuilder(sizeSb);
            SLog.d(TAG, sizeSb.toString());
            // The coupon manager answers later through this callback, which builds the reply for
            // the page.
            WechatCouponManager.getInstance().sendCouponReq(cards, new WechatCouponManager.WechatCouponCallback() {
                @Override
                public void onCallback(AddCardToWXCardPackage.Resp resp) {
                    StringBuilder respSb = StringOptimizer.obtainStringBuilder();
                    respSb.append("sendCouponResopnse onCallback: ").append(resp);
                    StringOptimizer.recycleStringBuilder(respSb);
                    SLog.d(TAG, respSb.toString());
                    List<AddCardToWXCardPackage.WXCardItem> cardArrary = resp.cardArrary;
                    StringBuffer cardIdBuffer = new StringBuffer();
                    if (cardArrary != null) {
                        for (AddCardToWXCardPackage.WXCardItem item : cardArrary) {
                            StringBuilder itemSb = StringOptimizer.obtainStringBuilder();
                            itemSb.append("sendCouponResopnse WXCardItem: ").append(item.cardId).append(", ")
                                    .append(item.cardState);
                            StringOptimizer.recycleStringBuilder(itemSb);
                            SLog.d(TAG, itemSb.toString());
                            // Only items whose cardState is 1 are listed in the reply.
                            if (item.cardState == 1) {
                                cardIdBuffer.append(item.cardId).append(",");
                            }
                        }
                        // Drops the trailing comma, so "a,b," becomes "a,b". The host hears about
                        // the coupon only when this list is non-empty.
                        if (cardIdBuffer.length() > 0) {
                            cardIdBuffer.deleteCharAt(cardIdBuffer.length() - 1);
                            if (handler != null) {
                                handler.onGetWechatCoupon();
                            }
                        }
                    }
                    // errmsg carries resp.errCode. The object goes to the page as one
                    // single-quoted string, e.g. cb('{"errmsg":0,"cardId":"a,b"}').
                    JSONObject param = new JSONObject();
                    try {
                        param.put("errmsg", resp.errCode);
                        param.put("cardId", cardIdBuffer.toString());
                    } catch (JSONException e) {
                        SLog.e(TAG, "sendCouponResopnse gen callback params error.", e);
                    }
                    StringBuilder paramSb = StringOptimizer.obtainStringBuilder();
                    paramSb.append("sendCouponResopnse, js callback param: ").append(param.toString());
                    StringOptimizer.recycleStringBuilder(paramSb);
                    SLog.d(TAG, paramSb.toString());
                    StringBuilder callbackSb = StringOptimizer.obtainStringBuilder();
                    callbackSb.append(callback).append("('").append(param.toString()).append("')");
                    StringOptimizer.recycleStringBuilder(callbackSb);
                    injectJavaScript(callbackSb.toString());
                }
            });
        }
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void openCanvasAd(String param) {
        if (handler != null) {
            handler.openCanvasAd(param);
        }
    }
    @AdBasicInterface
    @AdJavascriptInterface
    public void checkWXAppInstallStatus(String callback) {

        // The answer is always a quoted string, never a number. Nothing is injected when callback
        // is empty.
        if (WechatManager.getInstance().isWeixinInstalled()) {
            if (WechatManager.getInstance().isWXAppSupportAPI()) { // 已安装并支持API
                // 返回0,字符串0
                if (!TextUtils.isEmpty(callback)) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append(callback).append("('0')");
                    StringOptimizer.recycleStringBuilder(sb);
                    injectJavaScript(sb.toString());
                }
            } else { // 已安装微信，但不支持API
                // 返回1,字符串1
                if (!TextUtils.isEmpty(callback)) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append(callback).append("('1')");
                    StringOptimizer.recycleStringBuilder(sb);
                    injectJavaScript(sb.toString());
                }
            }
        } else { // 未安装微信
            // 返回2,字符串2
            if (!TextUtils.isEmpty(callback)) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(callback).append("('2')");
                StringOptimizer.recycleStringBuilder(sb);
                injectJavaScript(sb.toString());
            }
        }
    }

    public void setWebView(AdWebViewWrapper webViewWrapper) {

        // Rejecting null here means later code only has to handle a web view that was never set.
        if (webViewWrapper == null) {
            throw new IllegalArgumentException("webView null");
        }
        this.webViewWrapper = webViewWrapper;
    }

    protected void injectJavaScript(String script) {

        // Every native-to-page script passes through here. A script sent before mraidLoaded and
        // setWebView is dropped, not queued.
        if (mraidReady && webViewWrapper != null) {
            AdWebViewHelper.injectJavaScript(webViewWrapper, script);
        }
    }

    public boolean isMraidReady() {

        return mraidReady;
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void mraidLoaded() {
        // Reached through the bridge when the bootstrap script's final statement runs.
        mraidReady = true;
    }

    /**
     * Makes stop run its work only once.
     */
    private boolean isStopped = false;

    public void stop() {

        // The destroyed event is fired first, while injection still works. Recording is stopped
        // only if startMic stored at least one non-empty callback.
        if (!isStopped) {
            fireDestroyedEvent();
            if (!TextUtils.isEmpty(micRecordFailedCallback)
                    || !TextUtils.isEmpty(micVolumeCallback) || !TextUtils.isEmpty(micRecordCallback)) {
                DsrManager.getInstance().stopRecord(false);
            }
            if (vib != null) {
                vib.cancel();
                vib = null;
            }
            isStopped = true;
        }
    }

    public void destory() {

        // Stops first so recording ends before the record folder is deleted.
        stop();
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(AdCoreUtils.getExternalStoragePath()).append(FOLDER_RECORD).append(PATH_DIV);
        StringOptimizer.recycleStringBuilder(sb);
        String path = sb.toString();
        AdCoreUtils.deleteFile(new File(path));
    }

    public InputStream handleInterceptRequest(String url) {

        if (!TextUtils.isEmpty(url) && interceptResonpses != null && interceptResonpses.size() > 0) {
            try {
                Iterator<Map.Entry<String, String>> iter = interceptResonpses.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> entry = iter.next();
                    if (url.indexOf(entry.getKey()) > -1) {
                        if (!TextUtils.isEmpty(entry.getValue())) { // 对于返回空的,则不做任何处理
                            InputStream result = new ByteArrayInputStream(
                                    entry.getValue().getBytes("UTF-8"));
                            return result;
                        }
                    }
                }
            } catch (UnsupportedEncodingException e) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("generate inject js error: ").append(e);
                StringOptimizer.recycleStringBuilder(sb);
                SLog.e(TAG, sb.toString());
            }
        }
        return null;
    }

    /* fire events */
    public void fireLoginStatusChanged(String loginInfo) {

        // Login change events reach the page only for an isSafe bridge. loginInfo is placed as is
        // between single quotes.
        if (isSafe) {
            StringBuilder loginstatus = StringOptimizer.obtainStringBuilder();
            loginstatus.append("window.mraidview.fireEvent('loginStatusChange','")
                    .append(loginInfo).append("');");
            StringOptimizer.recycleStringBuilder(loginstatus);
            injectJavaScript(loginstatus.toString());
        }
    }

    public void fireDestroyedEvent() {

        // The bootstrap's mraidview.fireEvent has no branch for 'destroyed'; only a page-defined
        // handler would react to it.
        injectJavaScript("window.mraidview.fireEvent('destroyed');");
    }

    public void fireReadyEvent() {

        injectJavaScript("window.mraidview.fireEvent('ready');");
    }

    public void firePropertyEvent(final String events, final String value) {

        StringBuilder propertyEvent = StringOptimizer.obtainStringBuilder();
        propertyEvent.append("window.mraidview.fireEvent('property', {").append(events)
                .append(":'").append(value).append("'});");
        StringOptimizer.recycleStringBuilder(propertyEvent);
        injectJavaScript(propertyEvent.toString());
    }

    public void fireSetAppContext(Context context) {

        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("fireSetAppContext, context: ").append(context);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
        // context is cast to Activity below. A non-Activity, or a failed package lookup, is caught
        // by the catch, and whatever fields were already put are still sent.
        JSONObject appContext = new JSONObject();
        try {
            appContext.put("ip", AdCoreSystemUtil.getLocalIpAddress());
            PackageManager packageManager = context.getPackageManager();
            appContext.put("appName", context.getApplicationInfo().loadLabel(packageManager).toString());
            PackageInfo packageInfo = packageManager.getPackageInfo(((Activity) context).getApplication()
                    .getPackageName(), 0);
            appContext.put("appVersion", packageInfo.versionName);
            appContext.put("buildVersion", packageInfo.versionCode);
            appContext.put("installTime", packageInfo.firstInstallTime);
            appContext.put("TadChid", AdCoreSetting.getChid());
            appContext.put("device", "android");
            appContext.put("deviceVersion", Build.VERSION.RELEASE);
            appContext.put("androidVersion", Build.VERSION.SDK_INT);
            appContext.put("deviceInfo", AdCoreUtils.getDeviceInfo());
            appContext.put("domain", AdCoreSetting.CLIENT_DOMAIN);
        } catch (Exception e) {
            SLog.e(TAG, "fireSetAppContext error.", e);
        }
        firePropertyEvent("setAppContext", appContext.toString());
    }

    public String[] getSupportedApis() {

        // Overloads share a name, so a name can appear more than once: vibrate appears three
        // times. The order follows HashMap iteration.
        String[] apis = new String[jsMap.size()];
        Iterator<Map.Entry<String, Method>> iter = jsMap.entrySet().iterator();
        int i = 0;
        while (iter.hasNext()) {
            Map.Entry<String, Method> entry = iter.next();
            apis[i] = entry.getValue().getName();
            i++;
        }
        return apis;
    }

    public String getImportKey() {

        // This key is where initDelegate stores the bootstrap script, e.g. injectedName "mraid"
        // gives "mraid.js".
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(injectedName).append(".js");
        StringOptimizer.recycleStringBuilder(sb);
        String key = sb.toString();
        return key;
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public String getUserKey() {

        // Called through invokeJavascriptInterface, so the value goes back as the synchronous
        // result.
        return handler.getUserKey();
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void getParams(String callback) {

        // A null from the host becomes '' in the reply. handler.getParams is called twice.
        String params = "";
        if (handler.getParams() != null) {
            params = handler.getParams();
        }
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(callback).append("('").append(params).append("')");
        StringOptimizer.recycleStringBuilder(sb);
        injectJavaScript(sb.toString());
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void getRichdata(String callback) {

        // Only the "richdata" value is pulled out of the host's params through
        // AdCoreUtils.getValueFromLink. It is '' when params are null.
        String richdata = "";
        if (handler.getParams() != null) {
            richdata = AdCoreUtils.getValueFromLink(handler.getParams(), "richdata");
        }
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(callback).append("('").append(richdata).append("')");
        StringOptimizer.recycleStringBuilder(sb);
        injectJavaScript(sb.toString());
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void setObjectViewable(int objectIndex, boolean viewable) {

        handler.setObjectViewable(objectIndex, viewable);
    }

    /**
     * Remembered for fireLoginSuccess and fireLoginFailed. It is never cleared, so later login
     * events also call it.
     */
    private String loginCallback;

    @AdBasicInterface
    @AdJavascriptInterface
    @AdSafeInterface
    public void showLoginPanel(String accountType, String loginCallback) {

        // Without adServiceHandler, failure is reported at once. This branch does not store
        // loginCallback, so only an earlier stored callback is called, along with the
        // loginStatusChange event.
        if (adServiceHandler != null) {
            this.loginCallback = loginCallback;
            adServiceHandler.showLoginPanel(handler.getActivity(), accountType, loginCallback);
        } else {
            fireLoginFailed("internal error");
        }
    }

    @AdBasicInterface
    @AdJavascriptInterface
    @AdSafeInterface
    public void getLoginStatus(String callback) {

        // The raw status, including the cookie, first goes to updateAccountInfo so the stored
        // cookie and uin are refreshed. The cookie field is then removed before the page sees it,
        // e.g. {"isLogin":true,"cookie":"c"} becomes {"isLogin":true}. Unparsable status is sent
        // as ''.
        String loginStatus = "";
        if (adServiceHandler != null && adServiceHandler.getLoginStatus() != null) {
            loginStatus = adServiceHandler.getLoginStatus();
        }
        updateAccountInfo(loginStatus);
        if (!TextUtils.isEmpty(loginStatus)) {
            try {
                JSONObject loginInfo = new JSONObject(loginStatus);
                if (loginInfo.has("cookie")) {
                    loginInfo.remove("cookie");
                }
                loginStatus = loginInfo.toString();
            } catch (JSONException e) {
                SLog.e(TAG, e.getMessage());
                loginStatus = "";
            }
        }

        if (!TextUtils.isEmpty(callback)) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(callback).append("('").append(loginStatus).append("')");
            StringOptimizer.recycleStringBuilder(sb);
            injectJavaScript(sb.toString());
        }
    }

    private String scanCallback;

    @AdBasicInterface
    @AdJavascriptInterface
    public void scanQRCode(String action, String scanCallback) {

        if (adServiceHandler != null) {
            // The bridge itself is passed as the listener, so results come back through
            // handleScanFinish, handleScanFailed and handleScanCancel.
            this.scanCallback = scanCallback;
            // "default" is matched without regard to case. Any other action hands the raw result
            // to the page.
            defaultScanAction = action.equalsIgnoreCase("default");
            adServiceHandler.scanQRCode(handler.getActivity(), this);
        }
    }

    /**
     * Name of a global JS function. Once set, handleShareResponse prefers it over
     * shareCallbackFun.
     */
    private String shareCallback;

    /**
     * Handle for a function the page passed as an argument. The bootstrap stores that function in
     * MraidBridge.queue and sends its index, which invokeJavascriptInterface wraps in this class.
     */
    public class JSCallbackFun {

        private int callbackIndex;

        public JSCallbackFun(int callbackIndex) {

            this.callbackIndex = callbackIndex;
        }

        public int getCallbackIndex() {
            return callbackIndex;
        }

        public void applyJSCallBackFunction(Object... args) {

            if (webViewWrapper == null) {
                SLog.e(TAG, "no web view to invoke js callback!");
            } else {
                StringBuilder builder = new StringBuilder();
                // Strings are JSON-quoted and other values use String.valueOf. Index 5 with ("ok",
                // 2) gives MraidBridge.invokeJSCallback(5, 0 ,"ok",2);. The keep flag 0 makes the
                // page delete the queued function after the call, so each handle fires once.
                for (Object obj : args) {
                    builder.append(",");
                    boolean isString = obj instanceof String;
                    if (isString) {
                        builder.append(JSONObject.quote((String) obj));
                    } else {
                        builder.append(String.valueOf(obj));
                    }
                }
                String str = String.format(CALLBACK_JS_FORMAT, "MraidBridge", callbackIndex, 0,
                        builder.toString());
                SLog.d("JsCallBack", str);
                injectJavaScript(str);
            }
        }
    }

    /**
     * Set only by the showSharePanel overload that takes a JSCallbackFun.
     */
    private JSCallbackFun shareCallbackFun;

    @AdBasicInterface
    @AdJavascriptInterface
    public void shareToWXFriend(String title, String desc, String link, String imgUrl,
            String shareCallback) {

        // The share outcome returns through handleShareResponse, which calls shareCallback.
        if (adServiceHandler != null) {
            this.shareCallback = shareCallback;
            adServiceHandler.shareToWXFriend(handler.getActivity(), title, desc, link, imgUrl, this);
        }
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void shareToWXTimeLine(String title, String desc, String link, String imgUrl,
            String shareCallback) {

        if (adServiceHandler != null) {
            this.shareCallback = shareCallback;
            adServiceHandler
                    .shareToWXTimeLine(handler.getActivity(), title, desc, link, imgUrl, this);
        }
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void showSharePanel(String title, String desc, String link, String imgUrl, String shareCallback) {

        // Pages reach only this overload. It always passes showCopy false, since the boolean
        // overload has no AdBasicInterface and is not in jsMap.
        showSharePanel(title, desc, link, imgUrl, false, shareCallback);
    }

    public void showSharePanel(String title, String desc, String link, String imgUrl, boolean showCopy,
            String shareCallback) {

        // Exposed to the page only through the five-string overload, which passes showCopy false.
        if (adServiceHandler != null) {
            this.shareCallback = shareCallback;
            adServiceHandler.showSharePanel(handler.getActivity(), title, desc, link, imgUrl,
                    showCopy, this);
        }
    }

    public void showSharePanel(String title, String desc, String link, String imgUrl,
            JSCallbackFun fun) {

        if (adServiceHandler != null) {
            // shareCallback is not cleared here, so a name stored by an earlier string-callback
            // share still takes precedence in handleShareResponse.
            this.shareCallbackFun = fun;
            adServiceHandler.showSharePanel(handler.getActivity(), title, desc, link, imgUrl,
                    false, this);
        }
    }

    /**
     * Kept so stop can cancel a running vibration.
     */
    private Vibrator vib;
    @AdBasicInterface
    @AdJavascriptInterface
    public void vibrate(int millis) {

        // From the page, a number argument reaches this int parameter through the numberFlag
        // conversion in invokeJavascriptInterface.
        vib = (Vibrator) AdCoreUtils.CONTEXT.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(millis);
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void vibrate(long[] pattern) {

        // A repeat of -1 makes the Android Vibrator play the pattern once.
        vibrate(pattern, -1);
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void vibrate(long[] pattern, int repeat) {

        // repeat is the pattern index to loop from, as the Android Vibrator defines it.
        vib = (Vibrator) AdCoreUtils.CONTEXT.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(pattern, repeat);
    }

    /*-----------------------------------------多媒体使用,比如录音------------------------------------*/
    @AdBasicInterface
    @AdJavascriptInterface
    public void startMic(String recordFailedCallback, String volumeCallback, String returnCallback,
            boolean needAudioReco) {

        // The callbacks are stored before the permission check, so they are in place whether
        // recording starts now or after handlePermissionResponse. A non-empty volumeCallback turns
        // on volume updates in startRecord.
        micRecordFailedCallback = recordFailedCallback;
        micVolumeCallback = volumeCallback;
        micRecordCallback = returnCallback;
        this.needAudioReco = needAudioReco;
        if (adServiceHandler.checkPermission(AdCoreUtils.CONTEXT,
                Manifest.permission.RECORD_AUDIO)) {
            startRecord();
        } else {
            adServiceHandler.requestPermission(handler.getActivity(),
                    Manifest.permission.RECORD_AUDIO, this);
        }
    }

    @Override
    protected boolean handlePermissionResponse(JSONObject permissionInfo) {

        // If either field is missing, the defaults stay false and "", so no error callback fires.
        // The method returns true in every case.
        boolean permissionGranted = false;
        String permissionKey = "";
        try {
            permissionGranted = permissionInfo.getBoolean("permissionGranted");
            permissionKey = permissionInfo.getString("permissionKey");
        } catch (JSONException e) {
            SLog.e(TAG, "request permission failed");
        }
        if (permissionGranted) {
            startRecord();
        } else {
            if (permissionKey.equals(Manifest.permission.RECORD_AUDIO)) {
                invokeRecordError(micRecordFailedCallback, "Cannot record: no record permission!");
            }
        }
        return true;
    }

    //录音回调函数
    private String micRecordCallback;
    //音量回调函数
    private String micVolumeCallback;
    //录音失败回调
    private String micRecordFailedCallback;

    /**
     * When true, recorded audio goes to speech recognition and text comes back through
     * onDsrFinished. Otherwise the page receives the audio as Base64.
     */
    boolean needAudioReco = false;

    private void startRecord() {

        // 录制参数的初始化
        useInjectReturn = false;
        // The listener is registered before recording starts, so no status callback is missed.
        // useInjectReturn is reset for each session.
        DsrManager.getInstance().setDsrStatusListener(this);
        DsrManager.getInstance().prepareRecord();
        DsrManager.getInstance().startRecord(!TextUtils.isEmpty(micVolumeCallback));
        if (needAudioReco) {
            // onRecordSuccess only passes audio to recognition when this authorization has
            // completed.
            DsrManager.getInstance().startAuthorization();
        }
    }

    protected void invokeRecordError(String failCallback, String message) {

        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        // The message goes between double quotes as is. It is used both with fixed texts and with
        // texts from the recorder and recognizer.
        sb.append(failCallback).append("(\"").append(message).append("\")");
        StringOptimizer.recycleStringBuilder(sb);
        injectJavaScript(sb.toString());
    }

    /**
     * When true, onRecordSuccess delivers the Base64 audio as a script file loaded through
     * loadscript instead of a direct injected call.
     */
    boolean useInjectReturn = false;

    private void stopMicrophone(boolean needInjectReturn) {

        useInjectReturn = needInjectReturn;
        // The flag passed to stopRecord is whether a result callback name exists.
        DsrManager.getInstance().stopRecord(!TextUtils.isEmpty(micRecordCallback));
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void endMic() {

        // Same as endMic(false): the audio is delivered by a direct injected call.
        stopMicrophone(false);
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void endMic(boolean needInjectReturn) {

        stopMicrophone(needInjectReturn);
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void hasApp(String packageName, String failCallback) {

        // Despite the parameter name, failCallback is called in both cases, with an unquoted true
        // or false.
        String returnValue = AdCoreUtils.isAppInstalled(AdCoreUtils.CONTEXT, packageName) ? "true"
                : "false";
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(failCallback).append("(").append(returnValue).append(")");
        StringOptimizer.recycleStringBuilder(sb);
        injectJavaScript(sb.toString());
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void openApp(String packageName) {

        // Launches the app by package name through AdCoreUtils.startApp.
        AdCoreUtils.startApp(handler.getActivity(), packageName);
    }

    public String getInjectScript() {
        StringBuilder sb = new StringBuilder();
        try {
            // The exception is caught below, so an empty name makes this method return the empty
            // text built so far.
            if (TextUtils.isEmpty(injectedName)) {
                throw new Exception("injected name can not be null");
            }
            sb.append("(function(){");
            // Creates window.<name>, with extend pointing back at the same object.
            sb.append("var mraidstub = window.$NAME$ = {};$NAME$.extend = mraidstub;".replace(
                    "$NAME$", injectedName));
            sb.append("$NAME$.EVENTS = {".replace("$NAME$", injectedName));
            sb.append("READY: 'ready', LOGIN_STATUS_CHANGE : 'loginStatusChange'};");
            // Emits one chained assignment, e.g. methods a and b give mraidstub.a = mraidstub.b =
            // function(){};. Repeated overload names are harmless.
            for (Map.Entry<String, Method> methodEntry : jsMap.entrySet()) {
                sb.append("mraidstub.");
                sb.append(methodEntry.getValue().getName());
                sb.append(" = ");
            }
            sb.append("function(){};");
            // invoke native
            sb.append("var MraidBridge=window.MraidBridge={queue:[],invokeJSCallback:function(){var d=Array.prototype.slice.call(arguments,0);var c=d.shift();var e=d.shift();this.queue[c].apply(this,d);if(!e){delete this.queue[c]}}};");
            // Each argument's typeof is recorded, with arrays reported as "array". Function
            // arguments are replaced by their new index in MraidBridge.queue, matching the
            // "function" case in invokeJavascriptInterface.
            sb.append("MraidBridge.invokeAndroid=function(){var f=Array.prototype.slice.call(arguments,0);var e=[];for(var h=1;h<f.length;h++){var c=f[h];var j=typeof c;if(j==\"object\"&&c instanceof Array){e[e.length]=\"array\";}else{e[e.length]=j;}if(j==\"function\"){var d=MraidBridge.queue.length;MraidBridge.queue[d]=c;f[h]=d}}");
            // Sends {method, types, args} through prompt, parses the reply, and throws unless code
            // is 200; otherwise the call returns result.
            sb.append("var methodname = f.shift();var exp = JSON.stringify(({method: methodname,types: e,args: f}));var g=JSON.parse(prompt(exp));if(g.code!=200){throw\"MraidBridge call error, code:\"+g.code+\", message:\"+g.result}return g.result};");
            // Wraps every placeholder so a call becomes MraidBridge.invokeAndroid(name, ...args).
            // getAppContext and addEventListener are defined after this step, so they stay local
            // JavaScript.
            sb.append("Object.getOwnPropertyNames(mraidstub).forEach(function(d){var c=mraidstub[d];if(typeof c===\"function\"){mraidstub[d]=function(){return MraidBridge.invokeAndroid.apply(mraidstub,[d].concat(Array.prototype.slice.call(arguments,0)))}}});");
            // addEventListener and fireEvent look up EVENTS on the global mraid object, not on
            // window.<name>.
            sb.append("var readyListener; var loginListener; var appContext; mraidstub.getAppContext = function(){return appContext;};"
                    + "mraidstub.addEventListener = function(event, listener){if (event == mraid.EVENTS['READY']) {readyListener = listener;}"
                    + "if (event == mraid.extend.EVENTS['LOGIN_STATUS_CHANGE']) {loginListener = listener;}};");
            sb.append("window.mraidview = {};mraidview.fireEvent = function(event,args) {"
                    + "if (event == 'property' && args['setAppContext']!= undefined) {appContext = eval('(' + args['setAppContext'] + ')');}"
                    + "if (event == mraid.EVENTS['READY'] && readyListener != undefined) {readyListener.apply();}"
                    + "if (event == mraid.extend.EVENTS['LOGIN_STATUS_CHANGE'] && loginListener != undefined) {loginListener.apply();}};");
            // mraidLoaded runs last, so mraidReady turns true only after the stub is fully set up.
            sb.append("mraidstub.mraidLoaded();})();");

            //定义JS中的loadscript方法,用于动态加载JS
            sb.append("function loadscript(url){ console.log('loadscript:' + url); var script = document.createElement('script'); ");
            // loadscript is defined outside the wrapper function, so it is global. onRecordSuccess
            // calls it by name to fetch the audio script.
            sb.append("script.setAttribute('type','text/javascript'); script.setAttribute('src',url); document.body.appendChild(script); ");
            sb.append("}");
        } catch (Exception e) {
            StringBuilder error = StringOptimizer.obtainStringBuilder();
            error.append("init js error:").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(error);
            SLog.e(TAG, error.toString());
        }
        return sb.toString();
    }

    public AdCoreJsBridge(String injectedName, boolean isSafe, Handler handler, AdCoreServiceHandler adServiceHandler) {

        // The field initializers for jsMap and interceptResonpses run before this body, so
        // initDelegate can fill them. A subclass's own fields are still unset while initDelegate
        // runs.
        if (handler == null) {
            throw new IllegalArgumentException("handler null");
        }

        this.handler = handler;
        this.isSafe = isSafe;
        this.adServiceHandler = adServiceHandler;
        this.injectedName = injectedName;
        this.handler = handler;
        // Must run after isSafe and injectedName are assigned, because it reads both.
        initDelegate();
    }

    protected void initDelegate() {

        // getClass() means a subclass's annotated public methods are collected too.
        initJsMap(isSafe, AdBasicInterface.class);
        // Registers the bootstrap script so a page request for "<name>.js" is served from memory.
        interceptResonpses.put(getImportKey(), getInjectScript());
    }

    /**
     * Keys are genJavaMethodSign signatures, e.g. setShareData_N_S, vibrate_N, vibrate_[LN and
     * vibrate_[LN_N.
     */
    private Map<String, Method> jsMap = new HashMap<String, Method>();

    /**
     * 根据adsafe标记,生成是否安全的映射方法. 1. 当不安全时只映射不带adsafe标记的方法 2.
     * 当安全时映射所有带target标记的方法
     *
     * @param isSafe
     * @param target
     */
    protected void initJsMap(boolean isSafe, Class target) {

        // getMethods returns only public methods, inherited ones included. Two methods with the
        // same signature key overwrite each other, and the one iterated last wins.
        Method mds[] = this.getClass().getMethods();
        for (Method m : mds) {
            if (m.isAnnotationPresent(target)
                    && (m.isAnnotationPresent(AdSafeInterface.class) == isSafe || !m
                    .isAnnotationPresent(AdSafeInterface.class))) {
                String name = genJavaMethodSign(m);
                jsMap.put(name, m);
            }
        }
    }

    private Map<String, String> interceptResonpses = new HashMap<String, String>();

    private String genJavaMethodSign(Method method) {

        // Every numeric primitive becomes _N, so int and double overloads of the same shape get
        // the same key. Unlisted types become _P.
        StringBuffer sb = new StringBuffer(method.getName());
        for (Class<?> paramCls : method.getParameterTypes()) {
            if (paramCls == String.class) {
                sb.append("_S");
            } else if (paramCls == String[].class) {
                sb.append("_[LS");
            } else if (paramCls == long[].class) {
                sb.append("_[LN");
            } else if (paramCls == int.class || paramCls == long.class || paramCls == float.class
                    || paramCls == double.class) {
                sb.append("_N");
            } else if (paramCls == boolean.class) {
                sb.append("_B");
            } else if (paramCls == JSONObject.class) {
                sb.append("_O");
            } else if (paramCls == JSCallbackFun.class) {
                sb.append("_F");
            } else {
                sb.append("_P");
            }
        }
        return sb.toString();
    }

    public String invokeJavascriptInterface(String callJson) {
        // Input looks like {"method":"setShareData","types":["number","string"],"args":[1,"x"]},
        // which builds the key setShareData_N_S. The reply is always RETURN_RESULT_FORMAT text.
        String result = "";
        if (TextUtils.isEmpty(callJson)) {
            result = getReturn(callJson, 500, "call data empty");
        } else {
            Method method = null;
            try {
                Object obj = new JSONObject(callJson);
                JSONObject jsonObj = (JSONObject) obj;
                String methodName = (String) jsonObj.getString("method");
                JSONArray typeArray = jsonObj.getJSONArray("types");
                JSONArray valueArray = jsonObj.getJSONArray("args");

                StringBuffer signBuffer = new StringBuffer(methodName);
                Object[] parameters = new Object[typeArray.length()];
                // Stores the 1-based positions of number arguments as decimal digits, e.g. numbers
                // at indexes 0 and 2 give 1, then 1*10+3 = 13. With one digit per position, this
                // holds only for the first nine arguments.
                int numberFlag = 0;
                String type = "";
                for (int i = 0; i < parameters.length; i++) {
                    type = typeArray.optString(i);
                    if ("string".equals(type)) {
                        signBuffer.append("_S");
                        // A JSON null becomes a null String.
                        parameters[i] = valueArray.isNull(i) ? null : valueArray.getString(i);
                    } else if ("number".equals(type)) {
                        signBuffer.append("_N");
                        // The value is filled in later, once the target parameter's Java type is
                        // known.
                        numberFlag = numberFlag * 10 + i + 1;
                    } else if ("boolean".equals(type)) {
                        signBuffer.append("_B");
                        parameters[i] = valueArray.getBoolean(i);
                    } else if ("object".equals(type)) {
                        signBuffer.append("_O");
                        parameters[i] = valueArray.isNull(i) ? null : valueArray.getJSONObject(i);
                    } else if ("array".equals(type)) {
                        if (valueArray.isNull(i)) {
                            parameters[i] = null;
                        } else {
                            String array = valueArray.getString(i);
                            // The array arrives as its JSON text. Two characters are cut from each
                            // end and the rest is split on ",". For example, ["1","2"] becomes
                            // long[]{1,2} with _[LN, while ["a","b"] becomes String[] with _[LS.
                            // Text of three characters or fewer, such as [], gives a null
                            // String[].
                            if (array.length() > 3) {
                                String temp[] = array.substring(2, array.length() - 2)
                                        .split("\",\"");
                                long[] longTemp = new long[temp.length];
                                boolean isNumberArray = true;
                                try {
                                    for (int j = 0; j < temp.length; j++) {
                                        longTemp[j] = Long.parseLong(temp[j]);
                                    }
                                } catch (Exception e) {
                                    isNumberArray = false;
                                }
                                if (isNumberArray) {
                                    signBuffer.append("_[LN");
                                    parameters[i] = longTemp;
                                } else {
                                    signBuffer.append("_[LS");
                                    parameters[i] = temp;
                                }
                            } else {
                                signBuffer.append("_[LS");
                                parameters[i] = null;
                            }
                        }
                    } else if ("function".equals(type)) {
                        signBuffer.append("_F");
                        // The number is the function's index in MraidBridge.queue, set up by
                        // invokeAndroid.
                        parameters[i] = new JSCallbackFun(valueArray.getInt(i));
                    } else {
                        // Other types, such as undefined, add _P and leave the parameter null.
                        signBuffer.append("_P");
                    }
                }
                String methodSign = signBuffer.toString();

                method = jsMap.get(methodSign);
                if (method == null) {
                    // Fallback: every _O becomes _S and JSONObject arguments become their JSON
                    // text, so an object passed to a String parameter still matches.
                    method = jsMap.get(methodSign.replace("_O", "_S"));
                    if (method != null) {
                        for (int i = 0; i < parameters.length; i++) {
                            if (parameters[i] instanceof JSONObject) {
                                parameters[i] = parameters[i].toString();
                            }
                        }
                    }
                }
                if (method == null) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("not found method(").append(methodSign)
                            .append(") with valid parameters");
                    StringOptimizer.recycleStringBuilder(sb);
                    result = getReturn(callJson, 500, sb.toString());
                } else {
                    if (numberFlag > 0) {
                        Class<?>[] argsCls = method.getParameterTypes();
                        int flag = numberFlag;
                        while (flag > 0) {
                            // Digits are read from the right: 13 gives position 3 first, then 1.
                            // An int parameter uses getInt, a long parses the text, and anything
                            // else gets a double.
                            int resturn = flag / 10;
                            int num = flag - 10 * resturn;
                            if (argsCls[num - 1] == int.class) {
                                parameters[num - 1] = valueArray.getInt(num - 1);
                            } else if (argsCls[num - 1] == long.class) {
                                parameters[num - 1] = Long
                                        .parseLong(valueArray.getString(num - 1));
                            } else {
                                parameters[num - 1] = valueArray.getDouble(num - 1);
                            }
                            flag = resturn;
                        }
                    }
                    // Runs on this bridge. A void method returns null, which is sent back as null
                    // with code 200.
                    Object res = method.invoke(this, parameters);
                    result = getReturn(callJson, 200, res);
                }
            } catch (InvocationTargetException e1) {
                if (e1.getCause() != null) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("method execute error:").append(e1.getCause().getMessage());
                    StringOptimizer.recycleStringBuilder(sb);
                    result = getReturn(callJson, 500, sb.toString());
                } else {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("method execute error:").append(e1.getMessage());
                    StringOptimizer.recycleStringBuilder(sb);
                    result = getReturn(callJson, 500, sb.toString());
                }
            } catch (JSONException e2) {
                if (e2.getCause() != null) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("method execute error:").append(e2.getCause().getMessage());
                    StringOptimizer.recycleStringBuilder(sb);
                    result = getReturn(callJson, 500, sb.toString());
                } else {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("method execute error:").append(e2.getMessage());
                    StringOptimizer.recycleStringBuilder(sb);
                    result = getReturn(callJson, 500, sb.toString());
                }
            } catch (IllegalAccessException e3) {
                if (e3.getCause() != null) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("method execute error:").append(e3.getCause().getMessage());
                    StringOptimizer.recycleStringBuilder(sb);
                    result = getReturn(callJson, 500, sb.toString());
                } else {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("method execute error:").append(e3.getMessage());
                    StringOptimizer.recycleStringBuilder(sb);
                    result = getReturn(callJson, 500, sb.toString());
                }
            }
        }
        return result;
    }

    private String getReturn(String callData, int code, Object res) {

        String resultStr = "undefined";
        if (res == null) {
            resultStr = "null";
        } else if (res instanceof String) {
            // Backslashes are escaped first so the later escapes are not doubled. For example, a"b
            // becomes "a\"b" in the reply.
            resultStr = ((String) res).replace("\\", "\\\\").replace("\"", "\\\"")
                    .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("\"").append(resultStr).append("\"");
            StringOptimizer.recycleStringBuilder(sb);
            resultStr = sb.toString();
        } else if (res instanceof Integer || res instanceof Long || res instanceof Boolean
                || res instanceof Float || res instanceof Double || res instanceof JSONObject) {
            // Numbers, booleans and JSONObject go out as their text. Any other type, arrays
            // included, becomes undefined.
            resultStr = String.valueOf(res);
        } else {
            resultStr = "undefined";
            SLog.e(TAG, "UnSupported return format");
        }

        String result = String.format(RETURN_RESULT_FORMAT, code, resultStr);
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder();
        logBuilder.append(injectedName).append(" call json: ").append(callData)
                .append(" result:").append(result);
        StringOptimizer.recycleStringBuilder(logBuilder);
        SLog.d(TAG, logBuilder.toString());
        return result;
    }
    /**
     * Each listed action sends {"type": item name, "response": action name} to the page,
     * preferring the string callback. Other actions send nothing. A null item leaves out type and
     * skips the host callback. Always returns true.
     */
    @Override
    public boolean handleShareResponse(ShareAction action, ShareItem item) {
        super.handleShareResponse(action, item);

        // Only logs. The callback below still runs, and injectJavaScript drops it if there is no
        // web view.
        if (webViewWrapper == null) {
            SLog.e(TAG, "no web view to invoke js callback!");
        }

        switch (action) {
            case launched:
            case shareClicked:
            case shareSuccess:
            case shareFailed:
            case shareCanceled:
                JSONObject json = new JSONObject();
                try {
                    if (item != null) {
                        json.put("type", item.name());
                    }
                    json.put("response", action.name());
                    if (shareCallback != null) {
                        StringBuilder sb = StringOptimizer.obtainStringBuilder();
                        sb.append(shareCallback).append("('").append(json.toString());
                        sb.append("')");
                        StringOptimizer.recycleStringBuilder(sb);
                        injectJavaScript(sb.toString());
                    } else if (shareCallbackFun != null) {
                        shareCallbackFun.applyJSCallBackFunction(json.toString());
                    }
                } catch (JSONException e) {
                    SLog.e(TAG, e);
                }
                break;
        }

        if (item != null) {
            handler.callbackShareStatus(action, item);
        }
        return true;
    }

    /**
     * 更新登陆相关的cookie
     */
    private void updateAccountInfo(String loginStatus) {

        // An empty argument means the status is read again from adServiceHandler.
        if (TextUtils.isEmpty(loginStatus) && adServiceHandler != null) {
            loginStatus = adServiceHandler.getLoginStatus();
        }
        if (!TextUtils.isEmpty(loginStatus)) {
            try {
                // isLogin is required, and when it is true so is cookie. Either missing throws
                // before anything is stored, leaving the old cookie and uin in place. When not
                // logged in, the cookie is stored as "".
                JSONObject loginInfo = new JSONObject(loginStatus);
                boolean isLogin = loginInfo.getBoolean("isLogin");
                String cookie = "";
                if (isLogin && loginInfo.getString("cookie") != null) {
                    cookie = loginInfo.getString("cookie");
                }
                AdCoreStore.getInstance().setLoginCookie(cookie);
                AdCoreUtils.handleLoginCookie(cookie);
                String uin = "";
                // info is JSON text nested inside the status. uin is read from it and defaults to
                // "".
                if (loginInfo.has("info")) {
                    String accountInfo = (String) loginInfo.getString("info");
                    if (accountInfo != null && !TextUtils.isEmpty(accountInfo)) {
                        JSONObject accountObj = new JSONObject(accountInfo);
                        uin = accountObj.optString("uin", "");

                    }
                }
                AdCoreStore.getInstance().setUin(uin);
                if (isSafe) {
                    handler.updateLoginCookie(cookie);
                }
            } catch (JSONException e) {
                SLog.e(TAG, e.getMessage());
            }
        }
    }

    protected void fireScanFinished(String result) {

        if (!TextUtils.isEmpty(scanCallback)) {
            // An empty result means the scan was already handled natively, so the page only gets
            // 'success'. Otherwise the result is JSON-quoted.
            if (TextUtils.isEmpty(result)) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(scanCallback).append("('success')");
                StringOptimizer.recycleStringBuilder(sb);
                injectJavaScript(sb.toString());
            } else {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(scanCallback).append("(").append(JSONObject.quote(result)).append(")");
                StringOptimizer.recycleStringBuilder(sb);
                injectJavaScript(sb.toString());
            }
        }
    }

    protected void fireScanFailed(String errorMessage) {

        if (!TextUtils.isEmpty(scanCallback)) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            // The failure text is prefixed with "scan failed:" and JSON-quoted.
            sb.append(scanCallback).append("(").append(JSONObject.quote("scan failed:" + errorMessage))
                    .append(")");
            StringOptimizer.recycleStringBuilder(sb);
            injectJavaScript(sb.toString());
        }
    }

    protected void fireScanCancel() {

        if (!TextUtils.isEmpty(scanCallback)) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            // The page tells a cancel apart from success and failure only by this fixed text.
            sb.append(scanCallback).append("('scan cancel')");
            StringOptimizer.recycleStringBuilder(sb);
            injectJavaScript(sb.toString());
        }
    }

    protected void fireLoginSuccess(int loginType, String accountInfo) {

        // Ignored unless isSafe. loginType must be a valid ordinal of LoginType, because values()
        // is indexed directly.
        if (isSafe) {
            if (loginCallback != null) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(loginCallback).append("('success')");
                StringOptimizer.recycleStringBuilder(sb);
                injectJavaScript(sb.toString());
            }
            JSONObject eventInfo = new JSONObject();
            try {
                eventInfo.put("status", "success");
                eventInfo.put("isLogin", true);
                eventInfo.put("accountFrom", LoginType.values()[loginType].name());
                eventInfo.put("info", accountInfo);
            } catch (JSONException e) {
                SLog.e(TAG, e.getMessage());
            }
            fireLoginStatusChanged(eventInfo.toString());
        }
    }

    protected void fireLoginFailed(String errorMessage) {

        // Also reached from showLoginPanel, handleLoginCancel and handleLogoutFinish, each with
        // its own message.
        if (isSafe) {
            if (loginCallback != null) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(loginCallback).append("('failed')");
                StringOptimizer.recycleStringBuilder(sb);
                injectJavaScript(sb.toString());
            }
            JSONObject eventInfo = new JSONObject();
            try {
                eventInfo.put("status", "failed");
                eventInfo.put("errorMessage", errorMessage);
                eventInfo.put("isLogin", false);
            } catch (JSONException e) {
                SLog.e(TAG, e.getMessage());
            }
            fireLoginStatusChanged(eventInfo.toString());
        }
    }

    @Override
    protected void handleLoginFinish(boolean success, int ticketType, int errorCode,
            String errorMessage, String accountInfo) {

        // Only success true is handled. Within it, errorCode 0 reports success and any other code
        // reports failure, after the stored account data is refreshed.
        if (success) {
            updateAccountInfo("");
            if (errorCode == 0) {
                fireLoginSuccess(ticketType, accountInfo);
            } else {
                fireLoginFailed(errorMessage);
            }
        }
    }

    @Override
    protected void handleLoginCancel(boolean cancel, int ticketType) {

        // Refreshes the stored account, then reports the cancel to the page as a failed login.
        if (cancel) {
            updateAccountInfo("");
            fireLoginFailed("user cancel");
        }
    }

    @Override
    protected void handleLogoutFinish(boolean success, int errorCode, int apiType) {

        // A logout reaches the page as a failed login with the message "user logout".
        if (success) {
            updateAccountInfo("");
            fireLoginFailed("user logout");
        }
    }

    @Override
    protected void handleGetUserVIPInfoFinish(int arg2) {

    }

    @Override
    protected void handleGetTickTotalFinish(int arg2) {

    }

    @Override
    protected void handleRefreshTokenFinish(boolean arg2, int arg3, int arg5) {

    }

    @Override
    protected void handleScanFinish(String type, String result) {

        // The default action opens http and https results through viewMore and hands any other
        // text to handleIntentUri. The page then receives only 'success'.
        if (defaultScanAction) {
            if (result.startsWith("http://") || result.startsWith("https://")) {
                handler.viewMore(result);
            } else {
                handler.handleIntentUri(result);
            }
            fireScanFinished("");
        } else {
            fireScanFinished(result);
        }
    }

    @Override
    protected void handleScanFailed(int arg0, String arg1) {

        // Only the message text reaches the page; the numeric code is not passed on.
        fireScanFailed(arg1);
    }

    @Override
    protected void handleScanCancel(int arg0) {

        fireScanCancel();
    }

    @Override
    public void onAuthorized(boolean isAuthorized) {

    }

    @Override
    public void onRecordSuccess(AdAudioRecorder.RecordParam param, byte[] data) {
        // With recognition on, audio goes to doThinking only if authorization succeeded. The text
        // then arrives through onDsrFinished or onDsrFailed.
        if (needAudioReco) {
            if (DsrManager.getInstance().isAuthorized()) {
                DsrManager.getInstance().doThinking(param, data);
            } else {
                invokeRecordError(micRecordFailedCallback, "token failed");
            }
        } else if (data == null || data.length == 0) {
            invokeRecordError(micRecordFailedCallback, "Cannot record: error reading record file!");
        } else {
            // NO_WRAP keeps line breaks out of the Base64 text, which is placed inside a
            // JavaScript string literal.
            String value = Base64.encodeToString(data, Base64.NO_WRAP);
            if (TextUtils.isEmpty(value)) {
                invokeRecordError(micRecordFailedCallback,
                        "Cannot record: error reading record file!");
            }
            if (useInjectReturn) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("var data = \"").append(value).append("\";");
                sb.append(micRecordCallback).append("(data);");
                StringOptimizer.recycleStringBuilder(sb);
                String returnValue = sb.toString();
                final String url = "http://audiodata.js";
                interceptResonpses.put(url, returnValue);

                StringBuilder loadsb = StringOptimizer.obtainStringBuilder();
                loadsb.append("loadscript(\"").append(url).append("\")");
                StringOptimizer.recycleStringBuilder(loadsb);
                injectJavaScript(loadsb.toString());
            } else {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(micRecordCallback).append("(\"").append(value).append("\")");
                StringOptimizer.recycleStringBuilder(sb);
                injectJavaScript(sb.toString());
            }
        }
    }

    @Override
    public void onRecordFailed(String reason, String details) {
        invokeRecordError(micRecordFailedCallback, details);
    }

    @Override
    public void onDsrFinished(ArrayList<DsrServerProxy.DsrResult> result) {
        String text = "";
        // Only the first result's text is used. No result, or empty text, calls the error
        // callback.
        if (result != null && result.size() > 0) {
            text = result.get(0).text;
        }
        if (TextUtils.isEmpty(text)) {
            invokeRecordError(micRecordFailedCallback, "empty recognize result");
        } else {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(micRecordCallback).append("(").append(JSONObject.quote(text)).append(")");
            StringOptimizer.recycleStringBuilder(sb);
            injectJavaScript(sb.toString());
        }
    }

    @Override
    public void onDsrFailed(String type, String errorMsg) {
        // The recognizer's error text goes to the page as is, through the record-failed callback.
        invokeRecordError(micRecordFailedCallback, errorMsg);
    }

    @Override
    public void onDsrVolumeUpdate(double volume) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        // The callback name becomes part of a format string. Locale.US keeps a decimal point, so
        // 0.456 gives cb(0.46).
        sb.append(micVolumeCallback).append("(%.2f)");
        StringOptimizer.recycleStringBuilder(sb);
        injectJavaScript(String.format(Locale.US, sb.toString(), volume));
    }

    @Override
    public void onRecordTimeOut() {
        // Stops just as endMic does, but keeps the current useInjectReturn.
        DsrManager.getInstance().stopRecord(!TextUtils.isEmpty(micRecordCallback));
    }
}
