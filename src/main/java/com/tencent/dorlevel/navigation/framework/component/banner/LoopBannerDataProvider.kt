/*
 * Keeps the loop banner list in memory, filling it first from JSON cached in a shared preference
 * and then from a WNS request. Each updateBannerData call reads the cache synchronously, sends the
 * request, and on the main thread rebuilds bannerItems from the response. The rebuild keeps each
 * banner's needExposure flag when its id was already listed, then saves the list back to the
 * cache. The callback can therefore fire twice per update, once for cached data and once for the
 * server result, while request failures are only logged.
 */
package com.tencent.dorlevel.navigation.framework.component.banner

import android.annotation.SuppressLint
import com.tencent.dorlevel.navigation.feeds.data.RecommendLoopBannerItem
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.wns.protocols.comic.SGetBannerReqV3
import com.tencent.dorlevel.wns.protocols.comic.SGetBannerRspV3
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONArray
import org.json.JSONObject

class LoopBannerDataProvider {

    companion object {
        private const val TAG = "LoopBannerDataProvider"

        private val bannerPrefs = SpConfigManager
            .createPreference("loop_banner", "loop_banner_data", "")

        /**
         * Property delegated to the preference, so every read and write here goes through the
         * stored loop_banner_data value.
         */
        private var bannerJson by bannerPrefs
    }

    val bannerItems = ArrayList<RecommendLoopBannerItem>()
    var callback: IDataCallback? = null

    @SuppressLint("CheckResult")
    fun updateBannerData() {
        loadLocalData()
        WnsClient.INSTANCE.sendWnsRequest(getLoopBannerRequest(), SGetBannerRspV3::class.java)
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ msg ->
                val it = msg.response
                // Snapshot taken before clearing, so exposure flags of the previous list can still
                // be looked up while the new list is built.
                val lastBannerList = bannerItems.toList()
                bannerItems.clear()
                // A null or empty response list leaves bannerItems empty; that empty state is
                // still saved and the callback still fires.
                it.list?.takeIf { itemList -> itemList.isNotEmpty() }?.forEach { item ->
                    val newBanner = RecommendLoopBannerItem(
                        id = item.id.toString(),
                        imageUrl = item.imgUrl,
                        jumpUrl = item.jumpUrl
                    )
                    // carry the exposure state over from the banner already shown
                    val existedBanner = lastBannerList.firstOrNull { bannerItem -> bannerItem.id == newBanner.id }
                    // Matching is by id string, so a banner returned again keeps needExposure
                    // false if it was already exposed, while new ids keep the default.
                    if (existedBanner != null) {
                        newBanner.needExposure = existedBanner.needExposure
                    }
                    bannerItems.add(newBanner)
                }
                LogUtil.debug(TAG, "updateBannerData: success. listSize is ${bannerItems.size}")
                saveToLocal()
                callback?.onDataLoaded()
            }, { error ->
                LogUtil.debug(TAG, "updateBannerData: failed. $error")
                (error as? WnsBusinessException)?.let {
                    LogUtil.error(TAG, "updateBannerData: failed. code=${it.errorCode}, msg=${it.errorMsg}")
                }
            })
    }

    private fun loadLocalData() {
        if (bannerJson.isNotEmpty()) {
            try {
                // Clearing happens only when a cache exists; if parsing throws partway, the items
                // added so far stay and the callback is skipped.
                bannerItems.clear()
                JSONArray(bannerJson).toArrayList<JSONObject>().forEach { item ->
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
        // An empty list is stored as an empty value rather than an empty JSON array, which
        // loadLocalData then treats as no cache.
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

    /** The loop banner request (the request is sent on the WNS scheduler; the result is handled on the main thread). */
    private fun getLoopBannerRequest(): ToServiceMsg<SGetBannerReqV3> = ToServiceMsg.build {
        cmd = "comic.AppMainPageMtServer.AppMainPageMtObj/GetBannerV3"
        requestPacket = SGetBannerReqV3().apply {
            type = 10
        }
    }
}
