/*
 * Open base for share data whose type defaults to 1.
 */
package com.tencent.dorlevel.share

/**
 * description : 通用结构信息Bean
 */
open class ShareStruct {
    open var shareType: Int = 1

    companion object
}
