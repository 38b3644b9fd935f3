/*
 * Runs a full-screen camera screen that either takes one JPEG photo or records one video into a
 * single output file, then returns that file's path to the caller. initConfig reads the mode and
 * target file from the launching intent. The preview surface's surfaceChanged callback then opens
 * the back camera, picks a size for the current display rotation and starts the preview. Clicks
 * drive everything after that: capture or toggle recording, flash, lens switch, retake, accept and
 * close. The camera, recorder, chosen size and parameters are shared fields, and onPause and
 * surface destruction release them.
 */
package com.tencent.dorlevel.camera

import android.content.Intent
import android.app.Activity
import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.Bundle
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.FileUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.PermissionUtil2
import com.tencent.dorlevel.utils.view.resetStatusBar
import com.zenvero.ImmersiveConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * This class is to create a customized camera.
 */
class CameraActivity: BaseActivity(),MediaRecorder.OnErrorListener,SurfaceHolder.Callback,View.OnClickListener{
    companion object {
        private const val TAG = "CameraActivity"
    }
    
    /**
     * Taken from the preview SurfaceView in initView, and reused by switchCamera to attach the
     * newly opened lens to the same surface.
     */
    private var holder: SurfaceHolder? = null
    /**
     * Created lazily by initRecorder, only in video mode, and set back to null by releaseRecorder.
     * startRecordVideo treats null as a failed setup.
     */
    private var recorder: MediaRecorder? = null
    private var camera: Camera? = null
    /**
     * Chosen in surfaceChanged and used for the preview size, the picture size and the video frame
     * size. While it is null, surfaceChanged returns before starting the preview.
     */
    private var size: Camera.Size? = null
    /**
     * Read from the camera in surfaceChanged and applied unchanged to the lens opened by
     * switchCamera, so flash and size settings carry over.
     */
    private var parameters: Camera.Parameters? = null
    /**
     * Tracks which lens is open. surfaceChanged resets it to back because Camera.open() with no
     * index opens the back camera.
     */
    private var facing: Int = 0
    private var isFlashOn: Boolean = false
    /**
     * Target file for both the photo and the video. It comes from the keyPath extra or from
     * CameraConfig.getOutputMediaFile, and its path is returned on accept.
     */
    private var result: File? = null
    private var isRecording: Boolean = false
    /**
     * Holds a Surface.ROTATION_* value. It stays 0, which is ROTATION_0, until
     * onConfigurationChanged updates it, and both surfaceChanged and takePhoto read it.
     */
    private var rotation: Int = 0
    // 1 takes photos, 2 records video
    private var type: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        resetStatusBar(this, ImmersiveConfig.BarFlag.FLAG_HIDE_BAR)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.camera_activity)
        // initConfig runs before initView registers the surface callback, so type and result are
        // already set by the time surfaceChanged can open the camera.
        initConfig()
        initView()
    }

    override fun onPause() {
        super.onPause()
        // Recording is stopped first so the file is finalized. The recorder is released before the
        // camera because it holds the unlocked camera, and releaseCamera locks the camera back.
        stopRecordVideo()
        releaseRecorder()
        releaseCamera()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only records the new rotation. It takes effect the next time surfaceChanged sizes the
        // preview or takePhoto rotates a picture.
        rotation = windowManager.defaultDisplay.rotation
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_remain,R.anim.slide_bottom_out)
    }

    /**
     * The take_photo button also acts as the record start/stop toggle when type is 2.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.accept -> {
                // The extra is null if no result file was set.
                setResult(Activity.RESULT_OK, Intent().putExtra("keyPath", result?.absolutePath))
                finish()
            }

            R.id.retake -> {
                findViewById<ImageView>(R.id.photo_preview).visibility = View.GONE
                findViewById<ImageView>(R.id.retake).visibility = View.GONE
                findViewById<ImageView>(R.id.accept).visibility = View.GONE
                findViewById<ImageView>(R.id.take_photo).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.toolbar).visibility = View.VISIBLE
                // The preview is restarted here because Camera.takePicture leaves it stopped after
                // a capture.
                camera?.startPreview()
            }

            R.id.flash -> {
                switchFlash()
            }

            R.id.change -> {
                switchCamera()
            }

            R.id.take_photo -> {
                if(type == 1){
                    takePhoto()
                }else{
                    if(isRecording)stopRecordVideo() else startRecordVideo()
                }
            }

            R.id.close -> {
                finish()
            }
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
        // Any open camera is released first, so every surface change reopens the camera from
        // scratch.
        releaseCamera()
        try{
            camera = Camera.open()
            facing = Camera.CameraInfo.CAMERA_FACING_BACK
            camera?.setPreviewDisplay(holder)
            parameters = camera?.parameters
            // In the portrait rotations, 0 and 180, height is passed before width. For example, a
            // 1080x1920 surface asks CameraConfig for a size against 1920x1080. The display
            // orientations 90, 0, 270 and 180 match the angles takePhoto applies to saved
            // pictures.
            when(rotation){
                Surface.ROTATION_0 -> {
                    size = CameraConfig.getOptimalSize(type,parameters,height,width)
                    camera?.setDisplayOrientation(90)
                }

                Surface.ROTATION_90 -> {
                    size = CameraConfig.getOptimalSize(type,parameters,width,height)
                    camera?.setDisplayOrientation(0)
                }

                Surface.ROTATION_180 -> {
                    size = CameraConfig.getOptimalSize(type,parameters,height,width)
                    camera?.setDisplayOrientation(270)
                }

                Surface.ROTATION_270 -> {
                    size = CameraConfig.getOptimalSize(type,parameters,width,height)
                    camera?.setDisplayOrientation(180)
                }
            }

            // If no size was found, the elvis return leaves without applying parameters or
            // starting the preview, and since no exception is thrown, no dialog is shown.
            parameters?.setPreviewSize(size?.width ?: return,size?.height ?: return)
            if(packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS))
                parameters?.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
            // Only photo mode sets a picture size; in video mode the frame size is set by
            // initRecorder.
            if(type == 1){
                parameters?.pictureFormat = ImageFormat.JPEG
                parameters?.jpegQuality = 100
                parameters?.setPictureSize(size?.width ?: return,size?.height ?: return)
            }

            camera?.parameters =parameters
            camera?.startPreview()
        }catch(e: Exception){
            // Any failure here, including Camera.open throwing, is treated as a missing
            // permission.
            LogUtil.warn(TAG,"seems no camera permission",e)
            permissionRequest()
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder?) {
        releaseCamera()
    }

    override fun surfaceCreated(holder: SurfaceHolder?) {}

    /**
     * Resetting puts the recorder back into its initial state without releasing it, so
     * initRecorder can reuse the object. isRecording is cleared even if reset throws, so the next
     * click starts a new recording.
     */
    override fun onError(mr: MediaRecorder?, what: Int, extra: Int) {
        try{
            mr?.reset()
        }catch(e: Exception){
            LogUtil.error(TAG,"error happened while recording.",e)
        }
        isRecording = false
    }

    private fun permissionRequest(){
        // OK opens the system permission settings through PermissionUtil2, and Cancel closes the
        // screen. Dismissing the dialog any other way runs neither action.
        AlertDialog.Builder(this)
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok,{_,_ ->
                    PermissionUtil2.gotoPermissionSetting(this,"com.tencent.dorlevel")
                })
                .setNegativeButton(R.string.cancel,{_,_ ->
                    finish()
                })
                .show()
    }

    private fun initConfig(){
        // Branches are checked in order. A device without a camera finishes at once, while a
        // missing permission still reads the mode and output file, so they are set if the user
        // grants access and returns.
        when{
            !packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) -> finish()
            ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED -> {
                LogUtil.warn(TAG,"no camera permission")
                type = intent?.getIntExtra("keyCameraType", 1) ?: 1
                result = intent?.getStringExtra("keyPath")?.let { File(it) } ?: CameraConfig.getOutputMediaFile(type)
                permissionRequest()
            }
            else -> {
                // type and result are set whenever the camera exists. Without a camera, type
                // stays 1 and result stays null.
                type = intent?.getIntExtra("keyCameraType", 1) ?: 1
                result = intent?.getStringExtra("keyPath")?.let { File(it) } ?: CameraConfig.getOutputMediaFile(type)
                LogUtil.debug(TAG,StringOptimizer.obtainStringBuilder()
                        .append("camera type is ").append(type).append(", the result will be saved at ")
                        .append(result?.absolutePath).append('.').apply { StringOptimizer.recycleStringBuilder(this) }.toString())
            }
        }
    }

    private fun initView(){
        findViewById<ImageView>(R.id.close).setOnClickListener(this)
        findViewById<ImageView>(R.id.flash).setOnClickListener(this)
        findViewById<ImageView>(R.id.change).setOnClickListener(this)
        findViewById<ImageView>(R.id.take_photo).setOnClickListener(this)
        findViewById<ImageView>(R.id.retake).setOnClickListener(this)
        findViewById<ImageView>(R.id.accept).setOnClickListener(this)
        holder = findViewById<SurfaceView>(R.id.preview).holder
        // Registering this callback is what makes surfaceChanged open the camera. Keep-screen-on
        // holds while the surface is shown.
        holder?.addCallback(this)
        holder?.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        holder?.setKeepScreenOn(true)
    }

    /**
     * The MediaRecorder call order matters: the camera is unlocked before setCamera, and the
     * sources are set before setProfile, which sets the output format before the output file.
     */
    private fun initRecorder(){
        if(type == 2){
            try{
                // Reuses a recorder left reset by onError or stopRecordVideo.
                recorder = if(recorder == null)MediaRecorder()else recorder
                camera?.unlock()
                recorder?.setCamera(camera)
                recorder?.setOnErrorListener(this)
                recorder?.setAudioSource(MediaRecorder.AudioSource.DEFAULT)
                recorder?.setVideoSource(MediaRecorder.VideoSource.CAMERA)
                // The QUALITY_HIGH profile's frame size is replaced by the preview size, so a
                // 1920x1080 preview records 1920x1080 whatever the profile's own size.
                CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH).apply{
                    videoFrameWidth = size?.width ?: return
                    videoFrameHeight = size?.height ?: return
                    recorder?.setProfile(this)
                }

                recorder?.setOutputFile(result?.absolutePath)
            }catch(e: Exception){
                LogUtil.error(TAG,"init recorder failed.",e)
                // Releasing sets recorder to null, which makes startRecordVideo return without
                // preparing.
                releaseRecorder()
            }
        }
    }

    private fun releaseRecorder(){
        try{
            recorder?.setPreviewDisplay(null)
            // The listener is cleared so onError cannot run on a released recorder. The field is
            // nulled below even if a call throws, so the next initRecorder builds a new recorder.
            recorder?.setOnErrorListener(null)
            recorder?.release()
        }catch(e: Exception){
            LogUtil.error(TAG,"release recorder failed.",e)
        }

        recorder = null
    }

    private fun releaseCamera(){
        try{
            camera?.setPreviewCallback(null)
            camera?.stopPreview()
            // lock takes the camera back if initRecorder unlocked it for MediaRecorder. The field
            // is nulled even if releasing fails.
            camera?.lock()
            camera?.release()
        }catch(e: Exception){
            LogUtil.error(TAG,"release camera failed.",e)
        }

        camera = null
    }

    private fun switchCamera(){
        with(Camera.CameraInfo()){
            for(i in 0 until Camera.getNumberOfCameras()){
                Camera.getCameraInfo(i,this)
                if(this@CameraActivity.facing == Camera.CameraInfo.CAMERA_FACING_BACK && this.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ||
                        this@CameraActivity.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && this.facing == Camera.CameraInfo.CAMERA_FACING_BACK){
                    releaseCamera()
                    try{
                        camera = Camera.open(i)
                        // The orientation is fixed at 90 here whatever the current rotation, and
                        // the parameters from the previous lens are reused.
                        camera?.setDisplayOrientation(90)
                        camera?.setPreviewDisplay(holder)
                        camera?.parameters = parameters
                    }catch(e: Exception){
                        LogUtil.error(TAG,"open camera failed.",e)
                    }

                    camera?.startPreview()
                    this@CameraActivity.facing = if(this@CameraActivity.facing==Camera.CameraInfo.CAMERA_FACING_BACK)Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
                    break
                }
            }
        }
    }

    private fun switchFlash(){
        try{
            // Torch mode keeps the light on continuously. isFlashOn flips only after the
            // parameters are applied, so a failure leaves it unchanged.
            parameters?.flashMode = if(isFlashOn) Camera.Parameters.FLASH_MODE_OFF else Camera.Parameters.FLASH_MODE_TORCH
            camera?.parameters = parameters
            isFlashOn = !isFlashOn
        }catch(e: Exception){
            LogUtil.error(TAG,"switch flash failed.",e)
        }
    }

    private fun takePhoto(){
        // Only the third callback, the JPEG one, does work; the shutter and raw callbacks are
        // empty.
        camera?.takePicture(Camera.ShutterCallback { },Camera.PictureCallback { _,_ -> },Camera.PictureCallback { data,_ ->
            with(BitmapFactory.decodeByteArray(data,0,data.size)){
                // The angle matches the display orientation chosen in surfaceChanged. For example,
                // at ROTATION_0 a 1920x1080 JPEG is rotated 90 degrees and saved as 1080x1920.
                val angle = when(rotation){
                    Surface.ROTATION_0 -> 90
                    Surface.ROTATION_180 -> 270
                    Surface.ROTATION_270 -> 180
                    else -> 0
                }.toFloat()
                val matrix = Matrix()
                matrix.reset()
                matrix.postRotate(angle)
                val bmp = Bitmap.createBitmap(this,0,0,this.width,this.height,matrix,true)
                // The decoded bitmap is recycled once the rotated copy exists, to free its memory
                // before compressing.
                if(!isRecycled)recycle()
                FileUtils.prepareFile(result)
                var out: FileOutputStream? = null
                try{
                    out = FileOutputStream(result)
                    bmp.compress(Bitmap.CompressFormat.JPEG,100,out)
                    out.flush()
                }catch(e: Exception){
                    LogUtil.error(TAG,"switch flash failed.",e)
                    // On a write failure, the capture controls come back and the preview restarts,
                    // so the user can shoot again without seeing retake or accept.
                    findViewById<ImageView>(R.id.take_photo).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.toolbar).visibility = View.VISIBLE
                    camera?.startPreview()
                    return@PictureCallback
                }finally {
                    // The rotated bitmap is recycled and the stream closed on both paths. Close
                    // errors are ignored.
                    if(!bmp.isRecycled)bmp.recycle()
                    try{
                        out?.close()
                    }catch(e: Exception){
                    }
                }

                // On success, the saved file is loaded back into the preview image and retake and
                // accept appear. The camera preview stays stopped until retake restarts it.
                findViewById<ImageView>(R.id.photo_preview).apply {
                    visibility = View.VISIBLE
                }

                findViewById<ImageView>(R.id.retake).apply {
                    visibility = View.VISIBLE
                }
                findViewById<ImageView>(R.id.accept).apply {
                    visibility = View.VISIBLE
                }

                findViewById<ImageView>(R.id.photo_preview).apply {
                    setImageDrawable(Drawable.createFromPath(result?.absolutePath))
                }

            }

        })

        // These lines run right after the capture is requested, before the JPEG callback, hiding
        // the controls while the capture is pending.
        findViewById<ImageView>(R.id.take_photo).apply {
            visibility = View.INVISIBLE
        }

        findViewById<LinearLayout>(R.id.toolbar).apply {
            visibility = View.GONE
        }
    }

    private fun startRecordVideo(){
        if(!isRecording){
            try{
                initRecorder()
                // A null recorder means initRecorder failed or the mode is not video. isRecording
                // is set only after start succeeds.
                if(recorder == null) return
                recorder?.prepare()
                recorder?.start()
                isRecording = true
            }catch(e: Exception){
                LogUtil.error(TAG,"start recorder failed.",e)
            }
        }
    }

    private fun stopRecordVideo(){
        if(isRecording){
            try{
                // MediaRecorder.stop throws when no valid data was recorded, such as a stop right
                // after start. The catch then discards the recorder, and isRecording is cleared on
                // both paths.
                recorder?.stop()
                // reset keeps the recorder object so the next start can reuse it through
                // initRecorder.
                recorder?.reset()
                isRecording = false
            }catch(e: Exception){
                LogUtil.error(TAG,"stop recorder failed.",e)
                releaseRecorder()
                isRecording = false
            }
        }
    }
}
