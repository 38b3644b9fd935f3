package com.tencent.debugplatform.sdk;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 8}, d1 = "\0t\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010$\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u0003\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\n\b&\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J(\u0010\b\u001a\u00020\t2\u000e\u0010\n\u001a\n\u0012\u0004\u0012\u00020\f\u0018\u00010\u000b2\u000e\u0010\r\u001a\n\u0012\u0004\u0012\u00020\f\u0018\u00010\u000bH\u0016J\b\u0010\u000e\u001a\u00020\tH\u0016J\u0018\u0010\u000f\u001a\u00020\t2\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0011H\u0016J\n\u0010\u0013\u001a\u0004\u0018\u00010\u0014H&J&\u0010\u0015\u001a\u0016\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\f\u0012\u0004\u0012\u00020\u00010\u0016\u0018\u00010\u000b2\b\u0010\u0017\u001a\u0004\u0018\u00010\fH\u0016J\u0012\u0010\u0018\u001a\u0004\u0018\u00010\u00192\u0006\u0010\u001a\u001a\u00020\fH\u0016J\u001c\u0010\u001b\u001a\u00020\t2\u0006\u0010\u001a\u001a\u00020\f2\n\u0010\u001c\u001a\u00060\u001dR\u00020\u001eH\u0016J\"\u0010\u001f\u001a\u0004\u0018\u00010\u00192\u0006\u0010 \u001a\u00020\f2\u0006\u0010!\u001a\u00020\u00112\u0006\u0010\"\u001a\u00020\u0011H\u0016J\u0018\u0010#\u001a\u00020\t2\u0006\u0010\u001a\u001a\u00020\f2\u0006\u0010\u001c\u001a\u00020$H\u0016J\b\u0010%\u001a\u00020\tH\u0016J\u0010\u0010&\u001a\u00020\t2\u0006\u0010\u001a\u001a\u00020\fH\u0016J \u0010'\u001a\u00020(2\u0006\u0010)\u001a\u00020\f2\u0006\u0010\u0012\u001a\u00020\u00112\u0006\u0010*\u001a\u00020\fH&J(\u0010'\u001a\u00020(2\u0006\u0010)\u001a\u00020\f2\u0006\u0010\u0012\u001a\u00020\u00112\u0006\u0010*\u001a\u00020\f2\u0006\u0010+\u001a\u00020,H&J\u0018\u0010-\u001a\u00020(2\u0006\u0010.\u001a\u00020/2\u0006\u00100\u001a\u000201H&J\u001c\u00102\u001a\u00020\t2\u0006\u0010\u001a\u001a\u00020\f2\n\u0010\u001c\u001a\u00060\u001dR\u00020\u001eH\u0016J\b\u00103\u001a\u00020\tH\u0016J\u0010\u00104\u001a\u00020\t2\u0006\u00105\u001a\u00020\fH\u0016J\u0010\u00106\u001a\u00020\t2\u0006\u00107\u001a\u00020\fH\u0016J\b\u00108\u001a\u00020\tH\u0016J\b\u00109\u001a\u00020\tH\u0016J\b\u0010:\u001a\u00020\tH\u0016R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004\u00a8\u0006;", d2 = {"Lcom/tencent/debugplatform/sdk/DebugRuntime;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "setContext", "deleteCookieByHost", "", "domains", "", "", "keys", "deleteWebViewCache", "dyeingTheLog", "expireTime", "", "level", "getApplication", "Landroid/app/Application;", "getCookieByHost", "", "host", "getHtmlSource", "Ljava/io/File;", "url", "getLocalStorageValues", "callback", "Lcom/tencent/debugplatform/sdk/LocalStorage$LocalStorageCallback;", "Lcom/tencent/debugplatform/sdk/LocalStorage;", "getLogFile", "day", "beginHour", "endHour", "getWebShotBitmap", "Lcom/tencent/debugplatform/sdk/WebShotBitmapCallback;", "getWebViewCacheFile", "getWebViewCacheFileByUrl", "log", "", "tag", "message", "throwable", "", "postTaskToThread", "task", "Ljava/lang/Runnable;", "delayMillis", "", "removeLocalStorageValues", "startHttpColor", "startRemoteDebug", "jsUrl", "startWebProxy", "params", "stopHttpColor", "stopRemoteDebug", "stopWebProxy", "sdk_release"})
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
