package com.tencent.dorlevel.msgCenter.interact

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.msgCenter.interact.agree.AgreeInteractItem
import com.tencent.dorlevel.msgCenter.interact.collect.CollectInteractData
import com.tencent.dorlevel.msgCenter.interact.comment.InteractCommentData
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.qqlive.utils.AppUtils
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.view.data.UserData
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.UserNameView
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo
import java.net.URLDecoder

abstract class BaseInteractItemBuilder<T : BaseInteractData> : BaseItemBuilder<T>() {
    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: T, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        ReportManager2.report(operObjType = "", operObjId = "", pageId = data.content ?: "", objType = data.reportObjType)
        initRedPoint(data, holder)
        initContentBackground(context, data, holder)
        initTitle(context, data, holder)
        initUserIcon(context, data, holder)
        initCommentFrom(data, holder)
        initCover(data, holder)
        initPostTitle(data, holder)
        initPostContent(data, holder)
        initTime(data, holder)
        bindClick(context, data, holder, mOnViewClickListener)
    }

    abstract fun initContentBackground(context: Context, data: T, holder: LaputaViewHolder)
    abstract fun initTitle(context: Context, data: T, holder: LaputaViewHolder)
    abstract fun initUserIcon(context: Context, data: T, holder: LaputaViewHolder)
    abstract fun getCommentFrom(data: T): STCommentFrom?
    abstract fun getUserInfo(data: T): STUserInfo?
    abstract fun getDescString(context: Context, data: T): String

    open fun bindClick(context: Context, data: T, holder: LaputaViewHolder, listener: OnViewClickListener?) {
        val unReadPoint = holder.findView<View>(R.id.unReadPoint)
        (holder.findView(R.id.comment) as LinearLayout).setOnClickListener {
            clickComment(context, data, getCommentFrom(data), unReadPoint)
        }

        (holder.findView(R.id.icon) as UnInsanityBoodoImageView).setOnClickListener {
            clickIcon(context, data, getUserInfo(data), unReadPoint)
        }

        (holder.findView(R.id.item_view) as LinearLayout).setOnClickListener {
            clickItem(context, data, getCommentFrom(data), unReadPoint)
        }
    }

    private fun initRedPoint(data: BaseInteractData, holder: LaputaViewHolder) {
        holder.findView<View>(R.id.unReadPoint).visibility = if(data.isRead) View.GONE else View.VISIBLE
    }

    internal fun setIcon(postIcon: UnInsanityBoodoImageView?, userInfo: STUserInfo?) {
        postIcon?.let { icon ->
            icon.setCornerColor(Color.WHITE)
            icon.setCornerRadius(100.0f)
            icon.setSource(userInfo?.head as? String ?: "")
            icon.showText = false
            if(((userInfo?.userFlag ?: 0) and UserData.flagMask()) == 1 && ((userInfo?.userFlag
                    ?: 0) and UserData.flagValue()) == 2) {
                icon.setTalent()
            } else {
                icon.hideTalent()
            }
            icon.loadImage()
        }
    }

    companion object

    private fun initCommentFrom(data: T, holder: LaputaViewHolder) {
        (holder.findView(R.id.post_agree_container) as LinearLayout).let { layout ->
            (holder.findView(R.id.post_delete) as TextView).let { deleteTv ->
                val commentFrom = getCommentFrom(data)
                if (commentFrom?.isDeleted == 1) {
                    layout.visibility = View.GONE
                    deleteTv.visibility = View.VISIBLE
                } else {
                    layout.visibility = View.VISIBLE
                    deleteTv.visibility = View.GONE
                }
            }
        }

    }

    private fun initCover(data: T, holder: LaputaViewHolder) {
        (holder.findView(R.id.post_cover) as UnInsanityBoodoImageView).let { cover ->
            val commentFrom = getCommentFrom(data)
            val audioIcon = (holder.findView(R.id.icon_audio) as RelativeLayout)
            val videoIcon = (holder.findView(R.id.icon_video) as TextView)
            cover.background = null
            val pic = commentFrom?.pic
            if(commentFrom?.isDeleted == 1) {
                cover.background = null
            } else {
                cover.setCornerRadius(0f)
                cover.setSource(pic ?: "")
                when(commentFrom?.type) {
                    "origin", "vote" -> setOriginCover(cover, audioIcon, videoIcon, data, commentFrom, pic)
                    "video" -> setCover(cover, audioIcon, videoIcon, "video")
                    "detail" -> setCover(cover, audioIcon, videoIcon, "detail")
                    else -> setDefaultCover(cover, audioIcon, videoIcon)
                }
                cover.loadImage()
            }
        }
    }

    private fun setCover(postCover: UnInsanityBoodoImageView?, audioIcon: RelativeLayout?, videoIcon: TextView?, type: String) {
        postCover?.let { cover ->
            val coverParams = cover.layoutParams as? FrameLayout.LayoutParams
            coverParams?.height = ConvertUtil.dp2px(75f)
            cover.layoutParams = coverParams
            //加载失败show text
            cover.showText = false
            cover.textStr = ""
            //加载失败show icon
            cover.setDefaultDrawableId(R.drawable.icon_head_default)
            //show audio or video
            audioIcon?.visibility = View.GONE
            videoIcon?.let { tv ->
                tv.visibility = View.VISIBLE
                val tvParams = tv.layoutParams as? FrameLayout.LayoutParams
                tvParams?.gravity = Gravity.BOTTOM
                tvParams?.width = ConvertUtil.dp2px(30f, tv.context)
                tvParams?.height = ConvertUtil.dp2px(17f, tv.context)
                tv.layoutParams = tvParams
                val bg = when (type) {
                    "video" -> R.drawable.icon_interactive_video
                    "detail" -> R.drawable.icon_interactive_comic
                    else -> R.drawable.icon_interactive_comic
                }
                tv.setBackgroundResource(bg)
                tv.text = ""
            }
        }
    }

    private fun setOriginCover(postCover: UnInsanityBoodoImageView?, audioIcon: RelativeLayout?, videoIcon: TextView?, data: BaseInteractData?,
                               commentFrom: STCommentFrom?, pic: String?) {
        postCover?.let { cover ->
            val coverParams = cover.layoutParams as? FrameLayout.LayoutParams
            coverParams?.height = ConvertUtil.dp2px(55f)
            cover.layoutParams = coverParams
            //加载失败show text
            if (pic?.isEmpty() != true) {
                cover.showText = false
                cover.textStr = ""
            } else {
                cover.showText = true
                val name = commentFrom?.name ?: ""
                val desc = commentFrom?.desc ?: ""
                cover.textStr = if (TextUtils.isEmpty(name)) desc else name
            }

            //加载失败show icon
            cover.setDefaultDrawableId(R.drawable.icon_head_default)
            //音频和视频
            when (data?.type) {
                3 -> setOriginVideoCover(postCover, audioIcon, videoIcon)
                4 -> setOriginAudioCover(postCover, audioIcon, videoIcon)
                else -> {
                    audioIcon?.visibility = View.GONE
                    videoIcon?.visibility = View.GONE
                }
            }
        }
    }

    private fun setOriginAudioCover(postCover: UnInsanityBoodoImageView?, audioIcon: RelativeLayout?, videoIcon: TextView?) {
        postCover?.let { cover ->
            cover.showText = false
            cover.textStr = ""
            cover.setDefaultDrawableId(R.drawable.weex_audio_default_cover)
            audioIcon?.visibility = View.VISIBLE
            videoIcon?.visibility = View.GONE
        }
    }

    private fun setOriginVideoCover(postCover: UnInsanityBoodoImageView?, audioIcon: RelativeLayout?, videoIcon: TextView?) {
        postCover?.let { cover ->
            audioIcon?.visibility = View.GONE
            videoIcon?.let { tv ->
                tv.visibility = View.VISIBLE
                val tvParams = tv.layoutParams as? FrameLayout.LayoutParams
                tvParams?.gravity = Gravity.CENTER
                tvParams?.width = ConvertUtil.dp2px(26f, tv.context)
                tvParams?.height = ConvertUtil.dp2px(26f, tv.context)
                tv.layoutParams = tvParams
                tv.setBackgroundResource(R.drawable.upload_video_play)
                tv.text = ""
            }
        }
    }

    private fun setDefaultCover(postCover: UnInsanityBoodoImageView?, audioIcon: RelativeLayout?, videoIcon: TextView?) {
        postCover?.let { cover ->
            //加载失败show text
            cover.showText = false
            cover.textStr = ""
            //加载失败show icon
            cover.setDefaultDrawableId(R.drawable.icon_head_default)
            cover.setBackgroundResource(R.drawable.icon_head_default)
            val coverParams = cover.layoutParams
            coverParams.width = ConvertUtil.dp2px(55f)
            coverParams.height = ConvertUtil.dp2px(55f)
            audioIcon?.visibility = View.GONE
            videoIcon?.visibility = View.GONE
        }
    }

    private fun initPostTitle(data: T, holder: LaputaViewHolder) {
        val user_name = holder.findView<TextView>(R.id.name)
        val post = getCommentFrom(data)
        user_name.text = post?.name ?: ""
        user_name.visibility = if (user_name.text.isBlank()) View.GONE else View.VISIBLE
    }

    private fun initPostContent(data: T, holder: LaputaViewHolder) {
        val content = holder.findView<TextView>(R.id.content)
        val commentFrom = getCommentFrom(data)
        content.text = commentFrom?.desc
        content.visibility = if (content.text.isBlank()) View.GONE else View.VISIBLE
    }

    private fun initTime(data: BaseInteractData, holder: LaputaViewHolder) {
        val timeTv = (holder.findView(R.id.time) as TextView)
        timeTv.text = AppUtils.changeTimeToDesc(data.time)
    }

    internal fun cancelRedPoint(data: BaseInteractData?, unReadPoint: View?) {
        data?.isRead = true
        unReadPoint?.visibility = View.GONE
    }

    fun setUserIcon(context: Context, data: T, holder: LaputaViewHolder) {
        val headIconOne = holder.findView<UnInsanityBoodoImageView>(R.id.icon)
        val headIconList = holder.findView<LinearLayout>(R.id.icon_list)
        val unReadPoint = holder.findView<View>(R.id.unReadPoint)
        data.stateUserList?.takeIf { it.isNotEmpty() }?.let { userList ->
            data.stateUserList?.size?.takeIf { it == 1 }?.let {
                showUserIcon(getUserInfo(data), headIconOne, headIconList)
            } ?: kotlin.run {
                headIconOne.visibility = View.GONE
                headIconList.visibility = View.VISIBLE
                val params = LinearLayout.LayoutParams(ConvertUtil.dp2px(27f, context), ConvertUtil.dp2px(27f, context))
                params.marginEnd = ConvertUtil.dp2px(8f, context)
                data.stateUserList?.forEach {
                    if(headIconList.childCount < 5) {
                        initHeadIcon(context, data, params, it, unReadPoint, headIconList)
                    }
                }
                initMoreIcon(context, data, params, unReadPoint, headIconList)
            }
        } ?: kotlin.run {
            showUserIcon(getUserInfo(data), headIconOne, headIconList)
        }
    }

    fun setTitle(context: Context, data: T, holder: LaputaViewHolder) {
        val userNameList = ArrayList<UserNameView.UserInfo2>()
        val totalNum = data.stateUserCount
        val descStr = getDescString(context, data)
        val msg: String
        if (totalNum > 1) {
            val builder = StringOptimizer.obtainStringBuilder().append("").append(totalNum).append('人').append(descStr)
            StringOptimizer.recycleStringBuilder(builder)
            msg = builder.toString()
            if (data.stateUserList?.size ?: 0 > 1) {
                for (i in 0..1) {
                    setDefaultTitle(data.stateUserList?.get(i), userNameList)
                }
            } else {
                setDefaultTitle(data.stateUserList?.first(), userNameList)
            }
        } else {
            val builder = StringOptimizer.obtainStringBuilder().append("").append(descStr)
            StringOptimizer.recycleStringBuilder(builder)
            msg = builder.toString()
            setDefaultTitle(getUserInfo(data), userNameList)
        }
        (holder.findView(R.id.title) as UserNameView).let { title ->
            val username = UserNameView.userInfoList2String(userNameList, title.textSize)
            val msgBuild = SpannableStringBuilder(username).append(msg)
            setBoundAndBlack(title, msgBuild, username)

        }
    }

    private fun setDefaultTitle(userInfo: STUserInfo?, userNameList: ArrayList<UserNameView.UserInfo2>) {
        val nameUsed = userInfo?.nick ?: ""
        val medal_lv_img = userInfo?.medal_info?.medal_lv_img
        val medal_detail_url = userInfo?.medal_info?.medal_detail_url
        val uin = FeedDataConverter.formatUin(userInfo?.uin)
        userNameList.add(UserNameView.UserInfo2(nameUsed, medal_lv_img, medal_detail_url, uin))
        userInfo?.medal_info?.takeIf { medal ->
            medal.medal_detail_url != null && medal.medal_detail_url.isNotBlank()
        }?.let {
            InteractReportUtils.onMedalExposeReport(it.medal_lv_id.toString())
        }
    }

    private fun setBoundAndBlack(title: TextView?, msgBuild: CharSequence, username: CharSequence) {
        title?.let { tv ->
            if (username.isNotEmpty() && msgBuild.contains(username)) {
                val startIndex = msgBuild.indexOf(username.toString())
                val spannableString = SpannableStringBuilder(msgBuild)
                spannableString.setSpan(StyleSpan(Typeface.NORMAL), startIndex, startIndex + username.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(Color.BLACK), startIndex,
                        startIndex + username.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv.text = spannableString
            } else {
                tv.text = msgBuild
            }
        }
    }

    open fun toListActivity(context: Context, data: T) {

    }

    private fun showUserIcon(userInfo: STUserInfo?, headIconOne: UnInsanityBoodoImageView?, headIconList: LinearLayout?) {
        userInfo?.let { user ->
            headIconOne?.visibility = View.VISIBLE
            headIconList?.visibility = View.GONE
            setIcon(headIconOne, user)
        }
    }

    private fun clickComment(context: Context, data: T, comment: STCommentFrom?, unReadPoint: View?) {
        cancelRedPoint(data, unReadPoint)
        if(data.dataType == 1) {
            ToastUtil2.show2(context.applicationContext, context.getString(R.string.msg_comments_is_delete))
        } else {
            val url = URLDecoder.decode(comment?.url ?: "")
            HybridHelper.openHybridActivity(context, url)
        }
        when(data) {
            is InteractCommentData -> InteractReportUtils.clickReport(data, 6)
            else -> InteractReportUtils.clickCommentReport(data, 6)
        }
    }

    private fun clickIcon(context: Context, data: T, userInfo: STUserInfo?, unReadPoint: View?) {
        cancelRedPoint(data, unReadPoint)
        val intent = Intent()
        intent.setClass(context, ProfileActivity::class.java)
        intent.putExtra(ProfileActivity.KEY_UIN, userInfo?.uin)
        context.startActivity(intent)
        when(data) {
            is AgreeInteractItem -> InteractReportUtils.clickCommentReport(data, 4)
            is CollectInteractData -> InteractReportUtils.doReportCollect("2", "20009")
            is InteractCommentData -> InteractReportUtils.clickReport(data, 4)
        }
    }

    open fun clickItem(context: Context, data: T, commentFrom: STCommentFrom?, unReadPoint: View) {
        cancelRedPoint(data, unReadPoint)
        when(data) {
            is InteractCommentData -> {
                if(data.dataType == 1) {
                    ToastUtil2.show2(context.applicationContext, context.getString(R.string.msg_comments_is_delete))
                } else {
                    val url = URLDecoder.decode(commentFrom?.url ?: "")
                    HybridHelper.openHybridActivity(context, url)
                }
                InteractReportUtils.clickReport(data, 6)
            }
            else -> {
                if (commentFrom?.isDeleted == 1) {
                    ToastUtil2.show2(context.applicationContext, context.getString(R.string.msg_post_is_delete))
                } else {
                    val url = URLDecoder.decode(data.url)
                    HybridHelper.openHybridActivity(context, url)
                }
                when (commentFrom?.type) {
                    "origin" -> InteractReportUtils.clickCommentReport(data, 1)
                    "video" -> InteractReportUtils.clickCommentReport(data, 2)
                    "vote" -> InteractReportUtils.clickCommentReport(data, 3)
                    "detail" -> InteractReportUtils.clickCommentReport(data, 0)
                }
            }
        }
    }

    private fun initHeadIcon(context: Context, data: T, layoutParams: LinearLayout.LayoutParams, userInfo: STUserInfo?, unReadPoint: View, headIconList: LinearLayout?) {
        userInfo?.let { user ->
            val headClickListener = View.OnClickListener {
                cancelRedPoint(data, unReadPoint)
                val intent = Intent()
                intent.setClass(context, ProfileActivity::class.java)
                intent.putExtra(ProfileActivity.KEY_UIN, user.uin)
                context.startActivity(intent)
                when(data) {
                    is CollectInteractData -> InteractReportUtils.doReportCollect("2", "20009")
                    else -> InteractReportUtils.clickCommentReport(data, 4)
                }
            }
            val icon = IconFactory.createIcon(context, user.head, user.userFlag, layoutParams, headClickListener)
            headIconList?.addView(icon)
        }
    }

    private fun initMoreIcon(context: Context, data: T, layoutParams: LinearLayout.LayoutParams, unReadPoint: View, headIconList: LinearLayout?) {
        val icon = ImageView(context)
        icon.layoutParams = layoutParams
        icon.setBackgroundResource(R.drawable.more_head_icon)
        icon.setOnClickListener {
            onMoreIconClick(context, data, unReadPoint)
        }
        headIconList?.addView(icon)
    }

    private fun onMoreIconClick(context: Context, data: T, unReadPoint: View) {
        cancelRedPoint(data, unReadPoint)
        toListActivity(context, data)
        val reportId = when(data.commentFrom?.type) {
            "vote" -> ""
            else -> {
                when(data.stateUserCount.toInt()) {
                    3 -> ""
                    4 -> ""
                    5 -> ""
                    else -> ""
                }
            }
        }
        ReportManager2.report(pageId = "", operObjType = "", operObjId = "", objId = reportId,
                thirdId = data.commentFrom?.id ?: "", ext1 = "")
    }

    fun updatePostContainerBackground(postContainer: LinearLayout,
                                      postContainerBg: Drawable?,
                                      marginLeft: Int = 0,
                                      marginRight: Int = 0,
                                      marginTop: Int = 0,
                                      marginBottom: Int = 0) {
        postContainer.background = postContainerBg
        val layoutParams = postContainer.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            it.topMargin = marginTop
            it.bottomMargin = marginBottom
            it.leftMargin = marginLeft
            it.rightMargin = marginRight
        }
    }
}
