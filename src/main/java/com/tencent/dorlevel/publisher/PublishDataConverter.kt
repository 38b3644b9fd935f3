/*
 * Converts a post being composed between the publisher view model, the stored upload entity
 * (PublishData), draft records (DraftData), flat JSON snapshots and the final publish request
 * body. Every conversion that starts from the view model uses the same private builders. getType
 * turns the view model's type into a stored type code, and getMediaList, getLabelList, getExtraObj
 * and getOriginalList turn media, tags, extras and related items into JSON, which is kept as text
 * fields. convertJson2Model reads a snapshot back into the view model. convert2PublishJson
 * reshapes an uploaded entity into per-type lists for the request. The object keeps no state; the
 * key constants and string literals are the shared format between writers and readers, so changing
 * one changes what stored data can be read back.
 */
package com.tencent.dorlevel.publisher

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import com.tencent.dorlevel.publisher.data.PublishTagInfo
import com.tencent.dorlevel.publisher.draft.DraftData
import com.tencent.dorlevel.upload.PublishData
import com.tencent.dorlevel.upload.job.UploadState
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.utils.view.toJSONArray
import com.tencent.dorlevel.utils.extensions.toLongOrDefault
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.view.data.RelatedOriginalItemData
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

public object PublishDataConverter {

    /**
     * Keys shared by the writers and readers below. KEY_GENDER_WANT and KEY_OF_GENDER_WANT hold
     * the same string, so either one addresses the same field.
     */
    const val KEY_ADD_WATERMARK = "isWaterMark"
    const val KEY_AUDIO_ARTIST = "audioArtist"
    const val KEY_AUDIO_LIST = "audioList"
    const val KEY_AUDIO_TITLE = "audioTitle"
    const val KEY_AUDIO_URL = "audioUrl"
    const val KEY_COMIC_SECTION_ID = "comicSectionId"
    const val KEY_CONTENT = "content"
    const val KEY_COVER_SRC = "coverSource"
    const val KEY_COVER_URL = "coverUrl"
    const val KEY_DURATION = "duration"
    const val KEY_EXTRA = "extra"
    const val KEY_FILE_ID = "fileId"
    const val KEY_GENDER_WANT = "genderWant"
    const val KEY_HAS_VOICE_CHANGE = "hasVoiceChange"
    const val KEY_ID = "id"
    const val KEY_IMAGE_ID = "imgId"
    const val KEY_LABELS = "tagList"
    const val KEY_MEDIA_LIST = "mediaList"
    const val KEY_MUSIC_ID = "musicId"
    /**
     * Used both inside the extra object and at the top level of the publish body, so the two
     * places keep the same key.
     */
    const val KEY_NOTIFY_MANAGER = "applyHot"
    const val KEY_OF_DAXI_MATERIAL_ZIP_URL = "daXiMaterialZip"
    const val KEY_OF_DUB_INFO = "stDubMaterialInfo"
    const val KEY_OF_DUB_MATERIAL_ID = "dubMaterialId"
    const val KEY_OF_DUB_PRODUCT_TYPE = "dubProductType"
    const val KEY_OF_EXTRA_INFO = "extInfo"
    const val KEY_OF_GENDER_WANT = "genderWant"
    const val KEY_PHOTO_LIST = "photoList"
    const val KEY_PIC_HEIGHT = "picHeight"
    const val KEY_PIC_WIDTH = "picWidth"
    const val KEY_RECORDING_ID = "recordingId"
    const val KEY_RECORDING_TYPE = "recordingType"
    const val KEY_RELATED_ORIGINALS = "relatedOriginals"
    const val KEY_SERIAL_CONTENT = "serialContent"
    const val KEY_SERIAL_ID = "serialId"
    const val KEY_SERIAL_NAME = "serialName"
    const val KEY_SIGNATURE = "signature"
    const val KEY_SOURCE = "source"
    const val KEY_TITLE = "title"
    /**
     * Holds the stored type code produced by getType, not the view model's own type value;
     * convertJson2Model maps it back.
     */
    const val KEY_TYPE = "dataType"
    const val KEY_URL = "url"
    const val KEY_VIDEO_LIST = "videoList"
    const val KEY_VIDEO_URL = "videoUrl"
    const val KEY_VOICE_BEAUTIFY_ID = "voiceBeautifyId"
    const val KEY_ZIP_URL = "zipUrl"

    private const val TAG = "PublishDataConverter"

