/*
 * Assembles the immersive ad landing view from one layout: a back button, a feedback icon, a
 * playback progress bar, a bottom bar with publisher, video info and an action button, plus the
 * float card and the end mask as child views. init finds all of these, builds two animators and
 * then calls reset. reset puts the bottom bar 55dp below its resting place and shifts the float
 * card 291dp left. popUpBottomView slides the bar back in. popUpFloatCard fades the bar out and
 * then slides the card in, or plays the reverse. Most public setters forward content and colors to
 * the child that owns them. Every touch is recorded in view-relative coordinates and reported to a
 * registered listener.
 */
package com.tencent.qqlive.qaduikit.immersive;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.feed.UIComponent.QAdActionButtonProgressView;
import com.tencent.qqlive.qaduikit.feed.model.QAdExtraInfo;
import com.tencent.qqlive.qaduikit.feed.view.IQAdFeedViewListener;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;

/**
 * @description: 沉浸式落地页view
 * 沉浸式view主要分为3部分：底部控制条部分\浮窗部分\播放结束封面部分
 */

public class QAdImmersiveView extends RelativeLayout {

    //操作按钮
    private QAdActionButtonProgressView mAdActionBtn;
    //进度条
    private ProgressBar mProgressBar;
    //发布者
    private TextView mPublisherText;
    //广告标识
    private View mAdTagView;
    //播放视频信息
    private TextView mVideoText;
    //发布者区域
    private View mPublishLayout;
    //底栏控制view
    private View mBottomLayout;
    //返回按钮
    private View mBackBtn;
    //feedback按钮
    private View mFeedBackIcon;
    //播放结束view
    private QAdImmersiveEndMaskView mEndMaskView;
    //浮窗view
    private QAdImmersiveFloatCardView mFloatCardView;


    //落地页底栏动效
    private ValueAnimator mBottomViewPopUpAnimation;
    //浮窗动效
    private ValueAnimator mFloatCardPopUpAnimation;

    //底栏需设置RelativeLayout.LayoutParams进行约束，通过margin和alpha属性来控制其动效
    private static final int ORIGIN_BOTTOM_LAYOUT_MARGIN = -AppUIUtils.dip2px(55);
    //浮窗view需设置padding进行约束，通过padding来控制其动效
    private static final int ORIGIN_FLOAT_CARD_PADDING = -AppUIUtils.dip2px(291);
    //按钮大小公用变量
    public static final int IMMERSIVE_ACT_BTN_TEXT_SIZE = AppUIUtils.dip2px(14);
    /**
     * These sizes are public so that QAdImmersiveEndMaskView and QAdImmersiveFloatCardView can
     * give their buttons the same dimensions.
     */
    public static final int IMMERSIVE_ACT_BTN_ICON_WIDTH = AppUIUtils.dip2px(24);
    public static final int IMMERSIVE_ACT_BTN_ICON_HEIGHT = AppUIUtils.dip2px(24);
    /**
     * Unlike the sizes above, this value is passed on as 6 without a dip2px conversion.
     */
    public static final int IMMERSIVE_ACT_BTN_BG_RADIUS = 6;

    /**
     * One instance is reused for every touch event, so the listener always gets the same object,
     * and the down coordinates stay until the next ACTION_DOWN.
     */
    private QAdExtraInfo mQAdExtraInfo = new QAdExtraInfo();
    private IQAdFeedViewListener mIQAdFeedViewListener;

    public QAdImmersiveView(Context context) {
        super(context);
        init(context);
    }

    public QAdImmersiveView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    private void init(Context context) {
        // The init calls below need this inflate to have run, and reset must come after
        // initBottomLayout and initFloatCard because it changes mBottomLayout and mFloatCardView.
        LayoutInflater.from(context).inflate(R.layout.qad_immersive_layout, this);
        initBackBtn();
        initFeedback();
        initProgressBar();
        initBottomLayout();
        initFloatCard();
        initEndMaskView();
        initAnimation();
        //状态重置
        reset();
    }

    /**
     * 返回按钮初始化
     */
    private void initBackBtn() {
        mBackBtn = findViewById(R.id.immersive_back_btn);
    }

