package com.tencent.dorlevel.immersivevideo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.gallery.helper.GalleryReportHelper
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
        fun openImmersiveVideoActivity(activity: Activity, data: PostData, pageId: String, view: View? = null,
                                       algorithmBundle: AlgorithmInfo? = null) {
            val intent = Intent(activity, ImmersiveVideoActivity::class.java)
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
    private var current = 0
    private var isLastPage = false
    private var pager: RecyclerView? = null

    private val loadMoreCallback = object : LoadMoreCallback<BaseImmersiveReq, ArrayList<PostData>> {
        override fun onLoadMoreSuccess(param: BaseImmersiveReq, data: ArrayList<PostData>, isLastPage: Boolean) {
            this@ImmersiveVideoActivity.isLastPage = isLastPage
            val start = posts.size
            posts.addAll(data)
            pager?.adapter?.notifyItemRangeInserted(start, data.size)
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

        val pager = RecyclerView(this)
        pager.setBackgroundColor(Color.BLACK)
        pager.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.adapter = PageAdapter()
        pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION && position != current) {
                    select(position)
                }
            }
        })
        setContentView(pager, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        this.pager = pager
        select(0)
        ImmersiveVideoFirstGuideDialog.showGuide(this)
    }

    /** The page at position shown: its video plays, the others pause; on the last page the next posts load. */
    private fun select(position: Int) {
        current = position
        videoViews.forEach { if (it.tag != position) it.pause(false) }
        (pager?.findViewHolderForAdapterPosition(position) as? PageHolder)?.videoView?.start()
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

    private class PageHolder(val videoView: BoodoVideoView, page: FrameLayout) : RecyclerView.ViewHolder(page)

    private inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun getItemCount(): Int = posts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val page = FrameLayout(parent.context)
            page.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val view = BoodoVideoView(parent.context, initedVideoStyle = BoodoVideoStyle.TYPE_IMMERSIVE)
            page.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            videoViews.add(view)
            return PageHolder(view, page)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val video = posts[position].getVideoList()?.firstOrNull() ?: return
            val view = holder.videoView
            view.tag = position
            if (view.tag != null) view.stop()
            view.setThumbnail(video.getCoverUrl(), video.getVideoWidth(), video.getVideoHeight())
            // player 2 plays a video id, the other players the video url
            view.setPlayerType(video.getPlayer())
            view.setSource(if (video.getPlayer() == 2) video.getFileId() else video.getVideoUrl())
            if (position == current) {
                view.start()
            }
        }
    }
}
