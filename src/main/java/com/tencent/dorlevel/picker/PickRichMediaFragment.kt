/*
 * Hosts a tabbed media picker: a ViewPager whose video, image and audio pages are chosen by bit
 * flags in the arguments, each backed by an activity-scoped item view model, with a top-right
 * button that turns the current tab's selection into a publish or image-confirmation step.
 * initView builds four lists in the same order (pager fragments, titles, viewModels and
 * dataTypes), so a pager position indexes all of them. Child pages talk back through PickerEvent
 * subscriptions set up in onCreate, which open preview galleries, confirm selections and record
 * camera paths. Videos and audio go to the publisher with REQUEST_CODE_OF_PUBLISH, whose result
 * stores a draft that onBackPressed offers to save. Confirmed images are posted to
 * PickerViewModel.selectedImageList instead.
 */
package com.tencent.dorlevel.picker

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.camera.CameraMediaScanner
import com.tencent.dorlevel.medialoader.entity.AudioFile
import com.tencent.dorlevel.medialoader.entity.BaseFile
import com.tencent.dorlevel.medialoader.entity.ImageFile
import com.tencent.dorlevel.medialoader.entity.VideoFile
import com.tencent.dorlevel.navigation.feeds.drawable.TabIndicatorDrawable
import com.tencent.dorlevel.picker.event.PickerEvent
import com.tencent.dorlevel.picker.fragment.AudioToDubPickerFragment
import com.tencent.nijigen.picker.fragment.BaseGalleryFragment
import com.tencent.dorlevel.picker.preview.ImageGalleryFragment
import com.tencent.dorlevel.picker.preview.ImagePreviewFragment
import com.tencent.dorlevel.picker.preview.PreviewPickerFragment
import com.tencent.dorlevel.picker.preview.VideoPreviewFragment
import com.tencent.dorlevel.picker.preview.VideoPreviewPickerFragment
import com.tencent.dorlevel.picker.provider.AudioItemViewModelFactory
import com.tencent.dorlevel.picker.media.ImageItemViewModelFactory
import com.tencent.dorlevel.picker.provider.VideoItemViewModelFactory
import com.tencent.dorlevel.picker.viewmodel.AudioItemViewModel
import com.tencent.dorlevel.picker.viewmodel.BaseViewModel
import com.tencent.dorlevel.picker.viewmodel.ImageItemViewModel
import com.tencent.dorlevel.picker.viewmodel.VideoItemViewModel
import com.tencent.dorlevel.publisher.PublishActivityOpenHelper
import com.tencent.dorlevel.publisher.draft.DraftData
import com.tencent.dorlevel.publisher.draft.DraftManager
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.hasFlag
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.toNonNullString
import com.tencent.dorlevel.widget.tablayout.TabLayoutEx
import com.tencent.dorlevel.widget.tablayout.TabLayoutExUtils
import java.io.File

/**
 * fragmentContainerId is where showGallery adds preview pages in the activity's fragment manager.
 * Because the only constructor parameter has a default, Kotlin also emits a no-argument
 * constructor, and an instance the framework recreates through it gets R.id.content.
 */
class PickRichMediaFragment(private var fragmentContainerId: Int = R.id.content) : BaseFragment(), View.OnClickListener {

    /**
     * Read from the arguments in initView and forwarded unchanged to every publisher launch in
     * openPublisher.
     */
    private var pageInfo: Bundle? = null

    private var centerTitleIcon = 0
    private var showRightNum = false
    /**
     * Entry source read from KEY_FROM; the values 1 and 2 switch on most of the report calls and
     * getPvParam, and 2 alone gates several more.
     */
    private var from = 0
    private var rightAsBack = false

    private var bgColor = 0
    /**
     * Handed only to the audio tab's arguments, and only when present.
     */
    private var excludeDirectory: ArrayList<String>? = null
    /**
     * Photo path taken from the camera event (type 0) and consumed when request 1001 returns
     * RESULT_OK; cleared in onDestroy.
     */
    private var filePath: String? = null
    private var adapter: ViewPagerAdapter? = null
    private var pickerModel: PickerViewModel? = null
    /**
     * Both are set only by a RESULT_OK publish result; onBackPressed shows the save-draft dialog
     * only when draft is non-null and needSaveDraft is true.
     */
    private var draft: DraftData? = null
    private var needSaveDraft = false

