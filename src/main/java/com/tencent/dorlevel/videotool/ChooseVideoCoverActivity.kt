/*
 * Lets the user choose a cover image for a video, either a frame taken from the video in
 * VideoCoverChooseFragment or a single image from ImageGalleryFragment, with tabs switching
 * between the two. The confirm button turns the chosen frame or image into a file path and hands
 * it to CropperActivity. A result for request code 103 carrying "keyPath" is returned to the
 * caller, together with the fragment's current default cover value. An RxBus subscription records
 * a photo path and success flag from PickerEvent, and a later result for request code 1001 sends
 * that photo to the cropper. initData must run before initView, because the fragments need the
 * video fields before they are first shown.
 */
package com.tencent.dorlevel.videotool

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.medialoader.entity.ImageFile
import com.tencent.dorlevel.navigation.feeds.drawable.TabIndicatorDrawable
import com.tencent.dorlevel.picker.CropperActivity
import com.tencent.dorlevel.picker.event.PickerEvent
import com.tencent.dorlevel.picker.media.ImageItemViewModelFactory
import com.tencent.dorlevel.picker.preview.ImageGalleryFragment
import com.tencent.dorlevel.picker.viewmodel.BaseViewModel
import com.tencent.dorlevel.picker.viewmodel.ImageItemViewModel
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.BitmapUtils
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.videotool.fragment.VideoCoverChooseFragment
import com.tencent.dorlevel.widget.tablayout.TabLayoutEx
import com.tencent.dorlevel.widget.tablayout.TabLayoutExUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.io.File

import org.jetbrains.anko.backgroundColor

class ChooseVideoCoverActivity : BaseActivity() {
    private var tabLayout: TabLayoutEx? = null
    private var currentFragment: Fragment? = null
    private var imgPickerViewModel: BaseViewModel<ImageFile>? = null
    private var videoPath = ""
    /**
     * Defaults used only until initData reads the intent extras, which fall back to these same 16
     * and 8 values.
     */
    private var videoWidth = 16
    private var videoHeight = 8
    private var forceCropLandCover = false

