/*
 * Builds the row list for the mine tab by running three server requests (profile, sign-in info and
 * tab module config) in order and folding their results into one list for a paging callback.
 * loadInitial first pushes a placeholder page on first load, then uses an atomic flag so that only
 * one request chain runs at a time. The flag is cleared on completion, on error or by cancel().
 * loadData puts the profile at index 0 and the welfare block at index 1, merges the sign-in info
 * into the welfare block, and caches both. On error, missing rows are rebuilt from MineTabCache or
 * from hard-coded defaults before the partial list is delivered.
 */
package com.tencent.dorlevel.navigation.mine

import com.tencent.dorlevel.R
import com.tencent.dorlevel.list.source.FeedsPagingDataSource
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.list.source.LoadMoreCallback
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.mine.common.MineDataConvert
import com.tencent.dorlevel.navigation.mine.common.MineDataConvert.toAdapterList
import com.tencent.dorlevel.navigation.mine.common.MineTabConst
import com.tencent.dorlevel.navigation.mine.data.MineTabItemData
import com.tencent.dorlevel.navigation.mine.data.MineTabItemListData
import com.tencent.dorlevel.navigation.mine.data.MineTabModuleData
import com.tencent.dorlevel.navigation.mine.data.MineTabSignInfo
import com.tencent.dorlevel.navigation.mine.data.WelfareCenterModuleData
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.community.SGetMyTabInfoConfigReq
import com.tencent.dorlevel.wns.protocols.community.SGetMyTabInfoConfigRsp
import com.tencent.dorlevel.wns.protocols.community.SGetMyTabSignInInfoReq
import com.tencent.dorlevel.wns.protocols.community.SGetMyTabSignInInfoRsp
import com.tencent.dorlevel.wns.protocols.community.SModuleInfo
import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoReq
import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicBoolean

class MineTabDataSource(val fragment: MineTabFragment) : FeedsPagingDataSource<MineTabReq, MutableList<BaseData>> {
    /**
     * loadInitial sets this before a request chain starts, and either terminal handler in loadData
     * or cancel() clears it. Both isLoading() and isLoadingInitial() read it.
     */
    private var isLoading = AtomicBoolean(false)

    /**
     * Delegates straight to loadInitial, so a whole-page refresh gets the same first-load
     * placeholder and the same in-flight guard.
     */
    fun onRefreshWholePage(param: MineTabReq, callback: LoadDataCallback<MineTabReq, MutableList<BaseData>>?) {
        loadInitial(param, callback)
    }

    override fun cancel() {
        // Only clears the flag so that the next loadInitial may start a new chain. It does not
        // dispose the subscription that loadData started.
        isLoading.set(false)
    }

    override fun loadInitial(param: MineTabReq, callback: LoadDataCallback<MineTabReq, MutableList<BaseData>>?) {
        // show the default page first, then load the real data
        if (param.isFirstLoad() && callback != null) {
            callback.onLoadDataSuccess(param, getDefaultMindTabList())
        }
        // This flag stays set until a load finishes or cancel() runs, so meanwhile later calls still
        // deliver the default page but start no new request.
        if (isLoading.compareAndSet(false, true)) {
            loadData(param, callback)
        }
    }

    /**
     * The tab is loaded as a single page: loadAfter does nothing, and isLastPage and
     * isLoadingAfter return fixed values.
     */
    override fun loadAfter(param: MineTabReq, callback: LoadMoreCallback<MineTabReq, MutableList<BaseData>>?) {
    }

    override fun isLastPage(): Boolean {
        return false
    }

    fun isLoading(): Boolean {
        return isLoading.get()
    }

    override fun isLoadingAfter(): Boolean {
        return false
    }

    override fun isLoadingInitial(): Boolean {
        return isLoading.get()
    }

