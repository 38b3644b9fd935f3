/*
 * Shows a list panel for reporting a danmaku and forwards the user's choices as dispatched events.
 * createComponentView registers this component as both the item-click listener and the
 * report-event handler. onComponentViewInitialize and event 11 both copy the report id and text
 * from viewModel into the view. A row tap dispatches event 12 with a one-based index. A report
 * action dispatches event 13 with the danmaku id and reason.
 */
package com.tencent.dorlevel.av.controller.component.panel

import android.view.View
import android.widget.AdapterView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.view.VideoDanmakuReportView
import com.tencent.dorlevel.av.controller.viewmodel.Message
import com.tencent.dorlevel.av.controller.ui.ComponentContext
import com.tencent.dorlevel.danmaku.model.ReportReason
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip

class PanelDanmakuReportComponent(context: ComponentContext) : ListPanelComponent<VideoDanmakuReportView>(context),
        VideoDanmakuReportView.OnDanmakuReportEventListener {

    override fun onComponentViewInitialize(view: VideoDanmakuReportView) {
        setDanmakuReportInfo()
    }

    override fun createComponentView(orientation: Int): VideoDanmakuReportView {
        var context = componentContext.context
        val view = VideoDanmakuReportView(context, orientation)
        // Resources and the dip conversion below go through the view's own context rather than the
        // component context.
        context = view.context
        view.backgroundColor = context.resources.getColor(R.color.video_control_panel_bg_color)
        view.setOnItemClickListener(this)
        view.eventHandler = this
        val padding = context.dip(20)
        view.setPadding(padding, padding, padding, padding)
        return view
    }

    override fun handle(message: Message) {
        when (message.event) {
            11 -> setDanmakuReportInfo()
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // reasons are numbered from 1
        dispatch(12, position + 1)
    }

    override fun onReportClick(danmakuId: String, reason: ReportReason?) {
        dispatch(13, danmakuId, reason)
    }

    private fun setDanmakuReportInfo() {
        val danmakuId = viewModel.reportDanmakuId
        val danmakuText = viewModel.reportDanmakuText
        // Both id and text must be set; otherwise the view keeps whatever it showed before. When
        // no view exists yet, nothing is shown.
        if (danmakuId != null && danmakuText != null) {
            val view = realView as VideoDanmakuReportView?
            view?.setDanmakuInfo(danmakuId, danmakuText)
        }
    }
}
