/*
 * Exposes this class's annotated Java methods to scripts in a web page through a JSON call
 * protocol, and sends results and events back by injecting JavaScript into a wrapped web view. At
 * construction, reflection collects the annotated methods into a map keyed by method signature,
 * and the stub script built from that map is registered as the intercepted response for the
 * "<injectedName>.js" request. Page calls arrive as JSON strings at invokeJavascriptInterface,
 * which rebuilds the signature from the declared argument types, converts the arguments and
 * invokes the matching method, answering with a code/result JSON string. Results from the share,
 * login, scan and recording flows come back through listener callbacks and reach the page by
 * calling the callback names it passed in. Any injection runs only after the page has called
 * mraidLoaded and a web view has been set.
 */
package com.tencent.qqlive.qadcore.js;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadcore.productflavors.qqlive.ProductFlavorHandler;
import com.tencent.qqlive.qadcore.service.AdCoreStore;
import com.tencent.adcore.tad.serverproxy.DsrServerProxy;
import com.tencent.qqlive.qadcore.tad.service.dsr.DsrManager;
import com.tencent.adcore.tad.service.dsr.IDsrStatusListener;
import com.tencent.adcore.utility.AdAudioRecorder;
import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.qqlive.qadcore.utility.AdCoreSystemUtil;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadcore.utility.AdWebViewHelper;
import com.tencent.qqlive.qadcore.view.AdCoreServiceHandler;
import com.tencent.qqlive.qadcore.view.AdServiceListener;
import com.tencent.qqlive.qadcore.webview.AdWebViewWrapper;
import com.tencent.qqlive.qadcore.wechatcommon.AdWXCardItem;
import com.tencent.qqlive.qadcore.wechatcommon.WechatCouponCallback;
import com.tencent.qqlive.qadcore.wechatcommon.WechatCouponResp;
import com.tencent.qqlive.qadutils.QAdLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends AdServiceListener to receive share, login, permission and scan results, and implements
 * IDsrStatusListener to receive recording and recognition results. Subclasses can register more
 * methods under their own annotation by overriding initDelegate and calling initJsMap.
 */
public class AdCoreJsBridge extends AdServiceListener implements IDsrStatusListener {

    /**
     * Placeholders are the bridge object name, the queued callback index, a keep flag and an
     * argument list that already starts with a comma. With index 3, flag 0 and one string it
     * yields "MraidBridge.invokeJSCallback(3, 0 ,'ok');". Flag 0 makes the page drop the queued
     * function after this call.
     */
    private static final String CALLBACK_JS_FORMAT = "%s.invokeJSCallback(%d, %d %s);";

    private static final String TAG = "AdCoreJsBridge";
    /**
     * Required host callback: the constructor rejects null, and many methods dereference it
     * without a check.
     */
    protected Handler handler;
    /**
     * Share payload of the highest type seen so far; null means nothing has been stored since
     * construction or clear().
     */
    protected String shareData = null;
    /**
     * Current share priority. Starting at -1 lets the first setShareData of any non-negative type
     * through.
     */
    protected int shareType = -1;
    /**
     * Last document.readyState value reported by the page; isPageReady reads it.
     */
    protected String lastPageState = "";
    /**
     * Gate for injectJavaScript: stays false until the injected stub calls mraidLoaded, so
     * native-to-page scripts sent earlier are dropped.
     */
    protected boolean mraidReady = false;
    /**
     * Decides whether methods marked AdSafeInterface are registered, and whether login events and
     * cookies are passed to the page and the host.
     */
    protected boolean isSafe = false;
    protected AdCoreServiceHandler adServiceHandler;
    protected AdWebViewWrapper webViewWrapper;
    /**
     * True when the last scan request asked for the "default" action, in which case the native
     * side opens the scanned value itself.
     */
    private boolean defaultScanAction = false;
    /**
     * Each of these callback names is overwritten by the next request of its kind, so only the
     * latest pending request receives a result.
     */
    private String shareCallback = null;
    private String scanCallback = null;
    private String loginCallback = null;
    /**
     * Function-style share callback. handleShareResponse uses it only while shareCallback is null.
     */
    private JSCallbackFun shareCallbackFun = null;
    private String injectedName;
    /**
     * Maps "methodName_typeCode..." signatures to methods, for example "vibrate_[LN_N" for
     * vibrate(long[], int). invokeJavascriptInterface rebuilds the same key from the page's
     * declared types.
     */
    private Map<String, Method> jsMap = new HashMap<String, Method>();
    /**
     * Reply sent back through the page's prompt call, for example {"code": 200, "result": "abc"}.
     * The stub throws when code is not 200.
     */
    private static final String RETURN_RESULT_FORMAT = "{\"code\": %d, \"result\": %s}";
    /**
     * URL substring to response body. It holds the stub script under getImportKey() and, after a
     * recording, the audio delivery script.
     */
    private Map<String, String> interceptResonpses = new HashMap<String, String>();
    /**
     * Page function names for the recording flow, set together by startMic.
     */
    private String micRecordFailedCallback;
    private String micVolumeCallback;
    private String micRecordCallback;
    /**
     * Last Vibrator used, kept so stop() can cancel an ongoing vibration.
     */
    private Vibrator vib;
    public static final String FOLDER_RECORD = "h5_record";
    public static final String PATH_DIV = File.separator;
    /**
     * Makes stop() do its work once. Nothing shown resets it.
     */
    private boolean isStopped = false;
    /**
     * When true, recorded audio goes to speech recognition and the page gets text; when false, it
     * gets the audio as Base64.
     */
    boolean needAudioReco = false;
    /**
     * When true, the Base64 audio is delivered as a script the page loads through an intercepted
     * URL rather than as an inline call.
     */
    boolean useInjectReturn = false;

    /**
     * initDelegate runs last, so the handler and injectedName are set before the map and the stub
     * are built. An override of initDelegate in a subclass runs here, before that subclass's own
     * field initializers.
     */
    public AdCoreJsBridge(String injectedName, boolean isSafe, Handler handler,
            AdCoreServiceHandler adServiceHandler) {
        if (handler == null) {
            throw new IllegalArgumentException("handler null");
        }
        this.handler = handler;
        this.isSafe = isSafe;
        this.adServiceHandler = adServiceHandler;
        this.injectedName = injectedName;
        this.handler = handler;
        initDelegate();
    }

    /**
     * Order matters: getInjectScript lists the names in jsMap, so the map must be filled first or
     * the stub would declare no methods.
     */
    protected void initDelegate() {
        initJsMap(isSafe, AdBasicInterface.class);
        interceptResonpses.put(getImportKey(), getInjectScript());
    }

    /**
     * getMethods returns public methods, including inherited ones, so subclass methods carrying
     * the marker are picked up. Methods that also carry AdSafeInterface are kept only in safe
     * mode. Overloads get distinct keys when their type codes differ, for example
     * "setShareData_N_S" and "setShareData_S". Overloads whose codes coincide share one key, and
     * the last one returned by getMethods wins.
     */
    protected void initJsMap(boolean isSafe, Class<? extends Annotation> specializedClass) {
        for (Method method : this.getClass().getMethods()) {
            if (method.isAnnotationPresent(specializedClass)) {
                if (!method.isAnnotationPresent(AdSafeInterface.class) || isSafe) {
                    String signature = genJavaMethodSign(method);
                    jsMap.put(signature, method);
                }
            }
        }
    }

    /**
     * Returns to the "no share data" state, so the next setShareData of any type is accepted.
     */
    public void clear() {
        shareType = -1;
        shareData = null;
    }
    
