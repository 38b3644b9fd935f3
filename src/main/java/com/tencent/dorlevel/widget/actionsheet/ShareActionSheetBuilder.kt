/*
 * Builds and shows a share panel inside an ActionSheet dialog, with up to two rows of share
 * options, each row a GridView inside a horizontal scroller. Callers set the items, and optionally
 * a click listener and title, then call show(). show() builds the content view from the items on
 * the first call and again after any setter marks the data as changed. It reuses the last built
 * view otherwise. Each row gets its own ActionSheetItemAdapter, which binds only items whose
 * visibility is 0 (View.VISIBLE's value). The adapter draws icons through IconFactory and reports
 * each item's reportId once to itemShowListener.
 */
package com.tencent.dorlevel.widget.actionsheet

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.setVisibility

import kotlin.properties.Delegates

/**
 * 分享的actionSheet构造工具类，最多展示两行分享选项
 */
@Suppress("TooManyFunctions")
class ShareActionSheetBuilder(private val context: Context) {

    /**
     * The dialog is created once, and every show and dismiss goes through this single instance.
     */
    private val dialog: ActionSheet = ActionSheet.createDialog(context, null)
    /** 需要展示的ActionSheetItems */
    private var mActionSheetItems by Delegates.notNull<Array<ArrayList<ActionSheetItem>>>()
    /** ActionItem点击回调 */
    private var itemClickListener: AdapterView.OnItemClickListener? = null
    /** Share Action Panel显示时的view */
    private var showView: View? = null
    /** 分享面板标题 */
    private var titleTv: TextView? = null
    /** 第一行GridView的宽度 */
    private var gridView1Length = 0
    /** actionSheet title */
    private var dialogTitle: CharSequence? = null
    /** 第二行GridView的宽度 */
    private var gridView2Length = 0
    /** 数据是否更新 */
    private var isDataChanged = false
    private var outAct = true
    /** 分享面板icon像素尺寸 */
    private val itemImageSize: Int
    /**  分享面板左右边距(每一个ActionSheetItem) */
    private var itemMargin: Int
    /** 分享面板上下边距(每一个ActionSheetItem) */
    private val itemMarginVertical: Int
    /**  分享面板文字的额外间距 */
    private val textSpacingExtra: Int
    /**  分享面板文字的margin */
    private val itemTextMargin: Int
    /**  分享面板文字高度 */
    private val itemTextHeight: Int
    /**  分享面板文字的宽度 */
    private val itemTextWidth: Int
    /**  分享面板padding */
    private val dialogPadding: Int
    /** 当view被展示的回调 */
    var itemShowListener: ((reportId: Int) -> Unit)? = null
    /**  分享面板左右边距(两头) */
    private var scrollViewMargin = 0

    /**
     * Reads all pixel sizes once from dimension resources, so later size changes in resources need
     * a new builder.
     */
    init {
        val res = context.resources
        itemImageSize = res.getDimensionPixelSize(R.dimen.common_shareDialog_item_image_size)
        dialogPadding = res.getDimensionPixelSize(R.dimen.share_padding)
        itemMargin = res.getDimensionPixelSize(R.dimen.common_shareDialog_item_half_margin)
        itemTextMargin = res.getDimensionPixelOffset(R.dimen.common_shareDialog_item_text_margin)
        itemMarginVertical = res.getDimensionPixelSize(R.dimen.common_shareDialog_item_margin_vertical)

        textSpacingExtra = res.getDimensionPixelOffset(R.dimen.common_shareDialog_item_text_spacing_extra)
        itemTextHeight = res.getDimensionPixelOffset(R.dimen.common_shareDialog_item_text_height)
        itemTextWidth = itemImageSize
        // Example: screen 1080, padding 30, 5 default items, icon 150, half margin 15 gives (1080
        // - 60 - 5*180) / 2 = 60. A row wider than the screen makes this negative.
        val panelHalfOffset = (res.displayMetrics.widthPixels - dialogPadding * 2 - ActionSheetItem.createShareItems()[0].size * (itemImageSize + itemMargin * 2)) / 2
        setIconMarginLeftRight(itemMargin)
        setRowMarginLeftRight(panelHalfOffset)
    }

    fun getIconWidth(): Int {
        return itemImageSize
    }

    /**
     * Only affects views built after the next rebuild. It does not set isDataChanged, so call it
     * before the first show().
     */
    fun setIconMarginLeftRight(iconMarginLeftRight: Int) {
        this.itemMargin = iconMarginLeftRight
    }

