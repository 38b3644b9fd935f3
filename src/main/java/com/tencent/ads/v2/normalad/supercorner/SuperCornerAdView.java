/*
 * Runs super-corner ads: ad creatives drawn as child views over the player area, each placed at an
 * anchor rectangle and shown only while playback is inside that anchor's time window. A server
 * response becomes a list of PlayInfo entries, each holding an ad item, an anchor, a creative,
 * report URLs and a play status. The response comes by one of two paths: this view's own lives
 * request (createLivesRequest, then onRequestFinish, then handlerAdResponse), or the joined
 * anchor-ad request (handlerAnchorAdResponse, then handlerNewAdResponse). doRepeatedWork then
 * feeds the player position to handlerAdPlay, which creates and removes AdSuperCornerView children
 * and fires exposure and monitor pings. onTouchEvent turns taps inside a shown entry's rectangle
 * into clicks, and player status codes are routed to start, pause, resume and stop. The tick,
 * touch, layout and stop paths all share playInfoList and isAdLoadingFinished, and no tick does
 * anything until loading has finished.
 */
package com.tencent.ads.v2.normalad.supercorner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.common.ServiceManager;
import com.tencent.ads.common.dataservice.lives.AsyncInjector;
import com.tencent.ads.common.dataservice.lives.CacheType;
import com.tencent.ads.common.dataservice.lives.LivesRequest;
import com.tencent.ads.common.dataservice.lives.LivesRequestHandler;
import com.tencent.ads.common.dataservice.lives.LivesResponse;
import com.tencent.ads.common.dataservice.lives.impl.BasicLivesRequest;
import com.tencent.ads.common.offlineservice.OfflineVideoInfo;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.AdParam;
import com.tencent.ads.data.Anchor;
import com.tencent.ads.data.AnchorBindingItem;
import com.tencent.ads.data.AnchorRuleItem;
import com.tencent.ads.data.CreativeItem;
import com.tencent.ads.data.NewAnchorBindingItem;
import com.tencent.ads.data.ReportClickItem;
import com.tencent.ads.data.ReportItem;
import com.tencent.ads.data.VideoInfo;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdMonitor;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.service.AdStore;
import com.tencent.ads.service.AppAdConfig;
import com.tencent.ads.service.PingService;
import com.tencent.ads.service.ReportEvent;
import com.tencent.ads.utility.FileCache;
import com.tencent.ads.utility.LivesUtils;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.v2.PlayerAdView;
import com.tencent.ads.v2.anchorad.AnchorAdHelper;
import com.tencent.ads.v2.normalad.NormalAdView;
import com.tencent.ads.v2.normalad.SuperCornerAd;
import com.tencent.ads.view.AdRequest;
import com.tencent.qqlive.mediaad.data.ErrorCode;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 播放器超级角标广告位
 */
