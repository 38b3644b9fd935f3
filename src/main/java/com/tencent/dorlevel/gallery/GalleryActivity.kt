/*
 * Shows post images full screen in a ViewPager, starting from the post and image index in the
 * launch Intent and appending further posts fetched through GalleryHelper as paging nears the end.
 * onCreate runs initConfig before initGallery, because initConfig fills the adapter, the page
 * count and the starting index that the pager setup reads. A page change listener runs a small
 * state machine (idle, judging direction, moving). It detects swipes across a post boundary, fades
 * and rebinds the controller overlay, and reports reading progress when the post changes. RxBus
 * subscriptions apply like, follow, collect and ad events, and lifecycle callbacks report read
 * time from shared fields such as postEnterTime and maxIndex.
 */
package com.tencent.dorlevel.gallery

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.viewpager.widget.ViewPager
import com.zenvero.ImmersiveConfig
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ad.GdtAdManager
import com.tencent.dorlevel.ad.ImmersiveAdData
import com.tencent.dorlevel.ad.ImmersiveAdEvent
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.danmaku.roll.RollDanmakuCallback
import com.tencent.dorlevel.danmaku.roll.RollDanmakuData
import com.tencent.dorlevel.danmaku.roll.RollDanmakuManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.gallery.adapter.Gallery3DTransformer
import com.tencent.dorlevel.gallery.adapter.GalleryAdapter
import com.tencent.dorlevel.gallery.adapter.PhotoData
import com.tencent.dorlevel.gallery.helper.GalleryHelper
import com.tencent.dorlevel.gallery.helper.GalleryReportHelper
import com.tencent.dorlevel.gallery.view.CommentPanel
import com.tencent.dorlevel.gallery.view.GalleryControllerView
import com.tencent.dorlevel.gallery.view.ScalePhotoView
import com.tencent.dorlevel.gallery.view.TouchInterceptor
import com.tencent.dorlevel.gallery.view.VoteViewManager
import com.tencent.dorlevel.hybrid.HybridActivityCaller
import com.tencent.dorlevel.image.impl.PageImageView
import com.tencent.dorlevel.navigation.PostActionHelper
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.reader.RequestCallback
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.report.state.StateReportManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ScreenUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.report.reportAction
import com.tencent.dorlevel.utils.view.updateStatusBar
import com.tencent.dorlevel.utils.view.logTag
import com.tencent.dorlevel.utils.view.toFloatOrDefault
import com.tencent.dorlevel.utils.extensions.resources
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.ViewPagerEx
import com.tencent.dorlevel.wns.protocols.comic_center.SPostCommentRsp
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentFromDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.gallery_activity.*
import org.json.JSONObject
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 图片查看Activity
 *
 */
