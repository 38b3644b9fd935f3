package com.tencent.debugplatform.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class LocalStorage {

    public static final Companion Companion;

    private static String TAG;

    private static String GET_LOCAL_STORAGE_JS;

    private static String REMOVE_LOCAL_STORAGE_JS;

    private static String LOCAL_STORAGE_RES_START;

    private WebView webView;

    private JSONObject pushJson;

    private final Handler uiHandler;

    static {
        Companion = new Companion(null);
        TAG = DebugEngine.Companion.getDEBUG_SDK_LOG_PREFIX() + "LocalStorage";
        GET_LOCAL_STORAGE_JS = "try{ var result = new Array();\n      for(var i = 0; i < localStorage.length;i++){\n            var key = localStorage.key(i);\n            var value = localStorage.getItem(key);\n            var item = {};\n            item['key'] = key;\n            item['value'] = value;\n            result[i] = item;\n       }}catch(err){console.log(err.message)}\n       var str = JSON.stringify(result);\n       window.location.href = 'debugplatformapi://getLocalStorage?p=' + str;";
        REMOVE_LOCAL_STORAGE_JS = "try{if(window.localStorage){localStorage.clear()}}catch(err){console.log(err.message)};\n                    window.location.href = 'debugplatformapi://clearStorage?p=true';";
        LOCAL_STORAGE_RES_START = "debugplatformapi://getLocalStorage?p=";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return TAG;
        }

        public final String getGET_LOCAL_STORAGE_JS() {
            return GET_LOCAL_STORAGE_JS;
        }

        public final String getREMOVE_LOCAL_STORAGE_JS() {
            return REMOVE_LOCAL_STORAGE_JS;
        }

        public final String getLOCAL_STORAGE_RES_START() {
            return LOCAL_STORAGE_RES_START;
        }
    }

    public LocalStorage(JSONObject pushJson) {
        Intrinsics.checkParameterIsNotNull(pushJson, "pushJson");
        this.pushJson = pushJson;
        uiHandler = new Handler(Looper.getMainLooper());
    }

    public final JSONObject getPushJson() {
        return pushJson;
    }

    public final void setPushJson(JSONObject pushJson) {
        Intrinsics.checkParameterIsNotNull(pushJson, "<set-?>");
        this.pushJson = pushJson;
    }

    public final WebView getWebView() {
        return webView;
    }

    public final void setWebView(WebView webView) {
        this.webView = webView;
    }

    public final Handler getUiHandler() {
        return uiHandler;
    }

    public final void getLocalStorageValues(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        if (!DebugEngine.Companion.getInstance().getDebugRuntime().getLocalStorageValues(url, new LocalStorageCallback())) {
            uiHandler.post(new Runnable() {
                public final void run() {
                    LocalStorage storage = LocalStorage.this;
                    WebViewWrapper webViewWrapper = new WebViewWrapper(DebugEngine.Companion.getInstance().getDebugRuntime().getContext(), WebViewWrapper.Companion.getCMD_GET_LOCAL_STORAGE(), (WebViewWrapper.WebViewCallback) new LocalStorageCallback());
                    storage.setWebView(webViewWrapper.getWebView());
                    WebView webView = LocalStorage.this.getWebView();
                    if (webView != null) {
                        webView.loadUrl(url);
                    }
                }
            });
        }
    }

    public final void removeLocalStorageValues(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        if (!DebugEngine.Companion.getInstance().getDebugRuntime().removeLocalStorageValues(url, new LocalStorageCallback())) {
            uiHandler.post(new Runnable() {
                public final void run() {
                    LocalStorage storage = LocalStorage.this;
                    WebViewWrapper webViewWrapper = new WebViewWrapper(DebugEngine.Companion.getInstance().getDebugRuntime().getContext(), WebViewWrapper.Companion.getCMD_REMOVE_LOCAL_STORAGE(), (WebViewWrapper.WebViewCallback) new LocalStorageCallback());
                    storage.setWebView(webViewWrapper.getWebView());
                    WebView webView = LocalStorage.this.getWebView();
                    if (webView != null) {
                        webView.loadUrl(url);
                    }
                }
            });
        }
    }

    // Reports the outcome of a localStorage command on a worker thread, then destroys the WebView.
    public class LocalStorageCallback implements WebViewWrapper.WebViewCallback {
        public void callback(int cmd, String resultStr) {
            DebugEngine.Companion.getInstance().getDebugRuntime().postTaskToThread(new Runnable() {
                public final void run() {
                    DebugEngine.Companion.getInstance().getDebugRuntime().log(LocalStorage.Companion.getTAG(), DebugConstants.LogConstants.INSTANCE.getLOG_DEBUG(), "LocalStorageCallback cmd = " + cmd);
                    try {
                        if (cmd == WebViewWrapper.Companion.getCMD_GET_LOCAL_STORAGE()) {
                            try {
                                boolean uploaded;
                                JSONObject result = new JSONObject();
                                if (!TextUtils.isEmpty(resultStr)) {
                                    String debugPlatformZipFileName = FileUtils.getDebugPlatformZipFileName();
                                    File file = new File(debugPlatformZipFileName);
                                    FileUtils.zipFile(resultStr, String.valueOf(System.currentTimeMillis()) + ".txt", debugPlatformZipFileName);
                                    uploaded = new UploadFileManager().uploadFile(file, LocalStorage.this.getPushJson());
                                } else {
                                    uploaded = false;
                                }
                                if (uploaded) {
                                    result.put("status", 0);
                                } else {
                                    result.put("status", -1);
                                    result.put("data", "localStorage error");
                                }
                                PushManager.Companion.getInstance().reportStatus(LocalStorage.this.getPushJson(), result.toString());
                            } catch (Exception e) {
                                DebugEngine.Companion.getInstance().getDebugRuntime().log(LocalStorage.Companion.getTAG(), DebugConstants.LogConstants.INSTANCE.getLOG_DEBUG(), "LocalStorageCallback exception cmd = " + cmd + ", e = ", (Throwable) e);
                                PushManager.Companion.getInstance().reportStatus(LocalStorage.this.getPushJson(), new JSONObject().put("status", -1).put("data", "localStorage error").toString());
                            }
                        } else if (cmd == WebViewWrapper.Companion.getCMD_REMOVE_LOCAL_STORAGE()) {
                            try {
                                JSONObject result = new JSONObject();
                                result.put("status", 0);
                                PushManager.Companion.getInstance().reportStatus(LocalStorage.this.getPushJson(), result.toString());
                            } catch (Exception e) {
                                DebugEngine.Companion.getInstance().getDebugRuntime().log(LocalStorage.Companion.getTAG(), DebugConstants.LogConstants.INSTANCE.getLOG_DEBUG(), "LocalStorageCallback exception cmd = " + cmd + ", e = ", (Throwable) e);
                            }
                        }
                    } catch (Exception e) {
                        DebugEngine.Companion.getInstance().getDebugRuntime().log(LocalStorage.Companion.getTAG(), DebugConstants.LogConstants.INSTANCE.getLOG_DEBUG(), "LocalStorageCallback exception cmd = " + cmd + ", e = ", (Throwable) e);
                    }
                }
            }, 0L);
            WebView webView = LocalStorage.this.getWebView();
            if (webView != null) {
                webView.destroy();
            }
        }
    }
}
