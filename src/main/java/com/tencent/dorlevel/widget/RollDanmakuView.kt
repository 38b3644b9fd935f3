/*
 * Cycles a list of danmaku items through a vertical stack that shows at most two rows at a time,
 * with rows scaling in and fading out. setData fills the list, and show() starts a message loop on
 * AnimHandler. Each step of that loop either binds the next item through bindNextItemView and
 * getNextData, or removes the oldest row, and it reschedules itself each time. Row views pass
 * through a small holder pool and are released back to it whenever a row is removed. The global
 * switch in RollDanmakuData, temporarySwitch and canShow decide whether anything shows, and while
 * the view is attached an RxBus subscription drops deleted comments from the list.
 */
package com.tencent.dorlevel.widget

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.util.Pools
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.danmaku.roll.RollDanmakuData
import com.tencent.dorlevel.danmaku.roll.RollDanmakuItem
import com.tencent.dorlevel.emoji.EmojiSpanReplacer
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 飘动弹幕
 *
 * 1. [changeVisibility] 手动切换显示/隐藏;
 * 2. [temporarySwitch] 临时开关
 */
class RollDanmakuView(context: Context) : LinearLayout(context) {

    /**
     * Only rows inflated in obtainItem pick this up, so pooled rows keep whatever listener was set
     * when they were first created.
     */
    var itemClickListener: OnClickListener? = null

    //The first roll start is delayed
    @Suppress("MemberVisibilityCanBePrivate")
    var isFirstStart = true
    //Handler

    private val animHandler = AnimHandler()

    //Temporary switch, different from global danmaku switch
    var temporarySwitch = true

    //Callback
    var callback: Callback? = null
    /**
     * With reset, clears the list, sets maxShowNum to 0, recycles rows, stops the loop and rewinds
     * the index before appending. Non-empty data then sets maxShowNum to min(size, 2): 5 items
     * give 2 and 1 item gives 1. While rolling, show() returns early, so appending just extends
     * the list.
     */
    fun setData(data: List<RollDanmakuItem>?, reset: Boolean = false) {
        if (reset) {
            datas.clear()
            maxShowNum = 0
            recycleAllViews()
            reset()
        }
        if (!data.isNullOrEmpty()) {
            data?.let { datas.addAll(it) }
            maxShowNum = minOf(datas.size, MAX_LINE)
            if (canShow) show()
        }
    }

    /**
     * Position in datas of the next item to bind; getNextData advances it and startRoll wraps it
     * to 0 once it passes the end.
     */
    private var index = 0
    /**
     * True from startRoll until stopRoll; show() uses it to avoid starting a second loop.
     */
    private var isShowing = false
    /**
     * Set by the handler once getNextData runs dry; show() without force will not restart after
     * that.
     */
    var isPlayEnd = false

    /**
     * Keeps at most MAX_LINE released holders.
     */
    private val viewPool = Pools.SimplePool<ItemHolder>(MAX_LINE)
    /**
     * One LayoutParams object shared by every row, with its margins set in init.
     */
    private val itemLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    private val datas = CopyOnWriteArrayList<RollDanmakuItem>()

    /**
     * Row count at which the handler stops adding and starts removing the oldest row.
     */
    private var maxShowNum: Int = MAX_LINE
    /**
     * Toggled by changeVisibility and set by show and hide; setData only shows automatically while
     * it is true.
     */
    private var canShow = true

    private val compositeDisposable = CompositeDisposable()

