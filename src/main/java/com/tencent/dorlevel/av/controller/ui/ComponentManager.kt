/*
 * Builds a full-size FrameLayout root inside a container and fills it with child components listed
 * in the config map. initialize tears down old children and views, attaches the new root, creates
 * each child from its id and level pair, then adds each child's view for that orientation.
 */
package com.tencent.dorlevel.av.controller.ui

import android.content.res.Configuration
import android.util.SparseIntArray
import android.view.ViewGroup
import android.widget.FrameLayout

class ComponentManager(context: ComponentContext, private val config: UIComponentConfig) :
        ComponentGroup<FrameLayout>(context) {

    /**
     * UNDEFINED at start, so the first initialize with a real orientation always rebuilds.
     */
    private var orientation = Configuration.ORIENTATION_UNDEFINED

    override fun createComponentView(orientation: Int): FrameLayout {
        return FrameLayout(androidContext())
    }

    override fun getComponentLayoutParams(orientation: Int): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun initialize(container: FrameLayout, orientation: Int) {
        // Rebuild runs only when the container is empty or the orientation changed; a repeat call
        // with the same orientation does nothing.
        if (container.childCount <= 0 || this.orientation != orientation) {
            clearComponents()
            container.removeAllViews()
            // realView is reset before getView is called, and children are attached to realView
            // below, which skips them if it is still null.
            realView = null
            container.addView(getView(orientation), getComponentLayoutParams(orientation))
            val map: SparseIntArray = config.getMap()
            for (i in 0 until map.size()) {
                addComponent(map.keyAt(i), map.valueAt(i))
            }
            components.forEach {
                realView?.addView(it.getView(orientation), it.getComponentLayoutParams(orientation))
            }
            this.orientation = orientation
        }
    }
}
