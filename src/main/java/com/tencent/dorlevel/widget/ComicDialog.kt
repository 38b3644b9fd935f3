/*
 * A dialog built on BaseDialog that, once a layout is set, binds a title, a message, two buttons
 * and a body container by id and fills them through chained setters. setContentView must run
 * before any setter, because initView binds the views there; until then every view field is null
 * and the setters do nothing through their safe calls. Button clicks pass the dialog and
 * WHICH_NEGATIVE or WHICH_POSITIVE to a DialogInterface listener, then dismiss unless asked to
 * keep the dialog. Outside touches and back presses notify optional listeners before the default
 * handling, and the page id and exposure param are returned through the getPageId and getPvParam
 * overrides.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ContextUtil

open class ComicDialog : BaseDialog {

    companion object {
        /**
         * Passed as the which argument to listeners, so listeners must compare against these
         * values and not against DialogInterface.BUTTON_NEGATIVE or BUTTON_POSITIVE.
         */
        const val WHICH_NEGATIVE = 0
        const val WHICH_POSITIVE = 1
    }

    /**
     * All view fields stay null until initView runs and stay null for any id the layout lacks.
     */
    private var title: TextView? = null
    private var text: TextView? = null
    private var lBtn: TextView? = null
    private var rBtn: TextView? = null
    private var customContentContainer: LinearLayout? = null
    /** build多个时，更改动画需要自己置为false,然后在setcanventview之前 window.setWindowAnimations(R.style.**AnimationDialog)*/
    var isNeedWindowAnimation = true

    /*** 此处理为 Activity 使用时的场景。外部需要自行设置 Dialog  需要显示的Activity*/
    var reportPageId = ""

    /**
     * Returned as-is by getPvParam, so null is passed on as null.
     */
    var reportPvExposureParam: PvExposureParam? = null

    // 点击监听，dialog消失前触发，部分情况需要操作数据，在这里执行
    var onTouchOutSideListener: View.OnClickListener? = null

    /**
     * Called with a null view, before the default back handling.
     */
    var onBackPressedListener: View.OnClickListener? = null

    constructor(context: Context) : this(context, 0)

    constructor(context: Context, theme: Int) : super(context, theme)

    /**
     * super must run first so the views exist when initView looks them up; the animation is
     * applied only while isNeedWindowAnimation is true.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        if (isNeedWindowAnimation) {
            window?.setWindowAnimations(R.style.CustomAnimationDialog)
        }
        window?.setDimAmount(0.5f)
        initView()
    }

    /**
     * Open so a subclass using a layout with other ids can bind its own views; it runs inside
     * every setContentView call.
     */
    open fun initView() {
        title = findViewById(R.id.dialogTitle)
        text = findViewById(R.id.dialogText)
        lBtn = findViewById(R.id.dialogLeftBtn)
        rBtn = findViewById(R.id.dialogRightBtn)
        customContentContainer = findViewById(R.id.bodyLayout)
    }

    /**
     * Routes through the String overload so a resource title gets the same empty check.
     */
    override fun setTitle(titleRes: Int) {
        setTitle(context.getString(titleRes))
    }

    fun setTitle(titleStr: String?) {
        if (!TextUtils.isEmpty(titleStr)) {
            title?.text = titleStr
            title?.visibility = View.VISIBLE
        } else {
            // An empty title is collapsed by setting its height to 0 instead of changing its
            // visibility.
            title?.layoutParams?.height = 0
        }
    }

    fun setTitleSizeAndColor(textSize: Float, textColor: Int) {
        // textSize is read in pixels, not scaled sp.
        title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        title?.setTextColor(textColor)
    }

    fun setMessage(charSeq: CharSequence): ComicDialog {
        if (!TextUtils.isEmpty(charSeq)) {
            text?.text = charSeq
            // The message doubles as the content description for accessibility services.
            text?.contentDescription = charSeq
            text?.visibility = View.VISIBLE
        } else {
            text?.visibility = View.GONE
        }
        return this
    }

    fun setNegativeButton(textRes: Int?, listener: DialogInterface.OnClickListener?,
                          keepDialogAfterClick: Boolean = false, textColor: Int? = null): ComicDialog {
        // A null listener hides the left button whatever textRes is; a null textRes with a
        // listener shows the button with an empty label.
        if (listener == null) {
            lBtn?.visibility = View.GONE
        } else {
            if (null != textColor) {
                lBtn?.setTextColor(textColor)
            }
            if (textRes == null) {
                lBtn?.text = ""
            } else {
                lBtn?.setText(textRes)
            }
            lBtn?.visibility = View.VISIBLE
            lBtn?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener.onClick(this@ComicDialog, WHICH_NEGATIVE)
                    // The empty branch keeps the dialog open; otherwise it dismisses only if still
                    // showing, for example when the listener has not already dismissed it.
                    if (keepDialogAfterClick) {
                    } else if (isShowing) {
                        dismiss()
                    }
                }
            })
        }
        return this
    }

    fun setPositiveButton(textRes: Int, listener: DialogInterface.OnClickListener?,
                          keepDialogAfterClick: Boolean = false, textColor: Int? = null): ComicDialog {
        if (listener == null) {
            rBtn?.visibility = View.GONE
        } else {
            if (null != textColor) {
                rBtn?.setTextColor(textColor)
            }
            rBtn?.setText(textRes)
            rBtn?.visibility = View.VISIBLE
            rBtn?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener.onClick(this@ComicDialog, WHICH_POSITIVE)
                    if (keepDialogAfterClick) {
                    } else if (isShowing) {
                        dismiss()
                    }
                }
            })
        }
        return this
    }

    /**
     * Visibility here depends on the text, not the listener: a null listener still shows the
     * button, and a click then only dismisses. Empty text also replaces the right button's layout
     * params with a Dimen.dip140 by Dimen.dip35 size.
     */
    fun setNegativeButton(buttonText: String?, listener: DialogInterface.OnClickListener?,
                          keepDialogAfterClick: Boolean = false): ComicDialog {
        if (TextUtils.isEmpty(buttonText)) {
            lBtn?.visibility = View.GONE
            rBtn?.layoutParams = LinearLayout.LayoutParams(Dimen.dip140, Dimen.dip35)
        } else {
            lBtn?.text = buttonText
            lBtn?.visibility = View.VISIBLE
            lBtn?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener?.onClick(this@ComicDialog, WHICH_NEGATIVE)
                    if (keepDialogAfterClick) {
                    } else if (isShowing) {
                        dismiss()
                    }
                }
            })
        }
        return this
    }

    /**
     * Unlike the negative String overload, empty text here leaves the left button's size
     * untouched.
     */
    fun setPositiveButton(buttonText: String?, listener: DialogInterface.OnClickListener?,
                          keepDialogAfterClick: Boolean = false): ComicDialog {
        if (TextUtils.isEmpty(buttonText)) {
            rBtn?.visibility = View.GONE
        } else {
            rBtn?.text = buttonText
            rBtn?.visibility = View.VISIBLE
            rBtn?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener?.onClick(this@ComicDialog, WHICH_POSITIVE)
                    if (keepDialogAfterClick) {
                    } else if (isShowing) {
                        dismiss()
                    }
                }
            })
        }
        return this
    }

    /**
     * Each call appends another view to the body container. Inflating with a null parent means the
     * custom layout's root params are not applied, so addView gives it default LinearLayout
     * params.
     */
    fun setCustomContentView(context: Context, customLayoutResID: Int) {
        val layoutInflater = ContextUtil.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        layoutInflater?.let {
            val bodyLayout = it.inflate(customLayoutResID, null, false)
            bodyLayout?.let {
                customContentContainer?.addView(bodyLayout)
            }
        }
    }

    fun hideNegativeButton() {
        lBtn?.visibility = View.GONE
    }

    /**
     * Checked for every event that reaches this method, not only ACTION_DOWN. The listener
     * receives the decor view before the default handling runs.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val context = context
        if (isOutOfBounds(context, event)) {
            onTouchOutSideListener?.onClick(window?.decorView)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Check if given MotionEvent occurred outside the window's decor view, allowing the touch slop.
     */
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        // Example: with a decor width of 600 and a slop of 16, x = 620 counts as outside and x =
        // 610 does not.
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window?.decorView

        // With no decor view, the touch is never treated as outside.
        return decorView != null &&
                (x < -slop ||
                        y < -slop ||
                        x > decorView.width + slop ||
                        y > decorView.height + slop)
    }

    override fun onBackPressed() {
        // The listener runs while the dialog is still showing, before super applies the default
        // back handling.
        onBackPressedListener?.onClick(null)
        super.onBackPressed()
    }

    override fun getPageId(): String {
        return reportPageId
    }

    override fun getPvParam(): PvExposureParam? {
        return reportPvExposureParam
    }
}
