package com.tencent.dorlevel.hybrid.decorators

import com.tencent.hybrid.fragment.decorators.ErrorViewDecorator
import com.tencent.hybrid.fragment.decorators.errorview.IHybridErrorView

class BoodoErrorViewDecorator : ErrorViewDecorator() {
    /**
     * Ignores type. The app's class is fully qualified because it shares the superclass's simple
     * name.
     */
    override fun createStateView(type: Int): IHybridErrorView = com.tencent.dorlevel.hybrid.errorview.ErrorViewDecorator()
}
