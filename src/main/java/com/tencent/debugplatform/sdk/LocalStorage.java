package com.tencent.debugplatform.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.json.JSONObject;

@Metadata(mv = {1, 1, 8}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\0 \u00172\u00020\u0001:\u0002\u0017\u0018B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0015J\u000e\u0010\u0016\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0015R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004R\u0011\u0010\b\u001a\u00020\t\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u001c\u0010\f\u001a\u0004\u0018\u00010\rX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011\u00a8\u0006\u0019", d2 = {"Lcom/tencent/debugplatform/sdk/LocalStorage;", "", "pushJson", "Lorg/json/JSONObject;", "(Lorg/json/JSONObject;)V", "getPushJson", "()Lorg/json/JSONObject;", "setPushJson", "uiHandler", "Landroid/os/Handler;", "getUiHandler", "()Landroid/os/Handler;", "webView", "Landroid/webkit/WebView;", "getWebView", "()Landroid/webkit/WebView;", "setWebView", "(Landroid/webkit/WebView;)V", "getLocalStorageValues", "", "url", "", "removeLocalStorageValues", "Companion", "LocalStorageCallback", "sdk_release"})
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

    @Metadata(mv = {1, 1, 8}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\t\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0006R\u0014\u0010\t\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0006R\u0014\u0010\u000b\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\u0006\u00a8\u0006\r", d2 = {"Lcom/tencent/debugplatform/sdk/LocalStorage$Companion;", "", "()V", "GET_LOCAL_STORAGE_JS", "", "getGET_LOCAL_STORAGE_JS", "()Ljava/lang/String;", "LOCAL_STORAGE_RES_START", "getLOCAL_STORAGE_RES_START", "REMOVE_LOCAL_STORAGE_JS", "getREMOVE_LOCAL_STORAGE_JS", "TAG", "getTAG", "sdk_release"})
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
    @Metadata(mv = {1, 1, 8}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\b\u0096\u0004\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u001a\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0016\u00a8\u0006\t", d2 = {"Lcom/tencent/debugplatform/sdk/LocalStorage$LocalStorageCallback;", "Lcom/tencent/debugplatform/sdk/WebViewWrapper$WebViewCallback;", "(Lcom/tencent/debugplatform/sdk/LocalStorage;)V", "callback", "", "cmd", "", "resultStr", "", "sdk_release"})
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
