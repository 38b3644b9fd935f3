/*
 * Fills a horizontal RecyclerView from a GuessYouChasingData item and supplies its exposure report
 * fields. onBindData runs only for non-null data. It builds the adapter list through
 * mapGuessYouLookingList, sets a new adapter and layout manager, then binds the title's click.
 * getExposureParam later reads the bound data's list size and report fields.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.chasing2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.GuessYouChasingData
import com.tencent.dorlevel.view.data.GuessYouChasingMoreItemData

/**
 *  猜你在追的横向列表 ViewHolder
 */
class GuessYouLookingViewHolder(itemView: android.view.View) : com.tencent.dorlevel.feeds.BaseFeedViewHolder<com.tencent.dorlevel.view.data.GuessYouChasingData>(itemView) {

    companion object {
        private const val TAG = "GuessYouLookingViewHolder"
    }

    override fun onBindData(data: com.tencent.dorlevel.view.data.GuessYouChasingData?) {
        with(StringOptimizer.obtainStringBuilder()) {
            append("onBindData: data.isLoad=").append(data?.isLoad)
        }.also {
            StringOptimizer.recycleStringBuilder(it)
            LogUtil.info(TAG, it.toString())
        }

        // With null data nothing below runs, so the recycler view and title click are left as they
        // were.
        data?.run {
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.su_guess_you_looking_recycler_view)
            with(StringOptimizer.obtainStringBuilder()) {
                append("onBindData: setAdapter, data size: ")
                append(list.size)
            }.also {
                StringOptimizer.recycleStringBuilder(it)
                LogUtil.info(TAG, it.toString())
            }
            // Each bind creates a new adapter and a new horizontal LinearLayoutManager instead of
            // reusing the previous ones.
            val guessYouLookingAdapter = com.tencent.dorlevel.navigation.mine.history.adapter.GuessYouLookingAdapter()
            guessYouLookingAdapter.setData(mapGuessYouLookingList(this))
            recyclerView.adapter = guessYouLookingAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context,
                    LinearLayoutManager.HORIZONTAL, false)
            bindClick(itemView.findViewById<View>(R.id.chasing_title))
        }
    }

    /**
     * @param data 数据项，其列表当作 RecyclerView.Adapter 的 item 放在同一个 list
     */
    private fun mapGuessYouLookingList(data: GuessYouChasingData): ArrayList<BaseData> {
        val list = ArrayList<BaseData>()
        // An empty source list returns an empty result, so no more item is added either.
        if (data.list.size > 0) {
            list.addAll(data.list)
            // 在列表加上查看更多 item
            if (data.dataFrom != 13){
                val moreItemData = GuessYouChasingMoreItemData()
                moreItemData.also {
                    // The more item carries the same dataFrom as its parent data.
                    it.dataFrom = data.dataFrom
                }
                list.add(moreItemData)
            }
        }
        return list
    }

    override fun getExposureParam(): PvExposureParam {
        val reportPosition = data.reportPosition
        val listSize = data.list.size
        val reportObjType = data.reportObjType
        val reportRetId = data.reportRetId
        // The list size goes in twice: as an Int for numOfShow and as a String for numOfInvoke.
        val size = data.list.size.toString()
        return PvExposureParam(operObjId = "30500", moduleId = reportObjType,
                sceneId = reportRetId, numOfShow = listSize, position = reportPosition, operType = "1", numOfInvoke = size, pageId = "0")
    }
}
