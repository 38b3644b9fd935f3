/*
 * Binds one PostData to a recycled post row. The row has a header, a media block chosen by post
 * type, text, a bottom bar chosen by ItemStyle, and an optional feed tag. Exposure reports are
 * sent along the way. boundDataToItem calls the private binders in a fixed order, and bindText
 * relies on the noMedia flag produced by the media step. Each media binder first returns the old
 * children of media_container to MediaViewHelper, then adds fresh views and hides the overlays it
 * does not use, because views from a previous bind remain in the row. The companion placeholder
 * and failure drawables are shared by every instance and are reassigned right before each media
 * binder applies them.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.DraweeView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.duration.AVPlayCountReportListener
import com.tencent.dorlevel.av.listener.AVUserActionReporter
import com.tencent.dorlevel.av.listener.PlayerReporter
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.NativeTabCommonUtil
import com.tencent.dorlevel.navigation.NavigationActivity
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.publisher.cells.LabelFactory
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.report.data.ReportParamFactory
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.utils.TimeUtil
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.utils.extensions.isVisible
import com.tencent.dorlevel.utils.extensions.removeRedundantEmptyLines
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.FontHelper
import com.tencent.dorlevel.view.helper.MediaViewHelper
import com.tencent.dorlevel.view.helper.getBoodoAudioView
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.AutoBreakLayout
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.SimpleTextView
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable
import com.tencent.dorlevel.widget.drawable.RoundCornerDrawable

import org.jetbrains.anko.dip
import org.jetbrains.anko.singleLine

/**
 * Builds and fills the post row. getItemView inflates the layout and boundDataToItem fills it on
 * each bind. Clicks go to listener objects constructed per view with the bound data and holder, so
 * handlers set here always refer to the current bind.
 */
class PostItemBuilder : BaseItemBuilder<PostData>() {

    companion object {
        /**
         * Companion state is shared by all builders. bindPhotos and bindVideo overwrite it with
         * the large, medium or small variant before applying it to a drawee hierarchy.
         */
        private var placeholder: Drawable? = null
        private var failureImg: Drawable? = null
        const val TAG = "PostItemBuilder"
    }

    override fun getItemView(context: Context, parent: ViewGroup): View {
        // attachToRoot is false so that the RecyclerView attaches the item view itself; parent
        // only supplies layout params.
        return LayoutInflater.from(context).inflate(R.layout.base_post_item, parent, false)
    }

