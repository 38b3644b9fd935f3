/*
 * Shows barrage ads on a timer. start waits the configured first delay, then the handler reloads
 * the shared request and posts the next tick after the configured interval. Each response whose
 * first item is a real ad becomes an AdBarrageView, which is handed to the listener. Static maps,
 * keyed by request id and by item, link each view back to its response and monitor, so clicks,
 * landing-page quality and detach pings can be handled. pause and resume keep the timer phase and
 * the interval count. stop clears every static map, and that state is shared by all instances.
 */
package com.tencent.ads.v2.normalad.barrage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.tencent.adcore.service.AdCoreQuality;
import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.ReportClickItem;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdMonitor;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.v2.normalad.BarrageAd;
import com.tencent.ads.v2.normalad.NormalAdView;
import com.tencent.ads.view.AdRequest;
import com.tencent.qqlive.mediaad.data.ErrorCode;

import java.util.HashMap;
import java.util.Map;

public class BarrageAdView extends NormalAdView implements BarrageAd {

    private static final String TAG = BarrageAdView.class.getSimpleName();

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_PAUSE = 2;
    public static final int STATUS_STOP = 3;

    /**
     * Maps request id to response so addQuality can find the stats array of the request a quality
     * report belongs to.
     */
    private static Map<String, AdResponse> reqRespMap = new HashMap<>();
    /**
     * Maps item to response for clicks. The lookup uses the exact item instance that was put into
     * the view.
     */
    private static Map<AdItem, AdResponse> respMap = new HashMap<>();
    /**
     * An entry is removed on detach, so each stored monitor is pinged at most once.
     */
    private static Map<AdItem, AdMonitor> monitorMap = new HashMap<>();
    /**
     * The last request loaded without error. Every timer tick reuses it with a fresh id and
     * monitor.
     */
    private static AdRequest adRequest;

    private AdBarrageListener mAdBarrageListener;
    private int status = STATUS_IDLE;
    /**
     * Counts intervals; its value is sent with each request through setZCIndex.
     */
    private int zcindex = 0;
    /**
     * Elapsed-realtime of the last timer tick. 0 means no tick has run yet.
     */
    private long lastMakeTime;
    /**
     * Milliseconds of the current interval already spent when pause was called.
     */
    private long loopSpendTime;


    private AdResponse currentResp;

    public BarrageAdView(Context context) {
        super(context);

    }

    @Override
    public void setAdBarrageListener(AdBarrageListener listener) {
        SLog.d(TAG, "setAdBarrageListener: "+listener);
        mAdBarrageListener = listener;
        // A null listener tears the view down through destroy, which calls stop.
        if (listener == null) {
            destroy();
        }
    }

    @Override
    protected void doLoadAd(AdRequest adRequest) {
        super.doLoadAd(adRequest);
        // The request is kept only when the superclass load left no error code.
        if (mErrorCode == null) {
            BarrageAdView.adRequest = adRequest;
        }
    }

    @Override
    protected void openLandingPage(String url, boolean upPullAction, AdItem adItem, ReportClickItem[] reportClickItems) {
        super.openLandingPage(url, upPullAction, adItem, reportClickItems);
        // The timer is paused while the landing page is open. onLandingViewClosed resumes it only
        // if it is still in the paused state.
        if (getStatus() == STATUS_RUNNING) {
            pause();
        }
    }

    @Override
    public void onLandingViewClosed() {
        super.onLandingViewClosed();
        if (getStatus() == STATUS_PAUSE) {
            resume();
        }
    }

    @Override
    protected void receiveLandingPageQuality(AdCoreQuality adCoreQuality) {
        addQuality(adCoreQuality);
    }

