/*
 * Keeps hybrid web fragments in a first-in, first-out list of weak references and caps how many
 * webviews stay alive. enqueue registers a fragment once and then calls trimToMaxSize. When the
 * weighted count is over the cap, trimToMaxSize posts a task to the UI thread after 500 ms. That
 * task polls the oldest entries and finishes their activity or pops the fragment until the count
 * fits. dequeue drops a fragment that leaves by itself. The list is shared by all methods and has
 * no locking.
 */
package com.tencent.dorlevel.hybrid.urlconfig

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.hybrid.BoodoHybridFragment
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import java.lang.ref.WeakReference
import java.util.LinkedList

object WebViewQueueManager {

    /**
     * Base cap from config, falling back to 10; maxCountThreshold is added to it, so 10 plus -3
     * gives 7.
     */
    private val DEFAULT_MAX_COUNT = CommonConfig.optInt("webview_config", "max_webview_count", 10)
    /**
     * The head holds the oldest entry, which is the one polled first when trimming.
     */
    private val webviewBackStack = LinkedList<WeakReference<BoodoHybridFragment>>()
    var maxCountThreshold = 0

    // Never less than one webview
    private val maxWebViewCount: Int
        get() = (DEFAULT_MAX_COUNT + maxCountThreshold).coerceAtLeast(1)

    fun enqueue(fragment: BoodoHybridFragment) {
        // Matching is by referent, so enqueuing the same fragment twice stores it once; cleared
        // references never match.
        val index = webviewBackStack.indexOfFirst {
            it.get() == fragment
        }
        if (index < 0) {
            webviewBackStack.add(WeakReference(fragment))
            val builder = StringOptimizer.obtainStringBuilder().append("add fragment ")
                .append(fragment.hashCode())
                .append(" to queue, current webview count=")
                .append(currentWebViewCount)
                .append(", maxWebViewCount=")
                .append(maxWebViewCount)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.info("WebViewQueueManager", builder.toString())
        }

        // The trim check runs even when the fragment was already queued.
        trimToMaxSize()
    }

    fun dequeue(fragment: BoodoHybridFragment) {
        // Only the first matching reference is removed.
        val weakRef = webviewBackStack.find { it.get() == fragment }
        if (weakRef != null) {
            webviewBackStack.remove(weakRef)
            val builder = StringOptimizer.obtainStringBuilder().append("remove fragment ")
                .append(fragment.hashCode())
                .append(" from queue, current webview count=")
                .append(currentWebViewCount)
                .append(", maxWebViewCount=")
                .append(maxWebViewCount)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.info("WebViewQueueManager", builder.toString())
        }
    }

    fun trimToMaxSize(needLog:Boolean = false) {
        // Compares a Float count with an Int cap, so 10.5 against 10 triggers a trim.
        if(currentWebViewCount > maxWebViewCount) {
            // Each call that sees the cap exceeded posts its own task; a later task finds the
            // count within the cap and only logs if asked.
            ThreadManager2.postOnUiThreadDelayed(
               TrimToMaxSizeTask(needLog),
               500L
            )
        }
    }

    private class TrimToMaxSizeTask(val needLog:Boolean) : Runnable {

        override fun run() {
            // Ends because each pass removes one entry, and an empty list counts 0, below the cap
            // of at least 1.
            while (currentWebViewCount > maxWebViewCount) {
                // A cleared reference is just dropped from the list and nothing else is done.
                val fragment = webviewBackStack.poll()?.get()
                if(fragment != null) {
                    destroyWebView(fragment)
                }
            }
            if(needLog) {
                val builder = StringOptimizer.obtainStringBuilder().append("trimToMaxSize, current webview count=")
                    .append(currentWebViewCount)
                    .append(", maxWebViewCount=")
                    .append(maxWebViewCount)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.info("WebViewQueueManager", builder.toString())
            }
        }
    }

    // A released fragment counts as one back stack entry
    private val currentWebViewCount: Float
        get() {
            // Live fragments add their back stack size and cleared ones add 1; sizes 2 and 4 plus
            // one cleared give (2 + 4 + 1) / 2 = 3.5.
            var count = 0
            webviewBackStack.forEach {
                count += it.get()?.getBackStackSize() ?: 1
            }
            return count / 2f
        }

    /**
     * Acts only when the fragment's activity is a BaseActivity; otherwise nothing happens, though
     * the entry has already been polled off the list.
     */
    private fun destroyWebView(
        fragment: BoodoHybridFragment
    ) {
        (fragment.activity as? BaseActivity)?.let {
            //若 Fragment 是进入当前 Activity 的最后一个 Fragment，则 Finish Activity
            if (it.canFinishAfterPopBack(fragment)) {
                val builder = StringOptimizer.obtainStringBuilder().append("auto remove fragment ")
                    .append(fragment.hashCode())
                    .append(" from queue by finish activity, current webview count=")
                    .append(currentWebViewCount)
                    .append(", maxWebViewCount=").append(maxWebViewCount)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.info("WebViewQueueManager", builder.toString())
                it.finish()
            } else {
                // Only this fragment is popped and the activity stays open.
                it.popBackFragment(fragment)
                val builder = StringOptimizer.obtainStringBuilder().append("auto remove fragment ")
                    .append(fragment.hashCode())
                    .append(" from queue by popBackFragment, current webview count=")
                    .append(currentWebViewCount)
                    .append(", maxWebViewCount=").append(maxWebViewCount)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.info("WebViewQueueManager", builder.toString())
            }
        }
    }
}
