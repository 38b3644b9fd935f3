/*
 * Debug gateway that opens a Hippy page from a JS bundle URL and module name typed in by hand, or
 * from a URL filled in by a QR scan. Open downloads the bundle into cacheDir/hippy as
 * index.android.js behind a loading dialog, then opens the module from that local file. Debug
 * passes the raw URL and module name to HippyJumpHelper.debugHippy without downloading. Scan
 * starts QRCodeScannerActivity for a result, and onActivityResult writes the returned "result"
 * string into the URL field, so the user still presses a button afterwards.
 */
package com.tencent.dorlevel.debug.doraemon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.camera.QRCodeScannerActivity
import com.tencent.dorlevel.downloader.halley.BoodoDownloadTaskCallback
import com.tencent.dorlevel.downloader.halley.BoodoHalleyManager
import com.tencent.dorlevel.hippy.HippyJumpHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.widget.LoadingDialog
import java.io.File

/**
 * Hippy url跳转和扫二维码跳转页
 */
class HippyGatewayActivity : BaseActivity() {
    /**
     * Views are nullable and bound in initView, so listeners read them with safe calls and fall
     * back to an empty string.
     */
    private var edtJsUrl: EditText? = null
    private var edtAppName: EditText? = null
    private var btnOpen: Button? = null
    private var btnScan: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hippy_gateway)
        initView()
    }

    private fun initView() {
        edtAppName = findViewById<EditText>(R.id.edt_moduleName)
        edtJsUrl = findViewById<EditText>(R.id.edt_js)
        btnOpen = findViewById<Button>(R.id.btn_open)
        btnOpen?.setOnClickListener(View.OnClickListener {
            val path = edtJsUrl?.text?.toString() ?: ""
            val moduleName = edtAppName?.text?.toString() ?: ""
            openHippy(path, moduleName)
        })

        btnScan = findViewById<View>(R.id.scan);
        btnScan?.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@HippyGatewayActivity, QRCodeScannerActivity::class.java)
            intent.putExtra("needFinishResult", true)
            // The request code lets onActivityResult tell this scan reply apart from other
            // results.
            startActivityForResult(intent, SCAN_REQUEST_CODE)
        })

        findViewById<View>(R.id.btn_debug).setOnClickListener {
            val path = edtJsUrl?.text?.toString() ?: ""
            val moduleName = edtAppName?.text?.toString() ?: ""
            HippyJumpHelper.debugHippy(this, moduleName, null, path)
        }
    }

    private fun openHippy(url: String, moduleName: String) {
        //click button
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(moduleName)) {
            val dialog = LoadingDialog(this)
            dialog.show()
            //construct index.js path
            val dir = File(cacheDir, "hippy")
            // mkdirs creates the hippy cache directory on first use; its return value is not
            // checked.
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Every download targets the same file name in the same directory, and success opens
            // the module from that fixed path.
            BoodoHalleyManager.download(url, dir.absolutePath, "index.android.js", object : BoodoDownloadTaskCallback {
                override fun onSuccess(result: File, cost: Long) {
                    val logBuilder = StringOptimizer.obtainStringBuilder().append(moduleName).append(" download js cost ").append(cost)
                    StringOptimizer.recycleStringBuilder(logBuilder)
                    LogUtil.debug(TAG, logBuilder.toString())
                    // The dialog is dismissed in both callbacks so the screen is not left blocked
                    // after the download ends.
                    dialog.dismiss()
                    // The local path is rebuilt from dir plus the fixed file name rather than
                    // taken from the result file.
                    val pathBuilder = StringOptimizer.obtainStringBuilder().append(dir.absoluteFile).append("/index.android.js")
                    StringOptimizer.recycleStringBuilder(pathBuilder)
                    HippyJumpHelper.openHippyWithFilePath(this@HippyGatewayActivity, moduleName, pathBuilder.toString())
                }

                override fun onFailed(errCode: Int, msg: String) {
                    val logBuilder = StringOptimizer.obtainStringBuilder().append(moduleName).append(" download js error ").append(errCode).append(' ').append(msg)
                    StringOptimizer.recycleStringBuilder(logBuilder)
                    LogUtil.error(TAG, logBuilder.toString())
                    dialog.dismiss()
                    ToastUtil2.show2(this@HippyGatewayActivity, "download error")
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan or another request code leaves the URL field unchanged, and a null data
        // intent is skipped by the let.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SCAN_REQUEST_CODE) {
                data?.let {
                    val qrContent = it.getStringExtra("result")
                    edtJsUrl?.setText(qrContent)
                }
            }
        }
    }

    companion object {
        /**
         * Request code for the QR scanner, matched in onActivityResult.
         */
        private const val SCAN_REQUEST_CODE = 1007
        private const val TAG = "HippyGatewayActivity"
    }
}
