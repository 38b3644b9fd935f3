/*
 * Drives the overlay on an immersive video page: it fills in the author, follow, like, collect,
 * comment, title and description views from one PostData, and turns taps into follow, like, share,
 * delete, download and comment actions. setData must run first, since mPostData is the post that
 * every click handler, share item and sync event works on. Shared state lives in mPostData, which
 * local clicks and RxBus state-sync events both change before the same setFollowUI, setLikeUI and
 * setCollectUi calls redraw it. Changes are passed out through OnControllerViewStateChangeListener
 * and ResetControllerListener, and report events go to GalleryReportHelper. Subscriptions are made
 * on window attach and cleared on detach.
 */
package com.tencent.nijigen.immersivevideo.view

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.net.Uri
import android.text.ClipboardManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.hybrid.util.StatusBarUtil
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.nijigen.R
import com.tencent.nijigen.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.ResetControllerListener
import com.tencent.nijigen.av.controller.anim.ControllerAnimationHelper
import com.tencent.nijigen.av.controller.toolbar.BaseTopAndBottomBar
import com.tencent.nijigen.av.controller.view.ShareResult
import com.tencent.dorlevel.av.controller.view.VideoShareHelper
import com.tencent.nijigen.comment.EmoticonPanelActivity
import com.tencent.nijigen.danmaku.DanmakuActionSheet
import com.tencent.dorlevel.video.VideoDownloadEvent
import com.tencent.nijigen.download.VideoDownloadManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.gallery.helper.GalleryReportHelper
import com.tencent.nijigen.gallery.helper.PostDeleteHelper
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.nijigen.immersivevideo.ImmersiveVideoActivity
import com.tencent.nijigen.immersivevideo.adapter.OnControllerViewStateChangeListener
import com.tencent.nijigen.immersivevideo.util.ShortUrlConverter
import com.tencent.nijigen.login.LoginManager
import com.tencent.nijigen.navigation.FollowHelper
import com.tencent.nijigen.navigation.PostOperationHelper
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.nijigen.navigation.recommend.FeedbackHelper
import com.tencent.nijigen.report.ReportManager
import com.tencent.nijigen.reporter.reportEvent
import com.tencent.nijigen.share.ShareContent
import com.tencent.dorlevel.share.ShareDialogHelper
import com.tencent.nijigen.share.ShareType
import com.tencent.nijigen.utils.ConvertUtil
import com.tencent.nijigen.utils.DialogUtil
import com.tencent.nijigen.utils.FrescoUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.utils.NotchUtil
import com.tencent.nijigen.utils.SystemServiceHelper
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.nijigen.utils.ViewUtil
import com.tencent.nijigen.utils.extensions.hideSysNavigation
import com.tencent.nijigen.utils.extensions.isVisible
import com.tencent.nijigen.utils.extensions.logTag
import com.tencent.nijigen.utils.extensions.postDelay
import com.tencent.nijigen.utils.extensions.setVisibility
import com.tencent.nijigen.utils.extensions.toActivity
import com.tencent.nijigen.utils.extensions.toSafeString
import com.tencent.nijigen.view.data.PostData
import com.tencent.dorlevel.widget.DownloadVideoDialog
import com.tencent.nijigen.widget.ExpandableTextViewExt
import com.tencent.nijigen.widget.SingleClickListener
import com.tencent.nijigen.widget.actionsheet.ActionSheetItem
import com.tencent.nijigen.widget.actionsheet.ActionSheetItemFactory
import com.tencent.dorlevel.widget.actionsheet.ShareActionSheetBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.immersive_video_item_controller.view.bgImmersiveVideoBottom
import kotlinx.android.synthetic.main.immersive_video_item_controller.view.collectContainer
import kotlinx.android.synthetic.main.immersive_video_item_controller.view.collectCount
import kotlinx.android.synthetic.main.immersive_video_item_controller.view.collectIcon
import kotlinx.android.synthetic.main.immersive_video_item_controller.view.gotoDetailPage
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColorResource

/**
 * Controller bar for the immersive style: it builds on BaseTopAndBottomBar, handles its own clicks
 * through onClick, and receives share sheet taps through onItemClick.
 */
