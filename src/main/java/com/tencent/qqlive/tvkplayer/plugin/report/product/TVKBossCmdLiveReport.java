/*
 * Boss live report that acts only while the current media is live (play type 1). onEvent reads the
 * play type and programme id from each open-media event (10005) and forwards accepted events to
 * the base report. msgLoad adds a fixed report_type of 0 and that programme id to each outgoing
 * message. Both methods are synchronized on the instance, so the fields they share are read and
 * written under one lock.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.product;

import android.content.Context;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

/**
 * Boss Live上报
 *
 */
public final class TVKBossCmdLiveReport extends TVKBossCmdReportBase {

    private static final String TAG = "TVKReport-live[TVKBossCmdLiveReport.java]";

    private static final String CMD = "boss_cmd_live";

    private static final String KEY_FIRST_FRAME_OR_URL = "report_type";

    private static final String KEY_LIVE_PROGID = "prog";

    /**
     * Starts at 0, so every event is ignored until an open event with play type 1 has been seen.
     */
    private int mPlayType = 0;

    private String mProgId;

    public TVKBossCmdLiveReport(Context context) {
        super(context, CMD);
        mIsNeedSaveReport = true;
    }

    @Override
    protected synchronized void msgLoad(TVKProperties msg) {
        super.msgLoad(msg);
        msg.put(KEY_FIRST_FRAME_OR_URL, 0);
        msg.put(KEY_LIVE_PROGID, mProgId);
    }

    @Override
    public synchronized void onEvent(int type, int arg1, int arg2, String arg3, Object arg4) {
        // 10005: 打开播放器
        if (type == 10005) {
            TVKPlayerVideoInfo playerVideoInfo = ((TVKEventParams.OpenMediaParam) arg4).mPlayerVideoInfo;
            if (playerVideoInfo != null) {
                // Left unchanged when the open event carries no video info, so the previous
                // media's type still applies.
                mPlayType = playerVideoInfo.getPlayType();
            }
        }
        // 只处理直播类型
        if (mPlayType != 1) {
            return;
        }
        switch (type) {
            case 10005: {
                openMediaPlayer((TVKEventParams.OpenMediaParam) arg4);
                break;
            }
            default:
        }

        try {
            super.onEvent(type, arg1, arg2, arg3, arg4);
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
    }

    private void openMediaPlayer(TVKEventParams.OpenMediaParam openMediaParam) {
        if (openMediaParam.mPlayerVideoInfo != null) {
            mProgId = openMediaParam.mPlayerVideoInfo.getVid();
        }
    }

}
