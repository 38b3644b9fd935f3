/*
 * Joins RecyclerView.Adapter with IAdapter and makes onBindViewHolder final with an empty body, so
 * subclasses cannot override it.
 */
package com.tencent.dorlevel.list.adapter

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.view.data.BaseData

abstract class MetaAdapter<T : BaseData, VH : RecyclerView.ViewHolder> :
        RecyclerView.Adapter<VH>(), IAdapter<T> {

    final override fun onBindViewHolder(holder: VH, position: Int) {
    }
}
