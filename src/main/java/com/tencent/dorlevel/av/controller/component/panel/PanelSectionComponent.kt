/*
 * Shows the section list as a selectable panel with a sort toggle and switches sections in
 * response to events. onComponentViewInitialize and event 0 load viewModel.sectionList into the
 * view. Event 2 carries the target index in its first slot and goes through switchSection, which
 * checks the index against viewModel before highlighting the row and selecting the section. Row
 * taps dispatch event 2. The sort button reverses the sections in viewModel and dispatches event
 * 1. The portrait panel height is fixed at 372.5dp converted to pixels.
 */
package com.tencent.dorlevel.av.controller.component.panel

import android.view.View
import android.widget.AdapterView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.controller.view.VideoSectionView
import com.tencent.dorlevel.av.controller.viewmodel.Message
import com.tencent.dorlevel.av.controller.ui.ComponentContext
import com.tencent.dorlevel.utils.ConvertUtil
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip

class PanelSectionComponent(context: ComponentContext) : ListPanelComponent<VideoSectionView>(context), VideoSectionView.OnSortClickListener {

    override fun onComponentViewInitialize(view: VideoSectionView) {
        view.setDataList(viewModel.sectionList)
        view.setCurrentSelectedIndex(viewModel.currentSectionIndex)
    }

    override fun createComponentView(orientation: Int): VideoSectionView {
        var context = componentContext.context
        val view = VideoSectionView(context, orientation)
        context = view.context
        view.backgroundColor = context.resources.getColor(R.color.video_control_panel_bg_color)
        view.onItemClickListener = this
        view.sortClickListener = this
        val padding = context.dip(20)
        view.setPadding(padding, padding, padding, padding)
        return view
    }

    override fun handle(message: Message) {
        when (message.event) {
            0 -> {
                val sectionView = realView as VideoSectionView?
                sectionView?.setDataList(viewModel.sectionList)
            }
            2 -> {
                val innerPosition = message.first() as Int
                switchSection(innerPosition)
            }
        }
    }

    override fun onSortClick(reversed: Boolean) {
        // The order is changed in viewModel before event 1 goes out, so handlers of that event see
        // the reversed list.
        viewModel.reverseSections()
        dispatchEvent(1)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val currentSectionIndex = viewModel.currentSectionIndex
        // Tapping the current section does nothing; any other row dispatches event 2 with the
        // tapped position and false.
        if (currentSectionIndex != position)
            dispatch(2, position, false)
    }

    private fun switchSection(index: Int): VideoSection? {
        val section = viewModel.getSection(index)
        // An index for which getSection returns null leaves both the view's highlight and the
        // viewModel selection unchanged, and the null is returned.
        if (section != null) {
            val sectionView = realView as VideoSectionView?
            sectionView?.setCurrentSelectedIndex(index)
            // The row is highlighted before the viewModel selection changes, and only when a view
            // exists; selectSection runs even with no view.
            viewModel.selectSection(index)
        }
        return section
    }

    override fun getPortraitHeight(): Int {
        // PORTRAIT_HEIGHT is in dp, so the pixel result depends on screen density.
        return ConvertUtil.dp2px(PORTRAIT_HEIGHT)
    }

    companion object {
        private const val PORTRAIT_HEIGHT = 372.5f
    }
}
