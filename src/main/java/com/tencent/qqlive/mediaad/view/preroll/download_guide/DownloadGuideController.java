/*
 * Drives a guide panel laid over a pre-roll ad. postShowGuideView schedules showInternal on the
 * handler; only before the first show does it wait, for the link info's bannerShowTime or 3000 ms.
 * showInternal binds the child views on first use. In portrait, or after the user closed the
 * panel, it hides the panel; otherwise it fills the panel from mAdLinkInfo and zooms in the first
 * time, and the first show after a reset is reported. Button text and icon come from
 * DownloadTextPublisher and are cached for later shows. A close click reports, then runs a
 * two-step zoom-out that ends in onExitAnimationEnd.
 */
package com.tencent.qqlive.mediaad.view.preroll.download_guide;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.tencent.qqlive.mediaad.R;
import com.tencent.qqlive.mediaad.view.preroll.FloatBanner;
import com.tencent.qqlive.ona.protocol.jce.AdActionReport;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdLinkInfo;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.qadview.qadimageview.QAdImageView;
import com.tencent.qqlive.util.QADInsideDataHelper;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.HashMap;

/**
 * 外投引导页控制器
 */
public class DownloadGuideController implements View.OnClickListener, FloatBanner, DownloadTextPublisher.ITextChangedCallback {

    private static final String TAG = "DownloadGuideController";

    /**
     * Delay in milliseconds before the first show, used only when no link info has been set.
     */
    private static final int DEFAULT_SHOW_DELAY = 3 * 1000;

    /**
     * One shared instance, so removeCallbacks can cancel a show that is still pending by identity.
     */
    private Runnable mShowRunnable = new Runnable() {
        @Override
        public void run() {
            showInternal();
        }
    };

    /**
     * 点击区域
     */
    public interface ClickArea {
        /**
         * Passed to OnDownloadGuideEventListener.onClick for a click on the download button
         * layout.
         */
        int BUTTON = 1;
        /**
         * Passed to onClick for a click on the view with id ad_download_guide_layout.
         */
        int PANEL = 2;
    }

    /**
     * Set once initViews has bound the child views; reset does not clear it, so views are looked
     * up only once per controller.
     */
    private boolean mIsInitialized; // 是否初始化完成

    /**
     * Last icon cached from onPublishText; it is 0 until reset sets the default go icon or text is
     * published.
     */
    @DrawableRes
    private int mIconResId;
    /**
     * Published button text; when empty, updateGuideView falls back to the link's buttonTitle.
     */
    private String mButtonText;

    /**
     * Written by updateAdInfo and read into locals by the UI code so each use sees one consistent
     * object.
     */
    private volatile AdInsideVideoItem mAdItem;
    private volatile AdLinkInfo mAdLinkInfo;

    /**
     * Stays null until the first showInternal, so the animation methods do nothing before then.
     */
    private ViewGroup mADGuideContentView;
    private ViewGroup mADGuideRootView;

    private TextView mTitleTxt;
    private TextView mSubTitleTxt;
    private TextView mDownloadBtn;

    private QAdImageView mIcon;
    private OnDownloadGuideEventListener mEventListener; // 事件监听

    /**
     * Once true, showInternal keeps the panel hidden until reset clears it.
     */
    private boolean mIsUserClosed; // 是否被用户手动关闭过
    /**
     * Controls both the post delay and whether a show animates: only the first show after a reset
     * zooms in.
     */
    private boolean mHasShowed; // 是否显示过
    /**
     * Limits the show report to once between resets, even if the panel is hidden and shown again.
     */
    private boolean mHasReported; // 是否上报过
    private boolean mIsShowing; // 是否正在显示外投的引导页
    private static final long ANIM_DURATION = 500; // 动画时间

    /**
     * Registers at construction, so text published before the first show is still cached; detach
     * undoes the registration.
     */
    public DownloadGuideController(ViewGroup adGuideRootView) {
        mADGuideRootView = adGuideRootView;
        DownloadTextPublisher.register(this);
    }

    public void setEventListener(OnDownloadGuideEventListener listener) {
        mEventListener = listener;
    }

    /**
     * 延迟某个时间显示外投引导页
     */
    public void postShowGuideView() {
        QAdLog.i(TAG, "postShowGuideView");
        // Cancels any earlier pending show, so repeated calls leave at most one queued show.
        removeCallbacks();
        // Example: first call with bannerShowTime 5000 waits 5000 ms; after a show has happened
        // the delay is 0.
        int delay = mHasShowed ? 0 : getBannerShowTime(); // 第一次显示有延迟时间
        HandlerUtils.postDelayed(mShowRunnable, delay);
    }

