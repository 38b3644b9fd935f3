/*
 * Singleton WnsClient that holds no state of its own: init installs the logger sink and hands the
 * app id and environment to SdkBaseInfo, report goes to ReportFacade, and the getters read
 * SdkBaseInfo or NetworkState.
 */
package com.tencent.wns.env;

import android.os.Handler;

import com.tencent.wns.acc.core.SdkBaseInfo;
import com.tencent.wns.env.impl.log.HlAccLogger;
import com.tencent.wns.acc.core.net.InitParam;
import com.tencent.wns.acc.core.net.NetworkState;
import com.tencent.wns.report.send.ReportFacade;

import java.util.Map;

public class WnsClientImpl implements WnsClient {
    private static WnsClientImpl INSTANCE = new WnsClientImpl();

    private WnsClientImpl() {
    }

    public static WnsClientImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean init(int appId, Environment2 environment, Logger2 logger) {
        // A null environment is rejected before any global state is touched, so the logger sink is
        // left unchanged.
        if (environment == null) {
            return false;
        }
        HlAccLogger.setSink(logger);
        SdkBaseInfo.init(appId, new InitParam(appId), environment);
        return true;
    }

    @Override
    public boolean report(String event, boolean realTime, Map<String, String> info, boolean encrypt, long timeStamps) {
        // The fifth argument to ReportFacade.report is always true; the other values pass through
        // unchanged.
        return ReportFacade.report(event, realTime, info, encrypt, true, timeStamps);
    }

    @Override
    public Handler getHandler() {
        return SdkBaseInfo.getWorkerHandler();
    }

    @Override
    public int getAppId() {
        // Returns NetworkState's access type, which WnsReporter copies into each event.
        return NetworkState.getAccessType();
    }

    @Override
    public int getPlatform() {
        return NetworkState.getOperatorType();
    }

    @Override
    public String getVersion() {
        return SdkBaseInfo.appName;
    }

    @Override
    public String getDeviceId() {
        return SdkBaseInfo.getPackageName();
    }

    @Override
    public void flush() {
        // Skips the refresh when no worker handler exists yet; otherwise NetworkState.refresh runs
        // on that handler's thread, not the caller's.
        if (SdkBaseInfo.getWorkerHandler() != null) {
            SdkBaseInfo.getWorkerHandler().post(new Runnable() {
                @Override
                public void run() {
                    NetworkState.refresh();
                }
            });
        }
    }

    @Override
    public String getUserId() {
        return NetworkState.getConnectionKey();
    }

    @Override
    public boolean isOnline() {
        return NetworkState.isNetworkAvailable();
    }

    @Override
    public void setMode(int mode) {
        SdkBaseInfo.setAppId(mode);
    }


}
