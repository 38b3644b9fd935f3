/*
 * Sends periodic ticks to registered ITimerPoll listeners every 500 ms on a java.util.Timer
 * thread. Ticking starts only after both dataReady() and playStart() have been called, in either
 * order. Player events arrive through onEvent and map to playStart, pause, resume or stop. Pause
 * and resume only flip a flag that the running task checks, so while paused the timer keeps firing
 * but skips notification. stop() cancels the timer, clears listeners and resets the data-ready and
 * pause flags but leaves mIsPlayStart set, so a later dataReady() alone starts ticking again.
 */
package com.tencent.qqlive.mediaad.poll;

import com.tencent.qqlive.qadcore.event.IQAdEvent;
import com.tencent.qqlive.qadcore.event.IQAdEventObject;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.ListenerMgr;

import java.util.Timer;
import java.util.TimerTask;

/**
 * POLL定时器
 */
public class AdPollTimer implements IQAdEvent {
    private static final String TAG = "AdPollTimer";

    /**
     * Tick interval in milliseconds, used by Timer.schedule and returned by getPeriodTime.
     */
    private static final int period = 500;

    // 定时器监听列表
    private ListenerMgr<ITimerPoll> mTimerPollList = new ListenerMgr<>();

    // 定时器
    private Timer mTimer;

    // 数据准备完毕标志位
    private boolean mIsDataReady;

    // 定时器开始标志
    private boolean mIsPlayStart;

    // 定时器暂停标志位
    private boolean mIsPause;

    /**
     * 注册tick监听
     *
     * @param poll 注册的监听器
     */
    public void register(ITimerPoll poll) {
        mTimerPollList.register(poll);
    }

    /**
     * 取消注册tick监听
     *
     * @param poll 取消注册的监听器
     */
    public void unRegister(ITimerPoll poll) {
        mTimerPollList.unregister(poll);
    }

    /**
     * 设置数据准备完毕标志位，数据准备完毕且播放开始后才启动定时器，mIsPause保护位 可以由外层控制暂停
     */
    public synchronized void dataReady() {
        QAdLog.i(TAG, "ready");
        mIsDataReady = true;
        // Whichever of dataReady and playStart is called second starts the timer; the first call
        // returns early in start().
        start();
    }

    /**
     * 设置播放开始标志位，数据准备完毕且播放开始后才启动定时器，mIsPause保护位 可以由外层控制暂停
     */
    public synchronized void playStart() {
        QAdLog.i(TAG, "playStart");
        mIsPlayStart = true;
        start();
    }

    public synchronized void start() {
        // Both gates must be open: for example, playStart() before dataReady() logs "not ready"
        // and returns, and the later dataReady() call passes this check.
        if (!mIsDataReady || !mIsPlayStart) {
            QAdLog.i(TAG, "start 1, not ready");
            return;
        }
        // When a timer already exists, a repeated start does not schedule a second task; it only
        // clears the pause flag.
        if (null == mTimer) {
            QAdLog.i(TAG, "start 2, ready to start");
            startTimerTask();
        } else {
            resume();
        }
    }

    /**
     * 开始定时，通知观察者监听
     */
    private void startTimerTask() {
        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The pause flag is read under the outer lock because pause and resume write it
                // from other threads; the lock is released before notifying, so listener callbacks
                // run without holding this object's monitor.
                synchronized (AdPollTimer.this) {
                    if (mIsPause) {
                        return;
                    }
                }
                mTimerPollList.startNotify(new ListenerMgr.INotifyCallback<ITimerPoll>() {
                    @Override
                    public void onNotify(ITimerPoll poll) {
                        poll.onTimeTick();
                    }
                });
            }
        };
        // Delay 0 fires the first tick at once, then the task repeats every period ms on the
        // Timer's single background thread.
        mTimer.schedule(timerTask, 0, period);
    }

    /**
     * 暂停定时器
     */
    public synchronized void pause() {
        QAdLog.i(TAG, "pause");
        mIsPause = true;
    }

    /**
     * 开始定时器
     */
    public synchronized void resume() {
        QAdLog.i(TAG, "resume");
        mIsPause = false;
    }

    /**
     * 停止定时器并取消相关订阅
     */
    public synchronized void stop() {
        QAdLog.i(TAG, "stop");
        // Listeners are dropped, so callers must register again before the next start delivers
        // ticks to them.
        mTimerPollList.clear();
        mIsDataReady = false;
        mIsPause = false;
        if (null != mTimer) {
            // A cancelled Timer cannot be scheduled again, so mTimer is nulled and the next
            // start() builds a fresh one.
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onEvent(int message, IQAdEventObject obj) {
        // Codes 1, 2 and 3 map to playStart, pause and resume; 4, 5 and 6 all stop; every other
        // code is ignored.
        switch (message) {
            case 1:
                playStart();
                break;
            case 2:
                pause();
                break;
            case 3:
                resume();
                break;
            case 4:
            case 5:
            case 6:
                stop();
                break;
            default:
                break;
        }
    }

    public int getPeriodTime() {
        return period;
    }
}
