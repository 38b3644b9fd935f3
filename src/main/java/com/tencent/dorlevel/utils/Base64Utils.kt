package com.tencent.dorlevel.utils

import android.util.Base64

/** Base64 of the app's texts. Written from its caller (reader/purification/RSAUtil: a key and data decoded). */
object Base64Utils {
    fun decode(str: String, flags: Int): ByteArray = Base64.decode(str, flags)
}
