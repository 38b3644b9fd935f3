/*
 * Lets the user pick which pages of a comic section go into a dub, and hands pic-list and DaXi
 * material straight to RecordActivity. onCreate parses the intent JSON through initConfig. For
 * section material it shows a loading view and queries the section detail. On success, initData
 * fills two index-aligned picture lists, preselects the first pages, and builds a large preview
 * carousel and a thumbnail carousel that stay on the same position. Taps on thumbnails toggle
 * positions in selPicIdList, which the thumbnail adapter reads back through isSelected. The begin
 * button registers the chosen pictures under a fresh id and starts their download, and
 * downloadFinish opens RecordActivity only for that id.
 */
package com.tencent.dorlevel.recording.record.view

import android.os.Bundle
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.reportEvent
import com.tencent.dorlevel.ViewIds
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.manga.data.ComicChapterInfo
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.reader.ui.readingView.BaseChapterInfo
import com.tencent.dorlevel.reader.ReaderCallback
import com.tencent.dorlevel.reader.decoder.MangaImage
import com.tencent.dorlevel.recording.RecordingConstants
import com.tencent.dorlevel.recording.record.download.RecordMaterialDownloadDialog
import com.tencent.dorlevel.recording.record.download.RecordingSourceManager
import com.tencent.dorlevel.recording.voicecontroller.data.PictureInfo
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceRecordInfo
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.resetStatusBar
import com.zenvero.ImmersiveConfig
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.wns.protocols.community.originMaterialPicInfo
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import kotlin.properties.Delegates
import org.json.JSONObject

/**
 * Serves as the click handler for the back and begin buttons, the download dialog's listener, the
 * thumbnail adapter's click and selection-state source, and the item-changed listener of both
 * carousels.
 */
