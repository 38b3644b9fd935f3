/*
 * Full-screen pause ad: inflates a layout with a poster, a banner with an action button and a tips
 * strip, and binds each part from QAdPauseUIInfo. init runs once from the base constructor and
 * caches the child views. fillDataToView, called by setData, fills the poster, banner and tips in
 * that order. Clicks on close, the action button and the tips, and the poster click set up by the
 * base class, go to the registered QAdPausePosterClickListener. The install flag and the action
 * type decide which subtitle and which banner icon are shown.
 */
package com.tencent.qqlive.mediaad.view.pause;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqlive.mediaad.R;

public class QAdFullScreenPauseImgView extends QAdAbstractPauseImgView {

    // poster
    protected ImageView posterImage;
    protected StrokeTextView posterDspName;
    protected TextView posterTag;
    protected View posterCloseButton;

    // banner
    protected LinearLayout adBanner;
    protected TextView bannerSlogan;
    protected ImageView bannerIcon;
    protected TextView bannerTag;
    protected LinearLayout actionButton;

    // tips
    protected LinearLayout adTips;

    /**
     * The view fields have no initializers, so the references found during init, which runs inside
     * the base constructor, remain set afterwards.
     */
    public QAdFullScreenPauseImgView(Context context, float scale) {
        super(context, scale);
    }

