/*
 * Receives Weex engine lifecycle callbacks and writes one info line per stage: engine
 * initialization, framework start and ready, first view, first screen and the HTTP phases. Only
 * the framework-ready callback does more: it tells WeexManager that framework initialization has
 * finished. Exceptions are logged at error level.
 */
package com.tencent.vas.weex.adapter;

import com.taobao.weex.IWXStatisticsListener;
import com.tencent.vas.weex.WeexLog;
import com.tencent.vas.weex.WeexManager;

public class WeexStatisticsListener implements IWXStatisticsListener{
    private static final String TAG = "WeexStatisticsListener";

    public WeexStatisticsListener() {

    }


    @Override
    public void onSDKEngineInitialize() {
        WeexLog.i(TAG, "weex onSDKEngineInitialize");
    }

    @Override
    public void onJsFrameworkStart() {
        WeexLog.i(TAG, "weex onJsFramework start");
    }

    @Override
    public void onJsFrameworkReady() {
        WeexLog.i(TAG, "weex onJsFramework ready");
        // callback
        WeexManager.getInstance().frameworkInitFinish();
    }

    @Override
    public void onFirstView() {
        WeexLog.i(TAG, "weex onFirstView");
    }

    @Override
    public void onFirstScreen() {
        WeexLog.i(TAG, "weex onFirstScreen");
    }

    @Override
    public void onHttpStart() {
        WeexLog.i(TAG, "weex onHttpStart");
    }

    @Override
    public void onHeadersReceived() {
        WeexLog.i(TAG, "weex onHeadersReceived");
    }

    @Override
    public void onHttpFinish() {
        WeexLog.i(TAG, "weex onHttpFinish");
    }

    @Override
    public void onException(String instanceid, String errCode, String msg) {
        // Null fields become empty strings, so the message never shows the text null.
        WeexLog.e(TAG, "weex onExecption, instance:" + (instanceid == null ?"" : instanceid)
                + " , errorCode:" + (errCode == null?"" : errCode) + " , msg:" + (msg == null ?"" : msg));
    }

}
