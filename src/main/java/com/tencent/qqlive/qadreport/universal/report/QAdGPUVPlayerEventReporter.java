/*
 * Turns player state and progress events for one ad order into one-time wisdom reports at 0, 25,
 * 50, 75 and 100 percent. Five flags record which milestones have been sent. Progress events send
 * any milestone newly reached. State ids 1 and 8 at offset zero clear the flags and send the 0
 * mark. State id 4 sends the 100 mark and then clears the flags, so a later run reports from
 * scratch.
 */
package com.tencent.qqlive.qadreport.universal.report;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.qadreport.adwisdomreport.QAdAdxWisdomReporter;
import com.tencent.qqlive.qadreport.universal.IUVPlayerEventReporter;
import com.tencent.qqlive.qadreport.universal.UVPlayerEvent;
import com.tencent.qqlive.qadutils.QAdLog;

/**
 * GP焦点图的播放事件UVPlayer的上报
 */

public class QAdGPUVPlayerEventReporter implements IUVPlayerEventReporter {
    private static final String TAG = "GPFocusUVPlayerEventReporter";

    /** 广告ID */
    protected String mOderId;
    /**
     * Each flag is set once its milestone is sent and is cleared only by resetWisdomReportParams.
     */
    private boolean isPlayingMindReported_0;//播放进度上报
    private boolean isPlayingMindReported_25;//播放进度上报25%
    private boolean isPlayingMindReported_50;//播放进度上报50%
    private boolean isPlayingMindReported_75;//播放进度上报75%
    private boolean isPlayingMindReported_100;//播放进度上报100%

    public QAdGPUVPlayerEventReporter(AdOrderItem adOrderItem) {
        parseData(adOrderItem);
    }

    private void parseData(AdOrderItem adOrderItem) {
        if (adOrderItem != null) {
            // If adOrderItem is null, mOderId stays null and every report is sent with a null
            // order id.
            mOderId = adOrderItem.order_id;
        }
    }

    @Override
    public void onUpdatePlayState(UVPlayerEvent event) {
        if (event == null) {
            return;
        }
        switch (event.eventId) {
            // Ids 1 and 8 clear the flags only when timeOffset is 0. With a nonzero offset the
            // earlier flags stay, so milestones already sent are not repeated.
            case 1:
            case 8:
                if (event.timeOffset == 0) {
                    resetWisdomReportParams();
                    reportPlayProgress(0);
                }
                break;
            case 4:
                // The 100 mark is sent only when extraData is present. The flags are cleared in
                // both cases.
                if (event.extraData != null) {
                    reportPlayProgress(100);
                }
                resetWisdomReportParams();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUpdatePlayProgress(UVPlayerEvent event) {
        if (event == null) {
            return;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onUpdatePlayProgress, progress = ")
                .append(event.playProgress);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        reportPlayProgress(event.playProgress);
    }

    /**
     * Thresholds are checked together, from lowest to highest. With no flags set, a single
     * progress of 60 sends 0, 25 and 50 in that order and leaves 75 and 100 for later. A negative
     * progress sends nothing.
     */
    private void reportPlayProgress(int playProgress) {
        if (playProgress >= 0 && !isPlayingMindReported_0) {
            QAdAdxWisdomReporter.reportWisdom("81005", mOderId, "");
            QAdLog.d(TAG, "WisdomReportPlayProgress" + " = " + "0");
            isPlayingMindReported_0 = true;
        }
        if (playProgress >= 25 && !isPlayingMindReported_25) {
            QAdAdxWisdomReporter.reportWisdom("81006", mOderId, "");
            QAdLog.d(TAG, "WisdomReportPlayProgress" + " = " + "25");
            isPlayingMindReported_25 = true;
        }
        if (playProgress >= 50 && !isPlayingMindReported_50) {
            QAdAdxWisdomReporter.reportWisdom("81007", mOderId, "");
            QAdLog.d(TAG, "WisdomReportPlayProgress" + " = " + "50");
            isPlayingMindReported_50 = true;
        }
        if (playProgress >= 75 && !isPlayingMindReported_75) {
            QAdAdxWisdomReporter.reportWisdom("81008", mOderId, "");
            QAdLog.d(TAG, "WisdomReportPlayProgress" + " = " + "75");
            isPlayingMindReported_75 = true;
        }
        if (playProgress >= 100 && !isPlayingMindReported_100) {
            QAdAdxWisdomReporter.reportWisdom("81009", mOderId, "");
            QAdLog.d(TAG, "WisdomReportPlayProgress" + " = " + "100");
            isPlayingMindReported_100 = true;
        }
    }

    private void resetWisdomReportParams() {
        isPlayingMindReported_0 = false;
        isPlayingMindReported_25 = false;
        isPlayingMindReported_50 = false;
        isPlayingMindReported_75 = false;
        isPlayingMindReported_100 = false;
    }

}
