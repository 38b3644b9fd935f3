/*
 * Settings read by ThreadOptimizer: the name prefix for pool threads and whether task runs are
 * recorded.
 */
package com.tencent.caster.thread;

public class CasterThreadConfig {

    public static final String DEFAULT_THREAD_NAME_PREFIX = "CasterThread-";

    /**
     * 线程名称通用前缀
     */
    public String threadNamePrefix = DEFAULT_THREAD_NAME_PREFIX;
    /**
     * 是否记录任务的启动执行时间
     */
    public boolean needRecordTaskTimeCost = false;
}
