/*
 * Handles the delete and save buttons of a new-tab guide item. Both append the item's ChannelData
 * to the end of the holder's adapter and send the same BizReportData exposure report. Only delete
 * also calls MyChannelTabManager.deleteChannelData(true) before reporting. Other view ids do
 * nothing.
 */
package com.tencent.nijigen.navigation.feeds.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.list.adapter.IAdapter
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.MyChannelTabManager
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ChannelData

class NewTabGuideClickBehavior(val viewHolder: AbstractViewHolder) : BaseFeedBehavior<ChannelData>() {
    override fun onViewClick(view: View, data: ChannelData, position: Int, activity: Activity) {
        when(view.id) {
            R.id.tab_guide_delete -> {
                val adapter = viewHolder.adapter
                var feedAdapter: IAdapter<BaseData>? = null
                // When the adapter is not an IAdapter, feedAdapter stays null and the append is
                // skipped, but the channel deletion and report still run.
                if (adapter is IAdapter<*>) {
                    @Suppress("UNCHECKED_CAST")
                    feedAdapter = adapter as? IAdapter<BaseData>
                }
                feedAdapter?.addUniqueItemToLast(data)
                MyChannelTabManager.deleteChannelData(true)
                val report = BizReportData()
                report.pageId = "270"
                report.operObjType = "2"
                report.operObjId = ""
                // The report carries the item's behavTabId as exOper and its id, converted to a
                // string, as retId.
                report.exOper = data.behavTabId
                report.retId = data.id.toString()
                ExposureReportUtils.report(report)
            }
            R.id.tab_guide_save -> {
                val adapter = viewHolder.adapter
                var feedAdapter: IAdapter<BaseData>? = null
                if (adapter is IAdapter<*>) {
                    @Suppress("UNCHECKED_CAST")
                    feedAdapter = adapter as? IAdapter<BaseData>
                }
                // Same append and report as the delete branch, without touching
                // MyChannelTabManager.
                feedAdapter?.addUniqueItemToLast(data)
                val report = BizReportData()
                report.pageId = "270"
                report.operObjType = "2"
                report.operObjId = ""
                report.exOper = data.behavTabId
                report.retId = data.id.toString()
                ExposureReportUtils.report(report)
            }
        }
    }
}
