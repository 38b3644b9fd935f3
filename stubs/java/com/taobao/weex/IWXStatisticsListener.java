// Stand-in for the Weex SDK (pre-0.19 API; not served): the host's listener of SDK start and page
// load milestones.
package com.taobao.weex;

public interface IWXStatisticsListener {
    void onSDKEngineInitialize();

    void onJsFrameworkStart();

    void onJsFrameworkReady();

    void onFirstView();

    void onFirstScreen();

    void onHttpStart();

    void onHeadersReceived();

    void onHttpFinish();

    void onException(String instanceid, String errCode, String msg);
}
