/*
 * Base fragment for a paged feed list that connects a data source to the adapter through a paging
 * plugin and turns the source's callbacks into adapter and footer changes. A pull refresh requests
 * the first page itself, and the result replaces the adapter data. Later pages come through the
 * plugin and are appended. Both kinds of page are converted by the subclass's
 * parseDataListFromResult. Two footer rows, a loading row and a bottom hint row, are added and
 * removed around these loads.
 */
package com.tencent.dorlevel.list.base

import androidx.annotation.CallSuper
import com.tencent.dorlevel.list.adapter.AbstractAdapter
import com.tencent.dorlevel.adapter.plugin.BaseAdapterPlugin
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.feedlist.holder.ListBehaviorCallback
import com.tencent.dorlevel.list.plugins.FeedPagingPlugin
import com.tencent.dorlevel.list.plugins.ImagePreloadPlugin
import com.tencent.dorlevel.list.plugins.LoadMoreAble
import com.tencent.dorlevel.list.source.BaseFeedReq
import com.tencent.dorlevel.navigation.feeds.epoch.CommunityIconNavigator
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostLoadingData
import com.tencent.dorlevel.view.data.PostToBottomExtendData

abstract class BaseFeedListFragment<PARAM : BaseFeedReq, RESULT, ADAPTER : AbstractAdapter<BaseData, AbstractViewHolder>> : BaseListFragment<ADAPTER>(), IFeedListFragment<ADAPTER>, IFeedSourceFragment<PARAM, RESULT>, LoadMoreAble {

  /**
   * Each footer row is a single instance kept for the fragment's life, so removeFooter takes out
   * the same object that addFooter inserted.
   */
  protected val bottomHintData = PostToBottomExtendData()
  private val loadingData = PostLoadingData()


  open fun enableImagePreload(): Boolean = false


  override fun initInnerAdapter(innerAdapter: ADAPTER) {
    // Image preload is added only when the subclass opts in, Wi-Fi is connected and the navigator
    // is enabled, checked once when the adapter is initialised.
    if (enableImagePreload() && NetworkUtil.isWifiConnection && CommunityIconNavigator.isEnabled()) {
      innerAdapter.addAdapterPlugin(ImagePreloadPlugin())
      LogUtil.info(TAG, "enable feeds image preload.")
    }
    addPagingCapacity(innerAdapter)
  }

  open fun getPreloadDistance(): Int = 10

  open fun showBottomHintView() {
    adapter?.addFooter(bottomHintData)
  }

  open fun hideBottomHintView() {
    adapter?.removeFooter(bottomHintData)
  }

  open fun showBottomLoadingView() {
    adapter?.addFooter(loadingData)
  }

  open fun hideBottomLoadingView() {
    adapter?.removeFooter(loadingData)
  }

  /**
   * 添加分页仓库功能
   */
  open fun addPagingCapacity(adapter: ADAPTER): BaseAdapterPlugin<BaseData> {
    // 添加分页加载插件
    val plugin = FeedPagingPlugin<BaseData, PARAM, RESULT>(this::getDataSource, getPreloadDistance(), this, { createParam(false) }, this)
    // The plugin builds its requests with createParam(false), while doRefreshAction uses
    // createParam(true), so the flag tells first-page requests from later ones.
    adapter.addAdapterPlugin(plugin)
    return plugin
  }

  /**
   * 处理下拉刷新的动作，这里需要手动请求分页
   *
   * @return 是否生效了
   */
  @CallSuper
  override fun doRefreshAction(): Boolean {
    val source = getDataSource()
    // A refresh is refused while a page load is running, and false tells the caller that no
    // request was made.
    if (source.isLoadingAfter()) {
      LogUtil.debug(TAG, "source is loading, can't do refresh again.")
      return false
    }

    source.loadAfter(createParam(true), this)
    // Exposure is dispatched as soon as the request is sent, not when its data arrives.
    ListBehaviorCallback.Dispatcher.dispatchExpose(recycler, getChannelName())
    return true
  }

  // 加载一页数据
  override fun onLoadFinished(success: Boolean, count: Int) = refreshTip(success, count)

  override fun onLoadDataStart(param: PARAM) {
    // 加载数据中
    hideBottomHintView()
  }

  // 加载一页数据成功
  override fun onLoadDataSuccess(param: PARAM, data: RESULT) {
    val dataList = parseDataListFromResult(data)
    onLoadFinished(true, dataList.size)
    // An empty first page still reports count 0 to refreshTip but leaves the current items in
    // place.
    if (dataList.isNotEmpty()) {
      setAdapterData(dataList)
    }
  }

  // 加载一页数据失败
  override fun onLoadDataFailed(param: PARAM, errorCode: Int, errorMsg: String?) {
    LogUtil.error(TAG, "[feeds] notify fail errorCode is $errorCode msg is $errorMsg")
    onLoadFinished(false, 0)
  }

  // 加载一页数据结束
  override fun onLoadDataComplete(param: PARAM) {
    LogUtil.debug(TAG, "[feeds] notify finish pull refresh")
    // Completion ends the pull-to-refresh indicator here, not in the success or failure handlers.
    refreshLayout?.refreshComplete()
  }

  // 加载下一页数据开始
  override fun onLoadMoreStart(param: PARAM) {
    showBottomLoadingView()
  }

  // 加载下一页数据成功
  override fun onLoadMoreSuccess(param: PARAM, data: RESULT, isLastPage: Boolean) {
    val dataList = parseDataListFromResult(data)
    LogUtil.info(TAG, "loaded more data: size=${dataList.size}, isLastPage=$isLastPage")

    // 加载成功
    addAdapterData(dataList)
  }

  // 加载下一页数据失败
  override fun onLoadMoreFailed(param: PARAM, errorCode: Int, errorMsg: String?) {
    return
  }

  // 加载下一页数据结束
  override fun onLoadMoreComplete(param: PARAM) {
    // Removes the loading footer that onLoadMoreStart added.
    hideBottomLoadingView()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // 取消加载
    getDataSource().cancel()
  }

  override fun canLoadMore(): Boolean {
    // 如果有错误的情况下，就不需要加载了
    return !isShowErrorView()
  }

  /**
   * 转换API请求的响应结果为List<BaseData>
   */
  abstract fun parseDataListFromResult(data: RESULT): List<BaseData>

  companion object {
    private const val TAG = "BaseFeedListFragment"
  }
}
