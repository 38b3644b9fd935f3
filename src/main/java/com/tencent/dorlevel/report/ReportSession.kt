/*
 * Holds process-wide reporting state: where the app was entered from (mod, channel, s_act), the
 * owner id, the current and previous page ids, and a session start time. Push or external URIs
 * fill the source fields, and onSetCurrentPageId shifts the page history. addReportArg2Url packs
 * this state into two URL-encoded query parameters, "common" and "outter". getReportArgFromUrl,
 * getReportArgFromJsonObj and parseExternalSourceIfUrl read those parameters back, so key names
 * and the a=b&c=d layout must match on both sides.
 */
package com.tencent.dorlevel.report

import android.net.Uri
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.getQueryParameterSafely
import java.net.URLDecoder
import java.net.URLEncoder
import org.json.JSONObject

object ReportSession {
    private const val TAG = "ReportSession"

    // url中的上报参数
    const val KEY_OF_URL_INNER_REPORT_PARAM = "common"
    private const val KEY_OF_URL_OUTTER_REPORT_PARAM = "outter"

    const val KEY_OF_PARAM_MOD = "mod"
    const val KEY_OF_PARAM_CHANNEL = "channel"
    const val KEY_OF_PARAM_S_ACT = "s_act"
    const val KEY_OF_PARAM_OBJ_OWNER_ID = "obj_ownerid"
    private const val KEY_OF_PARAM_GRAY_MODE = "grayMode"
    const val KEY_OF_PARAM_PREV_PAGE_ID = "prevPageId"
    const val KEY_OF_PARAM_PARENT_SCENE_ID = "parentSceneId"

    // 外部来源
    var mod: String = "native"
    var channel: String = ""
    var s_act: String = ""

    // push来源参数
    private const val QUERY_PUSH_REPORT_MOD = "chan_mod"
    private const val QUERY_PUSH_REPORT_CHANNEL = "chan_id"
    private const val QUERY_PUSH_REPORT_S_ACT = "chan_s_act"

    // 公共参数
    var obj_ownerId: String = ""
    var lastPageId: String = ""
        private set
    var currentPageId: String = ""
    /**
     * Zero means initSession has not run yet; getUserDuration relies on that.
     */
    var sessionId: Long = 0L // 会话开始时间

    fun initSession() {
        sessionId = System.currentTimeMillis()
    }

    /**
     * Gives whole seconds since initSession, truncated: a session started 65,400 ms ago gives 65.
     * It gives -1 before initSession.
     */
    fun getUserDuration(): Long {
        return if (sessionId > 0) {
            (System.currentTimeMillis() - sessionId).div(1000)
        } else -1L
    }

    /** 设置快捷方式上报来源 */
    fun setShortcutBadgeMod() {
        mod = "201702"
    }

    /**
     * With lastPageId null, the old currentPageId becomes the previous page: current "A", then
     * onSetCurrentPageId("B") leaves last "A" and current "B".
     */
    fun onSetCurrentPageId(pageId: String, lastPageId: String? = null) {
        // This must run before currentPageId is overwritten on the next line, or the previous page
        // would be lost.
        this.lastPageId = lastPageId ?: currentPageId
        currentPageId = pageId

        val builder = StringOptimizer.obtainStringBuilder().append("onSetCurrentPageId: after pageId=")
                .append(currentPageId).append(" lastPageId=").append(this.lastPageId)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
    }

    /** parse from outer source */
    fun parseExternalSource(uri: Uri) {
        parseExternalSourceIfUrl(uri)

        // The scheme form is a fallback that runs when any field is still empty after the URL
        // form. channel and s_act start empty, so it runs unless "outter" supplied all three. Any
        // scheme parameter present then overwrites the value taken from "outter".
        if (mod.isEmpty() || channel.isEmpty() || s_act.isEmpty())
            parseExternalSourceIfScheme(uri)
    }

    private fun parseExternalSourceIfScheme(uri: Uri) {
        uri.getQueryParameterSafely(KEY_OF_PARAM_MOD)?.let { mod = it }
        uri.getQueryParameterSafely(KEY_OF_PARAM_CHANNEL)?.let { channel = it }
        uri.getQueryParameterSafely(KEY_OF_PARAM_S_ACT)?.let { s_act = it }
    }

    private fun parseExternalSourceIfUrl(uri: Uri) {
        uri.getQueryParameterSafely(KEY_OF_URL_OUTTER_REPORT_PARAM)?.let {
            // The value is itself an encoded "mod=...&channel=...&s_act=..." list, as built by
            // addReportArg2Url, so it is decoded before splitting. A malformed escape makes
            // URLDecoder throw IllegalArgumentException, and the parameter is then ignored.
            (try { URLDecoder.decode(it, "utf-8") } catch (e: IllegalArgumentException) { null })?.let { outterParam ->
                ImageUrlUtils.getParamValue(outterParam, "mod")?.let { mod = it }
                ImageUrlUtils.getParamValue(outterParam, "channel")?.let { channel = it }
                ImageUrlUtils.getParamValue(outterParam, "s_act")?.let { s_act = it }
            }
        }
    }

