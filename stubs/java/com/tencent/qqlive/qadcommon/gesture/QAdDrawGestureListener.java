package com.tencent.qqlive.qadcommon.gesture;

import java.util.Map;

/** Stand-in (the ad SDK's draw-gesture listener, missing from the tree): the start and the result of a drawn gesture. */
public interface QAdDrawGestureListener {
    void onGestureStart();

    void onGestureResult(boolean isHit, Map clickInfo);
}
