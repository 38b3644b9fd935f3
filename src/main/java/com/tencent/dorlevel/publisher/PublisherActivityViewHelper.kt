/*
 * Binds each LiveData field of PublisherViewModel to views on the publisher screen, using the
 * activity as lifecycle owner, so every observer runs only while the activity is active and is
 * removed when it is destroyed. bindViewModel sets the process value, then registers one observer
 * per field in a fixed order. Most observers update views looked up by id, then ask the activity
 * to refresh its draft button or layout. The type value is shared state: the media observer can
 * reset it to -1, which re-runs the type observer, and the media and mediaPatch observers read it
 * to decide what to draw. The labels observer also stores the chosen tags as a JSON string in
 * PublishCategoryTagHelper.publishTags.
 */
package com.tencent.dorlevel.publisher

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.publisher.audio.AudioCellController
import com.tencent.dorlevel.publisher.audio.CoverCellController
import com.tencent.dorlevel.publisher.audio.LabelFactory
import com.tencent.dorlevel.publisher.audio.MediaCellFactory
import com.tencent.dorlevel.publisher.data.PublishCategoryTagHelper
import com.tencent.dorlevel.publisher.data.PublishTagInfo
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.sendReport
import com.tencent.dorlevel.utils.CheckUtil
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ScreenUtil
import com.tencent.dorlevel.utils.VideoUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.AutoBreakLayout
import org.json.JSONArray

/**
 * Keeps no view references and finds each view by id whenever an observer runs.
 */
