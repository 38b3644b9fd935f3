/*
 * Binds a post item in the waterfall feed. onBindData fills in the praise count, icon and color,
 * then the author's avatar, badge and name, and registers the praise view through bindViewClick.
 * bindClick saves the raw position of each touch, so a later long press can open the feed action
 * popup at that point. The holder also builds exposure report parameters and registers waterfall
 * exposure and lifecycle behaviors. On list write-back it passes the write-back data, the post and
 * the praise view to AnimeUtil.
 */
package com.tencent.nijigen.navigation.waterfall.epoch.item.viewholder

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.DraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.av.business.anim.AnimeUtil
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.adapter.IAdapter
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData
import com.tencent.dorlevel.navigation.recommend.FeedOperationHelper
import com.tencent.dorlevel.navigation.recommend.OnNegativeFeedbackSendListener
import com.tencent.nijigen.navigation.waterfall.epoch.item.behavior.WaterfallExposureBehavior
import com.tencent.nijigen.navigation.waterfall.epoch.item.behavior.WaterfallLifecycleBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import org.jetbrains.anko.textColorResource

open class WaterfallPostViewHolder(itemView: View) : BaseFeedViewHolder<PostData>(itemView) {
    // raw screen position of the last touch, used to place the feed action popup
    private val lastTouchDownXY: IntArray = IntArray(2)

    override fun onBindData(data: PostData?) {
        // A null post leaves every view as it was, which may still show the previous item's
        // content.
        if (data == null) return
        with(data) {
            bindPrise(data)

            bindAuthor(data)

            onMedalClick()
        }
    }

    /**
     * A praiseStatus of 1 selects the liked drawable and text color; any other value, 0 included,
     * shows the unliked state. The prise_anim view is stored as the praise view's tag.
     */
    protected open fun bindPrise(data: PostData) {
        findView<TextView>(R.id.prise).also {
            it.text = ConvertUtil.number2StringForPlayNumber(data.praiseCount)
            it.setCompoundDrawablesWithIntrinsicBounds(
                    if (data.praiseStatus == 1) R.drawable.water_fall_like else R.drawable.water_fall_unlike, 0, 0, 0)
            it.tag = findView(R.id.prise_anim)
            it.textColorResource = if (data.praiseStatus == 1) R.color.like_after_text_color else R.color.like_before_text_color
        }
    }

    protected open fun onMedalClick() {
        bindViewClick(R.id.prise)
    }

    protected open fun bindAuthor(data: PostData) {
        findView<DraweeView<*>>(R.id.head).also {
            // The avatar is requested at 16dp square, converted to pixels for this context.
            ImageLoader.load(it, ImageUrlUtils.getUri(data.author.avatarUrl), ConvertUtil.dp2px(16f, context), ConvertUtil.dp2px(16f, context))
        }

        // The badge shows only when bit 2 is set in author.flags. For example, flags 3 gives 3 and
        // 2 = 2, so it is shown; flags 1 gives 0, so it is hidden.
        findView<View>(R.id.head_flag).setVisibility(2 == (data.author.flags and 2))

        findView<TextView>(R.id.post_author).text = data.author.name
    }

    override fun getExposureParam(): PvExposureParam? {
        // reportFromSpecialUrl passes the host's name, which may be null, through toStringExt.
        return PvExposureParam(
                iposid = "30003",
                reportObjType = data.reportObjType,
                reportRetId = data.reportRetId,
                reportSecondId = data.reportSecondId,
                reportPosition = data.reportPosition,
                reportExtra = data.sourceId,
                reportFromSpecialUrl = host?.getName().toStringExt(),
                reportToUin = data.reportToUin
        )
    }

    protected fun bindClick(view: View, data: PostData) {
        // Returning false leaves the event for click and long-click handling; this listener only
        // records the coordinates, using 0 when the event is null.
        view.setOnTouchListener { _, event ->
            lastTouchDownXY[0] = (event?.rawX ?: 0f).toInt()
            lastTouchDownXY[1] = (event?.rawY ?: 0f).toInt()
            false
        }
        view.setOnLongClickListener {
            FeedOperationHelper.showFeedActions(context.toActivity(), data, object : OnNegativeFeedbackSendListener {
                override fun removeFeedsListData(feedData: BaseData) {
                    (adapter as? IAdapter<BaseData>)?.addUniqueItemToLast(data)
                }

            }, FeedOperationHelper.FeedActionConfig(view, true, lastTouchDownXY))
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        // Calling super first keeps the base behaviors ahead of the waterfall ones.
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(WaterfallExposureBehavior())
        behaviors?.add(WaterfallLifecycleBehavior())
    }

    override fun onListWriteBack(data: ListWriteBackData) {
        super.onListWriteBack(data)
        // host?.isEnabled() is null when there is no host.
        AnimeUtil.onListPraiseWriteBack(data, this.data as PostData, host?.isEnabled(),
                findView(R.id.prise) as TextView)
    }
}
