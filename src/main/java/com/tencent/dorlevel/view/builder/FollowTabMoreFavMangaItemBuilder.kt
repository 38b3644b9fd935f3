/*
 * Builds a list row for more-favourite-manga data from a fixed layout, and each bind sends a
 * business report through ReportManager. getItemView creates the row view, then boundDataToItem
 * runs whenever the row is bound.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.MoreFavMangaData
import com.tencent.dorlevel.widget.LaputaViewHolder

class FollowTabMoreFavMangaItemBuilder : BaseItemBuilder<MoreFavMangaData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        // Inflating with attachToRoot false lets the parent supply layout params while leaving the
        // RecyclerView to attach the view itself.
        return LayoutInflater.from(context).inflate(R.layout.follow_tab_more_fav_manga_item, parent, false)
    }

    override fun boundDataToItem(context: Context,
                                 holder: LaputaViewHolder,
                                 data: MoreFavMangaData,
                                 mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?,
                                 businessId: Int, tabName: String, third_id: String,
                                 itemStyle: ItemStyle?) {
        // Every argument is a constant, so the same report goes out on each bind, including every
        // rebind after scrolling.
        ReportManager.reportBizData("118", null, null,
                null, "3", "30105",
                null, null, null, null,
                null, null, null, null, null,
                0, null, 0, null,
                null, null, null, null,
                null, null, null)
    }
}
