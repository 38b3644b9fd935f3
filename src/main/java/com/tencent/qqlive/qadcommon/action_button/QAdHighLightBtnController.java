/*
 * Colours an ad action button from its normal to its highlight colours once the button has been on
 * screen with more than half of its area visible for a set delay, and can reverse that.
 * checkActBtnHighLight schedules the delayed highlight. setActionButtonHighLight and
 * onDetachFromWindow apply or undo it through the listener, with a 500 ms colour animation or
 * directly. Normal and highlight colours come from skin resources unless the constructor gets
 * non-empty overrides. A per-object state flag and a negative delay both stop further
 * highlighting.
 */
package com.tencent.qqlive.qadcommon.action_button;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcommon.util.QAdStringUtil;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;

public class QAdHighLightBtnController implements IHighLightInterface{

    public static final String TAG = "[QAd]QAdHighLightBtnController";

    /**
     * Length in milliseconds of both the text and the background colour animations.
     */
    private static final int DURATION = 500;

    protected View mView;
    protected IQAdHighLightBtnListener mIQAdHighLightBtnListener;
    protected String mColorHighLight;
    protected String mColorNormal;
    protected String mBgColorNormal;
    protected String mBgColorHighLight;
    /**
     * 在可视面积大于50的视图下，高亮延迟时间等于 -1 或者已经
     * 高亮 则不需要执行下次高亮操作
     */
    private volatile boolean mHasExposedHighLight = false;
    /**
     * Keyed by mObject.hashCode(); a true entry records that this object's button counts as
     * highlighted, and a missing key reads as false.
     */
    private SparseBooleanArray mStateArray = new SparseBooleanArray();
    /**
     * action按钮是否高亮的标志位
     */
    protected boolean mActBtnHasHighLight = false;
    /**
     * Minimum visible fraction of the view's area, not of one side.
     */
    private static final float VALID_SIZE_PERCENTAGE = 0.50f;
    /**
     * Delay in seconds, turned into milliseconds when posted; any negative value turns off both
     * scheduling and applying colours.
     */
    private long mHighLightDelayTime;

