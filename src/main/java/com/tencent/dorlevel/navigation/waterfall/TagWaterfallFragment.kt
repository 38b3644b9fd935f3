/*
 * Shows the feed of the ChannelData passed in its arguments as a pull-to-refresh list, with a row
 * of subcategory tags and an optional ranking header above the posts. The fragment watches
 * TagWaterfallViewModel's paging, load-state, ranking and layout-manager LiveData. Posts go to the
 * main adapter, and ranking posts go to a second adapter inside the header view. Picking a tag
 * stops the current load, switches the model's category and starts a refresh; pull-to-refresh and
 * a re-click on main tab 0 also refresh. Clicks, item exposures and visibility changes become
 * business and algorithm reports, and sets of positions keep exposure reports from repeating.
 */
package com.tencent.dorlevel.navigation.waterfall

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tencent.dorlevel.DataSyncManager
import com.tencent.nijigen.R
import com.tencent.dorlevel.common.paging.PagingLoadState
import com.tencent.dorlevel.gallery.GalleryActivity
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.navigation.feeds.BaseTabFeedsFragment
import com.tencent.dorlevel.navigation.feeds.FeedsRankingData
import com.tencent.dorlevel.navigation.recommend.RecommendFragment
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.extensions.isVisible
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.view.data.ChannelItemData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.PostToBottomHintData
import com.tencent.dorlevel.view.helper.PostHelper
import com.tencent.dorlevel.widget.NativeErrorView
import com.tencent.dorlevel.widget.pullrefresh.NoMoreDataAnimationView
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshAnimationView
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshTipsProvider
import com.yan.pullrefreshlayout.PullRefreshLayout
import kotlinx.android.synthetic.main.fragment_waterfall.*
import kotlin.properties.Delegates
import org.json.JSONObject