    /**
     * The order matters. The exposure record and onViewShown come first. Then come separator and
     * header. The media binder runs before bindText because bindText needs its noMedia result. The
     * bottom bar, the first-position search exposure and the feed tag come last.
     */
    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: PostData, listener: OnViewClickListener?, onScrollListener: RecyclerView.OnScrollListener?, position: Int, tabName: String, third_id: String, style: ItemStyle?) {
        var pageItemType = ""
        var parentId = ""
        // Reader context is only filled when the item is shown inside MangaReaderActivity.
        // readMode 0, 1 and 2 map to "1", "2" and "3", and any other mode falls back to "1".
        // Outside the reader both values stay empty.
        val act = context as? MangaReaderActivity
        if (act != null) {
            when (act.readMode) {
                0 -> pageItemType = "1"
                1 -> pageItemType = "2"
                2 -> pageItemType = "3"
                else -> {
                    pageItemType = "1"
                }
            }
            parentId = act.currentComicId
        }
        // Inside apply, page_id refers to the field just set from data.page_Id. When it is "138",
        // the reader values replace fourth_id and ext1. Example: readMode 2 on that page gives
        // fourth_id "3" and ext1 the current comic id. On any other page, fourth_id comes from
        // data and ext1 is empty.
        ExposureReportUtils.addReportData(BizReportData().apply {
            page_id = data.page_Id
            oper_obj_id = "30003"
            oper_obj_type = "3"
            obj_type = data.reportObjType
            ret_id = data.reportRetId
            fourth_id = if (page_id == "138") pageItemType else data.reportFourthId
            to_uin = data.reportToUin
            ext1 = if (page_id == "138") parentId else ""
            ex_oper = data.sourceId
            res_location = data.reportPosition
        })

        // Uses holder.layoutPosition, the holder's position as of the last layout, rather than the
        // adapter position parameter passed to this method.
        listener?.onViewShown(data.postId, holder.layoutPosition, data.postItemType, data)

        bindSeparation(holder, data)

        bindHeader(context, holder, data, listener, style)

        val size = context.resources
        // Content width is the screen width minus the common horizontal space on both sides.
        // Example: a 1080 px screen with 30 px space gives 1020 px, which the media binders split
        // into columns.
        val max = size.displayMetrics.widthPixels - context.resources.getDimensionPixelSize(R.dimen.search_content_common_space) * 2
        // post types: 1 image, 2 text only, 3 video, 4 audio
        val noMedia = when (data.postType) {
            1 -> {
                bindPhotos(context, holder, data, max, position, tabName, third_id, listener)
                data.imgList.isEmpty() && data.coverImgList.isEmpty()
            }
            2 -> {
                holder.findView<View>(R.id.media_wrapper).visibility = View.GONE
                true
            }
            3 -> {
                bindVideo(context, holder, data, max, listener)
                false
            }
            4 -> {
                bindAudio(context, holder, data, max, position, tabName, third_id, listener)
                false
            }
            else -> false
        }
        // Audio posts skip bindText, since bindAudio hands the title, or the content when the
        // title is empty, to the audio view as its own title.
        if (data.postType != 4){
            bindText(holder, data, noMedia)
        }

        // Only ItemStyle.MODERN gets the new bottom bar; any other style, including null, gets the
        // old one.
        if (style == ItemStyle.MODERN) {
            bindNewBottom(context, holder, data, listener)
        } else {
            bindOldBottom(context, holder, data, listener)
        }

        // The search exposure is sent only for the first row. The operation id depends on whether
        // the post came from recommendation.
        if (position == 0) {
            reportExposureAboutSearch(tabName, third_id, if (data.isFromRecommend) "30092" else "30115", data.reportObjType, data.reportRetId, data.reportToUin)
        }
        bindFeedTag(context, holder, data)
    }

    /**
     * For MODERN style the header stub is looked up with findView and hidden. Other styles go
     * through getStubHolder and fill every header view on each bind.
     */
    private fun bindHeader(context: Context, holder: LaputaViewHolder, data: PostData, listener: OnViewClickListener?, style: ItemStyle?) {
        if (style == ItemStyle.MODERN) {
            val head = holder.findView<View>(R.id.post_header_stub)
            head.visibility = View.GONE
        } else {
            val head = holder.getStubHolder(R.id.post_header_stub)
            head.findView<View>(R.id.post_header).visibility = View.VISIBLE
            head.findView<View>(R.id.cover).run {
                // The avatar is decoded for a 32 dp square target.
                FrescoUtil.load(findViewById(R.id.head) as DraweeView<GenericDraweeHierarchy>, UrlUtil.toUri(data.postAuthor.head), ConvertUtil.dp2px(32f, context), ConvertUtil.dp2px(32f, context))
                findViewById<View>(R.id.head_cover).run {
                    // head_cover uses a software layer and a freshly created HeadCoverDrawable
                    // with a 1 dp opaque white border, drawn over the avatar.
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    val borderWidth = ConvertUtil.dp2px(1f, context)
                    val borderColor = Color.argb(0xff, 0xff, 0xff, 0xff)
                    val drawable = HeadCoverDrawable()
                    drawable.borderWidth = borderWidth
                    drawable.color = borderColor

                    // user flag bit 2 marks a verified author
                    if (2 == (data.postAuthor.userFlag and 2)) {
                        // Example: userFlag 6 gives 6 and 2 = 2, so the 13 by 15 dp tag is drawn.
                        // userFlag 5 gives 0, so drawVTag is never set on this drawable.
                        drawable.vTagSize = Point(ConvertUtil.dp2px(13f), ConvertUtil.dp2px(15f))
                        drawable.drawVTag = true
                    }

                    background = drawable
                }
            }
            head.findView<TextView>(R.id.name).run {
                // A null nick shows as empty text. Highlighting of the search word happens only
                // when dataFrom is 0.
                text = judgeToSetHighLightText(data.dataFrom, data.postAuthor.nick?:"", data.searchWord)
            }
            head.findView<SimpleDraweeView>(R.id.iv_medal).run {
                // A non-blank medal image shows the 19 dp medal, sends a medal report on every
                // bind and attaches a click handler. Otherwise the view is hidden and its handler
                // cleared, so a recycled row cannot open the previous post's medal.
                if(!data.medalInfo.medal_lv_img.isBlank()) {
                    visibility = View.VISIBLE
                    val targetSize = ConvertUtil.dp2px(19f)
                    FrescoUtil.load(this, Uri.parse(data.medalInfo.medal_lv_img), targetSize, targetSize, isSmallImage = true)
                    ReportManager.reportBizData(data.page_Id, null, null, null, "3", "30300", null, null, null, null, null, "${data.medalInfo.medal_lv_id}", null, null, null, 0, null, 0, null, null, null, null, null, "信息流")
                    setOnClickListener(MedalClickListener(data))
                }else {
                    visibility = View.GONE
                    setOnClickListener(null)
                }
            }
            head.findView<SimpleTextView>(R.id.brief).run {
                // The time gap is shown unless dataFrom is 1 or 4. createTime is multiplied by
                // 1000 before calcTimeGap.
                if(data.dataFrom != 1 && data.dataFrom != 4) {
                    visibility = View.VISIBLE
                    text = TimeUtil.calcTimeGap(data.createTime * 1000)
                    textSize = 10f
                    setTextColor(Color.rgb(0x99, 0x99, 0x99))
                }else {
                    visibility = View.GONE
                }
            }
            // For dataFrom 2 the follow button is GONE and takes no space. For the author's own
            // post, or an author already in a non-zero follow state, it is INVISIBLE and keeps its
            // space. Only followStatus 0 makes it visible, with drawable and text picked by data
            // for that state, and a click handler.
            if (2 == data.dataFrom) {
                head.findView<View>(R.id.follow_wrapper).visibility = View.GONE
            } else {
                if (data.postAuthor.uin == AccountUtil.getUid()) {
                    head.findView<View>(R.id.follow_wrapper).visibility = View.INVISIBLE
                } else if (data.postAuthor.followStatus == 0) {
                    head.findView<View>(R.id.follow_wrapper).run {
                        visibility = View.VISIBLE
                        // follow_txt is looked up from the header holder, not from the wrapper
                        // view this block runs on.
                        head.findView<TextView>(R.id.follow_txt).run {
                            background = context.resources.getDrawable(data.getFollowStateDrawableId(data.postAuthor.followStatus))
                            text = context.resources.getString(data.getFollowStateTextString(data.postAuthor.followStatus))
                        }

                        setOnClickListener(
                                FollowClickListener(listener, data, holder, head)
                        )
                    }
                } else {
                    head.findView<View>(R.id.follow_wrapper).visibility = View.INVISIBLE
                }
            }
            // Header click handlers are replaced on each bind, so a recycled header always acts on
            // the current data.
            head.findView<View>(R.id.cover).setOnClickListener(HeaderCoverClickListener(listener, data, holder))
            head.findView<View>(R.id.name).setOnClickListener(HeaderNameClickListener(listener, data, holder))
            head.findView<View>(R.id.brief).setOnClickListener(HeaderBriefClickListener(listener, data, holder))
            //头部曝光
            if (head.findView<View>(R.id.follow_wrapper).isVisible()) {
                // All other arguments are null or zero; the trailing "1" is the final parameter.
                ReportManager.reportBizData(
                        data.page_Id,  //页面id
                        null,  //子页面id
                        data.reportPosition,  //场景id
                        null,  //操作页面id
                        "3",  //操作对象类型
                        "30004",  //具体操作id
                        null,  //路径参数
                        data.sourceId,  //渠道id
                        null,  //结果码
                        data.reportObjType,  //内容分类id
                        data.reportRetId,  //策略id
                        null,  //策略类型
                        null,  //消息id
                        data.reportFourthId,  //四级页id
                        data.reportToUin,  //被操作用户的uin
                        0L,  //被操作对象id
                        null,  //跳转页面id
                        0,  //元素类型id
                        null,  //扩展字段1
                        null,  //扩展字段2
                        null,  //扩展字段3
                        null,  //扩展字段4
                        data.itemState.toString(),  //扩展字段5
                        "1"
                )
            }
        }
    }

    /**
     * Shows up to three thumbnails. Cover images are preferred over the original image list,
     * column width is picked from the count, and the total image count appears as a hint when
     * there are more than three.
     */
    private fun bindPhotos(context: Context, holder: LaputaViewHolder, data: PostData, maxWidth: Int, position: Int, tabName: String, third_id: String, listener: OnViewClickListener?) {
        if (data.imgList.isEmpty() && data.coverImgList.isEmpty()) {
            holder.findView<View>(R.id.media_wrapper).visibility = View.GONE
        } else {
            holder.findView<View>(R.id.media_wrapper).run {
                visibility = View.VISIBLE
                val rootView = holder.findView<AutoBreakLayout>(R.id.media_container)
                val rootViewChildCount = rootView.childCount
                // Children are handed back to MediaViewHelper before removeAllViews. After removal
                // getChildAt would no longer return them, so this order is required.
                for (i in 0 until rootViewChildCount) {
                    MediaViewHelper.recycle(rootView.getChildAt(i))
                }
                rootView.removeAllViews()

                holder.findView<View>(R.id.media_container).visibility = View.VISIBLE
                var childWidth = 0
                // Example: no covers and 5 images give coverCount 5 and photoList imgList. 2
                // covers for 7 images give coverCount 2 and photoList the covers. Count is never 0
                // here because the outer check needs one list to be non-empty.
                val coverCount = if (data.coverImgList.size > 0) data.coverImgList.size else data.imgList.size
                val photoList = if (data.coverImgList.size > 0) data.coverImgList else data.imgList
                val originalCount = data.imgList.size

                // One image takes the full width with large placeholders. Two use the two-column
                // width with medium ones. Three or more use three columns with small ones.
                when (coverCount) {
                    1 -> {
                        childWidth = maxWidth
                        placeholder = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l)
                        failureImg = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_l)
                    }
                    2 -> {
                        val colSpace = if (rootView is AutoBreakLayout) {
                            rootView.colSpace
                        } else {
                            0
                        }
                        // Two columns: (1020 - colSpace) / 2. With colSpace 10 this gives 505
                        // px per image.
                        childWidth = (maxWidth - colSpace) / 2
                        placeholder = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_m)
                        failureImg = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_m)
                    }
                    else -> {
                        val colSpace = if (rootView is AutoBreakLayout) {
                            rootView.colSpace
                        } else {
                            0
                        }
                        // Three columns with two gaps. Example: width 1020 and colSpace 10 give
                        // (1020 - 20) / 3 = 333 px each.
                        childWidth = (maxWidth - 2 * colSpace) / 3
                        placeholder = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_s)
                        failureImg = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_s)
                    }
                }

                val moreHint = holder.findView<TextView>(R.id.more_img_hint)
                // The hint counts imgList, not the list shown. Example: 3 covers for 9 images
                // shows "9"; 3 images shows no hint.
                if (originalCount > 3) {
                    moreHint.visibility = View.VISIBLE
                    moreHint.text = "$originalCount"
                } else {
                    moreHint.visibility = View.GONE
                }

                // Page id derived from dataFrom, computed once and handed to every image click
                // listener.
                val page_id = getPageId(data)

                val algorithmInfo = data.algorithmInfo
                // The full list, including images beyond the third, goes to each click listener
                // along with the tapped index i.
                val dataList = photoList

                photoList.forEachIndexed { i, image ->
                    if (i < 3) {
                        // Any post without crops, or whose first crop is not "GIF", takes the
                        // static path. Height is width times ratio, truncated: 333 × 1.5 = 499.5
                        // gives 499. Static images get 4 dp rounded corners through the drawee
                        // hierarchy.
                        if (image.imageCrops?.firstOrNull()?.pic_type != "GIF") {
                            MediaViewHelper.getSimpleDraweeView(context).run {
                                layoutParams = ViewGroup.LayoutParams(childWidth, (childWidth * image.ratio).toInt())
                                FrescoUtil.load(this, UrlUtil.toUri(image.url), childWidth, (childWidth * image.ratio).toInt())
                                hierarchy.run {
                                    setRoundingParams(RoundingParams.fromCornersRadius(ConvertUtil.dp2px(4f, context).toFloat()))
                                    setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                                    setPlaceholderImage(placeholder)
                                    setFailureImage(failureImg)
                                }
                                setOnClickListener(PhotoClickListener(image, i, this@PostItemBuilder, rootView, context, childWidth, data, page_id, algorithmInfo, position, tabName, third_id, dataList, listener, holder))
                                rootView.addView(this)
                            }
                        } else {
                            (FrameLayout(context)).run {
                                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                MediaViewHelper.getSimpleDraweeView(context).run {
                                    layoutParams = ViewGroup.LayoutParams(childWidth, (childWidth * image.ratio).toInt())
                                    LogUtil.d("PostItemBuilderurl", "url: " + image.url)
                                    FrescoUtil.load(this, UrlUtil.toUri(image.url), childWidth, (childWidth * image.ratio).toInt(),isSmallImage = false)
                                    hierarchy.run {
                                        setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                                        setPlaceholderImage(placeholder)
                                        setFailureImage(failureImg)
                                    }
                                    setOnClickListener(GifPhotoClickListener(image, i, this@PostItemBuilder, rootView, context, childWidth, data, page_id, algorithmInfo, position, tabName, third_id, dataList, listener, holder))
                                    addView(this)
                                }
                                View(context).run {
                                    layoutParams = ViewGroup.LayoutParams(childWidth, (childWidth * image.ratio).toInt())
                                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                                    val drawable = RoundCornerDrawable()
                                    drawable.round = ConvertUtil.dp2px(4f, context)
                                    background = drawable
                                    // Added after the drawee, so this overlay is drawn above the
                                    // image.
                                    addView(this)
                                }
                                rootView.addView(this)
                            }
                        }
                    }
                }
            }
        }
        // The duration label and the decoding overlay may be left visible by a video or audio bind
        // of this recycled row, so image posts hide them.
        holder.findView<View>(R.id.audio_video_duration).visibility = View.GONE
        holder.findView<View>(R.id.video_decoding_container).visibility = View.GONE
    }

    /**
     * Only the first video is used. With a URL it shows a 16:9 cover with play icon and duration.
     * Without a URL it shows the decoding placeholder instead.
     */
    private fun bindVideo(context: Context, holder: LaputaViewHolder, data: PostData, maxWidth: Int, listener: OnViewClickListener?) {
        val video = data.videoList.firstOrNull()
        if (video == null) {
            holder.findView<View>(R.id.media_wrapper).visibility = View.GONE
        } else {
            holder.findView<View>(R.id.media_wrapper).run {
                visibility = View.VISIBLE
                val rootView = holder.findView<AutoBreakLayout>(R.id.media_container)
                val rootViewChildCount = rootView.childCount
                for (i in 0 until rootViewChildCount) {
                    MediaViewHelper.recycle(rootView.getChildAt(i))
                }
                rootView.removeAllViews()
                var childWidth = 0
                val durationView = holder.findView<TextView>(R.id.audio_video_duration)
                durationView.visibility = View.GONE
                val decodingLayout = holder.findView<LinearLayout>(R.id.video_decoding_container)
                decodingLayout.visibility = View.GONE
                // After the resets above, the duration label ends up visible with the formatted
                // duration; the decoding layout stays hidden.
                durationView.run {
                    visibility = View.VISIBLE
                    text = ConvertUtil.duration2StringBySec(video.duration)
                }
                decodingLayout.visibility = View.GONE
                if (video.url.isNotEmpty()) {
                    rootView.visibility = View.VISIBLE
                    childWidth = maxWidth
                    placeholder = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l)
                    failureImg = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_l)
                    // The height keeps 16:9. Example: 1020 × 9 / 16 = 573.75, truncated to 573 px.
                    val childHeight = (maxWidth * 9f / 16).toInt()
                    val page_id = getPageId(data)

                    val algorithmInfo = data.algorithmInfo
                    (FrameLayout(context)).run {
                        layoutParams = ViewGroup.LayoutParams(childWidth, childHeight)
                        (MediaViewHelper.getSimpleDraweeView(context)).run {
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            FrescoUtil.load(this, UrlUtil.toUri(video.cover), childWidth, childHeight, isSmallImage = false)
                            hierarchy.run {
                                setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                                setPlaceholderImage(placeholder)
                                setFailureImage(failureImg)
                            }
                            setOnClickListener(VideoClickListener(this, childWidth, childHeight, context, video, data, page_id, algorithmInfo, listener, holder))
                            addView(this)
                        }
                        View(context).run {
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                            val drawable = RoundCornerDrawable()
                            drawable.round = ConvertUtil.dp2px(4f, context)
                            background = drawable
                            addView(this)
                        }
                        ImageView(context).run {
                            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER }
                            setImageResource(R.drawable.btn_video_play)
                            addView(this)
                        }


                        // The record badge needs both the global switch and dubProductType 1. It
                        // is a single-line marquee that repeats without limit (-1), pinned
                        // bottom-end with 8 dp margins.
                        if (NavigationActivity.recordEntranceSwitch()) {
                            if ((data.dubProductExtInfo != null) && data.dubProductExtInfo!!.dubProductType == 1) {//支持录制
                                TextView(context).run {
                                    singleLine = true
                                    ellipsize = TextUtils.TruncateAt.MARQUEE
                                    marqueeRepeatLimit = -1
                                    textSize = 9f
                                    val moreImageHintLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    moreImageHintLayoutParams.gravity = Gravity.END or Gravity.BOTTOM
                                    moreImageHintLayoutParams.bottomMargin = dip(8)
                                    moreImageHintLayoutParams.rightMargin = dip(8)
                                    layoutParams = moreImageHintLayoutParams

                                    gravity = Gravity.CENTER
                                    if ((data.dubProductExtInfo != null) && (data.dubProductExtInfo!!.dubProductType == 1)) {
                                        setTextColor(Color.parseColor("#FFFFFFFF"))
                                        text = context.resources.getString(R.string.recording_please_play)
                                        setBackgroundResource(R.drawable.please_build_bg)
                                    }
                                    addView(this)
                                }

                            }
                        }

                        rootView.addView(this)
                    }
                } else {
                    // An empty URL hides the cover and duration and shows the decoding layout.
                    // Inside it the decoding view is visible and the record view hidden.
                    rootView.visibility = View.GONE
                    durationView.visibility = View.GONE
                    decodingLayout.visibility = View.VISIBLE
                    val decodingView = decodingLayout.findViewById<View>(R.id.video_decoding)
                    val decodingFailedView = decodingLayout.findViewById<View>(R.id.record_decoding)
                    decodingLayout.background = PlaceHolderHelper.getPlaceHolder(R.drawable.bg_video_decoding)
                    decodingFailedView.visibility = View.GONE
                    decodingView.visibility = View.VISIBLE
                }
            }
        }
        // The image-count hint from an earlier image bind of this row is hidden.
        holder.findView<View>(R.id.more_img_hint).visibility = View.GONE
    }

    /**
     * Builds one audio view for the first audio entry, sized to the full width and a third of it
     * in height. It also attaches listeners for user actions, play-count duration and player
     * reports, and binds the view to the holder's visibility-aware components.
     */
    private fun bindAudio(context: Context, holder: LaputaViewHolder, data: PostData, maxWidth: Int, position: Int, tabName: String, third_id: String, listener: OnViewClickListener?) {

        val audio = data.audioList.firstOrNull()
        if (audio == null) {
            holder.findView<View>(R.id.media_wrapper).visibility = View.GONE
        } else {
            holder.findView<View>(R.id.media_wrapper).run {
                visibility = View.VISIBLE
                val rootView = holder.findView<AutoBreakLayout>(R.id.media_container)
                val rootViewChildCount = rootView.childCount
                for (i in 0 until rootViewChildCount) {
                    MediaViewHelper.recycle(rootView.getChildAt(i))
                }
                rootView.apply {
                    removeAllViews()
                    visibility = View.VISIBLE
                    (MediaViewHelper.getBoodoAudioView(context)).apply {
                        // A null cover becomes an empty string and a null duration becomes 0.
                        cover = audio.cover ?: ""

                        postId = data.postId
                        source = audio.url

                        // Extra info carries the detail URL, page id, a fixed sub-page id "1" and
                        // the author uin as text.
                        setExtraInfo("detailUrl", data.detailURL)
                        setExtraInfo("pageId", data.page_Id)
                        setExtraInfo("subPageId", "1")
                        setExtraInfo("uin", data.postAuthor.uin.toString())

                        // Integer division: width 1020 gives height 340 and width 1000 gives 333.
                        layoutParams = ViewGroup.LayoutParams(maxWidth, 1 * maxWidth / 3)
                        duration = audio.duration ?: 0L
                        // Uses isNotEmpty, so a title made only of spaces is still chosen over the
                        // content.
                        title = if (data.postTitle.isNotEmpty()) data.postTitle else data.postContent
                        addOnUserActionListener(
                                AudioUserActionListener(this, audio, data, maxWidth, position, tabName, third_id, listener, holder)
                        )
                        (holder as? BaseVisibleAdapter.LaputaVisibleVIewHolder)?.run {
                            container?.bindChild(this@apply)
                        }

                        holder.visibilityAwareComponent?.bindChild(this)
                        //上报
                        val reporter = AVUserActionReporter()
                        reporter.reportData = data
                        reporter.type = 1
                        reporter.position = holder.layoutPosition
                        addOnUserActionListener(reporter)

                        // The play-count listener gets the audio duration and needReportDuration
                        // true. PlayerReporter is keyed by the post id.
                        addOnAudioStateChangedListener(AVPlayCountReportListener().apply {
                            mediaDuration = audio.duration ?: 0L
                            needReportDuration = true
                            this.data = data
                        })
                        addOnAudioStateChangedListener(PlayerReporter().apply {
                            id = data.postId
                        })

                    }.let {
                        addView(it)
                    }
                }
            }
        }
        // Audio posts hide all three overlays used by image and video binds.
        holder.findView<View>(R.id.audio_video_duration).visibility = View.GONE
        holder.findView<View>(R.id.more_img_hint).visibility = View.GONE
        holder.findView<View>(R.id.video_decoding_container).visibility = View.GONE
    }

    /**
     * Example: an image post with a blank title and non-blank content shows the content in
     * post_title and hides post_content. A text-only post shows the content in post_content and
     * the title only if one exists.
     */
    private fun bindText(holder: LaputaViewHolder, data: PostData, noMedia: Boolean) {
        holder.findView<TextView>(R.id.post_title).run {
            // Starts hidden, so each branch below decides visibility itself.
            visibility = View.GONE
            if (!data.postTitle.isBlank()) {
                visibility = View.VISIBLE
                text = judgeToSetHighLightText(data.dataFrom, data.postTitle.removeRedundantEmptyLines(), data.searchWord)
                if (data.postType == 4) {
                    visibility = View.GONE
                }
            } else if (!noMedia &&
                    !data.postContent.isBlank() && data.postType != 4
            ) {
                // With media present and no title, the content moves up into the title view. With
                // no media it is left to post_content below.
                text = judgeToSetHighLightText(data.dataFrom, data.postContent.removeRedundantEmptyLines(), data.searchWord)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        holder.findView<TextView>(R.id.post_content).run {
            visibility = View.GONE
            // post_content is used only when there is no media, whatever the title holds.
            if (noMedia) {
                text = judgeToSetHighLightText(data.dataFrom, data.postContent.removeRedundantEmptyLines(), data.searchWord)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Fills the modern bottom bar: a coloured first tag, the author nick, a formatted read count
     * and an always-visible negative-feedback button. Separator dots are placed only between items
     * that are shown.
     */
    private fun bindNewBottom(context: Context, holder: LaputaViewHolder, data: PostData, listener: OnViewClickListener?) {
        val bottom = holder.getStubHolder(R.id.bottom_new_container_stub)

        val tag = data.tagList.firstOrNull()
        bottom.findView<TextView>(R.id.tagText).run {
            if(tag != null) {
                setOnClickListener(NewTagClickListener(tag, this, listener, data, holder))
            }
        }
        if (tag == null || tag.name.isBlank()) {
            bottom.findView<TextView>(R.id.tagText).visibility = View.GONE
        } else {
            bottom.findView<TextView>(R.id.tagText).run {
                // tag type 6 is a topic
                if (tag.type == 6) {
                    text = "#${tag.name}"
                    setTextColor(ContextCompat.getColor(context, R.color.tag_type_topic))
                } else {
                    text = tag.name
                    val colorRes = when (tag.category) {
                        1 -> R.color.original_label_color
                        2 -> R.color.interest_label_text_color
                        else -> R.color.none_category_label_text_color
                    }
                    setTextColor(ContextCompat.getColor(context, colorRes))
                }
                visibility = View.VISIBLE
            }
        }
        val subtitleView = bottom.findView<TextView>(R.id.subtitleText)
        if (data.postAuthor.nick.isNullOrBlank()) {
            subtitleView.visibility = View.GONE
        } else {
            subtitleView.visibility = View.VISIBLE
            subtitleView.text = data.postAuthor.nick
        }

        val count = bottom.findView<TextView>(R.id.readCountText)
        // A positive count puts a trailing dot on both the tag and the subtitle so the dots sit
        // between the three items. Audio posts get the listen icon and others the read icon.
        if (data.readCount > 0) {
            count.visibility = View.VISIBLE
            bottom.findView<TextView>(R.id.tagText).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.new_feeds_separate_dot, 0)
            bottom.findView<TextView>(R.id.subtitleText).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.new_feeds_separate_dot, 0)
            val countString = ConvertUtil.number2StringForPlayNumber(data.readCount)
            count.text = countString
            count.typeface = FontHelper.getDINAlternetTypeface()
            if (data.postType != 4) {
                count.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_feeds_topic_readcount, 0, 0, 0)
            } else {
                count.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_feeds_topic_listencount, 0, 0, 0)
            }
        } else {
            // With no count, the last visible item loses its trailing dot. When the subtitle is
            // shown its dot is cleared and the tag's dot still separates tag and subtitle.
            // Otherwise the tag's dot is cleared.
            count.visibility = View.GONE
            if (subtitleView.visibility == View.VISIBLE) {
                bottom.findView<TextView>(R.id.subtitleText).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                bottom.findView<TextView>(R.id.tagText).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
        bottom.findView<View>(R.id.negative_feedback).setVisibility(true)
        // Replaced on every bind so feedback always goes to the current post.
        bottom.findView<View>(R.id.negative_feedback).setOnClickListener(NegativeFeedbackClickListener(listener, data, holder))
    }

    /**
     * Fills the old bottom bar with comment and like counts. It then shows either a single topic
     * view, when the first tag is type 6, or one label per tag.
     */
    private fun bindOldBottom(context: Context, holder: LaputaViewHolder, data: PostData, listener: OnViewClickListener?) {
        val bottom = holder.getStubHolder(R.id.bottom_old_container_stub)
        bottom.findView<TextView>(R.id.comments).run {
            text = ConvertUtil.number2String(data.commentCount)
            setOnClickListener(CommentClickListener(this, this@PostItemBuilder, data, listener, holder))
        }
        bottom.findView<TextView>(R.id.prise).run {
            text = ConvertUtil.number2String(data.priseCount)
            // Only hasPrise 1 shows the liked icon; any other value shows the unliked one.
            val priseRes = if (data.hasPrise == 1) {
                R.drawable.like_after_normal
            } else {
                R.drawable.like_before_normal
            }
            setCompoundDrawablesWithIntrinsicBounds(priseRes, 0, 0, 0)
            // The prise_anim view is stored as this TextView's tag, which gives code holding only
            // the TextView a way to reach the animation view.
            tag = bottom.findView<View>(R.id.prise_anim)
            setOnClickListener(PriseClickListener(this, data, bottom, listener, holder))
        }
        val tag = data.tagList.firstOrNull()
        // tag type 6 is a topic
        if (tag != null && tag.type == 6) {
            holder.findView<AutoBreakLayout>(R.id.tag_container).visibility = View.GONE
            val topicType = holder.findView<TextView>(R.id.tag_topic_type)
            topicType.visibility = View.VISIBLE
            topicType.text = tag.name
            topicType.setOnClickListener(
                    TagTopicClickListener(tag, listener, data, holder)
            )
        } else {
            bottom.findView<TextView>(R.id.tag_topic_type).run {
                visibility = View.GONE
            }
            bottom.findView<AutoBreakLayout>(R.id.tag_container).run {
                visibility = View.VISIBLE
                // Labels are cleared first so a recycled row does not keep the previous post's
                // labels next to the new ones.
                removeAllViews()
                data.tagList.forEach {

                    addView(
                            LabelFactory.create(
                                    context,
                                    it.name,
                                    LabelClickListener(it, data, context, listener, holder),
                                    it.category,
                                    true
                            )
                    )
                }

            }
        }
    }

    /**
     * Shown only when showFeedTag is set. forEach keeps overwriting, so the last category-1 tag
     * supplies the name. Example: a 12-character name is cut to its first 10 characters plus
     * "...".
     */
    private fun bindFeedTag(context: Context, holder: LaputaViewHolder, data: PostData) {
        if (data.showFeedTag) {
            val viewStub = holder.getStubHolder(R.id.feeds_tag_container_stub)
            var authorName: String = ""
            if ((data is PostData)) {
                if (data.tagList.isNotEmpty()) {
                    data.tagList.forEach {
                        if (it.category == 1) {
                            authorName = it.name
                        }
                    }
                }
            }
            val shownName = if (authorName.length > 10) {
                authorName.substring(0, 10) + "..."
            } else {
                authorName
            }
            // The click listener gets the full name, while only the shortened one is displayed and
            // highlighted.
            val text = getSpannableString(shownName, "$shownName 查看更多精彩内容")
            viewStub.findView<TextView>(R.id.feeds_tag_container).apply {
                setText(text)
                if (data.showFeedTag) {
                    // An exposure is reported with the dispatch id on every bind that shows the
                    // tag.
                    RecommendUtil.sendExposureReport(data.dispatchId)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }.setOnClickListener(FeedTagClickListener(authorName, context, data))
        } else {
            // When hidden, the stub is found by id and never inflated through getStubHolder.
            holder.findView<View>(R.id.feeds_tag_container_stub).run {
                visibility = View.GONE
            }
        }

    }

    private fun bindSeparation(holder: LaputaViewHolder, data: PostData) {
        holder.findView<View>(R.id.item_separation).run {
            // INVISIBLE rather than GONE, so rows without a separator keep the same spacing.
            if (data.showSeparator) {
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Public because the builder itself is passed to PhotoClickListener, GifPhotoClickListener and
     * CommentClickListener. The value depends only on dataFrom.
     */
    fun getPageId(data: PostData): String {
        return ReportParamFactory.getPageId(data.dataFrom)
    }

    fun getFourthId(data: PostData): String {
        return ReportParamFactory.getReportFourthId(data.dataFrom)
    }

    /**
     * Only dataFrom 0 gets the search word highlighted through StringUtil; every other source
     * returns the text unchanged.
     */
    private fun judgeToSetHighLightText(dataFrom: Int, text: String, searchWord: String): CharSequence {
        return if (dataFrom == 0) {
            StringUtil.setHighLightText(text, searchWord)
        } else text
    }

    /**
     * Colours the whole text with one colour, then overlays a second colour on the first
     * occurrence of authorName. Example: name "Ann" at index 0 gets the span [0, 3). If the name
     * is not found, the text is returned with no spans.
     */
    private fun getSpannableString(authorName: String, text: String): CharSequence {
        val spannableString = SpannableString(text)
        val startIndex = text.indexOf(authorName)
        if (startIndex == -1) {
            return spannableString
        }

        //设置高亮样式一
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF666666"))
                , 0
                , text.length
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF20C3FF"))
                , startIndex
                , authorName.length + startIndex
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Only LaputaViewHolder rows are handled. Playback inside their media container is paused
     * through NativeTabCommonUtil, and other holder types are ignored.
     */
    override fun handleItemVisbleChanged(holder: RecyclerView.ViewHolder) {
        if (holder is LaputaViewHolder) {
            NativeTabCommonUtil.pauseVideoAudioPlay(holder, holder.findView<AutoBreakLayout>(R.id.media_container))
        }
    }
}
