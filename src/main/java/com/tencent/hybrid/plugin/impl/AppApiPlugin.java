/*
 * Exposes app-management calls to web pages through the JS bridge: starting, restarting, removing
 * and querying app downloads, checking installed packages and launching apps. Requests enter
 * through doHandleJsRequest or handleJsRequest. doHandleJsBridgeResult keeps only the "app"
 * business name, dispatches by method name and replies through callJsById with the callback id
 * read from the first argument's JSON. The plugin also listens to the downloader and pushes
 * download state changes and install events to every web view that registered a callback, in a map
 * keyed by web id that onDestroy clears. A local list of known downloads is seeded in
 * onWebViewCreated, updated on start, restart and removal, and answers queries.
 */
package com.tencent.hybrid.plugin.impl;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.HybridSdk;
import com.tencent.hybrid.download.DownloadInfo;
import com.tencent.hybrid.download.DownloadListener;
import com.tencent.hybrid.interfaces.DownloadInterface;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.interfaces.LogInterface;
import com.tencent.hybrid.plugin.handler.JsApiParseResult;
import com.tencent.hybrid.plugin.handler.JsBridgeParseResult;
import com.tencent.hybrid.util.PackageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a DownloadListener in onCreate, so the downloader calls onDownloadStateChange and
 * onInstall on this instance.
 */
public class AppApiPlugin extends WebUiPlugin implements DownloadListener {

    public static final String TAG = "AppApiPlugin";

    /**
     * Starts as an empty list and is replaced in onWebViewCreated by a synchronized wrapper around
     * the downloader's query result. Membership tests rely on DownloadInfo's equals.
     */
    private List<DownloadInfo> mDownloadList = new ArrayList<>();

    private static final String BUSINESS_NAME = "app";

    /**
     * Holds one registration per web id, so a second registerDownloadCallBackListener from the
     * same view replaces the first callback.
     */
    private ConcurrentHashMap<String, WebViewRegisterInfo> mWebViewRegisterMap = new ConcurrentHashMap<>();

    /**
     * Read once when the plugin is constructed and may be null. Every download path checks it and
     * either replies with result -1 or skips the work.
     */
    private DownloadInterface mWebViewDownloader = HybridManager.getInstance().getDownloader();

    /**
     * Null until onCreate runs, so requests and listener callbacks depend on onCreate having been
     * called first.
     */
    private LogInterface mLog = null;

    /**
     * Target of pushed events: the web id to invoke and the JS callback name taken from the
     * registering request.
     */
    public static class WebViewRegisterInfo {
        public String hybridId;
        String registerCallback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mLog = HybridSdk.logger();
        if (mWebViewDownloader != null) {
            mWebViewDownloader.registerWebDownloadListener(this);
        }
    }

    @Override
    protected void onWebViewCreated(IHybridView view) {
        super.onWebViewCreated(view);
        if (mWebViewDownloader != null) {
            // Replaces the whole list on each new web view, so afterwards it holds exactly what
            // queryDownload returned.
            mDownloadList = Collections.synchronizedList(mWebViewDownloader.queryDownload());
        }
    }

    @Override
    protected void onDestroy(IHybridView view) {
        super.onDestroy(view);
        // registrations are keyed by the web id of the view
        String webId = view.getWebId();
        if (webId != null) {
            // Dropping the entry stops later state-change and install events from being sent to
            // this id.
            mWebViewRegisterMap.remove(webId);
        }
    }

    @Override
    protected void doHandleJsRequest(IHybridView view, JsApiParseResult parseRet) {
        if (view == null) {
            mLog.w(TAG, "handleJsRequest error, webView is null");
            return;
        }
        // The view's web id becomes the id used both for replies and for callback registration.
        handleJsRequest(view.getWebId(), parseRet);
    }

    @Override
    public boolean handleJsRequest(String hybridId, JsApiParseResult parseRet) {
        boolean ret = false;
        // Only bridge-style parse results are handled; any other result type returns false without
        // replying.
        if (parseRet instanceof JsBridgeParseResult) {
            ret = doHandleJsBridgeResult(hybridId, (JsBridgeParseResult) parseRet);
        }
        return ret;
    }

