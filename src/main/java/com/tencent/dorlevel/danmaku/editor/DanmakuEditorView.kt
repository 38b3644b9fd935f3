package com.tencent.dorlevel.danmaku.editor

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.dorlevel.R as DanmakuResources
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.view.getLineText
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.utils.view.toStringExt
import org.jetbrains.anko.dip
import kotlin.properties.Delegates
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * Hosts a draggable danmaku editor text view, cancel and send buttons, and a guide image. A touch
 * that starts near the editor is intercepted so that later moves shift the editor by changing its
 * margins, clamped to the bounds found in onMeasure. Clicks, double taps and drag milestones go to
 * editorListener.
 */
class DanmakuEditorView @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var editor: TextView by Delegates.notNull()
    private var cancel: TextView by Delegates.notNull()
    private var sender: TextView by Delegates.notNull()
    private var guide: ImageView by Delegates.notNull()
    /**
     * Stored through SpConfigManager.createPreference under SP_FILE_NAME and
     * KEY_EDIT_GUIDE_SHOWED, default false. isDragGuideShowed, by contrast, is a plain field that
     * starts false for each instance.
     */
    private var isEditGuideShowed: Boolean by SpConfigManager.createPreference(SP_FILE_NAME, KEY_EDIT_GUIDE_SHOWED, false, false)

    /**
     * These stay 0 until the first onMeasure, so positioning before measurement puts the editor at
     * the top-left edge.
     */
    private var maxTopMargin = 0
    private var maxLeftMargin = 0

    private var isDragGuideShowed = false
    /**
     * Becomes true on the first move of any drag, after which initEditorLocation no longer
     * repositions the editor.
     */
    private var isDragged = false
    /**
     * True from a DOWN inside the drag area until the matching UP or CANCEL.
     */
    private var isDragging = false

    /**
     * Set only in onActionMove and never cleared in this class.
     */
    var isInDragMode = false
    var editorListener: DanmakuEditorListener? = null

    /**
     * Editor position as fractions of this view's size; for example, editor.x of 270 in a width of
     * 1080 gives 0.25.
     */
    val locationPoint: PointF
        get() = PointF(editor.x / width, editor.y / height)
    val danmakuText: String
        get() = editor.getLineText("\n").toString()

    /**
     * Start pointer position and editor margins, captured on the DOWN that begins a drag.
     */
    private var initEventX = -1f
    private var initEventY = -1f
    private var initViewTop = -1
    private var initViewLeft = -1
    /**
     * Fed only while isDragging, so a double tap counts only when its touches begin in the drag
     * area.
     */
    private val detector: GestureDetector

    init {
        val view = LayoutInflater.from(context).inflate(DanmakuResources.layout.danmaku_editor_layout, this, true)

        editor = view.findViewById(DanmakuResources.id.editor_view)
        cancel = view.findViewById(DanmakuResources.id.btn_edit_cancel)
        sender = view.findViewById(DanmakuResources.id.btn_edit_send)
        guide = view.findViewById(DanmakuResources.id.guide_view)

        editor.setHint(DanmakuResources.string.danmaku_editor_hint_input)
        // Screen width less 50dp on each side.
        editor.maxWidth = ViewUtil.getScreenWidth() - context.dip(50) * 2

        setOnClickListener { editorListener?.onBlankClick(isInDragMode) }
        cancel.setOnClickListener { editorListener?.onCancelClick() }
        sender.setOnClickListener { editorListener?.onSendClick() }

        detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(event: MotionEvent): Boolean {
                editorListener?.onEditorDoubleClick(isInDragMode)
                return true
            }
        })
    }

    /**
     * Resizes and offsets this view itself. If its layout params are not MarginLayoutParams,
     * nothing changes.
     */
    fun setEditorViewLayout(marginTop: Int, height: Int) {
        val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            it.height = height
            it.topMargin = marginTop
            this.layoutParams = it
        }
    }

    fun changeEditorText(text: String) {
        val preText = editor.text.toStringExt()
        // Swaps the hint only when blankness flips: text turning blank shows the new-danmaku hint,
        // and text turning non-blank clears the hint. The send button is enabled only for
        // non-blank text.
        if (text.isBlank() && preText.isNotBlank()) {
            editor.setHint(DanmakuResources.string.danmaku_editor_hint_new)
        } else if (text.isNotBlank() && preText.isBlank()) {
            editor.setHint("")
        }
        editor.text = text

        sender.isEnabled = !text.isBlank()
    }

    fun setEditorTextColor(color: Int) {
        editor.setTextColor(color)
    }

    fun initEditorLocation(isLandScape: Boolean) {
        if (!isDragged) {
            // Centers horizontally. For example, a width of 1080 minus an editor of 400 gives
            // maxLeftMargin 680 and a left margin of 340. Top is 40dp in landscape, otherwise half
            // of maxTopMargin.
            val initTopMargin = if (isLandScape) context.dip(40) else maxTopMargin / 2
            editor.setVisibility(true)
            updateEditorLayout(initTopMargin, maxLeftMargin / 2)
            showDragGuide()
        }
    }

    fun setButtonVisibility(visible: Boolean) {
        cancel.setVisibility(visible)
        sender.setVisibility(visible)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Leaves 3dp under the editor. For example, a height of 600, an editor of 100 and 3dp of
        // 9px give 491.
        maxTopMargin = measuredHeight - editor.measuredHeight - context.dip(3)
        maxLeftMargin = measuredWidth - editor.measuredWidth
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Any touch that passes through here hides whichever guide is showing.
        guide.setVisibility(false)
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                LogUtil.info("DanmakuEditorView", "onInterceptTouchEvent: down x=${ev.x} y=${ev.y}")
                // Only a DOWN can start a drag. Returning true takes the gesture from the
                // children, so the later events arrive at onTouchEvent.
                if (isHitInEditorDragButton(ev)) {
                    isDragging = true
                    initEventX = ev.x
                    initEventY = ev.y

                    initViewLeft = (editor.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                    initViewTop = (editor.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                    true
                } else {
                    super.onInterceptTouchEvent(ev)
                }
            }
            else -> super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        var intercept = false
        if (isDragging) {
            detector.onTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isDragging) {
                    intercept = true
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    isDragging = false
                    showEditGuide()
                    // Only a real UP, not a CANCEL, refreshes the hint and reports onDragOnceEnd.
                    if (ev.action == MotionEvent.ACTION_UP) {
                        changeEditorHint()
                        editorListener?.onDragOnceEnd()
                    }
                    intercept = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    onActionMove(event = ev)
                    isDragged = true
                    intercept = true
                }
            }
        }
        // Events outside a drag fall through to the normal handling, which includes the
        // blank-click listener.
        return if (intercept) true else super.onTouchEvent(ev)
    }

    private fun changeEditorHint() {
        val text = editor.text
        if (text.isEmpty()) {
            editor.setHint(DanmakuResources.string.danmaku_editor_hint_new)
        }
    }

    private fun onActionMove(event: MotionEvent) {
        val distanceX = event.x - initEventX
        val distanceY = event.y - initEventY
        // Each margin is capped at its maximum and then raised to at least 0. For example, a start
        // top of 100 with dy -150 gives -50, which becomes 0. A negative maximum also ends at 0.
        updateEditorLayout((initViewTop + distanceY.toInt()).coerceAtMost(maxTopMargin).coerceAtLeast(0), (initViewLeft + distanceX.toInt()).coerceAtMost(maxLeftMargin).coerceAtLeast(0))
        // Only positive movement right or down enters drag mode. A drag purely up or left does
        // not.
        if (!isInDragMode && (distanceX > 0 || distanceY > 0)) {
            isInDragMode = true
            editorListener?.onEnterDragMode()
        }
    }

    private fun showEditGuide() {
        // The flag is set even when the text is blank, so in that case the edit guide is skipped
        // and never shown later.
        if (isEditGuideShowed.not()) {
            isEditGuideShowed = true
            val text = editor.text
            if (text.isNotBlank()) {
                guide.setImageResource(DanmakuResources.drawable.guide_danmaku_editor_edit)
                guide.setVisibility(true)
            }
        }
    }

    private fun showDragGuide() {
        if (!isDragGuideShowed) {
            isDragGuideShowed = true
            guide.setImageResource(DanmakuResources.drawable.guide_danmaku_editor_drag)
            guide.setVisibility(true)
        }
    }

    private fun updateEditorLayout(topMargin: Int, leftMargin: Int) {
        // A hard cast: the editor's params must be RelativeLayout.LayoutParams.
        val params = editor.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = topMargin
        params.leftMargin = leftMargin
        editor.layoutParams = params
    }

    // The drag area is the editor enlarged by its own height on every side
    private fun isHitInEditorDragButton(event: MotionEvent): Boolean {
        // Coordinates are in this view's space. For example, an editor spanning x 100..300 and y
        // 50..90 with height 40 gives a hit area of x 60..340 and y 10..130.
        val dragAreaOffset = editor.height
        val rect = Rect(editor.left - dragAreaOffset, editor.top - dragAreaOffset, editor.right + dragAreaOffset, editor.bottom + dragAreaOffset)
        return rect.contains(event.x.toInt(), event.y.toInt())
    }

    /**
     * Callbacks that carry a dragMode flag receive isInDragMode at the moment of the event.
     */
    interface DanmakuEditorListener {
        fun onBlankClick(dragMode: Boolean)

        fun onEnterDragMode()

        fun onDragOnceEnd()

        fun onEditorDoubleClick(dragMode: Boolean)

        fun onCancelClick()

        fun onSendClick()
    }

    companion object {
        private const val SP_FILE_NAME = "danmaku_config"
        private const val KEY_EDIT_GUIDE_SHOWED = "danmaku_edit_guide_shown"
    }
}
