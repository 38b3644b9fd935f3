package com.tencent.dorlevel.hybrid.decorators

import com.tencent.hybrid.fragment.HybridFragmentDecorator
import com.tencent.hybrid.fragment.config.DecoratorProvider
import com.tencent.hybrid.fragment.config.DecoratorRegistry
import com.tencent.hybrid.fragment.decorator.ErrorViewDecorator
import com.tencent.hybrid.fragment.decorator.PluginEngineDecorator
import com.tencent.hybrid.fragment.decorator.ProgressBarDecorator
import com.tencent.hybrid.fragment.decorator.TitleBarDecorator

/**
 * The decorators of the app's hybrid pages, for every page type: the hybrid SDK's standard set with
 * the app's title bar, progress bar and error view decorators in place of the SDK's, plus
 * WebViewCallbackDecorator, which tells a BoodoHybridFragment's webviewCallback about page
 * loads. The plugin engine is the app's (HybridFragment), which takes the app's JS plugins.
 */
class HybridDecoratorProvider : DecoratorProvider {
    override fun getDecoratorClasses(configType: Int): ArrayList<Class<out HybridFragmentDecorator>> {
        val decorators = DecoratorRegistry().getDecoratorClasses(configType)
        decorators[decorators.indexOf(PluginEngineDecorator::class.java)] = HybridFragment::class.java
        decorators[decorators.indexOf(TitleBarDecorator::class.java)] = BoodoTitlebarDecorator::class.java
        decorators[decorators.indexOf(ProgressBarDecorator::class.java)] = BoodoProgressBarDecorator::class.java
        decorators[decorators.indexOf(ErrorViewDecorator::class.java)] = BoodoErrorViewDecorator::class.java
        decorators.add(WebViewCallbackDecorator::class.java)
        return decorators
    }
}
