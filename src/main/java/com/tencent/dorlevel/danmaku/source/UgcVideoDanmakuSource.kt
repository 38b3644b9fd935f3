package com.tencent.dorlevel.danmaku.source

import com.tencent.dorlevel.wns.ServiceConstant

/**
 * Danmaku of the videos of user posts (UGC), read and posted with the video danmaku commands.
 */
class UgcVideoDanmakuSource : BaseVideoDanmakuSource() {

    override fun getQueryDanmakuCmd(): String = ServiceConstant.CMD_QUERY_VIDEO_DANMAKU

    override fun getPostDanmakuCmd(): String = ServiceConstant.CMD_POST_VIDEO_DANMAKU

    override fun getComplainTargetType(): String = "video"
}
