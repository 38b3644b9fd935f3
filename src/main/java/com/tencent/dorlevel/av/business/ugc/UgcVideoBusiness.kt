/*
 * Extends the video danmaku business with setters for a UI listener and a post, and a getter for a
 * nullable post.
 */
package com.tencent.dorlevel.av.business.ugc

import com.tencent.dorlevel.av.business.VideoDanmakuBusiness
import com.tencent.dorlevel.view.data.PostData

interface UgcVideoBusiness : VideoDanmakuBusiness {

    fun setOnVideoUIListener(listener: OnVideoUIListener)

    fun setUgcVideoInfo(postData: PostData)

    fun getUgcPostData(): PostData?
}