    /**
     * A call with a lower type than the current one is ignored. At an equal or higher type, the
     * payload is replaced only when none is stored yet, or when the new one differs and is not
     * blank. Example: after (100, "{a}"), the call (1, "{b}") changes nothing, and (100, "  ")
     * raises nothing and keeps "{a}". Null is treated as "", which is stored only while shareData
     * is null. The built-in share script reports type 1.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public void setShareData(int type, String jsonStr) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("setShareData,type: ").append(type).append(", shareData: ").append(jsonStr);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.d(TAG, stringBuilder.toString());
        if (jsonStr == null) {
            jsonStr = "";
        }
        if (type >= shareType) {
            shareType = type;
            if (shareData == null || (!shareData.equals(jsonStr) && (TextUtils.isEmpty(jsonStr.trim()) == false))) {
                shareData = jsonStr;
                StringBuilder stringBuilder2 = StringOptimizer.obtainStringBuilder();
                stringBuilder2.append("update share data:").append(jsonStr);
                StringOptimizer.recycleStringBuilder(stringBuilder2);
                QAdLog.i(TAG, stringBuilder2.toString());
            }
        }
    }

    /**
     * Type 100 outranks the type-1 values the share script reports. The page state is then
     * re-evaluated with its last value, which can call notifyPageReady again.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public void setShareData(String shareJsonStr) {
        setShareData(100, shareJsonStr);
        updatePageState(lastPageState);
    }
    
    /**
     * notifyPageReady fires on every update that reports "interactive" or "complete", so the host
     * may be notified more than once.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public void updatePageState(String state) {
        lastPageState = state;
        if (isPageReady()) {
            handler.notifyPageReady();
        }
    }

    /**
     * Answers '0' when the app is installed and supports the API, '1' when it is installed but
     * does not, and '2' when it is not installed. Nothing is sent when the callback name is empty.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public void checkWXAppInstallStatus(String successCallback) {
        if (ProductFlavorHandler.isWeixinInstalled()) {
            if (ProductFlavorHandler.isWXAppSupportAPI()) {
                if (!TextUtils.isEmpty(successCallback)) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append(successCallback).append("('0')");
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    injectJavaScript(stringBuilder.toString());
                }
            } else {
                if (!TextUtils.isEmpty(successCallback)) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append(successCallback).append("('1')");
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    injectJavaScript(stringBuilder.toString());
                }
            }
        } else {
            if (!TextUtils.isEmpty(successCallback)) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append(successCallback).append("('2')");
                StringOptimizer.recycleStringBuilder(stringBuilder);
                injectJavaScript(stringBuilder.toString());
            }
        }
    }
    
    /**
     * Expects a JSON array string. A parse error, an empty array or empty input sends no request,
     * and the page callback is never called.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public void openWxByCardIds(String jsonStr, final String successCallback) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("openWxByCardIds, cardsInfo: ").append(jsonStr);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.d(TAG, stringBuilder.toString());
        
        if (!TextUtils.isEmpty(jsonStr)) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(jsonStr);
            } catch (JSONException e) {
                StringBuilder errorStringBuilder = StringOptimizer.obtainStringBuilder();
                errorStringBuilder.append("openWxByCardIds, parse cardsInfo to JSONArray error.").append(e.getMessage());
                StringOptimizer.recycleStringBuilder(errorStringBuilder);
                QAdLog.e(TAG, errorStringBuilder.toString());
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                ProductFlavorHandler.sendCouponReq(jsonArray, new WechatCouponCallback() {
                    @Override
                    public void onCallback(WechatCouponResp resp) {
                        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                        stringBuilder.append("sendCouponResopnse onCallback: ").append(resp);
                        StringOptimizer.recycleStringBuilder(stringBuilder);
                        QAdLog.d(TAG, stringBuilder.toString());
                        
                        // Collects the ids of cards whose cardState is 1, each followed by a
                        // comma. onGetWechatCoupon fires only if at least one card qualifies.
                        List<AdWXCardItem> cardArrary = resp.cardArrary;
                        StringBuffer sb = new StringBuffer();
                        if (cardArrary != null) {
                            for (AdWXCardItem item : cardArrary) {
                                StringBuilder cardItemStringBuffer = StringOptimizer.obtainStringBuilder();
                                cardItemStringBuffer.append("sendCouponResopnse WXCardItem: ");
                                cardItemStringBuffer.append(item.cardId).append(", ").append(item.cardState);
                                StringOptimizer.recycleStringBuilder(cardItemStringBuffer);
                                QAdLog.d(TAG, cardItemStringBuffer.toString());
                                if (item.cardState == 1) {
                                    sb.append(item.cardId).append(",");
                                }
                            }
                            if (sb.length() > 0) {
                                // Drops the trailing comma: "a,b," becomes "a,b".
                                sb.deleteCharAt(sb.length() - 1);
                                if (handler != null) {
                                    handler.onGetWechatCoupon();
                                }
                            }
                        }
                        // Sent even when no card qualified, with cardId "". The errCode goes under
                        // the key "errmsg".
                        JSONObject json = new JSONObject();
                        try {
                            json.put("errmsg", resp.errCode);
                            json.put("cardId", sb.toString());
                        } catch (JSONException e) {
                            StringBuilder jsonExceptionStringBuilder = StringOptimizer.obtainStringBuilder();
                            jsonExceptionStringBuilder.append("sendCouponResopnse gen callback params error.")
                                    .append(e.getMessage());
                            StringOptimizer.recycleStringBuilder(jsonExceptionStringBuilder);
                            QAdLog.e(TAG, jsonExceptionStringBuilder.toString());
                        }
                        StringBuilder resultBuilder = StringOptimizer.obtainStringBuilder();
                        resultBuilder.append("sendCouponResopnse, js callback param: ").append(json.toString());
                        StringOptimizer.recycleStringBuilder(resultBuilder);
                        QAdLog.d(TAG, resultBuilder.toString());

                        StringBuilder callbackBuilder = StringOptimizer.obtainStringBuilder();
                        // The JSON text is wrapped in single quotes so the page receives it as one
                        // string argument.
                        callbackBuilder.append(successCallback).append("('").append(json.toString()).append("')");
                        StringOptimizer.recycleStringBuilder(callbackBuilder);
                        injectJavaScript(callbackBuilder.toString());
                    }

                });
            }
        }
    }
    
    /**
     * The URL is passed to the host unchanged.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public void openCanvasAd(String url) {
        if (handler != null) {
            handler.openCanvasAd(url);
        }
    }
    
    public String getShareData() {
        return shareData;
    }

    public int getShareType() {
        return shareType;
    }

    /**
     * Matches the document.readyState values case-insensitively; "loading" or an empty state gives
     * false.
     */
    public boolean isPageReady() {
        return "interactive".equalsIgnoreCase(lastPageState)
                || "complete".equalsIgnoreCase(lastPageState);
    }

