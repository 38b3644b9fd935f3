/*
 * Lets a list source report whether it can load more items.
 */
package com.tencent.dorlevel.list.plugins

/**
 * @描述 如有支持加载更多的则实现此接口
 */
interface LoadMoreAble {
    fun canLoadMore(): Boolean
}
