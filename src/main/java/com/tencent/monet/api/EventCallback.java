package com.tencent.monet.api;

/**
 * 事件回调接口，输出执行过程中的事件信息
 *
 */
public interface EventCallback {
    /**
     * 事件回调，回调当前run过程中产生的事件
     * @param pluginType 业务插件类型
     * @param costTime 当前事件的时间
     * @param ptsUs 当前输出帧的pts
     * @param obj 额外附加参数，可能为空
     */
    void onEvent(int pluginType, long costTime, long ptsUs, Object obj);
}
