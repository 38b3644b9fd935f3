/*
 * Sets up a recommend feed tab by overriding hooks of BaseRecommendFragment. It gives the base
 * fragment one AcTabRecommendDataSource per instance, a request object, a shared preload source
 * from RecommendCacheHelper, the list layout and item type setup, and fixed report values. After a
 * failed load it runs the base failure handling and then reports the load as finished without
 * success.
 */
package com.tencent.dorlevel.navigation.feeds.epoch

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.event.rxbus.RxBaseEvent
import com.tencent.dorlevel.list.adapter.IPluggableAdapter
import com.tencent.dorlevel.list.source.FeedsWnsDataSource
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.feeds.epoch.list.EpochRecommendAdapter
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.SinglerowBaseRecommendTypeTransition
import com.tencent.dorlevel.navigation.feeds.epoch.source.AcTabRecommendDataSource
import com.tencent.dorlevel.navigation.feeds.epoch.source.RecommendFeedReq
import com.tencent.dorlevel.navigation.feeds.epoch.source.RecommendPreloadDataSource
import com.tencent.dorlevel.navigation.RecommendCacheHelper
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.BaseData

class ACRecommendTabFragment : BaseRecommendFragment() {

    companion object {}

    /**
     * Event payload that holds only the selected sub tab name.
     */
    class ACTabSubTabSelectEvent(val tabName: String) : RxBaseEvent()

    var lastLoadData = 8

    /**
     * Created once with the fragment; getDataSource returns this same instance on every call
     * rather than building a new one.
     */
    private val source = AcTabRecommendDataSource()

    /**
     * isLoadInitial is ignored, so initial and later loads send the same request.
     */
    override fun createRequestParam(isLoadInitial: Boolean): RecommendFeedReq {
        return RecommendFeedReq()
    }

    override fun getDataSource(): FeedsWnsDataSource<RecommendFeedReq, NativeTabNetworkUtil.RecommendPostInfo, *, *, *> = source

    override fun onAddAdapterPlugin(recyclerView: RecyclerView, adapter: IPluggableAdapter<BaseData>?) {
        // Sets a vertical, non-reversed list; nothing is attached to the adapter in this override.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun onRecommendAdapterCreated(adapter: EpochRecommendAdapter) {
        // Adds the single-row type transition to each recommend adapter that the base fragment
        // passes in.
        adapter.addItemTypeTransition(SinglerowBaseRecommendTypeTransition())
    }

    override fun getRecommendPreloadDataSource(): RecommendPreloadDataSource {
        // The preload source comes from RecommendCacheHelper, not from this fragment.
        return RecommendCacheHelper.acTabPreloadSource
    }

    override fun getQAPMTagName(): String {
        return "NavigationActivity_AC_tab_RecommendTab"
    }

    override fun onLoadDataFailed(param: RecommendFeedReq, errorCode: Int, errorMsg: String?) {
        super.onLoadDataFailed(param, errorCode, errorMsg)
        // Base failure handling runs first, then onLoadFinished(false, 0) is called for every
        // error code.
        onLoadFinished(false, 0)
    }

    /**
     * PagePV上报
     */
    override fun getPvParam(): PvExposureParam {
        // Builds a new param object on each call, always with the same page id.
        return PvExposureParam("10244")
    }
}
