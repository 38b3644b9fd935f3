/*
 * An abstract RecyclerView adapter keeps an RxBus subscription to StateSyncEvent only while it is
 * attached to a RecyclerView. Each event is observed on the main thread and turned into
 * ListWriteBackData. The data goes first to the adapter's own onListWriteBack hook, then to every
 * child holder currently in the RecyclerView that implements IListWriteBackHandler. The consumer
 * holds the adapter only weakly.
 */
package com.tencent.dorlevel.reader.ui.readingView

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.list.framework.logic.IListWriteBackHandler
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData
import com.tencent.dorlevel.widget.BaseItemHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

/**
 * RecyclerView不会走onCreate和onDestroy了。因此用这种方式来拦截RecyclerView的onCreate和onDestroy。
 */
abstract class ReadingLifecycleAdapter:
        RecyclerView.Adapter<BaseItemHolder>(), IListWriteBackHandler {

    /**
     * Non-null only between attach and detach; dispatch reads it when each event arrives, so after
     * detach no holder is reached.
     */
    var recyclerView: RecyclerView? = null
        private set
    private var subscriber: Disposable? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        subscribeWriteBackEvent()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
        unsubscribeWriteBackEvent()
    }

    private fun subscribeWriteBackEvent() {
        // The null check keeps at most one subscription, so a repeated attach reuses it.
        if (subscriber == null) {
            subscriber = RxBus.instance.toFlowable(StateSyncEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(WriteBackConsumer(this))
        }
    }

    private fun unsubscribeWriteBackEvent() {
        subscriber?.dispose()
        // Clearing the field lets the next attach subscribe again.
        subscriber = null
    }

    override fun onListWriteBack(data: ListWriteBackData) {
        // empty implementation, just for sub-classes
    }

    // 分发写回到列表内部的每个item holder
    private fun dispatchListWriteBack(recyclerView: RecyclerView?, data: ListWriteBackData?) {
        if (recyclerView == null || data == null) {
            return
        }

        // Only children currently laid out are visited; recycled or scrapped holders get nothing.
        for (i in 0 until recyclerView.childCount) {
            val viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            if (viewHolder is IListWriteBackHandler) {
                viewHolder.onListWriteBack(data)
            }
        }
    }

    class WriteBackConsumer(adapter: ReadingLifecycleAdapter) : Consumer<StateSyncEvent> {

        /**
         * The weak reference keeps the bus subscription from holding the adapter alive; once it is
         * collected, events are ignored.
         */
        private var adapterRef: WeakReference<ReadingLifecycleAdapter> = WeakReference(adapter)
        override fun accept(it: StateSyncEvent) {
            val data = ListWriteBackData(it.eventName, it.op, it.extra)
            val adapter = this.adapterRef.get()
            // The subclass hook runs before the holders see the data.
            adapter?.onListWriteBack(data)
            adapter?.dispatchListWriteBack(adapter.recyclerView, data)
        }
    }
}
