/*
 * Shows live performance readings in a floating window, sampled once per second while the app is
 * in the foreground. A single instance is created through Companion.getInstance. Its constructor
 * builds the FloatBallManager, which is also the DataCallback that receives readings, and
 * registers a foreground/background observer. Going to the foreground starts FPS sampling, shows
 * the window and queues four delayed poll messages. On each poll, PerformanceHandler reads one
 * metric, hands it to the callback and re-queues itself. Going to the background stops FPS
 * sampling, removes the window and sends END, which cancels the queued polls.
 */
package com.tencent.dorlevel.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.dorlevel.event.GlobalEventManager;
import com.tencent.dorlevel.widget.floatball.FloatBallManager;

import java.io.IOException;
import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 性能监控：定时采集FPS、CPU、内存和线程数据，并通过悬浮窗展示，
 * 应用切到后台时停止监控，回到前台时重新开始。
 */

public final class PerformanceMonitor {


    private final Application app;
    /**
     * Holds the floating window strongly; the handler keeps only a weak reference to this same
     * object, so this field is what keeps the callback reachable.
     */
    private final FloatBallManager mManager;
    private final PerformanceHandler mHandler;

    /**
     * Set on the first getInstance call and never reset here.
     */
    private static PerformanceMonitor sInstance;
    private static final String TAG = "PerformanceUtils";

    public static final Companion Companion = new Companion(null);

    /**
     * Receives the latest reading for one metric each time the handler polls it.
     */
    public interface DataCallback {
        void onFPSBack(int fps);

        void onMemoryBack(long mem);

        void onCPUBack(float cpu);

        void onThreadBack(int thr);
    }

