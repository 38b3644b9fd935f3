package com.tencent.debugplatform.sdk;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class DebugRuntime {
    private Context context;

    public abstract Application getApplication();

    public abstract void log(String tag, int level, String message);

    public abstract void log(String tag, int level, String message, Throwable throwable);

    public abstract void postTaskToThread(Runnable task, long delayMillis);

    public DebugRuntime(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "<set-?>");
        this.context = context;
    }

    public File getLogFile(String day, int beginHour, int endHour) {
        Intrinsics.checkParameterIsNotNull(day, "day");
        return null;
    }

    public boolean dyeingTheLog(int expireTime, int level) {
        return false;
    }

    public List<Map<String, Object>> getCookieByHost(String host) {
        return null;
    }

    public boolean deleteCookieByHost(List<String> domains, List<String> keys) {
        return false;
    }

    public boolean getLocalStorageValues(String url, LocalStorage.LocalStorageCallback callback) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        return false;
    }

    public boolean removeLocalStorageValues(String url, LocalStorage.LocalStorageCallback callback) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        return false;
    }

    public boolean getWebShotBitmap(String url, WebShotBitmapCallback callback) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        return false;
    }

    public boolean getWebViewCacheFile() {
        return false;
    }

    public boolean getWebViewCacheFileByUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return false;
    }

    public boolean deleteWebViewCache() {
        return false;
    }

    public boolean startWebProxy(String params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return false;
    }

    public boolean stopWebProxy() {
        return false;
    }

    public File getHtmlSource(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return null;
    }

    public boolean startHttpColor() {
        return false;
    }

    public boolean stopHttpColor() {
        return false;
    }

    public boolean startRemoteDebug(String jsUrl) {
        Intrinsics.checkParameterIsNotNull(jsUrl, "jsUrl");
        return false;
    }

    public boolean stopRemoteDebug() {
        return false;
    }
}
