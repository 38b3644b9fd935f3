/*
 * A badge view whose lit state follows one or more path keys. Binding stores the paths, subscribes
 * to RedPointEvent on RxBus and reads the stored values from SpConfigManager's "redpoint" entries.
 * Type-2 events light the badge and type-1 events clear it, but only when the event path is bound.
 * Lighting gates onDraw and notifies callbacks. Clearing blanks the stored value of every bound
 * path. clear() disposes the subscription and drops all callbacks.
 */
package com.tencent.dorlevel.redpoint

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.router.interceptor.RedPointEvent
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.widget.BadgeView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

/**
 * 描述：RedPointView
 */
class RedPointView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BadgeView(context, attrs, defStyleAttr), IRedPointView {

    companion object {
        private const val TAG = "RedPointView"
    }

    /**
     * Acts as a veto on lighting; a null value counts as allowing it.
     */
    private var andCondition: (()->Boolean)? = null

    /**
     * Can light the badge in refreshRedPoint even when no stored value exists.
     */
    private var orCondition: (()->Boolean)? = null

    /**
     * 事件监听
     */
    private var observable: Disposable? = null

    /**
     * 是否点亮
     */
    private var isLighting = false

    /**
     * 回调
     */
    private val callbacks = arrayListOf<IRedPointView.Callback>()

    /**
     * 绑定的路径集合
     */
    private var pathSet = setOf<String>()

    /**
     * 绑定View
     *
     * @param redPath redpoint path
     */
    override fun bind(view: View, redPath: String?) {
        // A null path is ignored, so the earlier binding and subscription stay in place.
        redPath?.let { bind(view, setOf(redPath)) }
    }

    /**
     * 绑定多个路径
     */
    override fun bind(view: View, paths: Set<String>?){
        // BadgeView receives only the first path, or null when the set is empty.
        this.pathSet = paths ?: setOf()
        super.bind(view, this.pathSet.firstOrNull())
        if(this.pathSet.isNotEmpty()){
            listenRedPointEvent()
            refreshRedPoint()
        } else {
            // With no paths, nothing is read or subscribed; a null condition counts as true here.
            if(orCondition?.invoke() != false && andCondition?.invoke() != false){
                onLightRedPoint("")
            }
        }
    }

    /**
     * 判断RedPointEvent是否匹配当前View
     */
    fun matches(path: String) = path in pathSet

    /**
     * 是否可以点亮
     */
    fun canLight(): Boolean{
        // The or-condition is not consulted, so a type-2 event lights the badge only if
        // andCondition allows it.
        return andCondition?.invoke() ?: true
    }

    /**
     * 点击
     */
    override fun click() {
        val wasLighting = isLighting
        if(isLighting){
            // onClick always receives true, because callbacks run only when the badge was lit.
            onClearRedPoint()
            callbacks.forEach {
                it.onClick(wasLighting)
            }
        }
    }

    /**
     * 刷新红点
     */
    override fun refreshRedPoint() {
        var redPointInfo = ""
        // The last non-blank value in set iteration order wins; for example, with a="x" and b="",
        // the result is "x".
        pathSet.forEach { path ->
            val value = SpConfigManager.getValue("redpoint", path, "")
            if(value.isNotBlank()){
                redPointInfo = value
            }
        }
        // The badge lights when a stored value or the or-condition holds and the and-condition
        // does not return false; otherwise it clears.
        if(redPointInfo.isNotBlank() || orCondition?.invoke() == true){
            if(andCondition?.invoke() != false){
                onLightRedPoint(redPointInfo)
            } else {
                onClearRedPoint()
            }
        } else {
            onClearRedPoint()
        }
    }

    /**
     * 当前是否点亮
     */
    override fun isRedPointLighting(): Boolean {
        return isLighting
    }

    /**
     * 添加回调
     */
    override fun addCallback(callback: IRedPointView.Callback){
        callbacks.add(callback)
    }

    /**
     * 设置与条件
     */
    override fun setAndCondition(condition: (()->Boolean)?) {
        andCondition = condition
    }

    /**
     * 设置或条件
     */
    override fun setOrCondition(condition: (()->Boolean)?) {
        orCondition = condition
    }

    /**
     * 清除
     */
    override fun clear() {
        observable?.dispose()
        callbacks.clear()
    }

    /**
     * 点亮红点
     */
    private fun onLightRedPoint(ext: String) {
        var builder = StringOptimizer.obtainStringBuilder()
                .append("onLightRedPoint: ")
                .append("ext=")
                .append(ext)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.info(TAG, builder.toString())
        // This guard fires onLight once per transition; ext is only logged.
        if (!isLighting) {
            isLighting = true
            invalidate()
            callbacks.forEach {
                it.onLight()
            }
        }
    }

    /**
     * 清除红点
     */
    private fun onClearRedPoint() {
        // Blanking the stored values keeps a later refreshRedPoint from relighting unless
        // orCondition holds.
        if (isLighting) {
            isLighting = false
            invalidate()
            pathSet.forEach { path ->
                SpConfigManager.setValue("redpoint", path, "")
            }
            callbacks.forEach {
                it.onClear()
            }
        }
    }

    /**
     * 绘制
     */
    override fun onDraw(canvas: Canvas) {
        // An unlit view draws nothing at all.
        if (isLighting) {
            super.onDraw(canvas)
        }
    }

    /**
     * 监听RedPointEvent
     */
    private fun listenRedPointEvent() {
        // The previous subscription is disposed so that rebinding does not stack listeners.
        observable?.dispose()
        // Events are observed on the main thread because handling them changes view state and
        // calls invalidate.
        observable = RxBus
                .toFlowable(RedPointEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RedPointConsumer(this))
    }

    /**
     * Consumer
     */
    class RedPointConsumer(view: RedPointView) : Consumer<RedPointEvent> {

        /**
         * The weak reference lets the view be collected; after that, events are dropped but the
         * subscription lives until disposed.
         */
        private val viewRef = WeakReference(view)

        override fun accept(it: RedPointEvent?) {
            val view = viewRef.get() ?: return
            it ?: return
            // 类型 2：点亮，类型 1：清除
            if (it.type == 2) {
                if (view.matches(it.path) && view.canLight()) {
                    view.onLightRedPoint(it.ext)
                }
            } else if (it.type == 1) {
                // Clearing ignores both conditions and needs only a path match.
                if (view.matches(it.path)) {
                    view.onClearRedPoint()
                }
            }
        }
    }
}
