/*
 * Records analytics for an immersive photo and video gallery, keyed by the hosting Activity's
 * hashCode. onGalleryEnter stores the screen's page id and an empty per-post algorithm map, and
 * onGalleryExit removes both. Between those calls, the public report methods look up the page id,
 * skip reporting when it is absent, and pass post fields to ReportManager.reportBizData or
 * RecommendUtil.algorithmReportWithExtend. The photo, video, click, exposure, PV and result
 * methods all funnel through reportVideoOrPhoto, while the danmaku and video-about methods build
 * their own requests.
 */
package com.tencent.dorlevel.gallery.helper

import android.app.Activity
import android.util.SparseArray
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.utils.view.toStringExt

object GalleryReportHelper {

    /**
     * Page id for each open gallery screen, keyed by Activity hashCode; every report looks it up
     * here and sends nothing if no entry exists.
     */
    private val PAGE_ID_MAP = SparseArray<String>()

    /**
     * Per-screen map from postId to the AlgorithmInfo stored for that post, read by
     * reportPhotoAlgorithm when it builds recommendation reports.
     */
    private val ALGORITHM_INFO_MAP = SparseArray<HashMap<String, AlgorithmInfo>>()

    /**
     * Sends action "2" with objType fixed to "1" and the photo index, so the image id and position
     * come from postData.imgList.
     */
    fun reportPhotoClickEvent(context: Activity, operObjId: String, sesId: String = "", bizSubId: String = "",
                              topicName: String = "", postData: PostData?, photoIndex: Int,
                              isControllerHide: Boolean = false) {
        // A null postData ends the call with no report; the other public wrappers guard the same
        // way.
        if (postData != null) {
            reportVideoOrPhoto(true, context, "2", operObjId, sesId, bizSubId, "1",
                    topicName, postData, photoIndex, isControllerHide = isControllerHide)
        }
    }

    /**
     * Videos take objType from postData.reportObjType rather than "1" and pass no photo index, so
     * the shared path uses index 0.
     */
    fun reportVideoClickEvent(context: Activity, operObjId: String, sesId: String = "", bizSubId: String = "",
                              topicName: String = "", postData: PostData?) {
        if (postData != null) {
            reportVideoOrPhoto(false, context, "2", operObjId, sesId, bizSubId, postData.reportObjType,
                    topicName, postData)
        }
    }

    /**
     * Same shape as the click report but with action "3".
     */
    fun reportPhotoExposureEvent(context: Activity, operObjId: String, sesId: String = "", bizSubId: String = "",
                                 topicName: String = "", postData: PostData?, photoIndex: Int,
                                 isControllerHide: Boolean = false) {
        if (postData != null) {
            reportVideoOrPhoto(true, context, "3", operObjId, sesId, bizSubId, "1",
                    topicName, postData, photoIndex, isControllerHide = isControllerHide)
        }
    }

    fun reportVideoExposureEvent(context: Activity, operObjId: String, sesId: String = "", bizSubId: String = "",
                                 topicName: String = "", postData: PostData?) {
        if (postData != null) {
            reportVideoOrPhoto(false, context, "3", operObjId, sesId, bizSubId, postData.reportObjType,
                    topicName, postData)
        }
    }

    /**
     * Same shape again with action "1".
     */
    fun reportPhotoPVEvent(context: Activity, operObjId: String, sesId: String = "", bizSubId: String = "",
                           topicName: String = "", postData: PostData?, photoIndex: Int,
                           isControllerHide: Boolean = false) {
        if (postData != null) {
            reportVideoOrPhoto(true, context, "1", operObjId, sesId, bizSubId, "1",
                    topicName, postData, photoIndex, isControllerHide = isControllerHide)
        }
    }

    fun reportVideoPVEvent(context: Activity, operObjId: String, sesId: String = "", bizSubId: String = "",
                           topicName: String = "", postData: PostData?) {
        if (postData != null) {
            reportVideoOrPhoto(false, context, "1", operObjId, sesId, bizSubId, postData.reportObjType,
                    topicName, postData)
        }
    }

    /**
     * Action "4" is the only photo path that forwards duration, which lands in bizRetainedData6;
     * other actions leave it at 0.
     */
    fun reportPhotoResultEvent(context: Activity, operObjId: String, sesId: String = "", bizSubId: String = "",
                               topicName: String = "", postData: PostData?, photoIndex: Int,
                               isControllerHide: Boolean = false, duration: Long) {
        if (postData != null) {
            reportVideoOrPhoto(true, context, "4", operObjId, sesId, bizSubId,
                    "1", topicName, postData, photoIndex, duration = duration,
                    isControllerHide = isControllerHide)
        }
    }

