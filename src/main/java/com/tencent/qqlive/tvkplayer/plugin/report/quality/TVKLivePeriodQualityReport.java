/*
 * Collects playback quality figures for a stream and sends them as key-value reports. It sends one
 * report at playback start (cmd 205), one every minute while playing (cmd 263), one on each
 * definition switch, and one at the end (263, or 150 for a play error). onEvent runs on the
 * caller's thread. It passes on only events for play type 1 and the release event 11000, stamps a
 * few times, and posts each event to a pooled handler thread with message code BASE_ADDR + event.
 * EventHandler looks that code up in mMessageHandler, and the matching executor updates the shared
 * LiveParameters and counters. msgLoad turns those values into the outgoing report.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.quality;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.plugin.ITVKPluginBase;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.plugin.report.common.TVKCommonReport;
import com.tencent.qqlive.tvkplayer.plugin.report.common.TVKReportUtils;
import com.tencent.qqlive.tvkplayer.plugin.report.options.TVKReportOptions;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKHandlerThreadPool;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogReporter;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKLiveVideoInfo;
import com.tencent.thumbplayer.api.TPPlayerMgr;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 直播周期性质量上报
 */
public class TVKLivePeriodQualityReport implements ITVKPluginBase {

    private static final String TAG = "TVKReport-hit_tap[TVKLivePeriodQualityReport.java]";
    private static final String LIVE_REPORT_EVENT = "boss_cmd_player_hit_tap_process";

    /**
     * Offset added to every player event code to form the message code, and the key in
     * mMessageHandler. For example, event 10005 becomes 0x10000000 + 10005 = 268445461, which is
     * the key of the open-media executor.
     */
    private static final int BASE_ADDR = 0x10000000;
    private static final int REPORT_PLATFORM_ANDROID = 10;
    private static final int REPORT_PLATFORM_TV = 50;
    /**
     * Period between scheduled reports: 1 * 60 * 1000 = 60000 ms. The same value also caps the
     * blocktime field.
     */
    private static final int REPORT_INTERVAL = 1 * 60 * 1000;

    //前台（直播正常）
    private static final int LIVE_CMD_LOADING_SUCC = 205;
    //播放错误
    private static final int LIVE_CMD_FAILED = 150;
    // 周期性上报，直播特有
    private static final int LIVE_CMD_PLAY = 263;

    private static final int VIDEOLOADING_START = 1;
    private static final int VIDEOLOADING_END = 2;

    /**
     * Two-state loading tracker. Repeated start or end events are ignored until the opposite event
     * arrives, so only the first start and the matching end count.
     */
    private int mVideoLoadingState = VIDEOLOADING_END;
    private long mVideoLoadingStime = 0;

    private static final int MSG_PERIOD = 3;

    private static final int BUFFERING_START = 1;
    private static final int BUFFERING_END = 2;

    /**
     * Buffer start and end times are stamped in onEvent on the caller thread. The state and the
     * totals are updated on the handler thread.
     */
    private int mBufferState = BUFFERING_END;
    private long mBufferStime = 0;
    private long mBufferEtime = 0;

    private static final int STATE_PLAYING = 1;
    private static final int STATE_OTHER = 2;

    /**
     * mPlayStime is an elapsedRealtime stamp taken when playing begins. playInterrupt adds the
     * span up to now into mParams.mPlayedTime.
     */
    private int mPlayState = STATE_OTHER;
    private long mPlayStime = 0;

    /**
     * Play type taken from the video info of event 10005. Only type 1 lets events other than 11000
     * reach the handler.
     */
    private int mPlayType = 0;

    private int mTotalBufferCount = 0;
    private int mTotalBufferDuration = 0;

    private int mFirstVideoLoadingTime = 0; // 播放起播时loading时间
    private long mGetLiveInfoRequestStime = 0;

    private static final int NETWORK_TYPE_UNKNOW = 0;
    private static final int NETWORK_TYPE_WIFI = 1;
    private static final int NETWORK_TYPE_2G = 2;
    private static final int NETWORK_TYPE_3G = 3;
    private static final int NETWORK_TYPE_4G = 4;
    private static final int NETWORK_TYPE_5G = 5;
    private static final int NETWORK_TYPE_LINE = 100;

    private static final int DOWNLOAD_TYPE_NO_USE_P2P = 0;
    private static final int DOWNLOAD_TYPE_USE_P2P = 1;

    private static final int VIDEO_ENCODE_TYPE_H264 = 0;
    private static final int VIDEO_ENCODE_TYPE_HEVC = 1;

    private Context mCtx;
    private HandlerThread mInnerThread;
    /**
     * Volatile because onEvent reads it on the caller thread, while release, running on the
     * handler thread, sets it to null.
     */
    private volatile Handler mEventHandler;
    /**
     * Set first in release. After that, onEvent stops posting and handleMessage drops any messages
     * still queued.
     */
    private volatile boolean mRelease;
    private LiveParameters mParams = new LiveParameters();
    private TVKLogReporter mlogReport;
    /**
     * Becomes true after the first playback-start event. It makes the start report and the first
     * period timer happen once per opened media.
     */
    private boolean isStartPeriod = false;

    /**
     * Keyed by message code: BASE_ADDR + event for player events, or MSG_PERIOD for the timer. It
     * is filled in the constructor before the handler exists, so no message can arrive before its
     * executor is registered.
     */
    private Map<Integer, MessageExecutor> mMessageHandler = new HashMap<>();
    private TVKLiveVideoInfo mLiveVideoInfo;
    private TVKPlayerVideoInfo playerVideoInfo;

