package com.tencent.dorlevel.hybrid.webbundle

/**
 * Steps of a web bundle's preload, in the order they happen; FAILED may end any of them.
 */
enum class WebBundlePreloadState {
    INIT,
    CREATE_WEBVIEW,
    LOAD_PAGE,
    ANALYSIS_JS_BUNDLE,
    SUCCESS,
    FAILED
}