    /**
     * Creates a new PublishData ready for upload. Progress is reset to 0, the state is INIT and
     * the error code is 0. Media, labels, extra and related originals are stored as JSON text.
     * zipUrl is not assigned here. Example: a post with 3 images gets progressDenominator 3, while
     * a video post gets 100.
     */
    fun convertModel2Entity(model: PublisherViewModel): PublishData {
        val type: Int = getType(model)
        val mediaArray: JSONArray = getMediaList(type, model)
        val labelArray: JSONArray = getLabelList(model)
        val extraObj: JSONObject = getExtraObj(model)
        val originalArray: JSONArray = getOriginalList(model)
        return PublishData().apply {
            this.type = type
            title = model.title.value
            content = model.content.value
            media = mediaArray.toString()
            labels = labelArray.toString()
            extra = extraObj.toString()
            relatedOriginals = originalArray.toString()
            progressNumerator = 0
            // image posts count progress per picture
            progressDenominator = if (type == 1) mediaArray.length() else 100
            // The state is stored as the enum ordinal, so reordering UploadState would change the
            // meaning of stored entities.
            state = UploadState.INIT.ordinal
            errCode = 0
            recordingPostType = model.recordingPostType
            productId = model.id
            recordingId = model.recordingId
            musicId = model.musicId
            genderWant = model.genderWant.value
            comicSectionId = model.comicSectionId
            hasVoiceChange = model.hasVoiceChange
            voiceBeautifyId = model.voiceBeautifyId
            deletePath = model.deletePath
            videoType = model.videoType
            videoHeight = model.videoHeight
            videoWidth = model.videoWidth
        }.also {
            LogUtil.d(TAG, "convert viewModel to publishData success. dataType = $type, mediaArray = $mediaArray, " +
                    "labelArray = $labelArray, extraObj = $extraObj")
        }
    }

    /**
     * Does the same work as the overload above, but writes into an existing PublishData in place.
     * Fields it does not assign, such as zipUrl, keep their earlier values. The progress, state
     * and error code are reset, so the entity restarts from INIT.
     */
    fun convertModel2Entity(model: PublisherViewModel,
                            data: PublishData) {
        val type: Int = getType(model)
        val mediaArray: JSONArray = getMediaList(type, model)
        val labelArray: JSONArray = getLabelList(model)
        val extraObj: JSONObject = getExtraObj(model)
        val originalArray: JSONArray = getOriginalList(model)
        data.apply {
            this.type = type
            title = model.title.value
            content = model.content.value
            media = mediaArray.toString()
            labels = labelArray.toString()
            relatedOriginals = originalArray.toString()
            extra = extraObj.toString()
            progressNumerator = 0
            // image posts count progress per picture
            progressDenominator = if (type == 1) mediaArray.length() else 100
            state = UploadState.INIT.ordinal
            errCode = 0
            recordingPostType = model.recordingPostType
            productId = model.id
            recordingId = model.recordingId
            musicId = model.musicId
            genderWant = model.genderWant.value
            comicSectionId = model.comicSectionId
            hasVoiceChange = model.hasVoiceChange
            voiceBeautifyId = model.voiceBeautifyId
            deletePath = model.deletePath
            videoType = model.videoType
            videoHeight = model.videoHeight
            videoWidth = model.videoWidth
        }.also {
            LogUtil.d(TAG, "convert viewModel to publishData success. dataType = $type, mediaArray = $mediaArray, " +
                    "labelArray = $labelArray, extraObj = $extraObj")
        }
    }

    /**
     * Takes a flat snapshot of a PublishData. The media, labels, extra and related fields stay
     * JSON strings nested inside the object, so readers must parse them a second time, as
     * convertJson2Model does. Unlike convertModel2Json, it does not write recordingId, musicId,
     * hasVoiceChange or voiceBeautifyId, so convertJson2Model reads those as empty string, false
     * or 0. Any exception is logged, and the partly filled object is returned.
     */
    fun convertEntity2Json(data: PublishData): JSONObject {
        return JSONObject().apply {
            try {
                put(KEY_TYPE, data.type)
                put(KEY_TITLE, data.title)
                put(KEY_CONTENT, data.content)
                put(KEY_MEDIA_LIST, data.media)
                put(KEY_LABELS, data.labels)
                put(KEY_EXTRA, data.extra)
                put(KEY_RELATED_ORIGINALS, data.relatedOriginals)
                put(KEY_ID, data.productId)
                put(KEY_ZIP_URL, data.zipUrl)
                put(KEY_RECORDING_TYPE, data.recordingPostType)
                put(KEY_GENDER_WANT, data.genderWant)
                // These literal keys must match the same literals in convertJson2Model,
                // convertModel2Json, convertDraft2Json and convert2PublishJson.
                put("deletePathWhenPublishedKey", data.deletePath)
                put("videoTypeKey", data.videoType)
                put("videoWidth", data.videoWidth)
                put("videoHeight", data.videoHeight)
                // The key is written only when comicSectionId is non-null; a reader then gets an
                // empty string from optString.
                data.comicSectionId?.let {
                    put(KEY_COMIC_SECTION_ID, it)
                }
                LogUtil.d(TAG, "convert PublishData to jsonObject success. $this")
            } catch (e: Exception) {
                LogUtil.e(TAG, "convert model to jsonObject failed.", e)
            }
        }
    }

