/*
 * Shows a pre-roll ad's detail button, which is a text label plus an icon, and keeps its title,
 * icon and width in step with the ad data and the download state. updateData checks and stores the
 * poster, order and item, then picks the titles and the icon and calls show(). show() picks a
 * layout from the poster's actionButtonType and fades the view in. In the fullscreen style it
 * shows the full title and, after TIPS_DURATION, slideOut narrows the text to the short title.
 * updateDetailText swaps in download-state titles and icons, and show() passes the icon and short
 * title to DownloadTextPublisher listeners.
 */
package com.tencent.qqlive.mediaad.view.preroll;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.tencent.qqlive.mediaad.R;
import com.tencent.qqlive.mediaad.view.preroll.download_guide.DownloadGuideController;
import com.tencent.qqlive.mediaad.view.preroll.download_guide.DownloadTextPublisher;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoPoster;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.util.QADInsideDataHelper;

import java.util.HashSet;
import java.util.Set;

public abstract class QAdBaseVideoAdDetailView extends LinearLayout implements IQAdVideoAdDetailView {
    private static final String TAG = QAdVideoAdDetailView.class.getSimpleName();
    /**
     * Delay in milliseconds before autoSlideRunnable collapses the fullscreen tip; show() posts it
     * on mDetailText.
     */
    private static long TIPS_DURATION = 5000;
    protected Context mContext;
    protected TextView mDetailText;
    protected ImageView mDetailImg;
    protected ViewGroup mCommonDetailLayout;
    protected ImageView mVipRecommendImg;
    /**
     * Natural width of the full title and the measured width of the short title, in pixels;
     * slideOut animates between them.
     */
    private int mTextWidth;
    private int mShortTextWidth;
    /**
     * Set once slideOut has zeroed the margins for an empty short title; the three fields below
     * then hold the saved margins until resetDetailTextParams restores them.
     */
    private boolean mMarginsCleared;
    private int mTextLeftMargin;
    private int mTextRightMargin;
    private int mImgLeftMargin;
    private String mFullTitle;
    private String mShortTitle;
    @DrawableRes
    private int mIconResId;
    private boolean isFullscreenClick;
    private boolean isTipsShown = true;
    private int mStyleType = 0;
    private AdInsideVideoPoster mVideoPoster;
    private AdOrderItem mAdOrderItem;
    private AdInsideVideoItem mAdItem;
    private DownloadGuideController mADGuideController;

    /**
     * Set by updateDetailText states 1 to 3 and cleared by reset(); while it is set, show()
     * notifies DownloadTextPublisher even for ads that are not download-guide ads.
     */
    private boolean mStateChanged;

    // 样式
    public static final int TYPE_NONE = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FULLSCRREN = 2;
    public static final int TYPE_VIP_RECOMMEND = 3;
    /**
     * A HashSet, so adding the same banner twice keeps one entry; show() hides this view while any
     * of them is showing.
     */
    private Set<FloatBanner> mFloatBannerViews = new HashSet<>();

    /**
     * Collapses the tip only if the text is still visible when the delay ends, and marks the tip
     * as no longer shown.
     */
    private Runnable autoSlideRunnable = new Runnable() {
        @Override
        public void run() {
            if (mDetailText != null && mDetailText.getVisibility() == View.VISIBLE) {
                slideOut();
                isTipsShown = false;
            }
        }
    };

    public QAdBaseVideoAdDetailView(Context context) {
        super(context);
        init(context);
    }

