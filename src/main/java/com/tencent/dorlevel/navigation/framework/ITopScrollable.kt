/*
 * HomeModuleManager calls scrollToTop on every registered module that implements this.
 */
package com.tencent.dorlevel.navigation.framework

/**
 * 包含置顶能力
 */
interface ITopScrollable {
    fun scrollToTop()
}
