/*
 * Plays mid-roll video ads tied to an anchor point and sends their dp3 reports. loadAd keeps the
 * anchor item, hands the request to the base video controller, and reports an empty result when
 * the anchor's templates give no ads. updateMonitorReport points the shared VideoAdDp3Reporter
 * singleton at this mid-roll request, using a mid-roll event converter and bid. The dp3 overrides
 * turn mInsideVideoItems entries into event maps that carry the anchor id and displayid 2.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.data.AdVideoItemWrapper;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.mediaad.impl.QAdVideoHelper;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoRequest;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.report.video_ad.QAdVideoFunnelReport;
import com.tencent.qqlive.report.video_ad.dp3.MidAdMTAEventConverter;
import com.tencent.qqlive.report.video_ad.dp3.VideoAdDp3Reporter;
import com.tencent.qqlive.util.QADInsideDataHelper;
import com.tencent.qqlive.util.adloadchecker.QAdLoadCheckerFactory;
import com.tencent.qqlive.utils.Utils;

import java.util.HashMap;

/**
 * 中插看广告
 */
public class QAdMidrollController extends QAdBaseVideoController {

    /**
     * Set only by the two-argument loadAd. getAnchorId reads it directly, so the reports that use
     * the anchor id assume loadAd has run.
     */
    private AdAnchorItem mAdAnchorItem;

    public QAdMidrollController(Context context) {
        super(context);
        TAG = "QAdMidrollController";
    }

    /**
     * With a null request or anchor it fails with error 201 and loads nothing. Otherwise it loads,
     * refreshes cached video files and marks loading finished before checking the anchor's
     * templates.
     */
    public void loadAd(AdInsideVideoRequest adInsideVideoRequest, AdAnchorItem adAnchorItem) {
        if (adInsideVideoRequest == null || adAnchorItem == null) {
            mErrorCode = new ErrorCode(201, "transform adid from video vid failed.");
            notifyFailed(mErrorCode);
            return;
        }
        mAdAnchorItem = adAnchorItem;
        loadAd(adInsideVideoRequest);
        updateAdVideoCacheFiles();
        mIsAdLoadingFinished = true;
        // If the anchor's template list gives no usable items, an empty-ad report is sent even
        // though loading itself went ahead.
        if (Utils.isEmpty(handleAdTempletList(adAnchorItem.templetItemList))) {
            doEmptyReport(true);
        }
    }

    @Override
    protected void setAdType() {
        // The load check in checkShouldLoadAd uses the same type value, 3.
        mAdType = 3;
    }

