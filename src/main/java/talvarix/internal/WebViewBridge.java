/*
 * Bridges a web page's script messages to native Android work. dispatchMessage takes a prefixed
 * JSON string, reads sessionId, callbackId, funcName and paramStr from it, and queues the matching
 * handler on a dedicated handler thread. Each handler answers by building a JSON reply and posting
 * it to the main thread, where the reply is wrapped as a javascript: URL calling
 * handleMessageFromTcs and handed to the UrlCallback. The handlers cover package queries,
 * launching and installing apps, clipboard and cookie operations, device info, event reporting,
 * cached login signs and tokens, and an APK download that streams progress events back to the
 * page. The constructor must run before messages are dispatched, and release ends the work thread.
 */
package talvarix.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.tencent.caster.lib.StringOptimizer;

import dualsim.common.OrderCheckResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state for one page: the context used for system services and launches, the callback
 * that receives page-bound URLs, and two handlers, one for background work and one for main-thread
 * replies. Only the download paths and the feature map builder are static.
 */
public final class WebViewBridge {
    /**
     * Download target directory, built from the external storage root and kc_app_w_d.
     * startDownload saves every file here and rejects any file name that isInsideDir says resolves
     * outside it.
     */
    static final String kcAppDir;
    /**
     * Only the last path segment of this value, w_d_, is used. startDownload makes it the start of
     * generated APK file names.
     */
    static final String downloadDirPrefix;
    private static String scheme = "https";
    /**
     * Bound to the main looper when the bridge is created. Every reply and broadcast method posts
     * through it, so urlCallback.onUrlLoaded is always called on the main thread, whatever thread
     * the handler ran on.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs handlers away from the caller's thread. It stays null if thread setup in the
     * constructor throws; in that case dispatchMessage still parses invoke messages but queues
     * nothing for them.
     */
    Handler workHandler = null;

    static {
        // Both paths are computed once, at class load, from the external storage directory and
        // File.separator.
        StringBuilder append = StringOptimizer.obtainStringBuilder().append(Environment.getExternalStorageDirectory())
                .append(File.separator).append("kc_app_w_d");
        StringOptimizer.recycleStringBuilder(append);
        kcAppDir = append.toString();
        append = StringOptimizer.obtainStringBuilder().append(Environment.getExternalStorageDirectory())
                .append(File.separator).append("w_d_");
        StringOptimizer.recycleStringBuilder(append);
        downloadDirPrefix = append.toString();
    }

    private HandlerThread workThread = null;
    /**
     * Maps a function name to its feature id. The constructor builds it, and a js_on message
     * builds it again if it is still null. Several handlers look up their id here after replying.
     */
    Map<String, Integer> featureMap = null;
    Map<String, Object> extraHandlers = null;
    /**
     * Set on the work thread once a js_on message with an eventName has been processed. Nothing in
     * this class clears it.
     */
    boolean eventRegistered = false;
    /**
     * Used for toasts, the clipboard service, cookie sync setup, the package manager in
     * launchThirdApp, and finishing the page when it is an Activity.
     */
    Context context;
    /**
     * Receives every javascript: URL built for the page, both onCallback replies and
     * event:broadcast download events.
     */
    UrlCallback urlCallback;

    /**
     * Completion hook that postResult runs on the main thread right after the reply URL has been
     * passed to urlCallback. sendResultAndFinish uses it so that finishing the activity is
     * scheduled only after the reply has gone out.
     */
    interface Callback {
        void onDone();
    }

