/*
 * Builds one report event for each stage of a playback and queues it for sending. onEvent takes
 * player messages. Codes 10107, 10108 and 10113 reset all per-playback state. Any other code goes
 * to the base class and then to a MessageExecutor looked up by code, which records details into
 * mVvParams and calls reportVV with a step code. reportVV finds the ReportExecutor for that step,
 * which reports at most once until the next reset and passes whether the paired ad step was
 * already reported. reportEvent fills a TVKProperties through msgLoad on the calling thread, then
 * sendEvent adds device and network fields on a pool thread before handing the map to
 * sendEventInner.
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
import java.util.Map;
import java.util.UUID;

/**
 * VV上报
 */
public final class TVKBossCmdVvReport extends TVKBossCmdReportBase {
    // VV命令字
    private static final int CMD_VV = 13;
    // 上报事件名
    private static final String CMD = "boss_cmd_vv";
    // cmd
    private static final String KEY_CMD = "cmd";
    // 上报序列号
    private static final String KEY_SERIAL_NUM = "serial_number";
    // 功能点id
    private static final String KEY_BIZ_ID = "bizid";
    //业务类型
    private static final String KEY_BIZ_TYPE = "biz_type";
    // 请求id
    private static final String KEY_REQUEST_ID = "requestid";
    // 播放序列号
    private static final String KEY_PLAY_SERIAL_NUM = "play_serial_number";
    // 视频id
    private static final String KEY_PLAYER_ID = "vid";
    // 专辑id
    private static final String KEY_CURRENT_PLAY_COVER_ID = "ablum";
    // 用户vip
    private static final String KEY_IS_VIP = "is_vip";
    // 当前清晰度码率
    private static final String KEY_DEFN = "defn";
    // 播放类型
    private static final String KEY_PLAY_MODE = "play_source";
    // 播放URL
    private static final String KEY_PLAY_URL = "play_url";
    // Drm
    private static final String KEY_VINFO_DRM = "drm";
    // Enc
    private static final String KEY_VINFO_ENC = "enc";
    // BSSID
    private static final String KEY_BSSID = "bssid";
    // SSID
    private static final String KEY_SSID = "ssid";
    // 播放器类型
    private static final String KEY_PLAYER_TYPE = "player_type";
    // 真实的动态VV上报时间
    private static final String KEY_EVENT_TIME = "realEventTime";
    // DRM类型
    private static final String KEY_DRM_VIDEO = "drm_video";
    // 付费类型
    private static final String KEY_PAY_TYPE = "pay_type";
    // 格式
    private static final String KEY_VIDEO_FORMAT = "vodf";
    // 音轨类型
    private static final String KEY_AUDIO_TYPE = "audioType";
    // 音轨预览时间
    private static final String KEY_AUDIO_PREVIEW_TIME = "audioPreviewTime";
    // 播放器VR模式
    private static final String KEY_VR_VIDEO = "vr_video";
    // VV类型
    private static final String KEY_VIDEO_DLTYPE = "video_type";
    // 用户所属运营商
    private static final String KEY_UPC = "upc";
    // 运营商描述
    private static final String KEY_UPC_DESC = "upc_desc";
    // 分辨率
    private static final String KEY_RSLT = "rslt";
    // MAC
    private static final String KEY_MAC = "mac";
    // 网络状态
    private static final String KEY_HAS_NETWORK = "net_ok";
    // 网络类型
    private static final String KEY_NETWORK_TYPE = "net_type";
    // 渠道号
    private static final String KEY_MARKET_ID = "market_id";
    // SDK VER
    private static final String KEY_APP_VERSION = "app_ver";
    // 第三方APP版本
    private static final String KEY_THRID_PARTY_APP_VERSION = "th3_app";
    // 播放状态
    private static final String KEY_PLAY_STATUS = "play_status";
    // 云ID
    private static final String KEY_GUID = "guid";
    // 当前播放平台
    private static final String KEY_SOURCE_TYPE = "source_type";
    // OS版本
    private static final String KEY_OS_VERSION = "os_ver";
    // devid
    private static final String KEY_DEVID = "devid";
    // 内置程序
    private static final String KEY_PROGRAM_TYPE = "vod_type";
    // CdnId
    private static final String KEY_CDN_ID = "cdnid";
    // vinfo error code
    private static final String KEY_GETVINFO_ERRCODE = "getvinfo_errcode";
    // ad vinfo error code
    private static final String KEY_AD_REPORT_STATUS = "ad_report_status";
    // 错误信息上报类型
    private static final String KEY_FIRST_FRAME_OR_URL = "report_type";
    // 使用DLNA
    private static final String KEY_USING_DLNA = "use_dlna";
    private static final String KEY_IS_HOT_PLAY = "hot_play_flag";
    private static final String KEY_MOBLIE_NETWORK_TYPE = "network_type";
    private static final String KEY_DEVMANUFACTURER = "dev_manufacturer";
    private static final String KEY_DEVMODEL = "dev_model";
    private static final String KEY_IMEI = "imei";
    private static final String KEY_IMSI = "imsi";
    private static final String KEY_MCC = "mcc";
    private static final String KEY_MNC = "mnc";
    private static final String KEY_EFFECT_TYPE = "effecttype";
    /**
     * Written as the upc value whenever TVKCommParams.mOriginalUpc is non-empty; otherwise msgLoad
     * writes 0 with an empty description.
     */
    private static final int UPC_UNICOM = 1;
    /**
     * The create-player handler copies a reported type of 1 or 2 into mPlayerType; any other value
     * leaves DEFAULT_PLAYER, which is also the VvParameters default, so player_type reads -1 until
     * a player of a known type is created.
     */
    private static final int SYSTEM_PLAYER = 1;
    private static final int TENCENT_PLAYER = 2;
    private static final int DEFAULT_PLAYER = -1;

