/*
 * Binds a list of color strings to round swatches in a RecyclerView and tracks one selected index.
 * Entries equal to "#forbid" get their own layout, and tapping one only calls onColorPickForbid.
 * Every other entry is parsed into a filled oval, and the selected one also shows a stroke ring.
 * Tapping a swatch calls setColor, which refreshes the new and previous rows and then tells the
 * listener set through setOnColorPickListener.
 */
package com.tencent.dorlevel.danmaku.editor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.dorlevel.R as DanmakuResources
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.widget.LaputaViewHolder

class DanmuColorPickAdapter(private val context: Context, private val colorList: List<String>,
                            private var currentPick: Int, private val isLandscape: Boolean) : RecyclerView.Adapter<LaputaViewHolder>() {

    interface OnColorPickListener {
        fun onColorPickForbid()

        fun onColorPickChanged(color: String, index: Int)
    }

    private var colorPickListener: OnColorPickListener? = null
    /**
     * previousPick starts equal to currentPick so that the first tap also rebinds the first
     * selected row, which clears its ring.
     */
    private var previousPick = currentPick

    fun setOnColorPickListener(onColorPickListener: OnColorPickListener) {
        this.colorPickListener = onColorPickListener
    }

    private fun setColor(position: Int) {
        currentPick = position
        // Both the new row and the old row are rebound. If the same swatch is tapped again, that
        // position is notified twice and the listener still fires.
        notifyItemChanged(position)
        notifyItemChanged(previousPick)
        previousPick = position
        colorPickListener?.onColorPickChanged(colorList[position], position)
    }

    @SuppressLint("WrongConstant")
    private fun getStrokeColor(color: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.cornerRadius = 200f
        // A white ring would not show, so white is drawn with the grey in COLOR_WHITE instead.
        // Every other color keeps its own value, with a stroke 1dp wide.
        drawable.setStroke(ConvertUtil.dp2px(1f, context), if (color == Color.WHITE)
            Color.parseColor(COLOR_WHITE) else color)
        return drawable
    }

    @SuppressLint("WrongConstant")
    private fun getFullColor(color: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.cornerRadius = 200f
        drawable.setColor(color)
        return drawable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaputaViewHolder {
        val view = LayoutInflater.from(context).inflate(if (viewType == TYPE_FORBID) {
            DanmakuResources.layout.item_danmaku_color_forbid
        } else {
            DanmakuResources.layout.item_danmu_color_pick
        }, parent, false)
        return LaputaViewHolder(view)
    }

    override fun getItemCount(): Int = colorList.size

    /**
     * getOrNull gives null for a position outside the list, so that position falls through to
     * TYPE_COLOR.
     */
    override fun getItemViewType(position: Int): Int = if (colorList.getOrNull(position) == "#forbid") {
        TYPE_FORBID
    } else {
        TYPE_COLOR
    }

    override fun onBindViewHolder(holder: LaputaViewHolder, position: Int) {
        if (colorList.getOrNull(position) == "#forbid") {
            holder.itemView.setOnClickListener {
                colorPickListener?.onColorPickForbid()
            }
            // Returning here skips all drawing of the selection, so a forbid entry never shows a
            // ring, even when currentPick points at it.
            return
        }
        if (isLandscape) {
            holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewUtil.dip2px(80f),
                ViewUtil.dip2px(42f))
        }
        val imgColor = holder.findView<View>(DanmakuResources.id.item_color_img) as ImageView
        val imgSelected = holder.findView<View>(DanmakuResources.id.item_color_selected) as ImageView
        val colorClickArea = holder.findView<View>(DanmakuResources.id.color_click_area)
        val parsedColor = ColorUtil.parseColor(colorList[position])
        // Strings that fail to parse and plain white both use the white-stroke drawable. When such
        // a color is null and selected, no ring drawable is set, so imgSelected keeps whatever
        // image it already had.
        if (parsedColor == null || parsedColor == Color.WHITE) {
            imgColor.setImageDrawable(context.resources.getDrawable(DanmakuResources.drawable.color_pick_circle_color_stroke_white))
        } else {
            imgColor.setImageDrawable(getFullColor(parsedColor))
        }
        if (currentPick == position) {
            if (parsedColor != null) {
                imgSelected.setImageDrawable(getStrokeColor(parsedColor))
            }
            imgSelected.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE, so the ring's view still takes up its space and swatches
            // keep the same size when the selection moves.
            imgSelected.visibility = View.INVISIBLE
        }
        // The lambda keeps the position from bind time, and setColor reads colorList at that
        // index.
        colorClickArea.setOnClickListener { setColor(position) }
    }

    companion object {
        private const val COLOR_WHITE = "#BBBBBB"
        private const val TYPE_COLOR = 0
        private const val TYPE_FORBID = 1
    }
}
