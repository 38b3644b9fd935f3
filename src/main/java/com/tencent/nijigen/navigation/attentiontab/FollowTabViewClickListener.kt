/*
 * Turns taps, exposures and tag clicks in the follow tab's feed into page navigation, like and
 * follow requests, and analytics reports. onViewClick switches on the clicked view's id, checks
 * the row data's type and often the login state, then opens a page or sends a network request with
 * a callback, and files business and algorithm reports. State is shared through the owning
 * FollowTabFragment: its activity, its RecyclerView, a cached adapter for the horizontal
 * recommendation row and a list of users to recheck after login. onViewShown queues exposure
 * records, and onLabelClick opens a tag's link.
 */
package com.tencent.nijigen.navigation.attentiontab

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseActivity
import com.tencent.nijigen.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.webbundle.WebBundleManager
import com.tencent.nijigen.im.ChatListActivity
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.msgCenter.interact.InteractActivity
import com.tencent.dorlevel.msgCenter.notice.NoticeListActivity
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.nijigen.navigation.recommend.RecommendClickUtil
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.utils.extensions.toLongOrDefault
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.FollowTabRecommendItemData
import com.tencent.dorlevel.view.data.MsgEntranceData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.RecommendKOLData
import com.tencent.dorlevel.wns.protocols.toJson

/**
 * Keeps no state of its own; everything it reads or changes lives on the fragment passed in, and
 * each navigation needs that fragment to still have an activity.
 */
class FollowTabViewClickListener(private val fragment: FollowTabFragment) : OnViewClickListener {

    /**
     * Callers pass true only from the video view and false from the post cell and text-content
     * areas; when the fragment has no activity neither path does anything.
     */
    fun getIntoDetailOrImmersivePage(data: PostData, position: Int, jumpInImmersive: Boolean) {
        //视频要走沉浸详情页
        if (jumpInImmersive) {
            fragment.activity?.let {
                // The fragment's root view and the post's algorithm info go along to the immersive
                // page, and the report that follows reuses the same position.
                ImmersiveVideoActivity.openImmersiveVideoActivity(it, data, "118", fragment.view, algorithmInfo = data.algorithmInfo)
                ImmersiveVideoActivity.report(data, "118", position)
            }
            // Returning here keeps a video tap from also opening the normal detail page below.
            return
        }
        //图文类需要走普通详情页
        fragment.activity?.let {
            // The final false differs from the comment-area tap, which passes true to the same
            // method.
            fragment.gotoPostDetailPage(data, it, position, false)
        }
    }

