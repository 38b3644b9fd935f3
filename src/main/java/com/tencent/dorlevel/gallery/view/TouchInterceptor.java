/*
 * Callback handed a touch event just before touch interception runs for it.
 */
package com.tencent.dorlevel.gallery.view;

import android.view.MotionEvent;

public interface TouchInterceptor {

    void onInterceptTouchEventWillBeCalled(MotionEvent motionEvent);
}
