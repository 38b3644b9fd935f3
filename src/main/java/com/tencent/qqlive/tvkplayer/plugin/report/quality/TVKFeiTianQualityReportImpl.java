/*
 * Collects playback quality measurements for one player session and turns them into numbered JSON
 * report events. onEvent maps an external event id through mEventMaps to an internal id, stamps it
 * with the wall clock and the last known position, and posts it to a handler thread. On that
 * thread the executors registered in msgFunctionInit update per-stage records such as ad loading,
 * first load, first frame, stalls, seeks, definition, audio and CDN switches, and the finish. Each
 * stage keeps a start/end flag, so a stage reports only after its start was seen, and most records
 * reset after a live send. Every report gets a shared header with a per-session sequence number
 * and is either sent at once or, on the save path, buffered into a cache file named by flow id;
 * the first init in the process replays such files. init must run before any event is posted.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.quality;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerCommonEnum;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.tools.TVKCodecUtils;
import com.tencent.qqlive.tvkplayer.plugin.ITVKPluginBase;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.plugin.report.options.TVKReportOptions;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKDiskReadWrite;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKHandlerThreadPool;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogReporter;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKPlayerUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;
import com.tencent.thumbplayer.api.TPPlayerMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The per-stage records below are written by executors running on the handler thread, one message
 * at a time in posting order; onEvent and inform run on the caller's thread and only build and
 * post messages.
 */
