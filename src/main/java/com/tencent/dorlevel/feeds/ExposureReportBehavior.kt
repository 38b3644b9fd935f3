package com.tencent.dorlevel.feeds

import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.list.framework.behavior.DefaultListLifecycleBehavior
import com.tencent.dorlevel.report.PvExposureReporter
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData

class ExposureReportBehavior : DefaultListLifecycleBehavior() {

  companion object {
    private const val TAG = "ExposureReportBehavior"
  }

  override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
    // Holders that are not BaseViewHolder are never reported.
    val feedsHolder = viewHolder as? BaseViewHolder<*> ?: return
    val param = feedsHolder.getExposureParam()
    // A null param is only logged and no id is recorded, so a later exposure can still report this
    // item.
    if (param == null) {
      LogUtil.debug(TAG, "onExposure, param is null! position=${viewHolder.getAdapterPosition()}, " +
          "retId=${(feedsHolder.getData2() as? BaseData)?.getReportRetId() ?: "null"}")
    } else {
      // 防止重复上报
      val tags = feedsHolder.getHost()?.getTags()

      // 生成唯一id
      val id = StringOptimizer.obtainStringBuilder().append(
        list.hashCode()).append('_').append(
        feedsHolder.adapterPosition).run {
        StringOptimizer.recycleStringBuilder(this)
        toString()
      }

      // 如果已经上报过了，就返回
      if (tags != null && tags.contains(id)) {
        // The id is the list hash plus the adapter position, e.g. "12345_3". The same position in
        // the same list reports once until the tags are cleared.
        LogUtil.info(TAG, StringOptimizer.obtainStringBuilder().
            append("exposure report: id=").
            append(id).
            append(" has been exposure").run {
              StringOptimizer.recycleStringBuilder(this)
              toString()
            })
        return
      }

      // The id is recorded before reporting, so a failed report is not retried. With null tags
      // nothing is recorded and every exposure reports again.
      tags?.add(id)
      val pageId = FeedDataConverter.convert(getChannelModel()?.getPageId())
      PvExposureReporter.reportPvExposure(
        pageId,
        "3",
        param
      )
      // An empty pageId has already been reported above. Here it is also logged and sent as an
      // empty_page_id event.
      if (pageId.isEmpty()) {
        LogUtil.error(TAG, StringOptimizer.obtainStringBuilder().
            append("onExposure: pageId is empty, oper_obj_id=").
            append(param.operObjId).run {
              StringOptimizer.recycleStringBuilder(this)
              toString()
            })
        ReportManager2.report(
          "report",
          "empty_page_id",
          param.operObjId
        )
      }
      LogUtil.info(TAG, StringOptimizer.obtainStringBuilder()
          .append("exposure report: id=")
          .append(id).append(", pageId=")
          .append(pageId)
          .append(", operObjId=")
          .append(param.operObjId).run {
            StringOptimizer.recycleStringBuilder(this)
            toString()
          })
    }
  }

  override fun onListHide(list: RecyclerView?, channel: String?) {
    clearReportedIds(list)
  }

  override fun onListRefresh(list: RecyclerView?, channel: String?) {
    clearReportedIds(list)
  }

  /**
   * Clearing on hide and refresh lets every position be reported again on its next exposure.
   */
  private fun clearReportedIds(list: RecyclerView?) {
    // The reported ids live with the host of the list's holders; nothing is cleared without one.
    (0 until (list?.childCount ?: 0)).asSequence()
        .mapNotNull { (list?.getChildViewHolder(list.getChildAt(it)) as? BaseViewHolder<*>)?.getHost() }
        .firstOrNull()?.let {
      it.getTags()?.clear()
      LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder().append(list.hashCode()).append(" clear all reported ids.").run {
        StringOptimizer.recycleStringBuilder(this)
        toString()
      })
    }
  }
}
