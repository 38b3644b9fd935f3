package com.tencent.dorlevel.camera

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.tencent.dorlevel.BaseActivity

/**
 * The QR code scanner (HippyGatewayActivity opens it for a result): the back camera's preview frames are read
 * until one holds a QR code, whose text goes back as the "result" extra (RESULT_OK); then the scanner closes.
 * Without a camera it closes at once (RESULT_CANCELED).
 */
class QRCodeScannerActivity : BaseActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {
    private var camera: Camera? = null
    private val reader = QRCodeReader()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preview = SurfaceView(this)
        setContentView(preview)
        preview.holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        camera?.apply {
            setPreviewDisplay(holder)
            setPreviewCallback(this@QRCodeScannerActivity)
            startPreview()
        } ?: finish()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.setPreviewCallback(null)
        camera?.release()
        camera = null
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        val size = camera.parameters.previewSize
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val text = try {
            reader.decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            return
        }
        camera.setPreviewCallback(null)
        setResult(Activity.RESULT_OK, Intent().putExtra("result", text))
        finish()
    }
}