    fun parsePushSource(uri: Uri) {
        // Each push key replaces its field only when present; a missing key keeps the earlier
        // value.
        mod = uri.getQueryParameterSafely(QUERY_PUSH_REPORT_MOD) ?: mod
        channel = uri.getQueryParameterSafely(QUERY_PUSH_REPORT_CHANNEL) ?: channel
        s_act = uri.getQueryParameterSafely(QUERY_PUSH_REPORT_S_ACT) ?: s_act
    }

    /**
     * Each of the two parameters is appended only if the URL lacks it, so a URL that already
     * carries "common" or "outter" keeps its values. localOwnerId wins over obj_ownerId. For owner
     * "7", grayMode "0", page "P" and scene "S", the first part gives
     * common=obj_ownerid%3D7%26grayMode%3D0%26prevPageId%3DP%26parentSceneId%3DS.
     */
    fun addReportArg2Url(url: String, localOwnerId: String? = null, grayMode: String, parentSceneId: String): String {
        var newUrl = url

        if (ImageUrlUtils.getUrlParam(newUrl, KEY_OF_URL_INNER_REPORT_PARAM) == null) {
            val commonBuilder = StringOptimizer.obtainStringBuilder().append("$KEY_OF_PARAM_OBJ_OWNER_ID=")
                    .append(localOwnerId ?: obj_ownerId).append("&$KEY_OF_PARAM_GRAY_MODE=").append(grayMode)
                    .append("&$KEY_OF_PARAM_PREV_PAGE_ID=").append(currentPageId)
                    .append("&$KEY_OF_PARAM_PARENT_SCENE_ID=").append(parentSceneId)
            StringOptimizer.recycleStringBuilder(commonBuilder)
            val commonParam = URLEncoder.encode(commonBuilder.toString(), "utf-8")
            val paramBuilder = StringOptimizer.obtainStringBuilder().append("$KEY_OF_URL_INNER_REPORT_PARAM=")
                    .append(commonParam)
            StringOptimizer.recycleStringBuilder(paramBuilder)
            newUrl = ImageUrlUtils.addUrlParam(newUrl, paramBuilder.toString())
        }
        if (ImageUrlUtils.getUrlParam(newUrl, KEY_OF_URL_OUTTER_REPORT_PARAM) == null) {
            val outterBuilder = StringOptimizer.obtainStringBuilder().append("$KEY_OF_PARAM_MOD=").append(mod)
                    .append("&$KEY_OF_PARAM_CHANNEL=").append(channel)
                    .append("&$KEY_OF_PARAM_S_ACT=").append(s_act)
            StringOptimizer.recycleStringBuilder(outterBuilder)
            val outterParam = URLEncoder.encode(outterBuilder.toString(), "utf-8")
            val paramBuilder = StringOptimizer.obtainStringBuilder().append("$KEY_OF_URL_OUTTER_REPORT_PARAM=")
                    .append(outterParam)
            StringOptimizer.recycleStringBuilder(paramBuilder)
            newUrl = ImageUrlUtils.addUrlParam(newUrl, paramBuilder.toString())
        }
        return newUrl
    }

    /** 通过url获取上报参数 */
    fun getReportArgFromUrl(url: String) {
        // A malformed escape here throws IllegalArgumentException out to the caller, unlike
        // getReportArgFromJsonObj, which catches it.
        val decodedUrl = ImageUrlUtils.getUrlParam(url, KEY_OF_URL_INNER_REPORT_PARAM)?.let {
            URLDecoder.decode(it, "utf-8")
        }
        // obj_ownerId changes only when "common" holds an obj_ownerid entry; otherwise it keeps
        // its value.
        decodedUrl?.let { ImageUrlUtils.getParamValue(it, KEY_OF_PARAM_OBJ_OWNER_ID) }?.let {
            obj_ownerId = it
        }
    }

    /** 通过从jsonobj中获取参数, jsonobj里包含"common"这个参数 */
    fun getReportArgFromJsonObj(args: JSONObject) {
        try {
            // optString with a null fallback yields null when "common" is absent, which skips both
            // the decode and the assignment.
            val decodedUrl = args.optString(KEY_OF_URL_INNER_REPORT_PARAM, null)?.let {
                URLDecoder.decode(it, "utf-8")
            }

            decodedUrl?.let { ImageUrlUtils.getParamValue(it, KEY_OF_PARAM_OBJ_OWNER_ID) }?.let {
                obj_ownerId = it
            }
        } catch (e: IllegalArgumentException) {
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("getReportArgFromJsonObj error, encodedurl is illegal, ").append(e.message)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.error(TAG, builder.toString())
            // Only a malformed escape clears the owner id; a missing "common" key leaves it
            // unchanged.
            obj_ownerId = ""
        }
    }
}
