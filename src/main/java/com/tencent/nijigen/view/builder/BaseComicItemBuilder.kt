/*
 * Binds a comic feed item into a shared item shell. getItemView inflates a common layout and fills
 * its base_comic_container stub with the subclass layout given by getContentLayoutId, then calls
 * initView. On each bind, boundDataToItem runs a fixed sequence: an exposure report, the
 * separator, the recommend-reason header, the subclass's bindData, then either the modern or the
 * old bottom bar chosen by ItemStyle, and finally onViewShown. A recommendType of 100 selects the
 * animation variant of the bottom bar. getOnImgClickListener builds a click handler that
 * subclasses can attach to open the manga reader.
 */
package com.tencent.nijigen.view.builder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.DraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.nijigen.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.nijigen.extension.reportEvent
import com.tencent.nijigen.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.feeds.FeedsTabChangeEvent
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.nijigen.report.data.ReportParamFactory
import com.tencent.nijigen.utils.ConvertUtil
import com.tencent.nijigen.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.utils.loadImage
import com.tencent.nijigen.utils.view.setVisibility
import com.tencent.nijigen.utils.view.toActivity
import com.tencent.nijigen.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.nijigen.widget.drawable.HeadCoverDrawable
import org.jetbrains.anko.textColorResource
import org.json.JSONObject

/**
 * Subclasses supply the content layout and its binding; the header, bottom bar, separator and
 * reporting around that content are shared here.
 */
abstract class BaseComicItemBuilder : BaseItemBuilder<ComicFeedItemData>() {

    /**
     * Runs on every bind, so each step sets the views it touches; a recycled holder otherwise
     * keeps what the previous item set. The same recommendType == 100 test is applied three times:
     * for either bottom bar's animation flag and for the type passed to onViewShown.
     */
    override fun boundDataToItem(context: Context,
                                 holder: LaputaViewHolder,
                                 data: ComicFeedItemData,
                                 onViewClickListener: OnViewClickListener?,
                                 scrollListener: RecyclerView.OnScrollListener?,
                                 position: Int,
                                 tabId: String,
                                 subTabId: String,
                                 style: ItemStyle) {
        report(context, data)
        bindSeparation(holder, data)
        bindRecommend(context, holder, data, onViewClickListener)
        // Subclass binding sees the header and separator already set, and the bottom bar is bound
        // after it.
        bindData(context, holder, data, onViewClickListener, scrollListener, position, tabId, subTabId, style)

        //兼容版本
        if (style == ItemStyle.MODERN) {
            //新样式
            bindNewBottom(holder, data, onViewClickListener, data.recommendType == 100)
        } else {
            //旧样式
            bindOldBottom(holder, data, data.recommendType == 100)
        }

        // The type argument is 2 when recommendType is 100 and 1 otherwise; the position is read
        // from the holder at bind time rather than taken from the position parameter.
        onViewClickListener?.onViewShown(
            data.reportRetId,
            holder.adapterPosition,
            if (data.recommendType == 100) 2 else 1,
            data
        )
    }

    /**
     * Subclasses fill their own content views here and receive every argument that boundDataToItem
     * received.
     */
    abstract fun bindData(context: Context,
                          holder: LaputaViewHolder,
                          data: ComicFeedItemData,
                          onViewClickListener: OnViewClickListener?,
                          scrollListener: RecyclerView.OnScrollListener?,
                          position: Int,
                          tabId: String,
                          subTabId: String,
                          style: ItemStyle)