    private boolean doHandleJsBridgeResult(String webViewId, JsBridgeParseResult parseRet) {
        boolean ret = false;

        String businessName = parseRet.businessName;
        String methodName = parseRet.methodName;
        String url = parseRet.url;
        String[] args = parseRet.args;

        Application app = HybridManager.getInstance().getApplication();

        // Without an application context none of the package calls can run, so the request is
        // reported unhandled.
        if (app == null) {
            mLog.e(TAG, "hybrid sdk not init, call " + getBusinessName() + ":" + methodName + " error");
            return ret;
        }

        // Requests for other business names, or with null args, fall through and return false.
        if (BUSINESS_NAME.equals(businessName) && args != null) {
            int length = args.length;
            // Default reply. An unknown method name, or a known one whose argument-count guard
            // fails, still answers the callback with this text and returns true.
            Object result = "Wrong MethodName";

            mLog.d(TAG, businessName + "." + methodName + ", url=" + url);

            try {
                // Only args[0] is read. An empty array or a non-JSON first argument throws here,
                // the catch below logs it, and ret stays false.
                JSONObject json = new JSONObject(args[0]);

                mLog.d(TAG, "app." + methodName + ", json=" + json);

                // optString yields an empty string when "callback" is absent, and that value is
                // still used for replies and for registration.
                String callBackId = json.optString("callback");
                if ("downloadApp".equals(methodName)) {
                    result = startDownload(json);
                } else if ("registerDownloadCallBackListener".equals(methodName)) {
                    WebViewRegisterInfo registerInfo = new WebViewRegisterInfo();
                    registerInfo.hybridId = webViewId;
                    registerInfo.registerCallback = callBackId;
                    mWebViewRegisterMap.put(webViewId, registerInfo);
                    // Returns before callJsById, so registering gets no immediate reply. The
                    // stored callback is invoked later from onDownloadStateChange and onInstall.
                    return true;
                } else if ("restartAppBatch".equals(methodName)) {
                    // getJSONArray throws if "list" is missing or not an array, which ends in the
                    // catch with ret false.
                    JSONArray downloadInfoArray = json.getJSONArray("list");
                    if (downloadInfoArray == null || mWebViewDownloader == null) {
                        mLog.e(TAG, "restartAppBatch params list or mDownload is empty");
                        return true;
                    }
                    for (int i = 0; i < downloadInfoArray.length(); i++) {
                        JSONObject downloadInfoJson = downloadInfoArray.getJSONObject(i);
                        // Each item's result string is not collected and no reply is sent. A
                        // failing item only logs inside restartDownload and the loop goes on, but
                        // an element that is not an object throws from getJSONObject and stops the
                        // loop.
                        restartDownload(downloadInfoJson);
                    }
                    return true;
                } else if ("removeDownload".equals(methodName)) {
                    result = removeDownload(json);
                } else if ("queryDownloadApps".equals(methodName)) {
                    result = queryDownloadApps(json);
                } else if ("isAppInstalled".equals(methodName) && length == 1) {
                    String pkgName = json.optString("identifier");
                    result = PackageUtil.isPackageInstalled(HybridManager.getInstance().getApplication(), pkgName);
                } else if ("checkAppInstalled".equals(methodName) && length == 1) {
                    result = PackageUtil.getPackageVersionName(app, json.optString("identifier"));
                } else if ("checkAppInstalledBatch".equals(methodName) && length == 1) {
                    result = PackageUtil.getPackageVersionNames(app, json.optString("identifier"));
                } else if ("isAppInstalledBatch".equals(methodName) && length == 1) {
                    result = PackageUtil.getPackageInstalledFlags(app, json.optString("identifier"));
                } else if ("launchApp".equals(methodName) && length == 1) {
                    result = PackageUtil.launchApp(app, json.optString("identifier"), null);
                } else if ("getAppsVersionCodeBatch".equals(methodName) && length == 1) {
                    result = PackageUtil.getPackageVersionCodes(app, json.optString("identifier"));
                } else if ("launchAppWithData".equals(methodName) && length == 1) {
                    String pkgName = json.optString("identifier");
                    // A missing or non-object extParams gives a null bundle, which is passed on as
                    // is.
                    Bundle bundleData = parseBundle(pkgName, json.optJSONObject("extParams"));
                    result = PackageUtil.launchAppWithExtras(app, pkgName, null, bundleData);
                }

                // A null result skips the reply, but the request still counts as handled.
                if (result != null) {
                    callJsById(webViewId, callBackId, result.toString());
                }
                ret = true;
            } catch (Exception e) {
                mLog.e(TAG, "error in QQApi." + methodName + ": " + e.getMessage());
            }
        }
        return ret;
    }