    fun reportVideoResultEvent(context: Activity, operObjId: String, sesId: String = "", bizSubId: String = "",
                               topicName: String = "", postData: PostData?, duration: Long) {
        if (postData != null) {
            reportVideoOrPhoto(false, context, "4", operObjId, sesId, bizSubId, postData.reportObjType,
                    topicName, postData, duration = duration)
        }
    }

    /**
     * Sends a recommendation report for a post shown in this screen, attaching the post's stored
     * AlgorithmInfo when one exists; a null context or an unregistered screen sends nothing.
     */
    fun reportPhotoAlgorithm(context: Activity?, actionType: Int, postData: PostData?, photoIndex: Int = 0,
                             stayTime: Long = 0, videoDuration: Long = 0, itemState: Int = 0,
                             itemType: Int = 11,
                             dispatchId: Int = 0, extend4: String = "") {
        if (context != null) {
            // A null post gives postId "", so the item id becomes just "1_".
            val postId = postData?.postId ?: ""
            val pageId = PAGE_ID_MAP[context.hashCode()]
            if (pageId != null) {
                val feedType = postData?.reportFeedType ?: 0
                val algorithmBundle = getAlgorithmBundle(context, postId)
                // With a stored bundle, ruleId is the fixed constant, otherwise dispatchId. Zero
                // stayTime or videoDuration becomes "", so stayTime 1500 gives extend1 "1500" and
                // stayTime 0 gives "". extend4 is always prefixed, so the default gives "1_".
                RecommendUtil.algorithmReportWithExtend(
                        true, actionType, "1_" + postId, pageId, photoIndex,
                        algorithmInfo = algorithmBundle,
                        itemType = itemType, reportFeedType = feedType,
                        ruleId = if (algorithmBundle != null) 6784739 else dispatchId,
                        extend5 = itemState.toString(),
                        extend1 = if (stayTime > 0) stayTime.toString() else "",
                        extend4 = "1_" + extend4,
                        extend3 = if (videoDuration > 0) videoDuration.toString() else ""
                )
            }
        }
    }

    /**
     * Shared builder for the photo and video wrappers; isPhoto decides whether position, image
     * count and controller state are filled or left blank.
     */
    private fun reportVideoOrPhoto(isPhoto: Boolean, activity: Activity, actionType: String, operObjId: String,
                                   sesId: String = "", bizSubId: String = "", objType: String = "",
                                   topicName: String = "", data: PostData, photoIndex: Int = 0,
                                   isControllerHide: Boolean = false, duration: Long = 0) {
        val pageId = PAGE_ID_MAP[activity.hashCode()]
        if (pageId != null) {
            // For a photo at photoIndex 2 of 5 images, objLevel is "3" and objNum is 5. An index
            // past the list gives reportSubObjId "". bizRetainedData4 is "1" when the controller
            // is hidden and "2" when it is shown. Videos send "" and 0 for these fields.
            ReportManager.reportBizData(
                    pageId, operObjType = actionType, operObjId = operObjId, sesId = sesId,
                    bizSubId = bizSubId, objType = objType, reportObjId = data.postId,
                    reportSubObjId = data.imgList.getOrNull(photoIndex)?.imgId ?: "", topicId = topicName,
                    reportToUin = data.reportToUin, bizRetainedData6 = duration,
                    objLevel = if (isPhoto) (photoIndex + 1).toString() else "", objNum = if (isPhoto) data.imgList.size else 0,
                    bizRetainedData4 = if (isPhoto) (if (isControllerHide) "1" else "2") else "",
                    bizRetainedData7 = data.itemState.toString(),
                    viewerName = if (isPhoto) "沉浸式图片查看器" else "沉浸式视频查看器")
        }
    }

