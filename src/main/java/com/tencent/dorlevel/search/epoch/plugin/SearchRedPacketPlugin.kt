/*
 * Opens a hybrid web page for a keyword when the user triggers the search by hand and the host
 * EpochSearchActivity maps that keyword to a non-empty jump URL, passing fromType=2.
 */
package com.tencent.dorlevel.search.epoch.plugin

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.search.epoch.EpochSearchActivity
import com.tencent.dorlevel.search.epoch.EpochSearchFragment
import com.tencent.dorlevel.utils.LogUtil

class SearchRedPacketPlugin(private val fragment: EpochSearchFragment) : ISearchPlugin {

    companion object {
        private const val TAG = "SearchRedPacketPlugin"
    }

    /**
     * Every search is passed on and the force flag is ignored, so all filtering happens in
     * openRedPacketWebView.
     */
    override fun onSearch(keyword: String, force: Boolean, isManualClick: Boolean) {
        openRedPacketWebView(isManualClick, keyword)
    }

    private fun openRedPacketWebView(isManualClick: Boolean, keyword: String) {
        if (isManualClick) {
            // Returns quietly if the activity is gone, is not an EpochSearchActivity, or has no
            // entry for this exact keyword.
            val item = (fragment.activity as? EpochSearchActivity)?.mDirectWordMap?.get(keyword) ?: return
            if (item.jumpUrl.isEmpty()) return
            val builder = StringOptimizer.obtainStringBuilder().append("[red packets] jumpUrl:")
                .append(item.jumpUrl).append(" jumpType:").append(item.jumpType)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.info(TAG, builder.toString())
            // The activity is read again here, and nothing opens if it is null.
            fragment.activity?.run {
                HybridHelper.openHybridActivity(this, item.jumpUrl, params = "fromType=2")
            }
        }
    }
}
