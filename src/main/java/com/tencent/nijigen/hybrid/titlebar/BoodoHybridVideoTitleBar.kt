/*
 * Hosts a video or animation player above the hybrid page's title bar and keeps it in step with
 * the page, the activity lifecycle and screen orientation. The first setAnimationPlayer or
 * setSingleVideoPlayer call builds the player in checkVideoView, wires its JS, report and state
 * listeners, and stacks it under the title bar in rootView. Lifecycle and visibility callbacks
 * pause and later resume playback through the needResumePlay and needUnHiddenPlay flags. Section
 * changes, completion and destroy all pass through reportValidPlay, which sends at most one
 * algorithm report per instance, guarded by validPlayReported.
 */
package com.tencent.nijigen.hybrid.titlebar

import android.content.pm.ActivityInfo
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.tencent.dorlevel.BaseActivity
import com.tencent.nijigen.R
import com.tencent.dorlevel.anim.BoodoAnimJsEventListener
import com.tencent.dorlevel.anim.BoodoAnimPlayerView
import com.tencent.nijigen.anim.BoodoAnimReportListener
import com.tencent.nijigen.anim.VideoType
import com.tencent.nijigen.av.common.IVideoView
import com.tencent.nijigen.av.controller.util.ControllerUtil
import com.tencent.nijigen.av.listener.SimpleVideoStateChangeListener
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.nijigen.data.ExtraInfo
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.nijigen.login.UserInfoManager
import com.tencent.nijigen.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.utils.extensions.isVisible
import com.tencent.nijigen.utils.extensions.setStatusBarVisibility
import com.tencent.nijigen.utils.extensions.setVisibility
import com.tencent.nijigen.utils.extensions.toJSONObject
import com.tencent.nijigen.wangka.WangKaUtils
import org.json.JSONObject
import java.util.Observer

class BoodoHybridVideoTitleBar(uniqueId: Int) : BoodoHybridDefaultTitleBar(uniqueId), IVideoView.OnVideoViewChangedListener {
    companion object {
        const val VIDEO_VIEW_WIDTH = 750
        const val VIDEO_VIEW_HEIGHT = 420
        const val FIRST_TOOLBAR_SHOW_DURATION = 5000L
        const val TAG = "BoodoHybridVideoTitleBar"
    }

    /**
     * Once set, stays true for this instance, so later sections or calls never report again.
     */
    private var validPlayReported = false
    private var needResumePlay = false
    private var needUnHiddenPlay = false
    private var isHidden = false

    /**
     * Layout size of the player's root view saved on entering fullscreen; 0 means nothing is saved
     * to restore.
     */
    private var lastRootViewLayoutW = 0
    private var lastRootViewLayoutH = 0

    private val screenWidth: Int by lazy {
        activity.resources.displayMetrics.widthPixels
    }

    /**
     * 视频区域高度，计算公式:
     * titleHeight = screenWidth * VIDEO_VIEW_HEIGHT / VIDEO_VIEW_WIDTH
     */
    override fun getTitleBarHeight(): Int {
        // Uses the video's aspect ratio only while a player exists and is visible, e.g.
        // screenWidth 1080 gives 1080 * 420 / 750 = 604 after integer division.
        return if (videoView?.isVisible() == true) {
            screenWidth * VIDEO_VIEW_HEIGHT / VIDEO_VIEW_WIDTH
        } else {
            super.getTitleBarHeight()
        }
    }