    /**
     * Builds a DownloadInfo from the request JSON, asks the downloader to start it and records it
     * locally once. Replies are single-quoted JSON-like text: result 0 on success, and -1 on an
     * empty url, a missing downloader or any exception.
     */
    private String startDownload(JSONObject json) {
        String result = "";
        try {
            DownloadInfo downloadInfo = new DownloadInfo(json);
            if (TextUtils.isEmpty(downloadInfo.mUrl) || mWebViewDownloader == null) {
                mLog.e(TAG, "startDownload failed, url is empty");
                return "{'result':-1,'data':[],'msg':'startDownload fail app url or mDownload is empty'}";
            }

            mWebViewDownloader.startDownload(downloadInfo);
            // Because contains uses DownloadInfo's equals, starting an equal info again does not
            // add a second entry.
            if (!mDownloadList.contains(downloadInfo)) {
                mDownloadList.add(downloadInfo);
            }
            result = "{'result':0,'data':[],'msg':'success'}";

        } catch (Exception e) {
            mLog.e(TAG, "startDownload exception:" + e.toString());
            result = "{'result':-1,'data':[],'msg':'startDownload exception'}";
        }
        return result;
    }

    /**
     * Same flow as startDownload but calls the downloader's restartDownload. The info is added to
     * the local list if it is not present, so restarting an untracked download starts tracking it.
     */
    private String restartDownload(JSONObject json) {
        String result = "";
        try {
            DownloadInfo downloadInfo = new DownloadInfo(json);
            if (TextUtils.isEmpty(downloadInfo.mUrl) || mWebViewDownloader == null) {
                mLog.e(TAG, "restartDownload failed, url is empty");
                return "{'result':-1,'data':[],'msg':'restartDownload fail app url or mDownload is empty'}";
            }

            mWebViewDownloader.restartDownload(downloadInfo);
            if (!mDownloadList.contains(downloadInfo)) {
                mDownloadList.add(downloadInfo);
            }
            result = "{'result':0,'data':[],'msg':'success'}";

        } catch (Exception e) {
            mLog.e(TAG, "restartDownload exception:" + e.toString());
            result = "{'result':-1,'data':[],'msg':'restartDownload exception'}";
        }
        return result;
    }

    /**
     * Puts the downloader's status code into the result field, e.g. status 2 gives
     * {'result':2,'data':[],'msg':'success'}. The msg stays success for any status.
     */
    private String removeDownload(JSONObject json) {
        String result = "";
        try {
            DownloadInfo downloadInfo = new DownloadInfo(json);
            if (TextUtils.isEmpty(downloadInfo.mUrl) || mWebViewDownloader == null) {
                mLog.e(TAG, "restartDownload failed, url or mDownload is empty");
                return "{'result':-1,'data':[],'msg':'removeDownload fail app url or mDownload is empty'}";
            }
            int status = mWebViewDownloader.removeDownload(downloadInfo);
            // The local entry is dropped only when the downloader returns 0; other statuses leave
            // the list unchanged.
            if (status == 0 && mDownloadList.contains(downloadInfo)) {
                mDownloadList.remove(downloadInfo);
            }

            result = "{'result':" + status + ",'data':[],'msg':'success'}";
        } catch (Exception e) {
            mLog.e(TAG, "removeDownload error:" + e.toString());
            result = "{'result':-1,'data':[],'msg':'removeDownload exception'}";
        }
        return result;
    }

