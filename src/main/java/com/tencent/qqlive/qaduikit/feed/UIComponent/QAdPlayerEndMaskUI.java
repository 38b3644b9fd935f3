/*
 * Overlay shown at the end of playback, with an action button (icon and text), a replay button and
 * an optional rounded-corner image that is lazily inflated from a ViewStub. setData and the public
 * update methods write to the same icon and text views, so whichever call runs last decides what
 * is shown. initLayoutType acts only on QAdMaskEndUiParams that ask for round corners. Clicks on
 * the action, replay and mask areas, and touches on the whole view, are registered with the base
 * class's helpers.
 */
package com.tencent.qqlive.qaduikit.feed.UIComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqlive.imagelib.view.TXImageView;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.common.RoundCornerImageView;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBaseUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdMaskEndUiParams;
import com.tencent.qqlive.qaduikit.feed.model.QAdMaskEndItem;
import com.tencent.qqlive.qaduikit.interfaces.OnFeedClickListener;

/**
 * 播放器结束遮罩
 */
public class QAdPlayerEndMaskUI extends QAdFeedBaseUI<QAdMaskEndItem> {

    private View root;
    private TXImageView mActionIcon;
    private TextView mEnterTv;
    private TextView mReplayTv;
    private RelativeLayout mMaskLayout;
    private LinearLayout mReplayLayout;
    private LinearLayout mActionLayout;
    private RoundCornerImageView mRoundCornerImageView;

    /**
     * Records that the stub was inflated, because an inflated ViewStub replaces itself in the
     * hierarchy and would not be found again.
     */
    private boolean mRoundCornerImageInflated = false;

    public QAdPlayerEndMaskUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public QAdPlayerEndMaskUI(Context context) {
        this(context, null);
    }

    public QAdPlayerEndMaskUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        // With this as the parent, inflate returns this view, so root is the overlay itself.
        root = LayoutInflater.from(getContext()).inflate(R.layout.qad_end_mask_view, this);
        mMaskLayout = root.findViewById(R.id.mask_root);
        mReplayLayout = root.findViewById(R.id.mask_replay_layout);
        mReplayTv = root.findViewById(R.id.left_button);
        mActionLayout = root.findViewById(R.id.mask_action_layout);
        mEnterTv = root.findViewById(R.id.action_text);
        mActionIcon = root.findViewById(R.id.action_mask_icon);
    }

    @Override
    public void setData(QAdMaskEndItem maskEndItem) {
        if (null != maskEndItem) {
            if (null != mActionIcon) {
                // Passes the item's default icon as the fallback image for the action icon.
                mActionIcon.updateImageView(maskEndItem.getActionIcon(), maskEndItem.getDefaultIcon());
            }

            if (null != mEnterTv) {
                mEnterTv.setText(maskEndItem.getActionTitle());
            }
        }
    }

    @Override
    public void initLayoutType(QAdFeedBaseUiParams adCellUiParams) {
        // Any other params type is ignored, and a mask without round corners never inflates the
        // stub.
        if (adCellUiParams instanceof QAdMaskEndUiParams) {

            QAdMaskEndUiParams maskEndUiParams = (QAdMaskEndUiParams)adCellUiParams;
            if (maskEndUiParams.isHasRoundCorner()) {
                initRoundCornerView(maskEndUiParams.getRoundRadius());
            }
        }
    }

    /**
     * Applies the radius only the first time the rounded view is found; later calls with another
     * radius do nothing once mRoundCornerImageView is set. If neither the stub nor the view
     * exists, each call repeats the lookup.
     */
    private void initRoundCornerView(int radius) {
        if (null == mRoundCornerImageView) {
            if (!mRoundCornerImageInflated) {
                ViewStub viewStub = root.findViewById(R.id.img_round_corner);
                if (viewStub != null) {
                    viewStub.inflate();
                    mRoundCornerImageInflated = true;
                }
            }
            // Looks up the inflated view by its own id, which differs from the stub's id.
            mRoundCornerImageView = findViewById(R.id.round_corner_img);
            if (null != mRoundCornerImageView) {
                mRoundCornerImageView.setRadius(radius);
            }
        }
    }


    @Override
    public void initFeedClickListener(OnFeedClickListener listener) {
        super.initFeedClickListener(listener);
        setViewOnClickListener(mActionLayout, mReplayLayout, mMaskLayout);
    }

    @Override
    public void initOnTouchListener(OnTouchListener onTouchListener) {
        super.initOnTouchListener(onTouchListener);
        // Registers touches on the whole overlay, not only on its buttons.
        setViewOnTouchListener(this);
    }

    /**
     * 设置遮罩可见性
     *
     * @param visibility 可见性
     */
    public void setMaskvisibility(int visibility) {
        // Changes the visibility of the whole overlay, not just the inner mask layout.
        setVisibility(visibility);
    }

    /**
     * 更改拉起按钮文字
     *
     * @param text 文字内容
     */
    public void updateActionText(String text) {
        setActionText(text);
    }

    /**
     * 更改拉起按钮图标
     *
     * @param URL    网络url
     * @param retdrc 默认图
     */
    public void updateActionBtnIcon(String URL, int retdrc) {
        setActionIcon(URL, retdrc);
    }

    private void setActionText(String text) {
        if (null != mEnterTv) {
            mEnterTv.setText(text);
        }
    }

    private void setActionIcon(String url, int defPicRes) {
        if (null != mActionIcon) {
            mActionIcon.updateImageView(url, defPicRes);
        }

    }

    /**
     * 设置底部重播按钮的可见性
     *
     * @param visibility 可见性
     */
    public void setReplayLayoutVisibility(int visibility) {
        // Only the replay text view changes visibility, so mReplayLayout stays in place and keeps
        // its click listener.
        if (null != mReplayTv) {
            mReplayTv.setVisibility(visibility);
        }
    }

}