    /**
     * Observable.concat subscribes to the three sources one after another, so the profile comes
     * first, the sign-in info second and the tab modules last. That order is what lets each
     * WelfareCenterModuleData pick up mineTabSignInfo. Every source observes on the main thread,
     * so list and mineTabSignInfo are only touched there.
     */
    override fun loadData(param: MineTabReq, callback: LoadDataCallback<MineTabReq, MutableList<BaseData>>?) {
        val list: MutableList<BaseData> = ArrayList()
        var mineTabSignInfo: MineTabSignInfo? = null
        val disposable = Observable.concat<Any>(
            getPersonInfoData(AccountUtil.getUid()),
            getMyTabSignInfo(),
            getMyTabInfo()
        ).subscribe({ result ->
            when (result) {
                is ProfileInfoData -> {
                    // the profile always goes at the top
                    if (list.size > 0) {
                        // Because concat emits the profile before anything else, the list is
                        // normally empty at this point and the profile lands at index 0.
                        list.add(0, result)
                    } else {
                        list.add(result)
                    }
                    MineTabCache.saveProfileInfoData(result)
                }
                is MineTabSignInfo -> mineTabSignInfo = result
                is WelfareCenterModuleData -> {
                    // Mutates the welfare block in place so that it carries the sign-in info
                    // received earlier in the chain.
                    val data = resetWelfareCenterData(result, mineTabSignInfo)
                    // the welfare center goes right below the profile
                    if (list.size > 1) {
                        // Example: [profile, moduleA] becomes [profile, welfare, moduleA]. With
                        // only the profile (size 1) the block is appended, which also lands it at
                        // index 1.
                        list.add(1, data)
                    } else {
                        list.add(data)
                    }
                    // Cached after the merge, so the error path can reuse a welfare block that
                    // already holds sign-in info.
                    MineTabCache.saveWelfareCenterData(data)
                }
                is MineTabModuleData -> list.add(result)
                is MineTabItemListData -> list.add(result)
            }
            LogUtil.d(TAG, "result $result")
        }, { e ->
            LogUtil.e(TAG, "onError $e")
            // concat stops at the first failing source, so the list holds only rows from earlier
            // sources. The flag is cleared, doOnError patches the gaps, and the callback still
            // receives success then complete, so the page is filled either way.
            isLoading.set(false)
            doOnError(list)
            callback?.onLoadDataSuccess(param, list)
            callback?.onLoadDataComplete(param)
        }, {
            LogUtil.d(TAG, "on Complete")
            // Normal end of all three sources. The callback receives the assembled list and then
            // the completion signal, in the same order as the error path.
            isLoading.set(false)
            callback?.onLoadDataSuccess(param, list)
            callback?.onLoadDataComplete(param)
        })
        // The fragment holds the subscription handle.
        fragment.addDisposable(disposable)
    }

