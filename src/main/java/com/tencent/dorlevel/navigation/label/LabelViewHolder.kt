/*
 * Renders a single label as a TextView whose background and text colour follow its status, and
 * shows a one-time hint popup next to a chosen label. onItemChoosed picks a neighbour in the same
 * row of three, then showTips anchors a PopupWindow at that neighbour's on-screen bounds and
 * clears it after two seconds. The popup and the show-once flag live in LabelViewController and
 * are shared by all holders, so a second tip is not opened while one is on screen. Attaching the
 * last item of a mode-1 list posts ShowTipsEvent(false) on RxBus.
 */
package com.tencent.dorlevel.navigation.label

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.tencent.nijigen.R
import com.tencent.dorlevel.base.tips.SUBaseTips
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.dismissSafely
import com.tencent.dorlevel.utils.view.showAtLocationSafely
import org.jetbrains.anko.textColorResource

class LabelViewHolder(itemView: View) : BaseFeedViewHolder<LabelData>(itemView) {

    companion object {
        private const val TAG = "LabelViewHolder"
    }

    override fun onBindData(data: LabelData?) {
        data?.let {
            (itemView as? TextView)?.let { itemView ->
                itemView.text = it.name
                // Only statuses 0, 1 and 2 are styled; any other value keeps the background and
                // colour left by this recycled view's earlier bind.
                when (it.status) {
                    0 -> {
                        itemView.setBackgroundResource(R.drawable.bg_label_default)
                        itemView.textColorResource = R.color.base_gray_333333
                    }
                    1 -> {
                        itemView.setBackgroundResource(R.drawable.bg_label_choosed)
                        itemView.textColorResource = R.color.label_choose
                    }
                    2 -> {
                        itemView.setBackgroundResource(R.drawable.bg_label_red)
                        itemView.textColorResource = R.color.label_unlike
                    }
                }
            }
        }
    }

    override fun onHolderAttached(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (isLastPosition()) {
            RxBus.instance.post(ShowTipsEvent(false))
        }
        super.onHolderAttached(recyclerView, viewHolder)
    }

    private fun isLastPosition(): Boolean {

        // With no adapter the item count counts as 0, so the comparison is against -1 and never
        // matches.
        return data.mode == 1 && (adapterPosition == (adapter?.itemCount ?: 0) - 1)
    }

    override fun getExposureParam(): PvExposureParam?{
        return null
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(LabelBehavior(this))
    }

    fun onItemChoosed() {
        // Both checks are needed: the tip must still be pending, and no popup may be showing, so
        // choosing labels quickly does not stack popups.
        if (LabelViewController.needShowTips && LabelViewController.popWindow == null) {
            val target = getAppropriatePositionToShowTip()
            LogUtil.debug(TAG, "curPos is $adapterPosition target is $target")
            showTips(target)
        }
    }


    private fun showTips(position: Int) {
        // Position 0 and anything at or past the item count are rejected, which also drops the -1
        // that getAppropriatePositionToShowTip can return for a single-item list.
        if (position > 0 && position < (adapter?.itemCount ?: 0)) {
            val target = (itemView.parent as? RecyclerView)?.get(position)
            if (target != null) {
                // The flag is cleared before the popup is built, so only one tip is shown while
                // the flag stays false.
                LabelViewController.needShowTips = false
                val outRect = Rect()
                target.getGlobalVisibleRect(outRect)
                val tips = SUBaseTips(context, null)
                tips.setTipStyle(3)
                tips.setTipText("长按标签可屏蔽此类内容")
                tips.setArrow(1)
                // Measuring with 0 specs (unspecified) gives a measured width before layout,
                // needed to right-align the popup below.
                tips.measure(0, 0)

                LabelViewController.popWindow = PopupWindow(tips, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The popup's right edge is aligned with the target's right edge, and its top sits
                // dip5 above the target's bottom.
                LabelViewController.popWindow.showAtLocationSafely(target, Gravity.NO_GRAVITY, outRect.right - tips.measuredWidth, outRect.bottom - Dimen.dip5)
                ThreadManager2.postOnUiThreadDelayed(Runnable {
                    if (LabelViewController.popWindow != null && LabelViewController.popWindow?.isShowing == true) {
                        LabelViewController.popWindow?.dismissSafely()
                    }
                    // Reset even when the popup was already dismissed, so the shared slot no
                    // longer blocks the check in onItemChoosed.
                    LabelViewController.popWindow = null
                }, 2000L)
            }
        }


    }

    // Picks a neighbouring label in the same row of three to anchor the tip on
    private fun getAppropriatePositionToShowTip(): Int {
        val curPos = adapterPosition
        // Right column goes left, others go right unless they are the last item. With 10 items: 5
        // gives 4, 3 gives 4, and 9 (last) gives 8.
        return if (curPos % 3 == 2) {
            curPos - 1
        } else {
            if (curPos < (adapter?.itemCount ?: 0) - 1) {
                curPos + 1
            } else {
                curPos - 1
            }
        }
    }
}
