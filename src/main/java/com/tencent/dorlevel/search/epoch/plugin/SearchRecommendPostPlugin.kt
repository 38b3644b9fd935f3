/*
 * Shows recommended posts when a search comes back empty. An empty initial result detaches the
 * adapter's own paging plugin, attaches a paging plugin backed by a RecommendSource, and fetches
 * the first recommended page directly. Any non-empty result swaps the plugins back. Every loaded
 * page goes through showRecommendPost, which inserts a single title hint per empty search, hands
 * the list to the adapter and shows or hides the fragment's bottom loading view by the page's
 * isEnd flag.
 */
package com.tencent.dorlevel.search.epoch.plugin

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.list.adapter.IAdapter
import com.tencent.dorlevel.adapter.plugin.BaseAdapterPlugin
import com.tencent.dorlevel.list.plugins.FeedPagingPlugin
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.list.source.LoadMoreCallback
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil.RecommendPostInfo
import com.tencent.dorlevel.navigation.feeds.epoch.source.RecommendFeedReq
import com.tencent.dorlevel.search.epoch.EpochSearchFragment
import com.tencent.dorlevel.search.epoch.datasource.RecommendSource
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.TitleHintData

class SearchRecommendPostPlugin(private val adapter: IAdapter<BaseData>?, private val fragment: EpochSearchFragment, private val originalAdapterPlugin: BaseAdapterPlugin<BaseData>?) : ISearchPlugin, LoadMoreCallback<RecommendFeedReq, RecommendPostInfo>, LoadDataCallback<RecommendFeedReq, RecommendPostInfo> {


    /**
     * True once the hint row has been inserted; onDataLoaded clears it on each empty initial load,
     * so each new empty search gets exactly one hint.
     */
    private var mHasAddRecommendPostHint: Boolean = false
    private val recommendPostSource = RecommendSource()
    /**
     * The request is passed as a lambda, so it is rebuilt from the adapter's current count at call
     * time instead of being fixed at construction.
     */
    private val postPagingPlugin = FeedPagingPlugin<BaseData, RecommendFeedReq, RecommendPostInfo>({ recommendPostSource}, 10,
            this, { getRecommendPostParam() }, fragment)

    companion object {
        private const val TAG = "SearchRecommendPostPlugin"
    }

    private fun getRecommendPostParam(): RecommendFeedReq {
        // Passes the adapter's item count, or 0 when there is no adapter; for example, after one
        // page of 10 posts plus the hint row, the request carries 11.
        return RecommendFeedReq(false, adapter?.getItemCount()?:0)
    }

    // An empty initial search result switches paging over to recommended posts; a non-empty one switches back.
    override fun onDataLoaded(isLoadInitial: Boolean, isEmpty: Boolean) {
        if (isLoadInitial && isEmpty) {
            // The flag is cleared before the fetch below, so the first page of this empty search
            // gets the hint.
            mHasAddRecommendPostHint = false
            originalAdapterPlugin?.let { resetPagingPlugin(it, postPagingPlugin) }
            pullRecommendPostShow()
        }
        // This check is independent of isLoadInitial, so any non-empty result restores the
        // original paging plugin.
        if (!isEmpty) {
            originalAdapterPlugin?.let { resetPagingPlugin(postPagingPlugin, it) }
        }
    }

    private fun pullRecommendPostShow() {
        // A fetch already in flight is left alone, so repeated empty results do not send duplicate
        // requests.
        if (!recommendPostSource.isLoading()) {
            recommendPostSource.loadAfter(getRecommendPostParam(), this)
        }
    }

    override fun onLoadDataStart(param: RecommendFeedReq) {
        fragment.hideBottomLoadingView()
    }

    override fun onLoadDataComplete(param: RecommendFeedReq) {
        fragment.hideLoading()
    }

    override fun onLoadDataSuccess(param: RecommendFeedReq, data: RecommendPostInfo) {
        showRecommendPost(data)
    }

    override fun onLoadDataFailed(param: RecommendFeedReq, errorCode: Int, errorMsg: String?) {
        val builder = StringOptimizer.obtainStringBuilder()
                .append("pullRecommendPostId failed: errorCode=")
                .append(errorCode)
                .append(", errorMsg=")
                .append(errorMsg)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.error(TAG, builder.toString())
    }


    override fun onLoadMoreStart(param: RecommendFeedReq) = onLoadDataComplete(param)

    override fun onLoadMoreComplete(param: RecommendFeedReq) = onLoadDataStart(param)

    override fun onLoadMoreSuccess(param: RecommendFeedReq, data: RecommendPostInfo, isLastPage: Boolean) {
        showRecommendPost(data)
    }

    override fun onLoadMoreFailed(param: RecommendFeedReq, errorCode: Int, errorMsg: String?) {
        onLoadDataFailed(param, errorCode, errorMsg)
    }


    private fun resetLoadingState(recommendPostInfo: RecommendPostInfo) {
        fragment.hideBottomLoadingView()
        // The view is always hidden first and shown again only when more pages remain, so the
        // final page leaves it hidden.
        if (!recommendPostInfo.isEnd) {
            fragment.showBottomLoadingView()
        }
    }


    private fun resetPagingPlugin(oldPlugin: BaseAdapterPlugin<BaseData>, newPlugin: BaseAdapterPlugin<BaseData>) {
        // The old plugin is removed before the new one is added, so only one of the two paging
        // plugins is attached at a time.
        adapter?.removeAdapterPlugin(oldPlugin)
        adapter?.addAdapterPlugin(newPlugin)
    }


    private fun showRecommendPost(recommendPostInfo: RecommendPostInfo) {
        val list = recommendPostInfo.dataList
        LogUtil.debug(TAG, "search showRecommendPost")
        // An empty page adds no rows but still updates the loading view.
        if (list.isEmpty()) {
            resetLoadingState(recommendPostInfo)
        } else {
            if (!mHasAddRecommendPostHint) {
                mHasAddRecommendPostHint = true
                // The hint goes at index 0 of the first non-empty page only; later pages are
                // passed through unchanged.
                list.add(0, TitleHintData().also {
                    it.title = fragment.getString(R.string.search_you_might_be_like)
                    it.viewType = 0
                })
            }
            // While more pages remain, the last post's separator is turned off; non-post rows are
            // skipped.
            if (!recommendPostInfo.isEnd) list.last().also { if (it is PostData) it.showSeparator = false }
            adapter?.setAdapterData(list)
            resetLoadingState(recommendPostInfo)
        }
    }

}