    /**
     * Uses the share script from the rich-media config when one is present and not empty;
     * otherwise builds a built-in script. The built-in script defines the WeixinJSBridge1 object.
     * Its init reports the ready state and, after 100 ms, scans the page images for a share
     * picture.
     */
    public String getInjectShareScript() {
        String jsStr = "";
        if (QAdCommonConfigManager.shareInstance().getRichMediaConfig() != null) {
            jsStr = QAdCommonConfigManager.shareInstance().getRichMediaConfig().shareScript;
        }
        
        if (TextUtils.isEmpty(jsStr)) {
            // init reports document.readyState first, then defers the image scan by 100 ms.
            final String jsScript1 = "if (!window.WeixinJSBridge1) {window.WeixinJSBridge1 = {};}"
                    + "window.WeixinJSBridge1.shareData = {};"
                    + "window.WeixinJSBridge1.init = function() {"
                    + "console.log('mraid:share init');"
                    + "window.WeixinJSBridge1.updatePageState();"
                    + "setTimeout(function() {"
                    + "WeixinJSBridge1.analyseImages();"
                    + "},100);"
                    + "};";

            // The page side takes up to 100 img elements and loads each into a new Image. On every
            // load it walks the results in order and stops at the first one not yet loaded. It
            // reports the first loaded image larger than 290 px in both width and height as
            // {img_url} with type 1. When every image has loaded and none qualifies, it reports
            // type 1 with an empty string. A page with no images reports empty at once.
            final String jsScript2 = "window.WeixinJSBridge1.analyseImages = function() {"
                    + "var results = [];"
                    + "var allImgs = document.getElementsByTagName('img');"
                    + "console.log('mraid:total imgs:' + allImgs.length);"
                    + "if (!allImgs || allImgs.length == 0) {"
                    + "WeixinJSBridge1.setShareData(1, '');"
                    + "}"
                    + "for (var i = 0; i < allImgs.length && i < 100; i++) {"
                    + "img = allImgs[i];"
                    + "var newImg = new Image();" + "newImg.onload = function() {"
                    + "this.isLoaded = true;"
                    + "console.log('mraid:img load:' + this.isLoaded);"
                    + "var loadedCount = 0;" + "for (var j = 0; j < results.length; j++) {"
                    + "var res = results[j];"
                    + "console.log('mraid:img res:' + res.isLoaded + '-' + res.src);"
                    + "if (!res.isLoaded) {" + "break;" + "}" + "loadedCount++;"
                    + "console.log('mraid:res imgs:' + res.width + '-' + res.height);"
                    + "if (res.width > 290 && res.height > 290) {" + "var obj = {};"
                    + "obj.img_url = res.src;"
                    + "WeixinJSBridge1.setShareData(1, JSON.stringify(obj));" + "break;" + "}"
                    + "if (loadedCount == results.length) {"
                    + "WeixinJSBridge1.setShareData(1, '');" + "}" + "}" + "};";

            // The page-side setShareData encodes the call in the same {method, types, args} shape
            // that invokeJavascriptInterface reads and sends it through prompt, then reports the
            // ready state again.
            final String jsScript3 = "newImg.src = img.src;"
                    + "results.push(newImg);"
                    + "}"
                    + "};"
                    + "window.WeixinJSBridge1.setShareData = function(type, data) {"
                    + "var exp = \"{'method':'setShareData','types':['number','string'],'args':[\" + type + \",'\" + data + \"']}\";"
                    + "console.log('mraid sharedata:type:' + type" + " + ' exp:'"
                    + " + exp);" + "prompt(exp);" + "window.WeixinJSBridge1.updatePageState();"
                    + "};";

            // updatePageState sends the current document.readyState the same way, and the last
            // statement runs init as soon as the script is evaluated.
            final String jsScript4 = "window.WeixinJSBridge1.updatePageState = function() {"
                    + "var exp = \"{'method':'updatePageState','types':['string'],'args':['\" + document.readyState + \"']}\";"
                    + "console.log('mraid updatePageState:state:' + exp);"
                    + "prompt(exp);" + "};" + "window.WeixinJSBridge1.init();";
            // The pieces split in the middle of functions (the image loop opened in the second
            // piece closes in the third), so they parse only when joined in this order.
            jsStr = jsScript1 + jsScript2 + jsScript3 + jsScript4;
        }
        return jsStr;
    }

    /**
     * Must be called before anything can be injected, because injectJavaScript needs a non-null
     * wrapper.
     */
    public void setWebView(AdWebViewWrapper webview) {
        if (webview == null) {
            throw new IllegalArgumentException("webView null");
        }
        webViewWrapper = webview;
    }

    /**
     * Scripts sent before mraidLoaded or before setWebView are discarded, not queued, so callbacks
     * fired then never reach the page.
     */
    protected void injectJavaScript(String js) {
        if (mraidReady && (webViewWrapper != null)) {
            AdWebViewHelper.injectJavaScript(webViewWrapper, js);
        }
    }

    public boolean isMraidReady() {
        return mraidReady;
    }

    /**
     * Called by the injected stub as the last step of its setup.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public void mraidLoaded() {
        mraidReady = true;
    }
    
    /**
     * The destroyed event is sent first, while injection can still run. Recording is stopped only
     * if startMic set at least one callback name. Later calls do nothing, because isStopped is
     * never cleared.
     */
    public void stop() {
        if (!isStopped) {
            fireDestroyedEvent();
            if (!TextUtils.isEmpty(micRecordFailedCallback) || !TextUtils.isEmpty(micVolumeCallback)
                    || !TextUtils.isEmpty(micRecordCallback)) {
                DsrManager.getInstance().stopRecord(false);
            }
            if (vib != null) {
                vib.cancel();
                vib = null;
            }
            
            isStopped = true;
        }
    }

    /**
     * Stops first, then deletes the folder built from the external storage path followed by
     * "h5_record" and the path separator.
     */
    public void destory() {
        this.stop();
        
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(AdCoreUtils.getExternalStoragePath()).append(FOLDER_RECORD)
                .append(PATH_DIV);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        String pathString = stringBuilder.toString();
        AdCoreUtils.deleteFile(new File(pathString));
    }
    /**
     * Serves a response when the URL contains any key as a substring; a request path containing
     * "mraid.js" matches the key "mraid.js". HashMap order is unspecified, so when two keys match,
     * either may be chosen. An empty response is skipped and the search goes on. The body is
     * returned as UTF-8 bytes, and null means no interception.
     */
    public InputStream handleInterceptRequest(String url) {
        if (TextUtils.isEmpty(url) || interceptResonpses == null || interceptResonpses.size() <= 0) {
            return null;
        }

        try {
            for (Map.Entry<String, String> entry : interceptResonpses.entrySet()) {
                if (url.indexOf(entry.getKey()) > -1) {
                    String response = entry.getValue();
                    if (!TextUtils.isEmpty(response)) {
                        return new ByteArrayInputStream(response.getBytes("UTF-8"));
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("generate inject js error: ").append(e);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            QAdLog.e(TAG, stringBuilder.toString());
        }
        return null;
    }
    
    /**
     * Only in safe mode. The JSON text is passed as a single-quoted string, and the page-side
     * fireEvent calls the registered login listener.
     */
    public void fireLoginStatusChanged(String args) {
        if (isSafe) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("window.mraidview.fireEvent('loginStatusChange','")
                    .append(args).append("');");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            injectJavaScript(stringBuilder.toString());
        }
    }
    
    /**
     * Only delivered if injection is possible at the time of the call.
     */
    public void fireDestroyedEvent() {
        String js = "window.mraidview.fireEvent('destroyed');";
        injectJavaScript(js);
    }
    
    public void fireReadyEvent() {
        String js = "window.mraidview.fireEvent('ready');";
        injectJavaScript(js);
    }
    
    /**
     * Produces "{key:'value'}". For the key "setAppContext", the page-side fireEvent evals the
     * value back into the object that getAppContext returns.
     */
    public void firePropertyEvent(String key, String javascriptValue) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("window.mraidview.fireEvent('property', {").append(key).append(":'")
                .append(javascriptValue).append("'});");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        injectJavaScript(stringBuilder.toString());
    }
    
    /**
     * The context must be an Activity because of the cast in the package lookup. A
     * NameNotFoundException drops only the three version fields, and the remaining fields are
     * still sent.
     */
    public void fireSetAppContext(Context context) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("ip", AdCoreSystemUtil.getLocalIpAddress());
            PackageManager pm = context.getPackageManager();
            obj.put("appName", context.getApplicationInfo().loadLabel(pm).toString());
            try {
                PackageInfo pi = pm.getPackageInfo(((Activity) context).getApplication()
                        .getPackageName(), 0);
                obj.put("appVersion", pi.versionName);
                obj.put("buildVersion", pi.versionCode);
                obj.put("installTime", pi.firstInstallTime);
            } catch (PackageManager.NameNotFoundException e) {
                QAdLog.e(TAG, e.getMessage());
            }
            obj.put("TadChid", AdCoreSetting.getChid());
            obj.put("device", "android");
            obj.put("deviceVersion", Build.VERSION.RELEASE);
            obj.put("androidVersion", Build.VERSION.SDK_INT);
            obj.put("deviceInfo", AdCoreUtils.getDeviceInfo());
            obj.put("domain", AdCoreSetting.CLIENT_DOMAIN);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        firePropertyEvent("setAppContext", obj.toString());
    }

