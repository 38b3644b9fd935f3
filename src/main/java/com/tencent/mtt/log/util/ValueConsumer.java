package com.tencent.mtt.log.util;

/**
 * map容器值自定义操作接口
 */
public interface ValueConsumer<T> {
    /**
     * 消费者接口
     *
     * @param val 值对象
     */
    public void accept(T val);
}
