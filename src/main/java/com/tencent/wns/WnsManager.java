/*
 * Keeps process-wide WNS client settings and hooks as static state behind the single INSTANCE.
 * This state covers the channel name strings, the default command channel, a command-to-channel
 * map, timeouts, a report sample value, two listener references and a required logger.
 * initWnsGlobal passes the Application to Global.init. initWns and initWnsInProcess fetch the
 * third-party WnsService from WnsClientFactory, hand it the app id, version and channel, and start
 * it. decodeRespMsgTime records a server time together with the local elapsed clock reading taken
 * when it was stored.
 */
package com.tencent.wns;

import android.app.Application;
import android.os.SystemClock;

import com.tencent.base.Global;
import com.tencent.interfaces.ILog;
import com.tencent.wns.client.inte.WnsAppInfo;
import com.tencent.wns.client.inte.WnsClientFactory;
import com.tencent.wns.client.inte.WnsService;
import com.tencent.wns.listener.IAppData;
import com.tencent.wns.listener.IWnsEvent;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class WnsManager {

    /**
     * Backing store for the log property, built with Kotlin's notNull delegate, so reading it
     * through getLog before setLog has run throws IllegalStateException.
     */
    private static final ReadWriteProperty<Object, ILog> logDelegate;

    private static String NETWORK_CHANNEL_HTTPS;

    private static String NETWORK_CHANNEL_WNS;

    private static String NETWORK_CHANNEL_WNS_HTTPS;

    private static String NETWORK_CHANNEL_HTTPS_WNS;

    private static final String mCgiUrl = null;

    private static IWnsEvent wnsEventListener;

    private static IAppData appDataListener;

    /**
     * getWid returns this as decimal text, so a value never assigned reads back as "0".
     */
    private static long mWid;

    private static String buildNumber = "";

    private static int versionCode;

    private static String qua = "";

    private static long mLastServerTime;

    /**
     * Read from SystemClock.elapsedRealtime, which counts from boot and does not move when the
     * wall clock is changed.
     */
    private static long mLastSetTime;

    private static String mDefaultCmdChannel;

    /**
     * Created empty in the static block, while mDefaultCmdChannel starts as "wns".
     */
    private static HashMap<String, String> mCmdChannelMap;

    private static int mWnsTimeOut;

    private static int mHttpTimeOut;

    private static int mReportSample;

    public static final WnsManager INSTANCE;

    /**
     * Single-entry array of KProperty references; entry 0 identifies the log property to
     * logDelegate on every get and set.
     */
    final static /* synthetic */ KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WnsManager.class), "log", "getLog()Lcom/tencent/interfaces/ILog;"))};

    private WnsManager() {
    }

    public final String getBuildNumber() {
        return buildNumber;
    }

    public final int getVersionCode() {
        return versionCode;
    }

    public final String getQUA() {
        return qua;
    }

    public final String getWid() {
        return String.valueOf(mWid);
    }

    public final String getNETWORK_CHANNEL_HTTPS() {
        return NETWORK_CHANNEL_HTTPS;
    }

    public final String getNETWORK_CHANNEL_WNS() {
        return NETWORK_CHANNEL_WNS;
    }

    public final String getNETWORK_CHANNEL_WNS_HTTPS() {
        return NETWORK_CHANNEL_WNS_HTTPS;
    }

    public final String getNETWORK_CHANNEL_HTTPS_WNS() {
        return NETWORK_CHANNEL_HTTPS_WNS;
    }

    public final IWnsEvent getWnsEventListener() {
        return wnsEventListener;
    }

    public final void setWnsEventListener(IWnsEvent wnsEventListener) {
        WnsManager.wnsEventListener = wnsEventListener;
    }

    public final IAppData getAppDataListener() {
        return appDataListener;
    }

    public final void setAppDataListener(IAppData appDataListener) {
        WnsManager.appDataListener = appDataListener;
    }

    /**
     * Null checks throw for application, appVersion or channelId, while the primitive appid is not
     * checked; the values go into a WnsAppInfo built by chained setters, and one initAndStartWns
     * call both initializes and starts the service.
     */
    public final void initWns(Application application, int appid, String appVersion, String channelId) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(appVersion, "appVersion");
        Intrinsics.checkParameterIsNotNull(channelId, "channelId");
        WnsClientFactory.getThirdPartyWnsService().initAndStartWns(application,
                (new WnsAppInfo()).setAppId(appid).setAppVersion(appVersion).setChannelId(channelId));
    }

    /**
     * Passes the same values positionally, plus false and 1, and starts the service as a separate
     * call after initialization.
     */
    public final void initWnsInProcess(Application application, int appid, String appVersion, String channelId) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(appVersion, "appVersion");
        Intrinsics.checkParameterIsNotNull(channelId, "channelId");
        WnsService wnsService = WnsClientFactory.getThirdPartyWnsService();
        wnsService.initWnsWithAppInfo(appid, appVersion, channelId, false, 1);
        wnsService.startWnsService();
    }

    public static final void initWnsGlobal(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Global.init(application);
    }

    /**
     * Stores the local elapsed time first and the server value second, so the pair records when
     * this server time was received.
     */
    public static final void decodeRespMsgTime(long serverTime) {
        mLastSetTime = SystemClock.elapsedRealtime();
        WnsManager.mLastServerTime = serverTime;
    }

    public final ILog getLog() {
        return (ILog) logDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * The parameter name "<set-?>" comes from a Kotlin property setter; a null log is rejected
     * here before it reaches the delegate.
     */
    public final void setLog(ILog log) {
        Intrinsics.checkParameterIsNotNull(log, "<set-?>");
        logDelegate.setValue(this, $$delegatedProperties[0], log);
    }

    static {
        NETWORK_CHANNEL_HTTPS = "https";
        NETWORK_CHANNEL_WNS = "wns";
        NETWORK_CHANNEL_WNS_HTTPS = "wns_https";
        NETWORK_CHANNEL_HTTPS_WNS = "https_wns";
        // Assigned before INSTANCE exists, so the delegate is ready by the time the singleton can
        // be reached.
        logDelegate = Delegates.INSTANCE.notNull();
        INSTANCE = new WnsManager();

        NETWORK_CHANNEL_HTTPS = "https";
        NETWORK_CHANNEL_WNS = "wns";
        NETWORK_CHANNEL_WNS_HTTPS = "wns_https";
        NETWORK_CHANNEL_HTTPS_WNS = "https_wns";
        mDefaultCmdChannel = NETWORK_CHANNEL_WNS;
        mCmdChannelMap = new HashMap<>();
        // Both timeouts start at 15000, and mReportSample starts at 5.
        mWnsTimeOut = 15000;
        mHttpTimeOut = 15000;
        mReportSample = 5;
    }

}
