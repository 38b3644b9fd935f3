/*
 * Shows an image in a drag-and-zoom view between cover bars that frame a crop window, then returns
 * the cropped result to the caller. onCreate reads the intent extras, sizes the crop window from
 * the sample aspect ratio and the real screen size, and then loads the source path. Reselect
 * either hands control back to the picker with result 201 or opens the picker with request 102,
 * whose answer reloads the image through updateSource. Finish captures the view on the storage
 * scheduler, saves it as a JPEG thumbnail, can turn it into Base64, and delivers it on the main
 * thread with RESULT_OK. openCropper builds the launching intent and picks the activity subclass
 * from the crop type.
 */
package com.tencent.dorlevel.picker

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.util.AndroidRuntimeException
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.zenvero.ImmersiveConfig
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.camera.CameraConfig
import com.tencent.dorlevel.publisher.PublisherViewModel
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.send
import com.tencent.dorlevel.splash.SplashEngine
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.BitmapUtil
import com.tencent.dorlevel.utils.BitmapUtils
import com.tencent.dorlevel.utils.CheckUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.resetStatusBar
import com.tencent.dorlevel.widget.DragZoomImageView
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable

import kotlinx.android.synthetic.main.cropper_activity.*

open class CropperActivity : BaseActivity(), View.OnClickListener, DragZoomImageView.OnImageTouchedListener {
    // Last non-blank source passed to updateSource; on finish it is stored in
    // PublisherViewModel.pathMap under the returned value.
    var path = ""
    // Set in initView to the real screen width; updateSource uses it, so initView must run before
    // any image is loaded.
    var cropperWidth = 0
    // Screen width times the sample height-to-width ratio, computed in initView.
    var cropperHeight = 0
    // Real screen height; it bounds the loaded image and gives the space the two covers split.
    var maxHeight = 0
    var supportReselect = true
    var useCircleMode = false
    var returnBase64 = false
    // Read from the intent; 0 when the caller does not pass one.
    var maxResultWidth = 0
    // Never read from the intent; initView derives it from maxResultWidth and the sample aspect
    // ratio.
    var maxResultHeight = 0
    // When true, reselect closes this screen with result 201 instead of opening a new picker.
    var isFromPicker = false
    var host: String = ""
    var opSource: String = ""
    // Checked on every onResume, so the bar state is applied again after returning from another
    // screen.
    var isNeedFullScreen = true

