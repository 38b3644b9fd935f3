/*
 * Shows thanks items in a horizontal RecyclerView that scrolls on its own through a list with no
 * end. loadView must be called first: it stores the view that the later scroll calls use, and it
 * installs the adapter, the layout manager and the attach listener. refreshData replaces the list
 * with data from ThanksDataSource, and insertDataToEnd adds one item locally. Both paths put a
 * ThanksEmptyData item at the end of the list. MyAdapter repeats the list without end, and
 * MySmoothScroller scrolls at a steady speed set by the screen density.
 */
package com.tencent.dorlevel.av.business.ugc.layout

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.av.business.ugc.source.ThanksDataReq
import com.tencent.dorlevel.av.business.ugc.source.ThanksDataSource
import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ThanksData
import com.tencent.dorlevel.view.data.ThanksEmptyData

/**
 * 感谢行view处理类
 */
class ThanksViewManager {
    /**
     * Set only by loadView. While it is null, every scroll call here does nothing.
     */
    private var mRecyclerView: RecyclerView? = null
    private val adapter = MyAdapter()
    /**
     * Each time the view is attached and data exists, this stops any running scroll and starts the
     * long smooth scroll again.
     */
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View?) {
            LogUtil.debug(TAG, "onViewDetachedFromWindow")
        }

        override fun onViewAttachedToWindow(v: View?) {
            LogUtil.debug(TAG, "onViewAttachedToWindow")
            if (adapter.getDataList().isNotEmpty()) {
                mRecyclerView?.stopScroll()
                mRecyclerView?.smoothScrollToPosition(20000)
            }
        }
    }

    /**
     * DEFAULT_TIME is divided by densityDpi to give milliseconds per pixel. At 480 dpi that is
     * 2000 / 480, about 4.17 ms per pixel.
     */
    companion object {
        private const val TAG = "ThanksViewManager"

        // 配置速度
        private const val DEFAULT_TIME = 2000
    }

    /**
     * 重置数据
     */
    fun reset() {
        // With the list empty, getItemCount returns 0 and nothing is shown.
        adapter.removeAllAdapterData()
    }

    /**
     * 加载view
     * @param recyclerView 用来展示的RecyclerView
     */
    fun loadView(recyclerView: RecyclerView) {
        // The adapter and layout manager must be set before any scroll, since
        // smoothScrollToPosition goes through MyLayoutManager.
        mRecyclerView = recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = MyLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addOnAttachStateChangeListener(attachListener)
    }

    /**
     * 插入数据（列表非空时插在第二位）
     * @param data 要插入的数据
     */
    fun insertDataToEnd(data: ThanksData) {
        // Edits a copy, so the adapter's list stays unchanged until setAdapterData runs.
        val dataList = ArrayList(adapter.getDataList())
        // An empty list becomes [data, empty]. Otherwise data goes to index 1, so [A, B, empty]
        // becomes [A, data, B, empty].
        if (dataList.isEmpty()) {
            dataList.add(data)
            dataList.add(createEmptyData())
            LogUtil.debug(TAG, "insertData when last is empty")
        } else {
            val builder = StringOptimizer.obtainStringBuilder().append("insertData when last size is ").append(dataList.size)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(TAG, builder.toString())
            dataList.add(1, data)
        }

        adapter.setAdapterData(dataList)
        // Jumps back to the start of the endless list after the data changes.
        mRecyclerView?.scrollToPosition(0)

        ThreadManager2.cancel(object : Runnable {
            override fun run() {
                mRecyclerView?.smoothScrollToPosition(20000)
            }
        })
    }

    /**
     * 刷新数据
     * @param id 目标ID
     * @param type 类型
     * @param itemType 传给数据源的类型
     * @param callback 加载结果回调，失败时传入null
     */
    fun refreshData(id: String, type: Int, itemType: Int = 2055, callback: ((List<BaseData>?) -> Unit)? = null) {
        // Each call builds a new data source. The callback gets the raw result before the adapter
        // changes, or null on failure. On failure, or on an empty success, the current adapter
        // data is left as it is.
        val dataSource = ThanksDataSource(itemType)
        val req = ThanksDataReq()
        req.id = id
        req.type = type
        dataSource.loadData(req, object : LoadDataCallback<ThanksDataReq, List<ThanksData>> {
            override fun onLoadDataSuccess(param: ThanksDataReq, data: List<ThanksData>) {
                val builder = StringOptimizer.obtainStringBuilder().append("id is ").append(id).append(" data size is ").append(data.size)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.debug(TAG, builder.toString())
                callback?.invoke(data)
                if (data.isNotEmpty()) {
                    val dataList = ArrayList<BaseData>()
                    dataList.addAll(data)
                    // The trailing empty item appears once per pass through the repeating list.
                    dataList.add(createEmptyData())
                    adapter.setAdapterData(dataList)
                    ThreadManager2.cancel(object : Runnable {
                        override fun run() {
                            mRecyclerView?.smoothScrollToPosition(20000)
                        }
                    })
                }
            }

            override fun onLoadDataFailed(param: ThanksDataReq, errCode: Int, reason: String?) {
                callback?.invoke(null)
                val builder = StringOptimizer.obtainStringBuilder().append("load thanksData failed id is ").append(id).append(" ").append(errCode).append(" ").append(reason)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.error(TAG, builder.toString())
            }
        })
    }

    /**
     * itemType -1 marks the trailing empty item.
     */
    private fun createEmptyData(): ThanksEmptyData {
        val emptyData = ThanksEmptyData()
        emptyData.itemType = -1
        return emptyData
    }

    /**
     * Makes the list endless. Any non-empty list reports Integer.MAX_VALUE items, and getItem
     * wraps the position, so with 3 items position 7 gives index 7 % 3 = 1.
     */
    class MyAdapter : BaseLifecycleAdapter<BaseData>() {
        override fun getItem(position: Int): BaseData {
            return super.getItem(position % getDataList().size)
        }

        override fun getItemCount(): Int {
            return if (getDataList().isNotEmpty()) {
                Integer.MAX_VALUE
            } else {
                0
            }
        }
    }

    /**
     * Routes every smoothScrollToPosition through MySmoothScroller instead of the default
     * scroller.
     */
    class MyLayoutManager(private val context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
            val smoothScroller = MySmoothScroller(context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    class MySmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * The same physical speed on any screen density, since the result is scaled by densityDpi.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return DEFAULT_TIME.toFloat() / displayMetrics.densityDpi
        }

        /**
         * Replaces the usual slow-down near the target with a linear motion over the remaining
         * distance. For dx = 300 and dy = 0 the distance is 300, which at 480 dpi takes about 300
         * × 4.17 ≈ 1250 ms.
         */
        override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
            var dx = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
            var dy = calculateDyToMakeVisible(targetView, verticalSnapPreference)

            val distance = Math.sqrt(dx * dx + dy.toDouble() * dy)
            val time = calculateTimeForScrolling(distance.toInt())

            // The time is 0 when the target view needs no move, and then the action is not
            // updated.
            if (time > 0) {
                action.update(-dx, -dy, time, mLinearInterpolator)
            }
        }
    }
}
