/*
 * Fixes the item type of the provider to BaseNode and narrows its adapter to a BaseNodeAdapter.
 */
package com.didichuxing.doraemonkit.widget.bravh.provider

import com.didichuxing.doraemonkit.widget.bravh.BaseNodeAdapter
import com.didichuxing.doraemonkit.widget.bravh.entity.node.BaseNode

abstract class BaseNodeProvider : BaseItemProvider<BaseNode>() {
    override fun getAdapter(): BaseNodeAdapter? {
        // The safe cast gives null when the adapter is null or is not a BaseNodeAdapter.
        return super.getAdapter() as? BaseNodeAdapter
    }
}
