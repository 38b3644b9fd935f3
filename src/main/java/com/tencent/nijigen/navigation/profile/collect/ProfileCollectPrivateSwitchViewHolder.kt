/*
 * Binds the header row of the profile collect list. The row has a privacy checkbox and a two-tab
 * switch between works and posts. The checkbox mirrors data.showAll, and when it changes it
 * reports the change, sends the new value through NativeTabNetworkUtil.updateComicDisplay and
 * writes it back into data. A tab click flips data.isPostChecked, redraws both tabs through
 * updateSwitch and posts a ProfileCollectEvent on RxBus so listeners can switch content. A
 * business report is also sent on every bind.
 */
package com.tencent.nijigen.navigation.profile.collect

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.nijigen.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.nijigen.navigation.profile.ui.ProfileCollectEvent
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.data.CollectPrivateSwitchData
import org.jetbrains.anko.textColorResource

class ProfileCollectPrivateSwitchViewHolder(itemView: View) : BaseFeedViewHolder<CollectPrivateSwitchData>(itemView) {

    override fun onBindData(data: CollectPrivateSwitchData?) {
        data ?: return

        // Runs on every bind, so a recycled holder that is bound again reports again.
        ReportManager.reportBizData(page_id = "",
            oper_obj_type = "",
            oper_obj_id = ""
        )
        LogUtil.instance.debug(TAG, "[mine_tab_report] page_id = 119, oper_obj_type = 3 , oper_obj_id = \"30190\"")

        // 收藏私密开关
        findView<CheckBox>(R.id.collect_private_checkbox)!!.setOnCheckedChangeListener(null)
        // The previous listener is cleared on the line above, so setting the state from data here
        // does not trigger the change handler and resend the setting. showAll equal to 0 unchecks
        // the box, and any other value checks it.
        findView<CheckBox>(R.id.collect_private_checkbox)!!.isChecked = data.showAll != 0
        findView<CheckBox>(R.id.collect_private_checkbox)!!.setOnCheckedChangeListener { _, isChecked ->
            ReportManager.reportBizData(page_id = "",
                ext6 = if (isChecked) "" else "",
                oper_obj_type = "",
                oper_obj_id = "")

            LogUtil.instance.debug(TAG,
                StringOptimizer.obtainStringBuilder().apply {
                    append("[mine_tab_report] page_id = 119, oper_obj_type = 2 , oper_obj_id = \"20531\",ses_id = ")
                    append(if (isChecked) "1" else "2")
                }.apply { StringOptimizer.recycleStringBuilder(this) }.toString())

            // Checked maps to 1 and unchecked maps to 0. Because showAll is read with the same
            // rule above, rebinding restores the box to the user's last choice.
            val status = if (isChecked) {
                1
            } else {
                0
            }
            NativeTabNetworkUtil.updateComicDisplay(status)
            // Stored in the bound data object so that a later rebind shows the value the user just
            // chose.
            data.showAll = status
        }

        // fav_hider is visible only when isFavHidden is false.
        findView<View>(R.id.fav_hider)!!.setVisibility(!data.isFavHidden)
        // Draws the initial tab state from data before any click happens.
        updateSwitch(this, data)
        (findView<View>(R.id.work_switch) as TextView).setOnClickListener {
            // Acts only when switching away from the posts tab. Clicking the works tab while it is
            // already selected does nothing and posts no duplicate event.
            if (data.isPostChecked) {
                data.isPostChecked = false
                updateSwitch(this, data)
                // 通知
                RxBus.post(ProfileCollectEvent(postChecked = false))
            }
        }

        (findView<View>(R.id.post_switch) as TextView).setOnClickListener {
            // Acts only when posts is not already selected, which mirrors the works tab handler.
            if (!data.isPostChecked) {
                data.isPostChecked = true
                updateSwitch(this, data)
                // 通知
                RxBus.post(ProfileCollectEvent(postChecked = true))
            }
        }
    }

    /**
     * Exactly one tab ends up selected. When isPostChecked is true, post_switch is selected with
     * the checked colour and work_switch is unselected with the normal colour. When it is false,
     * the opposite holds.
     */
    private fun updateSwitch(holder: BaseFeedViewHolder<CollectPrivateSwitchData>, data: CollectPrivateSwitchData) {
        (holder.findView<View>(R.id.work_switch) as TextView).apply {
            this.isSelected = !data.isPostChecked
            this.textColorResource =
                if (data.isPostChecked) {
                    R.color.su_profile_collect_subtab_switch_border_normal
                } else {
                    R.color.su_profile_collect_subtab_switch_border_checked
                }
        }
        (holder.findView<View>(R.id.post_switch) as TextView).apply {
            this.isSelected = data.isPostChecked
            this.textColorResource =
                if (data.isPostChecked) {
                    R.color.su_profile_collect_subtab_switch_border_checked
                } else {
                    R.color.su_profile_collect_subtab_switch_border_normal
                }
        }
    }

    override fun getExposureParam(): PvExposureParam? {
        return null
    }

    companion object {
        private const val TAG = "ProfileCollectPrivateSwitchViewHolder"
    }
}
