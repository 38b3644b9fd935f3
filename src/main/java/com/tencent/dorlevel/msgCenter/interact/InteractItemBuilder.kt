/*
 * Binds one interaction message into a list row: getItemView inflates the row, and boundDataToItem
 * fills it from an InteractData and attaches its click listeners. The bind first picks the user to
 * show (the first liker, else userInfo), then builds the title from names plus a suffix chosen by
 * data.type. It then fills the comment text, the cover chosen by data.dataType, and the
 * parent-comment line, and wires taps to a profile screen or a hybrid page. getUserNicks, setBound
 * and setBlack are private helpers called only from the bind. Each bind ends with one exposure
 * report, and some branches also send medal reports.
 */
package com.tencent.dorlevel.msgCenter.interact

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.dorlevel.R
import com.tencent.dorlevel.comment.Utility
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.emoji.EmojiSpanReplacer
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.UserNameView
import com.tencent.dorlevel.wns.protocols.msg_center.STUserInfo

import com.tencent.qqlive.utils.AppUtils

import java.io.Serializable
import java.net.URLDecoder

/**
 * Each boundDataToItem call sets new click listeners on the avatar, comment, cover and parent
 * line, so a recycled holder never fires the previous item's handlers.
 */
class InteractItemBuilder : BaseItemBuilder<InteractData>() {

    val TAG: String = InteractItemBuilder::class.java.simpleName

    /**
     * Bit masks tested against userFlag: TALENT is bit 0 and CERTIFICATION bit 1, so a userFlag of
     * 3 shows the badge, while 1 or 2 hides it.
     */
    val TALENT = 1

    val CERTIFICATION = 2

    /**
     * Inflating with attachToRoot false uses parent only for layout params, so the RecyclerView
     * adds the row to parent itself.
     */
    override fun getItemView(context: Context, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_interactive, parent, false)