    /**
     * Fills the view model from a snapshot made by convertModel2Json, convertEntity2Json or
     * convertDraft2Json. The type must be set first, because media parsing branches on
     * model.type.value. Missing scalar keys fall back to optInt/optString/optBoolean defaults (0,
     * empty string, false). A JSONException from the media list or the extra object ends the whole
     * method, so fields set before it stay set and later ones keep their old values.
     */
    fun convertJson2Model(obj: JSONObject, model: PublisherViewModel) {
        try {
            model.apply {
                // publish data type -> view model type
                type.value = when (obj.optInt(KEY_TYPE)) {
                    1 -> 0
                    2 -> -1
                    3 -> 1
                    4 -> 2
                    5 -> 5
                    else -> -1
                }
                title.value = obj.optString(KEY_TITLE)
                content.value = obj.optString(KEY_CONTENT)
                genderWant.value = obj.optInt(KEY_GENDER_WANT)
                id = obj.optString(KEY_ID)
                recordingId = obj.optString(KEY_RECORDING_ID)
                musicId = obj.optString(KEY_MUSIC_ID)
                recordingPostType = obj.optInt(KEY_RECORDING_TYPE)
                comicSectionId = obj.optString(KEY_COMIC_SECTION_ID)
                hasVoiceChange = obj.optBoolean(KEY_HAS_VOICE_CHANGE)
                voiceBeautifyId = obj.optInt(KEY_VOICE_BEAUTIFY_ID)
                deletePath = obj.optString("deletePathWhenPublishedKey")
                videoType = obj.optInt("videoTypeKey")
                videoHeight = obj.optInt("videoHeight")
                videoWidth = obj.optInt("videoWidth")
            }
            // An absent media key gives an empty string here, which JSONArray rejects with a
            // JSONException. The outer catch then skips labels, related originals and the extra
            // object.
            val mediaListStr = obj.optString(KEY_MEDIA_LIST)
            if (mediaListStr != null) {
                val mediaItems = ArrayList<PublisherViewModel.BaseData>()
                JSONArray(mediaListStr).toArrayList<JSONObject>().let {
                    when (model.type.value) {
                        0 -> {
                            it.forEach {
                                val source = it.optString(KEY_SOURCE)
                                val width = it.optInt(KEY_PIC_WIDTH)
                                val height = it.optInt(KEY_PIC_HEIGHT)
                                mediaItems.add(PublisherViewModel.ImageData(source, width, height))
                            }
                        }
                        // For each item the cover is overwritten, so with several items the last
                        // item's coverSource wins; only coverSource is read in this branch.
                        1 -> {
                            it.forEach {
                                model.cover.value = it.optString(KEY_COVER_SRC)
                                val source = it.optString(KEY_SOURCE)
                                mediaItems.add(PublisherViewModel.VideoData(source))
                            }
                        }
                        // Each audio item also sets the shared cover, so the last item's
                        // coverSource is the one kept.
                        2 -> {
                            it.forEach {
                                model.cover.value = it.optString(KEY_COVER_SRC)
                                val source = it.optString(KEY_SOURCE)
                                val audioTitle = it.optString(KEY_AUDIO_TITLE)
                                val audioArtist = it.optString(KEY_AUDIO_ARTIST)
                                val duration = it.optLong(KEY_DURATION)
                                mediaItems.add(PublisherViewModel.AudioData(source, duration, audioTitle, audioArtist))
                            }
                        }
                        // This type carries no media items, only a cover. coverUrl is used when
                        // coverSource is empty, matching the http split in getMediaList.
                        // publishData then becomes an empty list.
                        5 -> {
                            it.forEach {
                                model.cover.value = it.optString(KEY_COVER_SRC).ifEmpty { it.optString(KEY_COVER_URL) }
                            }
                        }
                    }
                }
                // Replaces the previous list even when no item matched, for example with an
                // unknown type.
                model.publishData.value = mediaItems
            }
            val labelListStr = obj.optString(KEY_LABELS)
            if (labelListStr != null) {
                // Label errors are caught here so a bad label string does not stop the related
                // originals and extra from loading.
                try {
                    val labelArray = JSONArray(labelListStr)
                    model.labels.value = PublishTagInfo.createPublishTagInfoList(labelArray)
                } catch (t: Throwable) {
                    LogUtil.e(TAG, t.toString())
                }
            }
            // Rebuilds the plain source list from the restored items. media and mediaPatch receive
            // the same ArrayList instance, so changing one list changes the other.
            val mediaList = ArrayList<String>()
            model.publishData.value?.forEach {
                mediaList.add(it.source)
                // start: 目前只添加音频信息的处理
                if (it is PublisherViewModel.AudioData) {
                    model.mediaTitle = it.title
                    model.mediaArtist = it.artist
                    model.mediaDuration = it.durationInSec
                }
                // end: 目前只添加音频信息的处理
            }
            model.media.value = mediaList
            model.mediaPatch.value = mediaList
            val originalListStr = obj.optString(KEY_RELATED_ORIGINALS)
            // Parse errors are caught here, like labels, so the extra object is still restored.
            originalListStr?.apply {
                try {
                    val relatedArray = JSONArray(this)
                    model.relatedOriginals.value = RelatedOriginalItemData.coverJsonArrayToArrayList(relatedArray)
                } catch (e: Exception) {
                    LogUtil.e(TAG, "convert relate original to viewModel failed. $e")
                }
            }
            // Rebuilds the extra Bundle with the same five keys that getExtraObj writes, so a
            // round trip keeps them. Missing keys become 0 or an empty string.
            val extraObjStr = obj.optString(KEY_EXTRA)
            if (extraObjStr != null) {
                val extraObj = JSONObject(extraObjStr)
                val serialId = extraObj.optLong(KEY_SERIAL_ID)
                val serialName = extraObj.optString(KEY_SERIAL_NAME)
                val serialContent = extraObj.optString(KEY_SERIAL_CONTENT)
                val applyHot = extraObj.optInt(KEY_NOTIFY_MANAGER)
                val waterMark = extraObj.optInt(KEY_ADD_WATERMARK)
                val bundle = Bundle().apply {
                    putLong(KEY_SERIAL_ID, serialId)
                    putString(KEY_SERIAL_NAME, serialName)
                    putString(KEY_SERIAL_CONTENT, serialContent)
                    putInt(KEY_NOTIFY_MANAGER, applyHot)
                    putInt(KEY_ADD_WATERMARK, waterMark)
                }
                model.extra.value = bundle
            }
            LogUtil.d(TAG, "convert jsonObject to viewModel success. $model")
        } catch (e: JSONException) {
            LogUtil.e(TAG, "convert jsonObject to viewModel failed. $e")
        }
    }