    private static final int REPORT_TYPE_STATUS_INIT = 0;
    private static final int REPORT_TYPE_STATUS_STARTPLAY = 2;

    /**
     * Produced by payTypeConvert and handleGetLiveinfoResponse as pay_type; those methods also
     * compare raw response fields (st, ispay, needpay) against these same numbers.
     */
    private static final int PAY_TYPE_NO_NEED_PAY = 0;
    private static final int PAY_TYPE_UNPAYED = 1;
    private static final int PAY_TYPE_PAYED = 2;
    private static final int PAY_TYPE_NO_DEFI = 9;//无该清晰度

    /**
     * Values of play_source, chosen by handleVideoInfo from the player's play type; for example an
     * incoming play type of 8 becomes MODE_LOOP_VOD (7).
     */
    private static final int MODE_VOD = 1;
    private static final int MODE_OFFLINE = 2;
    private static final int MODE_LIVE = 3;
    private static final int MODE_LOCAL = 4;
    private static final int MODE_BUSWIFI = 5;
    private static final int MODE_EXTRA_URL = 6; //拓展名url播放，即AnyPlay
    private static final int MODE_LOOP_VOD = 7;//直播预约回看点播播放
    private static final int MODE_LOOP_LIVE = 8;//直播预约回看直播播放

    // 0-非编 1-MP4 2-P2P 3-HLS 4-离线（内容相同，只是本地存放）5-(通过URL播放的情况)先播放5分钟，后面再复用视频格式（本地回退逻辑）6-(通过URL播放的情况)先播放20分钟，后面再复用视频格式（本地回退逻辑）
    private static final int DLTYPE_UNKNOW = 0;
    private static final int DLTYPE_MP4 = 1;
    private static final int DLTYPE_P2P = 2;
    private static final int DLTYPE_HLS = 3;
    private static final int DLTYPE_OFFLINE = 4;
    private static final int DLTYPE_5MINMP4 = 5;
    private static final int DLTYPE_20MINMP4 = 6;
    private static final int DLTYPE_AD = -1;//广告


    // loadcallbacks
    private static final int STEP_AD_GETVINFO_START = 5; // 广告开始获取Vinfo数据
    private static final int STEP_GETVINFO_START = 6; // 开始获取Vinfo数据
    private static final int STEP_GETVINFO_COMPLETE = 8; // 完成获取Vinfo数据过程
    private static final int STEP_AD_GETVINFO_COMPLETE = 7; // 完成获取广告Vinfo数据过程
    private static final int STEP_AD_ONPREPARE = 9; // 广告播放器准备完成
    private static final int STEP_ONPREPARE = 10; // 播放器准备完成
    private static final int STEP_AD_ONPREPARE_START_PLAY = 11; // 广告开始播放
    private static final int STEP_ONPREPARE_START_PLAY = 12; // 正片开始播放
    private static final int STEP_AD_LOOP_START_PLAY = 13;//预约回看广告开始播放
    private static final int STEP_LOOP_START_PLAY = 14;//预约回看正片开始播放

    /**
     * Values sent as effecttype; only these two are set, by the HDR10 check at the end of
     * handleGetVinfoResponse.
     */
    private static final int PLAYER_RENDER_EFFECT_UNKNOWN = 0;//未知效果
    private static final int PLAYER_RENDER_EFFECT_HDR10_ENHANCE = 4;//HDR10增强

    private static final String TAG = "TVKReport-vv[TVKBossCmdVvReport.java]";
    private Context mCtx;
    /**
     * Step code to once-per-playback reporter; filled by reportExecutorInit in the constructor and
     * never changed afterwards.
     */
    private Map<Integer, ReportExecutor> mReportExectorMaps = new HashMap<>();
    /**
     * Message code to handler; filled by msgFunctionInit in the constructor and looked up by
     * onEvent for every message that is not a reset code.
     */
    private Map<Integer, MessageExecutor> mMessageHandler = new HashMap<>();
    /**
     * Replaced with a fresh instance by paramsCleanup, so every field returns to its default
     * between playbacks.
     */
    private VvParameters mVvParams = new VvParameters();
    // 记录加载状态
    private int mReportSerialNo = 0;
    /**
     * Set from the open-media parameters before handleVideoInfo runs, because that method uses it
     * to tell URL playback from local playback.
     */
    private String mPlayUrl = "";
    //广告/正片，是否已上报过状态
    private boolean mAdPlayReqStartReported = false;
    private boolean mPlayReqStartReported = false;
    private boolean mAdPlayReqFinishReported = false;
    private boolean mPlayReqFinishReported = false;
    private boolean mAdPlayReadyReported = false;
    private boolean mPlayReadyReported = false;
    private boolean mAdPlayStartReported = false;
    private boolean mPlayStartReported = false;
    private boolean mLoopAdPlayStartReported = false;//预约回看广告开始播放
    private boolean mLoopPlayStartReported = false;//预约回看正片开始播放

