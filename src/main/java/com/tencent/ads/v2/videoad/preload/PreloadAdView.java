/*
 * Runs a background ad request whose only output is a preload record placed in AdStore, with
 * nothing shown on screen. loadAd resets ad monitoring, creates a fresh LoadAdItem and runs
 * AdPreChecker; if the check passes, requestAd aborts any earlier request and hands a new lives
 * request to the lives service with this object as handler and async injector. The service reports
 * back through onRequestFinish or onRequestFailed, and the response is turned into an AdResponse
 * or ErrorCode by convertResponse. Both outcomes end in handlerAdResponse or fireFailedEvent,
 * which store the same LoadAdItem in AdStore. The display and listener methods of PlayerAd do
 * nothing here.
 */
package com.tencent.ads.v2.videoad.preload;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.common.ServiceManager;
import com.tencent.ads.common.dataservice.lives.AsyncInjector;
import com.tencent.ads.common.dataservice.lives.LivesRequest;
import com.tencent.ads.common.dataservice.lives.LivesRequestHandler;
import com.tencent.ads.common.dataservice.lives.LivesResponse;
import com.tencent.ads.common.dataservice.lives.LivesService;
import com.tencent.ads.common.dataservice.lives.impl.BasicLivesRequest;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.LoadAdItem;
import com.tencent.ads.data.VideoInfo;
import com.tencent.ads.service.AdException;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.service.AdResponseCreator;
import com.tencent.ads.service.AdStore;
import com.tencent.ads.service.PingService;
import com.tencent.ads.utility.AdVideoCache;
import com.tencent.ads.utility.LivesUtils;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.v2.PlayerAd;
import com.tencent.ads.view.AdListener;
import com.tencent.ads.view.AdPreChecker;
import com.tencent.ads.view.AdRequest;
import com.tencent.ads.view.AdServiceHandler;
import com.tencent.qqlive.mediaad.data.ErrorCode;

import java.util.ArrayList;
import java.util.Map;

public class PreloadAdView implements AsyncInjector, LivesRequestHandler, PlayerAd {

    private static final String TAG = PreloadAdView.class.getSimpleName();

    // lives lview service
    private LivesService livesService = ServiceManager.getLivesLviewService();
    /**
     * The request in flight, kept so that a later requestAd or cancelRequestAd can abort it.
     */
    private LivesRequest livesRequest;
    /**
     * Built anew by each loadAd; carries the request, its start time and finally either the
     * response or the error into AdStore. Both result paths write to this object, so loadAd must
     * run before any callback arrives.
     */
    private LoadAdItem loadAdItem;

    /**
     * Set by requestAd and read later by convertResponse to build the AdResponse.
     */
    private AdRequest adRequest;

    public PreloadAdView(Context cxt) {
    }

    @Override
    public void loadAd(AdRequest adRequest) {
        // A null request returns before anything is created, so no preload record is stored.
        if (adRequest == null) {
            SLog.d(TAG,"preLoadAd return for AdRequest is null");
            return;
        }
        PingService.getInstance().start();
        adRequest.getAdMonitor().init();
        // Marks the request as a preload before the pre-check and the lives request read it.
        adRequest.setPreload(true);
        loadAdItem = new LoadAdItem();
        loadAdItem.setAdRequest(adRequest);
        loadAdItem.setRequestTime(System.currentTimeMillis());
        // pre check
        ErrorCode preCheckErrorCode = new AdPreChecker().check(adRequest);
        if (preCheckErrorCode != null) {
            // A failed pre-check aborts any earlier request still running, so its late result
            // cannot overwrite the failure stored next.
            cancelRequestAd();
            fireFailedEvent(preCheckErrorCode);
            SLog.w(TAG, new StringBuilder("pre check request with error:")
                    .append(preCheckErrorCode).toString());
        } else {
            requestAd(adRequest);
        }

    }

    /**
     * Always aborts the previous request first, so each call leaves at most one request running
     * for this view.
     */
    public void requestAd(AdRequest adRequest) {
        this.adRequest = adRequest;

        // Cancel the previous request
        cancelRequestAd();

        livesRequest = createLivesRequest(adRequest);
        // createLivesRequest returns null after it has already stored a failure, so nothing is
        // sent in that case.
        if (livesRequest != null) {
            livesService.exec(livesRequest, this);
        }
    }

    /**
     * Builds the lives request parameters from the ad request's lview map. In play mode 2 it also
     * adds "offline" and, for offline CPM, the cached video ids.
     */
    protected LivesRequest createLivesRequest(AdRequest adRequest) {
        BasicLivesRequest livesRequest = new BasicLivesRequest(adRequest.getAdType());

        // get params
        Map<String, String> params = AdPing.getLViewMap(adRequest, true);
        if (adRequest.getPlayMode() == 2) {
            // CPM
            if (adRequest.isOfflineCPM()) {
                ArrayList<String> lids = AdVideoCache.getVids();
                SLog.d(TAG, new StringBuilder().append("cache vids = ").append(lids).toString());
                // Offline CPM needs cached videos. With no cache a failure with code 130 is
                // stored, and returning null stops requestAd from sending anything.
                if (Utils.isEmpty(lids)) {
                    fireFailedEvent(new ErrorCode(130, "network status is cellular, no ad due to no cache"));
                    return null;
                } else {
                    // Cached ids are joined with underscores; for example, ids a and b become
                    // "a_b".
                    String l = TextUtils.join("_", lids);
                    params.put("vids", l);
                }
            }
            params.put("offline", String.valueOf(adRequest.getOffline()));
        }

        // put newest lview params
        params.putAll(AdPing.getLViewMap(adRequest, true));

        // The second lview map was merged in above, so its keys overwrite those from the first
        // map; "vids" and "offline" are kept unless that map also has those keys.
        livesRequest.setParams(params);
        livesRequest.setMonitor(adRequest.getAdMonitor());
        livesRequest.setRequestId(adRequest.getRequestId());
        // Registering this object as injector routes response conversion through convertResponse.
        livesRequest.setAsyncInjector(this);
        livesRequest.setOffline(adRequest.isPlayCacheVideo());
        livesRequest.setLoadByJce(LivesUtils.checkAdLoadByJce(adRequest.getAdType()));

        adRequest.getAdMonitor().setAid2oid(-1L);

        return livesRequest;
    }

