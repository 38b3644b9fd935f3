/*
 * Holds back routes to "dubPublish" until their dub material has been downloaded, then forwards
 * them; every other route is passed straight down the chain. It reads the "dubMaterialInfo" JSON
 * string from the request bundle and rewrites its tags into a "tags" bundle entry. For two
 * material types it starts a RecordMaterialDownloadDialog and returns at once. The dialog's
 * listener later adds the download's ids to the bundle and calls chain.proceed. The captured
 * canProceed flag is shared by the listener and limits that late forwarding to a single call.
 */
package com.tencent.dorlevel.router.interceptor

import com.tencent.dorlevel.recording.RecordingConstants
import com.tencent.dorlevel.recording.record.download.RecordMaterialDownloadDialog
import com.tencent.dorlevel.recording.record.view.RecordActivity
import com.tencent.dorlevel.router.RouteResponse
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.originMaterialPicInfo
import com.tencent.dorlevel.wns.protocols.community.soundAndBGMItem
import org.json.JSONArray
import org.json.JSONObject

class BoodoDubInterceptor: RouteInterceptor {

    /**
     * The result is either the response from chain.proceed or RouteResponse(true, 0), which is
     * returned when forwarding is deferred to a download callback.
     */
    override fun intercept(chain: RouteInterceptor.Chain): RouteResponse {
        val context = chain.context
        val request = chain.request
        // Only URIs that the Router matches are inspected; any other URI reaches the final proceed
        // unchanged.
        if (Router.match(context, request.getUri()).success) {
            // Slashes at both ends are trimmed, so "/dubPublish/" matches "dubPublish".
            when (request.getUri().path?.trim('/')) {
                "dubHomePage" -> {
                    return chain.proceed(request)
                }
                "dubPublish" -> {
                    // A null or empty material string skips all rewriting, and the request is
                    // forwarded unchanged at the end.
                    val material = request.getBundle().getString("dubMaterialInfo")
                    if (!material.isNullOrEmpty()) {
                        val materialJson = JSONObject(material)
                        // optLong yields 0 when the key is absent, so id becomes "0" in that case.
                        val id = materialJson.optLong("").toString()
                        val materialType = materialJson.optInt("materialType")
                        // the request is forwarded at most once per download
                        var canProceed = true
                        // Tags are rewritten before the type branch, so the "tags" entry reaches
                        // the next step in every case. Each tag's tagName, bgColor and fontColor
                        // become name, bgColor and textColor, with the integer colors turned into
                        // strings by ColorUtil.
                        val tags = materialJson.optJSONArray("tags")
                        if (tags != null) {
                            val tagsArray = JSONArray()
                            for (i in 0 until tags.length()) {
                                val tag = tags.optJSONObject(i)
                                val tagJson = JSONObject()
                                tagJson.put("name", tag.optString("tagName"))
                                val bgColor = tag.optInt("bgColor")
                                val backgroundColor = ColorUtil.parseColorToString(bgColor)
                                tagJson.put("bgColor", backgroundColor)
                                val fontColor = tag.optInt("fontColor")
                                val fontColorStr = ColorUtil.parseColorToString(fontColor)
                                tagJson.put("textColor", fontColorStr)
                                tagsArray.put(tagJson)
                            }
                            request.getBundle().putString("tags", tagsArray.toString())
                        }
                        // This branch handles the DA_XI source type; the download needs the zip
                        // path and the user's head URL.
                        if (materialType == RecordingConstants.RECORDING_SOURCE_TYPE_DA_XI) {
                            val daXiJson = materialJson.optJSONObject("")
                            val daXiZip: String = daXiJson.optString("daXiMaterialZip")
                            // The listener compares each callback against this id, so a callback
                            // carrying any other id is ignored.
                            val uniqueId: String = RecordActivity.buildUniqueId(materialType, id, daXiZip)
                            val userInfo = daXiJson.optJSONObject("userInfo")
                            val headUrl = userInfo.optString("head")
                            val downloadDialog = RecordMaterialDownloadDialog(2, context)
                            downloadDialog.downloadListener = (object : RecordMaterialDownloadDialog.DownloadListener {
                                override fun downloadFinish(finishedId: String, isSuccess: Boolean) {
                                    // When a callback has a non-matching id, nothing happens: the
                                    // request is not forwarded and the dialog is not destroyed.
                                    if (finishedId == uniqueId) {
                                        // The request is forwarded only on a successful,
                                        // uncancelled download. canProceed is cleared before
                                        // proceed runs, so a repeated callback cannot forward the
                                        // request twice.
                                        if (isSuccess && !downloadDialog.isCancel && canProceed) {
                                            canProceed = false
                                            request.getBundle().putString("uniqueId", finishedId)
                                            request.getBundle().putString("materialId", id)
                                            // "from" is 5 in this branch and 4 in the record
                                            // branch.
                                            request.getBundle().putInt("from", 5)
                                            chain.proceed(request)
                                        }
                                        // The dialog is destroyed after every matching callback,
                                        // whether or not the request was forwarded.
                                        downloadDialog.onDestroy()
                                    }
                                }
                            })
                            LogUtil.instance.info(TAG, "intercept: [daXiSource] uniqueId=$uniqueId, downloadDaXiMaterial=$daXiZip, headUrl=$headUrl")
                            downloadDialog.downloadDaXiMaterial(uniqueId, daXiZip, headUrl)
                            // This returns before the download ends. The navigation happens later
                            // in the listener, and the response from that later proceed is
                            // dropped.
                            return RouteResponse(true, 0)
                        } else if (materialType == RecordingConstants.RECORDING_SOURCE_TYPE_RECORD) {
                            // Record-source ids are built with a null zip, unlike the DA_XI
                            // branch.
                            val uniqueId = RecordActivity.buildUniqueId(materialType, id, null)
                            val materialList = ArrayList<originMaterialPicInfo>()
                            val originExtInfo = materialJson.optJSONObject("originExtInfo")
                            val materialPicList = originExtInfo.optJSONArray("materialPicList")
                            LogUtil.instance.info(TAG, "intercept: recordSource id=$id, materialPicList.size=${materialPicList.length()}")
                            // Each picture becomes an originMaterialPicInfo holding its URL and
                            // its "words" strings, copied in order.
                            for (i in 0 until materialPicList.length()) {
                                val materialPic = materialPicList.optJSONObject(i)
                                val words = ArrayList<String>()
                                val wordsArray = materialPic.optJSONArray("words")
                                for (j in 0 until wordsArray.length()) {
                                    words.add(wordsArray.optString(j))
                                }
                                val picInfo = originMaterialPicInfo()
                                picInfo.pic_url = materialPic.optString("")
                                picInfo.words = words
                                materialList.add(picInfo)
                            }
                            // The music item is filled from originExtInfo and is downloaded
                            // together with the picture list.
                            val soundAndBGMItem = soundAndBGMItem()
                            val musicInfo = originExtInfo.optJSONObject("")
                            soundAndBGMItem.id = musicInfo.optLong("")
                            soundAndBGMItem.name = musicInfo.optString("name")
                            soundAndBGMItem.coverUrl = musicInfo.optString("coverUrl")
                            soundAndBGMItem.downloadUr = musicInfo.optString("downloadUr")
                            LogUtil.instance.info(TAG, "${soundAndBGMItem.id}, name=${soundAndBGMItem.name}, " +
                                    "coverUrl=${soundAndBGMItem.coverUrl}, downloadUrl=${soundAndBGMItem.downloadUr}")

                            val downloadDialog = RecordMaterialDownloadDialog(1, context)
                            // The listener follows the same pattern as the DA_XI branch: it
                            // matches the id, forwards at most once on success and destroys the
                            // dialog.
                            downloadDialog.downloadListener = (object : RecordMaterialDownloadDialog.DownloadListener {
                                override fun downloadFinish(finishedId: String, isSuccess: Boolean) {
                                    if (finishedId == uniqueId) {
                                        if (isSuccess && !downloadDialog.isCancel && canProceed) {
                                            canProceed = false
                                            request.getBundle().putString("uniqueId", finishedId)
                                            request.getBundle().putString("materialId", id)
                                            request.getBundle().putInt("from", 4)
                                            chain.proceed(request)
                                        }
                                        downloadDialog.onDestroy()
                                    }
                                }
                            })
                            // The download covers both the pictures and the music item.
                            downloadDialog.downloadRecordPicList(uniqueId, materialList, soundAndBGMItem)
                            return RouteResponse(true, 0)
                        }
                    }
                }
                else -> {

                }
            }
        }
        // This is reached by matched paths with nothing to defer, by unmatched URIs, and by
        // materials of any other type.
        return chain.proceed(request)
    }


    companion object {
        /**
         * This tag labels the log lines written by intercept.
         */
        private val TAG = "BoodoDubInterceptor"
    }
}
