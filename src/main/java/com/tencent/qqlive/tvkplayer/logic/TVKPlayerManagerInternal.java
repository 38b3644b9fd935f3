/*
 * Turns the ITVKMediaPlayer API into messages that run one at a time on a single Looper thread,
 * and each message ends in a TVKPlayerManagerInternalListener call there. Setters and commands
 * only post a message and return at once. Queries go through internalMessageLock, which takes the
 * write side of mLock, posts the message and waits up to API_CALL_TIME_OUT_MS. During that wait
 * the looper-thread executor stores its answer in a result field and signals back. EventHandler
 * finds the executor for msg.what in mMessageHandler, which msgFunctionInit fills once from the
 * constructor, and messageForCommandMap only supplies readable names for logs. The result fields
 * are shared by both threads, so a query that times out returns whatever its field held before.
 */
package com.tencent.qqlive.tvkplayer.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.ITVKPlayerProcess;
import com.tencent.qqlive.tvkplayer.api.ITVKVRControl;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKAudioFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKPostProcessor;
import com.tencent.qqlive.tvkplayer.api.richmedia.ITVKRichMediaProcess;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKReadWriteLock;
import com.tencent.thumbplayer.api.TPOptionalParam;
import com.tencent.thumbplayer.api.TPProgramInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 逻辑层内部「同步接口」实现
 */
public class TVKPlayerManagerInternal implements ITVKMediaPlayer, ITVKMediaPlayerPrivate {
    private static final boolean ENV_DEBUG = false;

    private static final int MSG_INDEX = 0;

    /**
     * Each code here is at once msg.what for EventHandler and the key in mMessageHandler and
     * messageForCommandMap, so codes must stay distinct. If two commands both used 5, the second
     * put in msgFunctionInit would replace the first executor, and one of the two public methods
     * would silently run the other's work.
     */
    private static final int MSG_OPEN_MEDIA_PLAYER = 1;
    private static final int MSG_OPEN_MEDIA_PLAYER_BY_URL = 2;
    private static final int MSG_OPEN_MEDIA_PLAYER_BY_PFD = 4;
    private static final int MSG_UPDATE_PLAYER_VIDEO_VIEW = 5;
    private static final int MSG_UPDATE_USER_INFO = 6;
    private static final int MSG_SET_VIDEO_SCALE_PARAM = 7;
    private static final int MSG_SET_X_Y_AXIS = 8;
    private static final int MSG_SET_PLAY_SPEED_RATIO = 9;
    private static final int MSG_ON_CLICK_PAUSE = 10;
    private static final int MSG_START = 12;
    private static final int MSG_PAUSE = 13;
    private static final int MSG_STOP = 14;
    private static final int MSG_SWITCH_DEFINITION = 16;
    private static final int MSG_SWITCH_DEFINITION_WITH_INFO = 17;
    private static final int MSG_SWITCH_DEFINITION_WITH_REOPEN = 18;
    private static final int MSG_RELEASE = 21;
    private static final int MSG_SKIP_AD = 22;
    private static final int MSG_SEEK_TO = 23;
    private static final int MSG_SEEK_TO_ACCURATE_POS = 24;
    private static final int MSG_SEEK_TO_ACCURATE_POS_FAST = 25;
    private static final int MSG_SEEK_FOR_LIVE = 26;
    private static final int MSG_SET_OUTPUT_MUTE = 27;
    private static final int MSG_GET_OUTPUT_MUTE = 28;
    private static final int MSG_SET_LOOPBACK = 29;
    private static final int MSG_IS_LOOP_BACK = 30;
    private static final int MSG_SET_AUDIO_GAIN_RATIO = 31;
    private static final int MSG_ON_SKIP_AD_RESULT = 32;
    private static final int MSG_CAPTURE_IMAGE_IN_TIME = 33;
    private static final int MSG_PAUSE_DOWNLOAD = 34;
    private static final int MSG_RESUME_DOWNLOAD = 35;
    private static final int MSG_GET_BUFFER_PERCENT = 36;
    private static final int MSG_GET_DURATION = 37;
    private static final int MSG_GET_DOWNLOAD_SPEED = 38;
    private static final int MSG_GET_HLS_TAG_INFO = 40;
    private static final int MSG_GET_AD_CURRENT_POSITION = 41;
    private static final int MSG_GET_VIDEO_WIDTH = 42;
    private static final int MSG_GET_VIDEO_HEIGHT = 43;
    private static final int MSG_GET_VIDEO_ROTATION = 44;
    private static final int MSG_GET_PLAYED_TIME = 45;
    private static final int MSG_GET_CUR_NET_VIDEO_INFO = 46;
    private static final int MSG_IS_AD_RUNNING = 47;
    private static final int MSG_IS_PLAYING_AD = 48;
    private static final int MSG_IS_PLAYING = 49;
    private static final int MSG_IS_PAUSING = 50;
    private static final int MSG_IS_AD_MID_PAGE_PRESENT = 52;
    private static final int MSG_IS_NEED_PLAY_POST_ROLL_AD = 53;
    private static final int MSG_GET_STREAM_DUMP_INFO = 54;
    private static final int MSG_GET_PROCESS = 55;
    private static final int MSG_REMOVE_AD_MID_PAGE_PRESENT = 56;
    private static final int MSG_SAVE_REPORT = 57;
    private static final int MSG_ADD_TRACK = 58;
    private static final int MSG_GET_TRACK_LIST = 59;
    private static final int MSG_SEL_TRACK = 60;
    private static final int MSG_GET_SELECTED_TRACK = 61;
    private static final int MSG_DESELECTED_TRACK = 62;
    private static final int MSG_GET_PROPERTY_STRING = 63;
    private static final int MSG_GET_PROPERTY_LONG = 64;
    private static final int MSG_SET_PLAYER_OPTIONAL_PARAM = 65;
    private static final int MSG_GET_RICH_MEDIA_PROCESS = 66;
    private static final int MSG_GET_HLS_PROGRAM_INFO = 67;
    private static final int MSG_SET_SURFACE = 68;
    private static final int MSG_GET_PLAYER_TYPE = 69;

    // 广告接口
    private static final int MSG_SET_ON_PRE_AD_LISTENER = 1060;
    private static final int MSG_SET_ON_MID_AD_LISTENER = 1061;
    private static final int MSG_SET_ON_POST_ROLL_AD_LISTENER = 1062;

    // 辅助回调接口
    private static final int MSG_SET_ON_AD_CLICKED_LISTENER = 1063;
    private static final int MSG_SET_ON_VIDEO_PREPARING_LISTENER = 1064;
    private static final int MSG_SET_ON_VIDEO_PREPARED_LISTENER = 1065;
    private static final int MSG_SET_ON_NET_VIDEO_INFO_LISTENER = 1066;
    private static final int MSG_SET_ON_COMPLETION_LISTENER = 1067;
    private static final int MSG_SET_ON_LOOPBACK_CHANGED_LISTENER = 1068;
    private static final int MSG_SET_ON_PERMISSION_TIMEOUT_LISTENER = 1069;
    private static final int MSG_SET_ON_SEEK_COMPLETE_LISTENER = 1070;
    private static final int MSG_SET_ON_CAPTURE_IMAGE_LISTENER = 1071;
    private static final int MSG_SET_ON_ERROR_LISTENER = 1072;
    private static final int MSG_SET_ON_INFO_LISTENER = 1073;
    private static final int MSG_SET_ON_GET_USER_INFO_LISTENER = 1074;
    private static final int MSG_SET_ON_LOGO_POSITION_LISTENER = 1075;
    private static final int MSG_SET_ON_VIDEO_SIZE_CHANGED_LISTENER = 1076;
    private static final int MSG_SET_ON_SCROLL_AD_LISTENER = 1077;
    private static final int MSG_SET_ON_AD_CUSTOM_COMMAND_LISTENER = 1078;
    private static final int MSG_SET_ON_VIDEO_OUTPUT_FRAME_LISTENER = 1079;
    private static final int MSG_SET_ON_AUDIO_PCM_DATA_LISTENER = 1080;

    /**
     * Numbering continues past the listener-setter range, but codes from here on mix commands,
     * queries and setters; dispatch does not care which range a code falls in.
     */
    private static final int MSG_SET_NEXT_LOOP_VIDEO_INFO = 1081;
    private static final int MSG_ON_REAL_TIME_INFO_CHANGE = 1082;
    private static final int MSG_SET_NEXT_PLAYER_VIDEO_INFO = 1083;
    private static final int MSG_GET_VR_CONTROLL = 1084;
    private static final int MSG_SET_ON_ANCHORAD_LISTENER = 1085;
    private static final int MSG_UPDATE_REPORT_PARAM = 1086;

    private static final int MSG_SET_LOOPBACK_WITH_START_END = 1087;

    private static final int MSG_REFRESH_PLAYER = 1088;
    private static final int MSG_UPDATE_VRREPORT_PARAM = 1089;
    private static final int MSG_GET_AUDIO_PROCESSOR = 1090;
    private static final int MSG_CONNECT_POST_PROCESSOR = 1091;
    private static final int MSG_DISCONNECT_POST_PROCESSOR = 1092;
    private static final int MSG_SET_ON_GET_HLS_ENCRYPTIONKEY_LISTENER = 1093;
    private static final int MSG_SET_ON_SET_START_PROGRAM_ID_LISTENER = 1094;

    /**
     * Upper bound for a synchronous query. After this many milliseconds the caller stops waiting
     * and reads its result field anyway, getting the answer of an earlier call or the field's
     * default of 0, false or null.
     */
    private static final int API_CALL_TIME_OUT_MS = 500;

    /**
     * Thread on which every posted message runs; internalMessage checks that this looper's thread
     * is still alive before posting.
     */
    private Looper mLooper;
    /**
     * Handler bound to mLooper. Commands and queries both pass through it, so with no delay they
     * execute in the order they were posted, one after another.
     */
    private EventHandler mEventHandler;
    /**
     * Target of every handle* call. EventHandler drops all messages while it is null.
     * getCurrentPosition, onTouchEvent and onKeyEvent call it directly on the caller's thread
     * instead of through the queue.
     */
    private TVKPlayerManagerInternalListener mHandleListener;

    private String mLogTag;
    /**
     * Links callers to the looper thread. A waiting query holds the write side and waits on its
     * condition, and unWriteAndCondSignalAll takes the write side again to wake it. The read side
     * is held around each post in internalMessage.
     */
    private TVKReadWriteLock mLock;

    /**
     * Result fields from here on are written by executors on the looper thread and read by the
     * matching public query right after its wait returns. Each keeps only the latest answer and is
     * never reset by this class.
     */
    private boolean mIsLoopBack;
    private boolean mIsOutPutMute;
    private String mHlsTagInfo;
    /**
     * Return value of the last setOutputMute. It is kept apart from mIsOutPutMute, which holds the
     * last getOutputMute answer, so the two calls never overwrite each other's result.
     */
    private boolean mSetOutPutMuteResult;

    private int mBufferPercent;
    private long mVideoDuration;
    private int mDownloadSpeed;
    private long mAdCurrentPosition;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mVideoRotation;
    private long mVideoPlayedTime;
    /**
     * Object reference handed back by handleGetCurNetVideoInfo; getCurNetVideoInfo returns it as
     * stored.
     */
    private TVKNetVideoInfo mCurrentNetVideoInfo;

    private boolean mIsAdRunning;
    private boolean mIsPlayingAD;
    private boolean mIsVideoPlaying;
    private boolean mIsVideoPausing;
    private long mVideoCurrentPosition;

    private boolean mHandleOnTouchEventResult;
    private boolean mOnKeyEventResult;
    private int mCaptureImageInTimeResult;
    private String mStreamDumpInfo;
    /**
     * Process, VR control and audio processor references come from their listener queries and are
     * returned to callers as stored; each stays null until its first query completes.
     */
    private ITVKPlayerProcess mProcess;
    private ITVKVRControl mVRControl;
    private ITVKAudioFxProcessor mAudioProcessor;

