/*
 * Shows a splash advertisement as a full-screen view, either as a bitmap or as rich-media (mraid)
 * content, runs a countdown that dismisses it, and sends taps to canvas pages, apps, mini programs
 * or web landing pages. Display starts in showBanner or onRichMediaPageLoaded; when SplashState
 * has a progress listener, the host's pre-splash animation is called first, and
 * informSplashAnimFinished then starts the countdown. Dismissal, late bitmap delivery, recycling,
 * full-screen exit and player release go through numbered messages on the handler field, whose
 * handling is shown in SplashMessageHandler. doAdPlayEnd is the one end point, guarded by
 * isAdPlayEndCalled: it reports, stops timers and schedules recycling. CountDownRunnable runs on a
 * pool thread and shares the timing fields with the UI callbacks.
 */
package com.tencent.tads.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.adcore.common.utils.OpenAppUtil;
import com.tencent.adcore.data.AdShareInfo;
import com.tencent.qqlive.qadcore.data.SpaParams;
import com.tencent.qqlive.qadcore.productflavors.qqlive.wechat.WechatMiniProgramManager;
import com.tencent.qqlive.qadcore.wechatcommon.OpenMiniProgramDialogListener;
import com.tencent.qqlive.qadreport.adaction.miniprogramaction.QADMiniProgramActionHandler;
import com.tencent.qqlive.qadcore.mraid.AdCoreMraidAdView;
import com.tencent.qqlive.qadcore.plugin.AdCoreRichMediaAdView;
import com.tencent.qqlive.qadcore.service.AppAdCoreConfig;
import com.tencent.adcore.utility.AdCoreSystemUtil;
import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.utility.WorkThreadManager;
import com.tencent.adcore.view.AdCorePage;
import com.tencent.adcore.wechat.WechatManager;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tads.manager.CanvasAdManager;
import com.tencent.tads.manager2.SplashConfig;
import com.tencent.tads.config.TadConfig;
import com.tencent.tads.reference.ReferenceRegistry;
import com.tencent.tads.report.SplashReporter;
import com.tencent.tads.util.SplashTimeRecorder;
import com.tencent.tads.util.TadUtil;
import com.tencent.tads.data.SplashAd;
import com.tencent.tads.data.TadOrder;
import com.tencent.tads.view.TadPage;
import com.tencent.tads.view.TitleBarHandler;
import com.tencent.tads.view.VideoPlayerWrapper;

import java.io.File;

public class SplashAdView  extends FrameLayout implements AdCoreRichMediaAdView {
    /**
     * Raw screen coordinates of the touch-down that counted as the ad click; they are passed to
     * the click report and the landing-page jump.
     */
    private float downX;
    private float downY;
    SplashAd ad;
    private Context context;
    private FrameLayout splashFrameLayout;
    private Bitmap bm;
    private ImageView splashImageView;
    VideoPlayerWrapper videoViewWrapper;
    private Handler handler;
    /**
     * When true, doAdPlayEnd files a normal-finish report with the elapsed show time; onUserSkip
     * clears it so a skipped ad is not reported as finished.
     */
    private boolean normalFinish;
    private CountDownRunnable countDownRunnable;
    private TitleBarHandler titleBarListener;
    private MediaPlayer mediaPlayer;
    /**
     * Set by scheduleRecycle so that a second end does not schedule a second recycle.
     */
    private boolean isRecycled;
    private long pauseStartTime;
    private long startLoadTime;
    private AdCorePage landingPage;
    /**
     * One-shot guard for onRichMediaPageLoaded, so a page that reports loading twice does not
     * start two countdowns.
     */
    private boolean isPageLoaded;
    /**
     * Shared click guard for the frame's touch listener and viewMore, so only the first tap or
     * mraid click pings and jumps.
     */
    private boolean adClicked;
    private boolean adSkiped;
    /**
     * Cleared at the start of each jump so that onAdJump notifies the callback and releases the
     * player once for that jump.
     */
    private boolean adJumpedStartedCallbacked;
    /**
     * Reference time for the click and skip delays that are reported; layoutOtherUI sets it unless
     * a video was shown first, and informSplashAnimFinished sets it again.
     */
    private long startShowTime;
    /**
     * Set by the video-error message when the image takes over from a failed video; showSplashAd
     * then uses videoSplashLeftTime as the countdown.
     */
    boolean hasShownVideo;
    private boolean isAdPlayEndCalled;
    /**
     * Countdown length in milliseconds, chosen in showSplashAd and reused when the countdown
     * starts later, after the host animation or the rich-media page load.
     */
    private long startHomeTaskDelay;
    long videoSplashLeftTime;
    private View skipImg;
    private View bottomLogo;
    /**
     * Bottom offset for the skip view; calcSkipBottomMargin computes it only while it still holds
     * -1.
     */
    private int bottomMargin;
    private ReferenceRegistry.Registrable reference;
    private SplashState.SplashCallback splashCallback;
    private boolean reported;
    private SplashLayout splashLayout;
    private boolean callingPreSplashAnim;
    /**
     * Divisor that VolumeChangeReceiver uses to turn a stream volume into the player's 0..1
     * volume; a value of 0 or less turns volume following off.
     */
    private float maxVolume;
    private VolumeChangeReceiver volumeReceiver;
    private BroadcastReceiver connectionReceiver;
    /**
     * Records whether enterFullScreen added the fullscreen window flag itself, so exitFullScreen
     * removes only what this view added.
     */
    private boolean needRestoreFullScreen;
    private boolean preSplashAnimFinished;
    private Dialog openAppDialog;
    /**
     * Pause length in milliseconds while an open-app or mini-program dialog is showing, used as
     * the force-close delay.
     */
    private long pauseTimeout;
    private AdCoreMraidAdView mraidAdView;

    /**
     * Returns -1 when no ad is bound. Elsewhere type 0 runs a plain countdown, type 1 drives
     * videoViewWrapper and type 2 plays the rich-media view.
     */
    public int getSplashType() {
        return this.ad == null ? -1 : this.ad.splashType;
    }

    /**
     * Shows the image splash. It does nothing unless the ad, its order and the handler exist and
     * the ad reports a valid size. It tries a short wait for an already decoded bitmap and
     * otherwise decodes on a pool thread and posts the result as message 2.
     */
    void showBanner() {
        if (this.ad != null && this.ad.getTadOrder() != null && this.handler != null && this.ad.hasValidSize()) {
            long start = SplashTimeRecorder.now();
            SLog.i("SplashAdView", "showSplashImageAd invoked");
            this.splashFrameLayout = this.splashLayout.getImageLayout();
            // Visibility 4 is INVISIBLE: the frame stays hidden until layoutOtherUI makes it
            // visible, after the image, tag, skip view and logo are set up.
            this.splashFrameLayout.setVisibility(4);
            this.splashImageView = this.splashLayout.getWelcomeImageView();
            if (this.splashFrameLayout == null || this.splashImageView == null) {
                // Returning here starts no countdown and schedules no dismissal, so the caller is
                // left to close the splash.
                SLog.v("SplashAdView", "Weclome image and view got null, return.");
                return;
            }
            showSplashViewAd();
            SplashTimeRecorder.logCost("[showSplashImageAd] prepare view", SplashTimeRecorder.now() - start);
            SplashTimeRecorder.decodeStartTime = SplashTimeRecorder.now();
            // The bitmap may already be decoded; the bounded wait lets the common case draw at
            // once on this thread instead of taking a round trip through the handler.
            Bitmap bitmap = this.ad.waitForBitmap(10);
            SplashTimeRecorder.decodeEndTime = SplashTimeRecorder.now();
            SplashTimeRecorder.logCost("[showSplashImageAd] tryGetSplashImageBitmap", SplashTimeRecorder.now() - SplashTimeRecorder.decodeStartTime);
            if (bitmap != null) {
                showSplashAd(bitmap);
            } else {
                // The message is bound to the handler here, before the worker runs. The handler's
                // case 2 calls showSplashAd when obj is a Bitmap and ends the ad when the decode
                // gave null.
                final Message msg = Message.obtain(this.handler, 2);
                WorkThreadManager.getInstance().getCachedThreadPool().execute(new Runnable() {
                    public void run() {
                        Bitmap _bm = SplashAdView.this.ad.getSplashImageBitmap();
                        SplashTimeRecorder.decodeEndTime = SplashTimeRecorder.now();
                        SplashTimeRecorder.logCost("[showSplashImageAd] getSplashImageBitmap", SplashTimeRecorder.decodeEndTime - SplashTimeRecorder.decodeStartTime);
                        msg.obj = _bm;
                        msg.sendToTarget();
                    }
                });
            }
        }
    }

