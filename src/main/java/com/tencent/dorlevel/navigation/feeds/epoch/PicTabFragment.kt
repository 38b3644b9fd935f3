/*
 * Shows a paged feed of BaseData items in a pull-to-refresh waterfall list, built on
 * BaseFeedListFragment. It gives the base class a PhotoTabDataSource, an EpochTagWaterfallAdapter
 * with a grid plugin, and a fresh BaseFeedReq for each load, and it passes the loaded results to
 * the list unchanged. Both the pull gesture and a page-view refresh call doRefreshAction.
 */
package com.tencent.dorlevel.navigation.feeds.epoch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.list.base.BaseFeedListFragment
import com.tencent.dorlevel.list.plugins.FeedGridPlugin
import com.tencent.dorlevel.list.source.BaseFeedReq
import com.tencent.dorlevel.list.source.FeedsWnsDataSource
import com.tencent.dorlevel.navigation.feeds.epoch.source.PhotoTabDataSource
import com.tencent.dorlevel.navigation.waterfall.epoch.EpochTagWaterfallAdapter
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshTipsProvider
import com.yan.pullrefreshlayout.PullRefreshLayout

class PicTabFragment : BaseFeedListFragment<BaseFeedReq, MutableList<BaseData>, EpochTagWaterfallAdapter>(), PullRefreshTipsProvider, PullRefreshLayout.OnRefreshListener {
    fun getPvParam(): PvExposureParam {
        return PvExposureParam("10234")
    }
    /**
     * Runs during construction, so the flag is already set before any lifecycle method of the
     * fragment is called.
     */
    init {
       isNeedPullRefresh = true
    }

    /**
     * Created once per fragment, so every getDataSource call returns this same instance.
     */
    private val dataSource= PhotoTabDataSource()
    override fun getDataSource(): FeedsWnsDataSource<BaseFeedReq, MutableList<BaseData>, *, *, *> {
        return dataSource
    }

    override fun createFeedAdapter(): EpochTagWaterfallAdapter {
        return EpochTagWaterfallAdapter()
    }


    override fun initRecyclerView(view: View): RecyclerView {
        val recyclerView: RecyclerView = super.initRecyclerView(view)
        // The plugin is added only when an adapter already exists; if adapter is null,
        // this step is skipped silently.
        adapter?.addAdapterPlugin(FeedGridPlugin(
                2,
                1,
                0,
                0,
                0,
                0,
                0,
                true
        ))
        return recyclerView
    }
    /**
     * isLoadInitial is ignored, so the first load and later loads send identical empty requests.
     */
    override fun createRequestParam(isLoadInitial: Boolean): BaseFeedReq {
        val req = BaseFeedReq()
        return req
    }

    /**
     * The loaded list is returned as it is, with no filtering.
     */
    override fun parseDataListFromResult(data: MutableList<BaseData>): List<BaseData> {
        return data
    }

    override fun onLoadMoreSuccess(param: BaseFeedReq, data: MutableList<BaseData>, isLastPage: Boolean) {
        super.onLoadMoreSuccess(param, data, isLastPage)
        // The bottom loading view is shown only after the last page; earlier pages leave it as the
        // base class set it.
        if(isLastPage){
            showBottomLoadingView()
        }
    }

    /**
     * getRefreshViewTips returns this same value.
     */
    override fun getRefreshTips(): String {
        return ""
    }

    override fun getRefreshViewTips(): CharSequence = getRefreshTips()

    override fun getTipsOffset(): Int = 0

    override fun onLoading() {
    }

    /**
     * The pull gesture and onPageViewRefresh both call doRefreshAction, so each reloads the feed
     * the same way.
     */
    override fun onRefresh() {
        doRefreshAction()
    }
    override fun onPageViewRefresh() {
        doRefreshAction()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
