/*
 * Builds intents that launch PublisherActivity for new, draft and re-edited posts. Each public
 * entry point packs a DraftData, PublishData or PostData into extras, together with a
 * PublisherConfig. The media entries encode file paths as a JSON array string in
 * DraftData.coverUrl and then hand off to openPublisher. One integer type, pageCount or type,
 * drives both setPublishType, which picks key_publish_type, and getDefaultConfig, which is used
 * when no config is given. Page info from an optional Bundle is copied into the intent first
 * through addPageInfo, and a nonzero config requestCode switches the launch to
 * startActivityForResult.
 */
package com.tencent.dorlevel.publisher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.publisher.draft.DraftData
import com.tencent.dorlevel.upload.PublishData
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.PostData
import org.json.JSONArray
import org.json.JSONObject

object PublishActivityOpenHelper {

    /**
     * 打开发布器，使用传入的配置
     */
    fun openArticlePublisher(activity: Activity, pageInfo: Bundle?, config: PublisherConfig) {
        val intent = Intent(activity, PublisherActivity::class.java).apply {
            pageInfo?.addPageInfo(this)
            // Falls back to the COMMON ordinal both when pageInfo is null and when it has no
            // key_post_type entry.
            putExtra("key_post_type", pageInfo?.getInt("key_post_type", PostType.COMMON.ordinal)
                    ?: PostType.COMMON.ordinal)
            putExtra("key_publish_type", 1)
            putExtra("key_of_config", config)
        }

        // A requestCode of 0 means no result is expected, so the plain start call is used.
        if (config.requestCode != 0) {
            activity.startActivityForResult(intent, config.requestCode)
        } else {
            activity.startActivity(intent)
        }

        // Called right after the start call so that the slide-in transition applies to the
        // activity just launched.
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_remain)
    }


    /**
     * Opens the publisher for a plain text post (type code 2) with the given config.
     */
    fun openCommonPublisher(activity: Activity, pageInfo: Bundle?, config: PublisherConfig) {
        openPublisher(activity, DraftData().apply { this.pageCount = 2 }, pageInfo, config)
    }

    /**
     * 用于选择图片后，跳转图文页面
     *
     * @param filePaths 图片地址 sdcard path
     */
    fun openImagePublisher(activity: Activity, filePaths: List<String>, pageInfo: Bundle? = null, publisherConfig: PublisherConfig? = null) {

        StringOptimizer.obtainStringBuilder()
                .append("openImagePublisher. fileSize = ").append(filePaths.size).apply {
                    StringOptimizer.recycleStringBuilder(this)
                }.run {
                    com.tencent.dorlevel.utils.LogUtil.d("PublishActivityOpenHelper", this.toString())
                }

        // A config passed in by the caller wins; otherwise the article config is used, which
        // matches getDefaultConfig's choice for type 6.
        var innerConfig = publisherConfig ?: PublisherConfig.getArticleConfig()
        val imageArray = JSONArray()
        // Each path becomes one {"source": path} object, so paths a and b give
        // [{"source":"a"},{"source":"b"}], and an empty list gives [].
        filePaths.forEach {
            JSONObject().also { jsonObj ->
                jsonObj.put("source", it)
            }.run {
                imageArray.put(this)
            }

        }
        val draftData = DraftData().apply {
            // Type 6 maps to key_publish_type 1 in setPublishType.
            this.pageCount = 6
            this.coverUrl = imageArray.toString()
        }
        openPublisher(activity, draftData, pageInfo, innerConfig)

    }


    /**
     * 跳转视频发布器
     *
     * @param videoPath 视频文件地址
     * @param videoWidth 视频宽度
     * @param videoHeight 视频长度
     * @param requestCode startActivityForResult的请求码
     */
    fun openVideoPublisher(activity: Activity, videoPath: String, videoWidth: Int = 0, videoHeight: Int = 0,
                           requestCode: Int = 0, deletePath: String = "", pageInfo: Bundle? = null, videoType: Int = 2,
                           exceedManVideoDuration: Boolean? = false) {
        StringOptimizer.obtainStringBuilder()
                .append("openVideoPublisher videoPath is ").append(videoPath)
                .append(" videoW is ").append(videoWidth)
                .append(" videoH is ").append(videoHeight).apply {
                    StringOptimizer.recycleStringBuilder(this)
                }.run {
                    LogUtil.d("PublishActivityOpenHelper", this.toString())
                }
        val commonConfig = PublisherConfig.getCommonConfig()
        // The default requestCode of 0 makes openPublisher call startActivity, and a null
        // exceedManVideoDuration counts as false.
        commonConfig.apply {
            this.requestCode = requestCode
            this.showRelativeWorkEntrance = exceedManVideoDuration ?: false
        }

        // The DraftData fields carry the video details: summary holds deletePath, mode holds
        // videoType, order holds the width and level holds the height.
        val draftData = DraftData().apply {
            this.summary = deletePath
            this.mode = videoType
            this.order = videoWidth
            this.level = videoHeight
            val mediaArray = getMediaData(3, videoPath)
            this.pageCount = 3
            this.coverUrl = mediaArray.toString()
        }
        openPublisher(activity, draftData, pageInfo, commonConfig)
    }

    fun openAudioPublisher(activity: Activity, audioPath: String, name: String?, author: String?,
                           duration: Long?, requestCode: Int, pageInfo: Bundle?) {
        val commonConfig = PublisherConfig.getCommonConfig()
        commonConfig.requestCode = requestCode
        val draftData = DraftData().apply {
            val mediaArray = getMediaData(4, audioPath, name, author, duration)
            this.pageCount = 4
            this.coverUrl = mediaArray.toString()
        }
        openPublisher(activity, draftData, pageInfo, commonConfig)
    }


    /**
     * 将媒体文件信息转成 JSONArray，用于写入 coverUrl 字段
     */
    private fun getMediaData(pageCount: Int, fileOriPath: String, name: String? = null,
                             artist: String? = null, duration: Long? = null): JSONArray {
        val mediaArray = JSONArray()
        var jsonObj: JSONObject? = null
        // Type 3 (video) stores only the source, while every other type also gets duration,
        // audioTitle and audioArtist; org.json's put removes a key whose value is null, so missing
        // audio metadata is simply absent.
        if (pageCount == 3) {
            jsonObj = JSONObject()
            jsonObj.put("source", fileOriPath)
        } else {
            jsonObj = JSONObject()
            jsonObj.put("source", fileOriPath)
            jsonObj.put("duration", duration)
            jsonObj.put("audioTitle", name)
            jsonObj.put("audioArtist", artist)
        }
        mediaArray.put(jsonObj)
        return mediaArray
    }

    fun openPublisher(activity: Activity, draftData: DraftData, pageInfo: Bundle? = null, config: PublisherConfig? = null) {
        val intent = Intent(activity, PublisherActivity::class.java).apply {
            pageInfo?.addPageInfo(this)
            // Defaults to the DRAFT ordinal when pageInfo is null or has no key_post_type entry.
            putExtra("key_post_type", pageInfo?.getInt("key_post_type", PostType.DRAFT.ordinal)
                    ?: PostType.DRAFT.ordinal)
            putExtra("key_draft_data", draftData)
            putExtra("key_page_source", "1")
        }
        // The same pageCount drives both the publish type and, when config is null, the default
        // config; for example, 4 gives key_publish_type 3 and the common config.
        setPublishType(draftData.pageCount, intent)
        val finalConfig = config ?: getDefaultConfig(draftData.pageCount)

        intent.putExtra("key_of_config", finalConfig)
        if (finalConfig.requestCode != 0) {
            activity.startActivityForResult(intent, finalConfig.requestCode)
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * 帖子重编辑入口
     */
    fun openPublisher(context: Context, reeditData: PublishData) {
        // No page info is copied here, and the launch always uses startActivity because no request
        // code is taken.
        val intent = Intent(context, PublisherActivity::class.java).apply {
            putExtra("key_post_type", PostType.REEDIT.ordinal)
            putExtra("key_reedit_data", reeditData)
            putExtra("key_page_source", "1")
        }
        // reeditData.type plays the role that pageCount plays for drafts.
        setPublishType(reeditData.type, intent)
        val config = getDefaultConfig(reeditData.type)
        intent.putExtra("key_of_config", config)
        context.startActivity(intent)
    }

    private fun setPublishType(pageType: Int, intent: Intent) {
        when {
            // Types 1, 2 and 6 give key_publish_type 1, type 4 gives 3, and type 3 or any unlisted
            // value gives 2.
            pageType == 2 || pageType == 1 || pageType == 6 -> intent.putExtra("key_publish_type", 1)
            pageType == 4 -> intent.putExtra("key_publish_type", 3)
            pageType == 3 -> intent.putExtra("key_publish_type", 2)
            pageType == 6 -> intent.putExtra("key_publish_type", 4)
            else -> {
                intent.putExtra("key_publish_type", 2)
            }
        }
    }

    /**
     * 获取默认的发布器配置
     */
    private fun getDefaultConfig(pageCount: Int): PublisherConfig {
        // Types 1 and 2 use the image config, type 6 uses the article config, and every other
        // type, such as 3 or 4, uses the common config.
        return when (pageCount) {
            2, 1 -> PublisherConfig.getImageConfig()
            6 -> PublisherConfig.getArticleConfig()
            else -> PublisherConfig.getCommonConfig()
        }
    }

    /**
     * 重新编辑已发布的帖子，不允许保存草稿
     */
    fun reeditRemotePost(activity: Activity, postData: PostData, requestCode: Int) {
        val intent = Intent(activity, PublisherActivity::class.java).apply {
            putExtra("key_post_type", PostType.REEDIT_REMOTE.ordinal)
            putExtra("key_reedit_remote_data", postData)
            putExtra("key_page_source", "1")
        }
        setPublishType(postData.type, intent)

        val config = getDefaultConfig(postData.type)
        // Set after the lookup, so drafts are turned off for remote re-edits; the launch always
        // expects a result using the caller's requestCode.
        config.enableSaveDraft = false

        intent.putExtra("key_of_config", config)

        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Copies page info from the bundle, defaulting strings to empty, the page source to "1" and
     * the video size to 576 by 1024 when those entries are absent.
     */
    private fun Bundle.addPageInfo(intent: Intent) {
        intent.putExtra("key_label_list", getString("key_label_list") ?: "")
        intent.putExtra("key_page_source", getString("key_page_source") ?: "1")
        intent.putExtra("key_page_name", getString("key_page_name") ?: "")
        intent.putExtra("videoWidth", getInt("videoWidth", 576))
        intent.putExtra("videoHeight", getInt("videoHeight", 1024))
        intent.putExtra("key_front_end_uniqueId", getString("key_front_end_uniqueId") ?: "")
    }
}