    private fun getPersonInfoData(uin: Long): Observable<BaseData> {
        LogUtil.d(TAG, "get PersonInfoData ")
        val req = SPersonalInfoReq()
        req.uin = uin
        req.type = 0
        val msg = ToServiceMsg.build<SPersonalInfoReq> {
            setCmd("community.PersonalPageMtServer.PersonalPageMtObj/getPersonalInfo")
            setRequestPacket(req)
        }
        // The request runs on the wns scheduler. The response is mapped on the main thread into a
        // ProfileInfoData typed as BaseData, so it can join the concat of mixed sources.
        return WnsClient.INSTANCE.sendWnsRequest(msg, SPersonalInfoRsp::class.java)
            .subscribeOn(ThreadManager.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .map<BaseData> { with(MineDataConvert) { it.data.convertProfileInfoData() } }
    }

    private fun getMyTabSignInfo(): Observable<MineTabSignInfo> {
        LogUtil.d(TAG, "get myTabSignInfo")
        val req = SGetMyTabSignInInfoReq()
        val msg = ToServiceMsg.build<SGetMyTabSignInInfoReq> {
            setCmd("community.AppTaskCenterMtServer.AppTaskCenterMtObj/GetMyTabSignInInfo")
            setRequestPacket(req)
        }
        // Yields a single MineTabSignInfo, which the subscriber in loadData stores rather than
        // adding to the list.
        return WnsClient.INSTANCE.sendWnsRequest(msg, SGetMyTabSignInInfoRsp::class.java)
            .subscribeOn(ThreadManager.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .map { with(MineDataConvert) { it.data.convertSignInInfoData() } }
    }

    private fun getMyTabInfo(): Observable<BaseData> {
        LogUtil.d(TAG, "get myTabInfo")
        val req = SGetMyTabInfoConfigReq()
        val msg = ToServiceMsg.build<SGetMyTabInfoConfigReq> {
            setCmd("community.PersonalPageMtServer.PersonalPageMtObj/getMyTabInfoConfig")
            setRequestPacket(req)
        }
        return WnsClient.INSTANCE.sendWnsRequest(msg, SGetMyTabInfoConfigRsp::class.java)
            .subscribeOn(ThreadManager.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .map { getTabInfoItemList(it.data.moduleList ?: ArrayList()) }
            .flatMap { list ->
                // emit every module as its own item
                Observable.create<BaseData> { emitter ->
                    for (item in list) {
                        // Splits the converted module list into separate emissions, so the
                        // subscriber in loadData can place each row by its type.
                        emitter.onNext(item)
                    }
                    emitter.onComplete()
                }
            }
    }

    /**
     * Returns the same object it received. A null sign info leaves any existing signInfo
     * untouched.
     */
    private fun resetWelfareCenterData(data: WelfareCenterModuleData, mineTabSignInfo: MineTabSignInfo?): WelfareCenterModuleData {
        if (mineTabSignInfo != null) {
            data.signInfo = mineTabSignInfo
        }
        return data
    }

    /**
     * Keeps the server's module order. Modules whose form matches no branch add nothing.
     */
    private fun getTabInfoItemList(moduleList: ArrayList<SModuleInfo>): MutableList<BaseData> {
        val list: MutableList<BaseData> = ArrayList()
        for (info in moduleList) {
            doGetTabInfoItemList(list, info)
        }
        return list
    }

    private fun doGetTabInfoItemList(list: MutableList<BaseData>, info: SModuleInfo) {
        when (info.moduleForm) {
            // Form 0 always adds a welfare block, even when its entrance list converts to nothing.
            // Forms 1 and 2 skip empty results.
            0 -> {
                val data = WelfareCenterModuleData()
                val entranceList = info.entranceList
                val moduleName = info.moduleName
                data.itemList = entranceList.toAdapterList(2065, moduleName)
                list.add(data)
            }
            1 -> {
                val entranceList = info.entranceList
                val moduleName = info.moduleName
                // The block is the 2067 row; its entrances are its grid's 2066 cells.
                val itemList = entranceList.toAdapterList(2066, moduleName)
                if (itemList.size > 0) {
                    val data = MineTabModuleData()
                    data.moduleName = info.moduleName
                    data.itemList = itemList
                    list.add(data)
                }
            }
            2 -> {
                val entranceList = info.entranceList
                val moduleName = info.moduleName
                // Uses toAdapterList's default type argument, unlike forms 0 and 1, which pass
                // explicit values.
                val itemList = entranceList.toAdapterList(moduleName = moduleName)
                if (itemList.size > 0) {
                    val data = MineTabItemListData()
                    data.mineTabItemList = itemList
                    list.add(data)
                }
            }
            else -> LogUtil.d(TAG, "the module is not match")
        }
    }

    // fills in whatever the failed request left out from the cache or defaults
    private fun doOnError(list: MutableList<BaseData>) {
        // Example: if the profile request failed, the list is empty and the cached or freshly
        // built profile becomes its only row.
        if (list.firstOrNull { it is ProfileInfoData } == null) {
            if (list.size > 0) {
                list.add(0, getProfileInfoDataFromCache())
            } else {
                list.add(getProfileInfoDataFromCache())
            }
        }
        // Example: if the sign-in request failed, the list is [profile]. A cached welfare block,
        // if any, is appended at index 1, and then the default items follow, giving [profile,
        // welfare, defaults].
        if (list.firstOrNull { it is WelfareCenterModuleData || it is MineTabItemListData } == null) {
            val welfareCenterData = MineTabCache.getWelfareCenterData()
            if (welfareCenterData != null) {
                if (list.size > 1) {
                    list.add(1, welfareCenterData)
                } else {
                    list.add(welfareCenterData)
                }
            }
            // The default item list is added even when no cached welfare block exists.
            list.add(getDefaultItemList())
        }
    }

    /**
     * Prefers the cached profile. Otherwise it builds a new one with userStatus set from the login
     * state, the same way getDefaultMindTabList does.
     */
    private fun getProfileInfoDataFromCache(): ProfileInfoData {
        var data = MineTabCache.getProfileInfoData()
        if (data == null) {
            data = ProfileInfoData()
            data.userStatus = if (AccountUtil.isLogin()) 1 else 2
        }
        return data
    }

    /**
     * Placeholder page with profile, empty welfare block and default items, in the same slots that
     * loadData fills with real data.
     */
    private fun getDefaultMindTabList(): MutableList<BaseData> {
        val list: MutableList<BaseData> = ArrayList()
        val data = ProfileInfoData()
        data.userStatus = if (AccountUtil.isLogin()) 1 else 2
        list.add(data)
        list.add(WelfareCenterModuleData())
        list.add(getDefaultItemList())
        return list
    }

    private fun getDefaultItemList(): MineTabItemListData {
        val list = ArrayList<MineTabItemData>()
        val icons = MineTabConst.getDefaultIcon()
        val titles = arrayOf(
            R.string.mine_tab_item_collect,
            R.string.mine_tab_item_download,
            R.string.mine_tab_item_foot_print,
            R.string.mine_tab_item_coupon,
            R.string.mine_tab_item_has_buy,
            R.string.mine_tab_item_draft,
            R.string.mine_tab_item_tencent_vip,
            R.string.mine_tab_item_wangka,
            R.string.mine_tab_item_help,
            R.string.mine_tab_item_setting
        )
        val subTitles = arrayOf("", "", "", "", "", "", "\u5f00\u901a\u817e\u8baf\u89c6\u9891VIP",
            "\u6ce2\u6d1e\u5df2\u63a5\u5165\u817e\u8baf\u738b\u5361", "", "")
        val jumpUrls = arrayOf(
            "boodo://dorlevel.tencent.com/Favorite?segment=0",
            "boodo://dorlevel.tencent.com/MyDownload",
            "boodo://dorlevel.tencent.com/Footprint",
            "",
            "boodo://dorlevel.tencent.com/hybrid?url=https%3a%2f%2fweb.example%2fpages%2fapp%2fpgc%2fbuyRecord.html%3ffilter%3d0",
            "boodo://dorlevel.tencent.com/DraftBox",
            "boodo://dorlevel.tencent.com/hybrid?url=https%3A%2F%2Fweb.example%2Fpages%2Fapp%2Fuser%2FvideoVipList.html",
            "",
            "https://api.example/feedback?page=appandroid&_bdwv=1024&_bdwvx=2",
            "boodo://dorlevel.tencent.com/Setting"
        )
        val itemTypes = arrayOf(1, 1, 1, 1, 1, 1, 1, 0, 1, 1)
        val needLogins = arrayOf(true, true, false, true, true, true, false, true, false, false)
        val showDividers = arrayOf(false, false, false, false, false, false, false, false, false, true)
        val reportIds = arrayOf("TabUserCenter.1", "TabUserCenter.2", "TabUserCenter.3", "tabProfile.myCoupon",
            "TabUserCenter.4", "TabUserCenter.5", "TabUserCenter.11", "TabUserCenter.12", "TabUserCenter.101",
            "TabUserCenter.102")
        // All eight arrays are read by the same index i, bounded by icons.size. Each array must
        // therefore have at least that many entries; each one shown here holds ten.
        val length = icons.size
        for (i in 0 until length) {
            val item = MineTabItemData()
            item.iconUrl = ""
            item.iconRes = icons[i]
            // A null string from the fragment becomes an empty title.
            item.title = fragment.getString(titles[i]) ?: ""
            item.subTitle = subTitles[i]
            item.jumpUrl = jumpUrls[i]
            item.type = itemTypes[i]
            item.needLogin = needLogins[i]
            item.showDivider = showDividers[i]
            // Exposure and click reporting share one id per row.
            item.exposureReportId = reportIds[i]
            item.clickReportId = reportIds[i]
            list.add(item)
        }
        val data = MineTabItemListData()
        data.mineTabItemList = list
        return data
    }

    companion object {
        private const val TAG = "MineTabDataSource"
    }
}
