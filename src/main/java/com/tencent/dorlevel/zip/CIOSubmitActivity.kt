/*
 * Collects user feedback (screenshots, submitter name and description), copies it with a log file
 * and two generated text files into a staging folder on external storage, zips that folder and
 * uploads the zip. onCreate seeds the picture list from the launching Intent and asks ShakeUtils
 * for a log file, which arrives later through onLogFileReady or onError. Tapping the right title
 * button runs report(), which on the file thread prepares the folder, copies, zips and posts, in
 * that order. The picture list is shared by the grid adapter, the picker result handler and the
 * copy step. The nested UploadFileUtil hands the zip to UploadClient, and its callback ends in
 * doEndWork.
 */
package com.tencent.dorlevel.zip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.format.Time
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.mobileqq.app.JobReporter
import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ViewIds
import com.tencent.dorlevel.cio.ShakeUtils
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.picker.PickerActivity
import com.tencent.dorlevel.picker.PickerConfig
import com.tencent.dorlevel.publisher.uploadapi.UploadCallback
import com.tencent.dorlevel.publisher.uploadapi.UploadClient
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.FileUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.widget.LoadingDialog
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as its own click listener and as the ShakeUtils log-file callback, so
 * generateLogFile(this) and setOnClickListener(this) both report back here.
 */
class CIOSubmitActivity : BaseActivity(), View.OnClickListener, ShakeUtils.LogFileCallback {
    companion object {
        private val TAG = "CIOSubmitActivity"
        /**
         * Extra key written by start and read in onCreate; callers building their own Intent must
         * use the same key.
         */
        val CAPTURE_PATH_KEY = "capture_path"
        /**
         * Request code for the picker; it is the only code onActivityResult acts on, so results
         * from the SHOW_PICTURE preview are ignored.
         */
        private val ADD_PICTURE = 10
        private val SHOW_PICTURE = 11

        /** Opens the feedback screen with the screenshot at capturePath as its first picture. */
        fun start(activity: Activity, capturePath: String) {
            val intent = Intent(activity, CIOSubmitActivity::class.java)
            intent.putExtra(CAPTURE_PATH_KEY, capturePath)
            activity.startActivity(intent)
        }
    }

    /**
     * Stays empty when the Intent has no capture path, and then the grid starts with no pictures.
     */
    private var mCapturePath = ""
    private var mFeedbackType = "1"
    private var cioAdapter: CIOAdapter? = null
    /**
     * Paths of the pictures shown in the grid and later copied into the staging folder; addPicture
     * limits the picker to 3 minus its current size.
     */
    private var data: ArrayList<String> = ArrayList()

