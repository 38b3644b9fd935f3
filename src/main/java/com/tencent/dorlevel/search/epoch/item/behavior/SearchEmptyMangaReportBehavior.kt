/*
 * Sends analytics for the recommendation card shown when a search finds no manga. Exposure first
 * runs the base handling, then sends one report for each non-null item among the card's first
 * three, with code "30091" for a valid item and "30090" otherwise. A click maps the clicked view
 * id to an item, and onMangaClick sends a report only for a non-null item.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchEmptyMangaViewHolder
import com.tencent.dorlevel.view.data.GroupMangaData
import com.tencent.dorlevel.view.data.GroupMangaItemData

class SearchEmptyMangaReportBehavior : SearchReportBehavior<GroupMangaData>() {

    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.onExposure(list, viewHolder)
        (viewHolder as? SearchEmptyMangaViewHolder)?.let {
            with(it.data) {
                // Only the first three recommended items are shown, so only they are reported.
                items.forEachIndexed { index, groupMangaItemData ->
                    if (index < 3 && groupMangaItemData != null) {
                        // Inside with(it.data), reportObjType and reportRetId resolve on the
                        // group, so every exposure report carries the group's values, while click
                        // reports carry the item's own values.
                        report(
                            if (groupMangaItemData.isValid()) "30091" else "30090",
                            "",
                            this.reportObjType,
                            this.reportRetId
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("IndexOutOfBounds")
    override fun onViewClick(view: View, data: GroupMangaData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)

        when (view.id) {
            // Item views 0, 1 and 2 map straight to list indexes 0, 1 and 2; any other view id
            // sends no item report here.
            R.id.recommend_manga_item0 -> onMangaClick(data.items[0])
            R.id.recommend_manga_item1 -> onMangaClick(data.items[1])
            R.id.recommend_manga_item2 -> onMangaClick(data.items[2])
        }
    }

    private fun onMangaClick(data: GroupMangaItemData?) {
        data?.let {
            report(
                if (data.isValid()) "20269" else "20267",
                if (data.isValid()) "31" else "30",
                data.reportObjType,
                data.reportRetId
            )
        }
    }

    companion object
}
