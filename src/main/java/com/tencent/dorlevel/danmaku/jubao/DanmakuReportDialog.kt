/*
 * Shows a danmaku's text above a three-column grid of report reasons built from
 * ReportReason.reportData, and sends a report only once a reason is chosen. The chosen reason
 * lives in the inner Adapter's selectedIndex, whose setter updates both the data flags and any
 * visible cells, so it needs the fragment's view to exist. Tapping a reason posts event 8 with a
 * one-based position. Confirming posts event 9 with danmakuId and the chosen item, then dismisses.
 * Callers must set danmakuId, danmakuText and eventHandler before the view is created.
 */
package com.tencent.dorlevel.danmaku.jubao

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.danmaku.model.ReportReason
import com.tencent.dorlevel.danmaku.DanmakuHelper
import com.tencent.dorlevel.danmaku.IBoodoEventReceiver
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.widget.SpaceItemDecoration

class DanmakuReportDialog : DialogFragment(), View.OnClickListener {

    var danmakuId: String? = null
    var danmakuText: String? = null
    var eventHandler: IBoodoEventReceiver? = null
    /**
     * Built once per fragment instance, so selection flags in its ReportReason list survive across
     * starts until onStart resets them.
     */
    private val adapter: Adapter by lazy {
        Adapter(this.context, ReportReason.reportData.map { ReportReason(it) })
    }

    companion object {
        private const val TAG = "DanmakuReportDialog"
        private const val COLUMN_COUNT = 3
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.danmaku_manga_report_view, container)
        val reportButton = view.findViewById<TextView>(R.id.danmaku_reporter)
        reportButton.setOnClickListener(this)
        // A null text is shown as an empty string, and transform is given the TextView's own text
        // size.
        view.findViewById<TextView>(R.id.danmaku_report_info).text = DanmakuHelper.transform(view.context, danmakuText
                ?: "", view.findViewById<TextView>(R.id.danmaku_report_info).textSize)
        view.findViewById<RecyclerView>(R.id.reason_list).layoutManager = GridLayoutManager(this.activity, COLUMN_COUNT)
        view.findViewById<RecyclerView>(R.id.reason_list).adapter = adapter
        val space = view.context.resources.getDimensionPixelSize(R.dimen.danmaku_report_reason_item_spacing)
        view.findViewById<RecyclerView>(R.id.reason_list).addItemDecoration(SpaceItemDecoration(COLUMN_COUNT, space))
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismissal, whether after confirming or after tapping outside the dialog.
        RxBus.post(DanmakuReportEvent(1))
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCanceledOnTouchOutside(true)
            val params = it.window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.horizontalMargin = resources.getDimension(R.dimen.danmaku_report_dialog_margin)
            it.window.attributes = params
        }
        // onStart runs after onCreateView, so the setter's view!! lookup finds the list; resetting
        // here drops any pick from an earlier start.
        adapter.selectedIndex = -1
    }

    override fun onClick(v: View?) {
        // -1 means no reason has been picked, so a toast is shown and the dialog stays open.
        if (adapter.selectedIndex == -1) {
            activity?.let {
                ToastUtil.show(it, R.string.danmaku_report_need_reason)
            }
            return
        }

        eventHandler?.postEvent(9, danmakuId, adapter.currentItem)
        dismiss()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemText = itemView as? TextView
    }

    inner class Adapter(val context: Context?, var data: List<ReportReason>) : RecyclerView.Adapter<ViewHolder>() {
        /**
         * Either -1 for none or an index into data; assigning it clears the old item before
         * marking the new one.
         */
        var selectedIndex: Int = -1
            set(newIndex) {
                // field still holds the previous index at this point.
                val oldHolder = view!!.findViewById<RecyclerView>(R.id.reason_list).findViewHolderForLayoutPosition(field) as? ViewHolder
                data.getOrNull(field)?.isSelected = false
                if (oldHolder != null) {
                    oldHolder.itemText?.isSelected = false
                } else {
                    // the old item has no visible holder, so let it rebind from data
                    this@DanmakuReportDialog.adapter.notifyItemChanged(field)
                }

                // Example: with field 0 and a tap on the third cell, item 0 is cleared above and
                // item 2 is marked below.
                field = newIndex

                val newHolder = view!!.findViewById<RecyclerView>(R.id.reason_list).findViewHolderForLayoutPosition(field) as? ViewHolder
                data.getOrNull(field)?.isSelected = true
                newHolder?.itemText?.isSelected = true
            }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            data.getOrNull(position)?.let {
                holder.itemText?.text = it.text
                holder.itemText?.isSelected = it.isSelected
                holder.itemText?.setOnClickListener {
                    // position is captured when the cell is bound, so the listener reports the
                    // index of that bind.
                    selectedIndex = position
                    // The event is one-based, so tapping the first cell sends 1.
                    eventHandler?.postEvent(8, position + 1)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                ViewHolder(LayoutInflater.from(context).inflate(R.layout.danmaku_manga_report_item, null))

        override fun getItemCount(): Int = data.size


        /**
         * Null while selectedIndex is -1, because getOrNull returns null outside the list.
         */
        val currentItem: ReportReason?
            get() = data.getOrNull(selectedIndex)
    }
}
