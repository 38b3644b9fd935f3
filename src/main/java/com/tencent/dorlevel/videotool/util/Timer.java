package com.tencent.dorlevel.videotool.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.TimerTask;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class Timer {
    long currentTotalTime;
    volatile boolean isRunning;
    long remainTime;
    private long startTime;
    private Function1<? super Long, Unit> timerListener;
    private long totalTime;
    private long timeBlock = 1;
    private java.util.Timer timer = new java.util.Timer();
    final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Long> timeList = new ArrayList<>();

    public final long getCurrentTotalTime() {
        return currentTotalTime;
    }

    public final long getTimeBlock() {
        return timeBlock;
    }

    public final void setTimeBlock(long timeBlock) {
        this.timeBlock = timeBlock;
    }

    public final Function1<Long, Unit> getTimerListener() {
        return (Function1<Long, Unit>) timerListener;
    }

    public final void setTimerListener(Function1<? super Long, Unit> listener) {
        timerListener = listener;
    }

    public final void reset() {
        if (!isRunning) {
            totalTime = 0;
            startTime = 0;
            currentTotalTime = 0;
            timeList.clear();
        }
    }

    public final synchronized void start() {
        if (!isRunning) {
            isRunning = true;
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            }
            // the first tick fires at the next block boundary of the accumulated time
            remainTime = timeBlock - (totalTime % timeBlock);
            timer.schedule(getTimeTask(), remainTime, timeBlock);
        }
    }

    public final synchronized void stop() {
        if (!isRunning) {
            return;
        }
        totalTime += System.currentTimeMillis() - startTime;
        currentTotalTime = totalTime;
        startTime = 0;
        timer.cancel();
        timer = new java.util.Timer();
        timeList.add(Long.valueOf(totalTime));
        Function1<? super Long, Unit> listener = timerListener;
        if (listener != null) {
            Unit invoke = listener.invoke(Long.valueOf(totalTime));
        }
        isRunning = false;
    }

    public final void back() {
        if (!isRunning) {
            // roll back to the total recorded before the last segment
            Number number = (Long) CollectionsKt.getOrNull(timeList, timeList.size() - 2);
            long longValue = number != null ? number.longValue() : 0;
            if (longValue > 0) {
                timeList.remove(timeList.size() - 1);
                totalTime = longValue;
                currentTotalTime = totalTime;
            } else {
                reset();
            }
            Function1<? super Long, Unit> listener = timerListener;
            if (listener != null) {
                Unit invoke = listener.invoke(Long.valueOf(totalTime));
            }
        }
    }

    private final TimerTask getTimeTask() {
        return new TimerTask() {

            public final void run() {
                synchronized (Timer.this) {
                if (isRunning) {
                    currentTotalTime += remainTime == 0 ? getTimeBlock() : remainTime;
                    remainTime = 0;
                    handler.post(new Runnable() {

                        public final void run() {
                            Function1<Long, Unit> timerListener = getTimerListener();
                            if (timerListener != null) {
                                Unit invoke = (Unit) timerListener.invoke(Long.valueOf(getCurrentTotalTime()));
                            }
                        }
                    });
                }
                }
            }
        };
    }
}