        return view
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: InteractData, listener: OnViewClickListener?, scrollListener: RecyclerView.OnScrollListener?, dataType: Int, tabName: String, third_id: String, style: ItemStyle?) {
        context.getString(R.string.msg_post)
        val unReadPoint = holder.findView<View>(R.id.unReadPoint)
        val userIcon = holder.findView<UnInsanityBoodoImageView>(R.id.user_icon)
        val titleContainer = holder.findView<LinearLayout>(R.id.msg_title_container)
        val title = holder.findView<TextView>(R.id.msg_title)
        val time = holder.findView<TextView>(R.id.msg_time)
        val cover = holder.findView<UnInsanityBoodoImageView>(R.id.post_cover)
        val videoIcon = holder.findView<ImageView>(R.id.icon_video)
        val comment = holder.findView<TextView>(R.id.comment)
        val commentFromContainer = holder.findView<LinearLayout>(R.id.comment_from_container)
        val commentFrom = holder.findView<TextView>(R.id.comment_from)
        val likeUserList = data.likeUserList
        // Like rows show the first liker; otherwise, or when the list is null or empty, userInfo
        // is used. user can still be null, which every later access guards with ?.
        var user = if (likeUserList != null && likeUserList.isNotEmpty()) likeUserList[0] else data.userInfo
        // isRead is compared to true, so a null isRead counts as unread and shows the dot.
        if (data.isRead == true) {
            unReadPoint.visibility = View.GONE
        } else {
            unReadPoint.visibility = View.VISIBLE
        }
        userIcon.setCornerColor(Color.WHITE)
        userIcon.setCornerRadius(100f)
        userIcon.setBorderWidth(2f)
        val userHead = user?.head ?: ""
        userIcon.setSource(userHead)
        userIcon.showText = false
        // Each bit is masked out of userFlag; the badge needs both, and a null user has neither.
        val isTalent = ((user?.userFlag ?: 0) and TALENT) == TALENT
        val isCertification = ((user?.userFlag ?: 0) and CERTIFICATION) == CERTIFICATION
        if (isTalent && isCertification) {
            userIcon.setTalent()
        } else {
            userIcon.hideTalent()
        }
        // Loading starts only after the source and the badge state are set, so it uses this item's
        // values.
        userIcon.loadImage()
        //修改昵称和子标题样式
        val userInfos = ArrayList<UserNameView.UserInfo2>()
        var emotionDesc = ""
        when (data.type) {
            1 -> {
                //有人评论了你发布动态
                emotionDesc = context.getString(R.string.msg_post)
                userInfos.add(UserNameView.UserInfo2(user?.nick ?: "", user?.medal_info?.medal_lv_img, user?.medal_info?.medal_detail_url
                        , FeedDataConverter.formatUin(user?.uin)))
                // The suffix is a middle dot followed by the action string for the message type.
                emotionDesc = "·" + context!!.getString(R.string.msg_comment_post)
                // The medal report is sent only when medal info exists with a non-blank detail
                // URL, and it fires on every bind, so the same row can report more than once.
                user?.medal_info?.let {
                    if (it.medal_detail_url.isNullOrBlank().not()) {
                        ReportManager.reportBizData("124", oper_obj_type = "3", oper_obj_id = "30306", sec_id = it.medal_lv_id.toString(), ext1 = "评论")
                    }
                }
            }
            2 -> {
                //有人回复了你的评论
                emotionDesc = context!!.getString(R.string.msg_comments)
                userInfos.add(UserNameView.UserInfo2(user?.nick ?: "", user?.medal_info?.medal_lv_img, user?.medal_info?.medal_detail_url
                        , FeedDataConverter.formatUin(user?.uin)))
                emotionDesc = "·" + context!!.getString(R.string.msg_reply_comment)
                user?.medal_info?.let {
                    if (it.medal_detail_url.isNullOrBlank().not()) {
                        ReportManager.reportBizData("124", oper_obj_type = "3", oper_obj_id = "30306", sec_id = it.medal_lv_id.toString(), ext1 = "评论")
                    }
                }
            }
            3 -> {
                context.getString(R.string.msg_comments)
                getUserNicks(userInfos, data)
                // The number shown comes from likeUserCount, not from the names list: with
                // likeUserCount 5, two names are followed by the count 5 and the action; with a
                // count of 1, only the dot and the action follow.
                emotionDesc = if (data.likeUserCount > 1) {
                    "等" + data.likeUserCount + "人·" + context!!.getString(R.string.msg_apply_comments)
                } else {
                    "·" + context!!.getString(R.string.msg_apply_comments)
                }
            }
            4 -> {
                //有人赞了你发布的动态
                context.getString(R.string.msg_post)
                getUserNicks(userInfos, data)
                emotionDesc = if (data.likeUserCount > 1) {
                    "等" + data.likeUserCount + "人·" + context!!.getString(R.string.msg_apply_post)
                } else {
                    "·" + context!!.getString(R.string.msg_apply_post)
                }
            }
            // Type 5 builds the same title as type 4.
            5 -> {
                //有人赞了你发布的动态
                context.getString(R.string.msg_post)
                getUserNicks(userInfos, data)
                emotionDesc = if (data.likeUserCount > 1) {
                    "等" + data.likeUserCount + "人·" + context!!.getString(R.string.msg_apply_post)
                } else {
                    "·" + context!!.getString(R.string.msg_apply_post)
                }
            }
        }
        // userInfoList2String turns the collected names into one CharSequence for the title's text
        // size; setBound later searches for that exact value to bold it.
        val nameString = UserNameView.userInfoList2String(userInfos, title.textSize)
        // The names come first and the suffix is appended after them, so setBound finds the names
        // at index 0 and bolds only them.
        val contentText = SpannableStringBuilder(nameString).append(emotionDesc)
        setBound(title, contentText, nameString)
        // data.time is in seconds, which changeTimeToDesc takes as they are.
        time.text = AppUtils.changeTimeToDesc(data.time)
        // Only types 1 to 3 show the comment line. A deleted comment shows the deleted notice, and
        // null or empty content still leaves the line visible with blank text.
        if (data.type == 1 || data.type == 2 || data.type == 3) {
            if (data.isDeleted == 1) {
                comment.text = context.getString(R.string.msg_comments_is_delete)
                comment.visibility = View.VISIBLE
            } else {
                val commentContent = data.content
                if (commentContent != null && commentContent.isNotEmpty()) {
                    // The content passes through EmojiSpanReplacer with a size of 15 dp converted
                    // to pixels.
                    comment.text = EmojiSpanReplacer.replaceEmojiSpans(context, commentContent, Utility.dpToPx(15f).toFloat())
                    comment.visibility = View.VISIBLE
                } else {
                    comment.text = ""
                    comment.visibility = View.VISIBLE
                }
            }
        } else {
            comment.visibility = View.GONE
        }
        var pic = data.commentFrom?.pic
        if (data.commentFrom?.isDeleted == 1) { //所在贴子被删除（目前评论），img展示默认头像
            pic = ""
        } else {
            pic = data.commentFrom?.pic
        }
        cover.setCornerRadius(20f)
        cover.setSource(pic ?: "")
        // data.dataType, not the dataType parameter, picks the cover style. Case 2 overlays text,
        // cases 3 and 4 show the video icon, case 4 uses the audio default drawable, and every
        // other value falls back to the plain default.
        when (data.dataType) {
            1 -> {
                cover.showText = false
                cover.textStr = ""
                cover.setDefaultDrawableId(R.drawable.icon_head_default)
                videoIcon.visibility = View.GONE

            }
            2 -> {
                //这里应该可以显示文本
                cover.showText = true
                val nick = data.commentFrom?.name ?: ""
                val desc = data.commentFrom?.desc ?: ""
                // The name wins over desc: with a null or empty name and desc "abc", the overlay
                // shows "abc".
                cover.textStr = if (TextUtils.isEmpty(nick)) desc else nick
                cover.setDefaultDrawableId(R.drawable.icon_head_default)
                videoIcon.visibility = View.GONE
            }
            3 -> {
                cover.showText = false
                cover.textStr = ""
                cover.setDefaultDrawableId(R.drawable.icon_head_default)
                videoIcon.visibility = View.VISIBLE
            }
            4 -> {
                cover.showText = false
                cover.textStr = ""
                cover.setDefaultDrawableId(R.drawable.weex_audio_default_cover)
                videoIcon.visibility = View.VISIBLE
            }
            else -> {
                cover.showText = false
                cover.textStr = ""
                cover.setDefaultDrawableId(R.drawable.icon_head_default)
                videoIcon.visibility = View.GONE
            }
        }
        cover.loadImage()
        // Only type 2 can show the parent-comment line; types 1, 3, 4 and 5 hide it.
        when (data.type) {
            1 -> commentFromContainer.visibility = View.GONE
            2 -> {
                // parents is read only when it is non-empty, and the entry is looked up by
                // parentId. A null result is treated as not deleted.
                val parentComment = if (data.parents.isNullOrEmpty()) {
                    null
                } else {
                    data.parents?.get(data.parentId)
                }
                if (parentComment?.isDeleted == 1) { //所在评论被删除（目前评论）
                    commentFromContainer.visibility = View.VISIBLE
                    commentFrom.text = context.getString(R.string.msg_comments_is_delete)
                } else {
                    // The quoted line starts with the viewer's own nick from myUserInfo, not the
                    // replier's. With nick "Ann" and parent content "hi", it shows "Ann: hi" with
                    // "Ann:" in black. Without a nick, the line is hidden even when parent content
                    // exists.
                    val nick = data.myUserInfo?.nick
                    val parentContent = parentComment?.content ?: ""
                    if (nick.isNullOrEmpty()) {
                        commentFromContainer.visibility = View.GONE
                    } else {
                        commentFromContainer.visibility = View.VISIBLE
                        setBlack(commentFrom, "$nick: $parentContent", "$nick:")
                    }
                }
            }
            3 -> {
                commentFromContainer.visibility = View.GONE
            }
            5 -> commentFromContainer.visibility = View.GONE
            4 -> commentFromContainer.visibility = View.GONE
        }
        // The uin is read from the user chosen above, not from userInfo, so on like rows the
        // avatar opens the first liker's profile.
        val uin = user?.uin
        userIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent()
                intent.setClass(context, ProfileActivity::class.java)
                // The cast selects the Serializable overload of putExtra, which also accepts a
                // null uin.
                intent.putExtra("uin", uin as Serializable?)
                context.startActivity(intent)

                ReportManager.reportBizData("124", "1249876543210",
                        oper_obj_type = "2",
                        oper_obj_id = "20212",
                        obj_type = "2",
                        ex_oper = data.exOper,
                        biz_subid = "29",
                        ret_id = data.id ?: "",
                        sec_id = data.commentFrom?.id ?: "")
            }


        })

        // A deleted comment gives a toast. Otherwise commentFrom.url is URL-decoded with the
        // one-argument decode, which uses the platform default charset, and a null url becomes an
        // empty string first. This listener sends no report.
        comment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (data.isDeleted == 1) {
                    ToastUtil.show(context.applicationContext, context.getString(R.string.msg_comments_is_delete))
                } else {
                    HybridHelper.openHybridActivity(context, URLDecoder.decode(data.commentFrom?.url ?: ""))
                }
            }
        })

        cover.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only the types detail, origin, vote and video open anything, and they open
                // data.url rather than commentFrom.url. Any other type only reports the tap, and
                // the report is sent even after the deleted-post toast.
                when (data.commentFrom?.type) {
                    "detail"
                    , "origin"
                    , "vote"
                    , "video" -> {
                        if (data.commentFrom?.isDeleted != 1) {
                            HybridHelper.openHybridActivity(context, data.url)
                        } else {
                            ToastUtil.show(context, context.getString(R.string.msg_post_is_delete))
                        }
                    }
                }
                ReportManager.reportBizData("124", "1249876543210",
                        oper_obj_type = "2",
                        oper_obj_id = "20214",
                        obj_type = "2",
                        ex_oper = data.exOper,
                        biz_subid = "29",
                        ret_id = data.id ?: "",
                        sec_id = data.commentFrom?.id ?: "")
            }
        })
        // A deleted parent shows a toast and returns before the report, so this listener reports
        // only taps that open the page.
        commentFromContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val deleteComment = data.parents?.get(data.parentId)
                if (deleteComment?.isDeleted == 1) {
                    ToastUtil.show(context.applicationContext, context.getString(R.string.msg_comments_is_delete))
                    return
                }
                HybridHelper.openHybridActivity(context, data.url)
                ReportManager.reportBizData("124", "1249876543210",
                        oper_obj_type = "2",
                        oper_obj_id = "20213",
                        obj_type = "2",
                        ex_oper = data.exOper,
                        biz_subid = "29",
                        ret_id = data.id ?: "",
                        sec_id = data.commentFrom?.id ?: "")
            }
        })

        // The exposure report runs at the end of every bind, so it repeats whenever the holder is
        // rebound.
        ReportManager.reportBizData("124", "1249876543210",
                oper_obj_type = "3",
                oper_obj_id = "30035",
                obj_type = "2",
                ex_oper = data.exOper,
                ret_id = data.id ?: "",
                sec_id = data.commentFrom?.id ?: "")

    }

    /**
     * Keeps at most the first two likers: a list of five is cut to entries 0 and 1. The cut clears
     * and refills data.likeUserList itself, so the stored data changes and later binds see only
     * two entries. Lists of one or two are used as they are, and a null list adds no names,
     * leaving only the suffix in the title.
     */
    private fun getUserNicks(userInfos: ArrayList<UserNameView.UserInfo2>, data: InteractData) {
        var likeUserList: ArrayList<STUserInfo>? = data.likeUserList
        val rule = ArrayList<STUserInfo>()
        if (likeUserList != null && likeUserList.size > 2) {
            rule.add(likeUserList[0])
            rule.add(likeUserList[1])
            likeUserList.clear() //记得都清掉
            likeUserList.addAll(rule)
        }
        if (likeUserList != null) {
            for (user in likeUserList) {
                userInfos.add(UserNameView.UserInfo2(user.nick, user.medal_info?.medal_lv_img, user.medal_info?.medal_detail_url
                        , FeedDataConverter.formatUin(user.uin)))
                user.medal_info?.let {
                    if (it.medal_detail_url.isNullOrBlank().not()) {
                        ReportManager.reportBizData("124", oper_obj_type = "3", oper_obj_id = "30306", sec_id = it.medal_lv_id.toString(), ext1 = "评论")
                    }
                }
            }
        }
    }

    //设置加粗
    private fun setBound(tv: TextView, content: CharSequence, userNames: CharSequence) {
        // Bolds the first occurrence of userNames in content; for content "AB·x" and names "AB",
        // characters 0 to 1 are bolded. Empty names, or names not found, leave the text plain.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the bold span.
        if (userNames.isNotEmpty() && content.contains(userNames)) { //统一切成2段，加粗前面部分
            val colorStart = content.indexOf(userNames.toString())
            val spannable = SpannableStringBuilder(content)
            spannable.setSpan(StyleSpan(Typeface.BOLD), colorStart, colorStart + userNames.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text = spannable
        } else {
            tv.text = content
        }
    }

    //设置加深
    private fun setBlack(tv: TextView, content: String, userNames: String) {
        // For content "Ann: hi" and userNames "Ann:", colorStart is 0 and characters 0 to 3 turn
        // black. The rest keeps the TextView's own colour.
        if (userNames.isNotEmpty() && content.contains(userNames)) { //切成2段，黑色部分为userNames
            val colorStart = content.indexOf(userNames)

            val spannable = SpannableStringBuilder(content)

            spannable.setSpan(ForegroundColorSpan(Color.BLACK), colorStart, colorStart + userNames.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text = spannable
        } else {
            tv.text = content
        }
    }

    private fun isComment(dataType: Int): Boolean {
        return dataType == 1 || dataType == 4 || dataType == 5
    }

    /**
     * Matches a bracketed tag that starts with a slash, such as [/abc], with no brackets or line
     * breaks inside.
     */
    val regex: String = "\\[/[^\\[\\]\\n]*\\]"

    companion object {
        /**
         * A companion-object var, so one value is shared by every InteractItemBuilder instance for
         * the life of the process.
         */
        var unReadSeq: Long = 0
    }
}
