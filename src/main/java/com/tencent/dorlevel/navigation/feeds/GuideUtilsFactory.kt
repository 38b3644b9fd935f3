/*
 * Supplies a new NavigationGuideUtils on each call; no instance is cached or shared.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.navigation.NavigationGuideUtils

object GuideUtilsFactory : () -> NavigationGuideUtils {

    override fun invoke(): NavigationGuideUtils {
        return NavigationGuideUtils()
    }
}
