/*
 * Holds the selection state of a tag-filtered waterfall feed and chooses which data source serves
 * it. setTagName updates the current category, picks one of the two sources and clears that tag's
 * entry in EpochTagModuleSource.requestedTags. getReqParam then builds the paged request from the
 * same channel and category. As a ViewModel, it keeps these fields across configuration changes.
 */
package com.tencent.nijigen.navigation.waterfall.epoch

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.dorlevel.list.source.FeedsWnsDataSource
import com.tencent.dorlevel.navigation.MyChannelTabManager
import com.tencent.nijigen.navigation.waterfall.epoch.source.EpochTagModuleSource
import com.tencent.nijigen.navigation.waterfall.epoch.tagrecommend.EpochTagRecommendSource
import com.tencent.dorlevel.navigation.waterfall.epoch.tagrecommend.EpochTagReq
import com.tencent.nijigen.navigation.waterfall.epoch.source.toTagRecommendReq
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.view.data.ChannelItemData
import com.tencent.dorlevel.view.data.ChannelRankingData
import com.tencent.dorlevel.view.data.PostData

class EpochTagWaterfallViewModel : ViewModel() {

    companion object {
        private const val PAGE_SIZE = 20
    }

    var isRecommend = false
    var channel: ChannelData? = null
    var currentCategory: ChannelItemData? = null
    var rankingData: ChannelRankingData? = null
    var recyclerViewState: MutableLiveData<Parcelable> = MutableLiveData()
    private val moduleSource = EpochTagModuleSource()
    private val recommendSource = EpochTagRecommendSource()
    /**
     * Starts as moduleSource; only setTagName replaces it, and its true return value tells the
     * caller that the source changed.
     */
    var currentSource: FeedsWnsDataSource<EpochTagReq, MutableList<PostData>, *, *, *> = moduleSource
    val pagingData = ArrayList<BaseData>()

    fun setTagName(tag: ChannelItemData?): Boolean {
        // A null tag always passes this check, so choosing no tag again reruns the reset below
        // even though currentCategory is unchanged.
        if (currentCategory != tag || tag == null) {
            currentCategory = tag
            // A null tag or the tag named 最热 selects moduleSource; every other tag selects
            // recommendSource.
            isRecommend = tag == null || tag.name == "最热"
            val source: FeedsWnsDataSource<EpochTagReq, MutableList<PostData>, *, *, *> =
                if (isRecommend) moduleSource else recommendSource
            val reqParam = tag.toTagRecommendReq(channel, if (MyChannelTabManager.isMyChannelTab(channel)) 14 else 3)
            // Dropping the key from requestedTags lets this tag be requested again after it is
            // reselected.
            EpochTagModuleSource.requestedTags.remove(reqParam.key)
            // Example: with moduleSource current, picking 最热 keeps moduleSource and returns false;
            // picking any other tag switches to recommendSource and returns true.
            return if (currentSource == source) {
                false
            } else {
                currentSource = source
                true
            }
        }
        return false
    }

    fun getReqParam(): EpochTagReq {
        // Rebuilds the request from currentCategory and channel on every call, using the same
        // 14-or-3 argument as setTagName, and sets the fixed page size of 20.
        return currentCategory.toTagRecommendReq(channel, if (MyChannelTabManager.isMyChannelTab(channel)) 14 else 3).apply {
            pageSize = PAGE_SIZE
        }
    }
}
