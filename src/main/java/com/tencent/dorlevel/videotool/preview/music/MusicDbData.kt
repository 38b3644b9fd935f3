package com.tencent.dorlevel.videotool.preview.music

/**
 * One recently used track of the video tool (table MUSIC_DB_DATA of video_tool.db): its music id, name,
 * singer, cover, downloaded file, length, whether it is a local file, and when it was last used.
 */
class MusicDbData(var id: Long? = null, var musicId: String = "", var name: String = "", var singer: String = "",
                  var cover: String? = null, var path: String = "", var duration: Long = 0L, var isLocal: Boolean = false,
                  var lastModified: Long = 0L)