    /**
     * Every branch keys on v.id, so a view id missing from the when falls through to the task
     * helper at the end.
     */
    override fun onViewClick(v: View, data: BaseData, position: Int) {
        // A detached fragment ends the call here, so no navigation and no report happens for that
        // tap.
        val actContext = fragment.activity ?: return
        LogUtil.d("FollowTabFragmentonViewClick","v: $v data: $data")

        // The owner id is set before the when, so any report made inside these five branches sees
        // it; the video view and other ids leave it unchanged.
        if (listOf(R.id.comments, R.id.layout_item_post, R.id.cover, R.id.name, R.id.brief).contains(v.id)) {
            ReportSession.obj_ownerId = "118"
        }
        // pos is parsed from the data's reportPosition string with 0 as the default, e.g. "7"
        // gives 7; the raw adapter position is kept separately for the like, follow and removal
        // calls.
        val pos = data.reportPosition.toIntOrDefault(0)
        when (v.id) {
            /** 点击评论区: 进入详情页 */
            R.id.comments -> {
                // Unlike most branches this one checks no data type, so any BaseData is reported
                // and handed to the detail page, with true as the last flag.
                RecommendUtil.reportBizData(
                        105, data, "118",
                        "关注", position = pos
                )
                fragment.reportAlgorithmAction(112, data)
                fragment.gotoPostDetailPage(data, actContext, pos, true)
            }
            /** 点击动态cover、昵称、文案: 进入用户个人资料页 */
            R.id.name, R.id.brief, R.id.cover -> {
                // Taps on these views do nothing, not even a report, when the row is not a
                // PostData.
                if (data is PostData) {
                    fragment.activity?.let { ProfileActivity.openProfileActivity(it, data.postAuthor.uin) }
                    RecommendUtil.reportBizData(
                            102, data, "118",
                            "关注", position = pos
                    )
                    fragment.reportAlgorithmAction(102, data)
                }
            }
            /** 点击美图: 进入沉浸详情页 */
            R.id.post_video_view -> {
                (data as? PostData)?.let { getIntoDetailOrImmersivePage(it, pos, true) }
            }
            /** 点击动态cell: 进入详情页 */
            R.id.layout_item_post -> {
                if (data is PostData) {
                    getIntoDetailOrImmersivePage(data, pos, false)
                }
            }
            /** 点赞 */
            R.id.prise -> {
                if (data is PostData) {
                    fragment.activity?.let {
                        // login is called before the check below, and the like request is only
                        // sent when isLogin is true at that point.
                        AccountUtil.login(it)
                    }
                    if (AccountUtil.isLogin()) {
                        (v as? TextView)?.isClickable = false
                        // The like image travels in the view's tag; if the tag holds anything
                        // else, null goes to the callback instead.
                        val prisePic = v.tag as? SimpleDraweeView
                        // The same hasPrise test picks both the report code and, below, whether
                        // action 2 with the cancel callback or action 1 with the like callback is
                        // sent.
                        val reportInfo = NativeTabNetworkUtil.createReportInfo("118", if (data.hasPrise == 1) "40042" else "40037")
                        if (data.hasPrise == 1) {//1表示已赞
                            fragment.reportAlgorithmAction(111, data)
                            NativeTabNetworkUtil.like(data.postId, 2, reportInfo, data.reportRetId, data.reportObjType, data.reportToUin, FollowTabLikeCancelCallback(data, v, prisePic, pos))
                        } else {
                            fragment.reportAlgorithmAction(110, data)
                            NativeTabNetworkUtil.like(data.postId, 1, reportInfo, data.reportRetId, data.reportObjType, data.reportToUin, FollowTabLikeCallback(data, v, prisePic, pos))
                        }
                    }
                }
            }
            /** 登录 */
            R.id.login_view_container -> {
                // This report is sent before the login dialog, for every tap on the container.
                ReportManager.reportBizData(locator = "118", eventType = "2", obj_id = "29910")
                fragment.showLoginDialog(actContext)
            }
            /**互动消息*/
            R.id.interact_item -> {
                if (AccountUtil.isLogin()) {
                    fragment.activity?.let {
                        // Unread counts are checked in a fixed order, likes first, then comments,
                        // then fans; e.g. 0 likes, 2 comments and 5 fans opens "comment", and all
                        // zero opens "like".
                        val interactActionDefault = if (FollowTabConfig.unReadAgree > 0) {//点赞
                            "like"
                        } else if (FollowTabConfig.unReadComment > 0) {//评论
                            "comment"
                        } else if (FollowTabConfig.unReadFans > 0) {//粉丝
                            "fans"
                        } else {//默认
                            "like"
                        }

                        InteractActivity.openInteract(it, interactActionDefault)
                    }
                    (data as? MsgEntranceData)?.apply {
                        // f_str1 is "1" when unread messages exist and "2" otherwise, with the
                        // count itself in reserves5; the report is only sent for logged-in users.
                        ReportManager.reportBizData(
                            locator = "118",
                            eventType = "2",
                            obj_id = "29633",
                            f_str1 = if (interactUnReadNum > 0) "1" else "2",
                            reserves5 = interactUnReadNum.toInt()
                        )
                    }
                } else {
                    fragment.showLoginDialog(actContext)
                }
            }

            /**通知消息*/
            R.id.notice_item -> {
                // Unlike the interact and chat entries, the notice list opens without a login
                // check.
                fragment.activity?.let {
                    NoticeListActivity.openNoticeList(it)
                }
                (data as? MsgEntranceData)?.apply {
                    ReportManager.reportBizData(
                        locator = "118",
                        eventType = "2",
                        obj_id = "29635",
                        f_str1 = if (noticeUnReadNum > 0) "1" else "2",
                        reserves5 = noticeUnReadNum.toInt()
                    )
                }
            }

            /**聊天消息*/
            R.id.chat_item -> {
                // When logged out, only the login dialog is shown and no report is sent.
                if (AccountUtil.isLogin()) {
                    fragment.activity?.let { ChatListActivity.openChatList(it) }
                    (data as? MsgEntranceData)?.apply {
                        ReportManager.reportBizData(
                            locator = "118",
                            eventType = "2",
                            obj_id = "29634",
                            f_str1 = if (chatUnReadNum > 0) "1" else "2",
                            reserves5 = chatUnReadNum.toInt()
                        )
                    }
                } else {
                    fragment.showLoginDialog(actContext)
                }
            }
            /** 横向KOL玩家跳转个人页*/
            R.id.horizontal_kol_recommend_item_layout -> {
                if (data is RecommendKOLData) {
                    fragment.activity?.let {
                        if (data.uin.isEmpty()) {
                            LogUtil.d("FollowTabFragment", "uin is isEmpty")
                            // This return leaves onViewClick itself, so the report below is
                            // skipped for an empty uin, while a missing activity only skips the
                            // profile jump.
                            return
                        }
                        ProfileActivity.openProfileActivity(it, data.uin.toLongOrDefault())
                    }
                    ReportManager.reportBizData(
                        "118",
                        eventType = "2",
                        obj_id = "20453",
                        r2 = "6",
                        obj_type = "6",
                        ret_id = data.reportToUin,
                        f_str2 = "关注feeds间推荐模块"
                    )
                }
            }
            /** 头部玩家跳转链接 */
            R.id.kol_post_layout_first, R.id.kol_post_layout_second, R.id.kol_post_layout_third -> {
                if (data is RecommendKOLData) {
                    // The three header slots map to list indexes 0 to 2; e.g. the second slot
                    // reads recommendList[1] and reports vid "2".
                    val index = when (v.id) {
                        R.id.kol_post_layout_first -> 0
                        R.id.kol_post_layout_second -> 1
                        R.id.kol_post_layout_third -> 2
                        else -> 0
                    }
                    // The element is cast without a check, and the list must have at least index +
                    // 1 entries.
                    val emcee = data.recommendList[index] as FollowTabRecommendItemData
                    //页面跳转功能
                    HybridHelper.openHybridActivity(actContext, emcee.jumpUrl)
                    ReportManager.reportBizData(
                        "118",
                        res_location = pos.toString(),
                        eventType = "2",
                        obj_id = "200274",
                        vid = (index + 1).toString(),
                        obj_type = (data.recommendList[index] as FollowTabRecommendItemData).postType.toString(),
                        to_uin = data.uin
                    )
                }
            }
            /** 点击头部玩家: 进入个人页 */
            R.id.post_header -> {
                (data as? RecommendKOLData)?.let {
                    ProfileActivity.openProfileActivity(actContext, it.uin.toLongOrDefault())
                    ReportManager.reportBizData(
                        "118",
                        res_location = pos.toString(),
                        eventType = "2",
                        obj_id = "200272",
                        to_uin = it.uin
                    )
                }
            }
            /** 关注KOL 头部区域 */
            R.id.follow_kol_recommend_follow -> {
                if (AccountUtil.isLogin()) {
                    // findViewById on v with v's own id returns v itself when it carries that id,
                    // so tabText is the tapped button when it is a TextView.
                    val tabText = v.findViewById<TextView>(R.id.follow_kol_recommend_follow)
                    if (data is RecommendKOLData) {
                        //关注按钮的点击

                        val follow = data.followStatus == 0 //当前是否未关注
                        val beFollowUin: Long = data.uin.toLongOrDefault()
                        val reportInfo = NativeTabNetworkUtil.createReportInfo(
                            "118",
                            if (data.followStatus == 0) "40039" else "40043"
                        )
                        fragment.activity?.let {
                            NativeTabNetworkUtil.follow(
                                it, -1, if (follow) 1 else 0, beFollowUin, data.reportRetId,
                                data.reportObjType, reportInfo, FollowTabKolFollowCallback(this, if (follow) 1 else 0, data, reportInfo, tabText, actContext, position)
                            )
                        }
                        //上报关注按钮的点击
                        ReportManager.reportBizData("118", eventType = "2", obj_id = "20438",
                                r2 = if (data.followStatus == 0) "15" else "16",
                                obj_type = "6", ret_id = data.reportToUin, //当前被关注人的uin
                                r1 = if (data.followStatus == 0) "1" else "2",
                                f_str2 = "关注feeds间推荐模块")
                    }
                } else {
                    fragment.showLoginDialog(actContext)
                }
            }
            /** 关注KOL 底部区域 */
            R.id.follow_wrapper -> {
                // Whatever the login state or data type, the report with obj_id 20436 after this
                // if/else is sent for every tap here.
                if (AccountUtil.isLogin()) {
                    if (data is RecommendKOLData) {
                        // This report and the follow request use followStatus as read before the
                        // request, so f_str1 and r2 describe the state prior to the tap.
                        ReportManager.reportBizData(
                            "118",
                            eventType = "2",
                            obj_id = "29915",
                            f_str1 = if (data.followStatus == 0) "1" else "2", //是否为关注
                            r2 = if (data.followStatus == 0) "15" else "16",
                            to_uin = data.uin
                        )
                        val follow = data.followStatus == 0 //当前是否未关注
                        val beFollowUin: Long = data.uin.toLongOrDefault()
                        val reportInfo = NativeTabNetworkUtil.createReportInfo(
                            "118",
                            if (data.followStatus == 0) "40039" else "40043"
                        )
                        fragment.activity?.let {
                            NativeTabNetworkUtil.follow(
                                it, -1, if (follow) 1 else 0, beFollowUin, data.reportRetId,
                                data.reportObjType, reportInfo, FollowTabKolUnfollowCallback()
                            )
                        }
                    }
                } else {
                    if (data is RecommendKOLData) {
                        //关注页的点击操作
                        ReportManager.reportBizData(
                            "118",
                            eventType = "2",
                            obj_id = "29912",
                            r2 = "15",
                            to_uin = data.uin
                        )
                        // Nothing checks for duplicates, so tapping several times while logged out
                        // adds the same data again; the add happens before the dialog opens.
                        fragment.cacheFollowUserList.add(data) // 存入登录后需要查询关注状态的用户列表
                    }
                    fragment.showLoginDialog(actContext)
                }
                //上报关注按钮的点击
                ReportManager.reportBizData(
                    "118",
                    eventType = "2",
                    obj_id = "20436",
                    ret_id = data.reportToUin,
                    r1 = "1",
                    f_str2 = "关注为空推荐达人"
                )
            }
            /** 点击关闭KOL 屏幕上方的水平区域的推荐数据 */
            R.id.follow_kol_recommend_shield_iv -> {
                if (data is RecommendKOLData) {
                    // The row's inner adapter is looked up once and cached on the fragment, only
                    // when it is not cached yet and a row position (not -1) was recorded.
                    if (fragment.mHorizontalKOLRecommendItemAdapter == null && -1 != fragment.mHorizontalKOLRecommendItemPosition) {
                        //获取屏蔽的Item
                        val viewHolderForAdapterPosition = fragment.mFollowRV.findViewHolderForAdapterPosition(fragment.mHorizontalKOLRecommendItemPosition)
                        val item = viewHolderForAdapterPosition?.itemView?.findViewById<RecyclerView>(R.id.inner_rv)
                        if (item != null) {
                            fragment.mHorizontalKOLRecommendItemAdapter = item.adapter as? BaseAdapter
                        }
                    }
                    // The raw click position is used for removal, not the parsed report position.
                    fragment.mHorizontalKOLRecommendItemAdapter?.let { mHorizontalKOLRecommendItemAdapter: BaseAdapter ->
                        mHorizontalKOLRecommendItemAdapter.removeAdapterDataItem(position, data)
                    }
                }
                ReportManager.reportBizData(
                    "118",
                    eventType = "2",
                    obj_id = "20439",
                    to_uin = data.reportToUin,
                    f_str2 = "关注feeds间推荐模块"
                )
            }
            /** 点击登录、关注区域*/
            R.id.avatar_layout, R.id.find_friends -> {
                // The empty-string fallback only applies if qqFriend turns null between the check
                // and this read.
                if (data is RecommendKOLData && data.qqFriend != null) {
                    ReportManager.reportBizData(
                        locator = "118",
                        eventType = "2",
                        obj_id = "29930",
                        f_str2 = "关注feeds间推荐模块"
                    )
                    HybridHelper.openHybridActivity(actContext, data.qqFriend?.qqFriendJumpUrl ?: "")
                }
            }
            /**
             * 点击 横向推荐次级界面
             * */
            R.id.layout_follow_tab_text_content -> {
                if (data is PostData) {
                    getIntoDetailOrImmersivePage(data, pos, false)
                    // This report uses the data's page id and raw reportPosition string rather
                    // than the fixed locator and parsed pos used elsewhere.
                    ReportManager.reportBizData(data.page_Id, res_location = data.reportPosition,
                        eventType = "2", obj_id = "200276",
                        obj_type = data.postType.toString(),
                        to_uin = data.postAuthor.uin.toString()
                    )
                }
            }
            /** 图片点击 */
            R.id.post_img_left, R.id.post_img_middle, R.id.post_img_right -> {
                if (data is PostData) {
                    // Post type 1 reports action 106, type 4 reports 108, and any other type still
                    // reports, with -1.
                    val action = when (data.postType) {
                        1 -> 106
                        4 -> 108
                        else -> -1
                    }
                    fragment.reportAlgorithmAction(action, data)
                }

            }
            /**
             * 底部音频阅读模式播放事件
             */
            R.id.post_audio_view -> {
                // Runs for any data type and uses the raw adapter position with action 108.
                RecommendClickUtil.algorithmActionReport(data, position, 108)
            }
            /** 点击任务上报 */
            else -> {
                // Any id not matched above goes to the fragment's task helper with the same view
                // and data.
                fragment.taskItemHelper.onViewClick(v, data)
            }
        }
    }