    public TVKLivePeriodQualityReport(Context context) {
        mCtx = context;
        mlogReport = new TVKLogReporter();
        mRelease = false;
        msgFunctionInit();
        initEventHandle();
    }

    private void initEventHandle() {
        mInnerThread = TVKHandlerThreadPool.getInstance().obtain("TVK-LPQReport");
        mEventHandler = new EventHandler(mInnerThread.getLooper());
    }

    /**
     * Per-session report values. allPramsReset replaces the whole object on each open-media event,
     * so every field returns to the default shown here.
     */
    private static class LiveParameters {

        private String mUin = ""; // QQ 号
        private String mVid = "";
        private String mLastVid = ""; // 上一个 vid
        private String mLivePid = "";
        private String mMachineId = "";
        private String mFlowID = ""; // 播放流水号
        private String mPlayerVer = ""; // 播放器版本号
        private String mAppVer = ""; // appversion
        private String mPackName = ""; // 包名
        private String mGuid = ""; // GUID
        private String mWxOpenId = ""; // 微信号

        private int mDownloadType = DOWNLOAD_TYPE_NO_USE_P2P; // 播放方式
        private int mSeq = 0;
        private String mCdnIp = "";
        private long mFetchUrlCost = 0; // 获取 Url 延迟

        private int mRetryConnectTimes = 0; //重连次数

        private String mLastErrCode = "0";

        private String mLivePlayUrl = "";
        private long mPlayTime = 0;
        private int mIsPay = 0; // 付费状态
        private int mIsUserPay = 0; // 用户付费状态
        private int mTcpConnectTime = 0; // tcp connect 用时
        private String mCdn = ""; // cdn id
        private String mLiveSdtFrom = "";
        private int mFreeType = 0;

        private int mGetStreamDataDuration = 0;
        private int mGetSyncFrameDuration = 0;
        private int mRetryType = 0;

        private boolean mLookback = false;

        /**
         * Stream format from the live info response. A value of 2 sets bit 4 of live_type in
         * msgLoad.
         */
        private int mLiveFortmat = 2;
        // h264:0,h265:1
        private int mVideoEncodeType = VIDEO_ENCODE_TYPE_H264;

        // 周期缓冲次数
        private int mPeriodBufferTimes = 0;
        // 周期内各缓冲的时间累加
        private int mPeriodBlockTimes = 0;
        private long mPlayedTime = 0;
        private int mAverageSpeed = 0;
        private int mMaxDownloadSpeed = 0;
        private float mAdPlayTime = 0f;

        // 计算出来的videoloading时长
        private long mVideoLoadingTime = 0;
        // 是否VR视频
        private boolean mVr = false;
        private boolean mDolby = false;
        // 是否从p2p获取url直播源
        private int mP2pPlay = 0;
        // p2p版本信息
        private String mP2pVer = "";
        // 播放器类型
        private int mPlayerType = -1;
        // 直播延迟
        private long mLiveDelay = 0;
    }

    /**
     * Carries one event's arguments to the handler thread. mCurrentTime is the wall-clock time in
     * ms when onEvent ran, and mFetchUrlCost is filled only for event 10201.
     */
    private static class ReportMessage {
        long mCurrentTime;
        long mFetchUrlCost;
        int eventArg1;
        int eventArg2;
        String eventArg3;
        Object eventObject;
    }

    interface MessageExecutor {
        void execute(ReportMessage reportMessage);
    }

    /**
     * Runs every executor on the pooled thread, so the executors never run concurrently with each
     * other.
     */
    @SuppressLint("HandlerLeak")
    private class EventHandler extends Handler {
        EventHandler(Looper looper) {
            super(looper);
        }

        /**
         * Timer messages carry no object, so reportMessage is null for MSG_PERIOD. Its executor
         * does not read it. Message codes with no registered executor are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            if (mRelease) {
                return;
            }
            ReportMessage reportMessage = (ReportMessage) msg.obj;
            MessageExecutor executor = mMessageHandler.get(msg.what);
            if (executor != null) {
                executor.execute(reportMessage);
            }
        }
    }

    ////////////////////////////////////////////////////
    // function define
    ////////////////////////////////////////////////////

    private void allPramsReset() {
        // Reset for a new media. Creating a new LiveParameters restarts seq at 0, and clearing
        // isStartPeriod makes the next playback-start event send cmd 205 again. Play, buffer and
        // loading state are left as they are.
        mParams = new LiveParameters();
        isStartPeriod = false;

        mlogReport.reset();

        mTotalBufferDuration = 0;
        mTotalBufferCount = 0;
        mLiveVideoInfo = null;
    }

    /**
     * Clears the values that describe one report period once that period has been sent.
     * Session-wide values such as maximum speed, seq, CDN and user data are kept.
     */
    private void peroidParamsReset() {
        mParams.mPlayedTime = 0;
        mParams.mPeriodBlockTimes = 0;
        mParams.mPeriodBufferTimes = 0;
        mParams.mLastErrCode = "0";
        mParams.mVideoLoadingTime = 0;
        mParams.mFetchUrlCost = 0; // 获取 Url 延迟
        mParams.mTcpConnectTime = 0;
        mParams.mGetStreamDataDuration = 0;
        mParams.mGetSyncFrameDuration = 0;
    }

