/*
 * Hosts an ad web view under a pull-down panel, lets the user drag the page down once the web view
 * sits at its top, and animates it back on release. The web view's over-scroll callback sets state
 * to START_PULL, and onInterceptTouchEvent then claims the following moves. onTouchEvent turns
 * finger travel into a damped offset pullDownY, and onLayout puts the panel in the top pullDownY
 * pixels with the web view pushed down by the same amount. resume() animates pullDownY back to
 * zero and uses isResumeStart to block touch handling until the last frame.
 */
package com.tencent.qqlive.qadcore.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadcore.webview.AdWebViewWrapper;

public class AdCorePullDownContentView extends RelativeLayout {
    private static final int PULL_DOWN_OFFSET = 300;
    private static final int PULL_UP_DURATION = 1800;
    private static final String TAG = "AdPullDownContentView";
    /**
     * Damping factor for each 300 px band of finger travel: the first band moves the page at 0.8
     * of the finger and later bands move it less. All travel from the start of the fourth band
     * onward uses the last factor.
     */
    private static float[] downRatios = {0.8F, 0.5F, 0.3F, 0.2F};

    /**
     * Share of the current offset removed on each animation frame, chosen by which 300 px band
     * pullDownY is in, so larger offsets shrink faster.
     */
    private static float[] upRatios = {0.3F, 0.5F, 0.7F, 0.9F};
    private float lastY;

    private AdWebViewWrapper mWebViewWrapper;

    /**
     * Offset shown on screen after damping, capped at AdCoreUtils.sHeight; onLayout reads it.
     */
    private float pullDownY = 0.0F;

    /**
     * Total finger travel before damping, never below zero; pullDownY is derived from it on every
     * move.
     */
    private float realPullDownY = 0.0F;

    private RelativeLayout mPullDownView;
    private TextView mPullDownText;

    /**
     * The over-scroll handler sets this to START_PULL and onInterceptTouchEvent resets it, so it
     * links the web view's scrolling to this view's touch handling.
     */
    private int state = NORMAL;
    public static final int NORMAL = 0;
    public static final int START_PULL = 1;
    public static final int START_BACK = 2;
    /**
     * True while the return animation runs; onTouchEvent ignores gestures until the final frame
     * clears it.
     */
    private boolean isResumeStart;


    public AdCorePullDownContentView(Context context) {
        super(context);
        initPullDownView(context);
    }


