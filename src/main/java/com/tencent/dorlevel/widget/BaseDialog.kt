/*
 * Keeps one priority queue of dialogs per Activity, so that only the highest-priority dialog is
 * shown and the others wait their turn. Every BaseDialog shares a static map that holds a queue
 * for each Activity. show() adds the dialog to its Activity's queue and actually shows it only
 * when it lands at the head. dismiss() removes it and, by default, shows the new head through
 * superShow(), which sends the page report before calling Dialog.show(). The show mode decides
 * what happens to the other dialogs: the previous head is hidden, all of them are dismissed, or
 * the new dialog is stacked above them.
 */
package com.tencent.dorlevel.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import com.tencent.dorlevel.page.IAndroidPage
import com.tencent.dorlevel.page.PagePvReportPlugin
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.utils.ActivityUtil
import com.tencent.dorlevel.utils.LogUtil
import java.util.HashMap
import java.util.PriorityQueue

/**
 *
 * 基础弹窗实现
 */
open class BaseDialog(context: Context, themeResId: Int = 0) : Dialog(context, themeResId), IAndroidPage {

    companion object {

        /**
         * 多个弹窗正常在同一层级，dialog.show会将前一个dialog hide
         */
        const val SHOW_MODE_PRIORITY = 0
        /**
         * 多个弹窗只展示一个，其余的全部dismiss
         */
        const val SHOW_MODE_CLEARALL = 1
        /**
         * 每次展示更高层级的弹窗
         */
        const val SHOW_MODE_OVERLAY = 2

        const val DIALOG_PRIORITY_VERY_LOW = 0
        const val DIALOG_PRIORITY_LOW = 1
        const val DIALOG_PRIORITY_NORMAL = 2
        const val DIALOG_PRIORITY_HIGH = 3
        const val DIALOG_PRIORITY_VERY_HIGH = 4
        const val DIALOG_PRIORITY_HIGHEST = 5

        private const val TAG = "BaseDialog"
        private const val DEFAULT_INITIAL_CAPACITY = 11
        /**
         * Keyed by Activity.hashCode(); shared by every BaseDialog instance in the process.
         */
        private val showingDialogQueueMap = HashMap<Int, PriorityQueue<BaseDialog>>()

        /**
         * 当一次性有多个弹窗进入时，按照优先级show
         */
        private fun newPriorityQueue() = PriorityQueue<BaseDialog>(
                DEFAULT_INITIAL_CAPACITY, Comparator { o1, o2 -> o2.showPriority - o1.showPriority }
        )

        fun activityEntered(activity: Activity) {
            // Replaces any queue already registered for this Activity with an empty one.
            showingDialogQueueMap[activity.hashCode()] = newPriorityQueue()
        }

        fun activityExit(activity: Activity) {
            showingDialogQueueMap.remove(activity.hashCode())
        }

        /**
         * 跨界面判断下，是否dialog显示了
         */
        fun checkIfDialogShow(context: Context): Boolean {
            val activity = ActivityUtil.toActivity(context)
            if (activity != null) {
                val queue = showingDialogQueueMap[activity.hashCode()]
                if (queue != null && queue.isEmpty()) {
                    return false
                }
                return true
            }

            return false
        }

        fun clearAllDialog(context: Context) {
            val activity = ActivityUtil.toActivity(context)
            if (activity != null) {
                showingDialogQueueMap[activity.hashCode()]?.let { queue ->
                    // dismiss会从队列中移除弹窗，遍历副本
                    queue.toList().forEach {
                        if (it.isShowing) {
                            // Passing false stops each dismissal from promoting the next queued
                            // dialog; clear() then also drops the queued dialogs that are not
                            // showing.
                            it.dismiss(false)
                        }
                    }
                    queue.clear()
                }
            }
        }
    }

    // 展示优先级
    private var showPriority = DIALOG_PRIORITY_VERY_LOW
    // 展示模式
    private var showMode = SHOW_MODE_PRIORITY
    // 是否需要曝光
    private var exposureReport = false
    // 弹窗描述
    private var sence = ""

    fun setPriority(priority: Int) {
        showPriority = priority
    }

    fun isExposureReport(): Boolean{
        return exposureReport
    }

    fun setExposureReport(exposure: Boolean){
        exposureReport = exposure
    }

    fun setMode(mode: Int) {
        showMode = mode
    }

    fun setName(name: String) {
        sence = name
    }

    override fun getPageId(): String  {
        return ""
    }

    /**
     * Called from show() and when dismiss() promotes the next dialog. The report is sent only when
     * getPvParam() is non-null; the current page id is updated only for a PV report, not for an
     * exposure report.
     */
    fun superShow() {
        getPvParam()?.also {
            val curPageId = getPageId()
            if (isExposureReport()){
                PagePvReportPlugin.reportDialogExposure(curPageId, it)
            }else{
                ReportSession.onSetCurrentPageId(curPageId)
                PagePvReportPlugin.reportPV(curPageId, it)
            }
        }
        super.show()
    }

