/*
 * Shows a horizontal strip of beauty adjustment items with a leading reset entry, plus a seek bar
 * and a cancel button that edit the selected item's value. The adapter flattens the adjust items
 * of every effect into one list and writes the panel's selectedAdjustItem. That field is shared by
 * the seek bar, the cancel button and the progress label. Seek bar releases and cancel clicks
 * write the new value into that item. They then report to panelStateChangeListenr, together with
 * the index of the effect that owns the item. initView must run before the adapter exists, so
 * nothing is selected until then.
 */
package com.tencent.dorlevel.videotool.preview.filter.view

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.getIfExist
import com.tencent.dorlevel.videotool.preview.filter.group.Effect
import com.tencent.dorlevel.videotool.preview.listener.EffectItemSelectedListener
import com.tencent.dorlevel.videotool.view.preview.BasePanel

/**
 * The effects list is read again whenever getIndexInEffect runs, so its order and sizes must match
 * what the adapter copied at construction.
 */
class CameraBeautifyPanel(activity: FragmentActivity, val effects: List<Effect>) : BasePanel(activity), EffectItemSelectedListener {

    companion object {
        /**
         * Marks the synthetic reset entry so binding can tell it apart from real adjust items.
         */
        private const val RESET_BUTTON_KEY = -99
        /**
         * Position of the first real item, right after the reset entry at position zero.
         */
        private const val FIX_ITEM_NUM = 1
    }

    private var recyclerView: RecyclerView? = null
    private var numberProgressTv: TextView? = null
    private var adjustSeekbar: SeekBar? = null
    private var adjustCancel: View? = null
    private var beautiftyAdapter: BeautifyAdapter? = null

    /**
     * Holds the item the seek bar is editing; it stays null until the adapter is built in
     * initView.
     */
    var selectedAdjustItem: Effect.AdjustItem? = null

    override fun getContentView(containerView: ViewGroup): View {
        return LayoutInflater.from(activity).inflate(R.layout.camera_preview_beautify_panel, containerView, false)

    }

    /**
     * Each view lookup and listener here is done once; the adapter's init also sets the default
     * selection as a side effect.
     */
    override fun initView(contentView: View) {
        recyclerView = contentView.findViewById(R.id.beautify_selector_recycler_view)
        recyclerView?.apply {
            clipChildren = false
            clipToPadding = false
            // Disabling clipping together with this padding lets the first and last items scroll
            // into the padded margin instead of being cut off.
            setPadding(ConvertUtil.dp2px(10.5f), 0, ConvertUtil.dp2px(10.5f), 0)
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(ConvertUtil.dp2px(16f)))
            beautiftyAdapter = BeautifyAdapter()
            adapter = beautiftyAdapter
        }
        numberProgressTv = contentView.findViewById(R.id.number_progress)
        adjustSeekbar = contentView.findViewById(R.id.beautify_adjust_seekbar)
        adjustCancel = contentView.findViewById(R.id.beautify_adjust_cancel)

        adjustSeekbar?.apply {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    selectedAdjustItem?.let {
                        // This only reports when the released position differs from the stored
                        // value. With adjustValue 0.3 and max 100, releasing at 30 does nothing,
                        // while releasing at 45 stores 0.45 and enables cancel.
                        if (seekBar.progress != (it.adjustValue * seekBar.max).toInt()) {
                            onAdjustItemChanged(seekBar.progress / seekBar.max.toFloat(), true)
                            panelStateChangeListenr?.onEffectBeautifyValueChanged()
                        }
                    }
                }

