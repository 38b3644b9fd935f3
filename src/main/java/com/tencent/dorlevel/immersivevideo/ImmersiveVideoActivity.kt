package com.tencent.dorlevel.immersivevideo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.gallery.helper.GalleryReportHelper
import com.tencent.dorlevel.immersivevideo.adapter.ImmersiveItemCreator
import com.tencent.dorlevel.immersivevideo.contract.ImmersiveModuleManager
import com.tencent.dorlevel.immersivevideo.repository.ImmersiveDataRepositoryPlugin
import com.tencent.dorlevel.immersivevideo.source.BaseImmersiveDataSource
import com.tencent.dorlevel.immersivevideo.source.BaseImmersiveReq
import com.tencent.dorlevel.immersivevideo.view.ImmersiveVideoFirstGuideDialog
import com.tencent.dorlevel.list.source.LoadMoreCallback
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.viewpager.VerticalViewPagerEx
import com.tencent.dorlevel.widget.viewpager.ViewHolderRecyclingPagerAdapter
import com.tencent.dorlevel.widget.viewpager.VisibilityCompoment
import io.reactivex.disposables.Disposable

/**
 * The immersive video screen: a vertical pager of video posts, full screen, in the immersive style
 * (whose controller bar is ImmersiveVideoControllerView). It opens on the post tapped; its data module
 * (ImmersiveDataRepositoryPlugin) brings the posts that follow when the last page is reached, except on
 * the single-post pages, and until a load says it was the last page. The page shown plays, the others are
 * paused; the first time the screen opens, its guide shows over it. A post without a video closes it.
 */
class ImmersiveVideoActivity : BaseActivity(), BaseImmersiveDataSource.DataProcessor {

    companion object {
        private const val TAG = "ImmersiveVideoActivity"
        private const val KEY_POST_DATA = "immersive_post_data"
        // the extras the data module reads
        private const val KEY_PAGE_ID = "key_from_page_id"
        private const val KEY_ALGORITHM = "sourceAlgorithm"

        /**
         * view is the clicked cover; this screen makes no shared-element transition, so it is not read.
         */
        @JvmOverloads
        fun openImmersiveVideoActivity(activity: Activity, data: PostData, pageId: String, view: View? = null,
                                       algorithmBundle: AlgorithmInfo? = null, sceneParam: Bundle? = null) {
            val intent = Intent(activity, ImmersiveVideoActivity::class.java)
            sceneParam?.let { intent.putExtras(it) }
            intent.putExtra(KEY_POST_DATA, data)
            intent.putExtra(KEY_PAGE_ID, pageId)
            intent.putExtra(KEY_ALGORITHM, algorithmBundle)
            activity.startActivity(intent)
        }

        /**
         * The click that opened the screen: a click row (operObjType "2") of the page for the post,
         * with its list position.
         */
        fun report(data: PostData, pageId: String, position: Int) {
            ReportManager2.report(pageId = pageId, resLocation = position.toString(), operObjType = "2",
                    objType = data.reportObjType, retId = data.getFeedsId())
        }
    }

    private val posts = ArrayList<PostData>()
    private val videoViews = ArrayList<BoodoVideoView>()
    private val moduleManager = ImmersiveModuleManager()
    private var isLastPage = false
    private val adapter = PageAdapter()

