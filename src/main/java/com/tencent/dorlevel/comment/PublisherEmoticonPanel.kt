/*
 * An emoticon panel for a comment publisher inflates its layout, fills a ViewPager with emoticon
 * tabs from the panel runtime, and passes user actions to a callback. While attached to a window,
 * it listens on the RxBus for EmotionPanelEvent values typed 100 to 199 that carry text. It
 * forwards that text as a Handler message with what 0, which becomes an Editable for
 * onAppendContent. The delete button calls onDelBtnClick. showEmoPanel reveals a gone panel by
 * animating its height from 0 to imHeight, and hidePanel hides it at once.
 */
package com.tencent.dorlevel.comment

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.widget.emoticonpanel.PanelEngineSingleton
import com.tencent.dorlevel.widget.emoticonpanel.adapter.EmoticonPagerAdapter
import com.tencent.dorlevel.widget.emoticonpanel.text.toEditable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.properties.Delegates

class PublisherEmoticonPanel(val mContext: Context,
        attrs: AttributeSet
) : RelativeLayout(mContext, attrs),
        View.OnClickListener {

    /**
     * Target height for the show animation, read from a dimension in initViews; callers may change
     * it before showEmoPanel.
     */
    var imHeight = 0
    private var mEmoPanelViewPager: ViewPager by Delegates.notNull()
    var callback: EmoticonPanelCallback? = null

    private var mHandleEdtMsg: Handler by Delegates.notNull()

    /**
     * initViews must run first, because configViews reads mEmoPanelViewPager and a notNull
     * delegate throws if read before it is set.
     */
    init {
        initViews()
        configViews()
    }

    private fun initViews() {
        LayoutInflater.from(context)
                .inflate(R.layout.emo_publisher_panel_layout, this, true)
        mEmoPanelViewPager = findViewById(R.id.emo_panel_view_pager)
        findViewById<View>(R.id.emo_panel_del_btn)?.setOnClickListener(this)
        imHeight = resources.getDimensionPixelOffset(R.dimen.emo_panel_default_height)
    }

    private fun configViews() {
        LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false).setRecycleChildrenOnDetach(true)
        // If panelRuntime is null, the adapter receives null tab data.
        mEmoPanelViewPager.adapter = EmoticonPagerAdapter(
                context, PanelEngineSingleton.instance.panelRuntime?.
                getEmoticonTabData())
        // The Handler is bound to the looper of the thread that builds the view, so appends run
        // there.
        mHandleEdtMsg = object : Handler(Looper.myLooper()) {
            override fun handleMessage(msg: Message?) {
                msg?.run {
                    // Other message codes, and objects that are not Strings, are dropped.
                    if (this.what == 0) {
                        val str = obj
                        if (str is String) {
                            this@PublisherEmoticonPanel.callback?.onAppendContent(str.toEditable())
                        }
                    }
                }
            }
        }
    }

    /** While on screen, an emoticon tapped in a tab (posted as EmotionPanelEvent 100 + tab type with its text) goes to the handler. */
    private var emoticonClicks: Disposable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Disposing any earlier subscription keeps repeated attaches from stacking listeners.
        emoticonClicks?.dispose()
        emoticonClicks = RxBus.instance.toFlowable(EmotionPanelEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (event.type in 100..199 && event.text != null) {
                        // For example, type 103 with text is forwarded, but type 99 or 200 is
                        // ignored.
                        mHandleEdtMsg.obtainMessage(0, event.text).sendToTarget()
                    }
                }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        emoticonClicks?.dispose()
        emoticonClicks = null
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.emo_panel_del_btn) {
            callback?.onDelBtnClick()
        }
    }

    fun showEmoPanel() {
        // Only a GONE panel animates; a VISIBLE or INVISIBLE panel returns unchanged.
        if (visibility == View.GONE) {
            visibility = View.VISIBLE
        } else {
            return
        }
        val va = ValueAnimator.ofInt(0, imHeight)
        va.duration = 200L
        va.addUpdateListener {
            val h = it.animatedValue.toIntOrDefault()
            // Each frame writes the current value into the existing layout params and requests a
            // new layout.
            layoutParams.height = h
            requestLayout()
        }
        va.start()
    }

    fun hidePanel() {
        // There is no animation, and the height keeps its last animated value.
        visibility = View.GONE
    }
}
