/*
 * Hosts the video tool screen. In camera mode it builds a two-page pager (camera preview and local
 * video) driven by an indicator, and opens full-screen fragments (after-effects, transition, two
 * media pickers) over it in one container. The launch mode extra decides whether the pager is
 * built or the screen jumps straight into after-effects for a draft. Every overlay goes through
 * switchFragment, which hides whatever getCurrentFragment reports and pushes the overlay on the
 * back stack; back handling shows the pager page again once that stack is empty. CameraViewModel
 * and PickerViewModel hold the shared state: picker selections open the next screen, and the
 * camera model's state toggles the bottom indicator.
 */
package com.tencent.dorlevel.videotool

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.picker.PickRichMediaFragment
import com.tencent.dorlevel.picker.PickerViewModel
import com.tencent.dorlevel.publisher.PublishDataConverter
import com.tencent.dorlevel.publisher.draft.DraftData
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.FileUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.videotool.fragment.AfterEffectsFragment
import com.tencent.dorlevel.videotool.fragment.CameraPreviewFragment
import com.tencent.dorlevel.videotool.fragment.IPanelStateChangeListener
import com.tencent.dorlevel.videotool.fragment.LocalVideoFragment
import com.tencent.dorlevel.videotool.fragment.VisibilityFragment
import com.tencent.dorlevel.videotool.transition.TransitionFragment
import com.tencent.dorlevel.videotool.view.ScrollableViewGroup
import com.tencent.dorlevel.videotool.view.preview.BasePanel
import com.tencent.dorlevel.videotool.viewmodel.CameraViewModel
import com.tencent.dorlevel.videotool.viewmodel.RecordingInfo
import com.tencent.dorlevel.videotool.viewmodel.VideoInfo
import com.tencent.dorlevel.widget.NoScrollViewpager
import com.tencent.tav.decoder.logger.Logger
import kotlinx.android.synthetic.main.activity_camera.*

class CameraActivity : BaseActivity(), IPanelStateChangeListener {
    init {
        // Silence TAV decoder logging for this screen
        Logger.setLogAble(false)
    }

    private val aeFragment by lazy { AfterEffectsFragment() }
    private val transFragment by lazy { TransitionFragment() }
    // Order matters: index 0 must be the camera preview, which onBackPressed and finish cast or
    // compare against, and the last entry receives every forwarded activity result. Pager
    // positions match the indicator's selectedIndex.
    private val fragments = arrayOf<VisibilityFragment>(CameraPreviewFragment(), LocalVideoFragment())
    // Lazy, so it is built on first open, after onCreate has read pageInfo. It allows at most two
    // picks and draws into the same container as the other overlays.
    private val albumPickerFragment by lazy {
        PickRichMediaFragment.getPickRichMediaFragment(pageInfo,
                    maxPickCount = 2, doneButtonText = getString(R.string.video_create_album),
                    fromVideoTool = true,
                    containerId = R.id.fragment_container, requestCode = 1,
                    backgroundColor = Color.parseColor("#000E2F"))
    }
    // Uses the picker's default pick count and replaces the rightTextMap entry at key 1 with the
    // album-creation text.
    private val uploadPickerFragment by lazy {
        PickRichMediaFragment.getPickRichMediaFragment(pageInfo,
                doneButtonText = getString(R.string.ae_next),
                fromVideoTool = true,
                containerId = R.id.fragment_container, requestCode = 2,
                backgroundColor = Color.parseColor("#000E2F")).apply {
                    rightTextMap[1] = getString(R.string.video_create_album)
        }
    }
    // Latches to true once any publish result reports a saved draft. finish then uses it to choose
    // between model.deleteAll and deleting the model's directory.
    private var isSaveDraft = false
    // Fallback for getCurrentFragment while the back stack is empty; until a screen is opened
    // without a back stack, the pager's visible page is used.
    private var currentFragment: Fragment? = null
    var pageInfo: Bundle? = null
        private set
    // Starts at the screen height and is replaced by the measured root height on the first layout
    // pass where the height is non-zero.
    private var rootViewHeight = AdjustUtil.INSTANCE.getScreenHeight()

    // True only when launched with MODE_AFTER_EFFECTS. Backing out of after-effects then finishes
    // the activity instead of popping to the pager.
    private var isOnlyPreView = false
    private var model: CameraViewModel? = null
    private var pickerModel: PickerViewModel? = null
    // Assigned only in camera mode. In after-effects mode it stays null, so the indicator updates
    // made by adjustUI, the panel callbacks and the state observer all do nothing.
    private var bottomIndicatorLayout: View? = null

