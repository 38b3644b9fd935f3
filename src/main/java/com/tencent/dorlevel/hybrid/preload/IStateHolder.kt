package com.tencent.dorlevel.hybrid.preload

/**
 * 维护WebBundle状态的接口
 */
interface IStateHolder {
    /**
     * Bundle预加载状态
     */
    var preloadState: PreloadState
}
