/*
 * Boss loop-quality report that acts only while the current media is a loop stream (play type 8).
 * Open events (10005) set the play type, and video-info responses (10201) store the vid in a small
 * parameter holder. Every accepted event is then forwarded to the base report, and msgLoad stamps
 * report_type 0 and that vid onto each message. Exceptions from handling or from the base report
 * are logged and swallowed.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.product;

import android.content.Context;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

/**
 * Boss Loop上报
 *
 */
public final class TVKBossCmdLoopReport extends TVKBossCmdReportBase {

    private static final String TAG = "TVKReport-loop[TVKBossCmdLoopReport.java]";

    private static final String CMD = "boss_cmd_loop_quality";

    private static final String KEY_FIRST_FRAME_OR_URL = "report_type";

    private static final String KEY_PLAYER_ID = "vid";

    private int mPlayType = 0;

    /**
     * Created once in the constructor and never replaced, so msgLoad can read mVid without a null
     * check. mVid stays null until a 10201 response with video info arrives.
     */
    private LoopParameters mLoopParams;

    public TVKBossCmdLoopReport(Context context) {
        super(context, CMD);
        mLoopParams = new LoopParameters();
        mIsNeedSaveReport = true;
    }

    @Override
    protected synchronized void msgLoad(TVKProperties msg) {
        super.msgLoad(msg);
        msg.put(KEY_FIRST_FRAME_OR_URL, 0);
        msg.put(KEY_PLAYER_ID, mLoopParams.mVid);
    }

    @Override
    public synchronized void onEvent(int type, int arg1, int arg2, String arg3, Object arg4) {
        // 10005: 打开播放器
        if (type == 10005) {
            // The play type is read before the filter below. An open event for a non-loop video
            // therefore turns this report off for all later events, including that open event
            // itself.
            TVKPlayerVideoInfo playerVideoInfo = ((TVKEventParams.OpenMediaParam) arg4).mPlayerVideoInfo;
            if (playerVideoInfo != null) {
                mPlayType = playerVideoInfo.getPlayType();
            }
        }
        // 只处理轮播类型
        if (mPlayType != 8) {
            return;
        }
        try {
            switch (type) {
                // 10201: 视频信息返回
                case 10201: {
                    TVKNetVideoInfo info = ((TVKEventParams.GetVInfoResponseParam) arg4).videoInfo;
                    if (info != null) {
                        mLoopParams.mVid = info.getVid();
                    }
                    break;
                }
                default:
            }

            super.onEvent(type, arg1, arg2, arg3, arg4);
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
    }

    private static class LoopParameters {

        private String mVid;

        private int mReportType;
    }
}
