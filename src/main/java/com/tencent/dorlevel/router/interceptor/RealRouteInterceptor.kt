/*
 * Resolves a route request into an Intent and launches it, reporting the result through both the
 * request's callback and the returned RouteResponse. intercept checks the uri, asks Router.match
 * for a target and validates the uri's parameters against that target. It then builds the Intent
 * from the target's own builder or, through generateIntent, from its activity class plus the
 * request fields. Every failure path calls callback with a non-zero code before returning an
 * unsuccessful response, and success calls it with 0. chain.proceed is never called, so no
 * interceptor after this one runs.
 */
package com.tencent.dorlevel.router.interceptor

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityCompat
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.router.RouteRequest
import com.tencent.dorlevel.router.RouteResponse
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.router.UriValidator
import com.tencent.dorlevel.router.matcher.IMatcher
import com.tencent.dorlevel.utils.LogUtil

internal class RealRouteInterceptor : RouteInterceptor {

    companion object {
        private const val TAG = "RealRouteInterceptor"
    }

    override fun intercept(chain: RouteInterceptor.Chain): RouteResponse {
        val context = chain.context
        val request = chain.request

        val uri = request.uri
        // A missing uri fails at once, with code 1 in both the callback and the response.
        if (uri == null) {
            callback(request, 1, "uri == null.")
            return RouteResponse(false, 1)
        }

        val match = Router.match(context, uri)
        var intent: Intent? = null
        if (match.isMatched) {
            // Validation runs only for a match. On failure the callback gets 1 but the response
            // carries 3, so only the response code marks a parameter error.
            val isValidate = UriValidator.validate(uri, request, match.target?.validator)
            if (!isValidate) {
                val errMsg = String.format("Parse Params Error when parse the given uri: %s", uri)
                callback(request, 1, errMsg)
                return RouteResponse(false, 3)
            }
            // Any other match type, a null target or a builder returning null leaves intent null,
            // which ends in the code-2 failure below.
            when (match.type) {
                IMatcher.MatchType.INTENT -> {
                    val intentBuilder = match.target?.intentBuilder
                    intent = intentBuilder?.invoke(context)
                }
                IMatcher.MatchType.ACTIVITY -> {
                    intent = generateIntent(context, request, match.target?.activityClass)
                }
                else -> {
                }
            }
        }

        // Can not find any available Activity for the given uri
        if (intent == null) {
            val errMsg = String.format("Can not find an Activity that matches the given uri: %s", uri)
            callback(request, 1, errMsg)
            return RouteResponse(false, 2)
        }

        val buffer = StringOptimizer.obtainStringBuilder()
        LogUtil.debug(TAG, buffer.append("uri : ").append(request.uri).also {
            StringOptimizer.recycleStringBuilder(it)
        }.toString())

        // start activity
        val options = request.options
        // Every launched Intent, from either branch, carries isFromRoute = true.
        intent.putExtra("isFromRoute", true)
        // An Activity context launches for a result with the request's requestCode. Any other
        // context gets FLAG_ACTIVITY_NEW_TASK, which Android requires for starting an Activity
        // outside an Activity context.
        if (context is Activity) {
            val innerBuffer = StringOptimizer.obtainStringBuilder()
            LogUtil.debug(TAG, innerBuffer.append("[route] start activity: ").append(intent).also {
                StringOptimizer.recycleStringBuilder(it)
            }.toString())
            // A launch failure is logged and reported as a failed route.
            try {
                ActivityCompat.startActivityForResult(context, intent, request.requestCode, options)
            } catch (throwable: Throwable) {
                val errorBuffer = StringOptimizer.obtainStringBuilder()
                LogUtil.error(TAG, errorBuffer.append("[[route] start activity exception]:")
                        .append(throwable).also {
                            StringOptimizer.recycleStringBuilder(it)
                        }.toString())
                callback(request, 1, throwable.toString())
                return RouteResponse(false)
            }

            // A negative value for either animation leaves the default transition. The transition
            // is applied only when the launch succeeded.
            if (request.enterAnim >= 0 && request.exitAnim >= 0) {
                context.overridePendingTransition(request.enterAnim, request.exitAnim)
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Unlike the Activity branch, an exception here is not caught and propagates to the
            // caller.
            context.startActivity(intent, options)
        }

        callback(request, 0)
        return RouteResponse(true)
    }

    /**
     * Builds an explicit Intent for clz and copies only the request fields that are set: extras
     * when non-empty, flags when non-zero, and data, type and action when non-null.
     */
    private fun generateIntent(context: Context, request: RouteRequest, clz: Class<*>?): Intent {
        val intent = Intent(context, clz)

        val extras = request.extras
        if (extras != null && !extras.isEmpty) {
            intent.putExtras(extras)
        }
        // addFlags ORs into the Intent's flags, so a value of 0 would change nothing.
        if (request.flags != 0) {
            intent.addFlags(request.flags)
        }
        if (request.data != null) {
            intent.data = request.data
        }
        if (request.type != null) {
            intent.type = request.type
        }
        if (request.action != null) {
            intent.action = request.action
        }
        return intent
    }

    /**
     * Non-zero codes are logged as warnings under the tag "RealRouter" rather than TAG. The
     * request's callback, if present, receives the code, uri and message, and the message is empty
     * on success.
     */
    private fun callback(request: RouteRequest, errorCode: Int, msg: String = "") {
        if (errorCode != 0) {
            LogUtil.warn("RealRouter", msg)
        }
        request.callback?.callback(errorCode, request.uri, msg)
    }
}