    /**
     * 隐藏外投引导页
     */
    public void hideGuideView() {
        QAdLog.i(TAG, "hideGuideView");
        // 移除 postShowGuideView 的显示
        HandlerUtils.removeCallbacks(mShowRunnable);
        // post方式隐藏
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideInternal();
            }
        }, 0);
    }

    /**
     * Clears animations and drops both views, stops publisher callbacks and cancels the pending
     * show; mShowRunnable is null afterwards.
     */
    public void detach() {
        if(mADGuideContentView != null) {
            mADGuideContentView.clearAnimation();
            mADGuideContentView = null;
        }
        if(mADGuideRootView != null) {
            mADGuideRootView.clearAnimation();
            mADGuideRootView = null;
        }
        DownloadTextPublisher.unregister(this);
        DownloadTextPublisher.clear();
        HandlerUtils.removeCallbacks(mShowRunnable);
        mShowRunnable = null;
    }

    // 重置状态
    public synchronized void reset() {
        mIsUserClosed = false;
        mIconResId = R.drawable.ad_img_preroll_detail_icon_go;
        mHasReported = false;
        mIsShowing = false;
        mHasShowed = false;
        mButtonText = "";
        hideGuideView();
    }

    @Override
    public boolean isShowing() {
        return mIsShowing;
    }

    public boolean isUserClosed() {
        return mIsUserClosed;
    }

    /**
     * A null item replaces mAdItem but leaves the previous mAdLinkInfo in place.
     */
    public synchronized void updateAdInfo(AdInsideVideoItem adItem) {
        mAdItem = adItem;
        if (mAdItem != null) {
            mAdLinkInfo = mAdItem.linkInfo;
        }
    }

    @Override
    public void onPublishText(final DownloadTextPublisher.TextInfo textInfo) {
        if (textInfo != null) {
            final int iconResId = textInfo.getIconResId();
            final String text = textInfo.getText();
            // 必须图片变化或内容变化才去更新UI
            boolean isChanged = !TextUtils.equals(mButtonText, text) || iconResId != mIconResId;
            if (isChanged) {
                mButtonText = text;
                mIconResId = iconResId;
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // The icon is read from mIconResId when the runnable runs, so a newer
                        // published icon wins.
                        updateDownloadButton(text);
                    }
                }); // 仅在图片或文字发生变化时才更新
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A close click only starts the exit animation; the root is not set GONE here, and a close
        // click is not forwarded to the listener.
        final int id = view.getId();
        if (id == R.id.close_button) {
            mIsUserClosed = true;
            reportClosed();
            zoomOut(); // 关闭也要播放动画
        }
        if (mEventListener != null) {
            if (id == R.id.ad_download_guide_layout) {
                mEventListener.onClick(ClickArea.PANEL);
            } else if (id == R.id.ad_guide_download_btn_layout) {
                mEventListener.onClick(ClickArea.BUTTON);
            }
        }
    }

    private void hideInternal() {
        QAdLog.i(TAG, "hideInternal");
        // Only a visible root is hidden, so repeated hides call onHide once per show.
        if (mADGuideRootView != null && mADGuideRootView.getVisibility() == View.VISIBLE) {
            QAdLog.i(TAG, "hideInternal, true hide.");
            mADGuideRootView.clearAnimation(); // 清除动画
            mADGuideRootView.setVisibility(View.GONE);
            mIsShowing = false;
            if (mEventListener != null) {
                mEventListener.onHide();
            }
        }
    }

    private int getBannerShowTime() {
        AdLinkInfo adLinkInfo = mAdLinkInfo;
        // bannerShowTime is used as given, including 0.
        return adLinkInfo != null ? adLinkInfo.bannerShowTime : DEFAULT_SHOW_DELAY;
    }

    private void showInternal() {
        // Runs before the null check so the child views exist before updateGuideView and the
        // animations use them.
        initViews();
        QAdLog.i(TAG, "showInternal");
        if (mADGuideRootView != null) {
            QAdLog.i(TAG, "showInternal, true show.");
            // This branch clears mIsShowing, so a later landscape show makes the guide visible again;
            // it leaves mHasShowed unchanged, so that show is still delayed and animated if it never
            // showed before.
            if (Utils.getScreenOrientation(mADGuideRootView.getContext()) == Configuration.ORIENTATION_PORTRAIT || mIsUserClosed) {
                // 如果是竖屏或者用户手动关闭了，那就隐藏引导页
                mADGuideRootView.setVisibility(View.GONE);
                mIsShowing = false;
            } else {
                // Refreshes the text and image on every call, even when the panel is already
                // showing.
                updateGuideView();
                // Guards onShow so it fires once per show until a hide clears mIsShowing.
                if (!mIsShowing) {
                    mIsShowing = true;
                    if (mHasShowed) {
                        // 曾经显示过后的显示走的就不是动画流程
                        if (mADGuideContentView != null) {
                            mADGuideContentView.setVisibility(View.VISIBLE);
                        }
                        mADGuideRootView.setVisibility(View.VISIBLE);
                    } else {
                        // 第一次显示的动画效果
                        zoomIn();
                    }
                    if (mEventListener != null) {
                        mEventListener.onShow();
                    }
                }
                // The report follows the first show after reset, even when a portrait hide came
                // before it.
                if (!mHasReported) {
                    reportShowed();
                    mHasReported = true;
                }
                mHasShowed = true;
            }
        }
    }

    /**
     * Root clicks and the two found layouts all route to onClick; the views are looked up once
     * while the root exists.
     */
    private void initViews() {
        if (mADGuideRootView != null && !mIsInitialized) {
            mADGuideRootView.setOnClickListener(this);
            mDownloadBtn = mADGuideRootView.findViewById(R.id.ad_guide_download_btn);
            mADGuideContentView = mADGuideRootView.findViewById(R.id.download_guide_content);
            // 三个可以点击的View, 分别为按钮、全部、关闭按钮
            mADGuideRootView.findViewById(R.id.ad_guide_download_btn_layout).setOnClickListener(this);
            mADGuideRootView.findViewById(R.id.close_button).setOnClickListener(this);
            mSubTitleTxt = mADGuideRootView.findViewById(R.id.ad_guide_sub_title);
            mTitleTxt = mADGuideRootView.findViewById(R.id.ad_guide_title);
            mIcon = mADGuideRootView.findViewById(R.id.ad_guide_icon);
            mIsInitialized = true;
        }
    }

    /**
     * 更新引导页信息
     */
    private void updateGuideView() {
        // Local copy of the volatile field, so every setter below reads the same link info.
        final AdLinkInfo adLinkInfo = mAdLinkInfo;
        if (adLinkInfo != null) {
            if (mSubTitleTxt != null) {
                mSubTitleTxt.setText(adLinkInfo.fullScreenSubTitle);
            }
            if (mTitleTxt != null) {
                mTitleTxt.setText(adLinkInfo.title);
            }
            if (mIcon != null) {
                mIcon.setCornersRadius(AppUIUtils.dip2px(4.0f));
                // 默认图使用 pause_ad_banner_tips_logo
                mIcon.updateImageView(adLinkInfo.imageUrl, ImageView.ScaleType.CENTER_CROP, R.drawable.pause_ad_banner_tips_logo, true);
            }
            // Published text takes priority; the link's buttonTitle is used only while no text has
            // been published.
            updateDownloadButton(TextUtils.isEmpty(mButtonText) ? adLinkInfo.buttonTitle : mButtonText);
        }
    }

    /**
     * For a mini game the icon is always replaced, and the text only when empty; for example,
     * empty text shows "进入小游戏" with the mini-program icon.
     */
    private void updateDownloadButton(final String text) {
        if (mDownloadBtn != null) {
            int iconResId = mIconResId;
            String btnText = text;
            if (isMiniGame()) {
                iconResId = R.drawable.ad_detail_tips_miniprograme_bannel;
                if (TextUtils.isEmpty(btnText)) {
                    btnText = "进入小游戏";
                }
            }
            // Places the icon on the left of the label with 6 dp between them.
            mDownloadBtn.setCompoundDrawablePadding(AppUIUtils.dip2px(6.0f));
            mDownloadBtn.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
            mDownloadBtn.setText(btnText);
        }
    }

    private boolean isMiniGame() {
        // Null-checks each step of the chain, so a missing item or order counts as not a mini
        // game.
        return mAdItem != null && mAdItem.orderItem != null && QADInsideDataHelper.isMiniGame(mAdItem.orderItem);
    }

    private void reportShowed() {
        // Reports only when the whole chain down to actionReport exists; orderId and the report
        // fields may still go into the map as null.
        if (mAdItem != null && mAdItem.orderItem != null && mAdItem.orderItem.adAction != null
                && mAdItem.orderItem.adAction.actionReport != null) {
            AdActionReport adActionReport = mAdItem.orderItem.adAction.actionReport;
            String adId = mAdItem.orderItem.orderId;
            String adReportParams = adActionReport.adReportParams;
            String adReportKey = adActionReport.adReportKey;
            HashMap<String, String> params = new HashMap<>();
            params.put("adReportParams", adReportParams);
            params.put("adReportKey", adReportKey);
            params.put("adId", adId);
            QAdMTAReportUtils.reportUserEvent("ADPrerollFullSreenBannerShow", params);
        }
    }

    /**
     * Same checks and parameters as reportShowed, under the user-closed event name.
     */
    private void reportClosed() {
        if (mAdItem != null && mAdItem.orderItem != null && mAdItem.orderItem.adAction != null
                && mAdItem.orderItem.adAction.actionReport != null) {
            AdActionReport adActionReport = mAdItem.orderItem.adAction.actionReport;
            String adId = mAdItem.orderItem.orderId;
            String adReportParams = adActionReport.adReportParams;
            String adReportKey = adActionReport.adReportKey;
            HashMap<String, String> params = new HashMap<>();
            params.put("adReportParams", adReportParams);
            params.put("adReportKey", adReportKey);
            params.put("adId", adId);
            QAdMTAReportUtils.reportUserEvent("ADPrerollFullSreenBannerClosedByUser", params);
        }
    }

    /**
     * Public so callers can cancel a pending show without hiding a panel that is already visible.
     */
    public void removeCallbacks() {
        HandlerUtils.removeCallbacks(mShowRunnable);
    }

    /**
     * 进场动画播放
     */
    private void zoomIn() {
        // Shows the root but keeps the content invisible while the root scales up over 500 ms
        // around the absolute pivot (238 dp, 145 dp); the fade-in starts when the scale ends.
        if (checkView()) {
            mADGuideRootView.setVisibility(View.VISIBLE);
            mADGuideContentView.setVisibility(View.INVISIBLE); // 先隐藏掉, 等动画结束再显示
            ScaleAnimation anim = new ScaleAnimation(0.24827586f, 1f, 0.24827586f, 1f, Animation.ABSOLUTE, AppUIUtils.dip2px(238.0f),
                    Animation.ABSOLUTE, AppUIUtils.dip2px(145.0f));
            anim.setDuration(ANIM_DURATION);
            anim.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    zoomInStep2();
                }
            });
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            mADGuideRootView.clearAnimation();
            mADGuideRootView.startAnimation(anim);
        }
    }

    /**
     * 进场动画第二步
     */
    private void zoomInStep2() {
        // Fades the content in over 500 ms and makes it visible at the end, so a first show takes
        // about one second in all.
        if (checkView()) {
            AlphaAnimation anim2 = new AlphaAnimation(0.0f, 1.0f);
            anim2.setInterpolator(new AccelerateDecelerateInterpolator());
            anim2.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // 这时候再显示
                    if (mADGuideContentView != null) {
                        mADGuideContentView.setVisibility(View.VISIBLE);
                    }
                }
            });
            anim2.setDuration(ANIM_DURATION);
            mADGuideContentView.clearAnimation();
            mADGuideContentView.startAnimation(anim2);
        }
    }

    /**
     * 退场动画播放
     */
    private void zoomOut() {
        // Reverses zoomIn: it fades the content out, and zoomOutStep2 then scales the root down;
        // mIsShowing and the root's visibility are left unchanged.
        if (checkView()) {
            final AlphaAnimation anim1 = new AlphaAnimation(1f, 0f);
            anim1.setDuration(ANIM_DURATION);
            anim1.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    zoomOutStep2();
                }
            });
            mADGuideContentView.clearAnimation();
            mADGuideContentView.startAnimation(anim1);
        }
    }

    /**
     * 退场动画第二步
     */
    private void zoomOutStep2() {
        // When the scale ends, the listener's onExitAnimationEnd is called; the listener decides
        // how to hide.
        if (checkView()) {
            ScaleAnimation anim = new ScaleAnimation(1f, 0.24827586f, 1f, 0.24827586f, Animation.ABSOLUTE, AppUIUtils.dip2px(238.0f),
                    Animation.ABSOLUTE, AppUIUtils.dip2px(145.0f));
            anim.setDuration(ANIM_DURATION);
            anim.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (mEventListener != null) {
                        mEventListener.onExitAnimationEnd();
                    }
                }
            });
            // Hides the content before the scale, because the faded content would otherwise return
            // to full alpha when its animation ends.
            mADGuideContentView.setVisibility(View.INVISIBLE);
            mADGuideRootView.clearAnimation();
            mADGuideRootView.startAnimation(anim);
        }
    }

    private boolean checkView() {
        // Both views exist only between the first initViews and detach.
        return mADGuideContentView != null && mADGuideRootView != null;
    }
}
