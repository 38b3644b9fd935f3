/*
 * Stages of a preload, in the order their timings are recorded.
 */
package com.tencent.dorlevel.hybrid.preload

enum class PreloadReportState {
    INIT_WEB_VIEW,      // 初始化WebView
    LOAD_PAGE,          // 开始加载url
    ANALYSIS_JS_BUNDLE, // h5端解析js数据
    PRELOAD_FINISH      // WebBundle预加载完成
}
