/*
 * A frame view that shows a pause ad over a player view and reports its events to one listener.
 * setData picks a poster view subclass from the ad type and screen mode, setPlayerCapture can blur
 * a player frame for the background, and attachTo then builds the background, poster and optional
 * rich-media layer, adds this view to the player and starts exposure reporting. fillDataToView
 * reads the stored data and capture, so setData and setPlayerCapture must run before attachTo to
 * take effect. Every listener read and write takes a lock on this view, and close detaches the
 * view and releases the rich media, poster bitmap and pending exposure check.
 */
package com.tencent.qqlive.mediaad.view.pause;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.data.pause_ad.QAdPauseUIInfo;
import com.tencent.qqlive.mediaad.view.QAdView;
import com.tencent.qqlive.mediaad.view.preroll.QAdRichMediaViewManager;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadutils.PauseAdUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.HandlerUtils;

public class QAdPauseVIew extends FrameLayout implements QAdView {
    private static final String TAG = "QAdPauseVIew";

    /**
     * Fraction of this view's measured area that must be visible on screen for the delayed
     * exposure check to pass.
     */
    private static final float VALID_SIZE_PERCENTAGE = 0.5f;

    /**
     * Delay in milliseconds between the origin exposure and the visibility check that may report a
     * valid exposure.
     */
    private static final long VALID_TIME_DURATION = 1000;

    /**
     * Starts as the constructor context and is replaced by the player's root Activity in
     * modifyContext; the poster view built in setData uses whichever value is current at that
     * moment.
     */
    private Context mContext;

    private QAdPauseUIInfo mPauseAdUIInfo;

    private QAdAbstractPauseImgView mPauseAdImgView;

    private FrameLayout mBlurPauseBackground;

    private QAdRichMediaViewManager mRichMediaViewManager;

    private ViewGroup mMediaPlayerView;

    private QAdPauseViewEventListener eventListener;

    /**
     * Read by the task posted from onSizeChanged; seeded in attachTo and updated in
     * onWindowFocusChanged.
     */
    private boolean mHasWindowFocus;

    /**
     * Blurred copy of the player frame shown behind the poster; set only by setPlayerCapture and
     * read by showBlurBg.
     */
    private Bitmap mPlayerCapture;

