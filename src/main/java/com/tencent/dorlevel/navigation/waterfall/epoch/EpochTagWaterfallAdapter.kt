/*
 * Assigns a list view type to each feed item. Posts with postType 1 to 4 or 6 get a view type from
 * a fixed mapping. Other posts and non-post items use their own realItemViewType. A position-mark
 * plugin is attached when the adapter is built.
 */
package com.tencent.dorlevel.navigation.waterfall.epoch

import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.list.plugins.FeedPositionMarkPlugin
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData

class EpochTagWaterfallAdapter : BaseLifecycleAdapter<BaseData>(true) {

    init {
        // Runs once per adapter instance, before any item is bound.
        addAdapterPlugin(FeedPositionMarkPlugin(4, 2038))
    }

    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        return when (data) {
            is PostData -> {
                when (data.postType) {
                    // Types 1 and 6 use view type 58, the same as type 2, when
                    // FeedDataConverter.convert returns null; otherwise they use 55.
                    1, 6 -> if (FeedDataConverter.convert(data) == null) 58 else 55
                    // Types 2, 3 and 4 map straight to fixed view types without calling the
                    // converter.
                    2 -> 58
                    3 -> 56
                    4 -> 57
                    else -> data.realItemViewType
                }
            }
            else -> data.realItemViewType
        }
    }

}
