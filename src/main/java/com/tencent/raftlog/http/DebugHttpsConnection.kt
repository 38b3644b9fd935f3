/*
 * Leaves an HTTPS connection unchanged when it is set up for debug mode.
 */
package com.tencent.raftlog.http

import java.net.URLConnection

import javax.net.ssl.HttpsURLConnection

/**
 * @title 调试时对Https连接的设置，目前不做任何处理
 */
fun setupDebugHttpsConnection(connection: URLConnection) {
    if (connection is HttpsURLConnection) {
    }
}
