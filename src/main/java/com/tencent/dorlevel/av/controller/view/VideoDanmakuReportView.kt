/*
 * Shows a grid of reasons for reporting a danmaku comment and forwards the user's choice to a
 * listener. initialize finds the views, adds spacing to the list and fills it with one
 * ReportReason for each entry in ReportReason.reportData. setDanmakuInfo must run before a report
 * can be sent, because onClick only fires when a danmaku id has been stored. The inner Adapter
 * binds rows from the base class's data, and clicking a row records it as the current selection.
 */
package com.tencent.dorlevel.av.controller.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.dorlevel.R
import com.tencent.dorlevel.danmaku.model.ReportReason
import com.tencent.dorlevel.widget.common.GridSpacingItemDecoration

class VideoDanmakuReportView(context: Context, orientation: Int = 0, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : VideoPanelView<VideoDanmakuReportView.ViewHolder, VideoDanmakuReportView.Adapter, ReportReason>(context, orientation, attrs, defStyleAttr), View.OnClickListener {

    private var reporter: TextView? = null
    private var danmakuInfoView: TextView? = null
    /**
     * Stays empty until setDanmakuInfo runs, and onClick treats empty as nothing to report.
     */
    private var currentDanmakuId: String = ""
    private var currentDanmakuText: String = ""

    var eventHandler: OnDanmakuReportEventListener? = null

    override fun initialize(rootView: View) {
        reporter = rootView.findViewById(R.id.danmaku_reporter)
        danmakuInfoView = rootView.findViewById(R.id.danmaku_report_info)
        // The column count of 2 matches the GridLayoutManager in getLayoutManager, so changing one
        // means changing the other.
        this.getList().addItemDecoration(GridSpacingItemDecoration(2, resources.getDimensionPixelSize(R.dimen.video_series_item_space), false))

        reporter?.setOnClickListener(this)

        val reportReasonList = ArrayList<ReportReason>()
        ReportReason.reportData.mapTo(reportReasonList, { text ->
            ReportReason(text)
        })
        setDataList(reportReasonList)
    }

    override fun getViewAdapter(): Adapter {
        return Adapter()
    }

    override fun getRootLayoutResId(): Int {
        return R.layout.video_danmaku_report_view
    }

    override fun getLayoutManager(): GridLayoutManager {
        return GridLayoutManager(context, 2)
    }

    override fun onClick(v: View?) {
        // This blocks clicks made before setDanmakuInfo, or after it was given an empty id, so the
        // listener never gets an empty id.
        if (!TextUtils.isEmpty(currentDanmakuId)) {
            eventHandler?.onReportClick(currentDanmakuId, getCurrentData())
        }
    }

    fun setDanmakuInfo(danmakuId: String, danmakuText: String) {
        this.currentDanmakuId = danmakuId
        this.currentDanmakuText = danmakuText
        // Only the text is shown, formatted into the danmaku_report_info string, while the id is
        // kept just for the click.
        this.danmakuInfoView?.text = context.getString(R.string.danmaku_report_info, danmakuText)
    }

    /**
     * Both branches set isSelected and the text colour, so a recycled holder never keeps another
     * row's look.
     */
    override fun setSelectState(vh: ViewHolder, selected: Boolean) {
        if (selected) {
            vh.itemView.isSelected = true
            vh.itemText.setTextColor(resources.getColor(R.color.video_control_series_selected_text_color))
        } else {
            vh.itemView.isSelected = false
            vh.itemText.setTextColor(resources.getColor(R.color.video_control_series_text_color))
        }
    }

    interface OnDanmakuReportEventListener {
        fun onReportClick(danmakuId: String, reason: ReportReason?)
    }

    inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // getOrNull returns null for a position past the end of data, which binds null text
            // and the unselected state.
            val item = data?.getOrNull(position)
            holder.itemText.text = item?.text
            this@VideoDanmakuReportView.setSelectState(holder, item?.isSelected ?: false)
            // A new listener is made on each bind and captures position, then reports it to
            // onItemClickListener with a null parent.
            holder.itemText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    this@VideoDanmakuReportView.setCurrentSelectedIndex(position)
                    onItemClickListener?.onItemClick(null, this@VideoDanmakuReportView, position, getItemId(position))
                }
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // With a null parent, the layout_ attributes on the item's root are ignored.
            val view = LayoutInflater.from(context).inflate(R.layout.video_series_list_item, null)

            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            // No data yet means an empty list
            return data?.size ?: 0
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemText: TextView = view.findViewById(R.id.series_item)
    }

    companion object
}
