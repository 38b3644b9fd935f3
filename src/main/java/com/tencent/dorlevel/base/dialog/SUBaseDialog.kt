/*
 * Shows dialogs one at a time per Activity, using a priority queue held in a shared companion map
 * keyed by the Activity's hashCode. show() puts the dialog in that queue and displays it only if
 * it ends up at the head; in priority mode it then hides the previous head. Overlay mode raises
 * the dialog's priority above the current head, and clear-all mode first dismisses every dialog in
 * the queue. dismiss() removes the dialog from its queue and, unless told otherwise, displays the
 * new head. Call setPriority and setMode before show, because the queue orders a dialog when it is
 * added.
 */
package com.tencent.dorlevel.base.dialog

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.View
import java.util.PriorityQueue

open class SUBaseDialog(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId) {

    companion object {

        private const val TAG = "BaseDialog"

        const val DIALOG_PRIORITY_VERY_LOW = 0
        const val DIALOG_PRIORITY_LOW = 1
        const val DIALOG_PRIORITY_NORMAL = 2
        const val DIALOG_PRIORITY_HIGH = 3
        const val DIALOG_PRIORITY_VERY_HIGH = 4
        const val DIALOG_PRIORITY_HIGHEST = 5

        const val SHOW_MODE_PRIORITY = 0
        const val SHOW_MODE_CLEARALL = 1
        const val SHOW_MODE_OVERLAY = 2

        private const val DEFAULT_INITIAL_CAPACITY = 11

        /**
         * Entries are created on the first show for an Activity; the shown code empties them but
         * never removes them.
         */
        private val showingDialogQueueMap = HashMap<Int, PriorityQueue<SUBaseDialog>>()

        // Higher priority comes first in the queue
        private fun newPriorityQueue(): PriorityQueue<SUBaseDialog> {
            // With priorities 3 and 1, comparing the 3 dialog to the 1 dialog gives 1 - 3 = -2, so
            // the 3 dialog sorts first.
            return PriorityQueue(DEFAULT_INITIAL_CAPACITY, Comparator<SUBaseDialog> { o1, o2 ->
                o2.showPriority - o1.showPriority
            })
        }

        fun clearAllDialog(context: Context) {
            context.toActivity()?.run {
                showingDialogQueueMap[hashCode()]?.apply {
                    // Iterates over a copy because dismiss(false) removes each dialog from this
                    // same queue. Passing false stops any other dialog from being shown in
                    // between.
                    toList().forEach {
                        if (it.isShowing) {
                            it.dismiss(false)
                        }
                    }
                    clear()
                }
            }
        }
    }

    /**
     * The mode is only read inside show(), so a change takes effect on the next call.
     */
    private var showMode = SHOW_MODE_PRIORITY

    private var showPriority = DIALOG_PRIORITY_VERY_LOW

    private var sence: String = ""


    open fun getTag(): String {
        return TAG
    }

    fun setPriority(priority: Int) {
        this.showPriority = priority
    }

    fun setMode(mode: Int) {
        this.showMode = mode
    }

    fun setName(name: String) {
        this.sence = name
    }

    /**
     * Called just before each real display, including when dismiss() re-shows a queued dialog.
     */
    open fun beforeShow() {

    }

    private fun superShow() {
        beforeShow()
        super.show()
    }

    override fun show() {
        show(null)
    }

    fun show(callback: ((Boolean, SUBaseDialog?) -> Unit)?) {
        val activity = context.toActivity()
        Log.d(getTag(), "show, activity is $activity.")
        // In this case no queue is touched and the callback is never invoked.
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            Log.d(getTag(), "show, activity null or destroyed or is finishing")
        } else {
            val priorityQueue = showingDialogQueueMap[activity.hashCode()]
                ?: newPriorityQueue().apply { showingDialogQueueMap[activity.hashCode()] = this }

            if (this.showMode == SHOW_MODE_CLEARALL) {
                clearAllDialog(activity)
            }

            // A dialog that is still visible returns early without invoking the callback. Only one
            // whose decor view is GONE, as after hide(), goes on to be queued again.
            if (this.isShowing) {
                val window = this.window
                if (window == null) {
                    Log.d(getTag(), "dialog is showing, do nothing")
                    return
                } else {
                    val decorView = window.decorView
                    if (decorView == null) {
                        Log.d(getTag(), "dialog is showing, do nothing")
                        return
                    } else if (decorView.visibility != View.GONE) {
                        Log.d(getTag(), "dialog is showing, do nothing")
                        return
                    }
                }
            }

            val currentTopDialog = priorityQueue.peek()
            if (currentTopDialog != this) {
                if (this.showMode == SHOW_MODE_OVERLAY) {
                    // Place this dialog above the current top one
                    this.showPriority = (currentTopDialog?.showPriority ?: 0) + 1
                }
                priorityQueue.add(this)
            }
            debugPrintQueue("add willshowing dialog to queue, this=$this")
            Log.d(getTag(), "queue peek is ${priorityQueue.peek()}")

            val top = priorityQueue.peek()
            if (top == this) {
                try {
                    superShow()
                } catch (e: Exception) {
                    Log.e(TAG, "dialog show error, this=$this")
                    // If display fails, the dialog leaves the queue and the callback reports
                    // false.
                    priorityQueue.remove(this)
                    callback?.invoke(false, currentTopDialog)
                    return
                }
                // Overlay mode leaves the previous head visible underneath; priority mode hides it
                // so it can be re-shown later.
                if (this.showMode == SHOW_MODE_PRIORITY) {
                    if (currentTopDialog != this && currentTopDialog != null) {
                        currentTopDialog.hide()
                    }
                }
                callback?.invoke(true, currentTopDialog)
            } else {
                // A lower-priority dialog waits in the queue until higher ones are dismissed.
                callback?.invoke(false, currentTopDialog)
            }
        }
    }

    override fun dismiss() {
        dismiss(true)
    }

    fun dismiss(showNext: Boolean) {
        debugPrintQueue("dismiss, this=$this")
        val activity = context.toActivity()
        // The dialog is still closed and dropped from the queue, but no next dialog is shown.
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            Log.d(getTag(), "dismiss, activity null or destroyed or is finishing")
            try {
                super.dismiss()
            } catch (e: Exception) {
                Log.e(TAG, "dialog dismiss error, this=$this")
            }
            if (activity != null) {
                showingDialogQueueMap[activity.hashCode()]?.removeAll { it == this }
            }
        } else {

            try {
                super.dismiss()
            } catch (e: Exception) {
                Log.e(TAG, "dialog dismiss error, this=$this")
            }

            val priorityQueue = showingDialogQueueMap[activity.hashCode()]
            val iterator = priorityQueue?.iterator()
            if (iterator != null) {
                // Removes every entry equal to this dialog, not just the first.
                while (iterator.hasNext()) {
                    if (iterator.next() == this) {
                        iterator.remove()
                    }
                }
            }
            if (showNext) {
                val nextTop = priorityQueue?.peek()
                debugPrintQueue("dismiss after remove $this")
                // The next head is displayed directly with superShow, which skips mode handling
                // and callbacks.
                nextTop?.superShow()
            }
        }
    }

    /**
     * No-op hook; subclasses can override it to log the queue state.
     */
    open fun debugPrintQueue(msg: String) {

    }
}