class GalleryActivity : BaseActivity(), RollDanmakuCallback, GalleryHelper.ReqMorePostsCallback,
        GalleryAdapter.OnViewClickListener, TouchInterceptor,
        HybridActivityCaller {

    /**
     * Collects read-duration records. Reading starts in onResume, one image read is recorded on
     * each page change and on pause, and a per-post duration is recorded when the post changes or
     * the activity pauses.
     */
    private val durationReportHelper = GalleryReadDurationReportHelper()
    /**
     * Copied from the Intent in initConfig. When true, onCreate skips setting up the ad SDK
     * through GdtAdManager. openGallery fills this flag from CommonConfig at launch.
     */
    private var forbiddenGdt = false
    /**
     * When false, initConfig adds no photos to the adapter and initGallery leaves the pager
     * without an adapter or listeners; only the controller is bound to the post.
     */
    private var isPhotoMode = true
    /**
     * initConfig may remap it to the position in the de-duplicated list, and requestMorePosts
     * overwrites it with the image index inside the current post. It is the pageIndex sent with
     * more-posts requests.
     */
    private var sourceSelection = 0 // 初始图片位置
    /**
     * Page id of the caller; it is only used to decide single-post mode through SINGLE_POST_PAGES.
     */
    private var reportPageId = ""
    /**
     * Post id that anchors more-posts requests. It is the launched post at first, then the current
     * non-ad post after requestMorePosts. ReadPostCallback also sends it with first-read reports.
     */
    private var sourcePostId = ""

    /**
     * 封面数据来源的算法
     */
    private var sourceAlgorithm: AlgorithmInfo? = null

    /**
     * Holds one of the GALLERY_STATE_ constants. A drag sets JUDGING_DIRECTION, the first scrolled
     * frame with a pixel offset moves it to MOVING, and SCROLL_STATE_IDLE returns it to IDLE.
     */
    private var galleryState = GALLERY_STATE_IDLE
    /**
     * Decided once per drag while judging direction. It stays same-album unless the neighbouring
     * page belongs to a different post.
     */
    private var galleryMoveDirection = GALLERY_MOVING_IN_THE_SAME_ALBUM
    /**
     * Set from the first moving frame. Controller fade frames are applied only while
     * onPageScrolled keeps reporting this same position.
     */
    private var galleryMoveTracingPosition = -1 // 跟随的position
    /**
     * Paging token from the last successful response, sent with the next request. A failure leaves
     * it unchanged, so the next attempt repeats the same page.
     */
    private var lastToken = 0L
    private var lastRequestPostId = ""
    private var enterTime = 0L
    /**
     * Index of the shown image inside its own post, as returned by markPageExposure, not the pager
     * position. It is used as obj_pos in comment and danmaku reports.
     */
    private var currentPageIndex = 0
    /**
     * Id of the post on screen. When a selected page carries a different post id, onPageSelected
     * treats it as a post switch and reports the previous post.
     */
    private var currentPostId : String? = null
    /**
     * True when the caller's page id is in SINGLE_POST_PAGES. It blocks more-posts requests, ad
     * queries and the last-page toast.
     */
    private var isSinglePostMode = false
    /**
     * Set from each successful response. Once true, neither requestMorePosts nor
     * tryToRequestMorePosts sends another request.
     */
    private var isEnd = false
    /**
     * Elapsed realtime at which viewing of the current post started, reset in onResume and on
     * every post switch. onPause and reportAlgorithmActiveAction treat 0 as not started.
     */
    private var postEnterTime = 0L
    /**
     * Set after a request is sent and cleared in both onReceivePostsSuccess and
     * onReceivePostsFailed, so only one more-posts request is outstanding at a time.
     */
    private val isQueryingMorePosts = AtomicBoolean(false)

    /**
     * Read from the Intent, passed to the click, exposure and danmaku reports, and returned by
     * getCurrentTopicName.
     */
    var topicName = ""

    /**
     * Tells whether the algorithm active action has been reported for the current post.
     * reportActiveAction sets it, and any reportAlgorithmActiveAction call with isPhotoReport
     * false clears it.
     */
    private var hasReportActiveAction = false
    /**
     * Read in onCreate just before the first tryToRequestMorePosts call, which checks it. It also
     * suppresses the last-page toast.
     */
    private var forbiddenScroll = false //禁止滚动浏览更多帖子
    private var rollDanmakuManager: RollDanmakuManager? = null
    /**
     * Furthest image index reached in the current post, used for the progress percentage (maxIndex
     * + 1) * 100 / imageCount; with 10 images and index 3 reached, that gives 40.
     */
    private var maxIndex = 0
    /**
     * Assigned once in onCreate and null-checked at every use.
     */
    private var voteManager : VoteViewManager? = null

    /**
     * Created on first access, with this activity registered as its click listener.
     */
    private val adapter by lazy { GalleryAdapter().also { it.setOnViewClickListener(this) } }

    /**
     * Built on first use and holds weak references to the controller and to the vote manager as
     * they are at that moment.
     */
    private val showControllerJob by lazy { ShowControllerJob(galleryController, voteManager) }

    /**
     * Its totalPageNumber is reassigned whenever the adapter's page count changes: on the initial
     * load, on appended posts, and on ad insert or delete.
     */
    private val transformer by lazy { Gallery3DTransformer(this) }

    /**
     * Receives exposure and finished-reading callbacks from adapter.markPageExposure and holds the
     * activity only weakly.
     */
    private val readPostCallback by lazy { ReadPostCallback(this, getPageId()) }

    /**
     * Keeps the CommentPanel default until the first global layout stores the root view's real
     * height. It is used for long-image detection and for the start scale of the long-image
     * animation.
     */
    private var containerMaxHeight = CommentPanel.CONTAINER_MAX_HEIGHT
    /**
     * Root view width after the first layout. It is publicly readable so LongImageAnimatorListener
     * can size the photo view against it.
     */
    var containerMaxWidth = CommentPanel.CONTAINER_MAX_WIDTH
        private set

    override fun needResidentProcess(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gallery_activity)
        // Created before initConfig, because initConfig's updatePostId notifies the vote manager
        // and the lazy showControllerJob captures it.
        voteManager = VoteViewManager(findViewById<View>(R.id.vote_view))
        // Parses the Intent and fills the adapter, so it has to run before initGallery attaches
        // the adapter and selects sourceSelection.
        initConfig()

        if (!forbiddenGdt) {
            GdtAdManager.setUpAdSDK(this, 1, "")
        }

        initGallery()
        initControllerView()

        GalleryReportHelper.onGalleryEnter(this, getPageId(), currentPostId, sourceAlgorithm)

        // initGallery sets the pager selection before the page change listener is added, so the
        // starting page gets no onPageSelected and its exposure is marked here.
        adapter.markPageExposure(sourceSelection, readPostCallback)

        forbiddenScroll = intent.getBooleanExtra(FORBIDDEN_SCROLL, false)

        // First load attempt. Without forceRequest it only goes ahead when adapter.shouldLoadMore
        // agrees.
        tryToRequestMorePosts(sourcePostId, sourceSelection)

        // Waits for the first layout that gives the root view a height, then removes itself so the
        // sizes are captured only once.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                if (rootView.height > 0) {
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    containerMaxHeight = rootView.height
                    containerMaxWidth = rootView.width
                    if (containerMaxHeight > 0) {
                        // The comment view gets the height left after a 16:9 block of screen
                        // width. On a 1080 px wide screen with a 2000 px root, 2000 - 607.5
                        // truncates to 1392.
                        val height = (containerMaxHeight - ScreenUtil.getScreenWidth() * 9.0 / 16).toInt()
                        commentPanel.setRealCommentViewHeight(height)
                    }
                }
            }
        })
        // Drag-to-dismiss on the photo container. The controller hides while dragging and comes
        // back after a cancelled drag only if it was visible at the press.
        scalePhotoView.setOnViewTouchListener(object : ScalePhotoView.ViewTouchListener {

            private var openDown = true

            override fun onDismiss() {
                // Finishes through the activity transition, which reverses the shared element set
                // up by openGallery when one was used.
                supportFinishAfterTransition()
                reportClickEvent("29628", bizSubId = "7")
            }

            override fun onPress(x: Float, y: Float) {
                openDown = galleryController.controllerViewShown
            }

            override fun onDrag(x: Float, y: Float) {
                galleryController.setControllerVisibility(false)
            }

            override fun onRestoreFinish() {
                if (openDown) {
                    galleryController.setControllerVisibility(true)
                }
            }

        })

        // Also subscribes to immersive ad events. The roll danmaku manager needs rootView and
        // commentPanel, so it is created after setContentView.
        initReceiveMainProcEvent()
        initRollDanmaku()
        StateReportManager.register(this)
    }

    /**
     * Forwards the result to the visible fragment first. After that, only request code 103 with
     * RESULT_OK and a non-null Intent posts the returned content as a comment on the current post.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = currentVisibleFragment()
        fragment?.onActivityResult(requestCode, resultCode, data)

        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 103) {
                // Falls back to an empty id when no post has been bound yet.
                val postId = (this.currentPostId ?: "")
                val content = data.getStringExtra("content")

                val fromDetail = STCommentFromDetail()
                fromDetail.id = postId
                fromDetail.type = "origin"
                val reportParams = mapOf(
                    "obj_pos" to currentPageIndex.toString(),
                    "page_id" to getPageId())
                fromDetail.reportParams = reportParams

                // Both outcomes only log and show a toast; the gallery state does not change.
                PostActionHelper.postComment(this, postId, content, fromDetail, extra = null, callback = object : RequestCallback<SPostCommentRsp> {
                    override fun onSuccess(data: SPostCommentRsp) {
                        LogUtil.d(logTag(), " comment success ret is ${data.ret} , content is ${data.commentInfo.content}.")
                        ToastUtil.show(this@GalleryActivity, this@GalleryActivity.resources.getString(R.string.emo_panel_comment_success))
                    }

                    override fun onError(errCode: Int, errMsg: String) {
                        LogUtil.d(logTag(), "comment fail errCode is $errCode,errMsg is $errMsg .")
                        ToastUtil.show(this@GalleryActivity, this@GalleryActivity.resources.getString(R.string.emo_panel_comment_fail))
                    }
                }, fromType = 1)
            }
        }
    }

    /**
     * 接收主进程状态同步事件
     */
    private fun initReceiveMainProcEvent() {
        // Handles post-change events synchronised from the main process, delivered on the main
        // thread; stream errors are only logged.
        val disposable = RxBus.toFlowable(StateSyncEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                val name = event.eventName
                val op = event.op ?: ""
                val extra = event.extra

                LogUtil.d(logTag(), "receive StateSyncEvent from main proc, ${event.eventName}  ${event.op}   ${event.extra}")

                when (name) {
                    "PGG_COMMUNITY_POST_CHANGE_EVENT" -> {
                        // The op is matched by substring in this order, so an op containing both
                        // prise and follow is handled as a like only. A null op became empty above
                        // and matches nothing.
                        when {
                            op.contains("prise") -> onReceivePostLikeEvent(extra)
                            op.contains("follow") -> onReceivePostFollowEvent(extra)
                            op.contains("collect") -> onReceivePostCollectEvent(extra)
                            else -> {
                            }
                        }
                    }
                }

            }, {
                LogUtil.e(logTag(), "receive main proc event error, ${it.message}")
            })
        addDisposable(disposable)

        initImmersiveAdEvent()
    }

    /**
     * 订阅沉浸式广告事件
     */
    private fun initImmersiveAdEvent() {
        // Ad events, observed on the main thread. Type 0 inserts an ad page, type 1 removes one,
        // and type 2 drains IMMERSIVE_AD_POSTDATA_BEFORE_GET_STRATEGY and queries an ad for each
        // queued post.
        val disposable = RxBus.toFlowable(ImmersiveAdEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                when (event.type) {
                    0 -> {
                        val obj = event.data
                        val adData = obj as? ImmersiveAdData
                        if (adapter != null && adData != null) {
                            // insertAd returns the new page count, and the transformer keeps it.
                            transformer.totalPageNumber = adapter.insertAd(adData)
                            LogUtil.d(logTag(), "get Add for PostId ${adData.postId}.")
                        }
                    }

                    1 -> {
                        val obj = event.data
                        val adData = obj as? ImmersiveAdData
                        if (adapter != null && adData != null) {
                            // deleteAd returns the new total and the index of a post to rebind, as
                            // entries in a map.
                            val adJudgeMap = adapter.deleteAd(adData)

                            val totalPhotoSize: Int
                            val deleteAdIndex: Int

                            // A missing total keeps the transformer's current count. A missing
                            // index becomes -1, which updatePostInfoAfterDeleteAd ignores.
                            adJudgeMap["key_total_photo_size"].apply { totalPhotoSize = this ?: transformer.totalPageNumber }
                            adJudgeMap["key_delete_ad_index"].apply { deleteAdIndex = this ?: -1 }

                            transformer.totalPageNumber = totalPhotoSize
                            updatePostInfoAfterDeleteAd(deleteAdIndex)
                            LogUtil.d(logTag(), "receive ImmersiveAdEvent adData ${adData.postId} is delete ad.")
                        }
                    }

                    2 -> {
                        // poll removes each entry, so the loop ends once every queued post has
                        // been passed to needInsertAdData.
                        while (GdtAdManager.IMMERSIVE_AD_POSTDATA_BEFORE_GET_STRATEGY.isNotEmpty()) {
                            needInsertAdData(GdtAdManager.IMMERSIVE_AD_POSTDATA_BEFORE_GET_STRATEGY.poll())
                        }
                    }
                }
            }, {
                LogUtil.e(logTag(), "receive main proc ImmersiveAdEvent event error, ${it.message}")
            })
        addDisposable(disposable)
    }

    /**
     * Rebinds the controller to the post at postIndex, at its first image. A negative index or an
     * unknown post leaves the controller unchanged.
     */
    private fun updatePostInfoAfterDeleteAd(postIndex: Int) {
        if (postIndex >= 0) {
            val data = adapter.getPostByIndex(postIndex)
            if (data != null) {
                galleryController.bindPostData(data, 0)
            }
        }
    }

    /**
     * The adapter is told about every post by the author, but the controller changes only when the
     * current page's post is by that author. Missing keys read as 0 through optInt and optLong.
     * The second argument is false only when source is 2.
     */
    private fun onReceivePostFollowEvent(extra: JSONObject?) {
        if (extra == null) {
            return
        }
        try {
            val type = extra.optInt("type")
            val author = extra.optLong("author")
            val source = extra.optInt("source")
            adapter.notifyUserFollow(author, type)
            val currentPostData = adapter.getPostData(gallery.currentItem)
            if (currentPostData != null) {
                val info = currentPostData.authorInfo
                if (info != null && author == info.uin) {
                    galleryController.updateFollowState(type, source != 2)
                }
            }
        } catch (e: Exception) {
            LogUtil.e(logTag(), "parse follow event json error ${e.message}")
        }

    }

    /**
     * Applied only when feedId matches the post on the current page. The type and count are
     * written into that PostData as well as into the controller. Other posts in the adapter keep
     * their old values.
     */
    private fun onReceivePostCollectEvent(extra: JSONObject?) {
        if (extra == null) {
            return
        }
        try {
            val postId = extra.optString("feedId")
            val collectNum = extra.optLong("collectNum")
            val isCollect = extra.optInt("type")
            val currentPostData = adapter.getPostData(gallery.currentItem)
            if (currentPostData != null && postId == currentPostData.postId) {
                currentPostData.collectType = isCollect
                currentPostData.collectNum = collectNum
                galleryController.updateCollectState(isCollect, collectNum)
            }

        } catch (e: Exception) {
            LogUtil.e(logTag(), "parse collect event json error ${e.message}")
        }

    }

    /**
     * Like state goes to the adapter for any post id, and to the controller only when it is the
     * current post.
     */
    private fun onReceivePostLikeEvent(extra: JSONObject?) {
        if (extra == null) return
        try {
            val postId = extra.optString("feedId")
            val likeNum = extra.optLong("likeNum")
            val isLike = extra.optInt("type")
            adapter.notifyLikeState(postId, likeNum, isLike)
            if (postId == adapter.getCurrentPostId()) {
                galleryController.updateLikeState(isLike, likeNum)
            }
        } catch (e: Exception) {
            LogUtil.e(logTag(), "parse like event json error ${e.message}")
        }

    }

    /**
     * Resets both timers so that the paused period is not counted. Danmaku is shown again only
     * when the comment panel is collapsed and the controller is visible.
     */
    override fun onResume() {
        LogUtil.i(logTag(), "[report_bury_point] GalleryActivity onResume.")
        super.onResume()
        postEnterTime = SystemClock.elapsedRealtime()
        enterTime = postEnterTime
        durationReportHelper.recordImageReadStart()
        galleryController.onResume()
        if (!commentPanel.isExpanded() && !isControllerHidden()) {
            rollDanmakuManager?.show()
        }
        GdtAdManager.onResume()
        updateStatusBar(ImmersiveConfig.BarFlag.FLAG_HIDE_BAR, false)
    }

    /**
     * Reports the current post when the screen is left: image read and post duration records, a
     * progress percentage, health-degree stats and the active action. Then it hides danmaku.
     */
    override fun onPause() {
        super.onPause()
        val now = SystemClock.elapsedRealtime()

        // Stays 0 when the post timer never started.
        val timeSpent = if (postEnterTime > 0L) now - postEnterTime else 0L

        val mGallery = gallery

        val currentItem = mGallery.currentItem
        val postData = adapter.getPostData(currentItem)

        if (postData != null) {
            durationReportHelper.recordImmersiveImageRead(postData, currentPageIndex)
            durationReportHelper.recordImmersiveImagePostReadDuration(postData)

            // Progress uses the filtered image count when there is one. With 8 filtered images and
            // maxIndex 3, the report carries (3 + 1) * 100 / 8 = 50. A post with no images sends
            // no gallery-time record.
            val dataSize = if (postData.filteredImageList.isEmpty()) postData.imageList.size else postData.filteredImageList.size
            if (dataSize > 0) {
                val reportVid = currentPostId ?: postData.postId
                StateReportManager.reportGalleryTime(
                        this,
                        StateReportManager.StateData(reportVid, now - postEnterTime,
                                (maxIndex + 1) * 100 / dataSize,
                                currentItem,
                                false))
            }

            // 记录阅读总数（时长）
            reportHealthDegree(timeSpent, postData)
            // Called with isPhotoReport false, so it needs more than 3 seconds on the post and
            // clears hasReportActiveAction afterwards.
            reportAlgorithmActiveAction(false, postData)
            rollDanmakuManager?.hide()
        }
    }

    /**
     * Sends a final gallery-time record with zero duration and progress for the current post. Then
     * it detaches listeners and releases the adapter and the danmaku data.
     */
    override fun onDestroy() {
        super.onDestroy()
        val galleryAdapter = adapter
        val mGallery = gallery
        val currentItem = mGallery?.currentItem ?: 0
        val currentPostData = galleryAdapter.getPostData(currentItem)
        if (currentPostData != null) {
            val reportVid = currentPostId ?: currentPostData.postId
            StateReportManager.reportGalleryTime(
                    this,
                    StateReportManager.StateData(reportVid, 0L, 0,
                            0,
                            true))
        }
        // 解绑listener
        scalePhotoView.setTouchInterceptor(null)
        // Removes a pending ShowControllerJob from the UI handler so that it cannot run after
        // destroy.
        cancelShowControllerJob()
        GalleryReportHelper.onGalleryExit(this)
        GdtAdManager.onDestroy()
        adapter.release()
        RollDanmakuData.destroy()
    }

    /**
     * Called before the container intercepts touches. The first finger allows the open-down
     * dismiss gesture only when the current image is unzoomed and unscrolled, and a second finger
     * disables it; onTouchEvent re-enables it on up or cancel.
     */
    override fun onInterceptTouchEventWillBeCalled(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                var currentView: PageImageView? = null
                // Pages are tagged with their pager position, and the ViewHolder sits under tag
                // key -3023 on that view. The animation helpers use the same lookup.
                val holder = gallery.findViewWithTag<View>(gallery.currentItem)?.getTag(-3023) as? GalleryAdapter.ViewHolder
                if (holder != null) {
                    currentView = holder.photoView
                }
                if (currentView != null) {
                    scalePhotoView.setOpenDownAnimate(currentView.getScale() == 1.0f && currentView.scrollX == 0 && currentView.scrollY == 0)
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                scalePhotoView.setOpenDownAnimate(false)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scalePhotoView.setOpenDownAnimate(true)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Closing or collapsing the comment panel brings danmaku back. Comment, follow and like clicks
     * force a more-posts request.
     */
    private fun initControllerView() {
        commentPanel.setCanTouchOutside(false)
        commentPanel.setOnOffsetChangeListener(object : CommentPanel.OnOffsetChangeListener() {

            override fun onOffsetChange(offset: Float) {}

            override fun onPanelCloseBtnClick() {
                reportClickEvent("29630")
                rollDanmakuManager?.show()
            }

            override fun afterPanelCollapsed() {
                super.afterPanelCollapsed()
                rollDanmakuManager?.show()
            }

        })
        galleryController.setOnGalleryCallback(object : GalleryControllerView.OnGalleryCallback {
            override fun onBack() {
                supportFinishAfterTransition()
            }

            // Marks the downloaded large image in the adapter and redraws every page.
            override fun onDownloadFinish(smallUrl: String, bigUrl: String) {
                LogUtil.d(logTag(), "onDownloadFinish smallUrl:$smallUrl$bigUrl")
                adapter.notifyHasDownloadPhotoData(bigUrl)
                adapter.notifyDataSetChanged()
            }

            override fun onCommentClick(postId: String) {
                commentPanel.showCommentPanel(postId)
                // Forced request anchored at the current page; see requestMorePosts.
                requestMorePosts("comment_click")
                reportClickEvent("20025", "", "17")
                reportExposureEvent("30240")
                rollDanmakuManager?.hide()
            }

            override fun onFollowClick() {
                requestMorePosts("follow_click")
            }

            override fun onLikeClick() {
                requestMorePosts("like_click")
            }

            // True means danmaku was on before the switch, so it is shown again; otherwise it is
            // hidden.
            override fun onDanmakuSwitch(isLastStateIsOpen: Boolean) {
                if (isLastStateIsOpen) {
                    rollDanmakuManager?.show()
                } else {
                    rollDanmakuManager?.hide()
                }
            }

            // Toggles the global danmaku switch. Turning it on shows danmaku only when the panel
            // is collapsed and the controller is visible; turning it off always hides it.
            override fun onDanmakuClick() {
                RollDanmakuData.danmakuSwitch = !RollDanmakuData.danmakuSwitch
                val toastString = if (RollDanmakuData.danmakuSwitch) {
                    if (!commentPanel.isExpanded() && !isControllerHidden()) {
                        rollDanmakuManager?.show()
                    }
                    R.string.danmaku_open
                } else {
                    rollDanmakuManager?.hide()
                    R.string.danmaku_closed
                }

                ToastUtil.show(this@GalleryActivity, getString(toastString))
                // Reported only when the controller has a post; imagePos is 1-based.
                galleryController.lastPostData?.let {
                    val imgPosition = galleryController.indeInCurrentPost
                    ReportManager.reportAction(pageId = "",
                            objPos = currentPageIndex.toString(),
                            moduleId = "",
                            subModuleId = "",
                            objType = "",
                            objId = it.postId,
                            topicName = topicName,
                            toUin = it.reportToUin,
                            imagePos = (imgPosition + 1).toString(),
                            imageCount = it.imageList.size)
                }
            }
        })
        // Vote clicks and vote view shows send the same report for the current post and image.
        // getOrNull gives an empty subObjId when the index is past the image list.
        voteManager?.voteClickListener = {
            galleryController.lastPostData?.let {
                val imgPosition = galleryController.indeInCurrentPost
                ReportManager.reportAction(pageId = GalleryReportHelper.getPageId(this) ?: "",
                        moduleId = "",
                        subModuleId = "",
                        objType = "",
                        objId = it.postId,
                        subObjId = it.imageList.getOrNull(imgPosition)?.imgId
                                ?: "",
                        topicName = topicName,
                        toUin = it.reportToUin,
                        resIdSub = resources.getString(R.string.imm_img))
            }
        }
        // Only a show is reported, not a dismissal.
        voteManager?.showListener = { shown ->
            if (shown) galleryController.lastPostData?.let {
                val imgPosition = galleryController.indeInCurrentPost
                ReportManager.reportAction(pageId = GalleryReportHelper.getPageId(this) ?: "",
                        moduleId = "",
                        subModuleId = "",
                        objType = "",
                        objId = it.postId,
                        subObjId = it.imageList.getOrNull(imgPosition)?.imgId
                                ?: "",
                        topicName = topicName,
                        toUin = it.reportToUin,
                        resIdSub = resources.getString(R.string.imm_img))
            }
        }
    }

    /**
     * Reads the launch Intent. Any exception, for example an image index outside the list, is
     * logged and leaves the fields parsed so far in place.
     */
    private fun initConfig() {
        try {
            val intent = intent
            if (intent != null) {
                forbiddenGdt = intent.getBooleanExtra(FORBIDDEN_GDT, false)
                isPhotoMode = intent.getBooleanExtra(IS_PHOTO_MODE, true)
                sourceSelection = intent.getIntExtra(DEFAULT_SELECTION, 0)
                // The in-post index and the furthest index both start at the selected image.
                currentPageIndex = sourceSelection
                maxIndex = sourceSelection
                reportPageId = intent.getStringExtra("pageId") ?: ""
                isSinglePostMode = SINGLE_POST_PAGES.contains(reportPageId)

                val postData = intent.getSerializableExtra(GALLERY_INFO) as? PostData

                if (postData != null) {
                    LogUtil.d(intent.logTag(), "galleryInfo=$intent")

                    if (isPhotoMode) {
                        val list = ArrayList<PhotoData>()
                        val postIds = HashSet<String>()

                        // The starting image is looked up in detailImageList when it has entries,
                        // otherwise in imageList, using the caller's index.
                        val imageInfoList = if (postData.detailImageList.size > 0) postData.detailImageList else postData.imageList
                        val initImageInfo = imageInfoList[sourceSelection]

                        // Pages come from filteredImageList when it is non-empty. When the
                        // starting image has imgIdSrc, images are de-duplicated by imgId and
                        // sourceSelection moves to the match: ids a, b, a, c with imgIdSrc c give
                        // pages a, b, c and selection 2.
                        var index = 0
                        (if (postData.filteredImageList.isEmpty()) postData.imageList else postData.filteredImageList).forEach {
                            if (!initImageInfo.imgIdSrc.isNullOrEmpty()) {
                                if (!postIds.contains(it.imgId)) {
                                    postIds.add(it.imgId)
                                    list.add(PhotoData(postData.postId, it.url, it.rawinfo?.raw_url ?: ""))
                                    // postImage 和 详情中带过来的 postImage 找到同一个时候作为初始索引
                                    if (initImageInfo.imgIdSrc != null && it.imgId == initImageInfo.imgIdSrc) {
                                        sourceSelection = index
                                    }
                                    index++
                                }
                            } else {
                                // 还没过滤，则直接添加
                                list.add(PhotoData(postData.postId, it.url, it.rawinfo?.raw_url ?: ""))
                            }
                        }
                        // adaptPostToData returns the page count, and the transformer keeps it.
                        transformer.totalPageNumber = adapter.adaptPostToData(list, postData)

                        // Posts with at least five images may get an ad page;
                        // onReceivePostsSuccess uses the same threshold.
                        if (postData.imageList.size >= 5) {
                            needInsertAdData(postData)
                        }

                        LogUtil.d("", "initConfig post imgList size is ${postData.imageList.size}")
                    }
                    // Runs in both modes, so the controller shows the post even when no pages were
                    // added.
                    adapter.setCurrentItem(sourceSelection)
                    galleryController.bindPostData(postData, sourceSelection)
                    sourcePostId = postData.postId
                    updatePostId(postData.postId)
                }
                sourceAlgorithm = intent.getSerializableExtra(SOURCE_ALGORITHM) as? AlgorithmInfo
                topicName = intent.getStringExtra(TOPIC_NAME_KEY)
            }
        } catch (e: Throwable) {
            LogUtil.error(logTag(), "initConfig failed.", e)
        }
    }

    /**
     * Sets up the pager only in photo mode. The selection is made before the page change listener
     * is added, so it produces no onPageSelected.
     */
    private fun initGallery() {
        if (isPhotoMode) {
            scalePhotoView.setTouchInterceptor(this)

            gallery.adapter = adapter
            gallery.setPageTransformer(false, transformer)
            gallery.setCurrentItem(sourceSelection, false)

            gallery.onOverScrollListener = (object : ViewPagerEx.OnOverScrollListener {
                override fun onOverScroll(type: Int) {
                    // Over-scroll of type 2 shows the reached-last toast, unless the gallery is in
                    // single-post or scroll-forbidden mode.
                    if (type == 2 && !isSinglePostMode && !forbiddenScroll) {
                        ToastUtil.show(BaseApplicationLike.gApplicationLike.application.applicationContext,
                                R.string.immersive_image_video_reach_last)
                    }
                }
            })

            gallery.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // The posts on each side of a crossed boundary, captured when the direction is
                // decided.
                private var leftPostData: PostData? = null
                private var rightPostData: PostData? = null
                // Makes the long-image threshold fire at most once per drag; it is reset when
                // scrolling goes idle.
                private var hasTriggeredThreshold = false
                // Controller visibility captured at the start of a move. The fade-out half of a
                // cross-post animation runs only when the controller was shown.
                private var controllerShown = true
                // Pager position at the last idle state, used as the origin when the long-image
                // threshold fires.
                private var idlePosition = gallery.currentItem

                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager.SCROLL_STATE_IDLE -> {
                            galleryState = GALLERY_STATE_IDLE
                            hasTriggeredThreshold = false
                            idlePosition = gallery.currentItem
                            // Restores full controller opacity when needRestoreAlpha reports that
                            // a fade left it changed.
                            if (galleryController.needRestoreAlpha()) {
                                galleryController.setControllerAlpha(1.0f, true)
                            }
                        }
                        ViewPager.SCROLL_STATE_DRAGGING -> {
                            galleryState = GALLERY_STATE_JUDGING_DIRECTION
                        }
                        else -> {
                        }
                    }
                    if (DEBUG) {
                        LogUtil.d(logTag(), "onPageScrollStateChanged to $state galleryState:$galleryState")
                    }
                }

                override fun onPageScrolled(position: Int, offset: Float, offsetPx: Int) {
                    // Frames with no pixel offset carry no direction and are ignored.
                    if (offsetPx != 0) {
                        when (galleryState) {
                            GALLERY_STATE_JUDGING_DIRECTION -> {
                                // ViewPager reports position = currentItem - 1 while dragging
                                // toward the previous page, and position = currentItem toward the
                                // next. From item 5, a drag to the right reports 4, so pages 4 and
                                // 5 are compared; the move is cross-album only when their post ids
                                // differ.
                                val currentItem = gallery.currentItem
                                galleryMoveDirection = if (position != currentItem) {
                                    // If the current page has no photo data, this returns with the
                                    // state still judging, so the next frame tries again.
                                    val currentPhotoData = adapter.getPhotoData(currentItem) ?: return
                                    val prevPhotoData = adapter.getPhotoData(currentItem - 1)
                                    if (prevPhotoData != null && currentPhotoData.postId != prevPhotoData.postId) {
                                        leftPostData = adapter.getPostDataById(prevPhotoData.postId)
                                        rightPostData = adapter.getPostDataById(currentPhotoData.postId)
                                        GALLERY_MOVING_TO_THE_PREV_ALBUM
                                    } else {
                                        GALLERY_MOVING_IN_THE_SAME_ALBUM
                                    }
                                } else {
                                    val currentPhotoData = adapter.getPhotoData(currentItem) ?: return
                                    val nextPhotoData = adapter.getPhotoData(currentItem + 1)
                                    if (nextPhotoData != null && currentPhotoData.postId != nextPhotoData.postId) {
                                        leftPostData = adapter.getPostDataById(currentPhotoData.postId)
                                        rightPostData = adapter.getPostDataById(nextPhotoData.postId)
                                        GALLERY_MOVING_TO_THE_NEXT_ALBUM
                                    } else {
                                        GALLERY_MOVING_IN_THE_SAME_ALBUM
                                    }
                                }
                                galleryState = GALLERY_STATE_MOVING
                                galleryMoveTracingPosition = position
                                controllerShown = galleryController.controllerViewShown
                            }
                            // Cross-post moves cancel a pending controller show, while same-post
                            // moves check the long-image threshold instead.
                            GALLERY_STATE_MOVING -> {
                                if (galleryMoveDirection != GALLERY_MOVING_IN_THE_SAME_ALBUM) {
                                    cancelShowControllerJob()
                                } else {
                                    val v = Math.abs(offset - 0.5f)
                                    // v < 0.4999 holds while offset is between 0.0001 and 0.9999,
                                    // that is, once the page has visibly moved. The target is
                                    // position + 1 when the reported position is the idle one,
                                    // otherwise the reported position itself.
                                    if (!hasTriggeredThreshold && v < 0.4999f) { // 0.4999最接近0.5f
                                        hasTriggeredThreshold = true
                                        onPageScrollThresholdTriggered(idlePosition, if (position == idlePosition) position + 1 else position)
                                    }
                                }

                                if (galleryMoveTracingPosition == position) {
                                    // Both branches pass a value near 1 at the start of the move
                                    // that falls toward 0 as the other post comes in. Moving next,
                                    // offset rises from 0, so 1 - offset is used; moving back,
                                    // offset starts near 1 and falls.
                                    when (galleryMoveDirection) {
                                        GALLERY_MOVING_TO_THE_NEXT_ALBUM -> {
                                            tryToPlayAnimationFrame(galleryMoveDirection, 1 - offset, leftPostData, rightPostData, controllerShown)
                                        }
                                        GALLERY_MOVING_TO_THE_PREV_ALBUM -> {
                                            tryToPlayAnimationFrame(galleryMoveDirection, offset, leftPostData, rightPostData, controllerShown)
                                        }
                                        else -> {

                                        }
                                    }
                                }
                            }
                        }
                        if (DEBUG) {
                            LogUtil.d(logTag(), "onPageScrolled position:" + position + " offset:" + offset + " offsetPx:" + offsetPx + " galleryState:" + galleryState + " galleryMoveDirection:" + galleryMoveDirection + " tracing:" + galleryMoveTracingPosition)
                        }
                    }
                }

                // Handles a settled page; null photo or post data skips everything. The previous
                // image read is recorded before currentPageIndex changes, and then the controller
                // is rebound and the neighbouring animations are reset.
                override fun onPageSelected(position: Int) {
                    LogUtil.d(logTag(), "onPageSelected position:$position")
                    val data = adapter.getPhotoData(position)
                    if (data != null) {
                        // markPageExposure returns the image index inside the page's post and
                        // triggers readPostCallback.
                        val index = adapter.markPageExposure(position, readPostCallback)
                        val bundle = adapter.getPostData(position)
                        if (bundle != null) {
                            val lastPostData = galleryController.currentPostData
                            val lastPageIndex = currentPageIndex
                            if (lastPostData != null) {
                                durationReportHelper.recordImmersiveImageRead(lastPostData, currentPageIndex)
                            }
                            currentPageIndex = index
                            galleryController.bindPostData(bundle, index)
                            transformer.currentPageIndex = position
                            adapter.setCurrentItem(position)

                            val nextData = adapter.getPhotoData(position + 1)
                            // On the last image of a post, or on the last page, a hidden
                            // controller is shown again after one second.
                            if (nextData == null || data.postId != nextData.postId) {
                                doShowControllerJob()
                            }

                            // With isPhotoReport true, this may report after more than one second
                            // on the post.
                            reportAlgorithmActiveAction(true, bundle)
                            // Same post: only the furthest index grows.
                            if (currentPostId == data.postId) {
                                maxIndex = Math.max(maxIndex, currentPageIndex)
                            } else {
                                val now = SystemClock.elapsedRealtime()
                                // Post switch: the previous post is reported with its progress
                                // over its imageList size; with 4 images and maxIndex 1, the
                                // report carries 50.
                                val timeSpent = now - postEnterTime
                                if (lastPostData != null && lastPostData.imageList.size > 0) {
                                    StateReportManager.reportGalleryTime(this@GalleryActivity,
                                            StateReportManager.StateData(lastPostData.postId,
                                                    now - postEnterTime,
                                                    (maxIndex + 1) * 100 / lastPostData.imageList.size,
                                                    lastPageIndex,
                                                    true))
                                    durationReportHelper.recordImmersiveImagePostReadDuration(lastPostData)
                                }
                                postEnterTime = now
                                // Runs before maxIndex is reset, so it reports the previous post's
                                // furthest index.
                                lastPostData?.let { reportHealthDegree(timeSpent, it) }
                                maxIndex = currentPageIndex
                                updatePostId(data.postId)
                                // postEnterTime was just reset, so this call finds about zero
                                // seconds, reports nothing and clears hasReportActiveAction for
                                // the new post.
                                reportAlgorithmActiveAction(false, bundle)
                                rollDanmakuManager?.requestDanmakuData(true)
                            }
                            // Always anchored on sourcePostId and sourceSelection, not on the new
                            // page. It only sends when the adapter says more should be loaded.
                            tryToRequestMorePosts(sourcePostId, sourceSelection)
                            tryToPlayAnimation(position)
                        }
                    }
                }

                // offset is near 1 when the move starts and 0 when the other post fills the
                // screen. Above 0.7 the controller fades out, for example (0.85 - 0.7) / 0.3 =
                // 0.5, but only if it was shown. Below 0.3 it fades in, for example 1 - 0.15 / 0.3
                // = 0.5. In between, alpha stays at 0.
                private fun tryToPlayAnimationFrame(moveDirection: Int, offset: Float, leftPostData: PostData?, rightPostData: PostData?, flag: Boolean) {
                    if (leftPostData == null || rightPostData == null) {
                        return
                    }
                    if (moveDirection != GALLERY_MOVING_IN_THE_SAME_ALBUM) {
                        if (offset >= 0.7f) {
                            if (flag) {
                                val alphaValue = (offset - 0.7f) / 0.3f
                                galleryController.setControllerAlpha(alphaValue, true)
                            }
                        } else if (offset <= 0.3f) {
                            // 渐显
                            val alphaValue = 1 - offset / 0.3f
                            galleryController.setControllerAlpha(alphaValue, true)
                        } else {
                            galleryController.setControllerAlpha(0.0f, true)
                        }

                        // Above 0.5 the controller shows the post being left, at its image next to
                        // the boundary; below 0.5 it shows the incoming post at its image next to
                        // the boundary. Moving next, the left post binds at its last image and the
                        // right post at 0. Moving back, the right post binds at 0 and the left
                        // post at its last image. Binding is skipped when the controller already
                        // holds that post.
                        val currentPostData = galleryController.currentPostData
                        val nearPostData = if (moveDirection == GALLERY_MOVING_TO_THE_NEXT_ALBUM) leftPostData else rightPostData
                        val farPostData = if (moveDirection == GALLERY_MOVING_TO_THE_NEXT_ALBUM) rightPostData else leftPostData
                        if (offset >= 0.5f) {
                            if (currentPostData != nearPostData) {
                                val index = if (moveDirection == GALLERY_MOVING_TO_THE_NEXT_ALBUM) nearPostData.imageList.size - 1 else 0
                                galleryController.bindPostData(nearPostData, index)
                            }
                        } else {
                            if (currentPostData != farPostData) {
                                val index = if (moveDirection != GALLERY_MOVING_TO_THE_NEXT_ALBUM) farPostData.imageList.size - 1 else 0
                                galleryController.bindPostData(farPostData, index)
                            }
                        }
                    }
                }

            })
        }
    }

    /**
     * Keeps currentPostId, PostActionHelper's current post and the vote view in step; every post
     * change goes through here.
     */
    private fun updatePostId(postId: String) {
        currentPostId = postId
        PostActionHelper.updateCurrentPostId(postId)
        voteManager?.onPostChanged(postId)
    }

    /**
     * Reuses a result cached on PhotoData. Otherwise the image height scaled to the container
     * width is compared with the container height: a 1000 x 4000 image in a 1080 x 2000 container
     * gives 4320 >= 2000, so it is long. With no view or a zero dimension, it returns false
     * without caching, so a later call tries again.
     */
    private fun isPhotoLongerThanScreen(position: Int): Boolean {
        var isLongPhoto = false
        val currentPhotoData = adapter.getPhotoData(position)
        if (currentPhotoData != null) {
            val cached = currentPhotoData.isLongPhoto
            if (cached != null) {
                isLongPhoto = cached
            } else {
                val view = gallery.findViewWithTag<View>(position)
                val currentView = (view?.getTag(-3023) as? GalleryAdapter.ViewHolder)?.photoView
                if (currentView != null) {
                    val initDrawableWidth = currentView.getImageWidth()
                    val initDrawableHeight = currentView.getImageHeight()
                    if (initDrawableWidth != 0 && initDrawableHeight != 0) {
                        val isLonger = initDrawableHeight * containerMaxWidth / initDrawableWidth >= containerMaxHeight
                        currentPhotoData.isLongPhoto = isLonger
                        isLongPhoto = isLonger
                    }
                }
            }
        }
        return isLongPhoto
    }

    /**
     * Posting again after removeCallbacks keeps at most one show pending. The exposure report is
     * sent on every call.
     */
    private fun doShowControllerJob(delay: Long = 1000L) {
        ThreadManager.getUiHandler().run {
            removeCallbacks(showControllerJob)
            postDelayed(showControllerJob, delay)
        }
        reportExposureEvent("30234")
    }

    private fun cancelShowControllerJob() {
        ThreadManager.getUiHandler().removeCallbacks(showControllerJob)
    }

    /**
     * Forced request anchored at the current page's post and in-post index. Ad pages and pages
     * without photo data send nothing and leave the anchor fields unchanged.
     */
    private fun requestMorePosts(from: String) {
        if (isSinglePostMode || isEnd) {
            return
        }

        val index = gallery.currentItem
        val photoData = adapter.getPhotoData(index)
        if (photoData != null) {
            val pageIndex = adapter.getPhotoIndex(index)
            LogUtil.d(logTag(), "requestMorePosts from:$from postId:${photoData.postId} pageIndex:$pageIndex")
            if (!photoData.isAd) {
                sourcePostId = photoData.postId
                sourceSelection = pageIndex
                tryToRequestMorePosts(sourcePostId, sourceSelection, true)
            }
        }
    }

    /**
     * Skips while in single-post mode, ended, scroll-forbidden or already querying; forceRequest
     * only bypasses shouldLoadMore. The checks and the flag update happen under the same lock.
     */
    private fun tryToRequestMorePosts(postId: String, pageIndex: Int, forceRequest: Boolean = false) {
        synchronized(this) {
            if (isSinglePostMode || isEnd || forbiddenScroll || isQueryingMorePosts.get()) {
                return
            }
            if (!forceRequest && !adapter.shouldLoadMore()) {
                return
            }
            LogUtil.d(logTag(), "tryToRequestMorePosts postId:$postId pageIndex:$pageIndex forceRequest:$forceRequest")
            // Passes the last paging token; results come back to onReceivePostsSuccess or
            // onReceivePostsFailed on this activity.
            GalleryHelper.requestMorePosts(postId, pageIndex, lastToken, 1, this)
            isQueryingMorePosts.set(true)

        }
    }

    /**
     * Starts the image animation on the selected page and stops the neighbours, zooming them back
     * to scale 1 so they are unzoomed when swiped to.
     */
    private fun tryToPlayAnimation(position: Int) {
        val currentView = gallery.findViewWithTag<View>(position)?.let { (it.getTag(-3023) as? GalleryAdapter.ViewHolder)?.photoView }
        if (currentView != null) {
            val leftView = gallery.findViewWithTag<View>(position - 1)?.let { (it.getTag(-3023) as? GalleryAdapter.ViewHolder)?.photoView }
            val rightView = gallery.findViewWithTag<View>(position + 1)?.let { (it.getTag(-3023) as? GalleryAdapter.ViewHolder)?.photoView }
            currentView.playAnimation()
            if (leftView != null) {
                leftView.stopAnimation()
                leftView.zoomTo(1.0f, 0, 0)
            }
            if (rightView != null) {
                rightView.stopAnimation()
                rightView.zoomTo(1.0f, 0, 0)
            }
        }
    }

    /**
     * currentPosition < positionScrolledTo means the move goes toward the right-hand page.
     */
    private fun onPageScrollThresholdTriggered(currentPosition: Int, positionScrolledTo: Int) {

        if (isPhotoLongerThanScreen(positionScrolledTo)) {
            playLongImageAnimation(currentPosition < positionScrolledTo, positionScrolledTo)
        }

    }

    /**
     * Animates the page's width fraction from containerHeight / imageHeight, clamped to at least
     * 0.4, up to 1 over 400 ms. A 2000 px container and a 4000 px image start at 0.5, while a
     * 10000 px image would give 0.2 and starts at 0.4. A zero or negative image height skips the
     * animation.
     */
    private fun playLongImageAnimation(isRight: Boolean, position: Int) {
        val currentView = gallery.findViewWithTag<View>(position)?.let { (it.getTag(-3023) as? GalleryAdapter.ViewHolder)?.photoView }
        if (currentView != null) {
            val imageHeight = currentView.getImageHeight()
            if (imageHeight <= 0) {
                return
            }
            LogUtil.i(logTag(), "playLongImageAnimation, position:$position, imageHeight=$imageHeight, maxHeight=$containerMaxHeight")
            val animator = ValueAnimator.ofFloat(Math.max(containerMaxHeight.toFloat() / imageHeight, 0.4f), 1.0f)
                    .setDuration(400L)
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener(LongImageAnimatorListener(currentView, this, position, isRight))
            animator.start()
        }
    }

    /**
     * Replaces RelativeLayout params with new ones of the same height and the given width,
     * anchored to the parent's start when isRight is true and to its end otherwise. Other rules
     * and margins of the old params are not copied, and views with other layout params are left
     * unchanged.
     */
    fun setPhotoViewWidth(photoView: View, isRight: Boolean, width: Int) {
        val currentParams = photoView.layoutParams

        val params = if (currentParams is RelativeLayout.LayoutParams) {
            currentParams
        } else {
            null
        }

        if (params != null) {
            val layoutParams = RelativeLayout.LayoutParams(0, params.height)
            layoutParams.width = width
            if (isRight) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            photoView.layoutParams = layoutParams
        }
    }

    private fun isControllerHidden(): Boolean {
        return !galleryController.controllerViewShown
    }

    /**
     * Toggles the controller; the vote view and danmaku follow the new state.
     */
    override fun onViewClick() {
        LogUtil.d(logTag(), "onViewClick")
        galleryController.toggleController()
        showVoteIfNeed(galleryController.controllerViewShown)
        rollDanmakuManager?.changeVisibility()
    }

    private fun showVoteIfNeed(show: Boolean) {
        if (show) {
            voteManager?.showViewIfNeed()
        } else {
            voteManager?.dismiss()
        }
    }

    override fun onViewLongClick(url: String) {
        galleryController.onLongPress()
    }

    /**
     * Back with an expanded comment panel is always consumed; the panel collapses and danmaku
     * returns only when handleBack returns true. Other keys go to the controller first.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && commentPanel.isExpanded()) {
            if (commentPanel.handleBack()) {
                commentPanel.collapse()
                rollDanmakuManager?.show()
            }
            true
        } else {
            galleryController.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Stores the paging token and the end flag, then appends each post that has images and that
     * prepareInsertPost accepts (not -1). The post's raw imageList becomes its pages, without the
     * de-duplication used for the launched post. isFirst is true only for the first accepted post.
     * The querying flag is cleared last.
     */
    override fun onReceivePostsSuccess(requestPostId: String, data: GalleryHelper.PostBundle) {
        LogUtil.d(logTag(), "onReceivePostsSuccess requestPostId:$requestPostId postCount:${data.posts.size} token:${data.token} isEnd:${data.isEnd}")
        lastToken = data.token
        lastRequestPostId = requestPostId
        isEnd = data.isEnd
        val postIds = ArrayList<String>()
        var isFirst = true
        for (postData in data.posts) {
            if (postData.imageList.isNotEmpty() && adapter.prepareInsertPost(postData) != -1) {
                val postId = postData.postId
                val photoList = ArrayList<PhotoData>()
                postData.imageList.mapTo(photoList) { PhotoData(postId, it.url, it.rawinfo?.raw_url ?: "") }
                transformer.totalPageNumber = adapter.appendPhotos(photoList, isFirst)
                val algorithmInfo = data.algorithmMap[postId]
                if (algorithmInfo != null) {
                    GalleryReportHelper.putAlgorithmBundle(this, postId, algorithmInfo)
                }
                if (isFirst) {
                    isFirst = false
                }
                postIds.add(postData.postId)
                if (postData.imageList.size >= 5) {
                    needInsertAdData(postData)
                }
            }
        }
        // The vote manager gets only the ids of accepted posts.
        voteManager?.onSwitchOpen(postIds)
        isQueryingMorePosts.set(false)
    }

    /**
     * Queries an ad when the post's index is not in IMMERSIVE_AD_NEED_POSITION, the gallery is not
     * in single-post mode and GdtAdManager.isNeedQueryAd agrees. A post id already in
     * IMMERSIVE_AD_LOADING_QUEUE is only logged.
     */
    private fun needInsertAdData(insertPostData: PostData) {
        val postIndex = adapter.getPostIndex(insertPostData.postId)
        if (!GdtAdManager.IMMERSIVE_AD_NEED_POSITION.contains(postIndex) && !isSinglePostMode
                && GdtAdManager.isNeedQueryAd(postIndex, insertPostData)) {
            if (GdtAdManager.IMMERSIVE_AD_LOADING_QUEUE.contains(insertPostData.postId)) {
                LogUtil.d(logTag(), "PostId is ${insertPostData.postId} is already requesting, return.")
            } else {
                GdtAdManager.queryAd(insertPostData)
            }
        }
    }

    /**
     * Only clears the querying flag. The token and end state stay, so a later attempt repeats the
     * same request.
     */
    override fun onReceivePostsFailed(requestPostId: String, tr: Throwable?) {
        LogUtil.error(logTag(), "onReceivePostsFailed", tr)
        isQueryingMorePosts.set(false)
    }

    /**
     * Click and exposure reports describe the controller's last post and image index, with a flag
     * for whether the controller is hidden.
     */
    fun reportClickEvent(operObjId: String, sesId: String = "", bizSubId: String = "") {
        GalleryReportHelper.reportPhotoClickEvent(this, operObjId, sesId, bizSubId, topicName,
                galleryController.lastPostData,
                galleryController.indeInCurrentPost,
                !galleryController.controllerViewShown)
    }

    fun reportExposureEvent(operObjId: String, sesId: String = "", bizSubId: String = "") {
        GalleryReportHelper.reportPhotoExposureEvent(this, operObjId, sesId, bizSubId, topicName,
                galleryController.lastPostData,
                galleryController.indeInCurrentPost,
                !galleryController.controllerViewShown)
    }

    /**
     * Stay time is whole seconds since postEnterTime, with at most one report per post. A page
     * change needs more than 1 s (2 s after truncation), and leaving a post needs more than 3 s (4
     * s); so 3.9 s counts for a page change but not for leaving. A call with isPhotoReport false
     * always clears the flag afterwards.
     */
    private fun reportAlgorithmActiveAction(isPhotoReport: Boolean, postData: PostData) {
        var stayTime = 0L
        if (!hasReportActiveAction) {
            LogUtil.d(logTag(), "reportAlgorithmActiveAction for immersive photo")
            if (postEnterTime > 0L) {
                stayTime = (SystemClock.elapsedRealtime() - postEnterTime) / 1000
            }
            if (isPhotoReport && stayTime > 1L) {
                reportActiveAction(postData)
            } else if (!isPhotoReport && stayTime > 3) {
                reportActiveAction(postData)
            }
        }
        if (!isPhotoReport) {
            hasReportActiveAction = false
        }
    }

    /**
     * Sends the algorithm report for the post and marks it reported, so
     * reportAlgorithmActiveAction sends nothing more until the flag is cleared.
     */
    private fun reportActiveAction(postData: PostData) {
        GalleryReportHelper.reportPhotoAlgorithm(this, 165, postData, itemType = postData.postItemType)
        hasReportActiveAction = true
    }

    /**
     * Needs rootView and commentPanel, so it runs at the end of onCreate; the 140 dp value is
     * converted to pixels first.
     */
    private fun initRollDanmaku() {
        rollDanmakuManager = RollDanmakuManager(this, rootView, commentPanel, this)
        rollDanmakuManager?.initRollDanmaku(ConvertUtil.dp2px(140.0f))
    }

    /**
     * The danmaku and hybrid callers read the current post and image index from the controller.
     */
    override fun getCurrentPost(): PostData? {
        return galleryController.lastPostData
    }

    override fun getCurrentPostIndex(): Int {
        return galleryController.indeInCurrentPost
    }

    override fun getCurrentTopicName(): String {
        return topicName
    }

    /**
     * The result of handleBack is not used here.
     */
    override fun popBack() {
        commentPanel.handleBack()
    }

    /**
     * A missing url reads as empty and is ignored. Otherwise the page opens inside the comment
     * panel with no post id, and danmaku is hidden.
     */
    override fun openUrl(args: JSONObject) {
        val url = args.optString("url")
        if (url.isNotEmpty()) {
            commentPanel.showCommentPanel("", url)
            rollDanmakuManager?.hide()
        }
    }

    /**
     * Sends two stats for a post: the number of images reached (maxIndex + 1) together with the
     * image count, and the stay time in milliseconds.
     */
    private fun reportHealthDegree(stayTime: Long, postData: PostData) {
        ReportManager.reportAction(pageId = "",
                moduleId = "",
                subModuleId = "",
                operValue = (maxIndex + 1).toString(),
                objType = "",
                objId = postData.postId,
                toUin = postData.reportToUin,
                imageCount = postData.imageList.size)
        ReportManager.reportAction(pageId = "",
                moduleId = "",
                subModuleId = "",
                operValue = stayTime.toString(),
                objType = "",
                objId = postData.postId,
                toUin = postData.reportToUin)
    }

    override fun getDurationReportPageId(): String {
        return getPageId()
    }

    override fun getDurationReportExt(): Map<String, String> {
        return mapOf("key_source_page_id" to getPageId(), "" to "1")
    }

    /**
     * Fixed page id used by reports, the duration report and readPostCallback.
     */
    override fun getPageId(): String {
        return "263"
    }

    /**
     * Returns null when the current page has no post. position is the 1-based index inside the
     * post, and hiddenState is 1 when the controller is hidden and 2 when it is shown.
     */
    override fun getPvParam(): PvExposureParam? {
        val postData = adapter.getPostData(gallery.currentItem)
        return if (postData != null) {
            val index = adapter.getPhotoIndex(gallery.currentItem)
            PvExposureParam("10090", "1", postData.postId,
                    hiddenState = if (isControllerHidden()) "1" else "2",
                    itemState = postData.itemState.toString(),
                    pageName = "\u6c89\u6d78\u5f0f\u56fe\u7247\u67e5\u770b\u5668",
                    toUin = postData.reportToUin,
                    contentType = "8",
                    position = (index + 1).toString())
        } else {
            null
        }
    }

    /**
     * Shows the controller if it is hidden, plus the vote view if needed. Weak references stop a
     * pending post on the UI handler from holding the views, and a cleared controller turns the
     * run into a no-op.
     */
    private class ShowControllerJob(controller: GalleryControllerView, voteManager : VoteViewManager?) : Runnable {

        private val controllerRef = WeakReference(controller)
        private val voteRef = voteManager?.let { WeakReference(it) }

        override fun run() {
            val controller = controllerRef.get() ?: return
            if (!controller.controllerViewShown) {
                controller.toggleController()
                voteRef?.get()?.showViewIfNeed()
            }
        }

    }

    /**
     * Report hooks for page exposure and finished reading. The activity is held weakly, and
     * onPostExposure returns early once it is gone.
     */
    private class ReadPostCallback(context: Activity, val pageId: String) : GalleryAdapter.MarkCallback {

        private val contextRef = WeakReference(context)

        /**
         * The algorithm report goes out only on the first read of the post, with sourcePostId as
         * extend4. The click report goes out on every exposure. A topic report is added when the
         * post has a non-blank topic name.
         */
        override fun onPostExposure(postData: PostData, selection: Int, isFirstTimeRead: Boolean) {
            val context = contextRef.get() ?: return
            if (isFirstTimeRead) {
                val itemState = postData.itemState
                val postItemType = postData.postItemType
                val sourcePostId = (context as? GalleryActivity)?.sourcePostId ?: ""
                GalleryReportHelper.reportPhotoAlgorithm(context, 1, postData, selection,
                        itemState = itemState, itemType = postItemType, extend4 = sourcePostId)
            }
            GalleryReportHelper.reportPhotoClickEvent(context, "29629", bizSubId = "7", topicName = (context as? GalleryActivity)?.topicName
                    ?: "", postData = postData, photoIndex = selection, isControllerHide = (context as? GalleryActivity)?.isControllerHidden()
                    ?: false)
            if (postData.topicInfo.topicName.isNotBlank()) {
                val topicId = postData.topicInfo.topicId.toString()
                val altStr = resources.getString(R.string.imm_img)
                ReportManager.reportAction(pageId = "", objPos = selection.toString(), moduleId = "", subModuleId = "",
                        subObjId = topicId, resIdSub = altStr)
            }
        }

        /**
         * Reports completion only for the first read, using the post's report type and id.
         */
        override fun onPostFinishedReading(postData: PostData, isFirstTimeRead: Boolean, location: Int) {
            if (DEBUG) {
                LogUtil.d(logTag(), "post:${postData.postId} read finished, isFirstTime:$isFirstTimeRead")
            }
            if (isFirstTimeRead) {
                ReportManager.reportAction(pageId = "", objPos = location.toString(), moduleId = "", subModuleId = "",
                        objType = postData.reportObjType, objId = postData.reportRetId)
            }
        }

    }

    /**
     * Each animation frame sets the photo view's width to the animated fraction of
     * containerMaxWidth; isLong is passed on as setPhotoViewWidth's isRight.
     */
    class LongImageAnimatorListener(private val view: View,
        private val activity: GalleryActivity,
        private val index: Int,
        private val isLong: Boolean
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            activity.setPhotoViewWidth(view, isLong, (animator.animatedValue.toFloatOrDefault() * activity.containerMaxWidth).toInt())
        }
    }

    companion object {

        /**
         * Gates the verbose scroll logs.
         */
        private const val DEBUG = false

        /**
         * Intent extra keys shared by openGallery and initConfig; pageId is written under a
         * literal key on both sides.
         */
        private const val FORBIDDEN_GDT = "forbidden_gdt"
        private const val FORBIDDEN_SCROLL = "forbidden_scroll"
        private const val IS_PHOTO_MODE = "isPhotoMode"
        private const val GALLERY_INFO = "galleryInfo"
        private const val DEFAULT_SELECTION = "defaultSelection"
        private const val SOURCE_ALGORITHM = "sourceAlgorithm"
        private const val TOPIC_NAME_KEY = "topicName"
        private const val THIRD_ID = "thirdId"

        /**
         * Values of galleryState.
         */
        private const val GALLERY_STATE_IDLE = 0
        private const val GALLERY_STATE_JUDGING_DIRECTION = 1
        private const val GALLERY_STATE_MOVING = 2

        /**
         * Values of galleryMoveDirection.
         */
        private const val GALLERY_MOVING_IN_THE_SAME_ALBUM = 0
        private const val GALLERY_MOVING_TO_THE_NEXT_ALBUM = 1
        private const val GALLERY_MOVING_TO_THE_PREV_ALBUM = 2

        /**
         * Caller page ids that open the gallery in single-post mode.
         */
        private val SINGLE_POST_PAGES = arrayListOf("118", "119", "168")

        /**
         * Starts the gallery, reading the ad flag from CommonConfig at call time. postData and a
         * non-null algorithmBundle are cast to Serializable, which throws if they are not. With a
         * startView on API 24 or later, the view becomes a shared element named openGallery;
         * otherwise the activity starts with the alpha_in and slide_remain animations.
         */
        fun openGallery(activity: Activity, startView: View? = null, isPhotoMode: Boolean = true, postData: PostData,
                        selection: Int = 0, pageId: String, algorithmBundle: AlgorithmInfo? = null,
                        topicName: String = "", forbiddenScroll: Boolean = false, thirdId: String = "") {
            val forbiddenGdt = CommonConfig.getBoolean("immersive_gallery", "forbidden_gdt")
            LogUtil.d("GalleryActivity", "openGallery forbiddenGdt=$forbiddenGdt")
            val intent = Intent(activity, GalleryActivity::class.java)
            intent.putExtra(FORBIDDEN_GDT, forbiddenGdt)
            intent.putExtra(IS_PHOTO_MODE, isPhotoMode)
            intent.putExtra(GALLERY_INFO, postData as Serializable)
            intent.putExtra(DEFAULT_SELECTION, selection)
            intent.putExtra("pageId", pageId)
            if (algorithmBundle != null) {
                intent.putExtra(SOURCE_ALGORITHM, algorithmBundle as Serializable)
            }
            intent.putExtra(TOPIC_NAME_KEY, topicName)
            intent.putExtra(FORBIDDEN_SCROLL, forbiddenScroll)
            intent.putExtra(THIRD_ID, thirdId)
            if (startView != null && Build.VERSION.SDK_INT >= 24) {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, startView, "openGallery")
                activity.startActivity(intent, options.toBundle())
            } else {
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.alpha_in, R.anim.slide_remain)
            }
        }
    }
}
