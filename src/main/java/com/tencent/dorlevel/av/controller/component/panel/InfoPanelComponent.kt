package com.tencent.dorlevel.av.controller.component.panel

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ViewAnimator
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.ui.ComponentContext
import com.tencent.dorlevel.av.controller.ui.ComponentGroup
import com.tencent.dorlevel.av.controller.viewmodel.Message
import com.tencent.dorlevel.av.controller.ui.UIComponent
import com.tencent.dorlevel.av.controller.util.ControllerUtil
import com.tencent.dorlevel.utils.PackageUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.isVisible
import com.tencent.dorlevel.utils.view.setVisibility
import org.jetbrains.anko.viewAnimator

class InfoPanelComponent(context: ComponentContext, level: Int) : ComponentGroup<ViewAnimator>(context, level) {

    private var infoPanelComponentMap: SparseArray<UIComponent>? = null

    private var infoPanelIndexMap: SparseIntArray? = null

    private var orientation: Int = 0

    private val qqInstalledDelegate = lazy {
        PackageUtil.isPackageInstalled(context.context, "com.tencent.mobileqq")
    }

    private val wxInstalledDelegate = lazy {
        PackageUtil.isPackageInstalled(context.context, "com.tencent.mm")
    }

    companion object {}

    override fun createComponentView(orientation: Int): ViewAnimator {
        this.orientation = orientation
        val animator = getComponentView().viewAnimator {}
        animator.visibility = View.GONE
        return animator
    }

    override fun getComponentLayoutParams(orientation: Int): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    override fun handle(msg: Message) {
        super.handle(msg)
        when (msg.event) {
            // toggle panel: first param is the panel id
            3 -> {
                toggleInfoPanel(msg.first<Int>())
            }
            // display panel: first param is show/hide, second the panel id
            4 -> {
                val isShow = msg.first<Boolean>()
                val panelId = msg.second<Int>()
                displayInfoPanel(isShow, panelId)
            }
        }
    }

    private fun getAnimByPanelId(isShow: Boolean, panelId: Int, orientation: Int): Animation {
        return when {
            panelId == 12 -> ControllerUtil.getLeftDisplayAnim(isShow)
            orientation == 0 -> ControllerUtil.getRightDisplayAnim(isShow)
            else -> ControllerUtil.getBottomDisplayAnim(isShow)
        }
    }

    private fun toggleInfoPanel(panelId: Int) {
        val isShow = (getRealView()?.let {
            it.isVisible()
        } ?: false).not()
        displayInfoPanel(isShow, panelId)
    }

    private fun displayInfoPanel(isShow: Boolean, panelId: Int) {
        val isPanelIdChanged = getRealView()?.let { it.isVisible() } != isShow ||
                panelId != 0 && getViewModel().getInfoPanelId() != panelId
        if (!isPanelIdChanged || isShow && checkShareApp(panelId)) {
            return
        }
        getViewModel().setInfoPanelShow(isShow)
        if (isShow) {
            getViewModel().setInfoPanelId(panelId)
            updateLayoutParams(orientation, panelId)
        }
        getRealView()?.let {
            it.setVisibility(isShow)
        }

        // start animation
        val anim = getAnimByPanelId(isShow, getViewModel().getInfoPanelId(), orientation)
        getRealView()?.let {
            it.startAnimation(anim)
        }

        if (isShow) {
            showInfoPanel(panelId)
            dispatch(5)
        }
    }

    private fun showInfoPanel(panelId: Int) {
        getRealView()?.let {
            it.displayedChild = checkInfoPanelIndex(it, panelId)
        }
    }

    // Adds the panel's view to the animator on first use and returns its child index
    private fun checkInfoPanelIndex(container: ViewAnimator, panelId: Int): Int {
        if (infoPanelIndexMap == null) {
            infoPanelIndexMap = SparseIntArray()
        }
        if (infoPanelComponentMap == null) {
            infoPanelComponentMap = SparseArray()
        }
        if (infoPanelIndexMap!!.get(panelId, -1) == -1) {
            val index = container.childCount
            val component = addComponent(panelId, 0)
            container.addView(component.getView(orientation), index, component.getComponentLayoutParams(
                orientation))
            infoPanelIndexMap!!.put(panelId, index)
            infoPanelComponentMap!!.put(panelId, component)
        }
        return infoPanelIndexMap!!.get(panelId)
    }

    private fun updateLayoutParams(orientation: Int, panelId: Int) {
        if (panelId == 12) {
            getRealView()?.let {
                it.layoutParams = (it.layoutParams as FrameLayout.LayoutParams).apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.LEFT or Gravity.START
                }
            }
        } else {
            when (orientation) {
                0 -> {
                    getRealView()?.let {
                        it.layoutParams = (it.layoutParams as FrameLayout.LayoutParams).apply {
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            gravity = Gravity.RIGHT or Gravity.END
                        }
                    }

                }
                1 -> {
                    getRealView()?.let {
                        it.layoutParams = (it.layoutParams as FrameLayout.LayoutParams).apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            gravity = Gravity.BOTTOM
                        }
                    }
                }
            }
        }
    }

    private fun checkShareApp(panelId: Int): Boolean {
        if (panelId == 15 && !isQQInstalled() && !isWxInstalled()) {
            ToastUtil2.showResource(BaseApplicationLike.gApplicationLike.application, R.string.share_without_qq_or_wx)
            return true
        } else {
            return false
        }
    }

    private fun isWxInstalled(): Boolean {
        return wxInstalledDelegate.value
    }

    private fun isQQInstalled(): Boolean {
        return qqInstalledDelegate.value
    }
}
