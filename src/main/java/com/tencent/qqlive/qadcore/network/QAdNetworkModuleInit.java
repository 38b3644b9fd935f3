/*
 * Registers the ad module's settings with the shared network layer. init passes the app context,
 * the JCE command class and a callback that the layer calls to build request headers, to report
 * finished requests and to build URLs. Each header carries a fixed app id, the device GUID and a
 * QUA block built anew for every request from current device and app values.
 */
package com.tencent.qqlive.qadcore.network;

import android.content.Context;

import com.qq.taf.jce.JceStruct;
import com.tencent.qqlive.network.NetworkConfig;
import com.tencent.qqlive.network.NetworkContext;
import com.tencent.qqlive.ona.protocol.jce.QQVideoADJCECmd;
import com.tencent.qqlive.qadcommon.manager.QAdAppConfigManager;
import com.tencent.qqlive.qadcommon.manager.QAdDeviceInfoManager;
import com.tencent.qqlive.qadcommon.util.QAdDeviceUtils;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.route.RequestTaskInfo;
import com.tencent.qqlive.route.TaskAddress;
import com.tencent.qqlive.route.dual.DualDecideResultInfo;
import com.tencent.qqlive.route.jce.QUA;
import com.tencent.qqlive.route.jce.RequestHead;
import com.tencent.qqlive.route.jce.ResponseHead;

public class QAdNetworkModuleInit {

    /**
     * Sent as the decimal string "1000005" in the appId of every request head.
     */
    public static final int APPID = 1000005;

    public static void init() {
        NetworkConfig.setup(QADUtilsConfig.getAppContext(), QQVideoADJCECmd.class,  new NetworkConfig.NetworkConfigCallback() {

            @Override
            public long getLoginQQUin() {
                // Returns 0, so no login account number is supplied.
                return 0;
            }

            @Override
            public RequestHead createRequestHead(int cmdId, int requestId, int cmdAsInt) {
                return createRepHead(cmdId, requestId, cmdAsInt, QADUtilsConfig.getAppContext());
            }

            @Override
            public int onNetworkRequestFinish(int cmdAsInt, int ret, Throwable failMsg, RequestTaskInfo taskInfo, JceStruct point, ResponseHead rspHead, JceStruct point1, NetworkContext netContext) {
                // Passes the result code through unchanged, with no handling of its own.
                return ret;
            }

            @Override
            public void onDualStackDecideFinish(int requestId, DualDecideResultInfo resultInfo) {

            }

            @Override
            public String makeUrlString(TaskAddress address) {
                // Uses the address's IP-direct URL, and a null address yields an empty string.
                return address != null ? address.getIPDirectUrl() : "";
            }
        });
    }

    private static RequestHead createRepHead(int cmdId, int requestId, int cmdAsInt, Context config){
        // Fills the request id and command id from the arguments and the GUID from the device info
        // singleton.
        RequestHead head = new RequestHead();
        head.requestId = requestId;
        head.cmdId = cmdId;
        head.appId = String.valueOf(APPID);
        head.guid = QAdDeviceInfoManager.getInstance().getGuid();
        head.qua = createQUA();
        return head;
    }

    /**
     * A new QUA is built for each header, so the network type and device identifiers are read at
     * request time. Screen size and dpi come from static fields of QAdDeviceUtils as they stand,
     * and platform, markerId and deviceType are fixed constants.
     */
    private static QUA createQUA(){
        QUA qua = new QUA();
        qua.platformVersion = QAdDeviceUtils.platformVersion;
        qua.screenWidth = QAdDeviceUtils.sWidth;
        qua.screenHeight = QAdDeviceUtils.sHeight;

        qua.versionCode = String.valueOf(QADUtilsConfig.getVersionCode());
        qua.versionName = QADUtilsConfig.getVersionName();
        qua.platform = 3;
        qua.markerId = 1;
        qua.networkMode = QAdDeviceUtils.getNetworkCellType();
        qua.imei = QAdDeviceUtils.getImei();
        qua.imsi = QAdDeviceUtils.getDeviceIMSI();
        qua.densityDpi = (int) QAdDeviceUtils.sDpi;
        qua.channelId = QAdAppConfigManager.getInstance().getAppChannel();
        qua.omgId = QAdDeviceInfoManager.getInstance().getOmgid();
        qua.deviceId = QAdDeviceUtils.getAndroidId();
        qua.deviceModel= QAdDeviceUtils.getHwMachine();
        qua.deviceType = 1;
        qua.mac = QAdDeviceUtils.getMac();
        return qua;
    }
}
