/*
 * Binds one comic or animation entry of the recommendation feed into a recycled row.
 * boundDataToItem first queues exposure report data, then fills the recommendation header, the
 * media area, the title, the separator and a bottom bar, in that order. The media area is routed
 * by comicType: 100 goes to bindAnim, which builds a video player or a still image, and any other
 * value goes to bindComic, which lays out a row of images. Both media binders recycle the
 * container's old children first, because the holder arrives carrying views from an earlier item.
 * The placeholder and failure drawables are builder fields, so bindAnim's still image reuses
 * whatever bindComic last chose.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.data.VideoReportData
import com.tencent.dorlevel.report.duration.AVPlayCountReportListener
import com.tencent.dorlevel.av.listener.AVUserActionReporter
import com.tencent.dorlevel.av.listener.PlayerReporter
import com.tencent.dorlevel.av.listener.SyncStateListener
import com.tencent.dorlevel.av.listener.report.VideoWangkaReportListener
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.preload.WebBundlePreloadHelper
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.NativeTabCommonUtil
import com.tencent.dorlevel.navigation.recommend.RecommendFragment
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.report.data.ReportParamFactory
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.view.helper.FontHelper
import com.tencent.dorlevel.view.helper.MediaViewHelper
import com.tencent.dorlevel.view.helper.getBoodoVideoView
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.AutoBreakLayout
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable
import com.tencent.dorlevel.wns.protocols.search.toJson4DetailPage

class ComicFeedItemBuilder : BaseItemBuilder<ComicFeedItemData>() {

    /**
     * Log tag; image URL logs append "url" to it.
     */
    val TAG = "ComicFeedItemBuilder"

    /**
     * Inflated without attaching to parent, since the RecyclerView adds item views itself.
     */
    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.base_comic_feed_item, parent, false)
    }

    /**
     * Runs on every bind of a holder. Views keep the state of the previous item bound to the same
     * holder, so visibility is set explicitly in each step below.
     */
    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: ComicFeedItemData, listener: OnViewClickListener?, scrollListener: RecyclerView.OnScrollListener?, position: Int, tabName: String, third_id: String, style: ItemStyle?) {
        // Page-wide report values, used only when the item's page_id is "138". For other pages the
        // item's own fourth id and an empty ext1 are sent instead.
        val reoprt_dt_fourthid = ReportParamFactory.getReportReaderFeedsFourthId(context)
        val report_dt_ext1 = ReportParamFactory.getReportReaderFeedsExt1(context)
        val bizData = BizReportData().apply {
            this.page_id = data.page_Id
            this.oper_obj_type = "3"
            this.oper_obj_id = "30003"
            this.obj_type = data.reportObjType
            this.ret_id = data.contentId
            this.fourth_id = if (this.page_id != "138") data.reportFourthId else reoprt_dt_fourthid
            this.to_uin = data.reportToUin
            this.ex_oper = data.sourceId
            this.ext1 = if (this.page_id != "138") "" else report_dt_ext1
            // Item state is sent as its decimal string, e.g. 2 becomes "2".
            this.ext3 = data.itemState.toString()
            this.res_location = data.reportPosition
        }
        // Queued for exposure reporting before any view is touched, so it is queued even if a
        // later bind step throws.
        ExposureReportUtils.addReportData(bizData)
        //绑定头部数据
        bindHeader(context, holder, data, listener)

        val resources = context.resources
        // Media width is the screen width minus normal_padding on each side, e.g. 1080 - 2 * 24 =
        // 1032 px. It sizes both the image row and the 16:9 video frame.
        val imgWidth = resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.normal_padding) * 2

        // comicType 100 marks animation. Every other value, unknown ones included, is bound as
        // comic images. The same test sets the bottom bar's animation flag below.
        when (data.comicType) {
            100 -> {
                bindAnim(context, holder, data, listener, imgWidth)
            }
            else -> {
                bindComic(context, holder, data, listener, imgWidth)
            }
        }
        //绑定标题
        val titleView = holder.findView(R.id.titleView) as TextView
        // isBlank also hides titles made only of whitespace.
        if (!data.title.isBlank()) {
            titleView.text = data.title
            titleView.visibility = View.VISIBLE
        } else {
            titleView.visibility = View.GONE
        }
        //绑定分割线
        holder.findView(R.id.item_separation).visibility = if (data.showSeparator) View.VISIBLE else View.INVISIBLE

        //绑定底部
        if (style == ItemStyle.MODERN) {
            bindNewBottom(context, holder, data, listener, data.comicType == 100)
        } else {
            bindOldBottom(context, holder, data, listener, data.comicType == 100)
        }
    }

    /**
     * Shared across binds by bindComic and bindAnim's still-image branch. Both stay null until
     * bindComic first handles a list of one to three images.
     */
    private var placeholder: Drawable? = null
    private var failureImg: Drawable? = null

    /**
     * Fills the media container with one rounded, center-cropped image view per entry in imgList.
     * The width of each image depends on how many images there are.
     */
    private fun bindComic(context: Context, holder: LaputaViewHolder, data: ComicFeedItemData, listener: OnViewClickListener?, containerWidth: Int) {
        //绑定漫画图片
        val mediaContainer = holder.findView(R.id.media_container) as AutoBreakLayout

        // Each old child is passed to MediaViewHelper.recycle before removeAllViews, so views from
        // the previous item are not only detached.
        val count = mediaContainer.childCount
        for (i in 0 until count) {
            MediaViewHelper.recycle(mediaContainer.getChildAt(i))
        }
        mediaContainer.removeAllViews()

        // With no images the container collapses with GONE, but onViewShown below is still called.
        if (data.imgList.isEmpty()) {
            mediaContainer.visibility = View.GONE
        } else {
            mediaContainer.visibility = View.VISIBLE
            var widthOfPerImg = 0
            // One image takes the full width. Two or three split it after subtracting two colSpace
            // gaps, e.g. width 1032 and colSpace 12 give (1032 - 24) / 2 = 504 or (1032 - 24) / 3
            // = 336. A longer list matches no branch, leaving the width at 0 and the drawables
            // from the previous bind.
            when (data.imgList.size) {
                1 -> {
                    widthOfPerImg = containerWidth
                    placeholder = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l)
                    failureImg = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_l)
                }
                2 -> {
                    widthOfPerImg = (containerWidth - mediaContainer.colSpace * 2) / 2
                    placeholder = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_m)
                    failureImg = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_m)
                }
                3 -> {
                    widthOfPerImg = (containerWidth - mediaContainer.colSpace * 2) / 3
                    placeholder = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_s)
                    failureImg = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_s)
                }
            }
            data.imgList.forEachIndexed { _, image ->
                val draweeView = MediaViewHelper.getSimpleDraweeView(context)
                // Height follows each image's own ratio, truncated, e.g. 336 * 1.5 = 504. The same
                // size is passed to FrescoUtil.load as the load target.
                draweeView.layoutParams = ViewGroup.LayoutParams(widthOfPerImg, (widthOfPerImg * image.ratio).toInt())
                LogUtil.d(TAG + "url", "url: ${image.url}")
                FrescoUtil.load(draweeView, UrlUtil.toUri(image.url), widthOfPerImg, (widthOfPerImg * image.ratio).toInt())

                val hierarchy = draweeView.hierarchy
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)//设置居中的裁剪类型
                hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(ConvertUtil.dp2px(4f, context).toFloat()))//四个角的弧度
                hierarchy.setPlaceholderImage(placeholder)
                hierarchy.setFailureImage(failureImg)

                // Besides the image and item, the click listener receives this builder, the
                // container and the computed width.
                draweeView.setOnClickListener(ComicImageClickListener(image, this, mediaContainer, context, widthOfPerImg, data, listener, holder))

                mediaContainer.addView(draweeView)
            }
        }

        // Reports the item as shown with media type 1; bindAnim passes 2.
        listener?.onViewShown(data.id, holder.adapterPosition, 1, data)
        // Comic rows share their layout with animation rows, so the play button and duration label
        // are hidden here while keeping their space.
        holder.findView(R.id.video_play_btn).visibility = View.INVISIBLE
        holder.findView(R.id.audio_video_duration).visibility = View.INVISIBLE
    }

    /**
     * Builds the animation media: a video player when isShortVideo is 1, otherwise a 16:9 still
     * image that opens jumpUrl on click.
     */
    private fun bindAnim(context: Context, holder: LaputaViewHolder, data: ComicFeedItemData, listener: OnViewClickListener?, containerWidth: Int) {
        val mediaContainer = holder.findView(R.id.media_container) as AutoBreakLayout
        val count = mediaContainer.childCount
        for (i in 0 until count) {
            MediaViewHelper.recycle(mediaContainer.getChildAt(i))
        }
        mediaContainer.removeAllViews()

        //绑定动漫图片/视频
        val durationText = holder.findView(R.id.audio_video_duration) as TextView
        // Shown at bind time; after that the state listeners hide it when playback starts and show
        // it again when playback stops.
        durationText.visibility = View.VISIBLE
        durationText.text = ConvertUtil.duration2StringBySec(data.duration)
        if (data.isShortVideo == 1) {
            // isOrigin 0 plays a vid with player type 2, and 1 plays a cloud URL with player type
            // 1. Any other value, or a missing source, adds no child, leaving the container empty
            // with its previous visibility.
            when (data.isOrigin) {
                0 -> {
                    //腾讯视频vid
                    if (data.vid.isNullOrEmpty()) {
                        LogUtil.d(TAG, "vid is null")
                    } else {
                        LogUtil.d(TAG, "vid:${data.vid} , coverImg:${data.coverImg}")
                        mediaContainer.visibility = View.VISIBLE
                        val videoView = MediaViewHelper.getBoodoVideoView(context)
                        videoView.setThumbnail(data.snapshotImg)
                        videoView.setPlayerType(2)
                        videoView.setPostId(data.id)
                        videoView.setSource(data.vid ?: "")
                        // 16:9 frame at full width, e.g. 1032 * 9 / 16 = 580 after integer
                        // division.
                        videoView.layoutParams = ViewGroup.LayoutParams(containerWidth, containerWidth * 9 / 16)
                        videoView.setCornerColor("#FFFFFFFF")
                        videoView.setCornerRadius(ConvertUtil.dp2px(4f, context).toString())
                        // Play clicks reach the feed listener through this user-action listener.
                        // The reporter added below is a second, separate listener on the same
                        // view.
                        videoView.addOnUserActionListener(BindAnimVidUserActionListener(videoView, data, containerWidth, context, listener, holder, durationText))
                        //适配容器
                        (holder as? BaseVisibleAdapter.LaputaVisibleVIewHolder)?.container?.bindChild(videoView)

                        // Several state listeners are registered on this one view: state sync, the
                        // duration toggle, play count and player reporting.
                        videoView.addOnVideoStateChangeListener(SyncStateListener().apply {
                            setId(data.id)
                            setSource(data.vid ?: "")
                            setType(3)
                        })

                        videoView.addOnUserActionListener(AVUserActionReporter().apply {
                            setReportData(data)
                            setType(2)
                            setPosition(holder.getLayoutPosition())//for click report
                        })

                        //视频状态监听
                        videoView.addOnVideoStateChangeListener(BindAnimVidStateListener(videoView, data, containerWidth, context, listener, holder, durationText))

                        // In both branches the data-flow report is tagged with data source "101"
                        // and video type 1.
                        videoView.addOnWangkaActionListener(VideoWangkaReportListener(VideoReportData().apply {
                            this.setDataFrom("101")
                            this.setPostId(data.id)
                            this.setVid(data.vid ?: "")
                            this.setCid(data.contentId ?: "")
                            this.setVideoType(1)
                            this.setItemState(data.itemState)
                        }))

                        //总播放数上报
                        videoView.addOnVideoStateChangeListener(AVPlayCountReportListener().apply {
                            setData(data)
                        })

                        //添加上报监听
                        videoView.addOnVideoStateChangeListener(PlayerReporter().apply { setId(data.id) })

                        mediaContainer.addView(videoView)
                    }
                }//end-vid
                1 -> {
                    //腾讯云url
                    if (data.cloudUrl.isNullOrEmpty()) {
                        LogUtil.d(TAG, "the cloud url is null")
                    } else {
                        mediaContainer.visibility = View.VISIBLE

                        // Set up like the vid branch, except for player type 1, the cloud URL as
                        // the source, and the cloud state listener, which does not skip pre-roll
                        // ads.
                        val videoView = MediaViewHelper.getBoodoVideoView(context)
                        videoView.setThumbnail(data.snapshotImg)
                        videoView.setSource(data.cloudUrl ?: "")
                        videoView.setPlayerType(1)
                        videoView.layoutParams = ViewGroup.LayoutParams(containerWidth, containerWidth * 9 / 16)
                        videoView.setCornerColor("#FFFFFFFF")
                        videoView.setCornerRadius(ConvertUtil.dp2px(4f, context).toString())
                        videoView.addOnUserActionListener(BindAnimCloudUserActionListener(videoView, data, containerWidth, context, listener, holder, durationText))

                        videoView.setPostId(data.id)
                        //适配容器
                        (holder as? BaseVisibleAdapter.LaputaVisibleVIewHolder)?.container?.bindChild(videoView)

                        videoView.addOnVideoStateChangeListener(SyncStateListener().apply {
                            setId(data.id ?: "")
                            setSource(data.cloudUrl ?: "")
                            setType(3)
                        })

                        videoView.addOnUserActionListener(AVUserActionReporter().apply {
                            setReportData(data)
                            setType(2)
                            setPosition(holder.getLayoutPosition())//for click report
                        })
                        //视频状态监听
                        videoView.addOnVideoStateChangeListener(BindAnimCloudStateListener(data, containerWidth, context, listener, holder, durationText))

                        videoView.addOnWangkaActionListener(VideoWangkaReportListener(VideoReportData().apply {
                            this.setDataFrom("101")
                            this.setPostId(data.id)
                            // The cloud branch fills the report's vid slot with the cloud URL.
                            this.setVid(data.cloudUrl ?: "")
                            this.setCid(data.contentId ?: "")
                            this.setVideoType(1)
                            this.setItemState(data.itemState)
                        }))

                        //总播放数上报
                        videoView.addOnVideoStateChangeListener(AVPlayCountReportListener().apply {
                            setData(data)
                        })

                        //添加上报监听
                        videoView.addOnVideoStateChangeListener(PlayerReporter().apply { setId(data.id) })

                        mediaContainer.addView(videoView)
                    }
                }
            }//end-when(cloud\vid)
        } else {
            // Not a short video: a 16:9 still of snapshotImg with a play button, which navigates
            // on click.
            mediaContainer.visibility = View.VISIBLE
            //动图
            val draweeView = MediaViewHelper.getSimpleDraweeView(context)
            draweeView.layoutParams = ViewGroup.LayoutParams(containerWidth, containerWidth * 9 / 16)
            val dHeight = containerWidth * 9 / 16
            LogUtil.d(TAG + "url", "url: ${data.snapshotImg}")
            FrescoUtil.load(draweeView, UrlUtil.toUri(data.snapshotImg), containerWidth, dHeight)

            val hierarchy = draweeView.hierarchy
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)//设置居中的裁剪类型
            hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(ConvertUtil.dp2px(4f, context).toFloat()))//四个角的弧度
            // These are the drawables from the last bindComic call on this builder, or null if it
            // has not yet handled one to three images.
            hierarchy.setPlaceholderImage(placeholder)
            hierarchy.setFailureImage(failureImg)

            draweeView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // A null jumpUrl opens nothing, but the click is still reported below.
                    val jumpUrl = data.jumpUrl
                    jumpUrl?.let {
                        // Inside a BaseActivity the page opens through the web bundle, with the
                        // item serialized for the detail page. Any other context falls back to a
                        // hybrid activity given only the URL.
                        val activity = context as? BaseActivity
                        if (activity != null) {
                            WebBundlePreloadHelper.openWebViewWithWebBundle(activity, jumpUrl, data.toJson4DetailPage(), data.page_Id)
                        } else {
                            HybridHelper.openHybridActivity(context, it)
                        }
                    }
                    //上报
                    val algorithmType = if (data.comicType == 100) 2 else 1
                    // The position is read at click time from layoutPosition, not from the
                    // position passed to the bind.
                    RecommendUtil.algorithmReport(true, 117, data.id, data.page_Id, holder.layoutPosition, 0, RecommendFragment.isNewUser(), algorithmType, data.algorithmInfo, dispatchId = data.dispatchId)
                }//end-onClick
            })

            mediaContainer.addView(draweeView)
            // Only this still-image branch makes the play button visible. The video branches leave
            // it as the holder's last bind set it.
            holder.findView(R.id.video_play_btn).visibility = View.VISIBLE
        }

        // Called even when no media was added, e.g. when the vid is empty.
        listener?.onViewShown(data.id, holder.adapterPosition, 2, data)
    }

    //bind推荐理由
    private fun bindHeader(context: Context, holder: LaputaViewHolder, data: ComicFeedItemData, listener: OnViewClickListener?) {
        // With no reason the header stub is hidden and getStubHolder is not called.
        if (data.recommendReason.isNullOrEmpty()) {
            holder.findView(R.id.titleHeadFLayout_stub).visibility = View.GONE
        } else {
            val headHolder = holder.getStubHolder(R.id.titleHeadFLayout_stub)
            val recommendRLayout = headHolder.findView(R.id.userRecommendRLayout) as RelativeLayout
            val nRecommendRLayout = headHolder.findView(R.id.normalRecommendRLayout) as RelativeLayout
            // recommendType 1 shows the user layout with avatar, nickname and reason. Types 2 to 5
            // show the plain layout with a type icon. Any other value changes neither layout's
            // visibility.
            when (data.recommendType) {
                1 -> {//系统推荐理由
                    recommendRLayout.visibility = View.VISIBLE
                    nRecommendRLayout.visibility = View.INVISIBLE

                    val headLayout = headHolder.findView(R.id.cover)//圆角头像view
                    // The avatar loads with a 32 dp square target size.
                    headLayout.findViewById<SimpleDraweeView>(R.id.head).also {
                        //SimpleDraweeView extends c_2
                        FrescoUtil.load(it, UrlUtil.toUri(data.commentHead), ConvertUtil.dp2px(32f, context), ConvertUtil.dp2px(32f, context))
                    }
                    // The cover is drawn on a software layer with a drawable that has a 1 dp white
                    // border.
                    headLayout.findViewById<View>(R.id.head_cover).also {
                        //关闭硬件加速
                        it.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        val background = HeadCoverDrawable()
                        background.setBorderWidth(ConvertUtil.dp2px(1f, context))
                        background.setColor(Color.argb(255, 255, 255, 255))
                        it.background = background
                        // The click covers the whole avatar area and reports the head holder's
                        // adapterPosition.
                        headLayout.setOnClickListener(HeaderClickListener(listener, data, headHolder))
                    }
                    headHolder.findView(R.id.name).also { (it as TextView).text = data.commentNick }
                    headHolder.findView(R.id.recommendReason).also { (it as TextView).text = data.recommendReason }
                }
                2 -> {//"new"推荐理由
                    recommendRLayout.visibility = View.INVISIBLE
                    nRecommendRLayout.visibility = View.VISIBLE
                    headHolder.findView(R.id.typeIcon).also { (it as ImageView).setImageResource(R.drawable.icon_new) }
                    headHolder.findView(R.id.normalTypeRecommendReason).also { (it as TextView).text = data.recommendReason }
                }
                3 -> {//"赞"推荐理由
                    recommendRLayout.visibility = View.INVISIBLE
                    nRecommendRLayout.visibility = View.VISIBLE
                    headHolder.findView(R.id.typeIcon).also { (it as ImageView).setImageResource(R.drawable.icon_prise) }
                    headHolder.findView(R.id.normalTypeRecommendReason).also { (it as TextView).text = data.recommendReason }
                }
                4 -> {//“红心”推荐理由
                    recommendRLayout.visibility = View.INVISIBLE
                    nRecommendRLayout.visibility = View.VISIBLE
                    headHolder.findView(R.id.typeIcon).also { (it as ImageView).setImageResource(R.drawable.icon_redheart) }
                    headHolder.findView(R.id.normalTypeRecommendReason).also { (it as TextView).text = data.recommendReason }
                }
                5 -> {//“一起看”推荐理由
                    recommendRLayout.visibility = View.INVISIBLE
                    nRecommendRLayout.visibility = View.VISIBLE
                    headHolder.findView(R.id.typeIcon).also { (it as ImageView).setImageResource(R.drawable.icon_look_together) }
                    headHolder.findView(R.id.normalTypeRecommendReason).also { (it as TextView).text = data.recommendReason }
                }
            }
        }
    }

    /**
     * Fills the new-style bottom bar: a type label, an optional description, a read count with
     * separators, a comic entry button for comics only, and a negative-feedback button for both
     * kinds.
     */
    private fun bindNewBottom(context: Context, holder: LaputaViewHolder, data: ComicFeedItemData, listener: OnViewClickListener?, isAnimation: Boolean) {
        //stub
        val stubHolder = holder.getStubHolder(R.id.new_style_bottom_container_stub)
        stubHolder.itemView.visibility = View.VISIBLE

        val typeLabel = stubHolder.findView(R.id.tagText) as TextView
        val labelText = stubHolder.findView(R.id.subtitleText) as TextView
        val hotText = stubHolder.findView(R.id.readCountText) as TextView
        val labelSeparator1 = stubHolder.findView(R.id.labelSeparator1) as View
        val labelSeparator2 = stubHolder.findView(R.id.labelSeparator2) as View

        // The animation and comic branches share one label layout. They differ only in text,
        // color, the read-count icon and the entry button.
        if (isAnimation) {
            //类型
            typeLabel.text = "动画"
            typeLabel.setTextColor(ContextCompat.getColor(context, R.color.animation_label_color))
            //动画标签
            if (data.desc.isNullOrBlank()) {
                labelText.visibility = View.GONE
                labelSeparator2.visibility = View.GONE
                (hotText.layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.END_OF, R.id.labelSeparator1)
            } else {
                labelText.visibility = View.VISIBLE
                labelSeparator2.visibility = View.VISIBLE
                (hotText.layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.END_OF, R.id.labelSeparator2)
                labelText.text = data.desc
            }
            //热度
            if (data.readCount > 0) {
                hotText.visibility = View.VISIBLE
                labelSeparator1.visibility = View.VISIBLE
                hotText.text = ConvertUtil.number2StringForPlayNumber(data.readCount)
                hotText.typeface = FontHelper.getDINAlternetTypeface()
                hotText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_feeds_video_readcount, 0, 0, 0)
            } else {
                hotText.visibility = View.GONE
                if (labelSeparator2.visibility == View.VISIBLE) {
                    labelSeparator2.visibility = View.INVISIBLE
                } else {
                    labelSeparator1.visibility = View.INVISIBLE
                }
            }
            stubHolder.findView(R.id.comic_content_btn).visibility = View.GONE//动画没有漫画入口
        } else {
            //类型
            typeLabel.text = "漫画"
            typeLabel.setTextColor(ContextCompat.getColor(context, R.color.comic_label_color))

            //漫画标签
            if (data.desc.isNullOrBlank()) {
                labelText.visibility = View.GONE
                labelSeparator2.visibility = View.GONE
                (hotText.layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.END_OF, R.id.labelSeparator1)
            } else {
                labelText.visibility = View.VISIBLE
                labelSeparator2.visibility = View.VISIBLE
                (hotText.layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.END_OF, R.id.labelSeparator2)
                labelText.text = data.desc
            }
            //热度
            if (data.readCount > 0) {
                hotText.visibility = View.VISIBLE
                labelSeparator1.visibility = View.VISIBLE
                hotText.text = ConvertUtil.number2StringForPlayNumber(data.readCount)
                hotText.typeface = FontHelper.getDINAlternetTypeface()
                hotText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_feeds_comic_readcount, 0, 0, 0)
            } else {
                hotText.visibility = View.GONE
                if (labelSeparator2.visibility == View.VISIBLE) {
                    labelSeparator2.visibility = View.INVISIBLE
                } else {
                    labelSeparator1.visibility = View.INVISIBLE
                }
            }

            // Only comics get the entry button, which is wired to the feed listener.
            stubHolder.findView(R.id.comic_content_btn).also {
                it.visibility = View.VISIBLE
                it.setOnClickListener(NewBottomClickListener(listener, data, holder))
            }
        }
        // Feedback clicks go to the feed listener for both animation and comic items.
        stubHolder.findView(R.id.negative_feedback).also {
            it.setOnClickListener(NewBottomFeedbackClickListener(listener, data, holder))
        }
    }

    /**
     * Fills the old-style bottom bar with a type label and a description line.
     */
    private fun bindOldBottom(context: Context, holder: LaputaViewHolder, data: ComicFeedItemData, listener: OnViewClickListener?, isAnimation: Boolean) {
        //旧版底部显示动漫标签
        //stub
        val stubHolder = holder.getStubHolder(R.id.old_style_bottom_container_stub)
        stubHolder.itemView.visibility = View.VISIBLE
        // The animation branch looks up its views on holder and falls back to tags when desc is
        // null or empty. The comic branch uses stubHolder and shows desc as it is.
        if (isAnimation) {
            (holder.findView(R.id.typeText) as TextView).apply {
                text = "漫画"
                setTextColor(ContextCompat.getColor(context, R.color.comic_label_color))
            }
            (holder.findView(R.id.labelText) as TextView).also {
                it.text = if (data.desc.isNullOrEmpty()) data.tags else data.desc
            }
        } else {
            (stubHolder.findView(R.id.typeText) as TextView).apply {
                text = "动画"
                setTextColor(ContextCompat.getColor(context, R.color.animation_label_color))
            }
            (stubHolder.findView(R.id.labelText) as TextView).also {
                it.text = data.desc
            }
        }
    }//end-bindBottom

    /**
     * Pauses video/audio playback in the media container.
     */
    override fun handleItemVisbleChanged(holder: RecyclerView.ViewHolder) {
        // Holders of any other type are left alone.
        if (holder is LaputaViewHolder) {
            val mediaContainer = holder.findView(R.id.media_container) as AutoBreakLayout
            NativeTabCommonUtil.pauseVideoAudioPlay(holder, mediaContainer)
        }
    }
}
