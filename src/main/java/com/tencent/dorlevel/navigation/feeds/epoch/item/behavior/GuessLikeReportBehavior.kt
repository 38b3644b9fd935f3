/*
 * Sends analytics for a guess-you-like feed card. On exposure it reports the more entry and up to
 * three list items through ExposureReportUtils. On click it maps the clicked view id to a list
 * item or to the more entry and reports through ReportManager2. Both paths take the page id,
 * object type and return id from the data being reported.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.behavior

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.GuessLikeViewHolder
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.GuessYouChasingData
import com.tencent.dorlevel.view.data.GuessYouChasingMoreItemData

class GuessLikeReportBehavior : BaseFeedBehavior<GuessYouChasingData>() {

    companion object {
        /**
         * Passed as operObjId in each item exposure report, while the next constant is passed for
         * the more entry.
         */
        const val GUESS_ITEM_EXPOSURE = "30501"
        const val GUESS_MORE_EXPOSURE = "30502"
    }

    // 单个和更多都上报
    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.onExposure(list, viewHolder)
        (viewHolder as? GuessLikeViewHolder)?.let { epoch ->
            val data = epoch.data
            // Only the more entry reports the card position; items report their index in the list,
            // so the second item gets sLocation "1".
            val position = viewHolder.layoutPosition
            // 更多入口的曝光上报
            bizExposureReport(
                GuessYouChasingMoreItemData(),
                GUESS_MORE_EXPOSURE,
                position
            )
            // 前三个条目的曝光上报
            data.list.forEachIndexed { index, guessData ->
                if (index < 3) {
                    // A list of five items yields reports for indexes 0, 1 and 2 only, and a
                    // shorter list yields one report per item.
                    bizExposureReport(
                        guessData,
                        GUESS_ITEM_EXPOSURE,
                        index
                    )
                }
            }
        }
    }

    @SuppressLint("IndexOutOfBounds")
    override fun onViewClick(view: View, data: GuessYouChasingData, position: Int, activity: Activity) {
        // All four click targets report the card position as sLocation, unlike exposure, where
        // items report their own index.
        val sLocation = position.toString()
        when (view.id) {
            R.id.guess_like_first -> {
                // Slots read fixed indexes 0 to 2, so the list must hold an item for the slot that
                // was clicked.
                itemClickReport(data.list[0], sLocation)
            }
            R.id.guess_like_second -> {
                itemClickReport(data.list[1], sLocation)
            }
            R.id.guess_like_third -> {
                itemClickReport(data.list[2], sLocation)
            }
            R.id.guess_like_more -> {
                // The more entry reports the card's own data rather than one of its items.
                ReportManager2.bindViews(
                    data.page_Id,
                    sLocation = sLocation,
                    operObjType = "",
                    operObjId = "",
                    actionType = "",
                    objType = data.reportObjType
                )
            }
        }
    }

    private fun itemClickReport(data: BaseData, pos: String) {
        ReportManager2.bindViews(
            data.page_Id,
            sLocation = pos,
            operObjType = "",
            operObjId = "",
            actionType = "",
            ext1 = "",
            objType = data.reportObjType,
            retId = data.reportRetId
        )
    }

    private fun bizExposureReport(data: BaseData, operObjId: String, position: Int, size: Int? = null) {
        val sLocation = position.toString()
        ExposureReportUtils.bindViews(BizReportData().apply {
            pageId = data.page_Id
            operObjType = "3"
            this.operObjId = operObjId
            objType = data.reportObjType
            retId = data.reportRetId
            this.sLocation = sLocation
            resLocation = sLocation
            // ext1 is capped at "3", so a size of 5 gives "3" and a size of 2 gives "2", while a
            // null size gives "" and qt 0.
            ext1 = size?.let { if (it < 3) size.toString() else "3" } ?: ""
            this.qt = size ?: 0
            sesId = "1"
        })
    }

}