    /**
     * Also clears the ad play time. After the start report carries it, later reports send 0 unless
     * another ad-end event arrives.
     */
    private void firstPeroidParamsReset() {
        peroidParamsReset();
        mParams.mAdPlayTime = 0f;
        mParams.mPeriodBlockTimes = 0;
        mParams.mPeriodBufferTimes = 0;
        mParams.mLastErrCode = "0";
    }

    private void updateDevInfo() {
        if (TextUtils.isEmpty(mParams.mGuid)) {
            mParams.mGuid = TVKCommParams.getStaGuid();
        }
    }

    /**
     * Player version, app version and package name are fetched only while empty. The P2P library
     * version is fetched again on every call and falls back to an empty string if the lookup
     * throws.
     */
    private void updateVersionInfo() {
        if (TextUtils.isEmpty(mParams.mPlayerVer)) {
            mParams.mPlayerVer = TVKVersion.getPlayerVersion();
        }

        if (TextUtils.isEmpty(mParams.mAppVer)) {
            mParams.mAppVer = TVKVcSystemInfo.getAppVersionName(mCtx);
        }

        if (TextUtils.isEmpty(mParams.mPackName)) {
            mParams.mPackName = TVKVcSystemInfo.getPackageName();
        }

        try {
            mParams.mP2pVer = TPPlayerMgr.getLibVersion("DownloadProxy");
        } catch (Exception e) {
            mParams.mP2pVer = "";
            TVKLogUtil.e(TAG, e);
        }
    }

    /**
     * Keeps the video info because msgLoad merges its report properties into every report. mVid
     * set here can later be replaced by the stream number parsed from the play URL.
     */
    private void updateVideoInfo(TVKPlayerVideoInfo videoInfo) {
        playerVideoInfo = videoInfo;
        mParams.mVid = videoInfo.getVid();
        if (null != videoInfo.getExtraRequestParamsMap()) {
            Map<String, String> params = videoInfo.getExtraRequestParamsMap();
            if (params.containsKey("livepid")) {
                mParams.mLivePid = params.get("livepid");
            }
            if (params.containsKey("viewid")) {
                mParams.mMachineId = params.get("viewid");
            }

            // Only the presence of the key matters, not its value. The flag starts false because
            // an open-media event resets the parameters before this runs.
            if (params.containsKey("playbacktime")) {
                mParams.mLookback = true;
            }
        }
    }

    /**
     * Fills either the QQ number or the WeChat open id, depending on login type.
     */
    private void updateUserInfo(TVKUserInfo info) {
        if (TVKUserInfo.LoginType.LOGIN_QQ == info.getLoginType()) {
            mParams.mUin = info.getUin();
        } else if (TVKUserInfo.LoginType.LOGIN_WX == info.getLoginType()) {
            mParams.mWxOpenId = info.getWxOpenID();
        }

        // When the map is absent, freetype keeps its reset value 0.
        if (TVKCommParams.mFreeNetFlowRequestMap != null) {
            String unicomType = TVKCommParams.mFreeNetFlowRequestMap.get("unicomtype");
            if (unicomType != null && !TextUtils.isEmpty(unicomType)) {
                int freeType = 0;
                // unicomtype values 0, 1 and 2 map to 10, 11 and 12. Any other value, including
                // one that does not parse (read as -1), gives 0. The telcom branch, which gives
                // 20, is checked only when unicomtype is missing or empty.
                switch (TVKUtils.optInt(unicomType, -1)) {
                    case 0:
                        freeType = 10;
                        break;
                    case 1:
                        freeType = 11;
                        break;
                    case 2:
                        freeType = 12;
                        break;
                    default:
                        break;
                }
                mParams.mFreeType = freeType;
            } else {
                String telcom = TVKCommParams.mFreeNetFlowRequestMap.get("telcom");
                if (telcom != null && !TextUtils.isEmpty(telcom)) {
                    mParams.mFreeType = 20;
                }
            }
        }
    }

    /**
     * Scans '&'-separated segments, splits each one on '=', and returns the URL-decoded value of
     * the first segment whose key equals param. For "a=1&cdn=200&sdtfrom=v" with param "cdn", it
     * returns "200". It returns an empty string for a null or empty url, a missing key, or any
     * exception.
     */
    private static String getHttpRequestParamValue(String url, String param) {
        String value = "";
        try {
            if (url != null && url.length() > 0) {
                int start = 0;
                int pos;
                do {
                    String subString;
                    // pos is one past the next '&', or 0 when none is left. In that case the rest
                    // of the string is the last segment and the loop ends.
                    pos = url.indexOf('&', start) + 1;
                    if (pos > 0) {
                        subString = url.substring(start, pos - 1);
                        start = pos;
                    } else {
                        subString = url.substring(start);
                    }

                    String[] kviString = subString.split("=");
                    String key = kviString[0];

                    if (kviString.length == 1) {
                        value = "";
                    } else {
                        value = kviString[1];
                        try {
                            value = URLDecoder.decode(value, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            value = "";
                        }
                    }
                    if (!TextUtils.isEmpty(key) && key.equals(param)) {
                        return value;
                    }
                } while (pos > 0);
            }
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e, "ChangeDomain");
        }
        return "";
    }

