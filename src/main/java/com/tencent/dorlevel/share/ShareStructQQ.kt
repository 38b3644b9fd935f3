package com.tencent.dorlevel.share

import com.tencent.tauth.IUiListener

/**
 * What ShareQQ shares to QQ or Qzone; shareType (a ShareStruct.SHARE_TO_* value) picks the kind.
 * ShareQQ reads the kind as [type] and the listener as [listener].
 */
open class ShareStructQQ : ShareStruct() {
    var shareListener: IUiListener? = null

    var type: Int
        get() = shareType
        set(value) {
            shareType = value
        }

    val listener: IUiListener?
        get() = shareListener
}

/** A web page: title, summary, link and thumbnail URL; arkInfo the QQ card's ark JSON, if any. */
class DefaultShareStructQQ : ShareStructQQ() {
    var title: String? = null
    var summary: String? = null
    var targetUrl: String? = null
    var imageUrl: String? = null
    var arkInfo: String? = null
}

/** A picture on the device; ext is the SDK's cflag (1 opens Qzone). */
class LocalImageShareStructQQ : ShareStructQQ() {
    var localImageUrl: String? = null
    var ext: Int = 0

    val cflag: Int
        get() = ext
}

/** A mini program shared to Qzone (1005): its title, summary, picture and the mini program's app id, type and path. */
class MiniProgramShareStructQQ : ShareStructQQ() {
    var title: String? = null
    var summary: String? = null
    var imageUrl: String? = null
    var miniProgramAppId: String? = null
    var miniProgramType: String? = null
    var miniProgramPath: String? = null
}
