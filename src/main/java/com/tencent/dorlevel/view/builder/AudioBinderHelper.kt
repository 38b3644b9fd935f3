package com.tencent.dorlevel.view.builder

import com.tencent.dorlevel.av.audio.HaveExtraInfo
import com.tencent.dorlevel.view.data.PostData

/**
 * Hands an audio view the post it plays, as the post item builders do: the float ball opened from
 * the view reads the post's detail page, page ids and author from these extras.
 */
object AudioBinderHelper {
    fun bindAudio(view: HaveExtraInfo, data: PostData) {
        view.setExtraInfo("detailUrl", data.detailURL)
        view.setExtraInfo("pageId", data.page_Id)
        view.setExtraInfo("subPageId", "1")
        view.setExtraInfo("uin", data.postAuthor.uin.toString())
    }
}
