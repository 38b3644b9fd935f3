/*
 * Keeps a process-wide, oldest-first list of weak references to web view fragments and caps how
 * many stay alive. enqueue adds a fragment once and then requests a trim, while dequeue drops its
 * entry. When the weighted count exceeds the limit, a trim runs 500 ms later on the UI thread,
 * removing the oldest entries and finishing host activities where BaseActivity allows it.
 */
package com.tencent.dorlevel.hybrid.webview

import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil

import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * webviewFragment 队列管理, 管理其释放
 */
object WebViewQueueManager {

    private const val DEFAULT_MAX_COUNT = 10
    /**
     * Read once when the object is first used, falling back to 10.
     */
    private val configMaxWebviewCount = CommonConfig.optInt("webview_config", "max_webview_count", DEFAULT_MAX_COUNT)
    var maxCountThreshold = 0
    private const val TAG = "WebViewQueueManager"
    private val webviewBackStack = LinkedList<WeakReference<BoodoWebViewFragment>>()
    /**
     * Recomputed on every check and clamped, e.g. config 10 with threshold -15 gives -5, which
     * becomes 1.
     */
    private fun maxWebviewCount() = (configMaxWebviewCount + maxCountThreshold)
        .coerceAtLeast(1)

    fun enqueue(fragment: BoodoWebViewFragment) {
        // Matches by referent, so a cleared reference never matches and an already queued fragment
        // is not added twice.
        val index = webviewBackStack.indexOfFirst {
            it.get() == fragment
        }
        if (index < 0) {
            webviewBackStack.add(WeakReference(fragment))
            LogUtil.i(TAG, "add fragment ${fragment.hashCode()} to queue, current webview count=${getBackStackSize()}, maxWebViewCount=${maxWebviewCount()}")
        }
        // Runs even for a repeat enqueue, so the count is rechecked each time.
        trimToMaxSize(false)
    }

    fun dequeue(fragment: BoodoWebViewFragment) {
        val ref = webviewBackStack.find {
            val tmp = it.get()
            tmp == fragment
        }
        if (ref != null) {
            webviewBackStack.remove(ref)
            LogUtil.i(TAG, "remove fragment ${fragment.hashCode()} from queue, current webview count=${getBackStackSize()}, maxWebViewCount=${maxWebviewCount()}")
        }
    }

    fun trimToMaxSize(needLog: Boolean = false) {
        if (getBackStackSize() > maxWebviewCount()) {
            // 延迟500毫秒再进行裁剪
            ThreadManager.postOnUiThreadDelayed({
                // 栈太深了,必须清理
                while (getBackStackSize() > maxWebviewCount()) {
                    // poll removes the oldest entry, so each pass shrinks the list and the loop
                    // ends at the latest when it is empty (count 0, limit at least 1); entries
                    // whose fragment was collected are simply dropped.
                    val weakReference = webviewBackStack.poll()
                    val fragment = weakReference?.get()
                    if (fragment != null) {
                        destroyWebView(fragment)
                    }
                }
                if (needLog) {
                    LogUtil.i(TAG, "trimToMaxSize, current webview count=${getBackStackSize()}, maxWebViewCount=${maxWebviewCount()}")
                }
            }, 500)
        }
    }

    /**
     * Each live fragment adds its own back stack size, a collected one adds 1, and the total is
     * halved, e.g. sizes 2, 2, 3 plus one collected give (2+2+3+1)/2 = 4.0.
     */
    private fun getBackStackSize() = webviewBackStack.sumBy {
        // 可能被GC掉了
        it.get()?.getBackStackSize() ?: 1
    } / 2F

    private fun destroyWebView(fragment: BoodoWebViewFragment) {
        // If the host is not a BaseActivity nothing is finished; the entry was already polled, so
        // it just leaves the queue.
        val parentActivity = fragment.activity
        (parentActivity as? BaseActivity)?.let { baseActivity ->
            if (baseActivity.canFinishAfterPopBack(fragment)) {
                LogUtil.i(TAG, "auto remove fragment ${fragment.hashCode()} from queue by finish activity, current webview count=${getBackStackSize()}, maxWebViewCount=${maxWebviewCount()}")
                // BaseActivity可以被finish时直接finish整个Activity
                baseActivity.finish()
            } else {
                // The activity's own back stack (BaseActivity.popBackFragment) holds only the decorated
                // generation's pages (BoodoHybridFragment), so this page is not popped from it.
                LogUtil.w(TAG, "didn't auto remove fragment ${fragment.hashCode()} from queue by popBackFragment because supportCustomBackStack=false, current webview count=${getBackStackSize()}, maxWebViewCount=${maxWebviewCount()}")
            }
        }
    }
}
