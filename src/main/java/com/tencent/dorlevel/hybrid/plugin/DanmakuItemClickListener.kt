/*
 * Handles clicks on rolling danmaku items, with repeat clicks filtered by
 * AvoidRepeatClickListener. The clicked view's tag must be a RollDanmakuView.ItemHolder that
 * carries data, or nothing happens. From the item and the post id it builds a detail URL, opens
 * that URL in a hybrid activity and reports the click.
 */
package com.tencent.dorlevel.hybrid.plugin

import android.view.View
import com.tencent.hybrid.interfaces.IHybridView
import com.tencent.dorlevel.danmaku.roll.RollDanmakuData
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.widget.AvoidRepeatClickListener
import com.tencent.dorlevel.widget.RollDanmakuView
import kotlin.jvm.internal.Ref

/**
 * postId is read through its Ref on each click, so an id set after this listener is built is still
 * used.
 */
class DanmakuItemClickListener(private val postId: Ref.ObjectRef<String>, private val view: IHybridView) : AvoidRepeatClickListener() {
    override fun onViewClick(clickedView: View?) {
        val itemHolder = clickedView?.tag as? RollDanmakuView.ItemHolder
        itemHolder ?: return

        val rollDanmakuItem = itemHolder.data
        rollDanmakuItem ?: return

        val commentUrl = RollDanmakuData.getDetailUrl(rollDanmakuItem, postId.element,
                "post_detail_comment_detail")
        // An empty URL skips both opening the page and the report.
        if (commentUrl.isNotEmpty()) {
            HybridHelper.openHybridActivity(view.realContext, commentUrl)

            // ownerUin below is "1" when the logged-in uid as text equals this value, else "2".
            val toUin = rollDanmakuItem.commentFrom.touin.toString()
            val commentId = rollDanmakuItem.commentId
            ReportManager.reportBizData(
                    appId = "104",
                    ownerUin = if (AccountUtil.uid.toString() == toUin) "1" else "2",
                    operType = "2",
                    preId = "200071",
                    fType = "17",
                    itemType = "1",
                    luid = postId.element,
                    itemId = commentId,
                    beUserUin = toUin,
                    d1 = "1"
            )
        }
    }
}