class ImmersiveVideoControllerView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseTopAndBottomBar(context, BoodoVideoStyle.TYPE_IMMERSIVE, attrs, defStyleAttr), View.OnClickListener,
        ShareDialogHelper.OnItemClickListener {
    /**
     * Time in milliseconds of the last like tap that was accepted. onClick compares against it to
     * drop repeated taps.
     */
    private var likeLastClickTime = 0L
    /**
     * When true, author taps, the jump-to-detail link and the description action link do nothing,
     * and showRecordingView keeps the recording row hidden.
     */
    var disableClick = false
    /**
     * Post currently bound by setData. Clicks, share items and sync events all read it, and the
     * sync events also change its follow, like and collect fields.
     */
    private var mPostData: PostData? = null
    private var resetControllerListener: ResetControllerListener? = null
    private var controllerChangeListener: OnControllerViewStateChangeListener? = null
    /**
     * Progress dialog for a video download. Only the download event with action 3 creates it;
     * later events act on whichever dialog exists, or do nothing if none does.
     */
    private var downloadVideoDialog: DownloadVideoDialog? = null

    /**
     * The "Land" views are the landscape copies of the author row; setData fills both copies the
     * same way.
     */
    private var authorImageLand: SimpleDraweeView = findViewById(R.id.authorImgLand)
    private var vIconLand: View = findViewById(R.id.vIconLand)
    private var authorNameTvLand: TextView = findViewById(R.id.authorNameLand)

    private val authorInfoContainer: View = findViewById(R.id.authorInfoContainer)
    private var authorImage: SimpleDraweeView = findViewById(R.id.authorImg)
    private var vIcon: View = findViewById(R.id.vIcon)
    private var authorNameTv: TextView = findViewById(R.id.authorName)

    private val authorInfoContainerLand: View = findViewById(R.id.author_info_container_land)
    private var authorInfoShadow: View = findViewById(R.id.authorInfoShadow)

    private var followIv: ImageView = findViewById(R.id.follow)
    private var followLand: Button = findViewById(R.id.follow_land)
    private var moreImg: ImageView = findViewById(R.id.more)

    private var portraitBottomLayout: View = findViewById(R.id.portrait_bottom_layout)

    private var likeAnim: SimpleDraweeView = findViewById(R.id.likeBtnAnim)
    private var likeImg: ImageView = findViewById(R.id.likeBtn)
    private var likeNumTv: TextView = findViewById(R.id.likeNum)
    private var likeContainerView: View = findViewById(R.id.likeContainer)
    private var remarkNumTv: TextView = findViewById(R.id.remarkCount)
    private var remarkContainer: View = findViewById(R.id.remarkContainer)
    private var commentContainer: RelativeLayout = findViewById(R.id.comment_container)

    private var likeContainerViewLand: View = findViewById(R.id.land_like_container)
    private var likeAnimLand: SimpleDraweeView = findViewById(R.id.anim_land_like)
    private var likeImgLand: ImageView = findViewById(R.id.iv_land_like)
    private var likeTvLand: TextView = findViewById(R.id.tv_land_like)
    private var remarkTvLand: TextView = findViewById(R.id.land_remark)


    private var pageNameTv: TextView = findViewById(R.id.pageName)
    private var describeInfoTv: ExpandableTextViewExt = findViewById(R.id.describeInfo)
    private var videoInfoController: RelativeLayout = findViewById(R.id.video_info_controller)

    private var readCountTv: TextView = findViewById(R.id.read_count_tv)
    private var switchToPortraitView: ImageView = findViewById(R.id.switch_to_portrait)

    /**
     * Every view registered here goes to the single onClick below, which picks the action by
     * comparing view identity.
     */
    init {
        followIv.setOnClickListener(this)
        followLand.setOnClickListener(this)
        moreImg.setOnClickListener(this)
        likeContainerView.setOnClickListener(this)
        likeContainerViewLand.setOnClickListener(this)
        likeTvLand.setOnClickListener(this)
        switchToPortraitView.setOnClickListener(this)
        remarkTvLand.setOnClickListener(this)
        commentContainer.setOnClickListener(this)
    }

    /**
     * Rebuilt on each "more" tap; isShareDialogShowing reads it.
     */
    private var shareActionSheet: ShareActionSheetBuilder? = null

    /**
     * Recording row (together / more / material author). showRecordingView is the only place in
     * this class that sets its visibility.
     */
    var recordingView: View = findViewById(R.id.recording_view)
    private var recordingTogetherView: View = findViewById(R.id.view_together)
    private var recordingMoreView: View = findViewById(R.id.view_more_recording)

    private var recordingAuthorInfoView: View = findViewById(R.id.recording_author_info_container_land)
    private var recordingAuthorImgView: SimpleDraweeView = findViewById(R.id.recording_authorImgLand)
    private var recordingAuthorTv: TextView = findViewById(R.id.recording_authorNameLand)
    private var recordingMoreImg: View = findViewById(R.id.icon_more_recording)
    private var controllerPanel: View = findViewById(R.id.controller_panel)
    /**
     * Public so callers can reach the portrait bottom controller directly.
     */
    var portraitBottomController: View = findViewById(R.id.portrait_bottom_controller)

    /**
     * Assigns the base class's top and land bottom bars. adjustNotchPadding later pads these two
     * views.
     */
    init {
        topBar = findViewById(R.id.video_top_bar)
        landBottomBar = findViewById(R.id.land_bottom_bar)
    }

    /**
     * Holds the RxBus subscriptions made in onAttachedToWindow; onDetachedFromWindow clears it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Left empty, so the bar does not change its layout for vertical versus horizontal video.
     */
    override fun adjustBottomBarUI(isVerticalVideo: Boolean) {
    }

    /**
     * interceptHideController uses this value to keep the controller from hiding while the
     * description is not collapsed.
     */
    fun isDescribeInfoTvCollaspe(): Boolean {
        return describeInfoTv.isCollapsed()
    }

    /**
     * Shows the recording row again when the post is a recording type, then forces the description
     * back to its collapsed form.
     */
    fun setDescribeInfoTvCollaspe() {
        showRecordingView(isRecordingType(mPostData))
        describeInfoTv.setTextCollaspe(true)
    }

    /**
     * getLocationOnScreen fills [x, y], so index 1 is the description's Y position on screen. The
     * 0 fallback is only reached if the array were shorter.
     */
    fun getDescribeInfoTvLocationY() : Int {
        val location = IntArray(2)
        describeInfoTv.getLocationOnScreen(location)
        return location.getOrNull(1) ?: 0
    }

    /**
     * Binds one post to every view and attaches the handlers that capture it. The position
     * argument is not used in the body.
     */
    fun setData(postData: PostData, position: Int) {
        mPostData = postData
        FrescoUtil.loadImage(authorImageLand, Uri.parse(postData.postAuthor.iconUrl),
                ConvertUtil.dp2px(22f), ConvertUtil.dp2px(22f))
        FrescoUtil.loadImage(authorImage, Uri.parse(postData.postAuthor.iconUrl),
                ConvertUtil.dp2px(22f), ConvertUtil.dp2px(22f))
        // Tests bit 0x2 of authForm for the verified badge. For example, authForm 3 gives 3 and 2
        // = 2, so the badge shows; authForm 1 gives 0, so it hides.
        vIconLand.setVisibility(2 == (postData.postAuthor.authForm and 0x2))
        vIcon.setVisibility(2 == (postData.postAuthor.authForm and 0x2))
        // One listener shared by the portrait and landscape author rows. It asks an
        // ImmersiveVideoActivity host to pause video, opens the author's profile, reports the tap
        // and notifies the listener.
        val onClickListener = View.OnClickListener {
            if (!disableClick) {
                context.toActivity()?.let {
                    if (it is ImmersiveVideoActivity) {
                        it.setDoPauseVideo(true)
                    }
                    ProfileActivity.startActivity(it, postData.postAuthor.uin)
                }
                reportClickEvent("20009", bizSubId = "6")
                controllerChangeListener?.onAuthorImgClick(mPostData)
            }
        }
        authorInfoContainer.setOnClickListener(onClickListener)
        authorInfoContainerLand.setOnClickListener(onClickListener)
        authorNameTvLand.text = postData.postAuthor.nick
        ViewUtil.setText(authorNameTv, postData.postAuthor.nick)
        setFollowUI(followIv, postData)
        setFollowUI(followLand, postData)
        // collectIcon and collectCount come from the synthetic layout accessors, not from
        // findViewById fields.
        setCollectUi(postData, collectIcon, collectCount)
        // Picks one of two exposure ids depending on whether operType is 1.
        reportExposureEvent(if (postData.operType == 1) "39780" else "39779")
        // SingleClickListener wraps the collect tap, so doCollectClick goes through that
        // listener's single-click handling.
        collectContainer.setOnClickListener(
                object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        doCollectClick(postData)
                    }
                }
        )

        setLikeUI(likeImg, likeImgLand, likeTvLand, postData, likeNumTv)

        setRemarkUI(remarkNumTv, remarkTvLand, postData)

        // Fills the read count string resource with the formatted readCount.
        readCountTv.text = String.format(resources.getString(R.string.video_read_count_pattern, ConvertUtil.formatNumber(postData.readCount)))
        // A one-element array so the expand callback below reads the line limit chosen here: 1
        // when a description exists, 2 when it does not.
        val maxLines = intArrayOf(1)
        // Starts at the wider width; the no-description branch narrows it to leave room for the
        // jump tag.
        var titleMaxWidth = TITLE_MAX_WIDTH_NO_JUMP_TAG
        val desc = postData.displayDesc.trim()
        // The description is trimmed first, so whitespace alone counts as empty and shows the
        // jump-to-detail link instead.
        if (desc.isNotEmpty()) {
            describeInfoTv.text = desc
            describeInfoTv.visibility = View.VISIBLE
            gotoDetailPage.visibility = View.GONE
        } else {
            describeInfoTv.visibility = View.GONE
            // The link only shows when clicks are enabled.
            gotoDetailPage.setVisibility(!disableClick)
            maxLines[0] = 2
            titleMaxWidth = TITLE_MAX_WIDTH_HAS_JUMP_TAG
        }
        pageNameTv.setVisibility(postData.displayPageTitle.isNotEmpty())
        pageNameTv.setText(postData.displayPageTitle)
        pageNameTv.maxLines = maxLines[0]
        pageNameTv.maxWidth = titleMaxWidth
        // One-shot check before the first draw, because lineCount is only known after layout.
        pageNameTv.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                // Removing the listener first means this runs once per setData call, not on every
                // frame.
                pageNameTv.viewTreeObserver.removeOnPreDrawListener(this)
                // 没有描述且标题只有一行时，改为单行并使用带跳转标签的宽度
                if (desc.isEmpty() && pageNameTv.lineCount <= 1){
                    pageNameTv.maxLines = 1
                    pageNameTv.maxWidth = TITLE_MAX_WIDTH_HAS_JUMP_TAG
                    // Returning false cancels this draw pass, so the title is laid out again with
                    // the narrower width before it appears.
                    return false
                }
                return true
            }
        })
        gotoDetailPage.setOnClickListener {
            HybridHelper.openHybridActivity(context, postData.pageJumpLink)
        }
        // The title works as a toggle for the description, but only while the description is
        // visible.
        pageNameTv.setOnClickListener {
            if (describeInfoTv.getVisibility() == View.VISIBLE) {
                describeInfoTv.setTextCollaspe(!describeInfoTv.isCollapsed())
            }
        }
        remarkContainer.setOnClickListener {
            controllerChangeListener?.onRemarkBtnClick(mPostData, postData.postId)
        }
        // onExpand and onCollapse are empty; all state handling is in onExpandChanged.
        describeInfoTv.setOnExpandableCallback(object : ExpandableTextViewExt.OnExpandableCallback {
            override fun onExpand() {

            }
            override fun onCollapse() {

            }
            // status true resets the controller, restores the title line limit from maxLines, and
            // briefly hides then shows the title and info row after 10 ms. status false lifts the
            // title limit, hides the info row and recording row, and switches the panel
            // background.
            override fun onExpandChanged(status: Boolean) {
                if (status) {
                    resetControllerListener?.resetController()
                }
                controllerChangeListener?.onDescribeInfoStateChange(mPostData, status)
                if (status){
                    pageNameTv.maxLines = maxLines[0]
                    pageNameTv.setVisibility(false)
                    pageNameTv.postDelayed({
                        pageNameTv.setVisibility(true)
                    }, 10)
                    videoInfoController.setVisibility(false)
                    videoInfoController.postDelayed({
                        videoInfoController.setVisibility(true)
                    }, 10)
                    bgImmersiveVideoBottom.visibility = View.GONE
                    controllerPanel.setBackgroundResource(R.drawable.bg_gallery_bottom_description)
                }else{
                    pageNameTv.maxLines = Int.MAX_VALUE
                    videoInfoController.setVisibility(false)
                    reportClickEvent("29761")
                    showRecordingView(false)
                    bgImmersiveVideoBottom.visibility = View.VISIBLE
                    controllerPanel.setBackgroundResource(R.drawable.bg_gallery_bottom_description_extend)
                }
            }

            // The description's action link opens the post's jump link unless clicks are disabled.
            override fun onClickAction() {
                if (!disableClick) {
                    HybridHelper.openHybridActivity(context, postData.pageJumpLink)
                    reportClickEvent("29763", bizSubId = "5")
                }
            }
        })
        //需要判断是否是有效的跟拍视频
        val dubProduct = postData.dubProductExtInfo
        // The recording row only shows for a recording type that also carries dubProductExtInfo.
        // Each sub-view is then chosen by dubProductType and a non-empty URL.
        if(isRecordingType(postData) && dubProduct != null) {
            showRecordingView(true)
            // The "together" entry needs type 1 and a material list URL. An exposure event is
            // reported when it is shown.
            if (dubProduct.dubProductType == 1 && !TextUtils.isEmpty(dubProduct.daXiMaterialProductListUrl)) {
                ReportManager.reportEvent(operName = "", pageId = "", moduleId = "",
                        objId = getDubMaterialId(postData).toString(), objType = "", contentId = postData.postId)
                recordingTogetherView.setVisibility(true)
            } else {
                recordingTogetherView.setVisibility(false)
            }

            // && binds tighter than ||, so "more" shows for type 3 from origin material with an
            // origin URL, or for type 2 with a material list URL.
            if (dubProduct.dubProductType == 3 && dubProduct.dubMaterialFrom == 1 && !TextUtils.isEmpty(dubProduct.originMaterialProductListUrl) ||
                    dubProduct.dubProductType == 2 && !TextUtils.isEmpty(dubProduct.daXiMaterialProductListUrl)) {
                recordingMoreView.setVisibility(true)
                ReportManager.reportEvent(operName = "", pageId = "", moduleId = "",
                        objId = getDubMaterialId(postData).toString(), objType = "", contentId = postData.postId)
            } else {
                recordingMoreView.setVisibility(false)
            }

            // The click handlers check the URLs again, so a tap with an empty URL only reports and
            // opens nothing.
            recordingTogetherView.setOnClickListener {
                ReportManager.reportEvent(operName = "", pageId = "", moduleId = "",
                        objId = getDubMaterialId(postData).toString(), objType = "", contentId = postData.postId)
                if (!TextUtils.isEmpty(dubProduct.daXiMaterialProductListUrl)) {
                    HybridHelper.openHybridActivity(context, dubProduct.daXiMaterialProductListUrl.toSafeString())
                }
            }

            // Opens the origin list for type 3 and the material list for type 2. Other types only
            // report.
            recordingMoreView.setOnClickListener {
                ReportManager.reportEvent(operName = "", pageId = "", moduleId = "",
                        objId = getDubMaterialId(postData).toString(), objType = "", contentId = postData.postId)
                if (dubProduct.dubProductType == 3 && !TextUtils.isEmpty(dubProduct.originMaterialProductListUrl)) {
                    HybridHelper.openHybridActivity(context, dubProduct.originMaterialProductListUrl.toSafeString())
                } else if (dubProduct.dubProductType == 2 && !TextUtils.isEmpty(dubProduct.daXiMaterialProductListUrl)) {
                    HybridHelper.openHybridActivity(context, dubProduct.daXiMaterialProductListUrl.toSafeString())
                }

            }
            recordingAuthorInfoView.setOnClickListener {
                if (!TextUtils.isEmpty(dubProduct.daXiMaterialProductListUrl)) {
                    HybridHelper.openHybridActivity(context, dubProduct.daXiMaterialProductListUrl.toSafeString())
                }

            }
        } else {
            // Posts that are not recordings always hide the row. Without this, a reused view would
            // keep the previous post's row.
            showRecordingView(false)
        }

    }

    /**
     * Elvis binds tighter than the comparison, so this reads (type ?: 0) > 0. A null post or
     * missing ext info gives false.
     */
    private fun isRecordingType(data : PostData?) :Boolean {
        return data?.dubProductExtInfo?.dubProductType ?: 0 > 0
    }

    /**
     * The recording row follows the top bar, but only for recording posts whose description is
     * collapsed.
     */
    override fun displayTopBar(display: Boolean, fullscreen: Boolean, withAnim: Boolean) {
        super.displayTopBar(display, fullscreen, withAnim)
        showRecordingView(display && isRecordingType(mPostData) && describeInfoTv.isCollapsed())
    }

    /**
     * Only toggles controller. The fullscreen and isComplete arguments are ignored.
     */
    override fun displayBottomBar(display: Boolean, fullscreen: Boolean, withAnim: Boolean, isComplete: Boolean) {
        controller?.let {
            // Returning early when the visibility already matches keeps the show or hide animation
            // from replaying.
            if (it.isVisible() == display) {
                return
            }
            it.setVisibility(display, false)
            if (withAnim) {
                it.startAnimation(ControllerAnimationHelper.getAnimation(display))
            }
        }

    }

    /**
     * Every show request is overridden while disableClick is set.
     */
    private fun showRecordingView(isShow: Boolean) {
        recordingView.setVisibility(isShow && !disableClick)
    }

    /**
     * Dispatches by view identity. Follow, like and comment first call LoginManager.checkLogin and
     * act only if isLogin then reports true.
     */
    override fun onClick(v: View?) {
        // followState 0 means not followed here: the tap follows at once with state 1. Otherwise a
        // confirmation dialog runs the state-2 change and the listener call.
        if(v == followIv || v == followLand) {
            context.toActivity()?.let { activity ->
                LoginManager.checkLogin(activity)
                if (LoginManager.isLogin()) {
                    mPostData?.let { data ->
                        if (data.postAuthor.followState == 0) {
                            FollowHelper.changeFollowState(activity, 1, data, followIv, data.postId,
                                    data.reportObjType, 3)
                            controllerChangeListener?.onFollowClick(mPostData, true)
                            reportClickEvent("20010", "1", "15")
                        } else {
                            DialogUtil.showCancelFollowDialog(activity) {
                                FollowHelper.changeFollowState(activity, 2, data, followIv, data.postId,
                                        data.reportObjType, 3)
                                controllerChangeListener?.onFollowClick(mPostData, false)
                            }
                        }
                    }
                }
            }
        } else if (v == likeContainerView || v == likeContainerViewLand ) {
            // Drops taps within 500 ms of the last accepted one. For example, with an accepted tap
            // at 1000, a tap at 1300 is ignored and the stored time stays 1000, so a tap at 1501
            // is accepted.
            val nowTime = System.currentTimeMillis()
            if (nowTime - likeLastClickTime > 500) {
                likeLastClickTime = nowTime
                context.toActivity()?.let { activity ->
                    LoginManager.checkLogin(activity)
                    if (LoginManager.isLogin()) {
                        mPostData?.let {
                            // type 1 is sent when likeType is 0 and type 2 otherwise. The
                            // animation view follows whichever layout, portrait or landscape, was
                            // tapped.
                            var type = 1
                            if (it.likeType == 0) {
                                controllerChangeListener?.onLikeClick(it, true)
                                reportClickEvent("20023", bizSubId = "13")
                                type = 1
                            } else {
                                controllerChangeListener?.onLikeClick(it, false)
                                reportClickEvent("20024", bizSubId = "14")
                                type = 2
                            }
                            PostOperationHelper.doLike(type, it, if (v == likeContainerView) likeAnim else likeAnimLand, likeImg, likeNumTv, likeTvLand)
                        }
                    }
                }
            }
        } else if (v == switchToPortraitView) {

            // Argument 1 is the value this class passes to request portrait.
            resetControllerListener?.onSwitchOrientationTo(1)

        } else if (v == moreImg) {
            onMoreClick()
        }
        else if (v == remarkTvLand) {
            // Requests portrait and opens comments one second later, but only if the application's
            // configuration is portrait by then.
            resetControllerListener?.onSwitchOrientationTo(1)
            postDelay(1000L) {
                mPostData?.let { data ->
                    val application = BaseApplicationLike.gApplicationLike.application
                    if (application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        controllerChangeListener?.onRemarkBtnClick(data, data.postId)
                    }
                }
            }
        }
        else if (v == commentContainer) {
            // Comment input only opens for an ImmersiveVideoActivity host. The video is paused
            // before the login check, and the panel opens with request code 102.
            val activity = context.toActivity()
            if (activity != null && activity is ImmersiveVideoActivity ) {
                activity.setDoPauseVideo(true)
                if (!LoginManager.isLogin()) {
                    LoginManager.checkLogin(activity)
                } else {
                    val title = activity.resources.getString(R.string.emo_panel_comment_default_title)
                    val hint = activity.resources.getString (R.string.gallery_bottom_bar_edt_txt_hint)
                    EmoticonPanelActivity.openActivity(
                            activity,
                            102,
                            title,
                            null,
                            hint,
                            extInfo = EmoticonPanelActivity.ExtraInfo(1, "265", mPostData?.targetId ?: "", mPostData?.galleryId ?: "")
                    )
                }
            }
            // The report call sits outside the host check, so it runs on every comment tap.
            ReportManager.reportEvent(operName = "", pageId = "", moduleId = "", objId = "", extInfo = "")
        }
    }

    /**
     * A new sheet is built on each tap so its items match the current post and login. On dismiss
     * it hides the system navigation again.
     */
    private fun onMoreClick() {
        shareActionSheet = buildShareActionSheet()
        shareActionSheet?.setDismissListener(DialogInterface.OnDismissListener {
            context.toActivity()?.hideSysNavigation(isFullScreen = false)
        })
        shareActionSheet?.show()
        reportClickEvent("29756", bizSubId = "9")
    }
    /**
     * Handles share sheet taps and always returns true. It first builds the title, content, link
     * and cover, then runs the listener notifications, then the item's own action.
     */
    override fun onItemClick(item: ActionSheetItem, view: View?): Boolean {
        val activity = context.toActivity()
        val data = mPostData
        // Without a host activity or a bound post, nothing runs.
        if (activity == null || data == null) {
            return true
        }

        val isRecordingType = isRecordingType(data)
        val itemId = item.itemId

        val shareTitle: String?
        val shareContent: String?

        if (!isRecordingType) {
            // Ordinary posts use the page title, or a generated title when it is empty, with the
            // description as content.
            shareTitle = if (TextUtils.isEmpty(data.displayPageTitle)) createShareTitle(data) else data.displayPageTitle
            shareContent = data.displayDesc
        } else {
            // Recording posts prefer the page title and fall back to the description, and the
            // content takes the other one. For example, an empty page title with description "abc"
            // gives the title "abc" and, because the page title is empty, a generated content
            // text.
            val temp1: String?
            val temp2: String?

            if (!TextUtils.isEmpty(data.displayPageTitle)) {
                temp1 = data.displayPageTitle
                temp2 = data.displayDesc
            } else {
                temp1 = data.displayDesc
                temp2 = data.displayPageTitle
            }
            shareTitle = temp1
            shareContent = if (TextUtils.isEmpty(temp2)) createShareTitle(data) else temp2
        }
        // The link comes from the hybrid URL config and is empty when no config or URL is found.
        // The cover is the first video's cover, or null.
        val cgi = HybridHelper.getUrlConfig("gallery", "gallery_share_link_video")
        val shareUrl = cgi?.url?.replace("", data.postId) ?: ""
        val coverUrl = data.videoList.firstOrNull()?.coverUrl

        // Items 0 to 3 and 103 notify the listener before the second when runs their real action.
        when (itemId) {

            0, 1, 2, 3 -> {
                controllerChangeListener?.onShare(mPostData)
            }

            103 -> {
                controllerChangeListener?.onIgnore(mPostData)
            }
        }

        // Items 0 to 3 share to QQ, QZone, WeChat and Timeline. Each reports its channel number
        // before sharing and a click only when the result is SUCCESS.
        when (itemId) {
            0 -> {
                shareBtnClickAlgorithmReport(1)
                val params = ShareContent(shareTitle, shareContent, coverUrl, shareUrl)
                VideoShareHelper.share(activity, ShareType.SHARE_TYPE_QQ, params, listener = {
                    if (ShareResult.SUCCESS == it) reportClickEvent("20087", "1", "19")
                })
            }
            1 -> {
                shareBtnClickAlgorithmReport(2)
                val params = ShareContent(shareTitle, shareContent, coverUrl, shareUrl)
                VideoShareHelper.share(activity, ShareType.SHARE_TYPE_QZONE, params, listener = {
                    if (ShareResult.SUCCESS == it) reportClickEvent("20087", "2", "19")
                })
            }
            2 -> {
                shareBtnClickAlgorithmReport(3)
                val params = ShareContent(shareTitle, shareContent, coverUrl, shareUrl)
                VideoShareHelper.share(activity, ShareType.SHARE_TYPE_WECHAT, params, listener = {
                    if (ShareResult.SUCCESS == it) reportClickEvent("20087", "3", "19")
                })
            }
            3 -> {
                shareBtnClickAlgorithmReport(4)
                val params = ShareContent(shareTitle, shareContent, coverUrl, shareUrl)
                VideoShareHelper.share(activity, ShareType.SHARE_TYPE_TIMELINE, params, listener = {
                    if (ShareResult.SUCCESS == it) reportClickEvent("20087", "4", "19")
                })
            }
            // Copies a shortened link and falls back to the full link when the converter returns
            // an empty result. The toast is shown inside the callback.
            4 -> {
                ShortUrlConverter().convert(shareUrl) {
                    // The toast shows even when the clipboard service is null.
                    val finalShareUrl = if (TextUtils.isEmpty(it)) shareUrl else it
                    val mClipper = SystemServiceHelper.getSystemService("clipboard") as ClipboardManager?
                    mClipper?.text = finalShareUrl
                    ToastUtil.show(context, R.string.copy_success_tip)
                }
            }
            100 -> {
                reportClickEvent("29759", bizSubId = "27")
            }
            // Deletes the post. The page finishes only when the callback's feedId is this post;
            // failures are ignored.
            102 -> {
                PostDeleteHelper.startDeleteRequest(data.postId, object : PostDeleteHelper.DeleteCallback {
                    override fun onDeleteSuccess(feedId: String) {
                        if (feedId == data.postId) {
                            activity.finish()
                        }
                    }

                    override fun onDeleteFailed(feedId: String, e: Throwable?) {
                    }

                })
            }

            // Sends dislike feedback, passing the first recommendation's algId in the resource
            // list when there is one.
            103 -> {
                val recommendInfo = data.recommendInfoList.firstOrNull()
                val resourceList = arrayListOf<String>()
                if (recommendInfo != null) {
                    resourceList.add(recommendInfo.algId)
                }
                val fromTab = GalleryReportHelper.getFromTab(activity) ?: ""
                val sid = GalleryReportHelper.getSessionInfo(activity, data.postId)
                FeedbackHelper.sendDislike(1, data.postId, data.postAuthor.uin.toString(), fromTab, 3, sid, resourceList) {
                }
                reportClickEvent("29758")
            }
            // Item 108 hands the danmaku switch to the listener.
            108 -> {
                controllerChangeListener?.onRollDanmakuSwitchChange()
            }
            // Item 109 starts a download. The Long id is 0 when postId does not parse, and missing
            // names or avatars become empty strings.
            109 -> {
                mPostData?.let {
                    val postId: Long = it.postId.toLongOrNull() ?: 0L
                    val authorName: String = it.postAuthor.nick ?: ""
                    val authorAvatar: String = it.postAuthor.iconUrl ?: ""
                    VideoDownloadManager.startDownload(postId, authorName, authorAvatar)
                }
            }
        }
        return true
    }

    /**
     * Reports the share tap with the channel number from onItemClick; it is skipped when no
     * activity is found.
     */
    private fun shareBtnClickAlgorithmReport(type: Long) {
        context.toActivity()?.let {
            GalleryReportHelper.reportShare(it, 192, mPostData, shareChannel = type)
        }
    }

    /**
     * Picks a share title by dubProductType: 3 gives the solo title with the author nick; 2 gives
     * the "more" title with the material author nick, or solo with the author nick when that is
     * empty; 1 gives the together title with whichever nick exists; anything else, or no ext info,
     * gives the default title.
     */
    private fun createShareTitle(postData: PostData): String {
        val info = postData.dubProductExtInfo
        return if (info != null) {
            if (info.dubProductType == 3) {
                resources.getString(R.string.recording_share_title_solo, postData.postAuthor.nick ?: "")
            } else if (info.dubProductType == 2) {
                val daXiAuthorNickname = info.daXiAuthorNick
                if (daXiAuthorNickname.isNullOrEmpty()) {
                    resources.getString(R.string.recording_share_title_solo, postData.postAuthor.nick ?: "")
                } else {
                    resources.getString(R.string.recording_share_title_more, daXiAuthorNickname)
                }
            } else if (info.dubProductType == 1) {
                val daXiAuthorNickname = info.daXiAuthorNick
                if (daXiAuthorNickname.isNullOrEmpty()) {
                    resources.getString(R.string.recording_share_title_together, postData.postAuthor.nick ?: "")
                } else {
                    resources.getString(R.string.recording_share_title_together, daXiAuthorNickname)
                }
            } else {
                resources.getString(R.string.recording_share_title_default, postData.postAuthor.nick ?: "")
            }

        } else {
            resources.getString(R.string.recording_share_title_default, postData.postAuthor.nick ?: "")
        }
    }

    /**
     * Type 3 reports dubMaterialId and every other type reports daXiMaterialId. Posts without ext
     * info give 0.
     */
    private fun getDubMaterialId(data: PostData): Long {
        val info = data.dubProductExtInfo ?: return 0L
        return when (info.dubProductType) {
            3 -> info.dubMaterialId
            else -> info.daXiMaterialId
        }
    }

    /**
     * Looks the views up again by id on each change. Only portrait counts as portrait, so a null
     * config shows the landscape author row.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val authorInfoLandView = findViewById<LinearLayout>(R.id.author_info_container_land)
        authorInfoLandView?.setVisibility(newConfig?.orientation != Configuration.ORIENTATION_PORTRAIT)

        // Black close icon in portrait, white back icon otherwise.
        val closeBg = findViewById<ImageView>(R.id.btn_fullscreen_back)
        closeBg?.let {
            it.setImageResource(if (newConfig?.orientation == Configuration.ORIENTATION_PORTRAIT)
            R.drawable.close_bg_black else R.drawable.icon_title_bar_back_white)
        }

        //更新关注按钮的展示逻辑, 关注按钮换成横屏的按钮
        val followBtnVisibility = mPostData?.postAuthor?.uin != LoginManager.getUin() &&
                mPostData?.postAuthor?.followState == 0 &&
                newConfig?.orientation != Configuration.ORIENTATION_PORTRAIT
        // The landscape follow button shows only for another user's unfollowed author outside
        // portrait.
        followLand.setVisibility(followBtnVisibility)
        // Unlike the checks above, a null config hides the recording row here.
        showRecordingView(newConfig != null && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && isRecordingType(mPostData))
    }


    /**
     * Reports false when no sheet has been built yet.
     */
    fun isShareDialogShowing(): Boolean {

        return shareActionSheet?.isShowing() ?: false
    }


    override fun setResetControllerListener(listener: ResetControllerListener) {
        resetControllerListener = listener
    }

    /**
     * Blocks hiding while the description is not collapsed.
     */
    override fun interceptHideController(): Boolean {
        return !isDescribeInfoTvCollaspe()
    }

    /**
     * Blocks showing while an ImmersiveVideoActivity host has its comment panel open. Any other
     * host gives false.
     */
    override fun interceptShowController(): Boolean {
        return (context as? ImmersiveVideoActivity)?.let { !it.isCommentPanelCollapsed() } ?: false
    }

    /**
     * Sends operation 2 when operType is 1 and 1 otherwise. Nothing happens unless login succeeds.
     */
    private fun doCollectClick(data: PostData) {
        context.toActivity()?.let {
            LoginManager.checkLogin(it)
            if (LoginManager.isLogin()) {
                PostOperationHelper.doCollect(data, if (data.operType == 1) 2 else 1)
                reportClickEvent(if (data.operType == 1) "" else "")
            }

        }
    }

    /**
     * The collected icon and colour only show when logged in and operType is 1. A count of 0 is
     * left blank.
     */
    private fun setCollectUi(data: PostData, collectImg: ImageView?, collectNumTv: TextView?) {

        val operType = if (LoginManager.isLogin() && data.operType == 1) 1 else 0
        collectImg?.setImageResource(if (operType != 0) R.drawable.collect_after_immersive
        else R.drawable.collect_before_immersive)
        collectNumTv?.text = if (data.collectNum == 0L) "" else ConvertUtil.formatCount(data.collectNum)
        collectNumTv?.textColorResource = if (operType != 0) R.color.immersive_like_after_color else R.color.white

    }

    /**
     * Draws the follow state on either the landscape Button or the portrait ImageView; other view
     * types are ignored. With isChangeFollowVisible false the visibility is left as it is.
     */
    private fun setFollowUI(view: View?, data: PostData?, isChangeFollowVisible: Boolean = true) {
        val t = data ?: return
        when (view) {
            is Button -> {
                if (isChangeFollowVisible) {
                    // A true value here makes the button visible. For example, another user's
                    // author with followState 0 in landscape gives !(false || false || false) =
                    // true, so it shows.
                    val followHidden = !(t.postAuthor.uin == LoginManager.getUin() ||
                            t.postAuthor.followState != 0 ||
                            context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    view.setVisibility(followHidden)
                }
                view.text = context.getString(t.getFollowStateTextString(t.postAuthor.followState))
                view.isSelected = t.postAuthor.followState != 0

                // The follow exposure is reported on every call for other users' posts, including
                // redraws from sync events.
                if (t.postAuthor.uin != LoginManager.getUin()) {
                    reportExposureEvent("30004", if (t.postAuthor.followState == 0) "1" else "2")
                }
            }
            is ImageView -> {
                // Same rule as the button, without the orientation check.
                if (isChangeFollowVisible) {
                    val followHidden = !(t.postAuthor.uin == LoginManager.getUin() ||
                            t.postAuthor.followState != 0)
                    view.setVisibility(followHidden)
                }
                view.setImageResource(if (t.postAuthor.followState == 0) R.drawable.immersive_author_unfollow else R.drawable.immersive_author_followed)

                if (t.postAuthor.uin != LoginManager.getUin()) {
                    reportExposureEvent("30004", if (t.postAuthor.followState == 0) "1" else "2")
                }
            }
            else -> {}
        }

    }

    /**
     * The listener receives author, remark, like, follow, share, ignore, danmaku and description
     * changes.
     */
    fun setOnControllerChangeListener(callback: OnControllerViewStateChangeListener?) {
        this.controllerChangeListener = callback
    }

    /**
     * Report helpers that only run for an ImmersiveVideoActivity host and add its topic name and
     * post position.
     */
    private fun reportClickEvent(operObjId: String, sesId: String = "", bizSubId: String = "") {
        (context as? ImmersiveVideoActivity)?.let {
            GalleryReportHelper.reportClick(operObjId, sesId, bizSubId, it.topicName, mPostData, it.postPosition)
        }
    }

    private fun reportExposureEvent(operObjId: String, sesId: String = "", bizSubId: String = "") {
        (context as? ImmersiveVideoActivity)?.let {
            GalleryReportHelper.reportExposure(operObjId, sesId, bizSubId, it.topicName, mPostData, it.postPosition)
        }
    }

    /**
     * PostOperationHelper draws the portrait like icon and count. The landscape icon, colour and
     * count are set here, all from likeType 1 meaning liked.
     */
    private fun setLikeUI(likeImg: ImageView?, likeImgLand: ImageView?, likeTvLand: TextView?, postData: PostData?, likeNumTv: TextView?) {

        postData?.let {
            val likeNumStr = ConvertUtil.formatCount(it.likeNum)
            PostOperationHelper.updateLikeView(likeImg, likeNumTv, it.likeNum, it.likeType == 1)
            likeImgLand?.setImageResource(if (it.likeType == 1) R.drawable.like_after_immersive_land
            else R.drawable.like_before_small)
            likeTvLand?.textColorResource = if (it.likeType == 1) R.color.immersive_like_after_color else R.color.white
            likeTvLand?.text = likeNumStr

        }
    }

    /**
     * The portrait count is blank at zero. The landscape count is always set, even at zero.
     */
    private fun setRemarkUI(remarkNumTv: TextView?, remarkTv: TextView?, postData: PostData) {
        remarkNumTv?.text = if (postData.commentNum > 0L) ConvertUtil.formatCount(postData.commentNum) else ""
        remarkTv?.text = ConvertUtil.formatCount(postData.commentNum)
    }

    /**
     * The controller always inflates the immersive layout, whatever style is passed.
     */
    override fun getLayoutId(videoStyle: BoodoVideoStyle) = R.layout.immersive_video_item_controller

    /**
     * Builds two rows: share targets from the factory, then options. Download is added only for
     * typeId 3 posts whose first video has type 1, then the danmaku switch, then delete for the
     * user's own post or ignore and report for others.
     */
    private fun buildShareActionSheet(): ShareActionSheetBuilder? {
        val item = ActionSheetItemFactory.createShareItems(31)
        val optionItems = arrayListOf<ActionSheetItem>()
        if (mPostData?.typeId == 3) {
            mPostData?.videoList?.let { videos ->
                val video = videos.firstOrNull()
                if (video?.type == 1.toShort()) {
                    optionItems.add(ActionSheetItemFactory.createDownloadVideoItem())
                }
            }
        }
        optionItems.add(DanmakuActionSheet.ItemCreator.createSwitchItem())
        val isSelfPost = mPostData?.postAuthor?.uin == LoginManager.getUin()
        if (isSelfPost) {
            val delete = ActionSheetItemFactory.createDeleteItem()
            optionItems.add(delete)
        } else {
            val ignore = ActionSheetItemFactory.createIgnoreItem()
            optionItems.add(ignore)
            val report = ActionSheetItemFactory.createReportItem()
            optionItems.add(report)
        }
        val items = arrayOf(
            item,
            optionItems
        )
        // When no host activity is found, the builder is left without an activity, items or
        // listener.
        return ShareDialogHelper.build {
            val hostActivity = this@ImmersiveVideoControllerView.context.toActivity()
            if (hostActivity != null) {
                activity = hostActivity
                actTitle = BaseApplicationLike.gApplicationLike.application.resources.getString(R.string.share_to_friend)
                actSheetItems = items
                itemClickListener = this@ImmersiveVideoControllerView
            }
        }
    }

    /**
     * Subscribes each time the view attaches. The detach step clears these subscriptions, which
     * stops duplicate handlers across reattachment.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initReceiveMainProcEvent()
        initDownloadEvent()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes the current subscriptions but, unlike dispose, keeps the container
        // usable, so the next attach can add new ones.
        compositeDisposable.clear()
    }

    /**
     * Download progress events drive the dialog on the main thread: 3 opens a new dialog, 2
     * updates progress, 0 marks success, 1 marks failure. Other actions are ignored.
     */
    private fun initDownloadEvent() {
        compositeDisposable.add(RxBus.toFlowable(VideoDownloadEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when(it.action) {
                        3 -> {
                            downloadVideoDialog = DownloadVideoDialog(context)
                            downloadVideoDialog?.show()
                        }
                        2 -> {
                            downloadVideoDialog?.updateProcess(it.value)
                        }
                        0 -> {
                            downloadVideoDialog?.downloadSuccess()
                        }
                        1 -> {
                            downloadVideoDialog?.downloadFail()
                        }
                    }
                })
    }

    /**
     * Applies follow, like and collect changes that come in as StateSyncEvent to the bound post
     * and redraws only the matching views. Events with an empty op are filtered out, and op is
     * matched by substring.
     */
    private fun initReceiveMainProcEvent() {
       val disposable = RxBus.toFlowable(StateSyncEvent::class.java)
                .filter { !TextUtils.isEmpty(it.op) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val op = it.op
                    val extra = it.extra
                    LogUtil.i(logTag, "receive StateSyncEvent from main proc, $op $extra")

                    if (op.contains("follow")) {
                        try {
                            if (extra != null) {
                                val type = extra.optInt("type")
                                val author = extra.optLong("author")
                                val source = extra.optInt("source")
                                // Only applies when the event's author equals the bound post's
                                // author. Source 3 updates the follow state but leaves the button
                                // visibility unchanged.
                                if (mPostData != null && author == mPostData?.postAuthor?.uin) {
                                    mPostData?.postAuthor?.followState = type
                                    setFollowUI(followIv, mPostData, source != 3)
                                    setFollowUI(followLand, mPostData, source != 3)
                                }
                            }
                        } catch (e : Exception) {
                            LogUtil.e(logTag, "parse follow event json error ${e.message}")
                        }
                    } else if (op.contains("prise")) {
                        // Only applies to the bound post. A likeNum of 0 or less keeps the old
                        // count, and likeType is inverted from the event type: type 0 becomes 1
                        // (liked), anything else becomes 0.
                        try {
                            if (extra != null) {
                                val feedId = extra.optString("feedId")
                                val likeNum = extra.optLong("likeNum")
                                val type = extra.optInt("type")
                                if (feedId == mPostData?.postId) {
                                    if (likeNum > 0) {
                                        mPostData?.likeNum = likeNum
                                    }
                                    mPostData?.likeType = if (type == 0) 1 else 0
                                    this.setLikeUI(likeImg, likeImgLand, likeTvLand, mPostData, likeNumTv)
                                }
                            }
                        } catch (e : Exception) {
                            LogUtil.e(logTag, "parse like event json error ${e.message}")
                        }
                    } else if (op.contains("collect")) {
                        // Replaces operType and collectNum for the bound post, then redraws the
                        // collect icon and count.
                        try {
                            if (extra != null) {
                                val feedId = extra.optString("feedId")
                                val collectNum = extra.optLong("collectNum")
                                val type = extra.optInt("type")
                                mPostData?.let {
                                    if (feedId == it.postId) {
                                        it.operType = type
                                        it.collectNum = collectNum
                                        this.setCollectUi(it, collectIcon, collectCount)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            LogUtil.e(logTag, "parse collect event json error ${e.message}")
                        }
                    }
                },{
                    // Errors in the stream are logged. Under RxJava rules the subscription ends
                    // after an error, so later events are not received until the view attaches
                    // again.
                    LogUtil.e(logTag, "receive main proc event error, ${it.message}")
                })

        compositeDisposable.add(disposable)
    }


    /**
     * The widths are computed once, when the class loads, from the screen width at that time. For
     * example, a 1080 px screen at density 3 gives 1080 - 228 = 852 with the jump tag and 1080 -
     * 108 = 972 without.
     */
    companion object {
        val TAG = "ImmersiveVideoControllerView"
        val TITLE_MAX_WIDTH_HAS_JUMP_TAG = ViewUtil.getScreenWidth() - ViewUtil.dp2px(76f)
        val TITLE_MAX_WIDTH_NO_JUMP_TAG = ViewUtil.getScreenWidth() - ViewUtil.dp2px(36f)
    }

    /**
     * Runs only on devices with a notch. Both sides of the top bar and land bottom bar get the
     * larger of notch height and status bar height when island is true, or 0 otherwise. For
     * example, a notch of 80 and a status bar of 96 give 96.
     */
    override fun adjustNotchPadding(island: Boolean) {
        if (NotchUtil.hasNotch(context)) {
            val notchWidth = Math.max(NotchUtil.getNotchHeight(context), StatusBarUtil.getStatusBarHeight(context))
            landBottomBar?.leftPadding = if (island) notchWidth else 0
            landBottomBar?.rightPadding = if (island) notchWidth else 0
            topBar?.leftPadding = if (island) notchWidth else 0
            topBar?.rightPadding = if (island) notchWidth else 0
        }
    }
}
