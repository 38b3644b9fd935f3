package com.tencent.dorlevel.av.business.tvkpay

import com.tencent.dorlevel.av.business.VideoBusinessHandler

/**
 * The ids the TVK pay page needs for the video being played: the cover (album) id and the video id.
 */
interface TvkPayBusiness : VideoBusinessHandler {
    fun getCid(): String

    fun getVid(): String
}
