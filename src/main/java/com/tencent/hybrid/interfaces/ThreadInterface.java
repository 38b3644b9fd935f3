package com.tencent.hybrid.interfaces;

/**
 * 任务调度器<br>
 * 用于在子线程或UI线程中执行必要的任务，如网络请求等。
 * 自己也可为HybridSdk实现这个接口。
 */
public interface ThreadInterface {
    
    /**
     * 级别{@link #PRIORITY_HIGH}最高。
     */
    int PRIORITY_HIGH = 1;
    
    /**
     * 级别{@link #PRIORITY_NORMAL}普通。
     */
    int PRIORITY_NORMAL = 2;
    
    /**
     * 级别{@link #PRIORITY_LOW}最低。
     */
    int PRIORITY_LOW = 4;
    
    /**
     * 提交任务并指定级别<br>
     * 级别从{@link #PRIORITY_HIGH}到{@link #PRIORITY_LOW}依次降低
     * 
     * @param task
     * @param priority
     */
    void post(Runnable task, int priority);
    /**
     * 在子线程中立即执行任务
     * @param task
     */
    void postImmediately(Runnable task);
    /**
     * 提交下载任务并指定级别<br>
     * 级别从{@link #PRIORITY_HIGH}到{@link #PRIORITY_LOW}依次降低
     * @param task
     * @param priority
     */
    void postDownLoadTask(Runnable task, int priority);
    
    /**
     * 在UI线程执行任务
     * @param task
     */
    void postOnUiThread(Runnable task);
    
    /**
     * 在UI线程延迟执行任务
     * @param task
     */
    void postOnUiThreadDelayed(Runnable task, long delayMillis);
    
    /**
     * 取消在UI线程上的回调任务
     * @param task
     */
    void cancelUiThreadJob(Runnable task);
}
