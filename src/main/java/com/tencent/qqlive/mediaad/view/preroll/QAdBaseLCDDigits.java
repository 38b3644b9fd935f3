/*
 * Abstract base for a LinearLayout that shows a number as a centered horizontal row, with
 * subclasses supplying how the digit count and the value are displayed.
 */
package com.tencent.qqlive.mediaad.view.preroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * LCD 数字基类
 */
public abstract  class QAdBaseLCDDigits  extends LinearLayout {

    public QAdBaseLCDDigits(Context context) {
        super(context);
    }

    public QAdBaseLCDDigits(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化
     * @param context 上下文
     */
    protected void init(Context context){
        // The constructors do not call this, so subclasses call it themselves.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * 参数格式化
     * @param num 数字位数
     */
    abstract void setDigitNum(int num);

    /**
     * 设置值
     * @param value 要设置的值
     */
    abstract void setDigitValue(int value);
}