    @Override
    public void fireFailedEvent(ErrorCode errorCode) {
        super.fireFailedEvent(errorCode);
        // A failed load also sends the monitor ping.
        handleMonitorPing();
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void start() {
        if (!AdConfig.getInstance().isEnableWD()) {
            SLog.w(TAG, "cancel start, config 'enablewd' is false");
            return;
        }
        // Any pending tick is removed first, so only one tick is ever queued.
        repeatHandler.removeMessages(0);
        repeatHandler.sendEmptyMessageDelayed(0, startDelayTime());
        status = STATUS_RUNNING;
        SLog.d(TAG, "start");
    }

    @Override
    public void resume() {
        if (!AdConfig.getInstance().isEnableWD()) {
            SLog.w(TAG, "cancel resume, config 'enablewd' is false");
            return;
        }
        // Counts the whole intervals that passed since the last tick. Example: with a 60s interval
        // and 150000 ms since the last tick, integer division adds 2.
        if (lastMakeTime > 0 && SystemClock.elapsedRealtime() > lastMakeTime) {
            zcindex += (SystemClock.elapsedRealtime() - lastMakeTime)/intervalTime();
        }
        repeatHandler.removeMessages(0);
        // Resumes the interval where it stopped. Example: a 60s interval paused 20s after a tick
        // resumes after 40000 ms. Before any tick has run, the first-ad delay is used instead.
        repeatHandler.sendEmptyMessageDelayed(0, lastMakeTime > 0 ? intervalTime() - loopSpendTime : startDelayTime());
        status = STATUS_RUNNING;
        SLog.d(TAG, "resume");
    }

    @Override
    public void pause() {
        // If no tick has run, lastMakeTime is 0 and this value means nothing, but resume ignores
        // it in that case.
        loopSpendTime = SystemClock.elapsedRealtime() - lastMakeTime;
        repeatHandler.removeMessages(0);
        status = STATUS_PAUSE;
        SLog.d(TAG, "pause");
    }

    @Override
    public void stop() {
        // Clears state shared by every instance, not only this one.
        repeatHandler.removeMessages(0);
        mAdBarrageListener = null;
        reqRespMap.clear();
        respMap.clear();
        monitorMap.clear();
        adRequest=null;
        status = STATUS_STOP;
        SLog.d(TAG, "stop");
    }

    /**
     * If the previous load is still running, it is cancelled and reported with code 208 first.
     * resetRequest then gives the request a new id and a new monitor before it is loaded again.
     */
    private void requestAd() {
        if (!isAdLoadingFinish()) {
            cancelRequestAd();
            adRequest.getAdMonitor().setErrorCode(new ErrorCode(208,
                "AD request is closed by user."));

            AdPing.doMonitorPing(adRequest.getAdMonitor());
        }
        resetRequest();
        loadAd(adRequest);
    }

    private void makeAd() {
        SLog.d(TAG, "makeAd");
        // Nothing is shown unless the latest response has at least one item.
        if (currentResp == null || currentResp.getAdItemArray() == null || currentResp.getAdItemArray().length == 0) {
            SLog.w(TAG, "make ad failed, aditem array is null");
            return;
        }
        if (adRequest == null) {
            return;
        }
        AdItem adItem = currentResp.getAdItemArray()[0];
        // No view is made and no map entry is stored for this item.
        if (adItem.getOid() == 1) {
            // 发放了一条空广告
            // 打空广告曝光
            AdPing.doEmptyPing(currentResp, adItem);
            adRequest.getAdMonitor().setErrorCode(new ErrorCode(101, "no ad for this vid."));
            AdPing.doMonitorPing(adRequest.getAdMonitor());
            return;
        }

        final AdBarrageView adView = new AdBarrageView(getContext());
        adView.setData(adItem);
        // Attach and detach go to the static handlers, which send the exposure ping and the
        // monitor ping.
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                handlerAttach(adView);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                handlerDetach(adView);
            }
        });
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handlerAdClick(adView);
            }
        });
        if (mAdBarrageListener != null) {
            mAdBarrageListener.onAdBarrageReceive(adView);
        }

        // The maps are filled after the listener has received the view. All three entries point to
        // the response and monitor of the current request.
        reqRespMap.put(adRequest.getRequestId(), currentResp);
        respMap.put(adItem, currentResp);
        monitorMap.put(adItem, adRequest.getAdMonitor());
    }

    private void resetRequest() {
        if (adRequest != null) {
            // 每次重新请求都需要更新RequestId和zcindex
            adRequest.initRequestId();
            adRequest.setZCIndex(zcindex);

            AdMonitor mAdMonitor = new AdMonitor();
            mAdMonitor.setRequestId(adRequest.getRequestId());
            mAdMonitor.setMovieId(adRequest.getVid());
            mAdMonitor.setPu(adRequest.getPu());
            mAdMonitor.setLive(adRequest.getLive());
            mAdMonitor.setOffline(String.valueOf(adRequest.getOffline()));
            adRequest.setAdMonitor(mAdMonitor);
        }
    }

    private static AdResponse getAdResponseForItem(AdItem adItem) {
        return respMap.get(adItem);
    }

    /**
     * Matches by reference, not equals, and returns -1 when the item is absent or the array is
     * null.
     */
    private static int getItemIndexInResponse(AdItem adItem, AdResponse response) {
        if (response.getAdItemArray() != null) {
            for (int i = 0; i < response.getAdItemArray().length; i++) {
                if (response.getAdItemArray()[i] == adItem) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Reports against the request shared at the moment of attach. The item's oid is added to that
     * request's monitor.
     */
    public static void handlerAttach(AdBarrageView view) {
        if (adRequest != null) {
            AdPing.handlePing(adRequest, 0, 0, true, false);

            AdMonitor mAdMonitor = adRequest.getAdMonitor();
            if (mAdMonitor != null && view.getData() != null) {
                mAdMonitor.addOid(String.valueOf(view.getData().getOid()));
            }
        }
    }

    public static void handlerDetach(AdBarrageView view) {
        if (adRequest != null) {
            AdItem adItem = view.getData();

            AdMonitor adMonitor = monitorMap.remove(adItem);
            if (adMonitor != null) {
                AdPing.doMonitorPing(adMonitor);
            }
        }
    }

    /**
     * A click counts only if the item's response is still in respMap and still holds the same item
     * instance; doClick gets its index.
     */
    public void handlerAdClick(AdBarrageView view) {
        Log.e(TAG, "handlerAdClick");
        AdResponse response = getAdResponseForItem(view.getData());

        if (response != null) {
            int index = getItemIndexInResponse(view.getData(), response);
            if (index >= 0) {
                doClick(response, index);
            }
        }
    }

    /**
     * Stores the response for makeAd and hands its media stats to the monitor before any view is
     * built.
     */
    @Override
    public void handlerAdResponse(AdResponse adResponse) {
        super.handlerAdResponse(adResponse);
        currentResp = adResponse;
        mAdMonitor.setAdQualityArray(adResponse.getMediaItemStats());
        if (adResponse.getAdItemArray() != null && adResponse.getAdItemArray().length!=0) {
            makeAd();
        }
    }

    /**
     * Reports with an unknown request id are dropped. quality.index picks the stats entry to
     * update.
     */
    public static void addQuality(AdCoreQuality quality) {
        AdResponse response = reqRespMap.get(quality.reqId);
        if (response != null) {
            response.getMediaItemStats()[quality.index].addItem(quality);
        }
    }

    /**
     * Config values are seconds. Example: 5 becomes 5000 ms.
     */
    private long startDelayTime() {
        return AdConfig.getInstance().getFirstBarrageAdTime()* 1000L;
    }

    private long intervalTime() {
        return AdConfig.getInstance().getBarrageAdTimeInterval()* 1000L;
    }

    /**
     * Each tick reloads the ad, records the tick time, advances zcindex and posts the next tick
     * one interval later.
     */
    private Handler repeatHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                requestAd();

                lastMakeTime = SystemClock.elapsedRealtime();
                zcindex++;
                removeMessages(0);
                sendEmptyMessageDelayed(0, intervalTime());
            }
        }
    };

    @Override
    protected void destroy() {
        // stop runs first so the timer and shared maps are cleared before the superclass tears
        // down.
        stop();
        super.destroy();
    }
}
