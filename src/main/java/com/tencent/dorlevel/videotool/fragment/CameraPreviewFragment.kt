/*
 * Drives a camera recording screen that captures a clip as a series of segments. Each segment
 * pairs an .mp4 written by videoWriter with either microphone audio or a slice of background
 * music. onCreateView restores the last effect selection and wires the shared CameraViewModel, the
 * views, the render chain and a swipeable filter pager; onFragmentExposure and onFragmentHidden
 * then open and close the camera. The record button calls recording() and recordingOver(), and one
 * Timer adds up time across all segments to unlock preview at 2 s and force a stop at 60 s.
 * Deleting rewinds the timer, progress bar and viewModel.recordingData together.
 */
package com.tencent.dorlevel.videotool.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.aekit.target.ImageSource
import com.tencent.camerasdk.kit.camera.QCamera
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.player.SystemAudioPlayer
import com.tencent.dorlevel.medialoader.MediaLoader
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.utils.view.getIfExist
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.utils.extensions.ui
import com.tencent.dorlevel.videotool.AdjustUtil
import com.tencent.dorlevel.videotool.CameraActivity
import com.tencent.dorlevel.videotool.preview.data.MusicData
import com.tencent.dorlevel.videotool.preview.filter.group.Effect
import com.tencent.dorlevel.videotool.preview.filter.view.CameraBeautifyPanel
import com.tencent.dorlevel.videotool.preview.filter.view.CameraFilterPanel
import com.tencent.dorlevel.videotool.preview.music.MusicManager
import com.tencent.dorlevel.videotool.util.Timer
import com.tencent.dorlevel.videotool.view.AspectFrameLayout
import com.tencent.dorlevel.videotool.view.InterruptProgressView
import com.tencent.dorlevel.videotool.view.RecordView
import com.tencent.dorlevel.videotool.view.preview.BasePanel
import com.tencent.dorlevel.videotool.view.preview.LooperViewPager
import com.tencent.dorlevel.videotool.viewmodel.AudioInfo
import com.tencent.dorlevel.videotool.viewmodel.CameraViewModel
import com.tencent.dorlevel.videotool.viewmodel.MusicInfo
import com.tencent.dorlevel.videotool.viewmodel.RecordingInfo
import com.tencent.dorlevel.videotool.viewmodel.VideoInfo
import com.tencent.dorlevel.videotool.viewmodel.CameraViewModelKt.getMusicVolume
import com.tencent.ttpic.voicechanger.common.audio.AudioRecorderCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.lang.ref.WeakReference
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.min

