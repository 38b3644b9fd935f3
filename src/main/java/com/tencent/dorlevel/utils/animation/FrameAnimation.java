/*
 * Plays a list of source frames on a timer driven by an Android Handler that runs on the creating
 * thread's looper. startAnimation posts one message, and each handled message shows the frame at
 * mCurrentIndex, advances the index, then posts the next message after mFrameDelay. Each shown
 * frame passes through the FrameTransformer and is then handed to the listener. When the index
 * passes the last frame, the run wraps to 0 if looping; otherwise it resets and reports the end.
 */
package com.tencent.dorlevel.utils.animation;

import android.os.Handler;
import android.os.Message;

import java.util.Arrays;
import java.util.List;

public class FrameAnimation<SRC, DST> implements Handler.Callback {
    private int mCurrentIndex = 0;
    /**
     * Milliseconds between frames, passed to sendEmptyMessageDelayed; the default 40 ms gives 25
     * frames per second.
     */
    private int mFrameDelay = 40;
    private boolean mIsLoop = false;
    private List<SRC> mSourceArray;
    private Handler mHandler;
    private FrameAnimationListener<DST> mAnimationListener;
    private FrameTransformer<SRC, DST> mFrameTransformer;

    public FrameAnimation(FrameTransformer<SRC, DST> frameTransformer){
        mHandler = new Handler(this);
        mFrameTransformer = frameTransformer;
    }

    public void setSourceArray(SRC[] sourceArray){
        // Arrays.asList gives a fixed-size list view over the passed array, so later writes to
        // that array's elements show up in playback.
        mSourceArray = Arrays.asList(sourceArray);
    }

    public int getFrameSize(){
        return mSourceArray != null ? mSourceArray.size() : 0;
    }

    public void setCurrentFrameIndex(int currentFrameIndex){
        // An out-of-range index, or a call before setSourceArray, is ignored; a valid one is shown
        // at once but does not start playback.
        if (mSourceArray != null && currentFrameIndex >= 0 && currentFrameIndex < mSourceArray.size()){
            mCurrentIndex = currentFrameIndex;
            invalidateSelf();
        }
    }

    public void setFrameDelay(int delay){
        mFrameDelay = delay;
    }

    public void startAnimation() {
        startAnimation(false);
    }

    public void startAnimation(boolean isLoop){
        mIsLoop = isLoop;
        // The index is not reset here, so a start after a non-loop end or a stop begins at frame
        // 0, while a call during playback posts a second message chain.
        mHandler.sendEmptyMessage(0);
    }

    public void stopAnimation(){
        // Dropping every pending message breaks the chain; onAnimationEnd is not called on this
        // path.
        mHandler.removeCallbacksAndMessages(null);
        mCurrentIndex = 0;
    }

    public void setAnimationListener(FrameAnimationListener animationListener){
        mAnimationListener = animationListener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (mSourceArray == null) {
            // With no source list, no next message is posted, so playback ends without notifying
            // the listener.
            return false;
        }
        if (mCurrentIndex < mSourceArray.size()) {
            nextFrame();
            return true;
        } else {
            if (mIsLoop) {
                // When the index reaches the size it wraps to 0, and nextFrame then shows frame 0;
                // with 5 frames, 5 becomes 0, frame 0 is sent and the index moves on to 1.
                mCurrentIndex = mCurrentIndex % mSourceArray.size();
                nextFrame();
                return true;
            } else {
                mCurrentIndex = 0;
                if (mAnimationListener != null){
                    mAnimationListener.onAnimationEnd(this);
                }
                // No further message is posted, so the chain stops here with the index already
                // back at 0.
                return false;
            }
        }
    }

    private void nextFrame() {
        // The frame at the index is sent before the index is advanced. After the last frame the
        // index equals size; the next message ends or wraps the run.
        invalidateSelf();
        mCurrentIndex++;
        mHandler.sendEmptyMessageDelayed(0, mFrameDelay);
    }

    private void invalidateSelf() {
        // If the listener or transformer is missing, nothing is delivered, but nextFrame still
        // advances and reschedules, so playback time passes without output.
        if (mSourceArray != null && mCurrentIndex < mSourceArray.size() && mAnimationListener != null && mFrameTransformer != null){
            SRC src = mSourceArray.get(mCurrentIndex);
            DST dst = mFrameTransformer.transform(src);
            mAnimationListener.onNewFrameSet(this, dst);
        }
    }

    public interface FrameAnimationListener<FRAME> {
        void onNewFrameSet(FrameAnimation frameAnimation, FRAME frame);
        void onAnimationEnd(FrameAnimation frameAnimation);
    }

    public interface FrameTransformer<SRC, DST>{
        DST transform(SRC src);
    }
}