    /**
     * Wrapped in try/catch so pages that define no window.main do not raise an error.
     */
    public void fireApplicationResignActive() {
        String js = "try{window.main.leaveApp();}catch(e){}";
        injectJavaScript(js);
    }
    
    public void fireApplicationBecomeActive() {
        String js = "try{window.main.backToApp();}catch(e){}";
        injectJavaScript(js);
    }
    
    /**
     * One entry per map key, so overloads such as vibrate can appear more than once. The order
     * follows HashMap iteration.
     */
    public String[] getSupportedApis() {
        String[] apis = new String[jsMap.size()];
        int i = 0;
        for (Map.Entry<String, Method> entry : jsMap.entrySet()) {
            apis[i] = entry.getValue().getName();
            i++;
        }
        return apis;
    }

    /**
     * For the name "mraid" this is "mraid.js", the key under which initDelegate stores the stub
     * for handleInterceptRequest.
     */
    public String getImportKey() {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(injectedName).append(".js");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }
    
    /**
     * The string goes back to the page through getReturn as a JSON string.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public String getUserKey() {
        return handler.getUserKey();
    }
    
    /**
     * A null value from the host becomes '' in the single-quoted argument.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public void getParams(String callback) {
        String param = "";
        if (handler.getParams() != null) {
            param = handler.getParams();
        }
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(callback).append("('").append(param).append("')");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        injectJavaScript(stringBuilder.toString());
    }
    
    /**
     * Takes the "richdata" value out of the host's link-style parameter string; with no parameters
     * the page gets ''.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public void getRichdata(String callback) {
        String richdata = "";
        if (handler.getParams() != null) {
            richdata = AdCoreUtils.getValueFromLink(handler.getParams(), "richdata");
        }
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(callback).append("('").append(richdata).append("')");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        injectJavaScript(stringBuilder.toString());
    }
    
    /**
     * A JS number reaches the int parameter through the digit loop in invokeJavascriptInterface,
     * which calls getInt for int targets.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public void setObjectViewable(int viewable, boolean viewport) {
        handler.setObjectViewable(viewable, viewport);
    }
    
    /**
     * Registered for the page only in safe mode. The callback name is stored before the panel
     * opens so the login result handlers can find it. Without a service handler, failure is
     * reported at once.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    @AdSafeInterface
    public void showLoginPanel(String targetUrl, String loginResultHandler) {
        if (adServiceHandler != null) {
            loginCallback = loginResultHandler;
            adServiceHandler.showLoginPanel(handler.getActivity(), targetUrl, loginResultHandler);
        } else {
            fireLoginFailed("internal error");
        }
    }
    
    /**
     * The raw status, cookie included, first updates the stored cookie and uin. Only then is the
     * cookie removed from the copy given to the page. Status text that is not valid JSON is sent
     * as ''.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    @AdSafeInterface
    public void getLoginStatus(String callback) {
        String loginStatus = "";
        if (adServiceHandler != null) {
            if (adServiceHandler.getLoginStatus() != null) {
                loginStatus = adServiceHandler.getLoginStatus();
            }
        }
        updateAccountInfo(loginStatus);
        if (!TextUtils.isEmpty(loginStatus)) {
            try {
                JSONObject json = new JSONObject(loginStatus);
                if (json.has("cookie")) {
                    json.remove("cookie");
                }
                loginStatus = json.toString();
            } catch (JSONException e) {
                QAdLog.e(TAG, e.getMessage());
                loginStatus = "";
            }
        }
        if (!TextUtils.isEmpty(callback)) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append(callback).append("('").append(loginStatus).append("')");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            injectJavaScript(stringBuilder.toString());
        }
    }
    
    /**
     * An action of "default" (any case) makes handleScanFinish open the result natively. A null
     * action throws here, and invokeJavascriptInterface reports that as a 500 reply.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public void scanQRCode(String action, String callback) {
        if (adServiceHandler != null) {
            scanCallback = callback;
            defaultScanAction = action.equalsIgnoreCase("default");
            adServiceHandler.scanQRCode(handler.getActivity(), this);
        }
    }
    
    /**
     * Each share call replaces shareCallback, so the result goes to the most recent caller.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public void shareToWXFriend(String title, String desc, String link, String imageUrl,
            String callback) {
        if (adServiceHandler != null) {
            shareCallback = callback;
            adServiceHandler
                    .shareToWXFriend(handler.getActivity(), title, desc, link, imageUrl, this);
        }
    }
    
    @AdBasicInterface
    @AdJavascriptInterface
    public void shareToWXTimeLine(String title, String desc, String link, String imageUrl,
            String callback) {
        if (adServiceHandler != null) {
            shareCallback = callback;
            adServiceHandler.shareToWXTimeLine(handler.getActivity(), title, desc, link, imageUrl,
                    this);
        }
    }
    
    /**
     * The page-facing variant with five strings, always without the options menu.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public void showSharePanel(String title, String desc, String link, String imageUrl,
            String callback) {
        showSharePanel(title, desc, link, imageUrl, false, callback);
    }
    
    /**
     * Carries no annotation, so only Java callers can pass showOptionsMenu.
     */
    public void showSharePanel(String title, String desc, String link, String imageUrl,
            boolean showOptionsMenu, String callback) {
        if (adServiceHandler != null) {
            shareCallback = callback;
            adServiceHandler.showSharePanel(handler.getActivity(), title, desc, link, imageUrl,
                    showOptionsMenu, this);
        }
    }
    
    /**
     * The function callback is stored, but handleShareResponse uses it only while shareCallback is
     * null.
     */
    public void showSharePanel(String title, String desc, String link, String imageUrl,
            JSCallbackFun callbackFun) {
        if (adServiceHandler != null) {
            shareCallbackFun = callbackFun;
            adServiceHandler.showSharePanel(handler.getActivity(), title, desc, link, imageUrl,
                    false, this);
        }
    }

    /**
     * The int is widened to a long duration in milliseconds. The Vibrator is kept so stop() can
     * cancel it.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public void vibrate(int millis) {
        vib = (Vibrator) AdCoreUtils.CONTEXT.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(millis);
    }
    
    @AdBasicInterface
    @AdJavascriptInterface
    public void vibrate(long[] pattern) {
        // A repeat index of -1 plays the pattern once. A JS array of numeric strings arrives here
        // as long[] through the "_[LN" signature.
        vibrate(pattern, -1);
    }
    
    @AdBasicInterface
    @AdJavascriptInterface
    public void vibrate(long[] pattern, int repeat) {
        vib = (Vibrator) AdCoreUtils.CONTEXT.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(pattern, repeat);
    }
    
    /**
     * The callback names and the recognition flag are stored before the permission check, so the
     * path through handlePermissionResponse can use them. Volume updates are requested only when a
     * volume callback was given.
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public void startMic(String micRecordFailedCallback, String micVolumeCallback,
            String micRecordCallback, boolean needAudioReco) {
        this.micRecordFailedCallback = micRecordFailedCallback;
        this.micVolumeCallback = micVolumeCallback;
        this.micRecordCallback = micRecordCallback;
        this.needAudioReco = needAudioReco;
        if (adServiceHandler.checkPermission(AdCoreUtils.CONTEXT, Manifest.permission.RECORD_AUDIO)) {
            startRecord();
        } else {
            adServiceHandler.requestPermission(handler.getActivity(), Manifest.permission.RECORD_AUDIO, this);
        }
    }

    /**
     * If the JSON lacks either key, granted stays false and the key stays "", so no error callback
     * is sent. The response is always reported as handled.
     */
    @Override
    protected boolean handlePermissionResponse(JSONObject result) {
        boolean granted = false;
        String key = "";
        try {
            granted = result.getBoolean("permissionGranted");
            key = result.getString("permissionKey");
        } catch (JSONException e) {
            QAdLog.e(TAG, "request permission failed");
        }
        if (granted) {
            startRecord();
        } else {
            if (key.equals(Manifest.permission.RECORD_AUDIO)) {
                invokeRecordError(micRecordFailedCallback, "Cannot record: no record permission!");
            }
        }
        
        return true;
    }
    
