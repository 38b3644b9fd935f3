/*
 * Builds a UI component from an id, a context and a level.
 */
package com.tencent.dorlevel.av.controller.ui

interface UIComponentFactory {

    fun getComponent(componentId: Int, context: ComponentContext, level: Int): UIComponent
}
