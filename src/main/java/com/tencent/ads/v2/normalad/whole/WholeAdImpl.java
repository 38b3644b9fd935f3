/*
 * Combines two player ads built by PlayerAdFactory, a SuperCornerAd and a CMidrollAd, behind the
 * single WholeAd interface, so callers drive both through one object. Most calls are forwarded to
 * whichever of the two was created. loadAd sends the caller's request to the corner ad and a
 * copied, retyped request to the midroll ad. Player status codes also start, pause, resume or stop
 * a background TimerRunnable. While it is not paused, each of its repeated steps posts work to the
 * main thread that calls doRepeatedWork on both ads.
 */
package com.tencent.ads.v2.normalad.whole;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.service.AdMonitor;
import com.tencent.ads.service.AdStore;
import com.tencent.ads.v2.PlayerAd;
import com.tencent.ads.v2.PlayerAdFactory;
import com.tencent.ads.v2.normalad.CMidrollAd;
import com.tencent.ads.v2.normalad.SuperCornerAd;
import com.tencent.ads.v2.normalad.WholeAd;
import com.tencent.ads.v2.utils.BaseTimerRunnable;
import com.tencent.ads.view.AdListener;
import com.tencent.ads.view.AdRequest;
import com.tencent.ads.view.AdServiceHandler;
import com.tencent.caster.thread.ThreadOptimizer;

import java.util.HashMap;
import java.util.Map;

public class WholeAdImpl implements WholeAd {
    private static final String TAG = WholeAdImpl.class.getSimpleName();

    /**
     * Either field stays null when the factory returns something of another type, and every
     * delegating method below checks for null before using it.
     */
    private CMidrollAd cmidrollAd;
    private SuperCornerAd superCornerAd;

    /**
     * Builds both children at once, so every later call reaches whichever of them could be
     * created.
     */
    public WholeAdImpl(Context context) {
        createSuperCornerAd(context);
        createCMidrollAd(context);
    }

    private void createSuperCornerAd(Context context) {
        // The result is kept only if the instanceof check passes; a null or different ad leaves
        // superCornerAd unset rather than throwing.
        PlayerAd ad = PlayerAdFactory.createAd(context, 9);
        if(ad instanceof SuperCornerAd) {
            superCornerAd = (SuperCornerAd) ad;
        }
    }

    private void createCMidrollAd(Context context) {
        PlayerAd ad = PlayerAdFactory.createAd(context, 17);
        if(ad instanceof CMidrollAd) {
            cmidrollAd = (CMidrollAd) ad;
        }
    }

    @Override
    public void loadAd(AdRequest adRequest) {
        if(superCornerAd != null) {
            superCornerAd.loadAd(adRequest);
        }
        // The midroll ad gets its own request built by newRequest instead of sharing the caller's
        // object.
        if(cmidrollAd != null) {
            AdRequest newAdRequest = newRequest(adRequest);
            cmidrollAd.loadAd(newAdRequest);
        }
    }

    /**
     * Copies the caller's identity, playback and listener fields into a fresh AdRequest of type
     * 17. It then fills that request's AdMonitor with a merged info map, the ad type, tpid,
     * request id, start time, step and bid.
     */
    private AdRequest newRequest(AdRequest adRequest) {
        AdRequest videoAdRequest = new AdRequest(
                adRequest.getVid(), 
                adRequest.getCid(), 
                17);
        videoAdRequest.setUin(adRequest.getUin());
        videoAdRequest.setLoginCookie(adRequest.getLoginCookie());
        videoAdRequest.setFmt(adRequest.getFmt());
        videoAdRequest.setMid(AdStore.getInstance().getMid());
        videoAdRequest.setSdtfrom(adRequest.getSdtfrom());
        videoAdRequest.setPlatform(adRequest.getPlatform());
        videoAdRequest.setPu(adRequest.getPu());
        videoAdRequest.setGuid(adRequest.getGuid());
        videoAdRequest.setRequestInfoMap(adRequest.getRequestInfoMap());
        videoAdRequest.setReportInfoMap(adRequest.getReportInfoMap());
        videoAdRequest.setCache(adRequest.isCached());
        videoAdRequest.setPlayMode(adRequest.getPlayModeStr());
        videoAdRequest.setLive(adRequest.getLive());
        videoAdRequest.setVideoDura(adRequest.getVideoDura());
        videoAdRequest.setAdListener(adRequest.getAdListener());
        AdMonitor adMonitor = videoAdRequest.getAdMonitor();
        adMonitor.setRequestId(videoAdRequest.getRequestId());
        // Request info is copied first and report info second, so when both maps hold the same key
        // the report value is the one kept; null maps are skipped.
        Map<String, String> otherInfo = new HashMap<String, String>();
        if(adRequest.getRequestInfoMap() != null) {
            otherInfo.putAll(adRequest.getRequestInfoMap());
        }
        if(adRequest.getReportInfoMap() != null) {
            otherInfo.putAll(adRequest.getReportInfoMap());
        }
        adMonitor.setOtherInfo(otherInfo);
        adMonitor.setAdType(videoAdRequest.getAdType(), videoAdRequest.isOfflineCPD());
        adMonitor.setTpid(videoAdRequest.getSingleRequestInfo("tpid"));
        adMonitor.setRequestId(videoAdRequest.getRequestId());
        adMonitor.setStartReqTime(System.currentTimeMillis());
        adMonitor.setStep("2");
        adMonitor.setBid("10021008");
        return videoAdRequest;
    }

