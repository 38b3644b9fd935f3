/*
 * Binds one post from a topic ranking list into a waterfall-feed card and sends its clicks to
 * profile, follow or detail actions. onBindData fills the cover, rank medal, count, media badge,
 * title and author row from the PostData. It then makes this holder the click listener for the
 * whole card, the author group and the follow group, so onClick tells them apart by view id.
 * Follow display is handled by a per-holder PostBottomFollowBindHelper, which is bound on each
 * bind and updated again when list write-back data arrives. Exposure and detail clicks each send
 * an algorithm report with the 1-based adapter position as well as a ReportManager2 report.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.R
import com.tencent.dorlevel.sendReport
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostBottomFollowBindHelper
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.navigation.recommend.AlgoReportData
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.TopicRankHelper

/**
 * 话题榜单, 瀑布流item
 */
class TopicRankCardListItemViewHolder(itemView: View) : BaseFeedViewHolder<PostData>(itemView),
        View.OnClickListener {
    /**
     * Kept for the life of the holder, so the same instance serves both bindView on each bind and
     * onDataWriteBack on later write-backs.
     */
    private val followBindHelper = PostBottomFollowBindHelper()

    /**
     * A null post returns without touching any view, so the card keeps whatever it showed from its
     * last bind.
     */
    override fun onBindData(data: PostData?) {
        data?.let {
            bindCover(it)
            bindMedal()
            bindCountArea(it)
            bindDurationArea(it)
            bindTitle(it)
            bindUserArea(it)
            bindItemClick()
            followBindHelper.bindView(it, this)
        }
    }

    /**
     * The base class handles the write-back first, then the follow helper refreshes the follow
     * area from the same data.
     */
    override fun onListWriteBack(data: ListWriteBackData) {
        super.onListWriteBack(data)
        followBindHelper.onDataWriteBack(data, this)
    }

    /**
     * When coverUrl is empty no load is started, but the placeholder and failure images are still
     * set on the view.
     */
    private fun bindCover(data: PostData) {
        val cover: SimpleDraweeView = findView(R.id.su_itemview_id_topic_rank_list_item_cover)
        if (data.coverUrl.isNotEmpty()) {
            ImageLoader.loadImage(cover,
                    ImageUrlUtils.formatUrl(
                            data.coverUrl))
        }
        // Placeholder shows while the formatted URL loads, and the failure image shows if the load
        // fails.
        cover.hierarchy.run {
            setPlaceholderImage(R.drawable.native_img_loading_l)
            setFailureImage(R.drawable.native_img_error_l)
        }
    }

    /**
     * The medal depends on list position, not on the post, so a rebind at a new position can
     * change or hide it.
     */
    private fun bindMedal() {
        val medal: ImageView = findView(R.id.su_itemview_id_topic_rank_list_item_medal)
        // MEDAL_MAP is looked up by 1-based rank: adapterPosition 0 looks up key 1. Any rank
        // without an entry hides the medal.
        val resource = TopicRankHelper.MEDAL_MAP[adapterPosition + 1]
        if (resource == null) {
            medal.visibility = View.GONE
        } else {
            medal.setImageResource(resource)
            medal.visibility = View.VISIBLE
        }
    }

    /**
     * The count views are written only when rankCount is positive. Otherwise they keep their
     * current text.
     */
    private fun bindCountArea(data: PostData) {
        if (data.rankCount > 0) {
            // rankType 3 or 4 marks a coin ranking.
            val isCoin = data.rankType == 3 || data.rankType == 4
            val countDesc: TextView = findView(
                    R.id.su_itemview_id_topic_rank_list_item_count_desc)
            countDesc.text = if (isCoin) "" else ""
            val count: TextView = findView(
                    R.id.su_itemview_id_topic_rank_list_item_count_number)
            count.text = ConvertUtil.number2String(data.rankCount)
        }
    }

    /**
     * Picks one media badge. Videos take priority over audios, and audios over images.
     */
    private fun bindDurationArea(data: PostData) {
        var text: String? = null
        var leftDrawable: Drawable? = null

        // Example: a post with 2 videos and 5 images shows the first video's duration. A post with
        // only 3 images shows "3" next to the picture icon.
        when {
            data.videos.size > 0 -> {
                //显示视频时长
                text = ConvertUtil.duration2StringBySec(data.videos[0].duration)
            }
            data.audios.size > 0 -> {
                //显示音频时长
                text = ConvertUtil.duration2StringBySec(data.audios[0].duration ?: 0L)
            }
            data.images.size > 0 -> {
                //显示图片数量
                leftDrawable = context.resources.getDrawable(R.drawable.su_icon_feed_picture_count)
                text = data.images.size.toString()
            }
        }

        // A post with no videos, audios or images leaves text null, which hides both the badge and
        // the bottom mask.
        val hasDuration = text != null && text.isNotEmpty()
        val duration: TextView = findView(R.id.su_itemview_id_topic_rank_list_item_duration)
        duration.visibility = if (hasDuration) View.VISIBLE else View.GONE
        if (hasDuration) {
            duration.text = text
            // For video or audio, leftDrawable is null, which clears any picture icon left over
            // from an earlier image post bound to this recycled holder.
            duration.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null)
        }
        // The mask is shown only when the badge is shown.
        val bottomMask: View = findView(R.id.su_itemview_id_topic_rank_list_bottom_mask)
        bottomMask.visibility = if (!hasDuration) View.GONE else View.VISIBLE
    }

    private fun bindTitle(data: PostData) {
        val title: TextView = findView(R.id.su_itemview_id_topic_rank_list_item_title)
        title.text = data.title
    }

    private fun bindUserArea(data: PostData) {
        val userAvatar: SimpleDraweeView =
                findView(R.id.su_itemview_id_topic_rank_list_item_user_avatar)
        // A null avatar skips loading. The view keeps whatever image it had before.
        val avatar = data.user.avatar
        if (avatar != null) {
            ImageLoader.loadImage(userAvatar,
                    ImageUrlUtils.formatUrl(
                            avatar))
        }
        val userName: TextView = findView(
                R.id.su_itemview_id_topic_rank_list_item_user_name)
        userName.text = data.user.nickName
    }

    /**
     * The same listener goes on all three views, and onClick tells them apart by id. The card
     * itself falls through to the else branch.
     */
    private fun bindItemClick() {
        itemView.setOnClickListener(this)
        val userGroup: LinearLayout =
                findView(R.id.su_itemview_id_topic_rank_list_item_user_group)
        userGroup.setOnClickListener(this)
        val followGroup: LinearLayout =
                findView(R.id.su_itemview_id_topic_rank_list_item_follow_group)
        followGroup.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks before any post is bound do nothing.
        val data = data ?: return
        when (v?.id) {
            R.id.su_itemview_id_topic_rank_list_item_user_group -> {
                jumpToProfileActivity(context, data)
            }
            R.id.su_itemview_id_topic_rank_list_item_follow_group -> {
                // Follow handling needs an Activity context. If the view's context is not one, the
                // follow action is skipped but the report below is still sent.
                val activity = v.context as? Activity
                activity?.let {
                    RecommendNavigator.handleFollowClick(it, data, this,
                            TopicRankHelper.getCardGroupCacheItem()?.getGroupData())
                }

                clickFollowReport(data)
            }
            else -> {
                jumpToDetailPage(data)
            }
        }
    }


    /**
     * Every report in this holder takes ext1 from here.
     */
    private fun getExt1(data: PostData): String = data.ext1

    /**
     * Report for a click on the card body, sent from jumpToDetailPage.
     */
    private fun clickReport(data: PostData) {
        ReportManager2.sendReport(pageId = "",
                ext1 = getExt1(data),
                operModule = "",
                operId = "",
                targetType = data.reportObjType,
                targetId = data.reportRetId,
                subModule = "")
    }

    /**
     * Adds the author's uid as pgcId on top of the card-click fields.
     */
    private fun clickProfileReport(data: PostData) {
        ReportManager2.sendReport(pageId = "",
                ext1 = getExt1(data),
                operModule = "",
                operId = "",
                targetType = data.reportObjType,
                targetId = data.reportRetId,
                subModule = "",
                pgcId = data.user.uid.toString())
    }

    private fun clickFollowReport(data: PostData) {
        ReportManager2.sendReport(pageId = "",
                ext1 = getExt1(data),
                operModule = "",
                operId = "",
                targetType = data.reportObjType,
                targetId = data.reportRetId,
                subModule = "",
                pgcId = data.user.uid.toString())
    }

    /**
     * Returning null when no post is bound means no exposure is recorded for this holder.
     */
    override fun getExposureParam(): PvExposureParam? {
        return if (data != null) {
            // Called as a side effect whenever exposure params are requested, with the post id and
            // 1-based position.
            RecommendUtil.algorithmReport(AlgoReportData().apply {
                actionType = 1
                itemId = "${data.reportRetId}"
                sceneId = 6806678
                position = adapterPosition + 1
            })

            PvExposureParam(pageId = "", targetType = data.reportObjType, targetId = data.reportRetId,
                    operModule = "", ext1 = getExt1(data))
        } else null
    }

    /**
     * Opens the author's profile by uid, then reports the profile click.
     */
    private fun jumpToProfileActivity(context: Context, data: PostData) {
        ProfileActivity.start(context, data.user.uid)
        clickProfileReport(data)
    }

    private fun jumpToDetailPage(data: PostData) {
        // A null jumpUrl opens nothing, but both reports below are still sent.
        data.jumpUrl?.let {
            HybridHelper.openHybridActivity(AppHolder.getContext(), it)
        }
        clickReport(data)
        // Uses the same scene id and 1-based position scheme as the exposure report in
        // getExposureParam.
        RecommendUtil.algorithmReport(AlgoReportData().apply {
            actionType = 105
            itemId = "${this@TopicRankCardListItemViewHolder.data.reportRetId}"
            sceneId = 6806678
            position = adapterPosition + 1
        })
    }
}