                // This also fires for programmatic progress changes, so the label follows the
                // cancel button and item selection too.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    updateProgressTv(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }
            })

        }

        adjustCancel?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Cancel restores the item's default value and disables itself. It then moves
                    // the seek bar from the restored value, which repositions the label through
                    // onProgressChanged without a second adjust report.
                    selectedAdjustItem?.let { adjustItem ->
                        adjustSeekbar?.let { seekBar ->
                            selectedAdjustItem?.let { oAdjustItem ->
                                onAdjustItemChanged(oAdjustItem.defaultValue, false)
                            }
                            seekBar.progress = (adjustItem.adjustValue * seekBar.max).toInt()
                            /** buryPoint **/
                            LogUtil.buryPoint(TAG, "[ID64753587] setOnClickListener action=seekBar.progress is [${seekBar.progress}]")
                            /** buryPoint **/
                            panelStateChangeListenr?.onEffectBeautifyCancel()
                        }
                    }
                }
            })
        }

    }

    /**
     * A null value leaves the item untouched and sends no notification. Otherwise the value is
     * stored first, so listeners read the updated item.
     */
    private fun onAdjustItemChanged(adjustValue: Float?, enable: Boolean) {
        selectedAdjustItem?.let { adjustItem ->
            if (adjustValue != null) {
                adjustItem.adjustValue = adjustValue
                adjustCancel?.isEnabled = enable
                // The index passed on is the owning effect's position, not the item's position in
                // the list.
                val index = beautiftyAdapter?.getIndexInEffect(adjustItem)
                panelStateChangeListenr?.onEffectBeautifyAdjust(index, adjustItem)
                /** buryPoint **/
                LogUtil.buryPoint(TAG, "[ID64753587] onAdjustItemChanged adjustItem.name=[${adjustItem.name}];adjustValue=[$adjustValue]")
                /** buryPoint **/
            }
        }
    }

    /**
     * 根据进度更新progressTv的文字和位置
     */
    fun updateProgressTv(progress: Int) {
        // Sets the label text, then shifts it so its centre sits over the thumb's fraction of the
        // progress drawable width.
        val progressString = progress.toString().trim()
        numberProgressTv?.text = progressString
        val textWidthFloat = numberProgressTv?.getPaint()?.measureText(progressString) // 计算文字的宽度
        val seekbar = adjustSeekbar
        val textView = numberProgressTv
        if (seekbar != null && textView != null) {
            val seekWidth = seekbar.progressDrawable.bounds.width()
            // This uses integer division with the bar's current progress. For example, width 600,
            // progress 50, max 100 and text width 20 give 600*50/100 - 10 = 290.
            val xFloat = seekWidth * seekbar.progress / seekbar.max - (textWidthFloat?.toInt() ?: 0) / 2
            LogUtil.d(TAG, "xFloat = " + xFloat)
            val layoutParams = textView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.leftMargin = xFloat
            textView.layoutParams = layoutParams
        }
    }

    override fun openPanel() {
        // firstShow is read before the base call, so the check sees the value from before this
        // opening.
        val firstShow = this.firstShow
        super.openPanel()
        if (firstShow) {
            // Posting defers the selection refresh to a later pass of the main thread queue
            // instead of running it during opening.
            recyclerView?.post { updateSelectedItem(selectedAdjustItem) }
        }
        /** buryPoint **/
        LogUtil.buryPoint(TAG, "[ID64753587] openPanel action=openPanel;selectedAdjustItem=[${selectedAdjustItem?.name}]")
        /** buryPoint **/
    }

    private fun updateSelectedItem(adjustItem: Effect.AdjustItem?) {
        beautiftyAdapter?.updateSelectedItem(adjustItem)
    }

    fun refreshUI() {
        updateSelectedItem(selectedAdjustItem)
    }

    /**
     * Holds the list in display order: the reset entry, then each effect's adjust items in effect
     * order.
     */
    inner class BeautifyAdapter : RecyclerView.Adapter<BeautifyAdapter.BeautifyItemViewHolder>() {

        private val beautifyItemList = ArrayList<Effect.AdjustItem>()

        init {
            val beautifyReset = Effect.AdjustItem(R.drawable.camera_beautify_reset).apply {
                name = "重置"
                key = RESET_BUTTON_KEY
            }
            beautifyItemList.add(beautifyReset)
            for (effect in effects) {
                beautifyItemList.addAll(effect.getAdjustItems())
            }
            // The default selection is the first real item, or nothing when no effects supply
            // items.
            selectedAdjustItem = beautifyItemList.getIfExist(FIX_ITEM_NUM)
        }

        /**
         * Selecting an item redraws the whole list for the highlight. It then syncs seek bar,
         * cancel state and label, and notifies the listener; a null argument does nothing.
         */
        fun updateSelectedItem(adjustItem: Effect.AdjustItem?) {
            adjustItem?.let { it ->
                LogUtil.buryPoint(TAG, "[ID64753587] updateSelectedItem, selectedEffect=[${it.name}]")
                this@CameraBeautifyPanel.selectedAdjustItem = it
                notifyDataSetChanged()
                val newProgress = (it.adjustValue * (adjustSeekbar?.max ?: 0)).toInt()
                adjustSeekbar?.progress = newProgress
                adjustCancel?.isEnabled = (it.adjustValue != it.defaultValue)
                updateProgressTv(newProgress)
                panelStateChangeListenr?.onBeautifyItemClick()
            }
        }

        /**
         * Walks the running total of items per effect, shifting by one for the reset entry. With
         * effects of sizes 2 and 3, the item at list position 3 gives 3-1=2. That is not below 2
         * but is below 5, so the result is effect 1.
         */
        fun getIndexInEffect(adjustItem: Effect.AdjustItem): Int? {
            val posOfBeauityList = beautifyItemList.indexOf(adjustItem)
            var endPos = 0
            for ((effectIndex, effect) in effects.withIndex()) {
                endPos += effect.getAdjustItems().size
                if (posOfBeauityList - 1 < endPos) {
                    return effectIndex
                }
            }
            LogUtil.d(TAG, "error occur!!, can not find the right position of adjustItem")
            return null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeautifyItemViewHolder {
            return BeautifyItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_beautify_preview, parent, false))
        }

        override fun onBindViewHolder(holder: BeautifyItemViewHolder, position: Int) {

            beautifyItemList.getIfExist(position)?.let { it ->
                if (it.key != RESET_BUTTON_KEY) {
                    // Only real items carry a tag; the reset entry's null tag routes its click to
                    // the reset callback below.
                    holder.itemView.tag = it
                } else {
                    holder.itemView.tag = null
                }
                holder.itemView.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        val tag = v?.tag
                        if (tag is Effect.AdjustItem) {
                            updateSelectedItem(tag)
                        } else {
                            panelStateChangeListenr?.onBeautifyReset()
                        }
                    }
                })
                holder.beautifyName.text = it.name
                holder.beautifyIcon.setImageResource(it.icon)
                // The overlay marks the selected real item. When nothing is selected it falls back
                // to position 1, and the reset entry at position 0 is never highlighted.
                val drawable = when {
                    position != 0 && selectedAdjustItem == it -> {
                        ContextCompat.getDrawable(BaseApplicationLike.getBaseApplication().getApplication(), R.drawable.camera_beautify_circle_overlay)
                    }
                    selectedAdjustItem == null && position == 1 -> {
                        ContextCompat.getDrawable(BaseApplicationLike.getBaseApplication().getApplication(), R.drawable.camera_beautify_circle_overlay)
                    }
                    else -> null
                }
                holder.beautifyIcon.background = drawable
            }
        }

        override fun getItemCount(): Int {
            return beautifyItemList.size
        }

        inner class BeautifyItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val beautifyIcon: ImageView = itemView.findViewById(R.id.beautify_icon)
            val beautifyName: TextView = itemView.findViewById(R.id.beautify_name)

        }
    }


    /**
     * Giving each item half the space on both sides leaves the full space between neighbours, and
     * half at the outer edges next to the list padding.
     */
    class SpaceItemDecoration(private var space: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.apply {
                left = space / 2
                right = space / 2
            }
        }
    }
}
