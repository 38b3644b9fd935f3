/*
 * Scans one file into the system media store. After construction the caller must call connect().
 * Once connected the scan starts, and when it completes the connection is dropped.
 */
package com.tencent.dorlevel.camera

import android.media.MediaScannerConnection
import android.net.Uri
import com.tencent.dorlevel.BaseApplicationLike

class CameraMediaScanner(private val filePath: String) : MediaScannerConnection.MediaScannerConnectionClient {

    private var mediaScannerConnection: MediaScannerConnection

    init {
        mediaScannerConnection = MediaScannerConnection(BaseApplicationLike.getBaseApplication()!!.application,
                this)
    }

    override fun onMediaScannerConnected() {
        // A null MIME type leaves the type to the scanner.
        mediaScannerConnection.scanFile(filePath, null)
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        // Disconnecting here ends the connection, so each instance scans only once.
        mediaScannerConnection.disconnect()
    }

    fun connect() {
        mediaScannerConnection.connect()
    }
}
