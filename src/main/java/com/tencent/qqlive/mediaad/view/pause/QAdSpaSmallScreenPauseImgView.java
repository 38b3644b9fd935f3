/*
 * A Spa small-screen poster that fixes the poster width at 134 dip and shows only the image and
 * close button on it, hiding the DSP name and action icon; the inherited banner step still fills
 * the slogan.
 */
package com.tencent.qqlive.mediaad.view.pause;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

import com.tencent.qqlive.utils.AppUIUtils;

public class QAdSpaSmallScreenPauseImgView extends QAdSmallScreenPauseImgView {

    public QAdSpaSmallScreenPauseImgView(Context context, float posterImgRatio) {
        super(context, posterImgRatio);
    }

    /**
     * As in the Spa full-screen view, the cast requires the poster container's parent to use
     * LinearLayout parameters.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initLayout(Context context, float posterImgRatio) {
        super.initLayout(context, posterImgRatio);
        if (adPoster != null) {
            LinearLayout.LayoutParams posterLayoutParams = (LinearLayout.LayoutParams) adPoster.getLayoutParams();
            posterLayoutParams.width = AppUIUtils.dip2px(134f);
            adPoster.setLayoutParams(posterLayoutParams);
            adPoster.postInvalidate();
        }
    }

    @Override
    protected void fillDataToView() {
        super.fillDataToView();
    }

    /**
     * Replaces the parent's poster step, so the action icon stays hidden whatever the action type
     * or install state.
     */
    @Override
    protected void setAdPoster() {
        setPosterImg();
        hidePosterDspName();
        setPosterClose();
        hidePosterActionIcon();
    }

    private void hidePosterActionIcon() {
        if (posterActionIcon != null) {
            posterActionIcon.setVisibility(GONE);
        }
    }

    private void hidePosterDspName() {
        if (posterDspName != null) {
            posterDspName.setVisibility(GONE);
        }
    }
}