class CameraPreviewFragment : EffectFilterFragment(), TextureView.SurfaceTextureListener,
    View.OnClickListener, ImageSource.Callback, QCamera.Callback, IPanelStateChangeListener {

    /**
     * Root layout inflated in onCreateView. Every findViewById lookup and both panel views hang
     * off it, so it must be assigned before initView runs.
     */
    private lateinit var mainContent: RelativeLayout

    /**
     * Subscription for the latest-photo lookup started in initUploadButton; onDestroy disposes it
     * and clears it.
     */
    private var disposable: Disposable? = null

    /**
     * Effect selection stored as JSON in shared preferences through the delegate. closeCamera
     * writes it from effectBean.saveToJson, and initcameraEffect reads it back on the next
     * onCreateView, so the last filter is restored on return.
     */
    private var cameraInitEffect by PreferenceExt.preference(VIDEO_TOOLS_SETTING_SP_NAME, CAMERA_EFFECT_SAVE_INFO, "")
    /**
     * Guards onFirstFrameRendered so the startup cost is logged and the pager faded only once per
     * fragment instance.
     */
    private var firstFrameRendered = false

    //录制相关
    private var audioRecorder: AudioRecorderCompat? = null
    /**
     * Shared with the activity through ViewModelProviders.of(activity). It stays null until
     * initViewModel assigns it, which is why initCamera and the recording paths reach it through
     * safe calls.
     */
    private var viewModel: CameraViewModel? = null
    /**
     * Plays background music during recording; created lazily on first use and released in
     * onDestroy.
     */
    internal val audioPlayer: SystemAudioPlayer by lazy { SystemAudioPlayer(BaseApplicationLike.getBaseApplication().application) }
    /**
     * Music position where the current segment started playing. recordingOver subtracts it from
     * the player's current position to get the segment's music duration.
     */
    private var currentAudioPlayerStartPosition = 0 //每次startPosition

    /**
     * Segment prepared by initAudioRecorder and filled in by recording(). recording() only starts
     * writing when this is non-null.
     */
    private var currentRecordingInfo: RecordingInfo? = null //每段RecordingInfo
    /**
     * Set by the bgm observer when the track differs from the last segment's. It makes
     * audioRecordOrBgm restart the music from its chosen start instead of continuing, and is
     * cleared after every audioRecordOrBgm call.
     */
    internal var isBgmChanged = false

    private var mActivity: FragmentActivity? = null
    private var recordView: RecordView? = null

    /**
     * Index used to name segment files. initAudioRecorder uses the current value for the .m4a, and
     * recording() uses the same value for the .mp4 before incrementing it. So 0.m4a pairs with
     * 0.mp4, then 1.m4a with 1.mp4.
     */
    private var mediaNum = 0

    /**
     * One timer shared by all segments. Its listener runs on every tick and drives the progress
     * bar, the time label, the preview unlock and the hard stop.
     */
    private val timer = Timer().apply {
        setTimeBlock(100)

        setTimerListener { timer ->
            val current = min(timer.toInt(), MAX_RECORD_MS)
            recordProgressView?.setCurrentProgress(current)
            recordTimeView?.let {
                it.text = resources.getString(R.string.record_time, String.format(" %.1f", current / 1000F))
            }

            // Unlocks preview on the first tick at or after 2000 ms of total recording. The
            // visibility check keeps the icon change and report event to once per unlock.
            if (timer >= CAN_PREVIEW_MS && preview != null && preview?.visibility != View.VISIBLE) {
                LogUtil.buryPoint(TAG, "[ID64753587] timer timer=${timer}")
                preview?.setVisibility(View.VISIBLE)
                imgPreview?.setImageResource(R.drawable.preview_light)
                LogUtil.buryPoint(TAG, "[ID64753587] timer show=${preview?.visibility};name=preview")
                ReportManager.reportBizData("244", null, null, null, "3", "30640")
            }
            // Hard limit: at 60000 ms an active recording is stopped and the screen moves straight
            // to the after-effects step.
            if (timer >= MAX_RECORD_MS && isRecording) {
                LogUtil.buryPoint(TAG, "[ID64753587] timer timer=${timer}")
                recordingOver()
                toPreViewActivity()
            }
        }
    }

    /**
     * Set in initCamera just before the render chain starts; onFirstFrameRendered measures startup
     * cost against it.
     */
    private var launchTime: Long = 0

    private var filterAdapter: FilterViewPagerAdapter? = null

    var fpsTv: TextView? = null

    private var cameraRenderView: TextureView? = null
    private var innerContainer: AspectFrameLayout? = null

    private var recordProgressView: InterruptProgressView? = null
    private var recordTimeView: TextView? = null

    private var filterEntrance: View? = null
    private var cameraBeautifyEntrance: View? = null
    private var cameraSwitchContainer: View? = null //切换前后置
    private var cameraFlashContainer: View? = null //闪光灯
    private var cameraFlashSwitch: ImageView? = null
    private var toolsEntrance: View? = null
    private var uploadEntrance: View? = null
    /**
     * Entry to the preview step. It stays hidden until a segment ends or 2 s are recorded, and its
     * icon switches from gray to light at that threshold.
     */
    private var preview: View? = null
    private var imgPreview: ImageView? = null
    private var deleteView: View? = null
    private var topEntranceContainer: View? = null
    private var bottomEntranceContainer: View? = null
    private var uploadImage: SimpleDraweeView? = null
    private var cameraCloseBtn: View? = null

    internal var musicSelectButton: TextView? = null
    private var musicSelectView: View? = null

    /**
     * Swipeable filter strip over the camera view. It is shown while being dragged and hidden
     * again with HIDE_DURATION.
     */
    private var filterViewPager: LooperViewPager? = null
    private var filterPanel: CameraFilterPanel? = null
    private var beautifyPanel: CameraBeautifyPanel? = null

    /**
     * Local mirror of the torch state. switchFlash changes it only after driving the camera and
     * the icon, so the three stay in step.
     */
    private var cameraFlash: Boolean = false
    /**
     * True between recording() and recordingOver(). Other code can read it, but only this class
     * changes it.
     */
    var isRecording: Boolean = false
        private set

    /**
     * Call order matters here. initcameraEffect must run before the panels and pager read
     * initIndex, and initViewModel before initCamera reads dirPath. initView must run before
     * adjustUI and initCamera use the views it finds.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mActivity = context as? FragmentActivity
        // Returns no view if the inflated root is not a RelativeLayout, and then no other setup
        // runs.
        mainContent = inflater.inflate(R.layout.fragment_camera_preview, null) as? RelativeLayout ?: return null
        initcameraEffect()
        initViewModel()
        initView()
        adjustUI()
        initCamera()
        initFilterViewPager()
        LogUtil.buryPoint(TAG, "[ID64753587] onCreateView action=onCreateView")
        return mainContent
    }

    /**
     * Restores the saved effect list if it parses, then takes the first key of the first saved
     * entry as the starting pager index. With nothing saved, or an empty entry, initIndex falls
     * back to 0.
     */
    private fun initcameraEffect() {
        val initEffLists = effectBean.restoreFromJson(cameraInitEffect)
        initEffLists?.let {
            lastSelectedEffectsParam = initEffLists
            LogUtil.d(TAG, "init from last use case, now it is ${Arrays.asList(lastSelectedEffectsParam)}")
        }
        initIndex = lastSelectedEffectsParam?.getOrNull(0)?.keys?.toList()?.getOrNull(0) ?: 0
        LogUtil.d(TAG, "initcameraEffect, initIndex is $initIndex")
    }

    /**
     * Does nothing until the view model supplies dirPath. Otherwise it creates the segment
     * directory if needed and starts the render chain with this fragment as both callbacks. It
     * then listens for the TextureView surface, so camera output attaches once the surface exists.
     */
    private fun initCamera() {
        LogUtil.buryPoint(TAG, "[ID64753587]initCamera action=initCamera")
        viewModel?.dirPath?.let { dirPath ->
            val dirFile = File(dirPath)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            launchTime = System.currentTimeMillis()
            initRenderChain(this, this)
            cameraRenderView?.surfaceTextureListener = this
        }
    }

    /**
     * Keeps the renderer's output size in step with the view after layout changes.
     */
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
        LogUtil.d(TAG, "onSurfaceTextureSizeChanged called, surface is $surface, width=$width, height=$height")
        previewRender.updateSurfaceSize(width, height)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {
    }

    /**
     * Detaches camera output before the surface goes away. Returning true lets the TextureView
     * release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        LogUtil.d(TAG, "surfaceCreated called, surface is $surface")
        qCamera.attachOutputSurface(null as SurfaceTexture?)
        return true
    }

    /**
     * Attaches camera output to the new surface and sizes the renderer to it. This can arrive
     * after initCamera, whenever the view's surface becomes ready.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        qCamera.attachOutputSurface(surface)
        previewRender.updateSurfaceSize(width, height)
        LogUtil.d(TAG, "onSurfaceTextureAvailable called, surface is $surface, width=$width, height=$height")
    }

    /**
     * Gives notch and large-screen devices a 9:16 preview container. Large screens also center the
     * container, while notch devices drop the bottom controls' margin. Other device types keep the
     * layout as inflated.
     */
    private fun adjustUI() {
        val deviceType = AdjustUtil.INSTANCE.getDeviceType()
        when (deviceType) {
            AdjustUtil.AdjustType.TYPE_NOTCH, AdjustUtil.AdjustType.TYPE_LARGE_SCREEN -> {
                innerContainer?.apply {
                    setAspectRatio(9.0 / 16.0)
                }
                if (deviceType == AdjustUtil.AdjustType.TYPE_LARGE_SCREEN) {
                    innerContainer?.apply {
                        var lp = layoutParams as RelativeLayout.LayoutParams
                        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
                        layoutParams = lp
                    }
                } else {
                    bottomEntranceContainer?.apply {
                        var lp = layoutParams as RelativeLayout.LayoutParams
                        lp.bottomMargin = 0
                        layoutParams = lp
                    }
                }
            }
            else -> {
            }
        }
    }


    override fun onFpsUpdate(fps: Int) {
    }

    /**
     * Runs once. It logs the time since launchTime, then passes the filter pager and HIDE_DURATION
     * to hideAlpha through ui.
     */
    override fun onFirstFrameRendered() {
        if (!firstFrameRendered) {
            val costTime = System.currentTimeMillis() - launchTime
            Log.d(TAG, "onFirstFrameRender, cost time is $costTime")
            ui {
                ViewUtil.hideAlpha(filterViewPager, true, HIDE_DURATION)
            }
            firstFrameRendered = true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initFilterViewPager() {
        LogUtil.buryPoint(TAG, "[ID64753587] initFilterViewPager action=initFilterViewPager")
        filterViewPager = mainContent.findViewById(R.id.filter_selector_viewpager)
        filterViewPager?.setCanScoll(true)
        filterAdapter = FilterViewPagerAdapter(effectBean.normalEffectSubGroups)
        filterViewPager?.setAdapter(filterAdapter)
        filterViewPager?.setCurrentItem(initIndex, false)
        filterViewPager?.setPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                filterAdapter?.getSelectedEffectByPos(position)?.let { onEffectChanged(position, it); ReportManager.reportBizData("244", null, null, null, "2", "200344") }
                ViewUtil.hideAlpha(filterViewPager, true, HIDE_DURATION)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    ViewUtil.hideAlpha(filterViewPager, true, HIDE_DURATION)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Only offsets above 0.3 of a page reveal the strip, so a slight touch leaves it
                // hidden.
                if (abs(positionOffset) > MIN_SCROLL_DIFF) {
                    LogUtil.buryPoint(TAG, "[ID64753587] onPageScrolled position=${position}")
                    ViewUtil.showAlpha(filterViewPager)
                }
            }
        })
    }

    /**
     * Closes an open filter panel first, otherwise an open beautify panel; either case consumes
     * the back press. Only when neither panel is open does this return false and let back through.
     */
    override fun needInterceptBackEvent(): Boolean {
        return when {
            (filterPanel?.isShowing() == true) -> {
                filterPanel?.closePanel()
                true
            }
            (beautifyPanel?.isShowing() == true) -> {
                beautifyPanel?.closePanel()
                true
            }
            else -> {
                ReportManager.reportBizData("244", null, null, null, "2", "200350")
                false
            }
        }
    }

    /**
     * Shared path for effect changes from both the pager and the filter panel. It applies the
     * effect, marks it in the panel and moves the pager to the effect's looped position without
     * animation, so both controls show the same choice.
     */
    fun onEffectChanged(position: Int, selectedEffect: Effect) {
        applyNormalEffect(position, selectedEffect)
        filterPanel?.updateSelectedItem(selectedEffect)
        LogUtil.buryPoint(TAG, "[ID64753587] onEffectChanged effectName=${selectedEffect.name}")
        filterViewPager?.setCurrentItem(filterAdapter?.getRealPosition(selectedEffect), false)
    }

    override fun onFrameSnap(bmp: Bitmap) {
    }

    /**
     * Finds every view and routes all tappable entries to onClick, then sets up the progress bar
     * and record button. The filter and beautify panels are built and stacked on mainContent only
     * when an activity is attached. The filter panel starts on the effect at initIndex in group 0.
     */
    private fun initView() {
        LogUtil.buryPoint(TAG, "[ID64753587] initView action=initView;name=加载录制页所有视图")
        innerContainer = mainContent.findViewById(R.id.inner_container)
        cameraRenderView = mainContent.findViewById(R.id.camera_render_view)
        fpsTv = mainContent.findViewById(R.id.fps)
        filterEntrance = mainContent.findViewById(R.id.filter_entrance)
        cameraBeautifyEntrance = mainContent.findViewById(R.id.camera_beautify_entrance)
        cameraFlashContainer = mainContent.findViewById(R.id.camera_flash_container)
        cameraFlashSwitch = mainContent.findViewById(R.id.camera_flash_switch)
        topEntranceContainer = mainContent.findViewById(R.id.top_entrance_container)
        bottomEntranceContainer = mainContent.findViewById(R.id.bottom_entrance_container)

        cameraSwitchContainer = mainContent.findViewById(R.id.camera_switch_container)
        recordTimeView = mainContent.findViewById(R.id.tv_time)
        toolsEntrance = mainContent.findViewById(R.id.tools_entrance)
        preview = mainContent.findViewById(R.id.preview_entrance)
        imgPreview = mainContent.findViewById(R.id.img_preview)
        deleteView = mainContent.findViewById(R.id.delete)
        uploadEntrance = mainContent.findViewById(R.id.upload_entrance)
        uploadImage = mainContent.findViewById(R.id.upload_image)
        cameraCloseBtn = mainContent.findViewById(R.id.camera_close_btn)

        musicSelectButton = mainContent.findViewById(R.id.camera_preview_select_bgm_button)
        musicSelectView = mainContent.findViewById(R.id.camera_preview_select_bgm)

        initProgressView()
        initRecordView()
        filterEntrance?.setOnClickListener(this)
        cameraBeautifyEntrance?.setOnClickListener(this)
        cameraSwitchContainer?.setOnClickListener(this)
        cameraFlashContainer?.setOnClickListener(this)
        toolsEntrance?.setOnClickListener(this)
        preview?.setOnClickListener(this)
        deleteView?.setOnClickListener(this)
        uploadEntrance?.setOnClickListener(this)
        cameraCloseBtn?.setOnClickListener(this)
        musicSelectButton?.setOnClickListener(this)
        activity?.also {
            filterPanel = CameraFilterPanel(it, effectBean.normalEffectSubGroups).apply {
                setSelectedEffect(effectBean.getEffect(0, initIndex))
                setPanelStateChangeListenr(this@CameraPreviewFragment)
            }
            beautifyPanel = CameraBeautifyPanel(it, effectBean.beautifyEffects).apply {
                setPanelStateChangeListenr(this@CameraPreviewFragment)
            }
            mainContent.addView(filterPanel?.rootView)
            mainContent.addView(beautifyPanel?.rootView)
            initUploadButton()
        }
    }

    /**
     * A long press starts recording and releasing stops it; a single tap toggles. The isRecording
     * checks stop a second start or stop from firing.
     */
    private fun initRecordView() {
        recordView = mainContent.findViewById(R.id.btn_record)
        ViewUtil.setOnLongPressListener(recordView, object : ViewUtil.OnLongPressListener {
            override fun onLongPressStart() {
                LogUtil.buryPoint(TAG, "[ID64753587] onLongPressStart action=longPressStart;name=recordView")
                if (!isRecording) {
                    recording()
                }
            }

            override fun onLongPressOver() {
                LogUtil.buryPoint(TAG, "[ID64753587] onLongPressOver action=longPressOver;name=recordView")
                if (isRecording) {
                    recordingOver()
                }
            }

            override fun onSingleClick() {
                LogUtil.buryPoint(TAG, "[ID64753587]onSingleClick action=singleClick;name=recordView")
                LogUtil.buryPoint(TAG, "[ID64753587] onSingleClick isRecording=${isRecording}")
                if (isRecording) {
                    recordingOver()
                } else {
                    recording()
                }
            }
        })
    }

    /**
     * Looks up the newest photo on the storage scheduler and shows it, 30 dp square, on the upload
     * entry on the main thread. With no activity or no photo the stream signals an error, and the
     * error handler only logs, so the entry keeps its default image.
     */
    private fun initUploadButton() {
        disposable = Observable.create<String> {
            activity?.also { activity ->
                MediaLoader.getLatestPhoto(activity)?.also { latest ->
                    it.onNext(latest)
                    return@create
                }
            }

            it.onError(Throwable())
        }.subscribeOn(ThreadManager.Schedulers.storage)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val size = ViewUtil.dip2px(30f)
                FrescoUtil.load(uploadImage, FrescoUtil.getFileUri(it), size, size)
            }, {
                LogUtil.d(TAG, "no latest photo to show on upload entrance")
            })
    }

    /**
     * Refuses to start once 60000 ms are recorded and shows a toast instead. Otherwise it names
     * the segment dirPath/mediaNum.mp4 and advances mediaNum for the next segment.
     */
    private fun recording() {
        LogUtil.buryPoint(TAG, "[ID64753587] recording action=recording")
        if (timer.currentTotalTime >= MAX_RECORD_MS) {
            activity?.also {
                ToastUtil.show(it, resources.getString(R.string.recording_enough))
            }
            LogUtil.buryPoint(TAG, "[ID64753587] recording action=toastShow;name=已经录制满60s")
        } else {
            isRecording = true
            val fileName = viewModel?.dirPath.plus(File.separator).plus(mediaNum).plus(".mp4")
            mediaNum++
            if (currentRecordingInfo != null) {
                // Fills the prepared segment with the video path, the current effect parameters
                // and the render view size; a missing view gives 0 for width and height.
                currentRecordingInfo!!.videoInfo = VideoInfo().apply {
                    path = fileName
                    selectedParams = effectBean.save()
                    LogUtil.d(TAG, "begin recording, videoFilterInfo=" + selectedParams)
                    width = cameraRenderView?.width ?: 0
                    height = cameraRenderView?.height ?: 0
                }
                videoWriter.start(fileName)
                // Audio is set up before the segment is appended to recordingData, so
                // audioRecordOrBgm still sees the previous segment as the last entry. The timer
                // starts last.
                audioRecordOrBgm(currentRecordingInfo!!)
                viewModel?.recordingData?.add(currentRecordingInfo!!)
                timer.start()
                onRecording()
            }
        }
        ReportManager.reportBizData("244", null, null, null, "2", "200352", "1")
    }

    /**
     * With a bgm set, the segment gets its own copy of the music info and no microphone file.
     * Without one, the prepared microphone recorder starts. Music then either restarts or
     * continues, depending on whether it differs from the previous segment's.
     */
    private fun audioRecordOrBgm(recordingInfo: RecordingInfo) {
        viewModel?.bgm?.value?.let {
            recordingInfo.musicInfo = it.copy()

            // The last entry is still the previous segment here, because recording() appends the
            // new one only after this call. It is null for the first segment.
            var currentUseCaseBgmInfo = viewModel?.recordingData?.getOrNull((viewModel?.recordingData?.size ?: 0) - 1)?.musicInfo //当前录制使用的背景乐信息
            currentRecordingInfo?.audioInfo = null
            // Covers a different track, the first segment, or a change flagged by the observer.
            // Playback begins at the track's chosen start: a prepared player is seeked and
            // resumed, otherwise it is started at that position.
            if (it.path != currentUseCaseBgmInfo?.path || isBgmChanged) { //背景乐有变，用新的bgm拷贝出来组成新的musicInfo，并从头播放。
                currentAudioPlayerStartPosition = it.startPosition.toInt()
                if (audioPlayer.isPrepared()) {
                    audioPlayer.seekTo(currentAudioPlayerStartPosition, false)
                    audioPlayer.play()
                } else {
                    audioPlayer.start(currentAudioPlayerStartPosition)
                }
                LogUtil.d(TAG, "start bgm and startPosition is $currentAudioPlayerStartPosition")
                LogUtil.buryPoint(TAG, "[ID64753587] recording status=${audioPlayer.isPlaying()};name=audioPlayerIsPlaying")
                LogUtil.buryPoint(TAG, "[ID64753587]recording currentAudioPlayerStartPosition=$currentAudioPlayerStartPosition")
            } else { //背景乐没有变，只用记录startPosition即可。
                currentUseCaseBgmInfo!!.let { bgm ->
                    currentAudioPlayerStartPosition = (bgm.startPosition + bgm.duration).toInt()
                    audioPlayer.seekTo(currentAudioPlayerStartPosition, false)
                    audioPlayer.play()
                    LogUtil.buryPoint(TAG, "[ID64753587] recording status=${audioPlayer.isPlaying()};name=audioPlayerIsPlaying")
                    LogUtil.d(TAG, "play bgm and startPosition is $currentAudioPlayerStartPosition")
                    LogUtil.buryPoint(TAG, "[ID64753587]recording currentAudioPlayerStartPosition=$currentAudioPlayerStartPosition")
                }
            }
            // Stores the start position actually used, replacing the copied value, so
            // recordingOver and later segments work from the real position.
            recordingInfo.musicInfo?.startPosition = currentAudioPlayerStartPosition.toLong()
        } ?: run {
            audioRecorder?.start()
        }
        // Reset here so only the first segment after a track change restarts the music.
        isBgmChanged = false
    }

    /**
     * Stops the timer, the video writer and the microphone, then closes the segment's music slice.
     * With isNeedPreInitAudio set, it prepares the next segment's recorder and RecordingInfo at
     * once. onFragmentHidden passes false, leaving that to onFragmentExposure.
     */
    fun recordingOver(isNeedPreInitAudio: Boolean = true) {
        isRecording = false
        LogUtil.buryPoint(TAG, "[ID64753587] recordingOver action=recordingOver")
        timer.stop()
        videoWriter.stop()
        closeAudioRecorder()
        currentRecordingInfo?.apply {
            // Music duration is player position minus segment start, e.g. 11500 - 8000 = 3500. It
            // is read before the pause below.
            musicInfo?.duration = (audioPlayer.getCurrentPosition() - currentAudioPlayerStartPosition).toLong()
        }
        audioPlayer.pause(true)
        LogUtil.buryPoint(TAG, "[ID64753587] recordingOver status=${audioPlayer.isPlaying()};name=audioPlayerIsPlaying")
        if (isNeedPreInitAudio) {
            initAudioRecorder()
        }
        onRecordOver()
        ReportManager.reportBizData("244", null, null, null, "2", "200352", "2")
    }

    /**
     * Switches the UI to recording. It sets view model state to 1, animates the record button and
     * progress bar, hides the editing controls and locks filter swiping.
     */
    private fun onRecording() {
        LogUtil.buryPoint(TAG, "[ID64753587] onRecording action=onRecording")
        viewModel?.state?.value = 1
        recordView?.startRecord()
        recordProgressView?.start()
        filterEntrance?.visibility = View.GONE
        toolsEntrance?.visibility = View.GONE
        deleteView?.visibility = View.GONE

        topEntranceContainer?.setVisibility(false)
        filterViewPager?.setCanScoll(false)
        LogUtil.buryPoint(TAG, "[ID64753587] onRecording show=${filterEntrance?.visibility}/${toolsEntrance?.visibility}/${deleteView?.visibility}/${cameraCloseBtn?.visibility}/${cameraBeautifyEntrance?.visibility}/${musicSelectView?.visibility};btnName=filter/tools/delete/cameraClose/beautify/musicSelect")
        // A size of 1 means the segment just appended is the first, so only then does the upload
        // entry give way to the time label and progress bar.
        if (viewModel?.recordingData?.size == 1) {
            uploadEntrance?.visibility = View.GONE
            recordTimeView?.visibility = View.VISIBLE
            recordProgressView?.visibility = View.VISIBLE
            LogUtil.buryPoint(TAG, "[ID64753587] onRecording show=${uploadEntrance?.visibility}/${recordTimeView?.visibility}/${recordProgressView?.visibility};name=uploadEntrance/recordTimeView/recordProgressView")
            ReportManager.reportBizData("244", null, null, null, "1", "10183")
        }
        // Below 2000 ms total, preview stays hidden while recording; the timer listener reveals it
        // once the threshold passes.
        if (timer.currentTotalTime < CAN_PREVIEW_MS) {
            preview?.visibility = View.GONE
            LogUtil.buryPoint(TAG, "[ID64753587] onRecording currentTotalTime=${timer.currentTotalTime}")
            LogUtil.buryPoint(TAG, "[ID64753587] onRecording show=${preview?.visibility};name=preview")
        }
    }

    /**
     * Returns to the paused layout. It sets view model state to 2, marks a segment break on the
     * progress bar, brings back the controls and swiping, and shows the preview entry.
     */
    private fun onRecordOver() {
        LogUtil.buryPoint(TAG, "[ID64753587] onRecordOver action=onRecordOver")
        viewModel?.state?.value = 2
        recordView?.stopRecord()
        recordProgressView?.recordInterrupt()
        filterEntrance?.visibility = View.VISIBLE
        deleteView?.visibility = View.VISIBLE

        topEntranceContainer?.setVisibility(true)
        filterViewPager?.setCanScoll(true)
        ReportManager.reportBizData("244", null, null, null, "3", "30340")
        showPreview()
        LogUtil.buryPoint(TAG, "[ID64753587] onRecording show=${filterEntrance?.visibility}/${toolsEntrance?.visibility}/${deleteView?.visibility}/${cameraCloseBtn?.visibility}/${cameraBeautifyEntrance?.visibility}/${musicSelectView?.visibility};btnName=filter/tools/delete/cameraClose/beautify/musicSelect")
    }

    /**
     * Empty-session layout: no preview or delete, the upload entry shown, and the time label and
     * progress bar hidden. Used after everything has been deleted.
     */
    private fun onPreparedRecording() {
        LogUtil.buryPoint(TAG, "[ID64753587] onPreparedRecording action=onPreparedRecording")
        preview?.visibility = View.GONE
        deleteView?.visibility = View.GONE
        uploadEntrance?.visibility = View.VISIBLE
        recordTimeView?.visibility = View.GONE
        recordProgressView?.visibility = View.GONE
    }

    /**
     * Acts only if the entry is hidden. The icon is light once at least 2000 ms are recorded and
     * gray otherwise; tapping a gray preview only shows a toast.
     */
    private fun showPreview() {
        LogUtil.buryPoint(TAG, "[ID64753587] showPreview action=show;name=Preview")
        if (preview?.visibility == View.GONE) {
            preview?.visibility = View.VISIBLE
            if (timer.currentTotalTime >= CAN_PREVIEW_MS) {
                imgPreview?.setImageResource(R.drawable.preview_light)
            } else {
                imgPreview?.setImageResource(R.drawable.preview_gray)
            }
        }
    }

    /**
     * Scales the progress bar to the 60000 ms limit so it uses the same values as the timer.
     */
    private fun initProgressView() {
        LogUtil.buryPoint(TAG, "[ID64753587] initProgressView action=initProgressView")
        recordProgressView = mainContent.findViewById(R.id.record_progress)
        recordProgressView?.setMaxValue(MAX_RECORD_MS)
    }

    override fun onClick(v: View?) {
        when (v) {
            filterEntrance -> {
                LogUtil.buryPoint(TAG, "[ID64753587] onClick action=click;name=filterEntranceButton")
                filterPanel?.openPanel()
                ReportManager.reportBizData("244", null, null, null, "2", "200343")
            }
            cameraBeautifyEntrance -> {
                LogUtil.buryPoint(TAG, "[ID64753587] onClick action=click;name=cameraBeautifyEntrance")
                beautifyPanel?.openPanel()
                ReportManager.reportBizData("244", null, null, null, "2", "200348")
            }
            cameraSwitchContainer -> {
                switchCamera()
                LogUtil.buryPoint(TAG, "[ID64753587] onClick action=click;name=cameraSwitchContainer")
                ReportManager.reportBizData("244", null, null, null, "2", "200354")
            }
            toolsEntrance -> {
                LogUtil.buryPoint(TAG, "[ID64753587] onClick action=click;name=toolsEntrance")
                ReportManager.reportBizData("244", null, null, null, "2", "200346")
            }
            preview -> {
                LogUtil.buryPoint(TAG, "[ID64753587] onClick action=click;name=preview")
                LogUtil.buryPoint(TAG, "[ID64753587] currentTotalTime currentTotalTime=${timer.currentTotalTime}")
                // Ends an active segment first, so its time is counted before the 2000 ms check.
                if (isRecording) {
                    recordingOver()
                }
                if (timer.currentTotalTime >= CAN_PREVIEW_MS) {
                    toPreViewActivity()
                } else {
                    activity?.also {
                        ToastUtil.show(it, resources.getString(R.string.recording_more))
                    }
                    LogUtil.buryPoint(TAG, "[ID64753587] ToastUtil.show action=show;name=toast")
                }
                ReportManager.reportBizData("244", null, null, null, "2", "200355")
            }
            deleteView -> {
                LogUtil.buryPoint(TAG, "[ID64753587] onClick action=click;name=deleteView")
                activity?.also {
                    // On confirm, the progress bar, the timer and the view model each step back
                    // one segment. State 0 afterwards restores the empty layout. Otherwise the
                    // preview icon turns gray if the remaining total fell below 2000 ms.
                    DialogUtils.createCustomDialog(it, null, resources.getString(R.string.sure_delete_video), resources.getString(R.string.cancel),
                        resources.getString(R.string.sure), null, DialogInterface.OnClickListener { dialog, which ->
                            recordProgressView?.back()
                            timer.back()
                            viewModel?.backDelete()
                            when (viewModel?.state?.value) {
                                0 -> {
                                    onPreparedRecording() //删除全部
                                }
                                else -> {
                                    if (timer.currentTotalTime < CAN_PREVIEW_MS) {
                                        imgPreview?.setImageResource(R.drawable.preview_gray) //回删
                                    }
                                }

                            }
                        }).show()
                }
                ReportManager.reportBizData("244", null, null, null, "2", "200351")
            }
            uploadEntrance -> {
                LogUtil.buryPoint(TAG, "[ID64753587] onClick action=click;name=uploadEntrance")
                (activity as? CameraActivity)?.openUploadPickerFragment()
                ReportManager.reportBizData("244", null, null, null, "2", "200345")
            }
            cameraCloseBtn -> {
                closePage()
            }
            cameraFlashContainer -> {
                LogUtil.buryPoint(TAG, "[ID64753587] onClick action=click;name=cameraFlashContainer")
                switchFlash()
                // cameraFlash is read after switchFlash, so the event carries the new torch state.
                ReportManager.reportBizData("244", null, null, null, "2", "200349", if (cameraFlash) "1" else "2")
            }
            musicSelectButton -> {
                LogUtil.buryPoint(TAG, "[ID64753587] onClick action=click;name=musicSelectButton")
                MusicManager.openMusicLib(activity, viewModel?.currentMusic)
                ReportManager.reportBizData("244", null, null, null, "2", "200342")
            }
        }

    }

    // 删除所有
    fun deleteAll() {
        // Clears the whole session at once: timer to zero, empty progress bar, view model data
        // deleted and the empty layout restored.
        timer.reset()
        recordProgressView?.setCurrentProgress(0)
        viewModel?.deleteAll()
        onPreparedRecording()
    }

    private fun closePage() {
        LogUtil.buryPoint(TAG, "[ID64753587] onClick action=click;name=cameraCloseBtn")
        activity?.onBackPressed()
    }

    /**
     * Forwards the event to the activity if it also listens for panel changes. Both entrance rows
     * stay hidden while a panel is open, and onPanelClosed brings them back.
     */
    override fun onPanelOpened(panel: BasePanel) {
        (activity as? IPanelStateChangeListener)?.onPanelOpened(panel)
        topEntranceContainer?.visibility = View.GONE
        bottomEntranceContainer?.visibility = View.GONE
        if (panel is CameraFilterPanel) {
            ReportManager.reportBizData("244", null, null, null, "3",
                "30641", "1")
        }
        if (panel is CameraBeautifyPanel) {
            ReportManager.reportBizData("244", null, null, null, "3",
                "30642")
        }
    }

    override fun onPanelClosed() {
        (activity as? IPanelStateChangeListener)?.onPanelClosed()
        topEntranceContainer?.visibility = View.VISIBLE
        bottomEntranceContainer?.visibility = View.VISIBLE
    }

    override fun onEffectTabSelected(index: Int, subGroupName: String) {
        ReportManager.reportBizData("244", null, null, null, "2", "200362", "1",
                subGroupName)
    }

    override fun onEffectSelected(index: Int, effect: Effect) {
        LogUtil.d(TAG, "onEffectSelected, index=$index")
        onEffectChanged(index, effect)
        ReportManager.reportBizData("244", null, null, null, "2", "200363", "1",
                effect.name)
    }

    /**
     * Applies one beautify adjustment to the filter at effectIndex in filter group 1. A null
     * index, a missing group or an index with no filter does nothing.
     */
    override fun onEffectBeautifyAdjust(effectIndex: Int?, adjustItem: Effect.AdjustItem) {
        LogUtil.d(TAG, "onEffectBeautifyAdjust, effectIndex is $effectIndex")
        val filtersInGroup = effectBean.getFiltersInGroup(1)
        if (filtersInGroup != null && effectIndex != null) {
            filtersInGroup.getIfExist(effectIndex)?.let {
                adjustItem.applyFunc.invoke(it)
            }
        }
    }

    override fun onEffectBeautifyCancel() {
        ReportManager.reportBizData("244", null, null, null, "2", "200366")
    }

    override fun onBeautifyReset() {
        resetBeautifyParam()
        ReportManager.reportBizData("244", null, null, null, "2", "200367")
    }

    override fun onEffectBeautifyValueChanged() {
        ReportManager.reportBizData("244", null, null, null, "2", "200365")
    }

    override fun onBeautifyItemClick() {
        ReportManager.reportBizData("244", null, null, null, "2", "200364")
    }

    /**
     * Sets every beautify adjust item back to its default and reapplies it to the filter at the
     * same position in group 1, pairing effects and filters by index. Effects with no matching
     * filter are skipped. The panel refreshes only if some value actually changed.
     */
    private fun resetBeautifyParam() {
        var isBeautifyItemChanged = false
        effectBean.beautifyEffects.forEachIndexed { index, effect ->
            effectBean.getFiltersInGroup(1)?.getOrNull(index)?.let { beautifyFilter ->
                effect.adjustItems.forEach {
                    if (it.adjustValue != it.defaultValue) {
                        it.adjustValue = it.defaultValue
                        it.applyFunc.invoke(beautifyFilter)
                        isBeautifyItemChanged = true
                    }
                }
            }
        }
        if (isBeautifyItemChanged) {
            beautifyPanel?.refreshUI()
        }
    }

    /**
     * Paired with onFragmentHidden. This opens the camera and prepares the microphone recorder;
     * that one stops any active recording without preparing audio, then closes the camera.
     */
    override fun onFragmentExposure() {
        openCamera(cameraId)
        initAudioRecorder()
        ReportManager.reportBizData("244", null, null, null, "1", "10182")
    }

    override fun onFragmentHidden() {
        if (isRecording) {
            recordingOver(false)
        }
        closeCamera()
    }

    override fun onDestroyView() {
        viewModel?.bgm?.removeObservers(this)
        super.onDestroyView()
    }

    /**
     * Final teardown: stops the microphone, releases the music player and the camera, and cancels
     * the photo lookup.
     */
    override fun onDestroy() {
        super.onDestroy()
        ViewUtil.clearAnimation(filterViewPager)
        closeAudioRecorder()
        audioPlayer.destroy()
        qCamera.destroy()
        disposable?.dispose()
        disposable = null
    }

    private fun openCamera(selected: Int) {
        LogUtil.d(TAG, "openCamera, selected id is $selected")
        startPreview(selected)
    }

    /**
     * Stops the preview and saves the current effect selection to preferences, so the next
     * onCreateView starts from it. Nothing is saved when saveToJson returns null.
     */
    private fun closeCamera() {
        LogUtil.d(TAG, "closeCamera")
        stopPreview()
        effectBean.saveToJson(lastSelectedEffectsParam)?.let {
            LogUtil.d(TAG, "save to local currentSelectedFilterInfo is $it")
            cameraInitEffect = it
        }
    }

    /**
     * Acts only while qCamera.cameraId is 2, the same id for which switchCamera shows the flash
     * control. A null argument toggles the torch, because cameraFlash never equals null. A Boolean
     * sets that state and does nothing if it already holds, e.g. switchFlash(false) with the torch
     * off changes nothing.
     */
    private fun switchFlash(on: Boolean? = null) {
        LogUtil.d(TAG, "on")
        LogUtil.buryPoint(TAG, "[ID64753587] onClick isOn=${cameraFlash};name=cameraFlash")
        if (qCamera.cameraId == 2) {
            if (cameraFlash != on) {
                qCamera.getCamera()?.turnFlash(on ?: !cameraFlash)
                val resource = if (on ?: !cameraFlash) R.drawable.camera_flash_on else R.drawable.camera_flash_off
                cameraFlashSwitch?.setImageResource(resource)

                cameraFlash = on ?: !cameraFlash
            }
        }
        LogUtil.buryPoint(TAG, "[ID64753587] onClick isOn=${cameraFlash};name=cameraFlash")
    }

    /**
     * After the toggle, the flash control is shown only for id 2. switchFlash(false) then turns
     * the torch off if the new id is 2 and the torch was on.
     */
    private fun switchCamera() {
        qCamera.toggleCamera()
        val isShow = 2 == qCamera.cameraId
        cameraFlashContainer?.setVisibility(isShow)
        switchFlash(false)
    }

    /**
     * Creates a recorder and a fresh RecordingInfo only when none exists; a call while a recorder
     * exists does nothing. The audio file is named after the current mediaNum, so it matches the
     * next segment's video file.
     */
    private fun initAudioRecorder() {
        if (audioRecorder == null) {
            var fileName = viewModel?.dirPath.plus(File.separator).plus(mediaNum).plus(".m4a")
            currentRecordingInfo = RecordingInfo().apply {
                audioInfo = AudioInfo().apply {
                    path = fileName
                }
            }
            audioRecorder = AudioRecorderCompat(fileName).also {
                it.init()
            }
        }
    }

    /**
     * Pauses on the calling thread but stops on a background thread. The field is cleared at once,
     * so initAudioRecorder can create the next recorder without waiting for the stop.
     */
    private fun closeAudioRecorder() {
        audioRecorder?.also {
            it.pause()
            ThreadManager.executeOnSubThread(Runnable {
                it.stop()
            })
        }
        audioRecorder = null
    }

    /**
     * Gets the activity-scoped view model and observes bgm. viewModel is assigned only after
     * observe returns, which is why the observer checks it for null.
     */
    private fun initViewModel() {
        LogUtil.buryPoint(TAG, "[ID64753587] initViewModel action=initViewModel")
        activity?.let { activity ->
            val model = ViewModelProviders.of(activity).get<CameraViewModel>(CameraViewModel::class.java)
            // Observed with this fragment as owner and removed when the view is destroyed, so it
            // lives only as long as this fragment's view.
            model.bgm.observe(this@CameraPreviewFragment, Observer<MusicInfo> {
                // The observer ignores updates until at least one segment exists or while the
                // activity is finishing.
                if (viewModel == null || viewModel?.recordingData == null || viewModel?.recordingData?.size!! <= 0 ||
                    activity.isFinishing
                ) {
                    return@Observer
                }
                val musicInfo = viewModel!!.recordingData[viewModel!!.recordingData.size - 1].musicInfo //当前录制使用的背景乐信息
                if (audioRecorder == null) {
                    initAudioRecorder()
                }
                // A track different from the last segment's is flagged with isBgmChanged and drops
                // the microphone recorder.
                if (it.path != musicInfo!!.path) {
                    isBgmChanged = true
                    closeAudioRecorder()
                }
                // Any track with a path starts playing at its chosen start.
                if (it.path != null) {
                    currentAudioPlayerStartPosition = it.startPosition.toInt()
                    audioPlayer.start(currentAudioPlayerStartPosition)
                }
            })
            viewModel = model
        }
    }

    /**
     * Resets the record button animation, then asks the activity to open the after-effects step.
     */
    private fun toPreViewActivity() {
        recordView?.stopAnimationAndReset()
        (activity as? CameraActivity)?.openAfterEffects()
    }

    /**
     * Handles a successful result with request code 105 that carries a MusicData under key_music.
     * It records the track as the playing music and passes a MusicInfo built from it, with the
     * view model's music volume, to updateBgm.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 105) {
            (data?.getSerializableExtra("key_music") as? MusicData)?.also { music ->
                viewModel?.also { viewModel ->
                    MusicData.setPlayingMusic(WeakReference(music))
                    viewModel.currentMusic = music
                    viewModel.updateBgm(MusicInfo(music.id, music.name, music.musicPath, music.singer, music.cover.toString(), music.duration, music.startPosition, getMusicVolume(viewModel)))
                }
            }
        }
    }

    /**
     * Time limits are in milliseconds and are compared against the timer's total across all
     * segments.
     */
    companion object {
        private const val CAN_PREVIEW_MS = 2 * 1000     // 2s可以预览
        private const val MAX_RECORD_MS = 60 * 1000 // 最大录制时长 ms
        /**
         * Used both when the filter pager hides after a swipe and after the first frame renders.
         */
        const val HIDE_DURATION = 2000L
        const val MIN_SCROLL_DIFF = 0.3f
        private const val VIDEO_TOOLS_SETTING_SP_NAME = "video_tool_setting_sp"
        private const val CAMERA_EFFECT_SAVE_INFO = "camera_effect_save_info"
    }
}
