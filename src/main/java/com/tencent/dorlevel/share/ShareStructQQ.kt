package com.tencent.dorlevel.share

import com.tencent.tauth.IUiListener

/**
 * What ShareQQ shares to QQ or Qzone; shareType (a ShareStruct.SHARE_TO_* value) picks the kind.
 */
open class ShareStructQQ : ShareStruct() {
    var shareListener: IUiListener? = null
}

/** A web page: title, summary, link and thumbnail URL. */
class DefaultShareStructQQ : ShareStructQQ() {
    var title: String? = null
    var summary: String? = null
    var targetUrl: String? = null
    var imageUrl: String? = null
}

/** A picture on the device; ext is the SDK's cflag (1 opens Qzone). */
class LocalImageShareStructQQ : ShareStructQQ() {
    var localImageUrl: String? = null
    var ext: Int = 0
}
