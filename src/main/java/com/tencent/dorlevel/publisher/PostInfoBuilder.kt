package com.tencent.dorlevel.publisher

import com.tencent.dorlevel.upload.PublishData
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.DubMaterialInfo
import com.tencent.dorlevel.wns.protocols.community.PublishReq
import com.tencent.dorlevel.wns.protocols.community.SAudioDesc
import com.tencent.dorlevel.wns.protocols.community.SExtInfo
import com.tencent.dorlevel.wns.protocols.community.SPhotoDesc
import com.tencent.dorlevel.wns.protocols.community.SVideoDesc
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the body of a publish request from an uploaded post: [build] gives the JSON form (the one
 * the cgi path sends, see PublishDataConverter.convert2PublishJson), [toPublishReq] turns that JSON
 * into the wns PublishReq with the same fields.
 */
object PostInfoBuilder {
    private const val TAG = "PostInfoBuilder"

    fun build(data: PublishData): JSONObject = PublishDataConverter.convert2PublishJson(data)

    /**
     * Null when postInfo is not a JSON object.
     */
    fun toPublishReq(postInfo: String): PublishReq? {
        val obj = try {
            JSONObject(postInfo)
        } catch (e: Exception) {
            LogUtil.e(TAG, "toPublishReq: bad post info. $e")
            return null
        }
        return PublishReq().apply {
            dataType = obj.optInt(PublishDataConverter.KEY_TYPE)
            title = obj.optString(PublishDataConverter.KEY_TITLE)
            content = obj.optString(PublishDataConverter.KEY_CONTENT)
            serialId = obj.optLong(PublishDataConverter.KEY_SERIAL_ID)
            applyHot = obj.optInt(PublishDataConverter.KEY_NOTIFY_MANAGER)
            needPostContent = obj.optInt("needPostContent")
            tagList = obj.optJSONArray(PublishDataConverter.KEY_LABELS).strings()
            relatedOriginals = obj.optJSONArray(PublishDataConverter.KEY_RELATED_ORIGINALS).strings()
            obj.optJSONArray(PublishDataConverter.KEY_PHOTO_LIST)?.let { array ->
                photoList = ArrayList(array.objects().map {
                    SPhotoDesc().apply {
                        url = it.optString(PublishDataConverter.KEY_URL)
                        imgId = it.optString(PublishDataConverter.KEY_IMAGE_ID)
                    }
                })
            }
            obj.optJSONArray(PublishDataConverter.KEY_VIDEO_LIST)?.let { array ->
                videoList = ArrayList(array.objects().map {
                    SVideoDesc().apply {
                        fileId = it.optString(PublishDataConverter.KEY_FILE_ID)
                        videoUrl = it.optString(PublishDataConverter.KEY_VIDEO_URL)
                        coverUrl = it.optString(PublishDataConverter.KEY_COVER_URL)
                        duration = it.optLong(PublishDataConverter.KEY_DURATION)
                    }
                })
            }
            obj.optJSONArray(PublishDataConverter.KEY_AUDIO_LIST)?.let { array ->
                audioList = ArrayList(array.objects().map {
                    SAudioDesc().apply {
                        fileId = it.optString(PublishDataConverter.KEY_FILE_ID)
                        audioUrl = it.optString(PublishDataConverter.KEY_AUDIO_URL)
                        coverUrl = it.optString(PublishDataConverter.KEY_COVER_URL)
                        duration = it.optLong(PublishDataConverter.KEY_DURATION)
                        audioTitle = it.optString(PublishDataConverter.KEY_AUDIO_TITLE)
                        audioArtist = it.optString(PublishDataConverter.KEY_AUDIO_ARTIST)
                    }
                })
            }
            obj.optJSONObject(PublishDataConverter.KEY_OF_EXTRA_INFO)?.optJSONObject(PublishDataConverter.KEY_OF_DUB_INFO)?.let {
                extInfo = SExtInfo().apply {
                    stDubMaterialInfo = DubMaterialInfo(
                            it.optInt(PublishDataConverter.KEY_OF_DUB_PRODUCT_TYPE),
                            it.optLong(PublishDataConverter.KEY_OF_DUB_MATERIAL_ID),
                            it.optInt(PublishDataConverter.KEY_OF_GENDER_WANT),
                            it.optString(PublishDataConverter.KEY_OF_DAXI_MATERIAL_ZIP_URL),
                            it.optString(PublishDataConverter.KEY_COMIC_SECTION_ID))
                }
            }
        }
    }

    private fun JSONArray?.strings(): ArrayList<String> {
        val list = ArrayList<String>()
        if (this != null) {
            for (i in 0 until length()) {
                list.add(optString(i))
            }
        }
        return list
    }

    private fun JSONArray.objects(): List<JSONObject> = (0 until length()).mapNotNull { optJSONObject(it) }
}
