package com.tencent.dorlevel.adapter.plugin

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.tencent.dorlevel.view.data.BaseData

/**
 * ViewHolder插件
 */
interface AdapterViewHolderPlugin<T : BaseData> : BaseAdapterPlugin<T> {

  /**
   * holder创建之前调用
   */
  fun onPreCreateViewHolder(parent: ViewGroup, viewType: Int) {}

  /**
   * holder创建之后调用
   * @param holder holder who has been created.
   * @param createStart time when the holder creation began.
   */
  fun onPostCreateViewHolder(parent: ViewGroup, viewType: Int, holder: ViewHolder, createStart: Long) {}

  /**
   * holder被回收之后调用
   */
  fun onViewRecycled(holder: ViewHolder) {}

  /**
   * holder被绑定之前调用
   */
  fun onPreBindViewHolder(holder: ViewHolder, position: Int) {}

  /**
   * holder被绑定之后调用
   */
  fun onPostBindViewHolder(holder: ViewHolder, position: Int, bindStart: Long, data: T) {}
}
