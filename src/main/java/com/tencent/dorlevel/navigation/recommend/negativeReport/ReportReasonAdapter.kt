/*
 * Builds the rows of a report dialog: an optional header showing danmuText, then one row per
 * reasonData entry, which is either a group of selectable labels or a free-text reason field. When
 * danmuText is non-null, the header takes position 0 and every reason shifts down by one, so
 * getItemCount, getItemViewType and onBindViewHolder must all apply the same offset. Label
 * selection is single-choice across every group: lastSelectView tracks the selected label, and
 * each click restyles the old and new labels before notifying onLabelClick. The style value picks
 * the light or dark colors and backgrounds for every row.
 */
package com.tencent.dorlevel.navigation.recommend.negativeReport

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.dorlevel.emoji.EmojiSpanReplacer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.widget.AutoBreakLayout
import com.tencent.dorlevel.widget.LaputaViewHolder

import java.lang.ref.WeakReference

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen

/**
 * 不喜欢举报界面adapter。
 *
 * style 0 is the light theme, 1 and 2 are the dark themes.
 * View types: 0 is the danmaku text header, 1 a label group, 2 the free-text reason.
 */
class ReportReasonAdapter(private val context: Context, private val style: Int, private val reasonData: MutableList<ComplainData>,
                          private val textWatcher: TextWatcher? = null, private val focusListener: View.OnFocusChangeListener? = null) : RecyclerView.Adapter<LaputaViewHolder>() {
    /**
     * Null means no header row; non-null adds a header at position 0 and shifts every reason by
     * one.
     */
    var danmuText: String? = null
    var onLabelClick: OnLabelClick? = null
    /**
     * Currently selected label, or null when none is selected. It is held weakly, so once the view
     * is gone get() returns null, and the next click only styles the new label.
     */
    private var lastSelectView: WeakReference<TextView>? = null

    fun setOnLabelClickListener(onLabelClick: OnLabelClick) {
        this.onLabelClick = onLabelClick
    }

    /**
     * Type 0 is built in code, types 1 and 2 are inflated from layouts, and any other type gets an
     * empty View, which onBindViewHolder leaves unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaputaViewHolder {
        val view: View
        when (viewType) {
            0 -> {
                view = TextView(context).apply {
                    // Assigned so bindDanmuText can look the header up by id, just like the views
                    // in the inflated rows.
                    id = R.id.negative_dialog_danmu_text
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = ViewUtil.dip2px(15f)
                        bottomMargin = ViewUtil.dip2px(10f)
                    }
                    textSizeDimen = R.dimen.textSize13sp
                }
            }
            1 -> view = LayoutInflater.from(context).inflate(R.layout.item_report_label_reason, parent, false)
            2 -> view = LayoutInflater.from(context).inflate(R.layout.item_report_other_reason, parent, false)
            else -> view = View(context)
        }
        return LaputaViewHolder(view)
    }

    @SuppressLint("IndexOutOfBounds")
    override fun onBindViewHolder(holder: LaputaViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> bindDanmuText(holder)
            // Removes the header offset, so with danmuText set, position 3 binds reasonData[2].
            1 -> bindLabelReason(holder, if (danmuText == null) reasonData[position] else reasonData[position - 1])
            2 -> bindOtherReason(holder)
            else -> {
            }
        }
    }

    private fun bindDanmuText(holder: LaputaViewHolder) {
        val danmuView = holder.findView<TextView>(R.id.negative_dialog_danmu_text)
        val text = danmuView.context.resources.getString(R.string.danmaku_report_info, danmuText)
        danmuView.text = EmojiSpanReplacer.replaceEmojiSpans(danmuView.context, text, danmuView.textSize)
        val textColorId = when (style) {
            0 -> R.color.base_gray_666666
            1, 2 -> R.color.base_white
            else -> R.color.base_gray_666666
        }
        danmuView.textColorResource = textColorId
    }

    private fun bindLabelReason(holder: LaputaViewHolder, iReportItem: ComplainData) {
        // A reason with a null item gets no binding at all.
        val groupData = iReportItem.item ?: return
        val groupNameView = holder.findView<TextView>(R.id.report_label_group_name)
        groupNameView.text = groupData.category
        var index = 0
        val labelLayout = holder.findView<AutoBreakLayout>(R.id.report_label_layout)
        // Holders are recycled, so without clearing, the new group's labels would be appended
        // after the previous group's labels.
        labelLayout.removeAllViews()
        groupData.detail.forEach { complainReason ->
            val labelText = complainReason.name
            // The numeric id is stored as the label's tag. index counts from 0 within this group
            // only and is what onLabelClick receives.
            labelLayout.addView(createReportLabel(labelText, complainReason.id.toString(), index))
            index++
        }

    }

    private fun bindOtherReason(holder: LaputaViewHolder) {
        val otherReasonEdit = holder.findView<EditText>(R.id.report_other_reason)
        val bgid = when (style) {
            0 -> R.drawable.shape_negative_report_white_edit_text_bg
            1, 2 -> R.drawable.shape_negative_report_dark_edit_text_bg

            else -> R.drawable.shape_negative_report_white_edit_text_bg
        }
        otherReasonEdit.backgroundResource = bgid
        val textColorId = when (style) {
            0 -> R.color.base_gray_333333
            1, 2 -> R.color.base_white
            else -> R.color.base_gray_333333
        }
        otherReasonEdit.textColorResource = textColorId
        otherReasonEdit.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        // Removing before adding keeps a rebound EditText from registering the same watcher twice.
        otherReasonEdit.removeTextChangedListener(textWatcher)
        otherReasonEdit.addTextChangedListener(textWatcher)
        otherReasonEdit.onFocusChangeListener = focusListener
    }


    override fun getItemCount(): Int {
        // One extra row for the header, so 4 reasons with danmuText set gives 5 items.
        return if (danmuText == null) reasonData.size else reasonData.size + 1
    }

    override fun getItemViewType(index: Int): Int {
        return if (danmuText == null) {
            reasonData[index].viewType
        } else {
            // The header is type 0, and every other row takes its type from the data, so reason
            // entries need to carry 1 or 2 to get a real row.
            if (index == 0) 0 else reasonData[index - 1].viewType
        }
    }

    private fun createReportLabel(text: String, reportId: String, index: Int): View {
        val labelCustom = TextView(context)
        // Every label gets a fixed 75 x 25 dp box. Text longer than 5 characters drops from 11 to
        // 10 dp to fit inside it.
        val layoutParams = ViewGroup.LayoutParams(ViewUtil.dip2px(75f), ViewUtil.dip2px(25f))
        if (text.length > 5) {
            labelCustom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        } else {
            labelCustom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        }
        labelCustom.text = text
        labelCustom.layoutParams = layoutParams
        labelCustom.gravity = Gravity.CENTER
        labelCustom.tag = reportId
        setLabelUnSelectStyle(labelCustom)
        // The listener captures index, so it reports the label's place within its group, not
        // within the whole list.
        labelCustom.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (view is TextView) {
                    // Clicking the selected label deselects it. Any other label becomes selected,
                    // and the previous one is reset. onLabelClick fires in both cases.
                    if (view == lastSelectView?.get()) {
                        updateLabelStyle(view, false)
                        lastSelectView = null
                    } else {
                        updateLabelStyle(view, true)
                        updateLabelStyle(lastSelectView?.get(), false)
                        lastSelectView = WeakReference(view)
                    }
                    onLabelClick?.onLabelClick(view, index)
                }
            }
        })
        return labelCustom
    }

    /**
     * Accepts null so callers can pass lastSelectView?.get() directly.
     */
    private fun updateLabelStyle(labelView: TextView?, isSelect: Boolean) {
        labelView ?: return
        if (isSelect) {
            setLabelSelectStyle(labelView)
        } else {
            setLabelUnSelectStyle(labelView)
        }
    }

    private fun setLabelUnSelectStyle(labelView: TextView) {
        // A style outside 0 to 2 applies nothing here, whereas the other bind methods fall back to
        // the light theme.
        when (style) {
            0 -> {
                labelView.textColorResource = R.color.base_gray_333333
                labelView.backgroundResource = R.drawable.report_white_unselect_label_bg
            }
            1, 2 -> {
                labelView.textColor = Color.WHITE
                labelView.backgroundResource = R.drawable.report_dark_unselect_label_bg
            }
        }
    }

    private fun setLabelSelectStyle(labelView: TextView) {
        // Same style cases as the unselected look, so styles outside 0 to 2 also leave selected
        // labels unchanged.
        when (style) {
            0 -> {
                labelView.textColorResource = R.color.base_red
                labelView.backgroundResource = R.drawable.report_white_select_label_bg
            }
            1, 2 -> {
                labelView.textColorResource = R.color.report_dark_label_select_font
                labelView.backgroundResource = R.drawable.report_dark_select_label_bg
            }
        }
    }

    /**
     * Receives the clicked label view and its index within its group, after its style has already
     * been updated.
     */
    interface OnLabelClick {
        fun onLabelClick(labelView: View, labelPos: Int)
    }
}
