/*
 * Collects playback and ad facts from player plugin events into one set of values per session, and
 * turns them into a key-value report sent through TVKReportOptions. onEvent looks up each event
 * code in a map filled by msgFunctionInit, and the handlers update CommonParameters and a few
 * flags. openMediaPlayer resets these for a new session; the first of the three end handlers to
 * run builds the report with msgLoad and sends it on the shared thread pool, after
 * constructCommParams adds device and network fields. When mIsNeedSaveReport is set, a copy can be
 * written to a disk cache under a key made from the flow id and event name. The end handlers and
 * the 10901 handler delete that copy, and copies left from an earlier run are replayed once per
 * process when the first instance is built.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.product;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.plugin.ITVKPluginBase;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.plugin.report.options.TVKReportOptions;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKDiskReadWrite;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/*
处理boss上报共同点
1. startplay
2. play
3. adcall
4. adplay
*/

public abstract class TVKBossCmdReportBase implements ITVKPluginBase
{
    /**
     * Field names for values kept per session in CommonParameters; msgLoad writes them into every
     * report.
     */
    private static final String KEY_IS_HOT_PLAY = "hot_play_flag";
    private static final String KEY_MARKET_ID = "market_id";
    private static final String KEY_AD_CALL = "adcall";
    private static final String KEY_AD_PLAY_TIME = "ad_play_time";
    private static final String KEY_AD_COMPLETE = "ad_play_step";
    private static final String KEY_CURRENT_PLAY_COVER_ID = "ablum";
    private static final String KEY_PLAY_STATUS = "play_status";
    private static final String KEY_AD_TIME = "ad_time";

    /**
     * Field names for app, player and device values, filled partly by msgLoad and partly by
     * constructCommParams.
     */
    private static final String KEY_APP_VERSION = "app_ver";
    private static final String KEY_THRID_PARTY_APP_VERSION = "th3_app";
    private static final String KEY_PLAYER_VER = "player_ver";
    private static final String KEY_PLAY_VER = "play_ver";
    private static final String KEY_BIZ_TYPE = "biz_type";
    private static final String KEY_NETWORK_TYPE = "net_type";
    private static final String KEY_MOBLIE_NETWORK_TYPE = "network_type";
    private static final String KEY_OS_VERSION = "os_ver";
    private static final String KEY_GUID = "guid";
    private static final String KEY_IMEI = "imei";
    private static final String KEY_IMSI = "imsi";
    private static final String KEY_MAC = "mac";
    private static final String KEY_MCC = "mcc";
    private static final String KEY_MNC = "mnc";
    private static final String KEY_DEVID = "devid";
    private static final String KEY_QQ = "qq";
    private static final String KEY_DEVMODEL = "dev_model";
    private static final String KEY_STA_GUID = "sta_guid";

    private static final String KEY_PAY_TYPE = "pay_type";
    private static final String KEY_VUSER_ID = "vuserid";
    private static final String KEY_IS_VIP = "is_vip";

    private static final String KEY_CURRENT_TIME = "current_time";


    private static final String KEY_MAIN_LOGIN = "main_login";
    private static final String KEY_DEVTYPE = "devtype";
    private static final String KEY_OPENID = "openid";
    private static final String KEY_QQ_OPENID = "qq_openid";
    private static final String KEY_WX_OPENID = "wx_openid";

    /**
     * Protected, unlike the other keys; msgLoad writes the accumulated play time under it only
     * when that time is above zero.
     */
    protected static final String KEY_PLAY_DURATION = "play";
    private static final String KEY_REAL_EVENT_TIME = "realEventTime";

    /**
     * Maps an event code to its handler. msgFunctionInit fills it once in the constructor and
     * nothing changes it afterwards, so onEvent reads it without locking.
     */
    private Map<Integer, MessageExecutor> mMessageHandler = new HashMap<Integer,
            MessageExecutor>();
    /**
     * Set by openMediaPlayer from the open parameters; msgLoad merges its report properties into
     * every report.
     */
    public TVKPlayerVideoInfo mPlayerVideoInfo;
    /**
     * Last position seen by the 16000 handler, or the start position given when the media was
     * opened; the handler compares new positions against it.
     */
    protected long mCurrentPosition = 0;
    /**
     * Starts false. The 10016 handler writes a disk copy only while this is true.
     */
    protected boolean mIsNeedSaveReport = false;