class SelectDubPicsActivity : BaseActivity(), View.OnClickListener,
    RecordMaterialDownloadDialog.DownloadListener,
    SelectRecyclerAdapter.OnSelectItemClickListener,
    SelectRecyclerAdapter.OnSelectState,
    DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {

    /**
     * Read from the JSON "materialType" and stays 0 when the extra is absent; onCreate finishes
     * unless it equals MATERIAL_TYPE_SECTION.
     */
    private var materialType = 0
    /**
     * Built with optLong, so a JSON without "id" yields "0".
     */
    private var materialId = ""

    /**
     * Set only by initConfig once the section id splits; reading a notNull delegate before it is
     * assigned throws IllegalStateException.
     */
    private var comicId: String by Delegates.notNull()
    private var sectionId: String by Delegates.notNull()
    private var sectionName: String by Delegates.notNull()

    /**
     * picIdList and picUriList are filled together in initData, so index i in one matches index i
     * in the other, and positions in selPicIdList index both.
     */
    private val picIdList = arrayListOf<String>()
    private val picUriList = arrayListOf<Uri?>()
    /**
     * Passed unchanged to querySectionDetail.
     */
    private var comicType = 1

    /**
     * Assigned only in the query's onSuccess, so initData must not run before it.
     */
    private var chapterInfo: ComicChapterInfo by Delegates.notNull()

    /**
     * Holds carousel positions, not picture ids; the order follows the taps until onClick sorts
     * it.
     */
    private val selPicIdList = arrayListOf<Int>()
    /**
     * Id of the latest download request; downloadFinish ignores results that carry any other id.
     */
    private var downloadUniqueId = ""

    private var downloadDialog: RecordMaterialDownloadDialog by Delegates.notNull()
    /**
     * Stays 0 on devices without a notch, so the preview height then subtracts nothing for it.
     */
    private var notchHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetStatusBar(this, ImmersiveConfig.BarFlag.FLAG_HIDE_BAR)
        setContentView(R.layout.activity_select_dub_pics)

        // initConfig must run first because it sets materialType. For pic-list or DaXi material it
        // may already have launched RecordActivity, and this activity then closes in the else
        // branch.
        val configValid = initConfig()
        // Only comic section materials let the user pick pictures here
        if (materialType == RecordingConstants.MATERIAL_TYPE_SECTION) {
            if (configValid) {

                initView()

                requestChapter()
            } else {
                // Reached for section material whose id could not be split into comic and section
                // ids.
                ToastUtil2.showResource(this, R.string.dub_start_error)
                finish()
            }
        } else {
            finish()
        }
    }

    private fun requestChapter() {
        LogUtil.info(TAG, "requestChapter: comicId=$comicId sectionId=$sectionId")

        ReadHelper
            .getInstance(this)
            .querySectionDetail(comicId, sectionId, comicType, 0,
                object : ReaderCallback<BaseChapterInfo> {
                    override fun onSuccess(info: BaseChapterInfo) {
                        // The section converter makes a ComicChapterInfo.
                        val data = info as ComicChapterInfo
                        LogUtil.info(TAG, "onSuccess: id=${data.id}" +
                            " picSize=${data.pictures.size} name=${data.name} index=${data.index}")

                        // Stored before initData, which reads chapterInfo.pictures.
                        chapterInfo = data
                        initData()
                    }

                    override fun onError(code: Int, msg: String) {
                        LogUtil.error(TAG, "onError: code=$code msg=$msg")

                        // The loading view stays up and the begin button stays hidden, because
                        // initData never runs on this path.
                        findViewById<ImageView>(ViewIds.load_fail).visibility = View.VISIBLE
                    }
                })
    }

    private fun initConfig(): Boolean {
        // A null or empty extra skips parsing, and the method returns false.
        val originalMaterial = intent.getStringExtra("dubMaterialInfo")

        if (!originalMaterial.isNullOrEmpty()) {
            val jsonObject = JSONObject(originalMaterial)
            materialId = jsonObject.optLong("id").toString()
            materialType = jsonObject.optInt("materialType")
            val originExtInfo = jsonObject.optJSONObject("originExtInfo")

            when (materialType) {
                RecordingConstants.MATERIAL_TYPE_PIC_LIST -> {
                    // For pic-list material nothing is shown here. When the resources are flagged
                    // as downloaded, each non-empty entry of "materialPicList" becomes a
                    // PictureInfo, the record info is registered under an id from buildUniqueId,
                    // and RecordActivity starts; either way the method returns false.
                    val isResDownloaded = intent.getBooleanExtra(KEY_RES_DOWNLOADED, false)

                    if (isResDownloaded) {
                        val picList = originExtInfo.optJSONArray("materialPicList")
                        if (picList.length() > 0) {
                            val picInfoList = arrayListOf<PictureInfo>()
                            for (i in 0 until picList.length()) {
                                val picStr = picList.optString(i)
                                if (picStr.isNotEmpty()) {
                                    picInfoList.add(PictureInfo("", arrayListOf(), 0, picStr))
                                }
                            }
                            val voiceRecordInfo = VoiceRecordInfo(picInfoList)
                            // null fills the slot where the DaXi branch passes its zip path.
                            val uniqueId = RecordActivity.buildUniqueId(materialType, materialId, null)
                            LogUtil.info(TAG, "initConfig: beginDub: id=$materialId, uniqueId=$uniqueId," +
                                " materialPicList=$picList")
                            // Registered before RecordActivity starts, under the same uniqueId
                            // that it receives.
                            RecordingSourceManager.updateRecordActivitySource(uniqueId, voiceRecordInfo)
                            RecordActivity.start(this, "", uniqueId, materialId, 4)
                        } else {
                            LogUtil.error(TAG, "initConfig: materialPicList is empty")
                        }
                    }
                }
                // Follows the same pattern for DaXi material, except that the zip path from
                // "daXiExtInfo" goes into the unique id and no source is registered here.
                RecordingConstants.MATERIAL_TYPE_DAXI -> {
                    val isResDownloaded = intent.getBooleanExtra(KEY_RES_DOWNLOADED, false)
                    if (isResDownloaded) {
                        val daXiExtInfo = jsonObject.optJSONObject("daXiExtInfo")
                        val zipPath = daXiExtInfo.optString("daXiMaterialZip")
                        val uniqueId =
                            RecordActivity.buildUniqueId(materialType, materialId, zipPath)
                        RecordActivity.start(
                            this, "", uniqueId, materialId,
                            5
                        )
                    }
                }
                RecordingConstants.MATERIAL_TYPE_SECTION -> {
                    val tempId = originExtInfo.optString("comicSectionId")
                    // Assigned before the id check, so initView can read it whenever this branch
                    // returned true.
                    sectionName = originExtInfo.optString("comicSectionName")
                    LogUtil.info(
                        TAG,
                        "initConfig: comicSectionId=$tempId, type=$materialType, name=$sectionName"
                    )
                    // The section id is sent as "<comicId>_<sectionId>"
                    return if (tempId.contains("_")) {
                        // Example: "1234_56" gives comicId "1234" and sectionId "56", and
                        // "1234_56_7" gives the same pair with the third part dropped. Because
                        // tempId contains "_", split always yields at least two parts.
                        val idList = tempId.split("_")
                        if (idList.size > 1) {
                            comicId = idList[0]
                            sectionId = idList[1]
                            true
                        } else false
                    } else false
                }
            }
        }
        return false
    }

    private fun initView() {
        // The notch spacer takes the notch height, and initSourcePreview also subtracts that
        // height from the preview item size.
        if (NotchUtils.hasNotch(this)) {
            val layoutParams = findViewById<View>(ViewIds.notch_view).layoutParams
            notchHeight = NotchUtils.getNotchHeight(this)
            layoutParams.height = notchHeight
            findViewById<View>(ViewIds.notch_view).layoutParams = layoutParams
        }

        findViewById<SUBaseButton>(ViewIds.begin_dub).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.back).setOnClickListener(this)

        // With an empty name, the title keeps its layout text.
        if (sectionName.isNotEmpty()) {
            findViewById<TextView>(ViewIds.dub_source_title).text =
                this.getString(R.string.section_dub_source, sectionName)
        }

        // Plays the animated loading drawable from app resources while the section query runs;
        // initData hides it.
        val controller =
            Fresco
                .newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse("res://$packageName/${R.drawable.recording_source_loading}"))
        findViewById<SimpleDraweeView>(ViewIds.loading_image).controller =
            controller.build()
        findViewById<RelativeLayout>(ViewIds.loading).visibility = View.VISIBLE
        findViewById<SUBaseButton>(ViewIds.begin_dub).visibility = View.GONE

        // Created here, but only used once begin_dub is pressed.
        downloadDialog = RecordMaterialDownloadDialog(1, this)
        downloadDialog.downloadListener = this
    }

    private fun initData() {
        // Only MangaImage pages are kept, so positions count the kept pages only.
        chapterInfo.pictures.forEach {
            if (it is MangaImage) {
                picIdList.add(it.picId)
                picUriList.add(ImageUrlUtils.getUri(it.uri))
            }
        }

        // Swaps the loading view for the begin button once the lists are filled.
        findViewById<RelativeLayout>(ViewIds.loading).visibility = View.GONE
        findViewById<SUBaseButton>(ViewIds.begin_dub).visibility = View.VISIBLE

        // Must run after the lists are filled, since it counts picIdList, and before the adapters
        // are set, so the thumbnails first bind with their selected state.
        initSelectAll()

        initSourcePreview()
        initSourceThumb()
    }

    private fun initSourcePreview() {
        findViewById<DiscreteScrollView>(ViewIds.source_preview)
            .addOnItemChangedListener(this)
        findViewById<DiscreteScrollView>(ViewIds.source_preview)
            .setOrientation(DSVOrientation.HORIZONTAL)
        // Pages away from the centre shrink toward 0.85 scale and fade toward 0.4 alpha, so the
        // current page stands out.
        findViewById<DiscreteScrollView>(ViewIds.source_preview)
            .setItemTransformer(
                ScaleTransformer.Builder()
                    .setMaxScale(1F)
                    .setMinScale(0.85F)
                    .setMaxAlpha(1F)
                    .setMinAlpha(0.4F)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build())
        // The preview and the thumbnails share picUriList, so both carousels have identical
        // positions.
        val adapter = PageRecyclerAdapter(picUriList)
        // Each preview page fills the screen height minus HEIGHT_DIFF_PIC_SCREEN dp and the notch.
        // For example, a 2340 px screen at density 3 with an 80 px notch gives 2340 − 636 − 80 =
        // 1624 px.
        adapter.setItemSize(ConvertUtil.screenHeight() - ConvertUtil.dp2px(HEIGHT_DIFF_PIC_SCREEN) - notchHeight)
        findViewById<DiscreteScrollView>(ViewIds.source_preview).adapter = adapter
    }

    private fun initSourceThumb() {
        findViewById<DiscreteScrollView>(ViewIds.source_thumb)
            .addOnItemChangedListener(this)
        findViewById<DiscreteScrollView>(ViewIds.source_thumb)
            .setOrientation(DSVOrientation.HORIZONTAL)
        // setSlideOnFling lets a fling move across several thumbnails, with 500 passed as the
        // library's threshold.
        findViewById<DiscreteScrollView>(ViewIds.source_thumb).setSlideOnFling(true)
        findViewById<DiscreteScrollView>(ViewIds.source_thumb).setSlideOnFlingThreshold(500)
        // All bounds equal 1, so thumbnails keep full size and opacity wherever they sit.
        findViewById<DiscreteScrollView>(ViewIds.source_thumb)
            .setItemTransformer(
                ScaleTransformer.Builder()
                    .setMaxScale(1F)
                    .setMinScale(1F)
                    .setMaxAlpha(1F)
                    .setMinAlpha(1F)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build())

        val adapter = SelectRecyclerAdapter(picUriList)
        // The adapter asks isSelected for each position and reports taps to onItemClick.
        adapter.onSelectState = this
        adapter.onItemClickListener = this
        findViewById<DiscreteScrollView>(ViewIds.source_thumb).adapter = adapter
    }

    private fun initSelectAll() {
        // Preselects positions 0 to min(n, 50) − 1: 80 pages give 0..49, and 12 pages give 0..11.
        for (i in 0 until picIdList.size.coerceAtMost(MAX_SELECT_NUM)) {
            selPicIdList.add(i)
        }
    }

    /**
     * Does a linear search of selPicIdList; the thumbnail adapter queries it when binding a
     * position.
     */
    override fun isSelected(pos: Int) = selPicIdList.contains(pos)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> finish()
            R.id.begin_dub -> {
                // Sorting puts the pictures in page order, so taps of 7, 0, 3 are sent as 0, 3, 7.
                selPicIdList.sort()

                when {
                    selPicIdList.isEmpty() -> ToastUtil2.showResource(this, R.string.at_least_one)
                    // onItemClick adds positions without a limit, so the cap of 50 is enforced
                    // only here.
                    selPicIdList.size > MAX_SELECT_NUM -> {
                        ToastUtil2.showResource(this, R.string.up_to_50)
                    }
                    else -> {
                        val picInfoList = arrayListOf<PictureInfo>()
                        val picStrList = arrayListOf<String>()
                        for (pos in selPicIdList) {
                            if (pos.toInt() > -1) {
                                // Maps each position back to its page through picUriList; the
                                // string form goes into both the record info and the download
                                // list.
                                val picStr = FeedDataConverter.uriToString(picUriList[pos.toInt()])
                                picInfoList.add(PictureInfo("", arrayListOf(), 0, picStr))
                                picStrList.add(picStr)
                            }
                        }
                        val voiceRecordInfo = VoiceRecordInfo(picInfoList)

                        // The format is "<materialType>_<comicId>_<sectionId>_<millis>". The
                        // timestamp gives each tap its own id, so a late result for an earlier tap
                        // no longer matches.
                        downloadUniqueId =
                            "$materialType" + "_" + comicId + "_" + sectionId + "_" +
                                System.currentTimeMillis()
                        LogUtil.info(
                            TAG, "onClick: beginDub: id=$materialId, " +
                                "uniqueId=$downloadUniqueId, selPicIdList=$selPicIdList"
                        )

                        // Registered before the download starts, so RecordActivity can find the
                        // pictures under the same id.
                        RecordingSourceManager.updateRecordActivitySource(downloadUniqueId, voiceRecordInfo)
                        // The chosen pictures are downloaded under that id; downloadFinish then opens RecordActivity.
                        downloadDialog.downloadRecordPicList(downloadUniqueId,
                            picStrList.map { originMaterialPicInfo().apply { pic_url = it; words = arrayListOf() } }, null)

                        // Reported as soon as the download is requested, whether or not it later
                        // succeeds.
                        ReportManager2.reportEvent(
                            "192", actionType = "2", operId = "29889",
                            pageTitle = PAGE_NAME, chapter = sectionId, comicId = comicId
                        )
                    }
                }
            }
        }
    }

    override fun onItemClick(viewHolder: SelectRecyclerAdapter.ViewHolder, pos: Int) {
        LogUtil.info(TAG, "onItemClick: position=$pos")

        val clickType: String
        // Toggles the tapped position: a selected one is removed (clickType "2"), any other is
        // added (clickType "1"), and the holder is redrawn directly. remove with an Int argument
        // on a MutableList<Int> removes that value, not the element at that index.
        if (selPicIdList.contains(pos)) {
            selPicIdList.remove(pos.toInt())
            SelectRecyclerAdapter.setHolderSelected(viewHolder, false)
            clickType = "2"
        } else {
            selPicIdList.add(pos.toInt())
            SelectRecyclerAdapter.setHolderSelected(viewHolder, true)
            clickType = "1"
        }
        ReportManager2.reportEvent(
            "192", actionType = "2", operId = "29888", clickType = clickType,
            pageTitle = PAGE_NAME, chapter = sectionId, comicId = comicId
        )
        // Tapping a thumbnail also centres it in both carousels.
        dealItemPositionChange(pos)
    }

    /**
     * Both carousels report here, so a swipe in either one scrolls the other to the same position.
     * The echoed call then targets the position already reached.
     */
    override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        dealItemPositionChange(pos)
    }

    private fun dealItemPositionChange(pos: Int) {
        findViewById<DiscreteScrollView>(ViewIds.source_preview).smoothScrollToPosition(pos)
        findViewById<DiscreteScrollView>(ViewIds.source_thumb).smoothScrollToPosition(pos)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses nullable lookups because the views may already be gone while the activity is torn
        // down.
        findViewById<DiscreteScrollView?>(ViewIds.source_preview)?.removeItemChangedListener(this)
        findViewById<DiscreteScrollView?>(ViewIds.source_thumb)?.removeItemChangedListener(this)
    }

    override fun downloadFinish(uniqueId: String, success: Boolean) {
        // Results for any other id, failed downloads and cancelled dialogs start nothing.
        if (uniqueId == downloadUniqueId) {
            if (success && !downloadDialog.isCancel) {
                RecordActivity.start(
                    this, "", downloadUniqueId, materialId,
                    6, comicId = comicId, sectionId = sectionId
                )
            }
        }
    }

    /**
     * Reads comicId and sectionId, which are set only after initConfig accepted a section id.
     */
    override fun getPvParam() =
        PvExposureParam(
            "10107", comicId = comicId, chapter = sectionId,
            otherType = PAGE_NAME
        )

    /**
     * Matches the page id "192" sent with the click reports.
     */
    override fun getPageId() = "192"

    companion object {
        /**
         * Boolean intent extra; the pic-list and DaXi branches launch RecordActivity only when it
         * is true.
         */
        const val KEY_RES_DOWNLOADED = "isResDownloaded"
        const val TAG = "SelectDubPicsActivity"
        /**
         * Caps both the initial selection and the number of pictures begin_dub accepts.
         */
        const val MAX_SELECT_NUM = 50
        /**
         * Given in dp and converted with dp2px before it is subtracted from the screen height.
         */
        const val HEIGHT_DIFF_PIC_SCREEN = 212f
        /**
         * Sent as the page title in click reports and as otherType in the page-view parameters.
         */
        const val PAGE_NAME = "漫画图片选择界面"
    }
}