    /**
     * Last selected index per track type, indexed directly by the trackType passed to
     * getSelectedTrack. With four slots, only types 0 to 3 can be stored or read without an
     * ArrayIndexOutOfBoundsException.
     */
    private int[] mTrackIndex = {0,0,0,0};
    /**
     * Array reference from the last handleGetTrackInfo; getTrackInfo returns it without copying it
     * here, and it is null until a track query has completed.
     */
    private TVKTrackInfo[] mTrackInfos;
    /**
     * Property answers are single fields shared by all keys, so each holds the value for whichever
     * key was queried last.
     */
    private long mPropertyLong;
    private String mPropertyString;
    private boolean mIsAdMidPagePresent;
    private boolean mIsNeedPlayPostRollAd;

    /**
     * Dispatch table from message code to the work run on the looper thread. It is filled once in
     * msgFunctionInit during construction and afterwards only read, by EventHandler. A code with
     * no entry is ignored with no log.
     */
    private Map<Integer, MessageExecutor> mMessageHandler = new HashMap<>();

    private ITVKRichMediaProcess mRichMediaProcess;

    /**
     * Program list from the last getProgramInfo query; null before the first answer.
     */
    private TPProgramInfo[] mProgramInfo;

    /**
     * Player type from the last getPlayerType query; 0 before the first answer.
     */
    private int mPlayerType;

    // key:MSG value: command name
    static Map<Integer, String> messageForCommandMap = new HashMap<>();

    static {
        // These names feed only messageToCommand, for log text. A code that has no name here still
        // dispatches normally; it only logs as its number followed by " not find in map".
        messageForCommandMap.put(MSG_OPEN_MEDIA_PLAYER, "openMediaPlayer");
        messageForCommandMap.put(MSG_OPEN_MEDIA_PLAYER_BY_URL, "openMediaPlayerByUrl");
        messageForCommandMap.put(MSG_OPEN_MEDIA_PLAYER_BY_PFD, "openMediaPlayerByPfd");
        messageForCommandMap.put(MSG_UPDATE_PLAYER_VIDEO_VIEW, "updatePlayerVideoView");
        messageForCommandMap.put(MSG_UPDATE_USER_INFO, "updateUserInfo");
        messageForCommandMap.put(MSG_SET_VIDEO_SCALE_PARAM, "setVideoScaleParam");
        messageForCommandMap.put(MSG_SET_X_Y_AXIS, "setXYaxis");
        messageForCommandMap.put(MSG_SET_PLAY_SPEED_RATIO, "setPlaySpeedRatio");
        messageForCommandMap.put(MSG_ON_CLICK_PAUSE, "onClickPause");
        messageForCommandMap.put(MSG_START, "Start");
        messageForCommandMap.put(MSG_PAUSE, "pause");
        messageForCommandMap.put(MSG_STOP, "stop");
        messageForCommandMap.put(MSG_SWITCH_DEFINITION, "switchDefinition");
        messageForCommandMap.put(MSG_SWITCH_DEFINITION_WITH_INFO, "switchDefinitionWithInfo");
        messageForCommandMap.put(MSG_SWITCH_DEFINITION_WITH_REOPEN, "switchDefinitionWithReopen");
        messageForCommandMap.put(MSG_RELEASE, "release");
        messageForCommandMap.put(MSG_SKIP_AD, "skipAd");
        messageForCommandMap.put(MSG_SEEK_TO, "seekTo");
        messageForCommandMap.put(MSG_SEEK_TO_ACCURATE_POS, "seekToAccuratePos");
        messageForCommandMap.put(MSG_SEEK_TO_ACCURATE_POS_FAST, "seekToAccuratePosFast");
        messageForCommandMap.put(MSG_SEEK_FOR_LIVE, "seekForLive");
        messageForCommandMap.put(MSG_SET_OUTPUT_MUTE, "setOutputMute");
        messageForCommandMap.put(MSG_GET_OUTPUT_MUTE, "getOutputMute");
        messageForCommandMap.put(MSG_SET_LOOPBACK, "setLoopback");
        messageForCommandMap.put(MSG_IS_LOOP_BACK, "isLoopback");
        messageForCommandMap.put(MSG_SET_AUDIO_GAIN_RATIO, "setAudioGainRatio");
        messageForCommandMap.put(MSG_ON_SKIP_AD_RESULT, "onSkipAdResult");

        messageForCommandMap.put(MSG_CAPTURE_IMAGE_IN_TIME, "captureImageInTime");
        messageForCommandMap.put(MSG_RESUME_DOWNLOAD, "resumeDownload");

        messageForCommandMap.put(MSG_GET_BUFFER_PERCENT, "getBufferPercent");
        messageForCommandMap.put(MSG_GET_DURATION, "getDuration");
        messageForCommandMap.put(MSG_GET_DOWNLOAD_SPEED, "getDownload_Speed");
        messageForCommandMap.put(MSG_GET_HLS_TAG_INFO, "getHlsTagInfo");
        messageForCommandMap.put(MSG_GET_AD_CURRENT_POSITION, "getAdCurrentPosition");
        messageForCommandMap.put(MSG_GET_VIDEO_WIDTH, "getVideoWidth");
        messageForCommandMap.put(MSG_GET_VIDEO_HEIGHT, "getVideoHeight");
        messageForCommandMap.put(MSG_GET_VIDEO_ROTATION, "getVideoRotation");
        messageForCommandMap.put(MSG_GET_PLAYED_TIME, "getPlayerTime");
        messageForCommandMap.put(MSG_GET_CUR_NET_VIDEO_INFO, "getCurNetVideoInfo");
        messageForCommandMap.put(MSG_IS_AD_RUNNING, "isAdRunning");
        messageForCommandMap.put(MSG_IS_PLAYING_AD, "isPlayingAd");
        messageForCommandMap.put(MSG_IS_PLAYING, "isPlaying");
        messageForCommandMap.put(MSG_IS_PAUSING, "isPausing");
        messageForCommandMap.put(MSG_IS_AD_MID_PAGE_PRESENT, "isAdMidPagePresent");
        messageForCommandMap.put(MSG_IS_NEED_PLAY_POST_ROLL_AD, "isNeedPlayPostRollAd");
        messageForCommandMap.put(MSG_GET_STREAM_DUMP_INFO, "getStreamDumpInfo");
        messageForCommandMap.put(MSG_GET_PROCESS, "getProcess");
        messageForCommandMap.put(MSG_REMOVE_AD_MID_PAGE_PRESENT, "removeAdMidPagePresent");
        messageForCommandMap.put(MSG_SAVE_REPORT, "saveReport");

        messageForCommandMap.put(MSG_ADD_TRACK, "addTrack");
        messageForCommandMap.put(MSG_GET_TRACK_LIST, "getTrackList");
        messageForCommandMap.put(MSG_SEL_TRACK, "selTrack");
        messageForCommandMap.put(MSG_GET_SELECTED_TRACK, "getSelectedTrack");
        messageForCommandMap.put(MSG_DESELECTED_TRACK, "deselectedTrack");

        messageForCommandMap.put(MSG_GET_PROPERTY_STRING, "getPropertyString");
        messageForCommandMap.put(MSG_GET_PROPERTY_LONG, "getPropertyLong");
        messageForCommandMap.put(MSG_SET_PLAYER_OPTIONAL_PARAM, "setPlayerOptionalParam");

        messageForCommandMap.put(MSG_GET_RICH_MEDIA_PROCESS, "getRichMediaProcess");

        messageForCommandMap.put(MSG_GET_HLS_PROGRAM_INFO, "getProgramInfo");

        messageForCommandMap.put(MSG_SET_SURFACE, "setSurface");
        messageForCommandMap.put(MSG_GET_PLAYER_TYPE, "getPlayerType");

        messageForCommandMap.put(MSG_SET_ON_PRE_AD_LISTENER, "setOnPreAdListener");
        messageForCommandMap.put(MSG_SET_ON_MID_AD_LISTENER, "setOnMidAdListener");
        messageForCommandMap.put(MSG_SET_ON_POST_ROLL_AD_LISTENER, "setOnPostRollAdListener");
        messageForCommandMap.put(MSG_SET_ON_AD_CLICKED_LISTENER, "setOnAdClickListener");
        messageForCommandMap.put(MSG_SET_ON_VIDEO_PREPARING_LISTENER, "setOnVideoPreparingListener");
        messageForCommandMap.put(MSG_SET_ON_VIDEO_PREPARED_LISTENER, "setOnVideoPreparedListener");
        messageForCommandMap.put(MSG_SET_ON_NET_VIDEO_INFO_LISTENER, "setOnNetVideoInfoListener");
        messageForCommandMap.put(MSG_SET_ON_COMPLETION_LISTENER, "setOnCompletionListener");
        messageForCommandMap.put(MSG_SET_ON_LOOPBACK_CHANGED_LISTENER, "setOnLoopbackChangedListener");
        messageForCommandMap.put(MSG_SET_ON_PERMISSION_TIMEOUT_LISTENER, "setOnPermissionTimeOutListener");
        messageForCommandMap.put(MSG_SET_ON_SEEK_COMPLETE_LISTENER, "setOnSeekCompleteListener");
        messageForCommandMap.put(MSG_SET_ON_CAPTURE_IMAGE_LISTENER, "setOnCaptureImageListener");
        messageForCommandMap.put(MSG_SET_ON_ERROR_LISTENER, "setOnErrorListener");
        messageForCommandMap.put(MSG_SET_ON_INFO_LISTENER, "setOnInfoListener");
        messageForCommandMap.put(MSG_SET_ON_GET_USER_INFO_LISTENER, "setOnGetUserInfoListener");
        messageForCommandMap.put(MSG_SET_ON_LOGO_POSITION_LISTENER, "setOnLogoPositionListener");
        messageForCommandMap.put(MSG_SET_ON_VIDEO_SIZE_CHANGED_LISTENER, "setOnVideoSizeChangedListener");
        messageForCommandMap.put(MSG_SET_ON_SCROLL_AD_LISTENER, "setOnScrollAdListener");
        messageForCommandMap.put(MSG_SET_ON_AD_CUSTOM_COMMAND_LISTENER, "setOnAdCustomCommandListener");
        messageForCommandMap.put(MSG_SET_ON_VIDEO_OUTPUT_FRAME_LISTENER, "setOnVideoOutPutFrameListener");
        messageForCommandMap.put(MSG_SET_ON_AUDIO_PCM_DATA_LISTENER, "setOnAudioPcmDataListener");

        messageForCommandMap.put(MSG_SET_NEXT_LOOP_VIDEO_INFO, "setNextLoopVideoInfo");
        messageForCommandMap.put(MSG_ON_REAL_TIME_INFO_CHANGE, "onRealTimeInfoChange");
        messageForCommandMap.put(MSG_SET_NEXT_PLAYER_VIDEO_INFO, "setNextPlayerVideoInfo");

        messageForCommandMap.put(MSG_GET_VR_CONTROLL, "getVrControl");
        messageForCommandMap.put(MSG_SET_ON_ANCHORAD_LISTENER, "setOnAnchorAdListener");

        messageForCommandMap.put(MSG_UPDATE_REPORT_PARAM, "updateReportParam");

        messageForCommandMap.put(MSG_SET_LOOPBACK_WITH_START_END, "setLoopBackWithStartEnd");

        messageForCommandMap.put(MSG_REFRESH_PLAYER, "refreshPlayer");

        messageForCommandMap.put(MSG_UPDATE_VRREPORT_PARAM, "updateVrReportParam");
        messageForCommandMap.put(MSG_GET_AUDIO_PROCESSOR, "getAudioProcessor");

        messageForCommandMap.put(MSG_CONNECT_POST_PROCESSOR, "connectPostProcessor");
        messageForCommandMap.put(MSG_DISCONNECT_POST_PROCESSOR, "disconnectPostProcessor");
        messageForCommandMap.put(MSG_SET_ON_GET_HLS_ENCRYPTIONKEY_LISTENER, "setOnGetHlsEncryptionKeyListener");

        messageForCommandMap.put(MSG_SET_ON_SET_START_PROGRAM_ID_LISTENER, "setOnSetStartProgramIdListener");
    }

    /**
     * The handler is created on the given looper before executors are registered. No message can
     * be dispatched before msgFunctionInit finishes, because no caller holds this object yet. The
     * looper's thread must stay alive: once it dies, internalMessage refuses every later post and
     * queries return their stale fields.
     */
    public TVKPlayerManagerInternal(String tag, Looper looper, TVKPlayerManagerInternalListener handleListener) {
        mLogTag = tag;
        mLooper = looper;
        mLock = new TVKReadWriteLock();
        mEventHandler = new EventHandler(mLooper);
        mHandleListener = handleListener;
        msgFunctionInit();
    }