    public QAdBaseVideoAdDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        this.setGravity(Gravity.CENTER);
        mContext = context;
    }

    @Override
    public void updateData(AdInsideVideoItem adInsideVideoItem) {
        // Hides the view if the poster or order is missing, if all four titles are empty, or if
        // actionButtonType is 0 (TYPE_NONE).
        if (adInsideVideoItem == null ||
                adInsideVideoItem.videoPoster == null ||
                adInsideVideoItem.orderItem == null ||
                !dataValid(adInsideVideoItem.videoPoster) ||
                adInsideVideoItem.videoPoster.actionButtonType == 0) {
            setVisibility(View.GONE);
            return;
        }

        // Identity check: passing the same poster and order objects again does not re-run show(),
        // so the fade-in and the pending auto-slide are not restarted.
        if (adInsideVideoItem.videoPoster == mVideoPoster && adInsideVideoItem.orderItem == mAdOrderItem) {
            return;
        }

        mStyleType = adInsideVideoItem.videoPoster.actionButtonType;
        mVideoPoster = adInsideVideoItem.videoPoster;
        mAdOrderItem = adInsideVideoItem.orderItem;
        mAdItem = adInsideVideoItem;

        updateTitleData();
        updateIconData();

        QAdLog.d(TAG, "[DetailView] SHOWN");
        show();
    }

    /**
     * The resource id is saved as well so that show() can publish it; if there is no image view,
     * nothing is saved.
     */
    private void updateIcon(@DrawableRes int resId) {
        if (mDetailImg != null) {
            mIconResId = resId;
            mDetailImg.setImageResource(resId);
        }
    }

    public void reset() {
        mStateChanged = false;
    }

    /**
     * State 1 shows a fixed downloading text, state 2 an install text that depends on the style,
     * and state 3 restores the poster titles and the matching icon. show() runs for any state,
     * including unknown ones.
     */
    public void updateDetailText(int state) {
        switch (state) {
            case 1:
                mStateChanged = true;
                mFullTitle = "下载中...";
                mShortTitle = mFullTitle;
                updateIcon(R.drawable.ad_img_preroll_detail_icon_download);
                break;

            case 2:
                mStateChanged = true;
                if (mVideoPoster != null && mVideoPoster.actionButtonType == TYPE_FULLSCRREN) {
                    mFullTitle = "轻触视频，安装应用";
                    mShortTitle = "安装应用";
                } else if (mVideoPoster != null && mVideoPoster.actionButtonType == TYPE_NORMAL) {
                    // Only the full title changes here, so the normal style keeps its previous
                    // short title.
                    mFullTitle = "安装应用";
                }
                updateIcon(R.drawable.ad_img_preroll_detail_icon_download);
                break;

            case 3:
                mStateChanged = true;
                this.updateTitleData();
                this.updateIcon();
                break;

            default:
                break;
        }
        show();
    }

    public String getShortTitle() {
        return mShortTitle;
    }

    private void updateTitleData() {
        if (mVideoPoster != null && mVideoPoster.titleInfo != null) {
            // An installed app prefers fullTitle and shortTitle and falls back to the uninstall
            // titles; otherwise the order is reversed. For example, if the app is not installed
            // and fullUnInstallTitle is empty, fullTitle is used.
            if (QADInsideDataHelper.isAppInstalled(getContext(), mAdOrderItem)) {
                mFullTitle = mVideoPoster.titleInfo.fullTitle;
                mShortTitle = mVideoPoster.titleInfo.shortTitle;

                if (TextUtils.isEmpty(mFullTitle)) {
                    mFullTitle = mVideoPoster.titleInfo.fullUnInstallTitle;
                }

                if (TextUtils.isEmpty(mShortTitle)) {
                    mShortTitle = mVideoPoster.titleInfo.shortUnInstallTitle;
                }
            } else {
                mFullTitle = mVideoPoster.titleInfo.fullUnInstallTitle;
                mShortTitle = mVideoPoster.titleInfo.shortUnInstallTitle;

                if (TextUtils.isEmpty(mFullTitle)) {
                    mFullTitle = mVideoPoster.titleInfo.fullTitle;
                }
                if (TextUtils.isEmpty(mShortTitle)) {
                    mShortTitle = mVideoPoster.titleInfo.shortTitle;
                }
            }
        } else {
            mFullTitle = "";
            mShortTitle = "";
        }
    }

    private void updateIconData() {
        // Checks run in this order and the first match wins: float form, then mini program or mini
        // game with the app installed, then a download ad with the app not installed, else the
        // default go icon.
        if (QADInsideDataHelper.isFloatFormAd(mAdItem)) {
            updateIcon(R.drawable.ad_float_form_detail_btn_left);
        } else if ((QADInsideDataHelper.isMiniProgram(mAdOrderItem) || QADInsideDataHelper.isMiniGame(mAdOrderItem))
                && QADInsideDataHelper.isAppInstalled(getContext(), mAdOrderItem)) {
            updateIcon(R.drawable.ad_img_preroll_detail_icon_miniprograme);
        } else if (QADInsideDataHelper.isDownloadAd(mAdOrderItem) &&
                !QADInsideDataHelper.isAppInstalled(getContext(), mAdOrderItem)) {
            updateIcon(R.drawable.ad_img_preroll_detail_icon_download);
        } else {
            updateIcon(R.drawable.ad_img_preroll_detail_icon_go);
        }
    }

    /**
     * Chooses the download icon only when the app is not installed, the order and its action
     * exist, and actionType is 1, 2, 100, 102 or 104; every other case gets the detail icon.
     */
    private void updateIcon() {
        // 未安装且为下载类动作时显示下载图标
        if (QADInsideDataHelper.isAppInstalled(getContext(), mAdOrderItem) ||
                mAdOrderItem == null ||
                mAdOrderItem.adAction == null ||
                (mAdOrderItem.adAction.actionType != 1
                        && mAdOrderItem.adAction.actionType != 2
                        && mAdOrderItem.adAction.actionType != 100
                        && mAdOrderItem.adAction.actionType != 102
                        && mAdOrderItem.adAction.actionType != 104)
        ) {
            updateIcon(getDetailIcon());
        } else {
            updateIcon(getDownloadIcon());
        }
    }


    /**
     * True when the poster has title info and at least one of its four titles is non-empty.
     */
    private boolean dataValid(AdInsideVideoPoster poster) {
        return (poster != null) &&
                (poster.titleInfo != null) &&
                (!TextUtils.isEmpty(poster.titleInfo.fullTitle) ||
                        !TextUtils.isEmpty(poster.titleInfo.fullUnInstallTitle) ||
                        !TextUtils.isEmpty(poster.titleInfo.shortTitle) ||
                        !TextUtils.isEmpty(poster.titleInfo.shortUnInstallTitle));
    }

    protected abstract void setVipRecommendDrawable();

    private void slideOut() {
        if (mDetailText != null) {
            mDetailText.clearAnimation();
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mDetailText.getLayoutParams();
                    // Shrinks linearly from mTextWidth to mShortTextWidth. For example, with 300
                    // and 100 at interpolatedTime 0.5 the width is 100 + (int)(200 * 0.5) = 200.
                    layoutParams.width = mShortTextWidth + (int) ((mTextWidth - mShortTextWidth) * (1 - interpolatedTime));
                    // On the last frame, when the short title is empty and its width is 0, the
                    // margins are also zeroed so that only the icon is left.
                    if (interpolatedTime == 1 && mShortTextWidth <= 0 && mDetailImg != null) {
                        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mDetailImg.getLayoutParams();
                        // Saves the margins only the first time, so a later collapse does not save
                        // zeros over the real values.
                        if (!mMarginsCleared) {
                            mTextLeftMargin = layoutParams.leftMargin;
                            mTextRightMargin = layoutParams.rightMargin;
                            mImgLeftMargin = margin.leftMargin;
                            mMarginsCleared = true;
                        }
                        layoutParams.leftMargin = 0;
                        layoutParams.rightMargin = 0;
                        margin.leftMargin = 0;
                        mDetailImg.setLayoutParams(margin);
                    }
                    mDetailText.setLayoutParams(layoutParams);
                    if (interpolatedTime == 1) {
                        // The short title replaces the full title only once the width has finished
                        // shrinking.
                        mDetailText.setText(mShortTitle);
                    }
                }
            };

            animation.setDuration(500);
            mDetailText.startAnimation(animation);
        }
    }

    public void setDetailPressed(boolean pressed) {
        if (mDetailImg != null) {
            mDetailImg.setPressed(pressed);
        }
    }

    @Override
    public void addFloatBanner(FloatBanner floatBanner) {
        if (floatBanner != null) {
            mFloatBannerViews.add(floatBanner);
        }
    }

    public void setFullscreen(boolean fullscreen) {
        isFullscreenClick = fullscreen;
    }

    @Override
    public void show() {
        // The VIP style shows only the recommend image and hides the common layout; every other
        // style does the reverse.
        if (mStyleType == TYPE_VIP_RECOMMEND) {
            QAdLog.d(TAG, "[DetailView] [Type] Vip推荐点击样式");
            Animation animation = new AlphaAnimation(0.0f, 0.9f);
            animation.setDuration(500);
            this.startAnimation(animation);
            setVipRecommendDrawable();
            if (mVipRecommendImg != null) {
                mVipRecommendImg.setVisibility(View.VISIBLE);
            }
            if (mCommonDetailLayout != null) {
                mCommonDetailLayout.setVisibility(View.GONE);
            }
        } else {
            if (mDetailText != null && mDetailImg != null) {
                // Cancels any pending collapse and any running slide from an earlier show(), so
                // each call starts from the full title.
                mDetailText.removeCallbacks(autoSlideRunnable);
                mDetailText.clearAnimation();

                if (mStyleType == TYPE_FULLSCRREN) {//轻触样式
                    QAdLog.d(TAG, "[DetailView] [Type] 全屏点击样式");
                    isTipsShown = true;
                    this.resetFullscreen();
                    this.setDetailPressed(false);
                    // resetFullscreen must run first, because the width is measured from the full
                    // title now set in mDetailText.
                    this.resetDetailTextWidth();//用完整文案 测量长度
                    // Gives 0 for an empty short title, which makes slideOut clear the margins.
                    mShortTextWidth = measureShortTextWidth(mShortTitle);

                    mDetailText.postDelayed(autoSlideRunnable, TIPS_DURATION);
                } else {//默认（跳转到详情页）
                    QAdLog.d(TAG, "[DetailView] [Type] 详情点击样式");
                    this.resetFullscreen();
                    this.resetDetailTextWidth();
                }
            }
            // Fades the whole view in to alpha 0.9 over 500 ms.
            Animation animation = new AlphaAnimation(0.0f, 0.9f);
            animation.setDuration(500);
            this.startAnimation(animation);

            if (mCommonDetailLayout != null) {
                mCommonDetailLayout.setVisibility(View.VISIBLE);
            }

            if (mVipRecommendImg != null) {
                mVipRecommendImg.setVisibility(View.GONE);
            }
        }

        //全部由DetailView控制显示，通知监听者当前Detail需要显示的文字
        if (mStateChanged || QADInsideDataHelper.isDownloadGuideAd(mAdItem)) {
            DownloadTextPublisher.notifyAllListeners(new DownloadTextPublisher.TextInfo(mIconResId, mShortTitle));
        }

        // A showing float banner takes priority, so the detail view stays hidden while any
        // registered banner reports isShowing().
        this.setVisibility(isFloatBannerShowing() ? View.GONE : View.VISIBLE);
    }

    private void resetDetailTextWidth() {
        if (mDetailText != null) {
            // Measures with unspecified size in both directions, so the width is the text's
            // natural width and not limited by the parent.
            mDetailText.measure(0, 0);
            mTextWidth = mDetailText.getMeasuredWidth();
            resetDetailTextParams();
        }
    }

    private void resetFullscreen() {
        if (mDetailImg != null) {
            mDetailImg.setVisibility(View.VISIBLE);
        }
        if (mDetailText != null) {
            mDetailText.clearAnimation();
            mDetailText.setText(mFullTitle);
        }
    }

    private void resetDetailTextParams() {
        if (mDetailText != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mDetailText.getLayoutParams();
            // Returns the text to its full width and puts back any margins that slideOut cleared.
            layoutParams.width = mTextWidth;
            if (mMarginsCleared) {
                layoutParams.leftMargin = mTextLeftMargin;
                layoutParams.rightMargin = mTextRightMargin;
                if (mDetailImg != null) {
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mDetailImg.getLayoutParams();
                    margin.leftMargin = mImgLeftMargin;
                    mDetailImg.setLayoutParams(margin);
                }
                mMarginsCleared = false;
            }
            mDetailText.setLayoutParams(layoutParams);
        }
    }

    private boolean isFloatBannerShowing() {
        for (FloatBanner floatBanner : mFloatBannerViews) {
            if (floatBanner != null && floatBanner.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Measures with the text view's paint and truncates to whole pixels; gives 0 when there is no
     * text view or the text is empty.
     */
    public int measureShortTextWidth(String text) {
        int width = 0;
        if (mDetailText != null && !TextUtils.isEmpty(text)) {
            TextPaint paint = mDetailText.getPaint();
            if (paint != null) {
                width = (int) paint.measureText(text);
            }
        }
        return width;
    }

}
