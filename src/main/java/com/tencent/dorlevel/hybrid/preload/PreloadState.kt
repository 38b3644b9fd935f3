package com.tencent.dorlevel.hybrid.preload

/**
 * WebBundle预加载（WebBundle view可见）状态
 */
enum class PreloadState {
    /**
     * 刚创建，此时可能还未正式执行preloadBundle，因为
     * createView等机制的延迟效应
     */
    EMPTY,

    /**
     * url预加载完成，但是此时还不能显示
     */
    PAGE_FINISH,

    /**
     * 预加载完成，此时作为RouterNode朝RouterFragmentPool
     * 请求加载时会进行Router.dispatch操作，push并展示
     * WebBundle view
     */
    PRELOAD_FINISH,

    /**
     * 展示状态
     */
    DISPLAY,

    /**
     * 销毁状态
     */
    DESTROY
}
