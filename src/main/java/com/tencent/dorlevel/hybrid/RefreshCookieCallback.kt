/*
 * Single-method callback interface; implementers react in onRefresh.
 */
package com.tencent.dorlevel.hybrid

interface RefreshCookieCallback {
    fun onRefresh()
}
