/*
 * Defines an adapter lifecycle plugin whose only override, the attach-to-RecyclerView hook, has an
 * empty body.
 */
package com.tencent.dorlevel.list.plugins

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.adapter.plugin.AdapterLifecyclePlugin
import com.tencent.dorlevel.view.data.BaseData

class FeedViewHolderSharePlugin<T : BaseData>() : AdapterLifecyclePlugin<T> {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    }
}
