/*
 * Concrete preroll detail view: it inflates its own layout, binds the image, text and layout
 * fields that QAdBaseVideoAdDetailView works with, and supplies the drawable resources for the
 * base class's icons. The VIP recommendation image is loaded from assets on first use and cached
 * for reuse.
 */
package com.tencent.qqlive.mediaad.view.preroll;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qqlive.mediaad.R;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;

/**
 * 视频前贴片详情View
 */

public class QAdVideoAdDetailView extends QAdBaseVideoAdDetailView {

    /**
     * Cached drawable, loaded from assets at most once for each view instance.
     */
    private Drawable mVipRecommendDrawable;

    public QAdVideoAdDetailView(Context context) {
        super(context);
    }

    public QAdVideoAdDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // Fields are bound before super.init so they are already set when the base class's init
        // runs.
        inflate(context, R.layout.preroll_detail_view, this);
        mDetailImg = (ImageView) findViewById(R.id.img_detail);
        mVipRecommendImg = (ImageView) findViewById(R.id.img_vip_recommend);
        mDetailText = (TextView) findViewById(R.id.txt_detail);
        mCommonDetailLayout = (ViewGroup) findViewById(R.id.common_detail_layout);
        super.init(context);
    }

    @Override
    public void setVipRecommendDrawable() {
        // Skips the work when the image already shows a drawable.
        if (mVipRecommendImg != null && mVipRecommendImg.getDrawable() == null) {
            if (mVipRecommendDrawable == null) {
                // The scale is sDensity / 3.0, so a density of 3.0 loads the asset at scale 1.0.
                mVipRecommendDrawable = QADUtil.drawableFromAssets("images/ad_recommendation.png",
                        AdCoreUtils.sDensity / 3.0F);
            }
            mVipRecommendImg.setImageDrawable(mVipRecommendDrawable);
        }
    }

    @Override
    public int getMinigameIcon() {
        // Resource ids returned here let the base class choose icons without knowing this layout.
        return R.drawable.ad_img_preroll_detail_icon_miniprograme;
    }

    @Override
    public int getDownloadIcon() {
        return R.drawable.ad_img_preroll_detail_icon_download;
    }

    @Override
    public int getDetailIcon() {
        return R.drawable.ad_img_preroll_detail_icon_go;
    }
}
