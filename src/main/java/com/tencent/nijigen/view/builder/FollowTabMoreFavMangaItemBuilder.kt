/*
 * Inflates the follow-tab favourite manga row and, on each bind, sends one report through
 * ReportManager2 without touching the data or the click listener. Binding does no view setup, so
 * the row's look comes entirely from its layout resource, and a recycled holder shows the same
 * content.
 */
package com.tencent.nijigen.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.nijigen.R
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.nijigen.reporting.report
import com.tencent.nijigen.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.nijigen.view.data.MoreFavMangaData
import com.tencent.dorlevel.widget.LaputaViewHolder

class FollowTabMoreFavMangaItemBuilder : BaseItemBuilder<MoreFavMangaData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.follow_tab_more_fav_manga_item, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: MoreFavMangaData, mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        // This runs on every bind, so a row that scrolls back into view is reported again.
        ReportManager2.report("", actionId = "", subActionId = "")
    }
}
