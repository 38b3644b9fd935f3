/*
 * Binds a native ad from an ad SDK into a full-screen pager page, showing either an image or a
 * video with a mute toggle, title, description, action button and close button. bindAdViewHolder
 * is the entry point: it fills the holder, registers the SDK click views, wires the video, the
 * negative-feedback popup and the ad event listener, and remembers the holder in curAdViewHolder.
 * VideoStatusHandler then restyles that holder's action button about once a second from playback
 * progress, and ImmersiveAdViewWrapper starts or stops the video as the page becomes visible or
 * hidden. onDestroy must be called to stop the tick loop and close any open popup.
 */
package com.tencent.nijigen.ad

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError
import com.tencent.nijigen.R
import com.tencent.dorlevel.ad.ImmersiveAdData
import com.tencent.dorlevel.ad.ImmersiveAdEvent
import com.tencent.nijigen.ReportHelper
import com.tencent.dorlevel.av.controller.ControllerState
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.nijigen.utils.ConvertUtil
import com.tencent.nijigen.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.nijigen.utils.ViewUtil
import com.tencent.nijigen.utils.view.dismissSafely
import com.tencent.nijigen.utils.view.getResources2
import com.tencent.nijigen.utils.view.toActivity
import com.tencent.dorlevel.widget.audiofloatball.AudioFloatBallManager
import com.tencent.nijigen.widget.viewpager.VisibilityCompoment
import com.tencent.dorlevel.widget.viewpager.ViewHolderRecyclingPagerAdapter
import com.tencent.nijigen.wangka.TrafficTypeManager
import java.lang.ref.WeakReference
import org.jetbrains.anko.imageResource

/**
 * Acts as the single click listener for every view it wires, dispatching on view id. Per-view
 * state travels in view tags: holder_tag holds the ImmersiveAdViewHolder, and data_tag holds the
 * ImmersiveAdData on most views but a Boolean on the video view.
 */
class ImmersiveAdViewHelper : View.OnClickListener {
    companion object {
        /**
         * Pixel sizes are computed once, when the companion is first used, so a later screen size
         * change is not reflected.
         */
        private val adIconSize = ConvertUtil.dp2px(22f)
        private val adMediaWidth = ConvertUtil.screenWidth()
        private val adMediaHeight = ConvertUtil.screenHeight()
        /**
         * Both offsets are negative, so the popup is drawn up and to the left of the anchor
         * instead of below it.
         */
        private val negativeFeedbackYOffset = -ViewUtil.instance.dip2px(260.0f)
        private val negativeFeedbackXOffset = -ViewUtil.instance.dip2px(12.0f)

        /**
         * Shared report entry point; exOper and location default to empty, and isPhotoImmersive
         * selects the values passed for the report id and the channel.
         */
        fun immersiveAdReport(isPhotoImmersive: Boolean, operObjType: String, operObjId: String, exOper: String = "", location: String = "") {
            ReportHelper.report(ReportManager2,
                    if (isPhotoImmersive) "" else "",
                    locationPosition = location,
                    operObjType = operObjType,
                    operObjId = operObjId,
                    operObjType2 = exOper,
                    channelId = if (isPhotoImmersive) "" else "")
        }
    }

    /**
     * Holds only the most recently shown popup, so that a feedback item click or onDestroy can
     * dismiss it.
     */
    private var negativeFeedbackPopup: PopupWindow? = null
    /**
     * Updated on every bind; the progress handler restyles only this holder, so after a rebind
     * earlier pages are no longer updated.
     */
    private var curAdViewHolder: ImmersiveAdViewHolder? = null

    /**
     * Created with a weak reference back to this helper, so pending tick messages do not keep the
     * helper alive.
     */
    var mVideoStatusHandler: VideoStatusHandler? = VideoStatusHandler(this)

