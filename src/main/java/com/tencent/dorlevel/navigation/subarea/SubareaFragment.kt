/*
 * Shows a list page that is filled in two layers: `requestAllData` loads the whole list through
 * `SubAreaDataSource`, and `requestSubscribedData` refreshes only the subscribed-channel row
 * through `ChannelDataHandler`. The first full load happens in `onPageViewRefresh` under a loading
 * dialog, and pull-to-refresh or a login while the error view is showing reloads everything.
 * Account and `StateSyncEvent` events from `addLoginListener` only insert, update or remove the
 * subscribed row. That row is kept at adapter position 0, and both `updateSubscribedData` and the
 * removal path find it by its view type.
 */
package com.tencent.dorlevel.navigation.subarea

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.list.base.BaseListFragment
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.subarea.channel.ChannelDataHandler
import com.tencent.dorlevel.navigation.subarea.channel.SubscribedChannelData
import com.tencent.dorlevel.navigation.subarea.channel.SubscribedChannelGroup
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.PageTracker
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.DefaultLoadingDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class SubareaFragment: BaseListFragment<BaseLifecycleAdapter<BaseData>>() {

    companion object {
        /**
         * Shared by every instance and rewritten in each `onCreate`, so readers see whatever value
         * the most recently created fragment loaded.
         */
        var moreChannelUrl = "https://pages.example/gc/pages/app/ugc/tag-category.html?_bdwvx=1&_bdwv=1&asyncMode=3&sonic_remain_params=categoryId"
    }
    private var tabClickTime = 0L
    private var loadingDialog: DefaultLoadingDialog? = null

    private val dataSource = SubAreaDataSource()
    private var isRequesting: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // `optString` returns a string even when the key is absent, so the default URL applies
        // only when the remote config or its "subarea" object is null.
        moreChannelUrl = CommonConfig.RemoteConfig.getConfig()?.optJSONObject("subarea")?.optString("recomm_more_channel_url") ?: "https://pages.example/gc/pages/app/ugc/tag-category.html?_bdwvx=1&_bdwv=1&asyncMode=3&sonic_remain_params=categoryId"

        // A missing argument or a missing `arguments` bundle both give 0, which skips the timing
        // log.
        tabClickTime = arguments?.getLong("tabClickTime", 0) ?: 0
        if (tabClickTime != 0L) {
            LogUtil.debug(
                "${ClassNameUtils.getClassName(this)}.timeLog",
                "SubareaFragment tab click time: ${tabClickTime}ms"
            )
        }

        // The `!!` requires the fragment to be attached to an activity when `onCreate` runs,
        // otherwise this throws.
        loadingDialog = DefaultLoadingDialog(activity!!, R.style.defaultDialog)
        addLoginListener()
    }

    override fun onStart() {
        super.onStart()
        // The subscribed row is refreshed only once the list has content, so the first load is
        // left to `onPageViewRefresh`.
        if (!isShowErrorView() && AccountUtil.isLogin()) {
            val dataSize = adapter?.getDataList()?.size ?: 0
            if (dataSize > 0) {
                requestSubscribedData()
            }
        }
    }

    private fun addLoginListener() {
        subscribeAccountChange() {
            if (it.type == GlobalEventManager.AccountStateType.LOGIN) {
                refreshOnLoginInternal()
            } else if (it.type == GlobalEventManager.AccountStateType.LOGOUT) {
                LogUtil.debug(ClassNameUtils.getClassName(this), "logout so remove SubscribedData")
                removeSubscribedItem()
            }
        }

        // The subscription is handed to `addDisposable` so it can be released with the fragment
        // instead of outliving it.
        val disposable = RxBus.toFlowable(StateSyncEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<StateSyncEvent> {
                if (it.eventName == "subscribeChannel") {
                    // 接收到订阅后的事件，要请求列表
                    requestSubscribedData()
                }
            })
        addDisposable(disposable)
    }

    /**
     * After login, an error view means the page never loaded, so everything is fetched; otherwise
     * only the subscribed row can have changed.
     */
    private fun refreshOnLoginInternal() {
        if (isShowErrorView()) {
            LogUtil.debug(ClassNameUtils.getClassName(this), "login but isShowErrorView so requestAllData")
            requestAllData(false)
        } else {
            LogUtil.debug(ClassNameUtils.getClassName(this), "login only requestSubscribedData")
            requestSubscribedData()
        }
    }

    private fun removeSubscribedItem() {
        // Does nothing when there is no adapter or no subscribed row.
        val dataList = adapter?.getDataList() ?: return
        // 2051 is the view type of the subscribed channel row
        val subscribedData = dataList.firstOrNull { it.realItemViewType == 2051 } ?: return
        adapter?.removeAdapterDataItem(subscribedData)
    }

    private fun requestSubscribedData() {
        // Drops calls while a fetch is in flight, so account events, sync events and `onStart`
        // cannot start overlapping requests; the flag is cleared only inside the callback.
        if (!isRequesting) {
            isRequesting = true
            ChannelDataHandler.getSubscribedChannel {
                isRequesting = false
                // An empty result removes the row rather than leaving an empty group on screen.
                if (it.isNotEmpty()) {
                    updateSubscribedData(it)
                } else {
                    LogUtil.debug(ClassNameUtils.getClassName(this), "requestSubscribedData is empty so removeSubscribedData")
                    removeSubscribedItem()
                }
            }
        }
    }

    private fun updateSubscribedData(data: List<SubscribedChannelData>) {
        val subscribedData = adapter?.getDataList()?.firstOrNull { it.realItemViewType == 2051 }
        // If the row exists, its list is refilled in place and position 0 is redrawn. This relies
        // on the row always being inserted at index 0, as the else branch does.
        if (subscribedData is SubscribedChannelGroup) {
            subscribedData.channelList.clear()
            subscribedData.channelList.addAll(data)
            adapter?.notifyItemChanged(0)
            LogUtil.debug(ClassNameUtils.getClassName(this), "update SubscribedData size is ${data.size}")
        } else {
            val newSubscribedChannelGroup = SubscribedChannelGroup()
            newSubscribedChannelGroup.channelList.addAll(data)
            adapter?.insertUniqueItem(0, newSubscribedChannelGroup)
            LogUtil.debug(ClassNameUtils.getClassName(this), "insert SubscribedData size is ${data.size}")
        }
    }

    /**
     * `isFirstLoad` chooses how loading ends. True closes the loading dialog and records page
     * tracking, while false ends the pull-to-refresh animation.
     */
    private fun requestAllData(isFirstLoad: Boolean) {
        dataSource.getSubscribedData {
            if (isFirstLoad) {
                dismissLoadingAndReport()
            } else {
                refreshLayout?.refreshComplete()
            }
            // The tip gets the number of items returned, for example `refreshTip(true, 5)` for
            // five items, and an empty result adds nothing to the adapter.
            if (it.isEmpty()) {
                refreshTip(false, 0)
            } else {
                refreshTip(true, it.size)
                adapter?.addAdapterData(it)
            }
        }
    }

    private fun showLoading() {
        loadingDialog?.showLoading()
    }

    private fun dismissLoadingAndReport() {
        loadingDialog?.dismissLoading()
        PageTracker.track("tab-main-category", true)
    }

    fun getPvParam(): PvExposureParam {
        return PvExposureParam("10250")
    }

    override fun onPageViewRefresh() {
        val dataList = adapter?.getDataList()
        // Returning with a non-empty list keeps the data already loaded instead of fetching again
        // each time the page is shown.
        if (dataList != null && dataList.isNotEmpty()) {
            LogUtil.debug(ClassNameUtils.getClassName(this), "onPageViewRefresh reuse oldData")
            return
        } else {
            showLoading()
            requestAllData(true)
        }
    }

    /**
     * Pull-to-refresh takes the non-first-load path, so `refreshLayout` is completed rather than
     * the dialog dismissed.
     */
    override fun doRefreshAction(): Boolean {
        requestAllData(false)
        return true
    }

    override fun getRefreshViewTips(): CharSequence = ""

    override fun getTipsOffset(): Int = 0

    override fun createFeedAdapter(): BaseLifecycleAdapter<BaseData> {
        return BaseLifecycleAdapter<BaseData>()
    }

    override fun initInnerAdapter(innerAdapter: BaseLifecycleAdapter<BaseData>) {
    }

    /**
     * Keeps the base setup and then forces a transparent background and a vertical
     * `LinearLayoutManager`.
     */
    override fun initRecyclerView(view: View): RecyclerView {
        val recyclerView = super.initRecyclerView(view)
        recyclerView.setBackgroundColor(Color.TRANSPARENT)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        return recyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
