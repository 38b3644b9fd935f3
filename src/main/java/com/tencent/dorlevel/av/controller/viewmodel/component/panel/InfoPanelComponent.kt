package com.tencent.dorlevel.av.controller.viewmodel.component.panel

import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewAnimator
import com.tencent.dorlevel.av.controller.util.ControllerUtil
import com.tencent.dorlevel.av.controller.viewmodel.Message
import com.tencent.dorlevel.av.controller.viewmodel.UIComponentContext
import com.tencent.dorlevel.av.controller.viewmodel.UIComponentGroup
import com.tencent.dorlevel.utils.extensions.isVisible
import com.tencent.dorlevel.utils.extensions.setVisibility
import org.jetbrains.anko.viewAnimator

class InfoPanelComponent(
        context: UIComponentContext,
        level: Int = 0
) : UIComponentGroup<ViewAnimator>(context, level) {

    companion object {
        private const val FALLBACK_INDEX = -1
    }

    private var infoPanelIndexMap: SparseIntArray? = null

    private fun toggleInfoPanel(index: Int) {
        // A panel that is hidden, or whose view is not created yet, counts as not visible, so
        // toggling shows it.
        displayInfoPanel(this.realView?.isVisible() != true, index)
    }

    private fun displayInfoPanel(show: Boolean, index: Int) {
        // Acts only when visibility would change, so a show request while the panel is already
        // visible keeps the current child and ignores the new index.
        if (realView?.isVisible() != show) {
            viewModel.setPanelVisible(show)
            realView?.setVisibility(show)
            val displayAnim = ControllerUtil.getRightDisplayAnim(show)
            realView?.startAnimation(displayAnim)
            if (show) {
                showInfoPanel(index)
                dispatch(5, false)
            }
        }
    }

    private fun showInfoPanel(index: Int) {
        realView?.displayedChild = realView?.checkInfoPanelIndex(index) ?: FALLBACK_INDEX
    }

    // Adds the panel as a child on first use and remembers its child index.
    private fun ViewAnimator.checkInfoPanelIndex(index: Int): Int {
        val map = infoPanelIndexMap ?: SparseIntArray().also {
            infoPanelIndexMap = it
        }
        val localIndex = map.get(index, FALLBACK_INDEX)
        if (localIndex == FALLBACK_INDEX) {
            // New panels are appended at the end, so their child position equals the child count
            // before adding. With two children already added, the new panel goes to position 2.
            val currentCount = childCount
            val component = addComponent(index, 0)
            this.addView(component.getComponentView(), currentCount, component.getComponentLayoutParams())
            // Maps the panel index to its child position, so later requests for the same index
            // reuse that child.
            map.put(index, currentCount)
        }
        return map.get(index)
    }

    override fun createComponentView(): ViewAnimator {
        return getContext().viewAnimator().apply {
            // Starts hidden so the first toggle or show request makes it appear with the display
            // animation.
            visibility = View.GONE
        }
    }

    override fun getComponentLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END
        )
    }

    override fun handle(message: Message) {
        super.handle(message)
        when (message.event) {
            // Event 3 carries only the panel index; event 4 carries the show flag first and the
            // panel index second.
            3 -> toggleInfoPanel(message.first<Int>())
            4 -> displayInfoPanel(
                    message.first<Boolean>(),
                    message.second<Int>()
            )
        }
    }
}
