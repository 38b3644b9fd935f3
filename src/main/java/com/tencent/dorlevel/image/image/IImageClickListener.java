package com.tencent.dorlevel.image.image;

import android.view.MotionEvent;
import android.view.View;

/**
 * 图片点击事件
 */
public interface IImageClickListener {

    /**
     * 单击事件
     *
     * @param view  被点击的View
     * @param event 此次event
     * @return true 消耗此事件，false 不消耗此次事件，执行后续的操作
     */
    boolean onClick(View view, MotionEvent event);

    /**
     * 双击事件
     *
     * @param view  被点击的View
     * @param event 此次event
     * @return true 消耗此事件，false 不消耗此次事件，执行后续的操作
     */
    boolean onDoubleClick(View view, MotionEvent event);

    /**
     * 长按事件
     *
     * @param view  被长按的View
     * @param event 此次event
     * @return true 消耗此事件，false 不消耗此次事件，执行后续的操作
     */
    boolean onLongClick(View view, MotionEvent event);
}