    override fun onClick(view: View?) {
        when (view?.id) {
            // Opens the feedback popup only when both tags are present, but reports the click
            // either way, falling back to false for the photo flag when the data tag is missing.
            R.id.immersive_ad_show_negative_feedback -> {
                val holder = view?.getTag(R.id.holder_tag) as? ImmersiveAdViewHolder
                val adData = view?.getTag(R.id.data_tag) as? ImmersiveAdData
                if (holder != null && adData != null) {
                    showNegativeFeedbackPopup(view, holder, adData)
                }
                immersiveAdReport(adData?.photoImmersive ?: false, "", "")
            }
            // Each of the four popup items maps to a fixed index from 0 to 3, which is passed on
            // as the feedback type.
            R.id.ad_nfb_dislike -> clickNegativeFeedBackItem(view, 0)
            R.id.ad_nfb_bad_content -> clickNegativeFeedBackItem(view, 1)
            R.id.ad_nfb_fake -> clickNegativeFeedBackItem(view, 2)
            R.id.ad_nfb_high_frequency -> clickNegativeFeedBackItem(view, 3)
            // Toggles the top bar and bottom controller. The current visibility is read from
            // data_tag, set to true in bindAdVideo, and treated as true if absent. One tap hides
            // the controls, and the next tap shows them again.
            R.id.immersive_ad_video -> {
                val holder = view?.getTag(R.id.holder_tag) as? ImmersiveAdViewHolder
                val isControlVisible = view?.getTag(R.id.data_tag) as? Boolean ?: true
                setControlsVisible(holder, !isControlVisible)
                hideVideoTips(holder)
                view?.setTag(R.id.data_tag, !isControlVisible)
            }
            R.id.immersive_ad_close -> {
                // Closing the ad page is routed through the hosting activity's back handling
                // rather than finishing it directly.
                val activity = view?.context!!.toActivity()
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Copies the holder and ad data onto each popup item, because clickNegativeFeedBackItem reads
     * the ad back from the clicked item's tag.
     */
    private fun showNegativeFeedbackPopup(view: View?, holder: ImmersiveAdViewHolder, adData: ImmersiveAdData) {
        // Inflated with a null parent, so layout attributes on the root of the layout are not
        // applied. The popup sizes itself with WRAP_CONTENT instead.
        val contentView = LayoutInflater.from(view!!.context).inflate(R.layout.immersive_ad_negative_feedback, null);
        contentView.findViewById<TextView>(R.id.ad_nfb_dislike).apply {
            setTag(R.id.holder_tag, holder)
            setTag(R.id.data_tag, adData)
            setOnClickListener(this@ImmersiveAdViewHelper)
        }
        contentView.findViewById<TextView>(R.id.ad_nfb_high_frequency).apply {
            setTag(R.id.holder_tag, holder)
            setTag(R.id.data_tag, adData)
            setOnClickListener(this@ImmersiveAdViewHelper)
        }
        contentView.findViewById<TextView>(R.id.ad_nfb_bad_content).apply {
            setTag(R.id.holder_tag, holder)
            setTag(R.id.data_tag, adData)
            setOnClickListener(this@ImmersiveAdViewHelper)
        }
        contentView.findViewById<TextView>(R.id.ad_nfb_fake).apply {
            setTag(R.id.holder_tag, holder)
            setTag(R.id.data_tag, adData)
            setOnClickListener(this@ImmersiveAdViewHelper)
        }


        // A new PopupWindow replaces the field on every open. Focusable plus outside-touchable
        // means a tap outside dismisses it, and a background drawable is set because PopupWindow
        // relies on one for outside-touch dismissal on older platform versions.
        negativeFeedbackPopup = PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isFocusable = true
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable())
        }

        negativeFeedbackPopup?.showAsDropDown(
                view,
                negativeFeedbackXOffset,
                negativeFeedbackYOffset,
                Gravity.TOP or Gravity.END)

    }

    /**
     * Sends the feedback to the ad SDK object, closes the popup, and posts an ImmersiveAdEvent
     * with code 1 on RxBus so other code can react. It then reports the type index as a string. A
     * missing tag still dismisses the popup, posts the event with null data and reports with the
     * photo flag false.
     */
    private fun clickNegativeFeedBackItem(view: View?, negativeFeedBackType: Int) {
        val adData = view?.getTag(R.id.data_tag) as? ImmersiveAdData
        adData?.gdtData?.negativeFeedback()
        negativeFeedbackPopup?.dismissSafely()
        RxBus.instance.post(ImmersiveAdEvent(1, adData))
        immersiveAdReport(adData?.photoImmersive ?: false, "", "", negativeFeedBackType.toString())
        LogUtil.instance.debug("ImmersiveAdViewHelper", "click ad negative feedback type is $negativeFeedBackType !")

    }

    /**
     * Must run before the progress handler ticks, because it sets curAdViewHolder, which the
     * handler styles. It also writes isPhotoImmersive into the ad data, so later reports from the
     * feedback flow read the same flag.
     */
    fun bindAdViewHolder(adData: ImmersiveAdData, holder: ImmersiveAdViewHolder, isPhotoImmersive: Boolean, listener: NativeADMediaListener?) {
        curAdViewHolder = holder
        holder.itemView.setTag(R.id.data_tag, adData)

        adData.photoImmersive = isPhotoImmersive

        // A null or empty icon URL hides the icon, so the title does not keep an empty slot for
        // it.
        if (adData.gdtData.iconUrl.isNullOrEmpty()) {
            holder.adIcon.visibility = View.GONE
        } else {
            holder.adIcon.visibility = View.VISIBLE
            ImageLoader.loadImage(holder.adIcon, Uri.parse(adData.gdtData.iconUrl), adIconSize, adIconSize)
        }

        holder.adTitle.text = adData.gdtData.title
        holder.adDesc.text = adData.gdtData.desc

        // Pattern type 2 is treated as video, matching the log at the end of this method. A video
        // ad starts with the action button hidden, then the progress handler reveals it. An image
        // ad shows the LIGHT style immediately and loads the image at full screen size.
        if (adData.gdtData.adPatternType == 2) {
            holder.adVideo.visibility = View.VISIBLE
            holder.adVideoContainer.visibility = View.VISIBLE
            holder.adImg.visibility = View.GONE
            holder.adBtnMute.visibility = View.VISIBLE

            setAdActionBtnStyle(holder, ProgressState.HIDE)

        } else {
            holder.adVideo.visibility = View.GONE
            holder.adVideoContainer.visibility = View.GONE
            holder.adImg.visibility = View.VISIBLE
            holder.adBtnMute.visibility = View.GONE
            ImageLoader.loadImage(holder.adImg, Uri.parse(adData.gdtData.imgUrl), adMediaWidth, adMediaHeight)

            setAdActionBtnStyle(holder, ProgressState.LIGHT)
        }

        // The button text depends on whether the SDK flags the ad as an app ad.
        holder.adBtn.text = getResources2().getText(if (adData.gdtData.isAppAd) R.string.immersive_ad_download else R.string.immersive_ad_goto_detail)

        // 绑定ad
        val clickViews = arrayListOf<View>(holder.adIcon, holder.adBtn, holder.adImg, holder.adBtnContainer, holder.adTitle, holder.adDesc)
        // Registers the listed views with the SDK as click targets on the ad container. The video
        // view, close button and feedback trigger are left out of this list and handled by this
        // helper instead.
        adData.gdtData.bindAdToView(holder.itemView.context, holder.adRootView, null, clickViews)

        bindAdVideo(adData, holder, isPhotoImmersive, listener)
        bindNegativeFeedback(holder, adData)
        bindAdListener(adData, isPhotoImmersive)
        immersiveAdReport(isPhotoImmersive, "", "")
        holder.adCloseBtn.setOnClickListener(this)
        LogUtil.instance.debug("ImmersiveAdViewHelper", "bindAdViewHolder isVideoAd is ${adData.gdtData.adPatternType == 2}.")
    }

    /**
     * The video view is also wired here, so its tap-to-toggle-controls branch in onClick works
     * even though its tags are set in bindAdVideo.
     */
    private fun bindNegativeFeedback(holder: ImmersiveAdViewHolder, adData: ImmersiveAdData) {
        holder.adShowNegativeFeedback.setOnClickListener(this)
        holder.adShowNegativeFeedback.setTag(R.id.holder_tag, holder)
        holder.adShowNegativeFeedback.setTag(R.id.data_tag, adData)
        holder.adVideo.setOnClickListener(this)
    }

    /**
     * Does nothing for non-video ads. For video, the autoplay policy gets 1 when the user
     * previously chose to play on cellular or the traffic manager reports the special plan, and 0
     * otherwise. Wi-Fi is not part of this check, unlike ImmersiveAdViewWrapper.
     */
    private fun bindAdVideo(adData: ImmersiveAdData, holder: ImmersiveAdViewHolder, isPhotoImmersive: Boolean, listener: NativeADMediaListener?) {
        if (adData.gdtData.adPatternType == 2) {
            val isWangka = if (ControllerState.lastState || TrafficTypeManager.isWangka()) {
                1
            } else {
                0
            }

            val videoOption = VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setEnableUserControl(true)
                    .setAutoPlayPolicy(isWangka)
                    .build()
            adData.gdtData.bindMediaView(holder.adVideo, videoOption, listener)
            // The mute button's tag holds the current mute state. Photo-immersive pages start
            // muted with the mute icon, and other pages start unmuted with the cancel-mute icon.
            holder.adBtnMute.apply {
                tag = isPhotoImmersive
                this.imageResource = if (isPhotoImmersive) R.drawable.icon_mute else R.drawable.icon_cancel_mute
                adData.gdtData.setVideoMute(isPhotoImmersive)
            }

            holder.adBtnMute.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Flips the state stored in the tag, defaulting to muted if the tag is
                    // missing. For example, if the tag is true, the ad is unmuted, the tag becomes
                    // false and the cancel-mute icon is shown, after other audio playback is
                    // stopped first.
                    val isMute = view?.tag as? Boolean ?: true
                    adData.gdtData.setVideoMute(!isMute)
                    view?.tag = !isMute
                    val iv = view as? ImageView
                    if (iv != null) {
                        iv.imageResource = if (!isMute) R.drawable.icon_mute else {
                            // 取消静音进行音视频互斥
                            AudioFloatBallManager.cancelAvAndDismissAudio()
                            R.drawable.icon_cancel_mute
                        }
                    }
                }
            })
            holder.adVideo.setTag(R.id.holder_tag, holder)
            // Seeds the controls-visible flag read by the video branch of onClick.
            holder.adVideo.setTag(R.id.data_tag, true)
            updateVideoTips(isPhotoImmersive, holder)
        }
    }

    /**
     * Only photo-immersive pages show the tip. When a network is available but it is not Wi-Fi,
     * the common tip (not the video tip) shows the no-Wi-Fi text. On Wi-Fi or with no network the
     * tip is hidden.
     */
    private fun updateVideoTips(isPhotoImmersive: Boolean, holder: ImmersiveAdViewHolder) {
        if (isPhotoImmersive) {
            if (NetworkUtil.isNetworkAvailable() && !NetworkUtil.isWifiConnection()) {
                showCommonTips(holder, ResourceUtil.instance.getString4(R.string.video_no_wifi_tips))
            } else {
                hideCommonTips(holder)
            }
        }
    }

    fun showVideoTips(holder: ImmersiveAdViewHolder, tips: String) {
        holder.adVideoTips.text = tips
        holder.adVideoTips.visibility = View.VISIBLE
    }

    /**
     * Null-tolerant because onClick passes a holder taken from a tag that may be missing.
     */
    fun hideVideoTips(holder: ImmersiveAdViewHolder?) {
        holder?.adVideoTips?.visibility = View.GONE
    }

    fun showCommonTips(holder: ImmersiveAdViewHolder, tips: String) {
        holder.adCommonTips.text = tips
        holder.adCommonTips.visibility = View.VISIBLE
    }

    fun hideCommonTips(holder: ImmersiveAdViewHolder?) {
        holder?.adCommonTips?.visibility = View.GONE
    }

    /**
     * Replaces any previous SDK event listener for this ad. Exposure and click report with the
     * photo flag captured at bind time, while errors and status changes are only logged.
     */
    private fun bindAdListener(adData: ImmersiveAdData, isPhotoImmersive: Boolean) {
        adData.gdtData.setNativeAdEventListener(object : NativeADEventListener {
            override fun onADExposed() {
                immersiveAdReport(isPhotoImmersive, "", "")
                LogUtil.instance.debug("ImmersiveAdViewHelper", "onADExposed: ${adData.gdtData.title}")
            }

            override fun onADClicked() {
                immersiveAdReport(isPhotoImmersive, "", "")
                LogUtil.instance.debug("ImmersiveAdViewHelper", "onADClicked: ${adData.gdtData.title}")
            }

            override fun onADError(error: AdError) {
                LogUtil.instance.debug("ImmersiveAdViewHelper", "onADError error code:${error.errorCode}, msg=${error.errorMsg}")
            }

            override fun onADStatusChanged() {
                LogUtil.instance.info("ImmersiveAdViewHelper", "onADStatusChanged: state=${adData.gdtData.appStatus}, progress=${adData.gdtData.progress}")
            }
        })
    }

    private fun setControlsVisible(holder: ImmersiveAdViewHolder?, isShow: Boolean) {
        holder?.apply {
            adTopBar.visibility = if (isShow) View.VISIBLE else View.GONE
            adBottomController.visibility = if (isShow) View.VISIBLE else View.GONE
        }

    }

    /**
     * HIDE and NORMAL share the default style and differ only in button visibility. LIGHT and
     * WITH_BACKGROUND_CARD both show a filled button and differ in the bottom background and in
     * text colours.
     */
    private fun setAdActionBtnStyle(holder: ImmersiveAdViewHolder, stage: ProgressState) {
        when (stage) {
            ProgressState.HIDE -> setDefaultStyle(holder, false)//隐藏跳转按钮
            ProgressState.NORMAL -> setDefaultStyle(holder, true)
            ProgressState.LIGHT -> {
                holder.adBottomController.setBackgroundResource(R.drawable.bg_gallery_bottom_description)
                holder.adTitle.setTextColor(getResources2().getColor(R.color.white))
                holder.adDesc.setTextColor(getResources2().getColor(R.color.base_gray_F3F3F3))
                holder.adBtn.setTextColor(getResources2().getColor(R.color.white))
                holder.adBtnContainer.setBackgroundResource(R.drawable.bg_immersive_ad_btn)
                holder.adBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.adBtn.visibility = View.VISIBLE
            }
            ProgressState.WITH_BACKGROUND_CARD -> {
                holder.adBottomController.setBackgroundResource(R.drawable.bg_immersive_ad_card)
                holder.adTitle.setTextColor(getResources2().getColor(R.color.base_gray_333333))
                holder.adDesc.setTextColor(getResources2().getColor(R.color.base_gray_333333))
                holder.adBtn.setTextColor(getResources2().getColor(R.color.white))
                holder.adBtnContainer.setBackgroundResource(R.drawable.bg_immersive_ad_btn)
                holder.adBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.adBtn.visibility = View.VISIBLE
            }
        }
    }

    private fun setDefaultStyle(holder: ImmersiveAdViewHolder, isNormal: Boolean) {
        holder.adBottomController.setBackgroundResource(R.drawable.bg_gallery_bottom_description)
        holder.adTitle.setTextColor(getResources2().getColor(R.color.white))
        holder.adDesc.setTextColor(getResources2().getColor(R.color.base_gray_F3F3F3))
        holder.adBtn.setTextColor(getResources2().getColor(R.color.white))

        holder.adBtnContainer.setBackgroundResource(R.drawable.transparent_bg)
        holder.adBtn.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.icon_arrow_right_black, 0)
        holder.adBtn.compoundDrawablePadding = ViewUtil.instance.dip2px(8.0f)
        // INVISIBLE rather than GONE, so the button keeps its space and the layout does not shift
        // when the handler reveals it.
        holder.adBtn.visibility = if (isNormal) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Removing what-0 messages ends the handler's self-rescheduling loop. Without it, ticks would
     * continue every second while the handler is alive.
     */
    fun onDestroy() {
        mVideoStatusHandler?.removeMessages(0)
        negativeFeedbackPopup?.dismiss()
    }

    class VideoStatusHandler(adViewHelper: ImmersiveAdViewHelper) : Handler() {
        private val adViewHelperRef = WeakReference(adViewHelper)

        /**
         * Does nothing once the helper has been collected. Each what-0 message restyles
         * curAdViewHolder from the playback position, then posts the next tick after 1000 ms with
         * the same ad data.
         */
        override fun handleMessage(msg: Message?) {
            adViewHelperRef.get()?.apply {
                when (msg?.what) {
                    0 -> {
                        val adData = msg?.obj as? ImmersiveAdData
                        val totalDuration = adData?.gdtData?.videoDuration ?: 0
                        val curDuration = adData?.gdtData?.videoCurrentPosition ?: 0
                        // Seconds left, rounded down. For example, total 15000 ms and current
                        // 12500 ms gives floor(2.5) = 2. The value is only logged.
                        val remainDuration = Math.floor((totalDuration - curDuration).toDouble() / 1000).toLong()

                        curAdViewHolder?.apply {
                            // Branches are checked in order. With total 15000 ms: current 500 is
                            // HIDE, current 2000 is NORMAL, current 12500 (above 12000) is
                            // WITH_BACKGROUND_CARD, and current 8000 is LIGHT. For a 4000 ms video
                            // at 1500 ms, NORMAL wins because it is tested before the end-card
                            // range.
                            when {
                                curDuration < 1000 -> {//隐藏
                                    setAdActionBtnStyle(this, ProgressState.HIDE)
                                }
                                1000 <= curDuration && 3000 > curDuration -> { //亮底小按钮
                                    setAdActionBtnStyle(this, ProgressState.NORMAL)
                                }
                                curDuration > totalDuration - 3000 -> { //背景卡片大按钮
                                    setAdActionBtnStyle(this, ProgressState.WITH_BACKGROUND_CARD)
                                }
                                else -> {//半透明—白色按钮
                                    setAdActionBtnStyle(this, ProgressState.LIGHT)
                                }
                            }
                        }
                        LogUtil.instance.debug("ImmersiveAdViewHelper", "adData is ${adData?.insertPostId}" +
                                ", video totalDuration is $totalDuration, curDuration is $curDuration, remainDuration is $remainDuration.")
                        val nextMessage = this.mVideoStatusHandler?.obtainMessage(0, adData)
                        this.mVideoStatusHandler?.sendMessageDelayed(nextMessage, 1000)
                    }
                }
            }
        }
    }

    /**
     * Action button styles, chosen once at bind for image ads and per tick by playback position
     * for video ads.
     */
    enum class ProgressState {
        HIDE,
        NORMAL,
        LIGHT,
        WITH_BACKGROUND_CARD; //有背景卡片
    }

    /**
     * Wraps the inflated page so the pager can notify it of visibility through
     * VisibilityCompoment. It reads its ad from its own data_tag.
     */
    class ImmersiveAdViewWrapper(context: Context, val itemView: View) : FrameLayout(context), VisibilityCompoment {
        init {
            addView(itemView)
        }

        private var shown = false

        override fun setUserVisibleHint(show: Boolean) {
            shown = show
            val adData = getTag(R.id.data_tag) as? ImmersiveAdData

            // Playing is allowed when the user previously chose to play on cellular, when the
            // special traffic plan is active, or when on Wi-Fi.
            val isWangka = if (ControllerState.lastState || TrafficTypeManager.isWangka() || NetworkUtil.isWifiConnection()) {
                1
            } else {
                0
            }
            LogUtil.instance.debug("ImmersiveAdViewHelper", "setUserVisibleHint() ad show is $shown,userHasClickPlayWithFlow is ${ControllerState.lastState} , isWangka is ${TrafficTypeManager.isWangka()},isWifiConnect is ${NetworkUtil.isWifiConnection()}.")

            // Starts the video only when the page is shown and playback is allowed. Any other
            // combination stops it, so a hidden page never keeps playing.
            if (shown && isWangka != 0) {
                adData?.gdtData?.startVideo()
            } else {
                adData?.gdtData?.stopVideo()
            }
        }

        override fun onViewDestroy() {

        }

        override fun getCurrentVisibilityState(): Boolean {
            LogUtil.instance.debug("ImmersiveAdViewHelper", "getCurrentVisibilityState() ad show is $shown.")

            return shown
        }
    }

    /**
     * All child views are looked up once at construction. Every id must exist in the page layout,
     * because the fields are non-null.
     */
    class ImmersiveAdViewHolder(viewWrapper: ImmersiveAdViewWrapper) : ViewHolderRecyclingPagerAdapter.ViewHolder(viewWrapper) {
        val adRootView: NativeAdContainer = viewWrapper.itemView.findViewById(R.id.immersive_ad_container)
        val adTopBar: RelativeLayout = viewWrapper.itemView.findViewById(R.id.immersive_ad_top_bar)
        val adBottomController: RelativeLayout = viewWrapper.itemView.findViewById(R.id.immersive_ad_bottom_controller)
        val adCloseBtn: ImageView = viewWrapper.itemView.findViewById(R.id.immersive_ad_close)
        val adIcon: SimpleDraweeView = viewWrapper.itemView.findViewById(R.id.immersive_ad_icon)
        val adTitle: TextView = viewWrapper.itemView.findViewById(R.id.immersive_ad_title)
        val adImg: SimpleDraweeView = viewWrapper.itemView.findViewById(R.id.immersive_ad_img)
        val adDesc: TextView = viewWrapper.itemView.findViewById(R.id.immersive_ad_desc)
        val adBtn: TextView = viewWrapper.itemView.findViewById(R.id.immersive_ad_btn)
        val adBtnContainer: LinearLayout = viewWrapper.itemView.findViewById(R.id.immersive_ad_btn_container)
        val adVideo: MediaView = viewWrapper.itemView.findViewById(R.id.immersive_ad_video)
        val adVideoContainer: RelativeLayout = viewWrapper.itemView.findViewById(R.id.immersive_ad_video_container)
        val adVideoTips: TextView = viewWrapper.itemView.findViewById(R.id.immersive_ad_video_tips)
        val adCommonTips: TextView = viewWrapper.itemView.findViewById(R.id.immersive_ad_common_tips)
        val adBtnMute: ImageView = viewWrapper.itemView.findViewById(R.id.immersive_ad_btn_mute)
        val adShowNegativeFeedback: TextView = viewWrapper.itemView.findViewById(R.id.immersive_ad_show_negative_feedback)

    }
}
