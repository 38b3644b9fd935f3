/*
 * Builds a Preference with its last two arguments fixed to true and false.
 */
package com.tencent.dorlevel.utils.extensions

import android.content.Context

object DelegatesExt {
    fun <T> preference(context: Context, spName: String, key: String, default: T) = Preference<T>(context, spName, key, default, true, false)
}