    /**
     * 初始化动效
     */
    private void initAnimation() {
        // Slides the bottom bar up by changing its bottom margin from ORIGIN_BOTTOM_LAYOUT_MARGIN
        // to 0 over 500ms.
        mBottomViewPopUpAnimation = ValueAnimator.ofFloat(0, 1);
        mBottomViewPopUpAnimation.setDuration(500);
        mBottomViewPopUpAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // If the bar's layout params are not RelativeLayout params, each frame is skipped
                // and the bar does not move.
                if (mBottomLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomLayout.getLayoutParams();
                    float fraction = animation.getAnimatedFraction();
                    // With 55dp at a density of 2, the margin starts at -110px; at a fraction of
                    // 0.5 it is -55px, and at 1 it is 0, the bar's resting position.
                    layoutParams.bottomMargin = (int) ((1 - fraction) * ORIGIN_BOTTOM_LAYOUT_MARGIN);
                    mBottomLayout.setLayoutParams(layoutParams);
                    mBottomLayout.requestLayout();
                }
            }
        });
        //底条隐藏，移动浮窗动效
        //由0到1过程中，改变底条的alpha
        //由1到2过程中，改变浮窗的padding
        final int floatCardOffset = AppUIUtils.dip2px(291);
        // The value runs from 0 to 2 over 600ms, so one animator covers two steps one after the
        // other: the bar fades out first, then the card slides in.
        mFloatCardPopUpAnimation = ValueAnimator.ofFloat(0, 2);
        mFloatCardPopUpAnimation.setDuration(600);
        mFloatCardPopUpAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // This reads the animated value, not the fraction, so it ranges from 0 to 2 along
                // the interpolated curve.
                float fraction = (float) animation.getAnimatedValue();
                if (fraction <= 1) {
                    //底条逐渐透明，浮窗保持隐藏位置
                    mBottomLayout.setAlpha(1 - fraction);
                    // Holds the card at its fully hidden offset while the bar fades, so nothing
                    // shifts until the value passes 1.
                    mFloatCardView.setPadding(-floatCardOffset, 0, 0 ,0);
                } else {
                    //修改浮窗的padding
                    int padding = (int)((fraction - 1 ) *floatCardOffset);
                    // At a value of 1.5, padding is half of the offset, so the card sits 145.5dp
                    // left of rest. At 2, padding equals the offset and the left padding reaches
                    // 0. In reverse the same path runs back, so the card slides out before the bar
                    // fades back in.
                    mFloatCardView.setPadding(-(floatCardOffset - padding), 0, 0 ,0);
                    //底条隐藏
                    mBottomLayout.setAlpha(0);
                }


            }
        });
    }

    /**
     * 浮窗view初始化
     */
    private void initFloatCard() {
        mFloatCardView = (QAdImmersiveFloatCardView)findViewById(R.id.float_card);
    }

    /**
     * 播放结束封面view
     */
    private void initEndMaskView() {
        mEndMaskView = (QAdImmersiveEndMaskView)findViewById(R.id.end_mask_view);
    }

    /**
     * feedback按钮初始化
     */
    private void initFeedback() {
        mFeedBackIcon = findViewById(R.id.immersive_feedback_btn);
    }

    /**
     * 底栏控制view初始化
     */
    private void initBottomLayout() {
        mBottomLayout = findViewById(R.id.bottom_view);
        mPublishLayout = findViewById(R.id.publisher_layout);
        mPublisherText = (TextView) findViewById(R.id.publisher_tv);
        mAdTagView = findViewById(R.id.publisher_ad_tag);
        mVideoText = (TextView) findViewById(R.id.video_info);
        mAdActionBtn = (QAdActionButtonProgressView) findViewById(R.id.ad_action_btn);
        // Uses the same shared constants as the end mask and float card buttons.
        mAdActionBtn.updateTextSizeAndIconSize(IMMERSIVE_ACT_BTN_TEXT_SIZE,
                IMMERSIVE_ACT_BTN_ICON_WIDTH, IMMERSIVE_ACT_BTN_ICON_HEIGHT, IMMERSIVE_ACT_BTN_BG_RADIUS);
        mAdActionBtn.updateActionBgColor(ColorUtils.getColor(R.color.skin_button_bgc1));
        mAdActionBtn.updateBtnHighLightColor(ColorUtils.getColor(R.color.skin_cb));
        // Starts empty at 0. doBottomActionButtonBgHighLight switches between 0 and 100.
        mAdActionBtn.updateBtnProgress(0);
    }

    /**
     * 进度条初始化
     */
    private void initProgressBar() {
        mProgressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
        // A secondary progress of 100 fills the secondary track, so only the primary progress set
        // through setProgress changes.
        mProgressBar.setSecondaryProgress(100);
    }

    /**
     * 进度条设置
     */
    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    /**
     * publisher文案
     */
    public void setPublisherText(String publisher) {
        mPublisherText.setText(publisher);
    }

    /**
     * 播放视频相关信息
     */
    public void setVideoInfo(String videoInfo) {
        mVideoText.setText(videoInfo);
    }

    /**
     * 播放结束view icon
     */
    public void setEndMaskIcon(String icon) {
        mEndMaskView.setImmersiveEndMaskAppIcon(icon);
    }

    /**
     * 播放结束view title文案
     */
    public void setEndMaskTitle(String title) {
        mEndMaskView.setImmersiveEndMaskTitle(title);
    }

    /**
     * 播放结束view 副标题文案
     */
    public void setEndMaskSubTitle(String subTitle) {
        mEndMaskView.setImmersiveEndMaskSubTitle(subTitle);
    }

    /**
     * 播放结束view poster image
     */
    public void setEndMaskPlayerPoster(String poster) {
        mEndMaskView.setImmersiveEndMaskPlayerPoster(poster);
    }

    /**
     * 播放结束view 按钮文案
     */
    public void setEndMaskActionBtnTv(String buttonText) {
        mEndMaskView.setImmersiveEndMaskActionBtnText(buttonText);
    }

    /**
     * 播放结束view 按钮icon
     */
    public void setEndMaskActionBtnIcon(String iconUrl, int placeholder) {
        mEndMaskView.setImmersiveEndMaskActionBtnIcon(iconUrl, placeholder);
    }

    /**
     * 播放结束view 是否显示
     */
    public void setEndMaskViewVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden mask also takes up no layout space.
        if (visible) {
            mEndMaskView.setVisibility(VISIBLE);
        } else {
            mEndMaskView.setVisibility(GONE);
        }
    }

    /**
     * 播放结束view 按钮样式
     */
    public void setEndMaskActionBtnBgColor(@ColorInt int bgColor) {
        mEndMaskView.setImmersiveEndMaskActionBtnBgColor(bgColor);
    }

    public void setEndMaskActionBtnBgHighLightColor(@ColorInt int bgHighLightColor) {
        mEndMaskView.setImmersiveEndMaskActionBtnBgHighLightColor(bgHighLightColor);
    }

    public void setEndMaskActionBtnBgProgress(float progress) {
        mEndMaskView.setEndMaskActionBtnBgProgress(progress);
    }


    /**
     * 浮窗view
     */
    public void setFloatCardIcon(String icon) {
        mFloatCardView.setImmersiveFloatCardIcon(icon);
    }

    public void setFloatCardTitle(String title) {
        mFloatCardView.setImmersiveFloatCardTitle(title);
    }

    public void setFloatCardSubTitle(String subTitle) {
        mFloatCardView.setImmersiveFloatCardSubTitle(subTitle);
    }

    public void setFLoatCardActionBtnTv(String buttonText) {
        mFloatCardView.setImmersiveFloatCardActionBtnTv(buttonText);
    }

    public void setFloatCardActionBtnIcon(String iconUrl, int placeHolder) {
        mFloatCardView.setImmersiveFloatCardActionBtnIcon(iconUrl, placeHolder);
    }

    public void setFloatCardActionBtnBgHighLightColor(@ColorInt int bgHighLightColor) {
        mFloatCardView.setImmersiveFloatCardActionBtnBgHighLightColor(bgHighLightColor);
    }

    public void setFloatCardActionBtnBgProgress(float progress) {
        mFloatCardView.setImmersiveFloatCardActionBtnBgProgress(progress);
    }


    /**
     * 设置底下文案
     */
    public void setBottomActionButtonTv(String buttonText) {
        mAdActionBtn.updateActionTv(buttonText);
    }

    /**
     * 设置按钮icon
     */
    public void setBottomActionButtonIcon(String iconUrl, int placeHolder) {
        mAdActionBtn.updateActionIcon(iconUrl, placeHolder);
    }

    /**
     * 设置按钮字体颜色
     */
    public void setBottomActionButtonColor(String actionColor) {
        mAdActionBtn.updateActionColor(actionColor);
    }

    /**
     * 设置按钮背景色
     */
    public void setBottomActionButtonBgColor(@ColorInt int bgColor) {
        mAdActionBtn.updateActionBgColor(bgColor);
    }

    /**
     * 设置按钮高亮背景色
     */
    public void setBottomActionButtonBgHighLightColor(@ColorInt int bgHighLightColor) {
        mAdActionBtn.updateBtnHighLightColor(bgHighLightColor);
    }

    /**
     * 设置按钮高亮色
     */
    public void doBottomActionButtonBgHighLight(@ColorInt int bgHighLightColor, boolean doHighLight) {
        // Turning the highlight on fills the button to 100 and applies the color. Turning it off
        // only resets the fill to 0 and leaves the last highlight color in place.
        if (doHighLight) {
            mAdActionBtn.updateBtnProgress(100);
            mAdActionBtn.updateBtnHighLightColor(bgHighLightColor);
        } else {
            mAdActionBtn.updateBtnProgress(0);
        }
    }

    /**
     * 设置按钮填充色进度
     */
    public void setBottomActionButtonBgProgress(float progress) {
        mAdActionBtn.updateBtnProgress(progress);
    }

    public void setBackBtnVisibility(int visibility) {
        mBackBtn.setVisibility(visibility);
    }

    public void setFeedBackIconVisibility(int visibility) {
        mFeedBackIcon.setVisibility(visibility);
    }

    /**
     * One listener receives clicks from every control here and inside both child views, so it has
     * to tell them apart by the view passed in.
     */
    public void setClick(OnClickListener onClickListener) {
        mBackBtn.setOnClickListener(onClickListener);
        mAdTagView.setOnClickListener(onClickListener);
        mFeedBackIcon.setOnClickListener(onClickListener);
        mBottomLayout.setOnClickListener(onClickListener);
        mPublishLayout.setOnClickListener(onClickListener);
        mAdActionBtn.setOnClickListener(onClickListener);
        mEndMaskView.setClick(onClickListener);
        mFloatCardView.setClick(onClickListener);
        mVideoText.setOnClickListener(onClickListener);
    }

    /**
     * 唤起底栏
     */
    public void popUpBottomView() {
        // Cancelling leaves the bar where it is, and start then replays from a value of 0. A
        // second call in mid-run makes the bar jump back down to the hidden margin before it
        // slides up again.
        if (mBottomViewPopUpAnimation.isRunning()) {
            mBottomViewPopUpAnimation.cancel();
        }
        mBottomViewPopUpAnimation.start();
    }

    /**
     * 唤起浮窗,如果传入true则将动效反向执行
     */
    public void popUpFloatCard(boolean reverse) {
        if (mFloatCardPopUpAnimation.isRunning()) {
            mFloatCardPopUpAnimation.cancel();
        }
        if (reverse) {
            // Because any running animation was cancelled just before, reverse plays the whole run
            // from 2 back to 0.
            mFloatCardPopUpAnimation.reverse();
        } else {
            mFloatCardPopUpAnimation.start();
        }
    }

    /**
     * 控制状态重置
     */
    public void reset() {
        // Restores the same starting values the two animators begin from: the bar fully opaque and
        // pushed down by 55dp, and the card shifted left by 291dp.
        mBottomLayout.setAlpha(1);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomLayout.getLayoutParams();
        // When the bar has no params yet, new ones place it above the progress bar and fill the
        // width, so the margin below has something to act on.
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.progress_bar);
        }
        layoutParams.bottomMargin = ORIGIN_BOTTOM_LAYOUT_MARGIN;
        mBottomLayout.setLayoutParams(layoutParams);
        mFloatCardView.setPadding(ORIGIN_FLOAT_CARD_PADDING,0,0,0);
        requestLayout();
    }

    public void registerQAdFeedViewListener(IQAdFeedViewListener feedViewListener) {
        mIQAdFeedViewListener = feedViewListener;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw screen coordinates minus this view's window location give touch points relative to
        // the view; a tap at raw x 300 on a view at window x 100 records 200.
        int[] location = new int[2];
        getLocationInWindow(location);
        int mLayoutX = location[0];
        int mLayoutY = location[1];
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                mQAdExtraInfo.downX = (int) ev.getRawX() - mLayoutX;
                mQAdExtraInfo.downY = (int) ev.getRawY() - mLayoutY;
                break;

            case MotionEvent.ACTION_CANCEL:
            // A cancelled gesture also records an up point, so upX and upY are always filled in
            // after a gesture ends.
            case MotionEvent.ACTION_UP:
                mQAdExtraInfo.upX = (int) ev.getRawX() - mLayoutX;
                mQAdExtraInfo.upY = (int) ev.getRawY() - mLayoutY;
                break;

            default:

        }

        // The listener is called for every event, move events included, with whatever down and up
        // values were last stored.
        if (mIQAdFeedViewListener != null){
            mIQAdFeedViewListener.onTouch(mQAdExtraInfo);
        }

        // The event is still dispatched to the children as usual, so recording it here never
        // blocks their clicks.
        return super.dispatchTouchEvent(ev);
    }

}