    /**
     * Starts the webview-work HandlerThread, wraps its looper in workHandler, then builds
     * featureMap. Any Throwable is swallowed, which can leave workHandler or featureMap null.
     * dispatchMessage checks workHandler before queuing invoke work.
     */
    public WebViewBridge(Context context, UrlCallback callback) {
        this.context = context;
        this.urlCallback = callback;
        try {
            // The second argument is the thread's scheduling priority, passed through to
            // HandlerThread.
            this.workThread = new HandlerThread("webview-work", -2);
            this.workThread.start();
            this.workHandler = new Handler(this.workThread.getLooper());
            if (this.featureMap == null) {
                this.featureMap = createFeatureMap();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Quits the work thread's looper, so queued work that has not yet run is discarded and later
     * posts to workHandler no longer run. It should therefore be the last call made on the bridge.
     * Calling it twice does nothing more, because workThread is set to null.
     */
    public final void release() {
        try {
            if (this.workThread != null) {
                this.workThread.quit();
                this.workThread = null;
            }
        } catch (Exception e) {
            new StringBuilder("onDestroy() mHandlerThread.quit(): ").append(e);
        }
    }

    // Handles a message from the page's JS bridge; returns true when it was consumed.
    public final boolean dispatchMessage(String str) {
        // Returns true for any message that starts with one of the two recognised prefixes, even
        // when its JSON does not parse or no handler runs. An empty string or any other text
        // returns false, so the caller can handle it another way.
        boolean handled = false;
        if (!TextUtils.isEmpty(str)) {
            if (str.startsWith("#js_invoke#")) {
                // Strips the 11-character #js_invoke# prefix. The rest must be a JSON object with
                // the keys sessionId, callbackId, funcName and paramStr.
                String json = str.substring(11);
                String parsedFuncName = null;
                int parsedCallbackId = 0;
                String parsedSessionId = null;
                String paramStr = null;
                // Fields are read in this order, so a parse failure keeps the values already read.
                // A message missing only paramStr still dispatches funcName with null params. A
                // message missing callbackId stops before funcName is read, so it gets the
                // actionName is null error with callbackId 0.
                try {
                    JSONObject jSONObject = new JSONObject(json);
                    parsedSessionId = jSONObject.getString("sessionId");
                    parsedCallbackId = jSONObject.getInt("callbackId");
                    parsedFuncName = jSONObject.getString("funcName");
                    paramStr = jSONObject.getString("paramStr");
                } catch (JSONException e) {
                    new StringBuilder("js_invoke, parse arguments exception: ").append(e.getMessage());
                }
                new StringBuilder("invoke: ").append(parsedCallbackId).append(" ").append(parsedFuncName).append(" ")
                        .append(paramStr);
                // All dispatch happens on the work thread. Several handlers post again onto the
                // same queue, which only places them behind work already queued.
                if (this.workHandler != null) {
                    // The parsed values are copied into finals because the anonymous Runnable can
                    // only capture effectively final locals.
                    final String funcName = parsedFuncName;
                    final String sessionId = parsedSessionId;
                    final int callbackId = parsedCallbackId;
                    final String params = paramStr;
                    this.workHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            // Compares funcName against fixed names. Each branch sends its own
                            // reply or error, or sends nothing where noted. A null funcName is
                            // answered with an error before any comparison.
                            if (funcName == null) {
                                sendError(sessionId, callbackId, "check_arg:actionName is null");
                            } else if ("isTcsWebview".equals(funcName)) {
                                // Answers with Boolean.TRUE, which postResult sends as the text
                                // true.
                                sendResult(sessionId, callbackId, Boolean.TRUE);
                            } else {
                                if ("appKey".equals(funcName)) {
                                    // Answers with the host application's package name, read from
                                    // the shared application context.
                                    sendResult(sessionId, callbackId, AppContextHolder.getAppContext().getPackageName());
                                    String.valueOf((Object) featureMap.get("appKey"));
                                    PackageHelper.recordUsage();
                                } else if ("platform".equals(funcName)) {
                                    sendResult(sessionId, callbackId, "android");
                                    String.valueOf((Object) featureMap.get("platform"));
                                    PackageHelper.recordUsage();
                                } else if ("apiVersion".equals(funcName)) {
                                    sendResult(sessionId, callbackId, "101");
                                    String.valueOf((Object) featureMap.get("apiVersion"));
                                    PackageHelper.recordUsage();
                                } else if ("gotoQQSecure".equals(funcName)) {
                                    openApp(funcName, sessionId, callbackId, params);
                                } else if ("isPkgInstalled".equals(funcName)) {
                                    // readStringParam has already sent an error whenever it
                                    // returns null or an empty string. These three package
                                    // branches therefore reply only for a non-empty pkgName and
                                    // send nothing more otherwise.
                                    String pkgName = readStringParam(funcName, sessionId, callbackId, params, "pkgName");
                                    if (!TextHelper.isEmpty(pkgName)) {
                                        sendResult(sessionId, callbackId, PluginPackageUtils.isPackageInstalled(pkgName));
                                    }
                                    String.valueOf((Object) featureMap.get("isPkgInstalled"));
                                    PackageHelper.recordUsage();
                                } else if ("getPkgVersionCode".equals(funcName)) {
                                    String pkgName = readStringParam(funcName, sessionId, callbackId, params, "pkgName");
                                    if (!TextHelper.isEmpty(pkgName)) {
                                        sendResult(sessionId, callbackId, PluginPackageUtils.getVersionCode(pkgName));
                                    }
                                    String.valueOf((Object) featureMap.get("getPkgVersionCode"));
                                    PackageHelper.recordUsage();
                                } else if ("getPkgVersionName".equals(funcName)) {
                                    String pkgName = readStringParam(funcName, sessionId, callbackId, params, "pkgName");
                                    if (!TextHelper.isEmpty(pkgName)) {
                                        sendResult(sessionId, callbackId, PluginPackageUtils.getVersionName(pkgName));
                                    }
                                    String.valueOf((Object) featureMap.get("getPkgVersionName"));
                                    PackageHelper.recordUsage();
                                } else if ("isPkgOfficial".equals(funcName)) {
                                    // isPkgOfficial needs two fields, so it parses params itself
                                    // rather than through readStringParam. A missing key is sent
                                    // as a parse error, and an empty value is sent as the must not
                                    // be null or empty error.
                                    if (params == null) {
                                        sendError(sessionId, callbackId, "check_arg:params is null");
                                        return;
                                    }
                                    String pkgName;
                                    String certMd5;
                                    try {
                                        JSONObject jSONObject = new JSONObject(params);
                                        pkgName = jSONObject.getString("pkgName");
                                        certMd5 = jSONObject.getString("certMd5");
                                    } catch (JSONException e) {
                                        new StringBuilder("invoke ").append(funcName).append(", parse arguments exception: ")
                                                .append(e.getMessage());
                                        sendError(sessionId, callbackId,
                                                "invoke " + funcName + ", parse arguments exception: " + e.getMessage());
                                        return;
                                    }
                                    if (!TextHelper.isEmpty(pkgName) && !TextHelper.isEmpty(certMd5)) {
                                        sendResult(sessionId, callbackId, PluginPackageUtils.checkSignature(pkgName, certMd5));
                                    } else {
                                        sendError(sessionId, callbackId, "pkgName and certMd5 must not be null or empty");
                                    }
                                    String.valueOf((Object) featureMap.get("isPkgOfficial"));
                                    PackageHelper.recordUsage();
                                } else if ("getInfo".equals(funcName)) {
                                    // funcName is passed twice; getInfo's actionName parameter
                                    // receives the second copy and uses it in its error text.
                                    getInfo(funcName, sessionId, callbackId, funcName, params);
                                } else if ("launch3rdApp".equals(funcName)) {
                                    launchThirdApp(funcName, sessionId, callbackId, params);
                                } else if ("copy2Clipboard".equals(funcName)) {
                                    copyToClipboard(funcName, sessionId, callbackId, params);
                                } else if ("kcDownload".equals(funcName)) {
                                    startDownload(funcName, sessionId, callbackId, params);
                                } else if ("getNetworkType".equals(funcName)) {
                                    queryNetworkType(funcName, sessionId, callbackId);
                                } else if ("clearAllCookie".equals(funcName)) {
                                    clearAllCookie(funcName, sessionId, callbackId);
                                } else if ("stringEmid".equals(funcName)) {
                                    reportStringEmid(funcName, sessionId, callbackId, params);
                                } else if ("actionEmid".equals(funcName)) {
                                    reportActionEmid(funcName, sessionId, callbackId, params);
                                } else if ("installApp".equals(funcName)) {
                                    installApp(funcName, sessionId, callbackId, params);
                                } else if ("kcManuallyLogin".equals(funcName)) {
                                    manualLogin(funcName, sessionId, callbackId, params);
                                } else if ("getUCSign".equals(funcName)) {
                                    getUcSign(funcName, sessionId, callbackId, params);
                                } else if ("onLogout".equals(funcName)) {
                                    // Logs out through the static call, replies 0, then sets the
                                    // MANAUL_LOGOUT flag to false.
                                    KingCardManager.getInstance();
                                    KingCardManager.logout();
                                    sendResult(sessionId, callbackId, 0);
                                    KingCardManager.getInstance().setFlag("MANAUL_LOGOUT", false);
                                } else if ("SDKVersion".equals(funcName)) {
                                    sendResult(sessionId, callbackId, "5.0.3.5030");
                                } else if ("phoneNumber".equals(funcName)) {
                                    KingCardManager.getInstance();
                                    // Replies with the decoded phone number of the current login,
                                    // or with an empty string when there is no login info or its
                                    // encoded phone is empty.
                                    LoginInfo loginInfo = KingCardManager.getLoginInfo();
                                    String phone = loginInfo != null && !TextUtils.isEmpty(loginInfo.encodedPhone)
                                            ? PhoneCodec.decode(loginInfo.encodedPhone) : "";
                                    sendResult(sessionId, callbackId, phone);
                                } else if ("getKcState".equals(funcName)) {
                                    try {
                                        // Packs the order check result into a JSON object that
                                        // sendJsonResult nests under ret. kingcard is sent as its
                                        // string form and the other three fields as returned. Any
                                        // failure, including a null result, is only logged, and
                                        // the page gets no reply.
                                        OrderCheckResult result = KingCardManager.getInstance().getResult();
                                        JSONObject jSONObject = new JSONObject();
                                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(result.kingcard);
                                        StringOptimizer.recycleStringBuilder(builder);
                                        jSONObject.put("kingcard", builder.toString());
                                        jSONObject.put("product", result.product);
                                        jSONObject.put("operator", result.operator);
                                        jSONObject.put("activationUrl", result.activationUrl);
                                        sendJsonResult(sessionId, callbackId, jSONObject);
                                    } catch (Throwable e) {
                                        SdkLog.logError("kc_test", e);
                                    }
                                } else if ("JFtk".equals(funcName)) {
                                    try {
                                        // phoneNumber is required: a missing key or bad params
                                        // JSON goes to the catch below, which only logs. The
                                        // runnable reads the token stored under the value prefix
                                        // plus the phone's key and replies with it, which may be
                                        // null when nothing is stored.
                                        final String phone = new JSONObject(params).getString("phoneNumber");
                                        Runnable runnable = new Runnable() {
                                            @Override
                                            public final void run() {
                                                SignCache signCache = SignCache.Holder.INSTANCE;
                                                String phoneKey = PhoneKeys.keyOf(phone);
                                                KeyValueStore store = SignCache.getStore();
                                                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                                        .append(SdkKeys.Token.VALUE_PREFIX).append(phoneKey);
                                                StringOptimizer.recycleStringBuilder(builder);
                                                String token = store.getString(builder.toString(), null);
                                                sendResult(sessionId, callbackId, token);
                                            }
                                        };
                                        // A number that is empty or shorter than 11 characters
                                        // skips the freshness check and is answered straight from
                                        // the store.
                                        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                                            // The TTL is in seconds, default 7200, while stored
                                            // times are in milliseconds, hence the factor of 1000
                                            // below. For example, a token saved 3,000,000 ms ago
                                            // is 3000 s old, which is under 7200 s, so it is
                                            // served from the store. When no time is saved,
                                            // getLong returns 0, the difference is the whole clock
                                            // value, and a refresh is requested.
                                            long ttl = ServiceLocator.getService(ConfigService2.class).getConfig()
                                                    .getLong(SdkKeys.Token.TTL, 7200L);
                                            long currentTimeMillis = System.currentTimeMillis();
                                            SignCache signCache = SignCache.Holder.INSTANCE;
                                            String phoneKey = PhoneKeys.keyOf(phone);
                                            KeyValueStore store = SignCache.getStore();
                                            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                                    .append(SdkKeys.Token.TIME_PREFIX).append(phoneKey);
                                            StringOptimizer.recycleStringBuilder(builder);
                                            // A token younger than the configured lifetime is answered from the cache.
                                            if (currentTimeMillis - store.getLong(builder.toString(), 0L) < ttl * 1000L) {
                                                runnable.run();
                                            } else {
                                                // A stale or missing token starts a sign request for
                                                // the normalized number. SignUpdateTask is given the
                                                // normalized number, the raw number and the reply
                                                // runnable.
                                                String normalized = PhoneSignHelper.normalize(phone);
                                                PhoneSignHelper.requestSign(normalized,
                                                        new SignUpdateTask(normalized, phone, runnable));
                                            }
                                        } else {
                                            // A short or empty number is answered at once, with
                                            // whatever token is stored under its key.
                                            runnable.run();
                                        }
                                    } catch (Throwable e) {
                                        SdkLog.logError("kc_test", e);
                                    }
                                } else if ("printLog".equals(funcName)) {
                                    try {
                                        // Forwards tag and msg to SdkLog. The page gets no reply,
                                        // on success or on failure.
                                        JSONObject jSONObject = new JSONObject(params);
                                        SdkLog.log(jSONObject.getString("tag"), jSONObject.getString("msg"));
                                    } catch (Throwable e) {
                                        SdkLog.logError("kc_test", e);
                                    }
                                } else {
                                    // Any name not matched above gets system:function_not_exist,
                                    // including names that have an id in featureMap but no branch
                                    // here, such as setTitle or getLocation.
                                    sendError(sessionId, callbackId, "system:function_not_exist");
                                }
                                if (extraHandlers != null) {
                                    extraHandlers.get(funcName);
                                }
                            }
                        }
                    });
                }
                handled = true;
            } else if (str.startsWith("#js_on#")) {
                // Strips the 7-character #js_on# prefix. sessionId is read only so that a message
                // without it throws before eventName is read, leaving eventName null and queuing
                // nothing.
                String json = str.substring(7);
                String eventName = null;
                try {
                    JSONObject jSONObject = new JSONObject(json);
                    jSONObject.getString("sessionId");
                    eventName = jSONObject.getString("eventName");
                } catch (JSONException e) {
                    new StringBuilder("js_on, parse arguments exception: ").append(e.getMessage());
                }
                if (eventName != null) {
                    this.workHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            // Rebuilds featureMap if the constructor left it null, then records
                            // that an event arrived. The event name itself is not stored.
                            if (WebViewBridge.this.featureMap == null) {
                                WebViewBridge.this.featureMap = createFeatureMap();
                            }
                            WebViewBridge.this.eventRegistered = true;
                        }
                    });
                }
                handled = true;
            }
        }
        return handled;
    }

    // Maps the JS function names to their feature ids.
    static Map<String, Integer> createFeatureMap() {
        // Ids are grouped in hundreds, for example 800 to 803 for package queries and 901 to 905
        // for download and install. Only some of these names have a branch in dispatchMessage.
        Map<String, Integer> hashMap = new HashMap<>();
        hashMap.put("appKey", 3);
        hashMap.put("platform", 4);
        hashMap.put("apiVersion", 5);
        hashMap.put("isTcsWebview", 6);
        hashMap.put("checkPermission", 7);
        hashMap.put("shareTimeline", 300);
        hashMap.put("sendAppMessage", 301);
        hashMap.put("share2App", 302);
        hashMap.put("gotoQQSecure", 400);
        hashMap.put("setTitle", 500);
        hashMap.put("setRightTopBtnShowable", 501);
        hashMap.put("setMenuItemsShowable", 502);
        hashMap.put("customMenuItems", 505);
        hashMap.put("getLocation", 600);
        hashMap.put("getQQLoginState", 700);
        hashMap.put("getQQLoginKey", 701);
        hashMap.put("loginQQ", 702);
        hashMap.put("logoutQQ", 703);
        hashMap.put("loginWX", 704);
        hashMap.put("getWXLoginState", 705);
        hashMap.put("login", 710);
        hashMap.put("getActToken", 711);
        hashMap.put("isPkgInstalled", 800);
        hashMap.put("isPkgOfficial", 801);
        hashMap.put("getPkgVersionCode", 802);
        hashMap.put("getPkgVersionName", 803);
        hashMap.put("kcDownload", 901);
        hashMap.put("pauseDownloadTask", 902);
        hashMap.put("continueDownloadTask", 903);
        hashMap.put("checkDownloadState", 904);
        hashMap.put("installApp", 905);
        hashMap.put("getInfo", 1200);
        hashMap.put("getNetworkType", 1201);
        hashMap.put("launch3rdApp", 1300);
        hashMap.put("sendMessage", 1400);
        hashMap.put("copy2Clipboard", 1500);
        hashMap.put("toggleSoftInput", 1600);
        hashMap.put("clearAllCookie", 1601);
        hashMap.put("insertQQSecureUsageRecord", 1602);
        hashMap.put("stringEmid", 1604);
        hashMap.put("actionEmid", 1605);
        hashMap.put("kcManuallyLogin", 1607);
        hashMap.put("getUCSign", 1608);
        hashMap.put("onLogout", 1609);
        hashMap.put("getKcState", 1610);
        hashMap.put("SDKVersion", 1611);
        hashMap.put("phoneNumber", 1612);
        hashMap.put("JFtk", 1613);
        return hashMap;
    }

    /**
     * Reads one string field from params for a handler. Null params, unparsable JSON or an empty
     * value each send an error to the page first. It then returns null for the first two and an
     * empty string for an empty value, so callers must treat both null and empty as already
     * answered.
     */
    final String readStringParam(String funcName, String sessionId, int callbackId, String params, String key) {
        if (params == null) {
            sendError(sessionId, callbackId, "check_arg:params is null");
            return null;
        }
        String string;
        try {
            string = new JSONObject(params).getString(key);
        } catch (JSONException e) {
            new StringBuilder("invoke ").append(funcName).append(", parse arguments exception: ").append(e.getMessage());
            sendError(sessionId, callbackId, "invoke " + funcName + ", parse arguments exception: " + e.getMessage());
            return null;
        }
        if (string == null) {
            sendError(sessionId, callbackId, String.format("argument %s must not be null or empty", key));
            return null;
        } else if (!"".equals(string)) {
            return string;
        } else {
            sendError(sessionId, callbackId, String.format("argument %s must not be null or empty", key));
            return "";
        }
    }

    /**
     * Shorthand for postResult without a completion hook. The result is turned into text, so
     * Boolean.TRUE arrives as true and the integer 0 arrives as 0, both as strings.
     */
    private void sendResult(String sessionId, int callbackId, Object result) {
        postResult(sessionId, callbackId, result, null);
    }

    /**
     * Same envelope as postResult, but the JSON object itself goes under ret, so the page receives
     * a nested object instead of its text form.
     */
    private void sendJsonResult(final String sessionId, final int callbackId, final JSONObject result) {
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                JSONObject jSONObject = new JSONObject();
                try {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append(sessionId);
                    StringOptimizer.recycleStringBuilder(builder);
                    jSONObject.put("sessionId", builder.toString());
                    StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append(callbackId);
                    StringOptimizer.recycleStringBuilder(builder1);
                    jSONObject.put("callbackId", builder1.toString());
                    jSONObject.put("err_msg", "ok");
                    jSONObject.put("ret", result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Every reply method uses this wrapper: onCallback as the first argument and the
                // serialized reply as a single-quoted second argument to handleMessageFromTcs.
                String format = String.format("javascript:handleMessageFromTcs('onCallback', '%s')", jSONObject.toString());
                WebViewBridge.this.urlCallback.onUrlLoaded(format);
                new StringBuilder("doCallback Object callbackId = ").append(callbackId).append(" content = ").append(format);
            }
        });
    }

    /**
     * Builds the success reply on the main thread. sessionId and callbackId are sent as strings: a
     * null sessionId becomes the text null, and callbackId 7 becomes 7. err_msg is ok, and ret
     * holds the string form of result. The callback, when given, runs after urlCallback has
     * received the URL.
     */
    final void postResult(final String sessionId, final int callbackId, final Object result, final Callback callback) {
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                JSONObject jSONObject = new JSONObject();
                try {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append(sessionId);
                    StringOptimizer.recycleStringBuilder(builder);
                    jSONObject.put("sessionId", builder.toString());
                    StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append(callbackId);
                    StringOptimizer.recycleStringBuilder(builder1);
                    jSONObject.put("callbackId", builder1.toString());
                    jSONObject.put("err_msg", "ok");
                    // A null result is appended as the text null, so ret is always a string.
                    StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append(result);
                    StringOptimizer.recycleStringBuilder(builder2);
                    jSONObject.put("ret", builder2.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String format = String.format("javascript:handleMessageFromTcs('onCallback', '%s')", jSONObject.toString());
                WebViewBridge.this.urlCallback.onUrlLoaded(format);
                new StringBuilder("doCallback Object callbackId = ").append(callbackId).append(" content = ").append(format);
                // Runs in the same main-thread task, after the URL was delivered.
                // sendResultAndFinish relies on this order.
                if (callback != null) {
                    callback.onDone();
                }
            }
        });
    }

    /**
     * Error replies use the same envelope but carry the message in err_msg and the fixed text -1
     * in ret. Success replies always carry ok in err_msg. If building the JSON fails, nothing is
     * sent to the page.
     */
    private void sendError(final String sessionId, final int callbackId, final String errMsg) {
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                JSONObject jSONObject = new JSONObject();
                try {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append(sessionId);
                    StringOptimizer.recycleStringBuilder(builder);
                    jSONObject.put("sessionId", builder.toString());
                    StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append(callbackId);
                    StringOptimizer.recycleStringBuilder(builder1);
                    jSONObject.put("callbackId", builder1.toString());
                    StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append(errMsg);
                    StringOptimizer.recycleStringBuilder(builder2);
                    jSONObject.put("err_msg", builder2.toString());
                    jSONObject.put("ret", "-1");
                    WebViewBridge.this.urlCallback.onUrlLoaded(String.format(
                            "javascript:handleMessageFromTcs('onCallback', '%s')", jSONObject.toString()));
                    new StringBuilder("doCallbackError = ").append(jSONObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Adds sessionId, callbackId and err_msg ok directly into the given object, so its own keys
     * sit at the top level beside them rather than under ret. The object is changed in place; the
     * one caller here passes a fresh one. For example, queryNetworkType's object with networkType
     * becomes networkType, sessionId, callbackId and err_msg.
     */
    private void postJsonCallback(final String sessionId, final int callbackId, final JSONObject result) {
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append(sessionId);
                    StringOptimizer.recycleStringBuilder(builder);
                    result.put("sessionId", builder.toString());
                    StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append(callbackId);
                    StringOptimizer.recycleStringBuilder(builder1);
                    result.put("callbackId", builder1.toString());
                    result.put("err_msg", "ok");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String format = String.format("javascript:handleMessageFromTcs('onCallback', '%s')", result.toString());
                if (format != null) {
                    WebViewBridge.this.urlCallback.onUrlLoaded(format);
                }
                new StringBuilder("doCallback JSONObject callbackId = ").append(callbackId).append(" content = ")
                        .append(format);
            }
        });
    }

    /**
     * Launches a fixed companion package, putting the four arguments and platform_id into its
     * extras. It returns -2 without using the package manager when viewId is -1, -1 when the
     * package has no launch intent, and 0 after startActivity.
     */
    private static int launchQQSecure(int viewId, String str1, String str2, int int1, int int2) {
        int result = 0;
        if (viewId == -1) {
            result = -2;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("arg_str1", str1);
            bundle.putString("arg_str2", str2);
            bundle.putInt("arg_int1", int1);
            bundle.putInt("arg_int2", int2);
            Intent launchIntentForPackage = AppContextHolder.getAppContext().getPackageManager()
                    .getLaunchIntentForPackage("com.tencent.qqpimsecure");
            if (launchIntentForPackage != null) {
                bundle.putString("platform_id", "qqsecureWebview");
                // dest_view is added only for a positive viewId. Zero and other negative values
                // besides -1 launch without it.
                if (viewId > 0) {
                    bundle.putInt("dest_view", viewId);
                }
                bundle.putBoolean("activity_clear_task", false);
                launchIntentForPackage.putExtras(bundle);
                launchIntentForPackage.setFlags(402653184);
                AppContextHolder.getAppContext().startActivity(launchIntentForPackage);
            } else {
                result = -1;
            }
        }
        return result;
    }

    private void showToast(String text) {
        Toast.makeText(this.context, text, 0).show();
    }

    /**
     * Sends a downloadChange event through the event:broadcast channel instead of onCallback, so
     * the event carries no sessionId or callbackId. Every value is converted to a string, and
     * state is 1, 2 or 3 as chosen by startDownload's listener. For example, progress 512 becomes
     * 512.0 because it passes through a float. A JSON failure drops the event silently.
     */
    private void broadcastDownloadChange(String packageName, int state, float progress, long totalSize, String filePath) {
        final JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("state", String.valueOf(state));
            jSONObject.put("progress", String.valueOf(progress));
            jSONObject.put("totalSize", String.valueOf(totalSize));
            jSONObject.put("packagename", packageName);
            jSONObject.put("filePath", filePath);
            jSONObject.put("eventName", "downloadChange");
            // Only the URL load is posted; the object is built on the downloader's thread.
            this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    new StringBuilder("doBroadcast ").append(jSONObject.toString());
                    WebViewBridge.this.urlCallback.onUrlLoaded(String.format(
                            "javascript:handleMessageFromTcs('event:broadcast', '%s')", jSONObject.toString()));
                }
            });
        } catch (JSONException e) {
        }
    }

    // Sends the result and, when asked, finishes the hosting activity after the given delay.
    private void sendResultAndFinish(String sessionId, int callbackId, int result, final boolean finishSelf,
            final long delayMillis) {
        // Finishing is chained to postResult's hook, so the delay starts only after the reply URL
        // has been delivered. With finishSelf false nothing else happens, and a context that is
        // not an Activity stays open.
        postResult(sessionId, callbackId, Integer.valueOf(result), new Callback() {
            @Override
            public final void onDone() {
                try {
                    if (finishSelf) {
                        WebViewBridge.this.mainHandler.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    // The cast is guarded by instanceof, and any Throwable from
                                    // finish is swallowed.
                                    if (WebViewBridge.this.context instanceof Activity) {
                                        ((Activity) WebViewBridge.this.context).finish();
                                    }
                                } catch (Throwable th) {
                                }
                            }
                        }, delayMillis);
                    }
                } catch (Throwable th) {
                }
            }
        });
    }

    /**
     * Posts again onto the work queue, reads the network type from the application context, and
     * replies through postJsonCallback, so networkType is a top-level key of the reply.
     */
    private void queryNetworkType(String funcName, final String sessionId, final int callbackId) {
        this.workHandler.post(new Runnable() {
            @Override
            public final void run() {
                int networkType = NetworkHelper.getNetworkType(AppContextHolder.getAppContext());
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("networkType", networkType);
                    postJsonCallback(sessionId, callbackId, jSONObject);
                } catch (JSONException e) {
                    sendError(sessionId, callbackId, e.getMessage());
                }
            }
        });
    }

    /**
     * Launches either the fixed companion package, for gotoQQSecure, or the package named by pkg.
     * It records usage before checking params, so a null params call is still counted. viewId is
     * required; the other fields are optional.
     */
    private void openApp(final String funcName, final String sessionId, final int callbackId, final String params) {
        this.workHandler.post(new Runnable() {
            @Override
            public final void run() {
                int noDelay = 0;
                boolean isQQSecure = "gotoQQSecure".equals(funcName);
                String.valueOf((Object) featureMap.get(funcName));
                PackageHelper.recordUsage();
                if (params == null) {
                    sendError(sessionId, callbackId, "check_arg:params is null");
                } else {
                    String pkg = "";
                    JSONObject jSONObject;
                    int viewId;
                    String str1;
                    try {
                        jSONObject = new JSONObject(params);
                        // A missing or non-integer viewId is the one parse failure that ends the
                        // call, with the parse arguments exception error.
                        viewId = jSONObject.getInt("viewId");
                        str1 = "";
                    } catch (JSONException e) {
                        new StringBuilder("invoke ").append(funcName).append(", parse arguments exception: ")
                                .append(e.getMessage());
                        sendError(sessionId, callbackId,
                                "invoke " + funcName + ", parse arguments exception: " + e.getMessage());
                        return;
                    }
                    // The remaining arguments are optional.
                    try {
                        str1 = jSONObject.getString("str1");
                    } catch (JSONException e) {
                    }
                    String str2 = "";
                    try {
                        str2 = jSONObject.getString("str2");
                    } catch (JSONException e) {
                    }
                    int int1 = 0;
                    try {
                        int1 = jSONObject.getInt("int1");
                    } catch (JSONException e) {
                    }
                    int int2 = 0;
                    try {
                        int2 = jSONObject.getInt("int2");
                    } catch (JSONException e) {
                    }
                    try {
                        pkg = jSONObject.getString("pkg");
                    } catch (JSONException e) {
                    }
                    boolean finishSelf = false;
                    try {
                        finishSelf = jSONObject.getBoolean("finishSelf");
                    } catch (JSONException e) {
                    }
                    int result;
                    // Both nonzero codes from launchQQSecure, -2 for viewId -1 and -1 for a
                    // missing app, produce the same not installed error.
                    if (isQQSecure) {
                        result = launchQQSecure(viewId, str1, str2, int1, int2);
                        if (result != 0) {
                            sendError(sessionId, callbackId, "not installed");
                            return;
                        }
                    } else {
                        // An empty pkg is answered with the params is null error even though
                        // params itself was present.
                        if (TextUtils.isEmpty(pkg)) {
                            sendError(sessionId, callbackId, "check_arg:params is null");
                            return;
                        }
                        Intent launchIntentForPackage = AppContextHolder.getAppContext().getPackageManager()
                                .getLaunchIntentForPackage(pkg);
                        if (launchIntentForPackage == null) {
                            sendError(sessionId, callbackId, "not installed");
                            return;
                        }
                        AppContextHolder.getAppContext().startActivity(launchIntentForPackage);
                        // A successful launch of pkg reports -1 to the page, while the
                        // fixed-package path reports 0.
                        result = -1;
                    }
                    // For example, viewId 5 with finishSelf true replies first and finishes the
                    // activity 2000 ms later, while viewId -1 gives a delay of 0.
                    int delay = viewId != -1 ? 2000 : noDelay;
                    sendResultAndFinish(sessionId, callbackId, result, finishSelf, delay);
                }
            }
        });
    }

    private void clearAllCookie(final String funcName, final String sessionId, final int callbackId) {
        this.workHandler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    // CookieSyncManager.createInstance must come before getInstance, which throws
                    // otherwise. removeAllCookie is followed by sync so the removal is flushed.
                    // Only a failure is reported to the page; success sends no reply.
                    if (Build.VERSION.SDK_INT >= 9) {
                        CookieSyncManager.createInstance(WebViewBridge.this.context);
                        CookieManager.getInstance().removeAllCookie();
                        CookieSyncManager.getInstance().sync();
                    }
                } catch (Throwable e) {
                    sendError(sessionId, callbackId, "invoke " + funcName + "exception: " + e.getMessage());
                }
            }
        });
    }

    private void copyToClipboard(final String funcName, final String sessionId, final int callbackId,
            final String params) {
        // Empty params are rejected on the calling thread before anything is queued; other
        // requests continue on the work queue.
        if (TextHelper.isEmpty(params)) {
            sendError(sessionId, callbackId, "check_arg:params is null");
        } else {
            this.workHandler.post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // optString returns an empty string for a missing info_value, so the
                        // clipboard is then set to empty text.
                        String text = new JSONObject(params).optString("info_value");
                        if (text == null) {
                            text = "";
                        }
                        ClipboardManager clipboardManager = (ClipboardManager) WebViewBridge.this.context
                                .getSystemService("clipboard");
                        if (clipboardManager != null) {
                            clipboardManager.setText(text);
                            showToast("\u5df2\u62f7\u8d1d");
                        }
                        // Replies 1 even when no clipboard service was found. The toast appears
                        // only when the text was actually set.
                        sendResult(sessionId, callbackId, 1);
                        new StringBuilder().append(String.valueOf((Object) featureMap.get("copy2Clipboard"))).append("_")
                                .append(text);
                        PackageHelper.recordUsage();
                    } catch (Exception e) {
                        sendError(sessionId, callbackId, "invoke " + funcName + "exception: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Answers one device value chosen by params.key. An empty params, bad JSON or a missing key
     * leaves key null and sends the argument key must be set error.
     */
    private void getInfo(String funcName, final String sessionId, final int callbackId, final String actionName,
            final String params) {
        this.workHandler.post(new Runnable() {
            @Override
            public final void run() {
                String key;
                if (!TextHelper.isEmpty(params)) {
                    key = null;
                    try {
                        JSONObject jSONObject = new JSONObject(params);
                        key = jSONObject.getString("key");
                        // simplot is read after key, so a missing or non-numeric simplot, which
                        // makes Integer.valueOf throw, is swallowed without losing the key already
                        // read.
                        Integer.valueOf(jSONObject.optString("simplot")).intValue();
                    } catch (Exception e) {
                    }
                } else {
                    key = null;
                }
                if (TextHelper.isEmpty(key)) {
                    new StringBuilder("invoke ").append(actionName).append(", argument key must be set");
                    sendError(sessionId, callbackId, "invoke " + actionName + ", argument key must be set");
                } else {
                    int featureId;
                    String value;
                    String errMsg;
                    // Each supported key fills value, or fills errMsg when reading the value
                    // throws. For example, key android_os_build_brand replies with Build.BRAND,
                    // and key foo gets the error unsupported key: foo.
                    if (key.equals("imei")) {
                        featureId = 0;
                        try {
                            value = DeviceHelper.getImei(AppContextHolder.getAppContext());
                            errMsg = null;
                        } catch (Exception e) {
                            errMsg = e.getMessage();
                            value = null;
                        }
                    } else if (key.equals("guid")) {
                        featureId = 1;
                        try {
                            value = ServiceLocator.getService(GuidService.class).getGuid();
                            errMsg = null;
                        } catch (Exception e) {
                            errMsg = e.getMessage();
                            value = null;
                        }
                    } else if (key.equals("lc")) {
                        featureId = 3;
                        try {
                            value = ValueCodec.decode(AppContextHolder.getConfigValue("lc"));
                            errMsg = null;
                        } catch (Exception e) {
                            errMsg = e.getMessage();
                            value = null;
                        }
                    } else if (key.equals("android_os_build_model")) {
                        featureId = 4;
                        try {
                            value = Build.MODEL;
                            errMsg = null;
                        } catch (Exception e) {
                            errMsg = e.getMessage();
                            value = null;
                        }
                    } else if (key.equals("android_os_build_brand")) {
                        featureId = 6;
                        try {
                            value = Build.BRAND;
                            errMsg = null;
                        } catch (Exception e) {
                            errMsg = e.getMessage();
                            value = null;
                        }
                    } else if (key.equals("android_os_build_version_release")) {
                        featureId = 5;
                        try {
                            value = Build.VERSION.RELEASE;
                            errMsg = null;
                        } catch (Exception e) {
                            errMsg = e.getMessage();
                            value = null;
                        }
                    } else {
                        featureId = 99;
                        errMsg = "unsupported key: ".concat(String.valueOf(key));
                        value = null;
                    }
                    if (errMsg != null) {
                        new StringBuilder("[w_v]getInfo(), key: ").append(key).append(" err_msg: ").append(errMsg);
                        sendError(sessionId, callbackId, errMsg);
                    } else {
                        new StringBuilder("[w_v]getInfo(), key: ").append(key).append(" value: ").append(value);
                        // A supported key whose value is null is sent as an empty string rather
                        // than as the text null.
                        if (value == null) {
                            value = "";
                        }
                        sendResult(sessionId, callbackId, value);
                    }
                    ArrayList<Integer> list = new ArrayList<>();
                    list.add(Integer.valueOf(featureId));
                    new StringBuilder("[w_v][wv_feature]getInfo()|key: ").append(key).append("|value: ").append(value)
                            .append("|feature intValues: ").append(list);
                }
            }
        });
    }

    /**
     * Launches another app either by intent action or by package name. Each field is optional when
     * parsed and becomes null if missing; tipType defaults to 0 and tipMsg to an empty string. All
     * failures, including bad JSON and launch exceptions, are sent as errors.
     */
    private void launchThirdApp(final String funcName, final String sessionId, final int callbackId,
            final String params) {
        this.workHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (TextHelper.isEmpty(params)) {
                    sendError(sessionId, callbackId, "check_arg:params is null");
                } else {
                    try {
                        JSONObject jSONObject = new JSONObject(params);
                        String pkgName;
                        try {
                            pkgName = jSONObject.getString("pkgName");
                        } catch (JSONException e) {
                            pkgName = null;
                        }
                        String signature;
                        try {
                            signature = jSONObject.getString("signature");
                        } catch (JSONException e) {
                            signature = null;
                        }
                        String activity;
                        try {
                            activity = jSONObject.getString("activity");
                        } catch (JSONException e) {
                            activity = null;
                        }
                        String param;
                        try {
                            param = jSONObject.getString("param");
                        } catch (JSONException e) {
                            param = null;
                        }
                        String action;
                        try {
                            action = jSONObject.getString("action");
                        } catch (JSONException e) {
                            action = null;
                        }
                        String url;
                        try {
                            url = jSONObject.getString("url");
                        } catch (JSONException e) {
                            url = null;
                        }
                        int tipType = jSONObject.optInt("tipType");
                        jSONObject.optInt("tipTime");
                        String tipMsg = jSONObject.optString("tipMsg");
                        // A non-null action takes precedence over pkgName and skips the install
                        // and signature checks.
                        if (action != null) {
                            new StringBuilder().append("1300").append("_action:").append(action);
                            Intent intent;
                            // When url is given it becomes the intent's data URI. A non-empty
                            // param is added as the param extra in both modes.
                            if (!TextHelper.isEmpty(url)) {
                                intent = new Intent(action, Uri.parse(url));
                            } else {
                                intent = new Intent(action);
                            }
                            if (!TextHelper.isEmpty(param)) {
                                intent.putExtra("param", param);
                            }
                            intent.addFlags(268435456);
                            // Both modes start the activity from the application context, not from
                            // the page's context.
                            WebViewBridge.this.context.getApplicationContext().startActivity(intent);
                        } else {
                            // Without an action, pkgName is required, must be installed and, when
                            // signature is given, must match it. Each failure ends the call with
                            // its own error.
                            if (TextHelper.isEmpty(pkgName)) {
                                sendError(sessionId, callbackId, "bad argument, action or pkgName must be set");
                                return;
                            }
                            if (!PluginPackageUtils.isPackageInstalled(pkgName)) {
                                sendError(sessionId, callbackId, "app not installed!");
                                return;
                            }
                            // The signature is checked only when one is supplied, so a request
                            // without it launches any installed package of that name.
                            if (!TextHelper.isEmpty(signature) && !PluginPackageUtils.checkSignature(pkgName, signature)) {
                                sendError(sessionId, callbackId, "signature not match!");
                                return;
                            }
                            String tag;
                            Intent intent;
                            // A given activity produces an explicit component intent. Otherwise
                            // the package's launch intent is used, and a missing launch intent is
                            // an error.
                            if (!TextHelper.isEmpty(activity)) {
                                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("1300").append("_")
                                        .append(pkgName).append("_").append(activity);
                                StringOptimizer.recycleStringBuilder(builder);
                                tag = builder.toString();
                                intent = new Intent();
                                intent.setClassName(pkgName, activity);
                            } else {
                                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("1300").append("_")
                                        .append(pkgName);
                                StringOptimizer.recycleStringBuilder(builder);
                                tag = builder.toString();
                                intent = WebViewBridge.this.context.getPackageManager().getLaunchIntentForPackage(pkgName);
                                if (intent == null) {
                                    sendError(sessionId, callbackId, "app launch intent not found!");
                                    return;
                                }
                            }
                            if (!TextHelper.isEmpty(param)) {
                                intent.putExtra("param", param);
                            }
                            intent.addFlags(268435456);
                            WebViewBridge.this.context.getApplicationContext().startActivity(intent);
                            // Only tipType 1 shows a toast. Any other value, including the default
                            // 0, shows nothing, and -1 or an empty tipMsg skips the switch
                            // entirely.
                            if (!TextUtils.isEmpty(tipMsg) && tipType != -1) {
                                new StringBuilder().append(tag).append("_").append(tipType);
                                switch (tipType) {
                                    case 1:
                                        Toast.makeText(WebViewBridge.this.context, tipMsg, 0).show();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // Reached after either launch mode succeeds. A startActivity failure ends
                        // in the Throwable catch, which sends the exception message instead.
                        sendResult(sessionId, callbackId, 0);
                    } catch (JSONException e) {
                        new StringBuilder("invoke ").append(funcName).append(", parse arguments exception: ")
                                .append(e.getMessage());
                        sendError(sessionId, callbackId,
                                "invoke " + funcName + ", parse arguments exception: " + e.getMessage());
                    } catch (Throwable e) {
                        new StringBuilder("invoke ").append(funcName).append(", exception: ").append(e.getMessage());
                        sendError(sessionId, callbackId, "invoke " + funcName + ", exception: " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Sends the params is null error and returns false for null or empty params. installApp uses
     * it as a guard.
     */
    private boolean checkParams(String sessionId, int callbackId, String params) {
        boolean valid;
        if (TextHelper.isEmpty(params)) {
            sendError(sessionId, callbackId, "check_arg:params is null");
            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Joins the values array with commas and reports the result under emid. Both keys are
     * required; a missing one throws into the catch and is sent as an error.
     */
    private void reportStringEmid(final String funcName, final String sessionId, final int callbackId,
            final String params) {
        this.workHandler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (params == null) {
                        sendError(sessionId, callbackId, "check_arg:params is null");
                    } else {
                        JSONObject jSONObject = new JSONObject(params);
                        int emid = jSONObject.getInt("emid");
                        JSONArray values = jSONObject.getJSONArray("values");
                        String joined = null;
                        // For example, values a, b and c give a,b,c, and a single value is used as
                        // it is.
                        for (int index = 0; index < values.length(); index++) {
                            if (joined == null) {
                                joined = values.getString(index);
                            } else {
                                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(joined).append(",")
                                        .append(values.getString(index));
                                StringOptimizer.recycleStringBuilder(builder);
                                joined = builder.toString();
                            }
                        }
                        // An emid of 0 or below, or an empty array, is neither reported nor
                        // answered.
                        if (emid > 0 && !TextUtils.isEmpty(joined)) {
                            ServiceLocator.getService(EmidReporter.class).reportString(emid, joined);
                            sendResult(sessionId, callbackId, 0);
                        }
                    }
                } catch (Throwable e) {
                    sendError(sessionId, callbackId, "invoke " + funcName + "exception: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Reads the sign and timestamp cached for the already normalized phone and replies with them
     * nested under ret, with the timestamp as a decimal string. A JSON error leaves the object
     * partly filled but still sends it.
     */
    private void sendUcSign(String phone, String sessionId, int callbackId) {
        SignCache signCache = SignCache.Holder.INSTANCE;
        String sign = SignCache.getSign(phone);
        SignCache signCache1 = SignCache.Holder.INSTANCE;
        long timestamp = SignCache.getTimestamp(phone);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("sign", sign);
            jSONObject.put("timestamp", String.valueOf(timestamp));
        } catch (JSONException e) {
        }
        sendJsonResult(sessionId, callbackId, jSONObject);
    }

    /**
     * Downloads an APK into kcAppDir on the TmsService worker named tms_w_d rather than on the
     * bridge's work thread. Empty params fail immediately on the calling thread.
     */
    private void startDownload(final String funcName, final String sessionId, final int callbackId,
            final String params) {
        if (TextHelper.isEmpty(params)) {
            sendError(sessionId, callbackId, "check_arg:params is null");
        } else {
            ServiceLocator.getService(TmsService.class).submit(new Runnable() {
                @Override
                public final void run() {
                    String extStr = null;
                    String pkgName = null;
                    String url = null;
                    String fileName;
                    try {
                        // categoryId is parsed first and must be numeric. A missing or non-numeric
                        // value throws before url is read, so the parse error is sent and url
                        // stays null.
                        JSONObject jSONObject = new JSONObject(params);
                        Integer.valueOf(jSONObject.optString("categoryId")).intValue();
                        url = jSONObject.optString("url");
                        pkgName = jSONObject.optString("pkgName");
                        jSONObject.optString("channel_id");
                        extStr = jSONObject.optString("extStr");
                        fileName = jSONObject.optString("showname");
                    } catch (Exception e) {
                        sendError(sessionId, callbackId, "invoke " + funcName + " exception: " + e.getMessage());
                        fileName = null;
                    }
                    if (url != null) {
                        // Without extStr, showname is replaced by a generated name made of the
                        // last segment of downloadDirPrefix, the package name and the current time
                        // in seconds. For example, pkgName com.example.a at 5,000,999 ms gives
                        // w_d_com.example.a_5000.apk.
                        if (TextUtils.isEmpty(extStr)) {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(new File(downloadDirPrefix).getName())
                                    .append(pkgName).append("_").append(System.currentTimeMillis() / 1000L).append(".apk");
                            StringOptimizer.recycleStringBuilder(builder);
                            fileName = builder.toString();
                        }
                        // Rejects names that resolve outside kcAppDir, such as ../x.apk. A null
                        // name is checked as the text null.
                        if (!isInsideDir(kcAppDir, String.valueOf(fileName))) {
                            sendError(sessionId, callbackId, "err_msg_err_params");
                            return;
                        }
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(kcAppDir)
                                .append(File.separator).append(fileName);
                        StringOptimizer.recycleStringBuilder(builder);
                        // The full path that every progress event reports to the page.
                        final String filePath = builder.toString();
                        DownloadTask task = new ApkDownloadTask(AppContextHolder.getAppContext());
                        task.setSaveDir(kcAppDir);
                        task.setFileName(fileName);
                        int retries = 10;
                        int ret;
                        // Retries while the downloader answers -7, sleeping 500 ms between attempts.
                        while (true) {
                            // Copied into a final local because pkgName is assigned more than once
                            // and so cannot be captured by the listener directly.
                            final String packageName = pkgName;
                            ret = task.download(AppContextHolder.getAppContext(), url, new DownloadTask.Listener() {
                                @Override
                                public final void onStart(long totalSize) {
                                    broadcastDownloadChange(packageName, 1, 0.0F, totalSize, filePath);
                                }

                                @Override
                                public final void onProgress(long totalSize, long progress) {
                                    broadcastDownloadChange(packageName, 2, progress, totalSize, filePath);
                                }

                                @Override
                                public final void onFinish(long totalSize) {
                                    broadcastDownloadChange(packageName, 3, 100.0F, totalSize, filePath);
                                }
                            });
                            // Any code other than -7 ends the loop at once, whether it is a
                            // success or another failure.
                            if (ret != -7) {
                                break;
                            }
                            try {
                                Thread.sleep(500L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // retries starts at 10 and is checked after each sleep. A downloader
                            // that keeps answering -7 is therefore called 11 times, with about 5.5
                            // s of sleeping, before the loop ends with ret still -7.
                            int next = retries - 1;
                            if (retries <= 0) {
                                break;
                            }
                            retries = next;
                        }
                        // Only 0 counts as success. Any other code is reported with its number
                        // appended, for example Download Failed:-7 after the retries run out.
                        if (ret == 0) {
                            sendResult(sessionId, callbackId, 0);
                            return;
                        }
                        sendError(sessionId, callbackId, "Download Failed:".concat(String.valueOf(ret)));
                        return;
                    }
                    // Reached when url is null, which happens only if parsing threw.
                    sendError(sessionId, callbackId, "err_msg_err_params");
                }
            }, "tms_w_d");
        }
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved before the check.
     * An IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(String dir, String name) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(dir, name).getCanonicalPath();
            // The name passes when it resolves to dir itself or to something under dir plus a
            // separator. The separator stops a sibling such as kc_app_w_d2 from matching on a bare
            // prefix. For example, dir base/kc with name ../x resolves to base/x and fails.
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reports an action event under emid with an error code. Null params or bad JSON send an
     * error.
     */
    private void reportActionEmid(final String funcName, final String sessionId, final int callbackId,
            final String params) {
        this.workHandler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (params == null) {
                        sendError(sessionId, callbackId, "check_arg:params is null");
                    } else {
                        JSONObject jSONObject = new JSONObject(params);
                        // optInt makes both fields optional: a missing emid reads as 0 and is
                        // neither reported nor answered, and errCode defaults to 0.
                        int emid = jSONObject.optInt("emid");
                        int errCode = jSONObject.optInt("errCode", 0);
                        if (emid > 0) {
                            ServiceLocator.getService(EmidReporter.class).reportAction(emid, errCode);
                            sendResult(sessionId, callbackId, 0);
                        }
                    }
                } catch (Throwable e) {
                    sendError(sessionId, callbackId, "invoke " + funcName + "exception: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Opens the APK at filePath through a VIEW intent with the package-archive MIME type, started
     * from the application context, then replies 0.
     */
    private void installApp(String funcName, final String sessionId, final int callbackId, final String params) {
        Runnable installTask = new Runnable() {
            @Override
            public final void run() {
                try {
                    // checkParams has already sent an error when params is empty. Any Throwable
                    // after that, including from startActivity, is only printed, and the page gets
                    // no reply.
                    if (checkParams(sessionId, callbackId, params)) {
                        String filePath = null;
                        try {
                            JSONObject jSONObject = new JSONObject(params);
                            filePath = jSONObject.optString("filePath");
                            jSONObject.optString("packagename");
                        } catch (Exception e) {
                        }
                        // Bad JSON is swallowed and leaves filePath null, which ends here with
                        // err_msg_err_params.
                        if (TextUtils.isEmpty(filePath)) {
                            sendError(sessionId, callbackId, "err_msg_err_params");
                        } else {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setFlags(268435456);
                            intent.setDataAndType(Uri.fromFile(new File(filePath)),
                                    "application/vnd.android.package-archive");
                            AppContextHolder.getAppContext().startActivity(intent);
                            sendResult(sessionId, callbackId, 0);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
        this.workHandler.post(installTask);
    }

    /**
     * Runs directly on the work thread, inside the dispatch task. phoneNumber, timestamp and sign
     * are all required keys, and timestamp must parse as a long; otherwise the exception is sent
     * as an error.
     */
    private void manualLogin(String funcName, String sessionId, int callbackId, String params) {
        if (params == null) {
            sendError(sessionId, callbackId, "check_arg:params is null");
        } else {
            try {
                JSONObject jSONObject = new JSONObject(params);
                String phone = jSONObject.getString("phoneNumber");
                long timestamp = Long.parseLong(jSONObject.getString("timestamp"));
                String sign = jSONObject.getString("sign");
                // Values are cached only when all three are non-empty and the timestamp is
                // positive. Once parsing succeeds, the reply 0 and ManualLoginHandler.handle run
                // either way.
                if (!TextUtils.isEmpty(phone) && timestamp > 0L && !TextUtils.isEmpty(sign)) {
                    // The normalized number is the key for the sign, timestamp and update time.
                    // getUcSign normalizes the same way before sendUcSign reads these back.
                    String normalized = PhoneSignHelper.normalize(phone);
                    PrefsManager.init();
                    PrefsManager.getPrefs().putString(SdkKeys.Prefs.LOGIN_PHONE, normalized);
                    SignCache signCache = SignCache.Holder.INSTANCE;
                    SignCache.putSign(normalized, sign);
                    SignCache signCache1 = SignCache.Holder.INSTANCE;
                    SignCache.putTimestamp(normalized, timestamp);
                    SignCache signCache2 = SignCache.Holder.INSTANCE;
                    SignCache.putUpdateTime(normalized, System.currentTimeMillis());
                }
                sendResult(sessionId, callbackId, Integer.valueOf(0));
                ManualLoginHandler.handle(params);
            } catch (Exception e) {
                e.printStackTrace();
                sendError(sessionId, callbackId, "invoke " + funcName + "exception: " + e.getMessage());
            }
        }
    }

    /**
     * Requests a sign for the normalized phoneNumber and passes a runnable that replies with the
     * cached sign and timestamp through sendUcSign. Empty params send nothing at all.
     */
    private void getUcSign(String funcName, final String sessionId, final int callbackId, String params) {
        if (!TextHelper.isEmpty(params)) {
            try {
                final String phone = PhoneSignHelper.normalize(new JSONObject(params).getString("phoneNumber"));
                // The number must be exactly 11 characters after normalization, otherwise Invalid
                // param. is sent. Any exception, such as bad JSON or a missing key, sends Error.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    PhoneSignHelper.requestSign(phone, new Runnable() {
                        @Override
                        public final void run() {
                            sendUcSign(phone, sessionId, callbackId);
                        }
                    });
                } else {
                    sendError(sessionId, callbackId, "Invalid param.");
                }
            } catch (Exception e) {
                sendError(sessionId, callbackId, "Error.");
            }
        }
    }
}
