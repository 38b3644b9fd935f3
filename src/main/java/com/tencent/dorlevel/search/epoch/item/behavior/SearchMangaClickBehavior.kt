/*
 * Routes taps on a manga search result to the right screen. A tap on the whole item opens data.url
 * as a hybrid page. A tap on the read view picks one of three targets from the data's flags: a
 * hybrid page, the pure reader or the manga reader. Both handlers call the base behavior first.
 * For hybrid pages, a BaseActivity gets HybridPageOpener with params built from the data, and any
 * other activity falls back to HybridHelper with only the url.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.pureReader.PureReaderActivity
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.MangaData
import com.tencent.dorlevel.wns.protocols.PostProtocols
import org.json.JSONObject

class SearchMangaClickBehavior : BaseFeedBehavior<MangaData>() {

    override fun onViewClick(view: View, data: MangaData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        // Only the read view gets extra handling; taps on any other id stop after the base call.
        when (view.id) {
            R.id.read -> onReadClick(data, activity)
        }
    }

    override fun onItemViewClick(view: View, data: MangaData, position: Int, activity: Activity) {
        super.onItemViewClick(view, data, position, activity)
        // HybridPageOpener needs a BaseActivity, so the fallback opens the page without the built
        // params.
        if (activity is BaseActivity) {
            HybridPageOpener.open(activity, data.url, PostProtocols.buildParams(data), "")
        } else {
            HybridHelper.openHybridActivity(activity, data.url)
        }
    }

    private fun onReadClick(data: MangaData, activity: Activity) {
        // isHybrid is tested before isPureReader, so an item with both flags opens as a hybrid
        // page.
        if (data.isHybrid) {
            if (activity is BaseActivity) {
                HybridPageOpener.open(activity, data.url, PostProtocols.buildParams(data), "")
            } else {
                HybridHelper.openHybridActivity(activity, data.url)
            }
        } else if (data.isPureReader) {
            // A missing sourceInfo or outer_id is passed as 0.
            PureReaderActivity.openReader(activity, data.comicId, data.sectionId,
                    data.sourceInfo?.outer_id ?: 0, "130")
        } else {
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("[ID855385753] R.id.read ")
                    .append(" COMIC_ID=").append(data.comicId)
                    .append(";SECTION_ID=").append(data.sectionId)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(TAG, builder.toString())
            // Reached only when the item is neither hybrid nor pure reader. sourceOfEntrance is a
            // JSON string such as {"from":"from_search","timeStamp":<current millis>}, built fresh
            // on each tap.
            MangaReaderActivity.openReader(context = activity,
                    comicId = data.comicId,
                    sectionIndex = data.index,
                    sectionId = data.sectionId,
                    sectionTitle = data.sectionName,
                    sourceOfEntrance = JSONObject().apply {
                        put("from", "from_search")
                        put("timeStamp",
                                System.currentTimeMillis())
                    }.toString(),
                    pageId = data.page_Id)
        }
    }

    companion object {
        private const val TAG = "SearchMangaClickBehavior"
    }
}