    @Override
    protected void init(Context context, float scale) {
        // Uses mContext, which the base constructor has already set to the same context passed
        // here.
        initLayout(mContext, scale);
        initPoster();
        initBanner();
        initTips();
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void initLayout(Context context, float scale) {
        LayoutInflater.from(context).inflate(R.layout.pause_commen_img_view, this);
        adPoster = (RelativeLayout) findViewById(R.id.pause_poster_container);
        // Must run after adPoster is found, because setAdPosterClickListener does nothing when
        // adPoster is null.
        setAdPosterClickListener();
    }

    protected void initPoster() {
        posterImage = (ImageView) findViewById(R.id.pause_ad_poster);
        posterCloseButton = findViewById(R.id.pause_ad_close);
        posterDspName = (StrokeTextView) findViewById(R.id.pause_ad_dsp_name);
        posterTag = (TextView) findViewById(R.id.pause_ad_img_tag);
    }

    protected void initBanner() {
        adBanner = (LinearLayout) findViewById(R.id.pause_ad_banner);
        bannerSlogan = (TextView) findViewById(R.id.pause_ad_banner_slogan);
        bannerIcon = (ImageView) findViewById(R.id.pause_ad_banner_icon);
        bannerTag = (TextView) findViewById(R.id.pause_ad_banner_tag);
        actionButton = (LinearLayout) findViewById(R.id.pause_ad_action_button);
    }

    protected void initTips() {
        adTips = (LinearLayout) findViewById(R.id.pause_ad_tips);
    }

    @Override
    protected void fillDataToView() {
        setAdPoster();
        setAdBanner();
        setAdTips();
    }

    protected void setAdPoster() {
        setPosterImg();
        setPosterDspName();
        setPosterClose();
        setPosterTag();
    }

    protected void setPosterImg() {
        if (mPauseAdUIInfo != null && mPauseAdUIInfo.posterImg != null) {
            posterImage.setImageBitmap(mPauseAdUIInfo.posterImg);
        } else {
            // Without a poster bitmap the whole ad view is hidden, even though setData has just
            // made it visible.
            this.setVisibility(GONE);
            if (mPauseAdUIInfo != null && mPauseAdUIInfo.posterImg != null) {
                mPauseAdUIInfo.posterImg.recycle();
            }
        }
    }

    protected void setPosterDspName() {
        if (mPauseAdUIInfo != null && mPauseAdUIInfo.adTitleInfo != null && !TextUtils.isEmpty(mPauseAdUIInfo.adTitleInfo.dspName)) {
            posterDspName.setText(mPauseAdUIInfo.adTitleInfo.dspName);
            posterDspName.setVisibility(VISIBLE);
        } else {
            // Hidden when there is no title info or the name is empty, so stale text from earlier
            // data is not shown.
            posterDspName.setVisibility(GONE);
        }
    }

    protected void setPosterClose() {
        // Shown for every ad, whatever the data.
        posterCloseButton.setVisibility(VISIBLE);
        posterCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qAdPausePosterClickListener != null) {
                    qAdPausePosterClickListener.onCloseClick();
                }
            }
        });
    }

    void setPosterTag() {
        // Hidden first so a tag from earlier data does not remain when the chosen subtitle is
        // empty; secondSubTitle is used when the app is not installed, firstSubTitle when it is.
        posterTag.setVisibility(GONE);
        if (mPauseAdUIInfo != null && mPauseAdUIInfo.adTitleInfo != null) {
            if (!mPauseAdUIInfo.isInstall) {
                if (!TextUtils.isEmpty(mPauseAdUIInfo.adTitleInfo.secondSubTitle)) {
                    posterTag.setText(mPauseAdUIInfo.adTitleInfo.secondSubTitle);
                    posterTag.setVisibility(VISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(mPauseAdUIInfo.adTitleInfo.firstSubTitle)) {
                    posterTag.setText(mPauseAdUIInfo.adTitleInfo.firstSubTitle);
                    posterTag.setVisibility(VISIBLE);
                }
            }
        }
    }

    protected void setAdBanner() {
        setBannerSlogan();
        setBannerIcon();
        setBannerTag();
        setActionButtonClickListener();
    }

    protected void setBannerSlogan() {
        if (mPauseAdUIInfo != null && mPauseAdUIInfo.adTitleInfo != null && !TextUtils.isEmpty(mPauseAdUIInfo.adTitleInfo.title)) {
            bannerSlogan.setText(mPauseAdUIInfo.adTitleInfo.title);
            bannerSlogan.setVisibility(VISIBLE);
        } else {
            bannerSlogan.setVisibility(GONE);
        }
    }

    protected void setBannerIcon() {
        if (mPauseAdUIInfo != null) {
            // Types 1, 2, 100 and 102 get the download icon only while not installed; once
            // installed, the missing break falls through to the enter icon, which all other types
            // also get. With null data the icon is left as it was.
            switch (mPauseAdUIInfo.adActionType) {
                case 1:
                case 2:
                case 100:
                case 102:
                    if (!mPauseAdUIInfo.isInstall) {
                        bannerIcon.setImageResource(R.drawable.pause_ad_banner_icon_download);
                        break;
                    }
                default:
                    bannerIcon.setImageResource(R.drawable.pause_ad_banner_icon_enter);
                    break;
            }
        }
    }

    protected void setBannerTag() {
        if (mPauseAdUIInfo != null) {
            // Types 1 to 4 and 100 use secondSubTitle while not installed and it is non-empty;
            // otherwise they fall through to firstSubTitle, so type 3 when installed with
            // firstSubTitle "X" shows "X". If the chosen text is empty the previous text stays,
            // and visibility is never changed here.
            switch (mPauseAdUIInfo.adActionType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 100:
                    if (!mPauseAdUIInfo.isInstall && mPauseAdUIInfo.adTitleInfo != null && !TextUtils.isEmpty(mPauseAdUIInfo.adTitleInfo.secondSubTitle)) {
                        bannerTag.setText(mPauseAdUIInfo.adTitleInfo.secondSubTitle);
                        break;
                    }
                default:
                    if (mPauseAdUIInfo.adTitleInfo != null && !TextUtils.isEmpty(mPauseAdUIInfo.adTitleInfo.firstSubTitle)) {
                        bannerTag.setText(mPauseAdUIInfo.adTitleInfo.firstSubTitle);
                    }
                    break;
            }
        }
    }

    protected void setActionButtonClickListener() {
        if (actionButton != null) {
            actionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (qAdPausePosterClickListener != null) {
                        // mClickExtraInfo carries the touch positions that the base
                        // dispatchTouchEvent recorded during this gesture.
                        qAdPausePosterClickListener.onActionButtonClick(mClickExtraInfo);
                    }
                }
            });
        }
    }

    protected void setAdTips() {
        if (adTips != null) {
            // The tips strip is shown whenever the layout contains it, whatever the data.
            adTips.setVisibility(VISIBLE);
            adTips.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (qAdPausePosterClickListener != null) {
                        qAdPausePosterClickListener.onTipsClick();
                    }
                }
            });
        }
    }
}
