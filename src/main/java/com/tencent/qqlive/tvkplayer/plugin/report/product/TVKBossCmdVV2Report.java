/*
 * Turns player events into one "vv" report per playback stage. onEvent passes most events to the
 * base class and then to a handler registered in msgFunctionInit. Those handlers fill the shared
 * VvParameters from open, user, video-info and CGI-response events, and some call reportVV with a
 * step number. The step's executor from reportExecutorInit reports at most once per session,
 * guarded by boolean flags, through reportEvent → msgLoad → sendEvent. On a pool thread that
 * report is either sent at once or written to the cache when the business-ready flag is "0".
 * Finish events reset all session state and flush cached reports through reportStoreEvent; event
 * 16551 also flushes when the flag becomes "1".
 */
package com.tencent.qqlive.tvkplayer.plugin.report.product;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * Reports under the CMD event name; the cache (mCache), save key (mSavedKey), player info
 * (mPlayerVideoInfo) and the send and common-parameter helpers it uses are inherited from
 * TVKBossCmdReportBase.
 */
public final class TVKBossCmdVV2Report extends TVKBossCmdReportBase
{
    // boss cmd vv事件
    private static final String CMD = "boss_cmd_vv_fix_bug";

    private static final String TAG = "TVKReport-vv[TVKBossCmdVvReport.java]";

    private static final String KEY_UPC = "upc";

    private static final String KEY_UPC_DESC = "upc_desc";

    private static final String KEY_DEVID = "devid";

    private static final String KEY_DEVMODEL = "dev_model";

    private static final String KEY_DEVMANUFACTURER = "dev_manufacturer";

    private static final String KEY_VINFO_ENC = "enc";

    private static final String KEY_VINFO_DRM = "drm";

    private static final String KEY_MAC = "mac";

    private static final String KEY_SSID = "ssid";

    private static final String KEY_BSSID = "bssid";

    private static final String KEY_GUID = "guid";

    private static final String KEY_IMEI = "imei";

    private static final String KEY_IMSI = "imsi";

    private static final String KEY_MCC = "mcc";

    private static final String KEY_MNC = "mnc";

    private static final String KEY_OS_VERSION = "os_ver";

    private static final String KEY_APP_VERSION = "app_ver";

    private static final String KEY_REQUEST_ID = "requestid";

    private static final String KEY_PLAY_SERIAL_NUM = "play_serial_number";

    private static final String KEY_VIDEO_FORMAT = "vodf";

    private static final String KEY_DEFN = "defn";
    private static final String KEY_NETWORK_TYPE = "net_type";
    private static final String KEY_MOBLIE_NETWORK_TYPE = "network_type";

    private static final String KEY_VIDEO_DLTYPE = "video_type";

    private static final String KEY_AUDIO_TYPE = "audioType";

    private static final String KEY_AUDIO_PREVIEW_TIME = "audioPreviewTime";

    private static final String KEY_PAY_TYPE = "pay_type";

    private static final String KEY_IS_VIP = "is_vip";

    private static final String KEY_DRM_VIDEO = "drm_video";

    private static final String KEY_VR_VIDEO = "vr_video";

    private static final String KEY_PROGRAM_TYPE = "vod_type";

    private static final String KEY_CDN_ID = "cdnid";

    private static final String KEY_PLAY_URL = "play_url";

    /**
     * Filled from mCid, which handleVideoInfo sets only when the cover id is non-empty and differs
     * from the vid.
     */
    private static final String KEY_CURRENT_PLAY_COVER_ID = "ablum";

    /**
     * Carries the STEP_* number of the stage that produced the report, e.g. 8 for the main
     * video-info response.
     */
    private static final String KEY_FIRST_FRAME_OR_URL = "report_type";

    private static final String KEY_BIZ_TYPE = "biz_type";

    private static final String KEY_GETVINFO_ERRCODE = "getvinfo_errcode";

    private static final String KEY_AD_REPORT_STATUS = "ad_report_status";

    private static final String KEY_PLAY_STATUS = "play_status";

    private static final String KEY_PLAYER_ID = "vid";

    private static final String KEY_IS_HOT_PLAY = "hot_play_flag";

    private static final String KEY_PLAYER_TYPE = "player_type";

    private static final String KEY_SERIAL_NUM = "serial_number";

    private static final String KEY_USING_DLNA = "use_dlna";

    private static final String KEY_CMD = "cmd";

    private static final String KEY_MARKET_ID = "market_id";

    private static final String KEY_HAS_NETWORK = "net_ok";

    private static final String KEY_RSLT = "rslt";

    private static final String KEY_SOURCE_TYPE = "source_type";

    private static final String KEY_EVENT_TIME = "realEventTime";

    private static final String KEY_EFFECT_TYPE = "effecttype";

    private static final String KEY_BIZ_ID = "bizid";

    private static final String KEY_THRID_PARTY_APP_VERSION = "th3_app";

    /**
     * vv事件code
     */
    private static final int CMD_VV = 13;

    private static final int REPORT_TYPE_STATUS_INIT = 0;

    private static final int REPORT_TYPE_STATUS_STARTPLAY = 2;

    /**
     * Player type stays -1 until the player-created event (10101) reports type 1 or 2.
     */
    private static final int DEFAULT_PLAYER = -1;
    private static final int SYSTEM_PLAYER = 1;
    private static final int TENCENT_PLAYER = 2;

