/*
 * Creates IntentDelegate instances and reads typed extras from an Intent, choosing which getter to
 * call from the runtime type of the default value.
 */
package com.tencent.dorlevel.utils.delegates

import android.content.Intent
import java.io.Serializable
import kotlin.properties.Delegates

fun <T : Serializable> Delegates.intent(intent: Intent, defaultValue: T): IntentDelegate<T> {
    return IntentDelegate(intent, defaultValue)
}

/**
 * 没有取 [Intent.getExtras]，而是按默认值的类型使用带默认值的数据获取方法
 */
@Suppress("UNCHECKED_CAST")
fun <T : Serializable> Intent.getValue(name: String, defaultValue: T): T {
    // Only Boolean, String, Int, Long and Float defaults consult the Intent; any other
    // Serializable type returns defaultValue without reading it.
    val value = when (defaultValue) {
        is Boolean -> getBooleanExtra(name, defaultValue)
        is String -> getStringExtra(name)
        is Int -> getIntExtra(name, defaultValue)
        is Long -> getLongExtra(name, defaultValue)
        is Float -> getFloatExtra(name, defaultValue)
        else -> defaultValue
    }
    // A missing String extra makes getStringExtra return null, which this safe cast turns back
    // into defaultValue.
    return value as? T ?: defaultValue
}
