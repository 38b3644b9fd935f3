package com.tencent.hybrid.interfaces;

import java.util.Properties;

/**
 * 与APP启动统计相关的上报方法，主要进行上报的方法
 * <ul>
 *   <li>{@link #reportEventCost} 报告事件时间戳</li>
 *   <li>{@link #reportError} 报错统计</li>
 *   <li>{@link #MTAReport} 通用事件上报</li>
 * </ul>
 *
 *
 */
public interface ReportInterface {

    /*******************************
     * 数据打点事件
     ******************************/
    // 事件名字
    String EVENT_NAME = "state";
    /**
     * Stage ids run consecutively from 0 to 9 and are plain ints. Existing values must not be
     * renumbered or reused while reports use them.
     */
    int WEBVIEW_FROM_CLICK_TO_ONCREATE_EVENT = 0;
    int WEBVIEW_FROM_ONCREATE_TO_INIT_BUILDER_EVENT = 1;
    int WEBVIEW_FROM_INIT_BUILDER_TO_LOAD_URL_EVENT = 2;
    int WEBVIEW_FROM_LOAD_URL_TO_PAGE_START_EVENT = 3;
    int WEBVIEW_FROM_PAGE_START_TO_PAGE_END_EVENT = 4;
    int WEBVIEW_BUILD_LAYOUT_TIME_EVENT = 5;
    int WEBVIEW_INIT_PLUGIN_ENGINE_EVENT = 6;
    int WEBVIEW_INIT_WEBVIEW_EVENT = 7;
    int WEBVIEW_BIND_WEBVIEW_CLIENT_EVENT = 8;
    int WEBVIEW_BIND_WEBCHROME_CLIENT_EVENT = 9;

    // 内核类型
    int CORE_STATE_WEB = 0;
    /**
     * Kernel types for reportError's webCoreType argument. Values 1 through 4 follow
     * CORE_STATE_WEB = 0, and the three WEEX variants keep distinct numbers.
     */
    int CORE_STATE_X5 = 1;
    int CORE_STATE_WEEX = 2;
    int CORE_STATE_WEEX_CACHE = 3;
    int CORE_STATE_WEEX_PRERENDER = 4;

    /**
     * 上报内部统计项
     * @param statUrl 状态统计项
     * @param stateCode 状态码
     * @param statType 状态类型
     * @param stateDetail 状态描述
     * @param duration 时长
     * @param webCoreType Web内核类型
     */
    void reportError(String statUrl, int stateCode, int statType, String stateDetail,
                            long duration, int webCoreType);

    /**
     * 上报js端数据打点项
     * @param statUrl 状态统计项
     * @param stateCode 状态码
     * @param statType 状态类型
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    void reportEventCost(String statUrl, int stateCode, int statType,
                                long startTime, long endTime);

    /**
     * MTA 上报
     * @param key key
     * @param params 参数对象
     */
    void MTAReport(String key, Properties params);
}
