package com.tencent.dorlevel.router

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Puts a route extra into a bundle under its own type.
 */
object RouteUtil {

    /** Values of other types go in as their string form. */
    @JvmStatic
    fun addParamToBundle(bundle: Bundle, key: String, value: Any) {
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Short -> bundle.putShort(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
}
