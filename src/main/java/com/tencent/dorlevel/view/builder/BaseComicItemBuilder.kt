/*
 * Binds a comic feed card into a RecyclerView item. getItemView inflates a shared card layout and
 * inflates the subclass's content layout into the base_comic_container ViewStub, calling initView
 * once on the result. On each bind, boundDataToItem queues an exposure report and sizes the
 * separator. It then fills the recommendation header, hands the content area to the subclass's
 * bindContainer, and fills one of two bottom bars. Subclasses must supply getContentLayoutId and
 * bindContainer, and may override initView and bindSeparation; click handlers forward to the
 * OnViewClickListener with the item data and adapter position.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.report.data.ReportParamFactory
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.load
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable

abstract class BaseComicItemBuilder : BaseItemBuilder<ComicFeedItemData>() {

    companion object {
        /**
         * Width and height of the recommender avatar in dp, converted with the context at each
         * bind.
         */
        private const val HEAD_SIZE = 32f
        private const val HEAD_BACKGROUND = 0xFF
        private const val REPORT_EXPOSURE_POST = "30003"// 曝光操作Id
        private const val SEPARATION_HEIGHT = 6f
        /**
         * Converted once, when the companion is first initialized, with the one-argument dp2px, so
         * every card shares the same pixel height.
         */
        private val separationHeight = ConvertUtil.dp2px(SEPARATION_HEIGHT)
    }

    /**
     * The exposure report is queued before any view is touched. onViewShown is called last, once
     * the card's views are filled, with 2 when comicType is 100 and 1 for any other comicType.
     */
    override fun boundDataToItem(context: Context, holder: LaputaViewHolder,
                                 data: ComicFeedItemData, mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int,
                                 tabName: String, third_id: String, itemStyle: ItemStyle?) {
        //设置上报数据
        reportExposure(context, data)
        bindSeparation(holder, data)

        bindHeader(context, holder, data, mOnViewClickListener)
        bindContainer(context, holder, data, mOnViewClickListener, mRVScrollListen, businessId,
                tabName, third_id, itemStyle)

        // comicType 100 为动画
        if (itemStyle == ItemStyle.MODERN) {
            // Only ItemStyle.MODERN takes the new bottom bar; every other style, and a null
            // itemStyle, takes the old one.
            bindNewBottom(context, holder, data, mOnViewClickListener, data.comicType == 100)
        } else {
            bindOldBottom(context, holder, data, data.comicType == 100)
        }
        mOnViewClickListener?.onViewShown(data.reportRetId, holder.adapterPosition,
                if (data.comicType == 100) {
                    2
                } else {
                    1
                }, data)
    }

    /**
     * 绑定推荐理由
     */
    private fun bindHeader(context: Context, holder: LaputaViewHolder,
                           data: ComicFeedItemData, listener: OnViewClickListener?) {
        // A null or empty reason hides the view under the stub id and leaves the rest of the
        // header untouched.
        if (data.recommendReason.isNullOrEmpty()) {//没有推荐语
            holder.findView<View>(R.id.titleHeadFLayout_stub).visibility = View.GONE
        } else {
            val stubHolder = holder.getStubHolder(R.id.titleHeadFLayout_stub)
            val userRelativeLayout = stubHolder.findView(R.id.userRecommendRLayout) as RelativeLayout
            val normalRelativeLayout = stubHolder.findView(R.id.normalRecommendRLayout) as RelativeLayout
            // Type 1 shows the user layout with avatar, nickname and reason. Types 2 to 5 show the
            // normal layout and differ only in the icon. Any other value changes neither layout's
            // visibility and sets no text.
            when (data.recommendType){
                1 -> {
                    userRelativeLayout.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the hidden layout's space in the
                    // RelativeLayout.
                    normalRelativeLayout.visibility = View.INVISIBLE
                    val cover = stubHolder.findView<View>(R.id.cover)
                    val name = stubHolder.findView(R.id.name) as TextView
                    //头像
                    val head: SimpleDraweeView = cover.findViewById(R.id.head)
                    FrescoUtil.load(head, UrlUtil.toUri(data.commentHead),
                            ConvertUtil.dp2px(HEAD_SIZE, context),
                            ConvertUtil.dp2px(HEAD_SIZE, context))

                    //头像边框设置
                    val headCover = cover.findViewById<View>(R.id.head_cover)
                    headCover.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    val bg = HeadCoverDrawable()
                    bg.setBorderWidth(ConvertUtil.dp2px(1f, context))
                    // With all four channels at 0xFF this is opaque white, the color handed to the
                    // avatar border drawable.
                    bg.setColor(Color.argb(HEAD_BACKGROUND, HEAD_BACKGROUND, HEAD_BACKGROUND, HEAD_BACKGROUND))
                    headCover.background = bg

                    cover.setOnClickListener {
                        // adapterPosition is read when the click happens, not at bind time, so the
                        // listener gets the item's current position.
                        listener?.onViewClick(it, data, stubHolder.adapterPosition)
                    }
                    name.text = data.commentNick
                    val recommendReason = stubHolder.findView(R.id.recommendReason) as TextView
                    recommendReason.text = data.recommendReason
                }
                2 -> {
                    userRelativeLayout.visibility = View.INVISIBLE
                    normalRelativeLayout.visibility = View.VISIBLE
                    val normalIcon = stubHolder.findView(R.id.typeIcon) as ImageView
                    normalIcon.setImageResource(R.drawable.icon_new)
                    val normalRecommendReason = stubHolder.findView(R.id.normalTypeRecommendReason) as TextView
                    normalRecommendReason.text = data.recommendReason
                }
                3 -> {
                    userRelativeLayout.visibility = View.INVISIBLE
                    normalRelativeLayout.visibility = View.VISIBLE
                    val normalIcon = stubHolder.findView(R.id.typeIcon) as ImageView
                    normalIcon.setImageResource(R.drawable.icon_prise)
                    val normalRecommendReason = stubHolder.findView(R.id.normalTypeRecommendReason) as TextView
                    normalRecommendReason.text = data.recommendReason
                }
                4 -> {
                    userRelativeLayout.visibility = View.INVISIBLE
                    normalRelativeLayout.visibility = View.VISIBLE
                    val normalIcon = stubHolder.findView(R.id.typeIcon) as ImageView
                    normalIcon.setImageResource(R.drawable.icon_redheart)
                    val normalRecommendReason = stubHolder.findView(R.id.normalTypeRecommendReason) as TextView
                    normalRecommendReason.text = data.recommendReason
                }
                5 -> {
                    userRelativeLayout.visibility = View.INVISIBLE
                    normalRelativeLayout.visibility = View.VISIBLE
                    val normalIcon = stubHolder.findView(R.id.typeIcon) as ImageView
                    normalIcon.setImageResource(R.drawable.icon_look_together)
                    val normalRecommendReason = stubHolder.findView(R.id.normalTypeRecommendReason) as TextView
                    normalRecommendReason.text = data.recommendReason
                }
            }
        }
    }

    /**
     * 设置卡片底部新标识
     */
    private fun bindNewBottom(context: Context, holder: LaputaViewHolder,
                              data: ComicFeedItemData,
                              listener: OnViewClickListener?,
                              isAnim: Boolean) {
        val stubHolder = holder.getStubHolder(R.id.new_style_bottom_container_stub)
        val root = stubHolder.itemView
        // Made visible on every bind because a recycled holder may carry a different visibility.
        root.visibility = View.VISIBLE
        // Animation cards hide the comic content button and set no click handler on it. Comic
        // cards show the button and forward its clicks.
        if (isAnim) {
            bindTag(context, "动画", data, holder, R.drawable.new_feeds_video_readcount)
            val comicContentBtn = stubHolder.findView<View>(R.id.comic_content_btn)
            comicContentBtn.visibility = View.GONE
        } else {
            bindTag(context, "漫画", data, holder, R.drawable.new_feeds_comic_readcount)
            val comicContentBtn = stubHolder.findView<View>(R.id.comic_content_btn)
            comicContentBtn.visibility = View.VISIBLE
            comicContentBtn.setOnClickListener {
                listener?.onViewClick(it, data, holder.adapterPosition)
            }
        }

        // The negative feedback view forwards clicks for both card kinds.
        val negativeFeedbackView = stubHolder.findView<View>(R.id.negative_feedback)
        negativeFeedbackView.setOnClickListener {
            listener?.onViewClick(it, data, holder.adapterPosition)
        }
    }

    private fun bindTag(context: Context, typeText: String,
                        data: ComicFeedItemData,
                        holder: LaputaViewHolder,
                        @DrawableRes drawable: Int) {
        // Same stub as bindNewBottom, so both methods work on one inflated bottom bar.
        val stubHolder = holder.getStubHolder(R.id.new_style_bottom_container_stub)
        val root = stubHolder.itemView
        root.visibility = View.VISIBLE
        val tagText = stubHolder.findView(R.id.tagText) as TextView
        val subtitleText = stubHolder.findView(R.id.subtitleText) as TextView
        val readCountText = stubHolder.findView(R.id.readCountText) as TextView
        val separator1 = stubHolder.findView<View>(R.id.labelSeparator1)
        val separator2 = stubHolder.findView<View>(R.id.labelSeparator2)
        tagText.text = typeText
        // 防止冲突，限制点击
        tagText.setOnClickListener { }
        // 一级标签字段
        if (data.desc.isNullOrBlank()) {
            subtitleText.visibility = View.GONE
            separator2.visibility = View.GONE

            (readCountText.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                // Without a subtitle, the read count is placed after separator1; with one, it is
                // placed after separator2. The rule is rewritten on each bind, so a recycled view
                // follows the current data.
                addRule(RelativeLayout.END_OF, R.id.labelSeparator1)
            }
        } else {
            subtitleText.visibility = View.VISIBLE
            separator2.visibility = View.VISIBLE

            (readCountText.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                addRule(RelativeLayout.END_OF, R.id.labelSeparator2)
            }

            subtitleText.text = data.desc
        }
        // 阅读量
        if (data.readCount > 0) {
            // With a positive count, separator1 is shown and separator2 keeps the state the
            // subtitle branch gave it.
            readCountText.visibility = View.VISIBLE
            separator1.visibility = View.VISIBLE

            // The formatted count gets the given drawable as its left compound drawable, at the
            // drawable's intrinsic size.
            readCountText.text = ConvertUtil.number2StringForPlayNumber(data.readCount)
            readCountText.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
        } else {
            readCountText.visibility = View.GONE
            // Traced cases for a count of zero or less: with a subtitle, separator2 becomes
            // INVISIBLE and separator1 VISIBLE; without one, separator2 stays GONE and separator1
            // becomes INVISIBLE.
            if (separator2.visibility == View.VISIBLE) {
                separator2.visibility = View.INVISIBLE
                separator1.visibility = View.VISIBLE
            }else{
                separator1.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 设置卡片底部老标识
     */
    private fun bindOldBottom(context: Context, holder: LaputaViewHolder,
                              data: ComicFeedItemData,
                              isVideo: Boolean) {
        // The old bar shows a type label and one text line. Comic cards fall back to tags when
        // desc is null or empty; animation cards show desc as it is.
        val stubHolder = holder.getStubHolder(R.id.old_style_bottom_container_stub)
        val root = stubHolder.itemView
        root.visibility = View.VISIBLE
        if (!isVideo) {
            holder.findView<TextView>(R.id.typeText).text = "漫画"
            val labelText = holder.findView<TextView>(R.id.labelText)
            // 副标题为空时显示标签
            labelText.text =
                    if (data.desc.isNullOrEmpty()) data.tags else data.desc
        } else {
            (stubHolder.findView(R.id.typeText) as TextView).text = "动画"
            (stubHolder.findView(R.id.labelText) as TextView).text =
                    data.desc
        }
    }

    override fun getItemView(context: Context, parent: ViewGroup): View {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        val root = LayoutInflater.from(context).inflate(R.layout.base_comic_feed_item, parent,
                false)
        val baseComicContainer = root.findViewById<ViewStub>(R.id.base_comic_container)
        // If the stub is not found, no content layout is inflated and initView is not called.
        baseComicContainer?.apply {
            // The layout resource must be set before inflate(), since the stub inflates whatever
            // layoutResource holds at that moment.
            layoutResource = getContentLayoutId()
            inflate()
            // Runs right after the content layout is inflated, so a subclass can look up its
            // content views from the card root.
            initView(root)
        }
        return root
    }

    /**
     * 内容布局加载后初始化视图
     */
    open fun initView(itemView: View) {

    }

    /**
     * Layout resource id inflated into the base_comic_container stub; it is read once per created
     * item view.
     */
    abstract fun getContentLayoutId(): Int

    /**
     * 绑定内容区域数据
     */
    abstract fun bindContainer(context: Context, holder: LaputaViewHolder,
                               data: ComicFeedItemData, mOnViewClickListener: OnViewClickListener?,
                               mRVScrollListen: RecyclerView.OnScrollListener?,
                               businessId: Int,
                               tabName: String,
                               thirdId: String,
                               itemStyle: ItemStyle?)

    /**
     * 上报曝光数据
     *
     * @param context       the context of func
     * @param data          the data of this inflated item
     */
    private fun reportExposure(context: Context, data: ComicFeedItemData) {
        // Both reader-feed values are read on every call, whether or not the page uses them.
        val readerFeedsFourthId = ReportParamFactory.getReportReaderFeedsFourthId(context)
        val readerFeedsExt1 = ReportParamFactory.getReportReaderFeedsExt1(context)

        // One BizReportData is built per bind and handed to ExposureReportUtils.addReportData, so
        // rebinding the same item adds another report.
        ExposureReportUtils.addReportData(BizReportData().apply {
            operObjId = REPORT_EXPOSURE_POST
            // operObjId and operObjType are the same fixed strings for every card built by this
            // class.
            operObjType = "3"
            pageId = data.page_Id
            objType = data.reportObjType
            retId = data.contentId
            // Inside apply, pageId is the report object's field set just above from data.page_Id.
            // Only page "138" takes the reader-feed fourth id and ext1; every other page sends
            // data.reportFourthId and an empty ext1.
            fourthId = if (pageId != "138") {
                data.reportFourthId
            } else {
                readerFeedsFourthId
            }
            toUin = data.reportToUin
            exOper = data.sourceId

            ext1 = if (pageId == "138") {
                readerFeedsExt1
            } else {
                ""
            }
            ext2 = data.reportExt2
            // itemState is sent in its string form.
            ext3 = data.itemState.toString()
            resLocation = data.reportPosition

        })
    }

    open fun bindSeparation(holder: LaputaViewHolder, data: ComicFeedItemData) {
        // The separation view is sized only through its layout params; if they are null, nothing
        // changes.
        val layoutParams = holder.findView<View>(R.id.item_separation).layoutParams
        // Example: with showSeparator true the height is the 6dp value converted in the companion;
        // with false it is 0, which collapses the gap.
        layoutParams?.height = if (data.showSeparator) separationHeight else 0
    }

    /**
     * Builds a click listener for subclasses that forwards the clicked view and data with the
     * holder's adapter position at click time.
     */
    fun getOnImgClickListener(context: Context, holder: LaputaViewHolder,
                              data: ComicFeedItemData,
                              listener: OnViewClickListener?): View.OnClickListener = View.OnClickListener {
        listener?.onViewClick(it, data, holder.adapterPosition)
    }

}