class PublisherActivityViewHelper(
    private val activity: PublisherActivity
) {
    /**
     * A null viewModel makes every bind a no-op through the safe calls. Each call registers a new
     * set of observers, so calling this twice would make every update run twice.
     */
    fun bindViewModel(viewModel: PublisherViewModel?) {
        viewModel?.process?.value = activity.publishType

        bindTitle(viewModel)
        bindContent(viewModel)
        bindCover(viewModel)
        bindType(viewModel)
        bindMedia(viewModel)
        bindMediaPatch(viewModel)
        bindLabels(viewModel)
        bindRelatedOriginals(viewModel)
        bindExtra(viewModel)
    }

    private fun bindTitle(viewModel: PublisherViewModel?) {
        viewModel?.title?.observe(activity, Observer<String> { title ->
            LogUtil.d("publish.PublisherActivity", "[ID64753587] initViewModel viewModel.title=$title")
            // Only an empty title clears the editor; a non-empty title is never written into it
            // here.
            if (CheckUtil.INSTANCE.isEmpty(title)) {
                activity.findViewById<EditText>(R.id.post_title_editor).setText("")
            }
            // The draft button state is recomputed on every title change, including the clearing
            // case.
            activity.checkDraftBtnSelector()
        })
    }

    private fun bindContent(viewModel: PublisherViewModel?) {
        viewModel?.content?.observe(activity, Observer<String> { content ->
            LogUtil.d("publish.PublisherActivity", "[ID64753587] initViewModel viewModel.content.length=${content?.length}")
            if (CheckUtil.INSTANCE.isEmpty(content)) {
                activity.findViewById<EditText>(R.id.content_editor).setText("")
            }
            activity.checkDraftBtnSelector()
        })
    }

    private fun bindCover(viewModel: PublisherViewModel?) {
        viewModel?.cover?.observe(activity, Observer<String> { cover ->
            LogUtil.d("publish.PublisherActivity", "[ID64753587] initViewModel viewModel.cover=$cover")
            activity.updateCover(cover)
            activity.checkDraftBtnSelector()
        })
    }

    private fun bindType(viewModel: PublisherViewModel?) {
        viewModel?.type?.observe(activity, Observer<Int> { type ->
            LogUtil.d("publish.PublisherActivity", "[ID64753587] initViewModel viewModel.type=$type")
            val watermarkView = activity.findViewById<RelativeLayout>(R.id.watermark)
            val checkBox = activity.findViewById<CheckBox>(R.id.watermark_checkbox)
            // Type 0 shows and checks the watermark option. Any other value, including -1, hides
            // and unchecks it. Visibility is read before it is set, so the report fires only when
            // the row turns visible: two type 0 emissions in a row send one report.
            when (type) {
                0 -> {
                    var visibility = watermarkView.visibility
                    watermarkView.visibility = View.VISIBLE
                    checkBox.isChecked = true
                    if (visibility != View.VISIBLE) {
                        ReportManager2.sendReport(pageId = "", operModule = "", operId = "", operObjType = "")
                    }
                }
                else -> {
                    watermarkView.visibility = View.GONE
                    checkBox.isChecked = false
                }
            }
            // Visibility may have changed above, so the layout is rechecked after every type
            // emission.
            activity.checkLayout()
        })
    }

    private fun bindMedia(viewModel: PublisherViewModel?) {
        viewModel?.media?.observe(activity, Observer<ArrayList<String>> { mediaArray ->
            LogUtil.d("publish.PublisherActivity", "[ID64753587] initViewModel viewModel.media=$mediaArray")
            // Null or empty media re-enables the buttons and resets type to -1, which triggers the
            // type observer and hides the watermark row.
            if (mediaArray.isNullOrEmpty()) {
                activity.setupButtons(true)
                viewModel?.type?.value = -1
            } else {
                val type = viewModel?.type?.value ?: -1
                // Buttons stay enabled only for type 0 while there is room: with maxMediaCount 9,
                // eight items keeps them on and nine turns them off.
                activity.setupButtons(type == 0 && mediaArray.size < activity.config.maxMediaCount)
            }

            activity.checkLocalBtnSelector()
            activity.checkDraftBtnSelector()
            // Type is read again here, after any reset above, so an emptied list with type -1
            // still reaches updateImageList.
            if (viewModel?.type?.value == 0
                || viewModel?.type?.value == -1
            ) {
                activity.updateImageList(mediaArray)
            }
        })
    }

    private fun bindMediaPatch(viewModel: PublisherViewModel?) {
        viewModel?.mediaPatch?.observe(activity, Observer<ArrayList<String>> { mediaPatchArray ->
            LogUtil.d("publish.PublisherActivity", "[ID64753587] initViewModel viewModel.mediaPatch=$mediaPatchArray")
            activity.checkDraftBtnSelector()
            // An empty patch adds no cells, but the draft button check above has already run.
            if (mediaPatchArray != null && mediaPatchArray.isEmpty()) {
                return@Observer
            }
            val type = viewModel?.type?.value ?: -1
            // Usable width is the screen width minus two paddings, e.g. 1080 px minus 32 and 8 px
            // gives 1040 px.
            val screenWidth = ScreenUtil.getScreenWidth() -
                activity.resources.getDimensionPixelSize(R.dimen.normal_padding) -
                activity.resources.getDimensionPixelSize(R.dimen.tiny_padding)
            // Type 1 goes to the video helper, type 2 builds one audio cell, and any other type
            // adds nothing.
            when (type) {
                1 -> {
                    handleMediaPatchForVideoPicker(viewModel, mediaPatchArray)
                }
                2 -> {
                    val mediaLayout = activity.findViewById<AutoBreakLayout>(R.id.rich_media_container)
                    // The audio cell leaves room for the container's column spacing, and its
                    // height is fixed at 94 dp converted to pixels.
                    val audioCellViewWidth = screenWidth - mediaLayout.getColSpace()
                    val audioCellViewHeight = ConvertUtil.dp2px(94f)

                    // Only the first path of the patch is used.
                    val path = mediaPatchArray[0]
                    val coverPath = viewModel?.cover?.value ?: ""
                    val audioView = MediaCellFactory.create(
                        activity,
                        2,
                        path,
                        MediaCellFactory.Size(
                            audioCellViewWidth,
                            audioCellViewHeight
                        ),
                        (activity as MediaCellFactory.OnMediaCellClickListener)
                    )
                    // Audio info is set only when the new view's tag is an AudioCellController;
                    // otherwise the cell is added without it.
                    viewModel?.let {
                        (audioView.tag as? AudioCellController)?.setAudioInfo(it.mediaDuration, coverPath, path)
                    }

                    mediaLayout.addView(audioView)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Adds a video cell and a cover cell of the same size to the media container, then sends a
     * report. The cell size depends on the video's orientation: landscape uses 162 by 94 dp and
     * portrait uses 83 by 111 dp.
     */
    private fun handleMediaPatchForVideoPicker(
        viewModel: PublisherViewModel?,
        mediaPatchArray: ArrayList<String>
    ) {
        val mediaLayout = activity.findViewById<AutoBreakLayout>(R.id.rich_media_container)
        val path = mediaPatchArray[0]

        var videoCellWidth = 0
        var videoCellHeight = 0
        var coverCellWidth: Int
        var coverCellHeight = 0

        viewModel?.run {
            // Both dimensions zero means they are not yet known, so they are read from the file
            // and stored in the view model for later patches.
            if (videoWidth == 0 && videoHeight == 0) {
                val videoSize = VideoUtil.getVideoSize(path)
                videoWidth = videoSize[0]
                videoHeight = videoSize[1]
            }
            // Only a strictly wider video counts as landscape: 1920 by 1080 gives 162 by 94 dp,
            // while 1080 by 1080 gives the portrait size of 83 by 111 dp.
            videoCellWidth =
                if (videoWidth > videoHeight) ConvertUtil.dp2px(162f) else ConvertUtil.dp2px(83f)
            videoCellHeight =
                if (videoWidth > videoHeight) ConvertUtil.dp2px(94f) else ConvertUtil.dp2px(111f)
        }
        // The thumbnail is requested before the cover value is read below, using the activity's
        // forceCropLandCover setting.
        activity.generateVideoThumbnail(path, activity.forceCropLandCover)
        coverCellWidth = videoCellWidth
        coverCellHeight = videoCellHeight

        val coverPath = viewModel?.cover?.value ?: ""

        LogUtil.i("publish.PublisherActivity", "add video cell. videoPath = $path, coverPath = $coverPath")
        // For REEDIT_REMOTE posts only the cover cell is added, not the video cell.
        if (activity.postType != PostType.REEDIT_REMOTE) {
            mediaLayout.addView(MediaCellFactory.create(
                activity,
                1,
                path,
                MediaCellFactory.Size(videoCellWidth, videoCellHeight),
                (activity as MediaCellFactory.OnMediaCellClickListener)))
        }

        // The cover cell is added for every post type and is sized to match the video cell.
        MediaCellFactory.create(
            activity,
            3,
            coverPath,
            MediaCellFactory.Size(coverCellWidth, coverCellHeight),
            (activity as MediaCellFactory.OnMediaCellClickListener)).run {
            (tag as? CoverCellController)?.coverPath = path
            mediaLayout.addView(this)
        }

        // ext1 is chosen by comparing the cover cell's width with its height, and ext2 carries the
        // activity's publisher type.
        ReportManager2.sendReport(
            pageId = "",
            operModule = "",
            operId = "",
            ext1 = if (coverCellWidth > coverCellHeight) "" else "",
            ext2 = activity.getReportPublisherType()
        )
    }

    private fun bindLabels(viewModel: PublisherViewModel?) {
        viewModel?.labels?.observe(activity, Observer<ArrayList<PublishTagInfo>> { publishTagInfoList ->
            LogUtil.d("publish.PublisherActivity", "[ID64753587] initViewModel viewModel.labels=$publishTagInfoList")
            val labelContainer = activity.findViewById<AutoBreakLayout>(R.id.label_container)
            // The container is rebuilt from scratch on each emission, so labels are not
            // duplicated.
            labelContainer?.removeAllViews()
            val publishTagArray = JSONArray()
            if (publishTagInfoList != null) {
                for (tag: PublishTagInfo in publishTagInfoList) {
                    labelContainer?.addView(LabelFactory.createLabel(activity, tag.name))
                    publishTagArray.put(tag.toJsonObject())
                }
            }
            // This is overwritten on every emission; a null list stores an empty JSON array, "[]".
            PublishCategoryTagHelper.publishTags = publishTagArray.toString()
            LogUtil.d("publish.PublisherActivity", "[ID64753587] initViewModel action=observe;name=viewModel.labels;labels.size=${publishTagInfoList?.size};")
            val labelNoChoose = activity.findViewById<TextView>(R.id.tv_choose_tag)
            // The hint is shown when no tag is chosen, whether the list is null or empty.
            if (publishTagInfoList == null || publishTagInfoList.size == 0) {
                labelNoChoose?.visibility = View.VISIBLE
            } else {
                labelNoChoose?.visibility = View.GONE
            }
            activity.checkLayout()
        })
    }

    private fun bindRelatedOriginals(viewModel: PublisherViewModel?) {
        viewModel?.relatedOriginals?.observe(activity, Observer<List<BaseData>> { data: List<BaseData>? ->
            LogUtil.d("publish.PublisherActivity", "[ID64753587] initViewModel viewModel.relatedOriginals=$data")
            // The add button stays activated while there is room: with originalsLimits 3, two
            // items keep it active and three turn it off. A null list counts as having room.
            activity.findViewById<ImageView>(R.id.add_original)?.isActivated =
                data == null || data.size < activity.originalsLimits
        })
    }

    private fun bindExtra(viewModel: PublisherViewModel?) {
        viewModel?.extra?.observe(activity, Observer<Bundle> { bundle ->
            LogUtil.d("publish.PublisherActivity", "[ID64753587] initViewModel viewModel.extra=$bundle")
            // A null bundle leaves every view unchanged. Missing keys fall back to the Bundle
            // defaults of 0 or null.
            if (bundle != null) {
                val serialId = bundle.getLong("serialId")
                val serialName = bundle.getString("serialName")
                val serialContent = bundle.getString("serialContent")
                val isWM = bundle.getInt("isWaterMark")

                LogUtil.d(
                    "publish.PublisherActivity",
                    "[ID64753587] initViewModel action=observe;name=viewModel.extra;" +
                    "serialId=$serialId;serialName=$serialName;isWaterMark=$isWM;serialContent=$serialContent"
                )

                val checkBox = activity.findViewById<CheckBox>(R.id.watermark_checkbox)
                // Only an isWaterMark value of exactly 1 checks the box, and this can override the
                // state set by the type observer.
                checkBox.isChecked = (isWM == 1)

                val serialNameView = activity.findViewById<TextView>(R.id.serial_name)
                // The serial name is shown only when the id is non-zero and both name and content
                // are non-empty; otherwise the fallback text is shown unselected.
                if (serialId != 0L && !CheckUtil.INSTANCE.isEmpty(serialName) && !CheckUtil.INSTANCE.isEmpty(serialContent)) {
                    serialNameView?.text = serialName
                    serialNameView?.isSelected = true
                } else {
                    serialNameView?.text = activity.resources.getString(R.string.single_no_serialize)
                    serialNameView?.isSelected = false
                }
            }
        })
    }

}
