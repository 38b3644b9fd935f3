package com.tencent.dorlevel.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.danmaku.DanmakuType
import com.tencent.dorlevel.danmaku.report.ReportConfig
import com.tencent.dorlevel.utils.ToastUtil
import java.io.Serializable

/**
 * The editor screen for a short text (a danmaku, a comment): an input field, started for a result
 * with open(). Sending (the keyboard's send action) returns RESULT_OK with the text ("content"),
 * whether it came from the keyboard ("fromImeActionSend") and what intentPutExtra adds; the request
 * code is the fragmentType it was opened with.
 */
open class EmoticonPanelActivity : BaseActivity() {

    companion object {
        const val EXTRA_CONTENT = "content"
        const val EXTRA_FROM_IME_ACTION_SEND = "fromImeActionSend"

        private const val EXTRA_FRAGMENT_TYPE = "fragment_type"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_DEFAULT_HINT = "default_hint"
        private const val EXTRA_MAX_LENGTH = "max_length"
        private const val EXTRA_MAX_LENGTH_TIP = "max_length_tip"
        private const val EXTRA_IS_LENGTH_LIMITED = "is_length_limited"
        private const val EXTRA_LENGTH_LIMIT_COUNT = "length_limit_count"
        private const val EXTRA_SEND_BUTTON_AS_IMAGE = "send_button_as_image"
        private const val EXTRA_SEND_BUTTON_IMAGE_RES = "send_button_image_res"
        private const val EXTRA_CLEAR_AFTER_SEND = "clear_after_send"
        private const val EXTRA_HIDE_EMOJI = "hide_emoji"
        private const val EXTRA_EXTRA_INFO = "extra_info"
        private const val EXTRA_DANMAKU_ITEM_TYPE = "danmaku_item_type"
        private const val EXTRA_DANMAKU_COLOR_LIST = "danmaku_color_list"
        private const val EXTRA_MARGIN_TOP = "margin_top"
        private const val EXTRA_PANEL_HEIGHT = "panel_height"
        private const val EXTRA_IS_FULLSCREEN = "is_fullscreen"

        fun open(activity: Activity, fragmentType: Int, title: String, defaultHint: String, maxLength: Int,
                 maxLengthTip: String, isLengthLimited: Boolean, lengthLimitCount: Int, sendButtonAsImage: Boolean,
                 sendButtonImageRes: Int, clearAfterSend: Boolean, hideEmoji: Boolean, extraInfo: ExtraInfo,
                 danmukuItemType: Int, debugDanmakuColorList: ArrayList<String>?, marginTop: Int, panelHeight: Int,
                 isFullscreen: Boolean) {
            val intent = Intent(activity, EmoticonPanelActivity::class.java).apply {
                putExtra(EXTRA_FRAGMENT_TYPE, fragmentType)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_DEFAULT_HINT, defaultHint)
                putExtra(EXTRA_MAX_LENGTH, maxLength)
                putExtra(EXTRA_MAX_LENGTH_TIP, maxLengthTip)
                putExtra(EXTRA_IS_LENGTH_LIMITED, isLengthLimited)
                putExtra(EXTRA_LENGTH_LIMIT_COUNT, lengthLimitCount)
                putExtra(EXTRA_SEND_BUTTON_AS_IMAGE, sendButtonAsImage)
                putExtra(EXTRA_SEND_BUTTON_IMAGE_RES, sendButtonImageRes)
                putExtra(EXTRA_CLEAR_AFTER_SEND, clearAfterSend)
                putExtra(EXTRA_HIDE_EMOJI, hideEmoji)
                putExtra(EXTRA_EXTRA_INFO, extraInfo)
                putExtra(EXTRA_DANMAKU_ITEM_TYPE, danmukuItemType)
                putStringArrayListExtra(EXTRA_DANMAKU_COLOR_LIST, debugDanmakuColorList)
                putExtra(EXTRA_MARGIN_TOP, marginTop)
                putExtra(EXTRA_PANEL_HEIGHT, panelHeight)
                putExtra(EXTRA_IS_FULLSCREEN, isFullscreen)
            }
            activity.startActivityForResult(intent, fragmentType)
        }
    }

    /**
     * What the opener passes through the editor: the kind of text (type), the report scene and
     * action, titles and hint, the report ids, and for danmaku the colour and position type last
     * picked.
     */
    class ExtraInfo(val type: Int, val sceneId: Int, val actionId: Int, val title: String, val subTitle: String,
                    val hint: String, val reportConfig: ReportConfig) : Serializable {
        var defaultColor: Int? = null
        var danmakuType: DanmakuType? = null

        companion object {
            private const val serialVersionUID = 1L
        }
    }

    protected var editText: EditText? = null

    protected var extraInfo: ExtraInfo? = null

    private var maxLength = 0
    private var isLengthLimited = false
    private var maxLengthTip = ""
    private var clearAfterSend = false

    open fun getLayoutId(): Int = R.layout.activity_danmaku_emoticon_panel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        extraInfo = intent.getSerializableExtra(EXTRA_EXTRA_INFO) as? ExtraInfo
        maxLength = intent.getIntExtra(EXTRA_MAX_LENGTH, 0)
        isLengthLimited = intent.getBooleanExtra(EXTRA_IS_LENGTH_LIMITED, false)
        maxLengthTip = intent.getStringExtra(EXTRA_MAX_LENGTH_TIP) ?: ""
        clearAfterSend = intent.getBooleanExtra(EXTRA_CLEAR_AFTER_SEND, false)
        title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        editText = findViewById<EditText>(R.id.emo_panel_edt_layout_edt_txt)?.apply {
            hint = intent.getStringExtra(EXTRA_DEFAULT_HINT) ?: extraInfo?.hint ?: ""
            imeOptions = EditorInfo.IME_ACTION_SEND
            setSingleLine(true)
            // the limit shows as a tip rather than cutting the text, see send()
            if (!isLengthLimited && maxLength > 0) {
                filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send(true)
                    true
                } else {
                    false
                }
            }
            requestFocus()
        }
        initData()
    }

    /** Subclasses read their own extras here, after the views are set up. */
    protected open fun initData() {
    }

    /** Subclasses add what the opener needs besides the text (a colour, a position...). */
    protected open fun intentPutExtra(intent: Intent?) {
    }

    /** Returns the text to the opener; blank text is not sent, too long text is refused with the tip. */
    protected open fun send(fromImeActionSend: Boolean) {
        val content = editText?.text?.toString() ?: return
        if (content.isBlank()) {
            return
        }
        if (isLengthLimited && maxLength > 0 && content.length > maxLength) {
            ToastUtil.show(this, maxLengthTip, 0, 0, 0)
            return
        }
        val data = Intent().apply {
            putExtra(EXTRA_CONTENT, content)
            putExtra(EXTRA_FROM_IME_ACTION_SEND, fromImeActionSend)
        }
        intentPutExtra(data)
        setResult(Activity.RESULT_OK, data)
        if (clearAfterSend) {
            editText?.setText("")
        }
        finish()
    }
}
