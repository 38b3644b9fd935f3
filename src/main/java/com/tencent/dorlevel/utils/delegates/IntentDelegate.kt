/*
 * Exposes an Intent extra as a delegated property. The first read looks up the extra named after
 * the property and caches it, and writes replace only the cached value, leaving the Intent
 * unchanged.
 */
package com.tencent.dorlevel.utils.delegates

import android.content.Intent
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntentDelegate<T : Serializable>(val intent: Intent, private val defaultValue: T) : ReadWriteProperty<Any?, T> {

    private var cachedValue: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Intent.getValue returns a non-null T, so the extra is read at most once; after that, the
        // cache or any value set by setValue wins.
        if (cachedValue == null) {
            cachedValue = intent.getValue(property.name, defaultValue)
        }
        return cachedValue ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cachedValue = value
    }
}
