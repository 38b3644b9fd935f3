/*
 * Turns a numeric component id into a new UI panel component on every call. Id 1 and any unlisted
 * id build an InfoPanelComponent, the only component that receives the level. Ids 11 to 17 each
 * build one panel from the shared ComponentContext alone. The class is open, so a subclass can
 * override getComponent to add or remap ids.
 */
package com.tencent.dorlevel.av.controller.ui

import com.tencent.dorlevel.av.controller.component.panel.InfoPanelComponent
import com.tencent.dorlevel.av.controller.component.panel.MakePowerComponent
import com.tencent.dorlevel.av.controller.component.panel.PanelDanmakuReportComponent
import com.tencent.dorlevel.av.controller.component.panel.PanelDefinitionComponent
import com.tencent.dorlevel.av.controller.component.panel.PanelSectionComponent
import com.tencent.dorlevel.av.controller.component.panel.PanelShareComponent
import com.tencent.dorlevel.av.controller.component.panel.PanelSpeedComponent
import com.tencent.dorlevel.av.controller.component.panel.PanelUnlockerComponent

open class DefaultUIComponentFactory : UIComponentFactory {

    override fun getComponent(
        componentId: Int,
        context: ComponentContext,
        level: Int): UIComponent {
        // Unknown ids fall back to the info panel.
        return when (componentId) {
            1 -> InfoPanelComponent(context, level)
            // The level argument is ignored for every id from here on.
            11 -> MakePowerComponent(context)
            12 -> PanelSectionComponent(context)
            13 -> PanelUnlockerComponent(context)
            14 -> PanelDefinitionComponent(context)
            15 -> PanelShareComponent(context)
            16 -> PanelDanmakuReportComponent(context)
            17 -> PanelSpeedComponent(context)
            else -> InfoPanelComponent(context, level)
        }
    }
}
