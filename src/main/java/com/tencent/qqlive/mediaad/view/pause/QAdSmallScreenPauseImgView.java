/*
 * A small-screen pause poster that inflates its layout into itself, binds the poster image, close
 * button, DSP name, action icon and banner slogan, and fills them from the base class's pause
 * data. init runs initLayout, then initPoster and initBanner, because the latter two look up views
 * that the inflated layout provides. fillDataToView splits into a poster step and a banner step,
 * and subclasses override setAdPoster to change the poster while keeping the banner step.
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

public class QAdSmallScreenPauseImgView extends QAdAbstractPauseImgView {
    protected ImageView posterImage;
    protected View posterCloseButton;
    protected StrokeTextView posterDspName;
    protected ImageView posterActionIcon;

    protected LinearLayout adBanner;
    protected TextView bannerSlogan;

    public QAdSmallScreenPauseImgView(Context context, float posterImgRatio) {
        super(context, posterImgRatio);
    }

    /**
     * Passes the base class's mContext to initLayout, not the context argument.
     */
    @Override
    protected void init(Context context, float posterImgRatio) {
        initLayout(mContext, posterImgRatio);
        initPoster();
        initBanner();
    }

    /**
     * Inflates into this view and registers the base poster click handling on the container found
     * in the layout; the Spa subclasses resize that container after this call.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void initLayout(Context context, float posterImgRatio) {
        View view = LayoutInflater.from(context).inflate(R.layout.pause_smallscreen_img_view, this);
        adPoster = view.findViewById(R.id.pause_poster_container);
        setAdPosterClickListener();
    }

    protected void initPoster() {
        posterImage = findViewById(R.id.pause_ad_poster);
        posterCloseButton = findViewById(R.id.pause_ad_close);
        posterDspName = findViewById(R.id.pause_ad_dsp_name);
        posterActionIcon = findViewById(R.id.pause_ad_action_icon);
    }

    protected void initBanner() {
        adBanner = findViewById(R.id.pause_ad_banner);
        bannerSlogan = findViewById(R.id.pause_ad_banner_slogan);
    }

    /**
     * The poster container also serves as the image container into which QAdPauseVIew inserts its
     * rich-media layer.
     */
    @Override
    public RelativeLayout getAdImageContainer() {
        return adPoster;
    }

    @Override
    protected void fillDataToView() {
        setAdPoster();
        setAdBanner();
    }

    protected void setAdPoster() {
        setPosterImg();
        setPosterDspName();
        setPosterClose();
        setPosterActionIcon();
    }

    /**
     * Without data or a poster bitmap the whole view is hidden, not just the image.
     */
    protected void setPosterImg() {
        if (mPauseAdUIInfo != null && mPauseAdUIInfo.posterImg != null) {
            posterImage.setImageBitmap(mPauseAdUIInfo.posterImg);
        } else {
            setVisibility(View.GONE);
        }
    }

    protected void setPosterDspName() {
        if (mPauseAdUIInfo != null && mPauseAdUIInfo.adTitleInfo != null && !TextUtils.isEmpty(mPauseAdUIInfo.adTitleInfo.dspName)) {
            posterDspName.setText(mPauseAdUIInfo.adTitleInfo.dspName);
            posterDspName.setVisibility(View.VISIBLE);
        } else {
            posterDspName.setVisibility(View.GONE);
        }
    }

    /**
     * The close button is always shown, and its click goes to the registered poster listener if
     * one is set.
     */
    protected void setPosterClose() {
        posterCloseButton.setVisibility(View.VISIBLE);
        posterCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qAdPausePosterClickListener != null) {
                    qAdPausePosterClickListener.onCloseClick();
                }
            }
        });
    }

    /**
     * Action types 1 and 2 show a download icon until the app is installed and an open icon after;
     * type 102 switches to the wx icon once installed. Other types hide the icon, and missing data
     * leaves it untouched. Example: type 102 with isInstall false shows the download icon.
     */
    protected void setPosterActionIcon() {
        if (mPauseAdUIInfo != null) {
            switch (mPauseAdUIInfo.adActionType) {
                case 1:
                case 2:
                    if (!mPauseAdUIInfo.isInstall) {
                        posterActionIcon.setImageResource(R.drawable.pause_ad_action_icon_download);
                    } else {
                        posterActionIcon.setImageResource(R.drawable.pause_ad_action_icon_open);
                    }
                    break;
                case 102:
                    if (!mPauseAdUIInfo.isInstall) {
                        posterActionIcon.setImageResource(R.drawable.pause_ad_action_icon_download);
                    } else {
                        posterActionIcon.setImageResource(R.drawable.pause_ad_action_icon_wx);
                    }
                    break;
                default:
                    posterActionIcon.setVisibility(View.GONE);
            }
        }
    }

    protected void setAdBanner() {
        setBannerSlogan();
    }

    /**
     * The slogan shows the ad title and is hidden when the title is empty or absent.
     */
    protected void setBannerSlogan() {
        if (mPauseAdUIInfo != null && mPauseAdUIInfo.adTitleInfo != null && !TextUtils.isEmpty(mPauseAdUIInfo.adTitleInfo.title)) {
            bannerSlogan.setText(mPauseAdUIInfo.adTitleInfo.title);
            bannerSlogan.setVisibility(View.VISIBLE);
        } else {
            bannerSlogan.setVisibility(View.GONE);
        }
    }
}
