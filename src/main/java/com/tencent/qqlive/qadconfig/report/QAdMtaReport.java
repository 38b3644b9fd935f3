/*
 * Sends custom events with string properties through O0000OOo.O000000o, running each report on a
 * small fixed thread pool. initMTAConfig must run first. It stores the application context,
 * applies settings on O0000O0o_2, builds the executors in setSingleThreadPool, calls
 * O0000OOo.O000000o(context) and then sets isInited. Events that reach doTrackCustomEvent before
 * isInited is set are held in pendingEventIdList and replayed at the end of initMTAConfig. The
 * class lock, also taken by both reportUserEvent methods, orders the flag change against the
 * queue, so each event is either queued before the replay reads the list or sent directly.
 */
package com.tencent.qqlive.qadconfig.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.tencent.O00000oo.O0000O0o_2;
import com.tencent.O00000oo.O0000OOo;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcommon.util.QAdDeviceUtils;
import com.tencent.qqlive.utils.QQLiveDebug;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 该类实现了对MTA API的统一封装
 *
 * 功能说明：
 * 1. 普通事件上报 (可用于日志上报) reportUserEvent
 *
 *
 */
public class QAdMtaReport {
    private static final String TAG = "QAdMtaReport";

    //一个event 的类， 保存event和上报时的属性
    public static class Event {
        public Event(String event_id, Properties prop) {
            eventId = event_id;
            properties = prop;
        }
        String eventId = null;
        Properties properties = null;
    }

    private static Context sContext;

    private static ExecutorService thirdPartySmallTaskExecutor;
    private static final int TPS_MAX_CORE_SIZE = 4; // 第三方小任务线程池最大核心数

    private static AtomicInteger counter;

    /**
     * volatile, so pool threads see the change made in initMTAConfig on the unlocked fast path of
     * doTrackCustomEvent.
     */
    public static volatile boolean isInited = false; //SDK 是否初始化
    // 只有SDK初始化完成以后的上报才实际执行，初始化之前的事件都缓存
    private static CopyOnWriteArrayList<Event> pendingEventIdList = new CopyOnWriteArrayList<Event>(); //需要上报但是还未初始化已准备的事件排队


    public static void initMTAConfig(Context context, boolean isDebug) {
        sContext = context.getApplicationContext();

        String deviceId = QAdDeviceUtils.getAndroidId();
        // A null or empty Android ID skips the call that takes the context and the id.
        if (!TextUtils.isEmpty(deviceId)) {
            O0000O0o_2.O000000o(context, deviceId);
        }
        // 统计SDK配置
        O0000O0o_2.O000000o(10000);
        O0000O0o_2.O00000o0(1000);
        O0000O0o_2.O00000Oo(isDebug);
        O0000O0o_2.O000000o(false);
        O0000O0o_2.O00000o0(true);
        O0000O0o_2.O00000o(360000);
        O0000O0o_2.O00000oO(10);
        // The executors exist before O0000OOo.O000000o(context) runs, so pool tasks that run in
        // between still reach doTrackCustomEvent with isInited false and are queued.
        // thirdPartySmallTaskExecutor is only assigned in this call.
        setSingleThreadPool();
        O0000O0o_2.O000000o(context);

        // When QQLiveDebug.isDebug() is true, O0000O0o_2.O00000Oo is called again with true, so a
        // false isDebug argument is replaced; otherwise the earlier call stands.
        if (QQLiveDebug.isDebug()) {
            O0000O0o_2.O00000Oo(true);
        }

        synchronized (QAdMtaReport.class) { //初始化需要加锁，避免队列中的事件无法被上报。
            O0000OOo.O000000o(context); //初始化MTA
            isInited = true;
        }

        //是否还有未上报的事件

        final int pendingCount = pendingEventIdList.size();
        for (int i = 0; i < pendingCount; i++) { //上报缓存的事件
            Event event = pendingEventIdList.get(i);
            if (null == event) {
                continue;
            }
            if (!TextUtils.isEmpty(event.eventId)) {
                doTrackCustomEvent(context, event.eventId, event.properties);
                reportUserEvent("delayReportEvent", "eventId", event.eventId);
            }
        }
        pendingEventIdList.clear();
    }


