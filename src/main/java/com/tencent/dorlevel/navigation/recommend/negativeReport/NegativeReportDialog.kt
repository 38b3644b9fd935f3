/*
 * Shows a complaint dialog that lists reasons for one complaint type, takes either a selected
 * reason label or free text, and passes both to an OnComplainListener. The style constant chooses
 * between a white or dark panel sliding up from the bottom and a dark panel sliding in from the
 * right, and the same value later chooses the animations, dismiss delay and keyboard handling. A
 * KeyboardStatusDetector registered in onStart reports keyboard changes, and the dialog then moves
 * or resizes its container by hand, because the window is set never to resize for the keyboard.
 * Label clicks and text edits share selectedType and otherReason, which decide whether the report
 * button is enabled. Dismissal plays the exit animation first and closes the window only after a
 * delay.
 */
package com.tencent.dorlevel.navigation.recommend.negativeReport

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.KeyboardStatusDetector
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.widget.BaseDialog
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

/**
 * A dialog built with an unknown style value falls back to the white vertical layout, and a blank
 * danmuString leaves the adapter's own text unchanged.
 */
class NegativeReportDialog constructor(ctx: Context,
                                       complainType: Int,
                                       style: Int = STYLE_VERTICAL_WHITE,
                                       danmuString: String = "") : BaseDialog(ctx, R.style.NegativeReportDialog),
    View.OnClickListener, TextWatcher, View.OnFocusChangeListener, ConfigurationChangedLinearLayout.OnConfigurationChanged, ReportReasonAdapter.OnLabelClick, KeyboardStatusDetector.KeyboardVisibilityListener {

    val ctx = ctx
    private val complainType = complainType
    val style = style
    val danmuString = danmuString

    companion object {
        // 白色竖屏
        const val STYLE_VERTICAL_WHITE = 0

        // 黑色竖屏
        const val STYLE_VERTICAL_DARK = 1

        // 黑色横屏
        const val STYLE_HORIZONTAL_DARK = 2

        // 横屏弹层时，退出动画的延时播放时间
        private const val RIGHT_DELAY = 200L

        // 竖屏弹层，退出动画的延时播放时间
        private const val BOTTOM_DELAY = 350L

        // 横屏弹层宽度
        private const val DIALOG_HOR_WIDTH = 360F

        //横屏输入框的高度
        private const val HOR_EDIT_LAYOUT_HEIGHT = 56F
    }

    // 举报原因列表
    private var reasonData: MutableList<ComplainData>? = null

    // 底部弹层进场动画
    private val animBottomIn: Animation by lazy { AnimationUtils.loadAnimation(ctx, R.anim.slide_bottom_in) }

    // 底部弹层出场动画
    private val animBottomOut: Animation by lazy { AnimationUtils.loadAnimation(ctx, R.anim.slide_bottom_out) }

    // 右部弹层进场动画
    private val animRightIn: Animation by lazy { AnimationUtils.loadAnimation(ctx, R.anim.slide_right_in) }

    // 右部弹层出场动画
    private val animRightOut: Animation by lazy { AnimationUtils.loadAnimation(ctx, R.anim.slide_right_out) }

    // show时记录的Window，dismiss时用于还原属性
    private var oldWindow: Window? = null

    /**
     * Holds the tag of the currently selected reason label, and an empty string means no label is
     * selected, so a second click on the same label clears it.
     */
    private var selectedType: String = ""
    /**
     * Mirrors the last text seen in afterTextChanged and is sent as-is with the selected reason
     * when the report button is pressed.
     */
    private var otherReason: String = ""

    /**
     * Created in onStart on every show and unregistered and cleared in the delayed body of
     * dismiss.
     */
    private var keyboardStatusDetector: KeyboardStatusDetector? = null
    /**
     * onClick reads this to decide whether a tap outside the panel only closes the keyboard or
     * closes the dialog.
     */
    private var isKeyboardShow: Boolean = false

    // 记录横屏输入框的布局是否已移到底部
    private var isConfigBottom: Boolean = false

    /**
     * Every call on the listener is null-safe, so the dialog still works when no listener was set.
     */
    private var onComplainListener: OnComplainListener? = null

    fun setOnComplainListener(listener: OnComplainListener) {
        onComplainListener = listener
    }

    /**
     * setContentView must come first because every later findViewById needs the inflated layout,
     * and initData must run before initView because initReasonView reads reasonData.
     */
    init {
        setContentView(LayoutInflater.from(this.ctx).inflate(R.layout.dialog_negative_report, null))
        initData()
        initView()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Clearing FLAG_DIM_BEHIND leaves whatever is behind the dialog undimmed.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    private fun initData() {
        // If this returns null, initReasonView sets no adapter and the reason list stays empty.
        reasonData = ComplainConfig.getComplainList(complainType)
    }

    private fun initView() {
        (findViewById<ConfigurationChangedLinearLayout>(R.id.report_dialog_container)).setOnConfigurationChanged(this)
        // These options stop the keyboard from opening its full-screen extract editor in landscape
        // and give it a Done action.
        findViewById<EditText?>(R.id.report_hor_other_reason)?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or
                EditorInfo.IME_ACTION_DONE
        initReasonView()
        initDialogStyle()
        bindListener()
        (findViewById<ConfigurationChangedLinearLayout>(R.id.report_dialog_container)).setOnClickListener(this)
        (findViewById<RelativeLayout>(R.id.dialog_layout)).setOnClickListener(this)
    }

    /**
     * The adapter and its vertical layout manager are set only when both the reason list and the
     * dialog context are non-null.
     */
    private fun initReasonView() {
        reasonData?.let {
            context?.let { context ->
                ReportReasonAdapter(context, style, it, this, this).apply {
                    setOnLabelClickListener(this@NegativeReportDialog)
                    if (danmuString.isNotBlank()) {
                        danmuText = danmuString
                    }
                }.also { adapter ->
                    (findViewById<RecyclerView>(R.id.report_reason_rv)).apply {
                        this.adapter = adapter
                    }
                    (findViewById<RecyclerView>(R.id.report_reason_rv)).apply {
                        this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    }
                }
            }
        }
    }

    /**
     * Each branch also applies the matching window settings, so the style fixes position and
     * gravity as well as colours.
     */
    private fun initDialogStyle() {
        when (style) {
            STYLE_VERTICAL_WHITE -> initVerWhiteStyle()
            STYLE_VERTICAL_DARK -> initVerDarkStyle()
            STYLE_HORIZONTAL_DARK -> initHorDarkStyle()
            else -> initVerWhiteStyle()
        }
    }

    // 竖屏，白色样式
    private fun initVerWhiteStyle() {
        findViewById<ConfigurationChangedLinearLayout>(R.id.report_dialog_container).backgroundResource =
            R.drawable.shape_negative_report_ver_white_bg
        findViewById<TextView>(R.id.report_title).textColor = Color.BLACK
        findViewById<View>(R.id.view_line).backgroundResource = R.color.base_gray_DDDDDD
        findViewById<SUBaseButton>(R.id.do_report).apply {
            background = this@NegativeReportDialog.context.resources.getDrawable(R.drawable.shape_nagetive_report_white_style_btn)
            setTextColor(this@NegativeReportDialog.context.resources.getColorStateList(R.color.red_and_gray_fancy_btn_font_color))
        }
        verWindowStyle()
    }

    // 竖屏，黑色样式
    private fun initVerDarkStyle() {
        findViewById<ConfigurationChangedLinearLayout>(R.id.report_dialog_container).backgroundResource =
            R.drawable.shape_negative_report_ver_dark_bg
        initDarkStyle()
        verWindowStyle()
    }

    // 横屏，黑色样式
    private fun initHorDarkStyle() {
        // If parsing fails, the fallback 0 makes the background fully transparent.
        findViewById<ConfigurationChangedLinearLayout>(R.id.report_dialog_container).backgroundColor =
            ColorUtil.parseColor("#CC000000") ?: 0
        // Gives the panel a fixed width of DIALOG_HOR_WIDTH dp at full height, pinned to the right
        // edge of the parent.
        findViewById<ConfigurationChangedLinearLayout>(R.id.report_dialog_container).layoutParams = RelativeLayout.LayoutParams(
            ViewUtil.instance.dip2px(DIALOG_HOR_WIDTH), RelativeLayout.LayoutParams.MATCH_PARENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
        initDarkStyle()
        horWindowStyle()
    }

    // 竖屏和横屏共用的黑色样式
    private fun initDarkStyle() {
        findViewById<TextView>(R.id.report_title).textColor = Color.WHITE
        findViewById<View>(R.id.view_line).backgroundResource = R.color.base_gray_333333
        findViewById<SUBaseButton>(R.id.do_report).apply {
            background = this@NegativeReportDialog.context.resources.getDrawable(R.drawable.shape_nagetive_report_dark_style_btn)
            setTextColor(this@NegativeReportDialog.context.resources.getColorStateList(R.color.red_and_dark_fancy_btn_font_color))
        }
    }

    // 竖屏弹层对应的弹层样式
    private fun verWindowStyle() {
        // With ADJUST_NOTHING the keyboard never resizes the window, so verVisibilityChanged and
        // onHeightDiffChanged move the container themselves.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    // 横屏弹层对应的弹层样式
    private fun horWindowStyle() {
        // Same keyboard rule as verWindowStyle, but gravity END pins the window to the trailing
        // side for the sliding side panel.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        window?.setGravity(Gravity.END)
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun bindListener() {
        (findViewById<ImageView>(R.id.dialog_close)).setOnClickListener { dismiss() }// 关闭按钮监听
        findViewById<SUBaseButton>(R.id.report_cancel).setOnClickListener { dismiss() }// 取消按钮监听
        (findViewById<SUBaseButton>(R.id.do_report)).setOnClickListener { // 举报按钮监听
            onComplainListener?.doComplain(
                selectedType, otherReason)
        }

    }

    /**
     * The button is enabled when the text is non-blank or a label is selected, so text of only
     * spaces with no label disables it.
     */
    override fun afterTextChanged(editable: Editable?) {
        (findViewById<SUBaseButton>(R.id.do_report)).isEnabled = (editable?.isNotBlank() == true ||
                selectedType.isNotBlank())
        otherReason = editable.toString()
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * 举报原因标签的点击事件
     */
    override fun onLabelClick(view: View, position: Int) {
        (view.tag as? String)?.let { reasonKey ->
            ("${(view as? TextView)?.text}").let { reasonStr ->
                val reasonKeyEquals = selectedType == reasonKey
                (findViewById<SUBaseButton>(R.id.do_report)).isEnabled = !reasonKeyEquals || otherReason.isNotBlank()
                // Toggle rule: if "a" is selected, clicking "a" again clears the selection and
                // leaves the button enabled only when otherReason is non-blank, while clicking "b"
                // selects "b" and enables it.
                selectedType = if (reasonKeyEquals) ""
                else reasonKey
                // The listener is told about the click whether it selected or cleared the label.
                onComplainListener?.onReasonClick(reasonKey, reasonStr, position)
            }
        }
    }

    /**
     * The container reports configuration changes such as rotation, and the dialog closes instead
     * of rebuilding its layout for the new orientation.
     */
    override fun onConfigurationChanged() {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The detector is attached to the Activity or Fragment when ctx is one, and otherwise to
        // the root view of the dialog container.
        keyboardStatusDetector = when (val host: Any = ctx) {
            is Activity -> KeyboardStatusDetector.registerActivity(host, this)
            is Fragment -> KeyboardStatusDetector.registerFragment(host, this)
            else -> KeyboardStatusDetector.registerView((this.findViewById<ConfigurationChangedLinearLayout>(R.id.report_dialog_container)).rootView,
                this)// custom dialog
        }
    }

    override fun show() {
        oldWindow = window
        // On API 28 and later the window may draw into the short-edge display cutout, and if the
        // window has no attributes, show returns early and the dialog never appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window?.attributes?.let { attributes ->
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window?.attributes = attributes
            } ?: return
        }
        // Together with FLAG_FULLSCREEN, the layout extends under the status bar area.
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.show()
        // The entry animation must match the exit animation chosen in dismiss, so both use the
        // same style check.
        findViewById<ConfigurationChangedLinearLayout>(R.id.report_dialog_container).startAnimation(when (style) {
            STYLE_HORIZONTAL_DARK -> animRightIn
            else -> animBottomIn
        })
    }

    /**
     * The exit animation starts at once, while the real dismissal, the onDismiss callback,
     * detector cleanup and animation reset all wait for the delay below.
     */
    override fun dismiss() {
        (findViewById<ConfigurationChangedLinearLayout>(R.id.report_dialog_container)).startAnimation(when (style) {
            STYLE_HORIZONTAL_DARK -> animRightOut
            else -> animBottomOut
        })

        // 延迟是为了显示完动画再dismiss
        ThreadManager2.postOnUiThreadDelayed({
            super.dismiss()
            onComplainListener?.onDismiss()
            oldWindow?.let { old ->
                window?.attributes = old.attributes
                window?.decorView?.systemUiVisibility = old.decorView.systemUiVisibility
            }
            // The detector is registered in onStart, on every show, so it is dropped here to stop
            // keyboard callbacks after the dialog is gone.
            keyboardStatusDetector?.unRegister()
            keyboardStatusDetector = null
            // The shared lazy animations are reset so the next show starts them from the
            // beginning.
            resetAnim()
        }, when (style) {
            // The side panel waits RIGHT_DELAY (200 ms) and the bottom panel waits BOTTOM_DELAY
            // (350 ms), so each exit animation finishes before the window goes.
            STYLE_HORIZONTAL_DARK -> RIGHT_DELAY
            else -> BOTTOM_DELAY
        })
    }

    // 键盘弹起观察者回调
    override fun onVisibilityChanged(keyboardVisible: Boolean) {
        isKeyboardShow = keyboardVisible
        // The keyboard height comes from the detector, and if no detector is registered it is 0,
        // which leaves no bottom margin.
        val diff = keyboardStatusDetector?.heightDiff ?: 0
        when (style) {
            STYLE_HORIZONTAL_DARK -> horVisibilityChanged(keyboardVisible, diff)
            else -> verVisibilityChanged(keyboardVisible, diff)
        }
    }

    /**
     * In landscape, a separate input strip is shown while the keyboard is up and the text moves
     * between it and the main reason field, with the cursor placed at the end each time.
     */
    private fun horVisibilityChanged(keyboardVisible: Boolean, diff: Int) {
        findViewById<FrameLayout>(R.id.hor_edit_layout).visibility = if (keyboardVisible) View.VISIBLE else View.GONE
        if (keyboardVisible) {
            // The strip is placed above the keyboard only the first time, so a later, different
            // keyboard height does not move its bottom margin.
            if (!isConfigBottom) {
                (findViewById<FrameLayout>(R.id.hor_edit_layout)).layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    ViewUtil.instance.dip2px(HOR_EDIT_LAYOUT_HEIGHT)
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    bottomMargin = diff
                }
                isConfigBottom = !isConfigBottom
            }
            findViewById<FrameLayout?>(R.id.hor_edit_layout)?.requestFocus()
            findViewById<EditText?>(R.id.report_hor_other_reason)?.setText(findViewById<EditText?>(R.id.report_other_reason)?.text)
            findViewById<EditText>(R.id.report_hor_other_reason).apply {
                setSelection(this.text?.length ?: 0)
            }
        } else {
            findViewById<EditText?>(R.id.report_other_reason)?.also {
                it.requestFocus()
                it.setText(findViewById<EditText>(R.id.report_hor_other_reason).text)
                it.setSelection(it.text?.length ?: 0)
            }
        }
    }

    // 键盘高度变化回调，使得输入框高度匹配键盘高度
    override fun onHeightDiffChanged(heightDiff: Int) {
        // Applies only while the report buttons are hidden, which verVisibilityChanged does when
        // the keyboard opens, and resizes the container when the keyboard height changes.
        val measuredHeight = findViewById<ConfigurationChangedLinearLayout>(R.id.report_dialog_container).measuredHeight
        // Example: a measured height of 800, a current bottom margin of 300 and a new heightDiff
        // of 350 give 750, so the container is re-laid at height 750 with margin 350.
        val realHeight = measuredHeight +
                ((findViewById<ConfigurationChangedLinearLayout>(R.id.report_dialog_container).layoutParams as?
                ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) -
                heightDiff
        if (realHeight != measuredHeight && findViewById<LinearLayout>(R.id.report_button_container)?.visibility == View.GONE) {
            fixDialogHeight(heightDiff, RelativeLayout.LayoutParams.MATCH_PARENT, realHeight)
        }
    }

    /**
     * While the keyboard is up, the buttons are hidden and the container is lifted above the
     * keyboard and shrunk by its height.
     */
    private fun verVisibilityChanged(keyboardVisible: Boolean, diff: Int) {
        findViewById<LinearLayout>(R.id.report_button_container).visibility = if (keyboardVisible) View.GONE else View.VISIBLE
        if (keyboardVisible) {
            // Example: a measured height of 1000 and a keyboard height of 400 give a container 600
            // tall with a bottom margin of 400.
            fixDialogHeight(diff, RelativeLayout.LayoutParams.MATCH_PARENT,
                findViewById<ConfigurationChangedLinearLayout>(R.id.report_dialog_container).measuredHeight - diff)
            (findViewById<RecyclerView>(R.id.report_reason_rv)).let {
                ((it.layoutManager) as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    ((reasonData?.size ?: 0)),
                    Int.MIN_VALUE)
            }
        } else {
            // When the keyboard closes, the margin returns to 0 and the height returns to
            // wrap-content.
            fixDialogHeight(0, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Only taps on the outer dialog_layout are handled; the container has this listener too, so
     * taps inside the panel are consumed there and do not reach the outer layout.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.dialog_layout) {
            if (isKeyboardShow) {
                ViewUtil.instance.closeInputMethodFromView(findViewById<ConfigurationChangedLinearLayout>(R.id.report_dialog_container))
            } else {
                dismiss()
            }
        }
    }

    /**
     * This replaces the container's layout params with new ones aligned to the parent bottom, so
     * any earlier width or alignment rules are dropped.
     */
    private fun fixDialogHeight(marginBottom: Int,
                                w: Int = RelativeLayout.LayoutParams.MATCH_PARENT,
                                h: Int = RelativeLayout.LayoutParams.WRAP_CONTENT) {
        findViewById<ConfigurationChangedLinearLayout>(R.id.report_dialog_container).layoutParams = RelativeLayout.LayoutParams(
            w,
            h
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            bottomMargin = marginBottom
        }
    }

    /**
     * The keyboard is closed on focus loss only outside landscape, where horVisibilityChanged
     * moves focus to the input strip while the keyboard stays open.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus &&
            (view?.resources?.configuration?.orientation != Configuration.ORIENTATION_LANDSCAPE)) {
            ViewUtil.instance.closeInputMethodFromView(findViewById<ConfigurationChangedLinearLayout>(R.id.report_dialog_container))
        }
    }

    /**
     * All four animations are reset whichever style is in use, because resetting one that was
     * never started has no effect.
     */
    private fun resetAnim() {
        animBottomIn.reset()
        animBottomOut.reset()
        animRightIn.reset()
        animRightOut.reset()
    }
}