    /**
     * For each entry in requestList, collects every tracked download whose app id or package name
     * matches, counting a request field only when it is non-empty. When nothing matches, the
     * request itself is echoed as JSON, so each unmatched request still gets one entry.
     */
    private String queryDownloadApps(JSONObject json) {
        String result = "";

        try {
            JSONArray downloadInfoDataList = new JSONArray();
            // A missing requestList throws here and yields the -1 exception reply.
            JSONArray requestJsonArray = json.getJSONArray("requestList");
            // Without a downloader, data stays empty but the reply still reports result 0.
            if (requestJsonArray != null && mWebViewDownloader != null) {
                int length = requestJsonArray.length();
                for (int requestIndex = 0; requestIndex < length; requestIndex++) {

                    JSONObject requestIndexDownLoadInfo = requestJsonArray.getJSONObject(requestIndex);
                    DownloadInfo requestDownLoadInfo = new DownloadInfo(requestIndexDownLoadInfo);

                    boolean isFindDownload = false;
                    // There is no break, so if two tracked downloads share app id "A", a request
                    // for "A" adds both. data can therefore hold more entries than requestList.
                    for (DownloadInfo downloadInfo : mDownloadList) {
                        if ((!TextUtils.isEmpty(requestDownLoadInfo.mAppId)
                                && TextUtils.equals(downloadInfo.mAppId, requestDownLoadInfo.mAppId))
                                || (!TextUtils.isEmpty(requestDownLoadInfo.mPackageName)
                                && TextUtils.equals(downloadInfo.mPackageName, requestDownLoadInfo.mPackageName))) {

                            JSONObject obj = downloadInfo.toJson();
                            if (obj != null) {
                                downloadInfoDataList.put(obj);
                                isFindDownload = true;
                            }
                        }
                    }
                    if (!isFindDownload) {
                        downloadInfoDataList.put(requestDownLoadInfo.toJson());
                    }
                }
            }

            // Built with JSONObject, so unlike the other replies this one is standard
            // double-quoted JSON.
            JSONObject resultJson = new JSONObject();
            resultJson.put("result", 0);
            resultJson.put("data", downloadInfoDataList);
            resultJson.put("msg", "success");

            result = resultJson.toString();

        } catch (Exception e) {
            mLog.e(TAG, "queryDownloadApps exception:" + e.toString());
            result = "{'result':-1,'data':[],'msg':'queryDownloadApps exception'}";
        }
        return result;
    }

    @Override
    public String getBusinessName() {
        return BUSINESS_NAME;
    }

    @Override
    public void onDownloadStateChange(DownloadInfo downloadInfo) {
        mLog.d(TAG, "onDownloadStateChange downloadInfo=" + downloadInfo);
        if (downloadInfo == null || TextUtils.isEmpty(downloadInfo.mUrl)) {
            mLog.e(TAG, "onDownloadStateChange params error");
            return;
        }

        try {
            // Serialised once and reused for all registered views. eventName is added so the page
            // can tell it apart from onInstall events.
            JSONObject destInfo = downloadInfo.toJson();
            if (destInfo == null) {
                mLog.e(TAG, "onDownloadStateChange destInfo toJson error");
                return;
            }
            destInfo.put("eventName", "onDownloadStateChange");
            if (mWebViewRegisterMap != null && mWebViewRegisterMap.size() > 0) {
                Set<Entry<String, WebViewRegisterInfo>> entrySet = mWebViewRegisterMap.entrySet();
                // ConcurrentHashMap iteration does not throw when registrations are added or
                // removed by other threads during the loop.
                for (Entry<String, WebViewRegisterInfo> entry : entrySet) {

                    WebViewRegisterInfo registerInfo = entry.getValue();
                    // Entries with an empty hybrid id are skipped; the callback name is not
                    // checked.
                    if (registerInfo == null || TextUtils.isEmpty(registerInfo.hybridId)) {
                        mLog.e(TAG, "onInstall callJs error registerInfo is invalid");
                        continue;
                    }
                    // Delivers through HybridManager by id rather than callJsById, targeting each
                    // registered view's own callback.
                    HybridManager.getInstance().invokePlugin(registerInfo.hybridId, registerInfo.registerCallback, destInfo.toString());
                }
            }
        } catch (JSONException e) {
            mLog.e(TAG, "onDownloadStateChange error:" + e.getMessage());
        }
    }

