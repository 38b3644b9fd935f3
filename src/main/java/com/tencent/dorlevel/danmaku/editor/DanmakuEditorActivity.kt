/*
 * Runs a screen where the user types a danmaku, picks its type and color, and can drag it to a
 * custom position before sending. onCreate reads intent extras and cached config, builds the
 * views, wires listeners and then queries send rights. After that, StateSyncEvent refreshes the
 * color permission. Callbacks from the setting view and the editor view switch the emoticon panel
 * and send button between drag and normal modes, and type and color changes are posted on RxBus as
 * DanmakuEditEvent. Leaving goes through exit() or finish(). The workId, sectionId and
 * reportConfig gathered in initData and initConfig are passed to every report call.
 */
package com.tencent.dorlevel.danmaku.editor

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.zenvero.ImmersiveConfig
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ViewIds
import com.tencent.dorlevel.comment.EmoticonPanelActivity
import com.tencent.dorlevel.comment.EmotionPanelEvent
import com.tencent.dorlevel.danmaku.DanmakuType
import com.tencent.dorlevel.danmaku.boodo.BoodoDanmakuHandler
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.danmaku.report.BoodoDanmakuReporter
import com.tencent.dorlevel.danmaku.report.ReportConfig
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.hybrid.DanmakuEditEvent
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.PositionType
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.extensions.isVisible
import com.tencent.dorlevel.utils.view.resetStatusBar
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.widget.emoticonpanel.EmoticonPanelView
import java.util.Observer
import org.jetbrains.anko.matchParent

