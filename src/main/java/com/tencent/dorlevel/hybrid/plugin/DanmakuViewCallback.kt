/*
 * Serves as the RollDanmakuView.Callback for the plugin. It reports each item exposure, and when
 * the view asks for more items it requests data for the current post id and feeds the result to
 * the plugin's rolling view.
 */
package com.tencent.dorlevel.hybrid.plugin

import com.tencent.dorlevel.danmaku.roll.RollDanmakuData
import com.tencent.dorlevel.danmaku.roll.RollDanmakuItem
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.widget.RollDanmakuView
import kotlin.jvm.internal.Ref

class DanmakuViewCallback(private val plugin: ComicUiApiPlugin, private val postId: Ref.ObjectRef<String>) : RollDanmakuView.Callback {
    override fun reportExposure(data: RollDanmakuItem) {
        val toUin = data.commentFrom.touin.toString()
        // Unlike the click report, luid here is commentFrom.id rather than the post id.
        val toId = data.commentFrom.id
        val commentId = data.commentId
        ReportManager.reportBizData(
                appId = "104",
                ownerUin = if (AccountUtil.uid.toString() == toUin) "1" else "2",
                operType = "3",
                preId = "30480",
                itemType = "1",
                luid = toId,
                itemId = commentId,
                beUserUin = toUin,
                d1 = "1"
        )
    }

    override fun needRequestMoreData() {
        // The rolling view is looked up when the data arrives, so if it is null by then the result
        // is dropped.
        RollDanmakuData.requestData(postId.element, { plugin.mRollDanmakuView?.setData(it) })
    }
}
