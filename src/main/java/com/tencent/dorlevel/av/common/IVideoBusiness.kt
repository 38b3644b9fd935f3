/*
 * Declares one capability: registering a VideoBusinessListener on a video business object.
 */
package com.tencent.dorlevel.av.common

import com.tencent.dorlevel.av.business.VideoBusinessListener

interface IVideoBusiness {
    fun addVideoBusinessListener(listener: VideoBusinessListener)
}