    // Subclasses may supply another layout, but it must contain every view id that initView and
    // the synthetic zoomableView look up.
    open val layoutId: Int
        get() = R.layout.cropper_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        // Config must load first, since initView reads useCircleMode, supportReselect, opSource
        // and maxResultWidth, and initView must finish before initData because updateSource needs
        // the crop sizes.
        initConfig()
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isNeedFullScreen) {
            resetStatusBar(this, ImmersiveConfig.BarFlag.FLAG_SHOW_NAVIGATION_ONLY)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 102 is the request code the reselect branch passes to PickerActivity.open.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            val pickerType = data?.getIntExtra("keyPickerType", -1)
            val selectedFileList = data?.getStringArrayListExtra("keySelectedFiles")
            // Only picker type 0 is accepted, and only its first selected file is used; null data
            // gives a null type, which falls to the else branch.
            when (pickerType) {
                0 ->
                    if (selectedFileList == null || selectedFileList.isEmpty()) {
                        LogUtil.debug("CropperActivity", "selected nothing from picker")
                    } else {
                        updateSource(selectedFileList[0])
                    }

                else -> LogUtil.debug("CropperActivity", "selected from an invalid picker")
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                // finish() does not end this method, so the report below still runs.
                finish()
                when (opSource) {
                    "2" -> ReportManager2.send(host, pageId = "", moduleId = "", operId = "", extData = "")
                    "3" -> ReportManager2.send(host, pageId = "", moduleId = "", operId = "", extData = "")
                }
            }
            R.id.reselect -> {
                if (isFromPicker) {
                    // The no-animation transition makes the return to the picker instant.
                    setResult(201)
                    finish()
                    overridePendingTransition(0, 0)
                } else {
                    PickerActivity.open(this, 102, 0, 1, host)
                }
                when (opSource) {
                    "2" -> ReportManager2.send(host, pageId = "", moduleId = "", operId = "", extData = "")
                    "3" -> ReportManager2.send(host, pageId = "", moduleId = "", operId = "", extData = "")
                }
            }
            R.id.finish -> {
                // Disabling the button keeps more taps from starting another capture while this
                // one runs.
                v?.isEnabled = false
                Observable.create(object : ObservableOnSubscribe<String> {
                    override fun subscribe(emitter: ObservableEmitter<String>) {
                        // Runs on the storage scheduler, not the main thread.
                        val bitmap = zoomableView.captureBitmap()
                        val thumbnail = CameraConfig.getThumbnailPath()
                        // If either value is null, an error is emitted and no result is set.
                        if (bitmap == null || thumbnail == null) {
                            emitter.onError(AndroidRuntimeException("cannot cropped cover"))
                            return
                        }
                        BitmapUtil.save(bitmap, thumbnail, Bitmap.CompressFormat.JPEG)
                        // With returnBase64 the emitted value is the encoded thumbnail, limited by
                        // maxResultWidth and maxResultHeight; otherwise it is the thumbnail file
                        // path.
                        emitter.onNext(if (returnBase64)
                            BitmapUtils.toBase64(thumbnail, maxResultWidth, maxResultHeight)
                        else
                            thumbnail
                        )
                        emitter.onComplete()
                    }
                }).subscribeOn(ThreadManager.Schedulers.storage)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<String> {
                            override fun accept(value: String) {
                                val intent = Intent()
                                // Maps the returned value, a path or Base64 text, back to the
                                // source image it was cropped from.
                                PublisherViewModel.pathMap[value] = path
                                intent.putExtra(KEY_PATH, value)
                                intent.putExtra("keyMaxResultWidth", maxResultWidth)
                                intent.putExtra("keyMaxResultHeight", maxResultHeight)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        })
                // Called right away on click, before the asynchronous capture has delivered its
                // result.
                reportFinish()
            }
        }
    }

    open fun reportFinish() {
        when (opSource) {
            "2" -> ReportManager2.send(host, pageId = "", moduleId = "", operId = "", extData = "")
            "3" -> ReportManager2.send(host, pageId = "", moduleId = "", operId = "", extData = "")
        }
    }

    // Plain touches are ignored; only drags and scales are reported.
    override fun onImageTouched() {}

    override fun onImageDragged() {
        reportDragOrScale()
    }

    override fun onImageScaled() {
        reportDragOrScale()
    }

    open fun reportDragOrScale() {
        when (opSource) {
            "2" -> ReportManager2.send(host, pageId = "", moduleId = "", operId = "", extData = "")
            "3" -> ReportManager2.send(host, pageId = "", moduleId = "", operId = "", extData = "")
        }
    }

    private fun initConfig() {
        // Extras that are missing keep the defaults given here.
        intent?.run {
            supportReselect = getBooleanExtra(KEY_SUPPORT_RESELECT, true)
            useCircleMode = getBooleanExtra(KEY_CIRCLE_MODE, false)
            returnBase64 = getBooleanExtra(KEY_REQUEST_BASE64, false)
            maxResultWidth = getIntExtra(KEY_MAX_WIDTH, 0)
            host = getStringExtra("keyHost") ?: ""
            opSource = getStringExtra("keyOpSource") ?: ""
            isFromPicker = getBooleanExtra(KEY_IS_FROM_PICKER, false)
        }
    }

    open fun initView() {
        val originWidth: Int = intent?.getIntExtra(KEY_SAMPLE_WIDTH, 0) ?: 0
        val originHeight: Int = intent?.getIntExtra(KEY_SAMPLE_HEIGHT, 0) ?: 0
        // Height-to-width ratio of the sample, with the width raised to at least 1 so a missing
        // width cannot divide by zero. Example: a 1000x500 sample on a 1080x2400 screen gives 0.5,
        // cropperHeight 540, and with maxResultWidth 800 a maxResultHeight of 400.
        val sacle = originHeight.toFloat() / Math.max(originWidth, 1).toFloat()
        val screenSize = Point()
        windowManager.defaultDisplay.getRealSize(screenSize)
        maxHeight = screenSize.y
        cropperWidth = screenSize.x
        cropperHeight = (cropperWidth * sacle).toInt()
        maxResultHeight = (sacle * maxResultWidth).toInt()
        // Each cover takes half the space left over, rounded up by the +1; with the example above,
        // (2400 - 540 + 1) / 2 = 930.
        val coverHeight = (maxHeight - cropperHeight + 1) / 2
        findViewById<View>(R.id.top_cover).layoutParams.height = coverHeight
        findViewById<View>(R.id.bottom_cover).layoutParams.height = coverHeight
        if (useCircleMode) {
            // The circle cover gets a software layer before its HeadCoverDrawable background with
            // a translucent black colour is set.
            findViewById<View>(R.id.content_cover).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            findViewById<View>(R.id.content_cover).background = HeadCoverDrawable().apply {
                setColor(Color.argb(204, 0, 0, 0))
            }
        }
        // When reselect is not supported the button is hidden and gets no listener.
        if (supportReselect) {
            findViewById<TextView>(R.id.reselect).setOnClickListener(this)
        } else {
            findViewById<TextView>(R.id.reselect).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<Button>(R.id.finish).setOnClickListener(this)
        zoomableView.setImageTouchListener(this)
        when (opSource) {
            "2" -> ReportManager2.send(host, pageId = "", moduleId = "", operId = "", extData = "")
            "3" -> ReportManager2.send(host, pageId = "", moduleId = "", operId = "", extData = "")
        }
    }

    private fun initData() {
        updateSource(intent?.getStringExtra(KEY_PATH) ?: "")
    }

    open fun updateSource(path: String) {
        // Blank paths are ignored, so the image that is shown and the stored path stay unchanged.
        if (!CheckUtil.INSTANCE.isBlank(path)) {
            this.path = path
            // The image is loaded within the screen width and height, and the crop frame is then
            // set to the window sized in initView.
            zoomableView.setImageSource(path, cropperWidth, maxHeight)
            zoomableView.setCropSize(cropperWidth, cropperHeight)
        }
    }

    companion object {
        const val KEY_PATH = "keyPath"
        const val KEY_SUPPORT_RESELECT = "keySupportReselect"
        const val KEY_CIRCLE_MODE = "keyCircleMode"
        const val KEY_REQUEST_BASE64 = "keyRequestBase64"
        const val KEY_MAX_WIDTH = "keyMaxWidth"
        const val KEY_SAMPLE_WIDTH = "keySampleWidth"
        const val KEY_SAMPLE_HEIGHT = "keySampleHeight"
        /**
         * openCropper writes this extra, but this class never reads it.
         */
        const val KEY_DIRECTION = "keyDirection"
        const val KEY_IS_FROM_PICKER = "keyIsFromPicker"

        /**
         * Crop types choose which activity class openCropper starts.
         */
        const val CROP_TYPE_NORMAL = 1
        const val CROP_TYPE_RECORDING = 2
        const val CROP_TYPE_VIDEO = 3
        const val CROP_DIRECTION_LAND = 1
        const val CROP_DIRECTION_PORTRAIT = 2

        fun openCropper(
                activity: Activity,
                width: Int,
                height: Int,
                path: String,
                requestCode: Int = 103,
                supportReselect: Boolean = true,
                useCircleMode: Boolean = false,
                returnBase64: Boolean = false,
                maxWidth: Int = 0,
                host: String = "103",
                opSource: String = "",
                isFromPicker: Boolean = false,
                cropType: Int = CROP_TYPE_NORMAL,
                forceCropLandCover: Boolean = false
        ) {
            // Any value other than recording or video falls back to this base class.
            val activityClass = when (cropType) {
                CROP_TYPE_RECORDING -> AudioPhotoCropperActivity::class.java
                CROP_TYPE_VIDEO -> VideoPhotoCropperActivity::class.java
                else -> CropperActivity::class.java
            }
            val intent = Intent(activity, activityClass)
            intent.putExtra(KEY_PATH, path)
            intent.putExtra(KEY_SAMPLE_WIDTH, width)
            intent.putExtra(KEY_SAMPLE_HEIGHT, height)
            intent.putExtra(KEY_SUPPORT_RESELECT, supportReselect)
            intent.putExtra(KEY_CIRCLE_MODE, useCircleMode)
            intent.putExtra(KEY_REQUEST_BASE64, returnBase64)
            intent.putExtra(KEY_MAX_WIDTH, maxWidth)
            intent.putExtra("keyHost", host)
            intent.putExtra("keyOpSource", opSource)
            intent.putExtra(KEY_IS_FROM_PICKER, isFromPicker)
            // Portrait when width <= height, unless forceCropLandCover is set; a 1080x1920 or a
            // square sample gives portrait, and 1920x1080 gives landscape.
            intent.putExtra(KEY_DIRECTION,
                    if (width <= height && !forceCropLandCover)
                        CROP_DIRECTION_PORTRAIT
                    else
                        CROP_DIRECTION_LAND)
            activity.startActivityForResult(intent, requestCode)
            SplashEngine.resetConfig()
        }
    }
}
