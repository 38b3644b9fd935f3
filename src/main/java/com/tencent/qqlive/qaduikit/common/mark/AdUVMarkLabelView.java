/*
 * Draws a set of corner labels over a video area on one canvas, without child views. Labels are
 * kept in a SparseArray keyed by their position, so setting, updating or removing a label replaces
 * whatever sits at that position and requests a redraw, from any thread. Each layout records the
 * view size and whether the view is at least half the portrait screen width, which selects the
 * big-mode text style. onDraw clips to the rounded bounds and the padding, then hands each label
 * to a text or image drawer according to its type.
 */
package com.tencent.qqlive.qaduikit.common.mark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;

public class AdUVMarkLabelView extends View {

    private static final String TAG = "MarkLabelView";

    /**
     * 标记列表数据集合
     */
    private ArrayList<AdMarkLabelInfo> mMarkLabelList;

    /**
     * 标记数据-按位置归类存放
     */
    private SparseArray<AdMarkLabelInfo> mMarkLabelArray = new SparseArray<>();

    /**
     * 是否大图模式
     */
    private boolean mIsBigMode = false;

    // 以下为图标的展示比例高度
    /**
     * 右上角图标展示比例尺寸
     */
    private int mRightTopTargetHeight = UVImageIconDrawer.RIGHT_TOP_DEFAULT_TARGET_HEIGHT;
    /**
     * 左上角图标展示比例尺寸
     */
    private int mLeftTopTargetHeight = UVImageIconDrawer.LEFT_TOP_DEFAULT_TARGET_HEIGHT;


    private int mViewWidth;
    private int mViewHeight;

    private boolean mNormalShadow = true; //阴影效果，true为常规阴影，false为RightBottom无阴影
    private boolean mLightShadow = false; //为true时轻阴影

    /**
     * Computed once in init, so the big-mode threshold does not follow later screen changes.
     */
    private int mHalfScreenWidth = 0;

    /**
     * 视频文字标签的绘制器
     */
    private UVTextSingleDrawer mTextSingleDrawer;

    /**
     * 视频图片标签的绘制器
     */
    private UVImageIconDrawer mImageIconDrawer;

    private Path mPath;
    private RectF mRectF;
    private Paint mPaint;

    public AdUVMarkLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public AdUVMarkLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        mTextSingleDrawer = new UVTextSingleDrawer();
        mPath = new Path();
        mRectF = new RectF();