public class SuperCornerAdView extends NormalAdView implements View.OnLayoutChangeListener
        , AsyncInjector, LivesRequestHandler, SuperCornerAd {

    private static final String TAG = SuperCornerAdView.class.getSimpleName();
    /**
     * Tag put on the view of a whole-program entry (PlayInfo.isWhole()) in addAdSuperCornerView.
     */
    private static final String WHOLE_AD_TAG = "ad_supercorner_whole";

    /**
     * Touch coordinates kept by onTouchEvent: up* hold the latest event position in this view,
     * raw* its screen position, and down* where the last ACTION_DOWN landed. A gap under 10 px on
     * both axes between down* and up* is what makes an ACTION_UP count as a tap.
     */
    float upX;
    float upY;
    float rawX;
    float rawY;
    float downX;
    float downY;
    /**
     * Last size seen by onLayoutChange. Both start at 0, so the first layout with a nonzero size
     * always triggers notifyPlayerSizeChanged.
     */
    private int containerWidth;   // 父容器的宽度
    private int containerHeight;  // 父容器的高度
    /**
     * At most one entry per anchor id, as addPlayInfo enforces. It is a CopyOnWriteArrayList, so
     * the tick, touch, layout and posted stop runnable can iterate it while a response handler
     * appends entries, without a ConcurrentModificationException.
     */
    private List<PlayInfo> playInfoList = new CopyOnWriteArrayList<>();
    private int retryPlayTimes = 5;
    /**
     * The request last built by createLivesRequest, kept so destroy can abort it and detach this
     * view as its injector.
     */
    private BasicLivesRequest request;
    /**
     * The response last handed to handlerAdResponse or handlerNewAdResponse. getOrderIndexInList,
     * the empty-ad pings and doClick read it.
     */
    private AdResponse adResponse;

    public SuperCornerAdView(Context context) {
        super(context);
        // Registers this view as its own layout listener, so size changes re-lay out the ad
        // children. stop removes the listener again.
        addOnLayoutChangeListener(this);
    }

    /**
     * 是否小程序广告
     * @param adItem 广告数据
     * @return 小程序广告
     */
    @Override
    protected boolean isWechatMiniProgram(AdItem adItem) {
        // Always false, so these ads never take the base class's mini-program handling.
        return false;
    }

    @Override
    protected void showAdView() {
        // The base class shows the view first; only after that is this view attached to the anchor
        // container.
        super.showAdView();
        addSuperCornerAd();
    }

    /**
     * Attaches only when mAnchor exists and this view has no parent yet, so repeated showAdView
     * calls never add it twice. MATCH_PARENT makes this view's size the player area that
     * addAdSuperCornerView passes to computeAdLayoutParams. start then resumes any paused entries.
     */
    private void addSuperCornerAd() {
        SLog.d(TAG, "addSuperCornerAd");
        if (mAnchor != null) {
            if (getParent() == null) {
                FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mAnchor.addView(this, layout);
                start();
            }
        }
    }

    @Override
    public void informPlayerStatus(int playerStatus) {
        // The base class handles the status first. Codes 2 to 7 then map in turn to start, pause,
        // resume, stop, seek and sizeChange, and any other code does nothing here.
        super.informPlayerStatus(playerStatus);
        switch (playerStatus) {
            case 2:
                start();
                break;
            case 3:
                pause();
                break;
            case 4:
                resume();
                break;
            case 5:
                stop();
                break;
            case 6:
                seek();
                break;
            case 7:
                sizeChange();
                break;
            default:
                break;
        }
    }

    @Override
    protected void doLoadAd(AdRequest adRequest) {
        // When the config switch enableWSJ is off, nothing is loaded and the base doLoadAd is
        // never reached.
        if (!AdConfig.getInstance().isEnableWSJ()) {
            SLog.w(TAG, "cancel loadAd because config 'enableWSJ' is false");
            return;
        }
        super.doLoadAd(adRequest);
    }

    @Override
    public void requestAd(AdRequest adRequest) {
        // In join mode the ad data comes from the shared anchor-ad request, so no lives request of
        // this view's own is sent.
        if (AdConfig.getInstance().isJoinAnchorAd()) {
            // 接入 joinAnchorAd 后，SuperCornerAdView 不单独请求，而在 joinAnchorAd 那个请求里面包含
            SLog.d(TAG, "requestAd -> join anchor ad");
            handlerAnchorAdResponse(adRequest);
        } else {
            super.requestAd(adRequest);
        }
    }

    @Override
    protected LivesRequest createLivesRequest(AdRequest adRequest) {
        // The value 9 is the same one passed to checkAdLoadByJce below and to onReceiveAd.
        BasicLivesRequest request = new BasicLivesRequest(9);
        // A continued play reads the cache first, so it can reuse an earlier response; a fresh
        // play goes to HTTP first.
        if (isContinuePlay(adRequest)) {
            request.setCacheType(CacheType.CACHE_FIRST);
        } else {
            request.setCacheType(CacheType.HTTP_FIRST);
        }
        Map<String, String> params = AdPing.getLViewMap(adRequest, true);
        request.setParams(params);
        request.setMonitor(adRequest.getAdMonitor());
        request.setRequestId(adRequest.getRequestId());
        // Registers this view as the request's AsyncInjector, whose fetchFodder(VideoInfo) and
        // convertResponse methods are implemented below.
        request.setAsyncInjector(this);
        request.setContinuePlay(isContinuePlay(adRequest));
        request.setOffline(adRequest.isPlayCacheVideo());
        request.setLoadByJce(LivesUtils.checkAdLoadByJce(9));
        // Kept in the field so destroy can abort this same request later.
        this.request = request;
        return request;
    }

    /**
     * 处理从 Anchor Ad 走出来的 AdResponse
     * @param adRequest AdRequest
     */
    protected void handlerAnchorAdResponse(AdRequest adRequest) {
        // Hands over three callbacks: material prefetch on the worker thread, then one of success
        // or failure. Both outcomes set isAdLoadingFinished before the destroyed check, so the
        // flag ends true even if the view is already destroyed.
        AnchorAdHelper.createAdResponse(adRequest, new AnchorAdHelper.CreateAdResponseListener() {

            @Override
            public ErrorCode onCreateFinishInThread(AdResponse adResponse) {
                // 异步线程里先预取素材，再回调 onCreateFinish
                ErrorCode error = fetchFodder(adResponse.getAdItemArray());
                return error;
            }

            /**
             * 创建完成，加载成功
             */
            @Override
            public void onCreateFinish(AdResponse adResponse) {
                isAdLoadingFinished = true;
                if (mViewState == PlayerAdView.ViewState.DESTROYED) {
                    SLog.w(TAG, "onCreateFinish: destroyed");
                    return;
                }
                // Builds playInfoList before the listener hears of the ad; because
                // isAdLoadingFinished is already true, the next tick can show entries at once.
                handlerNewAdResponse(adResponse);
                if (getAdListener() != null) {
                    getAdListener().onReceiveAd(null, 9);
                }
                updateOffline();
            }

            @Override
            public void onCreateFailed(AdResponse adResponse, ErrorCode errorCode) {
                // Marking loading finished on failure stops resume and seek from logging "resume
                // fail" from then on.
                isAdLoadingFinished = true;
                if (mViewState == PlayerAdView.ViewState.DESTROYED) {
                    SLog.w(TAG, "onCreateFailed: destroyed");
                    return;
                }
                fireFailedEvent(errorCode);
            }
        });
        SLog.d(TAG, "handlerAnchorAdResponse -> handlerAdResponse");
    }

    /**
     * Builds entries from the new-format binding items of the joined request. Only bindings of the
     * super-corner type count, and only the first order of each. The order's anchor is changed in
     * place: its begin becomes the binding time and its id the scene id. addPlayInfo therefore
     * removes duplicates per scene. Entries are appended, and the list is never cleared here.
     */
    private void handlerNewAdResponse(AdResponse response) {
        SLog.d(TAG, "handlerNewAdResponse start");
        this.adResponse = response;
        NewAnchorBindingItem[] newAnchorBindingItems = response.getAnchorBindingItems();
        if (newAnchorBindingItems == null || newAnchorBindingItems.length == 0) {
            return;
        }
        for (NewAnchorBindingItem bindingItem: newAnchorBindingItems) {
            if (!AdParam.AD_TYPE_SUPER_CORNER.equals(bindingItem.getAdType())) {
                continue;
            }
            if (bindingItem.getOrderList() == null || bindingItem.getOrderList().length == 0) {
                SLog.w(TAG, "handlerNewAdResponse with no orderListItem, sceneId:" + bindingItem.getSceneId());
                continue;
            }
            // Orders after the first in a binding are ignored.
            NewAnchorBindingItem.OrderListItem orderListItem = bindingItem.getOrderList()[0];
            AdItem adItem = AnchorAdHelper.findAdItem(orderListItem);
            if (adItem == null) {
                SLog.w(TAG, "handlerNewAdResponse with no adItem, sceneId:" + bindingItem.getSceneId());
                continue;
            }
            PlayInfo playInfo = new PlayInfo();
            playInfo.setAdItem(adItem); // 1、广告数据的类
            Anchor anchor = orderListItem.getAnchor(); // 2、锚点
            anchor.setBegin(bindingItem.getTime()); // 绑定的开始时间
            anchor.setId(bindingItem.getSceneId()); // 以场景 id 作为锚点 id
            // An interval of -1 picks the duration rule ("2"); any other interval picks the
            // time-point rule ("1").
            playInfo.setAnchor(anchor);
            /**
             * 时长绑定(duration) = 2
             * 时间点(time) = 1
             */
            if (anchor.getInterval() == -1) {
                playInfo.setAnchorRuleType("2"); // 时长绑定
            } else {
                playInfo.setAnchorRuleType("1"); // 时间点
            }
            ErrorCode errorCode = null; // 错误描述类
            CreativeItem creative = null; // 3、素材的数据类
            if ("1".equals(playInfo.getAnchorRuleType())) { // 时间点(time)
                // Under the time-point rule, anchor.getEnd() is a distance counted back from the
                // video's end. For example, a 1200 s video with end 30000 gives an end time of
                // 1,170,000 ms. The entry is rejected when that end is negative or falls before
                // the begin time.
                long duration = (adResponse.getVideoDuration() * 1000 - anchor.getEnd());
                if (duration < 0 || duration < anchor.getBegin()) {
                    SLog.w(TAG, "Create playinfo failed because anchor end time is error! start(" + anchor.getBegin() + ") end(" + duration + ")");
                    errorCode = new ErrorCode(252, "super corner ad has no achor item.");
                } else {
                    playInfo.setEndTime(duration);
                }
            } else { // 时长绑定(duration)
                // Under the duration rule only the begin time is checked against the video length.
                // No end time is set, because handlerAdPlay takes the window length from the
                // creative duration.
                long videoDuration = adResponse.getVideoDuration() * 1000L;
                if (anchor.getBegin() > videoDuration) {
                    SLog.w(TAG, "Create playinfo failed because anchor begin time is error! start(" + anchor.getBegin() + ") videoDuration(" + videoDuration + ")");
                    errorCode = new ErrorCode(252, "super corner ad has no achor item.");
                }
            }
            // The creative is looked up only if the anchor timing passed. Failures go in order:
            // creative missing (253), zero duration (254), not ready (220).
            if (errorCode == null) {
                creative = findCreativeItem(adItem, orderListItem.getCreId());
                if (creative == null) {
                    SLog.w(TAG, "Create playinfo failed because creative item is null! cid: " + orderListItem.getCreId());
                    errorCode = new ErrorCode(253, "super corner ad has no creative item.");
                } else if (creative.getDuration() == 0) { // 素材duration为0, 无效广告
                    SLog.w(TAG, "Create playinfo failed because creative item's duration is 0!");
                    errorCode = new ErrorCode(254, "super corner ad with error creative item.");
                } else {
                    // The creative is attached before the readiness check, so a not-ready entry
                    // still carries the material cost that doMonitorPointReport reads.
                    playInfo.setCreative(creative); // 素材的数据
                    if (!creative.isReady()) {
                        SLog.w(TAG, "Create playinfo failed because creative item is not ready!");
                        errorCode = new ErrorCode(220, "Failed loading ad image or video failed.");
                    }
                }
            }
            // Report lists are gathered from the creative first and then from the ad item and the
            // order. So even an entry that will be dropped has its report URL set before
            // doMonitorPointReport runs.
            if (creative != null) {
                playInfo.addReportOtherItems(creative.getReportOtherItems());
                playInfo.addReportSdkItems(creative.getReportSdkItems());
                playInfo.addReportClickItems(creative.getReportClickItems());
            }
            // 绑定了 ad_link 链接
            playInfo.setLink(orderListItem.getLink());
            playInfo.setReportUrl(orderListItem.getReportUrl());
            playInfo.setReportItem(new ReportItem(orderListItem.getReportUrl(), 0));
            playInfo.addReportOtherItems(adItem.getReportUrlOther());
            playInfo.addReportSdkItems(adItem.getReportSdkItem());
            playInfo.addReportClickItems(adItem.getReportClickItems());
            // An empty ad (oid 1) is kept even when an error was found. It gets a fixed 2000 ms
            // window for handlerAdPlay's empty ping, and the ad item takes this entry's report
            // item. Any other entry with an error is reported to the monitor and dropped.
            if (adItem.getOid() == 1) { // 空广告
                doMonitorPointReport(playInfo, new ErrorCode(101, "no ad for this vid."));
                adItem.setReportItem(playInfo.getReportItem());
                playInfo.setCreativeDuration(2 * 1000L);
            } else if (errorCode != null) {
                doMonitorPointReport(playInfo, errorCode);
                // 一个广告位的错误不影响其他广告位，所以这里 continue
                continue;
            }
            addPlayInfo(playInfo);
        }
        SLog.i(TAG, "handlerNewAdResponse end playInfoList size is " + playInfoList.size());
    }

    /**
     * A linear scan for the creative whose id equals cid. It returns null for a null ad item, an
     * empty cid, no creatives or no match. Calling cid.equals means a creative with a null id
     * never matches and never throws.
     */
    private CreativeItem findCreativeItem(AdItem adItem, String cid) {
        if (adItem == null || TextUtils.isEmpty(cid)) {
            return null;
        }
        CreativeItem creativeItem = null;
        CreativeItem[] creativeItems = adItem.getCreativeItems();
        if (creativeItems == null || creativeItems.length == 0) {
            return null;
        }
        int length = creativeItems.length;
        for (int i = 0; i < length; i++) {
            CreativeItem item = creativeItems[i];
            if (cid.equals(item.getId())) {
                return item;
            }
        }
        return creativeItem;
    }

    /**
     * 分析服务端的response，创建PlayInfo（预置了播放条件）列表
     */
    @Override
    public void handlerAdResponse(AdResponse response) {
        // Builds entries from the older response format. Rules and anchors are put into id maps
        // first, and later duplicates overwrite earlier ones. The creative map grows one ad item
        // at a time, so a binding can resolve creatives from its own ad item or an earlier one,
        // but not a later one. An empty item array returns at once and keeps any entries already
        // in playInfoList.
        SLog.i(TAG, "handlerAdResponse start");
        this.adResponse = response;
        if (response.getAdItemArray() == null || response.getAdItemArray().length == 0) {
            // 服务端返回的广告列表为空
            SLog.i(TAG, "handlerAdResponse with no adItem");
            return;
        }

        Map<String, CreativeItem> creativeItemMap = new HashMap<>();
        Map<String, AnchorRuleItem> anchorRuleItemMap = new HashMap<>();
        Map<String, Anchor> anchorMap = new HashMap<>(); // 创建映射，方便调用
        // One catch covers the whole build: an exception skips every remaining item, but entries
        // added before it stay in the list.
        try {
            if (response.getAnchorRuleItems() != null) {
                for (AnchorRuleItem ruleItem : response.getAnchorRuleItems()) {
                    anchorRuleItemMap.put(ruleItem.getId(), ruleItem);
                    if (ruleItem.getAnchors() != null) {
                        for (Anchor anchor : ruleItem.getAnchors()) {
                            anchorMap.put(anchor.getId(), anchor);
                        }
                    }
                }
            }
            if (response.getAdItemArray() == null) {
                return;
            }
            for (AdItem adItem : response.getAdItemArray()) {
                // Every item gets lcount 1, even one that is then skipped; doExposurePing passes
                // lcount to AdPing.getPingMap.
                adItem.setLcount(1);
                if (!isAdValid(adItem)) {
                    SLog.w(TAG, "handlerAdResponse adItem is not valid, continue");
                    continue;
                }
                if (adItem.getCreativeItems() != null) {
                    // 1、遍历广告的创意数组
                    for (CreativeItem creativeItem : adItem.getCreativeItems()) {
                        creativeItemMap.put(creativeItem.getId(), creativeItem); // creativeItem.getId() -> 素材 id
                    }
                }
                if (adItem.getAnchorBindingItems() == null) {
                    continue;
                }
                // 2、遍历广告的锚点绑定数组，一个广告可能会同时绑定多个场景
                for (AnchorBindingItem anchorBindingItem : adItem.getAnchorBindingItems()) {
                    PlayInfo playInfo = new PlayInfo();
                    // 3、广告数据
                    playInfo.setAdItem(adItem);
                    // A binding missing any of its three ids cannot be resolved, so it is skipped
                    // and an exception ping is sent.
                    if (anchorBindingItem.getRuleId() == null
                            || anchorBindingItem.getAnchorId() == null
                            || anchorBindingItem.getCid() == null) {
                        SLog.w(TAG, "Create playinfo failed because ruleId(anchorId, cid) is null!");
                        AdPing.doExcptionPing("Create playinfo failed because ruleId(anchorId, cid) is null!");
                        continue;
                    }
                    // 用 anchorBindingItem.ruleId 匹配 anchorRuleItem.id
                    AnchorRuleItem anchorRuleItem = anchorRuleItemMap.get(anchorBindingItem.getRuleId());
                    if (anchorRuleItem == null) {
                        SLog.w(TAG, "Create playinfo failed because ruleItem is null!");
                        AdPing.doExcptionPing("Create playinfo failed because ruleItem is null!");
                        continue;
                    }
                    /**
                     * 时间点(time) = 1  时长绑定(duration) = 2
                     */
                    playInfo.setAnchorRuleType(anchorRuleItem.getType()); // 时间点(time) or 时长绑定(duration)
                    // 4、anchor 锚点
                    Anchor anchor = anchorMap.get(anchorBindingItem.getAnchorId());
                    playInfo.setAnchor(anchor);
                    if (anchor == null) {
                        SLog.w(TAG, "continue, Create playinfo failed because anchor is null!");
                        continue;
                    }
                    ErrorCode errorCode = null;
                    CreativeItem creative = null;
                    // The same timing, creative and report handling as in handlerNewAdResponse;
                    // see the worked example there.
                    if ("1".equals(anchorRuleItem.getType())) { // time, 时间点
                        long duration = (response.getVideoDuration() * 1000 - anchor.getEnd());
                        if (duration < 0 || duration < anchor.getBegin()) {
                            SLog.w(TAG, "Create playinfo failed because anchor end time is error! start(" + anchor.getBegin() + ") end(" + duration + ")");
                            errorCode = new ErrorCode(252, "super corner ad has no achor item.");
                        } else {
                            playInfo.setEndTime(duration);
                        }
                    } else {
                        long videoDuration = response.getVideoDuration() * 1000L;
                        if (anchor.getBegin() > videoDuration) {
                            SLog.w(TAG, "Create playinfo failed because anchor begin time is error! start(" + anchor.getBegin() + ") videoDuration(" + videoDuration + ")");
                            errorCode = new ErrorCode(252, "super corner ad has no achor item.");
                        }
                    }
                    if (errorCode == null) {
                        // anchorBindingItem.getCid() 可以从 creativeItemMap 中找到素材的数据类
                        creative = creativeItemMap.get(anchorBindingItem.getCid());
                        if (creative == null) {
                            SLog.w(TAG, "Create playinfo failed because creative item is null! cid: " + anchorBindingItem.getCid());
                            errorCode = new ErrorCode(253, "super corner ad has no creative item.");
                        } else if (creative.getDuration() == 0) { // 无效广告
                            SLog.w(TAG, "Create playinfo failed because creative item's duration is 0!");
                            errorCode = new ErrorCode(254, "super corner ad with error creative item.");
                        } else {
                            playInfo.setCreative(creative); // 5、素材的数据类
                            if (!creative.isReady()) {
                                SLog.w(TAG, "Create playinfo failed because creative item is not ready!");
                                errorCode = new ErrorCode(220, "Failed loading ad image or video failed.");
                            }
                        }
                    }
                    if (creative != null) {
                        playInfo.addReportOtherItems(creative.getReportOtherItems());
                        playInfo.addReportSdkItems(creative.getReportSdkItems());
                        playInfo.addReportClickItems(creative.getReportClickItems());
                    }
                    playInfo.setLink(anchorBindingItem.getLink());
                    playInfo.setReportUrl(anchorBindingItem.getReportUrl());
                    playInfo.setReportItem(new ReportItem(anchorBindingItem.getReportUrl(), 0));
                    playInfo.addReportOtherItems(adItem.getReportUrlOther());
                    playInfo.addReportSdkItems(adItem.getReportSdkItem());
                    playInfo.addReportClickItems(adItem.getReportClickItems());
                    // As in the new-format path, an empty ad is kept with a 2000 ms window despite
                    // errors, and every other erroneous binding is reported and skipped.
                    if (adItem.getOid() == 1) {
                        // 空广告
                        doMonitorPointReport(playInfo, new ErrorCode(101, "no ad for this vid."));
                        adItem.setReportItem(playInfo.getReportItem());
                        playInfo.setCreativeDuration(2 * 1000L);
                    } else if (errorCode != null) {
                        doMonitorPointReport(playInfo, errorCode);
                        // 一个广告位场景的错误不影响其他广告位场景，所以这里 continue
                        continue;
                    }
                    addPlayInfo(playInfo);
                }
            }
        } catch (Exception e) {
            SLog.e(TAG, e);
        }
        SLog.i(TAG, "handlerAdResponse end playInfoList size is " + playInfoList.size());
    }

    /**
     * Discards a null entry or one without an anchor. The first entry for an anchor id wins, and
     * later ones are only logged. All stored entries therefore have a non-null anchor, which the
     * tick and touch loops rely on.
     */
    private void addPlayInfo(PlayInfo playInfo) {
        if (playInfo == null || playInfo.getAnchor() == null) {
            return;
        }
        for (PlayInfo info: playInfoList) {
            if (info.getAnchor().getId().equals(playInfo.getAnchor().getId())) {
                SLog.i(TAG, "addPlayInfo same anchor:" + playInfo.getAnchor().getId());
                return;
            }
        }
        playInfoList.add(playInfo);
    }

    /**
     * 判断广告是否有效
     * @param adItem 广告数据
     * @return 是否有效
     */
    private boolean isAdValid(AdItem adItem){
        // The expiry is in seconds since the epoch. A value of 0 or less means no expiry.
        // Otherwise it is converted to milliseconds, and the item is valid only while that instant
        // is strictly after now.
        long expired = adItem.getExpiredTime();
        //没有过期时间或者过期时间大于当前时间
        return expired <= 0 || new Date(expired * 1000).compareTo(new Date()) > 0;
    }

    /**
     * Only entries that currently have a view are re-laid out. computeAdLayoutParams also rewrites
     * the entry's x, y, width and height, which onTouchEvent uses for hit testing.
     */
    public void notifyPlayerSizeChanged(int parentWidth, int parentHeight) {
        SLog.i(TAG, "notifyPlayerSizeChanged w:" + parentWidth + " h:" + parentHeight);
        for (PlayInfo info : playInfoList) {
            if (info.getSuperCornerView() != null) {
                FrameLayout.LayoutParams lp = computeAdLayoutParams(parentWidth, parentHeight, info);
                if (lp != null) {
                    info.getSuperCornerView().setLayoutParams(lp);
                    info.getSuperCornerView().invalidate();
                    SLog.i(TAG, "notifyPlayerSizeChanged lp - leftMargin:" + lp.leftMargin + ", h:" + lp.topMargin + ", width:" + lp.width + ", height:" + lp.height);
                }
            }
        }
    }

    /**
     * The player position seen on the previous tick; -1 means no tick has been handled yet.
     */
    private long lastMoviePos = -1;

    /**
     * Nothing is processed on the first tick or on any tick whose position equals the last one, as
     * happens while paused. For example, ticks at 5000, 5000 and 5200 return twice before the
     * third acts. Entries are then shown or hidden by whether the position lies inside their
     * window.
     */
    private void handlerAdPlay(long moviwPos) {
        if (lastMoviePos != -1 && moviwPos != lastMoviePos) { // 播放位置发生了变化
            lastMoviePos = moviwPos;
        } else {
            lastMoviePos = moviwPos; // 初次打开播放, 或者暂停的时候会走到这里
            return;
        }
        for (PlayInfo info : playInfoList) {
            // A whole-program entry is visible only strictly between its begin and end time.
            // Outside that, a playing view is stopped, removed and dropped from the entry.
            if (info.isWhole()) {
                if (!(moviwPos > info.getBeginTime() && moviwPos < info.getEndTime())) {
                    if (info.isPlaying() && info.getSuperCornerView() != null) {
                        info.getSuperCornerView().stopAd();
                        info.setPlayStatus(0);
                        info.setShowing(false);
                        removeView(info.getSuperCornerView());
                        info.setSuperCornerView(null);
                        SLog.i(TAG, "handlerAdPlay: out of time section, stop ad, anchor(" + info.getAnchor().getId() + ") moviwPos: " + moviwPos);
                    }
                    // Leaving the window clears inTimeSection, so the next entry into the window
                    // pings exposure again. A position of 0 leaves the flag as it is.
                    if (moviwPos > 0) {
                        info.setInTimeSection(false);
                    }
                    continue;
                }
                // An empty ad gets no view, only an empty ping each time playback enters its
                // window.
                if (info.getAdItem().getOid() == 1) { // 空广告
                    if (!info.isInTimeSection()) {
                        AdPing.doEmptyPing(adResponse, info.getAdItem());
                    }
                    info.setInTimeSection(true);
                    continue;
                }
                // Only status 0 creates a view. Status 1 is set after a successful add, 2 by pause
                // and 3 by onCompletion, so a finished entry is not restarted while playback stays
                // in its window.
                if (info.getPlayStatus() == 0) {
                    boolean isSuccess = addAdSuperCornerView(info, 0);
                    if (isSuccess) {
                        info.setPlayStatus(1);
                        info.setShowing(true);
                        // Exposure and the success monitor point fire only on entering the window.
                        // If onError resets the status to 0, the next tick rebuilds the view while
                        // inTimeSection stays true, so no second exposure is sent.
                        if (!info.isInTimeSection()) {
                            doExposurePing(info);
                            doMonitorPointReport(info, null); // 展示监测
                        }
                        SLog.i(TAG, "handlerAdPlay: addAdSuperCornerView success, anchor(" + info.getAnchor().getId() + ") moviwPos: " + moviwPos);
                    } else {
                        doMonitorPointReport(info, new ErrorCode(204, "player played ad failed."));
                        SLog.w(TAG, "handlerAdPlay: addAdSuperCornerView failed, anchor(" + info.getAnchor().getId() + ") moviwPos: " + moviwPos);
                    }
                }
                info.setInTimeSection(true);
                continue;
            }
            // A scene entry shows from begin (inclusive) to begin plus the creative duration
            // (exclusive), and the view starts at the matching offset. For example, begin 60000,
            // duration 15000 and position 63000 show it starting 3000 into the creative.
            long duration = info.getCreativeDuration();
            boolean isShow = (moviwPos >= info.getBeginTime() && moviwPos < (duration + info.getBeginTime()));
            if (isShow) {
                SLog.i(TAG, "handlerAdPlay: " + moviwPos);
                if (info.getAdItem().getOid() == 1) { // 空广告
                    if (!info.isInTimeSection()) {
                        AdPing.doEmptyPing(adResponse, info.getAdItem());
                    }
                    info.setInTimeSection(true);
                    continue;
                }
                if (info.getPlayStatus() == 0) {
                    int startTime = (int) (moviwPos - info.getBeginTime());
                    boolean isSuccess = addAdSuperCornerView(info, startTime);
                    if (isSuccess) {
                        info.setPlayStatus(1);
                        info.setShowing(true);
                        if (!info.isInTimeSection()) {
                            doExposurePing(info);
                            doMonitorPointReport(info, null); // 展示监测
                        }
                        SLog.i(TAG, "handlerAdPlay: addAdSuperCornerView success, anchor(" + info.getAnchor().getId() + ") moviwPos: " + moviwPos);
                    } else {
                        doMonitorPointReport(info, new ErrorCode(204, "player played ad failed."));
                        SLog.w(TAG, "handlerAdPlay: addAdSuperCornerView failed, anchor(" + info.getAnchor().getId() + ") moviwPos: " + moviwPos);
                    }
                }
                info.setInTimeSection(true);
            } else {
                if (info.isPlaying()) {
                    info.getSuperCornerView().stopAd();
                    info.setPlayStatus(0);
                    info.setShowing(false);
                    removeView(info.getSuperCornerView());
                    info.setSuperCornerView(null);
                    SLog.i(TAG, "handlerAdPlay: out of time section, stop ad, anchor(" + info.getAnchor().getId() + ") moviwPos: " + moviwPos);
                }
                // As for whole entries, leaving the window re-arms exposure, except at position 0.
                if (moviwPos > 0) {
                    info.setInTimeSection(false);
                }
            }
        }
        // 当场景广告播放时，隐藏全程广告
        hideWholeAdWhenSceneAdPlaying(moviwPos);
    }

    /**
     * A non-empty scene entry counts as showing within its window widened by 2 on each side. For
     * example, begin 60000 and duration 15000 give a range of 59998 up to 75002. Each
     * whole-program view is hidden while any scene counts as showing or hideWholeAd is in effect,
     * and shown otherwise.
     */
    private void hideWholeAdWhenSceneAdPlaying(long moviwPos) {
        // 当场景广告播放时，隐藏全程广告
        boolean isSceneShowing = false;
        for (PlayInfo info : playInfoList) {
            if (info.isWhole()) {
                continue;
            }
            long duration = info.getCreativeDuration();
            boolean isShow = (moviwPos >= (info.getBeginTime() - 2) && moviwPos < (duration + info.getBeginTime() + 2));
            if (isShow && info.getAdItem().getOid() != 1) { // 非空广告
                isSceneShowing = true;
            }
        }
        for (PlayInfo info : playInfoList) {
            if (!info.isWhole()) {
                continue;
            }
            if (info.getSuperCornerView() != null) {
                if (isSceneShowing || shouldHideWholeAd) {
                    SLog.d(TAG, "hideWholeAdWhenSceneAdPlaying -> setHideWhenSceneShowing(true), isSceneShowing:" + isSceneShowing + "; shouldHideWholeAd:" + shouldHideWholeAd);
                    info.getSuperCornerView().setHideWhenSceneShowing(true);
                } else {
                    info.getSuperCornerView().setHideWhenSceneShowing(false);
                }
            }
        }
    }

    /**
     * Uses this view's current size for layout. When that size is zero or the entry has no anchor,
     * the layout is null and the method returns false, and the caller then reports 204. The entry
     * is linked to the new view before playAd runs. Any Throwable from playAd or addView also
     * yields false.
     */
    private boolean addAdSuperCornerView(PlayInfo playInfo, int begin) {
        SLog.i(TAG, "addAdSuperCornerView(anchor: " + playInfo.getAnchor().getId() + ") begin: " + begin);
        boolean isSuccess = false;
        AdSuperCornerView superCornerView = new AdSuperCornerView(getContext());
        FrameLayout.LayoutParams lp = computeAdLayoutParams(getWidth(), getHeight(), playInfo);
        if (lp != null) {
            superCornerView.setLayoutParams(lp);
            playInfo.setSuperCornerView(superCornerView);
            superCornerView.setPlayInfo(playInfo);
            superCornerView.setBegin(begin);
            if (playInfo.isWhole()) {
                superCornerView.setTag(WHOLE_AD_TAG);
            }
            superCornerView.setListener(new AdSuperCornerListener() {
                @Override
                public void onCloseClick(View view) {
                }

                // Completion sets status 3, which handlerAdPlay never restarts.
                @Override
                public void onCompletion(View view) {
                    SLog.d(TAG, "superCornerView(anchor: " + playInfo.getAnchor().getId() + ") play - onCompletion");
                    removeView(view);
                    playInfo.setPlayStatus(3);
                    playInfo.setShowing(false);
                }

                // A destroyed surface sets status 0, so the next tick inside the window builds a
                // fresh view.
                @Override
                public void onSurfaceTextureDestroyed(View view) {
                    SLog.w(TAG, "superCornerView(anchor: " + playInfo.getAnchor().getId() + ") play - onSurfaceTextureDestroyed");
                    removeView(view);
                    playInfo.setPlayStatus(0);
                    playInfo.setShowing(false);
                }

                // An error also sets status 0, so the view is rebuilt on the next tick; this
                // callback itself reports 204 to the monitor.
                @Override
                public void onError(View view) {
                    SLog.w(TAG, "superCornerView(anchor: " + playInfo.getAnchor().getId() + ") play - onError");
                    removeView(view);
                    playInfo.setPlayStatus(0);
                    playInfo.setShowing(false);
                    retryPlayTimes -= 1;
                    doMonitorPointReport(playInfo, new ErrorCode(204, "player played ad failed."));
                }
            });
            try {
                superCornerView.playAd();
                addView(superCornerView);
                isSuccess = true;
            } catch (Throwable e) {
                SLog.e(TAG, "addAdSuperCornerView - playAd failed", e);
            }
        }
        return isSuccess;
    }

    /**
     * Finds the index of the first item in the current response whose oid matches, compared as
     * strings. It returns -1 when there is no response, no item array or no match; onTouchEvent
     * sends a click only for an index of 0 or more.
     */
    private int getOrderIndexInList(AdItem adItem) {
        if (adItem == null || adResponse == null || adResponse.getAdItemArray() == null) {
            return -1;
        }
        for (int i = 0; i < adResponse.getAdItemArray().length; i++) {
            if (String.valueOf(adItem.getOid()).equals(String.valueOf(adResponse.getAdItemArray()[i].getOid()))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fits a box with the anchor's aspect ratio into the player, centred, then places the ad by
     * fractions of that box. For example, a 1920x1080 player with ratio 4/3 gives a box 1440 wide
     * and 1080 high, with a left offset of 240. Then posX 0.75 and posW 0.2 give x = 240 + 1080 =
     * 1320 and width 288. The result is also stored in the entry for hit testing, and a zero size
     * or a missing anchor returns null.
     */
    private FrameLayout.LayoutParams computeAdLayoutParams(int width, int height, PlayInfo playInfo) {
        FrameLayout.LayoutParams lp = null;
        int adLayoutW;
        int adLayoutH;
        int adLeft = 0;
        int adTop = 0;
        SLog.i(TAG, "computeAdLayoutParams - playerW: " + width + ", playerH: " + height);
        Anchor anchor = playInfo.getAnchor();
        if (anchor == null || width == 0 || height == 0) {
            return lp;
        }
        if (width / (double) height > anchor.getRatio()) {
            adLayoutH = height;
            adLayoutW = (int) (adLayoutH * anchor.getRatio());
            adLeft = (width - adLayoutW) / 2;
        } else {
            adLayoutW = width;
            adLayoutH = (int) (adLayoutW / anchor.getRatio());
            adTop = (height - adLayoutH) / 2;
        }
        int adPlayerW = (int) (adLayoutW * anchor.getPosW());
        int adPlayerH = (int) (adLayoutH * anchor.getPosH());
        int adPlayerX = adLeft + (int) (adLayoutW * anchor.getPosX());
        int adPlayerY = adTop + (int) (adLayoutH * anchor.getPosY());
        playInfo.setWidth(adPlayerW);
        playInfo.setHeight(adPlayerH);
        playInfo.setX(adPlayerX);
        playInfo.setY(adPlayerY);
        lp = new FrameLayout.LayoutParams(adPlayerW, adPlayerH);
        lp.setMargins(adPlayerX, adPlayerY, 0, 0);
        return lp;
    }

    /**
     * Requires mAdRequest and its response. The main ping uses the response held by the request,
     * not the adResponse field, with t=0 and encrypted data. Other exposure URLs get plain pings,
     * and SDK URLs are pinged through MMA only when both configs enable it. The entry is then
     * marked as exposed.
     */
    private void doExposurePing(PlayInfo playInfo) {
        SLog.i(TAG, "doExposurePing playInfo:");
        AdItem adItem = playInfo.getAdItem();
        if (adItem == null) {
            SLog.w(TAG, "doExposurePing fail because adItem is null");
            return;
        }

        ReportItem reportItem = playInfo.getReportItem();
        AdRequest adRequest = mAdRequest;
        if (adRequest == null) {
            return;
        }
        AdResponse adResponse = adRequest.getAdResponse();
        if (adResponse == null) {
            SLog.w(TAG, "doExposurePing(inner ping) fail because response is null");
            return;
        }
        reportItem.setPinged(true);
        ReportEvent event = new ReportEvent();
        event.setLivep(true);
        Map<String, String> params = AdPing.getPingMap(adResponse, adItem.getLcount());
        params.put("t", "0");
        event.setUrl(reportItem.getUrl());
        event.setData(params);
        event.setNeedEncryptData(true);
        event.reqId = adResponse.getRequestId();
        PingService.getInstance().doPing(event);
        // 其他曝光上报
        List<ReportItem> reportItemList = playInfo.getReportOtherItems();
        if (reportItemList != null) {
            for (ReportItem item : reportItemList) {
                doUrlPing(item);
            }
        }
        // 配置中心和 appconfig 都开启 MMA 时，进行 SDK 曝光上报
        if (AdConfig.getInstance().isUseMma() && AppAdConfig.getInstance().isUseMma()) {
            List<ReportItem> sdkItems = playInfo.getReportSdkItems();
            if (sdkItems != null) {
                for (ReportItem item : sdkItems) {
                    if (item != null) {
                        item.setPinged(true);
                        if (!TextUtils.isEmpty(item.getUrl())) {
                            AdPing.doMmaPing(item.getUrl());
                        } else {
                            // url 为空时仅标记为已上报
                            item.setPinged(true);
                        }
                    }
                }
            }
        }
        playInfo.setExposure(true);
    }

    /**
     * Sends the item's URL with empty parameters, after marking the item as pinged.
     */
    private void doUrlPing(ReportItem item) {
        if (null != item) {
            HashMap<String, String> params = new HashMap<String, String>();
            String url = item.getUrl();
            item.setPinged(true);
            ReportEvent event = new ReportEvent();
            event.setUrl(url);
            event.setData(params);
            PingService.getInstance().doPing(event);
        }
    }

    /**
     * The cost comes from the creative's valid material, which fetchFodder sets to -1 or to the
     * load time in milliseconds. A null error is recorded as a point with no error code, as on
     * exposure. Resetting the monitor's report flag to false before AdMonitor.doMonitorPing lets
     * each point be sent.
     */
    private void doMonitorPointReport(PlayInfo playInfo, ErrorCode error) {
        if (mAdRequest == null) {
            return;
        }
        long cost = -1L;
        if (playInfo.getCreative() != null && playInfo.getCreative().getValidMaterialItem() != null) {
            cost = playInfo.getCreative().getValidMaterialItem().getCost();
        }
        AdMonitor.ReportPoint reportPoint = new AdMonitor.ReportPoint(String.valueOf(playInfo.getAdItem().getOid())
                , error == null ? null : String.valueOf(error.getCode()), cost, playInfo.getAnchor().getId());
        AdMonitor adMonitor = mAdRequest.getAdMonitor();
        adMonitor.setReportPoint(reportPoint);
        adMonitor.getAndSetIsReport(false);
        AdPing.doMonitorPing(adMonitor);
    }

    /**
     * Only resumes paused views, and only when mContext and getContext() are set; new views are
     * created by ticks in handlerAdPlay.
     */
    public void start() {
        SLog.d(TAG, "start");
        if (mContext != null) {
            Context context = getContext();
            if (context != null) {
                resume();
            }
        }
    }

    @Override
    public void pause() {
        SLog.d(TAG, "pause");
        // Only playing entries with a view move to status 2, and those are the only ones resume
        // acts on.
        for (PlayInfo info : playInfoList) {
            if (info.isPlaying() && info.getSuperCornerView() != null) {
                info.getSuperCornerView().pauseAd();
                info.setPlayStatus(2);
            }
        }
    }

    @Override
    public void resume() {
        SLog.d(TAG, "resume");
        // Before loading finishes the list may still be filling, so nothing is resumed.
        if (isAdLoadingFinished) {
            for (PlayInfo info : playInfoList) {
                if (info.getPlayStatus() == 2 && info.getSuperCornerView() != null) {
                    info.getSuperCornerView().resumeAd();
                    info.setPlayStatus(1);
                }
            }
        } else {
            SLog.w(TAG, "resume fail");
        }
    }

    /**
     * Only resumes paused views; showing and hiding at the new position happen on the next tick
     * through handlerAdPlay.
     */
    public void seek() {
        if (isAdLoadingFinished) {
            resume();
        } else {
            SLog.w(TAG, "resume fail");
        }
    }

    /**
     * Detaches the layout listener at once. View removal is posted to the main looper, so it runs
     * on the UI thread whichever thread calls stop. Only entries whose isPlaying() is true lose
     * their views; the status goes back to 0, so a later tick in the window could recreate them.
     */
    public void stop() {
        SLog.d(TAG, "stop");
        removeOnLayoutChangeListener(this);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (PlayInfo info : playInfoList) {
                    if (info.isPlaying() && info.getSuperCornerView() != null) {
                        info.getSuperCornerView().stopAd();
                        info.setPlayStatus(0);
                        if (info.getSuperCornerView() != null) {
                            removeView(info.getSuperCornerView());
                        }
                        info.setSuperCornerView(null);
                    }
                }
            }
        });
    }

    public void sizeChange() {
    }

    /**
     * With no network the event is not consumed. Each visible, showing entry is hit-tested with
     * strict bounds against the coordinates stored in the PlayInfo. Inside the first entry hit,
     * DOWN and MOVE are consumed so the UP arrives too. The first entry hit decides the result,
     * and later entries are not checked.
     */
    @Override
    public boolean onTouchEvent(View v, MotionEvent event) {
        if (!SystemUtil.isNetworkAvailable()) {
            return false;
        }
        if (rawX != event.getRawX() || rawY != event.getRawY() || upX != event.getX()) {
            upX = event.getX();
            upY = event.getY();
            rawX = event.getRawX();
            rawY = event.getRawY();
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        SLog.i(TAG, "onTouchEvent event x:" + upX + ", y:" + upY
                + ", rawX:" + rawX + ", rawY:" + rawY + ", downX:" + downX + ", downY:" + downY);
        for (PlayInfo info : playInfoList) {
            View view = info.getSuperCornerView();
            if (view == null || view.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (!info.isShowing() || !(upX > info.getX()
                    && upX < info.getX() + info.getWidth()
                    && upY > info.getY()
                    && upY < info.getY() + info.getHeight())
                ) {
                SLog.i(TAG, "onTouchEvent playInfo x:" + info.getX()
                        + ", y:" + info.getY() + ", width:" + info.getWidth()
                        + ", height:" + info.getHeight() + ", isShowing:" + info.isShowing());
                continue;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            }
            // A tap needs under 10 px of movement on each axis; for example, down at (100,100) and
            // up at (105,108) counts. It also needs a clickable ad item, ad jumps enabled and a
            // non-empty link. A click then reports with the item's index and the click items, and
            // pauses the views.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && Math.abs(downX - upX) < 10 && Math.abs(downY - upY) < 10) {
                if (info.getAdItem().isClicked()
                        && Utils.isEnableAdJump()
                        && !TextUtils.isEmpty(info.getLink())) {
                    int index = getOrderIndexInList(info.getAdItem());
                    if (index >= 0) {
                        ReportClickItem[] clickItems = {};
                        clickItems = info.getReportClickItems().toArray(clickItems);
                        doClick(info.getLink(), adResponse, index, clickItems);
                        pause();
                    }
                    return true;
                }
                SLog.i(TAG, "onTouchEvent isCkicked:" + (info.getAdItem().isClicked()
                        && Utils.isEnableAdJump())
                        + ", link:" + info.getLink());
            }
            return false;
        }
        return false;
    }

    /**
     * Aborts any pending lives request and clears its injector, so no prefetch callback comes back
     * into this view. Then the children are stopped before the base class is torn down.
     */
    @Override
    public void destroy() {
        SLog.d(TAG, "destroy");
        if (request != null) {
            ServiceManager.getLivesLviewService().abort(request, this, true);
            request.setAsyncInjector(null);
        }
        stop();
        super.destroy();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        SLog.i(TAG, "onLayoutChange: left(" + left + ") top(" + top + ") right(" + right + ") bottom(" + bottom + ") oldLeft(" + oldLeft + ") oldTop(" + oldTop + ") oldRight(" + oldRight + ") + oldBottom(" + oldBottom + ")");
        SLog.w(TAG, "onLayoutChange: view width(" + v.getWidth() + ") height(" + v.getHeight() + ")");
        // Only a real size change re-lays out the ad views; a move at the same size is ignored.
        if (containerWidth != v.getWidth() || containerHeight != v.getHeight()) {
            containerWidth = v.getWidth();
            containerHeight = v.getHeight();
            notifyPlayerSizeChanged(containerWidth, containerHeight);
        }
    }

    @Override
    public void onRequestStart(LivesRequest request) {
        if (mAdRequest != null) {
            mAdRequest.setLviewRequested(true);
        }
    }

    /**
     * Builds an AdResponse from the VideoInfo, fills in the request's ids, and takes the monitor's
     * soid from the report URL of the first ad's first binding. isAdLoadingFinished is set only
     * after handlerAdResponse has filled the list, so ticks never see a half-built list. A null
     * result still marks loading as finished, with no entries.
     */
    @Override
    public void onRequestFinish(LivesRequest request, LivesResponse response) {
        SLog.d(TAG, "onRequestFinish");
        if (response.result() != null && mAdRequest != null) {
            VideoInfo videoInfo = response.result();
            AdResponse adResponse = new AdResponse(mAdRequest, null, null, mAdRequest.getAdType());
            mAdRequest.setAdResponse(adResponse);
            mAdRequest.setAid(videoInfo.getAid());
            mAdRequest.setRequestId(request.requestId());
            if (TextUtils.isEmpty(mAdRequest.getVid()) && !TextUtils.isEmpty(videoInfo.getVid())) {
                mAdRequest.setVid(videoInfo.getVid());
            }
            adResponse.setTpid(mAdRequest.getSingleRequestInfo("tpid"));
            adResponse.setAid(videoInfo.getAid());
            adResponse.setOaid(videoInfo.getOaid());
            adResponse.setAnchorRuleItems(videoInfo.getAnchorRuleItems());
            adResponse.setIsVip(videoInfo.isVip());
            adResponse.setAdFlag(videoInfo.getAdFlag());
            adResponse.setVideoDuration(videoInfo.getVideoDuration());
            adResponse.setAdItemArray(videoInfo.getAdItem());
            adResponse.setAdSelector(videoInfo.isAdSlector());
            if (mAdRequest.getAdMonitor() != null) {
                mAdRequest.getAdMonitor().setAdQualityArray(adResponse.getMediaItemStats());
                if (videoInfo.getAdItem() != null && videoInfo.getAdItem().length > 0) {
                    AnchorBindingItem[] bindingItems = videoInfo.getAdItem()[0].getAnchorBindingItems();
                    if (bindingItems != null && bindingItems.length > 0) {
                        mAdRequest.getAdMonitor().setSoid(Utils.getValueFromLink(bindingItems[0].getReportUrl(), "soid"));
                    }
                }
            }
            handlerAdResponse(adResponse);
            if (getAdListener() != null) {
                getAdListener().onReceiveAd(null, 9);
            }
            // When no entry was built and no monitor point was recorded, the monitor's report flag
            // is set to true.
            if (playInfoList.size() == 0 && mAdRequest.getAdMonitor().getReportPoints().size() == 0) {
                mAdRequest.getAdMonitor().getAndSetIsReport(true);
            }
            updateOffline();
            isAdLoadingFinished = true;
        } else {
            SLog.w(TAG, "onRequestFinish: resp.result() is null");
            isAdLoadingFinished = true;
        }
    }

    @Override
    public void onRequestFailed(LivesRequest request, LivesResponse response) {
        SLog.w(TAG, "onRequestFailed");
        if (mAdRequest != null) {
            mAdRequest.setRequestId(request.requestId());
        }
        // An offline request failing with code 202 sets the monitor's report flag to true. The
        // error is recorded and fired only when a response exists, but loading is marked finished
        // either way.
        if (request.isOffline() && response != null
                && response.error() != null
                && response.error().getCode() == 202
                && request.monitor() != null) {
            request.monitor().getAndSetIsReport(true);
        }
        if (response != null) {
            if (request.monitor() != null) {
                request.monitor().setErrorCode(response.error());
            }
            fireFailedEvent(response.error());
        }
        updateOffline();
        isAdLoadingFinished = true;
    }

    /**
     * Passes the stored offline video list to the offline service when both exist.
     */
    private void updateOffline() {
        List<OfflineVideoInfo> list = AdStore.getInstance().getOfflineVideoList();
        if (list != null) {
            if (ServiceManager.getOfflineService() != null) {
                ServiceManager.getOfflineService().update(list);
            }
        }
    }

    /**
     * Returns null when there are no ad items, so an empty result carries no error.
     */
    @Override
    public ErrorCode fetchFodder(VideoInfo videoInfo) {
        AdItem[] adItems = videoInfo.getAdItem();
        return adItems == null || adItems.length == 0 ? null : fetchFodder(adItems);
    }

    /**
     * Runs only with an mAdRequest, and otherwise returns null without prefetching. For each
     * non-empty ad, the valid material of every creative is loaded through FileCache by URL and
     * MD5. Cost starts at -1 and becomes the elapsed milliseconds on success; a 350 ms load
     * records 350. Error 101 is returned only for an empty array.
     */
    @Override
    protected ErrorCode fetchFodder(AdItem[] adItemArray) {
        ErrorCode errorCode = null;
        if (mAdRequest != null) {
            mAdRequest.getAdMonitor().setOid2img(-1);
            if (adItemArray.length > 0) {
                for (AdItem adItem: adItemArray) {
                    if (adItem.getOid() != 1) { // 这里只过滤了空广告
                        CreativeItem[] creativeItems = adItem.getCreativeItems();
                        if (creativeItems != null && creativeItems.length != 0) {
                            for (CreativeItem creativeItem : creativeItems) {
                                CreativeItem.MaterialItem material = creativeItem.getValidMaterialItem();
                                if (material != null) {
                                    material.setCost(-1);
                                    String url = material.getUrl();
                                    String md5 = material.getMd5();
                                    long startTime = SystemClock.elapsedRealtime();
                                    File file = FileCache.loadVideo(url, md5);
                                    if (file != null) {
                                        material.setFile(file);
                                        material.setCost(SystemClock.elapsedRealtime() - startTime);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                errorCode = new ErrorCode(101, "no ad for this vid.");
            }
        }
        return errorCode;
    }

    @Override
    public Object convertResponse(LivesRequest request, VideoInfo videoInfo) {
        return null;
    }

    @Override
    public void doRepeatedWork() {
        // Reads the player position from the ad listener on each call, and runs handlerAdPlay only
        // once loading has finished. A Throwable is caught and logged, so a failing tick stops at
        // this method.
        if (getAdListener() != null) {
            long moviwPos = getAdListener().reportPlayPosition();
            if (isAdLoadingFinished) {
                try {
                    handlerAdPlay(moviwPos);
                } catch (Throwable e) {
                    SLog.e(TAG, "handlerAdPlay failed", e);
                }
            } else {
                SLog.w(TAG, "super corner request not ok");
            }
        } else {
            SLog.w(TAG, "moviwPos: adlistener not set");
        }
    }

    /**
     * 处理监测
     */
    @Override
    protected void handleMonitorPing() {
        // 这里不用处理监测，具体跟着 playInfo 生命周期的事件中处理了
    }

    /**
     * 隐藏全程广告
     */
    private boolean shouldHideWholeAd;

    /**
     * Takes effect on the next tick with a new position, when hideWholeAdWhenSceneAdPlaying hides
     * the whole-program views.
     */
    public void hideWholeAd() {
        SLog.d(TAG, "hideWholeAd");
        shouldHideWholeAd = true;
    }

    /**
     * Whole-program views show again on the next tick with a new position, unless a scene ad
     * counts as showing.
     */
    public void showWholeAd() {
        SLog.d(TAG, "showWholeAd");
        shouldHideWholeAd = false;
    }
}