    /**{@inheritDoc}*/
    @Override
    public void openMediaPlayer(Context context, TVKUserInfo userInfo,
            final TVKPlayerVideoInfo videoInfo, final String definition, final long startPositionMilsec, final long skipEndMilsec) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("openMediaPlayer,definition:").append(definition)
                .append(", startPositionMilsec:").append(startPositionMilsec).append(", skipEndMilsec:").append(skipEndMilsec);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());

        // A Message carries only two ints and one object, so the six open arguments are bundled
        // into one TVKOpenMediaParams. The open runs later on the looper thread, so this returns
        // before any preparation starts, and anything the listener throws is raised there, not
        // here.
        TVKPlayerManagerCommons.TVKOpenMediaParams params = new TVKPlayerManagerCommons.TVKOpenMediaParams();
        params.context = context;
        params.userInfo = userInfo;
        params.videoInfo = videoInfo;
        params.definition = definition;
        params.startPositionMilsec = startPositionMilsec;
        params.skipEndMilsec = skipEndMilsec;

        internalMessage(MSG_OPEN_MEDIA_PLAYER, params);
    }

    /**{@inheritDoc}*/
    @Override
    public void openMediaPlayerByUrl(Context context, String url, String dir,
            long startPositionMilsec, long skipEndMilsec) {
        // Overload without user or video info. It forwards null for both, and the URL executor
        // passes those nulls unchanged to handleOpenMediaPlayerByUrl.
        openMediaPlayerByUrl(context, url, dir, startPositionMilsec, skipEndMilsec, null, null);
    }

    /**{@inheritDoc}*/
    @Override
    public void openMediaPlayerByUrl(Context context, String url, String dir, long startPositionMilsec, long skipEndMilsec, TVKUserInfo userInfo, TVKPlayerVideoInfo playerVideoInfo) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("openMediaPlayerByUrl, url:").append(url).append("startPositionMilsec")
                .append(startPositionMilsec).append("skipEndMilsec").append(skipEndMilsec);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());

        // The dir argument travels as params.fileId, and the executor hands that field back as the
        // dir argument of handleOpenMediaPlayerByUrl.
        TVKPlayerManagerCommons.TVKOpenMediaByURLParams params = new TVKPlayerManagerCommons.TVKOpenMediaByURLParams();
        params.context = context;
        params.url = url;
        params.fileId = dir;
        params.userInfo = userInfo;
        params.videoInfo = playerVideoInfo;
        params.startPositionMilsec = startPositionMilsec;
        params.skipEndMilsec = skipEndMilsec;

        internalMessage(MSG_OPEN_MEDIA_PLAYER_BY_URL, params);
    }

    /**{@inheritDoc}*/
    @Override
    public void openMediaPlayerByPfd(Context context, ParcelFileDescriptor pfd,
            long startPositionMilsec, long skipEndMilsec) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("openMediaPlayerByPfd, startPositionMilsec").append(startPositionMilsec)
                .append("skipEndMilsec").append(skipEndMilsec);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());

        // Only the context, the descriptor reference and the two positions are packed. The
        // ParcelFileDescriptor object itself crosses to the looper thread unchanged.
        TVKPlayerManagerCommons.TVKOpenMediaByPfdParams params = new TVKPlayerManagerCommons.TVKOpenMediaByPfdParams();
        params.context = context;
        params.pfd = pfd;
        params.startPositionMilsec = startPositionMilsec;
        params.skipEndMilsec = skipEndMilsec;

        internalMessage(MSG_OPEN_MEDIA_PLAYER_BY_PFD, params);
    }

    /**
     * 设置播放输出视频的Surface，由播放器内部来处理
     * @param surface 要输出的Surface
     */
    @Override
    public void setSurface(@Nullable Surface surface) {
        // Unlike most setters, this goes through internalMessageLock. The MSG_SET_SURFACE executor
        // signals after handleSetSurface, so the caller blocks until the surface has been handed
        // over or 500 ms pass. A null surface is posted like any other, because checkParams is
        // false.
        internalMessageLock(MSG_SET_SURFACE, surface);
    }

    @Override
    public int getPlayerType() {
        // Blocks for the looper thread's handleGetPlayerType answer, then returns mPlayerType. On
        // a timeout or a refused post this is the previous answer, or 0 if none has arrived yet.
        internalMessageLock(MSG_GET_PLAYER_TYPE, null);
        return mPlayerType;
    }

    /**{@inheritDoc}*/
    @Override
    public void refreshPlayer() {
        TVKLogUtil.i(mLogTag, "refreshPlayer");
        // Fire-and-forget: there is no result field and its executor sends no signal, so the
        // caller never waits.
        internalMessage(MSG_REFRESH_PLAYER, null);
    }

    /**{@inheritDoc}*/
    @Override
    public void updatePlayerVideoView(ITVKVideoViewBase videoView) {
        TVKLogUtil.i(mLogTag, "updatePlayerVideoView");
        // The view object is handed over as is; the listener uses it on the looper thread only
        // after this call has returned.
        internalMessage(MSG_UPDATE_PLAYER_VIDEO_VIEW, videoView);
    }

    @Override
    public void updateReportParam(TVKProperties tvkProperties) {
        TVKLogUtil.i(mLogTag, "updateReportParam");
        // Report and VR report properties use separate codes and executors. Although the payload
        // type is the same, they reach handleUpdateReportParam and handleUpdateVrReportParam
        // respectively.
        internalMessage(MSG_UPDATE_REPORT_PARAM, tvkProperties);
    }

    @Override
    public void updateVrReportParam(TVKProperties tvkProperties) {
        TVKLogUtil.i(mLogTag, "updateVrReportParam");
        internalMessage(MSG_UPDATE_VRREPORT_PARAM, tvkProperties);
    }

    /**{@inheritDoc}*/
    @Override
    public void updateUserInfo(TVKUserInfo userInfo) {
        TVKLogUtil.i(mLogTag, "updateUserInfo");
        // The user info is applied on the looper thread after every command already queued, so an
        // open posted earlier runs with the old info.
        internalMessage(MSG_UPDATE_USER_INFO, userInfo);
    }

    /**{@inheritDoc}*/
    @Override
    public void setVideoScaleParam(float scale) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setVideoScaleParam, scale:").append(scale);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // The float is autoboxed to Float in msg.obj and unboxed by the executor's (float) cast. A
        // primitive argument is always boxed, so the object is never null on that path.
        internalMessage(MSG_SET_VIDEO_SCALE_PARAM, scale);
    }

    /**{@inheritDoc}*/
    @Override
    public void setXYaxis(int x) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setXYaxis, type:").append(x);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // The int axis type rides in msg.arg1 with no object, so no boxing is needed and the
        // executor reads arg1 directly.
        internalMessage(MSG_SET_X_Y_AXIS, x, 0, null, false, false, 0);
    }

    /**{@inheritDoc}*/
    @Override
    public void setPlaySpeedRatio(float playSpeedRatio) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handleSetPlaySpeedRatio, speedRatio:").append(playSpeedRatio);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // Takes the same Float boxing path as setVideoScaleParam, unboxed in the
        // MSG_SET_PLAY_SPEED_RATIO executor.
        internalMessage(MSG_SET_PLAY_SPEED_RATIO, playSpeedRatio);
    }

    /**{@inheritDoc}*/
    @Override
    public void onClickPause() {
        // Delegates with a null ViewGroup, which the executor forwards to handleOnClickPause
        // unchanged.
        onClickPause(null);
    }

    /**{@inheritDoc}*/
    @Override
    public void onClickPause(ViewGroup parentviewGroup) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onClickPause, (parentviewGroup == null):").append(parentviewGroup == null);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // Only whether the group is null is logged; the group is posted as msg.obj for the looper
        // thread.
        internalMessage(MSG_ON_CLICK_PAUSE, parentviewGroup);
    }

    /**{@inheritDoc}*/
    @Override
    public void start() {
        TVKLogUtil.i(mLogTag, "start");
        // Queued behind any earlier command. A start issued right after openMediaPlayer from the
        // same thread therefore reaches the listener only after the open has run.
        internalMessage(MSG_START, null);
    }

    /**{@inheritDoc}*/
    @Override
    public void pause() {
        TVKLogUtil.i(mLogTag, "pause");
        // Asynchronous, like start: the caller returns before handlePause runs, so an isPausing
        // query that follows is answered only after the pause, because it queues behind it.
        internalMessage(MSG_PAUSE, null);
    }

    /**{@inheritDoc}*/
    @Override
    public void stop() {
        TVKLogUtil.i(mLogTag, "stop");
        // Unlike start and pause, this waits. The MSG_STOP executor signals after handleStop, so
        // the caller returns once the stop has run, or after 500 ms if the looper thread is busy.
        internalMessageLock(MSG_STOP, null);
    }

    @Override
    public void addTrack(int trackType, String trackName, String path) throws IllegalArgumentException {
        // Validation happens on the caller's thread and throws before anything is posted. Only
        // type 2 (audio) and type 3 (subtitle) build a track; any other type logs and returns
        // without posting.
        TVKTrackInfo trackInfo = null;
        TVKLogUtil.i(mLogTag, "addTrack.");
        // A null or empty name or path both fail TextUtils.isEmpty and raise an
        // IllegalArgumentException without a message.
        if (TextUtils.isEmpty(trackName) || TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException();
        }
        // 2: 音轨，3: 字幕
        if(trackType == 2){
            // An audio track wraps the single path in a one-element URL list on a new
            // AudioTrackInfo and marks its source as an external audio track.
            trackInfo = new TVKTrackInfoWithAudio();
            TVKNetVideoInfo.AudioTrackInfo audioTrack = new TVKNetVideoInfo.AudioTrackInfo();
            ArrayList<String> urlList = new ArrayList<>();
            urlList.add(path);
            audioTrack.setAudioUrlList(urlList);
            ((TVKTrackInfoWithAudio)trackInfo).audioTrack = audioTrack;
            ((TVKTrackInfoWithAudio)trackInfo).sourceType = TVKTrackInfoWithAudio.EXTERNAL_AUDIOTRACK;
        } else if (trackType == 3) {
            // A subtitle wraps the path the same way, in the URL list of a new SubTitle, with its
            // source marked as an external subtitle.
            trackInfo = new TVKTrackInfoWithSubtitle();
            TVKNetVideoInfo.SubTitle subTitle = new TVKNetVideoInfo.SubTitle();
            ArrayList<String> urlList = new ArrayList<>();
            urlList.add(path);
            subTitle.setUrlList(urlList);
            ((TVKTrackInfoWithSubtitle)trackInfo).subTitle = subTitle;
            ((TVKTrackInfoWithSubtitle)trackInfo).sourceType = TVKTrackInfoWithSubtitle.EXTERNAL_SUBTITLE;
        } else {
            TVKLogUtil.i(mLogTag, "the track type not supported.");
            return;
        }
        // The shared fields are set after the branch, and every added track starts unselected.
        trackInfo.isSelected = false;
        trackInfo.name = trackName;
        trackInfo.trackType = trackType;

        // Posted without waiting. A getTrackInfo made afterwards from the same thread queues
        // behind this message, so handleAddTrack has already run when the list is read.
        internalMessage(MSG_ADD_TRACK, trackInfo);
    }

    @Override
    public void addTrack(int trackType, String trackName, TVKPlayerVideoInfo videoInfo) throws IllegalArgumentException {
        TVKLogUtil.i(mLogTag, "addTrack. do nothing here");
    }

    @Override
    public void removeTrack(TVKTrackInfo trackInfo) {
        TVKLogUtil.i(mLogTag, "removeTrack. not support currently");
    }

    @Override
    public TVKTrackInfo[] getTrackInfo() {
        TVKLogUtil.i(mLogTag, "getTrackList.");
        // The empty string is passed only because this overload needs an object; the executor
        // ignores msg.obj and stores handleGetTrackInfo's array in mTrackInfos.
        internalMessageLock(MSG_GET_TRACK_LIST, "");
        return mTrackInfos;
    }

    @Override
    public void selectTrack(int index) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("selectTrack, track index:").append(index);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // The index is sent in msg.obj as a boxed Integer rather than in arg1, and the executor
        // unboxes it for handleSelectTrack.
        internalMessage(MSG_SEL_TRACK, index);
    }

    @Override
    public void selectTrack(TVKTrackInfo trackInfo) {
        TVKLogUtil.i(mLogTag, "selectTrack with trackInfo. not support currently");
    }

    @Override
    public int getSelectedTrack(int trackType) {
        TVKLogUtil.i(mLogTag, "getTrackList.");
        // trackType is boxed into msg.obj and used as an array index both by the executor and on
        // return. For example, type 2 stores handleGetSelectedTrack(2) in mTrackIndex[2] and
        // returns it. Type 4 makes the executor throw on the looper thread before signalling, so
        // the caller waits 500 ms and then throws on its own read.
        internalMessageLock(MSG_GET_SELECTED_TRACK, trackType);
        // Reads only this type's slot, which no other type's query overwrites, so after a timeout
        // it still holds this type's last answer or 0.
        return mTrackIndex[trackType];
    }

    @Override
    public void deselectTrack(int index) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("deselectTrack, track index:").append(index);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // Boxed into msg.obj like selectTrack and unboxed for handleDeselectTrack on the looper
        // thread.
        internalMessage(MSG_DESELECTED_TRACK, index);
    }

    @Override
    public void deselectTrack(TVKTrackInfo trackInfo) {
        TVKLogUtil.i(mLogTag, "deselectTrack with trackInfo. not support currently");
    }

    @Override
    public TPProgramInfo[] getProgramInfo() {
        // Blocks for handleGetProgramInfo and returns the stored array reference; null until a
        // query has completed.
        internalMessageLock(MSG_GET_HLS_PROGRAM_INFO, null);
        return mProgramInfo;
    }

    /**{@inheritDoc}*/
    @Override
    public void switchDefinition(String definition) throws IllegalStateException, IllegalArgumentException {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switchDefinition:").append(definition);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // Only the definition string is posted, and the switch happens later on the looper thread.
        // Any IllegalStateException or IllegalArgumentException from the listener is thrown there,
        // not from this call.
        internalMessage(MSG_SWITCH_DEFINITION, definition);
    }

    /**{@inheritDoc}*/
    @Override
    public void switchDefinition(TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo, String definition)
            throws IllegalStateException, IllegalArgumentException{
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switchDefinitionWithUserInfo, videoInfo, definition:").append(definition);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());

        // Both switch variants share TVKSwitchDefinitionParams. Only the message code decides
        // whether handleSwitchDefinition or handleSwitchDefinitionWithReopen receives it.
        TVKPlayerManagerCommons.TVKSwitchDefinitionParams params = new TVKPlayerManagerCommons.TVKSwitchDefinitionParams();
        params.userInfo = userInfo;
        params.videoInfo = videoInfo;
        params.definition = definition;

        internalMessage(MSG_SWITCH_DEFINITION_WITH_INFO, params);
    }

    /**{@inheritDoc}*/
    @Override
    public void switchDefinitionWithReopen(TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo, String definition)
            throws IllegalStateException, IllegalArgumentException {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switchDefinitionWithReopen, videoInfo, definition:").append(definition);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());

        TVKPlayerManagerCommons.TVKSwitchDefinitionParams params = new TVKPlayerManagerCommons.TVKSwitchDefinitionParams();
        params.userInfo = userInfo;
        params.videoInfo = videoInfo;
        params.definition = definition;

        internalMessage(MSG_SWITCH_DEFINITION_WITH_REOPEN, params);
    }

    /**{@inheritDoc}*/
    @Override
    public void release() {
        TVKLogUtil.i(mLogTag, "release");
        // Only posts MSG_RELEASE. This object keeps its handler and listener, so later calls are
        // still posted and dispatched as before.
        internalMessage(MSG_RELEASE, null);
    }

    /**{@inheritDoc}*/
    @Override
    public void skipAd() {
        TVKLogUtil.i(mLogTag, "skipAd");
        // Fire-and-forget; the outcome is reported back through onSkipAdResult rather than
        // returned here.
        internalMessage(MSG_SKIP_AD, null);
    }

    /**{@inheritDoc}*/
    @Override
    public void seekTo(int sec) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("seekTo:").append(sec);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // The seconds value travels in arg1. removePreviousEqual is false, so rapid seeks all stay
        // queued and run in order instead of collapsing to the last one.
        internalMessage(MSG_SEEK_TO, sec, 0, null, false, false, 0);
    }

    /**{@inheritDoc}*/
    @Override
    public void seekToAccuratePos(int sec) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("seekToAccuratePos:").append(sec);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // Uses the same arg1 channel as seekTo; only the code differs, and it routes to
        // handleSeekToAccuratePos.
        internalMessage(MSG_SEEK_TO_ACCURATE_POS, sec, 0, null, false, false, 0);
    }

    /**{@inheritDoc}*/
    @Override
    public void seekToAccuratePosFast(int sec) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("seekToAccuratePosFast:").append(sec);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // Same channel again, routed to handleSeekToAccuratePosFast.
        internalMessage(MSG_SEEK_TO_ACCURATE_POS_FAST, sec, 0, null, false, false, 0);
    }

    /**{@inheritDoc}*/
    @Override
    public void seekForLive(long milsec) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("seekForLive:").append(milsec);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // A long millisecond value cannot fit the int arg1, so it is boxed to Long in msg.obj and
        // unboxed when handleSeekForLive is called.
        internalMessage(MSG_SEEK_FOR_LIVE, milsec);
    }

    /**{@inheritDoc}*/
    @Override
    public void setAudioGainRatio(float gain) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setAudioGainRatio:").append(gain);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // The gain is boxed to Float and unboxed in its executor, as with the other float setters.
        internalMessage(MSG_SET_AUDIO_GAIN_RATIO, gain);
    }

    /**{@inheritDoc}*/
    @Override
    public void onSkipAdResult(boolean result) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onSkipAdResult:").append(result);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // The flag is boxed to Boolean in msg.obj; the executor's (boolean) cast unboxes it for
        // handleOnSkipAdResult.
        internalMessage(MSG_ON_SKIP_AD_RESULT, result);
    }

    /**{@inheritDoc}*/
    @Override
    public void setLoopback(boolean isLoopback) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setLoopback:").append(isLoopback);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // This posts the flag alone and reaches the one-argument handleSetLoopback.
        internalMessage(MSG_SET_LOOPBACK, isLoopback);
    }

    @Override
    public void setLoopback(boolean isLoopback, long loopStartPositionMs, long loopEndPositionMs) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setLoopback:").append(isLoopback)
                .append("loopStartPositionMs").append(loopStartPositionMs).append("loopEndPositionMs").append(loopEndPositionMs);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());

        // The start and end positions are packed with the flag. The executor calls the
        // three-argument handleSetLoopback, a different listener overload from the one used by the
        // flag-only version.
        TVKPlayerManagerCommons.TVKSetLoopBackParams params = new TVKPlayerManagerCommons.TVKSetLoopBackParams();
        params.isLoopback = isLoopback;
        params.loopStartPositionMs = loopStartPositionMs;
        params.loopEndPositionMs = loopEndPositionMs;

        internalMessage(MSG_SET_LOOPBACK_WITH_START_END, params);
    }

    /**{@inheritDoc}*/
    @Override
    public boolean isLoopBack() {
        // Reports what handleIsLoopback returns, not what was last posted. A setLoopback made
        // earlier from the same thread queues ahead of this query, so the listener is asked after
        // that setter has run.
        internalMessageLock(MSG_IS_LOOP_BACK, null);
        return mIsLoopBack;
    }

    /**{@inheritDoc}*/
    @Override
    public void pauseDownload() {
        TVKLogUtil.i(mLogTag, "pauseDownload");
        // Fire-and-forget; nothing waits for handlePauseDownload to run.
        internalMessage(MSG_PAUSE_DOWNLOAD, null);
    }

    /**{@inheritDoc}*/
    @Override
    public void resumeDownload() {
        TVKLogUtil.i(mLogTag, "resumeDownload");
        // Fire-and-forget, the counterpart of pauseDownload, queued in order behind it.
        internalMessage(MSG_RESUME_DOWNLOAD, null);
    }

    /**{@inheritDoc}*/
    @Override
    public boolean setOutputMute(boolean isOutputMute) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setOutputMute:").append(isOutputMute);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // One of the few setters that waits. Its executor stores handleSetOutputMute's boolean in
        // mSetOutPutMuteResult and then signals. On a timeout the caller gets the previous call's
        // result, or false if none.
        internalMessageLock(MSG_SET_OUTPUT_MUTE, isOutputMute);
        return mSetOutPutMuteResult;
    }

    /**{@inheritDoc}*/
    @Override
    public boolean getOutputMute() {
        // Returns mIsOutPutMute, written only by the get executor and never by setOutputMute, so
        // it reflects the listener's answer at query time.
        internalMessageLock(MSG_GET_OUTPUT_MUTE, null);
        return mIsOutPutMute;
    }

    /**{@inheritDoc}*/
    @Override
    public void setNextLoopVideoInfo(TVKPlayerVideoInfo playerVideoInfo, final String lastDefinition) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setNextLoopVideoInfo, lastDefinition:").append(lastDefinition);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());

        // The next video info and the last definition are packed together so they reach
        // handleSetNextLoopVideoInfo as one message.
        TVKPlayerManagerCommons.TVKSetNextLoopVideoInfoParams params = new TVKPlayerManagerCommons.TVKSetNextLoopVideoInfoParams();
        params.videoInfo = playerVideoInfo;
        params.lastDefinition = lastDefinition;

        internalMessage(MSG_SET_NEXT_LOOP_VIDEO_INFO, params);
    }

    @Override
    public void onRealTimeInfoChange(final int infoKey, Object infoValue) throws IllegalArgumentException {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onRealTimeInfoChange, infoKey:").append(infoKey);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // The key rides in arg1 and the value object in msg.obj without any check. An
        // IllegalArgumentException raised by the listener surfaces on the looper thread, not in
        // this caller.
        internalMessage(MSG_ON_REAL_TIME_INFO_CHANGE, infoKey, 0, infoValue, false, false, 0);
    }

    /**{@inheritDoc}*/
    @Override
    public void setNextPlayerVideoInfo(TVKPlayerVideoInfo playerVideoInfo) {
        TVKLogUtil.i(mLogTag, "setNextPlayerVideoInfo");
        // Posted without waiting; handleSetNextPlayerVideoInfo receives the same object reference.
        internalMessage(MSG_SET_NEXT_PLAYER_VIDEO_INFO, playerVideoInfo);
    }

    /**{@inheritDoc}*/
    @Override
    public int getBufferPercent() {
        // Follows the usual query pattern: post, wait up to 500 ms, then return the field the
        // executor wrote.
        internalMessageLock(MSG_GET_BUFFER_PERCENT, null);
        return mBufferPercent;
    }

    /**{@inheritDoc}*/
    @Override
    public long getDuration() {
        // Returns 0 until a duration answer has arrived, and after a timeout it returns the last
        // duration received.
        internalMessageLock(MSG_GET_DURATION, null);
        return mVideoDuration;
    }

    /**
     * 返回下载速度
     * @return DownloadSpeed
     */
    @Override
    public int getDownloadSpeed(final int index) {
        // The index is passed in arg1 to handleGetDownloadSpeed. The single mDownloadSpeed field
        // holds the answer for whichever index was asked last.
        internalMessageLock(MSG_GET_DOWNLOAD_SPEED, index, 0, null, false, false, 0);
        return mDownloadSpeed;
    }

    /**{@inheritDoc}*/
    @Override
    public long getCurrentPosition() {
        // Bypasses the message queue. handleGetCurrentPosition runs on whatever thread calls this
        // and can run at the same time as looper-thread work, and its value is returned directly
        // with no wait or timeout.
        return mHandleListener.handleGetCurrentPosition();
    }

    /**{@inheritDoc}*/
    @Override
    public String getHlsTagInfo(final String tag) {
        // The tag string is posted as msg.obj, and mHlsTagInfo keeps the answer for the most
        // recently queried tag only.
        internalMessageLock(MSG_GET_HLS_TAG_INFO, tag);
        return mHlsTagInfo;
    }

    /**{@inheritDoc}*/
    @Override
    public long getAdCurrentPosition() {
        // The ad position is fetched on the looper thread; like every query here, a timeout
        // returns the previous value.
        internalMessageLock(MSG_GET_AD_CURRENT_POSITION, null);
        return mAdCurrentPosition;
    }

    /**获取视频宽度*/
    @Override
    public int getVideoWidth() {
        // Width and height are separate round trips, so a size change between the two queries can
        // pair values from different moments.
        internalMessageLock(MSG_GET_VIDEO_WIDTH, null);
        return mVideoWidth;
    }

    /**获取视频高度*/
    @Override
    public int getVideoHeight() {
        internalMessageLock(MSG_GET_VIDEO_HEIGHT, null);
        return mVideoHeight;
    }

    /**{@inheritDoc}*/
    @Override
    public int getVideoRotation() {
        // Rotation comes from handleGetVideoRotation through the same wait-and-read pattern; 0
        // before the first answer.
        internalMessageLock(MSG_GET_VIDEO_ROTATION, null);
        return mVideoRotation;
    }

    /**{@inheritDoc}*/
    @Override
    public long getPlayedTime() {
        // The played time is stored in mVideoPlayedTime by the looper thread and read once the
        // wait ends.
        internalMessageLock(MSG_GET_PLAYED_TIME, null);
        return mVideoPlayedTime;
    }

    /**{@inheritDoc}*/
    @Override
    public TVKNetVideoInfo getCurNetVideoInfo() {
        // Returns the listener's object reference as stored; it is null before the first
        // successful query.
        internalMessageLock(MSG_GET_CUR_NET_VIDEO_INFO, null);
        return mCurrentNetVideoInfo;
    }

    /**{@inheritDoc}*/
    @Override
    public boolean isADRunning() {
        // Boolean queries default to false, so a timeout before any answer reads as "no ad
        // running".
        internalMessageLock(MSG_IS_AD_RUNNING, null);
        return mIsAdRunning;
    }

    /**{@inheritDoc}*/
    @Override
    public boolean isPlayingAD() {
        // Same wait-and-read pattern, backed by mIsPlayingAD.
        internalMessageLock(MSG_IS_PLAYING_AD, null);
        return mIsPlayingAD;
    }

    /**{@inheritDoc}*/
    @Override
    public boolean isPlaying() {
        // Queued behind any pending start or pause from the same thread, so the listener is asked
        // after those have run.
        internalMessageLock(MSG_IS_PLAYING, null);
        return mIsVideoPlaying;
    }

    /**{@inheritDoc}*/
    @Override
    public boolean isPausing() {
        // Same as isPlaying, backed by mIsVideoPausing.
        internalMessageLock(MSG_IS_PAUSING, null);
        return mIsVideoPausing;
    }

    /**{@inheritDoc}*/
    @Override
    public boolean isContinuePlaying() {
        // Answers false without consulting the listener or the looper thread.
        return false;
    }

    /**{@inheritDoc}*/
    @Override
    public boolean onTouchEvent(final View view, final MotionEvent event) {
        TVKLogUtil.i(mLogTag, "onTouchEvent");
        // Runs handleOnTouchEvent directly on the caller's thread, usually the UI thread
        // delivering the event, and returns its boolean with no queueing.
        return mHandleListener.handleOnTouchEvent(view, event);
    }

    /**{@inheritDoc}*/
    @Override
    public boolean onKeyEvent(final KeyEvent event) {
        TVKLogUtil.i(mLogTag, "onKeyEvent");
        // Like onTouchEvent, the key event is handled synchronously on the calling thread by
        // handleOnKeyEvent.
        return mHandleListener.handleOnKeyEvent(event);
    }

    /**{@inheritDoc}*/
    @Override
    public boolean isAdMidPagePresent() {
        // Backed by mIsAdMidPagePresent, which only the looper-thread executor writes.
        internalMessageLock(MSG_IS_AD_MID_PAGE_PRESENT, null);
        return mIsAdMidPagePresent;
    }

    /**{@inheritDoc}*/
    @Override
    public boolean isNeedPlayPostRollAd() {
        // Returns what handleIsNeedPlayPostRollAd answered through the executor, stored in
        // mIsNeedPlayPostRollAd.
        internalMessageLock(MSG_IS_NEED_PLAY_POST_ROLL_AD, null);
        return mIsNeedPlayPostRollAd;
    }

    private void handleIsNeedPlayPostRollAd() {
        mIsNeedPlayPostRollAd = true;
    }

    /**{@inheritDoc}*/
    @Override
    public String getStreamDumpInfo() {
        TVKLogUtil.i(mLogTag, "getStreamDumpInfo");
        // The dump string is produced on the looper thread and returned once the wait ends; null
        // before any answer.
        internalMessageLock(MSG_GET_STREAM_DUMP_INFO, null);
        return mStreamDumpInfo;
    }

    /**{@inheritDoc}*/
    @Override
    public ITVKPlayerProcess getProcess() {
        TVKLogUtil.i(mLogTag, "getProcess");
        // Returns the process reference from handleGetProcess; the same field is overwritten on
        // each call.
        internalMessageLock(MSG_GET_PROCESS, null);
        return mProcess;
    }

    /**
     * 获取富媒体处理实例
     */
    @Override
    public ITVKRichMediaProcess getRichMediaProcess() {
        TVKLogUtil.i(mLogTag, "get rich media process");
        // Same pattern, stored in mRichMediaProcess.
        internalMessageLock(MSG_GET_RICH_MEDIA_PROCESS, null);
        return mRichMediaProcess;
    }

    /**{@inheritDoc}*/
    @Override
    public ITVKVRControl applyVRControl(boolean hasRead) {
        TVKLogUtil.i(mLogTag, "applyVRControl");
        // hasRead travels as a boxed Boolean in msg.obj and is unboxed for handleGetVRControl. The
        // returned control is whichever reference the listener gave.
        internalMessageLock(MSG_GET_VR_CONTROLL, hasRead);
        return mVRControl;
    }

    @Override
    public void removeAdMidPagePresent() {
        TVKLogUtil.i(mLogTag, "removeAdMidPagePresent");
        // Fire-and-forget; pair it with isAdMidPagePresent only after the removal message has been
        // queued.
        internalMessage(MSG_REMOVE_AD_MID_PAGE_PRESENT, null);
    }

    @Override
    public void saveReport() {
        TVKLogUtil.i(mLogTag, "saveReport");
        // Fire-and-forget; the report is saved on the looper thread after earlier queued commands.
        internalMessage(MSG_SAVE_REPORT, null);
    }

    /**{@inheritDoc}*/
    @Override
    public int captureImageInTime(int width, int height)
            throws IllegalStateException, IllegalArgumentException,
            IllegalAccessException {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("captureImageInTime, width:").append(width)
                .append(", height:").append(height);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
        // Width and height use both int slots, arg1 and arg2, so no object is needed. The result
        // is handleCaptureImageInTime's int, or the previous result on a timeout. Listener
        // exceptions are raised on the looper thread, not here.
        internalMessageLock(MSG_CAPTURE_IMAGE_IN_TIME, width, height, null, false, false, 0);
        return mCaptureImageInTimeResult;
    }

    /**{@inheritDoc}*/
    @Override
    public String getPropertyString(int key) throws IllegalStateException{
        // The key is boxed into msg.obj. mPropertyString holds the answer for this key only if the
        // wait did not time out; otherwise it may belong to an earlier key.
        internalMessageLock(MSG_GET_PROPERTY_STRING, key);
        return mPropertyString;
    }

    /**{@inheritDoc}*/
    @Override
    public long getPropertyLong(int key) throws IllegalStateException{
        // Same shared-field rule as getPropertyString, using mPropertyLong.
        internalMessageLock(MSG_GET_PROPERTY_LONG, key);
        return mPropertyLong;
    }

    /**{@inheritDoc}*/
    @Override
    public void setPlayerOptionalParam(TPOptionalParam param){
        // Handed to handleSetPlayerOptionalParam on the looper thread without waiting. checkParams
        // is false, so a null param is posted too.
        internalMessage(MSG_SET_PLAYER_OPTIONAL_PARAM, param);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnPreAdListener(final OnPreAdListener onPreAdListener) {
        // Listener setters from here on are all asynchronous. The listener object is posted in
        // msg.obj and registered only when the looper thread reaches this message, and passing
        // null posts null.
        internalMessage(MSG_SET_ON_PRE_AD_LISTENER, onPreAdListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnMidAdListener(final OnMidAdListener onMidAdListener) {
        internalMessage(MSG_SET_ON_MID_AD_LISTENER, onMidAdListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnPostRollAdListener(OnPostRollAdListener onPostRollAdListener) {
        internalMessage(MSG_SET_ON_POST_ROLL_AD_LISTENER, onPostRollAdListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnAnchorAdListener(OnAnchorAdListener onAnchorAdListener) {
        // The anchor ad listener follows the same posting path as the other ad listeners.
        internalMessage(MSG_SET_ON_ANCHORAD_LISTENER, onAnchorAdListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnAdClickedListener(final OnAdClickedListener onAdClickedListener) {
        internalMessage(MSG_SET_ON_AD_CLICKED_LISTENER, onAdClickedListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnVideoPreparingListener(final OnVideoPreparingListener onVideoPreparingListener) {
        internalMessage(MSG_SET_ON_VIDEO_PREPARING_LISTENER, onVideoPreparingListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnVideoPreparedListener(final OnVideoPreparedListener onVideoPreparedListener) {
        internalMessage(MSG_SET_ON_VIDEO_PREPARED_LISTENER, onVideoPreparedListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnNetVideoInfoListener(final OnNetVideoInfoListener onNetVideoInfoListener) {
        internalMessage(MSG_SET_ON_NET_VIDEO_INFO_LISTENER, onNetVideoInfoListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnCompletionListener(final OnCompletionListener onCompletionListener) {
        // Registration happens after any earlier queued command, so it is in place for commands
        // posted after this call.
        internalMessage(MSG_SET_ON_COMPLETION_LISTENER, onCompletionListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnLoopbackChangedListener(final OnLoopBackChangedListener onLoopbackChangedListener) {
        internalMessage(MSG_SET_ON_LOOPBACK_CHANGED_LISTENER, onLoopbackChangedListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnPermissionTimeoutListener(final OnPermissionTimeoutListener onPermissionTimeoutListener) {
        internalMessage(MSG_SET_ON_PERMISSION_TIMEOUT_LISTENER, onPermissionTimeoutListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnSeekCompleteListener(final OnSeekCompleteListener onSeekCompleteListener) {
        internalMessage(MSG_SET_ON_SEEK_COMPLETE_LISTENER, onSeekCompleteListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnCaptureImageListener(final OnCaptureImageListener onCaptureImageListener) {
        internalMessage(MSG_SET_ON_CAPTURE_IMAGE_LISTENER, onCaptureImageListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnErrorListener(final OnErrorListener onErrorListener) {
        // The error listener is registered on the looper thread; the call returns before
        // handleSetOnErrorListener runs.
        internalMessage(MSG_SET_ON_ERROR_LISTENER, onErrorListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnInfoListener(final OnInfoListener onInfoListener) {
        internalMessage(MSG_SET_ON_INFO_LISTENER, onInfoListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnGetUserInfoListener(final OnGetUserInfoListener onGetUserInfoListener) {
        internalMessage(MSG_SET_ON_GET_USER_INFO_LISTENER, onGetUserInfoListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnLogoPositionListener(final OnLogoPositionListener onLogoPositionListener) {
        internalMessage(MSG_SET_ON_LOGO_POSITION_LISTENER, onLogoPositionListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener onVideoSizeChangedListener) {
        internalMessage(MSG_SET_ON_VIDEO_SIZE_CHANGED_LISTENER, onVideoSizeChangedListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnScrollAdListener(final OnScrollAdListener onScrollAdListener) {
        internalMessage(MSG_SET_ON_SCROLL_AD_LISTENER, onScrollAdListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnAdCustomCommandListener(final OnAdCustomCommandListener onAdCustomCommandListener) {
        internalMessage(MSG_SET_ON_AD_CUSTOM_COMMAND_LISTENER, onAdCustomCommandListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnVideoOutputFrameListener(OnVideoOutputFrameListener onVideoOutputFrameListener) {
        // The frame listener is handed over like the others; this class does not touch it beyond
        // the cast in its executor.
        internalMessage(MSG_SET_ON_VIDEO_OUTPUT_FRAME_LISTENER, onVideoOutputFrameListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnAudioPcmDataListener(OnAudioPcmDataListener onAudioPcmDataListener) {
        // The PCM data listener follows the same path, cast back in the
        // MSG_SET_ON_AUDIO_PCM_DATA_LISTENER executor.
        internalMessage(MSG_SET_ON_AUDIO_PCM_DATA_LISTENER, onAudioPcmDataListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnGetHlsEncryptionKeyListener(OnGetHlsEncryptionKeyListener onGetHlsEncryptionKeyListener) {
        // The HLS key listener is posted without checks and registered later on the looper thread.
        internalMessage(MSG_SET_ON_GET_HLS_ENCRYPTIONKEY_LISTENER, onGetHlsEncryptionKeyListener);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOnSetStartProgramIdListener(ITVKMediaPlayer.OnSetStartProgramIdListener onSetStartProgramIdListener) {
        // The start program id listener is posted the same way and reaches
        // handleSetOnSetStartProgramIdListener.
        internalMessage(MSG_SET_ON_SET_START_PROGRAM_ID_LISTENER, onSetStartProgramIdListener);
    }

    /**
     * Makes a posted command synchronous: take the write lock, post, and wait on the write-lock
     * condition for up to API_CALL_TIME_OUT_MS only if the post succeeded. A refused post skips
     * the wait, and the caller returns at once with the old field. The executor must end with
     * unWriteAndCondSignalAll. Called on the looper thread itself, the message cannot run until
     * this returns.
     */
    private void internalMessageLock(final int command, final Object params) {
        mLock.write();
        if (internalMessage(command, params)) {
            internalWLockWait(messageToCommand(command), API_CALL_TIME_OUT_MS);
        }
        // The write lock is released whether the wait was signalled or timed out.
        mLock.unWriteLock();
    }

    /**
     * Same as the two-argument form, but it exposes arg1, arg2, checkParams, removePreviousEqual
     * and the delay for queries that need the int slots, such as captureImageInTime and
     * getDownloadSpeed.
     */
    private void internalMessageLock(final int command, final int param1, final int param2, final Object params,
            final boolean checkParams, final boolean removePreviousEqual, final long delayMills) {
        mLock.write();
        if (internalMessage(command, param1, param2, params, checkParams, removePreviousEqual, delayMills)) {
            internalWLockWait(messageToCommand(command), API_CALL_TIME_OUT_MS);
        }
        mLock.unWriteLock();
    }

    /**
     * Short form: no int arguments, no null check, no removal of earlier copies and no delay.
     */
    private boolean internalMessage(final int command, final Object params) {
        return internalMessage(command, 0, 0, params, false, false, 0);
    }

    /**
     * Returns true only when the message was queued. The checks run in order: missing handler,
     * then a null object when checkParams is set, then a dead looper thread; each failure only
     * logs an error with the command name. With removePreviousEqual, pending messages of the same
     * code are dropped first, so only the newest runs. delayMills postpones delivery.
     */
    private boolean internalMessage(final int command, final int param1, final int param2, final Object params,
            final boolean checkParams, final boolean removePreviousEqual, final long delayMills) {
        boolean retValue = false;
        if (mEventHandler == null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(messageToCommand(command)).append(" , send failed , handler null");
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.e(mLogTag, builder.toString());
        } else if (checkParams && (params == null) ) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(messageToCommand(command)).append(", send failed , params null");
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.e(mLogTag, builder.toString());
        } else if (!mLooper.getThread().isAlive()) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(messageToCommand(command)).append(", send failed , thread had dead");
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.e(mLogTag, builder.toString());
        } else {
            retValue = true;
            mLock.readLock().lock();
            if (removePreviousEqual) {
                // removeMessages drops every pending message with this code, not just the newest,
                // so all earlier queued copies are discarded.
                mEventHandler.removeMessages(command);
            }
            // what, arg1, arg2 and obj are the only Message fields the executors read.
            Message msg = mEventHandler.obtainMessage();
            msg.what = command;
            msg.arg1 = param1;
            msg.arg2 = param2;
            msg.obj = params;
            // sendMessageDelayed with 0 queues at once in posting order; a positive delay lets
            // later undelayed messages run first.
            mEventHandler.sendMessageDelayed(msg, delayMills);
            mLock.readLock().unlock();
        }
        return retValue;
    }

    /**
     * Lookup for log text only. An unknown code such as 99 becomes "99 not find in map" instead of
     * null, so building the log line still works.
     */
    private String messageToCommand(final int command) {
        String mesAsStr;

        if (messageForCommandMap.containsKey(command)) {
            mesAsStr = messageForCommandMap.get(command);
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(command).append(" not find in map");
            StringOptimizer.recycleStringBuilder(builder);
            mesAsStr = builder.toString();
        }
        return mesAsStr;
    }

    /**
     * Delegates to internalWLockWaitNormal, which ignores whether writeLockCondWait was signalled
     * or timed out, so callers cannot tell the two apart.
     */
    private void internalWLockWait(String cmd, long timeOutMs) {
        internalWLockWaitNormal(timeOutMs);
    }

    private void internalWLockWaitDebug(String cmd, long timeOutMs) {
        long startTime = System.currentTimeMillis();
        boolean isNotify = mLock.writeLockCondWait(timeOutMs);
        long endTime = System.currentTimeMillis();
        long coastTime = endTime - startTime;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("api ：")
                .append(cmd).append(" , notified , coast time : ").append(coastTime).append(", is timeout :'")
                .append(!isNotify);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mLogTag, builder.toString());
    }

    private void internalWLockWaitNormal(long timeOutMs) {
        mLock.writeLockCondWait(timeOutMs);
    }

    /**
     * Called by executors on the looper thread at the end of each synchronous command. It takes
     * the write side of mLock, wakes all waiters on its condition and releases it. Because it runs
     * after the result field is written, a woken caller reads the new value.
     */
    private void unWriteAndCondSignalAll() {
        mLock.write();
        mLock.writeLockCondSignalAll();
        mLock.unWriteLock();
    }

    /**
     * Registers one executor per supported code. Executors come in two kinds: those that only call
     * the listener, used by posted commands, and those that also store a result and end with
     * unWriteAndCondSignalAll, used by internalMessageLock callers. An executor without that
     * signal makes its waiting caller sit out the full timeout.
     */
    private void msgFunctionInit() {
        // 将各消息对应的处理逻辑注册到Map中
        mMessageHandler.put(MSG_OPEN_MEDIA_PLAYER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // The cast matches the params object built by openMediaPlayer; any other object
                // under this code would throw ClassCastException on the looper thread.
                final TVKPlayerManagerCommons.TVKOpenMediaParams params = (TVKPlayerManagerCommons.TVKOpenMediaParams) msg.obj;
                mHandleListener.handleOpenMediaPlayer(params.context, params.userInfo, params.videoInfo,
                        params.definition, params.startPositionMilsec, params.skipEndMilsec);
            }
        });
        mMessageHandler.put(MSG_OPEN_MEDIA_PLAYER_BY_URL, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final TVKPlayerManagerCommons.TVKOpenMediaByURLParams params = (TVKPlayerManagerCommons.TVKOpenMediaByURLParams) msg.obj;
                mHandleListener.handleOpenMediaPlayerByUrl(params.context, params.url,
                        params.fileId, params.startPositionMilsec, params.skipEndMilsec, params.userInfo, params.videoInfo);
            }
        });
        mMessageHandler.put(MSG_OPEN_MEDIA_PLAYER_BY_PFD, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final TVKPlayerManagerCommons.TVKOpenMediaByPfdParams params = (TVKPlayerManagerCommons.TVKOpenMediaByPfdParams) msg.obj;
                mHandleListener.handleOpenMediaPlayerByPfd(params.context, params.pfd,
                        params.startPositionMilsec, params.skipEndMilsec);
            }
        });
        mMessageHandler.put(MSG_REFRESH_PLAYER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mHandleListener.handleRefreshPlayer();
            }
        });
        mMessageHandler.put(MSG_UPDATE_PLAYER_VIDEO_VIEW, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // The cast accepts null, so an updatePlayerVideoView(null) reaches the listener as
                // null.
                final ITVKVideoViewBase videoView = (ITVKVideoViewBase) msg.obj;
                mHandleListener.handleUpdatePlayerVideoView(videoView);
            }
        });
        mMessageHandler.put(MSG_UPDATE_REPORT_PARAM, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final TVKProperties properties = (TVKProperties) msg.obj;
                mHandleListener.handleUpdateReportParam(properties);
            }
        });
        mMessageHandler.put(MSG_UPDATE_VRREPORT_PARAM, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final TVKProperties properties = (TVKProperties) msg.obj;
                mHandleListener.handleUpdateVrReportParam(properties);
            }
        });
        mMessageHandler.put(MSG_UPDATE_USER_INFO, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final TVKUserInfo userInfo = (TVKUserInfo) msg.obj;
                mHandleListener.handleUpdateUserInfo(userInfo);
            }
        });
        mMessageHandler.put(MSG_SET_VIDEO_SCALE_PARAM, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // (float) on an Object unboxes a Float; a null or non-Float object would throw
                // here, but setVideoScaleParam always posts a boxed float.
                final float scale = (float) msg.obj;
                mHandleListener.handleSetVideoScaleParam(scale);
            }
        });
        mMessageHandler.put(MSG_SET_X_Y_AXIS, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // Reads arg1 because setXYaxis put the value there rather than in obj.
                mHandleListener.handleSetXYaxis(msg.arg1);
            }
        });
        mMessageHandler.put(MSG_SET_PLAY_SPEED_RATIO, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final float playSpeedRatio = (float) msg.obj;
                mHandleListener.handleSetPlaySpeedRatio(playSpeedRatio);
            }
        });
        mMessageHandler.put(MSG_ON_CLICK_PAUSE, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // The group may be null; both onClickPause overloads end here.
                final ViewGroup parentviewGroup  = (ViewGroup) msg.obj;
                mHandleListener.handleOnClickPause(parentviewGroup );
            }
        });
        mMessageHandler.put(MSG_START, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mHandleListener.handleStart();
            }
        });
        mMessageHandler.put(MSG_PAUSE, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mHandleListener.handlePause();
            }
        });
        mMessageHandler.put(MSG_STOP, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // handleStop runs before the signal, so when stop() returns early enough the stop
                // has already completed; after a 500 ms timeout it may still be pending.
                mHandleListener.handleStop();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_SWITCH_DEFINITION, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final String definition = (String) msg.obj;
                mHandleListener.handleSwitchDefinition(definition);
            }
        });
        mMessageHandler.put(MSG_SWITCH_DEFINITION_WITH_INFO, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // The same params class serves both switch codes; the reopen executor below
                // differs only in the listener method it calls.
                final TVKPlayerManagerCommons.TVKSwitchDefinitionParams params = (TVKPlayerManagerCommons.TVKSwitchDefinitionParams) msg.obj;
                mHandleListener.handleSwitchDefinition(params.userInfo, params.videoInfo, params.definition);
            }
        });
        mMessageHandler.put(MSG_SWITCH_DEFINITION_WITH_REOPEN, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final TVKPlayerManagerCommons.TVKSwitchDefinitionParams params = (TVKPlayerManagerCommons.TVKSwitchDefinitionParams) msg.obj;
                mHandleListener.handleSwitchDefinitionWithReopen(params.userInfo, params.videoInfo, params.definition);
            }
        });
        mMessageHandler.put(MSG_RELEASE, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mHandleListener.handleRelease();
            }
        });
        mMessageHandler.put(MSG_SKIP_AD, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mHandleListener.handleSkipAd();
            }
        });
        mMessageHandler.put(MSG_SEEK_TO, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // arg1 carries the seconds from seekTo; the accurate and fast variants below read
                // the same slot.
                mHandleListener.handleSeekTo(msg.arg1);
            }
        });
        mMessageHandler.put(MSG_SEEK_TO_ACCURATE_POS, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mHandleListener.handleSeekToAccuratePos(msg.arg1);
            }
        });
        mMessageHandler.put(MSG_SEEK_TO_ACCURATE_POS_FAST, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mHandleListener.handleSeekToAccuratePosFast(msg.arg1);
            }
        });
        mMessageHandler.put(MSG_SEEK_FOR_LIVE, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // This is the boxed Long from seekForLive, unboxed on the call.
                final Long mSec = (Long) msg.obj;
                mHandleListener.handleSeekForLive(mSec);
            }
        });
        mMessageHandler.put(MSG_SET_OUTPUT_MUTE, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final boolean isOutputMute = (boolean) msg.obj;
                // The result is stored before signalling, so setOutputMute returns this call's
                // value.
                mSetOutPutMuteResult = mHandleListener.handleSetOutputMute(isOutputMute);
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_OUTPUT_MUTE, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // Written before the signal, so getOutputMute reads this answer.
                mIsOutPutMute = mHandleListener.handleGetOutputMute();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_SET_LOOPBACK, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final boolean isLoopback = (boolean) msg.obj;
                mHandleListener.handleSetLoopback(isLoopback);
            }
        });
        mMessageHandler.put(MSG_SET_LOOPBACK_WITH_START_END, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final TVKPlayerManagerCommons.TVKSetLoopBackParams params = (TVKPlayerManagerCommons.TVKSetLoopBackParams) msg.obj;
                // The three-argument listener overload receives the flag and both positions
                // exactly as packed.
                mHandleListener.handleSetLoopback(params.isLoopback, params.loopStartPositionMs, params.loopEndPositionMs);
            }
        });
        mMessageHandler.put(MSG_IS_LOOP_BACK, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // Writes mIsLoopBack and then wakes the waiting isLoopBack caller.
                mIsLoopBack = mHandleListener.handleIsLoopback();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_SET_AUDIO_GAIN_RATIO, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final float gain = (float) msg.obj;
                mHandleListener.handleSetAudioGainRatio(gain);
            }
        });
        mMessageHandler.put(MSG_ON_SKIP_AD_RESULT, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final boolean skipAd = (boolean) msg.obj;
                mHandleListener.handleOnSkipAdResult(skipAd);
            }
        });
        mMessageHandler.put(MSG_CAPTURE_IMAGE_IN_TIME, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // arg1 and arg2 are the width and height from captureImageInTime.
                mCaptureImageInTimeResult = mHandleListener.handleCaptureImageInTime(msg.arg1, msg.arg2);
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_PAUSE_DOWNLOAD, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mHandleListener.handlePauseDownload();
            }
        });
        mMessageHandler.put(MSG_RESUME_DOWNLOAD, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mHandleListener.handleResumeDownload();
            }
        });
        mMessageHandler.put(MSG_GET_BUFFER_PERCENT, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // Each query executor follows this shape: call the listener, store the answer,
                // then signal.
                mBufferPercent = mHandleListener.handleGetBufferPercent();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_DURATION, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mVideoDuration = mHandleListener.handleGetDuration();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_DOWNLOAD_SPEED, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // arg1 carries the index from getDownloadSpeed.
                mDownloadSpeed = mHandleListener.handleGetDownloadSpeed(msg.arg1);
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_HLS_TAG_INFO, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final String tag = (String) msg.obj;
                // The tag comes back out of msg.obj as a String, and the answer overwrites
                // mHlsTagInfo.
                mHlsTagInfo = mHandleListener.handleGetHlsTagInfo(tag);
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_AD_CURRENT_POSITION, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mAdCurrentPosition = mHandleListener.handleGetAdCurrentPosition();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_VIDEO_WIDTH, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mVideoWidth = mHandleListener.handleGetVideoWidth();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_VIDEO_HEIGHT, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mVideoHeight = mHandleListener.handleGetVideoHeight();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_VIDEO_ROTATION, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mVideoRotation = mHandleListener.handleGetVideoRotation();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_PLAYED_TIME, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mVideoPlayedTime = mHandleListener.handleGetPlayedTime();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_CUR_NET_VIDEO_INFO, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // Stores the listener's reference; getCurNetVideoInfo returns that same reference.
                mCurrentNetVideoInfo = mHandleListener.handleGetCurNetVideoInfo();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_IS_AD_RUNNING, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mIsAdRunning = mHandleListener.handleIsADRunning();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_IS_PLAYING_AD, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mIsPlayingAD = mHandleListener.handleIsPlayingAD();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_IS_PLAYING, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mIsVideoPlaying = mHandleListener.handleIsPlaying();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_IS_PAUSING, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mIsVideoPausing = mHandleListener.handleIsPausing();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_IS_AD_MID_PAGE_PRESENT, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mIsAdMidPagePresent = mHandleListener.handleIsAdMidPagePresent();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_IS_NEED_PLAY_POST_ROLL_AD, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // This executor-written value is what isNeedPlayPostRollAd returns.
                mIsNeedPlayPostRollAd = mHandleListener.handleIsNeedPlayPostRollAd();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_STREAM_DUMP_INFO, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mStreamDumpInfo = mHandleListener.handleGetStreamDumpInfo();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_PROCESS, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mProcess = mHandleListener.handleGetProcess();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_RICH_MEDIA_PROCESS, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mRichMediaProcess = mHandleListener.handleGetRichMediaProcess();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_VR_CONTROLL, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // (boolean) unboxes the Boolean posted by applyVRControl.
                mVRControl = mHandleListener.handleGetVRControl(((boolean) msg.obj));
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_AUDIO_PROCESSOR, new MessageExecutor(){
            @Override
            public void execute(Message msg) {
                // Stored in mAudioProcessor for getAudioFxProcessor, which waits on this signal.
                mAudioProcessor = mHandleListener.handleGetAudioFxProcessor();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_CONNECT_POST_PROCESSOR, new MessageExecutor(){
            @Override
            public void execute(Message msg) {
                // Connect and disconnect are fire-and-forget. An IllegalStateException from the
                // listener is thrown here on the looper thread, not to the caller of
                // connectPostProcessor.
                mHandleListener.handleConnectPostProcessor((ITVKPostProcessor) msg.obj);
            }
        });
        mMessageHandler.put(MSG_DISCONNECT_POST_PROCESSOR, new MessageExecutor(){
            @Override
            public void execute(Message msg) {
                mHandleListener.handleDisconnectPostProcessor((ITVKPostProcessor) msg.obj);
            }
        });
        mMessageHandler.put(MSG_REMOVE_AD_MID_PAGE_PRESENT, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mHandleListener.handleRemoveAdMidPagePresent();
            }
        });
        mMessageHandler.put(MSG_SAVE_REPORT, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mHandleListener.handleSaveReport();
            }
        });
        mMessageHandler.put(MSG_SET_ON_PRE_AD_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnPreAdListener onPreAdListener = (OnPreAdListener) msg.obj;
                mHandleListener.handleSetOnPreAdListener(onPreAdListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_MID_AD_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnMidAdListener onMidAdListener = (OnMidAdListener) msg.obj;
                mHandleListener.handleSetOnMidAdListener(onMidAdListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_POST_ROLL_AD_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnPostRollAdListener onPostRollAdListener = (OnPostRollAdListener) msg.obj;
                mHandleListener.handleSetOnPostRollAdListener(onPostRollAdListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_AD_CLICKED_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnAdClickedListener onAdClickedListener = (OnAdClickedListener) msg.obj;
                mHandleListener.handleSetOnAdClickedListener(onAdClickedListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_VIDEO_PREPARING_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnVideoPreparingListener onVideoPreparingListener = (OnVideoPreparingListener) msg.obj;
                mHandleListener.handleSetOnVideoPreparingListener(onVideoPreparingListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_VIDEO_PREPARED_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnVideoPreparedListener onVideoPreparedListener = (OnVideoPreparedListener) msg.obj;
                mHandleListener.handleSetOnVideoPreparedListener(onVideoPreparedListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_NET_VIDEO_INFO_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnNetVideoInfoListener onNetVideoInfoListener = (OnNetVideoInfoListener) msg.obj;
                mHandleListener.handleSetOnNetVideoInfoListener(onNetVideoInfoListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_COMPLETION_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnCompletionListener onCompletionListener = (OnCompletionListener) msg.obj;
                mHandleListener.handleSetOnCompletionListener(onCompletionListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_LOOPBACK_CHANGED_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnLoopBackChangedListener onLoopBackChangedListener = (OnLoopBackChangedListener) msg.obj;
                mHandleListener.handleSetOnLoopbackChangedListener(onLoopBackChangedListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_PERMISSION_TIMEOUT_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnPermissionTimeoutListener onPermissionTimeoutListener = (OnPermissionTimeoutListener) msg.obj;
                mHandleListener.handleSetOnPermissionTimeoutListener(onPermissionTimeoutListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_SEEK_COMPLETE_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnSeekCompleteListener onSeekCompleteListener = (OnSeekCompleteListener) msg.obj;
                mHandleListener.handleSetOnSeekCompleteListener(onSeekCompleteListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_CAPTURE_IMAGE_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnCaptureImageListener onCaptureImageListener = (OnCaptureImageListener) msg.obj;
                mHandleListener.handleSetOnCaptureImageListener(onCaptureImageListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_ERROR_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnErrorListener onErrorListener = (OnErrorListener) msg.obj;
                mHandleListener.handleSetOnErrorListener(onErrorListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_INFO_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnInfoListener onInfoListener = (OnInfoListener) msg.obj;
                mHandleListener.handleSetOnInfoListener(onInfoListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_GET_USER_INFO_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnGetUserInfoListener onGetUserInfoListener = (OnGetUserInfoListener) msg.obj;
                mHandleListener.handleSetOnGetUserInfoListener(onGetUserInfoListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_LOGO_POSITION_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnLogoPositionListener onLogoPositionListener = (OnLogoPositionListener) msg.obj;
                mHandleListener.handleSetOnLogoPositionListener(onLogoPositionListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_VIDEO_SIZE_CHANGED_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnVideoSizeChangedListener onVideoSizeChangedListener
                        = (OnVideoSizeChangedListener) msg.obj;
                mHandleListener.handleSetOnVideoSizeChangedListener(onVideoSizeChangedListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_SCROLL_AD_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnScrollAdListener onScrollAdListener = (OnScrollAdListener) msg.obj;
                mHandleListener.handleSetOnScrollAdListener(onScrollAdListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_AD_CUSTOM_COMMAND_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnAdCustomCommandListener onAdCustomCommandListener = (OnAdCustomCommandListener) msg.obj;
                mHandleListener.handleSetOnAdCustomCommandListener(onAdCustomCommandListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_VIDEO_OUTPUT_FRAME_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnVideoOutputFrameListener onVideoOutputFrameListener
                        = (OnVideoOutputFrameListener) msg.obj;
                mHandleListener.handleSetOnVideoOutputFrameListener(onVideoOutputFrameListener);
            }
        });
        mMessageHandler.put(MSG_SET_ON_AUDIO_PCM_DATA_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnAudioPcmDataListener onAudioPcmDataListener = (OnAudioPcmDataListener) msg.obj;
                mHandleListener.handleSetOnAudioPcmDataListener(onAudioPcmDataListener);
            }
        });
        mMessageHandler.put(MSG_SET_NEXT_LOOP_VIDEO_INFO, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // Unpacks the pair built by setNextLoopVideoInfo in the same field order.
                final TVKPlayerManagerCommons.TVKSetNextLoopVideoInfoParams params = (TVKPlayerManagerCommons.TVKSetNextLoopVideoInfoParams) msg.obj;
                mHandleListener.handleSetNextLoopVideoInfo(params.videoInfo, params.lastDefinition);
            }
        });
        mMessageHandler.put(MSG_ON_REAL_TIME_INFO_CHANGE, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // Passes arg1 and the raw object straight through with no cast; the listener reads
                // the value according to the key.
                mHandleListener.handleOnRealTimeInfoChange(msg.arg1, msg.obj);
            }
        });
        mMessageHandler.put(MSG_SET_NEXT_PLAYER_VIDEO_INFO, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final TVKPlayerVideoInfo playerVideoInfo = (TVKPlayerVideoInfo) msg.obj;
                mHandleListener.handleSetNextPlayerVideoInfo(playerVideoInfo);
            }
        });
        mMessageHandler.put(MSG_SET_ON_ANCHORAD_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final OnAnchorAdListener onAnchorAdListener = (OnAnchorAdListener) msg.obj;
                mHandleListener.handleSetOnAnchorAdListener(onAnchorAdListener);
            }
        });
        mMessageHandler.put(MSG_ADD_TRACK, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final TVKTrackInfo trackInfo = (TVKTrackInfo) msg.obj;
                mHandleListener.handleAddTrack(trackInfo);
            }
        });
        mMessageHandler.put(MSG_GET_TRACK_LIST, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // Stores the array reference before signalling getTrackInfo.
                mTrackInfos = mHandleListener.handleGetTrackInfo();
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_SEL_TRACK, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // msg.obj holds the Integer boxed by selectTrack; it is unboxed when passed to
                // handleSelectTrack.
                final Integer index  = (Integer) msg.obj;
                mHandleListener.handleSelectTrack(index);
            }
        });
        mMessageHandler.put(MSG_GET_SELECTED_TRACK, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final Integer type  = (Integer) msg.obj;
                // Writes only this type's slot. A type outside 0 to 3 throws
                // ArrayIndexOutOfBoundsException before unWriteAndCondSignalAll, so the caller
                // times out.
                mTrackIndex[type] = mHandleListener.handleGetSelectedTrack(type);
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_DESELECTED_TRACK, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final Integer index  = (Integer) msg.obj;
                mHandleListener.handleDeselectTrack(index);
            }
        });
        mMessageHandler.put(MSG_GET_PROPERTY_STRING, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final Integer index  = (Integer) msg.obj;
                // The key posted by getPropertyString is unboxed here; the answer replaces
                // whatever earlier key's string was stored.
                mPropertyString = mHandleListener.handleGetPropertyString(index);
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_PROPERTY_LONG, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final Integer index  = (Integer) msg.obj;
                // Same as the string property, for mPropertyLong.
                mPropertyLong = mHandleListener.handleGetPropertyLong(index);
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_SET_PLAYER_OPTIONAL_PARAM, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                final TPOptionalParam param = (TPOptionalParam) msg.obj;
                mHandleListener.handleSetPlayerOptionalParam(param);
            }
        });
        mMessageHandler.put(MSG_GET_HLS_PROGRAM_INFO, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // Stored before signalling so getProgramInfo returns this array.
                mProgramInfo = mHandleListener.handleGetProgramInfo();
                unWriteAndCondSignalAll();
            }
        });

        mMessageHandler.put(MSG_SET_SURFACE, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // Signals after handleSetSurface, so setSurface blocks until the surface has been
                // handed over.
                mHandleListener.handleSetSurface((Surface)msg.obj);
                unWriteAndCondSignalAll();
            }
        });
        mMessageHandler.put(MSG_GET_PLAYER_TYPE, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                // Written before the signal for getPlayerType.
                mPlayerType = mHandleListener.handleGetPlayerType();
                unWriteAndCondSignalAll();
            }
        });

        mMessageHandler.put(MSG_SET_ON_GET_HLS_ENCRYPTIONKEY_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                OnGetHlsEncryptionKeyListener onGetHlsEncryptionKeyListener = (OnGetHlsEncryptionKeyListener) msg.obj;
                mHandleListener.handleSetOnGetHlsEncryptionKeyListener(onGetHlsEncryptionKeyListener);
            }
        });

        mMessageHandler.put(MSG_SET_ON_SET_START_PROGRAM_ID_LISTENER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                OnSetStartProgramIdListener onSetStartProgramIdListener = (OnSetStartProgramIdListener) msg.obj;
                mHandleListener.handleSetOnSetStartProgramIdListener(onSetStartProgramIdListener);
            }
        });
    }

    @Override
    public ITVKAudioFxProcessor getAudioFxProcessor() {
        TVKLogUtil.i(mLogTag, "getAudioFxProcessor");
        // Synchronous like the other getters; returns the processor reference from the executor,
        // or the previous one after a timeout.
        internalMessageLock(MSG_GET_AUDIO_PROCESSOR, null);
        return mAudioProcessor;
    }

    @Override
    public void connectPostProcessor(ITVKPostProcessor postProcessor) throws IllegalStateException {
        TVKLogUtil.i(mLogTag, "connectPostProcessor:");
        // Posted without waiting. The declared IllegalStateException can only come from the
        // listener, which runs on the looper thread.
        internalMessage(MSG_CONNECT_POST_PROCESSOR, postProcessor);
    }

    @Override
    public void disconnectPostProcessor(ITVKPostProcessor postProcessor) throws IllegalStateException {
        TVKLogUtil.i(mLogTag, "disconnectPostProcessor:");
        // Mirrors connectPostProcessor, with the same asynchronous path and the same thread for
        // listener exceptions.
        internalMessage(MSG_DISCONNECT_POST_PROCESSOR, postProcessor);
    }

    /**
     * Runs on mLooper's thread and is the only place executors are invoked, so every listener call
     * made through a message runs on that one thread in queue order.
     */
    private class EventHandler extends Handler {
        private EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // With no listener, every message is dropped after a log, including synchronous
            // queries, whose callers then wait out the timeout.
            if (mHandleListener == null) {
                TVKLogUtil.e(mLogTag, "handle listener is null, return");
            } else {
                // A code with no registered executor falls through with no log and no signal, so a
                // synchronous caller would wait the full timeout.
                final MessageExecutor executor = mMessageHandler.get(msg.what);
                if (executor != null) {
                    executor.execute(msg);
                }
            }
        }
    }

    /**
     * Receives the work. handleGetCurrentPosition, handleOnTouchEvent and handleOnKeyEvent are
     * called directly on the caller's thread; every other method is called on the looper thread by
     * an executor.
     */
    interface TVKPlayerManagerInternalListener {
        void handleOpenMediaPlayer(final Context context, final TVKUserInfo userInfo, final TVKPlayerVideoInfo videoInfo,
                final String definition, final long startPositionMilsec, final long skipEndMilsec);
        void handleOpenMediaPlayerByUrl(Context context, String url, String dir,
                long startPositionMilsec, long skipEndMilsec, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo);
        void handleOpenMediaPlayerByPfd(Context context, ParcelFileDescriptor pfd,
                long startPositionMilsec, long skipEndMilsec);
        void handleRefreshPlayer();
        void handleUpdatePlayerVideoView(ITVKVideoViewBase videoView);
        void handleUpdateReportParam(TVKProperties tvkProperties);
        void handleUpdateVrReportParam(TVKProperties tvkProperties);
        void handleUpdateUserInfo(final TVKUserInfo userInfo);
        void handleSetVideoScaleParam(final float scaleParam);
        void handleSetXYaxis(final int x);
        void handleSetPlaySpeedRatio(final float playSpeedRatio);
        void handleOnClickPause(final ViewGroup parentviewGroup);
        void handleStart();
        void handlePause();
        void handleStop();
        void handleSwitchDefinition(final String definition);
        void handleSwitchDefinition(TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo, String definition);
        void handleSwitchDefinitionWithReopen(TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo, String definition);
        void handleRelease();
        void handleSkipAd();
        void handleSeekTo(final int sec);
        void handleSeekToAccuratePos(final int sec);
        void handleSeekToAccuratePosFast(final int sec);
        void handleSeekForLive(final long mSec);
        /**
         * Among the executor-called methods, each one that returns a value has its answer stored
         * in a result field before its executor signals. The void handleStop and handleSetSurface
         * also signal; the rest of the void methods do not.
         */
        boolean handleSetOutputMute(final boolean isOutputMute);
        boolean handleGetOutputMute();
        void handleSetLoopback(boolean isLoopback);
        void handleSetLoopback(boolean isLoopback, long loopStartPositionMs, long loopEndPositionMs);
        boolean handleIsLoopback();
        void handleSetAudioGainRatio(final float gain);
        void handleOnSkipAdResult(final boolean result);
        int handleCaptureImageInTime(int width, int height);
        void handlePauseDownload();
        void handleResumeDownload();
        int handleGetBufferPercent();
        long handleGetDuration();
        int handleGetDownloadSpeed(final int index);
        String handleGetHlsTagInfo(final String tag);
        long handleGetCurrentPosition();
        long handleGetAdCurrentPosition();
        int handleGetVideoWidth();
        int handleGetVideoHeight();
        int handleGetVideoRotation();
        long handleGetPlayedTime();
        TVKNetVideoInfo handleGetCurNetVideoInfo();
        boolean handleIsADRunning();
        boolean handleIsPlayingAD();
        boolean handleIsPlaying();
        boolean handleIsPausing();
        boolean handleOnTouchEvent(View v, MotionEvent ev);
        boolean handleOnKeyEvent(KeyEvent keyEvent);
        boolean handleIsAdMidPagePresent();
        boolean handleIsNeedPlayPostRollAd();
        String handleGetStreamDumpInfo();
        ITVKPlayerProcess handleGetProcess();
        ITVKRichMediaProcess handleGetRichMediaProcess();
        void handleRemoveAdMidPagePresent();
        void handleSaveReport();
        String handleGetPropertyString(final int key);
        long handleGetPropertyLong(final int key);
        ITVKVRControl handleGetVRControl(final boolean isRead);
        void handleSetPlayerOptionalParam(final TPOptionalParam param);
        ITVKAudioFxProcessor handleGetAudioFxProcessor();
        /**
         * The declared IllegalStateException is not caught by its executor, so it propagates out
         * of EventHandler.handleMessage on the looper thread.
         */
        void handleConnectPostProcessor(final ITVKPostProcessor postProcessor) throws IllegalStateException;
        void handleDisconnectPostProcessor(final ITVKPostProcessor postProcessor) throws IllegalStateException;

        void handleSetOnPreAdListener(final OnPreAdListener onPreAdListener);
        void handleSetOnMidAdListener(final OnMidAdListener onMidAdListener);
        void handleSetOnPostRollAdListener(final OnPostRollAdListener onPostRollAdListener);
        void handleSetOnAdClickedListener(final OnAdClickedListener onAdClickedListener);
        void handleSetOnVideoPreparingListener(final OnVideoPreparingListener onVideoPreparingListener);
        void handleSetOnVideoPreparedListener(final OnVideoPreparedListener onVideoPreparedListener);
        void handleSetOnNetVideoInfoListener(final OnNetVideoInfoListener onNetVideoInfoListener);
        void handleSetOnCompletionListener(final OnCompletionListener onCompletionListener);
        void handleSetOnLoopbackChangedListener(final OnLoopBackChangedListener onLoopbackChangedListener);
        void handleSetOnPermissionTimeoutListener(final OnPermissionTimeoutListener onPermissionTimeoutListener);
        void handleSetOnSeekCompleteListener(final OnSeekCompleteListener onSeekCompleteListener);
        void handleSetOnCaptureImageListener(final OnCaptureImageListener onCaptureImageListener);
        void handleSetOnErrorListener(final OnErrorListener onErrorListener);
        void handleSetOnInfoListener(final OnInfoListener onInfoListener);
        void handleSetOnGetUserInfoListener(final OnGetUserInfoListener onGetUserInfoListener);
        void handleSetOnLogoPositionListener(final OnLogoPositionListener onLogoPositionListener);
        void handleSetOnVideoSizeChangedListener(final OnVideoSizeChangedListener onVideoSizeChangedListener);
        void handleSetOnScrollAdListener(final OnScrollAdListener onScrollAdListener);
        void handleSetOnAdCustomCommandListener(final OnAdCustomCommandListener onAdCustomCommandListener);
        void handleSetOnVideoOutputFrameListener(final OnVideoOutputFrameListener onVideoOutputFrameListener);
        void handleSetOnAudioPcmDataListener(final OnAudioPcmDataListener onAudioPcmDataListener);
        void handleSetNextLoopVideoInfo(TVKPlayerVideoInfo videoInfo, String lastDefinition);
        void handleOnRealTimeInfoChange(int infoKey, Object infoValue);
        void handleSetNextPlayerVideoInfo(TVKPlayerVideoInfo playerVideoInfo);
        void handleSetOnAnchorAdListener(final OnAnchorAdListener onAnchorAdListener);
        void handleAddTrack(TVKTrackInfo trackInfo);
        TVKTrackInfo[] handleGetTrackInfo();
        void handleSelectTrack(int index);
        int handleGetSelectedTrack(int type);
        void handleDeselectTrack(int index);
        TPProgramInfo[] handleGetProgramInfo();
        void handleSetSurface(@Nullable final  Surface surface);
        int handleGetPlayerType();
        void handleSetOnGetHlsEncryptionKeyListener(final OnGetHlsEncryptionKeyListener onGetHlsEncryptionKeyListener);
        void handleSetOnSetStartProgramIdListener(final OnSetStartProgramIdListener onSetStartProgramIdListener);
    }

    /**
     * One unit of looper-thread work per message code. execute receives the dispatched Message and
     * reads whatever the public method packed into arg1, arg2 or obj.
     */
    interface MessageExecutor {
        void execute(Message msg);
    }
}
