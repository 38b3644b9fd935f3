package com.tencent.dorlevel.zip

import java.net.URLEncoder

/**
 * Escapes a query parameter name for the feedback upload url (the values are escaped by the caller).
 */
object ParamKeyEncoder {
    fun encode(key: String): String = URLEncoder.encode(key, "UTF-8")
}
