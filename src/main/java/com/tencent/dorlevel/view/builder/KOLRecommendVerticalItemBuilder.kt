/*
 * Binds one recommended-creator card in a RecyclerView list: getItemView inflates the card and
 * boundDataToItem fills it from a RecommendKOLData each time a holder is bound. A bind queues an
 * exposure report, loads the avatar and its cover drawable, builds the brief line, wires the
 * header and follow button, fills the three post slots, and calls bindMedal for the medal icon.
 * Avatar and medal clicks are handled here by opening a profile or hybrid page. Header, follow and
 * post clicks go to the caller's OnViewClickListener with the whole data and the holder's adapter
 * position. onViewShown is called last, after every view has been bound.
 */
package com.tencent.dorlevel.view.builder

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.load
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.utils.extensions.removeRedundantEmptyLines
import com.tencent.dorlevel.utils.extensions.toLongOrDefault
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.FollowTabRecommendItemData
import com.tencent.dorlevel.view.data.RecommendKOLData
import com.tencent.dorlevel.view.data.UserData
import com.tencent.dorlevel.widget.AvoidRepeatClickListener
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.SimpleTextView
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable

/**
 * Stateless apart from the fixed slot ids, so one builder instance can bind any number of holders;
 * all per-item state comes from the data argument.
 */
class KOLRecommendVerticalItemBuilder : BaseItemBuilder<RecommendKOLData>() {

    /**
     * Slot ids in display order: recommendList item at index i is drawn into the layout at index
     * i, so this array's length of 3 is also the most posts one card can show.
     */
    private val mContentLayoutId: Array<Int> = arrayOf(R.id.kol_post_layout_first, R.id.kol_post_layout_second, R.id.kol_post_layout_third)

    companion object {
        private const val TAG = "KOLRecommendVerticalItemBuilder";
        // In dp; dp2px turns it into pixels, and the result is used as both the width and the
        // height when the medal image is loaded.
        private const val ICON_SIZE = 19f;
    }

    override fun getItemView(context: Context, parent: ViewGroup): View {
        // attachToRoot is false because the RecyclerView adds the returned view itself; parent is
        // passed only so the layout params from the XML are applied.
        return LayoutInflater.from(context).inflate(R.layout.item_recommend_kol, parent, false)
    }