    /**
     * 行动按钮曝光后延迟高亮的任务
     */
    private Runnable mExposureHighLightRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked again when the delay ends because onDetachFromWindow or resetExposureParam
            // may have cleared the flag, or the state may have been recorded, while waiting.
            if (mHasExposedHighLight && !getHighlightState()) {
                QAdLog.i(TAG, "setActionButtonHighLight mExposureHighLightRunnable");
                setActionButtonHighLightInner(true, true);
                QAdLog.d(TAG, "设置行动按钮高亮颜色成功");
            } else {

                QAdLog.d(TAG, "高亮延迟时间到" +
                        " 因为mHasExposedHighLight：" + mHasExposedHighLight);
            }
        }
    };

    private Object mObject;

    /**
     * 行动按钮高亮控制
     */
    public QAdHighLightBtnController(Object object, View view, int delayTime, String colorHighlight, String bgColorHighLight) {
        // Each skin colour becomes "#" plus its ARGB int in hex, e.g. 0xFF333333 gives
        // "#ff333333".
        mColorNormal = "#" + Integer.toHexString(Utils.getResources().getColor(R.color.skin_c3));
        mColorHighLight = "#" + Integer.toHexString(Utils.getResources().getColor(R.color.skin_cb));
        mBgColorNormal = "#" + Integer.toHexString(Utils.getResources().getColor(R.color.skin_c8));
        mObject = object;
        mView = view;
        mHighLightDelayTime = delayTime;
        if (!TextUtils.isEmpty(colorHighlight)) {
            mColorHighLight = colorHighlight;
        }
        // mBgColorHighLight otherwise stays null, and the background animation then returns early.
        if (!TextUtils.isEmpty(bgColorHighLight)) {
            mBgColorHighLight = bgColorHighLight;
        }
    }

    /**
     * 行动按钮预览高亮
     */
    @Override
    public void checkActBtnHighLight() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Setting mHasExposedHighLight before posting means repeated calls while the view
                // stays visible schedule only one delayed highlight.
                if (!mHasExposedHighLight
                        && !getHighlightState()
                        && mHighLightDelayTime >= 0
                        && checkValidSize(mView)) {
                    mHasExposedHighLight = true;
                    QAdLog.d(TAG, "曝光高亮开始等待延迟");
                    // Delay is in seconds, so a delay of 2 waits 2000 ms.
                    HandlerUtils.postDelayed(mExposureHighLightRunnable, mHighLightDelayTime * 1000);
                }

            }
        });
    }

    public static boolean checkValidSize(View view) {
        boolean result = false;
        // A null view or one that is not shown never counts as visible.
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect globalRect = new Rect();
        view.getGlobalVisibleRect(globalRect);

        // The width fraction times the height fraction gives the visible area fraction: 80×40
        // visible of 100×50 gives 0.8 × 40 / 50 = 0.64, which passes 0.50.
        float viewWidthPercentage = (globalRect.right - globalRect.left) * 1.0f / view.getMeasuredWidth();
        float viewHeightPercentage = (globalRect.bottom - globalRect.top) * viewWidthPercentage * 1.0f / view.getMeasuredHeight();
        if (viewHeightPercentage > VALID_SIZE_PERCENTAGE) {
            result = true;
        }
        return result;
    }

    @Override
    public void setActionButtonHighLight(boolean isHighLight, boolean isUseAnimator) {
        setActionButtonHighLightInner(isHighLight, isUseAnimator);
    }

    private void setActionButtonHighLightInner(final boolean isHighlight, final boolean isUesAnimator) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("是否高亮行动按钮：")
                .append(isHighlight)
                .append(" 即将高亮颜色：")
                .append(mColorHighLight);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());

        // A negative delay, e.g. after resetExposureParam, turns every highlight or unhighlight
        // request into a no-op.
        if (mHighLightDelayTime >= 0) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (isUesAnimator) {
                        useAnimatorHighLight(isHighlight);
                    } else {
                        useDirectHighLight(isHighlight);
                    }
                    // Updated only after the colours are applied, because useAnimatorHighLight
                    // reads the previous value to skip animating a button that is already
                    // highlighted.
                    mActBtnHasHighLight = isHighlight;
                }
            });
        }
    }

    /**
     * 行动按钮是否高亮
     * @return true表示高亮
     */
    public boolean isButtonHighLight() {
        return mActBtnHasHighLight;
    }

    /**
     * 放入按钮高亮状态参数
     */
    @Override
    public synchronized void putHighLightState() {
        if (mStateArray != null && mObject != null) {
            mStateArray.put(mObject.hashCode(), true);
        }
    }

    /**
     * 从按钮高亮状态参数列表移除高亮状态 ，表示该参数对应的单个view
     */
    @Override
    public synchronized void removeHighLightState() {
        if (mStateArray != null && mObject != null) {
            mStateArray.delete(mObject.hashCode());
        }
    }

    /**
     * listview等列表需要调用该方法释放review
     */
    @Override
    public void onDetachFromWindow() {
        // Cancels a pending delayed highlight. If one was scheduled or shown without being
        // recorded as state, it restores the normal colours without animation, so a reused view
        // starts unhighlighted.
        HandlerUtils.removeCallbacks(mExposureHighLightRunnable);
        if (mHasExposedHighLight && !getHighlightState()) {
            mHasExposedHighLight = false;
            QAdLog.i(TAG, "setActionButtonHighLight onDetachFromWindow");
            setActionButtonHighLightInner(false, false);
            QAdLog.d(TAG, "取消设置行动按钮高亮颜色成功");
        }
    }

    @Override
    public void resetExposureParam() {
        // Sets the text colour back to normal at once. The delay becomes -1, so later
        // checkActBtnHighLight and setActionButtonHighLight calls change nothing.
        if (mIQAdHighLightBtnListener != null)
            mIQAdHighLightBtnListener.updateActBtnColor(mColorNormal);
        mHasExposedHighLight = false;
        // Mirrors the recorded state, so a button recorded as highlighted still reports itself
        // highlighted.
        mActBtnHasHighLight = getHighlightState();
        mHighLightDelayTime = -1;
    }

    @Override
    public void initHighLightBtnListener(IQAdHighLightBtnListener listener) {
        mIQAdHighLightBtnListener = listener;
    }

    /**
     * 获取按钮高亮参数
     * @return 是否高亮
     */
    public boolean getHighlightState() {
        return mObject != null && mStateArray != null && mStateArray.get(mObject.hashCode());
    }
    // ---------------------- 分割线 负责view动画展示 ----------------------------------

    private void useAnimatorHighLight(boolean isHighlight) {
        // Animates only the change from unhighlighted to highlighted. Unhighlighting resets just
        // the text colour, and the background keeps its current colour.
        if (isHighlight && !mActBtnHasHighLight) {
            setTextAnimator();
            setBackgroundAnimator();
        } else if (!isHighlight) {
            if (mIQAdHighLightBtnListener != null) {
                mIQAdHighLightBtnListener.updateActBtnColor(mColorNormal);
            }
        }
    }

    private void setTextAnimator() {
        // ArgbEvaluator blends each channel from the normal to the highlight colour over DURATION,
        // and each frame is handed to the listener as a hex string.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), ColorUtils.parseColor(mColorNormal), ColorUtils.parseColor(mColorHighLight));
        QAdLog.d(TAG, "目前未高亮，采用动画高亮");
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mIQAdHighLightBtnListener != null) {
                    int curColor = (Integer) animation.getAnimatedValue();
                    String color = QAdStringUtil.getHexColorString(curColor);
                    mIQAdHighLightBtnListener.updateActBtnColor(color);
                }
            }
        });
        animator.start();
    }

    private void setBackgroundAnimator() {
        if (TextUtils.isEmpty(mBgColorHighLight)) {
            return;
        }
        // Null when no service handler is configured, so no background animation runs.
        Integer colorHighLightValue = getMappingBgColorHighLight(mBgColorHighLight);
        if (colorHighLightValue == null) {
            return;
        }

        // Unlike the text, background frames are passed as ARGB ints.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), ColorUtils.parseColor(mBgColorNormal), colorHighLightValue);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mIQAdHighLightBtnListener == null) {
                    return;
                }
                int curColor = (Integer) animation.getAnimatedValue();
                mIQAdHighLightBtnListener.updateActBtnBgColor(curColor);
            }
        });
        animator.start();
    }

    private void useDirectHighLight(boolean isHighlight) {

        if (mIQAdHighLightBtnListener != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("是否高亮行动按钮：")
                    .append(isHighlight)
                    .append(" 高亮颜色：")
                    .append(mColorHighLight);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());

            try {
                // If a colour string is rejected with IllegalArgumentException, the catch below
                // falls back to the skin resource colours for the text and leaves the background
                // unchanged.
                mIQAdHighLightBtnListener.updateActBtnColor(isHighlight ? mColorHighLight : mColorNormal);

                // 设置背景颜色
                initBackgroundColor(isHighlight);
            } catch (IllegalArgumentException e) {
                builder = StringOptimizer.obtainStringBuilder()
                        .append(e)
                        .append(" 颜色：")
                        .append(mColorHighLight);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.e(TAG, builder.toString());
                // The fallback ignores constructor overrides and uses the skin_cb or skin_c3
                // resource colour.
                mIQAdHighLightBtnListener.updateActBtnColor(isHighlight ? "#" + Integer.toHexString(Utils.getResources().getColor(R.color.skin_cb)) : "#" + Integer.toHexString(Utils.getResources().getColor(R.color.skin_c3)));
            }
        }
    }


    private void initBackgroundColor(boolean isHighlight) {
        Integer colorHighLightValue = getMappingBgColorHighLight(mBgColorHighLight);
        // The background changes only when the highlight colour maps to a value, even when
        // unhighlighting back to mBgColorNormal.
        if (mIQAdHighLightBtnListener != null && colorHighLightValue != null) {
            mIQAdHighLightBtnListener.updateActBtnBgColor(isHighlight ? colorHighLightValue : ColorUtils.parseColor(mBgColorNormal));
        }
    }

    // 可能会返回null
    private Integer getMappingBgColorHighLight(String color) {
        QADServiceHandler qadServiceHandler = QADUtilsConfig.getServiceHandler();
        // Null when QADUtilsConfig has no service handler.
        return qadServiceHandler != null ? qadServiceHandler.getMappingColorValueInt(color) : null;
    }
}
