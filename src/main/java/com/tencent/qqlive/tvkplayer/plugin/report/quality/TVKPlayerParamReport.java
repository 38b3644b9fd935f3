/*
 * Collects timing, codec, ad and device values for one playback and sends them as one key-value
 * quality event. Player events arrive through onEvent, where a converter chosen by event code
 * returns an internal message code (a few converters also record a field directly). inform then
 * posts that code to a handler thread taken from a shared pool, and the matching executor updates
 * fields on that thread. A RESET or CHANGE_DECODE message fills the header through initHeaderParam
 * and sends everything through dealReport; only RESET then clears the state with reset(). Most
 * stage timings are differences from mLastStateTime, which each stage moves forward, so the stages
 * must arrive in order: open media, video info, create player, create done, start.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.quality;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerCommonEnum;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.tools.TVKCodecUtils;
import com.tencent.qqlive.tvkplayer.plugin.ITVKPluginBase;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.plugin.report.options.TVKReportOptions;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKHandlerThreadPool;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKPlayerUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;
import com.tencent.thumbplayer.api.TPPlayerMgr;
import com.tencent.thumbplayer.api.capability.TPCapability;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields are written from two threads. The converters run on whatever thread calls onEvent, and
 * the executors run on the pooled handler thread. Only inform and release synchronize.
 */
public class TVKPlayerParamReport implements ITVKPluginBase, ITVKFeiTianQualityReport {
    public static final String TAG = "TVKReport-playerParam[TVKPlayerParamReport.java]";
    /**
     * Internal message codes are offsets from this base, and they are kept apart from the player
     * event codes used as keys in mEventConverter. Their order does not follow declaration order:
     * PREPARE_DONE is 4102, while GETVINFO is 4104. Every code is positive, which onEvent requires
     * before it posts.
     */
    public static final int INDEX_BASE = 4096;
    public static final int GETVINFO_REP = INDEX_BASE + 1;
    public static final int CHANGE_DECODE = INDEX_BASE + 2; //4098
    public static final int OPEN_MEDIA = INDEX_BASE + 3;
    public static final int GETVINFO = INDEX_BASE + 8;
    public static final int PREPARE_DONE = INDEX_BASE + 6;
    public static final int CREATE_DONE = INDEX_BASE + 9;
    public static final int CREATE_PLAYER = INDEX_BASE + 10;
    public static final int SWITCH_DEFN = INDEX_BASE + 11;
    public static final int START_PLAY = INDEX_BASE + 12;
    public static final int AD_CGI = INDEX_BASE + 13;
    public static final int AD_START = INDEX_BASE + 20;
    public static final int AD_LOADING = INDEX_BASE + 14;
    public static final int SKIP_FRAMS = INDEX_BASE + 15;
    public static final int SET_DECODE = INDEX_BASE + 16;
    public static final int NATIVE_CODEC = INDEX_BASE + 17;
    public static final int VINFO_REQ = INDEX_BASE + 18;
    public static final int VIDEO_INFO = INDEX_BASE + 19;
    public static final int RESET = INDEX_BASE + 21;
    public static final int RELEASE = INDEX_BASE + 22;
    public static final int STOP = INDEX_BASE + 23;
    /**
     * Key names for the report map that dealReport builds; other keys are written inline there.
     */
    private static final String GET_VINFO_RES_TIME = "getvinforesms";
    private static final String START_TO_FIRST_RENDER = "starttofirstpic";
    private static final String ONPREPARED_TIME = "openurltoprems";
    private static final String RES_TO_CREAT_PLAYER = "vinfotoplayer";
    private static final String CREATE_PLAYER_TIME = "createplayerms";
    private static final String AD_CGI_TIME = "adcgims";
    private static final String PREPARED_TO_START = "preparetostart";
    private static final String HAS_PLAY_AD = "isplayad";
    private static final String AD_ERR_CODE = "aderrcode";
    private static final String AD_PLAY_ERR_CODE = "adplayerr";
    private static final String CUR_DEFN = "defn";
    private static final String SOFT_HEVC_LEVEL = "softhevclv";
    private static final String HW_HEVC_LEVEL = "hwhevclv";
    private static final String SYS_REASON = "sysrea";
    private static final String ENC_TYPE = "venctype";
    private static final String AUDIO_NO_SYNC = "audionosync";
    private static final String VIDEO_NO_SYNC = "videonosync";
    private static final String SKIP_FRAMES = "skipframe";
    private static final String DEC_MODE = "decmode";
    private static final String SUB_DEC_MODE = "subdecmode";
    private static final String DEC_MODE_REA = "decmoderea";
    private static final String RENDER_MODE = "rendermode";
    private static final String DOBLY = "dobly";
    private static final String CPU_ABIS = "cpuabis";
    private static final String USE_LOGO = "logotype";
    private static final String FLOWID = "flowid";
    private static final String READ_HEAD_TIME = "readheadtms";
    private static final String PLAY_TYPE = "playtype";
    private static final String H264REA = "nohevcrea";
    private static final String TOTLE = "totle";
    /**
     * Created lazily by the first inform, together with mSyncThread, and handed back to the pool
     * in release.
     */
    private EvHandler mEvHandler = null;
    /**
     * Keyed by player event code. A converter returns an internal code to post, or -1 to post
     * nothing.
     */
    private Map<Integer, EventConverter> mEventConverter = new HashMap<Integer, EventConverter>();
    /**
     * Keyed by internal code. Codes without an entry, such as GETVINFO_REP or VIDEO_INFO, reach
     * EvHandler and are ignored there.
     */
    private Map<Integer, MessageExecutor> mMessageHandler = new HashMap<Integer, MessageExecutor>();
    /**
     * The timing fields below are differences of System.nanoTime values, so the numbers reported
     * are nanoseconds.
     */
    private long mGetVinfoRespTimeMs = 0;
    private long mStartToFirstPicTimeMs = 0;
    private long mOnPreParedTimeMs = 0;
    private long mOpenFileIntervalMs = 0;
    private long mGetVinfoToCreatePlayerMs = 0;
    private long mCreatePlayerTimeMs = 0;
    private long mGetAdTimeMs = 0;
    private long mPreparedToStartMs = 0;
    private int mGetAdErrCode = 0;
    private int mPlayAdErcode = 0;
    private boolean mHasPlayAd = false;
    private String mCurrentDefn = "";
    private int mPlayerType = -1;
    private String mUseSysReason = "";
    private int mEncType = -1;
    private int mAudioNotSyncCount = 0;
    private int mVideoNotSyncCount = 0;
    private int mSkipFramesCount = 0;
    private int mDecMode = -1;
    private int mSubDecMode = -1;
    private int mVideoRenderMode = -1;
    private String mFlowID = "";
    private int mLogoType = -1;
    private int mDownloadKit = -1;
    private int mPlayType = -1;
    private String mVid = "";
    private int mVideoType = -1;
    /**
     * These three are System.nanoTime stamps (or their difference), and they stay -1 until an
     * OPEN_MEDIA message sets them.
     */
    private long mOpenMediaTime = -1;
    private long mLastStateTime = -1;
    private long mTotalTime = -1;
    /**
     * Set by GETVINFO to 0 for an HEVC stream, or to 1, 2 or 3 for the reason a non-HEVC stream
     * was used; -1 means no video info was seen yet.
     */
    private long mNoHevcRea = -1;

