package com.tencent.dorlevel.router.validator

import android.net.Uri
import android.os.Bundle

/**
 * A route's own check of a request, after the uri's parameters are in [extras]; it may also add
 * or change extras. False stops the navigation.
 */
interface RouteValidator {
    fun validate(uri: Uri, extras: Bundle): Boolean
}
