/*
 * Screen where the user picks a start and an end hour, then exports and shares the app log.
 * onCreate sets the layout, fills both pickers from the current hour and wires the share and back
 * buttons. A share click checks the range, shows a loading dialog and asks ShakeLogger to export
 * the log. The callback closes the dialog and then either shares the file or shows a toast.
 */
package com.tencent.dorlevel.zip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ViewIds
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.TimeUtils
import com.tencent.dorlevel.widget.LoadingDialog
import java.io.File

class ShareLogActivity : BaseActivity(), View.OnClickListener {
    private var uploadingDialog: LoadingDialog? = null

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
         */
        fun shareLog(context: Context) {
            val intent = Intent()
            intent.setClass(context, ShareLogActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_share_log)

        initNumber()

        findViewById<Button>(ViewIds.Id.share).setOnClickListener(this)
        findViewById<TextView>(ViewIds.Id.left_txt).setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.left_txt -> {
                finish()
            }
            R.id.share -> {
                if (checkTime()) {
                    showDialog()
                    ShakeLogger.exportLogFile(object : ShakeLogger.LogCallback {
                        override fun onLogFileReady(file: File) {
                            cancelDialog()
                            ShakeLogger.shareFile(this@ShareLogActivity, file)
                        }

                        override fun onError(desc: String?) {
                            // Falls back to a fixed message when the error has no description.
                            ToastUtil2.show2(applicationContext, desc ?: "没有检测到日志信息")
                            cancelDialog()
                        }
                    })
                }
            }
        }
    }

    /**
     * Only a strictly increasing range passes. For example, 9 to 10 is accepted, but 10 to 10 or
     * 11 to 10 shows a toast and returns false.
     */
    private fun checkTime(): Boolean {
        val start = findViewById<NumberPicker>(ViewIds.Id.start).value
        val end = findViewById<NumberPicker>(ViewIds.Id.end).value
        if (start >= end) {
            ToastUtil2.show2(applicationContext, "开始时间不能大于或等于结束时间")
            return false
        }

        return true
    }

    private fun showDialog() {
        // Created on first use and reused after that. It is shown only if not already visible, so
        // a second click during loading does not call showLoading again.
        if (uploadingDialog == null) uploadingDialog = LoadingDialog(this@ShareLogActivity)
        if (uploadingDialog?.isShowing == false) uploadingDialog?.showLoading()
    }

    private fun cancelDialog() {
        if (uploadingDialog?.isShowing == true) uploadingDialog?.dismissLoading()
    }


    private fun initNumber() {
        findViewById<NumberPicker>(ViewIds.Id.start).maxValue = 23
        findViewById<NumberPicker>(ViewIds.Id.start).minValue = 0

        findViewById<NumberPicker>(ViewIds.Id.end).maxValue = 23
        findViewById<NumberPicker>(ViewIds.Id.end).minValue = 0

        // Both pickers span 0 to 23, and the end defaults to one hour after the start, capped at
        // 23. At hour 23 both pickers read 23, so checkTime rejects the range until the start is
        // lowered.
        val startHour = TimeUtils.getHour()
        val startTime = if (startHour < 0) 0 else startHour
        val endHour = TimeUtils.getHour() + 1
        val endTime = if (endHour > 23) 23 else endHour

        findViewById<NumberPicker>(ViewIds.Id.start).value = startTime
        findViewById<NumberPicker>(ViewIds.Id.end).value = endTime
    }

}