    /**
     * mSeq numbers each report since the last reset, and mStep counts header fills. reset() sets
     * both back to 0.
     */
    private int mSeq = 0;
    private int mStep = 0;

    /**
     * When true, GETVINFO records reason 3 for a non-HEVC stream ahead of the definition check.
     */
    private boolean mHevcToH264 = false;

    /**
     * Runs on the pooled thread, so all executors run one after another and never overlap each
     * other.
     */
    private class EvHandler extends Handler {
        EvHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Looks up the executor for the internal code in msg.what; a code with no executor is
            // dropped without a log.
            MessageExecutor executor = mMessageHandler.get(msg.what);
            if (executor != null) {
                executor.execute(msg);
            }
        }
    }

    private Context mCtx;
    private UserDeviceParam mUserDev = null;
    private HandlerThread mSyncThread = null;
    /**
     * Once set, inform drops every later message. Nothing shown clears it, so an instance cannot
     * be reused after release.
     */
    private boolean mRelease = false;

    /**
     * Both lookup tables are filled here, before any event can arrive. The handler thread is not
     * obtained until the first inform.
     */
    public TVKPlayerParamReport(Context ctx) {
        super();
        mUserDev = new UserDeviceParam();
        mCtx = ctx;
        mSeq = 0;
        mStep = 0;
        msgFunctionInit();
        eventConvertInit();
    }

    /**
     * Refreshes the shared header just before a report. The post-increment gives the first report
     * after a reset seq 0 and the next one seq 1.
     */
    private void initHeaderParam() {
        mUserDev.mSeq = mSeq++;
        mStep++;
        mUserDev.mGuid = TVKCommParams.getStaGuid();
        mUserDev.mUip = "";
        mUserDev.mDownloadKit = mDownloadKit;
        // Free-flow type comes from the first non-empty entry. For the "unicomtype" value, 0, 1
        // and 2 map to 10, 11 and 12, and any other value maps to 0, including text optInt cannot
        // parse, which becomes -1. A non-empty "telcom" entry maps to 20. If the map exists but
        // neither entry is set, mFreeType keeps its previous value, -1 after a reset. Only a
        // missing map forces 0.
        if (TVKCommParams.mFreeNetFlowRequestMap != null) {
            String msg = TVKCommParams.mFreeNetFlowRequestMap.get("unicomtype");
            if (msg != null && !TextUtils.isEmpty(msg)) {
                int retState = TVKUtils.optInt(msg, -1);
                int unicomtype;
                switch (retState) {
                    case 0:
                        unicomtype = 10;
                        break;
                    case 1:
                        unicomtype = 11;
                        break;
                    case 2:
                        unicomtype = 12;
                        break;
                    default:
                        unicomtype = 0;
                        break;
                }
                mUserDev.mFreeType = unicomtype;
            } else {
                msg = TVKCommParams.mFreeNetFlowRequestMap.get("telcom");
                if (msg != null && !TextUtils.isEmpty(msg)) {
                    mUserDev.mFreeType = 20;
                }
            }
        } else {
            mUserDev.mFreeType = 0;
        }
        mUserDev.mNetwork = TVKVcSystemInfo.getNetworkClass(mCtx);
        mUserDev.mDeviceName = android.os.Build.MODEL;
        StringBuilder builderInner = StringOptimizer.obtainStringBuilder();
        // Height comes before width, so a screen 1920 high and 1080 wide gives "1920*1080".
        builderInner.append(String.valueOf(TVKVcSystemInfo.getScreenHeight(mCtx)))
                .append("*").append(String.valueOf(TVKVcSystemInfo.getScreenWidth(mCtx)));
        StringOptimizer.recycleStringBuilder(builderInner);
        mUserDev.mResolution = builderInner.toString();
        mUserDev.mOsVer = android.os.Build.VERSION.RELEASE;
        mUserDev.mAppVer = TVKVcSystemInfo.getAppVersionName(mCtx);
        mUserDev.mPlayerVer = "V9.2.000.1054";
        mUserDev.mPlayType = mPlayType;
        mUserDev.mConfid = TVKCommParams.getConfid();
        // A platform string that optInt cannot parse is reported as 0.
        mUserDev.mPlatform = TVKUtils.optInt(TVKVersion.getPlatform(), 0);
        mUserDev.mVid = mVid;
        mUserDev.mType = mVideoType;
    }

    /**
     * Synchronized with release so that no message is posted to a handler whose thread is being
     * returned to the pool.
     */
    @Override
    public void inform(int what, Object obj) {
        synchronized (this) {
            if (mRelease) {
                return;
            }
            // Takes the thread lazily. If obtaining it throws, this message is lost, but
            // mSyncThread stays null, so the next call tries again.
            if (mSyncThread == null) {
                try {
                    mSyncThread = TVKHandlerThreadPool.getInstance().obtain("TVK-PRSync");
                    mEvHandler = new EvHandler(mSyncThread.getLooper());
                } catch (Exception e) {
                    TVKLogUtil.e(TAG, e);
                    return;
                }
            }
            // The event's payload object travels unchanged as msg.obj; the executors cast it to
            // the parameter type they expect.
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = obj;
            mEvHandler.sendMessage(msg);
        }
    }

    /**
     * Can run on the caller's thread or on the handler thread itself, through the RELEASE
     * executor. Either way later informs become no-ops.
     */
    @Override
    public void release() {
        synchronized (this) {
            mRelease = true;
            if (mSyncThread != null) {
                TVKHandlerThreadPool.getInstance().recycle(mSyncThread, mEvHandler);
                mSyncThread = null;
            }
        }
    }

    // maps player event codes to the internal message codes handled on the sync thread
    private void eventConvertInit() {
        mEventConverter.put(10005, new EventConverter() {
            @Override
            public int convert(int what, int arg1, int arg2, String str, Object obj) {
                return OPEN_MEDIA;
            }
        });

        mEventConverter.put(10102, new EventConverter() {
            @Override
            public int convert(int what, int arg1, int arg2, String str, Object obj) {
                return PREPARE_DONE;
            }
        });

        mEventConverter.put(10201, new EventConverter() {
            @Override
            public int convert(int what, int arg1, int arg2, String str, Object obj) {
                return GETVINFO;
            }
        });

        mEventConverter.put(10101, new EventConverter() {
            @Override
            public int convert(int what, int arg1, int arg2, String str, Object obj) {
                return CREATE_DONE;
            }
        });

        mEventConverter.put(10100, new EventConverter() {
            @Override
            public int convert(int what, int arg1, int arg2, String str, Object obj) {
                return CREATE_PLAYER;
            }
        });

        mEventConverter.put(10800, new EventConverter() {
            @Override
            public int convert(int what, int arg1, int arg2, String str, Object obj) {
                return SWITCH_DEFN;
            }
        });

        mEventConverter.put(10103, new EventConverter() {
            @Override
            public int convert(int what, int arg1, int arg2, String str, Object obj) {
                return START_PLAY;
            }
        });

        mEventConverter.put(10302, new EventConverter() {
            @Override
            public int convert(int what, int arg1, int arg2, String str, Object obj) {
                return AD_CGI;
            }
        });

        mEventConverter.put(10503, new EventConverter() {
            @Override
            public int convert(int what, int arg1, int arg2, String str, Object obj) {
                return AD_LOADING;
            }
        });
        mEventConverter.put(15301, new EventConverter() {
            @Override
            public int convert(int what, int arg1, int arg2, String str, Object obj) {
                return SKIP_FRAMS;
            }
        });

        // Unboxes obj as the decoder mode, so a null or non-Integer obj throws in the caller. Only
        // a mode other than MediaCodec triggers an immediate CHANGE_DECODE report; with MediaCodec
        // the mode is just stored and -1 suppresses the message.
        mEventConverter.put(15300, new EventConverter() {
            @Override
            public int convert(int what, int arg1, int arg2, String str, Object obj) {
                mDecMode = (int) obj;
                int retState = -1;
                if (mDecMode != TVKPlayerCommonEnum.PLAYER_VIDEO_DECODER_MEDIACODEC) {
                    TVKLogUtil.i(TAG, "TVKPlayerParamReport:report115300");
                    retState = CHANGE_DECODE;
                }
                return retState;
            }
        });
        // Stores arg1 as the sub decoder mode and always requests a CHANGE_DECODE report, whatever
        // the value.
        mEventConverter.put(15302, new EventConverter() {
            @Override
            public int convert(int what, int arg1, int arg2, String str, Object obj) {
                mSubDecMode = arg1;
                if (mSubDecMode != 1 && mSubDecMode == 5) {
                }
                TVKLogUtil.i(TAG, "TVKPlayerParamReport:report215302");
                return CHANGE_DECODE;
            }
        });
        // Records that an ad was played. The -1 return means no message is posted.
        mEventConverter.put(10502, new EventConverter() {
            @Override
            public int convert(int what, int arg1, int arg2, String str, Object obj) {
                mHasPlayAd = true;
                return -1;
            }
        });

        mEventConverter.put(12001, new EventConverter() {
            @Override
            public int convert(int what, int arg1, int arg2, String str, Object obj) {
                return RESET;
            }
        });

        mEventConverter.put(11000, new EventConverter() {
            @Override
            public int convert(int what, int arg1, int arg2, String str, Object obj) {
                return RELEASE;
            }
        });

        mEventConverter.put(10107, new EventConverter() {
            @Override
            public int convert(int what, int arg1, int arg2, String str, Object obj) {
                return STOP;
            }
        });
    }

    /**
     * Unknown event codes return at once. A converter result of zero or less means record-only, so
     * nothing is posted.
     */
    @Override
    public void onEvent(int msg, int arg1, int arg2, String str, Object obj) {
        EventConverter converter = mEventConverter.get(msg);
        if (converter == null) {
            return;
        }
        int retState = converter.convert(msg, arg1, arg2, str, obj);
        if (retState > 0) {
            inform(retState, obj);
        }
    }

    /**
     * Restores per-playback defaults after a report. Some defaults here differ from the field
     * initializers: ad error code -1 instead of 0, the sync counts -1 instead of 0, and total time
     * 0 instead of -1. mDecMode, mSubDecMode, mVideoRenderMode and mLogoType are not touched, so
     * they keep their last values into the next playback unless new events overwrite them.
     */
    private void reset() {
        mUserDev.mSeq = 0;
        mUserDev.mGuid = "";
        mUserDev.mUip = "";
        mUserDev.mDownloadKit = -1;
        mUserDev.mFreeType = -1;
        mUserDev.mNetwork = -1;
        mUserDev.mDeviceName = "";
        mUserDev.mResolution = "";
        mUserDev.mOsVer = "";
        mUserDev.mAppVer = "";
        mUserDev.mPlayerVer = "";
        mUserDev.mPlayType = -1;
        mUserDev.mConfid = -1;
        mUserDev.mPlatform = 0;
        mUserDev.mVid = "";
        mUserDev.mType = -1;
        mGetVinfoRespTimeMs = 0;
        mStartToFirstPicTimeMs = 0;
        mOnPreParedTimeMs = 0;
        mOpenFileIntervalMs = 0;
        mGetVinfoToCreatePlayerMs = 0;
        mCreatePlayerTimeMs = 0;
        mGetAdTimeMs = 0;
        mPreparedToStartMs = 0;
        mHasPlayAd = false;
        mGetAdErrCode = -1;
        mPlayAdErcode = 0;
        mCurrentDefn = "";
        mPlayerType = -1;
        mUseSysReason = "";
        mEncType = -1;
        mAudioNotSyncCount = -1;
        mVideoNotSyncCount = -1;
        mSkipFramesCount = 0;
        mDownloadKit = -1;
        mPlayType = -1;
        mVid = "";
        mVideoType = -1;
        mOpenMediaTime = -1;
        mLastStateTime = -1;
        mStep = 0;
        mSeq = 0;
        mTotalTime = 0;
        mFlowID = "";
        mDefinition = "";
        mHevcToH264 = false;
        mNoHevcRea = -1;
        mDrmErrCode = "";
    }

    private void msgFunctionInit() {
        // Starts the timeline for a playback. The flow id stored here gates every later report,
        // because RESET and CHANGE_DECODE send nothing while it is empty.
        mMessageHandler.put(OPEN_MEDIA, new MessageExecutor() {
            @Override
            public void execute(Message msg) {

                // A null payload returns before any stamp is set, so the later stage timings keep
                // measuring from -1.
                if (msg.obj == null) {
                    TVKLogUtil.e(TAG, "OPEN_MEDIA, obj is null, return");
                    return;
                }

                TVKEventParams.OpenMediaParam openMediaParam = (TVKEventParams.OpenMediaParam) msg.obj;

                mDefinition = openMediaParam.mDefinition;
                mFlowID = openMediaParam.mFlowId;

                mOpenMediaTime = System.nanoTime();
                mLastStateTime = System.nanoTime();

                TVKPlayerVideoInfo playerVideoInfo = openMediaParam.mPlayerVideoInfo;
                // With no video info, the play type and vid stay as reset() left them.
                if (playerVideoInfo != null) {
                    mPlayType = playerVideoInfo.getPlayType();
                    mVid = playerVideoInfo.getVid();
                }
            }
        });

        // Prepare time is measured from the previous stage stamp, which is not moved here. Total
        // time is measured from open media, or from the last SWITCH_DEFN, which resets that stamp.
        // The read-head value is always 0.
        mMessageHandler.put(PREPARE_DONE, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mOpenFileIntervalMs = 0;
                mOnPreParedTimeMs = System.nanoTime() - mLastStateTime;
                mTotalTime = System.nanoTime() - mOpenMediaTime;
            }
        });

        // Measures the time from open media to video info and moves the stage stamp forward for
        // CREATE_PLAYER.
        mMessageHandler.put(GETVINFO, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mGetVinfoRespTimeMs = System.nanoTime() - mLastStateTime;
                mLastStateTime = System.nanoTime();

                TVKVideoInfo tvkVideoInfo = null;
                // A payload of the wrong type or a null payload is swallowed here, which leaves
                // tvkVideoInfo null and skips every field below.
                try {
                    TVKEventParams.GetVInfoResponseParam vInfoParam = (TVKEventParams.GetVInfoResponseParam) msg.obj;
                    tvkVideoInfo = (TVKVideoInfo) vInfoParam.videoInfo;
                } catch (Exception e) {

                }
                if (tvkVideoInfo != null) {
                    if (tvkVideoInfo instanceof TVKVideoInfo) {
                        // Logo type is 2 when an action URL is present, otherwise 1 when the logo
                        // list is non-empty, otherwise 0.
                        if (!TextUtils.isEmpty(tvkVideoInfo.getActionUrl())) {
                            mLogoType = 2;
                        } else if (tvkVideoInfo.getLogoList() != null && tvkVideoInfo.getLogoList().size() > 0) {
                            mLogoType = 1;
                        } else {
                            mLogoType = 0;
                        }
                    }
                    if (tvkVideoInfo.getCurDefinition() != null) {
                        mCurrentDefn = tvkVideoInfo.getCurDefinition().getDefn();
                        try {
                            // Only the "hdr10" definition changes the render mode: 2 when the
                            // codec is not 3 and the enhance flag is 1, otherwise 1. Other
                            // definitions leave the previous render mode.
                            if (tvkVideoInfo.getCurDefinition().getDefn().equals("hdr10")) {
                                if (tvkVideoInfo.getCurDefinition().getVideoCodec() != 3 &&
                                        tvkVideoInfo.getCurDefinition().getHdr10EnHance() == 1) {
                                    mVideoRenderMode = 2;
                                } else {
                                    mVideoRenderMode = 1;
                                }
                            }
                        } catch (Throwable e) {
                            TVKLogUtil.e(TAG, e);
                        }
                    }
                    // For a non-HEVC stream the reason is 3 if mHevcToH264 is set, 2 if the
                    // definition requested at OPEN_MEDIA has an HEVC level above 0, and 1
                    // otherwise. For example, a requested definition with level 2 that comes back
                    // as H.264 gives 2. This depends on OPEN_MEDIA having stored mDefinition
                    // first.
                    if (tvkVideoInfo.isHevc()) {
                        mEncType = 2;
                        mNoHevcRea = 0;
                    } else {
                        mEncType = 1;
                        if (mHevcToH264) {
                            mNoHevcRea = 3;
                        } else if (TVKPlayerUtils.getDefnHevcLevel(mDefinition, 0) > 0) {
                            mNoHevcRea = 2;
                        } else {
                            mNoHevcRea = 1;
                        }
                    }

                    mVideoType = tvkVideoInfo.getDownloadType();
                }
            }
        });

        // Measures from the CREATE_PLAYER stamp. The payload is cast without a check, so a
        // different type throws on the handler thread.
        mMessageHandler.put(CREATE_DONE, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mCreatePlayerTimeMs = System.nanoTime() - mLastStateTime;
                mLastStateTime = System.nanoTime();
                mPlayerType = ((TVKEventParams.CreatePlayerDoneParam) msg.obj).mPlayerType;

                // The fallback reason is kept only for player type 1; for other types the previous
                // value, empty after a reset, is reported.
                if (mPlayerType == 1) {
                    mUseSysReason = ((TVKEventParams.CreatePlayerDoneParam) msg.obj).mReason;
                }
            }
        });

        // Measures the gap from video info to player creation and starts the stamp that
        // CREATE_DONE measures from.
        mMessageHandler.put(CREATE_PLAYER, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mGetVinfoToCreatePlayerMs = System.nanoTime() - mLastStateTime;
                mLastStateTime = System.nanoTime();
            }
        });

        // A definition switch restarts the open-media stamp and marks the next RESET as part of
        // the same playback, so no report is sent for it.
        mMessageHandler.put(SWITCH_DEFN, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mOpenMediaTime = System.nanoTime();
                mIsSwitchDefn = true;
            }
        });

        // Measures the time since the last stage stamp, normally set by CREATE_DONE.
        mMessageHandler.put(START_PLAY, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mPreparedToStartMs = System.nanoTime() - mLastStateTime;
                mLastStateTime = System.nanoTime();
            }
        });

        // Ad request time is measured from open media rather than the stage stamp, and it does not
        // move mLastStateTime. An error code optInt cannot parse becomes 0.
        mMessageHandler.put(AD_CGI, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mGetAdTimeMs = System.nanoTime() - mOpenMediaTime;
                String errCode = ((TVKEventParams.AdCgiResponseParam) msg.obj).mErrorCode;
                mGetAdErrCode = TVKUtils.optInt(errCode, 0);
            }
        });

        // A wrong payload type is logged, and the previous ad play error code is kept.
        mMessageHandler.put(AD_LOADING, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                try {
                    String errCode = ((TVKEventParams.AdPlayFinishParam) msg.obj).errorCode;
                    mPlayAdErcode = TVKUtils.optInt(errCode, 0);
                } catch (Exception e) {
                    TVKLogUtil.e(TAG, e);
                }
            }
        });

        mMessageHandler.put(SKIP_FRAMS, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                mSkipFramesCount++;
            }
        });
        // Reports only for a real end of playback with a known flow id, then clears state. The
        // switch flag is always cleared so that the reset after the switch can report.
        mMessageHandler.put(RESET, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                if (!mIsSwitchDefn && !TextUtils.isEmpty(mFlowID)) {
                    initHeaderParam();
                    dealReport();
                    reset();
                }
                mIsSwitchDefn = false;
            }
        });
        // Runs release on the pooled thread, so that thread hands itself back to the pool;
        // messages already queued may still run.
        mMessageHandler.put(RELEASE, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                release();
            }
        });

        // Sends a report without clearing state, so the later RESET sends another report with the
        // same flow id. For example, a decoder change followed by a reset gives seq 0 with step 1,
        // then seq 1 with step 2.
        mMessageHandler.put(CHANGE_DECODE, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                if (!TextUtils.isEmpty(mFlowID)) {
                    initHeaderParam();
                    dealReport();
                }
            }
        });

    }

    /**
     * Reads the header filled by initHeaderParam, so every caller runs that method first.
     */
    private void dealReport() {
        if (!TextUtils.isEmpty(mFlowID)) {
            TVKProperties params = new TVKProperties();
            params.put("vid", mUserDev.mVid);
            params.put("seq", mUserDev.mSeq);
            params.put("guid", TVKCommParams.getStaGuid());
            // The ABI list is every supported ABI followed by "|", then "**", then the two legacy
            // ABI fields: ABIs a and b with legacy c and d give "a|b|**c|d". Older SDKs report
            // only the legacy part.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                try {
                    String[] abis = Build.SUPPORTED_ABIS;
                    StringBuffer cpuAbis = new StringBuffer();
                    for (String abi : abis) {
                        cpuAbis.append(abi).append("|");
                    }
                    cpuAbis.append("**").append(Build.CPU_ABI).append("|").append(Build.CPU_ABI2);
                    params.put(CPU_ABIS, cpuAbis.toString());
                } catch (Exception e) {
                    TVKLogUtil.e(TAG, e);
                }
            } else {
                try {
                    StringBuffer cpuAbis = new StringBuffer();
                    cpuAbis.append("**").append(Build.CPU_ABI).append("|").append(Build.CPU_ABI2);
                    params.put(CPU_ABIS, cpuAbis.toString());
                } catch (Exception e) {
                    TVKLogUtil.e(TAG, e);
                }
            }
            params.put("uip", mUserDev.mUip);
            // downloadkit comes from this capability query at report time. If the query throws,
            // the previous mDownloadKit is reported, and the header copy set in initHeaderParam is
            // not used.
            try {
                boolean canUseAVS2 = TPCapability.isHDRsupport(0, 0, 0);
                if (canUseAVS2) {
                    mDownloadKit = 1;
                } else {
                    mDownloadKit = 0;
                }
            } catch (Exception e) {
                TVKLogUtil.e(TAG, e);
            }
            params.put("downloadkit", mDownloadKit);
            params.put("confid", mUserDev.mConfid);
            params.put("appver", mUserDev.mAppVer);
            params.put("device", mUserDev.mDeviceName);
            params.put("freetype", mUserDev.mFreeType);
            params.put("platform", mUserDev.mPlatform);
            params.put(PLAY_TYPE, mUserDev.mPlayType);
            // The player version is read from the core library at report time and is empty if that
            // call throws; the header's mPlayerVer is not used.
            String playerVer = "";
            try {
                playerVer = TPPlayerMgr.getLibVersion("TPCore");
            } catch (Exception e) {
                TVKLogUtil.e(TAG, e);
            }
            params.put("playerver", playerVer);
            params.put("osver", mUserDev.mOsVer);
            params.put("resolution", mUserDev.mResolution);
            params.put("network", mUserDev.mNetwork);
            params.put("type", mUserDev.mType);
            params.put(GET_VINFO_RES_TIME, mGetVinfoRespTimeMs);
            params.put(START_TO_FIRST_RENDER, mStartToFirstPicTimeMs);
            params.put(ONPREPARED_TIME, mOnPreParedTimeMs);
            params.put(READ_HEAD_TIME, mOpenFileIntervalMs);
            params.put(RES_TO_CREAT_PLAYER, mGetVinfoToCreatePlayerMs);
            params.put(CREATE_PLAYER_TIME, mCreatePlayerTimeMs);
            params.put(AD_CGI_TIME, mGetAdTimeMs);
            params.put(PREPARED_TO_START, mPreparedToStartMs);
            params.put(HAS_PLAY_AD, String.valueOf(mHasPlayAd));
            params.put(AD_ERR_CODE, mGetAdErrCode);
            params.put(AD_PLAY_ERR_CODE, mPlayAdErcode);
            params.put(CUR_DEFN, mCurrentDefn);

            // HEVC decode levels are queried at report time rather than stored during playback.
            int softHevcLevel = TVKCodecUtils.getHevcDecLevel(101);
            int hwHevcLevel = TVKCodecUtils.getHevcDecLevel(102);
            params.put(SOFT_HEVC_LEVEL, softHevcLevel);
            params.put(HW_HEVC_LEVEL, hwHevcLevel);

            params.put("playertype", mPlayerType);
            params.put(SYS_REASON, mUseSysReason);
            params.put(ENC_TYPE, mEncType);
            params.put(AUDIO_NO_SYNC, mAudioNotSyncCount);
            params.put(VIDEO_NO_SYNC, mVideoNotSyncCount);
            params.put(SKIP_FRAMES, mSkipFramesCount);
            params.put(DEC_MODE, mDecMode);
            params.put(SUB_DEC_MODE, mSubDecMode);
            // The decode-mode reason is always sent as -1.
            params.put(DEC_MODE_REA, -1);
            params.put(RENDER_MODE, mVideoRenderMode);
            // Sent as 1 when Dolby Digital Plus is supported, otherwise 0.
            params.put(DOBLY, (!TPCapability.isDDPlusSupported()) ? 0 : 1);
            params.put(USE_LOGO, mLogoType);
            params.put(FLOWID, mFlowID);
            params.put("step", mStep);
            params.put(TOTLE, mTotalTime);
            params.put(H264REA, mNoHevcRea);

            sendEventInner(mCtx, params);
        }
    }

    /**
     * A null property set or map is logged and skipped. Any exception from tracking or logging is
     * caught so that it cannot stop the handler thread.
     */
    private void sendEventInner(Context context, TVKProperties properties) {
        try {
            if (properties == null || properties.getProperties() == null) {
                TVKLogUtil.i(TAG, "TVKPlayerParamReport:report params is null");
                return;
            }

            TVKReportOptions.trackCustomKVEvent(context,
                    "boss_cmd_player_quality_feitian_player", properties.getProperties());

            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("Cmd:")
                    .append("boss_cmd_player_quality_feitian_player")
                    .append(", Msg Content =>")
                    .append(properties.toString());
            StringOptimizer.recycleStringBuilder(stringBuilder);
            TVKLogUtil.i(TAG, stringBuilder.toString());
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
    }

    /**
     * Handles one internal message code on the pooled thread.
     */
    interface MessageExecutor {
        void execute(Message msg);
    }

    /**
     * Returns an internal code above 0 to post it, or a value of 0 or less to post nothing.
     */
    interface EventConverter {
        int convert(int what, int arg1, int arg2, String str, Object obj);
    }

    /**
     * Header values copied into each report. initHeaderParam refills them, and reset() clears
     * them.
     */
    private static class UserDeviceParam {
        private int mSeq = 0;
        private String mGuid = "";
        private String mUip = "";
        private int mDownloadKit = -1;
        private int mFreeType = -1;
        private int mNetwork = -1;
        private String mDeviceName = "";
        private String mResolution = "";
        private String mOsVer = "";
        private String mAppVer = "";
        private String mPlayerVer = "";
        private int mPlayType = -1;
        private int mConfid;
        private int mPlatform = 0;
        private String mVid = "";
        private int mType = 0;
    }

    /**
     * Set by OPEN_MEDIA to the requested definition, which GETVINFO uses to pick the non-HEVC
     * reason.
     */
    private String mDrmErrCode = "";
    private String mDefinition = "";
    /**
     * Set by SWITCH_DEFN and cleared by the next RESET, which skips reporting while it is true.
     */
    private boolean mIsSwitchDefn = false;
}