    @Override
    public void setAdListener(AdListener adListener) {
        if(superCornerAd != null) {
            superCornerAd.setAdListener(adListener);
        }
        if(cmidrollAd != null) {
            cmidrollAd.setAdListener(adListener);
        }
    }

    @Override
    public AdListener getAdListener() {
        // Reads the listener only from the corner ad, so this returns null whenever that ad was
        // not created, even if the midroll ad exists.
        AdListener adListener = null;
        if(superCornerAd != null) {
            adListener = superCornerAd.getAdListener();
        }
        return adListener;
    }

    @Override
    public void setAdServieHandler(AdServiceHandler handler) {
        if(superCornerAd != null) {
            superCornerAd.setAdServieHandler(handler);
        }
        if(cmidrollAd != null) {
            cmidrollAd.setAdServieHandler(handler);
        }
    }

    @Override
    public void createUI(ViewGroup container) {

    }

    @Override
    public void attachTo(ViewGroup container) {
        if(superCornerAd != null) {
            superCornerAd.attachTo(container);
        }
        if(cmidrollAd != null) {
            cmidrollAd.attachTo(container);
        }
    }

    @Override
    public void informAppStatus(int status) {
        if(superCornerAd != null) {
            superCornerAd.informAppStatus(status);
        }
        if(cmidrollAd != null) {
            cmidrollAd.informAppStatus(status);
        }
    }

    @Override
    public void informPlayerStatus(int status) {
        // Statuses 2 to 7 drive the local timer; status 1 and any unlisted value change nothing
        // here but are still forwarded below.
        switch(status) {
        case 1:
            break;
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
        }
        // Forwarding happens after the timer has been adjusted, so each child sees the status with
        // the timer already in its new state.
        if(superCornerAd != null) {
            superCornerAd.informPlayerStatus(status);
        }
        if(cmidrollAd != null) {
            cmidrollAd.informPlayerStatus(status);
        }
    }

    @Override
    public boolean onTouchEvent(View adView, MotionEvent event) {
        boolean result = false;
        if(superCornerAd != null) {
            result = superCornerAd.onTouchEvent(adView, event);
        }
        return result;
    }

    @Override
    public boolean hasLandingView() {
        boolean result = false;
        if(superCornerAd != null) {
            result = superCornerAd.hasLandingView();
        }
        return result;
    }

    @Override
    public void closeLandingView() {
        if(superCornerAd != null) {
            superCornerAd.closeLandingView();
        }
    }

    @Override
    public void setEnableClick(boolean enable) {
        if(superCornerAd != null) {
            superCornerAd.setEnableClick(enable);
        }
    }

    @Override
    public void setMiniView(boolean on) {
    }

    @Override
    public void close() {
        // Set before stopping, so a later start or resume call cannot create a new timer thread;
        // nothing shown resets it.
        isClose = true;
        if(superCornerAd != null) {
            superCornerAd.close();
        }
        if(cmidrollAd != null) {
            cmidrollAd.close();
        }
        stop();
    }

    private boolean isClose;
    /**
     * With a live timer this only unpauses it; otherwise it creates a TimerRunnable and starts it
     * on a new thread through ThreadOptimizer. start and resume call each other only in opposite
     * null cases, so they cannot loop.
     */
    public void start() {
        SLog.d(TAG, "start");
        if(!isClose) {
            if(timerRunnable != null) {
                resume();
            } else {
                timerRunnable = new TimerRunnable();
                Thread thread = new Thread(timerRunnable);
                ThreadOptimizer.start(thread, "/data/landun/workspace/app/build/intermediates/transforms/FrescoFixPlugin/release/205.jar", "com.tencent.ads.v2.normalad.whole.WholeAdImpl", "start", "()V");
            }
        }
    }

    public void pause() {
        SLog.d(TAG, "pause");
        if(timerRunnable != null) {
            timerRunnable.pause();
        }
    }

    /**
     * When no timer exists this falls back to start, which does nothing after close.
     */
    public void resume() {
        SLog.d(TAG, "resume");
        if(timerRunnable == null) {
            start();
        } else {
            timerRunnable.resume();
        }
    }

    public void seek() {
        SLog.d(TAG, "seek");
    }

    /**
     * Stops the running timer and drops the reference, so the next start builds a fresh
     * TimerRunnable and thread.
     */
    public void stop() {
        SLog.d(TAG, "stop");
        if(timerRunnable != null) {
            timerRunnable.stop();
            timerRunnable = null;
        }
    }

    public void sizeChange() {
    }

    /**
     * The loop itself comes from BaseTimerRunnable; this subclass needs no setup step and supplies
     * only the repeated work plus a pause flag.
     */
    class TimerRunnable extends BaseTimerRunnable {

        @Override
        protected void doPreparation() {

        }

        /**
         * Volatile because pause and resume run on the caller's thread while doRepeatedWork reads
         * the flag on the timer thread.
         */
        private volatile boolean isPause;
        @Override
        protected void doRepeatedWork() {
            if(!isPause) {
                // Hands the children's work to the main looper instead of running it on the timer
                // thread. A task already posted still runs even if pause or close is called
                // afterwards.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        if(superCornerAd != null) {
                            superCornerAd.doRepeatedWork();
                        }
                        if(cmidrollAd != null) {
                            cmidrollAd.doRepeatedWork();
                        }
                    }

                });
            }
        }

        public synchronized void pause() {
            isPause = true;
        }

        public synchronized void resume() {
            isPause = false;
        }

    }
    
	/**
	 * Null until the first start and again after each stop; start, resume and stop all use that
	 * null state to pick their branch.
	 */
	private TimerRunnable timerRunnable;
}