    /**
     * Set and cleared by the 10111 and 10112 handlers; for play types 1 and 8 it stops play time
     * from being added.
     */
    private boolean mIsBuffering;
    private boolean isVideoPlaying;
    private Context mCtx = null;
    /**
     * Becomes true once the end-of-play report has been queued, so a second end event sends
     * nothing; only init() clears it.
     */
    private boolean mSendEnable = false;
    private CommonParameters mCommonParams = new CommonParameters();
    private String mEventName = null;
    /**
     * Makes sure only one disk copy is written. Only the 10901 handler clears it; init() leaves it
     * as it is.
     */
    private boolean mSaveFin = false;
    /**
     * Elapsed-realtime mark taken when ad timing starts; 0 means no ad timing is in progress.
     */
    private long mPreAdStartTime = 0;
    private long mPlayStartTime = 0;
    private static final String TAG = "TVKPlayer[TVKBossCmdReportBase.java]";

    /**
     * report bussiness flag
     */
    private static final int PAY_TYPE_NO_DEFI = 9;
    /**
     * Values written under pay_type by processLiveVideoInfo and processVideoInfo.
     */
    private static final int PAY_TYPE_NO_NEED_PAY = 0;
    private static final int PAY_TYPE_UNPAYED = 1;
    private static final int PAY_TYPE_PAYED = 2;
    /**
     * Written under devtype as the string "2" in every report.
     */
    private static final int ANDROID_PHONE_APP = 2;
    /**
     * Play status value that the 10103 handler stores.
     */
    private static final int REPORT_TYPE_STATUS_SMALLWINDOW_STARTPLAY = 2;


    /**
     * Key that stores the event name inside a saved Properties entry, so handleLastMsg can tell
     * which event to resend it as.
     */
    public static final String REPORT_EVENT_ID = "report_event_id";
    /**
     * Disk cache key for this session, built by openMediaPlayer as flow id, underscore, event
     * name; an empty key makes save and delete skip their work.
     */
    public String mSavedKey;
    /**
     * Disk cache shared by every instance. The first constructor creates it under the class lock,
     * using that caller's context.
     */
    public static TVKDiskReadWrite mCache = null;
    /**
     * Static, so the replay of saved reports runs only once per process, no matter how many
     * instances are built.
     */
    private static boolean Init = false;

    /**
     * Registers the handlers, creates the shared cache if it does not exist yet, and queues a
     * one-time replay of saved reports on the thread pool. The replay holds the class lock, so two
     * instances built at the same moment cannot both run it.
     */
    public TVKBossCmdReportBase(Context context, String eventName)
    {
        mCtx = context;
        synchronized (TVKBossCmdReportBase.class) {
            if (mCache == null) {
                mCache = new TVKDiskReadWrite(context, "TVKBossCmdReportBase");
            }
        }
        msgFunctionInit();
        mEventName = eventName;
        //判断是需要把上报的东西存起来
        mIsNeedSaveReport = false;
        //上一次的上报从缓存找，有的话就上报
        TVKThreadUtil.THREAD_POOL_EXECUTOR.execute(new Runnable() {

            @Override
            public void run() {
                synchronized (TVKBossCmdReportBase.class) {
                    if (!Init) {
                        handleLastMsg(mCtx);
                        Init = true;
                    }
                }
            }
        });
    }

