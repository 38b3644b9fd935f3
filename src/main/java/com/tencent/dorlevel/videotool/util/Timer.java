package com.tencent.dorlevel.videotool.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.TimerTask;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata(mv = {1, 1, 15}, d1 = "\0F\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u001f\u001a\u00020\u0019J\b\u0010 \u001a\u00020!H\u0002J\u0006\u0010\"\u001a\u00020\u0019J\u0006\u0010#\u001a\u00020\u0019J\u0006\u0010$\u001a\u00020\u0019R\u001e\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0004@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u000e\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0007\"\u0004\b\u0010\u0010\u0011R\u001e\u0010\u0012\u001a\u0012\u0012\u0004\u0012\u00020\u00040\u0013j\b\u0012\u0004\u0012\u00020\u0004`\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0016X\u0082\u000e\u00a2\u0006\u0002\n\0R(\u0010\u0017\u001a\u0010\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u0019\u0018\u00010\u0018X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001dR\u000e\u0010\u001e\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006%", d2 = {"Lcom/tencent/dorlevel/videotool/util/Timer;", "", "()V", "<set-?>", "", "currentTotalTime", "getCurrentTotalTime", "()J", "handler", "Landroid/os/Handler;", "isRunning", "", "remainTime", "startTime", "timeBlock", "getTimeBlock", "setTimeBlock", "(J)V", "timeList", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "timer", "Ljava/util/Timer;", "timerListener", "Lkotlin/Function1;", "", "getTimerListener", "()Lkotlin/jvm/functions/Function1;", "setTimerListener", "(Lkotlin/jvm/functions/Function1;)V", "totalTime", "back", "getTimeTask", "Ljava/util/TimerTask;", "reset", "start", "stop", "app_release"})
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

    public final void stop() {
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
        };
    }
}