class TagWaterfallFragment : BaseTabFeedsFragment(),
        ExpandableTagListView.TagListener, PullRefreshTipsProvider, PullRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreate only when a context exists; reading it before then throws
     * IllegalStateException, as the notNull delegate does.
     */
    private var realContext: Context by Delegates.notNull()
    /**
     * Created in initViewModel during onCreate, so doOnCreateView and later callbacks depend on
     * onCreate having had a context.
     */
    private var model: TagWaterfallViewModel by Delegates.notNull()

    /**
     * Tag row from the main layout; getCurrentTagContainer hides it and uses tagContainerInner
     * once a ranking is present.
     */
    private var tagContainer: ExpandableTagListView? = null
    private var rankingView: View? = null
    /**
     * Mirrors whether the last ranking list was non-empty; decides which tag container is used and
     * whether ranking views are shown.
     */
    private var hasRanking: Boolean = false

    private var rankingTitle: TextView? = null
    private var rankingBannerTitle: TextView? = null
    private var rankingTime: TextView? = null
    private var rankingBanner: View? = null
    private var rankingContent: View? = null
    private var belowRankingView: View? = null
    private var tagContainerInner: ExpandableTagListView? = null

    /**
     * Positions of ranking items already reported as exposed, so each ranking position is reported
     * once.
     */
    private val exposureRankingItems: HashSet<Int> = hashSetOf()
    /**
     * Cleared when onShowRankingView reports the ranking while visible, and set again in
     * onUnVisible. This stops onVisible from reporting the same exposure a second time.
     */
    private var needExposureRanking = true
    /**
     * Ensures the tag list is rebuilt only on the first non-empty ranking, when the active
     * container switches to the inner one.
     */
    private var needInitTagContainer = true
    /**
     * Last dispatch id computed in algorithmExposureReport; sent as an exposure batch when the
     * fragment becomes hidden.
     */
    private var currentDispatchId = 0

    private var currentSelectedTag: ExpandableTagListView.Tag? = null

    companion object {
        private const val TAG = "TagWaterfallFragment"
        private const val KEY_CHANNEL_DATA = "ChannelData"
        /**
         * Shared by every instance and keyed by channel name. A tab in this set shows its ranking
         * folded; a tab seen for the first time shows it expanded.
         */
        private var hasShowRankingTabs: HashSet<String> = hashSetOf()

        /**
         * Passes the channel through a serializable argument, which initViewModel reads back in
         * onCreate.
         */
        fun newInstance(data: ChannelData): TagWaterfallFragment {
            return TagWaterfallFragment().apply {
                val args = Bundle()
                args.putSerializable(KEY_CHANNEL_DATA, data)
                arguments = args
            }
        }

        /**
         * Empties the process-wide set, so every tab shows its ranking expanded again on next
         * display.
         */
        fun clearCache() {
            hasShowRankingTabs.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            realContext = it
            initViewModel()
        }
    }

    override fun doOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is true, so the inflated layout is added to container and the lookup
        // searches the container's hierarchy.
        tagContainer = inflater.inflate(getLayoutResourceId(), container, true).findViewById(R.id.tag_container)
        // Not attached here; initRankingHeader installs it as the main adapter's header view.
        rankingView = inflater.inflate(R.layout.layout_ranking, container, false)
        initRankingHeader()
        return null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers use the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        model.pagingLiveData.observe(this, Observer { data -> model.adapter?.submitList(data) })
        model.pagingLoadState.observe(this, Observer { state -> onLoadStateChanged(state) })
        model.rankingLiveData.observe(this, Observer { data ->
            hasRanking = data.isNotEmpty()
            onShowRankingView()
            // The first non-empty ranking moves the tags into the inner container, so the tag list
            // is filled once more into that container.
            if (hasRanking && needInitTagContainer) {
                needInitTagContainer = false
                initExpandableTagListView()
            }
        })
        model.rankingName.observe(this, Observer { data ->
            rankingTitle?.text = data
            rankingBannerTitle?.text = data
        })
        // Inserts the ranking time into the show_time_format string resource.
        model.rankingTime.observe(this, Observer { data -> rankingTime?.text = String.format(getString(R.string.show_time_format), data) })
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_waterfall
    }

    override fun getErrorViewBlowId(): Int? {
        // Falls back to the layout id of the outer tag row when no container was found.
        return getCurrentTagContainer()?.id ?: R.id.tag_container
    }

    override fun initFeedRecyclerView() {
        // Fills whichever container is current at this point; a later ranking triggers one more
        // fill into the inner container.
        initExpandableTagListView()

        recyclerView.adapter = model.adapter
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()

        // Keeps an existing header across view recreation and only rebinds it to the new refresh
        // layout.
        if (pullRefreshHeader == null) {
            pullRefreshHeader = PullRefreshAnimationView(context, refreshLayout, 0)
            pullRefreshHeader?.pullRefreshTipsProvider = this
        } else {
            pullRefreshHeader?.pullRefreshLayout = refreshLayout
        }
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setHeaderView(pullRefreshHeader)
        val bottomHintView = NoMoreDataAnimationView(activity, refreshLayout)
        model.bottomHintView = bottomHintView
        refreshLayout.setFooterView(bottomHintView)

        model.layoutManager.observe(this, Observer { data ->
            recyclerView.layoutManager = data
            // Removed before the optional re-add, so switching layout managers never stacks the
            // same decoration twice and linear layouts have none.
            recyclerView.removeItemDecoration(model.itemDecoration)
            if (data is GridLayoutManager || data is StaggeredGridLayoutManager) {
                recyclerView.addItemDecoration(model.itemDecoration)
            }
        })

        DataSyncManager(this).setOnDataSync(object : DataSyncManager.OnDataSync {
            override fun onMainTabSingleClick(data: JSONObject?) {
                // Only a re-click on main tab index 0 while this fragment is visible scrolls to
                // the top and refreshes.
                if (data?.optInt("index") == 0 && isFragmentVisible) {
                    recyclerView.scrollToPosition(0)
                    refreshLayout.autoRefresh()
                }
            }

            override fun onPostPrise(data: JSONObject?) {
                LogUtil.i(TAG, "onPostPrise: $data")
                val feedId: String? = data?.optString("feedId")
                val priseCount: Long? = data?.getLong("likeNum")
                val type: Int? = data?.getInt("type")
                if (feedId != null && priseCount != null && type != null) {
                    // Looks the post up by feedId; if it is missing or not a PostData, nothing
                    // changes.
                    val postData = model.find(feedId) as? PostData
                    postData?.apply {
                        this.priseCount = priseCount
                        // A type of 0 marks the post as praised (1); any other type clears the
                        // mark (0).
                        this.hasPrise = if (type == 0) 1 else 0
                    }
                }
            }
        })
    }

    private fun initViewModel() {
        // Scoped to this fragment, so the model lives across configuration changes of the
        // fragment. The adapters below are replaced on every onCreate.
        model = ViewModelProviders.of(this).get(TagWaterfallViewModel::class.java)
        model.adapter = TagWaterfallAdapter(realContext).apply {
            mOnViewClickListener = this@TagWaterfallFragment
            mVisibilityAwareComponent = this@TagWaterfallFragment
        }
        // 将渠道数据存入
        val channelDataObj = arguments?.getSerializable(KEY_CHANNEL_DATA)
        model.channel = channelDataObj as? ChannelData
        model.channel?.let {
            // The first subcategory is selected initially, before any tag is picked.
            model.setTagName(it.subCategories.first())
        }

        model.rankingAdapter = BaseAdapter<BaseData>(realContext).apply {
            mOnViewClickListener = this@TagWaterfallFragment
        }

        LogUtil.i(TAG, "[paging] initViewModelReqData, model=${model.hashCode()} tabName=${model.channel?.name}")
    }

    private fun initExpandableTagListView() {
        // Tags with a null or blank operateName are dropped. If none remain, the container is
        // hidden and its listener removed, so no tag events arrive.
        val tagList = model.channel?.subCategories?.filter { it.operateName.isNullOrBlank().not() }
        if (tagList != null && tagList.isNotEmpty()) {
            getCurrentTagContainer()?.tagListener = this
            getCurrentTagContainer()?.setTagList(tagList.map { getTag(it) }, R.drawable.waterfall_bg_tag)
            getCurrentTagContainer()?.setVisibility(true)
        } else {
            getCurrentTagContainer()?.tagListener = null
            getCurrentTagContainer()?.setVisibility(false)
        }
    }

    /**
     * Records the selection for needFilterTopicName, reloads the feed, and folds the ranking with
     * an exposure report.
     */
    override fun onTagChanged(oldTag: ExpandableTagListView.Tag?, newTag: ExpandableTagListView.Tag) {
        currentSelectedTag = newTag
        changeTag(newTag)
        foldRankingView(true)
        reportTag("2", "29744", model.channel?.name ?: "",
                (newTag.extra as? ChannelItemData)?.operateName ?: "")
    }

    override fun onFirstViewCreated() {}

    override fun onViewClick(view: View, data: BaseData, position: Int) {
        // Clicks on data that is not a PostData reach neither a branch nor super.
        if (data is PostData) {
            when (view.id) {
                R.id.layout_item_post, R.id.item_view -> {
                    gotoPostDetail(data, position)
                }

                // Ranking rows open the detail page with the ranking-specific report and no
                // algorithm action report.
                R.id.ranking_item_view -> {
                    gotoPostDetail(data, position, true)
                }

                R.id.waterfall_image -> {
                    // Images open the gallery only when the post asks for immersive viewing;
                    // otherwise they open the detail page like a card click.
                    if (data.shouldEnterImmersive()) {
                        gotoImmersiveGallery(view, data, position)
                    } else {
                        gotoPostDetail(data, position)
                    }
                }

                R.id.post_video_view, R.id.video_cover -> {
                    gotoImmersiveVideo(view, data, position)
                }

                R.id.audio_view -> {
                    onAudioPlayClick(data, position)
                }
                R.id.btn_negative -> {
                    showNegativeFeedbackMenu(view, data, position, locationOfAnchor = ViewUtil.getLocationOnScreen(view))
                }

                else -> super.onViewClick(view, data, position)
            }
        }
    }

    /**
     * Null data is ignored; otherwise the item is removed through the model.
     */
    override fun removeFeedsListData(data: BaseData?) {
        data?.let {
            model.remove(it)
        }
    }

    override fun onLoading() {}

    override fun onRefresh() {
        // Clearing exposureItems lets items that reappear after the refresh be reported as exposed
        // again.
        foldRankingView(true)
        model.refresh(model.isRecommend)
        exposureItems.clear()
    }

    override fun onRefreshClick() {
        super.onRefreshClick()
        refreshLayout.autoRefresh()
    }

    private fun onLoadStateChanged(state: PagingLoadState) {
        // Load states not listed here are ignored.
        when (state.state) {
            PagingLoadState.State.REFRESH_START -> showContentView()
            PagingLoadState.State.LOAD_LAST_PAGE -> onLoadLastPage()
            PagingLoadState.State.REFRESH_SUCCESS -> onRefreshSuccess()
            PagingLoadState.State.REFRESH_ERROR -> onRefreshFailed()
            PagingLoadState.State.REFRESH_EMPTY -> onRefreshEmpty()
            else -> {
            }
        }
    }

    private fun onRefreshSuccess() {
        // 非推荐页或更新条数为0时不需要显示更新提示
        if (model.isRecommend && refreshLayout.moveDistance != 0 && model.updatedSize > 0) {
            pullRefreshHeader?.showTips()
        } else {
            refreshLayout.refreshComplete()
        }
    }

    private fun onRefreshFailed() {
        showErrorView(NativeErrorView.NETWORK_ERROR)
        refreshLayout.refreshComplete()
    }

    private fun onRefreshEmpty() {
        showErrorView(NativeErrorView.EMPTY_INTERACT)
        refreshLayout.refreshComplete()
    }

    /**
     * Empty string; the text shown comes from getRefreshViewTips.
     */
    override fun getRefreshTips(): String {
        return ""
    }

    override fun getRefreshViewTips(): CharSequence {
        // Color span starts at index 12, right after the fixed prefix, and ends 3 characters
        // before the end. With updatedSize 5 the string has 17 characters and the span covers [12,
        // 14); more digits widen the span.
        val str = "嘿咻嘿咻，赛音为你推荐了" + model.updatedSize + "条新内容"
        val spannable = SpannableStringBuilder(str)
        val color = 0xffff0000.toInt()
        val pos1 = 12
        val pos2 = str.length - 3
        spannable.setSpan(ForegroundColorSpan(color), pos1, pos2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    override fun getTipsOffset() = 0

    override fun shouldShowDislikeTopicInMenu(): Boolean {
        return false
    }

    override fun needFilterTopicName(): MutableList<String> {
        // Channel name and current tag name, each replaced by an empty string when absent.
        return mutableListOf(model.channel?.name ?: "",
                currentSelectedTag?.displayName ?: "")
    }

    private fun onLoadLastPage() {}

    private fun changeTag(tag: ExpandableTagListView.Tag) {
        // Stops the running load before the category changes, so its results do not mix into the
        // new tag's list.
        model.stopDataLoad()
        // setTagName reports through its Boolean result which argument autoRefresh gets.
        if (model.setTagName(tag.extra as? ChannelItemData)) {
            refreshLayout.autoRefresh(false)
            exposureItems.clear()
        } else {
            refreshLayout.autoRefresh(true)
        }

        // Clears the shown list straight away, and exposure positions are cleared on both paths,
        // so the new tag's items report fresh.
        model.adapter?.submitList(null)
        exposureItems.clear()
    }

    /**
     * Display name is the operateName, and the ChannelItemData rides along as extra for changeTag
     * and reporting.
     */
    private fun getTag(data: ChannelItemData): ExpandableTagListView.Tag {
        return ExpandableTagListView.Tag(data.operateName, data)
    }

    private fun gotoImmersiveGallery(view: View, data: PostData, position: Int) {
        activity?.let {
            GalleryActivity.openGallery(it, view, true, data, 0, getReportPageId(),
                    data.algorithmInfo, model.channel?.originName ?: "")
        }
        reportBizData("2", "20012", "8", data)
        algorithmActionReport(data, position, 106)
    }

    private fun gotoImmersiveVideo(view: View, data: PostData, position: Int) {
        activity?.let {
            ImmersiveVideoActivity.openImmersiveVideoActivity(it, data, getReportPageId(), view, data.algorithmInfo)
        }

        reportBizData("2", "20015", "10", data)
        algorithmActionReport(data, position, 107)
    }

    private fun onAudioPlayClick(data: PostData, position: Int) {
        reportBizData("2", "20019", "12", data)
        algorithmActionReport(data, position, 108)
    }

    /**
     * Default false; only the ranking row click passes true.
     */
    private fun gotoPostDetail(data: PostData, position: Int, isFormRanking: Boolean = false) {
        PostHelper.openPostDetailPage(realContext, data, getReportPageId())

        // Ranking clicks send a single channel-scoped report. Feed clicks send a business report
        // plus an algorithm action report with action 105.
        if (isFormRanking) {
            ReportManager.reportBizData(getReportPageId(), null, null, null, "2",
                    "200078", model.channel?.name ?: "", null, null, data.reportObjType,
                    data.reportRetId)
        } else {
            reportBizData("2", "20008", "5", data)
            algorithmActionReport(data, position, 105)
        }
    }

    override fun getReportPageId(): String {
        return "180"
    }

    /**
     * Every item reports the channel name, whatever the data.
     */
    override fun getForthId(data: BaseData?): String {
        return model.channel?.name ?: ""
    }

    override fun getToUin(data: BaseData?): String {
        // Author uin as text for posts; an empty string for anything else.
        return (data as? PostData)?.postAuthor?.uin?.toString() ?: ""
    }

    override fun getFeedbackFt(): String {
        // Taken from the currently active container, so it follows the inner container once a
        // ranking exists.
        return getCurrentTagContainer()?.getCurrentTag()?.displayName ?: ""
    }

    override fun getFeedbackExt2(data: BaseData?): String {
        return getCurrentShowTypeId(data)
    }

    override fun onTagShown(tag: ExpandableTagListView.Tag) {
        reportTag("3", "30288", model.channel?.name ?: "", tag.displayName)
    }

    override fun onViewShown(id: String, position: Int, feedType: Int, data: BaseData?) {
        LogUtil.d("TagWaterfallFragment_position", "position: $position")
        // feedType 4 marks ranking rows, which are reported once per position and only while the
        // fragment is visible.
        if (feedType == 4) {
            // 排行榜曝光
            if (data is PostData && isFragmentVisible && !exposureRankingItems.contains(position)) {
                ReportManager.reportBizData(getReportPageId(), null, null, null, "3",
                        "30484", model.channel?.name ?: "", null, null, data.reportObjType,
                        data.reportRetId)
                exposureRankingItems.add(position)
            }
        } else if (position != 0) {
            if (data is PostData) {
                // 算法曝光上报
                algorithmExposureReport(data, position)
            }
            if (isFragmentVisible && !exposureItems.contains(position)) {
                // A position is recorded only when the report was actually sent, so non-post items
                // can be tried again later.
                if (reportDataItemExposure(data, position)) {
                    exposureItems.add(position)
                }
            }

            // 到底部提示展示
            if (data is PostToBottomHintData && data.bottomHintType == 0) {
                // A bottom hint of type 0 tells the model the last page has been shown.
                model.onLastPageDataShow()
            }
        }
    }

    override fun onFragmentVisibilityChanged(isVisibleToUser: Boolean) {
        super.onFragmentVisibilityChanged(isVisibleToUser)
        if (isVisibleToUser) {
            // Fragment变为可见时曝光当前可见的Item
            exposureVisibleItemsInRecyclerView()
        } else {
            // Sends the dispatch id of the last exposed post, as set by algorithmExposureReport.
            RecommendUtil.sendExposureReport(currentDispatchId)
        }
    }

    private fun exposureVisibleItemsInRecyclerView() {
        val layoutManager = recyclerView?.layoutManager
        var startPosition = -1
        var endPosition = -1
        // GridLayoutManager extends LinearLayoutManager, so grid layouts take this branch.
        if (layoutManager is LinearLayoutManager) {
            startPosition = layoutManager.findFirstVisibleItemPosition()
            endPosition = layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is StaggeredGridLayoutManager) {
            // Takes span 0's first position and the last span's last position. First positions [2,
            // 3] and last [7, 8] give range 2..8.
            startPosition = layoutManager.findFirstVisibleItemPositions(null)?.firstOrNull() ?: 0
            endPosition = layoutManager.findLastVisibleItemPositions(null)?.lastOrNull() ?: 0
        }
        // Both ends stay -1 when no layout manager is set, and a RecyclerView with no visible item
        // reports -1 (NO_POSITION), so the loop is skipped then.
        if (startPosition >= 0 && endPosition >= 0 && endPosition >= startPosition) {
            for (position in startPosition..endPosition) {
                // Uses the same set as onViewShown, so items reported there are not reported again
                // on becoming visible.
                if (!exposureItems.contains(position)) {
                    model.adapter?.getItemData(position)?.let {
                        if (reportDataItemExposure(it, position)) {
                            exposureItems.add(position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only for posts, after sending their exposure report; callers record the
     * position only on true.
     */
    override fun reportDataItemExposure(data: BaseData?, position: Int): Boolean {
        if (data is PostData) {
            reportBizData("3", "30003", "", data)
            return true
        }
        return false
    }

    private fun reportBizData(actionType: String, subActionType: String, reportRet: String, data: PostData) {
        ReportManager.reportBizData(getReportPageId(), null,
                data.reportPosition, null, actionType, subActionType, null,
                null, reportRet, data.reportObjType, data.reportRetId, null,
                null, getForthId(data),
                data.postAuthor.uin.toString(), 0,
                model.getCurrentCategory()?.operateName ?: "", 0, null,
                null, null, data.reportExt2)
    }

    private fun reportTag(actionType: String, subActionType: String, tabName: String = "", flag: String = "") {
        ReportManager.reportBizData(getReportPageId(), null,
                null, null, actionType, subActionType, tabName,
                flag, null, null, null, null,
                null, null, null, 0,
                null)
    }

    private fun getCurrentShowTypeId(data: BaseData?): String {
        // Category showType first, then the channel's showType, then 0.
        val channelId = model.getCurrentCategory()?.showType ?: model.channel?.showType ?: 0
        return getShowTypeReportId(channelId, data)
    }

    override fun algorithmActionReport(data: BaseData?, position: Int, actionType: Int, durationTime: Long) {
        if (data is PostData) {
            // A post without algorithm info gets defaultAlgorithmInfo. The dispatch id comes from
            // the sceneId parsed as Int, or from the post's dispatchId when parsing fails, e.g. a
            // sceneId of "abc".
            RecommendUtil.algorithmReport(true, actionType, "1_" + data.postId, getReportPageId(), position,
                    RecommendFragment.isNewUser, data.algorithmInfo ?: defaultAlgorithmInfo(), 3,
                    data.reportFeedType, data.algorithmInfo?.sceneId?.toIntOrNull() ?: data.dispatchId, durationTime)
        }
    }

    private fun algorithmExposureReport(data: PostData, position: Int, durationTime: Long = 0) {
        // Same sceneId-or-dispatchId choice as algorithmActionReport, kept in a field for the
        // hide-time batch report.
        currentDispatchId = data.algorithmInfo?.sceneId?.toIntOrNull() ?: data.dispatchId
        // Unlike algorithmActionReport, the algorithm info is passed as-is, without the default.
        RecommendUtil.algorithmReport(false, 1, "1_" + data.postId, getReportPageId(), position,
                RecommendFragment.isNewUser, data.algorithmInfo, 3,
                data.reportFeedType, currentDispatchId, durationTime)
    }

    private fun defaultAlgorithmInfo(): AlgorithmInfo {
        return AlgorithmInfo().apply {
            sceneId = "6748921"
        }
    }

    private fun getCurrentTagContainer(): ExpandableTagListView? {
        // Has a side effect: once a ranking exists and the header has its inner container, the
        // outer tag row is hidden each time this is called.
        if (hasRanking && tagContainerInner != null) {
            tagContainer?.setVisibility(false)
            return tagContainerInner
        }
        return tagContainer
    }

    private fun initRankingHeader() {
        // Needs model.adapter, so it relies on initViewModel having run in onCreate.
        model.adapter?.setHeaderView(rankingView)
        rankingView?.let {
            val rankingItems: RecyclerView = it.findViewById(R.id.ranking_items)
            rankingItems.adapter = model.rankingAdapter
            rankingItems.layoutManager = model.linearLayoutManager
            rankingBanner = it.findViewById(R.id.ranking_banner)
            rankingBannerTitle = it.findViewById(R.id.ranking_banner_title)
            rankingContent = it.findViewById(R.id.ranking_content)
            rankingTitle = it.findViewById(R.id.ranking_content_title)
            rankingTime = it.findViewById(R.id.text_update_time)
            belowRankingView = it.findViewById(R.id.recommend_for_you)
            tagContainerInner = it.findViewById(R.id.tag_container_inner)
            // Routed to onClick below, which handles these three view ids.
            rankingTime?.setOnClickListener(this)
            it.findViewById<View>(R.id.btn_show_more).setOnClickListener(this)
            it.findViewById<View>(R.id.btn_expanse).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        // super runs first for ids handled by the base class; the when then covers only the
        // ranking header's buttons.
        super.onClick(v)
        when (v?.id) {
            R.id.text_update_time -> {
                activity?.let {
                    DialogUtils.createCustomDialog(it, null,
                            FeedsRankingData.rankingDescContent, null,
                            it.resources.getString(R.string.close), null,
                            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }).show()
                }
                ReportManager.reportBizData(getReportPageId(), null, null,
                        null, "2", "200080", model.channel?.name ?: "")
            }

            R.id.btn_show_more -> {
                val url = FeedsRankingData.buildUrl(model.rankingId, model.channel?.name ?: "")
                // An empty URL opens nothing, but the click is still reported.
                if (url.isNotEmpty()) {
                    context?.let {
                        HybridHelper.openHybridActivity(it, url, 0, 6)
                    }
                }
                ReportManager.reportBizData(getReportPageId(), null, null,
                        null, "2", "200079", model.channel?.name ?: "")
            }
            R.id.btn_expanse -> {
                // 展开排行榜
                expandRankingView()
                ReportManager.reportBizData(getReportPageId(), null, null,
                        null, "2", "200081", model.channel?.name ?: "")
            }
        }
    }

    private fun onShowRankingView() {
        if (hasRanking) {
            // Rebinds the ranking adapter to the current LiveData value each time, since this runs
            // on every ranking update.
            val rankingList = model.rankingLiveData.value
            rankingList?.let {
                model.rankingAdapter?.resetAdapterData(rankingList)
            }
            // Reports and sets the fold state only while visible; otherwise onVisible does this
            // when the fragment is shown.
            if (isFragmentVisible) {
                val tabName = model.channel?.name ?: ""
                val subActionType = dealRankingVisibility()
                needExposureRanking = false
                ReportManager.reportBizData(getReportPageId(), null, null,
                        null, "3", subActionType, tabName)
            }
        } else {
            // With no ranking, every ranking section and the inner tag container are hidden.
            belowRankingView?.setVisibility(false)
            rankingBanner?.setVisibility(false)
            rankingContent?.setVisibility(false)
            tagContainerInner?.setVisibility(false)
        }
    }

    private fun expandRankingView() {
        if (hasRanking) {
            rankingBanner?.setVisibility(false)
            rankingContent?.setVisibility(true)
        }
    }

    private fun foldRankingView(needReport: Boolean = false) {
        // Acts only while a ranking exists and the banner is not already shown, so repeated calls
        // neither toggle views nor repeat the report.
        if (rankingBanner?.isVisible() != true && hasRanking) {
            rankingBanner?.setVisibility(true)
            rankingContent?.setVisibility(false)
            if (needReport) {
                ReportManager.reportBizData(getReportPageId(), null, null,
                        null, "3", "30483", model.channel?.name ?: "")
            }
        }
    }

    /**
     * First showing of a tab's ranking in the process: adds the tab name, expands the content and
     * returns "30482". Later showings fold to the banner and return "30483".
     */
    private fun dealRankingVisibility(): String {
        val tabName = model.channel?.name ?: ""
        var subActionType = "30483"
        belowRankingView?.setVisibility(true)
        if (hasShowRankingTabs.contains(tabName)) {
            rankingBanner?.setVisibility(true)
            rankingContent?.setVisibility(false)
        } else {
            hasShowRankingTabs.add(tabName)
            rankingBanner?.setVisibility(false)
            rankingContent?.setVisibility(true)
            subActionType = "30482"
        }
        return subActionType
    }

    /**
     * Folds the ranking without a report when another tab takes over.
     */
    fun onUnVisibleByChangeTab() {
        foldRankingView()
    }

    override fun onVisible() {
        super.onVisible()

        // Re-applies the fold state on every show, so a ranking expanded on first display comes
        // back folded later. The report is skipped once onShowRankingView has already sent it.
        if (hasRanking) {
            val subActionType = dealRankingVisibility()
            if (needExposureRanking) {
                ReportManager.reportBizData(getReportPageId(), null, null,
                        null, "3", subActionType, model.channel?.name ?: "")
            }
        }
    }

    override fun onUnVisible() {
        super.onUnVisible()
        // Allows the next onVisible to report the ranking exposure again.
        needExposureRanking = true
    }
}
