/*
 * Binds one item of a horizontal recommendation list in one of two modes, chosen by whether the
 * data carries a QQ friend summary. The first mode shows a single recommended account with avatar,
 * badge, nick, info, fan count and a follow button. The second is a "find QQ friends" card with up
 * to three friend avatars and a highlighted friend count. boundDataToItem picks the mode, and each
 * mode shows its own layout and hides the other, which a recycled holder needs. Every click
 * handler here forwards to the same OnViewClickListener with the clicked view, the data and the
 * holder's position, so the listener tells actions apart by view.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.DraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.customize.SUAvatarView
import com.tencent.dorlevel.customize.SUHorizontalFriendListItemView
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.RecommendKOLData
import com.tencent.dorlevel.view.data.UserData
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable
import com.tencent.dorlevel.wns.protocols.community.QQFriendInfo

class KOLRecommendHorizontalItemBuilder : BaseItemBuilder<RecommendKOLData>() {

    companion object {
        /**
         * Border width for the friend avatars: 0.5dp converted to pixels once, when the companion
         * object is initialised.
         */
        private val BORDER_WIDTH = ConvertUtil.dp2pxFloat(0.5f)
    }

    /**
     * The item view has both mode layouts inside it, so one view type serves both kinds of data.
     */
    override fun getItemView(context: Context, parent: ViewGroup): View {
        return SUHorizontalFriendListItemView(context)
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so each branch must set the
     * visibility of both mode layouts rather than rely on the inflated state.
     */
    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: RecommendKOLData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        // 判断是普通KOL样式还是查找QQ好友样式
        if (data.qqFriend == null) {
            bindNormalKOLView(context, holder, data, mOnViewClickListener)
        } else {
            bindFindQQFriendView(holder, data, mOnViewClickListener)
        }
        val closeIv = holder.findView(R.id.su_kol_recommend_close_iv) as ImageView
        closeIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // adapterPosition is read when the click happens, not when the item is bound, so
                // it stays current after items shift. It can be RecyclerView.NO_POSITION if the
                // item was removed.
                mOnViewClickListener?.onViewClick(view, data, holder.adapterPosition)
            }
        })

        val KOLItemLayout = holder.findView(R.id.horizontal_kol_recommend_item_layout) as RelativeLayout
        KOLItemLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mOnViewClickListener?.onViewClick(view, data, holder.adapterPosition)
            }
        })

        val cover = holder.findView(R.id.su_kol_recommend_cover) as FrameLayout
        cover.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mOnViewClickListener?.onViewClick(view, data, holder.adapterPosition)
            }
        })

        // The avatar group is only clickable in the QQ friend mode; in the normal mode it is not
        // given a listener here.
        if (data.qqFriend != null) {
            val avatarLayout = holder.findView(R.id.su_kol_avatar_layout) as RelativeLayout
            avatarLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    mOnViewClickListener?.onViewClick(view, data, holder.adapterPosition)
                }
            })
        }
    }

    /**
     * Shows the single-account layout and fills it from data. It also queues an exposure report,
     * so each bind of a normal item adds one report entry.
     */
    private fun bindNormalKOLView(context: Context, holder: LaputaViewHolder, data: RecommendKOLData, mOnViewClickListener: OnViewClickListener?) {
        val unQQFriendLayout = holder.findView(R.id.su_un_qq_friend_layout) as RelativeLayout
        unQQFriendLayout.visibility = View.VISIBLE

        val qqFriendLayout = holder.findView(R.id.su_qq_friend_layout) as RelativeLayout
        qqFriendLayout.visibility = View.GONE

        exposureReport(data)

        val cover: View = holder.findView(R.id.su_kol_recommend_cover)
        // The head image is requested at 50dp by 50dp in pixels for the given context's density.
        ImageLoader.loadImage(
            cover.findViewById<View>(R.id.su_head) as DraweeView<*>,
            ImageUrlUtils.getUrl(data.head),
            ConvertUtil.dp2px(50.0f, context),
            ConvertUtil.dp2px(50.0f, context)
        )

        val coverView = cover.findViewById<View>(R.id.su_head_cover)
        // The cover view is switched to a software layer before it receives the drawable.
        coverView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // A new drawable is made on each bind, so a badge shown for an earlier item on a recycled
        // view does not carry over.
        val drawable = HeadCoverDrawable()
        // The badge is shown only when the value returned by UserData.getFlagB() equals
        // data.userFlag masked with 2. For example, userFlag 3 masks to 2, so the badge shows only
        // if getFlagB() returns 2.
        if (UserData.getFlagB() == (data.userFlag and 2)) {
            drawable.setBadgeSize(Point(ConvertUtil.dp2px(15.0f), ConvertUtil.dp2px(17.0f)))
            drawable.setShowBadge(true)
        }
        coverView.setBackground(drawable)
        val nickTv = holder.findView(R.id.su_kol_recommend_nick_tv) as TextView
        nickTv.text = data.nick

        // An empty recommendInfo hides its text view, so the line takes no space instead of
        // showing blank.
        val nullRecommendInfo = data.recommendInfo.isEmpty()

        val recommendInfoTv = holder.findView(R.id.su_kol_recommend_info_tv) as TextView
        if (!nullRecommendInfo) {
            recommendInfoTv.text = data.recommendInfo
            recommendInfoTv.visibility = View.VISIBLE
        } else {
            recommendInfoTv.visibility = View.GONE

        }

        val fansQuantityInfoTv = holder.findView(R.id.su_kol_recommend_fans_quantity_tv) as TextView
        fansQuantityInfoTv.text = data.getFansQuantityInfo()

        val followBt = holder.findView(R.id.su_kol_recommend_follow) as SUBaseButton
        val followStr = followBt.resources.getString(R.string.btn_text_follow)
        followBt.setButtonText(followStr)
        val hasFollowStr = followBt.resources.getString(R.string.btn_text_has_follow)
        followBt.setSelectText(hasFollowStr)
        /**
         * 关注状态为 1 时按钮处于选中状态
         */
        followBt.isSelected = data.followStatus == 1
        // Each handler sets the button's selected state first and then forwards the click. The
        // listener therefore sees the state the button has just switched to.
        followBt.setOnBaseButtonClickListener(object : SUBaseButton.OnBaseButtonClickListener {
            override fun onSelectedClick(v: View) {
                followBt.isSelected = true
                mOnViewClickListener?.onViewClick(v, data, holder.adapterPosition)
            }

            override fun onUnSelectedClick(v: View) {
                followBt.isSelected = false
                mOnViewClickListener?.onViewClick(v, data, holder.adapterPosition)
            }
        })
    }

    /**
     * The report fields are fixed codes except two. retId comes from reportToUin, and thirdId is
     * "1" for a non-QQ-friend account and "2" for a QQ friend. isQQFriend is a separate field from
     * the qqFriend summary that selects the mode.
     */
    private fun exposureReport(data: RecommendKOLData) {
        val reportData = BizReportData().apply {
            pageId = "118"
            ext10 = "关注feeds间推荐模块"
            operObjType = "3"
            operObjId = "30152"
            objType = "6"
            retId = data.reportToUin
            thirdId = if (!data.isQQFriend) "1" else "2"
        }
        ExposureReportUtils.addReportData(reportData)
    }

    /**
     * Shows the find-friends layout, fills the avatar row, writes the friend count sentence and
     * wires the find button.
     */
    private fun bindFindQQFriendView(holder: LaputaViewHolder, data: RecommendKOLData, mOnViewClickListener: OnViewClickListener?) {
        val unQQFriendLayout = holder.findView(R.id.su_un_qq_friend_layout) as RelativeLayout
        unQQFriendLayout.visibility = View.GONE

        val qqFriendLayout = holder.findView(R.id.su_qq_friend_layout) as RelativeLayout
        qqFriendLayout.visibility = View.VISIBLE

        setMultiAvatarView(holder, data)

        val desc = holder.findView(R.id.su_qq_friend_desc) as TextView
        // 拼接好友数量描述，并高亮其中的“QQ好友”
        val descBuilder = StringOptimizer.obtainStringBuilder()
            .append("发现")
            .append(data.qqFriend?.qqFriendBoodoNum ?: 0)
            .append("个QQ好友也在波洞")
        StringOptimizer.recycleStringBuilder(descBuilder)
        val descText = descBuilder.toString()
        if (descText.contains("QQ好友")) {
            val first = descText.indexOf("QQ好友")
            val sp = SpannableStringBuilder(descText)
            // The span covers "QQ好友" from its first index to that index plus its length of 4. With
            // a count of 12, that index is 5, so characters 5 to 8 are coloured opaque #04C9FF.
            sp.setSpan(ForegroundColorSpan(Color.parseColor("#FF04C9FF")),
                first,
                first + "QQ好友".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            desc.text = sp
        }

        val followBt = holder.findView(R.id.su_find_friends_button) as SUBaseButton
        followBt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The button itself is passed rather than the click's view argument, so the
                // listener gets the find-friends button.
                mOnViewClickListener?.onViewClick(followBt, data, holder.adapterPosition)
            }
        })
    }

    /**
     * Picks one of three prebuilt avatar groups by friend count and maps slot index to avatar
     * view. loadMultiAvatar then fills those slots in order.
     */
    private fun setMultiAvatarView(holder: LaputaViewHolder, data: RecommendKOLData) {
        val firstLayout = holder.findView(R.id.first_layout) as RelativeLayout
        val secondLayout = holder.findView(R.id.second_layout) as RelativeLayout
        val thirdLayout = holder.findView(R.id.third_layout) as RelativeLayout

        var friendList = ArrayList<QQFriendInfo>()
        val sourceList = data.qqFriend?.qqFriendList ?: ArrayList()
        // At most the first three friends are used. For example, five friends give a list of
        // three, which shows the third group with three slots.
        if (sourceList.size > 3) {
            friendList.addAll(sourceList.subList(0, 3))
        } else {
            friendList.addAll(sourceList)
        }

        /**
         * 存放AvatarView
         */
        val avatarViewMap = linkedMapOf<Int, SUAvatarView>()

        when (friendList.size) {
            0 -> {
                // With no friends, all three groups are hidden and the map stays empty, so no
                // avatar is loaded.
                firstLayout.visibility = View.GONE
                secondLayout.visibility = View.GONE
                thirdLayout.visibility = View.GONE
            }
            1 -> {
                firstLayout.visibility = View.VISIBLE
                secondLayout.visibility = View.GONE
                thirdLayout.visibility = View.GONE
                avatarViewMap[0] = holder.findView(R.id.first_01) as SUAvatarView
            }
            2 -> {
                firstLayout.visibility = View.GONE
                secondLayout.visibility = View.VISIBLE
                thirdLayout.visibility = View.GONE
                avatarViewMap[0] = holder.findView(R.id.second_01) as SUAvatarView
                avatarViewMap[1] = holder.findView(R.id.second_02) as SUAvatarView
            }
            3 -> {
                firstLayout.visibility = View.GONE
                secondLayout.visibility = View.GONE
                thirdLayout.visibility = View.VISIBLE
                avatarViewMap[0] = holder.findView(R.id.third_01) as SUAvatarView
                avatarViewMap[1] = holder.findView(R.id.third_02) as SUAvatarView
                avatarViewMap[2] = holder.findView(R.id.third_03) as SUAvatarView
            }
            else -> {
                firstLayout.visibility = View.GONE
                secondLayout.visibility = View.GONE
                thirdLayout.visibility = View.VISIBLE
            }
        }

        loadMultiAvatar(friendList, avatarViewMap)
    }

    private fun loadMultiAvatar(urlList: List<QQFriendInfo>, map: MutableMap<Int, SUAvatarView>) {
        // Iterates over friends, not over map keys. A missing key gives null, and setQQAvatar then
        // does nothing for that friend.
        for (index in urlList.indices) {
            setQQAvatar(map[index], urlList[index])
        }
    }

    /**
     * Styles the avatar view as a static image with a white border and no text, then starts the
     * load. A null view is skipped.
     */
    private fun setQQAvatar(view: SUAvatarView?, info: QQFriendInfo) {
        view?.let {
            it.forceStatic = true
            it.cornerRadius = 100f
            it.borderWidth = BORDER_WIDTH
            it.borderColor = Color.WHITE
            // A null avatar becomes an empty source string, so the source field is still set.
            it.source = info.avatar ?: ""
            it.showText = false

            // Show the mark only when both user flags are set, otherwise hide it
            if (info.userFlag and UserData.getFlagA() == 1 && info.userFlag and UserData.getFlagB() == 2) {
                it.setTalent()
            } else {
                it.hideTalent()
            }
            // loadImage runs last, after source, border and the talent mark have been set.
            it.loadImage()
        }
    }
}
