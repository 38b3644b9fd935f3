/*
 * Sends a pre-offline ad request through a QAdPrerollModel and passes the result to a
 * RequestOfflineAdListener as either success or failure.
 */
package com.tencent.qqlive.mediaad.view.preroll.offline;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.model.QAdPrerollModel;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoResponse;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadcore.utility.AdCoreSystemUtil;
import com.tencent.qqlive.qadutils.QAdLog;

public class QAdPrerollOfflineRequestMaker {

    private static final String TAG = "AnchorRequestMaker";

    /**
     * 预离线广告请求
     */
    public static void requestOfflineAdInfo(
            final AdInsideVideoRequest request, final RequestOfflineAdListener listenner) {
        // When the request, its adOfflineInfo or the network is missing, nothing is sent and the
        // listener is never called.
        if (request != null && request.adOfflineInfo != null
                && AdCoreSystemUtil.isNetworkAvailable()) {
            // Writes the pre-offline type into the caller's own request object before sending it.
            request.adOfflineInfo.offlineVideoType = 4;  //预离线

            QAdLog.i(TAG, "requestOfflineAdInfo");

            QAdPrerollModel model = new QAdPrerollModel(new QAdPrerollModel.OnModelLoadFinishCallback() {
                @Override
                public void onLoadFinish(int errCode, boolean isCache, AdInsideVideoResponse response) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("[PreOffline] onLoadFinish, response=")
                            .append(QADUtil.toJson(response));
                    StringOptimizer.recycleStringBuilder(sb);
                    QAdLog.i(TAG, sb.toString());
                    // A transport error, a null response or a nonzero response error code all
                    // count as failure, but only the transport code reaches the listener. So
                    // errCode 0 with a response errCode of 5 reports onRequestAdFail(0).
                    if (errCode != 0 || response == null || response.errCode != 0) {
                        if (listenner != null) {
                            listenner.onRequestAdFail(errCode);
                        }
                    } else {
                        if (listenner != null) {
                            listenner.onRequestAdSuccess(response);
                        }
                    }
                }
            }, false);
            model.doRequest(request);
        }
    }

    /**
     * 请求广告监听
     */
    public interface RequestOfflineAdListener {
        /**
         * 请求广告成功
         *
         * @param response 结果
         */
        void onRequestAdSuccess(AdInsideVideoResponse response);

        /**
         * 请求广告失败
         *
         * @param errorCode 失败原因的回调
         */
        void onRequestAdFail(int errorCode);

    }
}
