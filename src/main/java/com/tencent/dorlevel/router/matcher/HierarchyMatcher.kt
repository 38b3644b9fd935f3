/*
 * Decides whether a URI matches a route by comparing scheme, authority and path in turn, failing
 * at the first difference; query and fragment are never compared.
 */
package com.tencent.dorlevel.router.matcher

import android.net.Uri

import com.tencent.dorlevel.router.RouteTable

class HierarchyMatcher(priority: Int) : PrioritizedTask(priority) {

    override fun match(context: Any, uri: Uri, route: String?): Boolean {
        if (route.isNullOrBlank()) {
            return false
        }
        var tempRegex = Uri.parse(route)
        // A relative route is reparsed with a scheme from RouteTable.addScheme before comparing.
        if (!tempRegex.isAbsolute) {
            tempRegex = Uri.parse(RouteTable.addScheme(route))
        }

        if (!uri.isAbsolute || !tempRegex.isAbsolute) {
            return false
        }

        if (uri.scheme != tempRegex.scheme) {
            return false
        }

        // With no authority on either side the paths are skipped, so equal schemes alone give a
        // match.
        if (uri.authority.isNullOrEmpty() && tempRegex.authority.isNullOrEmpty()) {
            return true
        }

        if (uri.authority.isNullOrEmpty() || tempRegex.authority.isNullOrEmpty()) {
            return false
        }

        if (uri.authority != tempRegex.authority) {
            return false
        }

        uri.path.run {
            // End slashes are dropped, so a path /a/b/ matches a/b.
            val path1 = trimSlashes(uri.path)
            val path2 = trimSlashes(tempRegex.path)
            return path1 == path2
        }
    }

    // Removes all leading and trailing slashes from the path.
    private fun trimSlashes(path: String): String = when {
        path.startsWith("/") -> trimSlashes(path.substring(1))
        path.endsWith("/") -> trimSlashes(path.substring(0, path.length - 1))
        else -> path
    }
}
