/*
 * Counts the elapsed time of an interactive ad by registering with an AdPollTimer and adding the
 * timer's period to a running total on each tick, then passing the total to the listener.
 * startTiming resets the total and starts the timer. pause and resume hold and continue the ticks,
 * and release unregisters and stops the timer.
 */
package com.tencent.qqlive.mediaad.manager;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.poll.AdPollTimer;
import com.tencent.qqlive.mediaad.poll.ITimerPoll;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.concurrent.atomic.AtomicLong;

public class QAdInteractPollerManager implements ITimerPoll {

    private static final String TAG = "[QAd]QAdInteractPollerManager";

    private AdPollTimer mAdPollTimer = new AdPollTimer();

    // 累计计时时长，每次tick累加计时器周期
    private AtomicLong mAccumulationTime = new AtomicLong(0);

    public void startTiming() {
        QAdLog.i(TAG, "startTiming");
        if (mAdPollTimer != null) {
            if (mAccumulationTime != null) {
                // Reset so that timing started again counts from zero.
                mAccumulationTime.set(0);
            }
            mAdPollTimer.register(this);
            mAdPollTimer.dataReady();
            mAdPollTimer.playStart();
        }
    }

    public void release() {
        QAdLog.i(TAG, "release");
        if (mAdPollTimer != null) {
            mAdPollTimer.unRegister(this);
            mAdPollTimer.stop();
        }
    }

    public void pause() {
        QAdLog.i(TAG, "pause");
        if (mAdPollTimer != null) {
            mAdPollTimer.pause();
        }
    }

    public void resume() {
        QAdLog.i(TAG, "resume");
        if (mAdPollTimer != null) {
            mAdPollTimer.resume();
        }
    }

    @Override
    public void onTimeTick() {
        // Example: with a 500 ms period, three ticks give a total of 1500. The total counts ticks
        // times the period, not measured wall-clock time.
        mAccumulationTime.addAndGet(mAdPollTimer.getPeriodTime());
        StringBuilder log = StringOptimizer.obtainStringBuilder()
                .append("mAccumulationTime = ")
                .append(mAccumulationTime);
        StringOptimizer.recycleStringBuilder(log);
        QAdLog.d(TAG, log.toString());
        if (mListener != null) {
            mListener.onTimeTick(mAccumulationTime.get());
        }
    }

    /**
     * Set only in the constructor and may be null, in which case ticks are only logged.
     */
    private OnInteractAdPollListener mListener;

    public QAdInteractPollerManager(OnInteractAdPollListener listener) {
        this.mListener = listener;
    }

    public interface OnInteractAdPollListener{
        void  onTimeTick(long accumulationTime);
    }
}
