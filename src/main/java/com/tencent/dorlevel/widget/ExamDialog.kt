/*
 * Shows a dialog that asks the user to take an exam, with text chosen by where the prompt came
 * from, and opens the exam page in a hybrid web activity when its icon is tapped. The layout is
 * set in the constructor, so setExamFrom works before the dialog is shown. The companion's
 * gotoExamPage reads the page address from common config, falls back to a built-in default, and
 * passes the origin type as a query parameter.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.hybrid.HybridHelper

class ExamDialog(context: Context) : BaseDialog(context, R.style.comicDialog) {
    private lateinit var tvDescription : TextView

    private var fromType = EXAM_COMMENT_TYPE

    init {
        setContentView(R.layout.dialog_exam)
        tvDescription = findViewById(R.id.tv_type)
        findViewById<View>(R.id.icon_exam).setOnClickListener {
            toExam()
        }
    }

    fun setExamFrom(fromType: Int) {
        this.fromType = fromType
        // EXAM_COMMENT_TYPE, EXAM_OTHER and any unknown value all get the comment text, but the
        // raw value is still kept for the exam page.
        when (fromType) {
            EXAM_PUBLISH_TYPE -> {
                tvDescription.text = context.resources.getString(R.string.exam_publish)
            }
            EXAM_DANMU_TYPE -> {
                tvDescription.text = context.resources.getString(R.string.exam_danmu)
            }
            EXAM_CHAT_TYPE -> {
                tvDescription.text = context.resources.getString(R.string.exam_chat)
            }
            else -> {
                tvDescription.text = context.resources.getString(R.string.exam_comment)
            }
        }
    }

    private fun toExam() {
        dismiss()
        gotoExamPage(context,fromType)
    }

    companion object {
        const val EXAM_COMMENT_TYPE = 1
        const val EXAM_PUBLISH_TYPE = 2
        const val EXAM_DANMU_TYPE = 3
        const val EXAM_CHAT_TYPE = 4
        const val EXAM_OTHER = 5

        const val EXAM_DEFAULT_URL = "https://app.example/gc/pages/app/user/exam.html?asyncMode=3&_bdwv=17"
        const val EXAM_CONFIG_KEY = "exam_config"
        const val EXAM_URL_KEY = "exam_url"
        fun gotoExamPage(context: Context?,fromType : Int) {
            // A missing config object, a missing key or an empty string each lead to the default
            // address.
            val url = CommonConfig.getJson()?.optJSONObject(EXAM_CONFIG_KEY)?.optString(EXAM_URL_KEY)
                    ?.takeIf { it.isNotEmpty() } ?: EXAM_DEFAULT_URL
            // With a null context nothing opens; otherwise a fromType of 3 is sent as params
            // "fromType=3".
            context?.let {
                HybridHelper.openHybridActivity(it, url, params = "fromType=${fromType}")
            }
        }
    }
}
