/*
 * Builds a white landing-page title bar in code: a bottom divider, a progress strip, a close
 * button on the left, a centred single-line title, a hidden refresh/share button on the right and
 * a hidden back button placed to the left of it. The constructor creates nothing; init must be
 * called first, after which the getters expose the child views for callers to wire up. All sizes
 * are dp values multiplied by QADUtil.sDensity and truncated to whole pixels, so 24dp at density
 * 3.0 gives 72px.
 */
package com.tencent.qqlive.qadcore.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqlive.qadconfig.util.QADUtil;

public class QADCommonLPTitleBar extends RelativeLayout {

    /**
     * View id of the right button; the back button is positioned with LEFT_OF this id, so both
     * must use the same value.
     */
    protected static final int rightButtonId = 105;
    /**
     * Reported only through getTitleBarHeightInDp; initDefault does not apply it to this view's
     * height.
     */
    protected int mTitleBarHeightInDp = 45;

    // 标题栏
    protected RelativeLayout mTitleBar = null;

    // 加载进度
    protected ImageView mLoadingView = null;

    // 关闭按钮
    protected View mExitButton = null;

    // 关闭按钮的容器
    protected View mExitView = null;

    // 标题内容
    protected TextView mTitleView = null;

    // 刷新和分享按钮
    protected View mRefreshAndShareButton = null;

    // 返回按钮
    protected View mBackButton = null;

    protected Context mContext;

    public QADCommonLPTitleBar(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Must run before any getter or switchRefreshAndShareImage is used, since until then they see
     * null views.
     */
    public void init() {
        initDefault();
    }

    protected void initDefault() {
        // The bar is this layout itself, so getTitleBar returns this.
        mTitleBar = this;
        mTitleBar.setBackgroundColor(Color.WHITE);
        TextView bottomLine = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (1 * QADUtil.sDensity));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // A 1dp black divider at about 13% opacity (alpha 0x21 out of 0xFF) along the bottom edge.
        bottomLine.setBackgroundColor(0x21000000);
        mTitleBar.addView(bottomLine, layoutParams);
        //初始化loadingView，用于展示加载进度
        mLoadingView = new ImageView(mContext);
        mLoadingView.setBackgroundColor(0xFFFF7000);
        // The orange progress strip starts with zero width, so it shows nothing until its width is
        // set. It is added after the divider, so it draws over it at the bottom.
        RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(0,
                (int) (2 * QADUtil.sDensity));
        loadingLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mTitleBar.addView(mLoadingView, loadingLayoutParams);

        // 关闭按钮
        mExitButton = createImageButton("images/ad_close.png");
        // The image is not clickable, so taps go to the mExitView container instead.
        mExitButton.setClickable(false);
        RelativeLayout.LayoutParams exitParams = new RelativeLayout.LayoutParams((int) (24 * QADUtil.sDensity),
                (int) (24 * QADUtil.sDensity));
        exitParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mExitView = new RelativeLayout(mContext);
        ((RelativeLayout) mExitView).addView(mExitButton, exitParams);
        int exitViewWidth = (int) (24 * QADUtil.sDensity);
        RelativeLayout.LayoutParams exitViewParams = new RelativeLayout.LayoutParams(exitViewWidth, exitViewWidth);
        // The 24dp container is pushed 24dp in from the left edge; at density 2.0 it spans 48px to
        // 96px.
        exitViewParams.leftMargin = exitViewWidth;
        exitViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        exitViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mTitleBar.addView(mExitView, exitViewParams);

        // 居中标题
        FrameLayout titleLayout = new FrameLayout(mContext);
        mTitleView = new TextView(mContext);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        TextPaint textPaint = mTitleView.getPaint();
        textPaint.setFakeBoldText(true);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setText("正在载入...");
        mTitleView.setTextColor(0xFF222222);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER;
        titleLayout.addView(mTitleView, titleParams);
        RelativeLayout.LayoutParams titleViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Equal 88dp side margins keep the title centred and clear of the 24dp-wide buttons
        // sitting 24dp in from each edge; longer text is ellipsized at the end.
        titleViewParams.leftMargin = (int) (88 * QADUtil.sDensity);
        titleViewParams.rightMargin = (int) (88 * QADUtil.sDensity);
        titleViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTitleBar.addView(titleLayout, titleViewParams);

        // 分享按钮
        mRefreshAndShareButton = createImageButton("images/ad_refresh.png");
        mRefreshAndShareButton.setId(rightButtonId);
        // Hidden until a caller shows it; its image starts as refresh and is swapped by
        // switchRefreshAndShareImage.
        mRefreshAndShareButton.setVisibility(GONE);
        RelativeLayout.LayoutParams shareParams = new RelativeLayout.LayoutParams((int) (24 * QADUtil.sDensity),
                (int) (24 * QADUtil.sDensity));
        shareParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        shareParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The 24dp right margin mirrors the close button's left margin.
        shareParams.setMargins(0, 0, exitViewWidth, 0);
        mTitleBar.addView(mRefreshAndShareButton, shareParams);

        // 返回按钮
        mBackButton = createImageButton("images/ad_back.png");
        int position = (int) (24 * QADUtil.sDensity);
        RelativeLayout.LayoutParams layoutFp = new RelativeLayout.LayoutParams(position, position);
        layoutFp.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutFp.addRule(RelativeLayout.LEFT_OF, rightButtonId);
        layoutFp.setMargins(exitViewWidth, 0, 0, 0);
        mTitleBar.addView(mBackButton, layoutFp);
        mBackButton.setVisibility(GONE);
    }

    public int getTitleBarHeightInDp() {
        return mTitleBarHeightInDp;
    }

    public View getTitleBar() {
        return mTitleBar;
    }

    public ImageView getTitleBarLoadingView() {
        return mLoadingView;
    }

    public View getExitButton() {
        return mExitButton;
    }

    public View getExitView() {
        return mExitView;
    }

    public View getRefreshAndShareButton() {
        return mRefreshAndShareButton;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public void switchRefreshAndShareImage(boolean isShare) {
        // Replaces the button's background image: true shows the share icon, false the refresh
        // icon.
        if (isShare) {
            getRefreshAndShareButton()
                    .setBackgroundDrawable(
                            QADUtil.drawableFromAssets("images/ad_share.png", 1.0F));
        } else {
            getRefreshAndShareButton()
                    .setBackgroundDrawable(
                            QADUtil.drawableFromAssets("images/ad_refresh.png", 1.0F));
        }
    }

    /**
     * A transparent background is set first and then replaced by the asset image when a name is
     * given, so an empty name yields a plain transparent button.
     */
    protected ImageButton createImageButton(String assetsName) {
        ImageButton btn = new ImageButton(mContext);
        btn.setBackgroundColor(Color.TRANSPARENT);
        if (!TextUtils.isEmpty(assetsName)) {
            btn.setBackgroundDrawable(QADUtil.drawableFromAssets(assetsName, 1.0F));
        }
        return btn;
    }

}