    fun setRowMarginLeftRight(rowMarginLeftRight: Int) {
        this.scrollViewMargin = rowMarginLeftRight
    }

    /**
     * Stores the title and, when titleTv is set, updates it at once.
     */
    fun setActionSheetTitle(title: CharSequence?) {
        dialogTitle = title
        titleTv?.text = dialogTitle
    }

    fun setItemClickListener(listener: AdapterView.OnItemClickListener) {
        itemClickListener = listener
        isDataChanged = true
    }

    fun setActionSheetItems(items: Array<ArrayList<ActionSheetItem>>) {
        mActionSheetItems = items
        isDataChanged = true
    }

    fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener) {
        dialog.setOnDismissListener(dismissListener)
    }

    /**
     * Rebuilds only when there is no view yet or data changed. The content view is set on every
     * call, and show() is skipped when the dialog is already visible. Exceptions from showing are
     * logged, not thrown.
     */
    fun show() {
        if (showView == null || isDataChanged) {
            showView = createViewFlipper()
            isDataChanged = false
        }
        dialog.setActionContentView(showView, null)
        try {
            if (!isShowing()) {
                dialog.show()
            }
        } catch (e: Exception) {
            LogUtil.error(TAG, "actionSheet.show exception=$e", e)
        }
    }

    fun dismiss() {
        if (isShowing()) {
            try {
                dialog.dismiss()
                // Clearing the cached view forces the next show() to build a fresh one.
                showView = null
            } catch (e: RuntimeException) {
                LogUtil.warn(TAG, "Exception while dismiss", e)
            }
        }
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }

    /**
     * 构建分享面板的内容view
     * @return
     */
    private fun createViewFlipper(): View {
        val view = View.inflate(context, R.layout.dialog_common_share_action_sheet, null)
        // A missing or empty first row yields an empty list, and that grid keeps its inflated
        // defaults.
        val firstRowItems: ArrayList<ActionSheetItem> = if (mActionSheetItems.isNotEmpty()) mActionSheetItems[0] else arrayListOf()
        val hasFirstLine = !firstRowItems.isEmpty()
        val secondRowItems = if (mActionSheetItems.size < 2) arrayListOf<ActionSheetItem>() else mActionSheetItems[1]
        val hasSecondLine = !secondRowItems.isEmpty()
        val res = context.resources
        if (hasFirstLine) {
            val gridViewFirst = view.findViewById<GridView>(R.id.grid_row_view1)
            val horizontalScrollView1 = view.findViewById<HorizontalScrollView>(R.id.scroll1)
            // Only items with visibility 0 become columns, matching the adapter's getCount().
            val gridID1Width = firstRowItems.count { it.visibility == 0 }
            with(gridViewFirst) {
                columnWidth = itemImageSize
                numColumns = gridID1Width
                horizontalSpacing = itemMargin * 2
            }
            val paramsFirst = gridViewFirst.layoutParams as? LinearLayout.LayoutParams
            // Width is visible count times (icon plus both margins). Example: 4 items, icon 150,
            // half margin 15 give 4 * 180 = 720 px.
            paramsFirst?.width = itemImageSize * gridID1Width + itemMargin * 2 * gridID1Width
            gridView1Length = paramsFirst?.width ?: 0
            // Height fits one cell: vertical margins above and below, plus the icon, the text gap
            // and the text line.
            paramsFirst?.height = 2 * itemMarginVertical + itemTextMargin + itemTextHeight + itemImageSize
            gridViewFirst.layoutParams = paramsFirst
            gridViewFirst.adapter = ActionSheetItemAdapter(context, firstRowItems)
            gridViewFirst.selector = ColorDrawable(Color.TRANSPARENT)
            gridViewFirst.onItemClickListener = itemClickListener
            // Posted so the reset to the left edge runs after layout, when the scroller knows its
            // content width.
            horizontalScrollView1.post {
                horizontalScrollView1.scrollTo(0, 0)
            }
        }
        if (hasSecondLine) {
            val gridViewSecond = view.findViewById<GridView>(R.id.grid_row_view2)
            val gridID2Width = secondRowItems.count { it.visibility == 0 }
            // Unlike the first row, the margins are folded into the column width here and no
            // horizontal spacing is set.
            gridViewSecond.columnWidth = itemImageSize + itemMargin * 2
            gridViewSecond.numColumns = gridID2Width
            val paramsSecond = gridViewSecond.layoutParams as? LinearLayout.LayoutParams
            paramsSecond?.width = itemImageSize * gridID2Width + itemMargin * 2 * gridID2Width
            gridView2Length = paramsSecond?.width ?: 0
            paramsSecond?.height = 2 * itemMarginVertical + itemTextMargin + itemTextHeight + itemImageSize
            gridViewSecond.layoutParams = paramsSecond
            gridViewSecond.adapter = ActionSheetItemAdapter(context, secondRowItems)
            gridViewSecond.selector = ColorDrawable(Color.TRANSPARENT)
            gridViewSecond.onItemClickListener = itemClickListener
        }
        val close = view.findViewById<ImageView>(R.id.action_sheet_bottom_btn)
        // The cancel() call lets a cancel listener on the dialog run before dismiss() closes it.
        close.setOnClickListener {
            if (dialog.isShowing) {
                dialog.cancel()
                dialog.dismiss()
            }
        }
        return view
    }

    /**
     * Inserts at most one line break after charsCountPerLine characters. With 8, "abcdefghij"
     * becomes "abcdefgh" + "\n" + "ij", and a 20-char label splits 8 then 12. Null input is
     * returned as null.
     */
    private fun breakLabel(str: String?, charsCountPerLine: Int): String? {
        var string = str
        if (string != null && string.length > charsCountPerLine) {
            string = string.substring(0, charsCountPerLine) + "\n" + string.substring(charsCountPerLine)
        }
        return string
    }

    /**
     * Inner, so it can call breakLabel and reach itemShowListener. A new instance is made per row
     * on every rebuild.
     */
    inner class ActionSheetItemAdapter(private val context: Context, private val items: List<ActionSheetItem>) : BaseAdapter() {

        private val res = context.resources
        private val iconSize by lazy {
            res.getDimension(R.dimen.common_shareDialog_item_image_size)
        }
        private val iconFactory by lazy {
            IconFactory(context)
        }
        /**
         * Holds the reportIds already passed to itemShowListener, so scrolling or rebinding does
         * not report an item twice. The list is per adapter, so a rebuilt panel reports again.
         */
        private val reportedItems = ArrayList<Int>()
        private val inflater = LayoutInflater.from(context)

        override fun getItem(position: Int): ActionSheetItem? {
            return getActionSheetItem(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val cvtView: View
            val holder: ActionSheetItemViewHolder?

            if (convertView == null) {
                cvtView = inflater.inflate(R.layout.dialog_common_share_action_item, parent, false)
                holder = ActionSheetItemViewHolder().apply {
                    this.vIcon = cvtView.findViewById(R.id.share_action_item_icon)
                    this.redIcon = cvtView.findViewById(R.id.share_red_icon)
                    this.vLabel = cvtView.findViewById(R.id.share_action_item_text)
                }
                cvtView.tag = holder
            } else {
                holder = convertView.tag as? ActionSheetItemViewHolder
                cvtView = convertView
            }
            holder?.sheetItem = getActionSheetItem(position)
            val item = holder?.sheetItem
            val vLabel = holder?.vLabel
            val vIcon = holder?.vIcon
            val redIcon = holder?.redIcon
            // Nothing is bound unless the holder and its three views exist. A null item is only
            // logged.
            if (redIcon != null) {
                if (item != null && vLabel != null && vIcon != null) {
                    cvtView.apply {
                        id = item.id
                        vLabel.text = breakLabel(item.label, CHARS_COUNT_PER_LINE)
                        // A size of 0 or less keeps the layout's text size, and a positive size is
                        // taken as raw pixels.
                        if (item.textSize > 0) {
                            vLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.textSize.toFloat())
                        }
                        // 图标加上背景，并生成按下/禁用状态
                        if (item.useIconBackground) {
                            val icon = item.iconDrawable ?: res.getDrawable(item.icon)
                            // Centers a smaller icon on the background. Example: iconSize 150 and
                            // intrinsic width 100 give an inset of 25 on each side. An icon at
                            // least as big gets 0.
                            val widthStartMargin = if (iconSize.toInt() > icon.intrinsicWidth) ((iconSize.toInt() - icon.intrinsicWidth) / 2.0f).toInt() else 0
                            val heightTopMargin = if (iconSize.toInt() > icon.intrinsicHeight) ((iconSize.toInt() - icon.intrinsicHeight) / 2.0f).toInt() else 0
                            val insetDrawable = iconFactory.addBackground(icon, widthStartMargin, heightTopMargin)
                            if (item.enabled) {
                                val enableDrawable = iconFactory.makePressedDrawable(insetDrawable)
                                vIcon.setImageDrawable(iconFactory.makePressedStateListDrawable(insetDrawable, enableDrawable))
                            } else {
                                vIcon.setImageDrawable(iconFactory.makeDisableDrawable(insetDrawable))
                            }
                            // Clears any background left by the other branch, since views are
                            // recycled.
                            vIcon.background = null
                        } else {
                            // In this branch the selector image is drawn over the item's icon,
                            // which is set as the background.
                            vIcon.setImageResource(R.drawable.action_sheet_share_panel_item_sel)
                            if (item.iconDrawable != null) {
                                vIcon.background = item.iconDrawable
                            } else {
                                vIcon.setBackgroundResource(item.icon)
                            }
                        }

                        if (item.redIconRes != null) {
                            redIcon.setVisibility(true)
                            item.redIconRes?.let { redIcon.setImageResource(it) }
                        } else {
                            redIcon.setVisibility(false)
                        }
                        if (!reportedItems.contains(item.reportId)) {
                            reportedItems.add(item.reportId)
                            itemShowListener?.invoke(item.reportId)
                        }

                        // 执行自定义回调
                        item.showCallback?.invoke()
                    }
                } else {
                    LogUtil.error(TAG, "ShareActionSheetBuilder.ActionSheetItemAdapter.getView() getItem($position) == null !!!")
                }
            }

            return cvtView
        }

        /**
         * 返回第index个可见的ActionSheetItem
         * @param index
         * @return
         */
        fun getActionSheetItem(index: Int): ActionSheetItem? {
            if (index >= 0) {
                var temp = -1
                for (actionItem in items) {
                    if (actionItem.visibility == 0) {
                        ++temp
                    }
                    if (temp == index) {
                        return actionItem
                    }
                }
            }
            return null
        }

        override fun getCount(): Int {
            var count = 0
            for (actionItem in items) {
                if (actionItem.visibility == 0) {
                    ++count
                }
            }
            return count
        }

    }

    /**
     * Loads the rounded background and the pressed mask once per factory, so each adapter shares
     * them across its cells.
     */
    internal inner class IconFactory(context: Context) {
        private val iconBg: Drawable = context.resources.getDrawable(R.drawable.action_sheet_share_panel_bg_round_corner_white)
        private val iconMaskForPressedState: Drawable = context.resources.getDrawable(R.drawable.action_sheet_share_panel_mask)

        fun makePressedStateListDrawable(normalDrawable: Drawable, pressedDrawable: Drawable): StateListDrawable {
            val pressedState = intArrayOf(android.R.attr.state_pressed)
            val normalState = intArrayOf()
            return StateListDrawable().apply {
                // The pressed state must be added first, because a StateListDrawable picks the
                // first matching entry and the empty state matches everything.
                addState(pressedState, pressedDrawable)
                addState(normalState, normalDrawable)
            }
        }

        fun makePressedDrawable(srcDrawable: Drawable) : Drawable {
            // The mask is the top layer, so it shades the whole icon while pressed.
            val layers = arrayOf(srcDrawable, iconMaskForPressedState)
            return LayerDrawable(layers)
        }

        fun makeDisableDrawable(srcDrawable: Drawable) : Drawable {
            // mutate() on a fresh copy keeps the color filter from reaching other drawables that
            // share the same constant state.
            return srcDrawable.constantState!!.newDrawable().mutate().apply {
                setColorFilter(Integer.MAX_VALUE, PorterDuff.Mode.MULTIPLY)
            }
        }

        fun addBackground(srcDrawable: Drawable, insetLeftRight: Int, insetTopBottom: Int) : Drawable {
            val layers = arrayOf(iconBg, srcDrawable)
            return LayerDrawable(layers).apply {
                // Insets only layer 1, the icon. The background layer keeps the full bounds.
                setLayerInset(1, insetLeftRight, insetTopBottom, insetLeftRight, insetTopBottom)
            }
        }
    }

    /**
     * Caches a cell's child views and its bound item, so getView skips findViewById on recycled
     * cells.
     */
    inner class ActionSheetItemViewHolder {
        /** item中的Label */
        var vLabel: TextView? = null
        /** item的图标 */
        var vIcon: ImageView? = null
        /** item的红点view */
        var redIcon: ImageView? = null
        /** 当前item对应的ActionSheetItem实例对象 */
        var sheetItem: ActionSheetItem? = null
    }

    companion object {
        const val TAG = "ShareActionSheetBuilder"
        /** 分享项标签每行的字数 */
        private const val CHARS_COUNT_PER_LINE = 8
    }
}
