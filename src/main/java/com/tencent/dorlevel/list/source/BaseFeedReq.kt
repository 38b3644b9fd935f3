/*
 * Extends BaseWnsReq with a mutable loadSize field that defaults to 20.
 */
package com.tencent.dorlevel.list.source

open class BaseFeedReq(
    var loadSize: Int = 20
): BaseWnsReq()