    /**
     * Stores the live info, which setIsUseProxy reads later for its hlsp2p flag. It copies pay,
     * format, VR (live360 == 1) and Dolby (aCode == 2) into the report values.
     */
    private void handleGetLiveInfoResponse(TVKLiveVideoInfo playerLiveVideoInfo) {
        mLiveVideoInfo = playerLiveVideoInfo;
        mParams.mPlayTime = playerLiveVideoInfo.getPlayTime();
        mParams.mLivePlayUrl = playerLiveVideoInfo.getOriginalPlayUrl();
        mParams.mIsPay = playerLiveVideoInfo.getNeedPay();
        mParams.mIsUserPay = playerLiveVideoInfo.getIsPay();
        mParams.mLiveFortmat = playerLiveVideoInfo.getStream();
        if (playerLiveVideoInfo.getLive360() == 1) {
            mParams.mVr = true;
        } else {
            mParams.mVr = false;
        }
        if (playerLiveVideoInfo.getaCode() == 2) {
            mParams.mDolby = true;
        } else {
            mParams.mDolby = false;
        }

        if (!TextUtils.isEmpty(mParams.mLivePlayUrl)) {
            mParams.mCdn = getHttpRequestParamValue(mParams.mLivePlayUrl, "cdn");
            mParams.mLiveSdtFrom = getHttpRequestParamValue(mParams.mLivePlayUrl, "sdtfrom");
            try {
                // Digits just before ".m3u8?" replace the vid. For ".../12345.m3u8?cdn=7", progid
                // becomes "12345".
                String m3u8Regex = "/([0-9]+).m3u8\\?";
                Pattern namePattern = Pattern.compile(m3u8Regex);
                Matcher nameMatcher = namePattern.matcher(mParams.mLivePlayUrl);
                if (nameMatcher.find()) {
                    mParams.mVid = nameMatcher.group(1);
                }

                Pattern ipPattern = Pattern.compile("(?<=//|)((\\w)+\\.)+\\w+");
                Matcher ipMatcher = ipPattern.matcher(mParams.mLivePlayUrl);
                if (ipMatcher.find()) {
                    mParams.mCdnIp = ipMatcher.group();
                }
            } catch (Exception e) {
                StringBuilder reportInfo = StringOptimizer.obtainStringBuilder()
                        .append("setLiveProgInfo").append(e.toString());
                StringOptimizer.recycleStringBuilder(reportInfo);
                String msg = reportInfo.toString();
                TVKLogUtil.e(TAG, msg);
            }
        }
    }