    /**
     * 推荐理由头部
     */
    private fun bindRecommend(
        context: Context,
        holder: LaputaViewHolder,
        data: ComicFeedItemData,
        onViewClickListener: OnViewClickListener?
    ) {
        // Hides the header when there is no reason text, so a recycled holder does not keep the
        // previous item's header.
        if (data.commentHead.isNullOrEmpty()) {
            holder.findView<View>(R.id.titleHeadFLayout_stub).visibility = View.GONE
        } else {
            // The rest of the header is looked up through the stub's holder rather than through
            // the item holder.
            val stubHolder = holder.getStubHolder(R.id.titleHeadFLayout_stub)
            val userRecommendRLayout = stubHolder.findView(R.id.userRecommendRLayout) as RelativeLayout
            val normalRecommendRLayout = stubHolder.findView(R.id.normalRecommendRLayout) as RelativeLayout

            // comicType 1 shows the user row with avatar, user name and reason; 2 to 5 show the
            // normal row with one type icon per value and the reason text. Each branch sets both
            // rows, using INVISIBLE rather than GONE, so the hidden row still takes its space.
            when (data.comicType) {
                1 -> {
                    userRecommendRLayout.visibility = View.VISIBLE
                    normalRecommendRLayout.visibility = View.INVISIBLE

                    val head_cover = stubHolder.findView<View>(R.id.cover)
                    val name = stubHolder.findView(R.id.name) as TextView
                    val oHead = head_cover.findViewById(R.id.head) as DraweeView<*>
                    // The avatar URL comes from recommendReason, not commentHead, and is requested
                    // at 32dp square, for example 64px at density 2.
                    loadImage(
                        oHead,
                        ImageUrlUtils.getImageUrl(data.recommendReason),
                        ConvertUtil.dp2px(32f, context),
                        ConvertUtil.dp2px(32f, context)
                    )
                    val head_cover_bg = head_cover.findViewById<View>(R.id.head_cover)
                    // The ring behind the avatar is drawn in a software layer, with a 1dp border
                    // in opaque white (alpha 255).
                    head_cover_bg.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    val diyDrawable = HeadCoverDrawable()
                    diyDrawable.setBorderWidth(ConvertUtil.dp2px(1f, context).toFloat())
                    diyDrawable.setBorderColor(Color.argb(255, 255, 255, 255))
                    head_cover_bg.background = diyDrawable
                    // The click passes the stub holder's adapter position as read at click time,
                    // not the position at bind time.
                    head_cover.setOnClickListener { view -> onViewClickListener?.onViewClick(view, data, stubHolder.adapterPosition) }
                    name.text = data.commentUin
                    val recommendReason = stubHolder.findView(R.id.recommendReason) as TextView
                    recommendReason.text = data.commentHead
                }
                2 -> {
                    userRecommendRLayout.visibility = View.INVISIBLE
                    normalRecommendRLayout.visibility = View.VISIBLE
                    val typeIcon = stubHolder.findView(R.id.typeIcon) as ImageView
                    typeIcon.setImageResource(R.drawable.icon_new)
                    val normalTypeRecommendReason = stubHolder.findView(R.id.normalTypeRecommendReason) as TextView
                    normalTypeRecommendReason.text = data.commentHead
                }
                3 -> {
                    userRecommendRLayout.visibility = View.INVISIBLE
                    normalRecommendRLayout.visibility = View.VISIBLE
                    val typeIcon = stubHolder.findView(R.id.typeIcon) as ImageView
                    typeIcon.setImageResource(R.drawable.icon_prise)
                    val normalTypeRecommendReason = stubHolder.findView(R.id.normalTypeRecommendReason) as TextView
                    normalTypeRecommendReason.text = data.commentHead
                }
                4 -> {
                    userRecommendRLayout.visibility = View.INVISIBLE
                    normalRecommendRLayout.visibility = View.VISIBLE
                    val typeIcon = stubHolder.findView(R.id.typeIcon) as ImageView
                    typeIcon.setImageResource(R.drawable.icon_redheart)
                    val normalTypeRecommendReason = stubHolder.findView(R.id.normalTypeRecommendReason) as TextView
                    normalTypeRecommendReason.text = data.commentHead
                }
                5 -> {
                    userRecommendRLayout.visibility = View.INVISIBLE
                    normalRecommendRLayout.visibility = View.VISIBLE
                    val typeIcon = stubHolder.findView(R.id.typeIcon) as ImageView
                    typeIcon.setImageResource(R.drawable.icon_look_together)
                    val normalTypeRecommendReason = stubHolder.findView(R.id.normalTypeRecommendReason) as TextView
                    normalTypeRecommendReason.text = data.commentHead
                }
            }
        }
    }

    /**
     * 新样式底部
     */
    private fun bindNewBottom(
        holder: LaputaViewHolder,
        data: ComicFeedItemData,
        onViewClickListener: OnViewClickListener?,
        animation: Boolean
    ) {
        // Both branches call bindTag first. The animation variant hides the content button. The
        // other variant shows it and routes its click to the listener with the holder's layout
        // position at click time. The negative-feedback click is wired in both cases.
        val bottomContainerHolder = holder.getStubHolder(R.id.new_style_bottom_container_stub)
        bottomContainerHolder.itemView.visibility = View.VISIBLE
        if (animation) {
            bindTag(animation, data, holder)

            bottomContainerHolder.findView<View>(R.id.comic_content_btn).visibility = View.GONE
        } else {
            bindTag(animation, data, holder)

            val contentBtn = bottomContainerHolder.findView<View>(R.id.comic_content_btn)
            contentBtn.visibility = View.VISIBLE
            contentBtn.setOnClickListener { view -> onViewClickListener?.onViewClick(view, data, holder.layoutPosition) }
        }
        bottomContainerHolder.findView<View>(R.id.negative_feedback)
                .setOnClickListener { view ->
                    onViewClickListener?.onViewClick(view, data, holder.layoutPosition)
                }
    }

