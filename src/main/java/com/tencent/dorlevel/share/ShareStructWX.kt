package com.tencent.dorlevel.share

import com.tencent.dorlevel.account.core.WXMessageCallback

/**
 * What ShareWX shares to WeChat: shareType (a ShareStruct.SHARE_TO_* value) picks the kind, scene
 * the target (0 a chat, 1 the timeline), imageUrl the picture or thumbnail.
 */
open class ShareStructWX {
    open var shareType: Int = ShareStruct.SHARE_TO_TYPE_DEFAULT
    var imageUrl: String? = null
    var scene: Int = 0
    var shareListener: WXMessageCallback? = null

    /** The callback that WXAccountManager hands the share result to. */
    fun getShareCallback(): WXMessageCallback? = shareListener
}