    var mZipFileName: String? = null
    var mAbsoluteZipFileName: String? = null
    /**
     * Staging folder built once per instance from the external storage root; every file of the
     * report is written here before zipping.
     */
    private val mTmpFolderPath = StringOptimizer.obtainStringBuilder()
            .append(Environment.getExternalStorageDirectory().toString()).append("/cio_dorlevel")
            .also { StringOptimizer.recycleStringBuilder(it) }.toString()
    /**
     * Filled asynchronously by onLogFileReady; stays null if generation fails or has not finished
     * when report runs.
     */
    private var logFile: File? = null
    private var uploadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cio_submit)
        mCapturePath = intent.getStringExtra(CAPTURE_PATH_KEY) ?: ""

        // An empty path is not added, so no blank cell appears in the grid.
        if (mCapturePath.isNotEmpty()) {
            data.add(mCapturePath)
        }

        // Shake is disabled while this screen is open and re-enabled by resetShake in onStop.
        ShakeUtils.disAllowShake()
        initView()
        this.initListener()
        // prepare logFile
        ShakeUtils.generateLogFile(this)
    }

    private fun initView() {
        findViewById<TextView>(ViewIds.Id.center_txt).setText("")
        findViewById<TextView>(ViewIds.Id.left_txt).setText("")
        findViewById<TextView>(ViewIds.Id.right_txt).setText("")
        // The login uid is shown as a default submitter, with the cursor placed after it so the
        // user can type on.
        val submitter = AccountUtil.LoginState.getUid().toString()
        if (!submitter.isEmpty()) {
            findViewById<EditText>(ViewIds.Id.submitter).setText(submitter)
            findViewById<EditText>(ViewIds.Id.submitter).setSelection(submitter.length)
        }

        // Three-column grid of the pictures in data.
        findViewById<RecyclerView>(ViewIds.Id.images).layoutManager = GridLayoutManager(this, 3)
        cioAdapter = CIOAdapter(this, data)
        findViewById<RecyclerView>(ViewIds.Id.images).adapter = cioAdapter
        cioAdapter?.setOnItemActionListener(object : CIOAdapter.OnItemActionListener {
            override fun onItemClick(position: Int) {
                val imgInfo = data[position]
                toImageDetailActivity(position)
            }

            // The list entry is removed before notifyItemRemoved, so the grid updates just that
            // one cell.
            override fun onItemRemove(position: Int) {
                data.removeAt(position)
                cioAdapter?.notifyItemRemoved(position)
            }
        })

    }

    /**
     * Creates the dialog on first use and shows it only if it is not already visible, so repeated
     * reports do not stack dialogs.
     */
    private fun showDialog() {
        if (uploadingDialog == null) {
            uploadingDialog = LoadingDialog(this)
        }
        if (uploadingDialog != null && !uploadingDialog!!.isShowing) {
            uploadingDialog?.showLoading()
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden; called from onPause and
     * doEndWork.
     */
    private fun cancelDialog() {
        if (uploadingDialog != null && uploadingDialog!!.isShowing) {
            uploadingDialog?.dismissLoading()
        }
    }

    private fun initListener() {
        findViewById<TextView>(ViewIds.Id.center_txt).setOnClickListener(this)
        findViewById<TextView>(ViewIds.Id.left_txt).setOnClickListener(this)
        findViewById<TextView>(ViewIds.Id.right_txt).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.Id.addPic).setOnClickListener(this)
    }

    /**
     * Hides the keyboard and the dialog when the screen goes to the background; an upload already
     * running on the file thread continues.
     */
    override fun onPause() {
        super.onPause()
        this.hideImm()
        cancelDialog()
    }

    override fun onStop() {
        super.onStop()
        ShakeUtils.resetShake()
    }

    /**
     * The left title button closes the screen, the right one starts the report and the add button
     * opens the picker.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.addPic -> addPicture()
            R.id.left_txt -> finish()
            R.id.right_txt -> report()
        }
    }

    private fun hideImm() {
        val imm = ContextUtil.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun toImageDetailActivity(position: Int) {
        PickerActivity.openPreview(this, SHOW_PICTURE, data, position)
    }

    private fun addPicture() {
        // With one screenshot already listed, maxNum is 3 - 1 = 2 more pictures.
        val maxNum = 3 - data.size
        PickerActivity.openPicker(this, ADD_PICTURE, PickerConfig.PICKER_TYPE_IMAGE, maxNum)
    }

    /**
     * The parameter named data shadows the picture list field, so the list is reached through
     * this.data below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                ADD_PICTURE -> {
                    // A missing extra becomes an empty list, which leaves the grid unchanged.
                    val selectedPics = data.getStringArrayListExtra("keySelectedFiles")
                            ?: arrayListOf<String>()
                    if (selectedPics.isNotEmpty()) {
                        this.data.addAll(selectedPics)
                        cioAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onLogFileReady(file: File?) {
        logFile = file
    }

    /**
     * Only logs the error; logFile stays null, and copy2Foler then skips the log file.
     */
    override fun onError(errorMsg: String) {
        LogUtil.error(TAG, StringOptimizer.obtainStringBuilder()
                .append("generate share log file error:")
                .append(errorMsg).also { StringOptimizer.recycleStringBuilder(it) }.toString())
    }

    /**
     * The dialog is shown on the calling thread, then all four steps run on the file thread in
     * order: the folder must exist before copying, and generatePostRequest uploads the path that
     * transToZip stores.
     */
    fun report() {
        showDialog()
        ThreadManager2.postOnFileThread(Runnable {
            // (1) 文件夹准备
            ZipHelper.prepareFolder(mTmpFolderPath)
            // (2) 拷贝
            copy2Foler()
            // (3) 生成zip
            transToZip()
            // (4) 上传zip
            generatePostRequest()
        })
    }

    /**
     * 拷贝到TmpFolder临时文件夹
     * (1) share log：logFile
     * (2) 截屏
     * (3) 参数.param.txt
     * (4) 线程日志.threadInfo.log
     */
    private fun copy2Foler() {
        // (1) logFile
        if (logFile != null) {
            // An empty path means no copy is attempted.
            val path = logFile?.path ?: ""
            if (path.isNotEmpty()) {
                FileUtil.copyFile(path, StringOptimizer.obtainStringBuilder()
                        .append(mTmpFolderPath)
                        .append('/')
                        .append(logFile?.name).also { StringOptimizer.recycleStringBuilder(it) }.toString())
            }
        }
        // (2) 截屏
        if (data.isNotEmpty()) {
            // Each non-empty path is copied under its file name with ".png" appended, e.g.
            // "/sdcard/a/shot.jpg" becomes "<staging folder>/shot.jpg.png".
            data.filter { it.isNotEmpty() }
                    .forEach {
                        FileUtil.copyFile(it, StringBuilder()
                                .append(mTmpFolderPath)
                                .append('/')
                                .append(it.substring(it.lastIndexOf("/") + 1))
                                .append(".png").toString())
                    }
        }
        // (3) 参数.param.txt
        FileUtil.deleteFile(StringOptimizer.obtainStringBuilder()
                .append(mTmpFolderPath)
                .append("/.param.txt").also { StringOptimizer.recycleStringBuilder(it) }.toString())

        // (4) 线程日志.threadInfo.log
        FileUtil.deleteFile(StringOptimizer.obtainStringBuilder()
                .append(mTmpFolderPath)
                .append("/.threadInfo.log").also { StringOptimizer.recycleStringBuilder(it) }.toString())

        // The old .param.txt and .threadInfo.log were deleted above, so both files are written
        // again for this report.
        generateReadMe()
        generateThreadInfo()
    }

    private fun generateReadMe() {
        // Time months are 0-based, hence the + 1 below; fields are not zero-padded, so 9:05:07 is
        // written as "9:5:7".
        val now = Time()
        now.setToNow()
        val cTime = StringOptimizer.obtainStringBuilder()
                .append(now.year.toString()).append("-")
                .append((now.month + 1).toString()).append("-")
                .append(now.monthDay.toString()).append(" ")
                .append(now.hour.toString()).append(":")
                .append(now.minute.toString()).append(":")
                .append(now.second.toString()).also { StringOptimizer.recycleStringBuilder(it) }.toString()
        val version = AppSettings.appVersion
        val name = findViewById<EditText>(ViewIds.Id.submitter).text.toString()
        val os = android.os.Build.VERSION.RELEASE
        val reason = findViewById<EditText>(ViewIds.Id.description).text.toString()
        val qq = AccountUtil.LoginState.getUid().toString()
        val threadCount = JobReporter.getThreadCount()
        // The values are joined with empty separators, so they run together except for the line
        // break and the time label placed between os and cTime.
        val params = ("" + version + "" + name + "" + os + "\r\n【反馈时间】: " + cTime + "" + reason
                + "" + reason + "" + qq + "" + threadCount)

        FileUtil.writeFile(StringOptimizer.obtainStringBuilder()
                .append(mTmpFolderPath)
                .append("/.param.txt").also { StringOptimizer.recycleStringBuilder(it) }.toString(), params)
    }

    private fun generateThreadInfo() {
        // The thread dump from JobReporter.getThreadInfo(false) becomes .threadInfo.log in the
        // staging folder.
        val threadInfo = JobReporter.getThreadInfo(false)
        FileUtil.writeFile(StringOptimizer.obtainStringBuilder()
                .append(mTmpFolderPath)
                .append("/.threadInfo.log").also { StringOptimizer.recycleStringBuilder(it) }.toString(), threadInfo)
    }

    /**
     * Post压缩数据之前的压缩
     */
    private fun transToZip() {
        // zipFolder returns a pair: the zip file name and its absolute path; the absolute path is
        // the one later uploaded.
        val (source1, source2) = ZipHelper.zipFolder(mTmpFolderPath, "com.tencent.nijigen")
        mZipFileName = source1
        mAbsoluteZipFileName = source2
    }


    /**
     * Post的请求
     */
    private val yunFileUrl = "https://apm.example/entrance/404/uploadFile/"
    /**
     * Builds a JSONObject of app and device fields, turns every key into a URL query string on
     * yunFileUrl, and passes the zip and the JSON to UploadFileUtil.
     */
    private fun generatePostRequest() {
        val jsonObject = JSONObject()
        try {
            val version = AppSettings.appVersion
            jsonObject.put("username", "")
            jsonObject.put("password", "")
            jsonObject.put("version", StringOptimizer.obtainStringBuilder().append("BoDong").append(version)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
            jsonObject.put("manu", Build.BRAND)
            jsonObject.put("device", Build.MODEL)
            jsonObject.put("", 1)
            jsonObject.put("plugin_ver", 1)
            // A new random UUID per report, so each upload carries a different client_identify.
            jsonObject.put("client_identify", UUID.randomUUID())
            jsonObject.put("platform", "android")
            jsonObject.put("plugin", "133")
            jsonObject.put("", "404")
            jsonObject.put("", if ("null" == "null") "0" else "null")
            jsonObject.put("", Build.VERSION.RELEASE)
            jsonObject.put("", AccountUtil.LoginState.getUid())
            jsonObject.put("deviceid", ImeiUtil.getIMEI(BaseApplicationLike.getBaseApplication().application))
            jsonObject.put("", "1")
            jsonObject.put("fileObj", mAbsoluteZipFileName)
            // 转义
            val sbParam = StringBuffer(1024)

            // Keys are visited in the JSONObject's own iteration order, and the query string
            // follows that order.
            val it = jsonObject.keys()

            // The first pair is written without a leading '&' and every later pair gets one;
            // values are URL-encoded as UTF-8, e.g. platform gives "&platform=android". next()
            // here relies on the puts above having added at least one key.
            val firstKey = ParamKeyEncoder.encode(it.next())
            val first = jsonObject.getString(firstKey)
            sbParam.append(firstKey).append("=").append(URLEncoder.encode(first, "UTF-8"))

            while (it.hasNext()) {
                val nextKey = ParamKeyEncoder.encode(it.next())
                val next = jsonObject.getString(nextKey)
                sbParam.append("&").append(nextKey).append("=").append(URLEncoder.encode(next, "UTF-8"))
            }

            sbParam.append("")

            // Final address is yunFileUrl, then "?", then the query string built above.
            val uploadFileUrl = StringOptimizer.obtainStringBuilder()
                    .append(yunFileUrl).append("?").append(sbParam.toString())
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString()
            LogUtil.info(TAG, StringOptimizer.obtainStringBuilder()
                    .append("[qcloud_report_cio] file url: ")
                    .append(uploadFileUrl).also { StringOptimizer.recycleStringBuilder(it) }.toString())

            // The zip path is queued first, then setDesUrl replaces the default address and
            // boundary before the upload starts.
            val uf = UploadFileUtil()
            uf.addFiles(mAbsoluteZipFileName)
            uf.setDesUrl(uploadFileUrl)
            uf.setJsonObject(jsonObject)
            uf.uploadFileAndString(object : UploadCallback() {
                // On success the staging files are cleaned up and the screen closes; on failure it
                // stays open so the user can report again.
                override fun onSuccess(result: String) {
                    ToastUtil2.show2(BaseApplicationLike.gApplicationLike.application, "")
                    doEndWork()
                    finish()
                }

                override fun onFailure(errCode: Int, msg: String) {
                    ToastUtil2.show2(BaseApplicationLike.gApplicationLike.application, "")
                    doEndWork()
                }
            })
        } catch (e: JSONException) {
            // Both exceptions can only be thrown before UploadClient gets the callback, so
            // doEndWork does not run for them; they are only logged.
            LogUtil.debug(TAG, e.message ?: "", e)
        } catch (e: UnsupportedEncodingException) {
            LogUtil.debug(TAG, e.message ?: "", e)
        }
    }

    class UploadFileUtil {

        companion object {
            private var BOUNDARY = "----MagnifierFormBoundarySMFEtUYQG6r5B920"
            private var BOUNDARY2 = ""
            /**
             * 1 MiB, written as 1024 * 1024 * 1.
             */
            private val CHUNK_SIZE = 1024 * 1024 * 1
        }

        // 此参数没有用到
        private var networkState = 0

        private var jsonObject: JSONObject? = null
        private val NETWORK_OK = 1
        private val NETWORK_NOT_CONNECTED = 2
        private val OUT_OF_MEMORY = 3
        /**
         * Starts with username and password set to empty strings in init.
         */
        private val strParams = ConcurrentHashMap<String, String>()
        /**
         * Each entry is [form field name, file name, MIME type, full path]; uploadFileAndString
         * reads index 3.
         */
        private val fileParams = ConcurrentLinkedQueue<Array<String>>()
        private var GET_RESPONSE_ERR = networkState
        private var destUrl = "https://upload.example/v3/mobile/chunksUploadFile"
        private var destBoundary = BOUNDARY

        init {
            strParams["username"] = ""
            strParams["password"] = ""
        }

        /**
         * Switches the boundary to BOUNDARY2 along with the address, so a custom URL always comes
         * with the second boundary.
         */
        fun setDesUrl(destUrl: String) {
            this.destUrl = destUrl
            this.destBoundary = BOUNDARY2
        }

        fun setJsonObject(jsonObject: JSONObject) {
            this.jsonObject = jsonObject
        }

        fun addFiles(filePath: String?) {
            if (filePath != null && filePath.isNotEmpty()) {
                // The current queue size numbers the field, so the first file is "file0" and the
                // second "file1".
                val count = fileParams.size
                val tmp = arrayOf("", "", "", "")
                tmp[0] = StringOptimizer.obtainStringBuilder()
                        .append("file")
                        .append(count).also { StringOptimizer.recycleStringBuilder(it) }.toString()
                // Text after the last '/', e.g. "/sdcard/x/log.zip" gives "log.zip".
                tmp[1] = filePath.substring(filePath.lastIndexOf("/") + 1)
                tmp[2] = "application/x-zip-compressed"
                tmp[3] = filePath
                fileParams.add(tmp)
            }
        }


        /**
         * JSONObject.get throws JSONException for a missing key, hence the declared throw; a null
         * jsonObject falls back to the defaults instead.
         */
        @Throws(JSONException::class)
        fun uploadFileAndString(callback: UploadCallback) {
            val username = jsonObject?.get("username")?.toString() ?: ""
            val password = jsonObject?.get("password")?.toString() ?: ""
            val version = jsonObject?.get("version")?.toString() ?: ""
            val manu = jsonObject?.get("manu")?.toString() ?: ""
            val device = jsonObject?.get("device")?.toString() ?: ""
            val app_ver = jsonObject?.get("")?.toString() ?: ""
            val plugin_ver = jsonObject?.get("plugin_ver")?.toString() ?: ""
            val client_identify = jsonObject?.get("client_identify")?.toString() ?: ""
            val platform = jsonObject?.get("platform")?.toString() ?: ""
            val plugin = jsonObject?.get("plugin")?.toString() ?: ""
            val pid = jsonObject?.get("")?.toString() ?: ""
            val channel = jsonObject?.get("")?.toString() ?: ""
            val os_ver = jsonObject?.get("")?.toString() ?: ""
            val QQ = jsonObject?.get("")?.toString() ?: ""
            val deviceid = jsonObject?.get("deviceid")?.toString() ?: ""
            val logtype = jsonObject?.get("")?.toString() ?: "1"

            // Only the first queued file's path goes to UploadClient; element() throws
            // NoSuchElementException if addFiles never queued a non-empty path.
            UploadClient.uploadZip(fileParams.element()[3], callback)
        }
    }

    /**
     * Called from both upload callbacks: ZipHelper.cleanup runs first, then the dialog is
     * dismissed.
     */
    private fun doEndWork() {
        ZipHelper.cleanup()
        cancelDialog()
    }

}
