package com.tencent.dorlevel.hybrid.titlebar.extender

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.anim.BoodoAnimJsEventListener
import com.tencent.dorlevel.anim.BoodoAnimReportListener
import com.tencent.dorlevel.anim.VideoType
import com.tencent.dorlevel.av.business.anim.AnimePlayData
import com.tencent.dorlevel.av.business.anim.AnimeStateChangedListener
import com.tencent.dorlevel.av.business.anim.AnimeUtil
import com.tencent.dorlevel.av.business.anim.AnimeVideoBusiness
import com.tencent.dorlevel.av.common.IAdVideoPlayer
import com.tencent.dorlevel.av.controller.util.ControllerUtil
import com.tencent.dorlevel.av.listener.SimpleOnUserActionListener
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.av.listener.VideoUiChangedListener
import com.tencent.dorlevel.av.listener.report.AVPlayerReporter
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.data.ExtraInfo
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity
import com.tencent.dorlevel.login.UserInfoManager
import com.tencent.dorlevel.navigation.nativetitlebar.BoodoBaseTitleBar
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.extensions.isVisible
import com.tencent.dorlevel.utils.extensions.setStatusBarVisibility
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.utils.view.toJSONObject
import com.tencent.dorlevel.utils.extensions.toLongOrDefault
import com.tencent.dorlevel.view.helper.PostHelper
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.wangka.WangKaUtils
import org.json.JSONObject
import java.util.Observer
import java.util.concurrent.atomic.AtomicBoolean

