/*
 * Fetches red point data from BoodoRedPointHandler and stores it per path in a preference store.
 * The fetch sends the last stored sequence and saves the new one from the response. Each returned
 * path is expanded into all of its dot-separated prefixes, and the merged content for each prefix
 * is saved. The combined list is then capped and delivered on the main thread, both to the
 * registered listeners and as RxBus events. The query and clear methods read or reset the same
 * per-path entries, keyed by path in SP_NAME_RED_POINT.
 */
package com.tencent.dorlevel.redpoint

import android.annotation.SuppressLint
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.router.interceptor.RedPointEvent
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.wns.protocols.redpoint.SRedPointInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

object RedPointManager {

    private const val TAG = "BoodoRedPointManager"
    const val SP_NAME_RED_POINT = "redpoint"
    const val SP_NAME_RED_POINT_REPORT = "redpoint_report"
    const val SP_KEY_RED_POINT_SEQUENCE = "redpoint_sequence"

    /** Callers written against the singleton-accessor style reach the object through this. */
    val instance: RedPointManager get() = this

    /**
     * Registration skips a listener that is already in the list, so passing the same lambda
     * instance twice stores it once.
     */
    private val redpointUpdateListeners = mutableListOf<(List<BoodoRedPoint>) -> Unit>()
    /**
     * Set when a request starts and cleared only by the error or completion callback. While it is
     * set, getRedPointInfo returns at once and never invokes its listener argument.
     */
    private val isRedpointRequesting = AtomicBoolean(false)

    fun addRedpointUpdateListener(listener: (List<BoodoRedPoint>) -> Unit) {
        if (!redpointUpdateListeners.contains(listener)) {
            redpointUpdateListeners.add(listener)
        }
    }

    fun removeRedpointUpdateListener(listener: (List<BoodoRedPoint>) -> Unit) {
        redpointUpdateListeners.remove(listener)
    }

