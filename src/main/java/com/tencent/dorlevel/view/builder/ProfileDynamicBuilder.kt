/*
 * Inflates and fills one row of a feed of a user's posts, shown either with the author's header or
 * without it. getItemView only creates the view. boundDataToItem reports exposure, fills the
 * header, counters and date column, then rebuilds the media area according to data.dataType. Each
 * media branch returns a flag that decides whether the post text goes in the title line or the
 * content line. Tags are then laid out. Rows are reused, so every view whose visibility or
 * children change is reset on each bind. The placeholder drawables are builder fields that the
 * media branches overwrite before using them.
 */
package com.tencent.dorlevel.view.builder

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.duration.AVPlayCountReportListener
import com.tencent.dorlevel.av.listener.AVUserActionReporter
import com.tencent.dorlevel.av.listener.PlayerReporter
import com.tencent.dorlevel.gallery.GalleryActivity
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.profile.FootPrintActivity
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.publisher.cells.LabelFactory
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.TimeUtil
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.helper.FontHelper
import com.tencent.dorlevel.view.helper.MediaViewHelper
import com.tencent.dorlevel.view.helper.getBoodoAudioView
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.view.helper.PostHelper
import com.tencent.dorlevel.widget.AutoBreakLayout
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.SimpleTextView
import com.tencent.dorlevel.widget.UserNameView
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable
import com.tencent.dorlevel.widget.drawable.RoundCornerDrawable
import com.tencent.dorlevel.wns.protocols.toJsonWithProfile
import com.tencent.dorlevel.wns.protocols.toPostData
import org.jetbrains.anko.dip
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColorResource

/**
 * One builder instance binds every row of this type, so nothing specific to a row may survive from
 * one bind to the next unless it is overwritten.
 */
class ProfileDynamicBuilder : BaseItemBuilder<ProfileDynamicItemData>(){

    val MAX_POST_TAG_CHAR_COUNT = 10

    /**
     * Shared by all rows, not per row. The image branch and the video branch assign both fields
     * before handing them to Fresco hierarchies; the image branch picks the l, m or s variant by
     * how many images are shown.
     */
    private var failureImg: Drawable? = null
    private var placeholder: Drawable? = null

