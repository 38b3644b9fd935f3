package com.tencent.dorlevel.danmaku.source

/**
 * One danmaku query: the work (comic or video) and its section, the point within the section
 * (a picture id for comics, a server offset in seconds for videos) and, for comics, how many
 * danmaku one page holds (0: no further pages are pulled).
 */
class DanmakuQueryReq(
        val comicId: String,
        val sectionId: String,
        val picId: String,
        val num: Int = 0
)
