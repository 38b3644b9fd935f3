/*
 * Binds a row that wraps a nested manga list. It sets a summary string formatted with the manga
 * count, shows or hides a title button, numbers the child items and passes them to the inner
 * RecyclerView's adapter. The registered behaviors handle reporting and clicks, and
 * getInnerListViewIds exposes the inner list to the framework.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.item.behavior.WrapperMangaClickBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.WrapperMangaReportBehavior
import com.tencent.dorlevel.search.epoch.EpochSearchAdapter
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.data.WrapperMangaData

class WrapperMangaViewHolder(itemView: View) : BaseFeedViewHolder<WrapperMangaData>(itemView) {

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(WrapperMangaReportBehavior())
        behaviors?.add(WrapperMangaClickBehavior())
    }

    override fun onBindData(data: WrapperMangaData?) {

        data?.let {
            itemView.run {
                findViewById<TextView>(R.id.summary).text = context.resources.getString(R.string.search_result_all_related_manga, it.mangaCount)
                findViewById<View>(R.id.title_btn).run {
                    setVisibility(data.titleBtnVisible)
                    bindViewClick(R.id.title_btn)
                }
                // Every child gets the same position, one past this row's layout position. A
                // wrapper at layout position 3 gives all its items position 4.
                it.items.forEach { it.position = layoutPosition + 1 }
                with(findViewById<RecyclerView>(R.id.mangaList)) {
                    (adapter as? EpochSearchAdapter)?.run {
                        setData(it.items)
                        // Here `it` is listContext, not the bound data. The page status is bound
                        // only when listContext is non-null.
                        listContext?.also { bindPageStatus(it) }
                    }
                }
            }
        }
    }

    override fun getInnerListViewIds(): List<Int> {
        // This names the nested RecyclerView so the framework can find the list inside this row.
        return listOf(R.id.mangaList)
    }

    override fun getExposureParam(): PvExposureParam? {
        // This wrapper row reports no exposure of its own.
        return null
    }

}
