/*
 * Binds a search-result row that shows up to four users from a GroupUserData. Each bind hides all
 * four slots, then fills one slot for each UserData entry. Three parallel id arrays map a slot
 * index to its container, avatar and name views. A title button appears only when quantity exceeds
 * four. Clicks go to the listener.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.GroupUserData
import com.tencent.dorlevel.view.data.UserData
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable

class GroupUserItemBuilder : BaseItemBuilder<GroupUserData>() {

    /**
     * The container, avatar and name id arrays are read in parallel by slot index, so entry i in
     * each must belong to the same slot. Each holds four ids, matching the loop bound of 4.
     */
    private val mSearchGroupUserLayoutId = arrayOf(
            R.id.user_alpha,
            R.id.user_bravo,
            R.id.user_charlie,
            R.id.user_delta
    )

    private val mSearchGroupUserHeadId = arrayOf(
            R.id.user_alpha_head,
            R.id.user_bravo_head,
            R.id.user_charlie_head,
            R.id.user_delta_head
    )

    private val mSearchGroupUserNameId = arrayOf(
            R.id.user_alpha_name,
            R.id.user_bravo_name,
            R.id.user_charlie_name,
            R.id.user_delta_name
    )

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.base_user_group_item, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: GroupUserData, listener: OnViewClickListener?,
                                 scrollListener: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String,
                                 itemStyle: ItemStyle?) {

        // Holders are recycled, so every slot is reset first. Without this, a two-user row could
        // still show users three and four from an earlier bind. INVISIBLE keeps the space, so
        // filled slots stay in place.
        for (i in 0 until 4) {
            holder.findView(mSearchGroupUserLayoutId[i]).apply {
                isClickable = false
                visibility = View.INVISIBLE
            }
        }

        val group = holder.findView(R.id.summary) as TextView
        group.text = context.resources.getString(R.string.search_result_all_related_user, data.quantity)

        // quantity is the total in the summary, not the list size. For example, 7 shows the
        // button, while 4 hides it with GONE.
        if (data.quantity > 4) {
            holder.findView(R.id.title_btn).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    // adapterPosition is read when tapped, not at bind time.
                    listener?.onViewClick(this, data, holder.adapterPosition)
                }
            }
        } else {
            holder.findView(R.id.title_btn).visibility = View.GONE
        }

        // The index comes from the whole list, so a non-UserData entry leaves its slot hidden
        // rather than shifting later users. The list is expected to hold at most four entries, the
        // size of the id arrays.
        for ((index, user) in data.groupUserData.withIndex()) {
            if (user is UserData) {
                holder.findView(mSearchGroupUserLayoutId[index]).apply {
                    isClickable = true
                    visibility = View.VISIBLE
                    setOnClickListener {
                        listener?.onViewClick(this, user, holder.adapterPosition)
                    }
                }
                val head = holder.findView(mSearchGroupUserHeadId[index])
                val item = head.findViewById<View>(R.id.head) as SimpleDraweeView
                // The avatar is requested at 50dp square, converted to pixels.
                FrescoUtil.load(
                        item,
                        UrlUtil.toUri(user.headUrl),
                        ConvertUtil.dp2px(50f, context),
                        ConvertUtil.dp2px(50f, context)
                )
                val name = holder.findView(mSearchGroupUserNameId[index]) as TextView
                name.text = StringUtil.setHighLightText(user.nick, user.searchWord)
                head.findViewById<View>(R.id.head_cover).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                head.findViewById<View>(R.id.head_cover).apply {
                    background = HeadCoverDrawable().also {
                        /*设置边框宽度*/
                        it.setBorderWidth(ConvertUtil.dp2px(1f, context))
                        /*设置边框的颜色*/
                        it.setColor(Color.argb(255, 255, 255, 255))
                        // Only vFlag 2 adds the V tag, sized 22 by 25 dp. Other values leave just
                        // the white 1dp border.
                        if (2 == user.vFlag) {
                            it.setVTagSize(Point(ConvertUtil.dp2px(22f), ConvertUtil.dp2px(25f)))
                            it.setDrawVTag(true)
                        }
                    }
                }
                // There is no guard here, so a row bound again reports its exposure again.
                if (businessId == 0) {
                    reportExposureAboutSearch(tabName, third_id, reportObjType = user.reportObjType, reportRetId = user.reportRetId)
                }
            }
        }
    }
}
