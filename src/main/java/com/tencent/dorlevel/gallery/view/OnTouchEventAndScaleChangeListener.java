/*
 * Callback that receives a photo's touch events, each scale change, and the scale when scaling
 * ends.
 */
package com.tencent.dorlevel.gallery.view;

import android.view.MotionEvent;

public interface OnTouchEventAndScaleChangeListener {

    void onPhotoTouchEvent(MotionEvent motionEvent);

    void onPhotoScaleChange(float f);

    void onPhotoScaleEnd(float f);
}
