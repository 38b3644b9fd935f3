/*
 * Wraps a web view so that pulling down past the top of its page drags the page down over a header
 * with text, and springs it back on release. The web view's over-scroll callback flags a pull.
 * onInterceptTouchEvent then takes the move events away from the web view, and onTouchEvent turns
 * finger travel into a damped offset. onLayout places the header and the web view by that offset.
 * On release, resume() animates the offset back to zero, and during that time touches skip the
 * pull logic; nothing happens until setWebview has been called.
 */
package com.tencent.adcore.view;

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

import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.webview.AdWebViewWrapper;

/**
 * 下拉之后会有回弹的效果，这个view就是用来包装具有回弹效果的view的
 */
public class AdCorePullDownContentView extends RelativeLayout {

    private static final String TAG = "AdPullDownContentView";
    private static final int PULL_DOWN_OFFSET = 300; //拉动多少像素，拉页面和返回，流程就会发生了改变
    private static final int PULL_UP_DURATION = 1800;
    /**
     * Values of state: NORMAL when a touch goes down, START_PULL once the web view over-scrolls
     * downward at its top, START_BACK after the finger lifts or the gesture is cancelled.
     */
    public static final int NORMAL = 0;
    public static final int START_PULL = 1;
    public static final int START_BACK = 2;
    private int state = NORMAL;
    /**
     * Offset applied in onLayout as the header's height and the web view's top; reset to zero with
     * realPullDownY and capped at AdCoreUtils.sHeight.
     */
    private float pullDownY = 0;
    /**
     * Raw finger travel summed over the pull before damping, kept at zero or more.
     */
    private float realPullDownY = 0;
    private TextView mPullDownText;
    private RelativeLayout mPullDownView;
    /**
     * True while the spring-back animation runs; onTouchEvent then skips all pull handling.
     */
    private boolean isResumeStart;
    private AdWebViewWrapper mWebViewWrapper;

    public AdCorePullDownContentView(Context context) {
        super(context);
        initPullDownView(context);
    }

