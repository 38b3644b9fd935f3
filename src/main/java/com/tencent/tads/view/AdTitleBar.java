/*
 * Builds a white browser-style title bar in code inside this RelativeLayout. initLayout either
 * calls the onCustomInit hook or runs buildTitleBar and then the onInitialized hook, so a subclass
 * must set useCustomLayout before calling it. buildTitleBar adds a bottom divider, a zero-width
 * loading strip, an exit button on the left, a centred title, a hidden refresh/share button on the
 * right and a hidden back button left of it. The getters return null until buildTitleBar has run.
 */
package com.tencent.tads.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tads.util.TadUtil;

public class AdTitleBar extends RelativeLayout {

    /**
     * Must match the id given to refreshAndShareButton, because the back button's LEFT_OF rule
     * refers to this value.
     */
    protected final int titleBarId = 105;
    protected int titleBarHeightInDp = 45;
    protected RelativeLayout titleBar = null;
    protected ImageView loadingView = null;
    protected View exitButton = null;
    protected View exitView = null;
    protected TextView titleView = null;
    protected View refreshAndShareButton = null;
    protected View backButton = null;

    protected boolean useCustomLayout = false;
    protected Context context;

    public AdTitleBar(Context paramContext) {
        super(paramContext);
        context = paramContext;
    }

    /**
     * The custom path skips buildTitleBar, so the built-in child views are created only on the
     * default path.
     */
    public void initLayout() {
        if (useCustomLayout) {
            onCustomInit();
        } else {
            buildTitleBar();
            onInitialized();
        }
    }

    protected void onCustomInit() {
    }

    protected void onInitialized() {
    }

    protected void buildTitleBar() {
        this.titleBar = this;
        this.titleBar.setBackgroundColor(-1);
        /**
         * 添加标题条下方分界线
         */
        TextView localTextView = new TextView(this.context);
        // -1 is MATCH_PARENT, and rule 12 is ALIGN_PARENT_BOTTOM, giving a one-dp line along the
        // bottom edge.
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-1,
                (int)(1.0F * TadUtil.sDensity));
        localLayoutParams.addRule(12);
        localTextView.setBackgroundColor(553648128);
        this.titleBar.addView(localTextView, localLayoutParams);

        /**
         * 加载loading的initial动画
         */
        this.loadingView = new ImageView(context);
        this.loadingView.setBackgroundColor(-36864);
        // Starts zero pixels wide, so the strip shows nothing until its width is changed.
        RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(0,
                (int)(2.0F * TadUtil.sDensity));
        localLayoutParams1.addRule(12);
        this.titleBar.addView(this.loadingView, localLayoutParams1);

        /**
         * 添加关闭按钮，初始时处于disabled状态
         */
        this.exitButton = createImageButton("adcore/images/ad_close.png");
        // Made non-clickable at first, so taps do nothing until a caller enables it.
        this.exitButton.setClickable(false);
        RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(
                (int)(TadUtil.sDensity * 24.0F),
                (int)(TadUtil.sDensity * 24.0F));
        // Rule 13 centres the button in its 24dp container; rules 15 and 9 then centre the
        // container vertically against the left edge, 24dp in.
        localLayoutParams2.addRule(13);
        this.exitView = new RelativeLayout(this.context);
        ((RelativeLayout)this.exitView).addView(this.exitButton, localLayoutParams2);
        int i = (int)(TadUtil.sDensity * 24.0F);
        RelativeLayout.LayoutParams localLayoutParams3 = new RelativeLayout.LayoutParams(i, i);