public class TVKFeiTianQualityReportImpl
        implements ITVKPluginBase, ITVKFeiTianQualityReport {

    public static final String TAG = "TVKReport-feitian[TVKFeiTianQualityReportImpl.java]";

    private static final String EVENT_ID_TEST = "boss_cmd_player_quality_feitian_test";
    /**
     * Event id under which sendEvent delivers live reports and handleLastMsg replays reports
     * cached on disk.
     */
    private static final String EVENT_ID_SDK = "boss_cmd_player_quality_feitian_sdk";
    private static final String EVENT_ID = "boss_cmd_player_quality_feitian";

    //播放进入详情页
    private static final int ENTER_DETAIL_PAGE_EVENT = 0;

    //创建播放器 播放器初始化时上报
    private static final int PLAYER_CREATE_EVENT = 5;

    //adcgi
    private static final int AD_CGI_EVENT = 10;

    //getvinfo请求
    private static final int GETVINFO_EVENT = 15;

    //getvkey请求
    private static final int GETVKEY_EVENT = 20;

    //广告加载+播放
    private static final int AD_LOADING_EVENT = 25;

    //视频加载（视频第一次加载）
    private static final int VIDEO_LOADING_EVENT = 30;

    //视频第一次外显播放（视频首帧出来）
    private static final int VIDEO_FIRST_FRAME_EVENT = 32;

    //切换清晰度加载
    private static final int SWITCH_DEF_LOADING_EVENT = 31;

    //字幕加载
    private static final int LOAD_SUBTITLE_EVENT = 33;

    //播放卡顿
    private static final int SECOND_BUFFERING_EVENT = 35;

    //seek 耗时
    private static final int SEEK_EVENT = 40;

    //播放正常/异常结束（sdk）
    private static final int PLAY_FIN_EVENT = 50;

    //进入后台
    private static final int ENTER_BACKGROUND_EVENT = 48;

    //从后台返回前台
    private static final int ENTER_FOREGROUND_EVENT = 49;

    //切换清晰度
    private static final int SWITCH_DEF_EVENT = 45;

    //切换音轨
    private static final int SWITCH_AUDIO_EVENT = 46;

    //切换cdn url
    private static final int SWITCH_CDN = 47;

    /**
     * Values written to the header's network field by updateNetworkType; a cellular class takes
     * precedence over wifi or wired detection.
     */
    private static final int NETWORK_TYPE_UNKNOW = 0;
    private static final int NETWORK_TYPE_WIFI = 1;
    private static final int NETWORK_TYPE_2G = 2;
    private static final int NETWORK_TYPE_3G = 3;
    private static final int NETWORK_TYPE_4G = 4;
    private static final int NETWORK_TYPE_5G = 5;
    private static final int NETWORK_TYPE_LINE = 10;

    /**
     * Codes stored in mUserDev.mPlayerType: playerCreateReport maps the created player's type 1 to
     * SYSTEM and 2 to SELF, and playerInfoReset returns it to UNKONW on each open.
     */
    private static final int PLAYER_TYPE_UNKONW = -1;
    private static final int PLAYER_TYPE_SYSTEM = 0;
    private static final int PLAYER_TYPE_SELF = 1;

    /**
     * Exit reasons for the finish report: playVideoFinishReport writes CLOSE_APP when building the
     * disk-saved copy and CLOSE_PLAYER for the live finish, and finishPlayParamsReset sets 0.
     */
    private static final int QUIT_REASON_TYPE_UNKONW = 0;
    private static final int QUIT_REASON_TYPE_CLOSE_PLAYER = 1;
    private static final int QUIT_REASON_TYPE_CLOSE_APP = 2;

    /**
     * Stage flags follow one convention: false (START) means no stage is open and a start may be
     * recorded; true (END) means a start was recorded and the matching report is now allowed.
     */
    private static final boolean VIDEOFIRST_STATUS_START = false;
    private static final boolean VIDEOFIRST_STATUS_END = true;

    private static final boolean SWITCHDEF_STATUS_START = false;
    private static final boolean SWITCHDEF_STATUS_END = true;

    private static final boolean SWITCHDEFLOADING_STATUS_START = false;
    private static final boolean SWITCHDEFLOADING_STATUS_END = true;

    /**
     * Values for mAppState: true once a background message has been handled, false after the
     * foreground message.
     */
    private static final boolean FRONTGROUND = false;
    private static final boolean BACKROUND = true;

    private static final boolean STATE_VIDEO_FIRST_FRAME_START = false;
    private static final boolean STATE_VIDEO_FIRST_FRAME_END = true;

    private static final boolean STATE_LOAD_SUBTITLE_START = false;
    private static final boolean STATE_LOAD_SUBTITLE_END = true;

    private static final boolean STATE_SWITCH_AUDIO_START = false;
    private static final boolean STATE_SWITCH_AUDIO_END = true;

    /**
     * Tolerance used by handleSpeedRatioChanged when deciding whether the play speed differs from
     * 1.0.
     */
    private static final float FLOAT_COMPARE_THRESHOLD = 0.0001F;

    /**
     * Free-flow codes produced by freeTypeParse and written to the header's freetype field; NONE
     * is used when no carrier data is present.
     */
    public static final int REPORT_FREE_TYPE_NONE = 0;

    //!< 联通包月
    public static final int REPORT_FREE_TYPE_UNICOM_MONTHLY_PAYMENT = 10;

    //!< 联通小王卡
    public static final int REPORT_FREE_TYPE_UNICOM_XIAOWANG = 11;

    //!< 联通大王卡
    public static final int REPORT_FREE_TYPE_UNICOM_DAWANG = 12;

    //!< 电信
    public static final int REPORT_FREE_TYPE_TELECOM = 20;

    //!< 移动
    public static final int REPORT_FREE_TYPE_CHINA_MOBILE = 30;

    // 处理上次未发送的消息上报
    private static final int FIRST_ENTER = Integer.MAX_VALUE - 3;

    // 退出消息，使用此消息释放资源
    private static final int EXIT_THR = Integer.MAX_VALUE - 2;

    private static final int REPORT_PLATFORM_ANDROID = 10;

    private static final int REPORT_PLATFORM_TV = 50;

    /**
     * Keys of the private ext object built by privateDataLoading, which is attached to finish
     * reports.
     */
    private static final String DECODE_MODE = "decode_mode";

    private static final String FAST_OPEN = "fastopen";

    /**
     * Static, so the replay of cached reports happens once for all instances in the process; read
     * and set under the class lock in init.
     */
    private static boolean mInit = false;
    /**
     * Disk cache shared by all instances and created lazily by the first init; saveMessage writes
     * one file per flow id, delMessage removes it, and handleLastMsg reads all of them.
     */
    private static TVKDiskReadWrite mCache = null;

    // 外部事件id到内部消息id的映射
    private static Map<Integer, Integer> mEventMaps = new HashMap<>();

    static {
        // Keys are external event ids seen by onEvent and values are keys of mMessageHandler;
        // several external ids may share one internal id, and an id absent from this map is
        // dropped by onEvent.
        mEventMaps.put(10005, 4104);
        mEventMaps.put(10201, 4097);
        mEventMaps.put(10100, 5097);
        mEventMaps.put(10101, 5098);
        mEventMaps.put(10102, 5147);
        mEventMaps.put(10103, 14100);
        mEventMaps.put(10104, 14098);
        mEventMaps.put(10107, 5196);
        mEventMaps.put(10108, 5196);
        mEventMaps.put(10109, 5176);
        mEventMaps.put(10110, 5177);
        mEventMaps.put(14000, 14101);
        mEventMaps.put(10111, 5166);
        mEventMaps.put(10112, 5167);
        mEventMaps.put(10200, 5116);
        mEventMaps.put(10300, 5106);
        mEventMaps.put(10302, 5108);
        mEventMaps.put(10400, 5126);
        mEventMaps.put(10401, 5127);
        mEventMaps.put(10500, 5137);
        mEventMaps.put(10501, 5138);
        mEventMaps.put(10502, 5139);
        mEventMaps.put(10503, 5140);
        mEventMaps.put(10600, 5146);
        mEventMaps.put(10601, 5147);
        mEventMaps.put(10700, 5156);
        mEventMaps.put(10701, 5157);
        mEventMaps.put(10800, 5186);
        mEventMaps.put(10802, 5187);
        mEventMaps.put(10900, 14106);
        mEventMaps.put(10901, 14107);
        mEventMaps.put(10016, 14116);
        mEventMaps.put(16550, 14117);
        mEventMaps.put(15300, 14196);
        mEventMaps.put(15302, 14197);
        mEventMaps.put(15501, 14296);
        mEventMaps.put(15502, 14297);
        mEventMaps.put(15504, 14298);
        mEventMaps.put(15503, 14299);
        mEventMaps.put(16200, 14396);
        mEventMaps.put(16201, 14397);
        mEventMaps.put(16500, 14496);
        mEventMaps.put(16501, 14597);
        mEventMaps.put(16700, 14696);
        mEventMaps.put(16701, 14697);
        mEventMaps.put(15800, 14796);
        mEventMaps.put(15801, 14797);
        mEventMaps.put(15802, 14798);
        mEventMaps.put(15803, 14799);
        mEventMaps.put(15505, 4101);
        mEventMaps.put(16000, 4102);
        mEventMaps.put(13004, 4103);
    }

    // 退出线程锁
    private final Object mExitThread = new Object();

    // 事件消息hander
    private EvHandler mEvHandler;

    // handler线程
    private HandlerThread mSyncThread;

    // 上下文
    private Context mCtx;

    // 消息map
    private Map<Integer, MessageExecutor> mMessageHandler = new HashMap<>();

    // 当前播放位置
    private long mCurrentPosition = 0;
    // 用户设备信息
    private UserDeviceParam mUserDev = new UserDeviceParam();
    // 视频信息
    private VideoParam mVideoParam = new VideoParam();
    // 额外信息
    private ExParam mExParam = new ExParam();
    //进入详情页
    private EnterDetailPageParam mEnterDetailPageParam = new EnterDetailPageParam();
    //创建播放器
    private PlayerCreateParam mPlayerCreateParam = new PlayerCreateParam();
    //adcgi
    private AdCgiParam mAdCgiParam = new AdCgiParam();
    //getvinfo请求
    private GetvinfoParam mGetvinfoParam = new GetvinfoParam();
    //getvkey请求
    private GetvkeyParam mGetvkeyParam = new GetvkeyParam();
    //广告加载数组
    private AdLoadingParamRecord mAdLoadingParamRecord = new AdLoadingParamRecord();
    //广告加载数据item存放在sparse array中
    private SparseArray<AdLoadingParam> mAdLoadingInfo = new SparseArray<>();
    //视频加载
    private VideoFirstLoadingParam mVideoFirstLoadingParam = new VideoFirstLoadingParam();
    //视频首帧
    private VideoFirstFrameParam mVideoFirstFrameParam = new VideoFirstFrameParam();
    // 卡顿次数，花费总时间,,record array of second buffering
    private SecodeBufferingTotalParam mSecodeBufferingTotalParam
            = new SecodeBufferingTotalParam();
    // 拖动次数，耗时
    private SeekRecordParam mSeekRecordParam = new SeekRecordParam();
    //播放结束
    private PlayFinParam mPlayFinParam = new PlayFinParam();
    //进入后台
    private EnterBackground mEnterBackground = new EnterBackground();
    //后台进入前台
    private ReturnForeground mReturnForeground = new ReturnForeground();
    // 私有数据
    private PrivateData mPrivData = new PrivateData();
    // 切换清晰度
    private SwitchDefParam mSwitchDefParam = new SwitchDefParam();
    // 切换清晰度加载
    private SwitchDefLoadingParam mSwitchDefLoadingParam = new SwitchDefLoadingParam();
    //字幕加载
    private LoadSubtitleParam mLoadSubtitleParam = new LoadSubtitleParam();
    //切换音轨
    private SwitchAudioTrackParam mSwitchAudioParam = new SwitchAudioTrackParam();

    // 当前生效的cdn url索引和cdnid
    private int mCurrentUrlIndex = -1;
    /**
     * Set together with mCurrentUrlIndex, by updateGetvinfoResponse (first CDN, index 0) or
     * updateUrlIndexAndVt (-1 when the URL is not in the list); the url, vt and urlindex fields of
     * several reports read them.
     */
    private int mCurrentCDNId = -1;
    /**
     * Last play URL seen; updateUrlIndexAndVt compares new URLs with it, ignoring case, to detect
     * a CDN switch.
     */
    private String mCurrentCdnUrl = null;
    // 是否切换过cdn url
    private boolean mIsSwitchCdnUrl = false;
    // 视频首次加载状态
    private boolean mVideoFirstStatus = false;
    // 码流加载状态
    private boolean mSwitchLoadingStatus = false;
    // 码流切换状态
    private boolean mSwitchStatus = false;
    // app state (front/back
    private boolean mAppState = false;
    // 视频首帧状态
    private boolean mVideoFirstFrameState = false;
    //字幕加载状态
    private boolean mLoadSubtitleState = false;
    //切换音轨状态
    private boolean mSwitchAudioStatus = false;

    //子线程退出标记
    private boolean mQuit = false;
    //已调用release
    private boolean mRelease = false;

    // 回调获取，播放类型
    private int mPlayType = -1;

    //保存消息时的seq
    private int mSeq = 0;

    private TVKUserInfo mUserInfo;
    /**
     * Latest getvinfo result and source of the CDN URL list used to resolve url index and vt;
     * allPramsReset does not clear it, so it may hold the previous session's result until the new
     * response arrives.
     */
    private TVKVideoInfo mVideoInfo;

    //player state
    private PlayerStatus mPlayStatue = PlayerStatus.PREPARING;

    //缓存待写入本地磁盘的消息
    private ArrayList<Properties> mSaveMsg = null;

    //是否已保存消息
    private boolean mSaveFin = false;

    // 当前是否在拖动
    private boolean mIsSeeking = false;

    //是否已发送播放结束上报
    private boolean mHasSendFinshPlay = false;

    /**
     * Scene code stamped onto each stall entry: 1 after a video type change, 2 after a speed other
     * than 1.0; it stays until the next open resets it to 0.
     */
    private int mLastScene = 0;
    /**
     * Last-event code stamped onto each stall entry: 1 after a seek or a non-zero start position,
     * 2 after an app foreground or background change, 3 after a CDN URL change; reset to 0 on
     * open.
     */
    private int mLastEvent = 0;
    //信号强度
    private int mSignalStrength = 0;
    //下载器buffing状态
    private int mDownLoadStatus = 0;

    /**
     * Set by signalStrengthRegister and used by the signal listener and by getPhoneInfo, which
     * returns an empty base-station string while it is null.
     */
    private TelephonyManager mTelMgr = null;

    // 信号强度监听
    private PhoneStateListener mylistener = new PhoneStateListener() {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            try {
                // For raw network type 13 the value is the tenth space-separated token of
                // SignalStrength.toString(); with fewer than ten tokens that branch is skipped and
                // the GSM formula below applies instead.
                String[] params = signalStrength.toString().split(" ");
                int networkType = mTelMgr.getNetworkType();
                int strength;
                if (networkType == 13 && params.length > 9) {
                    strength = TVKUtils.optInt(params[9], 0);
                } else if (networkType != 8 && networkType != 10
                        && networkType != 9 && networkType != 3) {
                    // Converts the GSM ASU reading to dBm; for example an ASU of 20 gives 20 * 2 -
                    // 113 = -73.
                    strength = signalStrength.getGsmSignalStrength() * 2 - 113;
                } else {
                    // For the four raw types excluded above the value depends on the operator
                    // code; a missing telephony service returns early and keeps the previous
                    // mSignalStrength.
                    TelephonyManager telephonyManager =
                            (TelephonyManager) mCtx.getSystemService("phone");
                    if (telephonyManager == null) {
                        return;
                    }
                    String operator = telephonyManager.getNetworkOperator();
                    if (operator == null || operator.startsWith("46000")
                            || operator.startsWith("46002")) {
                        strength = 0;
                    } else if (operator.startsWith("46007")) {
                        strength = 0;
                    } else if ("46001".equals(operator)) {
                        strength = signalStrength.getCdmaDbm();
                    } else if ("46003".equals(operator)) {
                        strength = signalStrength.getEvdoDbm();
                    } else {
                        strength = 0;
                    }
                }
                // Stored for msgHeaderLoading, which writes it as a string into every report
                // header.
                mSignalStrength = strength;
            } catch (Throwable e) {
                // Any failure while parsing or calling the service is logged and the previous
                // strength is kept.
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                        .append("onSignalStrengthsChanged,").append(e.toString());
                StringOptimizer.recycleStringBuilder(stringBuilder);
                TVKLogUtil.w(TAG, stringBuilder.toString());
            }
        }
    };

    //local log
    private TVKLogReporter mLocalLogReporter;

    /**
     * Only registers executors; init must still be called before any event is posted, since inform
     * dereferences mEvHandler.
     */
    public TVKFeiTianQualityReportImpl(Context context) {
        mCtx = context;
        mLocalLogReporter = new TVKLogReporter();
        // Executors must exist before the first message can reach handleMessageReal.
        msgFunctionInit();
    }

    /**
     * init plugin
     */
    public void init() {
        // Class lock because mCache is static and shared by every instance.
        synchronized (TVKFeiTianQualityReportImpl.class) {
            if (mCache == null) {
                mCache = new TVKDiskReadWrite(mCtx, "TVKFeiTianQualityReportImpl");
            }
        }

        // The thread comes from a shared pool; it is started here and its looper backs mEvHandler,
        // so every executor runs serially on it.
        mSyncThread = TVKHandlerThreadPool.getInstance()
                .obtain("TVK-ReportsyncThread");

        mSyncThread.start();
        mEvHandler = new EvHandler(mSyncThread.getLooper());
        //register signal callback
        signalStrengthRegister(mCtx);

        // 所有进程只执行一次， 处理以前没有上报的消息
        synchronized (TVKFeiTianQualityReportImpl.class) {
            // Only the first init in the process queues FIRST_ENTER, so reports cached by an
            // earlier run are replayed once.
            if (!mInit) {
                mInit = true;
                inform(FIRST_ENTER, null);
            }
        }
    }

    /**
     * Dispatches on the sync thread: FIRST_ENTER replays cached reports, EXIT_THR wakes release on
     * older platforms, and everything else goes to handleMessageReal.
     */
    private class EvHandler
            extends Handler {

        /**
         * Guards against a second FIRST_ENTER on this handler; a repeat falls through to
         * handleMessageReal, which has no executor for that id.
         */
        private boolean mFirst = true;

        EvHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if ((msg.what == FIRST_ENTER) && mFirst) {
                //处理以前没有上报的消息
                handleLastMsg(mCtx, EVENT_ID_SDK);
                mFirst = false;
            } else if (msg.what == EXIT_THR) {
                // Sets mQuit while holding the lock release waits on, so the waiting loop sees the
                // flag once it reacquires the lock.
                synchronized (mExitThread) {
                    mExitThread.notify();
                    mQuit = true;
                }
            } else {
                //具体的事件消息处理
                handleMessageReal(msg);
            }
        }
    }

    // 消息处理体
    interface MessageExecutor {

        /**
         * Receives the raw Message; obj carries the ReportMessage built in onEvent.
         */
        void execute(Message realMsg);
    }

    /**
     * 更新cdn ul并切换cdn url
     *
     * @param urlStr cdn url地址
     */
    private void updateUrlIndexAndVt(final String urlStr) {
        // An empty URL only logs a warning. A URL equal to the current one, ignoring case, changes
        // nothing, so repeated notices for the same CDN do not mark a switch.
        if (!TextUtils.isEmpty(urlStr)) {
            //通过url判断视频信息是否更新了
            if (!urlStr.equalsIgnoreCase(mCurrentCdnUrl)) {
                // Marks that switchCdnReport may report; index and vt start at -1 and stay so if
                // the URL is not in mVideoInfo's list.
                mIsSwitchCdnUrl = true;
                mCurrentCdnUrl = urlStr;
                mCurrentUrlIndex = -1;
                mCurrentCDNId = -1;
                //get url index and vt
                if (mVideoInfo != null && mVideoInfo.getUrlList() != null) {
                    // No break: the last matching entry wins, so for a list [a, b, a] and URL a
                    // the index becomes 2 with that entry's vt.
                    for (int i = 0; i < mVideoInfo.getUrlList().size(); i++) {
                        TVKVideoInfo.ReferUrl refUrl =
                                (TVKVideoInfo.ReferUrl) mVideoInfo.getUrlList().get(i);
                        if (urlStr.equalsIgnoreCase(refUrl.getUrl())) {
                            mCurrentUrlIndex = i;
                            mCurrentCDNId = refUrl.getVt();
                        }
                    }
                }

                // Fills the header cdnid only while it is negative, as after allPramsReset sets
                // -2, so the session's first matched CDN is kept until videoLoadingReport
                // overwrites it.
                if (mUserDev.mCdnid < 0) {
                    mUserDev.mCdnid = mCurrentCDNId;
                }

            }
        } else {
            TVKLogUtil.w(TAG,
                    "updateUrlIndexAndVt, url is null ,return");
        }
    }

    // 进入后台上报
    private void exitBackgroundReport(final Context context, final ReportMessage leMsg) {
        // eventObject must be an Integer reason; the unboxing cast throws for any other type or
        // null.
        mEnterBackground.mReason = (int) leMsg.eventObject;
        // Position comes from the snapshot taken in onEvent and is reported in whole seconds
        // (ptime = ms / 1000), while optime is the event's wall-clock ms.
        mEnterBackground.mPtime = leMsg.mCurrentPosition;
        mEnterBackground.mOptime = leMsg.mCurrentTime;

        TVKProperties properties = new TVKProperties();
        msgHeaderLoading(properties, ENTER_BACKGROUND_EVENT);

        JSONObject resultJson = new JSONObject();
        try {
            resultJson.put("reason", String.valueOf(mEnterBackground.mReason));
            resultJson.put("ptime", String.valueOf(mEnterBackground.mPtime / 1000));
            resultJson.put("optime", String.valueOf(mEnterBackground.mOptime));
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
        // Sent live; this report is not written to disk.
        sendEvent(properties, context, resultJson, false);

        enterBackgroundReset();
    }

    // 后台进入前台
    private void enterForegoundReport(final Context context, final ReportMessage leMsg) {
        // Same layout as the background report; only the step and the record differ.
        mReturnForeground.mReason = (int) leMsg.eventObject;
        mReturnForeground.mPtime = leMsg.mCurrentPosition;
        mReturnForeground.mOptime = leMsg.mCurrentTime;

        TVKProperties properties = new TVKProperties();
        msgHeaderLoading(properties, ENTER_FOREGROUND_EVENT);

        JSONObject resultJson = new JSONObject();
        try {
            resultJson.put("reason", String.valueOf(mReturnForeground.mReason));
            resultJson.put("ptime", String.valueOf(mReturnForeground.mPtime / 1000));
            resultJson.put("optime", String.valueOf(mReturnForeground.mOptime));
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
        sendEvent(properties, context, resultJson, false);

        returnForegroundReset();
    }

    // 消息处理函数注册
    private void msgFunctionInit() {
        // 打开播放器
        mMessageHandler.put(4104,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        // Every executor casts obj to ReportMessage; for this id handleMessageReal
                        // has already reset all records and read the play type before this runs.
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // eventObject must be an OpenMediaParam for this id.
                        openMediaPlayer((TVKEventParams.OpenMediaParam) leMsg.eventObject);
                    }
                });
        // getvinfo 返回
        mMessageHandler.put(4097,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // Order matters: the response fills mVideoInfo and the video fields before
                        // getvinfoReport builds its header from them.
                        updateGetvinfoResponse(
                                (TVKEventParams.GetVInfoResponseParam) leMsg.eventObject);
                        updateVersionInfo();
                        getvinfoReport(mCtx, leMsg);
                    }
                });

        // No mEventMaps value equals 4099, so onEvent never produces it; it runs only when inform
        // receives this id directly.
        mMessageHandler.put(4099,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        updateDevInfo();
                    }
                });

        //下载器信息
        mMessageHandler.put(4101,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // Refreshes the speed written into each later header.
                        updateDownloadProgress(leMsg);
                    }
                });

        mMessageHandler.put(4102,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // Position updates also accumulate played time for the finish report.
                        updatePosition(leMsg);
                    }
                });

        mMessageHandler.put(4103,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // An eventArg1 above 0 marks the download proxy as in use.
                        setIsUseProxy(leMsg.eventArg1);
                    }
                });

        //创建播放器
        mMessageHandler.put(5097,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // Only records the start; the create report pairs it with the end time of
                        // message 5098.
                        mPlayerCreateParam.mStime = leMsg.mCurrentTime;
                    }
                });

        mMessageHandler.put(5098,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        playerCreateReport(mCtx, leMsg);
                    }
                });

        //广告cgi
        mMessageHandler.put(5106,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // A new ad request discards the per-ad info of the previous one, so
                        // adLoadingReport has nothing to send until the CGI response fills it
                        // again.
                        mAdCgiParam.mStime = leMsg.mCurrentTime;
                        mAdLoadingInfo.clear();
                    }
                });

        mMessageHandler.put(5108,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        adCgiReport(mCtx, leMsg);
                    }
                });

        mMessageHandler.put(5116,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        getvinfoStart(leMsg);
                    }
                });

        mMessageHandler.put(5126,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        // Uses the handler-thread clock rather than the event's mCurrentTime, and
                        // getvkeyReport does the same, so this span includes queue delay on both
                        // ends.
                        mGetvkeyParam.mStime = System.currentTimeMillis();
                    }
                });
        mMessageHandler.put(5127,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        getvkeyReport(mCtx);
                    }
                });
        //广告加载与播放
        mMessageHandler.put(5137,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // Resetting first drops any unfinished ad record, so the new start becomes
                        // entry 0.
                        adLoadingReset();
                        adLoadingStart(leMsg.mCurrentTime);
                    }
                });
        mMessageHandler.put(5138,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        adLoadingEnd(leMsg.mCurrentTime);
                    }
                });
        mMessageHandler.put(5139,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        adPlayStart(leMsg.mCurrentTime);
                    }
                });
        mMessageHandler.put(5140,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // No code is passed here; an AdPlayFinishParam event object supplies its
                        // own code inside adLoadingReport.
                        adLoadingReport(mCtx, leMsg, null, false);
                        adLoadingReset();
                    }
                });
        //视频首次加载
        mMessageHandler.put(5146,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // Only the first start after a reset is kept; later starts are ignored
                        // until the report clears the flag.
                        videoLoadingStart(leMsg);
                    }
                });
        mMessageHandler.put(5147,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        videoLoadingReport(mCtx, leMsg, null, false);
                        // After the first-load report the status is PREPARED, which
                        // playVideoFinish checks when deciding whether to cancel an open subtitle
                        // load.
                        mPlayStatue = PlayerStatus.PREPARED;
                    }
                });
        mMessageHandler.put(14100,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        // Ids 14100 and 14099 both mark playback; only 14100 is produced by
                        // onEvent.
                        mPlayStatue = PlayerStatus.PLAYING;
                    }
                });
        mMessageHandler.put(14098,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        mPlayStatue = PlayerStatus.PAUSE;
                    }
                });

        // No mEventMaps value equals 14099; it runs only when posted through inform directly.
        mMessageHandler.put(14099,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        mPlayStatue = PlayerStatus.PLAYING;
                    }
                });

        //buffing
        mMessageHandler.put(5166,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // During a seek a stall is charged to the seek record instead of the stall
                        // list.
                        if (mIsSeeking) {
                            seekStartBuffing(leMsg);
                        } else {
                            // BUFFERING is set whenever a stall was opened, including beyond the
                            // 20-entry cap, since bufferingRecordStart returns 0 then too.
                            int ret = bufferingRecordStart(leMsg);
                            if (ret >= 0) {
                                mPlayStatue = PlayerStatus.BUFFERING;
                            }
                        }
                    }
                });

        mMessageHandler.put(5167,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        if (mIsSeeking) {
                            seekEndofBuffing(leMsg);
                        } else {
                            mPlayStatue = PlayerStatus.PLAYING;
                            // Ends the open stall at the event time with no error code.
                            bufferingRecordEnd(leMsg.mCurrentTime, "");
                        }
                    }
                });

        // No mEventMaps value equals 5168; stall stats otherwise go out with a definition switch
        // end or at finish.
        mMessageHandler.put(5168,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        bufferingRecordReport(mCtx, leMsg, false);
                    }
                });

        //seek
        mMessageHandler.put(5176,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // Stalls opened from now on are tagged as following a seek.
                        mLastEvent = 1;//Last event is seek

                        // A stall already open when the seek begins is closed in the stall list
                        // and restarted as seek buffering at the same instant.
                        if (mSecodeBufferingTotalParam.mCurStatus) {
                            bufferingRecordEnd(leMsg.mCurrentTime, "");
                            seekStartBuffing(leMsg);
                        }
                        seekRecordStart(leMsg);
                    }
                });

        mMessageHandler.put(5177,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // Ends the seek without a code; the seek list is reported only at a
                        // definition switch end or at finish.
                        seekRecordEnd(leMsg, null);
                    }
                });

        mMessageHandler.put(14101,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // eventObject must be a Float speed ratio.
                        handleSpeedRatioChanged((Float) leMsg.eventObject);
                    }
                });
        //切换清晰度加载
        mMessageHandler.put(5156,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // A loading still open from an earlier switch is reported first, which
                        // clears the flag so the new start is recorded.
                        if (mSwitchLoadingStatus) {
                            switchDefLoadingReport(mCtx, leMsg, null, false);
                        }
                        switchDefLoadingStart(leMsg);
                    }
                });
        mMessageHandler.put(5157,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        switchDefLoadingReport(mCtx, leMsg, null, false);
                    }
                });

        //切换清晰度
        mMessageHandler.put(5186,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // A switch still open is reported first, which clears the flag so
                        // switchDefStart accepts the new one.
                        if (mSwitchStatus) {
                            switchDefReport(mCtx, leMsg, null, false);
                        }
                        switchDefStart(leMsg);
                    }
                });

        mMessageHandler.put(5187,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // A finished definition switch flushes seek and stall stats first, in that
                        // order, then the switch report itself; the stall end uses a null code.
                        seekRecordEnd(leMsg, null);
                        seekRecordReport(mCtx, leMsg, false);

                        bufferingRecordEnd(leMsg.mCurrentTime, null);
                        bufferingRecordReport(mCtx, leMsg, false);

                        switchDefReport(mCtx, leMsg, null, false);
                    }
                });

        //finish_player
        mMessageHandler.put(5196,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // Finish is reported once per open: two external ids map here, and the
                        // flag is cleared only by the next 4104.
                        if (!mHasSendFinshPlay) {
                            mHasSendFinshPlay = true;
                            // The live finish supersedes any copy saved to disk for this flow.
                            delMessage(mVideoParam.mFlowID);
                            playVideoFinish(leMsg, false);
                        }
                    }
                });

        mMessageHandler.put(14106,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // Only the first background message after a foreground one sends a report.
                        if (!mAppState) {
                            exitBackgroundReport(mCtx, leMsg);
                        }
                        mAppState = true;
                        mLastEvent = 2; //Last event is app state change
                    }
                });

        mMessageHandler.put(14107,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // Back from background: the saved copy is deleted and the sequence
                        // restored to its value at save time, so live reports reuse the numbers
                        // the deleted copy had; a save at seq 7 that wrote seq 7 to 12 is followed
                        // by a foreground report with seq 7.
                        if (mAppState) {
                            delMessage(mVideoParam.mFlowID);
                            mUserDev.mSeq = mSeq;
                            enterForegoundReport(mCtx, leMsg);
                        }
                        // Allows the next save request to write a fresh copy.
                        mSaveFin = false;
                        mAppState = false;
                        mLastEvent = 2; //Last event is app state change
                    }
                });

        mMessageHandler.put(14116,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // One disk copy per background period; mSaveFin is cleared on return to
                        // foreground.
                        if (!mSaveFin) {
                            mSeq = mUserDev.mSeq;
                            // Builds the full finish sequence with saveToDisk true, which skips
                            // most resets, so the live session can still report normally later.
                            saveMessage(leMsg, mVideoParam.mFlowID);

                            mSaveFin = true;
                        }
                    }
                });

        mMessageHandler.put(14117,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        handleOnRealTimeInfoChanged(leMsg.eventArg1,
                                leMsg.eventObject);
                    }
                });

        // 视频解码器类型
        mMessageHandler.put(14196,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        int currTpDec;

                        // Decoder ids are appended with '.' separators across messages; for
                        // example a video decoder id 1 followed by an audio decoder id 2 gives
                        // "1.2".
                        if (!TextUtils.isEmpty(mPrivData.mDecMode)) {
                            StringBuilder stringBuilder =
                                    StringOptimizer.obtainStringBuilder().append(mPrivData.mDecMode).append(".");
                            StringOptimizer.recycleStringBuilder(stringBuilder);
                            mPrivData.mDecMode = stringBuilder.toString();
                        }
                        currTpDec = (int) leMsg.eventObject;
                        {
                            StringBuilder stringBuilder =
                                    StringOptimizer.obtainStringBuilder().append(mPrivData.mDecMode).append(currTpDec);
                            StringOptimizer.recycleStringBuilder(stringBuilder);
                            mPrivData.mDecMode = stringBuilder.toString();
                        }

                        if (currTpDec == TVKPlayerCommonEnum.PLAYER_VIDEO_DECODER_FFMPEG) {
                            mLocalLogReporter.setCurrentPlayerType(2);//self player
                        } else if (currTpDec ==
                                TVKPlayerCommonEnum.PLAYER_AUDIO_DECODER_MEDIACODEC) {
                            mLocalLogReporter.setCurrentPlayerType(2);//self player
                        }

                    }
                });

        // 音频解码器类型
        mMessageHandler.put(14197,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        int currTpDec;

                        if (!TextUtils.isEmpty(mPrivData.mDecMode)) {
                            StringBuilder stringBuilder =
                                    StringOptimizer.obtainStringBuilder()
                                            .append(mPrivData.mDecMode)
                                            .append(".");
                            StringOptimizer.recycleStringBuilder(stringBuilder);
                            mPrivData.mDecMode = stringBuilder.toString();
                        }
                        currTpDec = (int) leMsg.eventObject;
                        {
                            mPrivData.mDecMode += currTpDec;
                        }
                    }
                });

        //switch_cdn_url
        mMessageHandler.put(14296,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        String urlStr;
                        // A payload that is not a String is ignored and the current CDN stays
                        // unchanged.
                        if (leMsg.eventObject instanceof String) {
                            urlStr = (String) leMsg.eventObject;
                            updateUrlIndexAndVt(urlStr);
                        }
                    }
                });

        mMessageHandler.put(14297,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // Addresses are updated first so the switch report carries the new cdnip.
                        updateCDNInfo(leMsg);
                        switchCdnReport(leMsg, "");
                    }
                });

        mMessageHandler.put(14298,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        String proto;
                        String protoVer;

                        if (leMsg.eventObject instanceof
                                TVKEventParams.DownLoadProtocolInfo) {
                            proto = ((TVKEventParams.DownLoadProtocolInfo)
                                    leMsg.eventObject).protocolName;
                            protoVer = ((TVKEventParams.DownLoadProtocolInfo)
                                    leMsg.eventObject).protocolVersion;
                            mUserDev.mProto = proto;
                            mUserDev.mProtoVer = protoVer;
                        }
                    }
                });

        mMessageHandler.put(14299,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage msg = (ReportMessage) realMsg.obj;
                        int reason;

                        reason = msg.eventArg1;
                        // Stored as the reason of stalls opened later.
                        mDownLoadStatus = reason;
                    }
                });

        //视频首帧
        mMessageHandler.put(14396,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        // Arms the first-frame stage; videoFirstFrameReport sends nothing without
                        // it.
                        videoFirstVideoDecoderStart(leMsg.mCurrentTime);
                    }
                });
        mMessageHandler.put(14397,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        videoFirstFrameReport(mCtx, leMsg, null, false);
                    }
                });

        mMessageHandler.put(14496,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        // Counted for the finish report and cleared only by finishPlayParamsReset.
                        mPlayFinParam.mVideoJump += 1;
                    }
                });

        mMessageHandler.put(14597,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        mPlayFinParam.mAudioJump += 1;
                    }
                });

        //字幕上报
        mMessageHandler.put(14696,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        loadSubtitleStart(leMsg);
                    }
                });
        mMessageHandler.put(14697,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        loadSubtitleReport(leMsg, "");
                    }
                });
        //音轨切换
        mMessageHandler.put(14796,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;

                        // Marks the pending audio switch as automatic and keeps the position when
                        // it was requested; the switch start follows with 14797.
                        mSwitchAudioParam.mPstime = leMsg.mCurrentPosition;
                        mSwitchAudioParam.mAuto = 1;
                    }
                });
        mMessageHandler.put(14797,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        switchAudioStart(leMsg);
                    }
                });
        mMessageHandler.put(14798,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        mSwitchAudioParam.mLstime = leMsg.mCurrentTime;
                    }
                });
        mMessageHandler.put(14799,
                new MessageExecutor() {
                    @Override
                    public void execute(final Message realMsg) {
                        ReportMessage leMsg = (ReportMessage) realMsg.obj;
                        switchAudioReport(leMsg, "");
                    }
                });
    }

    // 处理所有的上报事件消息响应函数
    private void handleMessageReal(final Message msg) {
        // An open message first clears every record and re-reads the play type, ahead of the
        // play-type gate below, so even a suppressed session starts from clean state.
        if (msg.what == 4104) {
            allPramsReset();
            // prepare/open param map
            TVKEventParams.OpenMediaParam openPlayParams =
                    (TVKEventParams.OpenMediaParam)
                            ((ReportMessage) msg.obj).eventObject;
            // Without video info the play type stays at -1 from the reset, and reporting stays
            // enabled.
            if (null != openPlayParams.mPlayerVideoInfo) {
                mPlayType = openPlayParams.mPlayerVideoInfo.getPlayType();
            }
        }

        // 播放类型为1时不上报
        if (mPlayType != 1) {
            // Play type 1 suppresses every executor, including the open handling itself, until a
            // later open changes the type.
            final MessageExecutor messageExecutor = mMessageHandler.get(msg.what);
            // Ids without an executor are ignored.
            if (messageExecutor != null) {
                messageExecutor.execute(msg);
            }
        }
    }

    /**
     * Sets the start time and arms the first-frame report; a second call only moves the start.
     */
    private void videoFirstVideoDecoderStart(final long time) {
        mVideoFirstFrameParam.mStime = time;
        mVideoFirstFrameState = STATE_VIDEO_FIRST_FRAME_END;
    }

    private void videoFirstFrameReport(final Context context,
            final ReportMessage leMsg, String code, boolean saveToDisk) {
        // Without a prior 14396 nothing is sent and only a warning is logged.
        if (mVideoFirstFrameState == STATE_VIDEO_FIRST_FRAME_END) {
            mVideoFirstFrameParam.mEtime = leMsg.mCurrentTime;
            mVideoFirstFrameParam.mCode = code;

            if (!TextUtils.isEmpty(mVideoFirstFrameParam.mCode)) {
                // A non-empty code is normalised by errFormat; an empty or null one becomes "0".
                mVideoFirstFrameParam.mCode = errFormat(mVideoFirstFrameParam.mCode);
            } else {
                mVideoFirstFrameParam.mCode = "0";
            }

            // Disarmed before sending, so a second end event for the same frame is ignored.
            mVideoFirstFrameState = STATE_VIDEO_FIRST_FRAME_START;

            JSONObject resultJson = new JSONObject();
            try {
                resultJson.put("stime", mVideoFirstFrameParam.mStime);
                resultJson.put("etime", mVideoFirstFrameParam.mEtime);
                resultJson.put("code", TextUtils.isEmpty(mVideoFirstFrameParam.mCode)
                        ? "0" : mVideoFirstFrameParam.mCode);

            } catch (Exception e) {
                TVKLogUtil.e(TAG, e);
            }

            TVKProperties properties = new TVKProperties();
            msgHeaderLoading(properties, VIDEO_FIRST_FRAME_EVENT);
            sendEvent(properties, context, resultJson, saveToDisk);

            // On the disk path the times are kept; the live path clears them.
            if (!saveToDisk) {
                videoFirstFrameParamsReset();
            }
        } else {
            TVKLogUtil.w(TAG, "video first frame state err.");
        }
    }

    /**
     * Builds the fixed code "10204.115004" that playVideoFinish passes when an open subtitle load
     * is abandoned.
     */
    private String getSubtitleCancelCode() {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(String.valueOf(10204));
        stringBuilder.append(".");
        stringBuilder.append(String.valueOf(115004));
        StringOptimizer.recycleStringBuilder(stringBuilder);
        String errorCode = stringBuilder.toString();
        return errorCode;
    }

    private void loadSubtitleStart(final ReportMessage leMsg) {
        mLoadSubtitleParam.mStime = leMsg.mCurrentTime;

        // vt is 0 for subtitles; the URL is the first entry of the subtitle's URL list when
        // present, and otherwise keeps the value left by the last reset.
        mLoadSubtitleParam.mVt = 0;
        if (leMsg.eventObject instanceof TVKNetVideoInfo.SubTitle) {
            TVKNetVideoInfo.SubTitle subTitle =
                    (TVKNetVideoInfo.SubTitle) leMsg.eventObject;
            if (null != subTitle.getUrlList() && subTitle.getUrlList().size() > 0) {
                mLoadSubtitleParam.mUrl = (String) subTitle.getUrlList().get(0);
            }
        }

        mLoadSubtitleState = STATE_LOAD_SUBTITLE_END;
    }

    private void loadSubtitleReport(final ReportMessage leMsg,
            String defaultCode) {
        // Only a started load reports; duration is end minus start, so 2000 to 2600 ms gives 600.
        if (mLoadSubtitleState == STATE_LOAD_SUBTITLE_END) {
            mLoadSubtitleParam.mEtime = leMsg.mCurrentTime;
            mLoadSubtitleParam.mBufferDuration = mLoadSubtitleParam.mEtime
                    - mLoadSubtitleParam.mStime;

            // 有些场景不会回调errorCode
            if (null != leMsg.eventObject
                    && (leMsg.eventObject instanceof TVKEventParams.SubtitleLoadEndParam)) {
                // An end event carries its own error code; the finish path passes the cancel code
                // as default instead.
                mLoadSubtitleParam.mCode =
                        ((TVKEventParams.SubtitleLoadEndParam) leMsg.eventObject).errorCode;
            } else {
                mLoadSubtitleParam.mCode = defaultCode;
            }

            mLoadSubtitleParam.mUrlIndex = 1;

            mLoadSubtitleState = STATE_LOAD_SUBTITLE_START;
            JSONObject resultJson = new JSONObject();
            try {
                resultJson.put("stime", mLoadSubtitleParam.mStime);
                resultJson.put("etime", mLoadSubtitleParam.mEtime);
                resultJson.put("bufferduration", mLoadSubtitleParam.mBufferDuration);
                resultJson.put("url", mLoadSubtitleParam.mUrl);
                resultJson.put("vt", mLoadSubtitleParam.mVt);
                resultJson.put("urlindex", mLoadSubtitleParam.mUrlIndex);
                resultJson.put("code",
                        TextUtils.isEmpty(mLoadSubtitleParam.mCode)
                                ? "0" : mLoadSubtitleParam.mCode);
            } catch (Exception e) {
                TVKLogUtil.e(TAG, e);
            }

            TVKProperties properties = new TVKProperties();
            msgHeaderLoading(properties, LOAD_SUBTITLE_EVENT);
            // Subtitle reports are sent live from every call site.
            sendEvent(properties, mCtx, resultJson, false);

            subtitleParamReset();
        } else {
            TVKLogUtil.w(TAG, "loadSubtitleReport state err.");
        }
    }

    /**
     * Takes the URL of the current audio track from the latest getvinfo result; format is set to 0
     * here.
     */
    private void switchAudioStart(final ReportMessage leMsg) {
        if (null != mVideoInfo && null != mVideoInfo.getCurAudioTrack()) {
            mSwitchAudioParam.mUrl = mVideoInfo.getCurAudioTrack().getAudioPlayUrl();
            mSwitchAudioParam.mFormat = 0;
        }

        mSwitchAudioStatus = STATE_SWITCH_AUDIO_END;
    }

    private void switchAudioReport(final ReportMessage leMsg,
            String defaultCode) {
        if (mSwitchAudioStatus == STATE_SWITCH_AUDIO_END) {
            mSwitchAudioParam.mPetime = leMsg.mCurrentPosition;
            mSwitchAudioParam.mLetime = leMsg.mCurrentTime;
            // The multi-track flag follows the code: with a format other than 1, an empty code
            // sets multitrack 1 and a non-empty one 0, while format 1 sets 0.
            mSwitchAudioParam.mCode = defaultCode;
            // 只有音轨切换成功才赋值1
            if (mSwitchAudioParam.mFormat != 1) {
                if (!TextUtils.isEmpty(mSwitchAudioParam.mCode)) {
                    mVideoParam.mMultiTrack = 0;
                } else {
                    mVideoParam.mMultiTrack = 1;
                }
            } else {
                mVideoParam.mMultiTrack = 0;
            }

            if (!TextUtils.isEmpty(mSwitchAudioParam.mCode)) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append(String.valueOf(10200))
                        .append(".").append(mLoadSubtitleParam.mCode);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                String errorCode = stringBuilder.toString();
                mSwitchAudioParam.mCode = errorCode;
            }

            // Format 1 falls back to the current CDN URL and index; other formats report index 0.
            if (TextUtils.isEmpty(mSwitchAudioParam.mUrl)
                    && mSwitchAudioParam.mFormat == 1) {
                mSwitchAudioParam.mUrl = TextUtils.isEmpty(mCurrentCdnUrl)
                        ? "" : mCurrentCdnUrl;
            }

            if (mSwitchAudioParam.mFormat == 1) {
                mSwitchAudioParam.mUrlIndex = mCurrentUrlIndex;
            } else {
                mSwitchAudioParam.mUrlIndex = 0;
            }
            // vt is the current CDN id only when the current URL was found in the list.
            if (mCurrentUrlIndex >= 0) {
                mSwitchAudioParam.mVt = mCurrentCDNId;
            } else {
                mSwitchAudioParam.mVt = 0;
            }

            // Disarmed before sending, so duplicate end events do nothing.
            mSwitchAudioStatus = STATE_SWITCH_AUDIO_START;
            JSONObject resultJson = new JSONObject();
            try {
                resultJson.put("auto", mSwitchAudioParam.mAuto);
                resultJson.put("format", mSwitchAudioParam.mFormat);
                resultJson.put("pstime", mSwitchAudioParam.mPstime);
                resultJson.put("petime", mSwitchAudioParam.mPetime);
                resultJson.put("lstime", mSwitchAudioParam.mLstime);
                resultJson.put("letime", mSwitchAudioParam.mLetime);
                resultJson.put("url", mSwitchAudioParam.mUrl);
                resultJson.put("vt", mSwitchAudioParam.mVt);
                resultJson.put("urlindex", mSwitchAudioParam.mUrlIndex);
                String errStr = TextUtils.isEmpty(mSwitchAudioParam.mCode)
                        ? "0" : mSwitchAudioParam.mCode;
                resultJson.put("code", errStr);

            } catch (Exception e) {
                TVKLogUtil.e(TAG, e);
            }

            StringBuilder stringBuilder =
                    StringOptimizer.obtainStringBuilder().append("switchAudioReport, resultJson:")
                            .append(resultJson.toString());
            StringOptimizer.recycleStringBuilder(stringBuilder);
            TVKLogUtil.i(TAG, stringBuilder.toString());

            TVKProperties properties = new TVKProperties();
            msgHeaderLoading(properties, SWITCH_AUDIO_EVENT);
            sendEvent(properties, mCtx, resultJson, false);

            switchAudioParamReset();
        } else {
            TVKLogUtil.w(TAG, "switchAudioReport state err.");
        }
    }

    private void updateCDNInfo(final ReportMessage leMsg) {
        TVKEventParams.SwitchCDNEventParam cndInfo;
        // Null addresses become empty strings, so this path never stores null.
        if (leMsg.eventObject instanceof TVKEventParams.SwitchCDNEventParam) {
            cndInfo = (TVKEventParams.SwitchCDNEventParam) leMsg.eventObject;
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("cdnInfo:")
                    .append(cndInfo);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            TVKLogUtil.i(TAG, stringBuilder.toString());

            mUserDev.mCdnIp = cndInfo.cdnIp != null ? cndInfo.cdnIp : "";
            mUserDev.mUip = cndInfo.uIp != null ? cndInfo.uIp : "";
        }
    }

    private void switchCdnReport(final ReportMessage leMsg, String defaultCode) {
        // Silent until a URL different from the getvinfo play URL has been seen; the flag stays
        // set until the next getvinfo response, so each later 14297 reports again.
        if (mIsSwitchCdnUrl) {
            // A switch is reported as instantaneous: start and end are both the event time.
            String stime = String.valueOf(leMsg.mCurrentTime);
            String etime = String.valueOf(leMsg.mCurrentTime);
            String code;
            TVKEventParams.SwitchCDNEventParam cndInfo;
            if (leMsg.eventObject instanceof TVKEventParams.SwitchCDNEventParam
                    && !TextUtils.isEmpty((cndInfo =
                    (TVKEventParams.SwitchCDNEventParam) leMsg.eventObject).errorStr)) {
                // The event's error text, when present, wins over the default code.
                code = cndInfo.errorStr;
            } else {
                code = defaultCode;
            }
            if (code != null) {
                try {
                    // Semicolons become dots before errFormat, so "104;2000" becomes "104.2000"
                    // and then "10104.2000".
                    code = errFormat(code.replace(";", "."));
                } catch (Exception e) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                            .append("switchCdnReport:").append(e.toString());
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    TVKLogUtil.w(TAG, stringBuilder.toString());
                }
            }
            JSONObject resultJson = new JSONObject();
            try {
                resultJson.put("stime", stime);
                resultJson.put("etime", etime);
                resultJson.put("url", mCurrentCdnUrl);
                resultJson.put("vt", mCurrentCDNId);
                resultJson.put("urlindex", mCurrentUrlIndex);
                resultJson.put("cdnip", mUserDev.mCdnIp);
                resultJson.put("code", code);
            } catch (Exception e) {
                TVKLogUtil.e(TAG, e);
            }

            TVKProperties properties = new TVKProperties();
            msgHeaderLoading(properties, SWITCH_CDN);
            sendEvent(properties, mCtx, resultJson, false);
        }
    }

    private void handleSpeedRatioChanged(final float speedRatio) {
        // A ratio of 1.5 sets scene 2; a ratio of 1.0 leaves the previous scene in place, since
        // nothing here clears it.
        if (Math.abs(speedRatio - 1.0F) > FLOAT_COMPARE_THRESHOLD) {
            //Last scene is Speed Ratio
            mLastScene = 2;
        }
    }

    // 处理上报时用到视频参数的改变信息
    private void handleOnRealTimeInfoChanged(final int infoId,
            final Object obj) {
        // Only info id 2 with an Integer payload matters: 1 sets scene 1, 2 or 3 set last event 3,
        // and anything else is ignored.
        switch (infoId) {
            case 2:
                if ((obj != null) && (obj instanceof Integer)) {
                    int changeType = (Integer) obj;
                    if (changeType == 1) {
                        //Last scene is Change video type
                        mLastScene = 1;
                    } else if ((changeType == 2) || (changeType == 3)) {
                        //Last event is cdnurl change
                        mLastEvent = 3;
                    }
                }
                break;
            default:
                break;
        }
    }

    private void saveMessage(final ReportMessage evMsg, final String flowId) {
        // Needs a flow id, since sendEvent buffers only for a non-empty flow id and the cache file
        // is named by it.
        if (!TextUtils.isEmpty(flowId)) {
            // Runs the whole finish sequence into mSaveMsg instead of sending it.
            playVideoFinish(evMsg, true);
            if (mSaveMsg != null && mSaveMsg.size() > 0) {
                // Writes the buffered properties as one file; an empty buffer writes nothing and
                // leaves any earlier file for this flow.
                mCache.writeFile(flowId, mSaveMsg);
            }
            // Cleared so the next save starts a new list.
            mSaveMsg = null;
        }
    }

    private void delMessage(final String flowId) {
        // Errors while removing are logged and otherwise ignored.
        if (!TextUtils.isEmpty(flowId)) {
            try {
                mCache.rmFile(flowId);
            } catch (Exception e) {
                TVKLogUtil.e(TAG, e);
            }
        }
    }

    // 发送本地缓存的上次未上报的消息
    private void handleLastMsg(final Context context, final String eventId) {
        ArrayList<?> msgList;
        try {
            // The cache returns one list per saved file, each holding Properties; a null result or
            // a read failure means nothing is replayed.
            msgList = (ArrayList<?>) mCache.readAllFile();
            if (msgList == null) {
                return;
            }
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
            return;
        }

        for (int i = 0; i < msgList.size(); i++) {
            ArrayList<?> props = (ArrayList<?>) msgList.get(i);
            if (props != null) {
                for (int j = 0; j < props.size(); j++) {
                    Properties propertie = (Properties) props.get(j);
                    if (propertie != null) {
                        try {
                            // Saved data and ext were stored as JSON strings; they are parsed back
                            // into objects so replayed reports match live ones, and a record whose
                            // JSON fails to parse is skipped.
                            String data = (String) propertie.remove("data");
                            JSONObject jsonObj;

                            jsonObj = new JSONObject(data);
                            propertie.put("data", jsonObj);
                            String extStr = (String) propertie.remove("ext");
                            // ext is saved only with finish reports, so its absence is normal.
                            if (!TextUtils.isEmpty(extStr)) {
                                JSONObject extJsonObj = new JSONObject(extStr);
                                propertie.put("ext", extJsonObj);
                            }
                        } catch (JSONException e) {
                            TVKLogUtil.e(TAG, e);
                            continue;
                        }
                        // Replayed under the SDK event id with the saved header fields, including
                        // the original seq.
                        sendEventInner(context, eventId,
                                new TVKProperties(propertie));
                    }
                }
            }
        }
    }

    private void playVideoFinish(final ReportMessage leMsg,
            final boolean saveToDisk) {
        String errorCode;

        // Only a PlayErrorParam supplies an error code, which then tags every stage closed below;
        // a normal stop passes null.
        if (null != leMsg.eventObject
                && (leMsg.eventObject instanceof TVKEventParams.PlayErrorParam)) {
            errorCode = ((TVKEventParams.PlayErrorParam) leMsg.eventObject).errorCode;
        } else {
            errorCode = null;
        }

        Long etime = leMsg.mCurrentTime;
        // Stages are flushed in a fixed order: ads, first load, first frame, subtitle, seeks,
        // stalls, definition switch loading, definition switch, then the finish report, so their
        // sequence numbers follow that order.
        adLoadingReport(mCtx, leMsg, errorCode, saveToDisk);
        // On the disk path the records stay intact so a later live finish still has them.
        if (!saveToDisk) {
            adLoadingReset();
        }

        videoLoadingReport(mCtx, leMsg, errorCode, saveToDisk);
        videoFirstFrameReport(mCtx, leMsg, errorCode, saveToDisk);
        // A subtitle load still open at least 3 s after it started, once the status is neither
        // PREPARING nor PREPARED, is reported with the cancel code; a start at 10000 ms and finish
        // at 14000 ms gives 4000, which qualifies.
        if (mPlayStatue != PlayerStatus.PREPARING
                && mPlayStatue != PlayerStatus.PREPARED
                && mLoadSubtitleState == STATE_LOAD_SUBTITLE_END
                && (etime - mLoadSubtitleParam.mStime >= 3 * 1000)) {
            TVKLogUtil.i(TAG,
                    "playVideoFinish , cancel load subtitle and report");
            loadSubtitleReport(leMsg, getSubtitleCancelCode());
        }
        // Open seek and stall spans are closed before their reports so the span running at finish
        // is included.
        seekRecordEnd(leMsg, errorCode);
        seekRecordReport(mCtx, leMsg, saveToDisk);
        bufferingRecordEnd(etime, errorCode);
        bufferingRecordReport(mCtx, leMsg, saveToDisk);
        switchDefLoadingReport(mCtx, leMsg, errorCode, saveToDisk);
        switchDefReport(mCtx, leMsg, errorCode, saveToDisk);
        playVideoFinishReport(mCtx, leMsg, saveToDisk);
    }

    /**
     * Clears the finish counters after a live finish report.
     */
    private void finishPlayParamsReset() {
        mPlayFinParam.mReason = 0;
        mPlayFinParam.mPlayDuration = 0;
        mPlayFinParam.mCode = "";
        mPlayFinParam.mEtime = 0;
        mPlayFinParam.mVideoJump = 0;
        mPlayFinParam.mAudioJump = 0;

    }

    /**
     * Also disarms the switch stage so a new start is accepted.
     */
    private void switchDefParamsReset() {
        mSwitchDefParam.mReason = 0;
        mSwitchDefParam.mAuto = 0;
        mSwitchDefParam.mFormat = 0;
        mSwitchDefParam.mPstime = 0;
        mSwitchDefParam.mPetime = 0;
        mSwitchDefParam.mCode = "";
        mSwitchDefParam.mLstime = 0;
        mSwitchDefParam.mLetime = 0;
        mSwitchDefParam.mUrl = "";
        mSwitchDefParam.mVt = 0;
        mSwitchDefParam.mUrlIndex = 0;

        mSwitchStatus = SWITCHDEF_STATUS_START;
    }

    private void switchDefLoadingParamsReset() {
        mSwitchDefLoadingParam.mType = 0;
        mSwitchDefLoadingParam.mStime = 0;
        mSwitchDefLoadingParam.mEtime = 0;
        mSwitchDefLoadingParam.mBufferDuration = 0;
        mSwitchDefLoadingParam.mCode = "";
        mSwitchDefLoadingParam.mUrl = "";
        mSwitchDefLoadingParam.mVt = 0;
        mSwitchDefLoadingParam.mUrlIndex = 0;

        mSwitchLoadingStatus = SWITCHDEFLOADING_STATUS_START;
    }

    /**
     * Drops the stall list so the next stall creates a new one, and zeroes the totals.
     */
    private void secodeBufferingParamsReset() {
        mSecodeBufferingTotalParam.mCurStatus = SecodeBufferingTotalParam.BUFFERING_START;
        if (mSecodeBufferingTotalParam.mBuffings != null) {
            mSecodeBufferingTotalParam.mBuffings.clear();
            mSecodeBufferingTotalParam.mBuffings = null;

        }
        mSecodeBufferingTotalParam.mTcount = 0;
        mSecodeBufferingTotalParam.mTduration = 0;

        mSecodeBufferingTotalParam.mLastTime = 0;
    }

    /**
     * Sets SEEK_END, meaning no seek is open, and drops the seek list.
     */
    private void seekRecordParamsReset() {
        mSeekRecordParam.mCurStatus = SeekRecordParam.SEEK_END;
        if (mSeekRecordParam.mSeeks != null) {
            mSeekRecordParam.mSeeks.clear();
            mSeekRecordParam.mSeeks = null;

        }
        mSeekRecordParam.mTcount = 0;
        mSeekRecordParam.mTbcount = 0;
        mSeekRecordParam.mTbDuration = 0;

        mSeekRecordParam.mSeekStartTime = 0;
        mSeekRecordParam.mPstime = 0;
        mSeekRecordParam.mBuffStime = 0;
        mSeekRecordParam.mBuffEtime = 0;
    }

    /**
     * Re-arms the first-load start, so loading after a reset is measured again.
     */
    private void firstLoadingParamsReset() {
        mVideoFirstLoadingParam.mStime = 0;
        mVideoFirstLoadingParam.mEtime = 0;
        mVideoFirstLoadingParam.mBufferDuration = 0;
        mVideoFirstLoadingParam.mCode = "";
        mVideoFirstLoadingParam.mUrl = "";
        mVideoFirstLoadingParam.mVt = 0;
        mVideoFirstLoadingParam.mUrlIndex = 0;

        mVideoFirstStatus = VIDEOFIRST_STATUS_START;
    }

    private void videoFirstFrameParamsReset() {
        mVideoFirstFrameState = STATE_VIDEO_FIRST_FRAME_START;
        mVideoFirstFrameParam.mStime = 0;
        mVideoFirstFrameParam.mEtime = 0;
        mVideoFirstFrameParam.mCode = "";
    }

    // 重置getvkey起始结束参数
    private void getvkeyParamsReset() {
        mGetvkeyParam.mStime = 0;
        mGetvkeyParam.mEtime = 0;
        mGetvkeyParam.mIp = "";
        mGetvkeyParam.mCode = "";
    }

    // 重置信息起始结束参数参数
    private void getVinfoParamsReset() {
        mGetvinfoParam.mStime = 0;
        mGetvinfoParam.mEtime = 0;
        mGetvinfoParam.mIp = "";
        mGetvinfoParam.mCode = "";
    }

    // 重置广告起始结束参数
    private void adCgiParamsReset() {
        mAdCgiParam.mStime = 0;
        mAdCgiParam.mEtime = 0;
        mAdCgiParam.mIp = "";
        mAdCgiParam.mCode = "";
    }

    // 重置播放器创建参数
    private void playerCreateParamsReset() {
        mPlayerCreateParam.mStime = 0;
        mPlayerCreateParam.mEtime = 0;
        mPlayerCreateParam.mCode = "";
    }

    // 重置播放器进入详情页面参数
    private void enterDetailPageParamsReset() {
        mEnterDetailPageParam.mStime = 0;
        mEnterDetailPageParam.mCode = "";
    }

    // 重置字幕起始结束参数
    private void subtitleParamReset() {
        mLoadSubtitleParam.mStime = 0;
        mLoadSubtitleParam.mEtime = 0;
        mLoadSubtitleParam.mBufferDuration = 0;
        mLoadSubtitleParam.mUrl = "";
        mLoadSubtitleParam.mVt = 0;
        mLoadSubtitleParam.mUrlIndex = 0;
        mLoadSubtitleParam.mCode = "";

        mLoadSubtitleState = STATE_LOAD_SUBTITLE_START;
    }

    // 重置音轨切换起始结束参数
    private void switchAudioParamReset() {
        mSwitchAudioParam.mAuto = 0;
        mSwitchAudioParam.mFormat = 0;
        mSwitchAudioParam.mPstime = 0;
        mSwitchAudioParam.mPetime = 0;
        mSwitchAudioParam.mLstime = 0;
        mSwitchAudioParam.mLetime = 0;
        mSwitchAudioParam.mUrl = "";
        mSwitchAudioParam.mVt = 0;
        mSwitchAudioParam.mUrlIndex = 0;
        mSwitchAudioParam.mCode = "";

        mSwitchAudioStatus = STATE_SWITCH_AUDIO_START;
    }

    /**
     * Runs on every open: clears per-session records, counters and header fields, but leaves the
     * cached device and version fields, mVideoInfo, the current CDN fields, mAppState and mSaveFin
     * as they were.
     */
    private void allPramsReset() {
        mHasSendFinshPlay = false;
        mLocalLogReporter.reset();
        mUserDev.mSeq = 0;
        // -2 marks cdnid as unset so updateUrlIndexAndVt may fill it.
        mUserDev.mCdnid = -2;
        mLastScene = 0;
        mLastEvent = 0;
        mIsSeeking = false;
        finishPlayParamsReset();
        switchDefParamsReset();
        switchDefLoadingParamsReset();
        secodeBufferingParamsReset();
        seekRecordParamsReset();
        firstLoadingParamsReset();
        videoFirstFrameParamsReset();
        adLoadingReset();
        getvkeyParamsReset();
        getVinfoParamsReset();
        subtitleParamReset();
        switchAudioParamReset();
        adCgiParamsReset();
        playerCreateParamsReset();
        enterDetailPageParamsReset();
        getvinfoRepReset();
        playerInfoReset();
        videoInfoReset();
        userInfoReset();
        downloadKitInfoReset();
        returnForegroundReset();
        enterBackgroundReset();
        privateParamReset();
        mCurrentPosition = 0;
        mAdLoadingInfo.clear();
        extraInfoReset();
    }

    /**
     * plugin exec
     */
    @Override
    public void inform(final int eventId, final Object param) {
        // After release messages are dropped; before init mEvHandler is null and this throws.
        if (!mRelease) {
            Message msg = mEvHandler.obtainMessage(eventId, param);
            msg.sendToTarget();
        }
    }

    /**
     * plugin release
     */
    @Override
    public void release() {
        // Set first so no new message is posted while the thread is shutting down.
        mRelease = true;
        //unregister signal callback
        signalStrengthUnRegister();
        if (mSyncThread != null) {
            // check os version, then choice different way
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // quitSafely lets messages already due run before the looper stops.
                mSyncThread.quitSafely();
            } else {
                // 等待子线程处理退出消息
                synchronized (mExitThread) {
                    // Older platforms lack quitSafely: EXIT_THR is queued behind pending messages
                    // and this loop waits in 5 s slices until the handler has run it, so queued
                    // reports are handled before quit.
                    mQuit = false;
                    Message msg = Message.obtain();
                    msg.what = EXIT_THR;
                    mEvHandler.sendMessage(msg);

                    while (!mQuit) {
                        try {
                            mExitThread.wait(5000, 0);
                        } catch (InterruptedException e) {
                            TVKLogUtil.e(TAG, e);
                        }
                    }
                }
                mSyncThread.quit();
            }

            try {
                // Blocks until the thread ends; reportRelease runs release on a pool thread so
                // onEvent's caller does not block here.
                mSyncThread.join();
            } catch (InterruptedException e) {
                TVKLogUtil.e(TAG, e);
            }
            mSyncThread = null;
        }
    }

    // base 消息头部
    private void msgHeaderLoading(final TVKProperties properties, final int step) {
        // Post-increment: each report takes the current sequence and advances it, so a session's
        // reports are numbered 0, 1, 2 after the reset on open.
        properties.put("seq", mUserDev.mSeq++);
        properties.put("step", step);

        properties.put("loginid", mUserDev.mLoginId);
        properties.put("loginex", mUserDev.mLoginEx);
        properties.put("logintype", mUserDev.mLoginType);
        properties.put("guid", mUserDev.mGuid);
        properties.put("uip", mUserDev.mUip);
        properties.put("cdnuip", mUserDev.mCdnUip);
        properties.put("cdnip", mUserDev.mCdnIp);
        properties.put("longitude", String.valueOf(mUserDev.mLongitude));
        properties.put("latitude", String.valueOf(mUserDev.mLatitude));

        properties.put("vip", mUserDev.mVip);
        properties.put("downloadkit", mUserDev.mDownloadkit);
        properties.put("online", mUserDev.mOnline);
        properties.put("p2p", mUserDev.mP2p);
        properties.put("freetype", mUserDev.mFreeType);

        properties.put("sstrength", mUserDev.mSStrength);
        // Network type is recomputed for every report rather than cached.
        properties.put("network", updateNetworkType(mCtx));
        properties.put("speed", mUserDev.mSpeed);

        properties.put("device", mUserDev.mDeviceName);
        properties.put("resolution", mUserDev.mResolution);
        properties.put("osver", mUserDev.mOsVer);
        properties.put("testid", mUserDev.mTestId);

        properties.put("p2pver", mUserDev.mP2pVer);
        properties.put("appver", mUserDev.mAppVer);
        properties.put("playerver", mUserDev.mPlayerVer);
        properties.put("playertype", mUserDev.mPlayerType);
        properties.put("confid", mUserDev.mConfid);
        properties.put("cdnid", mUserDev.mCdnid);
        properties.put("proto", mUserDev.mProto);
        properties.put("protover", mUserDev.mProtoVer);
        properties.put("bizid", mUserDev.mBizId);
        properties.put("hevclv", mUserDev.mHevcLv);

        properties.put("flowid", mVideoParam.mFlowID);
        properties.put("platform", TVKVersion.getPlatform());
        properties.put("dltype", mVideoParam.mDltype);
        properties.put("vid", mVideoParam.mVid);
        properties.put("fmt", mVideoParam.mFormat);
        properties.put("rate", mVideoParam.mRate);
        properties.put("clip", mVideoParam.mClip);
        properties.put("status", mVideoParam.mStatus);
        properties.put("type", mVideoParam.mType);
        properties.put("duration", String.valueOf(mVideoParam.mDuration));
        properties.put("effecttype", String.valueOf(mVideoParam.mEffectType));
        properties.put("multitrack", mVideoParam.mMultiTrack);

        properties.put("cid", mExParam.mCid);
        properties.put("subtitles", mExParam.mSubtitleCount);
        properties.put("selsubtitles", mExParam.mSelSubtitle);

        // Base-station info is read from the telephony service for each report.
        properties.put("baseid", getPhoneInfo(mCtx));
        properties.put("sstrength", String.valueOf(mSignalStrength));
    }

    // private data 私有数据
    private JSONObject privateDataLoading() {
        JSONObject data = new JSONObject();
        try {
            data.put(FAST_OPEN, String.valueOf(mPrivData.mFastOpen));

            // Writes "0" back into the field, so later decoder messages append after it, giving
            // for example "0.1".
            if (TextUtils.isEmpty(mPrivData.mDecMode)) {
                mPrivData.mDecMode = "0";
            }
            data.put(DECODE_MODE, String.valueOf(mPrivData.mDecMode));
            if (mPrivData.mSdkUpperParams != null) {
                // omgid is copied from the upper-layer report properties set by updateVideoInfo.
                data.put("omgid", mPrivData.mSdkUpperParams.getProperties().get("omgid"));
            }
            data.put("offline", String.valueOf(mExParam.mOffline));
            StringBuilder stringBuilder =
                    StringOptimizer.obtainStringBuilder().append("privateDataLoading ==> ")
                            .append(data.toString());
            StringOptimizer.recycleStringBuilder(stringBuilder);
            TVKLogUtil.i(TAG, stringBuilder.toString());
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
        return data;
    }

    private void sendEventInner(final Context context, final String eventId,
            final TVKProperties properties) {
        try {
            // Delivery failures are logged only; there is no retry or disk fallback here.
            TVKReportOptions.trackCustomKVEvent(context, eventId,
                    properties.getProperties());
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }

        try {
            StringBuilder stringBuilder =
                    StringOptimizer.obtainStringBuilder().append("Cmd:").append(eventId)
                            .append(", Msg Content =>").append(properties.toString());
            StringOptimizer.recycleStringBuilder(stringBuilder);
            TVKLogUtil.i(TAG, stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 发送消息
    private void sendEvent(final TVKProperties properties, final Context context,
            final JSONObject msg, final boolean bSaveToDisk) {
        // Disk path: data is stored as a string so the Properties can be written to the cache, and
        // handleLastMsg parses it back.
        if (bSaveToDisk) {
            properties.put("data", msg.toString());
            if (mSaveMsg == null) {
                mSaveMsg = new ArrayList<>();
            }

            // Without a flow id the report is neither sent nor buffered.
            if (!TextUtils.isEmpty(mVideoParam.mFlowID)) {
                mSaveMsg.add(properties.getProperties());
                StringBuilder stringBuilder =
                        StringOptimizer.obtainStringBuilder()
                                .append("Write Disk Event Msg ==> (")
                                .append(properties.toString()).append(")");
                StringOptimizer.recycleStringBuilder(stringBuilder);
                TVKLogUtil.i(TAG, stringBuilder.toString());
            }
        } else {
            // Live path: the JSON object is attached as is and sent at once.
            properties.put("data", msg);
            sendEventInner(mCtx, EVENT_ID_SDK, properties);
        }
    }

    // 事件返回码格式化
    private String errFormat(String errorCode) {
        // Prefixes "10" when the first dot is at index 3, so "104.2000" becomes "10104.2000",
        // while "1104.2" or a code without a dot is returned unchanged.
        if (!TextUtils.isEmpty(errorCode) && errorCode.indexOf(".") == 3) {
            errorCode = String.format("%d%s",
                    Integer.valueOf(10), errorCode);
        }
        return errorCode;
    }

    private void openMediaPlayer(final TVKEventParams.OpenMediaParam openMediaParam) {
        // Refreshes device, version, user and video fields before any report of the new session
        // builds a header.
        updateDevInfo();
        updateVersionInfo();
        updateUserInfo(openMediaParam.mUserInfo);
        updateVideoInfo(openMediaParam.mPlayerVideoInfo);
        mVideoParam.mFlowID = openMediaParam.mFlowId;

        // 若起播位置大于0，则认为是拖动起播
        if (openMediaParam.mStartPosition > 0) {
            // A positive start position counts as a seek start, so the first stalls are tagged
            // with last event 1.
            mLastEvent = 1;//seek
        }

        // The enter-detail-page timestamp comes from the video config map as text; a missing,
        // unparsable or non-positive value sends no report.
        String enterDetailPageTimeString = null != openMediaParam.mPlayerVideoInfo
                ? openMediaParam.mPlayerVideoInfo.getConfigMapValue("enter_detail_page_timestamp", "")
                : "";
        if (!TextUtils.isEmpty(enterDetailPageTimeString)) {
            long enterDetailPageTime = TVKUtils.optLong(enterDetailPageTimeString, 0);
            if (enterDetailPageTime > 0) {
                enterDetailParamReport(mCtx, enterDetailPageTime);
            }
        }
    }

    //进入详情页上报
    private void enterDetailParamReport(final Context context, final long enterDetailPageTime) {
        // The start time is the caller's timestamp rather than an event time, and the code is "0".
        TVKProperties properties = new TVKProperties();
        msgHeaderLoading(properties, ENTER_DETAIL_PAGE_EVENT);
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("stime", enterDetailPageTime);
            jobj.put("code", "0");
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
        sendEvent(properties, context, jobj, false);

        enterDetailPageParamsReset();
    }

    // 播放器创建消耗参数
    private void playerCreateReport(final Context context, final ReportMessage leMsg) {
        // Pairs with the start recorded by 5097; without it stime is 0.
        mPlayerCreateParam.mEtime = leMsg.mCurrentTime;

        TVKEventParams.CreatePlayerDoneParam playerDoneParam;
        if (leMsg.eventObject instanceof TVKEventParams.CreatePlayerDoneParam) {
            playerDoneParam = (TVKEventParams.CreatePlayerDoneParam) leMsg.eventObject;
            mPlayerCreateParam.mCode = playerDoneParam.mErrorCode;

            if (!TextUtils.isEmpty(mPlayerCreateParam.mCode)) {
                mPlayerCreateParam.mCode = errFormat(mPlayerCreateParam.mCode);
            }

            // Player type 1 is recorded as the system player and 2 as the self player; other
            // values keep the reset value -1.
            if (playerDoneParam.mPlayerType == 1) {
                mUserDev.mPlayerType = PLAYER_TYPE_SYSTEM;
                mLocalLogReporter.setCurrentPlayerType(1);//system player
            } else if (playerDoneParam.mPlayerType == 2) {
                mUserDev.mPlayerType = PLAYER_TYPE_SELF;
            }
        }

        TVKProperties properties = new TVKProperties();
        msgHeaderLoading(properties, PLAYER_CREATE_EVENT);
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("stime", mPlayerCreateParam.mStime);
            jobj.put("etime", mPlayerCreateParam.mEtime);
            jobj.put("code", TextUtils.isEmpty(mPlayerCreateParam.mCode)
                    ? "0" : mPlayerCreateParam.mCode);

        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
        sendEvent(properties, context, jobj, false);

        // Cleared after each send, so a second 5098 without a new 5097 reports stime 0.
        playerCreateParamsReset();
    }

    // 广告请求
    private void adCgiReport(final Context context, final ReportMessage leMsg) {
        // eventObject must be an AdCgiResponseParam for this id.
        mAdCgiParam.mIp = (((TVKEventParams.AdCgiResponseParam) leMsg.eventObject)).mIp;
        mAdCgiParam.mCode =
                (((TVKEventParams.AdCgiResponseParam) leMsg.eventObject)).mErrorCode;
        mAdCgiParam.mEtime = leMsg.mCurrentTime;
        // Fills the per-ad info that adLoadingReport needs before it will send anything.
        adLoadingUpdateInfo(context, leMsg);

        TVKProperties properties = new TVKProperties();
        msgHeaderLoading(properties, AD_CGI_EVENT);

        JSONObject jobj = new JSONObject();
        try {
            jobj.put("stime", mAdCgiParam.mStime);
            jobj.put("etime", mAdCgiParam.mEtime);
            jobj.put("ip", TextUtils.isEmpty(mAdCgiParam.mIp) ? "" : mAdCgiParam.mIp);
            jobj.put("code", TextUtils.isEmpty(mAdCgiParam.mCode) ? "0" : mAdCgiParam.mCode);

        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
        sendEvent(properties, context, jobj, false);

        adCgiParamsReset();
    }

    // getvinfo 请求
    private void getvinfoStart(final ReportMessage leMsg) {
        mGetvinfoParam.mStime = leMsg.mCurrentTime;
    }

    // getvinfo 请求
    private void getvinfoReport(final Context context, final ReportMessage leMsg) {
        TVKEventParams.GetVInfoResponseParam param =
                (TVKEventParams.GetVInfoResponseParam) leMsg.eventObject;
        // A null param keeps the code from before, which is empty after the reset.
        if (null != param) {
            mGetvinfoParam.mCode = param.errorCode;
        }
        if (!TextUtils.isEmpty(mGetvinfoParam.mCode)) {
            mGetvinfoParam.mCode = errFormat(mGetvinfoParam.mCode);
        }
        mGetvinfoParam.mEtime = leMsg.mCurrentTime;

        TVKProperties properties = new TVKProperties();
        // ipv6failure is added before the header and only for TVKVideoInfo results.
        if (null != param && param.videoInfo instanceof TVKVideoInfo) {
            TVKVideoInfo vif = (TVKVideoInfo) param.videoInfo;
            properties.put("ipv6failure", vif.getIpv6Failure());
        }

        msgHeaderLoading(properties, GETVINFO_EVENT);

        JSONObject jobj = new JSONObject();
        try {
            jobj.put("stime", mGetvinfoParam.mStime);
            jobj.put("etime", mGetvinfoParam.mEtime);
            jobj.put("ip", TextUtils.isEmpty(mGetvinfoParam.mIp) ? "" : mGetvinfoParam.mIp);
            jobj.put("code", TextUtils.isEmpty(mGetvinfoParam.mCode) ? "0" : mGetvinfoParam.mCode);

        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
        sendEvent(properties, context, jobj, false);

        getVinfoParamsReset();
    }

    private void getvkeyReport(final Context context) {
        TVKProperties properties = new TVKProperties();
        msgHeaderLoading(properties, GETVKEY_EVENT);

        JSONObject jobj = new JSONObject();
        try {
            jobj.put("stime", mGetvkeyParam.mStime);
            // End time is the handler-thread clock at report time.
            jobj.put("etime", System.currentTimeMillis());
            jobj.put("ip", TextUtils.isEmpty(mGetvkeyParam.mIp) ? "" : mGetvkeyParam.mIp);
            jobj.put("code", TextUtils.isEmpty(mGetvkeyParam.mCode) ? "0" : mGetvkeyParam.mCode);
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
        sendEvent(properties, context, jobj, false);

        getvkeyParamsReset();
    }

    // 广告json数据构造
    private void adLoadingUpdateInfo(final Context context, final ReportMessage leMsg) {
        if (leMsg.eventObject instanceof TVKEventParams.AdCgiResponseParam) {
            TVKEventParams.AdCgiResponseParam adCGIReponseParam =
                    (TVKEventParams.AdCgiResponseParam) leMsg.eventObject;
            if (adCGIReponseParam.adCgiResponseInfos != null) {
                // One entry per ad, keyed by its index; a negative index is skipped and a repeated
                // index replaces the earlier entry.
                for (TVKEventParams.AdCgiResponseInfo it :
                        adCGIReponseParam.adCgiResponseInfos) {
                    AdLoadingParam mAdParam = new AdLoadingParam();
                    // Format text that is not a number becomes 0.
                    mAdParam.mFormat = TVKUtils.optInt(it.mFormat, 0);
                    mAdParam.mDuration = it.mDuration;
                    mAdParam.mVid = it.mVid;
                    if (it.mIndex >= 0) {
                        mAdLoadingInfo.put(it.mIndex, mAdParam);
                    }
                }
            }
        }
    }

    // 广告加载开始
    private void adLoadingStart(final long time) {
        // Appends at key size(), so keys run 0, 1, 2 as long as entries are only appended.
        AdLoadingParam adParam = new AdLoadingParam();
        adParam.mStime = time;
        mAdLoadingParamRecord.mLastTime = adParam.mStime;
        mAdLoadingParamRecord.mAdLoadingArray.put(
                mAdLoadingParamRecord.mAdLoadingArray.size(), adParam);

        // AD_LOADING_END here means the record now waits for the loading end; each status names
        // the next step expected.
        mAdLoadingParamRecord.mCurStatus = AdLoadingParamRecord.AD_LOADING_END;
    }

    // 广告加载结束
    private int adLoadingEnd(final long time) {
        // Accepted only right after a start; -1 means the event was out of order or its time is
        // earlier than the last step, such as a start at 5000 ms and an end at 4990 ms.
        if (mAdLoadingParamRecord.mAdLoadingArray != null
                && mAdLoadingParamRecord.mCurStatus
                == AdLoadingParamRecord.AD_LOADING_END) {
            // some phone error case, calibration
            if (time < mAdLoadingParamRecord.mLastTime) {
                return -1;
            }
            // Updates the most recent ad record.
            AdLoadingParam mAdParam =
                    mAdLoadingParamRecord.mAdLoadingArray.get(
                            mAdLoadingParamRecord.mAdLoadingArray.size() - 1);
            if (mAdParam != null) {
                mAdParam.mLEtime = time;
                mAdLoadingParamRecord.mLastTime = time;
                mAdLoadingParamRecord.mCurStatus = AdLoadingParamRecord.AD_PLAY_START;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
        return 0;
    }

    // 广告播放开始
    private int adPlayStart(final long time) {
        // Accepted only after a loading end; otherwise -1 is returned and nothing changes.
        if (mAdLoadingParamRecord.mAdLoadingArray != null
                && mAdLoadingParamRecord.mCurStatus == AdLoadingParamRecord.AD_PLAY_START) {
            // some phone error case, calibration
            if (time < mAdLoadingParamRecord.mLastTime) {
                return -1;
            }
            AdLoadingParam mAdParam = mAdLoadingParamRecord.mAdLoadingArray.get(
                    mAdLoadingParamRecord.mAdLoadingArray.size() - 1);
            if (mAdParam != null) {
                mAdLoadingParamRecord.mCurStatus = AdLoadingParamRecord.AD_PLAY_END;
                mAdParam.mPStime = time;
                mAdLoadingParamRecord.mLastTime = time;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
        return 0;
    }

    // 广告上报：每次广告播放结束时上报
    private int adLoadingReport(final Context context, final ReportMessage leMsg, String code,
            final boolean saveToDisk) {
        // Any status past AD_LOADING_START lets the report through, so an ad stopped while loading
        // is reported with its missing times left at 0.
        if (mAdLoadingParamRecord.mAdLoadingArray != null
                && mAdLoadingParamRecord.mCurStatus != AdLoadingParamRecord.AD_LOADING_START) {
            // Without per-ad info from the CGI response nothing is reported.
            if (mAdLoadingInfo.size() <= 0) {
                return -1;
            }

            float pduration = 0.0F;
            // Played time, and for an ad finish event also the error code, come from the event
            // object; a stop or play error carries the ad finish data nested.
            if (leMsg.eventObject instanceof TVKEventParams.StopPlayParam) {
                TVKEventParams.AdPlayFinishParam adPlayFinishParam =
                        ((TVKEventParams.StopPlayParam) leMsg.eventObject).
                                adPlayFinishParam;
                pduration = (adPlayFinishParam != null) ? adPlayFinishParam.mPlayedTime : 0;
            } else if (leMsg.eventObject instanceof TVKEventParams.PlayErrorParam) {
                TVKEventParams.AdPlayFinishParam adPlayFinishParam =
                        ((TVKEventParams.PlayErrorParam) leMsg.eventObject).
                                adPlayFinishParam;
                pduration = (adPlayFinishParam != null) ? adPlayFinishParam.mPlayedTime : 0;
            } else if (leMsg.eventObject instanceof TVKEventParams.AdPlayFinishParam) {
                pduration = ((TVKEventParams.AdPlayFinishParam) leMsg.eventObject).mPlayedTime;
                code = (((TVKEventParams.AdPlayFinishParam) leMsg.eventObject)).errorCode;
            }

            if (!TextUtils.isEmpty(code)) {
                code = errFormat(code);
            }

            // An end time earlier than the last step is treated as a clock error and the report is
            // dropped.
            long etime = leMsg.mCurrentTime;
            // some phone error case, calibration
            if (etime < mAdLoadingParamRecord.mLastTime) {
                return -1;
            }
            AdLoadingParam mAdParam =
                    mAdLoadingParamRecord.mAdLoadingArray.get(
                            mAdLoadingParamRecord.mAdLoadingArray.size() - 1);
            if (mAdParam == null) {
                return -1;
            }
            mAdParam.mPEtime = etime;
            mAdParam.mCode = code;
            mAdParam.mPlayDuration = pduration;

            {
                TVKProperties properties = new TVKProperties();
                msgHeaderLoading(properties, AD_LOADING_EVENT);

                JSONObject jobj = new JSONObject();
                try {
                    JSONArray adParams = new JSONArray();
                    // Keys 0 to size()-1 are looked up; a missing key gives null and is skipped.
                    for (int i = 0; i < mAdLoadingInfo.size(); i++) {
                        JSONObject adObject = new JSONObject();
                        AdLoadingParam tmpParam = mAdLoadingInfo.get(i);
                        if (tmpParam != null) {
                            adObject.put("vid", tmpParam.mVid);
                            adObject.put("format", tmpParam.mFormat);
                            // 广告视频时长
                            adObject.put("duration", tmpParam.mDuration);
                            // The first ad gets the timing of the live record; other ads report
                            // the timing fields of their own info entry.
                            if (i == 0) {
                                adObject.put("stime", mAdParam.mStime);
                                adObject.put("letime", mAdParam.mLEtime);
                                adObject.put("pstime", mAdParam.mPStime);
                                adObject.put("petime", mAdParam.mPEtime);
                                adObject.put("playduration", mAdParam.mPlayDuration);
                                adObject.put("code", TextUtils.isEmpty(mAdParam.mCode)
                                        ? "0" : mAdParam.mCode);
                            } else {
                                adObject.put("stime", tmpParam.mStime);
                                adObject.put("letime", tmpParam.mLEtime);
                                adObject.put("pstime", tmpParam.mPStime);
                                adObject.put("petime", tmpParam.mPEtime);
                                adObject.put("playduration", tmpParam.mPlayDuration);
                                adObject.put("code",
                                        TextUtils.isEmpty(tmpParam.mCode)
                                                ? "0" : tmpParam.mCode);

                            }
                            adParams.put(adObject);
                        }

                    }
                    jobj.put("val", adParams);
                } catch (Exception e) {
                    TVKLogUtil.e(TAG, e);
                }

                // On the disk path the record is not reset here, so the live finish can send it
                // again.
                sendEvent(properties, context, jobj, saveToDisk);
            }
            return 0;

        } else {
            return -1;
        }
    }

    // 广告重置
    private void adLoadingReset() {
        // Replaces the array with a new empty one, so mAdLoadingArray is non-null after every
        // reset.
        if (mAdLoadingParamRecord.mAdLoadingArray != null) {
            mAdLoadingParamRecord.mAdLoadingArray.clear();
            mAdLoadingParamRecord.mAdLoadingArray = null;
        }
        mAdLoadingParamRecord.mCurStatus = AdLoadingParamRecord.AD_LOADING_START;
        mAdLoadingParamRecord.mLastTime = 0;
        mAdLoadingParamRecord.mCount = 0;
        mAdLoadingParamRecord.mAdLoadingArray = new SparseArray<>();
    }

    // 视频首次加载第一次start到ready
    private void videoLoadingStart(final ReportMessage leMsg) {
        // Only the first start after a reset is recorded.
        if (mVideoFirstStatus == VIDEOFIRST_STATUS_START) {
            mVideoFirstLoadingParam.mStime = leMsg.mCurrentTime;
            mVideoFirstStatus = VIDEOFIRST_STATUS_END;
        }
    }

    // 视频首次加载第一次start到ready
    private void videoLoadingReport(final Context context, final ReportMessage leMsg,
            String defaultCode, final boolean saveToDisk) {
        // Sent only when a start was seen; a null or empty code becomes "0" in the JSON.
        if (mVideoFirstStatus == VIDEOFIRST_STATUS_END) {
            mVideoFirstLoadingParam.mBufferDuration = 800;
            mVideoFirstLoadingParam.mEtime = leMsg.mCurrentTime;

            mVideoFirstLoadingParam.mCode = defaultCode;

            if (!TextUtils.isEmpty(mVideoFirstLoadingParam.mCode)) {
                mVideoFirstLoadingParam.mCode = errFormat(mVideoFirstLoadingParam.mCode);
            }
            // With a known CDN index, urlindex and cdnid come from it; otherwise index 0 and the
            // first URL's vt are used.
            if (mCurrentUrlIndex >= 0) {
                mVideoFirstLoadingParam.mUrlIndex = mCurrentUrlIndex;
                mUserDev.mCdnid = mCurrentCDNId;
            } else {
                mVideoFirstLoadingParam.mUrlIndex = 0;
                if (mVideoInfo != null && mVideoInfo.getUrlList() != null) {
                    mUserDev.mCdnid = ((TVKVideoInfo.ReferUrl) mVideoInfo.getUrlList().get(0)).getVt();
                }
            }
            TVKProperties properties = new TVKProperties();
            msgHeaderLoading(properties, VIDEO_LOADING_EVENT);

            JSONObject jobj = new JSONObject();
            try {
                jobj.put("stime", mVideoFirstLoadingParam.mStime);
                jobj.put("etime", mVideoFirstLoadingParam.mEtime);
                jobj.put("bufferduration", mVideoFirstLoadingParam.mBufferDuration);
                jobj.put("url", TextUtils.isEmpty(mCurrentCdnUrl) ? "" : mCurrentCdnUrl);
                jobj.put("urlindex", mVideoFirstLoadingParam.mUrlIndex);
                jobj.put("vt", mUserDev.mCdnid);

                // Writes vt0 to vtN for every URL up to the chosen index, so index 2 gives vt0,
                // vt1 and vt2.
                if (mVideoFirstLoadingParam.mUrlIndex >= 0) {
                    if (mVideoInfo != null) {
                        for (int i = 0; i <= mVideoFirstLoadingParam.mUrlIndex; i++) {
                            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                                    .append("vt").append(String.valueOf(i));
                            StringOptimizer.recycleStringBuilder(stringBuilder);
                            jobj.put(stringBuilder.toString(),
                                    ((TVKVideoInfo.ReferUrl) mVideoInfo.getUrlList().get(i)).getVt());
                        }
                    }
                } else {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                            .append("vt").append(String.valueOf(0));
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    jobj.put(stringBuilder.toString(), -1);
                }
                jobj.put("code",
                        TextUtils.isEmpty(mVideoFirstLoadingParam.mCode) ? "0" : mVideoFirstLoadingParam.mCode);
            } catch (Exception e) {
                TVKLogUtil.e(TAG, e);
            }

            sendEvent(properties, context, jobj, saveToDisk);
            // The local log gets the measured span, so a start at 1000 ms and end at 2500 ms gives
            // 1500.
            mLocalLogReporter.firstBufferReport(mVideoFirstLoadingParam.mEtime
                    - mVideoFirstLoadingParam.mStime);
            if (!saveToDisk) {
                firstLoadingParamsReset();
            }
        }
    }

    // 切换清晰度加载start到ready
    private void switchDefLoadingStart(final ReportMessage leMsg) {
        // A start while a loading is still open is ignored; the 5156 executor reports the open one
        // first.
        if (mSwitchLoadingStatus == SWITCHDEFLOADING_STATUS_START) {
            mSwitchLoadingStatus = SWITCHDEFLOADING_STATUS_END;

            mSwitchDefLoadingParam.mStime = leMsg.mCurrentTime;

        }
    }

    // 切换清晰度加载start到ready
    private void switchDefLoadingReport(final Context context,
            final ReportMessage leMsg, String defaultCode, final boolean saveToDisk) {
        if (mSwitchLoadingStatus == SWITCHDEFLOADING_STATUS_END) {
            mSwitchDefLoadingParam.mBufferDuration = 0;
            mSwitchDefLoadingParam.mEtime = leMsg.mCurrentTime;

            // A given code replaces the stored one; otherwise the stored code, empty after a
            // reset, is kept.
            if (!TextUtils.isEmpty(defaultCode)) {
                mSwitchDefLoadingParam.mCode = defaultCode;
            }

            if (!TextUtils.isEmpty(mSwitchDefLoadingParam.mCode)) {
                mSwitchDefLoadingParam.mCode = errFormat(mSwitchDefLoadingParam.mCode);
            }

            TVKProperties properties = new TVKProperties();
            msgHeaderLoading(properties, SWITCH_DEF_LOADING_EVENT);

            // Index and vt are -1 when the current URL was not matched in the list.
            if (mCurrentUrlIndex >= 0) {
                mSwitchDefLoadingParam.mVt = mCurrentCDNId;
                mSwitchDefLoadingParam.mUrlIndex = mCurrentUrlIndex;
            } else {
                mSwitchDefLoadingParam.mVt = -1;
                mSwitchDefLoadingParam.mUrlIndex = -1;
            }

            JSONObject jobj = new JSONObject();
            try {
                jobj.put("type", mSwitchDefLoadingParam.mType);
                jobj.put("stime", mSwitchDefLoadingParam.mStime);
                jobj.put("etime", mSwitchDefLoadingParam.mEtime);
                jobj.put("bufferduration", mSwitchDefLoadingParam.mBufferDuration);
                jobj.put("url", TextUtils.isEmpty(mCurrentCdnUrl) ? "" : mCurrentCdnUrl);
                jobj.put("vt", mSwitchDefLoadingParam.mVt);
                jobj.put("urlindex", mSwitchDefLoadingParam.mUrlIndex);
                jobj.put("code",
                        TextUtils.isEmpty(mSwitchDefLoadingParam.mCode) ? "0" : mSwitchDefLoadingParam.mCode);
            } catch (Exception e) {
                TVKLogUtil.e(TAG, e);
            }

            sendEvent(properties, context, jobj, saveToDisk);

            if (!saveToDisk) {
                switchDefLoadingParamsReset();
            }
        }
    }

    // 卡顿开始，返回-1表示未记录
    private int bufferingRecordStart(final ReportMessage leMsg) {
        // Returns 0 when a stall was opened and -1 for a null message or when a stall is already
        // open.
        if (null != leMsg) {
            long lastTime = leMsg.mCurrentPosition;
            if (mSecodeBufferingTotalParam.mCurStatus
                    == SecodeBufferingTotalParam.BUFFERING_START) {

                mSecodeBufferingTotalParam.mCurStatus = SecodeBufferingTotalParam.BUFFERING_END;
                if (mSecodeBufferingTotalParam.mBuffings == null) {
                    mSecodeBufferingTotalParam.mBuffings = new SparseArray<>();
                    mSecodeBufferingTotalParam.mTcount = 0;
                    mSecodeBufferingTotalParam.mTduration = 0;
                }
                // During a definition switch the stall start is also recorded as the switch's
                // lstime.
                if (mSwitchStatus) {
                    mSwitchDefParam.mLstime = leMsg.mCurrentTime;
                }

                // The open time is recorded even beyond the cap, so the stall is still timed and
                // counted in the totals.
                mSecodeBufferingTotalParam.mLastTime = leMsg.mCurrentTime;
                // At most MAX_BUFFERING_CNT (20) entries are stored.
                if (mSecodeBufferingTotalParam.mTcount
                        >= SecodeBufferingTotalParam.MAX_BUFFERING_CNT) {
                    return 0;
                }

                SecodBufferingParam buffering = new SecodBufferingParam();
                buffering.mStime = leMsg.mCurrentTime;
                buffering.mScene = mLastScene;
                buffering.mLevent = mLastEvent;
                buffering.mReason = mDownLoadStatus;
                // Play position in seconds, so 93500 ms becomes 93.
                buffering.mPtime = lastTime / 1000;

                mSecodeBufferingTotalParam.mBuffings.put(
                        mSecodeBufferingTotalParam.mBuffings.size(), buffering);
                return 0;
            }
        }
        return -1;
    }

    // 卡顿结束
    private void bufferingRecordEnd(final long time, String code) {
        // Does nothing unless a stall is open.
        if (mSecodeBufferingTotalParam.mBuffings != null
                && mSecodeBufferingTotalParam.mCurStatus
                == SecodeBufferingTotalParam.BUFFERING_END) {
            mSecodeBufferingTotalParam.mCurStatus =
                    SecodeBufferingTotalParam.BUFFERING_START;

            if (!TextUtils.isEmpty(code)) {
                code = errFormat(code);
            }
            // some phone error case, calibration
            if (time < mSecodeBufferingTotalParam.mLastTime) {
                // An end time earlier than the start closes the stall without counting it.
                return;
            }

            // 卡顿时长小于配置的最小间隔时不记录
            if ((time - mSecodeBufferingTotalParam.mLastTime)
                    < TVKMediaPlayerConfig.PlayerConfig.report_second_buffer_min_interval_ms.
                    getValue().intValue()) {
                // Stalls shorter than the configured minimum are closed without counting; with a
                // minimum of 1000 ms, a stall from 5000 to 5400 ms lasts 400 ms and is dropped.
                StringBuilder stringBuilder = StringOptimizer
                        .obtainStringBuilder().append("return ,coz buffer time: ")
                        .append(time - mSecodeBufferingTotalParam.mLastTime)
                        .append(" less than ")
                        .append(TVKMediaPlayerConfig.PlayerConfig.report_second_buffer_min_interval_ms
                                .getValue());
                StringOptimizer.recycleStringBuilder(stringBuilder);
                TVKLogUtil.i(TAG, stringBuilder.toString());
                return;
            }

            int bufferingPos = mSecodeBufferingTotalParam.mBuffings.size() - 1;
            SecodBufferingParam buffering =
                    mSecodeBufferingTotalParam.mBuffings.get(bufferingPos);
            if (buffering != null) {
                // Totals cover every counted stall, including those past the cap, while per-entry
                // details stop at 20.
                mSecodeBufferingTotalParam.mTduration +=
                        (time - mSecodeBufferingTotalParam.mLastTime);
                mSecodeBufferingTotalParam.mCurStatus = SecodeBufferingTotalParam.BUFFERING_START;

                if (mSwitchStatus) {
                    mSwitchDefParam.mLetime = time;
                }

                mSecodeBufferingTotalParam.mTcount += 1;
                if (mSecodeBufferingTotalParam.mTcount
                        <= SecodeBufferingTotalParam.MAX_BUFFERING_CNT) {
                    buffering.mEtime = time;
                    buffering.mFormat = mVideoParam.mFormat;
                    buffering.mUrl = mSwitchDefParam.mUrl;
                    buffering.mCode = TextUtils.isEmpty(code) ? "0" : code;
                    mLocalLogReporter.secondBufferTimeReport(
                            time - mSecodeBufferingTotalParam.mLastTime);
                }
            }
        }
    }

    private void bufferingRecordReport(final Context context, final ReportMessage leMsg,
            final boolean saveToDisk) {
        // Sent only when at least one stall was counted.
        if (mSecodeBufferingTotalParam.mTcount != 0
                && mSecodeBufferingTotalParam.mBuffings != null) {
            TVKProperties properties = new TVKProperties();
            msgHeaderLoading(properties, SECOND_BUFFERING_EVENT);

            JSONObject jobj = new JSONObject();
            try {
                jobj.put("tcount", String.valueOf(mSecodeBufferingTotalParam.mTcount));
                jobj.put("tduration", String.valueOf(mSecodeBufferingTotalParam.mTduration));
                JSONArray bufferings = new JSONArray();
                for (int i = 0; i < mSecodeBufferingTotalParam.mBuffings.size(); i++) {
                    JSONObject buffObj = new JSONObject();
                    SecodBufferingParam buffParm = mSecodeBufferingTotalParam.mBuffings.get(i);
                    if (buffParm != null) {
                        buffObj.put("reason", buffParm.mReason);
                        buffObj.put("format", buffParm.mFormat);
                        buffObj.put("ptime", buffParm.mPtime);
                        buffObj.put("stime", buffParm.mStime);
                        buffObj.put("etime", buffParm.mEtime);
                        buffObj.put("scene", buffParm.mScene);
                        buffObj.put("levent", buffParm.mLevent);
                        // The URL is reported only for stalls with an error code; other stalls
                        // send an empty URL and code "0".
                        if (TextUtils.isEmpty(buffParm.mCode)) {
                            buffObj.put("url", "");
                            buffObj.put("code", "0");
                        } else {
                            String url = buffParm.mUrl;
                            buffObj.put("url", TextUtils.isEmpty(url) ? "" : url);
                            buffObj.put("code", buffParm.mCode);
                        }
                        bufferings.put(buffObj);
                    }
                }
                jobj.put("val", bufferings);
            } catch (Exception e) {
                TVKLogUtil.e(TAG, e);
            }
            mLocalLogReporter.secondBufferTimesReport(mSecodeBufferingTotalParam.mTcount);
            sendEvent(properties, context, jobj, saveToDisk);

            if (!saveToDisk) {
                secodeBufferingParamsReset();
            }
        }
    }

    // seek后的卡顿开始，开始seek，进入缓存状态
    private void seekStartBuffing(final ReportMessage leMsg) {
        // Only the start time; seekEndofBuffing or seekRecordEnd closes it.
        mSeekRecordParam.mBuffStime = leMsg.mCurrentTime;
    }

    // seek缓存结束状态
    private void seekEndofBuffing(final ReportMessage leMsg) {
        // A zero start means no buffering happened during the seek, so the end stays 0.
        if (mSeekRecordParam.mBuffStime == 0) {
            mSeekRecordParam.mBuffEtime = 0;
        } else {
            // A start later than now is a clock error; the end is set equal to the start, giving
            // zero length.
            if (mSeekRecordParam.mBuffStime
                    > leMsg.mCurrentTime) {
                mSeekRecordParam.mBuffEtime =
                        mSeekRecordParam.mBuffStime;
            } else {
                // 卡顿时长小于配置的最小间隔时不计入
                if ((leMsg.mCurrentTime - mSeekRecordParam.mBuffStime)
                        < TVKMediaPlayerConfig.PlayerConfig.report_second_buffer_min_interval_ms.
                        getValue().intValue()) {
                    // Short buffering also ends at its start, so it has zero length and is not
                    // added to the totals.
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                            .append("return ,coz buffer time: ")
                            .append(leMsg.mCurrentTime - mSeekRecordParam.mBuffStime)
                            .append(" less than ")
                            .append(TVKMediaPlayerConfig
                                    .PlayerConfig.report_second_buffer_min_interval_ms.getValue());
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    TVKLogUtil.i(TAG, stringBuilder.toString());
                    mSeekRecordParam.mBuffEtime = mSeekRecordParam.mBuffStime;
                } else {
                    // Counted: with a 1000 ms minimum, a start at 10000 ms and end at 12500 ms
                    // adds 2500 to mTbDuration and 1 to mTbcount.
                    mSeekRecordParam.mBuffEtime = leMsg.mCurrentTime;
                    mSeekRecordParam.mTbcount += 1;
                    mSeekRecordParam.mTbDuration += (leMsg.mCurrentTime
                            - mSeekRecordParam.mBuffStime);
                }

            }
        }

    }

    // 拖动开始
    private void seekRecordStart(final ReportMessage leMsg) {
        // Marks seeking even if the record is full, so stalls go to seek buffering.
        mIsSeeking = true;
        // A second start while a seek is open keeps the first seek's positions.
        if (mSeekRecordParam.mCurStatus == SeekRecordParam.SEEK_END) {
            // eventObject must be a StartSeekParam; positions are stored in seconds, so 65000 ms
            // becomes 65.
            mSeekRecordParam.mPstime = (((TVKEventParams.StartSeekParam) leMsg.eventObject)).mSeekFromPosition / 1000;
            mSeekRecordParam.mPetime = (((TVKEventParams.StartSeekParam) leMsg.eventObject)).mSeekToPosition / 1000;
            mSeekRecordParam.mSeekStartTime = leMsg.mCurrentTime;
            mSeekRecordParam.mCurStatus = SeekRecordParam.SEEK_START;
            if (mSeekRecordParam.mSeeks == null) {
                mSeekRecordParam.mSeeks = new SparseArray<>();
                mSeekRecordParam.mTcount = 0;
                mSeekRecordParam.mTbcount = 0;
                mSeekRecordParam.mTbDuration = 0;
            }
            mSeekRecordParam.mSeekStartTime = leMsg.mCurrentTime;
            if (mSeekRecordParam.mTcount >= SeekRecordParam.MAX_SEEK_CNT) {
                return;
            }

        }
    }

    // 拖动结束
    private void seekRecordEnd(final ReportMessage leMsg, String code) {
        // Seeking ends here even when no seek record is open.
        mIsSeeking = false;
        if (mSeekRecordParam.mSeeks == null
                || mSeekRecordParam.mCurStatus == SeekRecordParam.SEEK_END) {
            return;
        }

        if (!TextUtils.isEmpty(code)) {
            code = errFormat(code);
        }

        mSeekRecordParam.mCurStatus = SeekRecordParam.SEEK_END;
        // If buffering was not closed by a 5167 during the seek, it is closed now at this event's
        // time.
        if (mSeekRecordParam.mBuffEtime == 0) {
            seekEndofBuffing(leMsg);
        }

        mSeekRecordParam.mTcount += 1;
        // The 21st and later seeks raise tcount but are not stored.
        if (mSeekRecordParam.mTcount > SeekRecordParam.MAX_SEEK_CNT) {
            mSeekRecordParam.mSeekStartTime = 0;
            mSeekRecordParam.mPstime = 0;
            mSeekRecordParam.mBuffStime = 0;
            mSeekRecordParam.mBuffEtime = 0;
            return;
        }

        SeekParam seek = new SeekParam();
        seek.mFormat = mVideoParam.mFormat;
        seek.mCode = TextUtils.isEmpty(code) ? "0" : code;
        seek.mPstime = mSeekRecordParam.mPstime;
        seek.mPetime = mSeekRecordParam.mPetime;
        // lstime and letime are wall-clock ms, unlike pstime and petime, which are play positions
        // in seconds.
        seek.mLstime = mSeekRecordParam.mBuffStime;
        seek.mLetime = mSeekRecordParam.mBuffEtime;
        // With no buffering both times are 0.
        if (mSeekRecordParam.mBuffStime == 0) {
            seek.mLetime = 0;
        }
        mSeekRecordParam.mSeeks.put(mSeekRecordParam.mSeeks.size(), seek);

        mSeekRecordParam.mSeekStartTime = 0;
        mSeekRecordParam.mPstime = 0;
        mSeekRecordParam.mBuffStime = 0;
        mSeekRecordParam.mBuffEtime = 0;

    }

    private void seekRecordReport(final Context context, final ReportMessage leMsg,
            final boolean saveToDisk) {
        if (mSeekRecordParam.mTcount != 0 && mSeekRecordParam.mSeeks != null) {
            TVKProperties properties = new TVKProperties();
            msgHeaderLoading(properties, SEEK_EVENT);

            JSONObject jobj = new JSONObject();
            try {
                jobj.put("tcount", String.valueOf(mSeekRecordParam.mTcount));
                jobj.put("tbcount", String.valueOf(mSeekRecordParam.mTbcount));
                jobj.put("tbduration", String.valueOf(mSeekRecordParam.mTbDuration));
                JSONArray seeks = new JSONArray();
                for (int i = 0; i < mSeekRecordParam.mSeeks.size(); i++) {
                    JSONObject seekObj = new JSONObject();
                    SeekParam seekParm = mSeekRecordParam.mSeeks.get(i);
                    if (seekParm != null) {
                        seekObj.put("format", seekParm.mFormat);
                        seekObj.put("pstime", seekParm.mPstime);
                        seekObj.put("petime", seekParm.mPetime);
                        seekObj.put("lstime", seekParm.mLstime);
                        seekObj.put("letime", seekParm.mLetime);
                        seekObj.put("code", TextUtils.isEmpty(seekParm.mCode)
                                ? "0" : seekParm.mCode);
                        seeks.put(seekObj);
                    }
                }
                jobj.put("val", seeks);
            } catch (Exception e) {
                TVKLogUtil.e(TAG, e);
            }
            sendEvent(properties, context, jobj, saveToDisk);

            if (!saveToDisk) {
                seekRecordParamsReset();
            }
        }
    }

    // 切换清晰度开始
    private void switchDefStart(final ReportMessage leMsg) {
        // Only one switch is tracked at a time; the 5186 executor reports the previous one first.
        if (mSwitchStatus == SWITCHDEF_STATUS_START) {
            mSwitchStatus = SWITCHDEF_STATUS_END;

            // auto is 0 when the switch is automatic and 1 when it is not.
            mSwitchDefParam.mAuto = (((TVKEventParams.SwitchDefinitionParam) leMsg.eventObject)).isAuto ? 0 : 1;
            mSwitchDefParam.mPstime = leMsg.mCurrentPosition;
            // Sets the type used by the loading report: 0 for switch type 2, otherwise 2 when the
            // download type is 8 and 1 for any other.
            if (((TVKEventParams.SwitchDefinitionParam) leMsg.eventObject).switchDefinitionType
                    == 2) {
                mSwitchDefLoadingParam.mType = 0;
            } else {
                if (null != mVideoInfo
                        && mVideoInfo.getDownloadType() == 8) {
                    mSwitchDefLoadingParam.mType = 2;
                } else {
                    mSwitchDefLoadingParam.mType = 1;
                }
            }

        }
    }

    // 切换清晰度上报
    private void switchDefReport(final Context context,
            final ReportMessage leMsg, String code,
            final boolean saveToDisk) {
        if (mSwitchStatus == SWITCHDEF_STATUS_END) {
            // Play positions are kept in ms and reported in seconds; lstime and letime are the
            // stall start and end seen during the switch.
            mSwitchDefParam.mPetime = leMsg.mCurrentPosition;
            mSwitchDefParam.mCode = code;
            if (!TextUtils.isEmpty(mSwitchDefParam.mCode)) {
                mSwitchDefParam.mCode = errFormat(mSwitchDefParam.mCode);
            }

            TVKProperties properties = new TVKProperties();
            msgHeaderLoading(properties, SWITCH_DEF_EVENT);
            // Format is read at report time, so it reflects the definition current when the switch
            // ends.
            mSwitchDefParam.mFormat = mVideoParam.mFormat;

            if (mCurrentUrlIndex >= 0) {
                mSwitchDefParam.mVt = mCurrentCDNId;
                mSwitchDefParam.mUrlIndex = mCurrentUrlIndex;
            } else {
                mSwitchDefParam.mVt = -1;
                mSwitchDefParam.mUrlIndex = -1;
            }

            JSONObject jobj = new JSONObject();
            try {
                jobj.put("reason", mSwitchDefParam.mReason);
                jobj.put("auto", mSwitchDefParam.mAuto);
                jobj.put("format", mSwitchDefParam.mFormat);
                jobj.put("pstime", mSwitchDefParam.mPstime / 1000);
                jobj.put("petime", mSwitchDefParam.mPetime / 1000);
                jobj.put("lstime", mSwitchDefParam.mLstime);
                jobj.put("letime", mSwitchDefParam.mLetime);
                jobj.put("url", TextUtils.isEmpty(mCurrentCdnUrl) ? "" : mCurrentCdnUrl);
                jobj.put("vt", mSwitchDefParam.mVt);
                jobj.put("urlindex", mSwitchDefParam.mUrlIndex);
                jobj.put("code", TextUtils.isEmpty(mSwitchDefParam.mCode) ? "0" : mSwitchDefParam.mCode);
            } catch (Exception e) {
                TVKLogUtil.e(TAG, e);
            }
            sendEvent(properties, context, jobj, saveToDisk);
            if (!saveToDisk) {
                switchDefParamsReset();
            }
        }
    }

    // 退出播放器
    private void playVideoFinishReport(final Context context,
            final ReportMessage leMsg, final boolean saveToDisk) {
        // The header is built before the reason and code are set, which only affect the JSON body.
        TVKProperties properties = new TVKProperties();
        msgHeaderLoading(properties, PLAY_FIN_EVENT);

        // saveToDisk true,退出代表APP，false退出代表播放器
        if (saveToDisk) {
            mPlayFinParam.mReason = QUIT_REASON_TYPE_CLOSE_APP;
        } else {
            mPlayFinParam.mReason = QUIT_REASON_TYPE_CLOSE_PLAYER;
        }

        TVKEventParams.PlayErrorParam playErrorParam = null;
        if (null != leMsg.eventObject
                && (leMsg.eventObject instanceof TVKEventParams.PlayErrorParam)) {
            playErrorParam = (TVKEventParams.PlayErrorParam) leMsg.eventObject;

            // The code is module and error code joined with a dot; module 104 with code 2000 gives
            // "104.2000", then "10104.2000" after errFormat.
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append(playErrorParam.module).append(".").append(playErrorParam.errorCode);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            mPlayFinParam.mCode = stringBuilder.toString();
            if (!TextUtils.isEmpty(mPlayFinParam.mCode)) {
                mPlayFinParam.mCode = errFormat(mPlayFinParam.mCode);
            }
        }

        JSONObject jobj = new JSONObject();
        try {
            jobj.put("reason", mPlayFinParam.mReason);
            // End time is the handling-time clock, not the event time.
            jobj.put("etime", System.currentTimeMillis());
            // Accumulated played ms as seconds, so 12500 becomes "12.5".
            jobj.put("playduration", String.valueOf(mPlayFinParam.mPlayDuration / 1000.0F));
            jobj.put("code", TextUtils.isEmpty(mPlayFinParam.mCode) ? "0" : mPlayFinParam.mCode);

            jobj.put("videojump", String.valueOf(mPlayFinParam.mVideoJump));
            jobj.put("audiojump", String.valueOf(mPlayFinParam.mAudioJump));

        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }

        // ext follows the same string-for-disk, object-for-live rule as data.
        if (saveToDisk) {
            properties.put("ext", privateDataLoading().toString());
        } else {
            properties.put("ext", privateDataLoading());
        }

        sendEvent(properties, context, jobj, saveToDisk);

        // log report videoJump
        mLocalLogReporter.videoJumpTimesReport(mPlayFinParam.mVideoJump);
        mLocalLogReporter.audioJumpTimesReport(mPlayFinParam.mAudioJump);
        {
            final String taf = "hd";
            if (null != playErrorParam && !TextUtils.isEmpty(playErrorParam.errorCode)) {
                String errorCode = playErrorParam.errorCode;
                // The local log gets only the part before the first dot, so "1104.2" gives "1104";
                // a code starting with a dot gives an empty string and only a warning.
                int index = errorCode.indexOf(".");
                if (index >= 0) {
                    errorCode = errorCode.substring(0, (index));
                }

                if (!TextUtils.isEmpty(errorCode)) {
                    mLocalLogReporter.logReport(errorCode, taf);
                } else {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                            .append("log report error code:").append(playErrorParam.errorCode)
                            .append("is invalid");
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    TVKLogUtil.w(TAG, stringBuilder.toString());
                }
            }
            // Runs for every finish, with or without an error.
            mLocalLogReporter.logReportByGuid(TVKCommParams.getStaGuid());
        }

        if (!saveToDisk) {
            finishPlayParamsReset();
        }
    }

    private void cdnInfoReset(CdnInfo[] cdn) {
        // Clears slots in place; a null array is ignored.
        if (cdn != null) {
            for (int i = 0; i < cdn.length; i++) {
                cdn[i] = null;
            }
        }
    }

    private void extraInfoReset() {
        mExParam.mCid = "";
        mExParam.mOffline = 0;
        mExParam.mSelSubtitle = 0;
        mExParam.mSubtitleCount = 0;
    }

    private void privateParamReset() {
        mPrivData.mSdkUpperParams = null;
        mPrivData.mDecMode = "";
        mPrivData.mFastOpen = 0;
    }

    /**
     * Clears fields that the getvinfo response and download events refill; effect type and
     * downloadkit start at -1, apart from the 0 and 1 values set later.
     */
    private void getvinfoRepReset() {
        mUserDev.mUip = "";
        mUserDev.mTestId = 0;

        // Format and rate must be cleared here because updateGetvinfoResponse fills them only
        // while they are not positive.
        mVideoParam.mFormat = 0;
        mVideoParam.mRate = 0;
        mVideoParam.mDltype = 0;
        mVideoParam.mDuration = 0;
        mVideoParam.mEffectType = -1;
        mVideoParam.mType = 0;
        mVideoParam.mStatus = 0;
        mVideoParam.mClip = 0;

        mSwitchDefParam.mFormat = 0;

        mSwitchDefLoadingParam.mVt = 0;
        mSwitchDefLoadingParam.mUrlIndex = 0;

        mSwitchDefParam.mVt = 0;
        mSwitchDefParam.mUrlIndex = 0;

        mVideoFirstLoadingParam.mVt = 0;
        mVideoFirstLoadingParam.mUrlIndex = 0;
        mUserDev.mConfid = 0;

        mUserDev.mDownloadkit = -1;
        mUserDev.mHevcLv = 0;
        mVideoParam.mMultiTrack = 0;

    }

    private void userInfoReset() {
        mUserDev.mLoginType = 0;
        mUserDev.mLoginId = "";
        mUserDev.mLoginEx = "";
        mUserDev.mVip = 0;
        mUserDev.mFreeType = REPORT_FREE_TYPE_NONE;
    }

    private void videoInfoReset() {
        mVideoParam.mVid = "";
        mUserDev.mOnline = 0;
        mUserDev.mProto = "";
        mUserDev.mProtoVer = "";
        mUserDev.mBizId = 0;
        // Play type returns to -1, so a session without video info is reported.
        mPlayType = -1;
    }

    private void playerInfoReset() {
        mUserDev.mPlayerType = PLAYER_TYPE_UNKONW;
    }

    private void downloadKitInfoReset() {
        mUserDev.mCdnUip = "";
        mUserDev.mCdnIp = "";
        mUserDev.mP2p = -1;
        mUserDev.mSpeed = 0;
        mDownLoadStatus = 0;
    }

    private void updateGetvinfoResponse(final TVKEventParams.GetVInfoResponseParam response) {
        try {
            // Other result types are ignored and the previous mVideoInfo is kept; any exception
            // during extraction is logged together with the response.
            if (response.videoInfo instanceof TVKVideoInfo) {
                mVideoInfo = (TVKVideoInfo) response.videoInfo;
                TVKVideoInfo videoinfo = (TVKVideoInfo) response.videoInfo;
                mVideoParam.mStatus = videoinfo.getVst();
                mVideoParam.mType = videoinfo.getType();
                mVideoParam.mDuration = (float) videoinfo.getDuration();
                mVideoParam.mClip = videoinfo.getSectionNum();

                mVideoParam.mDltype = videoinfo.getDownloadType();
                mUserDev.mTestId = videoinfo.getTestId();
                // 是否开启p2p
                mUserDev.mP2p = (videoinfo.getFp2p() > 0) ? 1 : 0;

                // An empty vid in the response keeps the vid set at open.
                if (!TextUtils.isEmpty(videoinfo.getVid())) {
                    mVideoParam.mVid = videoinfo.getVid();
                }

                {
                    // Effect 4 needs an hdr10 definition with enhancement and a codec other than
                    // 3; otherwise the super-resolution check gives 1 or 0.
                    if (null != videoinfo.getCurDefinition()
                            && videoinfo.getCurDefinition().getDefn().equals("hdr10")
                            && (videoinfo.getCurDefinition().getVideoCodec() != 3)
                            && (videoinfo.getCurDefinition().getHdr10EnHance() == 1)) {
                        mVideoParam.mEffectType = 4;
                    } else {
                        mVideoParam.mEffectType =
                                TVKPlayerUtils.needSuperResolution(videoinfo) ? 1 : 0;
                    }

                    // Format and rate are filled only while not positive, so the first response
                    // after an open wins until getvinfoRepReset.
                    if (mVideoParam.mFormat <= 0 && null != videoinfo.getCurDefinition()) {
                        mVideoParam.mFormat = videoinfo.getCurDefinition().getDefnId();
                    }

                    if (mVideoParam.mRate <= 0) {
                        mVideoParam.mRate = TVKUtils.optInt(videoinfo.getBitrate(), 0);
                    }

                    // The response's play URL becomes the current CDN at index 0 and clears the
                    // switch flag, so a later 14296 must carry a different URL to count as a
                    // switch.
                    mCurrentCdnUrl = videoinfo.getPlayUrl();
                    mCurrentCDNId = videoinfo.getFirstCdnId();
                    mCurrentUrlIndex = 0;

                    mIsSwitchCdnUrl = false;
                    mLocalLogReporter.setTestId(videoinfo.getTestId());
                    if (null != videoinfo.getCurDefinition()) {
                        mLocalLogReporter.setVideoFmt(videoinfo.getCurDefinition().getDefnId());
                    }
                    mLocalLogReporter.setVideoEncodeType(videoinfo.isHevc() ? 2 : 1);
                }
            }
        } catch (Exception e) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("getvinfo response ==> (").append(response).append(")");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            TVKLogUtil.e(TAG, stringBuilder.toString());
            TVKLogUtil.e(TAG, e);
        }
    }

    private void handleLoginInfoWithTV(final TVKUserInfo userInfo) {
        // LOGIN_QQ stores the open id as login id; LOGIN_WX (type 3) and OTHERS (type 0) take the
        // vuserid value from the login cookie instead.
        if (TVKUserInfo.LoginType.LOGIN_QQ == userInfo.getLoginType()) {
            mUserDev.mLoginType = 1;
            mUserDev.mLoginId = userInfo.getOpenId();
            mUserDev.mLoginEx = "";
        } else if (TVKUserInfo.LoginType.LOGIN_WX == userInfo.getLoginType()
                || TVKUserInfo.LoginType.OTHERS == userInfo.getLoginType()) {
            if (TVKUserInfo.LoginType.OTHERS == userInfo.getLoginType()) {
                mUserDev.mLoginType = 0;
            } else {
                mUserDev.mLoginType = 3;
            }
            {
                String loginCookie = userInfo.getLoginCookie();
                String vuserID = null;
                if (loginCookie != null) {
                    try {
                        // Cookie pairs are split on ';' and '=' with the name matched
                        // case-insensitively; the last vuserid wins, so "a=1;vuserid=42" gives
                        // "42".
                        String[] params = loginCookie.split(";");
                        for (int i = 0; i < params.length; i++) {
                            String[] param = params[i].split("=");
                            if (param.length >= 2
                                    && param[0].equalsIgnoreCase("vuserid")) {
                                vuserID = param[1];
                            }
                        }
                    } catch (Exception e) {
                        TVKLogUtil.e(TAG, e);
                    }
                }
                mUserDev.mLoginId = TextUtils.isEmpty(vuserID) ? "" : vuserID;
                mUserDev.mLoginEx = "";
            }
        }
    }

    // 处理登录信息
    private void handleLoginInfoWithAphone(final TVKUserInfo userInfo) {
        // login info
        if (TVKUserInfo.LoginType.LOGIN_QQ == userInfo.getLoginType()) {
            // LOGIN_QQ uses the uin as id and the WX open id as extra; LOGIN_WX swaps the two.
            mUserDev.mLoginType = 1;
            mUserDev.mLoginId = userInfo.getUin();
            mUserDev.mLoginEx = userInfo.getWxOpenID();
        } else if (TVKUserInfo.LoginType.LOGIN_WX == userInfo.getLoginType()) {
            mUserDev.mLoginType = 3;
            mUserDev.mLoginId = userInfo.getWxOpenID();
            mUserDev.mLoginEx = userInfo.getUin();
        } else {
            // Other logins leave loginid as it was and put "wxid;uin" into loginex: ids "w1" and
            // "9" give "w1;9", only "w1" gives "w1;", only "9" gives "9".
            StringBuffer keyBuffer = new StringBuffer();
            if (!TextUtils.isEmpty(userInfo.getWxOpenID())) {
                keyBuffer.append(userInfo.getWxOpenID());
            }

            if (!TextUtils.isEmpty(keyBuffer)) {
                keyBuffer.append(";");
            }

            if (!TextUtils.isEmpty(userInfo.getUin())) {
                keyBuffer.append(userInfo.getUin());
            }

            mUserDev.mLoginType = 0;
            mUserDev.mLoginEx = keyBuffer.toString();
        }
    }

    private int freeTypeConvert(String data) {
        int retCode = REPORT_FREE_TYPE_NONE;
        // Unparsable text becomes -1 and so maps to NONE; 0 and 3 both map to the monthly code.
        int unicomType = TVKUtils.optInt(data, -1);
        switch (unicomType) {
            case 0:
            case 3:
                retCode = REPORT_FREE_TYPE_UNICOM_MONTHLY_PAYMENT;
                break;
            case 1:
                retCode = REPORT_FREE_TYPE_UNICOM_XIAOWANG;
                break;
            case 2:
                retCode = REPORT_FREE_TYPE_UNICOM_DAWANG;
                break;
            default:
                break;
        }
        return retCode;
    }

    private int freeTypeParse() {
        // Checked in the order unicomtype, telcom, cmcc; the first non-empty value decides, so a
        // unicom entry hides the others.
        if (TVKCommParams.mFreeNetFlowRequestMap != null) {
            String unicomData =
                    TVKCommParams.mFreeNetFlowRequestMap.get("unicomtype");
            if (null != unicomData && !TextUtils.isEmpty(unicomData)) {
                return freeTypeConvert(unicomData);
            } else {
                String telcomData =
                        TVKCommParams.mFreeNetFlowRequestMap.get("telcom");
                if (null != telcomData && !TextUtils.isEmpty(telcomData)) {
                    return REPORT_FREE_TYPE_TELECOM;
                } else {
                    String cmccData = TVKCommParams.mFreeNetFlowRequestMap.get("cmcc");
                    if (null != cmccData && !TextUtils.isEmpty(cmccData)) {
                        return REPORT_FREE_TYPE_CHINA_MOBILE;
                    } else {
                        return REPORT_FREE_TYPE_NONE;
                    }
                }
            }
        } else {
            return REPORT_FREE_TYPE_NONE;
        }
    }

    // 更新信息 user 信息
    private void updateUserInfo(final TVKUserInfo userInfo) {
        // A null user leaves the login fields as userInfoReset left them.
        if (null != userInfo) {
            mUserInfo = userInfo;
            // login info
            handleLoginInfoWithAphone(userInfo);

            mUserDev.mVip = userInfo.isVip() ? 1 : 0;
            mUserDev.mFreeType = freeTypeParse();
        }
    }

    // 更新信息 vinfo 信息
    private void updateVideoInfo(final TVKPlayerVideoInfo videoInfo) {
        if (null != videoInfo) {
            mVideoParam.mVid = videoInfo.getVid();
            mPlayType = videoInfo.getPlayType();
            // cid
            mExParam.mCid = videoInfo.getCid();
            // biz id
            mUserDev.mBizId = videoInfo.getBizId();
            mPrivData.mSdkUpperParams = videoInfo.getReportInfoProperties();

            // file_type must be an integer string; anything else logs a warning and leaves it 0.
            int fileType = 0;
            try {
                String tmpFile =
                        videoInfo.getConfigMapValue("file_type", "0");
                fileType = Integer.parseInt(tmpFile);
            } catch (Exception e) {
                TVKLogUtil.w(TAG, e.toString());
            }
            // vid为空且播放类型为2时认为是快播
            if (TextUtils.isEmpty(videoInfo.getVid())
                    && videoInfo.getPlayType() == 2) {
                // Fast open is flagged for play type 2 without a vid.
                mPrivData.mFastOpen = 1;
            }

            int nonline = 0;
            int noffline = 0;
            // Online and offline flags come from play and file type: play type 2 with file type 1
            // gives online 1 and offline 2, and play type 3 with file type 2 gives online 0 and
            // offline 1.
            switch (videoInfo.getPlayType()) {
                case 2:
                    nonline = 1;
                    if (fileType == 1) {
                        noffline = 2;
                    }
                    break;
                case 3:
                    if (fileType == 2) {
                        noffline = 1;
                    }
                    break;
                case 4:
                    if (fileType == 3) {
                        noffline = 3;
                    }
                    break;
                case 8:
                    nonline = 1;
                    break;
                default:
                    break;
            }
            mExParam.mOffline = noffline;
            mUserDev.mOnline = nonline;
        }
    }

    // 接入层级为： 0未知网络 ，1wifi ，2 2G ，3 3G ，4 4G ，5 5G ，10有线
    private int updateNetworkType(final Context context) {
        int networkType;
        // API level 29 and above use a different class lookup.
        int defNetTyp = TVKVcSystemInfo.getNetWorkType(context);
        int netClass;

        if (Build.VERSION.SDK_INT >= 29) {
            netClass = TVKVcSystemInfo.getNetWorkClassNew(context);
        } else {
            netClass = TVKVcSystemInfo.getNetworkClass(context);
        }

        // A cellular class wins over wifi or wired; the default network type is consulted only
        // when the class is none of 2 to 5.
        if (4 == netClass) {
            networkType = NETWORK_TYPE_4G;
        } else if (3 == netClass) {
            networkType = NETWORK_TYPE_3G;
        } else if (2 == netClass) {
            networkType = NETWORK_TYPE_2G;
        } else if (5 == netClass) {
            networkType = NETWORK_TYPE_5G;
        } else if (defNetTyp == 1) {
            networkType = NETWORK_TYPE_WIFI;
        } else if (defNetTyp == 5) {
            networkType = NETWORK_TYPE_LINE;
        } else {
            networkType = NETWORK_TYPE_UNKNOW;
        }

        return networkType;
    }

    // 获取设备信息
    private void updateDevInfo() {
        // Device, OS, resolution and GUID are filled once per instance; confid and HEVC level are
        // refreshed on every call.
        if (TextUtils.isEmpty(mUserDev.mDeviceName)) {
            mUserDev.mDeviceName = android.os.Build.MODEL;
        }

        if (TextUtils.isEmpty(mUserDev.mOsVer)) {
            mUserDev.mOsVer = String.format("android %s", android.os.Build.VERSION.RELEASE);
        }

        if (TextUtils.isEmpty(mUserDev.mResolution)) {
            // Resolution is height*width, such as "2400*1080".
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append(TVKVcSystemInfo.getScreenHeight(mCtx)).append("*")
                    .append(TVKVcSystemInfo.getScreenWidth(mCtx));
            StringOptimizer.recycleStringBuilder(stringBuilder);
            mUserDev.mResolution = stringBuilder.toString();
        }

        if (TextUtils.isEmpty(mUserDev.mGuid)) {
            mUserDev.mGuid = TVKCommParams.getStaGuid();
        }

        mUserDev.mConfid = TVKCommParams.getConfid();

        int lv102 = TVKCodecUtils.getHevcDecLevel(102);
        int lv101 = TVKCodecUtils.getHevcDecLevel(101);
        // Keeps the higher of the two decoder levels.
        mUserDev.mHevcLv = (lv102 > lv101) ? lv102 : lv101;

    }

    // 版本信息
    private void updateVersionInfo() {
        // Every 'V' is removed, so "V1.2.3" becomes "1.2.3"; the value is then cached for the
        // instance.
        if (TextUtils.isEmpty(mUserDev.mPlayerVer)) {
            mUserDev.mPlayerVer = TVKVersion.getPlayerVersion();
            if (!TextUtils.isEmpty(mUserDev.mPlayerVer)
                    && mUserDev.mPlayerVer.contains("V")) {
                mUserDev.mPlayerVer = mUserDev.mPlayerVer.replace("V", "");
            }
        }

        if (TextUtils.isEmpty(mUserDev.mAppVer)) {
            mUserDev.mAppVer = TVKVcSystemInfo.getAppVersionName(mCtx);
            if (!TextUtils.isEmpty(mUserDev.mAppVer)
                    && mUserDev.mAppVer.contains("V")) {
                mUserDev.mAppVer = mUserDev.mAppVer.replace("V", "");
            }
        }
        try {
            // The download proxy version is re-read each time; a failure leaves an empty string.
            mUserDev.mP2pVer = TPPlayerMgr.getLibVersion("DownloadProxy");
        } catch (Exception e) {
            mUserDev.mP2pVer = "";
            TVKLogUtil.e(TAG, e);
        }
    }

    @Override
    public void onEvent(final int what, final int arg1, final int arg2, final String arg3,
            final Object obj) {
        //事件
        int realWhat = -1;

        // Event 11000 releases the plugin and is not reported, since realWhat stays -1.
        if (what == 11000) {
            reportRelease();
        } else {
            // Unmapped ids are dropped here.
            Integer value = mEventMaps.get(what);
            if (value != null) {
                //过滤掉非上报事件
                realWhat = value.intValue();
            }
        }

        if (realWhat > 0) {
            ReportMessage leMsg = new ReportMessage();
            // Time and position are captured on the caller's thread at event time, so stage
            // durations exclude the handler queue delay.
            leMsg.mCurrentTime = System.currentTimeMillis();
            // mCurrentPosition is the value set by the last handled position message, so it lags
            // behind positions still queued.
            leMsg.mCurrentPosition = mCurrentPosition;

            leMsg.eventArg1 = arg1;
            leMsg.eventArg2 = arg2;
            leMsg.eventArg3 = arg3;
            leMsg.eventObject = obj;

            inform(realWhat, leMsg);
        }
    }

    private void reportRelease() {
        try {
            // release joins the sync thread, so it runs on a pool thread instead of the caller's.
            TVKThreadUtil.THREAD_POOL_EXECUTOR
                    .execute(new Runnable() {
                        @Override
                        public void run() {
                            release();
                        }
                    });
        } catch (OutOfMemoryError error) {
            StringBuilder stringBuilder =
                    StringOptimizer.obtainStringBuilder().append("reportRelease:")
                            .append(error.toString());
            StringOptimizer.recycleStringBuilder(stringBuilder);
            TVKLogUtil.w(TAG, stringBuilder.toString());

        }
    }

    // 更新下载速度
    private void updateDownloadProgress(final ReportMessage leMsg) {
        if (leMsg.eventObject instanceof TVKEventParams.DownLoadProgressInfo) {
            mUserDev.mSpeed = ((TVKEventParams.DownLoadProgressInfo) leMsg.eventObject).downloadSpeedKBps;
        }
    }

    // 更新播放位置，位置变化时累加播放时长
    private void updatePosition(final ReportMessage leMsg) {
        // Adds eventArg1 to played time only when the position moved: positions 1000 then 1000 add
        // nothing, then 1500 with arg 500 adds 500.
        if (leMsg.eventObject instanceof Long) {
            long position = (Long) leMsg.eventObject;
            if (position != mCurrentPosition) {
                mPlayFinParam.mPlayDuration += leMsg.eventArg1;
            }
            mCurrentPosition = position;
        }
    }

    private void enterBackgroundReset() {
        mEnterBackground.mReason = 0;
        mEnterBackground.mOptime = 0;
        mEnterBackground.mPtime = 0;
    }

    private void returnForegroundReset() {
        mReturnForeground.mReason = 0;
        mReturnForeground.mOptime = 0;
        mReturnForeground.mPtime = 0;
    }

    private void setIsUseProxy(final int useProxy) {
        mUserDev.mDownloadkit = useProxy > 0 ? 1 : 0;
    }

    // 注册信号强度监听
    private void signalStrengthRegister(final Context context) {
        // A missing service only logs; the signal listener and base-station lookup then stay
        // inactive.
        mTelMgr = (TelephonyManager) context.getSystemService("phone");
        if (mTelMgr == null) {
            TVKLogUtil.e(TAG, "getSystemService TELEPHONY_SERVICE err.");
        } else {
            mTelMgr.listen(mylistener, 256);
        }
    }

    // 取消信号强度监听
    private void signalStrengthUnRegister() {
        if (mTelMgr != null) {
            // Mask 0 stops all callbacks for the listener.
            mTelMgr.listen(mylistener, 0);
        }
    }

    // 获取基站信息
    private String getPhoneInfo(final Context context) {
        String baseInfo;
        try {
            // Empty string until signalStrengthRegister found the telephony service.
            if (mTelMgr == null) {
                baseInfo = "";
            } else {
                String operator = mTelMgr.getNetworkOperator();
                String mcc;
                String mnc;
                if (!TextUtils.isEmpty(operator)) {
                    mcc = operator.substring(0, 3);
                    mnc = operator.substring(3);
                } else {
                    mnc = "";
                    mcc = "";
                }
                CellLocation cellLocation = mTelMgr.getCellLocation();
                if (cellLocation instanceof GsmCellLocation) {
                    int lac = ((GsmCellLocation) cellLocation).getLac();
                    int cid = ((GsmCellLocation) cellLocation).getCid();
                    baseInfo = String.format("%s.%s.%d.%d", mcc, mnc,
                            Integer.valueOf(lac), Integer.valueOf(cid));
                } else if (cellLocation instanceof CdmaCellLocation) {
                    int baseStationId = ((CdmaCellLocation) cellLocation).getBaseStationId();
                    int systemId = ((CdmaCellLocation) cellLocation).getSystemId();
                    int networkId = ((CdmaCellLocation) cellLocation).getNetworkId();
                    // CDMA adds a fifth field: base station, system and network ids in that order.
                    baseInfo = String.format("%s.%s.%d.%d.%d", mcc, mnc,
                            Integer.valueOf(baseStationId), Integer.valueOf(systemId),
                            Integer.valueOf(networkId));
                } else {
                    TVKLogUtil.e(TAG, "getPhoneInfo, unknown celllocation.");
                    // Unknown location types keep the operator part followed by zeros.
                    baseInfo = String.format("%s.%s.%d.%d", mcc, mnc,
                            Integer.valueOf(0), Integer.valueOf(0));
                }
            }
        } catch (Exception e) {
            TVKLogUtil.w(TAG, "getPhoneInfo exception, unknown celllocation.");
            // Any failure, including a short operator code, yields this fixed placeholder.
            baseInfo = "0.0.0.0";
        }
        return baseInfo;
    }

    /**
     * Snapshot built in onEvent with the event time, last known position and raw event arguments,
     * read by executors on the sync thread.
     */
    private static class ReportMessage {

        /**
         * Wall-clock ms when onEvent ran.
         */
        long mCurrentTime;
        /**
         * Play position in ms as last set by updatePosition.
         */
        long mCurrentPosition;

        int eventArg1;
        int eventArg2;
        String eventArg3;
        Object eventObject;
    }

    // 上报消息参数
    private static class UserDeviceParam {

        // 上报total序列号
        private int mSeq = 0;
        // 登录类型(0其他，1 QQ，3微信)
        private int mLoginType;
        // 登录id
        private String mLoginId = "";
        // 登录扩展信息
        private String mLoginEx = "";
        // APP guid
        private String mGuid = "";
        // 用户IP
        private String mUip = "";
        // cdn uip
        private String mCdnUip = "";
        // cdn ip
        private String mCdnIp = "";
        // 经度
        private float mLongitude;
        // 纬度
        private float mLatitude;

        // 是否vip
        private int mVip;
        // 是否使用下载代理 0未使用，1使用
        private int mDownloadkit = -1;
        // 是否在线播放 0否，1是
        private int mOnline;
        // 是否开启p2p 0不开启，1开启
        private int mP2p = -1;
        // 免流类型
        private int mFreeType;

        // 信号强度
        private int mSStrength;
        // 接入网络类型
        private int mNetwork;
        // 下载速度
        private int mSpeed;

        // 设备机型
        private String mDeviceName = "";
        // 分辨率
        private String mResolution = "";
        // 系统版本
        private String mOsVer = "";
        // testid
        private int mTestId;

        // p2p版本
        private String mP2pVer = "";
        // APP版本信息
        private String mAppVer = "";
        // 播放器版本信息
        private String mPlayerVer = "";
        // 播放器类型(0系统播放器，1自研播放器)
        private int mPlayerType = PLAYER_TYPE_UNKONW;
        // cdnid
        private int mCdnid = -1;
        // api协议
        private String mProto = "";
        //proto版本:
        private String mProtoVer = "";
        // 业务标识
        private int mBizId;
        // 支持的最高解码能力
        private int mHevcLv;
        // conf id信息
        private int mConfid;
    }

    // 播放参数
    private static class VideoParam {

        // FlowId
        private String mFlowID = "";
        // 视频id
        private String mVid = "";
        // 当前清晰度
        private int mFormat;
        // 当前码率
        private int mRate;
        // 下载类型
        private int mDltype;
        // 视频时长
        private float mDuration;
        // 0无，1超分，4 HDR10增强
        private int mEffectType;
        // 0单音轨，1多音轨
        private int mMultiTrack = 0;
        // 视频类型
        private int mType;
        // 视频状态
        private int mStatus;
        // 视频总stage数目(大于1为分stage视频)
        private int mClip;
    }

    // 额外消息
    private static class ExParam {

        private String mUrl = "";
        private String mRefer = "";
        private String mUa = "";
        private String mPtag = "";
        // common id
        private String mCid = "";
        // 是否离线视频
        private int mOffline = 0;
        // 字幕总数
        private int mSubtitleCount = 0;
        // 用户选择字幕位置
        private int mSelSubtitle = 0;
    }

    // 进入详情页
    private static class EnterDetailPageParam {

        // 起始
        private long mStime;
        //错误码
        private String mCode;

    }

    // 播放器创建
    private static class PlayerCreateParam {

        // 起始
        private long mStime;
        // 结束
        private long mEtime;
        //错误码
        private String mCode;
    }

    // cgi
    private static class AdCgiParam {

        // 起始
        private long mStime;
        // 结束
        private long mEtime;
        //Ip地址
        private String mIp = "";
        //错误码
        private String mCode;
    }

    // getvinfo
    private static class GetvinfoParam {

        // 起始
        private long mStime;
        // 结束
        private long mEtime;
        //Ip地址
        private String mIp = "";
        //错误码
        private String mCode;
    }

    // getvkey
    private static class GetvkeyParam {

        // 起始
        private long mStime;
        // 结束
        private long mEtime;
        //Ip地址
        private String mIp = "";
        //错误码
        private String mCode;
    }

    /**
     * One ad's timings in wall-clock ms (loading start, loading end, play start, play end) plus
     * vid, format and duration from the CGI response.
     */
    private static class AdLoadingParam {

        private long mStime;
        private long mLEtime;
        private long mPStime;
        private long mPEtime;
        /**
         * Played time taken from the ad finish data.
         */
        private float mPlayDuration;
        private String mVid = "";
        private int mFormat;
        private float mDuration;

        private String mCode;
    }

    /**
     * Running ad record: the array grows by one entry per ad start and mCurStatus names the next
     * step expected.
     */
    private static class AdLoadingParamRecord {

        /**
         * START means idle; each later value is the step expected next, ending with AD_PLAY_END
         * once play has started.
         */
        static final int AD_LOADING_START = 2;
        static final int AD_LOADING_END = 3;
        static final int AD_PLAY_START = 4;
        static final int AD_PLAY_END = 5;

        private int mCurStatus;
        /**
         * Time of the last accepted step; a step with an earlier time is rejected.
         */
        private long mLastTime;

        private SparseArray<AdLoadingParam> mAdLoadingArray;
        private int mCount;
    }

    // 视频加载（首次加载）
    private static class VideoFirstLoadingParam {

        private long mStime;
        private long mEtime;
        private int mBufferDuration;
        private int mVt;
        private int mUrlIndex;
        private String mCode;

        //url
        private String mUrl = "";
    }

    //视频首帧
    private static class VideoFirstFrameParam {

        private long mStime;
        private long mEtime;
        private String mCode = "";
    }

    // 卡顿参数
    private static class SecodBufferingParam {

        // 起始时间
        private long mStime;
        // 结束时间
        private long mEtime;
        // 播放位置
        private long mPtime;
        // url
        private String mUrl = "";
        // 原因
        private int mReason;
        // 场景
        private int mScene;
        // 事件
        private int mLevent;
        // 清晰度
        private int mFormat;
        // 错误码
        private String mCode;
    }

    // 卡顿总参数
    private static class SecodeBufferingTotalParam {

        /**
         * false means no stall is open; true means one is open and awaits its end.
         */
        private static final boolean BUFFERING_START = false;
        private static final boolean BUFFERING_END = true;
        /**
         * Cap on stored stall entries; the totals keep counting past it.
         */
        private static final int MAX_BUFFERING_CNT = 20;

        // start_time which is not calibrated
        private long mLastTime;

        // 是否处于卡顿中
        private boolean mCurStatus;

        // 卡顿次数
        private int mTcount;
        // 卡顿总时长
        private long mTduration;

        /**
         * Keys 0 upward in the order stalls started; created lazily by bufferingRecordStart and
         * dropped on reset.
         */
        private SparseArray<SecodBufferingParam> mBuffings;
    }

    // seek参数
    private static class SeekParam {

        // 拖动起始位置
        private long mPstime = 0;
        // 拖动目标位置
        private long mPetime = 0;
        // 缓存开始时间
        private long mLstime = 0;
        // 缓存结束时间
        private long mLetime = 0;
        //清晰度
        private int mFormat;
        //错误码
        private String mCode;
    }

    /*搜索拖动*/
    private static class SeekRecordParam {

        /**
         * SEEK_END (true) means no seek is open; SEEK_START (false) means one is.
         */
        private static final boolean SEEK_START = false;
        private static final boolean SEEK_END = true;
        /**
         * Cap on stored seek entries; later seeks only raise mTcount.
         */
        private static final int MAX_SEEK_CNT = 20;

        // start_time which is not calibrated
        private long mSeekStartTime;
        // 拖动起始位置
        private long mPstime;
        // 拖动目标位置
        private long mPetime;
        // 卡顿开始
        private long mBuffStime;
        // 卡顿结束
        private long mBuffEtime;

        //起始状态
        private boolean mCurStatus = SEEK_END;

        // 拖动次数
        private int mTcount;
        // 缓存次数
        private int mTbcount;
        // 缓存时长
        private long mTbDuration;

        /**
         * Keys 0 upward in the order seeks ended; created lazily by seekRecordStart and dropped on
         * reset.
         */
        private SparseArray<SeekParam> mSeeks;
    }

    // 切换清晰度参数
    private static class SwitchDefParam {

        // 种类
        private int mReason;
        // 是否自动
        private int mAuto;
        // 清晰度
        private int mFormat;
        // 开始
        private long mPstime;
        // 结束
        private long mPetime;
        // 开始时间
        private long mLstime;
        // 结束时间
        private long mLetime;
        //url
        private String mUrl = "";
        //vt
        private int mVt;
        //index
        private int mUrlIndex;
        //错误码
        private String mCode;
    }

    // 切换清晰度加载参数
    private static class SwitchDefLoadingParam {

        // 种类码
        private int mType;
        // 起始
        private long mStime;
        // 结束
        private long mEtime;
        // 加载时长
        private int mBufferDuration;
        // vt
        private int mVt;
        // url index
        private int mUrlIndex;
        // 错误码
        private String mCode;
        //url
        private String mUrl = "";
    }

    /**
     * Position in ms, reported in seconds; optime is the event's wall-clock ms.
     */
    private static class ReturnForeground {

        private long mPtime;
        private int mReason;
        private long mOptime;
    }

    /**
     * Same layout as the foreground record.
     */
    private static class EnterBackground {

        private long mPtime;
        private int mReason;
        private long mOptime;
    }

    private static class PlayFinParam {

        // 退出原因
        private int mReason;
        /**
         * Accumulated played ms from position updates, reported in seconds.
         */
        private float mPlayDuration;
        private String mCode;
        private long mEtime;
        private int mVideoJump;
        private int mAudioJump;
    }

    private static class CdnInfo {

        private String mUrl;
        private int mVt;
    }

    // 私有数据
    private static class PrivateData {

        /**
         * Report properties from the player video info, used for omgid in ext.
         */
        private TVKProperties mSdkUpperParams;
        /**
         * Decoder ids joined with '.' in arrival order.
         */
        private String mDecMode = "";
        /**
         * 1 when the open was a fast open.
         */
        private int mFastOpen = 0;
    }

    //音轨
    private static class SwitchAudioTrackParam {

        // 是否自动
        private int mAuto = 0;
        // 格式
        private int mFormat = 0;
        // 开始
        private long mPstime = 0;
        // 结束
        private long mPetime = 0;
        // 开始时间
        private long mLstime = 0;
        // 结束时间
        private long mLetime = 0;
        //错误码
        private String mCode = "";
        //url
        private String mUrl = "";
        //vt
        private int mVt = 0;
        //index
        private int mUrlIndex = 0;
    }

    //加载字幕
    private static class LoadSubtitleParam {

        // 起始
        private long mStime = 0;
        // 结束
        private long mEtime = 0;
        // 时长bufferduration
        private long mBufferDuration = 0;
        // vt
        private int mVt;
        // url index
        private int mUrlIndex = 0;
        // 错误码
        private String mCode = "";
        //url
        private String mUrl = "";
    }

    /**
     * Moved by the open, prepared, play, pause and buffering executors; playVideoFinish reads it
     * when deciding to cancel an open subtitle load.
     */
    enum PlayerStatus {
        PREPARING,// 准备中
        PREPARED, // 准备完成
        PLAYING,  // 播放中
        PAUSE,    // 暂停
        BUFFERING,// 缓冲
        STOP      // 停止
    }

}
