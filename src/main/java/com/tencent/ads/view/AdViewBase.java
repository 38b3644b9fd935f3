/*
 * Runs an ad request through the LivesService and handles the reply. requestAd aborts any earlier
 * request, builds a BasicLivesRequest from the AdRequest, and executes it with this view as
 * handler. The service then calls onRequestStart, and afterwards onRequestFinish or
 * onRequestFailed. This view is also the request's AsyncInjector: convertResponse turns fetched
 * VideoInfo into an AdResponse or an ErrorCode using the stored adRequest. Successful responses
 * trigger canvas preloading, and errors go to fireFailedEvent, which is empty here. Detaching from
 * the window cancels the request.
 */
package com.tencent.ads.view;

import com.tencent.qqlive.mediaad.data.ErrorCode;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.adcore.utility.SLog;
import com.tencent.ads.common.ServiceManager;
import com.tencent.ads.common.dataservice.lives.AsyncInjector;
import com.tencent.ads.common.dataservice.lives.LivesRequest;
import com.tencent.ads.common.dataservice.lives.LivesRequestHandler;
import com.tencent.ads.common.dataservice.lives.LivesResponse;
import com.tencent.ads.common.dataservice.lives.LivesService;
import com.tencent.ads.common.dataservice.lives.impl.BasicLivesRequest;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.VideoInfo;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNManager;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdException;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdPlayController;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.service.AdResponseCreator;
import com.tencent.ads.utility.AdVideoCache;
import com.tencent.ads.utility.LivesUtils;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.utility.Utils;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.Map;

public class AdViewBase extends FrameLayout implements AsyncInjector, LivesRequestHandler, IAdViewBase {

    /**
     * Set true by onRequestFailed and by onRequestFinish when the result is non-null; never reset
     * to false, so after a first request it stays true for later ones.
     */
    protected boolean isAdLoadingFinished = false;

    private static final String TAG = AdViewBase.class.getSimpleName();

    private LivesService livesService;

    private LivesRequest livesRequest;
    private AdRequest adRequest;

    public AdViewBase(Context context) {
        super(context);
    }

    /**
     * Fetched lazily on first use and then reused.
     */
    private LivesService livesService() {
        if (livesService == null) {
            livesService = ServiceManager.getLivesLviewService();
        }
        return livesService;
    }

    /**
     * Empty here; subclasses such as AdView supply the loading behaviour.
     */
    public void loadAd(AdRequest adRequest) {

    }

    @Override
    public void requestAd(AdRequest adRequest) {
        // Stored before building the request because createLivesRequest, the callbacks and
        // convertResponse all read this field.
        this.adRequest = adRequest;
        cancelRequestAd();
        livesRequest = createLivesRequest(adRequest);
        // A null request means the offline cache check already reported a failure, so nothing is
        // executed.
        if (livesRequest != null) {
            livesService().exec(livesRequest, this);
        }
    }

    @Override
    public void cancelRequestAd() {
        // livesRequest is not cleared afterwards, so a second cancel aborts the same request
        // again; clearing its injector stops it from converting responses through this view.
        if (livesRequest != null) {
            livesService().abort(livesRequest, this, true);
            ((BasicLivesRequest) livesRequest).setAsyncInjector(null);
        }
    }

    public boolean isAdLoadingFinish() {
        return isAdLoadingFinished;
    }