    /**
     * Reads every saved Properties entry from the cache and sends each one under the event name
     * stored in it. It calls sendEventInner directly, because the device fields were already added
     * when the entry was saved. A null list, or an exception while reading, means nothing is
     * replayed.
     */
    private void handleLastMsg(Context context) {
        //读取缓存,上一次的上报消息
        ArrayList<Properties> propertiesArrayList;
        try {
            propertiesArrayList = (ArrayList<Properties>) mCache
                    .readAllFile();
            if (propertiesArrayList == null) {
                return;
            }
        } catch (Exception ioe) {
            TVKLogUtil.e(TAG, ioe);
            return;
        }
        for (int i = 0; i < propertiesArrayList.size(); i++) {
            Properties properties = propertiesArrayList.get(i);
            if (properties != null) {
                String eventName = properties.getProperty(REPORT_EVENT_ID);
                //移除事件id
                properties.remove(REPORT_EVENT_ID);
                if (TextUtils.isEmpty(eventName)) {
                    TVKLogUtil.e(TAG, "report saved report message, event name is empty, return");
                    // The loop ends at the first entry that has no event id.
                    break;
                }
                //构造参数
                TVKProperties property = new TVKProperties(properties);
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("report saved report message, eventId:").append(eventName)
                        .append(", params:").append(property);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(TAG, builder.toString());
                //调用sdk上报接口
                sendEventInner(context, eventName, property);
            }
        }

    }

    /**
     * Replaces the whole CommonParameters object, so every value from the previous session is
     * dropped except the flow id. This includes the ad step, which goes back to its default of 50.
     * It also clears the session flags and timers so a new session starts from zero.
     */
    private void init() {
        String flowid = mCommonParams.mFlowId;
        //需要clear一下common里的内容
        mCommonParams = new CommonParameters();
        mCommonParams.mFlowId = flowid;
        mCommonParams.mPlay = 0;
        mIsBuffering = false;
        isVideoPlaying = false;
        mSendEnable = false;
        mPreAdStartTime = 0;
        mPlayStartTime = 0;
        mCurrentPosition = 0;
    }

    /**
     * Writes the per-session fields into param on the calling thread, so the report reflects state
     * at call time even when sending happens later. Both time fields use wall-clock time. The
     * video info's report properties are merged last, so any key they share with the fields above
     * replaces that field.
     */
    protected void msgLoad(TVKProperties param) {
        param.put(KEY_QQ, mCommonParams.mQQ);
        param.put(KEY_STA_GUID, TVKCommParams.getStaGuid());
        //区分播放器渠道
        if (!TextUtils.isEmpty(TVKVersion.getPlayerChannelId())) {
            param.put(KEY_BIZ_TYPE, TVKVersion.getPlayerChannelId());  //业务类型
        }
        param.put(KEY_APP_VERSION, TVKVersion.getPlayerVersion());    //app_版本
        param.put(KEY_THRID_PARTY_APP_VERSION, TVKVcSystemInfo.getAppVersionName(TVKCommParams.getApplicationContext()));   //第三方app版本
        param.put(KEY_PLAYER_VER, TVKVersion.getPlayerVersion());    //player ver
        param.put(KEY_PLAY_VER, TVKVersion.getPlayerVersion());      //play ver
        if (!TextUtils.isEmpty(String.valueOf(TVKVcSystemInfo.getMarketId(TVKCommParams.getApplicationContext())))) {
            param.put(KEY_MARKET_ID, String.valueOf(TVKVcSystemInfo.getMarketId(TVKCommParams.getApplicationContext())));//渠道号
        }

        //根据播放窗口分类：热播播放是1，迷你播放器播放是2，其他为0
        param.put(KEY_IS_HOT_PLAY, mCommonParams.mHotPlayFlag);

        if (!TextUtils.isEmpty(mCommonParams.mAlbum)) {
            param.put(KEY_CURRENT_PLAY_COVER_ID, mCommonParams.mAlbum);
        }
        param.put(KEY_OPENID, mCommonParams.mOpenId);
        // Play time is left out entirely when it is 0, instead of being sent as zero.
        if (mCommonParams.mPlay > 0) {
            param.put(KEY_PLAY_DURATION, mCommonParams.mPlay);
        }
        param.put(KEY_PLAY_STATUS, mCommonParams.mPlayStatus);

        param.put(KEY_AD_CALL, mCommonParams.mAdcall ? 1 : 0);
        param.put(KEY_AD_TIME, mCommonParams.mAdTime);
        param.put(KEY_AD_PLAY_TIME, mCommonParams.mAdPlayTime);
        param.put(KEY_AD_COMPLETE, mCommonParams.mAdPlayStep);
        param.put(KEY_VUSER_ID, mCommonParams.mVuserId);
        //是否vip
        param.put(KEY_IS_VIP, mCommonParams.mIsVip ? 1 : 0);
        //pay_type  付费类型
        param.put(KEY_PAY_TYPE, mCommonParams.mPayType);
        param.put(KEY_REAL_EVENT_TIME, System.currentTimeMillis());
        param.put(KEY_MAIN_LOGIN, mCommonParams.mMainLogin);
        param.put(KEY_QQ_OPENID, mCommonParams.mQQOpenId);
        param.put(KEY_WX_OPENID, mCommonParams.mWXOpenId);
        //当前系统时间
        param.put(KEY_CURRENT_TIME, System.currentTimeMillis());

        //公共上报,固定为安卓平台
        param.put(KEY_DEVTYPE, Integer.toString(ANDROID_PHONE_APP));

        if (mPlayerVideoInfo != null) {
            TVKProperties propertys = mPlayerVideoInfo.getReportInfoProperties();
            if (null!= propertys){
                param.putAll(propertys);
            }
        }
    }