        localLayoutParams3.leftMargin = i;
        localLayoutParams3.addRule(15);
        localLayoutParams3.addRule(9);
        this.titleBar.addView(this.exitView, localLayoutParams3);
        /**
         * 添加标题文字，初始时文字内容为【正在载入...】
         */
        FrameLayout localFrameLayout = new FrameLayout(this.context);
        this.titleView = new TextView(this.context);
        // Unit 1 is dp; gravity 17 is CENTER, and long titles are cut with an ellipsis on one
        // line.
        this.titleView.setTextSize(1, 17.0F);
        this.titleView.getPaint().setFakeBoldText(true);
        this.titleView.setSingleLine();
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setGravity(17);
        this.titleView.setText("正在载入...");
        this.titleView.setTextColor(-14540254);
        FrameLayout.LayoutParams localLayoutParams4 = new FrameLayout.LayoutParams(-1, -2);
        localLayoutParams4.gravity = 17;
        localFrameLayout.addView(this.titleView, localLayoutParams4);
        RelativeLayout.LayoutParams localLayoutParams5 = new RelativeLayout.LayoutParams(-1, -2);
        // The 88dp side margins keep the title clear of the buttons on both sides.
        localLayoutParams5.leftMargin = (int)(TadUtil.sDensity * 88.0F);
        localLayoutParams5.rightMargin = (int)(TadUtil.sDensity * 88.0F);
        localLayoutParams5.addRule(13);
        this.titleBar.addView(localFrameLayout, localLayoutParams5);
        /**
         * 添加刷新按钮和共享按钮的图，默认显示刷新按钮
         */
        this.refreshAndShareButton = createImageButton("adcore/images/ad_refresh.png");
        // Uses the same value as titleBarId so that the back button can anchor to this view.
        this.refreshAndShareButton.setId(105);
        this.refreshAndShareButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams localLayoutParams6 = new RelativeLayout.LayoutParams(
                (int)(TadUtil.sDensity * 24.0F),
                (int)(TadUtil.sDensity * 24.0F));
        // Rules 11 and 15 align it to the right edge and centre it vertically, 24dp in from the
        // right.
        localLayoutParams6.addRule(11);
        localLayoutParams6.addRule(15);
        localLayoutParams6.setMargins(0, 0, i, 0);
        this.titleBar.addView(this.refreshAndShareButton, localLayoutParams6);
        /**
         * 添加后退按钮
         */
        this.backButton = createImageButton("adcore/images/ad_back.png");
        i = (int)(TadUtil.sDensity * 24.0F);
        RelativeLayout.LayoutParams localLayoutParams7 = new RelativeLayout.LayoutParams(i, i);
        localLayoutParams7.addRule(15);
        // Rule 0 is LEFT_OF, placing the back button just left of the refresh/share button.
        localLayoutParams7.addRule(0, this.titleBarId);
        localLayoutParams7.setMargins(i, 0, 0, 0);
        this.titleBar.addView(this.backButton, localLayoutParams7);
        /**
         * 后退按钮默认是隐藏的，由外部程序根据情况显示
         */
        this.backButton.setVisibility(View.GONE);
    }

    public int getTitleBarHeightInDp() {
        return titleBarHeightInDp;
    }

    public View getTitleBar() {
        return titleBar;
    }

    public ImageView getTitleBarLoadingView() {
        return loadingView;
    }

    public View getExitButton() {
        return exitButton;
    }

    public View getExitView() {
        return exitView;
    }

    public View getRefreshAndShareButton() {
        return refreshAndShareButton;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getBackButton() {
        return backButton;
    }

    /**
     * Swaps the button's image between the share and refresh assets; buildTitleBar must have run
     * first, or the button is null.
     */
    public void setRefreshShareIcon(boolean isShare) {
        if (isShare) {
            getRefreshAndShareButton().setBackgroundDrawable(TadUtil
                    .drawableFromAssets("adcore/images/ad_share.png", 1.0F));
        } else {
            getRefreshAndShareButton().setBackgroundDrawable(TadUtil
                    .drawableFromAssets("adcore/images/ad_refresh.png", 1.0F));
        }
    }

    protected ImageButton createImageButton(String imageAssetPath) {
        ImageButton localImageButton = new ImageButton(this.context);
        // Clears the default button background first, so a missing or empty path leaves the button
        // transparent.
        localImageButton.setBackgroundColor(0);
        if (!TextUtils.isEmpty(imageAssetPath)) {
            localImageButton.setBackgroundDrawable(TadUtil.drawableFromAssets(
                    imageAssetPath, 1.0F));
        }
        return localImageButton;
    }

}
