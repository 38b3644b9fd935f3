package com.tencent.caster.thread;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 线程是否排除在优化规则外、线程调度相关的一些通用策略
 *
 */
public interface CasterThreadStrategy {

    /**
     * 启动新任务时回调
     *
     * @param runningTaskCount
     * @param longTimeRunningTaskCount
     * @param threadPoolExecutor
     */
    void onStartNewTask(int runningTaskCount, int longTimeRunningTaskCount, ThreadPoolExecutor threadPoolExecutor);

    /**
     * 当核心池大小发生变化时
     * @param originPoolSize 调整之前的大小
     * @param newPoolSize 调整之后的大小
     * @param longTimeRunningTaskCount
     */
    void onCoolPoolSizeChanged(int originPoolSize, int newPoolSize, int longTimeRunningTaskCount);

    /**
     * 日志打印相关
     * @param tag
     * @param message
     */
    void log(String tag, String message);

    /**
     * 根据命名、分组、TAG、信息判断任务是否应该被排除在优化外
     * @param taskName
     * @param taskGroup
     * @param taskTag
     * @param taskInfo
     * @return
     */
    boolean isExcludedTask(String taskName, String taskGroup, String taskTag, String taskInfo);

    /**
     * 根据线程名称判断任务是否应该被排除在优化外
     * @param threadName
     * @return  true 排除
     *          false 不排除
     */
    boolean isExcludedThreadName(String threadName);
}
