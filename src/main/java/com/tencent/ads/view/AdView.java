/*
 * Wraps one player ad behind a stable view that the host player talks to. Listeners and the
 * handler are stored first, and loadAd builds a PlayerAd through PlayerAdFactory, hands it those
 * stored objects, and posts its loading to the main thread. Every later call is ignored until
 * loadAd has run. After that it is forwarded to the created ad, or only when that ad is a VideoAd,
 * BarrageAd or PauseAd. Otherwise it does nothing or returns 0, false or null. The setters must
 * therefore come before loadAd, because the ad only receives their values at load time.
 */
package com.tencent.ads.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.ads.service.AdStore;
import com.tencent.adcore.utility.SLog;
import com.tencent.ads.v2.PlayerAd;
import com.tencent.ads.v2.PlayerAdFactory;
import com.tencent.ads.v2.normalad.BarrageAd;
import com.tencent.ads.v2.normalad.PauseAd;
import com.tencent.ads.v2.normalad.barrage.AdBarrageListener;
import com.tencent.ads.v2.videoad.VideoAd;

import java.util.Map;

public class AdView extends AdViewBase {

    private static final String TAG = AdView.class.getSimpleName();

    // ad type
    public static final int TYPE_PAUSE_BLUR    = -1; // pause blur
    public static final int TYPE_LOADING 	   =  1; // loading
    public static final int TYPE_PAUSE         =  2; // pause
    public static final int TYPE_POSTROLL      =  3; // postroll
    public static final int TYPE_MIDROLL       =  4; // midroll
    public static final int TYPE_IVB           =  5; // ivb
    public static final int TYPE_CORNER_SIGN   =  6; // corner sign
    public static final int TYPE_BARRAGE       =  7; // barrage
    public static final int TYPE_CLICK_BUY     =  8; // click buy
    public static final int TYPE_SUPER_CORNER  =  9; // super corner
    public static final int TYPE_VIDEO_LOADING = 10; // video loading
    public static final int TYPE_PROGRESS_BAR  = 11; // progress bar
    public static final int TYPE_DIFINITION    = 12; // definition
    public static final int TYPE_CHILDREN      = 13; // children mode
    public static final int TYPE_BARCODE       = 14; // barcode
    public static final int TYPE_ANCHOR        = 15; // anchor
    public static final int TYPE_WHOLE         = 16; // whole
    public static final int TYPE_CMIDROLL      = 17; // cmidroll
    public static final int TYPE_LIVE_SUPER_CORNER = 18; // 直播超清角标

    /*
     * App status
     */
    public static final int APP_BACKGROUND = 1;
    public static final int APP_FOREGROUND = 2;

    /*
     * Player status
     */
    public static final int PLAYER_LOADING     = 1;
    public static final int PLAYER_START       = 2;
    public static final int PLAYER_PAUSE       = 3;
    public static final int PLAYER_RESUME      = 4;
    public static final int PLAYER_STOP        = 5;
    public static final int PLAYER_SEEK        = 6;
    public static final int PLAYER_SIZE_CHANGE = 7;


    /**
     * Skip cause.
     */
    public enum SkipCause {
        /**
         * Each constant is mapped to the same-named VideoAd.SkipCause in covertSkipCauseNew, so a
         * new constant here also needs a case there, or it converts to null.
         */
        USER_SKIP,
        USER_RETURN,
        REQUEST_TIMEOUT,
        APP_CLOSE,
        PLAY_FAILED,
        PLAY_STUCK,
        FORCE_SKIP,
        OTHER_REASON
    }

    /**
     * Held only so loadAd can pass them to the ad it creates; changing them after loadAd does not
     * reach that ad.
     */
    private AdListener adListener;
    private AdServiceHandler adServiceHandler;
    private AdBarrageListener adBarrageListener;

    /**
     * Set true by the first loadAd and never reset, not even by close; every forwarding method
     * checks it so calls before loadAd never touch the still-null adViewNew.
     */
    private boolean isAdViewInited;

    // new adView
    private PlayerAd adViewNew;

    private Context context;

    public AdView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Chooses the factory type: an adType of TYPE_SUPER_CORNER (9) is created as TYPE_WHOLE (16),
     * and every other value, e.g. TYPE_PAUSE (2), passes through unchanged. Protected so a
     * subclass can pick a different ad.
     */
    protected PlayerAd createNewAdView(int adType) {
        // super corner ads are created as whole ads
        return adType == TYPE_SUPER_CORNER
                ? PlayerAdFactory.createAd(context, TYPE_WHOLE)
                : PlayerAdFactory.createAd(context, adType);
    }

