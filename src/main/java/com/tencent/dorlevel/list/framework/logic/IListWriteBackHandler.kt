package com.tencent.dorlevel.list.framework.logic

/**
 * 列表写回事件处理逻辑
 */
interface IListWriteBackHandler {

    /**
     * 列表数据写回事件处理
     * @param data 写回得事件数据
     */
    fun onListWriteBack(data: ListWriteBackData)
}
