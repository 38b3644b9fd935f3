/*
 * Binds one post row in a browse-history list. onBindData fills the common post fields through
 * PostBindHelper, then shows or hides the date header, then calls the bindMediaView hook for
 * subclass media, then registers clicks on the row's action views. The exposure-report and click
 * behaviors are added when the list asks the holder for its lifecycle behaviors. The holder
 * returns no PV exposure parameter.
 */
package com.tencent.dorlevel.navigation.mine.history.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.mine.history.behavior.HistoryPostClickBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior.PostItemExposureReportBehavior
import com.tencent.dorlevel.navigation.mine.history.helper.PostBindHelper
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.report.data.PvExposureParam

open class BasePostHistoryViewHolder(itemView: View) : BaseFeedViewHolder<ProfileDynamicItemData>(itemView) {

    /**
     * One helper per holder, reused on every bind of a recycled row. Subclasses reach it through
     * getBindHelper to change its settings before binding, as the audio holder does with
     * needTitle.
     */
    private val bindHelper: PostBindHelper = PostBindHelper()

    protected fun getBindHelper(): PostBindHelper {
        return bindHelper
    }

    /**
     * The base behaviors are registered first, so these two follow them in the list. A null list
     * gets nothing added.
     */
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        //加入上报Behavior (HistoryPostReportBehavior, in neither version: the post rows' exposure report)
        behaviors?.add(PostItemExposureReportBehavior())
        //加入点击Behavior
        behaviors?.add(HistoryPostClickBehavior())
    }

    /**
     * Null data binds nothing, so the row keeps whatever the previous bind left. Shared fields are
     * bound before the subclass media, and clicks are wired last.
     */
    override fun onBindData(data: ProfileDynamicItemData?) {
        data?.let {
            bindHelper.bindView(data, this)
            bindDynamicTime()
            bindMediaView(data)
            bindViewClick()
        }
    }

    /**
     * Passes the like, cover, delete, comments and topic-tag view ids to the base class's
     * bindViewClick, one id at a time.
     */
    private fun bindViewClick() {
        bindViewClick(R.id.su_post_bottom_prise)
        bindViewClick(R.id.su_post_cover)
        bindViewClick(R.id.su_post_delete)
        bindViewClick(R.id.su_post_comments)
        bindViewClick(R.id.su_post_tag_topic)
    }

    fun bindLabelClick(view: View) {
        bindClick(view)
    }

    /**
     * Empty by default, so plain post rows show no extra media. Subclasses override it, and it
     * runs after the helper and the date have been bound.
     */
    open fun bindMediaView(data: ProfileDynamicItemData){}

    override fun getExposureParam(): PvExposureParam? {
        return null
    }


    private fun bindDynamicTime() {
        itemView.findViewById<TextView>(R.id.su_profile_dynamic_item).apply {
            // the browse date, on the first entry of each date (the page sets showDate)
            if (data.showDate) {
                visibility = View.VISIBLE
                text = data.historyTimeString
            } else {
                // GONE rather than INVISIBLE, so the header takes no space. Hiding it on every
                // bind also stops a recycled row from keeping another row's date.
                visibility = View.GONE
            }
        }

    }
}
