package com.tencent.wns.exception

import com.qq.taf.jce.JceStruct

/**
 * The server answered the request with a business result code other than 0.
 */
class WnsBusinessException(errorCode: Int, errorMsg: String, cmd: String, rsp: JceStruct?) :
    WnsException(errorCode, errorMsg, cmd, rsp)