    /**
     * Aborts the tracked request for this handler and then detaches this object as its injector.
     * No-op when nothing was ever sent.
     */
    public void cancelRequestAd() {
        if (livesRequest != null) {
            livesService.abort(livesRequest, this, true);
            ((BasicLivesRequest) livesRequest).setAsyncInjector(null);
        }
    }

    @Override
    public void setAdListener(AdListener listener) {

    }

    @Override
    public AdListener getAdListener() {
        return null;
    }

    @Override
    public void setAdServieHandler(AdServiceHandler handler) {

    }

    @Override
    public void createUI(ViewGroup container) {

    }

    @Override
    public void attachTo(ViewGroup container) {

    }

    @Override
    public void informAppStatus(int status) {

    }

    @Override
    public void informPlayerStatus(int status) {

    }

    @Override
    public boolean onTouchEvent(View child, MotionEvent event) {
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
    public void setMiniView(boolean set) {

    }

    @Override
    public void close() {

    }

    @Override
    public void onRequestStart(LivesRequest request) {
    }

    @Override
    public void onRequestFinish(LivesRequest request, LivesResponse response) {
        // A response with no result is only logged here: no failure is stored, so AdStore keeps
        // whatever it held before.
        SLog.d(TAG, "onRequestFinish");
        if (response.result() == null) {
            SLog.w(TAG, "onRequestFinish: resp.result() is null");
        } else {
            // Parse response
            Object object = response.convertResponse();
            if (object instanceof AdResponse) {
                final AdResponse adResponse = (AdResponse) object;

                // Any Throwable from storing the response is caught and logged, so it never
                // reaches the lives service.
                try {
                    handlerAdResponse(adResponse);
                } catch (Throwable e) {
                    SLog.w(TAG, "onRequestFinish -> handlerAdResponse failed");
                }
            } else if (object instanceof ErrorCode) {
                final ErrorCode errorCode = (ErrorCode) object;
                fireFailedEvent(errorCode);

                SLog.w(TAG, new StringBuilder("onRequestFinish, convert response failed:")
                        .append(errorCode).toString());
            }
        }
    }

    @Override
    public void onRequestFailed(LivesRequest request, LivesResponse response) {
        SLog.w(TAG, "onRequestFailed");

        // When a result exists it is converted first. An AdResponse with error code 101 is an
        // empty response: the first ad item is pinged as empty, and the request error is then
        // still stored as the failure below.
        if (response.result() != null) {
            Object object = response.convertResponse();
            if (object instanceof AdResponse) {
                AdResponse adResponse = (AdResponse) object;
                // Handle EMPTY response
                if (response.error().getCode() == 101) {
                    // make empty ping
                    AdItem adItem = adResponse.getAdItemArray()[0];
                    AdPing.doEmptyPing(adResponse, adItem);
                }
            } else {
                // A conversion that yields anything other than an AdResponse is treated as an
                // ErrorCode. That code is stored instead of the request error, and the method
                // returns early.
                final ErrorCode errorCode = (ErrorCode) object;
                fireFailedEvent(errorCode);
                SLog.w(TAG, new StringBuilder()
                        .append("onRequestFailed, convert response failed:").append(errorCode).toString());
                return;
            }


        }
        // Reached when there is no result or an AdResponse was found: the service's own error
        // becomes the stored failure.
        fireFailedEvent(response.error());
        SLog.w(TAG, new StringBuilder().append("onRequestFailed:").append(response.error()).toString());
    }

    @Override
    public ErrorCode fetchFodder(VideoInfo videoInfo) {
        return null;
    }

    /**
     * Returns either an AdResponse or, when AdResponseCreator throws AdException, that exception's
     * ErrorCode as a plain value. onRequestFinish tells the two apart with instanceof.
     */
    @Override
    public Object convertResponse(LivesRequest request, VideoInfo rid) {
        AdResponse response;
        AdResponseCreator creator = new AdResponseCreator(adRequest);

        try {
            response = creator.create(request, rid);
        } catch (AdException e) {
            return e.getErrorCode();
        }
        return response;
    }

    /**
     * Flags the response as preloaded and publishes the shared LoadAdItem to AdStore as the
     * preload ad.
     */
    public void handlerAdResponse(AdResponse response)  {
        response.setPreload(true);
        loadAdItem.setAdResponse(response);
        AdStore.getInstance().setPreLoadAd(loadAdItem);
    }


    /**
     * Stores the error on the same LoadAdItem and publishes it, so AdStore readers find a failed
     * preload, not a missing one.
     */
    public void fireFailedEvent(ErrorCode errorCode) {
        loadAdItem.setErrorCode(errorCode);
        AdStore.getInstance().setPreLoadAd(loadAdItem);
    }

}
