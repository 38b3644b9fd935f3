package com.tencent.dorlevel.utils.intent

import android.app.Activity
import java.io.Serializable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads a serializable extra from the activity's intent on first access and caches it.
 */
class IntentExtraDelegate<T : Serializable>(private val extraKey: String) : ReadOnlyProperty<Activity, T?> {

    /**
     * A null here also means "not cached", so a missing extra is read from the intent again on
     * every access.
     */
    private var cachedValue: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T? {
        return cachedValue
                ?: (thisRef.intent.getSerializableExtra(extraKey) as? T).also {
                    cachedValue = it
                }
    }
}
