/*
 * Shows a feed ad as a poster image, with an optional play icon, a bottom mask, mark labels, a
 * title strip and an ad label that can count down. The constructor inflates the layout through the
 * overridable inflateView and caches the children. initLayoutType applies the poster params, and
 * setData fills the image, labels and title and stores the countdown length. startCountdown and
 * stopCountdown then drive the ad label. startCountdown has an effect only after setData has
 * stored a positive length and made the label visible.
 */
package com.tencent.qqlive.qaduikit.feed.UIComponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.view.TXImageView;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.common.RoundCornerImageView;
import com.tencent.qqlive.qaduikit.common.mark.AdUVMarkLabelView;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedBaseUiParams;
import com.tencent.qqlive.qaduikit.feed.UIParams.QAdFeedPosterUiParams;
import com.tencent.qqlive.qaduikit.feed.model.QAdFeedDataInfo;
import com.tencent.qqlive.qaduikit.feed.model.QAdFeedProperty;
import com.tencent.qqlive.qaduikit.feed.model.QAdPosterItem;
import com.tencent.qqlive.qaduikit.feed.utils.QAdCountdownUIHelper;
import com.tencent.qqlive.qaduikit.interfaces.OnFeedClickListener;
import com.tencent.qqlive.utils.Utils;

/**
 * Feed流广告海报图UI
 */
public class QAdFeedPosterUI extends QAdFeedBaseUI<QAdFeedDataInfo> {

    /**
     * Created by the first startCountdown call that passes its checks, then reused for later runs.
     */
    private QAdCountdownUIHelper qAdCountdownUIHelper = null;
    private RelativeLayout mPlayIcon;
    private TXImageView mPosterImg;
    private View mBottomMaskView;
    private FrameLayout mPosterView;
    private AdUVMarkLabelView mAdUVMarkLabelView;
    private TextView mAdCountDownView;
    private RoundCornerImageView mRoundCornerView;
    private boolean mRoundCornerImageInflated = false;
    private FrameLayout mFeedMaskTitleRoot;
    private TextView mFeedMaskTitle;
    /**
     * Countdown length in whole seconds, taken from the last setData; 0 turns startCountdown into
     * a no-op.
     */
    private int mCountDown;

    public QAdFeedPosterUI(Context context) {
        this(context, null);
    }

    public QAdFeedPosterUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdFeedPosterUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A subclass that overrides inflateView must keep these ids. Otherwise the fields stay null
     * and the null checks below skip the related work.
     */
    protected void initView(Context context) {
        inflateView(context);
        mPlayIcon = (RelativeLayout) findViewById(R.id.feed_play_icon);
        mBottomMaskView = (View) findViewById(R.id.default_mask_bottom);
        mPosterView = (FrameLayout) findViewById(R.id.feed_poster_layout);
        mAdUVMarkLabelView = findViewById(R.id.ad_feed_mark_label);
        mPosterImg = (TXImageView) findViewById(R.id.ad_img);
        mFeedMaskTitleRoot = findViewById(R.id.ad_feed_mask_title_root);
        mFeedMaskTitle = findViewById(R.id.ad_feed_mask_title);
        mAdCountDownView = (TextView) findViewById(R.id.ad_mark_countdown);
    }

