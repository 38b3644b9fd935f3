/*
 * Builds the corner view of a focus ad from a poster image, a replay button, a mute toggle, an ad
 * tag and an optional end-of-play mask. init inflates the layout and wires the clickable children
 * to this view. Clicks inside the mask arrive through an OnFeedClickListener instead. Both paths
 * end in doClick, which turns the clicked view's id into one area code for the registered
 * OnUVFocusAdViewClickListener. Mask setters do nothing when mask_root is not a
 * QAdFeedPlayerEndMaskUI. reset hides replay, mask and mute, sets mute on, and restores the replay
 * icon and text.
 */
package com.tencent.qqlive.qaduikit.focus;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.facebook.drawee.drawable.ScalingUtils;
import com.tencent.qqlive.imagelib.view.TXImageView;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.feed.UIComponent.QAdFeedPlayerEndMaskUI;
import com.tencent.qqlive.qaduikit.interfaces.OnFeedClickListener;

/**
 * 焦点图UV角落组件
 */
public class UVFocusAdView extends RelativeLayout implements View.OnClickListener {

    private QAdFocusMuteView mMuteView;
    private TXImageView mImageView;
    private TextView mReplayButton;
    /**
     * Null when mask_root is absent or of another type, which is why every mask method checks it
     * first.
     */
    private QAdFeedPlayerEndMaskUI mMaskView;
    private ImageView mAdTagView;
    /**
     * The ad tag inside the end mask, taken from the mask itself; it stays null whenever mMaskView
     * is null.
     */
    private View mEndMaskTagView;

    /**
     * Null until setUVOnClickListener is called, and any click that arrives before then is dropped
     * by doClick.
     */
    private OnUVFocusAdViewClickListener mClickListener;

    public UVFocusAdView(Context context) {
        this(context, null);
    }