    companion object {
        private const val TAG = "RollDanmakuView"
        private const val MAX_LINE = 2

        private val headSize = ConvertUtil.dp2px(20f)
        private val firstLineIndent = ConvertUtil.dp2px(41f)
        // 80% of the screen width minus 9 dp on each side, less the first-line indent. With a 1080
        // px screen at 3 px/dp: (1080 − 54) × 0.8 − 123 = 697.8 px.
        private val maxWidth = (ViewUtil.instance.getScreenWidth() - ConvertUtil.dp2px(9f) * 2) * 0.8f - firstLineIndent
        private val measurePaint = Paint()

        // Shared by all instances; createRollDanmakuView sets these and obtainItem copies them
        // onto newly inflated rows.
        private var itemPivotX = 0.0f
        private var itemPivotY = 0.0f

        /**
         * 创建飘动弹幕
         */
        fun createRollDanmakuView(
            context: Context,
            topMargin: Int = -1,
            bottomMargin: Int = -1,
            leftMargin: Int = -1,
            rightMargin: Int = -1
        ): RollDanmakuView {

            // −1 means a margin is unset. Right wins over left and bottom wins over top. Right
            // anchoring adds Gravity.RIGHT and a 230 dp pivot, bottom anchoring adds
            // Gravity.BOTTOM and a 40 dp pivot; left or top anchoring gives a pivot of 0.
            val view = RollDanmakuView(context)
            val parentLp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            var gravity = 0
            if (rightMargin > -1) {
                parentLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                parentLp.rightMargin = rightMargin
                itemPivotX = ConvertUtil.dp2pxFloat(230f)
                gravity = Gravity.RIGHT
            } else if (leftMargin > -1) {
                parentLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                parentLp.leftMargin = leftMargin
                itemPivotX = 0.0f
            }
            if (bottomMargin > -1) {
                parentLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                parentLp.bottomMargin = bottomMargin
                itemPivotY = ConvertUtil.dp2pxFloat(40f)
                gravity = gravity or Gravity.BOTTOM
            } else if (topMargin > -1) {
                parentLp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                parentLp.topMargin = topMargin
                itemPivotY = 0.0f
            }
            view.layoutParams = parentLp
            view.gravity = gravity
            return view
        }
    }

    /**
     * The view starts GONE until show(), and each row gets 4 dp above and below.
     */
    init {
        orientation = LinearLayout.VERTICAL
        visibility = View.GONE

        itemLp.topMargin = ConvertUtil.dp2px(4f)
        itemLp.bottomMargin = ConvertUtil.dp2px(4f)

        initAnimation()
    }

    interface Callback {
        // 上报曝光
        fun reportExposure(data: RollDanmakuItem)

        /**
         * Called when getNextData reaches the middle of the list.
         */
        fun needRequestMoreData()
    }

    /**
     * Each row view stores its holder as its tag, so the recycle paths can find it from the child
     * view.
     */
    class ItemHolder(var view: View) {

        var danmakuText: TextView? = view.findViewById(R.id.danmaku_text)

        var header: SimpleDraweeView? = view.findViewById(R.id.danmaku_header)

        var headerV: View? = view.findViewById(R.id.danmaku_v_flag)

        var data: RollDanmakuItem? = null
    }

    /**
     * Does nothing while the global switch is off. apply() flips canShow while building the log
     * text, then the new value picks show or hide. show() still checks temporarySwitch and
     * isPlayEnd, so switching on after the end leaves canShow true with nothing shown.
     */
    fun changeVisibility() {
        if (RollDanmakuData.danmakuSwitch) {
            //闭包
            LogUtil.instance.info(TAG, "changeVisibility: canShow=" + (!canShow).apply {
                canShow = this
            })
            if (canShow) {
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * force bypasses isPlayEnd only; both switches must still be on before canShow or visibility
     * change.
     */
    fun show(force: Boolean = false) {
        LogUtil.instance.info(TAG, "show: ")
        if (RollDanmakuData.danmakuSwitch && temporarySwitch) {
            if (force || !isPlayEnd) {
                canShow = true
                if (!isShowing) {
                    visibility = View.VISIBLE
                    startRoll()
                }
            }
        }
    }

    /**
     * index is kept, so a later show() resumes from the next item.
     */
    fun hide() {
        LogUtil.instance.info(TAG, "hide: ")
        canShow = false
        visibility = View.GONE
        recycleAllViews()
    }

    /**
     * Holders go back to the pool before the views are removed; stopRoll then drops every pending
     * loop message.
     */
    private fun recycleAllViews() {
        for (i in 0 until childCount) {
            val holder = getChildAt(i).tag as? ItemHolder
            holder?.let { viewPool.release(it) }
        }
        removeAllViews()
        stopRoll()
    }

    /**
     * With an empty list nothing happens and isShowing stays false. removeMessages(0) keeps only
     * one loop message pending.
     */
    private fun startRoll() {
        if (datas.isNotEmpty()) {
            isShowing = true
            if (index >= datas.size) index = 0
            animHandler.removeMessages(0)
            val msg = animHandler.obtainMessage(0, WeakReference(this))
            if (isFirstStart) {
                animHandler.sendMessageDelayed(msg, 1000)
                isFirstStart = false
            } else {
                animHandler.sendMessage(msg)
            }
            isPlayEnd = false
        }
    }

    /**
     * Removes only messages and callbacks on animHandler; runnables posted through ThreadManager2
     * are separate and still run.
     */
    private fun stopRoll() {
        isShowing = false
        animHandler.removeCallbacksAndMessages(null)
    }

    /**
     * New rows scale from 0 to 1 around their pivot and removed rows fade from 1 to 0, each over
     * 400 ms by default. LayoutTransition sets the animator target for each view, so the animators
     * are created with a null target.
     */
    private fun initAnimation() {
        val transition = LayoutTransition()
        val holderX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f)
        val holderY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.0f)
        transition.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofPropertyValuesHolder(null as Any?, holderX, holderY))

        val alpha = ObjectAnimator.ofFloat(null, View.ALPHA, 1.0f, 0.0f)

        transition.setAnimator(LayoutTransition.DISAPPEARING, alpha)
        transition.setDuration(LayoutTransition.CHANGE_APPEARING, 400)
        transition.setDuration(LayoutTransition.APPEARING, 400)
        transition.setDuration(LayoutTransition.DISAPPEARING, 400)
        transition.setDuration(LayoutTransition.CHANGE_DISAPPEARING, 400)
        layoutTransition = transition
    }

