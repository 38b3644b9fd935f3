/*
 * An action button whose background is a QAdProgressDrawable. Each update method changes the
 * drawable's state and sets it as the background again. updateActionBgColor is overridden without
 * calling the parent, so a background color goes into the progress drawable instead of replacing
 * it with a GradientDrawable.
 */
package com.tencent.qqlive.qaduikit.feed.UIComponent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;

/**
 * 一个可以代表进度条的按钮
 */
public class QAdActionButtonProgressView extends QAdActionButtonView {

    private QAdProgressDrawable mProgressDrawable; // 进度条Drawable

    public QAdActionButtonProgressView(Context context) {
        this(context, null);
    }

    public QAdActionButtonProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdActionButtonProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Runs after the parent constructor has inflated the children and applied the default
        // color.
        initBtnProgressDrawable();
    }

    private void initBtnProgressDrawable() {
        mProgressDrawable = new QAdProgressDrawable();
        setBackground(mProgressDrawable);
    }

    @Override
    public void updateTextSizeAndIconSize(int textSizeIndp, int iconWidthIndp, int iconHeight, int radius) {
        super.updateTextSizeAndIconSize(textSizeIndp, iconWidthIndp, iconHeight, radius);

        // The parent's corner update applies only to a GradientDrawable background, which this
        // view does not set, so the corner is applied to the progress drawable here after
        // converting it from dp.
        if (mProgressDrawable != null) {
            mProgressDrawable.setBgCorner(QAdUIUtils.dip2px(radius));
            setBackground(mProgressDrawable);
        }
    }

    @Override
    public void updateActionBgColor(@ColorInt int color) {
        if (mProgressDrawable != null) {
            mProgressDrawable.setBgColor(color);
            setBackground(mProgressDrawable);
        }
    }

    public void updateBtnHighLightColor(@ColorInt int color) {
        if (mProgressDrawable != null) {
            mProgressDrawable.setHighLightColor(color);
            setBackground(mProgressDrawable);
        }
    }

    public void updateBtnProgress(float progress) {
        if (mProgressDrawable != null) {
            // The progress value is passed on as given, without clamping.
            mProgressDrawable.setProgress(progress);
            setBackground(mProgressDrawable);
        }
    }
}