    public UVFocusAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UVFocusAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View rootView = inflate(context, R.layout.qad_uv_focus_ad_view, this);
        mMuteView = rootView.findViewById(R.id.focus_ad_mute);
        mImageView = rootView.findViewById(R.id.focus_ad_image);
        mReplayButton = rootView.findViewById(R.id.focus_ad_replay_btn);
        mAdTagView = rootView.findViewById(R.id.focus_ad_tag);
        //结束遮罩
        View maskView = rootView.findViewById(R.id.mask_root);
        // instanceof is also false for null, so a layout without mask_root leaves both mask fields
        // null.
        if (maskView instanceof QAdFeedPlayerEndMaskUI) {
            mMaskView = (QAdFeedPlayerEndMaskUI) maskView;
            mEndMaskTagView = mMaskView.getFocusAdTagView();
        }
        mReplayButton.setOnClickListener(this);
        mImageView.setOnClickListener(this);
        mMuteView.setOnClickListener(this);
        mAdTagView.setOnClickListener(this);
        if (mMaskView != null) {
            // mOnFeedClickListener is set by a field initializer, which runs before the
            // constructor body and so before init; it is therefore already non-null here.
            mMaskView.initFeedClickListener(mOnFeedClickListener);
        }
        if (mEndMaskTagView != null) {
            // The mask's tag is wired straight to this view, so its clicks reach doClick through
            // onClick and report CLICK_AREA_AD_TAG.
            mEndMaskTagView.setOnClickListener(this);
        }
    }

    /**
     * 设置UV广告的点击事件，用来区分点击位置
     */
    public void setUVOnClickListener(OnUVFocusAdViewClickListener listener) {
        mClickListener = listener;
    }

    /**
     * 设置封底图片
     */
    public void setImageUrl(String imageUrl) {
        TXImageView.TXUIParams params = new TXImageView.TXUIParams();
        params.imageScaleType = ScalingUtils.ScaleType.CENTER_CROP;
        params.defaultImageResId = R.drawable.pic_bkd_default;
        params.defaultScaleType = ScalingUtils.ScaleType.FIT_XY;
        params.isDefaultNinePatch = true;
        mImageView.updateImageView(imageUrl, params);
    }

    /**
     * 设置静音按钮的显隐
     */
    public void setMuteViewVisible(boolean isVisible) {
        mMuteView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 设置中央重播按钮是否显示
     */
    public void setCenterButtonVisible(boolean isVisible) {
        mReplayButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setCenterButtonTitle(CharSequence title) {
        // A null or empty title is replaced by an empty string before reaching setText.
        mReplayButton.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setCenterButtonResId(@DrawableRes int startDrawable, @DrawableRes int topDrawable,
                                     @DrawableRes int endDrawable, @DrawableRes int bottomDrawable) {
        // The arguments are drawable resource ids in start, top, end, bottom order, and 0 leaves
        // that side without a drawable, as reset does for three of them.
        mReplayButton.setCompoundDrawablesWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable);
    }

    public CharSequence getCenterButtonText() {
        return mReplayButton.getText();
    }

    /**
     * 设置遮罩是否显示
     */
    public void setEndMaskVisible(boolean isVisible) {
        if (mMaskView != null) {
            mMaskView.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * 遮罩层的ad tag是否显示
     */
    public void setEndMaskAdTagVisible(boolean isShow) {
        if (mEndMaskTagView != null) {
            mEndMaskTagView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 遮罩层的logo
     */
    public void setEndMaskLogoUrl(String url) {
        if (mMaskView != null) {
            mMaskView.updateMaskIcon(url);
        }
    }

    /**
     * 遮罩层的广告title
     */
    public void setEndMaskTitle(String title) {
        if (mMaskView != null) {
            mMaskView.updateMaskAdTitle(title);
        }
    }

    /**
     * 设置遮罩按钮文案，eg：立即下载
     */
    public void setEndMaskActionTitle(String actionTitle) {
        if (mMaskView != null) {
            mMaskView.updateActionText(actionTitle);
        }
    }

    /**
     * 设置静音状态，UI层会刷新静音按钮
     */
    public void setMute(boolean isMute) {
        mMuteView.setMute(isMute);
    }

    public void reset() {
        mReplayButton.setVisibility(GONE);
        if (mMaskView != null) {
            mMaskView.setVisibility(GONE);
            // Clearing the title and icon keeps the previous ad's content from appearing when the
            // mask is next shown.
            mMaskView.updateMaskAdTitle("");
            mMaskView.updateMaskIcon("");
        }
        mMuteView.setVisibility(GONE);
        // The mute state is reset to muted even though the button is hidden, so it shows the
        // sound-off icon when made visible again.
        mMuteView.setMute(true);
        // Undoes any earlier setCenterButtonResId or setCenterButtonTitle call by restoring the
        // replay icon on the start side and the retry text.
        setCenterButtonResId(R.drawable.qad_uv_focus_player_button_icon_replay, 0, 0, 0);
        mReplayButton.setText(R.string.qad_player_mask_retry_play);
    }

    @Override
    public void onClick(View v) {
        doClick(v);
    }

    private void doClick(View v) {
        if (mClickListener != null) {
            // Ids from both directly wired children and mask children end up here. Both tag ids
            // map to CLICK_AREA_AD_TAG, and an id that matches no branch is ignored.
            if (v.getId() == R.id.mask_root) {
                mClickListener.onClick(OnUVFocusAdViewClickListener.CLICK_AREA_MASK_ROOT);
            } else if (v.getId() == R.id.focus_ad_end_mask_tag) {
                mClickListener.onClick(OnUVFocusAdViewClickListener.CLICK_AREA_AD_TAG);
            } else if (v.getId() == R.id.focus_ad_tag) {
                mClickListener.onClick(OnUVFocusAdViewClickListener.CLICK_AREA_AD_TAG);
            } else if (v.getId() == R.id.focus_ad_image) {
                mClickListener.onClick(OnUVFocusAdViewClickListener.CLICK_AREA_IMAGE);
            } else if (v.getId() == R.id.focus_ad_replay_btn) {
                mClickListener.onClick(OnUVFocusAdViewClickListener.CLICK_AREA_REPLAY);
            } else if (v.getId() == R.id.focus_ad_mute) {
                mClickListener.onClick(OnUVFocusAdViewClickListener.CLICK_AREA_MUTE);
            } else if (v.getId() == R.id.mask_icon) {
                mClickListener.onClick(OnUVFocusAdViewClickListener.CLICK_MASK_AREA_ICON);
            } else if (v.getId() == R.id.mask_name) {
                mClickListener.onClick(OnUVFocusAdViewClickListener.CLICK_MASK_AREA_AD_TITLE);
            } else if (v.getId() == R.id.mask_action_btn) {
                mClickListener.onClick(OnUVFocusAdViewClickListener.CLICK_MASK_AREA_AD_ACTION_BTN);
            } else if (v.getId() == R.id.mask_replay_layout) {
                mClickListener.onClick(OnUVFocusAdViewClickListener.CLICK_MASK_AREA_REPLAY);
            }
        }
    }

    /**
     * Handed to the mask in init, so mask clicks go through the same id dispatch as this view's
     * own children.
     */
    private OnFeedClickListener mOnFeedClickListener = new OnFeedClickListener() {
        @Override
        public void onClick(View view) {
            doClick(view);
        }

        @Override
        public void onBindReport(View view) {

        }
    };

    /**
     * Area codes passed to onClick are fixed ints from 0 to 9, so a listener can switch on them to
     * tell the click position apart.
     */
    public interface OnUVFocusAdViewClickListener {
        int CLICK_AREA_IMAGE = 0;
        int CLICK_AREA_MUTE = 1;
        int CLICK_AREA_LEARN_MORE = 2;
        int CLICK_AREA_REPLAY = 3;
        int CLICK_MASK_AREA_ICON = 4;
        int CLICK_MASK_AREA_AD_TITLE = 5;
        int CLICK_MASK_AREA_AD_ACTION_BTN = 6;
        int CLICK_MASK_AREA_REPLAY = 7;
        int CLICK_AREA_AD_TAG = 8;
        int CLICK_AREA_MASK_ROOT = 9;

        void onClick(int area);

    }

}