    /**
     * Returns the first non-empty source among the draft's media items. Example:
     * [{"source":""},{"source":"/a.mp4"}] gives "/a.mp4". An empty array, unparsable mediaData or
     * items without a source all end with an empty string.
     */
    fun getSourceFromDraftData(draftData: DraftData): String {
        var source = ""
        try {
            JSONArray(draftData.mediaData).toArrayList<JSONObject>().forEach {
                source = it.optString(KEY_SOURCE)
                if (!TextUtils.isEmpty(source)) {
                    return source
                }
            }
        } catch (t: Throwable) {
            LogUtil.e(TAG, "getSourceFromDraftData failed mediaData is ${draftData.mediaData} error is $t")
        }
        // This point is reached only when no item had a non-empty source, or when parsing failed.
        LogUtil.e(TAG, "source is empty mediaData is ${draftData.mediaData}")
        return ""
    }

    /**
     * Sets every media item's source to the same path and writes the array back as text. Example:
     * two video items both get path. If mediaData cannot be parsed, the failure is logged and
     * mediaData is left as it was.
     */
    fun setSourceToDraftData(draftData: DraftData, path: String) {
        try {
            JSONArray(draftData.mediaData).toArrayList<JSONObject>().run {
                forEach {
                    it.put(KEY_SOURCE, path)
                }
                draftData.mediaData = toJSONArray().toString()
            }
        } catch (t: Throwable) {
            LogUtil.e(TAG, "setSourceToDraftData failed mediaData is ${draftData.mediaData}")
        }
    }

