/*
 * Binds one fan entry to its list row: getItemView inflates the row layout, and boundDataToItem
 * fills the avatar, name, description, time and follow button from a FansData and wires the click
 * handlers. Each bind also sends reports through ReportManager2, and queues an exposure record
 * when the row shows the unfollowed state. Every click handler first runs a shared lambda that
 * clears the unread flag on the data object and hides the red point, so the point stays hidden
 * when the row is bound again. Avatar and row clicks open ProfileActivity for the entry's id, and
 * button clicks go to the caller's listener.
 */
package com.tencent.dorlevel.msgCenter.interact.fans

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.msgCenter.interact.UnInsanityBoodoImageView
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.qqlive.utils.AppUtils
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.view.data.UserData
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.UserNameView

class FansItemBuilder : BaseItemBuilder<FansData>() {
    /**
     * NO and YES are compared with followState and mutualState to choose the follow button's label
     * and selected state.
     */
    private val NO = 0
    private val TAG = ""
    private val TALENT = 1
    private val YES = 1

    override fun getItemView(context: Context, parent: ViewGroup): View {
        val layoutInflater = LayoutInflater.from(context)
        // Passing false for attachToRoot leaves adding the row to the parent to the RecyclerView.
        val view = layoutInflater.inflate(R.layout.item_fans_list, parent, false)
        return view
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: FansData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        // This report runs on every bind, so each time a row is rebound during scrolling it is
        // reported again with the entry id as retId.
        ReportManager2.report(pageId = "", operObjType = "", operObjId = "", retId = data.id.toString())
        val relativeLayout = holder.findView(R.id.item_view) as RelativeLayout
        val view = holder.findView<View>(R.id.unReadPoint)
        val unInsanityBoodoImageView = holder.findView(R.id.user_icon) as UnInsanityBoodoImageView
        val userNameView = holder.findView(R.id.name) as UserNameView
        val textView = holder.findView(R.id.desc) as TextView
        val textView2 = holder.findView(R.id.time) as TextView
        val button = holder.findView(R.id.follow_state) as Button
        // Clears the unread mark on the data and hides the red point
        val cancelRedPoint = {
            data.hasUnreadPoint = false
            view.visibility = View.GONE
        }
        // Visibility is set in both branches because a reused holder may still show the previous
        // entry's red point.
        if (data.hasUnreadPoint) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
        unInsanityBoodoImageView.setCornerColor(-1)
        unInsanityBoodoImageView.setCornerRadius(100.0f)
        unInsanityBoodoImageView.setSource(data.avatarUrl ?: "")
        unInsanityBoodoImageView.showText = false
        // The talent badge shows only when the flags masked with TALENT_FLAG equal 1 and the flags
        // masked with VERIFIED_FLAG equal 2. Otherwise the badge is hidden, which clears any badge
        // left from a reused row.
        if ((data.talentFlags and UserData.TALENT_FLAG) == 1
                && (data.talentFlags and UserData.VERIFIED_FLAG) == 2) {
            unInsanityBoodoImageView.setTalent()
        } else {
            unInsanityBoodoImageView.hideTalent()
        }
        unInsanityBoodoImageView.setDefaultDrawableId(R.drawable.icon_head_default)
        unInsanityBoodoImageView.loadImage()
        userNameView.setUserInfo(UserNameView.UserInfo2(data.nickname ?: "", data.userData.medal, data.userData.medalUrl, data.id.toString()))
        // The medal report is sent only when the user has a non-blank medal, with that user's uid
        // as toUin.
        if (!data.userData.medal.isBlank()) {
            ReportManager2.report(pageId = "", operObjType = "", operObjId = "", toUin = data.userData.uid.toString(), ext1 = "")
        }
        // The name view is checked after setUserInfo, so the test uses the text the view built
        // from the user info.
        if (userNameView.text.isBlank()) {
            userNameView.visibility = View.GONE
        } else {
            userNameView.visibility = View.VISIBLE
        }
        val desc = data.desc
        // A non-empty desc wins. Otherwise the text comes from the counts: with desc null,
        // fansCount 5 and postCount 0, the second count branch runs and the text starts with 5.
        // With both counts at zero or below, the text is empty.
        val str: String? = if (desc != null && desc.length > 0) {
            data.desc
        } else if (data.fansCount > 0 && data.postCount > 0) {
            val stringBuilder = StringOptimizer.obtainStringBuilder()
            stringBuilder.append(data.fansCount)
            stringBuilder.append("人关注TA,发布了")
            stringBuilder.append(data.postCount)
            stringBuilder.append("")
            StringOptimizer.recycleStringBuilder(stringBuilder)
            stringBuilder.toString()
        } else if (data.fansCount > 0 && data.postCount <= 0) {
            val stringBuilder2 = StringOptimizer.obtainStringBuilder()
            stringBuilder2.append(data.fansCount)
            stringBuilder2.append("")
            StringOptimizer.recycleStringBuilder(stringBuilder2)
            stringBuilder2.toString()
        } else if (data.fansCount <= 0 && data.postCount > 0) {
            val stringBuilder3 = StringOptimizer.obtainStringBuilder()
            stringBuilder3.append("")
            stringBuilder3.append(data.postCount)
            stringBuilder3.append("")
            StringOptimizer.recycleStringBuilder(stringBuilder3)
            stringBuilder3.toString()
        } else {
            ""
        }
        textView.text = str
        // The view is hidden when the text is blank, and the time view below follows the same
        // rule.
        if (textView.text.isBlank()) {
            textView.visibility = View.GONE
        }
        // A time of 0 is treated as no time and gives an empty label. Any other value is turned
        // into descriptive text by AppUtils.changeTimeToDesc.
        if (data.time != 0L) {
            val stringBuilder4 = StringOptimizer.obtainStringBuilder()
            stringBuilder4.append(AppUtils.changeTimeToDesc(data.time))
            stringBuilder4.append("")
            StringOptimizer.recycleStringBuilder(stringBuilder4)
            textView2.text = stringBuilder4.toString()
        } else {
            textView2.text = ""
        }
        if (textView2.text.isBlank()) {
            textView2.visibility = View.GONE
        }
        // With followState 1 and mutualState 1 the button shows the mutual label. With followState
        // 1 and mutualState 0 it shows the followed label. Every other pair, such as followState
        // 0, shows the follow label.
        if (data.followState == YES && data.mutualState == YES) {
            button.text = context.getString(R.string.fans_each_attention)
            button.isSelected = true
        } else if (data.followState == YES && data.mutualState == NO) {
            button.text = context.getString(R.string.fans_has_attention)
            button.isSelected = true
        } else {
            button.text = context.getString(R.string.fans_attention)
            button.isSelected = false
            // Only the unfollowed state queues an exposure record, and it uses the entry's page id
            // and id.
            val bizReportData = BizReportData()
            bizReportData.pageId = data.getPage_Id()
            bizReportData.operObjType = "3"
            bizReportData.operObjId = "30004"
            bizReportData.ext10 = "3"
            bizReportData.sesId = "5"
            bizReportData.retId = data.id.toString()
            ExposureReportUtils.addReportData(bizReportData)
        }
        button.setOnClickListener {
            cancelRedPoint()
            // holder.adapterPosition is read when the click happens, so it reflects any moves that
            // occurred after binding.
            mOnViewClickListener?.onViewClick(button, data, holder.adapterPosition)
        }
        unInsanityBoodoImageView.setOnClickListener {
            cancelRedPoint()
            val intent = Intent()
            intent.setClass(context, ProfileActivity::class.java)
            // The profile screen receives the entry id under KEY_UIN.
            intent.putExtra(ProfileActivity.KEY_UIN, data.id)
            context.startActivity(intent)
            ReportManager2.report(pageId = "", operObjType = "", operObjId = "", sesId = "", ext1 = "")
        }
        // A click anywhere on the row does the same as a click on the avatar: it clears the red
        // point, opens the profile and reports the click.
        relativeLayout.setOnClickListener {
            cancelRedPoint()
            val intent = Intent()
            intent.setClass(context, ProfileActivity::class.java)
            intent.putExtra(ProfileActivity.KEY_UIN, data.id)
            context.startActivity(intent)
            ReportManager2.report(pageId = "", operObjType = "", operObjId = "", sesId = "", ext1 = "")
        }
    }
}
