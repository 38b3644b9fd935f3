package com.tencent.dorlevel.navigation.waterfall

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.common.paging.BasePagingDataSource
import com.tencent.dorlevel.common.paging.BasePagingViewModel
import com.tencent.dorlevel.navigation.MyChannelTabManager
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.view.data.ChannelItemData
import com.tencent.dorlevel.view.data.PostData

/**
 * The paged posts of one channel's tag page (TagWaterfallFragment): the channel, its chosen category (a tag of
 * [ChannelData.subCategories], asked for through [toTagReq]; the default one, "最热", from the tag's module list,
 * the others from its recommended posts, as the first commit's EpochTagWaterfallViewModel chooses), the tag's ranking (name, update time, top posts)
 * as TagBaseDataSource hands it, and the two-column layout of the list.
 */
class TagWaterfallViewModel : BasePagingViewModel<Int, BaseData, TagReq>() {

    var adapter: TagWaterfallAdapter? = null
    var rankingAdapter: BaseAdapter<BaseData>? = null
    var channel: ChannelData? = null

    /** The chosen category is the channel's default one ("最热"); a refresh then keeps the list when nothing new comes. */
    var isRecommend = false
        private set
    private var currentCategory: ChannelItemData? = null

    val rankingLiveData = MutableLiveData<List<BaseData>>()
    val rankingName = MutableLiveData<String>()
    val rankingTime = MutableLiveData<String>()
    var rankingId = 0L
        private set

    val layoutManager = MutableLiveData<RecyclerView.LayoutManager>()

    /** Spacing between the waterfall's cards. */
    val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val space = ConvertUtil.dp2px(4f)
            outRect.set(space, space, space, space)
        }
    }

    /** A new list of the ranking's top posts each time (a layout manager serves one list). */
    val linearLayoutManager: LinearLayoutManager
        get() = LinearLayoutManager(BaseApplicationLike.getBaseApplication().application, LinearLayoutManager.HORIZONTAL, false)

    fun getCurrentCategory(): ChannelItemData? = currentCategory

    /** Chooses the category [tag] (null: the default one); true when the list is asked for anew. */
    fun setTagName(tag: ChannelItemData?): Boolean {
        if (currentCategory == tag && dataSourceFactory.value != null) return false
        currentCategory = tag
        val req = tag.toTagReq(channel, if (MyChannelTabManager.isMyChannelTab(channel)) 14 else 3)
        isRecommend = req.category == "最热"
        TagRecommendDataSource.requestedTags.remove(req.tagName)
        layoutManager.value = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The default category pages the tag's module list, the others its recommended posts.
        dataSourceFactory.value = (if (isRecommend) TagModuleDataSource.Factory() else object : BasePagingDataSource.Factory<Int, BaseData, TagReq>() {
            override fun createDataSource() = TagRecommendDataSource()
        }).apply { parameter = req }
        return true
    }

    /** The shown post of [feedId], if the list holds it. */
    fun find(feedId: String): BaseData? = pagingLiveData.value?.snapshot()?.firstOrNull { (it as? PostData)?.postId == feedId }

    override fun getInitialLoadKey(): Int? = 0

    override fun getBoundaryCallback(): PagedList.BoundaryCallback<BaseData>? = null

    override fun onReceivedRankingData(rankingListInfo: BasePagingDataSource.RankingListInfo<BaseData>) {
        rankingId = rankingListInfo.id
        rankingName.postValue(rankingListInfo.name)
        rankingTime.postValue(rankingListInfo.time)
        rankingLiveData.postValue(rankingListInfo.dataList)
    }
}
