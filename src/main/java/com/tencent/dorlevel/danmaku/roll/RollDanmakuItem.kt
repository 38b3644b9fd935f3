/*
 * Holds one rolling danmaku comment: id, text, avatar URL, flag, source detail, and a mutable
 * exposure marker.
 */
package com.tencent.dorlevel.danmaku.roll

import com.tencent.dorlevel.wns.protocols.comic_center.STCommentFromDetail

class RollDanmakuItem constructor(val commentId: String, val content: CharSequence, val headUrl: String, val vFlag: Boolean, val commentFrom: STCommentFromDetail) {
    var shouldExposure: Boolean = true
}