    /**
     * Built on first access, which also adds titleBar into it once with a gradient background; the
     * player is inserted beneath it later.
     */
    private val rootView: FrameLayout by lazy {
        val root = FrameLayout(activity)
        titleBar.setBackgroundResource(R.drawable.transparent2black_75_bg_vertical)
        root.addView(titleBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root
    }

    private var videoView: BoodoVideoView? = null
    private var reportListener: BoodoAnimReportListener? = null

    /**
     * Duration last reported by onPlaying; reportValidPlay compares played time against a tenth of
     * it.
     */
    private var sectionDuration = 0

    /**
     * Acts on lastOrientation: landscape enters fullscreen in that direction and locks the
     * activity to it only when the current orientation is landscape too; portrait leaves
     * fullscreen and locks portrait; other values are ignored.
     */
    private val onOrientationChangeListener: (orientation: Int, lastOrientation: Int) -> Unit = { orientation, lastOrientation ->
        LogUtil.d(TAG, "[animation] orientation: $lastOrientation")
        when (lastOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                //判断屏幕方向是否横屏 是的话则设置Activity相应方向
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                ) {
                    activity.requestedOrientation = lastOrientation
                }
                videoView?.enterFullscreen(lastOrientation, false)
            }
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                videoView?.exitFullscreen(false)
                activity.requestedOrientation = lastOrientation
            }
        }
    }

    // 是否为VIP
    private var isVip = false

    private var mUserInfoObserver: Observer

    init {
        // Reads the bit with value 4 of userFlag; a missing userInfo counts as 0, so not VIP.
        isVip = ((UserInfoManager.getUserInfo().userInfo?.userFlag ?: 0) and 4) > 0
        LogUtil.d(TAG, "user isVip == $isVip when videoTitleBar created")
        mUserInfoObserver = UserInfoManager.addUserInfoObserver { user ->
            onUserInfoChanged(user)
        }
    }

    private fun onUserInfoChanged(user: UserInfoManager.UserInfoWrapper) {
        // Fires the JS event only on the change from not-VIP to VIP, so repeated observer calls
        // with the same flags dispatch it once.
        if (((user.userInfo?.userFlag ?: 0) and 4) > 0 && !isVip) {
            isVip = true
            hybridView.dispatchJsEvent("TENVIDEO_PAY_SUCCESS", "", "")
        }
    }
    override fun getTitleBarView(): FrameLayout {
        return rootView
    }
    /**
     * 生命周期onResume
     */
    override fun onResume() {
        // Gravity rotation stays off while the page is hidden; onHiddenChanged turns it back on
        // later.
        if (!isHidden) {
            //开启重力感应
            videoView?.startGravityRotate()
        }

        // Resumes only if the player was playing when onStop ran.
        if (needResumePlay) {
            videoView?.play()
        }
    }

    /**
     * 生命周期onStop
     */
    override fun onStop() {
        // Must be read before pause below, otherwise isPlaying would always be false here.
        needResumePlay = videoView?.isPlaying ?: false

        videoView?.pause(false)
        //停止重力感应
        videoView?.stopGravityRotate()
        (videoView as? BoodoAnimPlayerView)?.onStop()
    }

    override fun onFullscreenStateChanged(isFullscreen: Boolean) {
    }

    override fun onTopBarVisibilityChanged(isVisible: Boolean) {
        // With no player or in fullscreen the title bar stays hidden and only the status bar
        // follows the top bar's visibility.
        if (videoView == null || videoView?.isFullscreen == true) {
            //全屏状态
            displayTitleBar(false)
            activity.setStatusBarVisibility(isVisible)
        } else {
            activity.setStatusBarVisibility(true)
            if (isVisible) {
                displayTitleBar(true)
                titleBar.findViewById<ImageView>(R.id.right_image).setVisibility(true)
            } else {
                //广告播放中仅隐藏标题栏
                if (videoView?.player?.isAdPlaying == true) {
                    displayTitleBar(false)
                } else {
                    titleBar.findViewById<ImageView>(R.id.right_image).setVisibility(false)
                }
            }
        }
    }

    override fun onSectionChanged(sectionId: String?) {
        val dataMap = mapOf("op" to "change", "sectionId" to sectionId)
        hybridView.dispatchJsEvent("avPlayAction", dataMap.toJSONObject(), null)
        //上一section尝试进行举报有效播放
        reportValidPlay()
        sectionId?.let {
            //新的section，重置已播放时长
            reportListener?.setSectionId(it)
            reportListener?.playedDuration = 0
        }
    }

    override fun onPlayProgressChanged(progress: Int) {
    }

    override fun onAllPlayCompleted() {
        //播放完毕尝试进行举报有效播放
        reportValidPlay(true)
    }

    /**
     * Ignored while hidden or without an animation id; the casts below take effect only when the
     * existing player is a BoodoAnimPlayerView, since checkVideoView never replaces a player
     * already built.
     */
    fun setAnimationPlayer(animationId: String?, startSectionId: String?, sectionList: String?,
                           playerType: Int?, duration: Int, length: Int, isFullScreen: Boolean,
                           extraInfo: ExtraInfo?) {
        if (isHidden) return
        if (animationId == null) return
        checkVideoView(VideoType.ANIMATION)
        (videoView as? BoodoAnimPlayerView)?.setAnimationId(animationId, length, playerType, extraInfo)
        (videoView as? BoodoAnimPlayerView)?.setCurrentSectionId(startSectionId)

        (videoView as? BoodoAnimPlayerView)?.startAccordingSectionListInfo(startSectionId, sectionList,
                playerType, duration)

        initVideoView(isFullScreen)
        //设置section_id参数
        reportListener?.setAnimationId(animationId)
        reportListener?.setSectionId(startSectionId?: "")
        //尝试进行举报有效播放
        reportValidPlay()
    }

    fun setSingleVideoPlayer(vid: String?, isCache: Int, playType: Int,
                             duration: Int, length: Int, videoWidth: Int, videoHeight: Int, isFullScreen: Boolean) {
        // Same guards as setAnimationPlayer; the vid doubles as the section id for the report
        // listener.
        if (isHidden) return
        if (vid == null) return
        checkVideoView(VideoType.SINGLE_VIDEO)
        videoView?.setSource(vid)
        videoView?.setPlayerType(isCache)
        videoView?.setDuration(duration)
        videoView?.setLength(length)
        videoView?.setVideoSize(videoWidth, videoHeight)

        initVideoView(isFullScreen)

        videoView?.start(playType)
        //设置section_id参数
        reportListener?.setSectionId(vid)
    }

    fun pausePlayer() = videoView?.pause(false)

    private fun initVideoView(isFullScreen: Boolean) {
        //需要全屏且当前未全屏时进入全屏
        if (isFullScreen && videoView?.isFullscreen == false) {
            videoView?.enterFullscreen(false)
        }
        (activity as? BaseActivity)?.setSystemUiStyle(false)
    }

    /**
     * Builds and wires a player only when none exists; later calls do nothing, whatever type is
     * passed.
     */
    private fun checkVideoView(type: VideoType) {
        if (videoView == null) {
            val video = when (type) {
                VideoType.ANIMATION -> BoodoAnimPlayerView(activity)
                VideoType.SINGLE_VIDEO -> BoodoVideoView(activity)
            }

            val videoController = video.videoController
            //js回调
            video.addOnUserActionListener(BoodoAnimJsEventListener(hybridView, videoController))

            //举报
            video.addOnUserActionListener(BoodoAnimReportListener().also { reportListener = it })
            //播放器hybridView内容变换回调
            video.addVideoViewChangedListener(this)

            //方向改变监听
            video.setOrientationChangeListener(false, onOrientationChangeListener)
            //开启重力感应
            if (!isHidden) video.startGravityRotate()
            video.addOnVideoStateChangeListener(object : SimpleVideoStateChangeListener() {
                override fun onPlaying(duration: Int, playtime: Int) {
                    sectionDuration = duration
                }

                override fun onStart() {
                    reportListener?.startTs = System.currentTimeMillis()
                }
                override fun onCompletion() {
                    val dataMap = mapOf("op" to "videoPlayComplete")
                    hybridView.dispatchJsEvent("avPlayAction", dataMap.toJSONObject(), null)
                }
            })
            //设置视频控件双击事件
            video.videoController.setDoubleClickEvent(2)

            // Returning true marks the change as handled here. Entering saves the current root
            // size and fills the parent; leaving restores only if a size was saved, then clears it
            // so a repeated exit does not restore stale values.
            video.setFullScreenInterceptor { isFullScreen ->
                if (isFullScreen) {
                    lastRootViewLayoutH = video.rootView.layoutParams.height
                    lastRootViewLayoutW = video.rootView.layoutParams.width
                    video.rootView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    video.rootView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    video.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    video.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                } else if (lastRootViewLayoutH != 0 && lastRootViewLayoutW != 0) {
                    video.rootView.layoutParams.height = lastRootViewLayoutH
                    video.rootView.layoutParams.width = lastRootViewLayoutW
                    // Goes back to the inline size, using the same ratio as getTitleBarHeight.
                    video.layoutParams.width = screenWidth
                    video.layoutParams.height = getTitleBarHeight()
                    lastRootViewLayoutW = 0
                    lastRootViewLayoutH = 0
                }
                true
            }

            // Assigned before addView so getTitleBarHeight sees the player and returns the ratio
            // height instead of the plain title bar height.
            videoView = video
            // Index 0 puts the player below titleBar, which FrameLayout draws on top.
            rootView.addView(video, 0, FrameLayout.LayoutParams(screenWidth, getTitleBarHeight()))

            videoView?.videoController?.displayToolBar(FIRST_TOOLBAR_SHOW_DURATION)

            // Extra start hook for animations only: shows the toast when WangKaUtils.currentType
            // is 1.
            if (type == VideoType.ANIMATION) {
                videoView?.addOnVideoStateChangeListener(object : SimpleVideoStateChangeListener() {
                    override fun onStart() {
                        if (WangKaUtils.currentType == 1)
                            videoView?.videoController?.wangkaToast()
                    }
                })
            }
        }
    }

    private fun displayTitleBar(isShow: Boolean) {
        LogUtil.d(TAG, "displayTitleBar $isShow")
        // Skips redundant calls so the slide animation runs only on a real change.
        if (titleBar.isVisible() != isShow) {
            titleBar.setVisibility(isShow)
            titleBar.startAnimation(ControllerUtil.getTopDisplayAnim(isShow))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.post(StateSyncEvent("APP_WORK_SECTION_EVENT", null, JSONObject().apply { this.put("isAnim",true) }))
        //生命周期onDestroy时如果播放时长达到一定比例，没来得及算有效播放，尝试进行举报
        reportValidPlay()
        videoView?.destroy()
        activity.setStatusBarVisibility(true)
        // Detaches the observer added in init so user changes no longer reach this instance.
        UserInfoManager.removeUserInfoObserver(mUserInfoObserver)
    }

    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        this.isHidden = isHidden
        if (isHidden) {
            // Saved before pausing, as in onStop, so unhiding resumes only a player that was
            // playing.
            needUnHiddenPlay = videoView?.isPlaying == true
            videoView?.pause(false)
            videoView?.stopGravityRotate()
        } else {
            videoView?.startGravityRotate()
            if (needUnHiddenPlay) {
                videoView?.play()
            }
        }
    }

    /**
     * Synchronized so two callers cannot both pass the validPlayReported check; nothing happens
     * unless the player is a BoodoAnimPlayerView with an animation id.
     */
    @Synchronized private fun reportValidPlay(forceReport: Boolean = false) {
        if (validPlayReported) {
            LogUtil.i(TAG, "[algorithm report] valid play has reported, need not report again.")
            return
        }
        (videoView as? BoodoAnimPlayerView)?.animationId?.let { animId ->
            val isValidPlay = (reportListener?.playedDuration ?: 0L) > sectionDuration * 0.1f
            LogUtil.i(TAG, "[algorithm report] played duration=${reportListener?.playedDuration}, section duration=$sectionDuration, isValidPlay=$isValidPlay")
            if (forceReport || isValidPlay) {
                RecommendUtil.algorithmReport(131, animId, 1, 1002)
                validPlayReported = true
            }
        }
    }

}
