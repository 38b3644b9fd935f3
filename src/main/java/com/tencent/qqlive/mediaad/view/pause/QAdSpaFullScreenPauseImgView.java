/*
 * A Spa full-screen poster that sets the inherited poster container to a fixed 295 dip width and
 * shows only the image and close button on it, hiding the poster tag and DSP name. Install-state
 * and action-text refreshes are extended to the banner tag when that view exists.
 */
package com.tencent.qqlive.mediaad.view.pause;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

import com.tencent.qqlive.utils.AppUIUtils;

public class QAdSpaFullScreenPauseImgView extends QAdFullScreenPauseImgView {

    public QAdSpaFullScreenPauseImgView(Context context, float posterImgRatio) {
        super(context, posterImgRatio);
    }

    /**
     * The cast requires the poster container's parent to use LinearLayout parameters, or it
     * throws; dip2px turns the fixed width into pixels for the device density.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initLayout(Context context, float posterImgRatio) {
        super.initLayout(context, posterImgRatio);
        if (adPoster != null) {
            LinearLayout.LayoutParams posterLayoutParams = (LinearLayout.LayoutParams) adPoster.getLayoutParams();
            posterLayoutParams.width = AppUIUtils.dip2px(295f);
            adPoster.setLayoutParams(posterLayoutParams);
            adPoster.postInvalidate();
        }
    }

    @Override
    protected void fillDataToView() {
        super.fillDataToView();
    }

    @Override
    protected void setAdPoster() {
        setPosterImg();
        hidePosterTag();
        hidePosterDspName();
        setPosterClose();
    }

    private void hidePosterTag() {
        if (posterTag != null) {
            posterTag.setVisibility(GONE);
        }
    }

    private void hidePosterDspName() {
        if (posterDspName != null) {
            posterDspName.setVisibility(GONE);
        }
    }


    /**
     * Reapplies the banner icon and tag after the base class has handled the new install state.
     */
    @Override
    public void refreshInstallState(boolean isInstall) {
        super.refreshInstallState(isInstall);
        if (bannerTag != null) {
            setBannerIcon();
            setBannerTag();
        }
    }

    @Override
    public void refreshActionButtonText(String actionText) {
        super.refreshActionButtonText(actionText);
        if (bannerTag != null) {
            bannerTag.setText(actionText);
        }
    }
}
