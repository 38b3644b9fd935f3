/*
 * A bottom-anchored action sheet dialog that records a title, buttons or radio buttons and cancel
 * text, then builds their rows once and slides the sheet body up. Each entry's position in
 * mContents is its identity: it becomes the row view's id, the key into the icon, color and radio
 * maps, and the which value passed to OnButtonClickListener. Content must be added before the
 * first show(), because the rows are inflated on that call and later additions are not turned into
 * views. Plain buttons and radio buttons are exclusive modes. Taps on the root's first child or on
 * the cancel row go through the default dismiss listener, which checks that the activity is still
 * alive before dismissing.
 */
package com.tencent.dorlevel.widget.actionsheet

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Pair
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.hybrid.util.DpUtils
import com.tencent.hybrid.util.ImmersiveUtils
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.widget.BaseDialog
import kotlin.properties.Delegates

class ActionSheet : BaseDialog {
    /**
     * Set to the default dismiss listener at the end of the constructor and attached to the cancel
     * row in prepareContentViews.
     */
    private var onBottomCancelListener: android.view.View.OnClickListener
    private var mContext: Context
    private var mInflater: LayoutInflater
    /**
     * Root of dialog_action_sheet_base; its first child gets the dismiss listener, and mActionView
     * and mContentContainer are looked up inside it.
     */
    private var mRootView: ViewGroup?
    private var mActionView: RelativeLayout?
    private var mContentContainer: LinearLayout?
    private var mDismissFinish = true
    /**
     * Slide-in duration in milliseconds used by show().
     */
    private var mAnimationTime = 300
    private var animation: TranslateAnimation by Delegates.notNull()
    private var mCancelText: CharSequence? = null
    private var mMainTitle: CharSequence? = null
    private var mDismissListener: ActionSheet.OnDismissListener? = null
    private var mHasCustomeHeader = false
    /**
     * Stored from the constructor argument.
     */
    private var mIsMenuMode: Boolean
    private var mRadioGroupMode = false
    /**
     * Index in mContents of the checked radio row, or NO_ID when none is checked; the click
     * handler only moves the check mark once this holds an index.
     */
    private var mCurrentSelectedViewId = View.NO_ID
    /**
     * Becomes true after the first prepareContentViews, so any later show() reuses the rows
     * already built.
     */
    var mIsReady = false
    private val mDefaultDismissListener = object : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            // The dismiss is skipped for a finishing or destroyed activity, which is logged
            // instead; the dismiss listener below still runs either way.
            val activity = context.toActivity()
            if (activity != null) {
                if (!activity.isDestroyed && !activity.isFinishing) {
                    dismiss()
                } else {
                    LogUtil.instance.error(ActionSheet.TAG, "the activity is finishing or is destroyed on dismiss state")
                }
            }
            // Fires after the dismiss attempt on every tap that reaches this handler, even when no
            // activity could be resolved.
            if (mDismissListener != null) {
                mDismissListener!!.onDismiss()
            }
        }
    }

    /**
     * Bound to the main looper so the slide-in runnable posted by show() runs on the UI thread.
     */
    private var mHandler: Handler

    private var mResources: Resources

    /**
     * Ordered (text, style) entries; the list index is the button's index everywhere else in the
     * class.
     */
    private val mContents: ArrayList<Pair<CharSequence, Int>> by lazy { ArrayList<Pair<CharSequence, Int>>() }
    /**
     * Color strings for buttons of style CUSTOM_TEXT_COLOR_BTN, keyed by button index.
     */
    private val mTextColorMap: SparseArray<String> by lazy { SparseArray<String>() }

    /**
     * Keyed by button text, so prepareContentViews can give a row's text view the item's viewid.
     */
    private val mActionMenuMap: HashMap<CharSequence, ActionMenuItem> by lazy { HashMap<CharSequence, ActionMenuItem>() }

    /**
     * Radio indices that never take the check mark when tapped.
     */
    private val mUncheckeable: HashSet<Int> by lazy { HashSet<Int>() }

    /**
     * Radio row views keyed by index; filled only while building rows, so it is empty before the
     * first show().
     */
    private val mRadioButtonMap: SparseArray<android.view.View> by lazy { SparseArray<android.view.View>() }
    /**
     * Right-hand icons keyed by button index; an index with no entry hides the icon.
     */
    private val mIconsMap: SparseArray<Drawable> by lazy { SparseArray<Drawable>() }

    /**
     * for left icon
     */
    private val mIconsLeftMap: SparseArray<Drawable> by lazy { SparseArray<Drawable>() }
    /**
     * A zero (or absent) value for an index gives the left icon the default 28dp size and vertical
     * centering.
     */
    private val mIconsLayoutLeftMap: SparseIntArray by lazy { SparseIntArray() }
    private var mButtonsListener: ActionSheet.OnButtonClickListener? = null

    private val mBtnClickListener = object : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            // The row view's id is its index in mContents, set in prepareContentViews.
            val witch = v.id
            // Moving the check mark needs radio mode, a checkable row and an existing selection;
            // otherwise only the listener call below happens.
            if (mRadioGroupMode && !mUncheckeable.contains(witch) && mCurrentSelectedViewId != android.view.View.NO_ID) {
                if (witch != mCurrentSelectedViewId) {
                    val oldView = mRadioButtonMap.get(mCurrentSelectedViewId)
                    val oldCheckedIcon = oldView.findViewById<android.view.View>(R.id.action_sheet_checkedIcon)
                    oldCheckedIcon.visibility = android.view.View.GONE
                    val newView = mRadioButtonMap.get(witch)
                    val currentCheckedIcon = newView.findViewById<android.view.View>(R.id.action_sheet_checkedIcon)
                    currentCheckedIcon.visibility = android.view.View.VISIBLE
                    mCurrentSelectedViewId = witch
                }
            }
            if (mButtonsListener != null) {
                // Called for every row tap, including uncheckable radio rows and taps on the row
                // already selected.
                mButtonsListener!!.onClick(v, witch)
            }
        }
    }

    /**
     * Inflates the title row, one row per mContents entry and the cancel row into
     * mContentContainer, and runs only once per sheet.
     */
    private fun prepareContentViews() {
        if (!this.mIsReady) {
            // totalCount counts the header row (title or custom header) plus the buttons, and is
            // used only to pick each row's background.
            val buttonTotalCount = if (this.mMainTitle != null) 1 else 0
            var totalCount = if (this.mHasCustomeHeader) 1 else buttonTotalCount
            totalCount += (if (this.mContents!!.isNotEmpty()) this.mContents!!.size else 0)
            var btnView: android.view.View
            if (this.mMainTitle != null) {
                btnView = this.mInflater!!.inflate(R.layout.dialog_action_sheet_title, null as ViewGroup?)
                btnView.setBackgroundDrawable(this.mContext!!.resources.getDrawable(R.drawable.action_sheet_bottom_bg_normal))
                // An empty listener makes the title row clickable, so taps on it are consumed
                // instead of doing nothing else.
                btnView.setOnClickListener { }
                val titleTv = btnView.findViewById<TextView>(R.id.action_sheet_title)
                titleTv.visibility = android.view.View.VISIBLE
                titleTv.text = this.mMainTitle
                titleTv.contentDescription = this.mMainTitle
                // Inserted at position 0 so the title sits above any rows already in the
                // container.
                this.mContentContainer?.addView(btnView, 0)
            }

            if (this.mContents!!.isNotEmpty()) {
                var i = 0
                while (i < this.mContents!!.size) {
                    var text = this.mContents!![i]
                    btnView = this.mInflater!!.inflate(R.layout.dialog_action_sheet_common_button, null as ViewGroup?)
                    val button = btnView.findViewById<TextView>(R.id.action_sheet_button)
                    button.text = text.first
                    // Replacing the text view's id breaks updateButton's lookup by
                    // R.id.action_sheet_button, which then falls back to searching the menu item
                    // ids.
                    if (mActionMenuMap.size > 0) {
                        val menuItem = mActionMenuMap[text.first]
                        if (menuItem != null && menuItem.viewid != 0) {
                            button.id = menuItem.viewid
                        }
                    }

                    val btnCheckedIcon = btnView.findViewById<ImageView>(R.id.action_sheet_showIcon)
                    val params = btnCheckedIcon.layoutParams as? RelativeLayout.LayoutParams
                    if (params != null) {
                        params.rightMargin = DpUtils.dp2px(mContext, 15f)
                        btnCheckedIcon.layoutParams = params
                    }
                    if (mIconsMap.get(i) != null) {
                        btnCheckedIcon.visibility = android.view.View.VISIBLE
                        btnCheckedIcon.setImageDrawable(mIconsMap.get(i))
                    } else {
                        btnCheckedIcon.setImageDrawable(null)
                        btnCheckedIcon.visibility = android.view.View.GONE
                    }

                    /**
                     * for left icon
                     */
                    val btnCheckedIconLeft = btnView.findViewById<ImageView>(R.id.action_sheet_showIcon_Left)
                    val iconLeftParams = btnCheckedIconLeft.layoutParams as? RelativeLayout.LayoutParams
                    if (iconLeftParams != null) {
                        // SparseIntArray.get returns 0 for a missing index, so rows without an
                        // entry also get the default params.
                        if (mIconsLayoutLeftMap.get(i).toInt() == 0) {//default layout params
                            iconLeftParams.width = DpUtils.dp2px(mContext, 28f)
                            iconLeftParams.height = DpUtils.dp2px(mContext, 28f)
                            iconLeftParams.addRule(RelativeLayout.CENTER_VERTICAL)
                        }
                        iconLeftParams.rightMargin = DpUtils.dp2px(mContext, 5f)
                        btnCheckedIconLeft.layoutParams = iconLeftParams
                    }
                    if (mIconsLeftMap.get(i) != null) {
                        btnCheckedIconLeft.visibility = android.view.View.VISIBLE
                        btnCheckedIconLeft.setImageDrawable(mIconsLeftMap.get(i))
                    } else {
                        btnCheckedIconLeft.setImageDrawable(null)
                        btnCheckedIconLeft.visibility = android.view.View.GONE
                    }

                    val bgDrawable: Drawable
                    // Custom-colored rows keep the layout's text color when no color string is
                    // stored or ColorUtil.parseColor returns null.
                    if (text.second != null && text.second == CUSTOM_TEXT_COLOR_BTN) {
                        if (mTextColorMap.get(i) != null) {
                            val color = ColorUtil.parseColor(mTextColorMap.get(i))
                            if (color != null) {
                                button.setTextColor(color)
                            }
                        }
                    } else {
                        button.setTextColor(this.getActionButtonColorByType(text.second))
                    }
                    // With no header, a single button gets type 0 and the first of several gets
                    // type 3; otherwise the last row gets 0 and the rest 3. Example: three buttons
                    // without title give types 3, 3, 0; one button under a title has i == size - 1
                    // and totalCount 2, so it gets 0.
                    if (i == 0 && totalCount == this.mContents!!.size && totalCount == 1) {
                        bgDrawable = this.getSelectorByType(0)
                    } else if (i == 0 && totalCount == this.mContents!!.size && totalCount > 1) {
                        bgDrawable = this.getSelectorByType(3)
                    } else if (i == this.mContents!!.size - 1 && totalCount > 1) {
                        bgDrawable = this.getSelectorByType(0)
                    } else {
                        bgDrawable = this.getSelectorByType(3)
                    }

                    btnView.setBackgroundDrawable(bgDrawable)
                    // This id is the index reported as which and used by updateButton and the
                    // radio map.
                    btnView.id = i
                    btnView.setOnClickListener(this.mBtnClickListener)
                    this.mContentContainer?.addView(btnView)
                    if (this.mRadioGroupMode) {
                        this.mRadioButtonMap!!.append(i, btnView)
                        // Shows the check mark chosen by addRadioButton or setRadioButtonChecked
                        // before the rows existed.
                        if (i == this.mCurrentSelectedViewId) {
                            val checkedIcon = btnView.findViewById<android.view.View>(R.id.action_sheet_checkedIcon)
                            checkedIcon.visibility = android.view.View.VISIBLE
                        }
                    }
                    ++i
                }
            }

            if (this.mCancelText != null) {
                btnView = this.mInflater!!.inflate(R.layout.dialog_action_sheet_cancel_button, null as ViewGroup?)
                val btn = btnView.findViewById<Button>(R.id.action_sheet_btnCancel)
                // The cancel row uses the same dismiss path as the root's first child.
                btn.setOnClickListener(this.onBottomCancelListener)
                btn.text = this.mCancelText
                btn.contentDescription = this.mCancelText
                this.mContentContainer?.addView(btnView)
            }

            this.mIsReady = true
        }
    }

    constructor(context: Context) : this(context, false, false)

    /**
     * Builds the window and view tree up front; rows are not inflated here but on the first
     * show().
     */
    constructor(context: Context, isMenuMode: Boolean, isFullScreen: Boolean, statusBar: Boolean) : super(context, R.style.MenuDialogStyle) {
        window!!.setDimAmount(DIM_AMOUNT)
        this.mContext = context
        this.mIsMenuMode = isMenuMode
        this.mInflater = LayoutInflater.from(context)
        this.mResources = context.getResources()
        this.mHandler = Handler(Looper.getMainLooper())
        // The immersive flag is added only when the caller asks for the status bar handling and
        // ImmersiveUtils reports mode 1.
        if (statusBar && ImmersiveUtils.getImmersiveMode() == 1) {
            this.window!!.addFlags(IMMERSIVE_FLAG)
        }

        if (isFullScreen) {
            // The no-title feature is requested before setContentView below, as Android requires
            // window features to be requested before content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        this.mRootView = this.mInflater!!.inflate(R.layout.dialog_action_sheet_base, null) as? ViewGroup
        super.setContentView(this.mRootView)
        this.mActionView = mRootView?.findViewById<RelativeLayout>(R.id.action_sheet_actionView)
        this.mContentContainer = mRootView?.findViewById<LinearLayout>(R.id.action_sheet_contentView)

        // Taps on this first child run the default dismiss listener.
        this.mRootView?.getChildAt(0)?.setOnClickListener(this.mDefaultDismissListener)
        // Passing a null listener still marks the view clickable, so taps on the sheet body are
        // consumed there.
        this.mActionView?.setOnClickListener(null as android.view.View.OnClickListener?)
        this.onBottomCancelListener = this.mDefaultDismissListener
    }

    constructor(context: Context, isMenuMode: Boolean, isFullScreen: Boolean) : this(context, isMenuMode, isFullScreen, true)

    /**
     * Shows the dialog only for a live activity; a destroyed or finishing one is logged and
     * nothing is shown.
     */
    override fun show() {
        val activity = context.toActivity()
        if (activity != null) {
            if (!activity.isDestroyed && !activity.isFinishing) {
                mRootView?.visibility = android.view.View.VISIBLE
                // The dialog is shown before the rows are built, so prepareContentViews fills an
                // already attached container.
                super.show()
                prepareContentViews()
                // Posting, even with zero delay, lets layout run first, so mActionView.height is
                // measured when the animation starts.
                mHandler?.postDelayed(object : Runnable {
                    override fun run() {
                        // Slides from one full body height below its place up to offset 0; a
                        // missing action view gives a zero offset.
                        this@ActionSheet.animation = TranslateAnimation(0f, 0f, if (mActionView != null) mActionView!!.height.toFloat() else 0f, 0f)
                        this@ActionSheet.animation.isFillEnabled = true
                        this@ActionSheet.animation.startTime = 300L
                        this@ActionSheet.animation.duration = this@ActionSheet.mAnimationTime.toLong()
                        this@ActionSheet.mDismissFinish = true
                        this@ActionSheet.mActionView?.startAnimation(this@ActionSheet.animation)
                    }
                }, 0L)
            } else {
                LogUtil.instance.error(TAG, "the activity is finishing or is destroyed on show state")
            }
        }
    }

    fun setMainTitle(resid: Int) {
        val text = this.mResources!!.getText(resid)
        this.setMainTitle(text)
    }

    /**
     * Only recorded; it takes effect when the rows are built on the first show().
     */
    fun setMainTitle(text: CharSequence) {
        this.mMainTitle = text
    }

    fun addButton(text: CharSequence) {
        this.addButton(text, 0)
    }

    fun updateButton(index: Int, text: CharSequence) {
        this.updateButton(index, text, 0)
    }

    /**
     * Indices outside mContents are ignored; otherwise the row's text, color and stored pair are
     * replaced, and the style is not checked against CUSTOM_TEXT_COLOR_BTN.
     */
    fun updateButton(index: Int, text: CharSequence, btnStyleType: Int) {
        if (index >= 0 && index < mContents!!.size) {
            // Row views carry their index as id, so before the first show() nothing is found and
            // the call does nothing.
            val parentView: android.view.View? = mContentContainer?.findViewById(index)
            if (parentView != null) {
                val view = parentView.findViewById<TextView>(R.id.action_sheet_button)
                        ?: mActionMenuMap.values.filter { it.viewid != 0 }.mapNotNull { parentView.findViewById<TextView>(it.viewid) }.firstOrNull()
                if (view != null && TextView::class.java.isInstance(view)) {
                    val btn = view as TextView
                    btn.text = text
                    btn.setTextColor(this.getActionButtonColorByType(btnStyleType))
                    val pair = Pair(text, btnStyleType)
                    mContents!![index] = pair
                }
            }
        }

    }

    /**
     * An identical (text, style) pair is not added twice, since Pair compares both parts.
     */
    fun addButton(text: CharSequence, btnStyleType: Int) {
        val pair = Pair(text, btnStyleType)
        if (!this.mContents!!.contains(pair)) {
            this.mContents!!.add(pair)
        }
        // In radio mode the pair is added before the exception is thrown.
        if (mRadioGroupMode) {
            throw UnsupportedOperationException("ActionSheet is in radio group mode,shouldn't call addButton!")
        }
    }

    fun addButton(text: CharSequence, styleType: Int, color: String) {
        var styleType = styleType
        // An empty color turns the style into 0; for example ("Delete", 9, "") is stored as
        // ("Delete", 0) and shown in the default black.
        if (TextUtils.isEmpty(color)) {
            styleType = 0
        }
        val pair = Pair(text, styleType)
        if (!this.mContents!!.contains(pair)) {
            this.mContents!!.add(pair)
        }
        if (styleType == CUSTOM_TEXT_COLOR_BTN) {
            // The color is keyed to the last index, which is where a newly appended button lands.
            this.mTextColorMap.put(this.mContents!!.size - 1, color)
        }
        if (mRadioGroupMode) {
            throw UnsupportedOperationException("ActionSheet is in radio group mode,shouldn't call addButton!")
        }
    }

    fun addButton(actionMenu: ActionMenuItem?, styleType: Int) {
        if (actionMenu != null) {
            // A later item with the same content text replaces the earlier one in the map.
            mActionMenuMap.put(actionMenu.content, actionMenu)
            this.addButton(actionMenu.content, styleType)
        }
    }

    fun addCancelButton(resid: Int) {
        val text = this.mResources!!.getText(resid)
        this.addCancelButton(text)
    }

    fun addCancelButton(text: CharSequence) {
        this.mCancelText = text
    }

    /**
     * Type 0 (SELECTOR_TYPE_BG, equal to SELECTOR_TYPE_SINGLE) gives action_sheet_bg; 3 and every
     * other value give action_sheet_bottom.
     */
    fun getSelectorByType(selectorType: Int): Drawable {
        return if (selectorType == SELECTOR_TYPE_BG)
            this.mResources!!.getDrawable(R.drawable.action_sheet_bg)
        else
            if (selectorType == SELECTOR_TYPE_BOTTOM)
                this.mResources!!.getDrawable(R.drawable.action_sheet_bottom)
            else {
                this.mResources!!.getDrawable(R.drawable.action_sheet_bottom)
            }
    }

    /**
     * RED_STYLE_BTN (3) maps to red and REAL_BLUE_STYLE_BTN (8) to blue; every other value,
     * including 5, 6, 7 and unknown ones, maps to black.
     */
    private fun getActionButtonColorByType(type: Int): Int {
        return if (type == DEFAULT_STYLE_BTN)
            this.mResources!!.getColor(R.color.action_sheet_button_black)
        else
            if (type == RED_STYLE_BTN)
                this.mResources!!.getColor(R.color.action_sheet_button_red)
            else
                if (type == BLUE_STYLE_BTN)
                    this.mResources!!.getColor(R.color.action_sheet_button_black)
                else
                    if (type == BLUE_BOLD_STYLE_BTN)
                        this.mResources!!.getColor(R.color.action_sheet_button_black)
                    else
                        if (type == GRAY_STYLE_BTN)
                            this.mResources!!.getColor(R.color.action_sheet_button_black)
                        else
                            if (type == REAL_BLUE_STYLE_BTN)
                                this.mResources!!.getColor(R.color.action_sheet_button_blue)
                            else {
                                this.mResources!!.getColor(R.color.action_sheet_button_black)
                            }
    }

    fun addRadioButton(resid: Int, isChecked: Boolean) {
        this.addRadioButton(resid, DEFAULT_STYLE_BTN, isChecked)
    }

    fun addRadioButton(text: CharSequence, isChecked: Boolean) {
        this.addRadioButton(text, DEFAULT_STYLE_BTN, isChecked)
    }

    fun addRadioButton(resid: Int, btnStyleType: Int, isChecked: Boolean) {
        val text = this.mResources!!.getText(resid)
        this.addRadioButton(text, btnStyleType, isChecked)
    }

    fun addRadioButton(text: CharSequence, btnStyleType: Int, isChecked: Boolean) {
        this.addRadioButton(text, btnStyleType, isChecked, true)
    }

    /**
     * Accepted only when already in radio mode or before any entry exists; once plain buttons are
     * present the call logs a warning and adds nothing.
     */
    fun addRadioButton(text: CharSequence, btnStyleType: Int, isChecked: Boolean, checkable: Boolean) {
        if (this.mRadioGroupMode || this.mContents!!.size <= 0) {
            val pair = Pair(text, btnStyleType)
            if (!this.mContents!!.contains(pair)) {
                this.mContents!!.add(pair)
            }

            if (!checkable) {
                // An uncheckable row never becomes selected here, even with isChecked true.
                mUncheckeable.add(this.mContents!!.size - 1)
            } else if (isChecked) {
                // The last checked entry added wins; adding A and B both checked leaves index 1
                // selected.
                mCurrentSelectedViewId = this.mContents!!.size - 1
            }

            // From now on addButton throws, which keeps the two modes from mixing.
            this.mRadioGroupMode = true
        } else {
            LogUtil.instance.warn(ActionSheet.TAG, "ActionSheet is in normal button mode,shouldn't call addRadioButton!")
        }

    }

    /**
     * After the rows exist this moves the check mark at once; before that only the index is stored
     * and prepareContentViews shows it.
     */
    fun setRadioButtonChecked(index: Int) {
        if (index >= 0 && index < this.mContents!!.size) {
            mRadioButtonMap.get(mCurrentSelectedViewId)?.findViewById<android.view.View>(R.id.action_sheet_checkedIcon)?.visibility = android.view.View.GONE
            this.mCurrentSelectedViewId = index
            val parentView = mRadioButtonMap!!.get(mCurrentSelectedViewId)
            if (parentView != null) {
                val checkedIconView = parentView.findViewById<android.view.View>(R.id.action_sheet_checkedIcon)
                if (checkedIconView != null) {
                    checkedIconView.visibility = android.view.View.VISIBLE
                }
            }
        }

    }

    fun setOnButtonClickListener(lis: ActionSheet.OnButtonClickListener) {
        this.mButtonsListener = lis
    }

    /**
     * Replaces everything inside the sheet body with the given view; a null view leaves the body
     * unchanged.
     */
    fun setActionContentView(view: android.view.View?, params: LinearLayout.LayoutParams?) {
        if (view != null) {
            this.mActionView?.removeAllViews()
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the default fills the width and
            // wraps the height.
            val lp = params ?: LinearLayout.LayoutParams(-1, -2)
            this.mActionView?.addView(view, lp)
        }
    }

    fun setOnDismissListener(lis: ActionSheet.OnDismissListener) {
        this.mDismissListener = lis
    }

    /**
     * Drops the button and dismiss listeners, so a dismissed sheet holds no callbacks.
     */
    fun removeListener() {
        this.mButtonsListener = null
        this.mDismissListener = null
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    interface OnButtonClickListener {
        fun onClick(clickedView: android.view.View, which: Int)
    }

    companion object {
        val ICON_PREFIX = "icon"
        val TAG = "ActionSheet"
        /**
         * Button style values passed to addButton and addRadioButton and looked up in
         * getActionButtonColorByType.
         */
        const val DEFAULT_STYLE_BTN = 0
        val WHITE_STYLE_BTN = 1
        val GREEN_STYLE_BTN = 2
        val RED_STYLE_BTN = 3
        val BLUE_STYLE_BTN = 5
        val BLUE_BOLD_STYLE_BTN = 6
        val GRAY_STYLE_BTN = 7
        val REAL_BLUE_STYLE_BTN = 8
        val CUSTOM_TEXT_COLOR_BTN = 9
        /**
         * Background types for getSelectorByType; SELECTOR_TYPE_BG shares the value 0 with
         * SELECTOR_TYPE_SINGLE.
         */
        val SELECTOR_TYPE_SINGLE = 0
        val SELECTOR_TYPE_TOP = 1
        val SELECTOR_TYPE_MIDDLE = 2
        val SELECTOR_TYPE_BOTTOM = 3
        val SELECTOR_TYPE_BG = 0
        /**
         * Dim strength behind the dialog, applied in the constructor.
         */
        private const val DIM_AMOUNT = 0.5f
        private const val IMMERSIVE_FLAG = 67108864

        /**
         * Builds a plain sheet with menu mode and full screen off and the status-bar option on.
         */
        fun create(context: Context): ActionSheet {
            val sheet = ActionSheet(context)
            // On API level 23 the sheet keeps the window's default animations; every other level
            // gets ActionSheetAnimation.
            if (Build.VERSION.SDK_INT != 23) {
                sheet.window!!.setWindowAnimations(R.style.ActionSheetAnimation)
            }

            return sheet
        }

        /**
         * The given view fills the whole sheet body, since both LayoutParams dimensions are -1
         * (MATCH_PARENT); a null view leaves the default body.
         */
        fun createDialog(context: Context, view: android.view.View?): ActionSheet {
            val sheet = create(context)
            sheet.setActionContentView(view, LinearLayout.LayoutParams(-1, -1))
            return sheet
        }
    }
}
