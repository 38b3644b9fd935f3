/*
 * Shows a row of color swatches built from color strings and keeps one selected index. Tapping a
 * swatch's click area calls setColor, which redraws the new and old items and tells the listener.
 * setData replaces both the list and the selection, then redraws every item. Each bind draws a
 * filled oval for a parsed non-white color and a prebuilt drawable otherwise, and shows a colored
 * ring only on the selected item.
 */
package com.tencent.dorlevel.danmaku.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * 弹幕颜色选择adapter
 */
class DanmuColorPickAdapter(private val context: Context,
                            private var colorList: List<String>,
                            private var currentPick: Int) : RecyclerView.Adapter<LaputaViewHolder>() {

    /**
     * Index of the last selected item, kept so that setColor knows which item must be redrawn to
     * hide its ring.
     */
    private var previousPick = currentPick

    private var colorPickListener: OnColorPickListener? = null

    interface OnColorPickListener {
        fun onColorPickChanged(color: String, index: Int)
    }

    fun setOnColorPickListener(onColorPickListener: OnColorPickListener) {
        this.colorPickListener = onColorPickListener
    }

    /**
     * Both positions are notified before previousPick is overwritten. For example, picking 3 while
     * 1 is selected redraws 3 and 1, then sets previousPick to 3. The listener gets the color
     * string at pos.
     */
    private fun setColor(pos: Int) {
        currentPick = pos
        notifyItemChanged(pos)
        notifyItemChanged(previousPick)
        previousPick = pos
        colorPickListener?.onColorPickChanged(colorList[pos], pos)
    }

    fun setData(colorList: List<String>, currentPick: Int) {
        this.colorList = colorList
        this.currentPick = currentPick
        // keep the item to refresh on the next pick in step with the new selection
        previousPick = currentPick
        notifyDataSetChanged()
    }

    @SuppressLint("WrongConstant")
    private fun getStrokeColor(strokeColor: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.OVAL
        gradientDrawable.cornerRadius = 200f
        gradientDrawable.setStroke(ConvertUtil.dp2px(1f, context), if (strokeColor == 0xFFFFFFFF.toInt()) Color.parseColor("#BBBBBB") else strokeColor)
        return gradientDrawable
    }

    @SuppressLint("WrongConstant")
    private fun getFullColor(color: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.OVAL
        gradientDrawable.cornerRadius = 200f
        gradientDrawable.setColor(color)
        return gradientDrawable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaputaViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_color_picker, parent, false)
        return LaputaViewHolder(itemView)
    }

    override fun getItemCount(): Int = colorList.size

    override fun onBindViewHolder(holder: LaputaViewHolder, position: Int) {
        val colorImage = holder.findView(R.id.item_color_img) as ImageView
        val strokeImage = holder.findView(R.id.item_color_selected) as ImageView
        val clickArea = holder.findView<View>(R.id.color_click_area)
        val colorValue = ColorUtil.parseColor(colorList[position])

        // Both an unparseable color (null) and pure white fall back to the prebuilt stroke_white
        // drawable instead of a filled oval.
        if (colorValue != null && colorValue != 0xFFFFFFFF.toInt()) {
            colorImage.setImageDrawable(getFullColor(colorValue))
        } else {
            colorImage.setImageDrawable(context.resources.getDrawable(R.drawable.color_pick_circle_color_stroke_white))
        }

        if (currentPick == position) {
            // When colorValue is null, the ring keeps whatever drawable the view already held but
            // is still made visible.
            if (colorValue != null)
                strokeImage.setImageDrawable(getStrokeColor(colorValue))
            strokeImage.visibility = View.VISIBLE
        } else {
            strokeImage.visibility = View.INVISIBLE
        }

        // The lambda captures the position given at bind time and uses it as the list index in
        // setColor.
        clickArea.setOnClickListener { setColor(position) }
    }

    companion object {
    }
}
