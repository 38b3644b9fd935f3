/*
 * Preloads the pre-roll ad for the next video. It builds a pre-roll request for the current video,
 * swaps in the next vid and cid, checks whether the ad should load, and sends the request through
 * a QAdPrerollModel. The model callback packs the request, a timestamp, and either the response or
 * an ErrorCode into a LoadAdItem. It then files funnel success or failure reports and stores the
 * item in QAdStore as the preloaded ad. All methods are static; the store is the only state they
 * share.
 */
package com.tencent.qqlive.mediaad.impl;

import android.content.Context;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.AdVideoItemWrapper;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.mediaad.data.LoadAdItem;
import com.tencent.qqlive.mediaad.model.QAdPrerollModel;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoResponse;
import com.tencent.qqlive.playerinterface.QAdUserInfo;
import com.tencent.qqlive.playerinterface.QAdVideoInfo;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.report.video_ad.QAdVideoFunnelReport;
import com.tencent.qqlive.util.QADInsideDataHelper;
import com.tencent.qqlive.util.QAdStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QAdPreVideoDataPreloader {

    /**
     * 预加载下一个视频的前贴片资源。
     *
     * @param videoInfo 播放器的视频信息。
     * @param definition 播放清晰度。
     * @param userInfo 播放器的用户信息。
     * @param context 显示广告的容器上下文。
     */
    public static void preLoadNextAd(QAdVideoInfo videoInfo,
                              String definition, QAdUserInfo userInfo,
                              Context context) {
        // One new UUID serves as the request id and as the id in the request info, which ties the
        // funnel reports to this request.
        String requestObjId = AdCoreUtils.getUUID();
        AdInsideVideoRequest request = QAdVideoHelper.makeAdInsideVideoRequest(context
                , videoInfo, definition, userInfo, requestObjId, 1, true);

        if (request != null) {
            // The ids are swapped only when adVideoInfo exists; otherwise the request keeps the
            // current video's ids.
            if (request.adVideoInfo != null) {
                request.adVideoInfo.vid = videoInfo.getNextVid();
                request.adVideoInfo.coverId = videoInfo.getNextCid();
            }

            QAdRequestInfo requestInfo = QAdVideoHelper.createRequestInfo(
                    request, requestObjId, videoInfo.getVideoDuration(), 1);
            requestInfo.isPreloadNext = true;
            // A null result means the ad may be loaded; any error code skips the preload without a
            // report.
            if (QAdVideoHelper.checkPreVideoShouldLoadAd(context, requestInfo) == null) {
                preLoadNextAd(request, requestInfo);
            }
        }
    }

    /**
     * 执行预加载。
     * @param request 请求实体对象。
     */
    public static void preLoadNextAd(AdInsideVideoRequest request, QAdRequestInfo requestInfo) {
        if (request != null) {

            // The start report is skipped when requestInfo is null, but the request is still sent.
            if (requestInfo != null) {
                QAdVideoFunnelReport.doRequestStartReport(requestInfo);
            }
            QAdPrerollModel model = getPreLoadNextAdPrerollModel(request, requestInfo);

            model.doRequest(request);
        }
    }

    /**
     * 创建请求前贴片对象。
     *
     * @param request 请求对象的实体。
     * @return 请求预加载下一个视频前贴片的请求。
     */
    public static QAdPrerollModel getPreLoadNextAdPrerollModel(final AdInsideVideoRequest request, final QAdRequestInfo requestInfo) {
        return new QAdPrerollModel(new QAdPrerollModel.OnModelLoadFinishCallback() {

            @Override
            public void onLoadFinish(int errCode, boolean isTimeOut, AdInsideVideoResponse response) {

                LoadAdItem item = new LoadAdItem();
                item.setAdRequest(request);
                // The time recorded is when the response arrives, not when the request was sent.
                item.setRequestTime(System.currentTimeMillis());
                // Success needs both the transport code and the response's own errCode to be 0.
                if (errCode == 0 && response != null && response.errCode == 0) {
                    // 预加载下一个视频的资源数据。
                    item.setAdResponse(response);
                    ArrayList<AdVideoItemWrapper> resultList = new ArrayList<AdVideoItemWrapper>();

                    String definition = QADInsideDataHelper.getDefinition(request);
                    QADInsideDataHelper.convertResponse(response.videoAdItemList, resultList, null, definition, false);
                    List<Map<String ,String>> reportList = QAdVideoHelper.convertADListLoadSuccessReportList(resultList);

                    QAdVideoFunnelReport.doRequestSuccessReport(requestInfo, reportList, response.emptyAdReason,
                            response.extraInfo == null ? "" : response.extraInfo.adReportReason);
                } else {
                    // 请求预加载前贴片资源失败。
                    String reason = "The ad request was unsuccessful due to network connectivity.";
                    if (errCode == 0 && response != null) {
                        reason = "transform adid from video vid failed.";
                    }
                    int errorCode = errCode != 0 ? 504 : 201;
                    item.setErrorCode(new ErrorCode(errorCode, reason));

                    if (errCode != 0) {

                        // The fail report type is 3 for transport codes -822 and -823, 1 for other
                        // transport errors, and 2 for a server errCode. A null response with
                        // transport code 0 gets no fail report.
                        if (errCode == -822
                                || errCode == -823) {
                            QAdVideoFunnelReport.doRequestFailReport(requestInfo, 3, errCode);
                        } else {
                            QAdVideoFunnelReport.doRequestFailReport(requestInfo, 1, errCode);
                        }
                    } else if (response != null && response.errCode != 0) {
                        QAdVideoFunnelReport.doRequestFailReport(requestInfo, 2, response.errCode);
                    }
                }

                // The item is stored whether or not the preload succeeded, so a failed preload
                // replaces any earlier stored item.
                QAdStore store = QAdStore.getInstance();
                store.setPreLoadAd(item);
            }

        }, false);
    }
}
