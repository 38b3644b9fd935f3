package com.tencent.dorlevel.danmaku.editor

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.danmaku.DanmakuType
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.utils.ColorUtil

/**
 * Written from its caller (DanmakuEditorActivity), missing from both versions: the danmaku editor's settings below
 * the input field. A row of where the danmaku shows (scrolling, top, bottom, or a place the user drags it to) and
 * the colour picker (DanmuColorPickAdapter). A colour (beyond the first) the user may not send yet is a locked entry,
 * and so is the custom place without its right; tapping them tells the listener.
 */
class DanmakuSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface DanmakuSettingListener {
        fun onDanmakuTypeChanged(type: DanmakuType, index: Int)

        fun onCpDanmakuTypeForbid()

        fun onColorDanmakuSendForbid()

        fun onDanmakuColorChanged(color: Int, index: Int)
    }

    private val types = arrayOf(DanmakuType.TYPE_SCROLL_RL, DanmakuType.TYPE_FT, DanmakuType.TYPE_FB,
            DanmakuType.TYPE_CUSTOM_POSITION)
    private val typeViews = ArrayList<TextView>()
    private val colorList = RecyclerView(context)
    private var colors: List<String> = resources.getStringArray(R.array.danmaku_color_list).toList()
    private var listener: DanmakuSettingListener? = null
    private var selectedType = DanmakuType.TYPE_SCROLL_RL
    private var selectedColor = 0

    init {
        orientation = VERTICAL
        val row = LinearLayout(context)
        resources.getStringArray(R.array.danmaku_setting_types).forEachIndexed { index, name ->
            val view = TextView(context)
            view.text = name
            view.gravity = Gravity.CENTER
            view.setPadding(0, 16, 0, 16)
            view.setOnClickListener { pickType(index, true) }
            row.addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            typeViews.add(view)
        }
        addView(row)
        colorList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addView(colorList)
        pickType(0, false)
    }

    fun setDanmakuSettingListener(listener: DanmakuSettingListener) {
        this.listener = listener
    }

    /** [type] is a DanmakuType's ordinal, the one the user picked last time. */
    fun setDefaultDanmakuType(type: Int) {
        pickType(types.indexOf(DanmakuType.values().getOrElse(type) { DanmakuType.TYPE_SCROLL_RL }).coerceAtLeast(0), false)
    }

    /** Fills the colour picker: all colours when [canSendColor], else white and a locked entry; [colorIndex] is picked. */
    fun setColorConfig(canSendColor: Boolean, colorIndex: Int) {
        val all = resources.getStringArray(R.array.danmaku_color_list).toList()
        colors = if (canSendColor) all else listOf(all[0], "#forbid")
        selectedColor = if (canSendColor && colorIndex in all.indices) colorIndex else 0
        val adapter = DanmuColorPickAdapter(context, colors, selectedColor, false)
        adapter.setOnColorPickListener(object : DanmuColorPickAdapter.OnColorPickListener {
            override fun onColorPickForbid() {
                listener?.onColorDanmakuSendForbid()
            }

            override fun onColorPickChanged(color: String, index: Int) {
                selectedColor = index
                listener?.onDanmakuColorChanged(ColorUtil.parseColor(color) ?: Color.WHITE, index)
            }
        })
        colorList.adapter = adapter
    }

    /** The picked colour as the danmaku sends it ("#RRGGBB"). */
    fun getSelectedColor(): String = colors.getOrElse(selectedColor) { colors[0] }

    fun getSelectedType(): DanmakuType = selectedType

    private fun pickType(index: Int, byUser: Boolean) {
        val type = types[index]
        if (byUser && type == DanmakuType.TYPE_CUSTOM_POSITION && !BoodoDanmakuConfig.config.canSendCp) {
            listener?.onCpDanmakuTypeForbid()
            return
        }
        selectedType = type
        typeViews.forEachIndexed { i, view -> view.setTextColor(if (i == index) Color.parseColor("#37A6FF") else Color.GRAY) }
        if (byUser) {
            listener?.onDanmakuTypeChanged(type, index)
        }
    }
}