    @Override
    public void onInstall(int action, String pkgName) {
        mLog.d(TAG, "onInstall state=" + action + ",packageName=" + pkgName);
        try {
            // Builds the event from the install action and package name and sends it to every
            // registered callback, as onDownloadStateChange does. For example, action 1 and
            // package "p" give {"eventName":"onInstall","state":1,"packageName":"p"}, while a null
            // pkgName leaves the packageName key out.
            JSONObject json = new JSONObject();
            json.put("eventName", "onInstall");
            json.put("state", action);
            json.put("packageName", pkgName);

            if (mWebViewRegisterMap != null && mWebViewRegisterMap.size() > 0) {
                Set<Entry<String, WebViewRegisterInfo>> entrySet = mWebViewRegisterMap.entrySet();
                for (Entry<String, WebViewRegisterInfo> entry : entrySet) {

                    WebViewRegisterInfo registerInfo = entry.getValue();
                    if (registerInfo == null || TextUtils.isEmpty(registerInfo.hybridId)) {
                        mLog.e(TAG, "onInstall callJs error registerInfo is invalid");
                        continue;
                    }
                    HybridManager.getInstance().invokePlugin(registerInfo.hybridId, registerInfo.registerCallback, json.toString());
                }
            }
        } catch (JSONException e) {
            mLog.e(TAG, "onInstall error:" + e.getMessage());
        }

    }

    /**
     * Copies only int, String and boolean values of extParams into a Bundle; doubles, nested
     * objects and arrays are skipped silently. For example {"a":1,"b":"x","c":1.5} keeps a and b
     * but not c. The package-specific additions run afterwards and can overwrite these keys.
     */
    private Bundle parseBundle(String pkgName, JSONObject json) {
        Bundle retBundle = null;
        if (json == null) {
            return null;
        }
        retBundle = new Bundle();
        for (Iterator iter = json.keys(); iter.hasNext(); ) {
            String name = (String) iter.next();
            try {
                Object obj = json.get(name);
                if (obj instanceof Integer) {
                    retBundle.putInt(name, (Integer) obj);
                } else if (obj instanceof String) {
                    retBundle.putString(name, (String) obj);
                } else if (obj instanceof Boolean) {
                    retBundle.putBoolean(name, (Boolean) obj);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
                mLog.e(TAG, "error when get value:" + name);
            }
        }
        postParseBundle(pkgName, retBundle);
        return retBundle;
    }

    /**
     * Adds fixed launch fields for a single package name; any other package leaves the bundle
     * unchanged.
     */
    private void postParseBundle(String pkgName, Bundle data) {
        if (data == null) {
            return;
        }

        // extra launch parameters for com.tencent.tmgp.sgame
        if ("com.tencent.tmgp.sgame".equals(pkgName)) {
            data.putString("platform", "qq_m");
            // Copies the caller-supplied openid entry. When extParams had no String openid,
            // getString returns null and current_uin is stored as null.
            data.putString("current_uin", data.getString("openid"));
            data.putString("launchfrom", "com.tencent.qgame");
            // These three keys are always set to empty strings for this package, replacing any
            // values from extParams.
            data.putString("platformdata", "");
            data.putString("atoken", "");
            data.putString("ptoken", "");
        }
    }
}