    private val loadMoreCallback = object : LoadMoreCallback<BaseImmersiveReq, ArrayList<PostData>> {
        override fun onLoadMoreSuccess(param: BaseImmersiveReq, data: ArrayList<PostData>, isLastPage: Boolean) {
            this@ImmersiveVideoActivity.isLastPage = isLastPage
            posts.addAll(data)
            adapter.notifyDataSetChanged()
            moduleManager.onDataInserted(data)
        }

        override fun onLoadMoreFailed(param: BaseImmersiveReq, errorCode: Int, errorMsg: String?) {
            LogUtil.i(TAG, "load more failed: $errorCode $errorMsg")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getSerializableExtra(KEY_POST_DATA) as? PostData
        if (data?.getVideoList()?.firstOrNull() == null) {
            finish()
            return
        }
        posts.add(data)
        GalleryReportHelper.onGalleryEnter(this, intent.getStringExtra(KEY_PAGE_ID) ?: "", data.postId,
                intent.getSerializableExtra(KEY_ALGORITHM) as? AlgorithmInfo)
        moduleManager.addModule(ImmersiveDataRepositoryPlugin())
        moduleManager.initRepository(intent, this)
        moduleManager.onCreate(savedInstanceState)

        val pager = VerticalViewPagerEx(this)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        setContentView(pager, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        select(0)
        ImmersiveVideoFirstGuideDialog.showGuide(this)
    }

    /** The page at position shown (the adapter plays it and pauses the others): on the last page the next posts load. */
    private fun select(position: Int) {
        if (position == posts.size - 1 && !isLastPage) {
            moduleManager.loadData(posts[position], loadMoreCallback)
        }
    }

    override fun getHashCode(): Int = hashCode()

    override fun isExisted(postId: String): Boolean = posts.any { it.postId == postId }

    override fun onPause() {
        super.onPause()
        videoViews.forEach { it.pause(false) }
    }

    override fun onDestroy() {
        videoViews.forEach { it.destroy() }
        videoViews.clear()
        moduleManager.onDestroy()
        GalleryReportHelper.onGalleryExit(this)
        super.onDestroy()
    }

    /** A page: one video view in the immersive style, playing while it is the page shown. */
    private class VideoPage(context: Context) : FrameLayout(context), VisibilityCompoment {
        val videoView = BoodoVideoView(context, initedVideoStyle = BoodoVideoStyle.TYPE_IMMERSIVE)

        init {
            addView(videoView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

        override fun setUserVisibleHint(isVisibleToUser: Boolean) {
            if (isVisibleToUser) videoView.start() else videoView.pause(false)
        }

        override fun onViewRecycle() = videoView.stop()
    }

    /** Makes the video pages: one type, no count-down to the next page. */
    private val itemCreator = object : ImmersiveItemCreator {
        override fun getItemType(item: PostData): Int = 0

        override fun getItemPosition(view: Any, currentPosition: Int): Int = PagerAdapter.POSITION_UNCHANGED

        override fun getCutDownTask(count: Long, next: Int, nextData: PostData,
                                    viewHolder: ViewHolderRecyclingPagerAdapter.ViewHolder): Disposable? = null

        override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolderRecyclingPagerAdapter.ViewHolder? {
            val page = VideoPage(parent.context)
            videoViews.add(page.videoView)
            return ViewHolderRecyclingPagerAdapter.ViewHolder(page)
        }

        override fun onBindViewHolder(items: ArrayList<PostData>, position: Int, holder: ViewHolderRecyclingPagerAdapter.ViewHolder) {
            val video = items[position].getVideoList()?.firstOrNull() ?: return
            val view = (holder.itemView as VideoPage).videoView
            view.setThumbnail(video.getCoverUrl(), video.getVideoWidth(), video.getVideoHeight())
            // player 2 plays a video id, the other players the video url
            view.setPlayerType(video.getPlayer())
            view.setSource(if (video.getPlayer() == 2) video.getFileId() else video.getVideoUrl())
        }
    }

    private inner class PageAdapter : ViewHolderRecyclingPagerAdapter<ViewHolderRecyclingPagerAdapter.ViewHolder, ArrayList<PostData>>() {
        init {
            items = posts
        }

        // the pager hands the page's position as its type
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder =
                itemCreator.onCreateViewHolder(viewGroup, itemCreator.getItemType(posts[viewType]))!!

        override fun onBindViewHolder(items: ArrayList<PostData>, holder: ViewHolder, position: Int) =
                itemCreator.onBindViewHolder(items, position, holder)
    }
}
