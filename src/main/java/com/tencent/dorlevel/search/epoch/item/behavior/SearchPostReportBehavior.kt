/*
 * Sends the reporting events for a post card in search results and handles the clicks that need
 * more than a report. Exposure sends a recommend navigation call, a follow exposure, a conditional
 * medal exposure and a general exposure report. Clicks are routed by view id to a cover open,
 * detail-click reports, a follow toggle with its report, a label report or a medal report. Page id
 * comes from the behaviour's pageId when it is set, otherwise from the post's page_Id. The channel
 * name comes from channelModel, or is empty when there is none.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.list.plugins.AccountHelper
import com.tencent.dorlevel.navigation.NativeFollowNetworkUtil
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.ReportParamFactory
import com.tencent.dorlevel.ReportHelper.ReportSender
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchPostViewHolder

class SearchPostReportBehavior : SearchReportBehavior<PostData>() {
    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Holders of any other type return here, so they produce no exposure events at all.
        val vh = viewHolder as? SearchPostViewHolder ?: return

        //普通贴曝光
        val data = vh.data2 as PostData
        // The post's reportPosition is converted with toIntOrDefault, so a non-numeric value is
        // sent as 0.
        RecommendNavigator.navigateToRecommend(false,
                1,
                data.reportPosition.toIntOrDefault(0),
                data.postId,
                data.postItemType,
                data.position,
                6806550,
                0L,
                data.itemState,
                data.algorithmInfo)

        reportFollowExpose(data)
        reportMedalExpose(data)

        val channelName = channelModel?.getChannelName() ?: ""
        // Video posts get a different sequence code and an empty qqReserves2. Other posts send the
        // holder's layoutPosition. numberReserves4 carries the account source tag only for item
        // view type 1006.
        report(channelId = channelName, pageId = pageId ?: data.page_Id,
                qqSeq = if (data.isVideoType()) "30092" else "30003",
                qqObjType = data.reportObjType,
                qqRetInfo = data.reportRetId,
                qqUin = data.reportToUin,
                numberReserves4 = if (vh.itemViewType == 1006) AccountHelper.getSourceTag() else "",
                qqReserves2 = if (data.isVideoType()) "" else vh.layoutPosition.toString()
        )
    }

    /**
     * 帖子卡片点击
     */
    override fun onItemViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        // Parent click handling runs before the detail-click reports.
        super.onItemViewClick(view, data, position, activity)
        reportGotoDetailClick(data)
    }

    override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        // This is the post's own position, not the adapter position. Only the follow branch uses
        // it, as qqReserves2.
        val qqReserves1 = data.position.toString()

        // There is no else branch, so ids that match nothing fall through to the tag check below.
        when (view.id) {
            // A cover click opens the item through RecommendNavigator with the fixed code 102 and
            // sends no report here.
            R.id.cover,//封面点击
            -> RecommendNavigator.onItemClick(data, position, 102)

            R.id.comments -> {
                reportGotoDetailClick(data) //评论区域
            }
            R.id.follow,//关注按钮
            R.id.follow_wrapper -> {
                onFollowClick(data, view, activity)
                // followStatus is read after onFollowClick has been called. A status of 0 selects
                // the first sequence code and numberReserves1 "1"; any other status selects
                // "20011" and "2".
                val qqSeq = if (data.author.followStatus == 0) "20010" else  "20011"
                val numberReserves1 = if (data.author.followStatus == 0) "1" else "2"
                report(qqSeq, "15",
                        qqObjType = data.reportObjType,
                        qqRetInfo = data.reportRetId,
                        qqUin = data.reportToUin,
                        qqReserves2 = qqReserves1,
                        numberReserves1 = numberReserves1)
            }
            R.id.tag_topic_type -> {
                onLabelClickReport(data)
            }
            R.id.iv_medal -> {
                reportMedalClick(data)
            }
        }
        // This check does not depend on the id match above. Any clicked view tagged with a TagItem
        // also sends the label report, on top of whatever its id branch sent.
        if (view.tag is PostData.TagItem) {
            onLabelClickReport(data)
        }
    }

    /**
     * Sends only the post's page_Id, the module id and the userInfo uin as the current key. None
     * of the tracking fields go with it.
     */
    private fun reportFollowExpose(data: PostData) {
        ReportSender.send(ReportManager2.instance,
                qqOpList = data.page_Id,
                qqOpName = "",
                qqOpType = "",
                reportModuleId = pageId ?: data.page_Id,
                qqCurKey = data.userInfo.uin.toString(),
                reportExtra = "")
    }

    private fun reportMedalClick(data: PostData) {
        ReportSender.send(ReportManager2.instance,
                qqOpList = data.page_Id,
                qqOpName = "",
                qqOpType = "",
                reportModuleId = pageId ?: data.page_Id,
                qqCurKey = data.userInfo.uin.toString(),
                reportExtra = "")
    }

    /**
     * Unlike the follow-exposure and medal-click reports, this one forwards the post's tracking
     * fields: position, object type, ret id, source id, fourth id, uploader and item state.
     */
    private fun reportMedalExpose(data: PostData) {
        if(data.author.uin != AccountUtil.getUid()) {
            //勋章曝光 账号id不能与用户id相同
            ReportSender.send(ReportManager2.instance,
                qqOpList = data.page_Id,
                rawReportId = data.reportPosition,
                qqOpName = "",
                qqOpType = "",
                reportObjType = data.reportObjType,
                reportRetId = data.reportRetId,
                rawTunnel = data.sourceId,
                reportStatus = data.reportFourthId,
                oriModuleId = data.reportToUin,
                reportTrack = data.itemState.toString(),
                reportExtra = ""
            )
        }
    }

    private fun reportGotoDetailClick(data: PostData) {
        // A detail click always sends two events in order. First comes a sequence report with
        // action "5", whose code depends on video type and which adds the position only for
        // non-video posts. Second comes a ReportSender event whose op list is derived from
        // dataFrom.
        val reportType = if (data.isVideoType()) "20271" else "20266"
        report(reportType, "5",
                data.reportObjType,
                data.reportRetId,
                data.reportToUin,
                qqReserves2 = if (data.isVideoType()) "" else data.position.toString(),
                pageId = pageId ?: data.page_Id)

        ReportSender.send(ReportManager2.instance,
                qqOpList = ReportParamFactory.getReportFourthId(data.dataFrom),
                qqCurKey = data.reportSecondId,
                reportModuleId = pageId ?: data.page_Id,
                reportObjType = data.reportObjType,
                reportRetId = data.reportRetId,
                reportStatus = data.dataFrom.toString(),
                oriModuleId = data.reportToUin,
                rawTunnel = data.sourceId,
                reportTrack = data.itemState.toString(),
                rawReportId = data.reportPosition,
                qqOpName = "",
                qqOpType = "",
                rawModuleId = "",
                reportExtra = "")

    }

    /**
     * 关注按钮点击
     */
    private fun onFollowClick(data: PostData, view: View, activity: Activity) {
        // findViewById checks the view itself and its descendants. A click on follow or on a
        // follow_wrapper containing it finds the button, and any other view returns without
        // following.
        val followBtn = view.findViewById<Button>(R.id.follow) ?: return

        //current not follow
        NativeFollowNetworkUtil.follow(
                activity, if (data.author.followStatus == 0) 1 else 0,
                data, followBtn, data.reportRetId,
                data.reportObjType, 8)
    }

    /**
     * The current key here is the channel name, which is empty when there is no channelModel,
     * rather than a user id.
     */
    private fun onLabelClickReport(data: PostData) {
        ReportSender.send(ReportManager2.instance,
                qqOpList = ReportParamFactory.getReportFourthId(data.dataFrom),
                reportObjType = data.reportObjType,
                reportRetId = data.reportRetId,
                qqCurKey = channelModel?.getChannelName() ?: "",
                oriModuleId = data.reportToUin,
                rawTunnel = data.sourceId,
                reportTrack = data.itemState.toString(),
                rawReportId = data.reportPosition,
                qqOpName = "",
                qqOpType = "",
                rawModuleId = "",
                reportStatus = "",
                reportExtra = "")
    }
}
