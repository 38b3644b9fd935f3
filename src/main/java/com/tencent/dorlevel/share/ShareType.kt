package com.tencent.dorlevel.share

/**
 * The share targets offered by the share panels.
 */
enum class ShareType {
    SHARE_TYPE_QQ,
    SHARE_TYPE_QZONE,
    SHARE_TYPE_WECHAT,
    SHARE_TYPE_TIMELINE,
    SHARE_TYPE_COPY
}