    /**
     * Fetches the same bottom stub holder as bindNewBottom and makes it visible again, then finds
     * the label views through the item holder.
     */
    private fun bindTag(animation: Boolean, data: ComicFeedItemData, holder: LaputaViewHolder) {
        val bottomContainerHolder = holder.getStubHolder(R.id.new_style_bottom_container_stub)
        bottomContainerHolder.itemView.visibility = View.VISIBLE
        val tagText = holder.findView(R.id.tagText) as TextView
        val subtitleText = holder.findView(R.id.subtitleText) as TextView
        val readCountText = holder.findView(R.id.readCountText) as TextView
        val labelSeparator = holder.findView<View>(R.id.labelSeparator)
        val tagName = if (animation) "" else ""
        tagText.text = tagName
        // The tag click does something only when dataFrom is 1. It then posts a
        // FeedsTabChangeEvent carrying whether recommendType is 100, and reports an event with
        // fixed level and action codes and the tag text as its third id.
        tagText.setOnClickListener {
            if (data.dataFrom == 1) {
                RxBus.post(FeedsTabChangeEvent(data.recommendType == 100))
                reportExposure(data, "2", "20022", "4", tagName)
            }
        }
        // Background and text colour both follow the animation flag, so a recycled view switches
        // correctly between the two kinds.
        tagText.setBackgroundResource(if (animation) R.drawable.shape_labels_anim_bg else R.drawable.shape_labels_comic_bg)
        tagText.textColorResource =
            if (animation) R.color.feeds_label_anim_text_color else R.color.feeds_label_comic_text_color
        val sub = data.subTitle
        subtitleText.text = sub
        // Subtitle and read count show independently; the separator shows only when both do. For
        // example, a blank subtitle with readCount 12 shows only the count.
        subtitleText.setVisibility(!sub.isBlank())
        labelSeparator.setVisibility(!sub.isBlank() && data.readCount > 0)
        readCountText.setVisibility(data.readCount > 0)
        // readCount is formatted through ConvertUtil.number2String before display.
        val sb = StringOptimizer.obtainStringBuilder()
        sb.append(ConvertUtil.number2String(data.readCount)).append("")
        StringOptimizer.recycleStringBuilder(sb)
        readCountText.text = sb.toString()
    }

    /**
     *旧版本
     */
    private fun bindOldBottom(holder: LaputaViewHolder, data: ComicFeedItemData, animation: Boolean) {
        // The old bar only sets text. In the animation variant the label falls back to vid when
        // the subtitle is blank, for example a subtitle of spaces shows vid. Otherwise the label
        // shows the subtitle as it is, even if blank.
        val bottomContainerHolder = holder.getStubHolder(R.id.old_style_bottom_container_stub)
        bottomContainerHolder.itemView.visibility = View.VISIBLE
        val sub = data.subTitle
        if (animation) {
            val typeText = holder.findView(R.id.typeText) as TextView
            typeText.text = ""

            val labelText = holder.findView(R.id.labelText) as TextView
            labelText.text = if (!sub.isBlank()) sub else data.vid
        } else {
            val typeText = bottomContainerHolder.findView(R.id.typeText) as TextView
            typeText.text = ""

            val labelText = bottomContainerHolder.findView(R.id.labelText) as TextView
            labelText.text = sub
        }
    }

    /**
     * If the layout has no base_comic_container stub, neither the content layout nor initView
     * runs, and the bare shell is returned.
     */
    override fun getItemView(context: Context, parent: ViewGroup): View {
        val convertView = LayoutInflater.from(context).inflate(R.layout.base_comic_feed_item, parent, false)
        val vbcVs = convertView.findViewById<ViewStub>(R.id.base_comic_container)
        if (null != vbcVs) {
            vbcVs.layoutResource = getContentLayoutId()
            vbcVs.inflate()
            initView(convertView)
        }
        return convertView
    }

    /**
     * Hook for subclasses to set up views after the content layout is inflated; it receives the
     * whole item view, not only the container.
     */
    open fun initView(bcContainer: View) {}

