/*
 * Plays a linear video ad over a host player and manages its state from load to teardown. loadAd
 * resets per-load state and takes a preloaded response from AdStore, or requests one.
 * handlerAdResponse filters the returned items, hands their video items to the listener, and posts
 * a message that builds the UI. After that, a CountDownRunnable thread polls the listener's play
 * position and uses cumulative item durations to switch the current item and to drive the
 * countdown, detail button and pings. Showing the ad can lower the system music volume to 80%, and
 * a broadcast receiver tracks outside volume and headset changes. Finishing and skipping both end
 * in stopAd, which puts the volume back when it is still at the 80% level, stops the thread and
 * unregisters the receiver.
 */
package com.tencent.ads.v2.videoad;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.adcore.service.AdCoreQuality;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.utility.WorkThreadManager;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.AdParam;
import com.tencent.ads.data.AdVideoItem;
import com.tencent.ads.data.DownloadItem;
import com.tencent.ads.data.LoadAdItem;
import com.tencent.ads.data.ReportClickItem;
import com.tencent.ads.offline.OfflineManager;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdMonitor;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.service.AdStore;
import com.tencent.ads.service.AppAdConfig;
import com.tencent.ads.service.ImageLoad;
import com.tencent.ads.service.InstantAdMonitor;
import com.tencent.ads.service.RichMediaLoadService;
import com.tencent.ads.utility.AdSetting;
import com.tencent.ads.utility.FeatureUtils;
import com.tencent.ads.utility.FileCache;
import com.tencent.ads.utility.OrientationDetector;
import com.tencent.ads.utility.RichMediaCache;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.v2.PlayerAdUIFactory;
import com.tencent.ads.v2.PlayerAdView;
import com.tencent.ads.v2.ui.PlayerAdUIBase;
import com.tencent.ads.v2.ui.view.AdDsrView;
import com.tencent.ads.v2.utils.BaseTimerRunnable;
import com.tencent.ads.view.AdRequest;
import com.tencent.ads.view.AdServiceHandler;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.thread.ThreadOptimizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves two roles: the VideoAd surface the app drives through the inform* methods, and the
 * listener that its own PlayerAdUIBase calls back for return, skip, detail, volume and full-screen
 * clicks.
 */
public class VideoAdView extends PlayerAdView implements PlayerAdUIBase.VideoAdUIListener, VideoAd{

    private static final String AD_SELECTOR_DISABLE_TIP = "\u672c\u5468\u4e0d\u9009";
    private static final String DETAIL_TEXT = "\u8be6\u60c5\u70b9\u51fb";
    /**
     * Labels that receiveDownloadStateChanged pushes to the detail button, chosen by the reported
     * download state.
     */
    private static final String DOWNLOADING_TEXT = "\u4e0b\u8f7d\u4e2d...";
    private static final String DOWNLOAD_APP_TEXT = "\u4e0b\u8f7d\u5e94\u7528";
    private static final String INSTALL_APP_TEXT = "\u5b89\u88c5\u5e94\u7528";
    private static final String OPEN_APP_TEXT = "\u6253\u5f00APP";
    private static final String START_APP_TEXT = "\u542f\u52a8\u5e94\u7528";

    private static final String TAG = VideoAdView.class.getSimpleName();
    
    /**
     * True when the last orientation value seen was 2. It is set in showAdView and refreshLayout
     * and reported with touch coordinates to the instant monitor.
     */
    private boolean mCurrentPlayerFullScreen;

    protected PlayerAdUIBase videoAdUI;
    
    /**
     * Items that have no video and an oid of 1, collected by getValidAd and drained by
     * doEmptyPing. A CopyOnWriteArrayList iterates over a snapshot, so doEmptyPing can remove
     * entries inside its for-each loop without a ConcurrentModificationException.
     */
    protected CopyOnWriteArrayList<AdItem> mEmptyAdList;
    
    /**
     * isAdLoadSuc is set once a response is handled and isPlayed once playback is seen; stopAd
     * reads the pair to turn "loaded but never played" into error 301, then clears both.
     */
    protected boolean isAdLoadSuc;
    protected boolean isPlayed;

    /**
     * Latest play position reported by the listener, in milliseconds over the whole sequence of
     * items, not within the current item. The countdown thread writes it on every valid tick.
     */
    protected int mAdPlayedDuration;
    
    /**
     * First item of the raw response, captured before filtering so that the step ping in
     * handleMonitorPing can still name it when every item was filtered out.
     */
    protected AdItem mFirstAdItem;

    protected VideoAd.SkipCause appSkipCause;

    /**
     * Snapshot of config flags, refreshed by initConfigParams on every load so that config changes
     * between loads take effect.
     */
    protected boolean cIsTestUser;
    protected boolean cIsFullScreen;
    protected boolean cIsOpenSkip;
    protected boolean cIsOpenCache;
    protected boolean cIsShowDetailButton;
    protected int cDetailShowTime;

    /**
     * Index into the filtered item array. mLastAdItemIndex starts at -1 so that the first
     * countdown tick adds item 0's oid to the monitor.
     */
    protected int mCurrentAdItemIndex;
    protected int mLastAdItemIndex;
    protected AdItem mCurrentAdItem;
    protected InstantAdMonitor mInstantMonitor;
    /**
     * Set by skipCurAd only when the last item is skipped. informAdFinished and checkLastFramePing
     * read mSkipped to mark the final item as not watched to the end.
     */
    protected int mSkippTime;
    protected boolean mSkipped;
    /**
     * Integer.MAX_VALUE means no countdown has been saved; addNormalAd uses the value only when it
     * lies strictly between 0 and MAX_VALUE.
     */
    protected int mLastCountdown;
    private boolean detailShowed;
    
    /**
     * setVolume ignores any call that comes within 100 ms of the previous one, measured from this
     * timestamp.
     */
    private long lastChangeVolumeTime;
    /**
     * Set whenever the H5 view is muted or unmuted. The receiver drops volume broadcasts for 500
     * ms afterwards so that the side effect is not taken as a user change.
     */
    private long lastH5MuteTime;
    
    /**
     * Time of the last click that was accepted. Rejected clicks leave it unchanged, so the 500 ms
     * window counts from the last real click.
     */
    private long mLastClickTime;
    
    /**
     * Ad volume as a fraction 0..1 of the maximum music-stream volume. It stays -1 until
     * resetLoadAdParams reads the system level.
     */
    private float mCurrentVolumeRate = -1f;
    /**
     * System volume fraction captured just before the ad lowered it to 80%. -1 means nothing is
     * waiting to be put back.
     */
    private float volumeRateToBeResume = -1f;
    /**
     * Maximum music-stream volume, read once from AudioManager and cached; -1 means not read yet.
     */
    private int mMaxSystemVolume = -1;
    /**
     * Becomes true when the volume changes after the ad set it to 80%, whether by broadcast or
     * setVolume. It blocks resumeAdVolume so that a change the user made is not overwritten.
     */
    private boolean isVolumeChanged = false;
    private boolean mIsMute = false;

    /**
     * Tolerance for resumeAdVolume. On the first volume read it is replaced by one volume step (1
     * / max volume), e.g. 1/15 ≈ 0.067.
     */
    private float thresholdOfResumeAdVolume = 0.05f;
    
    /**
     * Sum of the filtered items' durations in milliseconds. It is built up with += in
     * handlerValidAdItems, so it depends on resetLoadAdParams zeroing it first.
     */
    protected int mAdTotalDuration;
    /**
     * Last position accepted by isValidPosition; used to drop repeated reports of the same
     * position.
     */
    protected int mLastPlayPosition;
    
    /**
     * Set while a vertical volume drag is in progress; the click listener ignores clicks while it
     * is true.
     */
    private boolean mIsMoving = false;
    /**
     * When the first item is rich media, its loading spinner is posted by the countdown thread on
     * the first valid tick rather than at once. This flag carries that request until then.
     */
    private boolean mNeedLoadingAnim = false;
    /**
     * ACTION_HEADSET_PLUG is a sticky broadcast, so registering delivers the current headset state
     * at once. This flag swallows that first delivery.
     */
    private boolean isInitReceive = true;
    private boolean mIsCurAdTrueView;
    
    private GestureDetector mGestureDetector;
    private GestureListener mGestureListener;

    private boolean mDisableDetail;//是否禁用详情点击
    protected AdDsrView adDsrView;
    /**
     * Volume fraction to go back to on unmute when the listener lacks onVolumnChange. It is
     * refreshed from each non-zero volume broadcast.
     */
    private float mLastUnmuteVolume;
    private float mLastVolumeRate;
    private float mDownVolume;
    /**
     * Toggled by the app's background and foreground broadcasts; while false, the receiver ignores
     * all audio events.
     */
    private boolean isForeground = true;
    private int currentVisibility = -1;
    private boolean isRichmediaVideoPlaying = false;
    /**
     * Mute state saved when the window goes GONE and the volume is put back, so that
     * delaySetPlayerMuteRunable can mute again once the window is visible.
     */
    private boolean volumeMuteTobeRecover = false;

    /**
     * Loading indicator for rich media items, created lazily. It is cleared on hide, or when no
     * view can be got, so that the next show tries again.
     */
    private AdServiceHandler.LoadingService mAdLoadingService;
    private View mAdLoadingView;

    /**
     * The runnable is created in resetLoadAdParams and set to null in stopAd. The thread is
     * replaced whenever the old one has died or its runnable stopped.
     */
    private BaseTimerRunnable mCountDownRunnable;
    private Thread mCountDownThread;

    /**
     * Putting the volume back when the window went GONE can unmute through changeSystemVolume.
     * This runnable, posted 300 ms after the window is visible again, restores the mute if it was
     * saved or is still flagged.
     */
    private Runnable delaySetPlayerMuteRunable = new Runnable() {
        @Override
        public void run() {
            SLog.d(TAG(), new StringBuilder()
                    .append("onWindowVisibilityChanged - visible, volumeMuteTobeRecover:")
                    .append(volumeMuteTobeRecover)
                    .toString());
            if (volumeMuteTobeRecover || mIsMute) {
                setPlayerMute(true);
                volumeMuteTobeRecover = false;
            }
        }
    };

