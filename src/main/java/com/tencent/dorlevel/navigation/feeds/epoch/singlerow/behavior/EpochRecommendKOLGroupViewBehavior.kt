/*
 * Shows a horizontal row of recommended accounts inside a feed post item, or hides it when the
 * post carries no group data. Binding a new group, or the same group after the row was hidden,
 * clears the old state and fills the inner adapter. It also builds a follow manager from the
 * hosting activity, reports an exposure, and plays the slide-in animation. Attaching stamps the
 * group with this holder's hash and finds the enclosing RecyclerView. Detaching hides the row,
 * clears state, cancels the animation and drops the group if this holder stamped it.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.navigation.attention.HorizontalKolManager
import com.tencent.dorlevel.navigation.attentiontab.FollowData
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.post.RecommendPostViewHolder
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.view.data.EpochRecommendKOLGroupData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.RecommendKOLData

class EpochRecommendKOLGroupViewBehavior(val postViewHolder: RecommendPostViewHolder) : BaseFeedBehavior<PostData>() {

    private val groupView: RelativeLayout = postViewHolder.itemView
            .findViewById(R.id.item_follow_horizontal_rv_layout_container)

    private val recyclerView: RecyclerView = groupView
            .findViewById(R.id.inner_rv)

    private val followData: FollowData = FollowData()
    private val contentAdapter:EpochRecomendKOLGroupAdapter = EpochRecomendKOLGroupAdapter()

    private var parentRecycerView: RecyclerView? = null
    private var mKOLManager: HorizontalKolManager? = null
    /**
     * Holds a reference back to this behavior; its scroll record is reset each time a group is set
     * up.
     */
    private val horizontalScrollListener = HorizontalScrollListener(this)

    /**
     * Compared by reference in onBindData, so a new instance with equal content still counts as a
     * new group.
     */
    private var mLastKOLData: EpochRecommendKOLGroupData? = null

    init {
        recyclerView.layoutManager = LinearLayoutManager(this.postViewHolder.context)
                .apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
        recyclerView.adapter = contentAdapter
        recyclerView.addOnScrollListener(horizontalScrollListener)
        val title = groupView.findViewById<TextView>(R.id.title_name)
        title.setTextColor(Color.parseColor(""))
        title.text = title.resources.getString(R.string.kol_horizontal_recommend_title)
        title.typeface = Typeface.DEFAULT_BOLD
        groupView.findViewById<RelativeLayout>(R.id.title_btn).visibility = View.INVISIBLE
    }

    fun onBindData(data: PostData) {
        val oldKolData = data.epochKolGroupData
        var isInit = false

        // A different group object, including null after a previous group, clears the manager, the
        // adapter list and the follow state before anything else runs.
        if (data.epochKolGroupData !== mLastKOLData) {
            isInit = true
            doClear()
        }

        mLastKOLData = data.epochKolGroupData

        if (oldKolData == null) {
            groupView.visibility = View.GONE
        } else {
            // When the same group is bound again while the row is visible, nothing below runs, so
            // the list, the manager and the report are left alone.
            if (groupView.visibility == View.GONE || isInit) {
                groupView.visibility = View.VISIBLE
                doAnimation(oldKolData, groupView)

                //相同的不reset
                val oldAdapterList = contentAdapter.dataList
                val newAdapterList = oldKolData.recommendList

                contentAdapter.dataList = newAdapterList

                // Scrolls back to the start only when the adapter now holds a different list
                // object than it did before this bind.
                if (oldAdapterList !== contentAdapter.dataList) {
                    recyclerView.scrollToPosition(0)
                }
                // 清空滑动记录
                horizontalScrollListener.reset()
                val context = postViewHolder.context
                // For any other context the manager is not rebuilt and keeps its earlier value,
                // which is null after doClear, so the adapter gets that value as its follow
                // helper.
                if (context is BaseActivity) {
                    mKOLManager = HorizontalKolManager(context, followData, null)
                }
                // A first value only; bindAttachInfo replaces it with the nearest RecyclerView
                // ancestor once the view is attached.
                mKOLManager?.outerRecyclerView = postViewHolder.outerRecyclerView
                contentAdapter.followHelper = mKOLManager
                // Entries that are not RecommendKOLData give a null uin, which still passes
                // through toLongOrDefault.
                val oldIdList: List<Long> = oldKolData.recommendList.map { (it as? RecommendKOLData)?.uin.toLongOrDefault() }
                mKOLManager?.mIdList?.addAll(oldIdList)
                // bindAttachInfo
                if (!postViewHolder.isDetached) {
                    bindAttachInfo()
                }
                reportExposure(data)
            }
        }
    }

    private var animator: ValueAnimator? = null

    private fun doAnimation(kolData: EpochRecommendKOLGroupData, view: View) {
        // A non-zero hash means some holder has already stamped this group in bindAttachInfo, so
        // the row appears without animation.
        if (kolData.holderHash == 0) { // 有consume过就不再做动画呀
            view.alpha = 0f
            val margin = Dimen.dip15
            // With margin 15 and height 261, offset is -276 and the animator runs from -552 to 0.
            // Only its fraction is used.
            val offset = -(Dimen.dip261 + margin)
            (view.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = offset
                view.layoutParams = this
            }
            val showAnimator = ValueAnimator.ofInt(offset * 2, 0)
            showAnimator.duration = 800
            showAnimator.interpolator = AccelerateDecelerateInterpolator()
            showAnimator.apply {
                addUpdateListener(AnimationUpdateListener(margin, offset, view))
                addListener(AnimationListener(margin, offset, view))
            }
            showAnimator.start()
            animator = showAnimator
        }
    }

    private class AnimationUpdateListener(private val baseMargin: Int,
                                          private val offset: Int,
                                          private val view: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val percent = animation.animatedFraction
            // With margin 15 and offset -276, the fraction maps as 0 → -261, 0.5 → 15 and 1 → 291.
            // Values above 15 are clamped, so the row slides down during the first half and then
            // holds. Alpha stays 0 until the halfway point and then follows the fraction from 0.5
            // to 1.
            val tempMargin = baseMargin + (offset * (1 - 2 * percent)).toInt()
            (view.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = if (tempMargin > baseMargin) baseMargin else tempMargin
                view.layoutParams = this
            }
            if (percent >= 0.5f) {
                view.alpha = percent
            }
        }
    }

    private fun reportExposure(data: PostData) {
        // Runs once per group setup in onBindData, passing the post's report type as the source.
        ReportManager2.instance.report("",
                pageId = "",
                moduleId = "",
                from = data.reportData.type.toString(),
                subModuleId = "")
    }

    override fun onAttachedToWindow(holder: RecyclerView.ViewHolder?) {
        super.onAttachedToWindow(holder)
        bindAttachInfo()
    }

    private fun bindAttachInfo() {
        postViewHolder.postData.epochKolGroupData?.let {
            // Marks ownership: onDetachedFromWindow clears the group only if the detaching holder
            // matches this hash. A non-zero hash also suppresses the animation on later binds.
            it.holderHash = postViewHolder.hashCode()
            parentRecycerView = findParentRecyclerView()
            mKOLManager?.outerRecyclerView = parentRecycerView
            LogUtil.instance.debug(TAG, "EpochKOLRecommend findRecyclerView, isNull=${parentRecycerView == null}, title=${it.postData?.title}")
        }
    }

    private fun findParentRecyclerView(): RecyclerView? {
        // Climbs the parent chain from the row container and returns the first RecyclerView it
        // meets, or null if none is found.
        var arouse = groupView.parent
        while (arouse != null) {
            if (arouse is RecyclerView) {
                return arouse
            }
            arouse = arouse.parent
        }
        return null
    }

    override fun onDetachedFromWindow(holder: RecyclerView.ViewHolder?) {
        super.onDetachedFromWindow(holder)
        // Hiding the row means the next bind sets it up again, even if the group object is the
        // same.
        groupView.visibility = View.GONE
        doClear()
        animator?.apply {
            if (isRunning) cancel()
        }
        animator = null
        // A null holder gives 0. It matches only when the detaching holder is this postViewHolder,
        // whose hash was stamped.
        val tmpHash = holder?.hashCode() ?: 0
        val kolData = postViewHolder.postData.epochKolGroupData
        // Once the group is dropped, the next bind of this post hides the row.
        if (kolData != null && kolData.holderHash == tmpHash) {
            postViewHolder.postData.epochKolGroupData = null
        }
    }

    /**
     * Drops the manager, replaces the adapter list with a new empty list and resets the follow
     * state. A null dataList is skipped.
     */
    private fun doClear() {
        mKOLManager = null
        contentAdapter.dataList = arrayListOf()
        followData.apply {
            isInProgress = false
            qqFriendNum = null
            dataList?.clear()
        }
    }

    companion object {
        private const val TAG = "EpochRecommendKOLGroupViewHepler"
    }

}