    @Override
    public void updateMonitorReport(AdInsideVideoRequest adInsideVideoRequest, long playerEnterRequestTime) {
        mRequestInfo = QAdVideoHelper.createRequestInfo(adInsideVideoRequest, getRequestId(), playerEnterRequestTime, mAdType);
        // VideoAdDp3Reporter.INSTANCE is a shared singleton, so this replaces its request info,
        // converter and bid for whatever reports come next.
        VideoAdDp3Reporter.INSTANCE.updateReportInfo(mRequestInfo);
        VideoAdDp3Reporter.INSTANCE.setVideoAdMtaEventConverter(new MidAdMTAEventConverter());
        VideoAdDp3Reporter.INSTANCE.setBid("10021013");
        beginSdkDp3();
        QAdVideoFunnelReport.doSDKCalledReport(mRequestInfo);
    }
    @Override
    public ErrorCode checkShouldLoadAd() {
        // A non-null result means the ad should not be requested; it is logged and returned to the
        // caller unchanged.
        ErrorCode errorCode = QAdLoadCheckerFactory.buildLoadCheckerWithAdType(3).check(this.mContext, this.mRequestInfo);
        if (errorCode != null) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("[CHECK][LOADAD] 不请求广告错误码：");
            sb.append(errorCode.getCode());
            sb.append("MSG;");
            sb.append(errorCode.getMsg());
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.d(this.TAG, sb.toString());
        }
        return errorCode;
    }


    @Override
    protected void reportDp3ReceiveAD() {
        // Adds one 2250 event per wrapper that is non-null and passes needDP3Report. For example,
        // three wrappers with one failing the check give two events.
        int size = mInsideVideoItems.size();
        for (int i = 0; i < size; i++) {
            AdVideoItemWrapper adVideoItemWrapper = mInsideVideoItems.get(i);
            if (adVideoItemWrapper == null || !needDP3Report(adVideoItemWrapper.adItem)) {
                continue;
            }
            String orderAdType = QADInsideDataHelper.getOrderAdType(mInsideVideoItems, i);
            String orderId = QADInsideDataHelper.getOrderId(mInsideVideoItems, i);
            HashMap<String, String> map = new HashMap<>();
            // An empty or missing order id is reported as "-1", and the same rule holds in every
            // report in this class.
            map.put("oid", (TextUtils.isEmpty(orderId) ? "-1" : orderId));
            map.put("orderAdType", orderAdType);
            map.put("displayid", String.valueOf(2));
            addDp3Event(2250, map);
        }
    }

    @Override
    protected void reportDp3StartAd(int curOrderIndex) {
        // The order ad type comes from mCurrentAdItemIndex, while the ids and duration come from
        // the curOrderIndex argument.
        String orderAdType = QADInsideDataHelper.getOrderAdType(mInsideVideoItems, mCurrentAdItemIndex);
        String orderId = QADInsideDataHelper.getOrderId(mInsideVideoItems, curOrderIndex);
        String soid = QADInsideDataHelper.getSOrderId(mInsideVideoItems, curOrderIndex);
        int duration = QADInsideDataHelper.getOidDuration(mInsideVideoItems, curOrderIndex);
        HashMap<String, String> startAdMap = new HashMap<>();
        startAdMap.put("oid", (TextUtils.isEmpty(orderId) ? "-1" : orderId));
        startAdMap.put("soid", soid);
        startAdMap.put("playVidTime", String.valueOf(mAdPlayedDuration));
        startAdMap.put("allAdDuration", String.valueOf(duration));
        startAdMap.put("anchorid", getAnchorId());
        startAdMap.put("displayid", String.valueOf(2));
        startAdMap.put("orderAdType", orderAdType);
        addDp3Event(2350, startAdMap);
    }

    @Override
    protected void reportClickDp3(int clickX, int clickY) {
        String orderAdType = QADInsideDataHelper.getOrderAdType(mInsideVideoItems, mCurrentAdItemIndex);
        String orderId = QADInsideDataHelper.getOrderId(mInsideVideoItems, mCurrentAdItemIndex);
        // Both flags are sent as 1 or 0; landscape orientation counts as fullscreen.
        int isFullScreen= (com.tencent.qqlive.qadutils.Utils.isLandscape(mContext) ? 1 : 0);
        int isMuted = (mIsMute ? 1 : 0);
        HashMap<String, String> clickMap = new HashMap<>();
        clickMap.put("oid", (TextUtils.isEmpty(orderId) ? "-1" : orderId));
        clickMap.put("fullscreen", String.valueOf(isFullScreen));
        clickMap.put("muted", String.valueOf(isMuted));
        clickMap.put("clickX", String.valueOf(clickX));
        clickMap.put("clickY", String.valueOf(clickY));
        clickMap.put("anchorid", getAnchorId());
        clickMap.put("displayid", String.valueOf(2));
        clickMap.put("orderAdType", orderAdType);
        addDp3Event(2451, clickMap);
    }


    @Override
    protected void reportDp3RollCompleted(int curOrderIndex) {
        String orderAdType = QADInsideDataHelper.getOrderAdType(mInsideVideoItems, mCurrentAdItemIndex);
        String orderId = QADInsideDataHelper.getOrderId(mInsideVideoItems, curOrderIndex);
        HashMap<String, String> playCompleteMap = new HashMap<>();
        playCompleteMap.put("oid", (TextUtils.isEmpty(orderId) ? "-1" : orderId));
        playCompleteMap.put("playVidTime", String.valueOf(mAdPlayedDuration));
        playCompleteMap.put("anchorid", getAnchorId());
        playCompleteMap.put("orderAdType", orderAdType);
        addDp3Event(2553, playCompleteMap);
    }

    private String getAnchorId() {
        // Gives an empty string when the anchor has no point item.
        return mAdAnchorItem.pointItem != null ? mAdAnchorItem.pointItem.anchorId : "";
    }


}