    /**
     * The send and the log are in separate try blocks, so a failure to send still leaves a log
     * line, and a failure to log does not stop the send.
     */
    private void sendEventInner(Context context, String event, TVKProperties properties) {
        try {
            TVKReportOptions.trackCustomKVEvent(context, event, properties.getProperties());
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
        try {
            StringBuilder reportInfo = StringOptimizer.obtainStringBuilder()
                    .append("Cmd:").append(event)
                    .append(", Msg Content =>")
                    .append(properties.toString());
            StringOptimizer.recycleStringBuilder(reportInfo);
            String msg = reportInfo.toString();
            TVKLogUtil.i(TAG, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendEvent(TVKProperties properties, Context context) {
        this.sendEventInner(context, LIVE_REPORT_EVENT, properties);
    }

    /**
     * The mobile network class is checked before the connection type. So 2G, 3G or 4G wins, then
     * connection type 1 gives WiFi and 5 gives wired. Anything else reports 0.
     */
    private int updateNetworkType(Context mCtx) {
        int status = NETWORK_TYPE_UNKNOW;
        int type = TVKVcSystemInfo.getNetworkClass(mCtx);
        int netType = TVKVcSystemInfo.getNetWorkType(mCtx);

        if (4 == type) {
            status = NETWORK_TYPE_4G;
        } else if (3 == type) {
            status = NETWORK_TYPE_3G;
        } else if (2 == type) {
            status = NETWORK_TYPE_2G;
        } else if (netType == 1) {
            status = NETWORK_TYPE_WIFI;
        } else if (netType == 5) {
            status = NETWORK_TYPE_LINE;
        }
        return status;
    }

    /**
     * Prefixes the Android platform code 10. errFormat("1104") returns "101104".
     */
    private String errFormat(String errCode) {
        return String.format("%s%s", REPORT_PLATFORM_ANDROID, errCode);
    }

    /**
     * Builds one report. It starts from the common required values, adds the session and period
     * fields, then merges the video info's report properties. Those merged properties can override
     * earlier keys but not the speed, duration, fullecode, live_type or live_delay keys written
     * after the merge.
     */
    private TVKProperties msgLoad(int cmd, String errCode) {
        TVKProperties properties;
        TVKProperties commonProperties = TVKCommonReport.getRequiredReportValue();
        properties = new TVKProperties(commonProperties.getProperties());
        properties.put("cmd", cmd);
        // Post-increment, so the first report of a session has seq 0 and each later one adds 1.
        properties.put("seq", mParams.mSeq++);
        properties.put("switch", mParams.mLastVid);
        properties.put("livepid", mParams.mLivePid);
        properties.put("viewid", mParams.mMachineId);
        properties.put("playtime", mParams.mPlayTime);
        properties.put("isuserpay", mParams.mIsUserPay);
        properties.put("ispay", mParams.mIsPay);
        properties.put("openid", mParams.mWxOpenId);
        properties.put("devtype", 2);
        properties.put("nettype", updateNetworkType(mCtx));
        properties.put("freetype", mParams.mFreeType);
        properties.put("fplayerver", mParams.mPlayerVer);
        properties.put("guid", mParams.mGuid);
        properties.put("playno", mParams.mFlowID);
        properties.put("progid", mParams.mVid);
        properties.put("iqq", mParams.mUin);
        properties.put("wx_openid", mParams.mWxOpenId);
        properties.put("sdtfrom", mParams.mLiveSdtFrom);
        properties.put("cdn", mParams.mCdn);
        properties.put("dsip", mParams.mCdnIp);
        properties.put("durl", mParams.mLivePlayUrl);
        properties.put("appver", mParams.mAppVer);
        properties.put("biz", TVKVersion.getPlayerChannelId());
        properties.put("use_p2p", mParams.mDownloadType);
        properties.put("blockcount", mParams.mPeriodBufferTimes);
        // Caps the period's summed buffering time at the 60000 ms interval.
        properties.put("blocktime", mParams.mPeriodBlockTimes <= REPORT_INTERVAL ? mParams.mPeriodBlockTimes : REPORT_INTERVAL);
        properties.put("errorcode", mParams.mLastErrCode);
        properties.put("recnncount", 0);
        // Played time is in ms, and integer division sends whole seconds: 59999 ms reports 59.
        properties.put("prdlength", mParams.mPlayedTime / 1000);
        properties.put("loadingtime", mParams.mVideoLoadingTime);
        // Ad time is held in seconds as a float. For example, 2.5 is sent as 2500.
        properties.put("playad", (int) (mParams.mAdPlayTime * 1000));
        properties.put("geturltime", mParams.mFetchUrlCost);
        properties.put("lookback", mParams.mLookback ? 1 : 0);
        properties.put("app_package", mParams.mPackName);
        properties.put("retry_type", mParams.mRetryType);
        properties.put("p2p_play", mParams.mP2pPlay);
        properties.put("p2pver", mParams.mP2pVer);
        properties.put("playertype", mParams.mPlayerType);
        TVKProperties infoProperties = playerVideoInfo.getReportInfoProperties();
        if (null != infoProperties) {
            properties.putAll(infoProperties);
        }
        properties.put("downspeed", mParams.mAverageSpeed);
        properties.put("maxspeed", mParams.mMaxDownloadSpeed);
        properties.put("get_stream_data_duration", mParams.mGetStreamDataDuration);
        properties.put("get_sync_frame_duration", mParams.mGetSyncFrameDuration);
        properties.put("cnntime", mParams.mTcpConnectTime);
        // An empty or "0" code reports "0". Any other code is sent with the platform prefix, while
        // errorcode carries mLastErrCode without it.
        if (TextUtils.isEmpty(errCode) || "0".equalsIgnoreCase(errCode)) {
            properties.put("fullecode", "0");
        } else {
            properties.put("fullecode", errFormat(errCode));
        }
        properties.put("xserverip", "");
        properties.put("clientip", "");
        // live_type is a bit field: bit 4 is format 2, bit 3 is H264, bit 2 is HEVC, bit 1 is VR
        // and bit 0 is Dolby. For format 2, H264, no VR, with Dolby: 16 + 8 + 1 = 25.
        int liveType = 0;
        int type1 = 0;
        if (mParams.mLiveFortmat == 2) {
            type1 = 1;
        }
        type1 <<= 4;
        liveType |= type1;

        int videoEncodeType = 0;
        if (mParams.mVideoEncodeType == VIDEO_ENCODE_TYPE_HEVC) {
            videoEncodeType = 1;
        }

        videoEncodeType <<= 2;
        liveType |= videoEncodeType;

        int videoEncodeTypeH264 = 1;
        if (mParams.mVideoEncodeType == VIDEO_ENCODE_TYPE_HEVC) {
            videoEncodeTypeH264 = 0;
        }

        videoEncodeTypeH264 <<= 3;
        liveType |= videoEncodeTypeH264;

        int vrBit = 0;
        if (mParams.mVr) {
            vrBit = 1;
        }
        vrBit <<= 1;
        liveType |= vrBit;

        int dolbyBit = 0;
        if (mParams.mDolby) {
            dolbyBit = 1;
        }
        liveType |= dolbyBit;
        // Sent as a decimal string, such as "25".
        properties.put("live_type", String.valueOf(liveType));
        properties.put("live_delay", mParams.mLiveDelay);
        return properties;
    }

    private void reportEvent(int cmd, String errCode) {
        TVKProperties properties = msgLoad(cmd, errCode);
        sendEvent(properties, mCtx);
    }

    /**
     * Removes any pending timer before scheduling a new one, so only one period timer is queued.
     */
    private void handleStartPlay() {
        reportEvent(LIVE_CMD_LOADING_SUCC, "0");
        mEventHandler.removeMessages(MSG_PERIOD);
        mEventHandler.sendEmptyMessageDelayed(MSG_PERIOD, REPORT_INTERVAL);
    }

    /**
     * The timer message has already been taken off the queue here, so re-arming builds a chain of
     * one report every 60000 ms. The chain lasts until a definition switch or a reset removes it.
     */
    private void handlePeriodReport() {
        reportEvent(LIVE_CMD_PLAY, "0");
        mEventHandler.sendEmptyMessageDelayed(MSG_PERIOD, REPORT_INTERVAL);
    }

    /**
     * cmd 150 is chosen only for a PlayErrorParam with a non-empty code. A code of "0" still
     * selects 150 but leaves mLastErrCode and fullecode at "0". Log reports of loading time and
     * buffer totals are sent before the quality report.
     */
    private void handlePlayFinish(Object eventObject) {
        String errorCode = "0";
        int cmd = LIVE_CMD_PLAY;

        if (eventObject instanceof TVKEventParams.PlayErrorParam) {
            if (!TextUtils.isEmpty(((TVKEventParams.PlayErrorParam) eventObject).errorCode)) {
                errorCode = ((TVKEventParams.PlayErrorParam) eventObject).errorCode;
                cmd = LIVE_CMD_FAILED;
            }
        }

        String rawErrorCode = errorCode;
        if (!"0".equalsIgnoreCase(errorCode)) {
            mParams.mLastErrCode = errorCode;
            // mLastErrCode keeps the raw code for the errorcode field. reportEvent is given the
            // raw code and adds the prefix itself.
            errorCode = errFormat(errorCode);
        }

        // 上报起播缓冲时间
        mlogReport.firstBufferReport(mFirstVideoLoadingTime);
        // 上报所有缓冲时间
        mlogReport.secondBufferTimeReport(mTotalBufferDuration);
        // 上报所有缓冲次数
        mlogReport.secondBufferTimesReport(mTotalBufferCount);

        // The error log report takes the prefixed code, for example "101104", while reportEvent
        // takes the raw code.
        if (cmd == LIVE_CMD_FAILED) {
            mlogReport.logReport(errorCode, "hd");
        }

        reportEvent(cmd, rawErrorCode);
    }

    /**
     * Assumes the event object is an AdPlayFinishParam. Its played time in seconds is sent as
     * playad in ms.
     */
    private void handleAdPlayEnd(ReportMessage eventParams) {
        mParams.mAdPlayTime = ((TVKEventParams.AdPlayFinishParam) eventParams.eventObject).mPlayedTime;
    }

    /**
     * Uses the wall-clock time captured in onEvent, not elapsedRealtime. So the loading span and
     * the buffer or play spans come from different clocks.
     */
    private void handleVideoLoadingStart(ReportMessage params) {
        if (mVideoLoadingState != VIDEOLOADING_START) {
            mVideoLoadingState = VIDEOLOADING_START;
            mVideoLoadingStime = params.mCurrentTime;
        }
    }

    /**
     * For a start at 1000 ms and an end at 1800 ms, loadingtime is 800. mFirstVideoLoadingTime
     * takes the latest such span, which handlePlayFinish sends as the first-buffer figure.
     */
    private void handleVideoLoadingEnd(ReportMessage params) {
        if (mVideoLoadingState != VIDEOLOADING_END) {
            long endTime = params.mCurrentTime;
            mVideoLoadingState = VIDEOLOADING_END;
            mParams.mVideoLoadingTime = endTime - mVideoLoadingStime;

            // 获取起播时loading时间
            mFirstVideoLoadingTime = (int) mParams.mVideoLoadingTime;
        }
    }

    /**
     * Stops the play clock so the report includes the time played so far, sends it, and cancels
     * the timer. No period report is sent until the switch-done event restarts it.
     */
    private void handleSwitchDefMsg(ReportMessage params) {
        playInterrupt(); // 切换清晰度时保存播放时长
        reportEvent(LIVE_CMD_PLAY, "0"); // 切换清晰度时需要上报
        mEventHandler.removeMessages(MSG_PERIOD);
    }

    /**
     * Starts a fresh period after the switch: clears the period values, restarts the play clock
     * and schedules a new 60000 ms timer.
     */
    private void handleSwitchDefDoneMsg(ReportMessage params) {
        peroidParamsReset();
        playStart();
        mEventHandler.removeMessages(MSG_PERIOD);
        mEventHandler.sendEmptyMessageDelayed(MSG_PERIOD, REPORT_INTERVAL);
    }

    /**
     * The reset must come first, because the update steps fill the new LiveParameters that it
     * creates.
     */
    private void handleOpenMediaMsg(TVKEventParams.OpenMediaParam openMediaParam) {
        if (openMediaParam != null) {
            allPramsReset();
            updateDevInfo();
            updateVersionInfo();
            updateVideoInfo(openMediaParam.mPlayerVideoInfo);
            mParams.mFlowID = openMediaParam.mFlowId;
            updateUserInfo(openMediaParam.mUserInfo);
        }
    }

    /**
     * Counts a buffering start only on a transition from the end state, so repeated start events
     * count once.
     */
    private void handleStartBuffer(TVKEventParams.StartBufferingParam param) {
        if (mBufferState != BUFFERING_START) {
            mParams.mPeriodBufferTimes++;
            mTotalBufferCount++;
            mBufferState = BUFFERING_START;
        }
    }

    /**
     * Adds the span between the buffer-start and buffer-end stamps taken in onEvent. With stamps
     * 5000 and 5300, both the period block time and the session total grow by 300 ms.
     */
    private void handleEndOfBuffer() {
        if (mBufferState != BUFFERING_END) {
            mBufferState = BUFFERING_END;

            // Falls back to the current time when no buffer-end stamp has been taken yet.
            if (mBufferEtime == 0) {
                mBufferEtime = SystemClock.elapsedRealtime();
            }

            mParams.mPeriodBlockTimes += mBufferEtime - mBufferStime;
            mTotalBufferDuration += mBufferEtime - mBufferStime;
        }
    }

    private void changePlayState(int newState) {
        int lastState = mPlayState;
        mPlayState = newState;
    }

    /**
     * Adds the span since playStart to the played time. It does nothing unless state is playing,
     * so repeated interrupts add nothing.
     */
    private void playInterrupt() {
        if (mPlayState != STATE_OTHER) {
            long endTime = SystemClock.elapsedRealtime();
            long tempStime = endTime - mPlayStime;
            // Skips the add when no start stamp exists or the span is not positive.
            if (tempStime > 0 && mPlayStime > 0) {
                mParams.mPlayedTime += tempStime;
            }
            mPlayStime = 0;
            changePlayState(STATE_OTHER);
        }
    }

    /**
     * Only stamps when not already playing, so repeated start events do not restart the clock.
     */
    private void playStart() {
        if (mPlayState != STATE_PLAYING) {
            mPlayStime = SystemClock.elapsedRealtime();
            changePlayState(STATE_PLAYING);
        }
    }

    /**
     * The maximum is kept for the whole session, because the period reset leaves it in place.
     */
    private void updateDownloadProgress(ReportMessage msg) {
        // 更新当前下载速度
        if (msg.eventObject instanceof TVKEventParams.DownLoadProgressInfo) {
            TVKEventParams.DownLoadProgressInfo info = (TVKEventParams.DownLoadProgressInfo) msg.eventObject;
            mParams.mAverageSpeed = info.downloadSpeedKBps;

            // 更新最大速度
            if (mParams.mAverageSpeed > mParams.mMaxDownloadSpeed) {
                mParams.mMaxDownloadSpeed = mParams.mAverageSpeed;
            }
        }
    }

    /**
     * p2p_play is set to 1 only when the live info has already arrived with hlsp2p equal to 1.
     * Nothing here sets it back to 0 within a session.
     */
    private void setIsUseProxy(int isUserProxy) {
        if (isUserProxy > 0) {
            mParams.mDownloadType = DOWNLOAD_TYPE_USE_P2P;
            if (mLiveVideoInfo != null && mLiveVideoInfo.getHlsp2p() == 1) {
                mParams.mP2pPlay = 1;
            }
        } else {
            mParams.mDownloadType = DOWNLOAD_TYPE_NO_USE_P2P;
        }
    }

    /**
     * Returns the thread to the pool together with this handler, then removes pending messages,
     * including the period timer.
     */
    private void release() {
        mRelease = true;
        if (mInnerThread != null) {
            TVKHandlerThreadPool.getInstance().recycle(mInnerThread, mEventHandler);
            mInnerThread = null;
        }

        if (mEventHandler != null) {
            mEventHandler.removeCallbacksAndMessages(null);
            mEventHandler = null;
        }
    }

    private void msgFunctionInit() {
        // Order matters. Closing the play span first lets prdlength include the time up to now.
        // The reset follows the report so the values are sent before being cleared. Then playStart
        // begins the next period's clock.
        mMessageHandler.put(MSG_PERIOD, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                playInterrupt(); // 周期上报时，需要统计播放时长
                handlePeriodReport();
                peroidParamsReset();//需要在playstart之前执行

                playStart(); // 周期上报时，需要统计播放时长
            }
        });
        // Playback-start event. The clock starts on every occurrence. The first occurrence after
        // an open also sends cmd 205, arms the period timer and clears the loading and ad values
        // that the start report has just carried.
        mMessageHandler.put(268445559, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {

                playStart();
                if (!isStartPeriod) {
                    isStartPeriod = true;
                    handleStartPlay();
                    firstPeroidParamsReset();
                }
            }
        });
        // Live info response. The URL fetch cost was computed in onEvent from the request stamp
        // taken at event 10200.
        mMessageHandler.put(268445657, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                mParams.mFetchUrlCost = msg.mFetchUrlCost;
                TVKEventParams.GetVInfoResponseParam param = (TVKEventParams.GetVInfoResponseParam) msg.eventObject;
                if (param.videoInfo instanceof TVKLiveVideoInfo) {
                    handleGetLiveInfoResponse((TVKLiveVideoInfo) param.videoInfo);
                }
            }
        });
        // This executor and the next two end playback. Each one closes the play span before
        // building the final report and ignores events without an object.
        mMessageHandler.put(268445563, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                if (msg.eventObject != null) {
                    playInterrupt();
                    handlePlayFinish(msg.eventObject);
                }
            }
        });
        mMessageHandler.put(268445564, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                if (msg.eventObject != null) {
                    playInterrupt();
                    handlePlayFinish(msg.eventObject);
                }
            }
        });
        mMessageHandler.put(268445569, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                if (msg.eventObject != null) {
                    playInterrupt();
                    handlePlayFinish(msg.eventObject);
                }
            }
        });
        // The buffer start time was already stamped in onEvent before this message was posted.
        mMessageHandler.put(268445567, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                if (msg.eventObject != null) {
                    handleStartBuffer((TVKEventParams.StartBufferingParam) msg.eventObject);
                }
            }
        });
        mMessageHandler.put(268445568, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                handleEndOfBuffer();
            }
        });
        mMessageHandler.put(268445560, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                playInterrupt();
            }
        });
        mMessageHandler.put(268446356, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                playInterrupt();
            }
        });
        mMessageHandler.put(268446357, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                playStart();
            }
        });
        mMessageHandler.put(268450759, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                playInterrupt();
            }
        });
        mMessageHandler.put(268450857, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                playInterrupt();
            }
        });
        mMessageHandler.put(268450760, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                playStart();
            }
        });
        mMessageHandler.put(268450858, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                playStart();
            }
        });
        mMessageHandler.put(268450764, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                playInterrupt();
            }
        });
        mMessageHandler.put(268445958, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
            }
        });
        mMessageHandler.put(268445959, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                handleAdPlayEnd(msg);
            }
        });
        mMessageHandler.put(268446056, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                handleVideoLoadingStart(msg);
            }
        });
        mMessageHandler.put(268445558, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                handleVideoLoadingEnd(msg);
            }
        });
        // The current vid is saved as mLastVid before the switch report, so that report and later
        // ones carry it in the switch field.
        mMessageHandler.put(268446256, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                mParams.mLastVid = mParams.mVid; // 保存上次的 vid
                handleSwitchDefMsg(msg);
            }
        });
        mMessageHandler.put(268446258, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                handleSwitchDefDoneMsg(msg);
            }
        });
        // Open-media event (BASE_ADDR + 10005). It resets all session values.
        mMessageHandler.put(268445461, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                if (msg.eventObject != null) {
                    handleOpenMediaMsg((TVKEventParams.OpenMediaParam) msg.eventObject);
                }
            }
        });
        // Event 11000, which onEvent posts whatever the play type is, so release runs even for
        // media that was never tracked.
        mMessageHandler.put(268446456, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                release();
            }
        });
        // eventArg1 greater than 0 means P2P use; 0 or less means none.
        mMessageHandler.put(268448460, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                setIsUseProxy(msg.eventArg1);
            }
        });
        mMessageHandler.put(268450961, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                updateDownloadProgress(msg);
            }
        });
        // Keeps the first positive connect time of a period. peroidParamsReset sets it back to 0
        // so the next period can record a new one.
        mMessageHandler.put(268451056, new MessageExecutor() {
            @Override
            public void execute(ReportMessage msg) {
                if (mParams.mTcpConnectTime <= 0) {
                    mParams.mTcpConnectTime = msg.eventArg1;
                }
            }
        });
    }

    ////////////////////////////////////////////////////
    // implementation
    ////////////////////////////////////////////////////

    @Override
    public void onEvent(int event, int eventArg1, int eventArg2, String eventArg3, Object eventObject) {
        // The play type is read before the filter below, so the open event itself is posted when
        // its media has play type 1.
        if (event == 10005) {
            TVKEventParams.OpenMediaParam param = (TVKEventParams.OpenMediaParam) eventObject;
            TVKPlayerVideoInfo playerVideoInfo = param.mPlayerVideoInfo;
            if (null != playerVideoInfo) {
                mPlayType = playerVideoInfo.getPlayType();
            }
        }

        // mParams fields set in this switch are written on the caller thread. The executors write
        // the other fields on the handler thread.
        if (mPlayType == 1 || event == 11000) {
            long fetchUrlCost = 0;
            switch (event) {
                case 15600: {
                    // The connect time is stored by its executor on the handler thread.
                    break;
                }
                case 15601: {
                    mParams.mGetSyncFrameDuration = eventArg1;
                    break;
                }
                case 15602: {
                    mParams.mGetStreamDataDuration = eventArg1;
                    break;
                }
                case 10101: {
                    if (eventObject instanceof TVKEventParams.CreatePlayerDoneParam) {
                        TVKEventParams.CreatePlayerDoneParam doneParam = (TVKEventParams.CreatePlayerDoneParam) eventObject;
                        int type = doneParam.mPlayerType;
                        if (1 == type) {
                            mParams.mPlayerType = 0;
                        } else if (2 == type) {
                            mParams.mPlayerType = 1;
                        }
                    }
                    break;
                }
                // Buffer start and end are stamped here with elapsedRealtime, before posting.
                // handleEndOfBuffer later subtracts these stamps.
                case 10111: {
                    mBufferStime = SystemClock.elapsedRealtime();
                    break;
                }
                case 10112: {
                    mBufferEtime = SystemClock.elapsedRealtime();
                    break;
                }
                case 10200: {
                    // 仅记录请求开始时间，不投递消息
                    mGetLiveInfoRequestStime = SystemClock.elapsedRealtime();
                    return;
                }
                // Time since the request stamp of event 10200. It travels to the response executor
                // in ReportMessage.mFetchUrlCost.
                case 10201: {
                    fetchUrlCost = SystemClock.elapsedRealtime() - mGetLiveInfoRequestStime;
                    break;
                }
                case 16100: {
                    mParams.mLiveDelay = TVKReportUtils.getLiveDelayByHlsM3u8Tag((String) eventObject);
                    break;
                }
                default:
                    break;
            }

            // Copies the handler into a local because release can set the field to null on the
            // handler thread between the check and the send.
            Handler handler = mEventHandler;
            if (!mRelease && handler != null) {
                ReportMessage msg = new ReportMessage();
                msg.mFetchUrlCost = fetchUrlCost;
                msg.mCurrentTime = System.currentTimeMillis();
                msg.eventArg1 = eventArg1;
                msg.eventArg2 = eventArg2;
                msg.eventArg3 = eventArg3;
                msg.eventObject = eventObject;
                // The message code is BASE_ADDR + event, so timer message 3 and player events
                // never collide. The event arguments are both in the Message and in the
                // ReportMessage, and the executors read only the ReportMessage.
                handler.obtainMessage(BASE_ADDR + event, eventArg1, eventArg2, msg).sendToTarget();
            }
        }
    }
}
