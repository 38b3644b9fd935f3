package com.tencent.dorlevel.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.danmaku.DanmakuType
import com.tencent.dorlevel.danmaku.editor.DanmakuEditorActivity
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.danmaku.report.ReportConfig
import com.tencent.dorlevel.utils.ToastUtil
import java.io.Serializable
import java.util.Observer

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
        // the danmaku editor's names (DanmakuEditorActivity reads them)
        private const val EXTRA_DANMAKU_ITEM_TYPE = "isDanmaku"
        private const val EXTRA_DANMAKU_COLOR_LIST = "danmuColorList"
        private const val EXTRA_MARGIN_TOP = "key_danmaku_view_margin_top"
        private const val EXTRA_PANEL_HEIGHT = "key_danmaku_view_height"
        private const val EXTRA_IS_FULLSCREEN = "isFullScreen"

        /** The request code (fragment type) of the danmaku editor: it opens DanmakuEditorActivity. */
        private const val FRAGMENT_TYPE_DANMAKU = 1000

        fun open(activity: Activity, fragmentType: Int, title: String, defaultHint: String, maxLength: Int,
                 maxLengthTip: String, isLengthLimited: Boolean, lengthLimitCount: Int, sendButtonAsImage: Boolean,
                 sendButtonImageRes: Int, clearAfterSend: Boolean, hideEmoji: Boolean, extraInfo: ExtraInfo,
                 danmukuItemType: Int, debugDanmakuColorList: ArrayList<String>?, marginTop: Int, panelHeight: Int,
                 isFullscreen: Boolean) {
            val screen = if (fragmentType == FRAGMENT_TYPE_DANMAKU) DanmakuEditorActivity::class.java else EmoticonPanelActivity::class.java
            val intent = Intent(activity, screen).apply {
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
                putExtra("reportConfig", extraInfo.reportConfig)
                putExtra("key_default_danmaku_type", extraInfo.danmakuType?.ordinal ?: 0)
                putExtra("key_default_danmaku_color", extraInfo.defaultColor ?: 0)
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

    private var editText: EditText? = null

    protected var extraInfo: ExtraInfo? = null

    private var maxLength = 0
    private var isLengthLimited = false
    private var maxLengthTip = ""
    private var clearAfterSend = false
    private var frontOrBackgroundObserver: Observer? = null
    private var observeBackground = true

    /** The report id of the send button's tap. */
    open var sendClickOperObjId = ""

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
        if (observeBackground) {
            frontOrBackgroundObserver = GlobalEventManager.addFrontOrBackgroundListener { if (!it) finish() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        frontOrBackgroundObserver?.let { GlobalEventManager.removeFrontOrBackgroundObserver(it) }
    }

    /** Whether the editor closes itself when the app goes to the background (a subclass that watches it itself says no). */
    protected fun needObserve(observe: Boolean) {
        observeBackground = observe
    }

    /** The page the editor was opened from, as its report names it. */
    protected fun getRefPageId(): String = extraInfo?.reportConfig?.page_id ?: ""

    /** The panel's button that switches between the keyboard and the panel below. */
    protected fun getSwitchPanelButton(): View? = findViewById(R.id.emo_panel_edt_layout_btn)

    protected fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /** Subclasses read their own extras here, after the views are set up. */
    protected open fun initData() {
    }

    /** Subclasses add what the opener needs besides the text (a colour, a position...). */
    protected open fun intentPutExtra(intent: Intent?) {
    }

    /** Returns the text to the opener; blank text is not sent, too long text is refused with the tip. */
    protected open fun send(fromImeActionSend: Boolean) {
        send(fromImeActionSend, editText?.text?.toString() ?: return)
    }

    /** Sends [content] (a subclass may send other text than the field's). */
    protected open fun send(fromImeActionSend: Boolean, content: String) {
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
