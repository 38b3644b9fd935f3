/*
 * Opens the post's detail page in a hybrid screen with the target comment passed as a parameter,
 * then sends a tracking event for the jump.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.FollowCommentData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.AvoidRepeatClickListener

class CommentJumpClickListener (
    private val context: Context,
    private val data: PostData,
    private val commentData: FollowCommentData,
    private val reportSource: String) : AvoidRepeatClickListener() {

    override fun onViewClick(v: View?) {
        // The params string is built as the jumptocommentid key followed by the comment id, so an
        // id of 42 gives jumptocommentid=42.
        HybridHelper.openHybridActivity(
            context,
            data.detailUrl,
            params = StringBuilder().let { it.append("jumptocommentid=")
                    .append(commentData.commentId) }.toString())
        // The report source goes into position, the comment's report position as text goes into
        // sourceId, and the comment's source id goes into toUin.
        ReportManager2.reportEvent(
            pageId = "",
            position = reportSource,
            preTabId = "",
            prePageId = "",
            sourceId = commentData.reportPosition.toString(),
            objType = data.postType.toString(),
            secondId = data.reportSecondId,
            toUin = commentData.sourceId)
    }
}
