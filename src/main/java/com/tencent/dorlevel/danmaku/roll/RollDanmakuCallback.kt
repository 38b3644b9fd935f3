/*
 * Gives roll danmaku code the host's current post, topic name and index.
 */
package com.tencent.dorlevel.danmaku.roll

import com.tencent.dorlevel.view.data.PostData

interface RollDanmakuCallback {

    fun getCurrentPost(): PostData?
    fun getCurrentTopicName(): String
    fun getCurrentPostIndex(): Int

}