    /**
     * reportType receives the step code that was used to look up the executor, so it is always
     * equal to that executor's map key.
     */
    interface ReportExecutor {
        void execute(int reportType, int errorCode);
    }

    /**
     * Has the same parameters as onEvent, which passes them through unchanged.
     */
    interface MessageExecutor {
        void execute(int msg, int arg1, int arg2, String msg2, Object obj);
    }

    /**
     * Both maps must be filled before any onEvent call, because a missing entry silently drops the
     * message or step.
     */
    public TVKBossCmdVvReport(Context context) {
        super(context, CMD);
        mCtx = context;
        msgFunctionInit();
        reportExecutorInit();
    }

    /**
     * message 消息播放信息加载
     */
    private void msgLoad(TVKProperties info, int reportType, boolean isAd) {
        // The base msgLoad runs first; the VV-specific fields below are then added to the same
        // map, and any play entry is removed.
        super.msgLoad(info);

        if (info.has("play")) {
            info.remove("play");
        }

        // upc becomes 1 with the original description when one is known, and 0 with an empty
        // description otherwise.
        if (!TextUtils.isEmpty(TVKCommParams.mOriginalUpc)) {
            info.put(KEY_UPC, UPC_UNICOM);
            info.put(KEY_UPC_DESC, TVKCommParams.mOriginalUpc);
        } else {
            info.put(KEY_UPC, 0);
            info.put(KEY_UPC_DESC, "");
        }
        // source_type is always -1 here; biz_type is added only when the player channel id is
        // non-empty.
        info.put(KEY_SOURCE_TYPE, "-1");
        if(!TextUtils.isEmpty(TVKVersion.getPlayerChannelId())) {
            info.put(KEY_BIZ_TYPE, TVKVersion.getPlayerChannelId());
        }
        //上报requestId,播放序列号等
        if (!TextUtils.isEmpty(mVvParams.mRequestId)) {
            info.put(KEY_REQUEST_ID, mVvParams.mRequestId);
        }
        // The request id and play serial are omitted while they are empty, which is the case for
        // the request id until message 10300 stores one.
        if (!TextUtils.isEmpty(mVvParams.mPlaySerialNum)) {
            info.put(KEY_PLAY_SERIAL_NUM, mVvParams.mPlaySerialNum);
        }
        // Numeric values are sent as strings and keep their defaults until a vinfo response
        // arrives, so an early step reports drm_video 0, pay_type 0 and vodf 0.
        info.put(KEY_DRM_VIDEO, String.valueOf(mVvParams.mIsDrmVideo));
        info.put(KEY_PAY_TYPE, String.valueOf(mVvParams.mPayType));
        //上报真实时间
        info.put(KEY_EVENT_TIME, String.valueOf(System.currentTimeMillis()));
        //视频格式
        info.put(KEY_VIDEO_FORMAT, String.valueOf(mVvParams.mVideoFormat));
        //清晰度码率
        info.put(KEY_DEFN, mVvParams.defn);

        // audioPreviewTime stays -1 unless a vinfo response carried a current audio track.
        info.put(KEY_AUDIO_TYPE, String.valueOf(mVvParams.mAudioType));
        info.put(KEY_AUDIO_PREVIEW_TIME, String.valueOf(mVvParams.mAudioPreViewTime));
        info.put(KEY_VR_VIDEO, String.valueOf(mVvParams.mVrMode));
        info.put(KEY_VIDEO_DLTYPE, Integer.toString(mVvParams.mDlType));
        info.put(KEY_PLAY_MODE, Integer.toString(mVvParams.mPlayType));

        // Logs the play_source value that was just written, which helps match log lines to sent
        // events.
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("reportvv,播放类型(1：在线,2:离线)=").append(mVvParams.mPlayType);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(TAG, builder.toString());

        //视频id
        if (!TextUtils.isEmpty(mVvParams.mVid)) {
            // vid is omitted while empty; cdnid and vod_type below are sent only when positive, so
            // 0 from a live response or the default suppresses them.
            info.put(KEY_PLAYER_ID, mVvParams.mVid);
        }

        if (mVvParams.mCdnId > 0) {
            info.put(KEY_CDN_ID, String.valueOf(mVvParams.mCdnId));
        }

        if (mVvParams.mProgType > 0) {
            info.put(KEY_PROGRAM_TYPE, String.valueOf(mVvParams.mProgType));
        }
        //专辑id
        if (!TextUtils.isEmpty(mVvParams.mCid)) {
            info.put(KEY_CURRENT_PLAY_COVER_ID, mVvParams.mCid);
        }
        //error_code
        info.put(KEY_FIRST_FRAME_OR_URL, String.valueOf(reportType));
        // report_type carries the step code, for example 8 for vinfo complete; getvinfo_errcode is
        // the error that reportEvent stored for this same step.
        info.put(KEY_GETVINFO_ERRCODE, String.valueOf(mVvParams.mGetVinfoStatusCode));

        //该字段1表示已上报过对应的广告阶段，0表示没有
        info.put(KEY_AD_REPORT_STATUS, String.valueOf((isAd ? 1 : 0)));

        //play_status
        info.put(KEY_PLAY_STATUS, String.valueOf(mVvParams.mPlayState));

        //是否是VIP用户
        info.put(KEY_IS_VIP, String.valueOf(mVvParams.mIsVip));

        //播放器类型
        info.put(KEY_PLAYER_TYPE, String.valueOf(mVvParams.mPlayerType));

        //上发序列号
        info.put(KEY_SERIAL_NUM, String.valueOf(mReportSerialNo));
        //使用dlna上报
        info.put(KEY_USING_DLNA, String.valueOf(0));
        //是否是热点视频
        info.put(KEY_IS_HOT_PLAY, Integer.toString(mVvParams.mHotPlayFlag));
        //cmd
        info.put(KEY_CMD, Integer.toString(CMD_VV));
        // dev_manufacturer is the Android device manufacturer string.
        info.put(KEY_DEVMANUFACTURER, Build.MANUFACTURER);

        // drm and enc are the raw vinfo integers; drm_video above is the derived 0/1 form, which
        // is 1 only when drm equals 2.
        info.put(KEY_VINFO_DRM, mVvParams.mDrm);
        info.put(KEY_VINFO_ENC, mVvParams.mEnc);

        //效果类型上报，预留字段
        info.put(KEY_EFFECT_TYPE,mVvParams.mEffectType);

        //功能点id
        info.put(KEY_BIZ_ID,mVvParams.mBizId);
    }

