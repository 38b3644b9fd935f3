/*
 * Lays an emoticon grid into the space the soft keyboard fills below a chat input, and switches
 * between the two. Each measure pass compares the window's visible bottom with the first nonzero
 * bottom it recorded. A difference is taken as the keyboard height, and onImStateChanged resizes
 * the nested wrappers through updatePanelHeight and tells callback. Picks posted by
 * EmoticonPanelBinder arrive as Handler messages and go to callback as editable text. The show,
 * hide and switch methods use the bottom wrapper's visibility as the record of whether the grid or
 * the keyboard is showing.
 */
package com.tencent.dorlevel.im.chat.view.emoticon

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tencent.dorlevel.R
import com.tencent.dorlevel.comment.EmotionPanelEvent
import com.tencent.dorlevel.comment.Utility
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.EmojiReddotUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.isVisible
import com.tencent.dorlevel.widget.emoticonpanel.EmoticonPanelBinder
import com.tencent.dorlevel.widget.emoticonpanel.text.toEditable
import kotlin.properties.Delegates

class EmoticonPanel(
    val mContext: Context,
    attrs: AttributeSet
) :
    RelativeLayout(mContext, attrs), View.OnClickListener {

    var callback: EmoticonPanelCallback? = null
    private var onSendBtnClick: OnSendBtnClick? = null

    /**
     * These are assigned by initViews and configViews from init, and reading one before that
     * throws IllegalStateException.
     */
    private var mEmoPanelViewPager: ViewPager by Delegates.notNull()
    private var mEmoPanelTabRVIcon: RecyclerView by Delegates.notNull() // icon
    private var mHandleEdtMsg: Handler by Delegates.notNull()
    private var mEmoPanelOuterView: View by Delegates.notNull()
    private var mEmoPanelWholeWrapper: View by Delegates.notNull()
    private var mEmoPanelVPBtmWrapper: View by Delegates.notNull()
    private var mEmoPanelDelBtn: View by Delegates.notNull()

    /**
     * This height is taken off the panel height to size the ViewPager, leaving room for the tab
     * row beneath it.
     */
    private val emoPanelBottomHeight = resources.getDimensionPixelSize(R.dimen.emo_panel_bottom_layout_height)
    /**
     * The value is -1 until the first nonzero measurement stores the baseline window bottom.
     */
    private var bottomBeforeImPop: Int

    /**
     * initViews must run before configViews, because configViews binds and listens to the views it
     * finds.
     */
    init {
        bottomBeforeImPop = -1
        initViews()
        configViews()
    }

    /**
     * This is the keyboard height in pixels. For example, a baseline bottom of 2000 and a current
     * bottom of 1200 give 800.
     */
    private var imHeight = 0
    private var windowVisibleRect = Rect()
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        getWindowVisibleDisplayFrame(windowVisibleRect)
        val bottomAlongWithImPop = windowVisibleRect.bottom
        LogUtil.instance.debug(TAG, "onMeasure bottomAlongWithImPop: $bottomAlongWithImPop")
        // A bottom of 0 is skipped so it never becomes the baseline or yields a height.
        if (bottomAlongWithImPop != 0 ) {
            // The baseline is set only once, for the life of the view.
            if (-1 == bottomBeforeImPop) {
                bottomBeforeImPop = bottomAlongWithImPop
                LogUtil.instance.debug(TAG, "onMeasure bottomBeforeImPop: $bottomBeforeImPop")
            }

            // Any bottom different from the baseline counts as the keyboard showing, and equal
            // counts as hidden. This runs on every qualifying measure, so the callback can fire
            // repeatedly.
            if (bottomAlongWithImPop != bottomBeforeImPop) {
                imHeight = bottomBeforeImPop - bottomAlongWithImPop
                onImStateChanged(true)
            } else {
                onImStateChanged(false)
            }

            LogUtil.instance.debug(TAG, "onMeasure imHeight: $imHeight")
        }


    }

    /**
     * 键盘高度改变
     */
    private fun onImStateChanged(show: Boolean) {
        if (show) {//键盘出现
            updatePanelHeight()
            // INVISIBLE rather than GONE keeps the wrapper's height in layout while the keyboard
            // covers it.
            mEmoPanelVPBtmWrapper.visibility = View.INVISIBLE
        } else {
            // Under 150dp, including the initial 0, the stored height is replaced by the default
            // dimension.
            if (imHeight < Utility.dpToPx(150f)) {
                imHeight = resources.getDimensionPixelSize(R.dimen.emo_panel_default_height)
            }
            updatePanelHeight()
            // Only INVISIBLE is restored, so a GONE set by hidePanel stays hidden.
            if (mEmoPanelVPBtmWrapper.visibility == View.INVISIBLE) {
                mEmoPanelVPBtmWrapper.visibility = View.VISIBLE
            }
        }
        callback?.onSwitchPanel(show)
    }

    /****
     * emojiPanel 高度 根据键盘高度变化，矫正
     */
    private fun updatePanelHeight() {
        // imHeight2 holds the same value as imHeight; both feed the heights below.
        var imHeight2 = imHeight
        //这里要设置好全局的高度
        val onilineEmoPanelVPBtmWrapperLP = mEmoPanelVPBtmWrapper.layoutParams
        if (onilineEmoPanelVPBtmWrapperLP != null) {
            onilineEmoPanelVPBtmWrapperLP.height = imHeight
        }
        // Assigning layoutParams requests a new layout, so the heights take effect on the next
        // pass.
        mEmoPanelVPBtmWrapper.layoutParams = onilineEmoPanelVPBtmWrapperLP
        //这里要设置好全局的高度
        val emoPanelVPBtmIconWrapper = mEmoPanelViewPager.layoutParams
        if (emoPanelVPBtmIconWrapper != null) {
            // With an 800 px height, the pager gets 800 minus the tab-row height.
            emoPanelVPBtmIconWrapper.height = imHeight - emoPanelBottomHeight
        }
        mEmoPanelViewPager.layoutParams = emoPanelVPBtmIconWrapper
        val emoPanelWhlWrapperLP = mEmoPanelWholeWrapper.layoutParams
        if (emoPanelWhlWrapperLP != null) {
            emoPanelWhlWrapperLP.height = imHeight2
        }
        mEmoPanelWholeWrapper.layoutParams = emoPanelWhlWrapperLP
        val emoPanelOuterViewLP = mEmoPanelOuterView.layoutParams
        if (emoPanelOuterViewLP != null) {
            emoPanelOuterViewLP.height = imHeight2
        }
        mEmoPanelOuterView.layoutParams = emoPanelOuterViewLP
    }

    private fun initViews() {
        // Inflating with attachToRoot true returns the root, so this field refers to the panel
        // itself.
        mEmoPanelOuterView = LayoutInflater.from(context).inflate(R.layout.emo_panel_base_layout, this, true)
        mEmoPanelViewPager = findViewById(R.id.emo_panel_view_pager)
        mEmoPanelTabRVIcon = findViewById(R.id.emo_panel_bottom_layout_icon_list)
        mEmoPanelWholeWrapper = findViewById(R.id.emo_panel_whole_wrapper_layout)
        mEmoPanelVPBtmWrapper = findViewById(R.id.emo_panel_vp_btm_wrapper_layout)
        mEmoPanelDelBtn = findViewById(R.id.emo_panel_del_btn)
    }

    private fun configViews() {
        // The handler runs on the looper of the constructing thread. Only message 0 carrying a
        // String is forwarded, and everything else is ignored.
        mHandleEdtMsg = object : Handler(Looper.myLooper()) {
            override fun handleMessage(msg: Message?) {
                when (msg?.what) {
                    0 -> {
                        val obj = msg?.obj
                        if (obj is String) {
                            callback?.onAppendContent(obj.toEditable())
                        }
                    }
                    else -> {

                    }
                }

            }
        }
        // The binder gets the handler so that emoticon picks come back through handleMessage.
        EmoticonPanelBinder.bindViews(mContext, mHandleEdtMsg, mEmoPanelTabRVIcon, mEmoPanelViewPager)
        mEmoPanelDelBtn.setOnClickListener(this@EmoticonPanel)
    }

    /**
     * Only the delete button registers this listener here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.emo_panel_del_btn -> {
                callback?.onDelBtnClick()
            }
            else -> {
            }
        }
    }

    fun setSendBtnClick(onSendBtnClick: OnSendBtnClick) {
        this.onSendBtnClick = onSendBtnClick
    }

    interface OnSendBtnClick {
        fun onSendBtnClick(content: String)
    }

    /**
     * 显示表情面板
     */
    fun showEmoPanel() {
        visibility = View.VISIBLE
        // The grid stays INVISIBLE until a measure pass sees the bottom return to baseline and
        // makes it VISIBLE.
        mEmoPanelVPBtmWrapper.visibility = View.INVISIBLE

        // 隐藏键盘
        val imm = ContextUtil.getSystemService(mContext, Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
        // The red-dot flags are cleared once, and an EmotionPanelEvent is posted on RxBus.
        if (EmojiReddotUtils.canShowEmojiPanelSmileReddot) {
            EmojiReddotUtils.canShowBoodoEmojiReddot = false
            EmojiReddotUtils.canShowEmojiPanelSmileReddot = false
            RxBus.instance.post(EmotionPanelEvent(401))
        }
    }

    /**
     * 展示键盘
     */
    fun showImmPanel(editText: EditText) {
        // The panel stays visible behind the keyboard. The next measure pass hides the grid
        // wrapper.
        visibility = VISIBLE
        val imm = ContextUtil.getSystemService(mContext, Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    /**
     * 隐藏输入法所有面板
     */
    fun hidePanel() {
        // An invisible grid means the keyboard holds the slot, so it is dismissed before
        // everything is set GONE.
        if (!mEmoPanelVPBtmWrapper.isVisible()) {
            val imm = ContextUtil.getSystemService(mContext, Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(windowToken, 0)
        }
        visibility = View.GONE
        mEmoPanelVPBtmWrapper.visibility = View.GONE
    }

    /**
     * 判断表情面板是否展示
     */
    fun isPanelShow(): Boolean {
        // This reports the panel's own visibility, which is also true while only the keyboard is
        // up.
        return isVisible()
    }

    /**
     * 表情面板 与 键盘切换展示，
     */
    fun switchPanel(editText: EditText) {
        // A grid that isn't visible means the keyboard is up, so the grid is shown. Otherwise the
        // keyboard is shown, and performClick runs any click listener on editText.
        if (!mEmoPanelVPBtmWrapper.isVisible()) {//输入法
            showEmoPanel()
        } else {//表情面板
            showImmPanel(editText)
            editText.performClick()
        }
    }

    companion object {
        /**
         * This tag is used for the onMeasure debug logs.
         */
        const val TAG = "emoPanel_View"
    }

}
