/*
 * Binds a group of related users: a summary line with the total count, a title button shown only
 * when there are more than four users, and a nested list of the users fed through an
 * EpochSearchAdapter. Every user in the group is given the same position before the nested list
 * receives them. getExposureParam returns null, so the group builds no exposure record of its own.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.EpochSearchAdapter
import com.tencent.dorlevel.search.epoch.item.behavior.GroupUserClickBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.GroupUserReportBehavior
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.data.GroupUserData

class GroupUserViewHolder(itemView: View) : BaseFeedViewHolder<GroupUserData>(itemView) {
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(GroupUserReportBehavior())
        behaviors?.add(GroupUserClickBehavior())
    }

    override fun onBindData(data: GroupUserData?) {
        if (data != null) {
            (findView(R.id.summary) as TextView).text = context.resources
                    .getString(R.string.search_result_all_related_user, data.userCount)
            // The button shows only when userCount exceeds 4; for example, 5 shows it and 4 hides
            // it.
            findView<View>(R.id.title_btn).setVisibility(data.userCount > 4)
            bindViewClick(R.id.title_btn)
            // Positions are set before setData, so the users already carry them when handed to the
            // nested list. For example, a holder at layout position 3 gives each user position 4.
            assignPositions(data, layoutPosition + 1)
            val adapter = (findView(R.id.mangaList) as RecyclerView).adapter
            // The user list is bound only if the adapter is an EpochSearchAdapter, and page status
            // only when listContext is non-null.
            val searchAdapter = adapter as? EpochSearchAdapter
            searchAdapter?.apply {
                setData(data.userList)
                listContext?.let { searchAdapter.bindPageStatus(it) }
            }
        }
    }

    private fun assignPositions(data: GroupUserData, start: Int) {
        data.userList.forEach { it.position = start }
    }

    /**
     * Reports mangaList to the base class as this holder's nested list.
     */
    override fun getInnerListViewIds() = listOf(R.id.mangaList)

    companion object {}

    override fun getExposureParam(): PvExposureParam? {
        return null
    }
}