    /**
     * Builds the full snapshot of the view model with the same builders as convertModel2Entity,
     * keeping the nested lists as strings. Unlike convertEntity2Json, it also writes recordingId,
     * musicId and the voice fields, so convertJson2Model restores all of them. Any exception is
     * logged, and the partly filled object is returned.
     */
    fun convertModel2Json(model: PublisherViewModel): JSONObject {
        return JSONObject().apply {
            try {
                val type: Int = getType(model)
                val mediaArray: JSONArray = getMediaList(type, model)
                val labelArray: JSONArray = getLabelList(model)
                val extraObj: JSONObject = getExtraObj(model)
                val originalArray: JSONArray = getOriginalList(model)
                put(KEY_TYPE, type)
                put(KEY_TITLE, model.title.value)
                put(KEY_CONTENT, model.content.value)
                put(KEY_MEDIA_LIST, mediaArray.toString())
                put(KEY_LABELS, labelArray.toString())
                put(KEY_RELATED_ORIGINALS, originalArray.toString())
                put(KEY_EXTRA, extraObj.toString())
                put(KEY_ID, model.id)
                put(KEY_RECORDING_ID, model.recordingId)
                put(KEY_MUSIC_ID, model.musicId)
                put(KEY_RECORDING_TYPE, model.recordingPostType)
                put(KEY_GENDER_WANT, model.genderWant.value)
                model.comicSectionId?.let {
                    put(KEY_COMIC_SECTION_ID, it)
                }
                put(KEY_HAS_VOICE_CHANGE, model.hasVoiceChange)
                put(KEY_VOICE_BEAUTIFY_ID, model.voiceBeautifyId)
                put("deletePathWhenPublishedKey", model.deletePath)
                put("videoTypeKey", model.videoType)
                put("videoWidth", model.videoWidth)
                put("videoHeight", model.videoHeight)
                LogUtil.d(TAG, "convert viewModel to jsonObject success. $this")
            } catch (e: Exception) {
                LogUtil.e(TAG, "convert model to jsonObject failed.", e)
            }
        }
    }

    /**
     * Creates a draft record stamped with the current time. Several fields are renamed: dubType
     * holds recordingPostType, dubId holds recordingId and materialId holds the model id.
     * convertDraft2Json maps them back to the model keys. A null genderWant is stored as 0. If a
     * step throws, the partly filled draft is still returned.
     */
    fun convertModel2DraftData(model: PublisherViewModel): DraftData {
        return DraftData().apply {
            try {
                val type: Int = getType(model)
                val mediaArray: JSONArray = getMediaList(type, model)
                val labelArray: JSONArray = getLabelList(model)
                val extraObj: JSONObject = getExtraObj(model)
                val originalArray: JSONArray = getOriginalList(model)
                createTime = System.currentTimeMillis()
                postType = type
                title = model.title.value
                content = model.content.value
                mediaData = mediaArray.toString()
                labelData = labelArray.toString()
                relatedWorksData = originalArray.toString()
                extraData = extraObj.toString()
                dubType = model.recordingPostType
                dubId = model.recordingId
                materialId = model.id
                musicId = model.musicId
                genderWant = model.genderWant.value ?: 0
                comicSectionId = model.comicSectionId
                hasVoiceChange = model.hasVoiceChange
                voiceBeautifyId = model.voiceBeautifyId
                deletePath = model.deletePath
                videoType = model.videoType
                videoHeight = model.videoHeight
                videoWidth = model.videoWidth
                LogUtil.d(TAG, "convert viewModel to draft data success. $this")
            } catch (e: Exception) {
                LogUtil.e(TAG, "convert viewModel to draft data failed.", e)
            }
        }
    }