    /**
     * attachToRoot is false because the RecyclerView adds the returned view to parent itself.
     */
    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.profile_dynamic_list_item, parent, false)
    }

    /**
     * The steps run in order: exposure report, header, counters, date, media reset, media build,
     * title and content, tags. The title step depends on the flag produced by the media step, so
     * those two must stay in this order.
     */
    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: ProfileDynamicItemData, mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        // Head mode sends its own exposure payload and also calls onViewShown with the current
        // layoutPosition. The other mode sends a longer payload that carries the post's report
        // fields instead.
        if(data.showHead) {
            ExposureReportUtils.addReportData(BizReportData().apply {
                page_id = data.page_Id
                oper_obj_type = "3"
                oper_obj_id = "30141"
                obj_type = data.reportObjType
                ret_id = data.reportRetId
                ext10 = "足迹tab"
            })

            mOnViewClickListener?.onViewShown(data.sourceId,holder.layoutPosition,data.postItemType,data)
        }else{
            ExposureReportUtils.addReportData(BizReportData().apply {
                page_id = data.page_Id
                oper_obj_type = "3"
                oper_obj_id = "30003"
                obj_type = data.reportObjType
                ret_id = data.reportRetId
                fourth_id = data.reportFourthId
                to_uin = data.reportToUin
                ex_oper = data.sourceId
                res_location = data.reportPosition
                ext2 = data.reportExt2
            })

        }

        val profileHead = holder.findView<View>(R.id.profile_head)
        // The avatar is decoded at a 32dp square, so Fresco does not decode it at full size.
        FrescoUtil.load(profileHead.findViewById<SimpleDraweeView>(R.id.head), UrlUtil.toUri(data.head), ConvertUtil.dp2px(32f, context), ConvertUtil.dp2px(32f, context))

        val headCover = profileHead.findViewById<View>(R.id.head_cover)

        // The view is rendered in a software layer before the custom cover drawable is set. The
        // rounded overlays in the media area below use the same pattern.
        headCover.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // A new cover drawable is made on every bind, so a verified mark from a previously bound
        // row cannot carry over when the flag bit is 0.
        val headDrawable = HeadCoverDrawable()
        // bit 2 of the user flag marks a verified user
        if (2 == (data.userFlag and 2)){
            headDrawable.setVTagSize(Point(ConvertUtil.dp2px(13f),ConvertUtil.dp2px(15f)))
            headDrawable.setDrawVTag(true)
        }

        headCover.background = headDrawable

        // Each listener receives the holder rather than a fixed position, so it can read the row's
        // current position when the click happens.
        profileHead.setOnClickListener(ProfileHeadClickListener(mOnViewClickListener, profileHead, data, holder))

        val userName = holder.findView<UserNameView>(R.id.profile_name)
        userName.setUserInfo(UserNameView.UserInfo(
                name = data.nickname,
                wearlv = data.medalInfo.medal_lv_img,
                detailMedal = data.medalInfo.medal_detail_url,
                wearreport = data.author.toString(),
                clickListener = ProfileMedalClickListener(data)))
        //曝光上报
        if (!data.medalInfo.medal_lv_img.isBlank()) {
            // Runs only when the user wears a medal image. The level id is sent as res_id.
            ReportManager.reportBizData(
                    page_id = data.page_Id,
                    oper_obj_type = "3",
                    oper_obj_id = "30300",
                    res_id = data.medalInfo.medal_lv_id.toString(),
                    ext3 = "信息流")
        }

        userName.setTextSize(13f)
        userName.setTextColor(Color.rgb(51, 51, 51))

        val timeText = holder.findView<SimpleTextView>(R.id.profile_brief)
        timeText.visibility = View.VISIBLE
        // createTime is in seconds and is multiplied by 1000 into milliseconds before formatting.
        // The date column below converts its timestamps the same way.
        timeText.text = TimeUtil.calcTimeGap(data.createTime * 1000)
        timeText.setTextSize(10f)
        timeText.setTextColor(Color.rgb(153, 153, 153))

        val profileHeadContainer = holder.findView<RelativeLayout>(R.id.profile_head_container)
        // The header block is shown only in head mode; in the other mode it is set to GONE, so it
        // takes no space.
        profileHeadContainer.visibility = if (data.showHead) View.VISIBLE else View.GONE
        val deleteBtn = holder.findView<ImageView>(R.id.img_delete_post)
        deleteBtn.setOnClickListener(
                ProfileDeleteClickListener(mOnViewClickListener, deleteBtn, data, holder))

        // Only hasPrise == 1 counts as liked. Any other value shows the unliked icon and colour.
        val dynamicItemPrise = holder.findView<TextView>(R.id.profile_dynamic_item_prise)
                .apply {
                    setCompoundDrawablesWithIntrinsicBounds(
                            if (data.hasPrise == 1) R.drawable.like_after_normal else R.drawable.like_before_normal,
                            0,
                            0,
                            0)
                    text = ConvertUtil.number2String(data.priseCount)
                    this.textColorResource = if (data.hasPrise == 1) R.color.like_after_text_color else R.color.like_before_text_color
                    // The like animation view is stored in the button's tag, so the click listener
                    // can reach it from the clicked view alone.
                    tag = holder.findView<View>(R.id.profile_dynamic_item_prise_anim)
                    setOnClickListener(ProfilePriseClickListener(mOnViewClickListener, this, data, holder))
                }

        val dynamicItemContainer = holder.findView<LinearLayout>(R.id.profile_dynamic_item_container)
        dynamicItemContainer.setOnClickListener(
                ProfileItemClickListener(mOnViewClickListener, dynamicItemContainer, data, holder))

        val commentsBtn = holder.findView<TextView>(R.id.profile_dynamic_item_comments)
        commentsBtn.text = ConvertUtil.number2String(data.commentCount)
        commentsBtn.setOnClickListener(
                ProfileCommentClickListener(commentsBtn, data, mOnViewClickListener, holder))

        val itemDate = holder.findView<LinearLayout>(R.id.profile_dynamic_item_date)
        if (data.showDate) {
            itemDate.visibility = View.VISIBLE
            // Head mode dates the row by historyTime, and otherwise by createTime.
            val updateTime = if(data.showHead) data.historyTime else data.createTime
            val dateText = TimeUtil.long2String(updateTime * 1000)
            // When long2String yields an empty string, the column shows the day number in a large
            // DIN face with the month beneath it. Otherwise the returned text fills the day slot
            // at a smaller size.
            if ("" == dateText) {
                holder.findView<TextView>(R.id.item_day).apply {
                    text = TimeUtil.long2DateString(updateTime * 1000, "dd")
                    setTextSize(DATE_DAY_TEXT_SIZE)
                    typeface = FontHelper.getDINAlternetTypeface()
                }

                holder.findView<TextView>(R.id.item_month).text = TimeUtil.long2DateString(updateTime * 1000, "M月");
            } else {
                holder.findView<TextView>(R.id.item_day).apply {
                    setTextSize(DATE_CHN_TEXT_SIZE)
                    text = dateText
                }
                // The month is cleared so that a reused row does not keep the month from its
                // previous item.
                holder.findView<TextView>(R.id.item_month).text = ""
            }
        } else {
            itemDate.visibility = View.GONE
        }

        val mediaContainer = holder.findView<AutoBreakLayout>(R.id.profile_dynamic_item_media_container)

        // Children are handed to MediaViewHelper.recycle before removeAllViews. After the removal
        // childCount is 0, so reversing the order would recycle nothing.
        val mediaCount = mediaContainer.childCount
        (0 until mediaCount).forEach {
            MediaViewHelper.recycle(mediaContainer.getChildAt(it))
        }
        mediaContainer.removeAllViews()

        val audioVideoDuration = holder.findView<TextView>(R.id.profile_dynamic_item_audio_video_duration)
        // The duration label, the more-images hint and the decoding placeholder start hidden on
        // every bind; only the branch that needs one shows it again.
        audioVideoDuration.visibility = View.GONE

        val imgMoreHint = holder.findView<TextView>(R.id.profile_dynamic_item_more_img_hint)
        imgMoreHint.visibility = View.GONE

        val videoDecodingContainer = holder.findView<FrameLayout>(R.id.video_decoding_container)
        videoDecodingContainer.visibility = View.GONE
        val resources = context.resources
        // mediaWidth is the screen width minus the side margin on both sides. For example, 1080 px
        // with a 48 px margin gives 1080 − 96 = 984 px.
        val mediaWidth = resources.displayMetrics.widthPixels -
                resources.getDimensionPixelSize(R.dimen.base_feeds_side_margin) * 2
        // Status 3 or 5 shows the notice. The read-reason link appears only when statusDesc is not
        // empty, and its listener gets the context so it can open the reason.
        if (data.status == CHECK_NOT_PASS || data.status == MANAGER_SOLD_OUT) {
            holder.findView<View>(R.id.notice).setVisibility(true)
            if (!TextUtils.isEmpty(data.statusDesc)) {
                holder.findView<View>(R.id.read_reason).setVisibility(true)
                holder.findView<View>(R.id.read_reason).setOnClickListener(ProfileReadReasonClickListener(context, data))
            } else {
                holder.findView<View>(R.id.read_reason).setVisibility(false)
            }

        } else {
            holder.findView<View>(R.id.notice).setVisibility(false)
        }

        // Chosen by the hosting Activity type and passed to the image, GIF and video listeners.
        // Any other host yields an empty string.
        val zhilongFrom = when(context) {
            is ProfileActivity -> "119"
            is FootPrintActivity -> "168"
            else -> ""
        }

        // True means the post text belongs in the content line, and false lets it fill the title
        // line. An image post with no images and a text post yield true; every other outcome
        // yields false.
        val isColoseTitle = when (data.dataType) {
            // image post
            1 -> {
                // An image post with neither list filled is laid out like a text post.
                if (data.imgList.isEmpty() && data.coverImgList.isEmpty()) {
                    mediaContainer.visibility = View.GONE
                    true
                } else {
                    mediaContainer.visibility = View.VISIBLE

                    // Cover images take priority over the full images when there are any.
                    // imgListSize still counts the full list, so the count hint reflects every
                    // image.
                    val mLoadList = if (data.coverImgList.size > 0) data.coverImgList else data.imgList
                    val imgListSize = data.imgList.size
                    var mImageLoadWidth = 0
                    // The tile width depends on how many items are loaded. One item uses the full
                    // width. Two use (mediaWidth − colSpace) / 2. Three or more use (mediaWidth −
                    // 2·colSpace) / 3; for example, (984 − 2·12) / 3 = 320 px.
                    when (mLoadList.size) {
                        1 -> {
                            mImageLoadWidth = mediaWidth

                            placeholder = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l)
                            failureImg = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_l)
                        }
                        2 -> {
                            mImageLoadWidth = (mediaWidth - 1 * mediaContainer.colSpace) / 2

                            placeholder = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_m)
                            failureImg = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_m)
                        }
                        else -> {
                            mImageLoadWidth = (mediaWidth - 2 * mediaContainer.colSpace) / 3

                            placeholder = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_s)
                            failureImg = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_s)

                            // With more than three images, only three tiles are drawn and the hint
                            // shows the total. For example, 7 images show three tiles and "7".
                            if (imgListSize > 3) {
                                imgMoreHint.visibility = View.VISIBLE
                                imgMoreHint.text = imgListSize.toString()
                            }
                        }
                    }

                    // Views are built only for the first three items (i < 3); the rest of the list
                    // is still passed to the listeners.
                    for (i in 0..mLoadList.size - 1) {
                        val imageData = mLoadList[i]
                        if(i < 3) {
                            // The first crop's pic_type decides between the GIF path and the
                            // static path. A missing crop list gives "", which takes the static
                            // path.
                            val blurType = imageData.imageCrops?.firstOrNull()?.pic_type ?: ""

                            if(blurType != "GIF") {
                                MediaViewHelper.getSimpleDraweeView(context).let { compatImg ->
                                    compatImg.layoutParams = ViewGroup.LayoutParams(mImageLoadWidth, (mImageLoadWidth * imageData.ratio).toInt())
                                    FrescoUtil.load(compatImg, UrlUtil.toUri(imageData.url), mImageLoadWidth, (mImageLoadWidth * imageData.ratio).toInt())

                                    compatImg.hierarchy.apply {
                                        // Static images are rounded by Fresco itself at 4dp and
                                        // centre-cropped to fill the tile.
                                        setRoundingParams(RoundingParams.fromCornersRadius(ConvertUtil.dp2px(4f, context).toFloat()))
                                        setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                                        setPlaceholderImage(placeholder)
                                        setFailureImage(failureImg)
                                    }
                                    // The listener gets the index, the displayed list and the tile
                                    // width, so a tap can open the gallery at that picture.
                                    compatImg.setOnClickListener(ProfileImageClickListener(imageData, i, this, mediaContainer, context, mImageLoadWidth, data, zhilongFrom, mLoadList,
                                            mOnViewClickListener, holder))

                                    mediaContainer.addView(compatImg)
                                }
                            } else {
                                // GIF tiles are built differently. A FrameLayout holds the image,
                                // loaded with autoPlay false and no RoundingParams, and a sibling
                                // view of the same size on top draws a 4dp RoundCornerDrawable
                                // corner overlay.
                                FrameLayout(context).let { imageDraweevView ->
                                    imageDraweevView.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                                    MediaViewHelper.getSimpleDraweeView(context).let { compatImg ->

                                        compatImg.layoutParams = ViewGroup.LayoutParams(mImageLoadWidth, (mImageLoadWidth * imageData.ratio).toInt())
                                        FrescoUtil.load(compatImg, UrlUtil.toUri(imageData.url), mImageLoadWidth, (mImageLoadWidth * imageData.ratio).toInt(), autoPlay = false)

                                        compatImg.hierarchy.apply {
                                            setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                                            setPlaceholderImage(placeholder)
                                            setFailureImage(failureImg)
                                        }
                                        compatImg.setOnClickListener(ProfileGifClickListener(imageData, i, this, mediaContainer, context, mImageLoadWidth, data, zhilongFrom, mLoadList,
                                                mOnViewClickListener, holder))
                                        imageDraweevView.addView(compatImg)
                                    }
                                    View(context).let { drawView ->
                                        drawView.layoutParams = ViewGroup.LayoutParams(mImageLoadWidth, (mImageLoadWidth * imageData.ratio).toInt())
                                        drawView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                                        drawView.background = RoundCornerDrawable().apply {
                                            setRound(ConvertUtil.dp2px(4f, context))
                                        }
                                        imageDraweevView.addView(drawView)
                                    }
                                    mediaContainer.addView(imageDraweevView)
                                }
                            }
                        }
                    }
                    false
                }
            }

            // plain text post
            2 -> {
                mediaContainer.visibility = View.GONE
                true
            }

            // video post
            3 -> {
                // Only the first video is shown. Without one the media area is hidden and the flag
                // stays false.
                val video = data.videoList.firstOrNull()

                if (video == null) {
                    mediaContainer.visibility = View.GONE
                    false
                } else {

                    // A dubbing product type above 0 marks the post as an album. This adds the
                    // recording overlay and suppresses the duration label.
                    var isVideoAlbum = false

                    data.dubProductExtInfo?.let {
                        if (it.dubProductType > 0) {
                            isVideoAlbum = true
                        }
                    }

                    // An empty URL skips the player layout and shows the decoding placeholder
                    // instead.
                    if (video.url.isNotEmpty()) {
                        mediaContainer.visibility = View.VISIBLE

                        placeholder = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l)
                        failureImg = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_l)

                        // Equal width and height count as horizontal.
                        val isVertical = video.videoHeight > video.videoWidth

                        // Every video box uses a 0.5625 height ratio whatever its orientation. For
                        // example, 984 px wide gives 553 px high, and a vertical video fills the
                        // sides with a blurred cover.
                        var allImgHeight = (mediaWidth * HORIZONTAL_VIDEO_SCALE).toInt()

                        // Children of the FrameLayout draw in the order they are added: the
                        // blurred background, the album overlay, the main cover, the
                        // rounded-corner overlay, the play button and then the dubbing label.
                        val videoRect: FrameLayout = FrameLayout(context).apply {
                            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, allImgHeight)
                        }

                        if (isVertical) {
                            // On API 21 and above, the cover is blurred through
                            // FrescoUtil.showUrlBlur. Below that, the plain cover is shown with a
                            // bg_blur_mask view laid over it.
                            if (Build.VERSION.SDK_INT >= 21) {
                                MediaViewHelper.getSimpleDraweeView(context).let { imgView ->
                                    imgView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)

                                    FrescoUtil.showUrlBlur(imgView, UrlUtil.toUri(video.cover), 3, 12, mediaWidth, allImgHeight)

                                    imgView.hierarchy.apply {
                                        setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                                        setPlaceholderImage(placeholder)
                                        setFailureImage(failureImg)
                                    }
                                    videoRect.addView(imgView)
                                }
                            } else {
                                MediaViewHelper.getSimpleDraweeView(context).let { imgView ->
                                    imgView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                                    FrescoUtil.load(imgView, UrlUtil.toUri(video.cover), mediaWidth, allImgHeight, autoPlay = false)

                                    imgView.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                                    videoRect.addView(imgView)
                                }
                                View(context).let {
                                    it.background = context.resources.getDrawable(R.drawable.bg_blur_mask)
                                    videoRect.addView(it)
                                }
                            }
                        }

                        if (isVideoAlbum) {
                            ImageView(context).let {
                                val lp = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                                    gravity = Gravity.CENTER
                                }
                                it.layoutParams = lp
                                it.setImageResource(R.drawable.bg_recording_video_post)
                                videoRect.addView(it)
                            }
                        }

                        MediaViewHelper.getSimpleDraweeView(context).let { compatImg ->
                            compatImg.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)

                            // The load listener and the click listener receive the same arguments,
                            // so both can work with the same box, its height and its orientation.
                            FrescoUtil.load(compatImg, UrlUtil.toUri(video.cover), mediaWidth, allImgHeight,
                                    autoPlay = false,
                                    controllerListener = ProfileVideoControllerListener(compatImg, videoRect, this, allImgHeight, isVertical, context, video,
                                            mediaWidth, isVideoAlbum, mediaWidth, data, zhilongFrom, mOnViewClickListener, holder))
                            compatImg.setOnClickListener(ProfileVideoClickListener(compatImg, videoRect, this, allImgHeight, isVertical, context, video,
                                    mediaWidth, isVideoAlbum, mediaWidth, data, zhilongFrom, mOnViewClickListener, holder))
                            videoRect.addView(compatImg)

                        }
                        View(context).let { barView ->
                            barView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                            barView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                            barView.background = RoundCornerDrawable().apply {
                                setRound(ConvertUtil.dp2px(4f, context))
                            }
                            videoRect.addView(barView)
                        }

                        ImageView(context).let { imgView ->
                            val lp = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                                gravity = Gravity.CENTER
                            }
                            imgView.setImageResource(R.drawable.btn_video_play)
                            imgView.layoutParams = lp
                            videoRect.addView(imgView)
                        }

                        // Only dubbing type 1 gets the bottom-end label. Types above 1 are albums
                        // but show no label.
                        if (data.dubProductExtInfo != null && data.dubProductExtInfo!!.dubProductType == 1) {
                            TextView(context).let { tvView ->
                                tvView.apply {
                                    this.singleLine = true
                                    ellipsize = TextUtils.TruncateAt.MARQUEE
                                    // A repeat limit of −1 keeps the marquee scrolling
                                    // indefinitely once the single-line text is selected.
                                    marqueeRepeatLimit = -1
                                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
                                    val lp = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                                        gravity = Gravity.BOTTOM or Gravity.END
                                        bottomMargin = tvView.context.dip(8)
                                        rightMargin = tvView.context.dip(8)
                                    }
                                    layoutParams = lp
                                    gravity = Gravity.CENTER
                                    if (data.dubProductExtInfo != null && data.dubProductExtInfo!!.dubProductType == 1) {
                                        setTextColor(Color.parseColor("#FFFFFFFF"))
                                        text = context.resources.getString(R.string.recording_please_play)
                                        setBackgroundResource(R.drawable.please_build_bg)
                                    }
                                    videoRect.addView(tvView)
                                }
                            }
                        }

                        mediaContainer.addView(videoRect)

                        // Album videos hide the duration. Other videos show video.duration
                        // formatted from seconds.
                        if (!isVideoAlbum) {
                            audioVideoDuration.visibility = View.VISIBLE
                            audioVideoDuration.text = ConvertUtil.duration2StringBySec(video.duration)
                        }

                        videoDecodingContainer.visibility = View.GONE
                    } else {
                        mediaContainer.visibility = View.GONE
                        audioVideoDuration.visibility = View.GONE
                        videoDecodingContainer.visibility = View.VISIBLE

                        videoDecodingContainer.findViewById<View>(R.id.video_decoding).let {
                            videoDecodingContainer.background = PlaceHolderHelper.getPlaceHolder(R.drawable.bg_video_decoding)
                            it.visibility = View.VISIBLE
                        }
                    }
                    false
                }
            }
            // audio post
            4 -> {

                // Only the first audio item is used. Without one the media area is hidden.
                val audio = data.audioList.firstOrNull()
                if (audio == null) {
                    mediaContainer.visibility = View.GONE
                    false
                } else {
                    mediaContainer.visibility = View.VISIBLE

                    // The view is configured, then bound to the visible-state container when the
                    // holder supports it, then given its action and state listeners, and only then
                    // added to the media area.
                    MediaViewHelper.getBoodoAudioView(context)
                            .apply {
                                setCover(audio.cover ?: "")
                                setPostId(data.id)
                                setSource(audio.url)
                                // The audio card height is a third of its width. For example, 984
                                // px wide gives 328 px high.
                                layoutParams = ViewGroup.LayoutParams(mediaWidth, mediaWidth * 1 / 3)
                                // A missing duration is treated as 0 here and in the play-count
                                // listener below.
                                setDuration(audio.duration?.toLong() ?: 0)
                                // A blank title falls back to the post content.
                                setTitle(if (data.title.isBlank()) data.content else data.title)
                                setExtraInfo("detailUrl", data.detailURL)
                                setExtraInfo("pageId", data.page_Id)
                                setExtraInfo("subPageId", "足迹tab")
                                setExtraInfo("uin", data.author.toString())
                            }
                            .also {
                                (holder as? BaseVisibleAdapter.LaputaVisibleVIewHolder)?.container?.bindChild(it)
                            }
                            .also {
                                it.addOnUserActionListener(ProfileAudioActionListener(it, audio, data, mediaWidth, holder, mOnViewClickListener))
                            }
                            .also {
                                it.addOnUserActionListener(AVUserActionReporter().apply {
                                    setReportData(data)
                                    setType(1)
                                    setPosition(holder.layoutPosition)
                                })
                            }
                            .also {
                                val avPlayCountReportListener = AVPlayCountReportListener()
                                avPlayCountReportListener.setMediaDuration(audio.duration?.toLong() ?: 0)
                                avPlayCountReportListener.setNeedReportDuration(true)
                                avPlayCountReportListener.setData(data)
                                it.addOnAudioStateChangedListener(avPlayCountReportListener)
                            }
                            .also {
                                it.addOnAudioStateChangedListener(PlayerReporter().apply {
                                    setId(data.id)
                                })
                            }.also {
                                mediaContainer.addView(it)
                            }

                    false
                }
            }
            else -> false
        }

        // A non-blank title is shown unless the post has audio, whose card already carries the
        // title. Otherwise, when the flag is false, non-blank content fills the title line, again
        // only without audio. For example, an image post with no title shows its content here,
        // while a text post leaves this line hidden.
        val titleText = holder.findView<TextView>(R.id.profile_dynamic_item_title)
        titleText.visibility = View.GONE
        when {
            data.title.isBlank().not() -> {
                titleText.visibility = View.VISIBLE
                titleText.text = data.title

                if (data.audioList.firstOrNull() != null)
                    titleText.visibility = View.GONE
            }

            !isColoseTitle -> when {
                data.content.isBlank().not() && data.audioList.firstOrNull()==null  -> {
                    titleText.text = data.content
                    titleText.visibility = View.VISIBLE
                }

                else -> {
                    titleText.visibility = View.GONE
                }
            }
        }

        val contentText = holder.findView<TextView>(R.id.profile_dynamic_item_content)
        contentText.visibility = View.GONE
        // Only posts that yield true from the media step show the content line.
        if (isColoseTitle) {
            contentText.text = data.content
            contentText.visibility = View.VISIBLE
        } else {
            contentText.visibility = View.GONE
        }

        // Only the first tag is checked for the topic type.
        val userTagList = data.tagList.firstOrNull()

        // tag type 6 is a topic
        if (userTagList != null && userTagList.type == 6) {
            // A topic tag replaces the whole label row with the single topic text view.
            holder.findView<AutoBreakLayout>(R.id.profile_dynamic_item_tag_container).visibility = View.GONE
            val topicTypeText = holder.findView<TextView>(R.id.tag_topic_type)
            topicTypeText.visibility = View.VISIBLE
            topicTypeText.text = userTagList.name
            topicTypeText.setOnClickListener(ProfileTagClickListener(userTagList, mOnViewClickListener, data, holder))
        } else {
            holder.findView<TextView>(R.id.tag_topic_type).visibility = View.GONE
            val tagLayout = holder.findView<AutoBreakLayout>(R.id.profile_dynamic_item_tag_container)
            tagLayout.visibility = View.VISIBLE
            // Old labels are removed first so that a reused row does not pile up labels.
            // createFeedLabel receives index == 0 to mark the first label.
            tagLayout.removeAllViews()

            data.tagList?.forEachIndexed { index, tag ->
                tagLayout.addView(LabelFactory.createFeedLabel(context, tag.name,
                        ProfileLabelClickListener(tag, data, context, mOnViewClickListener, holder)
                        , index == 0))
            }
        }
    }

    private fun onClick(
        activity: Activity,
        data: ProfileDynamicItemData,
        view: View,
        viewType: Int,
        sTraceId: String,
        gContext: Context,
        picId: String
    ) {
        if (data.shouldEnterImmersive()) {
            GalleryActivity.openGallery(activity, view, true, data.toJsonWithProfile(null).toPostData(), viewType, sTraceId)
        } else {
            PostHelper.openProfilePostDetailPage(gContext, data, null, sTraceId)
        }

        val objType = data.reportObjType
        val retId = data.reportRetId
        val fourth_id = data.reportFourthId
        val toUin = data.reportToUin
        val exOper = data.sourceId

          ReportManager.reportBizData(
                page_id = sTraceId,
                position = data.reportPosition,
                oper_obj_type = "2",
                oper_obj_id = "20012",
                ext_type = "8",
                ex_oper = exOper,
                obj_type = objType,
                ret_id = retId,
                fourth_id = fourth_id,
                to_uin = toUin,
                res_id = picId,
                ext2 = data.reportExt2,
                ext3 = "1")
    }

    companion object {
        private const val VERTICAL_VIDEO_SCALE = 0.7321937f

        /**
         * 0.5625 is 9/16, the height-to-width factor used for every video box.
         */
        private const val HORIZONTAL_VIDEO_SCALE = 0.5625f

        /**
         * Post status values that trigger the notice banner.
         */
        private const val CHECK_NOT_PASS = 3;
        private const val MANAGER_SOLD_OUT = 5;

        /**
         * Passed to the single-argument setTextSize, so both sizes are in sp.
         */
        private const val DATE_DAY_TEXT_SIZE = 26f

        private const val DATE_CHN_TEXT_SIZE = 20f
    }
}
