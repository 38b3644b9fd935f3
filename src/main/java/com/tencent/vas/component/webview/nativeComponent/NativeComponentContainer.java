/*
 * A FrameLayout that drops touches outside its clip bounds. Once a down is followed by a mostly
 * vertical move of more than 5 px, it stops taking the gesture. It then replays the gesture to its
 * parent as an UP followed by a DOWN at the original point, so the parent can handle the vertical
 * drag. mIgnore keeps rejecting events until the next DOWN.
 */
package com.tencent.vas.component.webview.nativeComponent;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.hybrid.HybridLog;

public class NativeComponentContainer extends FrameLayout {
    private static final String TAG = "NC.NCContainer";

    /**
     * A copy of the last accepted DOWN, made with MotionEvent.obtain. Both the move check and the
     * posted runnable read it.
     */
    private MotionEvent mDownEvent;
    private Handler mHandler = new Handler();
    private boolean mIgnore = false;

    public NativeComponentContainer(Context context) {
        super(context);
    }

    @TargetApi(18)
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // View.getClipBounds exists from API 18. Event coordinates are local, the same space as
        // the clip rectangle.
        Rect clip = getClipBounds();

        if (clip != null) {

            if (!clip.contains((int) event.getX(), (int) event.getY())) {
                return false;
            }
        }

        if (mIgnore) {
            HybridLog.i(TAG, "receive event but ignore it. event = " + event);

            // A DOWN clears the flag but is itself still rejected, so normal handling resumes with
            // the events after it.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                HybridLog.w(TAG, "receive down event but ignore it. event = " + event);
                mIgnore = false;
            }
            return false;
        }

        boolean ret = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                HybridLog.i(TAG, "receive down event. event = " + event);
                mDownEvent = MotionEvent.obtain(event);
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                float xDiff = Math.abs(event.getX() - mDownEvent.getX());
                float yDiff = Math.abs(event.getY() - mDownEvent.getY());

                // 拦截mMove事件，并重发down和up事件给父容器，目的是让swipable正常工作
                if (yDiff > 5 && xDiff < yDiff) {
                    mIgnore = true;
                    // Runs after this dispatch returns, ahead of other queued messages. The parent
                    // gets a synthetic UP and then a DOWN at the down point, in its coordinates.
                    mHandler.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            HybridLog.w(TAG, "post down event to parent. event = " + mDownEvent);

                            ViewGroup parentView = (ViewGroup) getParent();

                            if (parentView == null) {
                                return;
                            }

                            int[] parentLocation = new int[2];
                            parentView.getLocationOnScreen(parentLocation);
                            // Raw screen coordinates minus the parent's screen position turn the
                            // down point into the parent's local coordinates.
                            float parentX = mDownEvent.getRawX() - parentLocation[0];
                            float parentY = mDownEvent.getRawY() - parentLocation[1];

                            // Both synthetic events reuse the original down time. The last
                            // argument is the meta state.
                            MotionEvent event = MotionEvent.obtain(mDownEvent.getDownTime(), SystemClock.uptimeMillis(),
                                    MotionEvent.ACTION_UP, parentX, parentY, 0);
                            parentView.dispatchTouchEvent(event);

                            event = MotionEvent.obtain(mDownEvent.getDownTime(), SystemClock.uptimeMillis(),
                                    MotionEvent.ACTION_DOWN, parentX, parentY, 0);
                            parentView.dispatchTouchEvent(event);
                        }
                    });
                    // Returning false means this view does not take the move that triggered the
                    // hand-off.
                    return false;
                }
            }
            break;
            default:
                break;
        }

        // Everything not rejected above goes through the normal FrameLayout dispatch.
        ret = super.dispatchTouchEvent(event);

        return ret;
    }
}