    /**
     * 上报事件
     *
     * @param context 上下文对象
     * @param info    请求参数
     */
    private void sendEvent(final Context context, final TVKProperties info, final String cmd) {
        // Runs on the shared pool, so the map is changed after reportEvent returns; callers must
        // not reuse info once it has been passed in, and reportEvent does not.
        TVKThreadUtil.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                constructCommParams(info);
                // 填充VV上报字段
                String value = TVKVcSystemInfo.getSSID(TVKCommParams.getApplicationContext());
                info.put(KEY_SSID, value);
                value = TVKVcSystemInfo.getBSSID(TVKCommParams.getApplicationContext());
                info.put(KEY_BSSID, value);
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                // rslt is width then height, for example a 1080 by 1920 screen gives "1080*1920".
                builder.append(TVKVcSystemInfo.getScreenWidth(TVKCommParams.getApplicationContext())).append("*")
                        .append(TVKVcSystemInfo.getScreenHeight(TVKCommParams.getApplicationContext()));
                StringOptimizer.recycleStringBuilder(builder);
                final String rslt = builder.toString();
                info.put(KEY_RSLT, rslt);
                boolean isNetOK = TVKVcSystemInfo.isNetworkAvailable(TVKCommParams.getApplicationContext());
                // net_ok is 1 when a network is available and 2 otherwise, never 0.
                info.put(KEY_HAS_NETWORK, String.valueOf(isNetOK ? 1 : 2));
                // 渠道号
                if (!TextUtils.isEmpty(String.valueOf(TVKVcSystemInfo.getMarketId(TVKCommParams.getApplicationContext())))) {
                    info.put(KEY_MARKET_ID, String.valueOf(TVKVcSystemInfo.getMarketId(TVKCommParams.getApplicationContext())));
                }
                // SDK版本
                info.put(KEY_APP_VERSION, TVKVersion.getPlayerVersion());
                // 第三方的APP版本
                value = TVKVcSystemInfo.getAppVersionName(TVKCommParams.getApplicationContext());
                info.put(KEY_THRID_PARTY_APP_VERSION, value);

                // Hands the fully built map to the base class under the event name passed in.
                sendEventInner(context, cmd, info);
            }
        });
    }

    /**
     * 上报执行函数
     *
     * @param reportType 上报类型
     * @param errorCode  错误码
     * @param isAd       是否已上报过对应的广告阶段
     */
    private void reportEvent(int reportType, int errorCode, boolean isAd) {
        // Stored in shared params so that msgLoad can read it; every report overwrites it, so a
        // later step passing 0 resets the value that is sent.
        mVvParams.mGetVinfoStatusCode = errorCode;
        TVKProperties info = new TVKProperties();
        // msgLoad runs on the calling thread, so the playback fields reflect mVvParams at this
        // moment; only the device and network fields are read later on the pool thread.
        msgLoad(info, reportType, isAd);
        sendEvent(mCtx, info, CMD);
    }

    private void reportExecutorInit() {
        // Ad steps always send ad_report_status 0. Example: message 10300 reports step 5 with
        // status 0; a later 10200 reports step 6 with status 1, but without an earlier 10300 it
        // reports step 6 with status 0.
        mReportExectorMaps.put(STEP_AD_GETVINFO_START, new ReportExecutor() {
            @Override
            public void execute(int reportType, int errorCode) {
                if (!mAdPlayReqStartReported) {
                    mAdPlayReqStartReported = true;
                    reportEvent(reportType, errorCode, false);
                }
            }
        });
        // The ad flag is read before the main flag check, so ad_report_status reflects whether the
        // ad step fired before this main step.
        mReportExectorMaps.put(STEP_GETVINFO_START, new ReportExecutor() {
            @Override
            public void execute(int reportType, int errorCode) {
                boolean isAdPlay = mAdPlayReqStartReported;
                if (!mPlayReqStartReported) {
                    mPlayReqStartReported = true;
                    reportEvent(reportType, errorCode, isAdPlay);
                }
            }
        });
        mReportExectorMaps.put(STEP_AD_GETVINFO_COMPLETE, new ReportExecutor() {
            @Override
            public void execute(int reportType, int errorCode) {
                if (!mAdPlayReqFinishReported) {
                    mAdPlayReqFinishReported = true;
                    reportEvent(reportType, errorCode, false);
                }
            }
        });
        // Receives the error parsed from the vinfo response, so this is the only main step that
        // can carry a non-zero getvinfo_errcode.
        mReportExectorMaps.put(STEP_GETVINFO_COMPLETE, new ReportExecutor() {
            @Override
            public void execute(int reportType, int errorCode) {
                boolean isAdPlay = mAdPlayReqFinishReported;
                if (!mPlayReqFinishReported) {
                    mPlayReqFinishReported = true;
                    reportEvent(reportType, errorCode, isAdPlay);
                }
            }
        });
        mReportExectorMaps.put(STEP_AD_ONPREPARE, new ReportExecutor() {
            @Override
            public void execute(int reportType, int errorCode) {
                if (!mAdPlayReadyReported) {
                    mAdPlayReadyReported = true;
                    reportEvent(reportType, errorCode, false);
                }
            }
        });
        mReportExectorMaps.put(STEP_ONPREPARE, new ReportExecutor() {
            @Override
            public void execute(int reportType, int errorCode) {
                boolean isAdPlay = mAdPlayReadyReported;
                if (!mPlayReadyReported) {
                    mPlayReadyReported = true;
                    reportEvent(reportType, errorCode, isAdPlay);
                }
            }
        });
        mReportExectorMaps.put(STEP_AD_ONPREPARE_START_PLAY, new ReportExecutor() {
            @Override
            public void execute(int reportType, int errorCode) {
                if (!mAdPlayStartReported) {
                    mAdPlayStartReported = true;
                    reportEvent(reportType, errorCode, false);
                }
            }
        });
        mReportExectorMaps.put(STEP_ONPREPARE_START_PLAY, new ReportExecutor() {
            @Override
            public void execute(int reportType, int errorCode) {
                boolean isAdPlay = mAdPlayStartReported;
                if (!mPlayStartReported) {
                    mPlayStartReported = true;
                    reportEvent(reportType, errorCode, isAdPlay);
                }
            }
        });
        // The loop playback pair follows the same rule as the other pairs, using its own two
        // flags, which are also cleared by paramsCleanup.
        mReportExectorMaps.put(STEP_AD_LOOP_START_PLAY, new ReportExecutor() {
            @Override
            public void execute(int reportType, int errorCode) {
                if (!mLoopAdPlayStartReported) {
                    mLoopAdPlayStartReported = true;
                    reportEvent(reportType, errorCode, false);
                }
            }
        });
        mReportExectorMaps.put(STEP_LOOP_START_PLAY, new ReportExecutor() {
            @Override
            public void execute(int reportType, int errorCode) {
                boolean isAdPlay = mLoopAdPlayStartReported;
                if (!mLoopPlayStartReported) {
                    mLoopPlayStartReported = true;
                    reportEvent(reportType, errorCode, isAdPlay);
                }
            }
        });
    }

    /**
     * Step codes with no executor are ignored; only the ten STEP_ codes have entries.
     */
    private void reportVV(int reportType, int errorCode) {
        ReportExecutor executor = mReportExectorMaps.get(reportType);
        if (executor != null) {
            executor.execute(reportType, errorCode);
        }
    }

    private void msgFunctionInit() {
        // 获取播放信息开始
        mMessageHandler.put(10005, new MessageExecutor() {
            @Override
            public void execute(int msg, int arg1, int arg2, String msg2, Object obj) {
                // obj is cast without a check, so this message must carry an OpenMediaParam; the
                // URL is stored first because handleVideoInfo reads mPlayUrl, and a new random
                // play serial is made for each open.
                TVKEventParams.OpenMediaParam parmas = (TVKEventParams.OpenMediaParam) obj;
                mPlayUrl = parmas.mSourceUrl;
                //递增SerialNo
                mReportSerialNo++;
                //随机产生uuid
                mVvParams.mPlaySerialNum = UUID.randomUUID().toString();
                //用户信息上报
                handleUserInfo(parmas.mUserInfo);
                //视频信息上报
                handleVideoInfo(parmas.mPlayerVideoInfo);
            }
        });
        //预约回看广告开始播放
        mMessageHandler.put(16400, new MessageExecutor() {
            @Override
            public void execute(int msg, int arg1, int arg2, String msg2, Object obj) {
                // instanceof is already false for null, so vid changes only when a String is
                // passed and otherwise keeps its earlier value.
                if (obj != null && obj instanceof String) {
                    mVvParams.mVid = (String) obj;
                }
                reportVV(STEP_AD_LOOP_START_PLAY, 0);
            }
        });
        //预约回看正片开始播放
        mMessageHandler.put(16401, new MessageExecutor() {
            @Override
            public void execute(int msg, int arg1, int arg2, String msg2, Object obj) {
                if (obj != null && obj instanceof String) {
                    mVvParams.mVid = (String) obj;
                }
                reportVV(STEP_LOOP_START_PLAY, 0);
            }
        });

        // VV第一步
        mMessageHandler.put(10300, new MessageExecutor() {
            @Override
            public void execute(int msg, int arg1, int arg2, String msg2, Object obj) {
                // A null obj stores null, which msgLoad then skips because TextUtils.isEmpty
                // treats null as empty.
                mVvParams.mRequestId = (String) obj;
                //上报vv第一步
                reportVV(STEP_AD_GETVINFO_START, 0);
            }
        });
        // vv获取vinfo第二步
        mMessageHandler.put(10200, new MessageExecutor() {
            @Override
            public void execute(int msg, int arg1, int arg2, String msg2, Object obj) {
                reportVV(STEP_GETVINFO_START, 0);
            }
        });
        // VV开始播放第七步
        mMessageHandler.put(10103, new MessageExecutor() {
            @Override
            public void execute(int msg, int arg1, int arg2, String msg2, Object obj) {
                // play_status is set to 2 before the report, so this event and every later event
                // of the playback carry 2.
                mVvParams.mPlayState = 2;
                reportVV(STEP_ONPREPARE_START_PLAY, 0);
            }
        });
        //Vinfo 成功
        mMessageHandler.put(10201, new MessageExecutor() {
            @Override
            public void execute(int msg, int arg1, int arg2, String msg2, Object obj) {
                // The response is applied before reportVV, so the completion event already carries
                // the pay type, format and definition from it.
                TVKEventParams.GetVInfoResponseParam param = (TVKEventParams.GetVInfoResponseParam) obj;
                handleCGIInfoResponse(param.videoInfo);
                String errcode = param.errorCode;

                // Keeps only the text after the first dot, for example "12.34" becomes "34" and
                // then 34; with no dot, indexOf gives -1 and the whole string is kept; an empty or
                // null code is passed to optInt with default 0.
                int error = TVKUtils.optInt(!TextUtils.isEmpty(errcode) ? errcode.substring(errcode.indexOf(".") + 1) : errcode, 0);
                reportVV(STEP_GETVINFO_COMPLETE, error);
            }
        });
        // 视频准备开始第u4步
        mMessageHandler.put(10102, new MessageExecutor() {
            @Override
            public void execute(int msg, int arg1, int arg2, String msg2, Object obj) {
                reportVV(STEP_ONPREPARE, 0);
            }
        });
        // 广告获取Vinfo成功第u5步
        mMessageHandler.put(10302, new MessageExecutor() {
            @Override
            public void execute(int msg, int arg1, int arg2, String msg2, Object obj) {
                TVKEventParams.AdCgiResponseParam param = (TVKEventParams.AdCgiResponseParam) obj;
                // The ad error code is parsed whole, with no dot splitting, unlike the main vinfo
                // response above.
                int error = TVKUtils.optInt(param.mErrorCode, 0);
                reportVV(STEP_AD_GETVINFO_COMPLETE, error);
            }
        });
        //广告视频准备第u3步
        mMessageHandler.put(10501, new MessageExecutor() {
            @Override
            public void execute(int msg, int arg1, int arg2, String msg2, Object obj) {
                reportVV(STEP_AD_ONPREPARE, 0);
            }
        });

        // 广告获取开始播放
        mMessageHandler.put(10502, new MessageExecutor() {
            @Override
            public void execute(int msg, int arg1, int arg2, String msg2, Object obj) {
                reportVV(STEP_AD_ONPREPARE_START_PLAY, 0);
            }
        });

        //创建播放器完成，记录播放器类型
        mMessageHandler.put(10101, new MessageExecutor() {
            @Override
            public void execute(int msg, int arg1, int arg2, String msg2, Object obj) {
                TVKEventParams.CreatePlayerDoneParam param = (TVKEventParams.CreatePlayerDoneParam) obj;
                // Only the values 1 and 2 are copied; any other type leaves mPlayerType unchanged.
                if (param.mPlayerType == 2) {
                    mVvParams.mPlayerType = 2;
                } else {
                    if (param.mPlayerType == 1) {
                        mVvParams.mPlayerType = 1;
                    }
                }

            }
        });
    }

    @Override
    public void onEvent(int msg, int arg1, int arg2, String msg2, Object obj) {
        // The reset codes skip both the base class and the handler map; all other codes reach the
        // base class first and then the matching handler, if any.
        switch (msg) {
            case 10107:
            case 10108:
            case 10113:
                // 清除临时数据
                paramsCleanup();
                break;
            default: {
                super.onEvent(msg, arg1, arg2, msg2, obj);
                MessageExecutor executor = mMessageHandler.get(msg);
                if (executor != null) {
                    executor.execute(msg, arg1, arg2, msg2, obj);
                }
            }
            break;
        }
    }

    /**
     * A null or non-TVKUserInfo argument leaves mIsVip unchanged, which is 0 after a reset.
     */
    private void handleUserInfo(Object object) {
        if (object instanceof TVKUserInfo) {
            TVKUserInfo info = (TVKUserInfo) object;
            mVvParams.mIsVip = info.isVip() ? 1 : 0;
        }
    }

    /**
     * Play type 1 becomes 3, 2 becomes 1, 3 becomes 2, 4 becomes 4 and 8 becomes 7. Any other type
     * becomes MODE_EXTRA_URL when mPlayUrl is a URL, and MODE_LOCAL otherwise.
     */
    private void handleVideoInfo(Object object) {
        if (object instanceof TVKPlayerVideoInfo) {
            TVKPlayerVideoInfo videoinfo = (TVKPlayerVideoInfo) object;

            if (1 == videoinfo.getPlayType()) {
                mVvParams.mPlayType = MODE_LIVE;
            } else if (2 == videoinfo.getPlayType()) {
                mVvParams.mPlayType = MODE_VOD;
            } else if (3 == videoinfo.getPlayType()) {
                mVvParams.mPlayType = MODE_OFFLINE;
            } else if (4 == videoinfo.getPlayType()) {
                mVvParams.mPlayType = MODE_LOCAL;
            } else if (8 == videoinfo.getPlayType()) {
                mVvParams.mPlayType = MODE_LOOP_VOD;
            } else if (TVKUtils.isUrl(mPlayUrl)) {
                //通过传入url播放（AnyPlay）
                mVvParams.mPlayType = MODE_EXTRA_URL;
            } else {
                mVvParams.mPlayType = MODE_LOCAL;
            }

            mVvParams.mVid = videoinfo.getVid();
            // cid is stored only when it is non-empty and differs from the vid; otherwise the
            // previous value, an empty string after a reset, stays and the key is omitted.
            if (!TextUtils.isEmpty(videoinfo.getCid()) && !videoinfo.getCid().equals(videoinfo.getVid())) {
                mVvParams.mCid = videoinfo.getCid();
            }

            // 是否是热点视频
            if ("hot_video".equalsIgnoreCase(videoinfo.getConfigMapValue("play_window", ""))) {
                mVvParams.mHotPlayFlag = 1;
            } else if ("mini_video".equalsIgnoreCase(videoinfo.getConfigMapValue("play_window", ""))) {
                mVvParams.mHotPlayFlag = 2;
            }

            // vr_video is only ever raised to 1 here; a reset is the only way back to 0.
            if ("1".equals(videoinfo.getConfigMapValue("vr_video", ""))) {
                mVvParams.mVrMode = 1;
            }

            mVvParams.mBizId = videoinfo.getBizId();
        }
    }

    /**
     * When a Jce response is present: status 8 with limit 1 gives 1, limit 0 gives 2, and any
     * other limit gives 9; a status other than 8 gives 0. Without one: st 8 stays 1; st 2 with
     * payCh above 0 gives 2 (for example payCh 3); st 2 with payCh 0 gives 0; anything else gives
     * 9.
     */
    private int payTypeConvert(TVKVideoInfo videoinfo) {
        int payType = PAY_TYPE_UNPAYED;
        if (videoinfo.getJceResponse() != null) {
            if(videoinfo.getStatus() == 8) {
                if(videoinfo.getLimit() != 1) {
                    payType = videoinfo.getLimit() == 0 ? PAY_TYPE_PAYED : PAY_TYPE_NO_DEFI;
                } else {
                    payType = PAY_TYPE_UNPAYED;
                }
            } else {
                payType = PAY_TYPE_NO_NEED_PAY;
            }
        } else {
            int payCh = videoinfo.getPayCh();
            int vinfo_st = videoinfo.getSt();
            if(vinfo_st != 8) {
                payType = (payCh > 0 && PAY_TYPE_PAYED == vinfo_st) ? PAY_TYPE_PAYED :
                        (payCh == 0 && PAY_TYPE_PAYED == vinfo_st) ? PAY_TYPE_NO_NEED_PAY : PAY_TYPE_NO_DEFI;
            }
        }
        return payType;
    }

    private void handleGetVinfoResponse(Object object) {
        // The cast is safe only because handleCGIInfoResponse checks the type before calling this
        // method.
        TVKVideoInfo videoinfo = (TVKVideoInfo) object;
        // Audio fields change only when a current track exists; otherwise the earlier values, by
        // default type 0 and preview -1, are still reported.
        TVKNetVideoInfo.AudioTrackInfo audioinfo = videoinfo.getCurAudioTrack();
        if (audioinfo != null) {
            mVvParams.mAudioPreViewTime = audioinfo.getAudioPrePlayTime();
            mVvParams.mAudioType = audioinfo.getAudioType();
        }
        mVvParams.mVid = videoinfo.getVid();
        mVvParams.mProgType = videoinfo.getType();
        mVvParams.mCdnId = videoinfo.getFirstCdnId();
        // drm_video is 1 only for drm value 2; every other value, including 0, gives 0.
        if (videoinfo.getDrm() == 2)
            mVvParams.mIsDrmVideo = 1;
        else {
            mVvParams.mIsDrmVideo = 0;
        }
        //一些值需要在getvinfo返回后更新
        mVvParams.mPayType = payTypeConvert(videoinfo);

        // Without a current definition, vodf and defn keep their earlier values.
        TVKNetVideoInfo.DefnInfo defninfo = videoinfo.getCurDefinition();
        if (defninfo != null) {
            mVvParams.mVideoFormat = defninfo.getDefnId();
            mVvParams.defn = defninfo.getDefn();
        }
        // 下载类型转换为上报的VV类型
        switch (videoinfo.getDownloadType()) {
            case 3:
                mVvParams.mDlType = DLTYPE_HLS;
                break;
            case 4:
                mVvParams.mDlType = DLTYPE_5MINMP4;
                break;
            case 5:
                mVvParams.mDlType = DLTYPE_20MINMP4;
                break;
            default:
                mVvParams.mDlType = DLTYPE_UNKNOW;
                break;
        }

        mVvParams.mDrm = videoinfo.getDrm();
        mVvParams.mEnc = videoinfo.getEnc();

        // effecttype becomes 4 only when the definition is hdr10, the codec is not 3 and hdr10
        // enhance is 1; otherwise it is 0. If getDefn returns null, equals throws, and the catch
        // logs and keeps the previous value.
        try{
            if(videoinfo.getCurDefinition() != null && videoinfo.getCurDefinition().getDefn().equals("hdr10") && videoinfo.getCurDefinition().getVideoCodec() != 3 && videoinfo.getCurDefinition().getHdr10EnHance() == 1) {
                //HDR10增强
                mVvParams.mEffectType = String.valueOf(PLAYER_RENDER_EFFECT_HDR10_ENHANCE);
            } else {
                mVvParams.mEffectType = String.valueOf(PLAYER_RENDER_EFFECT_UNKNOWN);
            }
        } catch (Exception e ) {
            TVKLogUtil.e(TAG, "bosscmd ,get effect tyep failed!");
        }
    }

    private void handleCGIInfoResponse(Object object) {
        // The live type is tested first, so an object that passes both instanceof checks goes to
        // the live handler; null or any other type changes nothing.
        if (object instanceof TVKLiveVideoInfo) {
            //解析Vinfo返回参数
            handleGetLiveinfoResponse(object);
        } else if (object instanceof TVKVideoInfo) {
            handleGetVinfoResponse(object);
        }
    }

    /**
     * Live pay mapping: ispay 0 with needpay 1 gives 1, ispay 1 with needpay 1 gives 2, and
     * anything else gives 0. vid, drm and download type are not touched on this path.
     */
    private void handleGetLiveinfoResponse(Object object) {
        TVKLiveVideoInfo liveVideoInfo = (TVKLiveVideoInfo) object;
        mVvParams.mCdnId = liveVideoInfo.getCdnId();
        int ispay = liveVideoInfo.getIsPay();
        int needpay = liveVideoInfo.getNeedPay();
        int payType = PAY_TYPE_UNPAYED;
        if (ispay == PAY_TYPE_NO_NEED_PAY && PAY_TYPE_UNPAYED == needpay)
            payType = PAY_TYPE_UNPAYED;
        else if (PAY_TYPE_UNPAYED == ispay && PAY_TYPE_UNPAYED == needpay) {
            payType = PAY_TYPE_PAYED;
        } else {
            payType = PAY_TYPE_NO_NEED_PAY;
        }

        mVvParams.mPayType = payType;

        TVKNetVideoInfo.DefnInfo defninfo = liveVideoInfo.getCurDefinition();
        if (defninfo != null) {
            mVvParams.mVideoFormat = defninfo.getDefnId();
            mVvParams.defn = defninfo.getDefn();
        }
    }

    /**
     * Resets player type to -1 and vip to 0 along with everything else in VvParameters;
     * mReportSerialNo and both maps are kept.
     */
    private void paramsCleanup() {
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
     * Per-playback values that msgLoad reads; until the message that sets a field arrives, its
     * default below is what gets reported.
     */
    private static class VvParameters {
        private String mUpc = ""; // 用户所属运营商
        private String mSsid = "";
        private String mBSsid = "";
        private String mRequestId = "";
        private String mPlaySerialNum = "";

        private String mVid = ""; // 视频id
        private String mCid = ""; // 专辑id
        private String defn = "";

        private int mGetVinfoStatusCode = 0;
        private int mPlayState = 0; // 播放状态
        private int mProgType = 0; // 内置程序
        private int mCdnId = 0;
        private int mIsDrmVideo = 0; // Drm
        private int mPayType = 0; // 付费
        private int mVideoFormat = 0; // 格式
        private int mAudioType = 0;
        private int mPlayType = 0; // 播放类型

        private int mVrMode = 0;
        private int mHotPlayFlag = 0;
        // 用户vip状态
        private int mIsVip = 0;

        /**
         * Stays -1 unless a create-player message reports type 1 or 2.
         */
        private int mPlayerType = DEFAULT_PLAYER;

        private int mNetworkType = 0;
        private int mDlType = DLTYPE_UNKNOW;

        /**
         * -1 means no audio track was seen in a vinfo response.
         */
        private long mAudioPreViewTime = -1;

        // vinfo 的 drm 与 enc
        private int mDrm = 0;
        private int mEnc = 0;

        //效果类型上报，预留字段
        private String mEffectType = "";

        private int mBizId = 0;
    }
}
