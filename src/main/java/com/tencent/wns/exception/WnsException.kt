package com.tencent.wns.exception

import com.qq.taf.jce.JceStruct

/**
 * A WNS request that failed: [errorCode] is the WNS code, or the client's own code when the
 * request could not be encoded or the reply not decoded. [rsp] is the decoded reply, if any.
 */
open class WnsException(val errorCode: Int, val errorMsg: String, val cmd: String, val rsp: JceStruct?) :
    Exception(errorMsg) {

    companion object {
        val ERR_CODE_ENCODE_REQUEST_NULL = -100
        val ERR_RSPONSE_PACKAGE = -101
    }
}
