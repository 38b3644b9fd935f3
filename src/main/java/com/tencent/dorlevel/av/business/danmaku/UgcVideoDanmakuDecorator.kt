/*
 * Adapts the base UGC danmaku decorator: one lazily built config is returned on every request, the
 * open flag is read from the config class, and the exam type is 3.
 */
package com.tencent.dorlevel.av.business.danmaku

import com.tencent.dorlevel.av.business.ugc.BaseUgcVideoDanmakuDecorator
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.danmaku.config.BoodoUgcVideoDanmakuConfig
import com.tencent.dorlevel.view.data.PostData

class UgcVideoDanmakuDecorator : BaseUgcVideoDanmakuDecorator() {

    private val config by lazy {
        BoodoUgcVideoDanmakuConfig()
    }

    override fun onUgcVideoInfoSet(postData: PostData) {
        // The base handling runs first, then the manager is tagged with report id "301" and with
        // the post's vid as its work id.
        super.onUgcVideoInfoSet(postData)
        danmakuManager.apply {
            reportFourthId = "301"
            workId = postData.vid
        }
    }

    override fun getDanmakuConfig(): BoodoDanmakuConfig {
        return config
    }

    override fun isDanmakuOpen(): Boolean {
        return BoodoUgcVideoDanmakuConfig.isDanmakuOpen()
    }

    override fun getExamType(): Int {
        return 3
    }
}
