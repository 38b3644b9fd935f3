package com.tencent.dorlevel

import android.content.Context
import kotlin.properties.Delegates

/**
 * Opens hybrid pages for modules that cannot name the hybrid package; BaseApplicationLike gives it
 * the app's HybridHelper at start. Using it before that throws IllegalStateException.
 */
object HybridHelperProxy : IHybridHelper {
    @JvmField
    val instance: HybridHelperProxy = this

    var proxy: IHybridHelper by Delegates.notNull()

    override fun openHybridActivity(context: Context, module: String, page: String, titleBarType: Int,
                                    params: String?, landscape: Boolean) {
        proxy.openHybridActivity(context, module, page, titleBarType, params, landscape)
    }
}