    override fun show() {
        show(null)
    }

    /**
     * 展示弹窗逻辑
     * 如果重复show已展示的弹窗，不容许其重复加入队列，避免弹窗队列重复并错乱
     * @param callback
     *  回调展示的这个Dialog，是否实际展示(会因为当前存在更高优先级的队列顶部对话框，导致实际不展示)
     *  回调被前一个覆盖展示的Dialog
     */
    fun show(callback: ((showImmediately: Boolean, topDialogRef: BaseDialog?) -> Unit)?) {
        val activity = ActivityUtil.toActivity(context)
        LogUtil.debug(getTag(), "show, activity is $activity.")
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            LogUtil.debug(getTag(), "show, activity null or destroyed or is finishing")
            return
        }
        var dialogQueue: PriorityQueue<BaseDialog>? = showingDialogQueueMap.get(activity.hashCode())
        // Creates the queue lazily when activityEntered was never called for this Activity.
        if (dialogQueue == null) {
            dialogQueue = newPriorityQueue()
            showingDialogQueueMap.put(activity.hashCode(), dialogQueue)
        }
        if (SHOW_MODE_CLEARALL == showMode) {
            // This runs before the isShowing check, so a CLEARALL dialog that is already showing
            // is dismissed here as well and then shown again below.
            clearAllDialog(activity)
        }
        // window.decorView被设置成GONE时isShowing仍为真
        // 故添加额外判断window.decorView visibility是否为GONE
        if (isShowing && (window == null || window?.decorView == null || window?.decorView?.visibility != View.GONE)) {
            LogUtil.debug(getTag(), "dialog is showing, do nothing")
            return
        }
        val curTopDialog = dialogQueue.peek()
        // Stops the current head from being added to the queue a second time.
        if (curTopDialog != this) {
            if (SHOW_MODE_OVERLAY == showMode) {
                // 覆盖模式下优先级比当前顶部弹窗高一级
                val topOverlayPriority = (curTopDialog?.showPriority ?: 0) + 1
                showPriority = topOverlayPriority
            }
            dialogQueue.add(this)
        }
        printQueue("add willshowing dialog to queue, this=$this")
        LogUtil.debug(getTag(), "queue peek is ${dialogQueue.peek()}")

        // A dialog that is not at the head stays queued and is shown later, when the dialogs above
        // it are dismissed with showNext set.
        if (dialogQueue.peek() == this) {
            try {
                superShow()
            } catch (e: Exception) {
                LogUtil.error(
                        TAG,
                        "dialog show error, this=$this"
                )
                // Removing the failed dialog keeps it from sitting at the head and blocking the
                // queue.
                dialogQueue.remove(this)
                callback?.invoke(false, curTopDialog)
                return
            }
            // The previous head is only hidden and stays queued, so dismissing this dialog shows
            // it again. OVERLAY and CLEARALL leave it as it is.
            if (showMode == SHOW_MODE_PRIORITY && curTopDialog != this) {
                // 被覆盖的dialog，需要在show的时候先hide
                curTopDialog?.hide()
            }
            callback?.invoke(true, curTopDialog)
        } else {
            callback?.invoke(false, curTopDialog)
        }
    }

    override fun dismiss() {
        dismiss(true)
    }

    fun dismiss(showNext: Boolean) {
        printQueue("dismiss, this=$this")
        val activity = ActivityUtil.toActivity(context)
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            LogUtil.debug(getTag(), "dismiss, activity null or destroyed or is finishing")
            try {
                super.dismiss()
            } catch (e: Exception) {
                LogUtil.error(TAG, "dialog dismiss error, this=$this")
            }
            if (activity != null) {
                // removeAll drops every queued entry equal to this dialog.
                showingDialogQueueMap[activity.hashCode()]?.removeAll { it == this }
            }
            return
        }
        try {
            super.dismiss()
        } catch (e: Exception) {
            LogUtil.error(
                    TAG,
                    "dialog dismiss error, this=$this"
            )
        }
        val showQueue = showingDialogQueueMap[activity.hashCode()]
        // Removes every occurrence of this dialog, not only the first.
        showQueue?.iterator()?.let {
            while (it.hasNext()) {
                val item = it.next()
                if (item == this) {
                    it.remove()
                }
            }
        }

        if (showNext) {
            val curDialog: BaseDialog? = showQueue?.peek()
            printQueue("dismiss after remove $this")
            // The new head goes straight to superShow(), bypassing show(), so no mode handling or
            // hiding happens and the page report is sent again.
            curDialog?.superShow()
        }
    }

    private fun printQueue(msg: String) {
    }

    /**
     * Open so that subclasses can supply their own tag for the debug logs in show and dismiss.
     */
    open fun getTag(): String {
        return TAG
    }
}
