/*
 * Collects per-playback details for a "boss_cmd_vod" report from player events and writes them
 * into the report properties when msgLoad is called. onEvent records the play type from the
 * open-media event (10005). It forwards events to handleVodAction and then to the base class only
 * while that type is 2 or 3. handleVodAction dispatches by event code: opening media resets all
 * per-playback state, the video info response stores definition, vid and render effect, seeks
 * append to a seek history, and prepare plus codec events append codec changes with play-time
 * segments. msgLoad copies the VodParameters and DolbyAudioParam holders into TVKProperties, with
 * fallbacks for values never set.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.product;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogReporter;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKPlayerUtils;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;

public final class TVKBossCmdVodReport extends TVKBossCmdReportBase {
    private static final String CMD = "boss_cmd_vod";
    private static final String KEY_DEF_N = "defn";
    private static final String KEY_EFFECT_TYPE = "effecttype";
    private static final String KEY_EXIT_TIME = "exit_time";
    private static final String KEY_MEDIA_DURATION = "vtime";
    private static final String KEY_PLAYER_ID = "vid";
    private static final String KEY_PLAY_MODE = "play_source";
    private static final String KEY_SEEK_RECORD = "seek_record";
    private static final String KEY_SPEED_RATIO = "speed_ratio";
    private static final String KEY_USING_DLNA = "use_dlna";
    private static final String KEY_VIDEO_FORMAT = "vodf";
    private static final String KEY_VID_NUM = "playno";
    private static final String TAG = "TVKReport-vod[TVKBossCmdVodReport.java]";
    private static final String KEY_LAST_PREVIEW_SPAN = "last_preview_span";
    private static final String KEY_JOINT_VIDEO_TYPE = "joint_video_type";
    private static final String KEY_JOINT_AUDIO_TYPE = "joint_audio_type";
    private static final String KEY_JOINT_AUDIO_DECODER_TYPE = "joint_audio_decode_type";
    private static final String KEY_JOINT_DURATION = "joint_duration";
    /**
     * Play type from the last open-media event with non-null player info. It is not cleared by
     * initParams, so it keeps gating onEvent until the next such event.
     */
    private int mPlayType = 0;
    private VodParameters mVodParams = new VodParameters();

    /**
     * Server mode codes written as play_source; handleOpenMedia maps the player's play type onto
     * them.
     */
    private static final int SERVER_MODE_VOD = 1;
    private static final int SERVER_MODE_OFFLINE = 2;
    private static final int SERVER_MODE_LIVE = 3;
    private static final int SERVER_MODE_LOCAL = 4;
    private static final int SERVER_MODE_BUSWIFI = 5;
    private static final int SERVER_MODE_EXTRA_URL = 6;
    private static final int SERVER_MODE_LOOP_VOD = 7;
    private static final int SERVER_MODE_LOOP_LIVE = 8;

    /**
     * Render effect codes reported as effecttype; when both checks pass, the HDR10 value replaces
     * the super resolution value.
     */
    private static final int PLAYER_RENDER_EFFECT_UNKNOWN = 0;
    private static final int PLAYER_RENDER_EFFECT_SUPER_RESOLUTION = 1;
    private static final int PLAYER_RENDER_EFFECT_HDR10_ENHANCE = 4;

    /**
     * Target of the most recent seek, in the same /1000 units as the seek record, or -1 before any
     * seek; it becomes the start of the next seek segment.
     */
    private long mLastSeekEndPos = -1;
    /**
     * Start position from the open-media event; divided by 1000 wherever it stands in for a seek
     * position.
     */
    private long mStartPosition = 0;
    private TVKVideoInfo mVideoInfo;
    private DolbyAudioParam mDolbyAudioParam = new DolbyAudioParam();
    /**
     * The -1 sentinels make the first dealDolbyAudioParam call with real codec values count as a
     * change.
     */
    private int mCurVideoCodec = -1;
    private int mCurAudioCodec = -1;
    /**
     * Play time at the last recorded codec change, subtracted from later play times to get segment
     * lengths.
     */
    private long mCurPlayTime = 0;

    public TVKBossCmdVodReport(Context context) {
        super(context, CMD);
        this.mIsNeedSaveReport = true;
    }

    /**
     * Resets per-playback state at each open; mVideoInfo and mPlayType are not reset here.
     */
    private void initParams() {
        mVodParams = new VodParameters();
        mDolbyAudioParam = new DolbyAudioParam();
        mCurVideoCodec = -1;
        mCurAudioCodec = -1;
        mCurPlayTime = 0;
        mLastSeekEndPos = -1;
        mStartPosition = 0;
    }

    @Override
    protected synchronized void msgLoad(TVKProperties properties)
    {
        // Base properties are filled first, then the vod-specific keys are added on top.
        super.msgLoad(properties);
        properties.put(KEY_VID_NUM, 0);
        properties.put(KEY_VIDEO_FORMAT, mVodParams.mVodf);
        properties.put(KEY_DEF_N, mVodParams.mDefn);
        // Duration is divided by 1000, e.g. 125500 becomes 125 after integer division.
        properties.put(KEY_MEDIA_DURATION, mVodParams.mVtime / 1000);
        properties.put(KEY_USING_DLNA, mVodParams.mUseDlna ? 1 : 0);
        properties.put(KEY_PLAYER_ID, mVodParams.mVid);
        properties.put(KEY_PLAY_MODE, mVodParams.mPlaySource);
        properties.put(KEY_SEEK_RECORD, mVodParams.mSeekRecord);
        // Without any seek this falls back to the start position, e.g. 30000 gives 30; after a
        // seek it is the last seek target.
        properties.put(KEY_LAST_PREVIEW_SPAN, (TextUtils.isEmpty(mVodParams.mSeekRecord) || mLastSeekEndPos < 0) ?
                mStartPosition / 1000 : mLastSeekEndPos);
        // An exit time of 0 (never recorded) falls back to the raw start position.
        properties.put(KEY_EXIT_TIME, (mVodParams.mExitTime > 0) ? mVodParams.mExitTime : mStartPosition);
        properties.put(KEY_SPEED_RATIO, mVodParams.mSpeedRatio);
        properties.put(KEY_EFFECT_TYPE, mVodParams.mEffectType);
        // Null codec histories are reported as empty strings rather than null.
        properties.put(KEY_JOINT_VIDEO_TYPE, null == mDolbyAudioParam.mVideoType ? "" : mDolbyAudioParam.mVideoType);
        properties.put(KEY_JOINT_AUDIO_TYPE, null == mDolbyAudioParam.mAudioType ? "" : mDolbyAudioParam.mAudioType);
        properties.put(KEY_JOINT_AUDIO_DECODER_TYPE, null == mDolbyAudioParam.mAudioDecoderType ? "" : mDolbyAudioParam.mAudioDecoderType);
        properties.put(KEY_JOINT_DURATION, mDolbyAudioParam.mJointTime);

        StringBuilder msg1 = StringOptimizer.obtainStringBuilder()
            .append("DolbyAudioParam--->videoType:")
            .append(mDolbyAudioParam.mVideoType)
            .append(", audioType:")
            .append(mDolbyAudioParam.mAudioType)
            .append(", AudioDecoderType:")
            .append(mDolbyAudioParam.mAudioDecoderType)
            .append(", jointTime:")
            .append(mDolbyAudioParam.mJointTime)
            .append("，playTime:")
            .append(getPlayTime());
        StringOptimizer.recycleStringBuilder(msg1);
        TVKLogUtil.i(TAG, msg1.toString());
        // Only an exact "0" triggers the codec error report, so a joined history such as "0_2"
        // does not.
        if ("0".equals(mDolbyAudioParam.mVideoType) || "0".equals(mDolbyAudioParam.mAudioType)) {
            final TVKLogReporter tvkLogReporter = new TVKLogReporter();
            tvkLogReporter.videoOrAudioCodecErrorReport();
        }
    }

    private void handleGetVinfoResponse(final int msg, final int arg1, final int arg2, final String arg3, final Object arg4)
    {
        // A wrong parameter type throws ClassCastException here, which onEvent catches and logs.
        TVKNetVideoInfo videoInfo = ((TVKEventParams.GetVInfoResponseParam) arg4).videoInfo;
        if ((videoInfo instanceof TVKVideoInfo)) {
            // With no current definition, vodf and defn keep their earlier values.
            if (videoInfo.getCurDefinition() != null) {
                mVodParams.mVodf = videoInfo.getCurDefinition().getDefnId();
                mVodParams.mDefn = videoInfo.getCurDefinition().getDefn();
            }
            mVideoInfo = (TVKVideoInfo) videoInfo;
            mVodParams.mVid = videoInfo.getVid();
            try {
                int superResolution = 0;
                // Both checks run in order, so both true gives "4", only super resolution gives
                // "1", and neither gives "0"; if either throws, the exception is logged and effect
                // type keeps its previous value.
                superResolution = TVKPlayerUtils.needSuperResolution((TVKVideoInfo)videoInfo) ?
                        PLAYER_RENDER_EFFECT_SUPER_RESOLUTION : PLAYER_RENDER_EFFECT_UNKNOWN;
                superResolution = TVKPlayerUtils.needHdr10Enhance((TVKVideoInfo)videoInfo) ?
                        PLAYER_RENDER_EFFECT_HDR10_ENHANCE : superResolution;
                mVodParams.mEffectType = String.valueOf(superResolution);
            } catch (Exception e) {
                StringBuilder msg1 = StringOptimizer.obtainStringBuilder().append("onEvent:").append(e.toString());
                StringOptimizer.recycleStringBuilder(msg1);
                TVKLogUtil.i(TAG, msg1.toString());
            }
        }
    }

    /**
     * Synchronized like onEvent, because it replaces the holders that msgLoad reads.
     */
    private synchronized void handleOpenMedia(final int msg, final int arg1, final int arg2, final String arg3, final Object arg4)
    {
        // State is reset before the new start position is read, so nothing from the previous
        // playback leaks into this report.
        initParams();
        mStartPosition = ((TVKEventParams.OpenMediaParam) arg4).mStartPosition;
        TVKPlayerVideoInfo playerInfo = ((TVKEventParams.OpenMediaParam) arg4).mPlayerVideoInfo;
        // Play types not in the switch report 0; a null player info leaves play source at its
        // reset value of 0.
        int flag = 0;
        if (null != playerInfo) {
            // map the player's play type to the reported server mode
            switch (playerInfo.getPlayType()) {
                case 2: {
                    flag = SERVER_MODE_VOD;
                    break;
                }
                case 3: {
                    flag = SERVER_MODE_OFFLINE;
                    break;
                }
                case 1: {
                    flag = SERVER_MODE_LIVE;
                    break;
                }
                case 4: {
                    flag = SERVER_MODE_LOCAL;
                    break;
                }
                case 5: {
                    flag = SERVER_MODE_EXTRA_URL;
                    break;
                }
                case 7: {
                    flag = SERVER_MODE_LOOP_VOD;
                    break;
                }
                case 8: {
                    flag = SERVER_MODE_LOOP_LIVE;
                    break;
                }
                default: {
                    break;
                }
            }
            mVodParams.mPlaySource = flag;
        }
    }

    /**
     * Dispatches on the event code; codes not listed are ignored, and the base class still sees
     * them through onEvent.
     */
    private void handleVodAction(final int msg, final int arg1, final int arg2, final String arg3, final Object arg4)
    {
        switch (msg) {
            // open media
            case 10005: {
                handleOpenMedia(msg, arg1, arg2, arg3, arg4);
                break;
            }
            case 10016: {
                // The current position, held by the base class, is taken as the exit time.
                mVodParams.mExitTime = mCurrentPosition;
                break;
            }
            // video info response
            case 10201: {
                handleGetVinfoResponse(msg, arg1, arg2, arg3, arg4);
                break;
            }
            // prepared
            case 10102: {
                // Prepare stores the duration and takes the first codec sample, which needs the
                // video info from an earlier 10201 event.
                mVodParams.mVtime = ((TVKEventParams.OnPreapredParam) arg4).duration;
                dealDolbyAudioParam();
                break;
            }
            // Both 10107 and 10108 record the exit position and close the current codec segment.
            case 10107: {
                mVodParams.mExitTime = mCurrentPosition;
                dealDolbyAudioFinishTime();
                break;
            }
            case 10108: {
                mVodParams.mExitTime = mCurrentPosition;
                dealDolbyAudioFinishTime();
                break;
            }
            // start seek
            case 10109: {
                // Each seek adds a segment "start-from-to", with segments joined by "|". For
                // example, starting at 30000 and seeking from 45000 to 120000 gives "30-45-120"; a
                // later seek from 130000 to 10000 makes it "30-45-120|120-130-10".
                long seekFrom = ((TVKEventParams.StartSeekParam)arg4).mSeekFromPosition/1000;
                long seekTo = ((TVKEventParams.StartSeekParam)arg4).mSeekToPosition/1000;
                // The separator is added only when a record already exists, so the history never
                // begins with "|".
                if (!TextUtils.isEmpty(mVodParams.mSeekRecord)) {
                    StringBuilder record = StringOptimizer.obtainStringBuilder().
                            append(mVodParams.mSeekRecord).append("|");
                    StringOptimizer.recycleStringBuilder(record);
                    mVodParams.mSeekRecord = record.toString();
                }
                StringBuilder record = StringOptimizer.obtainStringBuilder().
                        append(mVodParams.mSeekRecord).
                        append(String.valueOf(mLastSeekEndPos == -1 ? (mStartPosition / 1000) : mLastSeekEndPos)).
                        append("-").append(String.valueOf(seekFrom)).append("-").
                        append(String.valueOf(seekTo));
                StringOptimizer.recycleStringBuilder(record);
                mVodParams.mSeekRecord = record.toString();
                // Remembered so the next segment starts where this seek landed.
                mLastSeekEndPos = seekTo;
                break;
            }
            case 14000: {
                if (arg4 != null) {
                    // The speed ratio is stored as the string form of arg4; a null arg4 keeps the
                    // previous value.
                    mVodParams.mSpeedRatio = String.valueOf(arg4);
                }
                break;
            }
            // Codes 10802 and 15803 resample the codecs, so any switch during playback joins the
            // histories.
            case 10802: {
                dealDolbyAudioParam();
                break;
            }
            case 15803: {
                dealDolbyAudioParam();
                break;
            }

        }
    }

    @Override
    public synchronized void onEvent(final int msg, final int arg1, final int arg2, final String arg3, final Object arg4)
    {
        // The play type is read before the filter, so the open-media event itself passes when it
        // sets type 2 or 3.
        if (msg == 10005) {
            TVKPlayerVideoInfo playerInfo = ((TVKEventParams.OpenMediaParam) arg4).mPlayerVideoInfo;
            if (null != playerInfo) {
                mPlayType = playerInfo.getPlayType();
            }
        }
        // only vod and offline play types are reported here
        if (mPlayType == 2 || mPlayType == 3) {
            // If handleVodAction throws, the base class does not receive the event; the exception
            // is logged and not rethrown.
            try {
                handleVodAction(msg, arg1, arg2, arg3, arg4);
                super.onEvent(msg, arg1, arg2, arg3, arg4);
            } catch (Exception e) {
                TVKLogUtil.e(TAG, e);
            }
        }
    }

    /**
     * Per-playback values read by msgLoad; the fields not set by events keep Java defaults, except
     * mSeekRecord, which starts empty.
     */
    private static class VodParameters {
        private String mSeekRecord = "";
        private boolean mUseDlna;
        private int mPlaySource;
        private int mVodf;
        private String mDefn;
        private String mVid;
        private long mVtime;
        private int mPlayno;
        private String mSpeedRatio;
        private long mExitTime;
        private String mLastPreviewSpan;
        private String mEffectType;
    }

    /**
     * Codec histories joined with "_", one entry per recorded change. jointTime holds segment
     * lengths between changes and up to finish.
     */
    private static class DolbyAudioParam {
        private String mVideoType;
        private String mAudioType;
        private String mAudioDecoderType;
        private String mJointTime;

        @Override
        public String toString() {
            return String.format("videoType:%s, audioType:%s, audioDecoderType:%s, jonitTime:%s",
                    mVideoType, mAudioType, mAudioDecoderType, mJointTime);
        }
    }

    /**
     * 更新杜比音频切换
     */
    private void dealDolbyAudioParam() {
        // Needs the video info stored by the vinfo response; without it or its current definition,
        // only a warning is logged and nothing is recorded.
        if (mVideoInfo != null && mVideoInfo.getCurDefinition() != null) {
            int videoCodec = mVideoInfo.getCurDefinition().getVideoCodec();
            // A current audio track takes precedence over the definition's audio codec.
            int audioCodec = (mVideoInfo.getCurAudioTrack() == null) ? mVideoInfo.getCurDefinition().getAudioCodec() :
                    mVideoInfo.getCurAudioTrack().getAudioType();
            long playTime = getPlayTime();
            StringBuilder msg1 = StringOptimizer.obtainStringBuilder()
                .append("dealDolbyAudioParam. videoCodec:")
                .append(videoCodec)
                .append(", audioCodec:")
                .append(audioCodec)
                .append(", playTime:")
                .append(playTime)
                .append(", curVideoCodec:")
                .append(mCurVideoCodec)
                .append(", CurAudioCodec")
                .append(mCurAudioCodec);
            StringOptimizer.recycleStringBuilder(msg1);
            TVKLogUtil.i(TAG, msg1.toString());
            // Nothing is appended unless the video or the audio codec differs from the last
            // recorded pair.
            if (videoCodec != mCurVideoCodec || audioCodec != mCurAudioCodec) {
                // The first change sets single values and leaves jointTime empty. For example, a
                // change at 0 gives "7"/"2"/"1"; a change at 50000 makes the times "50000"; a
                // change at 80000 makes them "50000_30000".
                if (TextUtils.isEmpty(mDolbyAudioParam.mVideoType)) {
                    mDolbyAudioParam.mVideoType = String.valueOf(videoCodec);
                    mDolbyAudioParam.mAudioType = String.valueOf(audioCodec);
                    mDolbyAudioParam.mAudioDecoderType = getAudioDecoderType(audioCodec);
                } else {
                    StringBuilder videoType = StringOptimizer.obtainStringBuilder().
                            append(mDolbyAudioParam.mVideoType).append("_").append(String.valueOf(videoCodec));
                    StringOptimizer.recycleStringBuilder(videoType);
                    mDolbyAudioParam.mVideoType = videoType.toString();
                    StringBuilder audioType = StringOptimizer.obtainStringBuilder().
                            append(mDolbyAudioParam.mAudioType).append("_").append(String.valueOf(audioCodec));
                    StringOptimizer.recycleStringBuilder(audioType);
                    mDolbyAudioParam.mAudioType = audioType.toString();
                    StringBuilder decoderType = StringOptimizer.obtainStringBuilder().
                            append(mDolbyAudioParam.mAudioDecoderType).append("_").append(getAudioDecoderType(audioCodec));
                    StringOptimizer.recycleStringBuilder(decoderType);
                    mDolbyAudioParam.mAudioDecoderType = decoderType.toString();
                    // The first joined entry is the absolute play time; later ones are differences
                    // from mCurPlayTime.
                    if (TextUtils.isEmpty(mDolbyAudioParam.mJointTime)) {
                        mDolbyAudioParam.mJointTime = String.valueOf(playTime);
                    } else {
                        StringBuilder jointTime = StringOptimizer.obtainStringBuilder().
                                append(mDolbyAudioParam.mJointTime).
                                append("_").append(String.valueOf(playTime - mCurPlayTime));
                        StringOptimizer.recycleStringBuilder(jointTime);
                        mDolbyAudioParam.mJointTime = jointTime.toString();
                    }
                }
                // The new pair and its time become the baseline for detecting and measuring the
                // next change.
                mCurVideoCodec = videoCodec;
                mCurAudioCodec = audioCodec;
                mCurPlayTime = playTime;
            }

            StringBuilder msg2 = StringOptimizer.obtainStringBuilder()
                .append("dealDolbyAudioParam. mDolbyAudioParam:")
                .append(mDolbyAudioParam);
            StringOptimizer.recycleStringBuilder(msg2);
            TVKLogUtil.i(TAG, msg2.toString());
        } else {
            TVKLogUtil.w(TAG, "dealDolbyAudioParam. videoInfo or videoInfo.getCurDefinition() is null");
        }
    }

    /**
     * 获取音频解码器类型
     */
    private String getAudioDecoderType(int audioCodec) {
        // Audio codec values 2, 3 and 4 map to decoder type "1"; every other value, including -1,
        // maps to "0".
        if (audioCodec == 2 || audioCodec == 3 || audioCodec == 4) {
            return "1";
        }
        return "0";
    }

    /**
     * Closes the open segment at stop. With no earlier codec change, jointTime becomes the whole
     * play time; otherwise it appends the time since the last change, e.g. "50000_30000" at 100000
     * after a change at 80000 becomes "50000_30000_20000".
     */
    private void dealDolbyAudioFinishTime() {
        if (TextUtils.isEmpty(mDolbyAudioParam.mJointTime)) {
            mDolbyAudioParam.mJointTime = String.valueOf(getPlayTime());
        } else {
            StringBuilder jointTime = StringOptimizer.obtainStringBuilder().
                    append(mDolbyAudioParam.mJointTime).
                    append("_").append(getPlayTime() - mCurPlayTime);
            StringOptimizer.recycleStringBuilder(jointTime);
            mDolbyAudioParam.mJointTime = jointTime.toString();
        }
    }
}