    /**
     * Both factories share counter, so thread numbers are unique across the two executors:
     * whichever thread is created first gets 1, the next gets 2. Every thread asks for a 64 KB
     * (65536-byte) stack.
     */
    private static void setSingleThreadPool() {
        //利用threadFactory为新线程设置名称，counter为线程编号计数
        counter = new AtomicInteger(1);

        ThreadFactory namedThreadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("MTA-TDB").append(String.valueOf(counter.getAndIncrement()));
                StringOptimizer.recycleStringBuilder(builder);
                String name = builder.toString();

                return new Thread(null, r, name, 1024 * 64);
            }
        };
        ExecutorService es = Executors.newSingleThreadExecutor(namedThreadFactory);

        ThreadFactory tckThreadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("MTA-TCK").append(String.valueOf(counter.getAndIncrement()));
                StringOptimizer.recycleStringBuilder(builder);
                String name = builder.toString();

                return new Thread(null, r, name, 1024 * 64);
            }
        };
        ScheduledExecutorService ses = Executors.newSingleThreadScheduledExecutor(tckThreadFactory);

        O0000O0o_2.O00000Oo(es);
        O0000O0o_2.O000000o(ses);

        //第三方任务线程池
        int cpuProcessorCount = Runtime.getRuntime().availableProcessors();
        // min(processors, 4): 8 processors give 4 threads, 2 processors give 2.
        int coreSize = cpuProcessorCount > TPS_MAX_CORE_SIZE ? TPS_MAX_CORE_SIZE : cpuProcessorCount;
        thirdPartySmallTaskExecutor = Executors.newFixedThreadPool(coreSize, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(null, r, "QAdMtaReport", 1024 * 64);
            }
        });
        O0000O0o_2.O000000o(thirdPartySmallTaskExecutor);
    }

    /**
     * 带有属性的事件上报，在线程池中异步执行
     * @param eventKey  事件ID
     * @param propertyInfo  事件属性
     */
    public synchronized static void reportUserEvent(final String eventKey, final Map<String, String> propertyInfo) { //带有属性的Key/Value上报
        // Runs on the pool. Map entries with a null key or value are skipped because Properties
        // rejects nulls.
        execTask(new Runnable() {

            @Override
            public void run() {
                Properties prop = new Properties();
                if (null != propertyInfo) {
                    Iterator<Entry<String, String>> iter = propertyInfo.entrySet().iterator();
                    while (iter.hasNext()) {
                        Entry<String, String> entry = iter.next();
                        Object key = entry.getKey();
                        Object val = entry.getValue();
                        if (null != key && null != val) {
                            prop.put(key, val);
                        }
                    }
                }
                doTrackCustomEvent(sContext, eventKey, prop);
            }
        });
    }

    /**
     * 带有属性的事件上报，在线程池中异步执行
     * @param eventKey  事件ID
     * @param propertyInfo  按key、value成对排列，多余的最后一项被忽略
     */
    public synchronized static void reportUserEvent(final String eventKey, final String... propertyInfo) { //带有属性的Key/Value上报
        if (null == eventKey) {
            return;
        }
        execTask(new Runnable() {
            @Override
            public void run() {
                Properties prop = new Properties();
                if (null != propertyInfo && propertyInfo.length >= 2) {
                    // Rounds the length down to even: 5 items give max 4, pairs (0,1) and (2,3),
                    // and item 4 is ignored. Pairs with a null key or value are dropped by
                    // setPropertyInfo.
                    int max = propertyInfo.length/2 * 2;
                    for (int i = 0; i < max; i += 2) {
                        setPropertyInfo(prop, propertyInfo[i], propertyInfo[i+1]);
                    }
                }
                doTrackCustomEvent(sContext, eventKey, prop);
            }
        });
    }

    /**
     * 设置属性信息，保护属性类型转换和空值
     *
     * @param prop
     * @param key
     * @param value
     */
    public static void setPropertyInfo(Properties prop, String key, String value) {
        if (null != prop && null != key && null != value) {
            try {
                prop.put(key, value);
            } catch (Exception e) {
                Log.e(TAG, e.toString(), e);
            }
        }
    }

    /**
     * The pool is created only in setSingleThreadPool, so this needs initMTAConfig to have reached
     * that call.
     */
    private static void execTask(Runnable runnable) {
        thirdPartySmallTaskExecutor.execute(runnable);
    }

    private static void doTrackCustomEvent(Context context, String eventKey, Properties prop) {
        // Unlocked fast path once initialised. Otherwise the flag is checked again under the class
        // lock, the same lock initMTAConfig holds while setting it, so an event cannot be queued
        // after the replay has read the list.
        if (isInited) { //如果初始化完毕，直接上报
            doTrackCustomEventThrowOrNot(context, eventKey, prop);
        } else { //如果初始化未完毕，缓存
            synchronized (QAdMtaReport.class) { //判断结束就加锁，避免之前事件没有被上报的问题
                if (isInited) {
                    doTrackCustomEventThrowOrNot(context, eventKey, prop);
                } else {
                    Event event = new Event(eventKey, prop);
                    pendingEventIdList.add(event);
                }
            }
        }
    }

    /**
     * Exceptions from the report call are discarded, so a failing event neither stops the replay
     * loop nor escapes into a pool thread.
     */
    private static void doTrackCustomEventThrowOrNot(Context context, String eventKey, Properties prop) {
        try {
            O0000OOo.O000000o(context, eventKey, prop);
        } catch (Exception e) {
        }
    }

}
