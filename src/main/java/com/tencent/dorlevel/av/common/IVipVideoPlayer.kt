package com.tencent.dorlevel.av.common

import com.tencent.dorlevel.av.controller.data.VideoUserInfo

/**
 * The signed-in user a video player plays for (paid videos depend on it).
 * setUserInfo takes effect on the next start; updateUserInfo applies it to the playing video.
 */
interface IVipVideoPlayer {

    fun setUserInfo(info: VideoUserInfo)

    fun updateUserInfo(info: VideoUserInfo)
}
