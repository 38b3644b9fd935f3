/*
 * Captures camera preview images and sends them downstream as frames of an image source. onInit
 * creates the CameraProxy, then open and startPreview begin capture, and each preview start builds
 * a new OES texture renderer and the SurfaceTexture the camera draws into. onFrameAvailable
 * latches each new image and drops frames that arrive too soon under the optional fps cap. It
 * draws the rest into one reused Frame and flushes it as a read-only reference, timed from the
 * first flushed frame. The cameraCreated and previewStarted flags gate every step, so calls must
 * go onInit, open, startPreview, then close.
 */
package com.tencent.camerasdk.kit.camera

import android.app.Activity
import android.graphics.SurfaceTexture
import com.tencent.aekit.openrender.internal.Frame
import com.tencent.aekit.target.ImageSource
import com.tencent.aekit.target.RefFrame
import com.tencent.aekit.target.gl.OESTextureRender
import com.tencent.qqcamerakit.capture.CameraProxy
import com.tencent.qqcamerakit.capture.CameraSize
import com.tencent.ttpic.baseutils.log.LogUtils
import java.lang.ref.WeakReference

/**
 * 摄像头采集
 *
 * 相机通过onFrameAvailable回调更新OES Texture，绘制后输出到下游。
 */
class QCamera(
    activity: Activity,
    cameraId: Int = 1,
    renderWidth: Int = 720,
    renderHeight: Int = 1280,
    private val useCamera2: Boolean = true
) : ImageSource(
    renderWidth,
    renderHeight
), SurfaceTexture.OnFrameAvailableListener {
    @get:JvmName("cameraTag")
    private val TAG: String by lazy { "QCamera-${Integer.toHexString(hashCode())}" }
    /**
     * Held weakly so the camera does not keep the host activity alive; onInit and onResume stop
     * early once it has been collected.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    /**
     * Set only by onInit with a live activity, and open, startPreview and close use it unchecked,
     * so onInit must succeed before them.
     */
    private lateinit var camera: CameraProxy

    /** 预览镜头 */
    var cameraId: Int = cameraId
        private set
    /**
     * One Frame is reused for every output image and handed downstream wrapped as a read-only
     * RefFrame.
     */
    private val originFrame = Frame()
    @Volatile
    private var cameraCreated: Boolean = false
    @Volatile
    private var previewStarted: Boolean = false
    private var oesRender: OESTextureRender? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var firstFrameRendered = false
    /**
     * These stay -1 until startPreview saves them, and switchCamera reuses them when it restarts
     * preview.
     */
    private var captureWidth = -1
    private var captureHeight = -1
    private var fps = 30
    /** 最大帧率，<=0 不限制 */
    @Volatile
    private var maxFps = -1
    /**
     * Minimum gap in milliseconds between flushed frames, derived in setMaxFps.
     */
    @Volatile
    private var fpsGap = 0L
    private var frameCount = 0
    /**
     * Time in milliseconds of the first flushed frame; it is set once and never reset here, so
     * output times keep counting across preview restarts.
     */
    private var tsStart = 0L
    /**
     * Timestamp of the last frame that passed the fps check.
     */
    private var lastTsMs = 0L

    @Volatile
    var cameraCallback: Callback? = null

    interface Callback {
        fun onFirstFrameRendered()
    }

    init {
        LogUtils.d(TAG, "init: cameraId=$cameraId")
        maxFps = -1
    }

    fun getMaxFps(): Int {
        return maxFps
    }

    fun setMaxFps(value: Int) {
        maxFps = value
        // Example: 24 gives 1000 / 24 = 41 ms; a value of 0 or below turns the cap off and leaves
        // the old gap unused.
        if (value > 0) {
            fpsGap = 1000L / value
        }
    }

    /**
     * 切换摄像头，1为前置，2为后置
     */
    fun switchCamera(cameraId: Int) {
        LogUtils.d(TAG, "switchCamera: $cameraId")
        // Before onInit there is no proxy to reopen, so the request is dropped with a warning.
        if (!::camera.isInitialized) {
            LogUtils.w(TAG, "switchCamera: not init yet")
            return
        }
        if (cameraId == this.cameraId) {
            LogUtils.w(TAG, "switchCamera: $cameraId -> $cameraId, ignore")
            return
        }
        when (cameraId) {
            1, 2 -> {
                this.cameraId = cameraId
                // Reopening restarts preview, if it was running, with the size and fps saved by the last startPreview.
                val wasCreated = cameraCreated
                val wasPreviewing = previewStarted
                // close clears both flags, so they are saved first; if the camera was never
                // opened, only the new id is kept.
                close()
                if (wasCreated) {
                    open(cameraId)
                    if (wasPreviewing) {
                        startPreviewInternal()
                    }
                }
            }
            else -> {
                throw IllegalArgumentException("invalid camera id, please use 2 (back) or 1 (front)")
            }
        }
    }

    fun toggleCamera() {
        LogUtils.d(TAG, "toggleCamera")
        // Any id other than 2, including 1, toggles to 2, so only 2 goes back to 1.
        if (cameraId == 2) {
            switchCamera(1)
        } else {
            switchCamera(2)
        }
    }

    fun getCamera(): CameraProxy? {
        return if (::camera.isInitialized) camera else null
    }

    override fun onInit() {
        LogUtils.d(TAG, "onInit")
        val activity = activityRef.get()
        if (activity == null) {
            LogUtils.e(TAG, "initIfNeeded: host activity is null")
            return
        }

        if (!::camera.isInitialized) {
            // Created once; later onInit calls keep the existing proxy.
            camera = CameraProxy(activity, null, useCamera2)
        }
    }

    private fun initIfNeeded(): Boolean {
        if (context == null) {
            LogUtils.e(TAG, "initIfNeeded: context is null")
            return false
        }

        if (!::camera.isInitialized) {
            LogUtils.e(TAG, "initIfNeeded: camera not inited")
            return false
        }

        // Builds the renderer and texture only if none exist yet; startPreviewInternal replaces
        // them anyway.
        if (surfaceTexture == null) {
            context!!.run(Runnable {
                oesRender = OESTextureRender()
                oesRender!!.flipY(true)
                oesRender!!.prepare()

                val textureId: Int = oesRender!!.getTextureId()
                val surfaceTexture = SurfaceTexture(textureId)
                surfaceTexture.setOnFrameAvailableListener(this@QCamera)
                this@QCamera.surfaceTexture = surfaceTexture
            })
        }
        return true
    }

    override fun onResume() {
        LogUtils.d(TAG, "onResume")
        val activity = activityRef.get()
        if (activity == null) {
            LogUtils.w(TAG, "resume: host activity is null")
            return
        }

        if (!initIfNeeded()) {
            LogUtils.e(TAG, "resume: init failed")
            return
        }
    }

    fun open(cameraId: Int = 1) {
        LogUtils.d(TAG, "open")
        // A second open is a no-op even with a different id; switchCamera is the way to change
        // lens.
        if (cameraCreated) {
            LogUtils.d(TAG, "open: already opened")
            return
        }

        this.cameraId = cameraId
        camera.openCamera(this.cameraId)
        cameraCreated = true
    }

    fun startPreview(captureWidth: Int = 1080, captureHeight: Int = 1920, fps: Int = 30) {
        LogUtils.d(TAG, "startPreview: $captureWidth, $captureHeight")
        // Calling this before open throws instead of doing nothing.
        if (!cameraCreated) {
            throw IllegalStateException("camera not opened")
        }

        this.captureWidth = captureWidth
        this.captureHeight = captureHeight
        this.fps = fps
        startPreviewInternal()
    }

    fun close() {
        LogUtils.d(TAG, "close")
        if (!cameraCreated) {
            LogUtils.w(TAG, "close: camera not created")
            return
        }

        // Texture and renderer are released only when preview was running; otherwise they stay
        // until the next preview start replaces them.
        if (previewStarted) {
            camera.stopPreview(true)
            previewStarted = false

            context?.run {
                surfaceTexture?.release()

                surfaceTexture?.setOnFrameAvailableListener(null)
                surfaceTexture = null

                oesRender?.release()
                oesRender = null
            }
        }
        camera.closeCamera(true)
        cameraCreated = false
    }

    private fun startPreviewInternal() {
        // Reset so that cameraCallback fires again for the first frame of each preview start.
        firstFrameRendered = false
        context?.run(Runnable {
            val now = System.currentTimeMillis()
            // The old texture and renderer are always released and rebuilt, so each preview start
            // hands the camera a fresh SurfaceTexture.
            surfaceTexture?.release()

            surfaceTexture?.setOnFrameAvailableListener(null)
            oesRender?.release()

            oesRender = OESTextureRender()
            oesRender!!.flipY(true)
            oesRender!!.prepare()

            val textureId: Int = oesRender!!.getTextureId()
            val surfaceTexture = SurfaceTexture(textureId)
            surfaceTexture.setOnFrameAvailableListener(this@QCamera)
            this@QCamera.surfaceTexture = surfaceTexture
            LogUtils.d(TAG, "startPreviewInternal: ${System.currentTimeMillis() - now}")
        })
        camera.setFixedFpsMode(true)
        camera.setParams(CameraSize(captureHeight, captureWidth), fps)
        camera.startPreview(surfaceTexture, null)
        previewStarted = true
    }

    override fun onPause() {
        LogUtils.d(TAG, "onPause")
        close()
        // Clearing originFrame is posted through context after close has stopped preview.
        context?.post(Runnable {
            originFrame.clear()
            LogUtils.d(TAG, "onPause: done")
        })
    }

    override fun onDestroy() {
        // Same texture and renderer teardown as close, without stopping or closing the camera.
        context?.run(Runnable {
            surfaceTexture?.setOnFrameAvailableListener(null)
            surfaceTexture?.release()
            surfaceTexture = null

            oesRender?.release()
            oesRender = null
        })
    }

    /**
     * New Frame Available Callback
     * ---------------------
     * interface: [SurfaceTexture.OnFrameAvailableListener]
     */
    override fun onFrameAvailable(texture: SurfaceTexture?) {
        // Callbacks that arrive after close or before preview start are ignored.
        if (!cameraCreated) return
        if (!previewStarted) return
        if (surfaceTexture == null) return

        ++frameCount
        // Logs only every 50th frame to keep the log small.
        if (frameCount % 50 == 0) {
            LogUtils.d(
                TAG,
                "onFrameAvailable: ${originFrame.width}, ${originFrame.height}, ${texture?.timestamp ?: 0}"
            )
        }

        // Latched before the fps check, so dropped frames are still consumed and the next
        // timestamp is current.
        surfaceTexture!!.updateTexImage()

        // 先判断fps
        val ts = surfaceTexture!!.timestamp / 1000000 // ns -> ms
        // Example with maxFps 24 (gap 41 ms): a frame 33 ms after the last kept one is dropped,
        // one 66 ms after is kept.
        if (maxFps > 0 && ts - lastTsMs < fpsGap) {
            LogUtils.d(
                TAG,
                "onFrameAvailable: fps limit, maxFps=$maxFps, $fpsGap, ${ts - lastTsMs}"
            )
            return
        }

        lastTsMs = ts

        // Render OES Texture into originFrame
        originFrame.bindFrame(-1, width, height, 0.0)
        oesRender?.drawFrame(surfaceTexture!!)

        if (tsStart == 0L) {
            tsStart = ts
        }
        val frame = RefFrame.wrap(originFrame)
        frame.readOnly = true
        // The time passed on is milliseconds since tsStart, so the first flushed frame has time 0.
        flush(frame, ts - tsStart)
        // Fires once per preview start, on the first frame that survives the fps check.
        if (!firstFrameRendered) {
            cameraCallback?.onFirstFrameRendered()
            firstFrameRendered = true
        }
    }

    override fun getTAG(): String = TAG
}
