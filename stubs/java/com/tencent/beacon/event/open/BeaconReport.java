package com.tencent.beacon.event.open;

import android.content.Context;
import android.util.Log;

import com.tencent.beacon.qimei.IAsyncQimeiListener;
import com.tencent.beacon.qimei.Qimei;

/**
 * Stand-in for the Beacon SDK (not served): only the members this project calls.
 * Reports are accepted and written to logcat, nothing is uploaded; the Qimei stays empty.
 */
public class BeaconReport {
    private static final BeaconReport INSTANCE = new BeaconReport();

    private boolean logAble;
    private String appVersion;
    private String channelID;
    private boolean strictMode;
    private boolean started;
    private java.util.Map<String, String> additionalParams;
    private final Qimei qimei = new Qimei();

    public static BeaconReport getInstance() {
        return INSTANCE;
    }

    public boolean getLogAble() {
        return logAble;
    }

    public void setLogAble(boolean logAble) {
        this.logAble = logAble;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public boolean getStrictMode() {
        return strictMode;
    }

    public void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    /** Extra fields every later report carries (kept; nothing is uploaded). */
    public void setAdditionalParams(java.util.Map<String, String> params) {
        additionalParams = params;
    }

    public synchronized void start(Context context, String appKey, Object config) {
        started = true;
    }

    public Qimei getQimei() {
        return qimei;
    }

    public void getQimei(IAsyncQimeiListener listener) {
        if (listener != null) {
            listener.onQimeiDispatch(qimei);
        }
    }

    public EventResult report(BeaconEvent event) {
        if (event == null || !started) {
            return new EventResult(false);
        }
        if (logAble) {
            Log.d("BeaconReport", event.getType() + " " + event.getCode() + " " + event.isSucceed() + " " + event.getParams());
        }
        return new EventResult(true);
    }
}