    protected LivesRequest createLivesRequest(AdRequest adRequest) {
        BasicLivesRequest request = new BasicLivesRequest(adRequest.getAdType());

        Map<String, String> map = AdPing.getLViewMap(adRequest, true);

        // Offline play mode
        if (adRequest.getPlayMode() == 2) {
            if (adRequest.isOfflineCPM()) {
                // Set vid which has been cached.
                ArrayList<String> vidList = AdVideoCache.getVids();
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("cache vids = ").append(vidList);
                StringOptimizer.recycleStringBuilder(builder);
                SLog.d(TAG, builder.toString());
                // With no cached vids the request fails at once with error 130 and null is
                // returned, so requestAd executes nothing.
                if (Utils.isEmpty(vidList)) {
                    fireFailedEvent(new ErrorCode(130, "network status is cellular, no ad due to no cache"));
                    return null;
                } else {
                    // Cached vids are joined with underscores, e.g. [a, b] becomes "a_b".
                    map.put("vids", TextUtils.join("_", vidList));
                }
            }

            map.put("offline", String.valueOf(adRequest.getOffline()));
        }

        map.putAll(AdPing.getLViewMap(adRequest,true));
        request.setParams(map);

        // Set monitor
        request.setMonitor(adRequest.getAdMonitor());
        // Set request id from ad request to identify the response
        request.setRequestId(adRequest.getRequestId());
        // Set async injector
        request.setAsyncInjector(this);
        // Set if continue to play
        request.setContinuePlay(isContinuePlay(adRequest));
        // Set if offline video
        request.setOffline(adRequest.isPlayCacheVideo());
        // Set if loaded by jce
        request.setLoadByJce(LivesUtils.checkAdLoadByJce(adRequest.getAdType()));
        // Set aid.
        adRequest.getAdMonitor().setAid2oid(-1L);
        // Returned with this view as injector, so the service calls back into convertResponse.
        return request;
    }

    /**
     * True right away when AdPlayController flags no-ad-for-crash. Otherwise the vid must have
     * been played before, and the gap since then, in milliseconds, must lie strictly between 1
     * second and the configured interval in seconds. The live interval is used when getLive() is
     * 1.
     */
    private boolean isContinuePlay(AdRequest adRequest) {
        if (AdPlayController.getInstance().isNoAdForCrash()) {
            return true;
        }
        boolean isLive = adRequest.getLive() == 1;
        AdPlayController.AdPlayInfo playInfo = AdPlayController.getInstance().getLastPlayedInfo(adRequest.getVid());
        if (playInfo == null) {
            return false;
        }
        int expDuration;
        if (isLive)
            expDuration = AdConfig.getInstance().getLiveVidPlayInterval();
        else
            expDuration = AdConfig.getInstance().getVidPlayInterval();

        long difference = System.currentTimeMillis() - playInfo.getLastPlayedDate().getTime();
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("isContinuePlay - diff: ")
                .append(difference)
                .append(", expDuration: ")
                .append(expDuration * 1000);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());

