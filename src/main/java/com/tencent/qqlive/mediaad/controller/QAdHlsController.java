/*
 * Drives an HLS in-stream ad on top of the video insert controller. It parses the ad response into
 * an AdInsideHlsVideoItem, builds range reports from it, sends exposure reports and, on close,
 * sends one exposure-end report. Played time is tracked in spans: doReportStartAd opens a span at
 * the current player position, a seek event adds the span up to the seek origin and closes it, a
 * seek-complete event reopens it at the seek target, and closeAd adds the last open span. Every
 * later report method reads the item stored by handlerAdResponse, so each yields nothing until a
 * response has been parsed.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.data.QAdSeekParams;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideHlsVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdRangeReport;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadcore.event.IEventHandler;
import com.tencent.qqlive.qadcore.event.IQAdEventObject;
import com.tencent.qqlive.qadreport.adexposure.QAdStandardExposureReportInfo;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.report.mta.QAdBaseMTAReport;

import java.util.ArrayList;
import java.util.HashMap;

public class QAdHlsController extends QAdVideoInsertController {
    private static final String TAG = "QAdHlsController";

    /**
     * Parsed ad data set by handlerAdResponse; null until a viewType 13 payload decodes.
     */
    private AdInsideHlsVideoItem mAdInsideHlsVideoItem;
    /**
     * Player position where the current played span began, or -1 while no span is open (before
     * start, and between a seek's start and its completion).
     */
    private long mLastStartPosition = -1;
    /**
     * Sum of closed played spans in player time; starting at 10000 and seeking from 25000 adds
     * 15000.
     */
    private long mTotalPlayedDuration = 0;
    /**
     * Last player position seen inside the anchor range, -1 until one is seen; sent with the
     * exposure-end report.
     */
    private long mLastInRangePos = -1;
    /**
     * Wall-clock time of the start report; closeAd subtracts it from the current time to get the
     * real elapsed duration.
     */
    private long mFirstPlayedTime = -1;

    public QAdHlsController(Context context, IEventHandler eventHandler) {
        super(context, eventHandler);
    }

    @Override
    public void onEvent(int eventChannel, IQAdEventObject eventObject) {
        // The base controller handles the event first; the switch below adds the played-time
        // bookkeeping.
        super.onEvent(eventChannel, eventObject);

        switch (eventChannel) {
            case 7:
                /* SEEK动作发生，此时seek还不一定完成，但是获取到了seek起始位置。
                将上次开始位置到seek起始位置之间的播放时长进行叠加
                */
                if (eventObject instanceof QAdSeekParams) {
                    final QAdSeekParams params = (QAdSeekParams) eventObject;
                    // Only an open span counts; with -1 there is nothing to add, e.g. when a
                    // second seek starts before the first one completes.
                    if (mLastStartPosition > -1) {
                        mTotalPlayedDuration += (params.mSeekFromPosition - mLastStartPosition);
                    }
                    // Closing the span here keeps time spent during the seek out of the total
                    // until seek complete reopens it.
                    mLastStartPosition = -1;
                }
                StringBuilder startSeekBuilder = StringOptimizer.obtainStringBuilder();
                StringOptimizer.recycleStringBuilder(startSeekBuilder.append("received PLAYER_State_Start_Seek mTotalPlayedDuration:").append(mTotalPlayedDuration));
                QAdLog.d(TAG, startSeekBuilder.toString());
                break;
            case 15:
                // SEEK结束，将mLastStartPosition设置为seek的目的地，为继续算时长做准备
                if (eventObject instanceof QAdSeekParams) {
                    final QAdSeekParams params = (QAdSeekParams) eventObject;
                    // Reopens the span at the seek target; a seek to 40000 followed by a close at
                    // 50000 adds 10000.
                    mLastStartPosition = params.mSeekToPosition;
                }
                StringBuilder seekCompleteBuilder = StringOptimizer.obtainStringBuilder();
                StringOptimizer.recycleStringBuilder(seekCompleteBuilder.append("received PLAYER_State_Seek_Complete mLastPlayPosition:").append(mLastPlayPosition));
                QAdLog.d(TAG, seekCompleteBuilder.toString());
                break;
        }
    }

    @Override
    boolean handlerAdResponse(AdAnchorItem anchorItem) {
        // Only the first template item decides the outcome; a null anywhere along the way yields
        // false.
        if (anchorItem != null && anchorItem.templetItemList != null && anchorItem.templetItemList.size() > 0 && anchorItem.templetItemList.get(0) != null) {
            switch (anchorItem.templetItemList.get(0).viewType) {
                /*
                    viewType 13 按视频插入数据解析；解析失败或 viewType 3 时按空广告处理
                 */

                case 13:
                    AdInsideHlsVideoItem adInsideHlsVideoItem = handleVideoInsertAdResponse(anchorItem.templetItemList.get(0));
                    if (adInsideHlsVideoItem != null) {
                        mAdInsideHlsVideoItem = adInsideHlsVideoItem;
                        return true;
                    }

                // With no break after case 13, a failed parse falls into this empty-ad branch, and
                // the method then returns false at the end.
                case 3:
                    handleEmptyAdResponse(anchorItem.templetItemList.get(0));
                    break;

                default:
                    return false;
            }
        }

        return false;
    }

    private AdInsideHlsVideoItem handleVideoInsertAdResponse(AdTempletItem adTempletItem) {
        AdInsideHlsVideoItem adInsideHlsVideoItem = null;
        try {
            // Decodes the template's byte payload into a fresh item; any decode exception is
            // logged and yields null, which the caller treats as failure.
            adInsideHlsVideoItem = Utils.bytesToJce(adTempletItem.data, new AdInsideHlsVideoItem());
        } catch (Exception e) {
            QAdLog.e(TAG, e);
        }

        return adInsideHlsVideoItem;
    }

    @Override
    boolean handlerAdRangeReportInfos() {
        // Rebuilt from the stored item on each call; true even for an empty list, false only when
        // the item, its order or its exposure item is missing.
        mAdRangeReportInfos = getRangeReportInfo(mAdInsideHlsVideoItem);
        return mAdRangeReportInfos != null;
    }

    private ArrayList<RangeReportInfo> getRangeReportInfo(AdInsideHlsVideoItem adInsideHlsVideoItem) {
        ArrayList<RangeReportInfo> adRangeReportInfos = null;
        if (adInsideHlsVideoItem != null && adInsideHlsVideoItem.orderItem != null
                && adInsideHlsVideoItem.orderItem.exposureItem != null) {
            adRangeReportInfos = new ArrayList<>();

            // One RangeReportInfo per AdRangeReport, kept in list order.
            for (AdRangeReport adRangeReport : adInsideHlsVideoItem.orderItem.exposureItem.rangeReportList) {
                adRangeReportInfos.add(new RangeReportInfo(adRangeReport));
            }
        }

        return adRangeReportInfos;
    }

    @Override
    public int getAdType() {
        return 18;
    }

    @Override
    String getOrderId() {
        if (mAdInsideHlsVideoItem != null && mAdInsideHlsVideoItem.orderItem != null) {
            return mAdInsideHlsVideoItem.orderItem.orderId;
        }
        return null;
    }

    @Override
    boolean shouldHideWholeSuperCorner() {
        return true;
    }

    @Override
    boolean checkPlayerVisible() {
        // hls类型不校验播放器可见性
        return true;
    }

    /**
     * closeAd needs both baselines set here: elapsed wall time is measured from mFirstPlayedTime,
     * and the first played span opens at the current position.
     */
    @Override
    void doReportStartAd() {
        // 记录首次进入实时的时间戳
        mFirstPlayedTime = System.currentTimeMillis();
        // 记录首次发生播放时播放器时间戳
        mLastStartPosition = mCurrentPlayPosition;
    }

    @Override
    void doExposureReport(AdReport adReport) {
        if (mAdInsideHlsVideoItem != null && mAdInsideHlsVideoItem.orderItem != null) {
            HashMap<String, String> extra = new HashMap<>();
            extra.put("dota_id", mAnchorId);
            // The offset passed is the current position minus the range start, e.g. 12000 at
            // position 42000 in a range starting at 30000.
            QAdStandardExposureReportInfo.createExposureInfo(
                    adReport,
                    mAdInsideHlsVideoItem.orderItem,
                    1000,
                    QADAdxEncryDataUtils.encryDataWithRequestId(getRequestId()),
                    (mCurrentPlayPosition - mAnchorRangeBeginTime), extra).sendReport(null);
        }
    }

    @Override
    protected void onInAnchorRange() {
        super.onInAnchorRange();

        // Inclusive bounds here, unlike the strict test in closeAd.
        if (mCurrentPlayPosition >= mAnchorRangeBeginTime && mCurrentPlayPosition <= mAnchorRangeEndTime) {
            mLastInRangePos = mCurrentPlayPosition;
        }
    }

    @Override
    public void closeAd() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        StringOptimizer.recycleStringBuilder(builder
                .append("closeAd mTotalPlayedDuration=")
                .append(mTotalPlayedDuration)
                .append(", mLastStartPosition=")
                .append(mLastStartPosition)
                .append(", mCurrentPlayPosition=")
                .append(mCurrentPlayPosition)
        );
        QAdLog.d(TAG, builder.toString());
        // The end report goes out only if the anchor range was entered and an item was parsed;
        // super.closeAd runs either way.
        if (mIsFirstInAnchorRange && mAdInsideHlsVideoItem != null && mAdInsideHlsVideoItem.orderItem != null) {
            // mLastStartPosition有效时，累加从上次开始位置到当前位置的播放时长
            if (mLastStartPosition > -1) {
                // Closes the open span at the current position; a span started at 40000 and closed
                // at 50000 adds 10000.
                mTotalPlayedDuration += (mCurrentPlayPosition - mLastStartPosition) ;
            }

            String exposureEndType;
            // End type 3 when closed strictly inside the range; 2 when no span is open or it
            // started at or after the range end; else 0, e.g. range 0 to 30000, close at 30000,
            // span start 5000 gives 0.
            if (mCurrentPlayPosition > mAnchorRangeBeginTime && mCurrentPlayPosition < mAnchorRangeEndTime) {
                exposureEndType = "3";
            } else if (mLastStartPosition < 0 || mLastStartPosition >= mAnchorRangeEndTime) {
                exposureEndType = "2";
            } else {
                exposureEndType = "0";
            }
            // point report
            QAdBaseMTAReport.doInsideExposureEndReport(mQAdRequestInfo, mAdInsideHlsVideoItem.orderItem, exposureEndType,
                    mTotalPlayedDuration, System.currentTimeMillis() - mFirstPlayedTime, mLastInRangePos, mAnchorId);
        }

        // Base close runs last, after the report above has read the anchor and range fields.
        super.closeAd();
    }
}
