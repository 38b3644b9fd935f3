/*
 * Provides an end mask for a focus ad. It inflates its layout into itself, keeps the button and
 * logo children, and gives its root a colour-resource background. Callers can then set the button
 * text, a button background from a colour string, and the logo image. The setters use both
 * children without null checks, so the layout must contain item_button and item_logo.
 */
package com.tencent.qqlive.qaduikit.focus;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.tencent.qqlive.imagelib.view.TXImageView;
import com.tencent.qqlive.qaduikit.R;

public class QAdFocusEndMaskView extends FrameLayout {
    private TextView mButtonView;
    private TXImageView mLogoView;

    public QAdFocusEndMaskView(Context context) {
        this(context, null);
    }

    public QAdFocusEndMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdFocusEndMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.qad_uv_focus_ad_play_end_mask_view, this);

        mButtonView = findViewById(R.id.item_button);
        mLogoView = findViewById(R.id.item_logo);
        // The background goes on this FrameLayout itself, not on the inflated children, so it
        // covers the whole mask area.
        setBackgroundResource(R.color.half_transparent);
    }

    public void setButtonTitle(String title) {
        mButtonView.setText(title);
    }

    public void setButtonTitleBackgroundColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse.
        mButtonView.setBackgroundColor(Color.parseColor(color));
    }

    public void setLogoUrl(String logoUrl) {
        // The loaded logo is centre-cropped, while the default drawable gets its own FIT_XY scale
        // type and is flagged as a nine-patch.
        TXImageView.TXUIParams params = new TXImageView.TXUIParams();
        params.imageScaleType = ScalingUtils.ScaleType.CENTER_CROP;
        params.defaultImageResId = R.drawable.pic_bkd_default;
        params.defaultScaleType = ScalingUtils.ScaleType.FIT_XY;
        params.isDefaultNinePatch = true;
        mLogoView.updateImageView(logoUrl, params);
    }

}
