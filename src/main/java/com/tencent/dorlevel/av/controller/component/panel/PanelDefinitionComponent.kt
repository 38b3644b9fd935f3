/*
 * Shows the definition list as a selectable panel and keeps its highlighted row in step with
 * dispatched events. The view is built with a title, background and padding, and
 * onComponentViewInitialize loads the list and current index from viewModel. Event 6 reloads the
 * list, while events 7 and 8 move the highlight using different message slots. A tap on any row
 * other than the current one dispatches event 7 carrying the old index, the new index and false.
 */
package com.tencent.dorlevel.av.controller.component.panel

import android.view.View
import android.widget.AdapterView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.view.VideoDefinitionView
import com.tencent.dorlevel.av.controller.viewmodel.Message
import com.tencent.dorlevel.av.controller.ui.ComponentContext
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip

class PanelDefinitionComponent(context: ComponentContext) : ListPanelComponent<VideoDefinitionView>(context) {

    override fun onComponentViewInitialize(view: VideoDefinitionView) {
        view.setDataList(viewModel.definitionList)
        view.setCurrentSelectedIndex(viewModel.currentDefinitionIndex)
    }

    override fun createComponentView(orientation: Int): VideoDefinitionView {
        var context = componentContext.context
        val view = VideoDefinitionView(context, orientation)
        context = view.context
        view.backgroundColor = context.resources.getColor(R.color.video_control_panel_bg_color)
        view.setOnItemClickListener(this)
        val padding = context.dip(18)
        view.setPadding(padding, padding, padding, padding)
        // Runs after setPadding so only the bottom edge ends up at zero; reversing the two calls
        // would restore the 18dp bottom padding.
        view.bottomPadding = 0
        view.setTitle(R.string.video_definition)
        return view
    }

    override fun handle(message: Message) {
        when (message.event) {
            6 -> {
                val definitionView = realView as VideoDefinitionView?
                definitionView?.setDataList(viewModel.definitionList)
            }
            // Event 7 carries (old index, new index, flag) as built in onItemClick, so the new
            // index is read from second(): with current 1 and a tap on row 3, row 3 is
            // highlighted.
            7 -> {
                val definitionView = realView as VideoDefinitionView?
                definitionView?.setCurrentSelectedIndex(message.second() as Int)
            }
            // Event 8 takes the index from the first slot instead.
            8 -> {
                val definitionView = realView as VideoDefinitionView?
                definitionView?.setCurrentSelectedIndex(message.first() as Int)
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val currentDefinitionIndex = viewModel.currentDefinitionIndex
        // Tapping the row already selected dispatches nothing.
        if (position != currentDefinitionIndex)
            dispatch(7, currentDefinitionIndex, position, false)
    }
}