class VideoExtender(activity: Activity, hybridView: HybridWebView, titleBar: View) : IExtender(activity, hybridView, titleBar),
        VideoUiChangedListener, AnimeStateChangedListener {
    override fun getExtendView(): View {
        return mExtendRootView
    }

    override fun getExtendViewHeight(): Int {
        return if (videoView?.isVisible() == true) {
            mCurVideoViewHeight
        } else {
            0
        }
    }

    override fun onResume() {
        if (!isHidden) {
            videoView?.controller?.startGravityRotate()
        }
        if (needResumePlay) {
            videoView?.play()
        }
    }

    override fun onStop() {
        this.needResumePlay = videoView?.isPlaying() == true
        videoView?.pause(false)
        videoView?.controller?.stopGravityRotate()
        videoView?.onPageStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.post(StateSyncEvent("APP_WORK_SECTION_EVENT", null, JSONObject().apply { put("isAnim", true) }))
        reportDuration()
        videoView?.destroy()
        activity.setStatusBarVisibility(true)
        mUserInfoObserver.let(UserInfoManager::removeUserInfoObserver)
        PostHelper.pageId = null
        PostHelper.currentPostInH5 = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.isHidden = hidden
        if (hidden) {
            needUnHiddenPlay = videoView?.isPlaying() ?: false
            videoView?.pause(false)
            videoView?.controller?.stopGravityRotate()
        } else {
            videoView?.controller?.startGravityRotate()
            if (needUnHiddenPlay) {
                videoView?.play()
            }
        }
    }

    override fun onFullscreenStateChanged(fullscreen: Boolean) {
    }

    override fun onSectionChanged(sectionId: String?) {
        val param = mapOf("op" to "change",
                "sectionId" to sectionId).toJSONObject()
        hybridView.sendJsonEventWithExtra("avPlayAction", param, null)
        reportDuration()
        videoView?.getBusinessHandler(AnimeVideoBusiness::class.java)?.run {
            algorithmReportOnChange(getAnimeId() ?: "", getCurrentSectionId().toLongOrDefault())
        }
        sectionId?.let { resetReportFlag(it) }
    }

    private fun resetReportFlag(sectionId: String) {
        reportListener?.run {
            this.sectionId = sectionId
            playedDuration = 0L
        }
        validAnimationPlayReported = false
        finishVideoPostPlayReported = false
    }

    private var isHidden: Boolean = false
    private var needResumePlay = false
    private var needUnHiddenPlay = false
    var mCurEnableVertical: Boolean = false
    private var maskView: View? = null

    private val screenWidth: Int by lazy {
        activity.resources.displayMetrics.widthPixels
    }

    private val mExtendRootView = FrameLayout(activity)
    var mReportFeedType: Int = 0
    private var mMinVideoHeight = 0
    private var mMiddleVideoHeight = screenWidth * VIDEO_VIEW_HEIGHT / VIDEO_VIEW_WIDTH

    private var mMaxVideoHeight = (ViewUtil.getScreenHeight().toFloat() * VERTICAL_VIDEO_HEIGHT_RATIO).toInt()

    private var mCurVideoViewHeight = mMiddleVideoHeight//current video height
    private var mBaseTitleBar: BoodoBaseTitleBar? = null
    private var reportListener: BoodoAnimReportListener? = null
    private var sectionDuration = 0
    private var mReportPostId: String? = ""
    private var validAnimationPlayReported = false
    private var finishVideoPostPlayReported = false

    companion object {
        const val TAG = "VideoExtender"
        const val VERTICAL_VIDEO_HEIGHT_RATIO = 0.63f
        private const val MIN_VIDEO_VIEW_HEIGHT = 0
        const val VIDEO_VIEW_WIDTH = 750
        const val VIDEO_VIEW_HEIGHT = 420
        const val FIRST_TOOLBAR_SHOW_DURATION = 5000L
        private const val VALID_PLAY_ANIMATION_RATIO = 0.1f
        private const val FINISH_PLAY_ANIMATION_RATIO = 0.9f
    }

    private var mIsCurrentVideoReplay = false

    fun changeVideoHeightWhenScroll(oldTop: Int, curTop: Int, baseTitleBar: BoodoBaseTitleBar) {
        videoView?.run {
            if (!hasBusiness(AnimeVideoBusiness::class.java) && mCurEnableVertical) {
                mMinVideoHeight = baseTitleBar.getTitleBarHeight()
                changeVideoHeight(this, curTop, oldTop)
                mBaseTitleBar = baseTitleBar
                changeTitleBarStyle(baseTitleBar)
            }
        }
    }

    override fun onTopBarVisibilityChanged(visible: Boolean) {
       if (videoView?.isFullscreen() == false) {
           activity.setStatusBarVisibility(true)
           if (visible) {
               displayTitleBar(true)
               titleBar.findViewById<ImageView>(R.id.right_image).setVisibility(true)
           } else {
               if (videoView?.isAdPlaying() == true) {
                   displayTitleBar(false)
                   return
               }
               titleBar.findViewById<ImageView>(R.id.right_image).setVisibility(false)
           }
       } else {
           displayTitleBar(false)
           activity.setStatusBarVisibility(visible)
       }
    }

    override fun onAllPlayCompleted() {
        reportDuration()
    }

    private var videoView: BoodoVideoView? = null

    /** The player this extender shows, or null before it starts one (the page's open animation hides its danmaku). */
    fun getVideoView(): BoodoVideoView? = videoView

    private var isSetPlayer = AtomicBoolean(false)
    private val skipAdlistener by lazy {
        object : VideoStateChangedListener {
            override fun onPreAdPrepared() {
                super.onPreAdPrepared()
                (videoView?.getPlayer() as? IAdVideoPlayer)?.skipAd()
            }
        }
    }

    fun setAnimationPlayer(id: String?, sectionId: String?,
            source: String?, player: Int?, seek: Int, type: Int,
            fullscreen: Boolean, extra: ExtraInfo?) {
        if (isHidden && !isSetPlayer.get() || id == null) {
            return
        }
        var currentSectionId: Long = 0
        var currentAnimationId: String? = ""
        videoView?.getBusinessHandler(AnimeVideoBusiness::class.java)?.run {
            currentAnimationId = getAnimeId()
            currentSectionId = getCurrentSectionId().toLongOrDefault()
        }
        reportDuration()
        isSetPlayer.set(true)
        checkVideoView(VideoType.ANIMATION)
        player?.let { videoView?.setPlayerType(it) }
        // the anime's business fetches its sections and plays the one asked for (the first when none)
        videoView?.getBusinessHandler(AnimeVideoBusiness::class.java)?.startAnimation(AnimePlayData(id, sectionId))
        initVideoView(fullscreen)
        reportListener?.animationId = id
        resetReportFlag(sectionId ?: "")
        if (currentAnimationId?.isNotEmpty() == true) {
            algorithmReportOnChange(currentAnimationId ?: "", currentSectionId)
        }
    }

    fun setSingleVideoPlayer(
            postId: String?,
            source: String?,
            player: Int,
            seek: Int,
            duration: Int,
            length: Int,
            videoWidth: Int,
            videoHeight: Int,
            fullscreen: Boolean,
            cover: String
    ) {
        if (isHidden && !isSetPlayer.get() || source == null) {
            return
        }
        updateMaxVideoHeight(videoHeight, videoWidth)
        isSetPlayer.set(true)
        checkVideoView(VideoType.SINGLE_VIDEO)
        mReportPostId = if (postId.isNullOrBlank()) {
            ImageUrlUtils.getUrlParam(source, "boodo_feed_id")
        } else {
            postId
        }
        videoView?.setSource(source)
        videoView?.setPlayerType(player)
        // this player type comes with a pre-roll ad, which gets skipped
        if (player == 2) {
            videoView?.addVideoStateChangeListener(skipAdlistener)
        }
        videoView?.setVideoSize(videoWidth, videoHeight)
        videoView?.setThumbnail(cover, videoWidth, videoHeight)
        videoView?.let {
            val playerReporter = AVPlayerReporter()
            playerReporter.id = mReportPostId
            it.addVideoStateChangeListener(playerReporter)
        }
        initVideoView(fullscreen, true)
        videoView?.start(seek)
        reportListener?.sectionId = source
    }

    private fun updateMaxVideoHeight(videoHeight: Int, videoWidth: Int) {
        if (videoHeight > videoWidth && mCurEnableVertical) {
            mMaxVideoHeight = (ViewUtil.getScreenHeight().toFloat() * VERTICAL_VIDEO_HEIGHT_RATIO).toInt()
            mCurVideoViewHeight = mMaxVideoHeight
        } else {
            mMaxVideoHeight = mMiddleVideoHeight
            mCurVideoViewHeight = mMaxVideoHeight
        }
        LogUtil.d(TAG, "setSingleVideoPlayer mCurEnableVertical is $mCurEnableVertical,updateMaxVideoHeight videoWidth is $videoWidth" +
                ", videoHeight is $videoHeight," +
                "mCurrentVideoHeight is $mCurVideoViewHeight," +
                "mMiddleVideoHeight is $mMiddleVideoHeight," +
                "mMaxVideoHeight is $mMaxVideoHeight.")
    }

    fun stopVideoPlayer(hide: Boolean) {
        videoView?.stop()
        videoView?.setVisibility(!hide)
    }

    private fun displayTitleBar(show: Boolean) {
        LogUtil.d(TAG, "displayTitleBar $show")
        if (titleBar.isVisible() != show) {
            titleBar.setVisibility(show)
            titleBar.startAnimation(ControllerUtil.getTopDisplayAnim(show))
        }
    }

    private fun checkVideoView(videoType: VideoType) {
        if (videoView == null) {
            val newVideoView = when (videoType) {
                VideoType.ANIMATION -> {
                    AnimeUtil.buildAnimeVideoView(activity)
                }
                VideoType.SINGLE_VIDEO -> {
                    BoodoVideoView(activity)
                }
            }
            newVideoView.let {
                it.addVideoUserActionListener(BoodoAnimJsEventListener(it, hybridView))
                reportListener = BoodoAnimReportListener()
                reportListener?.let { it1 -> it.addVideoUserActionListener(it1) }
                it.addVideoUiChangedListener(this, false)
                it.addVideoBusinessListener(this)

                it.setOrientationChangeListener(false, onOrientationChangeListener)
                if (!isHidden) {
                    it.controller.startGravityRotate()
                }

                it.addVideoStateChangeListener(object : VideoStateChangedListener {

                    override fun onPlaying(duration: Int, position: Int) {
                        sectionDuration = duration
                        reportListener?.currentPosition = position
                        if (videoType == VideoType.ANIMATION) {
                            val animationId = videoView?.getBusinessHandler(AnimeVideoBusiness::class.java)?.getAnimeId()
                            val itemId = animationId?.let { "3_$it" }
                            itemId?.let {
                                if (!validAnimationPlayReported && position > duration * VALID_PLAY_ANIMATION_RATIO) {
                                    validAnimationPlayReported = true
                                    RecommendUtil.algorithmReportWithExtend(actionType = 141, itemId = it, pageId = "137", itemType = 2, reportFeedType = mReportFeedType, algorithmInfo = RecommendUtil.getAlgorithmInfo(), ruleId = 6806546)
                                }
                                if (!finishVideoPostPlayReported && position > duration * FINISH_PLAY_ANIMATION_RATIO) {
                                    finishVideoPostPlayReported = true
                                    LogUtil.d("${TAG}.finish", "action_type = 158,item_id = $it,page_id = 139," +
                                            "algorithmInfo = ${RecommendUtil.getAlgorithmInfo()}, dispatchId = 6806546")
                                    RecommendUtil.algorithmReportWithExtend(actionType = 158, itemId = it, pageId = "139", itemType = 2, reportFeedType = mReportFeedType, algorithmInfo = RecommendUtil.getAlgorithmInfo(), ruleId = 6806546)
                                }
                            }
                        }
                    }

                    override fun onStart() {
                        reportListener?.startTs = System.currentTimeMillis()
                        if (mIsCurrentVideoReplay) {
                            changeVideoHeightToMiddle()
                            LogUtil.d(TAG, "Video view onReplay, Video view height is recover to mMiddleVideoHeight")
                        }
                    }

                    override fun onPause(position: Int, forSeek: Boolean) {
                        super.onPause(position, forSeek)
                        reportListener?.currentPosition = position
                    }

                    override fun onResume(position: Int, forSeek: Boolean) {
                        super.onResume(position, forSeek)
                        changeVideoHeightToMiddle()
                        LogUtil.d(TAG, "Video view onResume, Video view height is recover to mMiddleVideoHeight")
                    }

                    override fun onCompletion() {
                        val param = mapOf("op" to "videoPlayComplete").toJSONObject()
                        hybridView.sendJsonEventWithExtra("avPlayAction", param, null)
                        mIsCurrentVideoReplay = true
                    }
                })

                it.addVideoUserActionListener(object : SimpleOnUserActionListener() {
                    override fun onBlankClick(isToolBarDisplayed: Boolean) {
                        PostHelper.currentPostInH5?.let { postData ->
                            if (videoType == VideoType.SINGLE_VIDEO &&
                                    postData.postId == mReportPostId &&
                                    !it.isFullscreen()) {
                                ImmersiveVideoActivity.openImmersiveVideoActivity(activity, postData, PostHelper.pageId
                                        ?: "", null)

                                ReportManager.reportBizData(page_id = "104", oper_obj_id = "200210", obj_type = "3",
                                        obj_id = postData.postId, sec_id = postData.videoList.firstOrNull()?.fileId.toStringExt(),
                                        to_uin = postData.reportToUin, ext6 = "2")
                            }
                        }
                    }
                })
                @Suppress("INACCESSIBLE_TYPE")
                maskView = FrameLayout(activity)
                maskView?.setBackground(activity.resources.getDrawable(R.drawable.bg_title_bar_white))
                maskView?.visibility = View.INVISIBLE
                it.fullScreenInterceptor = { enter ->
                    if (enter) {
                        hybridView.customView.visibility = View.GONE
                        lastRootViewLayoutH = it.getDecorators().getRootContainer().layoutParams.height
                        lastRootViewLayoutW = it.getDecorators().getRootContainer().layoutParams.width
                        it.getDecorators().getRootContainer().layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
                        it.getDecorators().getRootContainer().layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
                        it.layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
                        it.layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT

                        maskView?.visibility = View.INVISIBLE
                        LogUtil.d(TAG, "fullScreenInterceptor enterFullScreen" +
                                " VideoView layoutParams.width is ${it.layoutParams.width}" +
                                ",layoutParams.height is ${it.layoutParams.height}" +
                                ",lastRootViewLayoutW is $lastRootViewLayoutW" +
                                " ,lastRootViewLayoutH is $lastRootViewLayoutH .")
                    } else if (lastRootViewLayoutH != 0 && lastRootViewLayoutW != 0) {
                        hybridView.customView.visibility = View.VISIBLE
                        it.getDecorators().getRootContainer().layoutParams.height = lastRootViewLayoutH
                        it.getDecorators().getRootContainer().layoutParams.width = lastRootViewLayoutW
                        it.layoutParams.width = screenWidth
                        it.layoutParams.height = getExtendViewHeight()

                        lastRootViewLayoutW = 0
                        lastRootViewLayoutH = 0
                        maskView?.visibility = if (mCurVideoViewHeight < mMiddleVideoHeight) View.VISIBLE else View.INVISIBLE

                        if (it.isPlaying()) {
                            changeVideoHeightToMiddle()
                        }
                    }
                    true
                }
                videoView = it
                mExtendRootView.addView(it, 0, FrameLayout.LayoutParams(screenWidth, getExtendViewHeight()))
                mExtendRootView.addView(maskView, 1, FrameLayout.LayoutParams(screenWidth, getExtendViewHeight()))

                videoView?.controller?.displayToolBar(true)

                if (videoType == VideoType.ANIMATION) {
                    videoView?.addVideoStateChangeListener(object : VideoStateChangedListener {
                        override fun onStart() {
                            if (WangKaUtils.currentType == 1) {
                                videoView?.controller?.showFlowToast()
                            }
                        }
                    })
                }
            }
        }
    }

    private fun algorithmReportOnChange(animationId: String, sectionId: Long) {
        RecommendUtil.algorithmReportWithExtend(actionType = 168, itemId = "3_$animationId", pageId = "137", itemType = 2, reportFeedType = mReportFeedType, algorithmInfo = RecommendUtil.getAlgorithmInfo(), ruleId = 6806546, extend1 = (sectionId).toString())
    }

    private fun changeVideoHeightToMiddle() {
        if (videoView == null || mCurVideoViewHeight >= mMiddleVideoHeight || hybridView.customView.visibility != View.VISIBLE) return
        videoView?.let {
            val layoutParams = it.layoutParams
            layoutParams.height = mMiddleVideoHeight
            it.layoutParams = layoutParams
            mCurVideoViewHeight = mMiddleVideoHeight
            if (!it.isPlaying()) {
                it.play()
            }
            mBaseTitleBar?.let {
                changeTitleBarStyle(it)
            }
        }
    }

    private fun initVideoView(enterFullScreen: Boolean, isNeedResetHeight: Boolean = false) {
        if (enterFullScreen) {
            videoView?.run {
                if (!this.isFullscreen()) {
                    this.enterFullscreen(false)
                }
            }
        }
        (activity as? BaseActivity)?.setSystemUiStyle(false)
        titleBar.setBackgroundResource(R.drawable.transparent2black_75_bg_vertical)
        videoView?.let {
            if (isNeedResetHeight) {
                val layoutParams = it.layoutParams
                layoutParams.height = mMaxVideoHeight
                it.layoutParams = layoutParams
                mIsCurrentVideoReplay = false
            }

            it.setVisibility(true)
        }
    }

    fun pausePlayer() = videoView?.pause(false)

    private var isVip = false

    init {
        val userInfo = UserInfoManager.getUserInfo().userInfo
        // flag value 4 marks a VIP user
        isVip = ((userInfo?.userFlag ?: 0) and 4) > 0
        LogUtil.d(TAG, "user isVip == $isVip when videoTitleBar created")
    }

    private var mUserInfoObserver: Observer =
            UserInfoManager.addUserInfoObserver {
                onUserInfoChanged(it)
            }

    private fun onUserInfoChanged(userInfoWrapper: UserInfoManager.UserInfoWrapper) {
        val userInfo = userInfoWrapper.userInfo

        val newVipStatus = ((userInfo?.userFlag ?: 0) and 4) > 0

        if (newVipStatus && !isVip) {
            isVip = true
            hybridView.sendEventWithParams("TENVIDEO_PAY_SUCCESS", "", "")
        }
    }

    private fun changeTitleBarStyle(baseTitleBar: BoodoBaseTitleBar) {
        if (mCurVideoViewHeight < mMiddleVideoHeight) {
            (activity as? BaseActivity)?.setSystemUiStyle(true)
            baseTitleBar.getTitleBarView().setBackgroundResource(R.drawable.transparent_bg)
            baseTitleBar.setTitleBarTextColor(Color.BLACK)
            baseTitleBar.setCenterTextView(
                    activity.resources.getString(R.string.title_bar_play_video)
            ) {
                changeVideoHeightToMiddle()
            }
            baseTitleBar.setTitleTextLeftDrawable(R.drawable.ic_titlebar_video_play, ConvertUtil.dp2px(7f, activity))
            baseTitleBar.getTitleBarView().alpha = (mMiddleVideoHeight - mCurVideoViewHeight.toFloat()) / (mMiddleVideoHeight - baseTitleBar.getTitleBarHeight())
        } else {
            (activity as? BaseActivity)?.setSystemUiStyle(false)
            baseTitleBar.getTitleBarView().setBackgroundResource(R.drawable.transparent2black_75_bg_vertical)
            baseTitleBar.setTitleBarTextColor(Color.WHITE)
            baseTitleBar.setTitleTextVisible(false)
            baseTitleBar.getTitleBarView().alpha = 1.0f
        }

        maskView?.let {
            val maskViewLayoutParams = it.layoutParams
            maskViewLayoutParams.height = mCurVideoViewHeight
            it.layoutParams = maskViewLayoutParams
            if (mCurVideoViewHeight < mMiddleVideoHeight) {
                it.visibility = View.VISIBLE
                it.alpha = (mMiddleVideoHeight - mCurVideoViewHeight.toFloat()) / (mMiddleVideoHeight - baseTitleBar.getTitleBarHeight())
            } else {
                it.visibility = View.INVISIBLE
            }
        }
    }

    // 根据播放状态改变videoview的高度
    private fun changeVideoHeight(videoView: BoodoVideoView, curTop: Int, oldTop: Int) {
        var minHeight = mMiddleVideoHeight//min video height
        var maxHeight = mMaxVideoHeight
        if (!videoView.isPlaying()) {
            minHeight = mMinVideoHeight
            maxHeight = if (videoView.isVerticalVideo()) mMaxVideoHeight else mMiddleVideoHeight
        }
        val layoutParams = videoView.layoutParams
        val distance = curTop - oldTop
        val isScrollUp = distance > 0
        val result =
                if (minHeight > (layoutParams.height - distance) || maxHeight < (layoutParams.height - distance)) {
                    if (isScrollUp) minHeight else maxHeight
                } else {
                    layoutParams.height - distance
                }
        if (isScrollUp || curTop <= maxHeight - minHeight) {
            layoutParams.height = result
            videoView.layoutParams = layoutParams
            mCurVideoViewHeight = result
        }
    }

    @Synchronized
    private fun reportDuration() {
        val duration = reportListener?.playedDuration ?: 0L
        val currentPosition = reportListener?.currentPosition ?: 0
        val vedioPostValidPlay = duration > 20000
        videoView?.getBusinessHandler(AnimeVideoBusiness::class.java)?.getAnimeId()?.run {
            val currentPos: Long = currentPosition.toLong() / 1000
            val sectionDuration: Long = sectionDuration.toLong() / 1000
            if (currentPos > 0 && sectionDuration > 0) {
                RecommendUtil.algorithmReportWithExtend(actionType = 155, itemId = "3_$this", pageId = "137", itemType = 2, reportFeedType = mReportFeedType, algorithmInfo = RecommendUtil.getAlgorithmInfo(), ruleId = 6806546, extend1 = (currentPos).toString(), extend2 = (sectionDuration).toString())
            }
        }
        if (!mReportPostId.isNullOrBlank()) {
            LogUtil.i(TAG, "[algorithm report] post played duration=${reportListener?.playedDuration}," +
                    " section duration=$sectionDuration, vedioPostValidPlay=$vedioPostValidPlay")
            RecommendUtil.algorithmReportWithExtend(actionType = 156, itemId = "1_$mReportPostId", pageId = "104", itemType = 13, reportFeedType = mReportFeedType, algorithmInfo = RecommendUtil.getAlgorithmInfo(), ruleId = 6806547, extend1 = (currentPosition.toLong() / 1000).toString(), extend2 = (sectionDuration.toLong() / 1000).toString())
        }
    }

    private val onOrientationChangeListener: ((oldOrientation: Int, newOrientation: Int) -> Unit) = { oldOrientation: Int, newOrientation: Int ->
        LogUtil.d(TAG, "[animation] orientation: $newOrientation")
        when (newOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                videoView?.exitFullscreen(false)
                activity.requestedOrientation = newOrientation
            }
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                if (oldOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || oldOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    activity.requestedOrientation = newOrientation
                }

                videoView?.enterFullscreen(newOrientation, false)
            }
        }
    }

    private var lastRootViewLayoutH = 0
    private var lastRootViewLayoutW = 0
}