    /**
     * 埋点
     */
    private fun report(context: Context, data: ComicFeedItemData) {
        // Builds one exposure record per bind from the item's report fields and hands it to
        // ExposureReportUtils. The ext1 value from ReportParamFactory is kept only when pageId is
        // "138"; otherwise ext1 is sent empty.
        val ext1 = ReportParamFactory.getReportReaderFeedsExt1(context)
        val feedsDate = BizReportData()
        feedsDate.pageId = data.page_Id
        feedsDate.operObjType = "3"
        //30003：曝光
        feedsDate.operObjId = "30003"
        feedsDate.objType = data.reportObjType
        feedsDate.retId = data.contentId
        feedsDate.secId = data.reportSecondId
        feedsDate.toUin = data.reportToUin
        feedsDate.exOper = data.sourceId
        feedsDate.ext1 = if ("138" == feedsDate.pageId) ext1 else ""
        // itemState is sent in its string form; reportExposure fills ext3 the same way, so both
        // reports carry the same state value.
        feedsDate.ext3 = data.itemState.toString()
        feedsDate.resLocation = data.reportPosition
        ExposureReportUtils.report(feedsDate)
    }

    /**
     * Open so subclasses can change the spacing. With showSeparator the divider gets
     * SEPARATE_HEIGHT and a Dimen.dip12 top margin. Without it the divider collapses to height 0
     * but keeps a Dimen.dip8 top margin. Nothing changes if the layout params are not margin
     * params.
     */
    open fun bindSeparation(holder: LaputaViewHolder, data: ComicFeedItemData) {
        holder.findView<View>(R.id.item_separation).layoutParams.run {
            (this as? ViewGroup.MarginLayoutParams)?.let {
                if (data.showSeparator) {
                    it.height = BaseItemBuilder.SEPARATE_HEIGHT
                    it.topMargin = Dimen.dip12
                } else {
                    it.height = 0
                    it.topMargin = Dimen.dip8
                }
            }
        }
    }

    /**
     * Layout resource inflated into base_comic_container by getItemView.
     */
    abstract fun getContentLayoutId(): Int

    /**
     * 内容点击事件
     */
    fun getOnImgClickListener(
        context: Context,
        holder: LaputaViewHolder,
        data: ComicFeedItemData,
        onViewClickListener: OnViewClickListener?
    ): View.OnClickListener {
        // The reader opens only when both contentId and desc are non-empty and the context
        // resolves to an activity; desc is passed as the section id. onViewClick is called on
        // every click either way, after any reader start.
        return View.OnClickListener {
            if (!data.contentId.isNullOrEmpty() && !data.desc.isNullOrEmpty()) {
                val logBuilder = StringOptimizer.obtainStringBuilder()
                logBuilder.append("[ID855385753] getOnImgClickListener COMIC_ID=")
                    .append(data.contentId).append(";SECTION_ID=").append(data.desc)
                StringOptimizer.recycleStringBuilder(logBuilder)
                LogUtil.d("BaseComicItemBuilder", logBuilder.toString())
                context.toActivity()?.let { activity ->
                    val comicId = data.contentId ?: ""
                    val sectionId = data.desc ?: ""
                    val from = "from_recommend"
                    // The reader bundle is a JSON string holding the source tag and the click time
                    // in milliseconds, so each click produces a different bundle.
                    val bundleJson = JSONObject().apply {
                        put("from", from)
                        put("timeStamp", System.currentTimeMillis())
                    }
                    val bundle = bundleJson.toString()
                    val str1 = ""
                    MangaReaderActivity.start(
                        activity,
                        comicId,
                        data.duration,
                        sectionId,
                        str1,
                        bundle,
                        pageId = data.page_Id
                    )
                }
            }
            onViewClickListener?.onViewClick(
                it, data, holder.layoutPosition
            )
        }
    }

    private fun reportExposure(
        data: ComicFeedItemData,
        eventLevel: String,
        subActionId: String,
        eventLevelType: String,
        thirdId: String
    ) {
        // Sends one event through ReportManager2 built from the item's report fields. The caller's
        // thirdId becomes operObjId, reportToUin is sent as cartoonId, and ext1 and ext2 are
        // always empty.
        ReportManager2.reportEvent(
            reportPageId = data.page_Id,
            actionId = data.reportPosition,
            eventLevel = eventLevel,
            subActionId = subActionId,
            eventLevelType = eventLevelType,
            objType = data.reportObjType,
            operRetId = data.reportRetId,
            operObjId = thirdId,
            ext1 = "",
            cartoonId = data.reportToUin,
            ext6 = data.sourceId,
            ext3 = data.itemState.toString(),
            ext2 = ""
        )
    }
}
