package com.tencent.dorlevel.navigation.framework.component.banner

import android.annotation.SuppressLint
import com.tencent.dorlevel.coroutine.dispatchers.CoroutineDispatchers
import com.tencent.dorlevel.coroutinebase.usecase.CoroutineUseCase
import com.tencent.dorlevel.navigation.feeds.data.RecommendLoopBannerItem
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.extensions.toArrayList
import com.tencent.dorlevel.wns.protocols.comic.SGetBannerReqV3
import com.tencent.dorlevel.wns.protocols.comic.SGetBannerRspV3
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.coroutines.sendWnsRequestWithCoroutines
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray

class LoopBannerDataProvider {

    companion object {
        private const val TAG = "LoopBannerDataProvider"

        private val bannerPrefs = SpConfigManager
            .createPreference("loop_banner", "loop_banner_data", "")

        /**
         * Delegated to a shared preference in the companion, so every instance reads and writes
         * the same cached JSON.
         */
        private var bannerJson by bannerPrefs
    }

    val bannerItems = ArrayList<RecommendLoopBannerItem>()
    var callback: IDataCallback? = null

    @SuppressLint("CheckResult")
    fun updateBannerData() {
        // Cached banners are loaded first so the callback fires before the network reply, and so
        // the later exposure carry-over can match against them.
        loadLocalData()
        GlobalScope.launch(Dispatchers.Main) {
            GetLoopBanner().invoke(null).handle(onNext = {
                val lastBannerList = bannerItems.toList()
                bannerItems.clear()
                it.list?.takeIf { itemList -> itemList.isNotEmpty() }?.forEach { item ->
                    val newBanner = RecommendLoopBannerItem(
                        id = item.id.toString(),
                        imgUrl = item.imgUrl,
                        urlProtocol = item.jumpUrl
                    )
                    // carry the exposure state over from the banner already shown
                    val existedBanner = lastBannerList.firstOrNull { bannerItem -> bannerItem.id == newBanner.id }
                    // Matched by id. A banner whose id is new keeps the default needExposure
                    // value.
                    if (existedBanner != null) {
                        newBanner.needExposure = existedBanner.needExposure
                    }
                    bannerItems.add(newBanner)
                }
                LogUtil.debug(TAG, "updateBannerData: success. listSize is ${bannerItems.size}")
                saveToLocal()
                callback?.onDataLoaded()
            }, onError = { error ->
                LogUtil.debug(TAG, "updateBannerData: failed. $error")
                (error as? WnsBusinessException)?.let {
                    // Only WnsBusinessException carries a code and msg. Other errors are logged at
                    // debug level only.
                    LogUtil.error(TAG, "updateBannerData: failed. code=${it.code}, msg=${it.msg}")
                }
            })
        }
    }

    private fun loadLocalData() {
        if (bannerJson.isNotEmpty()) {
            try {
                bannerItems.clear()
                JSONArray(bannerJson).toArrayList().forEach { item ->
                    bannerItems.add(RecommendLoopBannerItem.fromJson(item))
                }
                LogUtil.debug(TAG, "userLocal bannerData size is ${bannerItems.size}")
                callback?.onDataLoaded()
            } catch (e: Throwable) {
                LogUtil.error(TAG, "loadLocalData error $e")
            }
        } else {
            LogUtil.debug(TAG, "local bannerData is empty")
        }
    }

    private fun saveToLocal() {
        val localArray = JSONArray()
        // An empty list is stored as an empty string, which makes the next loadLocalData skip
        // parsing. A null or empty server list therefore clears the cache too.
        val itemsJson = if (bannerItems.isEmpty()) {
            ""
        } else {
            for (item in bannerItems) {
                localArray.put(item.toJson())
            }
            localArray.toString()
        }
        bannerJson = itemsJson
    }

    /**
     * The request runs on the background dispatcher. The result is handled on Main, where
     * updateBannerData launches.
     */
    class GetLoopBanner : CoroutineUseCase<Unit?, SGetBannerRspV3>(CoroutineDispatchers.background) {

        override suspend fun execute(parameters: Unit?): SGetBannerRspV3 =
            sendWnsRequestWithCoroutines(WnsClient.INSTANCE, ToServiceMsg.build {
                cmd = "comic.AppMainPageMtServer.AppMainPageMtObj/GetBannerV3"
                requestPacket = SGetBannerReqV3().apply {
                    type = 10
                }
            }, SGetBannerRspV3::class.java)
    }
}