    // 点播
    private static final int MODE_VOD = 1;
    // 点播下载
    private static final int MODE_OFFLINE = 2;
    // 直播
    private static final int MODE_LIVE = 3;
    // 本地播放
    private static final int MODE_LOCAL = 4;
    // 不区分半开(预留无用)
    private static final int MODE_BUSWIFI = 5;
    // 外部链接(小窗口)
    private static final int MODE_EXTRA_URL = 6;
    /**
     * Loop VOD is chosen when the player video info has play type 8.
     */
    private static final int MODE_LOOP_VOD = 7;
    private static final int MODE_LOOP_LIVE = 8;
    // 免费
    private static final int PAY_TYPE_NO_NEED_PAY = 0;
    // 付费未购买
    private static final int PAY_TYPE_UNPAYED = 1;
    // 付费已购买
    private static final int PAY_TYPE_PAYED = 2;
    // 未知付费类型
    private static final int PAY_TYPE_NO_DEFI = 9;

    // 未知下载类型(本地视频)
    private static final int DLTYPE_UNKNOW = 0;
    // 普通mp4
    private static final int DLTYPE_MP4 = 1;
    // 边下边播(P2P)
    private static final int DLTYPE_P2P = 2;
    // 流波播放
    private static final int DLTYPE_HLS = 3;
    // 离线播放
    private static final int DLTYPE_OFFLINE = 4;
    // 5分钟预览
    private static final int DLTYPE_5MINMP4 = 5;
    // 20分钟试看
    private static final int DLTYPE_20MINMP4 = 6;
    // 广告视频url。
    private static final int DLTYPE_AD = -1;

    /**
     * Written as "upc" only when TVKCommParams.mOriginalUpc is non-empty; otherwise "upc" is 0
     * with an empty description.
     */
    private static final int UPC_UNICOM = 1;

    /**
     * When the assembled params carry this key with value "0", a report is cached instead of sent;
     * event 16551 flushes the cache once the player's report properties hold "1".
     */
    private static final String IS_BIZ_REPORT_READY = "is_biz_report_ready";

    // 普通
    private static final int PLAYER_RENDER_EFFECT_UNKNOWN = 0;
    // hdr10质量增强
    private static final int PLAYER_RENDER_EFFECT_HDR10_ENHANCE = 4;

    /**
     * Each step value is both the key of its executor in mReportExectorMaps and the report_type
     * written to the report. Odd steps belong to the ad and even steps to the main video; each
     * main step reads the flag of the ad step just before it to fill ad_report_status.
     */
    private static final int STEP_AD_GETVINFO_START = 5;
    private static final int STEP_GETVINFO_START = 6;
    private static final int STEP_AD_GETVINFO_COMPLETE = 7;
    private static final int STEP_GETVINFO_COMPLETE = 8;
    private static final int STEP_AD_ONPREPARE = 9;
    private static final int STEP_ONPREPARE = 10;
    private static final int STEP_AD_ONPREPARE_START_PLAY = 11;
    private static final int STEP_ONPREPARE_START_PLAY = 12;
    private static final int STEP_AD_LOOP_START_PLAY = 13;
    private static final int STEP_LOOP_START_PLAY = 14;

    // 上报一次参数
    private VvParameters mVvParams;

    // 上报序号
    private int mReportSerialNo;

    // 播放入参url
    private String mPlayUrl = "";

    private Context mCtx;

    // 广告请求
    private boolean mAdPlayReqStartReported = false;
    // 正片请求
    private boolean mPlayReqStartReported = false;
    // 广告请求结束
    private boolean mAdPlayReqFinishReported = false;
    // 正片请求结束
    private boolean mPlayReqFinishReported = false;
    // 广告onprepare
    private boolean mAdPlayReadyReported = false;
    // 正片onprepare
    private boolean mPlayReadyReported = false;
    // 广告startplay
    private boolean mAdPlayStartReported = false;
    // 正片startplay
    private boolean mPlayStartReported = false;

    // 循环广告startplay
    private boolean mLoopAdPlayStartReported = false;
    // 循环正片startplay
    private boolean mLoopPlayStartReported = false;

    /**
     * The two executor maps are field initializers, so they already exist when the constructor
     * body runs msgFunctionInit and reportExecutorInit to fill them.
     */
    public TVKBossCmdVV2Report(Context ctx)
    {
        super(ctx, CMD);
        mVvParams = new VvParameters();
        mReportSerialNo = 0;
        this.mCtx = ctx;
        msgFunctionInit();
        reportExecutorInit();
    }

    /**
     * Same arguments as onEvent, so a handler gets the raw event unchanged.
     */
    interface MessageExecutor
    {
        void execute(int what, int arg1, int arg2, String detail, Object obj);
    }

    /**
     * Receives the step number, which becomes report_type, and the error code, which is stored as
     * getvinfo_errcode.
     */
    interface ReportExecutor
    {
        void execute(int step, int errCode);
    }

    /**
     * Holds what has been learned about the current play; defaults are 0 or empty except
     * mPlayerType (-1) and mAudioPreViewTime (-1), which are reported as-is if never set.
     */
    private static class VvParameters
    {
        private String mUpc = "";
        private String mSsid = "";
        private String mBSsid = "";

        private String mRequestId = "";
        private String mPlaySerialNum = "";
        private String mVid = "";
        private String mCid = "";
        private String defn = "";

        private int mGetVinfoStatusCode = 0;
        private int mPlayState = 0;
        private int mProgType = 0;
        private int mCdnId = 0;
        private int mIsDrmVideo = 0;
        private int mPayType = 0;
        private int mVideoFormat = 0;
        private int mAudioType = 0;
        private int mPlayType = 0;
        private int mVrMode = 0;
        private int mHotPlayFlag = 0;
        private int mIsVip = 0;
        private int mPlayerType = DEFAULT_PLAYER;
        private int mNetworkType = 0;
        private int mDlType = 0;

        private long mAudioPreViewTime = -1;

        private int mDrm = 0;
        private int mEnc = 0;

        private String mEffectType = "";
        private int mBizId = 0;
    }

