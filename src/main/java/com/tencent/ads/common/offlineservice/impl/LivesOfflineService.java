/*
 * Prefetches ad data for videos so it can be cached for offline use, and turns each result into an
 * ad response. update builds one lives request per video, stores its AdRequest in adRequestMap
 * under the request id, and posts the request to dhandler on the AdDaemon looper. dhandler runs
 * the request through lview only when the cached result is older than the configured interval, and
 * drops it otherwise. The request carries scFetcher, which loads material files for super-corner
 * items and builds the response from the stored AdRequest. This class is also the request's
 * handler, so its finish and fail callbacks clear the map entry.
 */
package com.tencent.ads.common.offlineservice.impl;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.tencent.adcore.common.utils.AdDaemon;
import com.tencent.adcore.utility.SLog;
import com.tencent.ads.common.dataservice.lives.AsyncInjector;
import com.tencent.ads.common.dataservice.lives.CacheType;
import com.tencent.ads.common.dataservice.lives.LivesRequest;
import com.tencent.ads.common.dataservice.lives.LivesRequestHandler;
import com.tencent.ads.common.dataservice.lives.LivesResponse;
import com.tencent.ads.common.dataservice.lives.impl.BasicLivesRequest;
import com.tencent.ads.common.dataservice.lives.impl.DefaultLivesService;
import com.tencent.ads.common.offlineservice.OfflineService;
import com.tencent.ads.common.offlineservice.OfflineVideoInfo;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.AdParam;
import com.tencent.ads.data.CreativeItem;
import com.tencent.ads.data.VideoInfo;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdException;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdResponseCreator;
import com.tencent.ads.service.AdStore;
import com.tencent.ads.utility.FileCache;
import com.tencent.ads.utility.LivesUtils;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.view.AdRequest;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivesOfflineService implements LivesRequestHandler, OfflineService {

    private final static String TAG = LivesOfflineService.class.getSimpleName();
    // 默认离线更新间隔（小时）
    private static final int INTERVAL = 2;

    /**
     * Keyed by request id, so convertResponse can recover the AdRequest that built each lives
     * request. Entries are added in createRequest and removed in onRequestFinish and
     * onRequestFailed, or in dhandler when the request is not executed.
     */
    private Map<String, AdRequest> adRequestMap = new HashMap<String, AdRequest>();
    /**
     * Runs the requests, and its cache supplies the time of the last stored result, which dhandler
     * uses to decide whether a refresh is due.
     */
    private DefaultLivesService lview;

    public LivesOfflineService(DefaultLivesService lview) {
        this.lview = lview;
    }

    /**
     * Handles only messages whose obj is a Session with a non-null request; the message's what
     * value is never checked.
     */
    private final Handler dhandler = new Handler(AdDaemon.looper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof Session) {
                Session s = (Session) msg.obj;
                if (s.request != null) {
                    try {
                        long now = System.currentTimeMillis();
                        // Time stored in lview's cache for this request, compared against the wall
                        // clock below.
                        long time = lview.cache().getTime(s.request);
                        float hours;
                        float offlineUpdateTime = AdConfig.getInstance().getOfflineUpdateTime();
                        // A zero or negative configured time falls back to INTERVAL, so a setting
                        // of 0 means a 2-hour interval, not a refresh on every call.
                        if (offlineUpdateTime <= 0f) {
                            hours = INTERVAL;
                        } else {
                            hours = offlineUpdateTime;
                        }
                        // Example: with the 2-hour default the limit is 2 × 60 × 60 × 1000 =
                        // 7,200,000 ms. A result cached 90 minutes ago (5,400,000 ms) is skipped,
                        // while one cached 3 hours ago is executed.
                        if ((now - time) > hours * 60f * 60f * 1000f) {
                            lview.exec(s.request, s.handler);
                        } else {
                            // The request is not executed, so no finish or fail callback will
                            // arrive to remove this entry; dropping it here keeps the map from
                            // growing.
                            adRequestMap.remove(s.request.requestId());
                            if (SLog.isDebug()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("offline update cancel (");
                            sb.append(s.request.adTypeString()).append(',');
                            sb.append((now - time) / 1000 / 60).append("min");
                            sb.append(") ").append(s.request.url());
                            SLog.d(TAG, sb.toString());
                            }
                        }
                    } catch (Throwable t) {
                        SLog.e(TAG, "update failed", t);
                        // Any throwable from the cache lookup or exec also means no callback is
                        // guaranteed, so the entry is removed here too.
                        adRequestMap.remove(s.request.requestId());
                    }
                    // Logged after the try, so it records the url and request id whether the
                    // request ran, was skipped or failed.
                    StringBuilder sb = StringOptimizer.obtainStringBuilder()
                            .append("dhandler update:")
                            .append(s.request.url())
                            .append(" extra:")
                            .append(s.request.requestId());
                    StringOptimizer.recycleStringBuilder(sb);
                    SLog.i(TAG, sb.toString());
                }
            }
        }
    };

    /**
     * Attached to each request by createRequest; lview calls it to fetch materials and to turn a
     * VideoInfo into the object that becomes the response.
     */
    private final AsyncInjector scFetcher = new AsyncInjector() {

        @Override
        public ErrorCode fetchFodder(VideoInfo vInfo) {
            // Only super-corner items whose oid is not 1 are handled. Each valid material of their
            // creatives gets its file loaded from FileCache by url and md5. The method returns
            // null in every case.
            AdItem[] adItemList = vInfo.getAdItem();
            AdItem adItem;
            if (adItemList.length > 0) {
                for (int i = 0; i < adItemList.length; i++) {
                    adItem = adItemList[i];
                    if (AdParam.AD_TYPE_SUPER_CORNER.equals(adItem.getType()) && adItem.getOid() != 1) {
                        CreativeItem[] creativeItems = adItem.getCreativeItems();
                        if (creativeItems != null && creativeItems.length != 0) {
                            for (CreativeItem creativeItem : creativeItems) {
                                CreativeItem.MaterialItem materialItem = creativeItem.getValidMaterialItem();
                                if (materialItem != null) {
                                    // Cost is preset to -1 and stays -1 when loadVideo returns
                                    // null; otherwise it becomes the load time in milliseconds
                                    // from elapsedRealtime.
                                    materialItem.setCost(-1);
                                    File file;
                                    String url = materialItem.getUrl();
                                    String md5 = materialItem.getMd5();
                                    long start = SystemClock.elapsedRealtime();
                                    if ((file = FileCache.loadVideo(url, md5)) != null) {
                                        materialItem.setFile(file);
                                        materialItem.setCost(SystemClock.elapsedRealtime() - start);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public Object convertResponse(LivesRequest request, VideoInfo vInfo) {
            Object response = null;
            // The lookup depends on createRequest having given the lives request the same id as
            // its AdRequest.
            AdRequest adRequest = adRequestMap.get(request.requestId());
            if (adRequest == null) {
                // With no stored AdRequest for this id there is nothing to build a response from,
                // so error 505 is returned instead.
                response = new ErrorCode(505, "Something happened wrong internally.");
            } else {
                AdResponseCreator creator = new AdResponseCreator(adRequest);
                try {
                    response = creator.create(request, vInfo);
                } catch (AdException e) {
                    // A creation failure becomes the exception's ErrorCode, so callers get either
                    // a response object or an ErrorCode, never an exception.
                    response = e.getErrorCode();
                }
            }
            return response;
        }
    };

    @Override
    public void update(OfflineVideoInfo vinfo) {
        // With no network, no request is built and so no map entry is added.
        if (!SystemUtil.isNetworkAvailable()) {
            SLog.w(TAG, "update cancel: network unavailable");
        } else {
            // Type 15 is used when the config enables anchor ads, and createRequest then adds
            // "anchor"=1; otherwise type 9 is used.
            int type = AdConfig.getInstance().isJoinAnchorAd() ? 15 : 9;
            BasicLivesRequest request = createRequest(type, vinfo);
            // Cache-first is set here rather than in createRequest, so it applies to every offline
            // update.
            request.setCacheType(CacheType.CACHE_FIRST);
            Session s = new Session(request, this);
            // The freshness check and exec happen later on the daemon looper, not on the calling
            // thread.
            dhandler.sendMessage(dhandler.obtainMessage(1, s));
        }
    }

    @Override
    public void update(List<OfflineVideoInfo> vList) {
        // Each video gets its own request and message, and the network check is repeated for each
        // one.
        for (OfflineVideoInfo v : vList) {
            update(v);
        }
    }

    /**
     * Builds an AdRequest from the video and the user identity held in AdStore, then derives the
     * lives request parameters from it through AdPing.getLViewMap.
     */
    private BasicLivesRequest createRequest(int type, OfflineVideoInfo video) {
        // 创建AdRequest, 这是实际用到的LivesRequset的参数
        AdRequest adRequest = new AdRequest(video.getVid(), video.getCid(), type);
        adRequest.setUin(AdStore.getInstance().getUin());
        adRequest.setPu(AdStore.getInstance().getPu());
        adRequest.setLoginCookie(AdStore.getInstance().getLoginCookie());
        adRequest.setGuid(AdStore.getInstance().getGuid());
        adRequest.setOffline(3);
        // Stored before the lives request exists, so the entry is already in place when dhandler
        // or convertResponse looks it up.
        adRequestMap.put(adRequest.getRequestId(), adRequest);

        BasicLivesRequest request = new BasicLivesRequest(type);
        request.setOffline(true);
        // 得到lview需要的额外的参数，所以要以AdRequest为基础构造，见AdPing.getLViewMap
        Map<String, String> params = AdPing.getLViewMap(adRequest, true);
        // 标记为离线缓存请求
        params.put("off_cache", "1");
        if (15 == type) {
            params.put("anchor", "1");
        }
        request.setParams(params);
        request.setMonitor(adRequest.getAdMonitor());
        // Shares the AdRequest's id so that convertResponse and the callbacks can find the map
        // entry through request.requestId().
        request.setRequestId(adRequest.getRequestId());
        request.setAsyncInjector(scFetcher);
        request.setLoadByJce(LivesUtils.checkAdLoadByJce(type));
        return request;
    }

    @Override
    public void onRequestStart(LivesRequest request) {
        if (SLog.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append("offline update start (");
            sb.append(request.adTypeString());
            sb.append(") ").append(request.url());
            SLog.d(TAG, sb.toString());
        }
    }

    @Override
    public void onRequestFinish(LivesRequest request, LivesResponse response) {
        if (SLog.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append("offline update success (");
            sb.append(request.adTypeString()).append(") ");
            sb.append(request.url());
            SLog.d(TAG, sb.toString());
        }
        // Completes the lifecycle of an executed request: the entry is no longer needed once the
        // request has finished.
        adRequestMap.remove(request.requestId());
    }

    @Override
    public void onRequestFailed(LivesRequest request, LivesResponse response) {
        if (SLog.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append("offline update fail (");
            sb.append(request.adTypeString()).append(") ");
            sb.append(request.url());
            sb.append("      ");
            sb.append(response.error());
            SLog.d(TAG, sb.toString());
        }
        // Removed on failure as well, so a failed request leaves no entry behind.
        adRequestMap.remove(request.requestId());
    }

    /**
     * Carries a request and the handler to pass to lview.exec through a Message; update passes
     * this service, so its callbacks receive the results.
     */
    private static class Session {
        public Session(LivesRequest request, LivesRequestHandler handler) {
            this.request = request;
            this.handler = handler;
        }

        public LivesRequest request;
        public LivesRequestHandler handler;
    }
}
