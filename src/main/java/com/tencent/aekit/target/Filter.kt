/*
 * Base node of a render graph: each filter transforms a frame and passes the result to its
 * outputs, and init, render and clear walk that tree recursively. Before a context is attached,
 * graph edits change the lists directly; afterwards they are posted to the context. Frames travel
 * in reference-counted RefFrame wrappers.
 */
package com.tencent.aekit.target

import android.graphics.Bitmap
import com.tencent.aekit.openrender.internal.Frame
import com.tencent.ttpic.baseutils.log.LogUtils
import com.tencent.view.RendererUtils

abstract class Filter : RenderObject() {
    /**
     * Rendered in insertion order; add does not check for duplicates.
     */
    private val outputs = mutableListOf<Filter>()
    private var inited = false

    @Volatile var callback: Callback? = null // thread-safe
    var onInitCallback: (()->Unit)? = null // 只在GL线程调用，由外部程序指定回调，通常用于，持有crop器的对象等待crop器onInit()创建后给其设置参数。
    var enableSnap = false // 快照功能，可用于测试和问题定位

    /**
     * 添加output绑定关系为自己的数据源，返回自身，以支持：
     * filter1.addTarget(filter2).addTarget(filter3).addTarget(filter4);
     * filter1的输出给filter2,3,4
     */
    fun addTarget(t: Filter): Filter {
        LogUtils.d(TAG, "addTarget: $t")
        // Once attached, the change is posted so the list is only mutated on the context's thread,
        // and the new target inherits the context and is initialized there.
        if(context == null) {
            outputs.add(t)
        } else {
            context?.post {
                // A target bound to a different context throws, so a filter cannot join two graphs
                // with different contexts.
                if (t.context != null && t.context != context) {
                    throw RuntimeException("$t already has a context!!!")
                } else {
                    outputs.add(t)
                    t.context = context
                    t.init()
                }
            }
        }
        return this
    }

    /**
     * 移除this的一个output
     */
    fun removeTarget(t: Filter, isolated: Boolean = false) {
        LogUtils.d(TAG, "removeTarget: $t, $isolated")
        if(context == null) {
            outputs.remove(t)
            if (isolated) t.isolated()
        } else  {
            context?.post {
                outputs.remove(t)
                if (isolated) t.isolated()
            }
        }
    }

    /**
     * 清除自己的所有output绑定关系。
     */
    fun isolated(): Filter {
        if(context == null) {
            outputs.clear()
        } else  {
            context?.post {
                outputs.clear()
            }
        }
        return this
    }

    override fun init() {
        if (!inited) {
            LogUtils.d(TAG, "init")
            onInit()
            onInitCallback?.invoke()
            onInitCallback = null
            inited = true
        }
        // Runs even when already inited, so outputs added later receive this context; their own
        // inited flag keeps onInit from repeating.
        for (i in 0 until outputs.size) {
            outputs[i].apply {
                this.context = this@Filter.context
                init()
            }
        }
    }

    override fun render(frame: RefFrame?, tsMs: Long) {
        if (context == null || frame == null) {
            LogUtils.e(TAG, "render: context=$context, frame=$frame")
            return
        }

        var before: Bitmap? = null
        var after: Bitmap? = null
        if (enableSnap) {
            before = RendererUtils.saveTexture(frame.frame)
        }

        val frame2 = onRender(frame.frame, tsMs)

        if (enableSnap) {
            after = RendererUtils.saveTexture(frame2)
            callback?.onFrameSnap(before, after)
        }
        before?.recycle()
        after?.recycle()

        // With a new frame, the incoming reference is released and the new wrapper gets one lock
        // per output. With the same frame and 3 outputs, the count rises by 3 and drops by 1 for
        // this filter's own hold.
        val frame2Ref = if (frame2 != frame.frame) {
            frame.unlock()
            RefFrame.wrap(frame2).lock(outputs.size) // one reference per output
        } else frame.lock(outputs.size).unlock() // lock for output renders, unlock for clear
        for (i in 0 until outputs.size) {
            outputs[i].render(frame2Ref, tsMs)
        }
    }

    override fun clear() {
        if (inited) {
            LogUtils.d(TAG, "clear")
            onClear()
            inited = false
        }
        for (i in 0 until outputs.size) {
            outputs[i].clear()
        }
    }

    /**
     * Unlike clear, releases only this filter and detaches its context, leaving outputs untouched;
     * with no context it does nothing.
     */
    fun clearSelf() {
        LogUtils.d(TAG, "clearSelf")
        context?.post {
            onClear()
            inited = false
            context = null
        }
    }

    fun dump() {
        LogUtils.d(TAG, "dump: $TAG")
        if (context == null) {
            outputs.forEach { it.dump() }
        } else {
            context?.post {
                outputs.forEach { it.dump() }
            }
        }
    }

    abstract fun onInit()
    abstract fun onRender(frame: Frame?, tsMs: Long): Frame?
    abstract fun onClear()
    protected abstract val TAG: String

    interface Callback {
        fun onFrameSnap(beforeRender: Bitmap?, afterRender: Bitmap?)
    }
}