    /**
     * Turns a draft back into the snapshot format that convertJson2Model reads, undoing the
     * renames made in convertModel2DraftData.
     */
    fun convertDraft2Json(data: DraftData): JSONObject {
        return JSONObject().apply {
            try {
                put(KEY_TYPE, data.postType)
                put(KEY_TITLE, data.title)
                put(KEY_CONTENT, data.content)
                put(KEY_MEDIA_LIST, data.mediaData)
                put(KEY_LABELS, data.labelData)
                put(KEY_RELATED_ORIGINALS, data.relatedWorksData)
                put(KEY_EXTRA, data.extraData)
                put(KEY_ID, data.materialId)
                put(KEY_RECORDING_ID, data.dubId)
                put(KEY_MUSIC_ID, data.musicId)
                put(KEY_RECORDING_TYPE, data.dubType)
                put(KEY_GENDER_WANT, data.genderWant)
                // With org.json, putting a null value removes the key, so a draft without
                // comicSectionId reads back as an empty string.
                put(KEY_COMIC_SECTION_ID, data.comicSectionId)
                // A null hasVoiceChange is written as false, and a null voiceBeautifyId as -1.
                put(KEY_HAS_VOICE_CHANGE, data.hasVoiceChange ?: false)
                put(KEY_VOICE_BEAUTIFY_ID, data.voiceBeautifyId ?: -1)
                put("deletePathWhenPublishedKey", data.deletePath)
                put("videoTypeKey", data.videoType)
                put("videoHeight", data.videoHeight)
                put("videoWidth", data.videoWidth)
                LogUtil.d(TAG, "convert draft data to jsonObject success. $this")
            } catch (e: Exception) {
                LogUtil.e(TAG, "convert  draft data to jsonObject failed.", e)
            }
        }
    }

    // view model type -> publish data type
    private fun getType(model: PublisherViewModel): Int {
        // Example: view type 0 gives 1 and 1 gives 3. A null or unknown view type gives 2, the
        // same as -1.
        return when (model.type.value) {
            -1 -> 2
            0 -> 1
            1 -> 3
            2 -> 4
            5 -> 5
            else -> 2
        }
    }

    /**
     * Builds the media JSON for the stored type code. Items whose class does not match the type
     * are skipped. Code 2 has no branch and gives an empty array. Code 5 always gives exactly one
     * object that holds only the cover.
     */
    private fun getMediaList(dataType: Int, model: PublisherViewModel): JSONArray {
        val mediaArray = JSONArray()
        when (dataType) {
            1 -> {
                model.publishData.value?.forEach {
                    val data = it as? PublisherViewModel.ImageData
                    if (data != null) {
                        val mediaObj = JSONObject()
                        mediaObj.put(KEY_SOURCE, data.source)
                        mediaObj.put(KEY_PIC_WIDTH, data.width)
                        mediaObj.put(KEY_PIC_HEIGHT, data.height)
                        mediaArray.put(mediaObj)
                    }
                }
            }
            3 -> {
                model.publishData.value?.forEach {
                    val data = it as? PublisherViewModel.VideoData
                    if (data != null) {
                        val mediaObj = JSONObject()
                        // A retriever is opened on each video's source to read its duration in
                        // milliseconds. If that fails, the error is logged and the duration key is
                        // left out. release runs in finally, so the retriever is freed on both
                        // paths.
                        val mmr = MediaMetadataRetriever()
                        try {
                            mmr.setDataSource(data.source)
                            val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toIntOrDefault()
                            mediaObj.put(KEY_DURATION, duration)
                        } catch (e: Exception) {
                            LogUtil.e(TAG, "extract meta data error. ${e.message}")
                        } finally {
                            mmr.release()
                        }
                        mediaObj.put(KEY_SOURCE, data.source)
                        // A cover starting with "http" is stored as coverUrl, and anything else as
                        // coverSource. A null cover puts null, which removes the key.
                        if (model.cover.value?.startsWith("http") == true) {
                            mediaObj.put(KEY_COVER_URL, model.cover.value)
                        } else {
                            mediaObj.put(KEY_COVER_SRC, model.cover.value)
                        }
                        mediaArray.put(mediaObj)
                    }
                }
            }
            4 -> {
                model.publishData.value?.forEach {
                    val data = it as? PublisherViewModel.AudioData
                    if (data != null) {
                        val mediaObj = JSONObject()
                        mediaObj.put(KEY_SOURCE, data.source)
                        mediaObj.put(KEY_COVER_SRC, model.cover.value)
                        // The audio item's durationInSec value is stored under the same duration
                        // key that videos use.
                        mediaObj.put(KEY_DURATION, data.durationInSec)
                        mediaObj.put(KEY_AUDIO_TITLE, data.title)
                        mediaObj.put(KEY_AUDIO_ARTIST, data.artist)
                        mediaArray.put(mediaObj)
                    }
                }
            }
            5 -> {
                val mediaObj = JSONObject()
                if (model.cover.value?.startsWith("http") == true) {
                    mediaObj.put(KEY_COVER_URL, model.cover.value)
                } else {
                    mediaObj.put(KEY_COVER_SRC, model.cover.value)
                }
                mediaArray.put(mediaObj)
            }
        }
        return mediaArray
    }