    /**
     * Reports a danmaku comment action, putting commentId in reportSubObjId and the one-based
     * photo position in objLevel; a null post or an unregistered screen sends nothing.
     */
    fun reportDanmakuComment(context: Activity, operObjType: String, operObjId: String,
                             bizSubId: String = "", commentId: String = "", topicName: String = "",
                             postData: PostData?, photoIndex: Int = 0) {
        if (postData != null) {
            val pageId = PAGE_ID_MAP[context.hashCode()]
            if (pageId != null) {
                ReportManager.reportBizData(
                        pageId, operObjType = operObjType, operObjId = operObjId,
                        postType = if (AccountUtil.uid.toString() == postData.reportToUin) "1" else "2", bizSubId = bizSubId,
                        objType = "1", reportObjId = postData.postId,
                        reportSubObjId = commentId, topicId = topicName,
                        reportToUin = postData.reportToUin, objLevel = (photoIndex + 1).toString(),objNum = postData.imgList.size,viewerName = "沉浸式图片查看器")
            }
        }
    }

    /**
     * Exposure of the video-about entry with objType "3"; the sub-object is the first video's
     * fileId passed through toStringExt, so an empty videoList still reaches the call.
     */
    fun reportVideoAboutExposure(context: Activity, operObjId: String, postData: PostData, topicName: String = "") {
                val pageId = getPageId(context)
                if (pageId != null) {
                    ReportManager.reportBizData(pageId, operObjType = "3", operObjId = operObjId, objType = "3",
                            reportObjId = postData.postId, reportSubObjId = postData.videoList.firstOrNull()?.fileId.toStringExt(), topicId = topicName,
                            postType = if (AccountUtil.uid.toString() == postData.reportToUin) "1" else "2",
                            reportToUin = postData.reportToUin, viewerName = "沉浸式图片查看器")
                }

    }

    /**
     * Matches the exposure report above but sends action "2" and the fixed bizSubId "15".
     */
    fun reportVideoAboutClick(context: Activity, operObjId: String, postData: PostData, topicName: String = "") {
        val pageId = getPageId(context)
        if (pageId != null) {
            ReportManager.reportBizData(pageId, operObjType = "2", operObjId = operObjId, objType = "3",
                    reportObjId = postData.postId, reportSubObjId = postData.videoList.firstOrNull()?.fileId.toStringExt(), topicId = topicName,
                    postType = if (AccountUtil.uid.toString() == postData.reportToUin) "1" else "2",
                    bizSubId = "15", reportToUin = postData.reportToUin, viewerName = "沉浸式图片查看器")
        }
    }

    /**
     * Must run before any report for this Activity, since every lookup depends on the entries
     * written here.
     */
    fun onGalleryEnter(context: Activity, pageId: String, sourcePostId: String?, sourceAlgorithm: AlgorithmInfo?) {

        val hashCode = context.hashCode()
        PAGE_ID_MAP.put(hashCode, pageId)
        // Re-entering with the same Activity replaces its algorithm map, so bundles stored earlier
        // for that screen are dropped.
        ALGORITHM_INFO_MAP.put(hashCode, HashMap())
        // The source post's bundle is stored only when the id is non-null and non-blank and the
        // bundle is present.
        if (sourcePostId != null && !sourcePostId.isBlank() && sourceAlgorithm != null) {
            putAlgorithmBundle(context, sourcePostId, sourceAlgorithm)
        }
    }

    /**
     * Removes both entries; later reports from this Activity find no page id and send nothing.
     */
    fun onGalleryExit(context: Activity) {
        val hashCode = context.hashCode()
        PAGE_ID_MAP.remove(hashCode)
        ALGORITHM_INFO_MAP.remove(hashCode)
    }

    fun getPageId(context: Activity): String? = PAGE_ID_MAP[context.hashCode()]

    /**
     * Does nothing if onGalleryEnter has not created a map for this Activity; an existing bundle
     * for the same postId is overwritten.
     */
    fun putAlgorithmBundle(context: Activity, postId: String, algorithmBundle: AlgorithmInfo) {
        ALGORITHM_INFO_MAP[context.hashCode()]?.set(postId, algorithmBundle)
    }

    /** A post preloaded into the screen of hashCode: its algorithm bundle kept for its reports. */
    fun reportGalleryPreload(hashCode: Int, postId: String, algorithmBundle: AlgorithmInfo) {
        // The hashCode must equal the hosting Activity's hashCode(), or getAlgorithmBundle will
        // not find the stored bundle.
        ALGORITHM_INFO_MAP[hashCode]?.set(postId, algorithmBundle)
    }

    /**
     * Returns null when the screen is unregistered or the post has no stored bundle;
     * reportPhotoAlgorithm then falls back to dispatchId.
     */
    fun getAlgorithmBundle(context: Activity, postId: String): AlgorithmInfo? =
            ALGORITHM_INFO_MAP[context.hashCode()]?.get(postId)
}
