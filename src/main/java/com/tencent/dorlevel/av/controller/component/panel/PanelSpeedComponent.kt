/*
 * Shows a speed-rate list whose selected row follows the view model's speed index. A click on a
 * new row writes that index back and dispatches event 17. Handling event 17 re-reads the index, so
 * the highlight follows the view model whenever that event arrives.
 */
package com.tencent.dorlevel.av.controller.component.panel

import android.view.View
import android.widget.AdapterView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.view.VideoSpeedView
import com.tencent.dorlevel.av.controller.viewmodel.Message
import com.tencent.dorlevel.av.controller.ui.ComponentContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip

class PanelSpeedComponent(context: ComponentContext) : ListPanelComponent<VideoSpeedView>(context) {

    @Suppress("UNCHECKED_CAST")
    override fun onComponentViewInitialize(view: VideoSpeedView) {
        // The view model's speed list is the panel's rows.
        view.setDataList(viewModel.getSpeedRateDataList())
        // Replaces the placeholder selection set in createComponentView.
        view.currentSelectedIndex = viewModel.getSpeedIndex()
    }

    override fun createComponentView(orientation: Int): VideoSpeedView = with(context) {
        VideoSpeedView(context, orientation).apply {
            backgroundColor = context.resources.getColor(R.color.video_control_panel_bg_color)
            onItemClickListener = this@PanelSpeedComponent
            // The 18 dp padding goes on the left, top and right edges, with none at the bottom.
            val margin = context.dip(18)
            setPadding(margin, margin, margin, 0)
            setTitle(R.string.video_speed_ratio)
            // Index 2 is only a starting value until onComponentViewInitialize applies the view
            // model's index.
            currentSelectedIndex = 2
        }
    }

    override fun handle(message: Message) {
        when (message.event) {
            // Speed index changed
            17 -> {
                getRealView()?.apply {
                    currentSelectedIndex = viewModel.getSpeedIndex()
                }
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A click on the row already selected does nothing. For example, with index 2, clicking
        // row 2 sends nothing, while clicking row 3 sets index 3 and dispatches event 17 with
        // true.
        if (position != viewModel.getSpeedIndex()) {
            viewModel.setSpeedIndex(position)
            dispatch(17, true)
        }
    }
}