    /**
     * Only RecommendKOLData and PostData produce records; for other data, including null, the call
     * does nothing, and res_location comes from reportPosition rather than the position argument.
     */
    override fun onViewShown(id: String, position: Int, feedType: Int, data: BaseData?) {
        if (data is RecommendKOLData) {
            val bizReportData = BizReportData()
            bizReportData.page_id = "118"
            bizReportData.oper_obj_type = "3"
            bizReportData.oper_obj_id = "30604"
            bizReportData.res_location = data.reportPosition.toIntOrDefault(0).toString()
            bizReportData.to_uin = data.uin
            // The user's uin fills both to_uin and ret_id for this exposure.
            bizReportData.ret_id = data.uin
            ExposureReportUtils.addReportData(bizReportData)
        }
        (data as? PostData)?.apply {
            // Posts without comments skip this exposure record but still get the algorithm report
            // below.
            if (this.commentList.isNotEmpty()) {
                val bizReportData = BizReportData()
                bizReportData.page_id = "118"
                bizReportData.oper_obj_type = "3"
                bizReportData.ret_id = this.reportRetId
                bizReportData.oper_obj_id = "30605"
                bizReportData.res_location = this.reportPosition.toIntOrDefault(0).toString()
                bizReportData.obj_type = this.postType.toString()
                bizReportData.to_uin = this.postAuthor.uin.toString()
                ExposureReportUtils.addReportData(bizReportData)
            }
            // Action 1 is reported for each shown PostData, once per call.
            fragment.reportAlgorithmAction(1, this)
        }
    }