class DanmakuEditorActivity : EmoticonPanelActivity(), DanmakuEditorView.DanmakuEditorListener,
        DanmakuSettingView.DanmakuSettingListener {
    /**
     * Overrides the base activity's operation id for the send click report.
     */
    override var sendClickOperObjId = "29597"
    private var editText: EditText? = null
    private var colorList: ArrayList<String>? = null
    private var settingView: DanmakuSettingView? = null
    /**
     * Snapshot of the BoodoDanmakuConfig flags; the StateSyncEvent handler compares against it to
     * detect a change.
     */
    private var canSendDanmaku = false
    private var canSendColorDanmaku = false
    /**
     * Applied only in portrait; landscape layout uses a top margin of 0.
     */
    private var danmakuViewMarginTop = 0
    private var isLandscape = false
    private var isFullScreen = false
    /**
     * Set only in the run that first shows the setting guide, so hideSettingViewGuide leaves the
     * guide alone in later runs.
     */
    private var settingGuideShowing = false
    private var editorReporter: DanmakuEditorReporter? = null
    private var frontOrBackgroundObserver: Observer? = null
    private var reportConfig = ReportConfig()
    private val reporter = BoodoDanmakuReporter

    /**
     * Both ids fall back to empty when the extras are missing, and are passed to each reporter
     * call.
     */
    private var workId = ""
    private var sectionId = ""
    private var danmakuViewHeight = matchParent
    /**
     * Stored in the danmaku_config preference, so the setting guide is shown only on the first run
     * that finds it false.
     */
    private var settingGuideShown by SpConfigManager.createPreference("danmaku_config",
            "danmaku_setting_guide_shown", false, false)

    /**
     * Loaded lazily, on the first hideEmoPanel call that finds the panel visible.
     */
    private val animBottomOut by lazy { AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out) }

    override fun getLayoutId(): Int {
        return R.layout.activity_danmaku_emoticon_panel
    }

    /**
     * Order matters: initFindView fills editText and settingView for the later steps, isLandscape
     * must be set before initView picks a layout, and initConfig sets canSendColorDanmaku before
     * initColorView reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        initFindView()
        initConfig()
        initView()
        initListener()
        BoodoDanmakuHandler.queryDanmakuSendRight()

        // Posted so focus is requested after the views are attached and laid out.
        editText?.post { editText?.requestFocus() }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the bar mode holds after returning from another screen.
        if (isFullScreen) {
            resetStatusBar(this, ImmersiveConfig.BarFlag.FLAG_SHOW_NAVIGATION_ONLY)
        }
    }

    override fun initData() {
        super.initData()
        needObserve(false)

        danmakuViewMarginTop = intent.getIntExtra("key_danmaku_view_margin_top",
                0)
        danmakuViewHeight = intent.getIntExtra("key_danmaku_view_height",
                matchParent)
        isFullScreen = intent.getBooleanExtra("isFullScreen", false)

        // isDanmaku 2 gives report id "139"; 1, a missing extra (0) or any other value gives
        // "301".
        val reportId = when (intent.getIntExtra("isDanmaku", 0)) {
            1 -> "301"
            2 -> "139"
            else -> "301"
        }
        workId = intent.getStringExtra("workId") ?: ""
        sectionId = intent.getStringExtra("sectionId") ?: ""
        editorReporter = DanmakuEditorReporter(reportId, getRefPageId(), workId, isFullScreen)
    }

    override fun getDurationReportPageId(): String {
        return "138"
    }

    /**
     * Adds the selected color, type and drag location to the intent passed in; a null intent is
     * skipped.
     */
    override fun intentPutExtra(intent: Intent?) {
        intent?.putExtra("front_color", settingView?.getSelectedColor())
        intent?.putExtra("danmaku_type", settingView?.getSelectedType())
        intent?.putExtra("danmaku_location", findViewById<DanmakuEditorView>
        (ViewIds.Id.danmaku_editor_view).locationPoint)
    }

    private fun initFindView() {
        editText = findViewById(R.id.emo_panel_edt_layout_edt_txt)
        settingView = findViewById<DanmakuSettingView>(R.id.emo_panel_vp_btm_wrapper_layout)
    }

    private fun initConfig() {
        canSendDanmaku = BoodoDanmakuConfig.canSendDanmaku
        canSendColorDanmaku = BoodoDanmakuConfig.canSendColorDanmaku
        colorList = intent.getStringArrayListExtra("danmuColorList") ?: ArrayList()
        // The safe cast means a missing or differently typed extra falls back to a default
        // ReportConfig.
        reportConfig = intent?.getSerializableExtra("reportConfig") as? ReportConfig
                ?: ReportConfig()
    }

    private fun initListener() {
        subscribe(StateSyncEvent::class.java, {
            if (it.eventName == "event_danmaku_info") {
                // Rebuilds the color view only when either permission flag actually changed, then
                // stores the new values so the next event compares against them.
                if (canSendDanmaku != BoodoDanmakuConfig.canSendDanmaku || canSendColorDanmaku != BoodoDanmakuConfig.canSendColorDanmaku) {
                    LogUtil.debug(TAG, "receive danmakuInfo and status changed")
                    canSendDanmaku = BoodoDanmakuConfig.canSendDanmaku
                    canSendColorDanmaku = BoodoDanmakuConfig.canSendColorDanmaku
                    initColorView()
                }
            }
        })
        subscribe(EmotionPanelEvent::class.java, {
            when {
                // Event types 100 and 101 produce the same input click report with an empty extra
                // argument.
                it.type == 100 -> reporter.reportClick(reportConfig, reportConfig.inputClickOperId, workId, sectionId, "")
                it.type == 101 -> reporter.reportClick(reportConfig, reportConfig.inputClickOperId, workId, sectionId, "")
                // Type 301 also dismisses the setting guide before reporting.
                it.type == 301 -> {
                    hideSettingViewGuide()
                    reporter.reportClick(reportConfig, reportConfig.emoticonClickOperId, workId, sectionId)
                    editorReporter?.reportExposure("")
                }
            }

        })

        // Back on the text field is consumed and leaves the screen; other keys are passed to the
        // activity's key handling.
        editText?.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                exit()
                return@OnKeyListener true
            }

            super.onKeyDown(keyCode, event)
        })
        editText?.addTextChangedListener(object : TextWatcher {
            // Each edit is mirrored into DanmakuEditorView, so the draggable preview always shows
            // the typed text.
            override fun afterTextChanged(s: Editable) {
                findViewById<DanmakuEditorView>(ViewIds.Id.danmaku_editor_view).changeEditorText(s
                        .toStringExt())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })
        // Closes the screen when the listener reports false; the observer is kept so onDestroy can
        // unregister it.
        frontOrBackgroundObserver = GlobalEventManager.addFrontOrBackgroundListener {
            if (!it) {
                finish()
            }
        }
        settingView?.setDanmakuSettingListener(this)
        findViewById<DanmakuEditorView>(ViewIds.Id.danmaku_editor_view).editorListener = this
        findViewById<TextView>(ViewIds.Id.danmaku_setting_guide).setOnClickListener {
            hideSettingViewGuide()
        }
        // Outside drag mode this button leaves the screen; in drag mode it only closes the panel.
        getSwitchPanelButton()?.setOnClickListener {
            if (!findViewById<DanmakuEditorView>(ViewIds.Id.danmaku_editor_view).isInDragMode) {
                exit()
            } else {
                hideEmoPanel()
            }
        }
    }

    private fun initView() {
        initColorView()

        // Falls back to type 0 when no default type is passed.
        val type = intent.getIntExtra("key_default_danmaku_type",
                0)
        settingView?.setDefaultDanmakuType(type)

        // Landscape ignores the passed margin and height and fills the screen from the top.
        if (isLandscape) {
            findViewById<DanmakuEditorView>(ViewIds.Id.danmaku_editor_view).setEditorViewLayout(0,
                    matchParent)
        } else {
            findViewById<DanmakuEditorView>(ViewIds.Id.danmaku_editor_view).setEditorViewLayout(
                    danmakuViewMarginTop, danmakuViewHeight)
        }

        if (!settingGuideShown) {
            // The flag is saved before the guide is drawn, so the guide is not shown again even if
            // this run ends early.
            settingGuideShown = true

            settingGuideShowing = true
            findViewById<TextView>(ViewIds.Id.danmaku_setting_guide).setVisibility(true)

            //横屏下刘海屏处理
            if (isLandscape && NotchUtils.hasNotch(this)) {
                (findViewById<TextView>(ViewIds.Id.danmaku_setting_guide).layoutParams as ViewGroup.MarginLayoutParams)
                        .apply {
                            // On notched landscape screens the guide is moved right by the notch
                            // height; the params are reassigned so the view lays out again.
                            leftMargin = NotchUtils.getNotchHeight(this@DanmakuEditorActivity)
                            findViewById<TextView>(ViewIds.Id.danmaku_setting_guide).layoutParams = this
                        }
            }

            editorReporter?.reportClick("39875")
        }
    }

    /**
     * Used both at start-up and when send rights change; the default color is 0 when the extra is
     * absent.
     */
    private fun initColorView() {
        val color = intent.getIntExtra("key_default_danmaku_color", 0)
        settingView?.setColorConfig(canSendColorDanmaku, color)
    }

    /**
     * Hides the keyboard before finishing.
     */
    private fun exit() {
        hideKeyboard()
        finish()
    }

    /**
     * Back at activity level leaves the same way as back on the text field.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen stops, including when another screen covers it.
        hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the observer added in initListener.
        frontOrBackgroundObserver?.let { GlobalEventManager.removeFrontOrBackgroundObserver(it) }
    }

    /**
     * Custom position shows the editor view, copies the current text into it and posts
     * InitEditorLocationRunnable so it is placed after layout. Other types hide it and restore the
     * normal send button. Either way drag mode is cleared. The posted event carries 0 for custom
     * position, e.g. custom at index 3 gives PositionType(type, 0), and the given index otherwise.
     */
    override fun onDanmakuTypeChanged(type: DanmakuType, index: Int) {
        val isCustomPosition = type == DanmakuType.TYPE_CUSTOM_POSITION
        findViewById<DanmakuEditorView>(ViewIds.Id.danmaku_editor_view).setVisibility(isCustomPosition,
                false)
        if (isCustomPosition) {
            findViewById<DanmakuEditorView>(ViewIds.Id.danmaku_editor_view).changeEditorText(editText
                    ?.text.toStringExt())
            findViewById<DanmakuEditorView>(ViewIds.Id.danmaku_editor_view).post(InitEditorLocationRunnable
            (findViewById<DanmakuEditorView>(ViewIds.Id.danmaku_editor_view), this))
            findViewById<DanmakuEditorView>(ViewIds.Id.danmaku_editor_view).isInDragMode = false

            editorReporter?.reportExposure("", "2")
        } else {
            findViewById<DanmakuEditorView>(ViewIds.Id.danmaku_editor_view).isInDragMode = false
            updateSendButton(false)
        }
        RxBus.post(DanmakuEditEvent(1, data = PositionType
        (type, if (type == DanmakuType
                        .TYPE_CUSTOM_POSITION) 0 else index)))
    }

    override fun onCpDanmakuTypeForbid() {
        editorReporter?.reportExposure("", "1")
    }

    /**
     * In landscape a dialog asks first: confirming opens the level page, reports, posts finishEdit
     * and closes. In portrait the keyboard is hidden and the page opens at once. Both paths report
     * the entry click.
     */
    override fun onColorDanmakuSendForbid() {

        if (isLandscape) {
            val dialog = DialogUtils.createTwoButtonDialog(this, "", "", positiveText = "",
                    positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                        HybridHelper.openHybridActivity(this@DanmakuEditorActivity, BoodoDanmakuConfig.config.levelJumpUrl)
                        reporter.reportClick(reportConfig, reportConfig.fansDanmakuDialogConfirmOperId, workId, sectionId)
                        dialog.dismiss()
                        RxBus.post(DanmakuEditEvent(finishEdit = true))
                        finish()
                    })


            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
            reporter.reportClick(reportConfig, reportConfig.fansDanmakuEntryOperId, workId, sectionId)
        } else {
            hideKeyboard()
            HybridHelper.openHybridActivity(this, BoodoDanmakuConfig.config.levelJumpUrl)
            RxBus.post(DanmakuEditEvent(finishEdit = true))
            reporter.reportClick(reportConfig, reportConfig.fansDanmakuEntryOperId, workId, sectionId)
            finish()
        }
    }

    override fun onDanmakuColorChanged(color: Int, index: Int) {
        findViewById<DanmakuEditorView>(ViewIds.Id.danmaku_editor_view).setEditorTextColor(color)
        // White is shown as black in the panel's text field; e.g. Color.WHITE gives Color.BLACK
        // there, and any other color passes through unchanged.
        findViewById<EmoticonPanelView>(ViewIds.Id.emo_panel).setEditorTextColor(if (color ==
        Color.WHITE) Color.BLACK else color)
        RxBus.post(DanmakuEditEvent(2, data = index))
    }

    override fun onEnterDragMode() {
        hideEmoPanel()

        findViewById<DanmakuEditorView>(ViewIds.Id.danmaku_editor_view).setButtonVisibility(true)
        // The two constants have no bits in common, so adding them combines them like a bitwise
        // OR.
        findViewById<EmoticonPanelView>(ViewIds.Id.emo_panel).setEditorImeOptions(EditorInfo
                .IME_FLAG_NO_EXTRACT_UI + EditorInfo.IME_ACTION_DONE, null)
    }

    override fun onDragOnceEnd() {
        editorReporter?.reportExposure("")
    }

    /**
     * Shows the panel. In drag mode the send button is switched to a confirm button that only
     * closes the panel. EditorDoubleClickRunnable is posted so it runs after the panel change.
     */
    override fun onEditorDoubleClick(dragMode: Boolean) {
        val editor = editText
        if (editor != null) {
            findViewById<EmoticonPanelView>(ViewIds.Id.emo_panel).setVisibility(true)
            if (dragMode) {
                updateSendButton(true)
            }

            editor.post(EditorDoubleClickRunnable(editor, this, dragMode))
        }

        editorReporter?.reportExposure("")
    }

    /**
     * A blank tap closes the panel in drag mode and leaves the screen otherwise.
     */
    override fun onBlankClick(dragMode: Boolean) {
        if (dragMode) {
            hideEmoPanel()
        } else {
            exit()
        }
    }

    override fun onCancelClick() {
        exit()
        editorReporter?.reportExposure("")
    }

    override fun onSendClick() {
        send(false, editText?.text.toStringExt())
        editorReporter?.reportExposure("")
    }

    /**
     * For custom position the text is taken from the editor view instead of the passed content.
     * This holds even for IME sends, and the text watcher keeps both in step.
     */
    override fun send(fromImeActionSend: Boolean, content: String) {
        super.send(fromImeActionSend, if (settingView?.getSelectedType() == DanmakuType
                        .TYPE_CUSTOM_POSITION)
            findViewById<DanmakuEditorView>(ViewIds.Id.danmaku_editor_view).danmakuText
        else content)
    }

    /**
     * The keyboard and guide are always hidden; the slide-out runs only when the panel is visible,
     * so a hidden panel is not animated.
     */
    private fun hideEmoPanel() {
        hideKeyboard()
        hideSettingViewGuide()

        val emoPanel = findViewById<EmoticonPanelView>(ViewIds.Id.emo_panel)
        if (emoPanel.isVisible()) {

            findViewById<EmoticonPanelView>(ViewIds.Id.emo_panel).startAnimation(animBottomOut)
            findViewById<EmoticonPanelView>(ViewIds.Id.emo_panel).setVisibility(false)
        }
    }

    private fun hideSettingViewGuide() {
        if (settingGuideShowing) {
            findViewById<TextView>(ViewIds.Id.danmaku_setting_guide).setVisibility(false)
        }
    }

    /**
     * True turns the send button into an OK that only closes the panel, as onEditorDoubleClick
     * does in drag mode. False restores the normal label and sends the panel's text.
     */
    private fun updateSendButton(landscapeDrag: Boolean) {
        if (landscapeDrag) {
            findViewById<EmoticonPanelView>(ViewIds.Id.emo_panel).setSendBtnText(R.string.ok)
            findViewById<EmoticonPanelView>(ViewIds.Id.emo_panel).mOnSendBtnClick = object : EmoticonPanelView.OnSendBtnClick {
                override fun onSendBtnClick(editorText: String) {
                    hideEmoPanel()
                }
            }
        } else {
            findViewById<EmoticonPanelView>(ViewIds.Id.emo_panel).setSendBtnText(R.string
                    .emo_panel_bottom_btn_txt)
            findViewById<EmoticonPanelView>(ViewIds.Id.emo_panel).mOnSendBtnClick = object : EmoticonPanelView.OnSendBtnClick {
                override fun onSendBtnClick(editorText: String) {
                    send(false, editorText)
                }
            }
        }
    }

    companion object {

        const val TAG = "DanmakuEditorActivity"
    }
}