    /**
     * Each label is serialized by its own toJsonObject. A null label list gives an empty array.
     */
    private fun getLabelList(model: PublisherViewModel): JSONArray {
        val labelArray = JSONArray()
        model.labels.value?.forEach {
            labelArray.put(it.toJsonObject())
        }
        return labelArray
    }

    /**
     * Only RelatedOriginalItemData entries are written; any other element in the list is dropped.
     */
    private fun getOriginalList(model: PublisherViewModel): JSONArray {
        val originalArray = JSONArray()
        model.relatedOriginals.value?.forEach {
            if (it is RelatedOriginalItemData) {
                originalArray.put(it.toJsonObject())
            }
        }
        return originalArray
    }

    /**
     * All five keys are always written. They default to 0 or an empty string when the Bundle is
     * null or lacks a key, because getString returns null there. convert2PublishJson relies on
     * this, since it reads the serial id and applyHot with the throwing getLong and getInt.
     */
    private fun getExtraObj(model: PublisherViewModel): JSONObject {
        val extraObj = JSONObject()
        val serialId = model.extra.value?.getLong(KEY_SERIAL_ID, 0L) ?: 0L
        val serialName = model.extra.value?.getString(KEY_SERIAL_NAME) ?: ""
        val serialContent = model.extra.value?.getString(KEY_SERIAL_CONTENT) ?: ""
        val applyHot = model.extra.value?.getInt(KEY_NOTIFY_MANAGER, 0) ?: 0
        val waterMark = model.extra.value?.getInt(KEY_ADD_WATERMARK, 0) ?: 0
        with(extraObj) {
            put(KEY_SERIAL_ID, serialId)
            put(KEY_SERIAL_NAME, serialName)
            put(KEY_SERIAL_CONTENT, serialContent)
            put(KEY_NOTIFY_MANAGER, applyHot)
            put(KEY_ADD_WATERMARK, waterMark)
        }
        return extraObj
    }

