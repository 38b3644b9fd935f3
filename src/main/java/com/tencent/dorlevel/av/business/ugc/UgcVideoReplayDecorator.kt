/*
 * Shows an end-of-playback overlay over the video, with the cover image, author info, social
 * buttons, a related-posts list and a thanks list, and reports user actions on it. The player's
 * completion callback builds the overlay the first time through `showReplayUI`, then picks a
 * layout style and fills in the data. Playback start, replay and item clicks hide it again through
 * `hideReplayUI`. One shared `ReplayLayout` holds the bound views, and each style's layout manager
 * arranges those views. `currentStyle` remembers the last style applied, so data is refreshed only
 * when the style changes.
 */
package com.tencent.dorlevel.av.business.ugc

import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.business.ugc.layout.BaseReplayLayoutManager
import com.tencent.dorlevel.av.business.ugc.layout.DetailPageLayoutManager
import com.tencent.dorlevel.av.business.ugc.layout.LandscapeFullscreenLayoutManager
import com.tencent.dorlevel.av.business.ugc.layout.PortraitFullscreenLayoutManager
import com.tencent.dorlevel.av.business.ugc.layout.ReplayLayout
import com.tencent.dorlevel.av.business.ugc.layout.ThanksViewManager
import com.tencent.dorlevel.av.business.ugc.view.OnAuthorViewClickListener
import com.tencent.dorlevel.av.business.ugc.view.OnSocialButtonsClickListener
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.list.plugins.OnItemClickPlugin
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.UserInfoManager
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.send
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ImageLoader.loadImage
import com.tencent.dorlevel.utils.view.isVisible
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.utils.view.toIntExt
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.ThanksData
import org.jetbrains.anko.matchParent