    /**
     * The listener is set before recording starts so every event reaches this bridge.
     * useInjectReturn is reset so results are returned inline unless endMic(true) comes later.
     * Authorization starts only in recognition mode.
     */
    private void startRecord() {
        useInjectReturn = false;
        DsrManager.getInstance().setDsrStatusListener(this);
        DsrManager.getInstance().prepareRecord();
        DsrManager.getInstance().startRecord(!TextUtils.isEmpty(micVolumeCallback));
        if (needAudioReco) {
            DsrManager.getInstance().startAuthorization();
        }
    }
    
    /**
     * The message goes in double quotes, for example fail("token failed").
     */
    protected void invokeRecordError(String callback, String errMsg) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(callback).append("(\"").append(errMsg).append("\")");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        injectJavaScript(stringBuilder.toString());
    }
    
    /**
     * The flag is set before stopRecord so onRecordSuccess sees it. stopRecord is passed true only
     * when a record callback exists.
     */
    private void stopMicrophone(boolean needReturn) {
        useInjectReturn = needReturn;
        DsrManager.getInstance().stopRecord(!TextUtils.isEmpty(micRecordCallback));
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void endMic() {
        stopMicrophone(false);
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void endMic(boolean needReturn) {
        stopMicrophone(needReturn);
    }

    /**
     * Sends a bare JS boolean, for example cb(true).
     */
    @AdBasicInterface
    @AdJavascriptInterface
    public void hasApp(String packageName, String callback) {
        String result = "false";
        // Installation is checked against the application context held in AdCoreUtils.CONTEXT.
        if (AdCoreUtils.isAppInstalled(AdCoreUtils.CONTEXT, packageName)) {
            result = "true";
        }
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(callback).append("(").append(result).append(")");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        injectJavaScript(stringBuilder.toString());
    }

    @AdBasicInterface
    @AdJavascriptInterface
    public void openApp(String packageName) {
        // Starts the app from the host's activity.
        AdCoreUtils.startApp(handler.getActivity(), packageName);
    }
    
    @AdBasicInterface
    @AdJavascriptInterface
    public void removeRichAd() {
        handler.adRemoveRichAd();
    }
    
    @AdBasicInterface
    @AdJavascriptInterface
    public void viewMore(String url) {
        handler.viewMore(url);
    }

    /**
     * Builds the page stub: window.<name>, its EVENTS table, a wrapper for every registered
     * method, the MraidBridge call queue, listener support, the fireEvent receiver, a closing
     * mraidLoaded call and a global loadscript helper. With an empty name the exception is thrown
     * before anything is appended, and "" is returned.
     */
    public String getInjectScript(){
        StringBuilder stringBuilder = new StringBuilder();
        try {
            if (TextUtils.isEmpty(injectedName)) {
                throw new Exception("injected name can not be null");
            }
            stringBuilder.append("(function(){");
            String mraidProtocolFormat = "var mraidstub = window.$NAME$ = {};" +
                    "$NAME$.extend = mraidstub;";
            String mraidProbocol = mraidProtocolFormat.replace("$NAME$", injectedName);
            stringBuilder.append(mraidProbocol);
            
            String eventsFormat = "$NAME$.EVENTS = {READY: 'ready', LOGIN_STATUS_CHANGE : 'loginStatusChange'};";
            stringBuilder.append(eventsFormat.replace("$NAME$", injectedName));

            // Produces a chained assignment such as "mraidstub.a = mraidstub.b = function(){};",
            // so every name starts on one placeholder that the wrapping step below replaces.
            for (Map.Entry<String, Method> entry : jsMap.entrySet()) {
                stringBuilder.append("mraidstub.");
                stringBuilder.append(entry.getValue().getName()).append(" = ");
            }
            stringBuilder.append("function(){};");
            
            /* Bridge */
            stringBuilder.append("var MraidBridge=window.MraidBridge={queue:[],invokeJSCallback:function(){var d=Array.prototype.slice.call(arguments,0);"
                    + "var c=d.shift();var e=d.shift();this.queue[c].apply(this,d);if(!e){delete this.queue[c]}}};");

            // Records a type for each argument after the method name: "array" for arrays,
            // otherwise typeof. A function argument is pushed onto the queue and replaced by its
            // index, which Java turns into a JSCallbackFun.
            stringBuilder.append("MraidBridge.invokeAndroid=function(){"
                    + "var f=Array.prototype.slice.call(arguments,0);var e=[];for(var h=1;h<f.length;h++){var c=f[h];var j=typeof c;"
                    + "if(j==\"object\"&&c instanceof Array){e[e.length]=\"array\";}"
                    + "else{e[e.length]=j;}if(j==\"function\"){var d=MraidBridge.queue.length;MraidBridge.queue[d]=c;f[h]=d}}");

            // Sends {method, types, args} through prompt and parses the reply as the code/result
            // JSON built by getReturn. Any code other than 200 is thrown, otherwise the result is
            // returned.
            stringBuilder.append("var methodname = f.shift();var exp = JSON.stringify(({method: methodname,types: e,args: f}));var g=JSON.parse(prompt(exp));"
                    + "if(g.code!=200){throw\"MraidBridge call error, code:\"+g.code+\", message:\"+g.result}return g.result};");
           
            // Replaces each placeholder with a wrapper that passes its own name and its arguments
            // to invokeAndroid.
            stringBuilder.append("Object.getOwnPropertyNames(mraidstub).forEach(function(d){var c=mraidstub[d];if(typeof c===\"function\")"
                    + "{mraidstub[d]=function(){return MraidBridge.invokeAndroid.apply(mraidstub,[d].concat(Array.prototype.slice.call(arguments,0)))}}});");
            /* Bridge */

            stringBuilder.append("var readyListener; var loginListener; " +
            		"var appContext; mraidstub.getAppContext = function(){return appContext;};" +
                    "mraidstub.addEventListener = function(event, listener){" +
            		"if (event == mraid.EVENTS['READY']) {readyListener = listener;}" +
            		"if (event == mraid.extend.EVENTS['LOGIN_STATUS_CHANGE']) {loginListener = listener;}};");
            // A property event carrying setAppContext is eval'ed into the object getAppContext
            // returns. The ready and loginStatusChange events call the one listener stored for
            // each; a later addEventListener replaces the earlier one. These checks read EVENTS
            // through the global name mraid.
            stringBuilder.append("window.mraidview = {};mraidview.fireEvent = function(event,args) {" +
                    "if (event == 'property' && args['setAppContext']!= undefined) {appContext = eval('(' + args['setAppContext'] + ')');}" +
            		"if (event == mraid.EVENTS['READY'] && readyListener != undefined) {readyListener.apply();}" +
                    "if (event == mraid.extend.EVENTS['LOGIN_STATUS_CHANGE'] && loginListener != undefined) {loginListener.apply();}};");
            // Calling mraidLoaded last sets mraidReady only after the whole stub exists on the
            // page.
            stringBuilder.append("mraidstub.mraidLoaded();" +
                    "})();");

            // Defined outside the wrapper function so injected code can call it. onRecordSuccess
            // uses it to make the page load the intercepted audio script.
            stringBuilder.append("function loadscript(url){"
                    + " console.log('loadscript:' + url);"
                    + " var script = document.createElement('script');"
                    + " script.setAttribute('type','text/javascript');"
                    + " script.setAttribute('src',url);"
                    + " document.body.appendChild(script);"
                    + " }");
        } catch (Exception e) {
            StringBuilder stringBuilderErr = StringOptimizer.obtainStringBuilder();
            stringBuilderErr.append("init js error:").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(stringBuilderErr);
            QAdLog.e(TAG, stringBuilderErr.toString());
        }
        return stringBuilder.toString();
    }

    /**
     * Builds the same key invokeJavascriptInterface builds from the page's type names. int, long,
     * float and double all map to "_N", so vibrate(int) becomes "vibrate_N". Any type not listed
     * maps to "_P". Example: hasApp(String, String) gives "hasApp_S_S".
     */
    private String genJavaMethodSign(Method method) {
        StringBuffer methodSign = new StringBuffer(method.getName());
        Class<?>[] paramTypes = method.getParameterTypes();
        for (Class<?> type : paramTypes) {
            if (type == String.class) {
                methodSign.append("_S");
            } else if (type == String[].class) {
                methodSign.append("_[LS");
            } else if (type == long[].class) {
                methodSign.append("_[LN");
            } else if (type == int.class || type == long.class || type == float.class
                    || type == double.class) {
                methodSign.append("_N");
            } else if (type == boolean.class) {
                methodSign.append("_B");
            } else if (type == JSONObject.class) {
                methodSign.append("_O");
            } else if (type == JSCallbackFun.class) {
                methodSign.append("_F");
            } else {
                methodSign.append("_P");
            }
        }
        return methodSign.toString();
    }

    /**
     * Entry point for page calls. Example input
     * {"method":"hasApp","types":["string","string"],"args":["pkg","cb"]} resolves to
     * "hasApp_S_S". An empty input, an unknown signature, malformed JSON or an exception thrown by
     * the method gives code 500 with a message. Otherwise the reply is code 200 with the return
     * value.
     */
    public String invokeJavascriptInterface(String callData) {
        String result;
        if(TextUtils.isEmpty(callData)){
            result = getReturn(callData, 500, "call data empty");
        } else {
            try {
                JSONObject json = new JSONObject(callData);
                String methodname = json.getString("method");
                JSONArray typesArray = json.getJSONArray("types");
                JSONArray argsArray = json.getJSONArray("args");
                
                StringBuffer sign = new StringBuffer(methodname);
                int size = typesArray.length();
                // Sized from types, not args. Number arguments stay null until the target method
                // is known.
                Object[] arguments = new Object[size];
                int paramNumIsInt = 0;
                for (int i = 0; i < size; i++) {
                    String type = typesArray.optString(i);
                    if ("string".equals(type)) {
                        sign.append("_S");
                        arguments[i] = argsArray.isNull(i) ? null : argsArray.getString(i);
                    } else if ("number".equals(type)) {
                        sign.append("_N");
                        // Packs the 1-based positions of number arguments as decimal digits. For
                        // the types [number, string, number], 0 becomes 1 and then 1*10+3 = 13.
                        // Each position takes one decimal digit.
                        paramNumIsInt = paramNumIsInt * 10 + (i + 1);
                    } else if ("boolean".equals(type)) {
                        sign.append("_B");
                        arguments[i] = argsArray.getBoolean(i);
                    } else if ("object".equals(type)) {
                        sign.append("_O");
                        arguments[i] = argsArray.isNull(i) ? null : argsArray.getJSONObject(i);
                    } else if ("array".equals(type)) {//["string","string",...], ["number","number",...] or null
                        if (argsArray.isNull(i)) {
                            arguments[i] = null;
                        } else {
                            String arrayStr = argsArray.getString(i);
                            if (arrayStr.length() > 3) {
                                String[] strings = arrayStr.substring(2, arrayStr.length() - 2).split("\",\"");
                                try {
                                    long[] longArray = new long[strings.length];
                                    for (int j = 0; j < strings.length; j++) {
                                        longArray[j] = Long.parseLong(strings[j]);
                                    }
                                    sign.append("_[LN");
                                    arguments[i] = longArray;
                                } catch (Exception ex) {
                                    sign.append("_[LS");
                                    arguments[i] = strings;
                                }
                            } else {
                                sign.append("_[LS");
                                arguments[i] = null;
                            }
                        }
                    } else if ("function".equals(type)) {
                        sign.append("_F");
                        int index = argsArray.getInt(i);
                        arguments[i] = new JSCallbackFun(index);
                    } else {
                        sign.append("_P");
                    }
                }
                String methodSign = sign.toString();
                
                // If no exact match exists, every "_O" is retried as "_S" and JSONObject arguments
                // are converted to their text. Example: [number, object] sent to setShareData
                // finds "setShareData_N_S" and passes the object as a string.
                Method method = jsMap.get(methodSign);
                if (method == null) {
                    method = jsMap.get(methodSign.replace("_O", "_S"));
                    if (method != null) {
                        for (int i = 0; i < size; i++) {
                            if (arguments[i] instanceof JSONObject) {
                                arguments[i] = arguments[i].toString();
                            }
                        }
                    }
                }
                
                if (method == null) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("not found method(").append(methodSign).append(") with valid parameters");
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    result = getReturn(callData, 500, stringBuilder.toString());
                } else {
                    // n - (n/10)*10 is n % 10, so positions are handled from the last digit: 13
                    // gives 3, then 1. The JSON value is read according to the Java parameter:
                    // getInt for int, Long.parseLong of its text for long, getDouble otherwise.
                    if (paramNumIsInt > 0) {
                        Class[] methodTypes = method.getParameterTypes();
                        while (paramNumIsInt > 0) {
                            int paramIndex = paramNumIsInt - (paramNumIsInt / 10) * 10;
                            Class paramClass = methodTypes[paramIndex - 1];
                            if (paramClass == int.class) {
                                arguments[paramIndex - 1] = argsArray.getInt(paramIndex - 1);
                            } else if (paramClass == long.class) {
                                String paramString = argsArray.getString(paramIndex - 1);
                                arguments[paramIndex - 1] = Long.parseLong(paramString);
                            } else {
                                arguments[paramIndex - 1] = argsArray.getDouble(paramIndex - 1);
                            }
                            paramNumIsInt = paramNumIsInt / 10;
                        }
                    }
                    // A void method returns null, which getReturn turns into "result": null.
                    Object ret = method.invoke(this, arguments);
                    result = getReturn(callData, 200, ret);
                }
            } catch (InvocationTargetException e) {
                if (e.getCause() != null) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("method execute error:").append(e.getCause().getMessage());
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    result = getReturn(callData, 500, stringBuilder.toString());
                } else {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("method execute error:").append(e.getMessage());
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    result = getReturn(callData, 500, stringBuilder.toString());
                }
            } catch (JSONException e) {
                if (e.getCause() != null) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("method execute error:").append(e.getCause().getMessage());
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    result = getReturn(callData, 500, stringBuilder.toString());
                } else {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("method execute error:").append(e.getMessage());
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    result = getReturn(callData, 500, stringBuilder.toString());
                }
            } catch (IllegalAccessException e) {
                if (e.getCause() != null) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("method execute error:").append(e.getCause().getMessage());
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    result = getReturn(callData, 500, stringBuilder.toString());
                } else {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("method execute error:").append(e.getMessage());
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    result = getReturn(callData, 500, stringBuilder.toString());
                }
            }
        }
        return result;
    }

    /**
     * Strings become escaped JSON strings; Integer, Long, Boolean, Float, Double and JSONObject
     * are written as their text; null is written as null; any other type is written as undefined.
     * Example: the string a"b gives {"code": 200, "result": "a\"b"}.
     */
    private String getReturn(String call, int code, Object data) {
        String str = "undefined";
        if (data == null) {
            str = "null";
        } else {
            if (data instanceof String) {
                String value = (String) data;
                // Backslashes are escaped first so the backslashes added for quotes and control
                // characters are not doubled.
                value = value.replace("\\", "\\\\");
                value = value.replace("\"", "\\\"");
                value = value.replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("\"").append(value).append("\"");
                StringOptimizer.recycleStringBuilder(stringBuilder);
                str = stringBuilder.toString();
            } else if (data instanceof Integer || data instanceof Long
                    || data instanceof Boolean
                    || data instanceof Float || data instanceof Double
                    || data instanceof JSONObject) {
                str = String.valueOf(data);
            } else {
                str = "undefined";
                QAdLog.e(TAG, "UnSupported return format");
            }
        }
        
        // Example: code 500 with "call data empty" gives {"code": 500, "result": "call data
        // empty"}.
        String result = String.format(RETURN_RESULT_FORMAT, code, str);
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(injectedName).append(" call json: ").append(call).append(" result:").append(result);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.d(TAG, stringBuilder.toString());
        return result;
    }

    /**
     * For each listed action the page receives {type, response}; the string callback is preferred
     * over the function callback. The host is notified only when a share item is known. The
     * response is always reported as handled.
     */
    @Override
    public boolean handleShareResponse(ShareAction action, ShareItem type) {
        super.handleShareResponse(action, type);
        if (webViewWrapper == null) {
            QAdLog.e(TAG, "no web view to invoke js callback!");
        }
        switch (action) {
        case launched:
        case shareClicked:
        case shareSuccess:
        case shareFailed:
        case shareCanceled:
            JSONObject json = new JSONObject();
            try {
                if (type != null) {
                    json.put("type", type.name());
                }
                json.put("response", action.name());
                if (shareCallback != null) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append(shareCallback).append("('").append(json.toString()).append("')");
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    injectJavaScript(stringBuilder.toString());
                } else if (shareCallbackFun != null) {
                    shareCallbackFun.applyJSCallBackFunction(json.toString());
                }
            } catch (JSONException e) {
                QAdLog.e(TAG, e);
            }
        // The listed cases fall through to this break, which only ends the switch.
        default:
            break;
        }

        if (type != null) {
            handler.callbackShareStatus(action, type);
        }
        
        return true;
    }

    /**
     * With an empty argument the status is read from the service handler. The cookie is stored
     * only when isLogin is true; otherwise "" is stored, which clears it. The uin comes from the
     * nested "info" JSON string and is "" when absent. A missing isLogin or cookie key throws
     * before anything is stored. The host gets the cookie only in safe mode.
     */
    private void updateAccountInfo(String loginStatus) {
        String status = "";
        if (TextUtils.isEmpty(loginStatus) && adServiceHandler != null) {
            status = adServiceHandler.getLoginStatus();
        } else {
            status = loginStatus;
        }
        if (!TextUtils.isEmpty(status)) {
            try {
                JSONObject json = new JSONObject(status);
                String cookie = "";
                if (json.getBoolean("isLogin") && json.getString("cookie") != null) {
                    cookie = json.getString("cookie");
                }
                AdCoreStore.getInstance().setLoginCookie(cookie);
                AdCoreUtils.handleLoginCookie(cookie);
                
                String info = "";
                String uin = "";
                if (json.has("info")) {
                    info = json.getString("info");
                    if (info != null && !TextUtils.isEmpty(info)) {
                        JSONObject josonObj = new JSONObject(info);
                        uin = josonObj.optString("uin", "");
                    }
                }
                AdCoreStore.getInstance().setUin(uin);
                
                if (isSafe) {
                    handler.updateLoginCookie(cookie);
                }
            } catch (JSONException e) {
                QAdLog.e(TAG, e.getMessage());
            }
        }
    }
    
    /**
     * An empty value, as sent after a native default action, is reported as 'success'. Any other
     * value goes through toJsStringLiteral.
     */
    protected void fireScanFinished(String qrcodeValue) {
        if (!TextUtils.isEmpty(scanCallback)) {
            if (TextUtils.isEmpty(qrcodeValue)) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append(scanCallback).append("('success')");
                StringOptimizer.recycleStringBuilder(stringBuilder);
                injectJavaScript(stringBuilder.toString());
            } else {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append(scanCallback).append("(").append(toJsStringLiteral(qrcodeValue)).append(")");
                StringOptimizer.recycleStringBuilder(stringBuilder);
                injectJavaScript(stringBuilder.toString());
            }
        }
    }

    /**
     * The message is prefixed with "scan failed:" and escaped like a scan value.
     */
    protected void fireScanFailed(String message) {
        if (!TextUtils.isEmpty(scanCallback)) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append(scanCallback).append("(")
                    .append(toJsStringLiteral("scan failed:" + message)).append(")");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            injectJavaScript(stringBuilder.toString());
        }
    }

    private static String toJsStringLiteral(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 2);
        sb.append('\'');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        sb.append('\'');
        return sb.toString();
    }

    protected void fireScanCancel() {
        if (!TextUtils.isEmpty(scanCallback)) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append(scanCallback).append("('scan cancel')");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            injectJavaScript(stringBuilder.toString());
        }
    }
    
    /**
     * type indexes LoginType.values(), so it must lie within the enum's range. The cookie argument
     * is sent under "info". Both the stored callback and the login listener are notified.
     */
    protected void fireLoginSuccess(int type, String cookie) {
        if (isSafe) {
            if (loginCallback != null) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append(loginCallback).append("('success')");
                StringOptimizer.recycleStringBuilder(stringBuilder);
                injectJavaScript(stringBuilder.toString());
            }
            JSONObject json = new JSONObject();
            try {
                json.put("status", "success");
                json.put("isLogin", true);
                json.put("accountFrom", LoginType.values()[type].name());
                json.put("info", cookie);
            } catch (JSONException e) {
                QAdLog.e(TAG, e.getMessage());
            }
            fireLoginStatusChanged(json.toString());
        }
    }
    
    /**
     * In safe mode, sends 'failed' to the stored callback and a failed status to the login
     * listener.
     */
    protected void fireLoginFailed(String error) {
        if (isSafe) {
            if (loginCallback != null) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append(loginCallback).append("('failed')");
                StringOptimizer.recycleStringBuilder(stringBuilder);
                injectJavaScript(stringBuilder.toString());
            }
            JSONObject json = new JSONObject();
            try {
                json.put("status", "failed");
                json.put("errorMessage", error);
                json.put("isLogin", false);
            } catch (JSONException e) {
                QAdLog.e(TAG, e.getMessage());
            }
            fireLoginStatusChanged(json.toString());
        }
    }
    
    /**
     * Acts only when isForcedPortrait is true. The stored account is refreshed from the service
     * handler before the page is told, and ret 0 means success.
     */
    protected void handleLoginFinish(boolean isForcedPortrait, int type, int ret, String msg, String loginResult) {
        if (isForcedPortrait) {
            updateAccountInfo("");
            if (ret == 0) {
                fireLoginSuccess(type, loginResult);
            } else {
                fireLoginFailed(msg);
            }
        }
    }
    
    /**
     * A cancel clears nothing by itself: the account is re-read and the page receives a failure
     * with "user cancel".
     */
    @Override
    protected void handleLoginCancel(boolean isForcedPortrait, int type) {
        if (isForcedPortrait) {
            updateAccountInfo("");
            fireLoginFailed("user cancel");
        }
    }

    /**
     * After logout the account is re-read, which normally stores an empty cookie, and the page
     * receives a failure with "user logout".
     */
    protected void handleLogoutFinish(boolean isForcedPortrait, int type, int ret) {
        if (isForcedPortrait) {
            updateAccountInfo("");
            fireLoginFailed("user logout");
        }
    }
    
    /**
     * These three results are not passed on to the page.
     */
    @Override
    protected void handleRefreshTokenFinish(boolean isForcedPortrait, int type, int ret) {
        
    }

    @Override
    protected void handleGetTickTotalFinish(int tickNum) {
    }
    
    @Override
    protected void handleGetUserVIPInfoFinish(int vipType) {
    }
    
    /**
     * In default mode, http and https values open through viewMore, any other value goes to
     * handleIntentUri, and the page receives only 'success'. Otherwise the raw value goes to the
     * page.
     */
    @Override
    protected void handleScanFinish(String type, String value) {
        if (defaultScanAction) {
            if (value.startsWith("http://") || value.startsWith("https://")) {
                handler.viewMore(value);
            } else {
                handler.handleIntentUri(value);
            }
            fireScanFinished("");
        } else {
            fireScanFinished(value);
        }
    }

    @Override
    protected void handleScanFailed(int errCode, String errMsg) {
        fireScanFailed(errMsg);
    }

    @Override
    protected void handleScanCancel(int errCode) {
        fireScanCancel();
    }
    
    /**
     * Nothing happens here; onRecordSuccess checks isAuthorized when the audio arrives.
     */
    @Override
    public void onAuthorized(boolean isSuccess) {
        
    }
    
    /**
     * In recognition mode, audio is sent for recognition if authorized, and the text arrives later
     * in onDsrFinished. Otherwise empty data is reported as an error and the audio is
     * Base64-encoded without line breaks.
     */
    @Override
    public void onRecordSuccess(AdAudioRecorder.RecordParam recordParam, byte[] data) {
        if (needAudioReco) {
            if (DsrManager.getInstance().isAuthorized()) {
                DsrManager.getInstance().doThinking(recordParam, data);
            } else {
                invokeRecordError(micRecordFailedCallback, "token failed");
            }
        } else {
            if (data == null || data.length == 0) {
                invokeRecordError(micRecordFailedCallback, "Cannot record: error reading record file!");
            } else {
                String strEncode = Base64.encodeToString(data, Base64.NO_WRAP);
                if (TextUtils.isEmpty(strEncode)) {
                    invokeRecordError(micRecordFailedCallback, "Cannot record: error reading record file!");
                }
                
                // The script is stored under a fixed key that the page then loads through
                // loadscript, and handleInterceptRequest serves it. Each recording replaces the
                // previous entry.
                if (useInjectReturn) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("var data = \"").append(strEncode).append("\";")
                            .append(micRecordCallback).append("(data);");
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    String funcData = stringBuilder.toString();

                    String jsUrl = "http://audiodata.js";
                    interceptResonpses.put(jsUrl, funcData);

                    StringBuilder mstringBuilder = StringOptimizer.obtainStringBuilder();
                    mstringBuilder.append("loadscript(\"").append(jsUrl).append("\")");
                    StringOptimizer.recycleStringBuilder(mstringBuilder);
                    String js = mstringBuilder.toString();

                    injectJavaScript(js);
                } else {
                    // Base64 uses only letters, digits, + / and =, so it fits inside the
                    // double-quoted argument.
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append(micRecordCallback).append("(\"").append(strEncode).append("\")");
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    injectJavaScript(stringBuilder.toString());
                }
            }
        }
    }
    
    @Override
    public void onRecordFailed(String error_code, String message) {
        invokeRecordError(micRecordFailedCallback, message);
    }
    
    /**
     * Only the first result's text is used; an empty list or empty text goes to the failure
     * callback.
     */
    @Override
    public void onDsrFinished(ArrayList<DsrServerProxy.DsrResult> result) {
        String message = "";
        if (result != null && result.size() > 0) {
            DsrServerProxy.DsrResult dsrResult = result.get(0);
            message = dsrResult.text;
        }
        if (TextUtils.isEmpty(message)) {
            invokeRecordError(micRecordFailedCallback, "empty recognize result");
        } else {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append(micRecordCallback).append("(").append(toJsStringLiteral(message)).append(")");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            injectJavaScript(stringBuilder.toString());
        }
    }
    
    @Override
    public void onDsrFailed(String error_code, String message) {
        invokeRecordError(micRecordFailedCallback, message);
    }

    /**
     * The number is formatted with Locale.US so the decimal separator is always a dot: 42.5
     * becomes cb(42.50).
     */
    @Override
    public void onDsrVolumeUpdate(double volumeDb) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(micVolumeCallback).append("(%.2f)");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        injectJavaScript(String.format(Locale.US, stringBuilder.toString(), volumeDb));
    }
    
    /**
     * Stops the same way endMic does, but keeps the current useInjectReturn value.
     */
    @Override
    public void onRecordTimeOut() {
        DsrManager.getInstance().stopRecord(!TextUtils.isEmpty(micRecordCallback));
    }
    
    /**
     * Host services the bridge relies on. The activity is needed for the login, share, scan,
     * permission and app-launch calls.
     */
    public static interface Handler {
        public boolean handleIntentUri(String uri);

        public String getUserKey();

        public void setObjectViewable(int eventType, boolean absoluteCoords);

        public void adRemoveRichAd();

        public void openCanvasAd(String param);

        public void updateLoginCookie(String cookie);

        public Activity getActivity();

        public String getParams();

        public void viewMore(String url);

        public void callbackShareStatus(ShareAction action, ShareItem type);

        public void notifyPageReady();
        public void onGetWechatCoupon();
    }

    /**
     * Runtime retention is needed because the annotations are read through isAnnotationPresent.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ ElementType.METHOD })
    public static @interface AdJavascriptInterface {
    }

    /**
     * The marker that initDelegate passes to initJsMap; only methods carrying it are registered.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ ElementType.METHOD })
    public static @interface AdBasicInterface {
    }

    /**
     * Methods carrying this are registered only when the bridge is built with isSafe true.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ ElementType.METHOD })
    public static @interface AdSafeInterface {
    }

    /**
     * Not static, so it uses the outer bridge's web view and injectJavaScript. It holds the index
     * of a page function in MraidBridge.queue.
     */
    public class JSCallbackFun {
        private int callbackIndex;

        public JSCallbackFun(int callbackNum) {
            this.callbackIndex = callbackNum;
        }

        public int getCallbackIndex() {
            return callbackIndex;
        }

        /**
         * String arguments pass through toJsStringLiteral and others through String.valueOf.
         * Example: index 2 with ("ok", 5) gives "MraidBridge.invokeJSCallback(2, 0 ,'ok',5);".
         * Flag 0 makes the page delete the function, so a second call finds no entry.
         */
        public void applyJSCallBackFunction(Object... obj) {
            if (webViewWrapper == null) {
                QAdLog.e(TAG, "no web view to invoke js callback!");
                return;
            }
            StringBuilder paramsBuild = new StringBuilder();
            for (Object obj1 : obj) {
                paramsBuild.append(",");
                if (obj1 instanceof String) {
                    paramsBuild.append(toJsStringLiteral((String) obj1));
                } else {
                    paramsBuild.append(String.valueOf(obj1));
                }
            }
            String callbackInvoke =
                    String.format(CALLBACK_JS_FORMAT, "MraidBridge", callbackIndex, 0,
                            paramsBuild.toString());
            QAdLog.d("JsCallBack", callbackInvoke);
            injectJavaScript(callbackInvoke);
        }
    }
}
