package com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.list.behavior.channel.ValidExposureConfiguration
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.view.data.PostData

class PostItemExposureReportBehavior : BaseFeedBehavior<PostData>() {

    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        findData<PostData>(viewHolder)?.let {
            ReportSession.setObj_ownerId(this.channelModel.pageId)
            RecommendNavigator.reportCardExposure(list.context, it.postId, getPosition(viewHolder), it.postItemType, it)
        }
    }

    override fun onValidExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        findData<PostData>(viewHolder)?.let {
            if (ValidExposureConfiguration.isNeedValidExposureFrom(it)) {
                RecommendNavigator.reportCardExposure(list.context, it.postId, getPosition(viewHolder), it.postItemType, it, 204)
            }
        }
    }
}