    /**
     * Bit set of tabs to build, defaulting to all three; see the companion flags.
     */
    private var tabFlag = TAB_FLAG_ALL

    private var tabLayoutVisible = true
    private var rightButtonText = ""
    private var centerTitleText = ""

    /**
     * Text the right button shows for the current tab, used as the prefix when the image count is
     * appended, e.g. OK with 3 images selected becomes OK(3).
     */
    private var currentRightText = rightButtonText

    /**
     * viewModels and dataTypes grow in step with the pager's fragments, so index i in each refers
     * to pager page i; dataTypes codes are 3 for video, 1 for image and 4 for audio.
     */
    private val viewModels = ArrayList<BaseViewModel<*>>()
    private val dataTypes = ArrayList<Int>()

    private var host = ""

    /**
     * Per-position override for the right button text, read when a tab is selected; positions
     * without an entry fall back to rightButtonText. Nothing here writes it, so callers fill it
     * from outside.
     */
    val rightTextMap = SparseArray<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportManager2.instance.send(host = host, pageId = "", operId = "", obj3 = "")

        // Dispatches on the event's type; types not listed fall through the when and are ignored.
        subscribe(PickerEvent::class.java) {
            // Events are only handled while the activity is in front, except the camera event
            if ((activity as? BaseActivity)?.isForeground != true && it.type != 0) {
                return@subscribe
            }
            when (it.type) {
                0//启动拍照
                -> {
                    // Stores the photo path now so onActivityResult for request 1001 can publish
                    // it; a missing bundle leaves filePath null, and that result then opens
                    // nothing.
                    filePath = it.data?.getString("keyPhotoPath")
                    // Camera launch counts as successful only when the event carries a bundle
                    // whose flag is true.
                    val isOpenSuccess = it.data != null && (it.data as Bundle).getBoolean("keyOpenCameraSuccess")
                    ReportManager2.instance.send(host = host, pageId = "", operId = "", obj1 = "", obj3 = "", reserves = "")

                    if (isOpenSuccess) {
                        ReportManager2.instance.send(host = host, pageId = "", operId = "", reserves = "")
                    }
                }
                3 -> {
                    // Backs out first, then confirms against whichever pager page is current; if
                    // the current index has no data type, nothing is confirmed.
                    activity?.onBackPressed()
                    val selections = it.data?.getStringArrayList("keySelections")
                    val currentType: Int = dataTypes.getOrNull(requireView().findViewById<ViewPager>(R.id.view_pager).currentItem) ?: return@subscribe
                    if (selections != null) {
                        // keyDuration defaults to 0 when absent, which onSelectionConfirm rejects
                        // for videos as shorter than 2000.
                        onSelectionConfirm(type = currentType, selections = selections, duration = it.data!!.getLong("keyDuration", 0L))
                    }
                }
                2 -> {
                    // Bundle.getInt returns 0 for a missing key, so only a missing bundle or
                    // source list stops the gallery here; a type other than 0 or 1 is dropped
                    // inside showGallery.
                    val galleryType = it.data?.getInt("keyGalleryType")
                    val galleryItems = it.data?.getParcelableArrayList<Parcelable>("keyGallerySource")
                    val gallerySelectedIndex = it.data?.getInt("keyGalleryInitPosition")
                    if (galleryType != null && galleryItems != null && gallerySelectedIndex != null) {
                        showGallery(type = galleryType,
                                list = galleryItems,
                                position = gallerySelectedIndex)
                    }
                    // Reported only for entry sources 1 and 2, and only when the operation id
                    // chosen from the gallery type is not blank.
                    if (from == 1 || from == 2) {
                        val operId = when (galleryType) {
                            0 -> ""
                            1 -> ""
                            else -> ""
                        }
                        if (operId.isNotBlank()) {
                            ReportManager2.instance.send(host = "", pageId = "", operId = operId, obj1 = "")
                        }
                    }
                }
                7 -> {
                    // A type-7 event always reveals the right button, then reports per picker
                    // type: type 2 for any source, type 1 only from source 2, type 0 from sources
                    // 1 or 2, with keySelected mapped to 1 when true and 3 otherwise.
                    val tagVisibility = requireView().findViewById<TextView>(R.id.right_txt)
                    tagVisibility.visibility = View.VISIBLE

                    val type = it.data?.getInt("keyPickerType")
                    if (type != null && type == 2) {
                        if (from == 2) {
                            ReportManager2.instance.send(host = "", pageId = "", operId = "")
                        } else {
                            ReportManager2.instance.send(host = "", pageId = "", operId = "")
                        }
                    } else if (type != null && type == 1) {
                        if (from == 2) {
                            ReportManager2.instance.send(host = "", pageId = "", operId = "",
                                    obj1 = if (it.data!!.getBoolean("keySelected")) "1" else "3")
                        }
                    } else if (type != null && type == 0) {
                        if (from == 2 || from == 1) {
                            ReportManager2.instance.send(host = "", pageId = "", operId = "",
                                    obj1 = if (it.data!!.getBoolean("keySelected")) "1" else "3")
                        }
                    }
                }
                8 -> {
                    // Sends a play report only for picker type 2; other types and a missing bundle
                    // do nothing.
                    if (it.data?.getInt("keyPickerType") == 2) {
                        ReportManager2.instance.send(host = "", pageId = "", operId = "",
                                obj1 = if (it.data!!.getBoolean("keyPlay")) "" else "")
                    }
                }
            }
        }
    }

    /**
     * Type 0 opens the image preview and 1 the video preview; any other type returns without
     * touching the fragment manager. The selection cap is fixed at 20, matching the image limit in
     * onSelectionConfirm.
     */
    fun showGallery(type: Int, list: ArrayList<Parcelable>, position: Int, previewMode: Boolean = false, showEndToast: Boolean = true) {
        val gallery: BaseGalleryFragment = when (type) {
            0 -> ImagePreviewFragment.create()
            1 -> VideoPreviewFragment.create()
            else -> return
        }
        gallery.arguments = Bundle().also { bundle ->
            bundle.putParcelableArrayList("keyGallerySource", list)
            bundle.putInt("keyGalleryPosition", position)
            bundle.putInt("keyMaxSelectedCount", 20)
            bundle.putBoolean("keyOnlyPreview", previewMode)
            bundle.putBoolean("keyShowEndToast", showEndToast)
        }
        // The gallery is added over the activity's container rather than replacing it, and pushed
        // on a back stack named gallery so a back press pops it and reveals this picker again.
        // commitAllowingStateLoss lets this run even after the activity state is saved, though
        // such a commit is not kept across a state restore.
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.add(fragmentContainerId, gallery, "gallery")
        transaction?.addToBackStack("gallery")
        transaction?.commitAllowingStateLoss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_pick_rich_media, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first because it needs the inflated view and fills the pager.
        initView()
        initViewModel()
        LogUtil.instance.debug(TAG, "[ID64753587] onViewCreated action=onViewCreated")
    }

    private fun initView() {
        // Everything here is skipped when no activity is attached. The activity is also the
        // ViewModel store, so each item view model below is shared with any other fragment of the
        // same activity that asks for the same class.
        activity?.let {
            val bundle: Bundle = arguments ?: Bundle()
            //页面信息
            pageInfo = bundle.getBundle("keyPageInfo")
            host = bundle.getString("keyHost").toNonNullString()
            tabFlag = bundle.getInt(KEY_TAB_FLAG, TAB_FLAG_ALL)
            tabLayoutVisible = bundle.getBoolean(KEY_TAB_VISIBLE, true)
            // A missing key keeps the previous rightButtonText rather than replacing it.
            rightButtonText = bundle.getString(KEY_RIGHT_BUTTON) ?: rightButtonText
            centerTitleText = bundle.getString(KEY_CENTER_TITLE).toNonNullString()
            centerTitleIcon = bundle.getInt(KEY_CENTER_ICON, 0)
            showRightNum = bundle.getBoolean(KEY_SHOW_RIGHT_NUM, false)
            rightAsBack = bundle.getBoolean(KEY_RIGHT_AS_BACK, false)
            from = bundle.getInt(KEY_FROM, 0)//区分是从哪里进入的PickRichMediaFragment
            bgColor = bundle.getInt("keyBgColor", 0)
            excludeDirectory = bundle.getStringArrayList("keyExcludeDirectory")
            // Seeds the per-tab text before any tab callback or selection count changes it.
            currentRightText = rightButtonText
            requireView().findViewById<ImageView>(R.id.close).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.right_txt).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.right_txt).text = rightButtonText
            requireView().findViewById<TextView>(R.id.center_title).text = centerTitleText
            if (centerTitleIcon != 0) {
                val drawable = resources.getDrawable(centerTitleIcon)
                requireView().findViewById<TextView>(R.id.center_title).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }

            // Only the tab strip is hidden; pages are still built from tabFlag.
            if (!tabLayoutVisible) {
                val tabVisibility = requireView().findViewById<TabLayoutEx>(R.id.tab_layout)
                tabVisibility.setVisibility(false)
            }
            val titles = ArrayList<String>()

            // Pages are added in the fixed order video, image, audio, skipping absent flags.
            // Example: tabFlag 0x03 gives page 0 video (type 3) and page 1 image (type 1); tabFlag
            // 0x06 gives page 0 image and page 1 audio.
            adapter = ViewPagerAdapter(childFragmentManager)
            if (tabFlag.hasFlag(TAB_FLAG_VIDEO)) {
                titles.add("")
                // With KEY_PREVIEW_VIDEO set the video tab uses VideoPreviewPickerFragment without
                // arguments; otherwise PreviewPickerFragment receives the background colour.
                val previewVideo = arguments?.getBoolean(KEY_PREVIEW_VIDEO, false) ?: false
                adapter?.fragmentList?.add(if (previewVideo) VideoPreviewPickerFragment.newInstance() else PreviewPickerFragment.create().also {
                    it.arguments = Bundle().also { bundle ->
                        bundle.putInt("keyBgColor", bgColor)
                    }
                })
                val itemViewModel = ViewModelProviders.of(it).get(VideoItemViewModel::class.java)
                itemViewModel.host = host
                // The view model instance belongs to the activity, but registering it on this
                // fragment's lifecycle lets it react to the picker's lifecycle events.
                lifecycle.addObserver(itemViewModel as LifecycleObserver)
                itemViewModel.setProvider(VideoItemViewModelFactory(it))
                itemViewModel.setProvider(itemViewModel.defaultProvider)
                viewModels.add(itemViewModel)
                dataTypes.add(3)
            }

            if (tabFlag.hasFlag(TAB_FLAG_IMAGE)) {
                titles.add("")
                // Image tab arguments: cap of 20, camera entry off, bottom bar hidden, GIF
                // filtering on.
                adapter?.fragmentList?.add(ImageGalleryFragment.newInstance().also { gallery ->
                    gallery.arguments = Bundle().also { bundle ->
                        bundle.putInt("keyMaxSelectedCount", 20)
                        bundle.putInt("keyBgColor", bgColor)
                        bundle.putBoolean("keyUseCamera", false)
                        bundle.putBoolean("keyShowBottomBar", false)//隐藏底部栏
                        bundle.putBoolean("keyFilterGif", true)
                    }
                })

                val itemViewModel = ViewModelProviders.of(it).get(ImageItemViewModel::class.java)
                lifecycle.addObserver(itemViewModel as LifecycleObserver)
                itemViewModel.setProvider(ImageItemViewModelFactory(it))
                itemViewModel.setProvider(itemViewModel.defaultProvider)

                // The count suffix is wired only when KEY_SHOW_RIGHT_NUM is set. The observer is
                // tied to this fragment's lifecycle, not the view's, and reads currentRightText at
                // each change, so a tab switch changes the prefix from the next update on.
                if (showRightNum) {
                    itemViewModel.data?.observe(this, object : Observer<List<ImageFile>> {
                        override fun onChanged(it: List<ImageFile>) {
                            onSelectionChanged(it)
                        }

                        private fun onSelectionChanged(it: List<ImageFile>) {
                            if (it.isNotEmpty()) {
                                requireView().findViewById<TextView>(R.id.right_txt).text = "$currentRightText(${it.size})"
                                LogUtil.instance.debug(TAG, "[ID64753587] getSelectedData it.size=(${it.size})")
                            } else {
                                requireView().findViewById<TextView>(R.id.right_txt).text = currentRightText
                            }
                        }
                    })
                }
                viewModels.add(itemViewModel)
                dataTypes.add(1)
            }

            if (tabFlag.hasFlag(TAB_FLAG_AUDIO)) {
                titles.add("")
                // The audio tab receives the entry source and, when given, the excluded
                // directories.
                adapter?.fragmentList?.add(AudioToDubPickerFragment.newInstance().also { frag ->
                    frag.arguments = Bundle().also { bdl ->
                        bdl.putInt(KEY_FROM, from)
                        excludeDirectory?.let {
                            bdl.putStringArrayList("keyExcludeDirectory", it)
                        }
                    }
                })
                val itemViewModel = ViewModelProviders.of(it).get(AudioItemViewModel::class.java)
                lifecycle.addObserver(itemViewModel as LifecycleObserver)
                itemViewModel.setProvider(AudioItemViewModelFactory(it))
                itemViewModel.setProvider(itemViewModel.defaultProvider)
                viewModels.add(itemViewModel)
                dataTypes.add(4)
            }
            // titles reaches the tab helper in the same order as fragmentList, so tab i labels
            // page i.
            adapter?.notifyDataSetChanged()
            requireView().findViewById<ViewPager>(R.id.view_pager)?.let { vp ->
                vp.adapter = adapter
                requireView().findViewById<TabLayoutEx>(R.id.tab_layout)?.let { tl ->
                    TabLayoutExUtils.setChangeFontSizeTabLayout(tl, vp, titles, boldOnSelected = true, selectedTabFontSize = 17.0f)
                    tl.setTabTextColors(resources.getColor(R.color.white_alpha_60), resources.getColor(R.color.white))
                    tl.setSelectedTabIndicatorDrawable(TabIndicatorDrawable())
                    tl.tabMode = 0
                    tl.setHandleBusinessCallback(object : TabLayoutEx.HandleBusinessCallback {
                        // On selection the right button switches to this position's rightTextMap
                        // text or the default. For sources 1 and 2, selecting an image tab (type
                        // 1) is reported with the source as obj1.
                        override fun handleBusiness(position: Int) {
                            val defaultText = rightButtonText
                            val splitText = rightTextMap.get(position)
                            currentRightText = splitText ?: defaultText
                            requireView().findViewById<TextView>(R.id.right_txt).text = currentRightText
                            if (from == 1 || from == 2) {
                                val type = dataTypes.getOrNull(position)
                                if (type != null && type == 1) {
                                    ReportManager2.instance.send(host = "", pageId = "", operId = "", obj1 = from.toString())
                                }
                            }
                        }

                        override fun onTabReselected(position: Int) {
                        }

                        // Tab clicks report by data type for sources 1 and 2, only when the chosen
                        // id is not blank, and by raw position otherwise.
                        override fun onBusinessTabClick(position: Int) {
                            if (from == 1 || from == 2) {
                                val type = dataTypes.getOrNull(position)
                                val typeStr = when (type) {
                                    3 -> ""
                                    1 -> ""
                                    4 -> ""
                                    else -> ""
                                }
                                if (typeStr.isNotBlank()) {
                                    ReportManager2.instance.send(host = "", pageId = "", operId = typeStr)
                                }
                            } else {
                                ReportManager2.instance.send(host = host, pageId = "", operId = "", obj1 = when (position) {
                                    0 -> ""
                                    1 -> ""
                                    else -> ""
                                })
                            }
                        }

                        override fun onTabUnselected(position: Int) {
                        }
                    })
                }
            }
        }
    }

    private fun initViewModel() {
        activity?.let {
            val fragmentActivity = it
            // Activity-scoped, so selectedImageList set in onSelectionConfirm reaches any other
            // holder of this activity's PickerViewModel. It stays null when no activity is
            // attached, and image confirmation then does nothing.
            pickerModel = ViewModelProviders.of(fragmentActivity).get(PickerViewModel::class.java)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, it: Intent?) {
        when (requestCode) {
            // A publisher result code of 10 closes the whole activity, while RESULT_OK keeps the
            // returned draft for onBackPressed; other result codes change nothing.
            REQUEST_CODE_OF_PUBLISH -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        draft = it?.getSerializableExtra("key_of_result_draft_data") as? DraftData
                        needSaveDraft = it?.getBooleanExtra("key_of_result_need_save_draft", false)
                                ?: false
                    }
                    10 -> {
                        activity?.finish()
                    }
                }
            }
            // Camera request: on RESULT_OK the path saved from the type-0 event opens the
            // publisher as type 3 and is handed to the media scanner; the report is sent for every
            // result code.
            1001 -> {//拍照
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        filePath?.let { path ->
                            openPublisher(3, path)
                            CameraMediaScanner(path).connect()
                        }
                    }
                }
                ReportManager2.instance.send(host = host, pageId = "", operId = "", reserves = "")
            }
        }
        // super runs last, after this fragment has handled its codes.
        super.onActivityResult(requestCode, resultCode, it)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close -> {
                // The close button calls with isNeedFinish false, so without a pending draft the
                // activity's own back handling runs.
                onBackPressed()
                LogUtil.instance.debug(TAG, "[ID64753587] onBackPressed action=onClick")
            }

            R.id.right_txt -> {
                LogUtil.instance.debug(TAG, "[ID64753587] R.id.right_txt action=onClick")
                val vp = requireView().findViewById<ViewPager>(R.id.view_pager)
                val position = vp.currentItem
                // The branch is chosen by the first item of the current page's view model data; a
                // missing view model, null data or an empty list all land on null. Of the three
                // media branches, only the image branch uses more than the first file.
                when (viewModels.getOrNull(position)?.data?.value?.firstOrNull()) {
                    null -> {//无数据
                        showSelectNoDataToast(position)
                    }
                    is AudioFile -> {//音频
                        // The whole list is cast on the assumption that it is homogeneous, because
                        // its first element is an AudioFile.
                        val file = viewModels.getOrNull(position)?.data?.value as List<AudioFile>
                        openPublisher(4, file[0].path, file[0].title, file[0].artist, file[0].duration)
                        if (from == 2) {
                            ReportManager2.instance.send(host = "", pageId = "", operId = "")
                        }
                    }
                    is ImageFile -> {//图片
                        val file = viewModels.getOrNull(position)?.data?.value as List<BaseFile>
                        // Every selected image path is passed, with null paths dropped; more than
                        // 20 is rejected in onSelectionConfirm.
                        onSelectionConfirm(type = 1, selections = file.map { it.path }.filterNotNull())
                        if (from == 1 || from == 2) {
                            ReportManager2.instance.send(host = "", pageId = "", operId = "")
                        }
                    }
                    is VideoFile -> {//视频
                        val file = viewModels.getOrNull(position)?.data?.value as List<VideoFile>
                        // A video whose path is null is not confirmed, though the source-2 report
                        // below still runs.
                        file[0].path?.let { video ->
                            onSelectionConfirm(type = 3, selections = listOf(video), duration = file[0].duration)
                        }
                        if (from == 2) {
                            ReportManager2.instance.send(host = "", pageId = "", operId = "")
                        }
                    }
                }
            }
        }
    }

    /**
     * Only types 3 and 1 act; other types return silently. For video, selections must be
     * non-empty, since first() throws on an empty list.
     */
    private fun onSelectionConfirm(type: Int, selections: List<String>, duration: Long = 0) {
        when (type) {
            3 -> {
                val videoFile = File(selections.first())
                // A missing or non-regular file counts as length 0 and passes the size check,
                // leaving only the duration check. Example: a 500 MB file with duration 1500 is
                // too short; with 5000 it opens the publisher.
                val length = if (videoFile.exists() && videoFile.isFile) {
                    videoFile.length()
                } else {
                    0L
                }
                // videos of 1 GB or more are rejected
                if (length >= 1073741824L) {
                    activity?.let { ToastUtil2.instance.showResource(it, R.string.video_limit) }
                    return
                } else if (duration < 2000) {
                    activity?.let { ToastUtil2.instance.showResource(it, R.string.video_duration_too_short) }
                    return
                }
                // exceedMaxVideoDuration is always passed as true from here.
                openPublisher(type, selections.first(), exceedMaxVideoDuration = true)
            }
            1 -> {
                // 21 selections show the limit toast; 20 or fewer replace the shared list with a
                // fresh ArrayList copy.
                if (selections.size > 20) {
                    activity?.let { ToastUtil2.instance.showResource(it, R.string.image_limit) }
                    return
                }
                pickerModel?.selectedImageList?.value = ArrayList(selections)
            }
        }
    }

    private fun showSelectNoDataToast(index: Int) {
        // The message is picked by the page's data type, with a fallback for positions that have
        // none.
        val message = when (dataTypes.getOrNull(index)) {
            3 -> {
                ""
            }
            1 -> {
                ""
            }
            4 -> {
                ""
            }
            else -> {
                ""
            }
        }
        activity?.let { ToastUtil2.instance.show2(it, message) }
        LogUtil.instance.debug(TAG, "[ID64753587] showSelectNoDataToast message=[$message]")
    }

    /**
     * With a pending draft and needSaveDraft, a dialog appears whose two buttons both finish the
     * activity, Save only after DraftManager's callback. Otherwise isNeedFinish finishes directly,
     * and without it the activity's back handling runs.
     */
    fun onBackPressed(isNeedFinish: Boolean = false) {
        val saveDraft = draft
        if (saveDraft != null && needSaveDraft) {
            context?.let {
                val dialog = DialogUtils.createDefaultDialog(it).setMessage(getText(R.string.out_publisher_notice))
                        .setPositiveButton(R.string.save, DialogInterface.OnClickListener { _, _ ->
                            DraftManager.save(it, saveDraft) {
                                activity?.finish()
                            }
                        }).setNegativeButton(R.string.not_save, DialogInterface.OnClickListener { _, _ ->
                            activity?.finish()
                        }).create()
                // Touching outside dismisses the dialog without finishing, so the user stays on
                // the picker.
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            }
        } else if (isNeedFinish) {
            activity?.finish()
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * Pages are built up front in fragmentList; getItem only hands them out by position.
     */
    class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        val fragmentList = ArrayList<Fragment>()
        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        /**
         * The empty body skips FragmentPagerAdapter's detach, so pages scrolled beyond the
         * offscreen limit stay attached with their views.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }
    }

    /**
     * The item view models are activity-scoped and can outlive this fragment, so the files in each
     * one's liveData groups are released here before the lists are cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter = null
        viewModels.forEach {
            it.liveData?.value?.forEach {
                it.files.forEach {
                    it.release()
                }
            }
        }
        viewModels.clear()
        dataTypes.clear()
        pickerModel = null
        filePath = null
        host = ""
        draft = null
        needSaveDraft = false
    }

    /**
     * A null path returns before anything, including the report. Type 4 opens the audio publisher
     * with title, author and duration, and type 3 the video publisher; other types open nothing
     * but still send the report. Both launches use REQUEST_CODE_OF_PUBLISH.
     */
    fun openPublisher(type: Int, path: String?, title: String? = null, author: String? = null, duration: Long? = null, exceedMaxVideoDuration: Boolean? = false) {
        path ?: return
        activity?.let { fragmentActivity ->
            when (type) {
                4//音频
                -> PublishActivityOpenHelper.openAudioPublisher(fragmentActivity, path, title, author, duration, REQUEST_CODE_OF_PUBLISH, pageInfo)
                3//视频
                -> {
                    PublishActivityOpenHelper.openVideoPublisher(fragmentActivity, path,
                            requestCode = REQUEST_CODE_OF_PUBLISH,
                            pageInfo = pageInfo, exceedManVideoDuration = exceedMaxVideoDuration)
                    LogUtil.instance.info(TAG, "choose video to publish")
                }
            }
        }
        ReportManager2.instance.send(host = host, pageId = "", operId = "")
    }

    fun getPageId(): String {
        return "244"
    }

    fun getPvParam(): PvExposureParam? {
        // Built only for sources 1 and 2. afterPick follows the first tab's data type: video plus
        // image tabs give 1, an image-only picker gives 2 and an audio-only picker gives 3.
        return if (from == 1 || from == 2) PvExposureParam(sourcePage = "10185", afterPick = when (dataTypes.firstOrNull()) {
            3 -> "1"
            1 -> "2"
            4 -> "3"
            else -> ""
        }) else null
    }

    companion object {
        private const val TAG = "PickRichMediaFragment"
        const val KEY_FROM = "key_from"
        const val KEY_PREVIEW_VIDEO = "key_preview_video"
        const val KEY_TAB_FLAG = "key_tab_flag"//顶部菜单类型

        /**
         * Each flag is a separate bit, so TAB_FLAG_ALL is 0x07 and any subset can be combined with
         * or.
         */
        const val TAB_FLAG_VIDEO = 0x01
        const val TAB_FLAG_IMAGE = 0x02
        const val TAB_FLAG_AUDIO = 0x04
        const val TAB_FLAG_ALL = TAB_FLAG_VIDEO or TAB_FLAG_IMAGE or TAB_FLAG_AUDIO

        const val KEY_TAB_VISIBLE = "key_tab_visible"// 顶部菜单显示
        const val KEY_RIGHT_BUTTON = "key_right_button_text"// 顶部右文字标题
        const val KEY_RIGHT_AS_BACK = "key_right_as_back"
        const val KEY_CENTER_TITLE = "key_center_title_text"
        const val KEY_CENTER_ICON = "key_center_title_icon"
        const val KEY_SHOW_RIGHT_NUM = "key_show_right_num"

        /**
         * Shared by both publisher launches in openPublisher and matched in onActivityResult,
         * where a result code of the same value is treated as close.
         */
        const val REQUEST_CODE_OF_PUBLISH = 10

        /**
         * The page as the video tool opens it in [containerId]: its page info, done text and background;
         * from the video tool it lists videos and pictures. maxPickCount and requestCode are the video
         * tool's own (this page reads neither).
         */
        fun getPickRichMediaFragment(pageInfo: Bundle?, maxPickCount: Int = 9, doneButtonText: String = "",
                                     fromVideoTool: Boolean = false, containerId: Int = R.id.content,
                                     requestCode: Int = 0, backgroundColor: Int = 0): PickRichMediaFragment =
                PickRichMediaFragment(containerId).apply {
                    // Keys not written here, such as KEY_FROM and KEY_SHOW_RIGHT_NUM, take
                    // initView's defaults of 0 and false.
                    arguments = Bundle().apply {
                        putBundle("keyPageInfo", pageInfo)
                        putString(KEY_RIGHT_BUTTON, doneButtonText)
                        putInt("keyBgColor", backgroundColor)
                        putInt(KEY_TAB_FLAG, if (fromVideoTool) TAB_FLAG_VIDEO or TAB_FLAG_IMAGE else TAB_FLAG_ALL)
                    }
                }
    }
}