    public AdCorePullDownContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPullDownView(context);
    }

    public AdCorePullDownContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPullDownView(context);
    }

    /**
     * 必须要调用才能使回拉动作生效，才能够进行重绘的动作
     *
     * @param webViewWrapper 最终加载web页面的webview
     */
    public void setWebview(AdWebViewWrapper webViewWrapper, ViewGroup.LayoutParams params) {
        if (webViewWrapper != null) {
            mWebViewWrapper = webViewWrapper;
            if (mWebViewWrapper != null) {
                if (mWebViewWrapper.getWebview() != null) {
                    // Added after the header built in initPullDownView, so the web view is the
                    // later child and covers the header until onLayout shifts it down.
                    addView(mWebViewWrapper.getWebview(), params);
                }
                // Installed even when the wrapper has no web view. START_PULL is set only when the
                // page sits at its very top and deltaY is below -5, a downward drag, so the next
                // move event is intercepted.
                mWebViewWrapper.setOverScrollHandler(new AdWebViewWrapper.AdOverScrollHandler() {
                    @Override
                    public void overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                             int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
                        if (0 == scrollY) {
                            final int DOWN_OFFSET = -5;
                            if (deltaY < DOWN_OFFSET) {
                                state = START_PULL;
                            }
                        }
                    }
                });
            }
        }
    }

    private void initPullDownView(Context context) {
        mPullDownView = new RelativeLayout(context);
        mPullDownText = new TextView(context);
        mPullDownText.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The text sits 10 units, scaled by AdCoreUtils.sDensity, below the header's top, so the
        // header has to grow past that before the text can show.
        textParams.topMargin = (int) (AdCoreUtils.sDensity * 10);
        textParams.addRule(CENTER_HORIZONTAL);
        textParams.addRule(ALIGN_PARENT_TOP);
        mPullDownView.addView(mPullDownText, textParams);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mPullDownView, params);
    }

    public void setPullDownText(final String text) {
        if (null != mPullDownText) {
            mPullDownText.setText(text);
        }
    }

    private float lastY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean interceptTouchEvent = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录触点的下拉状态
                state = NORMAL;
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                state = START_BACK;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a pull is flagged, moves go to onTouchEvent. Otherwise lastY keeps
                // following the finger, so the first intercepted move adds only the latest small
                // step, not all travel since the touch went down.
                if (START_PULL == state) {
                    interceptTouchEvent = true;
                } else {
                    lastY = ev.getY();
                }
                break;
        }
        return interceptTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isResumeStart) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float curt = event.getY();
                // Moving back up subtracts travel; going below zero resets both offsets.
                realPullDownY = curt - lastY + realPullDownY;
                if (realPullDownY < 0) {
                    pullDownY = 0;
                    realPullDownY = 0;
                }
                // i counts whole 300 px bands; each full band adds its ratio times 300 and the
                // partial band adds its ratio times the remainder. For 700 px, i = 2: 0.8*300 +
                // 0.5*300 + 0.3*100 = 420. For 1500 px, i is capped at 3: 240 + 150 + 90 + 0.2*600
                // = 600.
                int i = (int) (realPullDownY / PULL_DOWN_OFFSET);
                if (null != downRatios) {
                    if (i >= downRatios.length) {
                        i = downRatios.length - 1;
                    }
                    pullDownY = 0;
                    for (int j = 0; j < i; j++) {
                        pullDownY = pullDownY + downRatios[j] * PULL_DOWN_OFFSET;
                    }
                    pullDownY += downRatios[i] * (realPullDownY - i * PULL_DOWN_OFFSET);
                }
                if (pullDownY > AdCoreUtils.sHeight) {
                    pullDownY = AdCoreUtils.sHeight;
                }
                lastY = event.getY();
                if (pullDownY > 0) {
                    event.setAction(MotionEvent.ACTION_CANCEL); //改为取消事件，这样内部的控件不会对这个事件进行处理了
                    requestLayout();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Runs even if nothing was pulled; with a zero offset the animation still lasts
                // the 400 ms minimum.
                resume();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (null != mPullDownView) {
            //将要下拉的位置动态生成
            mPullDownView.layout(0, 0, mPullDownView.getMeasuredWidth(), (int) pullDownY);
        }
        if (mWebViewWrapper != null) {
            View contentView = mWebViewWrapper.getWebview();
            if (contentView != null) {
                // The web view keeps its measured height and only moves down by pullDownY.
                contentView.layout(0, (int) pullDownY, contentView.getMeasuredWidth(), (int) pullDownY + contentView
                        .getMeasuredHeight());
            }
        }
    }

    private static float[] downRatios = {0.8f, 0.5f, 0.3f, 0.2f};//下拉的分段衰减率，每300px对应一个衰减率，超过900px就以最后一个衰减率来计算pullDownY的大小
    private static float[] upRatios = {0.3f, 0.5f, 0.7f, 0.9f}; //回弹时每300px对应的收缩比例
    /**
     * Each frame subtracts upRatios[i] times the current offset times interpolatedTime, with i the
     * offset's 300 px band capped at the last entry, so the shrink compounds frame by frame. At
     * 420 px the band is 1 with ratio 0.5, and a frame at time 0.5 leaves 420 - 0.5*210 = 315. The
     * last frame zeroes both offsets and clears isResumeStart.
     */
    private void resume() {
        isResumeStart = true;
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (pullDownY > 0) {
                    int i = (int) (pullDownY / PULL_DOWN_OFFSET);
                    if (null != upRatios) {
                        if (i >= upRatios.length) {
                            i = upRatios.length - 1;
                        }
                        pullDownY = pullDownY - upRatios[i] * (pullDownY * interpolatedTime);
                    }
                }
                if (interpolatedTime == 1.0f) {
                    pullDownY = 0;
                    realPullDownY = 0;
                    isResumeStart = false;
                }
                requestLayout();
            }
        };
        // A full-screen offset would take 1800 ms. With sHeight 1920, a 420 px offset gives 393
        // ms, which the next line raises to 400.
        int duration = (int) (pullDownY / AdCoreUtils.sHeight * PULL_UP_DURATION);

        anim.setDuration(duration >= 400 ? duration : 400);

        startAnimation(anim);
    }

}
