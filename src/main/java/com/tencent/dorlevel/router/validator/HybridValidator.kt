package com.tencent.dorlevel.router.validator

import android.net.Uri
import android.os.Bundle

/**
 * The hybrid route's check: the page to open comes in its "url" parameter, so a request without one
 * opens nothing.
 */
class HybridValidator : RouteValidator {
    override fun validate(uri: Uri, extras: Bundle): Boolean = !extras.getString("url").isNullOrBlank()
}
