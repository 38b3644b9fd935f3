package com.tencent.dorlevel.immersivevideo.source

import com.tencent.dorlevel.list.source.BaseFeedReq

/**
 * 基础沉浸式视频数据请求参数
 **/
open class BaseImmersiveReq : BaseFeedReq(9)
