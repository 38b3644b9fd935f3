package com.tencent.dorlevel.adapter.plugin

import com.tencent.dorlevel.list.adapter.AbstractAdapter
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData
import com.tencent.dorlevel.view.data.BaseData

/**
 * 回写数据插件，将处理好的结果写回data或者写回list.
 */
interface AdapterWriteBackPlugin<T : BaseData> : BaseAdapterPlugin<T> {

  /**
   * 回写数据回调
   * @param data 回调的参数
   * @param adapter adapter
   */
  fun onListWriteBack(data: ListWriteBackData, adapter: AbstractAdapter<T, *>) {}
}