    @SuppressLint("CheckResult")
    fun getRedPointInfo(filterPathList: List<String> = ArrayList(), listener: ((List<BoodoRedPoint>) -> Unit)? = null) {
        if (!isRedpointRequesting.get()) {
            isRedpointRequesting.set(true)

            // Delegated property: reading it loads the stored sequence (-1 when none is stored)
            // and assigning to it writes the value back.
            var sequence: Long by SpConfigManager.instance.createPreference(
                SP_NAME_RED_POINT,
                SP_KEY_RED_POINT_SEQUENCE,
                -1L
            )

            LogUtil.instance.debug(TAG, "getRedPointInfo uin is ${AccountUtil.LoginState.getUid()} sequence is ${sequence}")

            BoodoRedPointHandler.getRedPointInfo(sequence = sequence)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(ThreadManager2.Schedulers.wns)
                .map {
                    LogUtil.instance.debug(TAG, buildString {
                        append("[redpoint] get redpoint info response: ")
                        append("sequence=${it.sequence}, ")
                        append("redpoint_count=${it.red_info?.size}")
                    })
                    // The sequence is saved before filtering, so paths that are filtered out still
                    // advance it for the next request.
                    sequence = it.sequence
                    // The filter matches full paths exactly. flatMap expands each kept entry, so
                    // "a.b.c" yields saved entries for "a", "a.b" and "a.b.c".
                    it.red_info.filter {info ->
                        !filterPathList.contains(info.path)
                    }.flatMap {
                        saveRedpointData(it)
                    }.let {
                        // 数量超过上限时截断
                        if (it.size > 108) {
                            it.subList(0, 108)
                        } else {
                            it
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Registered listeners run before the per-call listener.
                        notifyRedPointUpdate(it)
                        listener?.invoke(it)
                    },
                    {
                        LogUtil.instance.error(TAG, buildString {
                            append("[redpoint] get redpoint info failed: ")
                            append("${it.message}.")
                        })

                        isRedpointRequesting.set(false)
                    },
                    {
                        LogUtil.instance.debug(TAG, "[redpoint] get redpoint info complete.")
                        isRedpointRequesting.set(false)
                    }
                )
        }
    }

    /**
     * Listeners run first. Then one RedPointEvent is posted per entry, carrying its path, its
     * stored content as ext, and 2.
     */
    fun notifyRedPointUpdate(redpointList: List<BoodoRedPoint>) {
        redpointUpdateListeners.forEach { listener ->
            listener.invoke(redpointList)
        }

        redpointList.forEach {
            RxBus.instance.post(RedPointEvent(it.path, it.ext, 2))
        }
    }

    fun saveRedpointData(info: SRedPointInfo): List<BoodoRedPoint> {
        LogUtil.instance.debug(TAG, buildString {
            append("[redpoint] save redpoint data: ")
            append("path=${info.path}, ")
            append("ext=${info.ext}")
        })

        // The key accumulates prefixes. For "a.b" the loop saves "a" and then "a.b". A blank
        // leading segment leaves the key blank, so in ".b" the next segment starts a new key, "b".
        val pathArray = info.path.split(".")
        var key = ""
        val redpointList = mutableListOf<BoodoRedPoint>()

        pathArray.forEach {
            if (key.isNotBlank()) {
                val builder = StringBuilder()
                builder.append(key).append('.').append(it)
                key = builder.toString()
            } else {
                key = it
            }

            redpointList.add(saveRedpoint(key, info.ext))
        }

        return redpointList
    }

    fun saveRedpoint(path: String, ext: String): BoodoRedPoint {
        // This one path is returned with the raw ext; nothing is read or written for it.
        val redPoint = if (path == "tabPublisher.voiceDub") {

            BoodoRedPoint(path, ext)

        } else {

            var dbContent: String by SpConfigManager.instance.createPreference(
                SP_NAME_RED_POINT,
                path,
                ""
            )

            var isOldDbRedpointReported: Boolean by SpConfigManager.instance.createPreference(
                SP_NAME_RED_POINT_REPORT,
                path,
                false
            )

            // An empty ext keeps any stored content, or seeds {"default": 0} when nothing is
            // stored.
            if (ext.isEmpty()) {
                if (dbContent.isEmpty()) {
                    dbContent = "{\"default\": 0}"
                }
            } else if (dbContent.isEmpty()) {
                dbContent = ext
            } else {
                // The new ext replaces the stored content, except that "count" is summed. For
                // example, stored {"count":2} plus ext {"count":3,"x":1} gives {"count":5,"x":1}.
                // A parse failure leaves the stored content unchanged.
                try {
                    val jsonObject = JSONObject(ext)
                    if (jsonObject.has("count")) {
                        val oldJsonObject = JSONObject(dbContent)
                        jsonObject.put("count", jsonObject.optInt("count") + oldJsonObject.optInt("count"))
                    }
                    dbContent = jsonObject.toString()
                } catch (e: JSONException) {
                    LogUtil.instance.error(TAG, buildString {
                        append("[redpoint] save redpoint data error: ")
                        append("${e.message}")
                    })
                }
            }

            // The report flag is reset whenever content is saved, including after a parse failure.
            isOldDbRedpointReported = false

            BoodoRedPoint(path, dbContent)
        }
        return redPoint
    }


    /**
     * Returns null when nothing, or only blank content, is stored for the path.
     */
    fun queryRedpoint(path: String): BoodoRedPoint? {
        val db: String by SpConfigManager.instance.createPreference(
            SP_NAME_RED_POINT,
            path,
            ""
        )

        return if (db.isNotBlank()) {
            BoodoRedPoint(path, db)
        } else {
            null
        }
    }

    /**
     * Calls remove2 on this path's entry in SP_NAME_RED_POINT. The entry in
     * SP_NAME_RED_POINT_REPORT is left as is.
     */
    fun clearRedpoint(path: String) {
        SpConfigManager.instance.createPreference(
            SP_NAME_RED_POINT,
            path,
            ""
        ).remove2()
    }

}
