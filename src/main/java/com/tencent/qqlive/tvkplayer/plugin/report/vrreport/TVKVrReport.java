/*
 * Turns player lifecycle events into "videostart" and "videofinish" reports, using one record for
 * the current ad clip and one for the main video. handleOpenMedia clears per-play counters and
 * records the flow id and play source. handleGetVinfoResponse fills in duration, definition and
 * pay type, and position updates add up played time. A start event goes out on each ad clip start
 * and on the first play after loading. Finish events go out at ad end, at the next clip start, or
 * at video finish. While the app is in the background, finish snapshots are written to mCache
 * under the flow id and dropped again on return to the foreground. Events whose merged properties
 * carry is_biz_report_ready=0 are held in mCache until handleUpdateParam sees "1" or the video
 * finishes.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.vrreport;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

public class TVKVrReport extends TVKVrReportBase
{
    /**
     * Key looked up in the report properties: "0" makes sendEvent hold events in the cache, and
     * "1" makes handleUpdateParam release them.
     */
    private static final String IS_BIZ_REPORT_READY = "is_biz_report_ready";
    private static final String IS_BIZ_REPORT_READY_VALUE_0 = "0";
    private static final String IS_BIZ_REPORT_READY_VALUE_1 = "1";
    /**
     * Static, so every instance shares it. It is set on media open and set to "" on video finish,
     * which stops later saves and flushes for the ended flow. It is also the prefix of every cache
     * key.
     */
    private static String flow_id = "";
    /**
     * Key stored inside cached Properties so a replay knows which event name to send. It is
     * removed again before the properties are sent.
     */
    private static final String REPORT_EVENT_ID = "report_event_id";

    public static final String EVENTID_START = "videostart";
    public static final String EVENTID_FINISH = "videofinish";
    /**
     * Values written under pay_type; payTypeConvert returns 9 when the limit or st value matches
     * none of its known cases.
     */
    private static final int PAY_TYPE_NO_DEFI = 9;    // 不可以清晰度
    private static final int PAY_TYPE_PAYED = 2;      // 已付费
    private static final int PAY_TYPE_UNPAYED = 1;    // 未付费
    private static final int PAY_TYPE_NO_NEED_PAY = 0;// 免费

    //播放来源
    private static final int MODE_VOD = 1;
    /**
     * Values written under play_source. handleOpenMedia writes the matching literals rather than
     * these names.
     */
    private static final int MODE_OFFLINE = 2;
    private static final int MODE_LIVE = 3;
    private static final int MODE_LOCAL = 4;
    private static final int MODE_EXTRA_URL = 6;
    private static final int MODE_LOOP_VOD = 7;
    private static final int MODE_LOOP_LIVE = 8;
    private static final int MODE_BUSWIFI = 5;

    /**
     * Ad records are built with content type 1 and main video records with 0.
     */
    private static final int CONTENT_TYPE_VIDEO= 0;//内容
    private static final int CONTENT_TYPE_PREAD= 1;//广告

    /**
     * Values returned by updateNetworkType for network_type.
     */
    private static final int NETWORK_TYPE_WIFI = 1;
    private static final int NETWORK_TYPE_2G= 2;
    private static final int NETWORK_TYPE_3G= 3;
    private static final int NETWORK_TYPE_4G= 4;
    private static final int NETWORK_TYPE_LINE = 10;
    private static final int NETWORK_TYPE_UNKNOW = 0;

    /**
     * mAppState starts as FRONTGROUND; handlePlayerExitBackground sets BACKROUND, and foreground
     * entry checks it before dropping a saved snapshot.
     */
    private static final int FRONTGROUND = 1;
    private static final int BACKROUND = 2;

    private Context mContext;
    /**
     * Replaced on media open and on the vinfo response. It is null after resetParam until one of
     * those sets it again.
     */
    private TVKPlayerVideoInfo mPlayerVideoInfo;
    /**
     * In milliseconds: the vinfo duration is multiplied by 1000, so 120 becomes 120000.
     */
    private long mDuration;
    private int mPlayType;
    private String mCurDefn;
    /**
     * Last reported position. It becomes exit_position in the main video finish event.
     */
    private long mCurrentPosition;
    /**
     * Sum of eventArg1 over position updates in which the position moved. It becomes playtime in
     * the finish event.
     */
    private long mVideoPlayerTime;
    private int mAppState = FRONTGROUND;
    private int mPayType;
    /**
     * Kept from clip start to clip eof so the finish event reuses the fields set at start. An
     * empty vid marks that no ad record is open.
     */
    private PlayerNeedReportValue adPlayerNeedReportValue = new PlayerNeedReportValue();
    /**
     * Filled at the first play and completed at finish. An empty vid marks that no main video
     * record is open.
     */
    private PlayerNeedReportValue videoPlayerNeedReportValue = new PlayerNeedReportValue();
    /**
     * Message time of the last ad clip start; ad play time is the eof time minus this value.
     */
    private long mLastAdStartTime = 0;

    /**
     * Limits saving to once per background stay; foreground entry clears it.
     */
    private boolean mSaveFin = false;
    /**
     * Set by handleVideoLoadingEnd and cleared by the first play, so a play after a pause does not
     * send a second start.
     */
    private boolean isFirstStart = true;
    /**
     * True after ad loading starts, so the first clip start has no earlier clip to close.
     */
    private boolean isFirstClip = true;

    public TVKVrReport(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    /**
     * Clears per-play counters first, then takes the video info and flow id from the open
     * parameters. Player play type is mapped to play_source: 1→3, 2→1, 3→2, 4→4, 8→7. Any other
     * type becomes 6 when the source string is a URL and 4 otherwise. For example, play type 5
     * with a URL source gives 6.
     */
    @Override
    public void handleOpenMedia(Message msg) {
        TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]","handleOpenMedia");
        resetParam();
        ITVKVrReport.ReportMessage reportMessage = (ITVKVrReport.ReportMessage) msg.obj;
        TVKEventParams.OpenMediaParam param = (TVKEventParams.OpenMediaParam) reportMessage.eventObject;
        mPlayerVideoInfo =param.mPlayerVideoInfo;
        flow_id= param.mFlowId;
        if(1==mPlayerVideoInfo.getPlayType())
        {
            mPlayType=3;

        }else if(2==mPlayerVideoInfo.getPlayType())
        {
            mPlayType = 1;
        }else if(3==mPlayerVideoInfo.getPlayType())
        {
            mPlayType = 2;
        }else if(4==mPlayerVideoInfo.getPlayType())
        {
            mPlayType = 4;
        }else if (8 == mPlayerVideoInfo.getPlayType())
        {
            mPlayType = 7;
        }else if(TVKUtils.isUrl(param.mSourceUrl))
        {
            mPlayType = 6;
        }
        else
        {
            mPlayType = 4;
        }
    }

    /**
     * Duration comes in seconds and is stored in milliseconds. For on-demand info, the definition
     * and pay type (via payTypeConvert) are also taken. For live info, pay type is 1 when needPay
     * is 1 and isPay is 0, 2 when both are 1, and 0 otherwise. Info of neither type leaves all
     * these fields as they were.
     */
    @Override
    public void handleGetVinfoResponse(Message msg) {
        ITVKVrReport.ReportMessage reportMessage = (ITVKVrReport.ReportMessage) msg.obj;
        TVKEventParams.GetVInfoResponseParam param = (TVKEventParams.GetVInfoResponseParam) reportMessage.eventObject;
        mPlayerVideoInfo = param.playerVideoInfo;
        if(param.videoInfo instanceof TVKVideoInfo ){
            mDuration = param.videoInfo.getDuration() * 1000;
            TVKVideoInfo videoInfo = (TVKVideoInfo) param.videoInfo;
            mCurDefn = videoInfo.getCurDefinition().getDefn();
            mPayType = payTypeConvert(videoInfo);


        }
        if(param.videoInfo instanceof TVKLiveVideoInfo){
            TVKLiveVideoInfo videoInfo = (TVKLiveVideoInfo) param.videoInfo;
            mDuration = videoInfo.getDuration() * 1000;

            int isPay = videoInfo.getIsPay();
            int needPay = videoInfo.getNeedPay();
            int payType = PAY_TYPE_NO_NEED_PAY;
            if(isPay==0&&1==needPay)
                payType = PAY_TYPE_UNPAYED;
            else if(1==isPay&&1==needPay)
                payType =PAY_TYPE_PAYED;
            mPayType = payType;

        }

    }

    @Override
    public void handlePlayerCreateStart(Message msg) {

    }

    @Override
    public void handlePlayerCreateEnd(Message msg) {

    }

    @Override
    public void handleAdCGIStart(Message msg) {

    }

    @Override
    public void handleAdCGIEnd(Message msg) {

    }

    @Override
    public void handleGetVinfoStart(Message msg) {

    }

    @Override
    public void handleGetVKeyStart(Message msg) {

    }

    @Override
    public void handleGetVKeyEnd(Message msg) {

    }

    @Override
    public void handleAdLoadingLoadingStart(Message msg) {

    }

    @Override
    public void handleAdLoadingLoadingEnd(Message msg) {

    }

    /**
     * Re-arms the first-clip flag so the coming clip start does not try to close a clip.
     */
    @Override
    public void handleAdLoadingPlayStart(Message msg) {
        TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]"," ad start");
        isFirstClip = true;
    }

    /**
     * Closes and sends the record of the last ad clip. Earlier clips were already closed by
     * handleClipStart.
     */
    @Override
    public void handleAdLoadingPlayEnd(Message msg) {
        TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]"," ad end");
        adClipEofReport(msg,false);

    }

    /**
     * Each later clip start first finishes the previous clip, which works because only one ad
     * record exists. With clips A and B: A's start sends start(A); B's start sends finish(A) and
     * then start(B); ad end sends finish(B).
     */
    @Override
    public void handleClipStart(Message msg) {
        if(!isFirstClip){
            TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]"," ad clip eof");
            adClipEofReport(msg,false);
        }
        TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]"," ad clip start");
        adClipStartReport(msg);
        isFirstClip = false;
    }


    @Override
    public void handleClipEof(Message msg) {

    }

    @Override
    public void handleVideoLoadingStart(Message msg) {

    }

    /**
     * Arms the start flag so the next play sends the main video start event.
     */
    @Override
    public void handleVideoLoadingEnd(Message msg) {
        TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]","handleVideoLoadingEnd");
        isFirstStart = true;

    }

    /**
     * Only the first play after loading builds and sends the video start record; later plays do
     * nothing.
     */
    @Override
    public void handlePlayerPlay(Message msg) {
        TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]","handlePlayerPlay");

        if(isFirstStart){
            TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]","video start");
            playerVideoStart(msg);
            isFirstStart = false;
        }
    }

    @Override
    public void handlePlayerPause(Message msg) {

    }

    @Override
    public void handlePlayerResume(Message msg) {

    }

    @Override
    public void handleSecondBufferingStart(Message msg) {

    }

    @Override
    public void handleSecondBufferingEnd(Message msg) {

    }

    @Override
    public void handleSecondBufferingFin(Message msg) {

    }

    @Override
    public void handleSeekStart(Message msg) {

    }

    @Override
    public void handleSeekEnd(Message msg) {

    }

    @Override
    public void handlePlayerSpeedRatioChanged(Message msg) {

    }

    @Override
    public void handleSwitchDefLoadingStart(Message msg) {

    }

    @Override
    public void handleSwitchDefLoadingEnd(Message msg) {

    }

    @Override
    public void handleSwitchDefStart(Message msg) {

    }

    @Override
    public void handleSwitchDefEnd(Message msg) {

    }

    @Override
    public void handleDeviceInfo(Message msg) {

    }

    @Override
    public void handleIsUseProxy(Message msg) {

    }

    /**
     * Only Long payloads are used. Elapsed time in eventArg1 is added only when the position
     * differs from the last one. Starting from 0 with arg1=500: positions 1000, 1000, 1500 add
     * 500, 0 and 500, which gives a played time of 1000.
     */
    @Override
    public void handlePositionUpdate(Message msg) {
        ITVKVrReport.ReportMessage reportMessage = (ITVKVrReport.ReportMessage) msg.obj;
        if (reportMessage.eventObject instanceof Long) {
            long position = (Long) reportMessage.eventObject;
            // accumulate played time only while the position moves
            if (position != mCurrentPosition) {
                mVideoPlayerTime = reportMessage.eventArg1 + mVideoPlayerTime;
            }
            mCurrentPosition = position;
        }
    }

    /**
     * Only marks the background state; saving is done separately by handlePlayerSaveReportData.
     */
    @Override
    public void handlePlayerExitBackground(final Message msg) {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("handlePlayerExitBackground, ")
                .append(mSyncThread.getThreadId());
        StringOptimizer.recycleStringBuilder(logBuilder);
        TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]", logBuilder.toString());
        mAppState = BACKROUND;
    }

    /**
     * Removes the finish snapshot stored under flowId_videofinish. An empty flow id is skipped,
     * and cache errors are logged and swallowed.
     */
    private void delMessage(String flowId)
    {
        if(!TextUtils.isEmpty(flowId)){
            try {
                mCache.rmFile(getSaveKey(flowId));
                TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]","remove cache File");
            } catch (Exception e) {
                TVKLogUtil.e("TVKReport-vrreport[TVKVrReportBase.java]",e);
            }

        }

    }

    /**
     * Playback continues after returning from the background, so the snapshot saved there is
     * dropped to stop it being replayed as a second finish. Clearing mSaveFin lets the next
     * background stay save again.
     */
    @Override
    public void handlePlayerEnterForeground(final Message msg)
    {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("handlePlayerEnterForeground, ")
                .append(mSyncThread.getThreadId());
        StringOptimizer.recycleStringBuilder(logBuilder);
        TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]", logBuilder.toString());
        if(mAppState==BACKROUND)
        {
            delMessage(flow_id);
        }
        mAppState = FRONTGROUND;
        mSaveFin=false;
    }

    /**
     * Acts only while a flow is open and only once per background stay. The video snapshot is
     * saved before the ad snapshot. With isSave true, neither record is reset, so a real finish
     * can still be sent later.
     */
    @Override
    public void handlePlayerSaveReportData(final Message msg) {
        if(!TextUtils.isEmpty(flow_id) && !mSaveFin){
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("handlePlayerSaveReportData, ")
                    .append(mSyncThread.getThreadId());
            StringOptimizer.recycleStringBuilder(logBuilder);
            TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]", logBuilder.toString());
            playerVideoFinish(msg,true);
            adClipEofReport(msg,true);
            mSaveFin = true;
        }


    }

    @Override
    public void handlePlayerRealtimeInfoChanged(Message msg) {

    }

    @Override
    public void handlePlayerDecodeMode(Message msg) {

    }

    @Override
    public void handlePlayerSubDecodeMode(Message msg) {

    }

    @Override
    public void handleDownloadProgressUpdate(Message msg) {


    }

    @Override
    public void handleDownloadKitCdnUrlUpdate(Message msg) {

    }

    @Override
    public void handleDownloadKitCdnInfoUpate(Message msg) {

    }

    @Override
    public void handleDownloadKitProtocolUpdate(Message msg) {

    }

    @Override
    public void handleDownloadKitDownLoadStatusUpdate(Message msg) {

    }

    /**
     * Sends the real finish, then clears the shared flow id so save and flush calls ignore this
     * flow afterwards.
     */
    @Override
    public void handlePlayVideoFinish(Message msg) {
        TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]","video end");
        playerVideoFinish(msg,false);
        flow_id = "";
    }

    @Override
    public void handleVideoFirstVideoDecodeStart(Message msg) {

    }

    @Override
    public void handleVideoFirstFrameStart(Message msg) {

    }

    @Override
    public void handleVideoPtsSkip(Message msg) {

    }

    @Override
    public void handleAudioPtsSkip(Message msg) {


    }

    @Override
    public void handleSubTitleLoadStart(Message msg) {

    }

    @Override
    public void handleSubTitleLoadEnd(Message msg) {

    }

    @Override
    public void handleSwitchAudioStart(Message msg) {

    }

    @Override
    public void handleSwitchAudioStartToPlayer(Message msg) {

    }

    @Override
    public void handleSwitchAudioLoadingStart(Message msg) {


    }

    @Override
    public void handleSwitchAudioEnd(Message msg) {

    }

    /**
     * Replays every cached Properties using the event id stored inside it, with the context passed
     * in. A null read or a read error ends the call. An entry with an empty event id stops the
     * loop, so later entries are not sent. Entries are not removed from the cache here.
     */
    @Override
    public void handleLastMsg(Context context) {
        ArrayList<Properties> msgQueue;
        try {
            msgQueue = (ArrayList<Properties>) mCache.readAllFile();
            if (msgQueue == null) {
                return;
            }
        }catch (Exception e){
            TVKLogUtil.e("TVKReport-vrreport[TVKVrReportBase.java]",e);
            return;
        }

        for (int i = 0; i < msgQueue.size(); i++) {
            if (msgQueue.get(i) instanceof Properties) {
                Properties prop = msgQueue.get(i);
                if (prop != null) {
                    final Properties reportProperties = prop;
                    String eventId = reportProperties.getProperty(REPORT_EVENT_ID);
                    reportProperties.remove(REPORT_EVENT_ID);
                    if (TextUtils.isEmpty(eventId)) {
                        TVKLogUtil.e("TVKReport-vrreport[TVKVrReportBase.java]", "report saved report message, event name is empty, return");
                        return;
                    }
                    TVKProperties tvkProperties = new TVKProperties(reportProperties);
                    StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("report cache File, eventId:")
                            .append(eventId);
                    StringOptimizer.recycleStringBuilder(logBuilder);
                    TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]", logBuilder.toString());
                    sendEventInner(context,eventId, tvkProperties);
                }
            }
        }

    }

    /**
     * Does nothing unless the business report properties define is_biz_report_ready. Only "1",
     * compared case-insensitively, triggers a flush of held events on the thread pool; "0" or any
     * other value leaves them held.
     */
    @Override
    public void handleUpdateParam(Message msg) {

        if(null != mPlayerVideoInfo){
            if(!mPlayerVideoInfo.getReportInfoProperties().getProperties().containsKey(IS_BIZ_REPORT_READY)){
                TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]","vr update event: not setting IS_BIZ_REPORT_READY");
                return;
            }
            final String bizReportState = mPlayerVideoInfo.getReportInfoProperties().getProperties().getProperty(IS_BIZ_REPORT_READY);
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder()
                    .append("vr update event: IS_BIZ_REPORT_READY=").append(bizReportState);
            StringOptimizer.recycleStringBuilder(logBuilder);
            TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]", logBuilder.toString());
            if(IS_BIZ_REPORT_READY_VALUE_1.equalsIgnoreCase(bizReportState)){
                TVKThreadUtil.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        reportStoreEvent();
                    }
                });
            }
        }

    }

    /**
     * Property names used in every report built by handleCommonParam.
     */
    private static class PlayerNeedReportKey {
        static String DEV_MODEL = "dev_model";
        static String DEV_BRAND = "dev_brand";//厂商
        static String SCREEN_WIDTH = "screen_width";
        static String SCREEN_HEIGHT = "screen_height";
        static String NETWORK_TYPE = "network_type";
        static String OS = "os";
        static String OS_VRSN = "os_vrsn";
        static String JIBRK = "jlbrk";
        static String APP_VR = "app_vr";
        static String BIZ_TYPE="biz_type";
        static String PLAYER_VER="player_ver";
        static String VID = "vid";
        static String DURATION = "duration";
        static String AD_DURATION="ad_duration";
        static String PLAY_TIME = "playtime";
        static String AD_PLAY_TIME="ad_playtime";
        static String PLAY_SOURCE = "play_source";
        static String USE_DLNA= "use_dlna";
        //未付费 1，已付费 2，免费 0
        static String PAY_TYPE="pay_type";
        static String EXIT_POSITION="exit_position";
        static String CONTENT_TYPE="content_type";
        static String FLOW_ID="flow_id";
        static String DEF_N="defn";
    }

    /**
     * Stores the message time as the clip start and rebuilds the ad record from AdClipMediaParam.
     * Video duration and play time are 0, ad duration is taken from the parameter, play source is
     * fixed at 1, and pay type is free. The record is then sent as a start event.
     */
    private void adClipStartReport(final Message msg) {
        ITVKVrReport.ReportMessage reportMessage = (ITVKVrReport.ReportMessage) msg.obj;
        final TVKEventParams.AdClipMediaParam param = (TVKEventParams.AdClipMediaParam) reportMessage.eventObject;
        mLastAdStartTime = reportMessage.mCurrentTime;
        adPlayerNeedReportValue.reset();
        adPlayerNeedReportValue.flowId = flow_id;
        adPlayerNeedReportValue.vid = param.vid;
        adPlayerNeedReportValue.duration = 0;
        adPlayerNeedReportValue.playtime =  0;
        adPlayerNeedReportValue.adDuration = param.duration;
        adPlayerNeedReportValue.adPlayTime = 0;
        adPlayerNeedReportValue.playSource=1;
        //未付费 1，已付费 2，免费 0
        adPlayerNeedReportValue.payType=PAY_TYPE_NO_NEED_PAY;
        adPlayerNeedReportValue.contentType = CONTENT_TYPE_PREAD;
        adPlayerNeedReportValue.exitPosition = 0;
        sendStartEvent(adPlayerNeedReportValue);

    }

    /**
     * Skipped when no ad record is open. Play time is the current time minus the clip start. For
     * example, start 10000 and eof 25000 with ad duration 15000 gives 15000; eof 30000 gives
     * 20000, which exceeds the duration, so the stored adPlayTime is kept instead. After a save,
     * mLastAdStartTime is 0, so a later eof usually exceeds the duration and reuses the saved
     * value.
     */
    private void adClipEofReport(final Message msg,boolean isSave) {

        if(!TextUtils.isEmpty(adPlayerNeedReportValue.vid))
        {
            ITVKVrReport.ReportMessage reportMessage = (ITVKVrReport.ReportMessage) msg.obj;

            long adPlayTime = reportMessage.mCurrentTime-mLastAdStartTime;

            if(adPlayTime > adPlayerNeedReportValue.adDuration){
                adPlayTime = adPlayerNeedReportValue.adPlayTime;
            }
            mLastAdStartTime = 0;
            adPlayerNeedReportValue.adPlayTime = adPlayTime;
            adPlayerNeedReportValue.exitPosition = adPlayerNeedReportValue.adPlayTime;
            // A real finish resets the record, and the empty vid makes any further eof for the
            // same clip a no-op. A save keeps the record for the real finish.
            if(!isSave){
                sendFinishEvent(adPlayerNeedReportValue);
                adPlayerNeedReportValue.reset();
            }else{
                saveFinishEvent(adPlayerNeedReportValue);
            }


        }

    }

    /**
     * Builds the main video record from state gathered by the open media and vinfo handlers:
     * duration in milliseconds, play source, pay type and definition. Ad fields are zero.
     */
    private void playerVideoStart(final Message msg) {
        videoPlayerNeedReportValue.reset();
        videoPlayerNeedReportValue.flowId = flow_id;
        videoPlayerNeedReportValue.vid = mPlayerVideoInfo.getVid();
        videoPlayerNeedReportValue.duration = mDuration;
        videoPlayerNeedReportValue.playtime = 0;
        videoPlayerNeedReportValue.adDuration = 0;
        videoPlayerNeedReportValue.adPlayTime = 0;
        videoPlayerNeedReportValue.playSource=mPlayType;
        videoPlayerNeedReportValue.payType = mPayType;
        videoPlayerNeedReportValue.contentType = CONTENT_TYPE_VIDEO;
        videoPlayerNeedReportValue.exitPosition = 0;
        videoPlayerNeedReportValue.defn = mCurDefn;
        sendStartEvent(videoPlayerNeedReportValue);

    }
    /**
     * playtime and exit_position are taken from the position updates, and the definition is read
     * again in case it changed. After a real finish, the snapshot key is deleted again and the
     * record is reset, so a repeated finish sends nothing.
     */
    private void playerVideoFinish(final Message msg,boolean isSave) {
        // Held events of this flow go out before the finish event. A background snapshot of this
        // flow is dropped first, so it is not sent as a second finish.
        if(!isSave) {
            delMessage(flow_id);
            reportStoreEvent();
        }
        if(!TextUtils.isEmpty(videoPlayerNeedReportValue.vid)){
            videoPlayerNeedReportValue.playtime = mVideoPlayerTime;
            videoPlayerNeedReportValue.exitPosition = mCurrentPosition;
            videoPlayerNeedReportValue.defn = mCurDefn;
            if(!isSave){
                sendFinishEvent(videoPlayerNeedReportValue);
                delMessage(flow_id);
                videoPlayerNeedReportValue.reset();
            }else{
                saveFinishEvent(videoPlayerNeedReportValue);
            }


        }

    }

    /**
     * Cellular class is checked before connection type, so class 4, 3 or 2 decides the result
     * whatever the type is. Otherwise type 1 gives wifi (1), type 5 gives line (10), and anything
     * else gives 0. For example, class 0 with type 1 returns 1.
     */
    private int updateNetworkType(Context context)
    {
        int networkType = NETWORK_TYPE_UNKNOW;

        int netWorkClass = TVKVcSystemInfo.getNetworkClass(context);
        int netWorkType = TVKVcSystemInfo.getNetWorkType(context);

        if (4 == netWorkClass) {
            networkType = NETWORK_TYPE_4G;
        } else if (3 == netWorkClass) {
            networkType = NETWORK_TYPE_3G;
        } else if (2 == netWorkClass) {
            networkType = NETWORK_TYPE_2G;
        } else if (1 == netWorkType) {
            networkType = NETWORK_TYPE_WIFI;
        } else if (5 == netWorkType) {
            networkType = NETWORK_TYPE_LINE;
        }

        return networkType;
    }

    /**
     * With a jce response: status 8 gives 1 for limit 1, 2 for limit 0 and 9 for any other limit;
     * any other status gives 0. Without one: st 8 gives 1; st 2 gives 2 when payCh is above 0 and
     * 0 when it equals 0; every other case, including a negative payCh, gives 9.
     */
    private int payTypeConvert(TVKVideoInfo videoInfo) {
        int payType =PAY_TYPE_UNPAYED;
        if(null!= videoInfo.getJceResponse()){
            if(8==videoInfo.getStatus()){
                if(1 == videoInfo.getLimit()){
                    payType = PAY_TYPE_UNPAYED;
                }else if(0 ==videoInfo.getLimit()){
                    payType = PAY_TYPE_PAYED;
                }else{
                    payType = PAY_TYPE_NO_DEFI;
                }
            }else{
                payType = PAY_TYPE_NO_NEED_PAY;
            }
        }else{
            int payCh = videoInfo.getPayCh();
            int st = videoInfo.getSt();
            if(8 == st){
                payType = PAY_TYPE_UNPAYED;
            }else if(payCh>0&&2 == st){
                payType = PAY_TYPE_PAYED;
            }else if(payCh==0&&2 == st){
                payType = PAY_TYPE_NO_NEED_PAY;
            }else{
                payType = PAY_TYPE_NO_DEFI;
            }
        }
        return payType;
    }

    /**
     * String.replace removes every "V", so "V1.0" becomes "1.0". Empty or null names are returned
     * unchanged.
     */
    private String getAppVersion(Context context) {
        String appVersion = "";
        appVersion = TVKVcSystemInfo.getAppVersionName(context);
        if (!TextUtils.isEmpty(appVersion)) {
            if (appVersion.contains("V")) {
                appVersion = appVersion.replace("V", "");
            }
        }

        return appVersion;
    }

    /**
     * Same "V" stripping as getAppVersion, applied to the player version.
     */
    private String getPlayerVersion() {
        String appVersion = TVKVersion.getPlayerVersion();
        if (!TextUtils.isEmpty(appVersion)) {
            if (appVersion.contains("V")) {
                appVersion = appVersion.replace("V", "");
            }
        }
        return appVersion;
    }

    /**
     * Goes through sendEvent, so the start may be held in the cache instead of sent.
     */
    public void sendStartEvent(PlayerNeedReportValue value) {

        sendEvent(EVENTID_START, handleCommonParam(value));

    }

    public void sendFinishEvent(PlayerNeedReportValue value) {

        sendEvent(EVENTID_FINISH, handleCommonParam(value));

    }

    /**
     * Writes the snapshot straight to the cache, without the held check, under flowId_videofinish.
     * The event id is embedded so handleLastMsg and reportStoreEvent can send it later.
     */
    public void saveFinishEvent(PlayerNeedReportValue value) {

        TVKProperties tvkProperties = handleCommonParam(value);
        tvkProperties.put(REPORT_EVENT_ID, "videofinish");
        String key = getSaveKey(flow_id);
        if (!TextUtils.isEmpty(key)) {
            mCache.writeFile(key, tvkProperties.getProperties());
            TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]","cache write File");
        }


    }

    /**
     * Builds flowId + "_videofinish", for example "abc" becomes "abc_videofinish". delMessage uses
     * the same key, so a saved snapshot and its deletion always match.
     */
    private String getSaveKey(String flowId){

        StringBuilder strBuilder = StringOptimizer.obtainStringBuilder().append(flowId).append("_").append(EVENTID_FINISH);
        StringOptimizer.recycleStringBuilder(strBuilder);
        return strBuilder.toString();

    }

    /**
     * Builds the full property set for one record: device, screen, network, OS, app and player
     * versions, then the record fields. The VR report info from the video info is added last.
     * sendEvent looks for is_biz_report_ready in this result.
     */
    private TVKProperties handleCommonParam(PlayerNeedReportValue value) {
        TVKProperties properties = new TVKProperties();
        properties.put(PlayerNeedReportKey.DEV_MODEL, Build.MODEL);
        properties.put(PlayerNeedReportKey.DEV_BRAND, Build.MANUFACTURER);
        properties.put(PlayerNeedReportKey.SCREEN_WIDTH,TVKUtils.getScreenWidth(mContext));
        properties.put(PlayerNeedReportKey.SCREEN_HEIGHT,TVKUtils.getScreenHeight(mContext));
        properties.put(PlayerNeedReportKey.NETWORK_TYPE,updateNetworkType(mContext));
        properties.put(PlayerNeedReportKey.OS, "android");
        properties.put(PlayerNeedReportKey.OS_VRSN, String.format("android %s", Build.VERSION.RELEASE));
        properties.put(PlayerNeedReportKey.JIBRK, 0);
        properties.put(PlayerNeedReportKey.APP_VR, getAppVersion(mContext));
        properties.put(PlayerNeedReportKey.BIZ_TYPE, TVKVersion.getPlatform());
        properties.put(PlayerNeedReportKey.PLAYER_VER, getPlayerVersion());
        properties.put(PlayerNeedReportKey.USE_DLNA, String.valueOf(0));
        properties.put(PlayerNeedReportKey.VID, value.vid);
        properties.put(PlayerNeedReportKey.DURATION, value.duration);
        properties.put(PlayerNeedReportKey.AD_DURATION, value.adDuration);
        properties.put(PlayerNeedReportKey.PLAY_TIME, value.playtime);
        properties.put(PlayerNeedReportKey.AD_PLAY_TIME, value.adPlayTime);
        properties.put(PlayerNeedReportKey.PLAY_SOURCE, value.playSource);
        properties.put(PlayerNeedReportKey.PAY_TYPE, value.payType);
        properties.put(PlayerNeedReportKey.EXIT_POSITION, value.exitPosition);
        properties.put(PlayerNeedReportKey.CONTENT_TYPE, value.contentType);
        properties.put(PlayerNeedReportKey.FLOW_ID, value.flowId);
        properties.put(PlayerNeedReportKey.DEF_N, value.defn);
        if (null != mPlayerVideoInfo) {
            TVKProperties reportInfo = mPlayerVideoInfo.getVRReportInfoProperties();
            if (null != reportInfo) {
                properties.putAll(reportInfo);
            }

        }

        return properties;
    }

    /**
     * Synchronized together with reportStoreEvent, so holding and flushing do not interleave on
     * this instance. Only the value "0" holds the event; a missing key or any other value sends it
     * at once.
     */
    private synchronized void sendEvent(final String eventID, final TVKProperties properties) {

        if (properties.has(IS_BIZ_REPORT_READY) && IS_BIZ_REPORT_READY_VALUE_0.equalsIgnoreCase(properties.getProperties().getProperty(IS_BIZ_REPORT_READY))) {
            storeEvent(properties, eventID);
        } else {
            sendEventInner(mContext, eventID, properties);
        }
    }

    /**
     * Embeds the event id, then writes under flowId_eventId_vid on the thread pool. For example,
     * flow "abc", start, vid "v1" gives "abc_videostart_v1". The Properties object is captured
     * before the task runs.
     */
    private void storeEvent(TVKProperties properties, String eventID) {
        properties.put(REPORT_EVENT_ID, eventID);
        final String subKey = getSubSaveKey(properties, eventID);
        StringBuilder audioTrackLogBuilder = StringOptimizer.obtainStringBuilder();
        audioTrackLogBuilder.append("save message, key:").append(subKey).append(", event id:").append(eventID)
                .append(", params:").append(properties);
        StringOptimizer.recycleStringBuilder(audioTrackLogBuilder);
        TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]", audioTrackLogBuilder.toString());
        final Properties mProperties = properties.getProperties();
        TVKThreadUtil.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                mCache.writeFile(subKey, mProperties);
            }
        });
    }

    /**
     * Key layout is flow id, event id and vid joined by "_". Including the vid keeps the start
     * events of different ad clips in one flow under separate keys.
     */
    private String getSubSaveKey(TVKProperties properties, String eventID) {
        StringBuilder strBuilder = StringOptimizer.obtainStringBuilder();
        strBuilder.append(flow_id).append("_").append(eventID).append("_").append(properties.getProperties().get(PlayerNeedReportKey.VID));
        StringOptimizer.recycleStringBuilder(strBuilder);
        return strBuilder.toString();
    }

    /**
     * Sends every cached entry whose key contains the current flow id and then removes it. That
     * match also covers the flowId_videofinish snapshot, which is why playerVideoFinish deletes it
     * before flushing. A failed read, including a null map, is logged and ends the flush. An empty
     * event id breaks the loop and leaves the remaining entries.
     */
    private synchronized void reportStoreEvent() {
        Map<String, Properties> map;
        try {
            map = mCache.readAllFileForMap();
            StringBuilder audioTrackLogBuilder = StringOptimizer.obtainStringBuilder();
            audioTrackLogBuilder.append("vr reportStoreEvent: , size=").append(map.size());
            StringOptimizer.recycleStringBuilder(audioTrackLogBuilder);
            TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]", audioTrackLogBuilder.toString());
        } catch (Exception e) {
            TVKLogUtil.e("TVKReport-vrreport[TVKVrReportBase.java]", e);
            return;
        }

        for(Map.Entry<String,Properties> entry : map.entrySet()) {
            String subKey = entry.getKey();
            if(!TextUtils.isEmpty(subKey) && !TextUtils.isEmpty(flow_id) && subKey.contains(flow_id)) {
                Properties map1 = map.get(subKey);
                if(map1 != null) {
                    String eventId = map1.getProperty(REPORT_EVENT_ID);
                    map1.remove(REPORT_EVENT_ID);
                    if(TextUtils.isEmpty(eventId)) {
                        TVKLogUtil.e("TVKReport-vrreport[TVKVrReportBase.java]", "report saved report message, event name is empty, return");
                        break;
                    }

                    // Current business report properties are copied over the stored ones, so held
                    // events go out with the latest values, such as is_biz_report_ready=1.
                    TVKProperties tvkProperties = new TVKProperties(map1);
                    if (null != mPlayerVideoInfo) {

                        TVKProperties reportInfo = mPlayerVideoInfo.getReportInfoProperties();
                        improvementProprietiesData(tvkProperties, reportInfo);
                    }

                    StringBuilder audioTrackLogBuilder = StringOptimizer.obtainStringBuilder();
                    audioTrackLogBuilder.append("report saved message, eventId:").append(eventId);
                    StringOptimizer.recycleStringBuilder(audioTrackLogBuilder);
                    TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]", audioTrackLogBuilder.toString());
                    sendEventInner(mContext, eventId, tvkProperties);
                    mCache.rmFile(subKey);
                }
            }
        }
    }

    /**
     * Copies each entry of the second set into the first, replacing keys that already exist and
     * storing "" for null values. If either underlying Properties is null, nothing is copied.
     */
    private void improvementProprietiesData(final TVKProperties reportPropertiesSrc, final TVKProperties reportProperties){
        if( reportPropertiesSrc.getProperties() != null && reportProperties.getProperties() != null){
            for (Map.Entry<Object, Object> entry : reportProperties.getProperties().entrySet()) {
                Object obj = entry.getValue() != null ? entry.getValue() : "";
                reportPropertiesSrc.getProperties().put((String)entry.getKey(), obj);
            }
        }else{
            TVKLogUtil.i("TVKReport-vrreport[TVKVrReportBase.java]", "improvementProprietiesData: reportPropertiesSrc or reportProperties is null");
        }
    }

    /**
     * Clears only these five fields; mCurDefn and mPayType keep their values until the next vinfo
     * response.
     */
    private void resetParam()
    {
        mPlayerVideoInfo = null;
        mDuration = 0;
        mPlayType = 0;
        mCurrentPosition=0;
        mVideoPlayerTime = 0;
    }

    /**
     * One report record. reset empties vid, which the finish paths test to tell whether a record
     * is open; flowId is left as it is because each start sets it.
     */
    private class PlayerNeedReportValue {

        String vid;
        long duration;

        long playtime;
        long adDuration;
        long adPlayTime;
        int playSource;
        int payType;
        int contentType;
        long exitPosition;
        String flowId;
        String defn;
        public void reset(){
            vid = "";
            duration = 0;
            playtime = 0;
            adDuration = 0;
            adPlayTime = 0;
            playSource = 0;
            payType = 0;
            contentType = 0;
            exitPosition = 0;
            defn = "";

        }

    }


}
