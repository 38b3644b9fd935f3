package com.tencent.nijigen.navigation.mine.history.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.nijigen.navigation.mine.history.behavior.HistoryPostClickBehavior
import com.tencent.nijigen.navigation.mine.history.behavior.HistoryPostReportBehavior
import com.tencent.dorlevel.navigation.mine.history.helper.PostBindHelper
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.TimeUtils
import com.tencent.dorlevel.view.UserNameView

open class BasePostHistoryViewHolder(itemView: View) : BaseFeedViewHolder<ProfileDynamicItemData>(itemView), UserNameView.OnUserNameClickListener {

    /**
     * One helper per holder; subclasses reach it through getBindHelper to configure it before
     * binding.
     */
    private val bindHelper: PostBindHelper = PostBindHelper()

    protected fun getBindHelper(): PostBindHelper {
        return bindHelper
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        //加入上报Behavior
        behaviors?.add(HistoryPostReportBehavior())
        //加入点击Behavior
        behaviors?.add(HistoryPostClickBehavior())
    }

    /**
     * Order matters: the shared post fields are bound first, then the subclass media view, then
     * clicks.
     */
    override fun onBindData(data: ProfileDynamicItemData?) {
        data?.let {
            bindHelper.bindPostData(data, this)
            bindDynamicTime()
            bindMediaView(data)
            bindViewClick()
        }
    }

    /**
     * Each of these views forwards its click through the registered click behavior.
     */
    private fun bindViewClick() {
        bindClickById(R.id.su_post_bottom_prise)
        bindClickById(R.id.su_post_cover)
        bindClickById(R.id.su_post_delete)
        bindClickById(R.id.su_post_comments)
        bindClickById(R.id.su_post_tag_topic)
    }

    /**
     * Public so views bound outside this class can route their clicks through the same click
     * handling.
     */
    fun bindLabelClick(view: View) {
        bindClick(view)
    }

    /**
     * No media by default; subclasses override to bind their own media area.
     */
    open fun bindMediaView(data: ProfileDynamicItemData){}

    override fun getExposureParam(): PvExposureParam? {
        return null
    }


    private fun bindDynamicTime() {
        itemView.findViewById<TextView>(R.id.su_profile_dynamic_item).apply {
            if (data.isFollow) {
                visibility = View.VISIBLE
                text = TimeUtils.formatTime(data.author * 1000)
            } else {
                visibility = View.GONE
            }
        }

    }
}
