/*
 * Turns an anchor-binding ad response into playback tickers, and later builds a separate ad
 * response for each ad slot from it. handlerAnchorBinding stores the video info and request id. It
 * indexes the response's ad items by order id, sorts the binding items, and files each item's
 * order list under a "type_count" key while adding one AdTickerInfo per slot. createAdResponse
 * later looks up the order list for a request's type and index and resolves it back into ad items.
 * On a pooled thread it then builds an AdResponse and reports the outcome on the main thread. All
 * state is static and shared, so handlerAnchorBinding must run before createAdResponse, and reset
 * clears it.
 */
package com.tencent.ads.v2.anchorad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.utility.WorkThreadManager;
import com.tencent.ads.common.dataservice.lives.LivesRequest;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.AdParam;
import com.tencent.ads.data.AdTickerInfo;
import com.tencent.ads.data.CreativeItem;
import com.tencent.ads.data.NewAnchorBindingItem;
import com.tencent.ads.data.ReportItem;
import com.tencent.ads.data.VideoInfo;
import com.tencent.ads.service.AdException;
import com.tencent.ads.service.AdMonitor;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.service.AdResponseCreator;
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

    /**
     * Returned by isRequesting() and set back to false by reset().
     */
    private static boolean isRequesting;
    private static LivesRequest livesRequest;
    /**
     * Set by handlerAnchorBinding; while it is null, createAdResponse returns without calling the
     * listener.
     */
    private static VideoInfo videoInfo;
    /**
     * Request id of the binding response, copied onto every request passed to createAdResponse.
     */
    private static String requestId;
    /**
     * Source of the monitor fields that fillAdMonitor copies; while it is null, fillAdMonitor
     * leaves the request's monitor untouched.
     */
    private static AdMonitor anchorAdMonitor;

    /**
     * Ad items whose oid is 1 share that oid, so they are keyed by oid plus first creative id, as
     * in "1_" followed by the creative id.
     */
    private static Map<String, AdItem> emptyOrderMap = new HashMap<>();
    /**
     * Other ad items are keyed by their oid in decimal; a later item with the same oid replaces
     * the earlier one.
     */
    private static Map<String, AdItem> realOrderMap = new HashMap<>();
    /**
     * Order lists keyed by "adType_count", where count is the running number of that type, plus
     * the merged "WSJ_0" and "CZC_0" corner lists.
     */
    private static Map<String, NewAnchorBindingItem.OrderListItem[]> typeOrderListMap = new HashMap<>();
    /**
     * Binding items keyed by scene id, used to attach binding items to each built response.
     */
    private static Map<String, NewAnchorBindingItem> anchorBindingItemMap = new HashMap<>();

    public static boolean isRequesting() {
        return isRequesting;
    }

    public static void setAnchorAdMonitor(AdMonitor adMonitor) {
        anchorAdMonitor = adMonitor;
    }

    public static void setLivesRequest(LivesRequest request) {
        livesRequest = request;
    }

    /**
     * Resolves each order entry through findAdItem and drops entries with no match. It returns
     * null for null or empty input, but an empty array when nothing resolves. The AdItem objects
     * come straight from the shared maps, so the changes made here stay on them and are
     * overwritten by the next request that uses the same item.
     */
    private static AdItem[] getAdItems(NewAnchorBindingItem.OrderListItem[] orderListItems) {
        if (orderListItems == null || orderListItems.length == 0) {
            SLog.d(TAG, "getAdItems -> find no orderListItems");
            return null;
        }
        List<AdItem> adItemList = new ArrayList<>();
        for (int i = 0; i < orderListItems.length; ++i) {
            NewAnchorBindingItem.OrderListItem orderListItem = orderListItems[i];
            AdItem adItem = findAdItem(orderListItem);
            if (adItem != null) {
                // The lcount is the 1-based position in the order list, so the third entry gets 3,
                // except that super corner items always get 1.
                if (AdParam.AD_TYPE_SUPER_CORNER.equals(adItem.getType())) {
                    adItem.setLcount(1);
                } else {
                    adItem.setLcount(i + 1);
                }
                // Ping flags are cleared so that this new response reports its impressions again,
                // instead of treating them as already sent by an earlier one.
                resetAdItemPingState(adItem);
                adItemList.add(adItem);
                // The playing creative is picked by the order entry's creative id; if there is no
                // match, the previous playing creative is kept.
                CreativeItem playingCreative = adItem.getCreativeItem(orderListItem.getCreId());
                if (playingCreative != null) {
                    resetCreativePingState(playingCreative);
                    adItem.setPlayingCreative(playingCreative);
                }

                // The click URL and report item come from the order entry and replace whatever the
                // ad item held before.
                adItem.setClickUrl(orderListItem.getLink());
                adItem.setReportItem(new ReportItem(orderListItem.getReportUrl(), orderListItem.getReportTime()));
            }
        }
        return adItemList.toArray(new AdItem[]{});
    }

    private static NewAnchorBindingItem.OrderListItem[] getOrderListItems(AdRequest adRequest) {
        // An index of -1 is treated as 0. The key is the string form of the type plus "_" plus the
        // index, matching the keys written by handlerAnchorBinding, so the first slot of a type
        // looks up "type_0".
        int index = adRequest.getZCIndex() == -1 ? 0 : adRequest.getZCIndex();

        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(Utils.getAdType(adRequest.getAdType()))
                .append("_")
                .append(index);
        StringOptimizer.recycleStringBuilder(sb);
        String key = sb.toString();
        return typeOrderListMap.get(key);
    }

    /**
     * Returns null for an unknown scene id; createAdResponse still adds that null to its list.
     */
    private static NewAnchorBindingItem getAnchorBindingItem(String sceneId) {
        return anchorBindingItemMap.get(sceneId);
    }

    /**
     * Clears the pinged flag on the main report item and on every SDK and other report item of the
     * ad.
     */
    private static void resetAdItemPingState(AdItem adItem) {
        if (adItem.getReportItem() != null) {
            adItem.getReportItem().setPinged(false);
        }

        if (adItem.getReportSdkItem() != null) {
            ReportItem[] reportItems = adItem.getReportSdkItem();
            for (ReportItem reportItem : reportItems) {
                reportItem.setPinged(false);
            }
        }

        if (adItem.getReportUrlOther() != null) {
            ReportItem[] reportItems = adItem.getReportUrlOther();
            for (ReportItem reportItem : reportItems) {
                reportItem.setPinged(false);
            }
        }
    }

    /**
     * Same reset for the creative's other and SDK report items.
     */
    private static void resetCreativePingState(CreativeItem creativeItem) {
        if (creativeItem.getReportOtherItems() != null) {
            ReportItem[] reportItems = creativeItem.getReportOtherItems();
            for (ReportItem reportItem : reportItems) {
                reportItem.setPinged(false);
            }
        }
        if (creativeItem.getReportSdkItems() != null) {
            ReportItem[] reportItems = creativeItem.getReportSdkItems();
            for (ReportItem reportItem : reportItems) {
                reportItem.setPinged(false);
            }
        }
    }

    /**
     * onCreateFinishInThread runs on the worker thread before the response is attached to the
     * request; a non-null ErrorCode it returns becomes an onCreateFailed call on the main thread.
     * onCreateFinish is always posted to the main thread.
     */
    public interface CreateAdResponseListener {
        void onCreateFinish(AdResponse adResponse);

        ErrorCode onCreateFinishInThread(AdResponse adResponse);

        void onCreateFailed(AdResponse adResponse, ErrorCode errorCode);
    }

    /**
     * Marks the request as requested on the caller's thread, then does the lookup and building on
     * a cached pool thread. It returns without any callback when video info is missing, no order
     * list exists, no ad item resolves, or a non-AdException is thrown. An AdException is reported
     * through onCreateFailed with a null response.
     */
    public static void createAdResponse(final AdRequest adRequest, final CreateAdResponseListener listener) {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("createAdResponse -> adRequest: ").append(adRequest);
        StringOptimizer.recycleStringBuilder(logBuilder);
        SLog.d(TAG, logBuilder.toString());
        adRequest.setLviewRequested(true);
        WorkThreadManager.getInstance().getCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // This is the case before handlerAnchorBinding has run or after reset.
                if (videoInfo == null) {
                    SLog.w(TAG, "createAdResponse -> videoInfo is null, return");
                    return;
                }
                try {
                    NewAnchorBindingItem.OrderListItem[] orderListItems = getOrderListItems(adRequest);
                    if (orderListItems == null || orderListItems.length == 0) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("createAdResponse -> find no orderListItems, type: ")
                                .append(adRequest.getAdType())
                                .append(", index:")
                                .append(adRequest.getZCIndex());
                        StringOptimizer.recycleStringBuilder(builder);
                        SLog.d(TAG, builder.toString());
                        return;
                    }

                    // Ad types 9 and 17 get one binding item per order entry, so three entries
                    // give three items, possibly repeated when entries share a scene. Every other
                    // type keeps only the first entry's item.
                    List<NewAnchorBindingItem> newAnchorBindingItemList = new ArrayList<>();
                    for (int i = 0; i < orderListItems.length; ++i) {
                        NewAnchorBindingItem newAnchorBindingItem = getAnchorBindingItem(orderListItems[i].getSceneId());
                        newAnchorBindingItemList.add(newAnchorBindingItem);
                        if (adRequest.getAdType() != 9 &&
                                adRequest.getAdType() != 17) {
                            // 其它只取一条即可
                            break;
                        }
                    }

                    // getAdItems must run before fillAdMonitor, because the soid is read from the
                    // first item's report item, which getAdItems has just replaced.
                    AdItem[] adItems = getAdItems(orderListItems);
                    if (adItems == null || adItems.length == 0) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("createAdResponse -> can't find adItems from adRequest(vid:")
                                .append(adRequest.getVid())
                                .append(", adtype:")
                                .append(adRequest.getAdType())
                                .append("), return");
                        StringOptimizer.recycleStringBuilder(builder);
                        SLog.w(TAG, builder.toString());
                        return;
                    }

                    fillAdMonitor(adRequest, adItems);

                    // fill info
                    adRequest.setAid(videoInfo.getAid());
                    adRequest.setRequestId(requestId);

                    AdResponseCreator adResponseCreator = new AdResponseCreator(adRequest);
                    // A new VideoInfo built from the stored one carries this request's ad items,
                    // and the response is created from it.
                    VideoInfo videoInfo = new VideoInfo(AnchorAdHelper.videoInfo);
                    videoInfo.setAdItemArray(adItems);
                    final AdResponse adResponse = adResponseCreator.create(livesRequest, videoInfo);
                    adResponse.setAnchorBindingItems(newAnchorBindingItemList.toArray(new NewAnchorBindingItem[]{}));

                    // If the hook rejects the response, the request does not get it and the vid is
                    // not backfilled.
                    ErrorCode errorCode = listener.onCreateFinishInThread(adResponse);
                    if (errorCode != null) {
                        fireFailed(adResponse, errorCode);
                        return;
                    }

                    adRequest.setAdResponse(adResponse);
                    // The vid is copied from the response only when the request has none of its
                    // own.
                    if (TextUtils.isEmpty(adRequest.getVid()) && !TextUtils.isEmpty(adResponse.getVid())) {
                        adRequest.setVid(adResponse.getVid());
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCreateFinish(adResponse);
                        }
                    });
                } catch (AdException e) {
                    fireFailed(null, e.getErrorCode());
                } catch (Exception e) {
                    SLog.w(TAG, "createAdResponse failed");
                }
            }

            // Posts the failure to the main looper, so listener callbacks never run on the pool
            // thread.
            void fireFailed(final AdResponse adResponse, final ErrorCode errorCode) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCreateFailed(adResponse, errorCode);
                    }
                });
            }
        });
    }

    /**
     * Acts only when the request has a monitor and a shared anchor monitor is set. It copies the
     * mapping, merge, aid, tpid and duration fields, then sets a fixed bid and step. The soid
     * comes from the "soid" parameter of the first ad item's report URL, and the scene id from the
     * first order entry.
     */
    private static void fillAdMonitor(AdRequest adRequest, AdItem[] adItems) {
        if (adRequest != null && adRequest.getAdMonitor() != null) {
            if (anchorAdMonitor != null) {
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
                if (adItems != null && adItems.length > 0) {
                    if (adItems[0].getReportItem() != null) {
                        adMonitor.setSoid(Utils.getValueFromLink(adItems[0].getReportItem().getUrl(), "soid"));
                    }
                }
                // Repeats the type and index lookup that createAdResponse used, so the scene id
                // matches the order list the items came from.
                NewAnchorBindingItem.OrderListItem[] orderListItems = getOrderListItems(adRequest);
                if (orderListItems != null && orderListItems.length > 0) {
                    adMonitor.setSceneid(orderListItems[0].getSceneId());
                }
            }
        }
    }

    /**
     * Returns null when the response has no binding items or no ad items. The maps are not cleared
     * first, so entries from earlier calls remain until reset or until a new entry overwrites
     * them. Ad items with no creatives are never indexed.
     */
    public static ArrayList<AdTickerInfo> handlerAnchorBinding(VideoInfo adVideoInfo, AdResponse adResponse) {
        videoInfo = adVideoInfo;
        requestId = adResponse.getRequestId();

        NewAnchorBindingItem[] anchorBindingItems = adResponse.getAnchorBindingItems();
        if (anchorBindingItems == null) {
            SLog.d(TAG, "handlerAnchorBinding -> anchorBindingItems is null");
            return null;
        }

        AdItem[] adItems = adResponse.getAdItemArray();
        if (adItems == null || adItems.length == 0) {
            SLog.w(TAG, "handlerAnchorBinding -> adItems is empty");
            return null;
        }

        // build adItems map
        for (AdItem adItem : adItems) {
            if (adItem.getCreativeItems() == null || adItem.getCreativeItems().length == 0) {
                continue;
            }
            // The key for oid 1 uses the first creative's id; findAdItem finds such an item only
            // when the order entry's creative id equals that first id.
            if (adItem.getOid() == 1L) {
                // oid为1的广告，通过oid_cre_id的key来保存
                emptyOrderMap.put(createOrderMapKey(adItem), adItem);
            } else {
                realOrderMap.put(String.valueOf(adItem.getOid()), adItem);
            }
        }

        ArrayList<AdTickerInfo> tickerInfos = new ArrayList<>();

        // Separate counters per type give each ticker its index and each key its suffix: the
        // second IVB item gets count 1 and key "ivbType_1".
        int midRollIndex = 0;
        int ivbIndex = 0;
        int clickBuyIndex = 0;
        int cornerSignIndex = 0;

        // 超级角标和通底角标共用一个AdTickerInfo
        AdTickerInfo cornerSignAdTickerItem = null;
        List<NewAnchorBindingItem.OrderListItem> superCornerItemList = new ArrayList<>();
        List<NewAnchorBindingItem.OrderListItem> cornerItemList = new ArrayList<>();
        List<NewAnchorBindingItem> anchorBindingList = Arrays.asList(anchorBindingItems);
        // Sorting the list returned by Arrays.asList reorders the response's own binding item
        // array in place, using the items' natural ordering.
        Collections.sort(anchorBindingList);
        boolean isWifiConnected = SystemUtil.isWifiConnected();
        for (int i = 0; i < anchorBindingList.size(); ++i) {
            NewAnchorBindingItem anchorBindingItem = anchorBindingList.get(i);

            // build ID map
            anchorBindingItemMap.put(anchorBindingItem.getSceneId(), anchorBindingItem);

            // This runs before the type checks, so the type tested below is the type of the ad
            // item for the first order entry when that entry resolves.
            fillBindingItem(anchorBindingItem);
            // Super corner and CMIDROLL items share a single ticker, added once at the position of
            // the first such item. Their order lists are gathered for the merged keys below, and
            // these items skip the offline check.
            if (AdParam.AD_TYPE_SUPER_CORNER.equals(anchorBindingItem.getAdType()) ||
                    AdParam.AD_TYPE_CMIDROLL.equals(anchorBindingItem.getAdType())) {
                // 通底角标，和超级角标，是所有角标聚合在一起的
                if (cornerSignAdTickerItem == null) {
                    cornerSignAdTickerItem = new AdTickerInfo(9, 0, 0, 0);
                    tickerInfos.add(cornerSignAdTickerItem);
                }
                if (AdParam.AD_TYPE_SUPER_CORNER.equals(anchorBindingItem.getAdType())) {
                    superCornerItemList.addAll(Arrays.asList(anchorBindingItem.getOrderList()));
                } else {
                    cornerItemList.addAll(Arrays.asList(anchorBindingItem.getOrderList()));
                }
                continue;
            }

            // For offline playback without Wi-Fi, the remaining types get neither a ticker nor a
            // key, and their counters do not advance.
            if (livesRequest != null && livesRequest.isOffline() && !isWifiConnected) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handlerAnchorBinding -> anchorBindingItem adType: ")
                        .append(anchorBindingItem.getAdType())
                        .append(" not support offline cache video");
                StringOptimizer.recycleStringBuilder(builder);
                SLog.w(TAG, builder.toString());
                continue;
            }

            int count;
            // In each branch, the first two ticker arguments are fixed for the type, the third is
            // the binding time cast to int (any fraction is dropped), and the fourth is the
            // running count before it is incremented.
            if (AdParam.AD_TYPE_MIDROLL_VALUE.equals(anchorBindingItem.getAdType())) {
                // 中插广告
                count = midRollIndex++;
                tickerInfos.add(
                        new AdTickerInfo(4,
                                -1,
                                (int) anchorBindingItem.getTime(),
                                count));
            } else if (AdParam.AD_TYPE_IVB_VALUE.equals(anchorBindingItem.getAdType())) {
                count = ivbIndex++;
                tickerInfos.add(
                        new AdTickerInfo(5,
                                1,
                                (int) anchorBindingItem.getTime(),
                                count));
            } else if (AdParam.AD_TYPE_CLICK_BUY_VALUE.equals(anchorBindingItem.getAdType())) {
                count = clickBuyIndex++;
                tickerInfos.add(
                        new AdTickerInfo(8,
                                3,
                                (int) anchorBindingItem.getTime(),
                                count));
            } else if (AdParam.AD_TYPE_CORNER_SIGN_VALUE.equals(anchorBindingItem.getAdType())) {
                count = cornerSignIndex++;
                tickerInfos.add(
                        new AdTickerInfo(6,
                                4,
                                (int) anchorBindingItem.getTime(),
                                count));
            } else {
                // An unknown type gets no ticker and no key, and its counters are unchanged.
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handlerAnchorBinding -> anchorBindingItem adType invalid: ")
                        .append(anchorBindingItem.getAdType());
                StringOptimizer.recycleStringBuilder(builder);
                SLog.w(TAG, builder.toString());
                continue;
            }

            // build type map
            StringBuilder keyBuilder = StringOptimizer.obtainStringBuilder()
                    .append(anchorBindingItem.getAdType())
                    .append("_")
                    .append(count);
            StringOptimizer.recycleStringBuilder(keyBuilder);
            // The key repeats the ticker's count, so a later createAdResponse for this type and
            // index finds this order list.
            typeOrderListMap.put(keyBuilder.toString(), anchorBindingItem.getOrderList());
        }

        // These keys are written only when the list is non-empty, so a call with no corner items
        // leaves any list from an earlier call in place.
        if (superCornerItemList.size() > 0) {
            // 超级角标所有的角标聚合在一起的
            typeOrderListMap.put("WSJ_0",
                    superCornerItemList.toArray(new NewAnchorBindingItem.OrderListItem[]{}));
        }

        if (cornerItemList.size() > 0) {
            // 角标广告
            typeOrderListMap.put("CZC_0",
                    cornerItemList.toArray(new NewAnchorBindingItem.OrderListItem[]{}));
        }
        return tickerInfos;
    }

    /**
     * Reads creative index 0; the only caller skips items with no creatives, so the array has at
     * least one element there.
     */
    private static String createOrderMapKey(AdItem adItem) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append(adItem.getOid())
                .append("_")
                .append(adItem.getCreativeItems()[0].getId());
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    /**
     * Only the first order entry can change the binding's ad type, and only when it resolves to an
     * ad item; otherwise the delivered type stays. Later entries are looked up but have no effect.
     */
    private static void fillBindingItem(NewAnchorBindingItem anchorBindingItem) {
        if (anchorBindingItem.getOrderList() == null || anchorBindingItem.getOrderList().length == 0) {
            return;
        }
        for (int i = 0; i < anchorBindingItem.getOrderList().length; ++i) {
            NewAnchorBindingItem.OrderListItem orderListItem = anchorBindingItem.getOrderList()[i];
            AdItem adItem = findAdItem(orderListItem);
            if (adItem != null) {
                if (i == 0) {
                    anchorBindingItem.setAdType(adItem.getType());
                }
            }
        }
    }

    /**
     * An order entry with oid 1 is matched by "1_" plus its creative id in emptyOrderMap; any
     * other oid is matched by its decimal string in realOrderMap. It returns null when no match
     * exists.
     */
    public static AdItem findAdItem(NewAnchorBindingItem.OrderListItem orderListItem) {
        AdItem adItem;
        if (orderListItem.getOid() == 1L) {
            StringBuilder keyBuilder = StringOptimizer.obtainStringBuilder().append(orderListItem.getOid()).append("_").append(orderListItem.getCreId());
            StringOptimizer.recycleStringBuilder(keyBuilder);
            String key = keyBuilder.toString();
            adItem = emptyOrderMap.get(key);
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("findAdItem:").append(key).append(" return:").append(adItem);
            StringOptimizer.recycleStringBuilder(logBuilder);
            SLog.d(TAG, logBuilder.toString());
        } else {
            adItem = realOrderMap.get(String.valueOf(orderListItem.getOid()));
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("findAdItem:").append(orderListItem.getOid()).append(" return:").append(adItem);
            StringOptimizer.recycleStringBuilder(logBuilder);
            SLog.d(TAG, logBuilder.toString());
        }

        return adItem;
    }

    /**
     * Clears all four maps and nulls the shared request, video info and monitor. After this,
     * createAdResponse returns without callbacks until handlerAnchorBinding runs again.
     */
    public static void reset() {
        livesRequest = null;
        videoInfo = null;
        anchorAdMonitor = null;
        isRequesting = false;
        emptyOrderMap.clear();
        realOrderMap.clear();
        typeOrderListMap.clear();
        anchorBindingItemMap.clear();
    }

}