    /**
     * Step number → executor; filled once in reportExecutorInit.
     */
    private Map<Integer, ReportExecutor> mReportExectorMaps = new HashMap<>();
    /**
     * Player event code → handler; filled once in msgFunctionInit, and codes with no entry are
     * ignored after the base class sees them.
     */
    private Map<Integer, MessageExecutor> mMessageHandler = new HashMap<>();

    /**
     * The finish codes 10107, 10108 and 10113 skip both the base class and the handler map. Any
     * other event goes to the base class first and then to this class's handler, if one is
     * registered.
     */
    @Override
    public void onEvent(final int what, final int arg1, final int arg2, final String detail, final Object obj)
    {
        switch (what) {
            // 清除参数，上报storeEvent
            case 10107:
            case 10108:
            case 10113: {
                // Reset happens on the calling thread before the flush is queued. The flush
                // matches cached files against mSavedKey, which paramsCleanup does not touch.
                paramsCleanup();
                TVKLogUtil.i(TAG, "vv2 finish event: " + CMD);
                TVKThreadUtil.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run()
                    {
                        reportStoreEvent();
                    }
                });
                break;
            }
            default: {
                super.onEvent(what, arg1, arg2, detail, obj);
                MessageExecutor executor = mMessageHandler.get(what);
                if (executor != null) {
                    executor.execute(what, arg1, arg2, detail, obj);
                }
                break;
            }
        }
    }

    /**
     * Cache key of the latest report: mSavedKey + "_" + step, e.g. "k_8" for key "k" at step 8.
     * Because it embeds mSavedKey, reportStoreEvent's contains check finds it later.
     */
    private String subSaveKey = "";

    /**
     * Stores errCode in mVvParams, so it is also reported by later steps until another step passes
     * its own code. The properties are built on the calling thread, and sending is handed to the
     * thread pool.
     */
    private void reportEvent(final int status, final int errCode, final boolean isAdSuccess)
    {
        mVvParams.mGetVinfoStatusCode = errCode;
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(mSavedKey).append('_').append(status);
        StringOptimizer.recycleStringBuilder(sb);
        subSaveKey = sb.toString();
        // A new property set per report, so a queued send never shares its map with a later
        // report.
        final TVKProperties params = new TVKProperties();
        msgLoad(params, status, isAdSuccess);
        sendEvent(mCtx, params, CMD);
    }

    /**
     * Starts a new session: fresh parameters, empty URL, and every step flag cleared so each step
     * can report again. mReportSerialNo and subSaveKey keep their values.
     */
    private void paramsCleanup()
    {
        // 清除参数
        mVvParams = new VvParameters();
        mPlayUrl = "";
        mAdPlayReqStartReported = false;
        mPlayReqStartReported = false;
        mAdPlayReqFinishReported = false;
        mPlayReqFinishReported = false;
        mAdPlayReadyReported = false;
        mPlayReadyReported = false;
        mAdPlayStartReported = false;
        mPlayStartReported = false;
        mLoopAdPlayStartReported = false;
        mLoopPlayStartReported = false;
    }

    /**
     * Starts from the base-class fields, drops their "play" entry, then adds the vv fields from
     * mVvParams, so values set here win over base values with the same key.
     */
    private void msgLoad(TVKProperties params, final int status, final boolean isAdSuccess)
    {
        super.msgLoad(params);

        //去除play事件
        if (params.has("play")) {
            params.remove("play");
        }
        // 原始运营商信息
        if (!TextUtils.isEmpty(TVKCommParams.mOriginalUpc)) {
            params.put(KEY_UPC, UPC_UNICOM);
            params.put(KEY_UPC_DESC, TVKCommParams.mOriginalUpc);
        } else {
            params.put(KEY_UPC, 0);
            params.put(KEY_UPC_DESC, "");
        }

        // source_type is fixed at "-1" in every vv report.
        params.put(KEY_SOURCE_TYPE, "-1");

        if (!TextUtils.isEmpty(TVKVersion.getPlayerChannelId())) {
            params.put(KEY_BIZ_TYPE, TVKVersion.getPlayerChannelId());
        }

        // Request id and play serial number are left out while empty; the request id is only set
        // by the ad-request-start event.
        if (!TextUtils.isEmpty(mVvParams.mRequestId)) {
            params.put(KEY_REQUEST_ID, mVvParams.mRequestId);
        }

        if (!TextUtils.isEmpty(mVvParams.mPlaySerialNum)) {
            params.put(KEY_PLAY_SERIAL_NUM, mVvParams.mPlaySerialNum);
        }

        params.put(KEY_DRM_VIDEO, String.valueOf(mVvParams.mIsDrmVideo));
        params.put(KEY_PAY_TYPE, String.valueOf(mVvParams.mPayType));

        // Event time is taken when the report is built on the caller thread, not when the pool
        // thread sends it.
        params.put(KEY_EVENT_TIME, String.valueOf(System.currentTimeMillis()));

        params.put(KEY_VIDEO_FORMAT, String.valueOf(mVvParams.mVideoFormat));
        params.put(KEY_DEFN, mVvParams.defn);
        params.put(KEY_AUDIO_TYPE, String.valueOf(mVvParams.mAudioType));
        params.put(KEY_AUDIO_PREVIEW_TIME, String.valueOf(mVvParams.mAudioPreViewTime));
        params.put(KEY_VR_VIDEO, String.valueOf(mVvParams.mVrMode));

        params.put(KEY_VIDEO_DLTYPE, Integer.toString(mVvParams.mDlType));

        // play_source carries the MODE_* value chosen in handleVideoInfo, 0 if no video info has
        // arrived.
        params.put("play_source", Integer.toString(mVvParams.mPlayType));

        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("reportvv,播放类型(1：在线,2:离线)=").append(mVvParams.mPlayType);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        TVKLogUtil.i(TAG, stringBuilder.toString());
        // id类字段
        if (!TextUtils.isEmpty(mVvParams.mVid)) {
            params.put(KEY_PLAYER_ID, mVvParams.mVid);
        }
        // CDN id and program type are written only when positive, so 0 means the field is absent
        // rather than zero.
        if (mVvParams.mCdnId > 0) {
            params.put(KEY_CDN_ID, String.valueOf(mVvParams.mCdnId));
        }
        if (mVvParams.mProgType > 0) {
            params.put(KEY_PROGRAM_TYPE, String.valueOf(mVvParams.mProgType));
        }
        if (!TextUtils.isEmpty(mVvParams.mCid)) {
            params.put(KEY_CURRENT_PLAY_COVER_ID, mVvParams.mCid);
        }
        // report flag
        params.put(KEY_FIRST_FRAME_OR_URL, String.valueOf(status));

        // report status
        params.put(KEY_GETVINFO_ERRCODE, String.valueOf(mVvParams.mGetVinfoStatusCode));
        // 1 when the paired ad step has already reported; ad steps pass false, so their own
        // reports carry 0.
        params.put(KEY_AD_REPORT_STATUS, String.valueOf((!isAdSuccess) ? 0 : 1));
        params.put(KEY_PLAY_STATUS, String.valueOf(mVvParams.mPlayState));

        params.put(KEY_IS_VIP, String.valueOf(mVvParams.mIsVip));
        params.put(KEY_PLAYER_TYPE, String.valueOf(mVvParams.mPlayerType));

        // serial_number is the open count from mReportSerialNo; play_serial_number is the per-open
        // UUID.
        params.put(KEY_SERIAL_NUM, String.valueOf(mReportSerialNo));
        params.put(KEY_USING_DLNA, String.valueOf(0));
        params.put(KEY_IS_HOT_PLAY, Integer.toString(mVvParams.mHotPlayFlag));

        // cmd
        params.put(KEY_CMD, Integer.toString(CMD_VV));
        params.put(KEY_DEVMANUFACTURER, Build.MANUFACTURER);
        // drm and enc are stored as int values, unlike most fields here, which are strings.
        params.put(KEY_VINFO_DRM, mVvParams.mDrm);
        params.put(KEY_VINFO_ENC, mVvParams.mEnc);

        params.put(KEY_EFFECT_TYPE, mVvParams.mEffectType);
        params.put(KEY_BIZ_ID, mVvParams.mBizId);
    }

    /**
     * Copies subSaveKey into a local before queueing, so a report made while this task waits
     * cannot change the key this report is cached under.
     */
    private void sendEvent(final Context ctx, final TVKProperties params, final String cmd)
    {
        final String saveKey = subSaveKey;
        TVKThreadUtil.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run()
            {
                // Common and device fields are added on the pool thread, after the vv fields from
                // msgLoad, and may overwrite them.
                constructCommParams(params);
                vvCommParams(params);
                // Only the value "0" (any case) caches the report; a missing key or any other
                // value sends it at once.
                if (params.has(IS_BIZ_REPORT_READY) && params.getProperties().getProperty(IS_BIZ_REPORT_READY).equalsIgnoreCase(
                        "0")) {
                    storeEvent(params, saveKey);
                } else {
                    sendEventInner(ctx, cmd, params);
                }
            }
        });
    }

    /**
     * Reads network, screen, market and version details at send time; rslt is width*height, e.g.
     * "1080*1920", and net_ok is 1 when a network is available, otherwise 2.
     */
    private void vvCommParams(TVKProperties params)
    {
        params.put(KEY_SSID, TVKVcSystemInfo.getSSID(TVKCommParams.getApplicationContext()));
        params.put(KEY_BSSID, TVKVcSystemInfo.getBSSID(TVKCommParams.getApplicationContext()));
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(TVKVcSystemInfo.getScreenWidth(TVKCommParams.getApplicationContext())).append("*").append(
                TVKVcSystemInfo.getScreenHeight(TVKCommParams.getApplicationContext()));
        StringOptimizer.recycleStringBuilder(sb);
        params.put(KEY_RSLT, sb.toString());
        params.put(KEY_HAS_NETWORK,
                String.valueOf(TVKVcSystemInfo.isNetworkAvailable(TVKCommParams.getApplicationContext()) ? 1 : 2));
        if (!TextUtils.isEmpty(String.valueOf(TVKVcSystemInfo.getMarketId(TVKCommParams.getApplicationContext())))) {
            params.put(KEY_MARKET_ID,
                    String.valueOf(TVKVcSystemInfo.getMarketId(TVKCommParams.getApplicationContext())));
        }
        params.put(KEY_APP_VERSION, TVKVersion.getPlayerVersion());
        params.put(KEY_THRID_PARTY_APP_VERSION, TVKVcSystemInfo.getAppVersionName(TVKCommParams.getApplicationContext()));
    }

    /**
     * Builds with the base msgLoad only, so no vv fields, then writes under mSavedKey itself with
     * no step suffix; reportStoreEvent's contains check flushes that file too. An empty key skips
     * the write.
     */
    @Override
    void saveMessage()
    {
        final TVKProperties params = new TVKProperties();
        msgLoad(params);

        TVKThreadUtil.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run()
            {
                constructCommParams(params);
                vvCommParams(params);
                params.put("report_event_id", CMD);
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("save report message, key:").append(mSavedKey).append(", event id:").append(CMD);
                StringOptimizer.recycleStringBuilder(sb);
                TVKLogUtil.i(TAG, sb.toString());
                if (TextUtils.isEmpty(mSavedKey)) {
                    TVKLogUtil.i(TAG, "savedkey is empty, return");
                    return;
                }
                mCache.writeFile(mSavedKey, params.getProperties());
            }
        });
    }

    /**
     * Tags the report with its event id so reportStoreEvent can send it later. An empty key drops
     * the report; otherwise the file write runs as another pool task.
     */
    private void storeEvent(final TVKProperties params, final String saveKey)
    {
        params.put("report_event_id", CMD);

        if (TextUtils.isEmpty(saveKey)) {
            TVKLogUtil.i(TAG, "savedkey is empty, return");
            return;
        }

        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("save message, key:").append(saveKey).append(", event id:").append(CMD).append(", params:").append(
                params);
        StringOptimizer.recycleStringBuilder(sb);
        TVKLogUtil.i(TAG, sb.toString());
        final Properties mProperties = params.getProperties();
        TVKThreadUtil.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run()
            {
                mCache.writeFile(saveKey, mProperties);
            }
        });
    }

    /**
     * synchronized so a flush from a finish event and one from event 16551 never walk and delete
     * cached files at the same time.
     */
    private synchronized void reportStoreEvent()
    {
        Map<String, Properties> map = null;
        try {
            map = mCache.readAllFileForMap();
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("vv2 reportStoreEvent: ").append(CMD).append(", size=").append(map.size());
            StringOptimizer.recycleStringBuilder(sb);
            TVKLogUtil.i(TAG, sb.toString());
            if (map == null) {
                return;
            }
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
            return;
        }
        // Only cached files whose key contains the current mSavedKey are sent; files from other
        // keys and entries with an empty key are left in the cache.
        for (Map.Entry<String, Properties> p : map.entrySet()) {
            final String key = p.getKey();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            if (TextUtils.isEmpty(mSavedKey)) {
                continue;
            }
            if (key.contains(mSavedKey)) {
                // 命中：上报后删除文件
                Properties properties = map.get(key);
                if (null == properties) {
                    continue;
                }

                // The event id is removed before sending so it does not go out as a report field.
                // An entry without one ends the whole flush, leaving the remaining files for a
                // later flush.
                final String eventId = properties.getProperty("report_event_id");
                properties.remove("report_event_id");
                if (TextUtils.isEmpty(eventId)) {
                    TVKLogUtil.e(TAG, "report saved report message, event name is empty, return");
                    return;
                }
                TVKProperties mProperties = new TVKProperties(properties);

                // Player report properties are merged in at send time, so values set after the
                // report was cached are included.
                if (null != mPlayerVideoInfo) {
                    improvementProprietiesData(mProperties, mPlayerVideoInfo.getReportInfoProperties());
                }

                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("report saved message, eventId:").append(eventId).append(", reportType=").append(
                        mProperties.getProperties().getProperty(KEY_FIRST_FRAME_OR_URL));
                StringOptimizer.recycleStringBuilder(sb);
                TVKLogUtil.i(TAG, sb.toString());

                sendEventInner(mCtx, eventId, mProperties);

                // The file is deleted only after the send call returns, so an exception during
                // sending leaves it cached.
                mCache.rmFile(key);
            }
        }
    }

    /**
     * Copies every entry of the player's report properties onto the stored report, replacing
     * values with the same key; a null value is written as "". Nothing is copied if either
     * property set is null.
     */
    private void improvementProprietiesData(TVKProperties properties, TVKProperties videoInfoProp)
    {
        if (properties.getProperties() == null || videoInfoProp.getProperties() == null) {
            return;
        }
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("improvementProprietiesData , eventId:").append(CMD).append(", reportType=").append(
                properties.getProperties().getProperty(KEY_FIRST_FRAME_OR_URL));
        StringOptimizer.recycleStringBuilder(stringBuilder);
        TVKLogUtil.i(TAG, stringBuilder.toString());
        Iterator<Map.Entry<Object, Object>> it = videoInfoProp.getProperties().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Object, Object> entry = it.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            properties.getProperties().put(key, value != null ? value : "");
        }
    }

    /**
     * Registers ten executors, one per step. Each checks and sets its own flag so repeated events
     * for a step report once per session. Main-video steps pass the paired ad flag, e.g.
     * STEP_GETVINFO_START after an ad request start reports ad_report_status 1, but 0 when no ad
     * request came first.
     */
    private void reportExecutorInit()
    {
        mReportExectorMaps.put(STEP_AD_GETVINFO_START, new ReportExecutor() {
            @Override
            public void execute(int step, int errCode)
            {
                if (!mAdPlayReqStartReported) {
                    mAdPlayReqStartReported = true;
                    reportEvent(step, errCode, false);
                }
            }
        });

        mReportExectorMaps.put(STEP_GETVINFO_START, new ReportExecutor() {
            @Override
            public void execute(int step, int errCode)
            {
                // The ad flag is read before this step's own check, so it reflects whether the ad
                // stage had already reported at this moment.
                boolean adSucc = mAdPlayReqStartReported;
                if (!mPlayReqStartReported) {
                    mPlayReqStartReported = true;
                    reportEvent(step, errCode, adSucc);
                }

            }
        });

        mReportExectorMaps.put(STEP_AD_GETVINFO_COMPLETE, new ReportExecutor() {
            @Override
            public void execute(int step, int errCode)
            {
                if (!mAdPlayReqFinishReported) {
                    mAdPlayReqFinishReported = true;
                    reportEvent(step, errCode, false);
                }
            }
        });

        mReportExectorMaps.put(STEP_GETVINFO_COMPLETE, new ReportExecutor() {
            @Override
            public void execute(int step, int errCode)
            {
                boolean adSucc = mAdPlayReqFinishReported;
                if (!mPlayReqFinishReported) {
                    mPlayReqFinishReported = true;
                    reportEvent(step, errCode, adSucc);
                }
            }
        });

        mReportExectorMaps.put(STEP_AD_ONPREPARE, new ReportExecutor() {
            @Override
            public void execute(int step, int errCode)
            {
                if (!mAdPlayReadyReported) {
                    mAdPlayReadyReported = true;
                    reportEvent(step, errCode, false);
                }
            }
        });

        mReportExectorMaps.put(STEP_ONPREPARE, new ReportExecutor() {
            @Override
            public void execute(int step, int errCode)
            {
                boolean adSucc = mAdPlayReadyReported;
                if (!mPlayReadyReported) {
                    mPlayReadyReported = true;
                    reportEvent(step, errCode, adSucc);
                }
            }
        });

        mReportExectorMaps.put(STEP_AD_ONPREPARE_START_PLAY, new ReportExecutor() {
            @Override
            public void execute(int step, int errCode)
            {
                if (!mAdPlayStartReported) {
                    mAdPlayStartReported = true;
                    reportEvent(step, errCode, false);
                }
            }
        });

        mReportExectorMaps.put(STEP_ONPREPARE_START_PLAY, new ReportExecutor() {
            @Override
            public void execute(int step, int errCode)
            {
                boolean adSucc = mAdPlayStartReported;
                if (!mPlayStartReported) {
                    mPlayStartReported = true;
                    reportEvent(step, errCode, adSucc);
                }
            }
        });

        mReportExectorMaps.put(STEP_AD_LOOP_START_PLAY, new ReportExecutor() {
            @Override
            public void execute(int step, int errCode)
            {
                if (!mLoopAdPlayStartReported) {
                    mLoopAdPlayStartReported = true;
                    reportEvent(step, errCode, false);
                }
            }
        });

        mReportExectorMaps.put(STEP_LOOP_START_PLAY, new ReportExecutor() {
            @Override
            public void execute(int step, int errCode)
            {
                boolean adSucc = mLoopAdPlayStartReported;
                if (!mLoopPlayStartReported) {
                    mLoopPlayStartReported = true;
                    reportEvent(step, errCode, adSucc);
                }
            }
        });
    }

    /**
     * A status with no registered executor is ignored.
     */
    private void reportVV(int status, int errCode)
    {
        ReportExecutor executor = mReportExectorMaps.get(status);
        if (executor != null) {
            executor.execute(status, errCode);
        }
    }

    /**
     * Anything that is not a TVKUserInfo, including null, leaves is_vip at its last value.
     */
    private void handleUserInfo(Object obj)
    {
        if (obj instanceof TVKUserInfo) {
            TVKUserInfo userInfo = (TVKUserInfo) obj;
            mVvParams.mIsVip = userInfo.isVip() ? 1 : 0;
        }
    }

    /**
     * Maps the player play type to a report mode: 1→live (3), 2→VOD (1), 3→offline (2), 4→local
     * (4), 8→loop VOD (7). Any other type becomes external URL (6) if mPlayUrl is a URL, otherwise
     * local. Non-TVKPlayerVideoInfo input changes nothing.
     */
    private void handleVideoInfo(Object obj)
    {
        if (obj instanceof TVKPlayerVideoInfo) {
            TVKPlayerVideoInfo videoInfo = (TVKPlayerVideoInfo) obj;
            // 播放类型映射为上报的播放模式
            if (1 == videoInfo.getPlayType()) {
                mVvParams.mPlayType = MODE_LIVE;
            } else if (2 == videoInfo.getPlayType()) {
                mVvParams.mPlayType = MODE_VOD;
            } else if (3 == videoInfo.getPlayType()) {
                mVvParams.mPlayType = MODE_OFFLINE;
            } else if (4 == videoInfo.getPlayType()) {
                mVvParams.mPlayType = MODE_LOCAL;
            } else if (8 == videoInfo.getPlayType()) {
                mVvParams.mPlayType = MODE_LOOP_VOD;
            } else {
                // 判断url
                if (TVKUtils.isUrl(mPlayUrl)) {
                    mVvParams.mPlayType = MODE_EXTRA_URL;
                } else {
                    mVvParams.mPlayType = MODE_LOCAL;
                }
            }
            mVvParams.mVid = videoInfo.getVid();
            if (!TextUtils.isEmpty(videoInfo.getCid()) && !videoInfo.getCid().equals(videoInfo.getVid())) {
                mVvParams.mCid = videoInfo.getCid();
            }

            // "hot_video" gives 1 and "mini_video" gives 2; any other play window leaves the flag
            // unchanged, 0 in a fresh session.
            if ("hot_video".equalsIgnoreCase(videoInfo.getConfigMapValue("play_window", ""))) {
                mVvParams.mHotPlayFlag = 1;
            } else if ("mini_video".equalsIgnoreCase(videoInfo.getConfigMapValue("play_window",
                    ""))) {
                mVvParams.mHotPlayFlag = 2;
            }
            // vr视频标志
            if ("1".equals(videoInfo.getConfigMapValue("vr_video", ""))) {
                mVvParams.mVrMode = 1;
            }

            mVvParams.mBizId = videoInfo.getBizId();
        }
    }

    /**
     * With a JCE response: status 8 gives unpaid (1) for limit 1, paid (2) for limit 0 and
     * undefined (9) otherwise, and any other status is free (0). Without it: st 8 is unpaid; st 2
     * is paid when payCh > 0 and free when payCh is 0; everything else, e.g. st 2 with payCh -1,
     * is 9.
     */
    private int payTypeConvert(TVKVideoInfo info)
    {
        int ret = PAY_TYPE_UNPAYED;
        if (info.getJceResponse() != null) {
            if (info.getStatus() == 8) {
                if (info.getLimit() == 1) {
                    ret = PAY_TYPE_UNPAYED;
                } else if (info.getLimit() == 0) {
                    ret = PAY_TYPE_PAYED;
                } else {
                    ret = PAY_TYPE_NO_DEFI;
                }
            } else {
                ret = PAY_TYPE_NO_NEED_PAY;
            }
        } else {
            int payCh = info.getPayCh();
            int st = info.getSt();
            if (8 == st) {
                ret = PAY_TYPE_UNPAYED;
            } else {
                if (payCh > 0 && PAY_TYPE_PAYED == st) {
                    ret = PAY_TYPE_PAYED;
                } else if (0 == payCh && PAY_TYPE_PAYED == st) {
                    ret = PAY_TYPE_NO_NEED_PAY;
                } else {
                    ret = PAY_TYPE_NO_DEFI;
                }
            }
        }

        return ret;
    }

    /**
     * Casts without checking; it is only reached through handleCGIInfoResponse after an instanceof
     * check. Audio and definition fields keep their previous values when the response has no
     * current track or definition.
     */
    private void handleGetVinfoResponse(Object obj)
    {
        TVKVideoInfo videoInfo = (TVKVideoInfo) obj;
        TVKNetVideoInfo.AudioTrackInfo audioTrack = videoInfo.getCurAudioTrack();
        if (null != audioTrack) {
            mVvParams.mAudioPreViewTime = audioTrack.getAudioPrePlayTime();
            mVvParams.mAudioType = audioTrack.getAudioType();
        }
        // 点播时，解析该字段
        mVvParams.mVid = videoInfo.getVid();
        // 视频内容类型
        mVvParams.mProgType = videoInfo.getType();
        mVvParams.mCdnId = videoInfo.getFirstCdnId();
        // 是否DRM 0--否 1--是
        if (videoInfo.getDrm() == 2) {
            mVvParams.mIsDrmVideo = 1;
        } else {
            mVvParams.mIsDrmVideo = 0;
        }
        mVvParams.mPayType = payTypeConvert(videoInfo);
        // 清晰度、清晰度ID
        TVKNetVideoInfo.DefnInfo defnInfo = videoInfo.getCurDefinition();
        if (null != defnInfo) {
            mVvParams.mVideoFormat = defnInfo.getDefnId();
            mVvParams.defn = defnInfo.getDefn();
        }
        // 视频下载类型
        int dltype = DLTYPE_UNKNOW;
        // Download type 3 maps to HLS (3), 4 to 5-minute preview (5) and 5 to 20-minute trial (6);
        // any other value is reported as 0.
        switch (videoInfo.getDownloadType()) {
            case 3:
                dltype = DLTYPE_HLS;
                break;
            case 4:
                dltype = DLTYPE_5MINMP4;
                break;
            case 5:
                dltype = DLTYPE_20MINMP4;
                break;
            default:
                break;
        }
        mVvParams.mDlType = dltype;
        mVvParams.mDrm = videoInfo.getDrm();
        mVvParams.mEnc = videoInfo.getEnc();
        // hdr10增强效果类型
        try {
            if (null != videoInfo.getCurDefinition()) {
                if (videoInfo.getCurDefinition().getDefn().equals("hdr10")
                        && videoInfo.getCurDefinition().getVideoCodec() != 3
                        && videoInfo.getCurDefinition().getHdr10EnHance() == 1) {
                    mVvParams.mEffectType = String.valueOf(PLAYER_RENDER_EFFECT_HDR10_ENHANCE);
                } else {
                    mVvParams.mEffectType = String.valueOf(PLAYER_RENDER_EFFECT_UNKNOWN);
                }
            } else {
                mVvParams.mEffectType = String.valueOf(PLAYER_RENDER_EFFECT_UNKNOWN);
            }
        } catch (Exception e) {
            TVKLogUtil.e(TAG, "bosscmd ,get effect tyep failed!");
        }
    }

    /**
     * Live info is checked first so a live response takes the live path; null or any other type
     * changes nothing.
     */
    private void handleCGIInfoResponse(Object obj)
    {
        if (obj instanceof TVKLiveVideoInfo) {
            handleGetLiveinfoResponse(obj);
        } else if (obj instanceof TVKVideoInfo) {
            handleGetVinfoResponse(obj);
        }
    }

    /**
     * isPay 0 with needPay 1 is unpaid (1), isPay 1 with needPay 1 is paid (2), and every other
     * combination is free (0).
     */
    private void handleGetLiveinfoResponse(Object obj)
    {
        TVKLiveVideoInfo liveInfo = (TVKLiveVideoInfo) obj;
        mVvParams.mCdnId = liveInfo.getCdnId();
        int isPay = liveInfo.getIsPay();
        int needPay = liveInfo.getNeedPay();
        int payType = PAY_TYPE_UNPAYED;
        if (isPay == 0 && 1 == needPay) {
            payType = PAY_TYPE_UNPAYED;
        } else if (1 == isPay && 1 == needPay) {
            payType = PAY_TYPE_PAYED;
        } else {
            payType = PAY_TYPE_NO_NEED_PAY;
        }
        mVvParams.mPayType = payType;
        // 清晰度、清晰度ID
        TVKNetVideoInfo.DefnInfo defnInfo = liveInfo.getCurDefinition();
        if (null != defnInfo) {
            mVvParams.mVideoFormat = defnInfo.getDefnId();
            mVvParams.defn = defnInfo.getDefn();
        }
    }

    /**
     * Registers one handler per player event code. Only request, prepare and start-play events
     * trigger reports; the open, player-created and 16551 events only update state or flush the
     * cache.
     */
    private void msgFunctionInit()
    {
        // 打开媒体
        mMessageHandler.put(10005, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String detail, Object obj)
            {
                // 入参url
                TVKEventParams.OpenMediaParam params = (TVKEventParams.OpenMediaParam) obj;
                // Casts without a null check, so this event must carry an OpenMediaParam.
                mPlayUrl = params.mSourceUrl;

                mReportSerialNo = mReportSerialNo + 1;

                // 生成本次播放唯一串
                mVvParams.mPlaySerialNum = UUID.randomUUID().toString();
                handleUserInfo(params.mUserInfo);
                handleVideoInfo(params.mPlayerVideoInfo);
                if (null != mPlayerVideoInfo) {
                    if (!mPlayerVideoInfo.getReportInfoProperties().getProperties().containsKey(IS_BIZ_REPORT_READY)) {
                        TVKLogUtil.i(TAG, "vv2 open event: " + CMD + ", not setting IS_BIZ_REPORT_READY");
                    } else {
                        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                        stringBuilder.append("vv2 open event: ").append(CMD).append(", IS_BIZ_REPORT_READY=").append(
                                mPlayerVideoInfo.getReportInfoProperties().getProperties().getProperty(IS_BIZ_REPORT_READY));
                        StringOptimizer.recycleStringBuilder(stringBuilder);
                        TVKLogUtil.i(TAG, stringBuilder.toString());
                    }

                }
            }
        });
        // 广告请求开始
        mMessageHandler.put(10300, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String detail, Object obj)
            {
                // The request id comes only from the ad-request-start event and is reported in
                // this and every later step of the session.
                mVvParams.mRequestId = (String) obj;
                reportVV(STEP_AD_GETVINFO_START, 0);
            }
        });
        // 正片请求开始
        mMessageHandler.put(10200, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String detail, Object obj)
            {
                reportVV(STEP_GETVINFO_START, 0);
            }
        });
        // 广告请求结果
        mMessageHandler.put(10302, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String detail, Object obj)
            {
                TVKEventParams.AdCgiResponseParam responseParam = (TVKEventParams.AdCgiResponseParam) obj;
                // A missing or non-numeric ad error code is reported as 0.
                int errCode = TVKUtils.optInt(responseParam.mErrorCode, 0);
                reportVV(STEP_AD_GETVINFO_COMPLETE, errCode);
            }
        });
        // 正片请求结果
        mMessageHandler.put(10201, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String detail, Object obj)
            {
                TVKEventParams.GetVInfoResponseParam responseParam = (TVKEventParams.GetVInfoResponseParam) obj;
                // 获取vinfo错误码
                // 规则：去掉.(包括.)之前的字符串，一定判断null值的情况
                handleCGIInfoResponse(responseParam.videoInfo);
                String str = responseParam.errorCode;
                if (!TextUtils.isEmpty(str)) {
                    // Keeps the text after the first dot, e.g. "1.130" → "130" → errcode 130;
                    // without a dot indexOf gives -1, so the whole string is kept.
                    str = str.substring(str.indexOf(".") + 1);
                }
                int errCode = TVKUtils.optInt(str, 0);
                reportVV(STEP_GETVINFO_COMPLETE, errCode);
            }
        });
        // 广告prepared
        mMessageHandler.put(10501, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String detail, Object obj)
            {
                reportVV(STEP_AD_ONPREPARE, 0);
            }
        });
        // 正片prepared
        mMessageHandler.put(10102, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String detail, Object obj)
            {
                reportVV(STEP_ONPREPARE, 0);
            }
        });
        // 广告开始播放
        mMessageHandler.put(10502, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String detail, Object obj)
            {
                reportVV(STEP_AD_ONPREPARE_START_PLAY, 0);
            }
        });
        // 正片开始播放
        mMessageHandler.put(10103, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String detail, Object obj)
            {
                // Play state is set to 2 before reporting, so the main start-play report and all
                // later ones carry it.
                mVvParams.mPlayState = 2;
                reportVV(STEP_ONPREPARE_START_PLAY, 0);
            }
        });
        // 播放器内核创建完成
        mMessageHandler.put(10101, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String detail, Object obj)
            {
                final TVKEventParams.CreatePlayerDoneParam params = (TVKEventParams.CreatePlayerDoneParam) obj;
                final int type = params.mPlayerType;
                // Player types other than 1 or 2 leave the previous value, -1 in a fresh session.
                if (type == 2) {
                    mVvParams.mPlayerType = TENCENT_PLAYER;
                } else if (type == 1) {
                    mVvParams.mPlayerType = SYSTEM_PLAYER;
                }
            }
        });
        // 循环广告开始播放
        mMessageHandler.put(16400, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String detail, Object obj)
            {
                // A String payload replaces the reported vid, so loop reports name the clip now
                // playing.
                if (obj != null && obj instanceof String) {
                    mVvParams.mVid = (String) obj;
                }
                reportVV(STEP_AD_LOOP_START_PLAY, 0);
            }
        });
        // 循环正片开始播放
        mMessageHandler.put(16401, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String detail, Object obj)
            {
                if (obj != null && obj instanceof String) {
                    mVvParams.mVid = (String) obj;
                }
                reportVV(STEP_LOOP_START_PLAY, 0);
            }
        });
        // 业务上报就绪状态更新
        mMessageHandler.put(16551, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String detail, Object obj)
            {
                // Logs the current business-ready value; when it is "1" (any case), a flush on the
                // thread pool sends the reports cached while it was "0".
                if (null != mPlayerVideoInfo) {
                    if (!mPlayerVideoInfo.getReportInfoProperties().getProperties().containsKey(IS_BIZ_REPORT_READY)) {
                        TVKLogUtil.i(TAG, "vv2 update event: " + CMD + ", not setting IS_BIZ_REPORT_READY");
                    } else {
                        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                        stringBuilder.append("vv2 update event: ").append(CMD).append(", IS_BIZ_REPORT_READY=").append(
                                mPlayerVideoInfo.getReportInfoProperties().getProperties().getProperty(IS_BIZ_REPORT_READY));
                        StringOptimizer.recycleStringBuilder(stringBuilder);
                        TVKLogUtil.i(TAG, stringBuilder.toString());

                        if (mPlayerVideoInfo.getReportInfoProperties().getProperties().getProperty(
                                IS_BIZ_REPORT_READY).equalsIgnoreCase("1")) {
                            TVKThreadUtil.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                                @Override
                                public void run()
                                {
                                    reportStoreEvent();
                                }
                            });

                        }

                    }
                }

            }
        });
    }
}