    private PerformanceMonitor(Application application) {
        this.app = application;
        FloatBallManager.Companion companion = FloatBallManager.Companion;
        Context applicationContext = this.app.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) applicationContext, "app.applicationContext");
        FloatBallManager floatBallManager = new FloatBallManager(applicationContext);
        this.mManager = floatBallManager;
        // Handler() with no Looper binds to the calling thread's Looper, so the monitor must be
        // created on a thread that has one, and every poll runs on that thread.
        this.mHandler = new PerformanceHandler((DataCallback) floatBallManager);

        // 前后台切换时启动或停止监控
        final class SwitchObserver extends Lambda implements Function1 {
            SwitchObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // Unboxes the generic argument; a value that is not a Boolean throws
                // ClassCastException.
                invoke(((Boolean) o).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean isForeground) {
                if (isForeground) {
                    try {
                        PerformanceMonitor.this.startMonitor();
                    } catch (Exception e) {
                        LogUtil.INSTANCE.e("PerformanceUtils", e.getMessage());
                    }
                } else {
                    try {
                        PerformanceMonitor.this.stopMonitor();
                    } catch (Exception e) {
                        LogUtil.INSTANCE.e("PerformanceUtils", e.getMessage());
                    }
                }
            }
        }
        // The observer captures the enclosing monitor, so the event manager's reference keeps this
        // instance alive.
        GlobalEventManager.INSTANCE.addFrontOrBackgroundSwitchObserver((Function1) new SwitchObserver());
    }

    public final Application getApp() {
        return this.app;
    }
    /**
     * 开始监控，启动监控工具类，启动悬浮窗，
     */
    private final void startMonitor() throws IOException {
        // 启动FPS
        FPSMonitor fpsMonitor = FPSMonitor.INSTANCE;
        Context applicationContext = this.app.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) applicationContext, "app.applicationContext");
        fpsMonitor.startMonitor(applicationContext);

        // 检查CPU数据是否可读
        boolean hasCPUPermission = CPUMonitor.INSTANCE.checkAccessible();
        // 启动悬浮窗
        this.mManager.showFloatBall(hasCPUPermission);


        // Each metric runs its own cycle, and its first poll fires after 1000 ms. CPU polling
        // starts only when the data was readable, so otherwise onCPUBack is never called.
        mHandler.sendEmptyMessageDelayed(PerformanceMonitorKt.FPS_DATA, 1000);
        if (hasCPUPermission) {
            mHandler.sendEmptyMessageDelayed(PerformanceMonitorKt.CPU_DATA, 1000);
        }
        mHandler.sendEmptyMessageDelayed(PerformanceMonitorKt.MEMORY_DATA, 1000);
        mHandler.sendEmptyMessageDelayed(PerformanceMonitorKt.THREAD_DATA, 1000);
    }

    /**
     * 停止监控
     */
    private final void stopMonitor() {
        // 停止fps
        FPSMonitor.INSTANCE.stopMonitor();

        // 移除悬浮窗
        this.mManager.removeFloatBall();

        // END goes through the queue instead of being handled here. A poll already due before it
        // may still run once, and the poll it re-queues is then removed.
        mHandler.sendEmptyMessage(PerformanceMonitorKt.END);
    }

    public static final class PerformanceHandler extends Handler {
        /**
         * Once the callback is collected, handleMessage does nothing and re-queues nothing, so
         * every cycle stops by itself.
         */
        private final WeakReference<PerformanceMonitor.DataCallback> ref;

        @Override
        public void handleMessage(Message message) {
            DataCallback callback;
            Integer what;
            if (this.ref.get() != null && (callback = this.ref.get()) != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) callback, "ref.get() ?: return");
                if (message != null) {
                    what = Integer.valueOf(message.what);
                } else {
                    what = null;
                }
                if (what != null && what.intValue() == PerformanceMonitorKt.FPS_DATA) {
                    // FPS数据
                    int fpsData = FPSMonitor.INSTANCE.getFrameRate();
                    callback.onFPSBack(fpsData);
                    // Clearing pending copies first keeps at most one queued message per metric.
                    // For example, two calls to startMonitor queue two FPS messages, and the first
                    // to fire removes the other.
                    removeMessages(what.intValue());
                    sendEmptyMessageDelayed(what.intValue(), 1000);
                } else if (what != null && what.intValue() == PerformanceMonitorKt.CPU_DATA) {
                    // CPU数据
                    float cpuData = CPUMonitor.INSTANCE.getProcessCPUUsage();
                    callback.onCPUBack(cpuData);
                    removeMessages(what.intValue());
                    sendEmptyMessageDelayed(what.intValue(), 1000);
                } else if (what != null && what.intValue() == PerformanceMonitorKt.MEMORY_DATA) {
                    // memory数据
                    long memoryData1 = MemoryMonitor.INSTANCE.getMemoryUsage();
                    callback.onMemoryBack(memoryData1);
                    removeMessages(what.intValue());
                    sendEmptyMessageDelayed(what.intValue(), 1000);
                } else if (what != null && what.intValue() == PerformanceMonitorKt.THREAD_DATA) {
                    callback.onThreadBack(ThreadMonitor.INSTANCE.getThreadCount());
                    removeMessages(what.intValue());
                    sendEmptyMessageDelayed(what.intValue(), 1000);
                } else if (what != null && what.intValue() == PerformanceMonitorKt.END) {
                    // Only queued polls are cancelled; FPSMonitor and the window are stopped by
                    // stopMonitor itself.
                    removeMessages(PerformanceMonitorKt.FPS_DATA);
                    removeMessages(PerformanceMonitorKt.CPU_DATA);
                    removeMessages(PerformanceMonitorKt.MEMORY_DATA);
                    removeMessages(PerformanceMonitorKt.THREAD_DATA);
                }
            }
        }

        public PerformanceHandler(PerformanceMonitor.DataCallback callback) {
            Intrinsics.checkParameterIsNotNull((Object) callback, "callback");
            this.ref = new WeakReference<PerformanceMonitor.DataCallback>(callback);
        }
    }

    public PerformanceMonitor(Application app , DefaultConstructorMarker defaultConstructorMarker) {
        this(app);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The app argument matters only on the first call; later calls return the existing
         * instance whatever is passed.
         */
        public final PerformanceMonitor getInstance(Application app) {
            Intrinsics.checkParameterIsNotNull((Object) app, "app");
            if (PerformanceMonitor.sInstance == null) {
                PerformanceMonitor.sInstance = new PerformanceMonitor(app , null);
            }
            PerformanceMonitor performanceMonitor = PerformanceMonitor.sInstance;
            if (performanceMonitor == null) {
                Intrinsics.throwNpe();
            }
            return performanceMonitor;
        }
    }
}
