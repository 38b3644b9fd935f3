/*
 * Shows one category block: a title, a grid of item cards that does not scroll, and optional "all"
 * and "change" buttons, all bound from a ClassifyData through setClassifyData. Pressing change
 * sends one WNS request, chosen by the data's type and categoryType, and converts the reply to
 * ClassifyItemData on the main thread. The reply is padded to the shown count, stored back into
 * the same ClassifyData and rebound through setClassifyData. isRefreshing blocks a second request
 * while one is pending, and compositeDisposable holds the request so that every rebind disposes
 * it.
 */
package com.tencent.dorlevel.navigation.feeds.classfy

import com.tencent.dorlevel.report
import com.tencent.dorlevel.view.convert
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.wns.protocols.comic.SGetNextWorksReq
import com.tencent.dorlevel.wns.protocols.comic.SGetNextWorksRsp
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCategoryListRandomReq
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCategoryListRandomRsp
import com.tencent.dorlevel.wns.protocols.comic_center.SGetAppVideoCategoryListRandomReq
import com.tencent.dorlevel.wns.protocols.comic_center.SGetAppVideoCategoryListRandomRsp
import com.tencent.dorlevel.widget.common.GridSpaceItemDecoration
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class ClassifyView(context: Context, attributes: AttributeSet?) : FrameLayout(context, attributes) {
    private var classifyData: ClassifyData? = null
    /**
     * The click listener is held weakly and handed to each newly built adapter, so a listener that
     * has been collected reaches the adapter as null.
     */
    private var outerListenerRef: WeakReference<OnViewClickListener>? = null

    private var classifyName: TextView? = null
    private var feeds: RecyclerView? = null
    private var toAll: Button? = null
    private var changeData: Button? = null
    private var controllerLayout: LinearLayout? = null
    private var dividerView: View? = null

    private var classifyAdapter: ClassifyAdapter? = null
    private var classifyLayoutManager: GridLayoutManager? = null
    /**
     * No real span count is 0, so the first initFeeds always builds the adapter, layout manager
     * and decoration.
     */
    private var lastSpanCount = 0
    private var itemDecoration: GridSpaceItemDecoration? = null

    companion object {
        private const val TAG = "ClassifyView"
    }

    /**
     * These lambdas read compositeDisposable and isRefreshing only when clicked, which is after
     * every property below has been initialized.
     */
    init {
        initClassifyView()
        initListener()
    }

    private fun initClassifyView() {
        // With attachToRoot true the inflated children become children of this FrameLayout, so the
        // findViewById calls below search this view.
        LayoutInflater.from(context).inflate(R.layout.classify_layout, this, true)
        classifyName = findViewById(R.id.classifyName)
        feeds = findViewById(R.id.feeds)
        toAll = findViewById(R.id.toAll)
        changeData = findViewById(R.id.changeData)
        controllerLayout = findViewById(R.id.controllerLayout)
        dividerView = findViewById(R.id.dividerView)
    }

    private fun initListener() {
        toAll?.setOnClickListener {
            classifyData?.let {
                it.jumpUrl?.let { url -> HybridHelper.openHybridActivity(context, url) }
            }
            classifyData?.let {
                ReportManager2.report(page_Id = it.page_Id, eid = "", objId = "",
                        tabType = it.tabType, tabName = it.classifyName, ext = it.objId)
            }
        }

        changeData?.setOnClickListener {
            // A press while a request is pending only shows a toast and starts nothing.
            if (!isRefreshing.get()) {
                getNextWorks()?.run { compositeDisposable.add(this) }
            } else {
                ToastUtil2.show2(context, "正在请求中,请稍后")
            }
            // The click report is sent on every press, including presses rejected by the check
            // above.
            classifyData?.let {
                ReportManager2.report(page_Id = it.page_Id, eid = "", objId = "",
                        tabType = it.tabType, tabName = it.classifyName, ext = it.objId)
            }
        }
    }

    private fun initFeeds(spanCount: Int, list: ArrayList<ClassifyItemData>) {
        // Adapter, layout manager and decoration are rebuilt only when the column count changes;
        // with the same count the existing adapter just receives the new list.
        if (lastSpanCount != spanCount) {
            lastSpanCount = spanCount
            classifyAdapter = ClassifyAdapter(context, outerListenerRef?.get())

            // Orientation 1 is vertical; refusing vertical scroll, together with disabling nested
            // scrolling below, means the grid never scrolls by itself.
            classifyLayoutManager = object : GridLayoutManager(context, spanCount, 1, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            feeds?.let {
                it.adapter = classifyAdapter
                it.layoutManager = classifyLayoutManager
                // The previous decoration is removed first so that spacing from an older column
                // count is not added twice.
                itemDecoration?.run { it.removeItemDecoration(this) }
                // Spacing is 32 for two columns and 34 for three.
                itemDecoration = GridSpaceItemDecoration(spanCount, if (spanCount == 2) 32 else 34, false)
                itemDecoration?.run { it.addItemDecoration(this) }
                it.isNestedScrollingEnabled = false
            }
        }
        classifyAdapter?.reSetData(list)
        // The flag is also cleared here, so any bind ends a pending refresh state.
        isRefreshing.set(false)
    }

    fun setClassifyData(data: ClassifyData?, listener: OnViewClickListener?) {
        // Disposes any request still pending; this also runs when onDataBack rebinds from inside a
        // success callback.
        compositeDisposable.clear()
        data?.let {
            classifyData = it
            outerListenerRef = WeakReference<OnViewClickListener>(listener)
            // The divider between the buttons shows only when both buttons are shown.
            dividerView?.visibility = if (it.showAll && it.showChange) View.VISIBLE else View.GONE
            bindAll(it)
            bindChange(it)
            if (!it.showAll && !it.showChange) controllerLayout?.visibility = View.GONE
            classifyName?.text = it.classifyName
            val size = it.itemList.size
            // Exactly 4 items give a 2x2 grid; any other count uses 3 columns, for example 6 items
            // give two rows of three.
            when (size) {
                4 -> initFeeds(2, it.itemList)
                else -> initFeeds(3, it.itemList)
            }
            // Runs on every bind, including the rebind after a refresh, so each bind advances the
            // paging window by the item count.
            setStartAndEnd(size)
        }
    }

    private fun bindAll(data: ClassifyData) {
        toAll?.visibility = if (data.showAll) {
            // An exposure report with this fixed object id is sent each time the view is bound
            // with the button visible.
            reportData(data, "30551")
            View.VISIBLE
        } else View.GONE
    }

    private fun bindChange(data: ClassifyData) {
        changeData?.visibility = if (data.showChange) {
            reportData(data, "30552")
            View.VISIBLE
        } else View.GONE
    }

    private fun reportData(data: ClassifyData, objId: String) {
        ReportManager2.report(page_Id = data.page_Id,
                eid = "", objId = objId,
                tabType = data.tabType, tabName = data.classifyName, ext = data.objId)
    }

    // Moves the paging window forward by the shown item count and starts over at page 1 past the total.
    private fun setStartAndEnd(index: Int) {
        classifyData?.run {
            // Example: offset 18, index 3, totalCount 20 gives page 21 and offset 21; since 21 >=
            // 20, page becomes 1 and offset becomes 24.
            page = offset + index
            offset += index
            if (offset >= totalCount) {
                page = 1
                offset += index
            }
        }
    }

    private fun getNextWorks(): Disposable? {
        return classifyData?.run {
            // The flag is set before the type is checked; for a type other than 5 or 8 no request
            // starts, and only the next initFeeds clears it.
            isRefreshing.compareAndSet(false, true)
            return when (type) {
                5 -> getOperate()
                8 -> getCategory()
                else -> null
            }
        }
    }

    private fun getOperate(): Disposable {
        val msg = ToServiceMsg.build<SGetNextWorksReq> {
            setCmd("comic.AppMainPageMtServer.AppMainPageMtObj/GetNextWorks")
            setRequestPacket(SGetNextWorksReq(classifyData?.categoryId))
        }
        return WnsClient.INSTANCE.sendWnsRequest(msg, SGetNextWorksRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.response }
                .subscribe({
                    // New items are stamped with the first shown item's tabId (2 if there is
                    // none), its position and its dataFrom, so the replacements keep the tab and
                    // position of the old ones.
                    val firstItem = classifyData?.itemList?.firstOrNull()
                    val tabId = firstItem?.tabId ?: 2
                    val itemPosition = firstItem?.position ?: 0
                    val dataFrom = firstItem?.dataFrom ?: 0

                    val itemList = ArrayList<ClassifyItemData>()
                    it.list.forEach { info ->
                        itemList.add(FeedDataConverter.convert(info, dataFrom, classifyData?.classifyName
                                ?: "", classifyData?.objId ?: "", classifyData?.type ?: 0).apply {
                            this.tabId = tabId
                            position = itemPosition
                        })
                    }

                    LogUtil.debug(TAG, "classifyView getNextWorks success")
                    // No total is passed, so totalCount keeps its current value for this request
                    // type.
                    onDataBack(itemList)
                    isRefreshing.compareAndSet(true, false)
                }, {
                    getError("getOperate", it)
                    isRefreshing.compareAndSet(true, false)
                })
    }

    private fun getCategory(): Disposable? {
        return when (classifyData?.categoryType) {
            0 -> getComicCategory()
            1 -> getVideoCategory()
            else -> null
        }
    }

    private fun getComicCategory(): Disposable {
        val msg = ToServiceMsg.build<GetComicCategoryListRandomReq> {
            setCmd("comic_category_mt_svr/GetComicCategoryListRandom")
            setRequestPacket(GetComicCategoryListRandomReq().apply {
                // A missing or non-numeric categoryId is sent as 0.
                categoryId = classifyData?.categoryId?.toLongOrNull() ?: 0L
            })
        }
        return WnsClient.INSTANCE.sendWnsRequest(msg, GetComicCategoryListRandomRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.response }
                .subscribe({
                    LogUtil.debug(TAG, "get comic category data success.")
                    val dataFrom = classifyData?.itemList?.firstOrNull()?.dataFrom ?: 0
                    val itemList = ArrayList<ClassifyItemData>()
                    it.index.forEach { item ->
                        itemList.add(FeedDataConverter.convert(item, dataFrom,
                                classifyData?.classifyName ?: "", classifyData?.objId ?: "", classifyData?.type
                                ?: 0))
                    }
                    // The reply's total replaces totalCount before the rebind, so setStartAndEnd
                    // compares against the new total.
                    onDataBack(itemList, it.total)
                    isRefreshing.compareAndSet(true, false)
                }, {
                    getError("getComicCategory", it)
                    isRefreshing.compareAndSet(true, false)
                })
    }

    private fun getVideoCategory(): Disposable {
        val msg = ToServiceMsg.build<SGetAppVideoCategoryListRandomReq> {
            setCmd("comic_category_mt_svr/GetAppVideoCategoryListRandom")
            setRequestPacket(SGetAppVideoCategoryListRandomReq().apply {
                // The categoryId string is passed unchanged as the genre.
                genre = classifyData?.categoryId
            })
        }
        return WnsClient.INSTANCE.sendWnsRequest(msg, SGetAppVideoCategoryListRandomRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.response }
                .subscribe({
                    LogUtil.debug(TAG, "get video category data success.")
                    val dataFrom = classifyData?.itemList?.firstOrNull()?.dataFrom ?: 0
                    val itemList = ArrayList<ClassifyItemData>()
                    it.index.forEach { item ->
                        itemList.add(FeedDataConverter.convert(item, dataFrom,
                                classifyData?.classifyName ?: "", classifyData?.objId ?: "", classifyData?.type
                                ?: 0))
                    }
                    onDataBack(itemList, it.total)
                    isRefreshing.compareAndSet(true, false)
                }, {
                    getError("getVideoCategory", it)
                    isRefreshing.compareAndSet(true, false)
                })
    }

    private fun onDataBack(list: ArrayList<ClassifyItemData>, integer: Int? = null) {
        // After padding, totalCount is written only when a total was given, itemList is replaced,
        // and the same data object is rebound, which also rebuilds the grid if the item count
        // moves between 4 and another value.
        makeDataEnough(list)
        LogUtil.debug(TAG, "on category data back.")
        classifyData?.run {
            integer?.run { totalCount = this }
            itemList = list
        }
        setClassifyData(classifyData, outerListenerRef?.get())
    }

    // Fills a short response with items from the currently shown list.
    private fun makeDataEnough(list: ArrayList<ClassifyItemData>) {
        val size = classifyData?.itemList?.size ?: 0
        var index = list.size
        if (index < size) {
            LogUtil.warn(TAG, "on category data back, but data is not enough. data's size is ${list.size}.")
            // Example: 6 items shown and 4 returned, so the loop prepends old item 4 and then old
            // item 5, stops at index 6, and gives [old5, old4, new0 through new3].
            while (true) {
                classifyData?.itemList?.getOrNull(index)?.run {
                    list.add(0, this)
                }
                if (index == size) break
                index++
            }
        }
    }

    private val compositeDisposable = CompositeDisposable()
    private val isRefreshing = AtomicBoolean(false)

    private fun getError(funcName: String, throwable: Throwable?) {
        val wnsBusinessException = throwable as? WnsBusinessException
        // Errors that are not WnsBusinessException fall back to the null-data code from
        // ReadHelper; failures are only logged and nothing is shown to the user.
        val errorCode = wnsBusinessException?.errorCode ?: ReadHelper.getNullDataErrorCode()
        val errorMsg = wnsBusinessException?.errorMsg ?: throwable?.message ?: ""
        LogUtil.debug(TAG, "classifyView $funcName: code = $errorCode  msg = $errorMsg")
    }
}