    /**
     * Changes only the appearing durations and is called just before each addView.
     */
    private fun setAppearingDuration(duration: Long) {
        layoutTransition.setDuration(LayoutTransition.CHANGE_APPEARING, duration)
        layoutTransition.setDuration(LayoutTransition.APPEARING, duration)
    }

    /**
     * Pooled holders keep the pivot, layout params and click listener set when they were inflated.
     * Inflating with a null root means itemLp has to be assigned by hand.
     */
    private fun obtainItem(): ItemHolder {
        var holder = viewPool.acquire()
        if (holder == null) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_roll_danmaku, null)
            view.pivotX = itemPivotX
            view.pivotY = itemPivotY
            (view as? ViewGroup)?.layoutParams = itemLp
            if (itemClickListener != null) view.setOnClickListener(itemClickListener)
            holder = ItemHolder(view)
        }
        return holder
    }

    /**
     * Sets the scale pivot at the text's right end plus the indent. Appear time is the text width
     * as a share of maxWidth times 800 ms, kept between 400 and 800. With maxWidth 697.8: 300 px
     * gives 343 ms, raised to 400; 600 px gives 687 ms; anything at or over maxWidth gives 800 ms.
     * Returns false when no item is left.
     */
    fun bindNextItemView(): Boolean {
        val itemData = getNextData()
        //获取一个ItemView，如果有缓存直接取缓存即可，没有的话就创建,并设置弹幕的pivotX,pivotY
        val holder = obtainItem()
        if (itemData == null) return false
        holder.view.tag = holder

        var duration = 400L

        //记录item所有的数据，方便其他地方取用
        holder.data = itemData

        //设置内容文本和最大宽度
        holder.danmakuText?.maxWidth = maxWidth.toInt()

        holder.danmakuText?.let {
            val span = EmojiSpanReplacer.replaceEmojiSpans(context, itemData.content, it.textSize)
            // Measures the plain string with a Paint that has only the text size set, so the width
            // is an estimate.
            val textWidth = measureTextWidth(it.textSize, span.toString())
            if (textWidth >= maxWidth) {
                //需要占满一行
                holder.view.pivotX = maxWidth + firstLineIndent
            } else {
                holder.view.pivotX = textWidth + firstLineIndent
            }
            it.text = span
            //调整显示动画时长
            if (textWidth >= maxWidth) {
                duration = 800L
            } else {
                duration = ((textWidth / maxWidth) * 800f).toLong()
                if (duration < 400L) duration = 400L
            }
        }

        //加载头像
        holder.header?.let {
            ImageLoader.loadImage(it, Uri.parse(itemData.headUrl), headSize, headSize)
        }

        //设置v标
        holder.headerV?.visibility = if (itemData.vFlag) View.VISIBLE else View.GONE

        //设置出现动画的duration
        setAppearingDuration(duration)

        addView(holder.view)
        //上报弹幕展示曝光数据
        if (itemData.shouldExposure) {
            callback?.reportExposure(itemData)
            itemData.shouldExposure = false
        }
        return true
    }

    /**
     * measurePaint is a single static Paint shared by every instance.
     */
    private fun measureTextWidth(textSize: Float, text: String): Float {
        measurePaint.textSize = textSize
        return measurePaint.measureText(text)
    }

    /**
     * Removes the oldest row, which fades out through DISAPPEARING, and returns its holder to the
     * pool; does nothing when there are no rows.
     */
    fun removeFirstLine() {
        getChildAt(0)?.let {
            val holder = it.tag as? ItemHolder
            holder?.let {
                viewPool.release(it)
            }
            removeViewAt(0)
        }
    }

    /**
     * Resets only the counters and flags; views and the loop are left as they are.
     */
    fun reset() {
        index = 0
        isPlayEnd = false
        isFirstStart = true
    }

    /**
     * Returns null past the end instead of wrapping; only startRoll wraps. More data is requested
     * when index equals size / 2, before that item is returned: size 6 asks at index 3 and size 1
     * asks at index 0. Appending data moves that midpoint.
     */
    private fun getNextData(): RollDanmakuItem? {
        if (datas.isEmpty()) return null
        return if (index >= datas.size) {
            null
        } else {
            val data = if (index == datas.size / 2) {
                callback?.needRequestMoreData()
                datas.getOrNull(index)
            } else {
                datas.getOrNull(index)
            }
            index++
            data
        }
    }

    /**
     * 通过评论的id删除弹幕
     */
    private fun delComment(commentId: String) {
        // Removes only the first item whose commentId matches, then recomputes maxShowNum; rows
        // already on screen are left as they are.
        datas.size.let {
            for (i in 0 until it) {
                val item = datas.getOrNull(i)
                if (item?.commentId == commentId) {
                    datas.remove(item)
                    LogUtil.instance.info(TAG, "delComment: id=$commentId")
                    maxShowNum = minOf(datas.size, MAX_LINE)
                    return
                }
            }
        }
    }

    /**
     * Subscribes on each attach and clears on detach. Events arrive on the main thread, and only
     * an op containing "delete" that carries extra with an "item" object leads to delComment.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //弹幕删除
        compositeDisposable.add(RxBus.instance.toFlowable(StateSyncEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            val event = it.eventName
                            val op = it.op
                            val extra = it.extra
                            LogUtil.instance.debug(TAG, "receive StateSyncEvent, event=${it.eventName}, op=${it.op}, extra=${it.extra}")
                            when (event) {
                                "PGG_COMMUNITY_COMMENT_CHANGE_EVENT" -> {
                                    //评论内容变更事件
                                    if (op?.contains("delete") == true && extra != null) {
                                        extra.optJSONObject("item")?.run {
                                            optString("commentId")?.let {
                                                delComment(it)
                                            }
                                        }
                                    }
                                }
                            }
                        },
                        ErrorLogger
                ))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.clear()
    }

    /**
     * Logs errors from the event stream; RxJava ends that subscription after it delivers an error.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            LogUtil.instance.error(TAG, "receive main proc event error, ${e?.message}")
        }
    }

    /**
     * One loop step. A detached view is recycled and the loop stops. A full stack drops its oldest
     * row and steps again 400 ms later. Otherwise the next item is bound, then the next step is
     * 1600 ms later if that filled the stack or 2000 ms later if not. With no item left it sets
     * isPlayEnd, removes a row after 400 ms and hides 400 ms after that. Three items on two rows:
     * A, 2000, B, 1600, drop A, 400, C, 1600, drop B, 400, end.
     */
    private class AnimHandler : Handler() {
        override fun handleMessage(msg: Message?) {
            // The view travels in a WeakReference, so pending messages do not keep it alive.
            val weakRef = msg?.obj as? WeakReference<RollDanmakuView>
            if (weakRef != null) {
                val view = weakRef.get()
                if (view != null) {
                    if (!view.isAttachedToWindow) {
                        LogUtil.instance.info(TAG, "handleMessage: view is disAttached, return")
                        view.recycleAllViews()
                        return
                    }

                    if (view.childCount == view.maxShowNum) {
                        view.removeFirstLine()
                        sendMessageDelayed(this.obtainMessage(0, weakRef), 400L)
                    } else {
                        if (!view.bindNextItemView()) {
                            //没有数据了
                            ThreadManager2.postOnUiThreadDelayed(Runnable {
                                view.removeFirstLine()
                                ThreadManager2.postOnUiThreadDelayed(Runnable {
                                    view.hide()
                                }, 400L)
                            }, 400L)
                            view.isPlayEnd = true
                        } else {
                            if (view.childCount == view.maxShowNum) {
                                //弹幕区已经装满了，稍后移除第一行
                                sendMessageDelayed(this.obtainMessage(0, weakRef), 1600L)
                            } else {
                                sendMessageDelayed(this.obtainMessage(0, weakRef), 2000L)
                            }
                        }
                    }
                }
            }
        }
    }
}