        // Example: an interval of 600 gives 600000 ms, so a replay 5000 ms after the last play
        // counts as continuing, while 800 ms or 700000 ms does not. The long multiply avoids int
        // overflow in the comparison.
        if (difference > 1000 && difference < expDuration * 1000L)
            return true;
        return false;
    }

    @Override
    public void handlerAdResponse(AdResponse adResponse) {
        // Each returned item gets a canvas preload attempt; an empty or null array does nothing.
        if (adResponse.getAdItemArray() != null
                && adResponse.getAdItemArray().length > 0) {
            AdItem[] adItems = adResponse.getAdItemArray();
            for (AdItem adItem : adItems) {
                preloadCanvasAd(adItem);
            }
        }
    }

    protected void preloadCanvasAd(AdItem adItem) {
        // Preloading only happens on Wi-Fi, and items whose oid is 1 are skipped.
        if (!SystemUtil.isWifiConnected()) {
            SLog.d(TAG, "cancel preload canvas because network is not wifi");
            return;
        }
        if (adItem.getOid() == 1) {
            return;
        }

        // The page count depends on the item type, and both vertical and horizontal canvas URLs
        // are preloaded when present.
        int preloadPage = AdCoreConfig.getInstance().getCanvasPreloadPage(adItem.getType());
        if (!TextUtils.isEmpty(adItem.getCanvasVerticalUrl())) {
            LNManager.preload(adItem.getCanvasVerticalUrl(), preloadPage);
        }
        if (!TextUtils.isEmpty(adItem.getCanvasHorizontalUrl())) {
            LNManager.preload(adItem.getCanvasHorizontalUrl(), preloadPage);
        }
    }

    /**
     * Hook for subclasses; it is called for the empty-cache case, for ErrorCode conversions and
     * for service errors.
     */
    @Override
    public void fireFailedEvent(ErrorCode errorCode) {

    }

    /* LivesRequestHandler */

    @Override
    public void onRequestStart(LivesRequest req) {
        SLog.d(TAG, "onRequestStart");
        // Marks the shared AdRequest, so the flag is visible to whoever holds that request.
        adRequest.setLviewRequested(true);
    }

    @Override
    public void onRequestFinish(LivesRequest req, LivesResponse response) {
        SLog.d(TAG, "onRequestFinish");
        // A null result only logs; isAdLoadingFinished stays false in this case.
        if (response.result() == null) {
            SLog.w(TAG, "onRequestFinish: resp.result() is null");
        } else {
            Object convertResponse = response.convertResponse();
            if (convertResponse instanceof AdResponse) {
                AdResponse adResponse = (AdResponse) convertResponse;
                // Failures while handling the response are caught so they do not propagate into
                // the service callback, and loading is still marked finished.
                try {
                    handlerAdResponse(adResponse);
                } catch (Throwable t) {
                    SLog.w(TAG, "onRequestFinish -> handlerAdResponse failed");
                }
            } else if (convertResponse instanceof ErrorCode) {
                ErrorCode errorCode = (ErrorCode) convertResponse;
                fireFailedEvent(errorCode);
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("onRequestFinish, convert response failed:").append(errorCode);
                StringOptimizer.recycleStringBuilder(builder);
                SLog.w(TAG, builder.toString());
            }
            isAdLoadingFinished = true;
        }
    }

    @Override
    public void onRequestFailed(LivesRequest req, LivesResponse response) {
        SLog.w(TAG, "onRequestFailed");
        isAdLoadingFinished = true;
        if (response.result() != null) {
            Object convertResponse = response.convertResponse();
            // Any conversion that is not an AdResponse is treated as an ErrorCode and reported,
            // and the method returns before response.error() is fired.
            if (!(convertResponse instanceof AdResponse)) {
                ErrorCode errorCode = (ErrorCode) convertResponse;
                fireFailedEvent(errorCode);
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("onRequestFailed, convert response failed:").append(errorCode);
                StringOptimizer.recycleStringBuilder(builder);
                SLog.w(TAG, builder.toString());
                return;
            }

            AdResponse adResponse = (AdResponse) convertResponse;
            // For error code 101 an empty ping is sent for the response's first item.
            if (response.error().getCode() == 101) {
                AdPing.doEmptyPing(adResponse, adResponse.getAdItemArray()[0]);
            }
        }
        // Reached when the result is null or converted to an AdResponse; the service's own error
        // is what gets reported.
        fireFailedEvent(response.error());
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onRequestFailed:")
                .append(response.error());
        StringOptimizer.recycleStringBuilder(builder);
        SLog.w(TAG, builder.toString());
    }

    /* AsyncInjector */

    @Override
    public ErrorCode fetchFodder(VideoInfo videoInfo) {
        // Returns null for every VideoInfo.
        return null;
    }


    @Override
    public Object convertResponse(LivesRequest req, VideoInfo videoInfo) {
        // Conversion uses the adRequest stored by requestAd; an AdException becomes its ErrorCode,
        // which the finish and failed callbacks check by type.
        AdResponseCreator creator = new AdResponseCreator(adRequest);
        try {
            return creator.create(req, videoInfo);
        } catch (AdException ex) {
            return ex.getErrorCode();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        // Aborts the pending request when the view leaves the window, so no callback runs for a
        // detached view.
        cancelRequestAd();
        super.onDetachedFromWindow();
    }

}
