/*
 * Shows the first comic of a guess-you-are-chasing feed item, giving its name and section in two
 * text views, and describes the item for page exposure reporting with page id "30500". It
 * registers one extra list behavior. That behavior forwards exposure events to onExposure, which
 * reports the first comic under "30501". A long click on the item opens the first comic and sends
 * a click report.
 */
package com.tencent.nijigen.navigation.feeds.epoch.chasing2

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.report.data.ReportParamFactory
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.GuessYouChasingData

class ChasingHomeViewHolder(itemView: View) : BaseFeedViewHolder<GuessYouChasingData>(itemView) {

    /**
     * Only the first element of items is bound. If data, items or that element is missing, neither
     * view is set, so a recycled holder keeps the text it already had.
     */
    override fun onBindData(data: GuessYouChasingData?) {
        data?.items?.getOrNull(0)?.let {
            itemView.findViewById<TextView>(R.id.tv_comic_name).text = it.comicName

            itemView.findViewById<TextView>(R.id.tv_comic_reader_section).text = it.sectionName
        }
    }

    /**
     * The item count goes in twice, as numOfShow (a number) and numOfInvoke (a string). For 3
     * items both carry 3.
     */
    override fun getExposureParam(): PvExposureParam {
        return PvExposureParam(pageId = "30500"
                , position = data.reportPosition
                , moduleId = data.getReportObjType()
                , sceneId = data.getReportRetId()
                , numOfShow = data.items.size
                , operType = "1"
                , numOfInvoke = "${data.items.size}"
                , status = "0")
    }

    /**
     * The report fires only when a first item exists, but both log lines are written every time.
     */
    fun onExposure(view: RecyclerView?, holder: RecyclerView.ViewHolder?) {
        data?.items?.getOrNull(0)?.let {
            RecommendNavigator.reportExposure(context, it, "30501", 1)
        }

        LogUtil.d(TAG, "[ID81513799]  guess what you chasing home item exposure")
        LogUtil.d(TAG, "[ID81513799]  guess what you chasing home first comic exposure")
    }

    /**
     * The base registration runs first, then one behavior is appended. A null list adds nothing.
     */
    override fun onRegisterLifecycleBehavior(list: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(list)
        list?.let {
            list.add(object : BaseFeedBehavior<GuessYouChasingData>() {
                // Delegates to the holder's own onExposure, so list exposure and direct calls
                // share one path.
                override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) = this@ChasingHomeViewHolder.onExposure(list, viewHolder)

                // Navigates to the first comic and reports it, or does nothing when items is
                // empty.
                override fun onItemViewLongClick(itemView: View, data: GuessYouChasingData, position: Int, activity: Activity) {
                    data.items.getOrNull(0)?.let {
                        RecommendNavigator.navigate(it, activity)

                        LogUtil.d(TAG, "[ID81513799]  guess what you chasing home item clicked")

                        // The list's page id is preferred; otherwise it is derived from where the data came from
                        ReportManager2.report(
                                pageId = channelModel?.getPageId() ?: ReportParamFactory.getPageId(data.dataFrom),
                                objType = it.getReportObjType(), retId = it.getReportRetId())
                    }
                }
            })
        }
    }

    companion object {
        private const val TAG = "ChasingHomeViewHolder"
    }
}