    protected void inflateView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.qad_feed_poster_view, this);
    }

    @Override
    public void initFeedClickListener(OnFeedClickListener onFeedClickListener) {
        super.initFeedClickListener(onFeedClickListener);
        // Only the poster frame is registered for clicks.
        setViewOnClickListener(mPosterView);
    }

    @Override
    public void initOnTouchListener(OnTouchListener onTouchListener) {
        super.initOnTouchListener(onTouchListener);
        // Touches are tracked on the poster image, not on the frame that takes the clicks.
        setViewOnTouchListener(mPosterImg);
    }

    @Override
    public void setData(QAdFeedDataInfo posterItem) {
        if (posterItem != null) {
            QAdPosterItem item = posterItem.mPosterItem;
            QAdFeedProperty property = posterItem.mFeedPropertyItem;
            if (item != null) {
                if(mPosterImg != null) {
                    mPosterImg.updateImageView(item.mPosterImgUrl, R.drawable.qad_photo_default_bkg);
                }
                // Labels are shown only when the item has some; an empty list leaves the label
                // view's visibility untouched.
                if (mAdUVMarkLabelView != null && !Utils.isEmpty(item.mLabelInfos)) {
                    mAdUVMarkLabelView.setMarkLabelLayout(-1, -1);
                    mAdUVMarkLabelView.setLabelAttr(item.mLabelInfos);
                    mAdUVMarkLabelView.setVisibility(View.VISIBLE);
                }

                // With a non-empty title, the text is set but visibility is left to
                // initLayoutType. A missing or empty title hides the strip, so whichever of the
                // two calls runs last decides.
                if (mFeedMaskTitle != null && mFeedMaskTitleRoot != null && !TextUtils.isEmpty(item.mPosterTitle)) {
                    mFeedMaskTitle.setText(item.mPosterTitle);
                } else if (mFeedMaskTitleRoot != null) {
                    mFeedMaskTitleRoot.setVisibility(View.GONE);
                }
            }

            if (property != null && mAdCountDownView != null) {
                // The ad label is made visible whenever feed properties exist, even without a
                // countdown, so it can show the plain label.
                mAdCountDownView.setVisibility(View.VISIBLE);
                if (property.showCountDown) {
                    // Duration is in milliseconds and is truncated to whole seconds. For example,
                    // 15500 gives 15, while any value under 1000 gives 0 and so no countdown.
                    mCountDown = property.duration / 1000;
                } else {
                    mCountDown = 0;
                }
            }
        }
    }

    @Override
    public void initLayoutType(QAdFeedBaseUiParams info) {
        if (info instanceof QAdFeedPosterUiParams) {
            QAdFeedPosterUiParams params = (QAdFeedPosterUiParams)info;
            initMargin(params);
        }
    }

    /**
     * Sets no margins. It adds the rounded-corner image when requested, switches the play icon and
     * bottom mask together, and shows or hides the title strip from the params.
     */
    private void initMargin(QAdFeedPosterUiParams params) {
        if (params != null) {
            if (params.isHasRoundCorner()) {
                initRoundCornerView(params.getRoundRadius());
            }

            if (params.isHasPlayIcon()) {
                setPlayIconShow(true, true);
            }else {
                setPlayIconShow(false, false);
            }

            if (mFeedMaskTitleRoot != null) {
                mFeedMaskTitleRoot.setVisibility(params.isHasMaskTitle() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The body runs only while no image is cached, so the first radius stays. The stub is inflated
     * at most once, guarded by the flag, because it is gone from the hierarchy afterwards.
     */
    private void initRoundCornerView(int roundRadius) {
        if (mRoundCornerView == null) {
            if (!mRoundCornerImageInflated) {
                ViewStub viewStub = (ViewStub) findViewById(R.id.img_round_corner);
                if (viewStub != null) {
                    viewStub.inflate();
                    mRoundCornerImageInflated = true;
                }
            }
            mRoundCornerView = (RoundCornerImageView) findViewById(R.id.round_corner_img);
            if (mRoundCornerView != null) {
                mRoundCornerView.setRadius(roundRadius);
            }
        }
    }

    /**
     * The bottom mask is visible only when both flags are true, while the play icon follows isShow
     * alone. So (true, false) shows the icon without the mask.
     */
    public void setPlayIconShow(boolean isShow, boolean isShowMask) {
        if (mPlayIcon != null) {
            mPlayIcon.setVisibility(isShow ? VISIBLE : GONE);
        }
        if (mBottomMaskView != null) {
            mBottomMaskView.setVisibility(!isShow || !isShowMask ? GONE : VISIBLE);
        }
    }

    public Bitmap getPosterBitmap() {
        // Returns null when the image view is missing; otherwise it returns the bitmap copy made
        // by the image view.
        return mPosterImg != null ? mPosterImg.copyActualImageBitmap() : null ;
    }


    public void stopCountdown() {
        // Only a running helper is released, but the label is reset to the plain ad text in every
        // case.
        if (qAdCountdownUIHelper != null && qAdCountdownUIHelper.isRunning()) {
            qAdCountdownUIHelper.release();
        }
        if (mAdCountDownView != null) {
            mAdCountDownView.setText("广告");
        }
    }

    public void startCountdown() {
        // Needs a positive length and a visible label. Each call sets the helper back to the
        // stored length and starts it again.
        if (mCountDown > 0 && mAdCountDownView != null
                && mAdCountDownView.getVisibility() == VISIBLE) {
            if (qAdCountdownUIHelper == null) {
                qAdCountdownUIHelper = new QAdCountdownUIHelper();
                qAdCountdownUIHelper.setOnTimeUpCallback(new QAdCountdownUIHelper.TimeUpCallback() {
                    @Override
                    public void onTickTime(int timeSec) {
                        // Each tick shows the remaining seconds after the label; for example,
                        // timeSec 5 gives the label followed by " (5s)".
                        if (mAdCountDownView != null) {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("广告")
                                    .append(" (").append(timeSec).append("s)");
                            StringOptimizer.recycleStringBuilder(builder);
                            mAdCountDownView.setText(builder.toString());
                        }
                    }

                    @Override
                    public void onTimeUp() {
                        // At the end, the label returns to the same plain text that stopCountdown
                        // sets.
                        if (mAdCountDownView != null) {
                            mAdCountDownView.setText("广告");
                        }
                    }
                });
            }

            qAdCountdownUIHelper.setCountdownSeconds(mCountDown);
            qAdCountdownUIHelper.startCountdown();
        }
    }
}