    var filePath: String? = null
    /**
     * Nullable because the Bundle read in the event handler may be absent; onActivityResult acts
     * only when this is exactly true.
     */
    var openSuccess: Boolean? = false
    private val videoChooseCoverFragment = VideoCoverChooseFragment()
    /**
     * The array index matches the tab position: 0 is the video-frame chooser and 1 is the gallery,
     * limited to one selection by the "keyMaxSelectedCount" argument.
     */
    private val fragments = arrayOf<Fragment>(videoChooseCoverFragment, ImageGalleryFragment.newInstance().apply {
        enterTransition = null
        exitTransition = null
        setSelectable(true)
        Bundle().run {
            putInt("keyMaxSelectedCount", 1)
            arguments = this
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_choose_cover)
        initData()
        initView()
        initAutoMachine()
    }

    private fun initAutoMachine() {
        // Remember the photo taken by the camera so it can be cropped once the camera returns.
        RxBus.instance.toFlowable(PickerEvent::class.java)
            .subscribeOn(ThreadManager.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<PickerEvent> {
                override fun accept(pe: PickerEvent) {
                    // Events are stored while this activity is in the foreground, and also in the
                    // background when their type is 0.
                    if (isForeground || pe.type == 0) {
                        filePath = pe.data?.getString("keyPhotoPath")
                        openSuccess = pe.data?.getBoolean("keyOpenCameraSuccess")
                    }
                }
            }).run {
                // Registering the subscription with the base activity's disposables lets it be
                // released with the activity rather than keep delivering events.
                addDisposable(this)
            }
    }

    val tabNames = arrayListOf("", "")
    private fun initView() {
        tabLayout = findViewById(R.id.tab_layout)
        tabLayout?.run {
            TabLayoutExUtils.setChangeFontSizeTabLayout(this, null, tabNames, 0, true, 15f, 15f)
            setTabTextColors(
                resources.getColor(R.color.white_alpha_60), resources.getColor(R.color.white)
            )
            setSelectedTabIndicatorDrawable(TabIndicatorDrawable())
            tabMode = 1
            setHandleBusinessCallback(object : TabLayoutEx.HandleBusinessCallback {
                override fun handleBusiness(position: Int) {
                    when (position) {
                        0 -> {
                            tabLayout?.backgroundColor = ColorUtil.parseColor("") ?: 0
                        }
                        1 -> {
                            tabLayout?.backgroundColor = 0
                            ReportHelper.report(
                                ReportManager2,
                                "",
                                null,
                                null,
                                null,
                                "",
                                ""
                            )
                        }
                    }

                    // The tab position doubles as the index into fragments, so a position outside
                    // the array leaves the shown fragment unchanged.
                    fragments.getOrNull(position)?.let { switchFragment(it) }
                }
            })
        }

        // Shows the frame chooser first, and currentFragment is still null at this point, so
        // switchFragment adds it instead of hiding anything.
        switchFragment(videoChooseCoverFragment)
        findViewById<TextView>(R.id.right).setOnClickListener {
            onClick(it)
        }
    }

    private fun initData() {
        videoPath = intent.getStringExtra("path")
        videoWidth = intent.getIntExtra("videoWidth", 16)
        videoHeight = intent.getIntExtra("videoHeight", 8)
        forceCropLandCover = intent.getBooleanExtra("force_crop_land_cover", false)
        LogUtil.d(TAG, "videoPaht is $videoPath, videoW is $videoWidth, videoH is $videoHeight")
        // The fragment receives this value, and onActivityResult returns the fragment's value, so
        // changes made in the fragment reach the caller.
        val default = intent.getLongExtra("defaultCoverValueKey", 1)
        videoChooseCoverFragment.videoWidth = videoWidth
        videoChooseCoverFragment.videoHeight = videoHeight
        videoChooseCoverFragment.videoPath = videoPath
        videoChooseCoverFragment.defaultValue = default
        // Because this comes from ViewModelProviders for this activity, the selection read in
        // onClick is the one the gallery fragment works with, provided it uses the same
        // activity-scoped model.
        imgPickerViewModel = ViewModelProviders.of(this).get(ImageItemViewModel::class.java).apply {
            lifecycle.addObserver(this)
            setMediaProvider(ImageItemViewModelFactory(this@ChooseVideoCoverActivity))
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.close -> {
                LogUtil.i(TAG, "[ID64753587] onClick action=click;name=close;msg=close choose cover page")
                finish()
            }
            R.id.right -> {
                LogUtil.i(TAG, "[ID64753587] onClick action=click;name=right")
                // currentFragment tells which tab is active: the frame chooser needs its bitmap
                // written to disk first, and the gallery already has a file path.
                if (currentFragment == videoChooseCoverFragment) {
                    // Encoding and writing the JPEG happens off the main thread, and the cropper
                    // is opened from that same worker once the file exists.
                    ThreadManager2.postOnSubThread(object : Runnable {
                        override fun run() {
                            val parentPath = File(videoPath).parent
                            val coverBitmap = videoChooseCoverFragment.currentBitmap
                            LogUtil.d(TAG, "videoPath parentPath is $parentPath")
                            if (!TextUtils.isEmpty(parentPath) && coverBitmap != null) {
                                // The frame is saved next to the video with a timestamp name. For
                                // example, "/a/b/clip.mp4" yields "/a/b/1700000000000.jpg".
                                val path = parentPath + File.separator + System.currentTimeMillis() + ".jpg"
                                // recycle = false keeps the bitmap usable, since the fragment
                                // still holds it as currentBitmap.
                                BitmapUtils.saveBitmap(coverBitmap,path, recycle = false)
                                CropperActivity.openCropper(this@ChooseVideoCoverActivity, videoWidth, videoHeight,path, opSource = "", cropType = 3, forceCropLandCover = forceCropLandCover)
                            } else {
                                LogUtil.i(TAG, "[ID64753587] onClick action=saveCover;msg=save cover failed")
                            }
                        }
                    })
                    ReportHelper.report(
                        ReportManager2,
                        "",
                        null,
                        null,
                        null,
                        "",
                        "",
                        ""
                    )
                } else {
                    val localImageFile = imgPickerViewModel?.selected?.getOrNull(0)
                    // This local value hides the filePath property, so the camera path stored by
                    // the event handler is not used here.
                    val filePath = localImageFile?.path

                    CropperActivity.openCropper(this, videoWidth, videoHeight,filePath ?: "", opSource = "", cropType = 3, forceCropLandCover = forceCropLandCover)
                    ReportHelper.report(
                        ReportManager2,
                        "",
                        null,
                        null,
                        null,
                        "",
                        "",
                        ""
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 103 with a non-null "keyPath" closes the page,
        // and it wraps that path in a one-item list under "keySelectedFiles".
        if (requestCode == 103 && resultCode == Activity.RESULT_OK && data != null) {
            val filePath: String? = data.getStringExtra("keyPath")
            if (filePath != null) {
                val localImages = ArrayList<String>()
                localImages.add(filePath)
                val intent = Intent()
                intent.putExtra("keyPickerType", 0)
                intent.putExtra("keySelectedFiles", localImages)
                intent.putExtra("defaultCoverValueKey", videoChooseCoverFragment.defaultValue)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // Unlike the confirm paths, this call omits forceCropLandCover, so the cropper gets that
        // parameter's default.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && openSuccess == true) {
            filePath?.let {
                CropperActivity.openCropper(this, videoWidth, videoHeight, it, opSource = "", cropType = 3)
            }
        }
    }

    private fun switchFragment(fragment: Fragment) {
        // Picking the tab that is already shown does nothing, which avoids an empty transaction.
        if (currentFragment != fragment) {
            val transaction = supportFragmentManager.beginTransaction()
            // Hiding instead of removing keeps each fragment's state, such as the chosen frame,
            // when the user switches tabs.
            currentFragment?.let { transaction.hide(it) }
            if (fragment.isAdded) {
                transaction.show(fragment)
            } else {
                transaction.add(R.id.content, fragment)
            }
            // commitAllowingStateLoss does not throw if the activity state was already saved; the
            // tradeoff is that the change can be lost if the activity is restored.
            transaction.commitAllowingStateLoss()
            currentFragment = fragment
        }
    }

    companion object {
        const val TAG = "ChooseVideoCoverActivity"
        const val VIDEO_WIDTH = 576
        const val VIDEO_HEIGHT = 1024
        /**
         * A null width or height falls back to 576 or 1024. For example, openCoverPicker(a, p,
         * null, 720, …) sends videoWidth 576 and videoHeight 720.
         */
        fun openCoverPicker(activity: Activity,
                    path: String,
                    videoWidth: Int?,
                    videoHeight: Int?,
                    requestCode :Int,
                    defaultNum :Long,
                    exceedMaxVideoDuration: Boolean? = null,
                    forceCropLandCover: Boolean = false
                    ) {
            val intent = Intent(activity, ChooseVideoCoverActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("videoWidth", videoWidth ?: VIDEO_WIDTH)
            intent.putExtra("videoHeight", videoHeight ?: VIDEO_HEIGHT)
            intent.putExtra("defaultCoverValueKey", defaultNum)
            intent.putExtra("exceedMaxVideoDuration", exceedMaxVideoDuration)
            intent.putExtra("force_crop_land_cover", forceCropLandCover)
            // The caller's requestCode marks the result that this activity sets when request code
            // 103 finishes successfully.
            activity.startActivityForResult(intent, requestCode)
            LogUtil.d(TAG, "ChooseVideo path is $path .")
        }

    }

}
