/*
 * Holds the settings for a publishing screen and carries them between Android components as a
 * Parcelable. The companion object builds presets for video, text and image posts. The query
 * methods at the end turn the tool list into toolbar visibility. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, because a Parcel has no field names.
 */
package com.tencent.dorlevel.publisher

import android.os.Parcel
import android.os.Parcelable
import com.tencent.dorlevel.R
import com.tencent.dorlevel.publisher.PublisherConfig.ToolItem.ALBUM
import com.tencent.dorlevel.publisher.PublisherConfig.ToolItem.FACE
import com.tencent.dorlevel.publisher.PublisherConfig.ToolItem.RELATIVE_WORK

class PublisherConfig() : Parcelable {
    enum class ToolItem {
        FACE,
        ALBUM,
        RELATIVE_WORK
    }

    /**
     * Defaults below apply to every preset, and each preset factory overrides only what differs.
     */
    var requestCode = 0
    var enableSaveDraft = true
    var exceedMaxVideoDuration = true
    var minMediaCount = 5
    var maxMediaCount = 40
    var contentViewMinHeight = 40.0f
    var contentHint = ""
    var maxContentLength = 20000
    var minContentLength = 0
    var warnContentLength = 19000
    /**
     * Tips hold string resource ids, not text, and are sent through the Parcel as plain ints.
     */
    var longContentTip = R.string.content_too_long
    var shortContentTip = R.string.content_too_short

    var maxTitleLength = 9
    var minTitleLength = 0
    var showRelativeWorkEntrance = false
    var tools = mutableListOf<ToolItem>()

    var showTitle = true

    var showSerialEntrance = false

    /**
     * Rebuilds a config on the receiving side by reading fields in the same sequence writeToParcel
     * uses. Adding, removing or reordering a field in only one of the two methods shifts every
     * later value.
     */
    constructor(parcel: Parcel) : this() {
        requestCode = parcel.readInt()
        enableSaveDraft = parcel.readInt() == 1
        exceedMaxVideoDuration = parcel.readInt() == 1
        minMediaCount = parcel.readInt()
        maxMediaCount = parcel.readInt()

        // The non-null assertion holds because contentHint is a non-null String and is always
        // written with writeString.
        contentHint = parcel.readString()!!
        minContentLength = parcel.readInt()
        maxContentLength = parcel.readInt()
        warnContentLength = parcel.readInt()
        longContentTip = parcel.readInt()
        shortContentTip = parcel.readInt()
        contentViewMinHeight = parcel.readFloat()

        minTitleLength = parcel.readInt()
        maxTitleLength = parcel.readInt()
        showRelativeWorkEntrance = parcel.readInt() == 1
        // Parcel.readIntArray throws when the stored length differs from this array's length, so
        // both sides must have the same ToolItem count.
        val array = IntArray(ToolItem.values().size)
        parcel.readIntArray(array)
        // Slots holding -1 fall outside the enum and are skipped by getOrNull. For example, [0, 2,
        // -1] becomes FACE and RELATIVE_WORK.
        array.forEach { index ->
            ToolItem.values().getOrNull(index)?.let {
                tools.add(it)
            }
        }
        showTitle = parcel.readInt() == 1
        showSerialEntrance = parcel.readInt() == 1
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(requestCode)
        dest.writeInt(if (enableSaveDraft) 1 else 0)
        dest.writeInt(if (exceedMaxVideoDuration) 1 else 0)
        dest.writeInt(minMediaCount)
        dest.writeInt(maxMediaCount)

        dest.writeString(contentHint)
        dest.writeInt(minContentLength)
        dest.writeInt(maxContentLength)
        dest.writeInt(warnContentLength)
        dest.writeInt(longContentTip)
        dest.writeInt(shortContentTip)
        dest.writeFloat(contentViewMinHeight)

        dest.writeInt(minTitleLength)
        dest.writeInt(maxTitleLength)
        dest.writeInt(if (showRelativeWorkEntrance) 1 else 0)

        // Tool ordinals in a fixed-size array; unused slots stay -1
        val length = ToolItem.values().size
        val tempId = IntArray(length)
        tempId.forEachIndexed { index, _ ->
            tempId[index] = -1
        }
        // The list may hold duplicates, but any entry past the enum's size is silently dropped.
        // With three tools, a fourth entry is lost.
        tools.forEachIndexed { index, item ->
            if (index < tempId.size) {
                tempId[index] = item.ordinal
            }
        }
        dest.writeIntArray(tempId)
        dest.writeInt(if (showTitle) 1 else 0)
        dest.writeInt(if (showSerialEntrance) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PublisherConfig> {
            override fun createFromParcel(parcel: Parcel): PublisherConfig {
                return PublisherConfig(parcel)
            }

            override fun newArray(size: Int): Array<PublisherConfig?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Video preset enables all three tools and keeps every other default.
         */
        fun getVideoConfig(): PublisherConfig {
            return PublisherConfig().also {
                it.tools.addAll(listOf(FACE, ALBUM, RELATIVE_WORK))
            }
        }

        /**
         * Text preset turns off drafts and sets both title length bounds to 1.
         */
        fun getTextConfig(): PublisherConfig {
            return PublisherConfig().also {
                it.enableSaveDraft = false
                it.tools.addAll(listOf(FACE, RELATIVE_WORK))
                it.maxTitleLength = 1
                it.minTitleLength = 1
            }
        }

        /**
         * Image preset has only the face tool, a taller content view, and a 5 to 1000 character
         * content range that warns at 900. Setting showTitle here repeats its default.
         */
        fun getImageConfig(): PublisherConfig {
            return PublisherConfig().also {
                it.exceedMaxVideoDuration = false
                it.tools.add(FACE)
                it.showTitle = true
                it.showSerialEntrance = true
                it.contentHint = "\u5b89\u5229\u5356\u840c\u6652\u624b\u7ed8\uff0cCOS\u5b85\u821e\u5199\u540c\u4eba~ biu biu"
                it.contentViewMinHeight = 180f
                it.minContentLength = 5
                it.maxContentLength = 1000
                it.warnContentLength = 900
                it.longContentTip = R.string.image_publisher_content_too_long
                it.shortContentTip = R.string.image_publisher_content_too_short
                it.maxTitleLength = 20
                it.minTitleLength = 1
            }
        }

        /**
         * The common publisher (video, audio, plain posts) offers every tool, like the video one.
         */
        fun getCommonConfig(): PublisherConfig = getVideoConfig()

        /**
         * Article posts (code 6) are published as image posts, so they use the image config.
         */
        fun getArticleConfig(): PublisherConfig = getImageConfig()

        /**
         * Goes through getCommonConfig to getVideoConfig, so the default has all three tools.
         */
        fun getDefault(): PublisherConfig = getCommonConfig()

        /**
         * A config for a text post.
         */
        fun create(): PublisherConfig = getTextConfig()

        /**
         * Goes through getArticleConfig to the image preset.
         */
        fun createDefault(): PublisherConfig = getArticleConfig()
    }

    /**
     * While editing, one tool is enough to show the bar; otherwise it needs more than one. For
     * example, the image preset's single FACE tool shows the bar only while editing.
     */
    fun needShowToolBar(editing: Boolean) = if (editing) {
        tools.size > 0
    } else tools.size > 1

    /**
     * These checks use list membership only, so a tool's position in the list does not matter.
     */
    fun needShowFaceTool() = tools.contains(FACE)

    fun needShowAlbumTool() = tools.contains(ALBUM)

    fun needShowRelativeWorkTool() = tools.contains(RELATIVE_WORK)
}