    /**
     * Failures are swallowed, for example when the receiver was never registered or was already
     * removed; the field is kept, so a repeat call only fails again quietly.
     */
    private void unregisterVideoVolumeReceiver() {
        SLog.d("SplashAdView", "unregisterVideoVolumeReceiver");
        if (this.volumeReceiver != null) {
            try {
                this.context.unregisterReceiver(this.volumeReceiver);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * The player is released through message 9 after at least 500 ms, or after
     * com.tencent.tads.splash.SplashConfig.displayTime when that is 500 or more. Without a handler it is released at
     * once.
     */
    void releaseMediaPlayerDelayed() {
        int delayMillis = 500;
        // The volume receiver is removed at once, before the delayed release, so volume broadcasts
        // stop driving a player that is about to be stopped.
        unregisterVideoVolumeReceiver();
        if (this.handler != null) {
            if (com.tencent.tads.splash.SplashConfig.displayTime >= 500) {
                delayMillis = com.tencent.tads.splash.SplashConfig.displayTime;
            }
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("releaseMediaPlayer delay: ").append(delayMillis);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d("SplashAdView", builder.toString());
            if (delayMillis > 0) {
                this.handler.sendEmptyMessageDelayed(9, (long) delayMillis);
                return;
            } else {
                releaseMediaPlayer();
                return;
            }
        }
        SLog.d("SplashAdView", "releaseMediaPlayer now");
        releaseMediaPlayer();
    }

    /**
     * Stops and detaches the video wrapper and the media player and clears their fields. Because
     * the fields are cleared, a second call, such as message 9 arriving after a direct call, does
     * nothing.
     */
    void releaseMediaPlayer() {
        SLog.d("SplashAdView", "releaseMediaPlay");
        if (this.videoViewWrapper != null) {
            try {
                // A failing stop is only logged, so the wrapper is still removed from the layout
                // and its listeners are still cleared.
                videoViewWrapper.stop();
            } catch (Throwable e) {
                SLog.e("SplashAdView", "releaseMediaPlay.", e);
            }
            TadUtil.removeFromParent(videoViewWrapper.getView());
            // Clearing the listeners keeps late completion, error or prepared callbacks from the
            // stopped player from reaching this view.
            videoViewWrapper.setOnCompletionListener(null);
            videoViewWrapper.setOnErrorListener(null);
            videoViewWrapper.setOnPreparedListener(null);
            videoViewWrapper = null;
        }
        if (this.mediaPlayer != null) {
            try {
                // Stop and release are tried separately, so a player in a state where stop throws
                // is still released.
                this.mediaPlayer.stop();
            } catch (Throwable th) {
                SLog.w("SplashAdView", "releaseMediaPlayer, mediaplayer stop error.");
            }
            try {
                this.mediaPlayer.release();
            } catch (Throwable th2) {
                SLog.w("SplashAdView", "releaseMediaPlayer, mediaplayer release error.");
            }
            this.mediaPlayer = null;
        }
    }

    /**
     * Like the volume receiver, a failed unregister is logged and ignored; scheduleRecycle clears
     * the field right after calling this.
     */
    private void unregisterConnectionReceiver() {
        if (this.connectionReceiver != null) {
            try {
                this.context.unregisterReceiver(this.connectionReceiver);
                SLog.d("SplashAdView", "unregisterConnectionReceiver");
            } catch (Throwable e) {
                SLog.e("SplashAdView", "unregisterConnectionReceiver error.", e);
            }
        }
    }

    protected SplashAdView() {
        super(null);
    }

    /**
     * Draws the decoded bitmap and starts the timing. The countdown is the time left over from a
     * failed video, or otherwise the ad's splash duration; for example, a video that failed with
     * 2300 ms left gives a 2300 ms countdown. With a progress listener and no prior video, the
     * countdown waits for the host animation instead.
     */
    void showSplashAd(Bitmap bm) {
        long start = SplashTimeRecorder.now();
        this.startHomeTaskDelay = this.hasShownVideo ? this.videoSplashLeftTime : this.ad.getSplashDuration();
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("showSplashAd invoked: bm = ").append(bm).append(", mVideoSplashLeftTime: ").append(this.videoSplashLeftTime).append(", mStartHomeTaskDelay: ").append(this.startHomeTaskDelay).append(", isFromVideo: ").append(this.hasShownVideo);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.i("SplashAdView", builder.toString());
        this.bm = bm;
        if (SplashState.getProgressListener() == null || this.hasShownVideo) {
            // After a video fallback the host animation is skipped, because the video path already
            // counted as the shown splash and the remaining time must run now.
            dismissSplashWithCountDownRunnable(this.startHomeTaskDelay);
        } else {
            callPreSplashAnim();
        }
        SplashTimeRecorder.logCost("[showSplashAd] callPreSplashAnim", SplashTimeRecorder.now() - start);
        start = SplashTimeRecorder.now();
        try {
            // A failing setImageBitmap is only logged; the view is still made visible and the UI
            // is laid out, so the countdown already started still closes the splash.
            this.splashImageView.setImageBitmap(this.bm);
        } catch (Throwable e) {
            SLog.e("SplashAdView", "showSplashAd, setImageBitmap error.", e);
        }
        this.splashImageView.setVisibility(View.VISIBLE);
        // Type 0 makes processClickable attach the tap listener to the image frame.
        layoutOtherUI(0);
        SplashTimeRecorder.splashShownTime = System.currentTimeMillis();
        SplashTimeRecorder.logCost("[showSplashAd] draw image", SplashTimeRecorder.now() - start);
    }

    /**
     * Computes the skip view's bottom margin once. The design offset is scaled from a 1920 px high
     * layout to the content height, then by the screen resize ratio. For example, a getSkipDelay
     * value of 120, image height 1920 and a ratio of 1.5 give ceil(120) * 1.5 = 180, and a type 1
     * ad adds 5 for 185. An argument of -1 means use the ad's own size or ratio.
     */
    private void calcSkipBottomMargin(int skipViewWidth, int skipViewHeight, float resizeRatio) {
        if (this.bottomMargin == -1 && this.ad != null) {
            if (skipViewWidth == -1 || skipViewHeight == -1) {
                skipViewWidth = this.ad.getImageWidth();
                skipViewHeight = this.ad.getImageHeight();
                if (skipViewWidth < 1 || skipViewHeight < 1) {
                    // When the image size is unknown or invalid, a 1080x1920 content size is
                    // assumed so the ratio and offset still have a base.
                    skipViewWidth = 1080;
                    skipViewHeight = 1920;
                }
            }
            // skip offset is given for a 1920 px high design
            int designMargin = (int) Math.ceil(this.ad.getSkipDelay() * skipViewHeight / 1920.0);
            if (resizeRatio == -1.0f) {
                resizeRatio = calcResizeRatio(skipViewWidth, skipViewHeight);
            }
            this.bottomMargin = (int) (designMargin * resizeRatio);
            if (this.ad.splashType == 1) {
                this.bottomMargin += 5;
            }
        }
        // The log runs on every call, including calls that skip the computation because the margin
        // was already set.
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("calcSkipBottomMargin, contentWidth: ").append(skipViewWidth).append(", contentHeight: ").append(skipViewHeight).append(", scale: ").append(resizeRatio).append(", mBottomMargin: ").append(this.bottomMargin);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
    }

    /**
     * Computes the skip margin and, for every display type except 2, attaches the tap handler to
     * the image frame. Type 2 gets no touch listener; its clicks arrive through viewMore from the
     * mraid view.
     */
    private void processClickable(int splahType) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("processClickable, splashDisplayType: ").append(splahType);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (this.ad != null && this.ad.getTadOrder() != null && this.splashFrameLayout != null) {
            // The margin is computed here because layoutOtherUI calls showSkipAndLogo right after
            // this, and that method places the skip view with bottomMargin.
            calcSkipBottomMargin(-1, -1, -1.0f);
            if (splahType == 2) {
                SLog.d("SplashAdView", "processClickable, H5 does not support click.");
            } else {
                this.splashFrameLayout.setOnTouchListener(new OnTouchListener() {
                    public boolean onTouch(View V, MotionEvent event) {
                        if (event == null) {
                            return false;
                        }
                        switch (event.getAction()) {
                            // Action 0 is ACTION_DOWN: the click is taken on touch-down, not on
                            // release.
                            case 0:
                                long clickTimeFromSplashStart;
                                SplashAdView.this.downX = event.getRawX();
                                SplashAdView.this.downY = event.getRawY();
                                clickTimeFromSplashStart = System.currentTimeMillis() - SplashAdView.this.startShowTime;
                                StringBuilder touchBuilder = StringOptimizer.obtainStringBuilder().append("onTouch, splash frameLayout click, downX: ").append(SplashAdView.this.downX).append(", downY: ").append(SplashAdView.this.downY).append(", isAdClicked: ").append(SplashAdView.this.adClicked).append(", clickTimeFromSplashStart: ").append(clickTimeFromSplashStart).append(", isAdPlayEndCalled: ").append(SplashAdView.this.isAdPlayEndCalled);
                                StringOptimizer.recycleStringBuilder(touchBuilder);
                                SLog.d("SplashAdView", touchBuilder.toString());
                                // Taps after the first click, or after the ad ended, are still
                                // consumed (true) so they do not fall through to views underneath,
                                // but they do nothing.
                                if (SplashAdView.this.adClicked || SplashAdView.this.isAdPlayEndCalled) {
                                    return true;
                                }
                                // The flag is set before the ping and the jump so a second
                                // touch-down arriving during the jump cannot click again.
                                SplashAdView.this.adClicked = true;
                                SplashReporter.getInstance2().pingClick(SplashAdView.this.ad.getTadOrder(), true);
                                SplashAdView.this.jumpToAdLandingPage(SplashAdView.this.ad.getMaterialUrl(), SplashAdView.this.downX, SplashAdView.this.downY, clickTimeFromSplashStart);
                                return true;
                            default:
                                // Every other action is consumed as well, so the frame keeps the
                                // whole gesture.
                                return true;
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the skip view unless the order's forceDeepLink is set, and shows the bottom logo
     * unless the order's skippable flag is set. Both views come from splashLayout, and the skip
     * view is placed with the bottomMargin computed earlier in processClickable.
     */
    private void showSkipAndLogo() {
        if (this.ad == null || this.ad.getTadOrder() == null) {
            SLog.d("SplashAdView", "showSkipAndLogo, mAd == null || mAd.getOrder() == null");
            return;
        }
        boolean hideSplashSkip = this.ad.getTadOrder().forceDeepLink;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("showSkipAndLogo, hideSplashSkip: ").append(hideSplashSkip);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (!hideSplashSkip) {
            // The skip view is laid out with the target URL of the ad, so the layout can adapt the
            // skip area to it.
            this.splashLayout.layoutSkip(this.bottomMargin, this.ad.getTargetUrl());
            this.skipImg = this.splashLayout.getSkipView();
            if (this.skipImg == null) {
                SLog.v("SplashAdView", "showSkipAndLogo, mSkipImg got null");
            } else {
                this.skipImg.setVisibility(View.VISIBLE);
                this.skipImg.setOnClickListener(new OnClickListener() {
                    public void onClick(View arg0) {
                        SplashAdView.this.onUserSkip();
                    }
                });
            }
        }
        this.bottomLogo = this.splashLayout.getBottomLogo();
        if (this.bottomLogo == null) {
            SLog.v("SplashAdView", "showSkipAndLogo, mBottomLogo got null");
            return;
        }
        boolean hideLogo = this.ad.getTadOrder().skippable;
        StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("showSkipAndLogo, hideLogo: ").append(hideLogo);
        StringOptimizer.recycleStringBuilder(builder1);
        SLog.d("SplashAdView", builder1.toString());
        if (hideLogo) {
            // GONE rather than INVISIBLE, so the hidden logo takes no layout space.
            this.bottomLogo.setVisibility(GONE);
        } else {
            this.bottomLogo.setVisibility(VISIBLE);
        }
    }

    /**
     * Full dispatch for a user tap: ignoreNoneH5 is false, so canvas, app and mini-program targets
     * are all tried before the plain URL.
     */
    private void jumpToAdLandingPage(String adUrl, float downX, float downY, long timeSinceStart) {
        jumpToAdLandingPageIgnoreH5(adUrl, downX, downY, timeSinceStart, false);
    }

    /**
     * Picks the click target in priority order: a canvas page when the order has miniProgramId or
     * canvasVerticalUrl; otherwise, with no miniProgramUsername, an external app when
     * openAppEnable is set and the app can be opened; with a miniProgramUsername, a mini program
     * when WeChat is installed; each failed branch falls back to processNormalJump. With
     * ignoreNoneH5 true every special branch is skipped and the URL goes straight to
     * processNormalJump.
     */
    private void jumpToAdLandingPageIgnoreH5(final String url, final float downX, final float downY, long timeSinceStart, boolean ignoreNoneH5) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("jumpToAdLandingPage invoked: url = ").append(url).append(", ignoreNoneH5: ").append(ignoreNoneH5);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        // Reset so that onAdJump below reports the start of this jump to the callback even if an
        // earlier jump already did.
        this.adJumpedStartedCallbacked = false;
        SplashReporter.getInstance2().fillSplashAdClicked(this.ad.getTadOrder(), downX, downY, timeSinceStart);
        final TadOrder order = this.ad.getTadOrder();
        if (order != null && ((!TextUtils.isEmpty(order.miniProgramId) || !TextUtils.isEmpty(order.canvasVerticalUrl)) && !ignoreNoneH5)) {
            SLog.d("SplashAdView", "jumpToAdLandingPage, openCanvasLandingPage.");
            onAdJump();
            // The splash is dismissed 500 ms later only when the canvas page opened; otherwise the
            // countdown keeps running and closes it.
            if (openCanvasLandingPage(this.context, order)) {
                dismissSplashWithHandler(500L);
            }
        } else if (order == null || TextUtils.isEmpty(order.miniProgramUsername) || ignoreNoneH5) {
            if (order != null && order.openAppEnable && !ignoreNoneH5) {
                boolean canOpenApp = OpenAppUtil.isOpenAppEnable(order, this.context);
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("jumpToAdLandingPage, openApp, canOpenApp: ").append(canOpenApp);
                StringOptimizer.recycleStringBuilder(builder1);
                SLog.d("SplashAdView", builder1.toString());
                if (canOpenApp) {
                    final SplashState.OrderLoader customOpenAppListener = SplashState.getOrderLoader();
                    StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append("jumpToAdLandingPage, openApp, onOpenCustomLandingPageListener: ").append(customOpenAppListener);
                    StringOptimizer.recycleStringBuilder(builder2);
                    SLog.d("SplashAdView", builder2.toString());
                    // With a host order loader, the order is handed over and no dismissal is
                    // scheduled here; the countdown or the host closes the splash.
                    if (customOpenAppListener != null) {
                        onAdJump();
                        customOpenAppListener.loadOrder(url, order, new SplashState.AdOrderInfo() {
                        });
                    } else {
                        // Without a loader, a confirmation dialog opens the app. Confirming
                        // reports and dismisses after 500 ms; cancelling dismisses at once. The
                        // dialog is kept so doAdPlayEnd can close it if the splash ends first.
                        this.openAppDialog = OpenAppUtil.openAppWithDialog(this.context, order.openAppScheme, order.openAppName, new OpenAppUtil.OpenAppWithDialogListener() {
                            public void onOpenSuccess(boolean isOpenSucc) {
                                SLog.d("SplashAdView", "jumpToAdLandingPage, openApp, onOpenSuccess");
                                SplashAdView.this.onAdJump();
                                SplashReporter.getInstance2().pingMind(order, "1000021");
                                SplashReporter.getInstance2().fillOpenApp(1356, order, "0");
                                SplashAdView.this.dismissSplashWithHandler(500L);
                            }

                            public void onOpenCancel() {
                                SLog.d("SplashAdView", "jumpToAdLandingPage, openApp, onOpenCancel");
                                SplashAdView.this.dismissSplashImmediately();
                                SplashReporter.getInstance2().pingMind(order, "1000020");
                                SplashReporter.getInstance2().fillOpenApp(1357, order, "0");
                            }
                        });
                        StringBuilder builder3 = StringOptimizer.obtainStringBuilder().append("jumpToAdLandingPage, openApp, openAppDialog: ").append(this.openAppDialog);
                        StringOptimizer.recycleStringBuilder(builder3);
                        SLog.d("SplashAdView", builder3.toString());
                        // Stops the countdown while the dialog waits for the user and arms a force
                        // close after the dialog timeout, so an unanswered dialog still ends the
                        // splash.
                        processOpenExternalDialogSplashPause(SplashConfig.getInstance().getMiniProgramDialogTimeout());
                    }
                    // Returning here skips the normal-jump fallback below, which is only for apps
                    // that are enabled but cannot be opened.
                    return;
                }
                // The order wants an app but it cannot be opened: fall back to the plain URL and
                // report the failed open.
                onAdJump();
                processNormalJump(url);
                SplashReporter.getInstance2().pingMind(order, "1000019");
                SplashReporter.getInstance2().fillOpenApp(1358, order, "0");
            } else {
                onAdJump();
                processNormalJump(url);
            }
        } else {
            SLog.d("SplashAdView", "jumpToAdLandingPage, openMiniPorgrame.");
            // Without WeChat the mini program cannot open, so the else branch falls back to the
            // plain URL and reports it as not opened.
            if (WechatManager.getInstance().isWeixinInstalled()) {
                final SplashState.OrderLoader customOpenAppListener2 = SplashState.getOrderLoader();
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("jumpToAdLandingPage, openMiniPorgrame, onOpenCustomLandingPageListener: ").append(customOpenAppListener2);
                StringOptimizer.recycleStringBuilder(builder1);
                SLog.d("SplashAdView", builder1.toString());
                if (customOpenAppListener2 != null) {
                    onAdJump();
                    customOpenAppListener2.loadOrder(url, order, new SplashState.AdOrderInfo() {
                    });
                } else {
                    // The mini program is opened through a confirmation dialog whose listener is
                    // kept in openAppDialog, like the app dialog, so the end of the splash can
                    // dismiss it.
                    this.openAppDialog = WechatMiniProgramManager.getInstance().openMiniProgramWithDialog(this.context, order.miniProgramUsername, order.miniProgramPath, null, null, order.miniProgramEnv, new OpenMiniProgramDialogListener() {
                        public void onComfirm() {
                            SLog.d("SplashAdView", "jumpToAdLandingPage, openMiniPorgrame, onComfirm");
                            // Only the jump callback fires on confirm; the splash is dismissed in
                            // onOpenMiniProgramResult once the result is known.
                            SplashAdView.this.onAdJump();
                        }

                        public QADMiniProgramActionHandler.ResultInfo getResultInfo() {
                            return null;
                        }

                        public void onCancel() {
                            SLog.d("SplashAdView", "jumpToAdLandingPage, openMiniPorgrame, onCancel");
                            SplashReporter.getInstance2().pingMind(order, "1000012");
                            SplashReporter.getInstance2().fillOpenApp(1357, order, "1");
                            SplashAdView.this.dismissSplashImmediately();
                        }

                        public void onOpenMiniProgramResult(boolean isMiniProgramOpened) {
                            StringBuilder resultBuilder = StringOptimizer.obtainStringBuilder().append("jumpToAdLandingPage, openMiniPorgrame, onOpenMiniProgramResult, isMiniProgramOpened: ").append(isMiniProgramOpened);
                            StringOptimizer.recycleStringBuilder(resultBuilder);
                            SLog.d("SplashAdView", resultBuilder.toString());
                            // On success the splash closes 500 ms later; on failure the plain URL
                            // is opened instead and the miss is reported.
                            if (isMiniProgramOpened) {
                                SplashReporter.getInstance2().pingMind(order, "1000013");
                                SplashReporter.getInstance2().fillOpenApp(1356, order, "1");
                                SplashAdView.this.dismissSplashWithHandler(500L);
                                return;
                            }
                            SplashAdView.this.processNormalJump(url);
                            SplashReporter.getInstance2().pingMind(order, "1000011");
                            SplashReporter.getInstance2().fillOpenApp(1358, order, "1");
                        }
                    });
                    StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append("jumpToAdLandingPage, openMiniPorgrame, miniProgramDialog: ").append(this.openAppDialog);
                    StringOptimizer.recycleStringBuilder(builder2);
                    SLog.d("SplashAdView", builder2.toString());
                    processOpenExternalDialogSplashPause(SplashConfig.getInstance().getMiniProgramDialogTimeout());
                }
            } else {
                onAdJump();
                processNormalJump(url);
                SplashReporter.getInstance2().pingMind(order, "1000011");
                SplashReporter.getInstance2().fillOpenApp(1358, order, "1");
            }
        }
    }

    /**
     * Opens the plain target. When getDisplayDuration returns 1 or 2 the ad's server data is used
     * as an intent URI; otherwise a web URL, or an empty one, goes to jumpH5, and anything else is
     * treated as an app scheme URI. The title-bar handler gets the first chance at intent URIs,
     * and processJumpApp is the default.
     */
    private void processNormalJump(String url) {
        int openType = this.ad.getDisplayDuration();
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("processNormalJump, openType: ").append(openType).append(", url: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (openType == 2 || openType == 1) {
            try {
                String serverData = this.ad.getServerData();
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("processNormalJump, handleIntentUri, openParams: ").append(serverData);
                StringOptimizer.recycleStringBuilder(builder1);
                SLog.d("SplashAdView", builder1.toString());
                // If handleIntentUri returns true it has handled the URI, so processJumpApp is not
                // called.
                if (this.titleBarListener == null || !this.titleBarListener.handleIntentUri(getContext(), serverData)) {
                    processJumpApp(serverData);
                }
            } catch (Throwable e) {
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("processNormalJump, Splash Click ERROR: ").append(e);
                StringOptimizer.recycleStringBuilder(builder1);
                SLog.e(builder1.toString());
            }
            // The dismissal is scheduled even after an exception, so a failed jump does not leave
            // the splash stuck.
            dismissSplashWithHandler(500L);
        } else if (TextUtils.isEmpty(url) || TadUtil.isWebUrl(url)) {
            // An empty URL goes to jumpH5 too, which does nothing with it, so the countdown alone
            // closes the splash.
            jumpH5(url);
        } else {
            SLog.d("SplashAdView", "processNormalJump, open scheme uri.");
            if (this.titleBarListener == null || !this.titleBarListener.handleIntentUri(getContext(), url)) {
                processJumpApp(url);
            }
            dismissSplashWithHandler(500L);
        }
    }

    /**
     * Opens a web landing page. An empty URL does nothing. The order of choice is: the SPA check
     * when it is registered and the order's spaType is 2 or 3, then the order filter listener,
     * then the system browser when the configured way is 0, then a landing activity when either
     * config enables it, and last an in-view landing page.
     */
    private void jumpH5(String url) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("jumpH5, url: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (!TextUtils.isEmpty(url)) {
            final SplashState.OrderFilter listener = SplashState.getOrderFilter();
            SplashState.SpaCheck filterSpaParamsListener = SplashState.getSpaCheck();
            TadOrder order = this.ad.getTadOrder();
            SpaParams spaParams2 = null;
            if (order != null) {
                spaParams2 = order.spaParams;
            }
            StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("jumpH5, onOpenLandingPageListener: ").append(listener).append(", onOpenSpaLandingPageListener: ").append(filterSpaParamsListener).append(", spaParams: ").append(spaParams2);
            StringOptimizer.recycleStringBuilder(builder1);
            SLog.d("SplashAdView", builder1.toString());
            // The SPA check is used only when it is registered, the order has SPA params and the
            // type is 2 or 3; every other case reaches the listener or the built-in pages.
            if (filterSpaParamsListener == null || spaParams2 == null || (spaParams2.spaType != 2 && spaParams2.spaType != 3)) {
                if (listener != null) {
                    SLog.d("SplashAdView", "jumpH5, use onOpenLandingPageListener.");
                    // The splash is dismissed only if the filter accepts the URL; if it declines,
                    // the countdown keeps running.
                    if (listener.accept(url, order)) {
                        dismissSplashWithHandler(500L);
                    }
                } else if (AppAdCoreConfig.getInstance().getOpenLandingPageWay() == 0) {
                    SLog.d("SplashAdView", "jumpH5, use system browser.");
                    openSystemBrowser(url);
                } else {
                    AdShareInfo share;
                    Intent i;
                    Class<?> adPageClass;
                    SLog.d("SplashAdView", "jumpH5, use AdLandingPage.");
                    final boolean canJump = order.enabled;
                    share = order.shareInfo;
                    StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append("jumpH5, shareInfo: ").append(share);
                    StringOptimizer.recycleStringBuilder(builder2);
                    SLog.d("SplashAdView", builder2.toString());
                    boolean isUseLandingActivty = SplashConfig.getInstance().isUseLandingActivity();
                    boolean isCoreOpen = TadConfig.getInstance().isUseLandingActivity();
                    StringBuilder builder3 = StringOptimizer.obtainStringBuilder().append("jumpH5, useLandingActivity: ").append(isUseLandingActivty).append(", isUseLandingActivty: ").append(isCoreOpen);
                    StringOptimizer.recycleStringBuilder(builder3);
                    SLog.d("SplashAdView", builder3.toString());
                    if (isUseLandingActivty || isCoreOpen) {
                        if (SplashState.splashViewClass == null) {
                            // A host-supplied activity class in SplashState replaces the default
                            // landing activity.
                            adPageClass = AdLandingPageActivity.class;
                        } else {
                            adPageClass = SplashState.splashViewClass;
                        }
                        StringBuilder builder4 = StringOptimizer.obtainStringBuilder().append("use landing activity, class: ").append(adPageClass);
                        StringOptimizer.recycleStringBuilder(builder4);
                        SLog.d("SplashAdView", builder4.toString());
                        i = new Intent(this.context, adPageClass);
                        i.putExtra("isFromSplash", true);
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which the activity start
                        // needs when context is not an Activity.
                        i.addFlags(268435456);
                        i.putExtra("AD_LANDING_PAGE_URL", url);
                        i.putExtra("AD_LANDING_PAGE_OERDER", order.description);
                        i.putExtra("AD_LANDING_PAGE_ORDER_ORIGIN", (Parcelable) order);
                        i.putExtra("original_from", false);
                        try {
                            this.context.startActivity(i);
                            dismissSplashWithHandler(500L);
                            return;
                        } catch (Throwable e2) {
                            SLog.e("SplashAdView", "jumpH5, jump to activity error.", e2);
                        }
                    }
                    SLog.d("SplashAdView", "jumpH5, use landing view.");
                    // The page is created once and reused; on a later call the enabled flag passed
                    // here is ignored.
                    createLandingPage(canJump);
                    this.landingPage.setShareInfo(share);
                    this.landingPage.setOid(order.title);
                    // The landing view is attached to the current activity over the splash; no
                    // dismissal is scheduled on this path.
                    this.landingPage.attachToCurrentActivity();
                    this.landingPage.loadWebView(url);
                }
            } else {
                SLog.d("SplashAdView", "jumpH5, use onOpenSpaLandingPageListener.");
                if (filterSpaParamsListener.check(url, spaParams2)) {
                    dismissSplashWithHandler(500L);
                }
            }
        }
    }

    /**
     * Opens the URL with an ACTION_VIEW intent; a null URL is ignored. When no activity can handle
     * it the splash is dismissed at once; after a successful start the splash is left to its
     * countdown.
     */
    private void openSystemBrowser(String url) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("openSystemBrowser invoked: url = ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (url != null) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                this.context.startActivity(intent);
            } catch (ActivityNotFoundException e1) {
                SLog.d("SplashAdView", "openSystemBrowser exception");
                this.isRecycled = false;
                dismissSplashImmediately();
            }
        }
    }

    private void createLandingPage(boolean enabled) {
        if (this.landingPage == null) {
            this.landingPage = new TadPage(this.context, null, true, enabled, this.titleBarListener, this.ad.getTadOrder());
        }
    }

    /**
     * Called when the rich-media page has finished loading. It is one-shot: with a progress
     * listener it hands over to the host animation, and informSplashAnimFinished later starts
     * playback; without one it starts the countdown and plays at once.
     */
    public void onRichMediaPageLoaded() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onRichMediaPageLoaded cost: ").append(System.currentTimeMillis() - this.startLoadTime).append(", pageLoaded: ").append(this.isPageLoaded);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (!this.isPageLoaded) {
            this.isPageLoaded = true;
            if (SplashState.getProgressListener() != null) {
                callPreSplashAnim();
                return;
            }
            // The countdown starts before playback, so the load time is not added to the time the
            // splash stays up.
            dismissSplashWithCountDownRunnable(this.startHomeTaskDelay);
            startH5Play();
        }
    }

    /**
     * Starts mraid playback, shows the rich-media view and hides the welcome image that covered
     * the screen while the page loaded. Type 2 in layoutOtherUI means no tap listener on the
     * frame.
     */
    private void startH5Play() {
        if (this.mraidAdView != null) {
            this.mraidAdView.startPlay("splash");
            this.mraidAdView.setVisibility(View.VISIBLE);
        }
        if (this.splashLayout != null) {
            this.splashLayout.hideWelcomeImage();
        }
        layoutOtherUI(2);
    }

    /**
     * Ends the ad once; later calls only log. It closes a pending open-app or mini-program dialog
     * and reports it with open type "0" for an app order or "1" for a mini-program order, stops
     * the countdown, files the finish report, schedules the full-screen exit (message 7) after 500
     * ms, starts recycling, cancels the force close (message 5), drops the bitmap and the touch
     * listener, and flushes the reports.
     */
    private void doAdPlayEnd() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doAdPlayEnd, mHandler: ").append(this.handler).append(", recycled: ").append(this.isRecycled).append(", isNormalFinish: ").append(this.normalFinish).append(", isAdPlayEndCalled: ").append(this.isAdPlayEndCalled);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (!this.isAdPlayEndCalled) {
            // Set first, so the touch listener and onUserSkip, which check this flag, ignore input
            // while the end is being processed.
            this.isAdPlayEndCalled = true;
            if (this.openAppDialog != null && this.openAppDialog.isShowing()) {
                this.openAppDialog.dismiss();
                TadOrder order = this.ad.getTadOrder();
                if (order != null) {
                    String openType = null;
                    if (order.openAppEnable) {
                        openType = "0";
                    } else if (!TextUtils.isEmpty(order.miniProgramUsername)) {
                        openType = "1";
                    }
                    if (openType != null) {
                        SplashReporter.getInstance2().fillOpenApp(1359, order, openType);
                    }
                }
            }
            if (this.countDownRunnable != null && this.countDownRunnable.running) {
                this.countDownRunnable.stopCountDown();
            }
            if (this.normalFinish) {
                SplashReporter.getInstance2().fillResourceCheck(1353, this.ad.getTadOrder(), System.currentTimeMillis() - this.startShowTime);
            }
            if (this.handler != null) {
                // Full-screen mode is left 500 ms later rather than at once, so the system bars do
                // not reappear while the splash is still on screen.
                this.handler.sendEmptyMessageDelayed(7, 500L);
            }
            if (!this.isRecycled) {
                scheduleRecycle();
            }
            if (this.handler != null) {
                this.handler.removeMessages(5);
            }
            if (this.ad != null) {
                this.ad.clearBitmap();
            }
            if (this.splashFrameLayout != null) {
                SLog.d("SplashAdView", "onAdPlayEnd, remove frameLayout click listener.");
                // The listener is removed so a tap during the dismissal cannot start a click or
                // jump.
                this.splashFrameLayout.setOnTouchListener(null);
            }
            if (this.ad != null) {
                SplashReporter.getInstance2().mergePreBody(this.ad.splashUrl);
            }
            SplashReporter.getInstance2().reportNow();
            SplashTimeRecorder.printReport();
        }
    }

    /**
     * Entry point for every ending that is not a user skip, reached by messages 1 and 5 and by a
     * failed bitmap or video. onTick(0) is delivered on every call, even when doAdPlayEnd did
     * nothing because the end already ran.
     */
    void forceAdPlayEnd() {
        doAdPlayEnd();
        if (this.splashCallback != null) {
            this.splashCallback.onTick(0);
        }
    }

    /**
     * Handles the skip view. It counts only the first skip before the end, clears normalFinish so
     * no finish report is filed, reports the skip delay since startShowTime, ends the ad and tells
     * the callback with onTick(1).
     */
    private void onUserSkip() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onUserSkip, isAdSkiped: ").append(this.adSkiped).append("isAdPlayEndCalled: ").append(this.isAdPlayEndCalled);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (!this.adSkiped && !this.isAdPlayEndCalled) {
            this.adSkiped = true;
            this.normalFinish = false;
            long skipTime = System.currentTimeMillis() - this.startShowTime;
            StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("onUserSkip, skipTimeFromSplashStart: ").append(skipTime);
            StringOptimizer.recycleStringBuilder(builder1);
            SLog.d("SplashAdView", builder1.toString());
            SplashReporter.getInstance2().fillResourceCheck(1352, this.ad.getTadOrder(), skipTime);
            doAdPlayEnd();
            if (this.splashCallback != null) {
                this.splashCallback.onTick(1);
            }
        }
    }

    /**
     * Marks that a jump started: on its first call for the current jump it notifies the callback
     * and releases the video player after a delay, so the audio stops while the landing target
     * opens.
     */
    private void onAdJump() {
        if (!this.adJumpedStartedCallbacked) {
            this.adJumpedStartedCallbacked = true;
            SLog.d("SplashAdView", "onAdJump");
            if (this.splashCallback != null) {
                this.splashCallback.onStart();
            }
            releaseMediaPlayerDelayed();
        }
    }

    /**
     * Receivers and registry entry are dropped now. Bitmap and rich media release waits for
     * message 3 after at least 1000 ms, or after com.tencent.tads.splash.SplashConfig.requestTime when larger. That
     * message is sent only if there is something left to release.
     */
    private void scheduleRecycle() {
        // For example, requestTime 600 gives a 1000 ms delay and 2500 gives 2500 ms.
        int i = 1000;
        this.isRecycled = true;
        unregisterConnectionReceiver();
        this.connectionReceiver = null;
        releaseMediaPlayerDelayed();
        ReferenceRegistry.unregister(this.reference);
        // Message 3 is needed only while a live bitmap or an mraid view remains; otherwise nothing
        // is left for recycle to free.
        if (this.bm != null && !this.bm.isRecycled() || this.mraidAdView != null) {
            if (this.mraidAdView != null) {
                // The mraid view is detached from this view now, so its callbacks stop reaching
                // the ended splash, while its destroy waits for recycle.
                clearRichMediaAdView();
            }
            if (com.tencent.tads.splash.SplashConfig.requestTime >= 1000) {
                i = com.tencent.tads.splash.SplashConfig.requestTime;
            }
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("recycle, MSG_RECYCLE delay: ").append(i);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d("SplashAdView", builder.toString());
            this.handler.sendEmptyMessageDelayed(3, (long) i);
        }
    }

    private void clearRichMediaAdView() {
        this.mraidAdView.setRichMediaAdView(null);
    }

    /**
     * Frees what scheduleRecycle left behind: it destroys the mraid view, deletes the folder
     * unpacked from a zip splash, and detaches and drops the bitmap.
     */
    void recycle() {
        SLog.d("SplashAdView", "recycle");
        if (this.mraidAdView != null) {
            this.mraidAdView.destroy();
            String splashId = this.ad.getSplashId();
            // The unpacked files sit in a folder named after the archive without its extension;
            // for example "/a/b/ad.zip" maps to "/a/b/ad" followed by the file separator. Other
            // splash ids have no folder to delete.
            if (splashId.endsWith(".zip")) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(splashId.substring(0, splashId.length() - 4)).append(File.separator);
                StringOptimizer.recycleStringBuilder(builder);
                String h5TmpDir = builder.toString();
                try {
                    AdCoreUtils.deleteFile(new File(h5TmpDir));
                } catch (Exception e) {
                    StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("Unzip h5file ERROR: ").append(e);
                    StringOptimizer.recycleStringBuilder(builder1);
                    SLog.e("SplashAdView", builder1.toString());
                }
            }
            this.mraidAdView = null;
        }
        if (this.bm != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("recycle:").append(this.splashImageView);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d("SplashAdView", builder.toString());
            if (this.splashImageView != null) {
                // The image view lets go of the bitmap before the field is cleared, so nothing
                // still draws a bitmap this view has dropped.
                this.splashImageView.setImageBitmap(null);
            }
            StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("recycle:").append(this.bm);
            StringOptimizer.recycleStringBuilder(builder1);
            SLog.d("SplashAdView", builder1.toString());
            this.bm = null;
        }
    }

    /**
     * Adds the image frame to this view, filling it (-1 is MATCH_PARENT). It is first removed from
     * any earlier parent, because a view with a parent cannot be added again.
     */
    private void showSplashViewAd() {
        SLog.d("SplashAdView", "showSplashViewAd invoked");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        TadUtil.removeFromParent(this.splashFrameLayout);
        addView(this.splashFrameLayout, params);
    }

    /**
     * This and the rich-media interface methods that follow are not supported for the splash: they
     * log an error or do nothing and return empty or zero values.
     */
    public String getParams() {
        SLog.e("SplashAdView", "UnsupportedOperationException for splash h5 ad: getParams");
        return "";
    }

    public float getVideoPlayedProgress() {
        SLog.e("SplashAdView", "UnsupportedOperationException for splash h5 ad: getProgress");
        return 0.0f;
    }

    public int getPlayedPosition() {
        return 0;
    }

    public void seekVideo(int position) {
    }

    public void pause() {
        SLog.e("SplashAdView", "UnsupportedOperationException for splash h5 ad: pause");
    }

    public void resume() {
        SLog.e("SplashAdView", "UnsupportedOperationException for splash h5 ad: resume");
    }

    public void setObjectViewable(int id, boolean viewable) {
        SLog.e("SplashAdView", "UnsupportedOperationException for splash h5 ad: setObjectViewable");
    }

    public void getUrlsForVids(String[] vids, String callbackId) {
        SLog.e("SplashAdView", "UnsupportedOperationException for splash h5 ad: getUrlsForVids");
    }

    public void richMediaViewPing() {
        SLog.e("SplashAdView", "UnsupportedOperationException for splash h5 ad: richMediaViewPing");
    }

    public void richMediaClickPing(boolean fromVideo) {
    }

    public void onH5StageReady() {
        SLog.e("SplashAdView", "UnsupportedOperationException for splash h5 ad: stageReady");
    }

    /**
     * Mraid click. It shares the adClicked guard with the frame tap. An empty or "undefined" URL
     * falls back to the material URL with the full dispatch; an explicit URL is opened only as a
     * plain jump. If the material URL is empty too, the click is still counted and pinged but no
     * jump follows. The -1 coordinates mark a click with no touch position.
     */
    public void viewMore(String url) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("mraid viewMore:").append(url).append(", isAdClicked: ").append(this.adClicked);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (!this.adClicked) {
            this.adClicked = true;
            SplashReporter.getInstance2().pingClick(this.ad.getTadOrder(), true);
            String clickUrl = url;
            boolean ignoreNoneH5 = true;
            if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("undefined")) {
                clickUrl = this.ad.getMaterialUrl();
                ignoreNoneH5 = false;
                if (TextUtils.isEmpty(clickUrl)) {
                    return;
                }
            }
            jumpToAdLandingPageIgnoreH5(clickUrl, -1.0f, -1.0f, System.currentTimeMillis() - this.startShowTime, ignoreNoneH5);
        }
    }

    /**
     * Removing the rich ad is handled as a request from the H5 content to skip it, which dismisses
     * the splash at once.
     */
    public void removeRichAd() {
        onH5SkipAd();
    }

    public void onH5SkipAd() {
        SLog.d("SplashAdView", "onH5SkipAd invoked");
        dismissSplashImmediately();
    }

    public void setRichmediaVideoPlaying(boolean isPlaying) {
    }

    public String getAnchorInfoJson() {
        return null;
    }

    public String getUserKey() {
        return TadUtil.readUserData();
    }

    /**
     * Stops the countdown and the pending force close without ending the ad, and tells the splash
     * listener that the countdown finished. processOpenExternalDialogSplashPause uses it to freeze
     * the splash while a dialog waits.
     */
    public void cancelSplashAdCountdown() {
        SLog.d("SplashAdView", "cancelSplashAdCountdown");
        if (this.countDownRunnable != null && this.countDownRunnable.running) {
            this.countDownRunnable.stopCountDown();
        }
        if (this.handler != null) {
            SLog.d("SplashAdView", "removeMessages MSG_FORCE_CLOSE");
            this.handler.removeMessages(5);
        }
        SplashState.SplashListener splashListener = SplashState.getSplashListener();
        if (splashListener != null) {
            splashListener.onFinish();
        }
    }

    /**
     * Opens a canvas page requested by the rich media. The URL comes from the argument unless it
     * is empty or "undefined", then from canvasVerticalUrl, then from miniProgramId. The click is
     * pinged before the null check on the ad. The splash is dismissed at once only if the page
     * opened.
     */
    public void openCanvasAd(String canvasUrl) {
        SplashReporter.getInstance2().pingClick(this.ad.getTadOrder(), true);
        String orderTitle = null;
        String soid = null;
        String orderCanvasVerticalUrl = null;
        String orderCanvasHorizontalUrl = null;
        if (!(this.ad == null || this.ad.getTadOrder() == null)) {
            TadOrder order = this.ad.getTadOrder();
            orderTitle = order.title;
            soid = order.adId;
            orderCanvasVerticalUrl = order.canvasVerticalUrl;
            orderCanvasHorizontalUrl = order.miniProgramId;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("openCanvasAd, url: ").append(canvasUrl).append(", oid: ").append(orderTitle).append(", soid: ").append(soid).append(", orderCanvasVerticalUrl: ").append(orderCanvasVerticalUrl).append(", orderCanvasHorizontalUrl: ").append(orderCanvasHorizontalUrl);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (!TextUtils.isEmpty(canvasUrl) && !canvasUrl.equalsIgnoreCase("undefined")) {
            orderCanvasVerticalUrl = canvasUrl;
        } else if (TextUtils.isEmpty(orderCanvasVerticalUrl)) {
            orderCanvasVerticalUrl = orderCanvasHorizontalUrl;
            SLog.d("SplashAdView", "url & orderCanvasVerticalUrl is empty, use order canvas horizontal url.");
        } else {
            SLog.d("SplashAdView", "url is empty, use order canvas vertical url.");
        }
        onAdJump();
        boolean isCanvasOpenSuccess = CanvasAdManager.getInstance().openCanvasLandingPage(this.context, orderCanvasVerticalUrl, null, orderTitle, soid);
        StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("openCanvasAd, isCanvasOpenSuccess: ").append(isCanvasOpenSuccess);
        StringOptimizer.recycleStringBuilder(builder1);
        SLog.d("SplashAdView", builder1.toString());
        if (isCanvasOpenSuccess) {
            dismissSplashImmediately();
        }
    }

    /**
     * Arms message 5 as a safety close after the expected lifetime plus the configured grace
     * period in seconds. For example, a lifetime of 5000 ms and a delay of 2 gives a close at 7000
     * ms. A pending force close is replaced, and a negative value for either part arms nothing.
     */
    public void forceCloseSplash(long timelife) {
        long splashForceCloseDelay = SplashConfig.getInstance().getSplashForceCloseDelay() * 1000;
        if (this.handler != null && timelife >= 0 && splashForceCloseDelay >= 0) {
            long totalDelay = timelife + splashForceCloseDelay;
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("forceCloseSplash, timelife: ").append(timelife).append(", splashForceCloseDelay: ").append(splashForceCloseDelay).append(", totalDelay: ").append(totalDelay);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d("SplashAdView", builder.toString());
            this.handler.removeMessages(5);
            this.handler.sendEmptyMessageDelayed(5, totalDelay);
        }
    }

    /**
     * Starts or retimes the countdown. The runnable is created once and reused: if it is already
     * running only its lifetime changes, which the loop reads on its next tick; otherwise it is
     * started on the pool. A lifetime of 0 or less dismisses at once.
     */
    private void dismissSplashWithCountDownRunnable(long timeLife) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("dismissSplashWithCountDownRunnable, timelife: ").append(timeLife);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (timeLife > 0) {
            if (this.countDownRunnable == null) {
                this.countDownRunnable = new CountDownRunnable(timeLife);
            } else {
                this.countDownRunnable.setTimeLife(timeLife);
            }
            if (!this.countDownRunnable.running) {
                WorkThreadManager.getInstance().getCachedThreadPool().execute(this.countDownRunnable);
                return;
            }
            return;
        }
        dismissSplashImmediately();
    }

    public void dismissSplashImmediately() {
        SLog.d("SplashAdView", "dismissSplashImmediately");
        dismissSplashWithHandler(0L);
    }

    /**
     * Message 1 reaches forceAdPlayEnd through the handler. The force close (message 5) is
     * cancelled, since a dismissal is now scheduled.
     */
    private void dismissSplashWithHandler(long delay) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("dismissSplashWithHandler, delay: ").append(delay);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (delay > 0) {
            this.handler.sendEmptyMessageDelayed(1, delay);
        } else {
            this.handler.sendEmptyMessage(1);
        }
        this.handler.removeMessages(5);
    }

    /**
     * Returns the factor that fits the content over the display, using TadUtil.pendingCount as
     * display width and retryCount as display height. The content is scaled to cover the display,
     * and the ratio is the covering height over the content height. For example, 1080x1920 content
     * on 720x1280 gives 720 / 0.5625 = 1280 and a ratio of 1280/1920, about 0.667; on 1080x2400
     * the width-fitted height 1920 is less than 2400, so 2400/1920 = 1.25 is used.
     */
    private float calcResizeRatio(int contentWidth, int contentHeight) {
        if (contentWidth <= 0 && contentHeight <= 0) {
            // With no content size the height alone picks the base: heights up to 1280 are divided
            // by 1280, larger ones by 1920.
            return TadUtil.retryCount <= 1280 ? ((float) TadUtil.retryCount) / 1280.0f : ((float) TadUtil.retryCount) / 1920.0f;
        } else {
            float contentRatio = ((float) contentWidth) / (((float) contentHeight) * 1.0f);
            int displayWidth = TadUtil.pendingCount;
            int displayHeight = TadUtil.retryCount;
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("calcResizeRatio, displayWidth: ").append(displayWidth).append(", displayHeight: ").append(displayHeight);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d("SplashAdView", builder.toString());
            // Content that matches the display exactly needs no scaling.
            if (contentWidth == displayWidth && contentHeight == displayHeight) {
                return 1.0f;
            }
            int newHeight = (int) (((float) displayWidth) / contentRatio);
            if (newHeight < displayHeight) {
                int newWidth = (int) (((float) displayHeight) * contentRatio);
            } else {
                displayHeight = newHeight;
            }
            return ((float) displayHeight) / (((float) contentHeight) * 1.0f);
        }
    }

    /**
     * Fills the ad info texts. The secondary text shows the order's clickUrl when it is not empty.
     * The primary tag comes from the order's extraData: null shows a default label, "" or "0" hide
     * it, and any other value is shown as given. For types 1 and 2 with needLogoCover set, a
     * preload note is appended to a visible tag or shown alone, which also makes a hidden tag
     * visible.
     */
    private void showTag() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("showTag, mSplashLayout: ").append(this.splashLayout);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (this.splashLayout != null) {
            this.splashLayout.showAdInfo();
            StrokeTextView clickV = this.splashLayout.getSecondaryText();
            StrokeTextView tagV = this.splashLayout.getPrimaryText();
            if (this.ad != null && this.ad.getTadOrder() != null) {
                if (clickV != null) {
                    String dspName = this.ad.getTadOrder().clickUrl;
                    StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("showTag, dspName: ").append(dspName);
                    StringOptimizer.recycleStringBuilder(builder1);
                    SLog.d("SplashAdView", builder1.toString());
                    if (!TextUtils.isEmpty(dspName)) {
                        clickV.setShadowColor(2130706432);
                        clickV.setText(dspName);
                        clickV.setVisibility(View.VISIBLE);
                    }
                }
                if (tagV != null) {
                    int tagVisibility;
                    String logoTag = this.ad.getTadOrder().extraData;
                    StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("showTag, adIcon: ").append(logoTag);
                    StringOptimizer.recycleStringBuilder(builder1);
                    SLog.d("SplashAdView", builder1.toString());
                    // For example, extraData "0" on a video ad with needLogoCover set hides the
                    // tag first, then the branch below shows the preload note alone.
                    if (logoTag == null) {
                        logoTag = "广告";
                        tagVisibility = 0;
                    } else if (!"".equalsIgnoreCase(logoTag) && !"0".equalsIgnoreCase(logoTag)) {
                        tagVisibility = 0;
                    } else {
                        tagVisibility = 8;
                    }
                    int splashType = this.ad.splashType;
                    if ((splashType == 1 || splashType == 2) && com.tencent.tads.splash.SplashConfig.needLogoCover) {
                        if (tagVisibility == 0) {
                            StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append(logoTag).append(" | ").append("已WIFI预加载");
                            StringOptimizer.recycleStringBuilder(builder2);
                            logoTag = builder2.toString();
                        } else {
                            logoTag = "已WIFI预加载";
                            tagVisibility = 0;
                        }
                    }
                    tagV.setText(logoTag);
                    tagV.setVisibility(tagVisibility);
                }
            }
        }
    }

    /**
     * Makes the splash visible and wires it. Full screen is entered here only without a progress
     * listener, because informSplashAnimFinished enters it after the host animation otherwise. The
     * order matters: processClickable computes the skip margin that showSkipAndLogo uses. The
     * impression is pinged once per view through reported.
     */
    private void layoutOtherUI(int splashDisplayType) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("layoutOtherUI, splashDisplayType: ").append(splashDisplayType);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (SplashState.getProgressListener() == null) {
            enterFullScreen();
        }
        showTag();
        processClickable(splashDisplayType);
        showSkipAndLogo();
        this.splashFrameLayout.setVisibility(View.VISIBLE);
        if (this.splashCallback != null) {
            this.splashCallback.onShow();
        }
        // After a video fallback the start time of the video is kept, so click and skip delays
        // count from when the video began.
        if (!this.hasShownVideo) {
            this.startShowTime = System.currentTimeMillis();
        }
        if (!this.reported) {
            SplashReporter.getInstance2().fillPing(this.ad.getTadOrder());
            this.reported = true;
        }
    }

    /**
     * Hides the system bars. 4098 is SYSTEM_UI_FLAG_IMMERSIVE_STICKY with
     * SYSTEM_UI_FLAG_HIDE_NAVIGATION, available from API 19. On an Activity it also sets the
     * window's FLAG_FULLSCREEN (1024) and FLAG_LAYOUT_NO_LIMITS (512), after recording whether
     * fullscreen was already on.
     */
    private void enterFullScreen() {
        if (SplashState.fullScreenEnabled && Build.VERSION.SDK_INT >= 19 && this.context != null) {
            SLog.d("SplashAdView", "enterFullScreen");
            setSystemUiVisibility(4098);
            if (this.context != null && (this.context instanceof Activity)) {
                WindowManager.LayoutParams attrs = ((Activity) this.context).getWindow().getAttributes();
                boolean isCurrentFullscreen = (attrs.flags & 1024) != 0;
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("enterFullScreen, isCurrentFullscreen: ").append(isCurrentFullscreen);
                StringOptimizer.recycleStringBuilder(builder);
                SLog.d("SplashAdView", builder.toString());
                if (isCurrentFullscreen) {
                    // The window was already fullscreen before the splash, so exitFullScreen must
                    // leave it that way.
                    this.needRestoreFullScreen = false;
                } else {
                    this.needRestoreFullScreen = true;
                }
                attrs.flags |= 1024;
                ((Activity) this.context).getWindow().setAttributes(attrs);
                ((Activity) this.context).getWindow().addFlags(512);
            }
        }
    }

    /**
     * Undoes enterFullScreen. It is reached through message 7, 500 ms after the end. The system UI
     * flags are cleared in all cases, but the window flags only when this view added fullscreen;
     * -1025 clears just FLAG_FULLSCREEN.
     */
    void exitFullScreen() {
        if (SplashState.fullScreenEnabled && Build.VERSION.SDK_INT >= 19 && this.context != null) {
            SLog.d("SplashAdView", "exitFullScreen");
            setSystemUiVisibility(0);
            if (this.context != null && (this.context instanceof Activity) && this.needRestoreFullScreen) {
                WindowManager.LayoutParams attrs = ((Activity) this.context).getWindow().getAttributes();
                attrs.flags &= -1025;
                ((Activity) this.context).getWindow().setAttributes(attrs);
                ((Activity) this.context).getWindow().clearFlags(512);
            }
        }
    }

    /**
     * Asks the host to play its pre-splash animation, passing the orientation and the skip margin
     * so the animation can end where the skip view will be. It runs at most once at a time.
     * isPortrait is false only for type 2. Message 8 after 4000 ms calls informSplashAnimFinished
     * if the host never reports back.
     */
    private void callPreSplashAnim() {
        boolean isPortrait = false;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("callPreSplashAnim, isPreSplashAnimFinish: ").append(this.preSplashAnimFinished).append(", isCallingPreSplashAnim: ").append(this.callingPreSplashAnim);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (!this.callingPreSplashAnim) {
            SplashState.ProgressListener listener = SplashState.getProgressListener();
            if (listener != null) {
                this.preSplashAnimFinished = false;
                this.callingPreSplashAnim = true;
                calcSkipBottomMargin(-1, -1, -1.0f);
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("callPreSplashAnim, onLoadAnim, mBottomMargin: ").append(this.bottomMargin);
                StringOptimizer.recycleStringBuilder(builder1);
                SLog.d("SplashAdView", builder1.toString());
                if (this.ad.splashType != 2) {
                    isPortrait = true;
                }
                if (this.handler != null) {
                    this.handler.sendEmptyMessageDelayed(8, 4000L);
                }
                SplashTimeRecorder.preAnimCallTime = System.currentTimeMillis();
                listener.onResult(isPortrait, this.bottomMargin);
                SplashReporter.getInstance2().fillCustom(40, "call app animation.");
            }
        }
    }

    /**
     * Continues once the host animation is done or message 8 times out. The timeout is cancelled
     * and the work runs once: the show start is reset, full screen is entered and the countdown
     * starts for the splash type. Types 1 and 2 get 500 ms extra; for example, a 5000 ms splash of
     * type 1 counts down 5500 ms, and a force close is armed at 5000 ms plus the configured grace
     * period.
     */
    public void informSplashAnimFinished() {
        SplashTimeRecorder.preAnimFinishTime = System.currentTimeMillis();
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("informSplashAnimFinished, isPreSplashAnimFinish: ").append(this.preSplashAnimFinished);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        this.handler.removeMessages(8);
        this.callingPreSplashAnim = false;
        if (!this.preSplashAnimFinished) {
            SplashReporter.getInstance2().fillCustom(41, "app inform animation finished.");
            this.preSplashAnimFinished = true;
            this.startShowTime = System.currentTimeMillis();
            StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("informSplashAnimFinished, mStartShowTime: ").append(this.startShowTime).append(", mStartHomeTaskDelay: ").append(this.startHomeTaskDelay);
            StringOptimizer.recycleStringBuilder(builder1);
            SLog.d("SplashAdView", builder1.toString());
            enterFullScreen();
            if (this.ad.splashType == 0) {
                dismissSplashWithCountDownRunnable(this.startHomeTaskDelay);
            } else if (this.ad.splashType == 1) {
                try {
                    StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append("informSplashAnimFinished, mVideoViewWrapper: ").append(this.videoViewWrapper);
                    StringOptimizer.recycleStringBuilder(builder2);
                    SLog.d("SplashAdView", builder2.toString());
                    // With no video wrapper the plain countdown starts and the return skips
                    // forceCloseSplash, so no safety close is armed on this path.
                    if (this.videoViewWrapper == null) {
                        dismissSplashWithCountDownRunnable(this.startHomeTaskDelay);
                        return;
                    }
                    this.videoViewWrapper.start();
                } catch (Throwable e) {
                    // A failed video start is only logged; the countdown below still runs so the
                    // splash closes.
                    StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append("mMediaPlayer start error.").append(e);
                    StringOptimizer.recycleStringBuilder(builder2);
                    SLog.e("SplashAdView", builder2.toString());
                }
                dismissSplashWithCountDownRunnable(this.startHomeTaskDelay + 500L);
            } else if (this.ad.splashType == 2) {
                startH5Play();
                dismissSplashWithCountDownRunnable(this.startHomeTaskDelay + 500L);
            } else {
                SLog.e("SplashAdView", "informSplashAnimFinished, splash type error.");
            }
            forceCloseSplash(this.startHomeTaskDelay);
        }
    }

    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onWindowVisibilityChanged, visibility: ").append(visibility);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        // 8 is GONE: once the window is hidden, volume broadcasts no longer need to reach the
        // player.
        if (8 == visibility) {
            unregisterVideoVolumeReceiver();
        }
    }

    /**
     * Opens the order's canvas page, preferring canvasVerticalUrl (vertical) and otherwise using
     * miniProgramId as a non-vertical URL. It returns false without a context, an order or either
     * URL.
     */
    private boolean openCanvasLandingPage(Context context, TadOrder order) {
        boolean isCanvasOpenSuccess = false;
        if (context == null || order == null) {
            SLog.d("SplashAdView", "openCanvasLandingPage, context == null || order == null.");
        } else if (TextUtils.isEmpty(order.miniProgramId) && TextUtils.isEmpty(order.canvasVerticalUrl)) {
            SLog.d("SplashAdView", "openCanvasLandingPage, no canvas url in order.");
        } else {
            String canvasUrl;
            boolean isVertical;
            if (TextUtils.isEmpty(order.canvasVerticalUrl)) {
                canvasUrl = order.miniProgramId;
                isVertical = false;
            } else {
                canvasUrl = order.canvasVerticalUrl;
                isVertical = true;
            }
            isCanvasOpenSuccess = CanvasAdManager.getInstance().openCanvasLandingPage(context, canvasUrl, Boolean.valueOf(isVertical), order.title, order.adId);
        }
        return isCanvasOpenSuccess;
    }

    /**
     * Opens a scheme URI with an ACTION_VIEW intent, but only when TadUtil allows the native jump.
     * A failing start is only logged; the callers schedule the dismissal themselves.
     */
    private void processJumpApp(String url) {
        boolean canJumpNativeApp = TadUtil.canJumpNativeApp(url);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("processJumpApp, open scheme uri, ServiceHander not implement, use default way, canJumpApp: ").append(canJumpNativeApp);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (canJumpNativeApp) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                getContext().startActivity(intent);
            } catch (Throwable e) {
                SLog.e("SplashAdView", "processJumpApp, open scheme error.", e);
            }
        }
    }

    /**
     * Freezes the splash while an external dialog waits: the countdown and the earlier force close
     * are cancelled, a new force close is armed after pauseTime seconds (10 gives 10000 ms), and a
     * type 1 video is paused. Nothing happens if the dialog could not be created.
     */
    private void processOpenExternalDialogSplashPause(int pauseTime) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("processOpenExternalDialogSplashPause, timeout: ").append(pauseTime).append(", openExternalAppDialog: ").append(this.openAppDialog);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashAdView", builder.toString());
        if (this.openAppDialog != null) {
            cancelSplashAdCountdown();
            this.pauseTimeout = pauseTime * 1000;
            this.pauseStartTime = System.currentTimeMillis();
            forceCloseSplash(this.pauseTimeout);
            if (this.ad.splashType == 1 && this.videoViewWrapper != null) {
                this.videoViewWrapper.pause();
            }
        }
    }

    /**
     * Makes the splash video follow the music stream volume. For example, with maxVolume 15 a
     * stream value of 9 sets both channels to 0.6. Repeated values and ratios outside 0..1 are
     * ignored, and setVolume errors are swallowed.
     */
    private class VolumeChangeReceiver extends BroadcastReceiver {
        SplashAdView splashAdView;
        private int lastVolume;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Stream type 3 is the music stream; changes on other streams do not touch the player.
            if (TadUtil.isEqualStrings("android.media.VOLUME_CHANGED_ACTION", intent.getAction())
                    && !(splashAdView.maxVolume <= 0.0F) && splashAdView.mediaPlayer != null
                    && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == 3) {
                int volume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1);
                if (volume != lastVolume) {
                    lastVolume = volume;
                    // follow the music stream volume, scaled to the player's 0..1 range
                    float ratio = volume / splashAdView.maxVolume;
                    if (ratio >= 0.0F && ratio <= 1.0F) {
                        try {
                            splashAdView.mediaPlayer.setVolume(ratio, ratio);
                        } catch (Throwable e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Countdown that runs on a pool thread. Every 200 ms it turns the remaining time into a whole
     * second count for the splash listener, files the 4 s and 2 s reports once each, and dismisses
     * the splash through the handler when the count reaches 0.
     */
    private class CountDownRunnable implements Runnable {
        private long startTime;
        private boolean running = false;
        private boolean reportedOverFour = false;
        private boolean reportedOverTwo = false;
        private long timeLife;

        private CountDownRunnable(long timeLife) {
            this.timeLife = timeLife;
        }

        @Override
        public void run() {
            startTime = System.currentTimeMillis();
            running = true;
            SplashState.SplashListener splashListener = SplashState.getSplashListener();
            // The cap is fixed when the loop starts; for example, 5500 ms gives 5, so the first
            // tick's round(0.4 + 5.5) = 6 is shown as 5.
            int timeLifeInt = (int) (timeLife / 1000.0F);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("CountDownRunnable, run, timeLifeInt: ").append(timeLifeInt);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d("SplashAdView", builder.toString());
            while (running) {
                if (timeLife > 0L && startTime > 0L) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Remaining seconds, measured from the start of the run with the current
                    // timeLife, so setTimeLife shifts the end without restarting. For example,
                    // timeLife 5000: after 1200 ms delta is 3.8 and count round(4.2) = 4; after
                    // 4700 ms, 0.3 gives 1; after 5100 ms, -0.1 gives 0.
                    float delta = (timeLife - currentTimeMillis + startTime) / 1000.0F;
                    int count = Math.round(0.4F + delta);
                    if (count > timeLifeInt) {
                        count = timeLifeInt;
                    }
                    StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("CountDownRunnable, delta: ").append(delta).append(", count: ").append(count).append(", timeLife: ").append(timeLife);
                    StringOptimizer.recycleStringBuilder(builder1);
                    SLog.d("SplashAdView", builder1.toString());
                    if (count >= 4) {
                        if (!reportedOverFour) {
                            reportedOverFour = true;
                            SplashReporter.getInstance2().fillCustom(29, "splash play count greater than 4s.");
                            if (SplashAdView.this.ad != null) {
                                SplashReporter.getInstance2().mergePreBody(SplashAdView.this.ad.splashUrl);
                            }
                        }
                    } else if (count >= 2 && !reportedOverTwo) {
                        reportedOverTwo = true;
                        SplashReporter.getInstance2().fillCustom(30, "splash play count greater than 2s and less then 4s.");
                    }
                    // Dismissal goes through the handler, so the end runs on the handler's thread;
                    // the loop stops and the listener gets a final 0.
                    if (count <= 0) {
                        SplashAdView.this.dismissSplashImmediately();
                        running = false;
                        count = 0;
                    }
                    if (splashListener != null) {
                        splashListener.onCountDown(count);
                    }
                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                // Reached when timeLife or startTime is not positive: the loop ends without
                // dismissing the splash.
                running = false;
            }
        }

        /**
         * The loop sees the flag at its next check, so it can run one more tick, up to 200 ms
         * later.
         */
        public synchronized void stopCountDown() {
            SLog.d("SplashAdView", "CountDownRunnable stop");
            running = false;
        }

        /**
         * Picked up on the next tick because the loop reads timeLife every pass; startTime is
         * unchanged, so the new value counts from the original start.
         */
        public synchronized void setTimeLife(long timeLife) {
            this.timeLife = timeLife;
        }
    }

    /**
     * Passes network changes to the mraid view so the rich-media content can react to the current
     * network status; without an mraid view the broadcast is ignored.
     */
    public class ConnectionChangeReceiver extends BroadcastReceiver {
        SplashAdView splashAdView;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (splashAdView.mraidAdView != null) {
                splashAdView.mraidAdView.onNetworkStatusChange(AdCoreSystemUtil.getMraidNetworkStatus(splashAdView.context));
            }
        }
    }
}
