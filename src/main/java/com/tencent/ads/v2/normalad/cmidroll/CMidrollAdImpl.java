/*
 * Drives ads bound to time points of the playing video. An asynchronously built ad response
 * becomes one play record per scene, and each timer tick compares the player position with every
 * record's time window. Entering a window starts the record, sends exposure and progress-milestone
 * pings and may hide an ad view under the anchor. Leaving a window ends the record, sends a
 * monitor report, clears ping flags and shows that view again. loadAd must run first;
 * doRepeatedWork does nothing until a listener is set and loading has finished, and close stops
 * late load results from being applied.
 */
package com.tencent.ads.v2.normalad.cmidroll;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.AdParam;
import com.tencent.ads.data.CreativeItem;
import com.tencent.ads.data.NewAnchorBindingItem;
import com.tencent.ads.data.ReportItem;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdMonitor;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.service.AppAdConfig;
import com.tencent.ads.service.PingService;
import com.tencent.ads.service.ReportEvent;
import com.tencent.ads.v2.anchorad.AnchorAdHelper;
import com.tencent.ads.v2.normalad.CMidrollAd;
import com.tencent.ads.v2.normalad.supercorner.SuperCornerAdView;
import com.tencent.ads.view.AdListener;
import com.tencent.ads.view.AdRequest;
import com.tencent.ads.view.AdServiceHandler;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMidrollAdImpl implements CMidrollAd {
    private static final String TAG = CMidrollAdImpl.class.getSimpleName();

    /**
     * Tolerance used by the timed checks below: a milestone or fixed-time report fires only during
     * the first 1000 position units after its threshold, so a tick must land inside that window.
     */
    private static final int REPORT_TIME_MISS = 1000;// 容差误差

    /**
     * Set by either load callback, success or failure; until then doRepeatedWork only logs and
     * skips play handling.
     */
    private boolean isAdLoadingFinished = false;

    private AdRequest adRequest;
    /**
     * Kept from the successful load; doInnerPing reads the request id and ping parameters from it
     * and skips the ping while it is null.
     */
    private AdResponse adResponse;

    // 每个角标一个PlayInfo
    private List<CMidrollPlayInfo> playInfoList = new ArrayList<CMidrollPlayInfo>();

    private AdListener adListener;

    /**
     * -1 means no tick has been seen yet; handlerAdPlay treats that as the first call and only
     * records the position.
     */
    private long lastMoviePos = -1;

    // 当前播放中的角标的playInfo
    private CMidrollPlayInfo currentPlayInfo;

    /**
     * Shared monitor from the request; every scene report and the failure report overwrite its
     * fields before sending, so it holds only the latest values.
     */
    private AdMonitor adMonitor;
    /**
     * Set by close; the load callbacks check it so a response that arrives after close is not
     * applied and no failure is reported.
     */
    private boolean isClose;

    public CMidrollAdImpl(Context context) {
        super();
    }

    // 加载广告
    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
        // The request must carry a monitor, since it is used without a null check; its drag value
        // starts at 0 before any scene reports.
        adMonitor = this.adRequest.getAdMonitor();
        adMonitor.setDrag(0);
        // The response arrives later through these callbacks; whichever fires marks loading
        // finished, and only the success path fills playInfoList, so after a failure
        // doRepeatedWork runs over an empty list.
        AnchorAdHelper.createAdResponse(adRequest, new AnchorAdHelper.CreateAdResponseListener() {

            public ErrorCode onCreateFinishInThread(AdResponse adReponse) {
                // No check is made on the building thread; the result is handled only in the
                // callbacks below.
                return null;
            }

            public void onCreateFinish(AdResponse adResponse) {
                isAdLoadingFinished = true;
                if (isClose) {
                    SLog.w(TAG, "onCreateFinish: destroyed");
                    return;
                }
                handlerNewAdResponse(adResponse);
            }

            public void onCreateFailed(AdResponse adResponse, ErrorCode errorCode) {
                isAdLoadingFinished = true;
                if (isClose) {
                    SLog.w(TAG, "onCreateFailed: destroyed");
                    return;
                }
                // A failure only reaches the monitor; the listener is not told.
                fireFailedEvent(errorCode);
            }
        });
        SLog.d(TAG, "loadAd -> end");
    }

    /********************** 接管响应数据 **********************/

    private void handlerNewAdResponse(AdResponse adResponse) {
        SLog.d(TAG, "handlerNewAdResponse start");
        this.adResponse = adResponse;
        // Only bindings whose ad type equals AD_TYPE_CMIDROLL become records; other types in the
        // same array are ignored, and an absent or empty array leaves the list empty.
        NewAnchorBindingItem[] anchorBindingItems = adResponse.getAnchorBindingItems();
        if (anchorBindingItems == null || anchorBindingItems.length == 0) {
            return;
        }
        for (NewAnchorBindingItem bindingItem : anchorBindingItems) {
            String adType = bindingItem.getAdType();
            if (AdParam.AD_TYPE_CMIDROLL.equals(adType)) {
                if (bindingItem.getOrderList() == null || bindingItem.getOrderList().length == 0) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handlerNewAdResponse with no orderListItem, sceneId:").append(bindingItem.getSceneId());
                    StringOptimizer.recycleStringBuilder(builder);
                    SLog.w(TAG, builder.toString());
                    continue;
                }
                // Only the first order of a binding is used; any further orders are ignored.
                NewAnchorBindingItem.OrderListItem orderListItem = bindingItem.getOrderList()[0];
                AdItem adItem = AnchorAdHelper.findAdItem(orderListItem);
                // A missing ad item skips this binding only; later bindings are still read.
                if (adItem == null) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handlerNewAdResponse with no adItem, sceneId:").append(bindingItem.getSceneId());
                    StringOptimizer.recycleStringBuilder(builder);
                    SLog.w(TAG, builder.toString());
                    continue;
                } 
                CMidrollPlayInfo playInfo = new CMidrollPlayInfo();
                playInfo.setAdItem(adItem);
                playInfo.setSceneId(bindingItem.getSceneId());
                playInfo.setCreId(orderListItem.getCreId());
                playInfo.setBeginTime(bindingItem.getTime());
                long duration = adItem.getDuration(orderListItem.getCreId());
                // A zero duration skips only this binding. Bindings after it in the array are
                // still read.
                if(duration == 0){
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handlerNewAdResponse with no duration, sceneId:").append(bindingItem.getSceneId());
                    StringOptimizer.recycleStringBuilder(builder);
                    SLog.w(TAG, builder.toString());
                    continue;
                }
                // Times use the player's position scale: a binding at 30000 with a 15000 duration
                // gives the window 30000 to 45000, which handlerAdPlay widens by 1000 at the end.
                playInfo.setEndTime(bindingItem.getTime() + duration);
                playInfo.setDuration(duration);
                // Creative-level report items are added before the ad-level ones at the end of the
                // loop, and only when the creative id matches; the creative also decides in
                // handlerAdStart whether a view is hidden.
                CreativeItem creItem = findCreativeItem(adItem, orderListItem.getCreId());
                if(creItem != null){
                    playInfo.addReportOtherItems(creItem.getReportOtherItems());
                    playInfo.addReportSdkItems(creItem.getReportSdkItems());
                    playInfo.setCreative(creItem);
                }
                // Range 1 reports while the absolute movie position lies between begin and end;
                // any other value reports once at a fixed offset from the scene start, as
                // checkShouldPing decides.
                int reportRange = orderListItem.getReportRange();
                if(reportRange == 1){
                    playInfo.setReportItem(new ReportItem(orderListItem.getReportUrl(),orderListItem.getReportBegin(),orderListItem.getReportEnd(), orderListItem.getReportRange()));
                } else {
                    playInfo.setReportItem(new ReportItem(orderListItem.getReportUrl(),orderListItem.getReportTime()));
                }
                playInfo.addReportOtherItems(adItem.getReportUrlOther());
                playInfo.addReportSdkItems(adItem.getReportSdkItem());
                // Scene ids stay unique in the list: a second binding with the same scene id is
                // dropped by addPlayInfo.
                addPlayInfo(playInfo);
            }
        }
        
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handlerNewAdResponse end").append(" playInfoList size is ").append(playInfoList.size());
        StringOptimizer.recycleStringBuilder(builder);
        SLog.i(TAG, builder.toString());
    }
    
    /**
     * Linear search by id; returns null for a null item, an empty id, no creatives or no match.
     * Comparing with creId.equals lets a creative with a null id simply not match.
     */
    private CreativeItem findCreativeItem(AdItem adItem, String creId) {
        if (adItem == null || TextUtils.isEmpty(creId)) {
            return null;
        }
        CreativeItem[] creatives = adItem.getCreativeItems();
        if (creatives == null || creatives.length == 0) {
            return null;
        }
        for (CreativeItem creItem : creatives) {
            if (creId.equals(creItem.getId())) {
                return creItem;
            }
        }
        return null;
    }
    
    
    /** 判断异常并add */
    private void addPlayInfo(CMidrollPlayInfo playInfo) {
        if (playInfo == null) {
            return;
        }
        // The first record for a scene wins; later ones with an equal scene id are logged and
        // discarded. Stored records need a non-null scene id, since equals is called on it.
        for (CMidrollPlayInfo _playInfo : playInfoList) {
            if (_playInfo.getSceneId().equals(playInfo.getSceneId())) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("addPlayInfo same scene:").append(playInfo.getSceneId());
                StringOptimizer.recycleStringBuilder(builder);
                SLog.i(TAG, builder.toString());
                return;
            }
        }
        playInfoList.add(playInfo);
    }

    @Override
    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    @Override
    public AdListener getAdListener() {
        return adListener;
    }

    @Override
    public void setAdServieHandler(AdServiceHandler adServieHandler) {
    }

    @Override
    public void createUI(ViewGroup rootView) {
    }

    // TODO 这里的步骤是否有些不对？
    @Override
    public void attachTo(ViewGroup mAnchor) {
        // Prefers the view tagged player_ad_root_layout anywhere in the anchor's window hierarchy
        // and falls back to the given anchor; the chosen group is what handlerAdStart and
        // handlerAdEnd search.
        ViewGroup findAdRootLayout = findAdRootLayout(mAnchor);
        this.mAnchor = findAdRootLayout == null ? mAnchor: findAdRootLayout;
    }
    
    private ViewGroup findAdRootLayout(ViewGroup mAnchor) {
        if (mAnchor == null) {
            return null;
        }
        View rootView = mAnchor.getRootView();
        if (rootView == null) {
            return null;
        }
        // Searching from the root view means the tagged layout may sit outside the given anchor; a
        // tagged view that is not a ViewGroup is ignored.
        View targetView = rootView.findViewWithTag("player_ad_root_layout");
        if (targetView instanceof ViewGroup) {
            return (ViewGroup) targetView;
        }
        return null;
    }

    @Override
    public void informAppStatus(int status) {
    }

    @Override
    public void informPlayerStatus(int status) {
        // Only status 6 has an effect here; the other values fall through with no action.
        switch (status) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
            
            break;

        case 6:
            // 拖动
            if(currentPlayInfo != null){
                // The drag flag stays on the record and is copied to the monitor when the record
                // leaves its window or close finishes it.
                currentPlayInfo.setDrag(1);
            }
            break;

        default:
            break;
        }
    }

    @Override
    public boolean onTouchEvent(View view, MotionEvent event) {
        return false;
    }

    @Override
    public boolean hasLandingView() {
        return false;
    }

    @Override
    public void closeLandingView() {
    }

    @Override
    public void setEnableClick(boolean enableClick) {
    }

    @Override
    public void setMiniView(boolean mini) {

    }

    /**
     * 外部资源释放
     */
    @Override
    public void close() {
        // Setting the flag first makes any load callback that arrives later return early.
        isClose = true;
        // Clearing the listener stops doRepeatedWork, which needs it to read the position.
        adListener = null;
        if (currentPlayInfo != null) {
            // Unlike a window exit in handlerAdPlay, this path does not call handlerAdEnd or reset
            // ping flags.
            currentPlayInfo.outPlay();
            doMonitorPointReport(currentPlayInfo, null);
            currentPlayInfo = null;
        }
    }

    // ******************* TIMER ************************/

    // 定时处理
    public void doRepeatedWork() {
        // Each tick asks the listener for the movie position; without a listener, or before
        // loading finishes, nothing is handled.
        if (getAdListener() != null) {
            long moviePos = getAdListener().reportPlayPosition();
            if (isAdLoadingFinished) {
                // Any error from play handling is caught and logged, so it does not propagate to
                // the caller of this tick.
                try {
                    handlerAdPlay(moviePos);
                } catch (Throwable e) {
                    SLog.e(TAG, "handlerAdPlay failed", e);
                }
            } else {
                SLog.w(TAG, "request not ok");
            }
        } else {
            SLog.w(TAG, "moviwPos: adlistener not set");
        }
    }

    /**
     * 处理播放相关指令
     * 
     * @param moviePos 当前播放位置
     */
    private void handlerAdPlay(long moviePos) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handlerAdPlay:").append(moviePos);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        // Work runs only when a previous position exists and the position has moved: ticks 5000,
        // 5000, 5200 record 5000, return twice, then handle 5200. A paused player therefore sends
        // no pings and ends no windows.
        if (lastMoviePos != -1 && moviePos != lastMoviePos) {// 首次或位置未变化时只记录位置
            lastMoviePos = moviePos;
        } else {
            lastMoviePos = moviePos;
            return;
        }
        boolean isInTimeSection = false;// 是否在任一一个角标播放时间段中
        for (CMidrollPlayInfo playInfo : playInfoList) {
            // A record is active from its begin time to 1000 past its end: begin 30000 and end
            // 45000 cover positions 30000 to 46000 inclusive. The flag is set per record, so it
            // describes only the record in hand.
            if (moviePos >= playInfo.getBeginTime() && (moviePos <= playInfo.getEndTime() + 1000)) {
                isInTimeSection = true;
                // Records whose ad item oid is 1 only get an empty ping from AdPing on entry; they
                // skip exposure, milestone pings and start handling, but still become current and
                // still go through the exit steps below.
                if (playInfo.getAdItem().getOid() == 1) {
                    if (!playInfo.isInTimeSection()) {
                        AdPing.doEmptyPing(adResponse, playInfo.getAdItem());// 透传
                    }
                    playInfo.setInTimeSection(isInTimeSection);
                    currentPlayInfo = playInfo;
                    continue;
                }

                // Exposure and milestone checks run on every moving tick inside the window; each
                // keeps its own flags so a ping goes out once per visit.
                doExposurePing(playInfo, moviePos);
                doMindPing(playInfo, moviePos);
                // Entry is detected by the record's flag still being false from the previous tick.
                if (!playInfo.isInTimeSection()) {
                    SLog.d(TAG, "handlerAdPlay -> start play");
                    playInfo.inPlay();
                    handlerAdStart(playInfo);
                }
                playInfo.setInTimeSection(isInTimeSection);
                // When windows overlap, the last active record in list order becomes current and
                // is the one that receives drag marks.
                currentPlayInfo = playInfo;
            } else {
                isInTimeSection = false;
                if (playInfo.isInTimeSection()) { // 上一时间段还在，现发现刚出时间
                    
                    SLog.d(TAG, "handlerAdPlay -> end play");
                    // Exit order: finish the record, send its monitor report, clear ping flags so
                    // a later return to the window pings again, then show the hidden view.
                    playInfo.outPlay();
                    doMonitorPointReport(playInfo, null);
                    resetReportItemPingStatus(playInfo);
                    handlerAdEnd(playInfo);
                }
                playInfo.setInTimeSection(isInTimeSection);
                // Only the record that is current is cleared, so another active record keeps its
                // place.
                if (playInfo.equals(currentPlayInfo)) {
                    currentPlayInfo = null;
                }
            }
        }
    }
    
    private void handlerAdStart(CMidrollPlayInfo playInfo) {
        SLog.d(TAG, "handlerAdStart");
        if(playInfo == null){
            SLog.d(TAG, "handlerAdStart return: playInfo is null");
            return;
        }
        CreativeItem creative = playInfo.getCreative();
        // Only a creative flagged as exclude-stream hides anything; a record with no matched
        // creative hides nothing.
        if(creative == null || !creative.isExcludeStream()){
            SLog.d(TAG, "handlerAdStart return: is not excluede stream");
            return;
        }
        if (mAnchor == null) {
            SLog.d(TAG, "handlerAdStart return: mAnchor is null");
            return;
        }
        final int childCount = mAnchor.getChildCount();
        // Only direct children of the anchor are checked, and only the first SuperCornerAdView
        // found is hidden.
        for (int i = 0; i < childCount; i++) {
            final View adview = mAnchor.getChildAt(i);
            if (adview instanceof SuperCornerAdView) {
                ((SuperCornerAdView) adview).hideWholeAd();
                SLog.d(TAG, "handlerAdStart -> hide whole ad");
                break;
            }
        }
    }
    
    private void handlerAdEnd(CMidrollPlayInfo playInfo) {
        SLog.d(TAG, "handlerAdEnd");
        // Unlike the start step, this does not check the creative, so every exit shows the first
        // SuperCornerAdView child again once an anchor is attached.
        if (mAnchor == null) {
            return;
        }
        final int childCount = mAnchor.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View adview = mAnchor.getChildAt(i);
            if (adview instanceof SuperCornerAdView) {
                ((SuperCornerAdView) adview).showWholeAd();
                SLog.d(TAG, "handlerAdStart -> show whole ad");
                break;
            }
        }
    }
    
    private void doMindPing(CMidrollPlayInfo playInfo, long moviePos) {
        // played is the offset into the record's window; it is at least 0 here because
        // handlerAdPlay calls this only inside the window.
        long played = moviePos - playInfo.getBeginTime();
        long duration = playInfo.getDuration();
        String oid = String.valueOf(playInfo.getAdItem().getOid());
        
        Map<String, String> params = new HashMap<String, String>();
        params.put("creative_id", playInfo.getCreId());
        
        /* 0 */
        if (played < REPORT_TIME_MISS) {
            if (!playInfo.isMind0Pinged()) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doMindPing: 0 ,oid:").append(oid).append(", played:").append(played).append(", duration:").append(duration);
                StringOptimizer.recycleStringBuilder(builder);
                SLog.d(TAG, builder.toString());
                AdPing.doMindPing(oid, "1000003", params);
                playInfo.setMind0Pinged(true);
                return;
            }
        } else {
            playInfo.setMind0Pinged(false);
        }

        /* 25% */
        if (played >= duration * 0.25 && played - duration * 0.25 < REPORT_TIME_MISS) {
            if (!playInfo.isMind25Pinged()) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doMindPing: 25 ,oid:").append(oid).append(", played:").append(played).append(", duration:").append(duration);
                StringOptimizer.recycleStringBuilder(builder);
                SLog.d(TAG, builder.toString());
                AdPing.doMindPing(oid, "1000004", params);
                playInfo.setMind25Pinged(true);
                return;
            }
        } else {
            playInfo.setMind25Pinged(false);
        }

        /* 50% */
        if (played >= duration * 0.5 && played - duration * 0.5 < REPORT_TIME_MISS) {
            if (!playInfo.isMind50Pinged()) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doMindPing: 50 ,oid:").append(oid).append(", played:").append(played).append(", duration:").append(duration);
                StringOptimizer.recycleStringBuilder(builder);
                SLog.d(TAG, builder.toString());
                AdPing.doMindPing(oid, "1000005", params);
                playInfo.setMind50Pinged(true);
                return;
            }
        } else {
            playInfo.setMind50Pinged(false);
        }
        
        /* 75% */
        if (played >= duration * 0.75 && played - duration * 0.75 < REPORT_TIME_MISS) {
            if (!playInfo.isMind75Pinged()) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doMindPing: 75 ,oid:").append(oid).append(", played:").append(played).append(", duration:").append(duration);
                StringOptimizer.recycleStringBuilder(builder);
                SLog.d(TAG, builder.toString());
                AdPing.doMindPing(oid, "1000006", params);
                playInfo.setMind75Pinged(true);
                return;
            }
        } else {
            playInfo.setMind75Pinged(false);
        }
        
        /* 100% */
        if (played >= duration - REPORT_TIME_MISS) {
            if (!playInfo.isMind100Pinged()) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doMindPing: 100 ,oid:").append(oid).append(", played:").append(played).append(", duration:").append(duration);
                StringOptimizer.recycleStringBuilder(builder);
                SLog.d(TAG, builder.toString());
                AdPing.doMindPing(oid, "1000007", params);
                playInfo.setMind100Pinged(true);
            }
        } else {
            playInfo.setMind100Pinged(false);
        }
    }

    // 曝光
    private void doExposurePing(CMidrollPlayInfo playInfo, long moviePos) {
        // Three groups are checked in turn: the main report item, the other report items, and the
        // SDK items, the last only when both the global and the app config enable MMA.
        ReportItem reportItem = playInfo.getReportItem();
        boolean shouldPing = checkShouldPing(playInfo, reportItem, moviePos);
        if (shouldPing) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doExposurePing -> moviePos: ").append(moviePos).append(", doInnerPing:").append(reportItem.getUrl());
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d(TAG, builder.toString());
            // doInnerPing marks the item pinged only when a response is stored, so without one the
            // check passes again on the next tick.
            doInnerPing(playInfo.getAdItem(), reportItem);
        }

        List<ReportItem> otherItems = playInfo.getReportOtherItems();
        for (ReportItem otherItem : otherItems) {
            shouldPing = checkShouldPing(playInfo, otherItem, moviePos);
            if (shouldPing) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doOtherPing -> moviePos: ").append(moviePos).append(", doOtherPing:").append(otherItem.getUrl());
                StringOptimizer.recycleStringBuilder(builder);
                SLog.d(TAG, builder.toString());
                doOtherPing(otherItem);
            }
        }
        if (AdConfig.getInstance().isUseMma() && AppAdConfig.getInstance().isUseMma()) {
            List<ReportItem> mmaLogs = playInfo.getReportSdkItems();
            // MMA使用
            for (ReportItem mmaLog : mmaLogs) {
                shouldPing = checkShouldPing(playInfo, mmaLog, moviePos);
                if (shouldPing) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doMMAPing -> moviePos: ").append(moviePos);
                    StringOptimizer.recycleStringBuilder(builder);
                    SLog.d(TAG, builder.toString());
                    doMMAPing(mmaLog);
                }
            }
        }
    }
    
    /**
     * Run on window exit so every report item can fire again on a later visit; SDK items are reset
     * only under the same MMA condition that lets them ping.
     */
    private void resetReportItemPingStatus(CMidrollPlayInfo playInfo){
        //重置上报状态
        ReportItem reportItem = playInfo.getReportItem();
        reportItem.setPinged(false);
        
        List<ReportItem> otherItems = playInfo.getReportOtherItems();
        for (ReportItem otherItem : otherItems) {
            otherItem.setPinged(false);
        }
        
        if (AdConfig.getInstance().isUseMma() && AppAdConfig.getInstance().isUseMma()) {
            List<ReportItem> mmaLogs = playInfo.getReportSdkItems();
            for (ReportItem mmaLog : mmaLogs) {
                mmaLog.setPinged(false);
            }
        }
    }

    // 检查曝光是否应该发生时机
    private boolean checkShouldPing(CMidrollPlayInfo playInfo, ReportItem reportItem, long moviePos) {
        // Returns true at most once per visit to an item's window: the pinged flag blocks repeats
        // and is cleared whenever the position is outside the window.
        long played = moviePos - playInfo.getBeginTime();
        boolean shouldPing;
        if(reportItem.getReportRange() ==1){
            //处理上报时间和上报结束时间
            if(moviePos >= reportItem.getReportBegin()&& moviePos <= reportItem.getReportEnd()){
                shouldPing = !reportItem.isPinged();
            } else {
                reportItem.setPinged(false);
                shouldPing = false;
            }
        } else {
         //处理上报时间
            if (played >= reportItem.getReportTime() && played - reportItem.getReportTime() < REPORT_TIME_MISS) {
                shouldPing = !reportItem.isPinged();
            } else {
                shouldPing = false;
                reportItem.setPinged(false);
            }
        }
        return shouldPing;
    }

    // 自己的ping
    private void doInnerPing(AdItem adItem, ReportItem reportItem) {
        if (adResponse == null) {
            SLog.w(TAG, "doInnerPing(inner ping) fail because response is null");
            return;
        }

        // Marked before sending, so the flag does not depend on the ping result.
        reportItem.setPinged(true);

        ReportEvent reportEvent = new ReportEvent();
        reportEvent.setLivep(true);
        // Parameters come from the stored response and the ad item's lcount, with t set to 0; the
        // data is flagged for encryption and tagged with the response's request id.
        Map<String, String> buildPingStatParams = AdPing.getPingMap(adResponse, adItem.getLcount());
        buildPingStatParams.put("t", "0");
        reportEvent.setUrl(reportItem.getUrl());
        reportEvent.setData(buildPingStatParams);
        reportEvent.setNeedEncryptData(true);
        reportEvent.reqId = adResponse.getRequestId();

        PingService.getInstance().doPing(reportEvent);
    }

    // 他人的ping
    private void doOtherPing(ReportItem reportItem) {
        if (reportItem == null) {
            return;
        }
        // Pings from the other report items carry no extra parameters, only the item's URL.
        HashMap<String, String> extraParams = new HashMap<String, String>();
        String url = reportItem.getUrl();
        reportItem.setPinged(true);
        ReportEvent reportEvent = new ReportEvent();
        reportEvent.setUrl(url);
        reportEvent.setData(extraParams);
        PingService.getInstance().doPing(reportEvent);
    }

    // mma ping
    private void doMMAPing(ReportItem mmaLog) {
        if (mmaLog == null) {
            return;
        }
        // An empty URL still counts as pinged, so it is not checked again within the window.
        mmaLog.setPinged(true);
        if (TextUtils.isEmpty(mmaLog.getUrl())) {
            mmaLog.setPinged(true);
        } else {
            AdPing.doMmaPing(mmaLog.getUrl());
        }
    }

    // 监测点上报
    private void doMonitorPointReport(CMidrollPlayInfo playInfo, ErrorCode errorType) {
        // Writes the record's oid, scene id, begin and end times, stay time, drag flag and
        // creative id into the shared monitor and sends it; with no monitor nothing is reported.
        if (adMonitor != null) {
            // Both callers pass null for the error, so the error field of the point is null.
            AdMonitor.ReportPoint point = new AdMonitor.ReportPoint(String.valueOf(playInfo.getAdItem().getOid()), errorType == null ? null : String.valueOf(errorType.getCode()), 0, playInfo.getSceneId());
            adMonitor.setReportPoint(point);
            adMonitor.getAndSetIsReport(false);
            // 设置角标相关的信息
            adMonitor.setStartTime(playInfo.getBeginTime());
            adMonitor.setEndTime(playInfo.getEndTime());
            adMonitor.setStayTime(playInfo.getStayTime());
            adMonitor.setDrag(playInfo.getDrag());
            adMonitor.setCreativeId(playInfo.getCreId());
            AdPing.doMonitorPing(adMonitor);
            SLog.d(TAG, "doMonitorPointReport");
        }
    }

    /**
     * 请求失败上报
     * 
     * @param errorCode
     */
    private void fireFailedEvent(ErrorCode errorCode) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("fireFailedEvent: ").append(errorCode);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        // Only the error code is set on the monitor before it is sent; without a monitor the
        // failure is only logged.
        if (adMonitor != null) {
            adMonitor.setErrorCode(errorCode);
            AdPing.doMonitorPing(adMonitor);
        }
    }

    /**
     * Set by attachTo and searched for the view to hide and show; while null, entering and leaving
     * a window changes no views.
     */
    private ViewGroup mAnchor;
}