    /**
     * Sends one event through TVKReportOptions. An exception from the tracker is logged and
     * swallowed, and the content is logged either way. It does not add device fields; callers must
     * add them first when they are needed.
     */
    void sendEventInner(Context context, String commandId, TVKProperties params) {
        try {
            TVKReportOptions.trackCustomKVEvent(context, commandId,
                    params.getProperties());
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("Cmd:").append(commandId).append(", Msg Content =>")
                .append(params.toString());
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(TAG, builder.toString());
    }

    /**
     * Adds network type, OS release, device model and the device identifiers. guid and devid both
     * take the device id and are written only when it is non-null; IMEI, IMSI and MAC are written
     * only when non-empty.
     */
    void constructCommParams(TVKProperties param) {
        param.put(KEY_NETWORK_TYPE, TVKVcSystemInfo.getNetWorkType(TVKCommParams.getApplicationContext()));
        param.put(KEY_MOBLIE_NETWORK_TYPE, TVKVcSystemInfo.getNetworkClass(TVKCommParams.getApplicationContext()));
        param.put(KEY_OS_VERSION, android.os.Build.VERSION.RELEASE);
        param.put(KEY_DEVMODEL, android.os.Build.MODEL);
        //guid
        if (TVKVcSystemInfo.getDeviceID(TVKCommParams.getApplicationContext()) != null) {   //guid
            param.put(KEY_GUID, TVKVcSystemInfo.getDeviceID(TVKCommParams.getApplicationContext()));
            param.put(KEY_DEVID, TVKVcSystemInfo.getDeviceID(TVKCommParams.getApplicationContext()));//dev id
        }
        if (!TextUtils.isEmpty(TVKVcSystemInfo.getDeviceIMEI(TVKCommParams.getApplicationContext()))) {
            param.put(KEY_IMEI, TVKVcSystemInfo.getDeviceIMEI(TVKCommParams.getApplicationContext()));    //imei
        }
        if (!TextUtils.isEmpty(TVKVcSystemInfo.getDeviceIMSI(TVKCommParams.getApplicationContext()))) {
            param.put(KEY_IMSI, TVKVcSystemInfo.getDeviceIMSI(TVKCommParams.getApplicationContext()));
        }

        if (!TextUtils.isEmpty(TVKVcSystemInfo.getDeviceMacAddr(TVKCommParams.getApplicationContext()))) {
            param.put(KEY_MAC, TVKVcSystemInfo.getDeviceMacAddr(TVKCommParams.getApplicationContext()));   //mac地址
        }

        if (!TextUtils.isEmpty(String.valueOf(TVKVcSystemInfo.getMCC(TVKCommParams.getApplicationContext())))) {
            param.put(KEY_MCC, String.valueOf(TVKVcSystemInfo.getMCC(TVKCommParams.getApplicationContext())));   //mcc
        }

        if (!TextUtils.isEmpty(String.valueOf(TVKVcSystemInfo.getMNC(TVKCommParams.getApplicationContext())))) {
            param.put(KEY_MNC, String.valueOf(TVKVcSystemInfo.getMNC(TVKCommParams.getApplicationContext())));   //mnc
        }

    }

    /**
     * Hands params to a pool thread, which adds the common device fields and then sends. The
     * caller must not change params after this call, because the pool thread writes into the same
     * object.
     */
    private void sendEvent(final Context ctx, final TVKProperties params, final String cmd) {
        //添加公共参数
        //多线程发送
        TVKThreadUtil.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                constructCommParams(params);
                sendEventInner(ctx, cmd, params);
            }
        });
    }

    /**
     * The key is taken as a parameter when the task is queued, so a later openMediaPlayer that
     * changes mSavedKey does not change which file this task deletes.
     */
    private void delMessage(final String savedKey) {
        //多线程删除
        TVKThreadUtil.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("remove saved report message, key:").append(savedKey);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(TAG, builder.toString());
                if (TextUtils.isEmpty(savedKey)) {
                    TVKLogUtil.i(TAG, "savedkey is empty, return");
                    return;
                }
                mCache.rmFile(savedKey);
            }
        });
    }

    /**
     * Runs msgLoad right away so the saved values match the moment of saving. Device fields, the
     * event id and the file write happen on the pool thread, and that thread reads mSavedKey and
     * mEventName when the task runs.
     */
    void saveMessage() {
        //1.构造参数
        final TVKProperties params = new TVKProperties();
        msgLoad(params);
        //2.多线程写入本地缓存
        TVKThreadUtil.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                constructCommParams(params);
                params.put(REPORT_EVENT_ID, mEventName);
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("save report message, key:").append(mSavedKey)
                        .append(", event id:").append(mEventName).append(", params:")
                        .append(params);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(TAG, builder.toString());
                if (TextUtils.isEmpty(mSavedKey)) {
                    TVKLogUtil.i(TAG, "savedkey is empty, return");
                    return;
                }
                mCache.writeFile(mSavedKey, params.getProperties());
            }
        });
    }

    /**
     * Sends at most one report per session: the first call sets mSendEnable, and later calls
     * return until init() clears it.
     */
    private void playVideoFinish() {
        if (!mSendEnable) {
            mSendEnable = true;
            final TVKProperties property = new TVKProperties();
            msgLoad(property);
            //自身需要的上报去做上报，其他的上报字段，自身去决定
            sendEvent(mCtx, property, mEventName);
        }
    }

    //主要是广告播放的时间
    private void calPreAdPlayTime() {
        // Adds the elapsed ad time and zeroes the start mark, so a second call does not count it
        // twice. Example: a start of 10000 ms and a current time of 13500 ms add 3500 ms to
        // mAdPlayTime.
        if (mPreAdStartTime > 0) {
            mCommonParams.mAdPlayTime += (SystemClock.elapsedRealtime() - mPreAdStartTime);
            mPreAdStartTime = 0;
        }
    }

    private void msgFunctionInit() {
        // The object is cast to OpenMediaParam without a type check; openMediaPlayer itself
        // ignores a null argument.
        mMessageHandler.put(10005, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String arg3, Object object) {
                openMediaPlayer((TVKEventParams.OpenMediaParam) object);
            }
        });
        // Marks the video as playing and sets the play status, which lets the 16000 handler count
        // play time for play types 1 and 8.
        mMessageHandler.put(10103, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String arg3, Object object) {
                mCommonParams.mPlayStatus = REPORT_TYPE_STATUS_SMALLWINDOW_STARTPLAY;
                mPlayStartTime = SystemClock.elapsedRealtime();
                isVideoPlaying = true;
            }
        });
        mMessageHandler.put(10300, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String arg3, Object object) {
                mCommonParams.mAdcall = true;
            }
        });
        mMessageHandler.put(10302, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String arg3, Object object) {
                // The cast assumes the object is an AdCgiResponseParam; the ad duration it carries
                // is reported under ad_time.
                TVKEventParams.AdCgiResponseParam adParam = (TVKEventParams.AdCgiResponseParam) object;
                mCommonParams.mAdTime = adParam.mAdDuration;
            }
        });
        mMessageHandler.put(10502, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String arg3, Object object) {
                // Uses elapsedRealtime, which keeps counting in deep sleep and ignores wall-clock
                // changes, so the ad duration computed later is not thrown off by a clock
                // adjustment.
                mPreAdStartTime = SystemClock.elapsedRealtime();
            }
        });
        //播放结束的几种情况，收到任何一个，结束并上报
        mMessageHandler.put(10107, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String arg3, Object object) {
                isVideoPlaying = false;
                // The ad time is closed out before the report is built, so time for an ad still
                // running is included; the saved copy is deleted because the live report is about
                // to be sent.
                calPreAdPlayTime();
                delMessage(mSavedKey);
                playVideoFinish();
            }
        });
        mMessageHandler.put(10108, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String arg3, Object object) {
                isVideoPlaying = false;
                calPreAdPlayTime();
                delMessage(mSavedKey);
                playVideoFinish();
            }
        });
        mMessageHandler.put(10113, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String arg3, Object object) {
                isVideoPlaying = false;
                calPreAdPlayTime();
                delMessage(mSavedKey);
                playVideoFinish();
            }
        });
        //广告播放结束
        mMessageHandler.put(10503, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String arg3, Object object) {
                //adplaytime
                calPreAdPlayTime();
                // Replaces the default step of 50 in CommonParameters once the ad has finished.
                mCommonParams.mAdPlayStep = 60;
            }
        });
        mMessageHandler.put(10104, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String arg3, Object object) {
                // Stops play-time counting for play types 1 and 8 until the 10103 handler runs
                // again.
                isVideoPlaying = false;
            }
        });
        mMessageHandler.put(10900, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String arg3, Object object) {
                calPreAdPlayTime();
            }
        });
        mMessageHandler.put(10901, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String arg3, Object object) {
                // Clearing mSaveFin lets a later 10016 event write a fresh disk copy after this
                // one is deleted.
                mSaveFin = false;
                delMessage(mSavedKey);
            }
        });
        mMessageHandler.put(10016, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String arg3, Object object) {
                //只存一次
                if (!mSaveFin && mIsNeedSaveReport) {
                    mSaveFin = true;
                    saveMessage();
                }
            }
        });
        mMessageHandler.put(10201, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String arg3, Object object) {
                // Picks the pay-type rule by the concrete class of the video info; a null video
                // info, or any other class, leaves the pay type as it was.
                TVKEventParams.GetVInfoResponseParam vInfoParam = (TVKEventParams.GetVInfoResponseParam) object;
                if (vInfoParam.videoInfo != null) {
                    if (vInfoParam.videoInfo instanceof TVKVideoInfo) {
                        //点播的一些参数记录
                        processVideoInfo(vInfoParam);
                    } else if (vInfoParam.videoInfo instanceof TVKLiveVideoInfo) {
                        //直播相关的一些参数记录
                        processLiveVideoInfo(vInfoParam);
                    }
                }
            }
        });
        mMessageHandler.put(16000, new MessageExecutor() {
            @Override
            public void execute(int about, int seek, int arg2, String arg3, Object object) {
                long pos = (Long) object;
                if (mPlayerVideoInfo != null) {
                    // For play types 1 and 8, time counts only while playing and not buffering.
                    // For other types it counts whenever the position moved: with mCurrentPosition
                    // 5000, a position of 6000 and arg1 of 1000 add 1000, while a repeated 6000
                    // adds nothing.
                    if (mPlayerVideoInfo.getPlayType() ==
                            1 || mPlayerVideoInfo.getPlayType() ==
                            8) {
                        //需要加载完首帧再上报
                        if (isVideoPlaying && !mIsBuffering) {
                            addPlayTime(seek);
                        }
                    } else {
                        if (pos != mCurrentPosition) {
                            addPlayTime(seek);
                        }
                    }
                }
                // The position is stored even when no time was added, so the next comparison uses
                // the latest position.
                mCurrentPosition = (Long) object;
            }
        });

        mMessageHandler.put(10111, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String arg3, Object object) {
                mIsBuffering = true;
            }
        });
        mMessageHandler.put(10112, new MessageExecutor() {
            @Override
            public void execute(int what, int arg1, int arg2, String arg3, Object object) {
                mIsBuffering = false;
            }
        });
    }

    @Override
    public void onEvent(int what, int arg1, int arg2, String arg3, Object object) {
        // Codes with no registered handler are ignored, and a handler runs on whatever thread
        // calls onEvent.
        MessageExecutor messageExecutor = mMessageHandler.get(what);
        if (messageExecutor != null) {
            messageExecutor.execute(what, arg1, arg2, arg3, object);
        }
    }

    /**
     * Live pay type: isPay 0 with needPay 1 gives 1, isPay 1 with needPay 1 gives 2, and any other
     * pair, such as needPay 0, gives 0.
     */
    private void processLiveVideoInfo(TVKEventParams.GetVInfoResponseParam vInfoParam) {
        if (vInfoParam.videoInfo instanceof TVKLiveVideoInfo) {
            TVKLiveVideoInfo liveVideoInfo = (TVKLiveVideoInfo) vInfoParam.videoInfo;
            int isPay = liveVideoInfo.getIsPay();
            int needPay = liveVideoInfo.getNeedPay();
            int payType = PAY_TYPE_NO_NEED_PAY;
            if (0 == isPay && 1 == needPay) {
                payType = PAY_TYPE_UNPAYED;
            } else if (1 == isPay && 1 == needPay) {
                payType = PAY_TYPE_PAYED;
            }
            mCommonParams.mPayType = payType;
        }
    }

    /**
     * On-demand pay type from payCh and st. st 8 gives 1 whatever payCh is. With st 2, payCh above
     * 0 gives 2 and payCh 0 gives 0. Every other pair, such as st 3 or a negative payCh with st 2,
     * gives 9.
     */
    private void processVideoInfo(TVKEventParams.GetVInfoResponseParam vInfoParam) {
        if (vInfoParam.videoInfo instanceof TVKVideoInfo) {
            TVKVideoInfo vodInfo = (TVKVideoInfo) vInfoParam.videoInfo;
            int payType = 0;
            int pay = vodInfo.getPayCh();
            int paid = vodInfo.getSt();
            if (8 == paid) {//点播影片，服务器下发st为8
                payType = PAY_TYPE_UNPAYED;
            } else if (pay > 0 && 2 == paid) {
                payType = PAY_TYPE_PAYED;
            } else if (0 == pay && 2 == paid) {
                payType = PAY_TYPE_NO_NEED_PAY;
            } else {
                payType = PAY_TYPE_NO_DEFI;
            }
            mCommonParams.mPayType = payType;
        }
    }

    /**
     * Starts a new session: it resets state, stores the video info, flow id and start position,
     * and builds the save key. Example: flow id f1 and event name play give the key f1_play. A
     * null param leaves every field unchanged.
     */
    private void openMediaPlayer(TVKEventParams.OpenMediaParam param) {
        if (param != null) {
            init();
            mPlayerVideoInfo = param.mPlayerVideoInfo;
            mCommonParams.mFlowId = param.mFlowId;
            mCurrentPosition = param.mStartPosition;
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(param.mFlowId).append("_").append(mEventName);
            StringOptimizer.recycleStringBuilder(builder);
            mSavedKey = builder.toString();
            int hotVideo = 0;
            if (mPlayerVideoInfo != null) {
                // The play_window value is compared ignoring case, and a missing entry counts as
                // an empty string, which gives flag 0.
                if ("hot_video".equalsIgnoreCase(mPlayerVideoInfo.getConfigMapValue("play_window",
                        ""))) {
                    hotVideo = 1;
                } else if ("mini_video".equalsIgnoreCase(mPlayerVideoInfo.getConfigMapValue
                        ("play_window", ""))) {
                    hotVideo = 2;
                }
                // The album is recorded only when the cid is non-empty and differs from the vid.
                if (!TextUtils.isEmpty(mPlayerVideoInfo.getCid()) && !mPlayerVideoInfo.getCid
                        ().equals(mPlayerVideoInfo.getVid())) {
                    mCommonParams.mAlbum = mPlayerVideoInfo.getCid();
                }
            }
            mCommonParams.mHotPlayFlag = hotVideo;
            TVKUserInfo userInfo = param.mUserInfo;
            if (userInfo != null) {
                mCommonParams.mQQ = userInfo.getUin();
                mCommonParams.mVuserId = userInfo.getVUserId();
                mCommonParams.mOpenId = userInfo.getWxOpenID();
                mCommonParams.mIsVip = userInfo.isVip();
                mCommonParams.mQQOpenId = userInfo.getOpenId();
                mCommonParams.mWXOpenId = userInfo.getWxOpenID();
                int mainLogin = 0;
                // mainLogin becomes 1 for LOGIN_QQ, 2 for LOGIN_WX and 0 for any other login type.
                if (TVKUserInfo.LoginType.LOGIN_QQ == userInfo.getLoginType()) {
                    mainLogin = 1;
                } else if (TVKUserInfo.LoginType.LOGIN_WX == userInfo.getLoginType()) {
                    mainLogin = 2;
                }
                mCommonParams.mMainLogin = mainLogin;
            }
        }
    }

    /**
     * Despite its name, pos is an amount added to the running total, not a position.
     */
    private void addPlayTime(long pos) {
        mCommonParams.mPlay += pos;
    }

    /**
     * Returns the play time gathered in this session; init() sets it back to 0 when a new media is
     * opened.
     */
    public long getPlayTime() {
        return mCommonParams.mPlay;
    }

    /**
     * Per-session values read by msgLoad. init() replaces the whole object, so each field goes
     * back to its Java default, except mAdPlayStep, which starts at 50.
     */
    private static class CommonParameters {
        private String mPlaySource;//播放来源
        private int mPlayno;
        private String mPlayStep;
        private long mPageStep;
        private int mVodf; //清晰度码率
        private long mAppStartTime;
        private long mExitTime;
        private String mAppId;

        private String mAppVer;//app版本
        private String mPageId;
        private String mRefPageId;
        private String mOsVer;//安卓版本号
        private int mMainLogin;//主登陆态
        private String mSeekRecord;//拖动点统计
        private String mQQOpenId;  //qqopenid
        private String mWXOpenId;
        private String mTh3App;//第三方appver
        private String mVid;//视频vid
        private String mIdfa;
        private String mVuserId;
        private String mOmgid;
        private String mBizType;//业务类型
        private String mOpenId;
        private String mPlayerVer;//播放器版本
        private int mAdPlayStep = 50;//Ad播放进度
        private int mLoginType;
        private boolean mAdcall;
        private int mPlayStatus;//播放状态
        private boolean mIsVip;
        private int mPayType; //付费类型
        /**
         * Running play time added by the 16000 handler through addPlayTime.
         */
        private long mPlay;
        private boolean mUseDlna;
        private int mCallType;
        private String mGuid;
        private int mFrom; //业务方
        private String mMarketId; //渠道号
        private String mQQ; //QQ号
        private String mFlowId;
        private String mDevMoel;
        private String mNetType;
        private long mRealEventTime;
        private String mStaGuid;
        private int mVtime;

        //上一次预览时间片段
        private String mLastPreviewSpan;
        //额外信息
        private String mExtraInfo;
        private int mHotPlayFlag; //热播播放状态
        private long mAdTime; //广告总时长
        /**
         * Sum of ad intervals in milliseconds, measured with elapsedRealtime by calPreAdPlayTime.
         */
        private long mAdPlayTime; //广告播放时长
        private String mAlbum; //视频专辑号
        private String mVodAddr; //视频地址

        //report key
        private String mReportKey;

        //report 相关的参数
        private String mReportParams;
        private int mReportType;
    }


    /**
     * One handler in mMessageHandler; it gets the same arguments that onEvent received, including
     * the event code itself.
     */
    interface MessageExecutor {
        void execute(int what, int arg1, int arg2, String arg3, Object object);
    }

}
