package com.tencent.dorlevel.danmaku.source

import android.graphics.PointF
import com.tencent.dorlevel.danmaku.DanmakuType

/**
 * One danmaku to post: where it goes (work, section, and the point within the section: a picture
 * id for comics, a server offset in seconds for videos), its text and its colour ("#rrggbb"),
 * and for videos how it moves (position: where a custom-position danmaku was put, as fractions).
 */
class DanmakuPostReq(
        val comicId: String,
        val sectionId: String,
        val picId: String,
        val content: String,
        val frontColor: String,
        val positionType: DanmakuType = DanmakuType.TYPE_SCROLL_RL,
        val position: PointF? = null
)
