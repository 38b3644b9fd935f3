/*
 * Maps an exception to a negative result code, with each subclass checked before its superclass.
 * For example, a NoRouteToHostException gives -10 before the SocketException branch (-9) can
 * match. An SSLPeerUnverifiedException gives -8 before SSLException (-15) and IOException (-14).
 * Any other exception gives -1.
 */
package com.tencent.download.exception

import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException
import javax.net.ssl.SSLPeerUnverifiedException

object ExceptionUtils {


    /**
     * 根据异常返回结果码
     * @param e  异常
     * @return   结果码
     */
    @Suppress("SameReturnValue")
    fun dealException(e: Exception): Int = when (e) {
        is UnknownHostException -> -5
        is ConnectException -> -6
        is SocketTimeoutException -> -7
        is SSLPeerUnverifiedException -> -8
        // NoRouteToHostException is a SocketException, so it is checked first
        is NoRouteToHostException -> -10
        is SocketException -> -9
        is ProtocolException -> -11
        is EOFException -> -12
        is ArrayIndexOutOfBoundsException -> -13
        is SSLException -> -15
        is IOException -> -14
        else -> -1
    }
}
