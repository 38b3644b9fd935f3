/*
 * Hosts a text input row and an emoji area that takes the place of the soft keyboard, inflating a
 * portrait or landscape layout chosen through attributes. onMeasure compares the window's visible
 * bottom with the first one it saw to decide whether the keyboard is up and to record its height.
 * onImStateChanged then swaps the switch-button icon, shows or hides the emoji area and calls
 * resizeLayouts, so the emoji area takes the last measured keyboard height. The handler
 * mHandleEdtMsg appends String messages at the cursor and is handed to EmoticonPanelBinder
 * together with the tab list and the pager. While attached, an RxBus subscription turns panel
 * events into reports and red-dot updates, and it is cleared on detach.
 */
package com.tencent.dorlevel.widget.emoticonpanel

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.immersion.isImmersiveSupport
import com.immersion.navigationBarHeight
import com.tencent.dorlevel.R
import com.tencent.dorlevel.comment.EmotionPanelEvent
import com.tencent.dorlevel.comment.Utility
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.EmojiReddotUtils
import com.tencent.dorlevel.utils.view.isVisible
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.widget.EditTextCursorWatcher
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonTabData
import com.tencent.dorlevel.widget.emoticonpanel.text.toEditable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.properties.Delegates

class EmoticonPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private var mEmoPanelEdtTxt: EditTextCursorWatcher? = null // 编辑框
    /**
     * When nonzero, resizeLayouts makes the whole panel exactly this tall and shrinks the edit row
     * to fit. It is read only on the next resize.
     */
    private var fixedHeight: Int = 0
    private var mEmoPanelSwitchPanelBtn: ImageView? = null // 切换做表情和切换回键盘的按钮
    private var mEmoPanelSmileReddot: ImageView? = null // 切换做表情和切换回键盘的按钮上的RedDot
    private var mEmoPanelViewPager: ViewPager? = null
    private var mEmoPanelTabRVIcon: RecyclerView? = null // viewPager的Tab
    private var mEmoPanelLeftWordTip: TextView? = null // 输入，剩余可输入的字符数
    private var mEmoPanelBottomBtnSend: TextView? = null // 发送按钮
    private var mEmoPanelOuterView: View? = null // 根布局元素
    private var mEmoPanelBottomDelBtn: ImageButton? = null // 删除按钮
    private var mEmoPanelEdtLayout: View? = null // 编辑框布局，除了其他与之相关的所有View，包括Emi panel和IM
    private var mEmoPanelWholeWrapper: View? = null // 编辑框和IM布局会放在这里，没有Emi panel
    private var mEmoPanelVBottomLayout: View? = null // VP的地步布局，放了表情面板，包括emi viewpager，emi viewpaager tab
    private var mEmoPanelEdtBottomLayout: RelativeLayout? = null // 下半部分布局
    private var isImmShowing: Boolean = false // 表情小红点是否可显示
    private var isDanmakuStyle: Boolean = false
    private var imHeight: Int = 0 // PopWindow的高度，即是IM的高度
    var mOnSendBtnClick: OnSendBtnClick? = null

    /**
     * Setting true hides the emoji area and the switch button at once. Setting false shows nothing
     * here: the emoji area returns only when onImStateChanged(false) next runs, and this class
     * never makes the switch button visible again.
     */
    var disableEmoticon: Boolean = false
        set(value) {
            field = value
            if (value) {
                mEmoPanelVBottomLayout?.visibility = View.GONE
                mEmoPanelSwitchPanelBtn?.visibility = View.GONE
            }
        }

    /**
     * Assigned in configViews during init. Reading it before that throws IllegalStateException
     * from Delegates.notNull.
     */
    private var mHandleEdtMsg: Handler by Delegates.notNull()

    private val edtLayoutTopMargin = resources.getDimensionPixelSize(R.dimen.emo_panel_edt_layout_top_margin)
    private val edtLayoutBottomMargin = resources.getDimensionPixelSize(R.dimen.emo_panel_edt_layout_bottom_margin)
    /**
     * Added to the edit row height in resizeLayouts, so the margins count toward the total panel
     * height.
     */
    private val edtLayoutMargin = edtLayoutTopMargin + edtLayoutBottomMargin
    private var edtHeightInit = resources.getDimensionPixelSize(R.dimen.emo_panel_edt_min_height)
    private val edtHeightPerLine = resources.getDimensionPixelSize(R.dimen.emo_panel_edt_add_height)

    private val mCompositeDisposable = CompositeDisposable()

    private var mShowSmileReddot = true
    private var layoutIdPortrait = R.layout.emo_panel_layout
    private var layoutIdLandscape = R.layout.emo_panel_layout_landscape
    private var smileDrawableId = R.drawable.emo_panel_edt_layout_btn_smile_selector
    private var smileDrawableSelectedId = R.drawable.emo_panel_edt_layout_btn_keyboard_selector

    /**
     * Height given to the edit row in resizeLayouts. initViews replaces this start value according
     * to orientation and style, and a nonzero fixedHeight overwrites it on every resize.
     */
    private var emoPanelBottomHeight = edtHeightInit

    /**
     * Property initializers and this block run in source order. The fields declared below it
     * (mFixHeight, windowVisibleRect, bottomBeforeImPop, immDeltaHeight) are still unset while it
     * runs, so initViews and configViews must not read them.
     */
    init {
        initAttrs(attrs)
        initViews()
        configViews()
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // Each attribute falls back to the value its field already holds, so a missing attribute
        // keeps the default layout, style or drawable. The typed array is recycled right after
        // reading.
        context.obtainStyledAttributes(attrs, R.styleable.EmoticonPanelView).apply {
            layoutIdPortrait = getResourceId(R.styleable.EmoticonPanelView_ep_portraitLayout, layoutIdPortrait)
            layoutIdLandscape = getResourceId(R.styleable.EmoticonPanelView_ep_landscapeLayout, layoutIdLandscape)
            isDanmakuStyle = getBoolean(R.styleable.EmoticonPanelView_ep_danmakuStyle, false)
            smileDrawableId = getResourceId(R.styleable.EmoticonPanelView_ep_smile_drawable, smileDrawableId)
            smileDrawableSelectedId = getResourceId(R.styleable.EmoticonPanelView_ep_smile_drawable_selected, smileDrawableSelectedId)
        }.recycle()
    }

    /**
     * Subtracted from imHeight in resizeLayouts to get the view pager height.
     */
    private val mFixHeight = resources.getDimensionPixelSize(R.dimen.emo_panel_bottom_layout_height) // edt, icon tab, view pager, 三者之间的margin之和
    private var windowVisibleRect = Rect()
    /**
     * -1 means no baseline yet. The first nonzero visible-frame bottom seen in onMeasure becomes
     * the baseline, and it is never updated afterward.
     */
    private var bottomBeforeImPop = -1
    /**
     * Threshold in pixels: a shift of the visible bottom larger than 150dp counts as the keyboard
     * being shown, and any smaller shift counts as hidden.
     */
    private val immDeltaHeight = ConvertUtil.dp2px(150f)

    private fun initViews() {
        // The orientation is read once at construction, and the layout is not inflated again when
        // the configuration changes later.
        mEmoPanelOuterView = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                LayoutInflater.from(context).inflate(layoutIdPortrait, this, true)
            }
            else -> {
                LayoutInflater.from(context).inflate(layoutIdLandscape, this, true)
            }
        }
        mEmoPanelEdtTxt = findViewById(R.id.emo_panel_edt_layout_edt_txt)
        mEmoPanelSwitchPanelBtn = findViewById(R.id.emo_panel_edt_layout_btn)
        mEmoPanelSmileReddot = findViewById(R.id.emo_panel_edt_smile_redot)
        mEmoPanelLeftWordTip = findViewById(R.id.left_word_count_tip)
        mEmoPanelViewPager = findViewById(R.id.emo_panel_view_pager)
        mEmoPanelTabRVIcon = findViewById(R.id.emo_panel_bottom_layout_icon_list)
        mEmoPanelBottomBtnSend = findViewById(R.id.emo_panel_edt_layout_btn_send)
        mEmoPanelEdtLayout = findViewById(R.id.emo_panel_edt_layout)
        mEmoPanelWholeWrapper = findViewById(R.id.emo_panel_whole_wrapper_layout)
        mEmoPanelVBottomLayout = findViewById(R.id.emo_panel_vp_btm_wrapper_layout)
        mEmoPanelBottomDelBtn = findViewById(R.id.emo_panel_del_btn)
        mEmoPanelEdtBottomLayout = findViewById(R.id.emo_panel_edt_bottom_layout)
        setEmoPanelSwitchPanelBtnImageResource(smileDrawableId)

        // Portrait without the danmaku style uses the minimum edit height. Landscape, or the
        // danmaku style in either orientation, uses the landscape height.
        emoPanelBottomHeight = when {
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT && !isDanmakuStyle -> resources.getDimensionPixelSize(R.dimen.emo_panel_edt_min_height)
            else -> resources.getDimensionPixelSize(R.dimen.emo_panel_edt_height_landscape)
        }


        // The bottom layout is shifted right by the navigation bar height only for an Activity
        // context that supports immersion and is in landscape. Any other context skips this step.
        val activity = context as? Activity
        if (activity != null) {
            if (activity.isImmersiveSupport()) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    val navigationBarHeight = activity.navigationBarHeight

                    (mEmoPanelEdtBottomLayout?.layoutParams as? LayoutParams)?.apply {
                        leftMargin = navigationBarHeight
                        mEmoPanelEdtBottomLayout?.layoutParams = this
                    }
                }
            }
        }
    }

    private fun configViews() {
        // Bound to the looper of the thread that builds the view. Only messages with what 0 and a
        // String obj do anything: the text is inserted at the cursor.
        mHandleEdtMsg = object : Handler(Looper.myLooper()) {
            override fun handleMessage(msg: Message?) {
                when (msg?.what) {
                    0 -> {
                        (msg.obj as? String)?.let { mEmoPanelEdtTxt?.appendTextWithCursor(it.toEditable()) }
                    }
                }
            }
        }
        // The !! operators throw if the inflated layout lacks the icon list or the view pager id.
        EmoticonPanelBinder.bindViews(context, mHandleEdtMsg, mEmoPanelTabRVIcon!!, mEmoPanelViewPager!!)

        // While the emoji area is hidden, a tap hides the keyboard. The next onMeasure then finds
        // the visible bottom back near the baseline and calls onImStateChanged(false), which shows
        // the emoji area. While the emoji area is visible, a tap requests the keyboard instead.
        mEmoPanelSwitchPanelBtn?.setOnClickListener {
            (ContextUtil.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.apply {
                if (mEmoPanelVBottomLayout?.isVisible() == false) {
                    this.hideSoftInputFromWindow(windowToken, 0)
                    // 关掉软键盘事件
                    RxBus.instance.post(EmotionPanelEvent(301))
                    // The red-dot flags are cleared the first time the user switches to emoji
                    // while the dot is allowed. Event 401 is then posted so that subscribers
                    // refresh.
                    if (EmojiReddotUtils.canShowEmojiPanelSmileReddot) {
                        EmojiReddotUtils.canShowBoodoEmojiReddot = false
                        EmojiReddotUtils.canShowEmojiPanelSmileReddot = false
                        RxBus.instance.post(EmotionPanelEvent(401)) // 表情小红点关闭事件
                    }
                } else this.showSoftInput(mEmoPanelEdtTxt, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // The callback receives the text as it is at click time. The edit box is not cleared here.
        mEmoPanelBottomBtnSend?.setOnClickListener { mOnSendBtnClick?.onSendBtnClick(mEmoPanelEdtTxt?.text.toStringExt()) }
        mEmoPanelEdtTxt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank text such as "   " disables send, and any non-blank character enables it.
                mEmoPanelBottomBtnSend?.isEnabled = when {
                    s.isNullOrBlank() -> false
                    else -> true
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mEmoPanelBottomDelBtn?.setOnClickListener {
            // Sends a synthetic DEL key-down to the edit box, so deletion follows the edit box's
            // own key handling.
            mEmoPanelEdtTxt?.onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }
    }

    /**
     * Example: the first nonzero bottom is 2000, and the keyboard later brings it to 1200. The 800
     * px difference exceeds immDeltaHeight, so imHeight becomes 800 and the keyboard-up path runs.
     * A later bottom of 2000 is within the threshold, so the hidden path runs and imHeight stays
     * 800.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        getWindowVisibleDisplayFrame(windowVisibleRect)
        // 总高度 - 可见高度 => IM的高度（包括bottom nav bar）
        val bottomAlongWithImPop = windowVisibleRect.bottom
        LogUtil.instance.debug("emoPanel_View", "onMeasure bottomAlongWithImPop: ${bottomAlongWithImPop}")
        if (bottomAlongWithImPop != 0) {
            if (-1 == bottomBeforeImPop) {
                bottomBeforeImPop = bottomAlongWithImPop
                LogUtil.instance.debug("emoPanel_View", "onMeasure bottomBeforeImPop: ${bottomBeforeImPop}")
            }
            // Runs on every measure, so onImStateChanged and resizeLayouts are reapplied each
            // time, not only when the state flips.
            if (Math.abs(bottomAlongWithImPop - bottomBeforeImPop) > immDeltaHeight) { // IM出现导致的高度变化
                imHeight = bottomBeforeImPop - bottomAlongWithImPop
                onImStateChanged(true)
            } else {
                // Any measure within the threshold counts as keyboard hidden, including the first
                // one. imHeight keeps its last value.
                onImStateChanged(false) //IM被隐藏
            }
            LogUtil.instance.debug("emoPanel_View", "onMeasure imHeight: ${imHeight}")
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribed on each attach and cleared on detach, so the view receives events only while
        // attached. Results are observed on the main thread before touching views.
        mCompositeDisposable.add(RxBus.instance.toFlowable(EmotionPanelEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { e ->
                    when (e.type) {
                        // Event types 100 to 102 are only reported, using the type mapped by
                        // EmotionPanelEvent and the current page id.
                        100, 101, 102 -> {
                            ReportManager.reportBizData(page_id = currentPageId, ex_oper = EmotionPanelEvent.getReportEmotionType(e.type))
                        }
                        // Event types 200 to 202 also carry the event text as ext1, and an empty
                        // string is used when the text is null.
                        200, 201, 202 -> {
                            val skinItem = e.text
                            ReportManager.reportBizData(page_id = currentPageId, ext1 = skinItem ?: "", ex_oper = EmotionPanelEvent.getReportEmotionType(e.type))
                        }
                        301 -> { // 关闭软键盘
                            ReportManager.reportBizData(page_id = currentPageId)
                        }
                        400 -> { // 显示表情小红点
                            // For event 400 the type check is true, so the dot is allowed only if
                            // EmojiReddotUtils still permits it.
                            isImmShowing = (e.type == 400) && EmojiReddotUtils.canShowEmojiPanelSmileReddot
                            refreshPanelSmileReddot()
                        }
                        401 -> { // 关闭表情小红点
                            // For event 401 the type check is false, so isImmShowing always
                            // becomes false and the dot is hidden.
                            isImmShowing = (e.type == 400) && EmojiReddotUtils.canShowEmojiPanelSmileReddot
                            refreshPanelSmileReddot()
                        }
                        else -> {

                        }
                    }
                })

        /**
         * 表情小红点是否显示
         */
        if (EmojiReddotUtils.canShowBoodoEmojiReddot && EmojiReddotUtils.canShowEmojiPanelSmileReddot) {
            // 通知表情库显示小红
            RxBus.instance.post(EmotionPanelEvent(400))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() disposes the current subscriptions but leaves the container usable, so the next
        // attach can add a new subscription.
        mCompositeDisposable.clear()
    }

    /**
     * Keyboard up shows the smile icon and hides the emoji area. Keyboard down shows the keyboard
     * icon and the emoji area. Both paths then resize.
     */
    private fun onImStateChanged(imShow: Boolean) {
        when (imShow) {
            true -> {
                setEmoPanelSwitchPanelBtnImageResource(smileDrawableId)
                mEmoPanelVBottomLayout?.visibility = View.GONE
            }
            else -> {
                setEmoPanelSwitchPanelBtnImageResource(smileDrawableSelectedId)
                // Covers the case where no keyboard has been measured yet. With imHeight at 0, or
                // anything under 150dp, the emoji area gets the default panel height instead.
                if (imHeight < Utility.dpToPx(150f)) {
                    imHeight = resources.getDimensionPixelSize(R.dimen.emo_panel_default_height)
                }
                // Stays hidden when disableEmoticon is true.
                mEmoPanelVBottomLayout?.setVisibility(!disableEmoticon)
            }
        }

        resizeLayouts(imShow)

        // The button height changes with the state only outside the danmaku style.
        if (!isDanmakuStyle) {
            mEmoPanelSwitchPanelBtn?.let {
                it.layoutParams.apply {
                    height = when (imShow) {
                        true -> resources.getDimension(R.dimen.emo_panel_edt_layout_btn_height).toInt()
                        else -> resources.getDimension(R.dimen.emo_panel_edt_layout_btn_height_keyboard).toInt()
                    }
                    it.layoutParams = this
                }
            }
        }
    }

    private fun setEmoPanelSwitchPanelBtnImageResource(res: Int) {
        // The red dot belongs to the smile icon. It is therefore allowed only while
        // smileDrawableId is shown, which is the keyboard-up state.
        mShowSmileReddot = res == smileDrawableId
        mEmoPanelSwitchPanelBtn?.setImageResource(res)
        refreshPanelSmileReddot()
    }

    /**
     * Shows the dot only when the smile icon is shown, the red-dot event allowed it and emoji are
     * not disabled.
     */
    private fun refreshPanelSmileReddot() {
        // 切换就得改变小红点的可见性
        mEmoPanelSmileReddot?.setVisibility(mShowSmileReddot && isImmShowing && !disableEmoticon)
    }

    /**
     * Example without fixedHeight: an edit row of 48, margins of 16 and imHeight 800 give a total
     * of 864. With fixedHeight 1000, the edit row becomes 1000 - 800 - 16 = 184 and the total is
     * 1000. A fixedHeight smaller than imHeight plus the margins makes the edit row negative.
     */
    private fun resizeLayouts(isImmShowing: Boolean) {
        val finalMeasuredHeight = when {
            fixedHeight != 0 -> {
                emoPanelBottomHeight = fixedHeight - imHeight - edtLayoutMargin
                fixedHeight
            }
            else -> emoPanelBottomHeight + edtLayoutMargin + imHeight
        }

        // The first and last branches give the same value. Only with the keyboard hidden and emoji
        // disabled does the panel drop the imHeight space, so it shrinks to the edit row plus
        // margins.
        val minHeight = when {
            isImmShowing -> finalMeasuredHeight
            disableEmoticon -> emoPanelBottomHeight + edtLayoutMargin
            else -> finalMeasuredHeight
        }

        mEmoPanelEdtLayout?.layoutParams = mEmoPanelEdtLayout?.layoutParams?.apply {
            height = emoPanelBottomHeight
        }

        mEmoPanelVBottomLayout?.layoutParams = mEmoPanelVBottomLayout?.layoutParams?.apply {
            height = imHeight
        }

        // The pager gets the emoji area height minus the fixed tab and margin space. For example,
        // 800 - mFixHeight.
        mEmoPanelViewPager?.layoutParams = mEmoPanelViewPager?.layoutParams?.apply {
            height = imHeight - mFixHeight
        }

        mEmoPanelWholeWrapper?.layoutParams = mEmoPanelWholeWrapper?.layoutParams?.apply {
            height = minHeight
        }

        // The wrapper and the outer view get the same height, so the whole panel grows and shrinks
        // with the keyboard or the emoji area.
        mEmoPanelOuterView?.layoutParams = mEmoPanelOuterView?.layoutParams?.apply {
            height = minHeight
        }
    }


    // 对外提供接口
    fun setSendBtnText(strId: Int) {
        mEmoPanelBottomBtnSend?.setText(strId)
    }

    fun setEdtText(text: String) {
        mEmoPanelEdtTxt?.setText(text)
    }

    /**
     * Reads the current edit box text. setEdtText and clearEdtText replace it without going
     * through the send callback.
     */
    fun getEdtText() = mEmoPanelEdtTxt?.text.toStringExt()

    fun clearEdtText() {
        mEmoPanelEdtTxt?.setText("".toEditable())
    }

    fun setHint(hint: String) {
        mEmoPanelEdtTxt?.hint = hint
    }

    fun showLeftWordTip(b: Boolean) {
        mEmoPanelLeftWordTip?.setVisibility(b)
    }

    fun setLeftWordTip(tip: String) {
        mEmoPanelLeftWordTip?.text = tip
    }

    /**
     * Sent as page_id with every report made by the event subscription. Reports sent before it is
     * set carry its initial value.
     */
    var currentPageId = ""

    fun addTextWatcher(tw: TextWatcher) {
        mEmoPanelEdtTxt?.addTextChangedListener(tw)
    }

    fun setEditorImeOptions(options: Int, listener: TextView.OnEditorActionListener?) {
        mEmoPanelEdtTxt?.imeOptions = options
        mEmoPanelEdtTxt?.setOnEditorActionListener(listener)
    }

    fun setEditorTextColor(color: Int) {
        mEmoPanelEdtTxt?.setTextColor(color)
    }

    /**
     * Only stored. The height takes effect the next time onMeasure triggers resizeLayouts.
     */
    fun setFixedHeight(height: Int) {
        this.fixedHeight = height
    }

    interface OnTabClickListener {
        fun onTabClick(view: View, tabItem: EmoticonTabData)
    }

    /**
     * Implemented by the host to receive the edit box text when the send button is tapped.
     */
    interface OnSendBtnClick {
        fun onSendBtnClick(text: String)
    }

    companion object
}