    /**
     * Builds the publish request body from an uploaded entity. Its media items are read by url,
     * imgId, fileId, videoUrl, audioUrl and coverUrl, which getMediaList does not write; absent
     * keys become an empty string or 0. Parsing media and extra, and the getLong/getInt reads, are
     * not caught here, so their exceptions reach the caller. Label and related-original parsing
     * catch their own errors.
     */
    fun convert2PublishJson(data: PublishData): JSONObject {
        return JSONObject().apply {
            val mediaList: ArrayList<JSONObject> = JSONArray(data.media).toArrayList()
            // Code 1 fills photoList, codes 3 and 5 fill videoList and code 4 fills audioList. Any
            // other code adds no media list.
            when (data.type) {
                1 -> {
                    val mediaArray = JSONArray()
                    mediaList.forEach {
                        val mediaObj = JSONObject()
                        mediaObj.put(KEY_URL, it.optString(KEY_URL))
                        mediaObj.put(KEY_IMAGE_ID, it.optString(KEY_IMAGE_ID))
                        mediaObj.put(KEY_PIC_WIDTH, it.optInt(KEY_PIC_WIDTH))
                        mediaObj.put(KEY_PIC_HEIGHT, it.optInt(KEY_PIC_HEIGHT))
                        mediaArray.put(mediaObj)
                    }
                    put(KEY_PHOTO_LIST, mediaArray)
                }
                3, 5 -> {
                    val mediaArray = JSONArray()
                    mediaList.forEach {
                        val mediaObj = JSONObject()
                        mediaObj.put(KEY_FILE_ID, it.optString(KEY_FILE_ID))
                        mediaObj.put(KEY_VIDEO_URL, it.optString(KEY_VIDEO_URL))
                        mediaObj.put(KEY_COVER_URL, it.optString(KEY_COVER_URL))
                        // Integer division from milliseconds to seconds: 12345 becomes 12.
                        mediaObj.put(KEY_DURATION, it.optInt(KEY_DURATION) / 1000) // second
                        mediaArray.put(mediaObj)
                    }
                    put(KEY_VIDEO_LIST, mediaArray)
                }
                4 -> {
                    val mediaArray = JSONArray()
                    mediaList.forEach {
                        val mediaObj = JSONObject()
                        mediaObj.put(KEY_FILE_ID, it.optString(KEY_FILE_ID))
                        mediaObj.put(KEY_AUDIO_URL, it.optString(KEY_AUDIO_URL))
                        mediaObj.put(KEY_COVER_URL, it.optString(KEY_COVER_URL))
                        // The same division as for video, done on a Long: 90500 becomes 90.
                        mediaObj.put(KEY_DURATION, it.optLong(KEY_DURATION) / 1000) // second
                        mediaObj.put(KEY_AUDIO_TITLE, it.optString(KEY_AUDIO_TITLE))
                        mediaObj.put(KEY_AUDIO_ARTIST, it.optString(KEY_AUDIO_ARTIST))
                        mediaArray.put(mediaObj)
                    }
                    put(KEY_AUDIO_LIST, mediaArray)
                }
            }
            val extraJson = JSONObject(data.extra)
            // These reads throw if a key is missing; an extra built by getExtraObj always contains
            // both keys.
            val serialId: Long = extraJson.getLong(KEY_SERIAL_ID)
            val hashHotTag: Int = extraJson.getInt(KEY_NOTIFY_MANAGER)
            val labels: String = data.labels
            // Only each label's name is sent, as a plain string array. Entries that are not
            // objects are skipped.
            val labelList: ArrayList<String> = ArrayList()
            try {
                val labelArray = JSONArray(labels)
                val labelSize = labelArray.length()
                if (labelSize > 0) {
                    for (i in 0 until labelSize) {
                        val labelObj = labelArray.optJSONObject(i)
                        labelObj?.apply {
                            val labelName = labelObj.optString("name")
                            labelList.add(labelName)
                        }
                    }
                }
            } catch (t: Throwable) {
                LogUtil.e(TAG, t.toString())
            }
            val labelJsonArray = JSONArray()
            labelList.forEach {
                labelJsonArray.put(it)
            }
            // Only the contentId of each related item is sent. Entries that are not objects are
            // skipped.
            val contentIds = ArrayList<String>()
            try {
                val contentArray = JSONArray(data.relatedOriginals)
                val contentSize = contentArray.length()
                if (contentSize > 0) {
                    for (i in 0 until contentSize) {
                        val contentObj = contentArray.optJSONObject(i)
                        contentObj?.apply {
                            contentIds.add(contentObj.optString("contentId"))
                        }
                    }
                }
            } catch (t: Throwable) {
                LogUtil.e(TAG, t.toString())
            }
            val relatedArray = JSONArray()
            contentIds.forEach {
                relatedArray.put(it)
            }
            // The dub fields are nested as extInfo.stDubMaterialInfo. productId is parsed with
            // toLongOrDefault, and comicSectionId goes through toStringExt before being put.
            val extInfo = JSONObject()
            val productType: Int = data.recordingPostType
            val productId: Long = data.productId.toLongOrDefault()
            val gender: Int = data.genderWant
            val zipUrl = data.zipUrl
            val comicSectionId = data.comicSectionId
            val subObj = JSONObject()
            subObj.put(KEY_OF_DUB_PRODUCT_TYPE, productType)
            subObj.put(KEY_OF_DUB_MATERIAL_ID, productId)
            subObj.put(KEY_OF_GENDER_WANT, gender)
            subObj.put(KEY_OF_DAXI_MATERIAL_ZIP_URL, zipUrl)
            subObj.put(KEY_COMIC_SECTION_ID, comicSectionId.toStringExt())
            extInfo.put(KEY_OF_DUB_INFO, subObj)
            with(this) {
                // cover-only posts are published as video posts
                put(KEY_TYPE, if (data.type != 5) data.type else 3)
                put(KEY_TITLE, data.title)
                put(KEY_CONTENT, data.content)
                put(KEY_LABELS, labelJsonArray)
                put(KEY_RELATED_ORIGINALS, relatedArray)
                put(KEY_SERIAL_ID, serialId)
                put(KEY_NOTIFY_MANAGER, hashHotTag)
                put(KEY_OF_EXTRA_INFO, extInfo)
                put("needPostContent", 1)
                put("deletePathWhenPublishedKey", data.deletePath)
                val videoType: Int = data.videoType
                put("videoTypeKey", videoType)
            }
        }
    }
}
