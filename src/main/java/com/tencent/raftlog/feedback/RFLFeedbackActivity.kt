/*
 * Shows a feedback form, then uploads the log file for the current hour along with the typed
 * description, and opens a result screen once the server returns a sequence number. submitFeedback
 * validates the text and locks the form on the main thread. It then hands uploadLog to a runtime
 * worker thread, which finds and size-checks the file and starts the upload. The upload's success
 * reply goes to parseResult. Every failure path ends in undoSubmitting, which posts to the
 * main-thread handler to unlock the form and show a toast.
 */
package com.tencent.raftlog.feedback

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tencent.caster.lib.StringOptimizer
import com.tencent.raftlog.base.RaftLogEngine
import com.tencent.raftlog.base.RaftLogger
import com.tencent.raftlog.base.device.UploadParams
import com.tencent.raftlog.http.HttpUploader
import com.tencent.raftlog.http.UploadCallback2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class RFLFeedbackActivity : AppCompatActivity(), TextWatcher {

    private val uploader by lazy { HttpUploader() }
    /**
     * Created while the activity is constructed, so it binds to the main looper. Worker and
     * callback code post UI work through it.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_raftlog_feedback)
        findViewById<Button>(R.id.submitter).setOnClickListener(this@RFLFeedbackActivity::submitFeedback)
        // The activity itself is the watcher, so afterTextChanged enables the submit button only
        // while the text is non-blank.
        findViewById<EditText>(R.id.feedback_desc).addTextChangedListener(this)
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            finish()
        }
    }

    private fun submitFeedback(@Suppress("UNUSED_PARAMETER")v: View) {
        val text = findViewById<EditText>(R.id.feedback_desc).text.toString()
        // This check also runs on submit, in addition to the button state set in afterTextChanged.
        if (text.isBlank()) {
            Toast.makeText(this, "问题描述不能为空", Toast.LENGTH_SHORT).show()
            return
        }

        // Length counts UTF-16 chars, so exactly 256 passes and 257 is rejected.
        if (text.length > 256) {
            Toast.makeText(this, "问题描述不能超过256个字符", Toast.LENGTH_SHORT).show()
            return
        }

        // Locks the button and text field before the worker starts, so a second tap cannot queue a
        // second upload.
        submitting()

        RaftLogEngine.getInstance().getRuntime().postTaskToThread(Runnable {
            uploadLog(text)
        }, 0)
    }

    private fun uploadLog(desp: String) {
        val cal = Date()
        // Looks up the log by day name (yyyyMMdd) and the hour range from the current hour to the
        // next. For example, at 14:30 the range is 14 to 15, and at 23:xx it is 23 to 24.
        val name = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(cal)
        val logFile = RaftLogEngine.getInstance().getLog(name, cal.hours, cal.hours + 1)
        if (logFile == null) {
            RaftLogger.w("raftlog_RFLFeedbackActivity", "uploadLog error: log is null")
            undoSubmitting()
            return
        }

        if (!logFile.exists() || logFile.isDirectory) {
            undoSubmitting("日志文件不存在")
            RaftLogger.w("raftlog_RFLFeedbackActivity", "log file is not exist or is a directory.")
            return
        }

        // 20 * 1024 * 1024 = 20,971,520 bytes, which fits in Int before widening to Long.
        val limit = (MAX_LOG_SIZE_MB * 1024 * 1024).toLong()
        if (logFile.length() > limit) {
            undoSubmitting("日志文件太大")
            val builder = StringOptimizer.obtainStringBuilder()
                .append("length of file out of limit, log.length=")
                .append(logFile.length()).append(", limit=").append(limit).append(".")
            StringOptimizer.recycleStringBuilder(builder)
            RaftLogger.w("raftlog_RFLFeedbackActivity", builder.toString())
            return
        }

        // Request headers come from the engine's configuration.
        val headers = UploadParams.getParams(RaftLogEngine.getInstance().getConfig())
        // The return value only says whether the upload started. The result arrives later through
        // the callback, whose handlers hand UI work to undoSubmitting or parseResult, and both of
        // those post to the main handler.
        val isUploadFileStart = uploader.uploadFile(UPLOAD_LOG_URL, logFile, desp, headers, object : UploadCallback2 {

            override fun onSuccess(result: String) {
                val builder = StringOptimizer.obtainStringBuilder()
                    .append("onSuccess: ").append(result)
                StringOptimizer.recycleStringBuilder(builder)
                RaftLogger.i("raftlog_RFLFeedbackActivity", builder.toString())
                parseResult(result)
            }

            override fun onError(code: Int, message: String) {
                val builder = StringOptimizer.obtainStringBuilder()
                    .append("onError: code=").append(code)
                    .append(", message=").append(message)
                StringOptimizer.recycleStringBuilder(builder)
                RaftLogger.w("raftlog_RFLFeedbackActivity", builder.toString())
                val toastBuilder = StringOptimizer.obtainStringBuilder().append("网络错误:")
                    .append(code).append(", ").append(message)
                StringOptimizer.recycleStringBuilder(toastBuilder)
                undoSubmitting(toastBuilder.toString())
            }

            override fun onProgress(progress: Float, isFinished: Boolean) {
                // Only the final progress report is logged.
                if (isFinished) {
                    val builder = StringOptimizer.obtainStringBuilder()
                        .append("onProgress: progress=")
                        .append(progress).append(", isFinished=").append(isFinished)
                    StringOptimizer.recycleStringBuilder(builder)
                    RaftLogger.i("raftlog_RFLFeedbackActivity", builder.toString())
                }
            }

        })

        // A false return means the upload did not start, so the form is unlocked here.
        if (!isUploadFileStart) {
            RaftLogger.w("raftlog_RFLFeedbackActivity", "uploadLog failed from HttpUploader")
            undoSubmitting()
            return
        }
    }

    private fun parseResult(result: String) {
        try {
            val jsonObj = JSONObject(result)
            // Expects a reply like {"data":{"seq":...}}. A missing data object gives null and a
            // missing seq gives an empty string, and isNullOrBlank rejects both.
            val seq = jsonObj.optJSONObject("data")?.optString("seq")

            if (seq.isNullOrBlank()) {
                RaftLogger.w("raftlog_RFLFeedbackActivity", "onParseResult error: seq is null")
                undoSubmitting()
                return
            }
            // Starting the result screen and finishing this one are done on the main thread.
            handler.post {
                toFeedbackResult(seq)
            }
        } catch (e: Exception) {
            RaftLogger.e("raftlog_RFLFeedbackActivity", "parse result failed", e)
            undoSubmitting()
        }
    }

    /**
     * Finishing means that pressing back on the result screen does not return to the filled-in
     * form.
     */
    private fun toFeedbackResult(serialNo: String) {
        RFLFeedbackResultActivity.start(this, serialNo)
        finish()
    }

    private fun submitting() {
        findViewById<Button>(R.id.submitter).isEnabled = false
        findViewById<EditText>(R.id.feedback_desc).isEnabled = false
        findViewById<Button>(R.id.submitter).text = "正在提交反馈..."
    }

    /**
     * Can be called from any thread because all view changes are posted to the main handler. The
     * default text covers failures that have no specific message.
     */
    private fun undoSubmitting(toast: String = "提交反馈失败，请重试") {
        handler.post {
            findViewById<Button>(R.id.submitter).isEnabled = true
            findViewById<EditText>(R.id.feedback_desc).isEnabled = true
            findViewById<Button>(R.id.submitter).text = "提交反馈"
            Toast.makeText(this, toast, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending posts so that no toast or screen switch runs after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Whitespace-only text counts as empty. An enabled button gets white text and a disabled
        // one gets black text.
        val enable = s != null && !s.isBlank()
        findViewById<Button>(R.id.submitter).isEnabled = enable
        findViewById<Button>(R.id.submitter).setTextColor(if (enable) Color.WHITE else Color.BLACK)
    }

    companion object {
        private const val MAX_LOG_SIZE_MB = 20
        private const val UPLOAD_LOG_URL = "https://feedback.example/cgi-bin/upload_file_cgi_feedback"
    }

}
