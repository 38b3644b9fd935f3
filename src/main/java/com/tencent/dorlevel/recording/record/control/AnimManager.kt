/*
 * Scales and fades the items around a focused RecyclerView position in proportion to how far a
 * scroll has moved, then reports that position to positionChangeListener. Callers pass the focused
 * position and a displacement fraction to setAnimation, which picks the effect by animType.
 * animType is never reassigned here, so the bottom-to-top effect is the one used. Items that are
 * not currently laid out are skipped.
 */
package com.tencent.dorlevel.recording.record.control

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.recording.record.view.GalleryRecyclerView

class AnimManager {
    private var animType: Int = ANIM_BOTTOM_TO_TOP
    /**
     * This is the shrink depth for unfocused items: at 0.2 their scale stays between 0.8 and 1.0
     * while the displacement runs from 0 to 1.
     */
    private var animFactor: Float = 0.2f

    var positionChangeListener: GalleryRecyclerView.OnPositionChangeListener? = null

    companion object {
        const val ANIM_DEFAULT = 0
        const val ANIM_BOTTOM_TO_TOP = 1
    }

    /**
     * targetView must have a layoutManager attached, because the effect dereferences it with !!.
     * The formulas assume displacementPercent is between 0 and 1; values outside that range give
     * scales outside 0.8 to 1.0.
     */
    fun setAnimation(targetView: RecyclerView, currentPos: Int, displacementPercent: Float) {
        when (animType) {
            ANIM_DEFAULT -> {
            }

            ANIM_BOTTOM_TO_TOP -> {
                setBottomToTopAnim(targetView, currentPos, displacementPercent)
            }

            else -> {
                setBottomToTopAnim(targetView, currentPos, displacementPercent)
            }
        }
    }

    /**
     * targetView 作为底部动画的主动画对象
     * @param targetView recyclerView
     */
    private fun setBottomToTopAnim(targetView: RecyclerView, currentPos: Int, displacementPercent: Float) {
        // 当前聚焦view
        val currentView: View? = targetView.layoutManager!!.findViewByPosition(currentPos)
        // 下一页view
        val nextView: View? = targetView.layoutManager!!.findViewByPosition(currentPos + 1)
        // 上一页view
        val preView: View? = targetView.layoutManager!!.findViewByPosition(currentPos - 1)
        // 滚动的下下一页view
        val nextNextView: View? = targetView.layoutManager!!.findViewByPosition(currentPos + 2)
        // 对滑动部分做动画, 做正比滑动变化
        // 滑多少, 衰减系数的scale和alpha多少

        // previous
        preView?.let {
            // The neighbour grows as displacement rises: at 0.25 its scale is 1 - 0.2 + 0.05 =
            // 0.85 and its alpha stays at 0.5, and at 1.0 it reaches full size.
            it.scaleX = 1 - animFactor + (animFactor * displacementPercent)
            it.scaleY = 1 - animFactor + (animFactor * displacementPercent)
            if (displacementPercent < 0.5f) {
                it.alpha = 0.5f
            } else {
                it.alpha = displacementPercent
            }
        }
        currentView?.let {
            // The focused item shrinks inversely: at 0.25 its scale is 0.95 and its alpha is 0.75.
            it.scaleX = 1 - (animFactor * displacementPercent)
            it.scaleY = 1 - (animFactor * displacementPercent)
            if ((1 - displacementPercent) < 0.2) {
                it.alpha = 1 - displacementPercent
            } else {
                it.alpha = 1 - displacementPercent
            }
        }
        nextView?.let {
            it.scaleX = 1 - animFactor + (animFactor * displacementPercent)
            it.scaleY = 1 - animFactor + (animFactor * displacementPercent)
            if (displacementPercent < 0.5f) {
                it.alpha = 0.5f
            } else {
                it.alpha = displacementPercent
            }
        }
        nextNextView?.let {
            it.scaleX = 1 - (animFactor * displacementPercent)
            it.scaleY = 1 - (animFactor * displacementPercent)
        }
        // The listener fires on every call, even when none of the views were found.
        positionChangeListener?.onPositionChange(currentPos)
    }
}
