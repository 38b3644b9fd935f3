/*
 * Draws the overlay shown over a feed ad when playback ends: a replay control, an action button, a
 * title, an icon and optional tag views on a half-transparent background. The constructor inflates
 * the layout and caches the child views. initLayoutType then applies the params, which can add a
 * rounded-corner image and set the tag's visibility. setData fills the title, icon and button
 * colours from the item, and the IQAdPlayEndMaskUI update methods change single parts later. The
 * action button text is set only through updateActionText, never by setData.
 */
package com.tencent.qqlive.qaduikit.feed.UIComponent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.tencent.qqlive.imagelib.view.TXImageView;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.common.RoundCornerImageView;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBaseUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdMaskEndUiParams;
import com.tencent.qqlive.qaduikit.feed.model.QAdMaskEndItem;
import com.tencent.qqlive.qaduikit.interfaces.OnFeedClickListener;
import com.tencent.qqlive.utils.ColorUtils;

public class QAdFeedPlayerEndMaskUI extends QAdFeedBaseUI<QAdMaskEndItem> implements IQAdPlayEndMaskUI {

    private TextView mReplayTv;
    private TextView mActionText;
    private TextView mMaskTitle;
    private TXImageView mMaskIcon;
    private View mInsTagView;
    private View mFocusAdTagView;
    private RoundCornerImageView mRoundCornerImageView;
    /**
     * Set once the ViewStub has been inflated. After inflation the stub leaves the hierarchy, so
     * this flag, not a stub lookup, records that the image already exists.
     */
    private boolean mRoundCornerImageInflated = false;

    public QAdFeedPlayerEndMaskUI(Context context) {
        this(context, null);
    }

    public QAdFeedPlayerEndMaskUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdFeedPlayerEndMaskUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates into this view itself, so every findViewById below searches the mask's own
     * children; the root is then given a fixed id.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.qad_mask_end_view, this);
        setId(R.id.mask_root);
        mReplayTv = findViewById(R.id.mask_replay_layout);
        mActionText = findViewById(R.id.mask_action_btn);
        mMaskTitle = findViewById(R.id.mask_name);
        mMaskIcon = findViewById(R.id.mask_icon);
        mInsTagView = findViewById(R.id.ad_poster_ins_tag);
        mFocusAdTagView = findViewById(R.id.focus_ad_end_mask_tag);
        setBackgroundResource(R.color.half_transparent);
    }

    @Override
    public void setData(QAdMaskEndItem maskEndItem) {
        // A null item leaves every view as it was.
        if (maskEndItem != null) {
            if (mMaskIcon != null) {
                // The icon is first loaded with the item's default image. updateMaskIcon below
                // then hides it when the URL is empty, or reloads it with 0 as the placeholder, so
                // its visibility follows the URL alone.
                mMaskIcon.updateImageView(maskEndItem.getActionIcon(),
                        maskEndItem.getDefaultIcon());
            }
            updateMaskAdTitle(maskEndItem.getActionTitle());
            updateMaskIcon(maskEndItem.getActionIcon());
            setActionTextColor(maskEndItem.getActionTextColor());
            setActionTextBgColor(maskEndItem.getActionBgColor());
        }
    }

    /**
     * Empty or null text hides the button instead of showing an empty box: "" gives GONE, while
     * any non-empty string gives VISIBLE with that text.
     */
    private void setActionText(String actionText) {
        if (mActionText != null) {
            if (!TextUtils.isEmpty(actionText)) {
                mActionText.setVisibility(View.VISIBLE);
                mActionText.setText(actionText);
            }else {
                mActionText.setVisibility(View.GONE);
            }
        }
    }

    private void setActionTextColor(String actionTextColor) {
        if (!TextUtils.isEmpty(actionTextColor) || mActionText != null) {
            // The colour resource is passed as the fallback argument of parseColor alongside the
            // item's colour string.
            int defaultTxtColor = ColorUtils.getColor(R.color.qad_mask_end_action_btn_text_color);
            mActionText.setTextColor(ColorUtils.parseColor(actionTextColor, defaultTxtColor));
        }
    }

    private void setActionTextBgColor(String bgColor) {
        if (!TextUtils.isEmpty(bgColor) || mActionText != null) {
            // The background drawable is loaded from resources on each call and tinted with the
            // parsed colour, with the default colour resource as fallback. When the resource is
            // not a GradientDrawable, the button keeps its current background.
            Drawable drawable = getContext().getDrawable(R.drawable.qad_mask_end_action_btn_normal_bg);
            if (drawable instanceof GradientDrawable) {
                int defaultBgColor = ColorUtils.getColor(R.color.qad_mask_end_action_btn_normal_bg_color);
                GradientDrawable gradientDrawable = (GradientDrawable)drawable;
                gradientDrawable.setColor(ColorUtils.parseColor(bgColor, defaultBgColor));
                mActionText.setBackground(gradientDrawable);
            }
        }
    }

    @Override
    public void initLayoutType(QAdFeedBaseUiParams paramsInfo) {
        if (paramsInfo instanceof QAdMaskEndUiParams) {
            QAdMaskEndUiParams params = (QAdMaskEndUiParams)paramsInfo;
            // A rounded corner is only ever added. Params without it do not remove an image added
            // by an earlier call.
            if (params.isHasRoundCorner()) {
                initRoundCornerView(params.getRoundRadius());
            }
            if (params.isHasInsTag()) {
                mInsTagView.setVisibility(VISIBLE);
            }else {
                mInsTagView.setVisibility(GONE);
            }
        }
    }

    public View getFocusAdTagView() {
        return mFocusAdTagView;
    }

    /**
     * The body runs only while no image is cached, so the radius from the first successful call
     * stays and later calls with another radius change nothing. The stub is inflated at most once,
     * and the image is then looked up by its own id.
     */
    private void initRoundCornerView(int roundRadius) {
        if (mRoundCornerImageView == null) {
            if(!mRoundCornerImageInflated){
                ViewStub viewStub =  findViewById(R.id.img_round_corner);
                if (viewStub != null) {
                    viewStub.inflate();
                    mRoundCornerImageInflated = true;
                }
            }
            mRoundCornerImageView = findViewById(R.id.round_corner_img);
            if (mRoundCornerImageView != null) {
                mRoundCornerImageView.setRadius(roundRadius);
            }
        }
    }

    @Override
    public void initFeedClickListener(OnFeedClickListener onFeedClickListener) {
        super.initFeedClickListener(onFeedClickListener);
        // Action button, replay control, title, icon, tag view and the mask itself are all
        // registered through the superclass helper after the listener is stored.
        setViewOnClickListener(mActionText, mReplayTv, mMaskTitle, mMaskIcon, mInsTagView, this);
    }

    @Override
    public void initOnTouchListener(OnTouchListener onTouchListener) {
        super.initOnTouchListener(onTouchListener);
        // Only the mask root itself is passed to the touch helper here.
        setViewOnTouchListener(this);
    }

    @Override
    public void setMaskVisibility(int visibility) {
        this.setVisibility(visibility);
    }

    @Override
    public void updateActionText(String actionText) {
        setActionText(actionText);
    }

    @Override
    public void updateMaskIcon(String logoUrl) {
        if (mMaskIcon != null) {
            // An empty URL hides the icon so no blank slot is left; otherwise the icon is shown
            // and loaded with 0 as the placeholder argument.
            if (TextUtils.isEmpty(logoUrl)) {
                mMaskIcon.setVisibility(GONE);
            }else {
                mMaskIcon.setVisibility(VISIBLE);
                mMaskIcon.updateImageView(logoUrl, 0);
            }
        }
    }

    @Override
    public void updateMaskAdTitle(String adTitle) {
        if (mMaskTitle != null) {
            if (TextUtils.isEmpty(adTitle)) {
                mMaskTitle.setVisibility(GONE);
            }else {
                mMaskTitle.setVisibility(VISIBLE);
                // The title is parsed as HTML, so markup in the string is rendered as styled text
                // rather than shown literally.
                mMaskTitle.setText(Html.fromHtml(adTitle));
            }
        }
    }

    @Override
    public void setReplayLayoutVisibility(int visibility) {
        if (mReplayTv != null) {
            mReplayTv.setVisibility(visibility);
        }
    }

    @Override
    public void updateActionTextColor(String actionTextColor) {
        setActionTextColor(actionTextColor);
    }

    @Override
    public void updateActionBgColor(String actionBgColor) {
        setActionTextBgColor(actionBgColor);
    }
}
