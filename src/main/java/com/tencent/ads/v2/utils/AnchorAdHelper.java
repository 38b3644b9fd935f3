/*
 * Fetches anchor ads for a video once and keeps the result in static state, so later per-slot
 * requests can build their responses from it without another network call. requestAd copies the
 * caller's request and sends it through the lives service with anchor=1. The handler then turns
 * the returned VideoInfo into an AdResponse and indexes its orders and binding items into the
 * static maps. It also reports ticker infos to the request's AdListener. createAdResponse later
 * looks up the order list for one ad type and index, builds a response from a copy of the cached
 * VideoInfo on a worker thread, and delivers it on the main looper. reset clears all this state,
 * and requestAd calls it, so each successful request replaces the previous cache.
 */
package com.tencent.ads.v2.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.utility.WorkThreadManager;
import com.tencent.ads.common.ServiceManager;
import com.tencent.ads.common.dataservice.lives.CacheType;
import com.tencent.ads.common.dataservice.lives.LivesRequest;
import com.tencent.ads.common.dataservice.lives.LivesRequestHandler;
import com.tencent.ads.common.dataservice.lives.LivesResponse;
import com.tencent.ads.common.dataservice.lives.impl.BasicLivesRequest;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.AdParam;
import com.tencent.ads.data.AdTickerInfo;
import com.tencent.ads.data.CreativeItem;
import com.tencent.ads.data.NewAnchorBindingItem;
import com.tencent.ads.data.ReportItem;
import com.tencent.ads.data.VideoInfo;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdException;
import com.tencent.ads.service.AdMonitor;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdPlayController;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.service.AdResponseCreator;
import com.tencent.ads.service.AdStore;
import com.tencent.ads.utility.LivesUtils;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.view.AdRequest;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnchorAdHelper {

    private static final String TAG = AnchorAdHelper.class.getSimpleName();
    private static final int WAIT_TIME_OUT = 4000;
    /**
     * Listener of the request in flight; it is cleared after finish or a non-null failure, and
     * while it is still set the same object cannot start another request.
     */
    private static AnchorAdRequestListener listener;
    /**
     * Current lives request: it is aborted by cancelRequestAd, passed to AdResponseCreator in
     * createAdResponse, and its offline flag filters binding items in handlerAnchorBinding.
     */
    private static LivesRequest livesRequest;

    /**
     * Id of the anchor request, copied into every per-slot request so their responses carry the
     * same id.
     */
    private static String requestId;
    private static AnchorLivesRequestHandler livesRequestHandler;
    /**
     * Result of the last successful anchor request; createAdResponse does nothing while this is
     * null.
     */
    private static VideoInfo videoInfo;
    /**
     * Monitor of the anchor request; fillAdMonitor copies its mapping fields into per-slot
     * monitors and doMonitorPing sends it.
     */
    private static AdMonitor anchorAdMonitor;
    private static boolean isRequesting = false;
    /**
     * Orders whose oid is 1, keyed as oid plus the first creative id, e.g. oid 1 with creative
     * "88" gives "1_88", because many such orders share the same oid.
     */
    private static Map<String, AdItem> emptyOrderMap = new HashMap<String, AdItem>();
    /**
     * Orders with any other oid, keyed by the oid as a string; a later order with the same oid
     * replaces the earlier one.
     */
    private static Map<String, AdItem> realOrderMap = new HashMap<String, AdItem>();
    /**
     * Order lists keyed as ad type plus "_" plus the binding's index within that type, plus the
     * two merged keys written at the end of handlerAnchorBinding.
     */
    private static Map<String, NewAnchorBindingItem.OrderListItem[]> typeOrderListMap = new HashMap<String, NewAnchorBindingItem.OrderListItem[]>();
    private static Map<String, NewAnchorBindingItem> anchorBindingItemMap = new HashMap<String, NewAnchorBindingItem>();

    /**
     * At most one of these two callbacks fires for each request, from the handler's finish or
     * failure path.
     */
    public interface AnchorAdRequestListener {
        void onAnchorAdRequestFinish();

        void onAnchorAdRequestFailed(ErrorCode errorCode);
    }

    /**
     * onCreateFinishInThread runs on the worker thread and can veto the response by returning a
     * non-null code, which is then delivered through onCreateFailed; the other two methods are
     * posted to the main looper.
     */
    public interface CreateAdResponseListener {
        ErrorCode onCreateFinishInThread(AdResponse resp);
        void onCreateFinish(AdResponse resp);

        void onCreateFailed(AdResponse resp,
                            ErrorCode errorCode);
    }

    public static void requestAd(AdRequest adRequest, AnchorAdRequestListener listener) {
        if (listener != null && listener.equals(AnchorAdHelper.listener)) {
            SLog.w(TAG, "requestAd cancel: can't repeat request");
            return;
        }

        // reset runs before the new listener is stored because it nulls the listener, aborts any
        // earlier request and empties the caches the new response will fill.
        reset();
        isRequesting = true;
        // The request is copied with its own monitor so the caller's request object is not
        // changed; newRequest also replaces anchorAdMonitor.
        AdRequest request = newRequest(adRequest);
        livesRequest = createLivesRequest(request);
        requestId = livesRequest.requestId();
        AnchorAdHelper.listener = listener;

        if (livesRequest != null) {
            // The handler keeps the copied request, so its AdListener and offline flag are the
            // ones seen when the response arrives.
            livesRequestHandler = new AnchorLivesRequestHandler(request);
            ServiceManager.getLivesLviewService().exec(livesRequest, livesRequestHandler);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("requestAd -> vid: ")
                .append(adRequest.getVid())
                .append(", previd:")
                .append(adRequest.getSingleRequestInfo("previd"));
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());

    }

    /**
     * Builds a fresh request for ad type 15 from the caller's identity, cookies, play mode and
     * info maps, and takes the mid from AdStore rather than from the caller. As a side effect it
     * replaces anchorAdMonitor through initAdMonitor.
     */
    private static AdRequest newRequest(AdRequest adRequest) {
        AdRequest request = new AdRequest(adRequest.getVid(),
                adRequest.getCid(), 15);
        request.setUin(adRequest.getUin());
        request.setLoginCookie(adRequest.getLoginCookie());
        request.setFmt(adRequest.getFmt());
        request.setMid(AdStore.getInstance().getMid());
        request.setSdtfrom(adRequest.getSdtfrom());
        request.setPlatform(adRequest.getPlatform());
        request.setPu(adRequest.getPu());
        request.setGuid(adRequest.getGuid());
        request.setRequestInfoMap(adRequest.getRequestInfoMap());
        request.setReportInfoMap(adRequest.getReportInfoMap());
        request.setCache(adRequest.isCached());
        request.setPlayMode(adRequest.getPlayModeStr());
        request.setLive(adRequest.getLive());
        request.setVideoDura(adRequest.getVideoDura());
        request.setAdListener(adRequest.getAdListener());
        initAdMonitor(request);
        return request;
    }

    /**
     * Fills the request's monitor and makes it the anchor monitor. Report info is put after
     * request info, so a key present in both ends up with the report value.
     */
    private static void initAdMonitor(AdRequest request) {

        AdMonitor monitor = request.getAdMonitor();
        monitor.setRequestId(request.getRequestId());

        Map<String, String> otherInfo = new HashMap<String, String>();
        if (request.getRequestInfoMap() != null) {
            otherInfo.putAll(request.getRequestInfoMap());
        }
        if (request.getReportInfoMap() != null) {
            otherInfo.putAll(request.getReportInfoMap());
        }
        monitor.setOtherInfo(otherInfo);
        monitor.setAdType(request.getAdType(), request.isOfflineCPD());
        monitor.setTpid(request.getSingleRequestInfo("tpid"));
        monitor.setStartReqTime(System.currentTimeMillis());
        monitor.setStep("1");
        monitor.setBid("10021008");
        anchorAdMonitor = monitor;
    }

    /**
     * The request shares the monitor and request id of the AdRequest, uses HTTP_FIRST caching, and
     * takes its offline flag from whether a cached video is playing.
     */
    protected static LivesRequest createLivesRequest(AdRequest request) {
        BasicLivesRequest livesRequest = new BasicLivesRequest(
                15);
        Map<String, String> params = AdPing.getLViewMap(request, true);
        params.put("anchor", "1");
        livesRequest.setCacheType(CacheType.HTTP_FIRST);
        livesRequest.setParams(params);
        livesRequest.setMonitor(request.getAdMonitor());
        livesRequest.setRequestId(request.getRequestId());
        livesRequest.setAsyncInjector(null);
        livesRequest.setContinuePlay(isContinuePlay(request));
        livesRequest.setOffline(request.isPlayCacheVideo());
        livesRequest.setLoadByJce(LivesUtils.checkAdLoadByJce(15));
        return livesRequest;
    }

    /**
     * Decides the continue-play flag. It returns true at once when the controller reports no ads
     * after a crash. Otherwise it returns false when this vid has no last-play record, and true
     * only when the time since that play lies strictly between 1 second and the configured
     * interval. The live and on-demand intervals are read in seconds.
     */
    private static boolean isContinuePlay(AdRequest adRequest) {
        if (AdPlayController.getInstance().isNoAdForCrash()) {
            return true;
        }

        boolean isLive = adRequest.getLive() == 1;
        AdPlayController.AdPlayInfo playedInfo =
                AdPlayController.getInstance().getLastPlayedInfo(
                        adRequest.getVid());
        if (playedInfo == null) {
            return false;
        }
        int expDuration = 0;
        if (isLive) {
            expDuration = AdConfig.getInstance().getLiveVidPlayInterval();
        } else {
            expDuration = AdConfig.getInstance().getVidPlayInterval();
        }

        // Worked example: an interval of 30 gives a limit of 30000 ms; a diff of 5000 returns
        // true, while 800 or 31000 return false.
        long diff = System.currentTimeMillis() - playedInfo.getLastPlayedDate().getTime();
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("isContinuePlay - diff: ")
                .append(diff)
                .append(", expDuration: ")
                .append(expDuration * 1000);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        // The 1000L makes the limit a long product, so a large interval cannot overflow int here.
        return diff > 1000 && diff < expDuration * 1000L;
    }

    /**
     * Aborts only when both the request and its handler exist; any throwable is ignored so reset
     * and destroy always go on clearing state.
     */
    private static void cancelRequestAd() {
        try {
            if (livesRequest != null && livesRequestHandler != null) {
                ServiceManager.getLivesLviewService().abort(livesRequest, livesRequestHandler, true);
                ((BasicLivesRequest) livesRequest).setAsyncInjector(null);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * True from requestAd until the handler finishes or fails, or until reset or destroy runs.
     */
    public static boolean isRequesting() {
        return isRequesting;
    }

    private static class AnchorLivesRequestHandler implements
            LivesRequestHandler {

        private AdRequest adRequest;

        public AnchorLivesRequestHandler(AdRequest request) {
            this.adRequest = request;
        }

        @Override
        public void onRequestStart(LivesRequest request) {
            SLog.d(TAG, "onRequestStart");
        }

        @Override
        public void onRequestFinish(LivesRequest request, LivesResponse resp) {
            SLog.d(TAG, "onAnchorAdRequestFinish");
            if (resp.result() == null) {
                SLog.w(TAG, "onAnchorAdRequestFinish: resp.result() is null");
                finishRequest();
                return;
            }
            AdResponseCreator creator = new AdResponseCreator(adRequest);
            try {
                VideoInfo videoInfo = resp.result();
                // videoInfo is cached only after create returns, so when create throws,
                // createAdResponse keeps seeing null and returns early.
                AdResponse adResponse = creator.create(request, videoInfo);
                AnchorAdHelper.videoInfo = videoInfo;
                if (adResponse != null) {
                    // Indexing the orders and binding items must finish here, before any
                    // createAdResponse call can find them.
                    ArrayList<AdTickerInfo> tickerInfoList = handlerAnchorBinding(adResponse);
                    // An empty or null ticker list is not forwarded to the AdListener at all.
                    if (tickerInfoList != null && tickerInfoList.size() > 0) {
                        if (adRequest != null && adRequest.getAdListener() != null) {
                            adRequest.getAdListener().onGetTickerInfoList(tickerInfoList);
                            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                    .append("onGetTickerInfoList: ")
                                    .append(tickerInfoList);
                            StringOptimizer.recycleStringBuilder(builder);
                            SLog.d(TAG, builder.toString());
                        } else {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                    .append("adRequest.getAdListener() is null, with tickerInfos: ")
                                    .append(tickerInfoList);
                            StringOptimizer.recycleStringBuilder(builder);
                            SLog.w(TAG, builder.toString());
                        }
                    }
                }
                // On success the anchor monitor is pinged with no error code.
                doMonitorPing(null);
            } catch (AdException e) {
                if (adRequest != null && !adRequest.isPlayCacheVideoOffline()) {
                    doMonitorPing(e.getErrorCode());
                }
            } catch (Throwable e) {
            }
            finishRequest();
        }

        /**
         * State is cleared after any outcome, a null result included, and listener exceptions are
         * swallowed so the listener is still set to null.
         */
        private void finishRequest() {
            isRequesting = false;
            if (listener != null) {
                try {
                    listener.onAnchorAdRequestFinish();
                } catch (Exception e) {
                }
                listener = null;
            }
            // With the request cleared, a later failure callback on this handler skips the error
            // ping.
            adRequest = null;
        }

        @Override
        public void onRequestFailed(LivesRequest request, LivesResponse resp) {
            SLog.w(TAG, "onAnchorAdRequestFailed");
            if (resp != null) {
                if (adRequest != null && !adRequest.isPlayCacheVideoOffline()) {
                    AnchorAdHelper.doMonitorPing(resp.error());
                }
                if (listener != null) {
                    try {
                        listener.onAnchorAdRequestFailed(resp.error());
                    } catch (Exception e) {
                    }
                    listener = null;
                }
            }
            isRequesting = false;
            adRequest = null;
        }

    }

    /**
     * Maps each order-list item to its cached AdItem and skips items not found. The cached AdItem
     * objects themselves are changed, so later lookups see the new lcount, playing creative, click
     * URL and report item. Returns null only for a null or empty input; when no item matches, it
     * returns an empty array.
     */
    private static AdItem[] getAdItems(NewAnchorBindingItem.OrderListItem[] orderListItems) {
        if (orderListItems == null || orderListItems.length == 0) {
            SLog.d(TAG, "getAdItems -> find no orderListItems");
            return null;
        }
        List<AdItem> list = new ArrayList<AdItem>();

        for (int i = 0; i < orderListItems.length; i++) {
            NewAnchorBindingItem.OrderListItem orderListItem = orderListItems[i];
            AdItem adItem = findAdItem(orderListItem);
            if (adItem == null) {
                continue;
            }
            if (AdParam.AD_TYPE_SUPER_CORNER.equals(adItem.getType())) {
                // Otherwise lcount is the 1-based position in the input array, so skipped items
                // leave gaps: for [a, missing, c], a gets 1 and c gets 3.
                adItem.setLcount(1);
            } else {
                adItem.setLcount(i + 1);
            }
            // Ping flags are cleared because the same cached item may already have reported in an
            // earlier slot.
            resetAdItemPingState(adItem);
            list.add(adItem);
            // The playing creative is chosen by the order-list item's creative id; if that id is
            // not found, the item keeps its current playing creative.
            CreativeItem creativeItem = adItem.getCreativeItem(orderListItem.getCreId());
            if (creativeItem != null) {
                resetCreativePingState(creativeItem);
                adItem.setPlayingCreative(creativeItem);
            }
            adItem.setClickUrl(orderListItem.getLink());
            adItem.setReportItem(new ReportItem(orderListItem.getReportUrl(), orderListItem.getReportTime()));
        }
        return list.toArray(new AdItem[]{});
    }

    private static NewAnchorBindingItem.OrderListItem[] getOrderListItems(AdRequest adRequest) {
        // 外面没有传入锚点广告的index，这里对index=-1的情况兼容处理,直接取index=0
        int index = adRequest.getZCIndex() == -1 ? 0 : adRequest.getZCIndex();
        // The key must have the same form that handlerAnchorBinding writes, type then "_" then
        // index, e.g. index 2 gives "<type>_2".
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(Utils.getAdType(adRequest.getAdType())).append("_").append(index);
        StringOptimizer.recycleStringBuilder(builder);
        String key = builder.toString();
        return typeOrderListMap.get(key);
    }

    private static NewAnchorBindingItem getAnchorBindingItem(String sceneId) {
        return anchorBindingItemMap.get(sceneId);
    }

    /**
     * Each report list is optional; null lists are skipped.
     */
    private static void resetAdItemPingState(AdItem adItem) {
        if (adItem.getReportItem() != null) {
            adItem.getReportItem().setPinged(false);
        }
        if (adItem.getReportSdkItem() != null) {
            for (ReportItem reportItem : adItem.getReportSdkItem()) {
                reportItem.setPinged(false);
            }
        }
        if (adItem.getReportUrlOther() != null) {
            for (ReportItem reportItem : adItem.getReportUrlOther()) {
                reportItem.setPinged(false);
            }
        }
    }

    private static void resetCreativePingState(CreativeItem creativeItem) {
        if (creativeItem.getReportOtherItems() != null) {
            for (ReportItem reportItem : creativeItem.getReportOtherItems()) {
                reportItem.setPinged(false);
            }
        }
        if (creativeItem.getReportSdkItems() != null) {
            for (ReportItem reportItem : creativeItem.getReportSdkItems()) {
                reportItem.setPinged(false);
            }
        }
    }

    /**
     * Marks the request as lview-requested and offline on the calling thread, then builds the
     * response on a pooled thread. With no cached VideoInfo, no order list, no matching AdItems,
     * or an exception other than AdException, it returns without calling the listener.
     */
    public static void createAdResponse(final AdRequest adRequest, final CreateAdResponseListener listener) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("createAdResponse -> adRequest: ")
                .append(adRequest);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        adRequest.setLviewRequested(true);
        adRequest.markOffline();
        WorkThreadManager.getInstance().getCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                if (videoInfo == null) {
                    SLog.w(TAG, "createAdResponse -> videoInfo is null, return");
                    return;
                }
                try {
                    NewAnchorBindingItem.OrderListItem[] orderListItems = getOrderListItems(adRequest);
                    if (orderListItems == null || orderListItems.length == 0) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                .append("createAdResponse -> find no orderListItems, type: ")
                                .append(adRequest.getAdType())
                                .append(", index:")
                                .append(adRequest.getZCIndex());
                        StringOptimizer.recycleStringBuilder(builder);
                        SLog.d(TAG, builder.toString());
                        return;
                    }
                    // For ad types 9 and 17 the binding item of each order is collected; for other
                    // types only the first. A scene id missing from the map adds a null entry.
                    List<NewAnchorBindingItem> bindingList = new ArrayList<NewAnchorBindingItem>();
                    for (NewAnchorBindingItem.OrderListItem item : orderListItems) {
                        bindingList.add(getAnchorBindingItem(item.getSceneId()));
                        if (adRequest.getAdType() != 9 && adRequest.getAdType() != 17) {
                            break;
                        }
                    }
                    AdItem[] adItems = getAdItems(orderListItems);
                    if (adItems == null || adItems.length == 0) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                .append("createAdResponse -> can't find adItems from adRequest(vid:")
                                .append(adRequest.getVid())
                                .append(", adtype:")
                                .append(adRequest.getAdType())
                                .append("), return");
                        StringOptimizer.recycleStringBuilder(builder);
                        SLog.w(TAG, builder.toString());
                        return;
                    }
                    // Runs before the response is created so the per-slot monitor already carries
                    // the anchor monitor's fields and the soid and scene id.
                    fillAdMonitor(adRequest, adItems);
                    adRequest.setAid(videoInfo.getAid());
                    // Reuses the anchor request's aid and id so this slot's response matches the
                    // anchor request.
                    adRequest.setRequestId(requestId);
                    AdResponseCreator creator = new AdResponseCreator(adRequest);
                    // The item array is set on a new VideoInfo built from the cached one, so the
                    // cached object's own field keeps its full item list for later slots.
                    VideoInfo videoInfoNew = new VideoInfo(videoInfo);
                    videoInfoNew.setAdItemArray(adItems);
                    AdResponse adResponse = creator.create(livesRequest, videoInfoNew);
                    adResponse.setAnchorBindingItems(bindingList.toArray(new NewAnchorBindingItem[0]));
                    // A non-null code from the in-thread callback stops delivery: the response is
                    // not stored on the request and onCreateFailed gets it.
                    ErrorCode errorCode = listener.onCreateFinishInThread(adResponse);
                    if (errorCode != null) {
                        fireFailed(adResponse, errorCode);
                        return;
                    }

                    adRequest.setAdResponse(adResponse);
                    // The vid is taken from the response only when the request has none.
                    if (TextUtils.isEmpty(adRequest.getVid()) && !TextUtils.isEmpty(adResponse.getVid())) {
                        adRequest.setVid(adResponse.getVid());
                    }
                    final AdResponse finalResp = adResponse;

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCreateFinish(finalResp);
                        }
                    });
                } catch (AdException e) {
                    // An AdException reaches the listener with a null response.
                    fireFailed(null, e.getErrorCode());
                } catch (Exception e) {
                    SLog.w(TAG, "createAdResponse failed");
                }
            }

            // Posts the failure to the main looper, so both result callbacks run there whichever
            // path is taken.
            void fireFailed(final AdResponse resp, final ErrorCode errorCode) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCreateFailed(resp, errorCode);
                    }
                });
            }
        });
    }

    /**
     * Does nothing unless the request, its monitor and the anchor monitor all exist. It copies the
     * anchor monitor's mappings and video fields into the slot monitor and marks it step "2". The
     * soid comes from the first item's report URL and the scene id from the first order-list item.
     */
    private static void fillAdMonitor(AdRequest adRequest, AdItem[] adItems) {
        if (adRequest == null || adRequest.getAdMonitor() == null || anchorAdMonitor == null) {
            return;
        }
        AdMonitor adMonitor = adRequest.getAdMonitor();
        adMonitor.setVid2aid(anchorAdMonitor.getVid2aid());
        adMonitor.setOid2url(anchorAdMonitor.getOid2url());
        adMonitor.setAid2oid(anchorAdMonitor.getAid2oid());
        adMonitor.setMerge(anchorAdMonitor.getMerge());
        adMonitor.setAid(anchorAdMonitor.getAid());
        adMonitor.setTpid(anchorAdMonitor.getTpid());
        adMonitor.setVideoDuration(anchorAdMonitor.getVideoDuration());
        adMonitor.setBid("10021008");
        adMonitor.setStep("2");
        if (adItems != null && adItems.length > 0 && adItems[0].getReportItem() != null) {
            String soid = Utils.getValueFromLink(adItems[0].getReportItem().getUrl(), "soid");
            adMonitor.setSoid(soid);
        }
        NewAnchorBindingItem.OrderListItem[] orderListItems = getOrderListItems(adRequest);
        if (orderListItems != null && orderListItems.length > 0) {
            adMonitor.setSceneid(orderListItems[0].getSceneId());
        }
    }

    /**
     * 把响应体中的order和创意数据映射到各个orderItem中；同时对orderMap按照type进行分组归档
     */
    private static ArrayList<AdTickerInfo> handlerAnchorBinding(AdResponse anchorAdResp) {
        // Orders without creatives are not indexed, so findAdItem returns null for them. The maps
        // are not cleared here; reset, run by requestAd, clears them.
        NewAnchorBindingItem[] bindingItems = anchorAdResp.getAnchorBindingItems();
        if (bindingItems == null) {
            SLog.d(TAG, "handlerAnchorBinding -> anchorBindingItems is null");
            return null;
        }
        AdItem[] orders = anchorAdResp.getAdItemArray();
        if (orders == null || orders.length == 0) {
            SLog.w(TAG, "handlerAnchorBinding -> adItems is empty");
            return null;
        }

        // 把响应体中的order和创意数据映射到各个orderItem中
        for (AdItem order : orders) {
            if (order.getCreativeItems() == null || order.getCreativeItems().length == 0) {
                continue;
            }
            if (order.getOid() == 1) {
                emptyOrderMap.put(createOrderMapKey(order), order);
            } else {
                realOrderMap.put(String.valueOf(order.getOid()), order);
            }
        }

        // 给每个anchorBindingItem加上广告类型，并对order进行归类
        ArrayList<AdTickerInfo> tickerInfos = new ArrayList<AdTickerInfo>();
        // Each type has its own counter, so a binding's index counts only earlier bindings of the
        // same type in sorted order. Bindings midroll, ivb, midroll get indexes 0, 0 and 1.
        int midroolIndex = 0;
        int ivbIndex = 0;
        int bugIndex = 0;
        int cornerIndex = 0;
        AdTickerInfo superCornerTickerInfo = null;
        ArrayList<NewAnchorBindingItem.OrderListItem> superCornerOrders = new ArrayList<NewAnchorBindingItem.OrderListItem>();
        ArrayList<NewAnchorBindingItem.OrderListItem> CzcOrders = new ArrayList<NewAnchorBindingItem.OrderListItem>();

        // Arrays.asList is backed by the response's array, so sorting by the items' natural order
        // also reorders the response's binding items.
        List<NewAnchorBindingItem> bindingList = Arrays.asList(bindingItems);
        Collections.sort(bindingList);
        boolean isWifi = SystemUtil.isWifiConnected();
        for (int i = 0; i < bindingList.size(); i++) {
            NewAnchorBindingItem bindingItem = bindingList.get(i);
            // Each binding is stored by scene id and gets its type from its first order before any
            // filtering, so dropped bindings can still be found by scene id.
            anchorBindingItemMap.put(bindingItem.getSceneId(), bindingItem);
            fillBindingItem(bindingItem);
            // Super-corner and CMIDROLL bindings share a single ticker info, added once, and skip
            // the offline check. Their orders pile up across bindings into the merged lists.
            if (AdParam.AD_TYPE_SUPER_CORNER.equals(bindingItem.getAdType()) || AdParam.AD_TYPE_CMIDROLL.equals(bindingItem.getAdType())) {
                if (superCornerTickerInfo == null) {
                    superCornerTickerInfo = new AdTickerInfo(9, 0, 0, 0);
                    tickerInfos.add(superCornerTickerInfo);
                }
                if (AdParam.AD_TYPE_SUPER_CORNER.equals(bindingItem.getAdType())) {
                    superCornerOrders.addAll(Arrays.asList(bindingItem.getOrderList()));
                } else {
                    CzcOrders.addAll(Arrays.asList(bindingItem.getOrderList()));
                }
                continue;
            }
            // Other types are dropped for an offline request without wifi: they get no ticker and
            // no order-list key.
            if (livesRequest != null && livesRequest.isOffline() && !isWifi) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("handlerAnchorBinding -> anchorBindingItem adType: ")
                        .append(bindingItem.getAdType())
                        .append(" not support offline cache video");
                StringOptimizer.recycleStringBuilder(builder);
                SLog.w(TAG, builder.toString());
                continue;
            }
            int index = -1;
            if (AdParam.AD_TYPE_MIDROLL_VALUE.equals(bindingItem.getAdType())) {
                index = midroolIndex++;
                // The binding time is cast to int for the ticker.
                tickerInfos.add(new AdTickerInfo(4, -1, (int) bindingItem.getTime(), index));
            } else if (AdParam.AD_TYPE_IVB_VALUE.equals(bindingItem.getAdType())) {
                index = ivbIndex++;
                tickerInfos.add(new AdTickerInfo(5, 1, (int) bindingItem.getTime(), index));
            } else if (AdParam.AD_TYPE_CLICK_BUY_VALUE.equals(bindingItem.getAdType())) {
                index = bugIndex++;
                tickerInfos.add(new AdTickerInfo(8, 3, (int) bindingItem.getTime(), index));
            } else if (AdParam.AD_TYPE_CORNER_SIGN_VALUE.equals(bindingItem.getAdType())) {
                index = cornerIndex++;
                tickerInfos.add(new AdTickerInfo(6, 4, (int) bindingItem.getTime(), index));
            } else {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("handlerAnchorBinding -> anchorBindingItem adType invalid: ")
                        .append(bindingItem.getAdType());
                StringOptimizer.recycleStringBuilder(builder);
                SLog.w(TAG, builder.toString());
                continue;
            }


            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(bindingItem.getAdType()).append("_").append(index);
            StringOptimizer.recycleStringBuilder(builder);
            // A later binding with the same type and index would replace the list, but the
            // counters make each key unique within one call.
            typeOrderListMap.put(builder.toString(),
                    bindingItem.getOrderList());
        }

        // The merged lists are written after the loop so they hold orders from every matching
        // binding, under fixed index-0 keys.
        if (superCornerOrders.size() > 0) {
            typeOrderListMap.put("WSJ_0", superCornerOrders.toArray(new NewAnchorBindingItem.OrderListItem[0]));
        }
        if (CzcOrders.size() > 0) {
            typeOrderListMap.put("CZC_0", CzcOrders.toArray(new NewAnchorBindingItem.OrderListItem[0]));
        }
        return tickerInfos;
    }

    /**
     * Reads the first creative, which the caller guarantees exists by skipping orders without
     * creatives.
     */
    private static String createOrderMapKey(AdItem order) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(order.getOid()).append("_").append(order.getCreativeItems()[0].getId());
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    /**
     * Only the first order in the list decides the type; if it is not indexed, the binding keeps
     * the type it had.
     */
    private static void fillBindingItem(NewAnchorBindingItem bindingItem) {
        if (bindingItem.getOrderList() == null || bindingItem.getOrderList().length == 0) {
            return;
        }
        for (int i = 0; i < bindingItem.getOrderList().length; i++) {
            AdItem order = findAdItem(bindingItem.getOrderList()[i]);
            if (order != null && i == 0) {
                bindingItem.setAdType(order.getType());
            }
        }
    }

    /**
     * Looks in the map chosen by oid: oid 1 uses the key oid plus creative id, e.g. "1_88",
     * matching createOrderMapKey; other oids use the oid string. Returns null for orders not
     * indexed by handlerAnchorBinding.
     */
    public static AdItem findAdItem(NewAnchorBindingItem.OrderListItem item) {
        if (item.getOid() == 1) {
            StringBuilder keyBuilder = StringOptimizer.obtainStringBuilder().append(item.getOid()).append("_").append(item.getCreId());
            StringOptimizer.recycleStringBuilder(keyBuilder);
            String key = keyBuilder.toString();
            AdItem adItem = emptyOrderMap.get(key);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("findAdItem:").append(key).append(" return:").append(adItem);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d(TAG, builder.toString());
            return adItem;
        } else {
            AdItem adItem = realOrderMap.get(String.valueOf(item.getOid()));
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("findAdItem:").append(item.getOid()).append(" return:").append(adItem);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d(TAG, builder.toString());
            return adItem;
        }
    }

    /**
     * Aborts the request and empties every cache, so createAdResponse finds nothing until the next
     * successful request; requestId is left as it was.
     */
    public static void reset() {
        cancelRequestAd();
        listener = null;
        livesRequest = null;
        livesRequestHandler = null;
        videoInfo = null;
        anchorAdMonitor = null;
        isRequesting = false;
        emptyOrderMap.clear();
        realOrderMap.clear();
        typeOrderListMap.clear();
        anchorBindingItemMap.clear();
    }

    /**
     * Unlike reset, this keeps videoInfo and the maps, so per-slot responses can still be built
     * from data already fetched.
     */
    public static void destroy() {
        SLog.d(TAG, "destroy");
        cancelRequestAd();
        listener = null;
        isRequesting = false;
    }

    /**
     * The error code is set only when both it and the monitor exist; the ping is sent in either
     * case.
     */
    public static void doMonitorPing(ErrorCode errorCode) {
        if (anchorAdMonitor != null && errorCode != null) {
            anchorAdMonitor.setErrorCode(errorCode);
        }
        AdPing.doMonitorPing(anchorAdMonitor);
    }

    /**
     * newRequest replaces anchorAdMonitor, so the anchor monitor is saved and put back first; the
     * error ping uses the copied request's own new monitor.
     */
    public static void doMonitorErrorPing(AdRequest adRequest, ErrorCode errorCode) {
        AdMonitor anchorMonitor = anchorAdMonitor;
        AdRequest requestNew = newRequest(adRequest);
        anchorAdMonitor = anchorMonitor;
        requestNew.getAdMonitor().setErrorCode(errorCode);
        AdPing.doMonitorPing(requestNew.getAdMonitor());
    }
}