class UgcVideoReplayDecorator : BaseVideoDecorator(), View.OnClickListener, OnItemClickPlugin.OnItemClickListener<PostData>,
        VideoViewDecorator.RespondPlayerState, VideoViewDecorator.InstigateSocialUI, VideoStateChangedListener, OnAuthorViewClickListener, OnSocialButtonsClickListener {
    /**
     * Starts at 0, which matches none of the style constants, so the first `updateReplayUIStyle`
     * call always counts as a style change and refreshes data.
     */
    private var currentStyle = 0
    private val thanksViewManager = ThanksViewManager()

    override fun onDestroy() {
        super<BaseVideoDecorator>.onDestroy()
    }

    override fun onPlayerBound() {
        // Registers this decorator as a state-change listener on the bound video view.
        videoView.addVideoStateChangeListener(this)
    }

    override fun onPlayerAdStart() {
    }

    /**
     * Container that holds both the inflated replay view and the black cover image; it is added to
     * the root container once, in `showReplayUI`.
     */
    private val layerViewGroup: FrameLayout by lazy {
        FrameLayout(getDecorators().context)
    }

    private val layout: ReplayLayout by lazy {
        ReplayLayout(getDecorators())
    }

    /**
     * All three managers work on the same `ReplayLayout` instance, keyed by the style constants
     * that `updateReplayUIStyle` computes.
     */
    private val layoutManagers: Map<Int, BaseReplayLayoutManager> by lazy {
        mapOf(
                STYLE_POST_DETAIL to DetailPageLayoutManager(layout, getDecorators()),
                STYLE_PORTRAIT_FULLSCREEN to PortraitFullscreenLayoutManager(layout, getDecorators()),
                STYLE_LANDSCAPE_FULLSCREEN to LandscapeFullscreenLayoutManager(layout, getDecorators())
        )
    }

    /**
     * The overlay is built and shown first, and only after that are the controller state and
     * toolbars changed, so the replay view covers the finished video.
     */
    override fun onCompletion() {
        showReplayUI()
        getDecorators().controller.stateManager.setState(9)
        getDecorators().controller.displayToolBar(false, false, false, false)
        getDecorators().hideCenterController()
    }

    override fun onPlayerStart() {
        hideReplayUI()
    }

    override fun onAvatarClick() {
        getDecorators().context.toActivity()?.let { activity ->
            getDecorators()?.ugcPostData?.author?.uin?.let { userId ->
                ProfileActivity.openProfileActivity(activity, userId)
            }
        }
    }

    override fun onFollowClicked(isFollowed: Boolean) {
        getDecorators().onFollowClick(layout.authorView!!)
        report("2", if (isFollowed) "20010" else "20011")
        val actionType = if (isFollowed) 103 else 104
        val content = getDecorators().ugcPostData
        // The extend value is the literal prefix followed by the author uin, e.g. uin 12345 gives
        // "2_12345".
        val extend = "2_${getDecorators().ugcPostData?.author?.uin.toStringExt()}"
        reportAlgorithm(actionType, content, extend)
    }

    /**
     * The back button is bound to this listener in `initReplayView`; in fullscreen it leaves
     * fullscreen, otherwise the click goes to the UI listener as a blank click.
     */
    override fun onClick(v: View?) {
        if (videoView.isFullscreen()) {
            videoView.exitFullscreen(true)
        } else {
            getDecorators().onVideoUIListener?.onBlankClick()
        }
    }

    override fun onFullscreenStateChanged(fullscreen: Boolean) {
        updateReplayUIStyle()
    }

    /**
     * Resets the controller state before restarting playback; `onPlayerStart` then hides the
     * overlay.
     */
    override fun onReplayClick(view: View) {
        getDecorators().controller.stateManager.setState(3)
        videoView.replay()
        getDecorators().controller.videoListener.onReplay()
        report("2", "")
    }

    override fun onPraiseClick(view: ImageView, animView: SimpleDraweeView, isPraised: Boolean) {
        getDecorators().onLikeClick(view, animView)
        report("2", if (isPraised) "20023" else "20024")
        val actionType = if (isPraised) 110 else 111
        reportAlgorithm(actionType, getDecorators().ugcPostData)
    }

    override fun onFavoriteClick(view: View, isFavorite: Boolean) {
        getDecorators().onCollectClick(view)
        report("2", if (isFavorite) "" else "")
    }

    override fun onPowerClick(view: View) {
        if (videoView.isFullscreen()) {
            getDecorators().controller.setPlayFlag(true, 14)
        } else {
            getDecorators().onVideoUIListener?.onPowerClick()
        }
        report("2", "20087")
    }

    override fun onShareClick(view: View) {
        if (videoView.isFullscreen()) {
            getDecorators().controller.setPlayFlag(true, 17)
            getDecorators().reportBizData("3", "39834", "", "", "", "")
        } else {
            getDecorators().onVideoUIListener?.onShareClick()
        }
        getDecorators().reportBizData("2", "", "", "", "", "")
    }

    /**
     * Switching to another post hides the overlay and resets the controller state before the
     * listener loads the new data. The location is reported 1-based, so adapter position 0 is sent
     * as "1".
     */
    override fun onItemClick(position: Int, data: PostData) {
        hideReplayUI()
        getDecorators().controller.stateManager.setState(0)
        getDecorators().onVideoUIListener?.onVideoSwitch(data)
        ReportManager2.send("",
                location = (position + 1).toString(),
                operObjType = "",
                operObjId = "",
                objType = data.reportObjType,
                objId = data.postId,
                ext10 = getExt10())
        reportAlgorithm(1, data)
    }

    /**
     * Uses the same 1-based location as `onItemClick`, with a different algorithm action type.
     */
    override fun onItemExposure(position: Int, data: PostData) {
        ReportManager2.send("",
                location = (position + 1).toString(),
                operObjType = "",
                operObjId = "",
                objType = data.reportObjType,
                objId = data.postId,
                ext10 = getExt10())
        reportAlgorithm(105, data)
    }

    override fun onPageScroll(currentHeight: Int, normalHeight: Int) {
        // 页面高度低于阈值时隐藏返回按钮
        if (currentHeight < normalHeight * BACK_BUTTON_HIDE_PERCENT) {
            layout.backButton?.setVisibility(false)
        } else {
            layout.backButton?.setVisibility(true)
        }
    }

    override fun setCollectUI(postData: PostData?) {
        // Shows as favorited only when the user is logged in and collectType is exactly 1; a null
        // post gives false.
        val favoriteStatus = AccountUtil.isLogin() && postData?.collectType == 1
        layout.socialButtons?.setFavoriteStatus(favoriteStatus)
    }

    override fun setPowerUI(postData: PostData?) {
        layout.socialButtons?.setPowerStatus(postData?.powerStatus == 1)
    }

    override fun setLikeUI(postData: PostData?) {
        val praiseStatus = postData?.priseStatus == 1
        layout.socialButtons?.setPraiseStatus(praiseStatus)
    }

    override fun setFollowUI(postData: PostData?) {
        // A null post or author leaves the follow button unchanged; any non-zero followStatus
        // counts as followed.
        postData?.author?.let { author ->
            val followed = author.followStatus != 0
            layout.authorView?.setFollowedState(followed)
        }
    }

    private fun showReplayUI() {
        // The view tree is built only while `rootLayout` is still null, so the layer is added to
        // the root container once and later calls reuse it.
        if (layout.rootLayout == null) {
            layerViewGroup.addView(initReplayView())
            getDecorators().rootContainer.addLayerView(layerViewGroup, 2, FrameLayout.LayoutParams(matchParent, matchParent))
            if (layout.coverView == null) {
                // The cover goes in at index 0, so the FrameLayout draws it underneath the
                // inflated replay view and the overlay sits on top of the image.
                val coverView = SimpleDraweeView(getDecorators().context)
                coverView.setBackgroundColor(0xff000000.toInt())
                layerViewGroup.addView(coverView, 0, RelativeLayout.LayoutParams(matchParent, matchParent))
                layout.coverView = coverView
            }
        }
        // Order matters here: the style is applied before the data, so the layout manager has
        // already arranged the views that are then filled, and the overlay becomes visible last.
        updateReplayUIStyle()
        updateUIData()
        layout.rootLayout?.setVisibility(true)
        report("3", "39825")
    }

    private fun updateUIData() {
        getDecorators().ugcPostData?.let { postData ->
            val coverImg = postData.videoList.firstOrNull()

            // When the post has no videos, the cover keeps whatever visibility and image it had
            // before.
            if (coverImg != null) {
                layout.coverView?.setVisibility(true)
                loadImage(layout.coverView, Uri.parse(coverImg.coverUrl))
            }

            val author = postData.author

            layout.authorView?.setAuthorData(author.uin,
                    author.head.toStringExt(),
                    author.nick.toStringExt(),
                    author.followStatus > 0)
        }
        setCollectUI(getDecorators().ugcPostData)
        setLikeUI(getDecorators().ugcPostData)
        setFollowUI(getDecorators().ugcPostData)
        setPowerUI(getDecorators().ugcPostData)

        // The thanks section stays visible only when the refresh callback delivers a non-null,
        // non-empty list.
        if (layout.thanksRecyclerView != null) {
            thanksViewManager.refreshData(getPostId(), 3) { data ->
                layout.thanksView?.setVisibility(data != null && data.isNotEmpty())
            }
        }
    }

    private fun hideReplayUI() {
        // Views are hidden and the call is logged only when the overlay is actually visible. The
        // thanks manager is reset on every call, including the one at each playback start.
        if (layout.rootLayout?.isVisible() == true) {
            layout.rootLayout?.setVisibility(false)
            layout.coverView?.setVisibility(false)

            LogUtil.info(TAG, "hideReplayUI")
        }
        thanksViewManager.reset()
    }

    private fun updateReplayUIStyle() {
        if (layout.rootLayout != null) {
            // Outside fullscreen the style is always post detail. In fullscreen, a non-vertical
            // video in a portrait-locked or unknown activity uses the portrait style; any other
            // case uses landscape. For example, a horizontal video in a portrait activity gives
            // style 2.
            var style = STYLE_POST_DETAIL
            if (videoView.isFullscreen()) {
                val activity = getDecorators().context?.toActivity()
                val isPortrait = activity == null || activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                style = if (!videoView.isVerticalVideo() && isPortrait) {
                    STYLE_PORTRAIT_FULLSCREEN
                } else {
                    STYLE_LANDSCAPE_FULLSCREEN
                }
            }
            // Data is refreshed and the fullscreen exposure is reported only when the style
            // changes, but `layout()` runs on every call, so repeated fullscreen callbacks re-lay
            // out without reloading.
            if (currentStyle != style) {
                currentStyle = style
                layoutManagers[currentStyle]?.refreshData()
                //全屏后显示上报
                if (videoView.isFullscreen()) {
                    report("3", "39822")
                }
            }
            layoutManagers[currentStyle]?.layout()
            LogUtil.info(TAG, "updateReplayUIStyle: style=$currentStyle")
        }
    }

    /**
     * Every overlay report carries the current post's type and id, and ext10 marks whether the
     * player is fullscreen; location defaults to empty.
     */
    private fun report(operObjType: String, operObjId: String, location: String = "") {
        ReportManager2.send("",
                location = location,
                operObjType = operObjType,
                operObjId = operObjId,
                objType = getReportObjType(),
                objId = getPostId(),
                ext10 = getExt10())
    }

    /**
     * Null data is tolerated: itemType and reportFeedType fall back to 0, and positionId is
     * converted with a default of 0.
     */
    private fun reportAlgorithm(actionType: Int, data: PostData?, extend1: String = "") {
        RecommendUtil.algorithmReportWithExtend(actionType = actionType,
                itemId = data?.postId.toStringExt(),
                pageId = "301",
                positionId = data?.reportPosition.toIntExt(0),
                itemType = data?.postItemType ?: 0,
                reportFeedType = data?.reportFeedType ?: 0,
                algorithmInfo = data?.algorithmInfo,
                ruleId = 6807002,
                extend1 = extend1)
    }

    private fun getReportObjType(): String {
        return getDecorators().ugcPostData?.reportObjType.toStringExt()
    }

    private fun getPostId(): String {
        return getDecorators().ugcPostData?.postId.toStringExt()
    }

    /**
     * 1：非全屏，2：全屏
     */
    private fun getExt10(): String {
        return if (videoView.isFullscreen()) "2" else "1"
    }

    companion object {
        private const val TAG = "UgcVideoReplayDecorator"
        private const val BACK_BUTTON_HIDE_PERCENT = 0.95f
        private const val STYLE_POST_DETAIL = 1
        private const val STYLE_PORTRAIT_FULLSCREEN = 2
        private const val STYLE_LANDSCAPE_FULLSCREEN = 3
    }

    /**
     * Runs once, from the first `showReplayUI`. Views must be bound before any listeners are
     * attached, because the listeners are set through the layout's view fields.
     */
    private fun initReplayView(): View {
        val view = LayoutInflater.from(getDecorators().context).inflate(R.layout.video_replay_view, null)
        layout.bindViews(view)

        //事件绑定
        layout.socialButtons?.onClick(this)
        layout.backButton?.setOnClickListener(this)

        //监听器绑定
        layout.authorView?.setOnFollowClickListener(this)

        initReplayViewData()

        return view
    }

    private fun initReplayViewData() {
        // The click plugin routes adapter item clicks and exposures back to `onItemClick` and
        // `onItemExposure`.
        layout.adapter.addPlugin(OnItemClickPlugin(this))
        layout.recyclerView?.adapter = layout.adapter
        layout.thanksRecyclerView?.let { thanksViewManager.loadView(it) }
        // The subscription is made once, when the overlay is built. Each "alreadyPower" event
        // appends one entry for the current user to the end of the thanks list and forces the
        // thanks view visible.
        subscribe(StateSyncEvent::class.java) {
            if (it.eventName == "alreadyPower") {
                // A missing extra or powerValue yields 0.
                val power = it.extra?.optLong("powerValue", 0L) ?: 0L
                val data = ThanksData()
                data.uid = AccountUtil.getUid()
                val profileInfoData = UserInfoManager.getInstance().profileInfo
                // A missing profile gives an empty avatar and an empty name rather than null.
                val icon = profileInfoData?.avatar ?: ""
                data.avatar = icon
                data.power = power
                val userInfo = UserInfoManager.getInstance().profileInfo
                val name = userInfo?.name ?: ""
                data.name = name

                layout.thanksView?.visibility = View.VISIBLE
                thanksViewManager.insertDataToEnd(data)
            }
        }
    }
}