    /**
     * Handles background/foreground switches, headphone unplug (BECOMING_NOISY), headset plug
     * changes and music-stream volume changes. It mutes the ad on unplug and keeps mIsMute and the
     * UI in step with the system volume.
     */
    private class VolumeReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                String action = intent.getAction();
                // These two custom actions are sent by the host app; they only gate the audio
                // handling below.
                if ("app_on_switch_background".equals(action)) {
                    isForeground = false;
                } else if ("app_on_switch_foreground".equals(action)) {
                    isForeground = true;
                } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                    //耳机拔出
                    if (isForeground) {
                        SLog.d(TAG(), new StringBuilder()
                                .append("ACTION_AUDIO_BECOMING_NOISY, mIsMute: ")
                                .append(mIsMute)
                                .toString());
                        // Output is about to move to the loudspeaker. !mIsMute is true inside this
                        // check, so the call is setPlayerMute(true).
                        if (!mIsMute) {
                            setPlayerMute(!mIsMute);
                        }
                    }
                } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                    if (isForeground) {
                        // 忽略注册后收到的首个耳机状态广播
                        if (isInitReceive) {
                            isInitReceive = false;
                        } else {
                            // The headset "state" extra is 0 when unplugged; an unplug mutes the
                            // ad, and a plug-in only stamps the time.
                            int state = intent.getIntExtra("state", -1);
                            SLog.d(TAG(), new StringBuilder()
                                    .append("ACTION_HEADSET_PLUG, state: ")
                                    .append(state).append(", mLastVolumeRate: ")
                                    .append(mLastVolumeRate).append(", mIsMute: ")
                                    .append(mIsMute)
                                    .toString());
                            if (0 == state) {
                                if (!mIsMute) {
                                    setPlayerMute(!mIsMute);
                                }
                            }
                            // The system usually sends a volume change right after a headset
                            // change; the 500 ms check below drops it.
                            lastChangeHeadsetTime = System.currentTimeMillis();
                        }
                    }
                } else {
                    // Among the registered actions only VOLUME_CHANGED_ACTION is left here, and
                    // only the music stream counts.
                    int stream = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                    if (stream == AudioManager.STREAM_MUSIC) {
                        if (isForeground) {
                            int progress = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1);
                            SLog.d(TAG(), new StringBuilder()
                                    .append("EXTRA_VOLUME_STREAM_VALUE, progress: ")
                                    .append(progress)
                                    .append(", mCurrentVolumeRate: ")
                                    .append(mCurrentVolumeRate)
                                    .toString());
                            if (System.currentTimeMillis() - lastChangeHeadsetTime < 500) {
                                SLog.d(TAG(), "invalid volume change broadcast after headset plug/unplug.");
                                return;
                            }
                            if (System.currentTimeMillis() - lastH5MuteTime < 500) {
                                SLog.d(TAG(), "invalid volume change broadcast after setStreamMute called.");
                                return;
                            }
                            if (progress > 0 && mMaxSystemVolume > 0) {
                                // Example: with a maximum of 15 and progress 6, the level saved
                                // for a later unmute is 6/15 = 0.4.
                                mLastUnmuteVolume = (1.0f / mMaxSystemVolume) * progress;
                            }
                            // Raising the volume while muted unmutes. Otherwise mute follows the
                            // level: 0 mutes, and the monitor is told when the view is OPENED,
                            // while any positive level clears mute.
                            if (progress > 0 && mIsMute) {
                                setPlayerMute(!mIsMute);
                            } else {
                                mIsMute = (progress > 0) ? false : true;
                                if (progress <= 0) {
                                    if (mViewState == ViewState.OPENED) {
                                        setMutedStatus(true);
                                    }
                                }
                                if (videoAdUI != null) {
                                    videoAdUI.notifyVolumeChanged(progress);
                                }
                            }
                            // An outside volume change means stopAd must not put the volume back
                            // to the pre-ad level.
                            isVolumeChanged = true;
                        }
                    }
                }
            }
        }
    }

    private long lastChangeHeadsetTime;
    
    private BroadcastReceiver mVolumeReceiver;

    /**
     * Adds the runtime class name to the static tag, e.g. "VideoAdView (Sub)", so that logs from
     * subclasses can be told apart.
     */
    private String TAG() {
        return new StringBuilder().append(TAG).append(" (")
                .append(getClass().getSimpleName()).append(")").toString();
    }
    
    public VideoAdView(Context context) {
        super(context);
    }
    
    @Override
    protected void initialize() {
        super.initialize();

        initConfigParams();
    }

    /**
     * -99 from the app config means no value was given, so the detail delay falls back to the ad
     * config's click show time. The detail button needs the app switch, the click switch and a
     * RESET_LAYOUT_DETAIL strategy other than 2.
     */
    protected void initConfigParams() {
        cIsTestUser = mAdConfig.isTestUser();
        cIsFullScreen = mAdConfig.isFullScreen();
        cIsOpenSkip = mAdConfig.isOpenSkip();
        cIsOpenCache = mAdConfig.isOpenCache();
        cDetailShowTime = (mAppAdConfig.getAdDetailShowTime() != -99) ? mAppAdConfig.getAdDetailShowTime() : mAdConfig.getClickShowTime();
        cIsShowDetailButton = mAppAdConfig.isShowAdDetailButton() && mAdConfig.isOpenClick() 
                && getBtnVisibilityStrategy("RESET_LAYOUT_DETAIL") != 2 ? true : false;
    }

    /**
     * Runs on the UI thread for messages sent to uiHandler, after the superclass has handled them.
     * 1006 builds the UI, 1001/1008 show/hide the detail button, 1106 resets the DSP view,
     * 1101/1102 show/hide the rich media loading, 1109 enables mini mode and 1107 hides the
     * TrueView countdown.
     */
    @Override
    protected void runMessageOnUiThread(int what) {

        super.runMessageOnUiThread(what);

        if (what == 1006) {
            initAdView();
        } else if (what == 1001) {
            if (videoAdUI != null) {
                videoAdUI.showDetail();
            }
        } else if (what == 1008) {
            if (videoAdUI != null) {
                videoAdUI.hideDetail();
            }
        } else if (what == 1106) {
            if (videoAdUI != null) {
                videoAdUI.resetDspView();
            }
        } else if (what == 1101) {
        	showRichMediaLoading();
        } else if (what == 1102) {
        	hideRichMediaLoading();
        } else if (what == 1109) {
            if (videoAdUI != null) {
                videoAdUI.enableMiniMode();
            }
        } else if (what == 1107) {
            if (videoAdUI != null) {
                videoAdUI.hideTrueViewCountDown();
            }
        }
    }

    /**
     * 加载广告。
     *
     * @param adRequest
     */
    @Override
    public void loadAd(AdRequest adRequest) {
        // Every failure is logged and swallowed. mAdRequest is assigned only after doLoadAd
        // returns or throws, so the field holds the latest request even when loading failed.
        try {
            doLoadAd(adRequest);
        } catch (Throwable e) {
            SLog.e(TAG(), "loadAd failed", e);
        }
        mAdRequest = adRequest;
    }

    /**
     * A null mErrorCode after super.doLoadAd means the request passed the base checks. If an ad is
     * already OPENED, the new load only skips it; otherwise old views are removed and state reset
     * before loading.
     */
    @Override
    protected void doLoadAd(AdRequest adRequest) {
        super.doLoadAd(adRequest);

        if (mErrorCode == null) {
            if (mViewState == ViewState.OPENED) {
                informAdSkipped(SkipCause.OTHER_REASON);
            } else {
                remove();
                resetLoadAdParams();
                loadNormalAd(adRequest);
            }
        }
    }
    
    /**
     * A usable preloaded response, or a final preload error, stops here; otherwise a network
     * request is sent.
     */
    protected void loadNormalAd(AdRequest adRequest) {
        if (!loadPreloadAd(adRequest)) {
            requestAd(adRequest);
        }
    }

    /**
     * Must run before any response is handled because handlerValidAdItems adds into
     * mAdTotalDuration. The countdown runnable is remade here since stopAd sets it to null.
     */
    protected void resetLoadAdParams() {
        detailShowed = false;
        mLastCountdown = Integer.MAX_VALUE;
        mAdTotalDuration = 0;
        mAdPlayedDuration = 0;
        mLastPlayPosition = 0;
        mStartLoadTime = 0;
        mCurrentVolumeRate = getCurrentVolumeRate();

        mEmptyAdList = null;
        isAdLoadSuc = false;
        isPlayed = false;
        mIsCurAdTrueView = false;

        if (mCountDownRunnable == null) {
            mCountDownRunnable = new CountDownRunnable();
        }
        initConfigParams();
    }

    /**
     * Returns true when the preload settled the load: the response was handled (even if handling
     * threw, which is only pinged), or the cached error is final. Error codes 201, 202, 203 and
     * 205 only reset the monitor and return false, so a network request follows.
     */
    private boolean loadPreloadAd(AdRequest adRequest) {

        if (AdStore.getInstance().hasPreLoadAd(adRequest)) {

            LoadAdItem preloadAdItem = AdStore.getInstance().getPreLoadAd(adRequest);

            if (preloadAdItem != null) {

                if (preloadAdItem.getAdResponse() != null) {
                    isAdLoadingFinished = true;
                    adRequest.setAdResponse(preloadAdItem.getAdResponse());
                    preloadAdItem.getAdResponse().setAdRequest(adRequest);
                    try {
                        handlerAdResponse(preloadAdItem.getAdResponse());
                    } catch(Exception e) {
                        // Ad type 1 is reported with the preroll label and every other type with
                        // the postroll label.
                        if (adRequest.getAdType() == 1) {
                            AdPing.doExcptionPing(e, "loadPreRollAd preLoad");
                        } else {
                            AdPing.doExcptionPing(e, "loadPostRollAd preLoad");
                        }
                    }
                    return true;
                } else if (preloadAdItem.getErrorCode() != null) {
                    mErrorCode = preloadAdItem.getErrorCode();

                    switch (mErrorCode.getCode()) {
	                    case 201:
	                    case 202:
	                    case 203:
	                    case 205:
	                         mAdMonitor.init();
	                    	break;
	                    default:
	                    	isAdLoadingFinished = true;
		                    fireFailedEvent(mErrorCode);
	                        return true;
	                }
                }
            }
        }
        return false;
    }
    
    /**
     * Per-request reset on top of the superclass: a fresh instant monitor, index 0, last index -1,
     * and full-screen and mute both cleared in the monitor.
     */
    @Override
    protected void initCommonParams(AdRequest adRequest) {

        super.initCommonParams(adRequest);

        mInstantMonitor = new InstantAdMonitor();
        mCurrentAdItemIndex = 0;
        mLastAdItemIndex = -1;
        mFirstAdItem = null;
        setFullScreenStatus(false);
        setMutedStatus(false);
    }

    private void setFullScreenStatus(boolean isFullScreen) {
        SLog.d(TAG(), new StringBuilder().append("setFullScreenStatus: ").append(isFullScreen).toString());
        
        // Only ad types 1, 4 and 3 report the full-screen state to the monitor.
        if (mAdType == 1 || mAdType == 4 || mAdType == 3) {
            mAdMonitor.setFullscreen(isFullScreen);
        }
    }

    /**
     * 通知广告已经准备好
     */
    @Override
    public void informAdPrepared() {
        // isAdPrepared gates the countdown thread; no position is processed before this call.
        SLog.d(TAG(), "informAdPrepared");
        isAdPrepared = true;
        mAdMonitor.setFbt();
    }
    
    /**
     * 通知广告开始播放
     */
    @Override
    public void informAdPlaying() {
        SLog.d(TAG(), "informAdPlaying");
        isPlayed = true;
    }
    
    /**
     * 通知广告已经播放完成
     */
    @Override
    public void informAdFinished() {
        // Closes the last item in order: skip flag, every remaining empty-slot ping, last-frame
        // ping, play counters and stats, then stopAd. mCurrentAdItemIndex still points at the last
        // item that played.
        SLog.d(TAG(), "informAdFinished");
        isPlayed = true;
        if (mAdMonitor != null) {
            if (mSkipped) {
                mAdMonitor.setIsskip(true);
            } else {
                mAdMonitor.setIsskip(false);
            }
        }
        doEmptyPing(true);
        if (mAdResponse != null && mAdResponse.getAdItemArray().length > mCurrentAdItemIndex) {
            checkLastFramePing(mCurrentAdItemIndex);
            mAppConfigController.addAdPlayedAmount();//最大限制计数+1
            mAppConfigController.setAdPlayedTime(mAdResponse.getAdItemArray()[mCurrentAdItemIndex].getOid());//记录Oid，用于判断是否有相同广告播放
            mAppConfigController.setAdPlayedLastTime();
            // A completed item reports its full configured duration as played time; a skipped one
            // keeps the last value the countdown thread wrote.
            if (!mSkipped) {
                mAdResponse.getMediaItemStats()[mCurrentAdItemIndex].setVideopt(mAdResponse.getAdItemArray()[mCurrentAdItemIndex].getDuration());//视频真实播放完成的时长
            }
            mAdConfig.updateLastAdPlayTime();
        }
        stopAd();
    }

    /**
     * 通知应用需要跳过广告
     * @param skipCause
     */
    @Override
    public void informAdSkipped(VideoAd.SkipCause skipCause) {
        // Any exception from the skip path is logged and swallowed so that the app call never
        // throws.
        try {
            doSkipAd(skipCause);
        } catch (Throwable e) {
            SLog.e(TAG(),e);
        }
    }

    @Override
    public void informVideoPlayed() {
        SLog.d(TAG(), "informVideoPlayed");
    }

    @Override
    public void informVideoResumed() {
        SLog.d(TAG(), "informVideoResumed");
    }

    @Override
    public void informVideoFinished() {
        SLog.d(TAG(), "informVideoFinished");
    }

    /**
     * Maps the skip cause to an error code for the monitor, then marks the ad skipped and tears
     * down through stopAd. OTHER_REASON and any other cause set no error code.
     */
    private void doSkipAd(VideoAd.SkipCause skipCause) {
        SLog.d(TAG(), new StringBuilder().append("informAdSkipped: ").append(skipCause.toString()).toString());
        appSkipCause = skipCause;

        if (skipCause == VideoAd.SkipCause.PLAY_FAILED) {
            mErrorCode = new ErrorCode(204, "player played ad failed.");
            if (mAdMonitor != null && mAdResponse != null 
            		&& mAdResponse.getAdItemArray() != null && mAdResponse.getAdItemArray().length > 0) {
                // With streaming, all items were handed over as one AdVideoItem, so the failed URL
                // is taken from item 0's first URL.
                boolean isStreaming = mAdResponse.getAdItemArray().length > 0 
                        && mAdResponse.getAdItemArray()[0].getAdVideoItem() != null 
                        && mAdResponse.getAdItemArray()[0].getAdVideoItem().isStreaming();
                if (isStreaming) {
                    if (mCurrentAdItemIndex < mAdResponse.getAdItemArray()[0].getAdVideoItem().getUrlList().size()) {
                        mAdMonitor.setUrl((String) mAdResponse.getAdItemArray()[0].getAdVideoItem().getUrlList().get(0));//保存播放失败广告地址
                    }
                } else {
                     AdVideoItem mAdVideoItem = mAdResponse.getAdItemArray()[mCurrentAdItemIndex].getAdVideoItem();//保存播放失败广告地址
                    if (mAdVideoItem.getUrlList().size() > 0) {
                        mAdMonitor.setUrl((String) mAdVideoItem.getUrlList().get(0));
                    }
                }
            }
        } else if (skipCause == VideoAd.SkipCause.PLAY_STUCK) {
            mErrorCode = new ErrorCode(207, "AD is closed by partner.");
        } else if (skipCause == VideoAd.SkipCause.REQUEST_TIMEOUT) {
            cancelRequestAd();
            mErrorCode = new ErrorCode(300, "ad request is canceled by app.");
        } else if (skipCause == VideoAd.SkipCause.USER_RETURN) {
            // Returning while loading still counts as user-closed (208); returning after loading
            // sets no error code.
            if (!isAdLoadingFinished) {
                cancelRequestAd();
                mErrorCode = new ErrorCode(208, "AD request is closed by user.");
            }
        }

        // Runs for every cause, before stopAd reads the monitor state.
        if (mAdMonitor != null) {
           mAdMonitor.setIsskip(true);//播放期间被跳过
        }
        stopAd();
    }
    
    @Override
    public int getAdPlayedDuration() {
        return mAdPlayedDuration;
    }

    @Override
    public int getVideoDuration() {
        // 0 when no response has been handled yet.
        return (mAdResponse != null) ? mAdResponse.getVideoDuration() : 0;
    }

    @Override
    public boolean isWarnerVideo() {
        return Utils.isWarnerVideo(mAdResponse);
    }

    @Override
    protected AdItem getCurrentAdItem() {
        return mCurrentAdItem;
    }

    /**
     * Reads the current music-stream level as a fraction, e.g. 6 of 15 gives 0.4. The first call
     * also caches the maximum and sets the resume tolerance to one step. Without a context it
     * returns 0.
     */
    private float getCurrentVolumeRate(){
        float rate = 0;
        if (mContext != null) {
            AudioManager audiomanage = (AudioManager)mContext.getSystemService(Service.AUDIO_SERVICE);
            int volume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
            SLog.d(TAG(), new StringBuilder().append("getCurrentVolume: ").append(volume).toString());
            if (mMaxSystemVolume == -1) {
                mMaxSystemVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                thresholdOfResumeAdVolume = 1f / mMaxSystemVolume;
                SLog.d(TAG(), new StringBuilder().append("resumeAdVolume, thresholdOfResumeAdVolume = ")
                        .append(thresholdOfResumeAdVolume).toString());
            }
            rate = (float)volume/(float)mMaxSystemVolume;
            SLog.d(TAG(), new StringBuilder().append("getCurrentVolumeRate: ").append(rate).toString());
        }
        return rate;
    }
    
    /**
     * Saves the pre-ad level for resumeAdVolume and returns 80% of it, e.g. 0.5 becomes 0.4.
     */
    private float getCurrentVolume80Rate(){
        volumeRateToBeResume = getCurrentVolumeRate();
        float _80Per =  volumeRateToBeResume *0.8f;
        SLog.d(TAG(), new StringBuilder().append("getCurrentVolume80Rate: ").append(_80Per).toString());

        return _80Per;
    }
    
    private void resumeAdVolume() {
        SLog.d(TAG(), new StringBuilder().append("resumeAdVolume, isVolumeChanged: ")
                .append(isVolumeChanged)
                .append(", volumeRateToBeResume: ")
                .append(volumeRateToBeResume)
                .toString());
        // The saved level is restored only if the system volume is still within one step of the
        // 80% the ad set. Example with max 15: saved 0.5, target 0.4; at 6/15 the delta is 0 and
        // 0.5 is restored, while at 10/15 the delta is 0.27 and nothing changes.
        if (needResumeAdVolume()) {
            //校验调节后音量是否一致
            float curVolume = getCurrentVolumeRate();
            float targetVolume = volumeRateToBeResume*0.8f;
            float delta = Math.abs(curVolume - targetVolume);
            SLog.d(TAG(), new StringBuilder().append("resumeAdVolume, delta = ")
                    .append(delta)
                    .toString());

            if (delta <= thresholdOfResumeAdVolume) {
                setVolume(volumeRateToBeResume);
            } else {
                SLog.d(TAG(), "resumeAdVolume, delta error, skip resume volume.");
            }
        }
    }

    /**
     * True only when a pre-ad level was saved and no volume change was seen since the ad set 80%.
     */
    private boolean needResumeAdVolume() {
        //only resume volume if it is not changed after ad had set 80% of video volume.
        return (!isVolumeChanged) && (volumeRateToBeResume != -1);
    }
    
    /**
     * Filters the response in stages and writes each result back into mAdResponse so that later
     * pings and the UI see the same array. The failure codes are 101 (no valid item), 602 (same-ad
     * interval), 604 (amount limit) and 230 (VIP check). Test users skip every stage after the
     * first.
     */
    @Override
    public void handlerAdResponse(AdResponse adResponse) {
        super.handlerAdResponse(adResponse);
        AdItem[] adItemArray = mAdResponse.getAdItemArray();
        SLog.d(TAG(), new StringBuilder().append("original adItemArray length: ")
                .append(adItemArray.length)
                .toString());
        
        if (adItemArray.length > 0) {
            mFirstAdItem = adItemArray[0];
        }
        
        // isStreaming is judged from the first valid item only.
        AdItem[] validAdItems = getValidAd(adItemArray);//获取有效的广告
        boolean isStreaming = validAdItems.length > 0 && validAdItems[0].getAdVideoItem() != null 
                                && validAdItems[0].getAdVideoItem().isStreaming();

        SLog.d(TAG(), new StringBuilder().append("valid adItemArray length: ")
                .append(validAdItems.length)
                .toString());
        
        isAdLoadSuc = true;
        isPlayed = false;
        SLog.v("ad load suc");
        mAdResponse.setAdItemArray(validAdItems);

        if (validAdItems.length == 0) {
            mErrorCode = new ErrorCode(101, "no ad for this vid.");
            fireFailedEvent(mErrorCode);
            return;
        }

        if (!cIsTestUser) {
            //1.本地是否播放过此广告 - 广告播放间隔控制
            AdItem[] playedAdItemArray = removePlayedAd(validAdItems);
            SLog.d(TAG(), new StringBuilder().append("removePlayedAd adItemArray length: ")
                    .append(playedAdItemArray.length)
                    .toString());
            
            mAdResponse.setAdItemArray(playedAdItemArray);
            if (playedAdItemArray.length == 0) {
                mErrorCode = new ErrorCode(602, "No proper ad due to same ad interval control.");
                fireFailedEvent(mErrorCode);
                return;
            }

            //2.广告最大播放数
            AdItem[] maxAmountAdItem = checkAdAmount(playedAdItemArray);
            
            SLog.d(TAG(), new StringBuilder().append("checkAdAmount adItemArray length: ")
                    .append(maxAmountAdItem.length)
                    .toString());
            mAdResponse.setAdItemArray(maxAmountAdItem);
            if (maxAmountAdItem.length == 0) {
                mErrorCode = new ErrorCode(604, "MaxAdAmount is 0.");
                fireFailedEvent(mErrorCode);
                return;
            }
            
            // When the request says the user is a video VIP but Utils.isVip is false for this
            // response, the ad is refused with 230.
            if (Utils.isTencentVideoVip(mAdRequest)) {//视频VIP状态+广告返回
                if (!Utils.isVip(mAdResponse,mAdRequest) && maxAmountAdItem.length > 0) {
                    SLog.d(TAG(), "User is vip with Ad.");
                    mErrorCode = new ErrorCode(230, "User is vip with Ad.");
                    fireFailedEvent(mErrorCode);
                    return;
                }
            }
            validAdItems = maxAmountAdItem;
        }

        // Must run before the video items are built, because the single streaming item uses the
        // mAdTotalDuration that it adds up.
        handlerValidAdItems(validAdItems);

        mAdMonitor.setAdQualityArray(mAdResponse.getMediaItemStats());
        // The UI is built on the UI thread through message 1006 and starts INVISIBLE; showAdView
        // makes it visible later.
        uiHandler.sendEmptyMessage(1006);
        // Ad-selector responses do not start playback here; everything else starts at item 0 and
        // hands the video items to the listener.
        if (!mAdResponse.isAdSelector()) {
            informCurrentAdIndex(0);
            final AdVideoItem[] adVideoItemArray;
            // Streaming merges every item into one AdVideoItem that spans mAdTotalDuration;
            // otherwise each item's video is passed as its own entry.
            if (isStreaming) {
                adVideoItemArray = new AdVideoItem[]{ new AdVideoItem(
                        true,
                        validAdItems[0].getAdVideoItem().getUrlList(),
                        mAdTotalDuration)};
            } else {
                adVideoItemArray = new AdVideoItem[validAdItems.length];
                for (int i = 0; i < adVideoItemArray.length; i++) {
                    adVideoItemArray[i] = validAdItems[i].getAdVideoItem();
                }
            }
            SLog.d(TAG(), "mAdListener.onReceiveAd");
            mAdMonitor.setStartFbt();
            if (mAdListener != null) {
                mAdListener.onReceiveAd(adVideoItemArray, mAdResponse.getType());
            }
        }
    }

    /**
     * Computes install states, starts rich media prefetch and the TrueView flag, then adds each
     * item's duration to mAdTotalDuration. Example: items of 15000 and 30000 ms give 45000, or 45
     * s on the countdown.
     */
    protected void handlerValidAdItems(AdItem[] validAdItems) {
        getAppInstallState(validAdItems);//获取应用安装情况
        downloadRichMediaFodder(validAdItems);
        
        mIsCurAdTrueView = checkTrueView(validAdItems);
        if (mIsCurAdTrueView && validAdItems.length > 0) {
            mAdMonitor.isTrueview = 1;
        }

        for (AdItem adItem : validAdItems) {
            //计算总时长,用于进度展示
            mAdTotalDuration += adItem.getDuration();
        }
        SLog.d(TAG(), new StringBuilder().append("mAdTotalDuration=").append(mAdTotalDuration).toString());
    }
    
    /**
     * 是否是TrueView广告
     *
     * @param adItem
     * @return
     */
    private boolean checkTrueView(AdItem[] adItem) {
        // TrueView applies only to a single, non-VIP, non-TV, non-"WK" item that is flagged as
        // TrueView and allowed by config.
        return !Utils.isVip(mAdResponse, mAdRequest) 
                &&  mAdConfig.isTrueViewAllowed() 
                && !mIsTVApp
                && adItem.length == 1 
                && adItem[0].isTrueview() 
                && !adItem[0].getType().equalsIgnoreCase("WK");
    }

    /**
     * 将有效广告从响应包中的广告中挑选出来.
     */
    private AdItem[] getValidAd(AdItem[] adItemArray) {
        // lcount is numbered on the raw array, separately for sponsor and other types, so empty
        // slots keep their place. Example: [A, empty(oid 1), A] gets lcounts 1, 2, 3, and the
        // empty one is stored with 2. Items without video whose oid is not 1 are dropped.
        int sponsorCount = 1;
        int sequenceCount = 1;
        ArrayList<AdItem> commonAdList = new ArrayList<AdItem>();
        ArrayList<AdItem> sponsorAdList = new ArrayList<AdItem>();
        mEmptyAdList = new CopyOnWriteArrayList<AdItem>();

        for (AdItem adItem : adItemArray) {
            if (AdParam.AD_TYPE_SPONSOR_VALUE.equals(adItem.getType())) {
                adItem.setLcount(sponsorCount++);
            } else {
                adItem.setLcount(sequenceCount++);
            }
            if (adItem.getAdVideoItem() != null) {
                if (AdParam.AD_TYPE_SPONSOR_VALUE.equals(adItem.getType())) {
                    sponsorAdList.add(adItem);
                } else {
                    commonAdList.add(adItem);
                }
            } else if (adItem.getOid() == 1) {//用于空贴处理
                mEmptyAdList.add(adItem);
            }
        }
        //赞助商广告排在普通贴片之后
        if (sponsorAdList.isEmpty()) {
            return commonAdList.toArray(new AdItem[commonAdList.size()]);
        } else {
            commonAdList.addAll(sponsorAdList);
            return commonAdList.toArray(new AdItem[commonAdList.size()]);
        }
    }

    /**
     * maxSameAdInterval is in seconds, and -99 turns this filter off. An item is dropped when the
     * same oid played within that many seconds.
     */
    private AdItem[] removePlayedAd(AdItem[] adItemArray) {
        int maxSameAdInterval = mAppAdConfig.getMaxSameAdInterval();
        SLog.d(TAG(), new StringBuilder().append("MaxSameAdInterval: ")
                .append(maxSameAdInterval).toString());
        if (maxSameAdInterval != -99) {
            List<AdItem> list = new ArrayList<AdItem>();
            for (AdItem adItem : adItemArray) {
                if (!isPlayedAd(adItem.getOid(), maxSameAdInterval)) {
                    list.add(adItem);
                }
            }
            return list.toArray(new AdItem[list.size()]);
        } else {
            return adItemArray;
        }
    }

    /**
     * Example: with an interval of 600 s and a play 300 s ago, delt is 300000 ms, which is ≤
     * 600000, so the item counts as played. A stored time in the future gives delt ≤ 0 and does
     * not count.
     */
    private boolean isPlayedAd(long oid, int maxSameAdInterval) {
        long playTime = mAppConfigController.getAdPlayedTime(oid);
        long delt = System.currentTimeMillis() - playTime;
        return delt > 0 && delt <= maxSameAdInterval * 1000;
    }
    
    /**
     * Keeps the first maxAdAmount items. Example: 5 items with a limit of 2 keep items 0 and 1. A
     * limit of -99 or below 0 leaves the array as is, and a limit of 0 gives an empty array, which
     * the caller turns into 604.
     */
    private AdItem[] checkAdAmount(AdItem[] adItemArray) {
        int maxAdAmount = mAppAdConfig.getMaxAdAmount();
        SLog.d(TAG(), new StringBuilder().append("MaxAdAmount: ")
                .append(maxAdAmount).toString());
        if (maxAdAmount != -99 && adItemArray.length > maxAdAmount && maxAdAmount >= 0) {
            AdItem[] newAdItemArray = new AdItem[maxAdAmount];
            System.arraycopy(adItemArray, 0, newAdItemArray, 0, maxAdAmount);
            return newAdItemArray;
        } else {
            return adItemArray;
        }
    }

    /**
     * For each download item with a package name, records "1" when the app is not installed, "-1"
     * when the installed version is at least the offered versionCode, and "0" when it is older.
     * All records are merged into one ApkState on the monitor.
     */
    private void getAppInstallState(AdItem[] adItemArray) {
        if (Utils.isEmpty(adItemArray)) {
            return;
        }
        AdMonitor.ApkState apkState = null;
        for (AdItem adItem : adItemArray) {
            if (adItem != null && adItem.isDownload()) {
                DownloadItem downloadItem = adItem.getDownloadItem();
                if (downloadItem != null && !TextUtils.isEmpty(downloadItem.pname)) {
                    int appVersion = Utils.getAppVersion(mContext, downloadItem.pname);
                    String installState;
                    if (appVersion == -1) {//未安装
                        installState = "1";
                    } else if (appVersion >= downloadItem.versionCode) {//已安装且版本不低于下载版本
                        installState = "-1";
                    } else {//已安装较低版本
                        installState = "0";
                    }
                    AdMonitor.ApkState itemState = new AdMonitor.ApkState();
                    itemState.oid = String.valueOf(adItem.getOid());
                    itemState.pkg = downloadItem.pname;
                    itemState.state = installState;
                    itemState.version = String.valueOf(downloadItem.versionCode);
                    if (apkState == null) {
                        apkState = itemState;
                    } else {
                        apkState.merge(itemState);
                    }
                }
            }
        }
        if (apkState != null && mAdMonitor != null) {
            mAdMonitor.setApkState(apkState);
        }
    }

    /**
     * Starts downloading rich media zips that are not yet cached. Empty-slot items (oid 1) are
     * skipped.
     */
    private void downloadRichMediaFodder(AdItem[] adItemArray) {
        if (Utils.isEmpty(adItemArray)) {
            return;
        }
        for (AdItem adItem : adItemArray) {
            if (adItem != null && adItem.getOid() != 1 && !TextUtils.isEmpty(adItem.getRichMediaZip())
                    && !RichMediaCache.isInCache(adItem.getRichMediaZip())) {
                RichMediaLoadService.get().loadRichMedia(adItem.getRichMediaZip());
            }
        }
    }

    /**
     * Only the mini-view keys with Boolean values are acted on. The NEW key switches mini mode
     * through UI messages and sets picture-in-picture state 1, while the old key hides or shows
     * the whole view. mIsMiniView records the state either way.
     */
    @Override
    public void triggerInstantUIStrategy(Map<String,Object> uiParams) {

        SLog.d(TAG(), new StringBuilder().append("triggerInstantUIStrategy: ").append(uiParams).toString());

        if (!Utils.isEmpty(uiParams)) {
            for (Map.Entry<String, Object> entry : uiParams.entrySet()) {

                if (entry != null) {
                    String key = entry.getKey();

                    if (!TextUtils.isEmpty(key)) {
                        Object obj = entry.getValue();

                        if (key.equals("MODE_MINI_VIEW") || key.equals("MODE_MINI_VIEW_NEW")) {

                            if (obj instanceof Boolean) {

                                boolean isMiniViewInstantValue = ((Boolean)obj).booleanValue();
                                boolean isMiniViewNewValue = key.equals("MODE_MINI_VIEW_NEW");
                                if (isMiniViewInstantValue) {
                                    mIsMiniView = true;

                                    if (isMiniViewNewValue) {
                                        enableMiniMode();
                                        setPicInPicState(1);
                                    } else {
                                        hide();
                                    }
                                } else {
                                    mIsMiniView = false;

                                    if (isMiniViewNewValue) {
                                        disableMiniMode();
                                    } else {
                                        show();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void notifyMuteStatusChanged(boolean isMuted) {
        // needVolumeChange is false, so the system volume and listener volume are left alone; only
        // mute state, UI and the H5 creative are updated.
        setPlayerMute(isMuted, false);
    }

    @Override
    protected void setPicInPicState(int state) {
        super.setPicInPicState(state);
        if (videoAdUI != null) {
            videoAdUI.setPicInPicState(state);
        }
    }

    /**
     * Routed through uiHandler so that the UI change runs on the UI thread.
     */
    protected void enableMiniMode() {
        SLog.d(TAG(), "enableMiniMode");
        uiHandler.sendEmptyMessage(1109);
    }
    
    protected void disableMiniMode() {
        SLog.d(TAG(), "disableMiniMode");
        uiHandler.sendEmptyMessage(1108);
    }

    /**
     * This view stays VISIBLE; only the inner UI and the MRAID view take the requested visibility.
     */
    public void triggerMiniMode(int visibility) {
        setVisibility(View.VISIBLE);
        if (videoAdUI != null) {
            videoAdUI.triggerMiniMode(visibility);
        }
        if (mBaseMraidAdView != null) {
            mBaseMraidAdView.setVisibility(visibility);
        }
    }

    /**
     * 展示广告,由runOnUiThread触发，仅供内部使用
     */
    @Override
    protected void showAdView() {
        // The orientation value 2 marks full screen. For the volume: volumeStatus 1, or a current
        // level of 0, mutes; 2 unmutes; 0 or below lowers the ad to 80% of the current level.
        super.showAdView();
        SLog.d(TAG(), "showAd");
        try {
            int orientation = OrientationDetector.getScreenOrientation(getContext());
            mCurrentPlayerFullScreen = (orientation == 2);
            if (mCurrentPlayerFullScreen) {
                setFullScreenStatus(true);
            }

            // 设置广告音量
            int volumeStatus = mAdRequest.getVolumeStatus();
            // 设置广告静音逻辑：如果请求包里面有要求，按要求来
            if (volumeStatus > 0) {// 按参数来
                // Any positive status with a silent system volume also mutes, so the mute icon
                // matches what is heard.
                if (volumeStatus == 1 || mCurrentVolumeRate <= 0) {
                    setPlayerMute(true, false);
                } else if (volumeStatus == 2) {
                    setPlayerMute(false, false);
                }
            } else {
                // 如果原始的音量值＝0,将静音状态为设置为true
                if (mCurrentVolumeRate <= 0) {
                    setMutedStatus(true);
                }
                SLog.d(TAG(), "Only TYPE_LOADING/TYPE_POSTROLL/TYPE_MIDROLL reduce volume to 80%.");
                // Saves the pre-ad level as a side effect, so that resumeAdVolume can put it back
                // later.
                setAdVolume(getCurrentVolume80Rate());
                // setVolume sets isVolumeChanged when it changes the level. Clearing it here makes
                // only later changes block the restore.
                isVolumeChanged = false;
            }

            addNormalAd();

            if (!mIsMiniView) {
                setVisibility(View.VISIBLE);
            }
         } catch (Exception e) {
             AdPing.doExcptionPing(e, "AdView showAd");
        }

        // 隐藏广告根布局
        ViewGroup adRootLayout = findAdRootLayout(mAnchor);
        if (adRootLayout != null) {
            adRootLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the first countdown to the total in seconds (e.g. 45000 ms gives 45), or to a saved
     * mLastCountdown. It then starts the countdown thread, attaches to the anchor, wires clicks,
     * registers the volume receiver once (not on TV) and hides the return button in hot-spot
     * modes.
     */
    private void addNormalAd() {
        SLog.d(TAG(), "addNormalAd");
        int countdown = checkCountDownValue(0);
        if (mLastCountdown > 0 && mLastCountdown < Integer.MAX_VALUE) {
            countdown = mLastCountdown;
        }

        if (videoAdUI != null) {
            videoAdUI.updateCountDownValue(countdown);
        }

        startCountDownThread();
        final FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        requestFocus();

        if (mAnchor != null) {
            mAnchor.addView(this, frameLayoutParams);
        }

        if (adDsrView != null) {
            adDsrView.active();
        }
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped while clicking is disabled and while a volume drag is in
                // progress.
                if (!mIsEnableClick) {
                    SLog.w(TAG(), "doClick failed because mIsEnableClick is false !");
                    return;
                }
                if (!mIsMoving) {
                    doClick();
                }
            }
        });
        // The whole view is clickable only when isFullScreenClickableAd allows it for the current
        // item; informCurrentAdIndex re-checks this on each switch.
        setClickable(isFullScreenClickableAd());

        // Registered only while no receiver exists; destroy and onDetachedFromWindow unregister it
        // and set it to null. A registration failure is ignored.
        if (!mIsTVApp && mVolumeReceiver == null) {
            mVolumeReceiver = new VolumeReceiver();
            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
                intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
                intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
                intentFilter.addAction("app_on_switch_background");
                intentFilter.addAction("app_on_switch_foreground");
                mContext.registerReceiver(mVolumeReceiver, intentFilter);
                SLog.v(TAG(), "registerVolumeReceiver:");
            } catch (Throwable e) {

            }
        }
        // 热点场景下隐藏返回按钮
        if (mAdRequest.getAppPlayStrategy().equals("HOT_SPOT_LIVE") || mAdRequest.getAppPlayStrategy().equals("HOT_SPOT_NORMAL")
                || mAdRequest.getSingleRequestInfo("style").equals("1")) {
            // The hot-spot play strategies, and a "style" value of "1", hide the return button.
            if (videoAdUI != null) {
                videoAdUI.showReturn(false);
            }
        }
    }

    /**
     * Starts a new thread unless one is alive with its runnable still running, so repeated calls
     * do not stack countdown threads. A start failure is logged and the countdown does not run.
     */
    private void startCountDownThread() {
        SLog.d(TAG(), "updateCountDown");
        if (mCountDownThread == null || !mCountDownThread.isAlive() || !mCountDownRunnable.isRunning()) {
            mCountDownThread = new Thread(mCountDownRunnable);
            try {
                ThreadOptimizer.start(mCountDownThread,
                        "/data/landun/workspace/app/build/intermediates/transforms/FrescoFixPlugin/release/205.jar",
                        "com.tencent.ads.v2.videoad.VideoAdView", "startCountDownThread", "()V");
                SLog.d(TAG(), "updateCountDown start");
            } catch (Throwable e) {
                SLog.e(TAG(),e);
            }
        }
    }

    /**
     * Pauses the ad, then centres the service's loading view over it. If no service or view can be
     * had, the service is dropped and the method returns, so the next call tries again.
     */
    private void showRichMediaLoading() {
        SLog.d(TAG(), "showRichMediaLoading");
        pause();
        if (mAdLoadingService == null && getVideoAdServieHandler() != null && mContext != null) {
            mAdLoadingService = getVideoAdServieHandler().generateAdLoadingService();
        }
        if (mAdLoadingService == null) {
            SLog.d(TAG(), "generate adLoadingService failed");
            return;
        }
        mAdLoadingView = mAdLoadingService.getLoadingView(mContext);
        if (mAdLoadingView == null) {
            SLog.d(TAG(), "get adLoadingView failed");
            mAdLoadingService = null;
            return;
        }
        FrameLayout.LayoutParams loadingLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingLayoutParams.gravity = Gravity.CENTER;
        try {
            addView(mAdLoadingView, loadingLayoutParams);
            mAdLoadingView.setVisibility(View.VISIBLE);
            SLog.d(TAG(), "start Loading");
            mAdLoadingService.startLoading();
        } catch (Throwable e) {
            SLog.e(TAG(), "showRichMediaLoading failed", e);
        }
    }

    /**
     * Resumes playback, then stops and detaches the loading view. The service is always dropped,
     * so the next show gets a fresh one.
     */
    private void hideRichMediaLoading() {
        SLog.d(TAG(), "hideRichMediaLoading");
        resume();
        if (mAdLoadingView != null) {
            mAdLoadingView.setVisibility(View.GONE);
            SLog.d(TAG(), "stop Loading");
            mAdLoadingService.stopLoading();
            if (mAdLoadingView.getParent() != null) {
                ((ViewGroup) mAdLoadingView.getParent()).removeView(mAdLoadingView);
            }
            mAdLoadingView = null;
        }
        mAdLoadingService = null;
    }

    @Override
    protected void refreshLayout(int orientation) {
        super.refreshLayout(orientation);
        // Orientation 2 sets full screen in the monitor; going back does not clear it.
        mCurrentPlayerFullScreen = orientation == 2;
        if (mCurrentPlayerFullScreen) {
            setFullScreenStatus(true);
        }
        if (videoAdUI != null) {
            videoAdUI.notifyOrientationChanged(orientation);
        }
    }

    /**
     * Hides the button in orientation 1 for strategies 0 and 2, and in orientation 2 for
     * strategies 1 and 2; otherwise it is made visible.
     */
    private void resetBtnVisibility(ViewGroup btnLayout, String btnId, int orientation) {
        if (btnLayout == null) {
            return;
        }
        int strategy = getBtnVisibilityStrategy(btnId);
        if (orientation == 1 && (strategy == 0 || strategy == 2)) {
            btnLayout.setVisibility(View.GONE);
        } else if (orientation == 2 && (strategy == 1 || strategy == 2)) {
            btnLayout.setVisibility(View.GONE);
        } else if (btnLayout.getVisibility() != View.VISIBLE) {
            btnLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void removeRichMediaView() {
        // The countdown and detail button come back once rich media is gone, since
        // setObjectViewable may have hidden them for it.
        super.removeRichMediaView();
        mDisableDetail = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (videoAdUI != null) {
                    videoAdUI.setCountDownVisable(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        SLog.d(TAG(), new StringBuilder().append("onWindowVisibilityChanged, visibility: ")
                .append(visibility).append(", obj: ").append(this).toString());
        currentVisibility = visibility;
        // On GONE the pre-ad volume is put back and the mute state saved; isVolumeChanged is
        // cleared after the restore because setVolume sets it.
        if (View.GONE == visibility) {
            if (needResumeAdVolume()) {
                volumeMuteTobeRecover = mIsMute;
                resumeAdVolume();
                isVolumeChanged = false;
            }
        } else if (visibility == View.VISIBLE && mAdRequest.getVolumeStatus() == 0) {
            postDelayed(delaySetPlayerMuteRunable, 300);
        }
    }

    /**
     * 当前是否支持全屏点击(全屏&&编导设置全屏可点&&mcgi配置全屏支持点击为true)
     *
     * @return
     */
    protected boolean isFullScreenClickableAd() {
        // 新闻客户端不支持全屏点击
        if(mIsNewsApp) {
            return false;
        }
        // 离线CPD广告不支持全屏点击
        if (null != mAdRequest && mAdRequest.isOfflineCPD()) {
            return false;
        }
        // The whole surface is clickable only when the remote config allows full-screen clicks,
        // the current item allows it and cIsFullScreen is set. News apps and offline CPD requests
        // never allow it, and any exception gives false.
        try {
            SLog.v(TAG(), new StringBuilder()
                    .append("mcgi fullscreen: ")
                    .append(mAppAdConfig.isSupportFullscreenClick())
                    .toString());
            if (mAppAdConfig.isSupportFullscreenClick() && mAdResponse != null && mAdResponse.getAdItemArray() != null) {// mcgi配置是否支持全屏点击
                SLog.v(TAG(), new StringBuilder()
                        .append("silverlight fullscreen: ")
                        .append(cIsFullScreen)
                        .append("\norder fullscreen: ")
                        .append(mAdResponse.getAdItemArray()[mCurrentAdItemIndex].isFullScreenClickable())
                        .toString());
                if (mAdResponse.getAdItemArray()[mCurrentAdItemIndex].isFullScreenClickable() && // 编导设置全屏可点
                    cIsFullScreen){ // 全屏
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    protected boolean showSkip() {
        // Shown only when the app config allows it and the strategy is 3; getBtnVisibilityStrategy
        // gives 3 when nothing is set.
        return AppAdConfig.getInstance().isShowSkip() && getBtnVisibilityStrategy("RESET_LAYOUT_RESET") == 3;
    }
    
    protected boolean showCountDown() {
        return AppAdConfig.getInstance().isShowCountDown() && getBtnVisibilityStrategy("RESET_LAYOUT_COUNTDOWN") == 3;
    }
    
    /**
     * Reads an Integer strategy for the button id from the request. A missing or non-Integer value
     * is -1, which becomes 3 for every button except RESET_LAYOUT_FULLSCREEN, which keeps -1.
     */
    protected int getBtnVisibilityStrategy(String btnId) {
        Integer strategy = -1;
        if (mAdRequest != null) {
            Object strategyObj = mAdRequest.getAppStrategy(btnId);
            if (strategyObj instanceof Integer) {
                strategy = (Integer) strategyObj;
            }
        }

        if (!"RESET_LAYOUT_FULLSCREEN".equals(btnId) && strategy == -1) {
            strategy = 3;
        }

        return strategy;
    }

    private long getAdShowTime(int index) {
        // Position inside the item at index. Example: durations 15000 and 30000 ms, player at
        // 20000, index 1 gives 5000. Without a listener the result is 0.
        return (mAdListener == null) ? 0 : (mAdListener.reportPlayPosition() - getPrevAdDuration(index));
    }

    public int getCurAdPosition() {
        // Offset inside the current item based on the last tick rather than a fresh listener read.
        return mAdPlayedDuration - getPrevAdDuration(mCurrentAdItemIndex);
    }

    /**
     * Sums the durations of items before index and stops at the array length, so
     * getPrevAdDuration(length) is the total. Example: durations 15000 and 30000 give 0 for index
     * 0, 15000 for 1 and 45000 for 2.
     */
    protected int getPrevAdDuration(int index) {
        int prevAdDuration = 0;

        if (mAdResponse != null) {
            AdItem[] adItemArray = mAdResponse.getAdItemArray();
            for (int i = 0; i < index && i < adItemArray.length; i++) {
                prevAdDuration += adItemArray[i].getDuration();
            }
        }

        return prevAdDuration;
    }

    /**
     * Makes adIndex current and rebuilds the per-item views (voice, rich media, download logo).
     * For any index after 0 it also closes the previous item: empty pings, last-frame ping,
     * played-time record and stats, and it hides the detail button. Indexes out of range are
     * ignored.
     */
    protected void informCurrentAdIndex(int adIndex) {

    	SLog.d(TAG(), new StringBuilder().append("informCurrentAdIndex: ").append(adIndex).toString());

    	if (mAdResponse != null && !Utils.isEmpty(mAdResponse.getAdItemArray())) {
    		int length = mAdResponse.getAdItemArray().length;
    		if (adIndex >= 0 && adIndex < length) {
    			int lastAdIndex = adIndex - 1;

    			updateCurrentAdItem(adIndex);

    			handleDsr();
    			//富媒体tip展示
    			handleRichMediaAd();
    			checkDownloadAd();

    		    if (videoAdUI != null) {
                    videoAdUI.setCurrentAdItemIndex(mCurrentAdItemIndex);
                    videoAdUI.setAdItem(mCurrentAdItem);
                }

    			if (adIndex > 0) {
    				doEmptyPing(false);
    				checkLastFramePing(lastAdIndex);
	                mAppConfigController.setAdPlayedTime(mAdResponse.getAdItemArray()[lastAdIndex].getOid());//记录Oid，用于判断是否有相同广告播放
	                // videott runs from the previous mStartLoadTime, which the previous switch or
	                // the first call set to the time its item began.
	                mAdResponse.getMediaItemStats()[lastAdIndex].setVideott(System.currentTimeMillis() - mStartLoadTime);//记录视频播放缓冲延迟
	                mAdResponse.getMediaItemStats()[lastAdIndex].setVideopt(mAdResponse.getAdItemArray()[lastAdIndex].getDuration());//记录视频真实播放的时长

    				uiHandler.sendEmptyMessage(1008);
    			}

                // Restarts the timer for the new item's videott.
                mStartLoadTime = System.currentTimeMillis();
                informCurrentAd(mAdResponse.getAdItemArray()[adIndex]);

                setClickable(isFullScreenClickableAd());
    		}
    	}
    }

    protected void updateCurrentAdItem(int adIndex) {
        // Must run before the view updates below, which read mCurrentAdItemIndex and
        // mCurrentAdItem.
        mCurrentAdItemIndex = adIndex;
        mCurrentAdItem = mAdResponse.getAdItemArray()[mCurrentAdItemIndex];
        mAdMonitor.setCurrentAdIndex(mCurrentAdItemIndex);
    }

    protected void informCurrentAd(AdItem adItem) {
        // The limit is in seconds and durations in milliseconds. Example: a limit of 5 and a 4000
        // ms TrueView item hide the TrueView countdown through message 1107.
        boolean isTrueViewLessThanLimit = mIsCurAdTrueView && adItem.getDuration() < AdConfig.getInstance().getTrueViewCountLimit() * 1000;
        if (isTrueViewLessThanLimit) {
            uiHandler.sendEmptyMessage(1107);
        }
    }

    private void handleDsr() {
        // Runs on the UI thread. It destroys any previous voice view, then builds one for the
        // current item when it has DSR info. The monitor's default confidence is stored as a
        // percent, e.g. 0.75 becomes 75.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adDsrView != null) {
                    adDsrView.destroy();
                    removeView(adDsrView);
                    adDsrView = null;
                }

                if (mAdResponse != null && mAdResponse.getAdItemArray().length > mCurrentAdItemIndex) {
                    AdItem dsrItem = mAdResponse.getAdItemArray()[mCurrentAdItemIndex];

                    if (dsrItem.getDsrInfo() != null) {
                        mAdMonitor.addVoiceItem(dsrItem.getOid());
                        mAdMonitor.curVoice.action = dsrItem.getDsrInfo().action.ordinal();
                        mAdMonitor.curVoice.defaultConf = (int) (dsrItem.getDsrInfo().confidence * 100);
                        adDsrView = new AdDsrView(getContext(), dsrItem.getDsrInfo(), OrientationDetector.isPortrait(getContext()), mAdMonitor,VideoAdView.this,getVideoAdServieHandler());
                        // Without an anchor the view is not shown yet, so the voice view starts
                        // inactive; addNormalAd activates it.
                        if (mAnchor == null) {
                            adDsrView.deactive();
                        }
                        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        addView(adDsrView, frameLayoutParams);
                    }
                }
            }
        });
    }

    private void handleRichMediaAd() {

        // Needs H5 support; the previous rich media view is always removed first, even when the
        // new item has none.
        if(Utils.isH5Supported()) {
        	removeRichMediaView();

	    	final AdItem adItem = mAdResponse.getAdItemArray()[mCurrentAdItemIndex];
	 		
	 		if(adItem != null && adItem.isRichMediaAd()) {
	 			
	 			final boolean useSafeInterface = adItem.useSafeInterface();
	 		   	final boolean isSkipCurRichMedia = adItem.isSkipRichMediaAd();
				final String originRichMediaURL = adItem.getRichMediaUrl();
	 			
	    		boolean isFirstRichMedia;
	    		
	 			// The first item's spinner waits for the countdown thread (mNeedLoadingAnim);
	 			// later items show it at once through 1101.
	 			if(mCurrentAdItemIndex == 0) {
	 				isFirstRichMedia = true;
	 				mNeedLoadingAnim = true;//首个广告的loading由倒计时线程触发展示
	 			} else {
	 				isFirstRichMedia = false;
	 				uiHandler.sendEmptyMessage(1101);
	 			}
			 			
	 			RichMediaCache.generateIndexFilePath(originRichMediaURL, 
	 					adItem.getRichMediaZip(),
	 					new RichMediaCache.GenerateIndexCallBack() {
						
						@Override
						public void onGeneratePath(String indexfilePath) {
							SLog.d(TAG(), new StringBuilder().append("fetch index path: ").append(indexfilePath).toString());
			 				
			 				// The spinner request for the first item is cancelled if the path
			 				// arrives before playback starts.
			 				if(mCurrentAdItemIndex == 0) {
			 					mNeedLoadingAnim = false;
			 				}
			 				uiHandler.sendEmptyMessage(1102);
			 				
			 				SLog.d(TAG(), "generate path succeed, showMraidAdView");
			 				boolean allowVideoUseX5 = AdConfig.getInstance().isAllowVideoAdUseX5();
			 				// 0 is passed when isAllowVideoAdUseX5 is true and 2 otherwise.
			 				int accelerated = allowVideoUseX5 ? 0 : 2;
			 				showMraidAdView(indexfilePath, useSafeInterface, VideoAdView.this, null,accelerated);
						}
						
						@Override
						public void onFailed() {
				 			uiHandler.sendEmptyMessage(1102);
				 			SLog.d(TAG(), new StringBuilder().append("isSkipCurRichMedia: ").append(isSkipCurRichMedia).toString());
				 			
				 			// If the local index path cannot be generated, an item flagged to skip
				 			// is skipped; otherwise the remote URL is loaded directly.
				 			if (isSkipCurRichMedia) {//跳过当前富媒体
				 				SLog.d(TAG(), "fetch index failed, skip current ad item");
								skipCurRichMedia();
							} else {
				 				SLog.d(TAG(), "generate path failed, showMraidAdView");
				 				boolean allowVideoUseX5 = AdConfig.getInstance().isAllowVideoAdUseX5();
				 				int accelerated =  allowVideoUseX5?  0: 2;
				 				showMraidAdView(originRichMediaURL, useSafeInterface, VideoAdView.this, null,accelerated);
			 				}
						
						}
				}, isFirstRichMedia ? false : true);

	 		}
        }
    }
    
    private void skipCurRichMedia() {
    	
    	SLog.d(TAG(), "skipCurRichMedia");
        onH5SkipAd();
    }
    
    private void checkDownloadAd() {
        // Only download items of type 2 get their logo prefetched.
        if (isDownloadAd()) {
            DownloadItem downloadItem = mAdResponse.getAdItemArray()[mCurrentAdItemIndex].getDownloadItem();
            if (downloadItem.type == 2) {
                downloadAppLogo(downloadItem);
            }
        }
    }

    /**
     * 是否是下载广告
     *
     * @return
     */
    private boolean isDownloadAd() {
        // Any exception, such as an index past the array, counts as not a download ad.
        try {
            if (mAdResponse != null && mAdResponse.getAdItemArray() != null) {
                return (mAdResponse.getAdItemArray()[mCurrentAdItemIndex].isDownload());
            }
        } catch(Exception e) {
        }
        return false;
    }

    /**
     * The bitmap is stored on the DownloadItem only when loading was not cancelled and produced a
     * bitmap; an empty URL skips the load.
     */
    private void downloadAppLogo(final DownloadItem downloadItem) {
        final String url = downloadItem.appLogoUrl;
        SLog.d(TAG(), new StringBuilder().append("downloadAppLogo url: ")
                .append(url).toString());
        if (!TextUtils.isEmpty(url)) {
            final ImageLoad load = new ImageLoad(url);
            load.setLoadListener(new ImageLoad.LoadListener() {

                @Override
                public void onReceived(Bitmap bitmap) {
                    if (!load.isCanceled() && bitmap != null) {
                        SLog.d(TAG(), "downloadAppLogo done");
                        downloadItem.logoBitmap = bitmap;
                    }
                }
            });
            loadImage(load);
        }
    }

    /**
     * Loads from FileCache on the background pool. Cancellation is checked before the load and
     * again before the callback, and the listener runs on the background thread.
     */
    public void loadImage(final ImageLoad load) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final String url = load.getUrl();

                if (!load.isCanceled()) {
                    final Bitmap bitmap = FileCache.loadImage(url);

                    final ImageLoad.LoadListener listener = load.getLoadListener();

                    if (listener != null && !load.isCanceled()) {
                         listener.onReceived(bitmap);
                    }
                }
            }
        };
        WorkThreadManager.getInstance().getBackgroundThreadPool().execute(runnable);
    }

    protected void doClick() {

        // Debounced by isClickWait before passing the current response and index to the base click
        // handling.
        if (isClickWait()) {
            SLog.d(TAG(), "return due to click-wait");
            SLog.d("AdBarrageManager", "return due to click-wait");
        } else {
            doClick(mAdResponse, mCurrentAdItemIndex);
        }
    }

    /**
     * Example: clicks at 1000, 1300 and 1600 ms; the second is dropped since 300 < 500, and the
     * third is accepted since 600 ms have passed since the last accepted click.
     */
    private boolean isClickWait() {
        boolean isWait = false;

        long currentTime = System.currentTimeMillis();
        if(currentTime - mLastClickTime < 500) {
            isWait = true;
        } else {
            mLastClickTime = currentTime;
        }
        return isWait;
    }

    @Override
    protected void doClick(String clickUrl, AdResponse adResponse, int clickIndex, ReportClickItem[] clickTrackUrl) {
        // After the base handling, sends the click-coordinate ping with the data onTouchEvent put
        // in mInstantMonitor.
        super.doClick(clickUrl, adResponse, clickIndex, clickTrackUrl);
        AdItem adItem = adResponse.getAdItemArray()[clickIndex];
        if (mInstantMonitor != null) {
            AdPing.doInstantDp3Ping(mInstantMonitor, InstantAdMonitor.PingFlag.CLICK_COORDINATE, 10021007, adItem.getOid() + "", adResponse.getRequestId());
        }
    }

    @Override
    protected void handlerDownloadAdClick(AdItem adItem, String downloadUrl, AdResponse adResponse,
                                          int clickIndex, ReportClickItem[] clickTrackUrl) {

        // Download ads also record how far into the clicked item the click came, measured the same
        // way as getAdShowTime.
        super.handlerDownloadAdClick(adItem, downloadUrl, adResponse, clickIndex, clickTrackUrl);
        AdCoreQuality item = new AdCoreQuality();
        if (mAdListener != null) {
            item.setAdDidShownTime(mAdListener.reportPlayPosition() - getPrevAdDuration(clickIndex));
        }
        adResponse.getMediaItemStats()[clickIndex].addItem(item);//下载类广告，才加上点击的经过时间
    }

    @Override
    protected boolean openHttpUrl(String clickUrl, AdItem adItem) {
        // Voice input is paused while the landing page is open; onLandingViewClosed turns it back
        // on.
        if (adDsrView != null) {
            adDsrView.deactive();
        }
        return super.openHttpUrl(clickUrl, adItem);
    }

    @Override
    protected Intent createAdLandingPageIntent(String clickUrl, AdItem adItem) {

        Intent intent = super.createAdLandingPageIntent(clickUrl,adItem);
        // The landing page receives the position inside the current item and its index.
        intent.putExtra("played_time",getAdShowTime(mCurrentAdItemIndex));//播放至第几秒跳转
        intent.putExtra("played_index", mCurrentAdItemIndex);//广告index
        return intent;
    }
    @Override
    protected Intent createAdCanvasLandingPageIntent(AdItem adItem) {
        Intent intent = super.createAdCanvasLandingPageIntent(adItem);
        if(intent != null) {
            // The canvas page starts muted when the ad is muted.
            intent.putExtra("isVideoDefaultMute",mIsMute);
        }
        return intent;
    }

    @Override
    protected void initAdPage(AdItem adItem) {
        super.initAdPage(adItem);
        //设置广告在视频中的播放时间点和广告编号
        if (mAdPage != null) {
            // Gives the ad page the in-item play time and index for its quality stats.
            mAdPage.needStatQuality(getAdShowTime(this.mCurrentAdItemIndex), this.mCurrentAdItemIndex);
        }
    }

    @Override
    public void onLandingViewClosed() {
        super.onLandingViewClosed();
        if (adDsrView != null) {
            adDsrView.active();
        }
    }

    @Override
    protected void onOpenAdDialogShow() {
        // The opening dialog pauses playback through the app and its close resumes it.
        if (mAdListener != null) {
            mAdListener.onPauseApplied();
        }
    }

    @Override
    protected void onOpenAdDialogClose() {
        if (mAdListener != null) {
           mAdListener.onResumeApplied();
        }
    }

    @Override
    protected void handleMonitorPing() {
        // The step ping with the error code and first raw item is sent at most once, before the
        // base monitor ping.
        if (!hasMonitorPinged) {
            if (mErrorCode != null && mAdMonitor != null) {
                mAdMonitor.setErrorCode(mErrorCode);
                AdPing.doStepPing(mAdRequest, mErrorCode, mCurrentAdItemIndex, mFirstAdItem);
            }
        }
        super.handleMonitorPing();
    }

    /**
     * checkAll pings every pending empty slot and clears the list. Otherwise only empty slots of
     * the current item's type with a lower lcount are pinged and removed. Example: current lcount
     * 3, empty slot lcount 2 of the same type is pinged; one with lcount 4 waits.
     */
    protected void doEmptyPing(boolean checkAll) {

        if (mAdResponse == null || mEmptyAdList == null || mEmptyAdList.size() == 0) {
            return;
        }

        if (checkAll) {
            for (AdItem emptyAdItem : mEmptyAdList) {
                AdPing.doEmptyPing(mAdResponse, emptyAdItem);//空贴上报
                mAdMonitor.addOid("1");
                // Offline CPD requests also move the offline play round on by the slot's lcount.
                if (FeatureUtils.isSupportOfflineAd() && mAdRequest.isOfflineCPD()) {
                    OfflineManager.addPlayRound(emptyAdItem.getLcount());//离线广告更新轮次
                }
            }
            mEmptyAdList.clear();
        } else {
            if (mAdResponse.getAdItemArray().length > 0) {
                int currIndex = mAdResponse.getAdItemArray()[mCurrentAdItemIndex].getLcount();
                final String adType = mAdResponse.getAdItemArray()[mCurrentAdItemIndex].getType();

                for (AdItem emptyAdItem : mEmptyAdList) {
                    int emptyIndex = emptyAdItem.getLcount();
                    if (adType.equals(emptyAdItem.getType()) && emptyIndex < currIndex) {//同类型且位置比当前广告靠前的空贴才上报
                        if (FeatureUtils.isSupportOfflineAd() && mAdRequest.isOfflineCPD()){
                            OfflineManager.addPlayRound(emptyAdItem.getLcount());  //离线广告更新轮次
                        }
                        AdPing.doEmptyPing(mAdResponse, emptyAdItem);//空贴上报
                        mAdMonitor.addOid("1");
                        mEmptyAdList.remove(emptyAdItem);
                    }
                }
            }
        }
    }

    /**
     * Pings the item at adIndex with its position inside that item. The last argument is true
     * unless the final item was skipped.
     */
    private void checkLastFramePing(int adIndex) {
        if (mAdListener != null) {
            SLog.d(TAG(), new StringBuilder().append("checkLastFramePing index ")
                    .append(adIndex).toString());
            int position = mAdListener.reportPlayPosition() - getPrevAdDuration(adIndex);
            handlePing(mAdRequest, adIndex, position, false, !mSkipped);
        }
    }

    /**
     * 手机点中全屏UI回调函数
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 用于统计手机触摸位置
        if (isFullScreenClickableAd()) {
            // Full-screen-clickable ads keep the touch point and screen mode so that the click
            // ping can report them.
            int ex = (int) event.getX();
            int ey = (int) event.getY();
            if (mInstantMonitor == null) {
                mInstantMonitor = new InstantAdMonitor();
            }
            mInstantMonitor.setPingFlag(InstantAdMonitor.PingFlag.CLICK_COORDINATE, true);
            mInstantMonitor.setClickCoordinate(ex, ey);
            mInstantMonitor.setIsFullscreen(mCurrentPlayerFullScreen);
        }

        // The ad UI gets the event first; the base class handles it only if the UI does not
        // consume it.
        if (videoAdUI != null && videoAdUI.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Asks for the detail button once the position inside the item reaches cDetailShowTime
     * seconds, rounded. Example: 4600 ms rounds to 5 s, so a 5 s setting shows it. The item must
     * have a click URL and count as clickable, and the button must not be shown already.
     */
    protected void updateCountDownUI(int curPosition) {
        if (videoAdUI != null) {
            if (cIsShowDetailButton && !mDisableDetail && !detailShowed) {
                final int curAdPosition = curPosition - getPrevAdDuration(mCurrentAdItemIndex);
                double seconds =  Math.round(curAdPosition/1000.0);
                if (seconds >= cDetailShowTime) {
                    final String clickUrl = getAdClickUrl(mCurrentAdItem);
                    if (isAdClicked() && clickUrl != null && !videoAdUI.isDetailShown()) {
                        uiHandler.sendEmptyMessage(1001);
                    }
                }
            }
            videoAdUI.updateCountDownUI(curPosition);
        }
    }

    /**
     * Remaining seconds over all items, rounded. Example: total 45000, position 12400 gives
     * round(32.6) = 33.
     */
    protected int checkCountDownValue(int curPosition) {
        double seconds =  Math.round((mAdTotalDuration - curPosition)/1000.0);
        return (int)seconds;
    }

    /**
     * 当前广告是否为VIP推荐广告
     *
     * @return
     */
    protected boolean checkVipCommend() {

        // False when there is no response or the index is past the array.
        return mAdResponse != null
                && mAdResponse.getAdItemArray().length > mCurrentAdItemIndex
                && mAdResponse.getAdItemArray()[mCurrentAdItemIndex].isVipCommendAd();
    }

    private boolean isAdClicked() {
        return isAdClicked(mAdResponse, mCurrentAdItemIndex);
    }

    protected boolean shouldBeExpanded() {
        // -99 means the app set no threshold, so the ad config duration is used. The UI is
        // expanded for short videos outside TV and offline CPD, except when the video is special
        // and the app config says it should still have ads.
        int skipThreshold = mAppAdConfig.getSkipAdThreshold();
        if (skipThreshold == -99) {
            skipThreshold = mAdConfig.getDuration();
        }
        if (!mIsTVApp && mAdResponse != null && mAdResponse.getVideoDuration() < skipThreshold && !mAdRequest.isOfflineCPD()) {// 视频时长小于阈值
            SLog.d(TAG(), new StringBuilder().append("video duration: ")
                    .append(mAdResponse.getVideoDuration())
                    .append(", skip threshold: ")
                    .append(skipThreshold)
                    .toString());

            //华纳特殊逻辑
            if (!Utils.isSpecialVideo(mAdResponse) || !mAppAdConfig.shouldWarnerHaveAd()) {
                return true;
            }
        }

        return false;
    }

    /**
     * The UI is created inside this view, which stays INVISIBLE until showAdView.
     */
    private void initAdView() {
        createUI(this);
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void createUI(ViewGroup viewGroup) {
        // The UI object is created once and reused. Its parameters are refreshed on every call,
        // then it is built for the current ad type.
        try {
            if (videoAdUI == null) {
                videoAdUI = (PlayerAdUIBase) PlayerAdUIFactory.createUI(AdSetting.getApp(), mContext);
            }

            if (videoAdUI == null) {
                SLog.w(TAG(), "createUI failed: playerAdUI create fail !!!");
                return;
            }

            fillVideoAdUIParams(this.videoAdUI);
            videoAdUI.createUI(viewGroup, this.getAdType());
        } catch (Throwable e) {
        	SLog.e(TAG(), "createUI failed", e);
		} 
    }

    protected void fillVideoAdUIParams(PlayerAdUIBase videoAdUI) {
        videoAdUI.setAdRequest(mAdRequest);
        videoAdUI.setAdResponse(mAdResponse);
        videoAdUI.setAdItem(mCurrentAdItem);
        videoAdUI.setShowCountDown(this.showCountDown());
        videoAdUI.setShowSkip(this.showSkip());
        // Volume status 3 hides the volume control.
        videoAdUI.setShowVolume(mAdRequest.getVolumeStatus() != 3);
        videoAdUI.setShouleBeExpanded(this.shouldBeExpanded());
        videoAdUI.setEnableClick(mIsEnableClick);

        videoAdUI.setIsOfflineCPD(mAdRequest.isOfflineCPD());
        videoAdUI.setSpecialVideo(Utils.isSpecialVideo(mAdResponse));
        videoAdUI.setWarnerVideo(Utils.isWarnerVideo(mAdResponse));
        videoAdUI.setHBOVideo(Utils.isHBOVideo(mAdResponse));
        videoAdUI.setVip(Utils.isVip(mAdResponse, mAdRequest));
        videoAdUI.setTrueView(this.mIsCurAdTrueView);
        videoAdUI.setCurrentVolumeRate(mCurrentVolumeRate);
        videoAdUI.setAdTotalDuration(mAdTotalDuration);
        videoAdUI.setListener(this);
    }
    
    protected void clickWarnerTip() {
        if (mAdListener != null) {
            mAdListener.onWarnerTipClick();//点击华纳的跳过
        }
    }
    
    /**
     * A TrueView item can be skipped only once the UI reports the skip position reached, as a
     * non-forced skip. A VIP forces the skip, and every other case leaves skipping to the app.
     */
    protected void clickSkipTip() {
        if (mIsCurAdTrueView) {
            if (videoAdUI != null && videoAdUI.isTrueViewSkipPosReached()) {
                SLog.d(TAG(), "skipAd while isTrueView");
                mAdMonitor.userClose = 1;
                skipCurAd(false);
            }
        } else if (Utils.isVip(mAdResponse, mAdRequest)) {
            SLog.d(TAG(), "skipAd while isVip");
            mAdMonitor.userClose = 1;
            skipCurAd(true);
        } else {
            SLog.d(TAG(), "skipAd while isNormal");
            if (mAdListener != null) {
                mAdListener.onSkipAdClicked();
            }
        }
    }

    public void skipCurAd(boolean isForceSkip) {
        SLog.d(TAG(), new StringBuilder().append("skipCurAd: skipAll: ").append(isForceSkip).toString());
        if (mAdListener != null) {
            // Only skipping the last item sets mSkipped and the skip time, so that the final
            // last-frame ping reports it as not completed.
            if (mAdResponse != null && mAdResponse.getAdItemArray() != null && mCurrentAdItemIndex == mAdResponse.getAdItemArray().length - 1) {
                mSkipped = true;//加入最后一帧记录
                mSkippTime = mAdListener.reportPlayPosition();
            }
            // Listeners without onForceSkipAd(boolean) are called through the reflective fallback
            // with no argument.
            if (FeatureUtils.isSupportAdListener(mAdListener, "onForceSkipAd", boolean.class)) {
                mAdListener.onForceSkipAd(isForceSkip);
            } else {
                FeatureUtils.invokeOldAdListenerMethod(mAdListener, "onForceSkipAd");
            }
       }
    }

    private void setPlayerMute(boolean isMute) {

        // Convenience form that also changes the volume.
        setPlayerMute(isMute, true);
    }

    /**
     * Monitor state is updated only when muting while OPENED. The other steps need a listener:
     * mIsMute is set, the volume changes if asked (through onVolumnChange, else by setting the
     * system volume to 0 or back to mLastUnmuteVolume), the UI is told, and the H5 view muted or
     * unmuted.
     */
    private void setPlayerMute(boolean isMute, boolean needVolumeChange) {

        if(isMute && mViewState == ViewState.OPENED) {
            setMutedStatus(true);
        }

        if (mAdListener != null) {

            SLog.d(TAG(), new StringBuilder().append("setPlayerMute: ").append(isMute).toString());
            mIsMute = isMute;
            if (needVolumeChange) {
                if (FeatureUtils.isSupportAdListener(mAdListener, "onVolumnChange", float.class)) {
                    mAdListener.onVolumnChange(isMute ? 0 : 1.0f);
                } else {
                    // A saved level of 0 is treated as unknown and replaced by the current system
                    // fraction before unmuting.
                    if (mLastUnmuteVolume == 0f) {//如果没有事先获取音量值，则添加一次获取操作
                        mLastUnmuteVolume = (float)getCurrentVolumeRate();
                    }
                    changeSystemVolumeRate(isMute ? 0f : mLastUnmuteVolume);
                }
            }
            if (videoAdUI != null) {
                videoAdUI.notifyVolumeChanged(isMute ? 0 : 1.0f);
            }
            if (mBaseMraidAdView != null && isMute) {
                SLog.d(TAG(), "set H5 Mute");
                mBaseMraidAdView.mute();
                // Stamped so the receiver ignores the volume broadcast caused by the H5 change for
                // 500 ms.
                lastH5MuteTime = System.currentTimeMillis();
            } else if(mBaseMraidAdView != null && !isMute && mBaseMraidAdView.isMute()) {
                SLog.d(TAG(), "set H5 unMute");
                mBaseMraidAdView.unmute();
                lastH5MuteTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * 设置是否静音状态
     * @param mutedStatus
     */
    private void setMutedStatus(boolean mutedStatus) {

        // Sets the monitor's flag and mIsMute only; volume and UI are left alone.
        SLog.d(TAG(), new StringBuilder().append("setMutedStatus: ").append(mutedStatus).toString());
        mAdMonitor.setMuted(mutedStatus);
        mIsMute = mutedStatus;
    }

    //设置广告音量
    private void setAdVolume(float per) {
        // Does nothing while this view is GONE, so a hidden ad cannot change the system volume.
        SLog.d(TAG(), new StringBuilder()
                .append("setAdVolume: ")
                .append(per).append(", obj: ")
                .append(this)
                .append(", currentVisibility: ")
                .append(getVisibility())
                .toString());
        if(getVisibility() == GONE) {
            SLog.d(TAG(), "View is gone, skip setAdVolume.");
            return;
        }
        setVolume(per);
    }

    private void setVolume(float per) {
        SLog.d(TAG(), new StringBuilder().append("setVolume: ")
                .append(per).toString());
        // Calls within 100 ms of the last one are dropped. A real change also updates
        // mLastVolumeRate, informs the UI and sets isVolumeChanged; the system volume is then set
        // even when the level is unchanged.
        float deltaOfVolumeRate = Math.abs(mCurrentVolumeRate - per);
        long currentTime = System.currentTimeMillis();
        long deltaChangeTime = Math.abs(currentTime-lastChangeVolumeTime);
        SLog.d(TAG(), new StringBuilder()
                .append("delta: ")
                .append(deltaOfVolumeRate)
                .append(", deltaChangeTime: ")
                .append(deltaChangeTime)
                .toString());
        if (deltaChangeTime <= 100) {
            SLog.d(TAG(), "deltaChangeTime <= 100, skip setAdVolume.");
            return;
        }
        if(deltaOfVolumeRate > 0){
            mLastVolumeRate = mCurrentVolumeRate;
            mCurrentVolumeRate = per;
            if (videoAdUI != null) {
                videoAdUI.setCurrentVolumeRate(mCurrentVolumeRate);
            }
            isVolumeChanged = true;
        }
        lastChangeVolumeTime = currentTime;
        changeSystemVolumeRate(per);
        if (videoAdUI != null) {
            videoAdUI.notifyVolumeChanged(per);
        }
    }
    
    /**
     * Turns a fraction into a stream index and drops the remainder. Example: max 15 at 0.4 gives
     * 6, and at 0.45 gives 6.75, which becomes 6.
     */
    private void changeSystemVolumeRate(float rate){
        if(mContext != null){
            AudioManager audiomanage = (AudioManager)mContext.getSystemService(Service.AUDIO_SERVICE);
            if (mMaxSystemVolume == -1) {
                mMaxSystemVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
            int volume = (int)(mMaxSystemVolume* rate);
            SLog.d(TAG(), new StringBuilder()
                    .append("changeSystemVolume, maxSystemVolume: ").append(mMaxSystemVolume)
                    .append(", volumeToBeChange: ").append(volume).toString());
            changeSystemVolume(volume);
        }
    }
    
    /**
     * A positive volume while muted unmutes first. setPlayerMute clears mIsMute before it sets the
     * unmute level, so the nested call does not come back into this branch, and the requested
     * volume set below takes effect last.
     */
    private void changeSystemVolume (int volume) {
        if(mContext != null) {
            if (volume > 0 && mIsMute) {
                setPlayerMute(!mIsMute);
            }
            AudioManager audiomanage = (AudioManager)mContext.getSystemService(Service.AUDIO_SERVICE);
            if (audiomanage != null) {
                try {
                    audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                } catch (Throwable e) {
                    SLog.e(TAG(), e);
                }
            }
        }
    }

    @Override
    protected void receiveScreenOn() {
        // Voice input follows screen state: active on screen on and user present, inactive on
        // screen off.
        super.receiveScreenOn();
        if (adDsrView != null) {
            adDsrView.active();
        }
    }

    @Override
    protected void receiveUserPresent() {
        super.receiveUserPresent();
        if (adDsrView != null) {
            adDsrView.active();
        }
    }

    @Override
    protected void receiveScreenOff() {
        super.receiveScreenOff();
        if (adDsrView != null) {
            adDsrView.deactive();
        }
    }

    @Override
    protected void receiveInstallStateChanged() {
        super.receiveInstallStateChanged();
        // Message 1001 shows the detail button again after an install state change.
        uiHandler.sendEmptyMessage(1001);
    }

    @Override
    protected void receiveDownloadStateChanged(String downloadUrl, String savaPath, final int state) {
        // Only a download for the current item's URL is tracked. Its path and state are stored,
        // and the label is changed on the UI thread: 1 downloading, 2 install, and 3, 4 or 5
        // download again.
        super.receiveDownloadStateChanged(downloadUrl, savaPath, state);
        try {
            AdItem adItem = mAdResponse.getAdItemArray()[mCurrentAdItemIndex];
            if (adItem.isDownload() && downloadUrl != null && downloadUrl.equals(adItem.getDownloadItem().appDownloadUrl)) {
                adItem.getDownloadItem().savaPath = savaPath;
                adItem.getDownloadItem().state = state;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (videoAdUI != null) {
                            if (state == 1) {
                                videoAdUI.updateDetail(DOWNLOADING_TEXT);
                            } else if (state == 2) {
                                videoAdUI.updateDetail(INSTALL_APP_TEXT);
                            } else if (state == 3 || state == 4 || state == 5) {
                                videoAdUI.updateDetail(DOWNLOAD_APP_TEXT);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            SLog.e(TAG(), e);
        }
    }
    
    /**
     * Timer body run on the countdown thread. doPreparation computes the total once, then each
     * doRepeatedWork tick turns the listener's play position into item switches, pings, stats and
     * countdown UI.
     */
    class CountDownRunnable extends BaseTimerRunnable {

        /**
         * onStartAd fires once per runnable, and a new runnable is made for each load.
         */
        private boolean isAdStarted = false;
        private int totalDuration;

        @Override
        protected void doPreparation() {
            SLog.v("CountDownRunnable started");
            // The total is the sum of all filtered item durations; it is 0 when no response exists
            // yet.
            totalDuration = (mAdResponse != null && mAdResponse.getAdItemArray() != null) ? getPrevAdDuration(mAdResponse.getAdItemArray().length) : 0;//获取总时长
            SLog.d(TAG(), new StringBuilder().append("Total duration:")
                    .append(totalDuration).toString());
        }
 
        @Override
        protected void doRepeatedWork() {
            // Ticks before informAdPrepared, or without a listener or response, are only logged.
            if (isAdPrepared && mAdListener != null && mAdResponse != null) {
                final int position = mAdListener.reportPlayPosition();
                mAdPlayedDuration = position;

                // Positions of 0 or below, and repeats of the last one, are skipped, so the rest
                // runs only when playback has moved.
                if (isValidPosition(position)) {

                    // On the first valid tick of item 0, empty slots before it are pinged and the
                    // DSP view reset.
                    if (!isPlayed && mCurrentAdItemIndex == 0) {
                        doEmptyPing(false);
                        uiHandler.sendEmptyMessage(1106);
                    }
                    isPlayed = true;

                    if(mCurrentAdItemIndex == 0 && mNeedLoadingAnim) {
                     	uiHandler.sendEmptyMessage(1101);
                    }
                    mNeedLoadingAnim = false;
                    // nextAdDuration is where the current item ends. Example: durations 15000 and
                    // 30000 at index 0 give 15000; a position of 15200 switches to index 1,
                    // provided a next item exists.
                    int nextAdDuration = getPrevAdDuration(mCurrentAdItemIndex + 1);// 用于切贴去获取下一贴开始时间
                    final int nextAdItemIndex = mCurrentAdItemIndex + 1;//获取下一贴索引
                    // if is the last ad, close the mraid and remove it from anchor.
                    if(position + 10 >= totalDuration) {
                        // Within 10 ms of the end of the last item, the MRAID view is destroyed
                        // and dropped.
                        SLog.d("MraidAdView", new StringBuilder().append("Last roll with position:").append(position).toString());
                        if (mBaseMraidAdView != null) {
                           mBaseMraidAdView.destroy();
                            mBaseMraidAdView = null;
                        }
                    }
                    if (!isAdStarted) {
                        isAdStarted = true;
                        onStartAd(mCurrentAdItemIndex);
                    }
                    if (position > nextAdDuration && nextAdItemIndex < mAdResponse.getAdItemArray().length) {
                        onSwitchAd(nextAdItemIndex);
                        informCurrentAdIndex(nextAdItemIndex);//获取广告切换通知
                        uiHandler.sendEmptyMessage(1106);//重置dsp进度条
                    }
                    // Each item's oid is added to the monitor once, when its index first goes past
                    // mLastAdItemIndex.
                    if (mLastAdItemIndex < mCurrentAdItemIndex) {
                        mAdMonitor.addOid(String.valueOf(mAdResponse.getAdItemArray()[mCurrentAdItemIndex].getOid()));
                        mLastAdItemIndex = mCurrentAdItemIndex;
                    }
                    int curAdPosition = position - getPrevAdDuration(mCurrentAdItemIndex);
                    updateCountDownUI(position);
                    // The regular progress ping uses the position inside the current item.
                    handlePing(mAdRequest, mCurrentAdItemIndex, curAdPosition, false, false);
                    
                    // A negative offset inside the item is not stored as played time.
                    if(curAdPosition >= 0) {
                        mAdResponse.getMediaItemStats()[mCurrentAdItemIndex].setVideopt(curAdPosition); //记录当前视频贴片播放时间
                    }
                    // Hook for subclasses, called on each valid tick with the overall position.
                    repeateCountDown(position);
                }
            } else {
                SLog.d(TAG(), new StringBuilder()
                        .append("doRepeatedWork isAdPrepared:").append(isAdPrepared)
                        .append(" mAdListener:").append(mAdListener)
                        .append(" mAdResponse:").append(mAdResponse).toString());
            }
        }
    }

    protected void repeateCountDown(int curPosition) {

    }
    
    /**
     * Accepts strictly positive positions that differ from the last accepted one and remembers
     * each one it accepts.
     */
    private boolean isValidPosition(int curPosition) {

        if (curPosition <= 0 || curPosition == mLastPlayPosition) {
            return false;
        }
        mLastPlayPosition = curPosition;
        return true;
    }

    /**
     * Hooks for subclasses: the first valid tick and each item switch.
     */
    protected void onStartAd(int index) {
        SLog.d(TAG(), new StringBuilder().append("onStartAd, index:").append(index).toString());
    }

    protected void onSwitchAd(int newIndex) {
        SLog.d(TAG(), new StringBuilder().append("onSwitchAd, index:").append(newIndex).toString());
    }

    /**
     * Tears down in order: remove views, put back the pre-ad volume (not on TV), stop the
     * countdown and drop its runnable, record buffering delay, then destroy. A response that
     * loaded but never played gets error 301 unless another error besides 101 is already set.
     */
    protected void stopAd() {

        SLog.d(TAG(), "stopAd");
        remove();

        if (!mIsTVApp) {
            try {
                resumeAdVolume();
            } catch (Exception e){
                SLog.e(TAG(),e.getMessage());
            }
        }

        if (mCountDownRunnable != null) {
            try {
                mCountDownRunnable.stop();
            } catch (Throwable e) {
                SLog.e(TAG(), e);
            } finally {
                mCountDownRunnable=null;
            }
        }
		//记录播放缓冲延迟
        if (mAdResponse != null && mAdResponse.getMediaItemStats() != null && mCurrentAdItemIndex < mAdResponse.getMediaItemStats().length && mStartLoadTime > 0) {
            mAdResponse.getMediaItemStats()[mCurrentAdItemIndex].setVideott(System.currentTimeMillis() - mStartLoadTime);
        }

        if (isAdLoadSuc && !isPlayed) {
            if (mErrorCode == null || mErrorCode.getCode() == 101) {
                SLog.d(TAG(), "EC301");
                mErrorCode = new ErrorCode(301, "ad not played.");
            }
        }
        isAdLoadSuc = false;
        isPlayed = false;
        destroy();
    }

    @Override
    protected void destroy() {

        // Unregistering and then setting the field to null keeps a later destroy or detach from
        // unregistering twice.
        if(mVolumeReceiver != null){
            try {
                mContext.unregisterReceiver(mVolumeReceiver);
                mVolumeReceiver = null;
                SLog.v("unregister VolumeReceiver");
            } catch(Throwable e) {
                SLog.e(TAG(), e);
            }
        }

        super.destroy();
    }

    @Override
    protected void onDetachedFromWindow() {

        // Same unregistering as destroy, in case the view is detached without it. The UI is
        // dropped so that the next createUI makes a new one.
        if(mVolumeReceiver != null){
            try {
                mContext.unregisterReceiver(mVolumeReceiver);
                mVolumeReceiver = null;
                SLog.v("unregister VolumeReceiver");
            } catch(Throwable e) {
                SLog.e(TAG(), e);
            }
        }

        videoAdUI=null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void destroyUI() {

        // Shows the ad root layout again when it was left INVISIBLE by showAdView, and cancels a
        // pending delayed mute.
        final View adRootView = findAdRootLayout(mAnchor);
        if (adRootView instanceof ViewGroup && adRootView.getVisibility() == View.INVISIBLE) {
            adRootView.setVisibility(View.VISIBLE);
        }
        removeCallbacks(delaySetPlayerMuteRunable);
        if (adDsrView != null) {
            adDsrView.destroy();
        }

        super.destroyUI();
    }

    @Override
    public void onReturnClick() {
        // The UI callbacks below forward to the app listener or to the click, skip and volume
        // logic in this class.
        if (mAdListener != null) {//返回主容器接口
            mAdListener.onReturnClicked();
        }
    }

    @Override
    public void onWarnerClick() {
        SLog.v(TAG(), "onWarnerClick");
        clickWarnerTip();
    }

    @Override
    public void onSkipTipClick() {

        SLog.v(TAG(), "onSkipTipClick");
        clickSkipTip();
    }

    @Override
    public void onDetailClick() {
        SLog.v(TAG(), "onDetailClick");
        doClick();
    }

    @Override
    public void onFullScreenClick() {

        SLog.v(TAG(), "onFullScreenClick");
        if (mAdListener != null) {
            // In portrait the app is asked for full screen; in landscape only a news app is asked
            // to return.
            if(OrientationDetector.isPortrait(getContext())) {
                mAdListener.onFullScreenClicked();//全屏接口
            } else if(mIsNewsApp) {
                mAdListener.onReturnClicked();
            }
        }
    }

    @Override
    public void onVolumeChanged(float percent) {
        SLog.v(TAG(), new StringBuilder().append("onVolumeChanged newVolume:").append(percent).toString());
        // Volume changes from the UI go through setAdVolume, so the GONE check and 100 ms throttle
        // apply.
        setAdVolume(percent);
    }

    @Override
    public void onVolumeClick() {
        SLog.v(TAG(), new StringBuilder()
                .append("onVolumeClick, mCurrentVolumeRate : ")
                .append(mCurrentVolumeRate).append(", mLastVolumeRate: ")
                .append(mLastVolumeRate).toString());
        // Toggles mute and changes the volume along with it.
        setPlayerMute(!mIsMute);
    }

    @Override
    public void onAdOptionClicked(int selectedIndex) {
    }

    @Override
    public void onSelectorCountDownSkipTipClick() {
    }

    @Override
    public float getVideoPlayedProgress() {
        // Progress inside the current item. Example: played 20000 ms, earlier items 15000 and
        // current item 30000 give 5000/30000 ≈ 0.17. Before the first tick, or on any exception,
        // the base value is returned.
        if (mAdPlayedDuration > 0) {
            try {
                return (float)(mAdPlayedDuration - getPrevAdDuration(mCurrentAdItemIndex)) 
                        / (float)mAdResponse.getAdItemArray()[mCurrentAdItemIndex].getDuration();
            } catch (Exception e) {
            }
        }
        return super.getVideoPlayedProgress();
    }

    @Override
    public void setObjectViewable(final int uiNumber, final boolean viewable) {
        super.setObjectViewable(uiNumber, viewable);
        SLog.d(TAG(), new StringBuilder().append("mraid uiNumber:").append(uiNumber).append(" viewable:").append(viewable).toString());
        // uiNumber 1 shows or hides the countdown on the UI thread. uiNumber 2 turns the detail
        // button on or off and sets mDisableDetail so that updateCountDownUI does not bring it
        // back.
        if (uiNumber == 1) {// countDownTime
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (videoAdUI != null) {
                        if (viewable) {
                            videoAdUI.setCountDownVisable(View.VISIBLE);
                        } else {
                            videoAdUI.setCountDownVisable(View.GONE);
                        }
                    }
                }
            });

        } else if (uiNumber == 2 && videoAdUI != null) {

            if (viewable) {
                mDisableDetail = false;
                uiHandler.sendEmptyMessage(1001);
            } else {
                mDisableDetail = true;
                uiHandler.sendEmptyMessage(1008);
            }
        }
    }

    @Override
    public void onH5SkipAd() {

    	// A skip asked for by the H5 creative is never forced.
    	skipCurAd(false);
    }

    /**
     * Vertical drags over the ad change the volume and show a centred overlay with an icon and a
     * percent text; the constructor builds that overlay inside this view.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Minimum vertical drag, in pixels, before a scroll counts as a volume change.
         */
        private final int VERTICAL_MIN_DISTANCE = 10;
        private float distanceV;

        private LinearLayout dragVolumeLayout;
        private ImageView dragVolumeImg;
        private TextView dragVolume;

        public GestureListener() {
            dragVolumeLayout = new LinearLayout(mContext);
            dragVolumeLayout.setVisibility(View.GONE);
            dragVolumeLayout.setGravity(Gravity.CENTER);
            dragVolumeLayout.setOrientation(LinearLayout.HORIZONTAL);
            // Rounded corners of 5 dp on a translucent black fill.
            int r = (int) (5 * Utils.sDensity);
            float[] outerR = new float[] { r, r, r, r, r, r, r, r };
            RoundRectShape rr = new RoundRectShape(outerR, null, null);
            ShapeDrawable background = new ShapeDrawable(rr);
            background.getPaint().setColor(0x88000000);
            background.getPaint().setStyle(Paint.Style.FILL);
            dragVolumeLayout.setBackgroundDrawable(background);
            dragVolumeImg = createGestureVolumeImg();
            dragVolumeLayout.addView(dragVolumeImg, new LinearLayout.LayoutParams((int) (20 * Utils.sDensity), (int) (20 * Utils.sDensity)));
            dragVolume = new TextView(mContext);
            dragVolume.setText("28%");
            dragVolume.setTextColor(0xffffffff);
            dragVolume.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textLp.leftMargin = (int) (5 * Utils.sDensity);
            dragVolumeLayout.addView(dragVolume, textLp);
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams((int) (130 * Utils.sDensity), (int) (45 * Utils.sDensity));
            frameLayoutParams.gravity = Gravity.CENTER;
            addView(dragVolumeLayout, frameLayoutParams);
        }

        private ImageView createGestureVolumeImg() {
            ImageView tmpImg = new ImageView(mContext);
            StateListDrawable sld = new StateListDrawable();
            // The selected state shows the mute image and the default state the sound image;
            // refreshVolume selects it when the volume is 0.
            sld.addState(new int[] { android.R.attr.state_selected }, Utils.drawableFromAssets("images/ad_sound_mute.png", Utils.sDensity / 2));

            sld.addState(new int[] {}, Utils.drawableFromAssets("images/ad_sound.png", Utils.sDensity / 2));
            tmpImg.setImageDrawable(sld);
            return tmpImg;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (e1 == null || e2 == null) {
                return true;
            }

            // distanceV is measured from the start of the gesture, upward positive.
            distanceV = e1.getY() - e2.getY();
            int visibleHeight = getHeight();

            // The drag must go past the minimum and be more vertical than horizontal. The new
            // level is the current one plus the drag as a share of view height, kept within 0..1.
            // Example: height 600, 150 px up, current 0.4 gives 0.65.
            if (Math.abs(distanceV) > VERTICAL_MIN_DISTANCE && Math.abs(distanceY) > Math.abs(distanceX)) {
                mIsMoving = true;
                float volumeRate = mCurrentVolumeRate + distanceV / visibleHeight;
                if (volumeRate < 0) {
                    volumeRate = 0;
                }
                if (volumeRate > 1) {
                    volumeRate = 1;
                }
                setAdVolume(volumeRate);
                refreshVolume(volumeRate);
            }
            return true;
        }

        /**
         * Shows the overlay on the main looper with the whole percent, e.g. 0.65 shows "65%". The
         * icon is chosen from mCurrentVolumeRate, which setAdVolume may not have changed because
         * of its throttle.
         */
        private void refreshVolume(float rate){
            final float todo = rate * 100;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(dragVolumeLayout.getVisibility() != View.VISIBLE){
                       dragVolumeLayout.setVisibility(View.VISIBLE);
                    }
                    dragVolume.setText(new StringBuilder().append(Integer.toString((int) todo)).append("%").toString());

                    if (mCurrentVolumeRate > 0) {
                        dragVolumeImg.setSelected(false);
                    } else {
                        dragVolumeImg.setSelected(true);
                    }
                }
            });
        }

         /**
          * Hides the overlay on the main looper.
          */
         private void gestureUpOrCancle(){
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(dragVolumeLayout.getVisibility() != View.GONE){
                        dragVolumeLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

}