    public AdCorePullDownContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPullDownView(context);
    }


    public AdCorePullDownContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPullDownView(context);
    }


    /**
     * Adds the wrapper's web view as a child and installs the over-scroll hook that arms pulling;
     * with a null wrapper nothing is added.
     */
    public void setWebview(final AdWebViewWrapper webViewWrapper, ViewGroup.LayoutParams layoutParams) {
        if (webViewWrapper == null)
        {
            return;
        }

        this.mWebViewWrapper = webViewWrapper;

        if (this.mWebViewWrapper != null) {
            if (this.mWebViewWrapper.getWebview() != null)
            {
                addView(this.mWebViewWrapper.getWebview(), layoutParams);
            }

            this.mWebViewWrapper.setOverScrollHandler(new AdWebViewWrapper.AdOverScrollHandler() {
                public void overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
                    // Only an attempt to scroll past the very top (finger moving down by more than
                    // 5 px) arms the pull, so ordinary scrolling inside the page is not taken
                    // over.
                    if ((scrollY == 0) && (deltaY < -5)) {
                        state = START_PULL;
                    }
                }
            });
        }
    }


    /**
     * Builds the panel with a black label near its top. onLayout later sizes the panel to the
     * current pull height, so it stays hidden while the offset is zero.
     */
    private void initPullDownView(Context context) {
        this.mPullDownView = new RelativeLayout(context);

        this.mPullDownText = new TextView(context);
        this.mPullDownText.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = ((int)(10.0F * AdCoreUtils.sDensity));
        layoutParams1.addRule(10);
        layoutParams1.addRule(14);
        this.mPullDownView.addView(this.mPullDownText, layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        addView(this.mPullDownView, layoutParams2);
    }


    public void setPullDownText(String text) {
        if (this.mPullDownText != null)
        {
            this.mPullDownText.setText(text);
        }
    }

    /**
     * Claims the gesture only after the over-scroll hook has set START_PULL. Until then each move
     * refreshes lastY, so the first intercepted delta is measured from the latest finger position
     * and not from ACTION_DOWN.
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.state = NORMAL;
                this.lastY = event.getY();
                break;
            case MotionEvent.ACTION_CANCEL://退出捕获
            case MotionEvent.ACTION_UP:
                // Any state other than START_PULL stops interception, so later moves go to the web
                // view until the hook arms the pull again.
                this.state = START_BACK;
                break;
            case MotionEvent.ACTION_MOVE:
                if (START_PULL == this.state) {
                    intercept = true;
                } else {
                    this.lastY = event.getY();
                }
                break;
            default:
                break;
        }
        return intercept;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored while the return animation runs, so they cannot fight it.
        if (!this.isResumeStart) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    resume();
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.realPullDownY = (this.realPullDownY + (event.getY() - this.lastY));
                    if (this.realPullDownY < 0.0F) {
                        this.pullDownY = 0.0F;
                        this.realPullDownY = 0.0F;
                    }
                    // Example: 700 px of travel falls in band 2, so pullDownY = 300*0.8 + 300*0.5
                    // + 100*0.3 = 420. Past 1200 px the index is clamped to 3 and each further
                    // pixel adds 0.2.
                    int ratioIndex = (int) (this.realPullDownY / PULL_DOWN_OFFSET);
                    if (downRatios != null) {
                        if (ratioIndex >= downRatios.length)
                        {
                            ratioIndex = downRatios.length - 1;
                        }
                        this.pullDownY = 0.0F;
                        for (int i = 0; i < ratioIndex; i++) {
                            this.pullDownY += PULL_DOWN_OFFSET * downRatios[i];
                        }
                        this.pullDownY += (this.realPullDownY - ratioIndex * PULL_DOWN_OFFSET) * downRatios[ratioIndex];
                    }

                    if (this.pullDownY > AdCoreUtils.sHeight)
                    {
                        this.pullDownY = AdCoreUtils.sHeight;
                    }
                    this.lastY = event.getY();

                    // Once the page is moved, the event passed to the superclass is rewritten to
                    // ACTION_CANCEL, and a new layout applies the offset.
                    if (this.pullDownY > 0.0F) {
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        requestLayout();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * Places the children by hand: the panel spans 0 to pullDownY and the web view starts at
     * pullDownY, so a zero offset hides the panel and shows the page at the top.
     */
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (this.mPullDownView != null) {
            this.mPullDownView.layout(0, 0, mPullDownView.getMeasuredWidth(), (int) this.pullDownY);
        }
        if (this.mWebViewWrapper != null) {
            View webview = this.mWebViewWrapper.getWebview();
            if (webview != null) {
                webview.layout(0, (int) this.pullDownY, webview.getMeasuredWidth(), (int) this.pullDownY + webview.getMeasuredHeight());
            }
        }
    }

    /**
     * Each frame removes a share of the current offset, not of the starting one, so the decay is
     * not linear. The final frame forces both offsets to zero and turns touch handling back on.
     */
    private void resume() {
        this.isResumeStart = true;
        Animation animation = new Animation() {

            protected void applyTransformation(float interpolatedTime, Transformation t) {

                if (pullDownY > 0.0F) {
                    int ratioIndex = (int) (pullDownY / AdCorePullDownContentView.PULL_DOWN_OFFSET);
                    if (upRatios != null) {
                        if (ratioIndex >= upRatios.length) {
                            ratioIndex = upRatios.length - 1;
                        }

                        // Example: at pullDownY 420 the band is 1, so the frame subtracts 0.5 *
                        // 420 * interpolatedTime.
                        pullDownY -= upRatios[ratioIndex] * (pullDownY * interpolatedTime);
                    }
                }

                if (interpolatedTime == 1.0F) {
                    pullDownY = 0.0F;
                    realPullDownY = 0.0F;
                    isResumeStart = false;
                }
                requestLayout();
            }
        };
        // Duration grows with how far down the page is compared with the screen height; e.g. 420
        // px on a 1920 px screen gives 393 ms, which is raised to the 400 ms floor.
        int dur = (int) (this.pullDownY / AdCoreUtils.sHeight * PULL_UP_DURATION);
        animation.setDuration(dur >= 400 ? dur : 400);
        startAnimation(animation);
    }
}
