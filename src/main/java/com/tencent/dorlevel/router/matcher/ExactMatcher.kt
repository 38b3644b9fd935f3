/*
 * Matches a URI only when its full string form equals a non-empty route exactly.
 */
package com.tencent.dorlevel.router.matcher

import android.net.Uri

class ExactMatcher(priority: Int) : PrioritizedTask(priority) {

    override fun match(context: Any, uri: Uri, route: String?): Boolean {
        return !route.isNullOrEmpty() && uri.toString() == route
    }
}
