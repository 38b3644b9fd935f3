/*
 * Client facade that WnsReporter drives: it calls init once and keeps the client only when that
 * returns true, then posts work to getHandler and sends events through report.
 */
package com.tencent.wns.env;

import android.os.Handler;

import java.util.Map;

public interface WnsClient {

    /**
     * 初始化
     *
     * @param appId
     * @param environment
     * @return true for ok
     */
    boolean init(int appId, Environment2 environment, Logger2 logger);

    void setMode(int mode);

    boolean report(String event, boolean isRealTime, Map<String, String> info, boolean encrypt, long startTime);

    Handler getHandler();

    String getUserId();

    String getVersion();

    String getDeviceId();

    boolean isOnline();

    int getAppId();

    int getPlatform();

    void flush();
}