    /**
     * Runs again for each recycled holder, so every listener is either set or cleared here, so
     * that a card does not keep a click target from an earlier item.
     */
    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: RecommendKOLData, listener: OnViewClickListener?, scrollListener: RecyclerView.OnScrollListener?, position: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
            // An exposure entry is added on every bind, keyed by the user's uin through retId.
            ExposureReportUtils.addReportData(BizReportData().apply {
                pageId = "118"
                ext10 = "关注为空推荐达人"
                operObjType = "3"
                operObjId = "30150"
                objType = "6"
                // retId carries the raw uin string, not the parsed Long used below.
                retId = data.uin
            })
        data.let {
            // Parsed once and captured by both click listeners; the avatar handler rejects only
            // zero, while the follow handler rejects anything not above zero.
            val uin = data.uin.toLongOrDefault()
            holder.findView<View>(R.id.cover).let {
                //达人头像
                it.findViewById<SimpleDraweeView>(R.id.head).apply {
                    // Decoded at 32dp square, so Fresco resizes the avatar to the view's size
                    // instead of decoding the full image.
                    FrescoUtil.load(this, UrlUtil.toUri(data.head), ConvertUtil.dp2px(32f, context), ConvertUtil.dp2px(32f, context))
                }
                //达人头像遮罩
                it.findViewById<View>(R.id.head_cover).apply {
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    val drawable = HeadCoverDrawable()
                    // The V tag is drawn only when bit 2 of userFlag equals UserData.CERTIFICATION
                    // and bit 1 equals UserData.TALENT; otherwise the drawable keeps its default
                    // of no tag.
                    if (UserData.CERTIFICATION == (data.userFlag and 2) && UserData.TALENT == (data.userFlag and 1)) {
                        drawable.setVTagSize(Point(ConvertUtil.dp2px(15f), ConvertUtil.dp2px(17f)))
                        drawable.setDrawVTag(true)
                    }
                    background = drawable
                    // The profile screen is opened with an Activity cast, so the avatar is
                    // clickable only when the uin is non-zero and the context really is an
                    // Activity.
                    if (uin != 0L && context is Activity) {
                        setOnClickListener(object : AvoidRepeatClickListener(true) {
                            override fun onViewClick(v: View?) {
                                // The click is reported before navigation; the operation id is
                                // 29911 for a logged-in viewer and 29914 otherwise.
                                ReportManager.reportBizData("118", null, null,
                                        null, "2", if(data.isLogin){
                                    "29911"
                                }else{"29914"}, null, null,
                                        "6", null, null, null, null,
                                        null, data.uin, 0, null, 0,
                                        null, null, null, null, null,
                                        null)
                                ProfileActivity.openProfileActivity(context as Activity, uin)
                            }
                        })
                    } else {
                        // Clears any listener left from a previous item bound to this recycled
                        // view.
                        setOnClickListener(null)
                    }
                }
            }


            //达人昵称
            holder.findView<TextView>(R.id.name).apply {
                text = data.nick
            }

            //达人推荐信息
            holder.findView<SimpleTextView>(R.id.brief).apply {
                visibility = View.VISIBLE
                val sb = StringBuilder()
                sb.append("")
                // Recommendation text is cleaned and then cut to 16 characters plus "...": a
                // 20-character text shows its first 16 characters followed by "...", 19 in all,
                // while a text of 16 or fewer characters is shown whole.
                if ((data.recommendInfo.removeRedundantEmptyLines()?.length ?: 0) > 16) {
                    sb.append(data.recommendInfo.removeRedundantEmptyLines()!!.substring(0, 16) + "...")
                } else {
                    sb.append(data.recommendInfo.removeRedundantEmptyLines())
                }
                // The separator appears only when both parts exist: for recommendInfo "Chef" and
                // fans above zero the line reads "Chef · 粉丝 N", and with zero fans it is just
                // "Chef". Blankness is tested on the raw text, not on the cleaned one.
                if (data.fansQuantity > 0 && !data.recommendInfo.isBlank()) {
                    sb.append(" · ")
                }
                if (data.fansQuantity > 0) {
                    sb.append("粉丝 " + data.getFansQuantityInfo())
                }
                text = sb.toString()
                setTextSize(10f)
                setTextColor(Color.rgb(0x99, 0x99, 0x99))
                // Called inside this apply only for ordering; bindMedal works through the holder,
                // not the brief view.
                bindMedal(holder,data)
            }

            holder.findView<View>(R.id.post_header).apply {
                setOnClickListener {
                    // adapterPosition is read when the click happens, so the listener receives the
                    // item's current position even if items shifted after binding.
                    listener?.onViewClick(it, data, holder.adapterPosition)
                }
            }

            //关注信息
            holder.findView<FrameLayout>(R.id.follow_wrapper).apply {
                holder.findView<TextView>(R.id.follow).apply {
                    // Label text (a string resource id) and colour are both derived from
                    // followStatus through the data's own helpers, so they always match.
                    text = context.resources.getString(data.getFollowStateTextString(data.followStatus))
                    setTextColor(data.getFollowStateTextColor(data.followStatus))
                }

                setOnClickListener(object : AvoidRepeatClickListener(true) {
                    override fun onViewClick(v: View?) {
                        v?.let {
                            // Clicks are swallowed with a debug log when the uin is not positive,
                            // so the listener never receives a follow action for a card without a
                            // valid user id.
                            if (uin <= 0) {
                                LogUtil.d(TAG, "uin is error = $uin")
                            } else {
                                listener?.onViewClick(v, data, holder.adapterPosition)
                            }
                        }
                    }
                })
            }



            // Slots are filled only when at least three posts exist; with fewer, no slot views are
            // touched by this bind.
            if (data.recommendList.size >= 3) {
                for ((index, item) in data.recommendList.withIndex()) {
                    // Stops after index 2 because mContentLayoutId has only three entries; a
                    // fourth index would go out of bounds.
                    if (index == 3) {
                        break
                    }
                    holder.findView<View>(mContentLayoutId.get(index)).let {
                        // postType 2 is text, 1 is image, 3 shows the video icon and 4 the audio
                        // icon; the media types show the cover and read count and hide the text
                        // block. Other values leave the visibilities as they were.
                        when (item.postType) {
                            2 -> {
                                setPostTextLayout(it, item)
                            }
                            1 -> {
                                // An image post without a cover URL falls back to the text layout,
                                // so no empty cover is shown.
                                if (item.coverUrl.isEmpty()) {
                                    setPostTextLayout(it, item)
                                } else {
                                    it.findViewById<View>(R.id.icon_audio).apply {
                                        visibility = View.INVISIBLE
                                    }
                                    it.findViewById<View>(R.id.icon_video).apply {
                                        visibility = View.INVISIBLE
                                    }
                                    it.findViewById<View>(R.id.layout_read_count).apply {
                                        visibility = View.VISIBLE
                                    }
                                    it.findViewById<View>(R.id.cover).apply {
                                        setCoverImage(context, this as SimpleDraweeView, item)
                                    }
                                    it.findViewById<View>(R.id.text_content).apply {
                                        visibility = View.INVISIBLE
                                    }
                                }
                            }
                            3 -> {
                                it.findViewById<View>(R.id.icon_audio).apply {
                                    visibility = View.INVISIBLE
                                }
                                it.findViewById<View>(R.id.icon_video).apply {
                                    visibility = View.VISIBLE
                                }
                                it.findViewById<View>(R.id.layout_read_count).apply {
                                    visibility = View.VISIBLE
                                }
                                it.findViewById<View>(R.id.cover).apply {
                                    setCoverImage(context, this as SimpleDraweeView, item)
                                }
                                it.findViewById<View>(R.id.text_content).apply {
                                    visibility = View.INVISIBLE
                                }
                            }
                            4 -> {
                                it.findViewById<View>(R.id.icon_audio).apply {
                                    visibility = View.VISIBLE
                                }
                                it.findViewById<View>(R.id.icon_video).apply {
                                    visibility = View.INVISIBLE
                                }
                                it.findViewById<View>(R.id.layout_read_count).apply {
                                    visibility = View.VISIBLE
                                }
                                it.findViewById<View>(R.id.cover).apply {
                                    setCoverImage(context, this as SimpleDraweeView, item)
                                }
                                it.findViewById<View>(R.id.text_content).apply {
                                    visibility = View.INVISIBLE
                                }
                            }
                        }
                        // Read count and caption are set for every slot whatever its type, even
                        // where the read-count layout is hidden.
                        it.findViewById<View>(R.id.read_count).apply {
                            this as TextView
                            text = ConvertUtil.number2StringForPlayNumber(item.readCount.toLong())
                        }
                        it.findViewById<View>(R.id.info).apply {
                            this as TextView
                            text = item.content
                        }
                        it.setOnClickListener {
                            listener?.onViewClick(it, data, holder.adapterPosition)
                        }
                    }
                }
            }
        }
        // Called once the card has been fully bound, with the raw uin string and a fixed 0 as the
        // third argument.
        listener?.onViewShown(data.uin, holder.adapterPosition, 0, data)
    }


    /**
     * Shows the cover and loads the post image at 106dp square. Placeholder and failure drawables
     * are set on the hierarchy before load starts, so they cover both the loading and the error
     * state.
     */
    private fun setCoverImage(context: Context, view: SimpleDraweeView, item: FollowTabRecommendItemData) {
        view.visibility = View.VISIBLE
        view.hierarchy.let {
            val width = 106f
            val height = 106f
            it.setPlaceholderImage(R.drawable.native_img_loading_m)
            it.setFailureImage(R.drawable.native_img_error_m)
            FrescoUtil.load(view, UrlUtil.toUri(item.coverUrl), ConvertUtil.dp2px(width, context), ConvertUtil.dp2px(height, context))
        }
    }

    /**
     * Text-only slot: hides the read count, both media icons and the cover, then shows
     * textContent. Each view is set explicitly because the slot may have shown a media post
     * before.
     */
    private fun setPostTextLayout(view: View, item: FollowTabRecommendItemData) {
        view.findViewById<View>(R.id.layout_read_count).apply {
            visibility = View.INVISIBLE
        }
        view.findViewById<View>(R.id.icon_audio).apply {
            visibility = View.INVISIBLE
        }
        view.findViewById<View>(R.id.icon_video).apply {
            visibility = View.INVISIBLE
        }
        view.findViewById<View>(R.id.cover).apply {
            this as SimpleDraweeView
            visibility = View.INVISIBLE
        }
        view.findViewById<View>(R.id.text_content).apply {
            this as TextView
            visibility = View.VISIBLE
            text = item.textContent
        }
    }

    /**
     * Shows the medal icon, reports its exposure and wires its click to the medal page when
     * medalInfo exists; the check at the end then hides the icon and clears its click when there
     * is no medal or the image URL is blank.
     */
    fun bindMedal(holder : LaputaViewHolder, data: RecommendKOLData) {
        holder.findView<SimpleDraweeView>(R.id.iv_medal).apply {
            if (data.medalInfo != null) {
                visibility = View.VISIBLE
                holder.findView<SimpleDraweeView>(R.id.iv_medal).apply {
                    val intSize = ConvertUtil.dp2px(ICON_SIZE)
                    val medalInfo=data.medalInfo
                    FrescoUtil.load(this, Uri.parse(medalInfo!!.medal_lv_img), intSize, intSize, null, true)
                    // Exposure is reported on every bind that reaches this point, including a bind
                    // whose icon is hidden again by the final check.
                    ReportManager.reportBizData(data.page_Id,
                            null,
                            null,
                            null, "3",
                            "30300",
                            null, null,
                            null, null,
                            null,
                            medalInfo!!.medal_lv_id.toString(),
                            null, null,
                            null,
                            0,
                            null,
                            0,
                            null, null,
                            null, null,
                            null, "信息流")
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            var url = medalInfo!!.medal_detail_url
                            // A blank detail URL falls back to the default medal page, so a click
                            // always has a page to open.
                            if (url.isBlank()) {
                                url = "https://app.example/pages/app/user/medal.html?_bdwv=305&_bdwvx=4&_nav_titleclr=FFFFFF&_nav_txtclr=FFFFFF";
                            }
                            // The uin is appended as a query parameter so the opened page refers
                            // to this card's user.
                            url= UrlUtil.addParamToUrl(url,"uin="+data.uin)
                            // Opened with the application context from BaseApplicationLike rather
                            // than the view's context.
                            HybridHelper.openHybridActivity(BaseApplicationLike.gApplicationLike.application, url)
                            ReportManager.reportBizData(data.page_Id,
                                    null,
                                    null,
                                    null, "2",
                                    "29776",
                                    null, null,
                                    null, null,
                                    null,
                                    medalInfo!!.medal_lv_id.toString(),
                                    null, null,
                                    null,
                                    0,
                                    null,
                                    0,
                                    null, null,
                                    null, null,
                                    null, "信息流")
                        }
                    })
                }
            }
        }
        // Runs after the block above and wins over it: a medal whose image URL is null or blank
        // ends up hidden with no click listener, even though visibility was set to VISIBLE first.
        if (data.medalInfo == null || (data.medalInfo?.medal_lv_img?.isBlank()?:true)) {
            holder.findView<SimpleDraweeView>(R.id.iv_medal).apply {
                visibility = View.GONE
                setOnClickListener(null)
            }
        }
    }
}