    /**
     * Load ad.
     *
     * @param adRequest the ad request
     */
    @Override
    public void loadAd(final AdRequest adRequest) {
        // A second call replaces adViewNew without closing the earlier ad, and that earlier ad's
        // posted load still runs.
        adViewNew = createNewAdView(adRequest.getAdType());
        SLog.d(TAG, "loadAd -> use new adView");
        isAdViewInited = true;
        // Listeners that were never set are passed on as null.
        adViewNew.setAdListener(adListener);
        adViewNew.setAdServieHandler(adServiceHandler);
        // Only barrage ads take the barrage listener; other ad types never see it.
        if (adViewNew instanceof BarrageAd) {
            ((BarrageAd)adViewNew).setAdBarrageListener(adBarrageListener);
        }
        // Loading always runs later on the main thread, even when loadAd is called from it. The
        // runnable loads the ad object created by this call.
        final PlayerAd ad = adViewNew;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ad.loadAd(adRequest);
            }
        });
    }

    /**
     * Sets the ad listener.
     *
     * @param listener the new ad listener
     */
    public void setAdListener(AdListener listener) {
        // Besides storing the listener, this copies its device into the shared AdStore singleton,
        // so it affects more than this view. A null listener leaves the stored device as it was.
        adListener = listener;
        if (adListener != null) {
            AdStore.getInstance().setDevice(adListener.getDevice());
        }
    }

    /**
     * Sets the ad servie handler.
     *
     * @param handler the new ad servie handler
     */
    public void setAdServieHandler(AdServiceHandler handler) {
        adServiceHandler = handler;
    }

    /**
     * Sets the ad barrage listener.
     *
     * @param listener the new ad barrage listener
     */
    public void setAdBarrageListener(AdBarrageListener listener) {
        adBarrageListener = listener;
    }

    /**
     * Set the ad window size.
     *
     * @param isMiniSize the flag of small window
     */
    public void setMiniView(boolean isMiniSize) {
        // Two guards: nothing happens before loadAd, and nothing happens for ads that are not
        // VideoAd, which have no mini-view mode.
        if (isAdViewInited) {
            if (adViewNew instanceof VideoAd) {
                ((VideoAd) adViewNew).setMiniView(isMiniSize);
            }
        }
    }

    /**
     * Insert the ad.
     *
     * @param parentView the parent view
     */
    public void attachTo(ViewGroup parentView) {
        if (isAdViewInited) {
            adViewNew.attachTo(parentView);
        }
    }

    /**
     * Prepare the ad.
     */
    public void informAdPrepared() {
        if (isAdViewInited) {
            if (adViewNew instanceof VideoAd) {
                ((VideoAd) adViewNew).informAdPrepared();
            }
        }
    }

    /**
     * Skip the ad.
     *
     * @param cause the reason
     */
    public void informAdSkipped(SkipCause cause) {
        if (isAdViewInited) {
            if (adViewNew instanceof VideoAd) {
                ((VideoAd) adViewNew).informAdSkipped(covertSkipCauseNew(cause));
            }
        }
    }

    /**
     * Maps the public skip cause onto the VideoAd one by name. A null cause throws
     * NullPointerException from the switch, and the null default is only reached by a constant
     * with no case.
     */
    public static VideoAd.SkipCause covertSkipCauseNew(SkipCause skipCause) {
        switch (skipCause) {
            case USER_SKIP:
                return VideoAd.SkipCause.USER_SKIP;
            case USER_RETURN:
                return VideoAd.SkipCause.USER_RETURN;
            case REQUEST_TIMEOUT:
                return VideoAd.SkipCause.REQUEST_TIMEOUT;
            case APP_CLOSE:
                return VideoAd.SkipCause.APP_CLOSE;
            case PLAY_FAILED:
                return VideoAd.SkipCause.PLAY_FAILED;
            case PLAY_STUCK:
                return VideoAd.SkipCause.PLAY_STUCK;
            case FORCE_SKIP:
                return VideoAd.SkipCause.FORCE_SKIP;
            case OTHER_REASON:
                return VideoAd.SkipCause.OTHER_REASON;
            default:
                return null;
        }
    }
    /**
     * Finish the ad.
     */
    public void informAdFinished() {
        if (isAdViewInited) {
            if (adViewNew instanceof VideoAd) {
                ((VideoAd) adViewNew).informAdFinished();
            }
        }
    }

    /**
     * Play the main video.
     */
    public void informVideoPlayed() {
        if (isAdViewInited) {
            if (adViewNew instanceof VideoAd) {
                ((VideoAd) adViewNew).informVideoPlayed();
            }
        }
    }

    /**
     * Finish the main video.
     */
    public void informVideoFinished() {
        if (isAdViewInited) {
            if (adViewNew instanceof VideoAd) {
                ((VideoAd) adViewNew).informVideoFinished();
            }
        }
    }

    /**
     * The foreground/background status of the app.
     *
     * @param status app status
     */
    public void informAppStatus(int status) {
        if (isAdViewInited) {
            adViewNew.informAppStatus(status);
        }
    }

    /**
     * Player status.
     *
     * @param status player status
     */
    public void informPlayerStatus(int status) {
        if (isAdViewInited) {
            adViewNew.informPlayerStatus(status);
        }
    }

    /**
     * Key event
     *
     * @param event KeyEvent
     * @return true, consumed; false, not consumed
     */
    public boolean onKeyEvent(KeyEvent event) {
        // Never forwards to the ad, so key events are always reported as not consumed.
        return false;
    }

    /**
     * Touch event
     *
     * @param event MotionEvent
     * @return true, consumed; false, not consumed
     */
    public boolean onTouchEvent(View adView, MotionEvent event) {
        // Before loadAd the touch is not consumed; afterwards the ad decides.
        if (!isAdViewInited) {
            return false;
        }
        return adViewNew.onTouchEvent(adView, event);
    }

    /**
     * Get the played duration of ad.
     *
     * @return the played duration
     */
    public int getAdPlayedDuration() {
        // Returns 0 both before loadAd and for non-video ads, so callers cannot tell these apart
        // from a real zero duration.
        if (isAdViewInited) {
            if (adViewNew instanceof VideoAd) {
                return ((VideoAd) adViewNew).getAdPlayedDuration();
            }
        }
        return 0;
    }

    public int getVideoDuration() {
        if (isAdViewInited) {
            if (adViewNew instanceof VideoAd) {
                return ((VideoAd) adViewNew).getVideoDuration();
            }
        }
        return 0;
    }

    /**
     * False before loadAd and for any ad that is not a VideoAd.
     */
    public boolean isWarnerVideo() {
        if (isAdViewInited) {
            if (adViewNew instanceof VideoAd) {
                return ((VideoAd) adViewNew).isWarnerVideo();
            }
        }
        return false;
    }

    /**
     * Always false before loadAd, whatever the ad type.
     */
    public boolean hasLandingView() {
        if (!isAdViewInited) {
            return false;
        }
        return adViewNew.hasLandingView();
    }

    public void closeLandingView() {
        if (isAdViewInited) {
            adViewNew.closeLandingView();
        }
    }

    /**
     * Ignored unless a VideoAd was loaded.
     */
    public void triggerInstantUIStrategy(Map<String, Object> data) {
        if (isAdViewInited) {
            if (adViewNew instanceof VideoAd) {
                ((VideoAd) adViewNew).triggerInstantUIStrategy(data);
            }
        }
    }

    public void setEnableClick(boolean enableClick) {
        if (isAdViewInited) {
            adViewNew.setEnableClick(enableClick);
        }
    }

    /**
     * Only barrage ads can resume; for other types this and pauseAdBarrage do nothing.
     */
    public void resumeAdBarrage() {
        if (isAdViewInited) {
            if (adViewNew instanceof BarrageAd) {
                ((BarrageAd) adViewNew).resume();
            }
        }
    }

    public void pauseAdBarrage() {
        if (isAdViewInited) {
            if (adViewNew instanceof BarrageAd) {
                ((BarrageAd) adViewNew).pause();
            }
        }
    }

    /**
     * The captured frame is only passed to pause ads; other types drop it.
     */
    public void setPlayerCapture(Bitmap capture) {
        if(isAdViewInited) {
            if (adViewNew instanceof PauseAd) {
                ((PauseAd) adViewNew).setPlayerCapture(capture);
            }
        }
    }
    /**
     * Returns the created ad's listener, not the field, so it is null before loadAd even when
     * setAdListener was already called.
     */
    public AdListener getAdListener() {
        if (!isAdViewInited) {
            return null;
        }
        return adViewNew.getAdListener();
    }

    public void notifyMuteStatusChanged(boolean isMute) {
        if (isAdViewInited) {
            if (adViewNew instanceof VideoAd) {
                ((VideoAd) adViewNew).notifyMuteStatusChanged(isMute);
            }
        }
    }
    /**
     * Close the ad.
     */
    public void close() {
        // Leaves isAdViewInited true, so later calls still reach the closed ad.
        if (isAdViewInited) {
            adViewNew.close();
        }
    }
}