    // initViewModel must run before initView, because the after-effects path writes the draft into
    // the model. pageInfo is read before either, so the lazy pickers see it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_camera)
        pageInfo = intent.getBundleExtra("keyPageInfo")
        initViewModel()
        initView()
        // A global layout listener can fire many times, so it removes itself at the first non-zero
        // height. That makes adjustUI run exactly once, with the real measured height.
        root_view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (root_view.height > 0) {
                    root_view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    rootViewHeight = root_view.height
                    LogUtil.d(TAG, "rootView width is $rootViewHeight")
                    adjustUI(rootViewHeight)
                }
            }
        })
    }

    private fun adjustUI(height: Int) {
        when (AdjustUtil.INSTANCE.getDeviceType()) {
            AdjustUtil.AdjustType.TYPE_LARGE_SCREEN -> {
                hideStatusBar()
                bottomIndicatorLayout?.let {
                    val param = it.layoutParams as RelativeLayout.LayoutParams
                    // This centers the expected content height inside the root. For example, a
                    // root of 2400 and an expected height of 2000 give a bottom margin of 2400/2 −
                    // 2000/2 = 200.
                    param.bottomMargin = height / 2 - AdjustUtil.INSTANCE.getExpectHeight() / 2
                    it.layoutParams = param
                }
            }

            AdjustUtil.AdjustType.TYPE_NOTCH -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }

                val notchHeight = NotchUtils.getNotchHeight(this)
                containerViewPager?.let {
                    val param = it.layoutParams as RelativeLayout.LayoutParams
                    param.topMargin = notchHeight
                    it.layoutParams = param
                }

                bottomIndicatorLayout?.let {
                    val param = it.layoutParams as RelativeLayout.LayoutParams
                    // The bottom alignment is removed so that the top margin decides the position.
                    // With a notch of 80 and an expected height of 1600, the indicator sits 1680
                    // from the top.
                    param.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    param.topMargin = notchHeight + AdjustUtil.INSTANCE.getExpectHeight()
                    it.layoutParams = param
                }
            }

            else -> {
                hideStatusBar()
            }
        }
    }

    // The mode extra defaults to camera when it is missing. In after-effects mode the pager gets
    // no adapter, and the draft's source is added as a recording only when recordingData is
    // non-null.
    private fun initView() {
        isOnlyPreView = intent?.getIntExtra(KEY_MODE, MODE_CAMERA) == MODE_AFTER_EFFECTS
        if (isOnlyPreView) {
            // A missing or non-DraftData extra returns here, so neither after-effects nor the
            // pager is set up.
            val data = intent.getSerializableExtra("key_draft_data") as? DraftData ?: return
            model?.apply {
                draftData = data
                recordingData?.let {
                    val recordingInfo = RecordingInfo()
                    val videoInfo = VideoInfo()
                    videoInfo.path = PublishDataConverter.getSourceFromDraftData(data)
                    recordingInfo.videoInfo = videoInfo
                    recordingInfo.from = 3
                    it.add(recordingInfo)
                }
            }

            openAfterEffects()
        } else {
            bottomIndicatorLayout = findViewById(R.id.indicator_layout)
            // Selecting a tab switches the pager page and reports an operation id: one id for
            // index 0, another for any other index.
            val listener = ScrollableViewGroup.ScrollChangedListener { selectedIndex ->
                containerViewPager.setCurrentItem(selectedIndex)
                LogUtil.buryPoint(TAG, "[ID64753587] onScrollChanged selectedIndex=" + "".plus(selectedIndex)
                        + "（0-视频，1-影集）")
                val operPid = when (selectedIndex) {
                    0 -> "200339"
                    else -> "200338"
                }
                ReportManager.reportBizData("244", operType = "2", operId = operPid)
            }
            cameraMainIndicator.setScrollChangedListener(listener)
            // With scrolling turned off on the pager, pages change here only through the indicator
            // listener's setCurrentItem.
            containerViewPager.setScroll(false)
            containerViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    // getCount limits positions to fragments.size (2), so the empty
                    // VisibilityFragment fallback is only reached by an index outside that range.
                    return fragments.getOrElse(position, { VisibilityFragment() })
                }

                override fun getCount(): Int {
                    return fragments.size
                }
            }
        }
    }

    private fun initViewModel() {
        model = ViewModelProviders.of(this).get(CameraViewModel::class.java)
        lifecycle.addObserver(model!!)

        // A picked image list opens the transition screen and then publishes the list to the
        // camera model. A picked local video path is stored on the model before after-effects
        // opens, so that screen can read it.
        pickerModel = ViewModelProviders.of(this).get(PickerViewModel::class.java).also {
            it.selectedImageList.observe(this, Observer { list ->
                openTransition()
                model?.photoList?.value = list
            })

            it.selectedVideoPath.observe(this, Observer { selectedLocalVideoPath ->
                model?.updateSelectedVideo(selectedLocalVideoPath)
                openAfterEffects()
            })
        }

        // A music event of type 1 clears both the stored current music and the background track.
        subscribe(MusicEvent::class.java){ musicEvent ->
            if (musicEvent.type == 1) {
                model?.currentMusic = null
                model?.updateBgm(null)
            }
        }

        // The indicator is visible only for state 0, so a null state hides it. The panel callbacks
        // write the same view, and whichever runs last wins.
        model?.state?.observe(this, Observer { state ->
            bottomIndicatorLayout?.setVisibility(state == 0)
        })
    }

    // The target is shown if already added, otherwise added under tag. getCurrentFragment runs
    // before the transaction commits, so it returns the previous screen, which is then hidden.
    // With needBackStack the entry name equals the add tag, which is what
    // getCurrentFragmentInStack looks up. Without it, the fragment becomes the currentFragment
    // fallback. Failures are logged and swallowed.
    private fun switchFragment(tag: String, fragment: Fragment, needBackStack: Boolean = false) {
        try {
            supportFragmentManager.beginTransaction().apply {
                // Entering fragments slide in from the right while the old one stays put. On pop,
                // the top one slides out to the right.
                setCustomAnimations(R.anim.slide_right_in, R.anim.slide_remain, R.anim.slide_remain, R.anim.slide_right_out)

                if (fragment.isAdded) {
                    show(fragment)
                } else {
                    add(R.id.fragment_container, fragment, tag)
                }

                getCurrentFragment()?.let {
                    hide(it)
                }

                if (needBackStack) {
                    addToBackStack(tag)
                } else {
                    currentFragment = fragment
                }

                // Commits even after state has been saved, so the switch may be lost if the
                // activity is later restored.
                commitAllowingStateLoss()
            }
        } catch (e: Throwable) {
            LogUtil.e(TAG, "switch fragment failed, tag=$tag, fragment=${fragment.javaClass.simpleName}", e)
        }
    }

    override fun onPanelOpened(panel: BasePanel) {
        bottomIndicatorLayout?.visibility = View.GONE
    }

    override fun onPanelClosed() {
        bottomIndicatorLayout?.visibility = View.VISIBLE
    }

    // If the camera page is current and intercepts back, nothing else runs. After-effects pops
    // only when it does not intercept, and in after-effects mode it finishes instead. Any other
    // screen gets the default back handling.
    override fun onBackPressed() {
        val currentFragment = getCurrentFragment()
        val viewPagerFragment = fragments.getOrNull(0)
        if (currentFragment == viewPagerFragment && viewPagerFragment?.needInterceptBackEvent() == true) {
            return
        }

        if (aeFragment == currentFragment) {
            if (!aeFragment.needInterceptBackEvent()) {
                if (isOnlyPreView) {
                    finish()
                    return
                }
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }

        // After a pop empties the stack, the pager page hidden by hideViewPagerFragment is shown
        // again.
        if (getCurrentFragmentInStack() == null) {
            showViewPagerFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ReportManager.reportBizData("244", operType = "2", operId = "200350")
    }

    // Publish results store the returned draft. Code 104 results go to onPickRichMediaResult.
    // Whatever the code or result, the result is then forwarded to after-effects and to the last
    // pager page.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_TO_PUBLISH -> {
                    model?.draftData = data?.getSerializableExtra("key_of_result_draft_data") as? DraftData
                    if (!isSaveDraft) {
                        isSaveDraft = data?.getBooleanExtra("key_of_result_save_draft", false) ?: false
                    }
                }

                104 -> onPickRichMediaResult(data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)

        aeFragment.onActivityResult(requestCode, resultCode, data)
        fragments.lastOrNull()?.onActivityResult(requestCode, resultCode, data)
    }

    // A missing type extra reads as -1 and matches no branch. For type 1, the photo list is
    // updated only if present, but the transition screen opens either way.
    private fun onPickRichMediaResult(data: Intent?) {
        val dataType = data?.getIntExtra("key_data_type", -1)
        when (dataType) {
            1 -> {
                data?.getStringArrayListExtra("key_photo_list")?.let {
                    model?.photoList?.value = it
                }
                openTransition()
            }

            4 -> {
            }
        }
    }

    // Priority: the top of the back stack, then the last fragment switched in without a back
    // stack, then the pager's visible page.
    private fun getCurrentFragment(): Fragment? {
        return getCurrentFragmentInStack().let {
            it ?: currentFragment ?: fragments.getOrNull(containerViewPager.currentItem)
        }
    }

    // Resolves the top entry by treating its name as a fragment tag. It returns null when the
    // stack is empty or no fragment has that tag.
    private fun getCurrentFragmentInStack(): Fragment? {
        val last = supportFragmentManager.backStackEntryCount
        var currentFragment: Fragment? = null
        if (last > 0) {
            val name = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
            LogUtil.i(TAG, "getCurrentFragment, tag=" + name)
            currentFragment = supportFragmentManager.findFragmentByTag(name)
        }
        LogUtil.i(TAG, "getCurrentFragment, currentFragmentInStack=$currentFragment")
        return currentFragment
    }

    // Only when the stack is non-empty, this pops the top entry synchronously and then removes the
    // given fragment at once. Any exception is logged as a warning.
    fun backStack(fragment: Fragment) {
        if (supportFragmentManager.backStackEntryCount > 0) {
            try {
            supportFragmentManager.popBackStackImmediate()
            supportFragmentManager.beginTransaction().apply {
                remove(fragment)
            }.commitNowAllowingStateLoss()
            } catch (e: Exception) {
                LogUtil.w(TAG, "pop back preload fragment failed.")
            }
        }
    }

    // With one or more recorded items, a running recording on the camera page is stopped and the
    // user must confirm before the media is deleted and the activity really finishes. Cancelling
    // keeps the activity open. With no items, or a null list, it finishes immediately.
    override fun finish() {
        val mediaData = model?.recordingData
        val itemCount = mediaData?.size ?: 0
        if(itemCount > 0) {
            val viewPagerFragment = fragments.getOrNull(0) as? CameraPreviewFragment
            if (viewPagerFragment?.isRecording == true) {
                viewPagerFragment.recordingOver()
            }
            DialogUtils.createCustomDialog(this, null,
                    resources.getString(R.string.confirm_delete_before_videotool_exit),
                    resources.getString(R.string.cancel), resources.getString(R.string.confirm), null,
                    DialogInterface.OnClickListener { _, _ ->
                        LogUtil.d(TAG, "isSaveDraft is $isSaveDraft")
                        if (isSaveDraft) {
                            model?.deleteAll()
                        } else {
                            model?.dirPath?.let {
                                FileUtil.deleteFile(it)
                            }
                        }
                        LogUtil.d(TAG, "clear draft by user.")
                        super@CameraActivity.finish()
                    }).show()
        } else {
            super.finish()
        }
    }

    // The pager page is hidden first so it does not stay visible under the overlay. After-effects
    // is pushed under tag "AE", which onBackPressed compares against.
    fun openAfterEffects() {
        hideViewPagerFragment()
        switchFragment("AE", aeFragment, true)
    }

    // Unlike the other openers, this does not hide the pager page directly. It relies on
    // switchFragment hiding the current screen.
    fun openTransition() {
        switchFragment("ALBUM", transFragment, true)
    }

    fun openAlbumPickerFragment() {
        hideViewPagerFragment()
        switchFragment("ALBUM_PICKER", albumPickerFragment, true)
    }

    fun openUploadPickerFragment() {
        hideViewPagerFragment()
        switchFragment("UPLOAD_PICKER", uploadPickerFragment, true)
    }

    // The page is chosen by the pager's current index.
    private fun hideViewPagerFragment() {
        val viewPagerFragment = fragments.getOrNull(containerViewPager.currentItem)
        viewPagerFragment?.let {
            supportFragmentManager.beginTransaction().hide(viewPagerFragment).commitAllowingStateLoss()
        }
    }

    private fun showViewPagerFragment() {
        val viewPagerFragment = fragments.getOrNull(containerViewPager.currentItem)
        viewPagerFragment?.apply {
            supportFragmentManager.beginTransaction().show(viewPagerFragment).commitAllowingStateLoss()
        }
    }

    // KEY_MODE selects between MODE_CAMERA and MODE_AFTER_EFFECTS. REQUEST_CODE_TO_PUBLISH is the
    // code whose result carries the draft and save flag.
    companion object {
        private const val TAG = "CameraActivity"
        private const val MODE_CAMERA = 0
        private const val MODE_AFTER_EFFECTS = 1
        private const val KEY_MODE = "ui_mode"
        const val REQUEST_CODE_TO_PUBLISH = 1007

        /**
         * Starts camera mode for a result with request code 104, passing the caller's page info
         * bundle through.
         */
        fun openCamera(entrance: Activity, bundle: Bundle? = null) {
            val intent = Intent(entrance, CameraActivity::class.java)
            intent.putExtra(KEY_MODE, MODE_CAMERA)
            intent.putExtra("keyPageInfo", bundle)
            entrance.startActivityForResult(intent, 104)
        }

        /**
         * Starts straight in after-effects mode for the given draft, also with request code 104.
         */
        fun openAfterEffects(entrance: Activity, draftData: DraftData) {
            val intent = Intent(entrance, CameraActivity::class.java)
            intent.putExtra(KEY_MODE, MODE_AFTER_EFFECTS)
            intent.putExtra("key_draft_data", draftData)
            entrance.startActivityForResult(intent, 104)
        }
    }
}