    override fun onLabelClick(v: View, jumpUrl: String, tag: PostData.TagItem, data: BaseData, position: Int) {
        // An empty jumpUrl ends the call with no navigation and no reports.
        if (jumpUrl.isNotEmpty()) {
            // When the fragment's context is a BaseActivity, the web-bundle path is taken with the
            // tag serialized to JSON; otherwise the hybrid page opens from the tapped view's
            // context.
            if (this.fragment.context is BaseActivity) {
                WebBundleManager.openWebViewWithWebBundle(this.fragment.context as BaseActivity, jumpUrl, tag.toJson(), "118")
            } else {
                HybridHelper.openHybridActivity(v.context, jumpUrl)
            }
            // The tag's name goes into r1 so the report identifies which label was tapped.
            ReportManager.reportBizData(
                locator = "118",
                res_location = data.reportPosition,
                eventType = "2",
                obj_id = "20022",
                vid = data.sourceId,
                r2 = "4",
                obj_type = data.reportObjType,
                ret_id = data.reportRetId,
                r1 = tag.name,
                oper_obj_id2 = data.reportFourthId,
                to_uin = data.reportToUin,
                f_str3 = RecommendUtil.getRecommendTabExt2(data)
            )
            // The algorithm report follows the business report and only runs when a link was
            // opened.
            fragment.reportAlgorithmAction(109, data)
        }
    }
}