        mHalfScreenWidth = AppUIUtils.getVerticalScreenWidth() / 2;
        mPaint = new Paint();
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.RED);
        // Path clipping, used in onDraw, is not supported by hardware acceleration before API 18,
        // so older devices draw this view in software.
        if (!AndroidUtils.hasJellyBeanMR2()) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mViewWidth = right - left;
        mViewHeight = bottom - top;
        updateViewMode();
    }

    private void updateViewMode() {
        //是否大窗口：左右铺满
        mIsBigMode = mViewWidth >= mHalfScreenWidth;
    }

    /**
     * Changes only existing layout params; before the view has params from a parent, nothing
     * happens.
     */
    public void setMarkLabelLayout(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            this.setLayoutParams(params);
        }
    }

    /**
     * 设置标签数据
     *
     * @param markLabelList 数据列表
     */
    public synchronized void setLabelAttr(ArrayList<AdMarkLabelInfo> markLabelList) {
        // Replacing the list clears every stored label, and when two entries share a position the
        // later one wins. A list that Utils.equals reports as matching the current one leaves
        // everything untouched, including labels added through updateLabel.
        if (!Utils.equals(mMarkLabelList, markLabelList)) {
            mMarkLabelList = markLabelList;
            mMarkLabelArray.clear();
            if (!Utils.isEmpty(markLabelList)) {
                for (AdMarkLabelInfo info : markLabelList) {
                    int position = info.getPosition();
                    mMarkLabelArray.put(position, info);
                }
            }
            postInvalidate();
        }
    }

    /**
     * 更新具体的某个标签信息-没有该标签对应的位置，会新加上
     *
     * @param markLabelInfo 标签对象
     */
    public synchronized void updateLabel(AdMarkLabelInfo markLabelInfo) {
        // A null label is ignored; otherwise it overwrites any label already stored at its
        // position.
        if (markLabelInfo != null) {
            mMarkLabelArray.put(markLabelInfo.getPosition(), markLabelInfo);
            postInvalidate();
        }
    }

    /**
     * 移除位置上的标签
     *
     * @param position 标签位置
     */
    public synchronized void removeLabel(int position) {
        mMarkLabelArray.remove(position);
        postInvalidate();
    }

    /**
     * 设置右上角角标图标离顶部的距离
     */
    public void setRightTopIconTargetHeight(int height) {
        // Read on the next draw and requests no redraw; the shadow and radius setters behave the
        // same way.
        this.mRightTopTargetHeight = height;
    }

    /**
     * 设置左上角角标图标离顶部的距离
     */
    public void setLeftTopIconTargetHeight(int height) {
        this.mLeftTopTargetHeight = height;
    }

    /**
     * 设置RightBottomMarkLabel位置无阴影
     */
    public void setBottomRightNoBG() {
        mNormalShadow = false;
    }

    public void setLightShadow(boolean isLight) {
        mLightShadow = isLight;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        try {
            // mRadius starts at 0, so the rounded clip applies by default with square corners, and
            // a negative radius skips it. Clipping errors are logged and drawing continues.
            if (mRadius >= 0 && getWidth() > 0 && getHeight() > 0) {
                mRectF.set(0, 0, getWidth(), getHeight());
                mPath.reset();
                mPath.addRoundRect(mRectF, mRadius, mRadius, Path.Direction.CCW);
                mPath.close();
                canvas.clipPath(mPath);
            }
        } catch (Throwable err) {
            Log.e(TAG, err.toString());
        }
        // Uses the size from the last layout; before the first layout these values are 0 and the
        // clip leaves nothing visible.
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), mViewWidth - getPaddingRight(),
                mViewHeight - getPaddingBottom());
        // 绘制标签
        drawContentLabels(canvas);
    }

    private void drawMarkLabel(Canvas canvas, int position) {
        AdMarkLabelInfo info = mMarkLabelArray.get(position);
        if (info != null) {
            drawMarkLabel(canvas, info);
        }
    }

    /**
     * 绘制单个标签
     *
     * @param info 标签对象
     */
    private void drawMarkLabel(Canvas canvas, AdMarkLabelInfo info) {
        if (info == null || info.getMark_label_type() == null) {
            return;
        }

        // Saving and restoring keeps one drawer's clip or transform from affecting the next label;
        // a failure in one label is swallowed so the others still draw.
        canvas.save();
        try {
            if (info.getMark_label_type().getValue() == UVMarkLabelConstants.VideoLabelType.TEXT_SINGLE) {
                // defaultInitialize runs only while the drawer reports that its initialisation is
                // unfinished, and it uses the big-mode flag current at that moment; the shadow
                // settings are pushed on every draw.
                if (!mTextSingleDrawer.isInitFinished()) {
                    mTextSingleDrawer.defaultInitialize(mIsBigMode);
                }
                mTextSingleDrawer.setNormalShadow(mNormalShadow);
                mTextSingleDrawer.setLightShadow(mLightShadow);
                mTextSingleDrawer.drawLabel(canvas, info, mViewWidth, mViewHeight);
            } else if (info.getMark_label_type().getValue() == UVMarkLabelConstants.VideoLabelType.IMG_ICON) {
                if (mImageIconDrawer == null) {
                    // Created when the first image label is drawn and then kept; it receives this
                    // view.
                    mImageIconDrawer = new UVImageIconDrawer(this);
                }
                mImageIconDrawer.drawLabel(canvas, info, mViewWidth, mViewHeight, mLeftTopTargetHeight, mRightTopTargetHeight);
            }
        } catch (Exception err) {
            // 绘制失败时忽略该标签
        } finally {
            canvas.restore();
        }
    }

    /**
     * 绘制所有标签
     *
     * @param canvas canvas
     */
    private void drawContentLabels(Canvas canvas) {
        // SparseArray iterates in ascending key order, so labels with higher positions are drawn
        // over those with lower ones.
        int size = mMarkLabelArray.size();
        for (int i = 0; i < size; i++) {
            drawMarkLabel(canvas, mMarkLabelArray.valueAt(i));
        }
    }

    public UVTextSingleDrawer getTextSingleDrawer() {
        return mTextSingleDrawer;
    }

    //圆角半径
    private int mRadius;

    public synchronized void setRadius(int radius) {
        this.mRadius = radius;
    }

}
