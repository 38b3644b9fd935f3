/*
 * Ignores the type and returns a new ErrorViewDecorator from the app's errorview package as the
 * error view.
 */
package com.tencent.dorlevel.hybrid.decorators

import com.tencent.hybrid.fragment.decorator.ErrorViewDecorator
import com.tencent.hybrid.fragment.errorview.ErrorViewCallback

class BoodoErrorViewDecorator : ErrorViewDecorator() {
    override fun createErrorView(type: Int): ErrorViewCallback = com.tencent.dorlevel.hybrid.errorview.ErrorViewDecorator()
}
