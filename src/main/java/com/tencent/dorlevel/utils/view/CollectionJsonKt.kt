/*
 * Converts between Kotlin maps and lists and org.json objects and arrays, and adds list helpers
 * for bounded index reads and in-place filtered removal. The JSON-to-collection readers walk each
 * index or key once and skip entries of the wrong kind, so a result can be shorter than its
 * source.
 */
package com.tencent.dorlevel.utils.view

import android.annotation.SuppressLint
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import org.json.JSONArray
import org.json.JSONObject

/**
 * 将Map转换成json字符串
 */
fun Map<*, *>.toJSONString(): String {
    return this.toJSONObject().toString()
}

fun Map<*, *>.toJSONObject(): JSONObject {
    return JSONObject(this)
}

fun List<*>.toJSONArray(): JSONArray {
    return JSONArray(this)
}

/**
 * Each entry is cast to T unchecked, so a wrong type only fails where the caller uses it; entries
 * for which opt gives null are left out.
 */
fun <T> JSONArray.toArrayList(): ArrayList<T> {
    val result = ArrayList<T>()
    for (i in 0 until this.length()) {
        this.opt(i)?.let { result.add(it as T) }
    }
    return result
}

fun <T> JSONArray.toList(transform: (JSONObject) -> T): List<T> {
    return this.toTypeArrayList(transform)
}

/**
 * optJSONObject gives null for entries that are not objects, and those are skipped: [{"a":1}, 5,
 * {"b":2}] yields two results.
 */
fun <T> JSONArray.toTypeArrayList(transform: (JSONObject) -> T): ArrayList<T> {
    val result = ArrayList<T>()
    for (i in 0 until this.length()) {
        this.optJSONObject(i)?.let {
            result.add(transform(it))
        }
    }
    return result
}

fun JSONObject.toMap(): Map<String, Any> {
    return HashMap<String, Any>().also { resultMap ->
        keys().forEach { key ->
            resultMap[key] = get(key)
        }
    }
}

/**
 * Only String values are kept, in the key iteration order: {"a":"x","b":1} gives {a=x}.
 */
fun JSONObject.toStringMap(): MutableMap<String, String> {
    return LinkedHashMap<String, String>().also { resultMap ->
        keys().forEach { key ->
            (opt(key) as? String)?.let {
                resultMap.put(key, it)
            }
        }
    }
}

fun <R> JSONObject.map(transform: (Pair<String, Any>) -> R) {
    keys().forEach { key ->
        transform(Pair(key, get(key)))
    }
}

fun <T> Array<T>.getIfExist(index: Int): T? = asList().getIfExist(index)

@SuppressLint("IndexOutOfBounds")
fun <T> List<T>.getIfExist(index: Int): T? {
    val sizeI = this.size
    // An index out of range, such as 3 on a list of size 3 or -1, logs a warning and returns null
    // instead of throwing.
    if (index < 0 || sizeI <= index) {
        val builder = StringOptimizer.obtainStringBuilder()
                .append("CollectionExtensions getIfExist get element at index may indexoutofbound, index=")
                .append(index)
                .append(", size = ")
                .append(this.size)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.warn(ClassNameUtils.getClassName(this), builder.toString())
        return null
    }
    return this[index]
}

fun <T> MutableList<T>.removeEleIf(filter: (T) -> Boolean): Boolean {
    // Removing through the iterator avoids the ConcurrentModificationException that removing
    // inside a for-each loop would raise.
    val iter = this.iterator()
    var hasRemoved = false
    while (iter.hasNext()) {
        if (filter(iter.next())) {
            iter.remove()
            hasRemoved = true
        }
    }
    return hasRemoved
}
