package com.tencent.dorlevel.router

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.tencent.dorlevel.utils.LogUtil

/**
 * The entry for route uris from outside the app (links, notifications): it routes the uri of its
 * intent and closes. A uri without route_from counts as external.
 */
class RouterActivity : Activity() {

    companion object {
        private const val TAG = "RouterActivity"

        /** Opens the route of [uri] from [context]. */
        @JvmStatic
        fun route(uri: Uri, context: Context) {
            val from = if (uri.isHierarchical) uri.getQueryParameter(Router.FROM) else null
            LogUtil.debug(TAG, "route $uri from ${from ?: Router.FROM_EXTERNAL}")
            Router.build(uri)
                    .with(Router.FROM, from ?: Router.FROM_EXTERNAL)
                    .go(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.data?.let { route(it, this) }
        finish()
    }
}