    /**
     * Bridge from the rich-media layer: only clicks reach the pause listener, the query methods
     * report a position and progress of 0 and no anchor JSON, and the other callbacks do nothing.
     */
    QAdRichMediaViewManager.OnRichMediaAdEventListener mOnRichMediaAdEventListener = new QAdRichMediaViewManager.OnRichMediaAdEventListener() {
        @Override
        public void onMraidViewClick(String reportId, int clickPos) {
            synchronized (QAdPauseVIew.this) {
                // Only click position 2 is forwarded as a rich-media click; every other position
                // is ignored.
                switch (clickPos) {
                    case 2:
                        if (eventListener != null) {
                            eventListener.onRichMediaClick(reportId);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public int getPlayedPosition() {
            return 0;
        }

        @Override
        public float getVideoPlayedProgress() {
            return 0;
        }

        @Override
        public void seekVideo(int position) {

        }

        @Override
        public void onInsideViewVisibilityChange(int viewType, int currentVisibility) {

        }

        @Override
        public void onCustomCommand(String command, Object params) {

        }

        @Override
        public void setLoadingViewVisible(boolean visible) {

        }

        @Override
        public void onCreateMraidViewSuccess() {

        }

        @Override
        public void onCreateMraidViewFailed() {

        }

        @Override
        public String getAnchorInfoJson() {
            return null;
        }
    };

    /**
     * Posted by adExposure one second after the origin exposure; it reports a valid exposure only
     * if the view is still shown and more than half of its area is visible at that moment.
     * doDestory removes it so it cannot fire after close.
     */
    private Runnable mValidExposureRunnable = new Runnable() {
        @Override
        public void run() {
            if (checkValidSize(QAdPauseVIew.this) && isShown()) {
                synchronized (QAdPauseVIew.this) {
                    if (eventListener != null) {
                        eventListener.onAdValidExposure();
                    }
                }
            }
        }
    };

    public QAdPauseVIew(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public QAdPauseVIew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public QAdPauseVIew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Null input is ignored and earlier data is kept. An unmatched type or screen mode leaves
     * mPauseAdImgView as it was, which for a fresh view is null, so attachTo will add nothing.
     * Example: adType 2 with screenMode 1 builds the Spa small-screen view sized by
     * posterImgRatio.
     */
    public void setData(QAdPauseUIInfo pauseAdUIInfo) {
        if (pauseAdUIInfo == null) {
            return;
        }
        mPauseAdUIInfo = pauseAdUIInfo;
        try {
            switch (mPauseAdUIInfo.adType) {
                case 1:
                    if (mPauseAdUIInfo.screenMode == 2) {
                        // 创建gp 全屏样式
                        mPauseAdImgView = new QAdGpFullScreenPauseImgView(mContext, mPauseAdUIInfo.posterImgRatio);
                    } else if (mPauseAdUIInfo.screenMode == 1) {
                        // 创建gp 半屏样式
                        mPauseAdImgView = new QAdGpSmallScreenPauseImgView(mContext, mPauseAdUIInfo.posterImgRatio);
                    }
                    break;
                case 2:
                    if (mPauseAdUIInfo.screenMode == 2) {
                        // 创建spa 全屏样式
                        mPauseAdImgView = new QAdSpaFullScreenPauseImgView(mContext, mPauseAdUIInfo.posterImgRatio);
                    } else if (mPauseAdUIInfo.screenMode == 1) {
                        // 创建spa 半屏样式
                        mPauseAdImgView = new QAdSpaSmallScreenPauseImgView(mContext, mPauseAdUIInfo.posterImgRatio);
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable throwable) {
            // A failed construction is logged, not thrown, and the poster view keeps its previous
            // value.
            QAdLog.e(TAG, throwable);
        }
    }

    /**
     * Repeated calls while this view is still a child of the stored player view return early, so
     * the ad is not added twice. The view is filled and added only when setData produced a poster
     * view; otherwise only the player reference, context and focus flag change.
     */
    public void attachTo(ViewGroup playerView) {
        if (playerView == null) {
            return;
        } else if (mMediaPlayerView != null && getParent() == mMediaPlayerView) {
            return;
        }
        mMediaPlayerView = playerView;
        modifyContext(mMediaPlayerView);
        if (mPauseAdUIInfo != null && mPauseAdImgView != null && mContext != null) {
            fillDataToView(mPauseAdUIInfo);
        }
        // Seeds the focus flag from the current window state, since it is otherwise set only by
        // focus-change callbacks.
        mHasWindowFocus = hasWindowFocus();
    }

    public void refreshInstallState(boolean isInstall) {
        if (mPauseAdImgView != null) {
            mPauseAdImgView.refreshInstallState(isInstall);
        }
    }

    public void refreshActionButtonText(String actionText) {
        if (mPauseAdImgView != null && !TextUtils.isEmpty(actionText)) {
            mPauseAdImgView.refreshActionButtonText(actionText);
        }
    }

    /**
     * Prefers the Activity behind the player's root view for views created later. A root context
     * that is not an Activity leaves mContext unchanged, and only when no context is held at all
     * does it fall back to the application context and log an error.
     */
    private void modifyContext(ViewGroup playerView) {
        if (playerView != null && playerView.getRootView() != null) {
            Context attachedContext = playerView.getRootView().getContext();
            if (attachedContext instanceof Activity) {
                mContext = attachedContext;
            }
        }

        if (mContext == null) {
            mContext = QADUtilsConfig.getAppContext();

            // 此处只更新上下文，mContext可能仍使用先前的上下文（null或appContext），具体使用请慎重
            QAdLog.e(TAG, "attachTo: get view attached activity failed");
        }
    }

    /**
     * The order decides stacking: the blurred background is added first so it sits beneath the
     * poster, the rich-media layer goes inside the poster, and only then is this view added to the
     * player. Focus is requested after attaching, and exposure reporting starts last.
     */
    private void fillDataToView(QAdPauseUIInfo pauseAdUIInfo) {
        showBlurBg(pauseAdUIInfo);
        showPauseAd(pauseAdUIInfo);
        showRichMediaAd(pauseAdUIInfo);
        addView();
        setFocusable(true);
        requestFocus();
        adExposure();
    }

    private void addView() {
        if (mMediaPlayerView != null) {
            mMediaPlayerView.addView(this);
        }
    }

    /**
     * Blurs only when data is already set and asks for a blurred background, so call it after
     * setData and before attachTo. If no blurred copy is held afterwards, because blurring was
     * skipped or failed, the input bitmap is recycled, so callers must not reuse it.
     */
    public void setPlayerCapture(Bitmap playerCapture) {
        if (playerCapture != null && mPauseAdUIInfo != null && mPauseAdUIInfo.isBlurBg) {
            StringBuilder originLog = StringOptimizer.obtainStringBuilder().append("origin blur image: ")
                    .append(playerCapture.getWidth()).append("&").append(playerCapture.getHeight());
            StringOptimizer.recycleStringBuilder(originLog);
            QAdLog.d(TAG, originLog.toString());
            StringBuilder startLog = StringOptimizer.obtainStringBuilder().append("Start blur image: ")
                    .append(System.currentTimeMillis());
            StringOptimizer.recycleStringBuilder(startLog);
            QAdLog.d(TAG, startLog.toString());
            try {
                mPlayerCapture = PauseAdUtils.blurImage(playerCapture);
            } catch (Exception e) {
                QAdLog.e(TAG, e.getMessage());
            }
            StringBuilder endLog = StringOptimizer.obtainStringBuilder().append("End blur image: ")
                    .append(System.currentTimeMillis());
            StringOptimizer.recycleStringBuilder(endLog);
            QAdLog.d(TAG, endLog.toString());
        }
        if (mPlayerCapture == null && playerCapture != null) {
            playerCapture.recycle();
        }
    }

    /**
     * Forwards the four poster interactions to the event listener under the same lock as
     * setEventListener, then centers the poster at its own size in this frame.
     */
    private void showPauseAd(QAdPauseUIInfo pauseAdUIInfo) {
        if (mPauseAdImgView == null) {
            QAdLog.e(TAG, "error, mPauseAdImgView is null when showPauseAd.");
            return;
        }
        mPauseAdImgView.setData(pauseAdUIInfo);
        mPauseAdImgView.setQAdPauseImgClickListener(new QAdAbstractPauseImgView.QAdPausePosterClickListener() {
            @Override
            public void onPosterClick(QAdStandardClickReportInfo.ClickExtraInfo info) {
                synchronized (QAdPauseVIew.this) {
                    if (eventListener != null) {
                        eventListener.onPosterClick(info);
                    }
                }
            }

            @Override
            public void onCloseClick() {
                synchronized (QAdPauseVIew.this) {
                    if (eventListener != null) {
                        eventListener.onCloseClick();
                    }
                }
            }

            @Override
            public void onTipsClick() {
                synchronized (QAdPauseVIew.this) {
                    if (eventListener != null) {
                        eventListener.onTipsClick();
                    }
                }
            }

            @Override
            public void onActionButtonClick(QAdStandardClickReportInfo.ClickExtraInfo info) {
                synchronized (QAdPauseVIew.this) {
                    if (eventListener != null) {
                        eventListener.onActionButtonClick(info);
                    }
                }
            }
        });
        LayoutParams pauseAdImageLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        pauseAdImageLayoutParams.gravity = Gravity.CENTER;
        addView(mPauseAdImgView, pauseAdImageLayoutParams);
    }

    /**
     * Skipped when there is no poster view, when H5 is not supported or when the ad is not rich
     * media. The container is inserted at index 1 of the poster's image container, which must
     * therefore already hold at least one child, and any earlier rich-media manager is released
     * before a new one is created.
     */
    private void showRichMediaAd(QAdPauseUIInfo pauseAdUIInfo) {
        if (mPauseAdImgView == null) {
            QAdLog.e(TAG, "error, mPauseAdImgView is null when showRichMediaAd.");
            return;
        }
        if (!AdCoreUtils.isH5Supported()) {
            return;
        }
        if (pauseAdUIInfo == null || !pauseAdUIInfo.isRichMedia) {
            return;
        }
        FrameLayout richMediaContainer = new FrameLayout(mContext);
        LayoutParams richMediaViewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
        mPauseAdImgView.getAdImageContainer().addView(richMediaContainer, 1, richMediaViewLayoutParams);
        if (mRichMediaViewManager != null) {
            mRichMediaViewManager.releaseRichMedia();
        }
        mRichMediaViewManager = new QAdRichMediaViewManager();
        mRichMediaViewManager.createRichMediaAd(mContext, pauseAdUIInfo.richMediaItem, pauseAdUIInfo.requestId, pauseAdUIInfo.definition,
                0, false, richMediaContainer, null, mOnRichMediaAdEventListener);
    }

    /**
     * Adds nothing unless isBlurBg is set, and pauseAdUIInfo must not be null. With a capture, the
     * blurred image fills the view under a roughly half-transparent black layer; without one, an
     * opaque dark layer is used instead.
     */
    private void showBlurBg(QAdPauseUIInfo pauseAdUIInfo) {
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (pauseAdUIInfo.isBlurBg) {
            mBlurPauseBackground = new FrameLayout(mContext);
            FrameLayout blurLayout = new FrameLayout(mContext);
            if (mPlayerCapture != null) {
                ImageView background = new ImageView(mContext);
                background.setImageBitmap(mPlayerCapture);
                background.setScaleType(ImageView.ScaleType.FIT_XY);
                mBlurPauseBackground.addView(background, frameLayoutParams);
                blurLayout.setBackgroundColor(0x7f000000);
            } else {
                blurLayout.setBackgroundColor(0xff111111);
            }
            mBlurPauseBackground.addView(blurLayout, frameLayoutParams);
            addView(mBlurPauseBackground, frameLayoutParams);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        QAdLog.d(TAG, "onSizeChanged");
        super.onSizeChanged(w, h, oldw, oldh);
        // The check is posted instead of run inline, and it reports a vertical screen only for
        // full-screen ads (screenMode 2) while the window has focus and the device is not in
        // landscape.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (!PauseAdUtils.isLandscape(mContext) && mHasWindowFocus && mPauseAdUIInfo != null && mPauseAdUIInfo.screenMode == 2) {
                    QAdLog.d(TAG, "onSizeChanged, is portrait");
                    synchronized (QAdPauseVIew.this) {
                        if (eventListener != null) {
                            eventListener.onScreenVertical();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        mHasWindowFocus = hasWindowFocus;
        StringBuilder focusLog = StringOptimizer.obtainStringBuilder()
                .append("onWindowFocusChanged， hasWindowFocus = ").append(hasWindowFocus);
        StringOptimizer.recycleStringBuilder(focusLog);
        Log.i(TAG, focusLog.toString());
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * Detaches the view from the player first, then releases rich media, the poster bitmap and the
     * pending exposure check.
     */
    public void close() {
        removeAdView();
        doDestory();
    }

    /**
     * Clears this view's children and removes it from its parent, only when it is attached.
     */
    private void removeAdView() {
        if (getParent() != null) {
            removeAllViews();
            ((ViewGroup) getParent()).removeView(this);
        }

        // Runs only while the blur background still has a parent; then its children are dropped,
        // it is detached, and the capture bitmap is recycled and cleared.
        if (mBlurPauseBackground != null && mBlurPauseBackground.getParent() != null) {
            mBlurPauseBackground.removeAllViews();
            ((ViewGroup) mBlurPauseBackground.getParent()).removeView(mBlurPauseBackground);

            if (mPlayerCapture != null && !mPlayerCapture.isRecycled()) {
                mPlayerCapture.recycle();
                mPlayerCapture = null;
            }
        }
    }

    private void doDestory() {
        if (mRichMediaViewManager != null) {
            mRichMediaViewManager.releaseRichMedia();
            mRichMediaViewManager = null;
        }

        // The poster bitmap is recycled and the UI info cleared only when a poster bitmap exists;
        // otherwise the UI info is kept.
        if (mPauseAdUIInfo != null && mPauseAdUIInfo.posterImg != null) {
            mPauseAdUIInfo.posterImg.recycle();
            mPauseAdUIInfo = null;
            QAdLog.d(TAG, "PauseAd has destoryed");
        }

        if (mValidExposureRunnable != null) {
            removeCallbacks(mValidExposureRunnable);
        }
    }

    /**
     * Reports the origin exposure at once and schedules the valid-exposure check one second later,
     * both under the listener lock.
     */
    private void adExposure() {
        synchronized (this) {
            if (eventListener != null) {
                eventListener.onAdOriginExposure();
            }
            postDelayed(mValidExposureRunnable, VALID_TIME_DURATION);
        }
    }

    /**
     * Multiplying by the width ratio turns the height ratio into the visible share of the measured
     * area. Example: measured 1000x500 with a visible rect of 800x400 gives 0.8, then 400*0.8/500
     * = 0.64, which exceeds 0.5 and passes; a 600x400 rect gives 0.6*400/500 = 0.48 and fails.
     */
    private boolean checkValidSize(View view) {
        boolean valid = false;
        if (view != null) {
            Rect globalVisibleRect = new Rect();
            view.getGlobalVisibleRect(globalVisibleRect);
            float widthPercent = ((globalVisibleRect.right - globalVisibleRect.left) * 1.0f) / getMeasuredWidth();
            float heightPercent = ((globalVisibleRect.bottom - globalVisibleRect.top) * widthPercent * 1.0f) / getMeasuredHeight();
            if (heightPercent > VALID_SIZE_PERCENTAGE) {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Every listener read in this class takes the same lock, so replacing or clearing the listener
     * does not overlap a callback in progress.
     */
    public void setEventListener(QAdPauseViewEventListener listener) {
        synchronized (this) {
            this.eventListener = listener;
        }
    }

    /**
     * Receiver for the pause ad's exposure, click and orientation events; each call is made while
     * holding the lock on the pause view.
     */
    public interface QAdPauseViewEventListener {

        /**
         * Called as soon as the ad is filled and attached to the player.
         */
        void onAdOriginExposure();

        /**
         * Called one second later if the visibility check passes.
         */
        void onAdValidExposure();

        void onPosterClick(QAdStandardClickReportInfo.ClickExtraInfo info);

        void onCloseClick();

        void onTipsClick();

        void onActionButtonClick(QAdStandardClickReportInfo.ClickExtraInfo info);

        /**
         * Receives the report id of a rich-media click at position 2.
         */
        void onRichMediaClick(String reportId);

        /**
         * Called when a full-screen ad finds the device out of landscape after a size change.
         */
        void onScreenVertical();
    }
}
